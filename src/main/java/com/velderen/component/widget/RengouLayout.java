/*
 * Compound bar built from XML: the constructor inflates a layout holding a close image, a text
 * view and a more image into this LinearLayout and caches the three views. The setters then pass
 * text and click listeners on to those views.
 */
package com.velderen.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.R;

public class RengouLayout extends LinearLayout {
    ImageView imgClose;
    TextView textView;
    ImageView imgMore;
    public RengouLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Passing this as root attaches the inflated children directly to this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_rengou_widget, this);
        imgClose = (ImageView) findViewById(R.id.layout_rengou_close);
        textView = (TextView) findViewById(R.id.layout_rengou_text);
        imgMore = (ImageView) findViewById(R.id.layout_rengou_more);
    }

    public void setContentText(String content) {
        textView.setText(content);
    }


    public void setCloseClickListener(OnClickListener onClickListener) {
        imgClose.setOnClickListener(onClickListener);
    }

    public void setMoreOnClickListener(OnClickListener onClickListener) {
        imgMore.setOnClickListener(onClickListener);
    }
}
