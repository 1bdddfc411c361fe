/*
 * Shows each work calendar setting as a name and an editable hours field, and writes accepted
 * edits back into the bound item's settingTime. A TextWatcher is built on each bind and stored in
 * the EditText's tag, so the next bind of the recycled view can detach it; it is attached only
 * while the field has focus. Each change is checked for number format, for a 24-hour cap on the
 * row and for a 24-hour cap on the sum of all rows. A rejected change restores the text from
 * before it.
 */
package com.obravik.home_module.ui.attendances.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.RegisterPointListBean;

import androidx.core.content.ContextCompat;

public class AdapterEditClockType extends MyBaseQuickAdapter<RegisterPointListBean.WorkCalendarBean, MyBaseViewHolder> {
    /**
     * Holds the text before the latest change, recorded by beforeTextChanged; it is one field
     * shared by all rows, and watchers are attached only to a focused field.
     */
    private String beforeText = "";

    public AdapterEditClockType() {
        super(R.layout.item_edit_clock_type);
    }

    @Override
    public void convert(MyBaseViewHolder helper, RegisterPointListBean.WorkCalendarBean item) {
        helper.setText(R.id.name, StringUtils.isEmpty(item.getSettingName()) ? "" : item.getSettingName());
        EditText etTime = helper.getView(R.id.et_time);
        // Removes the watcher from an earlier bind of this recycled view, so that edits here are
        // not checked against, or written into, a previous row.
        if (etTime.getTag(R.id.et_time) instanceof TextWatcher) {
            etTime.removeTextChangedListener((TextWatcher) etTime.getTag(R.id.et_time));
        }
        // Without edit permission the field is disabled and has no background.
        if (item.getEditAuth()) {
            etTime.setEnabled(true);
            etTime.setBackground(mContext.getResources().getDrawable(R.drawable.common_bg_f9f9f9_stroke_eff1f2_3_radius_12));
        }else {
            etTime.setEnabled(false);
            etTime.setBackground(null);
        }
        // Empty, zero or negative stored values display as "0"; for example "-1" shows "0", while
        // "7.5" shows as stored.
        if (StringUtils.isEmpty(item.getSettingTime())) {
            etTime.setText("0");
        } else {
            if (Double.valueOf(item.getSettingTime()) > 0) {
                etTime.setText(StringUtils.isEmpty(item.getSettingTime()) ? "0" : item.getSettingTime());
            } else {
                etTime.setText("0");
            }
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
                MLog.e("beforeText==" + beforeText);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each rejection restores beforeText. The watcher is detached meanwhile, so the
                // restored text does not pass through these checks again.
                etTime.removeTextChangedListener(this);
                String text = s.toString();
                double totalNum = 0;
                // Checks run in order and the first match rejects the change. ".5" fails here,
                // "007" at the next check, "1.2.3" for a second point, "7.25" for two decimals,
                // "05" because a leading 0 must be followed by a point, and "25" for the cap. "0."
                // and "7." pass, since they have no digits after the point.
                if (text.startsWith(".")) {
                    MyToaster.showToastNoRepeat(mContext, "不能以小数点开头");
                    etTime.setText(beforeText);
                } else if (text.startsWith("00")) {
                    MyToaster.showToastNoRepeat(mContext, "不能以00开头");
                    etTime.setText(beforeText);
                } else if (text.indexOf(".") != text.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(mContext, "只能有一个小数点");
                    etTime.setText(beforeText);
                } else if (text.contains(".") && text.substring(text.lastIndexOf(".") + 1).length() >= 2) {
                    MyToaster.showToastNoRepeat(mContext, "小数点后只能有一位小数");
                    etTime.setText(beforeText);
                } else if (text.length() >= 2 && text.startsWith("0") && !(text.charAt(1) + "").equals(".")) {
                    MyToaster.showToastNoRepeat(mContext, "0后面只能是小数点");
                    etTime.setText(beforeText);
                } else if (!StringUtils.isEmpty(text) && Double.parseDouble(text) > 24) {
                    MyToaster.showToastNoRepeat(mContext, "时长不能大于24小时");
                    etTime.setText(beforeText);
                } else {
                    // Sums every row, using the new text for this row and the stored settingTime
                    // for the others. For example, other rows holding "8" and "10" plus "7" typed
                    // here give 25, which is rejected.
                    for (int i = 0; i < getData().size(); i++) {
                        RegisterPointListBean.WorkCalendarBean workCalendarBean = getData().get(i);
                        if (helper.getLayoutPosition() == i) {
                            totalNum += StringUtils.isEmpty(text) ? 0D : Double.parseDouble(text);
                        } else {
                            totalNum += StringUtils.isEmpty(workCalendarBean.getSettingTime()) ? 0D : Double.parseDouble(workCalendarBean.getSettingTime().toString());
                        }
                    }
                    MLog.e("====时间=====" + totalNum);
                    if (totalNum > 24){
                        MyToaster.showToastNoRepeat(mContext, "时长和不能大于24小时");
                        etTime.setText(beforeText);
                    }
                }
                // Runs for accepted and restored text alike: the cursor moves to the end, and
                // whatever text remains is stored in the item at this row's layout position. An
                // empty field stores an empty string.
                etTime.setSelection(etTime.getText().toString().length());
                getData().get(helper.getLayoutPosition()).setSettingTime(etTime.getText().toString());
                etTime.addTextChangedListener(this);
            }
        };
        etTime.setTag(R.id.et_time, textWatcher);
        etTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The text is re-set before the watcher is added, so this setText skips
                    // validation; the whole value is then selected so that typing replaces it.
                    etTime.setText(etTime.getText().toString());
                    etTime.setSelectAllOnFocus(true);
                    etTime.selectAll();
                    //获取焦点时添加监听器
                    etTime.setHighlightColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    etTime.addTextChangedListener(textWatcher);
                } else {
                    //失去焦点时移除监听器
                    etTime.removeTextChangedListener(textWatcher);
                    // The watcher is already detached, so turning an empty field into "0" here
                    // does not pass through its checks.
                    if (!StringUtils.isEmpty(etTime.getText().toString())) {
                        etTime.setText(etTime.getText().toString());
                    } else {
                        etTime.setText("0");
                    }
                }
            }
        });
        // A field that already has focus when rebound gets no focus-change event, so its watcher
        // is attached directly.
        if (etTime.hasFocus()) {
            etTime.addTextChangedListener(textWatcher);
        }
    }
}
