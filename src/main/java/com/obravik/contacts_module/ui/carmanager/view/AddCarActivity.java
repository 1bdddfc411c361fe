/*
 * Screen for registering a new vehicle: the user scans or types a factory serial number, picks a
 * team and drivers, attaches photos in three grids, and submits an application through the
 * presenter. A scan goes through onActivityResult to a vehicle lookup whose answer fills the form
 * and preselects a team. The team list and the driver list are fetched only on first use. Each
 * photo is compressed and uploaded before it enters its grid. Every server answer returns through
 * showResult(Object, String) and is routed by its code string. The shared photoTag field decides
 * which grid receives the next upload.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.adapters.CarDriverAdapter;
import com.obravik.contacts_module.ui.carmanager.presenter.IManageContract;
import com.obravik.contacts_module.ui.carmanager.presenter.ManagePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.carinfo.CarYunBean;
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
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The activity is its own TextWatcher so that edits to the factory-number field come back here.
 * All presenter replies, whether uploads, lookups, lists or the final add, arrive in the
 * two-argument showResult.
 */
@Route(path = "/contacts/addCarActivity")
public class AddCarActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, TextWatcher {
    /**
     * These view fields stay null until initViews binds them, so no handler may run before
     * initEventAndData.
     */
    EditText etFactoryNumber;
    TextView tvCarType;
    TextView tvCarModel;
    EditText etCarNumber;
    TextView tvCarTeam;
    EditText etPlate;
    RecyclerView rvDriver;
    public RecyclerView rvPhotoCar;
    RecyclerView rvPhotoPlate;
    RecyclerView rvPhotoConnect;

