/*
 * Binds alarm feedback records to list rows, showing status, vehicle, drivers, type and time. When
 * data is set or appended, it records the position of the first record dated today and of the
 * first record not dated today. convert shows a "today" or "history" section label on just those
 * two rows. The scan stops at the first non-today record, so it expects today's records to come
 * first.
 */
package com.obravik.home_module.ui.feedback.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.AlarmRecordListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * 项目反馈
 */

public class ProjectFeedbackAdapter extends MyBaseQuickAdapter<AlarmRecordListBean, MyBaseViewHolder> {
    private Context context;
    /**
     * Index of the first record dated today, or -1 if there is none.
     */
    private int nowPosition=-1;
    /**
     * Index of the first record not dated today, or -1 if there is none.
     */
    private int historyPosition=-1;


    public ProjectFeedbackAdapter(Context context) {
        super(R.layout.adapter_project_feedback_list);
        this.context = context;
    }

    @Override
    public void addData(Collection<? extends AlarmRecordListBean> newData) {
        super.addData(newData);
        // A position that has already been found is kept; only a position still at -1 is searched
        // for, across the whole list after the append. For example, with nowPosition 0, appending
        // [today, yesterday] to [today] sets historyPosition to 2.
        List<AlarmRecordListBean> beans = getData();
        boolean b=false;
        for (int i = 0; i <beans.size() ; i++) {
            if(nowPosition==-1){
                if(!b){
                    if(TimeUtils.isToday(beans.get(i).getDateTime(),new SimpleDateFormat("yyyy-MM-dd"))){
                        nowPosition=i;
                        b=true;
                    }
                }
            }
            if(historyPosition==-1){
                if(!TimeUtils.isToday(beans.get(i).getDateTime(),new SimpleDateFormat("yyyy-MM-dd"))){
                    historyPosition=i;
                    break;
                }
            }
        }
    }

    @Override
    public void setNewData(List<AlarmRecordListBean> data) {
        super.setNewData(data);
        // Both positions are reset because old indexes don't apply to the new list; a null list is
        // scanned as empty, which leaves both at -1.
        nowPosition=-1;
        historyPosition=-1;
        if(data==null){
            data=new ArrayList<>();
        }
        boolean b=false;
        for (int i = 0; i <data.size() ; i++) {
            if(!b){
                if(TimeUtils.isToday(data.get(i).getDateTime(),new SimpleDateFormat("yyyy-MM-dd"))){
                    nowPosition=i;
                    b=true;
                }
            }
            // The first non-today record ends the scan. For [yesterday, today], historyPosition
            // becomes 0 and nowPosition stays -1.
            if(!TimeUtils.isToday(data.get(i).getDateTime(),new SimpleDateFormat("yyyy-MM-dd"))){
                historyPosition=i;
                break;
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder holder, AlarmRecordListBean item) {
        TextView tv_state = holder.getView(R.id.tv_state);
        tv_state.setText(item.getHandleStatusName());
        if (item.getHandleStatus() == 1) {
            tv_state.setTextColor(ContextCompat.getColor(context, R.color.base_color_A9A9A9));
        } else {
            tv_state.setTextColor(ContextCompat.getColor(context, R.color.base_color_FF0101));
        }

        TextView tv_plate = holder.getView(R.id.tv_plate);
        // Shows "manufacturingNo(license)" when both values are present, otherwise whichever one
        // exists, else an empty string.
        if (!StringUtils.isEmpty(item.getManufacturingNo()) && !StringUtils.isEmpty(item.getVbiLicense())) {
            tv_plate.setText(item.getManufacturingNo() + "(" + item.getVbiLicense() + ")");
        } else if (!StringUtils.isEmpty(item.getManufacturingNo())) {
            tv_plate.setText(item.getManufacturingNo());
        } else if (!StringUtils.isEmpty(item.getVbiLicense())) {
            tv_plate.setText(item.getVbiLicense());
        } else {
            tv_plate.setText("");
        }


        TextView tv_driver = holder.getView(R.id.tv_driver);
        String driverName = "";
        // Each name is added with a leading comma, which is cut off afterwards: drivers A and B
        // give ",A,B", shown as "A,B".
        for (int i = 0; i < item.getDrivers().size(); i++) {
            driverName += "," + item.getDrivers().get(i).getEmpName();
        }
        tv_driver.setText(StringUtils.isEmpty(driverName) ? "" : driverName.substring(1));

        TextView tv_car_type = holder.getView(R.id.tv_car_type);
        tv_car_type.setText(item.getVehClassName());
        TextView tv_car_code = holder.getView(R.id.tv_car_code);
        tv_car_code.setText(item.getVtiVehTypeName());

        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(item.getDateTime());

        TextView tv_msg_type = holder.getView(R.id.tv_msg_type);
        // Rows are matched by layout position. The label is hidden on all other rows because view
        // holders are reused.
        if (nowPosition!=-1&& nowPosition==holder.getLayoutPosition()) {
            tv_msg_type.setText("今日消息");
            tv_msg_type.setVisibility(View.VISIBLE);
        }else if(historyPosition!=-1&& historyPosition==holder.getLayoutPosition()){
            tv_msg_type.setText("历史消息");
            tv_msg_type.setVisibility(View.VISIBLE);
        } else {
            tv_msg_type.setVisibility(View.GONE);
        }
    }
}
