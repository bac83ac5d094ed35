package com.valvozo.life.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout that tells an optional listener each time it is asked whether to intercept a
 * touch event.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {


    public OnInterceptTouchListener interceptTouchListener;


    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This only notifies the listener. The listener cannot change whether the event is
        // intercepted, because the result always comes from CoordinatorLayout.
        if(interceptTouchListener!=null) interceptTouchListener.onInterceptTouch();
        return super.onInterceptTouchEvent(ev);
    }

    public  interface OnInterceptTouchListener{

        void onInterceptTouch();
    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setOnInterceptTouchListener(OnInterceptTouchListener onInterceptTouchListener){
        this.interceptTouchListener= onInterceptTouchListener;
    }
}
