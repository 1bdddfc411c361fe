/*
 * Shows one patrol event's details and lets the user record arrival at the event or submit how it
 * was handled, with the event state from the server deciding which sections and buttons appear.
 * initEventAndData runs ARouter injection, registers for EventBus and sets up two editable photo
 * grids and two audio lists; isStart starts continuous location and requests the event detail,
 * which comes back through showResult. New photos come from the picker through onActivityResult,
 * where they are compressed and uploaded, or from EventBus events. The shared photoTag flag sends
 * each photo to either the arrival grid (selectList, adapterRvImgs) or the handling grid
 * (selectLists, adapterPhoto). The btn_add handler reads the button's own text to choose between
 * an arrival call, which uses the latest location fix, and a handling submission; successful calls
 * post a refresh event and then either finish or reload the detail.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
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
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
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
import com.obravik.home_module.R2;
import com.obravik.home_module.ui.cityPatrol.presenter.CityPatrolPresenter;
import com.obravik.home_module.ui.cityPatrol.presenter.ICityPatrolContract;
import com.obravik.home_module.ui.their.adapter.EventInfoTopAdapters;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.PhotoBean;
import com.obravik.network_library.model.work.UploadFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each presenter call carries a string tag, and the same tag comes back to showResult(Object,
 * String), which branches on it. A tag that matches no branch there is ignored, so the tags in the
 * calls and in the dispatcher have to stay identical.
 */
