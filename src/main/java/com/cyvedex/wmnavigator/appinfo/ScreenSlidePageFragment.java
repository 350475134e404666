package com.cyvedex.wmnavigator.appinfo;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvedex.wmnavigator.R;

/**
 * A fragment representing a single step in a wizard. The fragment shows a title indicating the page number.
 */
public class ScreenSlidePageFragment extends Fragment {
    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "page";

    /**
     * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
     */
    private int pageNumber;

    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static ScreenSlidePageFragment newInstance(int pageNumber) {
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        // The page number is kept in the arguments bundle so the system can restore it when it
        // recreates the fragment.
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The system needs a public no-argument constructor to recreate the fragment. Pass state
     * through newInstance instead of constructor parameters.
     */
    public ScreenSlidePageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built by newInstance, which sets the arguments.
        pageNumber = getArguments().getInt(ARG_PAGE);
    }

    /**
     * Page numbers are zero-based here and shown one-based, so page 0 gets the title for 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout containing a title and body text.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.page_with_text, container, false);

        // Set the title view to show the page number.
        ((TextView) rootView.findViewById(android.R.id.text1)).setText(getString(R.string.page_number, pageNumber+1));

        return rootView;
    }
}
