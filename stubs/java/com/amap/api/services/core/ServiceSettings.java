/*
 * Stand-in for AMap's search SDK (com.amap.api:search): the served SDK sends every search to
 * AMap's own hosts, which no setting can point at this machine. The stand-in's searches hand on to
 * the platform's Geocoder instead. Keeps the privacy answers (handed on by MapsInitializer too) in
 * the app's storage, where a later process of the app finds them; without them, as in the SDK,
 * every search refuses to be created. Keeps also the one Geocoder of the
 * application that the searches and the location client ask (the start and the tests give it its
 * answers through Robolectric's ShadowGeocoder, which keeps them per instance).
 */
package com.amap.api.services.core;

import android.content.Context;
import android.content.SharedPreferences;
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
        privacy(context).edit().putBoolean("shown", privacyShown).apply();
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        privacy(context).edit().putBoolean("agreed", isAgree).apply();
    }

    private static SharedPreferences privacy(Context context) {
        return context.getSharedPreferences("amap_search_privacy", Context.MODE_PRIVATE);
    }

    /** What each search checks when it is created; a new process reads back the answers kept before. */
    public static void checkPrivacy(Context context) throws AMapException {
        if (!privacyShown || !privacyAgreed) {
            privacyShown = privacy(context).getBoolean("shown", false);
            privacyAgreed = privacy(context).getBoolean("agreed", false);
        }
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
