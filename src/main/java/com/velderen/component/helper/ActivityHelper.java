package com.velderen.component.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 管理所有打开的Activity
 * BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class ActivityHelper {

    private static volatile ActivityHelper instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityHelper() {
    }

    public static ActivityHelper getAppManage() {
        if (instance == null) {
            synchronized (ActivityHelper.class) {
                if (instance == null) {
                    instance = new ActivityHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity; an activity already registered is not added twice.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Removes the activity from the list and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activities.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every registered activity of exactly that class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes the activities registered at the time of the call and empties the list. A copy is
     * walked because finish leads to onDestroy, which calls finishActivity(this) again.
     */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
