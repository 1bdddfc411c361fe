/*
 * Binds one attendance row per RegisterLogListBean: four time-entry columns, each backed by one of
 * indexes 0–3 of the item's workcalendar info list, plus four status labels. convert first resets
 * every recycled view, then uses the project-wide register time type and the item's register
 * status to decide which inputs are enabled and which check rows show, writing "0" as the stored
 * setting time of each locked column. Each input has a TextWatcher that validates an hour value
 * and rolls back to the text captured in beforeTextChanged. The watcher then writes the kept text
 * back into the matching setting time in getData(). Watchers are attached only while an input has
 * focus and are tracked in a view tag by attachWatcher and detachWatcher. Clicks on the status
 * labels, check rows and name row are only registered here.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.model.RegisterLogListBean;

import java.util.List;

/**
 * Every item must carry at least four workcalendar entries, because convert reads indexes 0 to 3
 * with no size check and would throw IndexOutOfBoundsException on a shorter list.
 */
public class PeopleClockAdapter extends MyBaseQuickAdapter<RegisterLogListBean, MyBaseViewHolder> {

    /**
     * Used to resolve drawables and colors and as the toast context inside the watchers.
     */
    private Context context;
    /**
     * Read once when the adapter is built, so a later change to the stored project info is not
     * seen by existing adapters; convert calls type.equals, so the value must not be null.
     */
    private String type;

    public PeopleClockAdapter(Context context) {
        super(R.layout.adapter_people_clock1);
        this.context=context;
        type= Storage.getInstance().getProjectInfo().getRegisterTimeType();
    }

