package com.velrivex.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.velrivex.framework.Audio;
import com.velrivex.framework.Game;
import com.velrivex.framework.Graphics;
import com.velrivex.framework.Input;
import com.velrivex.framework.Screen;

/**
 * Full-screen activity that runs the game: screens draw into a 480x320 frame buffer, which the
 * render view shows scaled, and touches come back in that same 480x320 layout.
 */
public abstract class AndroidGame extends Activity implements Game {
	static final int FRAME_WIDTH = 480;
	static final int FRAME_HEIGHT = 320;

	AndroidFastRenderView renderView;
	Bitmap frameBuffer;
	Graphics graphics;
	Input input;
	Audio audio;
	volatile Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(this, frameBuffer);
		input = new AndroidInput(renderView);
		audio = new AndroidAudio(this);
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public Input getInput() {
		return input;
	}

	public Audio getAudio() {
		return audio;
	}

	public Context getContext() {
		return this;
	}

	/**
	 * Pauses and disposes the current screen, then resumes the new one. The loop reads the
	 * current screen before each call, so the switch takes effect at once.
	 */
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	public abstract Screen getStartScreen();
}
