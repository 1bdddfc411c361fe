/*
 * Runs an event report screen: a type picked from a fixed list, an address filled in by continuous
 * location, and a grid of uploaded photos. Picked or captured image paths come back in
 * onActivityResult and go to handlePhoto, which compresses them and hands multipart parts to the
 * presenter under the tag "uploadPhoto". The tagged showResult then appends the returned URLs to
 * selectList, the same list the photo grid adapter draws from. initEventAndData must run iniPhoto
 * before any click or result touches selectList or adapterPhoto. Submitting requires a chosen type
 * and at least one uploaded photo, and an untagged result shows a toast and closes the screen.
 */
package com.obravik.home_module.ui.reportmod.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.R2;
import com.obravik.home_module.ui.reportmod.presenter.IReportModContract;
import com.obravik.home_module.ui.reportmod.presenter.ReportModPresenter;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 事件看板
 */
public class EventShowActivity extends BaseMvpActivity<IReportModContract.Presenter> implements IReportModContract.View {
    @BindView(R2.id.auto_toolbar)
    AutoToolbar       autoToolbar;
    @BindView(R2.id.tv_type)
    TextView          tvType;
    @BindView(R2.id.lin_type)
    LinearLayout      linType;
    @BindView(R2.id.tv_point)
    TextView          tvPoint;
    @BindView(R2.id.tv_address)
    TextView          tvAddress;
    @BindView(R2.id.lin_eventName)
    LinearLayout      linEventName;
    /**
     * Set by the bottom choose dialog's callback, starts empty from the constructor, and is read
     * only for request code 67 as the single path to upload.
     */
    private String            cameraPath;
    @BindView(R2.id.rv_photo)
    RecyclerView      rvPhoto;
    /**
     * Holds server URLs of already uploaded photos, not local files; the grid adapter gets this
     * same instance, so adding here and notifying the adapter is how the grid refreshes, and its
     * size gates submission.
     */
    public List<LocalMedia> selectList;
    private GridImageAdapter adapterPhoto;
    /**
     * Passed to the adapter as its selection limit.
     */
    private final int maxSelectPhoto = 30;// 图片最大数量
    /**
     * Created in isStart, so it is null until then; onDestroy checks for that.
     */
    private LocationUtil locationUtils;

    public EventShowActivity() {
        cameraPath = "";
    }

