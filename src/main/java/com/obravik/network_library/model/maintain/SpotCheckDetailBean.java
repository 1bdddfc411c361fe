/*
 * Wraps a status string and a nested ResultBean, which in turn holds a list of
 * SpotCheckManagementDetailsEntityListBean rows, forming a three-level object graph. result is
 * null until setResult runs, and the inner list is null until its setter runs, so readers must
 * check both before iterating. All three classes implement Serializable because Java serialization
 * of the outer object walks into every referenced object. Each of those objects must be
 * serializable, including whatever List implementation is passed in.
 */
package com.obravik.network_library.model.maintain;

import java.io.Serializable;
import java.util.List;

public class SpotCheckDetailBean implements Serializable {

    private ResultBean result;
    /**
     * status is stored separately from result, and nothing here requires result to be set when
     * status is, so the two must be checked independently.
     */
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * ResultBean is static, so it holds no hidden reference to an enclosing SpotCheckDetailBean
     * and can be created or serialized on its own.
     */
    public static class ResultBean implements Serializable{

        /**
         * abnormalCount and checkCount are independent ints. Nothing keeps abnormalCount at or
         * below checkCount, and both read 0 when never set.
         */
        private int abnormalCount;
        /**
         * checkAbnormal, checkStatus and checkType are each stored as an int beside a separate
         * ...Name string. The class never derives one from the other, so updating only the int
         * leaves a stale name.
         */
        private int checkAbnormal;
        private String checkAbnormalName;
        private int checkCount;
        private String checkNumber;
        private int checkStatus;
        private String checkStatusName;
        private int checkType;
        private String checkTypeName;
        /**
         * checkUserId is numeric, whereas createUserName is text, and nothing here relates the
         * two.
         */
        private int checkUserId;
        private String createTime;
        private String createUserName;
        private String groupName;
        /**
         * id and isApprove are primitive ints, so 0 stands both for an unset value and for an
         * explicit zero. isApprove is not a boolean, so callers must compare its numeric value.
         */
        private int id;
        private int isApprove;
        /**
         * photoJson is kept as raw text. This class never parses it, so its contents are only
         * checked by whatever code reads them.
         */
        private String photoJson;
        private String projectName;
        private String vehId;
        /**
         * vehId and vheName are set independently, and nothing ties one to the other.
         */
        private String vheName;
        /**
         * The list is stored by reference: the setter keeps the caller's list and the getter hands
         * out that same list, so changes made through either side are seen by both.
         */
        private List<SpotCheckManagementDetailsEntityListBean> spotCheckManagementDetailsEntityList;

        public int getAbnormalCount() {
            return abnormalCount;
        }

        public int getCheckAbnormal() {
            return checkAbnormal;
        }

        public String getCheckAbnormalName() {
            return checkAbnormalName;
        }

        public int getCheckCount() {
            return checkCount;
        }

