/*
 * Process-wide singleton that decodes images from content URIs once and keeps the bitmaps in a map
 * keyed by URI until clear is called.
 */
package base.common.app.utils;

import android.content.Context;
import android.graphics.*;
import android.net.Uri;

import java.io.*;
import java.util.HashMap;

public class CacheManager {
	private static final CacheManager instance = new CacheManager();
	private final HashMap<Uri, Bitmap> bitmaps = new HashMap<Uri, Bitmap>();

	public static CacheManager getInstance() {
		return instance;
	}

	public Bitmap getBitmap(Context context, Uri uri) {
		// If opening the stream throws, no entry is stored, this call returns null, and the next
		// call retries. If decoding yields null, that null is cached and returned from then on.
		if (!bitmaps.containsKey(uri)) {
			try {
				InputStream in = context.getContentResolver().openInputStream(uri);
				bitmaps.put(uri, BitmapFactory.decodeStream(in));
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmaps.get(uri);
	}

	public void clear() {
		bitmaps.clear();
	}
}
