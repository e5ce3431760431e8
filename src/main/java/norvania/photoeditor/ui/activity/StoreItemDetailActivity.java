/*
 * Shows one store item passed in the item extra, with install and uninstall buttons of which only
 * one is visible at a time. Status 0 means not installed and 1 means installed; onCreate sets it
 * by looking for the package on disk. InstallTask downloads and unpacks the package in the
 * background, then marks the item installed and swaps the buttons, or shows an error toast.
 */
package norvania.photoeditor.ui.activity;

import android.os.*;
import android.view.View;
import android.widget.*;

import base.common.app.utils.StoragePaths;
import norvania.photoeditor.R;
import norvania.photoeditor.api.response.StoreItem;
import norvania.photoeditor.data.loader.PackageInfoLoader;
import norvania.photoeditor.store.StoreApi;

import java.io.*;
import java.util.zip.*;

public class StoreItemDetailActivity extends BaseAdActivity
{
	/**
	 * Package-private so the install task can read the item.
	 */
	StoreItem item;
	private View installButton, uninstallButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_editor_activity_store_item_detail);
		item = (StoreItem) getIntent().getSerializableExtra("item");
		((TextView) findViewById(R.id.nameView)).setText(item.toString());
		installButton = findViewById(R.id.installButton);
		installButton.setOnClickListener(new InstallClickListener(this));
		uninstallButton = findViewById(R.id.uninstallButton);
		uninstallButton.setOnClickListener(new UninstallClickListener(this, uninstallButton));
		// An item counts as installed when a folder named by its package id exists under any type
		// folder.
		item.setStatus(new PackageInfoLoader(this).findPackageInfo(item.getPackageId()) == null ? 0 : 1);
		updateStatus(item.getStatus());
	}

	/**
	 * Any status other than 0 or 1 hides both buttons.
	 */
	void updateStatus(int status)
	{
		installButton.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
		uninstallButton.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
	}
}

class InstallTask extends AsyncTask<Void, Void, Boolean>
{
	final StoreItemDetailActivity activity;

	InstallTask(StoreItemDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		// Packages are stored at type/packageId under the package root, which is the layout the
		// loader searches.
		File folder = new File(StoragePaths.PACKAGE_FOLDER, activity.item.getType() + "/" + activity.item.getPackageId());
		try
		{
			ZipInputStream zip = new ZipInputStream(StoreApi.openPackage(activity.item));
			folder.mkdirs();
			byte[] buffer = new byte[8192];
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
			{
				// Only each entry's base name is used, so folders in the archive are flattened and
				// entries with the same name overwrite one another.
				FileOutputStream out = new FileOutputStream(new File(folder, new File(entry.getName()).getName()));
				// read returns -1 at the end of the current entry, which ends this loop before the
				// next entry is fetched.
				for (int n; (n = zip.read(buffer)) > 0; )
				{
					out.write(buffer, 0, n);
				}
				out.close();
			}
			zip.close();
			return true;
		}
		catch (Exception e)
		{
			// Any failure, network or I/O, is reported as false; files already written stay on
			// disk.
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean installed)
	{
		// onPostExecute runs on the main thread, so the buttons can be changed here.
		if (installed)
		{
			activity.item.setStatus(1);
			activity.updateStatus(1);
		}
		else
		{
			Toast.makeText(activity, R.string.photo_editor_store_error, Toast.LENGTH_SHORT).show();
		}
	}
}

class InstallClickListener implements View.OnClickListener
{
	final StoreItemDetailActivity activity;

	InstallClickListener(StoreItemDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// A new task is built on each click because an AsyncTask can run only once.
		new InstallTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
