/*
 * Home screen that builds a header of featured and limited-offer cards plus category shortcuts,
 * then asks the server for home-page content using the stored location and city. When the reply
 * arrives, onReceiveData appends its three lists to the fields. It then fills the header through
 * setModel and attaches the header and a MainAdapter over the recommended rows to the list. Card
 * click listeners are set only in setModel, and only for cards that have data, which keeps
 * onClick's indexed lookups inside the lists. Navigation runs through startWeb, startKind and
 * direct intents, all reusing the shared intent field.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.ForCModel;
import com.bridalin.callserviceclient.json.model.ForCTModel;
import com.bridalin.callserviceclient.json.response.ForCResponse;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.activity.my.MyActivity;
import com.bridalin.callserviceclient.ui.adapter.MainAdapter;
import com.bridalin.callserviceclient.util.AppInfo;
import com.bridalin.callserviceclient.util.ImageLoaderInitUtil;
import com.bridalin.callserviceclient.util.ImageUtil;
import com.obvinia.multiphotopicker.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements AccessServerInterface, View.OnClickListener {

    private ListView mListView;
    public MainAdapter adapter;
    private View head;


    /**
     * Filled only by onReceiveData: jingxuan backs up to three featured header cards, xianshitehui
     * up to four limited-offer rows, and tuijian the list rows shown by adapter.
     */
    public List<ForCModel> jingxuan = new ArrayList<ForCModel>();
    public List<ForCTModel> tuijian = new ArrayList<ForCTModel>();
    public List<ForCModel> xianshitehui = new ArrayList<ForCModel>();

    public ImageView img1;
    public ImageView img2;
    public ImageView img3;
    /**
     * Time of the last back press that showed the exit prompt; starting at 0 means the first press
     * always prompts, since the elapsed time far exceeds 2000 ms.
     */
    private long mExitTime = 0;
    private TextView mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initview must run before the request so that head, mCity and option already exist when
        // onReceiveData uses them.
        initview();
        show();
        accessServer(Constant.code_for_choose);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once the header is added it sits at position 0, so only data rows pass this
                // check; even then the list screen opens only when there are no recommended rows.
                if (position > 0) {
                    if (tuijian == null || tuijian.size() == 0) {
                        startIntent(new Intent(MainActivity.this, ListActivity.class));
                    }
                }
            }
        });
    }


    /**
     * Shared by every navigation path; each click replaces it with a new intent before starting
     * the next activity.
     */
    Intent intent;

    /**
     * Inflates the header on its own so it can be added to the list once data arrives; the
     * listeners set here cover only the always-present shortcuts, bottom bar and city label.
     */
    public void initview() {
        mListView = (ListView) findViewById(R.id.editor_recommend_list);
        head = View.inflate(this, R.layout.layout_head, null);
        View v1 = head.findViewById(R.id.main_module_one);
        View v2 = head.findViewById(R.id.main_module_two);
        mCity = (TextView) head.findViewById(R.id.text_home_city);
        img1 = (ImageView) head.findViewById(R.id.home_tech_img);
        img2 = (ImageView) head.findViewById(R.id.home_service_img);
        img3 = (ImageView) head.findViewById(R.id.home_stor_img);
        head.findViewById(R.id.home_scan_pic).setOnClickListener(this);
        head.findViewById(R.id.imgView_home_manicure).setOnClickListener(this);
        head.findViewById(R.id.imgView_home_salon).setOnClickListener(this);
        head.findViewById(R.id.imgView_home_more).setOnClickListener(this);
        head.findViewById(R.id.imgView_home_cosmetology).setOnClickListener(this);
        head.findViewById(R.id.imgView_home_manipulation).setOnClickListener(this);
        head.findViewById(R.id.imgView_home_show).setOnClickListener(this);
        findViewById(R.id.bottom_1).setOnClickListener(this);
        findViewById(R.id.bottom_2).setOnClickListener(this);
        findViewById(R.id.bottom_3).setOnClickListener(this);
        findViewById(R.id.bottom_4).setOnClickListener(this);
        mCity.setText(AppInfo.getCity());
        mCity.setOnClickListener(this);
        // width-to-height ratio of the two header modules
        float bi = 2.340909F;
        // Example: if the width is 1080 px and dip2px gives 60, both modules become (1080 - 60) /
        // 2.340909 ≈ 435.7, which the int cast stores as 435 px tall.
        float weith = AppInfo.getWidth() - ImageUtil.dip2px(this, 20);
        float heght = weith / bi;
        ViewGroup.LayoutParams param1 = v1.getLayoutParams();
        param1.height = (int) (heght);
        v1.setLayoutParams(param1);
        ViewGroup.LayoutParams param2 = v2.getLayoutParams();
        param2.height = (int) (heght);
        v2.setLayoutParams(param2);
        // Circular display options shared by the header images in setModel and by MainAdapter, so
        // they must be set before onReceiveData runs.
        option = ImageLoaderInitUtil.getCircleDisplayImageOptions(R.drawable.img_bg_my, R.drawable.img_bg_my,
                R.drawable.img_bg_my, true);
    }


    @Override
    public void accessServer(int interfaceNo) {
        // Position is always 1, latitude and longitude come from AppInfo, and the city id is
        // turned into a string; the activity passes itself to the factory as the
        // AccessServerInterface receiver.
        Map<String, String> map = new HashMap<String, String>();
        map.put("Position", 1 + "");
        map.put("Lat", AppInfo.getLat());
        map.put("Lon", AppInfo.getLon());
        map.put("SiteId", AppInfo.getCityId() + "");
        mjsonFactory.getSend(interfaceNo, this, map);
    }

    @Override
    public void onReceiveData(int interfaceNo, Object obj) {
        // Called first here and in overTime, so the progress started by show() is closed whatever
        // the outcome.
        dimisss();
        final ForCResponse fc = JSON.parseObject(obj.toString(), ForCResponse.class);
        // Status 1 means success. Any other status shows err_msg and leaves the list with no
        // header or adapter. On success each list is appended to rather than replaced, and a
        // missing CallInfo or sub-list is skipped.
        if (fc.status == 1) {
            if (fc.CallInfo != null && fc.CallInfo.jingxuan != null) {
                jingxuan.addAll(fc.CallInfo.jingxuan);
            }
            if (fc.CallInfo != null && fc.CallInfo.xianshitehui != null) {
                xianshitehui.addAll(fc.CallInfo.xianshitehui);
            }
            if (fc.CallInfo != null && fc.CallInfo.tuijian != null) {
                tuijian.addAll(fc.CallInfo.tuijian);
            }
            adapter = new MainAdapter(this, tuijian, option);
            // The header is added before setAdapter, which older ListView versions require, and
            // before setModel fills it.
            mListView.addHeaderView(head);
            setModel(jingxuan, xianshitehui);
            mListView.setAdapter(adapter);
        } else {
            ToastUtil.ToastBottow(this, fc.err_msg);
        }
        // Runs after every reply, successful or not, asking the update agent to check for a new
        // version on any network, not only Wi-Fi.
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
    }

    @Override
    public void overTime(int interfaceNo) {
        // Timeout path: it closes the progress and shows a bottom toast, with no retry here.
        dimisss();
        ToastUtil.ToastBottow(this, "没找网络啦，木木嗒");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first press, or any press more than 2000 ms after the last prompt, shows the prompt
        // and records the time; a press within 2000 ms calls exitApp. Example: presses at 0 s and
        // 1.5 s exit, while presses at 0 s and 3 s only prompt again. Returning true consumes the
        // key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                this.exitApp();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        // The good, service, stor, head_xian1 and lin_home_* ids get listeners in setModel only
        // when the matching list is long enough, so each get(n) below is in range. For example,
        // lin_home_map is wired only when xianshitehui has at least four items, which makes get(3)
        // valid.
        switch (v.getId()) {
            case R.id.home_scan_pic:
                break;
            case R.id.good:
                startWeb(jingxuan.get(0));
                break;
            case R.id.service:
                startWeb(jingxuan.get(1));
                break;
            case R.id.head_xian1:
                startWeb(xianshitehui.get(0));
                break;
            case R.id.lin_home_free:
                startWeb(xianshitehui.get(1));
                break;
            case R.id.lin_home_love:
                startWeb(xianshitehui.get(2));
                break;
            case R.id.lin_home_map:
                startWeb(xianshitehui.get(3));
                break;
            // Puts the same extras as startWeb, built inline for the third featured entry.
            case R.id.stor:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", jingxuan.get(2).title);
                intent.putExtra("url", jingxuan.get(2).event);
                startIntent(intent);
                break;
            case R.id.bottom_1:
                break;
            case R.id.bottom_2:
                startIntent(new Intent(this, DayPlanActivity.class));
                break;
            case R.id.bottom_3:
                startIntent(new Intent(this, FindActivity.class));
                break;
            case R.id.bottom_4:
                // Uses the two-argument startIntent with 1, as city selection does;
                // onActivityResult ignores the code and re-reads the city either way.
                startIntent(new Intent(this, MyActivity.class), 1);
                break;
            case R.id.text_home_city:
                startIntent(new Intent(this, CityselectActivity.class), 1);

                break;


            case R.id.imgView_home_manipulation:
                // Each category shortcut passes its label both to Utils.getServiceType, for the
                // numeric type, and as the display name.
                startKind(Utils.getServiceType("按摩/足浴"), "按摩/足浴");
                break;
            case R.id.imgView_home_manicure:
                startKind(Utils.getServiceType("美甲/美足"), "美甲/美足");
                break;
            case R.id.imgView_home_salon:
                startKind(Utils.getServiceType("美发/造型"), "美发/造型");
                break;
            case R.id.imgView_home_cosmetology:
                startKind(Utils.getServiceType("美容/护肤"), "美容/护肤");
                break;


            case R.id.imgView_home_more:
                intent = new Intent(this, ListActivity.class);
                startIntent(intent);
                break;
            case R.id.imgView_home_show:
                intent = new Intent(this, ProductActivity.class);
                startIntent(intent);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored: the city label is reloaded from AppInfo after any
        // activity returns.
        mCity.setText(AppInfo.getCity());
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity directly; the two-press exit is handled in onKeyDown.
        finish();

    }

    /**
     * Fills the header from two lists: xianshitehui drives up to four limited-offer rows and
     * jingxuan up to three featured cards. Each card is made visible, wired to onClick and given a
     * title, subtitle and image. Entries beyond those counts are ignored, and a null or empty list
     * leaves its cards untouched. Example: three xianshitehui items fill rows 1 to 3, while
     * lin_home_map keeps its layout visibility and gets no listener.
     */
    public void setModel(List<ForCModel> jingxuan, List<ForCModel> xianshitehui) {
        if (xianshitehui != null && xianshitehui.size() > 0) {
            final int size = xianshitehui.size();
            if (size >= 1) {
                head.findViewById(R.id.head_xian1).setVisibility(View.VISIBLE);
                head.findViewById(R.id.head_xian1).setOnClickListener(this);
                ((TextView) findViewById(R.id.home_big_title1)).setText(xianshitehui.get(0).title);
                ((TextView) findViewById(R.id.home_small_title1)).setText(xianshitehui.get(0).sub_title);
                ImageLoader.getInstance().displayImage(xianshitehui.get(0).img, ((ImageView) findViewById(R.id.me_icon1)), option);
            }
            if (size >= 2) {
                head.findViewById(R.id.lin_home_free).setVisibility(View.VISIBLE);
                head.findViewById(R.id.lin_home_free).setOnClickListener(this);
                ((TextView) findViewById(R.id.home_big_title2)).setText(xianshitehui.get(1).title);
                ((TextView) findViewById(R.id.home_small_title2)).setText(xianshitehui.get(1).sub_title);
                ImageLoader.getInstance().displayImage(xianshitehui.get(1).img, ((ImageView) findViewById(R.id.me_icon2)), option);
            }
            if (size >= 3) {
                head.findViewById(R.id.lin_home_love).setVisibility(View.VISIBLE);
                head.findViewById(R.id.lin_home_love).setOnClickListener(this);
                ((TextView) findViewById(R.id.home_big_title3)).setText(xianshitehui.get(2).title);
                ((TextView) findViewById(R.id.home_small_title3)).setText(xianshitehui.get(2).sub_title);
                ImageLoader.getInstance().displayImage(xianshitehui.get(2).img, ((ImageView) findViewById(R.id.me_icon3)), option);
            }
            if (size >= 4) {
                head.findViewById(R.id.lin_home_map).setVisibility(View.VISIBLE);
                head.findViewById(R.id.lin_home_map).setOnClickListener(this);
                ((TextView) findViewById(R.id.home_big_title4)).setText(xianshitehui.get(3).title);
                ((TextView) findViewById(R.id.home_small_title4)).setText(xianshitehui.get(3).sub_title);
                ImageLoader.getInstance().displayImage(xianshitehui.get(3).img, ((ImageView) findViewById(R.id.me_icon4)), option);
            }
        }
        // Logs the featured list as JSON at error level before it is applied.
        Log.e("三张图片", JSON.toJSONString(jingxuan));
        if (jingxuan != null && jingxuan.size() > 0) {
            final int size = jingxuan.size();
            if (size >= 1) {
                head.findViewById(R.id.good).setVisibility(View.VISIBLE);
                head.findViewById(R.id.good).setOnClickListener(this);
                ((TextView) findViewById(R.id.home_tech_titleText)).setText(jingxuan.get(0).title);
                ((TextView) findViewById(R.id.home_tech_subTitleText)).setText(jingxuan.get(0).sub_title);
                ImageLoader.getInstance().displayImage(jingxuan.get(0).img, img1, option);

            }
            if (size >= 2) {
                head.findViewById(R.id.service).setVisibility(View.VISIBLE);
                head.findViewById(R.id.service).setOnClickListener(this);
                ((TextView) findViewById(R.id.home_service_titleText)).setText(jingxuan.get(1).title);
                ((TextView) findViewById(R.id.home_service_subTitleText)).setText(jingxuan.get(1).sub_title);
                ImageLoader.getInstance().displayImage(jingxuan.get(1).img, img2, option);

            }
            if (size >= 3) {
                head.findViewById(R.id.stor).setVisibility(View.VISIBLE);
                head.findViewById(R.id.stor).setOnClickListener(this);
                ((TextView) findViewById(R.id.home_stor_title)).setText(jingxuan.get(2).title);
                ((TextView) findViewById(R.id.home_stor_subTitle)).setText(jingxuan.get(2).sub_title);
                ImageLoader.getInstance().displayImage(jingxuan.get(2).img, img3, option);

            }
        }

    }

    /**
     * A featured or limited-offer entry opens its link, as the third featured entry does.
     */
    void startWeb(ForCModel model) {
        intent = new Intent(this, WebActivity.class);
        // The model's event field is the value sent as the url extra.
        intent.putExtra("title", model.title);
        intent.putExtra("url", model.event);
        startIntent(intent);
    }

    /**
     * Opens ListActivity filtered by the given service type, with kind fixed at 1 and the label
     * passed as name.
     */
    void startKind(int id, String name) {
        intent = new Intent(this, ListActivity.class);
        intent.putExtra("ServiceType", id);
        intent.putExtra("name", name);
        intent.putExtra("kind", 1);
        startIntent(intent);
    }
}
