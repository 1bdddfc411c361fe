/*
 * Mutable holder for one organisation entry in a report message: an image, the organisation level,
 * id and name, and a visibility flag. Getters return exactly what the setters stored, with no
 * checks.
 */
package com.obravik.network_library.model.message;

public class ReportMsgMethodBean {
    private String imgurl ;
    private String orgLevel ;
    private String orgId ;
    private String orgName ;
    /**
     * As a primitive boolean it reads false until a setter call sets it to true.
     */
    private boolean needShowList ;

    public String getImgurl() {
        return imgurl;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isNeedShowList() {
        return needShowList;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setNeedShowList(boolean needShowList) {
        this.needShowList = needShowList;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
