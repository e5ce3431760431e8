/*
 * Home screen that shows saved photos in a grid and a marker view when the store returns items.
 * Each onResume starts a LoadStoreItemsTask: in the background it lists the photo folder and
 * queries the store, then on the UI thread it refills the grid's list and toggles the marker. A
 * gallery pick (request 1) or a camera capture (request 2) is forwarded to ImageProcessingActivity
 * as request 3. A tap opens a saved photo there, and a long press stores its Uri in imageUri and
 * opens a share/delete dialog. The small listener classes each hold the activity and work through
 * its package-private fields.
 */
package norvania.photoeditor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import base.common.app.utils.StoragePaths;

import norvania.photoeditor.R;
import norvania.photoeditor.adapter.ItemGridAdapter;
import norvania.photoeditor.api.response.StoreItem;
import norvania.photoeditor.api.response.StoreItemResponse;
import norvania.photoeditor.model.HomeItem;
import norvania.photoeditor.store.StoreApi;
import norvania.photoeditor.utils.AppManager;
import norvania.photoeditor.utils.Dialogs;
import norvania.photoeditor.utils.Dialogs.DialogActionListener;
import norvania.photoeditor.utils.Dialogs.ImagePickListener;
import norvania.photoeditor.utils.GalleryUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseAdActivity implements ImagePickListener
{
	/**
	 * Shared between the result handler and the long-press dialog, and read by EditDialogListener
	 * for share and delete.
	 */
	Uri imageUri;
	/**
	 * Backing list of the grid adapter; LoadStoreItemsTask clears and refills this same instance
	 * so the adapter keeps seeing it.
	 */
	List<HomeItem> items = new ArrayList<HomeItem>();
	ItemGridAdapter adapter;
	Dialog chooserDialog, editDialog;
	View addImageView, newItemView, editImageView;
	Animation slideInAnimation;
	private GridView gridView;
	DialogActionListener dialogListener;
	
	/**
	 * This is a blocking network call, made only from LoadStoreItemsTask's background thread. A
	 * null response or a null item list counts as empty, and exceptions pass to the caller.
	 */
	final boolean hasStoreItems() throws Exception
	{
		StoreItemResponse response = StoreApi.getStoreItems(null, null, "en", 0, 10);
		List<StoreItem> items = new ArrayList<StoreItem>();
		if (response != null)
		{
			items = response.getItems();
		}
		
		return items != null && !items.isEmpty();
	}
	
	//-------------------- Request store data -------------------
	void loadStoreItems()
	{
		// Each call starts a new task. The thread-pool executor lets it run alongside other
		// AsyncTasks instead of queuing on the default serial executor.
		LoadStoreItemsTask loadTask = new LoadStoreItemsTask(this);
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	@Override
	public void onPickImage()
	{
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
		chooserDialog.dismiss();
	}
	
	@Override
	public void onTakePhoto()
	{
		chooserDialog.dismiss();
		Intent intent = new Intent(this, CameraActivity.class);
		startActivityForResult(intent,  2);
	}

	@Override
	public void finish()
	{
		// The ad helper may be null, so it is checked before it is released.
		if (getAdHelper() != null)
		{
			getAdHelper().destroy();
		}
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case 1:
			{
				// A cancelled pick returns before data is read, so the editor is not opened.
				if (resultCode != RESULT_OK)
					return;
				imageUri = data.getData();
				Intent intent = new Intent(this, ImageProcessingActivity.class);
				intent.putExtra("imageUri", imageUri);
				startActivityForResult(intent, 3);
				break;
			}
			case 2:
			{
				if (resultCode != RESULT_OK)
					return;
				// Camera results open the editor with a rotation of 90 and the flipImage flag from
				// CameraActivity's result, which defaults to false.
				imageUri = data.getData();
				Intent intent = new Intent(this, ImageProcessingActivity.class);
				intent.putExtra("rotation", 90);
				boolean flipImage = data.getBooleanExtra("flipImage", false);
				intent.putExtra("flipImage", flipImage);
				intent.putExtra("imageUri", imageUri);
				startActivityForResult(intent, 3);
				break;
			}
			// Request 3 and any other codes go to the base class.
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_editor_activity_home);
		newItemView = findViewById(R.id.newItemView);
		gridView = findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new ItemClickListener(this));
		findViewById(R.id.storeLayout).setOnClickListener(new StoreClickListener(this));
		findViewById(R.id.addImageButton).setOnClickListener(new AddImageClickListener(this));
		findViewById(R.id.backButton).setOnClickListener(new BackClickListener(this));
		// The dialogs are built once here and later only shown or dismissed. Their inner views are
		// looked up now so the click listeners can animate them each time.
		chooserDialog = Dialogs.createAddImageDialog(this, this, false);
		addImageView = chooserDialog.findViewById(R.id.dialogAddImage);
		dialogListener = new EditDialogListener(this);
		editDialog = Dialogs.createEditImageDialog(this, dialogListener, false);
		editImageView = editDialog.findViewById(R.id.dialogEditImage);
		gridView.setOnItemLongClickListener(new ItemLongClickListener(this));
		
		adapter = new ItemGridAdapter(this, items);
		gridView.setAdapter(adapter);
		
		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.photo_editor_slide_in_bottom);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the listener registered with the AppManager singleton, so it no longer points at
		// this destroyed activity.
		AppManager.getInstance().setListener(null);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloading on every resume refreshes the grid after returning from the editor or the
		// store.
		loadStoreItems();
	}
}

