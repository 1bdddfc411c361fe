/*
 * Binds each ChartTip as a row that shows its name and paints a swatch view with its colour.
 */
package com.obravik.home_module.ui.operate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.ChartTip;

import androidx.core.content.ContextCompat;

public class ChartOperateTipAdapter extends MyBaseQuickAdapter<ChartTip, MyBaseViewHolder> {
    /**
     * Kept from the constructor because the colour lookup in convert needs a Context; the adapter
     * holds it for its whole lifetime.
     */
    private Context context;

    public ChartOperateTipAdapter(Context context) {
        // Passes null as the initial data to the base adapter.
        super(R.layout.adaper_operate_chart_tip, null);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, ChartTip item) {
        View view = helper.getView(R.id.view_tip);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        // The swatch colour is resolved from item.getColor() through ContextCompat.getColor, using the stored
        // context.
        view.setBackgroundColor(ContextCompat.getColor(context, item.getColor()));
    }
}
