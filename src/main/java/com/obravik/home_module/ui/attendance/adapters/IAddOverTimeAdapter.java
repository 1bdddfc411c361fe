package com.obravik.home_module.ui.attendance.adapters;

/**
 * 加班单列表条目的点击回调
 */
public interface IAddOverTimeAdapter {

    /**
     * 查看/编辑第 position 个加班单
     */
    void info(int position);

    /**
     * 删除第 position 个加班单
     */
    void delete(int position);
}
