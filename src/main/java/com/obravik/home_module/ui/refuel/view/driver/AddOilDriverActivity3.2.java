package com.obravik.home_module.ui.refuel.view.driver;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import autosize.AutoSizeUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;

/**
 * Refuel entry screen with a main side and a deputy side. Each side has a pump-meter amount, a
 * discounted amount and a quantity view. This activity is the focus listener for every input
 * field.
 */
@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T>
        extends BaseMvpActivity<IOilContract.Presenter>
        implements IOilContract.View, View.OnFocusChangeListener {

    EditText etNowMile;

    ImageView imgNowMile;

    EditText etOilMoney;

    EditText etOilMoneyDeputy;

    EditText etOilMoneyDiscountsDeputy;
    EditText etOilMoneyDiscounts;

    ImageView imgOilMoney;
    ImageView imgOilMoneyDeputy;
    ImageView imgOilMoneyDiscountsDeputy;
    ImageView imgOilMoneyDiscounts;

    TextView tvOilQuantity;

    TextView tvOilQuantityDeputy;

    /**
     * Sets up the mileage field: hint styling when empty, bold styling and a clear icon once text
     * is entered.
     */
    private void configMile() {
        etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etNowMile.setOnFocusChangeListener(this);
        etNowMile.setLongClickable(false);
        etNowMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The clear icon is shown only while the field holds text.
                    imgNowMile.setVisibility(View.VISIBLE);
                } else {
                    imgNowMile.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etNowMile.getText().toString())) {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    // A filled field is bold at size 80; an empty one showing its hint is normal
                    // at size 60. The unit is COMPLEX_UNIT_PX because the getAutoSize result is
                    // used as pixels.
                    etNowMile.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(80));
                } else {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etNowMile.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(60));
                }
                // Every mileage edit passes false to setLegalMile, whatever the new text is.
                setLegalMile(false);
            }
        });
    }

    /**
     * Sets up both pump-meter amount fields. Each one accepts at most one dot and two decimals,
     * copies its value into the matching discounted field and then calls calculateQuantity.
     */
    private void configMoney() {
        //************   正驾 start********************
        etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoney.setOnFocusChangeListener(this);
        // Turning off long click removes the selection and paste menu, so text arrives through the
        // keyboard and passes these filters one keystroke at a time.
        etOilMoney.setLongClickable(false);
        InputFilter inputFilter_littleAmount_recharge = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The field itself is read instead of dest; both hold the text as it was before
                // this edit. Returning "" discards source, and returning source keeps it as typed.
                String oldtext = etOilMoney.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    // On a deletion, source is empty, so returning "" still lets the deletion
                    // happen. Input made only of whitespace or a newline is dropped.
                    return "";
                }

                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    // A "." typed into an empty field becomes "0.", so typing ".5" gives "0.5" and
                    // the text always parses as a number.
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (source.toString().equals(".") && oldtext.contains(".")) {
                    // This rule looks only at a single typed "." against the text already present.
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && source.equals("0")) {
                    // dstart == 1 means the insert lands right after a leading "0". So "00" is
                    // refused, while "0.05" and "10" are accepted.
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        // setFilters replaces the whole filter array, so a length limit set in the layout no
        // longer applies to this field.
        etOilMoney.setFilters(new InputFilter[]{inputFilter_littleAmount_recharge});
        etOilMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With more than two digits after the dot, the last character is dropped and
                // written back, so "12.345" becomes "12.34". setText fires this watcher again, and
                // that nested pass does the icon, size and mirroring. The return keeps this pass
                // from acting on the old text. Only one character is removed, matching one typed
                // keystroke.
                if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                    CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                    etOilMoney.setText(s2.toString());
                    // Keeps the caret at the end after the trimmed text is written back.
                    etOilMoney.setSelection(s2.length());
                    return;
                }
                if (s.length() > 0) {
                    imgOilMoney.setVisibility(View.VISIBLE);
                } else {
                    imgOilMoney.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(80));
                } else {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(60));
                }


                // Copying the pump amount into the discounted field wipes out any discount entered
                // earlier. That setText also runs the discounted field's filter and watcher. The
                // copy equals the pump amount, so the "not above pump amount" check passes.
                // Clearing the pump field copies "", which gets through because the whitespace
                // rule returns "" before the "enter pump amount first" rule.
                etOilMoneyDiscounts.setText(etOilMoney.getText().toString());
                calculateQuantity();
            }
        });
        //************   正驾 end********************
        etOilMoneyDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDeputy.setOnFocusChangeListener(this);
        etOilMoneyDeputy.setLongClickable(false);
        InputFilter inputFilter_littleAmount_rechargeDeputy = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext = etOilMoneyDeputy.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }

                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (source.toString().equals(".") && oldtext.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && source.equals("0")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoneyDeputy.setFilters(new InputFilter[]{inputFilter_littleAmount_rechargeDeputy});
        etOilMoneyDeputy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                    CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                    etOilMoneyDeputy.setText(s2.toString());
                    etOilMoneyDeputy.setSelection(s2.length());
                    return;
                }
                if (s.length() > 0) {
                    imgOilMoneyDeputy.setVisibility(View.VISIBLE);
                } else {
                    imgOilMoneyDeputy.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etOilMoneyDeputy.getText().toString())) {
                    etOilMoneyDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etOilMoneyDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(80));
                } else {
                    etOilMoneyDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etOilMoneyDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(60));
                }
                // Same as the main side: the deputy discounted field is reset to the full deputy
                // pump amount on every change.
                etOilMoneyDiscountsDeputy.setText(etOilMoneyDeputy.getText().toString());
                calculateQuantity();
            }
        });
        //*****************副驾end*********************
    }

    /**
     * Sets up both discounted amount fields. They follow the same input rules as the pump fields,
     * refuse input while the matching pump field is empty, and roll back any value above the pump
     * amount.
     */
    private void configMoneyDiscounts() {
        etOilMoneyDiscountsDeputy.setLongClickable(false);
        etOilMoneyDiscountsDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDiscountsDeputy.setOnFocusChangeListener(this);
        InputFilter inputFilter_littleAmount_rechargeDiscountsDeputy = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext = etOilMoneyDiscountsDeputy.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                // Input is refused until etOilMoneyDeputy has text. It comes after the whitespace
                // rule for the same reason as on the main side.
                if (StringUtils.isEmpty(etOilMoneyDeputy.getText().toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "请先输入油枪表金额");
                    return "";
                }
                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (source.equals(".") && oldtext.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && source.equals("0")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoneyDiscountsDeputy.setFilters(new InputFilter[]{inputFilter_littleAmount_rechargeDiscountsDeputy});
        etOilMoneyDiscountsDeputy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text before each edit is passed to setActivityBeforeMoneyDiscountsDeputy.
                // The rejection path writes back whatever getBeforeMoneyDiscountsDeputy returns.
                setActivityBeforeMoneyDiscountsDeputy(AddOilDriverActivity3.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A parse failure jumps to the catch, skipping the icon and size updates for this
                // pass.
                try {
                    if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                        etOilMoneyDiscountsDeputy.setText(s2.toString());
                        etOilMoneyDiscountsDeputy.setSelection(s2.length());
                        return;
                    }
                    if (!StringUtils.isEmpty(etOilMoneyDeputy.getText().toString())) {
                        double nWoilMoney = Double.parseDouble(etOilMoneyDeputy.getText().toString());
                        if (!StringUtils.isEmpty(etOilMoneyDiscountsDeputy.getText().toString())) {
                            double oilMoneyDis = Double.parseDouble(etOilMoneyDiscountsDeputy.getText().toString());
                            // An equal amount is allowed. With a pump amount of 100, a discounted
                            // value of 100 is kept and 100.01 is replaced by the previous text.
                            if (oilMoneyDis > nWoilMoney) {
                                MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "优惠后金额不能大于油枪表金额");
                                etOilMoneyDiscountsDeputy.setText(getBeforeMoneyDiscountsDeputy(AddOilDriverActivity3.this));
                                return;
                            }
                        }
                    }
                    if (s.length() > 0) {
                        imgOilMoneyDiscountsDeputy.setVisibility(View.VISIBLE);
                    } else {
                        imgOilMoneyDiscountsDeputy.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(etOilMoneyDiscountsDeputy.getText().toString())) {
                        etOilMoneyDiscountsDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        etOilMoneyDiscountsDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(80));
                    } else {
                        etOilMoneyDiscountsDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        etOilMoneyDiscountsDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(60));
                    }
                    // setText puts the caret at the start, so after a restore it is moved back to
                    // the end.
                    etOilMoneyDiscountsDeputy.setSelection(etOilMoneyDiscountsDeputy.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //*************************正驾二次定价********************************************
        etOilMoneyDiscounts.setLongClickable(false);
        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDiscounts.setOnFocusChangeListener(this);
        InputFilter inputFilter_littleAmount_rechargeDiscounts = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext = etOilMoneyDiscounts.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                // Every keystroke is refused until etOilMoney has text. This rule sits after the
                // whitespace rule, so deletions and the cleared copy from the pump field never
                // raise this toast.
                if (StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "请先输入油枪表金额");
                    return "";
                }
                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (source.equals(".") && oldtext.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && source.equals("0")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoneyDiscounts.setFilters(new InputFilter[]{inputFilter_littleAmount_rechargeDiscounts});
        etOilMoneyDiscounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The pre-edit text goes to setActivityBeforeMoneyDiscounts, and the restore on
                // rejection reads it back through getBeforeMoneyDiscounts.
                setActivityBeforeMoneyDiscounts(AddOilDriverActivity3.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // When the text is trimmed here, the nested watcher pass repeats the
                    // pump-amount comparison on the shortened value.
                    if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                        etOilMoneyDiscounts.setText(s2.toString());
                        etOilMoneyDiscounts.setSelection(s2.length());
                        return;
                    }
                    if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                        double nWoilMoney = Double.parseDouble(etOilMoney.getText().toString());
                        if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                            double oilMoneyDis = Double.parseDouble(etOilMoneyDiscounts.getText().toString());
                            // Same comparison for the main side: only a strictly larger discounted
                            // amount is rolled back.
                            if (oilMoneyDis > nWoilMoney) {
                                MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "优惠后金额不能大于油枪表金额");
                                etOilMoneyDiscounts.setText(getBeforeMoneyDiscounts(AddOilDriverActivity3.this));
                                return;
                            }
                        }
                    }
                    if (s.length() > 0) {
                        imgOilMoneyDiscounts.setVisibility(View.VISIBLE);
                    } else {
                        imgOilMoneyDiscounts.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(80));
                    } else {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(60));

                    }
                    etOilMoneyDiscounts.setSelection(etOilMoneyDiscounts.getText().toString().length());
                } catch (Exception e) {

                }
            }
        });

    }


    /**
     * The quantity views only restyle themselves when their text changes. Their text is not set
     * here.
     */
    private void configQuantity() {
        tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvOilQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(tvOilQuantity.getText().toString())) {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(80));
                } else {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(60));
                }

            }
        });
        tvOilQuantityDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvOilQuantityDeputy.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(tvOilQuantityDeputy.getText().toString())) {
                    tvOilQuantityDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tvOilQuantityDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(80));
                } else {
                    tvOilQuantityDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tvOilQuantityDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtil.getInstance().getAutoSize(60));
                }
            }
        });
    }
}
