package com.ralterel.wcgames;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
