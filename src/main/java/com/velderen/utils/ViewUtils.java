/*
 * Makes one character range of a TextView's text clickable, recolored and not underlined, and
 * installs the text on the view.
 */
package com.velderen.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Description: 视图工具
 */
public class ViewUtils {

    /**
     * 设置部分Text效果，使其可以点击
     * @param view
     * @param text
     * @param start
     * @param end
     * @param onClickListener
     */
    public static void setTextViewDraw(TextView view,String text, int start, int end, int color, View.OnClickListener onClickListener){
        // 给view设置一个SpannableStringBuilder来创建部分text的不同样式
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        ClickableSpan toRegister=new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The color argument goes through ResUtil.getColor before painting. Turning the
                // underline off overrides ClickableSpan's default link underline.
                ds.setColor(ResUtil.getColor(color));
                ds.setUnderlineText(false);
            }
        };
        // start and end are offsets into text, with end exclusive, and values out of range make
        // setSpan throw. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        builder.setSpan(toRegister, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // onClick would never fire.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(builder);
    }
}
