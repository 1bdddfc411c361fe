/*
 * Callback that receives the date chosen in the comparison dialog, as a string.
 */
package com.obravik.common_library.widgets.dialog.service;

/**
 * 对比框选定的日期
 */
public interface ICompareService {
    void getValues(String time);
}
