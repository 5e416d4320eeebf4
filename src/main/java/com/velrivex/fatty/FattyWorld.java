/*
 * Runs one level: paired scrolling layers, three clouds, the bird, and lists of coins, spiders and
 * floating labels. Callers pass elapsed time to updateBack, updateGrass, updateChar, updateTouch
 * and generator, and each of these spends its own accumulator in fixed steps. update(touched)
 * moves and prunes objects and applies distance milestones. checkCollision turns overlaps into
 * score, lives or touch_blast. distance counts update() calls and controls when spiders spawn and
 * when the speed-up at 2000 happens.
 */
package com.velrivex.fatty;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Game state for one level. Each subsystem runs fixed time steps from its own tickTime_*
 * accumulator.
 */
public class FattyWorld {

	/**
	 * This is the same object the bird holds, so velocity changes made through bird.updateTouch()
	 * show up here too.
	 */
	public BirdSpeed bspeed;

	/**
	 * The layers come in leapfrogging pairs 480 apart. back1/back2 and back3/back4 move in
	 * updateBack. back11/back21 (y 0) and back31/back41 (y 260) move in updateGrass and are also
	 * obstacles in checkCollision.
	 */
	public Back back1;
	public Back back11;
	public Back back31;

	public Back back2;
	public Back back21;
	public Back back41;

	public Back back3;
	public Back back4;

	public Cloud cloud1;
	public Cloud cloud2;
	public Cloud cloud3;

	public Bird bird;

	static boolean touch_gadha = false;
	static String s;
	static long best_score;
	private Coin coin;
	private Spider spider;
	private AnimatedText text;

	/**
	 * Leftover time for each subsystem. Each loop subtracts whole ticks and keeps the remainder,
	 * so no elapsed time is lost between calls.
	 */
	float tickTime_back = 0;
	float tickTime_touch = 0;
	float tickTime_char = 0;
	float tickTime_gen_coin = 0;
	float tickTime_gen_spider = 0;
	float tickTime5 = 0;
	float tickTime_grass = 0;

	/**
	 * Step lengths use the same unit as deltaTime. For example, tick_back 0.1 with a delta of 0.25
	 * runs two background steps and keeps 0.05.
	 */
	float tick_back = 0.1f;
	float tick_grass = 0.05f;
	float tick_back1 = 0.05f;
	float tick_char = 0.04f;
	/**
	 * Set per level in the constructor, and shortened when distance reaches 2000.
	 */
	float tick_gen_spider;
	/**
	 * The horizontal speed given to each new coin and spider; it grows by 0.4 at distance 2000.
	 */
	double xspeed;

	float tick_touch = 0.05f;
	/**
	 * The size given to new spiders. It grows by 2 at distances 300, 600 and 900, reaching 96 by
	 * 67, and live spiders grow with it.
	 */
	double spider_width = 90;
	double spider_height = 61;
	double downrand = 2;
	int spider_limit_2;

	public List<Coin> coin_list = new ArrayList<Coin>();
	public List<Spider> spider_list = new ArrayList<Spider>();
	public List<AnimatedText> text_list = new ArrayList<AnimatedText>();

	/**
	 * touch_blast is set when a hit lands with no lives left. While touch_current is true, further
	 * spider and strip hits are ignored.
	 */
	boolean touch_blast = false;
	boolean touch_current = false;
	int life_count = 3;

	/**
	 * Counts update() calls. Level 1 stops at 4000, so each milestone below it fires once; level 2
	 * keeps counting.
	 */
	int distance = 0;
	int level;
	/**
	 * Coin pacing: randomcounter is a target of 5 to 25 generateCoin calls, and counter counts
	 * toward it.
	 */
	int randomcounter = 0;
	int counter = 0;
	/**
	 * The upper bound for the coin-kind roll. A value of 6 gives kinds 0 to 5; raising it to 7 at
	 * distance 2000 admits kind 6, the extra-life path.
	 */
	int surprise_limit = 6;
	float tick_gen_coin;

