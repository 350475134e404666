/*
 * A scroll view that never intercepts touches meant for its children. It still feeds down and
 * cancel events to its own scrolling, and it consumes every touch sent to it directly.
 */
package com.cyvedex.wmnavigator.wmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollview extends ScrollView {
	
	public VerticalScrollview(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}

	public VerticalScrollview(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	
	int action = ev.getAction();
	switch(action){
	case MotionEvent.ACTION_DOWN:
		super.onTouchEvent(ev);
		break;
	case MotionEvent.ACTION_CANCEL:
		super.onTouchEvent(ev);
		break;
	case MotionEvent.ACTION_UP:
	case MotionEvent.ACTION_MOVE:
		break;
	}
	// Returning false leaves move and up events with the child view.
	return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	super.onTouchEvent(ev);
	// Returning true keeps later events of the gesture coming here.
	return true;
	}

	}
