/*
 * Describes one detail entry with text fields, two lists of image URL strings, a list of
 * RectificationListBean entries and a list of UploadBean entries, all reached through getters and
 * setters that add no logic. It is the element type of the detail list in
 * SafeSelfCheckGetInfoBean, so each object is one item of that list. Every field starts as null,
 * lists included, and the setters store the given references without copying.
 */
package com.obravik.network_library.model.safe;

import com.obravik.network_library.model.upload.UploadBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes its RectificationListBean and UploadBean elements, so those
 * types and the List implementations used must be serializable too for writing to succeed.
 */
public class SafeSelfCheckGetInfoDetailsBean implements Serializable {
    /**
     * Field names such as dangeSource and posibility also appear in the accessor names, so
     * renaming a field without its getter and setter breaks the callers that use them.
     */
    private String dangeSource;
    private String dangerDesc;
    private String dangerTypeName;
    private String equipmentSite;
    private String id;
    /**
     * imgUrls and rectificationImgs are two separate lists, and nothing here moves or copies
     * entries between them.
     */
    private List<String> imgUrls;
    private String posibility;
    private String recommenSafeMethod;
    private String rectificationDesc;
    private List<String> rectificationImgs;
    /**
     * rectificationList and rectificationVoices hold element types defined elsewhere. This class
     * neither creates nor checks their contents.
     */
    private List<RectificationListBean> rectificationList;
    private List<UploadBean> rectificationVoices;
    private String result;
    /**
     * riskDegree, riskLevel, posibility and seriousness are text, so any numeric use needs
     * parsing. riskLevelName is not derived from riskLevel, so the two must be set together.
     */
    private String riskDegree;
    private String riskLevel;
    private String riskLevelName;
    private String seriousness;

    public String getDangeSource() {
        return dangeSource;
    }

    public String getDangerDesc() {
        return dangerDesc;
    }

    public String getDangerTypeName() {
        return dangerTypeName;
    }

    public String getEquipmentSite() {
        return equipmentSite;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getPosibility() {
        return posibility;
    }

    public String getRecommenSafeMethod() {
        return recommenSafeMethod;
    }

    public String getRectificationDesc() {
        return rectificationDesc;
    }

    public List<String> getRectificationImgs() {
        return rectificationImgs;
    }

    public List<RectificationListBean> getRectificationList() {
        return rectificationList;
    }

    public List<UploadBean> getRectificationVoices() {
        return rectificationVoices;
    }

    public String getResult() {
        return result;
    }

    public String getRiskDegree() {
        return riskDegree;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskLevelName() {
        return riskLevelName;
    }

    public String getSeriousness() {
        return seriousness;
    }

    public void setDangeSource(String dangeSource) {
        this.dangeSource = dangeSource;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }

    public void setDangerTypeName(String dangerTypeName) {
        this.dangerTypeName = dangerTypeName;
    }

    public void setEquipmentSite(String equipmentSite) {
        this.equipmentSite = equipmentSite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setPosibility(String posibility) {
        this.posibility = posibility;
    }

    public void setRecommenSafeMethod(String recommenSafeMethod) {
        this.recommenSafeMethod = recommenSafeMethod;
    }

    public void setRectificationDesc(String rectificationDesc) {
        this.rectificationDesc = rectificationDesc;
    }

    public void setRectificationImgs(List<String> rectificationImgs) {
        this.rectificationImgs = rectificationImgs;
    }

    public void setRectificationList(List<RectificationListBean> rectificationList) {
        this.rectificationList = rectificationList;
    }

    public void setRectificationVoices(List<UploadBean> rectificationVoices) {
        this.rectificationVoices = rectificationVoices;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRiskDegree(String riskDegree) {
        this.riskDegree = riskDegree;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRiskLevelName(String riskLevelName) {
        this.riskLevelName = riskLevelName;
    }

    public void setSeriousness(String seriousness) {
        this.seriousness = seriousness;
    }
}
