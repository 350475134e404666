/*
 * Retained fragment that acts as the app's long-lived task hub: it loads and saves preferences
 * (Wikimapia key, credentials, map source, last camera corners), builds the saved view bounds, and
 * runs three background worker threads with handlers bound to their loopers. Map actions such as
 * refreshes and taps are posted to those handlers, and a busy worker is interrupted first. Results
 * come back through mainHandler. The hosting activity is reached through the static callback,
 * which is set in onAttach and cleared in onDetach. Login and logout are blocking HTTP POSTs that
 * rely on the cookie manager installed in onCreate, and they are started through LoginTask and
 * LogoutTask.
 */
package com.cyvedex.wmnavigator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;
import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import util.HttpClient;

public class TaskFragment extends android.support.v4.app.Fragment {
	 final String tag = TaskFragment.class.getName();


	/**
	 * Static, so it is shared by every instance and reachable from static methods such as
	 * onMarkerTapped; those may only be called while a host activity is attached, because it is
	 * null before onAttach and after onDetach.
	 */
	static TaskCallback callback;



	/**
	 * Receives results posted by the worker threads; the same handler is passed to every worker
	 * thread and handler created in onCreate.
	 */
	public Handler mainHandler = new TaskMessageHandler(this);

	public TaskState taskState;

	/**
	 * Only taskState and loginResult exist after construction; workers, preferences and mapTypes
	 * are created in onCreate.
	 */
	public TaskFragment() {
		taskState = new TaskState(this);
		loginResult = new LoginResult(this);
	}

	public static void onMarkerTapped(Long selectedId) {
		callback.onMarkerTapped(selectedId);
	}
	
	public Analytics analytics;
	public com.cyvedex.wmnavigator.wmap.PlaceStorage mapManager;
	public com.cyvedex.wmnavigator.places_addedit.PlaceEditStore placeEditor;
	private static TaskFragment instance=null;
	
	/**
	 * Returns the fragment stored by the latest onCreate, or null if none has run yet.
	 */
	public static synchronized TaskFragment getInstance(){	    
	       return instance;
	}

	private MapTypes mapTypes;
	
	//-------------- Splitter handlers --------------//	
	com.cyvedex.wmnavigator.wmap.RegionSplitterThread splitterThread = null;
	Looper splitterLooper = null;
	public com.cyvedex.wmnavigator.wmap.RegionSplitter splitterHandler = null;
	
	//-------------- Clicked object finder handlers --------------//
	com.cyvedex.wmnavigator.wmap.ClickedObjectFinderThread finderThread = null;
	Looper finderLooper = null;
	public com.cyvedex.wmnavigator.wmap.PlaceRequestHandler finderHandler = null;	
	
	//-------------- Place drawer handlers --------------//
	com.cyvedex.wmnavigator.wmap.PlaceDrawerThread drawerThread = null;
    Looper drawerLooper = null;
	com.cyvedex.wmnavigator.wmap.PlaceHandler drawerHandler = null;
	
	//-------------- Map handlers --------------//	
	com.cyvedex.wmnavigator.wmap.MapHandlerThread mapThread = null;
    Looper mapLooper = null;
	public com.cyvedex.wmnavigator.wmap.QueryHandler queryHandler = null;

	//-------------- View outline drawn for debugging --------------//
	ResultLists debugShapes = new ResultLists(this);

	//-------------- Current view and request state --------------//
	public com.cyvedex.wmnavigator.wmap.ObjectInfo placeInfo = null;	
	public CameraPosition viewBounds = null;
	public com.cyvedex.wmnavigator.wmap.ApiResponse pendingTask = null;
	public long lastRequestTime;

	//-------------- Preferences --------------//
	public SharedPreferences prefs = null;
	/**
	 * User-supplied key from pref_WM_key; it is applied as the API key only when useDefaultKey is
	 * false.
	 */
	public String wikimapiaKey = "";
	public boolean useDefaultKey = true;
	public String defaultKeyText = "";
	public boolean showDefaultKeyWarning = true;
    public boolean showGooglePlayWarning = true;
	public boolean loadWikimapia = false;
	public boolean showRegions = false;
	public boolean showMyLocation = false;
	public boolean showTraffic = false;
	public String login = "";
	public String password = "";
	public com.cyvedex.wmnavigator.wmap.MapSource savedMapSource = com.cyvedex.wmnavigator.wmap.MapSource.NO_SOURCE;
	/**
	 * Camera corners read from preferences in onCreate; if any of the eight stays 0 there is no
	 * saved view and viewBounds is null.
	 */
	private double farLeftLat = 0;
	private double farLeftLon = 0;
	private double nearLeftLat = 0;
	private double nearLeftLon = 0;
	private double farRightLat = 0;
	private double farRightLon = 0;
	private double nearRightLat = 0;
	private double nearRightLon = 0;
	public com.cyvedex.wmnavigator.wmap.MapSource mapSource = com.cyvedex.wmnavigator.wmap.MapSource.NO_SOURCE;

