package com.ralterel.wcgames;

/**
 * Wrapper class for the permission tag in the Android Manifest.
 */
public final class Manifest {

    /**
     * Permission name constants. GET_ACCOUNTS holds the platform permission string.
     */
    public static final class permission {
        public static final String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    }
}
