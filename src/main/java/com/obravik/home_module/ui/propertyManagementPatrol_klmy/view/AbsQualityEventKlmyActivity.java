/*
 * Builds the shared screen for adding, handling or viewing quality events. It holds an editable
 * list of event entries, an accept section with its own photo grid and description box, and
 * basic-info fields; subclasses supply initData and may override details2Ui and saveCache.
 * initEventAndData registers for EventBus and binds views before it wires listeners, and the
 * presenter reports back through showResult with a string tag. Adding photos takes several steps:
 * uploadPic records the target in add_pic_type and currentQualityEventBean, the user picks a
 * source, and the photos arrive later through onActivityResult plus compression and upload, or
 * through EventBus. notifyAdapter then files them under the target that was recorded.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.services.LocationService;
import com.obravik.common_library.services.ResultCallBack;
import com.obravik.common_library.ui.camera.view.CameraXActivity;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.presenter.IPropertyManagerPatrolKlmyContract;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.presenter.PropertyManagerPatrolKlmyPresenter;
import com.obravik.home_module.ui.their.adapter.QualityEventAdapter;
import com.obravik.home_module.ui.their.adapter.interfaces.AddQualityEventCallBack;
import com.obravik.network_library.model.LocalMedia;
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
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 质量事件添加[抽象类]
 *
 */
public abstract class AbsQualityEventKlmyActivity extends BaseMvpActivity<IPropertyManagerPatrolKlmyContract.Presenter> implements IPropertyManagerPatrolKlmyContract.View {

    /**
     * Every view field below is filled by initView from home_ac_event_klmy and stays null until
     * initEventAndData has run it, so subclasses should not touch these fields earlier.
     */
    protected AutoToolbar autoToolbar;
    protected TextView rightTextView;

    protected ConstraintLayout topConstraintLayout;
    protected ImageView exImageView;
    protected RecyclerView eventRecyclerView;

    protected ConstraintLayout addConstraintLayout;
    protected TextView addCellTextView;

    protected ConstraintLayout acceptConstraintLayout;
    protected ImageView exAcceptImageView;
    protected LinearLayout acceptLinearLayout;

    //受理结果
    protected LinearLayout acceptLinResultView;
    protected HorizontalView acceptResultView;
    protected LinearLayout linAcceptResFinish;
    protected ImageView iconAcceptResFinish;
    protected LinearLayout linAcceptResOriginal;
    protected ImageView iconAcceptResOriginal;
    protected LinearLayout linAcceptResNotStandard;
    protected ImageView iconAcceptResNotStandard;
    protected LinearLayout linAcceptResOvertime;
    protected ImageView iconAcceptResOvertime;

    //受理结果描述
    protected TextView acceptMustPhoto;
    protected TextView picAcceptCountTextView;
    protected RecyclerView acceptRecyclerView;

    protected TextView acceptMustRemake;
    protected TextView acceptDescTip;
    protected EditText acceptDescEditText;
    protected TextView acceptDescCountTextView;

    protected View centerView;
    protected ConstraintLayout basicConstraintLayout;
    protected ImageView exBasicImageView;
    protected LinearLayout basicLinearLayout;

    //基本信息
    protected HorizontalView businessTypeView;
    protected HorizontalView eventTypeView;
    protected HorizontalView eventChildTypeView;
    protected HorizontalView importAreaView;
    protected EditText customizeEditText;
    protected HorizontalView addressView;
    protected HorizontalView sendPersonView;
    protected HorizontalView dutyPersonView;
    protected HorizontalView dutyOrgView;
    protected HorizontalView dealPersonView;
    protected LinearLayout dealPhoneLinView;
    protected EditText dealPhoneEtView;
    protected HorizontalView importView;

    protected HorizontalView eventNameView;
    protected EditText eventNameEditText;
    protected HorizontalView needFinishTime;

    //时限要求
    protected HorizontalView timesLimit;
    protected HorizontalView createTimeView;
    protected HorizontalView finishTimeView;

