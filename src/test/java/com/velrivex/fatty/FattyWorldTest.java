/*
 * Tests FattyWorld on its own, without an activity. Each test places the bird, spiders, coins or
 * strips by hand, calls checkCollision, update, generator or a strip updater directly, and checks
 * the resulting numbers. Music is switched off before each test and back on after.
 */
package com.velrivex.fatty;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the game rests on: hits, coins, speed-up, distance cap, wraparounds and animations.
 */
@RunWith(RobolectricTestRunner.class)
public class FattyWorldTest {
	/**
	 * A fresh level-1 world for each test; its bird starts with 3 lives.
	 */
	FattyWorld world = new FattyWorld(1);
	Bird bird = world.bird;

	@Before
	public void quiet() {
		// No sound assets are loaded here.
		GameScreen.music = false;
	}

	@After
	public void reset() {
		GameScreen.music = true;
	}

	Spider spiderOnBird() {
		// Placed 30 right of and 30 above the bird, the 90x61 spider overlaps its hitbox.
		Spider spider = new Spider(bird.x + 30, bird.y - 30, 90, 61, 2, 0);
		world.spider_list.add(spider);
		return spider;
	}

	@Test
	public void spiderAndRockHitsCostOneLifeThenBlastAtZero() {
		Spider first = spiderOnBird();
		world.checkCollision();
		assertEquals(2, world.life_count);
		assertTrue(world.touch_current);
		assertTrue(first.hit);

		// A second hit while touch_current is set costs nothing.
		spiderOnBird();
		world.checkCollision();
		assertEquals(2, world.life_count);

		// Even with the flag cleared, the first spider, already marked hit, does not hit again.
		world.spider_list.remove(1);
		world.touch_current = false;
		world.checkCollision();
		assertEquals(2, world.life_count);

		world.spider_list.clear();
		// At y 300 the bird hits strip back31 placed under it; at -10 it hits back21.
		bird.y = 300;
		world.back31.x = bird.x;
		world.checkCollision();
		assertEquals(1, world.life_count);

		world.touch_current = false;
		world.back31.x = 480;
		bird.y = -10;
		world.back21.x = bird.x;
		world.checkCollision();
		assertEquals(0, world.life_count);

		// A hit at zero lives sets touch_blast and leaves the count at 0.
		world.touch_current = false;
		world.checkCollision();
		assertTrue(world.touch_blast);
		assertEquals(0, world.life_count);

		// A spider whose left edge has passed the bird's hitbox still hits with its body.
		FattyWorld next = new FattyWorld(1);
		Spider passed = new Spider(next.bird.x - 20, next.bird.y - 30, 90, 61, 2, 0);
		next.spider_list.add(passed);
		next.checkCollision();
		assertTrue(passed.hit);
		assertEquals(2, next.life_count);
	}

	@Test
	public void coinsScoreByTypeAndLifeFlowerAddsALife() {
		// Points for types 1 to 4; type 4, the life flower, gives a life but no points, count or
		// text.
		int[] scores = { 50, 20, 100, 0 };
		for (int type = 1; type <= 4; type++) {
			FattyWorld world = new FattyWorld(1);
			Coin coin = new Coin(world.bird.x, world.bird.y, 40, 40, type, 2);
			world.coin_list.add(coin);
			world.checkCollision();
			assertTrue(coin.hit);
			assertEquals(scores[type - 1], world.score_coin);
			assertEquals(type == 4 ? 4 : 3, world.life_count);
			assertEquals(type == 4 ? 0 : 1, world.count_coin);
			assertEquals(type == 4 ? 0 : 1, world.text_list.size());
			// One update removes a collected coin.
			world.update(true);
			assertTrue(world.coin_list.isEmpty());
		}
	}

