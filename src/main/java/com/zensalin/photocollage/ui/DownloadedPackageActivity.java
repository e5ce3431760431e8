/*
 * Shows every image from the downloaded packages of the type named by the packageType intent extra
 * in a multi-select grid, then returns the chosen file paths. Any menu item ends the screen with
 * RESULT_OK and a selectedImages string list.
 */
package com.zensalin.photocollage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.*;
import android.widget.GridView;

import com.photofilter.selfiephotoCollageeditoreffect.R;
import norvania.photoeditor.adapter.ItemGridAdapter;
import norvania.photoeditor.data.loader.PackageInfoLoader;
import norvania.photoeditor.model.*;

import java.util.*;

public class DownloadedPackageActivity extends BaseFragmentActivity {
	private final List<HomeItem> images = new ArrayList<HomeItem>();
	private GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		// Images from all packages are concatenated in load order, so grid positions match indexes
		// into images.
		for (ItemPackageInfo packageInfo : new PackageInfoLoader(this).loadPackages(getIntent().getStringExtra("packageType"))) {
			images.addAll(HomeItem.listImages(packageInfo.getFile().getPath()));
		}
		gridView = findViewById(R.id.gridView);
		gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
		gridView.setAdapter(new ItemGridAdapter(this, images));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_add_text_item, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ArrayList<String> selectedImages = new ArrayList<String>();
		SparseBooleanArray checked = gridView.getCheckedItemPositions();
		// Positions index images directly; positions that are unchecked or were never touched read
		// false from the sparse array.
		for (int i = 0; i < images.size(); i++) {
			if (checked.get(i)) {
				selectedImages.add(images.get(i).getFile().getPath());
			}
		}
		// Every menu item ends here, and an empty selection still returns RESULT_OK with an empty
		// list.
		setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectedImages", selectedImages));
		finish();
		return true;
	}
}
