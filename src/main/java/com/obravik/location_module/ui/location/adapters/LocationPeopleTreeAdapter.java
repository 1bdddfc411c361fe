/*
 * Displays an organisation tree as a multi-type list in which each item type is a tree depth, with
 * expand and collapse on row taps and a checkbox per organisation. Which organisations are checked
 * is kept as a list of orgIds in selectList, not in the items. convert recomputes each item's
 * checked flag from that list, the checkbox click adds or removes the orgId, and clearSelect
 * empties it. Callers can supply their own list with setSelectList, read it back with
 * getSelectList, and hear about every checkbox toggle through OnLastClickListener.
 */
package com.obravik.location_module.ui.location.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.network_library.model.TreeItem;

import java.util.ArrayList;
import java.util.List;

public class LocationPeopleTreeAdapter extends MyBaseMultiItemQuickAdapter<MultiItemEntity, MyBaseViewHolder> {

    /**
     * Number of tree depths; it sets how many item types are registered and bounds the indentation
     * loop in convert.
     */
    private int level;
    private OnLastClickListener onLastClickListener;
    /**
     * orgIds of the checked organisations, read on every bind to decide each check box.
     */
    private List<String> selectList;

    public LocationPeopleTreeAdapter(int level) {
        super(null);
        this.level = level;
        if (selectList == null){
            selectList = new ArrayList<>();
        }
        // Registers view types 0 to level-1, all with the same row layout; with level 3 the types
        // are 0, 1 and 2.
        for (int i = 0; i < level; i++) {
            addItemType(i, R.layout.location_item_people_tree);
        }
    }

    /**
     * 清除已选中的tree item
     */
    public void clearSelect() {
        // Empties the id list first, then unchecks any flags still set on items and refreshes only
        // those rows. When the list is already empty, nothing is done.
        if (CollectionUtils.isNotEmpty(selectList)){
            selectList.clear();

            for (int i = 0; i < getItemCount(); i++) {
                MultiItemEntity space = getItem(i);
                if (space instanceof TreeItem) {
                    TreeItem spaceTree = (TreeItem) space;

                    if (spaceTree.isChecked()) {
                        spaceTree.setChecked(false);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public void setOnLastClickListener(OnLastClickListener onLastClickListener) {
        this.onLastClickListener = onLastClickListener;
    }

    public void setSelectList(List<String> selectList) {
        if (this.selectList == null){
            this.selectList = new ArrayList<>();
        }

        // A null argument empties the current list instead of storing null, so convert and the
        // click handler always have a list to iterate. A non-null list is kept by reference, so
        // later toggles also change the caller's list.
        if (selectList == null){
            this.selectList.clear();
            return;
        }

        this.selectList = selectList;
    }

    @Override
    public void convert(MyBaseViewHolder helper, MultiItemEntity item) {
        final TreeItem treeItem = (TreeItem) item;
        final ImageView image = helper.getView(R.id.icon);

        if (treeItem.isExpanded()) {
            image.setBackgroundResource(R.drawable.common_path_up_c5c5c5_3);
        } else {
            image.setBackgroundResource(R.drawable.common_path_down_c5c5c5_3);
        }

        if (treeItem.isHasNext()) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.INVISIBLE);
        }

        TextView txSpaceName = helper.getView(R.id.tv_group);
        StringBuilder spaceNameStr = new StringBuilder("");
        if (!TextUtils.isEmpty(treeItem.getOrgName())) {
            spaceNameStr.append(StrUtil.getMaxValue(treeItem.getOrgName(), 5));
        }
        if (!TextUtils.isEmpty(treeItem.getEmpSumAll())) {
            spaceNameStr.append("(");
            spaceNameStr.append(treeItem.getEmpSumAll());
            spaceNameStr.append(")");
        }
        txSpaceName.setText(spaceNameStr.toString());

        // The stored checked flag is overwritten from selectList on every bind; blank ids in the
        // list never match.
        boolean isChecked = false;
        for (String orgId : selectList) {
            if (!TextUtils.isEmpty(orgId)){
                if (TextUtils.equals(orgId, treeItem.getOrgId())){
                    isChecked = true;
                }
            }
        }
        treeItem.setChecked(isChecked);
        final ImageView iconImageView = helper.getView(R.id.icon_checked);

        if (treeItem.isChecked()) {
            iconImageView.setBackgroundResource(R.mipmap.common_bg_rect_check);
        } else {
            iconImageView.setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
        }

        LinearLayout linItem = helper.getView(R.id.lin_item);
        // Indents by 50 pixels per depth: an item at level 1 gets 50 and one at level 2 gets 100.
        for (int i = 0; i < level; i++) {
            if (treeItem.getLevel() == i + 1) {
                linItem.setPadding((i + 1) * 50, 0, 0, 0);
                break;
            }
        }

        LinearLayout linCheck = helper.getView(R.id.lin_check);
        linCheck.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                treeItem.setChecked(!treeItem.isChecked());
                iconImageView.setBackgroundResource(treeItem.isChecked() ? R.mipmap.common_bg_rect_check : R.mipmap.common_bg_rect_uncheck);

                // Searches the list for this orgId: if it is absent it is added, otherwise it is
                // removed, so the list follows the flag just toggled.
                int DATE_NOT_SELECTED = -1;
                int indexTemp = DATE_NOT_SELECTED;
                for (int i = 0; i< selectList.size(); i++){
                    if (treeItem.getOrgId().equals(selectList.get(i))){
                        indexTemp = i;
                    }
                }

                if (indexTemp == DATE_NOT_SELECTED){
                    selectList.add(treeItem.getOrgId());
                } else {
                    selectList.remove(treeItem.getOrgId());
                }

                MLog.e("适配器中的点击orgId:"+treeItem.getOrgId()+","+"是否还有下一级："+treeItem.isExpanded()+","+"是否选中："+treeItem.isChecked()+","+"是否还有子View:"+treeItem.isHasNext());

                if (onLastClickListener != null) {
                    onLastClickListener.onClick();
                }
            }
        });

        // Tapping elsewhere on the row expands or collapses the subtree at the row's current
        // layout position, using the base adapter's expand and collapse.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (treeItem.isExpanded()) {
                    collapse(helper.getLayoutPosition());
                } else {
                    expand(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnLastClickListener {
        void onClick();
    }
}
