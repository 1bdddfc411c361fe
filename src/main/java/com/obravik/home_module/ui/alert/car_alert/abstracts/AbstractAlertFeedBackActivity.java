/*
 * Adds feedback, transfer, confirm and appeal actions on top of the alert detail screen.
 * Subclasses return their own buttons and views from getter hooks that default to null, and
 * setEvent attaches listeners only to the views that are not null. Feedback and confirm first send
 * a batch check request that uses a function flag as its request code. showResult sends each
 * presenter response to its branch by request code: it either offers batch handling through a
 * dialog and a routed list screen, or falls back to goNoBatchFunction for the single alarm. A
 * successful transfer, feedback or confirm sets isMustRefreshItem, so the next setDataToView call
 * posts a refresh event and closes the screen.
 */
package com.obravik.home_module.ui.alert.car_alert.abstracts;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.AnomalySpecialDetailsBean;
import com.obravik.network_library.model.EventRefreshBean;
import com.obravik.network_library.model.FeedbackHandleTypeListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmBean;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmListBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractAlertFeedBackActivity extends AbstractAlertDetailsActivity{

    protected String TAG = getClass().getSimpleName();
    /**
     * Set to true only in showResult, after a transfer, feedback or batch confirmation request
     * succeeds; both setDataToView overloads read it.
     */
    public boolean isMustRefreshItem = false;
    /**
     * The employee last confirmed for transfer. It stays null until the first transfer, and
     * setSelectPosition uses it to pre-mark that employee when the list is loaded again.
     */
    private EmpListForQualityBean selectEmpListForQualityBean;
    /**
     * Type code picked in the handle type dialog; feedBackSubmit sends it only when it is not
     * empty.
     */
    public String feedbackHandleType ;

    /**
     * Defaults to false, so feedback may be sent without a remark unless a subclass overrides
     * this; the appeal path requires a remark regardless.
     */
    public boolean remarkIsMust() {
        return false;
    }

    /**
     * Read again at each submit; an empty result means the remark key is left out of the request.
     */
    public abstract String getRemarkText();

    /**
     * These view hooks default to null, and setEvent skips a null view, so a subclass exposes only
     * the actions it supports.
     */
    public HorizontalView getMyDealTypeView() {
        return null;
    }

    public View getFeedBackButton() {
        return null;
    }

    public View getTransferButton() {
        return null;
    }

    public View getConfirmButton() {
        return null;
    }

    public View getAppealButton() {
        return null;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        setEvent();
    }

    @Override
    public void setDataToView(AlarmDetail alarmDetail) {
        MLog.e("请求的isMustRefreshItem：" + isMustRefreshItem);
        if (isMustRefreshItem) {
            EventBusUtils.post(-1194,
                    new EventRefreshBean(true, getAlarmId(), alarmDetail.getCustomHandleStatus(), alarmDetail.getCustomHandleName()));
            finish();
        }
        super.setDataToView(alarmDetail);
    }

    @Override
    public void setDataToView(AnomalySpecialDetailsBean anomalySpecialDetailsBean) {
        MLog.e("请求的isMustRefreshItem：" + isMustRefreshItem);
        if (isMustRefreshItem) {
            EventBusUtils.post(-1194,
                    new EventRefreshBean(true, getAlarmId(), anomalySpecialDetailsBean.getCustomHandleStatus(), anomalySpecialDetailsBean.getCustomHandleName()));
            finish();
        }
        super.setDataToView(anomalySpecialDetailsBean);
    }

    /**
     * Updates the counter after each edit to the current length over 200; for example, 37
     * characters show "37/200". It does not limit the input, and nothing is attached if either
     * view is null.
     */
    public void setEditTextView(EditText  edittext1 ,TextView countView) {
        if(edittext1 != null && countView != null) {
            edittext1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = StrUtil.getDefaultValue(edittext1.getText());
                    countView.setText(text.length() + "/200");
                }
            });
        }
    }

    public void setEvent() {

        View confirmView = getConfirmButton();
        if (confirmView != null) {
            // Confirm goes through the batch check with its own flag; if the check finds nothing
            // to batch, goNoBatchFunction opens the confirmation dialog.
            confirmView.setOnClickListener(v -> {
                checkBatchHandleAlarm("checkBatchHandleAlarmConfirm");
            });
        }

        View appealButton = getAppealButton();
        if (appealButton != null) {
            appealButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    speedAndSafeAppealSubmit();
                }
            });
        }

        View feedbackButton = getFeedBackButton();
        if(feedbackButton != null) {
            feedbackButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Rejecting an empty required remark here means no batch check request is sent
                    // for it; feedBackSubmit checks again because it is also reached from the
                    // batch dialog's cancel path.
                    if (remarkIsMust() && StringUtils.isEmpty(getRemarkText())) {
                        ToastUtils.show("备注不能为空");
                        return;
                    }
                    checkBatchHandleAlarm("checkBatchHandleAlarmFeedBack");
                }
            });
        }

        View transferButton = getTransferButton();
        if (transferButton != null) {
            transferButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Only requests the employee list; the picker dialog opens when the EFQ_URL
                    // result arrives in showResult.
                    getTransferPerson();
                }
            });
        }

        HorizontalView myDealTypeView = getMyDealTypeView();
        if (myDealTypeView != null) {
            myDealTypeView.setHorizontalViewOnClickListener(() -> {
                Map<String, Object> map = new HashMap<>();
                // alarmRemindModel is sent only when it is not empty; the returned types are shown
                // in showResult.
                if (!StringUtils.isEmpty(getAlarmRemindModel())) {
                    map.put("alarmRemindModel", getAlarmRemindModel());
                }
                mPresenter.getFeedbackHandleTypeList(map,URLs.GET_FHTL_URL);
            });
        }
    }

    /**
     * The function flag is used as the request code, so showResult can tell which action the check
     * belongs to and pass it back to goNoBatchFunction.
     */
    public void checkBatchHandleAlarm(String functionFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("alarmId", getAlarmId());
        map.put("sourceType", getAlarmSourceType());
        mPresenter.checkBatchHandleAlarm(map, functionFlag);
    }

    /**
     * Empty hook reached with the flag "checkBatchHandleAlarmFeedBackAppeal"; no listener in this
     * class sends that flag, because the appeal button calls speedAndSafeAppealSubmit directly.
     */
    public void goAppealFunction() {

    }

    /**
     * Maps a check flag to its single-alarm action; a flag matching none of the three does
     * nothing.
     */
    public void goNoBatchFunction(String funcitonFlag) {
        if (TextUtils.equals(funcitonFlag, "checkBatchHandleAlarmFeedBack")) {
            feedBackSubmit();
        } else if (TextUtils.equals(funcitonFlag, "checkBatchHandleAlarmConfirm")) {
            showConfirmDialog();
        } else if (TextUtils.equals(funcitonFlag, "checkBatchHandleAlarmFeedBackAppeal")) {
            goAppealFunction();
        }
    }

    /**
     * bean must not be null, since its user code is read at once; alarmId and alarmProjectId are
     * added only when they are not empty.
     */
    public void submitTransfer(EmpListForQualityBean bean) {
        Map<String, Object> map = getMapWithSourceType();
        map.put("handleUserCode", bean.getUserCode());
        if (!StringUtils.isEmpty(getAlarmId()))  {
            map.put("alarmId", getAlarmId());
        }

        if (!StringUtils.isEmpty(getProjectId()))  {
            map.put("alarmProjectId", getProjectId());
        }
        mPresenter.addAlarmTransfer(map, URLs.AAT_URL);
    }

    /**
     * 反馈提交
     */
    public void feedBackSubmit() {
        Map<String, Object> map = getMapWithSourceType();
        // With no sourceType in the base map, a toast is shown and no request is sent; the later
        // appeal and confirm submits use the same guard.
        if (!map.containsKey("sourceType")){
            ToastUtils.show("缺少关键参数sourceType");
            return;
        }
        map.put("alarmId", getAlarmId());


        if(remarkIsMust() && StringUtils.isEmpty(getRemarkText())){
            ToastUtils.show("备注不能为空");
            return;
        }

        if (!StringUtils.isEmpty(getRemarkText())) {
            map.put("remark", getRemarkText());
        }

        // Collects the path URL of each selected media item in order; the pictureUrlList key is
        // left out when nothing is selected.
        ArrayList<String> pictureUrlList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(selectList)) {
            for (LocalMedia localMedia : selectList) {
                pictureUrlList.add(localMedia.getPathUrl());
            }
        }
        if (!CollectionUtils.isEmpty(pictureUrlList)) {
            map.put("pictureUrlList", pictureUrlList);
        }

        if (!StringUtils.isEmpty(feedbackHandleType)) {
            map.put("feedbackHandleType",feedbackHandleType);
        }

        mPresenter.addAlarmFeedback(map,URLs.AAF_URL);
    }

    public String getFeedbackHandleType() {
        return feedbackHandleType;
    }

    /**
     * 申诉提交
     */
    public void speedAndSafeAppealSubmit() {
        Map<String, Object> map = getMapWithSourceType();
        if (!map.containsKey("sourceType")){
            ToastUtils.show("缺少关键参数sourceType");
            return;
        }
        map.put("alarmId", getAlarmId());
        // Unlike submitTransfer, the project id is put in without an emptiness check.
        map.put("alarmProjectId", getProjectId());

        // The appeal reason is always required, whatever remarkIsMust returns.
        if(StringUtils.isEmpty(getRemarkText())) {
            ToastUtils.show("申诉理由不能为空");
            return;
        }

        if (!StringUtils.isEmpty(getRemarkText())) {
            map.put("remark", getRemarkText());
        }

        ArrayList<String> pictureUrlList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(selectList)) {
            for (LocalMedia localMedia : selectList) {
                pictureUrlList.add(localMedia.getPathUrl());
            }
        }
        if (CollectionUtils.isNotEmpty(pictureUrlList)) {
            map.put("pictureUrlList", pictureUrlList);
        }


        mPresenter.addAlarmAppeal(map, URLs.AAA_URL);
    }

    /**
     * 提交安全加快
     *
     */
    public void speedAndSafeSubmit() {
        Map<String, Object> map = getMapWithSourceType();
        if (!map.containsKey("sourceType")){
            ToastUtils.show("缺少关键参数sourceType");
            return;
        }
        // The current alarm is sent as a one-element list, for example alarmIdList = [alarmId], to
        // the batch confirmation URL.
        List<String> alarmIdList = new ArrayList<>();
        alarmIdList.add(getAlarmId());
        if (CollectionUtils.isEmpty(alarmIdList)) {
            return;
        }
        map.put("alarmIdList", alarmIdList);
        mPresenter.batchConfirmationAlarm(map,URLs.BCA_URL);
    }

    /**
     * Only the confirm callback submits; no cancel callback is set here.
     */
    private void showConfirmDialog() {
        PubDialog dialog = new PubDialog(this);
        dialog.setMessage("您确定要确认吗");
        dialog.setCancel("取消");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(() -> {
            dialog.dismiss();
            speedAndSafeSubmit();
        });
        dialog.show();
    }

    /**
     * 获取转办人员
     *
     */
    public void getTransferPerson() {
        // The employee list request is sent with no parameters.
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getEmpListForQuality(params, URLs.EFQ_URL);
    }

    @Override
    public void showResult(Object response, String reqCode) {
        // The parent handles the response first; reqCode is then compared with equals, so it must
        // not be null.
        super.showResult(response, reqCode);
        if (reqCode.equals(URLs.EFQ_URL)) {//返回的转办人员
            // An empty list opens no dialog; otherwise the previously chosen employee is marked
            // before the picker is shown.
            if (ObjectUtils.isNotEmpty(response)) {
                List<EmpListForQualityBean> empListForQualityBean = (List<EmpListForQualityBean>) response;
                if (CollectionUtils.isEmpty(empListForQualityBean)) {
                    return;
                }
                setSelectPosition(empListForQualityBean);
                showTransferDialog(empListForQualityBean);
            }
        } else if (reqCode.equals(URLs.GET_FHTL_URL)) {
            if (ObjectUtils.isNotEmpty(response)) {
                List<FeedbackHandleTypeListBean> feedbackHandleTypeList = (List<FeedbackHandleTypeListBean>) response;
                List<String> dialogDatas = new ArrayList<>();
                for (FeedbackHandleTypeListBean bean : feedbackHandleTypeList) {
                    // Concatenating with "" turns a null name into the text "null" rather than
                    // failing.
                    dialogDatas.add(bean.getFeedbackHandleTypeName() + "");
                }
                MySelectDialog dialog = new MySelectDialog(this);
                dialog.setData(dialogDatas);
                dialog.show();
                dialog.setOnItemClickListener((adapter, data, position) -> {
                    // The clicked position indexes back into feedbackHandleTypeList, so the dialog
                    // rows must stay in the same order as the response.
                    feedbackHandleType = feedbackHandleTypeList.get(position).getFeedbackHandleType();
                    if (getMyDealTypeView() != null) {
                        getMyDealTypeView().setText(feedbackHandleTypeList.get(position).getFeedbackHandleTypeName());
                    }
                });
            }
        } else if (reqCode.equals(URLs.AAT_URL) || reqCode.equals(URLs.AAF_URL) || reqCode.equals(URLs.BCA_URL)) {//转办、反馈、确认成功
            // Marks the screen for refresh, so the next setDataToView posts the refresh event and
            // finishes.
            isMustRefreshItem = true;
            isStart();
        } else if (reqCode.equals(URLs.AAA_URL)) {//申诉成功
            // An appeal success posts event -1192 with no payload and finishes at once, without
            // setting the refresh flag.
            EventBusUtils.post(-1192, null);
            finish();
        } else if(TextUtils.equals(reqCode, "checkBatchHandleAlarmFeedBack") || TextUtils.equals(reqCode, "checkBatchHandleAlarmConfirm") || TextUtils.equals(reqCode, "checkBatchHandleAlarmFeedBackAppeal")) {
            // An empty check result means there is nothing to batch, so the chosen action runs on
            // this alarm alone; a non-empty response of any other type does nothing.
            if (ObjectUtils.isEmpty(response)) {
                goNoBatchFunction(reqCode);
            } else if (response instanceof BatchHandleAlarmBean) {
                BatchHandleAlarmBean batchHandleAlarmBean = (BatchHandleAlarmBean) response;
                List<BatchHandleAlarmListBean> list = batchHandleAlarmBean.getList();

                if (CollectionUtils.isNotEmpty(batchHandleAlarmBean.getList())) {
                    // Numbers the entries from one; for example, three entries are titled with
                    // suffixes 1, 2 and 3.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setTitle("异常" + (i + 1));
                    }
                    PubDialog dialog = new PubDialog(this);
                    dialog.show();
                    dialog.setTitle("提示");
                    String title = StrUtil.getDefaultValue(batchHandleAlarmBean.getMsgContent());
                    dialog.setMessage(title);
                    dialog.setCancel("取消");
                    dialog.setConfirm("确认");
                    // Confirm opens the batch list screen for a result under REQUEST_DEAL_LIST and
                    // does not run the single action; cancel goes on with the single-alarm action.
                    dialog.setConfirmCallback(() -> {
                        dialog.dismiss();
                        ARouter.getInstance().build("/home/alertDealListActivity")
                                .withSerializable("BatchHandleAlarmBean", batchHandleAlarmBean)
                                .withString("alarmRemindModel", getAlarmRemindModel())
                                .withString("alarmSourceType", batchHandleAlarmBean.getSourceType())
                                .withString("alarmRemindModelName", batchHandleAlarmBean.getAlarmTypeName())
                                .withString("projectId", getProjectId())
                                .navigation(this, REQUEST_DEAL_LIST);
                    });
                    dialog.setCancelCallback(() -> {
                        dialog.dismiss();
                        goNoBatchFunction(reqCode);
                    });
                }else{
                    goNoBatchFunction(reqCode);
                }
            }
        }
    }

    /**
     * A list entry counts as the earlier choice only when both real name and id match; only the
     * first match is marked.
     */
    private void setSelectPosition(List<EmpListForQualityBean> empListForQualityBean) {
        if (CollectionUtils.isEmpty(empListForQualityBean) || selectEmpListForQualityBean == null) {
            return;
        }
        for (int i = 0; i < empListForQualityBean.size(); i++) {
            if (TextUtils.equals(empListForQualityBean.get(i).getRealName(), selectEmpListForQualityBean.getRealName()) &&
                    TextUtils.equals(empListForQualityBean.get(i).getId(), selectEmpListForQualityBean.getId())) {
                empListForQualityBean.get(i).setSelect(true);
                break;
            }
        }
    }

    /**
     * 显示指派人员
     *
     */
    public void showTransferDialog(List<EmpListForQualityBean> data) {
        // The dialog is shown before its data is set; a click on anything other than an employee
        // bean is ignored.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        PinYinSelectDialog pinYinSelectDialog = new PinYinSelectDialog(this);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setData(data);
        pinYinSelectDialog.setOnItemClickListener((items, position) -> {
            Object item = items.get(position);
            if (item instanceof EmpListForQualityBean) {
                showConfirm(pinYinSelectDialog, (EmpListForQualityBean) item);
            }
        });
    }

    /**
     * On confirm, both dialogs are closed, the choice is stored through the static setter, and the
     * transfer is submitted from that stored field.
     */
    public void showConfirm(PinYinSelectDialog pinYinSelectDialog, EmpListForQualityBean empListForQualityBean) {
        PubDialog dialog = new PubDialog(this);
        dialog.setMessage("您确认转办给" + empListForQualityBean.getRealName() + "处理吗?");
        dialog.setCancel("取消");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                pinYinSelectDialog.dismiss();
                setSelectEmpListForQualityBean(AbstractAlertFeedBackActivity.this, empListForQualityBean);
                submitTransfer(AbstractAlertFeedBackActivity.this.selectEmpListForQualityBean);
            }
        });
        dialog.show();
    }

    /**
     * These static accessors take the activity instance as a parameter and read or write its
     * private selection field.
     */
    public static EmpListForQualityBean getSelectEmpListForQualityBean(AbstractAlertFeedBackActivity bean) {
        return bean.selectEmpListForQualityBean;
    }

    public static void setSelectEmpListForQualityBean(AbstractAlertFeedBackActivity bean, EmpListForQualityBean selectEmpListForQualityBean) {
        bean.selectEmpListForQualityBean = selectEmpListForQualityBean;
    }
}
