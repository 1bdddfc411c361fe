/*
 * Binds each event summary to a card showing the handler, area, address, reporter and report time,
 * status, an importance label, a timeout icon, a thumbnail and an optional status stamp. Every
 * view is set on each bind, including the cases that hide a view, because rows are recycled
 * between events. The thumbnail and stamp drawables use mContext from the base adapter.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.cityPatrol.EventGongBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.util.List;

/**
 * 事件管理Adapter
 */
public class EventManagerAdapter extends MyBaseQuickAdapter<EventGongBean, MyBaseViewHolder> {

    public EventManagerAdapter() {
        super(R.layout.home_item_event_manager_gong);
    }

    /**
     * The importance label is shown only when priority equals the string "2", and the timeout icon
     * only when timeoutState is exactly 1. Any other value hides them.
     */
    @Override
    public void convert(MyBaseViewHolder helper, EventGongBean item) {
        //保洁
        helper.setText(R.id.dealTextView, StrUtil.getDefaultValue(item.getDealLiableName()));
        //区域名称
        helper.setText(R.id.yangTextView, StrUtil.getDefaultValue(item.getKeyAreasName()));
        //地址
        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getPositionAddress()));
        //时间
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getPersonSubmit()) + "上报于" + StrUtil.getDefaultValue(item.getCreateDate()));
        //重要度
        helper.setText(R.id.importTextView, item.getPriorityName());
        //是否重要事件
        helper.setVisible(R.id.importTextView, TextUtils.equals(item.getPriority(), "2"));
        //事件状态
        helper.setText(R.id.stateTextView, StrUtil.getDefaultValue(item.getStatusName()));
        //是否超时
        helper.setVisible(R.id.timeOutImageView, item.getTimeoutState() == 1);
        //图片
        ImageView picImageView = ((ImageView) helper.getView(R.id.imageView));
        List<UploadBean> attachmentVOList = item.getAttachmentVOList();
        // Only the first attachment is shown. When CollectionUtils.isNotEmpty is false, the empty
        // string is passed to the loader together with the loading and error images.
        String url = "";

        if (CollectionUtils.isNotEmpty(attachmentVOList)) {
            url = attachmentVOList.get(0).getAttachmentUrl();
        }
        GlideUtils.getInstance().loadImage(mContext, picImageView, url, 0, R.mipmap.photo_loading, R.mipmap.photo_error);

        //盖章展示
        ImageView stampImageView = ((ImageView) helper.getView(R.id.stampImageView));
        // Hidden first so a recycled row does not keep the previous event's stamp. Only the codes
        // 101 to 104 make it visible again.
        stampImageView.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) stampImageView.getLayoutParams();
        // Each detail-state code picks its own stamp drawable and a width in pixels: 102 gets 220,
        // while 101, 103 and 104 get 200. Any other code, including null, leaves the stamp hidden.
        if (StringUtils.equals("101", item.getEventDetailState())) {
            layoutParams.width = 200;
            stampImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_icon_wg_event_transfer_ing));
            stampImageView.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("102", item.getEventDetailState())) {
            layoutParams.width = 220;
            stampImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_icon_wg_event_gua_ing));
            stampImageView.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("103", item.getEventDetailState())) {
            layoutParams.width = 200;
            stampImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_icon_wg_event_extension_ing));
            stampImageView.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("104", item.getEventDetailState())) {
            layoutParams.width = 200;
            stampImageView.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_icon_wg_event_back_ing));
            stampImageView.setVisibility(View.VISIBLE);
        } else {
            stampImageView.setVisibility(View.GONE);
        }
        // The changed params are assigned back so the new width takes effect in layout.
        stampImageView.setLayoutParams(layoutParams);
    }
}
