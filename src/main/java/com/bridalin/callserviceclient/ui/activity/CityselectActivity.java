/*
 * Lets the user pick a city, either the GPS-detected one or one from a hot-city grid and a full
 * list with a sidebar index. onCreate requests the city list; onReceiveData fills both adapters
 * and puts the grid in as the list's header. Location is requested in onResume, and each fix
 * writes the city name into the current-city view. Selecting a city saves it with the coordinates,
 * opens MainActivity when the stored city id is still 0, then goes back.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.CityModel;
import com.bridalin.callserviceclient.json.response.CityResponse;
import com.bridalin.callserviceclient.json.util.PublicFuntion;
import com.bridalin.callserviceclient.ui.adapter.CityAdapter;
import com.bridalin.callserviceclient.ui.adapter.CityHotAdapter;
import com.bridalin.callserviceclient.util.AppInfo;
import com.bridalin.callserviceclient.view.MyGridView;
import com.bridalin.callserviceclient.view.Sidebar;
import com.obvinia.multiphotopicker.activity.view.CustomeProgressDialog;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市GPS
 */
public class CityselectActivity extends BaseActivity implements
		View.OnClickListener, AccessServerInterface, AMapLocationListener,Runnable {
	private CityAdapter cityAdapter;

	private MyGridView mGridView;

	private ListView mListView;

	private TextView mCity;

	private View hot;
	Sidebar sidebar;
	List<CityModel> hotList = new ArrayList<CityModel>();

	/**
	 * This activity's own loading dialog, separate from the one BaseActivity.show() manages.
	 */
	private CustomeProgressDialog pd;
	private AMapLocation aMapLocation;// 得到高德地图的变量
	private LocationManagerProxy aMapLocManager = null;

	/**
	 * Null until the first fix; saving before that stores the text "null" through the string
	 * concatenation.
	 */
	private Double geoLat, geoLng;
	private ProgressBar pg;

	private Handler handler = new Handler();
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.current_city:
			if (!TextUtils.isEmpty(mCity.getText().toString())) {
				if (cityAdapter == null
						|| cityAdapter.getCityId(mCity.getText()
								.toString()) == 0) {
					ToastUtil.ToastBottow(this, "么么嗒，尚未查询到！");
				} else {

					ToastUtil.ToastBottow(this, "你选择的城市："
							+ mCity.getText().toString());

					startIntent(mCity.getText().toString(), cityAdapter
							.getCityId(mCity.getText().toString()));
				}
			}
			break;
		case R.id.title_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	public void startIntent(String city, int cityId) {
		// When the stored city id is 0, MainActivity is started as well as saving; otherwise the
		// city is only saved.
		if (AppInfo.getCityId() == 0) {
			AppInfo.saveCity(city, cityId, geoLat + "", geoLng + "");
			startActivity(new Intent(this, MainActivity.class));
		} else {
			AppInfo.saveCity(city, cityId, geoLat + "", geoLng + "");
		}
		// Either way this screen then closes with the back transition.
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);
		hot = View.inflate(this, R.layout.layout_city_hot, null);
		mGridView = (MyGridView) hot.findViewById(R.id.hot_grid);
		mListView = (ListView) findViewById(R.id.hot_list);
		mCity = (TextView) findViewById(R.id.current_city);
		sidebar = (Sidebar) findViewById(R.id.sidebar);
		pg = (ProgressBar) findViewById(R.id.city_select_dingwei);
		mCity.setOnClickListener(this);
		setTitleAndBackListener("选择城市", this);
		AppInfo.setIsFirstStart(true);
		accessServer(Constant.code_select_list);
		pd = CustomeProgressDialog.show(this, "加载中...");

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				startIntent(hotList.get(position).site_name,
						hotList.get(position).id);

			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the hot-city header added in onReceiveData, so every list position
				// is one ahead of the adapter, e.g. position 3 maps to item 2.
				if (position == 0) {
					return;
				}
				startIntent(cityAdapter.getItem(position - 1).site_name,
						cityAdapter.getItem(position - 1).id);
			}
		});
	}

	@Override
	public void accessServer(int interfaceNo) {
		Map<String, String> map = new HashMap<String, String>();
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		JSONObject result = null;
		try {
			// The same text is read twice: as org.json here for the key lookup, and by fastjson
			// below into CityResponse.
			result = new JSONObject(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CityResponse cityResponse = JSON.parseObject(obj.toString(),
				CityResponse.class);
		// The hot cities are the array under the key "热".
		hotList = JSON.parseArray(PublicFuntion.getValueByKeys(result, "热"),
				CityModel.class);
		CityHotAdapter adapter = new CityHotAdapter(this, hotList);
		mGridView.setAdapter(adapter);
		cityAdapter = new CityAdapter(this, cityResponse, sidebar);
		// Added before setAdapter, which older ListView versions require for header views.
		mListView.addHeaderView(hot);
		mListView.setAdapter(cityAdapter);
		sidebar.setListView(mListView, cityAdapter);
		pd.dismiss();

	}

	@Override
	public void overTime(int interfaceNo) {
		pd.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Location is requested in onResume and stopped in onPause; the check posted for 12000 ms
		// later stops it if no fix has arrived by then.
		aMapLocManager = LocationManagerProxy.getInstance(this);
		// Provider "lbs", updates at most every 2000 ms or after 10 m of movement.
		aMapLocManager.requestLocationUpdates("lbs", 2000, 10, this);
		handler.postDelayed(this, 12000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(this);
		stopLocation();
	}

	@Override
	public void run() {
		// Stops updates only if no fix has arrived; once one has, updates continue until onPause.
		if(aMapLocation == null ){
			stopLocation();
		}
		
	}
	private void stopLocation() {
		if (aMapLocManager != null) {
			aMapLocManager.removeUpdates(this);
			aMapLocManager.destory();
		}
		// Cleared so a second call, e.g. from run after onPause, does nothing.
		aMapLocManager = null;
	}
	/**
	 * The platform LocationListener callbacks are left empty; fixes are handled in the
	 * AMapLocation overload below.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if(location!=null){
			aMapLocation = location;
			geoLat = aMapLocation.getLatitude();
			geoLng = aMapLocation.getLongitude();
			// The spinner beside the current city is hidden once a fix arrives, unless the screen
			// is closing.
			if (!this.isFinishing()) {
				pg.setVisibility(View.GONE);
			}
			mCity.setText(location.getCity());
		}
	}

}
