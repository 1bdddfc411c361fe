/*
 * Downloads a file through one shared OkHttpClient. downloadFile resolves a relative URL against
 * baseUrl and enqueues the request. It then streams the body into the download folder, reporting
 * progress in whole percents. An unparsable URL fails, and onStart fires, on the calling thread;
 * every later callback arrives on OkHttp's worker thread. mCall keeps the latest call so cancel
 * can stop it, and a second download on the same instance replaces it.
 */
package com.obravik.common_library.widgets.download.util;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.obravik.common_library.widgets.download.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在后台线程下载到本机下载目录（安卓10及以上为应用专属下载目录），文件名取地址最后一段
 */
public class DownloadUtil {

    /**
     * Static, so every DownloadUtil instance shares one client and its connection pool and
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * 地址的主机部分；相对地址据此补全
     */
    private final String baseUrl;
    /**
     * Only the most recent call is kept, so cancel reaches only the last download started on this
     * instance.
     */
    private Call mCall;

    public DownloadUtil(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void downloadFile(String url, DownloadListener listener) {
        // A fileSize of 0 means progress is reported only when the server sends a content length.
        downloadFile(url, 0, listener);
    }

    /**
     * @param fileSize 文件大小；服务器未给出长度时用它计算进度，为0时不回调进度
     */
    public void downloadFile(String url, long fileSize, DownloadListener listener) {
        String fullUrl = url;
        if (!TextUtils.isEmpty(baseUrl) && url != null && !url.startsWith("http")) {
            fullUrl = baseUrl + (url.startsWith("/") ? url.substring(1) : url);
        }
        Request request;
        try {
            // OkHttp's builder throws IllegalArgumentException for a URL it cannot parse; this
            // fails before onStart is called.
            request = new Request.Builder().url(fullUrl).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure("下载地址错误：" + url);
            return;
        }
        listener.onStart();
        mCall = CLIENT.newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is a failure, and the response is closed here
                // because the try block below is never reached.
                if (!response.isSuccessful() || body == null) {
                    listener.onFailure("服务器返回 " + response.code());
                    response.close();
                    return;
                }
                // The file name is everything after the last "/", e.g. "files/x.apk" gives
                // "x.apk"; a file of that name already in the folder is overwritten.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                File file = new File(getDownloadDir(), fileName);
                // contentLength is -1 when the server gives no length, so the caller's fileSize
                // takes over; when both are missing, total stays 0 and no progress is sent.
                long total = body.contentLength() > 0 ? body.contentLength() : fileSize;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        read += len;
                        if (total > 0) {
                            // Example: total 10000 and read 8192 gives 81. A callback fires only
                            // when the whole percent changes, so at most about 101 calls are made
                            // regardless of the number of chunks.
                            int progress = (int) (read * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                // Capped because fileSize can be smaller than the real body:
                                // reading 12000 bytes against a fileSize of 10000 computes 120 but
                                // reports 100.
                                listener.onProgress(Math.min(progress, 100));
                            }
                        }
                    }
                    out.flush();
                    listener.onFinish(file.getPath());
                } catch (Exception e) {
                    // Any read or write error, including a cancel during streaming, ends here and
                    // reports onFailure instead of onFinish.
                    listener.onFailure(e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 取消正在进行的下载（回调 onFailure）
     */
    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private static File getDownloadDir() {
        File dir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the app's own external files folder is used. This returns null when
            // external storage is unavailable, which leads to the fallback below.
            dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory() + "/com.obravik.carmgt/Download/");
        }
        // Created on demand so FileOutputStream can make the file; the mkdirs result is not
        // checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
