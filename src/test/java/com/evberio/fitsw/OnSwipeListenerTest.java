/*
 * Feeds synthetic down, move and up touch events to OnSwipeListener and records which of its four
 * callbacks fires. Each fling travels dx, dy pixels from (500, 500) over 20 ms, with half the
 * distance on the move event.
 */
package com.evberio.fitsw;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evberio.fitsw.listeners.OnSwipeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OnSwipeListenerTest {

    /**
     * Set by whichever callback fires. It is reset to empty before the last case, so a callback
     * that does not fire stays visible.
     */
    private String swiped = "";

    private boolean fling(float dx, float dy) {
        OnSwipeListener listener = new OnSwipeListener(RuntimeEnvironment.getApplication()) {
            @Override public void onSwipeRight() { swiped = "right"; }
            @Override public void onSwipeLeft() { swiped = "left"; }
            @Override public void onSwipeTop() { swiped = "top"; }
            @Override public void onSwipeBottom() { swiped = "bottom"; }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        long t = SystemClock.uptimeMillis();
        float x = 500, y = 500;
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        // The up event's return value is what the short-fling case checks.
        return listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void fourFlingDirectionsAreToldApart() {
        // A 400 pixel move with 20 pixels of drift counts as right. The next three calls swap the
        // sign and the axis.
        fling(400, 20);
        assertEquals("right", swiped);
        fling(-400, 20);
        assertEquals("left", swiped);
        fling(20, -400);
        assertEquals("top", swiped);
        fling(20, 400);
        assertEquals("bottom", swiped);
        swiped = "";
        // A 100 pixel fling over the same 20 ms is not handled: onTouch returns false and no
        // callback runs.
        assertFalse(fling(100, 20));
        assertEquals("", swiped);
    }
}