	int score_coin = 0;
	int count_coin = 0;
	/**
	 * Per-kind toggles that start at 1. The first roll of a kind spawns a coin and resets its
	 * toggle to 0, so after that rolls of that kind alternate between skip and spawn.
	 */
	int c0 = 1, c1 = 1, c2 = 1, c3 = 1, c4 = 1, c5 = 1;
	/**
	 * Counts passed extra-life rolls. A life coin appears only on the roll that brings this count
	 * to exactly the current window's number.
	 */
	int life_cnt = 0;

	/**
	 * Only levels 1 and 2 set xspeed, the spawn intervals, the clouds and the bird; any other
	 * value leaves bird and clouds null.
	 */
	public FattyWorld(int hurdleLevel) {
		level = hurdleLevel;
		// Starts at rest and gains 0.12 velocity per step with direction 1, so y increases.
		bspeed = new BirdSpeed(0f, 0.12, 1);
		back1 = new Back(0, 0, 1);
		back2 = new Back(480, 0, 1);
		back3 = new Back(0, 0, 0.5);
		back4 = new Back(480, 0, 0.5);
		back11 = new Back(380, 0, 3);
		back21 = new Back(860, 0, 3);
		back31 = new Back(380, 260, 3);
		back41 = new Back(860, 260, 3);
		switch (hurdleLevel) {

		case 1:
			xspeed = 2;
			tick_gen_spider = 2.8f;
			tick_gen_coin = 0.08f;

			cloud1 = new Cloud(100, 80, 30, 10, 2, 0);
			cloud2 = new Cloud(305, 90, 25, 15, 2, 0);
			cloud3 = new Cloud(520, 100, 20, 10, 2, 0);
			bird = new Bird(140, 150, 65, 74, bspeed);

			break;

		case 2:
			xspeed = 3.5;
			tick_gen_spider = 2.4f;
			tick_gen_coin = 0.06f;
			spider_limit_2 = 1;

			cloud1 = new Cloud(100, 80, 30, 10, 2, 0);
			cloud2 = new Cloud(305, 90, 25, 15, 2, 0);
			cloud3 = new Cloud(520, 100, 20, 10, 2, 0);
			bird = new Bird(140, 150, 65, 65, bspeed);

			break;
		}

	}

	/**
	 * Every 0.05 of accumulated time, moves both strip pairs. A strip whose x drops below -480 is
	 * placed 480 to the right of its partner, so the pair stays seamless.
	 */
	public void updateGrass(float deltagrass) {

		tickTime_grass += deltagrass;
		while (tickTime_grass > tick_grass) {

			tickTime_grass -= tick_grass;			
			
			back11.update();
			back21.update();
			
			// For example, back11 at -481 with back21 at -1 jumps to 479.
			if((int)back11.x < -480){
				back11.x = back21.x +480;				
			}
			if((int)back21.x < -480){
				back21.x = back11.x +480;
				
			}
			back31.update();
			back41.update();
			
			if((int)back31.x < -480){
				back31.x = back41.x +480;				
			}
			if((int)back41.x < -480){
				back41.x = back31.x +480;
				
			}
			
		}

	}

