/*
 * Immutable snapshot of a label's content, color int and optional font asset name; an edit
 * replaces the whole object through TextEntity.setState.
 */
package com.zensalin.photocollage.multitouch.controller;

public class TextEntityState {
	private final String text;
	private final int textColor;
	private final String fontName;

	public TextEntityState(String text, int textColor, String fontName) {
		this.text = text;
		this.textColor = textColor;
		this.fontName = fontName;
	}

	public String getText() {
		return text;
	}

	public int getTextColor() {
		return textColor;
	}

	public String getFontName() {
		return fontName;
	}
}
