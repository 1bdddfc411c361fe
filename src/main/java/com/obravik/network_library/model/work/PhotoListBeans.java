/*
 * Wraps the result of a photo search: a total photo count, a count of photos turned into events,
 * the date searched, and the photos themselves. Each photo is a nested PhotoListBean with an
 * address, a position, two image addresses and a selectTag flag that records whether it is
 * selected. All fields are plain values read and written only through getters and setters.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

public class PhotoListBeans implements Serializable {

    /**
     * Both counts are strings, so a value such as "12" must be parsed before it is added up or
     * compared with the list size.
     */
    private String photoCount;//照片数量
    private String turnEnventCount;//转事件数量
    private String searchDate;//搜索时间

    /**
     * Null until set; the getter returns this same list, so toggling selectTag on an element
     * changes the state seen through this wrapper.
     */
    private List<PhotoListBean> photoList;

    public String getPhotoCount() {
        return photoCount;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getTurnEnventCount() {
        return turnEnventCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setTurnEnventCount(String turnEnventCount) {
        this.turnEnventCount = turnEnventCount;
    }

    public static class PhotoListBean implements Serializable {

        private String createTime;//创建时间
        private String id;//id
        private String address;//地址
        private String lon;//经度
        private String lat;//纬度
        private String url;//大图地址
        private String minUrl;//缩略图地址

        /**
         * Begins as false, so every photo starts unselected. Being a boxed Boolean, it can be set
         * to null, and unboxing the getter's result would then throw NullPointerException.
         */
        private Boolean selectTag = false;//是否选中

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getMinUrl() {
            return minUrl;
        }

        public Boolean getSelectTag() {
            return selectTag;
        }

        public String getUrl() {
            return url;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMinUrl(String minUrl) {
            this.minUrl = minUrl;
        }

        public void setSelectTag(Boolean selectTag) {
            this.selectTag = selectTag;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
