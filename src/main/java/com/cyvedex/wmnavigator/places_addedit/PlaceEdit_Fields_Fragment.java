/*
 * Loads the title, description and Wikipedia values from placeEditor.data.fields in TaskFragment
 * when the view is created, and writes them back on pause or through flush. The ID and LANG
 * entries are carried over when the map is rewritten. Choosing a different language cancels any
 * running LoadObjectTask and starts a new one for the same place ID, with the edit boxes disabled
 * meanwhile. When the object arrives, onObjectLoaded refills the editor model, reloads the boxes,
 * re-enables them and notifies the parent, which refreshes the categories page.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.network.tasks.LanguagesListener;
import app.network.tasks.LanguagesTask;
import app.network.tasks.ObjectLoadListener;
import app.network.tasks.LoadObjectTask;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.wmap.GeoUtils;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;

import java.util.ArrayList;

/**
 * Edits the title, description and Wikipedia fields of placeEditor.data.fields. Choosing another
 * language reloads the place through LoadObjectTask and refreshes the parent. The language choices
 * arrive through onLanguagesLoaded and are shown as a radio dialog.
 */
public class PlaceEdit_Fields_Fragment extends Fragment implements ObjectLoadListener, LanguagesListener {

    /* Initialization constants */
    final String logTag = PlaceEdit_Fields_Fragment.class.getName();

    /* Place Properties */
    Long placeId = -1L;

    /* Editable controls bound to data model "DisplayMode" enumeration */
    TextView languageView;
    EditText titleEdit;
    EditText descriptionEdit;
    EditText wikipediaEdit;

    /**
     * Cast from the parent fragment in onCreate; the cast throws ClassCastException if that parent
     * does not implement PlaceEditCallback. It is cleared in onDetach.
     */
    PlaceEditCallback parent;

    /* Other controls */
    Button languageButton;
    ProgressBar progressBar;
    LanguagesTask languageLoader;

    /**
     * Holds this fragment while a view exists and is cast to ObjectLoadListener when a reload task
     * is created; it is null after detach.
     */
    Object languageListener = null;
    /**
     * The most recent language reload, which is cancelled when another language is chosen or the
     * fragment detaches.
     */
    LoadObjectTask languageTask;

    /*=================
        Constructors
     =================*/

    public PlaceEdit_Fields_Fragment(){

        parent = null;
    }


    /*================
        Life Cycle
     ================*/

    @Override
    public void onCreate(Bundle savedInstanceState){

        GeoUtils.Logger.log("testNested", logTag);

        super.onCreate(savedInstanceState);

        // The pager builds its pages with the parent's child fragment manager, which is why
        // getParentFragment returns the editor parent here.
        parent = (PlaceEditCallback)getParentFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        GeoUtils.Logger.log("testNested", logTag);

        View view = inflater.inflate(R.layout.fragment_edit_fields, container, false);

        /* Store control references */
        languageView = (TextView) view.findViewById(R.id.editPlaceLanguage);
        titleEdit = (EditText) view.findViewById(R.id.editPlaceTitle);
        descriptionEdit = (EditText) view.findViewById(R.id.editPlaceDescription);

        wikipediaEdit = (EditText) view.findViewById(R.id.editPlaceWikipedia);
        wikipediaEdit.addTextChangedListener(new WebUrlTextWatcher(this));

        /* Assign the language task listener */
        languageListener = this;
        languageButton = (Button) view.findViewById(R.id.editPlaceLanguageButton);
        languageButton.setOnClickListener(new LanguageButtonClickListener(this));

        /* Get the progress bar */
        progressBar = (ProgressBar) view.findViewById(R.id.editPlaceFieldsProgressBar);

        /* Load the fields */
        loadFields();

        return view;
    }

    @Override
    public void onDetach(){

        super.onDetach();

        languageListener = null;

        // A language reload still running would call back into the detached fragment.
        if (languageTask != null){

            languageTask.cancel(true);
        }

        parent = null;
    }

    @Override
    public void onPause(){

        super.onPause();

        /* Save the fields */
        GeoUtils.Logger.log("testNested", logTag);
        // Pausing, for example on a page swipe or on leaving the editor, stores the current box
        // contents in the shared model.
        saveFields();
    }

    @Override
    public void onResume(){

        super.onResume();

        /* Refresh the placeId */

        PlaceEditData data = TaskFragment.getInstance().placeEditor.data;
        // An empty fields map means no place is loaded, so placeId keeps its previous value.
        // Otherwise ID must be a decimal string; parseLong throws NumberFormatException if it is
        // absent or not numeric.
        if (data.fields.size() != 0) {

            placeId = Long.parseLong(data.fields.get(PlaceField.ID));
        }
    }

    /*=======================
        Local helpers
     =======================*/

