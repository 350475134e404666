/*
 * After each edit, tells the fields fragment whether the text is a web URL by Android's
 * Patterns.WEB_URL; the other two callbacks do nothing.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

final class WebUrlTextWatcher implements TextWatcher {

    final PlaceEdit_Fields_Fragment fragment;

    WebUrlTextWatcher(PlaceEdit_Fields_Fragment caller) {
        fragment = caller;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        ;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // matches needs the whole text to fit the pattern, so a URL with other words around it
        // counts as invalid.
        fragment.setWikipediaValid(Patterns.WEB_URL.matcher(s).matches());
    }
}
