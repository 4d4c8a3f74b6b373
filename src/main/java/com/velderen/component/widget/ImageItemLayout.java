/*
 * A RelativeLayout row that inflates layout_image_item into itself and keeps its icon, label and
 * right-hand text views for the setters below.
 */
package com.velderen.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderen.R;

public class ImageItemLayout extends RelativeLayout {

    ImageView imageView;
    TextView textView;
    TextView textRight;
    OnClickListener onClickListener;

    public ImageItemLayout(Context context, AttributeSet attrs) {
        // Passing 0 as the default style attribute means only the XML attributes and the theme
        // style this view.
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_image_item, this);
        imageView = (ImageView) findViewById(R.id.layout_item_image);
        textView = (TextView) findViewById(R.id.layout_item_text);
        textRight = (TextView) findViewById(R.id.layout_item_right_text);
    }

    /**
     * image is a drawable resource id, and text replaces the label.
     */
    public void init(int image, String text){
        imageView.setImageResource(image);
        textView.setText(text);
    }

    /**
     * Also forces the right-hand view to VISIBLE, whatever visibility the layout gave it.
     */
    public void setRightTextView(String text) {
        textRight.setText(text);
        textRight.setVisibility(VISIBLE);
    }
}
