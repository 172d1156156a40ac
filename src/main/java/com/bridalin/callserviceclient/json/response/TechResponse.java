/*
 * Like ServiceResponse, with status and NextPage, but it lists TechModel entries.
 */
package com.bridalin.callserviceclient.json.response;

import com.bridalin.callserviceclient.json.model.TechModel;

import java.util.List;

public class TechResponse {
	public int status;
	public int NextPage;
	public List<TechModel> CallInfo;
}
