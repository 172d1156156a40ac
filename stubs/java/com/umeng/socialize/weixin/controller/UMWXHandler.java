/*
 * Stand-in for the umeng share service's WeChat handler: no WeChat app is here to hand off to.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {
    public UMWXHandler(Context context, String appId) {
    }

    public void setToCircle(boolean toCircle) {
    }

    /**
     * Registers nothing here; the real handler adds WeChat to the share service.
     */
    public void addToSocialSDK() {
    }
}
