/*
 * Exercises the app's network layer against the local backend on server.port(). The test class is
 * itself the AccessServerInterface callback, so onReceiveData and overTime write into the shared
 * answer field, and each test polls that field with waitUntil. The first test uploads a file with
 * form fields while collecting progress, then reads the user back to confirm the server stored the
 * nickname. The second checks that a request cancelled through VolleyUtils reports neither success
 * nor failure.
 */
package com.bridalin.callserviceclient.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.bridalin.callserviceclient.AppTestBase;
import com.bridalin.callserviceclient.Constant;
import com.bridalin.callserviceclient.json.util.HttpListener;
import com.bridalin.callserviceclient.json.util.VolleyUtils;
import com.bridalin.callserviceclient.ui.activity.AboutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NetworkTest extends AppTestBase implements AccessServerInterface {
    /**
     * Last reply from onReceiveData, or "overTime". waitUntil only waits for it to become
     * non-null, so it must be reset to null before each new request.
     */
    private Object answer;

    @Test
    public void uploadReachesTheServerWithProgressAndDeliversTheAnswer() throws Exception {
        Activity activity = open(AboutActivity.class).top();
        File file = new File(Environment.getExternalStorageDirectory(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is 20000 zero bytes. The final progress value is asserted to exceed this
            // length, so progress counts more bytes than the file alone.
            out.write(new byte[20000]);
        }
        Map<String, String> map = new HashMap<>();
        map.put("Userid", "2");
        map.put("Nickname", "小雨");
        final List<Long> progress = new ArrayList<>();
        // the caller hands in the address; here it is this machine's backend replacement
        String url = "http://127.0.0.1:" + server.port() + "/api/service/app/edit_user_information";
        new JsonFactory(activity).getSend(4, this, url, map, file.getPath(), new JsonFactory.uploadBack() {
            @Override
            public void back(long size) {
                progress.add(size);
            }
        });
        waitUntil(() -> answer != null);
        assertEquals("{\"status\":1,\"err_msg\":\"\"}", answer);
        assertTrue(progress.get(progress.size() - 1) > 20000);

        // Cleared so the wait below cannot be satisfied by the upload's reply.
        answer = null;
        // With only Userid sent, a nickname in the reply can only come from what the server stored
        // during the upload.
        map.remove("Nickname");
        new JsonFactory(activity).getSend(Constant.code_user, this, map);
        waitUntil(() -> answer != null);
        assertTrue(answer.toString().contains("\"nickname\":\"小雨\""));
    }

    @Test
    public void cancelledRequestsNeverAnswer() throws Exception {
        Activity activity = open(AboutActivity.class).top();
        Map<String, String> map = new HashMap<>();
        map.put("Userid", "1");
        final List<String> answers = new ArrayList<>();
        VolleyUtils volley = VolleyUtils.getInstance(activity);
        // The order matters: "cancelled" is queued first, then cancelAllRequest runs, then "sent"
        // is queued. Only the second request should reach a listener.
        for (final String name : new String[] { "cancelled", "sent" }) {
            if (name.equals("sent")) {
                volley.cancelAllRequest();
            }
            volley.PostVolley(activity, Constant.getQuestURL(Constant.code_user), map, new HttpListener() {
                @Override
                public void httpSucceed(String result) {
                    answers.add(name);
                }

                @Override
                public void httpLoading() {
                }

                @Override
                public void httpFail() {
                    answers.add(name + " failed");
                }
            });
        }
        waitUntil(() -> !answers.isEmpty());
        // After the first answer arrives, sleep and drain the main looper so that a late delivery
        // from the cancelled request would show up before the assertion.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("sent"), answers);
    }

    @Override
    public void onReceiveData(int interfaceNo, Object obj) {
        answer = obj;
    }

    @Override
    public void accessServer(int interfaceNo) {
    }

    @Override
    public void overTime(int interfaceNo) {
        // Setting a value here ends the wait instead of hanging the test, and the assertion then
        // fails showing "overTime".
        answer = "overTime";
    }
}
