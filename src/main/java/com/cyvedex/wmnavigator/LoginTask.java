/*
 * Background task that runs TaskFragment.login with a name and a second string. On the UI thread
 * it then copies the returned LoginResult into the fragment's shared loginResult. It passes that
 * object to the static callback when one is set.
 */
package com.cyvedex.wmnavigator;

import android.os.AsyncTask;

final class LoginTask extends AsyncTask
{
    final TaskFragment fragment;

    protected final Object doInBackground( Object[] objects )
    {
        Object result;
        // objects is cast to String[], so the caller must pass a String array with the name at
        // index 0 and the second value at index 1.
        final String[] strs   = (String[]) objects;
        final String   name      = strs[0];
        final String   desc = strs[1];
        result = this.fragment.login( name , desc );
        return result;
    }

    protected final void onPostExecute( Object obj )
    {
        super.onPostExecute( (LoginResult) obj );

        // Fields are copied into the existing loginResult rather than replacing it, so holders of
        // that object see the new values. inProgress is always set false.
        this.fragment.loginResult.userName = ( (LoginResult) obj ).userName;
        this.fragment.loginResult.password = ( (LoginResult) obj ).password;
        this.fragment.loginResult.inProgress = false;
        this.fragment.loginResult.responseCode = ( (LoginResult) obj ).responseCode;
        this.fragment.loginResult.userId = ( (LoginResult) obj ).userId;
        this.fragment.loginResult.errorMessage = ( (LoginResult) obj ).errorMessage;
        this.fragment.loginResult.loggedIn = ( (LoginResult) obj ).loggedIn;

        // With no callback registered, the result is only stored and nothing is shown.
        if ( TaskFragment.callback != null )
        {
            TaskFragment.callback.showLoginResult( this.fragment.loginResult );
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    LoginTask( TaskFragment taskFragment )
    {
        super();
        fragment = taskFragment;
    }
} // class LoginTask
