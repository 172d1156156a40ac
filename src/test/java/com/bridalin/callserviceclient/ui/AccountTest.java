package com.bridalin.callserviceclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bridalin.callserviceclient.AppTestBase;
import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.ui.activity.my.LoginActivity;
import com.bridalin.callserviceclient.util.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class AccountTest extends AppTestBase {

    @Test
    public void smsLoginWithTheIssuedCodeSavesTheUserId() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.err;
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account)).setText("13900001111");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            tap(login, R.id.login_get_sms);
            waitForToast("短信已发送，注意查收");
        } finally {
            System.setOut(out);
        }
        assertTrue(text(login, R.id.login_get_sms).startsWith("等待获取"));
        Matcher code = Pattern.compile("to 13900001111: code (\\d{4})").matcher(log.toString());
        assertTrue(code.find());

        ((EditText) login.findViewById(R.id.login_code)).setText("x" + code.group(1));
        tap(login, R.id.login_commit);
        waitForToast("登录失败");
        assertEquals(0, AppInfo.getId());

        ((EditText) login.findViewById(R.id.login_code)).setText(code.group(1));
        tap(login, R.id.login_commit);
        waitUntil(login::isFinishing);
        assertTrue(AppInfo.getId() > 1);
    }
}
