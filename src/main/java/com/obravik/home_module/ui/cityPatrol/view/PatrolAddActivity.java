/*
 * A city patrol report screen for filing a new event or editing an existing one: it gathers
 * photos, voice clips, event type, area, priority, responsible persons, handling organisation and
 * location, then submits them through the presenter. isStart picks the mode from eventId. An empty
 * eventId starts continuous location and, on the first good fix, requests a default area. A
 * non-empty one loads the event detail to prefill the form. Presenter replies come back through
 * showResult(Object, String), which branches on the tag string given to each request, while
 * EventBus events in onEvent append photos or set the address. The fields filled by these
 * callbacks and pickers are read by the save and add branches of onViewClicked.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.AudioRecordDialog;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrol.presenter.CityPatrolPresenter;
import com.obravik.home_module.ui.cityPatrol.presenter.ICityPatrolContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.QualityAddressBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:城市巡检上报界面
 **/
@Route(path = "/home/patrolAddActivity")
public class PatrolAddActivity extends BaseMvpActivity<ICityPatrolContract.Presenter> implements ICityPatrolContract.View {
    /**
     * The widget fields below are bound by initViews, which initEventAndData calls before any
     * adapter or listener is set up. Code that reads them before that point sees null.
     */
    RecyclerView rvPhoto;
    TextView tvEvent;
    TextView tvArea;
    TextView tvAddress;
    TextView tvPhotoNumber;
    EditText etDesc;
    TextView tvSave;
    Button btnAdd;
    TextView tvReliable;
    TextView tvPriority;
    RecyclerView rvVoice;
    TextView tvHandler;
    TextView tvAreatag;
    AutoToolbar autoToolbar;
    ImageView ivVoice;
    EditText etCustomize;
    Button btnDel;
    EditText etWorkload;
    EditText etMaterial;
    /**
     * Grid adapter for the photos. Its data list, not selectList, is what the submit branches turn
     * into photoList and what the preview reads.
     */
    private GridPhotoAdapter adapterPhoto;

    /**
     * Cap on photos per report. The literal 30 in photoNumber, in the in-app picture branch and in
     * the -1220 event check matches this value, but those places do not read this field.
     */
    private final int maxSelectPhoto = 30;
    /**
     * Event type code. Empty means none is chosen, and both submit branches refuse to send while
     * it is empty. It is set by the type picker, the default-type lookup, the default area, or the
     * event detail.
     */
    private String eventType = "";

