/*
 * Binds one safety event per row: text fields, a creator-and-time line, an elapsed-time label, a
 * coloured importance badge, a remaining-or-overdue label and a red dot. Each conditional view has
 * its text or visibility set on every bind. Because of that, a recycled row never keeps another
 * event's label, badge or dot.
 */
package com.obravik.message_module.ui.safe.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.message_module.R;
import com.obravik.network_library.model.safe.SafeEventListBean;

public class SafeEventAdapter extends MyBaseQuickAdapter<SafeEventListBean, MyBaseViewHolder> {

    public SafeEventAdapter() {
        super(R.layout.message_item_safe_event);
    }

    @Override
    public void convert(MyBaseViewHolder viewHolder, SafeEventListBean eventListBean) {

        viewHolder.setText(R.id.noTextView, StrUtil.getDefaultValue(eventListBean.getEventNo()));
        viewHolder.setText(R.id.oneValueTextView, StrUtil.getDefaultValue(eventListBean.getSiteDetail()));
        // A missing time limit is shown as 0 followed by the day suffix.
        viewHolder.setText(R.id.twoValueTextView, StrUtil.getDefaultValue(eventListBean.getTimeLimit(), "0") + "天");
        viewHolder.setText(R.id.threeValueTextView, StrUtil.getDefaultValue(eventListBean.getDealUserName()));
        viewHolder.setText(R.id.addressTextView, StrUtil.getDefaultValue(eventListBean.getPositionAddress()));
        // The creator name is bracketed and placed before the creation label only when it is
        // present.
        String createperson="";
        if(!TextUtils.isEmpty(eventListBean.getCreateUserName())){
            createperson = "【" + eventListBean.getCreateUserName() + "】";
        }
        viewHolder.setText(R.id.createTimeTextView, createperson + "创建于 " + StrUtil.getDefaultValue(eventListBean.getCreateTime()));

        TextView dealTimeTextView = viewHolder.getView(R.id.dealTimeTextView);
        // The duration text is shown only when a duration is present.
        if (!TextUtils.isEmpty(eventListBean.getDuration())) {
            dealTimeTextView.setText("耗时：" + StrUtil.getDefaultValue(eventListBean.getDuration()));
        } else {
            // Clearing the text stops a recycled row from showing another event's duration.
            dealTimeTextView.setText("");
        }
        FilletRelativeLayout handleBackgroundLayout = viewHolder.getView(R.id.handleBackgroundLayout);
        // INVISIBLE keeps the badge's space, so the row layout does not shift. Only levels "1" and
        // "2" reveal it, each with its own colour resource, and the level name text is set either
        // way.
        handleBackgroundLayout.setVisibility(View.INVISIBLE);
        if(StringUtils.equals(eventListBean.getImportantLevel(), "1")){
            handleBackgroundLayout.setVisibility(View.VISIBLE);
            handleBackgroundLayout.setBackgroundResource(R.color.base_color_FF5306);
        }else if(StringUtils.equals(eventListBean.getImportantLevel(), "2")){
            handleBackgroundLayout.setVisibility(View.VISIBLE);
            handleBackgroundLayout.setBackgroundResource(R.color.base_color_FF8F06);
        }
        viewHolder.setText(R.id.importantLevelTextView, StrUtil.getDefaultValue(eventListBean.getImportantLevelName()));


        TextView durationTextView = viewHolder.getView(R.id.durationTextView);
        // Hidden unless an over-duration value exists. The flag string "true" picks the overdue
        // prefix and anything else picks the remaining prefix. The value is appended as given, so
        // V is shown as the chosen prefix followed by V.
        durationTextView.setVisibility(View.GONE);

        String durationContent = eventListBean.getOverDuration();
        if (!TextUtils.isEmpty(durationContent)) {
            durationTextView.setVisibility(View.VISIBLE);
            String durationStr;
            if(TextUtils.equals(eventListBean.getOverDurationFlag(), "true")){
                durationStr = "超时";
            }else{
                durationStr = "剩余";
            }

            durationTextView.setText(durationStr+durationContent);
        }

        viewHolder.setText(R.id.handleTypeTextView, StrUtil.getDefaultValue(eventListBean.getDealFlagName()));
        // The dot shows only when dealFlag is "0" and dealUserFlag is "1". TextUtils.equals treats
        // a null flag as no match, so the dot is hidden.
        viewHolder.setVisible(R.id.redPointImageView, TextUtils.equals(eventListBean.getDealFlag(), "0") && TextUtils.equals(eventListBean.getDealUserFlag(), "1"));
    }


}
