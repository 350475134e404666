/*
 * Searches categories matching a text query and delivers them as an ordered map of CategoryItem to
 * a listener. doInBackground passes the first execute argument to fetchCategories, which builds a
 * GET URL from WikimapiaApi.siteUrl, opens and configures an HttpURLConnection, reads the body
 * with HttpClient.readStream and hands the text to parseCategories. Every exception caught along
 * the way is printed and leaves the result null. onPostExecute then passes that value, map or
 * null, to the listener on the main thread, once per execution.
 */
package app.network.tasks;

import android.os.AsyncTask;

import com.cyvedex.wmnavigator.places_addedit.CategoryItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import util.HttpClient;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

public class CategoriesTask extends AsyncTask<String, Void, LinkedHashMap> {

	public static final String TAG = CategoriesTask.class.getName();

	/**
	 * Must be non-null, because onPostExecute calls it without a check.
	 */
	private CategoriesListener listener;

	public CategoriesTask(CategoriesListener listener) {
		this.listener = listener;
	}

	//region ========= ACTIONS ==========
	private static LinkedHashMap fetchCategories(String query) {
		LinkedHashMap result = null;
		URL url = null;

		try {
			// The pairs carry the search text, ask for a JSON reply and set lng to 1; encodeParams
			// turns them into the text after the question mark.
			List params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("search_tcat", query));
			params.add(new BasicNameValuePair("format", "json"));
			params.add(new BasicNameValuePair("lng", "1"));

			String getQuery = WikimapiaApi.encodeParams(params);

			Logger.log("test_categories", TAG, new String[]{"getQuery = " + getQuery});
			url = new URL(WikimapiaApi.siteUrl + "ajax/get_category/?" + getQuery);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		HttpURLConnection connection = null;

		try {
			connection = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// A timed-out read or connect raises IOException, which the catch below turns into a
			// null result.
			connection.setReadTimeout(10000 /* milliseconds */);
			connection.setConnectTimeout(15000 /* milliseconds */);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);

			// Starts the query
			connection.connect();

			//3. Read response
			InputStream response = connection.getInputStream();

			// The placeholder stays if readStream throws; it is not JSON, so parseCategories
			// throws JSONException and the result stays null.
			String responseText = "empty";

			try {
				responseText = HttpClient.readStream(response);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Logger.log("test_categories", TAG, new String[]{responseText});

			//4. Parse response
			result = parseCategories(responseText);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		} finally {
			// Runs whether parsing succeeded or threw, so the connection is released on every path
			// that reaches this try.
			connection.disconnect();
		}
		return result;
	}
	//endregion

	//region ========= INTERNAL ==========
	private static LinkedHashMap parseCategories(String jsonStr) throws JSONException {
		// Expects {"categories": {key: {id, name, category_id, lang, count}}}; one missing or
		// non-numeric field throws and discards the whole map.
		JSONObject json = new JSONObject(jsonStr);
		JSONObject categories = json.getJSONObject("categories");

		LinkedHashMap<String, CategoryItem> categoriesMap = new LinkedHashMap<String, CategoryItem>();

		// The map's insertion order follows the order in which categories.keys() yields the keys.
		Iterator<?> keys = categories.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();

			JSONObject jsonCatObj = (JSONObject) categories.get(key);

			CategoryItem item = new CategoryItem();

			// Going through toString accepts both a JSON number and a numeric string, so 42 and
			// "42" both become 42L; a value such as "abc" throws NumberFormatException, which
			// fetchCategories catches, and the whole map is dropped.
			item.placeId = Long.valueOf(jsonCatObj.get("id").toString());
			item.name = jsonCatObj.get("name").toString();
			item.categoryId = Long.valueOf(jsonCatObj.get("category_id").toString());
			item.language = jsonCatObj.get("lang").toString();
			item.count = Long.valueOf(jsonCatObj.get("count").toString());

			categoriesMap.put(key, item);
		}

		return categoriesMap;
	}
	//endregion

	//region ======== ASYNC JOB ===========
	@Override
	protected LinkedHashMap doInBackground(String... params) {
		// Only the first argument is read, so execute must be given at least one string.
		String query = params[0];
		return fetchCategories(query);
	}


	@Override
	protected void onPostExecute(LinkedHashMap result) {
		super.onPostExecute(result);
		// The result is null after any failure, so the listener must handle null.
		listener.onCategoriesLoaded(result);
	}
	//endregion
}
