package com.hikvision.cloud.sdk.core.ptz;

/**
 * PTZ directions, with the direction numbers the video service takes.
 */
public enum PTZCommand {
    UP(0), DOWN(1), LEFT(2), RIGHT(3), UP_LEFT(4), DOWN_LEFT(5), UP_RIGHT(6), DOWN_RIGHT(7),
    ZOOM_IN(8), ZOOM_OUT(9), FOCUS_NEAR(10), FOCUS_FAR(11);

    private final int command;

    PTZCommand(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
