/*
 * Describes one node of a tree: a code, a display text and a flag saying whether the node has
 * children. Code and text start as null. hasChildren starts false, so an unset node reads as a
 * leaf.
 */
package com.obravik.network_library.model.people;

import java.io.Serializable;

/**
 * <p>
 * <b>GetReportOrgTreeBean</b>
 * <p>
 * 描述：组织树视图
 */

public class GetReportOrgTreeBean implements Serializable {

    private String code;
    private String text;
    private boolean hasChildren;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /**
     * The boolean getter is named isHasChildren, matching the field name. Code that looks up
     * accessors by name must expect this form.
     */
    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Quotes code and text in single quotes, so an unset node prints as code='null', text='null',
     * hasChildren=false.
     */
    @Override
    public String toString() {
        return "GetReportOrgTreeBean{" +
                "code='" + code + '\'' +
                ", text='" + text + '\'' +
                ", hasChildren=" + hasChildren +
                '}';
    }
}
