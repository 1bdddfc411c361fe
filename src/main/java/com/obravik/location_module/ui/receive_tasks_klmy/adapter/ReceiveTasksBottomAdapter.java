/*
 * Task-type adapter that binds each CollectTaskTypeBean into a location_item_receive_tasks_bottom
 * cell showing the completion rate, a completed/total count and the type name. The cell's selected
 * state is copied from the bean.
 */
package com.obravik.location_module.ui.receive_tasks_klmy.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.CollectTaskTypeBean;

/**
 * 接收任务的任务类型适配器
 */
public class ReceiveTasksBottomAdapter extends MyBaseQuickAdapter<CollectTaskTypeBean, MyBaseViewHolder> {

    public ReceiveTasksBottomAdapter() {
        super(R.layout.location_item_receive_tasks_bottom);
    }

    @Override
    public void convert(MyBaseViewHolder holder, CollectTaskTypeBean b) {
        ConstraintLayout oneConstraintLayout = holder.getView(R.id.oneConstraintLayout);
        TextView one1TextView = holder.getView(R.id.one1TextView);
        TextView one2TextView = holder.getView(R.id.one2TextView);
        TextView one2TitleTextView = holder.getView(R.id.one2TitleTextView);

        // Selection lives in the bean's isSelect flag, so whatever changes it must rebind the item
        // before the cell shows the change.
        oneConstraintLayout.setSelected(b.isSelect());

        one1TextView.setText(StrUtil.getDefaultValue(b.getCompletionRate()));
        // Each side is defaulted separately, so 3 done out of 10 reads "3/10".
        one2TextView.setText(StrUtil.getDefaultValue(b.getCompletedCount())  + "/" +StrUtil.getDefaultValue(b.getTaskCount()));
        one2TitleTextView.setText(StrUtil.getDefaultValue(b.getTypeName()));
    }
}
