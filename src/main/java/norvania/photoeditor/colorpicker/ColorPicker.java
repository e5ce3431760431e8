/*
 * Shows a dialog with a row of six fixed colour swatches, reports the tapped colour to the
 * listener, then closes. Each swatch carries its colour as its view tag, and onClick reads that
 * tag back, so one click handler serves every swatch.
 */
package norvania.photoeditor.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPicker extends Dialog implements View.OnClickListener
{
	private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
	private final Listener listener;

	public interface Listener
	{
		void onColorPicked(int color);
	}

	public ColorPicker(Context context, Listener listener)
	{
		super(context);
		this.listener = listener;
		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundColor(Color.GRAY);
		for (int color : COLORS)
		{
			View swatch = new View(context);
			swatch.setBackgroundColor(color);
			swatch.setTag(color);
			swatch.setOnClickListener(this);
			// Width and height are passed as raw pixel values, not dp.
			layout.addView(swatch, 96, 96);
		}
		setContentView(layout);
	}

	@Override
	public void onClick(View v)
	{
		listener.onColorPicked((Integer) v.getTag());
		dismiss();
	}
}
