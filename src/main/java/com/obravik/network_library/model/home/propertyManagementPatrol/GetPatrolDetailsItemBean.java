/*
 * Holds one person's entry in the patrol details: id, name, avatar URL, a photo count string and
 * that person's photo list, plus the ex flag. State changes only through the setters, and no
 * member reads another.
 */
package com.obravik.network_library.model.home.propertyManagementPatrol;

import java.io.Serializable;
import java.util.List;

public class GetPatrolDetailsItemBean implements Serializable {

    /**
     * Starts true on every new instance, so isEx returns true until setEx(false) is called.
     */
    private boolean ex = true;

    private String id;
    private String personUrl;
    private String photoCount;
    private String realName;

    private List<GetPatrolDetailsItemPhotoBean> photoList;

    public String getId() {
        return id;
    }

    public String getPersonUrl() {
        return personUrl;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public List<GetPatrolDetailsItemPhotoBean> getPhotoList() {
        return photoList;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isEx() {
        return ex;
    }

    public void setEx(boolean ex) {
        this.ex = ex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getPhotoList; a null list is kept as is.
     */
    public void setPhotoList(List<GetPatrolDetailsItemPhotoBean> photoList) {
        this.photoList = photoList;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
