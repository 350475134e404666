/*
 * Hosts a ViewPager of editor pages that all work on the placeEditor held by TaskFragment.
 * onCreate prepares that model according to the PlaceEditState argument: a new place, the current
 * place or a saved edit. Static references to the fields, categories and marker pages let the
 * static flushEditors method and the marker passthroughs reach them; onDetach clears those
 * references. As SavePlaceListener it reports the save outcome and stores the returned ID. As
 * PlaceEditCallback it refreshes the categories page after the fields page reloads the place in
 * another language.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.network.tasks.SavePlaceListener;
import app.network.tasks.SavePlaceTask;
import app.network.tasks.SaveResult;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.wmap.GeoUtils;

public class PlaceEdit_ParentViewPagerFragment extends Fragment implements SavePlaceListener, PlaceEditCallback {

    /* Initialization constants */
    public static final String LOG_TAG = PlaceEdit_ParentViewPagerFragment.class.getName();

    /* View controls */
    Button saveButton;
    ProgressBar progressBar;

    /* Options Data Model */
    private PlaceEditState options;

    /* Place Editor Fragments */
    static PlaceEdit_Fields_Fragment fieldsFragment;
    static PlaceEdit_Categories_Fragment categoriesFragment;
    static PlaceEdit_MarkerList_Fragment markerListFragment;

    /* Save task reference */
    SavePlaceTask saveTask;

    /* Listener ref for callbacks */
    SavePlaceListener listener = null;


    /*================
        Life Cycle
     ================*/

    @Override
    public void onPause(){

        super.onPause();

        /* Flush data to the backing model */
        GeoUtils.Logger.log("testNested", LOG_TAG);
        TaskFragment.getInstance().placeEditor.save();
    }

    @Override
    public void onDetach(){

        super.onDetach();

        listener = null;

        /* The pages went with this editor: the passthroughs must not reach them in the next one */
        fieldsFragment = null;
        categoriesFragment = null;
        markerListFragment = null;
    }

    @Override
    public void onStop(){

        super.onStop();

        GeoUtils.Logger.log("testNested", LOG_TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            /* Get the options */
            options = (PlaceEditState)getArguments().getSerializable("option");

            GeoUtils.Logger.log("testNested", LOG_TAG, "mSelectedOptions = " + options);
        }

        /* Depending on selected option, get the content for the editor */
        TaskFragment taskFragment = TaskFragment.getInstance();

        // When TaskFragment exists, the "option" argument must be present, because options is used
        // here without a null check.
        if (taskFragment != null){

            GeoUtils.Logger.log("testMarkerSave", LOG_TAG, "mSelectedOptions = " + options.toString());

            switch (options){

                case NEW:

                    // Each branch starts with clearAll, so nothing from an earlier edit stays in
                    // the model before it is refilled.
                    taskFragment.placeEditor.clearAll();
                    taskFragment.placeEditor.setNewPlace();
                    break;

                case CURRENT:

                    taskFragment.placeEditor.clearAll();
                    taskFragment.placeEditor.populateFromCurrentPlace();

                    /* Let active layer update itself */

                    taskFragment.layers[taskFragment.getMapSourceIndex()].showEditMarkers();
                    break;

                case SAVED:

                    taskFragment.placeEditor.clearAll();
                    taskFragment.placeEditor.loadAll();

                    /* Let active layer update itself */

                    taskFragment.layers[taskFragment.getMapSourceIndex()].showEditMarkers();
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        /* Inflate the base view */
        View view = inflater.inflate(R.layout.fragment_edit_place_parent, container, false);

        listener = this;

        /* Store a reference to controls */

        saveButton = (Button) view.findViewById(R.id.editPlaceSaveButton);

        ViewPager pager = (ViewPager) view.findViewById(R.id.editPlacePager);
        // The child fragment manager makes the pages nested fragments, so the fields page's
        // getParentFragment returns this fragment, which implements PlaceEditCallback.
        PlaceEditPagerAdapter newAdapter = new PlaceEditPagerAdapter(getChildFragmentManager(), this);
        pager.setAdapter(newAdapter);

        progressBar = (ProgressBar) view.findViewById(R.id.categoriesProgressBar);

        /* Set up the event handlers for controls */

        saveButton.setOnClickListener(new SaveClickListener(this));

        return view;
    }


    /*=======================
        Public Accessors
     =======================*/

    /* Write the content of all active editor pages to the data model */
    static void flushEditors(){

        // Writes the pages in this order: fields, then categories, then markers. Pages not
        // registered are skipped.
        if (fieldsFragment != null){

            fieldsFragment.flush();
        }

        if (categoriesFragment != null){

            categoriesFragment.commitSelection();
        }

        if (markerListFragment != null){

            markerListFragment.save();
        }
    }

    @Override
    public final void notifyChanged(){

        // Called by the fields page after a language reload, so the categories list is rebuilt
        // from the refilled model.
        categoriesFragment.refresh();
    }

    @Override
    public final void onPlaceSaved(SaveResult result){

        Toast toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        if (result != null){

            // Code 20 is the only value treated as success here. Any other code shows the error
            // text with the code and message; a null result shows the unknown-error text.
            if (result.code == 20){

                toast.setText(getContext().getString(R.string.save_success) + "\n"
                        + getContext().getString(R.string.save_place_id) + " " + result.objectId);
            }

            else {

                toast.setText(getContext().getString(R.string.save_error) + "\n"
                        + getContext().getString(R.string.save_code) + " " + result.code + "\n"
                        + getContext().getString(R.string.save_message) + " " + result.message);
            }

            GeoUtils.Logger.log("test_saveplace", LOG_TAG, "SAVE PLACE complete! result code = " + result.code, "result message = " + result.message,  "result objectId = " + result.objectId);
        }

        else {

            toast.setText(getContext().getString(R.string.editPlace_action_error_unknown));
            GeoUtils.Logger.log("test_saveplace", LOG_TAG, "ERROR!");
        }

        toast.show();
        // The progress bar is hidden on every outcome, including a null result.
        progressBar.setVisibility(View.GONE);

        /* Set the return placeId if the operation is successful */

        if ((result != null) && (result.code == 20)){

            PlaceEditData data = TaskFragment.getInstance().placeEditor.data;

            /* Update the ID to editor data model */

            data.fields.remove(PlaceField.ID);
            // On success the model's ID becomes the returned objectId as a string, so later saves
            // and language reloads use that ID.
            data.fields.put(PlaceField.ID, result.objectId.toString());
        }
    }

    public final void showProgress(){

        progressBar.setVisibility(View.VISIBLE);
    }

    /*===========================
        Marker editor passthru
     ===========================*/

    public static void selectMarker(int marker){

        markerListFragment.selectMarker(marker);
    }

    public static void addMarker(int marker, double latitude, double longitude){

        markerListFragment.addMarker(marker, latitude, longitude);
    }

    public static void updateMarker(int marker, double latitude, double longitude){

        markerListFragment.updateMarker(marker, latitude, longitude);
    }

    /**
     * Returns the marker page's selected index, which is -1 when no marker is selected. If that
     * page is not registered, the pager is first moved to position 2, the position this code uses
     * for the marker list.
     */
    public final int getSelectedMarkerIndex(){

        /* if the markerListFragment is not active, switch to it first */

        if (markerListFragment == null){

            /* Get the viewpager */
            ViewPager pager = (ViewPager) getActivity().findViewById(R.id.editPlacePager);

            /* Select the markers list fragment */
            pager.setCurrentItem(2);
        }

        return markerListFragment.getSelectedIndex();
    }


}
