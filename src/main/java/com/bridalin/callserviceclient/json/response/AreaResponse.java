package com.bridalin.callserviceclient.json.response;

import com.bridalin.callserviceclient.json.model.AreaModel;

import java.util.List;

/** A district with its areas. */
public class AreaResponse {
	public String site_name;
	/**
	 * The areas that ChooseKindsAdapter lists for this district.
	 */
	public List<AreaModel> area;
}
