/*
 * Builds a rounded-rectangle background in code that changes colour while pressed.
 * createPressedSelector resolves both colour resources and wraps one shape per colour in a state
 * list.
 */
package com.velderen.component.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.velderen.utils.DimensionUtil;
import com.velderen.utils.ResUtil;

/**
 * Description: 代码生成背景选择器
 */
public class SelectorHelper {

    /**
     * 按下变色的背景
     * @param colorRes 正常颜色资源
     * @param pressedColorRes 按下颜色资源
     * @param radius 圆角, in dp
     */
    public static Drawable createPressedSelector(int colorRes, int pressedColorRes, int radius) {
        // The radius arrives in dp and is converted to pixels once, then used for both shapes.
        float radiusPx = DimensionUtil.getPxByDp(radius);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, createShape(ResUtil.getColor(pressedColorRes), radiusPx));
        // The empty state set matches every state, so this entry must stay after the pressed one,
        // because the first matching entry wins.
        selector.addState(new int[]{}, createShape(ResUtil.getColor(colorRes), radiusPx));
        return selector;
    }

    private static GradientDrawable createShape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
