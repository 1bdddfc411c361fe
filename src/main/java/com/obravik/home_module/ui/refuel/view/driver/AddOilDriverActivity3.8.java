package com.obravik.home_module.ui.refuel.view.driver;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.photo.model.MediaScannerConnectionUtils;
import com.obravik.photo.utils.PathUtil;

import event.EventSubscribe;

import toast.ToastUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements
        IOilContract.View, View.OnFocusChangeListener {
    EditText etUnitCost;
    EditText etUnitCostDeputy;
    TextView tvPlate;
    private LocationUtil locationUtils;
    private DriverVehListBean driverBean;
    /**
     * Request codes for photo screens (90, 91) and pickers (80, 81). They must stay distinct from
     * each other and from the 66/67 codes used below.
     */
    private int MAIN_PHOTO = 90;
    public int MAIN_IMG = 80;
    private int VICE_PHOTO = 91;
    public int VICE_IMG = 81;
    private Uri photoUri = null;
    private String cameraPath = "";
    private int photoIndex = -1;
    private int photoIndexDeputy = -1;
    private DriverCarDialog<T> dialogCar;

    private int loadCount = 0;

    private String vbiId = ""; // 车辆ID
    private String plate = "";
    private String carNo = "";
    private int pageInde;
    private int photoTag;

    @Override
    public void isStart() {
        // Location is started only once per activity instance, even if isStart runs again.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation mapLocation) {
                    // An error code of 0 is AMap's success code. Any other code falls to the else
                    // branch, and a null location shows nothing at all.
                    if (null != mapLocation && mapLocation.getErrorCode() == 0) {
                        MLog.e("========定位成功！！==========");
                        // 定位成功之流程
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(mapLocation.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(mapLocation.getErrorCode()));
                        locationInfo.setLat(mapLocation.getLatitude());
                        locationInfo.setLon(mapLocation.getLongitude());

                        locationInfo.setProvinceName(mapLocation.getProvince());
                        locationInfo.setCityName(mapLocation.getCity());
                        locationInfo.setDistrictName(mapLocation.getDistrict());
                        locationInfo.setAddress(mapLocation.getAddress());
                        locationInfo.setDistrictName(mapLocation.getDistrict());
                        locationInfo.setStreet(mapLocation.getStreet());
                        locationInfo.setStreetNum(mapLocation.getStreetNum());

                        // 对计算出的总位置信息进行保存
                        String strLocation = JSON.toJSONString(locationInfo);
                        // Each successful fix overwrites the saved location JSON.
                        Storage.getInstance().setLocationInfo(strLocation);

                        // Each successful fix increments the per-activity location tag, and
                        // continuous location stops once the tag passes 6, so updates are limited
                        // to a few fixes per screen rather than running for the whole visit.
                        AddOilDriverActivity3.setActivityLocationTag(AddOilDriverActivity3.this
                                , AddOilDriverActivity3.getLocationTag(AddOilDriverActivity3.this) + 1);
                        if (AddOilDriverActivity3.getLocationTag(AddOilDriverActivity3.this) > 6) {
                            AddOilDriverActivity3.getLocationUtils(AddOilDriverActivity3.this).stopContinueLocation();
                        }
                    } else {
                        if (null != mapLocation) {
                            // Code 12 gets a specific message about a missing permission or
                            // disabled location service. Every other code shows the raw code and
                            // info.
                            if (mapLocation.getErrorCode() == 12) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败"
                                        + "location Error, ErrCode:"
                                        + mapLocation.getErrorCode()
                                        + ", errInfo:"
                                        + mapLocation.getErrorInfo());
                            }
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    // The permission dialog is built only once. It is dismissed but never cleared,
                    // so later failures in the same activity do not show it again.
                    if (dialogs == null) {
                        dialogs = new PubDialog(AddOilDriverActivity3.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                IPermissionService taskReporterService = new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        // Permission alone is not enough: if GPS is off after the
                                        // grant, the user is sent on to turn it on.
                                        if (!LocationServiceUtils.getGpsStatus(AddOilDriverActivity3.this)) {
                                            LocationServiceUtils.getToOpenGps(AddOilDriverActivity3.this);
                                        }
                                    }

                                    @Override
                                    public void settingUp() {
                                        setSettingUpTag(AddOilDriverActivity3.this, true);
                                    }
                                };
                                UtilPermission.requestPermission(AddOilDriverActivity3.this
                                        , getResources().getString(R.string.permission_location)
                                        , taskReporterService, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }
            }, 5);
            locationUtils.startContinueLocation();
        }
        initDialogCar();

        iniPhoto();
        configMile();
        configMoney();
        configMoneyDiscounts();
        configUnitCost();
        configQuantity();
        pageInde = 0;
        changeTab(0);

        // The plate label and vehicle queries below read carNo, plate and vbiId after the saved
        // record has been applied.
        CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();
        if (record != null) {
            checkRecord(record);
        }

        // The label shows both parts when present, e.g. carNo "A01" with plate "X123" gives
        // "A01(X123)". Otherwise it shows whichever part exists, or empty text.
        if (!StringUtils.isEmpty(carNo) && !StringUtils.isEmpty(plate)) {
            tvPlate.setText(carNo + "(" + plate + ")");
        } else if (!StringUtils.isEmpty(carNo)) {
            tvPlate.setText(carNo);
        } else if (!StringUtils.isEmpty(plate)) {
            tvPlate.setText(plate);
        } else {
            tvPlate.setText("");
        }

        // The load counter is reset before fetching the last refuel detail, and the fetch only
        // happens when a vehicle id is known.
        if (!StringUtils.isEmpty(vbiId)) {
            loadCount = 0;
            getLastVehOilDetail();
        }

        // The full vehicle list is used when there is neither a driver bean nor a saved record
        // marked own, or when no vehicle id is set. Otherwise the driver's own list is loaded.
        if ((driverBean == null && (record == null || !record.isOwn())) || StringUtils.isEmpty(vbiId)) {
            getAllVehList();
        } else {
            getDriverCarList();
        }

        Map<String, Object> param = new HashMap<>();
        param.put("type", "7");
        param.put("isGetAll", true);
        mPresenter.queryFacility(param, URLs.FACILITY_LIST);

        mPresenter.getOilChangeDesc(URLs.GET_OIL_CHANGE_DESC_URL);
        mPresenter.getAddOilPhotoType(URLs.GET_ADD_OIL_PHOTO_TYPE_URL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("requestCode=" + requestCode + "resultCode=" + resultCode);

        // Picker results arrive with RESULT_OK and an "outputList" of paths. An empty or missing
        // list leaves the photo index untouched.
        if (resultCode == RESULT_OK && requestCode == VICE_IMG) {
            List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
            if (urlList == null || urlList.size() == 0) {
                return;
            }
            photoIndexDeputy = -1;
            handlePhotoList(urlList);
        } else if (resultCode == RESULT_OK && requestCode == MAIN_IMG) {
            List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(urlList)) {
                return;
            }
            photoIndex = -1;
            handlePhotoList(urlList);
        } else if (resultCode == 1 && requestCode == MAIN_PHOTO) {
            if (data != null) {
                UploadBean uploadBeanResult = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBeanResult.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    photoCheck(uploadBeanResult);
                }
            }
        } else if (resultCode == 1 && requestCode == VICE_PHOTO) {
            if (data != null) {
                UploadBean uploadBeanResult = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBeanResult.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    photoCheck(uploadBeanResult);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 67) {
            if (photoTag == 1) {
                if (requestCode == 66) {
                    List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
                    if (urlList == null || urlList.size() == 0) {
                        return;
                    }
                    photoIndex = -1;
                    handlePhotos(urlList.get(0));
                } else if (requestCode == 67) {
                    photoIndex = -1;
                    // Above API 29 the camera file path is resolved from photoUri. A null path
                    // stops here before handlePhotos is called.
                    if (Build.VERSION.SDK_INT > 29) {
                        try {
                            cameraPath = PathUtil.getRealPathFromUriAboveApiAndroidK(this, photoUri);
                        } catch (Exception e) {
                            ToastUtils.show("onActivityResult--->大于10方法异常：" + e.toString() + ":" + e.getMessage());
                            e.printStackTrace();
                        }
                        if (cameraPath == null) {
                            ToastUtils.show("图片cameraPath为空");
                            return;
                        }
                        handlePhotos(cameraPath);
                    } else {
                        try {
                            // On older versions cameraPath is used directly, and the media scanner
                            // is refreshed so the new file becomes visible to other apps.
                            handlePhotos(cameraPath);
                            if (cameraPath != null) {
                                MediaScannerConnectionUtils.refresh(this, cameraPath);
                            }
                        } catch (Exception e) {
                            ToastUtils.show("onActivityResult--->小于10方法异常：" + e.toString() + ":" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            } else if (photoTag == 2) {
                if (resultCode == RESULT_OK) {
                    if (requestCode == 66) {
                        List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
                        if (CollectionUtils.isEmpty(urlList)) {
                            return;
                        }
                        photoIndexDeputy = -1;
                        handlePhotos(urlList.get(0));
                    } else if (requestCode == 67) {
                        photoIndexDeputy = -1;
                        handlePhotos(cameraPath);
                        MediaScannerConnectionUtils.refresh(atys, cameraPath);
                    }
                }
            }
        }
    }

    /**
     * The handler is debounced. It reuses the dialog when it already holds vehicles, and otherwise
     * reloads from the driver list or the full list.
     */
    public void onCar() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (dialogCar != null && dialogCar.getData().size() != 0) {
            dialogCar.show();
        } else {
            if (driverBean != null) {
                getDriverCarList();
            } else {
                getAllVehList();
            }
        }
    }

    public void onCostInput() {
        // The existing text is re-set and fully selected, so new typing replaces the whole unit
        // price instead of appending to it.
        if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
            etUnitCost.setSelectAllOnFocus(true);
            etUnitCost.setText(etUnitCost.getText().toString());
            etUnitCost.selectAll();
            etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
        }
    }

    public void onCostInputs() {
        if (!StringUtils.isEmpty(etUnitCostDeputy.getText().toString())) {
            etUnitCostDeputy.setSelectAllOnFocus(true);
            etUnitCostDeputy.setText(etUnitCostDeputy.getText().toString());
            etUnitCostDeputy.selectAll();
            etUnitCostDeputy.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
        }
    }

    @Override
    public void onDestroy() {
        // Location is stopped and the event bus unregistered before super.onDestroy, so no
        // callbacks reach this destroyed activity.
        if (null != locationUtils) {
            // 关闭定位监听与定位
            locationUtils.onDestroy();
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    PubDialog dialogs;

    // 图片处理成功返回
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        switch (event.getEventCode()) {

            // Event -1240 carries an UploadBean and is handled like a photo-screen result. An
            // empty URL shows a toast instead of being checked.
            case -1240:
                UploadBean uploadBean = (UploadBean) event.getAnyData();
                if (TextUtils.isEmpty(uploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    photoCheck(uploadBean);
                }
                break;
            default:
        }
    }
}
