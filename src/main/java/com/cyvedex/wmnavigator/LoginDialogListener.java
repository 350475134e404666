/*
 * Dialog button handler that starts a login from the values typed into the login dialog. It marks
 * the shared loginResult as in progress, then swaps the login menu item for a progress view and
 * disables it. It saves the credentials only when the dialog's save checkbox is ticked, and then
 * hands login and password to TaskFragment.runLoginTask.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

final class LoginDialogListener
        implements android.content.DialogInterface.OnClickListener
{
    final LayersDemoActivity activity;
    final EditText loginField;
    final EditText passwordField;
    final View optionsView;

    public final void onClick(DialogInterface dialog, int which)
    {
        // LoginTask.onPostExecute sets this back to false when the login finishes.
        activity.taskFragment.loginResult.inProgress = true;
        MenuItem menuItem = activity.optionsMenu.findItem(R.id.action_user_login);
        MenuItemCompat.setActionView(menuItem, activity.getLayoutInflater().inflate(R.layout.login_working, null));
        String login = loginField.getText().toString();
        String password = passwordField.getText().toString();
        menuItem.setEnabled(false);
        if(((CheckBox)optionsView.findViewById(R.id.wm_user_login_save_params)).isChecked())
            activity.taskFragment.saveCredentials(login, password);
        activity.taskFragment.runLoginTask(login, password);
    }

    LoginDialogListener(LayersDemoActivity layersDemoActivity, EditText login, EditText password, View optionsview)
    {
        activity = layersDemoActivity;
        loginField = login;
        passwordField = password;
        optionsView = optionsview;
    }
}
