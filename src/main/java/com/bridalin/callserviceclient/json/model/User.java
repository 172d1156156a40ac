/*
 * A user's profile as parsed from JSON: a numeric userid, with every other field kept as text.
 */
package com.bridalin.callserviceclient.json.model;

public class User {
	public int userid;
	public String mobile;
	public String nickname;
	public String sex;
	public String birthday;
	public String xingqu_service;
	public String sign_name;
	public String headimgurl;
}