	@Test
	public void speedUpAtDistance2000() {
		// At 1999 one update crosses 2000: spider spawn time becomes 2.8/1.15, coin time 0.06,
		// spider speed 2.4, strip speed 4, and a Speed Up text appears.
		Spider spider = new Spider(300, 100, 90, 61, 2, 0);
		world.spider_list.add(spider);
		world.distance = 1999;
		world.update(true);
		assertEquals(2.8f / 1.15, world.tick_gen_spider, 1e-4);
		assertEquals(0.06f, world.tick_gen_coin, 1e-6);
		assertEquals(2.4, spider.speed.xv, 1e-9);
		assertEquals(4, world.back11.speed.xv, 0);
		assertEquals("Speed Up", world.text_list.get(0).text);
		// A second update must not raise xspeed beyond 2.4.
		world.update(true);
		assertEquals(2.4, world.xspeed, 1e-9);

		// Level 2 instead sets the spider time to 1.6 and the spider limit to 3.
		FattyWorld world2 = new FattyWorld(2);
		world2.distance = 1999;
		world2.update(true);
		assertEquals(1.6f, world2.tick_gen_spider, 1e-6);
		assertEquals(3, world2.spider_limit_2);
	}

	@Test
	public void levelOneDistanceStopsAt4000AndLevelTwoGoesOn() {
		// Level 1 holds distance at 4000; level 2 keeps counting.
		world.distance = 4000;
		world.update(true);
		assertEquals(4000, world.distance);
		FattyWorld world2 = new FattyWorld(2);
		world2.distance = 4000;
		world2.update(true);
		assertEquals(4001, world2.distance);
	}

	@Test
	public void spidersSpawnOnlyFromDistance1000() {
		world.distance = 999;
		// Below 1000, generator(3) adds no spider; at 1000 it adds one.
		world.generator(3);
		assertTrue(world.spider_list.isEmpty());
		world.distance = 1000;
		world.generator(3);
		assertEquals(1, world.spider_list.size());
	}

	@Test
	public void stripsAndCloudsWrapAround() {
		// A strip at -478 moves past -480 and lands right after back21; a cloud past -20 wraps to
		// 520 with a new y from 90 to 120.
		world.back11.x = -478;
		world.updateGrass(0.06f);
		assertEquals(world.back21.x + 480, world.back11.x, 0);
		world.back2.x = -480;
		world.updateBack(0.11f);
		assertEquals(world.back1.x + 480, world.back2.x, 0);
		world.cloud1.x = -19;
		world.updateBack(0.1f);
		assertEquals(520, world.cloud1.x, 0);
		assertTrue(world.cloud1.y >= 90 && world.cloud1.y <= 120);
	}

	@Test
	public void spiderBouncesBetween60And260() {
		// With yspeed 5, a spider near the top clamps to 60 and reverses, near the bottom clamps
		// to 260 and turns back, and x drops by 2 each step.
		Spider spider = new Spider(300, 62, 90, 61, 2, 5);
		spider.updatePosition();
		assertEquals(60, spider.y, 0);
		assertEquals(-5, spider.yspeed, 0);
		spider.y = 258;
		spider.updatePosition();
		assertEquals(260, spider.y, 0);
		assertEquals(5, spider.yspeed, 0);
		assertEquals(296, spider.x, 0);
	}

	@Test
	public void animationFramesWrapToTheirFrameCounts() {
		// Wrap points: bird after 13, spider 27, coin 15, flower 11; the spider's wrap also clears
		// hit.
		bird.currentFrame = 13;
		bird.update();
		assertEquals(0, bird.currentFrame);

		Spider spider = spiderOnBird();
		spider.currentFrame = 27;
		spider.hit = true;
		spider.update();
		assertEquals(0, spider.currentFrame);
		assertFalse(spider.hit);

		Coin coin = new Coin(0, 0, 40, 40, 1, 2);
		coin.currentFrame = 15;
		coin.update();
		assertEquals(0, coin.currentFrame);
		Coin flower = new Coin(0, 0, 40, 40, 4, 2);
		flower.currentFrame = 11;
		flower.update();
		assertEquals(0, flower.currentFrame);
	}

	@Test
	public void floatingTextFadesAndIsRemoved() {
		AnimatedText text = new AnimatedText(10, 10, "50", null, 20, 255);
		world.text_list.add(text);
		// Fifty of its own updates do not fade the text; the world's update then marks it, and the
		// next removes it.
		for (int i = 0; i < 50; i++)
			text.update();
		assertFalse(text.disappear);
		world.update(true);
		assertTrue(text.disappear);
		world.update(true);
		assertTrue(world.text_list.isEmpty());
	}
}
