/*
 * Serializable data holder for one selectable filter option: a display title, a service type code,
 * a checked flag, a category type and up to two chosen value strings. It has only getters, setters
 * and toString, so callers decide which fields belong together.
 */
package com.obravik.common_library.widgets.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {
    private String title;
    private String serviceType;
    private boolean isCheck;

    /**
     * 具体分类 如时间  为时 分 秒
     */
    private String type;

    /**
     * 选中的数据 objString 如果为时分秒为 2024-01    2024-01-09
     */
    private String objStr1;
    /**
     * Second chosen value, set only through setObjStr2; no constructor fills it, so it stays null
     * until a caller stores one.
     */
    private String objStr2;

    public FilterBean() {
    }

    /**
     * Leaves isCheck false and type, objStr1 and objStr2 null.
     */
    public FilterBean(String title, String serviceType) {
        this.title = title;
        this.serviceType = serviceType;
    }

    public FilterBean(String title, String serviceType, boolean isCheck) {
        this.title = title;
        this.serviceType = serviceType;
        this.isCheck = isCheck;
    }

    /**
     * Used where the option carries a category type; isCheck starts false and both value strings
     * start null.
     */
    public FilterBean(String title, String serviceType, String type) {
        this.title = title;
        this.serviceType = serviceType;
        this.type = type;
    }


    public String getObjStr1() {
        return objStr1;
    }

    public String getObjStr2() {
        return objStr2;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setObjStr1(String objStr1) {
        this.objStr1 = objStr1;
    }

    public void setObjStr2(String objStr2) {
        this.objStr2 = objStr2;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints all six fields and quotes the strings, so a null field shows as 'null' inside quotes,
     * for example title='null'.
     */
    @Override
    public String toString() {
        return "FilterBean{" +
                "title='" + title + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", isCheck=" + isCheck +
                ", type='" + type + '\'' +
                ", objStr1='" + objStr1 + '\'' +
                ", objStr2='" + objStr2 + '\'' +
                '}';
    }
}
