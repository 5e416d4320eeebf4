/*
 * Draws into the frame buffer through one Canvas wrapped around it, so every draw lands in the
 * bitmap that the render view later scales to the screen. Images and typefaces are read from the
 * app's assets. Pixmaps passed in must be AndroidPixmaps, because the draw methods cast them to
 * reach the bitmap.
 */
package com.velrivex.framework.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.velrivex.framework.Graphics;
import com.velrivex.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
	final Context context;
	final AssetManager assets;
	final Canvas canvas;

	public AndroidGraphics(Context context, Bitmap frameBuffer) {
		this.context = context;
		this.assets = context.getAssets();
		// The canvas is made once and kept; it writes straight into frameBuffer, so drawing never
		// touches the screen surface.
		this.canvas = new Canvas(frameBuffer);
	}

	/**
	 * Decodes an asset image; a file that is missing or not an image is an error.
	 */
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The decoder is asked for 32-bit ARGB whatever format says, since that enum has only this
		// one value.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
		// decodeStream returns null instead of throwing when the bytes are not an image, so this
		// check makes that an error too.
		if (bitmap == null)
			throw new RuntimeException("Couldn't decode bitmap from asset '" + fileName + "'");
		return new AndroidPixmap(bitmap);
	}

	public Typeface newTypeface(String fileName) {
		return Typeface.createFromAsset(assets, fileName);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	public void drawPixmapRect(Pixmap pixmap, RectF dst) {
		// A null source rect scales the whole bitmap to fill dst.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, null, dst, null);
	}

	public void drawText(String text, double x, double y, Paint paint) {
		// x and y are narrowed to float; y is the text baseline.
		canvas.drawText(text, (float) x, (float) y, paint);
	}

	public Context getContext() {
		return context;
	}
}
