/*
 * Binds one staff work-statistics row per WorkStatisticsBean into home_item_job and opens
 * StaffPhotoActivity when the row is tapped. Unit suffixes are stripped so the cells show bare
 * numbers, missing values show as "0", and rows alternate between two background colours. The date
 * stored through setTime is passed to the photo screen with each tap.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.StaffPhotoActivity;
import com.obravik.network_library.model.work.WorkStatisticsBean;

public class JobAccountAdapter extends MyBaseQuickAdapter<WorkStatisticsBean, MyBaseViewHolder> {
    /**
     * Date set by setTime and sent as the "searchDate" extra; it stays "" until setTime is called.
     */
    private String searchDate = "";

    public JobAccountAdapter() {
        super(R.layout.home_item_job);
    }

    public void setTime(String searchDate) {
        this.searchDate = searchDate;
    }

    @Override
    public void convert(MyBaseViewHolder helper, WorkStatisticsBean item) {
        // Puts the start and end photo times on two lines of the same cell.
        helper.setText(R.id.tv_photo_time, StrUtil.getDefaultValue(item.getStartPhotoTime()) + "\n" + StrUtil.getDefaultValue(item.getEndPhotoTime()));

        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getRealName()));
        helper.setText(R.id.tv_group, StrUtil.getDefaultValue(item.getQualityGroupName()));
        String worktime = item.getWorkTime();
        // Strips the hour unit, e.g. "8.5小时" becomes "8.5"; an empty or missing value later shows
        // as "0".
        if (!TextUtils.isEmpty(worktime) && worktime.contains("小时")) {
            worktime = worktime.replace("小时", "");
        }
        helper.setText(R.id.tv_time, StrUtil.getDefaultValue(worktime, "0"));
        String distance = item.getDistance();
        // Strips the "km" suffix in the same way, e.g. "3.2km" becomes "3.2".
        if (!TextUtils.isEmpty(distance) && distance.contains("km")) {
            distance = distance.replace("km", "");
        }
        helper.setText(R.id.tv_distance, StrUtil.getDefaultValue(distance, "0"));
        helper.setText(R.id.tv_ws, StrUtil.getDefaultValue(item.getWalkSteps(), "0"));
        helper.setText(R.id.tv_patrolpoints, StrUtil.getDefaultValue(item.getPatrolpoints(), "0"));
        helper.setText(R.id.tv_photosCount, StrUtil.getDefaultValue(item.getPhotosCount(), "0"));
        LinearLayout contentLinearLayout = helper.getView(R.id.contentLinearLayout);
        // The lambda captures this row's item, so each tap opens photos for the staff member shown
        // in that row.
        contentLinearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StaffPhotoActivity.class);
            String groupName = StringUtils.isEmpty(item.getQualityGroupName()) ? "" : item.getQualityGroupName();
            intent.putExtra("groupId", ObjectUtils.isEmpty(item.getQualityGroupId()) ? "" : item.getQualityGroupId());
            intent.putExtra("userCode", !ObjectUtils.isEmpty(item.getUserCode()) ? item.getUserCode() : "");
            // The title joins the name and the group, e.g. "Li(Group A)"; a missing group name
            // gives "Li()".
            intent.putExtra("name", item.getRealName() + "(" + groupName + ")");
            intent.putExtra("realName", item.getRealName());
            intent.putExtra("url", ImageUtils.urlPath(item.getPersonUrl()));
            intent.putExtra("showTag", 1);
            intent.putExtra("searchDate", searchDate);
            mContext.startActivity(intent);
        });
        // Stripes rows by bound position: even positions are white and odd positions light blue.
        if (helper.getBindingAdapterPosition() % 2 == 0) {
            contentLinearLayout.setBackgroundResource(R.color.white);
        } else {
            contentLinearLayout.setBackgroundResource(R.color.base_color_EAF3FF);
        }
    }
}
