/*
 * Renders grouped project lists. Each outer row shows a group title and a nested RecyclerView
 * whose HomePopSearchAdapter lists that group's projects. The edit-mode flag held here is pushed
 * into each nested adapter when its row binds. Taps on a nested project reach the listener set
 * through setOnMyItemClickListener as a LoginBean.ProjectListBean.
 */
package com.obravik.home_module.ui.home.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.adapters.HomePopSearchAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.SelectProjectBean;
import com.obravik.network_library.model.login.LoginBean;

public class NewSelectProjectAdapter extends MyBaseQuickAdapter<SelectProjectBean, MyBaseViewHolder> {

    public NewSelectProjectAdapter() {
        super(R.layout.home_item_project_new);
    }

    /**
     * Optional; while it is null, project taps are ignored.
     */
    OnMyItemClickListener onMyItemClickListener;

    private boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every visible row, so each nested adapter is recreated and picks up the new
        // mode.
        notifyDataSetChanged();
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(LoginBean.ProjectListBean bean);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SelectProjectBean item) {
        //标题
        helper.setText(R.id.textView, item.getTitle());
        //recyclerview
        RecyclerView contentRecyclerView = helper.getView(R.id.contentRecyclerView);
        // A fresh nested adapter is created on each bind, so its data, edit mode and click handler
        // always match the item currently bound.
        HomePopSearchAdapter adapter = new HomePopSearchAdapter();
        contentRecyclerView.setAdapter(adapter);
        adapter.setNewData(item.getContentList());
        //是否是编辑模式
        adapter.setEditMode(editMode);
        //项目选择
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onMyItemClickListener != null) {
                // Filters out rapid repeat taps, and also any position that is no longer inside
                // the nested data, such as one left stale after the list shrank.
                if (NoDoubleClickUtils.isNotDoubleClick() && CollectionUtils.size(adapter.getData()) > position)
                    onMyItemClickListener.onItemClick(adapter.getItem(position));
            }
        });
    }
}
