/*
 * Runs a category search for the text once DelayedTextListener's delay has passed. It cancels any
 * search task the fragment still holds in callback, shows the fragment's progress, then stores and
 * starts a new CategoriesTask that reports to the fragment's taskListener with the current text.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.text.Editable;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import app.network.tasks.CategoriesTask;

final class CategoriesTextWatcher extends DelayedTextListener {

    final PlaceEdit_Categories_Fragment fragment;

    CategoriesTextWatcher(PlaceEdit_Categories_Fragment caller) {
        fragment = caller;
    }

    @Override
    public final void onDelayedTextChanged(Editable editable) {

        Logger.log("test_categories", fragment.logTag, new String[]{"afterTextChangedDelayed >>>>>>>>>>>>> " + editable.toString()});

        synchronized (this) {

            if (fragment.callback != null) {
                fragment.callback.cancel(true);
            }

            fragment.showProgress();

            fragment.callback = new CategoriesTask(fragment.taskListener);
            fragment.callback.execute(new String[]{editable.toString()});
        }
    }
}
