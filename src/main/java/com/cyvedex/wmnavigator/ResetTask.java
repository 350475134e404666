package com.cyvedex.wmnavigator;

import android.os.AsyncTask;

/**
 * Runs TaskFragment.logout off the UI thread, then clears loginResult.
 */
final class ResetTask extends AsyncTask
{
    final TaskFragment fragment;

    protected final Object doInBackground( Object[] objects )
    {
        TaskFragment.logout(this.fragment);

        return null;
    }

    protected final void onPostExecute( Object obj )
    {
        super.onPostExecute( (Void)obj );

        // name and description are kept. Only the other fields return to the PlaceResult starting
        // values.
        this.fragment.loginResult.isNew = false;
        this.fragment.loginResult.zoomLevel = 0;
        this.fragment.loginResult.placeId = null;
        this.fragment.loginResult.address = "";
        this.fragment.loginResult.isDirty = false;

        if ( TaskFragment.callback != null )
        {
            TaskFragment.callback.showLoginResult( this.fragment.loginResult );
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    ResetTask( TaskFragment taskfragment )
    {
        super();
        fragment = taskfragment;
    }
} // class ResetTask
