/*
 * Loads up to 100 store items in English on a background thread and shows them in a list, where
 * each row opens the detail screen for its item. The constructor sets the shared store address
 * from a string resource, so that address is in place before the task makes any StoreApi call. A
 * failed load becomes a null result and an error toast.
 */
package norvania.photoeditor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.*;

import norvania.photoeditor.R;
import norvania.photoeditor.api.response.StoreItem;
import norvania.photoeditor.store.StoreApi;

import java.util.List;

public class StoreListTask extends AsyncTask<Void, Void, List<StoreItem>>
{
	final Activity activity;
	final ListView listView;

	public StoreListTask(Activity activity, ListView listView)
	{
		this.activity = activity;
		this.listView = listView;
		StoreApi.storeUrl = activity.getString(R.string.photo_editor_store_url);
	}

	@Override
	protected List<StoreItem> doInBackground(Void... params)
	{
		try
		{
			return StoreApi.getStoreItems(null, null, "en", 0, 100).getItems();
		}
		catch (Exception e)
		{
			// null tells onPostExecute that loading failed; it then leaves the list without an
			// adapter.
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<StoreItem> items)
	{
		if (items == null)
		{
			Toast.makeText(activity, R.string.photo_editor_store_error, Toast.LENGTH_SHORT).show();
			return;
		}
		// Each row shows its item's toString.
		listView.setAdapter(new ArrayAdapter<StoreItem>(activity, android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new StoreItemClickListener(activity));
	}
}

class StoreItemClickListener implements AdapterView.OnItemClickListener
{
	final Activity activity;

	StoreItemClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(activity, StoreItemDetailActivity.class);
		// The detail screen reads this extra back with getSerializableExtra.
		intent.putExtra("item", (StoreItem) parent.getItemAtPosition(position));
		activity.startActivity(intent);
	}
}
