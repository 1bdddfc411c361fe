/*
 * Collects a feedback entry (title, type, text and photos) and submits it through the settings
 * presenter. The type options arrive as the "data" extra. isStart preselects the first option and
 * the type dialog can replace it, and both write the shared feedbackBean that submit reads. Each
 * photo taken with the camera or picked from the album is compressed and uploaded, and the
 * returned URL is appended to selectList, which the grid shows and submit turns into one string.
 * Presenter replies come back through showResult(obj, apiMethod): "1" carries an upload result and
 * "3" a finished submission.
 */
package com.obravik.home_module.ui.setting.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.setting.presenter.ISettingContract;
import com.obravik.home_module.ui.setting.presenter.SettingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FeedbackBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

@Route(path = "/home/feedbackDialogActivity")
public class FeedbackDialogActivity extends BaseMvpActivity<ISettingContract.Presenter> implements ISettingContract.View {
    private EditText titleEditText;
    private TextView typeTextVew;
    private EditText contentEditText;
    private RecyclerView photoRecyclerView;
    /**
     * Currently chosen feedback type, set by isStart or by the type dialog. Submit refuses to
     * build the request while it is null, because its getFeedbackType value is what gets sent.
     */
    FeedbackBean feedbackBean;
    public GridImageAdapter adapterPhoto;
    /**
     * Photos already uploaded, each holding only the server URL in pathUrl. Entries are appended
     * in showResult and read both by the preview and by photoList2String at submit.
     */
    public List<LocalMedia> selectList;
    /**
     * Created on the first tap of the type field and reused afterwards, so its listener and data
     * are set only once.
     */
    private MySelectDialog<FeedbackBean> dialogType;
    /**
     * Type options taken from the launching intent; stays null when the extra is missing.
     */
    private List<FeedbackBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_dialog_feedback;
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public ISettingContract.Presenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void initEventAndData() {
        titleEditText = findViewById(R.id.titleEditText);
        typeTextVew = findViewById(R.id.typeTextVew);
        contentEditText = findViewById(R.id.contentEditText);
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        typeTextVew.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The first tap builds the dialog, wires its listener and loads list with row 0
                // selected. Later taps only show the same instance, so the previous selection is
                // kept.
                if (dialogType == null) {
                    dialogType = new MySelectDialog<>(FeedbackDialogActivity.this);
                    dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List data, int position) {
                            // Reads the selection from the dialog rather than from the data and
                            // position arguments. A null result leaves the earlier type in place.
                            feedbackBean = dialogType.getPositionInfo();
                            if (feedbackBean != null) {
                                typeTextVew.setText(StrUtil.getDefaultValue(feedbackBean.getFeedbackTypeName()));
                            }
                        }
                    });
                    dialogType.show();
                    dialogType.setData(list);
                    dialogType.setSelectPosition(0);
                } else {
                    dialogType.show();
                }
            }
        });
        // Besides the photo grid, iniPhoto also binds the submit and cancel buttons, so it must
        // run after the views above are found.
        iniPhoto();
    }

    /**
     * 初始化照片选择
     */
    private void iniPhoto() {
        selectList = new ArrayList<>();
        // Four columns with scrolling turned off, so the grid grows with its content instead of
        // scrolling by itself.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        fullyGridLayoutManager.setScrollEnabled(false);
        photoRecyclerView.setLayoutManager(fullyGridLayoutManager);
        // The lambda opens a bottom chooser. Option 0 takes a camera photo, option 1 opens the
        // album picker, and any other index does nothing.
        adapterPhoto = new GridImageAdapter(FeedbackDialogActivity.this, selectList, () -> {
            //选择照片
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                //弹出底部选项
                CommonBottomChooseDialog mChooseDialog = new CommonBottomChooseDialog(atys);
                mChooseDialog.setOnItemClickLister(which -> {
                    if (which == 0) {
                        takeSystemPhoto();
                        return;
                    }
                    if (which == 1) {
                        selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
                        return;
                    }
                });
                mChooseDialog.show();
            }
        });
        adapterPhoto.setSelectMax(4);
        photoRecyclerView.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener((position, v) -> {
            //点击每一张图片
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                // Preview converts each stored URL with ImageUtils.urlPath into a fresh LocalMedia
                // and opens the image viewer at the tapped position. With no photos, nothing
                // opens.
                if (selectList.size() > 0) {
                    List<LocalMedia> strings = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        strings.add(new LocalMedia(0,"","",
                                ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                    }
                    CommonImageDialog dialog = new CommonImageDialog(this, strings, position);
                    dialog.show();
                }
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Inputs are trimmed first, so whitespace-only fields count as empty. Checks run
                // in the order title, type, content, photos, and the first failure shows its toast
                // and stops.
                String titleStr = StrUtil.getDefaultValue(titleEditText.getText()).trim();
                String typeStr = StrUtil.getDefaultValue(typeTextVew.getText()).trim();
                String contentStr = StrUtil.getDefaultValue(contentEditText.getText()).trim();
                if (StringUtils.isEmpty(titleStr)) {
                    ToastUtils.show("标题不能为空!");
                    return;
                }
                // Type needs both visible text and a bean, since the request sends
                // feedbackBean.getFeedbackType(), not the label.
                if (StringUtils.isEmpty(typeStr) || feedbackBean == null) {
                    ToastUtils.show("类型不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(contentStr)) {
                    ToastUtils.show("内容不能为空!");
                    return;
                }
                if (CollectionUtils.isEmpty(selectList)) {
                    ToastUtils.show("图片不能为空!");
                    return;
                }
                // Photos are sent as one string built from selectList. If it comes back empty,
                // submit stops just as it does for an empty list.
                String photoIdList = DataTransitionUtil.photoList2String(selectList);
                if (TextUtils.isEmpty(photoIdList)) {
                    ToastUtils.show("图片不能为空!");
                    return;
                }
                HttpParams params = new HttpParams(URLs.ADD_FEEDBACK);
                params.put("feedbackTitle", titleStr);
                params.put("feedbackType", feedbackBean.getFeedbackType());
                params.put("feedbackContent", contentStr);
                params.put("feedbackPhotoUrl", photoIdList);
                // The outcome arrives later in showResult; nothing here waits for it.
                mPresenter.addFeedback(params);
            }
        });
        findViewById(R.id.cancelButton).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void isStart() {
        // Relies on typeTextVew already being bound in initEventAndData. Without the extra, list
        // stays null and no type is preselected, so submit is blocked until one is picked.
        Intent intent = getIntent();
        if (intent != null) {
            list = (List<FeedbackBean>) intent.getSerializableExtra("data");
            MLog.e("传递过来的数据：：："+CollectionUtils.size(list));
            if (CollectionUtils.isNotEmpty(list)) {
                // Defaults to the first option so the user can submit without opening the type
                // dialog.
                feedbackBean = list.get(0);
                typeTextVew.setText(StrUtil.getDefaultValue(feedbackBean.getFeedbackTypeName()));
            }
        }
    }

    @Override
    public void getPhotoSuccess(List<String> result) {
        // Only the first path of the album result is used; a null or empty list is ignored.
        if (CollectionUtils.isEmpty(result)) return;
        handlePhoto(result.get(0));
    }

    @Override
    public void getSystemCameraPhotoSuccess(String result) {
        handlePhoto(result);
    }

    /**
     * Shared by both photo sources. It rejects an empty path, shows a progress dialog, and
     * compresses through LuBanUtils (passing 200). It then uploads the compressed file as a
     * multipart part. Both callbacks dismiss the dialog first, so it closes whether compression
     * succeeds or fails.
     */
    private void handlePhoto(String imgPath) {
        if (StringUtils.isEmpty(imgPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, imgPath, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object obj, String apiMethod) {
        // In the "1" branch, obj is a list of UploadBean. Only the first URL is kept, wrapped in a
        // new LocalMedia whose only set field is pathUrl, and then the grid is redrawn and
        // FileUtil.removeFile runs. A null or empty result adds nothing.
        if (TextUtils.equals("1", apiMethod)) {
            if (obj == null) return;
            List<UploadBean> uploadBeanList = (List<UploadBean>) obj;
            if (CollectionUtils.isEmpty(uploadBeanList)) return;
            UploadBean uploadBean = uploadBeanList.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            selectList.add(localMedia);
            adapterPhoto.notifyDataSetChanged();
            FileUtil.removeFile();
        } else if ("3".equals(apiMethod)) {
            // In the "3" branch, shows a confirmation and closes the screen.
            ToastUtils.show("反馈已提交!");
            finish();
        }
    }
}
