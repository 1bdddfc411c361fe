/*
 * Renders one attendance row as a 1-based number and a text line built from the vehicle
 * identifier, class name, comma-joined driver names and attendance data. Time tag 3 shows a single
 * attendance: the time plus "出勤" when on duty, or "未出勤" otherwise. Tags 2 and 4 show the attended
 * and unattended day counts. Any other tag leaves the text view as it was.
 */
package com.obravik.home_module.ui.analyze.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.WorkDataBean;

public class AnalyzeRecordAdapter extends MyBaseQuickAdapter<WorkDataBean, MyBaseViewHolder> {

    public AnalyzeRecordAdapter() {
        super(R.layout.adapter_analyze_record);
    }

    @Override
    public void convert(MyBaseViewHolder holder, WorkDataBean item) {

        holder.setText(R.id.tv_number, "" + (holder.getLayoutPosition() + 1));
        TextView view = holder.getView(R.id.tv_text);
        String str = "";
        String itemNumber = "";
        if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())){
            itemNumber = item.getProjectInnerNo() + "(" + item.getVehLicense() + ")";
        }else if(!StringUtils.isEmpty(item.getProjectInnerNo())){
            itemNumber = item.getProjectInnerNo();
        }else if(!StringUtils.isEmpty(item.getVehLicense())){
            itemNumber =  item.getVehLicense();
        }

        String typeName = item.getVehClassName();
        String name = "";//司机名
        // Each driver name gets a leading comma, so drivers "A" and "B" build ",A,B"; the first
        // comma is removed further down.
        for (int i = 0; i < item.getDrivers().size(); i++) {
            name += "," + item.getDrivers().get(i).getEmpName();
        }

        String chuQinNumberStr = "出勤" + item.getAttendanceNumber() + "天";
        String notChuQinNumberStr = "未出勤" + item.getUnattendedNumber() + "天";
        boolean isDuty = item.isDuty();
        String attendanceTime = item.getAttendanceTime();

        // Only non-empty parts get a trailing full-width space, so a missing part adds no extra
        // gap.
        if (!StringUtils.isEmpty(itemNumber)) {
            itemNumber += "　";
        }
        if (!StringUtils.isEmpty(typeName)) {
            typeName += "　";
        }
        if (!StringUtils.isEmpty(name)) {
            name = name.substring(1) + "　";
        }

        if (item.getTimeTag() == 3) {
            if (isDuty) {
                if (!StringUtils.isEmpty(attendanceTime)) {
                    attendanceTime += "　";
                }
                str = itemNumber + typeName + name + attendanceTime + "出勤";
            } else {
                str = itemNumber + typeName + name + "未出勤";
            }
            view.setText(str);
        } else if (item.getTimeTag() == 4 || item.getTimeTag() == 2) {
            if (!StringUtils.isEmpty(chuQinNumberStr)) {
                chuQinNumberStr += "　";
            }
            str = itemNumber + typeName + name + chuQinNumberStr + notChuQinNumberStr;
            view.setText(str);
        }


    }
}
