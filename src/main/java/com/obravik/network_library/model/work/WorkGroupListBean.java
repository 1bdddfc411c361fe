/*
 * Describes one work group entry: its id, parent id and name, a user code, watermark id and name,
 * flags for membership, image display and selection, an evaluator count and a head marker.
 * userCode, id, parentId, workGroupName and the watermark fields start null. selectFlag,
 * evaluateEmpNum and headFlag start as empty strings, and the two booleans start false.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class WorkGroupListBean implements Serializable {
        /**
         * userCode : string
         * workGroupName : string
         * id : string
         * parentId : string
         * watermarkId : string
         * watermarkName : string
         */
        private String userCode;
        private String workGroupName;
        private String id;
        private String parentId;
        private String watermarkId;
        private String watermarkName;
        private boolean pertainGroup;
        /**
         * showImg is set to false explicitly, which is the same value Java already gives an
         * uninitialized boolean field.
         */
        private boolean showImg =false;
        /**
         * selectFlag and headFlag are String flags, not booleans, so a caller tests them by
         * comparing text. Until set, both hold "", which matches no non-empty value.
         */
        private String selectFlag = "";

        /**
         * 评价人数
         */
        private String evaluateEmpNum = "";
        /**
         * 是否是组长
         */
        private String headFlag = "";

    /**
     * Returns the evaluator count as text. It reads "" rather than null until set, so code that
     * parses it as a number must handle the empty case.
     */
    public String getEvaluateEmpNum() {
        return evaluateEmpNum;
    }

    public String getHeadFlag() {
        return headFlag;
    }

    public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getSelectFlag() {
            return selectFlag;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getWatermarkId() {
            return watermarkId;
        }

        public String getWatermarkName() {
            return watermarkName;
        }

        public String getWorkGroupName() {
            return workGroupName;
        }

        public boolean isPertainGroup() {
            return pertainGroup;
        }

        public boolean isShowImg() {
            return showImg;
        }

    public void setEvaluateEmpNum(String evaluateEmpNum) {
        this.evaluateEmpNum = evaluateEmpNum;
    }

    public void setHeadFlag(String headFlag) {
        this.headFlag = headFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPertainGroup(boolean pertainGroup) {
        this.pertainGroup = pertainGroup;
    }

    public void setSelectFlag(String selectFlag) {
        this.selectFlag = selectFlag;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }

    public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setWatermarkId(String watermarkId) {
            this.watermarkId = watermarkId;
        }

        public void setWatermarkName(String watermarkName) {
            this.watermarkName = watermarkName;
        }

        public void setWorkGroupName(String workGroupName) {
            this.workGroupName = workGroupName;
        }
}
