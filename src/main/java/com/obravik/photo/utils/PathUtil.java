package com.obravik.photo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * Turns a photo Uri into a readable file path.
 */
public class PathUtil {

    /**
     * A file Uri gives its path; a content Uri gives the media store's data column when it still
     * names a readable file, else a copy of the content in the app's cache (FileUtils.uri2Path).
     */
    public static String getRealPathFromUriAboveApiAndroidK(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(path) && new java.io.File(path).canRead()) {
            return path;
        }
        return FileUtils.uri2Path(uri);
    }
}
