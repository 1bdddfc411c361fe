/*
 * Lets DiffUtil compare two lists of home-page beans by permission code alone. Item identity and
 * content equality both use the same code comparison, and the list sizes come from
 * CollectionUtils.size.
 */
package com.obravik.home_module.ui.home.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.home_module.ui.home.bean.HomeModelBean;

import java.util.List;

public class HomePageDiffCallback extends DiffUtil.Callback {

    private List<HomeModelBean> oldData;
    private List<HomeModelBean> newData;

    public HomePageDiffCallback(List<HomeModelBean> oldData, List<HomeModelBean> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    /**
     * DiffUtil asks this only after areItemsTheSame returned true for the same pair. Since both
     * methods test the same code, this always returns true there, so the diff yields inserts,
     * removals and moves but no change events.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HomeModelBean oldBean = this.oldData.get(oldItemPosition);
        HomeModelBean newBean = this.newData.get(newItemPosition);

        return TextUtils.equals(oldBean.getPermissionCode(), newBean.getPermissionCode());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HomeModelBean oldBean = this.oldData.get(oldItemPosition);
        HomeModelBean newBean = this.newData.get(newItemPosition);

        return TextUtils.equals(oldBean.getPermissionCode(),newBean.getPermissionCode());
    }

    @Override
    public int getNewListSize() {
        return CollectionUtils.size(this.newData);
    }

    @Override
    public int getOldListSize() {
        return CollectionUtils.size(this.oldData);
    }
}
