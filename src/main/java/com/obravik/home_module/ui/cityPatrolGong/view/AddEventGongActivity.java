/*
 * Lets a user report a new city-cleaning event, or reissue an existing one when an eventId is
 * routed in. initData seeds the event list from an inspection record or with one blank entry. The
 * user then picks an event type and a location; the location result starts the community, street
 * and recommended-institution lookups. Every result that arrives through showResult, matched by
 * its method tag, updates the current* fields and calls addHandlerText to rebuild the handler list
 * and its text. The submit button checks the form and sends either an add request or a reissue
 * request through mPresenter.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.dialog.CommunityDialog;
import com.obravik.home_module.ui.cityPatrolGong.dialog.EventTypeDialog;
import com.obravik.home_module.ui.cityPatrolGong.dialog.StreetDialog;
import com.obravik.home_module.ui.cityPatrolGong.dialog.handler.SelectEventHandlerDialog;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.IEventHandlerCallBack;
import com.obravik.network_library.model.home.cityPatrol.CommunityBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailBean;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailChildBean;
import com.obravik.network_library.model.home.cityPatrol.EventTypeGongBean;
import com.obravik.network_library.model.home.cityPatrol.LcBelongStreetBean;
import com.obravik.network_library.model.home.cityPatrol.LcHandleSelectBean;
import com.obravik.network_library.model.home.cityPatrol.LcRecommendedInstitutionBean;
import com.obravik.network_library.model.home.cityPatrol.StreetBean;
import com.obravik.network_library.model.location.QualityAreasInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.permission.PermissionUtil;

import androidx.core.content.ContextCompat;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 城市保洁进行事件上报／ 巡查修改事件
 */
@Route(path = "/home/addEventGongActivity")
public class AddEventGongActivity extends AbsEventGongActivity {
    /**
     * Request code passed to the sample-selection screen. onActivityResult acts only when this
     * code comes back with RESULT_OK; any other request is left to super.
     */
    private static final int MAP_RESULT_CODE = 4116;
    //接口需要参数，巡查事件带过来的
    private String inspectId;

    /**
     * Filled by ARouter.inject in initView. When it is non-empty, the screen works in reissue
     * mode: isStart loads the details, taps on the location row are ignored, and submit calls
     * reissueFunction instead of addFunction.
     */
    @Autowired(name = "eventId")
    String eventId;

    /**
     * Unfiltered event-type tree, saved after the first load. The keyword search either restores
     * it as it is or filters a deep copy of it, so the saved tree is never pruned.
     */
    private List<EventTypeGongBean> listEventType;
    /**
     * Event type chosen in the type dialog. Its oneId and twoId, which addFunction sends, are
     * written onto the tree nodes in showResult before the dialog is built.
     */
    private EventTypeGongBean currentEventTypeGongBean;
    /**
     * Built only once, on the first non-empty getEventType result. While it is still null, each
     * tap on the type row asks the server for the list again.
     */
    private EventTypeDialog eventTypeDialog;
    //选择位置后带回的样点信息
    private QualityAreasInfoBean currentQualityAreasInfoBean;
    //推荐的处理机构
    private LcRecommendedInstitutionBean currentRecommendedInstitution;
    //新增时候选择的位置
    private String address;
    /**
     * Set only from the map picker result. A null value, or a latitude or longitude at or below
     * 0.0, fails the location checks in the click handlers and in addFunction.
     */
    private LatLng latLng;
    //属于哪个社区，根据定位带出来的
    private CommunityDialog communityDialog;
    /**
     * Comes either from the location lookup or from the community dialog. Its depId also narrows
     * the street queries, and it supplies one of the handler entries.
     */
    private CommunityBean currentCommunityBean;
    //属于哪个街道，根据定位带出来的
    private StreetDialog streetDialog;
    /**
     * Holds either the getBelongStreet result or a wrapper built by the street dialog. In both
     * cases the chosen street is read from getCurrentBlock.
     */
    private LcBelongStreetBean currentStreetBean;

    /**
     * Handlers sent as handlerParams. addHandlerText() rebuilds the list, the handler dialog
     * replaces it, and details2Ui appends the saved handlers of an existing event to it.
     */
    private List<LcHandleSelectBean> listSelectHandler = new ArrayList<>();

