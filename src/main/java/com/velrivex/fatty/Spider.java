/*
 * Moves one animated sprite. update steps through a 28-frame cycle and clears hit on each wrap;
 * updatePosition shifts x by xv times xDirection on each call.
 */
package com.velrivex.fatty;

public class Spider 
{
	double x;
	double y;			
	double width = 80;
	double height = 80;
	int currentFrame;
	Speed speed;
	boolean hit;
	double yspeed;
	
	public Spider(double x, double y, double width, double height, double xv, double yspeed)
	{
		this.x = x;
		this.y = y;
       	currentFrame = 0;
        this.width = width;
        this.height = height;
        speed = new Speed(xv);  
        hit = false;
        this.yspeed = yspeed;
        
	}
	
	public void update()
	{
        
    	currentFrame++;
        if(currentFrame >= 28) 
        {
            currentFrame= 0;
            hit = false;
        }
    }
	
	public void updatePosition()
	{		
        x = x + (speed.xv * speed.xDirection);
        y = y - yspeed;
       // Vertical bounce: with y=62 and yspeed=4, y becomes 58, is clamped to 60, and yspeed flips
       // to -4, so the next step gives y=64.
       if(y < 60)
       {
    	   yspeed = -yspeed;
    	   y = 60;
       }
       
       if(y > 260)
       {
    	   yspeed = -yspeed;
    	   y = 260;
       }
       
       
	}
	
	

}
