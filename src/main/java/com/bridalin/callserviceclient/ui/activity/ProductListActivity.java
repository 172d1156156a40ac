/*
 * Shows a paged, pull-to-refresh list of technicians, services or shops, filtered by values from
 * the launching Intent and by three popup pickers. The kind is held in index, which picks both the
 * server interface number and which list, model and adapter a response fills. Every refresh resets
 * pageNo to 1 and every load-more increments it; accessServer builds the request from the shared
 * filter fields, and onReceiveData replaces or appends rows, rolling pageNo back when a page fails
 * or times out. An area list is fetched at start for the area picker.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;
import com.bridalin.callserviceclient.json.model.ServiceModel;
import com.bridalin.callserviceclient.json.model.ShopModel;
import com.bridalin.callserviceclient.json.model.TechModel;
import com.bridalin.callserviceclient.json.response.AreaResponse;
import com.bridalin.callserviceclient.json.response.ServiceResponse;
import com.bridalin.callserviceclient.json.response.TechResponse;
import com.bridalin.callserviceclient.json.util.PublicFuntion;
import com.bridalin.callserviceclient.json.util.Utils;
import com.bridalin.callserviceclient.ui.adapter.ListSAdapter;
import com.bridalin.callserviceclient.ui.adapter.ListShAdapter;
import com.bridalin.callserviceclient.ui.adapter.ListTAdapter;
import com.bridalin.callserviceclient.ui.dialog.CMsgPopup;
import com.bridalin.callserviceclient.ui.dialog.ChoosePopupWindow;
import com.bridalin.callserviceclient.ui.dialog.ZhinengPopup;
import com.bridalin.callserviceclient.util.AppInfo;
import com.obvinia.multiphotopicker.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

public class ProductListActivity extends BaseActivity implements AccessServerInterface {
	@InjectView(R.id.shop)
	RadioButton shop;
	@InjectView(R.id.top_group)
	RadioGroup mRadioGroup;
	@InjectView(R.id.list_id)
	ZrcListView zLv;
	@InjectView(R.id.services)
	RadioButton services;
	@InjectView(R.id.list_search)
	TextView mSerach;
	@InjectView(R.id.ls_paixu)
	TextView mPaixu;
	@InjectView(R.id.ls_name)
	TextView mName;
	@InjectView(R.id.title_text)
	TextView title;
	@InjectView(R.id.ls_kind)
	TextView mKind;
	@InjectView(R.id.technician)
	RadioButton technician;
	/**
	 * Each adapter is created on the first response of its kind and then reused; it wraps the
	 * matching list below, so clearing or adding to that list followed by notifyDataSetChanged
	 * updates the rows.
	 */
	private ListSAdapter adapterS;
	private ListShAdapter adapterSh;
	private int NextPage;
	private int index = Constant.code_tech_list;//tech:12  service:11  shop:16
	private int pageNo = 1;
	List<TechModel> listT = new ArrayList<TechModel>();
	List<ServiceModel> listS = new ArrayList<ServiceModel>();
	List<ShopModel> listSh = new ArrayList<ShopModel>();
	/**
	 * Placeholder listener installed by initview; onCreate replaces it afterwards with the
	 * listener that switches kinds.
	 */
	RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
		}

	};
	private ListTAdapter adapterT;
	/**
	 * These filters are sent with every list request; -1 is used when the Intent does not supply a
	 * value, and the picker callbacks overwrite them.
	 */
	public String SearchKey = "";
	int OrderType = -1;
	int ServiceType = -1;
	int BusinessId = -1;
	int Distinct = -1;
	/**
	 * Stays null until the code_business response is parsed; it is handed to the area picker in
	 * choose().
	 */
	private List<AreaResponse> mArea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_works_list);
		ButterKnife.inject(this);
		// initviews reads the Intent and checks a radio button before any checked-change listener
		// is set, so the initial selection does not start its own refresh.
		initviews();
		initview();
		mRadioGroup.setVisibility(View.GONE);
		title.setText("作品秀");
		// Requests the area list; its response only fills mArea and does not touch the list view.
		accessServer(Constant.code_business);
		// Set after initview so it replaces the placeholder listener; it maps the checked button
		// to an interface number and refreshes, which reloads from page 1.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int bId = group.getCheckedRadioButtonId();
				if (bId == R.id.technician) {
					index = Constant.code_tech_list;
				}
				else if (bId == R.id.services) {
					index = Constant.code_service_list;
				}
				else if (bId == R.id.shop) {
					index = Constant.code_shop_list;
				}
				zLv.refresh();
			}
		});
	}

	public void initview() {
		mRadioGroup.setOnCheckedChangeListener(listener);
		SimpleHeader header = new SimpleHeader(this);
		header.setTextColor(0xffa2a2a2);
		header.setCircleColor(0xfffd874f);
		zLv.setHeadable(header);
		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(0xfffd874f);
		zLv.setFootable(footer);

		// 设置列表项出现动画
		zLv.setItemAnimForTopIn(R.anim.topitem_in);
		zLv.setItemAnimForBottomIn(R.anim.bottomitem_in);
		// Refresh goes back to the first page; the response handler clears the old rows when
		// pageNo is 1.
		zLv.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				pageNo = 1;
				accessServer(index);
			}
		});
		zLv.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				// Load-more asks for the following page; if it fails, onReceiveData or overTime
				// undoes this increment, e.g. pageNo 3 falls back to 2 so the next load-more asks
				// for 3 again.
				pageNo++;
				accessServer(index);
			}
		});
		// Starts the first load for the kind chosen in initviews.
		zLv.refresh();
	}

	/**
	 * Called on every response and timeout, whether it succeeded or not, to end the refresh
	 * indicator and cycle the footer's load-more state.
	 */
	void setMsg() {
		zLv.setRefreshSuccess("加载成功");
		zLv.startLoadMore();
		zLv.setLoadMoreSuccess();
		zLv.stopLoadMore();
	}

	public void initviews() {
		Intent m = getIntent();
		OrderType = m.getIntExtra("OrderType", -1);
		ServiceType = m.getIntExtra("ServiceType", -1);
		BusinessId = m.getIntExtra("BusinessId", -1);
		Distinct = m.getIntExtra("Distinct", -1);
		// getStringExtra gives null when the extra is absent, so the key is normalised to an empty
		// string, which also keeps the search banner below hidden.
		SearchKey = m.getStringExtra("SearchKey") == null ? "" : m.getStringExtra("SearchKey");
		// kind 0, 1 and 2 select technicians, services and shops; any other value keeps the field
		// default of code_tech_list with no radio button checked.
		if (m.getIntExtra("kind", 0) == 0) {
			index = Constant.code_tech_list;
			technician.setChecked(true);
		}
		else if (m.getIntExtra("kind", 0) == 1) {
			index = Constant.code_service_list;
			services.setChecked(true);
		}
		else if (m.getIntExtra("kind", 0) == 2) {
			index = Constant.code_shop_list;
			shop.setChecked(true);
		}
		if (!TextUtils.isEmpty(SearchKey)) {
			mSerach.setVisibility(View.VISIBLE);
			mSerach.setText("当前搜索：" + SearchKey);
		}
		// The category label is only replaced when a service type was passed, with a fixed label
		// used when no name comes with it.
		if (ServiceType != -1) {
			mName.setText(m.getStringExtra("name") == null ? "服务" : m.getStringExtra("name"));
		}

	}

	@Override
	public void accessServer(int interfaceNo) {
		// code_business needs only the city id; the three list interfaces send the full filter set
		// plus the current page, and any other number sends an empty map. Values are turned into
		// text, so unset filters go out as "-1" and an empty search key as "".
		Map<String, String> map = new HashMap<String, String>();
		//获取区域
		if (interfaceNo == Constant.code_business) {
			map.put("SiteId", AppInfo.getCityId() + "");
		}
		//获取列表
		else if (interfaceNo == Constant.code_tech_list || interfaceNo == Constant.code_service_list || interfaceNo == Constant.code_shop_list) {
			map.put("SiteId", AppInfo.getCityId() + "");
			map.put("Lon", AppInfo.getLon() + "");
			map.put("Lat", AppInfo.getLat() + "");
			map.put("NextPage", pageNo + "");
			map.put("SearchKey", SearchKey + "");
			map.put("Distinct", Distinct + "");
			map.put("ServiceType", ServiceType + "");
			map.put("OrderType", OrderType + "");
			map.put("BusinessId", BusinessId + "");
		}
		// This activity is passed as the AccessServerInterface callback, whose onReceiveData and
		// overTime methods handle the reply.
		mjsonFactory.getSend(interfaceNo, this, map);
	}

	@Override
	public void onReceiveData(int interfaceNo, Object obj) {
		setMsg();
		if (interfaceNo == Constant.code_business) {
			mArea = JSON.parseArray(obj.toString(), AreaResponse.class);
		}
		else if (interfaceNo == Constant.code_tech_list) {
			TechResponse res = JSON.parseObject(obj.toString(), TechResponse.class);
			// On success, page 1 replaces the rows and later pages append; setAdapter runs every
			// time because the list view may still hold another kind's adapter after a kind or
			// filter change.
			if (res.status == 1) {
				NextPage = res.NextPage;
				if (pageNo == 1) {
					listT.clear();
				}
				// A null CallInfo leaves the rows as they are.
				if (res.CallInfo != null) {
					listT.addAll(res.CallInfo);
				}
				if (adapterT == null) {
					adapterT = new ListTAdapter(this, listT);
				}
				zLv.setAdapter(adapterT);
				adapterT.notifyDataSetChanged();
			}
			else {
				// On any other status the adapter is still attached so rows of a previous kind are
				// swapped out, and a load-more increment is undone; page 1 is never decremented.
				if (adapterT == null) {
					adapterT = new ListTAdapter(this, listT);
				}
				zLv.setAdapter(adapterT);
				ToastUtil.ToastBottow(this, "亲，该分类还没录入，换个搜索吧");
				if (pageNo > 1) {
					pageNo--;
				}
			}
		}
		else if (interfaceNo == Constant.code_service_list) {
			ServiceResponse res = JSON.parseObject(obj.toString(), ServiceResponse.class);
			if (res.status == 1) {
				NextPage = res.NextPage;
				if (pageNo == 1) {
					listS.clear();
				}
				if (res.CallInfo != null) {
					listS.addAll(res.CallInfo);
				}
				if (adapterS == null) {
					adapterS = new ListSAdapter(this, listS);
				}
				zLv.setAdapter(adapterS);
				adapterS.notifyDataSetChanged();
			}
			else {
				if (adapterS == null) {
					adapterS = new ListSAdapter(this, listS);
				}
				zLv.setAdapter(adapterS);
				ToastUtil.ToastBottow(this, "亲，该分类还没录入，换个搜索吧");
				if (pageNo > 1) {
					pageNo--;
				}
			}
		}
		else if (interfaceNo == Constant.code_shop_list) {
			try {
				// Shop replies are read with org.json and PublicFuntion.getValueByKey instead of a
				// response class, and status is compared as the text "1".
				JSONObject jo = new JSONObject(obj.toString());
				if ("1".equals(PublicFuntion.getValueByKey(jo, "status"))) {
					String next = (String) PublicFuntion.getValueByKey(jo, "NextPage");
					// NextPage is only updated when the field is present and not empty.
					if (!TextUtils.isEmpty(next)) {
						NextPage = Integer.parseInt(next);
					}
					// CallInfo is turned into text so fastjson can parse it as a ShopModel array.
					String reponse = PublicFuntion.getValueByKey(jo, "CallInfo") + "";
					Log.e("店铺列表", reponse);
					List<ShopModel> list = JSON.parseArray(reponse, ShopModel.class);
					if (pageNo == 1) {
						listSh.clear();
					}
					if (adapterSh == null) {
						adapterSh = new ListShAdapter(this, listSh);
					}
					zLv.setAdapter(adapterSh);
					if (list != null) {
						listSh.addAll(list);
					}
					adapterSh.notifyDataSetChanged();
				}
				else {
					// Unlike the other two kinds, a fresh shop adapter is built here on each
					// failed reply, still over the same listSh.
					adapterSh = new ListShAdapter(this, listSh);
					zLv.setAdapter(adapterSh);
					ToastUtil.ToastBottow(this, "亲，该分类还没录入，换个搜索吧");
					if (pageNo > 1) {
						pageNo--;
					}
				}
			} catch (JSONException e) {
				// A malformed body is only logged; setMsg has already run, so the list indicators
				// are still reset.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void overTime(int interfaceNo) {
		// A timeout ends the indicators and undoes a load-more increment the same way a failed
		// reply does.
		setMsg();
		if (pageNo > 1) {
			pageNo--;
		}
	}

	@OnClick(R.id.lin_near)
	void choose() {
		// The picked area's position becomes BusinessId, its name is shown in mKind, and refresh
		// reloads from page 1 with the new filter.
		ChoosePopupWindow.onStringC c = new ChoosePopupWindow.onStringC() {

			@Override
			public void back(int position, String name) {
				BusinessId = position;
				mKind.setText(name);
				zLv.refresh();
			}
		};
		ChoosePopupWindow cw = new ChoosePopupWindow(this, mArea, c);
		// The popup is anchored to the search banner when it is showing, otherwise to the lin_near
		// view.
		cw.show(mSerach.getVisibility() == View.VISIBLE ? mSerach : findViewById(R.id.lin_near));
	}

	@OnClick(R.id.lin_massage)
	void massage() {
		CMsgPopup.onCmsglistener c = new CMsgPopup.onCmsglistener() {

			@Override
			public void back(String c) {
				// The chosen label text is turned into a service type number by
				// Utils.getServiceType.
				ServiceType = Utils.getServiceType(c);
				mName.setText(c);
				zLv.refresh();
			}
		};
		CMsgPopup cw = new CMsgPopup(this, c);
		cw.show(mSerach.getVisibility() == View.VISIBLE ? mSerach : findViewById(R.id.lin_near));
	}

	@OnClick(R.id.lin_intelligence)
	void intell() {
		ZhinengPopup.onitemclick click = new ZhinengPopup.onitemclick() {

			@Override
			public void back(String c, int id) {
				// The picked ordering id becomes OrderType for the next request.
				OrderType = id;
				mPaixu.setText(c);
				zLv.refresh();
			}
		};
		ZhinengPopup c = new ZhinengPopup(this, click);
		c.show(mSerach.getVisibility() == View.VISIBLE ? mSerach : findViewById(R.id.lin_near));
	}

	@OnClick(R.id.title_back)
	void back() {
		onBackPressed();
	}
}
