/*
 * Screen for adding, viewing and editing one maintenance record for either a vehicle or another
 * asset. It collects the shop, the asset, the entry and finish times, the mileage, contacts and
 * photos, then passes the filled record to AddOrderRecordNextActivity. initEventAndData builds the
 * dialogs, the basic-info list and five photo adapters, then picks an editable or read-only look
 * from the login role code and whether an id was passed. isStart loads an existing record, and
 * setBaseValue spreads it over the widgets. Presenter calls reply through showResult keyed by a
 * tag string, and uploads can also arrive as an EventBus event handled in syncBean. The asset-type
 * text, compared with assetTypes index 1, decides which labels, rows, lists and photo section
 * apply, and photoTag remembers which photo section started a pick so late upload results go to
 * the right adapter.
 */
package com.obravik.home_module.ui.maintenance.view.record;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter1;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.OrderBasicInfoAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.MaintFacilityDetailBean;
import com.obravik.network_library.model.MaintFacilityListBean;
import com.obravik.network_library.model.MaintFacilityParam;
import com.obravik.network_library.model.MaintVehInfoBean;
import com.obravik.network_library.model.MaintVehInfoParam;
import com.obravik.network_library.model.MaintainLogDetailBean;
import com.obravik.network_library.model.MaintainLogDetailParam;
import com.obravik.network_library.model.OrderBasicInfoBean;
import com.obravik.network_library.model.ShopBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.manage.ManufactorListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Reached by router path; a caller may put an "id" string extra to open an existing record, and
 * without it the screen works in add mode.
 */
@Route(path = "/home/addOrderRecordActivity")
public class AddOrderRecordActivity<T> extends BaseMvpActivity<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {
    /**
     * Edit toggle whose text flips between 编辑 and 取消 in onModel; it is shown only for role code
     * "10000" on an existing record, and setBaseValue hides it again when the loaded record has a
     * process id.
     */
    TextView tvModel;

    //车辆信息 或 设备信息
    TextView tvCarMessage;

    //    基本信息
    TextView tvBaseMessage;

    //    资产类型
    TextView tvAssetTypeTitle;

    /**
     * Collapsible body under tvAssetTypeTitle; onAssetTypeTitle switches it between VISIBLE and
     * GONE.
     */
    LinearLayout linAssetType;

    //设备照片
    TextView tvPhoto;

    /**
     * Collapsible body under tvCarMessage, toggled by onCarMessage together with the arrow
     * drawable.
     */
    LinearLayout linCarMessage;

    /**
     * Holds the chosen asset type as display text, and many methods compare it with
     * assetTypes.get(1) instead of keeping a flag, so its text must stay one of the assetTypes
     * entries.
     */
    TextView tvAssetType;

    /**
     * Only the checked id is read: radioButtonYes gives isCivilWorks 1 in onNext, anything else
     * gives 2; setBaseValue checks it back from the loaded value.
     */
    RadioGroup radioGroup;

    //维修单位
    TextView tvShop;

    //设施名称 设备编号
    TextView tvLicenceText;

    //设施名称(编号)
    TextView tvLicence;

    //进场时间
    TextView enterTimeTextView;

    /**
     * Holds the entry time text, either as picked ("yyyy-MM-dd HH:mm:00") or as the server sent
     * it; showPickerDone parses it to compare against the finish time.
     */
    TextView tvEnterTime;

    //维修类别
    TextView tvRepairType;

    //完工时间
    TextView tvDoneTime;

    //本次里程
    TextView nowMileTextView;

    /**
     * Mileage row, hidden for other assets and shown for vehicles by addModel, the asset-type
     * dialog and setBaseValue.
     */
    LinearLayout linMile;

    /**
     * Clear button for etNowMile; the watcher and addModel keep it visible only while the field is
     * editable and non-empty.
     */
    LinearLayout linCleanInputMile;

    /**
     * Current mileage; onNext requires it only for vehicles whose shop type is not "1", and sends
     * an empty mileage for other assets.
     */
    EditText etNowMile;

    //送修人
    LinearLayout linCleanInputSendPeople;

    EditText etSendPeople;

    //送修人电话
    LinearLayout linCleanInputSendPhone;

    /**
     * Optional sender phone; when non-empty onNext requires exactly 11 characters, with no other
     * format check.
     */
    EditText etSendPhone;

    //维修人
    LinearLayout linCleanInputRepairPeople;

    EditText etRepairPeople;

    //基本信息
    RecyclerView rvBasicInfo;
    /**
     * Rows of name/value pairs; rows are found by their display name in onNext, the dialog
     * callbacks and showResult, so the labels must match in every place they are created.
     */
    private OrderBasicInfoAdapter basicInfoAdapter;

    /**
     * Container for the four vehicle photo lists; it is shown exactly when rvPhotoFacility is
     * hidden, and the pair is swapped when the asset type changes.
     */
    LinearLayout linPhoto;


    //车辆整体照
    RecyclerView rvPhoto0;

    /**
     * Single-photo list for the overall vehicle photo; onNext sends its first item with image type
     * "21".
     */
    private GridPhotoAdapter1 photoAdapter0;

    //里程表照
    RecyclerView rvPhoto1;

    /**
     * Single-photo list for the odometer photo, sent with image type "22".
     */
    private GridPhotoAdapter1 photoAdapter1;

    //签字照
    RecyclerView rvPhoto2;

    /**
     * Single-photo list for the signature photo, sent with image type "23".
     */
    private GridPhotoAdapter1 photoAdapter2;

    //额外的照片
    RecyclerView rvPhoto3;

    /**
     * Extra photos, up to 60, each needing a description; they are sent without an image type, and
     * setBaseValue puts any loaded image not typed 21, 22 or 23 back here.
     */
    private GridPhotoAdapter1 photoAdapter3;

    //设施照片
    RecyclerView rvPhotoFacility;

    /**
     * Photo list used instead of the four vehicle lists for other assets, up to 15 images with
     * editable descriptions.
     */
    private GridPhotoAdapter1 photoAdapterFacility;

    /**
     * Delete button, visible only while the edit toggle is active; onNext also reads its
     * visibility to pick tag 1.
     */
    TextView tvDelete;

    /**
     * Shown only when the loaded record has isSubmit "1"; each tap flips isEditMode and its text
     * between 取消 and 重新提交.
     */
    TextView tvIsSubmit;//是否提交

    /**
     * Id of the chosen shop; empty means none chosen, which blocks onNext, and initDialogShop
     * ignores a pick equal to it.
     */
    private String strShop = "";
    private MySelectDialog<ManufactorListBean.RowsBean> dialogShop;
    private MySelectDialog<String> dialogRepairType;
    /**
     * Holds either DriverAllVehListBean or MaintFacilityListBean items, depending on the asset
     * type when the list was fetched; the asset-type dialog drops its data so the next tap fetches
     * the other kind.
     */
    private MySelectDialog<T> dialogLicence;
    private MySelectDialog<String> dialogAssetType;
    /**
     * Index 0 is the vehicle entry and index 1 the other-asset entry; the asset-type dialog's
     * position and every get(1) comparison depend on this order.
     */
    private List<String> assetTypes;

    /**
     * Id of the chosen vehicle or facility, one field for both kinds; empty means none chosen, and
     * the list replies use it to preselect a row.
     */
    private String strVbiId = "";
    /**
     * Maintenance type code: "1" to "3" from the repair type dialog (position plus one), forced to
     * "0" for other assets; empty means not chosen and blocks onNext.
     */
    private String strMaintType = "";

    /**
     * Record id from the intent, later replaced by the loaded bean's id; empty or null keeps
     * add-mode behaviour and skips the detail request.
     */
    private String id;

    /**
     * Record carried through the form: the shop dialog writes its repair type, onNext fills the
     * rest before passing it on, and event -1163 can replace it.
     */
    private MaintainLogDetailBean recordBean;

    //进场时间定位
    private int pickerYearEnter;
    /**
     * Entry-time picker position; a year of 0 means unset, so onEnterTime seeds all five parts
     * from the current time on first open.
     */
    private int pickerMonthEnter;
    private int pickerDayEnter;
    private int pickerHourEnter;
    private int pickerMinuteEnter;

    //完工时间定位
    private int pickerYearDone;
    /**
     * Finish-time picker position, seeded from the current time when the year is still 0 and
     * updated only by a pick that passes the order check.
     */
    private int pickerMonthDone;
    private int pickerDayDone;
    private int pickerHourDone;
    private int pickerMinuteDone;

    /**
     * Right arrow marks an editable or collapsed row, the down arrow an expanded section, and the
     * red star a required label.
     */
    private Drawable drawableRight;
    private Drawable drawableDown;
    private Drawable drawRedStar;

    //点击哪个图片
    private int photoTag = -1;

    //是否编辑  true 编辑
    private boolean isEditMode;

