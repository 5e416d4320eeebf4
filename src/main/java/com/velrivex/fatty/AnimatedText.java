/*
 * A red text label that grows by 0.35 in size and fades by 5 alpha on each update(). Once alpha
 * reaches zero or below it sets disappear so the owner can drop it; from alpha 255 that takes 51
 * calls.
 */
package com.velrivex.fatty;

import android.graphics.Paint;
import android.graphics.Typeface;

public class AnimatedText {

	double x;
	double y;
	
	String text;
	Typeface type;
	float textsize;
	int alpha;
	Paint paint;
	boolean disappear;
	
	public AnimatedText(double x , double y, String text,Typeface type,float textsize,int alpha){
		
		this.x = x;
		this.y = y;
		this.text = text;
		
		this.textsize=textsize;
		this.alpha = alpha;
		
		paint = new Paint();
		paint.setTypeface(type);		   
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(textsize);
		paint.setARGB(alpha,255,0,0);
		
		disappear=false;
	}
	
	public void update(){
		
		textsize+=0.35f; 
		alpha-=5;
		
		paint.setTextSize(textsize);
		paint.setAlpha(alpha);
		if(alpha<=0)
			disappear = true;
		
	
		
	}
	
}
