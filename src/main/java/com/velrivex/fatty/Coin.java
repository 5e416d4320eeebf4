/*
 * A collectible. update() steps the animation frame, wrapping after 11 for type 4 and after 15
 * otherwise, and updatePosition() moves it horizontally; FattyWorld sets hit on pickup and then
 * removes it.
 */
package com.velrivex.fatty;

public class Coin {

	double x;
	double y;
	double width;
	double height;
	int type;
	int currentFrame;
	boolean hit;
	Speed speed;

	public Coin(double x, double y, double wd, double ht, int type, double xv) {
		this.x = x;
		this.y = y;

		this.width = wd;
		this.height = ht;
		this.type = type;
		currentFrame = 0;
		this.speed = new Speed(xv);
		hit = false;
	}

	public void update() {
		currentFrame++;
		
		if(type==4){

			if (currentFrame > 11) {
				currentFrame = 0;
			}
		}
		else {

			if (currentFrame > 15) {
				currentFrame = 0;
			}
		}
	}
	
	public void updatePosition() {
		x+=speed.xv * speed.xDirection;
	}

}
