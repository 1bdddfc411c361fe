/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): its constants.
 */
package com.videogo.openapi;

public final class EZConstants {

    private EZConstants() {
    }

    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1, EZ_PLAYBACK_RATE_2, EZ_PLAYBACK_RATE_4, EZ_PLAYBACK_RATE_8, EZ_PLAYBACK_RATE_16
    }
}
