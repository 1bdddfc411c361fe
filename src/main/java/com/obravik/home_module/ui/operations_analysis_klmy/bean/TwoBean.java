/*
 * Plain holder for one row of the list: title, drawable resource id, resource type, content text
 * and a count kept as a String. All fields are mutable through setters and are read by TwoAdapter
 * when a row is bound.
 */
package com.obravik.home_module.ui.operations_analysis_klmy.bean;

public class TwoBean {
    private String title,resourceType,content,count;
    private int resId;

    /**
     * Arguments are ordered title, resId, resourceType, content, count, which differs from the
     * field declaration order, so positional calls must follow this signature.
     */
    public TwoBean(String title, int resId, String resourceType, String content, String count) {
        this.title = title;
        this.resId = resId;
        this.resourceType = resourceType;
        this.content = content;
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public int getResId() {
        return resId;
    }

    /**
     * TwoAdapter does not read resourceType; it is available to other callers through this getter.
     */
    public String getResourceType() {
        return resourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
