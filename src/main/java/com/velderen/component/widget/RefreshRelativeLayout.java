package com.velderen.component.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout, both made here in code. Pulling the list down calls
 * the OnRefreshListener; scrolling on to the last item calls the OnLoadListener, once, until the
 * load is ended with setLoading(false) or setRefreshing(false). The caller sets the layout
 * manager and the adapter on getRecyclerView().
 */
public class RefreshRelativeLayout extends RelativeLayout {

    /** A pull type that turns its gesture on; it is the default of both. */
    private static final int TYPE_ENABLED = 1;

    private final SwipeRefreshLayout swipeLayout;
    private final RecyclerView recyclerView;
    /** Shown at the bottom while a load runs. */
    private final ProgressBar loadProgress;

    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private boolean loading;
    private int pullUpType = TYPE_ENABLED;

    public RefreshRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        swipeLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeLayout.addView(recyclerView, new SwipeRefreshLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadProgress = new ProgressBar(context);
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.addRule(ALIGN_PARENT_BOTTOM);
        progressParams.addRule(CENTER_HORIZONTAL);
        progressParams.bottomMargin = size / 4;
        loadProgress.setVisibility(View.GONE);
        addView(loadProgress, progressParams);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                } else {
                    // Nobody would ever stop the spinner.
                    swipeLayout.setRefreshing(false);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only a scroll towards the end can reach the last item.
                if (dx > 0 || dy > 0) {
                    checkLoad();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    /**
     * Shows or hides the pull-down spinner. false also ends a running load, because the screens
     * that page through one request stop both with this call.
     */
    public void setRefreshing(boolean refreshing) {
        swipeLayout.setRefreshing(refreshing);
        if (!refreshing) {
            setLoading(false);
        }
    }

    /**
     * Marks a load as running (bottom spinner shown, no further load calls) or ended.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        loadProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * 1 (the default) lets a pull down call the OnRefreshListener; any other value turns pulling
     * down off (RenchouListActivity, whose list is a single page, passes 2).
     */
    public void setPullDownType(int type) {
        swipeLayout.setEnabled(type == TYPE_ENABLED);
    }

    /**
     * 1 (the default) lets reaching the last item call the OnLoadListener; any other value turns
     * loading more off (RenchouListActivity passes 3).
     */
    public void setPullUpType(int type) {
        this.pullUpType = type;
    }

    private void checkLoad() {
        if (pullUpType != TYPE_ENABLED || onLoadListener == null || loading || swipeLayout.isRefreshing()) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (lastVisiblePosition() >= adapter.getItemCount() - 1) {
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        int childCount = recyclerView.getChildCount();
        return childCount == 0 ? RecyclerView.NO_POSITION
                : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childCount - 1));
    }

    /** Called when the list is pulled down. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Called when the list is scrolled on to its last item. */
    public interface OnLoadListener {
        void onLoad();
    }
}
