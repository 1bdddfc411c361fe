/*
 * Base screen for editing a list of quality event rows, where each row holds a list of "before"
 * photos and a list of "after" (deal) photos. When a row asks to add a picture, uploadPic records
 * that row and the photo type in two fields, asks for permissions and shows a chooser. The photos
 * come back later in one of two ways: through onActivityResult, then compression and a presenter
 * upload ending in showResult, or through EventBus events. Both ways end in notifyAdapter, which
 * reads the two recorded fields to find the row and the list to append to. Subclasses supply
 * initData and may override the details2Ui and saveCache hooks.
 */
package com.obravik.home_module.ui.their.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.ui.camera.view.CameraXActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.home_module.ui.their.adapter.QualityEventAdapter;
import com.obravik.home_module.ui.their.adapter.interfaces.AddQualityEventCallBack;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.their.AfterEventIntroduceInfo;
import com.obravik.network_library.model.their.BeforeEventIntroduceInfo;
import com.obravik.network_library.model.their.QualityEventBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.LoactionBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsQualityEventActivity extends BaseMvpActivity<ICircleContract.Presenter> implements ICircleContract.View {
    /**
     * Uses the runtime class, so log lines from a subclass carry the subclass's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Stored in add_pic_type. It routes incoming photos to the row's BeforeEventIntroduceInfo
     * list.
     */
    public static final int EVENT_PIC_TYPE = 1;
    /**
     * Stored in add_pic_type. It routes incoming photos to the row's AfterEventIntroduceInfo list.
     */
    public static final int DEAL_PIC_TYPE = 2;
    /**
     * Per-list photo cap. It is passed to the adapter and used for the remaining-slot count in
     * useTypeSelectPhoto and the full-list check for event code -1260.
     */
    private int MAX_PIC_COUNT = 8;
    //添加和保存
    public static final int MODE_ADD = 0;
    //处理事件
    public static final int MODE_DEAL = 1;
    /**
     * 查看详情
     */
    public static final int MODE_DETAILS = 2;
    //查看详情 无法处理事件
    public static final int MODE_DETAILS_NO_DEAL = 3;
    /**
     * Passed by value into the adapter constructor in initAdapter, so changing it after
     * initAdapter does not reach an adapter that already exists.
     */
    protected int currentMode = MODE_ADD;
    public static final String GARDEN_CODE = "112";

    protected AutoToolbar autoToolbar;
    protected TextView rightTextView;
    protected ConstraintLayout topConstraintLayout;
    protected ImageView exImageView;
    protected RecyclerView eventRecyclerView;
    protected ConstraintLayout addConstraintLayout;
    protected TextView addCellTextView;

    protected View centerView;
    protected ConstraintLayout basicConstraintLayout;
    protected ImageView exBasicImageView;
    protected LinearLayout basicLinearLayout;
    protected HorizontalView eventTypeView;
    protected HorizontalView eventChildTypeView;
    protected HorizontalView importAreaView;
    protected EditText customizeEditText;
    protected HorizontalView addressView;
    protected HorizontalView sendPersonView;
    protected HorizontalView dutyPersonView;
    protected HorizontalView dealPersonView;
    protected HorizontalView importView;
    protected HorizontalView eventNameView;
    protected EditText eventNameEditText;
    protected HorizontalView createTimeView;
    protected HorizontalView finishTimeView;
    protected EditText limitDayEditText;

    protected LinearLayout buttonLinearLayout;
    protected TextView addTextView;
    protected TextView saveTextView;
    protected TextView transferTextView;
    protected TextView submitTextView;

    /**
     * Created anew on each startLocation call.
     */
    protected LocationService locationService;
    //当前添加图片的那条数据
    private QualityEventBean currentQualityEventBean;
    //当前是添加哪种图片
    private int add_pic_type;


    /**
     * Static entry used by the adapter callback in initAdapter. It only forwards to the private
     * uploadPic.
     */
    public static void startUploadPic(AbsQualityEventActivity atys,QualityEventBean currentQualityEventBean, int type) {
        atys.uploadPic(currentQualityEventBean,type);
    }

    /**
     * Type 1 opens the image selector and any other type opens the routed picture list; see
     * useTypeSelectPhoto.
     */
    public static void startSelectPhoto(AbsQualityEventActivity activity, int type) {
        activity.useTypeSelectPhoto(type);
    }
    protected QualityEventAdapter qualityEventAdapter;
    /**
     * A row added before initAdapter has run is dropped with a toast rather than queued. A null
     * row is ignored silently.
     */
    private void addAdapter(QualityEventBean qualityEventBean) {
        if (null == qualityEventAdapter) {
            ToastUtils.show("\u8bf7\u521d\u59cb\u5316\u9002\u914d\u5668");
            return;
        }
        if (qualityEventBean != null) {
            qualityEventAdapter.addData(qualityEventBean);
        }
    }

    /**
     * Compression runs first, then the compressed files are uploaded. The progress dialog is shown
     * before compressing and dismissed in both callbacks, so it never stays open after compression
     * ends.
     */
    private void handlePhoto(List<String> pathArrays) {
        if (CollectionUtils.isEmpty(pathArrays)) {
            ToastUtils.show("\u56fe\u7247\u5730\u5740\u4e3a\u7a7a!");
            return;
        }
        //进行压缩
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, pathArrays, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                AbsQualityEventActivity.this.getDialog().dismiss();
                ToastUtils.show(AbsQualityEventActivity.this.getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> fileList) {
                AbsQualityEventActivity.this.getDialog().dismiss();
                //上传图片
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // The "uploadPhotos" tag must match the check in showResult, which is where
                    // the server's reply is turned into row photos. A successful compression that
                    // returns no files uploads nothing.
                    List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);
                    mPresenter.uploadPhotos(parts, "uploadPhotos", "qualityModule");
                }
            }
        });
    }

    /**
     * Finds the row by comparing ids with currentQualityEventBean, not by object identity, and
     * updates only the first match. Nothing happens if no row is recorded or the list is empty.
     * Example: a row with 3 before photos receives 2 uploads, ends with 5, and only that row is
     * redrawn.
     */
    private void notifyAdapter(List<GroupPhotoDetailBean.PhotoListBean> photoListBeans) {
        if (null == currentQualityEventBean) {
            return;
        }
        if (CollectionUtils.isNotEmpty(photoListBeans)) {
            String id = currentQualityEventBean.getId();
            List<QualityEventBean> qualityEventBeans = qualityEventAdapter.getData();
            if (CollectionUtils.isNotEmpty(qualityEventBeans)) {
                for (int i = 0; i < qualityEventBeans.size(); i++) {
                    QualityEventBean q = qualityEventBeans.get(i);
                    if (TextUtils.equals(q.getId(), id)) {
                        //找到这个对象
                        if (add_pic_type == EVENT_PIC_TYPE) {
                            // A missing info object or an empty photo list is replaced with a new
                            // one, so addAll always has a list to grow. The result is then set
                            // back on the row.
                            BeforeEventIntroduceInfo beforeEventIntroduceInfo = q.getBeforeEventIntroduceInfo();
                            if (null == beforeEventIntroduceInfo) {
                                beforeEventIntroduceInfo = new BeforeEventIntroduceInfo();
                            }
                            List<GroupPhotoDetailBean.PhotoListBean> oldPhotoList = beforeEventIntroduceInfo.getPhotoList();
                            if (CollectionUtils.isEmpty(oldPhotoList)) {
                                oldPhotoList = new ArrayList<>();
                            }
                            oldPhotoList.addAll(photoListBeans);
                            beforeEventIntroduceInfo.setPhotoList(oldPhotoList);
                            q.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
                            // In this method saveCache runs only in the event-photo branch; the
                            // deal-photo branch below does not call it.
                            saveCache();
                        } else if (add_pic_type == DEAL_PIC_TYPE) {
                            AfterEventIntroduceInfo afterEventIntroduceInfo = q.getAfterEventIntroduceInfo();
                            if (null == afterEventIntroduceInfo) {
                                afterEventIntroduceInfo = new AfterEventIntroduceInfo();
                            }
                            List<GroupPhotoDetailBean.PhotoListBean> oldPhotoList = afterEventIntroduceInfo.getPhotoList();
                            if (CollectionUtils.isEmpty(oldPhotoList)) {
                                oldPhotoList = new ArrayList<>();
                            }
                            oldPhotoList.addAll(photoListBeans);
                            afterEventIntroduceInfo.setPhotoList(oldPhotoList);
                            q.setAfterEventIntroduceInfo(afterEventIntroduceInfo);
                        }
                        // Redraws just the matched row instead of the whole list.
                        qualityEventAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }


    /**
     * The row and type are stored before any dialog opens because the photos arrive
     * asynchronously, and notifyAdapter and useTypeSelectPhoto read these fields when they do. The
     * camera permission group is requested first, and the chooser is shown only after it is
     * granted.
     */
    private void uploadPic(QualityEventBean currentQualityEventBean, int tag) {
        this.currentQualityEventBean = currentQualityEventBean;
        this.add_pic_type = tag;
        PermissionUtil.requestPermission(atys,
                getResources().getString(R.string.permission_camera),
                () -> {
                    BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(atys);
                    bottomChooseDialogs.show();
                    bottomChooseDialogs.cameraText.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // The camera option asks for a second permission group (WORK) before
                            // opening the camera screen.
                            PermissionUtil.requestPermission(atys, Permission2MessageUtils.WORK_TIPS,
                                    () -> {
                                        Bundle bd = new Bundle();
                                        // Event photos put sendEvent=false in the bundle; every
                                        // other type puts tag=1 instead.
                                        if (tag == EVENT_PIC_TYPE) {
                                            bd.putBoolean("sendEvent", false);
                                        } else {
                                            bd.putInt("tag", 1);
                                        }

                                        readyGo(CameraXActivity.class, bd);
                                        // The chooser closes only inside the grant callback, after
                                        // the camera screen has been launched.
                                        bottomChooseDialogs.dismiss();
                                    }, PermissionData.Group.WORK);
                        }
                    });
                    bottomChooseDialogs.photoText.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            bottomChooseDialogs.dismiss();
                            // The gallery option passes type 1, which leads to
                            // ImageSelectorActivity.
                            startSelectPhoto(AbsQualityEventActivity.this,1);
                        }
                    });
                    // The in-app picture option is hidden by default in the dialog, so it is made
                    // visible here before its listener is attached. It passes type 2.
                    bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                    bottomChooseDialogs.linAppPic.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            bottomChooseDialogs.dismiss();
                            startSelectPhoto(AbsQualityEventActivity.this,2);
                        }
                    });
                }, PermissionData.Group.CAMERA);

    }

    /**
     * Slots left = MAX_PIC_COUNT minus the size of the target list. If the info object is null the
     * full cap is offered. Example: 5 existing before-photos with a cap of 8 allow 3 more; 8
     * existing gives 0, which shows a toast and stops.
     */
    private void useTypeSelectPhoto(int type) {
        if (null == currentQualityEventBean) {
            return;
        }
        int MAX_ACCEPT=MAX_PIC_COUNT;
        if (add_pic_type == EVENT_PIC_TYPE) {
            BeforeEventIntroduceInfo beforeEventIntroduceInfo = currentQualityEventBean.getBeforeEventIntroduceInfo();
            if (null != beforeEventIntroduceInfo) {
                MAX_ACCEPT = MAX_PIC_COUNT - CollectionUtils.size(beforeEventIntroduceInfo.getPhotoList());
            }
        } else if (add_pic_type == DEAL_PIC_TYPE) {
            AfterEventIntroduceInfo afterEventIntroduceInfo = currentQualityEventBean.getAfterEventIntroduceInfo();
            if (null != afterEventIntroduceInfo) {
                MAX_ACCEPT = MAX_PIC_COUNT - CollectionUtils.size(afterEventIntroduceInfo.getPhotoList());
            }
        }
        if (MAX_ACCEPT <= 0) {
            ToastUtils.show("\u5df2\u6dfb\u52a0" + MAX_PIC_COUNT + "\u5f20\u56fe\u7247\uff0c\u8bf7\u68c0\u67e5\u56fe\u7247\u4e0a\u4f20\u6570\u91cf");
            return;
        }
        if (type == 1) {
            // The remaining slot count is passed as the selector's maximum. Its result is expected
            // back through onActivityResult.
            ImageSelectorActivity.start(atys, MAX_ACCEPT, 1, false,
                    true, true);
        } else {
            // The routed screen receives type 3 and the same remaining-slot limit under "max".
            ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 3).withInt("max", MAX_ACCEPT).navigation(atys);
        }

    }

    /**
     * Creates a row that already holds a description. A random UUID gives every row a distinct id,
     * which the id lookup in notifyAdapter depends on.
     */
    public void addDescEventBean(String desc) {
        QualityEventBean qualityEventBean = new QualityEventBean();
        qualityEventBean.setId(UUID.randomUUID().toString());
        BeforeEventIntroduceInfo beforeEventIntroduceInfo = new BeforeEventIntroduceInfo();
        beforeEventIntroduceInfo.setEventIntroduce(desc);
        qualityEventBean.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
        addAdapter(qualityEventBean);
    }

    /**
     * Creates a row that has only an id. initEvent binds this to the add-row button.
     */
    public void addEmptyEventBean() {
        QualityEventBean qualityEventBean = new QualityEventBean();
        qualityEventBean.setId(UUID.randomUUID().toString());
        addAdapter(qualityEventBean);
    }

    /**
     * An empty id sends no request. The reply returns under the tag "QualityEventDetail" and
     * reaches details2Ui through showResult.
     */
    public void getEventDetails(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        mPresenter.getQualityEventDetail(map, "QualityEventDetail");
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_ac_quality_event;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Dispatches presenter results by tag. The upload list is cast unchecked. Temporary files are
     * removed only after a non-empty upload result has been applied to the row.
     */
    @Override
    public void showResult(Object resultInfo, String tag) {
        if (TextUtils.equals("uploadPhotos", tag)) {
            //上传图片
            List<UploadBean> uploadBeans = (List<UploadBean>) resultInfo;
            if (CollectionUtils.isNotEmpty(uploadBeans)) {
                notifyAdapter(uploadBeans2Photos(uploadBeans));
                FileUtil.removeFile();
            }
        } else if (TextUtils.equals(tag, "QualityEventDetail") && resultInfo instanceof QualityEventDetailBean) {
            QualityEventDetailBean qualityEventDetailBean = (QualityEventDetailBean) resultInfo;
            details2Ui(qualityEventDetailBean);
        }
    }

    /**
     * Empty hook; subclasses fill the form from the loaded detail.
     */
    public void details2Ui(QualityEventDetailBean qualityEventDetailBean) {
    }

    /**
     * Must run after initView because it sets the adapter on eventRecyclerView. It must also run
     * before any addAdapter call, or new rows are dropped.
     */
    public void initAdapter() {
        qualityEventAdapter = new QualityEventAdapter(currentMode,MAX_PIC_COUNT, new AddQualityEventCallBack() {
            @Override
            public void addImage(int position, int type) {
                //添加图片
                AbsQualityEventActivity.startUploadPic(AbsQualityEventActivity.this, qualityEventAdapter.getItem(position), type);
            }

            @Override
            public void addTextChange() {
                //添加文本内容的缓存
                saveCache();
            }
        });
        eventRecyclerView.setAdapter(qualityEventAdapter);
    }

    /**
     * Needs initView to have run first, since it attaches a listener to addCellTextView.
     */
    public void initEvent() {
        addCellTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addEmptyEventBean();
            }
        });
    }

    /**
     * Order is register, then views, then listeners, then subclass data, so initData can rely on
     * the views and the bus. The isRegister guard prevents a second registration.
     */
    @Override
    public void initEventAndData() {
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
        initView();
        initEvent();
        initData();
    }

    /**
     * Subclass hook that runs last in initEventAndData.
     */
    public abstract void initData();

    public void initView() {
        autoToolbar = findViewById(R.id.autoToolbar);
        rightTextView = findViewById(R.id.rightTextView);
        topConstraintLayout = findViewById(R.id.topConstraintLayout);
        exImageView = findViewById(R.id.exImageView);
        eventRecyclerView = findViewById(R.id.eventRecyclerView);
        addConstraintLayout = findViewById(R.id.addConstraintLayout);
        addCellTextView = findViewById(R.id.addCellTextView);

        centerView = findViewById(R.id.centerView);
        basicConstraintLayout = findViewById(R.id.basicConstraintLayout);
        exBasicImageView = findViewById(R.id.exBasicImageView);
        basicLinearLayout = findViewById(R.id.basicLinearLayout);
        eventTypeView = findViewById(R.id.eventTypeView);
        eventChildTypeView = findViewById(R.id.eventChildTypeView);
        importAreaView = findViewById(R.id.importAreaView);
        customizeEditText = findViewById(R.id.customizeEditText);
        addressView = findViewById(R.id.addressView);
        sendPersonView = findViewById(R.id.sendPersonView);
        dutyPersonView = findViewById(R.id.dutyPersonView);
        dealPersonView = findViewById(R.id.dealPersonView);
        importView = findViewById(R.id.importView);
        eventNameView = findViewById(R.id.eventNameView);
        eventNameEditText = findViewById(R.id.eventNameEditText);
        createTimeView = findViewById(R.id.createTimeView);
        finishTimeView = findViewById(R.id.finishTimeView);
        limitDayEditText = findViewById(R.id.limitDayEditText);

        buttonLinearLayout = findViewById(R.id.buttonLinearLayout);
        addTextView = findViewById(R.id.addTextView);
        saveTextView = findViewById(R.id.saveTextView);
        transferTextView = findViewById(R.id.transferTextView);
        submitTextView = findViewById(R.id.submitTextView);
    }


    @Override
    public void showResult(Object resultInfo) {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(this);
    }

    /**
     * Only successful results with request code 66 are handled. Their file paths arrive as a
     * serializable list under "outputList", and an empty list does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 66: {
                    List<String> images = (List<String>) data.getSerializableExtra("outputList");
                    if (CollectionUtils.isEmpty(images)) {
                        return;
                    }
                    handlePhoto(images);
                    break;
                }

            }

        }
    }

    /**
     * Unregisters from the bus, pairing with the registration in initEventAndData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtils.isRegister(this))
            EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread, so views can be touched directly. Each event code carries a
     * different payload type: -1250 carries UploadBean items, -1190 and -1260 carry UploadFileBean
     * items, and -1186 carries a LoactionBean whose address text fills addressView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event.getEventCode() == -1250) {
            MLog.e(TAG, "======PIC_SELECT_ADD=====");
            List<UploadBean> photoListBeans = (List<UploadBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(photoListBeans)) {
                notifyAdapter(uploadBeans2Photos(photoListBeans));
            }
        } else if (event.getEventCode() == -1190) {
            MLog.e(TAG, "======PHOTO_ADD=====");
            List<UploadFileBean> photoListBeans = (List<UploadFileBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(photoListBeans)) {
                notifyAdapter(uploadFileBeans2Photos(photoListBeans));
            }
        } else if (event.getEventCode() == -1186) {
            MLog.e(TAG, "======\u4f4d\u7f6e\u9009\u62e9=====");
            LoactionBean loactionBean = (LoactionBean) event.getAnyData();
            String tvAddress = loactionBean.getTvAddress();
            addressView.setText(tvAddress);
        } else if (event.getEventCode() == -1260) {
            List<UploadFileBean> photoListBeans = (List<UploadFileBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(photoListBeans)) {
                // The cap is checked only for event photos, and only against the existing count.
                // Example: a full list of 8 rejects the batch, while 7 existing plus 3 incoming
                // passes and is appended.
                if (add_pic_type == EVENT_PIC_TYPE) {
                    if (null == currentQualityEventBean) {
                        return;
                    }
                    BeforeEventIntroduceInfo beforeEventIntroduceInfo = currentQualityEventBean.getBeforeEventIntroduceInfo();
                    if (null != beforeEventIntroduceInfo) {
                        if (CollectionUtils.size(beforeEventIntroduceInfo.getPhotoList()) >= MAX_PIC_COUNT) {
                            ToastUtils.show("\u5df2\u8d85\u8fc7\u4e86\u4e8b\u4ef6\u7684\u6700\u5927\u503c" + MAX_PIC_COUNT + "\u5f20");
                            return;
                        }
                    }
                }
                notifyAdapter(uploadFileBeans2Photos(photoListBeans));
            }
        }
    }

    /**
     * Copies only the id and url of each item. A null or empty input gives an empty list, which
     * notifyAdapter then ignores.
     */
    public List<GroupPhotoDetailBean.PhotoListBean> uploadBeans2Photos(List<UploadBean> uploadBeans) {
        List<GroupPhotoDetailBean.PhotoListBean> photoListBeans = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(uploadBeans)) {
            for (UploadBean uploadBean : uploadBeans) {
                GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
                photoListBean.setId(uploadBean.getId());
                photoListBean.setUrl(uploadBean.getUrl());
                photoListBeans.add(photoListBean);
            }
        }
        return photoListBeans;
    }

    /**
     * Same id and url copy as uploadBeans2Photos, applied to the camera or picture-list payloads.
     */
    public List<GroupPhotoDetailBean.PhotoListBean> uploadFileBeans2Photos(List<UploadFileBean> uploadFileBeans) {
        List<GroupPhotoDetailBean.PhotoListBean> photoListBeans = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(uploadFileBeans)) {
            for (UploadFileBean fileBean : uploadFileBeans) {
                GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
                photoListBean.setId(fileBean.getId());
                photoListBean.setUrl(fileBean.getUrl());
                photoListBeans.add(photoListBean);
            }
        }
        return photoListBeans;
    }

    /**
     * Same id and url copy, for InspectionWorkBean photos.
     */
    public List<GroupPhotoDetailBean.PhotoListBean> workBeans2Photos(List<InspectionWorkBean.PhotoListBean> uploadBeans) {
        List<GroupPhotoDetailBean.PhotoListBean> photoListBeans = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(uploadBeans)) {
            for (InspectionWorkBean.PhotoListBean uploadBean : uploadBeans) {
                GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
                photoListBean.setId(uploadBean.getId());
                photoListBean.setUrl(uploadBean.getUrl());
                photoListBeans.add(photoListBean);
            }
        }
        return photoListBeans;
    }

    /**
     * Each call replaces locationService with a new instance. The callback writes the resolved
     * address into addressView, first passing it through StrUtil.getDefaultValue.
     */
    public void startLocation() {
        locationService = new LocationService(this, (LocationInfo locationInfo) -> {
            String address = locationInfo.getAddress();
            MLog.e(TAG, "\u5f53\u524d\u7684\u5730\u5740\uff1a" + address);
            addressView.setText(StrUtil.getDefaultValue(address));
        });
        locationService.execute();
    }

    /**
     * Empty hook. It is called after before-photos are appended in notifyAdapter and on each text
     * change reported by the adapter.
     */
    public void saveCache() {

    }

}
