/*
 * Hosts the main screen: a toolbar, a drawer of navigation entries and a frame container whose
 * content the entries' listeners swap. showHome puts a CollageAdFragment in the container.
 * showStore adds a ListView filled by a background task. handleDrawerAction opens an exit dialog
 * whose yes button starts the finish activity.
 */
package com.zensalin.photocollage.ui;

import android.app.Dialog;
import android.os.*;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import com.photofilter.selfiephotoCollageeditoreffect.R;
import com.zensalin.photocollage.ui.editor.CollageAdFragment;
import norvania.photoeditor.ui.activity.StoreListTask;

public class MainActivity extends BaseFragmentActivity {
	DrawerLayout drawerLayout;
	String title;
	ViewGroup container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setSupportActionBar(findViewById(R.id.toolbar));
		drawerLayout = findViewById(R.id.drawer_layout);
		container = findViewById(R.id.frame_container);

		findViewById(R.id.homeView).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.albumView).setOnClickListener(new AlbumClickListener(this));
		findViewById(R.id.storeView).setOnClickListener(new StoreClickListener(this));
		findViewById(R.id.moreAppsView).setOnClickListener(new MoreAppsClickListener(this));
		findViewById(R.id.rateView).setOnClickListener(new RateAppClickListener(this));
		findViewById(R.id.exitView).setOnClickListener(new DrawerCloseListener(this));
		// Simulates a tap on the home entry, so the first content shown goes through the same
		// listener path as a user tap.
		findViewById(R.id.homeView).performClick();
	}

	void showHome() {
		// Clears views added directly, such as the store list, because a fragment replace only
		// removes fragments.
		container.removeAllViews();
		getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, new CollageAdFragment()).commit();
	}

	void showStore() {
		ListView storeList = new ListView(this);
		container.addView(storeList);
		// Runs on the thread pool, so it does not wait behind other AsyncTasks on the default
		// serial executor.
		new StoreListTask(this, storeList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	void handleDrawerAction() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_exit);
		dialog.findViewById(R.id.noButton).setOnClickListener(new DialogDismissListener(this, dialog));
		// Yes starts the finish activity, which closes the app's activities after a delay.
		dialog.findViewById(R.id.yesButton).setOnClickListener(new StartActivityClickListener(this, finish.class));
		dialog.show();
	}
}
