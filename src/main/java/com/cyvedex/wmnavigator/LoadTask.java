package com.cyvedex.wmnavigator;

import android.os.AsyncTask;

/**
 * Runs fragment.login off the UI thread, then copies the result into the fragment's shared
 * loginResult.
 */
final class LoadTask extends AsyncTask
{
    final TaskFragment fragment;

    protected final Object doInBackground( Object[] objects )
    {
        Object result;
        // The caller must pass a String array of name then description. An Object array fails the
        // cast, and fewer than two items throw.
        final String[] strs   = (String[]) objects;
        final String   name      = strs[0];
        final String   desc = strs[1];
        result = this.fragment.login( name , desc );
        return result;
    }

    protected final void onPostExecute( Object obj )
    {
        super.onPostExecute( (PlaceResult) obj );

        // Fields are copied into the existing loginResult rather than replacing it, so holders of
        // that object see the new values. isNew is always set false.
        this.fragment.loginResult.name = ( (PlaceResult) obj ).name;
        this.fragment.loginResult.description = ( (PlaceResult) obj ).description;
        this.fragment.loginResult.isNew = false;
        this.fragment.loginResult.zoomLevel = ( (PlaceResult) obj ).zoomLevel;
        this.fragment.loginResult.placeId = ( (PlaceResult) obj ).placeId;
        this.fragment.loginResult.address = ( (PlaceResult) obj ).address;
        this.fragment.loginResult.isDirty = ( (PlaceResult) obj ).isDirty;

        if ( TaskFragment.callback != null )
        {
            TaskFragment.callback.showLoginResult( this.fragment.loginResult );
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    LoadTask( TaskFragment taskfragment )
    {
        super();
        fragment = taskfragment;
    }
} // class LoadTask
