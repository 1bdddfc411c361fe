/*
 * Lets the user file a project pay-back entry for one month and shows the entries already filed
 * for that month. On start, and whenever the month label changes, getPaybackRecordList sends a
 * tagged request through the presenter. showResult(Object, String) then fills a summary from the
 * first returned record, or shows the empty state. The two amount fields share the editCheck input
 * filter and a matching TextWatcher that limit decimals and strip leading zeros. submit checks the
 * fields, asks for confirmation in a dialog and sends the entry; on success it posts an event and
 * closes. The month label, isCheck and the last loaded list are state shared between these
 * handlers.
 */
package com.obravik.message_module.ui.operate.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.dialog.InComeAndBackDialog;
import com.obravik.message_module.dialog.bean.InComeAndBackDialogBean;
import com.obravik.message_module.ui.operate.dialog.OperationPayBackDetailsDialog;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.IcPayBackListItemBean;
import com.obravik.network_library.model.PaybackRecordListBean;

import toast.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter opens this screen by this path and injects the uuid and refresh extras declared below.
 */
@Route(path = "/message/operationPayBackAddActivity")
public class OperationPayBackAddActivity extends BaseMvpActivity<OperatingPresenter> implements IOperatingContract.View {

    private String TAG = OperationPayBackAddActivity.class.getSimpleName();

    /**
     * Today's date, filled in initView; showMonthDialog uses it as the latest pickable date and as
     * the default selection.
     */
    int year;
    int month;
    int day;

    private OperationPayBackDetailsDialog operationPayBackDetailsDialog;
    /**
     * The records from the latest getPaybackRecordList response. It is null until the first
     * response arrives, and the details link passes it to the dialog.
     */
    private List<IcPayBackListItemBean> icPayBackListItemBeanList;
    /**
     * Toggled by the top row. When true, the month is locked to the current month, moneyEdit is
     * held at "0", and the flag is sent as isExpectedOnly.
     */
    private boolean isCheck = false;

    private FilletRelativeLayout startFilletRelativeLayout;
    private TextView timeTextView;
    private TextView valueTextView;
    private TextView submitPersonTextView;
    private TextView submitTimeTextView;
    private TextView statusTextView;
    private LinearLayout contentLinearLayout;
    private TextView emptyTextView;
    private TextView detailsTextView;
    private EditText payBackTitleEdit;
    private EditText moneyEdit;
    private EditText payBackMoneyEdit;
    private EditText remarksEdit;

    private LinearLayout bottomLinearLayout;
    private Button submitButton;
    private ImageView checkImageView;

    /**
     * 数值校验
     */
    private CharSequence editCheck(EditText editText, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An InputFilter runs before the edit is applied, so temp is the field's text without the
        // new input.
        String temp = editText.getText().toString();

        //判断source的值是否全部是空格，如果是直接返回空，
        if (source.toString().replaceAll("\\s", "").equals("")) {
            return "";
        } else if (StringUtils.isEmpty(temp) && ".".equals(source.toString()))  {//输入的第一个字符为'.', 将'.' 转为 0.
            return "0.";
        } else if (".".equals(source.toString()) && temp.contains(".")) {
            MyToaster.showToastNoRepeat(this, "只能有一个小数点");
            return "";
        } else if (temp.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
            MyToaster.showToastNoRepeat(this, "不能00开头");
            return "";
        }

        // All other input is accepted unchanged; the afterTextChanged watchers apply the remaining
        // rules.
        return source;
    }



