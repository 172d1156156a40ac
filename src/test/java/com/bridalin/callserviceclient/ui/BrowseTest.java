/*
 * Walks the browsing screens through Host: the guide, city choice, home, the list with its tabs
 * and popups, search, works, web and day plan. new Host().launch() starts from the launcher, and
 * the guide appears there until a city has been chosen. inBeijing from the base class stores the
 * city whose server data the home, list, search and works tests expect. Results are read from
 * widget text, list row counts, intent extras and AppInfo.
 */
package com.bridalin.callserviceclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridalin.callserviceclient.AppTestBase;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.host.Host;
import com.bridalin.callserviceclient.host.HostGeocoder;
import com.bridalin.callserviceclient.json.model.ForCTModel;
import com.bridalin.callserviceclient.json.model.TechModel;
import com.bridalin.callserviceclient.ui.activity.CityselectActivity;
import com.bridalin.callserviceclient.ui.activity.DayPlanActivity;
import com.bridalin.callserviceclient.ui.activity.FindActivity;
import com.bridalin.callserviceclient.ui.activity.GuideActivity;
import com.bridalin.callserviceclient.ui.activity.ListActivity;
import com.bridalin.callserviceclient.ui.activity.MainActivity;
import com.bridalin.callserviceclient.ui.activity.ProductActivity;
import com.bridalin.callserviceclient.ui.activity.ProductListActivity;
import com.bridalin.callserviceclient.ui.activity.WebActivity;
import com.bridalin.callserviceclient.ui.adapter.MainAdapter;
import com.bridalin.callserviceclient.util.AppInfo;
import com.bridalin.callserviceclient.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppTestBase {

    @Test
    public void guideNextWalksFivePagesThenOpensTheCityList() {
        Host host = new Host().launch();
        // Taps 1 to 4 move the indicator to pages 1 to 4 while staying on GuideActivity. The fifth
        // tap, on the last page, opens the city list.
        for (int page = 1; page < 5; page++) {
            host.tap("vertical_guide_next");
            assertEquals(page, ((CirclePageIndicator) host.find("vertical_guide_point")).getCurrentPage());
        }
        assertTrue(host.top() instanceof GuideActivity);
        host.tap("vertical_guide_next");
        assertTrue(host.top() instanceof CityselectActivity);
    }

    @Test
    public void guideExitOpensHome() {
        assertTrue(new Host().launch().tap("vertical_guide_exit").top() instanceof MainActivity);
    }

    @Test
    public void aLaunchAfterACityWasChosenSkipsTheGuide() {
        Host first = new Host().launch();
        for (int page = 0; page < 5; page++) {
            first.tap("vertical_guide_next");
        }
        // Choosing a hot city here is stored, so the second launch in the same test goes straight
        // home.
        first.item("hot_grid", 0);
        assertTrue(first.top() instanceof MainActivity);
        assertTrue(new Host().launch().top() instanceof MainActivity);
    }

    @Test
    @Config(shadows = HostGeocoder.class)
    public void aCityIsChosenFromTheListTheHotGridOrTheLocation() {
        Host host = open(CityselectActivity.class);
        // The first section header in the list is "B".
        assertEquals("B", text(host, "item_city_title"));
        // Hot-list row 2 selects 成都, whose id is 2, and opens home.
        host.item("hot_list", 2);
        assertEquals("成都", AppInfo.getCity());
        assertEquals(2, AppInfo.getCityId());
        assertTrue(host.top() instanceof MainActivity);

        // Hot-grid cell 1 selects city id 3.
        host = open(CityselectActivity.class).item("hot_grid", 1);
        assertEquals(3, AppInfo.getCityId());

        // Tapping row 0 chooses no city and the screen stays on the city list.
        host = open(CityselectActivity.class).item("hot_list", 0);
        assertTrue(host.top() instanceof CityselectActivity);
        host.back();

        // The fix at 39.9, 116.4 resolves to 北京市. Tapping it stores city id 1 and the latitude as
        // the string "39.9".
        host = open(CityselectActivity.class).locate(39.9, 116.4, "北京市");
        assertEquals("北京市", text(host, "current_city"));
        host.tap("current_city");
        assertEquals(1, AppInfo.getCityId());
        assertEquals("39.9", AppInfo.getLat());
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // No location update listeners remain registered after the fix has been used.
        assertEquals(0, shadowOf(location).getLocationUpdateListeners().size());
    }

    @Test
    public void homeShowsTheCitysFeaturedOffersAndShopsAndOpensACategory() {
        inBeijing();
        Host host = open(MainActivity.class);
        assertEquals("北京", text(host, "text_home_city"));
        assertEquals("精选技师", text(host, "home_tech_titleText"));
        assertEquals("名店推荐", text(host, "home_stor_title"));
        assertEquals("足疗5折", text(host, "home_big_title1"));
        assertEquals("护肤买一送一", text(host, "home_big_title3"));
        assertEquals("推拿新客价", text(host, "home_big_title4"));
        // The "good" banner opens a web screen with the event URL as its "url" extra.
        host.tap("good");
        assertEquals("http://api.service.example/event/1", host.top().getIntent().getStringExtra("url"));
        // lin_home_map opens a screen titled with the fourth offer.
        host.back().tap("lin_home_map");
        assertEquals("推拿新客价", host.top().getIntent().getStringExtra("title"));
        host.back();
        ListView shops = (ListView) host.find("editor_recommend_list");
        assertEquals(6, shops.getAdapter().getCount());
        assertEquals("悦容养生馆", ((ForCTModel) shops.getAdapter().getItem(1)).dianpu_name);
        List<ForCTModel> none = new ArrayList<>();
        // With an empty list, getView(0) returns a placeholder view. After an item is added,
        // passing that placeholder back as convertView must still give a real row that contains
        // item_service_title.
        MainAdapter adapter = new MainAdapter(host.top(), none, null);
        View placeholder = adapter.getView(0, null, shops);
        none.add(new ForCTModel());
        assertNotNull(adapter.getView(0, placeholder, shops).findViewById(R.id.item_service_title));

        host.tap("imgView_home_manicure");
        Intent list = host.top().getIntent();
        assertTrue(host.top() instanceof ListActivity);
        // The manicure tile opens the list with ServiceType 2.
        assertEquals(2, list.getIntExtra("ServiceType", 0));
        assertEquals("美甲/美足", text(host, "ls_name"));
        assertEquals("法式美甲", text(host, "item_service_title"));
        assertEquals(1, rows(host, "list_id"));
    }

    @Test
    public void homeWithoutServiceShowsTheServersMessage() {
        // City id 9 has no service, and the server's message is shown as a toast.
        AppInfo.saveCity("成都", 9, "0", "0");
        open(MainActivity.class);
        assertEquals("该城市暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listTabsPopupFiltersAndLoadMore() {
        inBeijing();
        Host host = open(ListActivity.class);
        // The first page holds 3 rows.
        assertEquals(3, rows(host, "list_id"));

        // Category popup cell 1 filters to 美甲/美足, leaving one technician.
        host.tap("lin_massage").item("find_gridview1", 1);
        assertEquals("美甲/美足", text(host, "ls_name"));
        assertEquals(1, rows(host, "list_id"));
        assertEquals("李娜", text(host, "list_t_title"));
        host.tap("lin_massage").item("find_gridview1", 0);
        assertEquals("按摩/足浴", text(host, "ls_name"));
        // Sort popup cell 4 is 人均最高.
        host.tap("lin_intelligence").item("find_gridview1", 4);
        assertEquals("人均最高", text(host, "ls_paixu"));
        host.tap("services").tap("technician");
        ListView list = (ListView) host.find("list_id");
        assertEquals("钱多", ((TechModel) list.getAdapter().getItem(0)).nickname);
        assertEquals(3, rows(host, "list_id"));

        // Scrolling to row 2, the last of 3, loads the next page, giving 5 rows.
        host.scroll("list_id", 2);
        assertEquals(5, rows(host, "list_id"));
        assertEquals("赵丽", ((TechModel) list.getAdapter().getItem(4)).nickname);

        // In the area popup, district row 1 and then sub-area row 0 select 中关村.
        host.tap("lin_near").item("layout_popu_list1", 1).item("layout_popu_list2", 0);
        assertEquals("中关村", text(host, "ls_kind"));
        // The shop tab with this filter has no results, so a toast appears and the list is empty.
        host.tap("shop");
        assertEquals("亲，该分类还没录入，换个搜索吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(host, "list_id"));
        ((ListActivity) host.top()).onReceiveData(16, "{\"status\":1,\"NextPage\":\"\"}");
        assertEquals(0, rows(host, "list_id"));
    }

    @Test
    public void findSearchesByKeyAndRefusesAnEmptyField() {
        inBeijing();
        Host host = open(FindActivity.class).tap("find_search");
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        host.type("find_edit_text", "美甲").tap("find_search");
        assertTrue(host.top() instanceof ListActivity);
        assertEquals("当前搜索：美甲", text(host, "list_search"));
        assertEquals("李娜", text(host, "list_t_title"));
        assertEquals(1, rows(host, "list_id"));
        // Entering the list through "service" passes no SearchKey extra.
        host.back().tap("service");
        assertNull(host.top().getIntent().getStringExtra("SearchKey"));
    }

    @Test
    public void worksShowOpensItsList() {
        inBeijing();
        Host host = open(ProductActivity.class).tap("work_show_star");
        assertTrue(host.top() instanceof ProductListActivity);
        assertEquals("作品秀", text(host, "title_text"));
        assertEquals("悦容养生馆", text(host, "lsh_title"));
    }

    @Test
    public void webPageShowsItsTitle() {
        // The title and url extras set the header text and the loaded page.
        Host host = open(WebActivity.class, new Intent().putExtra("title", "名店推荐").putExtra("url", "http://example.com/"));
        assertEquals("名店推荐", text(host, "title_text"));
        assertEquals("http://example.com/", shadowOf((WebView) host.find("web")).getLastLoadedUrl());
    }

    @Test
    public void dayPlanTabsSwitch() {
        Host host = open(DayPlanActivity.class).tap("dayplan_tab2");
        TextView tab1 = (TextView) host.find("dayplan_tab1"), tab2 = (TextView) host.find("dayplan_tab2");
        int lineColor = host.top().getResources().getColor(R.color.line_color);
        // The selected tab gets the line_color background, and the other tab falls back to the
        // btn_my_selector drawable.
        assertEquals(lineColor, ((ColorDrawable) tab2.getBackground()).getColor());
        assertEquals(R.drawable.btn_my_selector, shadowOf(tab1.getBackground()).getCreatedFromResId());
        host.tap("dayplan_tab1");
        assertEquals(lineColor, ((ColorDrawable) tab1.getBackground()).getColor());
    }
}
