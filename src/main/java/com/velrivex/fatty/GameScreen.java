/*
 * Runs one level of the bird game on the framework's Screen loop. The constructor builds a
 * FattyWorld and loads the level's images into the shared Assets fields. updateTouch turns taps
 * into button actions or an upward bird speed, and update advances the world only while the state
 * is Running. present then draws the background, HUD, coins, the bird, its effects and the end
 * panels. The tryagain and level_complete flags are set during play and during drawing; a tap on
 * the centre button then changes state, so the next update unloads the images and installs a new
 * GameScreen. The best score is kept in FattyWorld.best_score and copied to SharedPreferences.
 */
package com.velrivex.fatty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.RectF;

import com.velrivex.framework.Game;
import com.velrivex.framework.Graphics;
import com.velrivex.framework.Input;
import com.velrivex.framework.Screen;

import java.util.List;

public class GameScreen extends Screen {
	/**
	 * Running is the only state in which updateRunning advances the world. GameOver and
	 * LevelComplete last for a single update, because that update replaces this screen.
	 */
	enum GameState {
		Running, GameOver, LevelComplete
	}

	/**
	 * Fixed step sizes in the same units as deltaTime: tick_blast paces blast frames, tick_current
	 * paces current-effect frames and tick_update paces collision and world steps. They are
	 * static, so changing one affects every GameScreen.
	 */
	static float tick_blast = 0.06f;
	static float tick_current = 0.04f;
	static float tick_update = 0.02f;

	/**
	 * Starts as Running and is changed only by a tap on the centre button in updateTouch.
	 */
	GameState state = GameState.Running;
	FattyWorld world;
	Bird bird;
	SharedPreferences prefs;
	/**
	 * Stays 0 until an end panel is drawn, which sets it to distance plus coin score plus
	 * carry_forward; updateNextLevel then passes it on as the next level's carry.
	 */
	long score;
	/**
	 * Frame index for whichever effect is playing: 0 to 2 for the current effect and 0 to 11 for
	 * the blast.
	 */
	int effect_frame = 0;
	int level;
	/**
	 * Points brought in from earlier levels. They are added into score, and updateGameOver reuses
	 * them unchanged when the same level is replayed.
	 */
	long carry_forward;
	/**
	 * Time the effect animations have accumulated but not yet used up. It is shared by the current
	 * and blast loops in drawCharacter.
	 */
	float tickTime_effect = 0;
	/**
	 * Leftover time carried between frames by the fixed-step loop in updateRunning.
	 */
	float tickTime_update = 0;
	/**
	 * Set when lives drop below zero or the blast animation ends. It stops world updates and coin
	 * drawing, shows the game-over panel, and makes the centre button act as replay.
	 */
	boolean tryagain = false;
	/**
	 * Set by updateRunning when level 1 reaches the distance goal. It shows the level-complete
	 * panel and makes the centre button act as next level.
	 */
	boolean level_complete = false;
	/**
	 * True from a touch-down outside the buttons until a touch-up outside them. It is passed to
	 * the world each step as the "flying" input.
	 */
	boolean touched = false;
	/**
	 * Toggled by the pause button. While true, updateRunning skips the world and new flight
	 * touches are ignored.
	 */
	boolean pause = false;
	/**
	 * Static, so the sound setting carries over to every screen. It gates the sound calls in this
	 * class, except that the home button stops the music whether or not it is set.
	 */
	public static boolean music=true;

	Context context;

