/*
 * Lets the user pick a collage layout from a grid of four fixed templates and opens the editor
 * with it. A popup offers frame counts, "all" or 1 to 4, and its selection and dismiss listeners
 * are wired here. A tapped grid cell passes its Serializable TemplateItem to EditorActivity under
 * the template extra.
 */
package com.zensalin.photocollage.ui;

import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import base.common.app.popup.*;
import com.photofilter.selfiephotoCollageeditoreffect.R;
import com.zensalin.photocollage.model.TemplateItem;
import com.zensalin.photocollage.ui.editor.EditorActivity;

import java.util.*;

public class TemplateActivity extends BaseFragmentActivity {
	/**
	 * Coordinates are fractions of the canvas, and the templates hold 1, 2, 3 and 4 frames. For
	 * example, the third is a full-width top half over two bottom quarters.
	 */
	final List<TemplateItem> allTemplates = Arrays.asList(
			new TemplateItem(0, 0, 1, 1),
			new TemplateItem(0, 0, 0.5f, 1, 0.5f, 0, 1, 1),
			new TemplateItem(0, 0, 1, 0.5f, 0, 0.5f, 0.5f, 1, 0.5f, 0.5f, 1, 1),
			new TemplateItem(0, 0, 0.5f, 0.5f, 0.5f, 0, 1, 0.5f, 0, 0.5f, 0.5f, 1, 0.5f, 0.5f, 1, 1));
	/**
	 * A mutable copy, because Arrays.asList has a fixed size; it is the list the grid starts with.
	 */
	final List<TemplateItem> shownTemplates = new ArrayList<TemplateItem>(allTemplates);
	TemplateAdapter templateAdapter;
	TextView frameCountView;
	ActionPopup frameCountPopup;
	int selectedFrameCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template);
		frameCountView = findViewById(R.id.frameCountView);
		frameCountView.setOnClickListener(new TemplateButtonListener(this));
		frameCountPopup = new ActionPopup(this);
		// Id 0 carries the "all" label, and ids 1 to 4 equal the count shown in their titles.
		frameCountPopup.addActionItem(new ActionPopupItem(0, getString(R.string.all)));
		for (int count = 1; count <= 4; count++) {
			frameCountPopup.addActionItem(new ActionPopupItem(count, String.valueOf(count)));
		}
		frameCountPopup.setOnActionItemClickListener(new TemplateSelectionListener(this));
		frameCountPopup.setOnDismissListener(new TemplateDismissListener(this));

		templateAdapter = new TemplateAdapter(this);
		templateAdapter.setItems(shownTemplates);
		GridView gridView = findViewById(R.id.gridView);
		gridView.setAdapter(templateAdapter);
		gridView.setOnItemClickListener(new TemplateClickListener(this));
	}
}

/**
 * Cells use simple_list_item_1, so each shows the template's toString, which is its frame count.
 */
class TemplateAdapter extends ArrayAdapter<TemplateItem> {
	TemplateAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	void setItems(List<TemplateItem> items) {
		// Replaces the whole contents, and ArrayAdapter's clear and addAll notify the grid.
		clear();
		addAll(items);
	}
}

class TemplateClickListener implements AdapterView.OnItemClickListener {
	final TemplateActivity activity;

	TemplateClickListener(final TemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, EditorActivity.class);
		// Reads from the adapter rather than allTemplates, so the position matches what the grid
		// currently shows.
		intent.putExtra("template", activity.templateAdapter.getItem(position));
		activity.startActivity(intent);
	}
}
