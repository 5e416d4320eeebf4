/*
 * The player sprite. update() cycles the animation frame from 0 to 13, and updateTouch() adds the
 * shared BirdSpeed acceleration to the velocity and then moves y by it.
 */
package com.velrivex.fatty;

public class Bird {

	double x, y;
	double width, height;
	int currentFrame;
	BirdSpeed bspeed;

	public Bird(double x, double y, double wd, double ht, BirdSpeed speed) {
		this.x = x;
		this.y = y;
		currentFrame = 0;
		this.width = wd;
		this.height = ht;
		bspeed = speed;
	}

	public void update() {
		currentFrame++;
		if (currentFrame >= 14) {
			currentFrame = 0;
		}
		
	}
	
    public void updateTouch(){
		
		bspeed.yv+=bspeed.ya;		
		y+= bspeed.yv*bspeed.ydirection;
	}
   
	
}
