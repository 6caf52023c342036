/*
 * A ScrollView whose scrolling can be switched off with setScrollEnabled. The flag starts true;
 * while it is false, both touch hooks return false without calling the ScrollView handlers.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private boolean isScrollEnabled = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollEnabled ? super.onTouchEvent(ev) : false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {
        // Returning false here means no touch is ever intercepted, so child views still get every
        // touch while scrolling is off.
        return isScrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    public void setScrollEnabled(boolean enabled) {
        isScrollEnabled = enabled;
    }

}
