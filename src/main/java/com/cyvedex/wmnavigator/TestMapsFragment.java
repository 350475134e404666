/*
 * Test fragment that inflates the add/edit object layout and puts a fixed message into its name
 * field.
 */
package com.cyvedex.wmnavigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TestMapsFragment extends android.support.v4.app.Fragment {
    TextView messageView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflating with a null root ignores the layout parameters of the XML root view.
      View view = inflater.inflate(R.layout.addedit_object, null);
      messageView = (TextView) view.findViewById(R.id.editText_name);
      messageView.setText("test message");
      return view;
    }
    
}
