/*
 * Captures one photo with the CameraXUtils helper, or takes one from the album, and hands its file
 * path back before finishing. A capture shows a loading dialog and saves the bitmap through
 * ImageUtils.saveBitmaps; the dialog is dismissed on each outcome of the capture callback and of
 * the save. onResult chooses how the path is delivered. When obtainResultType is empty, it posts
 * the path on the event bus under a code picked by type; otherwise it sets an OK result carrying
 * the path as "photoUrl". onDestroy releases the helper.
 */
package com.obravik.contacts_module.ui.personnel.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.utils.BitmapUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.camera.CameraXUtils;
import com.obravik.common_library.widgets.camera.utils.CaptureListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.List;

@Route(path = "/contacts/ocrCameraXActivity")
public class OcrCameraXActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    // 拍照类型，决定发送的事件码
    @Autowired(name = "type")
    int type;

    @Autowired(name = "obtainResultType")
    String obtainResultType;//传入时通过setResult返回结果，否则用eventbus发送

    /**
     * Set to null in onDestroy, after which onTakePhoto does nothing.
     */
    private CameraXUtils cameraXUtils;
    /**
     * Only one loading dialog is kept; each new capture dismisses the previous one before
     * replacing it.
     */
    private LoadingDialog ladingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_camerax;
    }

    @Override
    public void isStart() {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void initEventAndData() {
        // Must run first so type and obtainResultType hold the launch extras before they are read
        // below and in onResult.
        ARouter.getInstance().inject(this);
        findViewById(R.id.tv_album).setOnClickListener(v -> onAlbum());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.lin_take_photo).setOnClickListener(v -> onTakePhoto());

        PreviewView viewFinder = findViewById(com.obravik.common_library.R.id.viewFinder);

        cameraXUtils = new CameraXUtils(this, viewFinder,null);

        TextView ocrImg = findViewById(R.id.ocr_img);
        TextView ocrText = findViewById(R.id.ocr_text);
        // Type 1 hides the ocr_img and ocr_text views; every other type keeps them visible.
        if(type == 1){
            ocrImg.setVisibility(View.GONE);
            ocrText.setVisibility(View.GONE);
        }

    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String tag) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 66) {
            List<String> outputPathList = (List<String>) data.getSerializableExtra("outputList");
            // An empty or missing selection returns without finishing, so the camera screen stays
            // open.
            if (CollectionUtils.isEmpty(outputPathList)) {
                return;
            }
            onResult(outputPathList.get(0));
            finish();
        }
    }

    private void onResult(String path){
        // Types 0 to 3 map in order to event codes -1158 to -1161; any other type sends nothing,
        // and the callers still finish.
        if(TextUtils.isEmpty(obtainResultType)){
            // 按拍照类型发送对应的事件
            MLog.e("obtainResultType==="+obtainResultType+"=="+type);
            if (type == 0) {
                EventBusUtils.post(-1158, path);
            } else if (type == 1) {
                EventBusUtils.post(-1159, path);
            } else if (type == 2) {
                EventBusUtils.post(-1160, path);
            } else if (type == 3) {
                EventBusUtils.post(-1161, path);
            }
        }else {
            // The result is set before the callers call finish(), so the launching activity
            // receives it.
            Intent backIntent = new Intent();
            backIntent.putExtra("photoUrl",path);
            setResult(RESULT_OK,backIntent);
        }
    }


    /**
     * 点击事件--相册
     */
    public void onAlbum() {
        ImageSelectorActivity.start(this, 1, 1, false, true, true);
    }

    /**
     * 点击事件--取消
     */
    public void onCancel() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraXUtils!=null){
            cameraXUtils.onDestroy();
            cameraXUtils = null;
        }
    }

    /**
     * 点击事件--拍照
     */
    public void onTakePhoto() {
        try {
            if (cameraXUtils!=null){
                if (ladingDialog!=null){
                    ladingDialog.dismiss();
                }
                ladingDialog = new LoadingDialog(atys, "图片生成中...");
                ladingDialog.show();
                cameraXUtils.takePicture(new CaptureListener() {
                    @Override
                    public void takePictures(Bitmap photo) {
                        // A null bitmap means the capture produced no image; the dialog is
                        // dismissed and the screen stays open for another try.
                        if (photo == null) {
                            ToastUtils.show("获取拍照图片失败，相机对焦初始化未完成，请重新拍照!");
                            if (ladingDialog!=null){
                                ladingDialog.dismiss();
                            }
                        } else {
                            savePhotos(photo);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存拍完的照片
     */
    public void savePhotos(Bitmap photo) {
        try {
            // The returned path is used both for the album update and as the delivered result.
            String tempFileName = ImageUtils.saveBitmaps(photo, false);

            BitmapUtil.upSystemAlbum(this, new File(tempFileName));
            if (ladingDialog!=null){
                ladingDialog.dismiss();
            }
            // If saving throws, the dialog is dismissed and the screen stays open.
            onResult(tempFileName);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            if (ladingDialog!=null){
                ladingDialog.dismiss();
            }
        }
    }


}
