/*
 * Stand-in for the vivo health service's IPC content provider (authority
 * "com.vivo.healthservice.authority.IPCProvider"): "init" hands out the in-memory
 * HealthServiceStandIn's health manager binder. It holds no table.
 */
package com.vivo.healthservice.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class HealthIPCProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method other than "init" gets null. Every init call hands out the same binder from
        // the single in-memory service.
        if (!"init".equals(method)) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putBinder("health_manager_stub", HealthServiceStandIn.get().getHealthManager());
        return bundle;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
