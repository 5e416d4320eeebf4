/*
 * Holds a decoded Bitmap for AndroidGraphics to draw; dispose recycles it.
 */
package com.velrivex.framework.impl;

import android.graphics.Bitmap;

import com.velrivex.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void dispose() {
		bitmap.recycle();
	}
}
