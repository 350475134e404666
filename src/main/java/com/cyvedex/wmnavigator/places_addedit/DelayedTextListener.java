package com.cyvedex.wmnavigator.places_addedit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that hands the text on once it has rested for delayMillis: each change cancels
 * the wait started by the previous one and starts a new DelayedTextTask.
 */
abstract class DelayedTextListener implements TextWatcher {

    long delayMillis = 500;

    private DelayedTextTask pendingTask;

    public abstract void onDelayedTextChanged(Editable editable);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }
        pendingTask = new DelayedTextTask(this);
        pendingTask.execute(s);
    }
}