    @Override
    public ICityPatrolContract.Presenter initPresenter() {
        return new CityPatrolPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_add;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Kept in step with the adapter's data: every add appends to both, and onDelete removes the
     * same position. Its size drives the counter text and the remaining-photo quota.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Responsible persons for the chosen area or loaded event. Their reliableIds are sent as
     * leaderList in list order by both submit branches.
     */
    List<QualityAreaBean.ReliableListBean> reliableList;
    /**
     * Area id as a string. Empty means no area, which blocks submission. It is cleared whenever a
     * new event type is picked.
     */
    private String areasId = "";
    /**
     * Coordinates as strings. They come from the chosen area, from the last device fix, or from an
     * address-pick event. Only the add branch sends them, and only when they are non-empty.
     */
    private String positionLat;
    private String positionLon;
    /**
     * Created lazily in isStart and released in onDestroy.
     */
    private LocationUtil locationUtils;
    private int tag = -1;
    /**
     * Handling organisation id taken from the chosen area or the event detail, sent as
     * projectOrgId.
     */
    private String projectOrgId = "";
    /**
     * Holds UploadBean items for recorded clips. Its data list is sent as voiceList as it stands,
     * and the record button limits it to ten entries.
     */
    private AudioAdapter audioAdapter = new AudioAdapter();
    /**
     * Set from the first area in a QualityAreaList reply or from the person picker. Appending ""
     * to a null code stores the text "null".
     */
    private String handlerUserCode = "";
    /**
     * The area last chosen or auto-filled. The -1228 address event writes its address and
     * coordinates back into this object, so that event expects an area to have been set first.
     */
    private QualityAreaBean qualityAreaBeanTo;
    /**
     * Priority code from the priority picker or the event detail. An empty value blocks
     * submission.
     */
    private String priorityCode = "";
    /**
     * Address and coordinates of the last device fix. They stay empty until a fix with a non-empty
     * address arrives, and they serve as a fallback when an area is chosen.
     */
    private String addressTo = "";
    private String positionLonTo = "";
    private String positionLatTo = "";

    /**
     * The order matters here. ARouter injection must fill eventId before isStart reads it, and
     * views must be bound before the photo and audio setup attach adapters to them.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // Registration lets onEvent receive photo and address events. It is undone in onDestroy.
        EventBusUtils.register(this);
        initViews();
        iniPhoto();
        initAudio();
        // The toolbar back button does not leave directly. It asks for confirmation because the
        // form has unsent input.
        autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PubDialog dialog = new PubDialog(PatrolAddActivity.this, false);
                dialog.setTitle("信息未保存")
                        .setMessage("填写的信息未保存，是否退出？\n" +
                                "（点击暂存可以保存已填写信息）")
                        .setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        // The refresh event is posted even when the user discards the form, so
                        // anything listening for it reloads before this screen finishes.
                        EventBusUtils.post("REFRESH_TO_DO_LIST", "");
                        finish();
                    }
                }).setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Filled from the route extra "eventId". Empty means a new report, and non-empty means
     * editing. The same value is sent as eventId by save, add and delete.
     */
    @Autowired(name = "eventId")
    String eventId = "";
    /**
     * Location-permission prompt. It is created once on the first location failure and shown again
     * from onResume after the user returns from settings.
     */
    PubDialog dialogs = null;

    /**
     * Runs the mode switch. In new mode it starts location; in edit mode it requests the stored
     * event by eventId instead.
     */
    @Override
    public void isStart() {
        MLog.e("=========eventId==" + eventId);
        if (StringUtils.isEmpty(eventId)) {
            // The null check stops a second locator being created if isStart runs again while one
            // already exists.
            if (locationUtils == null) {
                locationUtils = new LocationUtil(new ILocationListener() {
                    // The prompt is built only while dialogs is null. Later failures reuse the
                    // existing instance and do not open another dialog.
                    @Override
                    public void gaodeLocationFailt() {
                        if (dialogs == null) {
                            dialogs = new PubDialog(PatrolAddActivity.this, true);
                            dialogs.show();
                            dialogs.setTitle("当前缺少定位权限");
                            dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                            dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialogs.dismiss();
                                    // Confirming asks for the location permission group. Once
                                    // granted, a disabled GPS sends the user to turn it on. If the
                                    // user must grant it in settings, settingUpTag is raised so
                                    // onResume repeats the request on return.
                                    UtilPermission.requestPermission(PatrolAddActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                                        @Override
                                        public void Successful() {
                                            if (!LocationServiceUtils.getGpsStatus(PatrolAddActivity.this)) {
                                                LocationServiceUtils.getToOpenGps(PatrolAddActivity.this);
                                            }
                                        }

                                        @Override
                                        public void settingUp() {
                                            settingUpTag = true;
                                        }
                                    }, PermissionData.Group.LOCATION);
                                }
                            });
                        }
                    }

                    // Only a non-null fix with the success code goes on to store data and look up
                    // an area. A permission error and any other error each show a different toast
                    // and leave the locator running.
                    @Override
                    public void gaodeLocationSuccessful(AMapLocation location) {
                        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            LocationInfo locationInfo = new LocationInfo();
                            locationInfo.setErrorCode(location.getErrorCode());
                            locationInfo.setErrorMsg(LocationError.errorMsg(location.getErrorCode()));
                            locationInfo.setLat(location.getLatitude());
                            locationInfo.setLon(location.getLongitude());
                            locationInfo.setProvinceName(location.getProvince());//省
                            locationInfo.setCityName(location.getCity());//市
                            locationInfo.setDistrictName(location.getDistrict());//区
                            locationInfo.setAddress(location.getAddress());//详细地址
                            locationInfo.setDistrictName(location.getDistrict());//区
                            locationInfo.setStreet(location.getStreet());//街道
                            locationInfo.setStreetNum(location.getStreetNum());//门牌号
                            // The fix is stored through Storage as a fastjson JSON string of the
                            // LocationInfo built above.
                            Storage.getInstance().setLocationInfo(com.alibaba.fastjson.JSON.toJSONString(locationInfo));
                            // The address and both coordinates are copied together, and only when
                            // the address is non-empty. A fix without an address therefore leaves
                            // the earlier values, so the three always come from the same fix.
                            if (!TextUtils.isEmpty(location.getAddress())) {
                                addressTo = location.getAddress();
                                positionLatTo = location.getLatitude() + "";
                                positionLonTo = location.getLongitude() + "";
                            }

                            // An empty map asks for the default area with tag getCityAreaLists.
                            // Continuous location then stops, so only the first successful fix
                            // triggers a lookup: a failed fix followed by a good one sends exactly
                            // one request.
                            HashMap<String, Object> map = new HashMap<>();
                            mPresenter.getCityAreaList(map, "getCityAreaLists");
                            locationUtils.stopContinueLocation();
                        } else if (location != null) {
                            if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                            }
                        }
                    }
                }, 5);
                locationUtils.startContinueLocation();
            }
        } else {
            // In edit mode the locator is never started, so addressTo and the fallback coordinates
            // stay empty unless an address event supplies them.
            HashMap<String, Object> map = new HashMap<>();
            MLog.e("=========eventId==" + eventId);
            map.put("eventId", eventId);
            mPresenter.getQualityEventDetail(map, "QualityEventDetail");
        }
    }

    /**
     * Builds a four-column grid. The adapter callbacks add photos from the camera, the gallery or
     * the in-app picture list, delete one, or preview them all.
     */
    private void iniPhoto() {
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The chooser sheet appears only after the camera permission group is granted.
                // Each option then closes the sheet before it acts.
                PermissionUtil.requestPermission(PatrolAddActivity.this, getResources().getString(R.string.permission_camera), () -> {
                    BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(PatrolAddActivity.this);
                    bottomChooseDialogs.show();
                    bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomChooseDialogs.dismiss();
                            // Both SDK branches request the WORK permission group and then open
                            // the camera route with typeTag 1 and moduleType qualityModule.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                PermissionUtil.requestPermission(PatrolAddActivity.this, Permission2MessageUtils.WORK_TIPS, () -> {
                                    ARouter.getInstance().build("/common/CameraXPubActivity")
                                            .withInt("typeTag", 1).withString("moduleType", "qualityModule").navigation(PatrolAddActivity.this);
                                }, PermissionData.Group.WORK);
                            } else {
                                PermissionUtil.requestPermission(PatrolAddActivity.this, Permission2MessageUtils.WORK_TIPS, () -> {
                                    ARouter.getInstance().build("/common/CameraXPubActivity")
                                            .withInt("typeTag", 1).withString("moduleType", "qualityModule").navigation(PatrolAddActivity.this);
                                }, PermissionData.Group.WORK);
                            }
                        }
                    });
                    bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomChooseDialogs.dismiss();
                            // The gallery quota is 30 minus the photos already held. For example,
                            // 27 photos give a quota of 3, and 30 photos give 0, which shows a
                            // toast and opens nothing.
                            Integer selectNumber = maxSelectPhoto;
                            if (adapterPhoto != null) {
                                selectNumber = maxSelectPhoto - selectList.size();
                            }
                            if (selectNumber == 0) {
                                ToastUtils.show("已添加30张图片，请检查图片上传数量");
                                return;
                            }
                            ImageSelectorActivity.start(PatrolAddActivity.this, selectNumber, 1, false, true, true);
                        }
                    });
                    bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                    bottomChooseDialogs.linAppPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The in-app picture list gets type 3 and the same remaining quota,
                            // computed from the literal 30.
                            int max = 30 - selectList.size();
                            ARouter.getInstance().build("/home/pictureListActivity")
                                    .withInt("type", 3).withInt("max", max).navigation(PatrolAddActivity.this);
                            bottomChooseDialogs.dismiss();
                        }
                    });
                }, PermissionData.Group.CAMERA);
            }

            @Override
            public void onDelete(int position, LocalMedia media) {
                // Removes the same position from selectList and refreshes the counter. The
                // positions match because every add appends to selectList and the adapter
                // together.
                selectList.remove(position);
                photoNumber();
            }

            @Override
            public void onPreview(int position, LocalMedia media) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The preview list prefers the remote URL, then the compressed local path, and
                // skips items that have neither. previewIndex drops by one for each skipped item
                // before the tapped one, so it still points at the tapped photo. For example, with
                // items [url, empty, url] and a tap at 2, photoAll has 2 entries and the index
                // becomes 1.
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> photoAll = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            photoAll.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            photoAll.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }

                    }
                    new CommonImageDialog(PatrolAddActivity.this, photoAll, previewIndex).show();
                }

            }
        });

        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * A vertical list of uploaded clips. Child clicks on iv_voice play a clip, and clicks on
     * lin_rm delete one after confirmation.
     */
    private void initAudio() {
        rvVoice.setLayoutManager(new LinearLayoutManager(atys));
        rvVoice.setAdapter(audioAdapter);
        audioAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int positions) {
                if (R.id.iv_voice == view.getId()) {
                    UploadBean uploadBean = (UploadBean) adapter.getData().get(positions);
                    // Playback goes through the shared AudioPlayManager using the resolved
                    // attachment URL. Start animates the tapped row, and stop or completion ends
                    // the animation.
                    AudioPlayManager.getInstance().startPlay(PatrolAddActivity.this, ImageUtils.urlPath(uploadBean.getAttachmentUrl()),
                            new IAudioPlayListener() {

                                @Override
                                public void onStart(String path) {
                                    audioAdapter.startPlayAnim(positions);
                                }

                                @Override
                                public void onStop(String path) {
                                    audioAdapter.stopPlayAnim();
                                }

                                @Override
                                public void onComplete(String path) {
                                    audioAdapter.stopPlayAnim();
                                }
                            });
                } else if (R.id.lin_rm == view.getId()) {
                    final PubDialog dialog = new PubDialog(PatrolAddActivity.this, false);
                    dialog.setTitle("音频").
                            setMessage("确定是否删除音频信息").
                            setConfirm("确定").setConfirmCallback(
                            new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialog.dismiss();
                                    // Removing the row from the adapter is enough, because
                                    // submission reads voiceList straight from the adapter's data.
                                    adapter.remove(positions);
                                }
                            }).
                            setCancelCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }
            }

        });
    }


    /**
     * Acts only for request code 66 with RESULT_OK. The selected paths arrive as a serialized
     * string list under "outputList", and a null or empty list is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66 && resultCode == RESULT_OK) {
            List<String> mlist = (List<String>) data.getSerializableExtra("outputList");
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(mlist)) {
                return;
            }
            handlePhoto(mlist);
        }
    }

    /**
     * Shows the upload dialog, compresses the files with LuBanUtils (200 is passed as its size
     * argument), then uploads them as multipart parts with tag uploadPhotos. The uploadPhotos
     * branch of showResult appends the returned items. The dialog is dismissed on both the
     * list-success and error paths.
     */
    private void handlePhoto(List<String> paths) {
        if (CollectionUtils.isEmpty(paths)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, paths, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> list) {
                getDialog().dismiss();
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list)) {
                    List<MultipartBody.Part> partList = FileUtil.file2Parts(list);
                    mPresenter.uploadPhotos(partList, "uploadPhotos");
                }
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                // Each single compressed file is handed to LuBanCompressHelper.compressFile along
                // with this listener.
                LuBanCompressHelper.compressFile(this, file);
            }
        });
    }

    /**
     * Releases the locator, the EventBus registration and any playing clip before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        EventBusUtils.unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroy();

    }

    /**
     * Every clickable view is sent to onViewClicked, which dispatches on the view id, so a new
     * button needs both a listener here and a branch there.
     */
    private void initViews() {
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo_patrol);
        tvEvent = (TextView) findViewById(R.id.tv_event);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvPhotoNumber = (TextView) findViewById(R.id.tv_photo_number);
        etDesc = (EditText) findViewById(R.id.et_desc);
        tvSave = (TextView) findViewById(R.id.tv_save);
        btnAdd = (Button) findViewById(R.id.btn_add);
        tvReliable = (TextView) findViewById(R.id.tv_reliable);
        tvPriority = (TextView) findViewById(R.id.tv_priority);
        rvVoice = (RecyclerView) findViewById(R.id.rv_voice);
        tvHandler = (TextView) findViewById(R.id.tv_handler);
        tvAreatag = (TextView) findViewById(R.id.tv_areatag);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        ivVoice = (ImageView) findViewById(R.id.iv_voice);
        etCustomize = (EditText) findViewById(R.id.et_customize);
        btnDel = (Button) findViewById(R.id.btn_del);
        etWorkload = (EditText) findViewById(R.id.et_workload);
        etMaterial = (EditText) findViewById(R.id.et_material);
        ivVoice.setOnClickListener(this::onViewClicked);
        btnAdd.setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_event_area).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_priority).setOnClickListener(this::onViewClicked);
        tvSave.setOnClickListener(this::onViewClicked);
        btnDel.setOnClickListener(this::onViewClicked);
        tvAddress.setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_type).setOnClickListener(this::onViewClicked);
    }

    /**
     * Shows the count as "n/30" from selectList. For example, 3 photos show "3/30".
     */
    private void photoNumber() {
        tvPhotoNumber.setText(selectList.size() + "/" + 30);
    }

    /**
     * Delivered on the main thread, so the adapter and views can be updated directly. The event
     * code picks the payload type the handler casts to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        // Code -1250 carries a list of UploadBean. Each becomes a LocalMedia with its URL and id,
        // appended to selectList and the grid. An exception from the adapter is printed and the
        // loop goes on.
        if (-1250 == anyEventType.getEventCode()) {
            List<UploadBean> list = (List<UploadBean>) anyEventType.getAnyData();
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list)) {
                for (UploadBean uploadBean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    localMedia.setIds(uploadBean.getId());
                    selectList.add(localMedia);
                    try {
                        adapterPhoto.addData(localMedia);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                photoNumber();
            }
        } else if (-1220 == anyEventType.getEventCode()) {
            if (adapterPhoto != null && selectList.size() >= 30) {
                ToastUtils.show("图片只能添加30张");
                return;
            }
            UploadFileBean list = (UploadFileBean) anyEventType.getAnyData();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(list.getUrl());
            localMedia.setIds(list.getId());
            selectList.add(localMedia);
            adapterPhoto.addData(localMedia);
            photoNumber();
        } else if (-1228 == anyEventType.getEventCode()) {
            QualityAddressBean bean = (QualityAddressBean) anyEventType.getAnyData();
            positionLat = bean.getPositionLat() + "";
            positionLon = bean.getPositionLon() + "";
            tvAddress.setText(bean.getAddress());
            qualityAreaBeanTo.setAreaAddress(bean.getAddress());
            qualityAreaBeanTo.setLat(bean.getPositionLat());
            qualityAreaBeanTo.setLon(bean.getPositionLon());
        }
    }

    /**
     * Raised when the location permission flow sends the user to system settings. onResume clears
     * it and asks again once.
     */
    private boolean settingUpTag = false;

    /**
     * On return from settings the location permission is requested again. Once granted, the
     * existing prompt dialog is shown; if settings are needed again, the flag is re-raised for the
     * next resume.
     */
    @Override
    public void onResume() {
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(this, getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    if (dialogs != null) {
                        dialogs.show();
                    }
                }

                @Override
                public void settingUp() {
                    settingUpTag = true;
                }
            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Id of the first responsible person from a QualityAreaList reply; it is cleared when a new
     * event type is picked.
     */
    private String reliableId = "";
    private String sourceId = "";

    /**
     * Responsible list from a QualityAreaList reply, kept apart from reliableList.
     */
    private List<QualityAreaBean.ReliableListBean> reliableListBeans;
    /**
     * The last person chosen in the person picker. setSelectPosition uses it to pre-mark that
     * person the next time the picker opens.
     */
    private EmpListForQualityBean selectEmpListForQualityBean;

    /**
     * Every presenter reply lands here. The tag given at request time selects the branch, and an
     * unmatched tag does nothing.
     */
    @Override
    public void showResult(Object result, String tag) {
        // Takes the first area of a non-empty list. It fills the area id and name and the handler
        // code, and shows the first responsible person's name and id.
        if ("QualityAreaList".equals(tag)) {
            List<QualityAreaBean> data = (List<QualityAreaBean>) result;
            if (data != null && data.size() > 0) {
                QualityAreaBean qualityAreaBean = data.get(0);
                areasId = qualityAreaBean.getAreaId() + "";
                tvArea.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "" : qualityAreaBean.getAreaName());
                handlerUserCode = qualityAreaBean.getHandlerUserCode() + "";
                reliableListBeans = qualityAreaBean.getReliableList();
                if (qualityAreaBean.getReliableList() != null && qualityAreaBean.getReliableList().size() > 0) {
                    tvReliable.setText(qualityAreaBean.getReliableList().get(0).getReliableName() + "");
                    reliableId = qualityAreaBean.getReliableList().get(0).getReliableId() + "";
                }
            }

        } else if ("QualityEventPriority".equals(tag)) {
            List<QualityEventPriorityBean> data = (List<QualityEventPriorityBean>) result;
            List<String> priority = new ArrayList<>();
            for (QualityEventPriorityBean typeBean : data) {
                priority.add(typeBean.getPriorityName());
            }
            final MySelectDialog dialog = new MySelectDialog(PatrolAddActivity.this);
            dialog.setData(priority);
            dialog.show();
            dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int positions) {
                    tvPriority.setText(priority.get(positions));
                    priorityCode = data.get(positions).getPriorityCode();
                }
            });

        } else if ("addQualityEvent".equals(tag)) {
            ToastUtils.show("提交成功！");
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("QualityEventType".equals(tag)) {
            List<QualityEventTypeBean> data = (List<QualityEventTypeBean>) result;
            List<QualityEventTypeBean> mList = new ArrayList<>();
            mList.addAll(data);
            final MySelectDialog mySelectDialog = new MySelectDialog(PatrolAddActivity.this);
            mySelectDialog.setMultipleChoice(false);
            mySelectDialog.setSearchShow(true);
            mySelectDialog.setEtHintText("请输入");
            mySelectDialog.setData(data);
            mySelectDialog.show();
            mySelectDialog.setOnSearchListener(s -> {
                List<QualityEventTypeBean> mListSetData = new ArrayList<>();
                if (TextUtils.isEmpty(s)) {
                    MLog.e("===" + new Gson().toJson(mList));
                    mListSetData.addAll(mList);
                } else {
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(mList))
                        for (QualityEventTypeBean qualityEventTypeBean : mList) {
                            if (StrUtil.getDefaultValue(qualityEventTypeBean.getEventTypeName()).contains(s)) {
                                mListSetData.add(qualityEventTypeBean);
                            }
                        }
                }
                mySelectDialog.setData(mListSetData);
            });

            mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int positions) {
                    // A new type clears the area, address, handler text and responsible person,
                    // because the area list is requested using the current eventType.
                    QualityEventTypeBean qualityEventTypeBean = (QualityEventTypeBean) data.get(positions);
                    eventType = qualityEventTypeBean.getEventType() + "";
                    tvEvent.setText(qualityEventTypeBean.getEventTypeName());
                    areasId = "";
                    tvArea.setText("请填写重点区域");
                    tvAddress.setText("");
                    tvHandler.setText("");
                    tvReliable.setText("");
                    reliableId = "";
                }
            });
        } else if ("QualityEventTypes".equals(tag)) {
            List<QualityEventTypeBean> data = (List<QualityEventTypeBean>) result;
            if (ObjectUtils.isEmpty(data) || data.size() <= 0) {
                return;
            }
            eventType = data.get(0).getEventType() + "";
            tvEvent.setText(data.get(0).getEventTypeName());
            HashMap<String, Object> map = new HashMap<>();
            map.put("eventType", eventType);
            mPresenter.getCityAreaList(map, "getCityAreaLists");

        } else if ("getCityAreaList".equals(tag)) {
            List<QualityAreaBean> data = (List<QualityAreaBean>) result;
            List<QualityAreaBean> mList = new ArrayList<>();
            mList.addAll(data);
            final MySelectDialog mySelectDialog = new MySelectDialog(PatrolAddActivity.this);
            mySelectDialog.setMultipleChoice(false);
            mySelectDialog.setSearchShow(true);
            mySelectDialog.setEtHintText("请输入");
            mySelectDialog.setData(data);
            mySelectDialog.show();
            mySelectDialog.setOnSearchListener(s -> {
                List<QualityAreaBean> mListSetData = new ArrayList<>();
                if (TextUtils.isEmpty(s)) {
                    MLog.e("===" + new Gson().toJson(mList));
                    mListSetData.addAll(mList);
                } else {
                    if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(mList))
                        for (QualityAreaBean qualityAreaBean : mList) {
                            if (StrUtil.getDefaultValue(qualityAreaBean.getAreaName()).contains(s)) {
                                mListSetData.add(qualityAreaBean);
                            }
                        }
                }
                mySelectDialog.setData(mListSetData);
            });

            mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List mlist, int positions) {
                    QualityAreaBean qualityAreaBean = (QualityAreaBean) mlist.get(positions);
                    qualityAreaBeanTo = (QualityAreaBean) mlist.get(positions);
                    areasId = qualityAreaBean.getAreaId() + "";
                    tvArea.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "" : qualityAreaBean.getAreaName());
                    tvHandler.setText(StringUtils.isEmpty(qualityAreaBean.getProjectOrgName()) ? "" : qualityAreaBean.getProjectOrgName());
                    projectOrgId = StringUtils.isEmpty(qualityAreaBean.getProjectOrgId()) ? "" : qualityAreaBean.getProjectOrgId();
                    // The address starts as the last device fix and falls back to the area's own
                    // address only when the fix gave none. For example, an empty addressTo with
                    // area address "X" shows "X".
                    tvAddress.setText(addressTo);

                    // The area's own coordinates win. Only when both are null or empty does the
                    // last device fix from the location callback fill in.
                    if (ObjectUtils.isEmpty(qualityAreaBean.getLat()) && ObjectUtils.isEmpty(qualityAreaBean.getLon())) {
                        positionLat = positionLatTo;
                        positionLon = positionLonTo;
                    } else {
                        positionLat = qualityAreaBean.getLat() + "";
                        positionLon = qualityAreaBean.getLon() + "";
                    }
                    if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                        tvAddress.setText(StringUtils.isEmpty(qualityAreaBean.getAreaAddress()) ? "" : qualityAreaBean.getAreaAddress());
                    }


                    if (reliableList != null) {
                        reliableList = new ArrayList<>();
                    }
                    // The names are joined by prefixing each with "、" and then dropping the first
                    // character. For example, [A, B] becomes "、A、B" and then "A、B".
                    tvReliable.setText("");
                    if (qualityAreaBean.getReliableList() != null && qualityAreaBean.getReliableList().size() > 0) {
                        reliableList = qualityAreaBean.getReliableList();
                        String reliableName = "";
                        for (QualityAreaBean.ReliableListBean reliableListBean : qualityAreaBean.getReliableList()) {
                            reliableName += "、" + reliableListBean.getReliableName();
                        }
                        if (reliableName.length() > 0) {
                            reliableName = reliableName.substring(1, reliableName.length());
                        }
                        tvReliable.setText(reliableName);
                    }
                }
            });

        } else if ("getCityAreaLists".equals(tag)) {
            List<QualityAreaBean> data = (List<QualityAreaBean>) result;
            if (data == null || data.size() <= 0) {
                return;
            }
            QualityAreaBean qualityAreaBean = data.get(0);
            qualityAreaBeanTo = data.get(0);
            areasId = qualityAreaBean.getAreaId() + "";
            tvArea.setText(StringUtils.isEmpty(qualityAreaBean.getAreaName()) ? "" : qualityAreaBean.getAreaName());
            tvHandler.setText(StringUtils.isEmpty(qualityAreaBean.getProjectOrgName()) ? "" : qualityAreaBean.getProjectOrgName());
            tvAddress.setText(addressTo);
            // Same coordinate rule as a manual pick: the area's values win, and the device fix is
            // used only when both are null or empty.
            if (ObjectUtils.isEmpty(qualityAreaBean.getLat()) && ObjectUtils.isEmpty(qualityAreaBean.getLon())) {
                positionLat = positionLatTo;
                positionLon = positionLonTo;
            } else {
                positionLat = qualityAreaBean.getLat() + "";
                positionLon = qualityAreaBean.getLon() + "";
            }
            if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                tvAddress.setText(StringUtils.isEmpty(qualityAreaBean.getAreaAddress()) ? "" : qualityAreaBean.getAreaAddress());
            }
            projectOrgId = StringUtils.isEmpty(qualityAreaBean.getProjectOrgId()) ? "" : qualityAreaBean.getProjectOrgId();
            eventType = qualityAreaBean.getEvaluateType() + "";
            tvEvent.setText(qualityAreaBean.getEvaluateTypeName());

            // The old responsible entries are cleared before the new area's list replaces them. An
            // area with no responsible persons leaves the text blank.
            if (reliableList != null) {
                reliableList.clear();
            }
            tvReliable.setText("");
            if (qualityAreaBean.getReliableList() != null && qualityAreaBean.getReliableList().size() > 0) {
                reliableList = qualityAreaBean.getReliableList();
                String reliableName = "";
                for (QualityAreaBean.ReliableListBean reliableListBean : qualityAreaBean.getReliableList()) {

                    reliableName += "、" + reliableListBean.getReliableName();
                }
                if (reliableName.length() > 0) {
                    reliableName = reliableName.substring(1, reliableName.length());
                }
                tvReliable.setText(reliableName);
            }
        } else if ("uploadPhotos".equals(tag)) {
            if (result == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list)) {
                for (UploadBean uploadBean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    localMedia.setIds(uploadBean.getId());
                    selectList.add(localMedia);
                    try {
                        adapterPhoto.addData(localMedia);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                photoNumber();
                FileUtil.removeFile();
            }
        } else if ("uploadVoice".equals(tag)) {
            List<UploadBean> data = (List<UploadBean>) result;
            audioAdapter.addData(data);
        } else if ("QualityEventDetail".equals(tag)) {
            QualityEventDetailBean eventDetailBean = (QualityEventDetailBean) result;
            if (ObjectUtils.isEmpty(result)) {
                return;
            }

            if (!ObjectUtils.isEmpty(eventDetailBean.getPreHandleImgList()) && eventDetailBean.getPreHandleImgList().size() > 0) {
                for (QualityEventDetailBean.HandleImgListBean list : eventDetailBean.getPreHandleImgList()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(list.getUrl());
                    localMedia.setIds(list.getId());
                    selectList.add(localMedia);
                    adapterPhoto.addData(localMedia);
                }
                photoNumber();
            }
            etDesc.setText(StringUtils.isEmpty(eventDetailBean.getEventIntroduce()) ? "" : eventDetailBean.getEventIntroduce());
            if (!ObjectUtils.isEmpty(eventDetailBean.getPreHandleVoiceList()) && eventDetailBean.getPreHandleVoiceList().size() > 0) {
                audioAdapter.addData(eventDetailBean.getPreHandleVoiceList());
            }
            tvEvent.setText(StringUtils.isEmpty(eventDetailBean.getEventTypeName()) ? "" : eventDetailBean.getEventTypeName());
            eventType = StringUtils.isEmpty(eventDetailBean.getEventType()) ? "" : eventDetailBean.getEventType();
            areasId = StringUtils.isEmpty(eventDetailBean.getAreaId()) ? "" : eventDetailBean.getAreaId();
            tvArea.setText(StringUtils.isEmpty(eventDetailBean.getAreaName()) ? "" : eventDetailBean.getAreaName());
            tvAddress.setText(StringUtils.isEmpty(eventDetailBean.getPositionAddress()) ? "" : eventDetailBean.getPositionAddress());

            // Detail responsible entries are copied into the area bean type so the submit loops
            // read one type. Only the first name is shown, unlike the joined names from an area
            // pick.
            if (eventDetailBean.getReliableList() != null && eventDetailBean.getReliableList().size() > 0) {
                reliableList = new ArrayList<>();
                for (QualityEventDetailBean.ReliableListBean reliableListBean : eventDetailBean.getReliableList()) {
                    QualityAreaBean.ReliableListBean list = new QualityAreaBean.ReliableListBean();
                    list.setReliableId(reliableListBean.getReliableId());
                    list.setReliableName(reliableListBean.getReliableName());
                    list.setReliableUserCode(reliableListBean.getReliableUserCode());
                    reliableList.add(list);
                }
                tvReliable.setText(eventDetailBean.getReliableList().get(0).getReliableName());
            }
            tvHandler.setText(StringUtils.isEmpty(eventDetailBean.getProjectOrgName()) ? "" : eventDetailBean.getProjectOrgName());
            projectOrgId = StringUtils.isEmpty(eventDetailBean.getProjectOrgId()) ? "" : eventDetailBean.getProjectOrgId();
            tvPriority.setText(StringUtils.isEmpty(eventDetailBean.getPriorityName()) ? "" : eventDetailBean.getPriorityName());
            priorityCode = StringUtils.isEmpty(eventDetailBean.getPriorityCode()) ? "" : eventDetailBean.getPriorityCode();
            etWorkload.setText(StringUtils.isEmpty(eventDetailBean.getWorkload()) ? "" : eventDetailBean.getWorkload());
            etMaterial.setText(StringUtils.isEmpty(eventDetailBean.getMaterial()) ? "" : eventDetailBean.getMaterial());
            // The delete button appears only once an existing event has loaded, because delete
            // sends eventId.
            btnDel.setVisibility(View.VISIBLE);
        } else if ("deleteCityEvent".equals(tag)) {
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("EmpListForQuality".equals(tag)) {

            if (ObjectUtils.isNotEmpty(result)) {
                List<EmpListForQualityBean> empList = (List<EmpListForQualityBean>) result;
                if (com.blankj.utilcode.util.CollectionUtils.isEmpty(empList)) {
                    return;
                }
                setSelectPosition(empList);

                PinYinSelectDialog fagnganDialog = new PinYinSelectDialog(PatrolAddActivity.this);
                fagnganDialog.show();
                fagnganDialog.setData(empList);
                fagnganDialog.setOnItemClickListener((data, positions) -> {
                    Object object = data.get(positions);
                    if (object instanceof EmpListForQualityBean) {
                        selectEmpListForQualityBean = (EmpListForQualityBean) object;
                        handlerUserCode = selectEmpListForQualityBean.getUserCode();
                    }
                    fagnganDialog.dismiss();

                });
            }
        }
    }

    /**
     * Marks the first entry whose realName and id both equal the last choice, then stops. equals
     * is called on each list entry's values, so those must not be null. It does nothing when the
     * list is empty or no person has been chosen yet.
     */
    private void setSelectPosition(List<EmpListForQualityBean> empDataBeans) {
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(empDataBeans) || selectEmpListForQualityBean == null) {
            return;
        }
        for (int i = 0; i < empDataBeans.size(); i++) {
            if (empDataBeans.get(i).getRealName().equals(selectEmpListForQualityBean.getRealName()) && empDataBeans.get(i).getId().equals(selectEmpListForQualityBean.getId())) {
                empDataBeans.get(i).setSelect(true);
                break;
            }
        }
    }

    /**
     * All clicks share one double-click guard. A fresh map is built per click and filled only by
     * the branch that sends a request.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Event types are requested with eventSource "1"; the reply opens the type picker.
        if (R.id.lin_type == view.getId()) {
            map.put("eventSource", "1");
            mPresenter.getQualityEventType(map, "QualityEventType");
        } else if (R.id.btn_del == view.getId()) {
            final PubDialog dialog = new PubDialog(this, false);
            dialog.setTitle("确认");
            dialog.setMessage("是否删除!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");

            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("eventId", eventId);
                    mPresenter.deleteCityEvent(map, "deleteCityEvent");
                }
            });
            dialog.show();
        } else if (R.id.lin_event_area == view.getId()) {
            map.put("eventType", eventType);
            mPresenter.getCityAreaList(map, "getCityAreaList");
        } else if (R.id.tv_save == view.getId()) {
            if (adapterPhoto != null && adapterPhoto.getData().size() == 0) {
                ToastUtils.show("请选择照片！");
                return;
            } else if (StringUtils.isEmpty(eventType)) {
                ToastUtils.show("请选择事件类型！");
                return;
            } else if (StringUtils.isEmpty(areasId)) {
                ToastUtils.show("请填写重点区域！");
                return;
            } else if (StringUtils.isEmpty(priorityCode)) {
                ToastUtils.show("请选择紧急度！");
                return;
            } else if (StringUtils.isEmpty(tvReliable.getText().toString())) {
                ToastUtils.show("请选择责任人！");
                return;
            } else if (StringUtils.isEmpty(tvReliable.getText().toString())) {
                ToastUtils.show("请选择责任人！");
                return;
            } else if (StringUtils.isEmpty(tvHandler.getText().toString())) {
                ToastUtils.show("事件处理方！");
                return;
            }
            map.put("eventId", eventId);
            map.put("eventType", eventType);
            map.put("areasId", areasId);
            map.put("eventIntroduce", etDesc.getText().toString());
            map.put("positionAddress", tvAddress.getText().toString());
            map.put("priority", priorityCode);
            map.put("projectOrgId", projectOrgId);

            if (!StringUtils.isEmpty(etWorkload.getText().toString())) {
                map.put("workload", etWorkload.getText().toString());
            }
            if (!StringUtils.isEmpty(etMaterial.getText().toString())) {
                map.put("material", etMaterial.getText().toString());
            }

            // leaderList holds the reliableId of each entry in reliableList, in order.
            List<String> reliableLists = new ArrayList<>();
            for (QualityAreaBean.ReliableListBean listBean : reliableList) {
                reliableLists.add(listBean.getReliableId());
            }
            map.put("leaderList", reliableLists);
            // voiceList is sent only when at least one clip exists, and it is the adapter's own
            // data list.
            if (audioAdapter.getData().size() > 0) {
                map.put("voiceList", audioAdapter.getData());
            }
            // photoList is built from the grid adapter's items as id and URL pairs, so it always
            // matches what the grid shows.
            List<GroupPhotoDetailBean.PhotoListBean> imgList = new ArrayList<>();
            for (LocalMedia localMedia : adapterPhoto.getData()) {
                GroupPhotoDetailBean.PhotoListBean list = new GroupPhotoDetailBean.PhotoListBean();
                list.setId(localMedia.getIds());
                list.setUrl(localMedia.getPathUrl());
                imgList.add(list);
            }
            map.put("photoList", imgList);
            mPresenter.saveCityEvent(map, "addQualityEvent");

        } else if (R.id.lin_priority == view.getId()) {
            mPresenter.getQualityEventPriority(new HashMap<>(), "QualityEventPriority");

        } else if (R.id.iv_voice == view.getId()) {
            // Recording is allowed while fewer than ten clips exist. With 9 clips one more is
            // allowed, and at 10 a toast shows instead.
            if (audioAdapter != null && audioAdapter.getData().size() < 10) {
                PermissionUtil.requestPermission(this, "掌上环卫需要获取您的录音权限、本地存储权限用于语音录制功能，您需要开启本地存储权限和录音权限！", () -> {
                    AudioRecordDialog mDialog = new AudioRecordDialog(this, new AudioRecordDialog.AudoiRecordCallback() {
                        @Override
                        public void audioRecord(int time, File filePath) {
                            // The recorded file and its duration go to uploadVoice, and the reply
                            // arrives in the uploadVoice branch.
                            uploadVoice(filePath.getPath(), time);
                        }
                    });
                    mDialog.show();
                }, PermissionData.Group.AUDIO);
            } else {
                ToastUtils.show("亲，语音限制十条");
            }
        } else if (R.id.btn_add == view.getId()) {
            if (adapterPhoto != null && adapterPhoto.getData().size() == 0) {
                ToastUtils.show("请选择照片！");
                return;
            } else if (StringUtils.isEmpty(eventType)) {
                ToastUtils.show("请选择事件类型！");
                return;
            } else if (StringUtils.isEmpty(areasId)) {
                ToastUtils.show("请填写重点区域！");
                return;
            } else if (StringUtils.isEmpty(priorityCode)) {
                ToastUtils.show("请选择紧急度！");
                return;
            } else if (StringUtils.isEmpty(tvReliable.getText().toString())) {
                ToastUtils.show("请选择责任人！");
                return;
            } else if (StringUtils.isEmpty(tvHandler.getText().toString())) {
                ToastUtils.show("事件处理方！");
                return;
            }
            map.put("eventId", eventId);
            map.put("eventType", eventType);
            map.put("areasId", areasId);
            map.put("eventIntroduce", etDesc.getText().toString());
            map.put("positionAddress", tvAddress.getText().toString());
            map.put("priority", priorityCode);
            map.put("projectOrgId", projectOrgId);
            // Each coordinate is sent only when set. A new report whose area has no coordinates
            // and no usable device fix sends neither.
            if (!StringUtils.isEmpty(positionLon)) {
                map.put("positionLon", positionLon);
            }
            if (!StringUtils.isEmpty(positionLat)) {
                map.put("positionLat", positionLat);
            }
            if (!StringUtils.isEmpty(etWorkload.getText().toString())) {
                map.put("workload", etWorkload.getText().toString());
            }
            if (!StringUtils.isEmpty(etMaterial.getText().toString())) {
                map.put("material", etMaterial.getText().toString());
            }

            List<String> reliableLists = new ArrayList<>();
            for (QualityAreaBean.ReliableListBean listBean : reliableList) {
                reliableLists.add(listBean.getReliableId());
            }
            map.put("leaderList", reliableLists);
            if (audioAdapter.getData().size() > 0) {
                map.put("voiceList", audioAdapter.getData());
            }
            List<GroupPhotoDetailBean.PhotoListBean> imgList = new ArrayList<>();
            for (LocalMedia localMedia : adapterPhoto.getData()) {
                GroupPhotoDetailBean.PhotoListBean list = new GroupPhotoDetailBean.PhotoListBean();
                list.setId(localMedia.getIds());
                list.setUrl(localMedia.getPathUrl());
                imgList.add(list);
            }
            map.put("photoList", imgList);
            mPresenter.addCityEvent(map, "addQualityEvent");
        }
    }


    private void uploadVoice(String path, int time) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);
        partList.add(MultipartBody.Part.createFormData("photourl", file.getName(), requestBody));
        mPresenter.uploadPhotos(partList, "uploadVoice", time);
    }
}
