/*
 * Top navigation bar click callbacks; both methods have empty defaults, and the bar reports the
 * position before the item.
 */
package com.obravik.common_library.widgets.interfaces;

import com.obravik.common_library.widgets.bean.TopNavBarBean;

/**
 * CommonTopNavBar 点击某一项：先回调位置，再回调该项；只需实现用到的那个
 */
public interface CommonTopNavBarOnItemListener {

    default void setOnItemClickPosition(int position) {
    }

    default void setOnItemClick(TopNavBarBean topNavBarBean) {
    }
}
