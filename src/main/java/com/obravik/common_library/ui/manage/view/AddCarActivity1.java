/*
 * Runs a screen for registering a new vehicle: the user enters the factory serial and project
 * numbers, picks a team and drivers, attaches photos in three grids, and onSubmit sends everything
 * through the presenter. Scanning a code fetches the vehicle's cloud record, which fills the form.
 * Each photo grid's add tile sets photoTag and saves a camera path; onActivityResult then calls
 * handlePhoto, which compresses and uploads with photoTag as the tag, and showResult appends the
 * returned URL to that grid's list. The team and driver lists load on first tap, and their dialogs
 * open once showResult receives the data. isStart must run before any of these, since it builds
 * the dialog and the adapters they use.
 */
package com.obravik.common_library.ui.manage.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.manage.adapters.CarDriverAdapter;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 车辆新增
 */
public class AddCarActivity1 extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, TextWatcher {
    @BindView(R2.id.et_factory_number)
    EditText etFactoryNumber;
    @BindView(R2.id.tv_car_type)
    TextView tvCarType;
    @BindView(R2.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R2.id.et_car_number)
    EditText etCarNumber;
    @BindView(R2.id.et_plate)
    EditText etPlate;
    @BindView(R2.id.tv_car_team)
    TextView tvCarTeam;
    @BindView(R2.id.rv_driver)
    RecyclerView rvDriver;
    @BindView(R2.id.rv_photo_car)
    public RecyclerView rvPhotoCar;
    @BindView(R2.id.rv_photo_plate)
    RecyclerView rvPhotoPlate;
    @BindView(R2.id.rv_photo_connect)
    RecyclerView rvPhotoConnect;

