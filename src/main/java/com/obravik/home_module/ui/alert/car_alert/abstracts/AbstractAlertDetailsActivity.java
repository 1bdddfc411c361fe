/*
 * Shared base for alarm detail screens. On start it requests the alarm detail with whichever
 * identifiers the subclass supplies. When the response arrives it stores the source type, marks
 * the alarm read if needed, and hands the bean to a subclass hook. A confirmed read-state change
 * is broadcast on EventBus so other screens can refresh. The class also keeps two photo grids. One
 * is read-only and shows the process photos. The other collects feedback photos, which are taken
 * by camera or album, compressed, uploaded, and then added by URL once the upload result arrives.
 */
package com.obravik.home_module.ui.alert.car_alert.abstracts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.presenter.CarAlertKlmyPresenter;
import com.obravik.home_module.ui.alert.car_alert.presenter.CarAlertPresenter;
import com.obravik.home_module.ui.alert.car_alert.presenter.ICarAlertContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AnomalySpecialDetailsBean;
import com.obravik.network_library.model.EventRefreshBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 报警详情
 */

public abstract class AbstractAlertDetailsActivity extends BaseMvpActivity<ICarAlertContract.Presenter> implements ICarAlertContract.View {
    /**
     * Request code for the follow-up screen; an OK result with this code closes the detail page.
     */
    protected int REQUEST_DEAL_LIST = 306;
    /**
     * Read-only grid (edit mode is off) whose taps open a preview via onMyPreview.
     */
    public GridPhotoAdapter processPhotoAdapter;
    //附件列表
    public GridImageAdapter photoAdapter;//添加反馈图片
    /**
     * Feedback photos that have already been uploaded, each holding only its server URL.
     */
    public List<LocalMedia> selectList;//添加反馈图片
    /**
     * Upper limit for feedback photos, used both as the adapter cap and to work out how many more
     * the album picker may return.
     */
    private final int maxSelectPhoto = 30;
    /**
     * Filled only by a detail response. updateRead and getMapWithSourceType depend on it.
     */
    private String sourceType;//数据来源

    public abstract String getAlarmRemindModel();

    public abstract String getProjectId();

    public abstract String getAlarmSourceType();

    public abstract String getAlarmId();

    /**
     * Empty hook that subclasses override to render a regular alarm detail.
     */
    public void setDataToView(AlarmDetail bean) {
    }

    /**
     * Empty hook for the anomaly-special detail bean.
     */
    public void setDataToView(AnomalySpecialDetailsBean bean) {
    }

    //获取照片成功
    @Override
    public void getPhotoSuccess(List<String> paths) {
        // Silently ignores an empty result, unlike handlePhoto, which shows a toast for the same
        // case.
        if (CollectionUtils.isEmpty(paths)) {
            return;
        }
        handlePhoto(paths);
    }

