package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

/**
 * Sends a click to the categories fragment's adding of the checked found categories.
 */
final class CategoriesActionListener implements View.OnClickListener {

    final PlaceEdit_Categories_Fragment fragment;

    CategoriesActionListener(PlaceEdit_Categories_Fragment caller) {
        fragment = caller;
    }

    @Override
    public final void onClick(View view) {
        fragment.addCheckedCategories();
    }
}