    @Override
    public void initData() {
        currentMode = 0;
        // The adapter has to exist before the inspection photos or the blank entry are added
        // below. The two dialogs are created up front so their first use finds them ready.
        initAdapter();
        initCommunityDialog();
        initStreetDialog();
        //巡查工作带过来的信息，带入图片
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // An inspection work item may be passed as "bean". Its id becomes inspectId, which
            // addFunction sends. Its photos become a single child entry, with each URL copied into
            // both attachmentUrl and url.
            InspectionWorkBean serializable = (InspectionWorkBean) extras.getSerializable("bean");
            if (null != serializable) {
                inspectId = serializable.getId();
                if (!TextUtils.isEmpty(inspectId)) {
                    //图片
                    List<InspectionWorkBean.PhotoListBean> photoList = serializable.getPhotoList();
                    EventGongDetailChildBean bean = new EventGongDetailChildBean();
                    // A random UUID gives the new child entry its own local id.
                    bean.setEventChildId(UUID.randomUUID().toString());
                    if (CollectionUtils.isNotEmpty(photoList)) {
                        List<UploadBean> listD = new ArrayList<>();
                        for (InspectionWorkBean.PhotoListBean item : photoList) {
                            UploadBean imgBean = new UploadBean();
                            imgBean.setAttachmentUrl(item.getUrl());
                            imgBean.setUrl(item.getUrl());
                            listD.add(imgBean);
                        }
                        bean.setImgs(listD);
                    }
                    gongEventAdapter.addData(bean);
                }
            }
        }
        // No inspection id means nothing was added above, so addEmptyEventBean supplies the
        // starting entry instead.
        if (TextUtils.isEmpty(inspectId)) {
            addEmptyEventBean();
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The first tap fetches the type list, and showResult builds and shows the dialog. After
        // that, taps only reopen the dialog that already exists.
        eventTypeView.setHorizontalViewOnClickListener(() -> {
            //事件类型,先获取数据，然后弹框
            if (null == eventTypeDialog) {
                mPresenter.getEventType("getEventType");
            } else {
                eventTypeDialog.show();
            }
        });
        // This choice decides which location is required. radio0 uses the photo's location: the
        // photo address is shown in dark text and the star on the manual address is hidden. radio1
        // greys out the photo address and makes the picked address required. The three row
        // handlers and addFunction read the same checked id.
        usePhotoAddressRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.usePhotoAddressRadio0) {
                redStarUsePhotoAddressTextView.setVisibility(View.VISIBLE);
                photoAddressTextView.setTextColor(ContextCompat.getColor(this, R.color.base_color_1A2833));
                addressStarView.setVisibility(View.GONE);
            } else if (checkedId == R.id.usePhotoAddressRadio1) {
                redStarUsePhotoAddressTextView.setVisibility(View.GONE);
                photoAddressTextView.setTextColor(ContextCompat.getColor(this, R.color.base_color_C5C5C5));
                addressStarView.setVisibility(View.VISIBLE);
            }
        });
        //位置，显示地图选点界面
        addressLinLayout.setOnClickListener(v -> {
            // In reissue mode the location comes from the saved event and cannot be changed, so
            // the tap does nothing.
            if (!StringUtils.isEmpty(eventId)) {
                //重新发起
                return;
            }
            //需先选择事件类型
            if (StringUtils.isEmpty(eventTypeView.getText().toString())) {
                ToastUtils.show("请先选择事件类型");
                return;
            }

            // Location permission is requested on the top activity. Once it is granted, the
            // sample-selection screen opens for a result, receiving the chosen type's id and
            // isProject.
            PermissionUtil.requestPermission(ActivityUtils.getTopActivity(), Permission2MessageUtils.LOCATION_TIPS, () -> {
                ARouter.getInstance().build("/home/selectSampleActivity")
                        .withString("eventTypeChild", currentEventTypeGongBean.getId())
                        .withString("isProject", currentEventTypeGongBean.getIsProject())
                        .navigation(atys, MAP_RESULT_CODE);
            }, PermissionData.Group.LOCATION);
        });
        //所属社区
        communityTextView.setHorizontalViewOnClickListener(() -> {
            //判断位置信息不能为空
            if (StringUtils.isEmpty(eventTypeView.getText().toString())) {
                ToastUtils.show("请先选择事件类型");
                return;
            }
            // The same location rule is used by the street row, the handler row and submit. If the
            // photo-location row is visible and radio0 is checked, photoLatlng and photoAddress
            // must be set. Otherwise latLng and the address text must be set. Coordinates at or
            // below zero count as missing, so a latitude of 0.0 is refused.
            if (photoAddressView.getVisibility() == View.VISIBLE && usePhotoAddressRadioGroup.getCheckedRadioButtonId() == R.id.usePhotoAddressRadio0) {
                if (photoLatlng == null || photoLatlng.latitude <= 0.0 || photoLatlng.longitude <= 0.0 || StringUtils.isEmpty(photoAddress)) {
                    ToastUtils.show("照片位置解析数据为空");
                    return;
                }
            } else {
                if (latLng == null || latLng.latitude <= 0.0 || latLng.longitude <= 0.0 || StringUtils.isEmpty(addressView.getText().toString())) {
                    ToastUtils.show("请先选择位置");
                    return;
                }
            }
            // resetAddress, resetEvent and a community choice can each set the dialog to null, so
            // it is rebuilt here. An empty dialog triggers getAllCommunity, and its result fills
            // and shows the dialog.
            if (communityDialog == null) {
                initCommunityDialog();
            }
            if (!ObjectUtils.isEmpty(communityDialog.getList())) {
                communityDialog.show();
            } else {
                getAllCommunity();
            }
        });
        //所属街道
        streetTextView.setHorizontalViewOnClickListener(() -> {
            //判断位置信息不能为空
            if (StringUtils.isEmpty(eventTypeView.getText().toString())) {
                ToastUtils.show("请先选择事件类型");
                return;
            }
            if (photoAddressView.getVisibility() == View.VISIBLE && usePhotoAddressRadioGroup.getCheckedRadioButtonId() == R.id.usePhotoAddressRadio0) {
                if (photoLatlng == null || photoLatlng.latitude <= 0.0 || photoLatlng.longitude <= 0.0 || StringUtils.isEmpty(photoAddress)) {
                    ToastUtils.show("照片位置解析数据为空");
                    return;
                }
            } else {
                if (latLng == null || latLng.latitude <= 0.0 || latLng.longitude <= 0.0 || StringUtils.isEmpty(addressView.getText().toString())) {
                    ToastUtils.show("请先选择位置");
                    return;
                }
            }
            // A community choice sets streetDialog to null. The next tap then fetches streets
            // again, and getALLStreet adds the new communityId to that query.
            if (streetDialog == null) {
                initStreetDialog();
            }
            if (!ObjectUtils.isEmpty(streetDialog.getList())) {
                streetDialog.show();
            } else {
                getALLStreet();
            }
        });
        //选择事件处理人，弹框列表选择
        dealPersonView.setHorizontalViewOnClickListener(() -> {
            //判断位置信息不能为空
            if (StringUtils.isEmpty(eventTypeView.getText().toString())) {
                ToastUtils.show("请先选择事件类型");
                return;
            }
            if (photoAddressView.getVisibility() == View.VISIBLE && usePhotoAddressRadioGroup.getCheckedRadioButtonId() == R.id.usePhotoAddressRadio0) {
                if (photoLatlng == null || photoLatlng.latitude <= 0.0 || photoLatlng.longitude <= 0.0 || StringUtils.isEmpty(photoAddress)) {
                    ToastUtils.show("照片位置解析数据为空");
                    return;
                }
            } else {
                if (latLng == null || latLng.latitude <= 0.0 || latLng.longitude <= 0.0 || StringUtils.isEmpty(addressView.getText().toString())) {
                    ToastUtils.show("请先选择位置");
                    return;
                }
            }
            // The dialog starts from the current handler list. Its callback replaces the field
            // with the list it returns and shows those names. Any later call to addHandlerText()
            // discards this manual choice.
            new SelectEventHandlerDialog(this, getSupportFragmentManager(), listSelectHandler, new IEventHandlerCallBack() {
                @Override
                public void result(List<LcHandleSelectBean> list) {
                    listSelectHandler.clear();
                    listSelectHandler = list;
                    addHandlerText(list);
                }
            }).show();
        });

        //提交
        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A non-empty eventId sends the form as a reissue; otherwise it is a new event.
                // NoDoubleClickListener keeps a quick second tap from sending the request twice.
                if (!StringUtils.isEmpty(eventId)) {
                    reissueFunction();
                } else {
                    addFunction();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Injection fills eventId, which isStart, the location tap and the submit button all read.
        ARouter.getInstance().inject(this);
        autoToolbar.setTitle("新增事件");
        rightTextView.setVisibility(View.GONE);
        iconEventState.setVisibility(View.GONE);
        //显示哪些模块
        addConstraintLayout.setVisibility(View.VISIBLE);
        buttonLinearLayout.setVisibility(View.VISIBLE);
        addTextView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.GONE);
        lineBasicView.setVisibility(View.VISIBLE);
        basicConstraintLayout.setVisibility(View.GONE);
        lineOtherView.setVisibility(View.GONE);
        otherConstraintLayout.setVisibility(View.GONE);
        otherContentConstraintLayout.setVisibility(View.GONE);
        processLinearLayout.setVisibility(View.GONE);
        //事件编号
        eventNumView.setShowRedStar(false);
        eventNumView.setVisibility(View.GONE);
        //事件类型
        eventTypeView.setShowRedStar(true);
        eventTypeView.setRightHintText("请选择");
        //限期时间
        timeView.setRightHintText("");

        //是否使用照片定位信息*
        photoAddressView.setVisibility(View.GONE);
        //事发位置*
        addressStarView.setVisibility(View.VISIBLE);
        addressView.setHint("请选择");
        iconAddress.setVisibility(View.GONE);
        //所属样点
        sampleView.setShowRedStar(false);
        sampleView.setRightHintText("");

        //责任人
        dutyPersonView.setRightHintText("");
        //所属社区，弹框选择
        communityTextView.setShowRedStar(false);
        communityTextView.setRightHintText("请选择");
        //所属街道，弹框选择
        streetTextView.setShowRedStar(false);
        streetTextView.setRightHintText("请选择");
        //事件处理人
        dealPersonView.setShowRedStar(true);
        dealPersonView.setRightHintText("请选择");
        //优先处理
        redStarImportTextView.setVisibility(View.VISIBLE);

        //事件名称
        eventNameView.setShowRedStar(true);
        //按钮
        buttonLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void isStart() {
        super.isStart();
        // Details are fetched only for an existing event, under the tag getEventDetails. A new
        // event skips this request.
        if (!TextUtils.isEmpty(eventId)) {
            mPresenter.getEventDetails(eventId, "getEventDetails");
        }
    }

    /**
     * Lists every street for the street dialog. The query uses the project, a fixed depType of
     * "4", the type id (or "" when no type is chosen), and communityId once a community is known.
     * The result comes back under the tag getAllStreet.
     */
    private void getALLStreet() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("depType", "4");
        map.put("eventTypeChild", currentEventTypeGongBean != null ? StrUtil.getDefaultValue(currentEventTypeGongBean.getId()) : "");
        if (currentCommunityBean != null) {
            map.put("communityId", currentCommunityBean.getDepId());
        }
        mPresenter.getAllStreet(map, "getAllStreet");
    }

    /**
     * The community list is narrowed only by project and event type, not by location. It is used
     * when the user opens the community row.
     */
    private void getAllCommunity() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("eventTypeChild", currentEventTypeGongBean != null ? StrUtil.getDefaultValue(currentEventTypeGongBean.getId()) : "");
        mPresenter.getAllCommunity(map, "getAllCommunity");
    }

    /**
     * Finds the street that contains the picked point. A null latLng is sent as 0. sampleId is
     * added only when the sample id is above 0, and communityId only when a community is known.
     * This runs after the community lookup returns a community with a street name.
     */
    private void getBelongStreet() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("positionLat", latLng != null ? latLng.latitude : 0);
        map.put("positionLon", latLng != null ? latLng.longitude : 0);
        map.put("eventTypeChild", currentEventTypeGongBean != null ? StrUtil.getDefaultValue(currentEventTypeGongBean.getId()) : "");
        if (currentQualityAreasInfoBean != null && currentQualityAreasInfoBean.getId() > 0) {
            map.put("sampleId", currentQualityAreasInfoBean.getId());
        }
        if (currentCommunityBean != null) {
            map.put("communityId", currentCommunityBean.getDepId());
        }
        mPresenter.getBelongStreet(map, "getBelongStreet");
    }

    /**
     * Same location parameters as getBelongStreet, without communityId. It is called from
     * onActivityResult only when a latLng came back.
     */
    private void getCommunityForLocation() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("positionLat", latLng != null ? latLng.latitude : 0);
        map.put("positionLon", latLng != null ? latLng.longitude : 0);
        map.put("eventTypeChild", currentEventTypeGongBean != null ? StrUtil.getDefaultValue(currentEventTypeGongBean.getId()) : "");
        if (currentQualityAreasInfoBean != null && currentQualityAreasInfoBean.getId() > 0) {
            map.put("sampleId", currentQualityAreasInfoBean.getId());
        }
        mPresenter.getCommunityForLocation(map, "getCommunityForLocation");
    }

    /**
     * Asks which institutions are recommended for this point and type. Its handlerList entries
     * feed addHandlerText once the result is stored.
     */
    private void getRecommendedInstitution() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("positionLat", latLng != null ? latLng.latitude : 0);
        map.put("positionLon", latLng != null ? latLng.longitude : 0);
        map.put("eventTypeChild", currentEventTypeGongBean != null ? StrUtil.getDefaultValue(currentEventTypeGongBean.getId()) : "");
        if (currentQualityAreasInfoBean != null && currentQualityAreasInfoBean.getId() > 0) {
            map.put("sampleId", currentQualityAreasInfoBean.getId());
        }
        mPresenter.getRecommendedInstitution(map, "getRecommendedInstitution");
    }

    /**
     * The community item's label and code are read from streetName and streetCode. Picking a
     * community clears the street choice and the street dialog, because the street list depends on
     * the community, and then rebuilds the handlers.
     */
    private void initCommunityDialog() {
        communityDialog = new CommunityDialog(this, bean -> {
            communityTextView.setText(StrUtil.getDefaultValue(bean.getStreetName()));
            currentCommunityBean = bean;
            currentStreetBean = null;
            streetTextView.setText("");
            streetDialog = null;
            addHandlerText();
        });
    }

    /**
     * The picked list item is wrapped with setCurrentBlock. An existing wrapper, such as one from
     * getBelongStreet, is reused rather than replaced.
     */
    private void initStreetDialog() {
        streetDialog = new StreetDialog(this, bean -> {
            streetTextView.setText(StrUtil.getDefaultValue(bean.getDepName()));
            if (currentStreetBean == null) {
                currentStreetBean = new LcBelongStreetBean();
            }
            currentStreetBean.setCurrentBlock(bean);
            addHandlerText();
        });
    }

    /**
     * Joins the keyNames with a full-width comma and then cuts the last character. For example, A
     * and B give "A，B，", which becomes "A，B". Unlike the no-argument version, entries with empty
     * names are not skipped here.
     */
    private void addHandlerText(List<LcHandleSelectBean> list) {
        if (ObjectUtils.isEmpty(list)) {
            dealPersonView.setText("");
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(list.get(i).getKeyName());
            stringBuffer.append("，");
        }
        if (stringBuffer.toString().length() > 0) {
            dealPersonView.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
        } else {
            dealPersonView.setText("");
        }
    }

    /**
     * Rebuilds the handlers from scratch, in this order: the type's department, the community, the
     * street block, the sample's handler, the shift staff, the outside department, the sample's
     * department, then the recommended handlers. Because the list is cleared first, any manual
     * pick is lost each time a source changes.
     */
    private void addHandlerText() {
        if (listSelectHandler == null) {
            listSelectHandler = new ArrayList<>();
        }
        listSelectHandler.clear();
        dealPersonView.setText("");
        //根据事件选择的类型带出的内容
        if (currentEventTypeGongBean != null && !StringUtils.isEmpty(currentEventTypeGongBean.getDepartmentName())) {
            LcHandleSelectBean lcBean = new LcHandleSelectBean();
            lcBean.setType(currentEventTypeGongBean.getDepartmentType());
            lcBean.setKeyCode(currentEventTypeGongBean.getDepartmentId());
            lcBean.setKeyName(currentEventTypeGongBean.getDepartmentName());
            listSelectHandler.add(lcBean);
        }
        //根据所属社区带出来的
        if (currentCommunityBean != null && !StringUtils.isEmpty(currentCommunityBean.getDepName())) {
            LcHandleSelectBean lcBean = new LcHandleSelectBean();
            lcBean.setType(currentCommunityBean.getDepType());
            lcBean.setKeyCode(currentCommunityBean.getDepId());
            lcBean.setKeyName(currentCommunityBean.getDepName());
            listSelectHandler.add(lcBean);
        }
        //根据所属街道带出来的
        if (currentStreetBean != null && currentStreetBean.getCurrentBlock() != null && !StringUtils.isEmpty(currentStreetBean.getCurrentBlock().getDepName())) {
            LcHandleSelectBean lcBean = new LcHandleSelectBean();
            lcBean.setType(currentStreetBean.getCurrentBlock().getDepType());
            lcBean.setKeyCode(currentStreetBean.getCurrentBlock().getDepId());
            lcBean.setKeyName(currentStreetBean.getCurrentBlock().getDepName());
            listSelectHandler.add(lcBean);
        }
        //根据定位点获取的样点信息
        if (null != currentQualityAreasInfoBean) {
            //点位责任人
            if (!StringUtils.isEmpty(currentQualityAreasInfoBean.getEventHandlerName())) {
                LcHandleSelectBean lcBean = new LcHandleSelectBean();
                lcBean.setType("0");
                lcBean.setKeyCode(currentQualityAreasInfoBean.getEventHandlerUserCode());
                lcBean.setKeyName(currentQualityAreasInfoBean.getEventHandlerName());
                listSelectHandler.add(lcBean);
            }
            //班点
            if (!StringUtils.isEmpty(currentQualityAreasInfoBean.getBdEmpNames())) {
                // Names and codes are split on ASCII commas and paired by position. For example,
                // "Li,Wang" with "c1,c2" gives two entries, Li/c1 and Wang/c2, each with type
                // bdType or "5" when bdType is empty.
                String nameAll = currentQualityAreasInfoBean.getBdEmpNames();
                String codeAll = currentQualityAreasInfoBean.getBdUserCodes();
                String bdType = currentQualityAreasInfoBean.getBdType();
                String[] nameSArray = nameAll.split(",");
                String[] codeSArray = codeAll.split(",");
                for (int i = 0; i < nameSArray.length; i++) {
                    LcHandleSelectBean lcBean = new LcHandleSelectBean();
                    lcBean.setType(!TextUtils.isEmpty(bdType) ? bdType : "5");
                    lcBean.setKeyCode(codeSArray[i]);
                    lcBean.setKeyName(nameSArray[i]);
                    listSelectHandler.add(lcBean);
                }
            }
            //外部区域
            if (!StringUtils.isEmpty(currentQualityAreasInfoBean.getOutsideDepName())) {
                LcHandleSelectBean lcBean = new LcHandleSelectBean();
                lcBean.setType(currentQualityAreasInfoBean.getOutsideDepType());
                lcBean.setKeyCode(currentQualityAreasInfoBean.getOutsideDepId());
                lcBean.setKeyName(currentQualityAreasInfoBean.getOutsideDepName());
                listSelectHandler.add(lcBean);
            }
            //样点所属部门，作为处理人
            if (!StringUtils.isEmpty(currentQualityAreasInfoBean.getDepName())) {
                LcHandleSelectBean lcBean = new LcHandleSelectBean();
                lcBean.setType(currentQualityAreasInfoBean.getDepType());
                lcBean.setKeyCode(currentQualityAreasInfoBean.getDepId());
                lcBean.setKeyName(currentQualityAreasInfoBean.getDepName());
                listSelectHandler.add(lcBean);
            }
        }
        //推荐处理单位
        if (null != currentRecommendedInstitution) {
            // A recommended handler is kept only when it has both a keyCode and a keyName.
            if (!ObjectUtils.isEmpty(currentRecommendedInstitution.getHandlerList())) {
                for (LcRecommendedInstitutionBean.HandlerListBean bean : currentRecommendedInstitution.getHandlerList()) {
                    if (!StringUtils.isEmpty(bean.getKeyCode()) && !StringUtils.isEmpty(bean.getKeyName())) {
                        LcHandleSelectBean lcBean = new LcHandleSelectBean();
                        lcBean.setType(bean.getType());
                        lcBean.setKeyCode(bean.getKeyCode());
                        lcBean.setKeyName(bean.getKeyName());
                        listSelectHandler.add(lcBean);
                    }
                }
            }
        }
        // Duplicates from the different sources (the same keyCode) are removed through a HashSet,
        // by LcHandleSelectBean's equals and hashCode. HashSet iteration order is unspecified, so
        // after this step the list and the displayed names are no longer in source order.
        HashSet<LcHandleSelectBean> set = new HashSet<>(listSelectHandler);
        listSelectHandler.clear();
        listSelectHandler.addAll(set);
        // Names that are empty are left out of the text, so no stray separator is added for them.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < listSelectHandler.size(); i++) {
            if (!StringUtils.isEmpty(listSelectHandler.get(i).getKeyName())) {
                stringBuffer.append(listSelectHandler.get(i).getKeyName());
                stringBuffer.append("，");
            }
        }
        if (stringBuffer.toString().length() > 0) {
            dealPersonView.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
        } else {
            dealPersonView.setText("");
        }
    }


    @Override
    public void details2Ui(EventGongDetailBean bean) {
        // Fills the form for a reissue. Attachments replace the adapter data only when there are
        // some. The type, community and handler rows are made read-only with setNoClick(false,
        // ""), and their stars and hints are removed.
        super.details2Ui(bean);

        List<EventGongDetailChildBean> attachmentList = bean.getAttachmentList();
        if (CollectionUtils.isNotEmpty(attachmentList)) {
            if (null != gongEventAdapter) {
                gongEventAdapter.setNewData(attachmentList);
            }
        }
        //事件编号
        eventNumView.setText(StrUtil.getDefaultValue(bean.getEventNo()));
        eventNumView.setShowRedStar(false);
        eventNumView.setVisibility(View.VISIBLE);
        //事件类型
        eventTypeView.setText(StrUtil.getDefaultValue(bean.getEventTypeChildName()));
        eventTypeView.setNoClick(false, "");
        eventTypeView.setShowRedStar(false);
        eventTypeView.setRightHintText("");
        //限制时间
        timeView.setText(StrUtil.getDefaultValue(bean.getLimitTime()));
        //所属样点
        sampleView.setText(StrUtil.getDefaultValue(bean.getKeyAreasName()));
        //使用照片定位
        photoAddressView.setVisibility(View.GONE);
        //事发位置*
        addressView.setText(StrUtil.getDefaultValue(bean.getPositionAddress()));
        addressStarView.setVisibility(View.GONE);
        addressView.setHint("");
        iconAddress.setVisibility(View.GONE);
        //点位责任人
        dutyPersonView.setText(StrUtil.getDefaultValue(bean.getKeyAreasEmpNames()));
        //所属社区
        communityTextView.setText(StrUtil.getDefaultValue(bean.getProjectOrgName()));
        communityTextView.setNoClick(false, "");
        communityTextView.setShowRedStar(false);
        communityTextView.setRightHintText("");
        //事件处理人
        dealPersonView.setText(StrUtil.getDefaultValue(bean.getDealLiableName()));
        dealPersonView.setNoClick(false, "");
        dealPersonView.setShowRedStar(false);
        dealPersonView.setRightHintText("");
        // The saved handlers are added to the list so that reissueFunction sends them, since the
        // handler row cannot be edited now.
        if (listSelectHandler == null) {
            listSelectHandler = new ArrayList<>();
        }
        if (!ObjectUtils.isEmpty(bean.getHandlerParams())) {
            listSelectHandler.addAll(bean.getHandlerParams());
        }
        //优先处理
        importRadioGroup.check(bean.getPriority() == 2 ? R.id.radio0 : R.id.radio1);
        redStarImportTextView.setVisibility(View.GONE);
        //禁用掉
        importRadioGroup.setClickable(false);
        importRadioButton0.setClickable(false);
        importRadioButton1.setClickable(false);
    }

    /**
     * Checks the entries in order and stops at the first failure, showing a 1-based number. An
     * entry has a picture if its far, centre or near image is set, or its imgs list is non-empty.
     * For example, a second entry with none of these fails with "事件2…". When isMark is true, a
     * description is also required. An empty adapter passes.
     */
    private boolean checkPicFunction(boolean isMark) {
        //判断描述，图片不能为空，每个事件至少有一张图片，每个事件都需要描述
        if (gongEventAdapter != null) {
            List<EventGongDetailChildBean> list1 = gongEventAdapter.getData();
            if (CollectionUtils.isNotEmpty(list1)) {
                for (int i = 0; i < list1.size(); i++) {
                    EventGongDetailChildBean bean = list1.get(i);
                    boolean isPic = !(ObjectUtils.isEmpty(bean.getImgsFar()) && ObjectUtils.isEmpty(bean.getImgsCentre()) && ObjectUtils.isEmpty(bean.getImgsNear()));
                    List<UploadBean> list = bean.getImgs();
                    String mark = bean.getMark();

                    if (!isPic && CollectionUtils.isEmpty(list)) {
                        ToastUtils.show("事件" + (i + 1) + "的照片不能为空,请补充完整再操作");
                        return false;
                    }
                    if (TextUtils.isEmpty(mark) && isMark) {
                        ToastUtils.show("事件" + (i + 1) + "的描述不能为空,请补充完整再操作");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks run in this order: pictures and descriptions, event type, location (using the same
     * rule as the row handlers), then handlers. The handler check needs both a non-empty list and
     * visible text.
     */
    private void addFunction() {
        //判断照片和描述不能为空
        if (!checkPicFunction(true)) {
            return;
        }
        //判断事件类型不能为空
        if (currentEventTypeGongBean == null) {
            ToastUtils.show("事件类型不能为空");
            return;
        }
        //判断事发位置不能为空
        if (photoAddressView.getVisibility() == View.VISIBLE && usePhotoAddressRadioGroup.getCheckedRadioButtonId() == R.id.usePhotoAddressRadio0) {
            if (photoLatlng == null || photoLatlng.latitude <= 0.0 || photoLatlng.longitude <= 0.0 || StringUtils.isEmpty(photoAddress)) {
                ToastUtils.show("照片位置解析数据为空");
                return;
            }
        } else {
            if (latLng == null || latLng.latitude <= 0.0 || latLng.longitude <= 0.0 || StringUtils.isEmpty(addressView.getText().toString())) {
                ToastUtils.show("请选择位置");
                return;
            }
        }
        //事件处理人不能为空
        if (ObjectUtils.isEmpty(listSelectHandler) || StringUtils.isEmpty(dealPersonView.getText().toString())) {
            ToastUtils.show("事件处理人不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        //上报事件来源
        map.put("eventSource", "1");
        //项目id
        map.put("projectId", Storage.getInstance().getProjectId());
        //事件类型
        if (currentEventTypeGongBean != null) {
            map.put("eventTypeChildName", currentEventTypeGongBean.getNodeName());
            // oneId and twoId are the ancestor ids that showResult wrote onto the node when it
            // loaded the type tree.
            map.put("eventTypeParent", currentEventTypeGongBean.getOneId());
            map.put("eventType", currentEventTypeGongBean.getTwoId());
            map.put("eventTypeChild", currentEventTypeGongBean.getId());
            map.put("limitDay", currentEventTypeGongBean.getTimeLimit());
            map.put("limitType", currentEventTypeGongBean.getLimitType());
            map.put("limitTypeName", StrUtil.getDefaultValue(currentEventTypeGongBean.getLimitTypeName()));
        }
        //所属样点
        if (currentQualityAreasInfoBean != null) {
            map.put("areasId", currentQualityAreasInfoBean.getId());
            map.put("areasName", currentQualityAreasInfoBean.getKeyAreasName());
            map.put("personLiable", currentQualityAreasInfoBean.getDutyUserCode());
            map.put("personLiableName", currentQualityAreasInfoBean.getDutyMan());
        }
        //事发位置
        if (photoAddressView.getVisibility() == View.VISIBLE && usePhotoAddressRadioGroup.getCheckedRadioButtonId() == R.id.usePhotoAddressRadio0) {
            if (null != photoLatlng) {
                map.put("positionLon", photoLatlng.longitude);
                map.put("positionLat", photoLatlng.latitude);
            }
            map.put("positionAddress", photoAddress);
        } else {
            if (null != latLng) {
                map.put("positionLon", latLng.longitude);
                map.put("positionLat", latLng.latitude);
            }
            map.put("positionAddress", address);
        }
        //所属社区
        if (null != currentCommunityBean) {
            // The community's id and name are sent from its streetCode and streetName, the same
            // fields the dialog shows.
            map.put("projectOrgId", currentCommunityBean.getStreetCode());
            map.put("projectOrgName", currentCommunityBean.getStreetName());
        }
        //所属街道
        if (currentStreetBean != null && null != currentStreetBean.getCurrentBlock()) {
            map.put("blockId", currentStreetBean.getCurrentBlock().getDepId());
            map.put("blockName", currentStreetBean.getCurrentBlock().getDepName());
        }
        //创建人的名称
        map.put("createName", StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getEmployerName(), StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getNickName())));
        //处理人信息
        map.put("handlerParams", listSelectHandler);
        //是否优先级
        map.put("priority", importRadioGroup.getCheckedRadioButtonId() == R.id.radio0 ? 2 : 1);
        if (!TextUtils.isEmpty(inspectId)) {
            map.put("inspectId", inspectId);
        }
        //附件list
        if (null != gongEventAdapter) {
            List<EventGongDetailChildBean> list = gongEventAdapter.getData();
            // The JSON round trip makes new objects, so the inserts below leave the adapter's
            // entries untouched. Adding near, then centre, then far at index 0 gives the order
            // [far, centre, near, x…]. For example, imgs [x] becomes [far, centre, near, x].
            list = JSON.parseArray(JSON.toJSONString(list), EventGongDetailChildBean.class);
            for (EventGongDetailChildBean childBean : list) {
                List<UploadBean> list1 = childBean.getImgs();
                if (!ObjectUtils.isEmpty(childBean.getImgsNear())) {
                    list1.add(0, childBean.getImgsNear());
                }
                if (!ObjectUtils.isEmpty(childBean.getImgsCentre())) {
                    list1.add(0, childBean.getImgsCentre());
                }
                if (!ObjectUtils.isEmpty(childBean.getImgsFar())) {
                    list1.add(0, childBean.getImgsFar());
                }
            }
            map.put("attachmentList", list);
        }
        MLog.e("传给服务端数据：" + GsonUtils.toJson(map));
        mPresenter.addEventFunction(map, "addFunction");
    }

    /**
     * A reissue sends only the id, the source, the handlers and the attachments. The type and
     * location are fixed from the saved event, so only the picture and description check runs.
     */
    private void reissueFunction() {
        //重新发起
        //判断照片和描述不能为空
        if (!checkPicFunction(true)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", eventId);
        //上报事件来源
        map.put("eventSource", "1");
        //处理人信息
        map.put("handlerParams", listSelectHandler);
        //附件list
        if (null != gongEventAdapter) {
            List<EventGongDetailChildBean> list = gongEventAdapter.getData();
            list = JSON.parseArray(JSON.toJSONString(list), EventGongDetailChildBean.class);
            for (EventGongDetailChildBean childBean : list) {
                List<UploadBean> list1 = childBean.getImgs();
                if (!ObjectUtils.isEmpty(childBean.getImgsNear())) {
                    list1.add(0, childBean.getImgsNear());
                }
                if (!ObjectUtils.isEmpty(childBean.getImgsCentre())) {
                    list1.add(0, childBean.getImgsCentre());
                }
                if (!ObjectUtils.isEmpty(childBean.getImgsFar())) {
                    list1.add(0, childBean.getImgsFar());
                }
            }
            map.put("attachmentList", list);
        }
        MLog.e("传给服务端数据：" + GsonUtils.toJson(map));
        mPresenter.reissueEventFunction(map, "reissueFunction");
    }

    /**
     * Clears everything that was derived from the old location. The two dialogs are set to null so
     * their lists are fetched again. addHandlerText then leaves only the entry from the event
     * type, until the new lookups return.
     */
    private void resetAddress() {
        //地址 经纬度＋各种类型数据
        address = "";
        latLng = null;
        addressView.setText("");
        //清除掉推荐的机构
        currentRecommendedInstitution = null;
        //重置样点选择数据
        currentQualityAreasInfoBean = null;
        sampleView.setText("");
        //社区信息置空
        currentCommunityBean = null;
        communityTextView.setText("");
        communityDialog = null;
        //街道信息置空
        currentStreetBean = null;
        streetTextView.setText("");
        streetDialog = null;
        //点位责任人置空
        dutyPersonView.setText("");
        addHandlerText();
    }

    /**
     * Does the same as resetAddress, and also clears the type and the time limit. It clears the
     * handlers without rebuilding them; the type callback rebuilds them after it sets the new
     * type.
     */
    private void resetEvent() {
        //事件类型
        currentEventTypeGongBean = null;
        eventTypeView.setText("");
        //时间
        timeView.setText("");
        //地址 经纬度＋各种类型数据
        address = "";
        latLng = null;
        addressView.setText("");
        //清除掉推荐的机构
        currentRecommendedInstitution = null;
        //重置样点选择数据
        currentQualityAreasInfoBean = null;
        sampleView.setText("");
        //社区信息置空
        currentCommunityBean = null;
        communityTextView.setText("");
        communityDialog = null;
        //街道信息置空
        currentStreetBean = null;
        streetTextView.setText("");
        streetDialog = null;
        //点位责任人置空
        dutyPersonView.setText("");
        //处理人置空
        listSelectHandler.clear();
        dealPersonView.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result from the picker starts from a clean location. The picker may return a
        // sample in "RESULT", which fills the sample and duty-person rows; otherwise those rows
        // stay empty. addHandlerText runs right away with the sample data and runs again as each
        // lookup result arrives.
        if (resultCode == RESULT_OK && MAP_RESULT_CODE == requestCode) {
            //根据地址获取的样点名称
            resetAddress();
            address = data.getStringExtra("ADDRESS");
            latLng = data.getParcelableExtra("LATLNG");
            addressView.setText(StrUtil.getDefaultValue(address));
            //判断根据地址获取的样点信息或者推荐信息
            QualityAreasInfoBean addressBean = (QualityAreasInfoBean) data.getSerializableExtra("RESULT");
            if (null != addressBean) {
                // Reads the same "RESULT" extra again, so it holds the same value as addressBean.
                currentQualityAreasInfoBean = (QualityAreasInfoBean) data.getSerializableExtra("RESULT");
                sampleView.setText(StrUtil.getDefaultValue(currentQualityAreasInfoBean.getKeyAreasName()));
                //设置点位责任人
                dutyPersonView.setText(StrUtil.getDefaultValue(currentQualityAreasInfoBean.getKeyAreasEmpNames()));
            } else {
                currentRecommendedInstitution = null;
                currentQualityAreasInfoBean = null;
                sampleView.setText("");
                dutyPersonView.setText("");
            }
            if (null != latLng) {
                //获取所属社区
                getCommunityForLocation();
            }
            //根据事件推荐的机构
            getRecommendedInstitution();
            //带出处理人
            addHandlerText();
            //设置事件名称
            setEventNameFunction();
        }
    }

    @Override
    public void showResult(Object result, String method) {
        super.showResult(result, method);
        // Each presenter response is matched by the tag string passed when the request was made.
        if (TextUtils.equals(method, "getEventType")) {
            List<EventTypeGongBean> list = (List<EventTypeGongBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.show("没有找到合适的事件类型数据");
            } else {
                // The tree is labelled only before the dialog exists. Each second-level node gets
                // its parent's id and name. Each third-level node also gets its grandparent's id
                // and name, so any chosen node carries the ancestor ids that addFunction needs.
                if (null == eventTypeDialog) {
                    for (EventTypeGongBean lc : list) {
                        List<EventTypeGongBean> children1 = lc.getChildren();
                        if (CollectionUtils.isNotEmpty(children1)) {
                            for (EventTypeGongBean lc1 : children1) {
                                List<EventTypeGongBean> children2 = lc1.getChildren();
                                //记录父id
                                lc1.setOneId(lc.getId());
                                lc1.setOneName(lc.getNodeName());
                                if (CollectionUtils.isNotEmpty(children2)) {
                                    for (EventTypeGongBean lc2 : children2) {
                                        lc2.setOneId(lc.getId());
                                        lc2.setOneName(lc.getNodeName());
                                        lc2.setTwoId(lc1.getId());
                                        lc2.setTwoName(lc1.getNodeName());
                                    }
                                }
                            }
                        }
                    }
                    // A new type can change the community, street and handlers, so resetEvent
                    // clears them all first. The time text is the limit followed by its unit; for
                    // example, 3 and the day unit give "3天".
                    eventTypeDialog = new EventTypeDialog(atys, bean -> {
                        MLog.e("得到了结果：：：" + bean);
                        //切换事件类型，所属社区，所属街道，推荐列表，推荐事件处理人清空
                        resetEvent();
                        currentEventTypeGongBean = bean;
                        eventTypeView.setText(StrUtil.getDefaultValue(bean.getNodeName()));
                        //时间
                        timeView.setText(StrUtil.getDefaultValue(currentEventTypeGongBean.getTimeLimit()) + StrUtil.getDefaultValue(currentEventTypeGongBean.getLimitTypeName()));
                        addHandlerText();
                        //设置事件名称
                        setEventNameFunction();
                    });
                    // An empty keyword restores the full tree and the current selection. Otherwise
                    // a copy is filtered: only third-level names are matched, and first- or
                    // second-level nodes left without children are removed. Loops run backwards so
                    // a removal doesn't skip the next item. For example, the keyword "litter" over
                    // A > B > {road litter, noise} leaves A > B > {road litter}.
                    eventTypeDialog.setOnKeywordCallBack(keyword -> {
                        if (StringUtils.isEmpty(keyword)) {
                            eventTypeDialog.setList(listEventType);
                            eventTypeDialog.setDefaultSelect(currentEventTypeGongBean);
                        } else {
                            List<EventTypeGongBean> listKeys = new ArrayList<>();
                            if (ObjectUtils.isEmpty(listEventType)) {
                                return;
                            }
                            //深拷贝
                            listKeys.addAll(JSON.parseArray(JSON.toJSONString(listEventType), EventTypeGongBean.class));
                            for (int i = listKeys.size() - 1; i >= 0; i--) {
                                EventTypeGongBean keyBean = listKeys.get(i);
                                keyBean.setEx(true);
                                if (ObjectUtils.isEmpty(keyBean.getChildren())) {
                                    listKeys.remove(i);
                                } else {
                                    for (int j = keyBean.getChildren().size() - 1; j >= 0; j--) {
                                        EventTypeGongBean keyBean1 = keyBean.getChildren().get(j);
                                        keyBean1.setEx(true);
                                        if (ObjectUtils.isEmpty(keyBean1.getChildren())) {
                                            keyBean.getChildren().remove(j);
                                        } else {
                                            for (int k = keyBean1.getChildren().size() - 1; k >= 0; k--) {
                                                EventTypeGongBean keyBean2 = keyBean1.getChildren().get(k);
                                                keyBean2.setEx(true);
                                                if (!StringUtils.isEmpty(keyBean2.getNodeName()) && keyBean2.getNodeName().contains(keyword)) {
                                                    // A matching node is marked selected when its id
                                                    // equals the current type's id, so the selection
                                                    // still shows in the filtered list.
                                                    if (currentEventTypeGongBean != null && !StringUtils.isEmpty(currentEventTypeGongBean.getId())) {
                                                        keyBean2.setSelect(StringUtils.equals(currentEventTypeGongBean.getId(), keyBean2.getId()));
                                                    }
                                                } else {
                                                    keyBean1.getChildren().remove(k);
                                                }
                                            }
                                            if (ObjectUtils.isEmpty(keyBean1.getChildren())) {
                                                keyBean.getChildren().remove(j);
                                            }
                                        }
                                    }
                                    if (ObjectUtils.isEmpty(keyBean.getChildren())) {
                                        listKeys.remove(i);
                                    }
                                }
                            }
                            eventTypeDialog.setList(listKeys);
                        }
                    });
                    // The list is saved into listEventType so the keyword search can restore or
                    // filter it later.
                    eventTypeDialog.show();
                    eventTypeDialog.setList(list);
                    eventTypeDialog.setDefaultSelect(currentEventTypeGongBean);
                    if (listEventType == null) {
                        listEventType = new ArrayList<>();
                    }
                    listEventType.clear();
                    listEventType.addAll(list);
                }
            }
        } else if (TextUtils.equals(method, "getRecommendedInstitution")) {
            // The result is always stored, but addHandlerText runs only when it includes handlers.
            currentRecommendedInstitution = (LcRecommendedInstitutionBean) result;
            if (currentRecommendedInstitution != null && !ObjectUtils.isEmpty(currentRecommendedInstitution.getHandlerList())) {
                //设置到处理人
                addHandlerText();
            }
        } else if (TextUtils.equals(method, "getCommunityForLocation")) {
            // The community returned for the location fills its row and the handlers. The street
            // lookup follows only when that community has a street name.
            currentCommunityBean = (CommunityBean) result;
            communityTextView.setText(currentCommunityBean != null ? StrUtil.getDefaultValue(currentCommunityBean.getStreetName()) : "");
            //设置到处理人
            addHandlerText();
            //趁热打铁获取所属街道
            if (null != currentCommunityBean && !TextUtils.isEmpty(currentCommunityBean.getStreetName())) {
                getBelongStreet();
            }
        } else if (TextUtils.equals(method, "getAllCommunity")) {
            List<CommunityBean> list = (List<CommunityBean>) result;
            if (ObjectUtils.isEmpty(list)) {
                ToastUtils.show("未查询到社区信息");
            } else {
                // The dialog opens on the entry whose streetCode matches the current community. It
                // uses -1 when nothing matches.
                if (null == communityDialog) {
                    initCommunityDialog();
                }
                communityDialog.setList(list);
                int index = -1;
                if (!ObjectUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        CommunityBean bean = list.get(i);
                        if (currentCommunityBean != null && StringUtils.equals(bean.getStreetCode(), currentCommunityBean.getStreetCode())) {
                            index = i;
                            break;
                        }
                    }
                }
                communityDialog.setSelectCommunityBean(index);
                communityDialog.show();
            }
        } else if (TextUtils.equals(method, "getAllStreet")) {
            // The dialog opens on the street whose depId matches the current block. It uses -1
            // when nothing matches.
            StreetBean bean = (StreetBean) result;
            if (null == bean || ObjectUtils.isEmpty(bean.getRows())) {
                ToastUtils.show("未查询到街区信息");
            } else {
                List<StreetBean.ListBean> list = bean.getRows();
                if (null == streetDialog) {
                    initStreetDialog();
                }
                streetDialog.setList(list);
                int index = -1;
                if (!ObjectUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        StreetBean.ListBean streetBean = list.get(i);
                        if (currentStreetBean != null && currentStreetBean.getCurrentBlock() != null && StringUtils.equals(streetBean.getDepId(), currentStreetBean.getCurrentBlock().getDepId())) {
                            index = i;
                            break;
                        }
                    }
                }
                streetDialog.setSelectStreetBean(index);
                streetDialog.show();
            }
        } else if (TextUtils.equals(method, "getBelongStreet")) {
            // A result without a current block is treated as no street, so the field and the row
            // text are cleared.
            currentStreetBean = (LcBelongStreetBean) result;
            if (currentStreetBean != null && currentStreetBean.getCurrentBlock() != null) {
                streetTextView.setText(StrUtil.getDefaultValue(currentStreetBean.getCurrentBlock().getDepName()));
            } else {
                currentStreetBean = null;
                streetTextView.setText("");
            }
            //设置到处理人
            addHandlerText();
        } else if (TextUtils.equals(method, "addFunction")) {
            // On success the screen closes and REFRESH_LIST is posted. A reissue also closes
            // EventGongDetailsActivity.
            ToastUtils.show("提交成功！");
            finish();
            EventBusUtils.post("REFRESH_LIST", "");
        } else if (TextUtils.equals(method, "reissueFunction")) {
            ToastUtils.show("提交成功！");
            ActivityUtils.finishActivity(EventGongDetailsActivity.class);
            finish();
            EventBusUtils.post("REFRESH_LIST", "");
        }
    }

    /**
     * The name is the sample's site type, a space, and then the type name. For example, "Park" and
     * "Litter" give "Park Litter". Without a sample, the result is " Litter", with a leading
     * space.
     */
    private void setEventNameFunction() {
        StringBuilder nameString = new StringBuilder("");
        if (null != currentQualityAreasInfoBean) {
            nameString.append(StrUtil.getDefaultValue(currentQualityAreasInfoBean.getSiteTypeName()));
        }
        if (null != currentEventTypeGongBean) {
            nameString.append(" ").append(StrUtil.getDefaultValue(currentEventTypeGongBean.getNodeName()));
        }
        eventNameView.setText(nameString.toString());
    }
}
