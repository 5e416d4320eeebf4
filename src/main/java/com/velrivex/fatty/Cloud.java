/*
 * A cloud that moves by speed times direction on each update(); FattyWorld moves it back to x 520
 * once it passes -20.
 */
package com.velrivex.fatty;

public class Cloud {

	double x, y;
	double width,height;
	int type;
	Speed speed;

	public Cloud(double x, double y,double wd,double ht, double xv,int type) {
		
		
		this.x = x;
		this.y = y;
		this.width=wd;
		this.height=ht;
		this.type = type;
		speed = new Speed(xv);
	}

	public void update() {

		x += speed.xv * speed.xDirection;

	}

}
