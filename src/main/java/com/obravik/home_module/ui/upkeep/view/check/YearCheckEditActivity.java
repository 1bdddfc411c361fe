/*
 * Shows one vehicle's annual inspection record for viewing, adding or editing, using a
 * YearCheckBean and an integer mode taken from the launching Intent. isStart fills the form from
 * the bean, keeps a copy for cancelling, and uses the role check and bean.isAllowHandle to decide
 * whether editModel makes the inputs and submit button usable. Two photo grids, a driving licence
 * grid holding up to 2 and a vehicle grid holding up to 5, are fed by presenter upload callbacks
 * and EventBus events. Each photo is compressed, uploaded and stored as a URL in selectListDriver
 * or selectList, chosen by photoType. onSubmit checks the form and calls the presenter's add or
 * update request, and on success showResult writes the form back into the bean, posts it on
 * EventBus and closes the screen.
 */
package com.obravik.home_module.ui.upkeep.view.check;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.YearCheckBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import cn.qqtheme.framework.picker.DatePicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 编辑/新增年检
 */
public class YearCheckEditActivity extends BaseMvpActivity<IUpkeepContract.Presenter> implements IUpkeepContract.View {
    //-------------------------standard view start-------------------------
    TextView tvChangeTip;
    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvTeam;
    TextView tvFactoryNum;
    EditText etCheckNumber;
    TextView tvCheckDateDesc;
    TextView tvCheckDate;
    TextView tvFinishDateDesc;
    TextView tvFinishDate;
    EditText etCheckMoney;
    TextView tvCheckMoneyDesc;
    EditText etCheckAddress;
    TextView tvCheckAddressDesc;
    EditText etRemark;
    /**
     * Example row for the licence grid. It is shown only while editing with an empty grid, and
     * tapping it opens the bundled sample image.
     */
    LinearLayout linExampleDerver;
    TextView tvPhotoDriverDesc;
    RecyclerView rvPhotoDriver;
    LinearLayout linExample;
    RecyclerView rvPhoto;
    TextView tvEditCancel;
    Button btnSubmit;
    //-------------------------standard view end---------------------------
    private GridImageAdapter adapterPhotoDriver;
    /**
     * Backing list of adapterPhotoDriver. The adapter is built around this same instance, so code
     * adds to it and then calls notify. changedValue, getPhotos and onSubmit read the URLs back
     * from it.
     */
    private List<LocalMedia> selectListDriver;
    private GridImageAdapter adapterPhoto;
    /**
     * Backing list of adapterPhoto, with the same sharing rules as selectListDriver.
     */
    private List<LocalMedia> selectList;

    /**
     * Year, month (1-12) and day preselected in the inspection-date picker. setDefaultValue sets
     * them from startDate, or from today if startDate is short, and each accepted pick updates
     * them.
     */
    private int startYear, startMonth, startDay;
    private String startDate = ""; // 年检日期
    /**
     * Seeds for the expiry-date picker, kept the same way as the inspection-date seeds.
     */
    private int finishYear, finishMonth, finishDay;
    private String finishDate = ""; // 到期日期

    /**
     * Last money text before a keystroke, saved in beforeTextChanged, so afterTextChanged can put
     * it back when an edit breaks an amount rule.
     */
    private String beforeMoney = ""; // 输入前的金额

    /**
     * Read from the Intent extra "modelType", with -1 if the extra is missing. Mode 1 sends to the
     * add endpoint and skips loading existing photos. Mode 2 also colours the expiry date by
     * remindCount. Only modes 1 and 2 open the form already editable.
     */
    private int modelType; // 1: 新增  其他: 编辑
    /**
     * Set by the add-picture tap of each grid before the chooser opens. It picks the list that
     * -1250 events fill, and it is passed as the upload tag that comes back as ip "1" or "2" in
     * showResult.
     */
    private int photoType; // 1:行驶证照片 2: 车辆照片

