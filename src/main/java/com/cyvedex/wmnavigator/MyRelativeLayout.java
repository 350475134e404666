/*
 * Lets a child keep short touches but takes over the gesture once the finger moves past the system
 * touch slop. When the finger lifts or the gesture is cancelled, it animates itself along any axis
 * whose total movement exceeded that slop. onInterceptTouchEvent records the down point, and
 * onTouchEvent measures the release against that same point. A positive (right or down) movement
 * snaps the layout to the parent's far edge on that axis. A negative movement leaves that axis
 * where it is.
 */
package com.cyvedex.wmnavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MyRelativeLayout extends FrameLayout {
	private final String tag = "MyRelativeLayout";
	/**
	 * Distance in pixels, already scaled for screen density, that a finger must travel before the
	 * movement counts as a drag.
	 */
	private float touchSlop;
	private boolean dragging;
    /**
     * Down point in this view's own coordinates, written only by onInterceptTouchEvent and read by
     * both touch methods, so the release is always measured from the latest ACTION_DOWN.
     */
    private float touchDownX;
    private float touchDownY;

	public MyRelativeLayout(Context context) {
		super(context);

		init(context);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	private void init(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		dragging = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float moveX = event.getX();
			final float moveY = event.getY();
			final float deltaX = moveX - touchDownX;
			final float deltaY = moveY - touchDownY;
    	
			// Take over the gesture once it moves farther than the touch slop
			if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
				// Returning true steals the rest of the gesture from the child, which gets
				// ACTION_CANCEL, while the following events go to onTouchEvent; e.g. with a slop
				// of 16 px a 20 px horizontal move is taken over.
				return true;
			}
			break;
		default:
			break;
		}
		// Down events and moves within the slop stay with the children, so taps still reach them.
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			final float upX = event.getX();
			final float upY = event.getY();
			final float upDeltaX = upX - touchDownX;
			final float upDeltaY = upY - touchDownY;
			
			// An axis the drag did not move along keeps its place.
			int targetXValue = (int) getX();
			int targetYValue = (int) getY();
    		
			// Example: parent 1080 px wide, layout 200 px wide, finger released 50 px right of the
			// down point with slop 16 gives a target x of 880; the same distance to the left keeps
			// the current x.
			if (Math.abs(upDeltaX) > touchSlop) {
				dragging = true;
				int myWidth = getWidth();
				int myHeight = getHeight();
				// The parent is cast to FrameLayout, so this layout only works inside a
				// FrameLayout parent; any other parent throws ClassCastException here.
				int parentWidth = ((FrameLayout)getParent()).getWidth();
				
				if (upDeltaX > 0) {
					targetXValue = parentWidth - myWidth;
				}
			}

			if (Math.abs(upDeltaY) > touchSlop) {
				dragging = true;
				int myWidth = getWidth();
				int myHeight = getHeight();
				int parentHeight = ((FrameLayout)getParent()).getHeight();
				
				if (upDeltaY > 0) {
					targetYValue = parentHeight - myHeight;
				}
			}
			
			// Snap the layout to the parent's edge in the direction of the drag
			if (dragging) {
				// ViewPropertyAnimator starts on its own at the next frame and runs for 300 ms; x
				// and y are in the parent's coordinates.
				animate().x(targetXValue).y(targetYValue).setDuration(300);
				dragging = false;
			}

			break;
		default:
			break;
		}
		// Consuming every event, the down event included, keeps the rest of the gesture coming to
		// this view.
		return true;
	}
}
