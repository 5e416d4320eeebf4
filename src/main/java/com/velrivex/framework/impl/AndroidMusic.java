/*
 * Wraps one MediaPlayer and tracks in isPrepared whether it may start: the constructor prepares
 * it, stop clears the flag, and play prepares again when the flag is clear. play and stop are
 * synchronized on this object, so the flag and the player change together.
 */
package com.velrivex.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.velrivex.framework.Music;

import java.io.IOException;

/**
 * A MediaPlayer over an asset. stop() leaves the player unprepared, so play() prepares it again.
 */
public class AndroidMusic implements Music {
	final MediaPlayer mediaPlayer = new MediaPlayer();
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
		try {
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
					descriptor.getLength());
			mediaPlayer.prepare();
			isPrepared = true;
		} finally {
			// The descriptor is closed whether setup succeeds or throws.
			descriptor.close();
		}
	}

	public synchronized void play() {
		// Returns at once if already playing, so repeated calls don't restart the track.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared)
				mediaPlayer.prepare();
			isPrepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't prepare music", e);
		}
	}

	public synchronized void stop() {
		if (isPrepared)
			mediaPlayer.stop();
		isPrepared = false;
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
