package com.velrivex.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.velrivex.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes touches on the UI thread, maps them from the view to the 480x320 layout, and hands them
 * to the loop thread through a synchronized buffer.
 */
public class AndroidInput implements Input, View.OnTouchListener {
	final List<TouchEvent> buffer = new ArrayList<TouchEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		int type;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = 0;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			type = 1;
			break;
		default:
			return true;
		}
		int index = event.getActionIndex();
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.type = type;
		touchEvent.x = (int) (event.getX(index) * AndroidGame.FRAME_WIDTH / v.getWidth());
		touchEvent.y = (int) (event.getY(index) * AndroidGame.FRAME_HEIGHT / v.getHeight());
		synchronized (buffer) {
			buffer.add(touchEvent);
		}
		return true;
	}

	public List<TouchEvent> getTouchEvents() {
		synchronized (buffer) {
			List<TouchEvent> events = new ArrayList<TouchEvent>(buffer);
			buffer.clear();
			return events;
		}
	}
}
