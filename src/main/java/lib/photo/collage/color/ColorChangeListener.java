/*
 * Callback pair for a color picker: one method receives a new color int, the other reports the
 * color currently in use.
 */
package lib.photo.collage.color;

public interface ColorChangeListener {
	void onColorChanged(int color);

	int getCurrentColor();
}
