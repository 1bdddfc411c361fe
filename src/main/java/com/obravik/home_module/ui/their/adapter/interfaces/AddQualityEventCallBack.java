package com.obravik.home_module.ui.their.adapter.interfaces;

/**
 * 事件上报图片/文字适配器的回调：图片格子点击、文字改动。
 * addImageFix 与 removeImage 只有城市巡查（GongEventAdapter）会调用，其余页面不必实现。
 */
public interface AddQualityEventCallBack {

    /**
     * 点击添加图片
     *
     * @param position 图片所在条目
     * @param type     图片类型（整改前/整改后）
     */
    void addImage(int position, int type);

    /**
     * 条目里的文字有改动
     */
    void addTextChange();

    /**
     * 带选图方式的添加图片
     *
     * @param position            图片所在条目
     * @param photoSelectTypeVale 选图方式
     * @param addType             图片类型
     */
    default void addImageFix(int position, int photoSelectTypeVale, int addType) {
    }

    /**
     * 删除了一张图片
     */
    default void removeImage() {
    }
}
