/*
 * Shows a car application record and lets the user edit and resubmit it, or only view it. isStart
 * asks the presenter for the record, and builds the team and driver pickers and three photo grids.
 * Presenter replies arrive in showResult(result, code), which dispatches on the code: the car-list
 * code fills the form through setValue, and other codes cover team lists, driver lists, scan
 * lookups and photo uploads. A photo goes from a grid's add tile to the camera-or-album chooser,
 * then through compression and upload, and comes back as a URL appended to that grid's list.
 * onSubmit checks two fields, packs the form into a map for mPresenter.UpCar, and the
 * single-argument showResult closes the screen.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.UpDateCarAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyLinearLayoutManager;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.adapters.CarDriverAdapter;
import com.obravik.contacts_module.ui.carmanager.presenter.IManageContract;
import com.obravik.contacts_module.ui.carmanager.presenter.ManagePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class UpdateCarActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, TextWatcher {
    AutoToolbar autoToolbar;
    TextView textInfo;
    TextView tvSubmit;
    // 扫一扫
    ImageView iconScan;
    RecyclerView reTime;
    // 出厂编号
    EditText etFactoryNumber;
    TextView tvCarType;
    TextView tvCarModel;
    EditText etCarNumber;
    TextView tvCarTeam;
    EditText etPlate;
    TextView tvDriver;
    TextView tvPhone;

    LinearLayout linCarTeam;
    public RecyclerView rvPhotoCar;
    RecyclerView rvPhotoPlate;
    RecyclerView rvPhotoConnect;
    LinearLayout textFull;
    LinearLayout linBottom;
    LinearLayout linCarDriver;
    RecyclerView rvDriver;

    private MySelectDialog<CarGroupBean> dialogTeam;
    private MySelectDialog<PeopleInfoBean> dialogDriver;
    // 照片选择
    public List<LocalMedia> selectListCar; // 行驶证/登记证照片
    public List<LocalMedia> selectListPlate; // 铭牌
    public List<LocalMedia> selectListConnect; // 交接清单
    private CarDriverAdapter adapters;
    public GridImageAdapter adapterPhotoCar;
    public GridImageAdapter adapterPhotoPlate;
    public GridImageAdapter adapterPhotoConnect;
    private CommonBottomChooseDialog commonBottomChooseDialog;
    /**
     * Which photo grid the next upload belongs to: 1 for the driving licence grid, 2 for the
     * nameplate grid, 3 for the handover-list grid. Each grid's add tile sets it before the
     * chooser opens, and it travels as the upload code so showResult can route the returned URL to
     * the right list.
     */
    private int photoTag;
    /**
     * Stays null until setValue seeds it with the loaded group id. onSubmit reads its vehGroupId,
     * so submitting before the record loads sends an empty group id.
     */
    CarGroupBean team = null;
    PeopleInfoBean beanDriver = null;
    /**
     * Read once from the launching intent. setValue makes the form editable only when it equals
     * "4" and locks every input for any other value.
     */
    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_car_update;
    }

    @Override
    public IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * The camera path is handed on together with whatever photoTag the opening grid set.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        handlePhoto(photoTag, path);
    }

    /**
     * Only the first returned path is used. A null or empty list does nothing, and no dialog is
     * shown.
     */
    @Override
    public void getPhotoSuccess(List<String> selectList) {
        if (CollectionUtils.isEmpty(selectList)) {
            return;
        }
        handlePhoto(photoTag, selectList.get(0));
    }

    /**
     * Compresses the picked image with LuBanUtils, then uploads it as a multipart part, passing
     * the tag as a string code. For example, tag 3 is sent as "3", and showResult later appends
     * the returned URL to the handover list.
     */
    private void handlePhoto(int photoTag, String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog opens before compression starts and is dismissed in the single-file
        // callbacks, both on error and on success.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, path, 100, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable throwable) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part, photoTag + "");
            }

            @Override
            public void onSuccess(List files) {
                LuBanCompressHelper.compressList(this, files);
            }
        });
    }

    @Override
    public void initEventAndData() {
        // Views must be bound before anything below touches them.
        initViews();
        linBottom.setVisibility(View.VISIBLE);
        autoToolbar.titleContent.setText("车辆申请信息");
        // This activity is the watcher, so any change to the factory number, typed or set in code,
        // runs afterTextChanged and blanks the type and model fields.
        etFactoryNumber.addTextChangedListener(this);
        // Stored for setValue, which decides between editable and read-only mode from this value.
        status = getIntent().getExtras().getString("status");
    }

    private void initViews() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        textInfo = findViewById(R.id.text_info);
        tvSubmit = findViewById(R.id.tv_submit);
        iconScan = findViewById(R.id.icon_scan);
        reTime = findViewById(R.id.rv_time);
        etFactoryNumber = findViewById(R.id.et_factory_number);
        tvCarType = findViewById(R.id.tv_car_type);
        tvCarModel = findViewById(R.id.tv_car_model);
        etCarNumber = findViewById(R.id.et_car_number);
        tvCarTeam = findViewById(R.id.tv_car_team);
        etPlate = findViewById(R.id.et_plate);
        tvDriver = findViewById(R.id.tv_car_driver);
        tvPhone = findViewById(R.id.tv_phone);
        linCarTeam = findViewById(R.id.lin_car_team);
        linCarDriver = findViewById(R.id.lin_car_drivers);
        rvPhotoCar = findViewById(R.id.rv_photo_car);
        rvPhotoPlate = findViewById(R.id.rv_photo_nameplate);
        rvPhotoConnect = findViewById(R.id.rv_photo_connect);
        textFull = findViewById(R.id.text_full);
        linBottom = findViewById(R.id.lin_bottom);
        rvDriver = findViewById(R.id.rv_driver);

        iconScan.setOnClickListener(v -> onScan());
        linCarTeam.setOnClickListener(v -> onCarTeam());
        findViewById(R.id.image_example_car).setOnClickListener(v -> image_example_car_OnClick());
        findViewById(R.id.image_example_nameplate).setOnClickListener(v -> image_example_nameplate_OnClick());
        findViewById(R.id.image_example_connect).setOnClickListener(v -> image_example_connect_OnClick());
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit());
    }

    @Override
    public void isStart() {
        //查询车辆申请信息
        HttpParams params = new HttpParams(URLs.APPLY_DETAIL);
        params.put("applyId", getIntent().getExtras().getString("applyId"));
        params.put("applyType", getIntent().getExtras().getString("applyType"));
        mPresenter.getApplyDetail(params);

        initDialogType();
        initDialogDriver();
        iniPhotoCar();
        iniPhotoPlate();
        iniPhotoConnect();
    }

    private void initDialogType() {
        dialogTeam = new MySelectDialog<>(this);
        // Single-choice picker; a tap copies the selected group's name into the team field, while
        // the id is taken from the dialog again at submit time.
        dialogTeam.setOnItemClickListener((adapter, data, position) -> tvCarTeam.setText(dialogTeam.getPositionInfo().getVehGroupName()));
    }

    private void initDialogDriver() {
        dialogDriver = new MySelectDialog<>(this);
        // Multiple-choice mode with a confirm button. The listener rebuilds the whole driver list
        // from the checked rows, so unchecking a driver removes them.
        dialogDriver.setMultipleChoice(true);
        dialogDriver.setShowConfirm(true);
        dialogDriver.setOnItemClickListener((adapter, data, position) -> {
            List<DriversBean> beans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each picked person becomes a DriversBean holding the employee id, name and
                // mobile number; onSubmit later joins these ids.
                PeopleInfoBean peopleInfoBean = (PeopleInfoBean) data.get(i);
                if (peopleInfoBean.isChecked()) {
                    DriversBean bean = new DriversBean();
                    bean.setId(peopleInfoBean.getEmployeeId());
                    bean.setEmpName(peopleInfoBean.getEmpName());
                    bean.setPhoneNum(peopleInfoBean.getMobileNo());
                    beans.add(bean);
                }
            }
            // The adapter may already exist because setValue made one for the loaded drivers.
            // Otherwise it is created here on first use as a two-column grid.
            if (adapters == null) {
                rvDriver.setLayoutManager(new GridLayoutManager(atys, 2));
                adapters = new CarDriverAdapter();
                rvDriver.setAdapter(adapters);
            }
            adapters.setNewData(beans);
        });
    }

    private void iniPhotoCar() {
        // Holds uploaded URLs for this grid. The adapter shows this same list, so adding to it and
        // notifying the adapter updates the grid.
        selectListCar = new ArrayList<>();
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // Scrolling is turned off on the two-column grid; setSelectMax caps it at four photos.
        layoutManager.setScrollEnabled(false);
        rvPhotoCar.setLayoutManager(layoutManager);
        adapterPhotoCar = new GridImageAdapter(this, selectListCar, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The tag is set only when the tap is not a double click, so a quick second tap
                // cannot reopen the chooser.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    photoTag = 1;
                    showCommonBottomChooseDialog();
                }
            }
        });
        adapterPhotoCar.setSelectMax(4);
        rvPhotoCar.setAdapter(adapterPhotoCar);

        adapterPhotoCar.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The preview gets fresh LocalMedia objects that carry only the URL, with 0 as the
                // resource id, and it opens at the tapped position.
                if (selectListCar.size() > 0) {
                    List<LocalMedia> lists =new ArrayList<>();;
                    for (int i=0;i<selectListCar.size();i++) {
                        lists.add(new LocalMedia(0,"","",selectListCar.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(atys, lists, position).show();

                }
            }
        });
    }

    private void iniPhotoConnect() {
        // Same layout as the licence grid, with tag 3 and the handover-list photos.
        selectListConnect = new ArrayList<>();
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        rvPhotoConnect.setLayoutManager(layoutManager);
        adapterPhotoConnect = new GridImageAdapter(this, selectListConnect, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    photoTag = 3;
                    showCommonBottomChooseDialog();
                }
            }
        });
        adapterPhotoConnect.setSelectMax(4);
        rvPhotoConnect.setAdapter(adapterPhotoConnect);

        adapterPhotoConnect.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same preview as the licence grid, with an emptiness check through
                // CollectionUtils in place of a size check.
                if (CollectionUtils.isNotEmpty(selectListConnect)) {
                    List<LocalMedia> lists =new ArrayList<>();;
                    for (int i=0;i<selectListConnect.size();i++) {
                        lists.add(new LocalMedia(0,"","",selectListConnect.get(i).getPathUrl()));
                    }

                    new CommonImageDialog(atys, lists, position).show();
                }
            }
        });
    }

    private void iniPhotoPlate() {
        // Same layout as the licence grid, with tag 2 and the nameplate photos.
        selectListPlate = new ArrayList<>();
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        rvPhotoPlate.setLayoutManager(layoutManager);
        adapterPhotoPlate = new GridImageAdapter(this, selectListPlate, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    photoTag = 2;
                    showCommonBottomChooseDialog();
                }
            }
        });
        adapterPhotoPlate.setSelectMax(4);
        rvPhotoPlate.setAdapter(adapterPhotoPlate);

        adapterPhotoPlate.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectListPlate.size() > 0) {
                    List<LocalMedia> lists =new ArrayList<>();;
                    for (int i=0;i<selectListPlate.size();i++) {
                        lists.add(new LocalMedia(0,"","",selectListPlate.get(i).getPathUrl()));
                    }

                    new CommonImageDialog(atys, lists, position).show();
                }
            }
        });
    }

    /**
     * 显示底部选择相机照相或者图库选择照片
     */
    private void showCommonBottomChooseDialog() {
        // The chooser is built once and reused. Option 0 opens the camera and option 1 the album
        // picker. The grid sets photoTag before calling here, and the result callbacks read it
        // later.
        if (commonBottomChooseDialog == null) {
            commonBottomChooseDialog = new CommonBottomChooseDialog(atys);
            commonBottomChooseDialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        takeSystemPhoto();
                    } else if (position == 1) {
                        selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
                    }
                }
            });
        }
        commonBottomChooseDialog.show();
    }

    /**
     * 扫描
     */
    public void onScan() {
        // The scanner starts only after the camera permission is granted. Its result is handled in
        // onActivityResult for request 665 with result code 666.
        PermissionUtil.requestPermission(this, StringUtils.getString(com.obravik.contacts_module.R.string.permission_camera), () -> CaptureActivity.start(atys), PermissionData.Group.CAMERA);
    }

    /**
     * 选择车队
     */
    public void onCarTeam() {
        // The team list is fetched lazily. The first tap queries the presenter, and the team-list
        // branch of showResult fills and shows the dialog; later taps reuse the cached data.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogTeam == null || CollectionUtils.isEmpty(dialogTeam.getData())) {
            mPresenter.queryTeam(ManagePresenter.codeQueryTeamList);
        } else {
            dialogTeam.show();
        }
    }

    /**
     * 车辆样例车证
     */
    public void image_example_car_OnClick() {
        // Shows a bundled sample image for the driving licence. The LocalMedia has only a resource
        // id and empty strings, and false is passed as the dialog's extra flag.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<LocalMedia> list =new ArrayList<>();;
        list.add(new LocalMedia(R.mipmap.icon_driving_license2,"","",""));
        new CommonImageDialog(atys, list, 0, false).show();

    }

    /**
     * 车辆样例铭牌
     */
    public void image_example_nameplate_OnClick() {
        // Same sample preview, with the nameplate image.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<LocalMedia> list =new ArrayList<>();;
        list.add(new LocalMedia(R.mipmap.icon_nameplate2,"","",""));
        new CommonImageDialog(atys, list, 0, false).show();

    }

    /**
     * 车辆样例交接清单
     */
    public void image_example_connect_OnClick() {
        // Same sample preview, with the handover-list image.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<LocalMedia> list =new ArrayList<>();;
        list.add(new LocalMedia(R.mipmap.icon_delivery_receipt2,"","",""));
        new CommonImageDialog(atys, list, 0, false).show();

    }

    /**
     * 提交按钮
     */
    public void onSubmit() {
        // Only the factory number and project car number are required, so plate, team, drivers and
        // photos may all be submitted empty.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String factoryNumber = etFactoryNumber.getText().toString();
        String carType = tvCarType.getText().toString();
        String carModel = tvCarModel.getText().toString();
        String carNumber = etCarNumber.getText().toString();
        String carTeamName = tvCarTeam.getText().toString();
        String plateNumber = etPlate.getText().toString();
        String driverName = tvDriver.getText().toString();
        if (StringUtils.isEmpty(factoryNumber)) {
            ToastUtils.show("出厂编号不能为空!");
            return;
        }
        if (StringUtils.isEmpty(carNumber)) {
            ToastUtils.show("项目车号不能为空!");
            return;
        }

        // The group id changes from the one loaded by setValue only when a record was loaded and a
        // row is selected in the team dialog.
        if (team != null && dialogTeam.getSelectPosition() != -1) {
            team = dialogTeam.getPositionInfo();
        }

        if (beanDriver != null && dialogDriver.getSelectPosition() != -1) {
            beanDriver = dialogDriver.getPositionInfo();
        }

        // Driver ids are joined with commas by prefixing each one and then dropping the first
        // character. For ids 7 and 9 the loop builds ",7,9", and the result is "7,9"; with no
        // drivers the value stays empty.
        String sopeId = "";
        if (adapters != null && adapters.getData().size() > 0) {
            for (int i = 0; i < adapters.getData().size(); i++) {
                sopeId = sopeId + "," + adapters.getData().get(i).getId();
            }
            if (sopeId.length() > 0) {
                sopeId = sopeId.substring(1);
            }
        }

        // The application id is sent back under applyVehId. Each photo list is turned into one
        // string by DataTransitionUtil before it is sent.
        HashMap<String, Object> param = new HashMap<>();
        param.put("applyVehId",getIntent().getExtras().getString("applyId"));
        param.put("productSerialNo", factoryNumber);
        param.put("projectInnerNo", carNumber);
        param.put("vehLicense", plateNumber);
        param.put("vehGroupId", team != null ? team.getVehGroupId() : "");
        param.put("driverEmployeeId", sopeId);
        param.put("drivingLicenseUrl", DataTransitionUtil.photoList2String(selectListCar));
        param.put("nameplateUrl", DataTransitionUtil.photoList2String(selectListPlate));
        param.put("handoverListUrl", DataTransitionUtil.photoList2String(selectListConnect));
        mPresenter.UpCar(param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's 665/666 pair is handled. The scanned text under "scan_key" is looked
        // up as a product serial number, and the reply comes back through the codeYunVehInfo
        // branch.
        if (requestCode == 665 && resultCode == 666) {
            String carNum = data.getStringExtra("scan_key");
            HttpParams params = new HttpParams(URLs.GET_YUN_VEH_INFO);
            params.put("productSerialNo", carNum);
            mPresenter.getYunVehInfo(params);
        }
    }

    @Override
    public void onDestroy() {
        // Both pickers have their data cleared and are dismissed so that no dialog outlives the
        // activity.
        super.onDestroy();
        dialogTeam.setData(null);
        dialogTeam.dismiss();
        dialogDriver.setData(null);
        dialogDriver.dismiss();
    }

    @Override
    public void showResult(Object result) {
        EventBusUtils.post(-1122, "");
        EventBusUtils.post(-1112, "");
        finish();
    }

    @Override
    public void showResult(Object result, String code) {
        // Codes "1" to "3" are the photoTag strings sent by handlePhoto. Each branch takes only
        // the first uploaded item's URL and appends it to the matching grid's list.
        if ("1".equals(code)) {
            if (result == null) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            UploadBean uploadBean = uploadBeans.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            selectListCar.add(localMedia);
            // Appends a single tile after the upload and refreshes the whole grid, so the add tile
            // moves after the new item.
            adapterPhotoCar.notifyDataSetChanged();
        } else if ("2".equals(code)) {
            if (result == null) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            UploadBean uploadBean = uploadBeans.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            selectListPlate.add(localMedia);
            adapterPhotoPlate.notifyDataSetChanged();
        } else if ("3".equals(code)) {
            if (result == null) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            UploadBean uploadBean = uploadBeans.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            selectListConnect.add(localMedia);
            adapterPhotoConnect.notifyDataSetChanged();
        } else if (ManagePresenter.codeYunVehInfo.equals(code)) {
            // A reply with no product serial number counts as a failed lookup, and the form is
            // left unchanged.
            CarYunBean carYunBean = (CarYunBean) result;
            if (carYunBean == null || StringUtils.isEmpty(carYunBean.getProductSerialNo())) {
                ToastUtils.show("获取车辆信息失败!");
                return;
            }

            // Preselects the team whose name equals the scanned team name that setValueScan shows
            // below. The comparison is on the trimmed name, and if names repeat, the last match
            // wins.
            if (dialogTeam != null && dialogTeam.getData().size() != 0) {
                // The selection is reset first, so if no name matches, no earlier team choice
                // stays selected.
                dialogTeam.setSelectPosition(-1);
                for (int i = 0; i < dialogTeam.getData().size(); i++) {
                    String carTeamName = StringUtils.isEmpty(carYunBean.getVehGroupName()) ? "" : carYunBean.getVehGroupName().trim();
                    if (!StringUtils.isEmpty(carTeamName) && !StringUtils.isEmpty(dialogTeam.getData().get(i).getVehGroupName())) {
                        if (dialogTeam.getData().get(i).getVehGroupName().equals(carTeamName)) {
                            dialogTeam.setSelectPosition(i);
                        }
                    }
                }
            }
            // The fields are filled after the selection is set, so the shown team name and the
            // dialog selection agree.
            setValueScan(carYunBean);
        } else if (ManagePresenter.codeQueryTeamList.equals(code)) {
            // Stores the list in the team dialog and preselects the entry whose name equals the
            // trimmed text already in the team field, then opens the dialog. If names repeat, the
            // last match is selected.
            List<CarGroupBean> dataList = (List<CarGroupBean>) result;
            if (dataList == null || dataList.size() == 0) {
                ToastUtils.show("未查到车队信息!");
                return;
            }

            if (dialogTeam != null) {
                dialogTeam.setData(dataList);
                for (int i = 0; i < dataList.size(); i++) {
                    String carTeamName = tvCarTeam.getText().toString().trim();
                    if (!StringUtils.isEmpty(carTeamName) && !StringUtils.isEmpty(dataList.get(i).getVehGroupName())) {
                        if (dataList.get(i).getVehGroupName().equals(carTeamName)) {
                            dialogTeam.setSelectPosition(i);
                        }
                    }
                }
                dialogTeam.show();
            }
        } else if (ManagePresenter.codeQueryDriverList.equals(code)) {
            // Rows whose employee id matches a driver already in the adapter are marked checked
            // before the dialog opens, so the current drivers show as selected. The ids are
            // compared with equals, so a null id on a listed driver would throw.
            List<PeopleInfoBean> dataList = (List<PeopleInfoBean>) result;
            if (dataList == null || dataList.size() == 0) {
                ToastUtils.show("未查到司机信息!");
                return;
            }

            if (dialogDriver != null) {
                // 匹配有选择的
                if (adapters != null && adapters.getData().size() > 0) {
                    List<DriversBean> beans = adapters.getData();
                    for (int i = 0; i < beans.size(); i++) {
                        DriversBean bean = beans.get(i);
                        for (int j = 0; j < dataList.size(); j++) {
                            if (bean.getId().equals(dataList.get(j).getEmployeeId())) {
                                dataList.get(j).setChecked(true);
                            }
                        }
                    }
                }
                dialogDriver.setData(dataList);
                dialogDriver.show();
            }
        } else if (ManagePresenter.codeCarAdd.equals(code)) {
            // A successful add posts only event -1112, shows the awaiting-approval message, and
            // closes the screen.
            EventBusUtils.post(-1112, "");
            ToastUtils.show("车辆新增成功，请等待审批!");
            finish();
        } else if (StringUtils.equals(code, ManagePresenter.codeCarList)) {
            // The loaded record is shown only when the result is not empty.
            if (ObjectUtils.isEmpty(result)) return;
            CarInfoBean carInfo = (CarInfoBean) result;
            setValue(carInfo);
        }
    }

    /**
     * Fills the form from the loaded record and chooses a mode. When status is "4", the approval
     * remark is shown and the driver row opens a picker; for any other status every input is
     * disabled and the submit button is hidden.
     */
    private void setValue(CarInfoBean carInfo) {

        // Loaded drivers replace any driver adapter with a new two-column grid, and the driver
        // picker adds to it later.
        if (!ObjectUtils.isEmpty(carInfo.getDrivers()) && carInfo.getDrivers().size() > 0) {
            rvDriver.setLayoutManager(new GridLayoutManager(this, 2));
            adapters = new CarDriverAdapter();
            rvDriver.setAdapter(adapters);
            adapters.setNewData(carInfo.getDrivers());
        }
        if (StringUtils.equals(status, "4")) {
            textFull.setVisibility(View.VISIBLE);
            textInfo.setText(carInfo.getApprovalExplaintion()); //审批意见说明
            findViewById(R.id.lin_car_drivers).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // The staff list is queried with workStatus 0 the first time, or whenever the
                    // picker holds no data; otherwise the cached picker is shown again.
                    if (dialogDriver == null || dialogDriver.getData().size() == 0) {
                        HttpParams params = new HttpParams(URLs.PEOPLE_INFO);
                        params.put("workStatus", 0);
                        mPresenter.queryDriver(params, ManagePresenter.codeQueryDriverList);
                    } else {
                        dialogDriver.show();
                    }
                }
            });
        } else {
            // In read-only mode setHintAddImg(true) is also passed to all three photo adapters.
            tvSubmit.setVisibility(View.GONE);
            etFactoryNumber.setEnabled(false);
            iconScan.setEnabled(false);
            etCarNumber.setEnabled(false);
            linCarTeam.setEnabled(false);
            etPlate.setEnabled(false);
            linCarDriver.setEnabled(false);
            findViewById(R.id.layout_drivers).setVisibility(View.GONE);

            adapterPhotoCar.setHintAddImg(true);
            adapterPhotoPlate.setHintAddImg(true);
            adapterPhotoConnect.setHintAddImg(true);
        }
        // The team and driver objects are seeded from the record, so onSubmit has a group id even
        // if the user never opens the team picker.
        team = new CarGroupBean();
        team.setVehGroupId(carInfo.getVehGroupId());
        beanDriver = new PeopleInfoBean();
        beanDriver.setEmployeeId(carInfo.getDriverEmployeeId());

        // The factory number must be set before type and model, because setting it runs
        // afterTextChanged, which blanks those two fields.
        etFactoryNumber.setText(StringUtils.isEmpty(carInfo.getProductSerialNo()) ? "" : carInfo.getProductSerialNo());
        tvCarType.setText(StringUtils.isEmpty(carInfo.getVehClassName()) ? "" : carInfo.getVehClassName());
        tvCarModel.setText(StringUtils.isEmpty(carInfo.getVtiName()) ? "" : carInfo.getVtiName());
        etCarNumber.setText(StringUtils.isEmpty(carInfo.getProjectInnerNo()) ? "" : carInfo.getProjectInnerNo());
        if (!StringUtils.isEmpty(carInfo.getVehGroupName())) {
            tvCarTeam.setText(carInfo.getVehGroupName());
        }
        if (!StringUtils.isEmpty(carInfo.getVehLicense())) {
            etPlate.setText(carInfo.getVehLicense());
        }
        //时间轴数据
        if (!ObjectUtils.isEmpty(carInfo.getFlowList()) && carInfo.getFlowList().size() > 0) {
            // The approval timeline list is filled only when the record has flow entries.
            MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
            reTime.setLayoutManager(manager);
            UpDateCarAdapter workAdapter = new UpDateCarAdapter();
            reTime.setAdapter(workAdapter);
            workAdapter.setNewData(carInfo.getFlowList());
        }

        if (!StringUtils.isEmpty(carInfo.getDrivingLicenseUrl())) {
            // Stored URLs are "|"-separated, and empty pieces are skipped. For example,
            // "a.jpg||b.jpg" yields two photos. With no URLs a read-only grid is made INVISIBLE, so it
            // still takes up its space.
            String[] drivingLicenseUrls = carInfo.getDrivingLicenseUrl().split("\\|");
            for (String path : drivingLicenseUrls) {
                if (!StringUtils.isEmpty(path)) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(path);
                    selectListCar.add(localMedia);
                }
            }
            adapterPhotoCar.notifyDataSetChanged();
        } else if (!StringUtils.equals(status, "4")) {
            rvPhotoCar.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(carInfo.getNameplateUrl())) {
            // Same split on "|" as the licence URLs, with empty pieces skipped.
            String[] nameplateUrls = carInfo.getNameplateUrl().split("\\|");
            for (String path : nameplateUrls) {
                if (!StringUtils.isEmpty(path)) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(path);
                    selectListPlate.add(localMedia);
                }
            }
            adapterPhotoPlate.notifyDataSetChanged();
        } else {
            // Unlike the licence grid, this grid is made INVISIBLE whenever the record has no
            // nameplate URL, in both modes.
            rvPhotoPlate.setVisibility(View.INVISIBLE);
        }

        if (!StringUtils.isEmpty(carInfo.getHandoverListUrl())) {
            // Same split on "|" as the licence URLs, with empty pieces skipped.
            String[] handoverListUrls = carInfo.getHandoverListUrl().split("\\|");
            for (String path : handoverListUrls) {
                if (!StringUtils.isEmpty(path)) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(path);
                    selectListConnect.add(localMedia);
                }
            }
            adapterPhotoConnect.notifyDataSetChanged();
        } else {
            // Like the nameplate grid, this one is hidden whenever the handover URL is empty,
            // whatever the status.
            rvPhotoConnect.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Copies the scanned vehicle's values into the form. Here too the factory number is set first,
     * so the watcher's clearing happens before type and model are written.
     */
    public void setValueScan(CarYunBean carYunBean) {
        etFactoryNumber.setText(carYunBean.getProductSerialNo());
        tvCarType.setText(carYunBean.getVehClassName());
        tvCarModel.setText(carYunBean.getVtiName());
        etCarNumber.setText(carYunBean.getProjectInnerNo());
        etPlate.setText(carYunBean.getVehLicense());
        tvCarTeam.setText(carYunBean.getVehGroupName());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        tvCarType.setText("");
        tvCarModel.setText("");
    }
}
