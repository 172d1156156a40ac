/*
 * Stand-in for the umeng share service's platforms.
 */
package com.umeng.socialize.bean;

/**
 * Only three platforms here; the real enum also lists others, such as QQ.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
