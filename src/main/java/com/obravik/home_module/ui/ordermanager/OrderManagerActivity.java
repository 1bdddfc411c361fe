/*
 * Hosts the order-management screen: a container of order fragments switched by a two-tab bottom
 * bar, continuous device location, and photo compression and upload for the add-order page.
 * initEventAndData builds the fragment list, adding the add-order fragment and showing the bottom
 * bar only for users with role code 10001 or 10000, and always adding the record fragment. isStart
 * selects the first tab when the bar is visible and starts location, whose callbacks save the
 * result in Storage and under SPUtils keys, falling back to reverse geocoding when no address text
 * is available. Picked images come back through onActivityResult and are compressed in
 * handlePhoto, then uploaded by the presenter. The presenter's result reaches showResult, which
 * hands the uploaded list to the add-order fragment.
 */
package com.obravik.home_module.ui.ordermanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.ordermanager.presenter.IOrderManagerContract;
import com.obravik.home_module.ui.ordermanager.presenter.OrderManagerPresenter;
import com.obravik.home_module.ui.ordermanager.view.fragments.AddOrderFragment;
import com.obravik.home_module.ui.ordermanager.view.fragments.OrderRecordFragment;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.permission.PermissionUtil;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 订单管理
 */
@Route(path = "/home/orderManagerActivity")
public class OrderManagerActivity extends BaseMvpActivity<IOrderManagerContract.Presenter>
        implements IOrderManagerContract.View {

    /**
     * Used as the log tag in onActivityResult.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Created lazily the first time location fails and never set back to null, so the permission
     * dialog is built and shown at most once per activity instance.
     */
    private PubDialog dialogs;

    /**
     * Created on the first createLocation call and reused after that; it is stopped once an
     * address is saved and is released in onDestroy.
     */
    private LocationUtil locationUtils;
    /**
     * bottomLinearLayout stays hidden unless the role check passes, and isStart reads its
     * visibility to decide whether to select the first tab.
     */
    private LinearLayout bottomLinearLayout, oneLinearLayout, twoLinearLayout;
    /**
     * Tab indexes map to positions in this list: with the add-order role, index 0 is the add-order
     * page and index 1 is the record page; without it, the list holds only the record page.
     */
    private List<Fragment> list;
    /**
     * Null when the role check fails, which is why showResult checks it before forwarding uploads.
     */
    private AddOrderFragment addOrderFragment;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_order_manager;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        oneLinearLayout = (LinearLayout) findViewById(R.id.oneLinearLayout);
        twoLinearLayout = (LinearLayout) findViewById(R.id.twoLinearLayout);

        oneLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tab one shows position 0 of list.
                onPageChange(0);
            }
        });
        twoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tab two shows position 1 of list. That position exists only when the add-order
                // fragment was added, and in that case the bar holding these tabs is visible.
                onPageChange(1);
            }
        });

        list = new ArrayList<>();
