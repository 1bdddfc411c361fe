/*
 * Binds one row of daily-report statistics per user: an avatar built from the photo URL and name,
 * the name, the report time, an authorization badge, a fill-type tag and a monthly total. The
 * badge and the time are shown only for rows that have a date or an id. Which badge appears
 * depends on authType.
 */
package com.obravik.message_module.ui.daily.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.daily.DailyStatisticBean;

public class DailyStatisticsAdapter extends MyBaseQuickAdapter<DailyStatisticBean, MyBaseViewHolder> {
    public DailyStatisticsAdapter() {
        super(R.layout.message_item_daily_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, DailyStatisticBean dailyStatisticBean) {
        // The avatar gets both the photo URL and the real name, so HeadImageView can work with
        // either one.
        HeadImageView headImageView = (HeadImageView) myBaseViewHolder.getView(R.id.headImageView);
        headImageView.setImageUrl(dailyStatisticBean.getPhotoUrl(), dailyStatisticBean.getRealName());

        myBaseViewHolder.setText(R.id.titleTextView, StrUtil.getDefaultValue(dailyStatisticBean.getRealName()));

        TextView createTimeTextView = (TextView) myBaseViewHolder.getView(R.id.createTimeTextView);
        String createDate = StrUtil.getDefaultValue(dailyStatisticBean.getCreateDate());
        createTimeTextView.setText(createDate);
        //该权限0:拥有参与业务部门日报的权限不需要阅读权限，1（普通）:拥有参与业务部门日报的权限需要阅读权限，阅读权限状态2（实习）：没有参与业务部门日报的权限，需要阅读权限，
        ImageView permissionsImageView = (ImageView) myBaseViewHolder.getView(R.id.permissionsImageView);
        ImageView readImageView = (ImageView) myBaseViewHolder.getView(R.id.readImageView);
        // Both badges are reset on every bind because rows are recycled. Without this, a badge
        // from an earlier item could stay on a row whose authType shows none. The permissions
        // badge becomes INVISIBLE and keeps its space, while the read badge becomes GONE and
        // collapses.
        readImageView.setVisibility(View.GONE);
        permissionsImageView.setVisibility(View.INVISIBLE);
        // The time and the badges are hidden only when both the date and the id are empty. If
        // either one is present, the time shows and authType picks the badge: "0" shows the
        // permissions icon, "1" shows read_off, "2" shows read_on, and any other value shows none.
        if (TextUtils.isEmpty(createDate) && TextUtils.isEmpty(dailyStatisticBean.getId())) {
            createTimeTextView.setVisibility(View.GONE);
        } else {
            createTimeTextView.setVisibility(View.VISIBLE);
            if (TextUtils.equals(dailyStatisticBean.getAuthType(), "0")) {
                permissionsImageView.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dailyStatisticBean.getAuthType(), "1")) {
                readImageView.setVisibility(View.VISIBLE);
                readImageView.setBackgroundResource(R.mipmap.read_off);
            } else if (TextUtils.equals(dailyStatisticBean.getAuthType(), "2")) {
                readImageView.setVisibility(View.VISIBLE);
                readImageView.setBackgroundResource(R.mipmap.read_on);
            }
        }

        TextView fillTypeTextView = (TextView) myBaseViewHolder.getView(R.id.fillTypeTextView);
        // Only a fillType of exactly "1" shows the tag. Null or any other value hides it with
        // GONE.
        if (TextUtils.equals(dailyStatisticBean.getFillType(), "1")) {
            fillTypeTextView.setVisibility(View.VISIBLE);
        } else {
            fillTypeTextView.setVisibility(View.GONE);
        }
        // A missing monthly count is shown as "0".
        myBaseViewHolder.setText(R.id.dailyTotalTextView, StrUtil.getDefaultValue(dailyStatisticBean.getMonthCount(), "0"));


    }
}
