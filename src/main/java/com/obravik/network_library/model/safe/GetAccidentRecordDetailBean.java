/*
 * Holds the full detail of one accident record: description, level, cause, emergency response and
 * type, most as a code plus a display name, together with site, time, injured count, vehicle and
 * project identifiers. Three image lists and one audio list carry the attachments, with
 * AccidentImgList, InvestigateImgList, ResponseImgList and UploadBean as element types. The
 * isEditable flag tells whether the record may be changed, and toString prints a subset of the
 * fields for logging.
 */
package com.obravik.network_library.model.safe;

import com.obravik.network_library.model.upload.UploadBean;

import java.util.List;

/**
 * 获取事故详情实体类
 */
public class GetAccidentRecordDetailBean {

    private String accidentContent;//事故描述
    private String accidentId;//事故编号
    /**
     * Each entry has a full URL and an imgSort value; the list is stored as given and not sorted
     * here, so order by imgSort where display order matters.
     */
    private List<AccidentImgList> accidentImgList;//事故现场照片
    /**
     * accidentLevel is the code and accidentLevelName its display text; the same code-plus-name
     * pairing holds for cause, response type, type kind and type below, and each pair is set
     * separately.
     */
    private String accidentLevel;//事故级别
    private String accidentLevelName;//事故级别中文

    private String accidentReason;//事故类型
    private String accidentReasonName;//事故类型中文

    private String accidentResponseType;//应急响应
    private String accidentResponseTypeName;//应急响应中文

    private String accidentSite;//事故地点

    /**
     * A primitive boolean, so it is false unless set; its accessors are isEditable() and
     * setEditable(), not getIsEditable().
     */
    private boolean isEditable;//事故是否可编辑

    private String accidentTime;//发生时间

    private String accidentType;//事故代码
    private String accidentTypeKind;//事故情况
    private String accidentTypeKindName;//事故情况中文
    /**
     * Stored apart from accidentType and accidentTypeName; no setter derives one of these from
     * another.
     */
    private String accidentTypeLevelId;//事故类型
    private String accidentTypeName;//事故类型中文

    /**
     * Voice recordings for the description, as UploadBean entries; the field is null, not an empty
     * list, until set.
     */
    private List<UploadBean> uploadAudio;//事故描述语音


    /**
     * A String, not a number, so a value such as "3" must be parsed before arithmetic, and null or
     * blank handled before parsing.
     */
    private String injurePersonNum;//受伤人数
    /**
     * Images for the injured persons, each with a URL and a sort number.
     */
    private List<InvestigateImgList> investigateImgList;//受伤人员信息

    // 车辆信息
    private String vehId;//车辆id
    /**
     * Both vehicle fields are independent Strings; nothing here requires them to be set together.
     */
    private String vehLicense;//车辆号牌

    private String projectId;//项目编码
    private String projectInnerNo;//项目内部编号

    /**
     * Emergency response data, held as ResponseImgList entries.
     */
    private List<ResponseImgList> responseImgList;//应急响应数据

    /**
     * Free text for the improper behaviour or hazardous state; toString does not print it.
     */
    private String malpractice;//不当行为或危险状态

    public String getAccidentContent() {
        return accidentContent;
    }

    public String getAccidentId() {
        return accidentId;
    }

    public List<AccidentImgList> getAccidentImgList() {
        return accidentImgList;
    }

    public String getAccidentLevel() {
        return accidentLevel;
    }

    public String getAccidentLevelName() {
        return accidentLevelName;
    }

    public String getAccidentReason() {
        return accidentReason;
    }

    public String getAccidentReasonName() {
        return accidentReasonName;
    }

    public String getAccidentResponseType() {
        return accidentResponseType;
    }

    public String getAccidentResponseTypeName() {
        return accidentResponseTypeName;
    }

    public String getAccidentSite() {
        return accidentSite;
    }

