/*
 * Starts a download through DownLoadUtils and, on success, marks the given save path as cached in
 * DownCacheManager; failures are only logged.
 */
package com.obravik.common_library.ui.webview.base.down;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.web.utils.DownLoadUtils;
import com.obravik.common_library.web.utils.interfaces.DownloadListener;
import com.obravik.web.listener.DownInterface;
import com.obravik.web.manager.DownCacheManager;

public class DownImpl implements DownInterface {

    @Override
    public void down(String entryWater, final String allFilePathUrl, final String savePath) {
        MLog.e("需要下载的路径：：：" + allFilePathUrl);
        DownLoadUtils.INSTANCE.download(entryWater, allFilePathUrl, 0L, false, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDownloading(int currentLength) {
            }

            @Override
            public void onDownloadSuccess(String localPath) {
                MLog.e("路径下载完成：：：" + localPath);
                MLog.e("下载的文件保存路径：" + savePath);
                // The cache flag is keyed by savePath, not by the localPath the downloader
                // reports, so lookups must use the path the caller passed in.
                DownCacheManager.getInstance().setCacheStatus(savePath, true);
            }

            @Override
            public void onDownloadFailed() {
                // Cache status is left untouched on failure, so the path keeps whatever status it
                // had before.
                MLog.e("路径下载失败：：：" + allFilePathUrl);
            }
        });
    }


}