    /**
     * The record on screen. changedValue writes the form into this same object, and its inspectId
     * must be present to submit.
     */
    private YearCheckBean bean;
    /**
     * Values from before any edit. onEditModel loads them back into the form when editing is
     * cancelled.
     */
    private YearCheckBean beanDefault;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_check_edit;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registration comes before the views are filled so the -1261 and -1250 photo events can
        // reach onEvent. onDestroy undoes it.
        EventBusUtils.register(this);
        initViews();
    }

    @Override
    public void isStart() {
        // All actions start hidden, so an early return for missing Intent data leaves a read-only
        // screen with nothing loaded.
        tvChangeTip.setVisibility(View.INVISIBLE);
        tvEditCancel.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);

        // The watcher is attached before setDefaultValue sets etCheckMoney, so the loaded price
        // also goes through the amount checks.
        configCheckMoney();

        // Both grids and their lists must exist before setDefaultValue, which clears and refills
        // selectList and selectListDriver.
        iniPhoto();
        iniPhotoDriver();

        if (getIntent() == null) {
            ToastUtils.show("传输数据失败!");
            return;
        }

        // With the default -1 the record is treated as an existing one (not mode 1). It still
        // opens read-only, because editModel gets true only for modes 1 and 2.
        modelType = getIntent().getIntExtra("modelType", -1);
        bean = (YearCheckBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            ToastUtils.show("传输数据失败!");
            return;
        }

        // Deep copy made through a JSON round trip. changedValue() later writes form values into
        // bean itself, and this snapshot keeps the values from before editing so that cancelling
        // (see onEditModel) can restore them. If the copy comes back null an empty bean is used
        // instead.
        beanDefault = JSON.parseObject(JSON.toJSONString(bean), YearCheckBean.class);
        if (beanDefault == null) {
            beanDefault = new YearCheckBean();
        }

        // When the role check for code "10002" passes, the screen stays read-only whatever the
        // bean allows. Otherwise isAllowHandle decides which actions appear.
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            tvChangeTip.setVisibility(View.INVISIBLE);
            tvEditCancel.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else {
            if (bean.isAllowHandle()) {
                tvChangeTip.setVisibility(View.INVISIBLE);

                tvEditCancel.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
            } else {
                // When handling is not allowed, the bean's regionProjectId, if present, is shown
                // as the tip text. An empty value hides the tip.
                tvChangeTip.setVisibility(StringUtils.isEmpty(bean.getRegionProjectId()) ? View.INVISIBLE : View.VISIBLE);
                tvChangeTip.setText(StringUtils.isEmpty(bean.getRegionProjectId()) ? "" : bean.getRegionProjectId());

                tvEditCancel.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }
        }

        // 数据初始化
        setDefaultValue(bean);
        // The form opens editable only if handling is allowed, the role check fails and the mode
        // is 1 or 2. For example, mode 3 with handling allowed shows the "编辑" button but starts
        // read-only.
        if (bean.isAllowHandle() && !PermissionCodeUtils.checkRoleCode("10002")) {
            editModel(modelType == 1 || modelType == 2);
        } else {
            editModel(false);
        }
    }

    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // The presenter class is picked from a flag in the stored login info. This screen calls
        // both through the IUpkeepContract.Presenter type.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new UpkeepKlmyPresenter(this);
        } else {
            return new UpkeepPresenter(this);
        }
    }

    /**
     * Untagged results do nothing here; the tagged overload below handles uploads and submits.
     */
    @Override
    public void showResult(Object dataModel) {

    }

    /**
     * Errors sent through this callback show no message on this screen.
     */
    @Override
    public void showError(String errorMsg) {

    }

    /**
     * 事件处理
     */
    @Override
    public void showResult(Object dataModel, String ip) {
        // The tag tells responses apart. "1" and "2" are uploads tagged with photoType in
        // handlePhoto. The two code strings are the add and update results of onSubmit.
        if ("1".equals(ip)) {
            // 上传图片回调（行驶证）
            if (dataModel == null) return;
            // Only the first uploaded item is used. A null or empty result leaves the grid as it
            // is.
            List<UploadBean> uploadList = (List<UploadBean>) dataModel;
            if (CollectionUtils.isEmpty(uploadList)) return;

            // 更新UI
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadList.get(0).getUrl());
            selectListDriver.add(localMedia);
            // Only the new last position is refreshed. For example, after a second licence photo
            // the size is 2 and position 1 is refreshed.
            adapterPhotoDriver.notifyItemChanged(selectListDriver.size() - 1, 0);
            linExampleDerver.setVisibility(CollectionUtils.isEmpty(selectListDriver) ? View.VISIBLE : View.GONE);
        } else if ("2".equals(ip)) {
            // 上传图片回调(车辆照片)
            if (dataModel == null) return;
            List<UploadBean> uploadList = (List<UploadBean>) dataModel;
            if (CollectionUtils.isEmpty(uploadList)) return;

            // 更新UI
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadList.get(0).getUrl());
            // Same steps as the licence branch, but for the vehicle grid. The example row is
            // hidden once a photo exists.
            selectList.add(localMedia);
            adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
            linExample.setVisibility(selectList.size() == 0 ? View.VISIBLE : View.GONE);
        } else if ("codeAddInspectionInfo".equals(ip)) {
            // 新增年检
            ToastUtils.show("新增成功!");

            // Copies the submitted form into bean so the posted event carries the new values. Only
            // a newly added record is marked with setShowTop(true).
            YearCheckBean bean = changedValue();
            bean.setShowTop(true);
            EventBusUtils.post(-1132, "");
            EventBusUtils.post(-1143, bean);
            finish();
        } else if ("codeUpdateInspectionInfo".equals(ip)) {
            // 编辑年检
            ToastUtils.show("编辑成功!");

            // An update posts the same two events as an add, but without the show-on-top flag.
            YearCheckBean bean = changedValue();
            EventBusUtils.post(-1132, "");
            EventBusUtils.post(-1143, bean);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so the activity stops getting events
        // after it is destroyed.
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread because both branches change views and adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType eventType) {
        // Code -1261 carries one UploadBean whose url is compressed and uploaded like a file from
        // the album. A null payload or a wrong type is caught and only logged.
        if (eventType.getEventCode() == -1261) {
            try {
                UploadBean uploadBean = (UploadBean) eventType.getAnyData();
                handlePhoto(uploadBean.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (eventType.getEventCode() == -1250) {
            // Code -1250 carries items that are already uploaded. photoType, set by whichever
            // grid's add button was tapped last, picks the target list, and each url is added
            // directly with no compression or upload.
            List<UploadBean> uploadList = (List<UploadBean>) eventType.getAnyData();
            if (photoType == 1) {
                // 更新UI
                for (UploadBean uploadBean : uploadList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectListDriver.add(localMedia);
                    adapterPhotoDriver.notifyItemChanged(selectListDriver.size() - 1, 0);
                    // After each added item the list is not empty, so the example row ends up
                    // hidden.
                    linExampleDerver.setVisibility(selectListDriver.size() == 0 ? View.VISIBLE : View.GONE);
                }
            } else {
                // 更新UI
                for (UploadBean uploadBean : uploadList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                    adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                    linExample.setVisibility(selectList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public void getPhotoSuccess(List<String> filePaths) {
        // Only the first returned path is compressed and uploaded. An empty or null result does
        // nothing.
        if (CollectionUtils.isEmpty(filePaths)) return;
        handlePhoto(filePaths.get(0));
    }


    //-------------------------private method start-------------------------

    private YearCheckBean changedValue() {
        // Writes the current form text into bean and returns that same object. Afterwards
        // beanDefault is the only copy of the values from before editing.
        bean.setBillNum(etCheckNumber.getText().toString());
        bean.setInspectDate(tvCheckDate.getText().toString());
        bean.setInspectExpireDate(tvFinishDate.getText().toString());
        bean.setPrice(etCheckMoney.getText().toString());
        bean.setInspectionCompany(etCheckAddress.getText().toString());
        bean.setInspectionDescription(etRemark.getText().toString());

        // Entries with a null pathUrl are skipped, so both lists hold only uploaded URLs. An empty
        // selection gives an empty list, not null.
        List<String> list = new ArrayList<>();
        if (!ObjectUtils.isEmpty(selectListDriver)) {
            for (LocalMedia localMedia : selectListDriver) {
                if (localMedia.getPathUrl() != null) {
                    list.add(localMedia.getPathUrl());
                }
            }
        }
        bean.setDriverLicenseImgList(list);

        List<String> imgList = new ArrayList<>();
        if (!ObjectUtils.isEmpty(selectList)) {
            for (LocalMedia localMedia : selectList) {
                if (localMedia.getPathUrl() != null) {
                    imgList.add(localMedia.getPathUrl());
                }
            }
        }
        bean.setImgUrlList(imgList);

        return bean;
    }

    /**
     * 图片压缩处理后上传
     */
    private void handlePhoto(String filePath) {
        // Used by the -1261 event and getPhotoSuccess. An empty path shows a toast and uploads
        // nothing.
        if (StringUtils.isEmpty(filePath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        // The progress dialog is shown before compression starts and closed in both the success
        // and error callbacks.
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, filePath, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                // The compressed file is sent as a multipart part, with photoType as the tag that
                // comes back as ip in showResult.
                MultipartBody.Part part = FileUtil.file2Part(file);
                // 上传图片
                mPresenter.uploadPhoto(part, photoType + "");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * 设置默认值
     */
    private void setDefaultValue(YearCheckBean bean) {
        // The plate line joins the inner number and licence with "/", so "A12" and "B34" give
        // "A12/B34". If only one is present it is shown alone; if neither, the line is empty.
        if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense()))
            tvPlate.setText(bean.getProjectInnerNo() + "/" + bean.getVehLicense());
        else if (!StringUtils.isEmpty(bean.getProjectInnerNo()))
            tvPlate.setText(bean.getProjectInnerNo());
        else if (!StringUtils.isEmpty(bean.getVehLicense()))
            tvPlate.setText(bean.getVehLicense());
        else tvPlate.setText("");

        tvType.setText(StringUtils.isEmpty(bean.getVehClassName()) ? "" : bean.getVehClassName());
        tvModel.setText(StringUtils.isEmpty(bean.getVtiName()) ? "" : bean.getVtiName());
        tvTeam.setText(StringUtils.isEmpty(bean.getVehGroupName()) ? "" : bean.getVehGroupName());
        tvFactoryNum.setText(StringUtils.isEmpty(bean.getProductSerialNo()) ? "" : bean.getProductSerialNo());

        // The same method refills the form from beanDefault when editing is cancelled, so every
        // field is set again here, including empty ones.
        etCheckNumber.setText(StringUtils.isEmpty(bean.getBillNum()) ? "" : bean.getBillNum());
        tvCheckDate.setText(StringUtils.isEmpty(bean.getInspectDate()) ? "" : bean.getInspectDate());
        // startDate and finishDate copy the shown text so the picker seeds set at the end follow
        // the loaded values.
        startDate = tvCheckDate.getText().toString();
        tvFinishDate.setText(StringUtils.isEmpty(bean.getInspectExpireDate()) ? "" : bean.getInspectExpireDate());
        finishDate = tvFinishDate.getText().toString();
        // Only mode 2 recolours the expiry date: red when remindCount is 1, dark grey otherwise.
        // Other modes keep the layout colour.
        if (modelType == 2) {
            if (bean.getRemindCount() == 1)
                tvFinishDate.setTextColor(Color.parseColor("#F23A3A"));
            else
                tvFinishDate.setTextColor(Color.parseColor("#333333"));
        }
        etCheckMoney.setText(StringUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice());
        etCheckAddress.setText(StringUtils.isEmpty(bean.getInspectionCompany()) ? "" : bean.getInspectionCompany());
        etRemark.setText(StringUtils.isEmpty(bean.getInspectionDescription()) ? "" : bean.getInspectionDescription());

        // In add mode (1) existing photos are not loaded, so both grids start empty. In other
        // modes the bean's URL lists are copied in order.
        selectListDriver.clear();
        if (modelType != 1 && bean.getDriverLicenseImgList() != null) {
            for (int i = 0; i < bean.getDriverLicenseImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getDriverLicenseImgList().get(i));

                selectListDriver.add(localMedia);
            }
        }
        adapterPhotoDriver.notifyDataSetChanged();
        linExampleDerver.setVisibility(selectListDriver.size() == 0 ? View.VISIBLE : View.GONE);

        selectList.clear();
        if (modelType != 1 && bean.getImgUrlList() != null) {
            for (int i = 0; i < bean.getImgUrlList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getImgUrlList().get(i));

                selectList.add(localMedia);
            }
        }
        adapterPhoto.notifyDataSetChanged();
        linExample.setVisibility(selectList.size() == 0 ? View.VISIBLE : View.GONE);

        // Dates must be in yyyy-MM-dd form: the year is taken from characters 0-3, the month from
        // 5-6 and the day from 8-9. Text shorter than ten characters gives today's date as the
        // picker seed.
        if (StringUtils.isEmpty(startDate) || startDate.length() < 10) {
            startYear = getIntDate("yyyy");
            startMonth = getIntDate("MM");
            startDay = getIntDate("dd");
        } else {
            startYear = Integer.parseInt(startDate.substring(0, 4));
            startMonth = Integer.parseInt(startDate.substring(5, 7));
            startDay = Integer.parseInt(startDate.substring(8, 10));
        }

        if (StringUtils.isEmpty(finishDate) || finishDate.length() < 10) {
            finishYear = getIntDate("yyyy");
            finishMonth = getIntDate("MM");
            finishDay = getIntDate("dd");
        } else {
            finishYear = Integer.parseInt(finishDate.substring(0, 4));
            finishMonth = Integer.parseInt(finishDate.substring(5, 7));
            finishDay = Integer.parseInt(finishDate.substring(8, 10));
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        tvChangeTip = findViewById(R.id.tv_change_tip);
        tvPlate = findViewById(R.id.tv_plate);
        tvType = findViewById(R.id.tv_type);
        tvModel = findViewById(R.id.tv_model);
        tvTeam = findViewById(R.id.tv_team);
        tvFactoryNum = findViewById(R.id.tv_factory_num);
        etCheckNumber = findViewById(R.id.et_check_number);
        etCheckMoney = findViewById(R.id.et_check_money);
        etCheckAddress = findViewById(R.id.et_check_address);
        etRemark = findViewById(R.id.et_remark);
        tvCheckDateDesc = findViewById(R.id.tv_check_date_desc);
        tvCheckDate = findViewById(R.id.tv_check_date);
        tvFinishDateDesc = findViewById(R.id.tv_finish_date_desc);
        tvFinishDate = findViewById(R.id.tv_finish_date);
        tvCheckMoneyDesc = findViewById(R.id.tv_check_money_desc);
        tvCheckAddressDesc = findViewById(R.id.tv_check_address_desc);
        linExampleDerver = findViewById(R.id.lin_example_driver);
        tvPhotoDriverDesc = findViewById(R.id.tv_photo_driver_desc);
        rvPhotoDriver = findViewById(R.id.rv_photo_driver);
        linExample = findViewById(R.id.lin_example);
        rvPhoto = findViewById(R.id.rv_photo);
        tvEditCancel = findViewById(R.id.tv_edit_cancel);
        btnSubmit = findViewById(R.id.btn_submit);

        // Each click goes to a public on* method, and each of those does its own double-click
        // check.
        linExampleDerver.setOnClickListener(v -> onExampleDriver());
        linExample.setOnClickListener(v -> onExample());
        tvCheckDate.setOnClickListener(v -> onstartDate());
        tvFinishDate.setOnClickListener(v -> onfinishDate());
        tvEditCancel.setOnClickListener(v -> onEditModel());
        btnSubmit.setOnClickListener(v -> onSubmit());
    }

    /**
     * 编辑/新增模式设置模式视觉差异
     */
    private void editModel(boolean isEdit) {
        // All labels that show the marker share the one must drawable. bg is the outlined
        // background for editable text fields.
        Drawable must = getResources().getDrawable(R.mipmap.icon_must_input);
        Drawable down = getResources().getDrawable(R.mipmap.icon_down1);
        Drawable bg = getResources().getDrawable(R.drawable.common_bg_white_stroke_75d126_1_radius_10);

        // 年检编号
        etCheckNumber.setBackground(isEdit ? bg : null);
        // Disabling the views, not only clearing hints, is what stops typing and date-picker taps
        // in read-only mode.
        etCheckNumber.setEnabled(isEdit);
        etCheckNumber.setClickable(isEdit);
        etCheckNumber.setHint(isEdit ? "请填写年检编号" : "");
        // 年检日期
        tvCheckDateDesc.setCompoundDrawablesWithIntrinsicBounds(isEdit ? must : null, null, null, null);
        tvCheckDate.setCompoundDrawablesWithIntrinsicBounds(null, null, isEdit ? down : null, null);
        tvCheckDate.setEnabled(isEdit);
        tvCheckDate.setClickable(isEdit);
        tvCheckDate.setHint(isEdit ? "请选择年检日期" : "");
        // 到期日期
        tvFinishDateDesc.setCompoundDrawablesWithIntrinsicBounds(isEdit ? must : null, null, null, null);
        tvFinishDate.setCompoundDrawablesWithIntrinsicBounds(null, null, isEdit ? down : null, null);
        tvFinishDate.setEnabled(isEdit);
        tvFinishDate.setClickable(isEdit);
        tvFinishDate.setHint(isEdit ? "请选择到期日期" : "");
        // 年检费用
        tvCheckMoneyDesc.setCompoundDrawablesWithIntrinsicBounds(isEdit ? must : null, null, null, null);
        etCheckMoney.setBackground(isEdit ? bg : null);
        etCheckMoney.setEnabled(isEdit);
        etCheckMoney.setClickable(isEdit);
        etCheckMoney.setHint(isEdit ? "请填写年检费用" : "");
        // 车管所
        tvCheckAddressDesc.setCompoundDrawablesWithIntrinsicBounds(isEdit ? must : null, null, null, null);
        etCheckAddress.setBackground(isEdit ? bg : null);
        etCheckAddress.setEnabled(isEdit);
        etCheckAddress.setClickable(isEdit);
        etCheckAddress.setHint(isEdit ? "请填写车管所" : "");
        // 备注
        etRemark.setBackground(isEdit ? bg : null);
        etRemark.setEnabled(isEdit);
        etRemark.setClickable(isEdit);
        etRemark.setHint(isEdit ? "请填写备注" : "");


        // 上传照片（行驶证、车辆照片）
        tvPhotoDriverDesc.setCompoundDrawablesWithIntrinsicBounds(isEdit ? must : null, null, null, null);
        // In read-only mode the limit is the current count, so one licence photo gives a limit of
        // 1. While editing, the limits are 2 and 5, the same as the free-slot sums in
        // showCommonBottomChooseDialog.
        adapterPhotoDriver.setSelectMax(isEdit ? 2 : selectListDriver.size());
        adapterPhotoDriver.setCanDelete(isEdit);
        // Example rows appear only when editing with an empty grid, so a read-only empty grid
        // shows nothing.
        linExampleDerver.setVisibility(isEdit && selectListDriver.size() == 0 ? View.VISIBLE : View.GONE);
        adapterPhotoDriver.notifyDataSetChanged();

        adapterPhoto.setSelectMax(isEdit ? 5 : selectList.size());
        adapterPhoto.setCanDelete(isEdit);
        int show = isEdit && selectList.size() == 0 ? View.VISIBLE : View.GONE;
        linExample.setVisibility(show);
        adapterPhoto.notifyDataSetChanged();

        // The label doubles as the mode flag that onEditModel reads, so it must stay "编辑" when
        // read-only and "取消" when editing.
        tvEditCancel.setText(isEdit ? "取消" : "编辑");
        btnSubmit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches edit mode using tvEditCancel's label as state. "编辑" switches straight to editing,
     * while "取消" asks for confirmation before throwing edits away.
     */
    public void onEditModel() {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (tvEditCancel.getText().toString().equals("编辑")) {
            tvEditCancel.setText("取消");
            editModel(true);
        } else {
            // Leaving edit mode reloads beanDefault into the form and its photo lists. bean itself
            // is not reset here.
            PubDialog dialog = new PubDialog(this);
            dialog.show();
            dialog.setMessage("执行取消操作，编辑的数据将丢失，并且不可恢复，请谨慎操作！");
            dialog.setCancel("继续编辑");
            // The dialog's cancel choice keeps editing and only closes the dialog.
            dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                }
            });
            dialog.setConfirm("退出编辑");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    tvEditCancel.setText("编辑");

                    setDefaultValue(beanDefault);
                    editModel(false);
                }
            });
        }
    }


    /**
     * Builds one preview list from both grids, licence photos first, so preview positions cover
     * both grids. A URL goes through ImageUtils.urlPath, otherwise the compress path is used, and
     * items with neither are dropped.
     */
    private List<LocalMedia> getPhotos() {
        List<LocalMedia> filePaths = new ArrayList<>();
        if (!ObjectUtils.isEmpty(selectListDriver)) {
            for (LocalMedia localMedia : selectListDriver) {
                if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
                    filePaths.add(media);
                } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    LocalMedia media = new LocalMedia();
                    media.setCompressPath(localMedia.getCompressPath());
                    filePaths.add(media);
                }
            }
        }

        if (!ObjectUtils.isEmpty(selectList)) {
            for (LocalMedia localMedia : selectList) {
                if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(ImageUtils.urlPath(localMedia.getPathUrl()));
                    filePaths.add(media);
                } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    LocalMedia media = new LocalMedia();
                    media.setCompressPath(localMedia.getCompressPath());
                    filePaths.add(media);
                }
            }
        }
        return filePaths;
    }

    /**
     * 行驶证照片样式
     */
    private void iniPhotoDriver() {
        // The list is created here and given to the adapter. Later code changes it in place and
        // never replaces it.
        selectListDriver = new ArrayList<>();
        adapterPhotoDriver = new GridImageAdapter(this, selectListDriver, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Marks the licence grid as the target before the chooser opens, so picked and
                // uploaded images go into selectListDriver.
                photoType = 1;
                showCommonBottomChooseDialog();
            }
        });
        adapterPhotoDriver.setSelectMax(2); // 展示最大数
        // Four columns, with the grid's own scrolling turned off.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        rvPhotoDriver.setLayoutManager(layoutManager);
        rvPhotoDriver.setAdapter(adapterPhotoDriver);
        adapterPhotoDriver.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int index) {
                // Shows the example row again once the licence list is empty.
                linExampleDerver.setVisibility(selectListDriver.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        adapterPhotoDriver.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //预览图片
                List<LocalMedia> readPhotos = getPhotos();
                if (ObjectUtils.isEmpty(readPhotos)) return;

                // Finds the tapped photo's position in the combined preview list by substring
                // match on URL or compress path. The last match wins, and -1 stays if nothing
                // matches. For example, tapping licence photo 1 gives 1.
                int currPos = -1;
                for (int i = 0; i < readPhotos.size(); i++) {
                    if ((!StringUtils.isEmpty(readPhotos.get(i).getPathUrl()) && readPhotos.get(i).getPathUrl().contains(selectListDriver.get(position).getPathUrl())) || (!StringUtils.isEmpty(readPhotos.get(i).getCompressPath()) && readPhotos.get(i).getCompressPath().contains(selectListDriver.get(position).getCompressPath()))) {
                        currPos = i;
                    }
                }
                CommonImageDialog imageDialog = new CommonImageDialog(YearCheckEditActivity.this, readPhotos, currPos);
                imageDialog.show();
            }
        });
    }

    /**
     * 车辆照片样式
     */
    private void iniPhoto() {
        selectList = new ArrayList<>();
        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Marks the vehicle grid as the target, so picked and uploaded images go into
                // selectList.
                photoType = 2;
                showCommonBottomChooseDialog();
            }
        });
        adapterPhoto.setSelectMax(5); // 展示最大数
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int index) {
                // Shows the example row again once the vehicle list is empty.
                linExample.setVisibility(selectList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                //预览图片
                List<LocalMedia> readPhotos = getPhotos();
                if (ObjectUtils.isEmpty(readPhotos)) return;

                // Same search as the licence grid, but vehicle photos come after the licence
                // photos in the combined list. With 2 licence photos, tapping vehicle photo 0
                // gives 2.
                int currPos = -1;
                for (int i = 0; i < readPhotos.size(); i++) {
                    if ((!StringUtils.isEmpty(readPhotos.get(i).getPathUrl()) && readPhotos.get(i).getPathUrl().contains(selectList.get(position).getPathUrl())) || (!StringUtils.isEmpty(readPhotos.get(i).getCompressPath()) && readPhotos.get(i).getCompressPath().contains(selectList.get(position).getCompressPath()))) {
                        currPos = i;
                    }
                }
                CommonImageDialog imageDialog = new CommonImageDialog(YearCheckEditActivity.this, readPhotos, currPos);
                imageDialog.show();
            }
        });
    }

    /**
     * 添加照片窗口
     */
    private void showCommonBottomChooseDialog() {
        // Three choices at positions 0, 1 and 2: the in-app picture list, the camera and the
        // album, each routed below.
        List<String> items = Arrays.asList(StringUtils.getString(R.string.select_photo_from_app), StringUtils.getString(R.string.take_photo),  StringUtils.getString(R.string.select_photo_from_album));
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
        dialog.setOnItemClickLister(pos -> {
            if (pos == 0) {
                int max;
                if (photoType == 1) {
                    // Free slots for the in-app picker. One licence photo already present gives 2
                    // - 1 = 1, and the vehicle grid counts against 5.
                    max = 2 - selectListDriver.size();
                } else {
                    max = 5 - selectList.size();
                }
                ARouter.getInstance().build("/home/pictureListActivity").withInt("type", 5).withInt("max", max).navigation(atys);
            } else if (pos == 1) {
                // The camera and album routes both return through the paths handled in onEvent and
                // getPhotoSuccess, which use the current photoType.
                ARouter.getInstance().build("/common/CameraXPubActivity").withInt("setType", 11).navigation(atys);
            } else if (pos == 2) {
                selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
            }
        });
        dialog.show();
        dialog.setList(items);
    }

    /**
     * 年检费用设置
     */
    private void configCheckMoney() {
        // Keeps the amount a plain decimal with up to two decimal places. Each rule that fails
        // puts back the text saved in beforeTextChanged, and that setText runs this watcher again
        // on the restored value.
        etCheckMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                beforeMoney = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The checks run in order. "12.345" fails the two-decimal rule (3 digits after the
                // point), "05" fails the rule about what follows 0, and "0.5" passes.
                if (text.startsWith(".")) {
                    MyToaster.showToastNoRepeat(YearCheckEditActivity.this, "不能以小数点开头");
                    etCheckMoney.setText(beforeMoney);
                } else if (text.startsWith("00")) {
                    MyToaster.showToastNoRepeat(YearCheckEditActivity.this, "不能以00开头");
                    etCheckMoney.setText(beforeMoney);
                } else if (text.indexOf(".") != text.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(YearCheckEditActivity.this, "只能有一个小数点");
                    etCheckMoney.setText(beforeMoney);
                } else if (text.contains(".") && text.substring(text.lastIndexOf(".") + 1).length() >= 3) { //金额最多2位
                    MyToaster.showToastNoRepeat(YearCheckEditActivity.this, "小数点后只能有两位小数");
                    etCheckMoney.setText(beforeMoney);
                } else if (text.length() >= 2 && text.startsWith("0") && !(text.charAt(1) + "").equals(".")) {
                    MyToaster.showToastNoRepeat(YearCheckEditActivity.this, "0后面只能是小数点");
                    etCheckMoney.setText(beforeMoney);
                }
                // The cursor moves to the end after every change, including restored text.
                etCheckMoney.setSelection(etCheckMoney.getText().toString().length());
            }
        });
    }

    /**
     * 年检日期选择
     */
    private void startDateDialog() {
        DatePicker pickerDialog = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, pickerDialog);
        pickerDialog.setSubmitText("确定");
        pickerDialog.setCancelText("取消");
        pickerDialog.setDividerColor(Color.WHITE);
        pickerDialog.setGravity(Gravity.BOTTOM);
        pickerDialog.setRangeStart(2000, 1, 1);
        // The range ends on the last day of the year five years after the current year, so expiry
        // dates a few years ahead can be picked.
        pickerDialog.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        pickerDialog.setSelectedItem(startYear, startMonth, startDay);

        pickerDialog.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (!StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                    // getTimeSpan with a one-day unit (86400000 ms) gives the picked date minus
                    // the expiry date, in days. A positive value means the pick is later, so it is
                    // rejected and nothing changes. A same-day pick gives 0 and is accepted.
                    long diff = TimeUtils.getTimeSpan(year + "-" + month + "-" + day, tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"), 86400000);
                    if (diff > 0) {
                        ToastUtils.show("年检日期不能大于到期日期!");
                        return;
                    }
                }

                // Seeds change only for accepted picks, so reopening the picker shows the last
                // valid choice.
                startYear = Integer.parseInt(year);
                startMonth = Integer.parseInt(month);
                startDay = Integer.parseInt(day);

                startDate = year + "-" + month + "-" + day;
                tvCheckDate.setText(startDate);
            }
        });
        pickerDialog.show();

        PickerUtils.setPickerTypeface(pickerDialog);
    }

    /**
     * 到期日期选择
     */
    private void finishDateDialog() {
        DatePicker pickerDialog = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, pickerDialog);
        pickerDialog.setSubmitText("确定");
        pickerDialog.setCancelText("取消");
        pickerDialog.setDividerColor(Color.WHITE);
        pickerDialog.setRangeStart(2000, 1, 1);
        pickerDialog.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        // The picker opens on the current finish seed: the loaded expiry date, the last accepted
        // pick, or today.
        pickerDialog.setSelectedItem(finishYear, finishMonth, finishDay);
        pickerDialog.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (!StringUtils.isEmpty(tvCheckDate.getText().toString())) {
                    // Here the picked expiry date minus the inspection date is negative when the
                    // expiry would come before the inspection. Equal dates give 0 and are
                    // accepted.
                    long diff = TimeUtils.getTimeSpan(year + "-" + month + "-" + day, tvCheckDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"), 86400000);
                    if (diff < 0) {
                        ToastUtils.show("到期日期不能小于年检日期!");
                        return;
                    }
                }

                finishYear = Integer.parseInt(year);
                finishMonth = Integer.parseInt(month);
                finishDay = Integer.parseInt(day);

                finishDate = year + "-" + month + "-" + day;
                tvFinishDate.setText(finishDate);
            }
        });
        pickerDialog.show();

        PickerUtils.setPickerTypeface(pickerDialog);
    }

    //-------------------------method end-------------------------
    //-------------------------event click start-------------------------

    /**
     * 年检日期
     */
    public void onstartDate() {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        startDateDialog();
    }

    /**
     * 到期日期
     */
    public void onfinishDate() {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        finishDateDialog();
    }

    /**
     * 提交
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) return;

        // All whitespace is removed from the text fields before checking and sending, not just at
        // the ends, so "A 1 2" is sent as "A12".
        String billNum = etCheckNumber.getText().toString().replaceAll("\\s", "");
        String inspectDate = tvCheckDate.getText().toString().replaceAll("\\s", "");
        String inspectExpireDate = tvFinishDate.getText().toString().replaceAll("\\s", "");
        String price = etCheckMoney.getText().toString().replaceAll("\\s", "");
        String inspectionCompany = etCheckAddress.getText().toString().replaceAll("\\s", "");

        // URLs are copied in grid order. The licence list must not be empty, but the vehicle list
        // may be.
        List<String> driverUrls = new ArrayList<>();
        for (int i = 0; i < selectListDriver.size(); i++) {
            driverUrls.add(selectListDriver.get(i).getPathUrl());
        }

        List<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            imgUrls.add(selectList.get(i).getPathUrl());
        }

        String inspectionDescription = etRemark.getText().toString().replaceAll("\\s", "");


        // Checks run in this order and stop at the first failure with a toast. billNum, the
        // vehicle photos and the remark are optional.
        if (StringUtils.isEmpty(bean.getInspectId())) {
            ToastUtils.show("年检信息id获取失败!");
            return;
        }

        if (StringUtils.isEmpty(inspectDate)) {
            ToastUtils.show("请选择年检日期!");
            return;
        }

        if (StringUtils.isEmpty(inspectExpireDate)) {
            ToastUtils.show("请选择到期日期!");
            return;
        }

        if (StringUtils.isEmpty(price)) {
            ToastUtils.show("请填写年检费用!");
            return;
        }

        if (StringUtils.isEmpty(inspectionCompany)) {
            ToastUtils.show("请填写车管所!");
            return;
        }

        if (driverUrls.size() == 0) {
            ToastUtils.show("请上传行驶证照片!");
            return;
        }

        // A trailing point passes the money watcher, so it is completed here: "150." is sent as
        // "150.00".
        if (price.endsWith(".")) { // 验证输入的最后不能是小数点的问题
            price = price + "00";
        }

        // Mode 1 sends to ADD_INSPECTION_INFO and every other mode to UPDATE_INSPECTION_INFO, with
        // the same fields. showResult's codeAddInspectionInfo and codeUpdateInspectionInfo
        // branches close the screen after success.
        if (modelType == 1) {
            HttpParams params = new HttpParams(URLs.ADD_INSPECTION_INFO);
            params.put("inspectId", bean.getInspectId());
            params.put("billNum", billNum);
            params.put("inspectDate", inspectDate);
            params.put("inspectExpireDate", inspectExpireDate);
            params.put("inspectionCompany", inspectionCompany);
            params.put("price", price);
            params.put("driverLicenseImgList", driverUrls);
            params.put("imgUrlList", imgUrls);
            params.put("inspectionDescription", inspectionDescription);

            mPresenter.addInspectionInfo(params);
        } else {
            HttpParams params = new HttpParams(URLs.UPDATE_INSPECTION_INFO);
            params.put("inspectId", bean.getInspectId());
            params.put("billNum", billNum);
            params.put("inspectDate", inspectDate);
            params.put("inspectExpireDate", inspectExpireDate);
            params.put("inspectionCompany", inspectionCompany);
            params.put("price", price);
            params.put("driverLicenseImgList", driverUrls);
            params.put("imgUrlList", imgUrls);
            params.put("inspectionDescription", inspectionDescription);

            mPresenter.updateInspectionInfo(params);
        }
    }

    /**
     * 示例（行驶证示例）
     */
    public void onExampleDriver() {
        // Shows the bundled licence sample in a one-image preview starting at position 0.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        List<LocalMedia> list = new ArrayList<>();
        list.add(new LocalMedia(R.mipmap.icon_example_driver, "", "", ""));
        CommonImageDialog dialog = new CommonImageDialog(this, list, 0, false);
        dialog.show();
    }

    /**
     * 示例（车辆照片）
     */
    public void onExample() {
        // Shows the bundled vehicle-front sample the same way as the licence example.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        List<LocalMedia> list = new ArrayList<>();
        list.add(new LocalMedia(R.mipmap.icon_example_car_head, "", "", ""));
        CommonImageDialog dialog = new CommonImageDialog(this, list, 0, false);
        dialog.show();
    }

    /**
     * 整型时间:处理
     */
    private int getIntDate(String format) {
        // Formats the current time with the pattern and parses the result as an int, so only
        // all-digit patterns work. For example, "MM" text "03" becomes 3, which is the 1-12 month
        // value the date pickers take.
        return Integer.parseInt((new SimpleDateFormat(format)).format(new Date()));
    }

    //-------------------------event click end-------------------------

}