    protected  ConstraintLayout recordConstraintLayout;
    protected LinearLayout buttonLinearLayout;
    protected TextView addTextView;
    protected TextView saveTextView;
    protected TextView transferTextView;
    protected TextView submitTextView;
    protected TextView backTextView;

    /**
     * Holds the event entries; only initAdapter creates it, and addAdapter, uploadPic and
     * notifyAdapter all read it.
     */
    protected QualityEventAdapter qualityEventAdapter;
    /**
     * Replaced by a new instance on each startLocation call.
     */
    protected LocationService locationService;
    /**
     * Uses the runtime class, so log lines carry the concrete subclass name rather than this
     * abstract one.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Backing list for the accept photo grid. It is the list passed to acceptGridImageAdapter and
     * CommonImageDialog, and notifyAdapter appends accept photos to it.
     */
    protected List<LocalMedia> listAcceptPhoto;
    protected GridImageAdapter acceptGridImageAdapter;

    public static final String GARDEN_CODE = "112";


    /**
     * Not final. The value read when initAcceptView and initAdapter run is what the grid and
     * QualityEventAdapter receive, while the remaining-count checks in useTypeSelectPhoto and
     * onEvent read it at call time.
     */
    public int MAX_PIC_COUNT = 30;// 该页面图片选择的最大张数

    /**
     * 当前页面处理模式 (0 新增[可操作]  1 办理[可操作] 2 详情[不可操作])
     */
    public static final int MODE_ADD = 0;
    public static final int MODE_DEAL = 1;
    public static final int MODE_DETAILS = 2;
    public static final int MODE_DETAILS_NO_DEAL = 3;

    /**
     * Passed to QualityEventAdapter only when initAdapter builds it, so a subclass must set the
     * mode before calling initAdapter for the adapter to see it.
     */
    protected int currentMode = MODE_ADD;



