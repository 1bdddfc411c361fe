package com.yongchun.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for the ImageSelector library's PathUtil (the library is not on Maven Central).
 */
public class PathUtil {

    /**
     * The file path behind a media-store or file uri; null when it cannot be resolved.
     */
    public static String getRealPathFromUriAboveApiAndroidK(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
