/*
 * Shows one finished pay-back record and lets its submitter edit or delete it. initEventAndData
 * injects the routed refresh, uuid and id extras, registers for events and wires the two bottom
 * buttons. isStart asks the presenter for the record's details by id, and showResult uses the
 * request tag to tell the replies apart. It fills the fields and reveals the buttons only for
 * status 0 records created by the current user. A confirmed delete posts an onPushVC event
 * carrying refresh and uuid and closes the screen, while an onPushVC event received while the
 * screen is open reloads the details.
 */
package com.obravik.message_module.ui.operate.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.IcPayBackListItemBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 运营中心--已完成待回款条目
 */
@Route(path = "/message/operationPayBackFinishActivity")
public class OperationPayBackFinishActivity extends BaseMvpActivity<OperatingPresenter> implements IOperatingContract.View {
    private String TAG = OperationPayBackFinishActivity.class.getSimpleName();
    /**
     * Filled by the generated injector, passed unchanged to the edit screen, and copied into the
     * onPushVC bean after a delete.
     */
    @Autowired(name = "refresh")
    public String refresh;
    @Autowired(name = "uuid")
    public String uuid;
    // 这个是id
    @Autowired(name = "Id")
    String id;

    private HorizontalView projectNameView, createTimeView, titleView, moneyView, payBackMoneyView, payBackTimeView,
            submitPersonView, submitTimeView;
    private EditText remarksEdit;
    private LinearLayout bottomLinearLayout;
    private Button transferButton, submitButton;
    private Space bottomSpace;

    private void iniView() {
        projectNameView = findViewById(R.id.projectNameView);
        createTimeView = findViewById(R.id.createTimeView);
        titleView = findViewById(R.id.titleView);
        moneyView = findViewById(R.id.moneyView);
        payBackMoneyView = findViewById(R.id.payBackMoneyView);
        payBackTimeView = findViewById(R.id.payBackTimeView);
        submitPersonView = findViewById(R.id.submitPersonView);
        submitTimeView = findViewById(R.id.submitTimeView);
        remarksEdit = findViewById(R.id.remarksEdit);

        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        transferButton = findViewById(R.id.transferButton);
        submitButton = findViewById(R.id.submitButton);
        bottomSpace = findViewById(R.id.bottomSpace);

        // The layout's transfer and submit buttons are reused here and relabelled as edit and
        // delete.
        transferButton.setText("编辑");
        submitButton.setText("删除");
    }

    private void initEvent() {
        // Forwards the three extras under the same keys the injector reads, so the edit screen
        // gets the same record and refresh context.
        transferButton.setOnClickListener(v -> ARouter.getInstance().build("/message/operationPayBackEditActivity")
                .withString("refresh", refresh)
                .withString("uuid", uuid)
                .withString("Id", id)
                .navigation(OperationPayBackFinishActivity.this));

        submitButton.setOnClickListener(v -> {
            showDeleteDialog();
        });
    }

    private void showDeleteDialog() {
        PubDialog dialog = new PubDialog(this, false);
        dialog.setTitle("记录删除")
                .setMessage("是否删除此条记录")
                .setConfirm("确定")
                .setConfirmCallback(() -> {
                    // The request body is a JSON object with a single "id" entry under the
                    // intfParam key, the same shape isStart builds for the detail request.
                    Map map = new HashMap<>();
                    map.put("id", StrUtil.getDefaultValue(this.id));
                    HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
                    params.put("intfParam", JSON.toJSONString(map));
                    // showResult compares against this tag string to tell the delete reply from
                    // the detail reply.
                    mPresenter.deleteProjectPayBack(params, "deleteProjectPayBack");
                    // The dialog closes as soon as the request reaches the presenter, without
                    // waiting for the reply.
                    dialog.dismiss();
                })
                .setCancelCallback(() -> {
                    dialog.dismiss();
                });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_operation_pay_back_finish;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must run before anything reads refresh, uuid or id, including the empty-id
        // check and the button handlers set up below.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        iniView();

        initEvent();

        // An empty id only shows a toast; nothing here closes the screen or blocks the later
        // detail request.
        if (TextUtils.isEmpty(this.id)) {
            ToastUtils.show("id为空~~");
        }
    }

    @Override
    public void isStart() {
        Map map = new HashMap<>();
        map.put("id", StrUtil.getDefaultValue(this.id));
        HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        mPresenter.getProjectPayBackDetails(params, "getProjectPayBackDetails");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public OperatingPresenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public void showResult(Object result, String msg) {
        // msg is the request tag, not display text; a tag that matches neither branch is ignored.
        if (msg.equals("deleteProjectPayBack")) {
            ToastUtils.show("删除成功");

            OnPushVCBean bean = new OnPushVCBean();
            bean.setRefresh(this.refresh);
            bean.setUuid(this.uuid);
            MLog.e(TAG, "通知界面刷新");
            // Unregistering before posting keeps the onPushVC broadcast from coming back to this
            // activity's onEvents, which would otherwise request details for the record just
            // deleted.
            EventBusUtils.unregister(this);
            // Carries the refresh and uuid values this screen was opened with.
            EventBusUtils.post("onPushVC", bean);

            finish();
        } else if (msg.equals("getProjectPayBackDetails")) {
            // A result of any other type leaves the fields as they were.
            if (result instanceof IcPayBackListItemBean) {
                IcPayBackListItemBean payBackListItemBean = (IcPayBackListItemBean) result;
                projectNameView.setText(StrUtil.getDefaultValue(payBackListItemBean.getProjectName()));

                String fillTime = DateUtils.getYearMonth(payBackListItemBean.getFillDate());
                createTimeView.setText(StrUtil.getDefaultValue(fillTime));
                titleView.setText(StrUtil.getDefaultValue(payBackListItemBean.getPayBackName()));
                // Amounts are shown as returned with the yuan suffix appended; unlike the list
                // table, no comma grouping is applied.
                moneyView.setText(StrUtil.getDefaultValue(payBackListItemBean.getPayBackCost()) + "元");
                payBackMoneyView.setText(StrUtil.getDefaultValue(payBackListItemBean.getExpectedPayCost()) + "元");
                payBackTimeView.setText(StrUtil.getDefaultValue(payBackListItemBean.getPayBackDate()));
                submitPersonView.setText(StrUtil.getDefaultValue(payBackListItemBean.getCreateByName()));
                submitTimeView.setText(StrUtil.getDefaultValue(payBackListItemBean.getUpdateDate()));
                remarksEdit.setText(StrUtil.getDefaultValue(payBackListItemBean.getRemark()));


                // Only status 0 together with isCreateUser 1 shows the edit and delete bar. For
                // example, status 0 with isCreateUser 0, or status 1 with isCreateUser 1, hides
                // it.
                int status = payBackListItemBean.getStatus();
                int isCreateUser = payBackListItemBean.getIsCreateUser();//填报人才能编辑与删除
                if (status == 0 && isCreateUser == 1) {
                    bottomLinearLayout.setVisibility(View.VISIBLE);
                    bottomSpace.setVisibility(View.VISIBLE);
                    transferButton.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    // Only the container is hidden; the spacer and the buttons keep their own
                    // visibility settings.
                    bottomLinearLayout.setVisibility(View.GONE);
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, which also covers screens closed without a delete.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvents(AnyEventTypes event) {
        if (event == null && TextUtils.isEmpty(event.getEventCode())) {
            return;
        }
        // An onPushVC event re-sends the detail request that isStart builds, so the fields show
        // the latest data for this id.
        if ("onPushVC".equals(event.getEventCode())) {
            isStart();
        }
    }
}