    public String getAccidentTime() {
        return accidentTime;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public String getAccidentTypeKind() {
        return accidentTypeKind;
    }

    public String getAccidentTypeKindName() {
        return accidentTypeKindName;
    }

    public String getAccidentTypeLevelId() {
        return accidentTypeLevelId;
    }

    public String getAccidentTypeName() {
        return accidentTypeName;
    }

    public String getInjurePersonNum() {
        return injurePersonNum;
    }

    public List<InvestigateImgList> getInvestigateImgList() {
        return investigateImgList;
    }

    public String getMalpractice() {
        return malpractice;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    public List<ResponseImgList> getResponseImgList() {
        return responseImgList;
    }

    public List<UploadBean> getUploadAudio() {
        return uploadAudio;
    }

    public String getVehId() {
        return vehId;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setAccidentContent(String accidentContent) {
        this.accidentContent = accidentContent;
    }

    public void setAccidentId(String accidentId) {
        this.accidentId = accidentId;
    }

    public void setAccidentImgList(List<AccidentImgList> accidentImgList) {
        this.accidentImgList = accidentImgList;
    }

    public void setAccidentLevel(String accidentLevel) {
        this.accidentLevel = accidentLevel;
    }

    public void setAccidentLevelName(String accidentLevelName) {
        this.accidentLevelName = accidentLevelName;
    }

    public void setAccidentReason(String accidentReason) {
        this.accidentReason = accidentReason;
    }

    public void setAccidentReasonName(String accidentReasonName) {
        this.accidentReasonName = accidentReasonName;
    }

    public void setAccidentResponseType(String accidentResponseType) {
        this.accidentResponseType = accidentResponseType;
    }

    public void setAccidentResponseTypeName(String accidentResponseTypeName) {
        this.accidentResponseTypeName = accidentResponseTypeName;
    }

    public void setAccidentSite(String accidentSite) {
        this.accidentSite = accidentSite;
    }

    public void setAccidentTime(String accidentTime) {
        this.accidentTime = accidentTime;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public void setAccidentTypeKind(String accidentTypeKind) {
        this.accidentTypeKind = accidentTypeKind;
    }

    public void setAccidentTypeKindName(String accidentTypeKindName) {
        this.accidentTypeKindName = accidentTypeKindName;
    }

    public void setAccidentTypeLevelId(String accidentTypeLevelId) {
        this.accidentTypeLevelId = accidentTypeLevelId;
    }

    public void setAccidentTypeName(String accidentTypeName) {
        this.accidentTypeName = accidentTypeName;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setInjurePersonNum(String injurePersonNum) {
        this.injurePersonNum = injurePersonNum;
    }

    public void setInvestigateImgList(List<InvestigateImgList> investigateImgList) {
        this.investigateImgList = investigateImgList;
    }

    public void setMalpractice(String malpractice) {
        this.malpractice = malpractice;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setResponseImgList(List<ResponseImgList> responseImgList) {
        this.responseImgList = responseImgList;
    }

    public void setUploadAudio(List<UploadBean> uploadAudio) {
        this.uploadAudio = uploadAudio;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    @Override
    public String toString() {
        // Prints the accident fields and the three image lists; accidentTypeLevelId, isEditable,
        // uploadAudio, vehId, vehLicense, projectInnerNo and malpractice are not printed, so add
        // them here if logs must show them. InvestigateImgList entries print in Object's default
        // form because that class has no toString.
        return "GetAccidentRecordDetailBean{" +
                "accidentContent='" + accidentContent + '\'' +
                ", accidentId='" + accidentId + '\'' +
                ", accidentImgList=" + accidentImgList +
                ", accidentLevel='" + accidentLevel + '\'' +
                ", accidentLevelName='" + accidentLevelName + '\'' +
                ", accidentReason='" + accidentReason + '\'' +
                ", accidentReasonName='" + accidentReasonName + '\'' +
                ", accidentResponseType='" + accidentResponseType + '\'' +
                ", accidentResponseTypeName='" + accidentResponseTypeName + '\'' +
                ", accidentSite='" + accidentSite + '\'' +
                ", accidentTime='" + accidentTime + '\'' +
                ", accidentType='" + accidentType + '\'' +
                ", accidentTypeKind='" + accidentTypeKind + '\'' +
                ", accidentTypeKindName='" + accidentTypeKindName + '\'' +
                ", accidentTypeName='" + accidentTypeName + '\'' +
                ", injurePersonNum='" + injurePersonNum + '\'' +
                ", investigateImgList=" + investigateImgList +
                ", projectId='" + projectId + '\'' +
                ", responseImgList=" + responseImgList +
                '}';
    }
}
