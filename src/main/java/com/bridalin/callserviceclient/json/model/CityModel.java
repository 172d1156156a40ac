/*
 * One city: an id, the site_name that CityHotAdapter shows, and site_name_pinyin.
 */
package com.bridalin.callserviceclient.json.model;

public class CityModel {
	public int id;
	public String site_name;
	public String site_name_pinyin;
}
