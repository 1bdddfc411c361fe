/*
 * Binds each event-handler record to a row showing its name and contact, with a check icon on the
 * records whose select flag is set. The selection is kept on the records themselves, not in the
 * adapter.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.cityPatrol.WgEventHandleBean;

import androidx.core.content.ContextCompat;

public class SelectEventHandlerAdapter extends MyBaseQuickAdapter<WgEventHandleBean, MyBaseViewHolder> {

    /**
     * Context used to load the check drawable.
     */
    private Context mContext;

    public SelectEventHandlerAdapter(Context context) {
        super(R.layout.home_adapter_select_event_handler_gong);

        mContext = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, WgEventHandleBean wgEventTypeBean) {

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        ImageView icon_select = helper.getView(R.id.icon_select);

        tv_name.setText(StrUtil.getDefaultValue(wgEventTypeBean.getKeyName(), ""));
        tv_phone.setText(StrUtil.getDefaultValue(wgEventTypeBean.getUserContact(), ""));

        // The background is cleared in the else branch because a recycled row may still show the
        // icon from a selected record.
        if (wgEventTypeBean.isSelect()) {
            icon_select.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_lc_event_select));

        } else {
            icon_select.setBackground(null);
        }


    }
}
