/*
 * Gives two upload endpoint URLs from the network library's URLs class names in the camera
 * package.
 */
package com.obravik.common_library.ui.camera.config;

import com.obravik.network_library.common.URLs;

public class UploadUrlType {
    public static final String UPLOAD_FILE= URLs.UPLOADFILE_URL;
    public static final String UPLOAD_FILE_FAST_DFS= URLs.UPLOAD_FILE_FAST_DFS_URL;
}