	/**
	 * Every 0.1 of accumulated time, moves both background pairs with the same wrap rule as
	 * updateGrass and moves the clouds.
	 */
	public void updateBack(float deltaTime) {

		tickTime_back += deltaTime;
		while (tickTime_back > tick_back) {

			tickTime_back -= tick_back;

			// UPDATING BACKGROUND

			back1.update();
			back2.update();

			if ((int) back1.x < -480) {

				back1.x = 480 + back2.x;
			}
			if ((int) back2.x < -480) {

				back2.x = 480 + back1.x;
			}

			back3.update();
			back4.update();

			if ((int) back3.x < -480) {
				back3.x = 480 + back4.x;
			}
			if ((int) back4.x < -480) {
				back4.x = 480 + back3.x;
			}

			// UPDATING CLOUDS

			cloud1.update();
			cloud2.update();
			cloud3.update();

			if (cloud1.x <= (-20)) {

				Random rd = new Random();
				// randomInt is between -1 and 2, so cloud1's y is 90 to 120 in steps of 10, its
				// width 45 to 60 and its height 35 to 50 in steps of 5.
				int randomInt = rd.nextInt(4) - 1;

				cloud1.x = 520;
				cloud1.y = 100 + randomInt * 10;
				cloud1.width = 50 + randomInt * 5;
				cloud1.height = 40 + randomInt * 5;
			}
			if (cloud2.x <= (-20)) {

				Random rd = new Random();
				int randomInt = rd.nextInt(4) - 1;

				cloud2.x = 520;
				cloud2.y = 90 + randomInt * 10;
				cloud2.width = 50 + randomInt * 5;
				cloud2.height = 40 + randomInt * 5;
			}
			if (cloud3.x <= (-20)) {

				Random rd = new Random();
				int randomInt = rd.nextInt(4) - 1;

				cloud3.x = 520;
				cloud3.y = 120 + randomInt * 10;
				cloud3.width = 50 + randomInt * 5;
				cloud3.height = 40 + randomInt * 5;
			}
		}
	}

	/**
	 * Time only builds up while touched. Leftover tickTime_touch carries over to the next touch.
	 */
	public void updateTouch(float deltaTime, boolean touched) {

		if (touched) {

			tickTime_touch += deltaTime;
			while (tickTime_touch > tick_touch) {
				tickTime_touch -= tick_touch;
				// update() calls bird.updateTouch() once per call when not touched. The bird
				// therefore follows the same velocity rule touched or not; only the pacing
				// differs.
				bird.updateTouch();
			}

		} else
			return;

	}

	/**
	 * Every 0.04, advances the animation frames of the bird, each spider and each coin; positions
	 * are not moved here.
	 */
	public void updateChar(float deltaTime) {
		tickTime_char += deltaTime;
		while (tickTime_char > tick_char) {
			tickTime_char -= tick_char;
			bird.update();
			for (Spider tempspider : spider_list) {

				tempspider.update();
			}
			for (Coin tempCoins : coin_list)
				tempCoins.update();
		}
	}

