/*
 * Base screen for adding, handling and viewing an event record made of several child rows, each
 * holding its own photo lists. initEventAndData registers with EventBus, binds views, wires
 * listeners and then calls the subclass's initData; the subclass must also call initAdapter so
 * gongEventAdapter exists before rows or toggles are used. Adding photos starts in uploadPic,
 * which records the target row and picture kind, then opens one of three pickers. Their results
 * come back through onActivityResult or EventBus and are merged into that same row by
 * notifyAdapter. Photo EXIF locations are reverse geocoded through AMap to fill the photo address,
 * and five mutually exclusive action toggles switch the page into MODE_DETAILS_NO_DEAL and restore
 * the earlier mode once all are cleared.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.camera.view.CameraXActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.EventGongProcessAdapter;
import com.obravik.home_module.ui.cityPatrolGong.adapters.GongEventAdapter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.CityPatrolGongPresenter;
import com.obravik.home_module.ui.cityPatrolGong.presenter.ICityPatrolGongContract;
import com.obravik.home_module.ui.cityPatrolGong.utils.LocationConvertUtil;
import com.obravik.home_module.ui.their.adapter.interfaces.AddQualityEventCallBack;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailChildBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.LoactionBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply initData and details2Ui, and may override saveCache. The presenter reports
 * back through showResult(result, tag), where the tag string decides which branch handles the
 * result.
 */
public abstract class AbsEventGongActivity extends BaseMvpActivity<ICityPatrolGongContract.Presenter> implements ICityPatrolGongContract.View {
    /**
     * 图片分类
     */
    //事件图
    public static final int EVENT_PIC_TYPE = 1;
    //处理后
    public static final int DEAL_PIC_TYPE = 2;
    /**
     * 照片分类
     */
    //远景
    public static final int PHOTO_TYPE_FAR = 1;
    //中景
    public static final int PHOTO_TYPE_CENTRE = 2;
    //近景
    public static final int PHOTO_TYPE_NEAR = 3;
    //不固定
    public static final int PHOTO_TYPE_OTHER = 4;


    /**
     * 页面模式 0 表示新建 1表示处理 2表示查看 3表示查看处理不可编辑
     */
    public static final int MODE_ADD = 0;
    /**
     * Page modes are passed to GongEventAdapter through its constructor and setMode. The action
     * toggles in initEvent force MODE_DETAILS_NO_DEAL while any one of them is checked.
     */
    public static final int MODE_DEAL = 1;
    public static final int MODE_DETAILS = 2;
    public static final int MODE_DETAILS_NO_DEAL = 3;

    //标题
    protected AutoToolbar autoToolbar;
    /**
     * View references stay null until initView runs, so nothing below may touch them before
     * initEventAndData.
     */
    protected TextView rightTextView;
    protected RelativeLayout relContentView;
    //事件状态
    protected ImageView iconEventState;
    protected ConstraintLayout topConstraintLayout;
    protected ImageView exImageView;
    protected View lineEventView;
    protected RecyclerView eventRecyclerView;
    protected ConstraintLayout addConstraintLayout;
    protected TextView addCellTextView;
    protected View lineBasicView;
    protected ConstraintLayout basicConstraintLayout;
    protected ImageView exBasicImageView;
    protected LinearLayout basicLinearLayout;
    protected HorizontalView eventNumView;
    protected HorizontalView eventTypeView;
    protected HorizontalView timeView;
    protected RadioGroup usePhotoAddressRadioGroup;
    protected RadioButton usePhotoAddressRadio0;
    protected RadioButton usePhotoAddressRadio1;
    protected LinearLayout photoAddressView;
    protected TextView redStarUsePhotoAddressTextView;
    protected TextView photoAddressTextView;
    protected HorizontalView sampleView;
    protected LinearLayout addressLinLayout;
    protected TextView addressStarView;
    protected TextView addressView;
    protected ImageView iconAddress;
    protected HorizontalView dutyPersonView;
    protected HorizontalView communityTextView;
    protected HorizontalView streetTextView;

    protected ConstraintLayout submitPersonConstraintLayout;
    protected TextView submitPersonTextView;
    protected ImageView submitPersonImageView;

    protected HorizontalView dealPersonView;
    protected TextView redStarImportTextView;
    protected RadioGroup importRadioGroup;
    protected RadioButton importRadioButton0;
    protected RadioButton importRadioButton1;
    //处理信息
    protected HorizontalView eventNameView;
    protected HorizontalView submitPersonView;
    protected HorizontalView createTimeView;
    protected HorizontalView finishTimeView;
    protected LinearLayout processLinearLayout;
    protected ConstraintLayout processConstraintLayout;
    protected ImageView exProcessImageView;
    protected RecyclerView processRecyclerView;
    //事件其他操作
    protected View lineOtherView;
    protected ConstraintLayout otherConstraintLayout;
    protected ImageView exOtherImageView;
    protected LinearLayout transferLinearLayout;
    protected ImageView transferImageVIew;
    protected LinearLayout guaLinearLayout;
    protected ImageView guaImageVIew;
    protected LinearLayout extensionLinearLayout;
    protected ImageView extensionImageVIew;
    protected LinearLayout backLinearLayout;
    protected ImageView backImageVIew;
    protected LinearLayout discardLinearLayout;
    protected ImageView discardImageVIew;
    protected ConstraintLayout otherContentConstraintLayout;
    protected EditText otherDescEditText;
    protected TextView otherDescCountTextView;
    protected HorizontalView nowHandleTimeLimitView;
    protected LinearLayout extensionTimeLimitLayout;
    protected TextView extensionTimeLimitView;
    //处理结果
    protected ConstraintLayout resultConstraintLayout;
    protected RadioGroup resultRadioGroup;
    //底部操作
    protected ConstraintLayout buttonLinearLayout;
    protected TextView addTextView;
    protected TextView editTextView;


