package com.obravik.home_module.ui.more.adapters.interfaces;

import com.obravik.network_library.model.home.HomePageMenuBean;

/**
 * Tap on a menu in one of the bottom menu groups of the more-menus screen.
 */
public interface BottomMenuItemCallBack {

    /**
     * @param position         position inside the tapped group's own menu list
     * @param homePageMenuBean the tapped menu
     */
    void onItemClick(int position, HomePageMenuBean homePageMenuBean);
}
