/*
 * Binds each city event row of a list: the adapter inflates one item layout and, per bean, fills
 * the number, type, location, creator line and priority, then picks labels, icons and colors from
 * the event state string ("0" draft, "1" pending, "3" handled, "4" arrived, per its own labels).
 * Each view it touches is set on every call, so a recycled row never keeps the previous bean's
 * values.
 */
package com.obravik.home_module.ui.cityPatrol.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;

import androidx.core.content.ContextCompat;

public class EventManagerAdapter extends MyBaseQuickAdapter<CityEventListBean, MyBaseViewHolder> {
    public EventManagerAdapter() {
        // All rows share this one layout, so every view id used in convert must exist in it.
        super(R.layout.home_item_event_manger);
    }

    @Override
    public void convert(MyBaseViewHolder holder, CityEventListBean bean) {
        //编号
        holder.setText(R.id.noTextView, StrUtil.getDefaultValue(bean.getEventNo()));
        //事件类型
        holder.setText(R.id.oneValueTextView,StrUtil.getDefaultValue(bean.getEventTypeName()));
        TextView twoTitleTextView = holder.getView(R.id.twoTitleTextView);
        TextView twoValueTextView = holder.getView(R.id.twoValueTextView);
        // State "3" (handled) titles the second field as the handler and shows the handler's name;
        // every other state shows the handling organization instead.
        if(TextUtils.equals(bean.getEventState(),"3")){
            twoTitleTextView.setText("处理人");
            //已处理展示处理人
            twoValueTextView.setText(StrUtil.getDefaultValue(bean.getHandleUserName()));
        }else{
            twoTitleTextView.setText("事件处理方");
            //事件处理方
            twoValueTextView.setText(StrUtil.getDefaultValue(bean.getProjectOrgName()));
        }
        //位置
        holder.setText(R.id.threeValueTextView,StrUtil.getDefaultValue(bean.getPositionAddress()));
        //【创建人】创建于 创建时间
        String createStr = "";
        // The creator name is bracketed only when present, so an empty name gives text starting at
        // "创建于 " with no empty brackets; e.g. name "A" gives "【A】创建于 " followed by the create
        // time.
        if (!TextUtils.isEmpty(bean.getCreateUserName())) {
            createStr = "【" + bean.getCreateUserName() + "】";
        }
        holder.setText(R.id.createTimeTextView, createStr + "创建于 " + StrUtil.getDefaultValue(bean.getCreateTime()));

        //更多按钮图片控制
        ImageView moreImageView = holder.getView(R.id.moreImageView);
        // The listener is registered for every row, but the icon is visible only for drafts, so in
        // practice only draft rows can receive this click.
        holder.addOnClickListener(R.id.moreImageView);
        //草稿展示更多按钮，其余展示耗时
        TextView durationTextView = holder.getView(R.id.durationTextView);
        if(TextUtils.equals(bean.getEventState(),"0")){
            moreImageView.setVisibility(View.VISIBLE);
            durationTextView.setVisibility(View.GONE);
        }else{
            moreImageView.setVisibility(View.GONE);
            durationTextView.setVisibility(View.VISIBLE);
        }
        // Starts empty so a bean without a duration clears text left on a recycled view; e.g.
        // duration "5" becomes "耗时:5".
        String duration = "";
        if(!TextUtils.isEmpty(bean. getDuration())){
            duration = "耗时:"+bean. getDuration();
        }
        durationTextView.setText(duration);


        holder.setText(R.id.handleTypeTextView, StrUtil.getDefaultValue(bean.getPriorityName()));

        FilletRelativeLayout handleBackgroundLayout = holder.getView(R.id.handleBackgroundLayout);
        // Priority code 2 gets the base_color_FF5306 background; any other code gets
        // base_color_FF8F06.
        if(2==bean.getPriorityCode()){
            handleBackgroundLayout.setBackgroundResource(R.color.base_color_FF5306);
        }else{
            handleBackgroundLayout.setBackgroundResource(R.color.base_color_FF8F06);
        }

        //小红点
        ImageView redPointImageView = holder.getView(R.id.redPointImageView);
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
        // between marked and unmarked events.
        redPointImageView.setVisibility(bean.isMarkedFlag()?View.VISIBLE:View.INVISIBLE);
        holder.setText(R.id.timeOutTextView, StrUtil.getDefaultValue(bean.getArriveStateName()));



        TextView stateTextView = holder.getView(R.id.stateTextView);
        // Hidden first because only states "1", "3" and "4" set a label; drafts, empty and unknown
        // states leave it hidden, which also clears a label left on a recycled view.
        stateTextView.setVisibility(View.GONE);

        if(TextUtils.equals(bean.getEventState(),"1")){
            //待处理
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setText("待处理");
            stateTextView.setTextColor(ContextCompat.getColor(mContext,R.color.base_color_FEBE00));

        }else if(TextUtils.equals(bean.getEventState(),"3")){
            //已处理
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setText("已处理");
            stateTextView.setTextColor(ContextCompat.getColor(mContext,R.color.base_color_75D126));
        }else if(TextUtils.equals(bean.getEventState(),"4")){
            //已到达
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setText("已到达");
            stateTextView.setTextColor(ContextCompat.getColor(mContext,R.color.base_color_75D126));
        }
    }



}
