/*
 * Keeps single-choice selection state in lists of maps parsed from JSON, where each map carries a
 * boolean-like "selected" entry and a parent may hold a "children" list with its own selection.
 * The setters change the given maps in place and return the same list, and a null or empty input
 * list gives null, or 0 for the counting and summing methods. initChildData,
 * setChildDefaultSelectedData and the HashMap overload of setChildItemSelectedData parse
 * "children" from its string form with fastjson, while getChildSelectedData and the int overload
 * cast it straight to a List, so one of the parsing methods must have run first. Prices are also
 * formatted in units of ten thousand with the 万 suffix.
 */
package com.velderen.app.biz;

import com.alibaba.fastjson.JSONArray;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseBiz {

    //设置默认选中
    public static List<HashMap> setDefaultSelected(List<HashMap> lists) {
        // Only the first map ends up selected and every other one unselected; an empty list gives
        // null rather than an empty list.
        if (lists == null || lists.size() == 0) return null;
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            setDefaultSelectedOfIndex(hashMap,i);
        }
        return lists;
    }

    /**
     * A real Boolean is stored, so later reads through toString and Boolean.parseBoolean see
     * "true" or "false".
     */
    private static void setDefaultSelectedOfIndex(HashMap hashMap, int i) {
        if (i == 0) {
            hashMap.put("selected", true);
        } else {
            hashMap.put("selected", false);
        }
    }

    public static List<HashMap> initChildData(List<HashMap> lists) {
        if (lists == null || lists.size() == 0) return null;
        for (int i = 0; i < lists.size(); i++) {
            // The string form of each parent's children is parsed as a JSON array of maps; a
            // parent with no children entry throws NullPointerException on toString.
            List<HashMap> list = JSONArray.parseArray(lists.get(i).get("children").toString(), HashMap.class);
            list = setDefaultSelected(list);
            lists.get(i).put("children", list);
        }
        return lists;
    }

    public static List<HashMap> setOnItemSelected(List<HashMap> lists, int index) {
        if (lists == null || lists.size() == 0) return null;
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            // Each item is cleared first, so an index outside 0..size-1 leaves every item
            // unselected.
            hashMap.put("selected", false);
            if (i == index)
                hashMap.put("selected", true);
        }
        return lists;
    }

    //获取选中的数据
    public static HashMap getSelectedData(List<HashMap> lists) {
        if (lists == null || lists.size() == 0) return null;
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            // Every map needs a selected value, since toString on a missing one throws
            // NullPointerException; the first selected map is returned, or null if none is.
            boolean b = Boolean.parseBoolean(hashMap.get("selected").toString());
            if (b) return hashMap;
        }
        return null;
    }

    /**
     * Counts the selected items instead of returning them.
     */
    public static int getSelectedDatas(List<HashMap> lists) {
        if (lists == null || lists.size() == 0) return 0;
        int num = 0;
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            boolean b = Boolean.parseBoolean(UserBiz.toString(hashMap.get("selected")));
            if (b) num++;
        }
        return num;
    }

    public static List<HashMap> getSelected(List<HashMap> lists) {
        if (lists == null || lists.size() == 0) return null;
        // The result is a new list holding the same map objects, so changes to them show in the
        // source list; no selected item gives an empty list, not null.
        List<HashMap> list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            boolean b = Boolean.parseBoolean(UserBiz.toString(hashMap.get("selected")));
            if (b) list.add(hashMap);
        }
        return list;
    }

    public static float getSelectedDatasSumPrice(List<HashMap> lists) {
        if (lists == null || lists.size() == 0) return 0;
        float price = 0;
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            boolean b = Boolean.parseBoolean(UserBiz.toString(hashMap.get("selected")));
            if (b) {
                // Each selected item adds num × donationAmount: selected items (50.5, num 2) and
                // (20, num 1) sum to 101 + 20 = 121. Both entries must be present and numeric, and
                // num must parse as an int, or toString or the parse throws.
                float familyA = Float.parseFloat(UserBiz.toString(hashMap.get("donationAmount").toString()));
                int a = Integer.parseInt(UserBiz.toString(hashMap.get("num").toString()));
                price = price + a * familyA;
            }
        }
        return price;
    }

    public static List<HashMap> setChildDefaultSelectedData(List<HashMap> list) {
        if (list == null || list.size() == 0) return null;
        // The first parent is selected before the loop so that its children receive the default
        // choice below.
        list = setDefaultSelected(list);
        for (int i = 0; i < list.size(); i++) {
            HashMap hashMap = list.get(i);
            boolean selected = Boolean.parseBoolean(hashMap.get("selected").toString());
            List<HashMap> list2 = JSONArray.parseArray(hashMap.get("children").toString(), HashMap.class);
            if (list2 == null || list2.size() == 0) break;
            // Only a selected parent keeps a default child; the children of unselected parents are
            // all cleared.
            if (selected)
                list2 = setDefaultSelected(list2);
            else
                for (int j = 0; j < list2.size(); j++) {
                    HashMap hashMap2 = list2.get(j);
                    hashMap2.put("selected", false);
                }
            // The parsed list replaces the children text, which is what lets getChildSelectedData
            // and the int overload of setChildItemSelectedData cast it to a List.
            list.get(i).put("children", list2);
        }
        return list;
    }

    public static HashMap getChildSelectedData(List<HashMap> list) {
        if (list == null || list.size() == 0) return null;
        for (int i = 0; i < list.size(); i++) {
            HashMap hashMap = list.get(i);
            // The cast needs children to already be a List, as stored by the parsing setters, not
            // JSON text.
            List<HashMap> list2 = (List<HashMap>) hashMap.get("children");
            if (list2 == null || list2.size() == 0) break;
            boolean selected = Boolean.parseBoolean(hashMap.get("selected").toString());
            // Children of unselected parents are skipped; the first selected child under a
            // selected parent is returned, or null when none is found.
            if (selected)
                for (int j = 0; j < list2.size(); j++) {
                    HashMap hashMap2 = list2.get(j);
                    boolean childSelected = Boolean.parseBoolean(hashMap2.get("selected").toString());
                    if (childSelected) return hashMap2;
                }
        }
        return null;
    }

    public static List<HashMap> setChildItemSelectedData(int data, int position, List<HashMap> lists) {
        if (lists == null || lists.size() == 0) return null;
        // The parent at index data is selected first, so position below applies only to that
        // parent's children.
        lists = setOnItemSelected(lists, data);
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            boolean selected = Boolean.parseBoolean(hashMap.get("selected").toString());
            List<HashMap> list2 = (List<HashMap>) hashMap.get("children");
            if (list2 == null || list2.size() == 0) break;
            if (selected)
                for (int j = 0; j < list2.size(); j++) {
                    HashMap hashMap2 = list2.get(j);
                    // A position past the end leaves the selected parent with no selected child.
                    if (j == position)
                        hashMap2.put("selected", true);
                    else
                        hashMap2.put("selected", false);
                }
            else for (int j = 0; j < list2.size(); j++) {
                HashMap hashMap2 = list2.get(j);
                hashMap2.put("selected", false);
            }
            lists.get(i).put("children", list2);
        }
        return lists;
    }

    public static List<HashMap> setChildItemSelectedData(List<HashMap> lists, HashMap data) {
        if (lists == null || lists.size() == 0) return null;
        for (int i = 0; i < lists.size(); i++) {
            HashMap hashMap = lists.get(i);
            boolean selected = Boolean.parseBoolean(hashMap.get("selected").toString());
            List<HashMap> list2 = JSONArray.parseArray(hashMap.get("children").toString(), HashMap.class);
            if (list2 == null || list2.size() == 0) break;
            if (selected)
                for (int j = 0; j < list2.size(); j++) {
                    HashMap hashMap2 = list2.get(j);
                    // Children are matched by roomId with equals, so values of different types,
                    // such as an Integer and a Long, never match, and a child without roomId
                    // throws NullPointerException; parent selection is left as it was.
                    if (hashMap2.get("roomId").equals(data.get("roomId")))
                        hashMap2.put("selected", true);
                    else
                        hashMap2.put("selected", false);
                }
            else for (int j = 0; j < list2.size(); j++) {
                HashMap hashMap2 = list2.get(j);
                hashMap2.put("selected", false);
            }
            lists.get(i).put("children", list2);
        }
        return lists;
    }

    //计算
    public static String getSumPrice(float price, float area) {
        // Price per unit area times area, divided by 10000: price 15000 and area 89 give 1335000 /
        // 10000 = 133.5, formatted as "133.50万".
        float all = price * area / 10000;
        // The pattern keeps exactly two decimals, rounding with DecimalFormat's default half-even
        // mode.
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        return decimalFormat.format(all) + "万";
    }

    public static String formatPrice(String price) {
        // The text is parsed first, so null or non-numeric input throws; "2350000" gives
        // "235.00万".
        float justPrice = Float.parseFloat(price) / 10000;
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        return decimalFormat.format(justPrice) + "万";
    }
}
