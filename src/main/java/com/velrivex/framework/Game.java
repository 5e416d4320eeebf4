package com.velrivex.framework;

import android.content.Context;

/**
 * What a screen reaches of the running game: drawing, touches, sound, the Android context, and the
 * switch to another screen.
 */
public interface Game {
	public Graphics getGraphics();

	public Input getInput();

	public Audio getAudio();

	public Context getContext();

	public void setScreen(Screen screen);
}
