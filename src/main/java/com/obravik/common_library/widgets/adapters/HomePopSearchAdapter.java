/*
 * Binds LoginBean.ProjectListBean rows into the common_item_home_pop_search layout. Each row shows
 * the project name in green bold when selected and normal dark text otherwise, a check icon that
 * is visible only in edit mode, and a default-project marker.
 */
package com.obravik.common_library.widgets.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.login.LoginBean;

import androidx.core.content.ContextCompat;

/**
 * 首页工作面切换界面列表适配器
 */

public class HomePopSearchAdapter extends MyBaseQuickAdapter<LoginBean.ProjectListBean, MyBaseViewHolder> {

    private boolean editMode;

    public HomePopSearchAdapter() {
        super(R.layout.common_item_home_pop_search);
    }

    /**
     * Rebinds every row because the check icon's visibility is decided in convert from this shared
     * flag, not from any per-item state.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder holder, LoginBean.ProjectListBean item) {
        TextView textView = holder.getView(R.id.titleTextView);
        // The name is first defaulted by StrUtil.getDefaultValue, so a null name is handled there,
        // then passed to StrUtil.getMaxValue with a limit of 18.
        textView.setText(StrUtil.getMaxValue(StrUtil.getDefaultValue(item.getProjectName()),18));
        if(item.isSelect()){
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.base_color_75D126));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.base_color_1C2C4A));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        ImageView imageView = holder.getView(R.id.checkImageView);
        // The checked or unchecked icon is set even while the view is hidden, so the next rebind
        // after switching edit mode on shows the right state.
        imageView.setBackgroundResource(item.isCheck()?R.mipmap.icon_check_green:R.mipmap.icon_check_grey);
        if(editMode){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        // The default marker's visibility comes from setGone with the item's default-project flag.
        holder.setGone(R.id.defaultImageView,item.isDefaultProject());
    }
}
