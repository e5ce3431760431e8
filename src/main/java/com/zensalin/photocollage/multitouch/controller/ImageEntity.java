/*
 * A movable bitmap on the multitouch canvas. It sits in a template frame, or floats freely when
 * frame is null. Bounds are recomputed from the current view size on every call, so they follow
 * layout changes.
 */
package com.zensalin.photocollage.multitouch.controller;

import android.graphics.*;
import android.net.Uri;
import android.view.View;

public class ImageEntity extends MultiTouchEntity {
	private final Uri uri;
	private final Bitmap bitmap;
	private final RectF frame;

	public ImageEntity(Uri uri, Bitmap bitmap, RectF frame) {
		this.uri = uri;
		this.bitmap = bitmap;
		this.frame = frame;
	}

	public Uri getUri() {
		return uri;
	}

	public RectF getFrame() {
		return frame;
	}

	@Override
	RectF getBounds(View view) {
		// A free image is one third of the view width wide, with its height kept to the bitmap's
		// aspect ratio. For example, view width 900 and a 400x200 bitmap give 300x150 at (x, y).
		if (frame == null) {
			float width = view.getWidth() / 3f;
			return new RectF(x, y, x + width, y + width * bitmap.getHeight() / bitmap.getWidth());
		}
		// Frame fractions are scaled by the view size, then shifted by the drag offset.
		return new RectF(frame.left * view.getWidth() + x, frame.top * view.getHeight() + y,
				frame.right * view.getWidth() + x, frame.bottom * view.getHeight() + y);
	}

	@Override
	void draw(Canvas canvas, View view) {
		// A null source rect draws the whole bitmap, scaled into the bounds.
		canvas.drawBitmap(bitmap, null, getBounds(view), null);
	}
}