	public void checkCollision() {
		// The bird's box is inset 14 horizontally and 10 vertically, so its sprite edges do not
		// count as contact.
		RectF bird_rect = new RectF((float) bird.x + 14,
				(float) bird.y + 10, (float) (bird.x + bird.width - 14),
				(float) (bird.y + bird.height - 10));

		RectF back11_rect = new RectF((float) back11.x, (float) back11.y,
				(float) (back11.x + 480), (float) (back11.y + 40));
		RectF back21_rect = new RectF((float) back21.x, (float) back21.y,
				(float) (back21.x + 480), (float) (back21.y + 40));
		
	    // The lower strip boxes start 25 below their y and are 40 tall; back31 at y 260 covers 285
	    // to 325, while the top strips cover 0 to 40.
	    RectF back31_rect = new RectF((float) back31.x, (float) back31.y+25,
					(float) (back31.x + 480), (float) (back31.y + 65));
		RectF back41_rect = new RectF((float) back41.x, (float) back41.y+25,
					(float) (back41.x + 480), (float) (back41.y + 65));
		

		for (Spider tempspider : spider_list) {

			// Only a 20-high band of the spider, from y+30 to y+50, across its full width, counts
			// as a hit.
			RectF spider_rect = new RectF((float) (tempspider.x),
					(float) tempspider.y + 30, (float) (tempspider.x + tempspider.width),
					(float) (tempspider.y + 50));
			if (RectF.intersects(bird_rect, spider_rect) && !touch_current
					&& !tempspider.hit) {
				s = spider_list.iterator().toString();
				if (life_count > 0) {
					touch_current = true;
					life_count--;
					tempspider.hit = true;
				} else
					touch_blast = true;

			}

		}

		for (Coin tempCoins : coin_list) {

			if (!tempCoins.hit) {

				RectF coinrect = new RectF((float) (tempCoins.x),
						(float) (tempCoins.y),
						(float) (tempCoins.x + tempCoins.width),
						(float) (tempCoins.y + tempCoins.height));
				if (coinrect.intersect(bird_rect)) {
					// Coin values: type 1 gives 50, type 2 gives 20 and type 3 gives 100, each
					// with a label at the coin's lower right. Type 4 adds a life instead.
					if(GameScreen.music)
					Assets.bonus.play(1);
					if (tempCoins.type == 1) {
						score_coin += 50;
						count_coin++;
						text = new AnimatedText(tempCoins.x + tempCoins.width,
								tempCoins.y + tempCoins.height, "50",
								Assets.type, 20, 255);
						text_list.add(text);
					}
					if (tempCoins.type == 2) {
						score_coin += 20;
						count_coin++;
						text = new AnimatedText(tempCoins.x + tempCoins.width,
								tempCoins.y + tempCoins.height, "20",
								Assets.type, 20, 255);
						text_list.add(text);
					}

					if (tempCoins.type == 3) {
						score_coin += 100;
						count_coin++;
						text = new AnimatedText(tempCoins.x + tempCoins.width,
								tempCoins.y + tempCoins.height, "100",
								Assets.type, 20, 255);
						text_list.add(text);
					}
					if (tempCoins.type == 4) {
						life_count++;

					}
					// A coin marked hit is skipped here and removed by the next update().
					tempCoins.hit = true;
				}
			}

		}

		switch (level) {

		case 1:
			// RectF.intersect returns true on overlap and replaces bird_rect with the overlap. The
			// || stops at the first hit, so no later test sees a shrunk rectangle.
			if ((bird_rect.intersect(back11_rect)
					|| bird_rect.intersect(back21_rect)
					|| bird_rect.intersect(back31_rect)
					|| bird_rect.intersect(back41_rect)) && !touch_current) {
				if (life_count > 0) {
					touch_current = true;
					life_count--;

				} else
					touch_blast = true;
			} else return;

			break;
			
		case 2:
			if ((bird_rect.intersect(back11_rect)
					|| bird_rect.intersect(back21_rect)
					|| bird_rect.intersect(back31_rect)
					|| bird_rect.intersect(back41_rect)) && !touch_current) {
				if (life_count > 0) {
					touch_current = true;
					life_count--;

				} else
					touch_blast = true;

			} else return;
			break;

		default:
			break;

		}

	}

