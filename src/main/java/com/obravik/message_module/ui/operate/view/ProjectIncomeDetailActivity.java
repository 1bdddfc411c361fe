/*
 * Shows one project income report and lets its creator edit or delete it. ARouter fills refresh,
 * uuid and id from the intent, and isStart sends the current project id and this id to the
 * presenter. The reply, tagged "getIcProjectReportDetail", fills the labels and the remarks box. A
 * delete reply or a bus event with code -1196 posts "onPushVC" carrying refresh and uuid; the
 * delete reply also closes the screen, while the event first reloads the details.
 */
package com.obravik.message_module.ui.operate.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.IcProjectReportBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/message/ProjectIncomeDetailActivity")
public class ProjectIncomeDetailActivity
        extends BaseMvpActivity<IOperatingContract.Presenter>
        implements IOperatingContract.View {
    /**
     * refresh and uuid are not used on this screen. They are only passed on in the "onPushVC"
     * event.
     */
    @Autowired(name = "refresh")
    public String refresh;
    @Autowired(name = "uuid")
    public String uuid;
    /**
     * Not private, so the injector class in the same package can assign it.
     */
    @Autowired(name = "Id")
    String id;

    AutoToolbar autoToolbar;
    TextView projectNameTextView;
    TextView timeTextView;
    TextView tvMat;
    TextView tvMtc;
    TextView tvNtt;
    TextView tvNrt;
    TextView tvName;
    TextView tvTime;
    EditText remarksEdit;
    Button transferButton;
    Space bottomSpace;
    Button submitButton;
    LinearLayout bottomLinearLayout;

    @Override
    public IOperatingContract.Presenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_project_income_detail;
    }

    private void initViews() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        projectNameTextView = findViewById(R.id.projectNameTextView);
        timeTextView = findViewById(R.id.timeTextView);
        tvMat = findViewById(R.id.tv_mat);
        tvMtc = findViewById(R.id.tv_mtc);
        tvNtt = findViewById(R.id.tv_ntt);
        tvNrt = findViewById(R.id.tv_nrt);
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        remarksEdit = findViewById(R.id.remarksEdit);
        transferButton = findViewById(R.id.transferButton);
        bottomSpace = findViewById(R.id.bottomSpace);
        submitButton = findViewById(R.id.submitButton);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // Registration is undone in onDestroy. Without it, onEvent would never be called.
        EventBusUtils.register(this);
        initViews();
    }

    @Override
    public void isStart() {

        Map<String, String> param = new HashMap<>();
        // The request body is {"projectId":...,"id":...}, and the delete request uses the same
        // shape.
        param.put("projectId", Storage.getInstance().getProjectId());
        param.put("id", id);
        HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        params.put("intfParam", JSON.toJSONString(param));
        mPresenter.getIcProjectReportDetail(params, "getIcProjectReportDetail");

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the screen while it is being torn
        // down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so isStart and the post happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        //重新加载详情并通知页面刷新

        if (anyEventType.getEventCode() == -1196){
            isStart();
            OnPushVCBean onPushVCBean = new OnPushVCBean();
            onPushVCBean.setRefresh(refresh);
            onPushVCBean.setUuid(uuid);
            EventBusUtils.post("onPushVC", onPushVCBean);
        }
    }

    @Override
    public void showResult(Object result, String tag) {

        // The delete branch returns early, so the detail branch below is never checked for this
        // result.
        if (StringUtils.equals("getIcProjectDelete", tag)) {
            ToastUtils.show("删除成功！");
            OnPushVCBean onPushVCBean = new OnPushVCBean();
            onPushVCBean.setRefresh(refresh);
            onPushVCBean.setUuid(uuid);
            EventBusUtils.post("onPushVC", onPushVCBean);
            finish();
            return;
        }
        if (StringUtils.equals("getIcProjectReportDetail", tag)) {

            // An empty result leaves the values already on screen in place.
            if (ObjectUtils.isEmpty(result)) {
                return;
            }
            // Kept in a field so that the edit click handler sends the most recently loaded
            // report.
            bean = (IcProjectReportBean) result;
            projectNameTextView.setText(StrUtil.getDefaultValue(bean.getProjectName()));
            // Amount fields show "0" when empty and otherwise the value's toString.
            tvMat.setText(ObjectUtils.isEmpty(bean.getMonthActualIncome())?"0":bean.getMonthActualIncome().toString());
            tvMtc.setText(ObjectUtils.isEmpty(bean.getMonthTargetIncome())?"0":bean.getMonthTargetIncome().toString());
            tvNtt.setText(ObjectUtils.isEmpty(bean.getNextTargetIncome())?"0":bean.getNextTargetIncome().toString());
            tvNrt.setText(ObjectUtils.isEmpty(bean.getNextRepayTarget())?"0":bean.getNextRepayTarget().toString());
            // The label prefix is kept even when the name is empty.
            tvName.setText(!StringUtils.isEmpty(bean.getCreateByName())?"提交人："+bean.getCreateByName():"提交人：");
            tvTime.setText(!StringUtils.isEmpty(bean.getCreateDate())?"提交时间："+bean.getCreateDate():"提交时间：");
            remarksEdit.setText(StringUtils.isEmpty(bean.getRemark())?"":bean.getRemark() + "");
            timeTextView.setText(!StringUtils.isEmpty(bean.getFillDate())?bean.getFillDate() + "":"");

            // The buttons appear only when status is 0 and isCreateUser is 1. Every other
            // combination hides the bottom bar.
            if (bean.getStatus() == 0 && bean.getIsCreateUser() == 1) {
                //状态为0且登录人是这条数据的创建人时显示
                bottomLinearLayout.setVisibility(View.VISIBLE);
                transferButton.setVisibility(View.VISIBLE);
                bottomSpace.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                // The same two buttons are relabeled here as edit and delete.
                transferButton.setText("编辑");
                submitButton.setText("删除");
                // setOnClickListener replaces any earlier listener, so repeated loads do not stack
                // handlers.
                transferButton.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    //editTag 1：编辑状态
                    bundle.putInt("editTag", 1);
                    // The bean is sent as a Serializable extra together with the edit flag.
                    bundle.putSerializable("bean", bean);
                    readyGo(ProjectIncomeAddActivity.class, bundle);
                });
                submitButton.setOnClickListener(v -> {
                    //删除该条数据
                    PubDialog pubDialog = new PubDialog(this, false);
                    pubDialog.setTitle("记录删除")
                            .setMessage("是否删除此条记录")
                            .setConfirm("确定")
                            .setConfirmCallback(() -> {

                                // The delete request is sent only after confirmation, and the
                                // dialog closes at once without waiting for the reply.
                                Map<String, String> param = new HashMap<>();
                                param.put("projectId", Storage.getInstance().getProjectId());
                                param.put("id", id);
                                HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
                                params.put("intfParam", JSON.toJSONString(param));
                                mPresenter.getIcProjectDelete(params, "getIcProjectDelete");

                                pubDialog.dismiss();
                            })
                            .setCancelCallback(() -> {
                                //关闭弹框
                                pubDialog.dismiss();
                            });
                    pubDialog.show();
                });
            } else {
                //否则隐藏底部按钮
                bottomLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the last loaded report and stays null until a detail load succeeds.
     */
    private IcProjectReportBean bean;

    @Override
    public void showError(String errMsg) {

    }
}