	//-------------- Map layers --------------//
	public MapViewController[] layers = {null, null};

	public boolean pendingRequest = false;
	public boolean resumed = false;
	
	//-------------- Login result --------------//
	public LoginResult loginResult = null;
	
	/**
	 * Logs the user out of Wikimapia and logs the server response.
	 * @param fragment fragment whose tag is used for logging
	 */
	static void logout(TaskFragment fragment) {
		HttpURLConnection urlConnection = null;
		
		URL url = null; 
		try {
		
		url = new URL(com.cyvedex.wmnavigator.wmap.WikimapiaApi.siteUrl + "user/logout/");
		
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			  urlConnection = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
		 
		try {
			// Timeouts: 10 s for reading and 15 s for connecting.
			urlConnection.setReadTimeout(10000 /* milliseconds */);
			urlConnection.setConnectTimeout(15000 /* milliseconds */);
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);   
			
			urlConnection.connect();
			
			InputStream in = urlConnection.getInputStream();
			String jsonString = "empty"; 
				try {
					jsonString = HttpClient.readStream(in);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
					// Logs the response body, or the text "empty" if reading it failed.
					Logger.log("usr_login", fragment.tag, new String[] {jsonString});
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// Runs on success and failure alike, so the connection is always released.
			urlConnection.disconnect();
		} 
	}
	
	/**
	 * Logs the user in to Wikimapia.
	 * @param username user name
	 * @param pwd password
	 * @return login result with the response code, user id or error message
	 */
	final LoginResult login(String username, String pwd) {
		HttpURLConnection urlConnection = null;
		// Carries the credentials back to the caller with the outcome; loggedIn is set only when a
		// JSON response with a code was parsed.
		LoginResult result = new LoginResult(this);
		result.userName = username;
		result.password = pwd;
		
		URL url = null; 
		try {
		
		url = new URL(com.cyvedex.wmnavigator.wmap.WikimapiaApi.siteUrl + "user/login/");
		
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			  urlConnection = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
		}
		 
		try {
			urlConnection.setReadTimeout(10000 /* milliseconds */);
			urlConnection.setConnectTimeout(15000 /* milliseconds */);
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);   
			   
			List<BasicNameValuePair> paramPairs = new ArrayList<BasicNameValuePair>();
			paramPairs.add(new BasicNameValuePair("username", result.userName));
			paramPairs.add(new BasicNameValuePair("pw1", result.password));
			   
			// The checksum covers only the encoded username and pw1 pairs, so _time must be
			// appended after this call and not before.
			Integer checkWiki = com.cyvedex.wmnavigator.wmap.WikimapiaApi.checksum(com.cyvedex.wmnavigator.wmap.WikimapiaApi.encodeParams(paramPairs));
			Logger.log("usr_login", tag, new String[] {"checkWiki = " + checkWiki});
			
			paramPairs.add(new BasicNameValuePair("_time", checkWiki.toString()));
			
			OutputStream out = urlConnection.getOutputStream();
			
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
			// Writing the body opens the connection through getOutputStream, so the later
			// connect() call has no further effect.
			writer.write(com.cyvedex.wmnavigator.wmap.WikimapiaApi.encodeParams(paramPairs));

			writer.flush();
			writer.close();
			out.close();
			
				
			urlConnection.connect();
			
			InputStream in = urlConnection.getInputStream();
			JSONObject jsonResponse = null; 
			String jsonString = "empty"; 
				try {
					jsonString = HttpClient.readStream(in);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
					Logger.log("usr_login", tag, new String[] {jsonString});
					// If reading failed, the text "empty" is parsed here, throws JSONException,
					// and is recorded in errorMessage.
					jsonResponse = new JSONObject(jsonString);
					String code = jsonResponse.getString("code");
					result.responseCode = Integer.valueOf(code);
					// The code arrives as a string: "200" means success and the uid string is
					// parsed into a long; any other code takes the message from error.message.
					if (code.equals("200")) {
						// login success
						result.userId = Long.valueOf(jsonResponse.getString("uid"));      // user id
						result.loggedIn = true;
					} else {
						// login failed
						
						String errorMsg = "";
						
						errorMsg = jsonResponse.getJSONObject("error").getString("message");
						
						result.errorMessage = errorMsg;
						result.loggedIn = false;
					}
			
			
		} catch (IOException ex) {
			ex.printStackTrace();
			result.errorMessage = ex.toString();
		} catch (JSONException ex) {
			ex.printStackTrace();
			result.errorMessage = ex.toString();
		} finally {
			urlConnection.disconnect();
		} 



		return result;
	}
	
	/**
	 * Captures whether the splitter and the finder are currently busy, in one object that the
	 * caller can inspect.
	 */
	public final TaskFlags buildSnapshot() {
		TaskFlags snapshot = new TaskFlags(this);
		snapshot.splitterRunning = splitterHandler.isRunning();
		snapshot.finderLoading = finderHandler.getLoading();
		return snapshot;
	}

	public final void findObjectAt(GeoPoint2 point) {
		// A tap made while a previous lookup is still loading interrupts that lookup, so the new
		// point (message 6) replaces it.
		if (finderHandler.getLoading()) {
			finderThread.interrupt();
		}
		finderHandler.obtainMessage(6, point).sendToTarget();
	}

	public final void setMapTypes(ArrayList data) {
		mapTypes.names = data;
		mapTypes.received = true;
	}

	public final void requestRefresh(com.cyvedex.wmnavigator.wmap.ViewState params) {
		mapManager.debugEnabled = false;
		// The same nanoTime stamp goes to both the field and the request, so a newer refresh
		// always carries a larger lastUpdate than an older one.
		lastRequestTime = System.nanoTime();
		params.lastUpdate = lastRequestTime;
		callback.updateButtons();

        	// A running split is interrupted before the new request (message 1) is queued behind
        	// it on the splitter thread.
        	if (splitterHandler.isRunning()) splitterThread.interrupt();
        	splitterHandler.obtainMessage(1, params).sendToTarget();
	}

	public final void saveCredentials(String loginText, String pwdText) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("pref_login", loginText);
		editor.putString("pref_pwd", pwdText);
		// commit() writes the preferences synchronously before the in-memory fields are updated.
		editor.commit();
		
		login = loginText;
		password = pwdText;
	}
	
