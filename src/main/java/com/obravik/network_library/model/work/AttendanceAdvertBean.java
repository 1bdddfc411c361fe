/*
 * Carries a time string together with a list of ModelBean entries. Each entry describes one
 * configured advert item with its photo URL, config URL, title, sort value, visibility and audit
 * fields. Both levels are plain data holders, and the list reference goes in and out unchanged.
 * Every ModelBean field is a String, including the flags and the sort value, so sorting by sort as
 * text puts "10" before "9" unless the values are parsed to numbers first.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;
import java.util.List;

public class AttendanceAdvertBean implements Serializable {

    /**
     * time is kept as unparsed text. No format is enforced here.
     */
    private String time;
    private List<ModelBean> model;

    public List<ModelBean> getModel() {
        return model;
    }

    public String getTime() {
        return time;
    }

    public void setModel(List<ModelBean> model) {
        this.model = model;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * One advert item. Nothing in this class filters or orders the items, so that work falls to
     * the caller.
     */
    public static class ModelBean implements Serializable {

        /**
         * allUserVisible is a text flag, so visibility checks compare strings.
         */
        private String allUserVisible;
        private String configUrl;
        private String createTime;
        private String createUserId;
        /**
         * deleteFlag is only stored. Entries are returned whatever their flag, so callers decide
         * whether to skip flagged items.
         */
        private String deleteFlag;
        private String id;
        private String modifyTime;
        private String modifyUserId;
        private String photoUrl;
        /**
         * sort is text. Parse it before ordering, or "10" sorts ahead of "2".
         */
        private String sort;
        private String title;

        public String getAllUserVisible() {
            return allUserVisible;
        }

        public String getConfigUrl() {
            return configUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getId() {
            return id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getModifyUserId() {
            return modifyUserId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public void setAllUserVisible(String allUserVisible) {
            this.allUserVisible = allUserVisible;
        }

        public void setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUserId(String modifyUserId) {
            this.modifyUserId = modifyUserId;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
