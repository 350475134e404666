/*
 * Loads one object's info for an id and a language and passes the parsed ObjectInfo, or null, to a
 * listener. fetchObjectFromArgs converts the string arguments and calls fetchObject. fetchObject
 * builds the URL with WikimapiaApi.buildPlaceMainUrl, checks for interruption, opens the stream
 * with HttpClient.openStream and parses the XML with ObjectInfoParser.
 */
package app.network.tasks;

import android.os.AsyncTask;

import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.ObjectInfoParser;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.xmlpull.v1.XmlPullParserException;

import util.HttpClient;

public class LoadObjectTask extends AsyncTask<String, Void, ObjectInfo> {
	public static final String TAG = LoadObjectTask.class.getName();

	private ObjectLoadListener listener;

	public LoadObjectTask(ObjectLoadListener listener) {
		this.listener = listener;
	}

	//region ========= ACTIONS ==========
	private static ObjectInfo fetchObject(Long objectId, String language) throws InterruptedException {
		ObjectInfo result = null;

		//1. Build url
		String url = WikimapiaApi.buildPlaceMainUrl(objectId, language);

		//2. Make request
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}

		URL requestUrl = null;
		try {
			requestUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		InputStream response = null;

		try {
			response = HttpClient.openStream(requestUrl);
		} catch (IOException e) {
			e.printStackTrace();
			// Returns null at once when the stream cannot be opened, skipping parsing.
			return result;
		}

		//3. Parse response
		ObjectInfoParser parser = new ObjectInfoParser();
		try {
			// An XML or read error is printed and leaves the result null.
			result = parser.parse(response);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}
	//endregion

	//region ========= INTERNAL ==========
	private static ObjectInfo fetchObjectFromArgs(String... params) {
		ObjectInfo info = null;
		try {
			// The first argument must parse as a long, for example "12345" becomes 12345L, and the
			// second is passed through as the language.
			info = fetchObject(Long.parseLong(params[0]), params[1]);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return info;
	}
	//endregion

	//region ======== ASYNC JOB ===========
	@Override
	protected ObjectInfo doInBackground(String... params) {
		return fetchObjectFromArgs(params);
	}


	@Override
	protected void onPostExecute(ObjectInfo result) {
		super.onPostExecute(result);
		// The listener receives null after an interruption or a failure to open or parse.
		listener.onObjectLoaded(result);
	}
//endregion
}
