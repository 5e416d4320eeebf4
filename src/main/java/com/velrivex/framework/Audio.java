/*
 * Loads long music and short sound effects by asset file name.
 */
package com.velrivex.framework;

public interface Audio {
	public Music newMusic(String fileName);

	public Sound newSound(String fileName);
}
