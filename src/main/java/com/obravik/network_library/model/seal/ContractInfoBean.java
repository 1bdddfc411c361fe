/*
 * Holds the full detail of one contract record as a mutable, serializable value object made of
 * text fields, one nullable Integer and six lists. Four of the lists hold the nested FileList,
 * AppealPhoto, ContractPhoto and AppealFile classes, one holds ContractBean from this package and
 * one holds plain strings. No method computes anything: every getter returns its stored field and
 * every setter overwrites it, so callers fill an instance and read it back in any order. Seven
 * top-level text fields and every string in the nested classes start as empty strings, and the
 * rest start null. The fileList field is reachable through two accessor pairs.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so for Java serialization to succeed, every object reachable from an
 * instance must be serializable too, including each element of its lists. The nested classes and
 * ContractBean all declare it.
 */
public class ContractInfoBean implements Serializable {
    /**
     * showApprove : 1
     * nextAuditName :
     * nextAuditId :
     * busiContractGroup : 2c901d3265fe37b50165feb641050094
     * fileList : [{"newQrCodeUrl":"","oldFileUrl":"","id":"","fileType":"","qrCodeFileName":"","newFileUrl":"","qrCodeUrl":""}]
     * businessNo :
     * procDefChartType :
     * procDefChartVersion : 1
     * businessStatus : 1
     * busiContractBusiName : 房屋建筑工程
     * contractReason :
     * contractSubject : 日常业务
     * contractRelList : [{"customer":"","contractName":"","endDate":"","money":"","startDate":""}]
     * departmentType :
     * busiContractGroupName : 土建
     * allowAppeal :
     * appealPhotoList : [{"attachmentName":"","id":"","attachmentShowUrl":"","attachmentUrl":""}]
     * processInstanceId : 2603510
     * busiContractBusi : 2c901d3265fe37b50165feb87059009b
     * taskName : 商务经理审核意见
     * appealStatus :
     * contractPhotoList : [{"qrCodeFileName":"","qrCodeUrl":"","newFileUrl":"","id":"","oldFileUrl":""}]
     * taskId : 2603562
     * contractFlag :
     * requestUserName :
     * durationRate :
     * appealFileList : [{"attachmentName":"","attachmentShowUrl":"","attachmentUrl":""}]
     * contractApply : 2c901d3268f0b3900168f0c0b4b3002c
     * id : 6
     * contractApplyName :
     * taskStatus :
     * totalDuration :
     * contractAttachList : []
     * realCompany :
     * contractQiyuesuoId : 201903151745562621678
     * appealStatusName :
     * contractQiyuesuoNum : 201903151745562621678
     * projectName :
     * projectId : 2c901d3265febc7501660096b0cb0843
     */
    private String showApprove = "";
    /**
     * This field and most other text fields here have no initializer, so they stay null until a
     * setter runs and callers comparing them should guard against null. Only showApprove,
     * procDefChartType, departmentType, allowAppeal, appealStatus, contractFlag and
     * appealStatusName start as empty strings.
     */
    private String nextAuditName;
    private String nextAuditId;
    private String busiContractGroup;
    private String businessNo;
    /**
     * Starts as an empty string, so getProcDefChartType returns "" rather than null on a fresh
     * instance; a later call with null still stores null.
     */
    private String procDefChartType = "";
    /**
     * The only boxed number in the class. It is null until set, and unboxing it into an int while
     * unset throws NullPointerException.
     */
    private Integer procDefChartVersion;
    private String businessStatus;
    private String busiContractBusiName;
    private String contractReason;
    private String contractSubject;
    private String departmentType = "";
    private String busiContractGroupName;
    private String allowAppeal = "";
    private String processInstanceId;
    private String busiContractBusi;
    private String taskName;
    private String appealStatus = "";
    private String taskId;
    private String contractFlag = "";
    private String requestUserName;
    private String durationRate;
    private String contractApply;
    private String id;
    private String contractApplyName;
    private String taskStatus;
    private String totalDuration;
    private String realCompany;
    /**
     * Kept apart from contractQiyuesuoNum, and nothing in the class links the two, so setting one
     * leaves the other unchanged.
     */
    private String contractQiyuesuoId;
    private String appealStatusName = "";
    private String contractQiyuesuoNum;
    private String projectName;
    private String projectId;
    /**
     * Every list field starts null, not empty. A fresh instance returns null from each list
     * getter, so callers should check for null before iterating.
     */
    private List<FileList> fileList;
    /**
     * Reuses the top-level ContractBean type for its elements, so each element carries the same
     * five text fields and accessors as a standalone ContractBean.
     */
    private List<ContractBean> contractRelList;
    private List<AppealPhoto> appealPhotoList;
    private List<ContractPhoto> contractPhotoList;
    private List<AppealFile> appealFileList;
    /**
     * Holds plain strings, unlike the other five lists, whose elements are objects of the nested
     * classes or of ContractBean.
     */
    private List<String> contractAttachList;


