/*
 * Shows one stored vehicle application, fetched by the applyId extra, and lets the user correct
 * and resubmit it. Every presenter reply arrives in showResult(Object, String), which picks a
 * branch by code: the detail fills the form through setValue, scan lookups go through
 * setValueScan, team and driver lists feed two selection dialogs, and upload replies add URLs to
 * one of three photo grids. Adding a photo runs from the add tile through a permission request,
 * BottomChooseDialog, onActivityResult and handlePhoto, with the shared photoTag choosing the
 * grid. onSubmit gathers fields, driver ids and grid URLs into one map for UpCar.
 */
package com.obravik.common_library.ui.manage.view;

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

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.manage.adapters.CarDriverAdapter;
import com.obravik.common_library.adapters.UpDateCarAdapter;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyLinearLayoutManager;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 车辆驾驶员申请
 */

public class UpdateCarActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, TextWatcher {
    /**
     * 标题
     */
    @BindView(R2.id.autoToolbar)
    AutoToolbar autoToolbar;

    /**
     * Any edit here, whether typed, scanned or loaded, fires afterTextChanged and blanks the type
     * and model labels, so those labels must be written after this field.
     */
    @BindView(R2.id.et_factory_number)
    EditText etFactoryNumber;
    /**
     * Opens the scanner through onScan; setValue disables it when the form is read-only.
     */
    @BindView(R2.id.iconScan)
    ImageView iconScan;

    /**
     * Filled from getVtiName in both setValue and setValueScan, while tvCarType below takes
     * getVehClassName.
     */
    @BindView(R2.id.tv_car_model)
    TextView tvCarModel;

    @BindView(R2.id.tv_car_type)
    TextView tvCarType;

    @BindView(R2.id.et_carNumber)
    EditText etCarNumber;

    /**
     * Its text, not an id, is matched against the team list to preselect a row in dialogTeam when
     * the list arrives.
     */
    @BindView(R2.id.tv_car_team)
    TextView tvCarTeam;
    /**
     * Tapping it runs onCarTeam; setValue disables it in read-only mode.
     */
    @BindView(R2.id.lin_car_team)
    LinearLayout linCarTeam;

    @BindView(R2.id.et_plate)
    EditText etPlate;
    @BindView(R2.id.tv_driver)
    TextView tvDriver;
    /**
     * Disabled in read-only mode; in editable mode setValue attaches the driver picker to
     * lin_car_drivers instead.
     */
    @BindView(R2.id.lin_car_driver)
    LinearLayout linCarDriver;


    /**
     * Lists the chosen drivers two per row; onSubmit reads the driver ids from its adapter.
     */
    @BindView(R2.id.rv_driver)
    RecyclerView rvDriver;
    /**
     * Created lazily, by setValue when the detail has drivers or by the driver dialog callback;
     * while it stays null onSubmit sends an empty driver id string.
     */
    private CarDriverAdapter adapters;

    /**
     * Approval flow list, filled in setValue only when getFlowList is non-empty.
     */
    @BindView(R2.id.re_time)
    RecyclerView reTime;


