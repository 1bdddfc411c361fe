/*
 * Callback that receives the SearchCarBean picked in the vehicle search dialog.
 */
package com.obravik.common_library.widgets.dialog.service;

import com.obravik.network_library.model.SearchCarBean;

/**
 * 搜索车辆框选中了一辆车
 */
public interface IEditSearchService {
    void getValue(SearchCarBean bean);
}
