/*
 * One entry of the home tuijian list: dianpu_name, a logo, avgprice, and the numbers pcount, pfen
 * and scount.
 */
package com.bridalin.callserviceclient.json.model;

public class ForCTModel {
	public String dianpu_name;
	public String logo;
	public String avgprice;
	public int pcount;
	public double pfen;
	public double scount;
}
