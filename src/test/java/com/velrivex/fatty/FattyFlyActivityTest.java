/*
 * Drives the whole game from its activity under Robolectric. The setup method launches the game
 * through Host, waits for the menu, stops the loop and makes both music players strict; each test
 * then injects touches and steps frames itself. Touch points are in the 480x320 layout, and Host
 * scales them to the view. The teardown method destroys the activity and resets the static music
 * switch and best score, which would otherwise carry into the next test.
 */
package com.velrivex.fatty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.velrivex.framework.Graphics;
import com.velrivex.framework.Sound;
import com.velrivex.framework.impl.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * One test for each thing the game does, from FattyFlyActivity's start, with touches on its view.
 * After the start the loop thread is stopped and frames are stepped here with a chosen deltaTime.
 */
@RunWith(RobolectricTestRunner.class)
public class FattyFlyActivityTest {
	ActivityController<FattyFlyActivity> controller;
	FattyFlyActivity game;
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws InterruptedException {
		// Host.start runs setup, so the loop thread is already stepping screens when it returns.
		controller = Host.start(FattyFlyActivity.class);
		game = controller.get();
		// Waits for the loop thread to reach the menu before stopping it, so every test starts
		// from the menu.
		Host.await(() -> Host.screen(game) instanceof MainMenuScreen);
		// From here no other thread calls the screens, so state read after stepped frames is
		// settled.
		Host.stopLoop(game);
		// A play, stop or prepare in the wrong player state now fails the test instead of passing
		// unnoticed.
		Host.strict(Assets.bgmusic, Assets.normalmusic);
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
		GameScreen.music = true;
		FattyWorld.best_score = 0;
	}

	/**
	 * A tap only queues touches; the following frame lets the screen read them.
	 */
	void tap(float x, float y) {
		Host.tap(game, x, y);
		frames(1, 0.02f);
	}

	/**
	 * A fixed deltaTime makes results independent of wall-clock timing.
	 */
	void frames(int n, float deltaTime) {
		for (int i = 0; i < n; i++)
			Host.frame(game, deltaTime);
	}

	/**
	 * Taps the play spot on the menu and returns the GameScreen it switched to; the cast fails if
	 * no game started.
	 */
	GameScreen play() {
		tap(400, 60);
		return (GameScreen) Host.screen(game);
	}

	@Test
	public void startLoadsEveryAssetThenShowsTheMenu() {
		assertTrue(Host.screen(game) instanceof MainMenuScreen);
		// The last index of each animation array is checked, so a partial load fails here.
		assertNotNull(Assets.spider[27]);
		assertNotNull(Assets.blast[12]);
		assertNotNull(Assets.life_flower[11]);
		assertNotNull(Assets.type);
		assertNotNull(Assets.bonus);
		assertNotNull(Assets.normalmusic);
	}

