/*
 * Talks to the store server over HTTP at a base address that callers must first put in storeUrl.
 * getStoreItems builds the items query, reads the whole JSON body and maps each entry of its items
 * array; openPackage streams a package's zip.
 */
package norvania.photoeditor.store;

import android.net.Uri;

import norvania.photoeditor.api.response.*;
import org.json.*;

import java.io.InputStream;
import java.net.URL;
import java.util.*;

public class StoreApi
{
	public static String storeUrl;

	public static StoreItemResponse getStoreItems(String type, String keyword, String lang, int offset, int limit) throws Exception
	{
		Uri.Builder uri = Uri.parse(storeUrl + "/items").buildUpon()
				.appendQueryParameter("lang", lang)
				.appendQueryParameter("offset", String.valueOf(offset))
				.appendQueryParameter("limit", String.valueOf(limit));
		// type and keyword are optional filters and are left out of the query when null.
		if (type != null)
		{
			uri.appendQueryParameter("type", type);
		}
		if (keyword != null)
		{
			uri.appendQueryParameter("keyword", keyword);
		}
		InputStream in = new URL(uri.toString()).openStream();
		// The \A delimiter makes next() return the whole stream as one token; an empty body makes
		// next() throw.
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		JSONArray array = new JSONObject(body).getJSONArray("items");
		List<StoreItem> items = new ArrayList<StoreItem>();
		for (int i = 0; i < array.length(); i++)
		{
			JSONObject item = array.getJSONObject(i);
			// A missing id, name or type makes getString throw, which fails the whole call.
			items.add(new StoreItem(item.getString("id"), item.getString("name"), item.getString("type")));
		}
		return new StoreItemResponse(items);
	}

	public static InputStream openPackage(StoreItem item) throws Exception
	{
		return new URL(storeUrl + "/packages/" + item.getPackageId() + ".zip").openStream();
	}
}
