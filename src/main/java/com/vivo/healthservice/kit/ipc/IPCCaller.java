/*
 * Makes a single provider call to the health service's IPC authority by method name and returns
 * its Bundle. It returns null when the provider can't be acquired or the call throws
 * RemoteException.
 */
package com.vivo.healthservice.kit.ipc;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.healthservice.kit.VLog;

public final class IPCCaller {
    public static Bundle call(Context context, String method, String arg, Bundle extra) {

        Uri uri = Uri.parse("content://com.vivo.healthservice.authority.IPCProvider");
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        Bundle res = null;
        if (null == client) {
            VLog.e("IPCCaller", "client is null");
            return res;
        }
        try {
            res = client.call(method, arg, extra);
        } catch (RemoteException e) {
            VLog.e("IPCCaller", "call[error]: " + e);
        } finally {
            // The client is released in every case, including after an exception.
            client.release();
        }
        return res;
    }
}
