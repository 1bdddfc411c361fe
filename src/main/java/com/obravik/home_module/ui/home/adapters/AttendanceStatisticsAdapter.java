/*
 * Binds each clock entry of a selected date's history. The time line is prefixed by its clock
 * node, and bracketed tags mark leave, rest, field work and the result type. The row also shows
 * the clock address, a notice when the record was updated, and a thumbnail of the first photo that
 * opens all photos in a CommonImageDialog. Every label is cleared before binding, because rows are
 * recycled and several branches set text only for known codes.
 */
package com.obravik.home_module.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.SelectHisByDatesBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中日期签到时间段适配器
 */
public class AttendanceStatisticsAdapter extends MyBaseQuickAdapter<SelectHisByDatesBeans.ClockListBean, MyBaseViewHolder> {
    public AttendanceStatisticsAdapter() {
        super(R.layout.home_attendance_statistics_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, final SelectHisByDatesBeans.ClockListBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_types = helper.getView(R.id.tv_types);
        TextView isLeave = helper.getView(R.id.isLeave);
        TextView isRest = helper.getView(R.id.isRest);

        // Without this reset, a recycled row would keep the previous item's text. For example, a
        // clockNode outside "1" to "3" now leaves tv_time blank.
        tv_time.setText("");
        tv_type.setText("");
        tv_types.setText("");
        isLeave.setText("");
        isRest.setText("");

        if (StringUtils.equals(item.getIsLeave(), "1")) {
            // 1=是
            isLeave.setVisibility(View.VISIBLE);
            isLeave.setText("【请假】");
            isLeave.setTextColor(mContext.getResources().getColor(R.color.base_color_FF8F06));
        } else {
            isLeave.setVisibility(View.GONE);
        }

        if (StringUtils.equals(item.getIsRest(), "1")) {
            // 1=是
            isRest.setVisibility(View.VISIBLE);
            isRest.setText("【休息】");
            isRest.setTextColor(mContext.getResources().getColor(R.color.base_color_45A9FF));
        } else {
            isRest.setVisibility(View.GONE);
        }

        // The node code picks the prefix, and DateUtils.getHHmm turns the clock time into the
        // shown time. A clockNode of "2" gives "下班 " followed by that time.
        if (StringUtils.equals(item.getClockNode(), "1")) {
            // 签到节点（1.上班、2.下班、3.签到）
            tv_time.setText("上班 " + DateUtils.getHHmm(item.getClockTime()));
        } else if (StringUtils.equals(item.getClockNode(), "2")) {
            // 签到节点（1.上班、2.下班、3.签到）
            tv_time.setText("下班 " + DateUtils.getHHmm(item.getClockTime()));
        } else if (StringUtils.equals(item.getClockNode(), "3")) {
            // 签到节点（1.上班、2.下班、3.签到）
            tv_time.setText("签到 " + DateUtils.getHHmm(item.getClockTime()));
        }

        // 填充外勤标签 2.外勤
        if (item.getCreateType() != null && StringUtils.equals("2", item.getCreateType())) {
            tv_types.setVisibility(View.VISIBLE);
            tv_types.setText("【外勤】");
            tv_types.setTextColor(mContext.getResources().getColor(R.color.base_color_45A9FF));
        } else {
            tv_types.setVisibility(View.GONE);
        }

        // 签到类型 2=迟到，3=早退，4=补卡，5=旷工，6=请假，7=休息
        if (StringUtils.equals(item.getResultType(), "1")) {
            // Code "1" has no tag, so the label is hidden. A value outside "1" to "7" keeps the
            // label's earlier visibility, but it shows empty text since it was cleared above.
            tv_type.setVisibility(View.GONE);
        } else if (StringUtils.equals(item.getResultType(), "2")) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("【迟到】");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
        } else if (StringUtils.equals(item.getResultType(), "3")) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("【早退】");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_FFCD06));
        } else if (StringUtils.equals(item.getResultType(), "4")) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("【补卡】");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_FF8F06));
        } else if (StringUtils.equals(item.getResultType(), "5")) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("【旷工】");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_FF5306));
        } else if (StringUtils.equals(item.getResultType(), "6")) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("【请假】");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_FF8F06));
        } else if (StringUtils.equals(item.getResultType(), "7")) {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText("【休息】");
            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_45A9FF));
        }

        TextView address = helper.getView(R.id.address);
        // A null or empty address is shown as "".
        String addressStr = StringUtils.isEmpty(item.getClockAddress()) ? "" : item.getClockAddress();
        address.setText(addressStr);

        // Only a clockUpdate of exactly "0" hides the notice. null and every other value show
        // "打卡无效，此记录已被更新".
        TextView clock_in_type = helper.getView(R.id.clock_in_type);
        //0=未更新
        if (StringUtils.equals("0", item.getClockUpdate())) {
            clock_in_type.setVisibility(View.GONE);
        } else {
            clock_in_type.setVisibility(View.VISIBLE);
            clock_in_type.setText("打卡无效，此记录已被更新");
        }

        HeadImageView avatar = helper.getView(R.id.headImageView);
        // A null or empty image list hides the avatar. Otherwise only the first URL is shown,
        // after ImageUtils.urlPath, with an empty name.
        if (item.getImgUrls() != null && item.getImgUrls().size() > 0) {
            avatar.setVisibility(View.VISIBLE);
            avatar.setImageUrl(ImageUtils.urlPath(item.getImgUrls().get(0)), "");

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The media list is built at tap time from all raw URLs of this item. Each URL
                    // is wrapped with 0 and empty strings, so three URLs give a dialog with three
                    // entries.
                    List<LocalMedia> list = new ArrayList<>();
                    for (String str : item.getImgUrls()) {
                        list.add(new LocalMedia(0, "", "", str));
                    }
                    new CommonImageDialog(mContext, list).show();
                }
            });
        } else {
            avatar.setVisibility(View.GONE);
        }
    }
}
