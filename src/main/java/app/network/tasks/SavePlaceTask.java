/*
 * Turns the first PlaceEditData into form parameters, posts them and parses the reply. When
 * markers exist, savePlace builds their bounding box and scales coordinates by ten million into
 * integers. It sends each vertex as an offset from the box minimum in a semicolon-separated string
 * and the minimum corner as x and y. Fields from the fields map, fixed values and the
 * space-separated category ids complete the request, which WikimapiaApi.request posts to the edit
 * endpoint. parseSaveResult maps the reply's code, message and action into a SaveResult, and
 * onPostExecute passes it to the listener.
 */
package app.network.tasks;

import android.os.AsyncTask;

import com.cyvedex.wmnavigator.places_addedit.CategoryItem;
import com.cyvedex.wmnavigator.places_addedit.PlaceEditData;
import com.cyvedex.wmnavigator.places_addedit.PlaceField;
import com.cyvedex.wmnavigator.wmap.RequestMethod;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import geometry.BoundingBox;
import geometry.GeoPoint2;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import util.HttpClient;

/**
 * Posts a place's edit data and delivers the parsed server reply, or null when no response stream
 * came back or it was not JSON.
 */
public class SavePlaceTask extends AsyncTask<PlaceEditData, Void, SaveResult> {

	public static final String TAG = SavePlaceTask.class.getName();

	private SavePlaceListener listener;

	public SavePlaceTask(SavePlaceListener listener) {
		this.listener = listener;
	}


	//region ========= ACTIONS ==========
	private SaveResult parseSaveResult(String resultStr) {
		// Fields missing from the reply keep the constructor defaults.
		SaveResult result = new SaveResult();

		JSONObject json= null;
		try {
			json = new JSONObject(resultStr);
		} catch (JSONException e) {
			e.printStackTrace();
			// Text that is not JSON, including the "empty" placeholder, yields null rather than a
			// default result.
			return null;
		}
		Iterator<?> keys = json.keys();
		while( keys.hasNext() ){
		    String key = (String)keys.next();
			// Each key is read inside its own try, so one bad value, such as a non-numeric code or
			// an action without objectId, skips only that key while the others are still parsed.
			try {

				if (key.equals("code")) {
					result.code = json.getInt(key);
				}

				if (key.equals("message")) {
					result.message = json.getString(key);
				}

				// Both this branch and the message branch write result.message, so whichever of
				// the two keys the iterator yields last decides the final message.
				if (key.equals("action")) {
					JSONObject action = json.getJSONObject("action");

					result.objectId = Long.valueOf(action.get("objectId").toString());
					result.message = action.get("message").toString();
				}

			} catch (JSONException e) {
			}
		}

		return result;
	}

