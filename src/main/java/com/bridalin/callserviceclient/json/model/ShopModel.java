/*
 * One collected shop as MyCollectActivity parses it: a logo and dianpu_name.
 */
package com.bridalin.callserviceclient.json.model;

public class ShopModel {
	public String logo;
	public String dianpu_name;
}