	@Test
	public void musicSwitchFlipsOnTouchDownAndGameMusicFollows() {
		// Only a press, with no release, is sent, to show the switch acts on the press itself.
		Host.touch(game, MotionEvent.ACTION_DOWN, 35, 292);
		frames(1, 0.02f);
		assertFalse(GameScreen.music);
		play();
		// With the switch off, entering the game leaves the background track silent.
		assertFalse(Host.playing(Assets.bgmusic));
		// Home at 453,27 returns to the menu, where the switch is tapped again to turn music back
		// on.
		tap(453, 27);
		tap(35, 292);
		assertTrue(GameScreen.music);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aboutStartsScrollerWhichLinksAndCloses() {
		// Tapping About starts Scroller through an intent that Robolectric records instead of
		// launching.
		tap(97, 292);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Scroller.class.getName(), intent.getComponent().getClassName());

		// The recorded intent is launched by hand to exercise Scroller itself.
		ActivityController<Scroller> about = Robolectric.buildActivity(Scroller.class, intent).setup();
		Scroller scroller = about.get();
		ImageView image = scroller.findViewById(R.id.ImageView01);
		assertNotNull(image.getDrawable());
		// Paused yet still partly visible, the view may draw again; back in front, the image returns.
		about.pause();
		// A real canvas draw, which the NATIVE graphics mode allows, while the activity is paused.
		image.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
		about.resume();
		assertNotNull(image.getDrawable());
		// The button must start a view intent with an http link; only the scheme is checked.
		scroller.findViewById(R.id.button).performClick();
		Intent link = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http", link.getData().getScheme());

		// The PopupMenu only supplies a Menu for onCreateOptionsMenu to fill.
		PopupMenu popup = new PopupMenu(scroller, image);
		assertTrue(scroller.onCreateOptionsMenu(popup.getMenu()));
		assertNotNull(popup.getMenu().findItem(R.id.menu_settings));

		// Clicking the image finishes Scroller; drawing afterwards must still not throw.
		image.performClick();
		assertTrue(scroller.isFinishing());
		image.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void instructionsBlockPlayAndAboutUntilTheArrow() {
		MainMenuScreen menu = (MainMenuScreen) Host.screen(game);
		// Opens the instructions; while they show, play at 400,60 and About at 97,292 do nothing.
		tap(160, 292);
		assertTrue(menu.instructions_shown);
		tap(400, 60);
		tap(97, 292);
		assertSame(menu, Host.screen(game));
		assertNull(shadowOf(app).getNextStartedActivity());
		// The arrow at 230,245 closes them by switching to a new menu screen rather than clearing
		// the flag.
		tap(230, 245);
		MainMenuScreen fresh = (MainMenuScreen) Host.screen(game);
		assertNotSame(menu, fresh);
		assertFalse(fresh.instructions_shown);
	}

	@Test
	public void playStartsLevelOneWithLoopingMusicAndScrolls() {
		GameScreen screen = play();
		assertEquals(1, screen.level);
		assertEquals(0, screen.carry_forward);
		assertTrue(Host.playing(Assets.bgmusic) && Host.looping(Assets.bgmusic));
		assertTrue(Host.playing(Assets.normalmusic) && Host.looping(Assets.normalmusic));
		// One sample from each of three layers; each must move left over ten frames.
		double back = screen.world.back1.x, rock = screen.world.back11.x, cloud = screen.world.cloud1.x;
		frames(10, 0.05f);
		assertTrue(screen.world.distance > 0);
		assertTrue(screen.world.back1.x < back);
		assertTrue(screen.world.back11.x < rock);
		assertTrue(screen.world.cloud1.x < cloud);
	}

	@Test
	public void pressRaisesTheBirdAndReleaseLetsItFallWithinBounds() {
		GameScreen screen = play();
		Bird bird = screen.world.bird;
		// Holding at 150 for three frames lifts the bird above 150; forty more frames at 0.05s pin
		// it at the top bound of -10.
		Host.touch(game, MotionEvent.ACTION_DOWN, 200, 150);
		frames(3, 0.05f);
		assertTrue(screen.touched);
		assertTrue(bird.y < 150);
		frames(40, 0.05f);
		assertEquals(-10, bird.y, 0);
		// After release, sixty frames drop it to the floor bound of 300.
		Host.touch(game, MotionEvent.ACTION_UP, 200, 150);
		frames(60, 0.05f);
		assertFalse(screen.touched);
		assertEquals(300, bird.y, 0);
	}

	@Test
	public void coinsSpawnSpinScrollAndScore() {
		GameScreen screen = play();
		FattyWorld world = screen.world;
		List<Sound> played = new ArrayList<Sound>();
		Sound bonus = Assets.bonus;
		// The bonus sound is swapped for a recorder so the pickup's sound can be counted.
		Assets.bonus = v -> played.add(bonus);
		// Steps up to 200 frames until a coin spawns; get(0) below fails if none did.
		for (int i = 0; i < 200 && world.coin_list.isEmpty(); i++)
			frames(1, 0.05f);
		Coin coin = world.coin_list.get(0);
		double x = coin.x;
		// One more frame: the coin moves left and its animation frame advances.
		frames(1, 0.05f);
		assertTrue(coin.x < x);
		assertTrue(coin.currentFrame > 0);

		// Type 3 is worth 100; placed on the bird, the next frame collects it and shows a "100"
		// text.
		coin.type = 3;
		coin.x = world.bird.x;
		coin.y = world.bird.y;
		frames(1, 0.05f);
		assertEquals(100, world.score_coin);
		assertEquals("100", world.text_list.get(0).text);
		assertEquals(1, played.size());
	}

	@Test
	public void spiderCostsALifeThenZeroLivesEndsTheGameAndSavesTheBest() {
		GameScreen screen = play();
		FattyWorld world = screen.world;
		List<Sound> played = new ArrayList<Sound>();
		Sound spiderhit = Assets.spiderhit, hit = Assets.hit;
		Assets.spiderhit = v -> played.add(spiderhit);
		Assets.hit = v -> played.add(hit);
		// A spider 30 right of and 30 above the bird overlaps it.
		world.spider_list.add(new Spider(world.bird.x + 30, world.bird.y - 30, 90, 61, 0, 0));
		frames(1, 0.03f);
		// Lives drop from 3 to 2 and a hit window opens; ten frames later it has closed.
		assertEquals(2, world.life_count);
		assertTrue(world.touch_current);
		frames(10, 0.03f);
		assertFalse(world.touch_current);
		assertTrue(played.contains(spiderhit));

		// At zero lives the next hit blasts instead; thirty frames reach try-again, and the score
		// is saved as best under myPrefsKey/bestscore.
		world.life_count = 0;
		world.spider_list.add(new Spider(world.bird.x + 30, world.bird.y - 30, 90, 61, 0, 0));
		frames(1, 0.03f);
		assertTrue(world.touch_blast);
		frames(30, 0.03f);
		assertTrue(screen.tryagain);
		assertTrue(played.contains(hit));
		long best = game.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getLong("bestscore", -1);
		assertEquals(screen.score, best);
		assertTrue(best > 0);

		// The static best is cleared, then tapping 230,245 must read the saved best back into it.
		FattyWorld.best_score = 0;
		tap(230, 245);
		assertEquals(best, FattyWorld.best_score);
	}

	@Test
	public void bestScoreIsKeptWhenNotBeaten() {
		// A stored best of 99999 is loaded on play; a blast far below it must leave both the
		// preference and the static value unchanged.
		game.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).edit().putLong("bestscore", 99999).commit();
		GameScreen screen = play();
		assertEquals(99999, FattyWorld.best_score);
		screen.world.touch_blast = true;
		frames(30, 0.03f);
		assertTrue(screen.tryagain);
		assertEquals(99999, game.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getLong("bestscore", -1));
		assertEquals(99999, FattyWorld.best_score);
	}

