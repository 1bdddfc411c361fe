/*
 * Stand-in for AMap's search SDK (com.amap.api:search): the served SDK sends every search to
 * AMap's own hosts, which no setting can point at this machine. The stand-in's searches hand on to
 * the platform's Geocoder instead. Keeps the privacy answers (handed on by MapsInitializer too),
 * without which, as in the SDK, every search refuses to be created, and the one Geocoder of the
 * application that the searches and the location client ask (the start and the tests give it its
 * answers through Robolectric's ShadowGeocoder, which keeps them per instance).
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Geocoder;

import java.util.Locale;

public class ServiceSettings {

    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private static Geocoder geocoder;
    private static Context geocoderContext;

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** What each search checks when it is created. */
    public static void checkPrivacy() throws AMapException {
        if (!privacyShown || !privacyAgreed) {
            throw new AMapException("隐私合规未通过：请先调用 updatePrivacyShow 和 updatePrivacyAgree");
        }
    }

    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app, Locale.CHINA);
            geocoderContext = app;
        }
        return geocoder;
    }
}
