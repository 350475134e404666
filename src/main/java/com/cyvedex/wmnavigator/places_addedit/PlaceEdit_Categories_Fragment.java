/*
 * Edits which categories are selected, either for the place being edited or for the analytics
 * filter, depending on the PlaceEditMode argument. The selected list's adapter is built from a
 * LinkedHashMap held by TaskFragment. The filtered list is filled when categories arrive through
 * onCategoriesLoaded. Checked entries are merged from the filtered list into the selected list,
 * and checked selected entries can be removed. The selection is written back to the shared map on
 * pause, unless commitSelection already wrote it; the saved flag skips exactly one pause.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import analytics.Analytics;
import app.network.tasks.CategoriesListener;
import app.network.tasks.CategoriesTask;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.wmap.GeoUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlaceEdit_Categories_Fragment extends Fragment implements CategoriesListener {

    /* Initialization Constants */
    final String logTag = PlaceEdit_Categories_Fragment.class.getName();

    /* Place editor mode */
    PlaceEditMode mode;

    /* Categories List adapters */
    PlaceCategoryAdapter selectedAdapter;
    PlaceCategoryAdapter filteredAdapter;

    /* View Controls */
    ListView selectedList;
    ListView filteredList;
    EditText searchBox;
    Button removeButton;
    Button addButton;
    ProgressBar progressBar;

    /**
     * Set by commitSelection, then read and reset by the next onPause, so only the pause right
     * after a commit skips saving.
     */
    boolean saved = false;

    CategoriesTask callback;

    CategoriesListener taskListener = null;

    /*=================
        Constructors
     =================*/

    public PlaceEdit_Categories_Fragment(){

        selectedAdapter = null;
        filteredAdapter = null;
    }

    /*================
        Life Cycle
     ================*/

    @Override
    public void onCreate(Bundle savedInstanceState){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        super.onCreate(savedInstanceState);

        /* If there was arguments supplied, get the mode */
        if (getArguments() != null){

            // The arguments must carry the mode under the enum's class name as the key, because
            // that is the key read here.
            mode = (PlaceEditMode) getArguments().getSerializable(PlaceEditMode.class.getName());
        }

        /* Otherwise, default to PLACE_EDIT */
        else {

            mode = PlaceEditMode.PLACE_EDIT;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        GeoUtils.Logger.log("testMarkerSave", logTag);

        // The selected list must be looked up before loadAdapter runs, since loadAdapter sets its
        // adapter on that list.
        View view = inflater.inflate(R.layout.fragment_edit_categories, container, false);

        inflater.inflate(R.layout.fragment_edit_languages, container, false);

        taskListener = this;

        /* Get the view controls */
        selectedList = (ListView) view.findViewById(R.id.categoriesSelectedList);

        /* Build the child adapter and set in the List */
        loadAdapter();

        filteredList = (ListView) view.findViewById(R.id.filteredCategoriesList);

        progressBar = (ProgressBar) view.findViewById(R.id.categoriesProgressBar);
        removeButton = (Button) view.findViewById(R.id.categoriesAcceptButton);
        removeButton.setOnClickListener(new CategoriesClickListener(this));
        addButton = (Button) view.findViewById(R.id.categoriesCancelButton);
        addButton.setOnClickListener(new CategoriesActionListener(this));
        searchBox = (EditText) view.findViewById(R.id.categoriesFilterBox);
        searchBox.addTextChangedListener(new CategoriesTextWatcher(this));

        return view;
    }

    @Override
    public void onPause(){

        super.onPause();

        /* Store the category selection unless it was already committed */

        GeoUtils.Logger.log("testNested", logTag);

        // A commit made just before pausing has already stored the same adapter contents, so the
        // second write is skipped.
        if (!saved){

            saveSelection();
        }
        // Reset on every pause so that later pauses save again.
        saved = false;
    }

    @Override
    public void onResume(){

        super.onResume();

        GeoUtils.Logger.log("test_languages", logTag, "onResume in Categories");
    }


    /*=========================
        Child Class Accessors
     =========================*/

    private void loadAdapter(){

        // Chooses the shared map by mode: placeEditor.data.categories for PLACE_EDIT,
        // analytics.categories for JUST_CATEGORIES. The adapter built from it replaces any
        // previous selected adapter.
        LinkedHashMap<String, CategoryItem> categories = null;

        switch (mode){

            case PLACE_EDIT:

                categories = TaskFragment.getInstance().placeEditor.data.categories;
                break;

            case JUST_CATEGORIES:

                categories = TaskFragment.getInstance().analytics.categories;
                break;
        }

        selectedAdapter = new PlaceCategoryAdapter(categories, CategoryDisplayMode.SELECTED);
        selectedList.setAdapter(selectedAdapter);
    }

    /**
     * Returns without touching anything if the target model object is null. Otherwise it clears
     * the target map and copies in every adapter entry; with no selected adapter the target is
     * left empty.
     */
    private void saveSelection(){

        LinkedHashMap<String, CategoryItem> categories = null;

        /* Get the target place data model */

        switch (mode){

            case PLACE_EDIT:

                PlaceEditData data = TaskFragment.getInstance().placeEditor.data;
                if (data != null){

                    categories = data.categories;
                }

                else {

                    return;
                }

                break;

            case JUST_CATEGORIES:

                Analytics analytics = TaskFragment.getInstance().analytics;
                if (analytics != null){

                    categories = analytics.categories;
                }

                else {

                    return;
                }

                break;
        }

        /* Clear old categories list */

        categories.clear();

        /* Put the contents of the adapter into the data model */

        if (selectedAdapter != null) {

            // Iterating a LinkedHashMap keeps the adapter's order, so the stored selection keeps
            // the order shown in the list.
            LinkedHashMap<String, CategoryItem> adapterCategories = selectedAdapter.getAllItems();
            for (Map.Entry<String, CategoryItem> category : adapterCategories.entrySet()) {

                categories.put(category.getKey(), category.getValue());
            }
        }
    }

    /*=======================
        List actions
     =======================*/

    void addCheckedCategories(){

        // Does nothing until categories have loaded, because filteredAdapter is null before then
        // and after a null result.
        if (filteredAdapter != null){

            LinkedHashMap<String, CategoryItem> checked = filteredAdapter.getSelectedEntries();
            LinkedHashMap<String, CategoryItem> added = new LinkedHashMap<String, CategoryItem>();

            /* Merge the checked categories that are not selected yet */

            if (selectedAdapter != null){

                LinkedHashMap<String, CategoryItem> current = selectedAdapter.getAllItems();
                for (Map.Entry<String, CategoryItem> category : checked.entrySet()){

                    // Keys already selected keep their existing value, and new ones are appended
                    // after them. For example, current {a,b} with checked {b,c} gives {a,b,c}.
                    if (!current.containsKey(category.getKey())){

                        added.put(category.getKey(), category.getValue());
                    }
                }

                current.putAll(added);
                // Without a selected adapter, the checked entries alone become the selection.
                checked = current;
            }

            // A fresh adapter is built and set, instead of notifying the old one, so the list
            // shows the merged map.
            selectedAdapter = new PlaceCategoryAdapter(checked, CategoryDisplayMode.SELECTED);
            selectedList.setAdapter(selectedAdapter);
        }
    }

    void removeCheckedCategories(){

        if (selectedAdapter != null){

            // The list does not redraw until notifyDataSetChanged is called after the removal.
            selectedAdapter.removeSelected();
            selectedAdapter.notifyDataSetChanged();
        }
    }

    /*=======================
        Public Accessors
     =======================*/

    public final void refresh(){

        // Rebuilds the selected list from the shared model for the current mode. The parent's
        // notifyChanged calls this after the fields page reloads the place.
        loadAdapter();
    }

    public final void showProgress(){

        // The bar is null until onCreateView runs, so a call made before that is ignored.
        if (progressBar != null){

            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCategoriesLoaded(LinkedHashMap result){

        GeoUtils.Logger.log("test_categories", logTag, "onTaskCompleted in fragment!");

        // A null result clears the filtered list, and this also turns addCheckedCategories into a
        // no-op.
        if (result != null){

            /* Update the filtered adapter in categories list */

            filteredAdapter = new PlaceCategoryAdapter(result, CategoryDisplayMode.FILTERED);
            filteredList.setAdapter(filteredAdapter);
        }

        else {

            /* Otherwise remove the filtered adapter */

            filteredAdapter = null;
            filteredList.setAdapter(filteredAdapter);
        }

        /* Hide the progress bar */

        if (progressBar != null){

            // Hidden whether or not the load returned data.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the parent's flushEditors. The flag makes the onPause that follows skip writing
     * the same selection again.
     */
    public final void commitSelection(){

        saveSelection();

        saved = true;
    }
}