    @Override
    public OperatingPresenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_operation_pay_back_add;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must come before anything reads uuid or refresh. initView must run before
        // initEvent, because the listeners use the views it looks up.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
    }

    @Override
    public void isStart() {
        // initView has already set the month label. If the label were empty, getPaybackRecordList
        // would send nothing.
        getPaybackRecordList();
    }



    @Autowired(name = "uuid")
    public String uuid;

    @Autowired(name = "refresh")
    public String refresh;

    private void initView() {
        startFilletRelativeLayout = findViewById(R.id.startFilletRelativeLayout);
        timeTextView = findViewById(R.id.timeTextView);
        valueTextView = findViewById(R.id.valueTextView);
        submitPersonTextView = findViewById(R.id.submitPersonTextView);
        submitTimeTextView = findViewById(R.id.submitTimeTextView);
        statusTextView = findViewById(R.id.statusTextView);
        contentLinearLayout = findViewById(R.id.contentLinearLayout);
        emptyTextView = findViewById(R.id.emptyTextView);
        detailsTextView = findViewById(R.id.detailsTextView);
        payBackTitleEdit = findViewById(R.id.payBackTitleEdit);
        moneyEdit = findViewById(R.id.moneyEdit);
        payBackMoneyEdit = findViewById(R.id.payBackMoneyEdit);
        remarksEdit = findViewById(R.id.remarksEdit);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        submitButton = findViewById(R.id.submitButton);
        checkImageView = findViewById(R.id.checkImageView);



        bottomLinearLayout.setVisibility(View.VISIBLE);
        submitButton.setText("提交");
        submitButton.setVisibility(View.VISIBLE);



        // Each part is formatted separately and parsed to int, so a zero-padded month such as "03"
        // becomes 3. The label itself keeps the zero-padded "yyyy-MM" form.
        DateFormat sdf = new SimpleDateFormat("yyyy");
        DateFormat sdf_month = new SimpleDateFormat("MM");
        DateFormat sdf_day = new SimpleDateFormat("dd");
        DateFormat sdf_month_current = new SimpleDateFormat("yyyy-MM");

        year = Integer.parseInt(sdf.format(new Date()));
        month = Integer.parseInt(sdf_month.format(new Date()));
        day = Integer.parseInt(sdf_day.format(new Date()));
        String time = sdf_month_current.format(new Date());
        timeTextView.setText(time);



    }

    private void getPaybackRecordList() {
        // No request is sent while the month label is empty.
        if (!TextUtils.isEmpty(StrUtil.getDefaultValue(timeTextView.getText()))) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", Storage.getInstance().getProjectId());
            map.put("fillDate", StrUtil.getDefaultValue(timeTextView.getText()));
            // Asks for the first page of at most 100 records, though only the first item is
            // summarized on screen.
            map.put("limit", "100");
            map.put("page", "1");
            HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
            // The map is serialized to JSON and sent as the single intfParam value. The tag string
            // is how showResult tells this response apart.
            params.put("intfParam", JSON.toJSONString(map));
            mPresenter.getPaybackRecordList(params, "getPaybackRecordList");
        }
    }

    private void initEvent() {
        detailsTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the list from the latest response; showDetailsDialog shows nothing when
                // it is null or empty.
                showDetailsDialog(icPayBackListItemBeanList);
            }
        });
        startFilletRelativeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showMonthDialog();
            }
        });
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });

        // Each filter passes its own field to editCheck, so the checks read that field's current
        // text.
        moneyEdit.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> editCheck(moneyEdit, source,start,end,dest,dstart,dend)});
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                    MyToaster.showToastNoRepeat(OperationPayBackAddActivity.this, "只能输入小数点后两位");
                    String temp = s.toString().subSequence(0, s.length() - 1).toString();
                    moneyEdit.setText(temp);
                } else if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {
                        // 去掉开头的0
                        int sel = moneyEdit.getSelectionStart();
                        String temp = s.toString().substring(1);
                        moneyEdit.setText(temp);
                        moneyEdit.setSelection(Math.max(sel - 1, 0));
                    }
                }
            }
        });

        // Same filter and watcher rules as moneyEdit, applied to the expected-amount field.
        payBackMoneyEdit.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> editCheck(payBackMoneyEdit, source,start,end,dest,dstart,dend)});
        payBackMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                    MyToaster.showToastNoRepeat(OperationPayBackAddActivity.this, "只能输入小数点后两位");
                    String temp = s.toString().subSequence(0, s.length() - 1).toString();
                    payBackMoneyEdit.setText(temp);
                } else if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {
                        // 去掉开头的0
                        int sel = payBackMoneyEdit.getSelectionStart();
                        String temp = s.toString().substring(1);
                        payBackMoneyEdit.setText(temp);
                        payBackMoneyEdit.setSelection(Math.max(sel - 1, 0));
                    }
                }
            }
        });

        findViewById(R.id.topLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checking locks the month picker and the amount field; unchecking unlocks them
                // but leaves "0" in moneyEdit.
                isCheck = !isCheck;
                checkImageView.setBackgroundResource(isCheck ? R.mipmap.icon_check_green : R.mipmap.icon_check_grey);

                startFilletRelativeLayout.setClickable(!isCheck);
                moneyEdit.setEnabled(!isCheck);

                if (isCheck){

                    DateFormat sdf_month_current = new SimpleDateFormat("yyyy-MM");
                    String time = sdf_month_current.format(new Date());

                    // Reloads only when the month actually changes, which avoids a duplicate
                    // request.
                    if (!TextUtils.equals(timeTextView.getText(),time)) {
                        timeTextView.setText(time);
                        getPaybackRecordList();
                    }

                    // "0" satisfies the non-empty check in submit, so an expected-only entry can
                    // still be submitted.
                    moneyEdit.setText("0");
                }
            }
        });
    }

    private void showMonthDialog(){
        // The listener is cast to OnYearMonthPickListener, so the callback receives only a year
        // and a month.
        cn.qqtheme.framework.picker.DatePicker pickerView = new cn.qqtheme.framework.picker.DatePicker(this, 1);
        PickerUtils.setDatePickerType(this, pickerView);
        pickerView.setOnDatePickListener((cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener) (year, month) -> {
            // The picked values are joined with "-" into the label, which then becomes fillDate
            // for both requests.
            timeTextView.setText(year +"-"+ month);
            getPaybackRecordList();
        });


        pickerView.setContentPadding( 10, 0);
        pickerView.setSubmitText( "确定");
        pickerView.setCancelText("取消");
        // Months after today cannot be picked. The default selection is the current month, not the
        // month shown in the label.
        pickerView.setRangeStart(2000,1,1);
        pickerView.setRangeEnd(year,month,day);
        pickerView.setSelectedItem(year,month);
        pickerView.show();
        PickerUtils.setPickerTypeface(pickerView);
    }

    private void showDetailsDialog(List<IcPayBackListItemBean> icPayBackListItemBeanList) {
        // Any open details dialog is cancelled first, so at most one instance exists.
        if (operationPayBackDetailsDialog != null) {
            operationPayBackDetailsDialog.cancel();
            operationPayBackDetailsDialog = null;
        }
        if(CollectionUtils.isEmpty(icPayBackListItemBeanList)){
            return;
        }
        operationPayBackDetailsDialog = new OperationPayBackDetailsDialog(this);
        // The content is set after show(), matching how the confirmation dialog is used in submit.
        operationPayBackDetailsDialog.show();
        operationPayBackDetailsDialog.setContent(icPayBackListItemBeanList);

    }

    private void submit(){
        // The three required fields are checked in order, and the first empty one shows a toast
        // and stops. Remarks are optional.
        String payBackTitle = StrUtil.getEditTextStr(payBackTitleEdit.getText());
        if(TextUtils.isEmpty(payBackTitle)) {
            ToastUtils.show("请输入回款摘要");
            return;
        }
        String money = StrUtil.getEditTextStr(moneyEdit.getText());
        if(TextUtils.isEmpty(money)) {
            ToastUtils.show("请输入回款金额");
            return;
        }
        String payBackMoney = StrUtil.getEditTextStr(payBackMoneyEdit.getText());
        if(TextUtils.isEmpty(payBackMoney)) {
            ToastUtils.show("请输入本月预计还能回款金额");
            return;
        }
        String remarks = StrUtil.getEditTextStr(remarksEdit.getText());

        List<InComeAndBackDialogBean> dialogBeanList = new ArrayList<>();
        // The comma-formatted amounts are only for display; the request sends the raw strings.
        dialogBeanList.add(new InComeAndBackDialogBean("回款金额：",StrUtil.strAddComma(money),"元"));
        dialogBeanList.add(new InComeAndBackDialogBean("本月预计还能回款：",StrUtil.strAddComma(payBackMoney),"元"));

        InComeAndBackDialog inComeAndBackDialog = new InComeAndBackDialog(this, new InComeAndBackDialog.OnConfirmClickListener() {
            @Override
            public void onClick() {
                // The request is built only after the user confirms. The field values are those
                // read at submit time, but isCheck and the month label are read at confirm time.
                Map<String, Object> map = new HashMap<>();
                map.put("payBackName", payBackTitle);
                map.put("payBackCost", money);
                map.put("expectedPayCost", payBackMoney);
                map.put("remark", remarks);
                // Sent as a boolean, unlike the string amounts.
                map.put("isExpectedOnly", isCheck);
                map.put("projectId", Storage.getInstance().getProjectId());
                map.put("fillDate", StrUtil.getDefaultValue(timeTextView.getText()));
                HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
                params.put("intfParam", JSON.toJSONString(map));
                mPresenter.addProjectPayBack(params, "addProjectPayBack");
            }
        });
        inComeAndBackDialog.show();
        inComeAndBackDialog.setTitle("项目回款填报确认");
        inComeAndBackDialog.setContent("请认真核对回款填报金额,点击确认提交");
        inComeAndBackDialog.setContentList(dialogBeanList);



    }

    /**
     * Untagged results and errors get no handling here, so a failed request leaves the screen
     * unchanged.
     */
    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showError(String errorMsg) {

    }



    @Override
    public void showResult(Object result, String method) {
        // Dispatches on the tag passed to the presenter.
        if (method.equals("addProjectPayBack")) {
            ToastUtils.show("提交成功");
            // After a successful submit, the "onPushVC" event carries the injected uuid and
            // refresh to whoever listens, and then the screen closes.
            OnPushVCBean onPushVCBean = new OnPushVCBean();
            onPushVCBean.setRefresh(refresh);
            onPushVCBean.setUuid(uuid);
            MLog.e(TAG,"通知界面刷新");
            EventBusUtils.post("onPushVC", onPushVCBean);
            finish();
        } else if (method.equals("getPaybackRecordList")) {
            // Any other result type is ignored, and the previous summary stays on screen.
            if (result instanceof PaybackRecordListBean) {
                PaybackRecordListBean paybackRecordListBean;
                paybackRecordListBean = (PaybackRecordListBean) result;

                // The list is stored even when it is empty, so the details link then finds nothing
                // to show.
                icPayBackListItemBeanList = paybackRecordListBean.getIcPayBackList();
                if (CollectionUtils.isEmpty(icPayBackListItemBeanList)) {
                    emptyTextView.setVisibility(View.VISIBLE);
                    contentLinearLayout.setVisibility(View.GONE);
                    detailsTextView.setVisibility(View.GONE);
                } else {
                    emptyTextView.setVisibility(View.GONE);
                    contentLinearLayout.setVisibility(View.VISIBLE);
                    detailsTextView.setVisibility(View.VISIBLE);

                    // Only the first record is summarized; the full list is shown in the details
                    // dialog.
                    IcPayBackListItemBean item = icPayBackListItemBeanList.get(0);

                    //回款金额
                    valueTextView.setText(StrUtil.getDefaultValue(item.getPayBackCost()));
                    //提交人
                    submitPersonTextView.setText(StrUtil.getDefaultValue(item.getCreateByName()));
                    //提交时间
                    submitTimeTextView.setText(StrUtil.getDefaultValue(item.getUpdateDate()));
                    //状态
                    if (item.getStatus() == 0) {
                        //待确认
                        statusTextView.setText("待确认");
                        // Status 0 is shown as pending in red. Status 1 reads confirmed and any
                        // other value reads voided, and both of those use green.
                        statusTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_FF6969));
                    } else {
                        //1：已确认，其他：已废除
                        statusTextView.setText(item.getStatus() == 1 ? "已确认" : "已废除");
                        statusTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this,R.color.base_color_75D126));
                    }
                }

            }

        }

    }

}
