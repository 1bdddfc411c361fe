/*
 * Lets the user edit a drawn map mark's name, remark and single photo, then saves it through the
 * presenter. isStart copies a mark passed in the ARouter-injected bundle into the fields and the
 * shared selectList. Photos come either from a camera route that returns an already uploaded URL,
 * or from the image selector followed by compression and upload. Both paths append to selectList
 * and refresh the adapter. Submitting builds a parameter map from the fields and selectList, and
 * showResult routes presenter replies by tag. Going back or saving closes the page and reopens the
 * route map page when sourceType is set and that page is in the stack.
 */
package com.obravik.location_module.ui.footprint.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.presenter.FootPrintPresenter;
import com.obravik.location_module.ui.footprint.presenter.IFootPrintContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.footprint.PointImgUrlBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

@Route(path = "/location/EditFootprintActivity")
public class EditFootprintActivity extends BaseMvpActivity<IFootPrintContract.Presenter> implements IFootPrintContract.View {

    AutoToolbar autoToolbar;
    EditText edtAreaName;
    EditText etRemark;
    TextView countTextView;
    RecyclerView rvPhoto;

    private GridImageAdapters adapterPhoto;
    /**
     * The list that adapterPhoto renders. It is created in iniPhoto, so anything that adds to it
     * needs iniPhoto to have run first, and each change is followed by notifyDataSetChanged so the
     * grid matches.
     */
    public List<LocalMedia> selectList;
    /**
     * Request code for the camera route. onActivityResult checks it only when the result code is
     * 1.
     */
    private int PHOTO_TAG = 90;
    /**
     * Caps the grid through setSelectMax and sets how many images the selector may return: with an
     * empty list, 1 - 0 = 1.
     */
    private final int maxSelectPhoto = 1;

    private QuerySurveyMapMarkByDrawBean querySurveyMapMarkByDrawBean;
    /**
     * Stays an empty string when no mark was passed in or its id is empty, and is sent as "id" on
     * submit.
     */
    private String mId = "";
    /**
     * Filled by ARouter.inject in initEventAndData; isStart reads the mark from it under the key
     * "Object".
     */
    @Autowired(name = "Bundle")
    Bundle bundle;

    @Autowired(name = "sourceType")
    boolean sourceType;//为true且路线地图页在栈中时，关闭后跳转到路线地图页

