/*
 * Starts a share the moment it is constructed, passing the app's "icon" drawable as a UMImage
 * along with url, content and path_url to ShareNewUtils, then shows a short toast from the
 * callback.
 */
package com.fenletia.ushare;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.media.UMImage;

public class ShareUtil {
    public String key[] = {"YOUR_WECHAT_APP_ID"};

    public ShareUtil (final Activity context, String url, String content, String path_url) {

        int app_icon = MResource.getIdByName(context, "drawable", "icon");
        ShareNewUtils newUtils = new ShareNewUtils(context, new String[]{"YOUR_WECHAT_APP_ID"}, new ShareNewUtils.shareResult() {
            @Override
            public void back(int status_code, int share_type) {
                // Only status code 1 counts as success; every other code, failures included, shows
                // the cancel toast.
                if(status_code == 1) {
                    Toast.makeText(context, "分享成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                }
            }
        }, new UMImage(context, app_icon));
        newUtils.showShare(url, content,path_url);
    }
}
