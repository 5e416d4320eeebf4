package com.velrivex.framework;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * Draws into the game's 480x320 frame buffer. Files are paths inside the app's assets.
 */
public interface Graphics {
	public static enum PixmapFormat {
		ARGB8888
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public Typeface newTypeface(String fileName);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public void drawPixmapRect(Pixmap pixmap, RectF dst);

	public void drawText(String text, double x, double y, Paint paint);

	public Context getContext();
}
