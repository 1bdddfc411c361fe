/*
 * Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): the served jars lack updatePrivacyShow /
 * updatePrivacyAgree and draw through native GL, which can't run under Robolectric. Keeps the
 * application context that marker pictures are read through. As in AMap's combined
 * map+location+search SDK, the privacy answers are handed on to the location and search SDKs,
 * which keep them in the app's storage, where a later process of the app finds them (the app's
 * start hands them on only at the first agreement), and refuse to start without them.
 */
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;

public final class MapsInitializer {

    private static Context context;
    private static boolean worldVectorMap;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context ctx, boolean isContains, boolean isShow) {
        setContext(ctx);
        AMapLocationClient.updatePrivacyShow(ctx, isContains, isShow);
        ServiceSettings.updatePrivacyShow(ctx, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context ctx, boolean isAgree) {
        setContext(ctx);
        AMapLocationClient.updatePrivacyAgree(ctx, isAgree);
        ServiceSettings.updatePrivacyAgree(ctx, isAgree);
    }

    public static void loadWorldVectorMap(boolean load) {
        worldVectorMap = load;
    }

    static void setContext(Context ctx) {
        if (ctx != null && context == null) context = ctx.getApplicationContext() != null
                ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