class AddImageClickListener implements View.OnClickListener
{
	final HomeActivity activity;

	AddImageClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The animation starts on the dialog's content view just before the dialog is shown.
		activity.addImageView.startAnimation(activity.slideInAnimation);
		activity.chooserDialog.show();
	}
}

class BackClickListener implements View.OnClickListener
{
	final HomeActivity activity;

	BackClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}

class StoreClickListener implements View.OnClickListener
{
	final HomeActivity activity;

	StoreClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, StoreActivity.class));
	}
}

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeActivity activity;

	ItemClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(activity, ImageProcessingActivity.class);
		// The position indexes activity.items, which is the adapter's own list, so grid positions
		// and list indices match.
		intent.putExtra("imageUri", Uri.fromFile(activity.items.get(position).getFile()));
		activity.startActivityForResult(intent, 3);
	}
}

class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final HomeActivity activity;

	ItemLongClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.imageUri = Uri.fromFile(activity.items.get(position).getFile());
		activity.editImageView.startAnimation(activity.slideInAnimation);
		activity.editDialog.show();
		// Returning true consumes the long press, so the item click does not also fire.
		return true;
	}
}

class EditDialogListener implements DialogActionListener
{
	final HomeActivity activity;

	EditDialogListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onShareImage()
	{
		activity.editDialog.dismiss();
		// Shares by the path of imageUri, which the long press set from the chosen item's file.
		GalleryUtils.shareImage(activity.imageUri.getPath(), activity);
	}

	@Override
	public void onDeleteImage()
	{
		activity.editDialog.dismiss();
		new File(activity.imageUri.getPath()).delete();
		// Reloading the list lets the grid drop the deleted photo.
		activity.loadStoreItems();
	}
}

class LoadStoreItemsTask extends AsyncTask<Void, Void, Boolean>
{
	final HomeActivity activity;
	private List<HomeItem> items;

	LoadStoreItemsTask(HomeActivity activity)
	{
		this.activity = activity;
		// This sets the static store URL from resources in the constructor, which runs before the
		// background request is made.
		StoreApi.storeUrl = activity.getString(R.string.photo_editor_store_url);
	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		// Images are listed into the task's own field, so activity.items is only changed on the UI
		// thread in onPostExecute.
		items = HomeItem.listImages(StoragePaths.PHOTO_FOLDER);
		try
		{
			return activity.hasStoreItems();
		}
		catch (Exception e)
		{
			// On any failure the marker is hidden; the image list loaded above is still applied.
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean hasStoreItems)
	{
		// Clearing and refilling keeps the list object the adapter holds, and notifyDataSetChanged
		// then redraws the grid.
		activity.items.clear();
		activity.items.addAll(items);
		activity.adapter.notifyDataSetChanged();
		activity.newItemView.setVisibility(hasStoreItems ? View.VISIBLE : View.GONE);
	}
}
