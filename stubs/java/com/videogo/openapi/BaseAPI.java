/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): holds the application it was started with.
 */
package com.videogo.openapi;

import android.app.Application;

public class BaseAPI {
    public static Application mApplication;
}
