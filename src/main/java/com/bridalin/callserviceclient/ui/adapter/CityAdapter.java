/*
 * Flattens a CityResponse into one list of cities in the order getList reads its letter fields. A
 * row shows a letter header only where it starts a run of equal site_name_pinyin values. The
 * constructor builds the list, and each non-empty group adds one uppercase letter to head on the
 * way. getSections builds the two maps that getPositionForSection and getSectionForPosition read,
 * so it must run before either of them.
 */
package com.bridalin.callserviceclient.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.model.CityModel;
import com.bridalin.callserviceclient.json.response.CityResponse;
import com.bridalin.callserviceclient.view.Sidebar;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer{

	Context context;
	
	public List<String> head;
	
	List<CityModel> list;
	
	Sidebar sidebar;
	
	public CityAdapter(Context context, CityResponse city, Sidebar sidebar) {
		super();
		this.context = context;
		this.sidebar = sidebar;
		this.head = new ArrayList<String>();
		list = this.getList(city);
	}
	
	@Override
	public int getCount() {
		// list is never null here, because getList(CityResponse) always returns a new list; a null
		// or empty response gives 0 rows.
		return list != null & list.size() > 0? list.size():0;
	}

	@Override
	public CityModel getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View v, ViewGroup arg2) {
		if(v == null){
			v = View.inflate(context, R.layout.item_city, null);
		}
		TextView title = (TextView) v.findViewById(R.id.item_city_title);
		TextView name = (TextView) v.findViewById(R.id.item_city_name);
		CityModel cm = getItem(position);
		title.setText(cm.site_name_pinyin.toUpperCase());
		name.setText(cm.site_name);
		// Row 0 always gets a header, and later rows get one where the pinyin differs from the
		// previous row. For pinyin A, A, B the headers appear on rows 0 and 2. The comparison uses
		// the raw values, while the header text is uppercased.
		if(position == 0 || (!cm.site_name_pinyin.equals(list.get(position-1).site_name_pinyin))){
			title.setVisibility(View.VISIBLE);
		}else{
			title.setVisibility(View.GONE);
		}
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		return v;
	}

	/**
	 * Returns the id of the first city whose site_name occurs inside the given text, so a longer
	 * string holding a city name still matches. List order decides which city wins when several
	 * match. Empty input or no match gives 0.
	 */
	public int getCityId(String city){
		if(TextUtils.isEmpty(city)){
			return 0;
		}
		if(list != null && list.size() > 0){
			for(int i=0;i<list.size();i++){
				if(city.contains(list.get(i).site_name)){
					return list.get(i).id;
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Concatenates the groups in the fixed order below. Every call also appends to head through
	 * getList(List), so calling it again adds the same letters to head a second time.
	 */
	public List<CityModel> getList(CityResponse city){
		List<CityModel> c = new ArrayList<CityModel>();
		if(city != null){
			c.addAll(getList(city.A));
			c.addAll(getList(city.B));
			c.addAll(getList(city.C));
			c.addAll(getList(city.D));
			c.addAll(getList(city.F));
			c.addAll(getList(city.I));
			c.addAll(getList(city.J));
			c.addAll(getList(city.K));
			c.addAll(getList(city.L));
			c.addAll(getList(city.M));
			c.addAll(getList(city.N));
			c.addAll(getList(city.O));
			c.addAll(getList(city.P));
			c.addAll(getList(city.Q));
			c.addAll(getList(city.R));
			c.addAll(getList(city.S));
			c.addAll(getList(city.T));
			c.addAll(getList(city.U));
			c.addAll(getList(city.V));
			c.addAll(getList(city.W));
			c.addAll(getList(city.X));
			c.addAll(getList(city.Y));
			c.addAll(getList(city.Z));
		}
		return c;
	}
	
	/**
	 * A non-empty group is returned as the same list object, not a copy, and its first entry's
	 * uppercased pinyin is added to head. A null or empty group gives a new empty list and adds no
	 * letter.
	 */
	public List<CityModel> getList(List<CityModel> list){
		List<CityModel> c = new ArrayList<CityModel>();
		if(list != null && list.size() > 0){
			head.add(list.get(0).site_name_pinyin.toUpperCase());
			c = list;
		}
		return c;
	}

	/**
	 * Filled by getSections: positionOfSection maps a section to its first row, and
	 * sectionOfPosition maps a row to its section. Both stay null until getSections runs.
	 */
	private SparseIntArray positionOfSection;
	private SparseIntArray sectionOfPosition;
	@Override
	public int getPositionForSection(int section) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown section maps to row 0.
        return positionOfSection.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
        return sectionOfPosition.get(position);
	}

	@Override
	public Object[] getSections() {
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        int count = list.size();
        List<String> lists = new ArrayList<String>();
        // The first section is row 0's letter. Each later change in the pinyin starts a new
        // section at that row.
        lists.add(count > 0 ? list.get(0).site_name_pinyin.toUpperCase() : "S");
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);
        // For pinyin A, A, B, C this gives sections [A, B, C], section starts {0:0, 1:2, 2:3} and
        // row sections {0:0, 1:0, 2:1, 3:2}. An empty list still yields one section.
        for (int i = 1; i < count; i++) {
        	String letter = list.get(i).site_name_pinyin.toUpperCase();
            int section = lists.size() - 1;
            if (lists.get(section) != null && !lists.get(section).equals(letter)) {
                lists.add(letter);
                section++;
                positionOfSection.put(section, i);
            }
            sectionOfPosition.put(i, section);
        }
        return lists.toArray(new String[lists.size()]);
	}

}
