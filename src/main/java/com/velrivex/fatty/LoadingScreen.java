/*
 * Loads every image, the font, two music tracks and three sound effects into the static fields of
 * Assets in a single update call, then switches the game to MainMenuScreen. Nothing is drawn and
 * no touch is read while this screen is active, so its only job is to fill Assets before any other
 * screen reads it. The loads run one after another on the thread that calls update. The switch
 * comes last, so the menu never sees a field that is still unset.
 */
package com.velrivex.fatty;

import com.velrivex.framework.Game;
import com.velrivex.framework.Graphics;
import com.velrivex.framework.Graphics.PixmapFormat;
import com.velrivex.framework.Screen;

/**
 * A Screen that does all of its work in update; its other callbacks are left empty.
 */
public class LoadingScreen extends Screen {
	static long store_score;
	public LoadingScreen(Game game) {
        super(game);
    }
	
	/**
	 * Empty because this screen takes no input while it loads.
	 */
	public void updateTouch() {}
	/**
	 * Takes the Graphics and Audio objects from game and calls their factory methods with asset
	 * paths. Each result replaces whatever Assets held in that field, so a second call to update
	 * would load everything again.
	 */
	public void update(float deltaTime) {
		// One Graphics reference serves every pixmap load and the typeface load.
		Graphics g = game.getGraphics();
		
		// ARGB8888 stores 8 bits each for alpha, red, green and blue, so transparent edges are
		// kept; every pixmap in this method uses it.
		Assets.mainscreen = g.newPixmap("misc/Home screen.png", PixmapFormat.ARGB8888);
		Assets.About_us = g.newPixmap("misc/About_us.png", PixmapFormat.ARGB8888);
		
		Assets.tree1 = g.newPixmap("BG/Tree 01.png", PixmapFormat.ARGB8888);
		Assets.tree2 = g.newPixmap("BG/Tree 02.png", PixmapFormat.ARGB8888);
		Assets.cloud1 = g.newPixmap("misc/cloud01.png", PixmapFormat.ARGB8888);
		Assets.cloud2 = g.newPixmap("misc/cloud02.png", PixmapFormat.ARGB8888);
		Assets.cloud3 = g.newPixmap("misc/cloud03.png", PixmapFormat.ARGB8888);
		
		
		Assets.rock = g.newPixmap("misc/rock.png", PixmapFormat.ARGB8888);
		Assets.rockflip = g.newPixmap("misc/rockflip.png", PixmapFormat.ARGB8888);
		Assets.gameover = g.newPixmap("misc/Game over.png", PixmapFormat.ARGB8888);
		Assets.level_complete = g.newPixmap("misc/Level Completed.png", PixmapFormat.ARGB8888);
		Assets.life_counter = g.newPixmap("misc/Life Indicater copy.png", PixmapFormat.ARGB8888);
		
		Assets.pause = g.newPixmap("Button/Pouse Button.png", PixmapFormat.ARGB8888);
		Assets.play = g.newPixmap("Button/Play-Resume Button.png", PixmapFormat.ARGB8888);
		Assets.home = g.newPixmap("Button/UP Button.png", PixmapFormat.ARGB8888);
		Assets.next_level = g.newPixmap("Button/Right Button.png", PixmapFormat.ARGB8888);
		Assets.music_off = g.newPixmap("Button/Music Off.png", PixmapFormat.ARGB8888);
		Assets.music_on = g.newPixmap("Button/Music ON.png", PixmapFormat.ARGB8888);
		Assets.replay = g.newPixmap("Button/Replay Button.png",PixmapFormat.ARGB8888);
		Assets.right = g.newPixmap("misc/right.png",PixmapFormat.ARGB8888);
		
		Assets.about = g.newPixmap("misc/About Button.png",PixmapFormat.ARGB8888);
		Assets.info = g.newPixmap("misc/Info Button 3.png",PixmapFormat.ARGB8888);
		Assets.instruct = g.newPixmap("misc/Instructions.png",PixmapFormat.ARGB8888);
		
		// Twenty-eight frames fill indices 0 to 27, matching Spider.update, which wraps
		// currentFrame back to 0 once it reaches 28. Assets.spider must already hold at least 28
		// slots, or these stores throw ArrayIndexOutOfBoundsException.
		Assets.spider[0] = g.newPixmap("spider2/Gadha_01.png", PixmapFormat.ARGB8888);
        Assets.spider[1] = g.newPixmap("spider2/Gadha_02.png", PixmapFormat.ARGB8888);
        Assets.spider[2] = g.newPixmap("spider2/Gadha_03.png", PixmapFormat.ARGB8888);
        Assets.spider[3] = g.newPixmap("spider2/Gadha_04.png", PixmapFormat.ARGB8888);
        Assets.spider[4] = g.newPixmap("spider2/Gadha_05.png", PixmapFormat.ARGB8888);
        Assets.spider[5] = g.newPixmap("spider2/Gadha_06.png", PixmapFormat.ARGB8888);
        Assets.spider[6] = g.newPixmap("spider2/Gadha_07.png", PixmapFormat.ARGB8888);
        Assets.spider[7] = g.newPixmap("spider2/Gadha_08.png", PixmapFormat.ARGB8888);
        Assets.spider[8] = g.newPixmap("spider2/Gadha_09.png", PixmapFormat.ARGB8888);
        Assets.spider[9] = g.newPixmap("spider2/Gadha_10.png", PixmapFormat.ARGB8888);
        Assets.spider[10] = g.newPixmap("spider2/Gadha_11.png", PixmapFormat.ARGB8888);
        Assets.spider[11] = g.newPixmap("spider2/Gadha_12.png", PixmapFormat.ARGB8888);
        Assets.spider[12] = g.newPixmap("spider2/Gadha_13.png", PixmapFormat.ARGB8888);
        Assets.spider[13] = g.newPixmap("spider2/Gadha_14.png", PixmapFormat.ARGB8888);
        Assets.spider[14] = g.newPixmap("spider2/Gadha_15.png", PixmapFormat.ARGB8888);
        Assets.spider[15] = g.newPixmap("spider2/Gadha_16.png", PixmapFormat.ARGB8888);
        Assets.spider[16] = g.newPixmap("spider2/Gadha_17.png", PixmapFormat.ARGB8888);
        Assets.spider[17] = g.newPixmap("spider2/Gadha_18.png", PixmapFormat.ARGB8888);
        Assets.spider[18] = g.newPixmap("spider2/Gadha_19.png", PixmapFormat.ARGB8888);
        Assets.spider[19] = g.newPixmap("spider2/Gadha_20.png", PixmapFormat.ARGB8888);
        Assets.spider[20] = g.newPixmap("spider2/Gadha_21.png", PixmapFormat.ARGB8888);
        Assets.spider[21] = g.newPixmap("spider2/Gadha_22.png", PixmapFormat.ARGB8888);
        Assets.spider[22] = g.newPixmap("spider2/Gadha_23.png", PixmapFormat.ARGB8888);
        Assets.spider[23] = g.newPixmap("spider2/Gadha_24.png", PixmapFormat.ARGB8888);
        Assets.spider[24] = g.newPixmap("spider2/Gadha_25.png", PixmapFormat.ARGB8888);
        Assets.spider[25] = g.newPixmap("spider2/Gadha_26.png", PixmapFormat.ARGB8888);
        Assets.spider[26] = g.newPixmap("spider2/Gadha_27.png", PixmapFormat.ARGB8888);
        Assets.spider[27] = g.newPixmap("spider2/Gadha_28.png", PixmapFormat.ARGB8888);
        
        // Thirteen frames go into indices 0 to 12 in file-number order, so index i holds the file
        // numbered i+1; for example, index 0 holds Bird Blast0001.
        Assets.blast[0] = g.newPixmap("Bird Blast/Bird Blast0001.png", PixmapFormat.ARGB8888);
        Assets.blast[1] = g.newPixmap("Bird Blast/Bird Blast0002.png", PixmapFormat.ARGB8888);
        Assets.blast[2] = g.newPixmap("Bird Blast/Bird Blast0003.png", PixmapFormat.ARGB8888);
        Assets.blast[3] = g.newPixmap("Bird Blast/Bird Blast0004.png", PixmapFormat.ARGB8888);
        Assets.blast[4] = g.newPixmap("Bird Blast/Bird Blast0005.png", PixmapFormat.ARGB8888);
        Assets.blast[5] = g.newPixmap("Bird Blast/Bird Blast0006.png", PixmapFormat.ARGB8888);
        Assets.blast[6] = g.newPixmap("Bird Blast/Bird Blast0007.png", PixmapFormat.ARGB8888);
        Assets.blast[7] = g.newPixmap("Bird Blast/Bird Blast0008.png", PixmapFormat.ARGB8888);
        Assets.blast[8] = g.newPixmap("Bird Blast/Bird Blast0009.png", PixmapFormat.ARGB8888);
        Assets.blast[9] = g.newPixmap("Bird Blast/Bird Blast0010.png", PixmapFormat.ARGB8888);
        Assets.blast[10] = g.newPixmap("Bird Blast/Bird Blast0011.png", PixmapFormat.ARGB8888);
        Assets.blast[11] = g.newPixmap("Bird Blast/Bird Blast0012.png", PixmapFormat.ARGB8888);
        Assets.blast[12] = g.newPixmap("Bird Blast/Bird Blast0013.png", PixmapFormat.ARGB8888);
        
        // Twelve frames fill indices 0 to 11, again with index i taking the file numbered i+1.
        Assets.life_flower[0] = g.newPixmap("Life/life0001.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[1] = g.newPixmap("Life/life0002.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[2] = g.newPixmap("Life/life0003.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[3] = g.newPixmap("Life/life0004.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[4] = g.newPixmap("Life/life0005.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[5] = g.newPixmap("Life/life0006.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[6] = g.newPixmap("Life/life0007.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[7] = g.newPixmap("Life/life0008.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[8] = g.newPixmap("Life/life0009.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[9] = g.newPixmap("Life/life0010.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[10] = g.newPixmap("Life/life0011.png",  PixmapFormat.ARGB8888);
        Assets.life_flower[11] = g.newPixmap("Life/life0012.png",  PixmapFormat.ARGB8888);
        
		

		Assets.type  = g.newTypeface("misc/airstrip.ttf");  
        
		
		// Two longer tracks are created with newMusic and three effects with newSound; none of
		// them is started here.
		Assets.bgmusic = game.getAudio().newMusic("sounds/Fatty Music.mp3");
		Assets.normalmusic =   game.getAudio().newMusic("sounds/Fatty Normal Sound.mp3");
		Assets.hit = game.getAudio().newSound("sounds/Hit 2.wav");
		Assets.spiderhit = game.getAudio().newSound("sounds/Spider Hit.mp3");
		Assets.bonus =  game.getAudio().newSound("sounds/BonusPoints.wav");
		
	
		// The screen switch is the last step, so that MainMenuScreen.present, which draws
		// Assets.mainscreen and the button pixmaps, runs only after they are loaded.
		game.setScreen(new MainMenuScreen(game));
	}  
       
	/**
	 * Nothing to draw or release here: the loaded objects stay in Assets after this screen is
	 * replaced.
	 */
	public void present(float deltaTime) {}
	public void pause() {}
	public void resume() {}
	public void dispose() {}

}
