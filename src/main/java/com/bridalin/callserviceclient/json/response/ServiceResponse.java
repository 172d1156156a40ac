/*
 * Holds status, NextPage and a list of services; it does not extend BaseResponse, so it has no
 * err_msg.
 */
package com.bridalin.callserviceclient.json.response;

import com.bridalin.callserviceclient.json.model.ServiceModel;

import java.util.List;

public class ServiceResponse {
	public int status;
	public int NextPage;
	public List<ServiceModel> CallInfo;
}
