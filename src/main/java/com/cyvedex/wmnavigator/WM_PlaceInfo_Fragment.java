/*
 * Inflates the place layout and registers a FragmentLayoutListener for global layout passes; the
 * two static unregister helpers remove it again, one through the newer ViewTreeObserver method and
 * one through the older. updateView reads the place from the attached activity through the static
 * activityCallbacks and builds the title, description, comma-joined categories, thumbnail grid and
 * comment list. save starts CommentSendTask, and sendComment does the POST and turns the reply
 * into a CommentResult.
 */
package com.cyvedex.wmnavigator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvedex.wmnavigator.picasso.CommentListAdapter;
import com.cyvedex.wmnavigator.picasso.ThumbnailGridAdapter;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.RequestMethod;
import com.cyvedex.wmnavigator.wmap.Tag;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import util.HttpClient;

/**
 * The opened place: title, description, categories, photo grid and comments; sends new comments.
 */
public class WM_PlaceInfo_Fragment extends Fragment {

    /**
     * Static, so it is shared by all instances; set in onAttach and nulled in onDetach, so
     * updateView and sendComment need an attached activity.
     */
    static PlaceInfoSource activityCallbacks;
    CommentResult commentResult = new CommentResult(this);
    /**
     * Kept so the unregister helpers can reach the view's ViewTreeObserver.
     */
    private View view;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // PlaceInfoSource.
        activityCallbacks = (PlaceInfoSource) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityCallbacks = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layers_demo_place_info, container, false);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentLayoutListener(this));
        return view;
    }

    static void unregisterLayoutListener(WM_PlaceInfo_Fragment fragment, FragmentLayoutListener listener) {
        fragment.view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    static void unregisterLayoutListenerLegacy(WM_PlaceInfo_Fragment fragment, FragmentLayoutListener listener) {
        // removeGlobalOnLayoutListener is the older name of the same removal, used on platforms
        // before API level 16.
        fragment.view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    }

    /** Shows the activity's place. */
    final void updateView() {
        ObjectInfo place = activityCallbacks.getPlace();
        ((TextView) view.findViewById(R.id.wm_place_title)).setText(place.title);
        ((TextView) view.findViewById(R.id.wm_place_description)).setText(place.description);
        List<String> categories = new ArrayList<String>();
        // Tag titles are joined with ", ": tags titled A and B give "A, B", and a place with no
        // tags gives an empty string.
        for (Object tag : place.tags) categories.add(((Tag) tag).title);
        ((TextView) view.findViewById(R.id.wm_place_categories)).setText(TextUtils.join(", ", categories));
        ((GridView) view.findViewById(R.id.wm_grid_view)).setAdapter(new ThumbnailGridAdapter(getActivity()));
        // The comment adapter receives the place itself, while the grid adapter receives only the
        // activity.
        CommentListAdapter comments = new CommentListAdapter(getActivity(), place);
        ListView list = (ListView) view.findViewById(R.id.wm_place_list_view_comments);
        list.setAdapter(comments);
        list.setOnItemClickListener(new CommentClickListener(this, comments));
    }

    /** Sends the comment in the background; the outcome reaches the activity's deliverResult. */
    final void save(String text) {
        // execute starts the task asynchronously and returns at once.
        new CommentSendTask(this).execute(new String[]{text});
    }

    /**
     * Posts a comment on the place in the language shown. The outcome is valid when the site
     * answers code 200; a missing answer leaves it invalid with an empty message.
     */
    final CommentResult sendComment(String text) {
        // A fresh CommentResult, so any field not set below keeps the value the constructor gives
        // it.
        CommentResult result = new CommentResult(this);
        ObjectInfo place = activityCallbacks.getPlace();
        // Form fields sent: the place id, its current language and the comment text.
        List nv = new ArrayList<BasicNameValuePair>();
        nv.add(new BasicNameValuePair("id", String.valueOf(place.id)));
        nv.add(new BasicNameValuePair("lang", place.languageIso));
        nv.add(new BasicNameValuePair("message", text));
        InputStream response = new WikimapiaApi().request(WikimapiaApi.siteUrl + "comment/add/", RequestMethod.POST, nv, "add_comment");
        // A null stream skips parsing and the untouched result is returned.
        if (response != null) {
            try {
                // The whole body is read into one string, which is logged before it is parsed.
                String conv = HttpClient.readStream(response);
                Logger.log("add_comment", "WM_PlaceInfo_Fragment", new String[]{conv});
                JSONObject json = new JSONObject(conv);
                // A reply of code 200 with message ok makes isValid true; code 403 leaves it false
                // with the site's message. getInt and getString throw when a key is missing or has
                // the wrong type.
                result.status = json.getInt("code");
                result.message = json.getString("message");
                result.isValid = result.status == 200;
            } catch (Exception e) {
                // Any failure while reading or parsing is printed and swallowed, so the result
                // returns with the fields set before the failure.
                e.printStackTrace();
            }
        }
        return result;
    }
}
