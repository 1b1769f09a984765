package com.bravetia.aminoacids;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls onSwipeRight when the user flings from left to right over the view. It only watches the
 * touches, so the view still scrolls and its children still take taps.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 is null when the gesture began on a child that took the down event.
                if (e1 == null) {
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // Mostly sideways, far and fast enough, and from left to right.
                if (Math.abs(distanceX) > Math.abs(distanceY)
                        && distanceX > SWIPE_DISTANCE_THRESHOLD
                        && velocityX > SWIPE_VELOCITY_THRESHOLD) {
                    onSwipeRight();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Not consumed, so the view's own scrolling still runs.
        return false;
    }

    public void onSwipeRight() {
    }
}
