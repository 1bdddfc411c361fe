/*
 * A dialog at the bottom of the screen offering camera, album or cancel. Each option first passes
 * the NoDoubleClickUtils guard and dismisses the dialog. It then starts the chosen screen from the
 * Fragment given to setFragment or, when none was given, from the constructor's Context cast to
 * Activity. The camera path comes from BottomChooseATimeDialog.takePhoto and goes to the
 * IDialogService, and the album request carries maxSelectNum. The static takePhoto and noticeAlbum
 * helpers work without a dialog instance.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

import butterknife.ButterKnife;

import com.pelronix.base.photo.ui.ImageSelectorActivity;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.BitmapUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import decor.DecorViewHelper;

/**
 * 选择图片：拍照、相册或取消。拍照的保存路径通过 IDialogService.getValue 交回
 * （拍完回到启动页面的 onActivityResult，请求码 0x43），相册选择结果回到启动相册的页面。
 */
public class BottomChooseDialog extends Dialog {

    public TextView cameraText;
    public TextView photoText;
    LinearLayout cameraLayout;
    public TextView returnText;
    public LinearLayout linAppPic;

    /**
     * Read only when the album option is clicked, so a call to setMaxSelectNum after the dialog is
     * shown still takes effect.
     */
    private int maxSelectNum = 1;
    private final IDialogService mDialogService;
    private final Context mContext;
    /**
     * Null means the camera and album are started from mContext instead, which then must be an
     * Activity.
     */
    private Fragment fragment;

    public BottomChooseDialog(Context context, IDialogService dialogService) {
        super(context, R.style.common_DialogStyles);
        mContext = context;
        mDialogService = dialogService;
        // 去掉边距并占满宽度，贴在屏幕底部
        Window window = getWindow();
        // Without a window the layout changes are skipped, but the context and service are already
        // stored above, so the options still work.
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
    }

    /**
     * 相册最多可选张数，默认1
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * 由Fragment启动拍照、相册时设置，结果回到该Fragment
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_choose_bottom);
        // Runs after setContentView so the decor view already holds the inflated layout before it
        // is processed and before ButterKnife binds to it.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        ButterKnife.bind(this);
    }

    public void cameraTextClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Dismissed before launching, so the dialog is gone by the time the page comes back from
        // the camera.
        dismiss();
        String path;
        if (fragment != null) {
            path = BottomChooseATimeDialog.takePhoto(fragment);
        } else {
            // With no Fragment set, the context must be an Activity here, or the cast throws
            // ClassCastException.
            path = BottomChooseATimeDialog.takePhoto((Activity) mContext);
        }
        // The path is delivered as soon as the camera is launched, so the receiver should hold it
        // until the result reaches onActivityResult; a null service simply drops it.
        if (mDialogService != null) {
            mDialogService.getValue(path);
        }
    }

    public void photoTextClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dismiss();
        if (fragment != null) {
            // Only maxSelectNum varies between calls; the remaining arguments are the same for
            // every caller.
            ImageSelectorActivity.start(fragment, maxSelectNum, 1, false, true, true);
        } else {
            ImageSelectorActivity.start((Activity) mContext, maxSelectNum, 1, false, true, true);
        }
    }

    /**
     * 由 Fragment 打开系统相机拍照，返回照片的保存路径（同 BottomChooseATimeDialog.takePhoto）
     */
    public static String takePhoto(Fragment fragment) {
        return BottomChooseATimeDialog.takePhoto(fragment);
    }

    /**
     * 通知系统相册收录拍好的照片；路径为空时什么也不做
     */
    public static void noticeAlbum(Context context, String photoPath) {
        // A null context, a null path or an empty path each skip the album update without an
        // error.
        if (context != null && photoPath != null && !photoPath.isEmpty()) {
            BitmapUtil.upSystemAlbum(context, new File(photoPath));
        }
    }

    /**
     * Only closes the dialog; the service gets no callback, so the caller is not told that the
     * choice was cancelled.
     */
    public void returnTextClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dismiss();
    }
}
