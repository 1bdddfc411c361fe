/*
 * Runs the form for creating a quality event: one or more event rows with photos and text in
 * `qualityEventAdapter`, plus type, sub-type, key area, address, responsible person, handler,
 * priority and time limit. `initData` reads `tag` from the intent and prefills the form from an
 * inspection bean, an H5 JSON payload, passed images or the local draft. `isStart` relies on the
 * `tag` and `eventId` that `initData` set, and asks the presenter for details and lists.
 * `showResult` routes each presenter reply by its id string into pickers or defaults.
 * `addFunction` and `saveFunction` validate and send `ui2Map()`. With `tag` -1, `saveCache` and
 * `getCache` keep a draft in `Storage` that is restored on the next open.
 */
package com.obravik.home_module.ui.their.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.filters.DecimalPlaceFilter;
import com.obravik.common_library.ui.camera.view.AppraisalActivity;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEventEntity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.common.SysDicListInfoBean;
import com.obravik.network_library.model.home.quality.EvaluateToEventBean;
import com.obravik.network_library.model.their.BeforeEventIntroduceInfo;
import com.obravik.network_library.model.their.QualityEventBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * description ：新增质量事件
 */
@Route(path = "/home/newTheirEventActivity")
public class AddQualityEventActivity extends AbsQualityEventActivity {
    /**
     * Kept as a string because it is compared with `TextUtils.equals`, sent as is in the request
     * and stored in the draft. It decides whether the typed `customizeEditText` stands in for a
     * chosen area and whether a handler must be picked by hand.
     */
    protected String isCustomize = "2"; // 是否自定义 1:是 2:否
    /**
     * Set only for `tag` 0 (from the intent) or `tag` 2 (from the H5 payload). `ui2Map` sends it
     * only for those tags, and the draft stores it only when it is non-empty.
     */
    private String sourceId;
    /**
     * When set for `tag` 0, 2 or 3, `isStart` loads the event details. `ui2Map` sends it whenever
     * it is non-empty.
     */
    private String eventId; // 事件id
    /**
     * Stays -1 when the intent carries no "tag" extra. It picks the prefill path, the `sourceType`
     * sent by `ui2Map`, whether the area picker opens, and whether draft caching runs, which is
     * only at -1.
     */
    private int tag = -1;
    /**
     * Null until the user picks a type, the first type from the "QualityEventTypes" reply is taken
     * as a default, or details are loaded. `addFunction` refuses to submit while it is null.
     */
    private QualityEventTypeBean currentQualityEventTypeBean;
    /**
     * Only used when the event type code is "112". It is cleared whenever another type is chosen,
     * so a stale sub-type is not sent.
     */
    private SysDicListInfoBean currentSysDicListInfoBean;
    /**
     * Null means no area is chosen. The handler picker filters the employee list by its id, and
     * the event name label starts with its name.
     */
    protected QualityAreaBean currentQualityAreaBean;
    /**
     * Always the first entry of an area's responsible list. It is set to null for custom areas,
     * which have no such list.
     */
    protected QualityAreaBean.ReliableListBean reliableListBean;
    protected QualityEventPriorityBean currentQualityEventPriorityBean;
    /**
     * Rebuilt on every sub-type fetch, so each tap asks the server again.
     */
    private MySelectDialog<SysDicListInfoBean> sysDicListMySelectDialog;
    /**
     * Created on the first priority reply and kept. Later taps on the priority row reopen this
     * dialog instead of fetching again.
     */
    protected MySelectDialog<QualityEventPriorityBean> importDialog;
    /**
     * Set from the chosen area, the H5 payload, loaded details or the employee picker. Its user
     * code becomes the single entry of `userCodeList` in the request.
     */
    protected EmpListForQualityBean dealEmpListForQualityBean;
    /**
     * Non-null only when a `tag` 2 payload parsed. A successful submit then posts it back on the
     * event bus instead of the plain success code.
     */
    private HybridEntity<HybridEventEntity> h5Entity;
    /**
     * Filled from the H5 payload. Each entry becomes one event row in `initData`.
     */
    private List<EvaluateToEventBean> evaluateToEventBeans;

