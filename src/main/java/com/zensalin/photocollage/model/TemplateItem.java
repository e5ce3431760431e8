/*
 * Holds a collage layout as a flat array of frame coordinates, four per frame, given as fractions
 * of the canvas; it is Serializable so it can travel in an intent.
 */
package com.zensalin.photocollage.model;

import android.graphics.RectF;

import java.io.Serializable;
import java.util.*;

public class TemplateItem implements Serializable {
	private final float[] frames;

	public TemplateItem(float... frames) {
		this.frames = frames;
	}

	public List<RectF> getPhotoItemList() {
		List<RectF> photoItemList = new ArrayList<RectF>();
		// Each group of four is read as left, top, right, bottom. For example, (0,0,0.5,1,
		// 0.5,0,1,1) gives two halves side by side.
		for (int i = 0; i < frames.length; i += 4) {
			photoItemList.add(new RectF(frames[i], frames[i + 1], frames[i + 2], frames[i + 3]));
		}
		return photoItemList;
	}

	@Override
	public String toString() {
		// Reports the frame count; for example, 12 values give "3".
		return String.valueOf(frames.length / 4);
	}
}
