/*
 * Holds a group of photos for an area: the area id, a lat/lon pair and a photo count as strings,
 * and a list of PhotoListBean entries. Each entry has its own id, coordinates, full and small
 * image URLs, merge count and area id. Only the setters change state. Nothing here keeps
 * photoCount equal to the list size, or the entry area ids equal to the outer one.
 */
package com.obravik.network_library.model.home.propertyManagementPatrol;

import java.io.Serializable;
import java.util.List;

public class ProGroupPhotoListBean implements Serializable{

    /**
     * Starts as an empty string, not null, so getAreasId stays non-null until setAreasId is called
     * with null; the other fields start null.
     */
    private String areasId = "";
    /**
     * Coordinates are strings here, unlike the doubles in the other patrol beans, and this class
     * never parses them.
     */
    private String lat;
    private String lon;
    private String photoCount;

    private List<PhotoListBean> photoList;

    public String getAreasId() {
        return areasId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public static class PhotoListBean implements Serializable {
        private String id;
        private String lat;
        private String lon;
        private String minUrl;
        private String url;
        /**
         * 合并数量
         */
        private int mergeNum;
        /**
         * 区域id
         */
        private String areasId;

        public String getAreasId() {
            return areasId;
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

        /**
         * mergeNum is a primitive int, so it reads 0 when it was never set.
         */
        public int getMergeNum() {
            return mergeNum;
        }

        public String getMinUrl() {
            return minUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setAreasId(String areasId) {
            this.areasId = areasId;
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

        public void setMergeNum(int mergeNum) {
            this.mergeNum = mergeNum;
        }

        public void setMinUrl(String minUrl) {
            this.minUrl = minUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
