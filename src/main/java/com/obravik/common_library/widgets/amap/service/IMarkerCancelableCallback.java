package com.obravik.common_library.widgets.amap.service;

/**
 * 在地图上批量画点的结果：取消，或画完后各类点的个数
 */
public interface IMarkerCancelableCallback {
    void onCancel();

    /**
     * @param count  画出的总数
     * @param count1 第一类的个数
     * @param count2 第二类的个数
     * @param count3 第三类的个数
     * @param count4 第四类的个数
     */
    void onFinish(int count, int count1, int count2, int count3, int count4);
}
