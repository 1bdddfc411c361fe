/*
 * Lets the user view and edit one project pay-back record, identified by the routed id. After
 * injection and view setup, isStart asks the presenter for the record's details. showResult fills
 * the form, and only then attaches the input filters and watchers for the two money fields, so
 * loaded amounts are not run through them. submit validates the fields and shows a confirmation
 * dialog whose callback sends the update. A successful update posts an "onPushVC" event carrying
 * refresh and uuid, then closes the screen.
 */
package com.obravik.message_module.ui.operate.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.dialog.InComeAndBackDialog;
import com.obravik.message_module.dialog.bean.InComeAndBackDialogBean;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.IcPayBackListItemBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目回款-编辑页
 */
@Route(path = "/message/operationPayBackEditActivity")
public class OperationPayBackEditActivity extends BaseMvpActivity<OperatingPresenter> implements IOperatingContract.View {
    /**
     * Read from the "Id" extra. An empty value ends the screen in initEventAndData, and it is sent
     * as "id" in both the detail and the update request.
     */
    @Autowired(name = "Id")
    String id;
    /**
     * refresh and uuid are not read here except to be copied into the OnPushVCBean posted after a
     * successful update.
     */
    @Autowired(name = "refresh")
    public String refresh;

    @Autowired(name = "uuid")
    public String uuid;

    AutoToolbar autoToolbar;
    private TextView monthTextView;
    private EditText payBackTitleEdit;
    private EditText moneyEdit;
    private EditText payBackMoneyEdit;
    private EditText remarksEdit;
    private LinearLayout bottomLinearLayout;
    private Button submitButton;

