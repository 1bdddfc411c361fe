/*
 * Groups several id and name strings and a free-text note with a list of detail beans and a list
 * of image URL strings, all exposed through accessors only. The list setters keep the caller's
 * reference and the getters return that same list, so edits made through either side show up in
 * the bean. Every field starts as null, not empty.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;
import java.util.List;

public class SafeSelfCheckGetInfoBean implements Serializable {
    /**
     * Each element is a SafeSelfCheckGetInfoDetailsBean. Iterating this list without a null check
     * throws NullPointerException while it is unset.
     */
    private List<SafeSelfCheckGetInfoDetailsBean> detail;
    private String eventId;
    private List<String> imgUrls;
    private String mainId;
    private String mainName;
    private String name;
    private String otherDesc;

    public List<SafeSelfCheckGetInfoDetailsBean> getDetail() {
        return detail;
    }

    public String getEventId() {
        return eventId;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getMainId() {
        return mainId;
    }

    public String getMainName() {
        return mainName;
    }

    public String getName() {
        return name;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setDetail(List<SafeSelfCheckGetInfoDetailsBean> detail) {
        this.detail = detail;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }
}
