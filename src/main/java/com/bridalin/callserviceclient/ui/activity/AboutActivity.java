/*
 * Shows the static about-us layout; its server callbacks are empty, so it never requests or
 * handles data.
 */
package com.bridalin.callserviceclient.ui.activity;

import android.os.Bundle;

import com.bridalin.callserviceclient.R;
import com.bridalin.callserviceclient.json.AccessServerInterface;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements AccessServerInterface{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_our);
    }

    /**
     * No request is sent from this screen, so these three callbacks have nothing to do.
     */
    @Override
    public void accessServer(int interfaceNo) {

    }

    @Override
    public void onReceiveData(int interfaceNo, Object obj) {

    }

    @Override
    public void overTime(int interfaceNo) {

    }
}
