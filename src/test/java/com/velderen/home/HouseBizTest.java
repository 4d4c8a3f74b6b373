package com.velderen.home;

import com.alibaba.fastjson.JSONArray;
import com.velderen.app.biz.HouseBiz;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The selection helpers the filter dialogs, the city picker and the room-type header use. */
public class HouseBizTest {

    @Test
    public void selectionKeepsAtMostOneEntrySelected() {
        assertNull(HouseBiz.setDefaultSelected(null));
        assertNull(HouseBiz.setDefaultSelected(JSONArray.parseArray("[]", HashMap.class)));
        assertNull(HouseBiz.getSelectedData(null));

        List<HashMap> list = JSONArray.parseArray("[{\"name\":\"全部\"},{\"name\":\"三室\"},{\"name\":\"两室\"}]", HashMap.class);
        assertSame(list, HouseBiz.setDefaultSelected(list));
        assertEquals("全部", HouseBiz.getSelectedData(list).get("name"));
        HouseBiz.setOnItemSelected(list, 2);
        assertEquals("两室", HouseBiz.getSelectedData(list).get("name"));
        HouseBiz.setOnItemSelected(list, 3);        // outside the list: nothing stays selected
        assertNull(HouseBiz.getSelectedData(list));
        HouseBiz.setDefaultSelected(list);
        assertEquals("全部", HouseBiz.getSelectedData(list).get("name"));

        // A list read back from its JSON text keeps its selection.
        List<HashMap> again = JSONArray.parseArray(JSONArray.toJSONString(HouseBiz.setOnItemSelected(list, 1)), HashMap.class);
        assertEquals("三室", HouseBiz.getSelectedData(again).get("name"));
    }
}
