package com.velderen.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.util.List;

/**
 * A line chart made in code: a y axis with yLabels, an x axis with one xLabel per point, and one
 * polyline per int[] of dataLists, each in the colour of the same index of colours (colour
 * resource ids). yLabels must be numbers in rising order: they are spaced evenly above the
 * origin (0), and a value is placed by straight interpolation between the two labels around it,
 * so uneven label steps still put each label's value on its grid line. Values above the last
 * label stay on the top line. With showValue each point also gets its value written above it.
 */
public class CustomCurveChart extends View {

    private static final int DEFAULT_HEIGHT_DP = 220;

    private final String[] xLabels;
    private final String[] yLabels;
    private final List<int[]> dataLists;
    private final int[] colors;
    private final boolean showValue;
    /** The numbers of yLabels; a label that is not a number counts as the one below it. */
    private final float[] yValues;

    private final float density;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    public CustomCurveChart(Context context, String[] xLabels, String[] yLabels, List<int[]> dataLists,
                            List<Integer> colors, boolean showValue) {
        super(context);
        this.xLabels = xLabels == null ? new String[0] : xLabels;
        this.yLabels = yLabels == null ? new String[0] : yLabels;
        this.dataLists = dataLists;
        this.showValue = showValue;

        int count = dataLists == null ? 0 : dataLists.size();
        this.colors = new int[count];
        for (int i = 0; i < count; i++) {
            // A series without a colour is drawn grey.
            this.colors[i] = colors != null && i < colors.size() && colors.get(i) != null
                    ? ContextCompat.getColor(context, colors.get(i)) : Color.GRAY;
        }

        yValues = new float[this.yLabels.length];
        float previous = 0;
        for (int i = 0; i < this.yLabels.length; i++) {
            try {
                previous = Float.parseFloat(this.yLabels[i].trim());
            } catch (NumberFormatException | NullPointerException e) {
                // keeps previous
            }
            yValues[i] = previous;
        }

        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#999999"));
        axisPaint.setStrokeWidth(density);
        gridPaint.setColor(Color.parseColor("#EEEEEE"));
        gridPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int defaultHeight = Math.round(DEFAULT_HEIGHT_DP * density);
        int height;
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec));
                break;
            default:
                height = defaultHeight;
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float margin = 8 * density;
        float textHeight = textPaint.getTextSize();

        float labelWidth = 0;
        for (String label : yLabels) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(label == null ? "" : label));
        }
        float left = getPaddingLeft() + margin + labelWidth + margin / 2;
        float right = getWidth() - getPaddingRight() - margin * 2;
        float top = getPaddingTop() + margin + textHeight;
        float bottom = getHeight() - getPaddingBottom() - margin - textHeight - margin / 2;
        if (right <= left || bottom <= top) {
            return;
        }

        // Grid lines and y labels: label i sits on level i + 1 above the origin.
        int levels = Math.max(yLabels.length, 1);
        float levelHeight = (bottom - top) / levels;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("0", left - margin / 2, bottom + textHeight / 3, textPaint);
        for (int i = 0; i < yLabels.length; i++) {
            float y = bottom - levelHeight * (i + 1);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(yLabels[i] == null ? "" : yLabels[i], left - margin / 2, y + textHeight / 3, textPaint);
        }
        canvas.drawLine(left, top - margin / 2, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        // x labels, evenly spread; labels that would run into the previous one are skipped.
        int points = xLabels.length;
        if (dataLists != null) {
            for (int[] data : dataLists) {
                if (data != null) {
                    points = Math.max(points, data.length);
                }
            }
        }
        if (points == 0) {
            return;
        }
        float step = points == 1 ? 0 : (right - left - margin) / (points - 1);
        float firstX = points == 1 ? (left + right) / 2 : left + margin;
        textPaint.setTextAlign(Paint.Align.CENTER);
        float lastLabelEnd = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < xLabels.length; i++) {
            String label = xLabels[i] == null ? "" : xLabels[i];
            float x = firstX + step * i;
            float half = textPaint.measureText(label) / 2;
            if (x - half >= lastLabelEnd) {
                canvas.drawText(label, x, bottom + margin / 2 + textHeight, textPaint);
                lastLabelEnd = x + half + margin / 2;
            }
        }

        if (dataLists == null) {
            return;
        }
        float pointRadius = 3 * density;
        for (int s = 0; s < dataLists.size(); s++) {
            int[] data = dataLists.get(s);
            if (data == null || data.length == 0) {
                continue;
            }
            linePaint.setColor(colors[s]);
            pointPaint.setColor(colors[s]);
            textPaint.setColor(colors[s]);
            linePath.reset();
            for (int i = 0; i < data.length; i++) {
                float x = firstX + step * i;
                float y = bottom - levelOf(data[i]) * levelHeight;
                if (i == 0) {
                    linePath.moveTo(x, y);
                } else {
                    linePath.lineTo(x, y);
                }
            }
            canvas.drawPath(linePath, linePaint);
            for (int i = 0; i < data.length; i++) {
                float x = firstX + step * i;
                float y = bottom - levelOf(data[i]) * levelHeight;
                canvas.drawCircle(x, y, pointRadius, pointPaint);
                if (showValue) {
                    canvas.drawText(String.valueOf(data[i]), x, y - pointRadius - margin / 2, textPaint);
                }
            }
        }
        textPaint.setColor(Color.parseColor("#666666"));
    }

    /**
     * The height of value in levels above the origin: 0 is level 0, yValues[i] is level i + 1,
     * straight in between; clamped to 0 and the top level.
     */
    private float levelOf(float value) {
        if (yValues.length == 0 || value <= 0) {
            return 0;
        }
        float lower = 0;
        for (int i = 0; i < yValues.length; i++) {
            float upper = yValues[i];
            if (value <= upper) {
                return upper == lower ? i + 1 : i + (value - lower) / (upper - lower);
            }
            lower = upper;
        }
        return yValues.length;
    }
}
