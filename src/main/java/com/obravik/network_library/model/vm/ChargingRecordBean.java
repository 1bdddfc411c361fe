/*
 * Holds one charging record as fourteen string fields, each read and written through a plain
 * getter and setter pair with no checks or conversion. Times, the read flag and the SOC percentage
 * all stay as text, so callers parse them where they need numbers or dates. Every field is null
 * until its setter runs. Unlike the other beans in this package group, the class does not
 * implement Serializable, so it cannot pass through Java serialization as it stands.
 */
package com.obravik.network_library.model.vm;

/**
 * 设备每一次充电数据对象
 */
public class ChargingRecordBean {

    // id	string	充电记录主键
    private String id;
    //beginTime	string	充电开始时间
    private String beginTime;
    //createTime	string	数据创建时间
    private String createTime;
    //endTime	string	充电结束时间
    private String endTime;
    //isRead	string	是否已读
    private String isRead;
    //productSerialNo	string	产品序列号
    private String productSerialNo;
    //projectId	string	项目id
    private String projectId;
    //projectInnerNo	string	项目自编号
    private String projectInnerNo;
    //soc	string	SOC(%)
    private String soc;
    //vbiId	string	项目车辆表主键ID
    private String vbiId;
    //vehClass	string	车辆一级分类
    private String vehClass;
    //vehLicense	string	车牌号
    private String vehLicense;
    //vehSecondClass	string	车辆二级分类
    private String vehSecondClass;
    //workDate	string	工作日期
    private String workDate;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    /**
     * isRead is a String, not a boolean, so any read check has to compare text rather than test a
     * flag.
     */
    public String getIsRead() {
        return isRead;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectInnerNo() {
        return projectInnerNo;
    }

    /**
     * The SOC comes back exactly as stored, for example "85". setSoc accepts any text, so a caller
     * that converts it to a number must handle null and non-numeric values.
     */
    public String getSoc() {
        return soc;
    }

    public String getVbiId() {
        return vbiId;
    }

    public String getVehClass() {
        return vehClass;
    }

    public String getVehLicense() {
        return vehLicense;
    }

    public String getVehSecondClass() {
        return vehSecondClass;
    }

    public String getWorkDate() {
        return workDate;
    }

    /**
     * beginTime and endTime are set independently, and nothing here checks that the end comes
     * after the begin or that either is present.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setProductSerialNo(String productSerialNo) {
        this.productSerialNo = productSerialNo;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectInnerNo(String projectInnerNo) {
        this.projectInnerNo = projectInnerNo;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setVbiId(String vbiId) {
        this.vbiId = vbiId;
    }

    public void setVehClass(String vehClass) {
        this.vehClass = vehClass;
    }

    public void setVehLicense(String vehLicense) {
        this.vehLicense = vehLicense;
    }

    public void setVehSecondClass(String vehSecondClass) {
        this.vehSecondClass = vehSecondClass;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
