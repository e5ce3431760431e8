package com.zensalin.photocollage.multitouch.controller;

import android.graphics.*;
import android.view.View;

/**
 * A draggable text label whose content, color and font come from a replaceable, immutable
 * TextEntityState.
 */
public class TextEntity extends MultiTouchEntity {
	private TextEntityState state;

	public TextEntity(TextEntityState state) {
		this.state = state;
	}

	public TextEntityState getState() {
		return state;
	}

	public void setState(TextEntityState state) {
		this.state = state;
	}

	private Paint getPaint(View view) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(state.getTextColor());
		// Text size is a tenth of the view width, so text scales with the canvas. A new Paint and
		// typeface are built on every bounds or draw call.
		paint.setTextSize(view.getWidth() / 10f);
		if (state.getFontName() != null) {
			// fontName names a file under the assets fonts folder; a null name keeps the default
			// typeface.
			paint.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + state.getFontName()));
		}
		return paint;
	}

	@Override
	RectF getBounds(View view) {
		Paint paint = getPaint(view);
		// Bounds run one text size down from (x, y), matching draw, which puts the baseline at 0.8
		// of the size below y. For example, size 90 puts the baseline at y+72.
		return new RectF(x, y, x + paint.measureText(state.getText()), y + paint.getTextSize());
	}

	@Override
	void draw(Canvas canvas, View view) {
		Paint paint = getPaint(view);
		canvas.drawText(state.getText(), x, y + paint.getTextSize() * 0.8f, paint);
	}
}
