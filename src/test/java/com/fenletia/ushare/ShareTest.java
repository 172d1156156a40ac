/*
 * Opens the About screen and builds a ShareUtil for a shop link and text. It then checks that the
 * share grid has three entries, that picking the first shows the success toast, and that
 * UMSocialService records a WeChat post carrying that title, text, icon and link.
 */
package com.fenletia.ushare;

import static org.junit.Assert.assertEquals;

import com.bridalin.callserviceclient.AppTestBase;
import com.bridalin.callserviceclient.host.Host;
import com.bridalin.callserviceclient.ui.activity.AboutActivity;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTestBase {

    @Test
    public void sharingToWeChatPostsTheLinkAndToastsSuccess() {
        Host host = open(AboutActivity.class);
        new ShareUtil(host.top(), "http://example.com/shop/1", "悦容养生馆，上门按摩", null);
        host.settle();
        assertEquals(3, rows(host, "gv_share"));
        host.item("gv_share", 0);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("WEIXIN title=上门服务 text=悦容养生馆，上门按摩 image=icon link=http://example.com/shop/1",
                UMSocialService.lastPost);
    }
}
