/*
 * Binds finished events to rows showing the address as title, a fixed ended state label, confirmed
 * sample count, reporter, sample name and event time. The location icon is registered as a
 * child-view click, so a listener on the adapter can react to it per row.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcEventFinishListBean;

public class LcEventListAdapter extends MyBaseQuickAdapter<LcEventFinishListBean.RowsBean, MyBaseViewHolder> {

    private Context context;
    public LcEventListAdapter(Context context) {
        super(R.layout.adapter_lc_event_list);
        this.context=context;
    }

    /**
     * Missing text fields display as empty, except the confirmed sample count, which defaults to
     * 0; the sample name is shown after a fixed run of spaces.
     */
    @Override
    public void convert(MyBaseViewHolder helper, LcEventFinishListBean.RowsBean item) {

            ((TextView)helper.getView(R.id.tv_title)).setText(StrUtil.getDefaultValue(item.getPositionAddress(),""));
            ((TextView)helper.getView(R.id.tv_state)).setText("结束");
            ((TextView)helper.getView(R.id.tv_sample_num)).setText(StrUtil.getDefaultValue(item.getConfirmSampleNum(),"0"));
            ((TextView)helper.getView(R.id.tv_submit_name)).setText(StrUtil.getDefaultValue(item.getReportPersonName(),""));
            ((TextView)helper.getView(R.id.tv_path)).setText("　　　　　  "+StrUtil.getDefaultValue(item.getSampleName(),""));
            ((TextView)helper.getView(R.id.tv_time)).setText(StrUtil.getDefaultValue(item.getEventTime(),""));
            ImageView iconLocation =  helper.getView(R.id.icon_location);
        helper.addOnClickListener(R.id.icon_location);
            // As in the in-progress list, a non-empty sample count must parse as an integer; a
            // count above zero picks icon_lc_location6, otherwise icon_lc_location5.
            if (!StringUtils.isEmpty(item.getSampleNum())&&Integer.parseInt(item.getSampleNum())>0){
                iconLocation .setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_lc_location6));
            }else{
                iconLocation .setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_lc_location5));
            }
            helper.addOnClickListener(R.id.icon_location);

    }
}
