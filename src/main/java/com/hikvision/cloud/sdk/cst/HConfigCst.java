package com.hikvision.cloud.sdk.cst;

/**
 * Where the cloud is: its address and that of the video service, and whether this is a private
 * deployment (which reports no usage events). Both addresses are settings: they point at this
 * machine until the app or a test sets them.
 */
public final class HConfigCst {

    private HConfigCst() {
    }

    public static final class Env {
        public static boolean IS_PRIVATE = false;
        public static String CLOUD_URL = "http://localhost:8080";
        public static String EZ_URL = "http://localhost:8080";

        private Env() {
        }
    }
}
