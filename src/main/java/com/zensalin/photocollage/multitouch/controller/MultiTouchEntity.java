/*
 * Base for drawable items that can be dragged; x and y hold the offset that moveBy adds to, and
 * subclasses use it when computing bounds.
 */
package com.zensalin.photocollage.multitouch.controller;

import android.graphics.*;
import android.view.View;

public abstract class MultiTouchEntity {
	protected float x, y;

	void moveBy(float dx, float dy) {
		x += dx;
		y += dy;
	}

	abstract RectF getBounds(View view);

	abstract void draw(Canvas canvas, View view);
}
