/*
 * Binds one row per attendance period, filling the start and end punch times from that period's
 * attendance list and setting a description built from today's date and the row's position. Every
 * view is hidden first. The loop then reveals the views that have a time, and a permission check
 * finally overrides the visibility of the two time texts and the start/end containers. Rows with a
 * null or empty attendance list stay hidden.
 */
package com.obravik.message_module.ui.clockin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.message_module.R;
import com.obravik.network_library.model.EmpAttendancePeriodBean;

import java.text.SimpleDateFormat;

/**
 * 类描述：打卡通知列表
 */

public class PunchRecordsAdapter extends MyBaseQuickAdapter<EmpAttendancePeriodBean.ListBean, MyBaseViewHolder>{

    /**
     * Used only to format the current date for the description line.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public PunchRecordsAdapter() {
        super(R.layout.message_adapter_punch_records);
    }
    /**
     * convert
     * @param helper 帮助类
     * @param item 数据源
     */
    @Override
    public void convert(MyBaseViewHolder helper, EmpAttendancePeriodBean.ListBean item) {
        // All views are hidden up front because recycled holders keep the state of their previous
        // row. A row with no attendance entries therefore shows nothing.
        TextView tvOnTime = helper.getView(R.id.tv_on_time);
        TextView tvOnTimes = helper.getView(R.id.tv_on_times);
        tvOnTime.setVisibility(View.GONE);
        tvOnTimes.setVisibility(View.GONE);
        TextView tvOnDesc = helper.getView(R.id.tv_on_desc);
        tvOnDesc.setVisibility(View.GONE);
        TextView tvOffTime = helper.getView(R.id.tv_off_time);
        TextView tvOffTimes = helper.getView(R.id.tv_off_times);
        tvOffTime.setVisibility(View.GONE);
        tvOffTimes.setVisibility(View.GONE);
        ImageView imgOn = helper.getView(R.id.img_on);
        ImageView imgOff = helper.getView(R.id.img_off);
        imgOn.setVisibility(View.GONE);
        imgOff.setVisibility(View.GONE);

        if(item.getAttendanceList() != null && item.getAttendanceList().size()!=0){
            // flag lets only the first entry with workFlag "0" fill the start side. Every entry
            // with "1" overwrites the end side, so the last one wins. equals is called on
            // getWorkFlag(), so each entry needs a non-null work flag.
            boolean flag = false;
            EmpAttendancePeriodBean.ListBean.AttendanceListBean attendanceListBean;
            for (int i = 0; i < item.getAttendanceList().size(); i++) {
                attendanceListBean = item.getAttendanceList().get(i);
                if(attendanceListBean.getWorkFlag().equals("0") && flag == false){
                    //拼接上班时间
                    tvOnTime.setText(attendanceListBean.getAttendanceTime());
                    tvOnTime.setVisibility(StringUtils.isEmpty(attendanceListBean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
                    tvOnTimes.setVisibility(StringUtils.isEmpty(attendanceListBean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
                    imgOn.setVisibility(StringUtils.isEmpty(attendanceListBean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
                    // The description uses the current date, not a date from the record, plus the
                    // row's layout position counted from 1. For example, the third row ends with
                    // "第3次考勤".
                    tvOnDesc.setText(TimeUtils.getNowString(format)+"第"+(helper.getLayoutPosition()+1)+"次考勤");
                    flag = true;
                }else  if(attendanceListBean.getWorkFlag().equals("1")){
                    tvOffTime.setText(attendanceListBean.getAttendanceTime());
                    tvOffTime.setVisibility(StringUtils.isEmpty(attendanceListBean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
                    tvOffTimes.setVisibility(StringUtils.isEmpty(attendanceListBean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
                    imgOff.setVisibility(StringUtils.isEmpty(attendanceListBean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
                }
            }
            // Holders of this permission code get both time texts and both containers forced
            // VISIBLE, even where the loop hid an empty time. Others get INVISIBLE, which keeps
            // the row's layout size. The "times" labels and the images keep whatever the loop
            // decided.
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ012800403")) {
                helper.getView(R.id.tv_on_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_off_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.lin_on).setVisibility(View.VISIBLE);
                helper.getView(R.id.lin_off).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_on_time).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_off_time).setVisibility(View.INVISIBLE);
                helper.getView(R.id.lin_on).setVisibility(View.INVISIBLE);
                helper.getView(R.id.lin_off).setVisibility(View.INVISIBLE);
            }
        }
    }
}
