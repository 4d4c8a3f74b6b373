package com.velderen.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder whose row is built by the ItemInterface of its view type. The same ItemInterface later
 * fills every item bound to this holder.
 */
public class BasicRecycleViewHolder<T> extends RecyclerView.ViewHolder {

    private final ItemInterface<T> itemInterface;
    /** Child views already looked up, by id, so each id is searched only once per row. */
    private final SparseArray<View> views = new SparseArray<>();

    public BasicRecycleViewHolder(LayoutInflater inflater, ItemInterface<T> itemInterface, ViewGroup parent) {
        super(itemInterface.bindView(inflater, parent));
        this.itemInterface = itemInterface;
    }

    public ItemInterface<T> getItemInterface() {
        return itemInterface;
    }

    /**
     * Returns the child of the row with the given id, or null when the row has none. A missing
     * id is not cached, so a later call searches again.
     */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }
}
