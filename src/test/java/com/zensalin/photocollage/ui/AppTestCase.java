/*
 * Base for the UI tests. It runs under Robolectric with native graphics and runs AsyncTask work
 * inline. Before each test it wipes target/storage, points both external storage roots at it and
 * makes ad loads succeed. The static helpers start an activity through its full lifecycle, click a
 * view, confirm the latest alert and report what an activity started next, each idling the main
 * looper so posted work finishes.
 */
package com.zensalin.photocollage.ui;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.ads.AdRequest;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
	@Before
	public void setUp() throws Exception {
		// Makes AsyncTask background work run inline on the test thread instead of on a pool.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		File storage = new File("target/storage").getAbsoluteFile();
		// waitFor makes sure the old files are gone before storage is redirected, so every test
		// starts empty.
		new ProcessBuilder("rm", "-rf", storage.getPath()).start().waitFor();
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
		ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
		AdRequest.setFailLoads(false);
	}

	public static void idle() {
		ShadowLooper.idleMainLooper();
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	public static Intent started(Activity activity) {
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	public static String next(Activity activity) {
		Intent intent = started(activity);
		// Returns null when nothing was started, the action for intents with no component, such as
		// ACTION_PICK, and otherwise the simple class name; the greedy regex strips everything up
		// to the last dot, so a.b.MainActivity becomes MainActivity.
		return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	public static File writeImage(File folder) throws Exception {
		folder.mkdirs();
		File file = new File(folder, "image.png");
		// Writes a 40 wide by 30 high PNG named image.png, replacing any earlier one in that
		// folder.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		return file;
	}
}
