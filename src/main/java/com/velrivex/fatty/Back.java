/*
 * A background tile that shifts x by speed.xv times speed.xDirection on each update().
 */
package com.velrivex.fatty;

public class Back {
	
	double x;
	double y;
	Speed speed;
	
	public Back(double x,double y,double xv){
		this.x=x;
		this.y=y;
		speed=new Speed(xv);
	}
	
	public void update(){
		
		x+=speed.xv*speed.xDirection;
		
	}
}
