/*
 * Backs Audio with Android media classes: each music file gets its own AndroidMusic built over an
 * asset descriptor, while every sound is loaded into one shared SoundPool and played through the
 * id it returns. The volume keys are pointed at the music stream, which both kinds use.
 */
package com.velrivex.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.velrivex.framework.Audio;
import com.velrivex.framework.Music;
import com.velrivex.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	final AssetManager assets;
	final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// Up to 20 streams can sound at once from the shared pool.
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	public Music newMusic(String fileName) {
		try {
			// The descriptor is not closed here, because AndroidMusic's constructor closes it once
			// setup ends.
			return new AndroidMusic(assets.openFd(fileName));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	public Sound newSound(String fileName) {
		// The descriptor closes when this block ends, after load has been handed it; a failed open
		// becomes an unchecked error naming the file.
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
