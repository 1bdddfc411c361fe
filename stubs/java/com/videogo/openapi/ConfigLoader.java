/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): the player settings.
 */
package com.videogo.openapi;

public final class ConfigLoader {

    private ConfigLoader() {
    }

    public static class PlayConfig {
    }
}
