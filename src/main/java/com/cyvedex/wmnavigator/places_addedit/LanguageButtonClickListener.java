/*
 * On a click, replaces any language list load the fields fragment holds with a new LanguagesTask
 * that reports to the fragment's language listener, showing progress before it starts.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

import app.network.tasks.LanguagesListener;
import app.network.tasks.LanguagesTask;

final class LanguageButtonClickListener implements View.OnClickListener {

    final PlaceEdit_Fields_Fragment fragment;

    LanguageButtonClickListener(PlaceEdit_Fields_Fragment caller) {
        fragment = caller;
    }

    @Override
    public final void onClick(View view) {

        synchronized (this) {

            // The previous task is cancelled before languageLoader is overwritten, since
            // afterwards no reference to it is kept here.
            if (fragment.languageLoader != null) {

                fragment.languageLoader.cancel(true);
            }

            fragment.showProgress();

            // languageListener must implement LanguagesListener, or this cast throws
            // ClassCastException.
            fragment.languageLoader = new LanguagesTask((LanguagesListener) fragment.languageListener);

            fragment.languageLoader.execute(new String[0]);
        }
    }
}
