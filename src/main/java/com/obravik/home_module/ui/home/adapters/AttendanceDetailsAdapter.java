/*
 * Binds each ClockRecordListBean to an attendance-detail row. The row shows an underlined name and
 * a status label whose text and background come from the status code. It also shows the clock-in
 * and clock-out times, or grey "/" placeholders when they are missing, and a location link when
 * isPoint is "1". Each time and the location use two alternative views, and only one of each pair
 * is made visible. Taps on the name, the location link and the two time views are registered as
 * child clicks for the host to handle.
 */
package com.obravik.home_module.ui.home.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.ClockRecordListBean;

/**
 * 考勤详情
 */
public class AttendanceDetailsAdapter extends MyBaseQuickAdapter<ClockRecordListBean, MyBaseViewHolder> {

    public AttendanceDetailsAdapter() {
        super(R.layout.home_attendance_details_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ClockRecordListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // Paint.setFlags replaces every paint flag at once, so underlining this way clears
        // anti-aliasing. The next line turns it back on. The same pair is repeated for tv_on1 and
        // tv_off1.
        tv_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_name.getPaint().setAntiAlias(true);
        helper.setText(R.id.tv_name, StringUtils.isEmpty(item.getRealName())?"":item.getRealName());
        TextView tv_state = helper.getView(R.id.tv_state);
        // Statuses "1" to "6" each set text, background and colour. Any other value, null
        // included, clears the label's text and background.
        if(StringUtils.equals("1",item.getStatus())){
            tv_state.setText("出勤");
            tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1_12dp));
            tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("2",item.getStatus())){
            tv_state.setText("迟到");
            tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type3_12dp));
            tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("3",item.getStatus())){
            tv_state.setText("缺卡");
            tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_to_12dp));
            tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("4",item.getStatus())){
            tv_state.setText("外勤");
            tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type5_12dp));
            tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("5",item.getStatus())){
            tv_state.setText("请假");
            tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_12dp));
            tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(StringUtils.equals("6",item.getStatus())){
            tv_state.setText("休息");
            tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type5_12dp));
            tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tv_state.setText("");
            tv_state.setBackground(null);
        }

        TextView tv_on = helper.getView(R.id.tv_on);
        TextView tv_on1 = helper.getView(R.id.tv_on1);
        TextView tv_off = helper.getView(R.id.tv_off);
        TextView tv_off1 = helper.getView(R.id.tv_off1);

        // With no clock-in time, tv_on shows a grey "/" and tv_on1 is hidden. Otherwise tv_on1
        // shows the time in green, underlined. Only tv_on1 is registered for clicks, so the
        // placeholder is not a click target.
        if(StringUtils.isEmpty(item.getWorkClockDate())){
            tv_on.setVisibility(View.VISIBLE);
            tv_on1.setVisibility(View.GONE);
            tv_on.setText("/");
            tv_on.setTextColor(mContext.getResources().getColor(R.color.base_color_5C6771));
        }else{
            tv_on.setVisibility(View.GONE);
            tv_on1.setVisibility(View.VISIBLE);
            // The raw string is parsed into a date by DateUtils.parseDate, then formatted back to
            // a time string for display.
            tv_on1.setText(DateUtils.formatTime(DateUtils.parseDate(item.getWorkClockDate())));
            tv_on1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
            tv_on1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_on1.getPaint().setAntiAlias(true);
        }

        // The clock-out pair follows the same rule as the clock-in pair, using tv_off for "/" and
        // tv_off1 for the time.
        if(StringUtils.isEmpty(item.getOffClockDate())){
            tv_off.setVisibility(View.VISIBLE);
            tv_off1.setVisibility(View.GONE);
            tv_off.setText("/");
            tv_off.setTextColor(mContext.getResources().getColor(R.color.base_color_5C6771));
        }else{
            tv_off.setVisibility(View.GONE);
            tv_off1.setVisibility(View.VISIBLE);
            tv_off1.setText(DateUtils.formatTime(DateUtils.parseDate(item.getOffClockDate())));
            tv_off1.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
            tv_off1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_off1.getPaint().setAntiAlias(true);
        }

        // Only an isPoint of exactly "1" shows the location link. null or any other value shows
        // the "/" view instead, and that view takes no click.
        if(TextUtils.equals("1", item.getIsPoint())){
            helper.setText(R.id.tv_isPoint, "打卡定位");
            helper.getView(R.id.tv_isPoints).setVisibility(View.GONE);
            helper.getView(R.id.tv_isPoint).setVisibility(View.VISIBLE);
        }else{
            helper.setText(R.id.tv_isPoints, "/");
            helper.getView(R.id.tv_isPoints).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_isPoint).setVisibility(View.GONE);
        }

        // These ids go to the base adapter's child-click handling. The host tells the views apart
        // by id, and tv_on and tv_off are deliberately left out.
        helper.addOnClickListener(R.id.tv_name)
                .addOnClickListener(R.id.tv_isPoint)

                .addOnClickListener(R.id.tv_off1)
                .addOnClickListener(R.id.tv_on1);
    }
}
