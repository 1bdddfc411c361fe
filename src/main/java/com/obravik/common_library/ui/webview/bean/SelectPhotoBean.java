/*
 * Carries the options for picking photos: how many, the upload address, the selection type,
 * watermark data such as entryWater and userName, and the group, module and watermark-format
 * values. It does not implement Serializable, unlike PushVCBean and WebBean.
 */
package com.obravik.common_library.ui.webview.bean;

public class SelectPhotoBean {
    /**
     * max and formatType are ints, so a value never set reads as 0 rather than null.
     */
    private int max;//答案    必填	number		拍照张数
    private String entryWater;//答案	选填	string		当前记录的id,例如：工单,人员id,设备id,（按照项目自己定义，上传后数据带有这个id字段，可以自由封装,用于水印)
    private String userName;//答案 选填	string		当前用户名称（按照项目自己定义，上传后数据带有这个字段，可以自由封装,用于水印
    private String uploadUrl;//上传地址
    /**
     * Free text; the values listed here are not checked anywhere in this class.
     */
    private String type;//	必填	string	选择类型	single单张	mutiple多张	false不能选择图片
    private String groupId;//钉钉id
    private String moduleType;//调用h5时传入的参数
    private int formatType;//图片水印区别

    public String getEntryWater() {
        return entryWater;
    }

    public int getFormatType() {
        return formatType;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getMax() {
        return max;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getType() {
        return type;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setEntryWater(String entryWater) {
        this.entryWater = entryWater;
    }

    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Leaves out moduleType and formatType, so logs built from it won't show those two fields.
        return "SelectPhotoBean{" +
                "max=" + max +
                ", entryWater='" + entryWater + '\'' +
                ", userName='" + userName + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", type='" + type + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
