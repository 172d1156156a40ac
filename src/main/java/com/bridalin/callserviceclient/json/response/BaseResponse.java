package com.bridalin.callserviceclient.json.response;

/**
 * The status code and error text that ContactResponse, ForCResponse and LoginResponse inherit.
 */
public class BaseResponse {
	public int status;
	public String err_msg;
}
