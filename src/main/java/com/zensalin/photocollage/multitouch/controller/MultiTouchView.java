/*
 * Custom view that draws template frames as grey rectangles, with a list of entities drawn above
 * them in list order. A single touch drags the topmost entity it hits. ACTION_DOWN picks the
 * entity, and later moves shift it once they pass a small slop. A release with no movement calls
 * performClick, so the click listener can read getTouchedEntity.
 */
package com.zensalin.photocollage.multitouch.controller;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.*;

import java.util.*;

public class MultiTouchView extends View {
	private final List<RectF> frames = new ArrayList<RectF>();
	private final List<MultiTouchEntity> entities = new ArrayList<MultiTouchEntity>();
	private final Paint framePaint = new Paint();
	private MultiTouchEntity touchedEntity;
	private float lastX, lastY;
	private boolean moved;

	public MultiTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setColor(Color.LTGRAY);
	}

	public void setFrames(List<RectF> frames) {
		// Appends to the list, so calling this twice keeps the earlier frames.
		this.frames.addAll(frames);
	}

	public RectF getEmptyFrame() {
		for (RectF frame : frames) {
			boolean empty = true;
			for (MultiTouchEntity entity : entities) {
				// Frames are compared by reference, so a frame counts as filled only when an image
				// holds that exact RectF object from this list.
				empty &= !(entity instanceof ImageEntity) || ((ImageEntity) entity).getFrame() != frame;
			}
			if (empty) {
				return frame;
			}
		}
		return null;
	}

	public MultiTouchEntity getTouchedEntity() {
		return touchedEntity;
	}

	public void addEntity(MultiTouchEntity entity) {
		entities.add(entity);
		refresh();
	}

	public void removeEntity(MultiTouchEntity entity) {
		entities.remove(entity);
		refresh();
	}

	public void clearEntities() {
		entities.clear();
		// Also removes any background drawable set on the view.
		setBackground(null);
	}

	public void refresh() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (RectF frame : frames) {
			// Each frame is inset by 4 px on every side, so neighbouring frames show a gap between
			// them.
			canvas.drawRect(frame.left * getWidth() + 4, frame.top * getHeight() + 4,
					frame.right * getWidth() - 4, frame.bottom * getHeight() - 4, framePaint);
		}
		for (MultiTouchEntity entity : entities) {
			entity.draw(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchedEntity = null;
			// The loop does not stop at the first hit, so the last matching entity wins, which is
			// the one drawn on top.
			for (MultiTouchEntity entity : entities) {
				if (entity.getBounds(this).contains(x, y)) {
					touchedEntity = entity;
				}
			}
			moved = false;
		} else if (touchedEntity == null) {
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Slop check: until dragging starts, lastX and lastY stay at the down point, so the
			// test uses Manhattan distance from it. For example, (10, 5) totals 15 and is ignored,
			// while (10, 7) totals 17 and starts the drag.
			if (!moved && Math.abs(x - lastX) + Math.abs(y - lastY) <= 16) {
				return true;
			}
			moved = true;
			// The first drag step applies the whole distance moved since the down point, so the
			// entity catches up with the finger.
			touchedEntity.moveBy(x - lastX, y - lastY);
			refresh();
		} else if (event.getAction() == MotionEvent.ACTION_UP && !moved) {
			// A click fires only for a tap that never passed the slop.
			performClick();
		}
		lastX = x;
		lastY = y;
		return true;
	}
}
