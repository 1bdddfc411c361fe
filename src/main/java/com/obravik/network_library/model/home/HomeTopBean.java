/*
 * Describes one home top entry: code, color, link and name strings plus a list of HomeTopItemBean
 * sub-entries, stored without checks and not Serializable.
 */
package com.obravik.network_library.model.home;

import java.util.List;

public class HomeTopBean {
    /**
     * code : yuangong
     * color : #9ae6b4,#68d391,#2f855a
     * link : pages_yuangong_list
     * name : 员工
     * valueList : [{"code":"anyueyuangong","name":"按月"},{"code":"anri","name":"按日"},{"code":"zhiwugeshu","name":"职务"},{"code":"diqu","name":"地区"}]
     */

    private String code;
    /**
     * One string may hold several colors, as in the sample above; splitting
     * "#9ae6b4,#68d391,#2f855a" on commas gives three entries, and this class does no splitting
     * itself.
     */
    private String color;
    private String link;
    private String name;
    /**
     * Returned by reference from getValueList, so edits to that list change this object.
     */
    private List<HomeTopItemBean> valueList;

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public List<HomeTopItemBean> getValueList() {
        return valueList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValueList(List<HomeTopItemBean> valueList) {
        this.valueList = valueList;
    }

    @Override
    public String toString() {
        return "HomeTopBean{" +
                "code='" + code + '\'' +
                ", color='" + color + '\'' +
                ", link='" + link + '\'' +
                ", name='" + name + '\'' +
                ", valueList=" + valueList +
                '}';
    }
}
