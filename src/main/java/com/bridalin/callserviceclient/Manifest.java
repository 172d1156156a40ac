/*
 * Declares one custom permission name as a nested string constant.
 */
package com.bridalin.callserviceclient;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.bridalin.callserviceclient.permission.JPUSH_MESSAGE";
	}
}
