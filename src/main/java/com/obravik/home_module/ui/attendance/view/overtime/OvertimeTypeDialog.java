/*
 * Collects overtime for a group as either hours or a money amount, picked with a radio group, and
 * shows that value multiplied by the head count given to the constructor. onCreate binds the views
 * and makes the radio group switch which of the two input panels is visible. It then adds the text
 * watchers, works out a first total and sizes the window. Each watcher puts back the text from
 * before an edit when the new text breaks the number format, then recomputes its total. Confirm
 * only requires the visible field to be non-empty before dismissing.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class OvertimeTypeDialog extends Dialog {
    /**
     * Multiplier for both totals; for example 3 people with "1.5" entered shows "4.50".
     */
    private int peoples;

     RadioGroup rgType;

     LinearLayout linView0;

     EditText etTimes;

     TextView tvTotalTimes;

     LinearLayout linView1;

     EditText etMoney;

     TextView tvTotalMoney;

    public OvertimeTypeDialog(Context context, int peoples) {
        super(context, R.style.common_dialogstyle);
        this.peoples = peoples;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overtime_type);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        linView0 = (LinearLayout) findViewById(R.id.lin_view0);
        etTimes = (EditText) findViewById(R.id.et_times);
        tvTotalTimes = (TextView) findViewById(R.id.tv_total_times);
        linView1 = (LinearLayout) findViewById(R.id.lin_view1);
        etMoney = (EditText) findViewById(R.id.et_money);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirm());
        // The checked-change listener only runs when the selection changes, so the starting panel
        // visibility is set here directly.
        linView0.setVisibility(View.VISIBLE);
        linView1.setVisibility(View.GONE);
         rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) {
                 if (checkedId == R.id.radio0){
                     linView0.setVisibility(View.VISIBLE);
                     linView1.setVisibility(View.GONE);
                 }else if (checkedId == R.id.radio1){
                     linView0.setVisibility(View.GONE);
                     linView1.setVisibility(View.VISIBLE);
                 }
             }
         });
        initEditText();
         // Any checked state other than radio0, including no selection, takes the money branch.
         if (rgType.getCheckedRadioButtonId() == R.id.radio0){
             getTotalTimes();
         }else {
             getTotalMoney();
         }
        // Stops a touch outside the dialog from closing it, so the cancel button is the explicit
        // way to close it.
        setCanceledOnTouchOutside(false);
        initWindow();
    }

    public void onCancel() {
        this.dismiss();
    }

    public void onConfirm() {
        // Validation follows panel visibility rather than the checked radio id; the radio listener
        // keeps the two in step.
        if (linView0.getVisibility() == View.VISIBLE){
            if (StringUtils.isEmpty(etTimes.getText().toString())){
                ToastUtils.show("请填写加班时长");
                return;
            }
        }else if (linView1.getVisibility() == View.VISIBLE){
            if (StringUtils.isEmpty(etMoney.getText().toString())){
                ToastUtils.show("请填写金额");
                return;
            }
        }
        this.dismiss();
    }

    /**
     * Snapshots of each field's text taken in beforeTextChanged, restored when the edited text is
     * rejected.
     */
    private String strTimes,strMoney;
    private void initEditText() {
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strTimes = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp.startsWith(".")) {
                    MyToaster.showToastNoRepeat(getContext(),"不能以小数点开头");
                    // setText here fires the watcher again; the restored text already passed these
                    // checks, so that second pass changes nothing.
                    etTimes.setText(strTimes);
                } else if (temp.startsWith("00")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以00开头");
                    etTimes.setText(strTimes);
                } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(getContext(),"只能有一个小数点");
                    etTimes.setText(strTimes);
                } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".")+1).length()>=3) {//小数点后超过两位
                    MyToaster.showToastNoRepeat(getContext(),"小数点后只能有两位小数");
                    etTimes.setText(strTimes);
                }else if (temp.length()>=2&& temp.startsWith("0") && !( temp.charAt(1)+"").equals(".")) {
                    MyToaster.showToastNoRepeat(getContext(),"0后面只能是小数点");
                    etTimes.setText(strTimes);
                }
                // setText moves the cursor, so it is put back at the end of the text after every
                // edit, accepted or not.
                etTimes.setSelection(etTimes.getText().toString().length());
                // 计算工时总数
                getTotalTimes();
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strMoney = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp.startsWith(".")) {
                    MyToaster.showToastNoRepeat(getContext(),"不能以小数点开头");
                    etMoney.setText(strMoney);
                } else if (temp.startsWith("00")) {
                    MyToaster.showToastNoRepeat(getContext(), "不能以00开头");
                    etMoney.setText(strMoney);
                } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(getContext(),"只能有一个小数点");
                    etMoney.setText(strMoney);
                } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".")+1).length()>=3) {//小数点后超过两位
                    MyToaster.showToastNoRepeat(getContext(),"小数点后只能有两位小数");
                    etMoney.setText(strMoney);
                } else if (temp.length()>=2&& temp.startsWith("0") && !( temp.charAt(1)+"").equals(".")) {
                    MyToaster.showToastNoRepeat(getContext(),"0后面只能是小数点");
                    etMoney.setText(strMoney);
                }else if (!StringUtils.isEmpty(temp)&&Double.parseDouble(temp)>50000){
                    MyToaster.showToastNoRepeat(getContext(),"金额不能大于50000");
                    etMoney.setText(strMoney);
                }
                // Runs after any rollback, so the total always reflects the text actually left in
                // the field.
                etMoney.setSelection(etMoney.getText().toString().length());
                // 计算金额总数
                getTotalMoney();
            }
        });
    }

    private void getTotalTimes(){
        String s = etTimes.getText().toString();
        // An empty field clears the total instead of parsing, since BigDecimal cannot parse an
        // empty string.
        if (StringUtils.isEmpty(s)){
            tvTotalTimes.setText("");
        }else {
            BigDecimal tag = new BigDecimal(s + "");
            // Head count times hours, rounded half-up to two places; 3 × "1.25" gives "3.75", and
            // 3 × "0.5" gives "1.50".
            BigDecimal total = (new BigDecimal("" + peoples)).multiply(tag).setScale(2,BigDecimal.ROUND_HALF_UP);
            tvTotalTimes.setText(total.toString());
        }
    }

    private void getTotalMoney(){
        String s = etMoney.getText().toString();
        if (StringUtils.isEmpty(s)){
            tvTotalMoney.setText("");
        }else {
            BigDecimal tag = new BigDecimal(s + "");
            // Same calculation for money; 4 × "12.345" cannot occur because the watcher allows at
            // most two decimals, so 4 × "12.34" gives "49.36".
            BigDecimal total = (new BigDecimal("" + peoples)).multiply(tag).setScale(2,BigDecimal.ROUND_HALF_UP);
            tvTotalMoney.setText(total.toString());
        }
    }

    private void initWindow() {
        Window window = getWindow();
        // getWindow can return null, in which case the default layout is kept.
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        // Fills the screen width while the height fits the content, centred by the gravity above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
