/*
 * Shows one quality event loaded by its id and lets the current user handle, transfer, send back,
 * save or approve it, according to permission flags in the loaded detail. After routing injects
 * the id, isStart requests the details and details2Ui fills the form, picks currentMode, snapshots
 * the editable items and sets up the acceptance section. Button taps either look up people and the
 * process log or send a handle, transfer or approval request through mPresenter. showResult
 * dispatches each reply by its string tag, and most successful writes close the screen. Leaving an
 * editable event with changes offers to save first.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.dialog.EventProgressRecordDialog;
import com.obravik.network_library.model.EventProgressRecordBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.ProjectEmpListBean;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.QualityEventTransferListBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.their.AfterEventIntroduceInfo;
import com.obravik.network_library.model.their.QualityEventBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * description  质量管理 事件详情
 */
public class QualityEventDetailsKlmyActivity extends AbsQualityEventKlmyActivity {
    /**
     * Filled from the intent extra of the same name by the generated injector, which runs in
     * initView; initData closes the screen when it is empty.
     */
    @Autowired(name = "eventId")
    String eventId;


    /**
     * Latest detail set by details2Ui and null before the first load, which is why shareFunction
     * and onBackPressed check it before use.
     */
    private QualityEventDetailBean bean;
    /**
     * Load-time snapshot of the event items, made by a JSON round trip so later edits through the
     * adapter do not reach it; it is set only for an editable, unfinished event and read by
     * dealBeanIsChange.
     */
    private List<QualityEventBean> oldList;


    /**
     * true=展开  false=收起
     */
    private boolean isEx = true;
    /**
     * 是否展开验收内容
     */
    private boolean isAccept = false;
    /**
     * 是否展开事件基础信息
     */
    private boolean isBasicEx = false;


    /**
     * Process records kept after the first successful fetch, so later taps open the dialog without
     * a new request.
     */
    private List<EventProgressRecordBean> progressRecordBeanList;


    @Override
    public void isStart() {
        getEventDetails(eventId);
    }

