/*
 * Drives the app end to end under Robolectric: splash, main drawer and tabs, templates, text
 * items, the photo editor home and the store. Store checks start a local python3 store server on
 * port 8765 that serves a given folder, and stopStore kills it after each test.
 * AdRequest.setFailLoads switches ad loading between success and failure, so paths with and
 * without an ad are both covered.
 */
package com.zensalin.photocollage.ui;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import base.common.app.utils.StoragePaths;
import com.google.android.gms.ads.AdRequest;
import com.photofilter.selfiephotoCollageeditoreffect.R;
import com.zensalin.photocollage.model.TemplateItem;
import norvania.photoeditor.api.response.StoreItem;
import norvania.photoeditor.ui.activity.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.Socket;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AppTest extends AppTestCase {
	private Process store;

	/**
	 * Polls up to 100 times, 100 ms apart, until the port accepts a connection; if it never does,
	 * the method returns anyway and later requests fail.
	 */
	private void startStore(String folder) throws Exception {
		store = new ProcessBuilder("python3", "stubs/storeserver/server.py", "8765", folder).start();
		for (int i = 0; i < 100; i++) {
			try {
				new Socket("127.0.0.1", 8765).close();
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
	}

	@After
	public void stopStore() throws Exception {
		if (store != null) {
			store.destroy();
			// Waits for the process to exit so the next test's server does not overlap it.
			store.waitFor();
		}
	}

	@Test
	public void startSplashOpensMainOnceTheAdClosesOrAtOnceWithoutAd() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The splash class is taken from the launcher intent rather than named directly.
		Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		View screen = splash.getWindow().getDecorView();
		// The screen is rendered to target/start.png and its text is printed; nothing is asserted
		// on either.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
		System.out.println(shadowOf(screen).innerText());
		splash.findViewById(R.id.startButton).performClick();
		// Main is not started straight after the click; it appears only once the looper has run.
		assertNull(next(splash));
		idle();
		assertEquals("MainActivity", next(splash));
		assertNull(next(splash));
		// With ad loads failing, a second splash opens main directly from the click, with no idle.
		AdRequest.setFailLoads(true);
		click(splash = start(splashscreen.class, null), R.id.startButton);
		assertEquals("MainActivity", next(splash));
	}

	@Test
	public void drawerShowsAlbumHomeMarketLinksAndExit() throws Exception {
		// A single image in the output folder means the album grid must show exactly one item.
		writeImage(new File(StoragePaths.OUTPUT_FOLDER));
		MainActivity main = start(MainActivity.class, null);
		click(main, R.id.albumView);
		assertEquals("Album", main.getSupportActionBar().getTitle());
		assertEquals(1, ((GridView) main.findViewById(R.id.gridView)).getCount());
		click(main, R.id.homeView);
		click(main, R.id.rateView);
		assertEquals("market://details?id=com.example.photoeditor", started(main).getDataString());
		// checkActivities(true) makes startActivity fail for intents no activity resolves, which
		// triggers the app-not-found toast for more apps.
		shadowOf(main.getApplication()).checkActivities(true);
		click(main, R.id.moreAppsView);
		assertEquals(main.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());

		click(main, R.id.exitView);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No closes the exit dialog; yes starts the finish activity, which must be finishing after
		// one second of looper time.
		dialog.findViewById(R.id.noButton).performClick();
		assertFalse(dialog.isShowing());
		click(main, R.id.exitView);
		ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
		Activity exit = start(finish.class, started(main));
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(exit.isFinishing());
	}

	@Test
	public void homePagesShowTheNativeAdAndOpenTheirParts() {
		AdRequest.setFailLoads(true);
		MainActivity main = start(MainActivity.class, null);
		// Opens the ad tab first with loads failing and then succeeding; in both cases the loading
		// dialog closes after idling, and the placeholder shows the test ad text only on success.
		for (boolean failLoads : new boolean[] {true, false}) {
			AdRequest.setFailLoads(failLoads);
			main.findViewById(R.id.adTab).performClick();
			Dialog loadingView = ShadowDialog.getLatestDialog();
			assertTrue(loadingView.isShowing());
			idle();
			assertFalse(loadingView.isShowing());
			assertEquals(failLoads ? "" : "Test ad", shadowOf((View) main.findViewById(R.id.fl_adplaceholder)).innerText());
		}
		click(main, R.id.photoEditorTab);
		click(main, R.id.photoEditorButton);
		assertEquals("HomeActivity", next(main));
		click(main, R.id.collageTab);
		click(main, R.id.collageButton);
		assertEquals("TemplateActivity", next(main));
	}

	@Test
	public void templatesFilterByPhotoCountAndOpenTheEditor() {
		TemplateActivity activity = start(TemplateActivity.class, null);
		// Position 3 in the count popup must leave exactly one template, with three photos; after
		// position 0, grid item 3 is a four-photo template passed in the template extra.
		activity.frameCountPopup.onItemClick(null, null, 3, 0);
		assertEquals(1, activity.templateAdapter.getCount());
		assertEquals(3, activity.templateAdapter.getItem(0).getPhotoItemList().size());
		activity.frameCountPopup.onItemClick(null, null, 0, 0);
		((GridView) activity.findViewById(R.id.gridView)).performItemClick(null, 3, 3);
		assertEquals(4, ((TemplateItem) started(activity).getSerializableExtra("template")).getPhotoItemList().size());
	}

	@Test
	public void textItemReturnsTrimmedTextColourAndFont() {
		AddTextItemActivity activity = start(AddTextItemActivity.class, null);
		Spinner spinner = activity.findViewById(R.id.spinner);
		spinner.setSelection(2);
		click(activity, R.id.colorView);
		// The red swatch is found by its tag, since the colour picker tags each swatch with its
		// colour.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.content).findViewWithTag(Color.RED).performClick();
		((EditText) activity.findViewById(R.id.editText)).setText(" Hi ");
		shadowOf(activity).clickMenuItem(R.id.action_done);
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("Hi", result.getStringExtra("content"));
		assertEquals(Color.RED, result.getIntExtra("color", 0));
		assertEquals(spinner.getItemAtPosition(2).toString(), result.getStringExtra("font"));
		// Leaving through the home button on a fresh activity must set no result.
		shadowOf(activity = start(AddTextItemActivity.class, null)).clickMenuItem(android.R.id.home);
		assertNull(shadowOf(activity).getResultIntent());
	}

	@Test
	public void photoEditorHomeAddsProcessesSharesAndDeletesPhotos() throws Exception {
		// A controller is used so home can later be paused and resumed to reload its grid.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		click(home, R.id.addImageButton);
		View pickButton = ShadowDialog.getLatestDialog().findViewById(R.id.pickButton);
		pickButton.performClick();
		Intent pick = started(home);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A cancelled pick must start nothing further.
		shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(next(home));
		pickButton.performClick();
		File image = writeImage(home.getCacheDir());
		shadowOf(home).receiveResult(started(home), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		// The picked image goes to processing, and done saves it to the photo folder.
		shadowOf(start(ImageProcessingActivity.class, started(home))).clickMenuItem(R.id.action_done);
		click(home, R.id.addImageButton);
		ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoButton).performClick();
		Intent cameraIntent = started(home);
		CameraActivity camera = start(CameraActivity.class, cameraIntent);
		Intent capture = started(camera);
		// The test writes the image into the EXTRA_OUTPUT URI itself, which the capture app would
		// normally do.
		Files.copy(image.toPath(), camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
		shadowOf(home).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
		ViewGroup content = start(ImageProcessingActivity.class, started(home)).findViewById(android.R.id.content);
		// Checks the intrinsic height of the processed drawable from the 40 by 30 test image.
		assertEquals(40, ((ImageView) content.getChildAt(0)).getDrawable().getIntrinsicHeight());

		// Only the gallery photo was saved, because done was never clicked for the camera photo,
		// so after reloading the grid holds one item.
		controller.pause().resume();
		idle();
		GridView grid = home.findViewById(R.id.gridView);
		assertEquals(1, grid.getCount());
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		Dialog editDialog = ShadowDialog.getLatestDialog();
		editDialog.findViewById(R.id.shareButton).performClick();
		// Share starts a chooser, and delete empties the grid after idling.
		assertEquals(Intent.ACTION_CHOOSER, next(home));
		editDialog.findViewById(R.id.deleteButton).performClick();
		idle();
		assertEquals(0, grid.getCount());
		click(home, R.id.backButton);
		assertTrue(home.isFinishing());
	}

	@Test
	public void storeListsInstallsAndUninstallsPackagesAndMarksNewItems() throws Exception {
		MainActivity main = start(MainActivity.class, null);
		click(main, R.id.storeView);
		// With no server running, opening the store shows the error toast.
		assertEquals(main.getString(R.string.photo_editor_store_error), ShadowToast.getTextOfLatestToast());
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		View newItemView = home.get().findViewById(R.id.newItemView);
		idle();
		assertEquals(View.GONE, newItemView.getVisibility());
		// Installing an id the server cannot supply must show a toast; confirming uninstall leaves
		// the install button visible.
		Activity detail = start(StoreItemDetailActivity.class, new Intent().putExtra("item", new StoreItem("none", "None", "sticker")));
		ShadowToast.reset();
		click(detail, R.id.installButton);
		assertNotNull(ShadowToast.getTextOfLatestToast());
		click(detail, R.id.uninstallButton);
		confirm();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.installButton).getVisibility());

		// With the server serving its own folder, the first list item is installed, which hides
		// the install button.
		startStore("stubs/storeserver");
		click(main, R.id.storeView);
		((ListView) main.container.getChildAt(0)).performItemClick(null, 0, 0);
		detail = start(StoreItemDetailActivity.class, started(main));
		click(detail, R.id.installButton);
		assertEquals(View.GONE, detail.findViewById(R.id.installButton).getVisibility());
		Intent stickers = new Intent().putExtra("packageType", "sticker");
		DownloadedPackageActivity picker = start(DownloadedPackageActivity.class, stickers);
		((GridView) picker.findViewById(R.id.gridView)).setItemChecked(1, true);
		shadowOf(picker).clickMenuItem(R.id.action_done);
		// Checking position 1 in the sticker picker returns a path ending in the installed
		// package's file.
		assertTrue(shadowOf(picker).getResultIntent().getStringArrayListExtra("selectedImages").get(0).endsWith("stickers-shapes/square.png"));
		click(detail, R.id.uninstallButton);
		confirm();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.installButton).getVisibility());
		// After uninstalling, the sticker picker is empty.
		assertEquals(0, ((GridView) start(DownloadedPackageActivity.class, stickers).findViewById(R.id.gridView)).getCount());
		home.pause().resume();
		idle();
		// With the server up, the new-item marker becomes visible after a resume; against an empty
		// items.tsv it hides again.
		assertEquals(View.VISIBLE, newItemView.getVisibility());
		click(home.get(), R.id.storeLayout);
		ViewGroup content = start(StoreActivity.class, started(home.get())).findViewById(android.R.id.content);
		// The store activity opened from home lists the server's three items.
		assertEquals(3, ((ListView) content.getChildAt(0)).getCount());

		stopStore();
		File empty = Files.createTempDirectory("store").toFile();
		new File(empty, "items.tsv").createNewFile();
		startStore(empty.getPath());
		home.pause().resume();
		idle();
		assertEquals(View.GONE, newItemView.getVisibility());
	}
}
