package com.obravik.common_library.ui.webview.base.down;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.widgets.download.listener.DownloadListener;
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
            public void onProgress(int currentLength) {
            }

            @Override
            public void onFinish(String localPath) {
                MLog.e("路径下载完成：：：" + localPath);
                MLog.e("下载的文件保存路径：" + savePath);
                DownCacheManager.getInstance().setCacheStatus(savePath, true);
            }

            @Override
            public void onFailure(String errorInfo) {
                MLog.e("路径下载失败：：：" + errorInfo);
            }
        });
    }


}
