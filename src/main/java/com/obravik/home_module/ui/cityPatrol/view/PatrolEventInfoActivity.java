/*
 * Shows one patrol event, loaded by its id, and lets the user confirm arrival, submit the
 * handling, or withdraw the event. isStart starts a location fix and asks the presenter for the
 * detail. Every presenter reply comes back through showResult under a string tag, and the
 * "QualityEventDetail" reply lays out the screen by eventState. Two editable photo grids share
 * photoTag: true sends new pictures to the arrival grid (10 at most) and false to the handling
 * grid (30 at most). The label of btnAdd picks which submit runs, and a successful arrival hides
 * the form and re-runs isStart.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.AudioRecordDialog;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrol.presenter.CityPatrolPresenter;
import com.obravik.home_module.ui.cityPatrol.presenter.ICityPatrolContract;
import com.obravik.home_module.ui.their.adapter.EventInfoTopAdapters;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.PhotoBean;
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
 * 巡查事件详情：查看事件、到达确认、处理提交与撤回
 */
@Route(path = "/home/patroEventInfoActivity")
public class PatrolEventInfoActivity extends BaseMvpActivity<ICityPatrolContract.Presenter>
        implements ICityPatrolContract.View {
    /**
     * View references, each looked up in initViews, so none of them may be used before
     * initEventAndData has run it.
     */
    ImageView imgTop;
    LinearLayout linTop;
    ImageView imgBottom;
    LinearLayout linBottom;
    TextView tvDuration;
    RecyclerView rvPhoto;
    RecyclerView rvPhotos;
    RecyclerView rvImg;
    RecyclerView rvImgs;
    TextView tvArrivalName;
    TextView tvArrivalTime;
    TextView tvArrivalTimeFlag;
    TextView tvArrivalAddress;
    TextView tvArrivalAddressFlag;
    LinearLayout linArrive;
    TextView tvEvent;
    TextView tvArea;
    TextView tvAddress;
    TextView tvName;
    TextView tvNames;
    TextView tvEvname;
    TextView tvPriority;
    TextView tvTime;
    TextView tvTimes;
    LinearLayout linTiems;
    Button btnAdd;
    Button btnWithdraw;
    ImageView ivVoice;
    EditText etDesc;
    EditText etDescs;
    RecyclerView rvVoices;
    RecyclerView rvArrivalImg;
    RecyclerView rvVoice;
    FrameLayout linBehind;
    LinearLayout linDescs;
    LinearLayout linRvPhoto;
    LinearLayout linCenter;
    TextView tvHandleName;
    TextView tvHandleTime;
    /**
     * Filled by ARouter.inject in initEventAndData from the "eventId" route extra, where a missing
     * or empty value is turned into "". That string goes out as "eventId" on the detail, arrival,
     * handling and withdrawal requests.
     */
    @Autowired(name = "eventId")
    String eventId;
    /**
     * Editable grid for handling photos (rvPhoto). Its pictures are mirrored in selectLists, and
     * on submit it is the source of afterHandleImgList.
     */
    private GridPhotoAdapter adapterPhoto;
    /**
     * Arrival photos added so far, kept in step with adapterRvImgs. Its size sets the remaining
     * slots of the arrival grid (maxImgs minus size) and the 10-photo check in onEvent.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Handling photos added so far, kept in step with adapterPhoto. Its size sets the remaining
     * slots against maxSelectPhoto and the 30-photo check in onEvent.
     */
    List<LocalMedia> selectLists = new ArrayList<>();
    /**
     * Editable grid for arrival photos (rvImgs). Only entries with a non-empty id go into
     * arrivalImgList.
     */
    private GridPhotoAdapter adapterRvImgs;
    /**
     * Picks the grid that receives the next pictures: the add button of adapterRvImgs sets it true
     * and the add button of adapterPhoto sets it false. The upload reply and onEvent read it when
     * the pictures arrive, so it must stay the same between opening a picker and getting that
     * picker's result.
     */
    private boolean photoTag = true;
    /**
     * Handling voice notes. Uploaded recordings are appended here, the detail's after-handle list
     * replaces the data, and rows can be played or removed.
     */
    private AudioAdapter audioAdapter = new AudioAdapter();
    /**
     * Pre-handle voice notes from the detail. They are shown with setClose(false) and can only be
     * played.
     */
    private AudioAdapter audioAdapters = new AudioAdapter();
    private String cameraPath = "";
    /**
     * Cap of the handling grid, also passed to adapterPhoto.setMaxSelect.
     */
    private final int maxSelectPhoto = 30;
    /**
     * Cap of the arrival grid, also passed to adapterRvImgs.setMaxSelect.
     */
    private final int maxImgs = 10;
    private List<String> photoCamera;
    /**
     * Continuous locator, replaced on each isStart and destroyed in onDestroy.
     */
    private LocationUtil locationUtils;
    /**
     * Arrival position. It is set by the first successful fix, with the address possibly filled
     * later by a reverse geocode, and read when an arrival is confirmed. The coordinates stay null
     * until a fix succeeds.
     */
    private String address;
    private Double latitude;
    private Double longitude;
    /**
     * Last detail reply, read by onClickphone for the contact number. It is null until the detail
     * has arrived.
     */
    QualityEventDetailBean bean;
    private String userContact = "";
    /**
     * Workload and material fields, filled from the detail in every state this screen renders.
     */
    EditText etWorkload;
    EditText etMaterial;


    /**
     * 底部弹窗
     */
    private void BottomChooseDialog() {
        // Everything below runs only after the camera permission group is granted. The callback
        // builds a chooser with three options (camera, gallery and app pictures), and each option
        // dismisses the chooser and opens its picker for the grid that photoTag names.
        PermissionUtil.requestPermission(this, getResources().getString(R.string.permission_camera),
                () -> {
                    final BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(this);
                    bottomChooseDialogs.show();
                    //拍照
                    bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomChooseDialogs.dismiss();
                            // Both SDK branches make the same WORK-group permission request and
                            // open the same camera route. Only photoTag changes the extras, with
                            // typeTag 2 for the arrival grid and 1 for the handling grid.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                                PermissionUtil.requestPermission(PatrolEventInfoActivity.this, Permission2MessageUtils.WORK_TIPS, () -> {
                                    if (photoTag) {
                                        ARouter.getInstance().build("/common/CameraXPubActivity").withInt("typeTag", 2).withString("moduleType", "qualityModule").navigation(PatrolEventInfoActivity.this);
                                    } else {
                                        ARouter.getInstance().build("/common/CameraXPubActivity").withInt("typeTag", 1).withString("moduleType", "qualityModule").navigation(PatrolEventInfoActivity.this);
                                    }


                                }, PermissionData.Group.WORK);
                            } else {
                                PermissionUtil.requestPermission(PatrolEventInfoActivity.this, Permission2MessageUtils.WORK_TIPS, () -> {
                                    if (photoTag) {
                                        ARouter.getInstance().build("/common/CameraXPubActivity").withInt("typeTag", 2).withString("moduleType", "qualityModule").navigation(PatrolEventInfoActivity.this);
                                    } else {
                                        ARouter.getInstance().build("/common/CameraXPubActivity").withInt("typeTag", 1).withString("moduleType", "qualityModule").navigation(PatrolEventInfoActivity.this);
                                    }


                                }, PermissionData.Group.WORK);
                            }

                        }
                    });


                    //        从相册中选择
                    bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            bottomChooseDialogs.dismiss();
                            // Remaining slots of the arrival grid. With 7 arrival photos, 10 - 7 =
                            // 3 may be picked. At 0 a toast is shown and no picker opens, and if
                            // the adapter has not been built yet the full 10 is offered.
                            if (photoTag) {
                                Integer maxSelect = maxImgs;
                                if (adapterRvImgs != null) {
                                    maxSelect = maxImgs - selectList.size();
                                }
                                if (maxSelect == 0) {
                                    ToastUtils.show("已添加10张图片，请检查图片上传数量");
                                    return;
                                }
                                ImageSelectorActivity.start(PatrolEventInfoActivity.this, maxSelect, 1, false, true, true);
                            } else {
                                // Same rule for the handling grid: with 25 handling photos, 30 -
                                // 25 = 5 may be picked, and at 0 only the toast appears.
                                Integer maxSelect = maxSelectPhoto;
                                if (adapterPhoto != null) {
                                    maxSelect = maxSelectPhoto - selectLists.size();
                                }
                                if (maxSelect == 0) {
                                    ToastUtils.show("已添加30张图片，请检查图片上传数量");
                                    return;
                                }
                                ImageSelectorActivity.start(PatrolEventInfoActivity.this, maxSelect, 1, false, true, true);
                            }
                        }
                    });

                    // Third choice, picking from the app's own picture list. The limit passed as
                    // "max" is the remaining slots of the grid that photoTag selects.
                    bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                    bottomChooseDialogs.linAppPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Example: with 4 arrival photos "max" is 6, and with 30 handling
                            // photos it is 0, which is still passed on.
                            int size = photoTag ? maxImgs - selectList.size() : maxSelectPhoto - selectLists.size();
                            ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 3)
                                    .withInt("max", size)
                                    .navigation(PatrolEventInfoActivity.this);

                            bottomChooseDialogs.dismiss();
                        }
                    });

                }, PermissionData.Group.CAMERA);

    }

    /**
     * Builds both editable 4-column grids: rvPhoto with adapterPhoto for handling photos (max 30)
     * and rvImgs with adapterRvImgs for arrival photos (max 10). Each add button sets photoTag
     * before opening the chooser. Each delete removes the same position from the mirroring list,
     * and each preview shows all pictures of its own grid.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // Handling grid: pictures that arrive next go to selectLists and adapterPhoto.
                photoTag = false;
                BottomChooseDialog();
            }

            @Override
            public void onDelete(int position, LocalMedia localMedia) {
                // Relies on selectLists and the adapter holding the same pictures in the same
                // order, so one position means the same picture in both.
                selectLists.remove(position);
            }


            @Override
            public void onPreview(int position, LocalMedia localMedia) {
                // A second tap in quick succession is ignored, so the preview dialog is not opened
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Each preview entry uses the remote URL when present, otherwise the compressed
                // local path. Entries with neither are dropped, and previewIndex is lowered once
                // for each entry dropped before the tapped position. Example: items [url, empty,
                // compressed] and a tap on position 2 give a 2-entry list and previewIndex 1,
                // which is the compressed picture.
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            list.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(PatrolEventInfoActivity.this, list, previewIndex);
                    commonImageDialog.show();
                }
            }
        });
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
        rvImgs.setFocusable(false);
        rvImgs.setLayoutManager(new GridLayoutManager(this, 4));
        adapterRvImgs = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // Double-tap guard on the arrival grid's add button.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Arrival grid: pictures that arrive next go to selectList and adapterRvImgs.
                photoTag = true;
                BottomChooseDialog();
            }

            @Override
            public void onDelete(int position, LocalMedia localMedia) {
                selectList.remove(position);

            }


            @Override
            public void onPreview(int position, LocalMedia localMedia) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Same preview rule as the handling grid: URL first, then compressed path, and
                // previewIndex shifts past dropped entries.
                if (adapterRvImgs.getData().size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterRvImgs.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterRvImgs.getData().get(i).getPathUrl())) {
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterRvImgs.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterRvImgs.getData().get(i).getCompressPath())) {
                            list.add(new LocalMedia(0, "", adapterRvImgs.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(PatrolEventInfoActivity.this, list, previewIndex);
                    commonImageDialog.show();
                }
            }
        });
        adapterRvImgs.setEditModel(true);
        adapterRvImgs.setMaxSelect(maxImgs);
        rvImgs.setAdapter(adapterRvImgs);
    }

    /**
     * 处理多张图片，压缩并且上传
     */
    private void handlePhoto(List<String> photos) {
        // A null or empty list only shows a toast, so no upload dialog is left open.
        if (CollectionUtils.isEmpty(photos)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        // The upload dialog stays up until compression fails or the whole batch is compressed. The
        // network upload starts after the dialog is dismissed.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, photos, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                // The per-file callback only hands the file to LuBanCompressHelper. The upload
                // waits for the list callback.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                // All compressed files become multipart parts and go up in one request tagged
                // "uploadPhotos". showResult adds the reply to whichever grid photoTag names at
                // that time.
                getDialog().dismiss();
                List<MultipartBody.Part> list = FileUtil.file2Parts(files);
                mPresenter.uploadPhotos(list, "uploadPhotos");
            }
        });
    }


    /**
     * Lets a multi-line field inside a scrolling parent scroll its own text. Each touch tells the
     * parent not to intercept, and ACTION_UP releases that hold. Returning false leaves the view's
     * own touch handling in place.
     */
    public static void editTextSlide(TextView tv) {
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK keeps only the action part of getAction() before
                // comparing it with ACTION_UP.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Binds every view field by id and wires the clicks. The phone row dials, the withdraw button
     * asks for confirmation, and btnAdd runs the submit. The voice icon and the two section
     * headers share onViewClicked(View).
     */
    private void initViews() {
        imgTop = findViewById(R.id.img_top);
        linTop = findViewById(R.id.lin_top);
        imgBottom = findViewById(R.id.img_bottom);
        linBottom = findViewById(R.id.lin_bottom);
        tvDuration = findViewById(R.id.tv_duration);
        rvPhoto = findViewById(R.id.rv_photo);
        rvPhotos = findViewById(R.id.rv_photos);
        rvImg = findViewById(R.id.rv_img);
        rvImgs = findViewById(R.id.rv_imgs);
        tvArrivalName = findViewById(R.id.tv_arrival_name);
        tvArrivalTime = findViewById(R.id.tv_arrival_time);
        tvArrivalTimeFlag = findViewById(R.id.tv_arrival_time_flag);
        tvArrivalAddress = findViewById(R.id.tv_arrival_address);
        tvArrivalAddressFlag = findViewById(R.id.tv_arrival_address_flag);
        linArrive = findViewById(R.id.lin_arrive);
        tvEvent = findViewById(R.id.tv_event);
        tvArea = findViewById(R.id.tv_area);
        tvAddress = findViewById(R.id.tv_address);
        tvName = findViewById(R.id.tv_name);
        tvNames = findViewById(R.id.tv_names);
        tvEvname = findViewById(R.id.tv_evname);
        tvPriority = findViewById(R.id.tv_priority);
        tvTime = findViewById(R.id.tv_time);
        tvTimes = findViewById(R.id.tv_times);
        linTiems = findViewById(R.id.lin_tiems);
        btnAdd = findViewById(R.id.btn_add);
        btnWithdraw = findViewById(R.id.btn_withdraw);
        ivVoice = findViewById(R.id.iv_voice);
        etDesc = findViewById(R.id.et_desc);
        etDescs = findViewById(R.id.et_descs);
        rvVoices = findViewById(R.id.rv_voices);
        rvArrivalImg = findViewById(R.id.rv_arrivalImg);
        rvVoice = findViewById(R.id.rv_voice);
        linBehind = findViewById(R.id.lin_behind);
        linDescs = findViewById(R.id.lin_descs);
        linRvPhoto = findViewById(R.id.lin_rv_photo);
        linCenter = findViewById(R.id.lin_center);
        tvHandleName = findViewById(R.id.tv_handle_name);
        tvHandleTime = findViewById(R.id.tv_handle_time);
        etWorkload = findViewById(R.id.et_workload);
        etMaterial = findViewById(R.id.et_material);
        findViewById(R.id.lin_phone).setOnClickListener(v -> onClickphone());
        btnWithdraw.setOnClickListener(v -> onClickedWithdraw());
        // btnAdd uses the no-argument onViewClicked, which chooses its branch from the button's
        // text.
        btnAdd.setOnClickListener(v -> onViewClicked());
        linBehind.setOnClickListener(this::onViewClicked);
        ivVoice.setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_check_top).setOnClickListener(this::onViewClicked);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_event_infos;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The order matters. Route extras are injected before eventId is read, EventBus is registered
     * before events can be delivered, and views are bound before the touch helpers, grids and
     * audio lists use them.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        editTextSlide(etDesc);
        editTextSlide(etDescs);
        if (TextUtils.isEmpty(eventId)) {
            eventId = "";
        }
        // The event description is read-only; the detail only fills it.
        etDesc.setEnabled(false);
        iniPhoto();
        initAudio();
        initAudios();
    }

    /**
     * Any earlier locator is destroyed first, so re-running this method after an arrival leaves a
     * single locator. Continuous location then starts, and the detail request for eventId goes out
     * tagged "QualityEventDetail".
     */
    @Override
    public void isStart() {
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        locationUtils = new LocationUtil(new ILocationListener() {
            @Override
            public void gaodeLocationFailt() {
                // Shown when the locator reports failure; its only button closes it.
                final PubDialog finalDialogs = new PubDialog(atys, true);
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
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                // On success the fix is stored and location stops. On failure the locator keeps
                // running and each failed result shows a toast, with its own message for a missing
                // location permission.
                if (null != aMapLocation && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    address = aMapLocation.getAddress();
                    if (StringUtils.isEmpty(address)) {
                        // AMap gave coordinates but no address, so a reverse geocode is started
                        // for the fix within a 200 m radius in AMap coordinates ("autonavi"). The
                        // answer arrives later in getGeocodeSearch and overwrites address, which
                        // is read only when the arrival is confirmed.
                        new GeocoderSearchUtils(PatrolEventInfoActivity.this, new IGaodeLocationListener() {
                            @Override
                            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                            }

                            @Override
                            public void gaodeLocationFailt() {

                            }

                            @Override
                            public void getPoiResult(PoiResultV2 poiResultV2) {
                                // IGaodeLocationListener has no body for getPoiResult to fall back on: nothing to do here.
                            }

                            @Override
                            public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                                // The formatted address is used only when every part of the result
                                // exists and the queried latitude is non-zero. Otherwise address
                                // becomes the fixed "address not obtained" text.
                                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null &&
                                        regeocodeResult.getRegeocodeQuery() != null &&
                                        regeocodeResult.getRegeocodeQuery().getPoint() != null &&
                                        regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                    address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                } else {
                                    address = "未获取到地址";
                                }
                            }

                            @Override
                            public void getMarkerClick(Marker marker) {

                            }


                        }).getGeocodeSearch().getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "autonavi"));
                    }
                    // Stopping after the first good fix keeps that position for the arrival
                    // instead of a later one.
                    locationUtils.stopContinueLocation();
                } else {
                    if (null != aMapLocation) {
                        if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }

                    }
                }
            }
        });
        locationUtils.startContinueLocation();
        // The detail is requested on every run, including the reload after an arrival, and the
        // screen is laid out again from the reply.
        HashMap<String, Object> map = new HashMap<>();
        MLog.e("=========eventId==" + eventId);
        map.put("eventId", eventId);
        mPresenter.getQualityEventDetail(map, "QualityEventDetail");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 0x42 is handled. Its "outputList" extra is
        // read as a list of picture paths, and an empty list is ignored.
        if (resultCode == RESULT_OK && requestCode == 0x42) {
            List<String> mSelectList = (List<String>) data.getSerializableExtra("outputList");//选中图片
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(mSelectList)) {

                return;
            }
            handlePhoto(mSelectList);
        }
    }

    /**
     * Nothing is sent until the user confirms. The confirm button sends the withdrawal for
     * eventId, and its "revokeCityEvent" reply closes the screen.
     */
    public void onClickedWithdraw() {
        final PubDialog dialog = new PubDialog(this, false);
        dialog.setTitle("确认");
        dialog.setMessage("是否撤回!");
        dialog.setCancel("取消");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                HashMap<String, Object> map = new HashMap<>();
                map.put("eventId", eventId);
                mPresenter.revokeCityEvent(map, "revokeCityEvent");
            }
        });
        dialog.show();
    }

    public void onClickphone() {
        // Without a loaded detail or contact number, an empty number is passed to the dialer.
        String phone = bean == null || StringUtils.isEmpty(bean.getUserContact()) ? "" : bean.getUserContact();
        PhoneUtils.dial(phone);
    }

    @Override
    public void onDestroy() {
        // Releases what initEventAndData and isStart set up (the EventBus registration, the
        // locator and any playing voice) before the base teardown.
        EventBusUtils.unregister(this);
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        // Event code -1250 carries a list of UploadBean and is merged like an "uploadPhotos"
        // reply. Each picture's URL and id go into the list and grid named by photoTag.
        if (-1250 == anyEventType.getEventCode()) {
            List<UploadBean> bean = (List<UploadBean>) anyEventType.getAnyData();
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bean)) {
                if (photoTag) {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(uploadBean.getUrl());
                        localMedia.setIds(uploadBean.getId());
                        selectList.add(localMedia);
                        try {
                            adapterRvImgs.addData(localMedia);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(uploadBean.getUrl());
                        localMedia.setIds(uploadBean.getId());
                        selectLists.add(localMedia);
                        try {
                            adapterPhoto.addData(localMedia);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (-1220 == anyEventType.getEventCode()) {
            if (photoTag) {
                // Example: with 10 arrival photos an 11th is refused, and with 9 it is added,
                // making 10.
                if (adapterRvImgs != null && selectList.size() >= 10) {
                    ToastUtils.show("图片只能添加" + 10 + "张");
                    return;
                }
                UploadFileBean bean = (UploadFileBean) anyEventType.getAnyData();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                localMedia.setIds(bean.getId());
                selectList.add(localMedia);
                adapterRvImgs.addData(localMedia);
            } else {
                if (adapterPhoto != null && selectLists.size() >= 30) {
                    ToastUtils.show("图片只能添加" + 30 + "张");
                    return;
                }
                UploadFileBean bean = (UploadFileBean) anyEventType.getAnyData();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                localMedia.setIds(bean.getId());
                selectLists.add(localMedia);
                adapterPhoto.addData(localMedia);
            }
        }
    }

    /**
     * Handling voice list. Tapping a row's play icon streams its attachment URL and animates that
     * row while it plays. Tapping the remove area asks first and then removes the row from the
     * adapter, so it is left out of audioList on the next submit.
     */
    private void initAudio() {
        rvVoices.setLayoutManager(new LinearLayoutManager(atys));
        rvVoices.setAdapter(audioAdapter);
        audioAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {

                if (R.id.iv_voice == view.getId()) {
                    UploadBean bean = (UploadBean) adapter.getData().get(position);
                    AudioPlayManager.getInstance().startPlay(atys, ImageUtils.urlPath(bean.getAttachmentUrl()), new IAudioPlayListener() {
                        @Override
                        public void onStart(String path) {
                            audioAdapter.startPlayAnim(position);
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
                    final PubDialog dialog = new PubDialog(atys, false);
                    dialog.setTitle("音频");
                    dialog.setMessage("确定是否删除音频信息");
                    dialog.setConfirm("确定");
                    dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            dialog.dismiss();
                            adapter.remove(position);
                        }
                    });
                    dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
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
     * Pre-handle voice list. setClose(false) is applied before the adapter is attached, and only
     * the play icon reacts to taps.
     */
    private void initAudios() {
        rvVoice.setLayoutManager(new LinearLayoutManager(atys));
        audioAdapters.setClose(false);
        rvVoice.setAdapter(audioAdapters);
        audioAdapters.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (R.id.iv_voice == view.getId()) {
                    UploadBean bean = (UploadBean) adapter.getData().get(position);
                    AudioPlayManager.getInstance().startPlay(atys, ImageUtils.urlPath(bean.getAttachmentUrl()), new IAudioPlayListener() {
                        @Override
                        public void onStart(String path) {
                            audioAdapters.startPlayAnim(position);
                        }

                        @Override
                        public void onStop(String path) {
                            audioAdapters.stopPlayAnim();
                        }

                        @Override
                        public void onComplete(String path) {
                            audioAdapters.stopPlayAnim();
                        }
                    });
                }
            }
        });
    }

    /**
     * Shared click handler for the voice icon and the two collapsible sections.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_voice) {
            // Example: with 9 voice notes a tenth may be recorded, and with 10 only the toast
            // appears. After the AUDIO permission group is granted, the record dialog returns a
            // file and its media type, and uploadVoice sends them.
            if (audioAdapter != null && audioAdapter.getData().size() < 10) {
                PermissionUtil.requestPermission(this,
                        "掌上环卫需要获取您的录音权限、本地存储权限用于语音录制功能，您需要开启本地存储权限和录音权限！",
                        () -> {
                            AudioRecordDialog audioRecordDialog = new AudioRecordDialog(this, new AudioRecordDialog.AudoiRecordCallback() {
                                @Override
                                public void audioRecord(int mediaType, File file) {
                                    uploadVoice(file.getPath(), mediaType);
                                }
                            });
                            audioRecordDialog.show();
                        }, PermissionData.Group.AUDIO);
            } else {
                ToastUtils.show("亲，语音限制十条");

            }

        } else if (id == R.id.lin_check_top) {
            // Each header toggles its section between GONE and VISIBLE and swaps the arrow to
            // match: the top icon when open, the down icon when closed.
            if (linTop.getVisibility() == View.GONE) {
                linTop.setVisibility(View.VISIBLE);
                imgTop.setImageResource(R.mipmap.icon_enclosure_top);
            } else {
                linTop.setVisibility(View.GONE);

                imgTop.setImageResource(R.mipmap.icon_enclosure_down);
            }

        } else if (id == R.id.lin_behind) {
            if (linBottom.getVisibility() == View.GONE) {
                linBottom.setVisibility(View.VISIBLE);
                imgBottom.setImageResource(R.mipmap.icon_enclosure_top);

            } else {
                linBottom.setVisibility(View.GONE);
                imgBottom.setImageResource(R.mipmap.icon_enclosure_down);
            }
        }
    }

    /**
     * Submit handler for btnAdd. The text 已到达, which the detail sets in states 0 and 1 when
     * isArrivalFlag is true, selects the arrival submit. Any other text submits the handling.
     */
    public void onViewClicked() {
        //添加提交
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);


        if (StringUtils.equals("已到达", btnAdd.getText().toString())) {
            List<GroupPhotoDetailBean.PhotoListBean> photoList = new ArrayList<>();
            // Arrival needs at least one picture in the arrival grid. Pictures without an id are
            // skipped, so a grid that holds only id-less pictures still sends an empty
            // arrivalImgList.
            if (adapterRvImgs != null && adapterRvImgs.getData().size() > 0) {
                for (LocalMedia imageBean : adapterRvImgs.getData()) {
                    if (StringUtils.isEmpty(imageBean.getIds())) {
                        continue;
                    }
                    GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
                    photoListBean.setId(imageBean.getIds());
                    photoList.add(photoListBean);
                }
            } else {
                ToastUtils.show("请上传已到达照片！");
                return;
            }


            final PubDialog dialog = new PubDialog(this, false);
            dialog.setTitle("确认");
            dialog.setMessage("请确认是否到达!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.show();
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    // Address and coordinates are read here, at confirm time, so a fix or geocode
                    // that finishes while the dialog is open is included. checkFlag is true here,
                    // and showError resends the same fields with false after error "202196".
                    dialog.dismiss();
                    map.put("arrivalAddress", address);
                    map.put("arrivalImgList", photoList);
                    map.put("positionLon", longitude);
                    map.put("positionLat", latitude);
                    map.put("checkFlag", true);
                    mPresenter.arrivalCityEvent(map, "arrivalCityEvent");
                }
            });
        } else {
            List<PhotoBean> photoList = new ArrayList<>();
            // Handling needs at least one picture in the handling grid. Every entry is sent with
            // its id and URL, and none are skipped.
            if (adapterPhoto != null && adapterPhoto.getData().size() > 0) {
                for (LocalMedia imageBean : adapterPhoto.getData()) {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setId(imageBean.getIds());
                    photoBean.setUrl(imageBean.getPathUrl());
                    photoList.add(photoBean);
                }
            } else {
                ToastUtils.show("请选择照片！");
                return;
            }
            // audioList is sent only when at least one voice note exists. The handling description
            // comes from etDescs.
            if (audioAdapter.getData().size() > 0) {
                map.put("audioList", audioAdapter.getData());
            }
            map.put("afterHandleImgList", photoList);
            map.put("eventassignIntroduce", etDescs.getText().toString());
            final PubDialog dialog = new PubDialog(this, false);
            dialog.setTitle("确认");
            dialog.setMessage("请确认是否提交!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.show();
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    mPresenter.handleCityEvent(map, "handleCityEvent");
                }
            });
        }
    }

    /**
     * Only the error text "202196" is handled here. The arrival payload is rebuilt from the
     * arrival grid exactly as in onViewClicked, and after the user confirms continuing outside the
     * area it is resent with checkFlag false.
     */
    @Override
    public void showError(String errMsg) {
        if (StringUtils.equals("202196", errMsg)) {
            HashMap<String, Object> map = new HashMap<>();
            List<GroupPhotoDetailBean.PhotoListBean> photoList = new ArrayList<>();
            if (adapterRvImgs != null && adapterRvImgs.getData().size() > 0) {
                for (LocalMedia imageBean : adapterRvImgs.getData()) {
                    if (StringUtils.isEmpty(imageBean.getIds())) {
                        continue;
                    }
                    GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
                    photoListBean.setId(imageBean.getIds());
                    photoList.add(photoListBean);
                }

            } else {
                ToastUtils.show("请上传已到达照片！");
                return;
            }


            final PubDialog dialog = new PubDialog(this, false);
            dialog.setTitle("确认");
            dialog.setMessage("超过区域，请确认是否继续!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.show();
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    map.put("eventId", eventId);
                    map.put("arrivalAddress", address);
                    map.put("arrivalImgList", photoList);
                    map.put("positionLon", longitude);
                    map.put("positionLat", latitude);
                    map.put("checkFlag", false);
                    mPresenter.arrivalCityEvent(map, "arrivalCityEvent");
                }
            });

        }


    }

    @Override
    public ICityPatrolContract.Presenter initPresenter() {
        // Every request in this screen goes through this presenter, and its replies return to
        // showResult and showError.
        return new CityPatrolPresenter();
    }

    @Override
    public void showResult(Object return_data) {

    }

    private void uploadVoice(String path, int mediaType) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/*"), file);
        parts.add(MultipartBody.Part.createFormData("photourl", file.getName(), requestFile));
        mPresenter.uploadPhotos(parts, "uploadVoice", mediaType);
    }

    @Override
    public void showResult(Object return_data, String tag) {
        // Replies for handling, withdrawal and "handleQualityEvent" post REFRESH_TO_DO_LIST and
        // close the screen.
        if ("handleCityEvent".equals(tag)) {
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("uploadPhotos".equals(tag)) {
            // A null reply is dropped. Pictures go to the grid that photoTag names now, and the
            // temporary files are removed only when the reply list is non-empty.
            if (return_data == null) {
                return;
            }
            List<UploadBean> bean = (List<UploadBean>) return_data;
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bean)) {
                if (photoTag) {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(uploadBean.getUrl());
                        localMedia.setIds(uploadBean.getId());
                        selectList.add(localMedia);
                        try {
                            adapterRvImgs.addData(localMedia);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(uploadBean.getUrl());
                        localMedia.setIds(uploadBean.getId());
                        selectLists.add(localMedia);
                        try {
                            adapterPhoto.addData(localMedia);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                FileUtil.removeFile();
            }
        } else if ("arrivalCityEvent".equals(tag)) {
            // Arrival accepted. The arrival form and most sections are hidden, and btnAdd's text
            // becomes 提交 so its next press takes the handling branch. isStart then restarts
            // location and reloads the detail, and the reload shows sections again for the new
            // state.
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");

            btnWithdraw.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnAdd.setText("提交");
            linTiems.setVisibility(View.GONE);
            rvVoices.setVisibility(View.GONE);
            ivVoice.setVisibility(View.GONE);
            linDescs.setVisibility(View.GONE);
            linRvPhoto.setVisibility(View.GONE);
            rvPhotos.setVisibility(View.GONE);
            linCenter.setVisibility(View.GONE);
            tvArrivalAddressFlag.setVisibility(View.GONE);
            tvArrivalTimeFlag.setVisibility(View.GONE);
            rvArrivalImg.setVisibility(View.GONE);
            linBottom.setVisibility(View.GONE);
            linBehind.setVisibility(View.GONE);
            rvImgs.setVisibility(View.GONE);
            linArrive.setVisibility(View.GONE);
            linTop.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            isStart();

        } else if ("revokeCityEvent".equals(tag)) {
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("uploadVoice".equals(tag)) {
            List<UploadBean> list = (List<UploadBean>) return_data;
            audioAdapter.addData(list);
        } else if ("handleQualityEvent".equals(tag)) {
            ToastUtils.show("处理成功!");
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("uploadPhoto".equals(tag)) {
            // "uploadPhoto" replies go straight into adapterPhoto, not into selectLists, and each
            // id is turned into text with + "".
            List<UploadBean> list = (List<UploadBean>) return_data;
            if (list == null) {
                return;
            }
            if (!ObjectUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(list.get(i).getUrl());
                    localMedia.setIds(list.get(i).getIds() + "");
                    adapterPhoto.addData(localMedia);

                }
            }
        } else {
            // bean is stored even when the reply is empty. A non-empty reply is laid out by
            // eventState: 0 and 1 show the event plus an arrival form when isArrivalFlag is true,
            // 3 shows everything read-only, and 4 shows the handling form when isHandleFlag is
            // true. Any other state only stores bean.
            if (StringUtils.equals("QualityEventDetail", tag)) {
                bean = (QualityEventDetailBean) return_data;
                if (!ObjectUtils.isEmpty(return_data)) {
                    // State 0 is checked in its own if, ahead of the 3/4/1 chain, and lays out the
                    // screen the same way as state 1.
                    if (bean.getEventState() == 0) {
                        linBehind.setVisibility(View.GONE);
                        linBottom.setVisibility(View.GONE);
                        imgBottom.setImageResource(R.mipmap.icon_enclosure_down);
                        linTop.setVisibility(View.VISIBLE);
                        imgTop.setImageResource(R.mipmap.icon_enclosure_top);
                        // The withdraw button is shown only when isRevokeFlag is true. This branch
                        // does not hide it again.
                        if (bean.isRevokeFlag()) {
                            btnWithdraw.setVisibility(View.VISIBLE);
                        }
                        // Arrival allowed: handling inputs are hidden, the arrival section and
                        // grid are shown, and btnAdd is labelled 已到达 so pressing it runs the
                        // arrival submit.
                        if (bean.isArrivalFlag()) {
                            ivVoice.setVisibility(View.GONE);
                            rvPhoto.setVisibility(View.GONE);
                            rvPhotos.setVisibility(View.VISIBLE);
                            etDescs.setEnabled(false);
                            linDescs.setVisibility(View.GONE);

                            linArrive.setVisibility(View.VISIBLE);
                            rvImgs.setVisibility(View.VISIBLE);

                            btnAdd.setText("已到达");

                            btnAdd.setVisibility(View.VISIBLE);
                        }

                        if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                            rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                            // This local adapterRvImgs shadows the field. It is a read-only
                            // adapter for rvImg, and the arrival grid's adapter is left unchanged.
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvImg.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getPreHandleImgList());

                        }
                        etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                        tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                        tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                        tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                        tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());

                        etWorkload.setText(StringUtils.isEmpty(bean.getWorkload()) ? "" : bean.getWorkload());
                        etMaterial.setText(StringUtils.isEmpty(bean.getMaterial()) ? "" : bean.getMaterial());
                        tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                        tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                        tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                        // Each name is added after a leading 、 and the first character is then
                        // dropped. For example, ["A","B"] gives "、A、B" and then "A、B".
                        if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                            String names = "";
                            for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                                names = names + "、" + reliableListBean.getReliableName();
                            }
                            if (names.length() > 0) {
                                names = names.substring(1, names.length());
                            }
                            tvNames.setText(names);
                        }

                        // Voice lists are replaced only when the detail has entries, so an empty
                        // list leaves earlier rows in place.
                        if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList()) && bean.getPreHandleVoiceList().size() > 0) {
                            audioAdapters.setNewData(bean.getPreHandleVoiceList());
                        }
                        if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList()) && bean.getAfterHandleVoiceList().size() > 0) {
                            audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                        }

                    }
                    if (bean.getEventState() == 3) {
                        // State 3 shows the whole record read-only: event, arrival and handling
                        // sections are visible, and both descriptions stay disabled.
                        linBehind.setVisibility(View.VISIBLE);
                        rvPhotos.setVisibility(View.VISIBLE);
                        rvArrivalImg.setVisibility(View.VISIBLE);
                        linTop.setVisibility(View.VISIBLE);
                        imgTop.setImageResource(R.mipmap.icon_enclosure_top);
                        linBottom.setVisibility(View.VISIBLE);
                        imgBottom.setImageResource(R.mipmap.icon_enclosure_top);
                        linCenter.setVisibility(View.VISIBLE);
                        etDescs.setEnabled(false);
                        linDescs.setVisibility(View.VISIBLE);
                        rvVoices.setVisibility(View.VISIBLE);
                        // After-handle pictures go into rvPhotos through their own read-only
                        // adapter, not the editable handling grid.
                        if (!ObjectUtils.isEmpty(bean.getAfterHadndImgList()) && bean.getAfterHadndImgList().size() > 0) {
                            rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvPhotos.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getAfterHadndImgList());
                        }

                        tvHandleName.setText(StringUtils.isEmpty(bean.getHandleUserName()) ? "" : bean.getHandleUserName());
                        tvHandleTime.setText(StringUtils.isEmpty(bean.getFinishTime()) ? "" : bean.getFinishTime());
                        tvArrivalName.setText(StringUtils.isEmpty(bean.getArrivalUserName()) ? "" : bean.getArrivalUserName());
                        tvArrivalTime.setText(StringUtils.isEmpty(bean.getArrivalTime()) ? "" : bean.getArrivalTime());
                        // The overtime and over-area markers are only made visible here. An
                        // arrival reply is what hides them.
                        if (bean.getOvertimeFlag()) {
                            tvArrivalTimeFlag.setVisibility(View.VISIBLE);
                        }
                        tvArrivalAddress.setText(StringUtils.isEmpty(bean.getArrivalAddress()) ? "" : bean.getArrivalAddress());
                        if (bean.getOverAreaFlag()) {
                            tvArrivalAddressFlag.setVisibility(View.VISIBLE);
                        }

                        if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                            rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvImg.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getPreHandleImgList());

                        }

                        // Arrival pictures from the detail fill rvArrivalImg read-only, separate
                        // from the editable arrival grid rvImgs.
                        if (!ObjectUtils.isEmpty(bean.getArrivalImgList()) && bean.getArrivalImgList().size() > 0) {
                            rvArrivalImg.setLayoutManager(new GridLayoutManager(this, 4));
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvArrivalImg.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getArrivalImgList());

                        }

                        etDescs.setText(StringUtils.isEmpty(bean.getEventassignIntroduce()) ? "" : bean.getEventassignIntroduce());
                        etDesc.setEnabled(false);
                        etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                        tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                        tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                        tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                        tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());


                        etWorkload.setText(StringUtils.isEmpty(bean.getWorkload()) ? "" : bean.getWorkload());
                        etMaterial.setText(StringUtils.isEmpty(bean.getMaterial()) ? "" : bean.getMaterial());


                        tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                        tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                        tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                        if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                            String names = "";
                            for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                                names = names + "、" + reliableListBean.getReliableName();
                            }
                            if (names.length() > 0) {
                                names = names.substring(1, names.length());
                            }
                            tvNames.setText(names);
                        }

                        if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList()) && bean.getPreHandleVoiceList().size() > 0) {
                            audioAdapters.setNewData(bean.getPreHandleVoiceList());
                        }
                        if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList()) && bean.getAfterHandleVoiceList().size() > 0) {
                            audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                        }

                    } else if (bean.getEventState() == 4) {
                        // State 4, the handling stage: the event and arrival parts load read-only
                        // as in state 3, and the top section starts collapsed.
                        linBehind.setVisibility(View.VISIBLE);
                        rvPhotos.setVisibility(View.VISIBLE);
                        rvArrivalImg.setVisibility(View.VISIBLE);
                        rvPhoto.setVisibility(View.VISIBLE);

                        linTop.setVisibility(View.GONE);
                        imgTop.setImageResource(R.mipmap.icon_enclosure_down);
                        linBottom.setVisibility(View.VISIBLE);
                        imgBottom.setImageResource(R.mipmap.icon_enclosure_top);
                        // Handling inputs appear only when isHandleFlag is true: an editable
                        // description, voice recording and list, the handling photo grid and
                        // btnAdd.
                        if (bean.isHandleFlag()) {
                            linBehind.setVisibility(View.VISIBLE);
                            etDescs.setEnabled(true);
                            linDescs.setVisibility(View.VISIBLE);
                            btnAdd.setVisibility(View.VISIBLE);
                            rvVoices.setVisibility(View.VISIBLE);
                            linRvPhoto.setVisibility(View.VISIBLE);
                            ivVoice.setVisibility(View.VISIBLE);
                        }
                        if (!ObjectUtils.isEmpty(bean.getAfterHadndImgList()) && bean.getAfterHadndImgList().size() > 0) {

                            rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvPhotos.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getAfterHadndImgList());
                        }

                        tvArrivalName.setText(StringUtils.isEmpty(bean.getArrivalUserName()) ? "" : bean.getArrivalUserName());
                        tvArrivalTime.setText(StringUtils.isEmpty(bean.getArrivalTime()) ? "" : bean.getArrivalTime());
                        if (bean.getOvertimeFlag()) {
                            tvArrivalTimeFlag.setVisibility(View.VISIBLE);
                        }
                        tvArrivalAddress.setText(StringUtils.isEmpty(bean.getArrivalAddress()) ? "" : bean.getArrivalAddress());
                        if (bean.getOverAreaFlag()) {
                            tvArrivalAddressFlag.setVisibility(View.VISIBLE);
                        }

                        if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                            rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvImg.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getPreHandleImgList());

                        }

                        if (!ObjectUtils.isEmpty(bean.getArrivalImgList()) && bean.getArrivalImgList().size() > 0) {
                            rvArrivalImg.setLayoutManager(new GridLayoutManager(this, 4));
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvArrivalImg.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getArrivalImgList());

                        }

                        etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                        tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                        tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                        tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                        tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());

                        etWorkload.setText(StringUtils.isEmpty(bean.getWorkload()) ? "" : bean.getWorkload());
                        etMaterial.setText(StringUtils.isEmpty(bean.getMaterial()) ? "" : bean.getMaterial());
                        tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                        tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                        tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                        if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                            String names = "";
                            for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                                names = names + "、" + reliableListBean.getReliableName();
                            }
                            if (names.length() > 0) {
                                names = names.substring(1, names.length());
                            }
                            tvNames.setText(names);
                        }

                        if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList()) && bean.getPreHandleVoiceList().size() > 0) {
                            audioAdapters.setNewData(bean.getPreHandleVoiceList());
                        }
                        if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList()) && bean.getAfterHandleVoiceList().size() > 0) {
                            audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                        }

                    } else if (bean.getEventState() == 1) {
                        // State 1 lays out the screen the same way as state 0, including the
                        // withdraw and arrival-form rules.
                        linBehind.setVisibility(View.GONE);
                        linBottom.setVisibility(View.GONE);
                        imgBottom.setImageResource(R.mipmap.icon_enclosure_down);
                        linTop.setVisibility(View.VISIBLE);
                        imgTop.setImageResource(R.mipmap.icon_enclosure_top);
                        if (bean.isRevokeFlag()) {
                            btnWithdraw.setVisibility(View.VISIBLE);
                        }
                        if (bean.isArrivalFlag()) {
                            ivVoice.setVisibility(View.GONE);
                            rvPhoto.setVisibility(View.GONE);
                            rvPhotos.setVisibility(View.VISIBLE);
                            etDescs.setEnabled(false);
                            linDescs.setVisibility(View.GONE);

                            linArrive.setVisibility(View.VISIBLE);
                            rvImgs.setVisibility(View.VISIBLE);

                            btnAdd.setText("已到达");

                            btnAdd.setVisibility(View.VISIBLE);
                        }

                        if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                            rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                            MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapterRvImgs = new EventInfoTopAdapters();
                            rvImg.setAdapter(adapterRvImgs);
                            adapterRvImgs.setNewData(bean.getPreHandleImgList());

                        }
                        etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                        tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                        tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                        tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                        tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());

                        etWorkload.setText(StringUtils.isEmpty(bean.getWorkload()) ? "" : bean.getWorkload());
                        etMaterial.setText(StringUtils.isEmpty(bean.getMaterial()) ? "" : bean.getMaterial());
                        tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                        tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                        tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                        if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                            String names = "";
                            for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                                names = names + "、" + reliableListBean.getReliableName();
                            }
                            if (names.length() > 0) {
                                names = names.substring(1, names.length());
                            }
                            tvNames.setText(names);
                        }

                        if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList()) && bean.getPreHandleVoiceList().size() > 0) {
                            audioAdapters.setNewData(bean.getPreHandleVoiceList());
                        }
                        if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList()) && bean.getAfterHandleVoiceList().size() > 0) {
                            audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                        }

                    }
                }

            }

        }
    }
}
