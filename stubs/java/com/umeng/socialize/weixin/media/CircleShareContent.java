/*
 * Stand-in for the umeng share service's WeChat Moments content.
 */
package com.umeng.socialize.weixin.media;

public class CircleShareContent extends WeiXinShareContent {
}
