/*
 * Plays one sample from the shared SoundPool: equal volume on both channels, priority 0, no loop,
 * normal rate.
 */
package com.velrivex.framework.impl;

import android.media.SoundPool;

import com.velrivex.framework.Sound;

public class AndroidSound implements Sound {
	final SoundPool soundPool;
	final int soundId;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	public void play(float volume) {
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
