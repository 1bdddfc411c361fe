/*
 * Shows an expandable organisation tree. Each item is either an organisation row or a person row,
 * indented by its tree level, and rows can be checked. Selection is held in selectList and matched
 * by employee id. Every bind recomputes an item's checked flag from that list, so the list rather
 * than the item flag is the source of truth. Tapping the check area adds or removes the item from
 * the list, refreshes everything and notifies the optional OnLastClickListener. Tapping elsewhere
 * on the row expands or collapses it through the base multi-item adapter.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ListUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.TreeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 机构人
 */
public class OrganizationWithPeopleAdapter extends MyBaseMultiItemQuickAdapter<MultiItemEntity, MyBaseViewHolder> {
    private Context context;
    private int level;
    /**
     * Holds the currently checked items. Membership is decided by employee id, not by object
     * identity.
     */
    private List<TreeItem> selectList;

    /**
     * No initial data is supplied. View types 0 through level-1 are all mapped to the same layout,
     * so an item whose type lies outside that range has no layout registered here.
     */
    public OrganizationWithPeopleAdapter(Context context, int level) {
        super(null);
        this.context = context;
        this.level = level;
        selectList = new ArrayList<>();
        for (int i = 0; i < level; i++) {
            this.addItemType(i, R.layout.adapter_organization_with_people);
        }
    }

    /**
     * This returns the live list, not a copy, so a caller that changes it changes the adapter's
     * selection.
     */
    public List<TreeItem> getSelectList() {
        return selectList;
    }

    /**
     * The incoming list is deep-copied so that later changes to the caller's objects do not alter
     * the selection. An empty input or a null copy leaves the selection empty, and the full
     * refresh then unchecks every row.
     */
    public void setSelectList(List<TreeItem> selectList_new) {
        selectList.clear();
        if (CollectionUtils.isNotEmpty(selectList_new)) {
            List<TreeItem> treeItems = ListUtil.deepCopy(selectList_new);
            if (treeItems != null){
                selectList.addAll(treeItems);
            }
        }
        notifyDataSetChanged();
    }


    private OnLastClickListener onLastClickListener;

    public void setOnLastClickListener(OnLastClickListener l) {
        onLastClickListener = l;
    }

    @Override
    public void convert(final MyBaseViewHolder helper, MultiItemEntity item) {
        final TreeItem treeItem=((TreeItem)item);
        LinearLayout lin_item = helper.getView(R.id.lin_item);
        LinearLayout lin_people = helper.getView(R.id.lin_people);
        // Indentation grows with the tree level: level 0 gets 50 px and level 2 gets 150 px. An
        // item whose level is not below the level count gets no padding call and keeps whatever
        // padding the recycled view had.
        for (int i = 0; i < level; i++) {
            if (treeItem.getLevel()==i){
                lin_item.setPadding((i+1)*50, 0, 0, 0);
                lin_people.setPadding((i+1)*50, 0, 0, 0);
                break;
            }
        }
        ImageView icon= helper.getView(R.id.icon);
        if (treeItem.isExpanded()) {
            icon.setBackgroundResource(R.mipmap.icon_down5);
        } else {
            icon.setBackgroundResource(R.mipmap.icon_right5);
        }
        TextView tv_group=helper.getView(R.id.tv_group);
        ImageView icon_people=helper.getView(R.id.icon_people);
        // The employee bean is dereferenced for every row, including organisation rows, so each
        // TreeItem must carry a non-null employee bean.
        GlideUtils.getInstance().loadImage(context,icon_people ,treeItem.getEmpBean().getPhotoUrl(),R.mipmap.icon_org_people_online);
        TextView tv_people_name=helper.getView(R.id.tv_people_name);
        TextView tv_people_num=helper.getView(R.id.tv_people_num);
        // An organisation name takes priority. Otherwise the person's name and work number are
        // shown. If neither is present, both sections are hidden and their texts reset so stale
        // recycled content cannot reappear.
        if(!StringUtils.isEmpty(treeItem.getOrgName())){
            lin_item.setVisibility(View.VISIBLE);
            lin_people.setVisibility(View.GONE);
            tv_group.setText(treeItem.getOrgName());
        }else if(!StringUtils.isEmpty(treeItem.getEmpBean().getRealName())){
            lin_item.setVisibility(View.GONE);
            lin_people.setVisibility(View.VISIBLE);
            tv_people_name.setText(treeItem.getEmpBean().getRealName());
            tv_people_num.setText("工号："+treeItem.getEmpBean().getWorkNo());


        }else {
            lin_item.setVisibility(View.GONE);
            lin_people.setVisibility(View.GONE);
            tv_group.setText("");
            tv_people_name.setText("");
            tv_people_num.setText("工号：" );
        }
        // Any selected entry with a non-empty id equal to this item's employee id marks it
        // checked. This overwrites whatever checked flag the item held before the bind.
        boolean checked=false;
        for(TreeItem item1:selectList){
            if(!StringUtils.isEmpty(item1.getEmpBean().getId()) && item1.getEmpBean().getId().equals(treeItem.getEmpBean().getId())){
                checked=true;
            }
        }
        treeItem.setChecked(checked);
        ImageView icon_checked=helper.getView(R.id.icon_checked);
        // Only the organisation label changes colour with selection. Person rows change only the
        // check icon.
        if (treeItem.isChecked()) {
            icon_checked.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_tree_checked));
            tv_group.setTextColor(ContextCompat.getColor(context,R.color.base_color_75D126));
        } else {
            icon_checked.setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_tree_uncheck));
            tv_group.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
        LinearLayout lin_check = helper.getView(R.id.lin_check);
        // The flag flip is temporary. notifyDataSetChanged rebinds every row, and the bind
        // recomputes the checked state from list membership. If the employee id is already in the
        // list, the last matching entry is removed; otherwise the item itself (not a copy) is
        // added.
        lin_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                treeItem.setChecked(!treeItem.isChecked());
                if(selectList==null){
                    selectList=new ArrayList<>();
                }
                int index=-1;
                for(int i=0;i<selectList.size();i++){
                    if(treeItem.getEmpBean().getId().equals(selectList.get(i).getEmpBean().getId())){
                        index=i;
                    }
                }
                if(index==-1){
                    selectList.add(treeItem);
                }else {
                    selectList.remove(index);
                }
                notifyDataSetChanged();
                // This fires after the list and display have been updated, so the listener can
                // read getSelectList for the new state.
                if (onLastClickListener != null)
                    onLastClickListener.onClick();

            }
        });
        // The current layout position is read at tap time rather than captured at bind time, so
        // expanding or collapsing targets the row as it is now placed.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (treeItem.isExpanded()) {
                    collapse(helper.getLayoutPosition());
                } else {
                    expand(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * This is called once per check-area tap, with no arguments. Listeners read the selection from
     * the adapter.
     */
    public interface OnLastClickListener {
        void onClick();
    }
}