    /**
     * Log tag taken from the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();
    //当前选择的照片分类
    public int photoSelectType = -1;
    /**
     * Per-row cap on free-form images. The fixed far, centre and near slots (the three
     * photoSelectType values other than PHOTO_TYPE_OTHER and the initial -1) are each limited to a
     * single picture in useTypeSelectPhoto instead.
     */
    private int MAX_PIC_COUNT = 99;

    protected GongEventAdapter gongEventAdapter;

    protected boolean isShowAction = true;
    /**
     * At most one of these five flags is true at a time, because checking one clears the other
     * four. isShowAction starts true, which matches the action panel being expanded at first.
     */
    protected boolean isTransfer = false, isGua = false, isExtension = false, isDiscard = false, isBack = false;
    //页面类型
    protected int currentMode = MODE_ADD;
    //切换操作前的页面模式
    protected int oldMode = -1;


    /**
     * Filled only by the reverse-geocode callback in searchAddress: photoAddress holds the
     * formatted address and photoLatlng holds the query point that produced it.
     */
    protected String photoAddress;
    protected LatLng photoLatlng;

    /**
     * Row that the current pick or upload targets. uploadPic sets it, and notifyAdapter later
     * finds the live row in the adapter by this row's eventChildId.
     */
    private EventGongDetailChildBean currentEventGongDetailChildBean;
    /**
     * Declared for subclasses to bind to processRecyclerView; nothing in this class assigns it.
     */
    protected EventGongProcessAdapter eventGongProcessAdapter;

    /**
     * Every mode shares this single layout; mode differences are applied by toggling view
     * visibility and the adapter's mode.
     */
    @Override
    public int getLayoutId() {
        return R.layout.home_ac_add_event_gong;
    }

    /**
     * The toolbar is returned as the status bar view so the base activity can place it below the
     * system status bar.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }


    /**
     * A random UUID gives the new row a unique eventChildId, which is the only key notifyAdapter
     * uses to match uploads back to this row. The empty image list keeps getImgs non-null for size
     * checks such as the one in the -1260 event branch.
     */
    public void addEmptyEventBean() {
        EventGongDetailChildBean eventGongDetailChildBean = new EventGongDetailChildBean();
        eventGongDetailChildBean.setEventChildId(UUID.randomUUID().toString());
        List<UploadBean> list = new ArrayList<>();
        eventGongDetailChildBean.setImgs(list);
        addAdapter(eventGongDetailChildBean);
    }

    /**
     * Shows a toast instead of throwing if initAdapter has not been called yet. A null row is
     * ignored without any message.
     */
    private void addAdapter(EventGongDetailChildBean eventGongDetailChildBean) {
        if (gongEventAdapter == null) {
            ToastUtils.show("请初始化适配器");
            return;
        }
        if (eventGongDetailChildBean != null)
            gongEventAdapter.addData(eventGongDetailChildBean);
    }

    /**
     * Registration is checked first so that a second call does not register twice. The order
     * matters: initEvent needs the views bound by initView, and initData runs last so it can rely
     * on both.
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
     * Subclasses load or prepare their data here and are expected to call initAdapter after
     * currentMode is set, since the adapter captures the mode when it is built.
     */
    public abstract void initData();


