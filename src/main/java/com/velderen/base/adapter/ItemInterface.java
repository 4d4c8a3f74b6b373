/*
 * Contract for one row type: bindView creates the row's View, and onFillData writes an item into a
 * bound holder.
 */
package com.velderen.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ItemInterface<T> {

    View bindView(LayoutInflater inflater, ViewGroup parent);

    @SuppressWarnings("unchecked")
    void onFillData(BasicRecycleViewHolder holder, int position, T Data);
}
