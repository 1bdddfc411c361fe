/*
 * Holds two StreetBean.ListBean references, both null until set. Unlike most beans in this
 * package, it does not implement Serializable.
 */
package com.obravik.network_library.model.home.cityPatrol;

/**
 * 获取当前办闻所属街道
 */
public class LcBelongStreetBean {
    /**
     * ListBean is an inner class, so each value stored here is bound to some StreetBean instance.
     */
    private StreetBean.ListBean currentBlock;//当前街道
    private StreetBean.ListBean defaultToBlock;//默认上报街道

    public StreetBean.ListBean getCurrentBlock() {
        return currentBlock;
    }

    public StreetBean.ListBean getDefaultToBlock() {
        return defaultToBlock;
    }

    public void setCurrentBlock(StreetBean.ListBean currentBlock) {
        this.currentBlock = currentBlock;
    }

    public void setDefaultToBlock(StreetBean.ListBean defaultToBlock) {
        this.defaultToBlock = defaultToBlock;
    }
}
