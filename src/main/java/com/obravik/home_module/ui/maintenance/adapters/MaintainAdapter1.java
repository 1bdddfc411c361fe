/*
 * Binds one material row of a maintenance form, showing the index, name, attribute, brand,
 * editable quantity and unit price, and a line total. When model is 0 the two fields are editable:
 * each one gets a fresh TextWatcher when it gains focus and drops it when it loses focus. That
 * watcher rolls back any edit that breaks a plain number format with at most two decimals, writes
 * the value into the row's bean and recomputes the total as quantity × unit price. A separate
 * watcher on the total view stores the total in the bean and calls OnTextChange. The rollback
 * snapshots and watcher references are adapter fields shared by every row, not per-row state.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintMaterialBean;

import java.math.BigDecimal;

public class MaintainAdapter1 extends MyBaseQuickAdapter<UnityMaintMaterialBean, MyBaseViewHolder> {

    private Context context;
    /**
     * Shared by every row; only the row whose quantity field has focus updates it, since that
     * field's watcher is the only one attached.
     */
    private String beforeCount = "";//数据变化前的字符串
    /**
     * Caret position restored together with beforeCount; convert seeds it with the bound text's
     * length, so the caret goes to the end.
     */
    private int cursorCount = -1;//最开始光标位置
    private String beforeUnitPrice = "";//数据变化前的字符串
    private int cursorUnitPrice = -1;//最开始光标位置
    /**
     * 0 makes the row editable and shows the delete and clear controls; any other value makes it
     * read-only with those controls hidden. It is read only in convert, so rows already on screen
     * keep their mode until they are bound again.
     */
    private int model = 0;
    /**
     * Hold the watcher created on the latest focus gain, so the focus-loss removal and the
     * remove/re-add around a rollback act on that same instance.
     */
    private TextWatcher watcherCount,watcherUnitPrice;
    public MaintainAdapter1(Context context) {
        super(R.layout.adapter_maintain1);
        this.context = context;
    }

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * Fired after a row's total is written into its bean, so the listener can react to the new
     * amounts.
     */
    public interface OnTextChange{
        void onText();
    }

    private OnTextChange onTextChange;

    public void setOnTextChange(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    @Override
    public void convert(MyBaseViewHolder helper, UnityMaintMaterialBean item) {
        LinearLayout linCleanInput = helper.getView(R.id.lin_close);//清空输入
        LinearLayout linCleanInput1 = helper.getView(R.id.lin_close1);//清空输入
        EditText etCount = helper.getView(R.id.et_count);
        EditText etUnitPrice = helper.getView(R.id.et_unit_price);
        TextView tvMoney = helper.getView(R.id.tv_money);
        // Clearing the text fires the field's watcher if it is attached, which hides this button,
        // stores "" in the bean and blanks the total.
        linCleanInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCount.setText("");
            }
        });

        linCleanInput1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                etUnitPrice.setText("");
            }
        });
        TextView paneldelete = helper.getView(R.id.tv_delete);
        if (model == 0) {
            paneldelete.setVisibility(View.VISIBLE);
        }else{
            paneldelete.setVisibility(View.GONE);
        }
        // Shows a one-based index, e.g. adapter position 0 is displayed as "1".
        helper.<TextView>getView(R.id.tv_id).setText(helper.getBindingAdapterPosition() + 1 + "");
        helper.<TextView>getView(R.id.tv_name).setText(item.getMaterialName());
        helper.<EditText>getView(R.id.et_count).setText(StrUtil.getDefaultValue(item.getMaterialQuantity()));
        // Seeds the rollback snapshot with the bound text, so even the first bad edit has a value
        // to fall back to.
        beforeCount = etCount.getText().toString();//保存之前的字符串数据
        cursorCount = etCount.getText().toString().length();//保存初始光标位置
        etCount.setEnabled(model == 0);
        if (model == 0) {
            if (etCount.getText().toString().equals("")) {
                linCleanInput.setVisibility(View.GONE);
            }else{
                linCleanInput.setVisibility(View.VISIBLE);
            }
            // A new watcher is built on each focus gain and removed on focus loss, so only the
            // focused field validates input and updates its bean.
            etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                         watcherCount =  new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                // Captured before every change so afterTextChanged can restore
                                // both the exact prior text and the caret.
                                beforeCount = s.toString();//保存之前的字符串数据
                                cursorCount = etCount.getSelectionStart();//保存光标位置
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String text = s.toString();
                                if (text.equals("")) {
                                    linCleanInput.setVisibility(View.GONE);
                                }else{
                                    linCleanInput.setVisibility(View.VISIBLE);
                                }
                                //以"."为第一个字符时，回退
                                if (text.startsWith(".")) {
                                    // The watcher is detached before setText so that restoring the
                                    // text does not run this same validation again; it is
                                    // reattached afterwards.
                                    etCount.removeTextChangedListener(watcherCount);//解除文字改变事件
                                    etCount.setText(beforeCount);//数据回退
                                    etCount.setSelection(cursorCount);//光标位置回退
                                    etCount.addTextChangedListener(watcherCount);//重新绑定文字改变事件
                                }
                                //以"0"为第一个字符,只能是"0"或者"0.xx"，否则回退
                                else if (text.startsWith("0") && text.length() > 1 && !text.startsWith("0.")) {
                                    etCount.removeTextChangedListener(watcherCount);//解除文字改变事件
                                    etCount.setText(beforeCount);//数据回退
                                    etCount.setSelection(cursorCount);//光标位置回退
                                    etCount.addTextChangedListener(watcherCount);//重新绑定文字改变事件
                                }
                                //小数点多于一个，回退
                                else if (text.contains(".") && (text.indexOf(".") != text.lastIndexOf("."))) {
                                    etCount.removeTextChangedListener(watcherCount);//解除文字改变事件
                                    etCount.setText(beforeCount);//数据回退
                                    etCount.setSelection(cursorCount);//光标位置回退
                                    etCount.addTextChangedListener(watcherCount);//重新绑定文字改变事件
                                }
                                //小数点后最多两位
                                else if (text.contains(".") && (text.length() - text.indexOf(".") > 3)) {
                                    etCount.removeTextChangedListener(watcherCount);//解除文字改变事件
                                    etCount.setText(beforeCount);//数据回退
                                    etCount.setSelection(cursorCount);//光标位置回退
                                    etCount.addTextChangedListener(watcherCount);//重新绑定文字改变事件
                                }

                                //重新赋值
                                getData().get(helper.getAdapterPosition()).setMaterialQuantity(etCount.getText().toString());
                                String s1 = etCount.getText().toString();
                                String s2 = etUnitPrice.getText().toString();
                                // Each rule above leaves at most one dot, at least one digit
                                // before it and at most two digits after it. The total is computed
                                // only when both fields are non-empty, e.g. 1.5 × 2.35 = 3.525,
                                // rounded half-up to 3.53.
                                if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)){
                                    BigDecimal bigDecimal1 = new BigDecimal(s1);
                                    BigDecimal bigDecimal2 = new BigDecimal(s2);
                                    // Setting the total fires the total view's watcher, which
                                    // stores it in the bean and notifies OnTextChange.
                                    tvMoney.setText(bigDecimal1.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                                } else {
                                    tvMoney.setText("");
                                }


                            }
                        };
                        etCount.addTextChangedListener(watcherCount);
                    } else {
                        etCount.removeTextChangedListener(watcherCount);
                    }
                }
            });
        }else{
            // In read-only mode there is nothing to clear, so the button stays hidden whatever the
            // text is.
            linCleanInput.setVisibility(View.GONE);
        }

        //输入进行过滤
        helper.<EditText>getView(R.id.et_unit_price).setText(StrUtil.getDefaultValue(item.getSinglePrice()));
        beforeUnitPrice = etUnitPrice.getText().toString();//保存之前的字符串数据
        cursorUnitPrice = etUnitPrice.getText().toString().length();//保存初始光标位置
        etUnitPrice.setEnabled(model == 0);
        if (model == 0) {
            if (etUnitPrice.getText().toString().equals("")) {
                linCleanInput1.setVisibility(View.GONE);
            }else{
                linCleanInput1.setVisibility(View.VISIBLE);
            }
            etUnitPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                         watcherUnitPrice = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                beforeUnitPrice = s.toString();//保存之前的字符串数据
                                cursorUnitPrice = etUnitPrice.getSelectionStart();//保存光标位置
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String text = s.toString();
                                if (text.equals("")) {
                                    linCleanInput1.setVisibility(View.GONE);
                                }else{
                                    linCleanInput1.setVisibility(View.VISIBLE);
                                }
                                //以"."为第一个字符时，回退
                                if (text.startsWith(".")) {
                                    etUnitPrice.removeTextChangedListener(watcherUnitPrice);//解除文字改变事件
                                    etUnitPrice.setText(beforeUnitPrice);//数据回退
                                    etUnitPrice.setSelection(cursorUnitPrice);//光标位置回退
                                    etUnitPrice.addTextChangedListener(watcherUnitPrice);//重新绑定文字改变事件
                                }
                                //以"0"为第一个字符,只能是"0"或者"0.xx"，否则回退
                                else if (text.startsWith("0") && text.length() > 1 && !text.startsWith("0.")) {
                                    etUnitPrice.removeTextChangedListener(watcherUnitPrice);//解除文字改变事件
                                    etUnitPrice.setText(beforeUnitPrice);//数据回退
                                    etUnitPrice.setSelection(cursorUnitPrice);//光标位置回退
                                    etUnitPrice.addTextChangedListener(watcherUnitPrice);//重新绑定文字改变事件
                                }
                                //小数点多于一个，回退
                                else if (text.contains(".") && (text.indexOf(".") != text.lastIndexOf("."))) {
                                    etUnitPrice.removeTextChangedListener(watcherUnitPrice);//解除文字改变事件
                                    etUnitPrice.setText(beforeUnitPrice);//数据回退
                                    etUnitPrice.setSelection(cursorUnitPrice);//光标位置回退
                                    etUnitPrice.addTextChangedListener(watcherUnitPrice);//重新绑定文字改变事件
                                }
                                //小数点后最多两位
                                else if (text.contains(".") && (text.length() - text.indexOf(".") > 3)) {
                                    etUnitPrice.removeTextChangedListener(watcherUnitPrice);//解除文字改变事件
                                    etUnitPrice.setText(beforeUnitPrice);//数据回退
                                    etUnitPrice.setSelection(cursorUnitPrice);//光标位置回退
                                    etUnitPrice.addTextChangedListener(watcherUnitPrice);//重新绑定文字改变事件
                                }
                                // Writes the unit price into the bean, then recomputes the total
                                // from both fields' current text.
                                getData().get(helper.getAdapterPosition()).setSinglePrice(etUnitPrice.getText().toString());
                                String s1 = etCount.getText().toString();
                                String s2 = etUnitPrice.getText().toString();
                                if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)){
                                    BigDecimal bigDecimal1 = new BigDecimal(s1);
                                    BigDecimal bigDecimal2 = new BigDecimal(s2);
                                    tvMoney.setText(bigDecimal1.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                                } else {
                                    tvMoney.setText("");
                                }
                            }
                        };
                        etUnitPrice.addTextChangedListener(watcherUnitPrice);
                    } else {
                        etUnitPrice.removeTextChangedListener(watcherUnitPrice);
                    }
                }
            });

        }else{
            linCleanInput1.setVisibility(View.GONE);
        }
        // The tag keeps the watcher from this view's previous bind. Removing it means each bind
        // leaves exactly one total watcher on the view instead of stacking one more per rebind.
        TextWatcher oldMoneyWatcher = (TextWatcher) tvMoney.getTag(R.id.tv_money);
        if (oldMoneyWatcher != null) {
            tvMoney.removeTextChangedListener(oldMoneyWatcher);
        }
        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores whatever the total shows, including "" when either input is empty.
                getData().get(helper.getAdapterPosition()).setTotalPrice(tvMoney.getText().toString());
                if(null!=onTextChange){
                    onTextChange.onText();
                }
            }
        };
        tvMoney.addTextChangedListener(moneyWatcher);
        tvMoney.setTag(R.id.tv_money, moneyWatcher);
        TextView tvAttribute = helper.getView(R.id.tv_attribute);
        // Only "0" and "1" set a label; any other value, or null, leaves the view's text as it
        // was.
        if (item.getPlatformType() != null) {
            if (item.getPlatformType().equals("0")) {
                tvAttribute.setText("平台");
            } else if (item.getPlatformType().equals("1")) {
                tvAttribute.setText("自建");
            }
        }
        helper.<TextView>getView(R.id.tv_brand).setText(item.getMaterialBrand());
        // Computes the initial total from the bound text. The setText below already fires the
        // total watcher registered above.
        String s1 = etCount.getText().toString();
        String s2 = etUnitPrice.getText().toString();
        if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)){
            BigDecimal bigDecimal1 = new BigDecimal(s1);
            BigDecimal bigDecimal2 = new BigDecimal(s2);
            tvMoney.setText(bigDecimal1.multiply(bigDecimal2).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            getData().get(helper.getAdapterPosition()).setTotalPrice(tvMoney.getText().toString());
            if(null!=onTextChange){
                onTextChange.onText();
            }
        } else {
            // An empty total also fires the total watcher, which stores "" in the bean.
            tvMoney.setText("");
        }

        // Delete clicks are reported through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
