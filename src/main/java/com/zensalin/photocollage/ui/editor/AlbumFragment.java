/*
 * Shows the saved collages from the output folder in an image grid.
 */
package com.zensalin.photocollage.ui.editor;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.GridView;

import base.common.app.utils.StoragePaths;
import com.photofilter.selfiephotoCollageeditoreffect.R;
import norvania.photoeditor.adapter.ItemGridAdapter;
import norvania.photoeditor.model.HomeItem;

public class AlbumFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Empties the container first, so views other screens placed directly in it do not stay
		// under this grid.
		container.removeAllViews();
		// attachToRoot is false because the framework adds the returned view itself.
		GridView gridView = (GridView) inflater.inflate(R.layout.grid, container, false);
		gridView.setAdapter(new ItemGridAdapter(getActivity(), HomeItem.listImages(StoragePaths.OUTPUT_FOLDER)));
		return gridView;
	}
}
