/*
 * Builds and submits a new quality event from a form. The form holds business type, event type
 * with an optional sub-type, area or custom area name, address, responsible and handling persons,
 * priority, a required finish time and a list of event entries with photos and descriptions. The
 * integer tag from the intent picks how the form is prefilled: from an inspection record (0), a
 * web page JSON payload (2), an existing event id (3), or a fresh start (-1, also the default).
 * Picker rows ask mPresenter for data with a request tag string, and showResult dispatches on that
 * string to open dialogs and store the choice in the current* fields. In mode -1, choices and
 * typing are merged into a draft in Storage by saveCache, restored by getCache and cleared after a
 * successful addQualityEvent result, while ui2Map turns the fields into the map used by both
 * submit and save.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEventEntity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.AreasListBean;
import com.obravik.network_library.model.ProjectEmpListBean;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.common.SysDicListInfoBean;
import com.obravik.network_library.model.home.quality.EvaluateToEventBean;
import com.obravik.network_library.model.their.BeforeEventIntroduceInfo;
import com.obravik.network_library.model.their.QualityEventBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;

import cn.qqtheme.framework.picker.DateTimePicker;
import toast.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Extends AbsQualityEventKlmyActivity, whose shared views (importAreaView, addressView,
 * dutyPersonView, dealPhoneEtView and others), qualityEventAdapter and mPresenter it drives. The
 * mode value in tag decides which prefill path runs and which source keys ui2Map adds to the
 * request.
 */
public class AddEventKlmyActivity extends AbsQualityEventKlmyActivity{
    /**
     * ui2Map sends isCustomize and customizeName only while this is "1". saveCache stores it in
     * the draft so that details2Ui can bring back the custom area field.
     */
    protected String isCustomize="2";//1自定义 2选择区域带过来
    /**
     * initData and isStart handle -1, 0, 2 and 3, while 1 is read only in ui2Map. Draft caching in
     * saveCache and getCache runs only for -1. showResult has a parameter with the same name, so
     * it reads this field as this.tag.
     */
    private int tag = -1;//0 巡检记录发起的问题

    /**
     * Comes from the intent for mode 0 and from the web payload for mode 2, and ui2Map sends it as
     * sourceId in those two modes.
     */
    private String sourceId;
    /**
     * A non-empty value is put into the request map in every mode. For modes 2 and 3, and for mode
     * 0 when it is set, isStart passes it to getEventDetails to load the existing event.
     */
    private String eventId;
    /**
     * Area rows from the getAreaList1 or getAreaList2 result. While this is null or empty, tapping
     * the area row fetches again instead of reopening the dialog.
     */
    private List<AreasListBean.RowsBean> listArea;
    /**
     * Chosen responsible person; ui2Map sends its empId as personLiable and its orgId as orgId. It
     * can be built from a list row, from area data, from the web payload or from cached details,
     * so orgId and orgName may be unset until getProjectEmpList3 fills them.
     */
    protected ProjectEmpListBean.RowsBean dutyEmpListBean;

    /**
     * Created lazily by showAreaSelectDialog and then reused, so its click listener is attached
     * once.
     */
    private MySelectDialog<AreasListBean.RowsBean> areaSelectDialog;
    /**
     * 需要完成时间
     */
    protected String strNeedFinishTimeSelect;
    /**
     * The last picked date and time as integers, so that reopening the picker starts from the
     * previous choice instead of from now.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int start_hour;
    private int start_minute;

    /**
     * Parsed payload for mode 2. When it is non-null, a successful submit posts it back on the
     * event bus under "bus_handle_event_success" instead of the numeric event code.
     */
    private HybridEntity<HybridEventEntity> h5Entity;
    /**
     * Items carried in the web payload; initData turns each one into its own event entry.
     */
    private List<EvaluateToEventBean> evaluateToEventBeans;

    /**
     * Starts from one empty event entry and then prefills the form according to the mode read from
     * the intent. Photo imports write into item 0, and mode -1 also restores the draft and
     * attaches text watchers that keep it saved.
     */
    @Override
    public void initData() {
        currentMode = 0;
        initAdapter();
        // The photo imports below write into item 0 only when the adapter data is non-empty, so
        // they rely on this entry being present.
        addEmptyEventBean();
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the mode stays -1, the fresh-entry path with draft caching.
            tag =intent.getIntExtra("tag",-1);
        }

        // Problem raised from an inspection record. With an eventId, isStart loads the event.
        // Otherwise the serialized InspectionWorkBean supplies the photos of the first entry and a
        // fixed area.
        if(tag==0){
            if (!TextUtils.isEmpty(intent.getStringExtra("eventId"))) {
                eventId = intent.getStringExtra("eventId");
            }else {
                InspectionWorkBean bean = (InspectionWorkBean) intent.getExtras().getSerializable("bean");
                List<InspectionWorkBean.PhotoListBean> photoList = bean.getPhotoList();
                if(CollectionUtils.isNotEmpty(photoList)){
                    // The inspection photo list is mapped into the photo list type that event
                    // entries hold.
                    List<GroupPhotoDetailBean.PhotoListBean> photoListBeans = workBeans2Photos(photoList);
                    if(CollectionUtils.isNotEmpty(qualityEventAdapter.getData())){
                        QualityEventBean item = qualityEventAdapter.getItem(0);
                        BeforeEventIntroduceInfo beforeEventIntroduceInfo = item.getBeforeEventIntroduceInfo();
                        // The empty entry may carry no intro info yet. A new one is created so
                        // that the photos have somewhere to go.
                        if(beforeEventIntroduceInfo==null){
                            beforeEventIntroduceInfo=new BeforeEventIntroduceInfo();
                        }
                        beforeEventIntroduceInfo.setPhotoList(photoListBeans);
                        item.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
                        // Refreshes only the first row, the one whose photos changed.
                        qualityEventAdapter.notifyItemChanged(0);
                    }
                }
                // The area comes from the inspection and cannot be changed, because the area row's
                // click handler returns early for mode 0.
                importAreaView.setShowRedStar(false);
                importAreaView.setRightHintText("");
                // A minimal area bean with only id and name. ui2Map sends its id as areasId, and
                // unlike a dialog pick it does not fill the handler or the responsible person.
                currentQualityAreaBean = new AreasListBean.RowsBean();
                currentQualityAreaBean.setId(bean.getAreasId());
                currentQualityAreaBean.setKeyAreasName(bean.getAreasName());
                importAreaView.setText(StrUtil.getDefaultValue(currentQualityAreaBean.getKeyAreasName()));
            }
            // Runs for both mode 0 sub-paths, so sourceId and the address text come from the
            // intent either way.
            sourceId=intent.getStringExtra("sourceId");
            addressView.setText(intent.getStringExtra("address"));
            addressView.setRightHintText("");
        }else if(tag==3){
            importAreaView.setShowRedStar(false);
            eventId = intent.getStringExtra("eventId");
        }else if(tag==2){//h5
            String stringExtra = getIntent().getExtras().getString("h5Item");
            if(TextUtils.isEmpty(stringExtra)){
                return;
            }
            h5Entity = JSON.parseObject(stringExtra, new TypeReference<HybridEntity<HybridEventEntity>>(){});
            if(h5Entity==null){
                return;
            }
            HybridEventEntity mHybridEventEntity = h5Entity.getData();
            if (mHybridEventEntity!=null){
                eventId = mHybridEventEntity.getEventId();
                sourceId = mHybridEventEntity.getSourceId();
                // Concatenating with an empty string turns the id into the String that setId
                // takes.
                String areaId =""+mHybridEventEntity.getAreasId();
                String areaName = mHybridEventEntity.getAreasName();
                currentQualityAreaBean = new AreasListBean.RowsBean();
                currentQualityAreaBean.setId(areaId);
                currentQualityAreaBean.setKeyAreasName(areaName);
                importAreaView.setText(StrUtil.getDefaultValue(currentQualityAreaBean.getKeyAreasName()));

                // Only the first entry of reliableList is used as the responsible person. With an
                // empty list the bean stays blank and the row shows a default value.
                List<QualityAreaBean.ReliableListBean> reliableList = mHybridEventEntity.getReliableList();
                dutyEmpListBean = new ProjectEmpListBean.RowsBean();
                if(CollectionUtils.isNotEmpty(reliableList)) {
                    dutyEmpListBean.setEmpId(reliableList.get(0).getReliableId());
                    dutyEmpListBean.setRealName(reliableList.get(0).getReliableName());
                }
                dutyPersonView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getRealName()));
                // When a name was set, getProjectEmpList3 looks up this person's org, which
                // showResult then writes into dutyEmpListBean and dutyOrgView.
                if(!TextUtils.isEmpty(dutyPersonView.getText().toString())) {
                    mPresenter.getProjectEmpLists("getProjectEmpList3");
                }

