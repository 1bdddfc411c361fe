/*
 * Groups one main seal record with three lists, of WorkerBean, AduitListBean and SealfilesBean
 * entries, plus a status message. Every class here is a mutable holder whose getters return the
 * stored reference and whose setters overwrite it, so nothing is copied or checked and one
 * instance is shared by everyone holding it. Nothing links the parts: the lists are independent of
 * seal and of each other, and no call order is needed beyond setting a field before reading it.
 * Unset reference fields read as null, except the few SealBean strings that start as empty text,
 * and unset int fields read as 0.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

public class DtsBean implements Serializable{

    private MessageBean message;
    /**
     * A single object, not a list. It is null until setSeal runs, so callers must check it before
     * reading any seal field.
     */
    private SealBean seal;
    /**
     * Named in the singular but holds a list of WorkerBean. It is null until setWorker runs.
     */
    private List<WorkerBean> worker;
    /**
     * The list order is whatever the setter was given; nothing here sorts entries by starttime or
     * any other field.
     */
    private List<AduitListBean> aduitList;
    /**
     * Same reference rules as the other lists: the getter returns this list itself, so adding or
     * removing through it changes this bean.
     */
    private List<SealfilesBean> sealfiles;

    public List<AduitListBean> getAduitList() {
        return aduitList;
    }

    public MessageBean getMessage() {
        return message;
    }

    public SealBean getSeal() {
        return seal;
    }

    public List<SealfilesBean> getSealfiles() {
        return sealfiles;
    }

    public List<WorkerBean> getWorker() {
        return worker;
    }

    public void setAduitList(List<AduitListBean> aduitList) {
        this.aduitList = aduitList;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public void setSeal(SealBean seal) {
        this.seal = seal;
    }

    public void setSealfiles(List<SealfilesBean> sealfiles) {
        this.sealfiles = sealfiles;
    }

    public void setWorker(List<WorkerBean> worker) {
        this.worker = worker;
    }

    public static class MessageBean  implements Serializable {

        /**
         * errorMsg and status are both null until set. Nothing ties one to the other, so a status
         * can be present with no error text.
         */
        private String errorMsg;
        private String status;

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getStatus() {
            return status;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Flat holder of seal-level fields. It is static nested, so it can be created and filled
     * without a DtsBean and attached later with setSeal.
     */
    public static class SealBean  implements Serializable {

        private String acceptorg;
        /**
         * Typed Object, like the other date-named fields placedate, printingdate and spenddate, so
         * it can hold any value. Callers must test its runtime type before casting, or a
         * ClassCastException follows.
         */
        private Object canceldate;
        private String ext0;
        /**
         * ext1, ext2 and ext4 take any Object, whereas ext0 holds a String. Callers reading them
         * need an instanceof check before casting.
         */
        private Object ext1;
        private Object ext2;
        private Object ext4;
        private String filetitle;
        private String filetype;
        /**
         * Starts as empty text rather than null, so getFiletypename returns "" if never set. A
         * setter call with null still replaces it with null.
         */
        private String filetypename = "";
        private String limitsUserid;
        private String orgid;
        private String orgname;
        /**
         * Primitive int, so an unset pkid reads 0, which callers cannot tell apart from a real
         * value of 0.
         */
        private int pkid;
        private Object placedate;
        private Object printingdate;
        private String processinstid;
        private String reasons;
        private String remark;
        private String sealcode;
        private String sealcontent;
        private String sealcontentname;
        /**
         * signflag, useflag, extname and childflag also start as empty text. String methods called
         * on their getters' results cannot hit null unless a setter has stored null.
         */
        private String signflag = "";
        private Object spenddate;
        /**
         * Status is text, so comparisons must use equals rather than ==.
         */
        private String status;
        private String tbrdate;
        private String tbrid;
        private String tbrname;
        private String tbrphone;
        private String useflag = "";
        /**
         * Kept as a String, not a number, so any count arithmetic needs parsing by the caller,
         * which can fail on non-numeric text.
         */
        private String usetimes;
        private String extname = "";
        private String childflag = "";

        public String getExtname() {
            return extname;
        }

        public void setExtname(String extname) {
            this.extname = extname;
        }

        public String getChildflag() {
            return childflag;
        }

        public void setChildflag(String childflag) {
            this.childflag = childflag;
        }

        public String getSignflag() {
            return signflag;
        }

        public void setSignflag(String signflag) {
            this.signflag = signflag;
        }

        public String getUseflag() {
            return useflag;
        }

        public void setUseflag(String useflag) {
            this.useflag = useflag;
        }

        public String getAcceptorg() {
            return acceptorg;
        }

        /**
         * Returns the raw Object as stored; no conversion to a date type is done here.
         */
        public Object getCanceldate() {
            return canceldate;
        }

        public String getExt0() {
            return ext0;
        }

        public Object getExt1() {
            return ext1;
        }

        public Object getExt2() {
            return ext2;
        }

        public Object getExt4() {
            return ext4;
        }

        public String getFiletitle() {
            return filetitle;
        }

        public String getFiletype() {
            return filetype;
        }

        public String getFiletypename() {
            return filetypename;
        }

        public String getLimitsUserid() {
            return limitsUserid;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOrgname() {
            return orgname;
        }

        /**
         * Returns 0 when setPkid was never called.
         */
        public int getPkid() {
            return pkid;
        }

        public Object getPlacedate() {
            return placedate;
        }

        public Object getPrintingdate() {
            return printingdate;
        }

        public String getProcessinstid() {
            return processinstid;
        }

        public String getReasons() {
            return reasons;
        }

        public String getRemark() {
            return remark;
        }

        public String getSealcode() {
            return sealcode;
        }

        public String getSealcontent() {
            return sealcontent;
        }

        public String getSealcontentname() {
            return sealcontentname;
        }

        public Object getSpenddate() {
            return spenddate;
        }

        public String getStatus() {
            return status;
        }

        public String getTbrdate() {
            return tbrdate;
        }

        public String getTbrid() {
            return tbrid;
        }

        public String getTbrname() {
            return tbrname;
        }

        public String getTbrphone() {
            return tbrphone;
        }

        public String getUsetimes() {
            return usetimes;
        }

        public void setAcceptorg(String acceptorg) {
            this.acceptorg = acceptorg;
        }

        /**
         * Accepts any Object, including null, and stores it unchanged. The other Object-typed
         * setters behave the same way.
         */
        public void setCanceldate(Object canceldate) {
            this.canceldate = canceldate;
        }

        public void setExt0(String ext0) {
            this.ext0 = ext0;
        }

        public void setExt1(Object ext1) {
            this.ext1 = ext1;
        }

        public void setExt2(Object ext2) {
            this.ext2 = ext2;
        }

        public void setExt4(Object ext4) {
            this.ext4 = ext4;
        }

        public void setFiletitle(String filetitle) {
            this.filetitle = filetitle;
        }

        public void setFiletype(String filetype) {
            this.filetype = filetype;
        }

        /**
         * Passing null here overrides the empty-text default, after which getFiletypename returns
         * null.
         */
        public void setFiletypename(String filetypename) {
            this.filetypename = filetypename;
        }

        public void setLimitsUserid(String limitsUserid) {
            this.limitsUserid = limitsUserid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public void setPlacedate(Object placedate) {
            this.placedate = placedate;
        }

        public void setPrintingdate(Object printingdate) {
            this.printingdate = printingdate;
        }

        public void setProcessinstid(String processinstid) {
            this.processinstid = processinstid;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSealcode(String sealcode) {
            this.sealcode = sealcode;
        }

        public void setSealcontent(String sealcontent) {
            this.sealcontent = sealcontent;
        }

        public void setSealcontentname(String sealcontentname) {
            this.sealcontentname = sealcontentname;
        }

        public void setSpenddate(Object spenddate) {
            this.spenddate = spenddate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTbrdate(String tbrdate) {
            this.tbrdate = tbrdate;
        }

        public void setTbrid(String tbrid) {
            this.tbrid = tbrid;
        }

        public void setTbrname(String tbrname) {
            this.tbrname = tbrname;
        }

        public void setTbrphone(String tbrphone) {
            this.tbrphone = tbrphone;
        }

        /**
         * Stores the text as given, with no check that it is numeric.
         */
        public void setUsetimes(String usetimes) {
            this.usetimes = usetimes;
        }
    }

    /**
     * One entry of the worker list. processinstid here is an int, while SealBean and AduitListBean
     * keep a field of the same name as a String, so matching them needs a conversion.
     */
    public static class WorkerBean  implements Serializable {

        private int processinstid;
        private String userid;
        private String empname;
        private String workitemname;
        /**
         * Kept as text, so leading zeros and any punctuation are preserved. No format check is
         * made.
         */
        private String mobileno;

        public String getEmpname() {
            return empname;
        }

        public String getMobileno() {
            return mobileno;
        }

        public int getProcessinstid() {
            return processinstid;
        }

        public String getUserid() {
            return userid;
        }

        public String getWorkitemname() {
            return workitemname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setProcessinstid(int processinstid) {
            this.processinstid = processinstid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setWorkitemname(String workitemname) {
            this.workitemname = workitemname;
        }
    }

    /**
     * One entry of aduitList. It mixes int, String and Object fields, so callers reading it must
     * respect each field's declared type.
     */
    public static class AduitListBean  implements Serializable {

        /**
         * Primitive int: 0 when unset, never null.
         */
        private int auditopinionid;
        private String dealresult;
        /**
         * diff, endtime, executorid, executorname and flag are all Object, so they may hold any
         * value or null. An instanceof check is needed before casting them.
         */
        private Object diff;
        private Object endtime;
        private Object executorid;
        private Object executorname;
        private Object flag;
        private String opinion;
        /**
         * orgid is an int here but a String in SealBean, so comparing the two needs a conversion
         * such as Integer.parseInt, which throws on non-numeric text.
         */
        private int orgid;
        private String orgname;
        /**
         * processinstid and rootprocinstid are separate Strings, and nothing here checks that they
         * agree.
         */
        private String processinstid;
        private String queryEntityId;
        private String rootprocinstid;
        /**
         * starttime is a String while endtime is an Object, so the two cannot be compared directly
         * without first checking and converting endtime.
         */
        private String starttime;
        private String status;
        private String telephone;
        private String time;
        private String userid;
        private String username;
        private String workitemid;
        private String workitemname;

        public int getAuditopinionid() {
            return auditopinionid;
        }

        public String getDealresult() {
            return dealresult;
        }

        public Object getDiff() {
            return diff;
        }

        /**
         * Returns whatever was stored, possibly null. No date parsing is done.
         */
        public Object getEndtime() {
            return endtime;
        }

        public Object getExecutorid() {
            return executorid;
        }

        public Object getExecutorname() {
            return executorname;
        }

        public Object getFlag() {
            return flag;
        }

        public String getOpinion() {
            return opinion;
        }

        public int getOrgid() {
            return orgid;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getProcessinstid() {
            return processinstid;
        }

        public String getQueryEntityId() {
            return queryEntityId;
        }

        public String getRootprocinstid() {
            return rootprocinstid;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStatus() {
            return status;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTime() {
            return time;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getWorkitemid() {
            return workitemid;
        }

        public String getWorkitemname() {
            return workitemname;
        }

        public void setAuditopinionid(int auditopinionid) {
            this.auditopinionid = auditopinionid;
        }

        public void setDealresult(String dealresult) {
            this.dealresult = dealresult;
        }

        public void setDiff(Object diff) {
            this.diff = diff;
        }

        public void setEndtime(Object endtime) {
            this.endtime = endtime;
        }

        public void setExecutorid(Object executorid) {
            this.executorid = executorid;
        }

        public void setExecutorname(Object executorname) {
            this.executorname = executorname;
        }

        public void setFlag(Object flag) {
            this.flag = flag;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public void setProcessinstid(String processinstid) {
            this.processinstid = processinstid;
        }

        public void setQueryEntityId(String queryEntityId) {
            this.queryEntityId = queryEntityId;
        }

        public void setRootprocinstid(String rootprocinstid) {
            this.rootprocinstid = rootprocinstid;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWorkitemid(String workitemid) {
            this.workitemid = workitemid;
        }

        public void setWorkitemname(String workitemname) {
            this.workitemname = workitemname;
        }
    }

    /**
     * One attached-file entry. Every field is a String, null until its setter runs, with no check
     * that paths or ids are well-formed.
     */
    public static class SealfilesBean  implements Serializable {

        private String fileCatalog;
        private String fileId;
        private String fileName;
        private String filePath;
        private String fileTime;
        private String fileType;
        /**
         * Held separately from filePath. Nothing here derives one from the other, so each must be
         * set on its own.
         */
        private String mobilePath;
        private String relationId;

        public String getFileCatalog() {
            return fileCatalog;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileTime() {
            return fileTime;
        }

        public String getFileType() {
            return fileType;
        }

        public String getMobilePath() {
            return mobilePath;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setFileCatalog(String fileCatalog) {
            this.fileCatalog = fileCatalog;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileTime(String fileTime) {
            this.fileTime = fileTime;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setMobilePath(String mobilePath) {
            this.mobilePath = mobilePath;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }
    }
}
