/*
 * Keeps the place being edited in a PlaceEditData and persists it in the default SharedPreferences
 * as three JSON strings, for markers, general fields and categories. loadAll reads all three into
 * the data and records each stored string's hashCode. save re-encodes each part and writes only
 * those whose hashCode differs from the recorded one, with one commit. populateFromPlace and
 * populateFromCurrentPlace fill the data from a place and its polygon on the map, setNewPlace
 * marks a new place, and clearAll empties it. Every preference access goes through
 * TaskFragment.getInstance().getActivity(), so that activity must be available when loading or
 * saving.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.wmap.GeoPoint3;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.Tag;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import geometry.GeoPoint2;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceEditStore {
    final String logTag = PlaceEditStore.class.getName();

    public PlaceEditData data;

    /**
     * Loads look up these keys by name, so renaming one makes text stored earlier unreadable.
     */
    final String markerListKey = "JSON_MARKER_LIST_TAG";
    final String currentMarkerKey = "JSON_CURR_MARKER_TAG";
    final String fieldsKey = "JSON_FIELDS_TAG";
    final String categoriesKey = "JSON_CATEGORIES_TAG";

    /**
     * Hash of each part's JSON as last loaded or written; save writes a part whenever its fresh
     * JSON hashes differently.
     */
    int fieldsHash = 0;
    int categoriesHash = 0;
    int markersHash = 0;

    /**
     * Starts with empty collections and currentMarker at Java's default 0, not the -1 that
     * clearAll and setNewPlace use.
     */
    public PlaceEditStore() {
        data = new PlaceEditData(this);
        data.markers = new ArrayList<GeoPoint2>();
        data.fields = new LinkedHashMap<PlaceField, String>();
        data.categories= new LinkedHashMap<String, CategoryItem>();
    }

    /**
     * Gives markerListKey an array of latitude_org/longitude_org objects and gives
     * currentMarkerKey the index; two points with current marker 1 yield a two-element array and
     * 1. JSONObject.put rejects NaN or infinite coordinates with JSONException, and null is then
     * returned.
     */
    private String toMarkersJson() {

        String json = null;

        try {

            final JSONObject markersJson = new JSONObject();
            final JSONArray markerList = new JSONArray();

            // encode list of markers
            for (GeoPoint2 marker : data.markers) {

                final JSONObject markerPoint = new JSONObject();
                markerPoint.put("latitude_org", marker.latitude);
                markerPoint.put("longitude_org", marker.longitude);
                markerList.put(markerPoint);
            }

            markersJson.put(markerListKey, markerList);
            markersJson.put(currentMarkerKey, data.currentMarker);

            json = markersJson.toString();

        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Stores every field as a key of one object, placed alone in an array under fieldsKey.
     */
    private String  toFieldsJson() {

        String json = null;

        try {

            final JSONObject fieldsJson = new JSONObject();
            final JSONArray fieldValues = new JSONArray();

            final JSONObject fieldValueItem = new JSONObject();

            for(PlaceField placeField : PlaceField.values()) {

                final String valueEntry = data.fields.get(placeField);
                // put with a null value removes the key, so a field without a value is left out of
                // the JSON.
                fieldValueItem.put(placeField.toString(), valueEntry);
            }

            fieldValues.put(fieldValueItem);

            fieldsJson.put(fieldsKey, fieldValues);

            json = fieldsJson.toString();

        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Each category becomes an object with one key per declared CategoryItem field, so a field
     * added to CategoryItem enters the stored format without further code.
     */
    private String toCategoriesJson() {

        String json = null;

        try {

            final JSONObject categoriesJson = new JSONObject();
            final JSONArray categoryList = new JSONArray();

            // encode each category's declared fields as name/value pairs via reflection
            for (Map.Entry<String, CategoryItem> category : data.categories.entrySet()) {

                final JSONObject categoryItem = new JSONObject();

                for (Field field : category.getValue().getClass().getDeclaredFields()) {
                    // The fields are public, so get needs no setAccessible; a null value drops the
                    // key, as put does for null.
                    categoryItem.put(field.getName(), field.get(category.getValue()));
                }

                categoryList.put(categoryItem);
            }

            categoriesJson.put(categoriesKey, categoryList);

            json = categoriesJson.toString();


        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Appends stored points to data.markers without clearing it, and returns the hashCode of the
     * stored text even if that text fails to parse.
     */
    private int loadMarkers() {

        int hashCode = 0;

        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(TaskFragment.getInstance().getActivity());

        if (prefs != null) {

            final String jsonStr = prefs.getString("pref_place_markers", "");
            hashCode = jsonStr.hashCode();

            try {

                // Missing or malformed stored text makes the JSON parsing throw; the exception is
                // only printed, and the data keeps what it had.
                final JSONObject json = new JSONObject(jsonStr);
                final JSONArray markerList = json.getJSONArray(markerListKey);

                for (int i = 0; i < markerList.length(); ++i) {
                    JSONObject item = markerList.getJSONObject(i);

                    final Double latitude = item.getDouble("latitude_org");
                    final Double longitude = item.getDouble("longitude_org");

                    final GeoPoint2 geoPoint = new GeoPoint2(latitude, longitude);

                    data.markers.add(geoPoint);
                }

                // Read after all points, so a failure earlier leaves currentMarker unchanged while
                // points already added stay.
                final int currentMarker = json.getInt(currentMarkerKey);

                data.currentMarker = currentMarker;

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return hashCode;
    }

    private int loadCategories() {

        int hashCode = 0;

        final PlaceEditStore thisObj = this;

        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(TaskFragment.getInstance().getActivity());

        if (prefs != null) {

            final String jsonStr = prefs.getString("pref_place_categories", "");
            hashCode = jsonStr.hashCode();

            try {

                final JSONObject categoriesJson = new JSONObject(jsonStr);
                final JSONArray categoryList = categoriesJson.getJSONArray(categoriesKey);

                for (int i = 0; i < categoryList.length(); ++i) {

                    JSONObject item = categoryList.getJSONObject(i);

                    CategoryItem category = new CategoryItem();

                    for (Field field : category.getClass().getDeclaredFields()) {

                        final Class<?> fieldClass = field.getType();

                        // JSON yields Integer for small numbers; the numeric fields hold Long
                        Object finalValue = null;

                        // get throws JSONException when the key is absent, which ends the whole
                        // load at this category; categories already put remain.
                        final Object jsonValue = item.get(field.getName());

                        finalValue = jsonValue;

                        // For example, a stored count of 3 arrives as Integer 3 and is set as Long
                        // 3; a value too large for int already arrives as Long.
                        if (finalValue instanceof Integer) {
                            finalValue = ((Integer) finalValue).longValue();
                        }

                        // The value's type must fit the field: a Double for a Long field makes set
                        // throw IllegalArgumentException.
                        field.set(category, finalValue);
                    }

                    // Keyed by the id's string form, as the populate methods do, so a repeated id
                    // replaces the earlier category.
                    thisObj.data.categories.put(category.categoryId.toString(), category);
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }

        return hashCode;
    }

    /**
     * Puts a value for every PlaceField from each stored object, replacing what data.fields held.
     */
    private int loadFields() {

        int hashCode = 0;

        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(TaskFragment.getInstance().getActivity());

        if (prefs != null) {

            final String jsonStr = prefs.getString("pref_place_general_fields", "");
            hashCode = jsonStr.hashCode();

            try {

                final JSONObject fieldsJson = new JSONObject(jsonStr);
                final JSONArray fieldValues = fieldsJson.getJSONArray(fieldsKey);

                for (int i = 0; i < fieldValues.length(); ++i) {

                    final JSONObject item = fieldValues.getJSONObject(i);

                    for(PlaceField placeField : PlaceField.values()) {
                        // A field that was never stored (no value) comes back as null.
                        final String fieldValue = item.optString(placeField.toString(), null);
                        this.data.fields.put(placeField, fieldValue);
                    }

                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return hashCode;
    }

    public final void save() {

        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(TaskFragment.getInstance().getActivity());

        // Every changed part goes through this one editor, so they are committed together.
        final SharedPreferences.Editor editor = prefs.edit();

        boolean anyChanged = false;

        String jsonStr = toMarkersJson();
        // A part is written only when its fresh JSON hashes differently from the recorded value.
        // That value is then updated, so saving the same data twice writes nothing the second
        // time.
        if (markersHash != jsonStr.hashCode()) {
            anyChanged = true;
            markersHash = jsonStr.hashCode();
            Logger.log("testNested", logTag, new String[]{"mMarkersHashCode"});
            editor.putString("pref_place_markers", jsonStr);
        }

        jsonStr = toFieldsJson();
        if (fieldsHash != jsonStr.hashCode()) {
            anyChanged = true;
            fieldsHash = jsonStr.hashCode();
            Logger.log("testNested", logTag, new String[]{"mFieldsHashCode"});
            editor.putString("pref_place_general_fields", jsonStr);
        }

        jsonStr = toCategoriesJson();
        if (categoriesHash != jsonStr.hashCode()) {
            anyChanged = true;
            categoriesHash = jsonStr.hashCode();
            Logger.log("testNested", logTag, new String[]{"mCategoriesHashCode"});
            editor.putString("pref_place_categories", jsonStr);
        }

        if (anyChanged)
        {
            // commit writes to storage synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * Replaces fields, categories and markers and resets the fields and categories hashes so the
     * next save rewrites them; markersHash is kept.
     */
    public final void populateFromPlace(ObjectInfo info) {

        fieldsHash = 0;
        categoriesHash = 0;

        data.fields.clear();
        data.categories.clear();
        data.markers.clear();

        // Fields not set here, such as STREET and NUMBER, stay absent after the clear.
        data.fields.put(PlaceField.ID, info.id.toString());
        data.fields.put(PlaceField.LANG, info.languageIso);
        data.fields.put(PlaceField.TITLE, info.title);
        data.fields.put(PlaceField.DESCRIPTION, info.description);
        data.fields.put(PlaceField.ISBUILDING, Boolean.toString(info.isBuilding));
        data.fields.put(PlaceField.WIKIPEDIA, info.wikipedia);

        for(int i=0;i<info.tags.size();++i)
        {
            final CategoryItem category = new CategoryItem();

            Tag tag = (Tag) info.tags.get(i);

            category.placeId = info.id;
            category.categoryId = Long.valueOf(tag.id);
            category.name = tag.title;
            category.selected = false;
            category.language = "";
            category.count = Long.valueOf("0");

            data.categories.put(category.categoryId.toString(), category);
        }

        // Each polygon vertex of the map's place with the same id becomes one marker, keeping
        // latitude and longitude in polygon order.
        final Place placeInfo = TaskFragment.getInstance().mapManager.getPlaceOnMap(info.id).place;

        for(int i=0;i<placeInfo.polygon.size();++i) {

            final GeoPoint3 geoPoint3 = (GeoPoint3) placeInfo.polygon.get(i);
            final GeoPoint2 geoPoint2 = new GeoPoint2(geoPoint3.lat, geoPoint3.lon);
            data.markers.add(geoPoint2);
        }

        // Zero is set even when the polygon gives no points.
        data.currentMarker = 0;
    }

    /**
     * Markers are appended while fields and categories are overwritten by key, so loading twice
     * without clearAll duplicates the markers.
     */
    public final void loadAll() {

        // Each hash is of the stored text itself, so an immediate save skips any part whose
        // encoding reproduces that text.
        fieldsHash = loadFields();
        categoriesHash = loadCategories();
        markersHash = loadMarkers();
    }

    /**
     * Sets ID to "0", the language WikimapiaApi reports, and currentMarker to -1; other fields,
     * categories and markers are left as they are.
     */
    public final void setNewPlace() {

        data.fields.put(PlaceField.ID, "0");
        data.fields.put(PlaceField.LANG, WikimapiaApi.getLanguage());
        data.currentMarker = -1;
    }

    /**
     * Same filling as populateFromPlace, but it reads placeInfo, clears nothing and keeps all
     * hashes; category language is fixed to "ru".
     */
    public final void populateFromCurrentPlace() {

        // Existing markers stay, so the polygon points are appended after them; categories with
        // the same id are replaced.
        final ObjectInfo info = TaskFragment.getInstance().placeInfo;

        data.fields.put(PlaceField.ID, info.id.toString());
        data.fields.put(PlaceField.LANG, info.languageIso);
        data.fields.put(PlaceField.TITLE, info.title);
        data.fields.put(PlaceField.DESCRIPTION, info.description);
        data.fields.put(PlaceField.ISBUILDING, Boolean.toString(info.isBuilding));
        data.fields.put(PlaceField.WIKIPEDIA, info.wikipedia);

        for(int i=0;i<info.tags.size();++i)
        {
            final CategoryItem category = new CategoryItem();

            Tag tag = (Tag) info.tags.get(i);

            category.placeId = info.id;
            category.categoryId = Long.valueOf(tag.id);
            category.name = tag.title;
            category.selected = false;
            category.language = "ru";
            category.count = Long.valueOf("0");

            data.categories.put(category.categoryId.toString(), category);
        }

        final Place placeInfo = TaskFragment.getInstance().mapManager.getPlaceOnMap(info.id).place;

        for(int i=0;i<placeInfo.polygon.size();++i) {

            final GeoPoint3 geoPoint3 = (GeoPoint3) placeInfo.polygon.get(i);
            final GeoPoint2 geoPoint2 = new GeoPoint2(geoPoint3.lat, geoPoint3.lon);
            data.markers.add(geoPoint2);
        }

        data.currentMarker = 0;
    }

    /**
     * Zeroing the hashes makes the next save compare each part against zero rather than against
     * the stored text.
     */
    public final void clearAll() {

        fieldsHash = 0;
        categoriesHash = 0;
        markersHash = 0;

        data.fields.clear();
        data.categories.clear();
        data.markers.clear();

        data.currentMarker = -1;
    }
}
