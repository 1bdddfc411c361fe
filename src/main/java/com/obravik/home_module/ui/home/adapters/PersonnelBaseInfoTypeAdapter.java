/*
 * Shows dated entries of a detail list, with backgrounds alternating between white and
 * base_color_EAF3FF. The type string given at construction decides, for the whole list at once,
 * whether each row also shows the entry's name.
 */
package com.obravik.home_module.ui.home.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.SelectAberrantDetailBean;

public class PersonnelBaseInfoTypeAdapter extends MyBaseQuickAdapter<SelectAberrantDetailBean,MyBaseViewHolder> {

  /**
   * Fixed for the life of the adapter; only "5" reveals the name view.
   */
  private String type;
    public PersonnelBaseInfoTypeAdapter( String type) {
                super(R.layout.home_personnel_baseinfo_type_item);
                this.type=type;
        }

@Override
public void convert(MyBaseViewHolder helper, SelectAberrantDetailBean item) {
        LinearLayout linView = helper.getView(R.id.lin);
        TextView tvType = helper.getView(R.id.type);
        TextView tvTime = helper.getView(R.id.time);

        // Any other value, including null, hides the name view for every row.
        if( StringUtils.equals("5",type)){
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(StringUtils.isEmpty(item.getName())?"":item.getName());
        }else {
            tvType.setVisibility(View.GONE);
        }
        tvTime.setText(!StringUtils.isEmpty(item.getAberrantDate())?item.getAberrantDate():"");
        // Even positions are white and odd positions use base_color_EAF3FF.
        if( (helper.getPosition()+1)%2 != 0){
            linView.setBackground(mContext.getResources().getDrawable(R.color.white));
        }else {
            linView.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
        }

        }
}
