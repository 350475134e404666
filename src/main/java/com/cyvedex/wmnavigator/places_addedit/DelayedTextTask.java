/*
 * Waits the owner's delayMillis on a background thread, then passes the first given text to the
 * owner's onDelayedTextChanged from onPostExecute, which AsyncTask runs on the UI thread.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.os.AsyncTask;
import android.text.Editable;

final class DelayedTextTask extends AsyncTask<Editable, Void, Editable> {

    final DelayedTextListener owner;

    DelayedTextTask(DelayedTextListener caller) {
        owner = caller;
    }

    private Editable applyDelay(Editable... val) {

        try {
            Thread.sleep(owner.delayMillis);
        } catch (InterruptedException ex) {
            // an interrupted wait still delivers the text
        }

        // Needs at least one argument; any after the first are ignored.
        return val[0];
    }

    @Override
    protected final Editable doInBackground(Editable... val) {
        return applyDelay(val);
    }

    @Override
    protected final void onPostExecute(Editable in) {
        super.onPostExecute(in);
        owner.onDelayedTextChanged(in);
    }
}
