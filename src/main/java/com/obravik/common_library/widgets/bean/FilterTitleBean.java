/*
 * Serializable header for one filter group: its title, whether it is expanded, whether its options
 * allow several picks, a type string, and two lists holding the FilterBean options and nested
 * FilterTitleBean groups. Because a group can hold child groups, they can form a tree of any
 * depth, and the class itself never reads or checks either list.
 */
package com.obravik.common_library.widgets.bean;

import java.io.Serializable;
import java.util.List;

public class FilterTitleBean implements Serializable {

    public FilterTitleBean() {
    }

    private String title;
    /**
     * 是否展开
     */
    private boolean isEx;
    /**
     * true 多选，false 单选
     */
    private boolean mulSelect;

    /**
     * Defaults to "text"; the TYPE_ constants below are further values a caller may set through
     * setType.
     */
    private String type = "text";

    /**
     * Both lists start null, and the setters keep the caller's list reference, so later changes to
     * that list show through the getters.
     */
    private List<FilterBean> filterBeanList;
    private List<FilterTitleBean> sonFilterTitleBeanList;


    public static final String TYPE_TIME_HOUR_MINUTES = "time_hour_minutes";
    public static final String TYPE_TIME_YEAR_MONTH_DAY = "time_year_month_day";
    public static final String TYPE_TIME_YEAR_MONTH = "time_year_month";
    public static final String TYPE_CHILD_ITEMS = "type_child_items";


    public List<FilterBean> getFilterBeanList() {
        return filterBeanList;
    }


    public List<FilterTitleBean> getSonFilterTitleBeanList() {
        return sonFilterTitleBeanList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

    public void setFilterBeanList(List<FilterBean> filterBeanList) {
        this.filterBeanList = filterBeanList;
    }

    public boolean isMulSelect() {
        return mulSelect;
    }

    public void setMulSelect(boolean mulSelect) {
        this.mulSelect = mulSelect;
    }

    public void setSonFilterTitleBeanList(List<FilterTitleBean> sonFilterTitleBeanList) {
        this.sonFilterTitleBeanList = sonFilterTitleBeanList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

}
