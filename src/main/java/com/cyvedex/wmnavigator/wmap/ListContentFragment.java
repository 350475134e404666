/*
 * Shows a plain TextView whose text is the fragment's tag, as captured when the fragment attaches
 * to its activity.
 */
package com.cyvedex.wmnavigator.wmap;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ListContentFragment extends Fragment {

	private String tag;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The tag is read here, before onCreateView runs, so the view is created with it.
		tag=getTag();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		view.setText(tag);
		
		return view;
		
	}
}
