package com.bridalin.callserviceclient.ui;

import static org.junit.Assert.assertNotNull;

import com.bridalin.callserviceclient.ui.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void guide() {
        GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNotNull(a.findViewById(com.bridalin.callserviceclient.R.id.vertical_guide_next));
    }
}
