/*
 * Carries the options for taking photos: count, upload address, continuous mode, ID-card side,
 * whether to show coordinates, module type, and watermark fields for employee number and group
 * name. It has no toString and, like SelectPhotoBean, does not implement Serializable.
 */
package com.obravik.common_library.ui.webview.bean;

public class TakePhotoBean {
    private int max;//答案    必填	number		拍照张数
    private String entryWater;//答案	选填	string		当前记录的id,例如：工单,人员id,设备id,（按照项目自己定义，上传后数据带有这个id字段，可以自由封装,用于水印)
    private String userName;//答案 选填	string		当前用户名称（按照项目自己定义，上传后数据带有这个字段，可以自由封装,用于水印
    private String uploadUrl;//上传地址
    /**
     * The accessors are named isContinuous and setContinuous, so tools that derive JavaBeans
     * property names see "continuous" rather than the field's own name.
     */
    private boolean isContinuous;//连续拍照
    private String idCardType;//证件识别类型，区分正面和反面
    /**
     * A string rather than a boolean, matching BaseUiListener.setHasLocation, which also takes a
     * string.
     */
    private String hasLocation;//拍照的时候是否显示经纬度
    /**
     * The only field with a default: it starts as "" rather than null, though setModuleType can
     * still store null.
     */
    private String moduleType = "";//从h5传过来的参数
    private String evaluateEmpNum;//水印，员工工号，一般用于绩效
    private String evaluateGroupName;//水印，班组名称，一般用于绩效


    public String getEntryWater() {
        return entryWater;
    }

    public String getEvaluateEmpNum() {
        return evaluateEmpNum;
    }

    public String getEvaluateGroupName() {
        return evaluateGroupName;
    }

    public String getHasLocation() {
        return hasLocation;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public int getMax() {
        return max;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isContinuous() {
        return isContinuous;
    }

    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
    }

    public void setEntryWater(String entryWater) {
        this.entryWater = entryWater;
    }

    public void setEvaluateEmpNum(String evaluateEmpNum) {
        this.evaluateEmpNum = evaluateEmpNum;
    }

    public void setEvaluateGroupName(String evaluateGroupName) {
        this.evaluateGroupName = evaluateGroupName;
    }

    public void setHasLocation(String hasLocation) {
        this.hasLocation = hasLocation;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
