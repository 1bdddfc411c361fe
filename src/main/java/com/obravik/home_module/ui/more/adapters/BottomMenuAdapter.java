/*
 * Shows a list of menu groups, each row a title plus a nested grid whose BottomMenuItemAdapter is
 * built fresh on every bind and recorded by the row's data position. The outer adapter keeps that
 * record so it can push edit-mode changes to every bound grid and ask one grid to refresh a single
 * menu. Taps in any grid go to one shared callback along with the tapped entry. The callback is
 * read at tap time, so it can be set or replaced after rows are bound.
 */
package com.obravik.home_module.ui.more.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.more.adapters.interfaces.BottomMenuItemCallBack;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.maintain.UserMenuBean;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuAdapter extends MyBaseQuickAdapter<UserMenuBean, MyBaseViewHolder> {
    /**
     * Indexed by outer data position; a slot stays null until its row has been bound, so readers
     * skip nulls.
     */
    private List<BottomMenuItemAdapter> bottomMenuItemAdapterList=new ArrayList<>();

    public BottomMenuAdapter() {
        super(R.layout.home_item_function_menu);
    }

    /**
     * Refreshes the cell matching model's menu code inside the grid recorded for outer row
     * position; a position past the record, e.g. 3 when only rows 0–2 were bound, does nothing.
     */
    public void notifyMyPosition(HomePageMenuBean model,int position){
        if (CollectionUtils.size(bottomMenuItemAdapterList)>position){
            BottomMenuItemAdapter item = bottomMenuItemAdapterList.get(position);
            if (item!=null){
                item.notifyPosition(model);
            }
        }
    }
    private BottomMenuItemCallBack bottomMenuItemCallBack;

    public void setBottomMenuItemCallBack(BottomMenuItemCallBack bottomMenuItemCallBack){
        this.bottomMenuItemCallBack=bottomMenuItemCallBack;
    }

    /**
     * Only grids already bound receive the new mode; a row bound later starts a new
     * BottomMenuItemAdapter with edit mode off.
     */
    public void setEditModel(boolean isEdit){
        if(CollectionUtils.isNotEmpty(bottomMenuItemAdapterList)) {
            for(BottomMenuItemAdapter item:bottomMenuItemAdapterList){
                if (item!=null){
                    item.setEditModel(isEdit);
                }
            }
        }
    }
    @Override
    public void convert(MyBaseViewHolder helper, UserMenuBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getModelName()));
        RecyclerView recyclerView = helper.getView(R.id.menuRecyclerView);
        BottomMenuItemAdapter mAdapter = new BottomMenuItemAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getMenuList());
        // Each row's entry is stored at that row's data position, replacing any earlier one;
        // notifyMyPosition indexes by that position.
        int index = getData().indexOf(item);
        // Pads with nulls so set() can reach index, e.g. size 1 and index 3 adds slots 1, 2 and 3.
        // indexOf gives -1 when the item is absent, and then nothing is stored.
        while (bottomMenuItemAdapterList.size() <= index) {
            bottomMenuItemAdapterList.add(null);
        }
        if (index >= 0) {
            bottomMenuItemAdapterList.set(index, mAdapter);
        }
        mAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if(bottomMenuItemCallBack!=null){
                    // position counts within mAdapter, the nested grid, not the outer row.
                    bottomMenuItemCallBack.onItemClick(position,mAdapter.getItem(position));
                }

            }
        });
    }
}
