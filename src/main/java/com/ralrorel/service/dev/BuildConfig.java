package com.ralrorel.service.dev;

public final class BuildConfig {
    public final static boolean debug = true;
}