    @Override
    public int getLayoutId() {
        return R.layout.home_ac_event_klmy;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IPropertyManagerPatrolKlmyContract.Presenter initPresenter() {
        return new PropertyManagerPatrolKlmyPresenter();
    }


    /**
     * Order matters: initView binds the fields that initEvent and initAcceptView dereference, and
     * initData runs last so subclasses see a fully wired screen. The isRegister check keeps a
     * repeated call from registering twice. initAdapter is not in this sequence, so
     * qualityEventAdapter stays null until a subclass calls it.
     */
    @Override
    public void initEventAndData() {
        if (!EventBusUtils.isRegister(this)){
            EventBusUtils.register(this);
        }
        initView();
        initEvent();
        initAcceptView();
        initData();
    }

    /**
     * Each tap appends one blank entry through addEmptyEventBean; NoDoubleClickListener filters
     * rapid repeat taps.
     */
    public void initEvent(){
        addCellTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 添加一个空白的描述
                addEmptyEventBean();
            }
        });
    }


    /**
     * Builds the accept photo grid and the description counter. The grid and
     * picAcceptCountTextView both work from listAcceptPhoto, so the "n/MAX_PIC_COUNT" label is
     * recomputed from that list after deletes here and after additions in notifyAdapter.
     */
    private void initAcceptView() {
        if (listAcceptPhoto == null) {
            listAcceptPhoto = new ArrayList<>();
        }

        // 初始化图片选择器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(atys, 4, GridLayoutManager.VERTICAL, false);
        acceptGridImageAdapter = new GridImageAdapter(atys, listAcceptPhoto, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Position -1 is only a placeholder: for ACCEPT_PIC_TYPE, uploadPic never
                    // looks up an adapter item.
                    uploadPic(-1, ACCEPT_PIC_TYPE);
                }
            }
        });

        int accCount = CollectionUtils.size(listAcceptPhoto);
        picAcceptCountTextView.setText(accCount + "/" + MAX_PIC_COUNT);
        acceptGridImageAdapter.setSelectMax(MAX_PIC_COUNT);
        acceptGridImageAdapter.setCanDelete(true);
        acceptGridImageAdapter.setHintAddImg(false);
        // Tapping a thumbnail opens a preview of the whole accept list, starting at the tapped
        // index.
        acceptGridImageAdapter.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (CollectionUtils.isNotEmpty(listAcceptPhoto)) {
                    new CommonImageDialog(atys, listAcceptPhoto, position).show();
                }
            }
        });
        // Recounts after a delete so the label follows the current size of listAcceptPhoto.
        acceptGridImageAdapter.setOnDelClickListener(position -> {
            int acceCount = CollectionUtils.size(listAcceptPhoto);
            picAcceptCountTextView.setText(acceCount + "/" + MAX_PIC_COUNT);
        });
        acceptRecyclerView.setLayoutManager(manager);
        acceptRecyclerView.setAdapter(acceptGridImageAdapter);

        // 文本内容
        // 防止数据重复填充操作
        if (acceptDescEditText.getTag() instanceof TextWatcher) {
            acceptDescEditText.removeTextChangedListener((TextWatcher) acceptDescEditText.getTag());
        }
        acceptDescCountTextView.setText("0/200");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "abc" sets the label to 3/200. The watcher only displays the
                // length and does not cut text at 200.
                String str = StrUtil.getDefaultValue(s.toString());
                acceptDescCountTextView.setText(str.length() + "/200");
            }
        };
        acceptDescEditText.addTextChangedListener(watcher);
        acceptDescEditText.setTag(watcher);
    }

    /**
     * 添加一个item
     *
     * @param bean
     */
    private void addAdapter(QualityEventBean bean) {
        if (qualityEventAdapter != null) {
            if (bean != null) {
                qualityEventAdapter.addData(bean);
            }
        } else {
            ToastUtils.show("请初始化适配器");
        }
    }

    /**
     * 添加事件（初始化数据）
     */
    public void addEmptyEventBean(){
        QualityEventBean bean = new QualityEventBean();
        bean.setId(UUID.randomUUID().toString());
        addAdapter(bean);
    }

    /**
     * 添加事件并且已经追加描述信息
     */
    public void addDescEventBean(String desc){
        QualityEventBean bean = new QualityEventBean();
        bean.setId(UUID.randomUUID().toString());
        BeforeEventIntroduceInfo before = new BeforeEventIntroduceInfo();
        before.setEventIntroduce(desc);
        bean.setBeforeEventIntroduceInfo(before);
        addAdapter(bean);
    }



    /**
     * 开启定位
     */
    public void startLocation() {
        locationService = new LocationService(this, new ResultCallBack() {
            @Override
            public void getResult(LocationInfo locationInfo) {
                String name = locationInfo.getAddress();
                MLog.e(TAG, "当前的地址：" + name);
                addressView.setText(StrUtil.getDefaultValue(name));
            }
        });
        locationService.execute();
    }

    /**
     * A null or empty id sends nothing. The request is tagged "QualityEventDetail", and showResult
     * uses that tag to hand the reply to details2Ui.
     */
    public void getEventDetails(String eventId){
        if (!TextUtils.isEmpty(eventId)) {
            // 去获取事件详情进行详情页面展示
            HashMap<String, Object> json = new HashMap<>();
            json.put("eventId", eventId);
            mPresenter.getQualityEventDetail(json, "QualityEventDetail");
        }
    }

    /**
     * This converter and the next two copy only id and url into photo beans. They return an empty
     * list, not null, for null or empty input, so the empty check in notifyAdapter quietly drops
     * such results.
     */
    public List<GroupPhotoDetailBean.PhotoListBean> uploadBeans2Photos(List<UploadBean> list) {
        List<GroupPhotoDetailBean.PhotoListBean> outList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(list)) {
            for (UploadBean bean : list) {
                GroupPhotoDetailBean.PhotoListBean p = new GroupPhotoDetailBean.PhotoListBean();
                p.setId(bean.getId());
                p.setUrl(bean.getUrl());
                outList.add(p);
            }
        }

        return outList;
    }

    /**
     * Same mapping as uploadBeans2Photos, for the UploadFileBean lists carried by two of the
     * EventBus photo events.
     */
    public List<GroupPhotoDetailBean.PhotoListBean> uploadFileBeans2Photos(List<UploadFileBean> list) {
        List<GroupPhotoDetailBean.PhotoListBean> outList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(list)) {
            for (UploadFileBean bean : list) {
                GroupPhotoDetailBean.PhotoListBean p = new GroupPhotoDetailBean.PhotoListBean();
                p.setId(bean.getId());
                p.setUrl(bean.getUrl());
                outList.add(p);
            }
        }

        return outList;
    }

    /**
     * Same mapping for InspectionWorkBean photos; nothing in this class calls it.
     */
    public List<GroupPhotoDetailBean.PhotoListBean> workBeans2Photos(List<InspectionWorkBean.PhotoListBean> list) {
        List<GroupPhotoDetailBean.PhotoListBean> outList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(list)) {
            for (InspectionWorkBean.PhotoListBean bean : list) {
                GroupPhotoDetailBean.PhotoListBean p = new GroupPhotoDetailBean.PhotoListBean();
                p.setId(bean.getId());
                p.setUrl(bean.getUrl());
                outList.add(p);
            }
        }

        return outList;
    }

    /**
     * When a thumbnail url (minUrl) exists, it becomes the display path and the full url is kept
     * as hdUrl. Otherwise the full url is the display path and hdUrl is not set. Id, coordinates
     * and address are copied either way.
     */
    private List<LocalMedia> beansToLocalMedias(List<GroupPhotoDetailBean.PhotoListBean> list) {
        List<LocalMedia> outList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(list)) {
            for (GroupPhotoDetailBean.PhotoListBean bean : list) {
                LocalMedia media = new LocalMedia();
                if (!TextUtils.isEmpty(bean.getMinUrl())) {
                    media.setPathUrl(bean.getMinUrl());
                    media.setHdUrl(bean.getUrl());
                } else {
                    media.setPathUrl(bean.getUrl());
                }
                media.setPhotoId(bean.getId());
                media.setLat(bean.getLat());
                media.setLon(bean.getLon());
                media.setAddress(bean.getAddress());
                outList.add(media);
            }
        }
        return outList;
    }

    /**
     * 处理拍照后的照片
     *
     * @param list 图片路径集合
     */
    private void handlePhoto(List<String> list) {
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        getDialog(getString(R.string.base_dialog_upload)).show();


        // 鲁班压缩
        LuBanUtils.getInstance().compress(atys, list, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed on error as well as on success, so it does not stay on
                // screen.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> fileList) {
                // If compression yields no files, the dialog still closes and nothing is uploaded.
                getDialog().dismiss();
                // 上传照片到服务器
                if (CollectionUtils.isNotEmpty(fileList)) {
                    List<MultipartBody.Part> partList = FileUtil.file2Parts(fileList);
                    mPresenter.uploadPhotos(partList, "uploadPhotos", "qualityModule");
                }
            }
        });
    }


    @Override
    public void showResult(Object result) {

    }

    /**
     * Dispatches on the tag sent with each presenter call. After uploaded photos are filed through
     * notifyAdapter, FileUtil.removeFile runs; an empty upload result skips both steps. A detail
     * reply of any other type is ignored.
     */
    @Override
    public void showResult(Object result, String code) {
        if (TextUtils.equals("uploadPhotos", code)) {
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(list)) {
                notifyAdapter(uploadBeans2Photos(list));
                FileUtil.removeFile();
            }
        } else if (TextUtils.equals(code, "QualityEventDetail")) {
            // 详情数据
            if (result instanceof QualityEventDetailBean){
                details2Ui((QualityEventDetailBean) result);
            }
        }
    }

    /**
     * Hook for subclasses to fill the screen from loaded details; it does nothing here.
     */
    public void details2Ui(QualityEventDetailBean detailBean){}

    @Override
    public void showError(String msg) {

    }

    /**
     * Target of the pending photo pick, one of the three *_PIC_TYPE values. uploadPic sets it, and
     * useTypeSelectPhoto, notifyAdapter and onEvent read it when results come back.
     */
    private int add_pic_type;
    public static final int EVENT_PIC_TYPE = 1;
    public static final int DEAL_PIC_TYPE = 2;
    public static final int ACCEPT_PIC_TYPE = 3;

    /**
     * Hook called on entry text changes and after before-photos are added; it is empty here.
     */
    public void saveCache(){}

    /**
     * For event and deal photos, position selects the adapter item that becomes
     * currentQualityEventBean; for accept photos, position is unused and the current bean is left
     * as it was. The camera permission is requested first. A bottom sheet then offers three
     * sources: the camera screen, the image picker (useTypeSelectPhoto(1)) and the in-app album
     * (useTypeSelectPhoto(2)).
     */
    private void uploadPic(int position, int type) {

        if (type != ACCEPT_PIC_TYPE) {
            currentQualityEventBean = qualityEventAdapter.getItem(position);
        }
        add_pic_type = type;
        PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> {
            BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(atys);
            bottomChooseDialogs.show();
            bottomChooseDialogs.cameraText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // 检测权限是否获取
                    PermissionUtil.requestPermission(atys,
                            Permission2MessageUtils.WORK_TIPS,
                            () -> {// 获取权限执行的操作
                                // The sheet is dismissed only inside the grant callback, so if the
                                // work permission is denied, the sheet stays open.
                                Bundle bundle = new Bundle();
                                bundle.putInt("tag", 3);
                                readyGo(CameraXActivity.class, bundle);
                                bottomChooseDialogs.dismiss();
                            }, PermissionData.Group.WORK);
                }
            });
            bottomChooseDialogs.photoText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    bottomChooseDialogs.dismiss();
                    useTypeSelectPhoto(1);
                }
            });

            // The in-app album row is made visible explicitly for this screen.
            bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
            bottomChooseDialogs.linAppPic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    bottomChooseDialogs.dismiss();
                    useTypeSelectPhoto(2);
                }
            });

        }, PermissionData.Group.CAMERA);
    }

    /**
     * Computes how many more photos the recorded target can take and opens a source with that
     * limit. Type 1 opens the image picker; any other value navigates to the in-app album route.
     */
    private void useTypeSelectPhoto(int type) {
        // The picker limit is whatever is left of MAX_PIC_COUNT for the chosen target. For
        // example, an event with 12 before-photos gives 30 - 12 = 18. At exactly 30 the remaining
        // count is 0, so the toast shows and no picker opens. Any remainder of 0 or less stops
        // here.
        int maxCount = MAX_PIC_COUNT;

        if (add_pic_type == EVENT_PIC_TYPE) {
            // event 添加图片
            if (currentQualityEventBean == null){
                return;
            }
            BeforeEventIntroduceInfo before = currentQualityEventBean.getBeforeEventIntroduceInfo();
            if (before != null) {
                int size = CollectionUtils.size(before.getPhotoList());
                maxCount = maxCount - size;
            }
        } else if (add_pic_type == DEAL_PIC_TYPE) {
            // 描述图片
            if (currentQualityEventBean == null){
                return;
            }
            AfterEventIntroduceInfo after = currentQualityEventBean.getAfterEventIntroduceInfo();
            if (after != null) {
                int size = CollectionUtils.size(after.getPhotoList());
                maxCount = maxCount - size;
            }
        } else if (add_pic_type == ACCEPT_PIC_TYPE) {
            // 受理描述
            if (listAcceptPhoto == null) {
                listAcceptPhoto = new ArrayList<>();
            }
            // The accept list is created first if needed, so the size is always read from a real
            // list.
            maxCount = maxCount - CollectionUtils.size(listAcceptPhoto);
        }

        if (maxCount <= 0) {
            ToastUtils.show("已添加" + MAX_PIC_COUNT + "张图片，请检查图片上传数量");
            return;
        }

        // Both routes receive maxCount, so a single selection cannot exceed the remaining room.
        if (type == 1) {
            //图片选择
            ImageSelectorActivity.start(atys, maxCount, 1, false, true, true);
        } else {
            //app相册
            ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 3).withInt("max", maxCount).navigation(atys);
        }

    }

    /**
     * 当前操作的事件
     */
    private QualityEventBean currentQualityEventBean;

    /**
     * 根据add_pic_type的值，向qualityEventAdapter的item提交图片数据
     *
     * @param list
     */
    private void notifyAdapter(List<GroupPhotoDetailBean.PhotoListBean> list) {
        if (CollectionUtils.isEmpty(list)) return;
        if (add_pic_type == ACCEPT_PIC_TYPE) {
            // 受理图片
            if (listAcceptPhoto == null){
                listAcceptPhoto = new ArrayList<>();
            }
            listAcceptPhoto.addAll(beansToLocalMedias(list));
            acceptGridImageAdapter.setNewData(listAcceptPhoto);
            int accCount = CollectionUtils.size(listAcceptPhoto);
            picAcceptCountTextView.setText(accCount + "/" + MAX_PIC_COUNT);
        } else {
            // 事件描述图
            if (currentQualityEventBean != null) {
                // Matching by id rather than by the position saved in uploadPic finds the right
                // entry even if rows shift while the picker is open.
                String currentId = currentQualityEventBean.getId();

                List<QualityEventBean> data = qualityEventAdapter.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    for (int index = 0; index < data.size(); index++) {
                        QualityEventBean eventBean = data.get(index);
                        if (TextUtils.equals(eventBean.getId(), currentId)) {
                            if (add_pic_type == EVENT_PIC_TYPE) {
                                // 新增描述
                                BeforeEventIntroduceInfo before = eventBean.getBeforeEventIntroduceInfo();
                                if (before == null) {
                                    before = new BeforeEventIntroduceInfo();
                                }
                                List<GroupPhotoDetailBean.PhotoListBean> photoList = before.getPhotoList();
                                // An empty list is replaced as well as a null one. Example: 12
                                // existing before-photos plus 3 new ones leaves 15 in the entry.
                                if (CollectionUtils.isEmpty(photoList)) {
                                    photoList = new ArrayList<>();
                                }
                                photoList.addAll(list);
                                before.setPhotoList(photoList);
                                eventBean.setBeforeEventIntroduceInfo(before);
                                // Only the before branch calls saveCache; deal photos do not
                                // trigger it here.
                                saveCache();
                            } else if (add_pic_type == DEAL_PIC_TYPE) {
                                // 处理描述
                                AfterEventIntroduceInfo after = eventBean.getAfterEventIntroduceInfo();
                                if (after == null) {
                                    after = new AfterEventIntroduceInfo();
                                }
                                List<GroupPhotoDetailBean.PhotoListBean> photoList = after.getPhotoList();
                                if (CollectionUtils.isEmpty(photoList)) {
                                    photoList = new ArrayList<>();
                                }
                                photoList.addAll(list);
                                after.setPhotoList(photoList);
                                eventBean.setAfterEventIntroduceInfo(after);
                            }
                            // The break stops after the first entry with a matching id.
                            qualityEventAdapter.notifyItemChanged(index);
                            break;
                        }
                    }
                }
            }
        }
    }

    protected int acceptResultPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 66) {
                // 选择图片返回
                List<String> SelectedImages = (List<String>) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(SelectedImages)) {
                    return;
                }
                handlePhoto(SelectedImages);
            }
        }
    }


    /**
     * 初始化事件描述列表
     */
    public void initAdapter(){
        // Builds QualityEventAdapter with the current mode and MAX_PIC_COUNT and attaches it to
        // eventRecyclerView. Rows call back into uploadPic for photos and into saveCache on text
        // edits.
        qualityEventAdapter = new QualityEventAdapter(currentMode, MAX_PIC_COUNT, new AddQualityEventCallBack() {
            @Override
            public void addImage(int position, int type) {
                uploadPic(position, type);
            }

            @Override
            public void addTextChange() {
                // 数据变换保存缓存
                saveCache();
            }

        });
        eventRecyclerView.setAdapter(qualityEventAdapter);
    }

    /**
     * Binds every view field by id and must run before any method that touches those fields. The
     * casts fail at runtime if the layout's view types no longer match.
     */
    public void initView() {
        autoToolbar = (AutoToolbar) findViewById(R.id.autoToolbar);
        rightTextView = (TextView) findViewById(R.id.rightTextView);
        topConstraintLayout = (ConstraintLayout) findViewById(R.id.topConstraintLayout);
        exImageView = (ImageView) findViewById(R.id.exImageView);
        eventRecyclerView = (RecyclerView) findViewById(R.id.eventRecyclerView);
        addConstraintLayout = (ConstraintLayout) findViewById(R.id.addConstraintLayout);
        addCellTextView = (TextView) findViewById(R.id.addCellTextView);
        acceptConstraintLayout = (ConstraintLayout) findViewById(R.id.acceptConstraintLayout);
        exAcceptImageView = (ImageView) findViewById(R.id.exAcceptImageView);
        acceptLinearLayout = (LinearLayout) findViewById(R.id.acceptLinearLayout);

        //受理结果
        acceptLinResultView = (LinearLayout) findViewById(R.id.acceptLinResultView);
        acceptResultView = (HorizontalView) findViewById(R.id.acceptResultView);
        linAcceptResFinish = (LinearLayout) findViewById(R.id.lin_accept_res_finish);
        iconAcceptResFinish = (ImageView) findViewById(R.id.icon_accept_res_finish);
        linAcceptResOriginal = (LinearLayout) findViewById(R.id.lin_accept_res_original);
        iconAcceptResOriginal = (ImageView) findViewById(R.id.icon_accept_res_original);
        linAcceptResNotStandard = (LinearLayout) findViewById(R.id.lin_accept_res_not_standard);
        iconAcceptResNotStandard = (ImageView) findViewById(R.id.icon_accept_res_not_standard);
        linAcceptResOvertime = (LinearLayout) findViewById(R.id.lin_accept_res_overtime);
        iconAcceptResOvertime = (ImageView) findViewById(R.id.icon_accept_res_overtime);

        //受理结果描述
        acceptMustPhoto = (TextView) findViewById(R.id.acceptMustPhoto);
        picAcceptCountTextView = (TextView) findViewById(R.id.picAcceptCountTextView);
        acceptRecyclerView = (RecyclerView) findViewById(R.id.acceptRecyclerView);

        acceptMustRemake = (TextView) findViewById(R.id.acceptMustRemake);
        acceptDescTip = (TextView) findViewById(R.id.acceptDescTip);
        acceptDescEditText = (EditText) findViewById(R.id.acceptDescEditText);
        acceptDescCountTextView = (TextView) findViewById(R.id.acceptDescCountTextView);

        // 基本信息
        centerView = findViewById(R.id.centerView);
        basicConstraintLayout = (ConstraintLayout) findViewById(R.id.basicConstraintLayout);
        exBasicImageView = (ImageView) findViewById(R.id.exBasicImageView);
        basicLinearLayout = (LinearLayout) findViewById(R.id.basicLinearLayout);

        //基本信息
        businessTypeView = (HorizontalView) findViewById(R.id.businessTypeView);
        eventTypeView = (HorizontalView) findViewById(R.id.eventTypeView);
        eventChildTypeView = (HorizontalView) findViewById(R.id.eventChildTypeView);
        importAreaView = (HorizontalView) findViewById(R.id.importAreaView);
        customizeEditText = (EditText) findViewById(R.id.customizeEditText);
        addressView = (HorizontalView) findViewById(R.id.addressView);
        sendPersonView = (HorizontalView) findViewById(R.id.sendPersonView);
        dutyPersonView = (HorizontalView) findViewById(R.id.dutyPersonView);
        dutyOrgView = (HorizontalView) findViewById(R.id.dutyOrgView);
        dealPersonView = (HorizontalView) findViewById(R.id.dealPersonView);
        dealPhoneLinView = (LinearLayout) findViewById(R.id.dealPhoneLinView);
        dealPhoneEtView = (EditText) findViewById(R.id.dealPhoneEtView);
        importView = (HorizontalView) findViewById(R.id.importView);

        eventNameView = (HorizontalView) findViewById(R.id.eventNameView);
        eventNameEditText = (EditText) findViewById(R.id.eventNameEditText);
        needFinishTime = (HorizontalView) findViewById(R.id.needFinishTime);

        //时限要求
        timesLimit = (HorizontalView) findViewById(R.id.timesLimit);
        createTimeView = (HorizontalView) findViewById(R.id.createTimeView);
        finishTimeView = (HorizontalView) findViewById(R.id.finishTimeView);

        recordConstraintLayout= (ConstraintLayout) findViewById(R.id.recordConstraintLayout);
        buttonLinearLayout= (LinearLayout) findViewById(R.id.buttonLinearLayout);
        addTextView= (TextView) findViewById(R.id.addTextView);
        saveTextView= (TextView) findViewById(R.id.saveTextView);
        transferTextView= (TextView) findViewById(R.id.transferTextView);
        submitTextView= (TextView) findViewById(R.id.submitTextView);
        backTextView= (TextView) findViewById(R.id.backTextView);
    }

    /**
     * Subclasses load their data here; it runs after all views and listeners are ready.
     */
    public abstract void initData();


    /**
     * 计算时限(返回与当前时间相差的小时数,负数前加"-")
     */
    public String computeTimesLimit(String time) {
        if (TextUtils.isEmpty(time)) return "";
        // 计算时限
        long minute = TimeUtils.getTimeSpanByNow(time, TimeConstants.MIN);
        boolean positive = minute >= 0;
        BigDecimal minuteBig = BigDecimal.valueOf(60);
        // The sign is dropped here and added back as text, so a negative span that rounds to 0.0,
        // such as -2 minutes, comes back as "-0.0".
        BigDecimal timeBig = positive ? BigDecimal.valueOf(minute) : BigDecimal.valueOf(Math.abs(minute));
        // 60作为小时,保留1位小数
        BigDecimal dis = timeBig.divide(minuteBig, 1, RoundingMode.HALF_UP);

        double residue = dis.doubleValue();

        return positive ? residue + "" : "-" + residue;
    }

    /**
     * Runs on the main thread, so the handlers can update views directly. Codes -1250 and -1190
     * carry uploaded photo lists that are filed under the current add_pic_type. Code -1186 carries
     * a LoactionBean whose address text replaces addressView. Code -1260 also carries
     * UploadFileBean lists, but it first refuses event photos once the current entry holds
     * MAX_PIC_COUNT before-photos. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (event.getEventCode() == -1250) {
            MLog.e(TAG, "======PIC_SELECT_ADD=====");
            List<UploadBean> pics = (List<UploadBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(pics)) {
                notifyAdapter(uploadBeans2Photos(pics));
            }
        } else if (event.getEventCode() == -1190) {
            MLog.e(TAG, "======PHOTO_ADD=====");
            List<UploadFileBean> pics = (List<UploadFileBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(pics)) {
                notifyAdapter(uploadFileBeans2Photos(pics));
            }
        } else if (event.getEventCode() == -1186) {
            MLog.e(TAG, "======位置选择=====");
            LoactionBean eventBean = (LoactionBean) event.getAnyData();
            String address = eventBean.getTvAddress();
            addressView.setText(address);
        } else if (event.getEventCode() == -1260) {
            List<UploadFileBean> pics = (List<UploadFileBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(pics)) {
                if (add_pic_type == EVENT_PIC_TYPE){
                    // 事件描述
                    if (currentQualityEventBean!=null){
                        BeforeEventIntroduceInfo before = currentQualityEventBean.getBeforeEventIntroduceInfo();
                        // Example: with 30 before-photos and the default limit, the toast shows
                        // and the whole batch is dropped; with 29, the batch goes to notifyAdapter
                        // unchanged.
                        if (before != null && CollectionUtils.size(before.getPhotoList()) >= MAX_PIC_COUNT){
                            ToastUtils.show("已超过了事件的最大值"+MAX_PIC_COUNT+"张");
                            return;
                        }
                    }
                }
                notifyAdapter(uploadFileBeans2Photos(pics));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtils.isRegister(this)){
            EventBusUtils.unregister(this);
        }
    }
}
