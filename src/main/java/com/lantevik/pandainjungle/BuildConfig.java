package com.lantevik.pandainjungle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
