package com.velrivex.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread and shows the frame buffer scaled to the view. Frames run
 * whether or not a surface exists; only the blit waits for a canvas.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
	static final long FRAME_NANOS = 1000000000L / 60;

	final AndroidGame game;
	final Bitmap frameBuffer;
	final SurfaceHolder holder;
	final Rect dstRect = new Rect();
	Thread renderThread = null;
	volatile boolean running = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this, "game-loop");
		renderThread.start();
	}

	public void run() {
		long startTime = System.nanoTime();
		while (running) {
			long frameStart = System.nanoTime();
			float deltaTime = (frameStart - startTime) / 1000000000.0f;
			startTime = frameStart;

			step(deltaTime);

			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				canvas.getClipBounds(dstRect);
				canvas.drawBitmap(frameBuffer, null, dstRect, null);
				holder.unlockCanvasAndPost(canvas);
			}

			long rest = FRAME_NANOS - (System.nanoTime() - frameStart);
			if (rest > 0) {
				try {
					Thread.sleep(rest / 1000000L, (int) (rest % 1000000L));
				} catch (InterruptedException e) {
					// the loop checks running again
				}
			}
		}
	}

	/**
	 * One frame: touches, then the update, then drawing into the frame buffer.
	 */
	void step(float deltaTime) {
		// Any call may switch screens, so the current one is read again before each.
		game.screen.updateTouch();
		game.screen.update(deltaTime);
		game.screen.present(deltaTime);
	}

	public void pause() {
		running = false;
		while (true) {
			try {
				renderThread.join();
				return;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}
}
