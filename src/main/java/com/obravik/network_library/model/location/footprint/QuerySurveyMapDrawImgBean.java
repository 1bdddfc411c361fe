/*
 * Holds one image attached to a draw: its own id, the drawId it refers to, a file name and a URL,
 * all as strings with plain accessors. QuerySurveyMapDrawBean keeps a list of these in imgList.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;

public class QuerySurveyMapDrawImgBean implements Serializable{

    private String drawId;
    private String id;
    private String imgName;
    private String imgUrl;

    public String getDrawId() {
        return drawId;
    }

    public String getId() {
        return id;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
