/*
 * Displays an expandable organization tree in which each TreeItem is either a department row or a
 * person row, indented by its level. The constructor registers one item type per level, all on the
 * same layout, so the base multi-item adapter can build rows for levels 0 to level-1. Tapping a
 * row outside the person area expands or collapses it through the base adapter. Tapping the person
 * area toggles the item's checked flag and reports the item to an optional OnLastClickListener.
 */
package com.obravik.contacts_module.ui.contacts.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.TreeItem;

public class OrganizationShowAdapter extends MyBaseMultiItemQuickAdapter<MultiItemEntity, MyBaseViewHolder> {
    /**
     * Number of tree levels. It bounds both the registered item types and the indentation loop, so
     * an item whose level is at or above this value gets no item type and no indentation.
     */
    private int level;

    public OrganizationShowAdapter(int level) {
        // Passing null starts the adapter with no data.
        super(null);
        this.level = level;

        // 每一层级对应一种item类型，使用同一个布局
        for (int i = 0; i < level; i++) {
            addItemType(i, R.layout.contacts_adapter_organization_show);
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, MultiItemEntity item) {
        // 设置数据
        final TreeItem treeItem = (TreeItem) item;
        LinearLayout item_lin = helper.getView(R.id.lin_item);
        LinearLayout people_lin = helper.getView(R.id.lin_people);
        // 按层级缩进
        for (int i = 0; i < level; i++) {
            if (treeItem.getLevel() == i) {
                item_lin.setPadding((i + 1) * 50, 0, 0, 0);
                people_lin.setPadding((i + 1) * 50, 0, 0, 0);
                break;
            }
        }

        ImageView imageView = helper.getView(R.id.icon);
        if (treeItem.isExpanded()) {
            imageView.setBackgroundResource(R.mipmap.common_icon_down5);
        } else {
            imageView.setBackgroundResource(R.mipmap.common_icon_right5);
        }

        TextView lin_group = helper.getView(R.id.tv_group);
        ImageView iconImageView = helper.getView(R.id.icon_people);
        // getEmpBean() is used without a null check here and in the person branch, so each
        // TreeItem must carry an employee bean, department rows included.
        GlideUtils.getInstance().loadImage(mContext, iconImageView,
                treeItem.getEmpBean().getPhotoUrl(), R.mipmap.contacts_icon_org_people_online);

        TextView lin_people_name = helper.getView(R.id.tv_people_name);
        TextView lin_people_age = helper.getView(R.id.tv_people_age);
        TextView lin_people_num = helper.getView(R.id.tv_people_num);

        // 部门名称不为空时按部门显示，否则按人员显示
        if (!StringUtils.isEmpty(treeItem.getOrgName())) {
            item_lin.setVisibility(View.VISIBLE);
            people_lin.setVisibility(View.GONE);
            lin_group.setText(treeItem.getOrgName());
        }  else if (!StringUtils.isEmpty(treeItem.getEmpBean().getRealName())) {
            item_lin.setVisibility(View.GONE);
            people_lin.setVisibility(View.VISIBLE);
            lin_people_name.setText(treeItem.getEmpBean().getRealName());
            // The age line shows the age when present and is cleared otherwise.
            if(!TextUtils.isEmpty(treeItem.getEmpBean().getUserAge())){
                lin_people_age.setText("年龄：" + treeItem.getEmpBean().getUserAge());
            } else {
                lin_people_age.setText("");
            }
            lin_people_num.setText("工号：" + treeItem.getEmpBean().getWorkNo());
        }
        else {
            // Items with neither name hide both layouts and clear every text, so a recycled row
            // shows no stale values.
            item_lin.setVisibility(View.GONE);
            people_lin.setVisibility(View.GONE);
            lin_group.setText("");
            lin_people_name.setText("");
            lin_people_age.setText("");
            lin_people_num.setText("");
        }

        TextView tv_num = helper.getView(R.id.tv_num);
        String numStr= "";
        // The total count appears as "(n)", so "25" gives "(25)", and the text is blank when the
        // count is empty.
        if(StringUtils.isEmpty(treeItem.getEmpSumAll())){
            numStr= "";
        }else{
            numStr = StrUtil.getDefaultValue(treeItem.getEmpSumAll());
        }
        tv_num.setText(TextUtils.equals(numStr, "") ? "" : "(" + numStr + ")");

        // The checked flag is toggled before notifying, so the listener sees the new state. The
        // row is not redrawn here.
        people_lin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                treeItem.setChecked(!treeItem.isChecked());
                if (onLastClickListener != null) {
                    onLastClickListener.onClick(treeItem);
                }
            }
        });

        // Uses getLayoutPosition at tap time rather than the bind position, because expanding and
        // collapsing shift the positions of the rows after this one.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 点击item展开或收起
                if (treeItem.isExpanded()) {
                    OrganizationShowAdapter.this.collapse(helper.getLayoutPosition());
                } else {
                    OrganizationShowAdapter.this.expand(helper.getLayoutPosition());
                }
            }
        });

    }

    /**
     * Callback for taps on the person area of a row.
     */
    public interface OnLastClickListener {
        void onClick(TreeItem treeItem);
    }

    /**
     * Optional. While it is null, person taps only toggle the checked flag.
     */
    private OnLastClickListener onLastClickListener;

    public void setOnLastClickListener(OnLastClickListener onLastClickListener) {
        this.onLastClickListener = onLastClickListener;
    }
}
