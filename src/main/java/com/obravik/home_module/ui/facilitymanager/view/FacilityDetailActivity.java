/*
 * Shows one facility passed in the intent under "info" and lets the user switch into an edit mode
 * to change its name, code, count, colour, type, supplier, address and photos, then sends the
 * changes through the presenter. initEventAndData fills the views from the FacilityInfoBean, draws
 * its marker on an AMap and asks for the facility type dictionary. The replies this screen acts on
 * all come back through showResult(Object, String), which branches on the method key. The isEdit
 * flag drives setEdit and photoDefault, and lat, lon, address and city hold the location that
 * submitData sends and that the address picker overwrites.
 */
package com.obravik.home_module.ui.facilitymanager.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.UtilMarker;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.facilitymanager.presenter.FacilityManageKlmyPresenter;
import com.obravik.home_module.ui.facilitymanager.presenter.FacilityManagePresenter;
import com.obravik.home_module.ui.facilitymanager.presenter.IFacilityManageContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The presenter type is picked per login in initPresenter; the View methods below are the
 * callbacks it invokes with dictionary, upload, supplier and edit results.
 */
public class FacilityDetailActivity extends BaseMvpActivity<IFacilityManageContract.Presenter> implements IFacilityManageContract.View {
    //查看颜色
    private MySelectDialog<CarHouseSysDicBean> dialogColor;
    private String TAG = this.getClass().getSimpleName();

    TextView tvEdit;

    TextView tvColor;

    TextView tvNavigation;
    EditText etAmount;
    ImageView imgColor;
    TextView pointColor, pointAmount;
    RecyclerView rvPhoto;
    EditText etFacilityName;
    EditText etFacilityCode;
    LinearLayout linFacilityType;
    TextView tvFacilityType;
    ImageView iconFacilityType;
    LinearLayout supplierLinearLayout;
    TextView icon_supplier;
    LinearLayout lin_facility_supplier;
    TextView tv_facility_supplier;
    ImageView iconFacilitySupplier;
    View supplierView;
    TextView tvGatherTime;
    LinearLayout linAddress;
    TextView tvGatherAddress;
    TextView iconPhoto, iconName, iconCode, iconType, iconAddress;
    private GridImageAdapter adapterPhoto;
    /**
     * Photos shown in the grid, each carrying only a path URL; the add dialog never lets the album
     * pick push it past 5, and onDestroy sets it to null.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Selected colour; stays null when the facility has no colour code and nothing is picked, and
     * then submitData leaves out both colour keys.
     */
    private CarHouseSysDicBean carHouseSysDicBean;

    MapView mapView;
    private AMap aMap;
    /**
     * Coordinates as strings, where "0" or empty means no position; the address picker replaces
     * them, and navigation and submit fall back to the bean's coordinates in that case.
     */
    private String lat = "0", lon = "0";
    /**
     * Bare address text sent on submit, kept apart from the label, which carries an extra trailing
     * space.
     */
    private String address = "";
    private LoginBean.ProjectListBean projectInfo;
    private FacilityInfoBean facilityInfoBean;
    /**
     * isEdit starts false and is flipped by onEdit; autoShowType only decides whether an empty
     * type reply shows a toast, and autoShowSupplier decides whether a supplier reply opens the
     * dialog.
     */
    private boolean isEdit, autoShowType, autoShowSupplier;

    private MySelectDialog<FacilityTypeBean> dialogType;
    private FacilityTypeBean facilityTypeBean;
    /**
     * Full type list from the last dictionary reply; the search box in the type dialog filters
     * this list, not the dialog's current data.
     */
    private List<FacilityTypeBean> listAll = new ArrayList<>();
    /**
     * Markers added by UtilMarker for this facility, kept so clearMarker can recycle their icons
     * and remove them.
     */
    private List<Marker> listMarker = new ArrayList<>();

