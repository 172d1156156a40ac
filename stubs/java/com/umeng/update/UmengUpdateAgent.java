/*
 * Stand-in for the umeng update service: there is never a newer version.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    /**
     * Never checks; the real agent asks the update server for a newer version.
     */
    public static void forceUpdate(Context context) {
        Log.i("UmengUpdateAgent", "no newer version");
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }
}