	@Test
	public void missingAssetIsAnErrorNamingTheFile() {
		try {
			// No such asset exists, and the error must name the path.
			game.getGraphics().newPixmap("misc/none.png", Graphics.PixmapFormat.ARGB8888);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("misc/none.png"));
		}
	}

	@Test
	public void replayRestartsTheLevelWithTheSameCarry() {
		GameScreen screen = play();
		// A carry of 700 set by hand must survive the replay, with the level still 1.
		screen.carry_forward = 700;
		screen.world.touch_blast = true;
		frames(30, 0.03f);
		assertTrue(screen.tryagain);
		tap(230, 245);
		GameScreen replay = (GameScreen) Host.screen(game);
		assertNotSame(screen, replay);
		assertEquals(1, replay.level);
		assertEquals(700, replay.carry_forward);
	}

	@Test
	public void levelOneCompletesAtDistance4000AndLeadsToLevelTwo() {
		GameScreen screen = play();
		// One short of 4000 with 150 coin points; level 1 holds distance at 4000, so the
		// completion score is 4000 + 150 = 4150, carried into level 2.
		screen.world.distance = 3999;
		screen.world.score_coin = 150;
		frames(3, 0.03f);
		assertTrue(screen.level_complete);
		assertEquals(4150, screen.score);
		tap(230, 245);
		GameScreen next = (GameScreen) Host.screen(game);
		assertEquals(2, next.level);
		assertEquals(4150, next.carry_forward);
		// Level 2 scrolls on from its own start.
		frames(5, 0.05f);
		assertTrue(next.world.distance > 0);
	}

	@Test
	public void pauseFreezesTheWorldAndMusicUntilPressedAgain() {
		GameScreen screen = play();
		frames(5, 0.05f);
		// The pause button at 400,27 toggles: the first tap freezes distance and strips and stops
		// the background track, the second resumes both tracks.
		tap(400, 27);
		assertTrue(screen.pause);
		assertFalse(Host.playing(Assets.bgmusic));
		int distance = screen.world.distance;
		double x = screen.world.back1.x;
		frames(20, 0.05f);
		assertEquals(distance, screen.world.distance);
		assertEquals(x, screen.world.back1.x, 0);
		tap(400, 27);
		assertFalse(screen.pause);
		assertTrue(Host.playing(Assets.bgmusic) && Host.playing(Assets.normalmusic));
		frames(5, 0.05f);
		assertTrue(screen.world.distance > distance);
	}

	@Test
	public void homeStopsMusicFreesFramesAndPlayLoadsThemAnew() {
		play();
		// Home at 453,27 stops both tracks and disposes the game's frames; playing again reloads
		// them.
		tap(453, 27);
		assertTrue(Host.screen(game) instanceof MainMenuScreen);
		assertFalse(Host.playing(Assets.bgmusic) || Host.playing(Assets.normalmusic));
		assertTrue(Host.disposed(Assets.bird[0]));
		assertTrue(Host.disposed(Assets.coin_gold[15]));
		play();
		assertFalse(Host.disposed(Assets.bird[0]));
		assertTrue(Host.playing(Assets.bgmusic));
	}

	@Test
	public void leavingStopsLoopAndMusicAndComingBackRestartsThem() throws InterruptedException {
		// Uses the real lifecycle: pause stops the loop and the music, and resume restarts both.
		GameScreen screen = play();
		controller.pause();
		assertFalse(Host.playing(Assets.bgmusic));
		int distance = screen.world.distance;
		controller.resume();
		assertTrue(Host.playing(Assets.bgmusic));
		// Waits for the restarted loop thread, not stepped frames, to move the world.
		Host.await(() -> screen.world.distance > distance);
		controller.pause();
		assertFalse(Host.loopRunning(game));
		assertFalse(Host.playing(Assets.normalmusic));
	}
}
