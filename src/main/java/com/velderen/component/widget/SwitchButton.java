package com.velderen.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

/**
 * An on/off switch: its text on the left, a rounded track with a round thumb on the right. A tap
 * toggles it (CompoundButton's click handling) and reports to the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int trackWidth;
    private final int trackHeight;
    /** Space between the text and the track. */
    private final int gap;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackWidth = Math.round(48 * density);
        trackHeight = Math.round(28 * density);
        gap = Math.round(8 * density);
        // Without a widget style a CompoundButton is not clickable on its own.
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setMinHeight(trackHeight);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The track and thumb are drawn from isChecked, so they must be drawn again.
        invalidate();
    }

    /** Keeps the text out of the area the track is drawn in. */
    @Override
    public int getCompoundPaddingRight() {
        return super.getCompoundPaddingRight() + trackWidth + gap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth() - getPaddingRight();
        float top = (getHeight() - trackHeight) / 2f;
        track.set(right - trackWidth, top, right, top + trackHeight);
        float radius = trackHeight / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);

        float thumbRadius = radius - Math.max(2f, trackHeight / 14f);
        float cx = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }
}
