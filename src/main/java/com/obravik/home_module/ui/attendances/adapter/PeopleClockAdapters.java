/*
 * Renders one employee row of an attendance register list. Each row has a numbered name, four
 * status labels, an optional photo thumbnail and four hour inputs tied to the entries of the
 * employee's work calendar list. Binding in convert resets every recycled view, picks which inputs
 * and check areas show from the type field, the register status codes and each entry's edit flag,
 * then copies the stored times into the inputs. While an input has focus, a text watcher checks
 * each edit: a decimal with at most one fractional digit, at most 24, and the four inputs together
 * at most 24. It reverts rejected edits and writes the resulting text back into the item's
 * calendar entry. Watchers are attached and removed through a view tag, so fills done while
 * binding or on focus loss run with no watcher attached.
 */
package com.obravik.home_module.ui.attendances.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.NormalRegisterDetailViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the employee beans of a register detail. All row behaviour lives in convert, and
 * the two setters only change flags that convert reads on the next bind.
 */
public class PeopleClockAdapters extends MyBaseQuickAdapter<NormalRegisterDetailViewBean.EmployeeListBean, MyBaseViewHolder> {
    private Context context;
    /**
     * Row mode read by convert: the time area can become visible only when this equals "1",
     * whatever the item's status. It must not be null, since convert calls equals on it.
     */
    private String type = "1";
    /**
     * When true, every hour input starts enabled before the per-entry edit flags and check states
     * are applied. When false, all four start disabled, and only the status 3/34 branch can
     * re-enable unchecked, editable slots.
     */
    private boolean hasAuth = false;

