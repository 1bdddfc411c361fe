/*
 * Binds accident records to list rows and marks two rows with a section header: the first item
 * dated today and the first item not dated today. addData and setNewData scan the list to store
 * those two positions in nowPosition and historyPosition. convert shows the header text only on a
 * row whose layout position matches one of them. Both scans stop at the first non-today item, so a
 * today item placed after it is never marked.
 */
package com.obravik.home_module.ui.accident.adapters;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.AccidentListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AccidentAdapter extends MyBaseQuickAdapter<AccidentListBean, MyBaseViewHolder> {

    /*当前日期的position*/
    private int nowPosition = -1;
    /*非当前日期的position*/
    private int historyPosition = -1;

    public AccidentAdapter() {
        super(R.layout.adapter_accident_list);
    }

    /**
     * 通用加载更多
     */
    @Override
    public void addData(Collection<? extends AccidentListBean> newData) {
        // After appending, the method scans the whole combined list. Positions already found,
        // meaning not -1, are kept, so rows from earlier pages keep their headers.
        super.addData(newData);

        List<AccidentListBean> items = getData();
        boolean nowOk = false;
        for (int i = 0; i < items.size(); i++) {
            //当前日期position
            if (nowPosition == -1 && !nowOk && TimeUtils.isToday(items.get(i).getAccidentTime())) {
                nowPosition = i;
                nowOk = true;
            }

            //非当前日期position
            if (historyPosition == -1 && !TimeUtils.isToday(items.get(i).getAccidentTime())) {
                historyPosition = i;
                return;
            }
        }
    }

    @Override
    public void setNewData(List<AccidentListBean> data) {
        super.setNewData(data);
        //这里需要将变量恢复为初始值，否则会造成重复
        nowPosition = -1;
        historyPosition = -1;
        // A null list is treated as empty, which leaves both positions at -1 so no header shows.
        if (data == null) {
            data = new ArrayList<>();
        }
        boolean nowOk = false;
        for (int i = 0; i < data.size(); i++) {
            //当前日期position
            if (!nowOk && TimeUtils.isToday(data.get(i).getAccidentTime())) {
                nowPosition = i;
                nowOk = true;
            }
            //非当前日期position
            if (!TimeUtils.isToday(data.get(i).getAccidentTime())) {
                historyPosition = i;
                return;
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, AccidentListBean item) {
        TextView tv_accident_type = helper.getView(R.id.tv_accident_type);
        //事故类型
        tv_accident_type.setText("事故提醒　" + item.getAccidentReasonTypeName());

        TextView tv_plate = helper.getView(R.id.tv_plate);
        // The project number is preferred, with the licence in parentheses, then whichever of the
        // two is non-empty, and otherwise the text is blank.
        if (!StringUtils.isEmpty(item.getVehProjectNo()) && !StringUtils.isEmpty(item.getVehLisence())) {
            tv_plate.setText(item.getVehProjectNo() + "(" + item.getVehLisence() + ")");
        } else if (!StringUtils.isEmpty(item.getVehProjectNo())) {
            tv_plate.setText(item.getVehProjectNo());
        } else if (!StringUtils.isEmpty(item.getVehLisence())) {
            tv_plate.setText(item.getVehLisence());
        } else {
            tv_plate.setText("");
        }

        //司机
        TextView tv_driver = helper.getView(R.id.tv_driver);
        String driver = "";
        // The loop builds a comma-prefixed list and then drops the first character. For example,
        // drivers A and B give ",A,B" and then "A,B". getDrivers must not return null here.
        for (int i = 0; i < item.getDrivers().size(); i++) {
            driver += "," + item.getDrivers().get(i).getEmpName();
        }
        tv_driver.setText(!StringUtils.isEmpty(driver) ? driver.substring(1) : "");
        //设备类型
        ((TextView) helper.getView(R.id.tv_car_type)).setText(item.getVehClassName());
        //车辆型号
        ((TextView) helper.getView(R.id.tv_car_code)).setText(item.getVehType());
        //事故时间
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getAccidentTime());
        //当前日期或非当前日期显示
        TextView tv_msg_type = helper.getView(R.id.tv_msg_type);
        //当前日期
        if (nowPosition != -1 && nowPosition == helper.getLayoutPosition()) {
            tv_msg_type.setText("今日消息");
            tv_msg_type.setVisibility(View.VISIBLE);
            //非当前日期
        } else if (historyPosition != -1 && historyPosition == helper.getLayoutPosition()) {
            tv_msg_type.setText("历史消息");
            tv_msg_type.setVisibility(View.VISIBLE);
        } else {
            tv_msg_type.setVisibility(View.GONE);
        }
    }
}
