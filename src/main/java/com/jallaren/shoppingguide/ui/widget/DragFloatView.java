/*
 * Lets the finger drag the layout while taps still reach its children. onInterceptTouchEvent
 * watches each gesture and takes it over only once the finger moves past the touch slop.
 * onTouchEvent then moves the view by changing its translation.
 */
package com.jallaren.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating layout the finger can drag; a tap without a move still reaches its children.
 */
public class DragFloatView extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger. The
                // down point also seeds lastX and lastY, so the first drag step is measured from
                // it.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // only a move past the touch slop is a drag; the children keep taps
                return Math.abs(event.getRawX() - downX) > touchSlop
                        || Math.abs(event.getRawY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true on a down that no child took keeps the rest of the gesture coming
                // to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each step adds the movement since the last event: with a down at x 100 and a
                // move at 112, the view shifts 12 pixels right.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
