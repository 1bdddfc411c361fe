/*
 * Edits one insurance entry in a dialog: the user picks an insurance type from a list fetched from
 * the server, enters an amount and, for most types, a coverage figure. Setters can run before or
 * after the dialog is shown, because values go into fields that onCreate applies and are also
 * pushed into the views once these exist. The type list is fetched the first time the type field
 * is tapped, with already used types removed, and then kept for later taps. Choosing a type sets
 * typeId and typeName and hides the coverage row when typeId is "1". Confirm checks the type and
 * amount, then dismisses and hands the values to the listener.
 */
package com.obravik.home_module.ui.upkeep.view.insurance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.InsuranceDetailBean;
import com.obravik.network_library.model.InsuranceTypeBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/**
 * ClassName : 编辑保险信息 Dialog
 */
public class EditInsuranceTypeDialog extends Dialog {

    private Context context;
    /**
     * Kept so that onCreate can show a default type given through setInsuranceType before the
     * views were created.
     */
    private InsuranceDetailBean.InsuranceListBean defaultType;
    private MySelectDialog<InsuranceTypeBean> dialogType;
    /**
     * Entries whose type ids are removed from the fetched list; null means nothing is removed.
     */
    private List<InsuranceDetailBean.InsuranceListBean> typeList;
    private String insuranceMoney;
    private String insuranceCoverage;
    private OnCancelClickListener onCancelClickListener; // 取消按钮被点击了的监听器
    private OnConfirmClickListener onConfirmClickListener; // 确定按钮被点击了的监听器
    EditText etInsuranceMoney;
    EditText etInsuranceCoverage;
    LinearLayout linCoverage;
    TextView tvInsuranceType;

    private String majorType = "";
    /**
     * Text of the amount field just before each edit, written back when the edit breaks the number
     * format.
     */
    private String beforeMoney = "";
    private String beforeCoverage = "";
    /**
     * An empty string means no type has been chosen yet, and confirm is refused until it is set;
     * the value "1" hides the coverage row.
     */
    private String typeId = "";
    private String typeName = "";

