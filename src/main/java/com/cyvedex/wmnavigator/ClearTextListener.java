/*
 * Click handler that empties the EditText passed to its constructor. It ignores the clicked view,
 * so it can be attached to any button.
 */
package com.cyvedex.wmnavigator;

import android.view.View;
import android.widget.EditText;

final class ClearTextListener
        implements View.OnClickListener
{
    final WM_PlaceInfo_Activity activity;
    final EditText textBox;

    public final void onClick(View v)
    {
        textBox.setText("");
    }

    ClearTextListener(WM_PlaceInfo_Activity placeInfoActivity, EditText editText)
    {
        activity = placeInfoActivity;
        textBox = editText;
    }
}
