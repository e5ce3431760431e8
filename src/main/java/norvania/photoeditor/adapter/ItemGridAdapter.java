/*
 * Grid adapter that shows each HomeItem as an image decoded from its file through the shared
 * bitmap cache.
 */
package norvania.photoeditor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import base.common.app.utils.CacheManager;
import norvania.photoeditor.R;
import norvania.photoeditor.model.HomeItem;

import java.util.List;

public class ItemGridAdapter extends ArrayAdapter<HomeItem>
{
	public ItemGridAdapter(Context context, List<HomeItem> items)
	{
		// Resource id 0, because getView inflates its own layout.
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.photo_editor_grid_item, parent, false);
		// Bitmaps come from CacheManager keyed by the file URI, so each file is decoded once until
		// the cache is cleared.
		imageView.setImageBitmap(CacheManager.getInstance().getBitmap(getContext(), Uri.fromFile(getItem(position).getFile())));
		return imageView;
	}
}
