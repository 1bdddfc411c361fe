/*
 * Renders an expandable organization tree in which a single node is marked selected. Item types 0
 * to level-1 are all registered with the same layout. For each row, convert sets the arrow, count
 * label, indentation and checked state from the TreeItem and the shared selectItem. Tapping the
 * check area moves the selection and notifies the listener; tapping elsewhere on the row expands
 * or collapses its children through the base adapter.
 */
package com.obravik.contacts_module.ui.people.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.TreeItem;

import androidx.core.content.ContextCompat;

public class OrganizationWithoutPeopleAdapter extends MyBaseMultiItemQuickAdapter<MultiItemEntity, MyBaseViewHolder> {

    private Context context;
    private int level;
    /**
     * Selection is matched by orgId, not by identity; null means no row is checked.
     */
    private TreeItem selectItem;

    private OnLastClickListener onLastClickListener;

    public OrganizationWithoutPeopleAdapter(Context context, int level) {
        super(null);
        this.context = context;
        this.level = level;
        // Every type from 0 to level-1 maps to the same layout; a type outside that range has no
        // layout registered here.
        for (int i = 0; i < level; i++) {
            addItemType(i, R.layout.adapter_organization_without_people);
        }
    }

    public OrganizationWithoutPeopleAdapter(Context context, int level, String currentOrgId) {
        super(null);
        this.context = context;
        this.level = level;
        // Builds a placeholder TreeItem holding only currentOrgId, so the row with that id renders
        // checked before any tap.
        if (null == selectItem) {
            selectItem = new TreeItem();
        }
        this.selectItem.setOrgId(currentOrgId);
        for (int i = 0; i < level; i++) {
            addItemType(i, R.layout.adapter_organization_without_people);
        }
    }

    public void setOnLastClickListener(OnLastClickListener onLastClickListener) {
        this.onLastClickListener = onLastClickListener;
    }

    /**
     * Does not refresh the list, so rows keep their old check marks until they are rebound.
     */
    public void setSelectItem(TreeItem selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public void convert(final MyBaseViewHolder helper, final MultiItemEntity item) {
        final TreeItem treeItem = (TreeItem) item;
        ImageView icon = helper.getView(R.id.icon);
        // Down arrow when expanded, right arrow otherwise; leaf nodes hide it with INVISIBLE so
        // their text stays aligned with siblings that show arrows.
        if (treeItem.isExpanded()) {
            icon.setBackgroundResource(R.mipmap.icon_downs5);
        } else {
            icon.setBackgroundResource(R.mipmap.icon_right5);
        }
        if (!treeItem.isHasNext()) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }

        TextView tvGroup = helper.getView(R.id.tv_group);
        // An empty or null employee count shows the bare name; otherwise, e.g., "Ops" with count
        // "12" shows as "Ops(12)".
        String number = StringUtils.isEmpty(treeItem.getEmpCount()) ? "" : treeItem.getEmpCount();
        if (number.equals("")) {
            tvGroup.setText(treeItem.getOrgName());
        } else {
            tvGroup.setText(treeItem.getOrgName() + "(" + number + ")");
        }
        LinearLayout linItem = helper.getView(R.id.lin_item);
        // Indents 50 px per depth step: depth 0 gets 50 and depth 2 gets 150. The loop only
        // matches depths below level, so a deeper item keeps the view's existing padding.
        for (int i = 0; i < level; i++) {
            if (treeItem.getLevel() == i) {
                linItem.setPadding(50 * (i + 1), 0, 0, 0);
                break;
            }
        }

        ImageView imageView = helper.getView(R.id.icon_checked);
        // TextUtils.equals treats two nulls as equal, so an item without an orgId matches a
        // selection without an orgId.
        if (null != selectItem && TextUtils.equals(selectItem.getOrgId(), treeItem.getOrgId())) {
            imageView.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_checked));
            tvGroup.setTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        } else {
            imageView.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_uncheck));
            tvGroup.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        LinearLayout linearLayout = helper.getView(R.id.lin_check);
        linearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The tapped item becomes the selection and the whole list is rebound, so the
                // previous row loses its check.
                selectItem = treeItem;
                notifyDataSetChanged();
                if (onLastClickListener != null) {
                    onLastClickListener.onClick(selectItem);
                }
            }
        });

        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (treeItem.isExpanded()) {
                    // The layout position is read at tap time, so it stays correct after earlier
                    // rows were inserted or removed by other expansions.
                    collapse(helper.getLayoutPosition());
                } else {
                    expand(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnLastClickListener {
        /**
         * 部门点击事件
         */
        void onClick(TreeItem item);
    }
}
