/*
 * Callback that receives the item picked in a search dialog, typed as Object.
 */
package com.obravik.common_library.widgets.dialog.service;

/**
 * 搜索框选中了一项
 */
public interface IEditSearchServices {
    void getValue(Object value);
}