	/**
	 * Builds a fresh world for the given level, reads the stored best score, then loads that
	 * level's images. Only levels 1 and 2 have a case, so any other level loads no images here.
	 */
	public GameScreen(Game game, int level, long carry) {
		super(game);
		world = new FattyWorld(level);
		// Keeps a direct handle on the world's bird so updateTouch can replace its speed.
		bird = world.bird;
		this.level = level;
		this.carry_forward = carry;
		context = game.getContext();

		prefs = game.getGraphics().getContext()
				.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		// If the key is absent, the default is the current in-memory best, so a best score reached
		// earlier in this run is kept.
		FattyWorld.best_score = prefs.getLong("bestscore", FattyWorld.best_score);
		score = 0;
		Graphics g = game.getGraphics();
		// Both cases write the same Assets fields, so the previous level's pixmaps have to be
		// disposed before a new GameScreen is built. updateGameOver and updateNextLevel do this
		// through unloadAssets.
		switch (level) {
		case 1:
			Assets.background = g.newPixmap("BG/BG01.png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.tree1 = g.newPixmap("BG/Tree 01.png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.tree2 = g.newPixmap("BG/Tree 02.png",
					Graphics.PixmapFormat.ARGB8888);

			// birds for level mayuri
			Assets.bird[0] = g.newPixmap("BirdFly/" + "Mayuri_01" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			// Bird frames 0 to 13. drawCharacter indexes this array with bird.currentFrame, so
			// that frame counter has to stay in that range.
			Assets.bird[1] = g.newPixmap("BirdFly/" + "Mayuri_02" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[2] = g.newPixmap("BirdFly/" + "Mayuri_03" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[3] = g.newPixmap("BirdFly/" + "Mayuri_04" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[4] = g.newPixmap("BirdFly/" + "Mayuri_05" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[5] = g.newPixmap("BirdFly/" + "Mayuri_06" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[6] = g.newPixmap("BirdFly/" + "Mayuri_07" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[7] = g.newPixmap("BirdFly/" + "Mayuri_08" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[8] = g.newPixmap("BirdFly/" + "Mayuri_09" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[9] = g.newPixmap("BirdFly/" + "Mayuri_10" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[10] = g.newPixmap("BirdFly/" + "Mayuri_11" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[11] = g.newPixmap("BirdFly/" + "Mayuri_12" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[12] = g.newPixmap("BirdFly/" + "Mayuri_13" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[13] = g.newPixmap("BirdFly/" + "Mayuri_14" + ".png",
					Graphics.PixmapFormat.ARGB8888);

			// current animation frames
			Assets.current[0] = g.newPixmap(
					"Bird Current/" + "Bird Current0001" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			// Frames for the current effect drawn around the bird in drawCharacter, indexed by
			// effect_frame.
			Assets.current[1] = g.newPixmap(
					"Bird Current/" + "Bird Current0002" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.current[2] = g.newPixmap(
					"Bird Current/" + "Bird Current0003" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.current[3] = g.newPixmap(
					"Bird Current/" + "Bird Current0004" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			//silver coin
			Assets.coin_silver[0] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_01" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			// Each coin array gets 16 frames, indexed by coin.currentFrame in drawCoin, so a
			// coin's frame counter has to stay within 0 to 15.
			Assets.coin_silver[1] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_02" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[2] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_03" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[3] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_04" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[4] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_05" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[5] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_06" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[6] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_07" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[7] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_08" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[8] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_09" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[9] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_10" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[10] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_11" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[11] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_12" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[12] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_13" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[13] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_14" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[14] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_15" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[15] = g.newPixmap("Coins/Silver/" + "Ghugru_silver_15" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			//bronze coin
			Assets.coin_bronze[0] = g.newPixmap("Coins/Bronze/" + "Ghugru_01" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[1] = g.newPixmap("Coins/Bronze/" + "Ghugru_02" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[2] = g.newPixmap("Coins/Bronze/" + "Ghugru_03" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[3] = g.newPixmap("Coins/Bronze/" + "Ghugru_04" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[4] = g.newPixmap("Coins/Bronze/" + "Ghugru_05" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[5] = g.newPixmap("Coins/Bronze/" + "Ghugru_06" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[6] = g.newPixmap("Coins/Bronze/" + "Ghugru_07" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[7] = g.newPixmap("Coins/Bronze/" + "Ghugru_08" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[8] = g.newPixmap("Coins/Bronze/" + "Ghugru_09" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[9] = g.newPixmap("Coins/Bronze/" + "Ghugru_10" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[10] = g.newPixmap("Coins/Bronze/" + "Ghugru_11" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[11] = g.newPixmap("Coins/Bronze/" + "Ghugru_12" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[12] = g.newPixmap("Coins/Bronze/" + "Ghugru_13" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[13] = g.newPixmap("Coins/Bronze/" + "Ghugru_14" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[14] = g.newPixmap("Coins/Bronze/" + "Ghugru_15" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[15] = g.newPixmap("Coins/Bronze/" + "Ghugru_16" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			//gold coin
			Assets.coin_gold[0] = g.newPixmap("Coins/Gold/" + "GungruGold_01" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[1] = g.newPixmap("Coins/Gold/" + "GungruGold_02" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[2] = g.newPixmap("Coins/Gold/" + "GungruGold_03" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[3] = g.newPixmap("Coins/Gold/" + "GungruGold_04" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[4] = g.newPixmap("Coins/Gold/" + "GungruGold_05" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[5] = g.newPixmap("Coins/Gold/" + "GungruGold_06" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[6] = g.newPixmap("Coins/Gold/" + "GungruGold_07" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[7] = g.newPixmap("Coins/Gold/" + "GungruGold_08" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[8] = g.newPixmap("Coins/Gold/" + "GungruGold_09" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[9] = g.newPixmap("Coins/Gold/" + "GungruGold_10" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[10] = g.newPixmap("Coins/Gold/" + "GungruGold_11" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[11] = g.newPixmap("Coins/Gold/" + "GungruGold_12" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[12] = g.newPixmap("Coins/Gold/" + "GungruGold_13" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[13] = g.newPixmap("Coins/Gold/" + "GungruGold_14" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[14] = g.newPixmap("Coins/Gold/" + "GungruGold_15" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[15] = g.newPixmap("Coins/Gold/" + "GungruGold_16" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			break;
		// Level 2 fills the same array slots with different files, which lets unloadAssets use the
		// same counts for either level.
		case 2:
			Assets.background = g.newPixmap("BG_2/BG.png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.tree1 = g.newPixmap("BG_2/Tree Back.png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.tree2 = g.newPixmap("BG_2/Tree Front.png",
					Graphics.PixmapFormat.ARGB8888);

			// birds for level kokila
			Assets.bird[0] = g.newPixmap("BirdFly/" + "Kokia_01" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			// Bird frames for level 2, also 14, so the same currentFrame range applies.
			Assets.bird[1] = g.newPixmap("BirdFly/" + "Kokia_02" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[2] = g.newPixmap("BirdFly/" + "Kokia_03" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[3] = g.newPixmap("BirdFly/" + "Kokia_04" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[4] = g.newPixmap("BirdFly/" + "Kokia_05" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[5] = g.newPixmap("BirdFly/" + "Kokia_06" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[6] = g.newPixmap("BirdFly/" + "Kokia_07" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[7] = g.newPixmap("BirdFly/" + "Kokia_08" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[8] = g.newPixmap("BirdFly/" + "Kokia_09" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[9] = g.newPixmap("BirdFly/" + "Kokia_10" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[10] = g.newPixmap("BirdFly/" + "Kokia_11" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[11] = g.newPixmap("BirdFly/" + "Kokia_12" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[12] = g.newPixmap("BirdFly/" + "Kokia_13" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.bird[13] = g.newPixmap("BirdFly/" + "Kokia_14" + ".png",
					Graphics.PixmapFormat.ARGB8888);

			// current animation frames
			Assets.current[0] = g.newPixmap(
					"Kokila_Current/" + "Bird Current0001" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.current[1] = g.newPixmap(
					"Kokila_Current/" + "Bird Current0002" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.current[2] = g.newPixmap(
					"Kokila_Current/" + "Bird Current0003" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.current[3] = g.newPixmap(
					"Kokila_Current/" + "Bird Current0004" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			//silver coin
			Assets.coin_silver[0] = g.newPixmap("Coins/Silver/" + "Music_00000" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			// The silver, bronze and gold arrays again hold 16 frames each, matching level 1.
			Assets.coin_silver[1] = g.newPixmap("Coins/Silver/" + "Music_00001" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[2] = g.newPixmap("Coins/Silver/" + "Music_00002" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[3] = g.newPixmap("Coins/Silver/" + "Music_00003" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[4] = g.newPixmap("Coins/Silver/" + "Music_00004" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[5] = g.newPixmap("Coins/Silver/" + "Music_00005" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[6] = g.newPixmap("Coins/Silver/" + "Music_00006" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[7] = g.newPixmap("Coins/Silver/" + "Music_00007" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[8] = g.newPixmap("Coins/Silver/" + "Music_00008" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[9] = g.newPixmap("Coins/Silver/" + "Music_00009" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[10] = g.newPixmap("Coins/Silver/" + "Music_00010" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[11] = g.newPixmap("Coins/Silver/" + "Music_00011" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[12] = g.newPixmap("Coins/Silver/" + "Music_00012" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[13] = g.newPixmap("Coins/Silver/" + "Music_00013" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[14] = g.newPixmap("Coins/Silver/" + "Music_00014" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_silver[15] = g.newPixmap("Coins/Silver/" + "Music_00015" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			//bronze coin
			Assets.coin_bronze[0] = g.newPixmap("Coins/Bronze/" + "Musicb_00000" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[1] = g.newPixmap("Coins/Bronze/" + "Musicb_00001" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[2] = g.newPixmap("Coins/Bronze/" + "Musicb_00002" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[3] = g.newPixmap("Coins/Bronze/" + "Musicb_00003" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[4] = g.newPixmap("Coins/Bronze/" + "Musicb_00004" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[5] = g.newPixmap("Coins/Bronze/" + "Musicb_00005" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[6] = g.newPixmap("Coins/Bronze/" + "Musicb_00006" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[7] = g.newPixmap("Coins/Bronze/" + "Musicb_00007" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[8] = g.newPixmap("Coins/Bronze/" + "Musicb_00008" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[9] = g.newPixmap("Coins/Bronze/" + "Musicb_00009" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[10] = g.newPixmap("Coins/Bronze/" + "Musicb_00010" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[11] = g.newPixmap("Coins/Bronze/" + "Musicb_00011" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[12] = g.newPixmap("Coins/Bronze/" + "Musicb_00012" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[13] = g.newPixmap("Coins/Bronze/" + "Musicb_00013" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[14] = g.newPixmap("Coins/Bronze/" + "Musicb_00014" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_bronze[15] = g.newPixmap("Coins/Bronze/" + "Musicb_00015" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			//gold coin
			Assets.coin_gold[0] = g.newPixmap("Coins/Gold/" + "Musicg_00000" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[1] = g.newPixmap("Coins/Gold/" + "Musicg_00001" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[2] = g.newPixmap("Coins/Gold/" + "Musicg_00002" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[3] = g.newPixmap("Coins/Gold/" + "Musicg_00003" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[4] = g.newPixmap("Coins/Gold/" + "Musicg_00004" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[5] = g.newPixmap("Coins/Gold/" + "Musicg_00005" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[6] = g.newPixmap("Coins/Gold/" + "Musicg_00006" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[7] = g.newPixmap("Coins/Gold/" + "Musicg_00007" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[8] = g.newPixmap("Coins/Gold/" + "Musicg_00008" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[9] = g.newPixmap("Coins/Gold/" + "Musicg_00009" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[10] = g.newPixmap("Coins/Gold/" + "Musicg_00010" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[11] = g.newPixmap("Coins/Gold/" + "Musicg_00011" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[12] = g.newPixmap("Coins/Gold/" + "Musicg_00012" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[13] = g.newPixmap("Coins/Gold/" + "Musicg_00013" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[14] = g.newPixmap("Coins/Gold/" + "Musicg_00014" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			Assets.coin_gold[15] = g.newPixmap("Coins/Gold/" + "Musicg_00015" + ".png",
					Graphics.PixmapFormat.ARGB8888);
			break;

		}
	}

	/**
	 * Drains this frame's touch events in order; type 0 is handled as touch-down and type 1 as
	 * touch-up. Each hit rectangle matches an image drawn elsewhere: the centre button at 208–253
	 * by 223–268, pause at 379–424 by 5–50, and home at 431–476 by 5–50.
	 */
	@Override
	public void updateTouch() {
		// app touch events
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {

			Input.TouchEvent event = touchEvents.get(i);
			// touch down
			if (event.type == 0) {

				// Because this is an if/else-if chain, a tap in the centre area during play only
				// reaches this branch. It does nothing unless an end flag is set, and it never
				// starts flight.
				if (event.x >= 208 && event.x < 253 && event.y >= 223
						&& event.y < 268) {
					// If both flags were set, the later assignment wins and the state becomes
					// LevelComplete.
					if (tryagain) {
						state = GameState.GameOver;
					}
					if (level_complete) {
						state = GameState.LevelComplete;
					}
				} else if (event.x >= 379 && event.x < 424 && event.y >= 5
						&& event.y < 50) {
					// Pausing stops both tracks and unpausing plays them again, in each case only
					// when music is on.
					if (pause == false) {
						pause = true;
						if (this.music) {
							Assets.bgmusic.stop();
							Assets.normalmusic.stop();
						}
					} else {
						pause = false;
						if (this.music) {
							Assets.bgmusic.play();
							Assets.normalmusic.play();
						}
					}
				} else if (event.x >= 431 && event.x < 476 && event.y >= 5
						&& event.y < 50) {
					// Leaves for the main menu. The level's pixmaps are freed first because the
					// next screen does not use them.
					Assets.bgmusic.stop();
					Assets.normalmusic.stop();
					unloadAssets();
					game.setScreen(new MainMenuScreen(game));
				} else if (touched == false && pause == false) {
					// Replaces the bird's speed object with an upward one; the world reads it on
					// its next updates.
					bird.bspeed = new BirdSpeed(0.8, 0.6, BirdSpeed.DIRECTION_UP);
					touched = true;
				}

			}
			// touch up
			if (event.type == 1) {
				// A release ends flight only if it lands outside all three buttons. A finger
				// lifted on a button leaves touched true until a later release elsewhere.
				if ((!(event.x >= 208 && event.x < 253 && event.y >= 223 && event.y < 268))
						&& (!(event.x >= 379 && event.x < 424 && event.y >= 5 && event.y < 50))
						&& (!(event.x >= 431 && event.x < 476 && event.y >= 5 && event.y < 50))
						&& touched == true && pause == false) {
					// Replaces the upward speed with this one, so the bird stops rising.
					bird.bspeed = new BirdSpeed(0, 0.1, 1);
					touched = false;
				}
			}
		}
	}

	/**
	 * Only updateTouch changes state, so at most one of these branches does work in any given
	 * call.
	 */
	@Override
	public void update(float deltaTime) {

		if (state == GameState.Running)
			updateRunning(deltaTime);
		if (state == GameState.GameOver)
			updateGameOver();
		if (state == GameState.LevelComplete)
			updateNextLevel();
	}

	/**
	 * The checks run in priority order: lives below zero, then the level-1 distance goal, then a
	 * normal step. Level 2 has no distance goal here. Because tryagain is set at once on the first
	 * path, the blast branch in drawCharacter, which needs tryagain to be false, does not play for
	 * that path.
	 */
	private void updateRunning(float deltaTime) {

		if (world.life_count < 0) {
			world.touch_blast = true;
			tryagain = true;
		} else if (world.distance >= 4000 && level == 1) {
			level_complete = true;
		} else if ((!world.touch_blast) && (!pause) && (!tryagain)
				&& (!level_complete)) {

			// These calls take the raw frame time, so their motion scales with frame length.
			world.updateGrass(deltaTime);
			world.updateBack(deltaTime);
			world.updateTouch(deltaTime, touched);
			world.generator(deltaTime);
			// fixed-step collision and world update
			tickTime_update += deltaTime;
			// Runs as many whole steps as the accumulated time allows and keeps the rest. For
			// example, 0.05 with nothing left over gives two steps (0.05 then 0.03 are both above
			// 0.02) and leaves 0.01. Because the test is strict, a leftover exactly equal to
			// tick_update waits for the next frame.
			while (tickTime_update > tick_update) {
				tickTime_update -= tick_update;
				world.checkCollision();
				world.update(touched);
			}
			// Runs once per frame after the fixed steps, with the raw frame time.
			world.updateChar(deltaTime);

		}

	}

	/**
	 * Painter's order: each call draws over the ones before it. The end panels are drawn last,
	 * inside drawCharacter, so they cover everything else.
	 */
	@Override
	public void present(float deltaTime) {

		drawBackground();
		drawUI();
		drawCoin();
		drawCharacter(deltaTime);
	}

	/**
	 * Draws the world's layer positions, two rectangles per layer, using the current level's
	 * pixmaps. Level 1 draws clouds last; level 2 draws them between the back and front trees.
	 */
	private void drawBackground() {
		Graphics g = game.getGraphics();

		Back back1 = world.back1;
		Back back2 = world.back2;
		Back back3 = world.back3;
		Back back4 = world.back4;
		Back back11 = world.back11;
		Back back21 = world.back21;
		Back back31 = world.back31;
		Back back41 = world.back41;
		Cloud cloud1 = world.cloud1;
		Cloud cloud2 = world.cloud2;
		Cloud cloud3 = world.cloud3;

		switch (level) {
		case 1:

			// Drawing Background
			g.drawPixmap(Assets.background, 0, 0);

			// Tree layers are stretched to 480 by 320, the same full-screen size the end panels
			// use.
			RectF back3_rect = new RectF((float) back3.x, (float) back3.y, (float) back3.x + 480,
					(float) back3.y + 320);
			g.drawPixmapRect(Assets.tree1, back3_rect);
			RectF back4_rect = new RectF((float) back4.x, (float) back4.y, (float) back4.x + 480,
					(float) back4.y + 320);
			g.drawPixmapRect(Assets.tree1, back4_rect);

			RectF back1_rect = new RectF((float) back1.x, (float) back1.y, (float) back1.x + 480,
					(float) back1.y + 320);
			g.drawPixmapRect(Assets.tree2, back1_rect);
			RectF back2_rect = new RectF((float) back2.x, (float) back2.y, (float) back2.x + 480,
					(float) back2.y + 320);
			g.drawPixmapRect(Assets.tree2, back2_rect);

			// The rock strips are 60 units tall. rock and rockflip are each drawn at two positions
			// supplied by the world.
			RectF back3_rect1 = new RectF((float) back31.x, (float) back31.y, (float) back31.x + 480,
					(float) back31.y + 60);
			g.drawPixmapRect(Assets.rock, back3_rect1);
			RectF back4_rect1 = new RectF((float) back41.x, (float) back41.y, (float) back41.x + 480,
					(float) back41.y + 60);
			g.drawPixmapRect(Assets.rock, back4_rect1);

			RectF back1_rect1 = new RectF((float) back11.x, (float) back11.y, (float) back11.x + 480,
					(float) back11.y + 60);
			g.drawPixmapRect(Assets.rockflip, back1_rect1);
			RectF back2_rect1 = new RectF((float) back21.x, (float) back21.y, (float) back21.x + 480,
					(float) back21.y + 60);
			g.drawPixmapRect(Assets.rockflip, back2_rect1);

			// Clouds use their own width and height, so their size is set in the world, not here.
			RectF cloud1_rect = new RectF((float) cloud1.x, (float) cloud1.y, (float) (cloud1.x
					+ cloud1.width), (float) (cloud1.y + cloud1.height));
			g.drawPixmapRect(Assets.cloud1, cloud1_rect);
			RectF cloud2_rect = new RectF((float) cloud2.x, (float) cloud2.y, (float) (cloud2.x
					+ cloud2.width), (float) (cloud2.y + cloud2.height));
			g.drawPixmapRect(Assets.cloud2, cloud2_rect);
			RectF cloud3_rect = new RectF((float) cloud3.x, (float) cloud3.y, (float) (cloud3.x
					+ cloud3.width), (float) (cloud3.y + cloud3.height));
			g.drawPixmapRect(Assets.cloud3, cloud3_rect);

			break;

		case 2:
			// Drawing Background
			g.drawPixmap(Assets.background, 0, 0);

			// Level 2 tree layers are drawn 482 wide, while the rock strips stay 480.
			RectF back3_rect_2 = new RectF((float) back3.x, (float) back3.y, (float) back3.x + 482,
					(float) back3.y + 320);
			g.drawPixmapRect(Assets.tree1, back3_rect_2);
			RectF back4_rect_2 = new RectF((float) back4.x, (float) back4.y, (float) back4.x + 482,
					(float) back4.y + 320);
			g.drawPixmapRect(Assets.tree1, back4_rect_2);


			// Drawn before tree2, so the front trees cover the clouds in level 2.
			RectF cloud1_rect_2 = new RectF((float) cloud1.x, (float) cloud1.y, (float) (cloud1.x
					+ cloud1.width), (float) (cloud1.y + cloud1.height));
			g.drawPixmapRect(Assets.cloud1, cloud1_rect_2);
			RectF cloud2_rect_2 = new RectF((float) cloud2.x, (float) cloud2.y, (float) (cloud2.x
					+ cloud2.width), (float) (cloud2.y + cloud2.height));
			g.drawPixmapRect(Assets.cloud2, cloud2_rect_2);
			RectF cloud3_rect_2 = new RectF((float) cloud3.x, (float) cloud3.y, (float) (cloud3.x
					+ cloud3.width), (float) (cloud3.y + cloud3.height));
			g.drawPixmapRect(Assets.cloud3, cloud3_rect_2);

			RectF back1_rect_2 = new RectF((float) back1.x, (float) back1.y, (float) back1.x + 482,
					(float) back1.y + 320);
			g.drawPixmapRect(Assets.tree2, back1_rect_2);
			RectF back2_rect_2 = new RectF((float) back2.x, (float) back2.y, (float) back2.x + 482,
					(float) back2.y + 320);
			g.drawPixmapRect(Assets.tree2, back2_rect_2);

			RectF back3_rect1_2 = new RectF((float) back31.x, (float) back31.y, (float) back31.x + 480,
					(float) back31.y + 60);
			g.drawPixmapRect(Assets.rock, back3_rect1_2);
			RectF back4_rect1_2 = new RectF((float) back41.x, (float) back41.y, (float) back41.x + 480,
					(float) back41.y + 60);
			g.drawPixmapRect(Assets.rock, back4_rect1_2);

			RectF back1_rect1_2 = new RectF((float) back11.x, (float) back11.y, (float) back11.x + 480,
					(float) back11.y + 60);
			g.drawPixmapRect(Assets.rockflip, back1_rect1_2);
			RectF back2_rect1_2 = new RectF((float) back21.x, (float) back21.y, (float) back21.x + 480,
					(float) back21.y + 60);
			g.drawPixmapRect(Assets.rockflip, back2_rect1_2);

			break;
		}
	}

	/**
	 * Draws the bird only while no blast is running, then every spider, then the current or blast
	 * effect, then any end panel. The effect loops also advance effect_frame and set flags, so
	 * this method changes game state as well as drawing it.
	 */
	private void drawCharacter(float deltaTime) {
		Graphics g = game.getGraphics();
		List<Spider> spider_list = world.spider_list;
		// Re-reads the bird from the world each frame, in case the world has replaced it.
		bird = world.bird;

		if ((world.touch_blast == false) && (level == 1)) {
			RectF bird_rect = new RectF((float) bird.x, (float) bird.y, (float) (bird.x + bird.width),
					(float) (bird.y + bird.height));
			g.drawPixmapRect(Assets.bird[bird.currentFrame], bird_rect);
		} else if ((world.touch_blast == false) && (level == 2)) {
			RectF bird_rect = new RectF((float) bird.x, (float) bird.y, (float) (bird.x + bird.width),
					(float) (bird.y + bird.height));
			g.drawPixmapRect(Assets.bird[bird.currentFrame], bird_rect);
		}

		// spider.currentFrame indexes Assets.spider, which this screen does not load.
		for (Spider spider : spider_list) {
			RectF spider_rect = new RectF((float) spider.x, (float) spider.y, (float) (spider.x
					+ spider.width), (float) (spider.y + spider.height));
			g.drawPixmapRect(Assets.spider[spider.currentFrame], spider_rect);
		}

		// Drawing happens inside the catch-up loop. A frame shorter than tick_current draws no
		// effect, and a long one draws several in a row. For example, 0.1 with nothing left over
		// gives two steps (0.1, then 0.06), draws frames 0 and 1 on top of each other, and leaves
		// 0.02.
		if ((world.touch_current == true) && (world.touch_blast == false)) {
			tickTime_effect += deltaTime;
			while (tickTime_effect > tick_current) {
				tickTime_effect -= tick_current;
				if (level == 1) {
					// A 150 by 150 square centred on a point 33 right of and 37 below the bird's
					// corner; level 2 uses 33 for both offsets. For a bird at (100, 50), level 1
					// gives left 58, top 12, right 208, bottom 162.
					RectF current_rect = new RectF((float) bird.x + 33 - 75,
							(float) bird.y + 37 - 75,
							(float) (bird.x + 33.0 - 75.0 + 150.0),
							(float) (bird.y + 37.0 - 75.0 + 150.0));
					g.drawPixmapRect(Assets.current[effect_frame], current_rect);
				} else {
					RectF current_rect = new RectF((float) bird.x + 33 - 75,
							(float) bird.y + 33 - 75,
							(float) (bird.x + 33.0 - 75.0 + 150.0),
							(float) (bird.y + 33.0 - 75.0 + 150.0));
					g.drawPixmapRect(Assets.current[effect_frame], current_rect);
				}
				// Plays the hit sound on effect frames 0 and 2.
				if ((effect_frame == 0 || effect_frame == 2) && this.music) {
					Assets.spiderhit.play(1f);
				}
				// effect_frame is shared with the blast animation below. Whichever animation runs
				// next picks up from the value the other left behind.
				effect_frame++;
				// After frame 2 the effect ends and clears world.touch_current, which stops this
				// branch on later frames.
				if (effect_frame == 3) {
					effect_frame = 0;
					world.touch_current = false;
				}

			}
		}

		// Drawing Blast event
		if ((world.touch_blast) && (!tryagain)) {

			tickTime_effect += deltaTime;
			while (tickTime_effect > tick_blast) {
				tickTime_effect -= tick_blast;
				if (level == 1) {
					RectF blast_rect = new RectF((float) bird.x + 33 - 75,
							(float) bird.y + 37 - 75,
							(float) (bird.x + 33.0 - 75.0 + 150.0),
							(float) (bird.y + 37.0 - 75.0 + 150.0));
					g.drawPixmapRect(Assets.blast[effect_frame], blast_rect);

				} else {
					RectF blast_rect = new RectF((float) bird.x + 33 - 75,
							(float) bird.y + 33 - 75,
							(float) (bird.x + 33.0 - 75.0 + 150.0),
							(float) (bird.y + 33.0 - 75.0 + 150.0));
					g.drawPixmapRect(Assets.blast[effect_frame], blast_rect);
				}
				// The hit sound plays on blast frames 0 and 6.
				if ((effect_frame == 0 || effect_frame == 6) && this.music) {
					Assets.hit.play(1f);
				}
				effect_frame++;
				if (effect_frame >= 12) {
					effect_frame = 0;
					tryagain = true;
				}

			}
		}

		// Runs on every present call while the flag is set, so the music is stopped and the score
		// recomputed every frame. The score is the sum of three parts: for example, distance 1200,
		// coin score 300 and carry 500 give 2000.
		if (tryagain) {
			if (this.music) {
				Assets.bgmusic.stop();
				Assets.normalmusic.stop();
			}
			score = world.distance + world.score_coin + this.carry_forward;
			// The stored best score is written only when it is beaten. After that the two are
			// equal, so later frames do not write again.
			if (score > FattyWorld.best_score) {

				FattyWorld.best_score = score;

				prefs = game.getGraphics().getContext()
						.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("bestscore", FattyWorld.best_score);
				editor.commit(); // apply changes
			}
			RectF gameover_rect = new RectF(0, 0, 480, 320);
			g.drawPixmapRect(Assets.gameover, gameover_rect);

			// Drawn in the same rectangle updateTouch tests, so a tap on this image becomes the
			// replay.
			RectF replay_rect = new RectF(208, 223, 253, 268);
			g.drawPixmapRect(Assets.replay, replay_rect);

			Paint paint = new Paint();

			paint.setTypeface(Assets.type);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(18);
			paint.setARGB(255, 255, 255, 0);

			// Coins collected, this run's score and the best score, at three fixed heights.
			g.drawText("" + world.count_coin, 290, 150, paint);
			g.drawText("" + score, 290, 182, paint);
			g.drawText("" + FattyWorld.best_score, 290, 214, paint);
		}

		// Mirrors the game-over block. The score computed here is what updateNextLevel passes on
		// as the next level's carry.
		if (level_complete) {
			if (this.music) {
				Assets.bgmusic.stop();
				Assets.normalmusic.stop();
			}
			score = world.distance + world.score_coin + this.carry_forward;
			if (score > FattyWorld.best_score) {

				FattyWorld.best_score = score;

				prefs = game.getGraphics().getContext()
						.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putLong("bestscore", FattyWorld.best_score);
				editor.commit(); // apply changes
			}
			RectF level_complete_rect = new RectF(0, 0, 480, 320);
			g.drawPixmapRect(Assets.level_complete, level_complete_rect);

			// Uses the same centre rectangle as the replay button; updateTouch routes the tap to
			// LevelComplete because level_complete is set.
			RectF next_level_rect = new RectF(208, 223, 253, 268);
			g.drawPixmapRect(Assets.next_level, next_level_rect);

			Paint paint = new Paint();
			paint.setTypeface(Assets.type);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(18);
			paint.setARGB(255, 255, 255, 0);

			g.drawText("" + world.count_coin, 290, 150, paint);
			g.drawText("" + score, 290, 182, paint);
			g.drawText("" + FattyWorld.best_score, 290, 214, paint);
		}
	}

	/**
	 * Draws the HUD: distance, life count, the pause or play icon, the home icon, and the world's
	 * floating texts in their own paints.
	 */
	private void drawUI() {
		Graphics g = game.getGraphics();

		Paint paint = new Paint();
		paint.setTypeface(Assets.type);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(20);
		paint.setARGB(255, 255, 255, 0);

		g.drawText("Distance:" + world.distance, 150, 30, paint);

		RectF life_rect = new RectF(0, 1, 116, 45);
		g.drawPixmapRect(Assets.life_counter, life_rect);
		// A negative life count, which ends the run in updateRunning, is shown as 0.
		if (world.life_count < 0) {
			g.drawText("X 0", 50, 20, paint);
		} else {
			g.drawText("X " + world.life_count, 50, 20, paint);
		}
		
		// Only one of the pause and play icons is drawn, in the rectangle updateTouch treats as
		// the pause toggle.
		if(!pause)
		{
		RectF pause_rect = new RectF(379, 5, 424, 50);
		g.drawPixmapRect(Assets.pause, pause_rect);
		}
		if(pause){
			RectF resume_rect = new RectF(379, 5, 424, 50);
			g.drawPixmapRect(Assets.play, resume_rect);
		}
		RectF home_rect = new RectF(431, 5, 476, 50);
		g.drawPixmapRect(Assets.home, home_rect);

		List<AnimatedText> text_list = world.text_list;
		// Each entry carries its own text, position and paint.
		for (AnimatedText text : text_list) {
			g.drawText(text.text, text.x, text.y, text.paint);
		}
	}

	/**
	 * Coins are hidden once either end panel is showing. Type 1 draws silver, 2 bronze, 3 gold,
	 * and any other type a life flower. Both level branches choose the same way; the level
	 * difference comes from which files the constructor loaded into the arrays.
	 */
	private void drawCoin() {

		// Drawing Coins
		if (tryagain == false && level_complete == false) {
			Graphics g = game.getGraphics();
			List<Coin> coin_list = world.coin_list;

			for (Coin coin : coin_list) {
				RectF coinrect = new RectF((float) coin.x, (float) coin.y, (float) (coin.x + coin.width),
						(float) (coin.y + coin.height));
				if (level == 1) {
					if (coin.type == 1)
						g.drawPixmapRect(Assets.coin_silver[coin.currentFrame],
								coinrect);
					else if (coin.type == 2)
						g.drawPixmapRect(Assets.coin_bronze[coin.currentFrame],
								coinrect);
					else if (coin.type == 3)
						g.drawPixmapRect(Assets.coin_gold[coin.currentFrame],
								coinrect);
					else
						g.drawPixmapRect(Assets.life_flower[coin.currentFrame],
								coinrect);
				} else {
					if (coin.type == 1)
						g.drawPixmapRect(Assets.coin_silver[coin.currentFrame],
								coinrect);
					else if (coin.type == 2)
						g.drawPixmapRect(Assets.coin_bronze[coin.currentFrame],
								coinrect);
					else if (coin.type == 3)
						g.drawPixmapRect(Assets.coin_gold[coin.currentFrame],
								coinrect);
					else
						g.drawPixmapRect(Assets.life_flower[coin.currentFrame],
								coinrect);
				}
			}

		}

	}

	/**
	 * Frees the current pixmaps before the new screen's constructor loads the same fields again.
	 * Passing carry_forward rather than score drops the points from the failed attempt.
	 */
	private void updateGameOver() {
		unloadAssets();
		game.setScreen(new GameScreen(game, level, this.carry_forward));
	}

	/**
	 * Because score already includes carry_forward, totals add up across levels. For example,
	 * finishing level 1 with 2000 starts level 2 with a carry of 2000.
	 */
	private void updateNextLevel() {
		unloadAssets();
		level++;
		game.setScreen(new GameScreen(game, level, this.score));
	}

	/**
	 * Called when the app is paused; stops both tracks if music is on.
	 */
	@Override
	public void pause() {
		if (this.music) {
			Assets.bgmusic.stop();
			Assets.normalmusic.stop();
		}
	}

	/**
	 * Restarts both tracks looping at full volume when music is on.
	 */
	@Override
	public void resume() {
		if (this.music) {

			Assets.bgmusic.setLooping(true);
			Assets.bgmusic.setVolume(1);
			Assets.bgmusic.play();
			Assets.normalmusic.setLooping(true);
			Assets.normalmusic.setVolume(1);
			Assets.normalmusic.play();
		}
	}

	/**
	 * Nothing is released here; the level pixmaps are freed by unloadAssets before this screen is
	 * replaced.
	 */
	@Override
	public void dispose() {

	}

	private void unloadAssets() {
		// These counts must match what the constructor fills in: the background, both trees, 14
		// bird frames, 4 current frames and 16 frames of each coin. Changing a level's frame count
		// means changing it in both places.
		Assets.background.dispose();
		Assets.tree1.dispose();
		Assets.tree2.dispose();
		for (int i = 0; i < 14; i++) {
			Assets.bird[i].dispose();
		}
		for (int i = 0; i < 4; i++) {
			Assets.current[i].dispose();
		}

		for (int i = 0; i < 16; i++) {
			Assets.coin_bronze[i].dispose(); 
			Assets.coin_silver[i].dispose(); 
			Assets.coin_gold[i].dispose(); 
		}
	}

}
