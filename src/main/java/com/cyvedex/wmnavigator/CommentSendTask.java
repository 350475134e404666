/*
 * Sends a comment off the main thread, then publishes the outcome through the fragment's shared
 * commentResult object.
 */
package com.cyvedex.wmnavigator;

import android.os.AsyncTask;

final class CommentSendTask extends AsyncTask {
    final WM_PlaceInfo_Fragment fragment;
    
    CommentSendTask(WM_PlaceInfo_Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the first element of the String array is used as the comment text; any further elements
     * are ignored.
     */
    protected final Object doInBackground(Object params[]) {
        String args[] = (String[]) params;
        return fragment.sendComment(args[0]);
    }

    protected final void onPostExecute(Object result) {
        CommentResult outcome = (CommentResult) result;
        super.onPostExecute(outcome);
        // Fields are copied into the shared object rather than replacing it, so its timestamp and
        // count keep their earlier values, and callbacks receive the shared object, not outcome.
        fragment.commentResult.isLoading = false;
        fragment.commentResult.status = outcome.status;
        fragment.commentResult.message = outcome.message;
        fragment.commentResult.isValid = outcome.isValid;
        if(WM_PlaceInfo_Fragment.activityCallbacks != null)
            WM_PlaceInfo_Fragment.activityCallbacks.deliverResult(fragment.commentResult);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
