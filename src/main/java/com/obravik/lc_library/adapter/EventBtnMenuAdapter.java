/*
 * Binds LcHwMenuBean entries to rows of adapter_event_btn_menu, showing each name and coloring it
 * by the bean's checked flag. The checked state comes only from the beans, so a caller changes the
 * highlight by updating the beans and refreshing the adapter.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.lc_library.R;
import com.obravik.lc_library.bean.LcHwMenuBean;

public class EventBtnMenuAdapter extends MyBaseQuickAdapter<LcHwMenuBean, MyBaseViewHolder> {
    private Context context;
    public EventBtnMenuAdapter(Context context) {
        super(R.layout.adapter_event_btn_menu);
        this.context=context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, LcHwMenuBean item) {
        TextView tvName = ((TextView) helper.getView(R.id.tv_name));
        tvName .setText(item.getName());
        // Both branches set a color because a recycled row would otherwise keep the color of the
        // item bound before it.
        if (item.isCheck()){
            tvName .setTextColor(ContextCompat.getColor(context, R.color.base_color_65AA2A));
        }else{
            tvName .setTextColor(ContextCompat.getColor(context, R.color.base_color_8A9399));
        }

        // leading spacer only on the first item, trailing spacer only on the last
        Space spaceFist = ((Space) helper.getView(R.id.space_first));
        if (helper.getLayoutPosition()==0){
                spaceFist.setVisibility(View.VISIBLE);
        }else{
            spaceFist.setVisibility(View.GONE);
        }
        Space space_end = ((Space) helper.getView(R.id.space_end));
        // With a single item, position 0 is also size minus one, so both spacers are shown on that
        // one row.
        if (helper.getLayoutPosition()==(getData().size()-1)){
            space_end.setVisibility(View.VISIBLE);
        }else{
            space_end.setVisibility(View.GONE);
        }

    }
}