        public String getCheckNumber() {
            return checkNumber;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCheckStatusName() {
            return checkStatusName;
        }

        public int getCheckType() {
            return checkType;
        }

        public String getCheckTypeName() {
            return checkTypeName;
        }

        public int getCheckUserId() {
            return checkUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getId() {
            return id;
        }

        public int getIsApprove() {
            return isApprove;
        }

        public String getPhotoJson() {
            return photoJson;
        }

        public String getProjectName() {
            return projectName;
        }

        public List<SpotCheckManagementDetailsEntityListBean> getSpotCheckManagementDetailsEntityList() {
            return spotCheckManagementDetailsEntityList;
        }

        public String getVehId() {
            return vehId;
        }

        public String getVheName() {
            return vheName;
        }

        public void setAbnormalCount(int abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public void setCheckAbnormal(int checkAbnormal) {
            this.checkAbnormal = checkAbnormal;
        }

        public void setCheckAbnormalName(String checkAbnormalName) {
            this.checkAbnormalName = checkAbnormalName;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public void setCheckNumber(String checkNumber) {
            this.checkNumber = checkNumber;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCheckStatusName(String checkStatusName) {
            this.checkStatusName = checkStatusName;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public void setCheckTypeName(String checkTypeName) {
            this.checkTypeName = checkTypeName;
        }

        public void setCheckUserId(int checkUserId) {
            this.checkUserId = checkUserId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsApprove(int isApprove) {
            this.isApprove = isApprove;
        }

        public void setPhotoJson(String photoJson) {
            this.photoJson = photoJson;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Passing null clears the list, after which getSpotCheckManagementDetailsEntityList
         * returns null rather than an empty list.
         */
        public void setSpotCheckManagementDetailsEntityList(List<SpotCheckManagementDetailsEntityListBean> spotCheckManagementDetailsEntityList) {
            this.spotCheckManagementDetailsEntityList = spotCheckManagementDetailsEntityList;
        }

        public void setVehId(String vehId) {
            this.vehId = vehId;
        }

        public void setVheName(String vheName) {
            this.vheName = vheName;
        }

        /**
         * Detail rows are a static nested class, so they carry no reference back to the enclosing
         * ResultBean. Code that needs to move from a row to its parent has no field for that link
         * and must keep the parent itself.
         */
        public static class SpotCheckManagementDetailsEntityListBean implements Serializable {

            /**
             * As in the parent, checkAbnormal and checkResult are ints paired with separate
             * ...Name strings that are set independently. Every int field here reads 0 when unset.
             */
            private int checkAbnormal;
            private String checkAbnormalName;
            private String checkContent;
            private String checkNumber;
            /**
             * checkPhoto is one string stored as given, separate from the parent's photoJson. This
             * class neither parses it nor keeps the two in step.
             */
            private String checkPhoto;
            private int checkResult;
            private String checkResultName;
            private String checkUserName;
            private String createTime;
            private String createUserName;
            /**
             * documentId is an int, like the enclosing ResultBean id, but no code here compares
             * the two.
             */
            private int documentId;
            private String groupName;
            private int id;
            /**
             * modifyUserName exists only on rows. The parent level has createUserName but no
             * matching modifier field.
             */
            private String modifyUserName;
            private String projectName;
            /**
             * Rows carry their own projectName, groupName, vehId and vheName fields alongside the
             * parent's. These copies can differ from the enclosing ResultBean, and no code here
             * reconciles them.
             */
            private String vehId;
            private String vheName;

            public int getCheckAbnormal() {
                return checkAbnormal;
            }

            public String getCheckAbnormalName() {
                return checkAbnormalName;
            }

            public String getCheckContent() {
                return checkContent;
            }

            public String getCheckNumber() {
                return checkNumber;
            }

            public String getCheckPhoto() {
                return checkPhoto;
            }

            public int getCheckResult() {
                return checkResult;
            }

            public String getCheckResultName() {
                return checkResultName;
            }

            public String getCheckUserName() {
                return checkUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public int getDocumentId() {
                return documentId;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getId() {
                return id;
            }

            public String getModifyUserName() {
                return modifyUserName;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getVehId() {
                return vehId;
            }

            public String getVheName() {
                return vheName;
            }

            /**
             * None of the setters validate ranges or formats; each one stores the value exactly as
             * passed.
             */
            public void setCheckAbnormal(int checkAbnormal) {
                this.checkAbnormal = checkAbnormal;
            }

            public void setCheckAbnormalName(String checkAbnormalName) {
                this.checkAbnormalName = checkAbnormalName;
            }

            public void setCheckContent(String checkContent) {
                this.checkContent = checkContent;
            }

            public void setCheckNumber(String checkNumber) {
                this.checkNumber = checkNumber;
            }

            public void setCheckPhoto(String checkPhoto) {
                this.checkPhoto = checkPhoto;
            }

            public void setCheckResult(int checkResult) {
                this.checkResult = checkResult;
            }

            public void setCheckResultName(String checkResultName) {
                this.checkResultName = checkResultName;
            }

            public void setCheckUserName(String checkUserName) {
                this.checkUserName = checkUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public void setDocumentId(int documentId) {
                this.documentId = documentId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModifyUserName(String modifyUserName) {
                this.modifyUserName = modifyUserName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setVehId(String vehId) {
                this.vehId = vehId;
            }

            public void setVheName(String vheName) {
                this.vheName = vheName;
            }
        }
    }
}