    /**
     * Holds the drivers picked in the pinyin dialog; onSubmit joins their ids into the
     * driverEmployeeId parameter.
     */
    private CarDriverAdapter adapterDriver;
    /**
     * Created in isStart with no data. It is filled by the team query, and its select position of
     * -1 means no team is chosen.
     */
    private MySelectDialog<CarGroupBean> dialogTeam;
    /**
     * Stays null until an employee query returns at least one person; onDriver treats null as
     * "fetch first".
     */
    private List<DriversBean> driversBeanList;
    private PinYinSelectDialog pinYinSelectDialog;
    /**
     * Written by whichever grid's add callback fired last and read when the chosen photo arrives,
     * so only one pending pick is tracked at a time.
     */
    private int photoTag;//1:行驶证，2:铭牌，3:交接单
    public GridImageAdapter adapterPhotoCar;
    public GridImageAdapter adapterPhotoPlate;
    public GridImageAdapter adapterPhotoConnect;
    /**
     * These lists are handed to the grid adapters; showResult appends an upload URL to them and
     * notifies the matching adapter.
     */
    public List<LocalMedia> selectListCar;
    public List<LocalMedia> selectListPlate;
    public List<LocalMedia> selectListConnect;
    /**
     * Built on first use and then reused for every grid; photoTag, not the dialog, tells which
     * grid asked.
     */
    private CommonBottomChooseDialog commonBottomChooseDialog;
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initViews();
        // The watcher is attached after initViews so the field exists; from then on any edit
        // clears type and model.
        etFactoryNumber.addTextChangedListener(this);
    }

    @Override
    public void isStart() {
        // The team dialog is built first because the showResult team branches do nothing when
        // dialogTeam is null.
        initDialogType();
        initDriverAdapter();
        iniPhotoCar();
        iniPhotoPlate();
        iniPhotoConnect();
    }

    /**
     * Sets up the first grid with two columns and scrolling turned off on its layout manager; the
     * tag 1 it records ends up as upload code "1".
     */
    private void iniPhotoCar() {
        selectListCar = new ArrayList<>();
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoCar.setLayoutManager(manager);
        // The callback records tag 1 and opens the camera/album chooser; the double-click guard
        // stops a second chooser from opening on a fast repeat tap.
        adapterPhotoCar = new GridImageAdapter(this, selectListCar, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoTag = 1;
                showCommonBottomChooseDialog();
            }
        });
        adapterPhotoCar.setSelectMax(4);
        rvPhotoCar.setAdapter(adapterPhotoCar);
        adapterPhotoCar.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // The preview rebuilds the items from their upload URLs alone, with resource id 0,
                // and opens at the tapped position. With an empty list nothing opens.
                if (CollectionUtils.isNotEmpty(selectListCar)) {
                    List<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < selectListCar.size(); i++) {
                        images.add(new LocalMedia(0, "", "", selectListCar.get(i).getPathUrl()));
                    }
                    CommonImageDialog imageDialog = new CommonImageDialog(atys, images, position);
                    imageDialog.show();
                }
            }
        });
    }
    /**
     * Same setup as the first grid, but it records tag 2, so uploads come back as code "2" into
     * selectListPlate.
     */
    private void iniPhotoPlate() {
        selectListPlate = new ArrayList<>();
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoPlate.setLayoutManager(manager);
        adapterPhotoPlate = new GridImageAdapter(this, selectListPlate, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoTag = 2;
                showCommonBottomChooseDialog();
            }
        });
        adapterPhotoPlate.setSelectMax(4);
        rvPhotoPlate.setAdapter(adapterPhotoPlate);
        adapterPhotoPlate.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (CollectionUtils.isNotEmpty(selectListPlate)) {
                    List<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < selectListPlate.size(); i++) {
                        images.add(new LocalMedia(0, "", "", selectListPlate.get(i).getPathUrl()));
                    }
                    CommonImageDialog imageDialog = new CommonImageDialog(atys, images, position);
                    imageDialog.show();
                }
            }
        });
    }
    /**
     * Same setup again with tag 3, feeding selectListConnect through code "3".
     */
    private void iniPhotoConnect() {
        selectListConnect = new ArrayList<>();
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoConnect.setLayoutManager(manager);
        adapterPhotoConnect = new GridImageAdapter(this, selectListConnect, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoTag = 3;
                showCommonBottomChooseDialog();
            }
        });
        adapterPhotoConnect.setSelectMax(4);
        rvPhotoConnect.setAdapter(adapterPhotoConnect);
        adapterPhotoConnect.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (CollectionUtils.isNotEmpty(selectListConnect)) {
                    List<LocalMedia> images = new ArrayList<>();
                    for (int i = 0; i < selectListConnect.size(); i++) {
                        images.add(new LocalMedia(0, "", "", selectListConnect.get(i).getPathUrl()));
                    }
                    CommonImageDialog imageDialog = new CommonImageDialog(atys, images, position);
                    imageDialog.show();
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 665 with result 666 is handled; any other result is ignored. The scanned
        // value under scan_key becomes productSerialNo for the lookup, whose answer lands in
        // showResult under codeYunVehInfo.
        if (requestCode == 665) {
            if (resultCode == 666) {
                String scanKey = data.getStringExtra("scan_key");
                HttpParams params = new HttpParams(URLs.GET_YUN_VEH_INFO);
                params.put("productSerialNo", scanKey);
                mPresenter.getYunVehInfo(params);
            }
        }
    }
    private void initDialogType() {
        // Picking an item only writes the group name into tvCarTeam. The chosen index stays inside
        // the dialog, and onSubmit reads it there.
        dialogTeam = new MySelectDialog<>(this);
        dialogTeam.setOnItemClickListener((adapter, data, position) -> tvCarTeam.setText(dialogTeam.getPositionInfo().getVehGroupName()));
    }

    private void initViews() {
        etFactoryNumber = findViewById(R.id.et_factory_number);
        tvCarType = findViewById(R.id.tv_car_type);
        tvCarModel = findViewById(R.id.tv_car_model);
        etCarNumber = findViewById(R.id.et_car_number);
        tvCarTeam = findViewById(R.id.tv_car_team);
        etPlate = findViewById(R.id.et_plate);
        rvDriver = findViewById(R.id.rv_drivers);
        rvPhotoCar = findViewById(R.id.rv_photo_car);
        rvPhotoPlate = findViewById(R.id.rv_photo_nameplate);
        rvPhotoConnect = findViewById(R.id.rv_photo_connect);
        // Each tappable view is wired here to its public handler method further down.
        findViewById(R.id.icon_scan).setOnClickListener(v -> onScan());
        findViewById(R.id.lin_car_team).setOnClickListener(v -> onCarTeam());
        findViewById(R.id.lin_car_driver).setOnClickListener(v -> onDriver());
        findViewById(R.id.image_example_car).setOnClickListener(v -> image_example_car_OnClick());
        findViewById(R.id.image_example_nameplate).setOnClickListener(v -> image_example_nameplate_OnClick());
        findViewById(R.id.image_example_connect).setOnClickListener(v -> image_example_connect_OnClick());
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit());
    }
    private void initDriverAdapter() {
        // The picked drivers are shown two per row.
        rvDriver.setLayoutManager(new GridLayoutManager(this, 2));
        adapterDriver = new CarDriverAdapter();
        rvDriver.setAdapter(adapterDriver);
    }


    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_add_car;
    }

    @Override
    public IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result, String code) { //这个回调是带参数的
        // Codes "1", "2" and "3" are the photoTag strings that handlePhoto passes to uploadPhoto.
        // Only the first UploadBean is used, and a null or empty reply adds nothing.
        if ("1".equals(code)) {
            if (result == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (list.size() == 0) {
                return;
            }
            UploadBean uploadBean = list.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(uploadBean.getUrl());
            selectListCar.add(media);
            // The whole grid is refreshed, so the add tile moves after the new item; the list
            // grows by exactly one item per successful upload.
            adapterPhotoCar.notifyDataSetChanged();
        } else if ("2".equals(code)) {
            if (result == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (list.size() == 0) {
                return;
            }
            UploadBean uploadBean = list.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(uploadBean.getUrl());
            selectListPlate.add(media);
            adapterPhotoPlate.notifyDataSetChanged();
        } else if ("3".equals(code)) {
            if (result == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (list.size() == 0) {
                return;
            }
            UploadBean uploadBean = list.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(uploadBean.getUrl());
            selectListConnect.add(media);
            adapterPhotoConnect.notifyDataSetChanged();
        } else if (ManagePresenter.codeYunVehInfo.equals(code)) {
            CarYunBean bean = (CarYunBean) result;
            // When the lookup returns nothing or has no serial, the form is left as it was.
            if (bean == null || StringUtils.isEmpty(bean.getProductSerialNo())) {
                ToastUtils.show("获取车辆信息失败!");
                return;
            }
            //选择默认的车队
            if (dialogTeam != null && dialogTeam.getData().size() != 0) {
                dialogTeam.setSelectPosition(-1);
                for (int i = 0; i < dialogTeam.getData().size(); i++) {
                    String teamName = StringUtils.isEmpty(bean.getVehGroupName()) ? "" : bean.getVehGroupName().trim();
                    if (!StringUtils.isEmpty(teamName) && !StringUtils.isEmpty(dialogTeam.getData().get(i).getVehGroupName())) {
                        if (dialogTeam.getData().get(i).getVehGroupName().equals(teamName)) {
                            dialogTeam.setSelectPosition(i);
                        }
                    }
                }
            }
            // The fields are filled after the team choice, so tvCarTeam shows the scanned name
            // even when no team matched.
            setValueScan(bean);
        } else if (ManagePresenter.codeQueryTeamList.equals(code)) {
            // An empty list leaves the dialog empty, so the next tap on the team row queries
            // again.
            List<CarGroupBean> data = (List<CarGroupBean>) result;
            if (data == null || data.size() == 0) {
                ToastUtils.show("未查到车队信息!");
                return;
            }
            if (dialogTeam != null) {
                dialogTeam.setData(data);
                //选择默认的车队
                for (int i = 0; i < data.size(); i++) {
                    // The current team text, which may come from an earlier scan, preselects the
                    // matching entry before the dialog is shown; for example, text "A" picks the
                    // index whose name is "A".
                    String teamName = tvCarTeam.getText().toString().trim();
                    if (!StringUtils.isEmpty(teamName) && !StringUtils.isEmpty(data.get(i).getVehGroupName())) {
                        if (data.get(i).getVehGroupName().equals(teamName)) {
                            dialogTeam.setSelectPosition(i);
                        }
                    }
                }
                dialogTeam.show();
            }
        } else if (ManagePresenter.codeCarAdd.equals(code)) {
            // The event is posted before finish so that listeners hear about the new vehicle while
            // this screen closes.
            EventBusUtils.post(-1112, "");
            ToastUtils.show("车辆新增成功，请等待审批!");
            finish();
        } else if (TextUtils.equals(code, URLs.PEOPLE_INFO)) {
            // Each employee becomes a DriversBean with id, name and phone. If the reply is empty,
            // driversBeanList keeps its old value (null on the first load), so showPinYinDialog
            // shows its toast and the next tap retries.
            List<PeopleInfoBean> info = (List<PeopleInfoBean>) result;
            List<DriversBean> beanList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(info)) {
                for (PeopleInfoBean infoBean : info) {
                    DriversBean bean = new DriversBean();
                    bean.setId(StrUtil.getDefaultValue(infoBean.getEmployeeId()));
                    bean.setEmpName(infoBean.getEmpName());
                    bean.setPhoneNum(infoBean.getMobileNo());
                    beanList.add(bean);
                }
                driversBeanList = beanList;
            }
            showPinYinDialog();
        }
    }

    public void setValueScan(CarYunBean bean) {
        // The factory number must be set first. Its setText fires afterTextChanged, which clears
        // type and model, and the lines after it refill them. Reversing this order would blank the
        // scanned type and model.
        etFactoryNumber.setText(bean.getProductSerialNo());
        tvCarType.setText(bean.getVehClassName());
        tvCarModel.setText(bean.getVtiName());
        etCarNumber.setText(bean.getProjectInnerNo());
        etPlate.setText(bean.getVehLicense());
        tvCarTeam.setText(bean.getVehGroupName());
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * The scanner opens only once camera permission is granted; its result comes back through
     * onActivityResult.
     */
    public void onScan() {
        PermissionUtil.requestPermission(
                this,
                StringUtils.getString(R.string.permission_camera),
                () -> CaptureActivity.start(atys),
                PermissionData.Group.CAMERA);
    }
    public void onCarTeam() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // The team list is fetched while the dialog has no data; after that the cached list is
            // shown without another query.
            if (dialogTeam == null || !CollectionUtils.isNotEmpty(dialogTeam.getData())) {
                mPresenter.queryTeam(ManagePresenter.codeQueryTeamList);
            } else {
                dialogTeam.show();
            }
        }
    }

    public void onSubmit() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            String factoryNumber = etFactoryNumber.getText().toString();
            String carType = tvCarType.getText().toString();
            String carModel = tvCarModel.getText().toString();
            String carNumber = etCarNumber.getText().toString();
            String carTeam = tvCarTeam.getText().toString();
            String carPlate = etPlate.getText().toString();
            // Only the factory number and the project car number are required; plate, team,
            // drivers and photos may be empty.
            if (StringUtils.isEmpty(factoryNumber)) {
                ToastUtils.show("出厂编号不能为空!");
                return;
            }
            if (StringUtils.isEmpty(carNumber)) {
                ToastUtils.show("项目车号不能为空!");
                return;
            }
            //car group id
            CarGroupBean select = null;
            // A position of -1, for example after a scan whose team name matched nothing, leaves
            // select null, so vehGroupId is sent as an empty string.
            if (dialogTeam.getSelectPosition() != -1) {
                select = dialogTeam.getPositionInfo();
            }
            String vehId = "";
            if (select != null) {
                vehId = select.getVehGroupId();
            }
            //参数拼接
            String driverId = "";
            String driverIdParams = driverId;

            // Each id is prefixed with a comma and the first character is then removed: ids a and
            // b give ",a,b" and then "a,b". With no drivers the string stays empty and substring
            // is skipped.
            for (int i = 0; i < adapterDriver.getData().size(); i++) {
                driverIdParams = driverIdParams + "," + adapterDriver.getData().get(i).getId();
            }
            if (driverIdParams.length() > 0) {
                driverIdParams = driverIdParams.substring(1);
            }

            HttpParams params = new HttpParams(URLs.CAR_APPLY);
            params.put("productSerialNo", factoryNumber);
            params.put("projectInnerNo", carNumber);
            params.put("vehLicense", carPlate);

            params.put("vehGroupId", select != null ? select.getVehGroupId() : vehId);
            params.put("driverEmployeeId", driverIdParams);
            // Each grid's list is turned into a single parameter by
            // DataTransitionUtil.photoList2String.
            params.put("drivingLicenseUrl", DataTransitionUtil.photoList2String(selectListCar));
            params.put("nameplateUrl", DataTransitionUtil.photoList2String(selectListPlate));
            params.put("handoverListUrl", DataTransitionUtil.photoList2String(selectListConnect));
            // Success comes back as codeCarAdd and closes the screen.
            mPresenter.addCar(params);
        }
    }

    private void showPinYinDialog() {
        if (CollectionUtils.isEmpty(driversBeanList)) {
            ToastUtils.show("没有找到司机列表!");
            return;
        }

        // Returning while a dialog is showing prevents a second copy when a fetch reply and a tap
        // overlap.
        if (pinYinSelectDialog != null && pinYinSelectDialog.isShowing()) {
            return;
        }

        // A new dialog is built on each open from the cached driversBeanList, with multiple choice
        // and a confirm button.
        pinYinSelectDialog = new PinYinSelectDialog(atys);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setData(driversBeanList);
        pinYinSelectDialog.setMultipleChoice(true);
        pinYinSelectDialog.setShowConfirm(true);
        pinYinSelectDialog.setSearchEditTextHint("请输入司机姓名");
        // Only DriversBean entries whose isSelect is set are kept, and they replace the adapter's
        // data. An empty callback list leaves the earlier drivers untouched.
        pinYinSelectDialog.setOnItemClickListener((list, position) -> {
            if (CollectionUtils.isNotEmpty(list)) {
                List<DriversBean> beanList = new ArrayList<>();
                for (Object object : list) {
                    if (object instanceof DriversBean) {
                        DriversBean bean = (DriversBean) object;
                        if (bean.isSelect()) {
                            beanList.add(bean);
                        }
                    }
                }
                adapterDriver.setNewData(beanList);
            }
        });
    }

    public void onDriver() {
        // The first tap asks for employees with workStatus 0; the PEOPLE_INFO reply then opens the
        // dialog itself.
        if (driversBeanList == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("workStatus", 0);
            mPresenter.getEmployeeInfo(map, URLs.PEOPLE_INFO);
        } else {
            showPinYinDialog();
        }
    }

    private void showCommonBottomChooseDialog() {
        // The listener is attached once: index 0 starts the camera and index 1 opens the image
        // selector.
        if (commonBottomChooseDialog == null) {
            commonBottomChooseDialog = new CommonBottomChooseDialog(this);
            commonBottomChooseDialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {//拍照
                        takeSystemPhoto();
                    } else if (index == 1) {//图库
                        selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
                    }
                }
            });
        }
        commonBottomChooseDialog.show();
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // A camera shot goes to the grid named by photoTag at the moment it arrives.
        handlePhoto(photoTag, path);
    }

    @Override
    public void getPhotoSuccess(List<String> paths) {
        // Only the first path is used, so one album pick adds one image.
        if (CollectionUtils.isEmpty(paths))
            return;
        handlePhoto(photoTag, paths.get(0));
    }

    /**
     * 图片处理
     *
     * @param photoTag
     * @param path
     */
    private void handlePhoto(int photoTag, String path) {
        // An empty path produces a toast and no upload, and the grid stays unchanged.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog appears before compression; both single-file callbacks dismiss it.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, path, 100, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                // The tag is sent as a string code: tag 2 becomes "2", which showResult appends to
                // selectListPlate.
                mPresenter.uploadPhoto(part, photoTag + "");
            }

            @Override
            public void onSuccess(List list) {
                // The batch callback hands the list and this listener to
                // LuBanCompressHelper.compressList.
                LuBanCompressHelper.compressList(this, list);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit, typed or set by a scan, blanks type and model so they never remain next to a
        // serial they were not looked up for.
        tvCarType.setText("");
        tvCarModel.setText("");
    }


    @Override
    public void onDestroy() {
        // The team dialog's data is cleared and the dialog dismissed after super.onDestroy.
        super.onDestroy();
        dialogTeam.setData(null);
        dialogTeam.dismiss();
    }

    //点击事件
    public void image_example_car_OnClick() {
        // The sample image is a bundled mipmap resource with empty paths, shown without a start
        // position; the two handlers below do the same with their own samples.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            List<LocalMedia> images = new ArrayList<>();
            images.add(new LocalMedia(R.mipmap.icon_driving_license2, "", "", ""));
            CommonImageDialog imageDialog = new CommonImageDialog(atys, images);
            imageDialog.show();
        }
    }

    public void image_example_nameplate_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            List<LocalMedia> images = new ArrayList<>();
            images.add(new LocalMedia(R.mipmap.icon_nameplate2, "", "", ""));
            CommonImageDialog imageDialog = new CommonImageDialog(atys, images);
            imageDialog.show();
        }
    }

    public void image_example_connect_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            List<LocalMedia> images = new ArrayList<>();
            images.add(new LocalMedia(R.mipmap.icon_delivery_receipt2, "", "", ""));
            CommonImageDialog imageDialog = new CommonImageDialog(atys, images);
            imageDialog.show();
        }
    }
}
