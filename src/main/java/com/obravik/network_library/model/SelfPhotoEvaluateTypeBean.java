/*
 * Holds one category of photos as a type code, its display name, a count, a URL and a selected
 * flag, all read and written through plain accessors.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class SelfPhotoEvaluateTypeBean implements Serializable{

    private String evaluateType;//评价图片类型
    private String evaluateTypeName;//评价图片类型名称
    /**
     * An unset count reads as 0. Nothing ties it to the URLs, and only a single url is held.
     */
    private int count;//当前类型个数
    private String url;
    /**
     * Defaults to false. Its accessors are isSelect() and setSelect().
     */
    private boolean isSelect;

    public int getCount() {
        return count;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getEvaluateTypeName() {
        return evaluateTypeName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setEvaluateTypeName(String evaluateTypeName) {
        this.evaluateTypeName = evaluateTypeName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