    @Override
    public void initData() {
        // eventId comes from the ARouter injection in initView, so an empty value means the launch
        // carried no usable id and the screen closes with a toast.
        if (TextUtils.isEmpty(eventId)) {
            ToastUtils.show("事件id不能为空");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Copies the "eventId" extra into the field; initData and isStart read it, so this
        // injection has to happen before them.
        ARouter.getInstance().inject(this);
        autoToolbar.setTitle("事件详情");
        rightTextView.setVisibility(View.GONE);
        rightTextView.setText("暂存");

        // 初始验收界面不可见
        acceptConstraintLayout.setVisibility(View.GONE);
        acceptLinearLayout.setVisibility(View.GONE);
        // Applies the collapsed default (isAccept false) to the acceptance arrow and body.
        exAcceptChangeView();

        centerView.setVisibility(View.GONE);

        basicConstraintLayout.setVisibility(View.VISIBLE);
        recordConstraintLayout.setVisibility(View.VISIBLE);

        // Syncs arrows and bodies with the initial flags: event list expanded, basic info
        // collapsed.
        exChangeView();
        exBasicChangeView();

        // The handler phone is read-only; a tap dials it instead of editing (see initEvent).
        dealPhoneEtView.setFocusable(false);
        dealPhoneEtView.setHint("");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The toolbar back arrow goes through onBackPressed so the unsaved-change prompt applies
        // here too.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });

        rightTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Saving is offered only when the items differ from the load-time snapshot;
                // passing false skips the handling-photo check in submitFunction.
                if (dealBeanIsChange()) {
                    submitFunction(false);
                } else {
                    ToastUtils.show("没有修改,无需保存");
                }
            }
        });

        topConstraintLayout.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View view) {
                isEx = !isEx;
                exChangeView();
            }
        });

        acceptConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isAccept = !isAccept;
                exAcceptChangeView();
            }
        });

        // Plain listener without debounce; an empty number does nothing.
        dealPhoneEtView.setOnClickListener(view -> {
            String phone = dealPhoneEtView.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                PhoneUtils.dial(phone);
            }
        });

        // The four result rows pass positions 0 to 3, which auditorFunction later maps to request
        // codes.
        linAcceptResFinish.setOnClickListener(view -> {
            changeAcceptResult(0);
        });

        linAcceptResOriginal.setOnClickListener(view -> {
            changeAcceptResult(1);

        });

        linAcceptResNotStandard.setOnClickListener(view -> {
            changeAcceptResult(2);

        });

        linAcceptResOvertime.setOnClickListener(view -> {
            changeAcceptResult(3);

        });

        basicConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isBasicEx = !isBasicEx;
                exBasicChangeView();
            }
        });

        recordConstraintLayout.setOnClickListener(view -> {
            // The first tap fetches the log, and showResult caches and shows it; later taps reuse
            // the cache. An empty reply leaves the cache empty, so the next tap fetches again.
            if (ObjectUtils.isEmpty(progressRecordBeanList)) {
                Map<String, Object> map = new HashMap<>();
                map.put("tQualityEventId", eventId);
                mPresenter.getEventRecordLog(map, "getEventRecordLog");
            } else {
                new EventProgressRecordDialog(atys, progressRecordBeanList).show();
            }
        });
        // 转办
        transferTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The employee list returns under this tag and opens the transfer picker from
                // showResult.
                mPresenter.getProjectEmpList("getProjectEmpList");
            }
        });
        // 退回
        backTextView.setOnClickListener(view -> {
            // Send-back shares the submit path without debounce; outside mode 1 it validates and
            // sends the acceptance form with the chosen result.
            submitFunction(true);
        });
        // 提交
        submitTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                submitFunction(true);
            }
        });
        // 保存 暂存
        saveTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (dealBeanIsChange()) {
                    submitFunction(false);
                } else {
                    ToastUtils.show("没有修改,无需保存");
                }
            }
        });
    }


    /**
     * Selected and unselected radio icons, loaded on the first result choice and reused
     * afterwards.
     */
    private Drawable iconAcceptResultSelect, iconAcceptResultUnSelect;

    /**
     * Marks one acceptance result and adjusts the buttons. Positions 0 and 3 hide back and show
     * submit only for an approver; 1 and 2 hide submit and show back only when send-back is
     * allowed. For example, choosing 2 with isExamineRevokeFlag true leaves only the back button.
     * Requires bean to be loaded.
     */
    private void changeAcceptResult(int posNum) {
        if (posNum == 0 || posNum == 3) {
            // 办结  逾期
            backTextView.setVisibility(View.GONE);
            submitTextView.setVisibility(bean.isExamineFlag() ? View.VISIBLE : View.GONE);
        } else if (posNum == 1 || posNum == 2) {
            // 原路退回   不整改
            backTextView.setVisibility(bean.isExamineRevokeFlag() ? View.VISIBLE : View.GONE);
            submitTextView.setVisibility(View.GONE);
        }
        // Read later by checkAuditorFunction and auditorFunction.
        acceptResultPosition = posNum;

        if (iconAcceptResultSelect == null) {
            iconAcceptResultSelect = ContextCompat.getDrawable(atys, R.mipmap.common_icon_select);

        }
        if (iconAcceptResultUnSelect == null) {
            iconAcceptResultUnSelect = ContextCompat.getDrawable(atys, R.mipmap.common_icon_unselect);
        }
        // Exactly one of the four icons gets the selected drawable.
        iconAcceptResFinish.setBackground(posNum == 0 ? iconAcceptResultSelect : iconAcceptResultUnSelect);
        iconAcceptResOriginal.setBackground(posNum == 1 ? iconAcceptResultSelect : iconAcceptResultUnSelect);
        iconAcceptResNotStandard.setBackground(posNum == 2 ? iconAcceptResultSelect : iconAcceptResultUnSelect);
        iconAcceptResOvertime.setBackground(posNum == 3 ? iconAcceptResultSelect : iconAcceptResultUnSelect);
    }

    // 主要加载 验收审批相关展示
    private void dealAcceptView() {
        // 是否展示验收内容
        boolean show = bean.isExamineFlag() || ObjectUtils.isNotEmpty(bean.getExamineEventIntroduceInfo());
        // 是否是审批界面
        boolean isAuditor = bean.isExamineFlag();

        // The section appears for an approver, or when acceptance info already exists, so a past
        // acceptance can still be viewed read-only.
        acceptConstraintLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        acceptLinearLayout.setVisibility(show ? View.VISIBLE : View.GONE);

        // Approvers see the section expanded and everyone else sees it collapsed.
        isAccept = isAuditor;
        exAcceptChangeView();

        // 验收结果
        acceptLinResultView.setVisibility(isAuditor ? View.VISIBLE : View.GONE);
        // Approvers choose a result with the radio rows, while others see the stored result text.
        acceptResultView.setVisibility(isAuditor ? View.GONE : View.VISIBLE);
        acceptResultView.setText(bean.getExamineResultText());

        // 验收照片
        acceptMustPhoto.setVisibility(isAuditor ? View.VISIBLE : View.GONE);
        picAcceptCountTextView.setVisibility(isAuditor ? View.VISIBLE : View.GONE);
        // A maximum of 0 photos blocks non-approvers from adding; approvers get MAX_PIC_COUNT and
        // may delete.
        acceptGridImageAdapter.setSelectMax(isAuditor ? MAX_PIC_COUNT : 0);
        acceptGridImageAdapter.setCanDelete(isAuditor);
        acceptGridImageAdapter.setHintAddImg(!isAuditor);

        // Rebuilt on each detail load from the server's acceptance photos, copying id and url into
        // LocalMedia; checkAuditorFunction and auditorFunction read this list.
        listAcceptPhoto = new ArrayList<>();
        if (bean.getExamineEventIntroduceInfo() != null && ObjectUtils.isNotEmpty(bean.getExamineEventIntroduceInfo().getPhotoList())) {
            for (QualityEventDetailBean.ExamineEventIntroduceInfoBean.photoListBean examine : bean.getExamineEventIntroduceInfo().getPhotoList()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPhotoId(examine.getId());
                localMedia.setPathUrl(examine.getUrl());
                listAcceptPhoto.add(localMedia);
            }
        }
        acceptGridImageAdapter.setNewData(listAcceptPhoto);


        acceptMustRemake.setVisibility(isAuditor ? View.VISIBLE : View.GONE);
        acceptDescCountTextView.setVisibility(isAuditor ? View.VISIBLE : View.GONE);

        // 验收说明
        acceptDescTip.setText(isAuditor ? "验收说明(根据现场情况填写)" : "验收说明");
        // Only approvers can type. The stored text is shown either way and is cleared when no
        // acceptance info exists.
        acceptDescEditText.setEnabled(isAuditor);
        acceptDescEditText.setHint(isAuditor ? "请输入描述,最多200字" : "");
        if (bean.getExamineEventIntroduceInfo() != null) {
            acceptDescEditText.setText(bean.getExamineEventIntroduceInfo().getEventIntroduce());
        } else {
            acceptDescEditText.setText("");
        }


    }

    /**
     * 处理界面数据是否有修改过
     */
    private boolean dealBeanIsChange() {
        // With no adapter there is nothing editable, so no change is reported.
        if (qualityEventAdapter == null) {
            return false;
        }
        List<QualityEventBean> beanList = qualityEventAdapter.getData();
        // Items are compared pairwise by index. With no snapshot, CollectionUtils.size(null) is 0,
        // so a non-empty list never matches and false results; a count mismatch or an empty list
        // also gives false.
        if (CollectionUtils.isNotEmpty(beanList) && CollectionUtils.size(oldList) == CollectionUtils.size(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                QualityEventBean qualityEventBean = beanList.get(i);

                QualityEventBean oldQualityEventBean = oldList.get(i);

                AfterEventIntroduceInfo afterInfo = qualityEventBean.getAfterEventIntroduceInfo();
                AfterEventIntroduceInfo oldAfterInfo = oldQualityEventBean.getAfterEventIntroduceInfo();
                /**
                 * afterInfo的值 和old 比较
                 * null 和 当前有值 ==》改变
                 * null 为空==》无变化
                 */
                if (oldAfterInfo == null) {
                    // An item with no earlier after-info counts as changed only if it now has a
                    // photo or non-empty text.
                    if (afterInfo != null && (CollectionUtils.isNotEmpty(afterInfo.getPhotoList()) || !TextUtils.isEmpty(afterInfo.getEventIntroduce()))) {
                        return true;
                    }
                    continue;
                }

                // An after-info that is now missing is not counted as a change.
                if (afterInfo == null) {
                    continue;
                }

                // Both remarks pass through StrUtil.getDefaultValue before TextUtils.equals
                // compares them.
                String oldRemark = StrUtil.getDefaultValue(oldAfterInfo.getEventIntroduce());
                List<GroupPhotoDetailBean.PhotoListBean> oldPicList = oldAfterInfo.getPhotoList();

                String afterRemark = StrUtil.getDefaultValue(afterInfo.getEventIntroduce());
                List<GroupPhotoDetailBean.PhotoListBean> picList = afterInfo.getPhotoList();

                if (!TextUtils.equals(oldRemark, afterRemark)) {
                    return true;
                }

                // Photo lists must match first in length and then in url at each index, so
                // reordering counts as a change: old [a, b] against new [b, a] differs at index 0.
                // Photo ids are not compared.
                if (CollectionUtils.size(picList) != CollectionUtils.size(oldPicList)) {
                    return true;
                }
                if (CollectionUtils.isNotEmpty(picList) && CollectionUtils.isNotEmpty(oldPicList)) {
                    for (int j = 0; j < picList.size(); j++) {
                        GroupPhotoDetailBean.PhotoListBean photoListBean = picList.get(j);
                        GroupPhotoDetailBean.PhotoListBean OldPhotoListBean = oldPicList.get(j);

                        if (!TextUtils.equals(photoListBean.getUrl(), OldPhotoListBean.getUrl())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each of the three ex*ChangeView methods syncs one arrow icon and one body with one flag;
     * callers flip the flag first.
     */
    private void exChangeView() {
        exImageView.setBackgroundResource(isEx ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
        eventRecyclerView.setVisibility(isEx ? View.VISIBLE : View.GONE);
    }

    private void exAcceptChangeView() {
        exAcceptImageView.setBackgroundResource(isAccept ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);

        acceptLinearLayout.setVisibility(isAccept ? View.VISIBLE : View.GONE);
    }

    private void exBasicChangeView() {
        exBasicImageView.setBackgroundResource(isBasicEx ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);

        basicLinearLayout.setVisibility(isBasicEx ? View.VISIBLE : View.GONE);
    }

    @Override
    public void details2Ui(QualityEventDetailBean bean) {
        // Kept for later handlers, and the whole screen below is rebuilt from it.
        this.bean = bean;
        topConstraintLayout.setVisibility(View.VISIBLE);
        businessTypeView.setText(this.bean.getBusinessTypeValue());
        eventTypeView.setText(this.bean.getEventTypeName());
        // Only event type "112" shows the child-type row; for other types the row keeps its layout
        // visibility.
        if (TextUtils.equals(this.bean.getEventType(), "112")) {
            eventChildTypeView.setVisibility(View.VISIBLE);
            eventChildTypeView.setText(this.bean.getEventTypeChildName());
        }

        importAreaView.setText(this.bean.getAreaName());
        addressView.setText(this.bean.getPositionAddress());
        sendPersonView.setVisibility(View.VISIBLE);
        sendPersonView.setText(this.bean.getCreateUserName());
        importView.setText(this.bean.getPriorityName());
        createTimeView.setVisibility(View.VISIBLE);
        createTimeView.setText(this.bean.getCreateTime());
        eventNameView.setText(this.bean.getFullEventName());
        dutyPersonView.setText(this.bean.getReliableUserName());
        dutyOrgView.setText(this.bean.getOrgName());
        dealPersonView.setText(this.bean.getHandleUserName());
        dealPhoneEtView.setText(this.bean.getHandleUserCodeTel());

        needFinishTime.setText(this.bean.getLimitTime());
        timesLimit.setText(this.bean.getLimitDay());

        // Sets currentMode and the button bar from the state and permission flags. States other
        // than 1, 2 and 3 leave currentMode and the buttons unchanged.
        int state = this.bean.getEventState();
        if (state == 3) {
            // 隐藏右上角的暂存
            rightTextView.setVisibility(View.GONE);
            finishTimeView.setVisibility(View.VISIBLE);
            finishTimeView.setText(this.bean.getFinishTime());
            // A state-3 event is read-only (mode 2) unless the user may handle it, which gives
            // mode 1 and a submit button relabeled as edit.
            this.currentMode = 2;
            if (this.bean.isHandleFlag()) {
                currentMode = 1;
                buttonLinearLayout.setVisibility(View.VISIBLE);
                // 其他办结 带 编辑
                saveTextView.setVisibility(View.GONE);
                submitTextView.setVisibility(View.VISIBLE);
                transferTextView.setVisibility(View.GONE);

                submitTextView.setText("编辑");

            }
        } else if (state == 1) {
            boolean isHandleFlag = this.bean.isHandleFlag();
            Boolean isTransferFlag = this.bean.getTransferFlag();
            // 待处理
            if (isHandleFlag || isTransferFlag) {
                // Either permission makes the event actionable (mode 1); with neither it falls to
                // mode 3.
                this.currentMode = 1;
                //有按钮存在
                buttonLinearLayout.setVisibility(View.VISIBLE);
                // 待处理状态 配置  提交 转办按钮
                saveTextView.setVisibility(View.GONE);
                submitTextView.setVisibility(isHandleFlag ? View.VISIBLE : View.GONE);
                transferTextView.setVisibility(isTransferFlag ? View.VISIBLE : View.GONE);
            } else {
                this.currentMode = 3;
            }
        } else if (state == 2) {
            // Awaiting acceptance: the buttons follow the transfer, approve and send-back flags,
            // but the mode is 2 in every case.
            Boolean isTransferFlag = this.bean.getTransferFlag();
            boolean ExamineFlag = this.bean.isExamineFlag();
            boolean ExamineRevokeFlag = this.bean.isExamineRevokeFlag();

            // 待验收
            if (isTransferFlag || ExamineFlag || ExamineRevokeFlag) {
                // 有一个允许转办!或者  有一个验收!或者有一个退回!
                //有按钮存在
                buttonLinearLayout.setVisibility(View.VISIBLE);
                // 待验收状态 配置  转办 验收  退回
                transferTextView.setVisibility(isTransferFlag ? View.VISIBLE : View.GONE);
                backTextView.setVisibility(ExamineRevokeFlag ? View.VISIBLE : View.GONE);
                submitTextView.setVisibility(ExamineFlag ? View.VISIBLE : View.GONE);
            }
            // 待验收 只读
            this.currentMode = 2;
        }


        // Runs after currentMode is decided; the list below is filled only if an adapter exists
        // afterwards.
        initAdapter();

        List<QualityEventBean> beanList = this.bean.getEventIntroduceInfos();
        if (CollectionUtils.isNotEmpty(beanList) && qualityEventAdapter != null) {
            // 需要判断是编辑还是 别的模式
            if (currentMode == 1 && this.bean.getEventState() != 3) {
                // The snapshot is taken only for mode 1 on an event whose state is not 3, the same
                // condition onBackPressed checks. It is taken before the ids below are replaced,
                // but ids are not compared anyway.
                oldList = GsonUtils.fromJson(GsonUtils.toJson(beanList), new TypeToken<List<QualityEventBean>>() {
                }.getType());
            }
            for (QualityEventBean qualityEventBean : beanList) {
                // Each item gets a new random id on every load.
                qualityEventBean.setId(UUID.randomUUID().toString());
            }
            qualityEventAdapter.setNewData(beanList);
        }


        // Comes last because it reads this.bean, which is set at the top.
        dealAcceptView();
    }


    @Override
    public void showResult(Object result, String tag) {
        super.showResult(result, tag);

        if (TextUtils.equals("getEmpListForQuality", tag)) {

        } else if (TextUtils.equals("getProjectEmpList", tag)) {
            // 查询组织机构人员
            ProjectEmpListBean projectEmpListBean = (ProjectEmpListBean) result;
            if (ObjectUtils.isEmpty(projectEmpListBean) || ObjectUtils.isEmpty(projectEmpListBean.getRows())) {
                ToastUtils.show("未找到事件处理人");
                return;
            }
            // Opens the searchable transfer picker with the returned rows.
            getEmpListForQualityFunction(projectEmpListBean.getRows());
        } else if (TextUtils.equals(tag, "getProjectAuditorEmp")) {

        } else if (TextUtils.equals(tag, "transferQualityEvent1")) {
            // 查询验收审批人
            QualityEventTransferListBean transferListBean = (QualityEventTransferListBean) result;
            if (ObjectUtils.isEmpty(transferListBean) || ObjectUtils.isEmpty(transferListBean.getRows())) {
                ToastUtils.show("未查询到审批人");
                return;
            }
            // Requested by submitFunction in mode 1; choosing an approver calls
            // handlerFunction(bean, false).
            getProjectAuditorEmpFunction(transferListBean.getRows());
        } else if (TextUtils.equals(tag, "getEventRecordLog")) {
            // 查询流程记录
            progressRecordBeanList = (List<EventProgressRecordBean>) result;
            if (ObjectUtils.isEmpty(progressRecordBeanList)) {
                ToastUtils.show("未查询到流程记录");
            } else {
                EventProgressRecordDialog progressRecordDialog = new EventProgressRecordDialog(atys, progressRecordBeanList);
                progressRecordDialog.show();
            }
        } else if (TextUtils.equals("transferQualityEvent", tag)) {
            // 转办事件
            ToastUtils.show("转办成功!");
            // Broadcast codes for other screens: transfer, send-back and approval post both codes,
            // handling posts only -1187, and a save posts none.
            EventBusUtils.post(-1187, "");
            EventBusUtils.post(-1112, "");
            finish();
        } else if (TextUtils.equals(tag, "backQualityEvent")) {
            // 退回
            ToastUtils.show("退回成功");
            EventBusUtils.post(-1187, "");
            EventBusUtils.post(-1112, "");
            finish();
        } else if ("handleQualityEvent".equals(tag)) {
            // 待处理界面 处理事件
            ToastUtils.show("处理成功!");
            EventBusUtils.post(-1187, "");
            finish();
        } else if ("handleQualityEventAuditor".equals(tag)) {
            // 待验收界面 处理事件
            ToastUtils.show("提交成功!");
            EventBusUtils.post(-1187, "");
            EventBusUtils.post(-1112, "");
            finish();
        } else if (TextUtils.equals(tag, "saveHandleQualityEvent")) {
            // 暂存
            ToastUtils.show("保存成功!");
            // A save closes the screen without posting any event.
            finish();
        }

    }

    /**
     * 提交
     */
    private void submitFunction(boolean isSubmit) {
        // isSubmit only turns on the photo check; both values then take the same mode-based branch
        // below.
        List<QualityEventBean> beanList = qualityEventAdapter.getData();
        if (CollectionUtils.isNotEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                QualityEventBean mBean = beanList.get(i);
                AfterEventIntroduceInfo info = mBean.getAfterEventIntroduceInfo();
                // Reports the first item without photos, numbered from 1, so a gap in the second
                // item shows 事件2.
                if (isSubmit && (info == null || CollectionUtils.isEmpty(info.getPhotoList()))) {
                    ToastUtils.show("事件" + (i + 1) + "的处理照片不能为空!");
                    return;
                }
            }
        }
        // Mode 1 first fetches approvers under the transferQualityEvent1 tag and continues in
        // showResult; any other mode validates the acceptance form and sends it directly.
        if (currentMode == 1) {
            // 处理事件
            mPresenter.transferQualityEvent1("transferQualityEvent1");

        } else {
            // 验收 审批相关

            if (checkAuditorFunction()) {
                auditorFunction();
            }
        }


    }

    /**
     * 显示事件 必须处理人查询
     */
    private void getEmpListForQualityFunction(List<ProjectEmpListBean.RowsBean> list) {
        // Single-choice searchable picker; tapping an entry asks for confirmation and then
        // transfers the event.
        if (CollectionUtils.isNotEmpty(list)) {
            CommonMySelectDialog<ProjectEmpListBean.RowsBean> dialog = new CommonMySelectDialog<>(atys);
            dialog.setEtHintText("请输入关键字");
            dialog.setMultipleChoice(false);
            dialog.setShowConfirm(false);
            dialog.setSearchShow(true);
            dialog.show();
            // The dialog gets its own copy, so filtering never changes the list that was passed
            // in.
            List<ProjectEmpListBean.RowsBean> sourceList = new ArrayList<>();
            sourceList.addAll(list);
            dialog.setData(sourceList);
            // Filters by a case-sensitive substring of the real name and rebuilds from the full
            // list each time; an empty query restores all rows.
            dialog.setOnSearchListener(s -> {
                if (TextUtils.isEmpty(s)) {
                    List<ProjectEmpListBean.RowsBean> dataList = new ArrayList<>();
                    dataList.addAll(list);
                    dialog.setData(dataList);
                } else {
                    List<ProjectEmpListBean.RowsBean> dataList = new ArrayList<>();
                    for (ProjectEmpListBean.RowsBean rowsBean : list) {
                        if (!TextUtils.isEmpty(rowsBean.getRealName()) && rowsBean.getRealName().contains(s)) {
                            dataList.add(rowsBean);
                        }
                    }
                    dialog.setData(dataList);
                }

            });
            dialog.setOnItemClickListener(((adapter, viewList, pos) -> {
                // 转办给指定人
                ProjectEmpListBean.RowsBean bean = (ProjectEmpListBean.RowsBean) viewList.get(pos);
                PubDialog confirmDialog = new PubDialog(atys);
                confirmDialog.setTitle("提示");
                confirmDialog.setMessage("请确认是否转办给" + bean.getRealName());
                confirmDialog.setConfirm("确定").setCancel("取消");
                confirmDialog.setConfirmCallback(() -> {
                    confirmDialog.dismiss();
                    // 转办事件
                    transferFunction(bean);
                });
                confirmDialog.show();
            }));

        } else {
            ToastUtils.show("转办人员为空！");
        }
    }

    /**
     * 显示事件 审核方查询
     */
    private void getProjectAuditorEmpFunction(List<QualityEventTransferListBean.RowsBean> list) {
        // Same picker pattern as getEmpListForQualityFunction, but for approvers; confirming
        // submits the handling with the chosen approver.
        if (CollectionUtils.isNotEmpty(list)) {
            MySelectDialog<QualityEventTransferListBean.RowsBean> dialog = new MySelectDialog<>(atys);
            dialog.setTitle("选择审批人");
            dialog.setEtHintText("请输入姓名进行搜索");
            dialog.setMultipleChoice(false);
            dialog.setShowConfirm(false);
            dialog.setSearchShow(true);
            dialog.show();
            List<QualityEventTransferListBean.RowsBean> sourceList = new ArrayList<>();
            sourceList.addAll(list);
            dialog.setData(sourceList);
            dialog.setOnSearchListener(s -> {
                if (TextUtils.isEmpty(s)) {
                    List<QualityEventTransferListBean.RowsBean> dataList = new ArrayList<>();
                    dataList.addAll(list);
                    dialog.setData(dataList);
                } else {
                    List<QualityEventTransferListBean.RowsBean> dataList = new ArrayList<>();
                    for (QualityEventTransferListBean.RowsBean rowsBean : list) {
                        if (!TextUtils.isEmpty(rowsBean.getRealName()) && rowsBean.getRealName().contains(s)) {
                            dataList.add(rowsBean);
                        }
                    }
                    dialog.setData(dataList);
                }

            });
            dialog.setOnItemClickListener(((adapter, viewList, pos) -> {
                // 提交给指定人
                QualityEventTransferListBean.RowsBean bean = (QualityEventTransferListBean.RowsBean) viewList.get(pos);
                PubDialog confirmDialog = new PubDialog(atys);
                confirmDialog.setTitle("提示");
                confirmDialog.setMessage("请确认是否提交给" + bean.getRealName() + "进行验收审批");
                confirmDialog.setConfirm("确定").setCancel("取消");
                confirmDialog.setConfirmCallback(() -> {
                    confirmDialog.dismiss();
                    // 办结事件 提交
                    handlerFunction(bean, false);
                });
                confirmDialog.show();
            }));

        } else {
            ToastUtils.show("验收审批人员为空！");
        }
    }

    /**
     * 转办事件 ===审核人/转办人
     */
    public void transferFunction(ProjectEmpListBean.RowsBean bean) {
        // A null choice sends nothing. User code and phone go as one-element lists with
        // examineType "0", and success is handled under the transferQualityEvent tag.
        if (bean != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("eventId", eventId);
            map.put("examineType", "0");
            List<String> userCodeList = new ArrayList<>();
            userCodeList.add(bean.getUserCode());
            map.put("transferUserCodeList", userCodeList);

            List<String> telList = new ArrayList<>();
            telList.add(bean.getUserPhone());
            map.put("transferUserTelList", telList);

            mPresenter.transferQualityEvent(map, "transferQualityEvent");
        }


    }

    /**
     * description  办结事件  提交或暂存
     */
    public void handlerFunction(QualityEventTransferListBean.RowsBean bean, boolean isBack) {
        // Sends every item from the adapter with examineType "0". isBack true marks the request as
        // a temporary save ("isStorage" "1") with no approver. A save uses the save tag and a
        // submit the handle tag, and either closes the screen on success.
        List<QualityEventBean> beanList = qualityEventAdapter.getData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventIntroduceInfos", beanList);
        map.put("eventId", eventId);
        map.put("examineType", "0");

        if (isBack) {
            // true=暂存   false=提交
            // 暂存时 审核人 不传
            map.put("isStorage", "1");
        } else {
            // A submit with no chosen approver omits examineUserCode.
            if (bean != null) {
                map.put("examineUserCode", bean.getUserCode());
            }
        }
        mPresenter.handleQualityEvent(map, isBack ? "saveHandleQualityEvent" : "handleQualityEvent");
    }

    // 待验收界面  处理事件
    public void auditorFunction() {

        String acceptContentText = acceptDescEditText.getText().toString();
        List<QualityEventBean> beanList = qualityEventAdapter.getData();

        // Only the first adapter item is sent. It must exist and already carry after-info, whose
        // photos and text are overwritten in place with the acceptance photos and description.
        List<QualityEventBean> eventIntroduceInfo = new ArrayList<>();
        QualityEventBean eventBean = beanList.get(0);
        eventIntroduceInfo.add(eventBean);

        AfterEventIntroduceInfo afterEventIntroduceInfo = eventIntroduceInfo.get(0).getAfterEventIntroduceInfo();
        List<GroupPhotoDetailBean.PhotoListBean> photoListBeans = new ArrayList<>();
        // Turns the acceptance LocalMedia entries back into id and url photo beans.
        for (LocalMedia localMedia : listAcceptPhoto) {
            GroupPhotoDetailBean.PhotoListBean photoListBean = new GroupPhotoDetailBean.PhotoListBean();
            photoListBean.setId(localMedia.getPhotoId());
            photoListBean.setUrl(localMedia.getPathUrl());
            photoListBeans.add(photoListBean);
        }
        afterEventIntroduceInfo.setPhotoList(photoListBeans);
        afterEventIntroduceInfo.setEventIntroduce(acceptContentText);

        HashMap<String, Object> map = new HashMap<>();
        // 以实体类上传
        map.put("eventIntroduceInfos", eventIntroduceInfo);
        map.put("eventId", eventId);
        map.put("examineType", "1");

        // 验收type 0办结 1原路退回 2不合格，整改3逾期
        // 验收结果字段入参
        if (acceptResultPosition == 0) {
            // Maps positions to codes: 0 to "3", 1 to "1", 2 to "2", 3 to "4", so choosing
            // overtime (3) sends "4". A position outside 0 to 3 adds no examineResult.
            map.put("examineResult", "3");
        } else if (acceptResultPosition == 1) {
            map.put("examineResult", "1");
        } else if (acceptResultPosition == 2) {
            map.put("examineResult", "2");
        } else if (acceptResultPosition == 3) {
            map.put("examineResult", "4");
        }
        // The description is sent twice: inside the item and as eventassignIntroduce.
        map.put("eventassignIntroduce", acceptContentText);

        mPresenter.handleQualityEvent(map, "handleQualityEventAuditor");
    }


    /**
     * description  检查验收审批相关
     */
    public boolean checkAuditorFunction() {
        // Checks result, then photos, then description; the first failure shows a toast and stops.
        // A negative position means no result has been chosen.
        if (acceptResultPosition < 0) {
            ToastUtils.show("请选择验收结果");
            return false;
        }

        if (ObjectUtils.isEmpty(listAcceptPhoto)) {
            ToastUtils.show("请上传审批照片");
            return false;
        }

        if (TextUtils.isEmpty(acceptDescEditText.getText().toString())) {
            ToastUtils.show("请输入验收说明");
            return false;
        }


        return true;
    }

    /**
     * Builds a mini-program share for the loaded event: a title naming the creator, a page path
     * carrying the event id and the sharer's employer name, and a screenshot of the basic-info
     * block.
     */
    private void shareFunction() {
        if (bean == null) {
            return;
        }
        //分享的标题
        String shareTitle = "这是" + StrUtil.getDefaultValue(bean.getCreateUserName()) + "创建的事件";
        // Reads the stored login for the employer name used in the path.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        //分享的跳转
        //手机小程序跳转的界面
        String shortPath = "pages/qsv/qsv?qsveventid=" + bean.getEventId() + "&sharename=" + loginInfo.getEmployerName();
        //截取基础信息界面图片
        Bitmap bitmap = ConvertUtils.view2Bitmap(basicLinearLayout);
        if (bitmap == null) {
            ToastUtils.show("截图失败");
            return;
        }

        // WeChatUtil.drawWXMiniBitmap gets height*5/4 and height, for example 500 and 400 for a
        // 400 px screenshot, and the result is compressed to at most 102400 bytes.
        byte[] bytes = ImageUtils.compressByQuality(WeChatUtil.drawWXMiniBitmap(bitmap, bitmap.getHeight() * 5 / 4, bitmap.getHeight()), 1024 * 100, true);

        new MinProgramShareDialog(this, shareTitle, "请点击查阅!", "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_BIZ_ID#wechat_redirect", bytes, 0, shortPath).show();


    }

    /**
     * Yes saves through handlerFunction(null, true), which closes the screen on success; no closes
     * without saving.
     */
    private void showSaveDialog() {
        PubDialog pubDialog = new PubDialog(atys, false);
        pubDialog.setTitle("提示").setMessage("事件处理未提交,处理内容是否需要保存?")
                .setConfirm("是").setCancel("否")
                .setConfirmCallback(() -> {
                    // 是
                    pubDialog.dismiss();
                    handlerFunction(null, true);
                }).setCancelCallback(() -> {
            // 否
            pubDialog.dismiss();
            finish();
        });
        pubDialog.show();
    }

    @Override
    public void onBackPressed() {
        MLog.e(TAG, "========onBackPressed=====");
        // Only an editable event whose state is not 3 can prompt; this matches the snapshot
        // condition in details2Ui, so outside it dealBeanIsChange would report no change anyway.
        if (bean != null && currentMode == 1 && bean.getEventState() != 3) {
            if (dealBeanIsChange()) {
                showSaveDialog();
                return;
            } else {
                MLog.e(TAG, "===数据没有改变关闭吧===");
            }
        }
        super.onBackPressed();
    }
}
