/*
 * Stand-in for the status-view library's StatusUIManager (not served by any package registry):
 * it shows one registered status view (for example an empty-state picture) in the place of a
 * target view and takes it away again. Written from the app's calls only.
 */
package org.ayo.view.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts a status view in the target's place inside the target's parent. The status view takes
 * the target's index and a copy of its layout params; the target is hidden (GONE in a
 * LinearLayout so the status view takes its space, INVISIBLE elsewhere so siblings placed
 * relative to it keep their places). Only one status shows at a time.
 */
public class StatusUIManager {

    private final View target;
    private final Map<String, View> statusViews = new HashMap<>();

    /** The status view now in the parent, or null when the target shows. */
    private View shown;
    /** The target's visibility before the first status was shown. */
    private int targetVisibility;

    public StatusUIManager(Context context, View target) {
        this.target = target;
        this.targetVisibility = target.getVisibility();
    }

    /**
     * Registers the view shown for the given status. A later call with the same status replaces
     * the view.
     */
    public StatusUIManager addStatus(String status, View statusView) {
        statusViews.put(status, statusView);
        return this;
    }

    /**
     * Shows the view registered for the status in the target's place. Showing the status already
     * shown does nothing; an unknown status, or a target without a parent, clears the status.
     */
    public void show(String status) {
        View statusView = statusViews.get(status);
        if (statusView != null && statusView == shown) {
            return;
        }
        clearStatus();
        if (statusView == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (statusView.getParent() instanceof ViewGroup) {
            ((ViewGroup) statusView.getParent()).removeView(statusView);
        }
        targetVisibility = target.getVisibility();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = copyParams(target.getLayoutParams());
        if (parent instanceof LinearLayout) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.INVISIBLE);
            // Drawn after the target so it covers it.
            index = index + 1;
        }
        if (params != null) {
            parent.addView(statusView, index, params);
        } else {
            parent.addView(statusView, index);
        }
        shown = statusView;
    }

    /** Removes the status view shown, if any, and shows the target again. */
    public void clearStatus() {
        if (shown == null) {
            return;
        }
        if (shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
        target.setVisibility(targetVisibility);
    }

    /**
     * A copy of the target's params of the same kind, so the two views never share one params
     * object (RelativeLayout keeps per-child positions in it).
     */
    private static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams p) {
        if (p == null) {
            return null;
        }
        if (p instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) p);
        }
        if (p instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) p);
        }
        if (p instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) p);
        }
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new ViewGroup.LayoutParams(p);
    }
}
