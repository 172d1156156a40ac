/*
 * One entry of TechResponse's CallInfo list; its counts are ints, while distinctlength and kouhao
 * arrive as text.
 */
package com.bridalin.callserviceclient.json.model;

public class TechModel {
	public String nickname;
	public String logo;
	public String distinctlength;
	public String kouhao;
	public int servicecount;
	public int pcount;
	/** Comma list of category labels. */
	public String servicetype;
	public int visiting_service;
}
