/*
 * Label and value row inflated from XML into this RelativeLayout, with setters that put text into
 * the two views and recolor the value.
 */
package com.velderen.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.utils.ResUtil;

public class XuanfangItemLayout extends RelativeLayout {
    TextView txtLabel;
    TextView txtContent;

    public XuanfangItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_xuanfang_item, this);
        txtLabel = (TextView) findViewById(R.id.layout_item_label);
        txtContent = (TextView) findViewById(R.id.layout_item_content);
    }

    public void setText(String label, String content) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so null content is
        // shown as empty text; the label in this method is passed through unchanged.
        content = TextUtils.isEmpty(content) ? "" : content;
        txtLabel.setText(label);
        txtContent.setText(content);
    }

    public void setLabel(String label) {
        label = TextUtils.isEmpty(label) ? "" : label;
        txtLabel.setText(label);
    }

    public void setContent(String content) {
        content = TextUtils.isEmpty(content) ? "" : content;
        txtContent.setText(content);
    }

    /**
     * Only the content view is recolored; colorid goes through ResUtil.getColor before use.
     */
    public void setContextColor(int colorid) {
        txtContent.setTextColor(ResUtil.getColor(colorid));
    }
}
