/*
 * Shows the store's items in a full-screen list view that a store list task fills on the thread
 * pool.
 */
package norvania.photoeditor.ui.activity;

import android.os.*;
import android.widget.ListView;

public class StoreActivity extends BaseAdActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ListView storeList = new ListView(this);
		setContentView(storeList);
		new StoreListTask(this, storeList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
