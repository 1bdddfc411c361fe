/*
 * Collects overtime input in one of two modes, chosen by a radio group: hours only, or hours plus
 * an amount. Three text watchers check each edit against the same decimal-format rules. When an
 * edit fails a rule, the field is put back to the text captured just before it. The hours and
 * amount watchers then multiply the value by the people count passed to the constructor and show
 * the product to two decimal places. Confirm only checks that the visible mode's fields are filled
 * and then closes the dialog; it does not hand the values to anyone.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.home_module.R;

import toast.ToastUtils;

import java.math.BigDecimal;

import decor.DecorViewHelper;

public class OvertimeTypeDialog1 extends Dialog {
    EditText etMoney;
    EditText etTimes, etTimes1;
    TextView tvTotalMoney, tvTotalTimes;
    RadioGroup rgType;
    LinearLayout linView0, linView1;
    /**
     * Multiplier for both totals; set once in the constructor and never changed.
     */
    private int peoples;
    /**
     * Text of etMoney and etTimes as captured in beforeTextChanged, used to restore the field when
     * the new text fails a check.
     */
    private String strMoney, strTimes;
    /**
     * Same role as strTimes, but for etTimes1.
     */
    private String strTimes1;


    public OvertimeTypeDialog1(Context context,int peoples) {
        super(context, R.style.common_dialogstyle);
        this.peoples = peoples;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overtime_type1);

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        rgType = findViewById(R.id.rg_type);
        linView0 = findViewById(R.id.lin_view0);
        etTimes = findViewById(R.id.et_times);
        tvTotalTimes = findViewById(R.id.tv_total_times);
        linView1 = findViewById(R.id.lin_view1);
        etTimes1 = findViewById(R.id.et_times1);
        etMoney = findViewById(R.id.et_money);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        //点击事件
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            onCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            onConfirm();
        });

        // Start in hours-only mode. The listener below keeps the two panels in step with the
        // checked radio button, and onConfirm picks the fields to require from that visibility.
        linView0.setVisibility(View.VISIBLE);
        linView1.setVisibility(View.GONE);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.radio0){
                    linView0.setVisibility(View.VISIBLE);
                    linView1.setVisibility(View.GONE);
                }else if (checkedId == R.id.radio1){
                    linView0.setVisibility(View.GONE);
                    linView1.setVisibility(View.VISIBLE);
                }
            }
        });
        //给EditText设置内容变化监听
        initEditText();

        // Fills the total for the mode the layout checks by default. Any id other than radio0,
        // including -1 when nothing is checked, falls to the money total, which shows empty while
        // etMoney is empty.
        int type = rgType.getCheckedRadioButtonId();
        if (type == R.id.radio0) {
            getTotalTimes();
        } else {
            getTotalMoney();
        }

        // Touches outside the dialog do not close it; the cancel and confirm buttons do.
        setCanceledOnTouchOutside(false);
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Centred, stretched to the screen width, with height sized to the content.
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onCancel() {
        dismiss();
    }

    /**
     * 确认
     */
    public void onConfirm() {
        // Validation follows which panel is visible, not the radio id. etTimes1 and etMoney are
        // required only in the second mode. An empty required field shows a toast and returns,
        // leaving the dialog open.
        if (linView0.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(etTimes.getText().toString())) {
                ToastUtils.show("请填写加班时长");
                return;
            }
        } else if (linView1.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(etTimes1.getText().toString())) {
                ToastUtils.show("请填写加班时长");
                return;
            }
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastUtils.show("请填写金额");
                return;
            }
        }

        dismiss();
    }

    private void initEditText() {

        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Runs before every edit, so strTimes holds the previous text. When
                // afterTextChanged calls setText to revert, this watcher runs again: it records
                // the rejected text, then a nested pass checks the restored text and recomputes.
                strTimes = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();

                // Rules are checked in order and only the first failing one reverts. For example,
                // typing a digit after "0.12" gives "0.123", which has three decimals and goes
                // back to "0.12". "05" fails the leading-zero rule, while "0", "0." and "12.5"
                // pass.
                if (temp.startsWith(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以小数点开头");
                    etTimes.setText(strTimes);
                } else if (temp.startsWith("00")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以00开头");
                    etTimes.setText(strTimes);
                } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                    etTimes.setText(strTimes);
                } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".") + 1).length() >= 3) {
                    //如果超出两位，删除最后输入的这个数字数字
                    MyToaster.showToastNoRepeat(getContext(), "小数点后只能有两位小数");
                    etTimes.setText(strTimes);
                } else if (temp.length() >= 2 && temp.startsWith("0") && !("" + temp.charAt(1)).equals(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "0后面只能是小数点");
                    etTimes.setText(strTimes);
                }
                // Read back from the field rather than using temp, because a revert has replaced
                // the text.
                String newwatchString = etTimes.getText().toString();

                // 重置光标，始终保持在最后
                etTimes.setSelection(newwatchString.length());

                // Recomputes the hours total on every change, including after a revert.
                getTotalTimes();
            }
        });

        // Same format rules as etTimes. This field feeds no total and is only checked for
        // emptiness on confirm.
        etTimes1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                strTimes1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();

                if (temp.startsWith(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以小数点开头");
                    etTimes1.setText(strTimes1);
                } else if (temp.startsWith("00")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以00开头");
                    etTimes1.setText(strTimes1);
                } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                    etTimes1.setText(strTimes1);
                } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".") + 1).length() >= 3) {
                    //如果超出两位，删除最后输入的这个数字数字
                    MyToaster.showToastNoRepeat(getContext(), "小数点后只能有两位小数");
                    etTimes1.setText(strTimes1);
                } else if (temp.length() >= 2 && temp.startsWith("0") && !("" + temp.charAt(1)).equals(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "0后面只能是小数点");
                    etTimes1.setText(strTimes1);
                }
                String newwatchString = etTimes1.getText().toString();

                // 重置光标，始终保持在最后
                etTimes1.setSelection(newwatchString.length());
            }
        });

        // Same format rules as the hours field, plus an upper bound on the amount.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                strMoney = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();

                if (temp.startsWith(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以小数点开头");
                    etMoney.setText(strMoney);
                } else if (temp.startsWith("00")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以00开头");
                    etMoney.setText(strMoney);
                } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                    etMoney.setText(strMoney);
                } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".") + 1).length() >= 3) {
                    //如果超出两位，删除最后输入的这个数字数字
                    MyToaster.showToastNoRepeat(getContext(), "小数点后只能有两位小数");
                    etMoney.setText(strMoney);
                } else if (temp.length() >= 2 && temp.startsWith("0") && !("" + temp.charAt(1)).equals(".")) {
                    MyToaster.showToastNoRepeat(getContext(), "0后面只能是小数点");
                    etMoney.setText(strMoney);
                } else if (!StringUtils.isEmpty(temp) && Double.parseDouble(temp) > 50000) {
                    MyToaster.showToastNoRepeat(getContext(), "金额不能大于50000");
                    etMoney.setText(strMoney);
                }
                String newwatchString = etMoney.getText().toString();

                // 重置光标，始终保持在最后
                etMoney.setSelection(newwatchString.length());

                // Recomputes the amount total after every change or revert.
                getTotalMoney();
            }
        });
    }

    /**
     * Shows peoples × hours; empty input clears the total instead of parsing.
     */
    private void getTotalTimes() {
        String timeStr = etTimes.getText().toString();
        if (StringUtils.isEmpty(timeStr)) {
            tvTotalTimes.setText("");
        } else {
            // Both operands are built from decimal strings, so no binary rounding enters.
            // setScale(2, 4) uses mode 4, ROUND_HALF_UP. For example, 3 people × "2.5" gives 7.5,
            // shown as "7.50".
            BigDecimal totalTimes = new BigDecimal(peoples + "")
                    .multiply(new BigDecimal(timeStr)).setScale(2, 4);
            tvTotalTimes.setText(totalTimes.toString());
        }
    }

    /**
     * Same calculation for the amount: 4 people × "12.34" gives 49.36.
     */
    private void getTotalMoney() {
        String moneyStr = etMoney.getText().toString();
        if (StringUtils.isEmpty(moneyStr)) {
            tvTotalMoney.setText("");
        } else {
            BigDecimal totalMoney = new BigDecimal(peoples + "")
                    .multiply(new BigDecimal(moneyStr)).setScale(2, 4);
            tvTotalMoney.setText(totalMoney.toString());
        }
    }
}
