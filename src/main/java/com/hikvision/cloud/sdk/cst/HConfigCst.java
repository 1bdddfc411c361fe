package com.hikvision.cloud.sdk.cst;

/**
 * Where the cloud is: its address and that of the video service, and whether this is a private
 * deployment (which reports no usage events).
 */
public final class HConfigCst {

    private HConfigCst() {
    }

    public static final class Env {
        public static boolean IS_PRIVATE = false;
        public static String CLOUD_URL = "https://api2.hik-cloud.com";
        public static String EZ_URL = "https://open.ys7.com";

        private Env() {
        }
    }
}