    /**
     * Created on first use in showCommonBottomChooseDialog and reused afterwards, so its click
     * handler reads photoTag at click time.
     */
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * Three menu entries whose order matches positions 0, 1 and 2 in the chooser's click handler:
     * in-app list, camera, album.
     */
    private List menuList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_order_record;
    }

    /**
     * Order matters here: views are bound before any adapter or listener, the asset-type text is
     * set before initDialogLicence reads it, and every photo adapter exists before addModel or
     * showModel configures them.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // Registered so syncBean receives upload and record events; onDestroy unregisters it.
        EventBusUtils.register(this);

        initViews();

        // A missing extra leaves id null, which TextUtils.isEmpty treats as add mode everywhere
        // below.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }

        // Gives onNext and the shop dialog a record to write into before any detail has loaded.
        if (recordBean == null) {
            recordBean = new MaintainLogDetailBean();
        }

        drawableRight = androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_right1);
        drawableDown = androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_down4);
        drawRedStar = androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_must_input);

        initEt();

        initBasciInfoAdapter();

        // Default vehicle rows with empty values; the names must match the lookups in onNext, the
        // licence callback and the vehicle-info reply.
        List<OrderBasicInfoBean> list = new ArrayList<>();
        list.add(new OrderBasicInfoBean("单号", ""));
        list.add(new OrderBasicInfoBean("车型", ""));
        list.add(new OrderBasicInfoBean("公司", ""));
        list.add(new OrderBasicInfoBean("车辆归属", ""));
        list.add(new OrderBasicInfoBean("上次保养里程", ""));
        list.add(new OrderBasicInfoBean("上次进厂里程", ""));
        basicInfoAdapter.setNewData(list);

        // Built before the data is set so setData and setSelectPosition below have a dialog to act
        // on.
        initDialogAssetType();

        assetTypes = new ArrayList<>();
        assetTypes.add("车辆");
        assetTypes.add("其他资产");

        // Preselects the vehicle type, so a new record starts as a vehicle record with the vehicle
        // rows above.
        dialogAssetType.setData(assetTypes);
        dialogAssetType.setSelectPosition(0);
        tvAssetType.setText(assetTypes.get(0));

        initDialogLicence();

        initDialogShop();

        initDialogRepairType();

        initPhoto0();

        initPhoto1();

        initPhoto2();

        initPhoto3();

        initPhotoFacility();

        //默认隐藏
        tvDelete.setVisibility(View.GONE);

        // Only role code "10000" gets the edit toggle, and only for an existing record; with no id
        // that role goes straight to the editable layout, while every other role gets the
        // read-only layout with the toggle hidden.
        if (TextUtils.equals("10000",Storage.getInstance().getLoginInfo().getRoleCode())) {
            if (TextUtils.isEmpty(id)) {
                tvModel.setVisibility(View.GONE);
                addModel();
            } else {
                tvModel.setVisibility(View.VISIBLE);
                showModel();
            }
        } else {
            tvModel.setVisibility(View.GONE);
            showModel();
        }

        // Shows the photo section that matches the current asset type; setBaseValue does the same
        // again once a loaded record sets the type.
        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            linPhoto.setVisibility(View.GONE);
            rvPhotoFacility.setVisibility(View.VISIBLE);
        } else {
            linPhoto.setVisibility(View.VISIBLE);
            rvPhotoFacility.setVisibility(View.GONE);
        }

        // Each tap flips isEditMode: turning it on unlocks the form through setEditModel while
        // keeping shop and licence fixed, and turning it off restores the read-only look without
        // reloading, so typed changes stay in the fields.
        tvIsSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isEditMode = !isEditMode;

                if (isEditMode) {

                    tvIsSubmit.setText("取消");
                    setEditModel();
                } else {

                    tvIsSubmit.setText("重新提交");
                    showModel();

                }

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        // Built after the dialogs; the chooser reads it only when first shown, so it must exist
        // before any photo add tap.
        menuList = new ArrayList();
        menuList.add(StringUtils.getString(R.string.select_photo_from_app));
        menuList.add(StringUtils.getString(R.string.take_photo));
        menuList.add(StringUtils.getString(R.string.select_photo_from_album));
    }

    /**
     * Requests the record only when an id was passed; the reply arrives under tag
     * codeProxyMaintainLogDetail and is applied by setBaseValue.
     */
    @Override
    public void isStart() {
        if (!TextUtils.isEmpty(id)) {
            getDetailInfo();
        }

    }

    /**
     * Formats the current time with the pattern and parses it as an int, so "yyyy" gives the
     * four-digit year; a pattern that yields non-digits would throw NumberFormatException.
     */
    private int getIntDate(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return Integer.parseInt(format.format(new Date()));
    }

    /**
     * Each watcher shows its clear button only while its field holds text, and returns early while
     * the field is disabled, so setText during read-only display never reveals the buttons.
     */
    private void initEt() {
        etNowMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Disabled means read-only mode, where showModel has already hidden the clear
                // button.
                if (!etNowMile.isEnabled()) return;

                if (editable.toString().equals("")) {
                    linCleanInputMile.setVisibility(View.GONE);
                } else {
                    linCleanInputMile.setVisibility(View.VISIBLE);
                }
            }
        });

        etSendPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!etSendPeople.isEnabled()) return;

                if (editable.toString().equals("")) {
                    linCleanInputSendPeople.setVisibility(View.GONE);
                } else {
                    linCleanInputSendPeople.setVisibility(View.VISIBLE);
                }
            }
        });

        etSendPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!etSendPhone.isEnabled()) return;

                if (editable.toString().equals("")) {
                    linCleanInputSendPhone.setVisibility(View.GONE);
                } else {
                    linCleanInputSendPhone.setVisibility(View.VISIBLE);
                }
            }
        });

        etRepairPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!etRepairPeople.isEnabled()) return;

                if (editable.toString().equals("")) {
                    linCleanInputRepairPeople.setVisibility(View.GONE);
                } else {
                    linCleanInputRepairPeople.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Can be called again from the dialogs when the adapter is null; it then creates a fresh,
     * empty adapter and attaches it.
     */
    private void initBasciInfoAdapter() {
        rvBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        basicInfoAdapter = new OrderBasicInfoAdapter();
        rvBasicInfo.setAdapter(basicInfoAdapter);
    }

    /**
     * Binds views and wires clicks; each click only forwards to the matching on* method, which
     * holds the logic and its own double-click guard where one exists.
     */
    private void initViews() {
        tvModel = (TextView) findViewById(R.id.tv_model);
        //资产类型
        tvAssetType = (TextView) findViewById(R.id.tv_asset_type);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        //维修单位
        tvShop = (TextView) findViewById(R.id.tv_shop);
        tvLicenceText = (TextView) findViewById(R.id.tv_licence_text);
        //设施名称(设备编号)
        tvLicence = (TextView) findViewById(R.id.tv_licence);
        enterTimeTextView = (TextView) findViewById(R.id.enterTimeTextView);
        //进场时间
        tvEnterTime = (TextView) findViewById(R.id.tv_enter_time);
        //维修类别
        tvRepairType = (TextView) findViewById(R.id.tv_repair_type);
        //完工时间
        tvDoneTime = (TextView) findViewById(R.id.tv_done_time);
        nowMileTextView = (TextView) findViewById(R.id.nowMileTextView);
        linMile = (LinearLayout) findViewById(R.id.lin_mile);
        linCleanInputMile = (LinearLayout) findViewById(R.id.lin_close_mile);
        etNowMile = (EditText) findViewById(R.id.et_now_mile);
        linCleanInputSendPeople = (LinearLayout) findViewById(R.id.lin_close_send_people);
        etSendPeople = (EditText) findViewById(R.id.et_send_people);
        linCleanInputSendPhone = (LinearLayout) findViewById(R.id.lin_close_send_phone);
        etSendPhone = (EditText) findViewById(R.id.et_send_phone);
        linCleanInputRepairPeople = (LinearLayout) findViewById(R.id.lin_close_repair_people);
        etRepairPeople = (EditText) findViewById(R.id.et_repair_people);
        linCarMessage = (LinearLayout) findViewById(R.id.lin_car_message);
        //车辆信息 或 设备信息
        tvCarMessage = (TextView) findViewById(R.id.tv_car_message);
        //资产类型
        tvAssetTypeTitle = (TextView) findViewById(R.id.tv_asset_type_title);
        linAssetType = (LinearLayout) findViewById(R.id.lin_asset_type);
        //基本信息
        tvBaseMessage = (TextView) findViewById(R.id.tv_base_message);
        rvBasicInfo = (RecyclerView) findViewById(R.id.rv_basic_info);
        linPhoto = (LinearLayout) findViewById(R.id.lin_photo);
        //设备照片
        tvPhoto = (TextView) findViewById(R.id.tv_photo);
        rvPhoto0 = (RecyclerView) findViewById(R.id.rv_photo0);
        rvPhoto1 = (RecyclerView) findViewById(R.id.rv_photo1);
        rvPhoto2 = (RecyclerView) findViewById(R.id.rv_photo2);
        rvPhoto3 = (RecyclerView) findViewById(R.id.rv_photo3);
        rvPhotoFacility = (RecyclerView) findViewById(R.id.rv_photo_facility);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvIsSubmit = (TextView) findViewById(R.id.tv_isSubmit);

        tvModel.setOnClickListener(view -> {
            onModel();
        });

        // The four clear buttons share one handler, which tells them apart by view id.
        linCleanInputMile.setOnClickListener(this::onCleanInput);
        linCleanInputSendPeople.setOnClickListener(this::onCleanInput);
        linCleanInputSendPhone.setOnClickListener(this::onCleanInput);
        linCleanInputRepairPeople.setOnClickListener(this::onCleanInput);

        tvLicence.setOnClickListener(view -> {
            onLicence();
        });

        tvAssetType.setOnClickListener(view -> {
            onAssetType();
        });

        tvShop.setOnClickListener(view -> {
            onShop();
        });

        tvEnterTime.setOnClickListener(view -> {
            onEnterTime();
        });

        tvRepairType.setOnClickListener(view -> {
            onRepairType();
        });

        tvDoneTime.setOnClickListener(view -> {
            onDoneTime();
        });

        tvCarMessage.setOnClickListener(view -> {
            onCarMessage();
        });

        tvAssetTypeTitle.setOnClickListener(view -> {
            onAssetTypeTitle();
        });

        tvBaseMessage.setOnClickListener(view -> {
            onBaseMessage();
        });

        tvPhoto.setOnClickListener(view -> {
            onPhoto();
        });

        findViewById(R.id.tv_next).setOnClickListener(view -> {
            onNext();
        });

        tvDelete.setOnClickListener(view -> {
            onDelete();
        });
    }

    //下一步
    public void onNext() {
        // Checks run in a fixed order and stop at the first failure with a toast; only when all
        // pass is the form copied into recordBean and the next step opened with request code 136.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (TextUtils.isEmpty(tvAssetType.getText().toString())) {
            ToastUtils.show("请选择资产类型");
            return;
        }

        if (TextUtils.isEmpty(strShop)) {
            ToastUtils.show("请选择维修店面");
            return;
        }

        if (TextUtils.isEmpty(strVbiId)) {
            if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
                ToastUtils.show("请选择设施");
            } else {
                ToastUtils.show("请选择车辆");
            }
            return;
        }

        // A shop of type "1", copied into recordBean by the shop dialog, skips the entry-time
        // requirement; the same type removes the red star from that label.
        if (!TextUtils.equals(recordBean.getRepairType(), "1")) {
            if (TextUtils.isEmpty(tvEnterTime.getText().toString())) {
                ToastUtils.show("请选择进厂时间");
                return;
            }
        }

        if (TextUtils.isEmpty(strMaintType)) {
            ToastUtils.show("请选择维保类型");
            return;
        }

        // Mileage is required only when both hold: the shop type is not "1" and the asset is a
        // vehicle.
        if (!TextUtils.equals(recordBean.getRepairType(), "1") && !tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            if (TextUtils.isEmpty(etNowMile.getText().toString())) {
                ToastUtils.show("请输入本次里程");
                return;
            }
        }

        if (!TextUtils.isEmpty(etSendPhone.getText().toString())) {
            if (etSendPhone.getText().length() != 11) {
                ToastUtils.show("请填写正确的手机号");
                return;
            }
        }

        // Every extra photo needs both a picture and a description; a row with only one of the two
        // blocks submission, and empty rows pass.
        if (photoAdapter3 != null && photoAdapter3.getList() != null) {
            for (LocalMedia media : photoAdapter3.getList()) {
                if (!TextUtils.isEmpty(media.getPathUrl()) && TextUtils.isEmpty(media.getText())) {
                    ToastUtils.show("请输入照片描述");
                    return;
                }
                if (TextUtils.isEmpty(media.getPathUrl()) && !TextUtils.isEmpty(media.getText())) {
                    ToastUtils.show("请上传描述对应的照片");
                    return;
                }
            }
        }

        int isCivilWorks;
        if (recordBean == null) {
            recordBean = new MaintainLogDetailBean();
        }
        // Yes gives 1; No or no selection gives 2.
        isCivilWorks = radioGroup.getCheckedRadioButtonId() == R.id.radioButtonYes ? 1 : 2;
        recordBean.setIsCivilWorks(isCivilWorks);

        // Ids come from the dialog picks or the loaded record; both were checked as non-empty
        // above.
        recordBean.setManufactorId(strShop);
        recordBean.setVehicleId(strVbiId);
        recordBean.setEnterTime(StrUtil.getDefaultValue(tvEnterTime.getText()));

        // Maps the shown repair type back to its code: 维修 gives "1", 保养 "2", 维保 "3"; any other
        // text leaves the earlier maintainType in recordBean unchanged.
        switch (tvRepairType.getText().toString()) {
            case "维修":
                recordBean.setMaintainType("1");
                break;
            case "保养":
                recordBean.setMaintainType("2");
                break;
            case "维保":
                recordBean.setMaintainType("3");
                break;
            default:
                break;
        }
        // Other assets send an empty mileage even if the hidden field still holds text.
        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            recordBean.setMaintainMileage("");
        } else {
            recordBean.setMaintainMileage(etNowMile.getText().toString());
        }
        recordBean.setApplyUserName(etSendPeople.getText().toString());
        recordBean.setApplyUserPhone(etSendPhone.getText().toString());
        recordBean.setMaintainUserName(etRepairPeople.getText().toString());
        recordBean.setFinishDate(tvDoneTime.getText().toString());

        // Built fresh on each tap and replaces the whole image list in recordBean.
        List<MaintainLogDetailBean.MaintainImgListBean> list = new ArrayList<>();

        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            //其他资产
            if (photoAdapterFacility != null && !ObjectUtils.isEmpty(photoAdapterFacility.getList())) {
                for (LocalMedia media : photoAdapterFacility.getList()) {
                    MaintainLogDetailBean.MaintainImgListBean imgListBean = new MaintainLogDetailBean.MaintainImgListBean();
                    imgListBean.setImgName(media.getText());
                    // Server URLs starting with "http" are sent unchanged; other paths are passed
                    // through ImageUtils.urlPath first.
                    if (media.getPathUrl().startsWith("http")) {
                        imgListBean.setImgUrl(media.getPathUrl());
                    } else {
                        imgListBean.setImgUrl(ImageUtils.urlPath(media.getPathUrl()));
                    }
                    list.add(imgListBean);
                }
            }
        } else {
            //车辆
            MaintainLogDetailBean.MaintainImgListBean imgListBean0 = new MaintainLogDetailBean.MaintainImgListBean();
            // Only the first item of each single-photo list is sent, tagged 21, 22 or 23 so
            // setBaseValue can sort it back into the right list on reload.
            if (!ObjectUtils.isEmpty(photoAdapter0.getList())) {
                imgListBean0.setImgType("21");
                imgListBean0.setImgName(photoAdapter0.getList().get(0).getText());
                if (photoAdapter0.getList().get(0).getPathUrl().startsWith("http")) {
                    imgListBean0.setImgUrl(photoAdapter0.getList().get(0).getPathUrl());
                } else {
                    imgListBean0.setImgUrl(ImageUtils.urlPath(photoAdapter0.getList().get(0).getPathUrl()));
                }
                list.add(imgListBean0);
            }

            MaintainLogDetailBean.MaintainImgListBean imgListBean1 = new MaintainLogDetailBean.MaintainImgListBean();
            if (!ObjectUtils.isEmpty(photoAdapter1.getList())) {
                imgListBean1.setImgType("22");
                imgListBean1.setImgName(photoAdapter1.getList().get(0).getText());
                if (photoAdapter1.getList().get(0).getPathUrl().startsWith("http")) {
                    imgListBean1.setImgUrl(photoAdapter1.getList().get(0).getPathUrl());
                } else {
                    imgListBean1.setImgUrl(ImageUtils.urlPath(photoAdapter1.getList().get(0).getPathUrl()));
                }
                list.add(imgListBean1);
            }

            MaintainLogDetailBean.MaintainImgListBean imgListBean2 = new MaintainLogDetailBean.MaintainImgListBean();
            if (!ObjectUtils.isEmpty(photoAdapter2.getList())) {
                imgListBean2.setImgType("23");
                imgListBean2.setImgName(photoAdapter2.getList().get(0).getText());
                if (photoAdapter2.getList().get(0).getPathUrl().startsWith("http")) {
                    imgListBean2.setImgUrl(photoAdapter2.getList().get(0).getPathUrl());
                } else {
                    imgListBean2.setImgUrl(ImageUtils.urlPath(photoAdapter2.getList().get(0).getPathUrl()));
                }
                list.add(imgListBean2);
            }
            // Extra photos carry only a name and URL, with no image type, and their path always
            // goes through ImageUtils.urlPath.
            if (photoAdapter3 != null && !ObjectUtils.isEmpty(photoAdapter3.getList())) {
                for (LocalMedia media : photoAdapter3.getList()) {
                    MaintainLogDetailBean.MaintainImgListBean imgListBean3 = new MaintainLogDetailBean.MaintainImgListBean();
                    imgListBean3.setImgName(media.getText());
                    imgListBean3.setImgUrl(ImageUtils.urlPath(media.getPathUrl()));
                    list.add(imgListBean3);
                }
            }
        }
        recordBean.setMaintainImgList(list);

        // Last mileage values are taken from the shown rows, so they carry a "km" suffix when
        // filled by the vehicle-info reply but not when filled by setBaseValue.
        for (OrderBasicInfoBean bean : basicInfoAdapter.getData()) {
            if (bean.getName().equals("上次保养里程")) {
                recordBean.setOldMaintainMileage(bean.getValue());
            } else if (bean.getName().equals("上次进厂里程")) {
                recordBean.setOldEnterMileage(bean.getValue());
            }
        }

        // Equipment type "1" means vehicle and "2" other asset, the same codes setBaseValue reads
        // back.
        String type = "1";
        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            type = "2";
        }

        recordBean.setEquipmentType(type);
        Bundle bundle = new Bundle();
        // Tag 0 for a new record; for an existing one, tag 1 while the edit toggle is on (delete
        // visible), else 3 while resubmit edit mode is on and 2 otherwise.
        if (TextUtils.isEmpty(recordBean.getId())) {
            bundle.putInt("tag", 0);//添加
        } else {
            if (tvDelete.getVisibility() == View.VISIBLE) {
                bundle.putInt("tag", 1);//编辑
            } else {
                if (isEditMode) {
                    bundle.putInt("tag", 3);
                } else {
                    bundle.putInt("tag", 2);
                }
            }
        }
        // The "type" extra is added only for other assets, with value 0; for vehicles it is
        // absent.
        if (TextUtils.equals("其他资产", tvAssetType.getText().toString())) {
            bundle.putInt("type", 0);
        }
        bundle.putSerializable("baseBean", recordBean);

        Intent intent = new Intent(this, AddOrderRecordNextActivity.class);
        intent.putExtras(bundle);
        // onActivityResult matches 136 and closes this screen when the next step returns
        // RESULT_OK.
        startActivityForResult(intent, 136);

    }

    private void getCarList() {
        // Full vehicle list; the reply under "carList" either opens the dialog or shows a toast
        // when empty.
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        params.put("isShowNoTerminal", true);
        mPresenter.getAllVehList(params, "carList");
    }

    //车牌查询
    private void getCarLists(String keywordsExtend) {
        // Search variant called on each text change in the dialog; its "carLists" tag suppresses
        // the empty-list toast so typing does not keep showing it.
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        params.put("isShowNoTerminal", true);
        params.put("keywordsExtend", keywordsExtend);
        mPresenter.getAllVehLists(params, "carLists");
    }

    //设施列表
    private void getFacilityList() {
        // Equipment type is taken from the current asset text, "2" for other assets and "1"
        // otherwise, and the param is sent as JSON under maintainParam.
        MaintFacilityParam param = new MaintFacilityParam();
        param.setProjectId(Storage.getInstance().getProjectId());
        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            param.setEquipmentType("2");
        } else {
            param.setEquipmentType("1");
        }
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(param));
        mPresenter.getFacilityList(params, "facilityList");
    }

    //设施列表查询
    private void getFacilityLists(String keywordsExtend) {
        // Same request as getFacilityList with the keyword put in vbiLicense; the "facilityLists"
        // tag suppresses the empty-list toast.
        MaintFacilityParam param = new MaintFacilityParam();
        param.setProjectId(Storage.getInstance().getProjectId());
        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            param.setEquipmentType("2");
        } else {
            param.setEquipmentType("1");
        }
        param.setVbiLicense(keywordsExtend);
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(param));
        mPresenter.getFacilityLists(params, "facilityLists");
    }

    //设施详情
    private void getFacilityDetails(String id) {
        // Detail of the picked facility; the reply under codeFacilityDetail sets strVbiId, the
        // label and the facility rows.
        MaintFacilityParam param = new MaintFacilityParam();
        param.setId(id);
        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            param.setEquipmentType("2");
        } else {
            param.setEquipmentType("1");
        }
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(param));
        mPresenter.getFacilityDetails(params);

    }

    //详情
    private void getDetailInfo() {
        // The reply arrives under codeProxyMaintainLogDetail, replaces recordBean and is shown by
        // setBaseValue.
        MaintainLogDetailParam param = new MaintainLogDetailParam();
        param.setId(id);
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        params.put("maintainParam", JSON.toJSONString(param));
        mPresenter.proxyMaintainLogDetail(params);
    }

    /**
     * Unlocks the form for resubmission while keeping licence and shop fixed; tvAssetType stays as
     * showModel left it because addModel never enables it.
     */
    private void setEditModel() {
        findViewById(R.id.radioButtonYes).setClickable(true);
        findViewById(R.id.radioButtonNo).setClickable(true);
        tvLicence.setEnabled(false);
        tvLicence.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvShop.setEnabled(false);
        tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        addModel();
    }

    /**
     * Editable look: enables the times, mileage, contacts and photo lists with their limits and
     * delete; it never changes the enabled state of tvAssetType, tvShop or tvLicence, so they keep
     * whatever state they already had.
     */
    private void addModel() {
        tvAssetType.setHint("请选择资产类型");

        tvShop.setHint("请选择维修店面");
        // Labels and hint follow the current asset type: facility name for other assets, plate
        // number for vehicles.
        if (tvAssetType.getText().equals(assetTypes.get(1))) {
            tvLicenceText.setText("设施名称");
            tvLicence.setHint("请选择设施");
        } else {
            tvLicenceText.setText("车牌号");
            tvLicence.setHint("请选择车辆");
        }

        tvEnterTime.setEnabled(true);
        tvEnterTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        tvEnterTime.setHint("请选择进厂时间");

        // Other assets are fixed to 维修, so the repair type stays locked with no arrow.
        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            tvRepairType.setEnabled(false);
            tvRepairType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvRepairType.setHint("");
        } else {
            tvRepairType.setEnabled(true);
            tvRepairType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            tvRepairType.setHint("请选择维修类别");

        }

        etNowMile.setEnabled(true);
        etNowMile.setHint("请输入本次里程");
        // Set directly because the watchers react only to text changes, not to the field becoming
        // enabled.
        if (etNowMile.getText().toString().equals("")) {
            linCleanInputMile.setVisibility(View.GONE);
        } else {
            linCleanInputMile.setVisibility(View.VISIBLE);
        }
        if (tvAssetType.getText().equals(assetTypes.get(1))) {
            linMile.setVisibility(View.GONE);
        } else {
            linMile.setVisibility(View.VISIBLE);
        }

        etSendPeople.setEnabled(true);
        etSendPeople.setHint("请输入送修人");
        if (etSendPeople.getText().toString().equals("")) {
            linCleanInputSendPeople.setVisibility(View.GONE);
        } else {
            linCleanInputSendPeople.setVisibility(View.VISIBLE);
        }

        etSendPhone.setEnabled(true);
        etSendPhone.setHint("请输入送修人电话");
        if (etSendPhone.getText().toString().equals("")) {
            linCleanInputSendPhone.setVisibility(View.GONE);
        } else {
            linCleanInputSendPhone.setVisibility(View.VISIBLE);
        }

        etRepairPeople.setEnabled(true);
        etRepairPeople.setHint("请输入维修人");
        if (etRepairPeople.getText().toString().equals("")) {
            linCleanInputRepairPeople.setVisibility(View.GONE);
        } else {
            linCleanInputRepairPeople.setVisibility(View.VISIBLE);
        }

        tvDoneTime.setEnabled(true);
        tvDoneTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        tvDoneTime.setHint("请选择完工时间");

        // Single-photo lists allow one image with fixed labels; the extra list allows 60 and the
        // facility list 15, the same limits showCommonBottomChooseDialog uses to compute how many
        // more may be picked.
        photoAdapter0.setHintDefault("");
        photoAdapter0.setTextDefault("车辆整体照");
        photoAdapter0.setTextEnable(false);
        photoAdapter0.setMaxSelect(1);
        photoAdapter0.setDeleteEnable(true);
        photoAdapter0.notifyDataSetChanged();

        photoAdapter1.setHintDefault("");
        photoAdapter1.setTextDefault("里程表照");
        photoAdapter1.setTextEnable(false);
        photoAdapter1.setMaxSelect(1);
        photoAdapter1.setDeleteEnable(true);
        photoAdapter1.notifyDataSetChanged();

        photoAdapter2.setHintDefault("");
        photoAdapter2.setTextDefault("签字照");
        photoAdapter2.setTextEnable(false);
        photoAdapter2.setMaxSelect(1);
        photoAdapter2.setDeleteEnable(true);
        photoAdapter2.notifyDataSetChanged();

        photoAdapter3.setHintDefault("请输入描述");
        photoAdapter3.setTextDefault("");
        photoAdapter3.setTextEnable(true);
        photoAdapter3.setMaxSelect(60);
        photoAdapter3.setDeleteEnable(true);
        photoAdapter3.notifyDataSetChanged();

        photoAdapterFacility.setHintDefault("请输入描述");
        photoAdapterFacility.setTextDefault("");
        photoAdapterFacility.setTextEnable(true);
        photoAdapterFacility.setMaxSelect(15);
        photoAdapterFacility.setDeleteEnable(true);
        photoAdapterFacility.notifyDataSetChanged();
    }

    /**
     * Read-only look: disables every input, clears hints and arrows, hides clear buttons, caps
     * each photo list at its current count and turns off delete and description editing; field
     * values are left as they are.
     */
    private void showModel() {
        tvAssetType.setEnabled(false);
        tvAssetType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvAssetType.setHint("");

        findViewById(R.id.radioButtonYes).setClickable(false);
        findViewById(R.id.radioButtonNo).setClickable(false);
        tvShop.setEnabled(false);
        tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvShop.setHint("");

        tvLicence.setEnabled(false);
        tvLicence.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvLicence.setHint("");

        tvEnterTime.setEnabled(false);
        tvEnterTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvEnterTime.setHint("");

        tvRepairType.setEnabled(false);
        tvRepairType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvRepairType.setHint("");

        etNowMile.setEnabled(false);
        etNowMile.setHint("");
        linCleanInputMile.setVisibility(View.GONE);

        etSendPeople.setEnabled(false);
        etSendPeople.setHint("");
        linCleanInputSendPeople.setVisibility(View.GONE);

        etSendPhone.setEnabled(false);
        etSendPhone.setHint("");
        linCleanInputSendPhone.setVisibility(View.GONE);

        etRepairPeople.setEnabled(false);
        etRepairPeople.setHint("");
        linCleanInputRepairPeople.setVisibility(View.GONE);

        tvDoneTime.setEnabled(false);
        tvDoneTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvDoneTime.setHint("");

        photoAdapter0.setHintDefault("");
        photoAdapter0.setTextDefault("车辆整体照");
        photoAdapter0.setTextEnable(false);
        photoAdapter0.setMaxSelect(photoAdapter0.getList().size());
        photoAdapter0.setDeleteEnable(false);
        photoAdapter0.notifyDataSetChanged();

        photoAdapter1.setHintDefault("");
        photoAdapter1.setTextDefault("里程表照");
        photoAdapter1.setTextEnable(false);
        photoAdapter1.setMaxSelect(photoAdapter1.getList().size());
        photoAdapter1.setDeleteEnable(false);
        photoAdapter1.notifyDataSetChanged();

        photoAdapter2.setHintDefault("");
        photoAdapter2.setTextDefault("签字照");
        photoAdapter2.setTextEnable(false);
        photoAdapter2.setMaxSelect(photoAdapter2.getList().size());
        photoAdapter2.setDeleteEnable(false);
        photoAdapter2.notifyDataSetChanged();

        photoAdapter3.setHintDefault("");
        photoAdapter3.setTextDefault("");
        photoAdapter3.setTextEnable(false);
        photoAdapter3.setMaxSelect(photoAdapter3.getList().size());
        photoAdapter3.setDeleteEnable(false);
        photoAdapter3.notifyDataSetChanged();

        photoAdapterFacility.setHintDefault("");
        photoAdapterFacility.setTextDefault("");
        photoAdapterFacility.setTextEnable(false);
        photoAdapterFacility.setMaxSelect(photoAdapterFacility.getList().size());
        photoAdapterFacility.setDeleteEnable(false);
        photoAdapterFacility.notifyDataSetChanged();
    }

    /**
     * Clearing the text fires the watcher, which then hides the same button.
     */
    public void onCleanInput(View v) {
        if (v.getId() == R.id.lin_close_mile) {
            etNowMile.setText("");
        } else if (v.getId() == R.id.lin_close_send_people) {
            etSendPeople.setText("");
        } else if (v.getId() == R.id.lin_close_send_phone) {
            etSendPhone.setText("");
        } else if (v.getId() == R.id.lin_close_repair_people) {
            etRepairPeople.setText("");
        }
    }

    //车牌号
    public void onLicence() {
        // Fetches the list on the first tap or after an asset-type change dropped the cached data,
        // and the reply opens the dialog; later taps reuse the cached list.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (ObjectUtils.isEmpty(dialogLicence.getData())) {
            if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
                getFacilityList();
            } else {
                getCarList();
            }
        } else {

            dialogLicence.show();
        }
    }

    //维修店面
    public void onShop() {
        // The first tap fetches shops for the current project and codeManufactorList opens the
        // dialog; later taps show the cached list.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (dialogShop == null) {
            initDialogShop();
        }
        if (ObjectUtils.isEmpty(dialogShop.getData())) {
            ShopBean bean = new ShopBean();
            bean.setProjectId(Storage.getInstance().getProjectId());
            HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
            params.put("maintainParam", JSON.toJSONString(bean));
            mPresenter.getManufactorList(params);
        } else {
            dialogShop.show();
        }
    }

    //进场时间
    public void onEnterTime() {
        // Seeds the picker from the current time when nothing was set; setBaseValue or an earlier
        // pick sets these otherwise.
        if (pickerYearEnter <= 0) {
            //定位选择开始
            pickerYearEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
            pickerMonthEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
            pickerDayEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
            pickerHourEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("HH")));
            pickerMinuteEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("mm")));
            //定位选择结束
        }
        showPickerEnter();
    }

    //维修类别
    public void onRepairType() {
        // The dialog's list is fixed at creation, so it can be shown without a request.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (dialogRepairType == null) {
            initDialogRepairType();
        }
        dialogRepairType.show();
    }

    //完工时间
    public void onDoneTime() {
        // Same seeding as onEnterTime, but for the finish-time fields.
        if (pickerYearDone <= 0) {
            pickerYearDone = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
            pickerMonthDone = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
            pickerDayDone = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
            pickerHourDone = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("HH")));
            pickerMinuteDone = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("mm")));
        }
        showPickerDone();
    }

    //删除
    public void onDelete() {
        // Asks for confirmation first; a confirmed delete sends the record id, and the reply under
        // codeDeleteProxyMaintainLog posts event -1166, toasts and closes the screen.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        PubDialog dialog = new PubDialog(this);
        dialog.setMessage("是否确定删除，请谨慎操作");
        dialog.setCancel("取消");
        dialog.setConfirm("删除");
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });

        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                MaintainLogDetailParam param = new MaintainLogDetailParam();
                param.setId(id);
                HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                params.put("maintainParam", JSON.toJSONString(param));
                mPresenter.deleteProxyMaintainLog(params);
            }
        });
        dialog.show();
    }

    //车辆信息 或 设备信息
    public void onCarMessage() {
        // Collapsible header: the down arrow while expanded, the right arrow while collapsed; the
        // same pattern is used by the asset-type, basic-info and photo headers.
        if (linCarMessage.getVisibility() == View.VISIBLE) {
            tvCarMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            linCarMessage.setVisibility(View.GONE);
        } else {
            tvCarMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            linCarMessage.setVisibility(View.VISIBLE);
        }
    }

    //资产类型
    public void onAssetTypeTitle() {
        // Same toggle pattern for the asset-type section.
        if (linAssetType.getVisibility() == View.VISIBLE) {
            tvAssetTypeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            linAssetType.setVisibility(View.GONE);
        } else {
            tvAssetTypeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            linAssetType.setVisibility(View.VISIBLE);
        }
    }

    //基本信息
    public void onBaseMessage() {
        // Same toggle pattern, acting on the basic-info list itself.
        if (rvBasicInfo.getVisibility() == View.VISIBLE) {
            tvBaseMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
            rvBasicInfo.setVisibility(View.GONE);
        } else {
            tvBaseMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
            rvBasicInfo.setVisibility(View.VISIBLE);
        }
    }

    //设备照片
    public void onPhoto() {
        // Toggles whichever photo section belongs to the current asset type, leaving the other one
        // hidden.
        if (tvAssetType.getText().equals(assetTypes.get(1))) {
            if (rvPhotoFacility.getVisibility() == View.VISIBLE) {
                tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
                rvPhotoFacility.setVisibility(View.GONE);
            } else {
                tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                rvPhotoFacility.setVisibility(View.VISIBLE);
            }
        } else {
            if (linPhoto.getVisibility() == View.VISIBLE) {
                tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null);
                linPhoto.setVisibility(View.GONE);
            } else {
                tvPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableDown, null);
                linPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    //编辑
    public void onModel() {

        // Licence and shop are locked on every toggle, in both directions.
        tvLicence.setEnabled(false);
        tvLicence.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvShop.setEnabled(false);
        tvShop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // The text 编辑 means the screen is in view mode: switching shows delete and unlocks the
        // form; switching back hides delete, re-locks it and reloads the record so its saved
        // values replace any unsaved edits.
        if (tvModel.getText().toString().equals("编辑")) {
            tvModel.setText("取消");
            tvDelete.setVisibility(View.VISIBLE);
            findViewById(R.id.radioButtonYes).setClickable(true);
            findViewById(R.id.radioButtonNo).setClickable(true);
            addModel();
        } else {
            tvModel.setText("编辑");
            tvDelete.setVisibility(View.GONE);
            showModel();
            if (!TextUtils.isEmpty(id)) {
                getDetailInfo();
            }
        }
    }

    //资产类型
    public void onAssetType() {
        // Creates the dialog if needed; its list and preselection were set in initEventAndData.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (dialogAssetType == null) {
            initDialogAssetType();
        }
        dialogAssetType.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 136 with RESULT_OK is acted on, by closing this screen; every other
        // result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 136:
                    finish();
                    break;
            }
        }
    }

    private void initDialogLicence() {
        // Single choice with search; the hint set here follows the asset type at creation, and the
        // asset-type dialog updates it later.
        dialogLicence = new MySelectDialog<>(this);
        dialogLicence.setMultipleChoice(false);

        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
            dialogLicence.setEtHintText("设施名称/编号");
        } else {
            dialogLicence.setEtHintText("出厂编号/项目车号/车牌/司机姓名");
        }

        dialogLicence.setSearchShow(true);
        dialogLicence.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // The item class decides the branch: vehicle rows fill the label and rows at once
                // and request last mileages, while facility rows only carry an id, so details are
                // fetched and applied under codeFacilityDetail.
                if (list.get(position) instanceof DriverAllVehListBean) {
                    DriverAllVehListBean itemData = (DriverAllVehListBean) list.get(position);
                    strVbiId = itemData.getVbiId();
                    //设施名称 设备编号
                    if (!TextUtils.isEmpty(itemData.getProjectInnerNo()) && !TextUtils.isEmpty(itemData.getVehLicense())) {
                        // Both values present gives "inner(licence)", for example "A12" and "B345"
                        // become "A12(B345)"; otherwise whichever is present, else empty.
                        tvLicence.setText(itemData.getProjectInnerNo() + "(" + itemData.getVehLicense() + ")");
                    } else if (!TextUtils.isEmpty(itemData.getProjectInnerNo())) {
                        tvLicence.setText(itemData.getProjectInnerNo());
                    } else if (!TextUtils.isEmpty(itemData.getVehLicense())) {
                        tvLicence.setText(itemData.getVehLicense());
                    } else {
                        tvLicence.setText("");
                    }

                    // Only the model, company and group rows change here; the last-mileage rows
                    // wait for the getSingleVehInfo reply.
                    if (basicInfoAdapter != null) {
                        for (OrderBasicInfoBean orderBasicInfoBean : basicInfoAdapter.getData()) {
                            if (orderBasicInfoBean.getName().equals("车型")) {
                                orderBasicInfoBean.setValue(itemData.getVehClassName());
                            } else if (orderBasicInfoBean.getName().equals("公司")) {
                                orderBasicInfoBean.setValue(itemData.getProjectName());
                            } else if (orderBasicInfoBean.getName().equals("车辆归属")) {
                                orderBasicInfoBean.setValue(itemData.getVehGroupName());
                            }
                        }
                        basicInfoAdapter.notifyDataSetChanged();
                    }

                    // The first listed driver prefills sender name and phone, replacing any text
                    // already typed.
                    if (!ObjectUtils.isEmpty(itemData.getDrivers())) {
                        etSendPeople.setText(itemData.getDrivers().get(0).getEmpName());
                        etSendPhone.setText(itemData.getDrivers().get(0).getPhoneNum());
                    }

                    // The reply under codeGetSingleVehInfo fills the two last-mileage rows.
                    MaintVehInfoParam param = new MaintVehInfoParam(itemData.getVbiId());
                    HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                    params.put("maintainParam", JSON.toJSONString(param));
                    mPresenter.getSingleVehInfo(params);
                } else {
                    MaintFacilityListBean facilityListBean = (MaintFacilityListBean) list.get(position);
                    getFacilityDetails(facilityListBean.getId());
                }
            }
        });

        //查询
        dialogLicence.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String s) {
                // Every text change sends a request of the kind that matches the current asset
                // type; the replies update the open dialog in place.
                if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
                    getFacilityLists(s);
                } else {
                    getCarLists(s);
                }
            }
        });
    }

    private void initDialogAssetType() {
        // Single choice without search; the data and initial selection are set by
        // initEventAndData.
        dialogAssetType = new MySelectDialog<>(this);
        dialogAssetType.setMultipleChoice(false);

        dialogAssetType.setSearchShow(false);
        dialogAssetType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // Changing the type invalidates the chosen asset: its id and label are cleared and
                // the cached licence list is dropped so onLicence fetches the new kind.
                String itemData = (String) list.get(position);
                tvAssetType.setText(itemData);

                strVbiId = "";
                tvLicence.setText("");

                if (dialogLicence != null && dialogLicence.getData() != null) {
                    dialogLicence.setSelectPosition(-1);
                    dialogLicence.setData(null);
                }

                // Repair type is locked for other assets, which are fixed to 维修, and unlocked with
                // an arrow for vehicles.
                if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
                    tvRepairType.setEnabled(false);
                    tvRepairType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvRepairType.setHint("");
                } else {
                    tvRepairType.setEnabled(true);
                    tvRepairType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    tvRepairType.setHint("请选择维修类别");
                }

                if (basicInfoAdapter == null) {
                    initBasciInfoAdapter();
                }


                String orderNum = "";

                if (basicInfoAdapter.getData().size() > 0) {
                    orderNum = basicInfoAdapter.getData().get(0).getValue();
                }

                // Position 0 is the vehicle entry: its repair type is cleared so the user must
                // choose it again.
                if (position == 0) {
                    tvCarMessage.setText("车辆信息");
                    tvLicenceText.setText("车牌号");
                    tvLicence.setHint("请选择车辆");


                    tvRepairType.setEnabled(true);
                    strMaintType = "";
                    tvRepairType.setText("");

                    if (dialogLicence != null) {
                        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
                            dialogLicence.setEtHintText("设施名称/编号");
                        } else {
                            dialogLicence.setEtHintText("出厂编号/项目车号/车牌/司机姓名");
                        }
                    }
                    linMile.setVisibility(View.VISIBLE);

                    // Vehicle rows, the same names used in initEventAndData and looked up in
                    // onNext and the vehicle callbacks.
                    List<OrderBasicInfoBean> list1 = new ArrayList<>();
                    list1.add(new OrderBasicInfoBean("单号", orderNum));
                    list1.add(new OrderBasicInfoBean("车型", ""));
                    list1.add(new OrderBasicInfoBean("公司", ""));
                    list1.add(new OrderBasicInfoBean("车辆归属", ""));
                    list1.add(new OrderBasicInfoBean("上次保养里程", ""));
                    list1.add(new OrderBasicInfoBean("上次进厂里程", ""));
                    basicInfoAdapter.setNewData(list1);

                    // Swaps the photo sections only when the other one is showing, so a collapsed
                    // section stays collapsed.
                    if (rvPhotoFacility.getVisibility() == View.VISIBLE) {
                        linPhoto.setVisibility(View.VISIBLE);
                        rvPhotoFacility.setVisibility(View.GONE);
                    }
                } else if (position == 1) {
                    // Other assets get 维修 with code "0" so the non-empty check in onNext passes
                    // without opening the repair type dialog.
                    tvCarMessage.setText("设备信息");
                    tvLicenceText.setText("设施名称");
                    tvLicence.setHint("请选择设施");

                    tvRepairType.setEnabled(false);
                    strMaintType = "0";
                    tvRepairType.setText("维修");

                    if (dialogLicence != null) {
                        if (tvAssetType.getText().toString().equals(assetTypes.get(1))) {
                            dialogLicence.setEtHintText("设施名称/编号");
                        } else {
                            dialogLicence.setEtHintText("出厂编号/项目车号/车牌/司机姓名");
                        }
                    }
                    linMile.setVisibility(View.GONE);

                    // Facility rows, whose names must match the lookups in the codeFacilityDetail
                    // reply.
                    List<OrderBasicInfoBean> list2 = new ArrayList<>();
                    list2.add(new OrderBasicInfoBean("单号", orderNum));
                    list2.add(new OrderBasicInfoBean("设施名称", ""));
                    list2.add(new OrderBasicInfoBean("设施编号", ""));
                    list2.add(new OrderBasicInfoBean("设施类型", ""));
                    list2.add(new OrderBasicInfoBean("设施状态", ""));
                    list2.add(new OrderBasicInfoBean("所属项目", ""));
                    list2.add(new OrderBasicInfoBean("上次维修时间", ""));
                    basicInfoAdapter.setNewData(list2);

                    // Mirrors the vehicle branch: shows the facility photo list in place of an
                    // expanded vehicle section.
                    if (linPhoto.getVisibility() == View.VISIBLE) {
                        linPhoto.setVisibility(View.GONE);
                        rvPhotoFacility.setVisibility(View.VISIBLE);
                    }
                }
                // Afterwards every row value, including 单号, is blanked and the list redrawn.
                if (basicInfoAdapter != null) {
                    for (OrderBasicInfoBean bean : basicInfoAdapter.getData()) {
                        bean.setValue("");
                    }
                    basicInfoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initDialogRepairType() {
        // Position plus one gives the code, for example picking 保养 at index 1 sets strMaintType to
        // "2"; the list order must match the mapping in onNext and setBaseValue.
        dialogRepairType = new MySelectDialog<>(this);
        dialogRepairType.setMultipleChoice(false);
        dialogRepairType.setSearchShow(false);
        dialogRepairType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                String itemData = (String) list.get(position);
                tvRepairType.setText(itemData);
                strMaintType = "" + (position + 1);
            }
        });
        List<String> list = new ArrayList<>();
        list.add("维修");
        list.add("保养");
        list.add("维保");
        dialogRepairType.setData(list);
    }

    private void initDialogShop() {
        // Single choice without search; rows arrive later through codeManufactorList.
        dialogShop = new MySelectDialog<>(this);
        dialogShop.setMultipleChoice(false);
        dialogShop.setSearchShow(false);
        dialogShop.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                ManufactorListBean.RowsBean rowsBean = (ManufactorListBean.RowsBean) adapter.getData().get(position);
                // Picking the same shop again does nothing; a new shop copies its type into
                // recordBean and clears the four item and material lists there.
                if (!TextUtils.equals(strShop, rowsBean.getId())) {
                    tvShop.setText(rowsBean.getName());
                    strShop = rowsBean.getId();
                    if (recordBean != null) {
                        recordBean.setRepairType(rowsBean.getType());

                        recordBean.setMaintainItemList(null);
                        recordBean.setMaintainMaterialList(null);
                        recordBean.setRepairItemList(null);
                        recordBean.setRepairMaterialList(null);

                        // Shop type "1" removes the red star from the entry-time and mileage
                        // labels, matching onNext, which skips those two checks for that type.
                        if (TextUtils.equals(rowsBean.getType(), "1")) {
                            enterTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            nowMileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        } else {
                            enterTimeTextView.setCompoundDrawablesWithIntrinsicBounds(drawRedStar, null, null, null);
                            nowMileTextView.setCompoundDrawablesWithIntrinsicBounds(drawRedStar, null, null, null);

                        }
                    }
                }
            }
        });
    }

    private void initPhoto0() {
        // One column and one photo; the add tap records photoTag 0 so the upload result goes to
        // this list.
        rvPhoto0.setLayoutManager(new GridLayoutManager(this, 1));
        photoAdapter0 = new GridPhotoAdapter1(this);
        photoAdapter0.setHintDefault("请输入描述");
        photoAdapter0.setTextDefault("车辆整体照");
        photoAdapter0.setTextEnable(false);
        photoAdapter0.setMaxSelect(1);
        photoAdapter0.setDeleteEnable(true);
        photoAdapter0.setOnAddListener(new GridPhotoAdapter1.OnAddListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                photoTag = 0;

                //提示用户图片来源
                showCommonBottomChooseDialog();
            }
        });
        // Finds the tapped photo in the combined list from getPhotos and opens the viewer there;
        // index stays -1 when nothing matches.
        photoAdapter0.setOnPreviewListener(new GridPhotoAdapter1.OnPreviewListener() {
            @Override
            public void onPreview(int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                if (CollectionUtils.isNotEmpty(photoAdapter0.getList())) {
                    int index = -1;
                    List<LocalMedia> list = getPhotos();
                    for (int i = 0; i < list.size(); i++) {
                        // Uses contains rather than equals because getPhotos passes server paths
                        // through ImageUtils.urlPath, and compressed paths are compared the same
                        // way; the last matching entry wins.
                        if ((!TextUtils.isEmpty(list.get(i).getPathUrl()) && list.get(i).getPathUrl().contains(photoAdapter0.getList().get(position).getPathUrl()))
                                || (!TextUtils.isEmpty(list.get(i).getCompressPath()) && list.get(i).getCompressPath().contains(photoAdapter0.getList().get(position).getCompressPath()))) {
                            index = i;
                        }
                    }
                    new CommonImageDialog(AddOrderRecordActivity.this, list, index).show();
                }

            }


        });
        rvPhoto0.setAdapter(photoAdapter0);
    }

    private void initPhoto1() {
        // Same setup as initPhoto0 with photoTag 1 and the odometer label.
        rvPhoto1.setLayoutManager(new GridLayoutManager(this, 1));
        photoAdapter1 = new GridPhotoAdapter1(this);
        photoAdapter1.setHintDefault("请输入描述");
        photoAdapter1.setTextDefault("里程表照");
        photoAdapter1.setTextEnable(false);
        photoAdapter1.setMaxSelect(1);
        photoAdapter1.setDeleteEnable(true);
        photoAdapter1.setOnAddListener(() -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            photoTag = 1;

            //提示用户图片来源
            showCommonBottomChooseDialog();
        });
        photoAdapter1.setOnPreviewListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;

            if (CollectionUtils.isNotEmpty(photoAdapter1.getList())) {
                int index = -1;
                List<LocalMedia> list = getPhotos();
                for (int i = 0; i < list.size(); i++) {
                    if ((!TextUtils.isEmpty(list.get(i).getPathUrl()) && list.get(i).getPathUrl().contains(photoAdapter1.getList().get(position).getPathUrl()))
                            || (!TextUtils.isEmpty(list.get(i).getCompressPath()) && list.get(i).getCompressPath().contains(photoAdapter1.getList().get(position).getCompressPath()))) {
                        index = i;
                    }
                }

                new CommonImageDialog(AddOrderRecordActivity.this, list, index).show();
            }

        });
        rvPhoto1.setAdapter(photoAdapter1);
    }

    private void initPhoto2() {
        // Same setup as initPhoto0 with photoTag 2 and the signature label.
        rvPhoto2.setLayoutManager(new GridLayoutManager(this, 1));
        photoAdapter2 = new GridPhotoAdapter1(this);
        photoAdapter2.setHintDefault("请输入描述");
        photoAdapter2.setTextDefault("签字照");
        photoAdapter2.setTextEnable(false);
        photoAdapter2.setMaxSelect(1);
        photoAdapter2.setDeleteEnable(true);
        photoAdapter2.setOnAddListener(() -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            photoTag = 2;

            showCommonBottomChooseDialog();
        });
        photoAdapter2.setOnPreviewListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;

            if (CollectionUtils.isNotEmpty(photoAdapter2.getList())) {
                int index = -1;
                List<LocalMedia> list = getPhotos();

                for (int i = 0; i < list.size(); i++) {
                    if ((!TextUtils.isEmpty(list.get(i).getPathUrl()) && list.get(i).getPathUrl().contains(photoAdapter2.getList().get(position).getPathUrl()))
                            || (!TextUtils.isEmpty(list.get(i).getCompressPath()) && list.get(i).getCompressPath().contains(photoAdapter2.getList().get(position).getCompressPath()))) {
                        index = i;
                    }
                }

                new CommonImageDialog(AddOrderRecordActivity.this, list, index).show();
            }

        });
        rvPhoto2.setAdapter(photoAdapter2);
    }

    private void initPhoto3() {
        // Three columns and up to 60 photos with editable descriptions; photoTag 3 routes uploads
        // here.
        rvPhoto3.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter3 = new GridPhotoAdapter1(this);
        photoAdapter3.setHintDefault("请输入描述");
        photoAdapter3.setTextDefault("");
        photoAdapter3.setTextEnable(true);
        photoAdapter3.setMaxSelect(60);
        photoAdapter3.setDeleteEnable(true);
        photoAdapter3.setOnAddListener(() -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            photoTag = 3;

            showCommonBottomChooseDialog();
        });
        photoAdapter3.setOnPreviewListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;

            if (CollectionUtils.isNotEmpty(photoAdapter3.getList())) {
                int index = -1;
                List<LocalMedia> list = getPhotos();
                for (int i = 0; i < list.size(); i++) {
                    if ((!TextUtils.isEmpty(list.get(i).getPathUrl()) && list.get(i).getPathUrl().contains(photoAdapter3.getList().get(position).getPathUrl()))
                            || (!TextUtils.isEmpty(list.get(i).getCompressPath()) && list.get(i).getCompressPath().contains(photoAdapter3.getList().get(position).getCompressPath()))) {
                        index = i;
                    }
                }

                new CommonImageDialog(AddOrderRecordActivity.this, list, index).show();
            }
        });
        rvPhoto3.setAdapter(photoAdapter3);
    }

    /**
     * 获取图片列表
     */
    private List<LocalMedia> getPhotos() {
        // Combined preview list in the order overall, odometer, signature, extra; facility photos
        // are left out. Each entry keeps either the urlPath form of the server path or, when that
        // is empty, the compressed path, and entries with neither are dropped.
        List<LocalMedia> list = new ArrayList<>();
        if (photoAdapter0 != null && photoAdapter0.getList() != null) {
            for (LocalMedia media : photoAdapter0.getList()) {
                if (!TextUtils.isEmpty(media.getPathUrl())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setPathUrl(ImageUtils.urlPath(media.getPathUrl()));
                    list.add(mediaBean);
                } else if (!TextUtils.isEmpty(media.getCompressPath())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setCompressPath(media.getCompressPath());
                    list.add(mediaBean);
                }
            }
        }
        if (photoAdapter1 != null && photoAdapter1.getList() != null) {
            for (LocalMedia media : photoAdapter1.getList()) {
                if (!TextUtils.isEmpty(media.getPathUrl())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setPathUrl(ImageUtils.urlPath(media.getPathUrl()));
                    list.add(mediaBean);
                } else if (!TextUtils.isEmpty(media.getCompressPath())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setCompressPath(media.getCompressPath());
                    list.add(mediaBean);
                }
            }
        }
        if (photoAdapter2 != null && photoAdapter2.getList() != null) {
            for (LocalMedia media : photoAdapter2.getList()) {
                if (!TextUtils.isEmpty(media.getPathUrl())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setPathUrl(ImageUtils.urlPath(media.getPathUrl()));
                    list.add(mediaBean);
                } else if (!TextUtils.isEmpty(media.getCompressPath())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setCompressPath(media.getCompressPath());
                    list.add(mediaBean);
                }
            }
        }
        if (photoAdapter3 != null && photoAdapter3.getList() != null) {
            for (LocalMedia media : photoAdapter3.getList()) {
                if (!TextUtils.isEmpty(media.getPathUrl())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setPathUrl(ImageUtils.urlPath(media.getPathUrl()));
                    list.add(mediaBean);
                } else if (!TextUtils.isEmpty(media.getCompressPath())) {
                    LocalMedia mediaBean = new LocalMedia();
                    mediaBean.setCompressPath(media.getCompressPath());
                    list.add(mediaBean);
                }
            }
        }
        return list;
    }

    private void initPhotoFacility() {
        // Three columns and up to 15 photos; unlike the vehicle lists, preview opens this
        // adapter's own list at the tapped position without building a combined list.
        rvPhotoFacility.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapterFacility = new GridPhotoAdapter1(this);
        photoAdapterFacility.setHintDefault("请输入描述");
        photoAdapterFacility.setTextDefault("");
        photoAdapterFacility.setTextEnable(true);
        photoAdapterFacility.setMaxSelect(15);
        photoAdapterFacility.setDeleteEnable(true);
        photoAdapterFacility.setOnAddListener(() -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            photoTag = 4;

            showCommonBottomChooseDialog();
        });
        photoAdapterFacility.setOnPreviewListener(position -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;

            if (photoAdapterFacility == null) {
                return;
            }
            new CommonImageDialog(atys, photoAdapterFacility.getList(), position).show();
        });
        rvPhotoFacility.setAdapter(photoAdapterFacility);
    }

    @Override
    public void onDestroy() {
        // Balances the register in initEventAndData.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String tag) {
        // Single upload: only the first result is used, and photoTag picks the target list; the
        // single-photo lists get their fixed label with text locked, while the extra and facility
        // lists take the typed description and stay editable.
        if (tag.equals("photo")) {
            if (obj == null) return;
            List<UploadBean> list = (List<UploadBean>) obj;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }

            UploadBean b = list.get(0);
            LocalMedia bean = new LocalMedia();
            bean.setPathUrl(b.getUrl());
            if (photoTag == 0) {
                bean.setText(photoAdapter0.getTextDefault());
                bean.setTextEnable(false);
                photoAdapter0.getList().add(bean);
                photoAdapter0.notifyDataSetChanged();
            } else if (photoTag == 1) {
                bean.setText(photoAdapter1.getTextDefault());
                bean.setTextEnable(false);
                photoAdapter1.getList().add(bean);
                photoAdapter1.notifyDataSetChanged();
            } else if (photoTag == 2) {
                bean.setText(photoAdapter2.getTextDefault());
                bean.setTextEnable(false);
                photoAdapter2.getList().add(bean);
                photoAdapter2.notifyDataSetChanged();
            } else if (photoTag == 3) {
                bean.setText(photoAdapter3.getTextCallback());
                bean.setTextEnable(true);
                photoAdapter3.getList().add(bean);
                photoAdapter3.notifyDataSetChanged();
            } else if (photoTag == 4) {
                bean.setText(photoAdapterFacility.getTextCallback());
                bean.setTextEnable(true);
                photoAdapterFacility.getList().add(bean);
                photoAdapterFacility.notifyDataSetChanged();
            }
        } else if ("uploadPhotos".equals(tag)) {
            // Batch upload from the album: only photoTag 3 and 4 are handled, and the typed
            // description is applied only when exactly one file came back; with several, each gets
            // an empty description.
            List<UploadBean> uploadList = (List<UploadBean>) obj;
            if (ObjectUtils.isEmpty(uploadList)) {
                return;
            }
            if (photoTag == 3) {
                for (UploadBean bean : uploadList) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(bean.getUrl());
                    if (uploadList.size() == 1) {
                        media.setText(photoAdapter3.getTextCallback());
                    } else {
                        media.setText("");
                    }
                    media.setTextEnable(true);
                    photoAdapter3.getList().add(media);
                }
                photoAdapter3.notifyDataSetChanged();
            } else if (photoTag == 4) {
                for (UploadBean bean : uploadList) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(bean.getUrl());
                    if (uploadList.size() == 1) {
                        media.setText(photoAdapterFacility.getTextCallback());
                    } else {
                        media.setText("");
                    }
                    media.setTextEnable(true);
                    photoAdapterFacility.getList().add(media);
                }
                photoAdapterFacility.notifyDataSetChanged();
            }
        } else if (tag.equals("codeProxyMaintainLogDetail")) {
            // Replaces the working record with the loaded one before showing it.
            recordBean = (MaintainLogDetailBean) obj;
            setBaseValue(recordBean);
        } else if ("carList".equals(tag) || "carLists".equals(tag)) {
            // An empty reply clears the cached list so the next tap fetches again, with a toast
            // only for the full list; otherwise the current strVbiId is preselected and the dialog
            // opened if not already showing.
            List<DriverAllVehListBean> list = (List<DriverAllVehListBean>) obj;
            if (ObjectUtils.isEmpty(list)) {
                if ("carList".equals(tag)) {
                    ToastUtils.show("未查询到车辆列表");
                }
                dialogLicence.setData(null);
                return;
            }
            dialogLicence.setData((List) list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getVbiId().equals(strVbiId)) {
                    dialogLicence.setSelectPosition(i);
                }
            }
            if (!dialogLicence.isShowing()) {
                dialogLicence.show();
            }
        } else if ("facilityList".equals(tag) || "facilityLists".equals(tag)) {
            // Same handling as the vehicle reply, matching strVbiId against facility ids.
            List<MaintFacilityListBean> list = (List<MaintFacilityListBean>) obj;
            if (ObjectUtils.isEmpty(list)) {
                if ("facilityList".equals(tag)) {
                    ToastUtils.show("未查询到设施列表");
                }

                dialogLicence.setData(null);
                return;
            }
            dialogLicence.setData((List) list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(strVbiId)) {
                    dialogLicence.setSelectPosition(i);
                }
            }
            if (!dialogLicence.isShowing()) {
                dialogLicence.show();
            }
        } else if ("codeFacilityDetail".equals(tag)) {
            MaintFacilityDetailBean bean = (MaintFacilityDetailBean) obj;
            // Takes the facility id as the chosen asset and builds the label as "manufacturing
            // no(licence)", falling back to whichever part exists.
            strVbiId = bean.getId();

            if (!TextUtils.isEmpty(bean.getManufacturingNo()) && !TextUtils.isEmpty(bean.getVbiLicense())) {
                tvLicence.setText(bean.getManufacturingNo() + "(" + bean.getVbiLicense() + ")");
            } else if (!TextUtils.isEmpty(bean.getManufacturingNo())) {
                tvLicence.setText(bean.getManufacturingNo());
            } else if (!TextUtils.isEmpty(bean.getVbiLicense())) {
                tvLicence.setText(bean.getVbiLicense());
            } else {
                tvLicence.setText("");
            }

            if (basicInfoAdapter != null) {
                for (OrderBasicInfoBean orderBasicInfoBean : basicInfoAdapter.getData()) {
                    if (orderBasicInfoBean.getName().equals("设施名称")) {
                        orderBasicInfoBean.setValue(bean.getVbiLicense());
                    } else if (orderBasicInfoBean.getName().equals("设施编号")) {
                        orderBasicInfoBean.setValue(bean.getManufacturingNo());
                    } else if (orderBasicInfoBean.getName().equals("设施类型")) {
                        orderBasicInfoBean.setValue(bean.getVehTypeName());
                    } else if (orderBasicInfoBean.getName().equals("设施状态")) {
                        //使用状态 0:在用、1:停用、2:报废、3:维修
                        if (bean.getEnableFlag().equals("0")) {
                            orderBasicInfoBean.setValue("在用");
                        } else if (bean.getEnableFlag().equals("1")) {
                            orderBasicInfoBean.setValue("停用");
                        } else if (bean.getEnableFlag().equals("2")) {
                            orderBasicInfoBean.setValue("报废");
                        } else if (bean.getEnableFlag().equals("3")) {
                            orderBasicInfoBean.setValue("维修");
                        } else {
                            orderBasicInfoBean.setValue("");
                        }
                    } else if (orderBasicInfoBean.getName().equals("所属项目")) {
                        // Project name comes from the nested project object of the detail.
                        orderBasicInfoBean.setValue(bean.getProjectVO().getProjectName());
                    } else if (orderBasicInfoBean.getName().equals("上次维修时间")) {
                        orderBasicInfoBean.setValue(bean.getLastEnterTime());
                    }
                }
                basicInfoAdapter.notifyDataSetChanged();
            }
        } else if ("codeManufactorList".equals(tag)) {
            // An empty reply toasts and clears the dialog; otherwise the current shop is
            // preselected and the dialog opened.
            ManufactorListBean bean = (ManufactorListBean) obj;
            if (ObjectUtils.isEmpty(bean.getRows())) {
                ToastUtils.show("未查询到维修店面");
                dialogShop.setData(null);
                return;
            }
            dialogShop.setData(bean.getRows());

            for (int i = 0; i < bean.getRows().size(); i++) {
                if (TextUtils.equals(bean.getRows().get(i).getId(), strShop))
                    dialogShop.setSelectPosition(i);
            }

            dialogShop.show();

        } else if ("codeGetSingleVehInfo".equals(tag)) {
            //获取上次保养里程和上次进厂里程
            MaintVehInfoBean maintVehInfoBean = (MaintVehInfoBean) obj;
            // Each last mileage gets a "km" suffix when present, so "12000" shows as "12000km"; an
            // absent value or a null reply gives an empty row.
            for (OrderBasicInfoBean orderBasicInfoBean : basicInfoAdapter.getData()) {
                if (orderBasicInfoBean.getName().equals("上次保养里程")) {
                    orderBasicInfoBean.setValue(maintVehInfoBean != null && !TextUtils.isEmpty(maintVehInfoBean.getLastMaintainMileage()) ? maintVehInfoBean.getLastMaintainMileage() + "km" : "");
                } else if (orderBasicInfoBean.getName().equals("上次进厂里程")) {
                    orderBasicInfoBean.setValue(maintVehInfoBean != null && !TextUtils.isEmpty(maintVehInfoBean.getLastEnterMileage()) ? maintVehInfoBean.getLastEnterMileage() + "km" : "");
                }
            }
            basicInfoAdapter.notifyDataSetChanged();
        } else if (tag.equals("codeDeleteProxyMaintainLog")) {
            // Event -1166 is posted before closing so subscribers hear of the deletion.
            EventBusUtils.post(-1166, "");
            ToastUtils.show("删除成功");
            finish();
        }
    }

    @Subscribe
    public void syncBean(AnyEventType event) {
        if (event.getEventCode() == -1251) {
            List<UploadBean> uploadList = (List<UploadBean>) event.getAnyData();
            // An empty list is ignored; otherwise each file is added the same way the single
            // "photo" reply adds one.
            if (uploadList.size() == 0) {
                return;
            }
            for (UploadBean bean1 : uploadList) {
                LocalMedia bean = new LocalMedia();
                bean.setPathUrl(bean1.getUrl());
                if (photoTag == 0) {
                    bean.setText(photoAdapter0.getTextDefault());
                    bean.setTextEnable(false);
                    photoAdapter0.getList().add(bean);
                    photoAdapter0.notifyDataSetChanged();
                } else if (photoTag == 1) {
                    bean.setText(photoAdapter1.getTextDefault());
                    bean.setTextEnable(false);
                    photoAdapter1.getList().add(bean);
                    photoAdapter1.notifyDataSetChanged();
                } else if (photoTag == 2) {
                    bean.setText(photoAdapter2.getTextDefault());
                    bean.setTextEnable(false);
                    photoAdapter2.getList().add(bean);
                    photoAdapter2.notifyDataSetChanged();
                } else if (photoTag == 3) {
                    bean.setText(photoAdapter3.getTextCallback());
                    bean.setTextEnable(true);
                    photoAdapter3.getList().add(bean);
                    photoAdapter3.notifyDataSetChanged();
                } else if (photoTag == 4) {
                    bean.setText(photoAdapterFacility.getTextCallback());
                    bean.setTextEnable(true);
                    photoAdapterFacility.getList().add(bean);
                    photoAdapterFacility.notifyDataSetChanged();
                }
            }
        } else if (event.getEventCode() == -1163) {
            recordBean = (MaintainLogDetailBean) event.getAnyData();
        }
    }

    /**
     * Fills every widget from a loaded record: type, shop, asset, basic rows, times, repair type,
     * contacts and photos; a null bean is ignored.
     */
    private void setBaseValue(MaintainLogDetailBean bean) {
        if (bean == null) return;
        // The bean's id becomes the screen's id, so later delete and reload use it.
        id = bean.getId();
        // A record that already has a process id hides the edit toggle for every role.
        if (!TextUtils.isEmpty(bean.getProcessId())) {
            //已有流程时隐藏编辑
            tvModel.setVisibility(View.GONE);
        }

        // Only isSubmit "1" shows the resubmit toggle; other values leave its visibility
        // unchanged.
        if (TextUtils.equals(bean.getIsSubmit(), "1")) {
            tvIsSubmit.setVisibility(View.VISIBLE);
        }

        // Equipment type "2" means other asset; any other value is treated as a vehicle.
        if (bean.getEquipmentType().equals("2")) {
            tvAssetType.setText(assetTypes.get(1));
            if (dialogAssetType != null && !ObjectUtils.isEmpty(dialogAssetType.getData())) {
                dialogAssetType.setSelectPosition(1);
            }
            linMile.setVisibility(View.GONE);

            tvCarMessage.setText("设备信息");
            tvLicenceText.setText("设施名称");
        } else {
            tvAssetType.setText(assetTypes.get(0));
            if (dialogAssetType != null && !ObjectUtils.isEmpty(dialogAssetType.getData())) {
                dialogAssetType.setSelectPosition(0);
            }
            linMile.setVisibility(View.VISIBLE);

            tvCarMessage.setText("车辆信息");
            tvLicenceText.setText("车牌号");
        }

        // A value of 1 checks Yes; anything else checks No.
        if (bean.getIsCivilWorks() == 1) {
            //土建类（基建）维修
            radioGroup.check(R.id.radioButtonYes);
        } else {
            radioGroup.check(R.id.radioButtonNo);
        }

        // The shop name and id come from the nested entity, with the cached dialog preselected
        // when rows are loaded.
        if (bean.getSysManufactorEntity() != null) {
            tvShop.setText(bean.getSysManufactorEntity().getName());
            strShop = bean.getSysManufactorEntity().getId();

            if (dialogShop != null && dialogShop.getData() != null) {
                for (int i = 0; i < dialogShop.getData().size(); i++) {
                    if (strShop.equals(dialogShop.getData().get(i).getId())) {
                        dialogShop.setSelectPosition(i);
                    }
                }
            }
        }

        //车辆id
        if (bean.getVehcileBean() != null) {
            // The nested bean holds either a vehicle or a facility; its id becomes strVbiId in
            // both cases.
            strVbiId = bean.getVehcileBean().getId();
            tvLicence.setText(bean.getVehcileBean().getVbiLicense());

            // Label is built as "manufacturing no(licence)", falling back to whichever part
            // exists, the same shape as the facility detail reply.
            if (!TextUtils.isEmpty(bean.getVehcileBean().getManufacturingNo()) && !TextUtils.isEmpty(bean.getVehcileBean().getVbiLicense())) {
                tvLicence.setText(bean.getVehcileBean().getManufacturingNo() + "(" + bean.getVehcileBean().getVbiLicense() + ")");
            } else if (!TextUtils.isEmpty(bean.getVehcileBean().getManufacturingNo())) {
                tvLicence.setText(bean.getVehcileBean().getManufacturingNo());
            } else if (!TextUtils.isEmpty(bean.getVehcileBean().getVbiLicense())) {
                tvLicence.setText(bean.getVehcileBean().getVbiLicense());
            } else {
                tvLicence.setText("");
            }


            // Preselects the matching row in whichever kind of list the dialog currently caches.
            if (dialogLicence != null && dialogLicence.getData() != null) {
                for (int i = 0; i < dialogLicence.getData().size(); i++) {
                    if (dialogLicence.getData().get(i) instanceof DriverAllVehListBean) {
                        DriverAllVehListBean tmp = (DriverAllVehListBean) dialogLicence.getData().get(i);
                        if (strVbiId.equals(tmp.getVbiId())) {
                            dialogLicence.setSelectPosition(i);
                        }
                    } else if (dialogLicence.getData().get(i) instanceof MaintFacilityListBean) {
                        MaintFacilityListBean facilityListBean = (MaintFacilityListBean) dialogLicence.getData().get(i);
                        if (strVbiId.equals(facilityListBean.getId())) {
                            dialogLicence.setSelectPosition(i);
                        }
                    }
                }
            }
            if (basicInfoAdapter == null) initBasciInfoAdapter();

            List<OrderBasicInfoBean> list = new ArrayList<>();
            //1车辆 2设施
            if (bean.getEquipmentType().equals("2")) {
                // Facility rows rebuilt from the loaded record, with the status mapped by the
                // enable flag codes given in the comment.
                list.add(new OrderBasicInfoBean("单号", bean.getMaintainOrderNum()));
                list.add(new OrderBasicInfoBean("设施名称", bean.getVehcileBean().getVbiLicense()));
                list.add(new OrderBasicInfoBean("设施编号", bean.getVehcileBean().getManufacturingNo()));
                list.add(new OrderBasicInfoBean("设施类型", bean.getVehcileBean().getVehTypeName()));

                //使用状态 0:在用、1:停用、2:报废、3:维修
                if (bean.getVehcileBean().getEnableFlag().equals("0")) {
                    list.add(new OrderBasicInfoBean("设施状态", "在用"));
                } else if (bean.getVehcileBean().getEnableFlag().equals("1")) {
                    list.add(new OrderBasicInfoBean("设施状态", "停用"));
                } else if (bean.getVehcileBean().getEnableFlag().equals("2")) {
                    list.add(new OrderBasicInfoBean("设施状态", "报废"));
                } else if (bean.getVehcileBean().getEnableFlag().equals("3")) {
                    list.add(new OrderBasicInfoBean("设施状态", "维修"));
                } else {
                    list.add(new OrderBasicInfoBean("设施状态", ""));
                }
                list.add(new OrderBasicInfoBean("所属项目", bean.getVehcileBean().getProjectName()));
                list.add(new OrderBasicInfoBean("上次维修时间", bean.getVehcileBean().getLastEnterTime()));
            } else {
                // Vehicle rows rebuilt from the loaded record; last mileages are shown as sent,
                // without the "km" suffix.
                list.add(new OrderBasicInfoBean("单号", bean.getMaintainOrderNum()));
                list.add(new OrderBasicInfoBean("车型", bean.getVehcileBean().getVehTypeName()));
                list.add(new OrderBasicInfoBean("公司", bean.getVehcileBean().getProjectName()));
                list.add(new OrderBasicInfoBean("车辆归属", bean.getVehcileBean().getVehGroupName()));
                list.add(new OrderBasicInfoBean("上次保养里程", bean.getVehcileBean().getLastMaintainMileage()));
                list.add(new OrderBasicInfoBean("上次进厂里程", bean.getVehcileBean().getLastEnterMileage()));
            }
            basicInfoAdapter.setNewData(list);
        } else {
            // With no linked asset the selection is cleared and every row except 单号 is blanked.
            strVbiId = "";
            tvLicence.setText("");
            if (dialogLicence != null && dialogLicence.getData() != null) {
                dialogLicence.setSelectPosition(-1);
            }

            if (basicInfoAdapter == null) initBasciInfoAdapter();
            if (basicInfoAdapter != null) {
                for (OrderBasicInfoBean orderBasicInfoBean : basicInfoAdapter.getData()) {
                    if (!"单号".equals(orderBasicInfoBean.getName())) {
                        orderBasicInfoBean.setValue("");
                    }
                }
                basicInfoAdapter.notifyDataSetChanged();
            }
        }

        // Entry time is read at fixed offsets: year 0-4, month 5-7, day 8-10, hour 11-13, minute
        // 14-16; shorter or missing text clears the field and seeds the picker from the current
        // time.
        if (bean.getEnterTime() == null || bean.getEnterTime().length() < 16) {
            tvEnterTime.setText("");
            //定位选择开始
            pickerYearEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
            pickerMonthEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
            pickerDayEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
            pickerHourEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("HH")));
            pickerMinuteEnter = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("mm")));
            //定位选择结束
        } else {
            tvEnterTime.setText(bean.getEnterTime());
            pickerYearEnter = Integer.parseInt(bean.getEnterTime().substring(0, 4));
            pickerMonthEnter = Integer.parseInt(bean.getEnterTime().substring(5, 7));
            pickerDayEnter = Integer.parseInt(bean.getEnterTime().substring(8, 10));
            pickerHourEnter = Integer.parseInt(bean.getEnterTime().substring(11, 13));
            pickerMinuteEnter = Integer.parseInt(bean.getEnterTime().substring(14, 16));
        }

        // Other assets are fixed to 维修 with code "0", and the dialog row with that text is
        // preselected.
        if (TextUtils.equals(bean.getEquipmentType(), "2")) {
            tvRepairType.setEnabled(false);
            strMaintType = "0";
            tvRepairType.setText("维修");
            if (dialogRepairType != null && !ObjectUtils.isEmpty(dialogRepairType.getData())) {
                for (int i = 0; i < dialogRepairType.getData().size(); i++) {
                    if (dialogRepairType.getData().get(i).equals("维修")) {
                        dialogRepairType.setSelectPosition(i);
                    }
                }
            }
        } else {
            tvRepairType.setEnabled(true);
            // Codes "1", "2" and "3" set the text and dialog position 0, 1 or 2; any other code
            // leaves the text unchanged and clears the dialog selection with -1.
            strMaintType = bean.getMaintainType();

            int position = -1;
            if (bean.getMaintainType() != null) {
                switch (bean.getMaintainType()) {
                    case "1":
                        tvRepairType.setText("维修");
                        position = 0;
                        break;
                    case "2":
                        tvRepairType.setText("保养");
                        position = 1;
                        break;
                    case "3":
                        tvRepairType.setText("维保");
                        position = 2;
                        break;
                }
            }

            if (dialogRepairType != null) {
                dialogRepairType.setSelectPosition(position);
            }
        }

        // These setText calls fire the watchers, which reveal clear buttons only if the fields are
        // enabled at this moment.
        etNowMile.setText(StrUtil.getDefaultValue(bean.getMaintainMileage()));
        etSendPeople.setText(bean.getApplyUserName());
        etSendPhone.setText(bean.getApplyUserPhone());
        etRepairPeople.setText(bean.getMaintainUserName());

        // The finish time is applied only when at least 16 characters long, using the same offsets
        // as the entry time; otherwise the field and picker keep their previous values.
        if (bean.getFinishDate() != null && bean.getFinishDate().length() >= 16) {
            tvDoneTime.setText(bean.getFinishDate());
            pickerYearDone = Integer.parseInt(bean.getFinishDate().substring(0, 4));
            pickerMonthDone = Integer.parseInt(bean.getFinishDate().substring(5, 7));
            pickerDayDone = Integer.parseInt(bean.getFinishDate().substring(8, 10));
            pickerHourDone = Integer.parseInt(bean.getFinishDate().substring(11, 13));
            pickerMinuteDone = Integer.parseInt(bean.getFinishDate().substring(14, 16));
        }

        // Facility photos are cleared and refilled from the server list, skipping entries without
        // a URL.
        if (bean.getEquipmentType().equals("2")) {
            linPhoto.setVisibility(View.GONE);
            rvPhotoFacility.setVisibility(View.VISIBLE);

            photoAdapterFacility.setHintDefault("请输入描述");
            photoAdapterFacility.setTextDefault("");
            photoAdapterFacility.setTextEnable(false);
            photoAdapterFacility.setDeleteEnable(false);
            photoAdapterFacility.getList().clear();
            photoAdapterFacility.notifyDataSetChanged();

            if (bean.getMaintainImgList() != null) {
                for (MaintainLogDetailBean.MaintainImgListBean imgBean : bean.getMaintainImgList()) {
                    if (TextUtils.isEmpty(imgBean.getImgUrl())) continue;

                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(imgBean.getImgUrl());
                    media.setText(imgBean.getImgName());

                    photoAdapterFacility.getList().add(media);
                    photoAdapterFacility.notifyDataSetChanged();
                }
            }
        } else {
            linPhoto.setVisibility(View.VISIBLE);
            rvPhotoFacility.setVisibility(View.GONE);

            // All vehicle lists are emptied first so repeated loads do not duplicate images.
            photoAdapter0.setTextEnable(false);
            photoAdapter0.setDeleteEnable(false);
            photoAdapter0.getList().clear();
            photoAdapter0.notifyDataSetChanged();

            photoAdapter1.setTextEnable(false);
            photoAdapter1.setDeleteEnable(false);
            photoAdapter1.getList().clear();
            photoAdapter1.notifyDataSetChanged();

            photoAdapter2.setTextEnable(false);
            photoAdapter2.setDeleteEnable(false);
            photoAdapter2.getList().clear();
            photoAdapter2.notifyDataSetChanged();

            photoAdapter3.setHintDefault("请输入描述");
            photoAdapter3.setTextDefault("");
            photoAdapter3.setTextEnable(false);
            photoAdapter3.setDeleteEnable(false);
            photoAdapter3.getList().clear();
            photoAdapter3.notifyDataSetChanged();

            if (bean.getMaintainImgList() != null) {
                for (MaintainLogDetailBean.MaintainImgListBean imgBean : bean.getMaintainImgList()) {
                    // Entries without a URL are skipped; the rest are sorted by image type into
                    // the matching list, and untyped images go to the extra list with their saved
                    // name.
                    if (TextUtils.isEmpty(imgBean.getImgUrl())) continue;

                    //type 21：车辆整体照；22:里程表照；23:签字照；其余为其他照片
                    if (imgBean.getImgType() != null && imgBean.getImgType().equals("21")) {
                        LocalMedia media = new LocalMedia();
                        media.setPathUrl(imgBean.getImgUrl());
                        media.setText(photoAdapter0.getTextDefault());

                        photoAdapter0.getList().add(media);
                        photoAdapter0.notifyDataSetChanged();
                    } else if (imgBean.getImgType() != null && imgBean.getImgType().equals("22")) {
                        LocalMedia media = new LocalMedia();
                        media.setPathUrl(imgBean.getImgUrl());
                        media.setText(photoAdapter1.getTextDefault());

                        photoAdapter1.getList().add(media);
                        photoAdapter1.notifyDataSetChanged();
                    } else if (imgBean.getImgType() != null && imgBean.getImgType().equals("23")) {
                        LocalMedia media = new LocalMedia();
                        media.setPathUrl(imgBean.getImgUrl());
                        media.setText(photoAdapter2.getTextDefault());

                        photoAdapter2.getList().add(media);
                        photoAdapter2.notifyDataSetChanged();
                    } else {
                        LocalMedia media = new LocalMedia();
                        media.setPathUrl(imgBean.getImgUrl());
                        media.setText(imgBean.getImgName());

                        photoAdapter3.getList().add(media);
                        photoAdapter3.notifyDataSetChanged();
                    }
                }
            }
        }

        // Shop type "1" removes the required star from both labels; other types leave the labels'
        // drawables unchanged.
        if (TextUtils.equals(bean.getRepairType(), "1")) {
            enterTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            nowMileTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    //选择相册图片
    @SuppressLint("CheckResult")
    private void handlePhoto1(List<String> stringList) {
        // Multi-file path: shows a progress dialog, compresses all files, then uploads them
        // together under tag "uploadPhotos" without the location and time fields handlePhoto
        // sends.
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, stringList, 100, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> fileList) {
                getDialog().dismiss();
                if (CollectionUtils.isNotEmpty(fileList)) {
                    List<MultipartBody.Part> part = FileUtil.file2Parts(fileList);
                    HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                    mPresenter.uploadPhotos(part, params, "uploadPhotos");
                }
            }

            @Override
            public void onSuccess(File file) {
                // The single-file callback is passed to the helper, since this path starts from a
                // list.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    @Override
    public void getPhotoSuccess(List<String> fileList) {
        // An empty pick toasts; one file uploads without watermark through handlePhoto, and
        // several go through the batch path.
        if (CollectionUtils.isEmpty(fileList)) {
            ToastUtils.show("图片选择失败");
            return;
        }

        if (fileList.size() == 1) {
            handlePhoto(false, fileList.get(0));
        } else {
            handlePhoto1(fileList);
        }
    }

    @Override
    public void getSystemCameraPhotoSuccess(String file) {
        // Camera shots take the single-file path with the watermark flag set.
        handlePhoto(true, file);
    }

    //压缩上传单个图片
    private void handlePhoto(boolean isWaterMark, String filePath) {
        // Single-file path: an empty path toasts and stops; otherwise the file is compressed and
        // uploaded under tag "photo".
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, filePath, 100, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> fileList) {
                LuBanCompressHelper.compressList(this, fileList);
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                // Sends watermark flag "1" for camera shots and "0" otherwise, the stored position
                // as "lon,lat", address, employer name and the current time to the minute.
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

                String position = locationInfo.getLon() + "," + locationInfo.getLat();

                params.put("isShow", isWaterMark ? "1" : "0");
                params.put("position", position);
                params.put("address", locationInfo.getAddress());
                params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhoto(part, params, "photo");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getResources().getString(R.string.zip_exception));
            }
        });
    }

    private void showPickerEnter() {
        // Range runs from January 1st ten years before the current year to January 1st ten years
        // after, so picks beyond that day in the last year are not offered.
        cn.qqtheme.framework.picker.DateTimePicker builder = new cn.qqtheme.framework.picker.DateTimePicker(this, cn.qqtheme.framework.picker.DateTimePicker.HOUR_24);
        PickerUtils.setDatePickerType(this, builder);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setGravity(Gravity.BOTTOM);
        builder.setContentPadding(10, 0);
        builder.setCancelTextSize(16);
        builder.setSubmitTextSize(16);
        builder.setTextSize(16);
        builder.setTitleTextSize(16);
        builder.setCancelTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_666666));
        builder.setSubmitTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_75D126));
        builder.setDividerColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_e6e6e6));
        builder.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_75D126));
        builder.setLabelTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_e6e6e6));
        builder.setTopLineColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_75D126));
        builder.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_999999));

        builder.setDateRangeStart(getIntDate("yyyy") - 10, 1, 1);
        builder.setTimeRangeStart(0, 0);
        builder.setDateRangeEnd(getIntDate("yyyy") + 10, 1, 1);
        builder.setTimeRangeEnd(23, 59);
        builder.setSelectedItem(pickerYearEnter, pickerMonthEnter, pickerDayEnter, pickerHourEnter, pickerMinuteEnter);
        builder.setOnDateTimePickListener(new cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                //校验一下，不能晚于完工时间
                String dateString = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                // A pick later than the finish time is rejected with a toast; both texts are
                // turned into millis with TimeUtils.string2Millis before comparing.
                if (!tvDoneTime.getText().toString().equals("")) {
                    Date dateEnter = new Date(TimeUtils.string2Millis(dateString));
                    Date dateDone = new Date(TimeUtils.string2Millis(tvDoneTime.getText().toString()));

                    if (dateDone.before(dateEnter)) {
                        ToastUtils.show("进厂时间不能晚于完工时间");
                        return;
                    }

                }
                // Picker fields change only after the check passes, so a rejected pick keeps the
                // previous position.
                pickerYearEnter = Integer.parseInt(year);
                pickerMonthEnter = Integer.parseInt(month);
                pickerDayEnter = Integer.parseInt(day);
                pickerHourEnter = Integer.parseInt(hour);
                pickerMinuteEnter = Integer.parseInt(minute);

                tvEnterTime.setText(dateString);
            }
        });
        builder.show();
        PickerUtils.setPickerTypeface(builder);
    }

    private void showPickerDone() {
        // Same range and order check as showPickerEnter with less styling; it compares against the
        // entry time instead.
        cn.qqtheme.framework.picker.DateTimePicker builder = new cn.qqtheme.framework.picker.DateTimePicker(this, cn.qqtheme.framework.picker.DateTimePicker.HOUR_24);
        PickerUtils.setDatePickerType(this, builder);
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentPadding(10, 0);

        builder.setDateRangeStart(getIntDate("yyyy") - 10, 1, 1);
        builder.setTimeRangeStart(0, 0);
        builder.setDateRangeEnd(getIntDate("yyyy") + 10, 1, 1);
        builder.setTimeRangeEnd(23, 59);
        builder.setSelectedItem(pickerYearDone, pickerMonthDone, pickerDayDone, pickerHourDone, pickerMinuteDone);
        builder.setOnDateTimePickListener(new cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                //校验一下，不能早于进厂时间
                String dateString = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                // A finish time earlier than the entry time is rejected and the field keeps its
                // old value.
                if (!tvEnterTime.getText().toString().equals("")) {
                    Date dateEnter = new Date(TimeUtils.string2Millis(tvEnterTime.getText().toString()));
                    Date dateDone = new Date(TimeUtils.string2Millis(dateString));

                    if (dateDone.before(dateEnter)) {
                        ToastUtils.show("完工时间不能早于进厂时间");
                        return;
                    }

                }
                pickerYearDone = Integer.parseInt(year);
                pickerMonthDone = Integer.parseInt(month);
                pickerDayDone = Integer.parseInt(day);
                pickerHourDone = Integer.parseInt(hour);
                pickerMinuteDone = Integer.parseInt(minute);

                tvDoneTime.setText(dateString);
            }
        });
        builder.show();
        PickerUtils.setPickerTypeface(builder);
    }

    private void showCommonBottomChooseDialog() {
        // Built on first use; its handler recomputes the remaining allowance on each click, for
        // example 12 extra photos give max 48, 4 facility photos give 11, and the single-photo
        // lists always get 1.
        if (commonBottomChooseDialog == null) {
            commonBottomChooseDialog = new CommonBottomChooseDialog(atys);
            commonBottomChooseDialog.setOnItemClickLister(position -> {
                int max = 1;
                if (photoTag == 3) {
                    max = 60 - CollectionUtils.size(photoAdapter3.getList());
                } else if (photoTag == 4) {
                    max = 15 - CollectionUtils.size(photoAdapterFacility.getList());
                }
                if (position == 0) {
                    //应用内
                    ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 6).withInt("max", max).navigation(this);
                } else if (position == 1) {
                    //拍照
                    takeSystemPhoto();
                } else if (position == 2) {
                    //从相册内选择
                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, max, 1, false, true, true));
                }
            });
            // On first creation the menu list is set after show; later calls only show it again.
            commonBottomChooseDialog.show();
            commonBottomChooseDialog.setList(menuList);
        } else {
            commonBottomChooseDialog.show();
        }
    }
}
