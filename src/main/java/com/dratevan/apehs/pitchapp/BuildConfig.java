package com.dratevan.apehs.pitchapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