public class PatroEventInfoActivity extends BaseMvpActivity<ICityPatrolContract.Presenter>
        implements ICityPatrolContract.View {
    /**
     * Top section, filled from the detail response: rvImg shows the images taken before handling,
     * and the text views below show the event type, area, address, reporter, organisation,
     * priority and creation time.
     */
    @BindView(R2.id.rv_img)
    RecyclerView rvImg;
    @BindView(R2.id.tv_event)
    TextView tvEvent;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_evname)
    TextView tvEvname;
    @BindView(R2.id.tv_priority)
    TextView tvPriority;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    /**
     * Read-only list of the recordings made before handling, fed by audioAdapters in initAudios.
     */
    @BindView(R2.id.rv_voice)
    RecyclerView rvVoice;
    /**
     * Made visible only in state 4 when handleFlag is set, and hidden again after a successful
     * arrival call.
     */
    @BindView(R2.id.lin_rv_photo)
    LinearLayout linRvPhoto; //拍照

    /**
     * Written by the location callback in isStart and read when an arrival is confirmed. They stay
     * null until the first successful fix. The address can be filled in later by the asynchronous
     * reverse-geocode callback when the fix arrives without one.
     */
    private Double latitude;
    private Double longitude;
    private String address;

    /**
     * Editable grid for photos of the finished handling. Its items are sent as afterHandleImgList
     * when the user submits.
     */
    @BindView(R2.id.rv_photo)
    RecyclerView rvPhoto; //拍照

    /**
     * Editable grid for arrival photos. Only items with a non-empty id are sent as arrivalImgList.
     */
    @BindView(R2.id.rv_imgs)
    RecyclerView rvImgs; //选择照片

    /**
     * The views from here to tvTimes are bound by plain numeric ids rather than R2 constants.
     * ButterKnife uses these numbers directly, so each binds the intended view only while it
     * equals that view's generated resource id. btnAdd's text also acts as a mode switch that
     * onViewClicked reads.
     */
    @BindView(3490)
    Button btnAdd;
    @BindView(3554)
    Button btnWithdraw;
    @BindView(3847)
    EditText etDescs;
    @BindView(4144)
    ImageView imgBottom;
    @BindView(4185)
    ImageView imgTop;
    @BindView(4237)
    ImageView ivVoice;
    @BindView(4363)
    LinearLayout linArrive;
    @BindView(4369)
    FrameLayout linBehind;
    @BindView(4370)
    LinearLayout linBottom;
    @BindView(4387)
    LinearLayout linCenter;
    @BindView(4453)
    LinearLayout linDescs;
    @BindView(4632)
    LinearLayout linTiems;
    @BindView(4639)
    LinearLayout linTop;
    @BindView(5139)
    RecyclerView rvArrivalImg;
    @BindView(5181)
    RecyclerView rvPhotos;
    @BindView(5192)
    RecyclerView rvVoices;
    @BindView(5629)
    TextView tvArrivalAddress;
    @BindView(5630)
    TextView tvArrivalAddressFlag;
    @BindView(5631)
    TextView tvArrivalName;
    @BindView(5632)
    TextView tvArrivalTime;
    @BindView(5633)
    TextView tvArrivalTimeFlag;
    @BindView(5772)
    TextView tvDuration;
    @BindView(5840)
    TextView tvHandleName;
    @BindView(5842)
    TextView tvHandleTime;
    @BindView(5930)
    TextView tvNames;
    @BindView(6199)
    TextView tvTimes;

    //选择结果
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * These lists mirror the arrival grid (selectList) and the handling grid (selectLists) entry
     * for entry. Their sizes give the remaining capacity used by the picker and the capacity
     * checks. Each grid's onDelete removes the same index from its list so that the two stay
     * aligned.
     */
    List<LocalMedia> selectLists = new ArrayList<>();

    /**
     * True routes newly uploaded or delivered photos to the arrival grid, false to the handling
     * grid. It is set by the onAdd of whichever grid was tapped last, and it is read only when the
     * asynchronous result arrives. A result therefore goes to the grid the user chose most
     * recently.
     */
    private boolean photoTag = true;
    /**
     * Latest detail response. It is null until QualityEventDetail returns, which onClickphone
     * checks before dialing.
     */
    QualityEventDetailBean bean;
    /**
     * Filled by ARouter injection and reset to "" in initEventAndData when empty. It is sent as
     * "eventId" with the detail, arrival, revoke and handle calls.
     */
    String eventId;

    /**
     * adapterPhoto backs rvPhoto, the handling grid, and adapterRvImgs backs rvImgs, the arrival
     * grid. Both are created in iniPhoto, so the null checks elsewhere only matter before that
     * runs.
     */
    private GridPhotoAdapter adapterPhoto;
    private GridPhotoAdapter adapterRvImgs;
    /**
     * audioAdapter holds the recordings made while handling the event: uploads are appended to it,
     * it allows deletion and it is capped at 10 by the voice button. audioAdapters only plays back
     * the recordings made before handling.
     */
    private AudioAdapter audioAdapter = new AudioAdapter();
    private AudioAdapter audioAdapters = new AudioAdapter();
    private List<String> photoCamera;
    private LocationUtil locationUtils;
    private String cameraPath = "";
    /**
     * Capacity limits: at most 30 handling photos and 10 arrival photos. These values are passed
     * to the grids' setMaxSelect and used in the picker and event capacity checks.
     */
    private final int maxSelectPhoto = 30;
    private final int maxImgs = 10;
    private String userContact = "";


    /**
     * 让可滚动的输入框在父容器中也能滑动
     */
    public static void editTextSlide(final TextView tv) {
        // Each touch makes the parent stop intercepting, so a scroll gesture inside the text field
        // moves its own text instead of the enclosing scroll container.
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer-index bits, so the comparison sees
                // the plain action code even in multi-touch events.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // When the finger lifts, interception is allowed again so the parent can
                        // scroll on the next gesture that starts outside the field.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after the parent has been told not to intercept.
                return false;
            }
        });
    }


    @Override
    protected ICityPatrolContract.Presenter initPresenter() {
        return new CityPatrolPresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * @describe 图片拍照获取
     */
    private void BottomChooseDialog() {
        // Two permission steps guard the chooser. The camera group is requested before the dialog
        // opens, and tapping the camera option requests a second group before the camera screen
        // opens. The gallery and app-history options need only the first grant.
        UtilPermission.requestPermission(this, getResources().getString(R.string.permission_camera), new IPermissionService() {
            @Override
            public void Successful() {
                final BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(PatroEventInfoActivity.this);
                bottomChooseDialogs.show();
                bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomChooseDialogs.dismiss();
                        // Devices below Lollipop get a toast and no camera. Below Android Q the
                        // WORK permission group is requested, and from Q onward the WORKS group;
                        // both paths then open the same camera route.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                UtilPermission.requestPermission(PatroEventInfoActivity.this, "您需要开启相关权限", new IPermissionService() {
                                    @Override
                                    public void Successful() {

                                        // typeTag 2 is sent when the arrival grid asked for the
                                        // camera and typeTag 1 for the handling grid, so the
                                        // camera screen can tell which grid the photo belongs to.
                                        if (photoTag) {
                                            Postcard postcard = ARouter.getInstance()
                                                    .build("/common/CameraXPubActivity");
                                            postcard.withInt("typeTag", 2);
                                            postcard.navigation();
                                        } else {
                                            Postcard postcard = ARouter.getInstance()
                                                    .build("/common/CameraXPubActivity");
                                            postcard.withInt("typeTag", 1);
                                            postcard.navigation();
                                        }

                                    }
                                }, PermissionData.Group.WORK);

                            } else {
                                UtilPermission.requestPermission(PatroEventInfoActivity.this, "您需要开启相关权限", new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        if (photoTag) {
                                            Postcard postcard = ARouter.getInstance()
                                                    .build("/common/CameraXPubActivity");
                                            postcard.withInt("typeTag", 2);
                                            postcard.navigation();
                                        } else {
                                            Postcard postcard = ARouter.getInstance()
                                                    .build("/common/CameraXPubActivity");
                                            postcard.withInt("typeTag", 1);
                                            postcard.navigation();
                                        }
                                    }
                                }, PermissionData.Group.WORKS);
                            }

                        } else {
                            ToastUtils.show("当前手机系统过低，无法使用当前功能！");
                        }
                    }
                });
                // Gallery option: the picker is opened with only the remaining capacity of the
                // grid chosen by photoTag. The result comes back as request code 66 in
                // onActivityResult.
                bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomChooseDialogs.dismiss();
                        if (photoTag) {
                            // Remaining slots are the maximum minus the photos already in the
                            // mirror list. For example, 7 arrival photos give 10 - 7 = 3. When all
                            // 10 are used the count is 0, a toast is shown and the picker is not
                            // opened.
                            Integer integer = maxImgs;
                            if (adapterRvImgs != null) {
                                integer = maxImgs - selectList.size();
                            }
                            if (integer == 0) {
                                ToastUtils.show("已添加" + maxImgs + "张图片，请检查图片上传数量");
                                return;
                            }
                            ImageSelectorActivity.start(PatroEventInfoActivity.this, integer, 1, false, true, true);
                        } else {
                            Integer integer = maxSelectPhoto;
                            if (adapterPhoto != null) {
                                integer = maxSelectPhoto - selectLists.size();
                            }
                            if (integer == 0) {
                                ToastUtils.show("已添加" + maxSelectPhoto + "张图片，请检查图片上传数量");
                                return;
                            }
                            ImageSelectorActivity.start(PatroEventInfoActivity.this, integer, 1, false, true, true);
                        }
                    }
                });
                // The app-history option is made visible here, so it appears only in this screen's
                // chooser.
                bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                bottomChooseDialogs.linAppPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //选择APP历史照片
                        int integer = photoTag ? maxImgs - selectList.size() : maxSelectPhoto - selectLists.size();
                        Postcard postcard = ARouter.getInstance().build("/home/pictureListActivity");
                        postcard.withInt("type", 3);
                        postcard.withInt("max", integer);
                        postcard.navigation();
                        bottomChooseDialogs.dismiss();
                    }
                });
            }
        }, PermissionData.Group.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {


                // Request code 66 returns the chosen file paths in the "outputList" serializable
                // extra. A missing or empty list returns without uploading anything.
                case 66:   //拍照或者相册选择返回
                    List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                    if (com.blankj.utilcode.util.CollectionUtils.isEmpty(outputList)) {
                        return;
                    }
                    handlePhoto(outputList);
                    break;

            }
        }
    }

    //上传图片多张
    private void handlePhoto(final List<String> paths) {
        // Compresses the chosen images with ImageLubanUtil, uploads them as one multipart request
        // and lets showResult place the returned records. An empty path list only shows a toast,
        // so no loading dialog is left open.
        if (CollectionUtils.isEmpty(paths)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The loading dialog is shown here and dismissed in both compression callbacks, whether
        // compression fails or succeeds.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();   //加载进程
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLubanUtil.lubanImageZIPwithRx(PatroEventInfoActivity.this, paths, new ImageLubanUtil.LubanCallbackLisenerList() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        getDialog().dismiss();
                        List<MultipartBody.Part> fileBody = new ArrayList<>();
                        for (File f : fileList) {
                            RequestBody rb = RequestBody.create(MediaType.parse("image/*"), f);
                            fileBody.add(MultipartBody.Part.createFormData("photourl", f.getName(), rb));
                        }
                        // The "uploadPhotos" tag sends the response to the showResult branch that
                        // reads photoTag to choose the grid for the returned URLs and ids.
                        mPresenter.uploadPhotos(fileBody, "uploadPhotos");
                    }
                });

            }
        });
        thread.start();
    }

    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isCamera, List<String> paths) {
        if (ObjectUtils.isEmpty(paths) && paths.size() > 0) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();   //加载进程
        ImageLubanUtil.lubanImageZIPwithRx(this, paths, new ImageLubanUtil.LubanCallbackLisenerList() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> fileBody = new ArrayList<>();
                for (File f : fileList) {
                    RequestBody rb = RequestBody.create(MediaType.parse("image/*"), f);
                    fileBody.add(MultipartBody.Part.createFormData("photourl", f.getName(), rb));
                }
            }
        });
    }

    /**
     * Sets up the two editable 4-column photo grids. Each grid's add button sets photoTag to its
     * own grid before opening the chooser, and each grid's delete removes the same index from its
     * mirror list.
     */
    private void iniPhoto() {

        //拍照图片
        photoCamera = new ArrayList<>();

        rvPhoto.setFocusable(false);   //不聚焦
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // photoTag must be set before the chooser opens, because the upload result and the
                // EventBus deliveries are routed by whatever value it holds when they arrive.
                photoTag = false;
                BottomChooseDialog();
            }

            @Override
            public void onPreview(int index, LocalMedia data) {
                // Repeated taps within the utility's double-click window are ignored, so only one
                // preview dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Builds the preview from items that have a server URL (resolved through
                // ImageUtils.urlPath) or, failing that, a local compressed path. Items with
                // neither are skipped, and each one skipped before the tapped position moves the
                // start index back by one. Example: items [url, empty, url] tapped at 2 give two
                // photos starting at index 1.
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> photos = new ArrayList<>();
                    int previewIndex = index;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            photos.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            photos.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < index) {
                            previewIndex--;
                        }
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(PatroEventInfoActivity.this, photos, previewIndex);
                    commonImageDialog.show();
                }
            }

            @Override
            public void onDelete(int index, LocalMedia data) {
                // Only the mirror list is changed here. Removing the same index keeps selectLists
                // the same length as the grid, so the capacity counts stay correct.
                selectLists.remove(index);
            }


        });
        adapterPhoto.setEditModel(true);
        // Caps the handling grid at 30 items. The arrival grid below is capped at 10.
        adapterPhoto.setMaxSelect(maxSelectPhoto);   //最多图片数
        rvPhoto.setAdapter(adapterPhoto);

        // 选择图片
        rvImgs.setFocusable(false);   //不聚焦
        rvImgs.setLayoutManager(new GridLayoutManager(this, 4));
        adapterRvImgs = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // Unlike the handling grid, the arrival grid's add button also ignores repeated
                // taps before switching photoTag to true.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                photoTag = true;
                BottomChooseDialog();
            }

            @Override
            public void onDelete(int index, LocalMedia data) {
                // Keeps selectList aligned with the arrival grid when an item is removed.
                selectList.remove(index);
            }

            @Override
            public void onPreview(int index, LocalMedia data) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same preview rule as the handling grid: server URLs first, then compressed
                // paths, and skipped items before the tap shift the start index back.
                if (adapterRvImgs.getData().size() > 0) {
                    List<LocalMedia> photos = new ArrayList<>();
                    int previewIndex = index;
                    for (int i = 0; i < adapterRvImgs.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterRvImgs.getData().get(i).getPathUrl())) {
                            photos.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterRvImgs.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterRvImgs.getData().get(i).getCompressPath())) {
                            photos.add(new LocalMedia(0, "", adapterRvImgs.getData().get(i).getCompressPath(), ""));
                        } else if (i < index) {
                            previewIndex--;
                        }
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(PatroEventInfoActivity.this, photos, previewIndex);
                    commonImageDialog.show();
                }
            }


        });
        adapterRvImgs.setEditModel(true);
        adapterRvImgs.setMaxSelect(maxImgs);   //最多图片数
        rvImgs.setAdapter(adapterRvImgs);
    }

    private void initAudio() {
        // The handling-recordings list supports playback and deletion. Playback goes through the
        // shared AudioPlayManager singleton, and its callbacks drive the item's animation.
        rvVoices.setLayoutManager(new LinearLayoutManager(atys));
        rvVoices.setAdapter(audioAdapter);
        audioAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (R.id.iv_voice == view.getId()) {
                    UploadBean uploadBean = (UploadBean) adapter.getData().get(position);
                    //开始播放录音
                    final AudioPlayManager audioPlayManager = AudioPlayManager.getInstance();
                    // The stored attachment URL is resolved through ImageUtils.urlPath before
                    // playing. The callbacks start the animation on the tapped row and stop it on
                    // completion or stop.
                    audioPlayManager.startPlay(atys, ImageUtils.urlPath(uploadBean.getAttachmentUrl()), new IAudioPlayListener() {
                        @Override
                        public void onComplete(String path) {
                            audioAdapter.stopPlayAnim();
                        }

                        @Override
                        public void onStart(String path) {
                            // position is the row tapped when playback was requested, so the
                            // animation stays on that row even if the list changes before onStart
                            // fires.
                            audioAdapter.startPlayAnim(position);
                        }

                        @Override
                        public void onStop(String path) {
                            audioAdapter.stopPlayAnim();
                        }
                    });
                } else if (R.id.lin_rm == view.getId()) {
                    // Deletion is confirmed in a dialog first. The recording is removed from the
                    // adapter only on confirm, so it is no longer included in the audioList sent
                    // on submit.
                    PubDialog dialog = new PubDialog(atys, false);
                    dialog.setTitle("音频")
                            .setMessage("确定是否删除音频信息")
                            .setConfirm("确定")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialog.dismiss();
                                    adapter.remove(position);
                                }
                            }).setCancelCallback(new PubDialog.PubDialogCallback() {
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

    private void initAudios() {
        // The pre-handling recordings list is display only: its listener handles only the play
        // button, with the same animation wiring as initAudio but on audioAdapters.
        rvVoice.setLayoutManager(new LinearLayoutManager(atys));
        audioAdapters.setClose(false);
        rvVoice.setAdapter(audioAdapters);
        audioAdapters.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (R.id.iv_voice == view.getId()) {
                    UploadBean uploadBean = (UploadBean) adapter.getData().get(position);
                    //开始播放录音
                    final AudioPlayManager audioPlayManager = AudioPlayManager.getInstance();
                    audioPlayManager.startPlay(atys, ImageUtils.urlPath(uploadBean.getAttachmentUrl()), new IAudioPlayListener() {
                        @Override
                        public void onComplete(String path) {
                            audioAdapters.stopPlayAnim();
                        }

                        @Override
                        public void onStart(String path) {
                            audioAdapters.startPlayAnim(position);
                        }

                        @Override
                        public void onStop(String path) {
                            audioAdapters.stopPlayAnim();
                        }
                    });
                }
            }
        });
    }

    //语音上传
    private void uploadVoice(String path, int length) {
        List<MultipartBody.Part> fileBody = new ArrayList<>();
        File file = new File(path);
        RequestBody rb = RequestBody.create(MediaType.parse("audio/*"), file);
        fileBody.add(MultipartBody.Part.createFormData("photourl", file.getName(), rb));
        mPresenter.uploadPhotos(fileBody, "uploadVoice", length);
    }

    @Override
    public void showError(String msg) {
        // Only the message "202196" is acted on here; any other error message does nothing in this
        // method. For that message the arrival photo ids are collected again, the out-of-area
        // confirmation dialog is shown, and on confirm the arrival is resent with checkFlag false
        // instead of the true sent by onViewClicked.
        if (StringUtils.equals("202196", msg)) {
            final HashMap<String, Object> params = new HashMap<>();
            List<GroupPhotoDetailBean.PhotoListBean> arrivalImgListBeans = new ArrayList<>();
            // With no arrival photos in the grid, the user only sees the upload toast and no retry
            // is offered.
            if (adapterRvImgs != null && adapterRvImgs.getData().size() > 0) {
                for (LocalMedia localMedia : adapterRvImgs.getData()) {
                    if (!StringUtils.isEmpty(localMedia.getIds())) {
                        GroupPhotoDetailBean.PhotoListBean arrivalImgListBean = new GroupPhotoDetailBean.PhotoListBean();
                        arrivalImgListBean.setId(localMedia.getIds());
                        arrivalImgListBeans.add(arrivalImgListBean);
                    }
                }
                final PubDialog dialog = new PubDialog(this, false);
                dialog.setTitle("确认");
                dialog.setMessage("超过区域，请确认是否继续!");
                dialog.setCancel("取消");
                dialog.setConfirm("确定");
                dialog.show();
                // The confirm callback is attached after show(), but before the user can tap. The
                // address, coordinates and photo ids are read when the user confirms, not when the
                // dialog opens.
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        params.put("eventId", eventId);
                        params.put("arrivalAddress", address);
                        params.put("arrivalImgList", arrivalImgListBeans);
                        params.put("positionLon", longitude);
                        params.put("positionLat", latitude);
                        params.put("checkFlag", false);
                        mPresenter.arrivalCityEvent(params, "arrivalCityEvent");
                    }
                });
            } else {
                ToastUtils.show("请上传已到达照片！");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_infos;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void isStart() {
        //定位
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        locationUtils =
                new LocationUtil(new ILocationListener() {
                    @Override
                    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                        // A fix counts only when its error code equals LOCATION_SUCCESS. A null
                        // location falls through both branches and changes nothing.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                            latitude = aMapLocation.getLatitude();
                            longitude = aMapLocation.getLongitude();
                            address = aMapLocation.getAddress();
                            // When the fix has no address, a reverse-geocode query is made for the
                            // same point. Its callback later overwrites address, so an arrival
                            // confirmed before that callback sends the empty address.
                            if (StringUtils.isEmpty(address)) {
                                //地址逆编码
                                IGaodeLocationListener iGaodeLocationListener = new IGaodeLocationListener() {
                                    @Override
                                    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

                                    }

                                    @Override
                                    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                                        // Any missing part of the geocode result, or a query
                                        // latitude of exactly 0, stores the fixed fallback text
                                        // instead of a formatted address.
                                        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || regeocodeResult.getRegeocodeAddress().getFormatAddress() == null
                                                || regeocodeResult.getRegeocodeQuery() == null || regeocodeResult.getRegeocodeQuery().getPoint() == null
                                                || regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() == 0) {
                                            address = "未获取到地址";
                                            return;
                                        }
                                        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                    }

                                    @Override
                                    public void gaodeLocationFailt() {

                                    }

                                    @Override
                                    public void getMarkerClick(Marker marker) {

                                    }
                                };
                                GeocoderSearchUtils mGeocoderSearchUtils = new GeocoderSearchUtils(PatroEventInfoActivity.this, iGaodeLocationListener);
                                // Asks the AMap geocoder for the address within 200 metres of the
                                // fix, treating the point as AMap ("autonavi") coordinates. The
                                // answer arrives asynchronously in getGeocodeSearch above.
                                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "autonavi");
                                mGeocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
                            }
                            // Continuous location stops after the first good fix, so the
                            // coordinates sent on arrival are the ones from that fix until isStart
                            // runs again.
                            locationUtils.stopContinueLocation();
                        } else if (aMapLocation != null) {
                            // A missing-permission code gets its own toast; every other failure
                            // code is shown with its numeric code and error text.
                            if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败location Error, ErrCode:"
                                        + aMapLocation.getErrorCode() + ", errInfo:"
                                        + aMapLocation.getErrorInfo());
                            }
                        }
                    }

                    @Override
                    public void gaodeLocationFailt() {
                        // Reached when the location helper reports failure outright. A permission
                        // guidance dialog opens, and its confirm button only closes it.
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


                });
        locationUtils.startContinueLocation();


        //网络请求获取数据
        HashMap<String, Object> params = new HashMap<>();
        MLog.e("=========eventId==" + eventId);
        // The "QualityEventDetail" tag makes showResult store the bean and lay out the screen for
        // the event's state.
        params.put("eventId", eventId);
        mPresenter.getQualityEventDetail(params, "QualityEventDetail");

    }

    @Override
    public void initEventAndData() {
        // Injection must come first, because the empty check below and every later request read
        // eventId. EventBus registration lets onEvent receive photo deliveries until onDestroy
        // unregisters.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        editTextSlide(etDesc);
        editTextSlide(etDescs);
        if (TextUtils.isEmpty(eventId)) {
            eventId = "";
        }
        // The original event description is always read only; only etDescs becomes editable, and
        // only in state 4 with handleFlag set.
        etDesc.setEnabled(false);
        iniPhoto();
        initAudio();
        initAudios();

    }

    @OnClick({R2.id.lin_check_top, R2.id.lin_behind, R2.id.iv_voice})
    public void onViewClicked(View view) {
        // Handles the voice button and the two expand/collapse headers. Each header toggle flips
        // its section between GONE and VISIBLE and swaps the arrow icon to match.
        int i = view.getId();
        if (i == R.id.iv_voice) {
            // At most 10 handling recordings. For example, with 10 already in audioAdapter the
            // toast is shown and the recorder does not open.
            if (audioAdapter == null || audioAdapter.getData().size() >= 10) {
                ToastUtils.show("亲，语音限制十条");
                return;
            }
            //点击录音打开窗口
            UtilPermission.requestPermission(this, "请开通录音权限！", new IPermissionService() {
                @Override
                public void Successful() {
                    //打开弹窗
                    AudioRecordDialog audioRecordDialog = new AudioRecordDialog(PatroEventInfoActivity.this, new AudioRecordDialog.AudoiRecordCallback() {
                        @Override
                        public void audioRecord(int length, File file) {
                            // Each finished recording is uploaded at once, together with its
                            // length in the units the dialog reports.
                            uploadVoice(file.getPath(), length);
                        }
                    });
                    audioRecordDialog.show();
                }
            }, PermissionData.Group.AUDIO);

        } else if (i == R.id.lin_check_top) {
            if (linTop.getVisibility() == View.GONE) {
                linTop.setVisibility(View.VISIBLE);
                imgTop.setImageResource(R.mipmap.icon_enclosure_top);
            } else {
                linTop.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.icon_enclosure_down);
            }
        } else if (i == R.id.lin_behind) {
            if (linBottom.getVisibility() == View.GONE) {
                linBottom.setVisibility(View.VISIBLE);
                imgBottom.setImageResource(R.mipmap.icon_enclosure_top);
            } else {
                linBottom.setVisibility(View.GONE);
                imgBottom.setImageResource(R.mipmap.icon_enclosure_down);
            }
        }
    }

    @Override
    public void showResult(Object result, String type) {
        // Dispatches on the tag string passed with each presenter call. The revoke, handle and
        // quality-handle tags post the REFRESH_TO_DO_LIST event and finish. The arrival tag resets
        // the layout and reloads, and the upload tags place returned records into a grid or the
        // audio list.
        if ("handleCityEvent".equals(type)) {
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("uploadPhotos".equals(type)) {
            // A null or empty response list adds nothing. Otherwise each record becomes a
            // LocalMedia with its URL and id, is added to the mirror list and the grid chosen by
            // photoTag, and then FileUtil.removeFile runs.
            if (result == null) {
                return;
            }
            List<UploadBean> bean = (List<UploadBean>) result;
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bean)) {
                if (photoTag) {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia uploadBeans = new LocalMedia();
                        uploadBeans.setPathUrl(uploadBean.getUrl());
                        uploadBeans.setIds(uploadBean.getId());
                        selectList.add(uploadBeans);
                        try {
                            adapterRvImgs.addData(uploadBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia uploadBeans = new LocalMedia();
                        uploadBeans.setPathUrl(uploadBean.getUrl());
                        uploadBeans.setIds(uploadBean.getId());
                        selectLists.add(uploadBeans);
                        try {
                            adapterPhoto.addData(uploadBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                FileUtil.removeFile();
            }
        } else if ("arrivalCityEvent".equals(type)) {
            // After a successful arrival every state-dependent view is hidden and isStart reloads
            // the detail. The state branches below then show only what the new state needs.
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            btnWithdraw.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            // Resetting the text matters because onViewClicked decides between the arrival and
            // submit modes by comparing btnAdd's text with the arrival label.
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
        } else if ("revokeCityEvent".equals(type)) {
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("uploadVoice".equals(type)) {
            // Returned voice records are appended to the handling-recordings list, which is sent
            // as audioList on submit.
            List<UploadBean> bean = (List<UploadBean>) result;
            audioAdapter.addData(bean);
        } else if ("handleQualityEvent".equals(type)) {
            ToastUtils.show("处理成功!");
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
            finish();
        } else if ("uploadPhoto".equals(type)) {
            // This upload tag always fills the handling grid and builds each id by string
            // concatenation, independent of photoTag.
            List<UploadBean> bean = (List<UploadBean>) result;
            if (bean == null) return;
            if (!ObjectUtils.isEmpty(bean)) {
                for (int i = 0; i < bean.size(); i++) {
                    LocalMedia uploadBeans = new LocalMedia();
                    uploadBeans.setPathUrl(bean.get(i).getUrl());
                    uploadBeans.setIds(bean.get(i).getIds() + "");
                    adapterPhoto.addData(uploadBeans);
                }
            }
        } else if (StringUtils.equals("QualityEventDetail", type)) {
            // Exactly one of the state blocks below matches, chosen by eventState: 0 and 1 share
            // one layout, 3 shows the completed event read only, and 4 opens the handling section.
            bean = (QualityEventDetailBean) result;
            if (!ObjectUtils.isEmpty(result)) {
                // States 0 and 1: the reported section is expanded and the handling section
                // hidden. The withdraw button appears only when revokeFlag is set.
                if (bean.getEventState() == 0) {
                    linBehind.setVisibility(View.GONE);
                    linBottom.setVisibility(View.GONE);
                    imgBottom.setImageResource(R.mipmap.icon_enclosure_down);
                    linTop.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_enclosure_top);
                    if (bean.isRevokeFlag()) {
                        btnWithdraw.setVisibility(View.VISIBLE);  //是否可以撤回


                    }
                    // When arrivalFlag is set, the arrival area and the arrival photo grid appear,
                    // and the main button reads the arrival label, which switches onViewClicked
                    // into arrival mode.
                    if (bean.isArrivalFlag()) {
                        ivVoice.setVisibility(View.GONE);
                        rvPhoto.setVisibility(View.GONE);
                        rvPhotos.setVisibility(View.VISIBLE);
                        etDescs.setEnabled(false);
                        linDescs.setVisibility(View.GONE);
                        linArrive.setVisibility(View.VISIBLE);
                        rvImgs.setVisibility(View.VISIBLE);
                        btnAdd.setText("已到达");
                        btnAdd.setVisibility(View.VISIBLE);//是否可以已到达
                    }
                    // A fresh EventInfoTopAdapters is created each time the detail loads, so
                    // reloading replaces the shown pre-handling images rather than adding to them.
                    if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapter = new EventInfoTopAdapters();
                        rvImg.setAdapter(adapter);
                        adapter.setNewData(bean.getPreHandleImgList());
                    }
                    etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                    tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                    tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                    tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                    tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());
                    tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                    tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                    tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                    // Joins the reliable names with "、" by prefixing each name and then dropping
                    // the first character. For example, [A, B] gives "、A、B" and then "A、B".
                    if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                        String name = "";
                        for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                            name += "、" + reliableListBean.getReliableName();
                        }
                        if (name.length() > 0) {
                            name = name.substring(1, name.length());
                        }
                        tvNames.setText(name);
                    }
                    // Recordings from before handling go to the read-only list, and those from
                    // after handling to the deletable one. Empty lists leave whatever data the
                    // adapters already hold.
                    if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList()) && bean.getPreHandleVoiceList().size() > 0) {
                        audioAdapters.setNewData(bean.getPreHandleVoiceList());
                    }
                    if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList()) && bean.getAfterHandleVoiceList().size() > 0) {
                        audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                    }


                }

                // State 3: every section is expanded, the handling description is read only, and
                // the handler's, arrival and completion details are filled in along with the
                // reported data.
                if (bean.getEventState() == 3) {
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
                    if (!ObjectUtils.isEmpty(bean.getAfterHadndImgList()) && bean.getAfterHadndImgList().size() > 0) {
                        rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapters = new EventInfoTopAdapters();
                        rvPhotos.setAdapter(adapters);
                        adapters.setNewData(bean.getAfterHadndImgList());
                    }

                    tvHandleName.setText(StringUtils.isEmpty(bean.getHandleUserName()) ? "" : bean.getHandleUserName());
                    tvHandleTime.setText(StringUtils.isEmpty(bean.getFinishTime()) ? "" : bean.getFinishTime());
                    tvArrivalName.setText(StringUtils.isEmpty(bean.getArrivalUserName()) ? "" : bean.getArrivalUserName());
                    tvArrivalTime.setText(StringUtils.isEmpty(bean.getArrivalTime()) ? "" : bean.getArrivalTime());
                    // The overtime and out-of-area labels are only ever made visible here. They
                    // are hidden again only by the arrival success branch.
                    if (bean.getOvertimeFlag()) {
                        tvArrivalTimeFlag.setVisibility(View.VISIBLE);
                    }
                    tvArrivalAddress.setText(StringUtils.isEmpty(bean.getArrivalAddress()) ? "" : bean.getArrivalAddress());
                    if (bean.getOverAreaFlag()) {
                        tvArrivalAddressFlag.setVisibility(View.VISIBLE);
                    }
                    if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapter = new EventInfoTopAdapters();
                        rvImg.setAdapter(adapter);
                        adapter.setNewData(bean.getPreHandleImgList());
                    }

                    if (!ObjectUtils.isEmpty(bean.getArrivalImgList()) && bean.getArrivalImgList().size() > 0) {
                        rvArrivalImg.setLayoutManager(new GridLayoutManager(this, 4));
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapters = new EventInfoTopAdapters();
                        rvArrivalImg.setAdapter(adapters);
                        adapters.setNewData(bean.getArrivalImgList());
                    }
                    etDescs.setText(StringUtils.isEmpty(bean.getEventassignIntroduce()) ? "" : bean.getEventassignIntroduce());
                    etDesc.setEnabled(false);
                    etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                    tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                    tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                    tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                    tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());
                    tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                    tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                    tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                    if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                        String name = "";
                        for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                            name += "、" + reliableListBean.getReliableName();
                        }
                        if (name.length() > 0) {
                            name = name.substring(1, name.length());
                        }
                        tvNames.setText(name);
                    }
                    if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList()) && bean.getPreHandleVoiceList().size() > 0) {
                        audioAdapters.setNewData(bean.getPreHandleVoiceList());
                    }
                    if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList()) && bean.getAfterHandleVoiceList().size() > 0) {
                        audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                    }

                }
                // State 4: the reported section collapses and the handling section opens. The
                // state-1 layout is the else of this check, so it is separate from the state-0 and
                // state-3 checks, which are independent ifs.
                if (bean.getEventState() == 4) {
                    linBehind.setVisibility(View.VISIBLE);
                    rvPhotos.setVisibility(View.VISIBLE);
                    rvArrivalImg.setVisibility(View.VISIBLE);
                    rvPhoto.setVisibility(View.VISIBLE);
                    linTop.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.icon_enclosure_down);
                    linBottom.setVisibility(View.VISIBLE);
                    imgBottom.setImageResource(R.mipmap.icon_enclosure_top);

                    // handleFlag unlocks submission: the description becomes editable and the
                    // photo grid, recording list, voice button and main button become visible. The
                    // main button keeps its current text, which selects submit mode unless it
                    // holds the arrival label.
                    if (bean.isHandleFlag()) {
                        linBehind.setVisibility(View.VISIBLE);
                        etDescs.setEnabled(true);
                        linDescs.setVisibility(View.VISIBLE);
                        btnAdd.setVisibility(View.VISIBLE);//可以提交
                        rvVoices.setVisibility(View.VISIBLE);
                        linRvPhoto.setVisibility(View.VISIBLE);
                        ivVoice.setVisibility(View.VISIBLE);
                    }
                    if (!ObjectUtils.isEmpty(bean.getAfterHadndImgList()) && bean.getAfterHadndImgList().size() > 0) {
                        rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapters = new EventInfoTopAdapters();
                        rvPhotos.setAdapter(adapters);
                        adapters.setNewData(bean.getAfterHadndImgList());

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
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapter = new EventInfoTopAdapters();
                        rvImg.setAdapter(adapter);
                        adapter.setNewData(bean.getPreHandleImgList());
                    }

                    if (!ObjectUtils.isEmpty(bean.getArrivalImgList()) && bean.getArrivalImgList().size() > 0) {
                        rvArrivalImg.setLayoutManager(new GridLayoutManager(this, 4));
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapters = new EventInfoTopAdapters();
                        rvArrivalImg.setAdapter(adapters);
                        adapters.setNewData(bean.getArrivalImgList());
                    }
                    etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                    tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                    tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                    tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                    tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());
                    tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                    tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                    tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                    if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                        String name = "";
                        for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                            name += "、" + reliableListBean.getReliableName();
                        }
                        if (name.length() > 0) {
                            name = name.substring(1, name.length());
                        }
                        tvNames.setText(name);
                    }
                    if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList()) && bean.getPreHandleVoiceList().size() > 0) {
                        audioAdapters.setNewData(bean.getPreHandleVoiceList());
                    }
                    if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList()) && bean.getAfterHandleVoiceList().size() > 0) {
                        audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                    }


                } else if (bean.getEventState() == 1) {
                    // Same layout as state 0, including the revokeFlag and arrivalFlag handling.
                    linBehind.setVisibility(View.GONE);
                    linBottom.setVisibility(View.GONE);
                    imgBottom.setImageResource(R.mipmap.icon_enclosure_down);
                    linTop.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.icon_enclosure_top);
                    if (bean.isRevokeFlag()) {
                        btnWithdraw.setVisibility(View.VISIBLE);  //是否可以撤回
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
                        btnAdd.setVisibility(View.VISIBLE);//是否可以已到达
                    }

                    if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                        MyBaseQuickAdapter<QualityEventDetailBean.HandleImgListBean, MyBaseViewHolder> adapter = new EventInfoTopAdapters();
                        rvImg.setAdapter(adapter);
                        adapter.setNewData(bean.getPreHandleImgList());
                    }
                    etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                    tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                    tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                    tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                    tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());
                    tvEvname.setText(StringUtils.isEmpty(bean.getProjectOrgName()) ? "" : bean.getProjectOrgName());
                    tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                    tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                    if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                        String name = "";
                        for (QualityEventDetailBean.ReliableListBean reliableListBean : bean.getReliableList()) {
                            name += "、" + reliableListBean.getReliableName();
                        }
                        if (name.length() > 0) {
                            name = name.substring(1, name.length());
                        }
                        tvNames.setText(name);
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

    @Override
    public void onDestroy() {   //页面退出
        // Unregisters from EventBus, destroys the location session and stops any playback in the
        // shared audio player before the activity is torn down.
        EventBusUtils.unregister(this);
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroy();
    }


    @OnClick(4550)
    public void onClickphone() {
        // Ignored until the detail has loaded. A missing contact dials an empty number.
        if (bean == null) {
            return;
        }
        PhoneUtils.dial(StringUtils.isEmpty(bean.getUserContact()) ? "" : bean.getUserContact());
    }

    /**
     * 接收已上传图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Delivers photos on the main thread to the grid chosen by photoTag. Code -1250 carries a
        // list of UploadBean records that is appended in full. Code -1220 carries a single
        // UploadFileBean and is first checked against the grid's capacity.
        if (-1250 == event.getEventCode()) {
            List<UploadBean> bean = (List<UploadBean>) event.getAnyData();
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(bean)) {
                if (photoTag) {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia uploadBeans = new LocalMedia();
                        uploadBeans.setPathUrl(uploadBean.getUrl());
                        uploadBeans.setIds(uploadBean.getId());
                        selectList.add(uploadBeans);
                        try {
                            adapterRvImgs.addData(uploadBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    for (UploadBean uploadBean : bean) {
                        LocalMedia uploadBeans = new LocalMedia();
                        uploadBeans.setPathUrl(uploadBean.getUrl());
                        uploadBeans.setIds(uploadBean.getId());
                        selectLists.add(uploadBeans);
                        try {
                            adapterPhoto.addData(uploadBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            }
        } else if (-1220 == event.getEventCode()) {
            if (photoTag) {
                // For example, with 10 arrival photos already present the size check 10 >= 10
                // shows the limit toast and the delivered photo is discarded.
                if (adapterRvImgs != null && selectList.size() >= maxImgs) {
                    ToastUtils.show("图片只能添加" + maxImgs + "张");
                    return;
                }
                UploadFileBean bean1 = (UploadFileBean) event.getAnyData();
                LocalMedia uploadBeans = new LocalMedia();
                uploadBeans.setPathUrl(bean1.getUrl());
                uploadBeans.setIds(bean1.getId());
                selectList.add(uploadBeans);
                adapterRvImgs.addData(uploadBeans);

            } else {
                if (adapterPhoto != null && selectLists.size() >= maxSelectPhoto) {
                    ToastUtils.show("图片只能添加" + maxSelectPhoto + "张");
                    return;
                }
                UploadFileBean bean1 = (UploadFileBean) event.getAnyData();
                LocalMedia uploadBeans = new LocalMedia();
                uploadBeans.setPathUrl(bean1.getUrl());
                uploadBeans.setIds(bean1.getId());
                selectLists.add(uploadBeans);
                adapterPhoto.addData(uploadBeans);
            }
        }

    }

    //撤回
    @OnClick(R2.id.btn_withdraw)
    public void onClickedWithdraw() {
        // Asks for confirmation before revoking. On success the revoke tag refreshes the to-do
        // list and closes the screen.
        final HashMap<String, Object> params = new HashMap<>();
        final PubDialog dialog = new PubDialog(this, false);
        dialog.setTitle("确认");
        dialog.setMessage("是否撤回!");
        dialog.setCancel("取消");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                params.put("eventId", eventId);
                mPresenter.revokeCityEvent(params, "revokeCityEvent");
            }
        });
        dialog.show();
    }

    //提交 和已到达
    @OnClick(R2.id.btn_add)
    public void onViewClicked() {
        final HashMap<String, Object> params = new HashMap<>();
        // The mode comes from btnAdd's text: the arrival label sends an arrival, and any other
        // text sends the handling submission. eventId is put into params in both modes.
        params.put("eventId", eventId);
        if (StringUtils.equals("已到达", btnAdd.getText().toString())) {
            List<GroupPhotoDetailBean.PhotoListBean> arrivalImgListBeans = new ArrayList<>();
            // At least one photo must be in the arrival grid. Photos without an id are left out of
            // arrivalImgList, so the list sent can be shorter than the grid.
            if (adapterRvImgs == null || adapterRvImgs.getData().size() <= 0) {
                ToastUtils.show("请上传已到达照片！");
                return;
            }
            for (LocalMedia localMedia : adapterRvImgs.getData()) {
                if (!StringUtils.isEmpty(localMedia.getIds())) {
                    GroupPhotoDetailBean.PhotoListBean arrivalImgListBean = new GroupPhotoDetailBean.PhotoListBean();
                    arrivalImgListBean.setId(localMedia.getIds());
                    arrivalImgListBeans.add(arrivalImgListBean);
                }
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
                    dialog.dismiss();
                    // Location values are read when the user confirms. If no fix has arrived yet
                    // they are null. checkFlag true lets the server reply with the message that
                    // showError turns into the out-of-area retry.
                    params.put("arrivalAddress", address);
                    params.put("arrivalImgList", arrivalImgListBeans);
                    params.put("positionLon", longitude);
                    params.put("positionLat", latitude);
                    params.put("checkFlag", true);
                    mPresenter.arrivalCityEvent(params, "arrivalCityEvent");
                }
            });
        } else {
            List<PhotoBean> arrivalImgListBeans = new ArrayList<>();
            // Submission needs at least one handling photo. Every grid item is sent with its id
            // and URL, without filtering empty ids.
            if (adapterPhoto == null || adapterPhoto.getData().size() <= 0) {
                ToastUtils.show("请选择照片！");
                return;
            }

            for (LocalMedia localMedia : adapterPhoto.getData()) {
                PhotoBean arrivalImgListBean = new PhotoBean();
                arrivalImgListBean.setId(localMedia.getIds());
                arrivalImgListBean.setUrl(localMedia.getPathUrl());
                arrivalImgListBeans.add(arrivalImgListBean);
            }
            // audioList is added only when there is at least one recording, so an empty list is
            // left out of the request rather than sent empty.
            if (audioAdapter.getData().size() > 0) {
                params.put("audioList", audioAdapter.getData());
            }
            params.put("afterHandleImgList", arrivalImgListBeans);
            // The handling description is read now, before the dialog opens, so edits made while
            // it is open are not sent.
            params.put("eventassignIntroduce", etDescs.getText().toString());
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
                    // The "handleCityEvent" tag makes showResult post the refresh event and finish
                    // the activity.
                    mPresenter.handleCityEvent(params, "handleCityEvent");
                }
            });
        }
    }
}
