/*
 * Reads the opened place from TaskFragment's instance once in onCreate, fills the language spinner
 * from the place's languages with the place's own language selected, and adds the info fragment
 * only when the fragment manager does not already hold one. Refresh shows a progress dialog and
 * sends a request carrying resultHandler, the place id, the language and a nanoTime stamp to
 * TaskFragment's finderHandler; updateDisplayedInfo later closes the dialog. Adding a comment
 * opens a dialog, and the send outcome comes back through deliverResult, which re-enables the menu
 * item and refreshes on success.
 */
package com.cyvedex.wmnavigator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.cyvedex.wmnavigator.wmap.Language;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;

/**
 * The place info screen: the opened place (TaskFragment.placeInfo) shown by its fragment, a
 * spinner of the place's languages, refresh and add-comment in the menu. Replies in another
 * language come back to resultHandler (message 112).
 */
public class WM_PlaceInfo_Activity extends ActionBarActivity implements PlaceInfoSource {

    ObjectInfo placeInfo;
    /** The language chosen in the spinner. */
    String selectedLanguage;
    /** The language shown. */
    String displayedLanguage;
    /**
     * Stamp of the latest refresh, also copied into request.time so the request carries the same
     * value.
     */
    long requestStartTime;
    /**
     * Set by refresh and cleared in notifyLanguageRefreshed.
     */
    boolean refreshing;
    boolean restoringSelection;
    /** Set by the spinner's first, initial selection. */
    boolean spinnerInitialized;
    WM_PlaceInfo_Fragment infoFragment;
    /**
     * Given to each request as its reply target, so replies are delivered to this activity's
     * handler.
     */
    Handler resultHandler = new LanguageChangeHandler(this);
    /**
     * Set in onCreateOptionsMenu; deliverResult reads it, so the menu must have been created by
     * then.
     */
    Menu optionsMenu;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_info_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.place_info_toolbar));
        // Taken once; if TaskFragment later holds a different ObjectInfo, this field keeps the old
        // one.
        placeInfo = TaskFragment.getInstance().placeInfo;
        displayedLanguage = selectedLanguage = placeInfo.languageIso;

        Spinner spinner = (Spinner) findViewById(R.id.languages_spinner);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, placeInfo.languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // An ISO code missing from the list selects position 0.
        spinner.setSelection(findLanguageIndex(this, placeInfo.languageIso));
        spinner.setOnItemSelectedListener(new LanguageSpinnerListener(this));

        infoFragment = (WM_PlaceInfo_Fragment) getSupportFragmentManager().findFragmentById(R.id.place_info_fragment);
        // After a configuration change the fragment manager restores the fragment, so a new one is
        // added only when none is found.
        if (infoFragment == null) {
            infoFragment = new WM_PlaceInfo_Fragment();
            getSupportFragmentManager().beginTransaction().add(R.id.place_info_fragment, infoFragment).commit();
        }
    }

    @Override
    public ObjectInfo getPlace() {
        return placeInfo;
    }

    /** A comment was sent: the menu item comes back; a stored comment reloads the place. */
    @Override
    public void deliverResult(CommentResult result) {
        MenuItem item = optionsMenu.findItem(R.id.wm_place_info_addcomment_menu_button);
        // Clearing the action view and re-enabling the item lets the user add another comment.
        MenuItemCompat.setActionView(item, null);
        item.setEnabled(true);
        Toast.makeText(this, result.isValid ? getString(R.string.comment_added)
                : getString(R.string.comment_failed, result.message), Toast.LENGTH_SHORT).show();
        // Only a stored comment triggers a refresh, and that refresh also shows the progress
        // dialog.
        if (result.isValid) refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wm_place_info_menu, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.wm_place_info_refresh:
                refresh();
                return true;
            case R.id.wm_place_info_addcomment_menu_button:
                // Inflated with a null parent because the dialog becomes the view's container.
                View content = getLayoutInflater().inflate(R.layout.dialog_add_comment, null);
                EditText text = (EditText) content.findViewById(R.id.wm_comment_2_add);
                content.findViewById(R.id.wm_comment_clear_button).setOnClickListener(new ClearTextListener(this, text));
                new AlertDialog.Builder(this)
                        .setTitle(R.string.add_comment)
                        .setView(content)
                        .setPositiveButton(R.string.ok, new CommentSaveListener(this, text))
                        .setNegativeButton(R.string.action_cancel, null)
                        .show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Asks for the place again in the language shown (message 111). */
    private void refresh() {
        refreshing = true;
        showProgressDialog();
        PlaceInfoRequest request = new PlaceInfoRequest(this);
        requestStartTime = System.nanoTime();
        request.time = requestStartTime;
        request.handler = resultHandler;
        request.placeId = placeInfo.id;
        // The language comes from the place object held, not from selectedLanguage.
        request.language = placeInfo.languageIso;
        // The request travels as the message's obj and is handled on finderHandler's looper.
        TaskFragment.getInstance().finderHandler.obtainMessage(111, request).sendToTarget();
    }

    final void showProgressDialog() {
        // Each call replaces the stored dialog, and updateDisplayedInfo dismisses only the one
        // currently stored.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.place_info_loading));
        progressDialog.setOnDismissListener(new LanguageDialogDismissListener(this));
        progressDialog.show();
    }

    /** Position of the language with that ISO code in the place's languages, 0 if it has none. */
    static int findLanguageIndex(WM_PlaceInfo_Activity activity, String iso) {
        // Compares each entry's isoCode with equals: for codes en, ru, de and iso de it returns 2;
        // a null iso matches nothing and gives 0.
        for (int i = 0; i < activity.placeInfo.languages.size(); i++) {
            if (((Language) activity.placeInfo.languages.get(i)).isoCode.equals(iso)) return i;
        }
        return 0;
    }

    /** The reply is shown: the progress dialog closes. */
    static void updateDisplayedInfo(WM_PlaceInfo_Activity activity) {
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        // Cleared so a later call does not dismiss the same dialog again.
        activity.progressDialog = null;
    }

    static void notifyLanguageRefreshed(WM_PlaceInfo_Activity activity) {
        activity.refreshing = false;
        Toast.makeText(activity, R.string.place_info_refreshed, Toast.LENGTH_SHORT).show();
    }
}
