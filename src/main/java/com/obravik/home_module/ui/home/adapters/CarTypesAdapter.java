/*
 * Binds one vehicle-configuration list entry into a car_types_item row: its name, an online/total
 * count and a progress bar filled to online out of total. The row's top and bottom views are shown
 * or hidden by the row's position in the adapter data, so the first row has none above and the
 * last has none below.
 */
package com.obravik.home_module.ui.home.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.VehConfigureInfoBean;

/**
 * <pre>
 * desc   : 车辆配置
 * </pre>
 */
public class CarTypesAdapter extends MyBaseQuickAdapter<VehConfigureInfoBean.ConfigureBean.GroupsBean.ListBean, MyBaseViewHolder> {

    public CarTypesAdapter() {
       super(R.layout.car_types_item);
    }


    @Override
    protected void convert(MyBaseViewHolder helper, VehConfigureInfoBean.ConfigureBean.GroupsBean.ListBean item) {
        View view_top=helper.getView(R.id.view_top);
        View view_bottom=helper.getView(R.id.view_bottom);

        view_top.setVisibility(View.INVISIBLE);
        view_bottom.setVisibility(View.INVISIBLE);

        helper.setText(R.id.name, TextUtils.isEmpty(item.getName())?"":item.getName());//类型名称
        TextView numberTextView= helper.getView(R.id.number);
        // The online count is wrapped in a green font tag and the total stays plain; empty values
        // become 0, so online "3" and total "10" render as 3/10 with only the 3 coloured.
        numberTextView.setText(Html.fromHtml("<font color=\"#75D126\">" +(TextUtils.isEmpty(item.getOnline())?"0" : item.getOnline()) + "</font>"
                + "/" + (TextUtils.isEmpty(item.getTotal())?"0": item.getTotal())));//数量


        final RoundCornerProgressBar mProgressBar = helper.getView(R.id.mProgressBar);
        mProgressBar.setProgressBackgroundColor(mContext.getResources().getColor(R.color.base_color_C4C4C4));
        mProgressBar.setProgressColor(mContext.getResources().getColor(R.color.base_color_75D126));
        // The bar compares online against total: with total "10" and online "3" it fills three
        // tenths, and empty strings count as 0.
        mProgressBar.setMax(Float.valueOf(TextUtils.isEmpty(item.getTotal())?"0": item.getTotal()));
        mProgressBar.setProgress(Float.valueOf(TextUtils.isEmpty(item.getOnline())?"0": item.getOnline()));

        // For three rows, row 0 shows only its bottom view, row 1 shows both and row 2 shows only
        // its top; a single row shows neither, since it is both first and last.
        if(helper.getPosition()==0){

            view_top.setVisibility(View.INVISIBLE);
            view_bottom.setVisibility(View.VISIBLE);

            if(getData().size()==1){
                view_bottom.setVisibility(View.INVISIBLE);
            }

        }else if(helper.getPosition()==getData().size()-1){

            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.INVISIBLE);

        }else {
            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.VISIBLE);
        }

    }

}
