package com.bridalin.callserviceclient.json.model;

/**
 * One entry of the jingxuan or xianshitehui list in ForCResponse.
 */
public class ForCModel {
	public String title;
	public String sub_title;
	public String img;
	/** The link a featured entry opens. */
	public String event;
}
