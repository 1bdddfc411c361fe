/*
 * Update prompt that downloads an APK and then starts installing it. The constructor only stores
 * the URL, message, expected size and force flag; onCreate binds and wires the views, shows the
 * message and hides the "later" button when force is set. Pressing update requests storage
 * permission, and the download starts from the grant callback. Download callbacks move to the UI
 * thread through the context and switch which one of the four bottom views is visible.
 * isDownLoading blocks parallel downloads, and localPath decides whether a tap on the status view
 * retries or installs.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obravik.base_library.utils.ApkUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.interfaces.DownLoadDialogInterface;
import com.obravik.common_library.widgets.download.listener.DownloadListener;
import com.obravik.common_library.widgets.download.util.DownloadUtil;
import com.obravik.common_library.widgets.download.util.StringUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;

import decor.DecorViewHelper;

/**
 * 描述: 下载弹窗
 */
public class DownLoadDialog extends Dialog {

    /**
     * Receives cancelUpdate when the "later" button is pressed; may be null.
     */
    private DownLoadDialogInterface downLoadDialogInterface;
    private Context mContext;
    private String apkUrl, content, localPath;
    private long fileSize;
    private TextView contentTextView, nextAgainTextView, updateTextView, progressTextView, statusTextView;
    private FrameLayout progressFrameLayout;
    /**
     * 旧版布局的进度与标题，只由 DownLoadDialog_ViewBinding 绑定
     */
    ProgressBar pb_download;
    TextView progressText, tvTitle;
    private ProgressBar progressBar;
    /**
     * Set when a download starts and cleared on finish, on failure and on dismiss.
     */
    private boolean isDownLoading = false;
    private boolean force;

    public DownLoadDialog(Context context, String apkUrl, String msg, long fileSize, boolean force,
                          DownLoadDialogInterface downLoadDialogInterface) {
        super(context, R.style.common_dialogstyle);
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.content = msg;
        this.fileSize = fileSize;
        this.force = force;
        this.downLoadDialogInterface = downLoadDialogInterface;
    }

    /**
     * The flag is set before the asynchronous download begins, so a second tap while it runs
     * returns at once.
     */
    private void getDownLoad() {
        if (isDownLoading) {
            return;
        }
        isDownLoading = true;
        MLog.e("apkUrl===" + apkUrl);
        // A new DownloadUtil is built from the URL's host name for each download attempt.
        String hostName = StringUtils.getHostName(apkUrl);
        DownloadUtil downloadUtil = new DownloadUtil(hostName);
        downloadUtil.downloadFile(apkUrl, fileSize, new DownloadListener() {
            @Override
            public void onStart() {
                ((Activity) mContext).runOnUiThread(() -> {
                    // 刚开始下载
                    progressBar.setProgress(0);
                    progressTextView.setText(0 + "%");
                    //在这里让进度条显示出来
                    setViewVisibility(progressFrameLayout);
                });
            }

            @Override
            public void onProgress(int currentProgress) {
                ((Activity) mContext).runOnUiThread(() -> {
                    progressBar.setProgress(currentProgress);
                    progressTextView.setText(currentProgress + "%");
                });
            }

            @Override
            public void onFinish(String path) {
                // The flag is cleared before the UI update is posted, so a tap on the status view
                // can start a new download right away.
                isDownLoading = false;
                ((Activity) mContext).runOnUiThread(() -> {
                    setViewVisibility(statusTextView);
                    statusTextView.setText("下载完成,点击安装");
                    // 下载完成
                    localPath = path;
                    ApkUtils.installAction(mContext, localPath);
                });
            }

            @Override
            public void onFailure(String errorInfo) {
                isDownLoading = false;
                ToastUtils.show("下载失败错误原因：" + errorInfo);
                ((Activity) mContext).runOnUiThread(() -> {
                    setViewVisibility(statusTextView);
                    // Unless an earlier download completed, localPath is still empty, so tapping
                    // the status view goes through permission and download again.
                    statusTextView.setText("下载失败,点击重试");
                    // 下载失败
                });
            }
        });
    }

    private void getPermission() {
        // getDownLoad is passed as the callback; the download starts from there, not directly from
        // the button.
        PermissionUtil.requestPermission(mContext,
                "请添加所需的权限！", this::getDownLoad, PermissionData.Group.STORAGE);
    }

    private void initEvent() {
        nextAgainTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is dismissed before cancelUpdate runs, which also clears
                // isDownLoading.
                dismiss();
                if (downLoadDialogInterface != null) {
                    downLoadDialogInterface.cancelUpdate();
                }
            }
        });
        updateTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getPermission();
            }
        });
        statusTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The status view does two jobs: with no saved path it retries the download,
                // otherwise it installs the saved file.
                if (TextUtils.isEmpty(localPath)) {
                    getPermission();
                } else {
                    ApkUtils.installAction(mContext, localPath);
                }
            }
        });
    }

    private void initView() {
        contentTextView = findViewById(R.id.contentTextView);
        // This lets long release notes scroll inside the text view.
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        nextAgainTextView = findViewById(R.id.nextAgainTextView);
        updateTextView = findViewById(R.id.updateTextView);
        progressFrameLayout = findViewById(R.id.progressFrameLayout);
        progressBar = findViewById(R.id.progressBar);
        progressTextView = findViewById(R.id.progressTextView);
        statusTextView = findViewById(R.id.statusTextView);
    }

    /**
     * Exactly one of the four bottom views ends up visible; all four are hidden first, then the
     * given view is shown.
     */
    private void setViewVisibility(View view) {
        nextAgainTextView.setVisibility(View.GONE);
        updateTextView.setVisibility(View.GONE);
        progressFrameLayout.setVisibility(View.GONE);
        statusTextView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the flag lets a reopened dialog start a new download.
        isDownLoading = false; //关闭时让标志为false
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_update_app);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
        // Back and outside touches cannot close the dialog, so the "later" button is its only way
        // out; when force is set that button is hidden.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentTextView.setText(StrUtil.getDefaultValue(content));
        if (force) {
            nextAgainTextView.setVisibility(View.GONE);
        } else {
            nextAgainTextView.setVisibility(View.VISIBLE);
        }
    }

}
