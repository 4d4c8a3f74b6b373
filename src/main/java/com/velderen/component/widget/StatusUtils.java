package com.velderen.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.ayo.view.status.StatusUIManager;

/**
 * Builds the status overlays the list screens show in place of their list.
 */
public class StatusUtils {

    /** The empty-state status: nothing to list. */
    private static final String STATUS_HOUSE = "house";

    /**
     * Returns a manager for target with the empty-state status "house" registered. Nothing is
     * shown until the caller calls show("house"); clearStatus() brings the target back.
     */
    public static StatusUIManager initStatusUI(View target) {
        Context context = target.getContext();
        StatusUIManager manager = new StatusUIManager(context, target);
        manager.addStatus(STATUS_HOUSE, createEmptyView(context));
        return manager;
    }

    private static View createEmptyView(Context context) {
        TextView empty = new TextView(context);
        empty.setText("暂无数据");
        empty.setTextColor(Color.parseColor("#999999"));
        empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        empty.setGravity(Gravity.CENTER);
        // Takes touches so the hidden list underneath never gets them.
        empty.setClickable(true);
        return empty;
    }
}
