/*
 * Holds a dated set of photos: a count, a search date and a list of PhotoListBean entries, plus
 * the boolean markers mTag, tag and tags, which all start false. photoCount is stored apart from
 * the list, so nothing keeps it equal to photoList.size(). For example, setting a list of three
 * photos leaves photoCount at 0 until setPhotoCount(3) is called. The list reference is stored and
 * returned as is, without copying.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

public class GroupPhotoDetailBean implements Serializable {

    private int photoCount;
    private String searchDate;
    private List<PhotoListBean> photoList;
    /**
     * The accessors ismTag and setmTag follow the field name mTag literally. The flag starts false
     * and changes only through setmTag.
     */
    private boolean mTag = false;

    public int getPhotoCount() {
        return photoCount;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public boolean ismTag() {
        return mTag;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setmTag(boolean mTag) {
        this.mTag = mTag;
    }

    /**
     * One photo in the set, with its own searchDate that is kept separately from the outer
     * searchDate. Nothing here keeps the two equal.
     */
    public static class PhotoListBean implements Serializable {

        private String address;
        private String createTime;
        /**
         * Only id starts as "". The other string fields start null.
         */
        private String id = "";
        private String lat;
        private String lon;
        private String minUrl;
        private String searchDate;
        private String url;
        /**
         * tag and tags are independent flags, and setting one leaves the other unchanged.
         */
        private boolean tag = false;
        private boolean tags = false;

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

        public String getSearchDate() {
            return searchDate;
        }

        public String getUrl() {
            return url;
        }

        public boolean isTag() {
            return tag;
        }

        public boolean isTags() {
            return tags;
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

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }

        public void setTags(boolean tags) {
            this.tags = tags;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
