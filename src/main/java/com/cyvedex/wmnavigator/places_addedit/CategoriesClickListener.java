package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

/**
 * Sends a click to the categories fragment's removal of the checked selected categories.
 */
final class CategoriesClickListener implements View.OnClickListener {

    final PlaceEdit_Categories_Fragment fragment;

    CategoriesClickListener(PlaceEdit_Categories_Fragment caller) {
        fragment = caller;
    }

    @Override
    public final void onClick(View view) {
        fragment.removeCheckedCategories();
    }
}
