/*
 * Lets the user enter or edit a text item's content, color and font, and returns them to the
 * caller as the "content", "color" and "font" extras. onCreate prefills the editor from the same
 * extras on the launching intent. It then lists the "fonts" asset folder on a background thread.
 * BackgroundLoadTask fills the spinner, preselects the incoming font, and only then attaches
 * FontSelectionListener, which copies each chosen name into fontName. ColorViewClickListener opens
 * a ColorPicker, and both color callbacks store textColor and tint the editor. The helper classes
 * write the activity's package-private fields directly.
 */
package com.zensalin.photocollage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.zensalin.photocollage.model.TextItem;
import com.photofilter.selfiephotoCollageeditoreffect.R;

import norvania.photoeditor.colorpicker.ColorPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lib.photo.collage.color.ColorChangeListener;

public class AddTextItemActivity extends BaseFragmentActivity implements
		ColorChangeListener, ColorPicker.Listener {
	EditText textEditor;
	Spinner fontSpinner;
	/**
	 * Font entries from BackgroundLoadTask; null until its onPostExecute runs, then indexed by
	 * spinner position in FontSelectionListener.
	 */
	List<TextItem> items;
	ColorPicker colorPicker;
	/**
	 * Stays black unless the launching intent carries a "color" extra.
	 */
	int textColor = Color.BLACK;
	/**
	 * Stays null when the intent has no "font" extra and no spinner selection fires, and is then
	 * returned as null.
	 */
	String fontName;
	private View colorView;

	@Override
	public void onColorChanged(int color) {
		textColor = color;
		textEditor.setTextColor(textColor);
	}

	@Override
	public void onColorPicked(int color) {
		textColor = color;
		textEditor.setTextColor(textColor);
	}

	/**
	 * Returns the color last set by either callback or read from the intent.
	 */
	@Override
	public int getCurrentColor() {
		return textColor;
	}

	public void returnResult() {
		// Trimmed, so an entry of only spaces comes back as an empty string.
		final String content = textEditor.getText().toString().trim();
		Intent result = new Intent();
		result.putExtra("content", content);
		result.putExtra("color", textColor);
		result.putExtra("font", fontName);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_text_item);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(R.string.app_name);
		}

		colorView = findViewById(R.id.colorView);
		colorView.setOnClickListener(new ColorViewClickListener(this));
		fontSpinner = findViewById(R.id.spinner);
		textEditor = findViewById(R.id.editText);

		textColor = getIntent().getIntExtra("color", textColor);
		fontName = getIntent().getStringExtra("font");
		String content = getIntent().getStringExtra("content");
		textEditor.setTextColor(textColor);
		// Absent or empty content leaves the editor as the layout defines it.
		if (content != null && content.length() > 0) {
			textEditor.setText(content);
		}

		BackgroundLoadTask task = new BackgroundLoadTask(this);
		// Runs on the thread pool so listing assets does not block onCreate; the result is handled
		// on the UI thread in onPostExecute.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_add_text_item, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			// Goes back without calling setResult, so the caller receives a cancelled result.
			onBackPressed();
			return true;
		} else if (id == R.id.action_done) {
			returnResult();
			return true;

		}

		return super.onOptionsItemSelected(item);
	}
}

class ColorViewClickListener implements View.OnClickListener {
	final AddTextItemActivity activity;

	ColorViewClickListener(final AddTextItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new picker is created on every tap, with the activity as both context and listener.
		activity.colorPicker = new ColorPicker(activity, activity);
		activity.colorPicker.show();
	}
}

class BackgroundLoadTask extends AsyncTask<Void, Void, List<TextItem>> {
	final AddTextItemActivity activity;

	BackgroundLoadTask(final AddTextItemActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<TextItem> doInBackground(Void... params) {
		List<TextItem> items = new ArrayList<TextItem>();
		try {
			// Each file name in the "fonts" asset folder becomes one entry, in the order the asset
			// listing returns them.
			for (String fontName : activity.getAssets().list("fonts")) {
				items.add(new TextItem(fontName));
			}
		} catch (IOException e) {
			// On failure the list built so far is still returned, so the spinner may show fewer
			// fonts or none.
			e.printStackTrace();
		}
		return items;
	}

	@Override
	protected void onPostExecute(List<TextItem> items) {
		activity.items = items;
		ArrayAdapter<TextItem> adapter = new ArrayAdapter<TextItem>(activity, android.R.layout.simple_spinner_item, items);
		activity.fontSpinner.setAdapter(adapter);
		// There is no break, so if several names match, the last matching index is selected; with
		// no match or a null fontName the selection is left unchanged.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getFontName().equals(activity.fontName)) {
				activity.fontSpinner.setSelection(i);
			}
		}
		// Attached only after items is assigned, because the listener reads activity.items by
		// position.
		activity.fontSpinner.setOnItemSelectedListener(new FontSelectionListener(activity));
	}
}

class FontSelectionListener implements AdapterView.OnItemSelectedListener {
	final AddTextItemActivity activity;

	FontSelectionListener(final AddTextItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes the same list that was given to the adapter, so it maps straight to a
		// font name.
		activity.fontName = activity.items.get(position).getFontName();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