    @Override
    public OperatingPresenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_operation_pay_back_edit;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must run before the id check below, or id would still be null and the screen
        // would always close.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("id为空~~");
            finish();
        }
    }

    @Override
    public void isStart() {
        // The request carries a single JSON string in "intfParam". The command tag passed to the
        // presenter is what showResult later matches on.
        Map map = new HashMap<>();
        map.put("id", StrUtil.getDefaultValue(id));
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        mPresenter.getProjectPayBackDetails(httpParams, "getProjectPayBackDetails");
    }

    private void initEditEvent() {
        // Each keystroke is routed through editCheck, whose return value replaces the inserted
        // text.
        moneyEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(moneyEdit, source, start, end, dest, dstart, dend);
            }
        }});

        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text with more than two digits after the last dot loses its final character,
                // e.g. "12.345" becomes "12.34". The setText call re-enters this watcher with the
                // shortened text, which then passes.
                if (editable.toString().contains(".") && editable.toString().substring(editable.toString().lastIndexOf(".") + 1).length() > 2) {
                    MyToaster.showToastNoRepeat(OperationPayBackEditActivity.this, "只能输入小数点后两位");
                    String s = editable.toString().subSequence(0, editable.length() - 1).toString();
                    moneyEdit.setText(s);
                    return;
                }
                // A leading zero followed by another digit is dropped, e.g. "05" becomes "5". "0."
                // and "00" are left as they are here.
                if (editable.toString().startsWith("0")) {
                    if (editable.toString().length() > 1 && !editable.toString().substring(1, 2).equals("0") && !editable.toString().substring(1, 2).equals(".")) {
                        String s = editable.toString().substring(1);
                        moneyEdit.setText(s);
                    }

                }
            }
        });

        // The second money field uses the same filter and watcher rules as moneyEdit.
        payBackMoneyEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(payBackMoneyEdit, source, start, end, dest, dstart, dend);
            }
        }});

        payBackMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().contains(".") && editable.toString().substring(editable.toString().lastIndexOf(".") + 1).length() > 2) {
                    MyToaster.showToastNoRepeat(OperationPayBackEditActivity.this, "只能输入小数点后两位");
                    String s = editable.toString().subSequence(0, editable.length() - 1).toString();
                    payBackMoneyEdit.setText(s);
                    return;
                }
                if (editable.toString().startsWith("0")) {
                    if (editable.toString().length() > 1 && !editable.toString().substring(1, 2).equals("0") && !editable.toString().substring(1, 2).equals(".")) {
                        String s = editable.toString().substring(1);
                        payBackMoneyEdit.setText(s);
                    }

                }
            }
        });
    }

    /**
     * Returns what replaces the inserted source: "" drops it, and source keeps it as typed. Checks
     * are made against the field's current text, not against dest.
     */
    private CharSequence editCheck(EditText editText, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = editText.getText().toString();

        // Empty source also lands here, as happens when characters are deleted, so deletions still
        // go through unchanged.
        if (source.toString().replaceAll("\\s", "").equals("")) {//小键盘空格处理
            return "";
        }

        // Typing "." into an empty field inserts "0." instead.
        if (StringUtils.isEmpty(text) && ".".equals(source.toString())) {//如果第一个数据为小数点
            return "0.";
        }

        // A second dot is rejected even if the first was typed elsewhere in the text.
        if (".".equals(source.toString()) && text.contains(".")) {
            MyToaster.showToastNoRepeat(this, "只能有一个小数点");
            return "";
        }

        // Typing "0" at position 1 after a leading zero is refused, so "00" cannot be entered by
        // typing.
        if (text.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
            MyToaster.showToastNoRepeat(this, "不能00开头");
            return "";
        }
        return source;
    }

    private void initEvent() {
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                submit();
            }
        });

        // The toolbar's back button opens the same discard-edit dialog as the hardware back key.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showExitDialog();
            }
        });
    }

    private void initView() {
        autoToolbar = findViewById(R.id.autoToolbar);
        monthTextView = findViewById(R.id.monthTextView);
        payBackTitleEdit = findViewById(R.id.payBackTitleEdit);
        moneyEdit = findViewById(R.id.moneyEdit);
        payBackMoneyEdit = findViewById(R.id.payBackMoneyEdit);
        remarksEdit = findViewById(R.id.remarksEdit);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        submitButton = findViewById(R.id.submitButton);

        // The bottom bar and submit button are made visible here and labelled from code.
        bottomLinearLayout.setVisibility(View.VISIBLE);
        submitButton.setText("提交");
        submitButton.setVisibility(View.VISIBLE);
        remarksEdit.setHint("请按格式填写**项目**年*月-**年*月的服务费回款");
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String cmd) {
        // Responses are told apart by the command tag given when each request was made.
        if (cmd.equals("updateProjectPayBack")) {
            ToastUtils.show("提交成功");
            OnPushVCBean onPushVCBean = new OnPushVCBean();
            onPushVCBean.setRefresh(refresh);
            onPushVCBean.setUuid(uuid);
            EventBusUtils.post("onPushVC", onPushVCBean);
            finish();
        } else if (cmd.equals("getProjectPayBackDetails") && data instanceof IcPayBackListItemBean) {
            IcPayBackListItemBean icPayBackListItemBean = (IcPayBackListItemBean) data;
            // The fill date is reduced to year and month for display, and this shown text is later
            // sent back as "fillDate" on submit.
            String yearMonth = DateUtils.getYearMonth(icPayBackListItemBean.getFillDate());
            monthTextView.setText(StrUtil.getDefaultValue(yearMonth));
            payBackTitleEdit.setText(StrUtil.getDefaultValue(icPayBackListItemBean.getPayBackName()));
            moneyEdit.setText(StrUtil.getDefaultValue(icPayBackListItemBean.getPayBackCost()));
            payBackMoneyEdit.setText(StrUtil.getDefaultValue(icPayBackListItemBean.getExpectedPayCost()));
            remarksEdit.setText(StrUtil.getDefaultValue(icPayBackListItemBean.getRemark()));

            //初始化 输入框事件
            initEditEvent();
        }
    }

    @Override
    public void showError(String s) {

    }

    /**
     * 捕获返回键
     * keyCode :被按下的健值
     * event:事件本身
     * 按下返回键时弹出放弃编辑确认框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is consumed, and the screen then closes solely through the
        // dialog's confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // The dialog is built with false as its second argument, and both callbacks dismiss it
        // first.
        PubDialog dialog = new PubDialog(this, false);
        dialog.setTitle("放弃编辑")
                .setMessage("是否放弃编辑")
                .setConfirm("确定")
                .setConfirmCallback(() -> {
                    dialog.dismiss();
                    // The double-click guard keeps a quick second confirm from finishing a second
                    // activity. Whatever activity is on top is finished, then the soft keyboard is
                    // hidden.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        try {
                            ActivityUtils.getTopActivity().finish();
                            KeyboardUtils.hideSoftInput(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setCancelCallback(() -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Title, amount and expected amount are required, checked in that order and stopping at the
     * first empty one with a toast. Remarks may be empty.
     */
    private void submit() {
        String payBackTitle = StrUtil.getEditTextStr(payBackTitleEdit.getText());
        if (TextUtils.isEmpty(payBackTitle)) {
            ToastUtils.show("请输入回款摘要");
            return;
        }
        String moneyStr = StrUtil.getEditTextStr(moneyEdit.getText());
        if (TextUtils.isEmpty(moneyStr)) {
            ToastUtils.show("请输入回款金额");
            return;
        }
        String payBackMoney = StrUtil.getEditTextStr(payBackMoneyEdit.getText());
        if (TextUtils.isEmpty(payBackMoney)) {
            ToastUtils.show("请输入本月预计还能回款金额");
            return;
        }
        String remarks = StrUtil.getEditTextStr(remarksEdit.getText());

        List<InComeAndBackDialogBean> items = new ArrayList<>();
        // Comma formatting from strAddComma is only for the confirmation list; the raw strings are
        // what get sent.
        items.add(new InComeAndBackDialogBean("回款金额：", StrUtil.strAddComma(moneyStr), "元"));
        items.add(new InComeAndBackDialogBean("本月预计还能回款：", StrUtil.strAddComma(payBackMoney), "元"));

        // The callback handed to the dialog builds the update request from values captured when
        // submit ran, so edits made while the dialog is open are not included.
        InComeAndBackDialog dialog = new InComeAndBackDialog(this, () -> {
            Map map = new HashMap<>();
            map.put("id", StrUtil.getDefaultValue(id));
            map.put("payBackName", payBackTitle);
            map.put("payBackCost", moneyStr);
            map.put("expectedPayCost", payBackMoney);
            map.put("remark", remarks);
            // The project id comes from shared Storage, not from this screen's extras.
            map.put("projectId", Storage.getInstance().getProjectId());
            // fillDate is whatever monthTextView shows, which is the year-month text set from the
            // loaded details.
            map.put("fillDate", StrUtil.getDefaultValue(monthTextView.getText()));

            HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
            httpParams.put("intfParam", JSON.toJSONString(map));
            mPresenter.updateProjectPayBack(httpParams, "updateProjectPayBack");
        });
        dialog.show();
        dialog.setTitle("项目回款填报确认");
        dialog.setContent("请认真核对回款填报金额,点击确认提交");
        dialog.setContentList(items);
    }
}
