/*
 * Controls one piece of music: start, stop, looping and volume.
 */
package com.velrivex.framework;

public interface Music {
	/**
	 * Plays again after stop().
	 */
	public void play();

	public void stop();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}
