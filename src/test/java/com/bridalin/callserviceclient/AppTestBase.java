package com.bridalin.callserviceclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

import java.util.concurrent.Callable;

import com.bridalin.callserviceclient.host.Host;
import com.bridalin.callserviceclient.util.AppInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the backend replacement, reached through the JVM's proxy
 * setting as on the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one backend serves every test class in the JVM.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once. Later classes reuse it together with the proxy properties set here.
        if (server == null) {
            // Port 0 picks a free port, and the proxy properties point at whichever port was
            // picked.
            server = new BackendServer(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /** Launches the given screen under the host, as if another screen had started it. */
    protected static Host open(Class<? extends Activity> type, Intent intent) {
        // The class name is set against the app's package so that Host can load the activity by
        // name.
        return new Host().launch(intent.setClassName("com.bridalin.callserviceclient", type.getName()));
    }

    protected static Host open(Class<? extends Activity> type) {
        return open(type, new Intent());
    }

    protected static void inBeijing() {
        AppInfo.saveCity("北京", 1, "39.91", "116.46");
    }

    /** Runs the main looper until the condition holds, while network answers come in. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The wait is bounded at 15 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            // Idling the main looper delivers callbacks that network threads posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    protected static int rows(Host host, String id) {
        return ((AdapterView<?>) host.find(id)).getAdapter().getCount();
    }

    /** A camera preview frame (NV21) holding a QR code of the text. */
    protected static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code is square, height on a side, so it fits when width is at least height.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height);
        // NV21 is a luma plane of width*height followed by half as much chroma. For example,
        // 640x480 takes 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the frame is grey scale.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules get dark luma and everything else light. Columns past the code stay
                // light.
                frame[y * width + x] = (byte) (x < height && matrix.get(x, y) ? 16 : 235);
            }
        }
        return frame;
    }
}