    /**
     * Describes one entry of fileList. Every field starts as an empty string, so a new entry's
     * getters return "" rather than null until a setter stores something else, null included.
     */
    public static class FileList implements Serializable {
        /**
         * newQrCodeUrl :
         * oldFileUrl :
         * id :
         * fileType :
         * qrCodeFileName :
         * newFileUrl :
         * qrCodeUrl :
         */

        private String newQrCodeUrl = "";
        private String oldFileUrl= "";
        private String id = "";
        private String fileType = "";
        private String qrCodeFileName= "";
        private String newFileUrl= "";
        private String qrCodeUrl= "";

        public String getNewQrCodeUrl() {
            return newQrCodeUrl;
        }

        public String getOldFileUrl() {
            return oldFileUrl;
        }

        public String getId() {
            return id;
        }

        public String getFileType() {
            return fileType;
        }

        public String getQrCodeFileName() {
            return qrCodeFileName;
        }

        public String getNewFileUrl() {
            return newFileUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        /**
         * Setters in this nested class store the argument as given, so passing null replaces the
         * empty-string default for that field.
         */
        public void setNewQrCodeUrl(String newQrCodeUrl) {
            this.newQrCodeUrl = newQrCodeUrl;
        }

        public void setOldFileUrl(String oldFileUrl) {
            this.oldFileUrl = oldFileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setQrCodeFileName(String qrCodeFileName) {
            this.qrCodeFileName = qrCodeFileName;
        }

        public void setNewFileUrl(String newFileUrl) {
            this.newFileUrl = newFileUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }
    }

    /**
     * Describes one entry of appealPhotoList. Its four strings default to empty, and AppealFile
     * below has the same fields except id.
     */
    public static class AppealPhoto implements Serializable {
        /**
         * attachmentName :
         * id :
         * attachmentShowUrl :
         * attachmentUrl :
         */

        private String attachmentName = "";
        private String id = "";
        private String attachmentShowUrl = "";
        private String attachmentUrl = "";

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getId() {
            return id;
        }

        public String getAttachmentShowUrl() {
            return attachmentShowUrl;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAttachmentShowUrl(String attachmentShowUrl) {
            this.attachmentShowUrl = attachmentShowUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }
    }

    /**
     * Describes one entry of contractPhotoList. Its fields match FileList without fileType, but
     * the two are unrelated types, so moving data between them means copying field by field.
     */
    public static class ContractPhoto implements Serializable{
        /**
         * qrCodeFileName :
         * qrCodeUrl :
         * newFileUrl :
         * id :
         * oldFileUrl :
         */

        private String qrCodeFileName = "";
        private String qrCodeUrl = "";
        private String newFileUrl = "";
        private String id = "";
        private String oldFileUrl = "";

        public String getQrCodeFileName() {
            return qrCodeFileName;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getNewFileUrl() {
            return newFileUrl;
        }

        public String getId() {
            return id;
        }

        public String getOldFileUrl() {
            return oldFileUrl;
        }

        public void setQrCodeFileName(String qrCodeFileName) {
            this.qrCodeFileName = qrCodeFileName;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setNewFileUrl(String newFileUrl) {
            this.newFileUrl = newFileUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOldFileUrl(String oldFileUrl) {
            this.oldFileUrl = oldFileUrl;
        }
    }

    /**
     * Describes one entry of appealFileList. It has no id field, unlike AppealPhoto, and its three
     * strings also default to empty.
     */
    public static class AppealFile  implements Serializable{
        /**
         * attachmentName :
         * attachmentShowUrl :
         * attachmentUrl :
         */

        private String attachmentName = "";
        private String attachmentShowUrl = "";
        private String attachmentUrl = "";

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getAttachmentShowUrl() {
            return attachmentShowUrl;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public void setAttachmentShowUrl(String attachmentShowUrl) {
            this.attachmentShowUrl = attachmentShowUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }
    }

    /**
     * Returns "" on a fresh instance because of the field initializer. The same holds for the
     * other getters whose fields start as empty strings.
     */
    public String getShowApprove() {
        return showApprove;
    }

    public String getNextAuditName() {
        return nextAuditName;
    }

    public String getNextAuditId() {
        return nextAuditId;
    }

    public String getBusiContractGroup() {
        return busiContractGroup;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getProcDefChartType() {
        return procDefChartType;
    }

    /**
     * Returns the boxed value as stored, null included, so callers that need an int must check for
     * null first.
     */
    public Integer getProcDefChartVersion() {
        return procDefChartVersion;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getBusiContractBusiName() {
        return busiContractBusiName;
    }

    public String getContractReason() {
        return contractReason;
    }

    public String getContractSubject() {
        return contractSubject;
    }

    public String getDepartmentType() {
        return departmentType;
    }

    public String getBusiContractGroupName() {
        return busiContractGroupName;
    }

    public String getAllowAppeal() {
        return allowAppeal;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getBusiContractBusi() {
        return busiContractBusi;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getAppealStatus() {
        return appealStatus;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getContractFlag() {
        return contractFlag;
    }

    public String getRequestUserName() {
        return requestUserName;
    }

    public String getDurationRate() {
        return durationRate;
    }

    public String getContractApply() {
        return contractApply;
    }

    /**
     * Returns the id as text, whereas ContractInfoByQrCodeBean keeps its id as an int. Moving a
     * value between the two therefore needs a conversion: Integer.parseInt("6") gives 6, but
     * parseInt throws NumberFormatException on null or non-numeric text.
     */
    public String getId() {
        return id;
    }

    public String getContractApplyName() {
        return contractApplyName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getRealCompany() {
        return realCompany;
    }

    public String getContractQiyuesuoId() {
        return contractQiyuesuoId;
    }

    public String getAppealStatusName() {
        return appealStatusName;
    }

    public String getContractQiyuesuoNum() {
        return contractQiyuesuoNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Returns the list object held in the field, not a copy, so changes a caller makes to it are
     * seen by every later reader of this instance. The other list getters behave the same way.
     */
    public List<FileList> getFileList() {
        return fileList;
    }


    public List<ContractBean> getContractRelList() {
        return contractRelList;
    }

    public List<AppealPhoto> getAppealPhotoList() {
        return appealPhotoList;
    }

    public List<ContractPhoto> getContractPhotoList() {
        return contractPhotoList;
    }

    public List<AppealFile> getAppealFileList() {
        return appealFileList;
    }

    public List<String> getContractAttachList() {
        return contractAttachList;
    }

    /**
     * Stores the argument without checks, so passing null replaces the empty-string default with
     * null.
     */
    public void setShowApprove(String showApprove) {
        this.showApprove = showApprove;
    }

    public void setNextAuditName(String nextAuditName) {
        this.nextAuditName = nextAuditName;
    }

    public void setNextAuditId(String nextAuditId) {
        this.nextAuditId = nextAuditId;
    }

    public void setBusiContractGroup(String busiContractGroup) {
        this.busiContractGroup = busiContractGroup;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setProcDefChartType(String procDefChartType) {
        this.procDefChartType = procDefChartType;
    }

    /**
     * Accepts null, which makes the version unset again.
     */
    public void setProcDefChartVersion(Integer procDefChartVersion) {
        this.procDefChartVersion = procDefChartVersion;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setBusiContractBusiName(String busiContractBusiName) {
        this.busiContractBusiName = busiContractBusiName;
    }

    public void setContractReason(String contractReason) {
        this.contractReason = contractReason;
    }

    public void setContractSubject(String contractSubject) {
        this.contractSubject = contractSubject;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }

    public void setBusiContractGroupName(String busiContractGroupName) {
        this.busiContractGroupName = busiContractGroupName;
    }

    public void setAllowAppeal(String allowAppeal) {
        this.allowAppeal = allowAppeal;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setBusiContractBusi(String busiContractBusi) {
        this.busiContractBusi = busiContractBusi;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setContractFlag(String contractFlag) {
        this.contractFlag = contractFlag;
    }

    public void setRequestUserName(String requestUserName) {
        this.requestUserName = requestUserName;
    }

    public void setDurationRate(String durationRate) {
        this.durationRate = durationRate;
    }

    public void setContractApply(String contractApply) {
        this.contractApply = contractApply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContractApplyName(String contractApplyName) {
        this.contractApplyName = contractApplyName;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setRealCompany(String realCompany) {
        this.realCompany = realCompany;
    }

    public void setContractQiyuesuoId(String contractQiyuesuoId) {
        this.contractQiyuesuoId = contractQiyuesuoId;
    }

    public void setAppealStatusName(String appealStatusName) {
        this.appealStatusName = appealStatusName;
    }

    public void setContractQiyuesuoNum(String contractQiyuesuoNum) {
        this.contractQiyuesuoNum = contractQiyuesuoNum;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Keeps the caller's list reference, so later additions or removals by the caller show through
     * both getFileList and getFileLists.
     */
    public void setFileList(List<FileList> fileList) {
        this.fileList = fileList;
    }

    public void setContractRelList(List<ContractBean> contractRelList) {
        this.contractRelList = contractRelList;
    }

    public void setAppealPhotoList(List<AppealPhoto> appealPhotoList) {
        this.appealPhotoList = appealPhotoList;
    }

    public void setContractPhotoList(List<ContractPhoto> contractPhotoList) {
        this.contractPhotoList = contractPhotoList;
    }

    public void setAppealFileList(List<AppealFile> appealFileList) {
        this.appealFileList = appealFileList;
    }

    public void setContractAttachList(List<String> contractAttachList) {
        this.contractAttachList = contractAttachList;
    }


    /**
     * A second getter over the same fileList field, so getFileList and getFileLists always return
     * the identical reference.
     */
    public List<FileList> getFileLists() {
        return fileList;
    }

    /**
     * Writes the same field as setFileList, so whichever of the two setters runs last decides the
     * list that both getters return.
     */
    public void setFileLists(List<FileList> fileLists) {
        this.fileList = fileLists;
    }
}
