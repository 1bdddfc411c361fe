package com.lorsalia.sdk.net.model;

/**
 * The authorisation to use a seal: the authorisation's id and the stamps left, and the seal's
 * name and Bluetooth number.
 */
public class SealAuthResponse {
    private Auth auth;
    private Seal seal;

    public Auth getAuth() {
        return auth;
    }

    public Seal getSeal() {
        return seal;
    }

    public static class Auth {
        private String id;
        private int leftCount;

        public String getId() {
            return id;
        }

        public int getLeftCount() {
            return leftCount;
        }
    }

    public static class Seal {
        private String name;
        private String bluetooth;

        public String getName() {
            return name;
        }

        public String getBluetooth() {
            return bluetooth;
        }
    }
}
