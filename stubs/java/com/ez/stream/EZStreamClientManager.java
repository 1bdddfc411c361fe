/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): the stream client; it opens nothing.
 */
package com.ez.stream;

import android.content.Context;

public class EZStreamClientManager {

    private EZStreamClientManager() {
    }

    public static EZStreamClientManager create(Context context) {
        return new EZStreamClientManager();
    }
}