    @Override
    public int getLayoutId() {
        return R.layout.location_edit_footprint;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        // Populates bundle and sourceType from the route extras; before this runs they hold null
        // and false.
        ARouter.getInstance().inject(this);
        autoToolbar = findViewById(R.id.autoToolbar);
        edtAreaName = findViewById(R.id.edt_area_name);
        etRemark = findViewById(R.id.et_remark);
        countTextView = findViewById(R.id.countTextView);
        rvPhoto = findViewById(R.id.rv_photo);
        findViewById(R.id.submitTextView).setOnClickListener(this::onViewClicked);

        etRemark.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, final int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only displays the length against 200, for example 35 typed
                // characters show "35/200"; nothing here stops input past 200.
                String str = StrUtil.getDefaultValue(etRemark.getText());
                countTextView.setText(str.length() + "/200");
            }
        });
        // Must run before any code that adds to selectList, because it creates that list.
        iniPhoto();

        // 左按钮点击事件
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                performMyBackPressed(EditFootprintActivity.this);
            }
        });
    }

    @Override
    public void isStart() {
        // Without a bundle holding the expected bean, the fields stay empty and mId stays "".
        if (bundle != null) {
            Serializable obj = bundle.getSerializable("Object");
            if (obj instanceof QuerySurveyMapMarkByDrawBean) {
                querySurveyMapMarkByDrawBean = (QuerySurveyMapMarkByDrawBean) obj;
                // Null or empty values from the bean become "" so the fields and params never hold
                // null.
                mId = StringUtils.isEmpty(querySurveyMapMarkByDrawBean.getId()) ? "" : querySurveyMapMarkByDrawBean.getId();
                String name = StringUtils.isEmpty(querySurveyMapMarkByDrawBean.getMarkName()) ? "" : querySurveyMapMarkByDrawBean.getMarkName();
                edtAreaName.setText(name);
                String remark = StringUtils.isEmpty(querySurveyMapMarkByDrawBean.getMarkRemark()) ? "" : querySurveyMapMarkByDrawBean.getMarkRemark();
                etRemark.setText(remark);
                // An existing image URL becomes the first selected item, which fills the single
                // photo slot.
                if (!StringUtils.isEmpty(querySurveyMapMarkByDrawBean.getMarkImgUrl())) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(querySurveyMapMarkByDrawBean.getMarkImgUrl());
                    selectList.add(media);
                    if (null != adapterPhoto) {
                        adapterPhoto.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera route reports success with result code 1, not RESULT_OK, and sends back an
        // UploadBean under "data" whose URL is already uploaded, so this path skips compression.
        if (resultCode == 1) {//拍照
            if (requestCode == PHOTO_TAG) {
                UploadBean mUploadBean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(mUploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(mUploadBean.getUrl());
                    selectList.add(media);
                    adapterPhoto.notifyDataSetChanged();
                    // The remark from the camera result is used only when the remark field is
                    // empty, so typed text is never overwritten.
                    if (null != etRemark
                            && StringUtils.isEmpty(etRemark.getText().toString())
                            && !StringUtils.isEmpty(mUploadBean.getRemark()))
                        etRemark.setText(mUploadBean.getRemark());
                }
            }

        } else if (resultCode == RESULT_OK) {//相册选图
            // 66 is the request code checked for the image selector's result; "outputList" carries
            // local file paths that still need compressing and uploading.
            if (requestCode == 66) {
                List<String> outputStrings = (List<String>) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(outputStrings)) {
                    return;
                }
                handlePhoto(outputStrings);
            }

        }

    }

    /**
     * Shows the upload dialog, compresses the chosen paths with LuBanUtils using 200 as the size
     * argument, then turns the files into multipart parts for the presenter. The reply comes back
     * through showResult with the tag "uploadPhotos".
     */
    private void handlePhoto(List<String> outputStrings) {
        if (CollectionUtils.isEmpty(outputStrings)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // This dialog is dismissed either in onError or in the list onSuccess, before the upload
        // request is sent.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, outputStrings, 200, new LuBanUtils.LuBanCallbackListener() {

            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }


            @Override
            public void onError(Throwable throwable) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> files) {
                // If compression yields no files, the dialog closes and nothing is uploaded, with
                // no message.
                getDialog().dismiss();
                if (CollectionUtils.isNotEmpty(files)) {
                    List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                    // This tag string must match the one showResult checks, or the uploaded URLs
                    // are never added.
                    mPresenter.uploadPhotos(parts, "uploadPhotos");
                }
            }
        });
    }

    private void iniPhoto() {
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        // Four thumbnails per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridImageAdapters(this, selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                final BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(EditFootprintActivity.this);
                bottomChooseDialogs.show();
                bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomChooseDialogs.dismiss();
                        // The camera route opens only after the camera permission is granted; its
                        // result comes back to onActivityResult with PHOTO_TAG.
                        PermissionUtil.requestPermission(atys, StringUtils.getString(R.string.permission_camera), () -> {
                            ARouter.getInstance()
                                    .build("/common/CameraXPubActivity")
                                    .withInt("typeTag", 4)
                                    .navigation(atys, PHOTO_TAG);
                        }, PermissionData.Group.CAMERA);

                    }
                });

                bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomChooseDialogs.dismiss();
                        // The gallery opens only while no photo is selected, so the computed count
                        // is always 1 - 0 = 1.
                        if (CollectionUtils.size(selectList) < 1) {
                            int size = maxSelectPhoto - selectList.size();
                            ImageSelectorActivity.start(atys, size, 1, false, true, true);
                        } else {
                            ToastUtils.show("已添加10张图片，请检查图片上传数量");
                        }
                    }
                });
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (CollectionUtils.isNotEmpty(selectList)) {
                    List<LocalMedia> imgUrls = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each preview item wraps the URL passed through ImageUtils.urlPath, and
                        // position makes the dialog start at the tapped image.
                        LocalMedia model = new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        imgUrls.add(model);
                    }
                    new CommonImageDialog(EditFootprintActivity.this, imgUrls, position).show();
                }
            }
        });
        adapterPhoto.setSelectMax(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    @Override
    public void onBackPressed() {
        // super finishes the page first; onMyBackPressed then calls finish again and may reopen
        // the route map.
        super.onBackPressed();
        onMyBackPressed();
    }

    private void onMyBackPressed() {
        finish();
        boolean actexist = ActivityUtils.isActivityExistsInStack(AddLineMapActivity.class);
        // The route map page opens again only when the caller set sourceType and an
        // AddLineMapActivity is still in the activity stack.
        if (sourceType && actexist) {
            ARouter.getInstance()
                    .build("/location/AddLineMapActivity")
                    .navigation(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.submitTextView) {
            // A name is required. The remark may be empty and is sent as "".
            if (TextUtils.isEmpty(edtAreaName.getText().toString())) {
                ToastUtils.show("请输入名称");
                return;
            }
            // At least one photo is required. This check and the one below rely on selectList
            // having been created in iniPhoto.
            if (selectList != null && selectList.size() == 0) {
                ToastUtils.show("请添加图片");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("id", mId);
            params.put("markName", edtAreaName.getText().toString());
            params.put("markRemark", etRemark.getText().toString());
            // Each selected URL becomes a PointImgUrlBean with an empty image name, sent under
            // "imgList".
            if (selectList != null && selectList.size() > 0) {
                List<PointImgUrlBean> pointImgUrlBeanlist = new ArrayList<>();
                for (LocalMedia image : selectList) {
                    PointImgUrlBean pointImgUrlBean = new PointImgUrlBean();
                    pointImgUrlBean.setImgName("");
                    pointImgUrlBean.setImgUrl(image.getPathUrl());
                    pointImgUrlBeanlist.add(pointImgUrlBean);
                }
                params.put("imgList", pointImgUrlBeanlist);
            }
            // The URL constant doubles as the tag that showResult matches to handle a successful
            // save.
            mPresenter.updateSurveyMapDrawMark(params, URLs.UPDATE_SURVEY_MARK_DRAW_MARK_URL);
        }
    }


    @Override
    public void showResult(Object o) {

    }

    @Override
    public IFootPrintContract.Presenter initPresenter() {
        return new FootPrintPresenter();
    }

    @Override
    public void showResult(Object o, String tag) {
        if (TextUtils.equals(tag, "uploadPhotos")) {
            // A null upload result is ignored. Otherwise each returned URL is appended as a new
            // selected item.
            if (o == null) return;
            List<UploadBean> beans = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(beans)) {
                for (UploadBean bean : beans) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(bean.getUrl());
                    selectList.add(media);
                }
                adapterPhoto.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(tag, URLs.UPDATE_SURVEY_MARK_DRAW_MARK_URL)) {
            // After a successful update, the draw id (when a bean was passed in) and then an empty
            // string are posted on the event bus. The page then closes with the same conditional
            // jump back to the route map as on back.
            if (querySurveyMapMarkByDrawBean != null) {
                EventBusUtils.post(-1233, querySurveyMapMarkByDrawBean.getDrawId());
            }
            EventBusUtils.post(-1234, "");
            finish();
            boolean actexist = ActivityUtils.isActivityExistsInStack(AddLineMapActivity.class);
            if (sourceType && actexist) {
                ARouter.getInstance()
                        .build("/location/AddLineMapActivity")
                        .navigation(this);
            }

        }
    }

    /**
     * Presenter errors produce no message here; the upload dialog has already been dismissed
     * before the request was sent.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * Static entry point that lets the toolbar listener run the private close-and-return logic
     * without the super.onBackPressed call.
     */
    public static void performMyBackPressed(EditFootprintActivity a) {
        a.onMyBackPressed();
    }

    /**
     * Exposes the camera request code, so a result can be matched against it from outside the
     * instance.
     */
    public static int getPhotoTag(EditFootprintActivity a) {
        return a.PHOTO_TAG;
    }

}
