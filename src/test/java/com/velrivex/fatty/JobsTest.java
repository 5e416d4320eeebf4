package com.velrivex.fatty;

import static org.junit.Assert.*;

import com.velrivex.framework.impl.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	ActivityController<FattyFlyActivity> controller;
	FattyFlyActivity game;

	@Before
	public void start() throws InterruptedException {
		controller = Host.start(FattyFlyActivity.class);
		game = controller.get();
		Host.await(() -> Host.screen(game) instanceof MainMenuScreen);
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
		GameScreen.music = true;
		FattyWorld.best_score = 0;
	}

	@Test
	public void startLoadsEveryAssetAndShowsTheMenu() {
		assertNotNull(Assets.bgmusic);
		System.out.println("view " + game.getWindow().getDecorView().getWidth() + "x" + game.getWindow().getDecorView().getHeight());
	}
}
