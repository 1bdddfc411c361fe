/*
 * Shows one sanitation facility, passed in as the serializable extra "info", with a map marker, a
 * photo grid and its fields, and lets the user switch into an edit mode that validates the fields
 * and submits them. initEventAndData reads the facility and fills the screen, isStart loads the
 * facility types, and every presenter reply comes back through showResult(Object, String), which
 * branches on a request code. The isEdit flag drives setEdit and photoDefault. lat, lon, address
 * and city are shared by the address picker, the reverse geocode, the city check and submitData.
 * selectList is the same list the photo adapter draws and that submitData serializes.
 */
package com.obravik.common_library.ui.manage.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @description: 环卫设施-详情
 */
public class FacilityDetailActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View {
    private String TAG = FacilityDetailActivity.class.getSimpleName();

    @BindView(R2.id.et_facility_name)
    EditText etFacilityName;
    @BindView(R2.id.et_facility_code)
    EditText etFacilityCode;
    @BindView(R2.id.lin_facility_type)
    LinearLayout linFacilityType;
    @BindView(R2.id.iv_icon_facility_type)
    ImageView iconFacilityType;
    @BindView(R2.id.lin_facility_supplier)
    LinearLayout lin_facility_supplier;
    @BindView(R2.id.iv_icon_facility_supplier)
    ImageView iconFacilitySupplier;
    @BindView(R2.id.linAddress)
    LinearLayout linAddress;

    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.rv_photo)
    RecyclerView rvPhoto;

    @BindView(R2.id.tv_edit)
    TextView tvEdit;
    @BindView(R2.id.tv_navigation)
    TextView tvNavigation;

    @BindView(R2.id.tvFacilityType)
    TextView tvFacilityType;
    @BindView(R2.id.tv_facility_supplier)
    TextView tv_facility_supplier;
    @BindView(R2.id.tvGatherAddress)
    TextView tvGatherAddress;
    @BindView(R2.id.tvGatherTime)
    TextView tvGatherTime;

    @BindView(R2.id.icon_type)
    TextView iconType;
    @BindView(R2.id.icon_supplier)
    TextView icon_supplier;
    @BindView(R2.id.icon_name)
    TextView iconName;
    @BindView(R2.id.icon_code)
    TextView iconCode;
    @BindView(R2.id.icon_photo)
    TextView iconPhoto;
    @BindView(R2.id.icon_address)
    TextView iconAddress;


    /**
     * The same list instance is handed to GridImageAdapter, so upload results appended here appear
     * after notifyDataSetChanged. setValue fills it from the facility's photoUrl, submitData
     * serializes it, and onDestroy clears it and sets it to null.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapterPhoto;
    /**
     * Starts false, so the screen opens read-only. onEdit sets it to true, and a successful edit
     * reply sets it back to false.
     */
    private boolean isEdit;

    /**
     * Set by the BottomChooseDialog callback and read when request 67 returns. It is only uploaded
     * if a file exists at that path.
     */
    private String cameraPath = "";

    private AMap aMap;
    private GeocodeSearch geocoderSearch;

    /**
     * Coordinates are kept as strings, and "0" means no position. Navigation and submitData fall
     * back to the facility's stored coordinates whenever these are empty or "0".
     */
    private String lat = "0";
    private String lon = "0";
    /**
     * The address without the trailing full-width space that is appended for display. It is sent
     * with whitespace stripped.
     */
    private String address = "";
    /**
     * Stays null until the reverse geocode or the address picker fills it. onEdit compares it with
     * the project's city before submitting.
     */
    private String city;

    private MySelectDialog<FacilityTypeBean> dialogType;
    private MySelectDialog<SupplierInfoListBean> dialogSupplier;
    /**
     * Seeded from the facility in setValue, so a save works without picking a type again. It is
     * replaced when the user picks a type.
     */
    private FacilityTypeBean facilityTypeBean;
    private FacilityInfoBean facilityInfoBean;
    private LoginBean.ProjectListBean projectInfo;

    /**
     * autoShowType only decides whether an empty type list shows a toast. autoShowSupplier decides
     * whether the supplier dialog opens once its list arrives.
     */
    private boolean autoShowType;
    private boolean autoShowSupplier;

    private SupplierInfoListBean supplierInfoListBean;
    /**
     * The unfiltered type list that the search box in the type dialog filters. showResult refills
     * it on every type reply.
     */
    private List<FacilityTypeBean> listAll = new ArrayList<>();
    /**
     * Markers that UtilMarker.addFacilityDetail adds to the map, kept here so clearMarker can
     * recycle their icons and remove them.
     */
    private List<Marker> listMarker = new ArrayList<>();
    /**
     * The supplier title row and its divider are always shown or hidden together, depending on the
     * facility type and the project's operating model.
     */
    @BindView(R2.id.lin_supplier_title)
    LinearLayout supplierLinearLayout;
    @BindView(R2.id.view_supplier)
    View supplierView;

    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        // MapView needs the activity lifecycle forwarded to it. This is the create step, paired
        // with the onResume, onPause, onSaveInstanceState and onDestroy forwards below.
        mapView.onCreate(bundle);
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_facility_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Without a facility there is nothing to show, so the activity toasts, finishes and
        // returns before any later step can dereference the null bean.
        if (getIntent() != null && getIntent().getExtras() != null) {
            facilityInfoBean = (FacilityInfoBean) getIntent().getExtras().getSerializable("info");
        }
        if (facilityInfoBean == null) {
            ToastUtils.show("没有找到设施对象!~");
            finish();
            return;
        }
        // May be null. Every operating-model check below tests it for null first.
        projectInfo = Storage.getInstance().getProjectInfo();

        // Uses "0" as the default, the value the rest of the class treats as no position. initMap
        // reads these values, so they must be set first.
        lat = StrUtil.getDefaultValue(facilityInfoBean.getPositionLat(), "0");
        lon = StrUtil.getDefaultValue(facilityInfoBean.getPositionLon(), "0");

        initMap();

        iconPhoto.setVisibility(View.GONE);
        iconName.setVisibility(View.GONE);
        iconCode.setVisibility(View.GONE);
        iconType.setVisibility(View.GONE);
        iconFacilitySupplier.setVisibility(View.GONE);
        iconAddress.setVisibility(View.GONE);

        // initPhoto must run before photoDefault and setValue, because both of them dereference
        // adapterPhoto.
        initType();
        initSupplier();
        initPhoto();
        photoDefault();
        setValue();
        setEdit();
    }


    /**
     * 清除地图标记
     */
    private void clearMarker() {
        // Only a marker whose options carry an icon has that icon recycled and is removed from the
        // map. The list is emptied afterwards in every case.
        if (CollectionUtils.isNotEmpty(listMarker)) {
            for (Marker marker : listMarker) {
                if (marker != null && marker.getOptions() != null && marker.getOptions().getIcon() != null) {
                    marker.getOptions().getIcon().recycle();
                    marker.remove();
                }
            }
            listMarker.clear();
        }
    }

    /**
     * 获取城市
     */
    private void getCurrentLocationDetails(double longitude, double latitude) {
        // LatLonPoint takes latitude first, while this method takes longitude first. The caller
        // passes (lon, lat) to match.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // If the GeocodeSearch constructor throws AMapException, city stays unset, and the later
        // city check then falls through to the confirmation dialog.
        try { geocoderSearch = new GeocodeSearch(getApplicationContext()); } catch (com.amap.api.services.core.AMapException e) { return; }
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                MLog.e(TAG, "逆编码得到的城市onRegeocodeSearched：" + regeocodeResult + ",i=" + i);
                // This callback is asynchronous. A save tapped before it arrives finds city empty
                // and shows the mismatch prompt.
                if (regeocodeResult != null) {
                    RegeocodeAddress regeocodeAddressNearestBuilding = regeocodeResult.getRegeocodeAddress();
                    ///得到结果后，更新
                    city = regeocodeAddressNearestBuilding.getCity();
                    MLog.e(TAG, "逆编码得到的城市：" + city);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        // Searches within a radius of 200 (metres in the AMap API) using AMap's coordinate type.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void isStart() {
        // Preloads the types so the type dialog already has data and the facility's current type
        // is preselected.
        getFacilityType();
    }

    /**
     * 获取设施类型
     */
    private void getFacilityType() {
        HttpParams httpParams = new HttpParams(ApiUrls.FACILITY_TYPE_LIST);
        mPresenter.queryFacilityType(httpParams, ManagePresenter.codeFacilityTypeEdit);
    }

    /**
     * 获取结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are only handled when the result is RESULT_OK. Request 66 returns a list
        // of paths under "outputList".
        if (resultCode == RESULT_OK) {
            if (requestCode == 66) {
                //设施拍照
                List<String> list = (List<String>) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(list)) return;
                handlePhoto(list);
            } else if (requestCode == 67) {
                // For request 67 only the path saved in cameraPath is used. If no file exists
                // there, the empty list makes handlePhoto show its empty-path toast.
                List<String> stringList = new ArrayList<>();
                if (!TextUtils.isEmpty(cameraPath) && (new File(cameraPath)).exists()) {
                    stringList.add(cameraPath);
                }
                handlePhoto(stringList);
            }
        }

        // 地址选择返回
        if (requestCode == 10 && resultCode == 11) {
            lat = data.getStringExtra(ProjectAddressActivity.PROJECT_LAT);
            lon = data.getStringExtra(ProjectAddressActivity.PROJECT_LON);
            address = data.getStringExtra(ProjectAddressActivity.PROJECT_ADDRESS);
            city = data.getStringExtra(ProjectAddressActivity.PROJECT_CITY);
            if (TextUtils.isEmpty(address)) {
                tvGatherAddress.setText("");
            } else {
                tvGatherAddress.setText(address + "　");
            }
        }
    }

    /**
     * 上传照片
     */
    private void handlePhoto(List<String> list) {
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog is dismissed in both the error callback and the success callback.
        getDialog(getString(R.string.base_dialog_upload)).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLubanUtil.lubanImageZIPwithRx(FacilityDetailActivity.this, list, new ImageLubanUtil.LubanCallbackLisenerList() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }

                    @Override
                    public void onSuccess(List<File> content) {
                        getDialog().dismiss();
                        List<MultipartBody.Part> partList = new ArrayList<>();
                        for (File file : content) {
                            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("photourl", file.getName(), body);
                            partList.add(part);
                        }
                        mPresenter.uploadPhotos(partList, ManagePresenter.codeUploadPhotoFacilityEdit);
                    }
                });
            }
        }).start();
    }

    @OnClick(R2.id.linAddress)
    void onAddress() {
        // Passes the facility's stored coordinates, not the current lat and lon, and only when the
        // stored latitude is non-empty and not "0". For example, a stored "30.5" is sent as the
        // double 30.5. The picker's reply is read in onActivityResult's address branch.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(facilityInfoBean.getPositionLat()) && !"0".equals(facilityInfoBean.getPositionLat()))   {
                bundle.putDouble("lat", Double.parseDouble(facilityInfoBean.getPositionLat()));
                bundle.putDouble("lon", Double.parseDouble(facilityInfoBean.getPositionLon()));
                bundle.putString("address", facilityInfoBean.getPositionAddress());
            }
            ProjectAddressActivity.start(this, bundle);
        }
    }

    @Override
    public void onDestroy() {
        // Each teardown step is inside the try, so an exception in any of them still lets
        // super.onDestroy run. Markers are cleared before aMap.clear, and mapView.onDestroy comes
        // after both.
        try {
            if (selectList != null) {
                selectList.clear();
                selectList = null;
            }
            if (dialogType != null) {
                dialogType.setData(null);
                dialogType.dismiss();
            }
            if (dialogSupplier != null) {
                dialogSupplier.setData(null);
                dialogSupplier.dismiss();
            }

            clearMarker();
            if (aMap != null) {
                aMap.clear();
                aMap.removecache();
            }

            if (mapView != null) {
                mapView.onDestroy();
            }

            if (geocoderSearch != null) {
                // With the listener detached, a geocode reply that arrives late no longer writes
                // city.
                geocoderSearch.setOnGeocodeSearchListener(null);
                geocoderSearch = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick(R2.id.ll_edit)
    void onEdit() {
        // The same button does two things. In view mode it enters edit mode; in edit mode it
        // validates the fields and then submits.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (isEdit) {
                //保存 校验相关数据
                if (selectList.size() == 0) {
                    ToastUtils.show("设施图片不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(etFacilityName.getText().toString())) {
                    ToastUtils.show("设施名称不能为空!");
                    return;
                } else if (TextUtils.isEmpty(etFacilityCode.getText().toString())) {
                    ToastUtils.show("设施编号不能为空!");
                    return;
                } else if (TextUtils.isEmpty(tvFacilityType.getText().toString())) {
                    ToastUtils.show("设施类型不能为空!");
                    return;
                }
                else if (TextUtils.isEmpty(tvGatherAddress.getText().toString())) {
                    ToastUtils.show("设施地址不能为空!");
                    return;
                }

                //地址是否一致提示
                String projectCityStr = Storage.getInstance().getProjectInfo().getCityName();
                if (TextUtils.isEmpty(city) || TextUtils.isEmpty(projectCityStr) ||
                        !(projectCityStr.contains(city) && city.contains(projectCityStr))) {
                    showMessageDialog("当前修改设施点位置与项目所在位置不符，确认是否提交？");
                } else {
                    //提交
                    submitData();
                }
            } else {
                isEdit = !isEdit;
                setEdit();

                // When city is still unknown and a stored latitude exists, a reverse geocode
                // starts from the stored coordinates, so that city may be filled in by the time
                // the user saves.
                if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(facilityInfoBean.getPositionLat()) && !TextUtils.equals("0", facilityInfoBean.getPositionLat())) {
                    //获取城市，用于校验
                    double latDouble = Double.parseDouble(facilityInfoBean.getPositionLat());
                    double lonDouble = Double.parseDouble(facilityInfoBean.getPositionLon());
                    getCurrentLocationDetails(lonDouble, latDouble);
                }
            }

        }
    }

    @OnClick(R2.id.tv_navigation)
    void onNavigation() {
        // Scans the installed packages for two map-app package names and collects the key "amap"
        // or "baidu" for each one found. NavigationDialog1 offers those keys.
        List<String> listMaps = new ArrayList<>();
        List<PackageInfo> packageList = getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packageList) {
            if ("com.autonavi.minimap".equals(info.packageName)) {
                listMaps.add("amap");
            } else if ("com.baidu.BaiduMap".equals(info.packageName)) {
                listMaps.add("baidu");
            }
        }

        if (listMaps.size() == 0) {
            ToastUtils.show("未找到地图软件!");
        } else {
            // Uses the current lat when it is non-empty and not "0", then the stored latitude,
            // then "0". For example, lat "0" with an empty stored value gives 0.0.
            double latDouble = Double.parseDouble(!TextUtils.isEmpty(lat) && !lat.equals("0") ? lat : StrUtil.getDefaultValue(facilityInfoBean.getPositionLat(), "0"));
            double lonDouble = Double.parseDouble(!TextUtils.isEmpty(lon) && !lon.equals("0") ? lon : StrUtil.getDefaultValue(facilityInfoBean.getPositionLon(), "0"));
            // replaceAll with \s removes spaces, tabs and line breaks from the displayed address.
            String addressStr = tvGatherAddress.getText().toString().replaceAll("\\s", "");

            NavigationDialog1 dialog = new NavigationDialog1(FacilityDetailActivity.this, listMaps);
            dialog.setMapValue(latDouble, lonDouble, addressStr);
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @OnClick(R2.id.lin_facility_supplier)
    void onSupplier() {
        // With no cached list, it fetches suppliers with autoShowSupplier set, so the dialog opens
        // when the list arrives. Otherwise it shows the cached list straight away.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (dialogSupplier == null) {
            initSupplier();
        }

        if (ObjectUtils.isEmpty(dialogSupplier.getData())) {
            autoShowSupplier = true;
            mPresenter.getSupplierInfoList(ApiUrls.SUPPLIER_INFO_LIST);
        } else {
            autoShowSupplier = false;
            dialogSupplier.show();
        }
    }

    @OnClick(R2.id.lin_facility_type)
    void onType() {
        // With no types loaded, it fetches them with autoShowType set, which only makes an empty
        // reply show a toast. With types loaded, it shows the dialog.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (dialogType == null) {
            initType();
        }

        if (ObjectUtils.isEmpty(dialogType.getData())) {
            autoShowType = true;
            getFacilityType();
        } else {
            autoShowType = false;
            dialogType.show();
        }
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object pInfo, String code) {
        // All presenter replies arrive here, and the code string selects the branch.
        if (ManagePresenter.codeFacilityTypeEdit.equals(code)) {
            // Every result replaces the contents of listAll, the unfiltered source for the search
            // box, before the empty check.
            List<FacilityTypeBean> list = (List<FacilityTypeBean>) pInfo;
            listAll.clear();
            if (list != null) listAll.addAll(list);
            if (CollectionUtils.isEmpty(list)) {
                if (autoShowType) {
                    ToastUtils.show("无法查到设施类型数据!");
                }
                return;
            }
            // Preselects the row whose type matches the facility's type. The loop does not break,
            // so the last matching row wins.
            dialogType.setData(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFacilityType().equals(facilityInfoBean.getFacilityType())) {
                    dialogType.setSelectPosition(i);
                }
            }
        } else if (ManagePresenter.codeUploadPhotoFacilityEdit.equals(code)) {
            if (pInfo == null) return;
            // Each returned URL becomes a LocalMedia in selectList. The adapter shares that list,
            // so only a refresh is needed.
            List<UploadBean> list = (List<UploadBean>) pInfo;
            if (CollectionUtils.isNotEmpty(list)) {
                for (UploadBean bean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(bean.getUrl());
                    selectList.add(localMedia);
                }
                //刷新适配器
                adapterPhoto.notifyDataSetChanged();
            }
        } else if (ManagePresenter.codeFacilityEdit.equals(code)) {
            // Returns the screen to view mode and posts event -1113 with an empty payload through
            // EventBusUtils.
            ToastUtils.show("修改成功!");
            isEdit = false;
            setEdit();

            EventBusUtils.post(-1113, "");
        } else if (TextUtils.equals(code, ApiUrls.SUPPLIER_INFO_LIST)) {
            // An empty list clears the chosen supplier and its text and hides the supplier row.
            List<SupplierInfoListBean> list = (List<SupplierInfoListBean>) pInfo;
            if (CollectionUtils.isEmpty(list)) {
                supplierInfoListBean = null;
                tv_facility_supplier.setText("");
                supplierLinearLayout.setVisibility(View.GONE);
                supplierView.setVisibility(View.GONE);
                return;
            }
            supplierLinearLayout.setVisibility(View.VISIBLE);
            supplierView.setVisibility(View.VISIBLE);

            dialogSupplier.setData(list);

            // Keeps the previously chosen supplier by matching its code, and falls back to index 0
            // when nothing matches. For example, an earlier code "S2" in the list [S1, S2] gives
            // index 1, and with no earlier choice the first supplier becomes selected and is
            // shown.
            int select = 0;
            for (int i = 0; i < list.size(); i++) {
                if (supplierInfoListBean != null && TextUtils.equals(supplierInfoListBean.getSupplierCode(), list.get(i).getSupplierCode())) {
                    select = i;
                    break;
                }
            }

            dialogSupplier.setSelectPosition(select);
            supplierInfoListBean = dialogSupplier.getPositionInfo();
            if (supplierInfoListBean != null) {
                tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
            }

            if (autoShowSupplier) {
                dialogSupplier.show();
            }
        }
    }

    /**
     * 设施图片选择adapter
     */
    private void initPhoto() {
        // A four-column grid with scrolling turned off.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(FacilityDetailActivity.this, 4, GridLayoutManager.VERTICAL, false);
        manager1.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager1);
        adapterPhoto = new GridImageAdapter(FacilityDetailActivity.this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Adding a photo first requests the camera permission. Once it is granted, the
                    // chooser allows 5 minus the current photo count, never below 0; with 3 photos
                    // it allows 2.
                    UtilPermission.requestPermission(FacilityDetailActivity.this,
                            getResources().getString(R.string.permission_camera),
                            new IPermissionService() {
                                @Override
                                public void Successful() {
                                    BottomChooseDialog dialog = new BottomChooseDialog(FacilityDetailActivity.this, new IDialogService() {
                                        @Override
                                        public void getValue(String value) {
                                            cameraPath = value;
                                        }
                                    });
                                    dialog.setMaxSelectNum(Math.max(5 - selectList.size(), 0));
                                    dialog.show();
                                }

                            },
                            PermissionData.Group.CAMERA);
                }
            }
        });

        // This cap of 5 is overwritten straight away by photoDefault and setValue, which set it
        // according to the mode.
        adapterPhoto.setSelectMax(5);
        rvPhoto.setAdapter(adapterPhoto);

        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The preview builds fresh LocalMedia objects that carry only each photo's URL,
                // and it opens at the tapped position.
                if (selectList.size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", selectList.get(i).getPathUrl());
                        list.add(localMedia);
                    }
                    CommonImageDialog dialog = new CommonImageDialog(FacilityDetailActivity.this, list, position);
                    dialog.show();
                }
            }
        });
    }

    /**
     * 初始化设施类型
     */
    private void initType() {
        // The search keeps the types whose name contains the typed text, and empty text restores
        // the full list. When listAll is empty, the dialog's data is left as it was.
        dialogType = new MySelectDialog(FacilityDetailActivity.this);
        dialogType.setSearchShow(true);
        dialogType.setEtHintText("请输入关键字");
        dialogType.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String text) {
                List<FacilityTypeBean> li = new ArrayList<>();
                if (listAll != null && listAll.size() > 0) {
                    if (text.length() > 0) {
                        for (FacilityTypeBean bean : listAll) {
                            if (bean.getFacilityTypeName().contains(text)) {
                                li.add(bean);
                            }
                        }
                    } else {
                        li.addAll(listAll);
                    }
                    dialogType.setData(li);
                }
            }
        });

        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // Picking a type with the value "7" while the project's operating model is "0" or
                // "1" fetches the supplier list silently, and showResult then reveals the row. Any
                // other type hides the supplier row.
                facilityTypeBean = dialogType.getPositionInfo();

                if (TextUtils.equals(facilityTypeBean.getFacilityType(), "7") && projectInfo != null &&
                        (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                    autoShowSupplier = false;
                    mPresenter.getSupplierInfoList(ApiUrls.SUPPLIER_INFO_LIST);
                } else {
                    //将供应商隐藏
                    supplierLinearLayout.setVisibility(View.GONE);
                    supplierView.setVisibility(View.GONE);
                }

                tvFacilityType.setText(StrUtil.getDefaultValue(facilityTypeBean.getFacilityTypeName()));
            }
        });
    }

    private void initSupplier() {
        // The supplier dialog has no search. A pick updates supplierInfoListBean and the displayed
        // name.
        dialogSupplier = new MySelectDialog(FacilityDetailActivity.this);
        dialogSupplier.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                supplierInfoListBean = dialogSupplier.getPositionInfo();
                if (supplierInfoListBean != null) {
                    tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
                }
            }
        });
    }

    /**
     * Disabled rows do not receive clicks, so in view mode the type, supplier and address pickers
     * cannot be opened. The arrow icons and the navigation button are shown the opposite way round
     * to each other.
     */
    private void setEdit() {
        etFacilityName.setEnabled(isEdit);
        etFacilityCode.setEnabled(isEdit);
        tvGatherAddress.setEnabled(isEdit);

        linFacilityType.setEnabled(isEdit);
        lin_facility_supplier.setEnabled(isEdit);
        linAddress.setEnabled(isEdit);

        if (isEdit) {
            iconFacilitySupplier.setVisibility(View.VISIBLE);
            iconFacilityType.setVisibility(View.VISIBLE);
            tvNavigation.setVisibility(View.GONE);
        } else {
            iconFacilitySupplier.setVisibility(View.GONE);
            iconFacilityType.setVisibility(View.GONE);
            tvNavigation.setVisibility(View.VISIBLE);
        }
        photoDefault();
    }

    /**
     * Edit mode allows deleting photos, caps the grid at 5 and labels the button "完成". View mode
     * caps the grid at the current photo count and labels the button "编辑". The required-field
     * marks follow the mode.
     */
    private void photoDefault() {
        if (isEdit) {
            tvEdit.setText("完成");

            adapterPhoto.setCanDelete(true);
            adapterPhoto.setSelectMax(5);
            adapterPhoto.notifyDataSetChanged();

            iconPhoto.setVisibility(View.VISIBLE);
            iconName.setVisibility(View.VISIBLE);
            iconCode.setVisibility(View.VISIBLE);
            iconType.setVisibility(View.VISIBLE);
            icon_supplier.setVisibility(View.VISIBLE);
            iconAddress.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setText("编辑");

            adapterPhoto.setCanDelete(false);
            adapterPhoto.setSelectMax(selectList.size());
            adapterPhoto.notifyDataSetChanged();

            iconPhoto.setVisibility(View.GONE);
            iconName.setVisibility(View.GONE);
            iconCode.setVisibility(View.GONE);
            icon_supplier.setVisibility(View.GONE);
            iconType.setVisibility(View.GONE);
            iconAddress.setVisibility(View.GONE);
        }
    }

    /**
     * The camera is centred at zoom 15 only when lat is non-empty and not "0". The marker is built
     * from the facility bean, so it uses the stored coordinates.
     */
    private void initMap() {
        clearMarker();

        aMap = mapView.getMap();
        aMap.clear();

        aMap.getUiSettings().setZoomControlsEnabled(false);//设置是否显示缩放控件

        if (!TextUtils.isEmpty(lat) && !TextUtils.equals("0", lat)) {
            double latDouble = Double.parseDouble(lat);
            double lonDouble = Double.parseDouble(lon);
            LatLng latLng = new LatLng(latDouble, lonDouble);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }

        UtilMarker.addFacilityDetail(listMarker,
                FacilityDetailActivity.this,
                aMap,
                facilityInfoBean);
    }

    /**
     * 基础信息回显
     */
    private void setValue() {
        // Fills the form from the facility. The supplier is shown only under the same type and
        // operating-model rule used elsewhere, and the photoUrl string is parsed into selectList
        // for the grid in view mode.
        etFacilityName.setText(facilityInfoBean.getFacilityName());
        etFacilityCode.setText(facilityInfoBean.getFacilityCode());
        tvFacilityType.setText(facilityInfoBean.getFacilityTypeName());
        facilityTypeBean = new FacilityTypeBean();
        facilityTypeBean.setFacilityTypeName(facilityInfoBean.getFacilityTypeName());
        facilityTypeBean.setFacilityType(facilityInfoBean.getFacilityType());

        if (TextUtils.equals(facilityInfoBean.getFacilityType(), "7") && projectInfo != null &&
                (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
            //直接将供应商信息反显出来
            supplierInfoListBean = new SupplierInfoListBean();
            supplierInfoListBean.setSupplierName(facilityInfoBean.getSupplierName());
            supplierInfoListBean.setSupplierCode(facilityInfoBean.getSupplierCode());

            supplierLinearLayout.setVisibility(View.VISIBLE);
            tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
            supplierView.setVisibility(View.VISIBLE);
        }

        tvGatherTime.setText(TimeUtil.long2String(facilityInfoBean.getCreateTime(), TimeUtil.FORMAT1));

        address = StrUtil.getDefaultValue(facilityInfoBean.getPositionAddress(), "");
        tvGatherAddress.setText(TextUtils.isEmpty(address) ? "" : address + "　");

        selectList.clear();
        List<LocalMedia> list = DataTransitionUtil.photoString2List(facilityInfoBean.getPhotoUrl());
        selectList.addAll(list);

        adapterPhoto.setCanDelete(false);
        adapterPhoto.setSelectMax(selectList.size());
        adapterPhoto.notifyDataSetChanged();
    }

    private void showMessageDialog(String message) {
        // Confirm dismisses the dialog and submits. Cancel only dismisses it.
        PubDialog pubDialog = new PubDialog(FacilityDetailActivity.this);
        pubDialog.setTitle("提示")
                .setMessage(message)
                .setConfirm("确认")
                .setConfirmCallback(() -> {
                    pubDialog.dismiss();
                    submitData();
                })
                .setCancel("取消")
                .setCancelCallback(() -> pubDialog.dismiss())
                .show();
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // The supplier code and name are sent only for a type "7" facility under operating model
        // "0" or "1", and only when both values are non-empty.
        HttpParams httpParams = new HttpParams(ApiUrls.FACILITY_EDIT);
        httpParams.put("id", facilityInfoBean.getId());
        httpParams.put("name", etFacilityName.getText().toString());
        httpParams.put("code", etFacilityCode.getText().toString());

        if (facilityTypeBean != null) {
            httpParams.put("type", StrUtil.getDefaultValue(facilityTypeBean.getFacilityType()));
            if (TextUtils.equals(facilityTypeBean.getFacilityType(), "7") && projectInfo != null &&
                    (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                if (supplierInfoListBean != null && !TextUtils.isEmpty(supplierInfoListBean.getSupplierName()) && !TextUtils.isEmpty(supplierInfoListBean.getSupplierCode())) {
                    httpParams.put("supplierCode", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierCode()));
                    httpParams.put("supplierName", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
                }
            }
        }
        httpParams.put("address", address.replaceAll("\\s", ""));
        httpParams.put("photoUrl", DataTransitionUtil.photoList2String(selectList));

        // A missing or "0" current coordinate falls back to the stored one. For example, lon "0"
        // sends the facility's stored longitude.
        httpParams.put("positionLon", !TextUtils.isEmpty(lon) && !"0".equals(lon) ? lon : facilityInfoBean.getPositionLon());
        httpParams.put("positionLat", !TextUtils.isEmpty(lat) && !"0".equals(lat) ? lat : facilityInfoBean.getPositionLat());

        mPresenter.editFacility(httpParams);
    }
}