    /**
     * Order matters: the views are reset first, then the enable and visibility rules are applied,
     * then labels and titles are set, then watchers are built, and only then is each input's text
     * bound with its watcher detached.
     */
    @Override
    public void convert(final MyBaseViewHolder helper, final RegisterLogListBean item) {

        List<RegisterLogListBean.WorkcalendarInfoListBean> workcalendarInfoListBeans = item.getWorkcalendarInfoList();
        // A column's editable flag drives three things: whether its title is enabled, whether its
        // check row is visible in the check branch, and whether its input stays enabled.
        final boolean ifShow0=workcalendarInfoListBeans.get(0).isEditable();
        final boolean ifShow1=workcalendarInfoListBeans.get(1).isEditable();
        final boolean ifShow2=workcalendarInfoListBeans.get(2).isEditable();
        final boolean ifShow3=workcalendarInfoListBeans.get(3).isEditable();

        final TextView tvText0 = (TextView) helper.getView(R.id.tv_text0);
        final EditText etInput0 = (EditText) helper.getView(R.id.et_input0);

        final TextView tvText1 = (TextView) helper.getView(R.id.tv_text1);
        final EditText etInput1 = (EditText) helper.getView(R.id.et_input1);

        final TextView tvText2 = (TextView) helper.getView(R.id.tv_text2);
        final EditText etInput2 = (EditText) helper.getView(R.id.et_input2);

        final TextView tvText3 = (TextView) helper.getView(R.id.tv_text3);
        final EditText etInput3 = (EditText) helper.getView(R.id.et_input3);

        final LinearLayout linCheck0=helper.getView(R.id.lin_check0);
        final LinearLayout linCheck1=helper.getView(R.id.lin_check1);
        final LinearLayout linCheck2=helper.getView(R.id.lin_check2);
        final LinearLayout linCheck3=helper.getView(R.id.lin_check3);

        ImageView ivback0=helper.getView(R.id.icon_check0);
        ImageView ivback1=helper.getView(R.id.icon_check1);
        ImageView ivback2=helper.getView(R.id.icon_check2);
        ImageView ivback3=helper.getView(R.id.icon_check3);

        // Recycled holders keep the previous row's state, so all icons, check rows and inputs are
        // reset here; otherwise a checked icon or a disabled input would carry over to an
        // unrelated row.
        ivback0.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_uncheck));
        ivback1.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_uncheck));
        ivback2.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_uncheck));
        ivback3.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_uncheck));
        linCheck0.setVisibility(View.GONE);
        linCheck1.setVisibility(View.GONE);
        linCheck2.setVisibility(View.GONE);
        linCheck3.setVisibility(View.GONE);
        etInput0.setEnabled(true);
        etInput1.setEnabled(true);
        etInput2.setEnabled(true);
        etInput3.setEnabled(true);

        tvText0.setEnabled(ifShow0);
        tvText1.setEnabled(ifShow1);
        tvText2.setEnabled(ifShow2);
        tvText3.setEnabled(ifShow3);

        // The times block is hidden unless type is "1" and either the status is "1", or the status
        // is "3" with second status "34". For example, type "1" with status "2" leaves it GONE and
        // every input enabled.
        LinearLayout linTimes=helper.getView(R.id.lin_times);
        linTimes.setVisibility(View.GONE);
        if (type.equals("1")&&item.getRegisterStatus().equals("1")) {
            linTimes.setVisibility(View.VISIBLE);
            if (!workcalendarInfoListBeans.get(0).isEditable()){
                etInput0.setEnabled(false);
                // The write goes into the list entry at the holder's adapter position, so a locked
                // column is saved as "0". For example, a non-editable column holding "3.5" is
                // stored as "0", and the input later shows "0".
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(0).setSettingTime("0");
            }
            if (!workcalendarInfoListBeans.get(1).isEditable()){
                etInput1.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(1).setSettingTime("0");
            }
            if (!workcalendarInfoListBeans.get(2).isEditable()){
                etInput2.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(2).setSettingTime("0");
            }
            if (!workcalendarInfoListBeans.get(3).isEditable()){
                etInput3.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(3).setSettingTime("0");
            }
        }else if (type.equals("1")&&item.getRegisterStatus().equals("3")&&item.getRegisterStatusSecond().equals("34")){
            linTimes.setVisibility(View.VISIBLE);

            // INVISIBLE hides a non-editable column's check row but keeps its space in the layout,
            // unlike the GONE set during the reset.
            linCheck0.setVisibility(ifShow0?View.VISIBLE:View.INVISIBLE);
            linCheck1.setVisibility(ifShow1?View.VISIBLE:View.INVISIBLE);
            linCheck2.setVisibility(ifShow2?View.VISIBLE:View.INVISIBLE);
            linCheck3.setVisibility(ifShow3?View.VISIBLE:View.INVISIBLE);

            // Each check flag lives on the item itself, so the icon reflects the item's state at
            // the time of the bind and not any earlier tap on this view.
            if (item.isCheck0()){
                ivback0.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_checked));
            }
            if (item.isCheck1()){
                ivback1.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_checked));
            }
            if (item.isCheck2()){
                ivback2.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_checked));
            }
            if (item.isCheck3()){
                ivback3.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_cb_clock_checked));
            }

            // In this branch a column is locked when it is not editable or when it is checked. For
            // example, an editable column with isCheck1 true is still disabled and stored as "0".
            if (!workcalendarInfoListBeans.get(0).isEditable()||item.isCheck0()){
                etInput0.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(0).setSettingTime("0");
            }
            if (!workcalendarInfoListBeans.get(1).isEditable()||item.isCheck1()){
                etInput1.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(1).setSettingTime("0");
            }
            if (!workcalendarInfoListBeans.get(2).isEditable()||item.isCheck2()){
                etInput2.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(2).setSettingTime("0");
            }
            if (!workcalendarInfoListBeans.get(3).isEditable()||item.isCheck3()){
                etInput3.setEnabled(false);
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(3).setSettingTime("0");
            }
        }
        // Row number is the adapter position plus one, so the first row shows 1.
        helper.setText(R.id.tv_number, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getEmployeeName()) ? "" : item.getEmployeeName());
        TextView tvState0 = (TextView) helper.getView(R.id.tv_state0);
        TextView tvState1 = (TextView) helper.getView(R.id.tv_state1);
        TextView tvState2 = (TextView) helper.getView(R.id.tv_state2);
        TextView tvState3 = (TextView) helper.getView(R.id.tv_state3);
        // All four labels are cleared to the plain style each bind, because the branch below
        // highlights at most one of them.
        tvState0.setBackground(null);
        tvState0.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        tvState1.setBackground(null);
        tvState1.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        tvState2.setBackground(null);
        tvState2.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        tvState3.setBackground(null);
        tvState3.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        // These fixed texts are reset every bind, because status "4" and status "3" may replace
        // label 1 or label 3 with the second-status name.
        tvState0.setText("出勤");
        tvState1.setText("休息");
        tvState2.setText("旷工");
        tvState3.setText("请假");
        // Status "1" highlights label 0, "4" highlights label 1, "2" highlights label 2 and "3"
        // highlights label 3. Any other value leaves all four labels plain.
        if (item.getRegisterStatus().equals("1")) {
            tvState0.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_75d126_radius_10));
            tvState0.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (item.getRegisterStatus().equals("4")) {
            if (!StringUtils.isEmpty(item.getRegisterStatusSecondName()))
                tvState1.setText(item.getRegisterStatusSecondName());
            tvState1.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_3e99f6_radius_10));
            tvState1.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (item.getRegisterStatus().equals("2")) {
            tvState2.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_df0000_radius_10));
            tvState2.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (item.getRegisterStatus().equals("3")) {
            if (!StringUtils.isEmpty(item.getRegisterStatusSecondName()))
                tvState3.setText(item.getRegisterStatusSecondName());
            tvState3.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_ff9037_radius_10));
            tvState3.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // Column titles come from the setting names of the four workcalendar entries, in the same
        // index order as the inputs.
        tvText0.setText(item.getWorkcalendarInfoList().get(0).getSettingname());
        tvText1.setText(item.getWorkcalendarInfoList().get(1).getSettingname());
        tvText2.setText(item.getWorkcalendarInfoList().get(2).getSettingname());
        tvText3.setText(item.getWorkcalendarInfoList().get(3).getSettingname());


        // These aliases refer to the same four EditTexts. The watchers and focus listeners below
        // use them for the caret, selection and highlight, while the checks and rollbacks use the
        // etInput names.
        final EditText etText0 = etInput0;EditText etText1 = etInput1;EditText etText2 = etInput2;EditText etText3 = etInput3;
        // Validates column 0 after each edit while it has focus. A failing rule shows a toast and
        // restores beforeText0.
        final TextWatcher watcher0 = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                 // Only the first failing rule fires. Examples: ".5" fails the leading-point rule;
                 // "00" fails the double-zero rule before the zero rule can see it; "1.2.3" fails
                 // the single-point rule; "1.25" fails because two digits follow the point; "05"
                 // fails the zero rule; "24.5" fails the over-24 rule. "0.5" and "1." pass, and
                 // Double.parseDouble reads "1." as 1.0. Because the watcher is still attached,
                 // each rollback setText runs this watcher again on the restored text.
                 String str0=s.toString();
                if(str0.startsWith(".")){
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput0.setText(beforeText0);

                }else if (str0.startsWith("00")){
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput0.setText(beforeText0);

                }else if(str0.indexOf(".")!=str0.lastIndexOf(".")){
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput0.setText(beforeText0);

                }else if( str0.contains(".") && str0.substring(str0.lastIndexOf(".")+1).length()>=2){
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput0.setText(beforeText0);
                }else if(str0.length()>=2&&str0.startsWith("0")&&!(""+str0.charAt(1)).equals(".")){
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput0.setText(beforeText0);
                }else if(!StringUtils.isEmpty(str0)&&Double.parseDouble(str0)>24){
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput0.setText(beforeText0);
                }

                // The sum re-reads all four inputs after any rollback and counts an empty field as
                // 0. For example, 8 + 8 + 6 typed next to an existing 3 gives 25, which is over
                // 24, so column 0 is restored.
                str0=etInput0.getText().toString();
                String str1=etInput1.getText().toString();
                String str2=etInput2.getText().toString();
                String str3=etInput3.getText().toString();
                if ((StringUtils.isEmpty(str0)?0:Double.parseDouble(str0))+(StringUtils.isEmpty(str1)?0:Double.parseDouble(str1))+(StringUtils.isEmpty(str2)?0:Double.parseDouble(str2))+(StringUtils.isEmpty(str3)?0:Double.parseDouble(str3))>24){
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput0.setText(beforeText0);
                }

                // Keeps the caret after the last character, so typing continues at the end even
                // after a rollback has replaced the text.
                etText0.setSelection(etText0.getText().toString().length());

                // Stores whatever text survived, including an empty string when the field is
                // cleared. The row is found by layout position, while the bind code uses the
                // adapter position.
                getData().get(helper.getLayoutPosition()).getWorkcalendarInfoList().get(0).setSettingTime(etInput0.getText().toString());


            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Captures the text before each change. This is the value that every rollback in
                // afterTextChanged restores.
                beforeText0=s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        };
        // The watcher is attached on focus gain and removed on focus loss. So the setText calls
        // made while binding are not validated or written back.
        etInput0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // On gaining focus the text is set again, then fully selected so the next keystroke
            // replaces it, and only after that is the watcher attached, so the re-set is not
            // validated. On losing focus the watcher is detached first. An empty field is then
            // shown as "0" in the view only, so the stored setting time keeps whatever the watcher
            // last wrote.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etText0.setText(etText0.getText().toString());
                    etText0.setSelectAllOnFocus(true);
                    etText0.selectAll();
                    etText0.setHighlightColor( ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etText0, watcher0);
                }else{
                    detachWatcher(etText0);
                    if(!StringUtils.isEmpty(etText0.getText().toString())){
                        etText0.setText(etText0.getText().toString());
                    }else{
                        etText0.setText("0");
                    }
                }
            }
        });
        // Same checks as column 0, but rollbacks restore beforeText1 into etInput1, and the result
        // is written to index 1.
        final TextWatcher watcher1 = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                 String str1=s.toString();

                if(str1.startsWith(".")){
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput1.setText(beforeText1);

                }else if (str1.startsWith("00")){
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput1.setText(beforeText1);

                }else if(str1.indexOf(".")!=str1.lastIndexOf(".")){
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput1.setText(beforeText1);

                }else if( str1.contains(".") && str1.substring(str1.lastIndexOf(".")+1).length()>=2){
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput1.setText(beforeText1);
                }else if(str1.length()>=2&&str1.startsWith("0")&&!(""+str1.charAt(1)).equals(".")){
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput1.setText(beforeText1);
                }else if(!StringUtils.isEmpty(str1)&&Double.parseDouble(str1)>24){
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput1.setText(beforeText1);
                }


                String str0=etInput0.getText().toString();
                str1=etInput1.getText().toString();
                String str2=etInput2.getText().toString();
                String str3=etInput3.getText().toString();
                if ((StringUtils.isEmpty(str0)?0:Double.parseDouble(str0))+(StringUtils.isEmpty(str1)?0:Double.parseDouble(str1))+(StringUtils.isEmpty(str2)?0:Double.parseDouble(str2))+(StringUtils.isEmpty(str3)?0:Double.parseDouble(str3))>24){
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput1.setText(beforeText1);
                }

                etText1.setSelection(etText1.getText().toString().length());

                getData().get(helper.getLayoutPosition()).getWorkcalendarInfoList().get(1).setSettingTime(etInput1.getText().toString());

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeText1=s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        };
        // Focus handling for column 1, following the same attach and detach order as column 0.
        etInput1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etText1.setText(etText1.getText().toString());
                    etText1.setSelectAllOnFocus(true);
                    etText1.selectAll();
                    etText1.setHighlightColor( ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etText1, watcher1);
                }else{

                    detachWatcher(etText1);
                    if(!StringUtils.isEmpty(etText1.getText().toString())){
                        etText1.setText(etText1.getText().toString());
                    }else{
                        etText1.setText("0");
                    }
                }
            }
        });
        // Column 2 version of the checks: it restores beforeText2 and writes to index 2. The
        // over-24 sum still includes all four inputs.
        final TextWatcher watcher2 = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                 String str2=s.toString();

                if(str2.startsWith(".")){
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput2.setText(beforeText2);

                }else if (str2.startsWith("00")){
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput2.setText(beforeText2);

                }else if(str2.indexOf(".")!=str2.lastIndexOf(".")){
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput2.setText(beforeText2);

                }else if( str2.contains(".") && str2.substring(str2.lastIndexOf(".")+1).length()>=2){
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput2.setText(beforeText2);
                }else if(str2.length()>=2&&str2.startsWith("0")&&!(""+str2.charAt(1)).equals(".")){
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput2.setText(beforeText2);
                }else if(!StringUtils.isEmpty(str2)&&Double.parseDouble(str2)>24){
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput2.setText(beforeText2);
                }

                String str0=etInput0.getText().toString();
                String str1=etInput1.getText().toString();
                str2=etInput2.getText().toString();
                String str3=etInput3.getText().toString();
                if ((StringUtils.isEmpty(str0)?0:Double.parseDouble(str0))+(StringUtils.isEmpty(str1)?0:Double.parseDouble(str1))+(StringUtils.isEmpty(str2)?0:Double.parseDouble(str2))+(StringUtils.isEmpty(str3)?0:Double.parseDouble(str3))>24){
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput2.setText(beforeText2);
                }

                etText2.setSelection(etText2.getText().toString().length());

                getData().get(helper.getLayoutPosition()).getWorkcalendarInfoList().get(2).setSettingTime(etInput2.getText().toString());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeText2=s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        };
        // Focus handling for column 2. An empty field is shown as "0" only after the watcher has
        // been detached.
        etInput2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etText2.setText(etText2.getText().toString());
                    etText2.setSelectAllOnFocus(true);
                    etText2.selectAll();
                    etText2.setHighlightColor( ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etText2, watcher2);
                }else{
                    detachWatcher(etText2);
                    if(!StringUtils.isEmpty(etText2.getText().toString())){
                        etText2.setText(etText2.getText().toString());
                    }else{
                        etText2.setText("0");
                    }
                }
            }
        });
        // Column 3 version of the checks: it restores beforeText3 and writes to index 3.
        final TextWatcher watcher3 = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                 String str3=s.toString();

                if(str3.startsWith(".")){
                    MyToaster.showToastNoRepeat(context, "不能以小数点开头");
                    etInput3.setText(beforeText3);

                }else if (str3.startsWith("00")){
                    MyToaster.showToastNoRepeat(context, "不能以00开头");
                    etInput3.setText(beforeText3);

                }else if(str3.indexOf(".")!=str3.lastIndexOf(".")){
                    MyToaster.showToastNoRepeat(context, "只能有一个小数点");
                    etInput3.setText(beforeText3);

                }else if( str3.contains(".") && str3.substring(str3.lastIndexOf(".")+1).length()>=2){
                    MyToaster.showToastNoRepeat(context, "小数点后只能有一位小数");
                    etInput3.setText(beforeText3);
                }else if(str3.length()>=2&&str3.startsWith("0")&&!(""+str3.charAt(1)).equals(".")){
                    MyToaster.showToastNoRepeat(context, "0后面只能是小数点");
                    etInput3.setText(beforeText3);
                }else if(!StringUtils.isEmpty(str3)&&Double.parseDouble(str3)>24){
                    MyToaster.showToastNoRepeat(context, "时长不能大于24小时");
                    etInput3.setText(beforeText3);
                }

                String str0=etInput0.getText().toString();
                String str1=etInput1.getText().toString();
                String str2=etInput2.getText().toString();
                str3=etInput3.getText().toString();
                if ((StringUtils.isEmpty(str0)?0:Double.parseDouble(str0))+(StringUtils.isEmpty(str1)?0:Double.parseDouble(str1))+(StringUtils.isEmpty(str2)?0:Double.parseDouble(str2))+(StringUtils.isEmpty(str3)?0:Double.parseDouble(str3))>24){
                    MyToaster.showToastNoRepeat(context, "时长和不能大于24小时");
                    etInput3.setText(beforeText3);

                }
                etText3.setSelection(etText3.getText().toString().length());

                getData().get(helper.getLayoutPosition()).getWorkcalendarInfoList().get(3).setSettingTime(etInput3.getText().toString());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeText3=s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        };
        // Focus handling for column 3, following the same attach and detach order as the other
        // columns.
        etInput3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etText3.setText(etText3.getText().toString());
                    etText3.setSelectAllOnFocus(true);
                    etText3.selectAll();
                    etText3.setHighlightColor( ContextCompat.getColor(context, R.color.base_color_75D126));
                    attachWatcher(etText3, watcher3);
                }else{
                    detachWatcher(etText3);
                    if(!StringUtils.isEmpty(etText3.getText().toString())){
                        etText3.setText(etText3.getText().toString());
                    }else{
                        etText3.setText("0");
                    }
                }
            }
        });




        // The watcher must be removed before any setText here. A watcher left attached from this
        // recycled view would otherwise validate the bound text and write it into the data at the
        // holder's position.
        detachWatcher(etInput0);
        etInput0.setText("");
        // With status "3" and second status "34", a checked column shows "0". An unchecked one
        // shows its stored time, or "0" when that is empty. Any other status shows the stored
        // time, or an empty field. For example, status "1" with a stored time of "7.5" shows
        // "7.5".
        if (item.getRegisterStatus().equals("3")&&item.getRegisterStatusSecond().equals("34")){
            if (item.isCheck0()){
                etInput0.setText("0");
            }else {
                etInput0.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(0).getSettingTime()) ? "0" : item.getWorkcalendarInfoList().get(0).getSettingTime());
            }
        }else {
            etInput0.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(0).getSettingTime())?"":item.getWorkcalendarInfoList().get(0).getSettingTime());
        }
        // beforeText0 is seeded with the bound text, so the first rejected edit after focus rolls
        // back to the row's own value.
        beforeText0 = "";
        beforeText0 = etInput0.getText().toString();
        // If this input still holds focus through a rebind, its focus listener will not fire
        // again, so the watcher is re-attached here.
        if (etInput0.hasFocus()) attachWatcher(etInput0, watcher0);

        // In the status "3"/"34" branch, column 1 falls back to an empty field rather than "0"
        // when its unchecked stored time is empty; columns 2 and 3 below do the same.
        detachWatcher(etInput1);
        etInput1.setText("");
        if (item.getRegisterStatus().equals("3")&&item.getRegisterStatusSecond().equals("34")){
            if (item.isCheck1()){
                etInput1.setText("0");
            }else {
                etInput1.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(1).getSettingTime())?"":item.getWorkcalendarInfoList().get(1).getSettingTime());
            }
        }else {
            etInput1.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(1).getSettingTime())?"":item.getWorkcalendarInfoList().get(1).getSettingTime());
        }
        beforeText1 ="";
        beforeText1 = etInput1.getText().toString();
        // Same re-attach rule as column 0, for an input that keeps focus across the rebind.
        if (etInput1.hasFocus()) attachWatcher(etInput1, watcher1);
        
        // Column 2 is bound the same way, with the watcher detached while the text is set.
        detachWatcher(etInput2);
        etInput2.setText("");
        if (item.getRegisterStatus().equals("3")&&item.getRegisterStatusSecond().equals("34")){
            if (item.isCheck2()){
                etInput2.setText("0");
            }else {
                etInput2.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(2).getSettingTime())?"":item.getWorkcalendarInfoList().get(2).getSettingTime());
            }
        }else {
            etInput2.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(2).getSettingTime())?"":item.getWorkcalendarInfoList().get(2).getSettingTime());
        }
        beforeText2="";
        beforeText2 = etInput2.getText().toString();
        if (etInput2.hasFocus()) attachWatcher(etInput2, watcher2);

        // Column 3 is bound the same way; beforeText3 below again takes the bound text.
        detachWatcher(etInput3);
        etInput3.setText("");
        if (item.getRegisterStatus().equals("3")&&item.getRegisterStatusSecond().equals("34")){
            if (item.isCheck3()){
                etInput3.setText("0");
            }else {
                etInput3.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(3).getSettingTime())?"":item.getWorkcalendarInfoList().get(3).getSettingTime());
            }
        }else {
            etInput3.setText(StringUtils.isEmpty(item.getWorkcalendarInfoList().get(3).getSettingTime())?"":item.getWorkcalendarInfoList().get(3).getSettingTime());
        }
        beforeText3="";
        beforeText3 = etInput3.getText().toString();
        if (etInput3.hasFocus()) attachWatcher(etInput3, watcher3);

        // Registers the status labels, check rows and name row for child-click callbacks, so a
        // caller can change status and check flags on the item and then rebind it.
        helper.addOnClickListener(R.id.tv_state0);
        helper.addOnClickListener(R.id.tv_state1);
        helper.addOnClickListener(R.id.tv_state2);
        helper.addOnClickListener(R.id.tv_state3);
        helper.addOnClickListener(R.id.lin_check0);
        helper.addOnClickListener(R.id.lin_check1);
        helper.addOnClickListener(R.id.lin_check2);
        helper.addOnClickListener(R.id.lin_check3);
        helper.addOnClickListener(R.id.lin_name);
    }

    /**
     * One before-text per column, kept on the adapter rather than per row. Each is set at bind
     * time and again in beforeTextChanged just before every edit.
     */
    private String beforeText0="";
    private String beforeText1="";
    private String beforeText2="";
    private String beforeText3="";

    /**
     * Detaching first means repeated focus gains leave at most one tagged watcher on the input.
     * For example, focusing the same field twice still validates each edit only once. The resource
     * id R.id.et_input0 is used as the tag key on all four inputs.
     */
    private void attachWatcher(EditText et, TextWatcher watcher) {
        detachWatcher(et);
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_input0, watcher);
    }

    /**
     * Removes only the watcher stored under the tag and then clears the tag. When no watcher is
     * tagged, nothing is removed.
     */
    private void detachWatcher(EditText et) {
        Object old = et.getTag(R.id.et_input0);
        if (old instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) old);
        et.setTag(R.id.et_input0, null);
    }

}
