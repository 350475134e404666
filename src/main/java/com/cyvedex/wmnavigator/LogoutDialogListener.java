package com.cyvedex.wmnavigator;

import android.content.DialogInterface;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * Marks the login as in progress, replaces the menu item with a progress view and starts the logout
 * task.
 */
final class LogoutDialogListener
        implements android.content.DialogInterface.OnClickListener
{
    final LayersDemoActivity activity;

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.taskFragment.loginResult.inProgress = true;
        MenuItem menuItem = activity.optionsMenu.findItem(R.id.action_user_login);
        MenuItemCompat.setActionView(menuItem, activity.getLayoutInflater().inflate(R.layout.login_working, null));
        // Disabled so a second tap cannot start the task again.
        menuItem.setEnabled(false);
        activity.taskFragment.runLogoutTask();
    }

    LogoutDialogListener(LayersDemoActivity layersDemoActivity)
    {
        activity = layersDemoActivity;
    }
}