	/**
	 * Applies the untouched fall, clamps y to the range -10 to 300, advances distance, moves or
	 * prunes each list, and then checks the distance milestones.
	 */
	public void update(boolean touched) {

		if (!touched) {
			bird.updateTouch();
		}

		if (bird.y >= 300) {
			bird.y = 300;

		}
		if (bird.y <= -10) {

			bird.y = -10;

		}

		if (level == 1) {
			if (distance >= 4000)
				distance = 4000;
			else
				distance++;
		}
		
		if (level == 2) {
			distance++;
		}
		
		
		// Updating Coins
		Iterator<Coin> i = coin_list.iterator();
		while (i.hasNext()) {
			Coin tempCoins = i.next();
			if (tempCoins.x <= -30 || tempCoins.hit == true) {

				i.remove();

			} else
				tempCoins.updatePosition();

		}

		// Updating Spiders
		Iterator<Spider> j = spider_list.iterator();
		while (j.hasNext()) {
			Spider tempSpider = j.next();
			if (tempSpider.x <= -50) {

				j.remove();

			} else
				tempSpider.updatePosition();

		}

		// updating text
		Iterator<AnimatedText> k = text_list.iterator();
		while (k.hasNext()) {
			AnimatedText tempText = k.next();
			if (tempText.disappear) {

				k.remove();

			} else
				tempText.update();

		}

		// Runs once per level at distance 2000. Level 1's spider interval goes from 2.8 to about
		// 2.43 and level 2's from 2.4 to 1.6, and the coin interval drops by 0.02.
		if (distance == 2000) {

			if (level == 1) {
				tick_gen_spider = (float) (tick_gen_spider / 1.15);
			}

			else if (level == 2) {
				tick_gen_spider = tick_gen_spider - 0.8f;
				spider_limit_2 = 3;
			} 
			

			tick_gen_coin = tick_gen_coin - 0.02f;

			surprise_limit = 7;
			xspeed = xspeed + 0.4;
			text = new AnimatedText(bird.x + bird.width, bird.y + bird.height,
					"Speed Up", Assets.type, 20, 255);
			text_list.add(text);

			// Live spiders and coins get a new Speed at the raised xspeed so they match new
			// spawns; the strips move to speed 4.
			for (Spider tempSpider : spider_list) {
				tempSpider.speed = new Speed(xspeed);
			}
			back11.speed = new Speed(4);
			back21.speed = new Speed(4);
			back31.speed = new Speed(4);
			back41.speed = new Speed(4);
			

			for (Coin tempCoins : coin_list)
				tempCoins.speed = new Speed(xspeed);

		}

		if (distance % 300 == 0) {

			if (distance < 1199) {

				spider_width = spider_width + 2;
				spider_height = spider_height + 2;
				for (Spider tempspider : spider_list) {
					tempspider.width = tempspider.width + 2;
					tempspider.height = tempspider.height + 2;
				}
				downrand = downrand + 0.5;
			}
		}

	}

	/**
	 * Coins spawn on ticks from the start. Spider time builds up only from distance 1000, so no
	 * spawn backlog exists before then.
	 */
	public void generator(float deltaTime) {

		tickTime_gen_coin += deltaTime;
		while (tickTime_gen_coin > tick_gen_coin) {

			tickTime_gen_coin -= tick_gen_coin;
			generateCoin();
		}

		if (distance >= 1000) {
			tickTime_gen_spider += deltaTime;
			while (tickTime_gen_spider > tick_gen_spider) {

				tickTime_gen_spider -= tick_gen_spider;
				generateSpider();

			}
		}

	}

