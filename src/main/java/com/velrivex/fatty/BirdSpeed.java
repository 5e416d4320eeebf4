/*
 * The bird's vertical velocity, acceleration and direction sign, changed in place by
 * Bird.updateTouch().
 */
package com.velrivex.fatty;

public class BirdSpeed {

	public static final int DIRECTION_UP = -1;
	
	double yv,ya;
	int ydirection;
	
	public BirdSpeed(double yv,double ya,int ydirection){
		this.yv = yv;
		this.ya = ya;
		this.ydirection = ydirection;
		
	}
}
