/*
 * Groups two image lists for a seal record in a serializable holder whose accessors only read and
 * write fields. The nested UseImagesBean describes one entry of useImages, pairing a photo URL and
 * status text with several int counters and a QueryConditionBean that has no members. Both lists
 * start null.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;
import java.util.List;

public class ContractSealBean implements Serializable {
    /**
     * Declared with a wildcard element type, so the getter yields elements only as Object and a
     * caller must cast them, while the setter accepts a list of any element type.
     */
    private List<?> faceImages;
    private List<UseImagesBean> useImages;

    public List<?> getFaceImages() {
        return faceImages;
    }

    public List<UseImagesBean> getUseImages() {
        return useImages;
    }

    public void setFaceImages(List<?> faceImages) {
        this.faceImages = faceImages;
    }

    public void setUseImages(List<UseImagesBean> useImages) {
        this.useImages = useImages;
    }

    public static class UseImagesBean implements Serializable {
        /**
         * These int counters start at 0 and are stored exactly as set. No method relates current,
         * page, rowCount, start or total to one another.
         */
        private int current;
        private int page;
        private String photoUrl;
        private QueryConditionBean queryCondition;
        private int rowCount;
        private int start;
        private String status;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPage() {
            return page;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public QueryConditionBean getQueryCondition() {
            return queryCondition;
        }

        public int getRowCount() {
            return rowCount;
        }

        public int getStart() {
            return start;
        }

        public String getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setQueryCondition(QueryConditionBean queryCondition) {
            this.queryCondition = queryCondition;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Declares no fields or methods, so an instance carries no data beyond whether the
         * reference is null.
         */
        public static class QueryConditionBean {
        }
    }
}
