/*
 * Binds one clock-in history entry into a timeline row: the address, a punch node label, the time
 * as hours and minutes, an abnormal-state tip, the first photo as a rounded thumbnail, and a
 * marker for flow type "1". The spacer views above and below the row are toggled by adapter
 * position. This leaves no gap above the first row and none below the last. Taps on the thumbnail
 * are registered as a child click, so the hosting screen receives them through the adapter's
 * child-click callback.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.SelectHisByDateTimeBean;

import java.util.List;

/**
 * Description 考勤记录A端
 */
public class PunchRecordAAdapter extends MyBaseQuickAdapter<SelectHisByDateTimeBean, MyBaseViewHolder> {
    public PunchRecordAAdapter() {
        super(R.layout.home_item_punch_record_a);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SelectHisByDateTimeBean item) {
        View topSpaceView = helper.getView(R.id.topSpaceView);
        View bottomSpaceView = helper.getView(R.id.bottomSpaceView);
        ImageView tipsImageView = helper.getView(R.id.tipsImageView);
        TextView tipsTextView = helper.getView(R.id.tipsTextView);
        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getClockAddress()));
        // Node "1" maps to the on-duty label, "2" to off-duty and "0" to sign-in. Any other value,
        // including null, shows an empty label.
        String clockNode = item.getClockNode();
        String status = "";
        if (TextUtils.equals(clockNode, "1")){
            status = "上班";
        } else if (TextUtils.equals(clockNode, "2")){
            status = "下班";
        }else if (TextUtils.equals(clockNode, "0")){
            status = "签到";
        }
        helper.setText(R.id.stateTextView, status);
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(DateUtils.getHHmm(item.getClockTime())));

        String state = item.getState();  //状态 0：异常 1：正常
        // State "0" shows both the tip icon and its text; state "1" hides both.
        if (TextUtils.equals(state, "0")){
            tipsImageView.setVisibility(View.VISIBLE);
            tipsTextView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(state, "1")){
            tipsImageView.setVisibility(View.GONE);
            tipsTextView.setVisibility(View.GONE);
        }

        ImageView headImageView = helper.getView(R.id.headImageView);
        helper.addOnClickListener(R.id.headImageView);
        List<String> imgs = item.getImgUrls();
        // Only the first URL is used. With no photos, the thumbnail is INVISIBLE rather than GONE,
        // so it keeps its space in the row.
        if (CollectionUtils.isNotEmpty(imgs)) {
            String imgUrl = imgs.get(0);

            // Glide 圆角
            headImageView.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadImage(mContext, headImageView, imgUrl,12,R.drawable.common_bg_edd1d2_radius_10);
        } else {
            headImageView.setVisibility(View.INVISIBLE);
        }

        // The first row hides its top spacer with INVISIBLE, so the spacer's height is kept.
        if (helper.getAbsoluteAdapterPosition() == 0){
            topSpaceView.setVisibility(View.INVISIBLE);
        } else {
            topSpaceView.setVisibility(View.VISIBLE);
        }

        // The last row drops its bottom spacer only when the list has more than one item. A
        // one-row list therefore ends with its top spacer invisible and its bottom spacer visible.
        if (getItemCount() > 1 && helper.getAbsoluteAdapterPosition() == getItemCount() - 1){
            bottomSpaceView.setVisibility(View.GONE);
        } else {
            bottomSpaceView.setVisibility(View.VISIBLE);
        }

        FilletRelativeLayout flowTypeFilletRelativeLayout = helper.getView(R.id.flowTypeFilletRelativeLayout);
        // Flow type "1" shows the marker. Any other value, including null, hides it.
        if (TextUtils.equals(item.getFlowType(), "1")){
            flowTypeFilletRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            flowTypeFilletRelativeLayout.setVisibility(View.GONE);
        }
    }
}
