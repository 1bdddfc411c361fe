/*
 * Form for creating or editing a patrol key area: it collects a project, area name, region set,
 * area kind, place type, responsible people, an event handler and an address, then sends them to
 * the presenter. isStart starts continuous AMap location. The first successful fix stores the
 * coordinates and stops location. In create mode that fix also fills the address (directly or by
 * reverse geocoding) and loads the default project. In edit mode the intent's bean pre-fills every
 * field and id instead. Each selector row asks the presenter for data under a string tag, and
 * showResult switches on that tag to build a dialog whose pick writes an id field. Submit checks
 * the fields in order and calls add or update, both tagged "addQualityAreaInfo", and that result
 * closes the screen.
 */
package com.obravik.home_module.ui.patrolarea.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.patrolarea.presenter.IPatrolareaPresenter;
import com.obravik.home_module.ui.patrolarea.presenter.PatrolareaPresenter;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.QualityAreaInfoBean;
import com.obravik.network_library.model.work.QualityAreaInfoTypeBean;
import com.obravik.network_library.model.work.QualityAreaKindSelectorBean;
import com.obravik.network_library.model.work.QualityGroupProjectBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description:巡检区域页面
 */
public class PatrolAreaAddActivity extends BaseMvpActivity<IPatrolareaPresenter.Presenter> implements IPatrolareaPresenter.View {

    /**
     * Display labels for the selections. The ids actually submitted live in the string fields
     * below. countTextView shows the remark length against 200.
     */
    TextView tvProject, tvAreas, tvAreaType, tvplacetype, tvNames, tvName, countTextView;
    EditText edtAreaName, etRemark;

    /**
     * Ids of the current selections. An empty string means nothing is chosen yet, and submit
     * validation rejects that. handlerUserCode is the event handler's id.
     */
    private String projectId="", localId="", qualityAreaKind="", evaluateType="", handlerUserCode="";
    /**
     * Ids of the responsible people, sent as empIdList. Edit mode fills it from the bean, and
     * confirming the multi-select dialog rebuilds it from scratch.
     */
    private ArrayList<String> nameId = new ArrayList<>();
    private LocationUtil locationUtils;
    /**
     * Last event handler picked in the single-select dialog. setSelectPosition uses it to mark
     * that person when the list loads again.
     */
    private EmpListForQualityBean selectEmpListForQualityBean;

    /**
     * Permission prompt, built on the first location failure only and kept so onResume can show it
     * again.
     */
    PubDialog dialogs = null;
    /**
     * Set when the permission flow sends the user to system settings, so onResume knows to ask
     * again on return.
     */
    private boolean settingUpTag = false;

    /**
     * Fallback coordinates from the intent, used in queries and on submit until a location fix
     * arrives.
     */
    String mLat, mLon;
    String evaluateGroupId;
    ArrayList<String> evaluateGroupList;
    /**
     * Coordinates of the latest successful fix as strings. When they are non-empty they take
     * priority over mLat and mLon.
     */
    private String positionLonTo = "", positionLatTo = "";
    private CommonSelectDialog qualityAreaKindSelectorDialog;
    /**
     * These dialogs are rebuilt every time their list result arrives. Only namesDialog and
     * nameDialog below are cached and reused.
     */
    private CommonMySelectDialog myProjectDialog,qualityLocalDialog,placeTypeDialog;
    /**
     * Once created, these two are reopened directly on later row clicks, so each employee list is
     * requested at most once per screen.
     */
    private PinYinSelectDialog namesDialog,nameDialog;
    private Boolean edtTag=false;//区分新增跟编辑  true 编辑  false新增
    private QualityAreaInfoBean areaInfoBean;//需编辑的bean
    /**
     * Record id sent only with the update call in edit mode.
     */
    private String id = "";//编辑时提交的id

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_area_add;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        // Views must be bound first, because the remark listener below and isStart both
        // dereference etRemark and the other fields.
        initViews();

        // All extras are optional except in edit mode. There, "bean" must hold a
        // QualityAreaInfoBean, because isStart reads from areaInfoBean without a null check
        // whenever edtTag is true.
        if (getIntent() != null && getIntent().getExtras() != null) {
            evaluateGroupId = getIntent().getExtras().getString("evaluateGroupId","");
            mLat = getIntent().getExtras().getString("mLat","");
            mLon = getIntent().getExtras().getString("mLon","");
            evaluateGroupList = (ArrayList<String>) getIntent().getExtras().getSerializable("evaluateGroupList");
            //区分编辑跟新增
            edtTag = getIntent().getExtras().getBoolean("edtTag",false);
            if (edtTag){
                areaInfoBean = (QualityAreaInfoBean) getIntent().getExtras().getSerializable("bean");
                id = getIntent().getExtras().getString("id","");
            }

        }