    /**
     * Only binds view references. The radio buttons importRadioButton0 and importRadioButton1 map
     * to the ids radio0 and radio1.
     */
    public void initView() {

        relContentView = findViewById(R.id.relContentView);
        topConstraintLayout = findViewById(R.id.topConstraintLayout);

        autoToolbar = findViewById(R.id.autoToolbar);
        eventRecyclerView = findViewById(R.id.eventRecyclerView);
        iconEventState = findViewById(R.id.iconEventState);
        rightTextView = findViewById(R.id.rightTextView);
        addConstraintLayout = findViewById(R.id.addConstraintLayout);
        addCellTextView = findViewById(R.id.addCellTextView);
        basicConstraintLayout = findViewById(R.id.basicConstraintLayout);
        exImageView = findViewById(R.id.exImageView);
        lineEventView = findViewById(R.id.lineEventView);

        lineBasicView = findViewById(R.id.lineBasicView);
        exBasicImageView = findViewById(R.id.exBasicImageView);
        basicLinearLayout = findViewById(R.id.basicLinearLayout);
        eventNumView = findViewById(R.id.eventNumView);
        eventTypeView = findViewById(R.id.eventTypeView);
        timeView = findViewById(R.id.timeView);
        usePhotoAddressRadioGroup = findViewById(R.id.usePhotoAddressRadioGroup);
        usePhotoAddressRadio0 = findViewById(R.id.usePhotoAddressRadio0);
        usePhotoAddressRadio1 = findViewById(R.id.usePhotoAddressRadio1);
        photoAddressView = findViewById(R.id.photoAddressView);
        redStarUsePhotoAddressTextView = findViewById(R.id.redStarUsePhotoAddressTextView);
        photoAddressTextView = findViewById(R.id.photoAddressTextView);
        sampleView = findViewById(R.id.sampleView);
        addressLinLayout = findViewById(R.id.addressLinLayout);
        addressStarView = findViewById(R.id.addressStarView);
        addressView = findViewById(R.id.addressView);
        iconAddress = findViewById(R.id.iconAddress);
        dutyPersonView = findViewById(R.id.dutyPersonView);
        communityTextView = findViewById(R.id.communityTextView);
        streetTextView = findViewById(R.id.streetTextView);
        submitPersonConstraintLayout = findViewById(R.id.submitPersonConstraintLayout);
        submitPersonTextView = findViewById(R.id.submitPersonTextView);
        submitPersonImageView = findViewById(R.id.submitPersonImageView);

        dealPersonView = findViewById(R.id.dealPersonView);
        redStarImportTextView = findViewById(R.id.redStarImportTextView);
        importRadioGroup = findViewById(R.id.importRadioGroup);
        importRadioButton0 = findViewById(R.id.radio0);
        importRadioButton1 = findViewById(R.id.radio1);
        eventNameView = findViewById(R.id.eventNameView);
        submitPersonView = findViewById(R.id.submitPersonView);
        createTimeView = findViewById(R.id.createTimeView);
        finishTimeView = findViewById(R.id.finishTimeView);
        processLinearLayout = findViewById(R.id.processLinearLayout);
        processConstraintLayout = findViewById(R.id.processConstraintLayout);
        exProcessImageView = findViewById(R.id.exProcessImageView);
        processRecyclerView = findViewById(R.id.processRecyclerView);
        lineOtherView = findViewById(R.id.lineOtherView);
        otherConstraintLayout = findViewById(R.id.otherConstraintLayout);
        exOtherImageView = findViewById(R.id.exOtherImageView);
        transferLinearLayout = findViewById(R.id.transferLinearLayout);
        transferImageVIew = findViewById(R.id.transferImageVIew);
        guaLinearLayout = findViewById(R.id.guaLinearLayout);
        guaImageVIew = findViewById(R.id.guaImageVIew);
        extensionLinearLayout = findViewById(R.id.extensionLinearLayout);
        extensionImageVIew = findViewById(R.id.extensionImageVIew);
        backLinearLayout = findViewById(R.id.backLinearLayout);
        backImageVIew = findViewById(R.id.backImageVIew);
        discardLinearLayout = findViewById(R.id.discardLinearLayout);
        discardImageVIew = findViewById(R.id.discardImageVIew);
        otherContentConstraintLayout = findViewById(R.id.otherContentConstraintLayout);
        otherDescEditText = findViewById(R.id.otherDescEditText);
        otherDescCountTextView = findViewById(R.id.otherDescCountTextView);
        nowHandleTimeLimitView = findViewById(R.id.nowHandleTimeLimitView);
        extensionTimeLimitLayout = findViewById(R.id.extensionTimeLimitLayout);
        extensionTimeLimitView = findViewById(R.id.extensionTimeLimitView);
        resultConstraintLayout = findViewById(R.id.resultConstraintLayout);
        resultRadioGroup = findViewById(R.id.resultRadioGroup);

        buttonLinearLayout = findViewById(R.id.buttonLinearLayout);
        addTextView = findViewById(R.id.addTextView);
        editTextView = findViewById(R.id.editTextView);
        // The description box starts read-only. Only checking one of the five action toggles in
        // initEvent enables it, and clearing all five disables it again.
        otherDescEditText.setEnabled(false);


    }

    /**
     * The adapter is built with currentMode as it stands at this call, together with the 99-image
     * cap. Later mode changes reach it only through setMode.
     */
    public void initAdapter() {
        // Each callback records the picture kind in photoSelectType before uploadPic, because
        // notifyAdapter and useTypeSelectPhoto read that field to decide which slot receives the
        // images and how many may be picked.
        gongEventAdapter = new GongEventAdapter(currentMode, MAX_PIC_COUNT, new AddQualityEventCallBack() {
            @Override
            public void addImage(int position, int addType) {
                // Free-form images go into the row's getImgs list and are capped at 99 minus the
                // number already present.
                photoSelectType = PHOTO_TYPE_OTHER;

                EventGongDetailChildBean item = gongEventAdapter.getItem(position);
                uploadPic(item, addType);
            }

            @Override
            public void addImageFix(int position, int photoSelectTypeVale, int addType) {
                // Maps adapter slot index 0, 1 and 2 to far, centre and near. Any other index
                // leaves photoSelectType at its previous value.
                if (photoSelectTypeVale == 0)
                    photoSelectType = PHOTO_TYPE_FAR;
                else if (photoSelectTypeVale == 1)
                    photoSelectType = PHOTO_TYPE_CENTRE;
                else if (photoSelectTypeVale == 2)
                    photoSelectType = PHOTO_TYPE_NEAR;

                EventGongDetailChildBean item = gongEventAdapter.getItem(position);
                uploadPic(item, addType);
            }

            @Override
            public void addTextChange() {//文本是否改变的缓存
                // Forwards text edits in a row to the cache hook, which does nothing here unless a
                // subclass overrides it.
                saveCache();
            }

            @Override
            public void removeImage() {
                //  删除照片，输入照片地址打X
                photoAddressView.setVisibility(View.GONE);
                // Removing a photo resets the photo-address area: it hides the resolved address,
                // shows the required star on the manual address, and falls back to the first radio
                // option. This also lets searchAddress resolve a new photo, because it only runs
                // while photoAddressView is GONE.
                addressStarView.setVisibility(View.VISIBLE);
                usePhotoAddressRadioGroup.check(R.id.usePhotoAddressRadio0);
                photoAddressTextView.setText("");

            }
        });
        // Must run after initView, which binds eventRecyclerView.
        eventRecyclerView.setAdapter(gongEventAdapter);
    }