                String handleUserName = mHybridEventEntity.getHandlerName();
                String handleUserCode = mHybridEventEntity.getHandlerUserCode();
                // The handler bean is created even when the payload has no handler code, and then
                // its name and code stay unset. Its phone is set to empty, so the phone field
                // starts blank.
                dealEmpListForQualityBean = new ProjectEmpListBean.RowsBean();
                if(!TextUtils.isEmpty(handleUserCode)){
                    dealEmpListForQualityBean.setRealName(StrUtil.getDefaultValue(handleUserName));
                    dealEmpListForQualityBean.setUserCode(handleUserCode);
                    dealEmpListForQualityBean.setUserPhone("");
                }
                dealPersonView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getRealName()));
                dealPhoneEtView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getUserPhone()));

                addressView.setText(StrUtil.getDefaultValue(mHybridEventEntity.getPositionAddress()));

                eventNameView.setText(StrUtil.getDefaultValue(mHybridEventEntity.getAreasName()));
                // The value is read through StrUtil.getDefaultValue with "2" as the default
                // argument.
                isCustomize = StrUtil.getDefaultValue(mHybridEventEntity.getIsCustomize(),"2");
                // Custom mode needs both "1" and a non-empty area name. It shows the custom field
                // with that name, labels the area row "自定义" and drops the responsible person taken
                // from reliableList above.
                if(TextUtils.equals("1",isCustomize)&&!TextUtils.isEmpty(mHybridEventEntity.getAreasName())){
                    customizeEditText.setVisibility(View.VISIBLE);
                    customizeEditText.setText(StrUtil.getDefaultValue(mHybridEventEntity.getAreasName()));
                    importAreaView.setText("自定义");
                    dutyPersonView.setText("");
                    dutyEmpListBean = null;
                }else {
                    importAreaView.setText(StrUtil.getDefaultValue(mHybridEventEntity.getAreasName()));
                }

                // When the payload lists items, they replace the single empty entry with one entry
                // per item. Otherwise the empty entry stays.
                evaluateToEventBeans = mHybridEventEntity.getNewData();
                if(CollectionUtils.isNotEmpty(evaluateToEventBeans)){
                    List<QualityEventBean> qualityEventBeans = new ArrayList<>();
                    for (EvaluateToEventBean evaluateToEventBean : evaluateToEventBeans) {
                        QualityEventBean qualityEventBean = new QualityEventBean();
                        // A random UUID gives each rebuilt entry a distinct id in the adapter, as
                        // details2Ui does for restored entries.
                        qualityEventBean.setId(UUID.randomUUID().toString());
                        BeforeEventIntroduceInfo beforeEventIntroduceInfo = new BeforeEventIntroduceInfo();
                        beforeEventIntroduceInfo.setEventIntroduce(StrUtil.getDefaultValue(evaluateToEventBean.getInspectionName()));
                        List<InspectionWorkBean.PhotoListBean> pics = evaluateToEventBean.getPics();
                        if(CollectionUtils.isNotEmpty(pics)){
                            List<GroupPhotoDetailBean.PhotoListBean> photoList = new ArrayList<>();
                            for (InspectionWorkBean.PhotoListBean pic : pics) {
                                GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
                                photoListBean.setId(pic.getId());
                                photoListBean.setUrl(pic.getUrl());
                                photoList.add(photoListBean);
                            }
                            beforeEventIntroduceInfo.setPhotoList(photoList);
                        }
                        qualityEventBean.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
                        qualityEventBeans.add(qualityEventBean);
                    }
                    qualityEventAdapter.setNewData(qualityEventBeans);
                }
            }
        }else if(tag==-1){
            Serializable imgList = intent.getSerializableExtra("imgList");
            if(imgList!=null){
                // The extra is cast to a raw List, and uploadBeans2Photos maps it into the entry
                // photo type.
                List padUploadImageBeans = (List) imgList;
                if(CollectionUtils.isNotEmpty(padUploadImageBeans)&&CollectionUtils.isNotEmpty(qualityEventAdapter.getData())){
                    QualityEventBean item = qualityEventAdapter.getItem(0);
                    BeforeEventIntroduceInfo beforeEventIntroduceInfo = item.getBeforeEventIntroduceInfo();
                    if(beforeEventIntroduceInfo==null){
                        beforeEventIntroduceInfo=new BeforeEventIntroduceInfo();
                    }
                    beforeEventIntroduceInfo.setPhotoList(uploadBeans2Photos(padUploadImageBeans));
                    item.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
                    qualityEventAdapter.notifyItemChanged(0);
                }
            }else {
                getCache();
            }
            // These watchers are attached after getCache, so the text that details2Ui writes into
            // these two fields while restoring does not trigger saveCache through them.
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

    /**
     * Sets up the shared layout for adding an event: it shows the save text, the add button and
     * the add section, and hides the accept and record sections. Red stars and hint texts mark the
     * rows shown as required.
     */
    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        rightTextView.setVisibility(View.VISIBLE);
        acceptConstraintLayout.setVisibility(View.GONE);
        acceptLinearLayout.setVisibility(View.GONE);
        recordConstraintLayout.setVisibility(View.GONE);
        addConstraintLayout.setVisibility(View.VISIBLE);
        buttonLinearLayout.setVisibility(View.VISIBLE);
        addTextView.setVisibility(View.VISIBLE);

        businessTypeView.setShowRedStar(true);
        businessTypeView.setRightHintText("请选择");
        eventTypeView.setShowRedStar(true);
        eventTypeView.setRightHintText("请选择");
        eventChildTypeView.setShowRedStar(true);
        eventChildTypeView.setRightHintText("请选择");
        importAreaView.setShowRedStar(false);
        importAreaView.setRightHintText("请选择");

        addressView.setShowRedStar(true);
        addressView.setRightHintText("请选择");
        dutyPersonView.setShowRedStar(false);
        dutyPersonView.setRightHintText("请选择");
        dealPersonView.setShowRedStar(true);
        dealPersonView.setRightHintText("请选择");
        dealPhoneEtView.setHint("请输入");
        dutyOrgView.setShowRedStar(false);
        // The org row has no click handler here. It only displays the org of the chosen
        // responsible person.
        dutyOrgView.setRightHintText("");

        initEtWatcher();
        importView.setShowRedStar(true);
        importView.setRightHintText("请选择");

        eventNameView.setShowRedStar(true);
        // The text typed here is sent as eventName by ui2Map and saved in the draft.
        eventNameEditText.setVisibility(View.VISIBLE);

        needFinishTime.setShowRedStar(true);
        needFinishTime.setRightHintText("请选择时间");
        needFinishTime.setVisibility(View.VISIBLE);

        timesLimit.setShowRedStar(true);
        timesLimit.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the handler's phone in dealEmpListForQualityBean in step with the editable phone field
     * and saves the draft on each change. Setting this field's text from code, as the handler
     * pickers do, also runs this watcher.
     */
    private void initEtWatcher() {
        dealPhoneEtView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While no handler is chosen, the typed phone lives only in the field. ui2Map
                // still sends it, because it reads userCodeListTel from the view and not from the
                // bean.
                if(dealEmpListForQualityBean!=null)
                    dealEmpListForQualityBean.setUserPhone(s.toString());

                saveCache();
            }
        });
    }

    /**
     * Wires the toolbar, the save and submit buttons and the picker rows. Rows that need server
     * data ask mPresenter with a request tag string, and showResult handles that string.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Leaving through the toolbar back button needs confirmation; confirm closes the
                // dialog and finishes the activity, and cancel only closes the dialog.
                PubDialog pubDialog = new PubDialog(atys, false);
                pubDialog.setTitle("信息未保存").setMessage("填写的信息未保存，是否退出？\n(点击暂存可以保存已填写信息)").setConfirm("确定")
                        .setConfirmCallback(()->{
                            pubDialog.dismiss();
                            finish();
                        }).setCancelCallback(()->{pubDialog.dismiss();});
                pubDialog.show();
            }
        });
        rightTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Staging save, which checks only the photos before sending.
                saveFunction();
            }
        });
        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Full submit, which validates the required fields first.
                addFunction();
            }
        });

        businessTypeView.setHorizontalViewOnClickListener(()->{
            // Business types are fetched once and kept in listBusinessType, so later taps reopen
            // the dialog with the data it already has.
            if(ObjectUtils.isEmpty(listBusinessType)){
                mPresenter.getSysDicListInfo("INSPECTION_BUSINESS_TYPE","INSPECTION_BUSINESS_TYPE");
            }else {
                showBusinessTypeSelectDialog();
            }
        });
        eventTypeView.setHorizontalViewOnClickListener(()->{
            // The event types are fetched on every tap, and the "QualityEventType" result builds a
            // new dialog each time.
            mPresenter.getQualityEventType(new HashMap<>(),"QualityEventType");
        });
        eventChildTypeView.setHorizontalViewOnClickListener(()->{
            mPresenter.getSysDicListInfo("conserve_event_type","conserve_event_type");
        });
        // For mode 0 the area is fixed by the inspection record, so the tap does nothing.
        importAreaView.setHorizontalViewOnClickListener(()->{
            if(tag==0)//巡检问题
                return;
            if(ObjectUtils.isEmpty(listArea)){
                mPresenter.getAreaList("getAreaList1");
            }else {
                showAreaSelectDialog();
            }
        });
        addressView.setHorizontalViewOnClickListener(()->{
            Bundle bundle = new Bundle();
            // Opens ProjectAddressActivity with tag 1 to pick the address.
            bundle.putInt("tag",1);
            readyGo(ProjectAddressActivity.class, bundle);
        });
        dutyPersonView.setHorizontalViewOnClickListener(()->{
            // The "getProjectEmpList1" result opens the responsible person picker.
            mPresenter.getProjectEmpList("getProjectEmpList1");
        });
        dealPersonView.setHorizontalViewOnClickListener(()->{
            // The "getProjectEmpList2" result opens the handler picker.
            mPresenter.getProjectEmpList("getProjectEmpList2");
        });
        importView.setHorizontalViewOnClickListener(()->{
            // The priority dialog is built on the first result and later reopened with its data
            // and listener intact.
            if(importDialog==null){
                mPresenter.getQualityEventPriority(new HashMap<>(),"QualityEventPriority");
            }else {
                importDialog.show();
            }
        });
        needFinishTime.setHorizontalViewOnClickListener(this::onNeedFinishTimeSelect);
    }

    /**
     * Priority dialog; it stays null until the first "QualityEventPriority" result and is reused
     * after that.
     */
    protected MySelectDialog<QualityEventPriorityBean> importDialog;

    /**
     * Joins the area name and the event type name with a space for eventNameView. For example,
     * area "Hall" and type "Leak" give "Hall Leak", while a type with no area gives " Leak" with a
     * leading space.
     */
    private void setEventNameFunction() {
        StringBuilder stringBuilder = new StringBuilder("");
        if(currentQualityAreaBean!=null) {
            stringBuilder.append(StrUtil.getDefaultValue(currentQualityAreaBean.getKeyAreasName()));
        }
        if(currentQualityEventTypeBean!=null) {
            stringBuilder.append(" ");
            stringBuilder.append(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
        }
        eventNameView.setText(stringBuilder.toString());
    }

    /**
     * Validates in a fixed order and stops at the first missing value with a toast. Only when all
     * checks pass does it send the map with request tag "addQualityEvent".
     */
    private void addFunction() {
        // False means only photos are required for each entry, not descriptions.
        if(!checkPicFunction(false)){
            return;
        }
        if(currentBusinessTypeInfoBean==null){
            ToastUtils.show("请选择业务类型！");
            return;
        }
        if(currentQualityEventTypeBean==null){
            ToastUtils.show("请选择事件类型！");
            return;
        }
        // A sub-type is required only when the event type code is "112", the same condition that
        // shows the sub-type row and adds eventTypeChild in ui2Map.
        if(TextUtils.equals(currentQualityEventTypeBean.getEventType(),"112")&&currentSysDicListInfoBean==null){
            ToastUtils.show("事件小类不能为空！");
            return;
        }
        // The address counts as missing only while the view shows exactly this placeholder text.
        if(TextUtils.equals("请选择位置",addressView.getText())){
            ToastUtils.show("请选择位置！");
            return;
        }

        if(dealEmpListForQualityBean==null){
            ToastUtils.show("请选择事件处理人！");
            return;
        }
        if(currentQualityEventPriorityBean==null){
            ToastUtils.show("请选择紧急度！");
            return;
        }
        if (StringUtils.isEmpty(strNeedFinishTimeSelect)) {
            ToastUtils.show("请选择要求完成时间！");
            return;
        }
        // TimeUtils.string2Millis parses with its default yyyy-MM-dd HH:mm:ss pattern. A time at
        // or before now blocks the submit, and so does a string it cannot parse, because that
        // yields -1.
        if(System.currentTimeMillis()>= TimeUtils.string2Millis(strNeedFinishTimeSelect)){
            ToastUtils.show("要求完成时间不能晚于当前时间");
            return;
        }
        HashMap<String,Object> map = ui2Map();
        mPresenter.addQualityEvent(map,"addQualityEvent");
    }

    /**
     * Staging save: after the photo check it sends the same map through saveQualityEvent. It uses
     * the same "addQualityEvent" request tag, so success runs the same path in showResult: toast,
     * draft clear in mode -1, bus posts and finish.
     */
    private void saveFunction(){
        if(!checkPicFunction(false)){
            return;
        }
        HashMap<String,Object> map = ui2Map();
        mPresenter.saveQualityEvent(map,"addQualityEvent");
    }

    /**
     * Converts the form state into the request map. Most keys are added only when their source is
     * set. userCodeListTel, positionAddress, eventName, limitTime and limitDay are put in every
     * time, and limitTime can be null before a time is picked.
     */
    private HashMap<String,Object> ui2Map() {
        HashMap<String,Object> map = new HashMap<>();
        if(currentBusinessTypeInfoBean!=null){
            map.put("businessType",currentBusinessTypeInfoBean.getSdCode());
        }
        if(!TextUtils.isEmpty(eventId)){
            map.put("eventId",eventId);
        }
        // Mode-specific source keys: mode 0 sends sourceType "1" with sourceId, modes 1 and 2 send
        // "2", and mode 3 sends an empty sourceType. Mode -1 adds no sourceType.
        if(tag==0){
            map.put("sourceType","1");
            map.put("sourceId",sourceId);
            map.put("eventId",eventId);
        }else if(tag==1){
            map.put("sourceType","2");
        }else if(tag==2){
            map.put("sourceId",sourceId);
            map.put("sourceType","2");
            map.put("eventId",eventId);
        }else if(tag==3){
            map.put("sourceType","");
            map.put("eventId",eventId);
        }
        if(TextUtils.equals("1",isCustomize)){
            map.put("isCustomize",isCustomize);
            map.put("customizeName",StrUtil.getDefaultValue(customizeEditText.getText()));
        }
        // Without an area id, isCustomize is forced to "1" even when the field holds "2".
        // customizeName is added only by the block above.
        if(currentQualityAreaBean!=null&&!TextUtils.isEmpty(currentQualityAreaBean.getId())){
            map.put("areasId",currentQualityAreaBean.getId());
        }else {
            map.put("isCustomize","1");
        }
        if(currentQualityEventTypeBean!=null){
            map.put("eventType",currentQualityEventTypeBean.getEventType());
            // The sub-type code is sent only alongside event type "112".
            if(TextUtils.equals(currentQualityEventTypeBean.getEventType(),"112")&&currentSysDicListInfoBean!=null){
                map.put("eventTypeChild",currentSysDicListInfoBean.getSdCode());
            }
        }
        if(dutyEmpListBean!=null){
            map.put("personLiable",dutyEmpListBean.getEmpId());
            map.put("orgId",dutyEmpListBean.getOrgId());
        }
        if(currentQualityEventPriorityBean!=null){
            map.put("priority",currentQualityEventPriorityBean.getPriorityCode());
        }
        if(dealEmpListForQualityBean!=null){
            // The handler is sent as a one-element list of user codes.
            map.put("userCodeList",Arrays.asList(StrUtil.getDefaultValue(dealEmpListForQualityBean.getUserCode())));
        }
        // The phone is read from the field, so the text typed in the field is what gets sent.
        map.put("userCodeListTel",Collections.singletonList(dealPhoneEtView.getText().toString()));
        List<QualityEventBean> data = qualityEventAdapter.getData();
        if(CollectionUtils.isNotEmpty(data)){
            // The adapter's list of entries is put in directly, with their intro info and photos.
            map.put("eventIntroduceInfos",data);
        }
        map.put("positionAddress",StrUtil.getDefaultValue(addressView.getText()));
        map.put("eventName",StrUtil.getDefaultValue(eventNameEditText.getText()));
        map.put("limitTime",strNeedFinishTimeSelect);
        // limitDay is the text that the picker callback put into timesLimit via computeTimesLimit.
        map.put("limitDay",timesLimit.getText().toString());
        return map;
    }

    /**
     * Walks the entries in order and fails on the first one with no intro info or no photos. With
     * ycbFlag true it also requires a description, but both callers pass false. The toast uses a
     * 1-based index: a second entry without photos gives "事件2的照片不能为空…". A null adapter or empty
     * data returns true.
     */
    private boolean checkPicFunction(boolean ycbFlag) {//填空不只是照片
        if(qualityEventAdapter!=null){
            List<QualityEventBean> data = qualityEventAdapter.getData();
            if(CollectionUtils.isNotEmpty(data)){
                for (int i = 0; i < data.size(); i++) {
                    QualityEventBean qualityEventBean = data.get(i);
                    BeforeEventIntroduceInfo beforeEventIntroduceInfo = qualityEventBean.getBeforeEventIntroduceInfo();
                    if(beforeEventIntroduceInfo==null){
                        ToastUtils.show("事件"+(i+1)+"的照片不能为空,请补充完整再操作");
                        return false;
                    }
                    List<GroupPhotoDetailBean.PhotoListBean> photoList = beforeEventIntroduceInfo.getPhotoList();
                    String eventIntroduce = beforeEventIntroduceInfo.getEventIntroduce();
                    if(CollectionUtils.isEmpty(photoList)){
                        ToastUtils.show("事件"+(i+1)+"的照片不能为空,请补充完整再操作");
                        return false;
                    }else if (TextUtils.isEmpty(eventIntroduce)&&ycbFlag){
                        ToastUtils.show("事件"+(i+1)+"的描述不能为空,请补充完整再操作");
                        return false;
                    }
                }
            }
        }
        return true;
    }



    /**
     * Stores null as the draft. It is called only after a successful "addQualityEvent" result in
     * mode -1.
     */
    private void cleanCache(){
        Storage.getInstance().saveAddQualityEvent(null);
    }

    /**
     * Only mode -1 restores a draft. When nothing is stored, the form keeps what initData built.
     */
    private void getCache(){
        if(tag==-1){
            QualityEventDetailBean cache = Storage.getInstance().getQualityEventBean();
            if(cache!=null){
                details2Ui(cache);
            }
        }
    }

    /**
     * Fills the form from a detail bean; here getCache calls it with the stored draft. Each
     * selection bean is rebuilt from flat fields, so after a restore currentBusinessTypeInfoBean,
     * currentQualityEventTypeBean, dutyEmpListBean, dealEmpListForQualityBean and
     * currentQualityAreaBean are non-null even when the stored values are empty.
     */
    @Override
    public void details2Ui(QualityEventDetailBean qualityEventDetailBean) {
        List<QualityEventBean> eventIntroduceInfos = qualityEventDetailBean.getEventIntroduceInfos();
        if(CollectionUtils.isNotEmpty(eventIntroduceInfos)&&qualityEventAdapter!=null){
            for (QualityEventBean qualityEventBean : eventIntroduceInfos) {
                // New random ids are given to the restored entries before they replace the adapter
                // data.
                qualityEventBean.setId(UUID.randomUUID().toString());
            }
            qualityEventAdapter.setNewData(eventIntroduceInfos);
        }
        currentBusinessTypeInfoBean = new SysDicListInfoBean();
        currentBusinessTypeInfoBean.setSdDesc(qualityEventDetailBean.getBusinessTypeValue());
        currentBusinessTypeInfoBean.setSdCode(qualityEventDetailBean.getBusinessType());
        businessTypeView.setText(StrUtil.getDefaultValue(currentBusinessTypeInfoBean.getSdDesc()));

        currentQualityEventTypeBean = new QualityEventTypeBean();
        currentQualityEventTypeBean.setEventTypeName(qualityEventDetailBean.getEventTypeName());
        currentQualityEventTypeBean.setEventType(StrUtil.getDefaultValue(qualityEventDetailBean.getEventType()));
        eventTypeView.setText(currentQualityEventTypeBean.getEventTypeName());
        // The sub-type row shows for type "112", and the sub-type is restored only when both its
        // code and its name are present.
        if(TextUtils.equals(currentQualityEventTypeBean.getEventType(),"112")) {
            eventChildTypeView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(qualityEventDetailBean.getEventTypeChild())&&!TextUtils.isEmpty(qualityEventDetailBean.getEventTypeChildName())){
                currentSysDicListInfoBean = new SysDicListInfoBean();
                currentSysDicListInfoBean.setSdDesc(qualityEventDetailBean.getEventTypeChildName());
                currentSysDicListInfoBean.setSdCode(qualityEventDetailBean.getEventTypeChild());
                eventChildTypeView.setText(StrUtil.getDefaultValue(currentSysDicListInfoBean.getSdDesc()));
            }
        }

        addressView.setText(qualityEventDetailBean.getPositionAddress());

        dutyEmpListBean = new ProjectEmpListBean.RowsBean();
        dutyEmpListBean.setEmpId(qualityEventDetailBean.getReliableUserId());
        dutyEmpListBean.setRealName(qualityEventDetailBean.getReliableUserName());
        dutyEmpListBean.setOrgId(qualityEventDetailBean.getOrgId());
        dutyEmpListBean.setOrgName(qualityEventDetailBean.getOrgName());
        dutyPersonView.setText(dutyEmpListBean.getRealName());
        dutyOrgView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getOrgName()));

        dealEmpListForQualityBean = new ProjectEmpListBean.RowsBean();
        dealEmpListForQualityBean.setRealName(qualityEventDetailBean.getHandleUserName());
        dealEmpListForQualityBean.setUserCode(qualityEventDetailBean.getHandleUserCode());
        dealEmpListForQualityBean.setUserPhone(qualityEventDetailBean.getHandleUserCodeTel());
        dealPersonView.setText(dealEmpListForQualityBean.getRealName());
        dealPhoneEtView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getUserPhone()));

        // Priority is restored only when a code is stored, so otherwise
        // currentQualityEventPriorityBean keeps its earlier value.
        if(!TextUtils.isEmpty(qualityEventDetailBean.getPriorityCode())){
            currentQualityEventPriorityBean = new QualityEventPriorityBean();
            currentQualityEventPriorityBean.setPriorityCode(qualityEventDetailBean.getPriorityCode());
            currentQualityEventPriorityBean.setPriorityName(qualityEventDetailBean.getPriorityName());
            importView.setText(currentQualityEventPriorityBean.getPriorityName());
        }

        currentQualityAreaBean = new AreasListBean.RowsBean();
        currentQualityAreaBean.setKeyAreasName(qualityEventDetailBean.getAreaName());
        currentQualityAreaBean.setId(qualityEventDetailBean.getAreaId());
        eventNameEditText.setText(StrUtil.getDefaultValue(qualityEventDetailBean.getEventName()));
        // A missing value leaves isCustomize null here, which takes the non-custom branch below.
        isCustomize = qualityEventDetailBean.getIsCustomize();
        if(TextUtils.equals("1",isCustomize)) {
            if (!TextUtils.isEmpty(qualityEventDetailBean.getAreaName())) {
                customizeEditText.setVisibility(View.VISIBLE);
                customizeEditText.setText(StrUtil.getDefaultValue(qualityEventDetailBean.getAreaName()));
                if (TextUtils.isEmpty(currentQualityAreaBean.getId()))
                    currentQualityAreaBean.setKeyAreasName("自定义");
                // The event name label is built from the custom name and the type. For example,
                // custom name "Gate" with type "Leak" gives "Gate Leak".
                StringBuilder stringBuilder = new StringBuilder("");
                stringBuilder.append(StrUtil.getDefaultValue(qualityEventDetailBean.getAreaName()));
                if(currentQualityEventTypeBean!=null) {
                    stringBuilder.append(" ");
                    stringBuilder.append(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
                }
                eventNameView.setText(stringBuilder.toString());
            }else {
                customizeEditText.setVisibility(View.GONE);
            }
        }else {
            // Same join as setEventNameFunction: area name, a space, then the type name.
            StringBuilder stringBuilder = new StringBuilder("");
            if (currentQualityAreaBean != null) {
                stringBuilder.append(StrUtil.getDefaultValue(currentQualityAreaBean.getKeyAreasName()));
            }
            if (currentQualityEventTypeBean != null) {
                stringBuilder.append(" ");
                stringBuilder.append(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
            }
            eventNameView.setText(stringBuilder.toString());
        }
        importAreaView.setText(currentQualityAreaBean.getKeyAreasName());
    }

    /**
     * Starts the loads each mode needs. Mode 0 loads the event when there is an eventId, or
     * otherwise loads areas as "getAreaList2" when an areasId extra is present. Modes 2 and -1
     * also fetch event types as "QualityEventTypes", which picks a default type.
     */
    @Override
    public void isStart() {
        if(getIntent() == null){
            return;
        }
        if(tag==0){
            if(!TextUtils.isEmpty(eventId)){
                getEventDetails(eventId);
            }else if(!TextUtils.isEmpty(getIntent().getStringExtra("areasId"))){
                mPresenter.getAreaList("getAreaList2");
            }
        }else if(tag==3){
            getEventDetails(eventId);
        }else if(tag==2){//h5
            getEventDetails(eventId);
            mPresenter.getQualityEventType(new HashMap<>(),"QualityEventTypes");
        }else if(tag==-1){
            // Mode -1 also calls startLocation, which mode 0 does not because it takes its address
            // from the intent.
            startLocation();
            mPresenter.getQualityEventType(new HashMap<>(),"QualityEventTypes");
        }
    }

    @Override
    public void onEvent(AnyEventType event) {
        super.onEvent(event);
        event.getEventCode();
    }


    /**
     * Opens a 24-hour date-time picker limited to dates from today to the same day next year. It
     * starts at the current time the first time and at the last pick after that. A pick stores the
     * string and its integer parts, shows the string, and puts computeTimesLimit's result into
     * timesLimit.
     */
    public void onNeedFinishTimeSelect() {//需要完成时间
        // A second tap in quick succession is ignored, so two pickers do not open.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        DateTimePicker datePickerDialog = new DateTimePicker(this, DateTimePicker.HOUR_24);
        PickerUtils.setDatePickerType(this, datePickerDialog);

        // Each part of the current time is read with its own pattern and parsed. For example, "07"
        // as the month gives 7.
        int startYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        int startMonth = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
        int startDay = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
        int startHour = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("HH")));
        int startMinute = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("mm")));

        datePickerDialog.setDateRangeStart(startYear, startMonth, startDay);
        // The end of the range is the same month and day one year later.
        datePickerDialog.setDateRangeEnd(startYear + 1, startMonth, startDay);

        datePickerDialog.setTimeRangeStart(0, 0);
        datePickerDialog.setTimeRangeEnd(23, 59);
        if(StringUtils.isEmpty(strNeedFinishTimeSelect)){
            datePickerDialog.setSelectedItem(startYear, startMonth, startDay, startHour, startMinute);

        }else {
            // The picker reopens on the saved integer parts, which exist once
            // strNeedFinishTimeSelect is set.
            datePickerDialog.setSelectedItem(start_year, start_month, start_day, start_hour, start_minute);
        }

        datePickerDialog.setOnDateTimePickListener(( year,  month,  day,  hour,  minute) -> {
            strNeedFinishTimeSelect = year + "-" + month + "-" + day + " " + hour+":"+minute+":00";
            start_year = Integer.parseInt(year);
            start_month = Integer.parseInt(month);
            start_day = Integer.parseInt(day);
            start_hour = Integer.parseInt(hour);
            start_minute = Integer.parseInt(minute);
            needFinishTime.setText(strNeedFinishTimeSelect);
            String times = computeTimesLimit(strNeedFinishTimeSelect);
            timesLimit.setText(times);
        });
        datePickerDialog.show();
        // The typeface is applied after show().
        PickerUtils.setPickerTypeface(datePickerDialog);
    }

    /**
     * Runs only in mode -1. It merges the form into the stored draft: it loads the existing draft,
     * or starts a new one, writes the fields whose source is set, and saves it back. Fields whose
     * source is null keep their earlier stored values.
     */
    @Override
    public void saveCache() {
        if(tag!=-1){
            return;
        }

        QualityEventDetailBean cache = Storage.getInstance().getQualityEventBean();
        if(cache==null){
            cache=new QualityEventDetailBean();
        }
        if(!TextUtils.isEmpty(eventId)){
            cache.setEventId(eventId);
        }
        if(currentBusinessTypeInfoBean!=null){
            cache.setBusinessType(currentBusinessTypeInfoBean.getSdCode());
            cache.setBusinessTypeValue(currentBusinessTypeInfoBean.getSdDesc());
        }
        List<QualityEventBean> data = qualityEventAdapter.getData();
        if(CollectionUtils.isNotEmpty(data)){
            cache.setEventIntroduceInfos(data);
        }
        if(currentSysDicListInfoBean!=null){
            cache.setEventTypeChild(currentSysDicListInfoBean.getSdCode());
            cache.setEventTypeChildName(currentSysDicListInfoBean.getSdDesc());
        }
        if(!TextUtils.isEmpty(sourceId)){
            cache.setSourceId(sourceId);
        }

        if(currentBusinessTypeInfoBean!=null){
            cache.setBusinessType(currentBusinessTypeInfoBean.getSdCode());
            cache.setBusinessTypeValue(currentBusinessTypeInfoBean.getSdDesc());
        }
        if(currentQualityEventTypeBean!=null){
            cache.setEventType(currentQualityEventTypeBean.getEventType());
            cache.setEventTypeName(currentQualityEventTypeBean.getEventTypeName());
        }
        if(currentQualityAreaBean!=null){
            cache.setAreaName(currentQualityAreaBean.getKeyAreasName());
            cache.setAreaId(currentQualityAreaBean.getId());
        }

        // isCustomize is written every time. In custom mode a non-empty custom text replaces the
        // stored area name, which details2Ui later puts back into customizeEditText.
        cache.setIsCustomize(isCustomize);
        if(TextUtils.equals("1",isCustomize)){
            if(!TextUtils.isEmpty(customizeEditText.getText())){
                cache.setAreaName(StrUtil.getDefaultValue(customizeEditText.getText()));
            }
        }

        // Responsible and handler fields are copied from their beans, so the handler phone saved
        // is the one the phone watcher last wrote into the bean.
        if(dutyEmpListBean!=null){
            cache.setReliableUserId(dutyEmpListBean.getEmpId());
            cache.setReliableUserName(dutyEmpListBean.getRealName());
            cache.setOrgId(dutyEmpListBean.getOrgId());
            cache.setOrgName(dutyEmpListBean.getOrgName());
        }
        if(dealEmpListForQualityBean!=null){
            cache.setHandleUserName(dealEmpListForQualityBean.getRealName());
            cache.setHandleUserCode(dealEmpListForQualityBean.getUserCode());
            cache.setHandleUserCodeTel(dealEmpListForQualityBean.getUserPhone());
        }
        if(currentQualityEventPriorityBean!=null){
            cache.setPriorityCode(currentQualityEventPriorityBean.getPriorityCode());
            cache.setPriorityName(currentQualityEventPriorityBean.getPriorityName());
        }
        // An empty event name does not overwrite the name stored earlier.
        if(!TextUtils.isEmpty(eventNameEditText.getText())){
            cache.setEventName(eventNameEditText.getText().toString());
        }
        Storage.getInstance().saveAddQualityEvent(cache);
    }

    /**
     * Its sdCode is sent as businessType and its sdDesc is shown in businessTypeView.
     */
    private SysDicListInfoBean currentBusinessTypeInfoBean;//业务类型
    /**
     * Kept after the first "INSPECTION_BUSINESS_TYPE" result, so the business type row does not
     * fetch again.
     */
    private List<SysDicListInfoBean> listBusinessType;

    /**
     * Creates the dialog and its listener on first use and then shows it. On first use, the result
     * handler sets the data and the preselection just after this call.
     */
    private void showBusinessTypeSelectDialog() {
        if(businessTypeMySelectDialog==null){
            businessTypeMySelectDialog = new MySelectDialog<>(atys);
            businessTypeMySelectDialog.setOnItemClickListener((adapter, dataList, position)->{
                currentBusinessTypeInfoBean = (SysDicListInfoBean) dataList.get(position);
                businessTypeView.setText(StrUtil.getDefaultValue(currentBusinessTypeInfoBean.getSdDesc()));
                saveCache();
            });
        }
        businessTypeMySelectDialog.show();
    }


    /**
     * Reused across taps, so its data and listener set the first time stay in place.
     */
    private MySelectDialog<SysDicListInfoBean> businessTypeMySelectDialog;

    /**
     * Its eventType code is sent as eventType, and the code "112" enables the sub-type row and the
     * sub-type check.
     */
    private QualityEventTypeBean currentQualityEventTypeBean; // 事件类型
    /**
     * Set to null whenever a type other than "112" is picked, so no stale sub-type is sent.
     */
    private SysDicListInfoBean currentSysDicListInfoBean;//事件小类
    /**
     * Rebuilt on every "conserve_event_type" result.
     */
    private MySelectDialog<SysDicListInfoBean> sysDicListMySelectDialog;

    /**
     * Its id is sent as areasId. Without an id, ui2Map marks the event as custom.
     */
    protected AreasListBean.RowsBean currentQualityAreaBean;
    /**
     * Its priorityCode is sent as priority, and addFunction requires it.
     */
    protected QualityEventPriorityBean currentQualityEventPriorityBean;
    /**
     * Chosen handler; its userCode is sent in userCodeList, while the phone is sent from the
     * field.
     */
    protected ProjectEmpListBean.RowsBean dealEmpListForQualityBean;

    /**
     * Handles presenter results by request tag string. The parameter tag shadows the mode field,
     * which is why the submit branch reads this.tag.
     */
    @Override
    public void showResult(Object data, String tag) {
        super.showResult(data, tag);
        // A new dialog is built on every result, shown, filled and preselected on the current
        // type. A pick updates the label, shows or hides the sub-type row, rebuilds the event name
        // and saves the draft.
        if(TextUtils.equals(tag,"QualityEventType")){
            List<QualityEventTypeBean> beans = (List<QualityEventTypeBean>) data;
            if(CollectionUtils.isNotEmpty(beans)){
                MySelectDialog<QualityEventTypeBean> mySelectDialog = new MySelectDialog<>(atys);
                mySelectDialog.show();
                mySelectDialog.setData(beans);
                setSelectPosition(mySelectDialog);
                mySelectDialog.setOnItemClickListener((adapter,dataList,position)->{
                    currentQualityEventTypeBean = (QualityEventTypeBean) dataList.get(position);
                    eventTypeView.setText(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
                    if(TextUtils.equals(currentQualityEventTypeBean.getEventType(),"112")) {
                        eventChildTypeView.setVisibility(View.VISIBLE);
                    }else {
                        eventChildTypeView.setVisibility(View.GONE);
                        currentSysDicListInfoBean=null;
                        eventChildTypeView.setText("");
                    }
                    setEventNameFunction();
                    saveCache();
                });
            }else {
                ToastUtils.show("未查询到类型");
            }
        }else if(TextUtils.equals("QualityEventTypes", tag)){
            List<QualityEventTypeBean> beans = (List<QualityEventTypeBean>) data;
            if(CollectionUtils.isNotEmpty(beans)){
              if(currentQualityEventTypeBean==null){
                  currentQualityEventTypeBean = beans.get(0);
                  eventTypeView.setText(StrUtil.getDefaultValue(currentQualityEventTypeBean.getEventTypeName()));
                  if(TextUtils.equals(currentQualityEventTypeBean.getEventType(),"112")) {
                      eventChildTypeView.setVisibility(View.VISIBLE);
                  }else {
                      eventChildTypeView.setVisibility(View.GONE);
                      currentSysDicListInfoBean=null;
                      eventChildTypeView.setText("");
                  }
                  setEventNameFunction();
                  saveCache();
              }
            }
        }else if (TextUtils.equals("INSPECTION_BUSINESS_TYPE",tag)){
            // The list is stored before the empty check. An empty list leaves listBusinessType
            // empty, so the next tap fetches again.
            listBusinessType = (List<SysDicListInfoBean>) data;
            if(CollectionUtils.isEmpty(listBusinessType)){
                ToastUtils.show("没有找到合适的数据");
            }else {
                showBusinessTypeSelectDialog();
                businessTypeMySelectDialog.setData(listBusinessType);
                // Preselects the row whose sdCode matches the current business type.
                if(currentBusinessTypeInfoBean!=null){
                    for (int i = 0; i < listBusinessType.size(); i++) {
                        if(TextUtils.equals(listBusinessType.get(i).getSdCode(),currentBusinessTypeInfoBean.getSdCode())){
                            businessTypeMySelectDialog.setSelectPosition(i);
                            break;
                        }
                    }
                }
            }
        }else if(TextUtils.equals("conserve_event_type",tag)){
            List<SysDicListInfoBean> data1 = (List<SysDicListInfoBean>) data;
            if(CollectionUtils.isEmpty(data1)){
                ToastUtils.show("没有找到合适的数据");
            }else {
                // Preselects the row matching the current sub-type code before attaching the pick
                // listener.
                sysDicListMySelectDialog = new MySelectDialog<>(atys);
                sysDicListMySelectDialog.show();
                sysDicListMySelectDialog.setData(data1);
                if(currentSysDicListInfoBean!=null){
                    for (int i = 0; i < data1.size(); i++) {
                        if(TextUtils.equals(data1.get(i).getSdCode(),currentSysDicListInfoBean.getSdCode())){
                            sysDicListMySelectDialog.setSelectPosition(i);
                            break;
                        }
                    }
                }
                sysDicListMySelectDialog.setOnItemClickListener((adapter,dataList,position)->{
                    currentSysDicListInfoBean = (SysDicListInfoBean) dataList.get(position);
                    eventChildTypeView.setText(StrUtil.getDefaultValue(currentSysDicListInfoBean.getSdDesc()));
                    saveCache();
                });
            }
        }else if(TextUtils.equals("QualityAreaList",tag)){
        }else if(TextUtils.equals("getAreaList1",tag)){
            // Cleared first so that a failed or empty load makes the next tap fetch again instead
            // of showing stale rows.
            listArea = null;
            AreasListBean areasListBean = (AreasListBean) data;
            if(ObjectUtils.isEmpty(areasListBean)
                    ||ObjectUtils.isEmpty(areasListBean.getRows())){
                ToastUtils.show("未查询到区域");
                return;
            }
            listArea = areasListBean.getRows();
            showAreaSelectDialog();
            // showAreaSelectDialog creates the dialog when needed, so it is non-null here. The
            // rows are set after it is shown.
            areaSelectDialog.setData(listArea);
            if(currentQualityAreaBean!=null){
                for (int i = 0; i < listArea.size(); i++) {
                    if(TextUtils.equals(listArea.get(i).getId(),currentQualityAreaBean.getId())){
                        areaSelectDialog.setSelectPosition(i);
                        break;
                    }
                }
            }
        }else if(TextUtils.equals("getAreaList2",tag)){
            // Automatic area selection for mode 0: the row whose id matches the areasId extra is
            // chosen, and since the loop has no break, the last match wins. With no extra, the
            // first row is used.
            listArea = null;
            AreasListBean areasListBean = (AreasListBean) data;
            if(ObjectUtils.isEmpty(areasListBean)
                    ||ObjectUtils.isEmpty(areasListBean.getRows())){
                ToastUtils.show("未查询到区域");
                return;
            }
            listArea = areasListBean.getRows();
            String areasId = getIntent().getStringExtra("areasId");
            if(TextUtils.isEmpty(areasId)){
                currentQualityAreaBean=areasListBean.getRows().get(0);
            }else {
                for (int i = 0; i < areasListBean.getRows().size(); i++) {
                    if(TextUtils.equals(areasId,areasListBean.getRows().get(i).getId())){
                        currentQualityAreaBean=areasListBean.getRows().get(i);
                    }
                }
            }
            // The handler and responsible fields are copied from the area as whole strings, unlike
            // the dialog pick, which takes the first comma-separated part. The area's own id and
            // name stand in as the responsible org.
            setEventNameFunction();
            importAreaView.setText(currentQualityAreaBean.getKeyAreasName());
            dealEmpListForQualityBean = new ProjectEmpListBean.RowsBean();
            dealEmpListForQualityBean.setRealName(currentQualityAreaBean.getEventHandlerName());
            dealEmpListForQualityBean.setUserCode(currentQualityAreaBean.getEventHandlerUserCode());
            dealEmpListForQualityBean.setUserPhone(currentQualityAreaBean.getEventHandlerPhone());
            dealPersonView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getRealName()));
            dealPhoneEtView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getUserPhone()));
            dutyEmpListBean = new ProjectEmpListBean.RowsBean();
            dutyEmpListBean.setEmpId(currentQualityAreaBean.getEmpIds());
            dutyEmpListBean.setRealName(currentQualityAreaBean.getKeyAreasEmpNames());
            dutyEmpListBean.setOrgId(currentQualityAreaBean.getId());
            dutyEmpListBean.setOrgName(currentQualityAreaBean.getKeyAreasName());
            dutyPersonView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getRealName()));
            dutyOrgView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getOrgName()));
            saveCache();
        }else if(TextUtils.equals("EmpListForQuality",tag)){
        }else if(TextUtils.equals("getProjectEmpList1",tag)){
            // Marks the current responsible person in the fresh rows, then opens a pinyin picker.
            // A pick sets the person and org, saves the draft and closes the picker.
            ProjectEmpListBean projectEmpListBean = (ProjectEmpListBean) data;
            if(ObjectUtils.isEmpty(projectEmpListBean)
                    ||ObjectUtils.isEmpty(projectEmpListBean.getRows())){
                ToastUtils.show("未找到事件责任人");
                return;
            }
            List<ProjectEmpListBean.RowsBean> rows = projectEmpListBean.getRows();
            if(dutyEmpListBean!=null) {
                setSelectPosition(1, rows);
            }
            PinYinSelectDialog<ProjectEmpListBean.RowsBean> mPinYinSelectDialog = new PinYinSelectDialog<>(this);
            mPinYinSelectDialog.show();
            mPinYinSelectDialog.setData(rows);
            mPinYinSelectDialog.setOnItemClickListener(((dataList, position) -> {
                dutyEmpListBean = dataList.get(position);
                dutyPersonView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getRealName()));
                dutyOrgView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getOrgName()));
                saveCache();
                mPinYinSelectDialog.dismiss();
            }));
        }else if(TextUtils.equals("getProjectEmpList2",tag)){
            // Same as the responsible picker but matched by userCode. Setting the phone text here
            // also runs the phone watcher, which copies it into the bean and saves again.
            ProjectEmpListBean projectEmpListBean = (ProjectEmpListBean) data;
            if(ObjectUtils.isEmpty(projectEmpListBean)
                    ||ObjectUtils.isEmpty(projectEmpListBean.getRows())){
                ToastUtils.show("未找到事件处理人");
                return;
            }

            List<ProjectEmpListBean.RowsBean> rows = projectEmpListBean.getRows();
            if(dealEmpListForQualityBean!=null) {
                setSelectPosition(2, rows);
            }
            PinYinSelectDialog<ProjectEmpListBean.RowsBean> mPinYinSelectDialog = new PinYinSelectDialog<>(this);
            mPinYinSelectDialog.show();
            mPinYinSelectDialog.setData(rows);
            mPinYinSelectDialog.setOnItemClickListener(((dataList, position) -> {
                dealEmpListForQualityBean = dataList.get(position);
                dealPersonView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getRealName()));
                dealPhoneEtView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getUserPhone()));
                saveCache();
                mPinYinSelectDialog.dismiss();
            }));
        }else if(TextUtils.equals("getProjectEmpList3",tag)){//获取责任人所属班组
            // Finds the row whose empId equals the current responsible person's and keeps only the
            // first comma-separated org id and name. For example, orgName "Team A,Team B" becomes
            // "Team A". It stops at the first match and saves only when an org name was present.
            ProjectEmpListBean projectEmpListBean = (ProjectEmpListBean) data;
            if(dutyEmpListBean==null){
                dutyEmpListBean = new ProjectEmpListBean.RowsBean();
            }
            if(ObjectUtils.isNotEmpty(projectEmpListBean)
                    &&ObjectUtils.isNotEmpty(projectEmpListBean.getRows())){
                List<ProjectEmpListBean.RowsBean> rows = projectEmpListBean.getRows();
                for (int i = 0; i < rows.size(); i++) {
                    if(!TextUtils.isEmpty(rows.get(i).getEmpId())) {
                        if (TextUtils.equals(rows.get(i).getEmpId(), dutyEmpListBean.getEmpId())) {
                            ProjectEmpListBean.RowsBean rowsBean = rows.get(i);
                            if (!TextUtils.isEmpty(rowsBean.getOrgId())) {
                                String[] split = rowsBean.getOrgId().split(",");
                                dutyEmpListBean.setOrgId(split[0]);
                            }
                            if (!TextUtils.isEmpty(rowsBean.getOrgName())) {
                                String[] split = rowsBean.getOrgName().split(",");
                                dutyEmpListBean.setOrgName(split[0]);
                                dutyOrgView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getOrgName()));
                                saveCache();
                            }
                            return;
                        }
                    }
                }
            }
        }else if(TextUtils.equals("QualityEventPriority",tag)){//紧急度
            // The priority dialog is rebuilt here and kept in importDialog for later taps, with
            // the current priority preselected.
            List<QualityEventPriorityBean> qualityEventPriorityBeans = (List<QualityEventPriorityBean>) data;
            if(CollectionUtils.isEmpty(qualityEventPriorityBeans)){
                ToastUtils.show("未找到事件紧急度数据");
                return;
            }
            importDialog = new MySelectDialog<>(this);
            importDialog.show();
            importDialog.setData(qualityEventPriorityBeans);
            setSelectPosition(importDialog);
            importDialog.setOnItemClickListener((adapter,dataList,position)->{
                currentQualityEventPriorityBean = (QualityEventPriorityBean) dataList.get(position);
                importView.setText(StrUtil.getDefaultValue(currentQualityEventPriorityBean.getPriorityName()));
                saveCache();
            });
        }else if(TextUtils.equals("addQualityEvent",tag)){
            // Shared by submit and save. The draft is cleared only in mode -1, and this.tag is
            // needed because the parameter tag shadows the field.
            if(this.tag==-1){//提交后清理缓存
                cleanCache();
            }
            ToastUtils.show("提交成功！");
            // Mode 2 sends the web payload back under "bus_handle_event_success". The other modes
            // post code -1180, and code -1187 is posted in every case before the activity closes.
            if(h5Entity!=null){
                EventBusUtils.post("bus_handle_event_success", h5Entity);
            }else {
                EventBusUtils.post(-1180,"");
            }

            EventBusUtils.post(-1187,"");
            finish();
        }
    }

    /**
     * Preselects the first row that matches the current choice: event types by eventType and
     * priorities by priorityCode. Rows of other types are skipped, and an empty dialog is left
     * unchanged.
     */
    private void setSelectPosition(MySelectDialog mySelectDialog) {
        if(mySelectDialog==null){
            return;
        }
        List data = mySelectDialog.getData();
        if(CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                Object itemData = data.get(i);

                if (itemData instanceof QualityEventTypeBean) {
                    if (currentQualityEventTypeBean!=null && TextUtils.equals(((QualityEventTypeBean) itemData).getEventType(), currentQualityEventTypeBean.getEventType())) {
                        mySelectDialog.setSelectPosition(i);
                        break;
                    }
                }else if(itemData instanceof QualityEventPriorityBean){
                    if (currentQualityEventPriorityBean!=null && TextUtils.equals(((QualityEventPriorityBean) itemData).getPriorityCode(), currentQualityEventPriorityBean.getPriorityCode())) {
                        mySelectDialog.setSelectPosition(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates the area dialog and its pick listener on first use and then shows it. The caller
     * sets the rows afterwards.
     */
    private void showAreaSelectDialog() {
        if(areaSelectDialog==null){
            areaSelectDialog = new MySelectDialog<>(atys);
            areaSelectDialog.setOnItemClickListener((adapter, dataList, position)->{
                // A pick sets the area and event name, then takes the handler's name, code and
                // phone and the responsible person's id and name from the first comma-separated
                // parts of the area fields. For example, empIds "e1,e2" gives empId "e1". It then
                // saves the draft and asks getProjectEmpList3 for that person's org.
                currentQualityAreaBean = (AreasListBean.RowsBean) dataList.get(position);
                setEventNameFunction();
                importAreaView.setText(currentQualityAreaBean.getKeyAreasName());
                // New beans replace the old handler and responsible person, so parts missing on
                // this area stay unset instead of carrying over.
                dealEmpListForQualityBean = new ProjectEmpListBean.RowsBean();
                if(!TextUtils.isEmpty(currentQualityAreaBean.getEventHandlerName())){
                    String[] split = currentQualityAreaBean.getEventHandlerName().split(",");
                    dealEmpListForQualityBean.setRealName(split[0]);
                }
                if(!TextUtils.isEmpty(currentQualityAreaBean.getEventHandlerUserCode())){
                    String[] split = currentQualityAreaBean.getEventHandlerUserCode().split(",");
                    dealEmpListForQualityBean.setUserCode(split[0]);
                }
                if(!TextUtils.isEmpty(currentQualityAreaBean.getEventHandlerPhone())){
                    String[] split = currentQualityAreaBean.getEventHandlerPhone().split(",");
                    dealEmpListForQualityBean.setUserPhone(split[0]);
                }
                dealPersonView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getRealName()));
                dealPhoneEtView.setText(StrUtil.getDefaultValue(dealEmpListForQualityBean.getUserPhone()));
                dutyEmpListBean = new ProjectEmpListBean.RowsBean();
                if(!TextUtils.isEmpty(currentQualityAreaBean.getEmpIds())){
                    String[] split = currentQualityAreaBean.getEmpIds().split(",");
                    dutyEmpListBean.setEmpId(split[0]);
                }
                if(!TextUtils.isEmpty(currentQualityAreaBean.getKeyAreasEmpNames())){
                    String[] split = currentQualityAreaBean.getKeyAreasEmpNames().split(",");
                    dutyEmpListBean.setRealName(split[0]);
                }
                dutyPersonView.setText(StrUtil.getDefaultValue(dutyEmpListBean.getRealName()));
                saveCache();
                mPresenter.getProjectEmpLists("getProjectEmpList3");
            });
        }
        areaSelectDialog.show();
    }



    /**
     * 多选框显示处理
     * @param tag
     * @param rows
     */
    private void setSelectPosition(int tag, List<ProjectEmpListBean.RowsBean> rows) {
        // Sets the select flag on the first row matching the current person: mode 1 compares empId
        // with the responsible person, and mode 2 compares userCode with the handler. The rows
        // come fresh from each fetch, so earlier flags are not carried over.
        if(CollectionUtils.isEmpty(rows)){
            return;
        }
        if(tag==1){
            if(dutyEmpListBean==null){
                return;
            }
            for (ProjectEmpListBean.RowsBean row : rows) {
                boolean equals = TextUtils.equals(dutyEmpListBean.getEmpId(), row.getEmpId());
                if (equals) {
                    row.setSelect(true);
                    break;
                }
            }
        } else if(tag==2){
            if(dealEmpListForQualityBean==null){
                return;
            }
            for (ProjectEmpListBean.RowsBean row : rows) {
                boolean equals = TextUtils.equals(dealEmpListForQualityBean.getUserCode(), row.getUserCode());
                if (equals) {
                    row.setSelect(true);
                    break;
                }
            }
        }
    }
}
