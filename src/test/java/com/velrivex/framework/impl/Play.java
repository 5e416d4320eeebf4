/*
 * Drives the game activity under Robolectric with native graphics. It starts the host, replays
 * touches from the touches system property, and after the start and after each touch saves the
 * frame buffer as a numbered PNG. It also prints the active screen class and any activities the
 * game asked to start.
 */
package com.velrivex.framework.impl;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.velrivex.fatty.FattyFlyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's run command: starts the game in its host and plays the touches given as
 * -Dtouches="x,y[,holdMillis] ...", writing the frame after each step to target/run/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		ActivityController<FattyFlyActivity> controller = Host.start(FattyFlyActivity.class);
		AndroidGame game = controller.get();
		ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
		File dir = new File("target/run");
		dir.mkdirs();
		Thread.sleep(1500);
		step(game, app, dir, 0, "start");
		// An unset or blank property splits to one empty string, which the loop skips, so only
		// 00.png is written; tokens are separated by any run of whitespace.
		String[] touches = System.getProperty("touches", "").trim().split("\\s+");
		for (int i = 0; i < touches.length; i++) {
			if (touches[i].isEmpty())
				continue;
			String[] p = touches[i].split(",");
			float x = Float.parseFloat(p[0]), y = Float.parseFloat(p[1]);
			Host.touch(game, MotionEvent.ACTION_DOWN, x, y);
			// Holds the press for the optional third field in milliseconds, 50 by default; for
			// example "120,300,400" presses at (120,300) for 400 ms.
			Thread.sleep(p.length > 2 ? Long.parseLong(p[2]) : 50);
			Host.touch(game, MotionEvent.ACTION_UP, x, y);
			Thread.sleep(700);
			// File numbers follow token position, so the first touch writes 01.png.
			step(game, app, dir, i + 1, "touch " + touches[i]);
		}
		controller.pause().stop().destroy();
	}

	private static void step(AndroidGame game, ShadowApplication app, File dir, int n, String what)
			throws Exception {
		// The loop thread stops while the frame is copied, so the picture is a whole frame.
		game.renderView.pause();
		File file = new File(dir, String.format("%02d.png", n));
		try (FileOutputStream out = new FileOutputStream(file)) {
			game.frameBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		game.renderView.resume();
		System.out.println(what + ": " + game.screen.getClass().getSimpleName() + " -> " + file);
		// Drains every intent started since the last step, so each one is reported only once.
		for (Intent started; (started = app.getNextStartedActivity()) != null;)
			System.out.println("  started " + (started.getComponent() != null
					? started.getComponent().getShortClassName() : started.getAction() + " " + started.getData()));
	}
}
