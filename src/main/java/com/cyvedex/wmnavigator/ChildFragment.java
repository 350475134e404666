/*
 * Shows a page number: onCreateView reads the position from the fragment's arguments and displays
 * it in a text view, and tapping that text pops a long toast with the same position. onCreateView
 * must run before onClick, since only it sets position.
 */
package com.cyvedex.wmnavigator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ChildFragment extends Fragment implements View.OnClickListener {
    private int position;

    @Override
    public void onClick(View view) {
        Toast.makeText(view.getContext(), new StringBuilder("Clicked Position: ").append(this.position).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent.
        this.position = getArguments().getInt("FragmentPositionKey");
        View view = layoutInflater.inflate(R.layout.fragment_layout, viewGroup, false);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(Integer.toString(this.position));
        textView.setOnClickListener(this);
        return view;
    }
}
