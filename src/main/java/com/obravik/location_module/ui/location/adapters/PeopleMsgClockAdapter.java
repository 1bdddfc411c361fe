/*
 * Binds each clock-in record on a person's details page: an optional photo thumbnail that opens a
 * full image view, the duty time, the address and a coloured state tag chosen by duty type.
 */
package com.obravik.location_module.ui.location.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.model.location.EmpClockInBean;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * 人员详情打卡记录adapter
 */
public class PeopleMsgClockAdapter extends MyBaseQuickAdapter<EmpClockInBean, MyBaseViewHolder> {

    public PeopleMsgClockAdapter() {
        super(R.layout.location_item_people_msg_details_clock);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmpClockInBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        CardView cardView = helper.getView(R.id.cardView);

        // 显示打卡图片
        List<String> imgUrls = item.getImgUrls();
        // Only the first URL becomes the thumbnail; an empty or missing list leaves the path
        // empty.
        String path = "";
        if (CollectionUtils.isNotEmpty(imgUrls)){
            path = imgUrls.get(0);
        }


        // With no usable path the whole card is hidden, and neither the image load nor the click
        // handler is set up.
        if (TextUtils.isEmpty(path)){
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);

            GlideUtils.getInstance().loadImage(mContext, imageView, path);
            cardView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The full URL list is passed, not just the thumbnail. mContext is cast to
                    // Activity, so the adapter must be bound with an Activity context.
                    LocationModuleUtils.seeBigImage((Activity) mContext, imgUrls);
                }
            });
        }

        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getDutyTime()));
        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getPositionAddress()));

        // 打卡状态
        TextView clocktStateTextView = helper.getView(R.id.clockStateTextView);
        String dutyType = item.getDutyType();
        // The tag text always comes from the duty type name. Its colours are set only for type "0"
        // (green) and type "1" (blue); other type codes leave the text colour and background
        // unchanged.
        clocktStateTextView.setText(StrUtil.getDefaultValue(item.getDutyTypeName()));

        // 状态tag
        if (TextUtils.equals(dutyType,"0")){
            clocktStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_52c41a));
            clocktStateTextView.setBackgroundResource(R.drawable.common_bg_f6ffed_stroke_b7eb8f_3_radius_12);
        } else if (TextUtils.equals(dutyType,"1")){
            clocktStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1890ff));
            clocktStateTextView.setBackgroundResource(R.drawable.common_bg_e6f7ff_stroke_91d5ff_3_radius_12);
        }
    }
}