        // The counter also fires on programmatic setText, so the address filled from location or
        // from the edit bean updates the count too.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the characters of the current text. For example, 35 characters display
                // "35/200".
                String count = StrUtil.getDefaultValue(etRemark.getText());
                countTextView.setText(count.length() + "/200");
            }
        });
    }

    /**
     * Binds the labels and inputs, and routes every selector row plus the submit button to
     * onViewClicked.
     */
    private void initViews() {
        tvProject = findViewById(R.id.tv_project);
        tvAreas = findViewById(R.id.tv_areas);
        tvAreaType = findViewById(R.id.tv_area_type);
        tvplacetype = findViewById(R.id.tv_place_type);
        tvNames = findViewById(R.id.tv_names);
        tvName = findViewById(R.id.tv_name);
        edtAreaName = findViewById(R.id.edt_area_name);
        etRemark = findViewById(R.id.et_remark);
        countTextView = findViewById(R.id.countTextView);
        findViewById(R.id.lin_project).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_areas).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_area_type).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_place_type).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_names).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_name).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submitTextView).setOnClickListener(this::onViewClicked);
    }

    /**
     * The location helper is created only when locationUtils is null, so a later call does not
     * start a second location session. The edit-mode prefill below still runs on every call.
     */
    @Override
    public void isStart() {
        if (locationUtils == null) {
            // The listener handles both outcomes: a fix or error result in
            // gaodeLocationSuccessful, and a location failure in gaodeLocationFailt.
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation amapLocation) {
                    // Only a fix with the success code is recorded. A non-null location with any
                    // other code goes to the error toasts below.
                    if (null != amapLocation && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        LocationInfo info = new LocationInfo();
                        info.setErrorCode(amapLocation.getErrorCode());
                        info.setErrorMsg(LocationError.errorMsg(amapLocation.getErrorCode()));
                        info.setLat(amapLocation.getLatitude());
                        info.setLon(amapLocation.getLongitude());
                        info.setProvinceName(amapLocation.getProvince());
                        info.setCityName(amapLocation.getCity());
                        info.setDistrictName(amapLocation.getDistrict());
                        info.setAddress(amapLocation.getAddress());
                        info.setDistrictName(amapLocation.getDistrict());
                        info.setStreet(amapLocation.getStreet());
                        info.setStreetNum(amapLocation.getStreetNum());
                        // The fix is serialized to JSON with fastjson and saved through Storage,
                        // replacing any previously stored location.
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(info));

                        if (!ObjectUtils.isEmpty(amapLocation)) {
                            // Doubles are turned into strings by concatenation, so a latitude of
                            // 31.2304 becomes "31.2304". These values then override mLat and mLon
                            // in queries and on submit.
                            positionLatTo = amapLocation.getLatitude() + "";
                            positionLonTo = amapLocation.getLongitude() + "";
                            // When the fix carries no address text, an asynchronous
                            // reverse-geocode query fills the address instead. Otherwise the fix's
                            // own address is used at once.
                            if (StringUtils.isEmpty(amapLocation.getAddress())) {
                                GeocoderSearchUtils geocoderSearchUtils = new GeocoderSearchUtils(PatrolAreaAddActivity.this, new IGaodeLocationListener() {
                                    @Override
                                    public void gaodeLocationSuccessful(AMapLocation amapLocation) {
                                    }

                                    @Override
                                    public void gaodeLocationFailt() {
                                    }

                                    @Override
                                    public void getGeocodeSearch(RegeocodeResult regeocodeResult) {
                                        // Accepts the result only when a formatted address exists
                                        // and the query point's latitude is non-zero. Any other
                                        // result leaves the remark untouched.
                                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null &&
                                                regeocodeResult.getRegeocodeAddress().getFormatAddress() != null &&
                                                regeocodeResult.getRegeocodeQuery() != null &&
                                                regeocodeResult.getRegeocodeQuery().getPoint() != null &&
                                                regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() != 0) {
                                            // Create mode only, so the address loaded from the
                                            // edit bean is never overwritten by a location result.
                                            if (null != etRemark && !edtTag) {
                                                etRemark.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                                            }
                                        }
                                    }

                                    @Override
                                    public void getPoiResult(PoiResultV2 poiResultV2) {
                                        // Delegates to the interface's default getPoiResult. The
                                        // other callbacks here are left empty because only the
                                        // reverse-geocode result is used.
                                        IGaodeLocationListener.super.getPoiResult(poiResultV2);
                                    }

                                    @Override
                                    public void getMarkerClick(Marker marker) {

                                    }
                                });
                                // The search radius is 200 metres around the fix, in AMap
                                // coordinates.
                                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), 200,
                                        GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                                // The query runs asynchronously, so the address may appear after
                                // the project lookup below has already started.
                                geocoderSearchUtils.getGeocodeSearch().getFromLocationAsyn(query);
                            } else {
                                if (null != etRemark && !edtTag) {
                                    etRemark.setText(amapLocation.getAddress());
                                }
                            }
                        }
                        // Stopping after the first good fix means only one fix per screen is used,
                        // so the default project lookup runs once. Error results do not stop
                        // location, so it keeps retrying.
                        locationUtils.stopContinueLocation();
                        //edtTag=true是编辑，不需要查项目，否则先查项目，默认选择第一个
                        if (!edtTag) {
                            // The result comes back under the tag "getQualityGroupProjects", and
                            // showResult picks its first entry as the default project.
                            getQualityGroupProjects();
                        }

                    } else if (null != amapLocation) {
                        // A permission error gets its own toast. Any other code shows the error
                        // code and info from AMap.
                        if (amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                        }
                    }
                }

                // The dialog is created only when dialogs is null. After the first failure, later
                // failures show nothing new, though onResume may show the stored dialog again.
                @Override
                public void gaodeLocationFailt() {
                    if (dialogs == null) {
                        dialogs = new PubDialog(PatrolAreaAddActivity.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        // Confirming dismisses the prompt and requests the location permission
                        // group. When granted with GPS off, the user is sent to enable GPS. When
                        // the flow goes to settings, settingUpTag is set for onResume.
                        dialogs.setConfirmCallback(() -> {
                            dialogs.dismiss();
                            UtilPermission.requestPermission(PatrolAreaAddActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                                @Override
                                public void Successful() {
                                    if (!LocationServiceUtils.getGpsStatus(PatrolAreaAddActivity.this)) {
                                        LocationServiceUtils.getToOpenGps(PatrolAreaAddActivity.this);
                                    }
                                }

                                @Override
                                public void settingUp() {
                                    settingUpTag = true;
                                }
                            }, PermissionData.Group.LOCATION);
                        });
                    }
                }
            }, 5);
            // Continuous location starts in both modes. In edit mode a fix still replaces the
            // coordinates that will be submitted.
            locationUtils.startContinueLocation();
        }

        //编辑的时候页面赋值
        if (edtTag){
            // Copying the bean's ids into the fields lets submit validation pass without reopening
            // any selector. Empty names fall back to blank labels.
            projectId = areaInfoBean.getProjectId();
            tvProject.setText(TextUtils.isEmpty(areaInfoBean.getProjectName())?"":areaInfoBean.getProjectName());
            edtAreaName.setText(TextUtils.isEmpty(areaInfoBean.getAreasName())?"":areaInfoBean.getAreasName());
            localId = areaInfoBean.getLocalId();
            tvAreas.setText(TextUtils.isEmpty(areaInfoBean.getLocalName())?"":areaInfoBean.getLocalName());
            qualityAreaKind = areaInfoBean.getQualityAreaKind();
            tvAreaType.setText(TextUtils.isEmpty(areaInfoBean.getQualityAreaKindName())?"":areaInfoBean.getQualityAreaKindName());
            evaluateType = areaInfoBean.getEvaluateType();
            tvplacetype.setText(TextUtils.isEmpty(areaInfoBean.getEvaluateTypeName())?"":areaInfoBean.getEvaluateTypeName());
            // Joins responsible names with "、" and drops the trailing separator. For example,
            // names A and B build "A、B、", which is shown as "A、B". Their ids are added to nameId
            // in the same pass.
            if (!ObjectUtils.isEmpty(areaInfoBean.getEmpList())&&areaInfoBean.getEmpList().size()>0){
                String nameStr = "";
                for (QualityAreaInfoBean.EmpListBean bean : areaInfoBean.getEmpList()) {
                    nameId.add(bean.getId());
                    nameStr = nameStr + bean.getRealName() + "、";
                }
                if (nameStr.length() > 0) {
                    tvName.setText(nameStr.substring(0, nameStr.length() - 1));
                } else {
                    tvName.setText(nameStr);
                }
            }else{
                tvName.setText("");
            }


            // The handler id and name come straight from the bean. selectEmpListForQualityBean
            // stays null, so the handler dialog will not preselect anyone.
            handlerUserCode = areaInfoBean.getEventHandler();
            tvNames.setText(areaInfoBean.getEventHandlerName());
            etRemark.setText(TextUtils.isEmpty(areaInfoBean.getAreaAddress())?"":areaInfoBean.getAreaAddress());
        }

    }

    /**
     * Runs before super.onResume. The flag is cleared before requesting, so another trip to
     * settings sets it again. On success the stored permission dialog is shown again.
     */
    @Override
    public void onResume() {
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(this, getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    if (null != dialogs) {
                        dialogs.show();
                    }
                }

                @Override
                public void settingUp() {
                    settingUpTag = true;
                }
            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops location with the screen, so no further callbacks reach this activity's views.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        super.onDestroy();
    }

    @Override
    public IPatrolareaPresenter.Presenter initPresenter() {
        return new PatrolareaPresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * The tags compared here are the same strings the private request methods pass to the
     * presenter. The presenter calls this back with the decoded list for each tag.
     */
    @Override
    public void showResult(Object result, String tag) {
        // "getQualityGroupProjects" is the automatic lookup after a location fix.
        // "getQualityGroupProject" is the user-opened picker. Both use the same presenter call and
        // differ only in tag and parameters.
        if (StringUtils.equals(tag, "getQualityGroupProjects")) {
            List<QualityGroupProjectBean> list = (List<QualityGroupProjectBean>) result;
            if (null != list && list.size() > 0) {
                // The first project becomes the default. For example, a result [P1, P2] sets
                // projectId to P1's id and shows P1's name.
                projectId = list.get(0).getProjectId();
                tvProject.setText(TextUtils.isEmpty(list.get(0).getProjectName()) ? "" : list.get(0).getProjectName());
            } else {
                ToastUtils.show("获取项目查询结果为空");
            }
        } else if (StringUtils.equals(tag, "getQualityGroupProject")) {
            List<QualityGroupProjectBean> list = (List<QualityGroupProjectBean>) result;
            if (null != list && list.size() > 0) {
                // A fresh searchable single-choice dialog is built for every result, with no
                // confirm button, so a tap selects at once.
                myProjectDialog = new CommonMySelectDialog<>(this);
                myProjectDialog.setEtHintText("请输入关键字");
                myProjectDialog.setMultipleChoice(false);
                myProjectDialog.setShowConfirm(false);
                myProjectDialog.setSearchShow(true);
                myProjectDialog.show();
                // The dialog gets a copy, while the search callback rebuilds its lists from the
                // original result, so filtering never shrinks the source.
                final List<QualityGroupProjectBean> backupList=new ArrayList<>();
                backupList.addAll(list);
                myProjectDialog.setData(backupList);
                // Preselects the current project. The loop does not break, so if several entries
                // share the id, the last one is selected.
                if (!TextUtils.isEmpty(projectId)) {
                    for (int i = 0; i < backupList.size(); i++) {
                        if (TextUtils.equals(projectId, backupList.get(i).getProjectId())) {
                            myProjectDialog.setSelectPosition(i);
                        }
                    }
                }
                myProjectDialog.setOnSearchListener(new CommonMySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String keyword) {
                        // An empty keyword restores the full list. Otherwise the list is filtered
                        // by a case-sensitive substring match on the project name. Positions are
                        // recomputed against the shown list: a project at index 3 in the full list
                        // may be index 0 after filtering.
                        if (TextUtils.isEmpty(keyword)){
                            //关键字是空，显示全部数据
                            List<QualityGroupProjectBean> backist=new ArrayList<>();
                            backist.addAll(list);
                            myProjectDialog.setData(backist);
                            if (!TextUtils.isEmpty(projectId)) {
                                for (int i = 0; i < backist.size(); i++) {
                                    if (TextUtils.equals(projectId, backist.get(i).getProjectId())) {
                                        myProjectDialog.setSelectPosition(i);
                                    }
                                }
                            }
                        }else{
                            //关键字不为空
                            List<QualityGroupProjectBean> backist=new ArrayList<>();
                            for (QualityGroupProjectBean bean:list) {
                                //输入关键字过滤
                                if (!TextUtils.isEmpty(bean.getProjectName())&&bean.getProjectName().contains(keyword)){
                                    backist.add(bean);
                                }
                            }
                            myProjectDialog.setData(backist);
                            if (!TextUtils.isEmpty(projectId)) {
                                for (int i = 0; i < backist.size(); i++) {
                                    if (TextUtils.equals(projectId, backist.get(i).getProjectId())) {
                                        myProjectDialog.setSelectPosition(i);
                                    }
                                }
                            }
                        }
                    }
                });
                // The list passed in is the dialog's current, possibly filtered list, so posi
                // indexes that list. A new project clears the region set and place type, which
                // were fetched for the old project. The area kind is kept because its query has no
                // project.
                myProjectDialog.setOnItemClickListener(new CommonMySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int posi) {
                        QualityGroupProjectBean bean = (QualityGroupProjectBean) list.get(posi);
                        projectId = bean.getProjectId();
                        tvProject.setText(TextUtils.isEmpty(bean.getProjectName()) ? "" : bean.getProjectName());
                        tvAreas.setText("");
                        localId = "";
                        evaluateType = "";
                        tvplacetype.setText("");
                    }
                });
            } else {
                ToastUtils.show("获取项目查询结果为空");
            }
        } else if (StringUtils.equals(tag, "getQualityLocalList")) {
            // Region sets for the chosen project, using the same dialog, copy, filter and
            // preselect pattern as projects, filtering on the local name.
            List<QualityLocalListBean> list = (List<QualityLocalListBean>) result;
            if (null != list && list.size() > 0) {
                qualityLocalDialog = new CommonMySelectDialog<>(this);
                qualityLocalDialog.setEtHintText("请输入关键字");
                qualityLocalDialog.setMultipleChoice(false);
                qualityLocalDialog.setShowConfirm(false);
                qualityLocalDialog.setSearchShow(true);
                qualityLocalDialog.show();
                final List<QualityLocalListBean> backupList=new ArrayList<>();
                backupList.addAll(list);
                qualityLocalDialog.setData(backupList);
                if (!TextUtils.isEmpty(localId)) {
                    for (int i = 0; i < backupList.size(); i++) {
                        if (TextUtils.equals(localId, backupList.get(i).getLocalId())) {
                            qualityLocalDialog.setSelectPosition(i);
                        }
                    }
                }
                qualityLocalDialog.setOnSearchListener(new CommonMySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String keyword) {
                        if (TextUtils.isEmpty(keyword)){
                            //关键字是空，显示全部数据
                            List<QualityLocalListBean> backist=new ArrayList<>();
                            backist.addAll(list);
                            qualityLocalDialog.setData(backist);
                            if (!TextUtils.isEmpty(localId)) {
                                for (int i = 0; i < backist.size(); i++) {
                                    if (TextUtils.equals(localId, backist.get(i).getLocalId())) {
                                        qualityLocalDialog.setSelectPosition(i);
                                    }
                                }
                            }
                        }else{
                            //关键字不为空
                            List<QualityLocalListBean> backist=new ArrayList<>();
                            for (QualityLocalListBean bean:list) {
                                //输入关键字过滤
                                if (!TextUtils.isEmpty(bean.getLocalName())&&bean.getLocalName().contains(keyword)){
                                    backist.add(bean);
                                }
                            }
                            qualityLocalDialog.setData(backist);
                            if (!TextUtils.isEmpty(localId)) {
                                for (int i = 0; i < backist.size(); i++) {
                                    if (TextUtils.equals(localId, backist.get(i).getLocalId())) {
                                        qualityLocalDialog.setSelectPosition(i);
                                    }
                                }
                            }
                        }
                    }
                });
                qualityLocalDialog.setOnItemClickListener(new CommonMySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int posi) {
                        QualityLocalListBean bean = (QualityLocalListBean) list.get(posi);
                        // Picking a region set changes only localId and its label. No other
                        // selection depends on it.
                        localId = bean.getLocalId();
                        tvAreas.setText(TextUtils.isEmpty(bean.getLocalName()) ? "" : bean.getLocalName());
                    }
                });
            } else {
                ToastUtils.show("获取项目区域集查询结果为空");
            }
        } else if (StringUtils.equals(tag, "getQualityAreaKindSelector")) {
            List<QualityAreaKindSelectorBean> list = (List<QualityAreaKindSelectorBean>) result;
            if (null != list && list.size() > 0) {
                // The first returned entry is removed from the result list before display, so the
                // preselect indexes below refer to the shortened list.
                list.remove(0);
                // Unlike the other pickers, this dialog has no search. It receives the list
                // through setList and reports the picked object directly.
                qualityAreaKindSelectorDialog = new CommonSelectDialog<>(this);
                qualityAreaKindSelectorDialog.show();
                qualityAreaKindSelectorDialog.setList(list);
                if (!TextUtils.isEmpty(qualityAreaKind)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(qualityAreaKind, list.get(i).getQualityAreaKind())) {
                            qualityAreaKindSelectorDialog.setSelectPosition(i);
                        }
                    }
                }
                qualityAreaKindSelectorDialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
                    @Override
                    public void onItemClickListener(List list, Object o, int posi) {
                        QualityAreaKindSelectorBean bean = (QualityAreaKindSelectorBean) o;
                        qualityAreaKind = bean.getQualityAreaKind();
                        tvAreaType.setText(TextUtils.isEmpty(bean.getQualityAreaKindName()) ? "" : bean.getQualityAreaKindName());
                    }
                });
            } else {
                ToastUtils.show("重点区域类型查询结果为空");
            }
        } else if (StringUtils.equals(tag, "getQualityAreaInfoTypeList")) {
            // Place types for the chosen project, filtered by evaluateTypeName. The picked
            // evaluateType is later sent as "siteType".
            List<QualityAreaInfoTypeBean> list = (List<QualityAreaInfoTypeBean>) result;
            if (null != list && list.size() > 0) {
                placeTypeDialog = new CommonMySelectDialog<>(this);
                placeTypeDialog.setEtHintText("请输入关键字");
                placeTypeDialog.setMultipleChoice(false);
                placeTypeDialog.setShowConfirm(false);
                placeTypeDialog.setSearchShow(true);
                placeTypeDialog.show();
                final List<QualityAreaInfoTypeBean> backupList=new ArrayList<>();
                backupList.addAll(list);
                placeTypeDialog.setData(backupList);
                if (!TextUtils.isEmpty(evaluateType)) {
                    for (int i = 0; i < backupList.size(); i++) {
                        if (TextUtils.equals(evaluateType, backupList.get(i).getEvaluateType())) {
                            placeTypeDialog.setSelectPosition(i);
                        }
                    }
                }
                placeTypeDialog.setOnSearchListener(new CommonMySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String keyword) {
                        if (TextUtils.isEmpty(keyword)){
                            //关键字是空，显示全部数据
                            List<QualityAreaInfoTypeBean> backist=new ArrayList<>();
                            backist.addAll(list);
                            placeTypeDialog.setData(backist);
                            if (!TextUtils.isEmpty(evaluateType)) {
                                for (int i = 0; i < backist.size(); i++) {
                                    if (TextUtils.equals(evaluateType, backist.get(i).getEvaluateType())) {
                                        placeTypeDialog.setSelectPosition(i);
                                    }
                                }
                            }
                        }else{
                            //关键字不为空
                            List<QualityAreaInfoTypeBean> backist=new ArrayList<>();
                            for (QualityAreaInfoTypeBean bean:list) {
                                //输入关键字过滤
                                if (!TextUtils.isEmpty(bean.getEvaluateTypeName())&&bean.getEvaluateTypeName().contains(keyword)){
                                    backist.add(bean);
                                }
                            }
                            placeTypeDialog.setData(backist);
                            if (!TextUtils.isEmpty(evaluateType)) {
                                for (int i = 0; i < backist.size(); i++) {
                                    if (TextUtils.equals(evaluateType, backist.get(i).getEvaluateType())) {
                                        placeTypeDialog.setSelectPosition(i);
                                    }
                                }
                            }
                        }
                    }
                });
                placeTypeDialog.setOnItemClickListener(new CommonMySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int posi) {
                        QualityAreaInfoTypeBean bean = (QualityAreaInfoTypeBean) list.get(posi);
                        evaluateType = bean.getEvaluateType();
                        tvplacetype.setText(TextUtils.isEmpty(bean.getEvaluateTypeName()) ? "" : bean.getEvaluateTypeName());
                    }
                });
            } else {
                ToastUtils.show("场所类型查询结果为空");
            }
        } else if (StringUtils.equals(tag, "getEmpListForQuality")) {
            // Event handler picker, single choice. The previous pick is marked first, and the
            // dialog closes after any tap. Even a non-bean item only dismisses it.
            List<EmpListForQualityBean> list = (List<EmpListForQualityBean>) result;
            if (null != list && list.size() > 0) {
                setSelectPosition(list);
                namesDialog = new PinYinSelectDialog<>(this);
                namesDialog.show();
                namesDialog.setData(list);
                namesDialog.setOnItemClickListener((List mList, int posi) -> {
                    Object article = mList.get(posi);
                    if (article instanceof EmpListForQualityBean) {
                        EmpListForQualityBean empListForQualityBean = (EmpListForQualityBean) article;
                        // Keeping the whole bean lets setSelectPosition match both name and id if
                        // the list is loaded again.
                        selectEmpListForQualityBean = empListForQualityBean;
                        handlerUserCode = empListForQualityBean.getId();
                        tvNames.setText(empListForQualityBean.getRealName());

                    }
                    namesDialog.dismiss();
                });
            } else {
                ToastUtils.show("处理人查询结果为空");
            }
        } else if (StringUtils.equals(tag, "getOnlyEmpListForQuality")) {
            // Responsible-people picker. It marks the last handler pick and also every person
            // whose id is already in nameId, including ids loaded from the edit bean.
            List<EmpListForQualityBean> list = (List<EmpListForQualityBean>) result;
            if (null != list && list.size() > 0) {
                setSelectPosition(list);
                nameDialog=new PinYinSelectDialog<>(this);
                nameDialog.show();
                // Nested match of each stored id against every entry, so n ids over m people cost
                // n×m comparisons. Flags are set on the result objects themselves.
                if(nameId.size()>0){
                    for (String id : nameId){
                        for (EmpListForQualityBean bean : list){
                            if (TextUtils.equals(id,bean.getId())){
                                bean.setSelect(true);
                            }
                        }
                    }
                }
                nameDialog.setData(list);
                nameDialog.setMultipleChoice(true);//开启多选
                nameDialog.setShowConfirm(true);//显示确认按钮 单选模式不必显示
                nameDialog.setOnItemClickListener(new PinYinSelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(List list, int posi) {
                        // Only the -1 position is acted on. nameId and the label are rebuilt from
                        // every entry's select flag, so deselected people drop out. For example, A
                        // and C flagged gives ids [A, C] and the label "A、C".
                        if (posi == -1) {
                            nameId.clear();
                            String nameStr = "";
                            for (EmpListForQualityBean bean : (List<EmpListForQualityBean>) list) {
                                if (bean.isSelect()) {
                                    nameId.add(bean.getId());
                                    nameStr = nameStr + bean.getRealName() + "、";
                                }
                            }
                            // When nobody is flagged, the label is cleared and nameId stays empty,
                            // so submit will ask for a responsible person.
                            if (nameStr.length() > 0) {
                                tvName.setText(nameStr.substring(0, nameStr.length() - 1));
                            } else {
                                tvName.setText(nameStr);
                            }
                        }
                    }
                });
            } else {
                ToastUtils.show("责任人查询结果为空");
            }
        } else if (StringUtils.equals(tag, "addQualityAreaInfo")) {
            // Both add and update report under this tag. Any open PatrolAreaDetailActivity is
            // finished, a fixed integer is posted through EventBusUtils, and this screen closes.
            ActivityUtils.finishActivity(PatrolAreaDetailActivity.class);
            EventBusUtils.post(-1229);
            finish();
        }
    }

    /**
     * Marks the first entry whose real name and id both equal the last handler pick. It does
     * nothing until a pick has been made or when the list is empty.
     */
    private void setSelectPosition(List<EmpListForQualityBean> list) {
        if(!CollectionUtils.isEmpty(list)&&selectEmpListForQualityBean!=null){
            for (int i=0;i<list.size();i++){
                if (list.get(i).getRealName().equals(selectEmpListForQualityBean.getRealName())&&list.get(i).getId().equals(selectEmpListForQualityBean.getId())){
                    list.get(i).setSelect(true);
                    break;
                }
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Taps that NoDoubleClickUtils reports as a double click are dropped, so a fast second tap
     * cannot submit twice or open two dialogs.
     */
    public void onViewClicked(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
           return;
        }
        int id = v.getId();
        // Checks run in a fixed order: project, area name, region set, area kind, place type,
        // responsible people, handler, then address. The first missing one shows a toast and stops
        // the submit.
        if (id == R.id.submitTextView) {
            if (TextUtils.isEmpty(projectId)) {
                ToastUtils.show("请选择项目");
                return;
            }
            if (TextUtils.isEmpty(edtAreaName.getText().toString())) {
                ToastUtils.show("请输入重点区域名");
                return;
            }
            if (TextUtils.isEmpty(localId)) {
                ToastUtils.show("请选择所属区域集");
                return;
            }
            if (TextUtils.isEmpty(qualityAreaKind)) {
                ToastUtils.show("请选择重点区域类型");
                return;
            }
            if (TextUtils.isEmpty(evaluateType)) {
                ToastUtils.show("请选择场所类型");
                return;
            }
            if(ObjectUtils.isEmpty(nameId) || nameId.size()<=0){
                ToastUtils.show("请选择责任人");
                return;
            }

            if (TextUtils.isEmpty(handlerUserCode)) {
                ToastUtils.show("请选择事件处理人");
                return;
            }
            if (TextUtils.isEmpty(handlerUserCode)) {
                ToastUtils.show("请选择事件处理人");
                return;
            }
            if (TextUtils.isEmpty(etRemark.getText().toString())) {
                ToastUtils.show("请输入位置或区域描述");
                return;
            }
            // Server keys differ from the field names: evaluateType goes as "siteType", localId as
            // "localeId", and the area name as "keyAreasName".
            HashMap<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("siteType", evaluateType);
            //所属区域集为选中的localId
            map.put("localeId", localId);
            //添加责任人为nameId
            map.put("empIdList", nameId);
            map.put("qualityAreaKind", qualityAreaKind);
            //添加事件处理人为handlerUserCode
            map.put("eventHandler", handlerUserCode);
            map.put("keyAreasName", edtAreaName.getText().toString());
            map.put("address", etRemark.getText().toString());
            // Fix coordinates are used when present, otherwise the intent's. For example,
            // submitting before any fix sends mLat and mLon.
            map.put("lat", StringUtils.isEmpty(positionLatTo) ? mLat : positionLatTo);
            map.put("lon", StringUtils.isEmpty(positionLonTo) ? mLon : positionLonTo);
            //编辑接口需要多传ID
            if (edtTag){
                map.put("id",this.id);
                mPresenter.updateQualityAreaInfo(map, "addQualityAreaInfo");
            }else {
                mPresenter.addQualityAreaInfo(map, "addQualityAreaInfo");
            }


        } else if (id == R.id.lin_project) {
            // Always requests the list again, so the picker reflects the latest coordinates. The
            // dialog itself is rebuilt in showResult.
            getQualityGroupProject();

        } else if (id == R.id.lin_areas) {
            // Region sets are queried by projectId, so a project must be chosen first.
            if (TextUtils.isEmpty(projectId)) {
                ToastUtils.show("请选择所属项目");
                return;
            }
            getQualityLocalList();

        } else if (id == R.id.lin_area_type) {
            getQualityAreaKindSelector();

        } else if (id == R.id.lin_place_type) {
            getQualityAreaInfoTypeList();

        } else if (id == R.id.lin_names) {
            // The cached dialog keeps its earlier list and flags. Only the first click triggers a
            // request.
            if (null != namesDialog) {
                namesDialog.show();
            } else {
                getEmpListForQuality();
            }
        } else if (id == R.id.lin_name) {
            if (null != nameDialog) {
                nameDialog.show();
            } else {
                getOnlyEmpListForQuality();
            }
        }
    }

    /**
     * Requests the responsible-people list with no parameters. The result arrives under
     * "getOnlyEmpListForQuality".
     */
    private void getOnlyEmpListForQuality() {
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getOnlyEmpListForQuality(map, "getOnlyEmpListForQuality");
    }

    /**
     * 获取项目片区列表接口
     */
    private void getQualityGroupProjects() {
        // The automatic lookup also sends evaluateGroupId. Coordinates fall back from the fix to
        // the intent values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaluateGroupId", evaluateGroupId);
        map.put("evaluateGroupList", evaluateGroupList);
        map.put("positionLat", StringUtils.isEmpty(positionLatTo) ? mLat : positionLatTo);
        map.put("positionLon", StringUtils.isEmpty(positionLonTo) ? mLon : positionLonTo);
        mPresenter.getQualityGroupProject(map, "getQualityGroupProjects");
    }

    private void getQualityGroupProject() {
        // Same query as the automatic one but without evaluateGroupId, tagged so showResult opens
        // a picker instead of taking the first entry.
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaluateGroupList", evaluateGroupList);
        map.put("positionLat", StringUtils.isEmpty(positionLatTo) ? mLat : positionLatTo);
        map.put("positionLon", StringUtils.isEmpty(positionLonTo) ? mLon : positionLonTo);
        mPresenter.getQualityGroupProject(map, "getQualityGroupProject");
    }

    //根据项目获取区域集列表接口
    private void getQualityLocalList() {
        // Sends the current projectId as searchProjectId. The "2" flag is passed as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaluateFlag", "2");
        map.put("searchProjectId", projectId);
        mPresenter.getQualityLocalList(map, "getQualityLocalList");
    }

    //重点区域类型选择器接口 getQualityAreaKindSelector
    private void getQualityAreaKindSelector() {
        // No parameters. The first entry of the result is dropped in showResult.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getQualityAreaKindSelector(map, "getQualityAreaKindSelector");
    }

    //场所列表获取接口
    private void getQualityAreaInfoTypeList() {
        // Filters place types by the current projectId. If no project is chosen, the empty string
        // is sent as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchProjectId", projectId);
        mPresenter.getQualityAreaInfoTypeList(map, "getQualityAreaInfoTypeList");
    }

    //处理人列表获取接口
    private void getEmpListForQuality() {
        // No parameters. The result is shown in the single-choice handler dialog and then cached.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getEmpListForQuality(map, "getEmpListForQuality");
    }
}
