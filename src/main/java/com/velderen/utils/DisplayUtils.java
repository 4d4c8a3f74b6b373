/*
 * Hides the soft keyboard when a touch starts outside the focused text field. isTouchInView does
 * the hit test in screen coordinates, both for the excluded views and for the field.
 */
package com.velderen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * Description: 显示相关工具
 */
public class DisplayUtils {

    /**
     * On a touch down outside the focused EditText (and outside every view of excludeViews, which
     * may be null), hides the soft keyboard.
     */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> excludeViews) {
        // Only the first finger going down counts, so a drag or a lift never hides the keyboard.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        if (excludeViews != null) {
            for (View view : excludeViews) {
                if (isTouchInView(view, ev)) {
                    return;
                }
            }
        }
        View focused = activity.getCurrentFocus();
        // Nothing happens unless an EditText holds focus and the touch misses it.
        if (focused instanceof EditText && !isTouchInView(focused, ev)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    private static boolean isTouchInView(View view, MotionEvent ev) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Raw coordinates and getLocationOnScreen are both screen-based, and edges count as
        // inside. A 50 by 40 view at (100, 200) takes x from 100 to 150 and y from 200 to 240.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
