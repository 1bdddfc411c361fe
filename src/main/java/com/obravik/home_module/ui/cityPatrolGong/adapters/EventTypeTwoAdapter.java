/*
 * Binds the second level of the event type picker. Each row shows a name and, when it has
 * children, an arrow that toggles a nested EventTypeThreeAdapter list of leaves. Tapping a leaf
 * sends it to the callback from the constructor, which EventTypeOneAdapter uses to update the
 * selection across the tree.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.home.cityPatrol.EventTypeGongBean;

public class EventTypeTwoAdapter extends MyBaseQuickAdapter<EventTypeGongBean, MyBaseViewHolder> {

    private SingleResultCallBack<EventTypeGongBean> singleResultCallBack;

    public EventTypeTwoAdapter(SingleResultCallBack<EventTypeGongBean> singleResultCallBack) {
        super(R.layout.home_item_event_type_gong_two);
        this.singleResultCallBack = singleResultCallBack;
    }

    @Override
    public void convert(MyBaseViewHolder helper, EventTypeGongBean item) {
        RecyclerView threeRecyclerView = ((RecyclerView) helper.getView(R.id.twoRecyclerView));
        //名称
        helper.setText(R.id.twoNameTextView, StrUtil.getDefaultValue(item.getNodeName()));

        LinearLayout linearLayout = ((LinearLayout) helper.getView(R.id.twoLinearLayout));
        ImageView imageView = ((ImageView) helper.getView(R.id.twoImageView));

        View bottomLineView = helper.getView(R.id.bottomLineView);
        // The divider below the header appears only while the row is expanded, together with the
        // nested list.
        bottomLineView.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);

        //设置图片
        imageView.setBackgroundResource(item.isEx() ? R.mipmap.common_icon_up_rect_grey : R.mipmap.common_icon_down_rect_grey);
        threeRecyclerView.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isNotEmpty(item.getChildren())) {
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setEnabled(true);

            linearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    item.setEx(!item.isEx());
                    // Flipping isEx on the bean and rebinding this row is what shows or hides the
                    // nested list and swaps the arrow image.
                    notifyItemChanged(helper.getBindingAdapterPosition());
                }
            });
            // A new leaf adapter is built on each bind, so the leaf check marks reflect the beans'
            // current isSelect values.
            EventTypeThreeAdapter threeAdapter = new EventTypeThreeAdapter();
            threeRecyclerView.setAdapter(threeAdapter);
            threeAdapter.setNewData(item.getChildren());

            threeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // A tap is only reported when NoDoubleClickUtils.isNotDoubleClick returns true.
                // The leaf is read from the nested adapter at the clicked position, and a null
                // callback drops the pick.
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    EventTypeGongBean itemBean = threeAdapter.getItem(position);
                    if (singleResultCallBack != null) {
                        singleResultCallBack.getResult(itemBean);
                    }
                }
            });
        } else {
            // Rows without children get a disabled header and an invisible arrow that still takes
            // up its space.
            imageView.setVisibility(View.INVISIBLE);
            linearLayout.setEnabled(false);
        }
    }
}