    private MySelectDialog<SupplierInfoListBean> dialogSupplier;
    private SupplierInfoListBean supplierInfoListBean;


    @Override
    public int getLayoutId() {
        return R.layout.home_ac_facility_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The AMap MapView needs onCreate with the saved state before its map is used; initMap later
     * calls getMap on this view.
     */
    @Override
    public void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(bundle);
    }

    /**
     * Only markers whose options hold an icon get that icon recycled and are removed from the map;
     * the list is emptied in every case.
     */
    private void clearMarker() {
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

    @Override
    public void isStart() {
        // The type reply is handled while autoShowType is still false, so an empty dictionary here
        // shows no toast.
        getFacilityType(); //获取设施类型
    }

    private GeocodeSearch geocoderSearch;
    private String city;

    /**
     * 当前位置反地理编码
     *
     * @param lon 经度
     * @param lat 纬度
     */
    private void getCurrentLocationDetails(double lon, double lat) {
        //逆编码查询
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        // The reverse geocode is asynchronous: onRegeocodeSearched only stores city, which onEdit
        // reads later, so a submit before the reply sees an empty city and goes to the confirm
        // dialog.
        try {
            // Each call builds a new GeocodeSearch and replaces the earlier one; onDestroy
            // detaches the listener from whichever is current.
            geocoderSearch = new GeocodeSearch(getApplicationContext());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    MLog.e(TAG, "逆编码得到的城市onRegeocodeSearched：" + regeocodeResult + ",i=" + i);
                    if (regeocodeResult != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress != null) {
                            city = regeocodeAddress.getCity();
                            MLog.e(TAG, "逆编码得到的城市：" + city);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            // 第一个参数表示经纬度，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The same method key is used for the reply, so it lands in the type branch of showResult.
     */
    private void getFacilityType() {
        mPresenter.queryFacilityType(FacilityManagePresenter.codeFacilityTypeEdit);
    }

    @Override
    public void initEventAndData() {
        initViews();
        // Without the Serializable "info" extra the screen toasts and finishes, and the return
        // keeps the rest of setup from touching a null bean.
        if (getIntent() != null && getIntent().getExtras() != null) {
            facilityInfoBean = (FacilityInfoBean) getIntent().getExtras().getSerializable("info");
        }
        if (facilityInfoBean == null) {
            ToastUtils.show("没有找到设施对象!~");
            finish();
            return;
        }
        projectInfo = Storage.getInstance().getProjectInfo();
        // A missing position becomes "0", which initMap treats as no position and so leaves the
        // camera where it is.
        lat = StrUtil.getDefaultValue(facilityInfoBean.getPositionLat(), "0");
        lon = StrUtil.getDefaultValue(facilityInfoBean.getPositionLon(), "0");

        initMap();

        // These are hidden again by photoDefault below; icon_supplier is not in this list and only
        // changes there.
        iconPhoto.setVisibility(View.GONE);
        iconName.setVisibility(View.GONE);
        iconCode.setVisibility(View.GONE);
        iconType.setVisibility(View.GONE);
        iconFacilitySupplier.setVisibility(View.GONE);
        iconAddress.setVisibility(View.GONE);

        // The dialogs and the photo adapter must exist before setValue and setEdit, which write to
        // them; setValue calls adapterPhoto, so initPhoto has to run first.
        initType();
        initSupplier();
        initPhoto();
        photoDefault();
        setValue();
        setEdit();
    }


    /**
     * The rows get no edit check of their own here; setEdit disables them in view mode, except
     * lin_color, which onColor guards itself.
     */
    private void initViews() {
        tvEdit = findViewById(R.id.tv_edit);
        tvColor = findViewById(R.id.tv_color);
        pointColor = findViewById(R.id.point_color);
        pointAmount = findViewById(R.id.point_amount);
        etAmount = findViewById(R.id.et_amount);
        imgColor = findViewById(R.id.img_color);
        rvPhoto = findViewById(R.id.rv_photo);
        etFacilityName = findViewById(R.id.et_facility_name);

        etFacilityCode = findViewById(R.id.et_facility_code);
        linFacilityType = findViewById(R.id.lin_facility_type);
        tvFacilityType = findViewById(R.id.tv_facility_type);
        iconFacilityType = findViewById(R.id.icon_facility_type);
        supplierLinearLayout = findViewById(R.id.supplierLinearLayout);
        icon_supplier = findViewById(R.id.icon_supplier);
        lin_facility_supplier = findViewById(R.id.lin_facility_supplier);
        tv_facility_supplier = findViewById(R.id.tv_facility_supplier);
        iconFacilitySupplier = findViewById(R.id.icon_facility_supplier);
        supplierView = findViewById(R.id.supplierView);
        tvGatherTime = findViewById(R.id.tv_gather_time);
        linAddress = findViewById(R.id.lin_address);
        tvGatherAddress = findViewById(R.id.tv_gather_address);
        tvNavigation = findViewById(R.id.tv_navigation);

        iconPhoto = findViewById(R.id.icon_photo);
        iconName = findViewById(R.id.icon_name);
        iconCode = findViewById(R.id.icon_code);
        iconType = findViewById(R.id.icon_type);
        iconAddress = findViewById(R.id.icon_address);

        tvNavigation.setOnClickListener(view -> onNavigation());
        linFacilityType.setOnClickListener(view -> onType());
        lin_facility_supplier.setOnClickListener(view -> onSupplier());
        // The title-bar button both enters edit mode and, when already editing, checks the fields
        // and submits.
        findViewById(R.id.lin_right).setOnClickListener(view -> onEdit());
        findViewById(R.id.lin_color).setOnClickListener(view -> onColor());
        linAddress.setOnClickListener(view -> onAddress());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The MapView keeps its own state and lifecycle, so each activity callback is forwarded
        // while the view exists.
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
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
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Clears old markers and map overlays first, so calling it again does not stack markers.
     */
    private void initMap() {
        clearMarker();
        aMap = mapView.getMap();
        aMap.clear();

        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The camera moves to zoom 15 only when lat is set and not "0"; lon is parsed without its
        // own check.
        if (!TextUtils.isEmpty(lat) && !TextUtils.equals("0", lat)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)), 15));
        }
        UtilMarker.addFacilityDetail(listMarker, this, aMap, facilityInfoBean);
    }

    private void initPhoto() {
        // Four columns with scrolling turned off, so the grid lays out at full height inside the
        // page instead of scrolling by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);

        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                    dialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                        @Override
                        public void onItemClick(int pos) {
                            if (pos == 0) {
                                takeSystemPhoto();
                            } else if (pos == 1) {
                                // Example: with 3 photos the album may return 2 more; at 5 or more
                                // the result is 0 and the album is not opened.
                                int canUploadPic = Math.max(5 - CollectionUtils.size(selectList), 0);
                                if (canUploadPic > 0) {
                                    selectPhotoFromAlbum(
                                            ImageSelectorActivity.createIntent(atys, canUploadPic, 1,
                                                    false, true, true));
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Later setValue and photoDefault replace this cap with the current photo count while not
        // editing.
        adapterPhoto.setSelectMax(5);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The preview gets fresh LocalMedia objects holding only each path URL and opens
                // at the tapped position.
                if (selectList.size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        list.add(new LocalMedia(0, "", "", selectList.get(i).getPathUrl()));
                    }
                    CommonImageDialog dialog = new CommonImageDialog(FacilityDetailActivity.this, list, position);
                    dialog.show();
                }
            }
        });
    }

