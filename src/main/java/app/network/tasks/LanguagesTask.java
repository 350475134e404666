/*
 * Loads the language list off the main thread and reports it to a listener. loadLanguages wraps
 * fetchLanguages and turns an InterruptedException into null. fetchLanguages opens the stream with
 * HttpClient.openStream and parses it with LanguageListParser. onPostExecute passes the list, or
 * null, to the listener.
 */
package app.network.tasks;

import android.os.AsyncTask;

import com.cyvedex.wmnavigator.wmap.LanguageListParser;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

import util.HttpClient;

/**
 * Fetches the list from WikimapiaApi.getLanguagesUrl() and parses it with LanguageListParser;
 * execute arguments are ignored.
 */
public class LanguagesTask extends AsyncTask<String, String, ArrayList> {
	public static final String TAG = LanguagesTask.class.getName();

	private LanguagesListener listener;

	public LanguagesTask(LanguagesListener listener) {
		this.listener = listener;
	}

	//region ========= ACTIONS ==========
	private static ArrayList loadLanguages() {
		try {
			return fetchLanguages();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}
	//endregion

	//region ========= INTERNAL ==========
	private static ArrayList fetchLanguages() throws InterruptedException {
		ArrayList result = null;

		//1. Build url
		String url = WikimapiaApi.getLanguagesUrl();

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
			// Returns null at once when the stream cannot be opened, so the parser never sees a
			// missing stream.
			return result;
		}

		//3. Parse response
		LanguageListParser parser = new LanguageListParser();
		try {
			// An XML or read error during parsing is printed and leaves the result null.
			result = parser.parse(response);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}
	//endregion

	//region ======== ASYNC JOB ===========
	@Override
	protected ArrayList doInBackground(String... params) {
		return loadLanguages();
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		super.onPostExecute(result);

		// A null result means the fetch was interrupted, the stream could not be opened or parsing
		// failed.
		listener.onLanguagesLoaded(result);
	}
	//endregion



}