    private void loadFields(){

        /* Load the fields from the place editor data model */
        PlaceEditData data = TaskFragment.getInstance().placeEditor.data;

        if (data.fields.size() != 0) {

            // This sets placeId, which changeLanguage sends with the reload request.
            placeId = Long.parseLong(data.fields.get(PlaceField.ID));

            // The language is only displayed; it changes through the language dialog, not by
            // typing.
            languageView.setText(data.fields.get(PlaceField.LANG));
            titleEdit.setText(data.fields.get(PlaceField.TITLE));
            descriptionEdit.setText(data.fields.get(PlaceField.DESCRIPTION));

            Boolean.valueOf(data.fields.get(PlaceField.ISBUILDING));

            wikipediaEdit.setText(data.fields.get(PlaceField.WIKIPEDIA));
        }
    }

    /**
     * Keys other than ID, LANG, TITLE, DESCRIPTION and WIKIPEDIA are dropped from the map by the
     * clear below. ID and LANG keep the values read before the clear.
     */
    private void saveFields(){

        /* Save the fields to the place editor data model */
        PlaceEditData data = TaskFragment.getInstance().placeEditor.data;

        if (data != null) {

            // Read before clear, because the boxes hold no ID or language to restore them from.
            String mapEditId = data.fields.get(PlaceField.ID);
            String mapEditLang = data.fields.get(PlaceField.LANG);

            data.fields.clear();

            data.fields.put(PlaceField.ID, mapEditId);
            data.fields.put(PlaceField.LANG, mapEditLang);

            data.fields.put(PlaceField.TITLE, titleEdit.getText().toString());
            data.fields.put(PlaceField.DESCRIPTION, descriptionEdit.getText().toString());
            data.fields.put(PlaceField.WIKIPEDIA, wikipediaEdit.getText().toString());
        }
    }

    /* Reload the place info in another language */
    void changeLanguage(String language){

        // Choosing the language already loaded does nothing. LANG must be set, since equals is
        // called on it.
        if (!TaskFragment.getInstance().placeEditor.data.fields.get(PlaceField.LANG).equals(language)){

            // The boxes stay disabled until onObjectLoaded re-enables them.
            setFieldsEnabled(false);

            // Cancelling the old task and creating the new one happen under the fragment's lock,
            // so callers using that lock see one languageTask at a time.
            synchronized (this){

                if (languageTask != null){

                    languageTask.cancel(true);
                }

                showProgress();

                languageTask = new LoadObjectTask((ObjectLoadListener) languageListener);
                // Passes the place ID as a string together with the chosen language code.
                languageTask.execute(placeId.toString(), language);
            }
        }
    }

    /* Mark the wikipedia field as valid or invalid */
    void setWikipediaValid(boolean valid){

        // Valid text is shown in black and invalid text in red; only the colour changes.
        if (valid){

            wikipediaEdit.setTextColor(Color.BLACK);
        }

        else {

            wikipediaEdit.setTextColor(Color.RED);
        }
    }

    /*=======================
        Public Accessors
     =======================*/

    private void setFieldsEnabled(boolean enabled){

        // The language button stays active; only the three text boxes are toggled.
        titleEdit.setEnabled(enabled);
        descriptionEdit.setEnabled(enabled);

        wikipediaEdit.setEnabled(enabled);
    }

    public final void showProgress(){

        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress(){

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Called by the parent's flushEditors to write the boxes to the model without waiting for a
     * pause.
     */
    public final void flush(){

        saveFields();
    }

    @Override
    public final void onLanguagesLoaded(ArrayList result){

        GeoUtils.Logger.log("test_languages", logTag, "onTaskCompleted in fragment!");

        // The progress bar is hidden even when the result is null; in that case no dialog appears.
        hideProgress();

        if (result != null){

            /* Inflate the dialog */
            LayoutInflater factory = getActivity().getLayoutInflater();
            View languageDialogView = factory.inflate(R.layout.dialog_radiolist, null);

            /* Build the language selector dialog adapter */
            String currentLanguage = TaskFragment.getInstance().placeEditor.data.fields.get(PlaceField.LANG);

            // The adapter receives the current LANG value along with the list of languages.
            RadioListAdapter adapter = new RadioListAdapter(result, currentLanguage);
            ListView radioListView = (ListView) languageDialogView.findViewById(R.id.radioList);
            radioListView.setAdapter(adapter);
            // Row clicks and the OK button are handled by listeners that hold this fragment and
            // the adapter. Cancel has no listener, so it only closes the dialog.
            radioListView.setOnItemClickListener(new RadioItemClickListener(this, adapter));

            /* Build and display the dialog */
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_language)
                    .setView(languageDialogView)
                    .setPositiveButton(R.string.action_ok, new RadioDialogOkListener(this, adapter))
                    .setNegativeButton(R.string.action_cancel, null)
                    .create()
                    .show();
        }
    }

    @Override
    public final void onObjectLoaded(ObjectInfo result){

        // The result must not be null, because its languageIso is read here without a check.
        GeoUtils.Logger.log("test_languages", logTag, "onTaskCompleted for base info, language = " + result.languageIso);

        hideProgress();

        /* Fill up the place editors main structures with information */
        TaskFragment.getInstance().placeEditor.populateFromPlace(result);

        /* Load the fields */
        loadFields();

        /* Enable the controls */
        setFieldsEnabled(true);

        /* Update the other views */
        parent.notifyChanged();
    }

}