    //获取系统相机成功
    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // Wraps the single camera path so both sources share one pipeline.
        List<String> list = new ArrayList<>();
        list.add(path);
        handlePhoto(list);
    }

    //照片处理
    private void handlePhoto(List<String> paths) {
        if (CollectionUtils.isEmpty(paths)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog stays open through compression and upload, and the compression error
        // callback closes it.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(this, paths, new LuBanUtils.LuBanCallbackListener() {

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(AbstractAlertDetailsActivity.this.getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                // A single compressed file is passed to LuBanCompressHelper here. Only the list
                // callback below starts an upload.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);
                // The "uploadPhoto" tag routes the server reply to the matching branch of
                // showResult, which appends the returned URLs.
                mPresenter.uploadPhotos(parts, "uploadPhoto");
            }
        });
    }

    @Override
    public void initEventAndData() {
        // Registered here and unregistered in onDestroy, so the subscriber lives exactly as long
        // as the screen.
        EventBusUtils.register(this);
        createAdapter();
    }

    public void createAdapter() {
        processPhotoAdapter = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                NoDoubleClickUtils.isDoubleClick();
            }

            //预览
            @Override
            public void onPreview(int position, LocalMedia model) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                onMyPreview(processPhotoAdapter, position);
            }

            //删除
            @Override
            public void onDelete(int position, LocalMedia model) {

            }
        });
        // Edit mode is turned off, so the process-photo grid is for viewing only.
        processPhotoAdapter.setEditModel(false);

        selectList = new ArrayList<>();
        photoAdapter = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    myNewAdd();
                }
            }
        });
        photoAdapter.setSelectMax(maxSelectPhoto);
        // Returns null by default, so the feedback grid is only attached when a subclass supplies
        // a RecyclerView. The method is called again for each step, so an override should return
        // the same view every time.
        if (setPhotoRecyclerView() != null) {
            // A four-column grid with scrolling disabled.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                    4, GridLayoutManager.VERTICAL, false);
            manager.setScrollEnabled(false);
            setPhotoRecyclerView().setLayoutManager(manager);
            setPhotoRecyclerView().setAdapter(photoAdapter);
        }
        photoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showMyBrowser(position);
                }
            }
        });
    }

    public RecyclerView setPhotoRecyclerView() {
        return null;
    }

    private void myNewAdd() {
        // Camera permission must be granted before the camera-or-album chooser appears.
        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_camera), new IPermissionService() {
            @Override
            public void success() {
                showMyDialog();
            }
        }, PermissionData.Group.CAMERA);
    }

    private void showMyBrowser(int position) {
        if (CollectionUtils.isNotEmpty(selectList)) {
            List<LocalMedia> previewImages = new ArrayList<>();
            for (int i = 0; i < this.selectList.size(); i++) {
                // Previews are rebuilt from each photo's server URL, resolved through
                // ImageUtils.urlPath.
                previewImages.add(new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
            }
            new CommonImageDialog(this, previewImages, position).show();
        }
    }

    private void showMyDialog() {
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
        dialog.setOnItemClickLister(position -> {
            // Choice 0 opens the system camera and choice 1 opens the album picker.
            if (position == 0) {
                takeSystemPhoto();
            } else if (position == 1) {
                // Remaining album slots are 30 minus one less than the adapter's item count; for
                // example, an item count of 5 allows 26 more. If nothing remains, no picker opens.
                int maxCount = maxSelectPhoto - (photoAdapter.getItemCount() - 1);
                if (maxCount > 0) {
                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, maxCount,
                            1, false, true,
                            true));
                }
            }
        });
        dialog.show();
    }

    /**
     * 标记为已读
     */
    private void updateRead() {
        // Without a source type from the detail response, no read update is sent.
        if (StringUtils.isEmpty(sourceType)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sourceType", sourceType);
        if (!StringUtils.isEmpty(getAlarmId())) {
            map.put("alarmId", getAlarmId());
        }
        // The reply comes back tagged UP_AR and triggers the refresh broadcast in showResult.
        mPresenter.updateAlarmRead(map, URLs.UP_AR);
    }

    /**
     * 初始化
     */
    @Override
    public void isStart() {
        // Only non-empty identifiers are sent, so a subclass may leave any of them blank.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(getAlarmRemindModel())) {
            params.put("alarmRemindModel", getAlarmRemindModel());
        }
        if (!StringUtils.isEmpty(getAlarmId())) {
            params.put("alarmId", getAlarmId());
        }
        if (!StringUtils.isEmpty(getProjectId())) {
            params.put("projectId", getProjectId());
        }
        if (!TextUtils.isEmpty(getAlarmSourceType())) {
            params.put("sourceType", getAlarmSourceType());
        }
        mPresenter.getNewAlarmDetail(params, URLs.GET_NEW_ALARM_DETAIL);
    }

    /**
     * Holds the source type when one is known and is an empty map otherwise.
     */
    public Map getMapWithSourceType() {
        Map<String, String> map2String = new HashMap<>();
        if (!StringUtils.isEmpty(sourceType)) {
            map2String.put("sourceType", sourceType);
        }
        return map2String;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {

    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String type) {
        if (type.equals(URLs.GET_NEW_ALARM_DETAIL) && result instanceof AlarmDetail) {
            AlarmDetail bean = (AlarmDetail) result;
            // The source type is stored before the read update because updateRead returns early
            // without it.
            sourceType = bean.getSourceType();
            if (!bean.isRead()) {
                updateRead();
            }
            setDataToView(bean);
        } else if (type.equals(URLs.GET_OSA_URL) && result instanceof AnomalySpecialDetailsBean) {
            AnomalySpecialDetailsBean bean = (AnomalySpecialDetailsBean) result;
            sourceType = bean.getSourceType();
            // An anomaly-special detail without a source type falls back to "3", so its read
            // update can still be sent.
            if (StringUtils.isEmpty(sourceType)) {
                sourceType = "3";
            }
            if (!bean.isRead()) {
                updateRead();
            }
            setDataToView(bean);
        } else if (type.equals(URLs.UP_AR)) {
            MLog.e("====改变阅读状态====");
            // Posts an EventRefreshBean carrying this alarm id under event code -1193 after the
            // server accepts the read change.
            EventBusUtils.post(-1193, new EventRefreshBean(true, getAlarmId(), 0, null));
        } else if (StringUtils.equals("uploadPhoto", type)) {
            List<UploadBean> uploadBeanList = (List<UploadBean>) result;
            if (!ObjectUtils.isEmpty(uploadBeanList) && uploadBeanList.size() > 0) {
                // Each uploaded file's URL becomes a new LocalMedia appended to selectList, and
                // the grid is refreshed once after all are added.
                for (UploadBean uploadBean : uploadBeanList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_DEAL_LIST closes the screen. Other codes are ignored here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DEAL_LIST) {
                finish();
            }
        }
    }

    //预览
    public void onMyPreview(GridPhotoAdapter mAdapter, int position) {
        if (mAdapter.getData().size() > 0) {
            List<LocalMedia> previewImages = new ArrayList<>();
            int previewIndex = position;
            // An entry is previewed by its URL when present, otherwise by its compressed local
            // path. An entry with neither is skipped, and each skip before the tapped position
            // shifts the index down. For example, items [empty, url, url] tapped at 2 give two
            // previews opened at index 1.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (!StringUtils.isEmpty(mAdapter.getData().get(i).getPathUrl())) {
                    previewImages.add(new LocalMedia(0, "", "", ImageUtils.urlPath(mAdapter.getData().get(i).getPathUrl())));
                } else if (!StringUtils.isEmpty(mAdapter.getData().get(i).getCompressPath())) {
                    previewImages.add(new LocalMedia(0, "", mAdapter.getData().get(i).getCompressPath(), ""));
                } else if (i < position) {
                    previewIndex--;
                }
            }
            new CommonImageDialog(this, previewImages, previewIndex).show();
        }
    }

    @Override
    public ICarAlertContract.Presenter initPresenter() {
        // The login info's flag chooses between the two presenter implementations for the whole
        // screen.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new CarAlertKlmyPresenter(this);
        } else {
            return new CarAlertPresenter(this);
        }
    }

    /**
     * Text colour comes from StrUtil keyed by the alarm type value. The HorizontalView overload
     * below applies the same mapping.
     */
    public void setTypeTextView(TextView v, int isType) {
        v.setTextColor(StrUtil.getAlertTextColor(isType));
    }

    public void setTypeTextView(HorizontalView v, int isType) {
        v.setTextColor(StrUtil.getAlertTextColor(isType));
    }

}
