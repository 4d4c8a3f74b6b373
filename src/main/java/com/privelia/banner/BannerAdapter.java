package com.privelia.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a BannerView, one page each, and how to show them.
 */
public abstract class BannerAdapter<T> {

    private final List<T> datas;

    /** A null list shows no page. */
    public BannerAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /** Loads the picture of item into the page's ImageView. */
    public abstract void bindImage(ImageView imageView, T item);

    /** Sets the title of item; the title bar shows only while its text is not empty. */
    public abstract void bindTitle(TextView titleText, T item);

    /** Called when the page at position is tapped. */
    public abstract void onItemClicked(int position, T item);
}
