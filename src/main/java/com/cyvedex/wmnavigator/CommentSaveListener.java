/*
 * Handles the OK button of the add-comment dialog. It marks the place-info fragment's shared
 * comment result as loading, swaps the add-comment menu item for a working view and disables it,
 * then passes the typed text to the fragment's save.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Marks the comment result as loading, shows progress on the menu item and sends the typed
 * comment.
 */
final class CommentSaveListener
        implements android.content.DialogInterface.OnClickListener
{
    final WM_PlaceInfo_Activity activity;
    final EditText textBox;

    public final void onClick(DialogInterface dialog, int which)
    {
        // This is set before save is called; CommentSendTask's onPostExecute sets it back to false
        // once the send finishes.
        activity.infoFragment.commentResult.isLoading = true;
        MenuItem menuItem = activity.optionsMenu.findItem(R.id.wm_place_info_addcomment_menu_button);
        MenuItemCompat.setActionView(menuItem, activity.getLayoutInflater().inflate(R.layout.add_comment_working, null));
        String name = textBox.getText().toString();
        menuItem.setEnabled(false);
        activity.infoFragment.save(name);
    }

    CommentSaveListener(WM_PlaceInfo_Activity placeInfoActivity, EditText editText)
    {
        activity = placeInfoActivity;
        textBox = editText;
    }
}
