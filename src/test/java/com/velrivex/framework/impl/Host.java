package com.velrivex.framework.impl;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.velrivex.framework.Music;
import com.velrivex.framework.Pixmap;
import com.velrivex.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * The host's side of a run under Robolectric: starts an AndroidGame as Android would, touches its
 * view, and reads back the current screen and frame.
 */
public final class Host {
	private Host() {
	}

	/** Launches the activity with its own loop thread running. */
	public static <T extends AndroidGame> ActivityController<T> start(Class<T> type) {
		// Robolectric's MediaPlayer plays a file only once it is given its media info.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(type).setup();
	}

	public static Screen screen(AndroidGame game) {
		return game.screen;
	}

	/** Touches the view at x,y of the 480x320 layout: MotionEvent.ACTION_DOWN or ACTION_UP. */
	public static void touch(AndroidGame game, int action, float x, float y) {
		AndroidFastRenderView view = game.renderView;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				x * view.getWidth() / AndroidGame.FRAME_WIDTH, y * view.getHeight() / AndroidGame.FRAME_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A press and release at the same point. */
	public static void tap(AndroidGame game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	/** Waits up to ten seconds for the loop thread to bring the condition about. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(10);
		}
	}

	/** Stops the loop thread, so a test can step the screens itself. */
	public static void stopLoop(AndroidGame game) {
		game.renderView.pause();
	}

	/** One frame as the loop runs it, on the calling thread. */
	public static void frame(AndroidGame game, float deltaTime) {
		game.renderView.step(deltaTime);
	}

	/** Makes each player throw on a call that its state does not allow, as a device fails. */
	public static void strict(Music... music) {
		for (Music m : music)
			Shadows.shadowOf(((AndroidMusic) m).mediaPlayer)
					.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
	}

	public static boolean playing(Music music) {
		return ((AndroidMusic) music).mediaPlayer.isPlaying();
	}

	public static boolean looping(Music music) {
		return ((AndroidMusic) music).mediaPlayer.isLooping();
	}

	public static boolean disposed(Pixmap pixmap) {
		return ((AndroidPixmap) pixmap).bitmap.isRecycled();
	}

	public static boolean loopRunning(AndroidGame game) {
		return game.renderView.renderThread.isAlive();
	}
}
