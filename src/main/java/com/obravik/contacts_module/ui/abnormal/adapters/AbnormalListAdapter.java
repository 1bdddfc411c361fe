/*
 * Shows alarm records in a list and marks where today's alarms and the other alarms begin.
 * setNewData and addData scan the data for two indexes: the first alarm that began today and the
 * first that did not. They store these in fields that convert compares with each row's layout
 * position to show a section label. convert also sets the handling state and its color, the read
 * icon and the vehicle and address fields.
 */
package com.obravik.contacts_module.ui.abnormal.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.notice.AlarmListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.core.content.ContextCompat;

public class AbnormalListAdapter extends MyBaseQuickAdapter<AlarmListBean, MyBaseViewHolder> {

    /**
     * Used in convert to resolve the handling-state text colors.
     */
    private Context mContext;

    public AbnormalListAdapter(Context context) {
        super(R.layout.contacts_adapter_abnormal_list, null);
        this.mContext = context;
    }

    /**
     * Index of the first row whose alarm began today, or -1 when none was found. convert shows the
     * today label on this row.
     */
    private int nowPosition = -1;
    /**
     * Index of the first row whose alarm did not begin today, or -1. convert shows the history
     * label on this row.
     */
    private int historyPosition = -1;

    @Override
    public void addData(Collection<? extends AlarmListBean> newData) {
        // The base call appends first, so the scan below walks the whole combined list. Indexes
        // already set by earlier loads are kept, because each is taken only while still -1.
        super.addData(newData);
        List<AlarmListBean> data = getData();
        boolean isToday = false;
        for (int i = 0; i < data.size(); i++) {
            if (nowPosition == -1 && isToday == false) {
                if (TimeUtils.isToday(data.get(i).getAlarmBeginTime())) {
                    nowPosition = i;
                    isToday = true;
                }
            }
            // The scan stops at the first alarm not from today, so a today alarm placed after it
            // is never picked as nowPosition. For [today, today, older] this gives nowPosition 0
            // and historyPosition 2.
            if (historyPosition == -1 && TimeUtils.isToday(data.get(i).getAlarmBeginTime()) == false) {
                historyPosition = i;
                break;
            }
        }
    }

    @Override
    public void setNewData(List<AlarmListBean> newData) {
        super.setNewData(newData);
        // Both indexes are reset because the new list replaces every row. This runs after the base
        // call but before the scan.
        nowPosition = -1;
        historyPosition = -1;
        // A null list is scanned as empty, leaving both indexes at -1.
        if (newData == null) {
            newData = new ArrayList<>();
        }
        boolean isToday = false;
        for (int i = 0; i < newData.size(); i++) {
            if (isToday == false) {
                if (TimeUtils.isToday(newData.get(i).getAlarmBeginTime())) {
                    nowPosition = i;
                    isToday = true;
                }
            }
            // Unlike addData, there is no unset check here, because the indexes were just reset.
            if (TimeUtils.isToday(newData.get(i).getAlarmBeginTime()) == false) {
                historyPosition = i;
                break;
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, AlarmListBean item) {
        helper.setText(R.id.tv_type, StrUtil.getDefaultValue(item.getAlarmTypeName()));

        TextView tv_solve_state = (TextView) helper.getView(R.id.tv_solve_state);
        if (item.getAlarmTypeId().equals("61")) {
            // alarm type 61 shows no handling state
            tv_solve_state.setVisibility(View.GONE);
        } else {
            tv_solve_state.setVisibility(View.VISIBLE);
            tv_solve_state.setText(StrUtil.getDefaultValue(item.getHandleStatusName()));
            // Status 0 shows red and status 1 shows dark gray. Any other value keeps whatever
            // color the reused view last had.
            if (item.getHandleStatus() == 0) {
                tv_solve_state.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_ff0000));
            } else if (item.getHandleStatus() == 1) {
                tv_solve_state.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_333333));
            }
        }
        helper.setText(R.id.tv_plate, "车牌号: " + StrUtil.getDefaultValue(item.getVbiLicense(), item.getManufacturingNo()));
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getEmpName()));
        helper.setText(R.id.tv_car_type, StrUtil.getDefaultValue(item.getVtiVehTypeName()));
        helper.setText(R.id.tv_car_number, "项目车号: " + StrUtil.getDefaultValue(item.getManufacturingNo()));
        // An empty begin time shows blank instead of being passed to the formatter.
        helper.setText(R.id.tv_time,
                ObjectUtils.isEmpty(item.getAlarmBeginTime()) ? "" : DateUtils.formatDateTime(item.getAlarmBeginTime()));
        helper.setText(R.id.tv_address, "地址: " + StrUtil.getDefaultValue(item.getPositionAddress()));
        ImageView img_check = (ImageView) helper.getView(R.id.img_check);
        if (item.isRead()) {
            img_check.setImageResource(R.mipmap.read_on);
        } else {
            img_check.setImageResource(R.mipmap.read_off);
        }

        TextView tv_msg_type = (TextView) helper.getView(R.id.tv_msg_type);
        // The label is tied to a layout position rather than to the item, so only the row at that
        // exact index shows it. Every other row hides the label so a reused view does not keep an
        // old one.
        if (nowPosition != -1 && nowPosition == helper.getLayoutPosition()) {
            tv_msg_type.setText("今日消息");
            tv_msg_type.setVisibility(View.VISIBLE);
        } else if (historyPosition != -1 && historyPosition == helper.getLayoutPosition()) {
            tv_msg_type.setText("历史消息");
            tv_msg_type.setVisibility(View.VISIBLE);
        } else {
            tv_msg_type.setVisibility(View.GONE);
        }
    }
}