    @Override
    public void initData() {
        currentMode = 0;
        // The adapter must exist and hold its blank first row before the branches below read or
        // replace item 0.
        initAdapter();
        addEmptyEventBean();
        Intent intent = getIntent();
        if (intent != null) {
            // If there is no intent, `tag` stays -1 and the draft path below runs.
            tag = intent.getIntExtra("tag", -1);
        }
        if (tag == 0) { //质量巡检发布事件
            // With an `eventId` the rows come later from `getEventDetails` in `isStart`. Otherwise
            // the photos of the serialized "bean" extra go into the first row now.
            if (!TextUtils.isEmpty(intent.getStringExtra("eventId"))) {
                eventId = intent.getStringExtra("eventId");
            } else {
                InspectionWorkBean inspectionWorkBean = (InspectionWorkBean) intent.getExtras().getSerializable("bean");
                List<InspectionWorkBean.PhotoListBean> photoListBeans = inspectionWorkBean.getPhotoList();
                if (CollectionUtils.isNotEmpty(photoListBeans)) {
                    List<GroupPhotoDetailBean.PhotoListBean> photoListBeans_ = workBeans2Photos(photoListBeans);
                    if (CollectionUtils.isNotEmpty(qualityEventAdapter.getData())) {
                        // Only the first row receives the inspection photos. Any other rows keep
                        // whatever they had.
                        QualityEventBean qualityEventBean = qualityEventAdapter.getItem(0);
                        BeforeEventIntroduceInfo beforeEventIntroduceInfo = qualityEventBean.getBeforeEventIntroduceInfo();
                        if (beforeEventIntroduceInfo == null) {
                            beforeEventIntroduceInfo = new BeforeEventIntroduceInfo();
                        }
                        beforeEventIntroduceInfo.setPhotoList(photoListBeans_);
                        qualityEventBean.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
                        // The row object was changed in place, so the adapter has to be told to
                        // redraw position 0.
                        qualityEventAdapter.notifyItemChanged(0); //刷新列表
                    }
                }
            }
            sourceId = intent.getStringExtra("sourceId");
            addressView.setText(intent.getStringExtra("address"));
            // Clearing the hint leaves the intent's address as the only text shown in the address
            // row.
            addressView.setRightHintText("");
        } else if (tag == 3) {
            // For `tag` 3 the area row is not marked required. The details are loaded in
            // `isStart`, and `details2Ui` clears the marker again after `checkType` runs.
            importAreaView.setShowRedStar(false);
            eventId = intent.getStringExtra("eventId");
        } else if (tag == 2) {
            // 根据H5传过来的数据填充界面
            String item = getIntent().getExtras().getString("h5Item");
            if (!TextUtils.isEmpty(item)) {
                // The anonymous `TypeReference` keeps the generic `HybridEventEntity` type, so
                // `getData()` returns that type and not a plain JSON map.
                h5Entity = JSON.parseObject(item, new TypeReference<HybridEntity<HybridEventEntity>>() {
                });
                if (null != h5Entity) {
                    HybridEventEntity entity = h5Entity.getData();
                    if (null != entity) {
                        eventId = entity.getEventId();
                        sourceId = entity.getSourceId();
                        // String concatenation turns whatever `getAreasId()` returns into text
                        // before it is stored as the area id.
                        String areaId = entity.getAreasId() + "";
                        String areaName = entity.getAreasName();
                        currentQualityAreaBean = new QualityAreaBean();
                        currentQualityAreaBean.setAreaId(areaId);
                        currentQualityAreaBean.setAreaName(areaName);
                        // This label is overwritten further down, either with "自定义" or with the
                        // area name, depending on `isCustomize`.
                        importAreaView.setText(StrUtil.getDefaultValue(currentQualityAreaBean.getAreaName()));

                        List<QualityAreaBean.ReliableListBean> reliableLists = entity.getReliableList();
                        if (CollectionUtils.isNotEmpty(reliableLists)) {
                            reliableListBean = reliableLists.get(0);
                            dutyPersonView.setText(StrUtil.getDefaultValue(reliableListBean.getReliableName()));
                        }

                        String hUserName = entity.getHandlerName();
                        String hUserCode = entity.getHandlerUserCode();
                        // A handler is set only when the payload carries a user code. A name alone
                        // is ignored.
                        if (!TextUtils.isEmpty(hUserCode)) {
                            dealEmpListForQualityBean = new EmpListForQualityBean(StrUtil.getDefaultValue(hUserName), hUserCode);
                            dealPersonView.setText(StrUtil.getDefaultValue(hUserName));
                        }
                        addressView.setText(StrUtil.getDefaultValue(entity.getPositionAddress()));
                        eventNameView.setText(StrUtil.getDefaultValue(entity.getAreasName()));
                        // "2" is passed as the fallback, so a payload without the flag is treated
                        // as a chosen area, not a custom one.
                        isCustomize = StrUtil.getDefaultValue(entity.getIsCustomize(), "2");
                        // A custom area has no responsible person. The one taken from the payload
                        // just above is therefore cleared, and the typed area name goes into the
                        // custom field.
                        if (TextUtils.equals("1", isCustomize)) {
                            customizeEditText.setVisibility(View.VISIBLE);
                            customizeEditText.setText(StrUtil.getDefaultValue(entity.getAreasName()));
                            importAreaView.setText("自定义");
                            dutyPersonView.setText("");
                            reliableListBean = null;
                        } else {
                            importAreaView.setText(StrUtil.getDefaultValue(entity.getAreasName()));
                        }
                        evaluateToEventBeans = entity.getNewData();
                        // The payload's items replace the blank row completely. For example, two
                        // items with 3 and 0 pictures give two rows: the first has 3 photos, the
                        // second has no photo list and will fail `checkPicFunction` until photos
                        // are added.
                        if (CollectionUtils.isNotEmpty(evaluateToEventBeans)) {
                            List<QualityEventBean> newQualityEventBeans = new ArrayList<>();
                            for (EvaluateToEventBean evaluateToEventBean : evaluateToEventBeans) {
                                QualityEventBean qualityEventBean_ = new QualityEventBean();
                                // Each row gets a fresh random id, the same way `details2Ui` does
                                // for loaded rows.
                                qualityEventBean_.setId(UUID.randomUUID().toString());
                                BeforeEventIntroduceInfo beforeEventIntroduceInfo_ = new BeforeEventIntroduceInfo();
                                beforeEventIntroduceInfo_.setEventIntroduce(StrUtil.getDefaultValue(evaluateToEventBean.getInspectionName()));
                                List<InspectionWorkBean.PhotoListBean> photoListBeans = evaluateToEventBean.getPics();
                                if (CollectionUtils.isNotEmpty(photoListBeans)) {
                                    List<GroupPhotoDetailBean.PhotoListBean> newPhotoList = new ArrayList<>();
                                    // Only the id and url of each picture are copied into the
                                    // photo type the rows use.
                                    for (InspectionWorkBean.PhotoListBean photoListBean : photoListBeans) {
                                        GroupPhotoDetailBean.PhotoListBean photoListBean_ = new GroupPhotoDetailBean.PhotoListBean();
                                        photoListBean_.setId(photoListBean.getId());
                                        photoListBean_.setUrl(photoListBean.getUrl());
                                        newPhotoList.add(photoListBean_);
                                    }
                                    beforeEventIntroduceInfo_.setPhotoList(newPhotoList);
                                }
                                qualityEventBean_.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo_);
                                newQualityEventBeans.add(qualityEventBean_);
                            }
                            qualityEventAdapter.setNewData(newQualityEventBeans);
                        }
                    }
                }
            }
        } else if (tag == -1) {
            // Passed images go into the first row. The draft is restored only when no "imgList"
            // extra is present, so opening with images skips the saved draft.
            Serializable serializable = intent.getSerializableExtra("imgList");
            if (null != serializable) {
                // The raw list is handed to `uploadBeans2Photos` for conversion. Its element type
                // is not checked here.
                List uploadBeans = (List) serializable;
                if (CollectionUtils.isNotEmpty(uploadBeans) && CollectionUtils.isNotEmpty(qualityEventAdapter.getData())) {
                    QualityEventBean qualityEventBean = qualityEventAdapter.getItem(0);
                    BeforeEventIntroduceInfo beforeEventIntroduceInfo = qualityEventBean.getBeforeEventIntroduceInfo();
                    if (beforeEventIntroduceInfo == null) {
                        beforeEventIntroduceInfo = new BeforeEventIntroduceInfo();
                    }
                    beforeEventIntroduceInfo.setPhotoList(uploadBeans2Photos(uploadBeans));
                    qualityEventBean.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
                    qualityEventAdapter.notifyItemChanged(0); //刷新列表
                }
            } else {
                getCache();
            }
            // The draft is saved after every edit of the custom area text and the event name.
            // These watchers are added only on the `tag` -1 path, and `saveCache` itself also
            // returns early for other tags.
            customizeEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    saveCache();
                }
            });
            eventNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    saveCache();
                }
            });
        }
    }

    @Override
    public void initView() {
        // The base class has to set up the views before they are shown and marked below. ARouter
        // then injects any route parameters into this instance.
        super.initView();
        ARouter.getInstance().inject(this);
        rightTextView.setVisibility(View.VISIBLE);
        addConstraintLayout.setVisibility(View.VISIBLE);
        buttonLinearLayout.setVisibility(View.VISIBLE);
        addTextView.setVisibility(View.VISIBLE);
        // Every selector starts as required. `checkType` later drops the marker from the sub-type,
        // area and priority rows for type "112".
        eventTypeView.setShowRedStar(true);
        eventTypeView.setRightHintText("请选择");
        eventChildTypeView.setShowRedStar(true);
        eventChildTypeView.setRightHintText("请选择");
        importAreaView.setShowRedStar(true);
        importAreaView.setRightHintText("请选择");
        addressView.setShowRedStar(true);
        addressView.setRightHintText("请选择");
        dealPersonView.setShowRedStar(true);
        dealPersonView.setRightHintText("请选择");
        importView.setShowRedStar(true);
        importView.setRightHintText("请选择");
        eventNameView.setShowRedStar(true);
        eventNameEditText.setVisibility(View.VISIBLE);
        // The filter and the hint limit the time limit field to one decimal place. The text is
        // sent unchanged as `limitDay`.
        limitDayEditText.setFilters(new InputFilter[]{new DecimalPlaceFilter()});
        limitDayEditText.setHint("请填写(限1位小数)");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Leaving through the toolbar asks for confirmation first. Confirming closes the dialog
        // and finishes the activity, while the cancel button only closes the dialog.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PubDialog pubDialog = new PubDialog(atys, false);
                pubDialog.setTitle("信息未保存")
                        .setMessage("填写的信息未保存，是否退出？\n(点击暂存可以保存已填写信息)")
                        .setConfirm("确定")
                        .setConfirmCallback(() -> {
                            pubDialog.dismiss();
                            finish();
                        })
                        .setCancelCallback(() -> pubDialog.dismiss());
                pubDialog.show();
            }
        });
        // The right toolbar text saves the form through `saveFunction`, which checks fewer fields
        // than submitting does.
        rightTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onSaveClick(AddQualityEventActivity.this);
            }
        });
        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onAddClick(AddQualityEventActivity.this);
            }
        });
        // The id "QualityEventType" makes `showResult` open a picker. The similar id
        // "QualityEventTypes" only fills in a default.
        eventTypeView.setHorizontalViewOnClickListener(() -> mPresenter.getQualityEventType(new HashMap<>(), "QualityEventType"));
        eventChildTypeView.setHorizontalViewOnClickListener(() -> {
            String cTypes = "conserve_event_type";
            // The reply comes back under the URL constant as its id, and that is how `showResult`
            // recognises it as the sub-type list.
            mPresenter.getSysDicListInfo(cTypes, URLs.GET_SYS_DIC_LIST_INFO_URL);
        });
        importAreaView.setHorizontalViewOnClickListener(() -> {
            // For `tag` 2 the area comes from the H5 payload and cannot be changed. `tag` 0 opens
            // the appraisal screen with tag 10, every other tag with tag 1.
            if(tag != 2){
                Bundle bundle = new Bundle();
                if (tag == 0) {
                    bundle.putInt("tag", 10);
                } else {
                    bundle.putInt("tag", 1);
                }
                readyGo(AppraisalActivity.class, bundle);
            }
        });
        // The area updates carried by event codes -1176 and -1177 are applied in `onEvent`.
        addressView.setHorizontalViewOnClickListener(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("tag", 1);
            readyGo(ProjectAddressActivity.class, bundle);
        });
        dealPersonView.setHorizontalViewOnClickListener(() -> {
            // With an area, only that area's employees are requested. Without one, the unfiltered
            // list is allowed only for type "112" or a custom area. For example, a type other than
            // "112" with `isCustomize` "2" and no area only shows a toast.
            if (currentQualityAreaBean != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("areasId", StrUtil.getDefaultValue(currentQualityAreaBean.getAreaId()));
                mPresenter.getEmpListForQuality(params, "EmpListForQuality");
            } else {
                if (currentQualityEventTypeBean == null || !TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) {
                    if (!TextUtils.equals("1", isCustomize)) {
                        ToastUtils.show("请选择重点区域后再操作！");
                    } else {
                        mPresenter.getEmpListForQuality(new HashMap<>(), "EmpListForQuality");
                    }
                } else {
                    mPresenter.getEmpListForQuality(new HashMap<>(), "EmpListForQuality");
                }
            }
        });
        importView.setHorizontalViewOnClickListener(() -> {
            // The priority list is fetched only the first time. After that the kept dialog is
            // shown with its earlier selection.
            if (importDialog == null) {
                mPresenter.getQualityEventPriority(new HashMap<>(), "QualityEventPriority");
            } else {
                importDialog.show();
            }
        });
    }

    @Override
    public void isStart() {
        if (getIntent() != null) {
            // `tag` 0 either loads existing details or, given an "areasId" extra, fetches the area
            // list so the first area sets the default responsible person and handler. It then
            // fetches the default event type.
            if (tag == 0) {
                if (!TextUtils.isEmpty(eventId)) {
                    getEventDetails(eventId);
                } else {
                    String areasId = getIntent().getStringExtra("areasId");
                    if (!TextUtils.isEmpty(areasId)) { //设置默认责任人，和事件处理人
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("areaId", getIntent().getStringExtra("areasId"));
                        params.put("evaluateFlag", "3");
                        mPresenter.getQualityAreaList(params, "QualityAreaList");
                    }
                }
                mPresenter.getQualityEventType(new HashMap<>(), "QualityEventTypes"); //获取事件类型
            } else if (tag == 3) {
                getEventDetails(eventId);
            } else if (tag == 2) {
                // The default type reply is applied only while no type is set. A type already set
                // from the details is therefore kept, whichever reply arrives first.
                getEventDetails(eventId);
                mPresenter.getQualityEventType(new HashMap<>(), "QualityEventTypes"); //获取事件类型
            } else if (tag == -1) {
                // `tag` 1 matches none of these branches, so nothing is requested at start for it.
                startLocation();
                mPresenter.getQualityEventType(new HashMap<>(), "QualityEventTypes"); //获取事件类型
            }
        }
    }

    @Override
    public void onEvent(AnyEventType event) {
        super.onEvent(event);
        // Code -1176 clears the area together with everything derived from it. Unlike -1177, it
        // does not update the draft.
        if (event.getEventCode() == -1176) {
            currentQualityAreaBean = null;
            importAreaView.setText("");
            dutyPersonView.setText("");
            reliableListBean = null;
            dealPersonView.setText("请选择事件处理人");
            dealEmpListForQualityBean = null;
        } else if (event.getEventCode() == -1177) {
            // The event data is cast to `QualityAreaBean` without a check. The event name label is
            // rebuilt first, so it shows the new area.
            currentQualityAreaBean = (QualityAreaBean) event.getAnyData();
            setEventNameFunction();
            importAreaView.setText(StrUtil.getDefaultValue(currentQualityAreaBean.getAreaName()));

            // The area picker marks a custom area only by this display name. Choosing it switches
            // on free text and clears the responsible person and handler, which the user must then
            // pick.
            if (TextUtils.equals("自定义", StrUtil.getDefaultValue(currentQualityAreaBean.getAreaName()))) {
                isCustomize = "1";
                customizeEditText.setVisibility(View.VISIBLE);
                customizeEditText.setText("");
                dutyPersonView.setText("");
                reliableListBean = null;
                dealPersonView.setText("请选择事件处理人");
                dealEmpListForQualityBean = null;
            } else {
                isCustomize = "2";
                customizeEditText.setVisibility(View.GONE);
                // A normal area brings its own handler and first responsible person, so the user
                // does not need to pick them.
                dealEmpListForQualityBean = new EmpListForQualityBean(currentQualityAreaBean.getHandlerName(), currentQualityAreaBean.getHandlerUserCode());
                dealPersonView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getRealName()));
                List<QualityAreaBean.ReliableListBean> reliableLists = currentQualityAreaBean.getReliableList();
                if (CollectionUtils.isNotEmpty(reliableLists)) {
                    reliableListBean = reliableLists.get(0);
                    dutyPersonView.setText(StrUtil.getDefaultValue(reliableListBean.getReliableName()));
                }
            }
            // Only a chosen area is written to the draft here.
            saveCache();
        }
    }

    @Override
    public void details2Ui(QualityEventDetailBean qualityEventDetailBean) {
        // Serves both server details and the restored draft from `getCache`. Loaded rows get fresh
        // random ids before they replace the adapter's data.
        List<QualityEventBean> beanList = qualityEventDetailBean.getEventIntroduceInfos();
        if (CollectionUtils.isNotEmpty(beanList) && qualityEventAdapter != null) {
            for (QualityEventBean eventBean : beanList) {
                eventBean.setId(UUID.randomUUID().toString());
            }
            qualityEventAdapter.setNewData(beanList);
        }
        // The type is rebuilt from code and name only, so `checkType` and `ui2Map` can use it as
        // if it had been picked.
        if (!TextUtils.isEmpty(StrUtil.getDefaultValue(qualityEventDetailBean.getEventType()))) {
            currentQualityEventTypeBean = new QualityEventTypeBean();
            currentQualityEventTypeBean.setEventTypeName(qualityEventDetailBean.getEventTypeName());
            currentQualityEventTypeBean.setEventType(StrUtil.getDefaultValue(qualityEventDetailBean.getEventType()));
            eventTypeView.setText(currentQualityEventTypeBean.getEventTypeName());
        }
        if (currentQualityEventTypeBean != null && TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) { // 如果为养护事件 需要单独处理
            eventChildTypeView.setVisibility(View.VISIBLE);
            // A sub-type is restored only when both its code and its name are present.
            if (!TextUtils.isEmpty(qualityEventDetailBean.getEventTypeChild()) && !TextUtils.isEmpty(qualityEventDetailBean.getEventTypeChildName())) {
                currentSysDicListInfoBean = new SysDicListInfoBean();
                currentSysDicListInfoBean.setSdDesc(qualityEventDetailBean.getEventTypeChildName());
                currentSysDicListInfoBean.setSdCode(qualityEventDetailBean.getEventTypeChild());
                eventChildTypeView.setText(StrUtil.getDefaultValue(currentSysDicListInfoBean.getSdDesc()));
            }
        }
        // Required markers follow the loaded type, as they do after a type is picked. Tag 3 keeps
        // the area unmarked.
        if (currentQualityEventTypeBean != null) {
            checkType(currentQualityEventTypeBean.getEventType());
        }
        if (tag == 3) {
            importAreaView.setShowRedStar(false);
        }
        addressView.setText(qualityEventDetailBean.getPositionAddress());
        // Only the first responsible person is kept, the same as when an area is chosen.
        List<QualityEventDetailBean.ReliableListBean> reliableLists = qualityEventDetailBean.getReliableList();
        if (CollectionUtils.isNotEmpty(reliableLists)) {
            QualityEventDetailBean.ReliableListBean bean = reliableLists.get(0);
            reliableListBean = new QualityAreaBean.ReliableListBean();
            reliableListBean.setReliableId(bean.getReliableId());
            reliableListBean.setReliableName(bean.getReliableName());
            dutyPersonView.setText(reliableListBean.getReliableName());
        }
        // A handler is restored only when a user code is present, matching the rule in `initData`.
        if (!TextUtils.isEmpty(qualityEventDetailBean.getHandleUserCode())) {
            dealEmpListForQualityBean = new EmpListForQualityBean(qualityEventDetailBean.getHandleUserName(), qualityEventDetailBean.getHandleUserCode());
            dealPersonView.setText(dealEmpListForQualityBean.getRealName());
        }
        if (!TextUtils.isEmpty(qualityEventDetailBean.getPriorityCode())) {
            currentQualityEventPriorityBean = new QualityEventPriorityBean();
            currentQualityEventPriorityBean.setPriorityCode(qualityEventDetailBean.getPriorityCode());
            currentQualityEventPriorityBean.setPriorityName(qualityEventDetailBean.getPriorityName());
            importView.setText(currentQualityEventPriorityBean.getPriorityName());
        }
        // The area is always rebuilt, even when the details carry no area. After this it is
        // non-null, so the null-area checks in `addFunction` and `saveFunction` pass.
        currentQualityAreaBean = new QualityAreaBean();
        currentQualityAreaBean.setAreaName(qualityEventDetailBean.getAreaName());
        currentQualityAreaBean.setAreaId(qualityEventDetailBean.getAreaId());
        eventNameEditText.setText(StrUtil.getDefaultValue(qualityEventDetailBean.getEventName()));
        limitDayEditText.setText(StrUtil.getDefaultValue(qualityEventDetailBean.getLimitDay()));
        // Taken as stored, without a fallback. A null value does not equal "1", so it takes the
        // normal-area branch.
        isCustomize = qualityEventDetailBean.getIsCustomize();
        if (TextUtils.equals("1", isCustomize)) {
            customizeEditText.setVisibility(View.VISIBLE);
            customizeEditText.setText(StrUtil.getDefaultValue(qualityEventDetailBean.getAreaName()));
            // With no area id, the label becomes "自定义", the same name that `onEvent` uses to
            // recognise a custom area.
            if (TextUtils.isEmpty(currentQualityAreaBean.getAreaId())) {
                currentQualityAreaBean.setAreaName("自定义");
            }
            // The label is the custom area name, a space and the type name. For example, area "A"
            // and type "B" give "A B".
            StringBuilder sb = new StringBuilder("");
            sb.append(StrUtil.getDefaultValue(qualityEventDetailBean.getAreaName()));
            if (currentQualityEventTypeBean != null) {
                sb.append(" ").append(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
            }
            eventNameView.setText(sb.toString());
        } else {
            StringBuilder sb = new StringBuilder("");
            if (currentQualityAreaBean != null) {
                sb.append(StrUtil.getDefaultValue(currentQualityAreaBean.getAreaName()));
            }
            if (currentQualityEventTypeBean != null) {
                sb.append(" ").append(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
            }
            eventNameView.setText(sb.toString());
        }
        // This runs after the custom case may have renamed the area, so the row shows "自定义" for a
        // custom area that has no id.
        importAreaView.setText(currentQualityAreaBean.getAreaName());
    }

    /**
     * Type "112" drops the required markers on the sub-type, area and priority rows, and any other
     * type restores them. `addFunction` likewise skips the area and priority checks for "112".
     */
    private void checkType(String type) {
        //养护事件不处理
        if (TextUtils.equals(type, "112")) {
            eventChildTypeView.setShowRedStar(false);
            importAreaView.setShowRedStar(false);
            importView.setShowRedStar(false);
        } else {
            eventChildTypeView.setShowRedStar(true);
            importAreaView.setShowRedStar(true);
            importView.setShowRedStar(true);
        }
    }

    private void getCache() {
        // Only `tag` -1 keeps a draft. Other tags never restore one.
        if (tag != -1) {
            return;
        }
        QualityEventDetailBean bean = Storage.getInstance().getQualityEventBean();
        if (null != bean) {
            details2Ui(bean);
        }
    }

    private void cleanCache() {
        // Storing null removes the draft. This runs after a successful submit on the `tag` -1
        // path.
        Storage.getInstance().saveAddQualityEvent(null);
    }

    public static void onAddClick(AddQualityEventActivity addQualityEventActivity) {
        addQualityEventActivity.addFunction();
    }

    public static void onSaveClick(AddQualityEventActivity addQualityEventActivity) {
        addQualityEventActivity.saveFunction();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: row photos, type,
     * area, address, handler, then priority. Only when all pass is the request built and sent
     * under the id "addQualityEvent".
     */
    private void addFunction() {
        if (!checkPicFunction(false)) {
            return;
        }
        if (currentQualityEventTypeBean == null) {
            ToastUtils.show("请选择事件类型！");
            return;
        }
        // `tag` 3 and type "112" skip the area check entirely.
        if (tag == 3 ||
                TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) {
        } else {
            if (TextUtils.equals("1", isCustomize)) {
                // A custom area must have text other than spaces. Only plain spaces are removed,
                // so "   " fails the check.
                if (TextUtils.isEmpty(customizeEditText.getText()) ||
                        TextUtils.isEmpty(customizeEditText.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.show("请补充自定义重点区域！");
                    return;
                }
            } else {
                if (currentQualityAreaBean == null) {
                    ToastUtils.show("请选择重点区域！");
                    return;
                }
            }
        }
        // The address row still showing this placeholder text means no location was chosen.
        if (TextUtils.equals("请选择位置", addressView.getText())) {
            ToastUtils.show("请选择位置！");
            return;
        }
        // For a normal area the handler comes from the area, so a hand-picked handler is required
        // only for custom areas and for type "112".
        if (!TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) {
            if (TextUtils.equals("1", isCustomize)) {
                if (null == dealEmpListForQualityBean) {
                    ToastUtils.show("请选择事件处理人！");
                    return;
                }
            }
        } else {
            if (null == dealEmpListForQualityBean) {
                ToastUtils.show("请选择事件处理人！");
                return;
            }
        }
        //养护事件不处理
        if (!TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) {
            if (currentQualityEventPriorityBean == null) {
                ToastUtils.show("请选择紧急度！");
                return;
            }
        }
        // Priority is not required for type "112" and may be left out of the request.
        HashMap<String, Object> params = ui2Map();
        mPresenter.addQualityEvent(params, "addQualityEvent");
    }

    private void saveFunction() {
        // Saving checks only the row photos and the area. The area check is skipped only when the
        // type is "112", and it still runs when no type is chosen.
        if (!checkPicFunction(false)) {
            return;
        }
        //养护事件不处理
        if (currentQualityEventTypeBean == null || !TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) {
            if (StringUtils.equals("1", isCustomize)) {
                if (TextUtils.isEmpty(customizeEditText.getText()) ||
                        TextUtils.isEmpty(customizeEditText.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.show("请补充自定义重点区域！");
                    return;
                }
            } else {
                if (currentQualityAreaBean == null) {
                    ToastUtils.show("请选择重点区域！");
                    return;
                }
            }
        }

        HashMap<String, Object> params = ui2Map();
        // The reply uses the same id as a submit, so a successful save also clears the draft,
        // posts the success events and closes the screen.
        mPresenter.saveQualityEvent(params, "addQualityEvent");
    }

    private boolean checkPicFunction(boolean isEdit) {
        // Without an adapter there are no rows to check, so the check passes.
        if (qualityEventAdapter == null) {
            return true;
        } else {
            List<QualityEventBean> list = qualityEventAdapter.getData();
            if (CollectionUtils.isNotEmpty(list)) {
                // Rows are numbered from 1 in the messages. For example, if three rows are present
                // and the second has an empty photo list, the toast names event 2 and the method
                // returns false.
                for (int i = 0; i < list.size(); i++) {
                    QualityEventBean qualityEventBean = list.get(i);
                    BeforeEventIntroduceInfo eventIntroduceInfo = qualityEventBean.getBeforeEventIntroduceInfo();
                    if (eventIntroduceInfo == null) {
                        ToastUtils.show("事件" + (i + 1) + "的照片不能为空,请补充完整再操作");
                        return false;
                    } else {
                        List<GroupPhotoDetailBean.PhotoListBean> photoListBeans = eventIntroduceInfo.getPhotoList();
                        String eventIntroduce = eventIntroduceInfo.getEventIntroduce();
                        if (CollectionUtils.isEmpty(photoListBeans)) {
                            ToastUtils.show("事件" + (i + 1) + "的照片不能为空,请补充完整再操作");
                            return false;
                        }
                        // A missing description fails only when `isEdit` is true. Both callers
                        // here pass false, so only photos are checked.
                        if (TextUtils.isEmpty(eventIntroduce) && isEdit) {
                            ToastUtils.show("事件" + (i + 1) + "的描述不能为空,请补充完整再操作");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void showResult(Object result, String id) {
        super.showResult(result, id);
        // Each presenter reply is told apart by the id string given with its request. The result
        // is cast to the list type that request returns.
        if (TextUtils.equals(id, "QualityEventType")) { //获取事件类型
            List<QualityEventTypeBean> list = (List<QualityEventTypeBean>) result;
            if (CollectionUtils.isNotEmpty(list)) {
                // A new picker is built for each fetch, and the current type is preselected before
                // the click handler is attached.
                MySelectDialog<QualityEventTypeBean> dialog = new MySelectDialog<>(atys);
                dialog.show();
                dialog.setData(list);
                setSelectPosition(dialog);
                dialog.setOnItemClickListener((adapter, item, position) -> {
                    currentQualityEventTypeBean = (QualityEventTypeBean) item.get(position);
                    eventTypeView.setText(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
                    // Choosing a type other than "112" hides and clears the sub-type, so it is
                    // neither sent nor cached.
                    if (TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) { // 如果为养护事件 需要单独处理
                        eventChildTypeView.setVisibility(View.VISIBLE);
                    } else {
                        eventChildTypeView.setVisibility(View.GONE);
                        currentSysDicListInfoBean = null;
                        eventChildTypeView.setText("");
                    }
                    checkType(currentQualityEventTypeBean.getEventType());
                    setEventNameFunction();
                    saveCache();
                });
            }
        } else if (TextUtils.equals("QualityEventTypes", id)) { //获取事件类型
            List<QualityEventTypeBean> list = (List<QualityEventTypeBean>) result;
            // The first type becomes the default only while none is set. A type loaded from
            // details or the draft is kept.
            if (CollectionUtils.isNotEmpty(list) && currentQualityEventTypeBean == null) {
                currentQualityEventTypeBean = list.get(0);
                eventTypeView.setText(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
                if (TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")) { // 如果为养护事件 需要单独处理
                    eventChildTypeView.setVisibility(View.VISIBLE);
                } else {
                    eventChildTypeView.setVisibility(View.GONE);
                    currentSysDicListInfoBean = null;
                    eventChildTypeView.setText("");
                }
                checkType(currentQualityEventTypeBean.getEventType());
                setEventNameFunction();
                saveCache();
            }
        } else if (TextUtils.equals(URLs.GET_SYS_DIC_LIST_INFO_URL, id)) { // 事件子类型
            List<SysDicListInfoBean> dicListInfoBeans = (List<SysDicListInfoBean>) result;
            if (CollectionUtils.isEmpty(dicListInfoBeans)) {
                ToastUtils.show("没有找到合适的数据");
                return;
            }
            sysDicListMySelectDialog = new MySelectDialog<>(atys);
            sysDicListMySelectDialog.show();
            sysDicListMySelectDialog.setData(dicListInfoBeans);
            // The current sub-type is preselected by matching its code. If nothing matches,
            // nothing is preselected.
            if(currentSysDicListInfoBean != null){
                for(int i = 0; i < dicListInfoBeans.size(); i++){
                    if(TextUtils.equals(dicListInfoBeans.get(i).getSdCode(), currentSysDicListInfoBean.getSdCode())){
                        sysDicListMySelectDialog.setSelectPosition(i);
                        break;
                    }
                }
            }
            sysDicListMySelectDialog.setOnItemClickListener((adapter, item, position) -> {
                currentSysDicListInfoBean = (SysDicListInfoBean) item.get(position);
                eventChildTypeView.setText(StrUtil.getDefaultValue(currentSysDicListInfoBean.getSdDesc()));
                saveCache();
            });
        } else if (TextUtils.equals("QualityAreaList", id)) { //获取重点区域 第一个
            List<QualityAreaBean> beanList = (List<QualityAreaBean>) result;
            // The first area is applied only while none is set, and it brings its handler and
            // first responsible person.
            if (CollectionUtils.isNotEmpty(beanList) && currentQualityAreaBean == null) {
                currentQualityAreaBean = beanList.get(0);
                setEventNameFunction();
                importAreaView.setText(currentQualityAreaBean.getAreaName());
                dealEmpListForQualityBean = new EmpListForQualityBean(currentQualityAreaBean.getHandlerName(), currentQualityAreaBean.getHandlerUserCode());
                dealPersonView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getRealName()));
                List<QualityAreaBean.ReliableListBean> reliableLists = currentQualityAreaBean.getReliableList();
                if (CollectionUtils.isNotEmpty(reliableLists)) {
                    reliableListBean = reliableLists.get(0);
                    dutyPersonView.setText(StrUtil.getDefaultValue(reliableListBean.getReliableName()));
                    // The draft is saved here only when the area has a responsible list. An area
                    // without one is not written to the draft at this point.
                    saveCache();
                }
            }
        } else if (TextUtils.equals("EmpListForQuality", id)) { //获取事件处理人
            List<EmpListForQualityBean> beanList = (List<EmpListForQualityBean>) result;
            if (CollectionUtils.isEmpty(beanList)) {
                ToastUtils.show("未找到事件处理人");
                return;
            }
            // The current handler's entry is marked as selected, by user code, before the list is
            // shown.
            if (dealEmpListForQualityBean != null) {
                setSelectPosition(beanList);
            }
            PinYinSelectDialog<EmpListForQualityBean> dialog = new PinYinSelectDialog<>(this);
            dialog.show();
            dialog.setData(beanList);
            // This picker is closed by hand after a choice, and the choice is written to the
            // draft.
            dialog.setOnItemClickListener((item, position) -> {
                dealEmpListForQualityBean = item.get(position);
                dealPersonView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getRealName()));
                saveCache();
                dialog.dismiss();
            });
        } else if (TextUtils.equals("QualityEventPriority", id)) { //紧急度
            List<QualityEventPriorityBean> beanList = (List<QualityEventPriorityBean>) result;
            if (CollectionUtils.isEmpty(beanList)) {
                ToastUtils.show("未找到事件紧急度数据");
                return;
            }
            // The priority dialog is kept after it is built, so later taps reuse it without
            // fetching again.
            importDialog = new MySelectDialog<>(this);
            importDialog.show();
            importDialog.setData(beanList);
            setSelectPosition(importDialog);
            importDialog.setOnItemClickListener((adapter, item, position) -> {
                currentQualityEventPriorityBean = (QualityEventPriorityBean) item.get(position);
                importView.setText(StrUtil.getDefaultValue(currentQualityEventPriorityBean.getPriorityName()));
                saveCache();
            });
        } else if (TextUtils.equals("addQualityEvent", id)) { //新增保存
            // Both submit and save replies arrive here. The draft is cleared only on the `tag` -1
            // path, where it was written.
            if (tag == -1) {
                cleanCache();
            }
            ToastUtils.show("提交成功！");
            // An H5-started event posts its payload back. Every other event posts -1180. -1187 is
            // posted in every case before the screen closes.
            if(null != h5Entity) { // h5跳过来的
                EventBusUtils.post("bus_handle_event_success", h5Entity);
            }else{
                EventBusUtils.post(-1180, "");
            }
            EventBusUtils.post(-1187, "");
            finish();
        }
    }

    private HashMap<String, Object> ui2Map() {
        HashMap<String, Object> params = new HashMap<>();
        // `tag` 0 and 2 put "eventId" again below, so for them the key is present even when the id
        // is empty or null.
        if (!TextUtils.isEmpty(eventId)) {
            params.put("eventId", eventId);
        }
        // `sourceType` depends on `tag`: 0 sends "1", 1 and 2 send "2", 3 sends an empty string,
        // and -1 sends nothing.
        if (tag == 0) {
            params.put("sourceType", "1");
            params.put("sourceId", sourceId);
            params.put("eventId", eventId);
        } else if (tag == 1) {
            params.put("sourceType", "2");
        } else if (tag == 2) {
            params.put("sourceId", sourceId);
            params.put("sourceType", "2");
            params.put("eventId", eventId);
        } else if (tag == 3) {
            params.put("sourceType", "");
            params.put("eventId", eventId);
        }
        if (currentQualityAreaBean != null) {
            params.put("areasId", currentQualityAreaBean.getAreaId());
        }
        if (currentQualityEventTypeBean != null) {
            params.put("eventType", currentQualityEventTypeBean.getEventType());
            // The sub-type is sent only for type "112" and only when one is chosen.
            if(TextUtils.equals(currentQualityEventTypeBean.getEventType(), "112")){
                if(currentSysDicListInfoBean != null) {
                    params.put("eventTypeChild", currentSysDicListInfoBean.getSdCode());
                }
            }
        }
        if (reliableListBean != null) {
            params.put("personLiable", reliableListBean.getReliableId());
        }
        if (currentQualityEventPriorityBean != null) {
            params.put("priority", currentQualityEventPriorityBean.getPriorityCode());
        }
        if(dealEmpListForQualityBean != null){
            // The handler is sent as a one-element list of user codes.
            params.put("userCodeList", Arrays.asList(StrUtil.getDefaultValue(dealEmpListForQualityBean.getUserCode())));
        }
        List<QualityEventBean> data = qualityEventAdapter.getData();
        if(CollectionUtils.isNotEmpty(data)) {
            // The adapter's own row list is placed in the map as it is, photos and descriptions
            // included.
            params.put("eventIntroduceInfos", data);
        }
        // Text fields are always present. Empty fields go through `StrUtil.getDefaultValue` rather
        // than being left out.
        params.put("positionAddress", StrUtil.getDefaultValue(addressView.getText()));
        params.put("eventName", StrUtil.getDefaultValue(eventNameEditText.getText()));
        params.put("isCustomize", isCustomize);
        params.put("customizeName", StrUtil.getDefaultValue(customizeEditText.getText()));
        params.put("limitDay", StrUtil.getDefaultValue(limitDayEditText.getText()));
        return params;
    }


    /**
     * 将已填写信息暂存到本地缓存
     */
    @Override
    public void saveCache() {
        // Only `tag` -1 writes a draft. The snapshot is built in the same `QualityEventDetailBean`
        // shape that `details2Ui` reads back through `getCache`.
        if(tag != -1) {
            return;
        }
        QualityEventDetailBean bean = new QualityEventDetailBean();
        if (!TextUtils.isEmpty(eventId)) {
            bean.setEventId(eventId);
        }
        List<QualityEventBean> list = qualityEventAdapter.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            bean.setEventIntroduceInfos(list);
        }
        if (currentSysDicListInfoBean != null) {
            bean.setEventTypeChild(currentSysDicListInfoBean.getSdCode());
            bean.setEventTypeChildName(currentSysDicListInfoBean.getSdDesc());
        }
        if (!TextUtils.isEmpty(sourceId)) {
            bean.setSourceId(sourceId);
        }
        if (currentQualityEventTypeBean != null) {
            bean.setEventType(currentQualityEventTypeBean.getEventType());
            bean.setEventTypeName(currentQualityEventTypeBean.getEventTypeName());
        }
        if (currentQualityAreaBean != null) {
            bean.setAreaName(currentQualityAreaBean.getAreaName());
            bean.setAreaId(currentQualityAreaBean.getAreaId());
        }
        bean.setIsCustomize(isCustomize);
        // For a custom area, the typed text replaces the area name. On restore `details2Ui` puts
        // it back into the custom field and shows "自定义" when the area id is empty.
        if (TextUtils.equals("1", isCustomize)) {
            bean.setAreaName(StrUtil.getDefaultValue(customizeEditText.getText()));
        }
        if (reliableListBean != null) {
            // Only the first responsible person is stored, as a one-element list.
            List<QualityEventDetailBean.ReliableListBean> liableListBeanList = new ArrayList<>();
            QualityEventDetailBean.ReliableListBean listBean = new QualityEventDetailBean.ReliableListBean();
            listBean.setReliableId(reliableListBean.getReliableId());
            listBean.setReliableName(reliableListBean.getReliableName());
            liableListBeanList.add(listBean);
            bean.setReliableList(liableListBeanList);
        }
        if (dealEmpListForQualityBean != null) {
            bean.setHandleUserName(dealEmpListForQualityBean.getRealName());
            bean.setHandleUserCode(dealEmpListForQualityBean.getUserCode());
        }
        if (currentQualityEventPriorityBean != null) {
            bean.setPriorityCode(currentQualityEventPriorityBean.getPriorityCode());
            bean.setPriorityName(currentQualityEventPriorityBean.getPriorityName());
        }
        // Empty text fields are left out of the draft, so a restore sets them from empty values.
        if (!TextUtils.isEmpty(eventNameEditText.getText())) {
            bean.setEventName(eventNameEditText.getText().toString());
        }
        if (!TextUtils.isEmpty(addressView.getText())) {
            bean.setPositionAddress(addressView.getText().toString());
        }
        if (!TextUtils.isEmpty(limitDayEditText.getText())) {
            bean.setLimitDay(limitDayEditText.getText().toString());
        }
        // Each call replaces the whole stored draft with this snapshot.
        Storage.getInstance().saveAddQualityEvent(bean);
    }

    /**
     * A missing area still leaves the separating space. For example, no area with type "T" gives "
     * T", and neither area nor type gives an empty label.
     */
    private void setEventNameFunction() { //重点区域+事件类型
        StringBuilder sb = new StringBuilder("");
        if (currentQualityAreaBean != null) {
            sb.append(StrUtil.getDefaultValue(currentQualityAreaBean.getAreaName()));
        }
        if (currentQualityEventTypeBean != null) {
            sb.append(" ").append(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
        }
        eventNameView.setText(sb.toString());
    }


    /**
     * Preselects the first entry whose type code or priority code matches the current selection.
     * Entries of any other class are ignored, and with no match nothing is selected.
     */
    private void setSelectPosition(MySelectDialog dialog) {
        if (dialog == null) {
            return;
        }
        List list = dialog.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Object bean = list.get(i);
                if (bean instanceof QualityEventTypeBean) {
                    if (currentQualityEventTypeBean != null &&
                            TextUtils.equals(((QualityEventTypeBean) bean).getEventType(), currentQualityEventTypeBean.getEventType())) {
                        dialog.setSelectPosition(i);
                        return;
                    }
                } else if (bean instanceof QualityEventPriorityBean) {
                    if (currentQualityEventPriorityBean != null &&
                            TextUtils.equals(((QualityEventPriorityBean) bean).getPriorityCode(),
                                    currentQualityEventPriorityBean.getPriorityCode())) {
                        dialog.setSelectPosition(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Marks the first employee whose user code matches the current handler, changing the fetched
     * bean before the dialog shows it. With no match, nothing is marked.
     */
    private void setSelectPosition(List<EmpListForQualityBean> beanList) {
        if (CollectionUtils.isEmpty(beanList) || dealEmpListForQualityBean == null) {
            return;
        }
        for (EmpListForQualityBean bean : beanList) {
            if (TextUtils.equals(dealEmpListForQualityBean.getUserCode(), bean.getUserCode())) {
                bean.setSelect(true);
                return;
            }
        }
    }
}
