/*
 * Downloads an image through Glide into its file cache and saves the resulting file to the photo
 * album. A toast is shown when the path is empty or the download fails.
 */
package com.obravik.common_library.web.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.storage.Storage;

import java.io.File;

public class DownPicUtils {
    public void downLoadPic(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showLong("路径不存在，无法下载");
            return;
        }
        // Any path not starting with "http" (a test that also matches https) is treated as
        // relative and prefixed with the address from Storage.
        if (!path.startsWith("http")) {
            path = Storage.getInstance().getIpAddress() + path;
        }
        RequestBuilder<File> requestbuilder = Glide.with(context).asFile();
        requestbuilder.load(path);
        requestbuilder.listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                ToastUtils.showLong("下载失败！" + e.getMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false in both callbacks leaves Glide's normal handling in place. The
                // album save runs only once the file exists.
                ImageUtils.saveToAlbum(context,resource.getAbsolutePath());
                return false;
            }
        });
        // preload starts the request without a view target, so the listener is the only place the
        // result is used.
        requestbuilder.preload();
    }
}
