package com.velderen.component.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A pad the user signs on with a finger. Finished strokes are kept in a bitmap the size of the
 * view; the stroke being drawn is kept as a path until the finger lifts.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX;
    private float lastY;
    /** True once a stroke has been drawn since the last clear. */
    private boolean touched;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
    }

    /** Stroke width in pixels for the strokes drawn from now on. */
    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    /** Colour (not a resource id) of the strokes drawn from now on. */
    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public boolean getTouched() {
        return touched;
    }

    /** Wipes every stroke; getTouched() is false again. */
    public void clear() {
        path.reset();
        if (cacheBitmap != null) {
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
        touched = false;
        invalidate();
    }

    /**
     * Writes the strokes, on a white background, as a PNG file at path, creating the missing
     * parent folders. An unsigned pad gives a plain white picture.
     *
     * @throws IOException when the view has no size yet or the file cannot be written
     */
    public void save(String path) throws IOException {
        if (cacheBitmap == null) {
            throw new IOException("The signature pad has not been laid out");
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        Bitmap out = Bitmap.createBitmap(cacheBitmap.getWidth(), cacheBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(file);
        try {
            if (!out.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw new IOException("Cannot encode the signature");
            }
            stream.flush();
        } finally {
            stream.close();
            out.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = cacheBitmap;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        // Keeps what was signed before the resize.
        if (old != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent must not take the stroke away.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.reset();
                path.moveTo(x, y);
                // A tap without moving still leaves a dot.
                path.lineTo(x + 0.1f, y);
                lastX = x;
                lastY = y;
                touched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the midpoints smooth out the sampled points.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
