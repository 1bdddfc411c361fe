/*
 * Lets a user submit a make-up clock-in for one attendance point. Route arguments injected by
 * ARouter identify the plan, node, date, user and clock record; the user then picks an hour and
 * minute, optionally attaches one photo, and a map of these values is sent through the presenter.
 * Photos arrive either from the image selector result, which this screen compresses and uploads
 * itself, or already uploaded over EventBus. The grid adapter's first item supplies the submitted
 * photo URL. On a successful save the returned clock record is tagged with the caller's list
 * positions, posted on EventBus, and the screen finishes.
 */
package com.obravik.home_module.ui.attendances.view;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.presenter.AttendancesPresenter;
import com.obravik.home_module.ui.attendances.presenter.IAttendancesContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.RegisterPointListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import util.TimeTextUtils;

import cn.qqtheme.framework.picker.DoublePicker;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/compensateClockInActivity")
public class CompensateClockInActivity extends BaseMvpActivity<IAttendancesContract.Presenter>
        implements IAttendancesContract.View {
    @Autowired(name = "planId")
    public String planId = "";

    @Autowired(name = "clockNode")
    public String clockNode = "";

    @Autowired(name = "clockDate")
    public String clockDate = "";

    @Autowired(name = "userCode")
    public String userCode = "";

    @Autowired(name = "clockId")
    public String clockId = "";

    /**
     * Neither position nor mainPosition is sent to the server; showResult copies both onto the
     * saved record so the receiver of the posted event gets them back, and -1 stays if the caller
     * omitted them.
     */
    @Autowired(name = "position")
    public Integer position = -1;

    @Autowired(name = "mainPosition")
    public Integer mainPosition = -1;

    /**
     * Only the value 1 changes behaviour: isStart then shows the passed clockTime and pre-loads
     * imgUrl as an existing photo, while any other value starts with an empty time and grid.
     */
    @Autowired(name = "timeTag")
    public Integer timeTag = -1;

    /**
     * Serves as both input and state: the picker overwrites it, and onBtnAdd refuses to submit
     * while it is empty.
     */
    @Autowired(name = "clockTime")
    public String clockTime = "";

    /**
     * Read only in isStart; the URL actually submitted is taken from the adapter's first item in
     * onBtnAdd, not from this field.
     */
    @Autowired(name = "imgUrl")
    public String imgUrl = "";

    /**
     * Created in iniPhoto; the upload reply in showResult and both EventBus cases append to it.
     */
    private GridPhotoAdapter adapterPhoto;
    TextView tvTime;
    RecyclerView rvPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_compensate_clock_in;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection fills the route fields from the launching intent; registering on EventBus here
        // lets onEvent receive photos uploaded by other screens.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        tvTime = findViewById(R.id.tv_time);
        rvPhoto = findViewById(R.id.rv_photo_patrol);
        findViewById(R.id.btn_add).setOnClickListener(view -> onBtnAdd());
        findViewById(R.id.lin_time).setOnClickListener(view -> onSelectSatrtTime());
    }

    @Override
    public void isStart() {
        // Must run before any addData call, since it creates adapterPhoto.
        iniPhoto();
        if (timeTag == 1) {
            tvTime.setText(clockTime);
            if (!StringUtils.isEmpty(imgUrl)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(imgUrl);
                adapterPhoto.addData(localMedia);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only the case for request code 66 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 66:
                    // The selected paths come back as a serializable list under outputList; an
                    // empty or missing list ends handling without starting an upload.
                    List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                    if (CollectionUtils.isEmpty(outputList)) {
                        return;
                    }
                    handlePhoto(outputList);
                    break;
            }
        }
    }

    private void iniPhoto() {
        rvPhoto.setFocusable(false);
        // Four thumbnails per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The camera permission is requested first, and only when it is granted does the
                // bottom dialog with its three photo sources appear.
                PermissionUtil.requestPermission(CompensateClockInActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                    @Override
                    public void success() {
                        //调取底部弹框--选择照片
                        BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(CompensateClockInActivity.this);
                        bottomChooseDialogs.show();
                        bottomChooseDialogs.cameraText.setOnClickListener(view1 -> {
                            //  弹框消失
                            bottomChooseDialogs.dismiss();
                            // Either SDK branch asks for the WORK permission group and, once
                            // granted, opens the camera route with typeTag 2 and moduleType
                            // clockInModule.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                PermissionUtil.requestPermission(CompensateClockInActivity.this, Permission2MessageUtils.WORK_TIPS, new IPermissionService() {
                                    @Override
                                    public void success() {
                                        //进入相机
                                        ARouter.getInstance().build("/common/CameraXPubActivity")
                                                .withInt("typeTag", 2)
                                                .withString("moduleType", "clockInModule")
                                                .navigation(CompensateClockInActivity.this);
                                    }
                                }, PermissionData.Group.WORK);
                            } else {
                                PermissionUtil.requestPermission(CompensateClockInActivity.this, Permission2MessageUtils.WORK_TIPS, new IPermissionService() {
                                    @Override
                                    public void success() {
                                        ARouter.getInstance().build("/common/CameraXPubActivity")
                                                .withInt("typeTag", 2)
                                                .withString("moduleType", "clockInModule")
                                                .navigation(CompensateClockInActivity.this);
                                    }
                                }, PermissionData.Group.WORK);
                            }
                        });
                        bottomChooseDialogs.photoText.setOnClickListener(view12 -> {
                            //  弹框消失
                            bottomChooseDialogs.dismiss();
                            //选择相册图片
                            ImageSelectorActivity.start(CompensateClockInActivity.this, 1, 1, false, true, true);
                        });
                        // The third source is made visible here and opens the picture list with
                        // type 6 and a limit of one picture.
                        bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                        bottomChooseDialogs.linAppPic.setOnClickListener(view13 -> {
                            ARouter.getInstance().build("/home/pictureListActivity")
                                    .withInt("type", 6)
                                    .withInt("max", 1).
                                    navigation(CompensateClockInActivity.this);
                            bottomChooseDialogs.dismiss();
                        });
                    }
                }, PermissionData.Group.CAMERA);
            }

            @Override
            public void onPreview(int position, LocalMedia media) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Builds the preview list by walking every item: a server URL is preferred and
                // passed through ImageUtils.urlPath, otherwise the compressed local path is used.
                // Items with neither are dropped, and previewIndex is lowered once for each
                // dropped item before the tapped one. For example, items [none, A, B] with
                // position 2 give urls [A, B] and previewIndex 1.
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> urls = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            //网络图片
                            urls.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            //本地图片
                            urls.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }
                    }
                    //显示图片
                    CommonImageDialog commonImageDialog = new CommonImageDialog(CompensateClockInActivity.this, urls, previewIndex);
                    commonImageDialog.show();
                }
            }

            @Override
            public void onDelete(int position, LocalMedia media) {
            }
        });
        // Edit mode plus a maximum of one photo keep the grid to a single picture.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(1);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * 压缩 图片
     *
     * @param list
     */
    private void handlePhoto(List<String> list) {
        // An empty list shows a toast and returns before the loading dialog appears.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("\u56fe\u7247\u5730\u5740\u4e3a\u7a7a!");
            return;
        }
        // The loading dialog is dismissed in both the list onSuccess and onError callbacks.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        // Compresses the selected paths with the library helper, passing 200 as the size argument.
        LuBanUtils.getInstance().compress(atys, list, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                // An empty result closes the dialog but uploads nothing and shows no message.
                if (CollectionUtils.isNotEmpty(files)) {
                    List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                    // The uploadPhotos tag routes the server reply to the matching branch of
                    // showResult, which appends the returned items to the grid.
                    mPresenter.uploadPhotos(parts, "uploadPhotos");
                }
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }

            // The single-file callback only hands the file to LuBanCompressHelper and leaves the
            // dialog untouched.
            @Override
            public void onSuccess(File files) {
                LuBanCompressHelper.compressFile(this, files);
            }
        });
    }

    public void onBtnAdd() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        //进行提交
        //验证
        if (StringUtils.isEmpty(clockTime)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u65f6\u95f4\uff01");
            return;
        }

        String imgUrl = "";
        // The null check covers a tap that lands before iniPhoto has created the adapter.
        if ((null != adapterPhoto) && (adapterPhoto.getData().size() > 0)) {
            // Only the first grid item counts, and only its server path URL is sent.
            imgUrl = adapterPhoto.getData().get(0).getPathUrl();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("planId", planId);
        map.put("clockNode", clockNode);
        map.put("clockTime", clockTime);
        map.put("clockDate", clockDate);
        map.put("imgUrl", imgUrl);
        map.put("userCode", userCode);
        map.put("clockId", clockId);

        // The saveRegisterPointClock tag selects the branch in showResult that posts the saved
        // record and closes the screen.
        mPresenter.saveRegisterPointClock(map, "saveRegisterPointClock", true);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops onEvent from touching this activity's adapter
        // after teardown.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        // Two event codes deliver already-uploaded photos: one carries a list of UploadBean, the
        // other a single UploadFileBean. Each becomes a LocalMedia with the server URL and id.
        if (anyEventType.getEventCode() == -1251) {
            List<UploadBean> list = (List<UploadBean>) anyEventType.getAnyData();
            if (CollectionUtils.isNotEmpty(list) && CollectionUtils.isNotEmpty(list)) {
                for (UploadBean uploadBean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    localMedia.setIds(uploadBean.getId());
                    try {
                        // A failing addData only prints the stack trace, so the remaining items
                        // are still tried.
                        adapterPhoto.addData(localMedia);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (-1220 == anyEventType.getEventCode()) {
            UploadFileBean uploadFileBean = (UploadFileBean) anyEventType.getAnyData();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadFileBean.getUrl());
            localMedia.setIds(uploadFileBean.getId());
            // Unlike the list case, this single add is not wrapped in a try block.
            adapterPhoto.addData(localMedia);
        }
    }

    /**
     * @description 选择时间
     */
    public void onSelectSatrtTime() {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        // Builds minute labels for 0–59 and hour labels for 0–24, which gives 25 hour entries.
        ArrayList<String> minutes = new ArrayList<>();
        int minutesNum = 60;
        for (int i = 0; i <= minutesNum - 1; i++) {
            minutes.add(TimeTextUtils.padZero(i));
        }
        ArrayList<String> hours = new ArrayList<>();
        int hoursNum = 25;
        for (int i = 0; i <= hoursNum - 1; i++) {
            hours.add(TimeTextUtils.padZero(i));
        }
        DoublePicker timePicker = new DoublePicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, timePicker);
        timePicker.setFirstLabel("", "\u65f6");
        timePicker.setSecondLabel("", "\u5206");
        timePicker.setSubmitText("\u786e\u5b9a");
        timePicker.setCancelText("\u53d6\u6d88");
        timePicker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int hourIndex, int minuteIndex) {
                MLog.e("111111hours.get(hourIndex)="+hours.get(hourIndex));
                String timeStr = "";
                // Hour 24 forces minutes to 00 whatever minute was chosen, so indexes (24, 30)
                // give "24:00", while (7, 5) give padZero(7) + ":" + padZero(5).
                if (StringUtils.equals(hours.get(hourIndex), "24")){
                    timeStr = hours.get(hourIndex) + ":" + "00";
                }else {
                    timeStr = hours.get(hourIndex) + ":" + minutes.get(minuteIndex);
                }

                // Storing the pick in clockTime is what lets onBtnAdd pass its validation and
                // submit this value.
                clockTime = timeStr;
                tvTime.setText(timeStr);
            }
        });
        timePicker.show();
        // The typeface is applied after show().
        PickerUtils.setPickerTypeface(timePicker);
    }

    @Override
    public IAttendancesContract.Presenter initPresenter() {
        return new AttendancesPresenter();
    }

    @Override
    public void showResult(Object o, String type) {
        if ("saveRegisterPointClock".equals(type)) {
            // The cast assumes the presenter returns a ClockListBean for this tag; the caller's
            // row positions are attached before it is posted with event code -1223.
            RegisterPointListBean.EmpListBean.ClockListBean clockListBean = (RegisterPointListBean.EmpListBean.ClockListBean) o;
            clockListBean.setPosition(position);
            clockListBean.setMainPosition(mainPosition);
            EventBusUtils.post(-1223, clockListBean);
            finish();
        } else if ("uploadPhotos".equals(type)) {
            // A null upload reply leaves the grid unchanged.
            if (null == o) return;
            List<UploadBean> list = (List<UploadBean>) o;
            if (CollectionUtils.isNotEmpty(list)) {
                for (UploadBean uploadBean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    localMedia.setIds(uploadBean.getId());
                    try {
                        adapterPhoto.addData(localMedia);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The local files are removed only after a non-empty reply has been added to the
                // grid.
                FileUtil.removeFile();
            }
        }
    }

    @Override
    public void showResult(Object o) {
    }

    @Override
    public void showError(String errString) {
    }
}
