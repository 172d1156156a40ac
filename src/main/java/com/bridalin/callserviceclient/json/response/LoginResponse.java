/*
 * A status response that also carries the logged-in user's numeric id.
 */
package com.bridalin.callserviceclient.json.response;

public class LoginResponse extends BaseResponse {
	public int userid;
}
