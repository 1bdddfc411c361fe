/*
 * Shows a PDF, named by the "url" intent extra, under a watermark built from the logged-in user's
 * employer name or nickname. The file name is the URL's last path segment. A file with that name
 * already in the download directory is opened directly. Otherwise the file is fetched with
 * DownloadUtil, with a loading dialog while it runs and then either the downloaded file or an
 * error toast. The download directory is the public external storage folder by default; on newer
 * Android it is replaced by the app's own external downloads folder when that folder exists.
 */
package com.obravik.home_module.ui.repair.view;

import android.content.ContextWrapper;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.download.listener.DownloadListener;
import com.obravik.common_library.widgets.download.util.DownloadUtil;
import com.obravik.common_library.widgets.pdf.PDFView;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.io.File;

public class PdfActivity extends BaseActivity {
    /**
     * Plain view laid over the page whose background is set to the watermark drawable in
     * initEventAndData.
     */
    View waterMark;
    /**
     * Holds the "url" extra; it stays empty when the extra is missing, and then nothing is loaded.
     */
    String url = "";
    /**
     * 文件存储路径。下载文件放在此路径下面
     */
    String filePath = Environment.getExternalStorageDirectory() + "/com.obravik.carmgt/Download/";

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    /**
     * The directory is resolved first because fullName below is built by plain concatenation of
     * filePath and the file name.
     */
    @Override
    public void initEventAndData() {
        waterMark = findViewById(R.id.view_mark);
        // Android 10+ keeps downloads in the app-specific download directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalFilesDir = new ContextWrapper(Utils.getApp()).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // getExternalFilesDir can return null when shared storage is unavailable; in that case
            // the default public path is kept. The trailing "/" is needed because fullName is
            // formed as filePath + fileName with no separator.
            if (externalFilesDir != null && externalFilesDir.exists()) {
                filePath = externalFilesDir.getPath() + "/";
            }
        }
        PDFView view_pdf = findViewById(R.id.view_pdf);
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        // The watermark is the fixed prefix followed by the employer name, or by the nickname when
        // the employer name is empty; if both are empty, the prefix alone is drawn.
        String markStr = "掌上环卫";
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            markStr = markStr + loginBean.getEmployerName();
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            markStr = markStr + loginBean.getNickName();
        }
        WaterMarkDrawable waterMarkDrawable = new WaterMarkDrawable(markStr);
        waterMark.setBackground(waterMarkDrawable);
        if (getIntent() != null) {
            url = getIntent().getExtras().getString("url", "");
            MLog.e("url=" + url);
            if (!ObjectUtils.isEmpty(url)) {
                String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                String fullName = filePath + fileName;
                // Local files are matched by name alone, so any file already saved under this name
                // is shown without contacting the server.
                if (FileUtils.isFile(fullName)) {
                    view_pdf.fromFile(fullName);
                    view_pdf.show();
                } else {
                    // The downloader is built with the host name taken from the URL; the saved
                    // location comes back as the path argument of onFinish.
                    DownloadUtil util = new DownloadUtil(com.obravik.common_library.widgets.download.util.StringUtils.getHostName(url));
                    util.downloadFile(url, new DownloadListener() {
                        @Override
                        public void onStart() {
                            // Posted with runOnUiThread so the dialog is shown on the main thread
                            // whichever thread calls the listener.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getDialog("加载中...").show();
                                }
                            });
                        }

                        @Override
                        public void onProgress(int currentProgress) {

                        }

                        @Override
                        public void onFinish(String path) {
                            getDialog().dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Opens the path reported by the downloader, not fullName.
                                    view_pdf.fromFile(path);
                                    view_pdf.show();
                                }
                            });
                        }

                        @Override
                        public void onFailure(String message) {
                            // On failure the dialog is closed and a toast is shown; the PDF view
                            // stays empty.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getDialog().dismiss();
                                    ToastUtils.show("文件加载异常！");
                                }
                            });
                        }
                    });
                }
            }
        }
    }


    /**
     * Supplies the layout's toolbar view to the base activity.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The result and start callbacks have empty bodies: this screen takes its data only from the
     * intent and the download.
     */
    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String msg) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void isStart() {

    }

    // Bound to the toolbar by PdfActivity_ViewBinding; the toolbar's own back button does the work.
    public void onViewClicked() {
    }
}
