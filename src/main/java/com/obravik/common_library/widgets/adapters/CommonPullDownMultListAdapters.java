/*
 * Renders a list of filter groups, each row showing the group's title above a wrapping grid of its
 * options, drawn by a nested CommonPullDownAdapter. Tapping an option checks only that position in
 * its own group and clears the others, then notifies the callback given to the constructor. Each
 * bind builds a new layout manager, child adapter and click listener for the row, so the chosen
 * state is kept in the FilterBean objects rather than in the views.
 */
package com.obravik.common_library.widgets.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownMultListAdapterCallBack;

import java.util.List;

public class CommonPullDownMultListAdapters extends MyBaseQuickAdapter<FilterTitleBean, MyBaseViewHolder> {
    /**
     * May be null; taps still update the selection when it is.
     */
    private CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack;

    public CommonPullDownMultListAdapters(CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack) {
        super(R.layout.common_item_pull_down_mult_list);
        this.commonPullDownMultListAdapterCallBack = commonPullDownMultListAdapterCallBack;
    }

    @Override
    public void convert(MyBaseViewHolder helper, FilterTitleBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));

        RecyclerView menuRecyclerView = helper.getView(R.id.menuRecyclerView);

        // Row direction with wrapping and start alignment lays the option chips left to right and
        // starts a new line when a row fills.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(menuRecyclerView.getContext());
        //方向 主轴为水平方向/横向纵向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        menuRecyclerView.setLayoutManager(flexboxLayoutManager);

        // A new child adapter on each bind means a recycled row shows this group's options, not
        // the options of the group it held before.
        CommonPullDownAdapter commonPullDownAdapter = new CommonPullDownAdapter();
        menuRecyclerView.setAdapter(commonPullDownAdapter);
        commonPullDownAdapter.setNewData(item.getFilterBeanList());

        commonPullDownAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The entry must be a FilterBean before the selection changes, but the callback
                // below runs for every tapped position.
                Object itemTemp = commonPullDownAdapter.getItem(position);

                if (itemTemp instanceof FilterBean) {
                    //给其他item 置为false
                    reductionData(commonPullDownAdapter, position);

                }
                if (commonPullDownMultListAdapterCallBack != null) {
                    commonPullDownMultListAdapterCallBack.adapterOnItemClick();
                }
            }
        });
    }

    /**
     * Single-select by position: with options at 0, 1 and 2 and position 1 tapped, index 1 becomes
     * checked and 0 and 2 unchecked. Each FilterBean gets notifyItemChanged so its view rebinds,
     * and tapping an option that is already checked leaves it checked.
     */
    private void reductionData(CommonPullDownAdapter commonPullDownAdapter, int position) {
        if (commonPullDownAdapter == null) {
            return;
        }

        List<Object> data = commonPullDownAdapter.getData();

        // Empty data leaves nothing to reset.
        if (!CollectionUtils.isNotEmpty(data)) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            Object bean = data.get(i);
            if (bean instanceof FilterBean) {
                FilterBean filterBean = (FilterBean) bean;

                if (i == position) {
                    filterBean.setCheck(true);
                } else {
                    filterBean.setCheck(false);
                }

                commonPullDownAdapter.notifyItemChanged(i);
            }
        }

    }
}
