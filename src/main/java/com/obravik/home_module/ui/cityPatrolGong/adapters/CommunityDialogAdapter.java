/*
 * Shows a single-choice list of communities. Tapping a row marks it with a check image and reports
 * the chosen bean through the callback given at construction. The selected position lives in
 * selectIndex. Both taps and setSelectIndex change it and then refresh the whole list, which
 * redraws every check mark.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.view.View;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.home.cityPatrol.CommunityBean;

public class CommunityDialogAdapter extends MyBaseQuickAdapter<CommunityBean, MyBaseViewHolder> {

    /**
     * -1 means no row is selected, so no check image is visible until a tap or a call to
     * setSelectIndex.
     */
    private int selectIndex = -1;//选中位置

    private SingleResultCallBack<CommunityBean> singleResultCallBack;

    public CommunityDialogAdapter(SingleResultCallBack<CommunityBean> singleResultCallBack) {
        super(R.layout.home_item_community_dialog);
        this.singleResultCallBack = singleResultCallBack;
    }

    /**
     * 设置选中位置
     *
     * @param position 位置
     */
    public void setSelectIndex(int position) {
        selectIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, CommunityBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.textView, StrUtil.getDefaultValue(item.getStreetName()));
        helper.setVisible(R.id.gouImageView, position == selectIndex);

        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // position was captured when this row was bound. The full refresh then hides the
                // old row's check and shows this one.
                selectIndex = position;//记录当前选中位置
                notifyDataSetChanged();//刷新
                singleResultCallBack.getResult(item);//回调选中结果
            }
        });
    }
}
