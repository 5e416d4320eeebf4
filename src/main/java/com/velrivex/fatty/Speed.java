/*
 * Holds a horizontal speed and its direction sign, which starts at -1, leftward.
 */
package com.velrivex.fatty;

public class Speed {
	
	public static final int DIRECTION_LEFT = -1;
	double xv;
	int xDirection = DIRECTION_LEFT;
	
	public Speed(double xv)
	{
		this.xv = xv;
	}
	
}