	public final void loadWikimapiaKey(SharedPreferences settings) {
        wikimapiaKey = settings.getString("pref_WM_key", "");
	}

	public final void setShowDefaultKeyWarning(boolean showWarning) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("pref_show_default_key_warning", showWarning);
		editor.commit();
		
		showDefaultKeyWarning = showWarning;
	}
	
	public final void loadDefaultKeyWarning(SharedPreferences settings) {
		showDefaultKeyWarning = settings.getBoolean("pref_show_default_key_warning", true);
	}
	
	public final void runLoginTask(String login, String password) {
		new LoginTask(this).execute(new String[] {login, password});
	}

	public final void clearMapTypes() {
		mapTypes.names = null;
		mapTypes.received = false;
	}
	
	public final void loadGooglePlayWarning(SharedPreferences settings) {
		showGooglePlayWarning = settings.getBoolean("pref_show_google_play_warning", true);
	}
	
	public final MapTypes getMapTypes() {
	    return mapTypes;
	}

	public final void loadWikimapiaFlag(SharedPreferences settings) {
		loadWikimapia = settings.getBoolean("pref_load_wikimapia", false);
	}
	
	public final int getMapSourceIndex() {
		// Maps the enum's position to a layers index: the first constant gives -1 and the second
		// gives 0; e.g. ordinal 2 gives index 1, and with two layers only ordinals 1 and 2 are
		// valid here.
		return mapSource.ordinal() - 1;
	}

	public final void loadShowMyLocation(SharedPreferences settings) {
		showMyLocation = settings.getBoolean("show_button_mylocation", false);
		callback.onShowMyLocationLoaded();
	}
	
	public final void saveSettings() {
		// Mirrors what onCreate reads: the source ordinal always, and the eight corner coordinates
		// as strings only when a view is known.
		Logger.log(tag);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("pref_map_source", mapSource.ordinal());
		savedMapSource = mapSource;
		
		if (viewBounds != null) {
			editor.putString("pref_near_right_lon", Double.toString(viewBounds.nearRight.longitude));
			editor.putString("pref_near_right_lat", Double.toString(viewBounds.nearRight.latitude));
			
			editor.putString("pref_far_right_lon", Double.toString(viewBounds.farRight.longitude));
			editor.putString("pref_far_right_lat", Double.toString(viewBounds.farRight.latitude));
	
			editor.putString("pref_near_left_lon", Double.toString(viewBounds.nearLeft.longitude));
			editor.putString("pref_near_left_lat", Double.toString(viewBounds.nearLeft.latitude));
	
			editor.putString("pref_far_left_lon", Double.toString(viewBounds.farLeft.longitude));
			editor.putString("pref_far_left_lat", Double.toString(viewBounds.farLeft.latitude));
		}
		
		editor.commit();
	}

	public final void loadShowTraffic(SharedPreferences settings) {
		showTraffic = settings.getBoolean("show_button_traffic", false);
		callback.onShowTrafficLoaded();
	}
	
	/**
	 * Interrupts only the workers that report being busy and cancels pending region work; the
	 * threads stay alive, so this is safe to call from onStop and again from onDestroy.
	 */
	public final void stopThreads() {
		
		
		if (splitterHandler.isRunning()) {
			splitterThread.interrupt();
		}
		com.cyvedex.wmnavigator.wmap.RegionManager.cancelAll();

		if (finderHandler.getLoading()) {
			finderThread.interrupt();
		}
		if (drawerHandler.isBusy()) {
			drawerThread.interrupt();
		}
	}
	
	public final void loadLogin(SharedPreferences settings) {
        login = settings.getString("pref_login", "");
	}
	
	public final void refreshLayers() {
		// Requires a non-null controller at the current source's index; nothing is sent until that
		// layer reports ready.
		if (layers[getMapSourceIndex()].isReady()) {
			com.cyvedex.wmnavigator.wmap.ViewState params = new com.cyvedex.wmnavigator.wmap.ViewState();
			lastRequestTime = System.nanoTime();
			params.lastUpdate = lastRequestTime;
			callback.updateButtons();

			if (splitterHandler.isRunning()) splitterThread.interrupt();

			// Sends a fresh ViewState stamped like requestRefresh but with message 666, after
			// interrupting any running split.
			Message msg = splitterHandler.obtainMessage(666, params);
        	msg.sendToTarget();
		}
	}
	
	public final void loadPassword(SharedPreferences settings) {
		password = settings.getString("pref_pwd", "");
	}

	public final void stopFinder() {
		if (finderHandler.getLoading()) {
			finderThread.interrupt();
		}
	}
	
	public final void flushSplitter() {
		splitterHandler.cancelSearching();
	}
	
	public final void runLogoutTask() {
		new LogoutTask(this).execute();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Logger.log(tag);
		// Throws ClassCastException if the hosting activity does not implement TaskCallback.
		callback = (TaskCallback) activity;

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log(tag);
		// Makes this fragment available through getInstance().
		instance = this; 
		// Retain this fragment across configuration changes.
		setRetainInstance(true);
		mapTypes = new MapTypes(this);
		
		mapManager = com.cyvedex.wmnavigator.wmap.PlaceStorage.getInstance();
		placeEditor  = new com.cyvedex.wmnavigator.places_addedit.PlaceEditStore();
		analytics = new Analytics();

		// For each worker the thread is started before its looper is read, and the handler is
		// built on that looper, so its messages run on that thread and report back through
		// mainHandler.
		splitterThread = new com.cyvedex.wmnavigator.wmap.RegionSplitterThread("Splitter bkgrnd Thread", mainHandler);
		splitterThread.start();
		splitterLooper = splitterThread.getLooper();
		splitterHandler = new com.cyvedex.wmnavigator.wmap.RegionSplitter(splitterLooper, mainHandler);
		
		finderThread = new com.cyvedex.wmnavigator.wmap.ClickedObjectFinderThread("ClickedObjectFinder bkgrnd Thread", mainHandler);
		finderThread.start();
        finderLooper = finderThread.getLooper();
        finderHandler = new com.cyvedex.wmnavigator.wmap.PlaceRequestHandler(finderLooper, mainHandler);

		drawerThread = new com.cyvedex.wmnavigator.wmap.PlaceDrawerThread("PlaceDrawer bkgrnd Thread", mainHandler);
		drawerThread.start();
        drawerLooper = drawerThread.getLooper();
        drawerHandler = new com.cyvedex.wmnavigator.wmap.PlaceHandler(drawerLooper, mainHandler);
        // Gives the shared place storage the drawer's handler so it can post drawing work to the
        // drawer thread.
        mapManager.handler = drawerHandler;
		
		// Set the default values from XML
		PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
		// Get preference values
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		 
		   if (prefs != null) {
		       loadWikimapiaKey(prefs);
		       useDefaultKey = prefs.getBoolean("pref_use_default_key",true);
			   loadDefaultKeyWarning(prefs);
			   loadGooglePlayWarning(prefs);
			   loadWikimapiaFlag(prefs);
			   showRegions = prefs.getBoolean("pref_show_regions",false);
			   // These two loaders call callback, which relies on onAttach having run before
			   // onCreate.
			   loadShowMyLocation(prefs);
			   loadShowTraffic(prefs);
			   
			   SharedPreferences settings = prefs;
			   Logger.log(tag);
			   // The stored ordinal indexes MapSource.values(); with nothing stored, 0 selects the
			   // first constant.
			   savedMapSource = com.cyvedex.wmnavigator.wmap.MapSource.values()[settings.getInt("pref_map_source", 0)];		   

	
				// Coordinates are kept as strings, since SharedPreferences has no double type, and
				// are parsed back here with "0" as the default.
				farLeftLat = Double.valueOf(settings.getString("pref_far_left_lat", "0"));
				farLeftLon = Double.valueOf(settings.getString("pref_far_left_lon", "0"));
				
				nearLeftLat = Double.valueOf(settings.getString("pref_near_left_lat", "0"));
				nearLeftLon = Double.valueOf(settings.getString("pref_near_left_lon", "0"));
	
	
				farRightLat = Double.valueOf(settings.getString("pref_far_right_lat", "0"));
				farRightLon = Double.valueOf(settings.getString("pref_far_right_lon", "0"));
	
				nearRightLat = Double.valueOf(settings.getString("pref_near_right_lat", "0"));
				nearRightLon = Double.valueOf(settings.getString("pref_near_right_lon", "0"));
				
				loadLogin(prefs);
				loadPassword(prefs);
		
				analytics.init();
				analytics.trackLaunch();

			   
			   com.cyvedex.wmnavigator.wmap.WikimapiaApi.setCategory();
		   }
		
		// A zero in any coordinate, as on a first launch when all defaults are 0, is treated as no
		// saved view.
		if (nearLeftLat == 0 || nearLeftLon == 0 || nearRightLat == 0 || nearRightLon == 0
				|| farLeftLat == 0 || farLeftLon == 0 || farRightLat == 0 || farRightLon == 0) {
			viewBounds = null;
		}
		else {
			GeoPoint2 nearLeft = new GeoPoint2(nearLeftLat, nearLeftLon);
			GeoPoint2 nearRight = new GeoPoint2(nearRightLat, nearRightLon);
			GeoPoint2 farLeft = new GeoPoint2(farLeftLat, farLeftLon);
			GeoPoint2 farRight = new GeoPoint2(farRightLat, farRightLon);
			
			// The box starts from the near-left/far-right diagonal and is extended with the other
			// two corners, so it covers all four points.
			BoundingBox boundingBox = new BoundingBox(nearLeft, farRight);
			boundingBox.extend(nearRight);
			boundingBox.extend(farLeft);
			
			viewBounds  = new CameraPosition(nearLeft, nearRight, farLeft, farRight, boundingBox);
		}
		
    	// Installs a process-wide cookie store, so cookies set by the login response are sent
    	// again on later HttpURLConnection requests such as logout.
    	CookieHandler.setDefault(new CookieManager());
		
		defaultKeyText = getString(R.string.wm_key);

	    // The built-in key from resources is used unless the preference turns it off, in which
	    // case the user's key is used.
	    if (useDefaultKey) {
	    	com.cyvedex.wmnavigator.wmap.WikimapiaApi.setKeyParam(defaultKeyText);
	    }
	    else {
	    	com.cyvedex.wmnavigator.wmap.WikimapiaApi.setKeyParam(wikimapiaKey);
	    }
	}

	/**
	 * Stop the background threads and end their loopers.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.log(tag);
		// Busy work is interrupted first; quit() then ends each looper and drops any messages
		// still queued.
		stopThreads();
		splitterThread.quit();
		finderThread.quit();
		drawerThread.quit();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		Logger.log(tag);
		// Clears the static reference so the detached activity is no longer reached through it.
		callback = null;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Logger.log("test_categories", tag, new String[] {});
		analytics.stop();	
		// Only current work is stopped here; the threads survive so the retained fragment can
		// accept requests again after a restart.
		stopThreads();
	}
}
