/*
 * Holds a font name; toString returns it so an adapter list shows the name.
 */
package com.zensalin.photocollage.model;

public class TextItem {
	private final String fontName;

	public TextItem(String fontName) {
		this.fontName = fontName;
	}

	public String getFontName() {
		return fontName;
	}

	@Override
	public String toString() {
		return fontName;
	}
}
