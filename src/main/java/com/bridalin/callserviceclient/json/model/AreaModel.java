/*
 * One area of a district: an id and the name that ChooseKindsAdapter shows.
 */
package com.bridalin.callserviceclient.json.model;

public class AreaModel {
	public int id;
	public String distMaintenancename;
}