    public EditInsuranceTypeDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insurance_edit_type);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // Views must be bound before anything below touches the view fields.
        initViews();
        initDialogType();
        //初始化数据配置
        if (defaultType != null) {
            tvInsuranceType.setText(defaultType.getInsuranceTypeName());
            typeId = defaultType.getInsuranceTypeId();
            typeName = defaultType.getInsuranceTypeName();
        }
        if (insuranceMoney != null) {
            etInsuranceMoney.setText(insuranceMoney);
        }
        if (insuranceCoverage != null) {
            etInsuranceCoverage.setText(insuranceCoverage);
        }
        linCoverage.setVisibility(typeId.equals("1") ? View.GONE : View.VISIBLE);

        // The watchers are attached after the initial text is set, so preset values are not
        // checked and raise no toast.
        configMoney();
        configCoverage();

        setCanceledOnTouchOutside(false);
        initWindow();
    }

    /**
     * 配置保险金额
     */
    private void configMoney() {
        // Rejects an edit by restoring beforeMoney; setText calls this watcher again, and the
        // restored text is checked the same way.
        etInsuranceMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeMoney = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Checks run in order and the first match reverts. For example, "1.234" has three
                // digits after the point and goes back to "1.23", "05" fails the final check
                // because a leading 0 must be followed by a point, and "0.5" passes.
                if (text.startsWith(".")) {
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInsuranceMoney.setText(beforeMoney);
                } else if (text.startsWith("00")) {
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInsuranceMoney.setText(beforeMoney);
                } else if (text.indexOf(".") != text.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInsuranceMoney.setText(beforeMoney);
                } else if (text.contains(".") && text.substring(text.lastIndexOf(".") + 1).length() >= 3) {
                    MyToaster.showToastNoRepeat(context, "小数点后只能有两位小数");
                    etInsuranceMoney.setText(beforeMoney);
                } else if (text.length() >= 2) {
                    if (text.startsWith("0")) {
                        String textZ = text.charAt(1) + "";
                        if (!textZ.equals(".")) {
                            MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                            etInsuranceMoney.setText(beforeMoney);
                        }
                    }
                }
                // Moves the cursor to the end after every change or revert, so typing continues
                // after the last character.
                etInsuranceMoney.setSelection(etInsuranceMoney.getText().toString().length());
            }
        });
    }

    /**
     * 配置保额
     */
    private void configCoverage() {
        // Applies the same rules as the amount field, with its own snapshot in beforeCoverage.
        etInsuranceCoverage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeCoverage = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInsuranceCoverage.setText(beforeCoverage);
                } else if (text.startsWith("00")) {
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInsuranceCoverage.setText(beforeCoverage);
                } else if (text.indexOf(".") != text.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInsuranceCoverage.setText(beforeCoverage);
                } else if (text.contains(".") && text.substring(text.lastIndexOf(".") + 1).length() >= 3) {
                    MyToaster.showToastNoRepeat(context, "小数点后只能有两位小数");
                    etInsuranceCoverage.setText(beforeCoverage);
                } else if (text.length() >= 2) {
                    if (text.startsWith("0")) {
                        String textZ = text.charAt(1) + "";
                        if (!textZ.equals(".")) {
                            MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                            etInsuranceCoverage.setText(beforeCoverage);
                        }
                    }
                }
                etInsuranceCoverage.setSelection(etInsuranceCoverage.getText().toString().length());
            }
        });
    }

    /**
     * 设置已选的保险类型，这些类型不再出现在可选列表中
     */
    public void setSelectedType(List<InsuranceDetailBean.InsuranceListBean> list) {
        // Filtering happens only when the list is fetched, and later taps reuse the cached list,
        // so this must be set before the first tap on the type field.
        this.typeList = list;
    }

    /**
     * 设置缺省的保险类型
     */
    public void setInsuranceType(InsuranceDetailBean.InsuranceListBean defaultType) {
        // A null argument leaves the current type unchanged. Before onCreate the views are null,
        // so only the fields are set, and onCreate shows the type later.
        if (defaultType != null) {
            this.defaultType = defaultType;
            typeId = defaultType.getInsuranceTypeId();
            typeName = defaultType.getInsuranceTypeName();
            if (tvInsuranceType != null) {
                tvInsuranceType.setText(defaultType.getInsuranceTypeName());
            }
            if (linCoverage != null) {
                linCoverage.setVisibility(typeId.equals("1") ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 设置保险金额
     */
    public void setInsuranceMoney(String insuranceRmb) {
        // A null amount is ignored; if the field is not yet created, the value waits in
        // insuranceMoney for onCreate.
        if (insuranceRmb != null) {
            this.insuranceMoney = insuranceRmb;
            if (etInsuranceMoney != null) {
                etInsuranceMoney.setText(insuranceRmb);
            }
        }
    }

    /**
     * 设置保险保额
     */
    public void setInsuranceMoneyTotal(String insuranceRmb) {
        if (insuranceRmb != null) {
            this.insuranceCoverage = insuranceRmb;
            if (etInsuranceCoverage != null) {
                etInsuranceCoverage.setText(insuranceRmb);
            }
        }
    }
    /**
     * 设置查询保险类型时使用的 majorType
     */
    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    /**
     * 查询保险类型
     */
    private void getInsuranceType() {

        // Sends the query with empty dataCode and dataName and the current majorType.
        String url = URLs.INSURANCE_TYPE;
        HttpParams params = new HttpParams(url);
        Map<String, String> map = new HashMap<>();
        map.put("dataCode", "");
        map.put("dataName", "");
        map.put("majorType", majorType);
     
        params.getMap().putAll(map);
        // When the login flag is set, the same query goes through a forwarding URL: the method
        // name is passed as its own parameter and the query map as a JSON string in "param".
        boolean klmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        if (klmyDszFlag){
            url = URLs.HJWULIAN_JSON_TRANSMIT;
            params = new HttpParams(url);
            params.put("methodName","/getInsuranceType.do");
            params.put("param", JSON.toJSONString(map));
        }

        LoadingDialog dialog = new LoadingDialog(getContext());
        ProgressSubscriberCallBack<Response<List<InsuranceTypeBean>>> callBack = new ProgressSubscriberCallBack<Response<List<InsuranceTypeBean>>>() {
            @Override
            public void onSuccess(Response<List<InsuranceTypeBean>> values) {
                List<InsuranceTypeBean> list = values.module;
                // With no types returned, the picker is not shown, and the next tap queries again.
                if (list == null || list.size() == 0) {
                    ToastUtils.show("未查询到保险类型!");
                    return;
                }
                if (typeList != null) {
                    // Uses iterator.remove so entries can be deleted while the list is walked. For
                    // example, fetched codes 1, 2 and 3 with 2 in typeList leave 1 and 3 in the
                    // picker.
                    Iterator<InsuranceTypeBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        InsuranceTypeBean bean = iterator.next();
                        for (int i = 0; i < typeList.size(); i++) {
                            String insuranceTypeId = typeList.get(i).getInsuranceTypeId();
                            if (bean.getSdCode().equals(insuranceTypeId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                dialogType.setData(list);
                // Preselects by matching the displayed text against each description, not by id;
                // if several match, the last one wins and sets typeId and typeName.
                for (int i = 0; i < list.size(); i++) {
                    if (tvInsuranceType.getText().toString().equals(list.get(i).getSdDesc())) {
                        dialogType.setSelectPosition(i);
                        typeId = list.get(i).getSdCode();
                        typeName = list.get(i).getSdDesc();
                    }
                }
                linCoverage.setVisibility(typeId.equals("1") ? View.GONE : View.VISIBLE);
                dialogType.show();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onFailure() {
            }
        };
        // The parameter map is encoded by ECodeUtils and sent with the chosen URL, and the loading
        // dialog is handed to the subscription.
        Api.setSubscribe(Api.getInstance().getAPIService().getInsuranceType(url, ECodeUtils.encryptionCode(params.getMap())), dialog, callBack);
    }

    /**
     * 初始化选择类型的Dialog
     */
    private void initDialogType() {
        dialogType = new MySelectDialog<>(getContext());
        dialogType.setSearchShow(false);
        // A picked item replaces the shown text, typeId and typeName, and updates the visibility
        // of the coverage row.
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                InsuranceTypeBean bean = (InsuranceTypeBean) data.get(position);
                tvInsuranceType.setText(bean.getSdDesc());
                typeId = bean.getSdCode();
                typeName = bean.getSdDesc();
                linCoverage.setVisibility(typeId.equals("1") ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        tvInsuranceType = findViewById(R.id.tv_insurance_type);
        etInsuranceMoney = findViewById(R.id.et_insurance_money);
        etInsuranceCoverage = findViewById(R.id.et_insurance_coverage);
        linCoverage =  findViewById(R.id.lin_coverage);

        // A tap on the type text opens the picker, fetching it first if it has no data.
        tvInsuranceType.setOnClickListener(v -> onSelectType());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> onBtnCancel());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onBtnConfirm());
    }

    /**
     * 初始化dialog窗体参数
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // 让弹窗居中显示
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 选择保险类型
     */
    public void onSelectType() {
        // Reuses the cached list when it holds entries; a null or empty list triggers a new fetch,
        // which shows the picker itself on success.
        if (dialogType != null && dialogType.getData() != null && dialogType.getData().size() != 0) {
            dialogType.show();
        } else {
            getInsuranceType();
        }
    }

    /**
     * 点击确定按钮触发
     */
    public void onBtnConfirm() {
        String type = tvInsuranceType.getText().toString();
        String money = etInsuranceMoney.getText().toString();
        String coverage = etInsuranceCoverage.getText().toString();
        // Both typeId and typeName must be non-empty, so a type given only as text does not count
        // as chosen.
        if (!StringUtils.isEmpty(typeId) && !StringUtils.isEmpty(typeName)) {
            if (!StringUtils.isEmpty(money)) {
                // Completes a trailing point, so "12." is reported as "12.00"; the coverage figure
                // gets the same treatment.
                if (money.endsWith(".")){
                    money = money + "00";
                }
                // Coverage is optional and may be passed as an empty string; it is passed even
                // when its row is hidden.
                if (!StringUtils.isEmpty(coverage) && coverage.endsWith(".")){
                    coverage = coverage + "00";
                }
                // The dialog is dismissed before the listener runs, and with no listener the
                // values are dropped.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(typeId, typeName, money, coverage);
                }
            } else {
                ToastUtils.show("请填写保险价格!");
                return;
            }
        } else {
            ToastUtils.show("请选择保险类型!");
            return;
        }
    }

    /**
     * 点击取消按钮触发
     */
    public void onBtnCancel() {
        // Dismisses first and then notifies the listener, if one is set.
        dismiss();
        if (onCancelClickListener != null) {
            onCancelClickListener.onClick();
        }
    }

    /**
     * 接口：取消按钮被点击了的监听器
     */
    public interface OnCancelClickListener {
        void onClick();
    }

    /**
     * 设置取消按钮的监听
     */
    public void setOnCancelClickListener(OnCancelClickListener listener) {
        onCancelClickListener = listener;
    }

    /**
     * 接口：确定按钮被点击了的监听器
     */
    public interface OnConfirmClickListener {
        /**
         * Arguments arrive in this order: type id, type name, amount, coverage, with the amount
         * and coverage strings already padded.
         */
        void onClick(String typdId, String type, String price, String coverage);
    }

    /**
     * 设置确定按钮的监听
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

}
