/*
 * Shared images, sounds, music and typeface, held as static fields so screens and the world can
 * read them without passing references. Each field stays null, and each array slot stays empty,
 * until something assigns it.
 */
package com.velrivex.fatty;

import android.graphics.Typeface;

import com.velrivex.framework.Music;
import com.velrivex.framework.Pixmap;
import com.velrivex.framework.Sound;

public class Assets {
	
	public static Pixmap replay,about,right;
	public static Music normalmusic,bgmusic;
    public static Sound spiderhit,bonus;	
    public static Pixmap mainscreen,play,instruct,info,level_complete,next_level,music_on,music_off;
	public static Pixmap pause,home,gameover,best;
	public static Pixmap background,tree1,tree2,rock,rock1,rockflip,rockflip1,coral,coral_1;
	public static Pixmap cloud1,cloud2,cloud3,current[] = new Pixmap[4];
	public static Pixmap mushroom,mushroom_1,leaves,grass,poison_leaves;
	public static Pixmap distance,life_counter,gadha;
	/**
	 * These array lengths fix how many animation frames each sequence holds, so any frame index
	 * used elsewhere must stay below them.
	 */
	public static Pixmap blast[] = new Pixmap[13],bird[] = new Pixmap[15],spider[] = new Pixmap[28];
	public static Pixmap coin_silver[] = new Pixmap[16],coin_bronze[] = new Pixmap[16],coin_gold[] = new Pixmap[16],life_flower[] = new Pixmap[12];
	public static Pixmap About_us;
	
	public static Typeface type;
	public static Sound hit;
	
}