//        入口过滤
        if (PermissionCodeUtils.checkRoleCode("10001") || PermissionCodeUtils.checkRoleCode("10000")) {
            // The add-order page gets its address from UrlPath before it is put first in the list.
            addOrderFragment = AddOrderFragment.newInstance(UrlPath.getInstance().getAddOrder());
            list.add(addOrderFragment);
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }
        // The record page is added for every user, so list is never empty.
        list.add(new OrderRecordFragment());

        // Adds every fragment in list to contentFrameLayout and shows the one at index 0, which
        // keeps the initial page in step with the tab that isStart selects.
        FragmentUtils.add(getSupportFragmentManager(), list,
                R.id.contentFrameLayout, 0);

    }

    @Override
    public IOrderManagerContract.Presenter initPresenter() {
        return new OrderManagerPresenter();
    }

    @Override
    public void isStart() {
        if (bottomLinearLayout.getVisibility() == View.VISIBLE) {
            // Only the tab's selected state is set here; position 0 is already the page shown by
            // FragmentUtils.add.
            oneLinearLayout.setSelected(true);
        }
        // Called on each isStart. The existing LocationUtil is reused, and continuous location is
        // started again even if an earlier fix had stopped it.
        createLocation();
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object object, String url) {
        // Only upload responses for UPFQ_URL are handled, and other URLs are ignored. An empty
        // list is dropped without reaching the fragment.
        if (TextUtils.equals(URLs.UPFQ_URL, url)) {
            List upFileBeans = (List) object;
            if (CollectionUtils.isNotEmpty(upFileBeans) && addOrderFragment != null) {
                addOrderFragment.onSelectPhoto(upFileBeans);
            }
        }
    }

    @Override
    public void showError(String msg) {
    }

    private void onPageChange(int index) {
        // Both tabs are updated together so exactly one of them is selected. For example, index 1
        // unselects tab one, selects tab two, and shows list.get(1) while hiding the others.
        oneLinearLayout.setSelected(index == 0);
        twoLinearLayout.setSelected(index == 1);
        FragmentUtils.showHide(index, list);
    }

    // =================================location====================
    private void createLocation() {
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    // A null location, or one with an error code, goes to the else-if branch
                    // below.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e(aMapLocation.toStr());

                        LocationInfo locationInfo = new LocationInfo();

                        locationInfo.setAddress(aMapLocation.getAddress());
                        locationInfo.setErrorCode(aMapLocation.getErrorCode());
                        locationInfo.setLat(aMapLocation.getLatitude());
                        locationInfo.setLon(aMapLocation.getLongitude());
                        locationInfo.setProvinceName(aMapLocation.getProvince());
                        locationInfo.setCityName(aMapLocation.getCity());
                        locationInfo.setDistrictName(aMapLocation.getDistrict());
                        // The error code is mapped to a readable message through LocationError,
                        // even on this success path.
                        locationInfo.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
                        locationInfo.setDistrictName(aMapLocation.getDistrict());
                        locationInfo.setStreet(aMapLocation.getStreet());
                        locationInfo.setStreetNum(aMapLocation.getStreetNum());
                        int gps = 0;
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            // Encodes GPS quality as 0 when the quality report's GPS status is not
                            // OK, 1 when GPS is OK and accuracy is good, and 2 when GPS is OK but
                            // accuracy is not good.
                            gps = aMapLocation.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK ? (aMapLocation.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD ? 1 : 2) : 0;   //gps定位结果，GPS开启状态
                        }
                        locationInfo.setGpsStatus(gps);

                        // The whole LocationInfo is saved as one JSON string for other screens to
                        // read back from Storage.
                        String caddress = JSON.toJSONString(locationInfo);
                        Storage.getInstance().setLocationInfo(caddress);

                        double latitude = aMapLocation.getLatitude();//获取纬度
                        double longitude = aMapLocation.getLongitude();//获取经度
                        // Coordinates are saved as strings through concatenation with an empty
                        // string, so 39.9 is stored as "39.9".
                        SPUtils.getInstance().put("locationLatitude", latitude + "");
                        SPUtils.getInstance().put("locationLongitude", longitude + "");



                        // When the fix carries a ready address, it is saved together with the AOI
                        // name and location updates stop, so the first such fix ends tracking.
                        if (!StringUtils.isEmpty(aMapLocation.getAddress())) {
                            String currentAddress = aMapLocation.getAddress();

                            String poiname = StrUtil.getDefaultValue(aMapLocation.getAoiName());

                            SPUtils.getInstance().put("locationaddress", currentAddress);
                            SPUtils.getInstance().put("locationAoiName", poiname);
                            locationUtils.stopContinueLocation();
                        } else {
                            String city = StrUtil.getDefaultValue(aMapLocation.getCity());
                            String addar = StrUtil.getDefaultValue(aMapLocation.getDistrict());
                            String street = StrUtil.getDefaultValue(aMapLocation.getStreet());
                            String snumber = StrUtil.getDefaultValue(aMapLocation.getStreetNum());
                            String desc = StrUtil.getDefaultValue(aMapLocation.getDescription());
                            String calAreaName = StrUtil.getDefaultValue(aMapLocation.getAoiName());
                            // The parts are joined with no separators; for example, city "A",
                            // district "B", street "C", number "12" and an empty description give
                            // "ABC12".
                            String lCurrentAddress = city + addar + street + snumber + desc;

                            /*如果为空就用逆地理编码再去解析*/
                            if (StringUtils.isEmpty(lCurrentAddress)) {
                                GeocoderSearchUtils searchUtils = new GeocoderSearchUtils(OrderManagerActivity.this, new IGaodeLocationListener() {
                                    @Override
                                    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                                    }

                                    @Override
                                    public void gaodeLocationFailt() {
                                    }

                                    @Override
                                    public void getGeocodeSearch(RegeocodeResult aes) {
                                        // Any missing piece of the result, or a query latitude of
                                        // exactly 0, stores the placeholder text instead of an
                                        // address.
                                        if (aes == null || aes.getRegeocodeAddress() == null || aes.getRegeocodeAddress().getFormatAddress() == null || aes.getRegeocodeQuery() == null || aes.getRegeocodeQuery().getPoint() == null || aes.getRegeocodeQuery().getPoint().getLatitude() == 0D) {
                                            SPUtils.getInstance().put("locationaddress", "未获取到地址...");
                                        } else {

                                            String dis = ObjectUtils.isEmpty(aes.getRegeocodeAddress().getDistrict()) ? "" : aes.getRegeocodeAddress().getDistrict();
                                            String st = StringUtils.isEmpty(aes.getRegeocodeAddress().getStreetNumber().getStreet()) ? "" : aes.getRegeocodeAddress().getStreetNumber().getStreet();
                                            String nu = StringUtils.isEmpty(aes.getRegeocodeAddress().getStreetNumber().getNumber()) ? "" : aes.getRegeocodeAddress().getStreetNumber().getNumber();
                                            String ignProvince = (dis + "" + st) + "" + nu;
                                            // Builds city, a middle dot, then district, street and
                                            // number. For example, "A", "B", "C", "12" gives
                                            // "A·BC12".
                                            String currentAddress = aes.getRegeocodeAddress().getCity() + "·" + ignProvince;

                                            // Takes the formatted address text after the first
                                            // occurrence of the street number, or "" if the number
                                            // is absent. For example, "XABC12Tower" with number
                                            // "12" gives "Tower". An empty number matches at index
                                            // 0 and keeps the whole formatted address.
                                            String caddress = aes.getRegeocodeAddress().getFormatAddress().contains(nu) == true ?
                                                    ((aes.getRegeocodeAddress().getFormatAddress()).substring(
                                                            (aes.getRegeocodeAddress().getFormatAddress()).indexOf(nu) + nu.length()
                                                            , (aes.getRegeocodeAddress().getFormatAddress()).length())) : "";

                                            SPUtils.getInstance().put("locationaddress", currentAddress);
                                            SPUtils.getInstance().put("locationAoiName", caddress);
                                        }
                                        // Location stops after the geocode callback whether or not
                                        // it produced an address.
                                        locationUtils.stopContinueLocation();
                                    }

                                    @Override
                                    public void getPoiResult(PoiResultV2 aes) {
                                        IGaodeLocationListener.super.getPoiResult(aes);
                                    }

                                    @Override
                                    public void getMarkerClick(Marker marker) {
                                    }
                                });
                                GeocodeSearch geocodeSearch = searchUtils.getGeocodeSearch();
                                //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                                // Searches within 200 metres of the fix, in AMap coordinates; the
                                // answer arrives asynchronously in getGeocodeSearch above.
                                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                                geocodeSearch.getFromLocationAsyn(query);
                            } else {
                                SPUtils.getInstance().put("locationaddress", lCurrentAddress);
                            }
                        }
                    } else if (aMapLocation != null) {

                        // A permission failure gets a fixed message, and other errors show their
                        // code and info; a null location is ignored silently.
                        if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败" + "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    if (dialogs == null) {
                        dialogs = new PubDialog(OrderManagerActivity.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        // Confirming dismisses the dialog and requests the location permission
                        // group. The callback passed to requestPermission sends the user to GPS
                        // settings when GPS is off.
                        dialogs.setConfirmCallback(() -> {
                            dialogs.dismiss();
                            PermissionUtil.requestPermission(OrderManagerActivity.this, Permission2MessageUtils.LOCATION_TIPS, () -> {
                                if (!PermissionUtil.getGpsStatus()) {
                                    PermissionUtil.goToOpenGps(OrderManagerActivity.this);
                                }
                            }, PermissionData.Group.LOCATION);
                        });
                    }
                }
            }, 5);
        }
        // Runs on both first creation and reuse, so every createLocation call restarts updates.
        locationUtils.startContinueLocation();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e(TAG, "onActivityResult:" + requestCode);
        // A null intent returns before the result code is checked, so a result with no data is
        // ignored.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 89 is expected to carry the picked image paths in the serializable
                // extra "outputList"; an empty list stops here.
                case 89:
                    List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                    if (CollectionUtils.isEmpty(outputList)) {
                        return;
                    }
                    handlePhoto(outputList, requestCode);
                    break;
            }
        }
    }

    /**
     * The path list is checked again here, and an empty list shows a toast instead of the upload
     * dialog.
     */
    private void handlePhoto(List<String> outputList, int requestCode) {
        if (CollectionUtils.isEmpty(outputList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The upload dialog is shown before compression begins; the error path below dismisses it.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, outputList, 200, new LuBanUtils.LuBanCallbackListener() {

            @Override
            public void onSuccess(List<File> resultFiles) {
                // The compressed files become multipart parts and go to the presenter under
                // UPFQ_URL, and the response returns through showResult(Object, String).
                List<MultipartBody.Part> photos = FileUtil.file2Parts(resultFiles);
                mPresenter.uploadPhotos(photos, URLs.UPFQ_URL);
            }

            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure closes the dialog and shows a toast, and nothing is sent
                // to the presenter.
                getDialog().dismiss();
                ToastUtils.show(OrderManagerActivity.this.getString(com.obravik.common_library.R.string.zip_exception));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location is stopped before the utility is released, and only if it was ever created.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
            locationUtils.onDestroy();
        }
    }
}
