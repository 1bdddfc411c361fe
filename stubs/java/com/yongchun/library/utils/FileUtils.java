package com.yongchun.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the ImageSelector library's FileUtils (the library is not on Maven Central).
 */
public class FileUtils {

    /**
     * A new, not yet existing JPEG file in the app's pictures folder for the camera to write.
     */
    public static File createCameraFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
