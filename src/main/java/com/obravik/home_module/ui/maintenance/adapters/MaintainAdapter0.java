/*
 * Each bind fills a row from its item and, for editable rows, installs a focus listener; the
 * watcher that listener attaches is the only path by which typed text reaches the item, found
 * through getData and the holder's adapter position. Delete taps are not handled here but
 * registered as a child click for the page's adapter listener. The pre-edit text, its cursor and
 * the current watcher are shared by all rows.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintProjectBean;

/**
 * 保养/维修项目，一行一个项目。model 为 0 时工时费可编辑并显示删除，其它值时只读。
 * 工时费改动后写回条目的 workHourPrice，并通知页面重算小计（项目小计是各行工时费之和）。
 */
public class MaintainAdapter0 extends MyBaseQuickAdapter<UnityMaintProjectBean, MyBaseViewHolder> {

    private Context context;
    /**
     * beforePrice and cursorPrice are one pair for the whole adapter: each bind sets them to the
     * bound row's text and its length, and the focused row's watcher overwrites them before each
     * edit.
     */
    private String beforePrice = "";//数据变化前的字符串
    private int cursorPrice = -1;//最开始光标位置
    /**
     * 0 可编辑，其它值只读
     */
    private int model = 0;
    /**
     * Holds the watcher of the row that last gained focus; on losing focus a row removes whatever
     * watcher this field holds then.
     */
    private TextWatcher watcherPrice;

    public MaintainAdapter0(Context context) {
        super(R.layout.adapter_maintain0);
        this.context = context;
    }

    public void setModel(int model) {
        this.model = model;
    }

    /**
     * 某一行的工时费已写回条目后回调，页面据此重算合计
     */
    public interface OnTextChange {
        void onText();
    }

    private OnTextChange onTextChange;

    public void setOnTextChange(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    @Override
    public void convert(MyBaseViewHolder helper, UnityMaintProjectBean item) {
        LinearLayout linCleanInput = helper.getView(R.id.lin_close);//清空输入
        EditText etPrice = helper.getView(R.id.et_work_hour_price);
        // Clearing goes through setText, so on a focused row the watcher treats it as an edit and
        // stores an empty price.
        linCleanInput.setOnClickListener(v -> etPrice.setText(""));
        helper.getView(R.id.tv_delete).setVisibility(model == 0 ? View.VISIBLE : View.GONE);
        helper.<TextView>getView(R.id.tv_id).setText(helper.getBindingAdapterPosition() + 1 + "");
        helper.<TextView>getView(R.id.tv_name).setText(item.getTypeName());
        TextView tvAttribute = helper.getView(R.id.tv_attribute);
        if ("0".equals(item.getPlatformType())) {
            tvAttribute.setText("平台");
        } else if ("1".equals(item.getPlatformType())) {
            tvAttribute.setText("自建");
        }
        etPrice.setText(StrUtil.getDefaultValue(item.getWorkHourPrice()));
        beforePrice = etPrice.getText().toString();
        cursorPrice = beforePrice.length();
        etPrice.setEnabled(model == 0);
        if (model == 0) {
            linCleanInput.setVisibility(etPrice.getText().toString().equals("") ? View.GONE : View.VISIBLE);
            // 只在有焦点时挂上输入监听，绑定时的 setText 不会被当成用户输入
            etPrice.setOnFocusChangeListener((v, hasFocus) -> {
                // A new watcher is attached on each focus gain, so text set while the field is
                // unfocused, including the setText during binding, is not validated or written
                // back.
                if (hasFocus) {
                    watcherPrice = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            beforePrice = s.toString();//保存之前的字符串数据
                            cursorPrice = etPrice.getSelectionStart();//保存光标位置
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String text = s.toString();
                            linCleanInput.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
                            // 以"."开头、"0"后面不是"."、多个小数点、小数超过两位，都回退
                            if (text.startsWith(".")
                                    || (text.startsWith("0") && text.length() > 1 && !text.startsWith("0."))
                                    || (text.contains(".") && text.indexOf(".") != text.lastIndexOf("."))
                                    || (text.contains(".") && text.length() - text.indexOf(".") > 3)) {
                                // Rejected examples: ".5" starts with a dot, "05" has a leading
                                // zero with no dot after it, "1.2.3" has two dots, "12.345" has 6
                                // - 2 = 4 characters from the dot on, over 3; "12.34" gives 3 and
                                // passes. Detaching first keeps the rollback's setText from
                                // re-entering this method.
                                etPrice.removeTextChangedListener(watcherPrice);//解除文字改变事件
                                etPrice.setText(beforePrice);//数据回退
                                // Clamped to the restored text's length so setSelection never gets
                                // a position past its end.
                                etPrice.setSelection(Math.min(cursorPrice, beforePrice.length()));//光标位置回退
                                etPrice.addTextChangedListener(watcherPrice);//重新绑定文字改变事件
                            }
                            //重新赋值
                            getData().get(helper.getAdapterPosition()).setWorkHourPrice(etPrice.getText().toString());
                            // At this point the item already holds the accepted or rolled-back
                            // text, so the page recomputes from final values.
                            if (null != onTextChange) {
                                onTextChange.onText();
                            }
                        }
                    };
                    etPrice.addTextChangedListener(watcherPrice);
                } else {
                    etPrice.removeTextChangedListener(watcherPrice);
                }
            });
        } else {
            linCleanInput.setVisibility(View.GONE);
        }
        // 删除通过适配器的子控件点击回调
        helper.addOnClickListener(R.id.tv_delete);
    }
}
