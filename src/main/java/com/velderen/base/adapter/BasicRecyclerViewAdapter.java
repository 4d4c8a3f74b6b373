/*
 * Holds a list of items for a RecyclerView and hands row creation and filling to an ItemInterface
 * chosen per view type. onCreateViewHolder asks the subclass's getItemView for an ItemInterface
 * and wraps it in a BasicRecycleViewHolder. onBindViewHolder routes the row's item through convert
 * to that interface's onFillData, then attaches the click listener. The list mutators change only
 * the backing list and send no change notifications, so callers must call the notify methods
 * themselves.
 */
package com.velderen.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicRecyclerViewAdapter<T> extends RecyclerView.Adapter<BasicRecycleViewHolder> {

    protected Context mContext;
    private LayoutInflater mInflater;
    private List<T> mDatas;

    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterView.OnItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * The caller's list is kept, not copied, so later changes on either side are shared; a null
     * list is replaced by an empty ArrayList, so mDatas is never null afterwards.
     */
    public BasicRecyclerViewAdapter(Context context, List<T> Datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = Datas;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Returns null instead of throwing for an index outside the list: with three items, positions
     * -1 and 3 both give null.
     */
    public T getItem(int position) {
        return mDatas != null && !mDatas.isEmpty() && position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void addFirst(T bean) {
        mDatas.add(0, bean);
    }
    /**
     * Inserts the whole list at the front in its own order: [c] followed by addFirst([a, b]) gives
     * [a, b, c].
     */
    public void addFirst(List<T> listItem) {
        mDatas.addAll(0, listItem);
    }

    /**
     * Removes only the first element equal to bean by equals; nothing changes if none matches.
     */
    public void remove(T bean) {
        mDatas.remove(bean);
    }

    public void addLast(T info) {
        mDatas.add(info);
    }

    public void addLast(List<T> listItem) {
        mDatas.addAll(listItem);
    }

    public void addAll(List<T> listItem) {
        mDatas.addAll(listItem);
    }

    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
        }
    }
    /**
     * A null argument leaves the current items untouched instead of clearing them.
     */
    public void clearAndAddAll(List<T> listItem){
        if(listItem!=null){
            mDatas.clear();
            mDatas.addAll(listItem);
        }
    }

    /**
     * The position comes from indexOf, so it is the index of the first equal item, or -1 when t is
     * absent.
     */
    public final void notifyItemChanged(T t) {
        notifyItemChanged(mDatas.indexOf(t));
    }

    public final void notifyItemInserted(T t) {
        notifyItemInserted(mDatas.indexOf(t));
    }

    protected abstract ItemInterface<T> getItemView(int viewType);

    @Override
    public final BasicRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BasicRecycleViewHolder<>(mInflater, getItemView(viewType), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(final BasicRecycleViewHolder holder, int position) {
        convert(holder, position, getItem(position));
        // The listener is set again on every bind and reads getLayoutPosition at click time, so it
        // reports the row's current position rather than the one it was bound at; the AdapterView
        // argument is always null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && isEnabled(holder.getLayoutPosition())) {
                    itemClickListener.onItemClick(null, v, holder.getLayoutPosition(), holder.getItemId());
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final void convert(BasicRecycleViewHolder<T> holder, int position, T item) {
        holder.getItemInterface().onFillData(holder, position, item);
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }
}