    @BindView(R2.id.text_full)
    LinearLayout textFull;//审核未通过提示布局
    /**
     * Receives the approval explanation, which setValue writes only when status is "4".
     */
    @BindView(R2.id.text_info)
    TextView textInfo;
    @BindView(R2.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Each of the three grids pairs a URL list handed to its adapter, the adapter itself, and the
     * camera path from the last pick; images appear by adding to the list and calling
     * notifyDataSetChanged.
     */
    @BindView(R2.id.rv_photo_Car)
    public RecyclerView rvPhotoCar;// 行驶证
    public GridImageAdapter adapterPhotoCar;
    public List<LocalMedia> selectListCar;
    /**
     * Written by the camera dialog callback and read by onActivityResult for request 67 when
     * photoTag is 1.
     */
    public String cameraPathCar;

    @BindView(R2.id.rv_photo_Connect)
    RecyclerView rvPhotoConnect;//交接单
    public GridImageAdapter adapterPhotoConnect;
    public List<LocalMedia> selectListConnect;
    /**
     * Read by onActivityResult for request 67 when photoTag is 3.
     */
    public String cameraPathConnect;

    @BindView(R2.id.rv_photo_Plate)
    RecyclerView rvPhotoPlate;// 铭牌
    public GridImageAdapter adapterPhotoPlate;
    public List<LocalMedia> selectListPlate;
    /**
     * Read by onActivityResult for request 67 when photoTag is 2.
     */
    public String cameraPathPlate;

    /**
     * 1 for rvPhotoCar, 2 for rvPhotoPlate, 3 for rvPhotoConnect; set when an add tile is tapped
     * and read when the image returns, so the picked image lands in whichever grid was tapped
     * last.
     */
    private int photoTag;//拍照选择标识

    /**
     * Read from the status intent extra in initEventAndData; setValue keeps the form editable only
     * when it equals "4".
     */
    private String status;//审核状态

    /**
     * setValue sets this to a bean holding only the stored group id; onSubmit sends that id, or an
     * empty string while it is null.
     */
    CarGroupBean team = null;

    /**
     * setValue sets this to a bean holding only the stored employee id; the driver ids onSubmit
     * sends come from the adapter, not from here.
     */
    PeopleInfoBean beanDriver = null;

    /**
     * Left empty, so a failed request leaves the screen unchanged with no message.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * Reply to UpCar: posts both event codes and then closes the screen.
     */
    @Override
    public void showResult(Object obj) {
        EventBusUtils.post(-1122, "");
        EventBusUtils.post(-1112, "");
        finish();
    }

    @Override
    public void isStart() {
        // getExtras() must be non-null, as applyId and applyType are both read from it; the detail
        // reply comes back under codeCarList and goes to setValue.
        HttpParams httpParams = new HttpParams(ApiUrls.APPLY_DETAIL);
        httpParams.put("applyId", getIntent().getExtras().getString("applyId"));
        httpParams.put("applyType", getIntent().getExtras().getString("applyType"));
        mPresenter.getApplyDetail(httpParams);
        // The dialogs and photo grids are built here; setValue appends to the photo lists and
        // notifies their adapters, and onDestroy clears both dialogs, so all of them must exist
        // first.
        initDialogType();
        initDialogDriver();
        //行驶证
        iniPhotoCar();

        //铭牌
        iniPhotoPlate();

        //交接单
        iniPhotoConnect();
    }

    /**
     * Compresses the image on a new thread and uploads it as the multipart field photourl, passing
     * the tag as a string; showResult's branches "1", "2" and "3" match those tags and add the
     * returned URL to the matching grid. An empty path stops with a toast before the progress
     * dialog appears.
     */
    private void handlePhoto(final int photoTag, final String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog shown here is dismissed in both compression callbacks, on success
        // and on error.
        getDialog(getString(R.string.base_dialog_upload)).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //压缩,拿压缩后的文件
                ImageLubanUtil.lubanImageZIP(UpdateCarActivity.this, path, new ImageLubanUtil.LubanCallbackLisener() {
                    @Override
                    public void onSuccess(File file) {
                        getDialog().dismiss();
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("photourl", file.getName(), requestBody);
                        mPresenter.uploadPhoto(part, photoTag + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }
                });
            }
        }).start();
    }

    /**
     * 行驶证
     */

    private void iniPhotoCar() {
        selectListCar = new ArrayList<>();
        // Two columns with scrolling turned off on the manager; the same setup is repeated for the
        // other two grids.
        FullyGridLayoutManager photoLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        photoLayoutManager.setScrollEnabled(false);
        rvPhotoCar.setLayoutManager(photoLayoutManager);
        adapterPhotoCar = new GridImageAdapter(this, selectListCar, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The tag is set before the permission request and the picker, so onActivityResult
                // later routes the image into this grid.
                photoTag = 1;
                UtilPermission.requestPermission(UpdateCarActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                    @Override
                    public void Successful() {
                        // The dialog only hands back a path, stored for the request-67 branch of
                        // onActivityResult; the upload itself starts there.
                        new BottomChooseDialog(UpdateCarActivity.this, new IDialogService() {
                            @Override
                            public void getValue(String path) {
                                UpdateCarActivity.this.cameraPathCar = path;
                            }
                        }).show();
                    }
                }, PermissionData.Group.CAMERA);
            }
        });
        // This grid, like the other two, is capped at four images.
        adapterPhotoCar.setSelectMax(4);
        rvPhotoCar.setAdapter(adapterPhotoCar);
        adapterPhotoCar.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The preview gets fresh LocalMedia items carrying only each URL and opens at the
                // tapped position; with an empty list nothing opens.
                if (selectListCar.size() > 0) {
                    List<LocalMedia> localMultipList = new ArrayList<>();
                    for (int i = 0; i < selectListCar.size(); i++) {
                        localMultipList.add(new LocalMedia(0, "", "", selectListCar.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(UpdateCarActivity.this, localMultipList, position).show();
                }
            }
        });
    }

    /**
     * 交接单
     */

    private void iniPhotoConnect() {
        selectListConnect = new ArrayList<>();
        FullyGridLayoutManager photoLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        photoLayoutManager.setScrollEnabled(false);
        rvPhotoConnect.setLayoutManager(photoLayoutManager);
        adapterPhotoConnect = new GridImageAdapter(this, selectListConnect, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tag 3 sends the upload reply to selectListConnect.
                photoTag = 3;

                UtilPermission.requestPermission(UpdateCarActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                    @Override
                    public void Successful() {
                        new BottomChooseDialog(UpdateCarActivity.this, new IDialogService() {
                            @Override
                            public void getValue(String path) {
                                UpdateCarActivity.this.cameraPathConnect = path;
                            }
                        }).show();
                    }
                }, PermissionData.Group.CAMERA);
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
                if (selectListConnect.size() > 0) {
                    List<LocalMedia> localMultipList = new ArrayList<>();
                    for (int i = 0; i < selectListConnect.size(); i++) {
                        localMultipList.add(new LocalMedia(0, "", "", selectListConnect.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(UpdateCarActivity.this, localMultipList, position).show();
                }
            }
        });
    }

    /**
     * 铭牌
     */

    private void iniPhotoPlate() {
        selectListPlate = new ArrayList<>();
        FullyGridLayoutManager photoLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        photoLayoutManager.setScrollEnabled(false);
        rvPhotoPlate.setLayoutManager(photoLayoutManager);
        adapterPhotoPlate = new GridImageAdapter(this, selectListPlate, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tag 2 sends the upload reply to selectListPlate.
                photoTag = 2;
                UtilPermission.requestPermission(UpdateCarActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                    @Override
                    public void Successful() {
                        new BottomChooseDialog(UpdateCarActivity.this, new IDialogService() {
                            @Override
                            public void getValue(String path) {
                                UpdateCarActivity.this.cameraPathPlate = path;
                            }
                        }).show();
                    }
                }, PermissionData.Group.CAMERA);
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
                    List<LocalMedia> localMultipList = new ArrayList<>();
                    for (int i = 0; i < selectListPlate.size(); i++) {
                        localMultipList.add(new LocalMedia(0, "", "", selectListPlate.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(UpdateCarActivity.this, localMultipList, position).show();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Registered on etFactoryNumber in initEventAndData; setValue and setValueScan write the
     * factory number before type and model, so their values survive this clearing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvCarType.setText("");
        tvCarModel.setText("");
    }

    /**
     * Single-choice team picker; its data is empty until the first team query answers, and
     * onCarTeam checks exactly that.
     */
    private  MySelectDialog<CarGroupBean> dialogTeam;

    private void initDialogType() {
        dialogTeam = new MySelectDialog<>(this);
        dialogTeam.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter quickAdapter, List Dates, int position) {
                // Only the label is updated here; the picked bean is read back through
                // getPositionInfo in onSubmit.
                tvCarTeam.setText(dialogTeam.getPositionInfo().getVehGroupName());
            }
        });
    }
    private MySelectDialog<PeopleInfoBean> dialogDriver;

    /**
     * Multiple-choice driver picker with a confirm button, filled by the codeQueryDriverList
     * reply.
     */
    private void initDialogDriver() {
        dialogDriver = new MySelectDialog<>(this);
        dialogDriver.setMultipleChoice(true);
        dialogDriver.setShowConfirm(true);
        dialogDriver.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter quickAdapter, List Dates, int position) {
                List<DriversBean> drivers = new ArrayList<>();
                for (int i = 0; i < Dates.size(); i++) {
                    PeopleInfoBean bean = (PeopleInfoBean) Dates.get(i);
                    if (bean.isChecked()) {
                        DriversBean driversBean = new DriversBean();
                        driversBean.setId(bean.getEmployeeId());
                        driversBean.setEmpName(bean.getEmpName());
                        driversBean.setPhoneNum(bean.getMobileNo());
                        drivers.add(driversBean);
                    }
                }
                if (adapters == null) {
                    rvDriver.setLayoutManager(new GridLayoutManager(atys,2));
                    adapters = new CarDriverAdapter();
                    rvDriver.setAdapter(adapters);
                }
                adapters.setNewData(drivers);
            }
        });


    }


    /**
     * Reuses the cached team list when it has entries; otherwise queries teams, and the
     * codeQueryTeamList reply fills and opens the dialog.
     */
    @OnClick({R2.id.lin_car_team})
    void onCarTeam() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(dialogTeam!=null && dialogTeam.getData().size()!=0)
        {
            dialogTeam.show();
        }
        else
        {
            mPresenter.queryTeam(ManagePresenter.codeQueryTeamList);
        }

    }

    /**
     * Calls the dialogs without null checks after the base teardown, so it relies on isStart
     * having created both.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogTeam.setData(null);
        dialogTeam.dismiss();
        dialogDriver.setData(null);
        dialogDriver.dismiss();
    }

    @Override
    public void initEventAndData() {
        linBottom.setVisibility(View.VISIBLE);
        autoToolbar.titleContent.setText("车辆申请信息");
        etFactoryNumber.addTextChangedListener(this);
        status=getIntent().getExtras().getString("status");
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_car_driver_info;
    }

    /**
     * After camera permission opens CaptureActivity; onActivityResult handles its reply when the
     * request is 665 and the result 666.
     */
    @OnClick(R2.id.iconScan)
    void onScan() {
        UtilPermission.requestPermission(UpdateCarActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
            @Override
            public void Successful() {
                CaptureActivity.start(UpdateCarActivity.this);
            }
        }, PermissionData.Group.CAMERA);
    }

    /**
     * Only the factory number and the project inner number are required; an empty plate, team or
     * driver list is sent as an empty string.
     */
    @OnClick(R2.id.tvSubmit)
    void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String factoryNo = etFactoryNumber.getText().toString();
        String modelName = tvCarType.getText().toString();
        String typeName = tvCarModel.getText().toString();
        String innerNo = etCarNumber.getText().toString();
        String teamName = tvCarTeam.getText().toString();
        String vehLicense = etPlate.getText().toString();
        String driverName = tvDriver.getText().toString();

        if (StringUtils.isEmpty(factoryNo)) {
            ToastUtils.show("出厂编号不能为空!");
            return;
        }
        if (StringUtils.isEmpty(innerNo)) {
            ToastUtils.show("项目车号不能为空!");
            return;
        }

        // team is replaced by the dialog pick only when setValue has already created it and a row
        // is selected.
        if (this.team != null&&dialogTeam.getSelectPosition()!=-1) {
            this.team =dialogTeam.getPositionInfo();
        }

        if (this.beanDriver != null&&dialogDriver.getSelectPosition()!=-1) {
            this.beanDriver =dialogDriver.getPositionInfo();
        }
        // Each id is prefixed with a comma and the leading comma is then cut, so ids 7 and 9 give
        // ",7,9" and finally "7,9"; with no adapter or no drivers the value stays empty.
        String driverId = "";
        if (adapters != null && adapters.getData().size() > 0) {
            for (int i=0;i<adapters.getData().size();i++) {
                driverId = driverId + "," + adapters.getData().get(i).getId();
            }
            if (driverId.length() > 0) {
                driverId = driverId.substring(1);
            }
        }
        // applyVehId reuses the applyId extra; each photo list is converted by
        // DataTransitionUtil.photoList2String before sending.
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyVehId", getIntent().getExtras().getString("applyId"));
        params.put("productSerialNo", factoryNo);
        params.put("projectInnerNo", innerNo);
        params.put("vehLicense", vehLicense);
        params.put("vehGroupId", this.team != null ? this.team.getVehGroupId() : "");
        params.put("driverEmployeeId", driverId);
        params.put("drivingLicenseUrl", DataTransitionUtil.photoList2String(selectListCar));
        params.put("nameplateUrl", DataTransitionUtil.photoList2String(selectListPlate));
        params.put("handoverListUrl", DataTransitionUtil.photoList2String(selectListConnect));
        mPresenter.UpCar(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 66 and 67 are handled only with RESULT_OK: 66 brings a list under outputList of
        // which only the first path is used, 67 uses the camera path stored for the current
        // photoTag.
        if (resultCode == RESULT_OK) {
            if (requestCode == 66) {
                // Unchecked cast; a missing or empty list returns without uploading.
                List<String> images = (List<String>) data.getSerializableExtra("outputList");

                if (images == null || images.size() == 0) {
                    return;
                }
                String path = images.get(0);
                handlePhoto(photoTag, path);
            } else if (requestCode == 67) {
                // A photoTag outside 1 to 3 drops the camera result.
                if (photoTag == 1) {
                    handlePhoto(photoTag, cameraPathCar);
                } else if (photoTag == 2) {
                    handlePhoto(photoTag, cameraPathPlate);
                } else if (photoTag == 3) {
                    handlePhoto(photoTag, cameraPathConnect);
                }
            }

        }
        // Checked outside the RESULT_OK block because the scanner answers with its own result
        // code; the scan_key value is sent as productSerialNo for the lookup.
        if(requestCode ==665 && resultCode ==666)
        {String scanData =data.getStringExtra("scan_key");
            HttpParams httpParams=new HttpParams(ApiUrls.YUN_VEH_INFO);
            httpParams.put("productSerialNo",scanData);
            mPresenter.getYunVehInfo(httpParams);
        }
    }

    /**
     * The code decides how obj is cast in each branch, so each code must stay paired with the
     * request that produced it; unknown codes are ignored.
     */
    @Override
    public void showResult(Object obj, String code) {
        if ("1".equals(code)) {
            if (obj == null) {
                return;
            }

            // Only the first returned item's URL is kept and appended to the licence grid; null or
            // empty replies add nothing.
            List<UploadBean> imgs = (List<UploadBean>) obj;
            if (imgs.size() == 0) {
                return;
            }
            UploadBean bean = imgs.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(bean.getUrl());
            selectListCar.add(media);
            // The whole grid is refreshed so the add tile moves after the new item.
            adapterPhotoCar.notifyDataSetChanged();

        } else if ("2".equals(code)) {
            if (obj == null) {
                return;
            }

            List<UploadBean> imgs = (List<UploadBean>) obj;
            if (imgs.size() == 0) {
                return;
            }
            UploadBean bean = imgs.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(bean.getUrl());
            selectListPlate.add(media);
            adapterPhotoPlate.notifyDataSetChanged();

        } else if ("3".equals(code)) {
            if (obj == null) {
                return;
            }

            List<UploadBean> imgs = (List<UploadBean>) obj;
            if (imgs.size() == 0) {
                return;

            }
            UploadBean bean = imgs.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(bean.getUrl());
            selectListConnect.add(media);
            adapterPhotoConnect.notifyDataSetChanged();

        } else if (ManagePresenter.codeYunVehInfo.equals(code))
        {
            // A reply with no serial number counts as a failed lookup and leaves the form
            // untouched.
            CarYunBean car = (CarYunBean) obj;
            if (car == null || StringUtils.isEmpty(car.getProductSerialNo())) {
                ToastUtils.show("获取车辆信息失败!");
                return;
            }
            if(dialogTeam!=null &&dialogTeam.getData().size()!=0)
            {
                // Re-selects the cached team whose name equals the scanned team name. The loop
                // does not break, so with duplicate names the last match wins.
                dialogTeam.setSelectPosition(-1);
                for (int i = 0; i < dialogTeam.getData().size(); i++) {
                    String teamStr = StringUtils.isEmpty(car.getVehGroupName()) ? "" : car.getVehGroupName().trim();
                    if (!StringUtils.isEmpty(teamStr) && !StringUtils.isEmpty(dialogTeam.getData().get(i).getVehGroupName()) && dialogTeam.getData().get(i).getVehGroupName().equals(teamStr)) {
                        dialogTeam.setSelectPosition(i);
                    }
                }
            }
            // When no team list is cached the selection step is skipped; the scanned name still
            // lands in tvCarTeam, and the next team query preselects by that label.
            setValueScan(car);
        } else if (ManagePresenter.codeQueryTeamList.equals(code)) {
            // Caches the list in the dialog, preselects the row whose name equals the current team
            // label, the last match winning, and then opens the dialog.
            List<CarGroupBean> beans = (List<CarGroupBean>) obj;
            if (beans == null || beans.size() == 0) {
                ToastUtils.show("未查到车队信息!");
                return;
            }
            if(dialogTeam !=null)
            {
                dialogTeam.setData(beans);
                for (int i = 0; i <beans.size(); i++) {
                    String teamStr = tvCarTeam.getText().toString().trim();
                    if (!StringUtils.isEmpty(teamStr) && !StringUtils.isEmpty(beans.get(i).getVehGroupName()) && beans.get(i).getVehGroupName().equals(teamStr)) {
                        dialogTeam.setSelectPosition(i);
                    }
                }

                dialogTeam.show();

            }

        } else if (ManagePresenter.codeQueryDriverList.equals(code)) {
            List<PeopleInfoBean> beans = (List<PeopleInfoBean>) obj;
            if (beans == null || beans.size() == 0) {
                ToastUtils.show("未查到司机信息!");
                return;
            }
            if (dialogDriver != null) {

                // Pre-checks each fetched driver whose employee id equals one already in the
                // adapter, so reopening the picker keeps earlier choices; it compares every listed
                // driver with every fetched one.
                if(adapters !=null && adapters.getData().size()>0)
                {
                    List<DriversBean> drivers =adapters.getData();

                    for(int i=0;i<drivers.size();i++) {

                        DriversBean data= drivers.get(i);
                        for (int j = 0; j < beans.size(); j++) {
                            PeopleInfoBean bean = beans.get(j);
                             if(data.getId().equals(bean.getEmployeeId()))
                             {
                                 bean.setChecked(true);
                             }
                        }
                    }
                }
                dialogDriver.setData(beans);
                dialogDriver.show();
            }

        } else if (ManagePresenter.codeCarAdd.equals(code)) {
            EventBusUtils.post(-1112, "");
            ToastUtils.show("车辆新增成功，请等待审批!");
            finish();
        } else if (StringUtils.equals(code, ManagePresenter.codeCarList)) {
            // An empty detail leaves the form as it stands.
            if (!ObjectUtils.isEmpty(obj))
                 setValue((CarInfoBean) obj);
        }
    }


    @OnClick(R2.id.image_example_car)
    public void image_example_car_OnClick() {
        // Each example button previews one bundled sample image from resources, passing false as
        // the extra argument that the grid previews do not pass.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<LocalMedia> localMultipList = new ArrayList<>();
        localMultipList.add(new LocalMedia(R.mipmap.icon_driving_license2, "", "", ""));
        new CommonImageDialog(this, localMultipList, 0, false).show();
    }

    @OnClick(R2.id.image_example_connect)
    public void image_example_connect_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<LocalMedia> localMultipList = new ArrayList<>();
        localMultipList.add(new LocalMedia(R.mipmap.icon_delivery_receipt2, "", "", ""));
        new CommonImageDialog(this, localMultipList, 0, false).show();
    }

    @OnClick(R2.id.image_example_nameplate)
    public void image_example_nameplate_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<LocalMedia> localMultipList = new ArrayList<>();
        localMultipList.add(new LocalMedia(R.mipmap.icon_nameplate2, "", "", ""));
        new CommonImageDialog(this, localMultipList, 0, false).show();
    }

    /**
     * 扫码回调设置页面信息
     */

    public void setValueScan(CarYunBean bean) {

        // Values are copied without empty checks, so a null from the lookup clears the field; the
        // factory number goes first so the watcher's clearing happens before type and model are
        // written.
        etFactoryNumber.setText(bean.getProductSerialNo());
        tvCarType.setText(bean.getVehClassName());
        tvCarModel.setText(bean.getVtiName());
        etCarNumber.setText(bean.getProjectInnerNo());
        etPlate.setText(bean.getVehLicense());
        tvCarTeam.setText(bean.getVehGroupName());
    }


    /**
     * Fills the form from the stored application; status decides between a read-only view with the
     * submit button hidden and an editable one showing the approval explanation.
     */
    private void setValue(CarInfoBean bean) {

        // Drivers from the detail get a new two-column adapter, replacing any earlier one.
        if (!ObjectUtils.isEmpty(bean.getDrivers()) && bean.getDrivers().size() > 0) {
            rvDriver.setLayoutManager(new GridLayoutManager(this, 2));
            adapters = new CarDriverAdapter();
            rvDriver.setAdapter(adapters);
            adapters.setNewData(bean.getDrivers());
        }

        if (!StringUtils.equals(status, "4")) {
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
        } else {
            textFull.setVisibility(View.VISIBLE);
            textInfo.setText(bean.getApprovalExplaintion());
            // Only in editable mode is the driver picker attached; it reuses the cached list or
            // queries drivers with workStatus 0, answered under codeQueryDriverList.
            findViewById(R.id.lin_car_drivers).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (dialogDriver != null&&dialogDriver.getData().size()!=0) {
                        dialogDriver.show();
                    }
                    else
                    {
                        HttpParams httpParams = new HttpParams(ApiUrls.QUERY_DRIVER);
                        httpParams.put("workStatus", 0);
                        mPresenter.queryDriver(httpParams,ManagePresenter.codeQueryDriverList);
                    }
                }
            });
        }
        // team and beanDriver carry only the stored ids, which onSubmit falls back on when the
        // dialogs have no selection.
        team=new CarGroupBean();
        team.setVehGroupId(bean.getVehGroupId());
        beanDriver=new PeopleInfoBean();
        beanDriver.setEmployeeId(bean.getDriverEmployeeId());
        // Set before type and model because the factory number's watcher blanks those two labels.
        etFactoryNumber.setText(StringUtils.isEmpty(bean.getProductSerialNo()) ? "" : bean.getProductSerialNo());
        tvCarType.setText(StringUtils.isEmpty(bean.getVehClassName()) ? "" : bean.getVehClassName());
        tvCarModel.setText(StringUtils.isEmpty(bean.getVtiName()) ? "" : bean.getVtiName());
        etCarNumber.setText(StringUtils.isEmpty(bean.getProjectInnerNo()) ? "" : bean.getProjectInnerNo());
        // Team and plate are overwritten only when the detail has a value, so an empty value keeps
        // the current text.
        if (!StringUtils.isEmpty(bean.getVehGroupName())) {
            tvCarTeam.setText(bean.getVehGroupName());
        }
        if (!StringUtils.isEmpty(bean.getVehLicense())) {
            etPlate.setText(bean.getVehLicense());
        }
        if (!ObjectUtils.isEmpty(bean.getFlowList())&&bean.getFlowList().size()>0) {
            MyLinearLayoutManager layoutManager=new MyLinearLayoutManager(this);
            reTime.setLayoutManager(layoutManager);
            UpDateCarAdapter adapter = new UpDateCarAdapter();
            reTime.setAdapter(adapter);
            adapter.setNewData(bean.getFlowList());
        }

        // Stored URLs are split on the pipe character and empty parts skipped, so "a||b" gives two
        // images, a and b.
        if (!StringUtils.isEmpty(bean.getDrivingLicenseUrl())) {
            String[] urls = bean.getDrivingLicenseUrl().split("\\|");
            for (String url : urls) {
                if (!StringUtils.isEmpty(url)) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(url);
                    selectListCar.add(media);

                }
            }
            adapterPhotoCar.notifyDataSetChanged();
        } else if (!StringUtils.equals(status, "4")) {
            // With no stored images a read-only grid turns INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            rvPhotoCar.setVisibility(View.INVISIBLE);
        }

        if (!StringUtils.isEmpty(bean.getNameplateUrl())) {
            String[] urls = bean.getNameplateUrl().split("\\|");
            for (String url : urls) {
                if (!StringUtils.isEmpty(url)) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(url);
                    selectListPlate.add(media);

                }
            }
            adapterPhotoPlate.notifyDataSetChanged();
        } else {
            rvPhotoPlate.setVisibility(View.INVISIBLE);
        }

        if (!StringUtils.isEmpty(bean.getHandoverListUrl())) {
            String[] urls = bean.getHandoverListUrl().split("\\|");
            for (String url : urls) {
                if (!StringUtils.isEmpty(url)) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(url);
                    selectListConnect.add(media);

                }
            }
            adapterPhotoConnect.notifyDataSetChanged();
        } else {
            rvPhotoConnect.setVisibility(View.INVISIBLE);
        }
    }
}
