/*
 * One service row: a logo and a servicename, the shape that ServiceResponse lists.
 */
package com.bridalin.callserviceclient.json.model;

public class ServiceModel {
	public String logo;
	public String servicename;
}
