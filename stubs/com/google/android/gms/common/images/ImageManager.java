/*
 * Stand-in for the Play Services SDK's ImageManager: a plain replacement, not the real service.
 * It fetches nothing; every load answers with a small plain bitmap made in code, or with null.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Loads images by Uri. Here every image is a 32x32 light grey square, given to the listener
 * synchronously on the caller's thread. A uri without a scheme names no image that can be loaded,
 * so it is answered with null, as the service answers an image it can't load.
 */
public final class ImageManager {

	private static final int IMAGE_SIZE = 32;

	private final Resources resources;

	private ImageManager(Resources resources) {
		this.resources = resources;
	}

	public static ImageManager create(Context context) {
		return new ImageManager(context.getResources());
	}

	/**
	 * Calls back with the image for the uri.
	 */
	public void loadImage(OnImageLoadedListener listener, Uri uri) {
		if (uri.getScheme() == null) {
			listener.onImageLoaded(uri, null);
			return;
		}
		// A new square is made on every call, and the uri is read for nothing but its scheme,
		// while the real service fetches the image the uri names.
		Bitmap bitmap = Bitmap.createBitmap(IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.LTGRAY);
		listener.onImageLoaded(uri, new BitmapDrawable(resources, bitmap));
	}

	/**
	 * Receives an image loaded by loadImage.
	 */
	public interface OnImageLoadedListener {

		/**
		 * @param uri the uri that was asked for
		 * @param drawable the image, a BitmapDrawable, or null when it can't be loaded
		 */
		void onImageLoaded(Uri uri, Drawable drawable);
	}
}