	private void generateCoin() {

		int ranNo;
		int ranNo1;

		// Picks a fresh wait of 5, 10, 15, 20 or 25 calls, with equal odds, only after the
		// previous wait has finished.
		if (randomcounter == 0) {
			Random rd1 = new Random();
			int randomInt1 = rd1.nextInt(5);
			switch (randomInt1) {

			case 0:
				randomcounter = 5;
				break;
			case 1:
				randomcounter = 10;
				break;
			case 2:
				randomcounter = 15;
				break;
			case 3:
				randomcounter = 20;
				break;
			case 4:
				randomcounter = 25;
				break;
			}

		}

		counter++;

		if (counter == randomcounter) {
			counter = 0;
			randomcounter = 0;
			Random rd = new Random();
			// ranNo1 is between 1 and 19, so y is 55 to 235 for kinds 0 to 2 and 6, and 70 to 250
			// for kinds 3 to 5.
			ranNo = rd.nextInt(surprise_limit);
			ranNo1 = rd.nextInt(19) + 1;

			switch (ranNo) {
			case 0:
				c0++;
				if (c0 >= 2) {
					coin = new Coin(510, ranNo1 * 10 + 45, 40, 40, 1, xspeed);
					coin_list.add(coin);
					c0 = 0;
				}
				break;
			case 1:
				c1++;
				if (c1 >= 2) {
					coin = new Coin(510, ranNo1 * 10 + 45, 38, 38, 2, xspeed);
					coin_list.add(coin);
					c1 = 0;
				}
				break;
			case 2:
				c2++;
				if (c2 >= 2) {
					coin = new Coin(510, ranNo1 * 10 + 45, 40, 40, 3, xspeed);
					coin_list.add(coin);
					c2 = 0;
				}
				break;
			case 3:
				c3++;
				if (c3 >= 2) {
					coin = new Coin(510, ranNo1 * 10 + 60, 40, 40, 1, xspeed);
					coin_list.add(coin);
					c3 = 0;
				}
				break;
			case 4:
				c4++;
				if (c4 >= 2) {
					coin = new Coin(510, ranNo1 * 10 + 60, 38, 38, 2, xspeed);
					coin_list.add(coin);
					c4 = 0;
				}
				break;
			case 5:
				c5++;
				if (c5 >= 2) {
					coin = new Coin(510, ranNo1 * 10 + 60, 40, 40, 3, xspeed);
					coin_list.add(coin);
					c5 = 0;
				}
				break;
			case 6:
				// ranNo2 is between 1 and 75, so the check for over 18 passes on 57 of 75 rolls.
				// Distances between the windows spawn nothing.
				int ranNo2 = rd.nextInt(75) + 1;
				if (distance >= 360 && distance <= 1000) {

					if (ranNo2 > 18) {
						life_cnt++;
						if (life_cnt == 1) {
							coin = new Coin(510, ranNo1 * 10 + 45, 40, 40, 4,
									xspeed);
							coin_list.add(coin);
						}

					}
					break;
				}
				if (distance > 1030 && distance <= 2000) {

					if (ranNo2 > 18) {
						life_cnt++;
						if (life_cnt == 2) {
							coin = new Coin(510, ranNo1 * 10 + 45, 40, 40, 4,
									xspeed);
							coin_list.add(coin);
						}

					}
					break;
				}
				if (distance > 2030 && distance <= 3000) {

					if (ranNo2 > 18) {
						life_cnt++;
						if (life_cnt == 3) {
							coin = new Coin(510, ranNo1 * 10 + 45, 40, 40, 4,
									xspeed);
							coin_list.add(coin);
						}

					}
					break;
				}
				if (distance > 3030 && distance <= 3901) {

					if (ranNo2 > 18) {
						life_cnt++;
						if (life_cnt == 4) {
							coin = new Coin(510, ranNo1 * 10 + 45, 40, 40, 4,
									xspeed);
							coin_list.add(coin);
						}

					}

				}

			}

		}

	}

	/**
	 * Level 1 spawns at x 480, y 50..220, for distance 301..3800. Level 2 starts after 2000,
	 * off-screen at 480 + 2×spider_width.
	 */
	private void generateSpider() {
		int ranNo;
		int ranNo1;

		// In level 2, the three cases differ only in the last argument: 0, 1.5 or -1.5, each with
		// equal odds; y is 60 to 240.
		switch (level) {

		case 1:
			if (distance > 300 && distance <= 3800) {
				Random rd = new Random();
				ranNo = rd.nextInt(18) + 1;

				spider = new Spider(480, ranNo * 10 + 40, spider_width, spider_height,
						xspeed, 0);
				spider_list.add(spider);
				break;
			}
			break;
		case 2:
			if (distance > 2000) {

				Random rd = new Random();
				ranNo = rd.nextInt(3);
				switch (ranNo) {
				case 0:
					ranNo1 = rd.nextInt(19) + 1;
					spider = new Spider(480 + 2 * spider_width, ranNo1 * 10 + 50,
							spider_width, spider_height, xspeed, 0);
					spider_list.add(spider);
					break;
				case 1:
					ranNo1 = rd.nextInt(19) + 1;
					spider = new Spider(480 + 2 * spider_width, ranNo1 * 10 + 50,
							spider_width, spider_height, xspeed, 1.5);
					spider_list.add(spider);
					break;
				case 2:
					ranNo1 = rd.nextInt(19) + 1;
					spider = new Spider(480 + 2 * spider_width, ranNo1 * 10 + 50,
							spider_width, spider_height, xspeed, -1.5);
					spider_list.add(spider);
					break;
				}

				break;
			}

			break;
		default:
			break;
		}

	}

}
