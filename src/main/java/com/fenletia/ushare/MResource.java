package com.fenletia.ushare;

import android.content.Context;

/**
 * Looks up the host app's resources by type and name.
 */
public class MResource {

	/**
	 * Returns 0 when the package has no resource of that type and name.
	 */
	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
