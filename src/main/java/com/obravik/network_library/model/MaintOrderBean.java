/*
 * Name and value option with an optional selection flag. value and the flag can change after
 * construction, while name stays as built and nothing in the class assigns id.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class MaintOrderBean implements Serializable {
    private String id;
    private String name;
    private Boolean selectTag;
    private String value;

    /**
     * This constructor leaves selectTag null, so getSelectTag returns null rather than false for
     * objects built this way.
     */
    public MaintOrderBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public MaintOrderBean(String name, String value, boolean selectTag) {
        this(name, value);
        this.selectTag = selectTag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the boxed flag. Unboxing it to boolean throws NullPointerException when the
     * two-argument constructor was used and setSelectTag was never called.
     */
    public Boolean getSelectTag() {
        return selectTag;
    }

    public void setSelectTag(boolean selectTag) {
        this.selectTag = selectTag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