    /**
     * Empty hook called whenever a row's text changes. Subclasses override it to persist drafts.
     */
    public void saveCache() {

    }


    /**
     * All taps use NoDoubleClickListener, so a rapid second tap does not add a second row or flip
     * a toggle back.
     */
    public void initEvent() {
        addCellTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                addEmptyEventBean();
            }
        });
        // Collapses or expands the action panel, swapping the arrow icon to match the new state.
        otherConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isShowAction = !isShowAction;
                exOtherImageView.setBackgroundResource(isShowAction ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
                otherContentConstraintLayout.setVisibility(isShowAction ? View.VISIBLE : View.GONE);
            }
        });
        // The transfer, gua, extension, back and discard handlers follow one pattern. For example,
        // starting in MODE_DEAL: tap transfer, so oldMode becomes 1 and currentMode becomes 3.
        // Then tap gua, so transfer is cleared and the mode stays 3. Tap gua again, so all flags
        // are false and currentMode returns to 1.
        transferLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // oldMode is captured only on the first toggle and is never reset to -1 in this
                // class, so every later restore returns to the mode in force before that first
                // toggle.
                if (oldMode == -1)
                    oldMode = currentMode;
                isTransfer = !isTransfer;
                transferImageVIew.setBackgroundResource(isTransfer ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);
                // Checking transfer clears the other four flags and icons, hides the extension
                // time-limit views, and sets a reason hint specific to transfer.
                if (isTransfer) {
                    otherDescEditText.setEnabled(true);
                    currentMode = MODE_DETAILS_NO_DEAL;
                    isGua = false;
                    guaImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isExtension = false;
                    extensionImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    //延长日期隐藏
                    nowHandleTimeLimitView.setVisibility(View.GONE);

                    extensionTimeLimitLayout.setVisibility(View.GONE);
                    isBack = false;
                    backImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isDiscard = false;
                    discardImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    otherDescEditText.setHint("请补充申请转派原因");
                    // gongEventAdapter must already exist here, so initAdapter has to be called
                    // before any toggle is tapped.
                    gongEventAdapter.setMode(currentMode);

                }
                // Restores the saved mode only when no action remains checked, so unchecking one
                // toggle while another is still on leaves the page in MODE_DETAILS_NO_DEAL.
                if (!isTransfer && !isGua && !isExtension && !isBack && !isDiscard) {
                    otherDescEditText.setEnabled(false);
                    currentMode = oldMode;
                    gongEventAdapter.setMode(currentMode);
                }
            }
        });
        // Same pattern as transfer, with its own hint. It also hides the extension time-limit
        // views, since extension is cleared.
        guaLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (oldMode == -1)
                    oldMode = currentMode;
                isGua = !isGua;
                guaImageVIew.setBackgroundResource(isGua ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);
                if (isGua) {
                    otherDescEditText.setEnabled(true);
                    currentMode = MODE_DETAILS_NO_DEAL;
                    isTransfer = false;
                    transferImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isExtension = false;
                    extensionImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    //延长日期隐藏
                    nowHandleTimeLimitView.setVisibility(View.GONE);

                    extensionTimeLimitLayout.setVisibility(View.GONE);
                    isBack = false;
                    backImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isDiscard = false;
                    discardImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    otherDescEditText.setHint("请补充申请挂起归档原因");
                    gongEventAdapter.setMode(currentMode);

                }
                if (!isTransfer && !isGua && !isExtension && !isBack && !isDiscard) {
                    otherDescEditText.setEnabled(false);
                    currentMode = oldMode;
                    gongEventAdapter.setMode(currentMode);
                }
            }
        });
        // Unlike the others, extension shows or hides the current and extended time-limit views on
        // every tap, following its own new state.
        extensionLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (oldMode == -1)
                    oldMode = currentMode;
                isExtension = !isExtension;
                extensionImageVIew.setBackgroundResource(isExtension ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);
                //延长日期
                nowHandleTimeLimitView.setVisibility(isExtension ? View.VISIBLE : View.GONE);

                // When extension is turned off, these views are hidden before the restore check
                // runs. That check may then hand currentMode back to oldMode.
                extensionTimeLimitLayout.setVisibility(isExtension ? View.VISIBLE : View.GONE);
                if (isExtension) {
                    otherDescEditText.setEnabled(true);
                    currentMode = MODE_DETAILS_NO_DEAL;
                    isTransfer = false;
                    transferImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isGua = false;
                    guaImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isBack = false;
                    backImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isDiscard = false;
                    discardImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    otherDescEditText.setHint("请补充申请延期原因");
                    gongEventAdapter.setMode(currentMode);


                }
                if (!isTransfer && !isGua && !isExtension && !isBack && !isDiscard) {
                    otherDescEditText.setEnabled(false);

                    currentMode = oldMode;

                    gongEventAdapter.setMode(currentMode);
                }

            }
        });
        // Same pattern as transfer, applied to the back toggle, with its own reason hint.
        backLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (oldMode == -1)
                    oldMode = currentMode;
                isBack = !isBack;
                backImageVIew.setBackgroundResource(isBack ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);
                if (isBack) {
                    otherDescEditText.setEnabled(true);
                    currentMode = MODE_DETAILS_NO_DEAL;
                    isTransfer = false;
                    transferImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isGua = false;
                    guaImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isExtension = false;
                    extensionImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    //延长日期隐藏
                    nowHandleTimeLimitView.setVisibility(View.GONE);

                    extensionTimeLimitLayout.setVisibility(View.GONE);
                    isDiscard = false;
                    discardImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    otherDescEditText.setHint("请补充退回申请原因");
                    gongEventAdapter.setMode(currentMode);


                }
                if (!isTransfer && !isGua && !isExtension && !isBack && !isDiscard) {
                    otherDescEditText.setEnabled(false);
                    currentMode = oldMode;
                    gongEventAdapter.setMode(currentMode);
                }
            }
        });
        // Same pattern as transfer, applied to the discard toggle, with its own reason hint.
        discardLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (oldMode == -1)
                    oldMode = currentMode;
                isDiscard = !isDiscard;
                discardImageVIew.setBackgroundResource(isDiscard ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);

                if (isDiscard) {
                    otherDescEditText.setEnabled(true);
                    currentMode = MODE_DETAILS_NO_DEAL;
                    isTransfer = false;
                    transferImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isGua = false;
                    guaImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    isExtension = false;
                    extensionImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    //延长日期隐藏
                    nowHandleTimeLimitView.setVisibility(View.GONE);

                    extensionTimeLimitLayout.setVisibility(View.GONE);
                    isBack = false;
                    backImageVIew.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    otherDescEditText.setHint("请补充废弃原因");
                    gongEventAdapter.setMode(currentMode);

                }
                if (!isTransfer && !isGua && !isExtension && !isBack && !isDiscard) {
                    otherDescEditText.setEnabled(false);
                    currentMode = oldMode;
                    gongEventAdapter.setMode(currentMode);
                }
            }
        });
        // Keeps the character counter in step with the description box.
        otherDescEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 200; for example, 12 typed characters display
                // "12/200". This listener only displays the count and does not cut the text.
                otherDescCountTextView.setText(StrUtil.getDefaultValue(editable).length() + "/200");
            }
        });

    }

    @Override
    public void showResult(Object result) {
    }

    /**
     * Empty hook that receives the EventGongDetailBean when showResult gets the tag
     * "getEventDetails" with that type.
     */
    public void details2Ui(EventGongDetailBean result) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void isStart() {

    }

    /**
     * The presenter is created by the base activity through this factory and is available as
     * mPresenter.
     */
    @Override
    public ICityPatrolGongContract.Presenter initPresenter() {
        return new CityPatrolGongPresenter();
    }

    /**
     * The row and the add type are saved before any dialog opens, because the picked images arrive
     * later and asynchronously. At that point notifyAdapter and useTypeSelectPhoto read these two
     * fields rather than arguments.
     */
    private void uploadPic(EventGongDetailChildBean item, int addType) {
        // Opening the picker for another row before the previous upload finishes retargets the
        // results, since a single field holds the target.
        currentEventGongDetailChildBean = item;
        add_pic_type = addType;
        // Camera permission is required even to open the chooser. Taking a photo then asks a
        // second time for the work permission group.
        PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> {
            // The bottom dialog offers three sources: the camera, the photo selector and an in-app
            // picture list.
            BottomChooseDialogs dialogs = new BottomChooseDialogs(atys);
            dialogs.show();
            dialogs.cameraText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The camera result is not handled in this method. It returns through
                    // onActivityResult or one of the EventBus branches.
                    PermissionUtil.requestPermission(atys, Permission2MessageUtils.WORK_TIPS, () -> {
                        Bundle bundle = new Bundle();
                        // add_pic_type==1为添加事件，否则是处理 预览需要 预览入参控制了图片来源 tag==1 本地相机拍照
                        if (addType == EVENT_PIC_TYPE) {
                            // The bundle differs by add type: event pictures pass sendEvent=false,
                            // and handling pictures pass tag=1, which the existing comment above
                            // marks as local camera capture.
                            bundle.putBoolean("sendEvent", false);
                        } else {
                            bundle.putInt("tag", 1);
                        }
                        // The dialog is dismissed only after permission is granted and the camera
                        // screen is launched.
                        readyGo(CameraXActivity.class, bundle);
                        dialogs.dismiss();

                    }, PermissionData.Group.WORK);
                }
            });
            // Source 1 opens ImageSelectorActivity with the computed maximum.
            dialogs.photoText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dialogs.dismiss();
                    useTypeSelectPhoto(1);
                }
            });
            // The in-app picture source is hidden by default in the dialog, so it is made visible
            // here. It is routed as source 2.
            dialogs.linAppPic.setVisibility(View.VISIBLE);
            dialogs.linAppPic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    dialogs.dismiss();
                    useTypeSelectPhoto(2);
                }
            });
        }, PermissionData.Group.CAMERA);
    }

    /**
     * Works out how many pictures the picker may return and then launches the chosen source. It
     * does nothing if no target row has been recorded.
     */
    private void useTypeSelectPhoto(int useType) {
        if (currentEventGongDetailChildBean == null) return;
        // For example, a free-form event pick on a row that already holds 5 images gives 99 - 5 =
        // 94. Any fixed slot allows exactly 1. An add type other than 1 or 2 keeps the full 99.
        int maxPic = MAX_PIC_COUNT;
        if (photoSelectType == PHOTO_TYPE_FAR || photoSelectType == PHOTO_TYPE_CENTRE || photoSelectType == PHOTO_TYPE_NEAR)
            maxPic = 1;
        else {
            if (add_pic_type == EVENT_PIC_TYPE) {
                maxPic = MAX_PIC_COUNT - CollectionUtils.size(currentEventGongDetailChildBean.getImgs());
            } else if (add_pic_type == DEAL_PIC_TYPE) {
                maxPic = MAX_PIC_COUNT - CollectionUtils.size(currentEventGongDetailChildBean.getImgsAfter());
            }
        }
        // A row that has reached exactly 99 images shows a toast instead of opening the picker.
        if (maxPic == 0) {
            ToastUtils.show("已添加" + MAX_PIC_COUNT + "张图片，请检查图片上传数量");
            return;
        }
        // The selector receives maxPic as its limit. The ARouter path receives it as the "max"
        // extra together with type 3.
        if (useType == 1) {
            ImageSelectorActivity.start(atys, maxPic, 1, false, true, true);
        } else {
            ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 3).withInt("max", maxPic).navigation(atys);
        }
    }

    /**
     * Kind of picture being added, EVENT_PIC_TYPE or DEAL_PIC_TYPE, set by uploadPic.
     * notifyAdapter uses it to choose between the event lists and the imgsAfter list.
     */
    private int add_pic_type;

    /**
     * Dispatches presenter results by tag. Any other tag, or a "getEventDetails" result of another
     * type, is ignored.
     */
    @Override
    public void showResult(Object result, String tag) {
        // "uploadPhotos" matches the tag passed in handlePhoto. An empty result list skips both
        // the adapter update and the file cleanup.
        if (TextUtils.equals("uploadPhotos", tag)) {
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(list)) {
                notifyAdapter(list);
                //处理后删除缓存
                FileUtil.removeFile();
            }

        } else if (TextUtils.equals(tag, "getEventDetails") && result instanceof EventGongDetailBean) {
            // Passes the detail bean on to the subclass hook.
            details2Ui((EventGongDetailBean) result);
        }
    }

    /**
     * Only request code 66 with RESULT_OK is handled. It expects a serializable "outputList" of
     * local file paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one with any other code falls through to the superclass only.
        if (resultCode == RESULT_OK && requestCode == 66) {
            // The extra is cast without a type check, so the sender must put a List<String> under
            // this key.
            List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(outputList)) {
                return;
            }
            handlePhoto(outputList);


        }
    }

    /**
     * Reads locations from the original files, compresses them, uploads them, and merges the
     * returned beans through showResult.
     */
    private void handlePhoto(List<String> outputList) {
        if (CollectionUtils.isEmpty(outputList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        //获取图片经纬度地址
        for (String item : outputList) {
            // Each path is geocoded before compression starts. Only the first successful lookup
            // fills the address, because searchAddress and its callback both skip once
            // photoAddressView is visible.
            getPhotoLatlngInfo(item);
        }
        // The loading dialog is shown before the asynchronous compression and is closed in both
        // callbacks, so it is never left showing after a success or an error.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        // The integer 200 is passed straight to LuBanUtils together with the list of paths.
        LuBanUtils.getInstance().compress(atys, outputList, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> outLists) {
                // An empty compressed list closes the dialog but uploads nothing and shows no
                // message.
                getDialog().dismiss();//压缩成功 关闭动画
                if (CollectionUtils.isNotEmpty(outLists)) {
                    // The compressed files are turned into multipart parts and sent with the tag
                    // "uploadPhotos", which showResult uses to route the reply into notifyAdapter.
                    List<MultipartBody.Part> filePart = FileUtil.file2Parts(outLists);
                    //直接走app上传接口
                    mPresenter.uploadPhotos(filePart, "uploadPhotos");
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure nothing is uploaded and the row is left unchanged; only a toast is
                // shown.
                getDialog().dismiss();//压缩失败 关闭动画
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }
        });
    }

    /**
     * Finds coordinates for one image file and hands them to searchAddress. A missing or empty
     * path, or a file that does not exist, is skipped without a message.
     */
    private void getPhotoLatlngInfo(String filePath) {
        try {
            // Any exception, such as an unreadable file or a malformed number, is caught below, so
            // a bad photo never stops the other photos in the batch.
            if (TextUtils.isEmpty(filePath)) return;
            File imageFile = new File(filePath);
            if (!imageFile.exists()) return;
            // EXIF GPS tags are preferred. UserComment is read only as a fallback for when either
            // GPS tag is missing.
            ExifInterface exifReader = new ExifInterface(filePath);
            String gpsLatitude = exifReader.getAttribute("GPSLatitude");
            String gpsLongitude = exifReader.getAttribute("GPSLongitude");
            String userComment = exifReader.getAttribute("UserComment");
            // Fallback format is "lat,lng"; for example, "30.5,114.3" splits into 30.5 and 114.3.
            if (StringUtils.isEmpty(gpsLatitude) || StringUtils.isEmpty(gpsLongitude)) {
                if (!StringUtils.isEmpty(userComment)) {
                    // A comment without a comma, or with more or fewer than two parts, gives no
                    // location.
                    if (userComment.contains(",")) {
                        String[] split = userComment.split(",");
                        if (split.length != 2) return;
                        double latitude = Double.parseDouble(split[0]);
                        double longitude = Double.parseDouble(split[1]);
                        // Only strictly positive values are looked up, so zero or negative
                        // coordinates from the comment are dropped.
                        if (latitude > 0 && longitude > 0) {
                            searchAddress(latitude, longitude);
                        }
                    }
                }
            } else {
                //火星经纬度转换后 赋值
                double[] doubles = LocationConvertUtil.wgs2gcj(score2dimensionality(gpsLatitude), score2dimensionality(gpsLongitude));
                // The converted latitude and longitude go to the geocoder only if the conversion
                // returns exactly two values.
                if (doubles.length == 2)
                    searchAddress(doubles[0], doubles[1]);
            }
        } catch (Exception e) {
            // Errors are only printed. The photo is simply left without an address.
            e.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous AMap reverse-geocode lookup. The result is applied in
     * getGeocodeSearch on the listener, and only while no photo address is shown yet.
     */
    private void searchAddress(double lat, double lng) {
        // The utility and its listener are created on every call. Only the geocode callback is
        // used; the location and marker callbacks are left empty.
        GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(atys, new IGaodeLocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

            }

            @Override
            public void gaodeLocationFailt() {

            }

            @Override
            public void getGeocodeSearch(RegeocodeResult result) {
                // This check is repeated here because several lookups may be in flight at once;
                // only the first result to arrive fills the address.
                if (photoAddressView.getVisibility() == View.VISIBLE)
                    return;
                //逆地理坐标解析
                if (result == null || result.getRegeocodeAddress() == null || StringUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress()))
                    return;
                // The stored coordinates come from the query point sent, not from the result, so a
                // query with a missing point or a latitude of 0 is rejected.
                if (result.getRegeocodeQuery() == null || result.getRegeocodeQuery().getPoint() == null ||
                        result.getRegeocodeQuery().getPoint().getLatitude() == 0)
                    return;
                // Showing the photo address also hides the red star on the manual address field.
                // removeImage in initAdapter reverses both.
                String address = result.getRegeocodeAddress().getFormatAddress();
                photoAddressView.setVisibility(View.VISIBLE);
                addressStarView.setVisibility(View.GONE);
                photoAddressTextView.setText(address);
                photoAddress = address;
                // photoLatlng records the coordinates that were queried, after any conversion done
                // in getPhotoLatlngInfo.
                photoLatlng = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(),
                        result.getRegeocodeQuery().getPoint().getLongitude());
            }

            @Override
            public void getMarkerClick(Marker marker) {

            }
        });
        // The query is skipped when an address is already shown. A new photo only replaces it
        // after removeImage hides the view.
        if (photoAddressView.getVisibility() == View.GONE) {
            //赋值地址
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            // Searches within a radius of 200 around the point, using the coordinate type string
            // given here.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
            geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
        }

    }

    // 将度分秒转换成double类型
    private double score2dimensionality(String gps) {
        // A null tag value yields 0.0.
        if (gps == null)
            return 0.00;

        // EXIF stores each part as a rational "num/den", separated by commas, as degrees, minutes
        // and seconds.
        String[] split = gps.split(",");
        double newGps = 0.0;

        // Part i is divided by 60 to the power i, so degrees count fully, minutes are divided by
        // 60 and seconds by 3600.
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("/");
            // For example, "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
            newGps += Double.parseDouble(split1[0]) / Double.parseDouble(split1[1]) / Math.pow(60, i);
        }
        return newGps;
    }

    /**
     * Delivered on the main thread because every branch updates views or the adapter. The
     * subscription exists only between registration in initEventAndData and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        //处理单一图片库EventBus
        if (event.getEventCode() == -1250) {
            // In the -1250 branch the payload is already a list of UploadBean. It is merged first,
            // and then the first image is fetched to read its location.
            MLog.e(TAG, "======PIC_SELECT_ADD=====");
            // Each branch casts getAnyData without checking, so the sender must post the matching
            // type for each code.
            List<UploadBean> list = (List<UploadBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(list)) {
                notifyAdapter(list);
            }

            // The first URL is fetched to a local file so that its EXIF can be read, since a
            // remote URL cannot be opened by ExifInterface.
            if (CollectionUtils.isEmpty(list)) return;
            // downloadOnly with preload fetches the file without binding it to any view. A failed
            // download simply leaves the address unresolved.
            Glide.with(this).downloadOnly().load(list.get(0).getUrl()).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    //获取图片经纬度地址
                    getPhotoLatlngInfo(resource.getAbsolutePath());
                    // Returning false lets Glide carry on with its normal handling after this
                    // listener.
                    return false;
                }
            }).preload();

        } else if (event.getEventCode() == -1190) {
            MLog.e(TAG, "======PHOTO_ADD=====");
            // In the -1190 branch, file beans are converted to UploadBean before merging, with no
            // count check.
            List<UploadFileBean> list = (List<UploadFileBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(list)) {
                notifyAdapter(uploadFileBeans2Photos(list));
            }
        } else if (event.getEventCode() == -1186) {
            MLog.e(TAG, "======位置选择=====");
            // The -1186 branch only sets the manual address text. It does not change photoAddress
            // or photoLatlng.
            LoactionBean loactionBean = (LoactionBean) event.getAnyData();
            final String address = loactionBean.getTvAddress();
            addressView.setText(address);
        } else if (event.getEventCode() == -1260) {
            // The -1260 branch is the only event path that checks the 99-image cap, and it does so
            // only for event pictures.
            List<UploadFileBean> list = (List<UploadFileBean>) event.getAnyData();
            if (CollectionUtils.isNotEmpty(list)) {
                // For handling pictures, or when no row has been targeted yet, the list goes to
                // notifyAdapter, which itself returns early when there is no target row.
                if (add_pic_type == EVENT_PIC_TYPE) {
                    if (currentEventGongDetailChildBean != null) {
                        // Rejects the whole batch if the row already has 99 or more free-form
                        // images. A batch that starts below the cap is accepted in full, even if
                        // it pushes the total past 99.
                        if (CollectionUtils.size(currentEventGongDetailChildBean.getImgs()) >= MAX_PIC_COUNT) {
                            ToastUtils.show("已超过了事件的最大值" + MAX_PIC_COUNT + "张");
                            return;
                        }
                    }
                }
                notifyAdapter(uploadFileBeans2Photos(list));
            }
        }
    }

    /**
     * Converts file beans into UploadBean for notifyAdapter. A null or empty input returns an
     * empty list rather than null.
     */
    public List<UploadBean> uploadFileBeans2Photos(List<UploadFileBean> list) {
        List<UploadBean> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (UploadFileBean item : list) {
                UploadBean uploadBean = new UploadBean();
                // The same URL is used for both the attachment URL and the display URL.
                uploadBean.setAttachmentUrl(item.getUrl());
                uploadBean.setUrl(item.getUrl());
                result.add(uploadBean);
            }
        }
        return result;
    }

    /**
     * Merges uploaded images into the row matching the remembered eventChildId and refreshes only
     * that item. It does nothing if no row is targeted, the list is empty, or no row matches.
     */
    private void notifyAdapter(List<UploadBean> list) {
        if (currentEventGongDetailChildBean == null) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // The lookup goes by id rather than by position, so the right row is still found if rows
        // were added after the picker opened.
        String eventChildId = currentEventGongDetailChildBean.getEventChildId();
        List<EventGongDetailChildBean> data = gongEventAdapter.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                EventGongDetailChildBean eventGongDetailChildBean = data.get(i);
                if (TextUtils.equals(eventGongDetailChildBean.getEventChildId(), eventChildId)) {
                    // Event pictures are routed by photoSelectType, while handling pictures always
                    // go to imgsAfter regardless of photo type.
                    if (add_pic_type == EVENT_PIC_TYPE) {
                        // Each fixed slot passes every bean in the list to its setter, one after
                        // another. Normally there is only one, because useTypeSelectPhoto limits
                        // fixed slots to a single pick.
                        if (photoSelectType == PHOTO_TYPE_FAR) {
                            for (UploadBean uploadBean : list) {
                                uploadBean.setAttachmentUrl(uploadBean.getUrl());
                                eventGongDetailChildBean.setImgsFar(uploadBean);
                            }
                        } else if (photoSelectType == PHOTO_TYPE_CENTRE) {
                            for (UploadBean uploadBean : list) {
                                uploadBean.setAttachmentUrl(uploadBean.getUrl());
                                eventGongDetailChildBean.setImgsCentre(uploadBean);
                            }
                        } else if (photoSelectType == PHOTO_TYPE_NEAR) {
                            for (UploadBean uploadBean : list) {
                                uploadBean.setAttachmentUrl(uploadBean.getUrl());
                                eventGongDetailChildBean.setImgsNear(uploadBean);
                            }
                        } else {
                            //photoSelectType = 其他
                            List<UploadBean> imgs = eventGongDetailChildBean.getImgs();
                            // An empty list is replaced by a new one, so the row ends up with a
                            // list even if getImgs returned null.
                            if (CollectionUtils.isEmpty(imgs)) {
                                imgs = new ArrayList<>();
                            }
                            for (UploadBean uploadBean : list) {
                                uploadBean.setAttachmentUrl(uploadBean.getUrl());
                            }
                            // New images are added after the existing ones, and the list is then
                            // set back on the row.
                            imgs.addAll(list);
                            eventGongDetailChildBean.setImgs(imgs);
                        }
                    } else if (add_pic_type == DEAL_PIC_TYPE) {
                        // Handling pictures are appended in the same way, with a new list used
                        // when the row has none.
                        List<UploadBean> imgsAfter = eventGongDetailChildBean.getImgsAfter();
                        if (CollectionUtils.isEmpty(imgsAfter)) {
                            imgsAfter = new ArrayList<>();
                        }
                        for (UploadBean uploadBean : list) {
                            uploadBean.setAttachmentUrl(uploadBean.getUrl());
                        }
                        imgsAfter.addAll(list);
                        eventGongDetailChildBean.setImgsAfter(imgsAfter);

                    }
                    // Only the changed row is redrawn. The break stops the search because ids are
                    // unique UUIDs.
                    gongEventAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Unregistering here pairs with the registration in initEventAndData, so events are no longer
     * delivered to this activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }
}