    private void initSupplier() {
        dialogSupplier = new MySelectDialog<>(this);
        dialogSupplier.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List mList, int position) {
                // The dialog's own selected item is read back rather than mList, and the label
                // changes only when one exists.
                supplierInfoListBean = dialogSupplier.getPositionInfo();
                if (supplierInfoListBean != null) {
                    tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
                }
            }
        });
    }

    /**
     * Also sets up the amount filter and the colour dialog, not only the type dialog.
     */
    private void initType() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A value of 0 or below is wiped, e.g. "0" becomes ""; setting the text fires this
                // watcher again with an empty string, which the isEmpty check skips.
                if (!str.isEmpty() && Integer.parseInt(str) <= 0) {
                    etAmount.setText("");
                    // Puts the cursor at the end of the now empty field, position 0.
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });

        dialogColor = new MySelectDialog<>(this);
        dialogColor.setSearchShow(false);
        dialogColor.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List mList, int position) {
                // The colour is read straight from the tapped item of the list handed to the
                // callback.
                carHouseSysDicBean = (CarHouseSysDicBean) mList.get(position);
                tvColor.setText(StrUtil.getDefaultValue(carHouseSysDicBean.getSdDesc()));
            }
        });

        dialogType = new MySelectDialog<>(this);
        dialogType.setSearchShow(true);
        dialogType.setEtHintText("请输入关键字");
        dialogType.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String key) {
                // Substring match on the type name; an empty key brings back the whole list, and
                // when listAll is empty the dialog data is left untouched.
                List<FacilityTypeBean> listNew = new ArrayList<>();
                if (listAll != null && listAll.size() > 0) {
                    if (key.length() > 0) {
                        for (FacilityTypeBean bean : listAll) {
                            if (bean.getFacilityTypeName().contains(key)) {
                                listNew.add(bean);
                            }
                        }
                    } else {
                        listNew.addAll(listAll);
                    }
                    dialogType.setData(listNew);
                }
            }
        });
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List mList, int position) {
                facilityTypeBean = dialogType.getPositionInfo();
                // For type code "7" under operating model "0" or "1", suppliers are fetched with
                // autoShowSupplier false, so the reply only preselects one; any other type hides
                // the supplier row.
                if (TextUtils.equals(facilityTypeBean.getFacilityType(), "7") && projectInfo != null &&
                        (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                    autoShowSupplier = false;
                    mPresenter.getSupplierInfoList(URLs.GET_SUPPLIER_INFO_LIST_URL);
                } else {
                    supplierLinearLayout.setVisibility(View.GONE);
                    supplierView.setVisibility(View.GONE);
                }
                tvFacilityType.setText(StrUtil.getDefaultValue(facilityTypeBean.getFacilityTypeName()));
            }
        });
    }

    /**
     * In edit mode photos can be deleted and the cap is 5; in view mode deleting is off and the
     * cap is the current count, e.g. 3 photos cap it at 3.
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
     * Builds the colour bean only when a colour code exists, and a type bean from the facility, so
     * an untouched submit sends back the original type.
     */
    private void setValue() {
        if (!StringUtils.isEmpty(facilityInfoBean.getFacilityColor())) {
            carHouseSysDicBean = new CarHouseSysDicBean();
            carHouseSysDicBean.setSdCode(facilityInfoBean.getFacilityColor());
            carHouseSysDicBean.setSdDesc(facilityInfoBean.getFacilityColorName());
        }
        tvColor.setText(facilityInfoBean.getFacilityColorName());
        etAmount.setText(facilityInfoBean.getFacilityNum());
        etFacilityName.setText(facilityInfoBean.getFacilityName());
        etFacilityCode.setText(facilityInfoBean.getFacilityCode());

        tvFacilityType.setText(facilityInfoBean.getFacilityTypeName());
        facilityTypeBean = new FacilityTypeBean();
        facilityTypeBean.setFacilityTypeName(facilityInfoBean.getFacilityTypeName());
        facilityTypeBean.setFacilityType(facilityInfoBean.getFacilityType());
        // The supplier row is shown only for type "7" under operating model "0" or "1"; otherwise
        // its visibility stays as the layout sets it.
        if (TextUtils.equals(facilityInfoBean.getFacilityType(), "7")) {
            if (projectInfo != null &&
                    (TextUtils.equals("0", projectInfo.getOperatingModel()) || TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                supplierInfoListBean = new SupplierInfoListBean();
                supplierInfoListBean.setSupplierName(facilityInfoBean.getSupplierName());
                supplierInfoListBean.setSupplierCode(facilityInfoBean.getSupplierCode());
                supplierLinearLayout.setVisibility(View.VISIBLE);
                tv_facility_supplier.setText(StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
                supplierView.setVisibility(View.VISIBLE);
            }
        }
        tvGatherTime.setText(TimeUtil.long2String(facilityInfoBean.getCreateTime(), TimeUtil.FORMAT1));
        // The address is shown with a trailing full-width space; address keeps the bare text for
        // submit, as after the address picker.
        address = StrUtil.getDefaultValue(facilityInfoBean.getPositionAddress(), "");
        tvGatherAddress.setText(TextUtils.isEmpty(address) ? "" : address + "　");

        // The stored photo string is split into LocalMedia items that replace the grid contents.
        selectList.clear();
        List<LocalMedia> list = DataTransitionUtil.photoString2List(facilityInfoBean.getPhotoUrl());
        selectList.addAll(list);

        adapterPhoto.setCanDelete(false);
        adapterPhoto.setSelectMax(selectList.size());
        adapterPhoto.notifyDataSetChanged();
    }


    /**
     * Runs on entry, when edit mode starts, and after a successful save, and it ends with
     * photoDefault so the photo grid follows the same flag.
     */
    private void setEdit() {
        etFacilityName.setEnabled(isEdit);
        etFacilityCode.setEnabled(isEdit);
        etAmount.setEnabled(isEdit);
        tvGatherAddress.setEnabled(isEdit);
        linFacilityType.setEnabled(isEdit);
        lin_facility_supplier.setEnabled(isEdit);
        linAddress.setEnabled(isEdit);
        if (isEdit) {
            iconFacilitySupplier.setVisibility(View.VISIBLE);
            iconFacilityType.setVisibility(View.VISIBLE);
            tvNavigation.setVisibility(View.GONE);
            imgColor.setVisibility(View.VISIBLE);
            pointColor.setVisibility(View.INVISIBLE);
            pointAmount.setVisibility(View.INVISIBLE);
        } else {
            iconFacilitySupplier.setVisibility(View.GONE);
            iconFacilityType.setVisibility(View.GONE);
            tvNavigation.setVisibility(View.VISIBLE);
            imgColor.setVisibility(View.GONE);
            pointColor.setVisibility(View.GONE);
            pointAmount.setVisibility(View.GONE);
        }
        photoDefault();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Dispatches on the method key passed with each request; unmatched keys are ignored.
     */
    @Override
    public void showResult(Object result, String method) {
        // The colour dictionary is only requested from onColor, so a non-empty reply opens the
        // dialog at once.
        if (URLs.CONTRACT_LOOKC.equals(method)) {
            if (ObjectUtils.isNotEmpty(result)) {
                List<CarHouseSysDicBean> list = (List<CarHouseSysDicBean>) result;
                if (CollectionUtils.isNotEmpty(list)) {
                    if (dialogColor != null) {
                        dialogColor.setData(list);
                        dialogColor.show();
                    }
                } else {
                    ToastUtils.show("未查到设施颜色信息!");
                }
            }
        } else if (FacilityManagePresenter.codeFacilityTypeEdit.equals(method)) { //设施类型字典
            List<FacilityTypeBean> list = (List<FacilityTypeBean>) result;
            // listAll is replaced before the empty check. It is the source that the type search
            // filters.
            listAll.clear();
            if (list != null) listAll.addAll(list);
            if (CollectionUtils.isEmpty(list)) {
                if (autoShowType) {
                    ToastUtils.show("无法查到设施类型数据!");
                }
                return;
            }
            dialogType.setData(list);
            // There is no break, so if several entries share the facility's type, the last one
            // becomes the selected position.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFacilityType().equals(facilityInfoBean.getFacilityType())) {
                    dialogType.setSelectPosition(i);
                }
            }

        } else if (FacilityManagePresenter.codeUploadPhotoFacilityEdit.equals(method)) { //照片上传
            // Each returned URL is appended as a new photo; the count is not checked again here.
            if (result == null) return;
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isNotEmpty(list)) {
                for (UploadBean bean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(bean.getUrl());
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();
            }
        } else if (FacilityManagePresenter.codeFacilityEdit.equals(method)) { //设施修改
            // A successful save goes back to view mode and posts an event bus message with this
            // code and an empty payload.
            ToastUtils.show("修改成功!");
            isEdit = false;
            setEdit();
            EventBusUtils.post(-1113, "");
        } else if (TextUtils.equals(method, URLs.GET_SUPPLIER_INFO_LIST_URL)) {
            // An empty list clears the supplier and hides the row; otherwise the row is shown and
            // a supplier is preselected.
            List<SupplierInfoListBean> list = (List<SupplierInfoListBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                supplierInfoListBean = null;
                tv_facility_supplier.setText("");
                supplierLinearLayout.setVisibility(View.GONE);
                supplierView.setVisibility(View.GONE);
                return;
            } else {
                supplierLinearLayout.setVisibility(View.VISIBLE);
                supplierView.setVisibility(View.VISIBLE);
            }
            dialogSupplier.setData(list);
            int selectPosition = 0;
            // The index whose code matches the current supplier is selected, e.g. a match at 3
            // selects 3; with no match it stays 0, so the first supplier is assigned and shown.
            for (int i = 0; i < list.size(); i++) {
                if (supplierInfoListBean != null && TextUtils.equals(supplierInfoListBean.getSupplierCode(), list.get(i).getSupplierCode())) {
                    selectPosition = i;
                    break;
                }
            }
            dialogSupplier.setSelectPosition(selectPosition);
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
     * Album picks arrive here; an empty list is dropped before handlePhoto, which would otherwise
     * toast.
     */
    @Override
    public void getPhotoSuccess(List<String> photos) {
        if (CollectionUtils.isEmpty(photos)) return;
        handlePhoto(photos);
    }

    /**
     * The camera returns one path, wrapped in a list so it goes through the same compress and
     * upload path.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String photo) {
        List<String> list = new ArrayList<>();
        list.add(photo);
        handlePhoto(list);
    }

    /**
     * Paths are compressed first, then uploaded under codeUploadPhotoFacilityEdit, so the reply
     * reaches the upload branch of showResult; the progress dialog closes on success and on error.
     */
    private void handlePhoto(List<String> pathList) {
        if (CollectionUtils.isEmpty(pathList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, pathList, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> list) {
                getDialog().dismiss();
                if (CollectionUtils.isNotEmpty(list)) {
                    List<MultipartBody.Part> partList = FileUtil.file2Parts(list);
                    mPresenter.uploadPhotos(partList, FacilityManagePresenter.codeUploadPhotoFacilityEdit);
                }
            }

            @Override
            public void onSuccess(File file) {
                // Per-file callback, handed on to LuBanCompressHelper; the list callback above
                // does the upload.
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
    public IFacilityManageContract.Presenter initPresenter() {
        // The login flag decides which presenter class serves this screen.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new FacilityManageKlmyPresenter();
        } else {
            return new FacilityManagePresenter();
        }
    }


    @Override
    public void onDestroy() {
        // Cleanup runs inside try so a failing step still lets super.onDestroy run; dialogs are
        // emptied and closed before the map is cleared and destroyed.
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
                geocoderSearch.setOnGeocodeSearchListener(null);
                geocoderSearch = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Two states: in view mode a tap enters edit mode; in edit mode it checks photos, name, code,
     * type and address in that order and stops at the first empty one.
     */
    public void onEdit() {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            if (isEdit) {
                if (selectList.size() == 0) {
                    ToastUtils.show("设施图片不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(etFacilityName.getText().toString())) {
                    ToastUtils.show("设施名称不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(etFacilityCode.getText().toString())) {
                    ToastUtils.show("设施编号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(tvFacilityType.getText().toString())) {
                    ToastUtils.show("设施类型不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(tvGatherAddress.getText().toString())) {
                    ToastUtils.show("设施地址不能为空!");
                    return;
                }
                String proCity = Storage.getInstance().getProjectInfo().getCityName();
                // The direct submit is taken only when both names are non-empty and each contains
                // the other; e.g. an empty city, or a city that only contains the project city,
                // brings up the confirm dialog.
                if (TextUtils.isEmpty(city) || TextUtils.isEmpty(proCity) || !proCity.contains(city) || !city.contains(proCity)) {
                    showMessageDialog("当前修改设施点位置与项目所在位置不符，确认是否提交？");
                } else {
                    submitData();
                }
            } else {
                // On entering edit mode with no city yet and a real latitude, the facility's
                // stored position is reverse geocoded to fill city.
                isEdit = !isEdit;
                setEdit();
                if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(facilityInfoBean.getPositionLat()) && !TextUtils.equals("0", facilityInfoBean.getPositionLat())) {
                    getCurrentLocationDetails(Double.parseDouble(facilityInfoBean.getPositionLon()), Double.parseDouble(facilityInfoBean.getPositionLat()));
                }
            }
        }
    }

    /**
     * Only the two map app packages checked here count; without either the user gets a toast and
     * no dialog.
     */
    public void onNavigation() {
        List<String> listMap = new ArrayList<>();// 可以用的导航app
        List<PackageInfo> listInstall = getPackageManager().getInstalledPackages(0);// 获取手机已安装app的列表
        for (PackageInfo packageInfo : listInstall) {
            if ("com.autonavi.minimap".equals(packageInfo.packageName)) {
                listMap.add("amap");
            } else if ("com.baidu.BaiduMap".equals(packageInfo.packageName)) {
                listMap.add("baidu");
            }
        }
        if (listMap.size() == 0) {
            ToastUtils.show("未找到地图软件!");
            return;
        }
        // Picked coordinates win; when they are empty or "0" the facility's stored ones are used,
        // with "0" as the last default.
        double lat = Double.parseDouble(!TextUtils.isEmpty(this.lat) && !this.lat.equals("0") ? this.lat : StrUtil.getDefaultValue(facilityInfoBean.getPositionLat(), "0"));
        double lon = Double.parseDouble(!TextUtils.isEmpty(this.lon) && !this.lon.equals("0") ? this.lon : StrUtil.getDefaultValue(facilityInfoBean.getPositionLon(), "0"));
        String address = tvGatherAddress.getText().toString().replaceAll("\\s", "");
        NavigationDialog1 dialog = new NavigationDialog1(this, listMap);
        dialog.setMapValue(lat, lon, address);
        dialog.show();
    }

    /**
     * lin_color is not disabled by setEdit, so the isEdit check stops colour picking in view mode;
     * a loaded colour list is reused instead of fetched again.
     */
    public void onColor() {
        if (!isEdit) return;
        if (dialogColor == null || dialogColor.getData() == null || dialogColor.getData().size() == 0) {
            mPresenter.getCarHouseSysDic("facility_color", URLs.CONTRACT_LOOKC);
        } else {
            dialogColor.show();
        }

    }

    /**
     * The dialog is created lazily if missing; with no data the dictionary is fetched and
     * autoShowType marks that the user asked, which only affects the empty-result toast.
     */
    public void onType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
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

    /**
     * With no data the supplier list is fetched and autoShowSupplier makes the reply open the
     * dialog; otherwise the cached list is shown.
     */
    public void onSupplier() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogSupplier == null) {
            initSupplier();
        }
        if (ObjectUtils.isEmpty(dialogSupplier.getData())) {
            autoShowSupplier = true;
            mPresenter.getSupplierInfoList(URLs.GET_SUPPLIER_INFO_LIST_URL);
        } else {
            autoShowSupplier = false;
            dialogSupplier.show();
        }
    }

    /**
     * The picker starts from the facility's stored position, not a position picked earlier; its
     * result comes back through onActivityResult.
     */
    public void onAddress() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(facilityInfoBean.getPositionLat()) && !"0".equals(facilityInfoBean.getPositionLat())) {
            bundle.putDouble("lat", Double.parseDouble(facilityInfoBean.getPositionLat()));
            bundle.putDouble("lon", Double.parseDouble(facilityInfoBean.getPositionLon()));
            bundle.putString("address", facilityInfoBean.getPositionAddress());
        }
        ProjectAddressActivity.start(this, bundle);
    }

    private void showMessageDialog(String message) {
        PubDialog mDialog = new PubDialog(this);
        // Confirm closes the dialog and submits anyway; cancel only closes it, so the screen stays
        // in edit mode.
        mDialog.setTitle("提示").setMessage(message).setConfirm("确认").setConfirmCallback(() -> {
            mDialog.dismiss();
            submitData();
        }).setCancel("取消").setCancelCallback(() -> {
            mDialog.dismiss();
        }).show();
    }

    /**
     * Collects the edited fields into the request map; optional keys are added only when they have
     * a value.
     */
    private void submitData() {
        HashMap<String, Object> map = new HashMap<>();
        // The count is sent only when something is left after removing spaces; otherwise the key
        // is left out.
        if (!StringUtils.isEmpty(etAmount.getText().toString().replace(" ", ""))) {
            map.put("facilityNum", etAmount.getText().toString().replace(" ", ""));
        }
        if (!ObjectUtils.isEmpty(carHouseSysDicBean)) {
            map.put("facilityColor", carHouseSysDicBean.getSdCode());
            map.put("facilityColorName", carHouseSysDicBean.getSdDesc());
        }
        map.put("id", facilityInfoBean.getId());
        map.put("name", etFacilityName.getText().toString());
        map.put("code", etFacilityCode.getText().toString());
        if (facilityTypeBean != null) {
            map.put("type", StrUtil.getDefaultValue(facilityTypeBean.getFacilityType()));
            // Supplier keys go only with type "7" under operating model "0" or "1", and only when
            // both name and code are non-empty.
            if (TextUtils.equals(facilityTypeBean.getFacilityType(), "7")) {
                if (projectInfo != null &&
                        (TextUtils.equals("0", projectInfo.getOperatingModel()) ||
                                TextUtils.equals("1", projectInfo.getOperatingModel()))) {
                    if (supplierInfoListBean != null && !TextUtils.isEmpty(supplierInfoListBean.getSupplierName()) && !TextUtils.isEmpty(supplierInfoListBean.getSupplierCode())) {
                        map.put("supplierCode", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierCode()));
                        map.put("supplierName", StrUtil.getDefaultValue(supplierInfoListBean.getSupplierName()));
                    }
                }
            }
        }
        map.put("address", address.replaceAll("\\s", ""));
        map.put("photoUrl", DataTransitionUtil.photoList2String(selectList));
        // Example: lon "0" after no address pick sends the facility's stored longitude instead.
        map.put("positionLon", !TextUtils.isEmpty(lon) && !"0".equals(lon) ? lon : facilityInfoBean.getPositionLon());
        map.put("positionLat", !TextUtils.isEmpty(lat) && !"0".equals(lat) ? lat : facilityInfoBean.getPositionLat());
        mPresenter.editFacility(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled; the picker's city also replaces city,
        // so onEdit compares the picked place with the project city.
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
}
