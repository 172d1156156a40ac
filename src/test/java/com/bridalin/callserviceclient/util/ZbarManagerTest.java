/*
 * Checks that ZbarManager.decode returns the QR text from a 320x240 frame, both for the whole
 * frame and for a 240x240 region, and returns null for a strip or a blank frame that holds no
 * code.
 */
package com.bridalin.callserviceclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bridalin.callserviceclient.AppTestBase;

import org.junit.Test;

public class ZbarManagerTest extends AppTestBase {

    @Test
    public void decodesTheQrCodeInAFrameAndNothingInABlankOne() throws Exception {
        ZbarManager zbar = new ZbarManager();
        byte[] frame = qrFrame("SN-2026-0042", 320, 240);
        assertEquals("SN-2026-0042", zbar.decode(frame, 320, 240, false, 0, 0, 320, 240));
        assertEquals("SN-2026-0042", zbar.decode(frame, 320, 240, true, 0, 0, 240, 240));
        assertNull(zbar.decode(frame, 320, 240, true, 240, 0, 80, 240));
        // A new byte array is zero-filled, and 320*240*3/2 is 115200 bytes.
        assertNull(zbar.decode(new byte[320 * 240 * 3 / 2], 320, 240, false, 0, 0, 320, 240));
    }
}
