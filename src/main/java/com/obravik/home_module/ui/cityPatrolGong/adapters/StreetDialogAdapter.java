/*
 * Shows a single-choice list of street entries by department name, with a check mark on the row at
 * selectIndex. Tapping a row moves the mark there, redraws the list and reports the tapped entry
 * through the callback. setSelectIndex lets the host preselect a row.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.view.View;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.home.cityPatrol.StreetBean;

public class StreetDialogAdapter extends MyBaseQuickAdapter<StreetBean.ListBean, MyBaseViewHolder> {
    private SingleResultCallBack<StreetBean.ListBean> singleResultCallBack;
    /**
     * Position of the checked row; the starting value -1 matches no row, so nothing is checked.
     */
    private int selectIndex = -1;

    public StreetDialogAdapter(SingleResultCallBack<StreetBean.ListBean> singleResultCallBack) {
        super(R.layout.home_item_community_dialog);

        this.singleResultCallBack = singleResultCallBack;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, StreetBean.ListBean item) {
        // Captured at bind time and used both for the check mark and by the click handler below.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.textView, StrUtil.getDefaultValue(item.getDepName()));
        helper.setVisible(R.id.gouImageView, position == selectIndex);
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectIndex = position;
                // A full rebind clears the old row's mark and sets the new one before the callback
                // is told of the choice.
                notifyDataSetChanged();
                singleResultCallBack.getResult(item);
            }
        });

    }
}
