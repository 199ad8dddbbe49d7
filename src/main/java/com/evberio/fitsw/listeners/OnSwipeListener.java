/*
 * Turns the touch stream on a View into four-direction swipe callbacks. onTouch feeds each event
 * to a GestureDetector, whose fling handler picks the dominant axis, checks distance and speed
 * thresholds, and then calls one of the empty swipe hooks that subclasses override.
 */
package com.evberio.fitsw.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;

    public OnSwipeListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListner());
    }

    /**
     * Returning the detector's result tells the View whether this event was handled.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private class GestureListner extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHHOLD = 200;
        private static final int SWIPE_VELOCITY_THRESH = 300;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            Boolean retuenVal = false;
            // The axis with the larger travel wins. For example, dx=250, dy=40 and velocityX=500
            // pass both thresholds, and because dx is positive the handler calls onSwipeRight.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESH) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    retuenVal = true;
                } else {
                    retuenVal = false;
                }
            } else {
                // Short or slow vertical flings leave the result false. A positive dy means the
                // finger moved down in view coordinates.
                if (Math.abs(diffY) > SWIPE_THRESHHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESH) {
                    if (diffY > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    retuenVal = true;
                }
            }
            return retuenVal;
        }
    }

    /**
     * These hooks do nothing by default; override the ones that are needed.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
