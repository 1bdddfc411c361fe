/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): the LAN player opened on a stream client.
 */
package com.videogo.openapi;

import com.ez.player.EZMediaPlayer;
import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;

public class EZMediaPlayerEx extends EZMediaPlayer {
    private ConfigLoader.PlayConfig playConfig;

    public EZMediaPlayerEx(EZStreamClientManager manager, InitParam param) {
    }

    public void setPlayConfig(ConfigLoader.PlayConfig playConfig) {
        this.playConfig = playConfig;
    }
}
