package com.obravik.home_module.ui.alert.car_alert.abstracts;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.AlarmListBaseBean;

/**
 * Each row uses item_alert_or_remind. Subclasses decide which beans they bind.
 */
public abstract class AbstractAlertListAdapter extends MyBaseQuickAdapter<AlarmListBaseBean, MyBaseViewHolder> {
    public AbstractAlertListAdapter() {
        super(R.layout.item_alert_or_remind);
    }

    public ImageView getShowReadImageView(MyBaseViewHolder helper) {
        return helper.getView(R.id.readImageView);
    }

    public TextView getShowStatusTextView(MyBaseViewHolder helper) {
        return helper.getView(R.id.statusTextViewTextView);
    }

    /**
     * 判断页面返回的bean是否属于业务类
     */
    public abstract boolean itemIsCustomObject(AlarmListBaseBean item);

    @Override
    public void convert(MyBaseViewHolder helper, AlarmListBaseBean item) {
        // Items the subclass does not accept are left unbound.
        if (!itemIsCustomObject(item))
            return;
        //设置已读未读图片
        ImageView readImageView = getShowReadImageView(helper);
        if (readImageView != null) {
            if (item.isRead()) {
                readImageView.setBackgroundResource(R.mipmap.read_on);
            } else {
                readImageView.setBackgroundResource(R.mipmap.read_off);
            }
        }
        //设置事件处理状态
        TextView statusTextView = getShowStatusTextView(helper);
        // The status text and color are set only when a handle name exists.
        if (statusTextView != null && !TextUtils.isEmpty(item.getCustomHandleName())) {
            statusTextView.setText(item.getCustomHandleName());
            statusTextView.setTextColor(StrUtil.getAlertTextColor(item.getCustomHandleStatus()));
        }
    }
}
