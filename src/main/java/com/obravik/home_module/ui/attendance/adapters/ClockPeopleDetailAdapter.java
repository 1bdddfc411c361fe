/*
 * Binds one employee's attendance record to a row: photo, name, four named time slots with their
 * values, and a coloured status badge. The constructor reads the project's register-time type
 * once, and convert combines it with the record's status to decide whether the time block is
 * shown. When that block is shown for status "3" with secondary status "34", empty or zero slot
 * times are first blanked in the adapter's data list, and then every slot's name and time is
 * bound. The status badge's text and background come from the same register status.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.model.RegisterLogListBean;

import java.util.List;

import androidx.core.content.ContextCompat;

public class ClockPeopleDetailAdapter extends MyBaseQuickAdapter<RegisterLogListBean, MyBaseViewHolder> {

    /**
     * Kept to load photos and resolve badge drawables in convert.
     */
    private Context context;
    /**
     * Register-time type taken from stored project info when the adapter is built, so a project
     * change only takes effect in a newly built adapter; "1" is the only value that can reveal the
     * time block.
     */
    private String type;

    public ClockPeopleDetailAdapter(Context mContext) {
        super(R.layout.adapter_clock_people_detail);
        context = mContext;
        // Needs project info to be already stored, since its getter is dereferenced directly.
        type = Storage.getInstance().getProjectInfo().getRegisterTimeType();
    }

    @Override
    public void convert(MyBaseViewHolder helper, RegisterLogListBean item) {
        // Each record must carry at least four calendar entries; index 0 to 3 is read without a
        // size check here and below.
        List<RegisterLogListBean.WorkcalendarInfoListBean> workcalendarInfoList = item.getWorkcalendarInfoList();
        workcalendarInfoList.get(0).isEditable();
        workcalendarInfoList.get(1).isEditable();
        workcalendarInfoList.get(2).isEditable();
        workcalendarInfoList.get(3).isEditable();

        ImageView iconPhoto = helper.getView(R.id.icon_photo);
        //加载图片
        GlideUtils.getInstance().loadImage(context, iconPhoto, item.getPhotoUrl(), R.mipmap.icon_people1);

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getEmployeeName());

        TextView tvText0 = helper.getView(R.id.tv_text0);

        TextView tvInput0 = helper.getView(R.id.tv_input0);

        TextView tvText1 = helper.getView(R.id.tv_text1);

        TextView tvInput1 = helper.getView(R.id.tv_input1);

        TextView tvText2 = helper.getView(R.id.tv_text2);

        TextView tvInput2 = helper.getView(R.id.tv_input2);

        TextView tvText3 = helper.getView(R.id.tv_text3);

        TextView tvInput3 = helper.getView(R.id.tv_input3);
        LinearLayout linTimes = helper.getView(R.id.lin_times);
        // Hidden by default on every bind so a recycled row never keeps the visible state from an
        // earlier record.
        linTimes.setVisibility(View.GONE);
        // Shown for type "1" with status "1", or type "1" with status "3" and secondary status
        // "34"; any other combination leaves the block gone.
        if (type.equals("1") && item.getRegisterStatus().equals("1")) {
            linTimes.setVisibility(View.VISIBLE);
        } else if (type.equals("1") && item.getRegisterStatus().equals("3") && item.getRegisterStatusSecond().equals("34")) {
            linTimes.setVisibility(View.VISIBLE);
            String time0 = item.getWorkcalendarInfoList().get(0).getSettingTime();
            String time1 = item.getWorkcalendarInfoList().get(1).getSettingTime();
            String time2 = item.getWorkcalendarInfoList().get(2).getSettingTime();
            String time3 = item.getWorkcalendarInfoList().get(3).getSettingTime();


            // True when the time is empty or parses to zero, so "" and "0.0" give true and "1.5"
            // gives false; text that is not a number makes parseDouble throw.
            boolean isContainValue0 = StringUtils.isEmpty(time0) || Double.parseDouble(time0) == 0;
            boolean isContainValue1 = StringUtils.isEmpty(time1) || Double.parseDouble(time1) == 0;
            boolean isContainValue2 = StringUtils.isEmpty(time2) || Double.parseDouble(time2) == 0;
            boolean isContainValue3 = StringUtils.isEmpty(time3) || Double.parseDouble(time3) == 0;
            //时间为空或为0时，清空列表数据中对应的时间
            if (isContainValue0) {
                // Writes into the list entry at this row's position, so the blanked time stays in
                // the data; an emptied time is then shown as "0" by the input fallback below.
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(0).setSettingTime("");
            }
            if (isContainValue1) {
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(1).setSettingTime("");
            }
            if (isContainValue2) {
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(2).setSettingTime("");
            }
            if (isContainValue3) {
                getData().get(helper.getAdapterPosition()).getWorkcalendarInfoList().get(3).setSettingTime("");
            }
        }

        RegisterLogListBean.WorkcalendarInfoListBean workcalendarInfoListBean0 = item.getWorkcalendarInfoList().get(0);
        RegisterLogListBean.WorkcalendarInfoListBean workcalendarInfoListBean1 = item.getWorkcalendarInfoList().get(1);
        RegisterLogListBean.WorkcalendarInfoListBean workcalendarInfoListBean2 = item.getWorkcalendarInfoList().get(2);
        RegisterLogListBean.WorkcalendarInfoListBean workcalendarInfoListBean3 = item.getWorkcalendarInfoList().get(3);
        // A null entry or empty setting name gives an empty label instead of null.
        String text0 = ObjectUtils.isEmpty(workcalendarInfoListBean0) || StringUtils.isEmpty(workcalendarInfoListBean0.getSettingname()) ? "" : workcalendarInfoListBean0.getSettingname();
        String text1 = ObjectUtils.isEmpty(workcalendarInfoListBean1) || StringUtils.isEmpty(workcalendarInfoListBean1.getSettingname()) ? "" : workcalendarInfoListBean1.getSettingname();
        String text2 = ObjectUtils.isEmpty(workcalendarInfoListBean2) || StringUtils.isEmpty(workcalendarInfoListBean2.getSettingname()) ? "" : workcalendarInfoListBean2.getSettingname();
        String text3 = ObjectUtils.isEmpty(workcalendarInfoListBean3) || StringUtils.isEmpty(workcalendarInfoListBean3.getSettingname()) ? "" : workcalendarInfoListBean3.getSettingname();
        tvText0.setText(text0);
        tvText1.setText(text1);
        tvText2.setText(text2);
        tvText3.setText(text3);

        // A null entry or empty time shows "0", so a slot cleared above still reads "0" on screen.
        String input0 = ObjectUtils.isEmpty(workcalendarInfoListBean0) || StringUtils.isEmpty(workcalendarInfoListBean0.getSettingTime()) ? "0" : workcalendarInfoListBean0.getSettingTime();
        String input1 = ObjectUtils.isEmpty(workcalendarInfoListBean1) || StringUtils.isEmpty(workcalendarInfoListBean1.getSettingTime()) ? "0" : workcalendarInfoListBean1.getSettingTime();
        String input2 = ObjectUtils.isEmpty(workcalendarInfoListBean2) || StringUtils.isEmpty(workcalendarInfoListBean2.getSettingTime()) ? "0" : workcalendarInfoListBean2.getSettingTime();
        String input3 = ObjectUtils.isEmpty(workcalendarInfoListBean3) || StringUtils.isEmpty(workcalendarInfoListBean3.getSettingTime()) ? "0" : workcalendarInfoListBean3.getSettingTime();
        tvInput0.setText(input0);
        tvInput1.setText(input1);
        tvInput2.setText(input2);
        tvInput3.setText(input3);
        TextView tvState = helper.getView(R.id.tv_state);
        // Maps status "1" to a green attendance badge, "4" to blue rest, "2" to red absence and
        // "3" to orange leave; anything else shows an unknown badge.
        if (item.getRegisterStatus().equals("1")) {
            tvState.setText("出勤");
            tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_75d126_radius_10));
        } else if (item.getRegisterStatus().equals("4")) {
            // A non-empty secondary status name replaces the default rest label; the leave case
            // below works the same way.
            tvState.setText(StringUtils.isEmpty(item.getRegisterStatusSecondName()) ? "休息" : item.getRegisterStatusSecondName());
            tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_3e99f6_radius_10));
        } else if (item.getRegisterStatus().equals("2")) {
            tvState.setText("旷工");
            tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_df0000_radius_10));
        } else if (item.getRegisterStatus().equals("3")) {
            tvState.setText(StringUtils.isEmpty(item.getRegisterStatusSecondName()) ? "请假" : item.getRegisterStatusSecondName());
            tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_ff9813_radius_10));
        } else {
            tvState.setText("未知");
            tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_edd1d2_radius_10));
        }

        // Registers the photo for child-click callbacks, so taps on it are reported separately
        // from taps on the row.
        helper.addOnClickListener(R.id.icon_photo);
    }
}
