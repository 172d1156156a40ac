package com.bridalin.callserviceclient;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