	/**
	 * Only the first PlaceEditData is used.
	 */
	private SaveResult savePlace(PlaceEditData... params) {
		SaveResult result = null;

		WikimapiaApi api = new WikimapiaApi();

		//Build poly as String
		PlaceArea area = null;
		// With no markers, area stays null and poly, x and y are sent as empty strings.
		if (params[0].markers.size() != 0) {
			//Get bounding box of polygon
			BoundingBox boundingBox = null;
			// The first marker seeds a zero-size box, and each later marker extends it.
			for (int i = 0; i < params[0].markers.size(); i++) {
				GeoPoint2 markerPos = params[0].markers.get(i);
				if (i == 0) {
					boundingBox = new BoundingBox(markerPos, markerPos);
				} else {
					boundingBox = boundingBox.extend(markerPos);
				}
			}

			//Generate OX, OY points relative to bottom left bbox corner
			ArrayList<PolyPoint> points = new ArrayList<PolyPoint>();
			GeoPoint2 minCorner = boundingBox.min;
			GeoPoint2 maxCorner = boundingBox.max;
			String poly = "";
			for (int i = 0; i < params[0].markers.size(); i++) {
				GeoPoint2 markerPos = params[0].markers.get(i);

				PolyPoint point = new PolyPoint();

				// Offsets are taken from boundingBox.min and truncated toward zero; a longitude of
				// 30.5 with a minimum of 30.0 gives x = 5000000.
				Long x = (long) ((markerPos.longitude - minCorner.longitude) * 10000000);
				Long y = (long) ((markerPos.latitude - minCorner.latitude) * 10000000);

				point.x = x;
				point.y = y;

				points.add( point );

				// The last pair gets no trailing separator, so two markers give, for example,
				// "0;0;5000000;2500000".
				if (i == params[0].markers.size()-1) {
					poly += x + ";" + y;
				} else {
					poly += x + ";" + y + ";";
				}
			}

			area = new PlaceArea();
			// Degrees are scaled by ten million and cast to int, so 30.5 becomes 305000000.
			area.x = (int) (minCorner.longitude * 10000000);
			area.y = (int) (minCorner.latitude * 10000000);
			area.x2 = (int) (maxCorner.longitude * 10000000);
			area.y2 = (int) (maxCorner.latitude * 10000000);
			area.poly = poly;

			Logger.log("test_saveplace", TAG,
					new String[]{" x = "+area.x, " y = "+area.y, " x2 = "+area.x2, " y2 = "+area.y2, " poly = "+ area.poly});

		}

		List requestParams = new ArrayList<BasicNameValuePair>();
		// Values for id, language, title, description and wikipedia come from the fields map,
		// while parent_id, street_id, object_type and is_building are fixed.
		requestParams.add( new BasicNameValuePair("id", params[0].fields.get(PlaceField.ID)) );
		requestParams.add( new BasicNameValuePair("parent_id", "0") );
		requestParams.add( new BasicNameValuePair("xy", "") );
		requestParams.add( new BasicNameValuePair("poly", area == null ? "" : String.valueOf(area.poly)) );
		requestParams.add( new BasicNameValuePair("x", area == null ? "" : String.valueOf(area.x)) );
		requestParams.add( new BasicNameValuePair("y", area == null ? "" : String.valueOf(area.y)) );
		requestParams.add( new BasicNameValuePair("pl", "") );
		requestParams.add( new BasicNameValuePair("object_type", "1") );
		requestParams.add( new BasicNameValuePair("langid", params[0].fields.get(PlaceField.LANG)));
		requestParams.add( new BasicNameValuePair("title", params[0].fields.get(PlaceField.TITLE)));
		requestParams.add( new BasicNameValuePair("description", params[0].fields.get(PlaceField.DESCRIPTION)));
		requestParams.add( new BasicNameValuePair("street_name", ""));
		requestParams.add( new BasicNameValuePair("building_number", ""));
		requestParams.add( new BasicNameValuePair("street_id", "0"));

		//Encode tcats param as String
		String categoriesStr = this.encodeCategories(params[0].categories);

		requestParams.add( new BasicNameValuePair("tcats_add", "") );
		requestParams.add( new BasicNameValuePair("tcats_del", "") );
		requestParams.add( new BasicNameValuePair("tcats_curr", categoriesStr) );
		requestParams.add( new BasicNameValuePair("is_building", "0") );
		requestParams.add( new BasicNameValuePair("wikipedia", params[0].fields.get(PlaceField.WIKIPEDIA)));

		// A null stream skips reading and parsing, so the result stays null.
		InputStream response = api.request(WikimapiaApi.siteUrl + "object/edit/?do=saveinfo", RequestMethod.POST, requestParams, "test_saveplace");

		if (response != null) {
			// If readStream throws, the placeholder fails JSON parsing and parseSaveResult returns
			// null.
			String responseText = "empty";
			try {
				responseText = HttpClient.readStream(response);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Logger.log("test_saveplace", TAG, new String[]{"readStream = " + responseText});

			result = parseSaveResult(responseText);
		}

		return result;
	}

	private static String encodeCategories(LinkedHashMap categories) {
		// Category ids separated by spaces
		boolean addSpace = false;
		StringBuilder str = new StringBuilder();
		// Values are read as CategoryItem. Ids 12 and 7 give "12 7", and an empty map gives an
		// empty string. URL-encoding digit strings leaves them unchanged.
		for (Map.Entry<String, CategoryItem> entry : (Set<Map.Entry>) categories.entrySet()) {
			if (!addSpace) {
				addSpace = true;
			} else {
				str.append(" ");
			}
			try {
				str.append(URLEncoder.encode(entry.getValue().categoryId.toString(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return str.toString();
	}
	//endregion

	//region ======== ASYNC JOB ===========
	@Override
	protected SaveResult doInBackground(PlaceEditData... params) {
		return savePlace(params);
	}

	@Override
	protected void onPostExecute(SaveResult result) {
		super.onPostExecute(result);

		// The listener must handle null, which comes from a missing stream or a reply that is not
		// JSON.
		listener.onPlaceSaved(result);
	}
	//endregion


}
