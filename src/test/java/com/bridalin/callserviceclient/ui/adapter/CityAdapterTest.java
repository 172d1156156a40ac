/*
 * Builds a CityAdapter from a CityResponse whose letter groups are filled out of order. It checks
 * the grouping, section mapping and city lookup by address text. A Sidebar touch is then traced
 * through to ListView.setSelection, which the anonymous ListView records in selected.
 */
package com.bridalin.callserviceclient.ui.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bridalin.callserviceclient.json.model.CityModel;
import com.bridalin.callserviceclient.json.response.CityResponse;
import com.bridalin.callserviceclient.view.Sidebar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityAdapterTest {
    /**
     * Stays -1 until the sidebar calls setSelection.
     */
    private int selected = -1;

    private static CityModel city(int id, String name, String pinyin) {
        CityModel city = new CityModel();
        city.id = id;
        city.site_name = name;
        city.site_name_pinyin = pinyin;
        return city;
    }

    private static List<CityModel> cities(CityModel... cities) {
        return Arrays.asList(cities);
    }

    @Test
    public void citiesAreGroupedByInitialAndTheSidebarScrollsToASection() {
        Context context = RuntimeEnvironment.getApplication();
        CityResponse response = new CityResponse();
        // S is filled before B and C, so the adapter must sort the groups itself.
        response.S = cities(city(3, "上海", "s"), city(4, "深圳", "s"));
        response.B = cities(city(1, "北京", "b"));
        response.C = cities(city(2, "成都", "c"));
        CityAdapter adapter = new CityAdapter(context, response, null);

        assertEquals(Arrays.asList("B", "C", "S"), adapter.head);
        assertEquals(4, adapter.getCount());
        assertEquals("成都", adapter.getItem(1).site_name);
        // 深圳 is found inside the longer address, so its id 4 is returned. A name with no match
        // returns 0.
        assertEquals(4, adapter.getCityId("广东省深圳市"));
        assertEquals(0, adapter.getCityId("杭州"));
        assertArrayEquals(new Object[] { "B", "C", "S" }, adapter.getSections());
        // Positions run 北京 0, 成都 1, 上海 2, 深圳 3. Section 2 (S) therefore starts at 2, and position
        // 3 lies in section 2.
        assertEquals(2, adapter.getPositionForSection(2));
        assertEquals(2, adapter.getSectionForPosition(3));

        ListView list = new ListView(context) {
            @Override
            public void setSelection(int position) {
                selected = position;
            }
        };
        // The header view shifts list positions by one. Section S at adapter position 2 becomes
        // selection 3.
        list.addHeaderView(new View(context));
        Sidebar sidebar = new Sidebar(context, null);
        sidebar.setListView(list, adapter);
        sidebar.layout(0, 0, 20, 300);
        long now = SystemClock.uptimeMillis();
        // A touch at y=250 of the sidebar's 300 px height lands on section S, which gives
        // selection 2 + 1 = 3.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 250, 0));
        assertEquals(3, selected);
    }
}
