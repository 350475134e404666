package com.cyvedex.wmnavigator;

import android.os.AsyncTask;

/**
 * Runs TaskFragment.logout off the UI thread, then clears loginResult.
 */
final class LogoutTask extends AsyncTask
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

        // userName and password are kept. Only the other fields return to the LoginResult starting
        // values.
        this.fragment.loginResult.inProgress = false;
        this.fragment.loginResult.responseCode = 0;
        this.fragment.loginResult.userId = null;
        this.fragment.loginResult.errorMessage = "";
        this.fragment.loginResult.loggedIn = false;

        if ( TaskFragment.callback != null )
        {
            TaskFragment.callback.showLoginResult( this.fragment.loginResult );
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    LogoutTask( TaskFragment taskFragment )
    {
        super();
        fragment = taskFragment;
    }
} // class LogoutTask