    /**
     * Rejects a null or empty list with a toast before any dialog or compression starts; otherwise
     * compression runs and the success callback turns the compressed files into upload parts.
     */
    private void handlePhoto(List<String> imgsPathList) {
        if (CollectionUtils.isEmpty(imgsPathList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The upload dialog is shown before compression starts; the error callback dismisses it
        // and shows a compression failure toast.
        getDialog(getString(R.string.base_dialog_upload)).show();
        ImageLubanUtil.lubanImageZIPwithRx(this, imgsPathList, new ImageLubanUtil.LubanCallbackLisenerList() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> list) {
                List<MultipartBody.Part> mParts = new ArrayList<>();
                for (File f : list) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
                    MultipartBody.Part part;
                    // Existence is only logged; the part below is built and added whether or not
                    // the file exists.
                    if (f.exists()) {
                        Log.e("ReportGarbageActivity", "压缩的图片路径:" + f);
                    } else {
                        Log.e("ReportGarbageActivity", "压缩的图片不存在:" + f);
                    }
                    // Every part uses the same form field "photourl" with the compressed file's
                    // own name, so three compressed files give three parts under one field name.
                    part = MultipartBody.Part.createFormData("photourl", f.getName(), requestBody);
                    mParts.add(part);
                }
                // The same tag string is the one showResult(Object, String) checks before
                // appending URLs to the grid.
                mPresenter.uploadPhotos(mParts, "uploadPhoto");
            }
        });
    }

    private void iniPhoto() {
        selectList = new ArrayList<>();
        // Four columns, with scrolling turned off on the manager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(EventShowActivity.this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Ignores rapid repeat taps on the add button.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Camera permission is asked for first; only when it is granted does the
                    // bottom choose dialog open, and the value it returns is stored as cameraPath.
                    UtilPermission.requestPermission(EventShowActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                        @Override
                        public void Successful() {
                            BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(EventShowActivity.this, new IDialogService() {
                                @Override
                                public void getValue(String value) {
                                    cameraPath = value;
                                }
                            });
                            bottomChooseDialog.show();
                        }
                    }, PermissionData.Group.CAMERA);
                }
            }
        });
        adapterPhoto.setSelectMax(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Preview opens only when there are photos; each stored URL is converted with
                    // ImageUtils.urlPath into a new LocalMedia, and the tapped position is passed
                    // so the dialog opens on that image.
                    if (selectList.size() > 0) {
                        List<LocalMedia> localMedia = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia mediaImg = new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                            localMedia.add(mediaImg);
                        }
                        CommonImageDialog commonImageDialog = new CommonImageDialog(EventShowActivity.this, localMedia, position);
                        commonImageDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_show;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Must run before anything reads selectList or adapterPhoto.
        iniPhoto();
    }

    @Override
    public void isStart() {
        // Updates keep coming until the first successful fix writes the address and stops them;
        // failed fixes only show a toast, so updates continue.
        locationUtils = new LocationUtil(new ILocationListener() {
            @Override
            public void gaodeLocationFailt() {
                // Shown from the failure callback; its confirm button only dismisses it.
                PubDialog finalDialogs = new PubDialog(atys, true);
                finalDialogs.show();
                finalDialogs.setTitle("当前缺少定位权限");
                finalDialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                finalDialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        finalDialogs.dismiss();
                    }
                });
            }

            @Override
            public void gaodeLocationSuccessful(AMapLocation location) {
                if (location != null) {
                    // Only a successful fix fills the address, so the address field keeps its last
                    // value otherwise.
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        tvAddress.setText(location.getAddress());
                        locationUtils.stopContinueLocation();
                    } else {
                        // A missing location permission gets its own message; any other code is
                        // shown with its code and error info.
                        if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                        }
                    }
                }
            }
        });
        locationUtils.startContinueLocation();
    }

    @Override
    public void onDestroy() {
        // Null when isStart never ran; stopping updates here keeps callbacks from reaching this
        // screen's views after it is destroyed.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Request 66 carries a list of paths in the "outputList" extra; a missing or empty
            // list returns without a toast.
            if (requestCode == 66) {
                List<String> mFileList = (List<String>)data.getSerializableExtra("outputList");
                if (mFileList == null || mFileList.size() == 0) {
                    return;
                }
                handlePhoto(mFileList);
            } else if (requestCode == 67) {
                List<String> mFileList = new ArrayList<>();
                mFileList.add(cameraPath);
                handlePhoto(mFileList);
            }
        }
    }

    @OnClick({R2.id.lin_type, R2.id.lin_right})
    public void onViewClicked(View view) {
        // Both clickable rows share this handler and its double-click guard and are told apart by
        // view id.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (view.getId() == R.id.lin_type) {
                // Five fixed labels; the one tapped is written into tvType by its index in this
                // list.
                List<String> typeName = new ArrayList<>();
                typeName.add("塑料瓶");
                typeName.add("纸屑");
                typeName.add("塑料袋");
                typeName.add("树叶");
                typeName.add("其它");
                MySelectDialog<String> mySelectDialog = new MySelectDialog<>(this);
                mySelectDialog.setData(typeName);
                mySelectDialog.show();
                mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                        tvType.setText(typeName.get(position));
                    }
                });
            } else if (view.getId() == R.id.lin_right) {
                // The type counts as chosen only when tvType no longer shows the placeholder
                // literal it is compared against here.
                if (StringUtils.equals("请选择", tvType.getText().toString())) {
                    ToastUtils.show("请选择垃圾种类");
                    return;
                }
                // Only uploaded photos count, since selectList is filled from upload results.
                if (selectList.size() == 0) {
                    ToastUtils.show("请上传现场照片");
                    return;
                }
                // Reached only after both checks pass.
                mPresenter.smallEqptStart();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {
        // Closes the screen after the success toast.
        ToastUtils.show("操作成功！");
        finish();
    }

    @Override
    protected IReportModContract.Presenter initPresenter() {
        return new ReportModPresenter();
    }

    @Override
    public void showResult(Object result, String tag) {
        // Only "uploadPhoto" results are handled; results with other tags are ignored.
        if (StringUtils.equals("uploadPhoto", tag)) {
            List<UploadBean> uploadBeanList = (List<UploadBean>)result;
            // A null or empty result list leaves the grid unchanged.
            if (ObjectUtils.isEmpty(uploadBeanList) || uploadBeanList.size() <= 0) {
                return;
            }
            // Each URL becomes a new LocalMedia appended after the existing ones, so two uploads
            // on top of three photos give five, all drawn after notifyDataSetChanged.
            for (UploadBean photo : uploadBeanList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(photo.getUrl());
                selectList.add(localMedia);
            }
            adapterPhoto.notifyDataSetChanged();
        }
    }
}
