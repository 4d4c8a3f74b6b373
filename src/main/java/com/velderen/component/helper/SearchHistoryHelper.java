package com.velderen.component.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velderen.app.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索历史记录
 * Kept in SharedPreferences as a JSON array, most recent first, without duplicates.
 */
public class SearchHistoryHelper {

    private static final String PREFERENCE_NAME = "search_history";
    private static final String KEY_HISTORY = "history";

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new mutable list each time; empty when nothing is stored.
     */
    public static List<String> getAllHistory() {
        String json = getPreferences().getString(KEY_HISTORY, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                List<String> saved = JSON.parseArray(json, String.class);
                if (saved != null) {
                    list.addAll(saved);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Puts text at the top; an equal older entry is removed.
     */
    public static void putHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> list = getAllHistory();
        list.remove(text);
        list.add(0, text);
        getPreferences().edit().putString(KEY_HISTORY, JSON.toJSONString(list)).apply();
    }

    public static void clear() {
        getPreferences().edit().remove(KEY_HISTORY).apply();
    }
}
