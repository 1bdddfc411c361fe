/*
 * Binds editable material rows. Each row shows the name, supplier, specification and code,
 * editable count and unit price fields, a row number and a computed total. In model 0, a
 * focus-gated watcher writes count and price edits back into the row's item and recomputes the
 * total. A second watcher on the total view copies the total into the item and calls OnTextChange.
 * Each bind also computes the total from the bound values, so the item's totalPrice and the
 * listener stay in step with what the row shows.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintMaterialBean;

import java.math.BigDecimal;

public class MainSelfAdapter extends MyBaseQuickAdapter<UnityMaintMaterialBean, MyBaseViewHolder> {
    /**
     * watcherCount, beforeCount and cursorCount are adapter-wide and shared by all rows; they hold
     * the watcher for the currently focused field and the text and cursor to restore on a rejected
     * edit.
     */
    private OnTextChange onTextChange;
    private TextWatcher watcherCount;
    private String beforeCount = "";
    private int cursorCount = -1;

    /**
     * 0 shows the delete button and attaches the edit watchers; any other value hides delete and
     * leaves edits unsaved to the item.
     */
    private int model = 0;
    public MainSelfAdapter() {
        super(R.layout.home_item_main_self);
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setOnTextChange(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    @Override
    public void convert(MyBaseViewHolder helper, UnityMaintMaterialBean item) {
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getMaterialName()));
        //供应商名称
        helper.setText(R.id.supplierNameTextView, StrUtil.getDefaultValue(item.getSupplierName()));
        //型号
        helper.setText(R.id.materialSpecificationTextView, StrUtil.getDefaultValue(item.getMaterialSpecification()));
        //编码
        helper.setText(R.id.materialCodeTextView, StrUtil.getDefaultValue(item.getMaterialCoding()));
        EditText et_count = helper.getView(R.id.et_count);
        et_count.setText(StrUtil.getDefaultValue(item.getMaterialQuantity()));
        EditText et_price = helper.getView(R.id.et_unit_price);
        et_price.setText(StrUtil.getDefaultValue(item.getSinglePrice()));

        TextView tv_money = helper.getView(R.id.moneyTextView);
        TextView tv_delete = helper.getView(R.id.tv_delete);
        if (model == 0){
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);
        }

        TextView textView = helper.getView(R.id.tv_id);
        // Integer addition happens before string concatenation, so position 0 displays "1".
        textView.setText(helper.getBindingAdapterPosition()+1 + "");
        helper.setText(R.id.finishTimeTextView, StrUtil.getDefaultValue(item.getFinishTime()));
        et_count.setText(StrUtil.getDefaultValue(item.getMaterialQuantity()));
        // Seeds the rollback state with the bound count and its length, e.g. "12" gives
        // beforeCount "12" and cursorCount 2.
        beforeCount = et_count.getText().toString();
        cursorCount = et_count.getText().toString().length();
        if (model == 0 && et_count.getText().toString().equals("")){
        }
        // Field edits are written into the item at getAdapterPosition() when the event fires, not
        // at the position seen during bind, so they land on the row's current item.
        if (model == 0) {
            // Count and unit price share one watcher, attached only while either field has focus,
            // so the setText calls of bind write nothing back.
            View.OnFocusChangeListener editListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The same listener serves both fields, so v is whichever of count or price
                    // changed focus.
                    EditText editText = (EditText) v;
                    if (hasFocus) {
                        watcherCount = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                beforeCount = s.toString();//保存之前的字符串数据
                                cursorCount = editText.getSelectionStart();//保存光标位置
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                //以"."为第一个字符时，回退
                                if (s.toString().startsWith(".")) {
                                    editText.removeTextChangedListener(watcherCount);//解除文字改变事件
                                    editText.setText(beforeCount);//数据回退
                                    editText.setSelection(cursorCount);//光标位置回退
                                    editText.addTextChangedListener(watcherCount);//重新绑定文字改变事件
                                }
                                //重新赋值
                                getData().get(helper.getAdapterPosition()).setMaterialQuantity(et_count.getText().toString());
                                getData().get(helper.getAdapterPosition()).setSinglePrice(et_price.getText().toString());
                                String count = et_count.getText().toString();
                                String price = et_price.getText().toString();
                                if (!StringUtils.isEmpty(count) && !StringUtils.isEmpty(price)){
                                    // The total is count times price rounded half-up to two
                                    // decimals, e.g. "3" × "2.555" = 7.665 becoming "7.67";
                                    // setting it fires the money watcher.
                                    tv_money.setText(new BigDecimal(count).multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                                } else {
                                    tv_money.setText("");
                                }
                            }
                        };
                        editText.addTextChangedListener(watcherCount);
                    } else {
                        // Removing the watcher on focus loss means later programmatic setText
                        // calls during rebinding are not written back to any item.
                        editText.removeTextChangedListener(watcherCount);
                    }
                }
            };
            et_count.setOnFocusChangeListener(editListener);
            et_price.setOnFocusChangeListener(editListener);
        }
        // A recycled view still carries the watcher from its previous bind in this tag; removing
        // it first stops old watchers from piling up and firing together.
        Object oldWatcher = tv_money.getTag(R.id.moneyTextView);
        if (oldWatcher instanceof TextWatcher) {
            tv_money.removeTextChangedListener((TextWatcher) oldWatcher);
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
                // Any change to the total text, including the clearing to "", is copied into the
                // item's totalPrice and reported to the listener.
                getData().get(helper.getAdapterPosition()).setTotalPrice(tv_money.getText().toString());
                if (onTextChange != null){
                    onTextChange.onText();
                }
            }
        };
        tv_money.addTextChangedListener(moneyWatcher);
        tv_money.setTag(R.id.moneyTextView, moneyWatcher);

        // Recomputes the total from the bound values with the same rule as the edit watcher.
        String count= et_count.getText().toString();
        String price = et_price.getText().toString();
        if (!StringUtils.isEmpty(count) && !StringUtils.isEmpty(price)){
            BigDecimal x = new BigDecimal(count);
            BigDecimal y = new BigDecimal(price);
            BigDecimal aa = x.multiply(y);
            aa = aa.setScale(2, BigDecimal.ROUND_HALF_UP);
            // Because moneyWatcher is already attached, this setText stores the total and calls
            // onText once through the watcher, and the lines below do it a second time.
            tv_money.setText(aa.toString());
            getData().get(helper.getAdapterPosition()).setTotalPrice(tv_money.getText().toString());
            if (onTextChange != null){
                onTextChange.onText();
            }
        } else {
            // With either value empty the total is cleared, which the money watcher also records
            // as an empty totalPrice.
            tv_money.setText("");
        }

        // Registers tv_delete with the adapter's child-click handling, so the host sees delete
        // taps with the row position.
        helper.addOnClickListener(R.id.tv_delete);


    }

    /**
     * Called after a row's total has been written into its item, both on bind and on edits.
     */
    public interface OnTextChange{
        void onText();
    }
}
