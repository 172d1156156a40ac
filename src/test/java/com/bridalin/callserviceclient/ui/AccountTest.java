/*
 * Drives the "my" screens through Host, whose tap, type, item and back calls act on the top
 * activity. Results are checked against toasts, widget text, the AppInfo store and the local
 * server's records. Most tests store a user id with AppInfo.saveId before opening a screen,
 * because these screens load that user. Ids 1 and 2 hold different server data: user 1 has a
 * nickname and collections, user 2 has none. Several tests call account() again after a change,
 * which proves the value round-tripped through the server and was not only set on screen.
 */
package com.bridalin.callserviceclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bridalin.callserviceclient.AppTestBase;
import com.bridalin.callserviceclient.host.Host;
import com.bridalin.callserviceclient.json.model.User;
import com.bridalin.callserviceclient.ui.activity.AboutActivity;
import com.bridalin.callserviceclient.ui.activity.CommonlyContactActivity;
import com.bridalin.callserviceclient.ui.activity.CooperationMerchantActivity;
import com.bridalin.callserviceclient.ui.activity.WebActivity;
import com.bridalin.callserviceclient.ui.activity.my.AccountActivity;
import com.bridalin.callserviceclient.ui.activity.my.FeedbackActivity;
import com.bridalin.callserviceclient.ui.activity.my.JoinCooperationActivity;
import com.bridalin.callserviceclient.ui.activity.my.LoginActivity;
import com.bridalin.callserviceclient.ui.activity.my.MyActivity;
import com.bridalin.callserviceclient.ui.activity.my.MyCollectActivity;
import com.bridalin.callserviceclient.ui.activity.my.MyPurseWalletActivity;
import com.bridalin.callserviceclient.ui.activity.my.MyTwoCodeActivity;
import com.bridalin.callserviceclient.ui.activity.my.SettingActivity;
import com.bridalin.callserviceclient.util.AppInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class AccountTest extends AppTestBase {

    /** Opens the account screen of user 2 the way the app does: my page, then the name. */
    private static Host account() {
        // With an id stored, tapping the name opens the account screen. smsLoginFromMyPage shows
        // that with no id the same tap opens LoginActivity.
        AppInfo.saveId(2);
        return open(MyActivity.class).tap("my_nick_name");
    }

    @Test
    public void smsLoginFromMyPage() throws Exception {
        Host host = open(MyActivity.class);
        assertEquals("点击登录", text(host, "my_nick_name"));
        host.tap("my_nick_name");
        assertTrue(host.top() instanceof LoginActivity);
        host.tap("login_get_sms");
        // With an empty phone field, the request is refused by a toast.
        assertEquals("号码不能为空！", ShadowToast.getTextOfLatestToast());

        host.type("login_account", "13900001111");
        // The SMS code is printed to standard output as "to <phone>: code NNNN". Output is
        // redirected only around the tap, and the finally block restores it even if the tap
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            host.tap("login_get_sms");
        } finally {
            System.setOut(out);
        }
        assertEquals("短信已发送，注意查收", ShadowToast.getTextOfLatestToast());
        // After sending, the button becomes a countdown and stops taking clicks.
        assertTrue(text(host, "login_get_sms").startsWith("等待获取（"));
        assertFalse(host.find("login_get_sms").isClickable());
        Matcher code = Pattern.compile("to 13900001111: code (\\d{4})").matcher(log.toString());
        assertTrue(code.find());

        // The "x" prefix makes the code wrong. Login fails and the stored id stays 0.
        host.type("login_code", "x" + code.group(1)).tap("login_commit");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppInfo.getId());

        host.type("login_code", code.group(1)).tap("login_commit");
        assertTrue(host.top() instanceof MyActivity);
        // The id must be greater than 2, the highest id the other tests use, so the phone number
        // logged in as a new user.
        assertTrue(AppInfo.getId() > 2);
        assertEquals("13900001111", text(host, "my_nick_name"));
    }

    @Test
    public void sexBirthdayAndInterestsAreSaved() {
        Host host = account();
        // The sex dialog's dialog_choose_camera button selects 女. The cached user stores that
        // choice as "2".
        host.tap("lin_account_sex").tap("dialog_choose_camera");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("女", text(host, "account_sex"));
        assertEquals("2", AppInfo.getUser().sex);

        // The chosen date is shown and also saved on the cached user, in the form 1990年5月20日.
        host.tap("lin_account_birthday").date(1990, 5, 20).tap("android:button1");
        assertEquals("1990年5月20日", text(host, "account_birthday"));
        assertEquals("1990年5月20日", AppInfo.getUser().birthday);

        host.tap("lin_account_interest");
        // Taps the first four grid tiles. The expected text below fixes which interest names, and
        // in what order, the dialog saves from these taps.
        for (int tile = 0; tile < 4; tile++) {
            host.item("dialog_xinqu_gridview", tile);
        }
        host.tap("dialog_xinqu_commit");
        assertEquals("按摩/足浴,美甲/美足,美发/造型", text(host, "account_xingqu"));

        // the server keeps them: my page reloads the user
        host = account();
        assertEquals("女", text(host, "account_sex"));
        assertEquals("按摩/足浴,美甲/美足,美发/造型", text(host, "account_xingqu"));
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() {
        Host host = account();
        // Choosing the album starts an ACTION_PICK intent.
        host.tap("account_lin_icon").tap("dialog_choose_album");
        assertEquals(Intent.ACTION_PICK, host.external().getAction());
        // Answering with result code -1 (RESULT_OK) and a content URI makes the screen start the
        // crop action next.
        host.answer(-1, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("com.android.camera.action.CROP", host.external().getAction());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        // The crop result carries the bitmap in the "data" extra, and this is what gets uploaded.
        host.answer(-1, new Intent().putExtra("data", cropped));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((ImageView) host.find("account_icon")).getDrawable() instanceof BitmapDrawable);

        host = account();
        // Reloading the user shows the server stored the image under /headimg/ with the user id 2
        // as its name prefix.
        assertTrue(AppInfo.getUser().headimgurl.contains("/headimg/2-"));
    }

    @Test
    public void nicknameEditShowsBackOnTheAccountScreen() {
        Host host = account().tap("lin_account_nick");
        // The edit screen's title names the field being edited.
        assertEquals("昵称", text(host, "title_text"));
        host.type("modify_user_info", "新昵称").tap("modify_user_commit");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Going back must show the new nickname on AccountActivity without reopening it.
        host.tap("title_back");
        assertTrue(host.top() instanceof AccountActivity);
        assertEquals("新昵称", text(host, "account_nick"));
    }

    @Test
    public void contactIsAddedWithEveryFieldThenEdited() {
        AppInfo.saveId(2);
        Host host = open(MyActivity.class).tap("lin_my_person");
        assertTrue(host.top() instanceof CommonlyContactActivity);
        // The row count is read first because the server may already hold contacts for user 2.
        int before = rows(host, "commonly_contact_list");
        // A name alone is refused: the phone number is required.
        host.tap("title_more").type("et_name", "张三").tap("order_commit_order");
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        host.type("et_tel", "13700000000").type("et_address", "北京市海淀区").tap("order_commit_order");
        assertTrue(host.top() instanceof CommonlyContactActivity);
        assertEquals(before + 1, rows(host, "commonly_contact_list"));

        // Row "before" is the contact just added. Tapping it reopens the form filled with its
        // fields.
        host.item("commonly_contact_list", before);
        assertEquals("张三", text(host, "et_name"));
        host.type("et_address", "北京市朝阳区").tap("order_commit_order");
        // The count is unchanged, so editing replaced the row rather than adding one.
        assertEquals(before + 1, rows(host, "commonly_contact_list"));
        // The row view is built straight from the adapter so its address text can be read.
        View row = ((android.widget.ListView) host.find("commonly_contact_list")).getAdapter().getView(before, null, null);
        assertEquals("北京市朝阳区", ((android.widget.TextView) row.findViewById(com.bridalin.callserviceclient.R.id.tv_address)).getText().toString());
    }

    @Test
    public void feedbackNeedsAnElevenDigitPhone() {
        Host host = open(FeedbackActivity.class).type("feedback_content", "上门服务很准时");
        // A ten-digit number is refused with a toast.
        host.type("feedback_phone", "1380000000").tap("feedback_commit");
        assertEquals("亲，请输入11位手机号码！", ShadowToast.getTextOfLatestToast());
        // The server's feedback count is taken first, so the test can check that exactly one entry
        // is added.
        int sent = server.feedback.size();
        host.type("feedback_phone", "13800000000").tap("feedback_commit");
        assertEquals(sent + 1, server.feedback.size());
        // The server records each entry as "<phone>: <content>" at the end of the line.
        assertTrue(server.feedback.get(sent).endsWith("13800000000: 上门服务很准时"));
    }

    @Test
    public void cooperationOperationsShowsItsOwnText() {
        Host host = open(JoinCooperationActivity.class).tap("join_cooperation_operate");
        assertTrue(host.top() instanceof CooperationMerchantActivity);
        // The "operate" entry shows its own text and hides the shop-type row.
        assertTrue(text(host, "merchant_text").startsWith("如果您拥有区域营销"));
        assertEquals("类型：", text(host, "merchant_type"));
        assertEquals(View.GONE, host.top().findViewById(com.bridalin.callserviceclient.R.id.merchant_shop_type).getVisibility());
    }

    @Test
    public void settingsReachAboutAndFeedbackAndLogOut() {
        AppInfo.saveId(1);
        Host host = open(MyActivity.class);
        // User 1's nickname comes from the server.
        assertEquals("小美", text(host, "my_nick_name"));
        host.tap("my_setting");
        assertTrue(host.top() instanceof SettingActivity);
        assertTrue(host.tap("setting_about").top() instanceof AboutActivity);
        // back() returns to SettingActivity. The id settting_suggest is used as it is spelled in
        // the layout.
        assertTrue(host.back().tap("settting_suggest").top() instanceof FeedbackActivity);
        // Logging out clears the stored id to 0, and the my page returns to the login prompt.
        host.back().tap("btn_my_exit");
        assertTrue(host.top() instanceof MyActivity);
        assertEquals(0, AppInfo.getId());
        assertEquals("点击登录", text(host, "my_nick_name"));
    }

    @Test
    public void collectionsAndWalletListTheUsersEntries() {
        AppInfo.saveId(1);
        Host host = open(MyActivity.class).tap("lin_my_collection");
        assertTrue(host.top() instanceof MyCollectActivity);
        assertEquals(2, rows(host, "list_view"));
        assertEquals("悦容养生馆", text(host, "lsh_title"));
        host.back().tap("lin_my_purse_wallect");
        assertTrue(host.top() instanceof MyPurseWalletActivity);
        assertEquals(2, rows(host, "list_view"));
        assertEquals("全身精油按摩 券码 8812 3301", text(host, "item_service_title"));

        // Switching to user 2, who has no collections, makes the same entry show a toast.
        AppInfo.saveId(2);
        host.back().tap("lin_my_collection");
        assertEquals("还没有收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeScreenEncodesTheUserId() throws Exception {
        AppInfo.saveId(1);
        AppInfo.saveUser(new User());
        Host host = open(AccountActivity.class).tap("account_lin_code");
        assertTrue(host.top() instanceof MyTwoCodeActivity);
        // The QR image's pixels are decoded with ZXing. The payload must be the stored user id,
        // "1".
        Bitmap qr = ((BitmapDrawable) ((ImageView) host.find("two_code_img")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("1", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void scannerOpensTheLinkInACameraFrame() throws Exception {
        Host host = open(MyActivity.class).tap("lin_my_scan");
        // The scanner activity's private camera field is read so test frames can be fed into it.
        Camera camera = ReflectionHelpers.getField(host.top(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        // Sets a 320x240 preview size so that it matches the frame sizes used below.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        // 320*240*3/2 = 115200 bytes, one 4:2:0 frame at that size. The frame is all zeros, so it
        // holds no code and nothing is started.
        shadowOf(camera).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
        host.settle();
        assertFalse(host.events().contains("started WebActivity"));

        // qrFrame builds a frame that encodes the URL. Decoding it opens WebActivity with that URL
        // as the "url" extra.
        shadowOf(camera).invokePreviewCallback(qrFrame("http://example.com/shop/8", 320, 240));
        host.settle();
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("http://example.com/shop/8", host.top().getIntent().getStringExtra("url"));
    }
}
