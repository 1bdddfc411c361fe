/*
 * Lists sample areas with a name, an optional distance and a selection tick. The selected row is
 * held as a layout position in selectIndex, starting at -1 for none. setSelectIndex rebinds every
 * row, so only the new index shows icon_lc_selected.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcAreaSampleListBean;

public class LcSampleAdapter extends MyBaseQuickAdapter<LcAreaSampleListBean, MyBaseViewHolder> {

    private Context context;
    private int selectIndex=-1;

    public LcSampleAdapter(Context context) {
        super(R.layout.adapter_lc_sample);
        this.context=context;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, LcAreaSampleListBean item) {
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getKeyAreasName());

        LinearLayout linDistance=helper.getView(R.id.lin_distance);
        TextView tvDistance = ((TextView)helper.getView(R.id.tv_distance));
        // A non-empty distance is shown with the unit 米 appended, so "120" becomes "120米"; an
        // empty one clears the text and hides the whole distance row.
        if (!StringUtils.isEmpty(item.getDistance())){
            tvDistance.setText(item.getDistance()+"米");
        }else{
            tvDistance.setText("");
        }
        if (!StringUtils.isEmpty(item.getDistance())){
            linDistance.setVisibility(View.VISIBLE);
        }else{
            linDistance.setVisibility(View.GONE);
        }

        ImageView selectIcon =  helper.getView(R.id.icon_select);

        if (selectIndex==helper.getLayoutPosition()) {
            selectIcon.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_lc_selected));
        } else {
            // Clearing the background matters because a recycled row would otherwise keep the tick
            // of the row selected before.
            selectIcon.setBackground(null);
        }

    }
}
