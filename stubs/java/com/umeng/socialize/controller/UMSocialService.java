/*
 * Stand-in for the umeng share service: no platform app is here, so directShare keeps what would
 * be posted in lastPost (and logs it) and answers the service's success code, 200.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UMSocialService {
    /** What the last share would have posted. */
    public static String lastPost;

    private WeiXinShareContent media;
    private String content;
    private UMImage image;
    private final Config config = new Config();

    public static class Config {
        public void closeToast() {
        }
    }

    public void setShareMedia(WeiXinShareContent media) {
        this.media = media;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Always reports 200 and posts nothing; the real service posts through the platform and can
     * report failure.
     */
    public void directShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
        listener.onStart();
        if (platform == SHARE_MEDIA.SINA || media == null) {
            lastPost = platform + " text=" + content + " image=" + image;
        } else {
            lastPost = platform + " title=" + media.title + " text=" + media.content + " image=" + media.image
                    + " link=" + media.targetUrl;
        }
        Log.i("UMSocialService", lastPost);
        listener.onComplete(platform, 200, new SocializeEntity(lastPost));
    }
}
