/*
 * Binds the collapsible sub-groups nested in a "type_child_items" row of
 * CustomToDoPullDownAdapter. Each row's header toggles the group's isEx flag, which shows or hides
 * a wrapping grid of options and switches the arrow between up and down. The grid works like the
 * parent's grid: multi-select toggles one option, while single-select toggles every option with
 * the tapped service type and clears the others. Every option tap is passed to the constructor's
 * callback, which the parent uses to report the tap further up.
 */
package com.obravik.common_library.widgets.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.util.List;

public class CustomToDoPullDownItemAdapter extends MyBaseQuickAdapter<FilterTitleBean, MyBaseViewHolder> {
    /**
     * May be null; taps still change the selection when it is.
     */
    private CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack;

    public CustomToDoPullDownItemAdapter(CommonPullDownMultListAdapterCallBack commonPullDownMultListAdapterCallBack) {
        super(R.layout.common_item_pull_down_to_do_item);
        this.commonPullDownMultListAdapterCallBack = commonPullDownMultListAdapterCallBack;
    }

    @Override
    public void convert(MyBaseViewHolder helper, FilterTitleBean item) {
        RecyclerView itemRecyclerView = helper.getView(R.id.itemRecyclerView);
        LinearLayout itemExLinearLayout = helper.getView(R.id.itemExLinearLayout);
        // The header's click handler updates the views directly instead of rebinding. It stores
        // the expanded state on item, so the lines below restore it on the next bind.
        itemExLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                item.setEx(!item.isEx());

                itemRecyclerView.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);
                // The arrow points up when the group is expanded and down when it is collapsed.
                helper.setBackgroundRes(R.id.itemExImageView, item.isEx() ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
            }
        });

        // Applied on every bind so a recycled row matches its own group's stored state, not that
        // of the group it showed before.
        helper.setBackgroundRes(R.id.itemExImageView, item.isEx() ? R.drawable.common_path_up_9fa4a7_3 : R.drawable.common_path_down_9fa4a7_3);
        itemRecyclerView.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.itemTitleTextView, StrUtil.getDefaultValue(item.getTitle()));

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(itemRecyclerView.getContext());
        //方向 主轴为水平方向/横向纵向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        itemRecyclerView.setLayoutManager(flexboxLayoutManager);

        // A fresh adapter and listener on each bind tie the taps to this row's own group.
        CommonPullDownAdapter commonPullDownAdapter = new CommonPullDownAdapter();
        itemRecyclerView.setAdapter(commonPullDownAdapter);
        List<FilterBean> filterBeanList1 = item.getFilterBeanList();
        commonPullDownAdapter.setNewData(filterBeanList1);

        commonPullDownAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                Object itemTemp = commonPullDownAdapter.getItem(position);

                if (itemTemp instanceof FilterBean) {
                    FilterBean bean = (FilterBean) itemTemp;
                    // The flag is read from the sub-group item, so each sub-group can be
                    // single-select or multi-select on its own.
                    if (item.isMulSelect()) {
                        bean.setCheck(!bean.isCheck());
                        commonPullDownAdapter.notifyItemChanged(position);
                    } else {
                        //给其他item 置为false
                        reductionData(commonPullDownAdapter, bean);
                    }
                }
                // Runs after every tap, including taps on entries that are not FilterBeans.
                if (commonPullDownMultListAdapterCallBack != null) {
                    commonPullDownMultListAdapterCallBack.adapterOnItemClick();
                }
            }
        });
    }


    /**
     * Same rule as in CustomToDoPullDownAdapter: options with the tapped bean's service type
     * toggle and checked options of other types are cleared. Example: if two options share a type
     * and both are off, one tap turns both on.
     */
    private void reductionData(CommonPullDownAdapter commonPullDownAdapter, Object object) {
        if (commonPullDownAdapter == null) {
            return;
        }

        List<Object> data = commonPullDownAdapter.getData();

        if (!CollectionUtils.isNotEmpty(data)) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            if (o instanceof FilterBean && object instanceof FilterBean) {
                FilterBean filterBean = (FilterBean) o;

                if (TextUtils.equals(((FilterBean) object).getServiceType(), filterBean.getServiceType())) {
                    filterBean.setCheck(!filterBean.isCheck());
                    commonPullDownAdapter.notifyItemChanged(i);
                } else {
                    if (filterBean.isCheck()) {
                        filterBean.setCheck(!filterBean.isCheck());
                        commonPullDownAdapter.notifyItemChanged(i);
                    }
                }
            }
        }

    }


}
