/*
 * An image the game draws; dispose releases its pixels.
 */
package com.velrivex.framework;

public interface Pixmap {
	public void dispose();
}
