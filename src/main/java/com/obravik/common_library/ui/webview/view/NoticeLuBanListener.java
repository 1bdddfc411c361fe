/*
 * Adapts LuBanUtils compression callbacks for a NoticeWebViewActivity. Single-file and list
 * successes are passed, together with this listener, to LuBanCompressHelper. Errors go to the
 * activity's static handleLubanError along with the held activity.
 */
package com.obravik.common_library.ui.webview.view;

import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;

import java.io.File;
import java.util.List;

public final class NoticeLuBanListener implements LuBanUtils.LuBanCallbackListener {
    public final NoticeWebViewActivity activity;

    public NoticeLuBanListener(NoticeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        LuBanCompressHelper.compressFile(this, file);
    }

    @Override
    public void onSuccess(List<File> files) {
        LuBanCompressHelper.compressList(this, files);
    }


    @Override
    public final void onError(Throwable e) {
        NoticeWebViewActivity.handleLubanError(this.activity, e);
    }
}