    /**
     * Rows inflate adapter_people_clock1s. The context is kept for the drawables, colours and
     * toasts used while binding.
     */
    public PeopleClockAdapters(Context context) {
        super(R.layout.adapter_people_clock1s);
        this.context = context;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    /**
     * Read only inside convert, so a new value shows in rows as they are bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Binds one employee to a recycled row in a fixed order: reset views, apply edit permissions
     * and the time-area mode, draw number, name and status labels, build the focus-driven
     * watchers, fill the inputs with no watcher attached, register child clicks and show the
     * photo. The time-area mode may rewrite the item's setting times, and later steps read those
     * values. For example, the fill step reads setting times that the time-area branches have just
     * copied or zeroed.
     */
    @Override
    public void convert(MyBaseViewHolder helper, NormalRegisterDetailViewBean.EmployeeListBean item) {

        // Edit flags for the four calendar entries. With a null or empty list they stay false,
        // which disables all four name labels below.
        boolean isEditAuth0 = false;
        boolean isEditAuth1 = false;
        boolean isEditAuth2 = false;
        boolean isEditAuth3 = false;
        List<NormalRegisterDetailViewBean.EmployeeListBean.WorkCalendarListBean> workCalendarList = item.getWorkCalendarList();
        // A non-empty list is read at indexes 0 to 3, so it must hold at least four entries. Entry
        // i always drives input i, name label i and check area i.
        if(workCalendarList != null && workCalendarList.size() > 0) {
            isEditAuth0 = workCalendarList.get(0).isEditAuth();
            isEditAuth1 = workCalendarList.get(1).isEditAuth();
            isEditAuth2 = workCalendarList.get(2).isEditAuth();
            isEditAuth3 = workCalendarList.get(3).isEditAuth();
        }

        TextView tvTextView0 = helper.getView(R.id.tv_text0);
        EditText etInput0 = helper.getView(R.id.et_input0);
        TextView tvTextView1 = helper.getView(R.id.tv_text1);
        EditText etInput1 = helper.getView(R.id.et_input1);
        TextView tvTextView2 = helper.getView(R.id.tv_text2);
        EditText etInput2 = helper.getView(R.id.et_input2);
        TextView tvTextView3 = helper.getView(R.id.tv_text3);
        EditText etInput3 = helper.getView(R.id.et_input3);
        LinearLayout linCheck0 = helper.getView(R.id.lin_check0);
        LinearLayout linCheck1 = helper.getView(R.id.lin_check1);
        LinearLayout linCheck2 = helper.getView(R.id.lin_check2);
        LinearLayout linCheck3 = helper.getView(R.id.lin_check3);
        ImageView iconCheck0 = helper.getView(R.id.icon_check0);
        ImageView iconCheck1 = helper.getView(R.id.icon_check1);
        ImageView iconCheck2 = helper.getView(R.id.icon_check2);
        ImageView iconCheck3 = helper.getView(R.id.icon_check3);
        // Holders are reused, so each per-row view state is reset before the item's own state is
        // applied. Icons go back to unchecked and check areas to GONE, and only the status 3/34
        // branch shows them again.
        iconCheck0.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_uncheck));
        iconCheck1.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_uncheck));
        iconCheck2.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_uncheck));
        iconCheck3.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_uncheck));
        linCheck0.setVisibility(View.GONE);
        linCheck1.setVisibility(View.GONE);
        linCheck2.setVisibility(View.GONE);
        linCheck3.setVisibility(View.GONE);

        // Base enabled state of the inputs. The branches below only disable further, except the
        // status 3/34 branch, which enables unchecked slots.
        if(hasAuth) {
            etInput0.setEnabled(true);
            etInput1.setEnabled(true);
            etInput2.setEnabled(true);
            etInput3.setEnabled(true);
        } else {
            etInput0.setEnabled(false);
            etInput1.setEnabled(false);
            etInput2.setEnabled(false);
            etInput3.setEnabled(false);
        }

        // Each entry's name label is enabled only when that entry may be edited.
        tvTextView0.setEnabled(isEditAuth0);
        tvTextView1.setEnabled(isEditAuth1);
        tvTextView2.setEnabled(isEditAuth2);
        tvTextView3.setEnabled(isEditAuth3);

        // Hidden by default. It becomes visible only in the two branches below, and both require
        // type "1".
        LinearLayout linTimes = helper.getView(R.id.lin_times);
        linTimes.setVisibility(View.GONE);
        // Plain mode for status "1". Inputs without edit permission are locked, then each entry's
        // setting time is overwritten from getSettingTimes. The list is read here without a null
        // check, so such an item must carry its four entries.
        if(type.equals("1") && item.getRegisterStatus().equals("1")) {
            linTimes.setVisibility(View.VISIBLE);
            if(!workCalendarList.get(0).isEditAuth()) {
                etInput0.setEnabled(false);
            }
            if(!workCalendarList.get(1).isEditAuth()) {
                etInput1.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(1).setSettingTime("0");
            }
            if(!workCalendarList.get(2).isEditAuth()) {
                etInput2.setEnabled(false);
            }
            if(!workCalendarList.get(3).isEditAuth()) {
                etInput3.setEnabled(false);
            }

            // Copies the getSettingTimes value into the setting time for all four entries, looking
            // the bean up by adapter position. The fill step below then shows that value rather
            // than a time typed before this bind.
            String str0 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(0).getSettingTimes();
            getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(0).setSettingTime(str0);

            String str1 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(1).getSettingTimes();
            getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(1).setSettingTime(str1);

            String str2 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(2).getSettingTimes();
            getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(2).setSettingTime(str2);

            String str3 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(3).getSettingTimes();
            getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(3).setSettingTime(str3);
        } else if(type.equals("1") && item.getRegisterStatus().equals("3") && item.getRegisterSecondStatus().equals("34")) {
            linTimes.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the layout space of a non-editable check area, so
            // the other check areas keep their positions.
            linCheck0.setVisibility(isEditAuth0 ? View.VISIBLE : View.INVISIBLE);
            linCheck1.setVisibility(isEditAuth1 ? View.VISIBLE : View.INVISIBLE);
            linCheck2.setVisibility(isEditAuth2 ? View.VISIBLE : View.INVISIBLE);
            linCheck3.setVisibility(isEditAuth3 ? View.VISIBLE : View.INVISIBLE);

            // A checked slot flips its icon, sets the entry's setting time to "0" and disables the
            // input. An unchecked slot restores the time from getSettingTimes and enables the
            // input. For example, check0 true with a stored 8 leaves the data at "0" and the input
            // showing "0".
            if(item.isCheck0()) {
                iconCheck0.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_checked));
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(0).setSettingTime("0");
                etInput0.setEnabled(false);
            } else {
                String str0 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(0).getSettingTimes();
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(0).setSettingTime(str0);
                etInput0.setEnabled(true);
            }
            if(item.isCheck1()) {
                iconCheck1.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_checked));
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(1).setSettingTime("0");
                etInput1.setEnabled(false);
            } else {
                String str1 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(1).getSettingTimes();
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(1).setSettingTime(str1);
                etInput1.setEnabled(true);
            }
            if(item.isCheck2()) {
                iconCheck2.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_checked));
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(2).setSettingTime("0");
                etInput2.setEnabled(false);
            } else {
                String str2 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(2).getSettingTimes();
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(2).setSettingTime(str2);
                etInput2.setEnabled(true);
            }
            if(item.isCheck3()) {
                iconCheck3.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_cb_clock_checked));
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(3).setSettingTime("0");
                etInput3.setEnabled(false);
            } else {
                String str3 = getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(3).getSettingTimes();
                getData().get(helper.getAdapterPosition()).getWorkCalendarList().get(3).setSettingTime(str3);
                etInput3.setEnabled(true);
            }

            // Runs after the check handling because the unchecked path enables inputs. This pass
            // locks every entry without edit permission again, so an unchecked but non-editable
            // slot ends up disabled.
            if(!workCalendarList.get(0).isEditAuth()) {
                etInput0.setEnabled(false);
            }
            if(!workCalendarList.get(1).isEditAuth()) {
                etInput1.setEnabled(false);
            }
            if(!workCalendarList.get(2).isEditAuth()) {
                etInput2.setEnabled(false);
            }
            if(!workCalendarList.get(3).isEditAuth()) {
                etInput3.setEnabled(false);
            }

        }

        TextView tvNumber = helper.getView(R.id.tv_number);
        // Builds a two-digit row number from the layout position: position 0 shows "01", position
        // 8 shows "09", position 9 shows "10" and position 99 shows "100".
        tvNumber.setText(helper.getLayoutPosition() + 1 < 10 ? "0" + (helper.getLayoutPosition() + 1) : (helper.getLayoutPosition() + 1) + "");
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName());
        TextView tvState0 = helper.getView(R.id.tv_state0);
        TextView tvState1 = helper.getView(R.id.tv_state1);
        TextView tvState2 = helper.getView(R.id.tv_state2);
        TextView tvState3 = helper.getView(R.id.tv_state3);
        // These null backgrounds and base colours are replaced a few lines below by the inactive
        // drawables and grey text, so the later assignment is the one that counts.
        tvState0.setBackground(null);
        tvState0.setTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        tvState1.setBackground(null);
        tvState1.setTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        tvState2.setBackground(null);
        tvState2.setTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        tvState3.setBackground(null);
        tvState3.setTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        // Default texts (attendance, rest, absence, leave) are restored on every bind, undoing any
        // second name a recycled holder showed before.
        tvState0.setText("出勤");
        tvState1.setText("休息");
        tvState2.setText("旷工");
        tvState3.setText("请假");
        // Every label starts with its inactive background and grey text, so at most the one label
        // chosen below appears active.
        tvState0.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types1));
        tvState0.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
        tvState1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types2));
        tvState1.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
        tvState2.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types2));
        tvState2.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
        tvState3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types3));
        tvState3.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));

        // Status "1" activates the first label, "4" the second, "2" the third and "3" the fourth,
        // each with an active drawable and white text. Any other status leaves all four inactive.
        // This choice does not depend on type.
        if(item.getRegisterStatus().equals("1")) {
            tvState0.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type1));
            tvState0.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if(item.getRegisterStatus().equals("4")) {
            // For statuses "4" and "3", a non-empty second name replaces the default text of the
            // active label; an empty one keeps the default.
            if(!StringUtils.isEmpty(item.getRegisterSecondName())) {
                tvState1.setText(item.getRegisterSecondName());
            }
            tvState1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type2s));
            tvState1.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if(item.getRegisterStatus().equals("2")) {
            tvState2.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type3s));
            tvState2.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if(item.getRegisterStatus().equals("3")) {
            if(!StringUtils.isEmpty(item.getRegisterSecondName())) {
                tvState3.setText(item.getRegisterSecondName());
            }
            tvState3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type4s));
            tvState3.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // Entry names label the four inputs in the same order as the entries.
        if(workCalendarList != null && workCalendarList.size() > 0) {
            tvTextView0.setText(item.getWorkCalendarList().get(0).getSettingName());
            tvTextView1.setText(item.getWorkCalendarList().get(1).getSettingName());
            tvTextView2.setText(item.getWorkCalendarList().get(2).getSettingName());
            tvTextView3.setText(item.getWorkCalendarList().get(3).getSettingName());
        }

        // Validator for input 0, attached only while that input has focus. Rules are checked in
        // order, and the first failing one shows a toast and restores the text saved in
        // beforeTextChanged.
        TextWatcher textWatcher0 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Text before this edit, restored if the edit is rejected. The field is shared by
                // every row, and only the focused input has a watcher writing it.
                beforeText0 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rejected examples: ".5" starts with a dot, "007" starts with two zeros, "1.2.3"
                // has two dots, "1.25" has two fractional digits, "05" has a digit after a leading
                // zero. Accepted examples: "", "0", "0.5", "7." and "24".
                String inputs = s.toString();
                if (inputs.startsWith(".")) {//不能以小数点开头
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput0.setText(beforeText0);
                } else if (inputs.startsWith("00")) {//不能以00开头
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput0.setText(beforeText0);
                } else if (inputs.indexOf(".") != inputs.lastIndexOf(".")) {//只能有一个小数点
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput0.setText(beforeText0);
                } else if (inputs.contains(".") && inputs.substring(inputs.lastIndexOf(".") + 1).length() >= 2) {//小数点后只能有一位小数
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput0.setText(beforeText0);
                } else if (inputs.length() >= 2 && inputs.startsWith("0") && !("" + inputs.charAt(1)).equals(".")) {//0后面只能是小数点
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput0.setText(beforeText0);
                } else if (!StringUtils.isEmpty(inputs) && Double.parseDouble(inputs) > 24) {
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput0.setText(beforeText0);
                }

                // Sum cap across the row, using the current text of all four inputs with empty
                // text counted as 0. With 8, 8 and 8 already in the other inputs, typing 1 here
                // gives 25, so the edit is reverted even though 1 passes the single-value rules.
                double n0 = StringUtils.isEmpty(etInput0.getText().toString()) ? 0 : Double.parseDouble(etInput0.getText().toString());
                double n1 = StringUtils.isEmpty(etInput1.getText().toString()) ? 0 : Double.parseDouble(etInput1.getText().toString());
                double n2 = StringUtils.isEmpty(etInput2.getText().toString()) ? 0 : Double.parseDouble(etInput2.getText().toString());
                double n3 = StringUtils.isEmpty(etInput3.getText().toString()) ? 0 : Double.parseDouble(etInput3.getText().toString());
                if(n0 + n1 + n2 + n3 > 24) {
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput0.setText(beforeText0);
                }

                // After any revert the cursor moves to the end. The resulting text, accepted or
                // restored, is written into entry 0 of the bean at the holder's layout position;
                // this is how typed hours reach the item.
                etInput0.setSelection(etInput0.getText().toString().length());
                getData().get(helper.getLayoutPosition()).getWorkCalendarList().get(0).setSettingTime(etInput0.getText().toString());
            }
        };

        // Focus drives the watcher lifecycle for input 0: attach on gain, detach on loss, so only
        // a focused input validates and writes.
        etInput0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The same text is set again before the watcher is attached, then all of it is
                    // selected with the highlight colour, so the next keystroke replaces the whole
                    // value.
                    etInput0.setText(etInput0.getText().toString());
                    etInput0.setSelectAllOnFocus(true);//使选中全部文字
                    etInput0.selectAll();
                    etInput0.setHighlightColor(ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etInput0, textWatcher0);
                } else {
                    // The watcher is removed first, so filling an emptied input with "0" changes
                    // only what is shown. Entry 0 keeps the text the watcher last wrote.
                    detachWatcher(etInput0);
                    if(!StringUtils.isEmpty(etInput0.getText().toString())) {
                        etInput0.setText(etInput0.getText().toString());
                    } else {
                        etInput0.setText("0");
                    }
                }
            }
        });

        // Same rules and sum cap as the watcher for input 0, restoring beforeText1 and writing
        // entry 1.
        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputs = s.toString();
                if (inputs.startsWith(".")) {//不能以小数点开头
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput1.setText(beforeText1);
                } else if (inputs.startsWith("00")) {//不能以00开头
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput1.setText(beforeText1);
                } else if (inputs.indexOf(".") != inputs.lastIndexOf(".")) {//只能有一个小数点
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput1.setText(beforeText1);
                } else if (inputs.contains(".") && inputs.substring(inputs.lastIndexOf(".") + 1).length() >= 2) {//小数点后只能有一位小数
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput1.setText(beforeText1);
                } else if (inputs.length() >= 2 && inputs.startsWith("0") && !("" + inputs.charAt(1)).equals(".")) {//0后面只能是小数点
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput1.setText(beforeText1);
                } else if (!StringUtils.isEmpty(inputs) && Double.parseDouble(inputs) > 24) {
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput1.setText(beforeText1);
                }

                double n0 = StringUtils.isEmpty(etInput0.getText().toString()) ? 0 : Double.parseDouble(etInput0.getText().toString());
                double n1 = StringUtils.isEmpty(etInput1.getText().toString()) ? 0 : Double.parseDouble(etInput1.getText().toString());
                double n2 = StringUtils.isEmpty(etInput2.getText().toString()) ? 0 : Double.parseDouble(etInput2.getText().toString());
                double n3 = StringUtils.isEmpty(etInput3.getText().toString()) ? 0 : Double.parseDouble(etInput3.getText().toString());
                if(n0 + n1 + n2 + n3 > 24) {
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput1.setText(beforeText1);
                }

                etInput1.setSelection(etInput1.getText().toString().length());
                getData().get(helper.getLayoutPosition()).getWorkCalendarList().get(1).setSettingTime(etInput1.getText().toString());
            }
        };

        // Same focus lifecycle as input 0, for input 1 and its watcher.
        etInput1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etInput1.setText(etInput1.getText().toString());
                    etInput1.setSelectAllOnFocus(true);//使选中全部文字
                    etInput1.selectAll();
                    etInput1.setHighlightColor(ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etInput1, textWatcher1);
                } else {
                    detachWatcher(etInput1);
                    if(!StringUtils.isEmpty(etInput1.getText().toString())) {
                        etInput1.setText(etInput1.getText().toString());
                    } else {
                        etInput1.setText("0");
                    }
                }
            }
        });

        // Same rules and sum cap as the watcher for input 0, restoring beforeText2 and writing
        // entry 2.
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText2 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputs = s.toString();
                if (inputs.startsWith(".")) {//不能以小数点开头
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput2.setText(beforeText2);
                } else if (inputs.startsWith("00")) {//不能以00开头
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput2.setText(beforeText2);
                } else if (inputs.indexOf(".") != inputs.lastIndexOf(".")) {//只能有一个小数点
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput2.setText(beforeText2);
                } else if (inputs.contains(".") && inputs.substring(inputs.lastIndexOf(".") + 1).length() >= 2) {//小数点后只能有一位小数
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput2.setText(beforeText2);
                } else if (inputs.length() >= 2 && inputs.startsWith("0") && !("" + inputs.charAt(1)).equals(".")) {//0后面只能是小数点
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput2.setText(beforeText2);
                } else if (!StringUtils.isEmpty(inputs) && Double.parseDouble(inputs) > 24) {
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput2.setText(beforeText2);
                }

                double n0 = StringUtils.isEmpty(etInput0.getText().toString()) ? 0 : Double.parseDouble(etInput0.getText().toString());
                double n1 = StringUtils.isEmpty(etInput1.getText().toString()) ? 0 : Double.parseDouble(etInput1.getText().toString());
                double n2 = StringUtils.isEmpty(etInput2.getText().toString()) ? 0 : Double.parseDouble(etInput2.getText().toString());
                double n3 = StringUtils.isEmpty(etInput3.getText().toString()) ? 0 : Double.parseDouble(etInput3.getText().toString());
                if(n0 + n1 + n2 + n3 > 24) {
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput2.setText(beforeText2);
                }

                etInput2.setSelection(etInput2.getText().toString().length());
                getData().get(helper.getLayoutPosition()).getWorkCalendarList().get(2).setSettingTime(etInput2.getText().toString());
            }
        };

        // Same focus lifecycle as input 0, for input 2 and its watcher.
        etInput2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etInput2.setText(etInput2.getText().toString());
                    etInput2.setSelectAllOnFocus(true);//使选中全部文字
                    etInput2.selectAll();
                    etInput2.setHighlightColor(ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etInput2, textWatcher2);
                } else {
                    detachWatcher(etInput2);
                    if(!StringUtils.isEmpty(etInput2.getText().toString())) {
                        etInput2.setText(etInput2.getText().toString());
                    } else {
                        etInput2.setText("0");
                    }
                }
            }
        });

        // Same rules and sum cap as the watcher for input 0, restoring beforeText3 and writing
        // entry 3.
        TextWatcher textWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText3 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputs = s.toString();
                if (inputs.startsWith(".")) {//不能以小数点开头
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput3.setText(beforeText3);
                } else if (inputs.startsWith("00")) {//不能以00开头
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput3.setText(beforeText3);
                } else if (inputs.indexOf(".") != inputs.lastIndexOf(".")) {//只能有一个小数点
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput3.setText(beforeText3);
                } else if (inputs.contains(".") && inputs.substring(inputs.lastIndexOf(".") + 1).length() >= 2) {//小数点后只能有一位小数
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput3.setText(beforeText3);
                } else if (inputs.length() >= 2 && inputs.startsWith("0") && !("" + inputs.charAt(1)).equals(".")) {//0后面只能是小数点
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput3.setText(beforeText3);
                } else if (!StringUtils.isEmpty(inputs) && Double.parseDouble(inputs) > 24) {
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput3.setText(beforeText3);
                }

                double n0 = StringUtils.isEmpty(etInput0.getText().toString()) ? 0 : Double.parseDouble(etInput0.getText().toString());
                double n1 = StringUtils.isEmpty(etInput1.getText().toString()) ? 0 : Double.parseDouble(etInput1.getText().toString());
                double n2 = StringUtils.isEmpty(etInput2.getText().toString()) ? 0 : Double.parseDouble(etInput2.getText().toString());
                double n3 = StringUtils.isEmpty(etInput3.getText().toString()) ? 0 : Double.parseDouble(etInput3.getText().toString());
                if(n0 + n1 + n2 + n3 > 24) {
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput3.setText(beforeText3);
                }

                etInput3.setSelection(etInput3.getText().toString().length());
                getData().get(helper.getLayoutPosition()).getWorkCalendarList().get(3).setSettingTime(etInput3.getText().toString());
            }
        };

        // Same focus lifecycle as input 0, for input 3 and its watcher.
        etInput3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etInput3.setText(etInput3.getText().toString());
                    etInput3.setSelectAllOnFocus(true);//使选中全部文字
                    etInput3.selectAll();
                    etInput3.setHighlightColor(ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etInput3, textWatcher3);
                } else {
                    detachWatcher(etInput3);
                    if(!StringUtils.isEmpty(etInput3.getText().toString())) {
                        etInput3.setText(etInput3.getText().toString());
                    } else {
                        etInput3.setText("0");
                    }
                }
            }
        });

        // Input 0 is filled with no watcher attached, so setting the text while binding neither
        // validates, shows toasts nor writes back into the data.
        detachWatcher(etInput0);
        etInput0.setText("");
        // In status 3/34 a checked slot shows "0". Otherwise, and for every other status, the
        // entry's setting time is shown: an empty time shows as empty text, and a null or empty
        // list shows "0". For example, setting time "7.5" shows "7.5", and with check0 true it
        // shows "0".
        if(item.getRegisterStatus().equals("3") && item.getRegisterSecondStatus().equals("34")) {
            if(item.isCheck0()) {
                etInput0.setText("0");
            } else {
                etInput0.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(0).getSettingTime()) ? "" : item.getWorkCalendarList().get(0).getSettingTime());
            }
        } else {
            etInput0.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(0).getSettingTime()) ? "" : item.getWorkCalendarList().get(0).getSettingTime());
        }
        // The restore point starts as the freshly bound text, so a first rejected edit returns to
        // the item's value.
        beforeText0 = "";beforeText0 = etInput0.getText().toString();
        // Without this, a row rebound while its input holds focus would have no watcher until
        // focus moved away and back.
        if (etInput0.hasFocus()) attachWatcher(etInput0, textWatcher0);

        // Same fill for input 1 from entry 1 and check1.
        detachWatcher(etInput1);
        etInput1.setText("");
        if(item.getRegisterStatus().equals("3") && item.getRegisterSecondStatus().equals("34")) {
            if(item.isCheck1()) {
                etInput1.setText("0");
            } else {
                etInput1.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(1).getSettingTime()) ? "" : item.getWorkCalendarList().get(1).getSettingTime());
            }
        } else {
            etInput1.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(1).getSettingTime()) ? "" : item.getWorkCalendarList().get(1).getSettingTime());
        }
        beforeText1 = "";beforeText1 = etInput1.getText().toString();
        if (etInput1.hasFocus()) attachWatcher(etInput1, textWatcher1);

        // Same fill for input 2 from entry 2 and check2.
        detachWatcher(etInput2);
        etInput2.setText("");
        if(item.getRegisterStatus().equals("3") && item.getRegisterSecondStatus().equals("34")) {
            if(item.isCheck2()) {
                etInput2.setText("0");
            } else {
                etInput2.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(2).getSettingTime()) ? "" : item.getWorkCalendarList().get(2).getSettingTime());
            }
        } else {
            etInput2.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(2).getSettingTime()) ? "" : item.getWorkCalendarList().get(2).getSettingTime());
        }
        beforeText2 = "";beforeText2 = etInput2.getText().toString();
        if (etInput2.hasFocus()) attachWatcher(etInput2, textWatcher2);

        // Same fill for input 3 from entry 3 and check3.
        detachWatcher(etInput3);
        etInput3.setText("");
        if(item.getRegisterStatus().equals("3") && item.getRegisterSecondStatus().equals("34")) {
            if(item.isCheck3()) {
                etInput3.setText("0");
            } else {
                etInput3.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(3).getSettingTime()) ? "" : item.getWorkCalendarList().get(3).getSettingTime());
            }
        } else {
            etInput3.setText(item.getWorkCalendarList() == null ? "0" : item.getWorkCalendarList().size() <= 0 ? "0" : StringUtils.isEmpty(item.getWorkCalendarList().get(3).getSettingTime()) ? "" : item.getWorkCalendarList().get(3).getSettingTime());
        }
        beforeText3 = "";beforeText3 = etInput3.getText().toString();
        if (etInput3.hasFocus()) attachWatcher(etInput3, textWatcher3);

        // Taps on the four state labels, the four check areas and the name area are not handled in
        // this adapter; they are registered on the holder as child clicks.
        helper.addOnClickListener(R.id.tv_state0).addOnClickListener(R.id.tv_state1).addOnClickListener(R.id.tv_state2).addOnClickListener(R.id.tv_state3)
                .addOnClickListener(R.id.lin_check0).addOnClickListener(R.id.lin_check1).addOnClickListener(R.id.lin_check2).addOnClickListener(R.id.lin_check3)
                .addOnClickListener(R.id.lin_name);

        ImageView tvPhoto = helper.getView(R.id.tv_photo);
        ImageView imgShow = helper.getView(R.id.img_show);
        // The thumbnail and its marker show only for a non-empty photo list; otherwise both are
        // INVISIBLE and keep their space.
        if(!ObjectUtils.isEmpty(item.getPhotoList())) {
            if(item.getPhotoList().size() > 0) {
                tvPhoto.setVisibility(View.VISIBLE);
                imgShow.setVisibility(View.VISIBLE);
                // Only the first photo is loaded as the thumbnail, its path passed through
                // ImageUtils.urlPath.
                GlideUtils.getInstance().loadImage(mContext, tvPhoto, ImageUtils.urlPath(item.getPhotoList().get(0)), 12, R.drawable.common_bg_edd1d2_radius_10);
                tvPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the thumbnail opens a dialog with every photo of the item. Each
                        // photo is wrapped in a LocalMedia built from the same urlPath conversion.
                        List<LocalMedia> list = new ArrayList<>();
                        for(String s : item.getPhotoList()) {
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(s)));
                        }
                        new CommonImageDialog(mContext, list).show();
                    }
                });
            } else {
                tvPhoto.setVisibility(View.INVISIBLE);
                imgShow.setVisibility(View.INVISIBLE);
            }
        } else {
            tvPhoto.setVisibility(View.INVISIBLE);
            imgShow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restore points for the four inputs, one per slot but shared by all rows. A watcher sets its
     * field in beforeTextChanged, and convert resets it on each bind.
     */
    private String beforeText0 = "";
    private String beforeText1 = "";
    private String beforeText2 = "";
    private String beforeText3 = "";

    /**
     * Detaches first, so focusing the same input repeatedly does not stack two watchers on it.
     */
    private void attachWatcher(EditText et, TextWatcher watcher) {
        detachWatcher(et);
        et.addTextChangedListener(watcher);
        // The watcher is kept in the view's own tag under the id et_input0 for every input. That
        // id serves here only as a tag key, so each EditText holds at most one tracked watcher.
        et.setTag(R.id.et_input0, watcher);
    }

    /**
     * Removes the watcher kept in the tag, if there is one, and clears the tag. On an input with
     * no tracked watcher it only clears the tag.
     */
    private void detachWatcher(EditText et) {
        Object old = et.getTag(R.id.et_input0);
        if (old instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) old);
        et.setTag(R.id.et_input0, null);
    }
}