    /**
     * Stays null until an employee query returns at least one person, so onDriver keeps querying
     * again while the list is null.
     */
    private List<DriversBean> driversBeanList;
    private CarDriverAdapter adapterDriver;
    /**
     * The same list object is handed to adapterPhotoCar, so showResult appends to it and then
     * notifies the adapter. onSubmit turns it into the drivingLicenseUrl value.
     */
    public List<LocalMedia> selectListCar;
    public GridImageAdapter adapterPhotoCar;
    public List<LocalMedia> selectListPlate;
    public GridImageAdapter adapterPhotoPlate;
    public List<LocalMedia> selectListConnect;
    public GridImageAdapter adapterPhotoConnect;
    /**
     * Set by the BottomChooseDialog callback of the matching grid, and read when request 67
     * returns with photoTag 1 (2 for plate, 3 for connect).
     */
    public String cameraPathCar;
    public String cameraPathPlate;
    public String cameraPathConnect;
    /**
     * Built in isStart with no data. Its items arrive from the team query in showResult, and its
     * selected position supplies vehGroupId on submit.
     */
    private MySelectDialog<CarGroupBean> dialogTeam;//车队数据选择

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_add_car1;
    }

    /**
     * Shows one bundled sample image in a CommonImageDialog. The double-click check drops rapid
     * repeat taps; the two handlers below do the same with other samples.
     */
    @OnClick(R2.id.image_example_car)
    public void image_example_car_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            List<LocalMedia> selectList = new ArrayList<>();
            selectList.add(new LocalMedia(R.mipmap.icon_driving_license2, "", "", ""));
            new CommonImageDialog(this, selectList).show();
        }
    }

    @OnClick(R2.id.image_example_connect)
    public void image_example_connect_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            List<LocalMedia> selectList = new ArrayList<>();
            selectList.add(new LocalMedia(R.mipmap.icon_delivery_receipt2, "", "", ""));
            new CommonImageDialog(this, selectList).show();
        }
    }

    @OnClick(R2.id.image_example_nameplate)
    public void image_example_nameplate_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            List<LocalMedia> selectList = new ArrayList<>();
            selectList.add(new LocalMedia(R.mipmap.icon_nameplate2, "", "", ""));
            new CommonImageDialog(this, selectList).show();
        }
    }

    /**
     * The watcher clears type and model on every edit of the factory number; see afterTextChanged.
     */
    @Override
    public void initEventAndData() {
        etFactoryNumber.addTextChangedListener(this);
    }

    /**
     * Order matters only in that every init runs before the user can tap. onSubmit and showResult
     * dereference dialogTeam and the adapters without null checks.
     */
    @Override
    public void isStart() {
        initDialogType();        //初始化字典
        initDriverAdapter();     //初始化司机信息
        iniPhotoCar();           //行驶证
        iniPhotoPlate();         //铭牌
        iniPhotoConnect();       //交接单
    }

    /**
     * Kept so showPinYinDialog can tell whether a driver dialog is already open and skip opening a
     * second one.
     */
    PinYinSelectDialog pinYinSelectDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 66 returns a list of paths and only the first is used.
        // Request 67 has no path in its result, so it uses the camera path saved for the grid
        // named by photoTag.
        if (resultCode == RESULT_OK) {
            if (requestCode == 66) {
                List<String> list = (List<String>) data.getSerializableExtra("outputList");
                if (list == null || list.size() == 0) {
                    return;
                }
                handlePhoto(photoTag, list.get(0));
            } else if (requestCode == 67) {
                if (photoTag == 1) {
                    handlePhoto(photoTag, cameraPathCar);
                } else if (photoTag == 2) {
                    handlePhoto(photoTag, cameraPathPlate);
                } else if (photoTag == 3) {
                    handlePhoto(photoTag, cameraPathConnect);
                }
            }
        }
        //扫描之后车辆信息
        if (requestCode == 665 && resultCode == 666) {
            // The scan branch is checked apart from RESULT_OK: it needs request 665 and result
            // code 666. The scanned text is sent as productSerialNo, and the reply comes back to
            // showResult under codeYunVehInfo.
            String scan = data.getStringExtra("scan_key");
            HttpParams params = new HttpParams(ApiUrls.YUN_VEH_INFO);
            params.put("productSerialNo", scan);
            mPresenter.getYunVehInfo(params);
        }
    }

    //------敞开车队字典
    @OnClick({R2.id.tvCarTeam})
    void onCarTeam() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            //弹出车队字典
            if (dialogTeam == null || dialogTeam.getData().size() == 0) {
                //重新加载数据字典
                mPresenter.queryTeam(ManagePresenter.codeQueryTeamList);
            } else {
                dialogTeam.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the team data and closes the dialog as the activity is torn down.
        dialogTeam.setData(null);
        dialogTeam.dismiss();
    }

    @OnClick({R2.id.tv_driver})
    void onDriver() {
        // The workStatus value 0 is sent as a filter. The reply is handled in the EMPLOYEE_INFO
        // branch of showResult, which opens the picker.
        if (driversBeanList == null) {
            Map<String, Object> params = new HashMap<>();
            params.put("workStatus", 0);
            mPresenter.getEmployeeInfo(params, ApiUrls.EMPLOYEE_INFO);
        } else {
            showPinYinDialog();
        }
    }

    //打开扫码
    @OnClick({R2.id.iv_scan})
    void onScan() {
        // The scanner opens only after camera permission is granted. Its result is handled in
        // onActivityResult by request 665 and result 666.
        UtilPermission.requestPermission(this, getResources().getString(R.string.permission_camera), new IPermissionService() {
            @Override
            public void Successful() {
                CaptureActivity.start(AddCarActivity1.this);
            }
        }, PermissionData.Group.CAMERA);
    }

    /**
     * 提交
     */
    @OnClick({R2.id.tv_submit})
    void onSubmit() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            String productSerialNo = etFactoryNumber.getText().toString();
            String vehClassName = tvCarType.getText().toString();
            String vtiName = tvCarModel.getText().toString();
            String projectInnerNo = etCarNumber.getText().toString();
            String teamName = tvCarTeam.getText().toString();
            String vehLicense = etPlate.getText().toString();
            // Only the factory serial and project vehicle numbers are required. An empty plate, no
            // team, no drivers and empty photo lists are all accepted.
            if (StringUtils.isEmpty(productSerialNo)) {
                ToastUtils.show("出厂编号不能为空!");
                return;
            }
            if (StringUtils.isEmpty(projectInnerNo)) {
                ToastUtils.show("项目车号不能为空!");
                return;
            }
            //车队id
            CarGroupBean carGroupBean = null;
            // Index -1 means no team is selected, and vehGroupId then falls back to the empty
            // teamId.
            if (dialogTeam.getSelectPosition() != -1) {
                carGroupBean = dialogTeam.getPositionInfo();
            }
            String teamId = "";
            //司机id
            String driverId = "";
            // Builds a comma list of driver ids. For ids 12 and 34 the loop gives ",12,34", and
            // substring(1) below removes the leading comma to give "12,34". No drivers gives "".
            for (int i = 0; i < adapterDriver.getData().size(); i++) {
                driverId += ("," + adapterDriver.getData().get(i).getId());
            }
            if (driverId.length() > 0) {
                driverId = driverId.substring(1);
            }
            HttpParams params = new HttpParams(ApiUrls.CAR_ADD);
            params.put("productSerialNo", productSerialNo);
            params.put("projectInnerNo", projectInnerNo);
            params.put("vehLicense", vehLicense);
            params.put("vehGroupId", carGroupBean != null ? carGroupBean.getVehGroupId() : teamId);
            params.put("driverEmployeeId", driverId);
            params.put("drivingLicenseUrl", DataTransitionUtil.photoList2String(selectListCar));
            params.put("nameplateUrl", DataTransitionUtil.photoList2String(selectListPlate));
            params.put("handoverListUrl", DataTransitionUtil.photoList2String(selectListConnect));
            // On success the presenter answers with tag codeCarAdd, handled in showResult.
            mPresenter.addCar(params);
        }
    }

    /**
     * 扫描二维码返回数据设置
     */
    public void setValueScan(CarYunBean carYunBean) {
        // The factory number must be written first. Its watcher clears type and model, so the
        // scanned type and model set on the next lines survive only because they come after it.
        etFactoryNumber.setText(carYunBean.getProductSerialNo());
        tvCarType.setText(carYunBean.getVehClassName());
        tvCarModel.setText(carYunBean.getVtiName());
        etCarNumber.setText(carYunBean.getProjectInnerNo());
        etPlate.setText(carYunBean.getVehLicense());
        tvCarTeam.setText(carYunBean.getVehGroupName());
    }

    @Override
    public void showResult(Object o, String tag) {
        // Tags "1", "2" and "3" are photoTag values that handlePhoto turns into strings. Of each
        // upload reply, only the first UploadBean's URL is used.
        if ("1".equals(tag)) {
            //行驶证
            if (o == null) {
                return;
            }
            List<UploadBean> bean = (List<UploadBean>) o;
            if (bean.size() == 0) {
                return;
            }
            UploadBean dataBean = bean.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(dataBean.getUrl());
            // Each upload result is appended to its grid's list and the whole grid is refreshed,
            // so the add tile moves after the new item. An empty or null result leaves the grid
            // unchanged.
            selectListCar.add(localMedia);
            adapterPhotoCar.notifyDataSetChanged();
        } else if ("2".equals(tag)) {
            //铭牌
            if (o == null) {
                return;
            }
            List<UploadBean> bean = (List<UploadBean>) o;
            if (bean.size() == 0) {
                return;
            }
            UploadBean dataBean = bean.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(dataBean.getUrl());
            selectListPlate.add(localMedia);
            adapterPhotoPlate.notifyDataSetChanged();
        } else if ("3".equals(tag)) {
            //交接单
            if (o == null) {
                return;
            }
            List<UploadBean> bean = (List<UploadBean>) o;
            if (bean.size() == 0) {
                return;
            }
            UploadBean dataBean = bean.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(dataBean.getUrl());
            selectListConnect.add(localMedia);
            adapterPhotoConnect.notifyDataSetChanged();
        } else if (ManagePresenter.codeYunVehInfo.equals(tag)) {
            //获取云平台车辆信息
            CarYunBean carYunBean = (CarYunBean) o;
            if (carYunBean == null || StringUtils.isEmpty(carYunBean.getProductSerialNo())) {
                ToastUtils.show("获取车辆信息失败!");
                return;
            }
            // Any earlier selection is cleared and the team is matched against the scanned team
            // name, so the selected team always agrees with the name that setValueScan displays.
            if (dialogTeam == null || dialogTeam.getData().size() == 0) {

            } else {
                dialogTeam.setSelectPosition(-1);
                //绑定上次选中的车队
                for (int i = 0; i < dialogTeam.getData().size(); i++) {
                    String oldName = carYunBean.getVehGroupName() == null ? "" : carYunBean.getVehGroupName().trim();
                    if (StringUtils.isEmpty(oldName)) {
                        continue;
                    }
                    if (StringUtils.isEmpty(dialogTeam.getData().get(i).getVehGroupName())) {
                        continue;
                    }
                    if (dialogTeam.getData().get(i).getVehGroupName().equals(oldName)) {
                        dialogTeam.setSelectPosition(i);
                    }
                }
            }
            setValueScan(carYunBean);
        } else if (ManagePresenter.codeQueryTeamList.equals(tag)) {//车队信息查询
            // A null or empty list only shows a toast. The dialog keeps its old data and is not
            // shown.
            List<CarGroupBean> bean = (List<CarGroupBean>) o;
            if (bean == null || bean.size() == 0) {
                ToastUtils.show("未查到车队信息!");
            } else {
                //重新加载数据字典
                if (dialogTeam == null) {

                } else {
                    dialogTeam.setData(bean);
                    //绑定上次选中的车队
                    for (int i = 0; i < bean.size(); i++) {
                        // Reselects the entry whose name equals the team text already on screen,
                        // such as one filled in by a scan. The last equal entry wins.
                        String oldName = tvCarTeam.getText().toString().trim();
                        if (StringUtils.isEmpty(oldName)) {
                            continue;
                        }
                        if (StringUtils.isEmpty(bean.get(i).getVehGroupName())) {
                            continue;
                        }
                        if (bean.get(i).getVehGroupName().equals(oldName)) {
                            dialogTeam.setSelectPosition(i);

                        }
                    }
                    dialogTeam.show();
                }
            }
        } else if (ManagePresenter.codeCarAdd.equals(tag)) {
            // The event with code -1112 and an empty payload is posted before the toast and
            // finish, so subscribers hear of the new vehicle before the screen closes.
            EventBusUtils.post(-1112, "");
            ToastUtils.show("车辆新增成功，请等待审批!");
            finish();
        } else if (TextUtils.equals(tag, ApiUrls.EMPLOYEE_INFO)) {
            // Each person becomes a DriversBean with employee id, name and mobile number. The id
            // goes through StrUtil.getDefaultValue. An empty reply leaves driversBeanList as it
            // was, and showPinYinDialog then shows its "no drivers" toast.
            List<PeopleInfoBean> info = (List<PeopleInfoBean>) o;
            List<DriversBean> result = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(info)) {
                for (PeopleInfoBean peopleInfoBean : info) {
                    DriversBean driversBean = new DriversBean();
                    driversBean.setId(StrUtil.getDefaultValue(peopleInfoBean.getEmployeeId()));
                    driversBean.setEmpName(peopleInfoBean.getEmpName());
                    driversBean.setPhoneNum(peopleInfoBean.getMobileNo());
                    result.add(driversBean);
                }

                driversBeanList = result;
            }
            showPinYinDialog();
        }
    }

    /**
     * 初始化车队选择
     */
    private void initDialogType() {
        dialogTeam = new MySelectDialog<>(this);
        dialogTeam.setOnItemClickListener((adapter, data, position) -> {
            // The tapped team's name goes into tvCarTeam. The dialog's own selection, read again
            // by onSubmit, supplies the id.
            tvCarTeam.setText(dialogTeam.getPositionInfo().getVehGroupName());
        });
    }

    /**
     * 司机
     */
    private void initDriverAdapter() {
        // A two-column grid of the drivers chosen in the picker. setNewData in showPinYinDialog
        // replaces its contents as a whole.
        rvDriver.setLayoutManager(new GridLayoutManager(this, 2));
        adapterDriver = new CarDriverAdapter();
        rvDriver.setAdapter(adapterDriver);
    }

    /**
     * 显示选择司机的dialog
     */
    private void showPinYinDialog() {
        if (CollectionUtils.isEmpty(driversBeanList)) {
            ToastUtils.show("没有找到司机列表!");
            return;
        }
        // Repeated taps or replies while the picker is open do nothing. Once it is closed, a new
        // dialog is built each time.
        if (pinYinSelectDialog != null && pinYinSelectDialog.isShowing()) {
            return;
        }
        pinYinSelectDialog = new PinYinSelectDialog(this);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setData(driversBeanList);
        pinYinSelectDialog.setMultipleChoice(true);
        pinYinSelectDialog.setShowConfirm(true);
        pinYinSelectDialog.setSearchEditTextHint("请输入司机姓名");
        pinYinSelectDialog.setOnItemClickListener((data, position) -> {
            // Keeps only the beans flagged as selected and replaces the driver grid with them. An
            // empty callback leaves the current drivers in place.
            if (CollectionUtils.isNotEmpty(data)) {
                List<DriversBean> result = new ArrayList<>();
                for (Object o : data) {
                    if (o instanceof DriversBean) {
                        DriversBean bean = (DriversBean) o;
                        if (bean.isSelect()) {
                            result.add(bean);
                        }
                    }
                }
                adapterDriver.setNewData(result);
            }
        });
    }

    /**
     * Records which grid started the photo pick: 1 is the driving license, 2 the nameplate, 3 the
     * handover list. onActivityResult reads it, and it becomes the upload tag.
     */
    private int photoTag;

    /**
     * 行驶证
     */
    private void iniPhotoCar() {
        // The list is created before the adapter so both share it. The add-tile callback first
        // sets photoTag, then asks for camera permission, then opens the chooser.
        selectListCar = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoCar.setLayoutManager(manager);
        adapterPhotoCar = new GridImageAdapter(this, selectListCar, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoTag = 1;
                //相机权限处理
                UtilPermission.requestPermission(this, getResources().getString(R.string.permission_camera)
                        , new IPermissionService() {
                            @Override
                            public void Successful() {
                                new BottomChooseDialog(AddCarActivity1.this, cameraPath -> {
                                    // Only the path is stored here. The upload starts when
                                    // onActivityResult sees request 67 with photoTag 1.
                                    cameraPathCar = cameraPath;
                                }).show();
                            }
                        }, PermissionData.Group.CAMERA);
            }
        });
        // The adapter is given a limit of 4 images for this grid.
        adapterPhotoCar.setSelectMax(4);
        rvPhotoCar.setAdapter(adapterPhotoCar);
        adapterPhotoCar.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // The preview receives copies holding only the uploaded URL, with resource 0, and
                // opens at the tapped position.
                if (selectListCar.size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < selectListCar.size(); i++) {
                        selectList.add(new LocalMedia(0, "", "", selectListCar.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(this, selectList, position).show();
                }
            }
        });
    }

    /**
     * 交接单
     */
    private void iniPhotoConnect() {
        // Same setup as the driving license grid, but it uses tag 3, cameraPathConnect and
        // selectListConnect.
        selectListConnect = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoConnect.setLayoutManager(manager);
        adapterPhotoConnect = new GridImageAdapter(this, selectListConnect, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoTag = 3;
                //相机权限处理
                UtilPermission.requestPermission(this, getResources().getString(R.string.permission_camera)
                        , new IPermissionService() {
                            @Override
                            public void Successful() {
                                new BottomChooseDialog(AddCarActivity1.this, cameraPath -> {
                                    cameraPathConnect = cameraPath;
                                }).show();
                            }
                        }, PermissionData.Group.CAMERA);
            }
        });
        adapterPhotoConnect.setSelectMax(4);
        rvPhotoConnect.setAdapter(adapterPhotoConnect);
        adapterPhotoConnect.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {

                if (selectListConnect.size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < selectListConnect.size(); i++) {
                        selectList.add(new LocalMedia(0, "", "", selectListConnect.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(this, selectList, position).show();
                }

            }
        });
    }

    /**
     * 铭牌
     */
    private void iniPhotoPlate() {
        // Same setup as the driving license grid, but it uses tag 2, cameraPathPlate and
        // selectListPlate.
        selectListPlate = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoPlate.setLayoutManager(manager);
        adapterPhotoPlate = new GridImageAdapter(this, selectListPlate, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoTag = 2;
                //相机权限处理
                UtilPermission.requestPermission(this, getResources().getString(R.string.permission_camera)
                        , new IPermissionService() {
                            @Override
                            public void Successful() {
                                new BottomChooseDialog(AddCarActivity1.this, cameraPath -> {
                                    cameraPathPlate = cameraPath;
                                }).show();
                            }
                        }, PermissionData.Group.CAMERA);
            }
        });
        adapterPhotoPlate.setSelectMax(4);
        rvPhotoPlate.setAdapter(adapterPhotoPlate);
        adapterPhotoPlate.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (selectListPlate.size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < selectListPlate.size(); i++) {
                        selectList.add(new LocalMedia(0, "", "", selectListPlate.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(this, selectList, position).show();
                }

            }
        });
    }

    private void handlePhoto(int code, String path) {
        // An empty path, for example request 67 arriving before any camera path was saved, shows a
        // toast and uploads nothing.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLubanUtil.lubanImageZIP(AddCarActivity1.this, path, new ImageLubanUtil.LubanCallbackLisener() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }

                    @Override
                    public void onSuccess(File file) {
                        getDialog().dismiss();
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("photourl", file.getName(), requestBody);
                        // The tag is code as text, so code 2 becomes "2" and the reply lands in
                        // the nameplate branch of showResult.
                        mPresenter.uploadPhoto(body, code + "");
                    }
                });
            }

        }).start();
    }

    /**
     * 厂编号输入监听
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change to the factory number, typed or set by setValueScan, clears the type and
        // model, since they describe the vehicle that was scanned before.
        tvCarType.setText("");
        tvCarModel.setText("");
    }

    /**
     * Both are empty, so untagged results and error messages cause no change on this screen.
     */
    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showError(String error) {

    }
}
