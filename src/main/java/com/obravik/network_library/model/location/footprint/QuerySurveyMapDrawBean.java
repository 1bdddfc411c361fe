/*
 * Describes one drawn survey-map item with its names, type, category, property, area, remark and
 * audit fields, all as strings. It nests three other shapes: a list of QuerySurveyMapDrawImgBean
 * images, one QuerySurveyMapDrawObjectBean holding the style under surveyMapCategoryDetailReturn,
 * and a list of groupListBean id and name pairs. Group membership appears twice, as the flat
 * groupIdStr and groupName strings and as groupList, and nothing here keeps the two in step.
 * toString prints most fields for logging.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;
import java.util.List;

public class QuerySurveyMapDrawBean implements Serializable{

    private String updateName;
    private String createName;
    private String createTime;
    private String id;
    private String drawType;
    private String drawTypeName;
    private String drawName;
    /**
     * Category ids are strings here, while QuerySurveyMapDetailPageBean holds categoryMainId as an
     * int.
     */
    private String categoryMainId;
    private String categoryMainName;
    private String categoryDetailId;
    private String categoryDetailName;
    /**
     * Set independently of groupList, so calling a setter on one leaves the other as it was.
     */
    private String groupIdStr;
    private String groupName;
    private String drawProp;
    private String drawPropName;
    /**
     * Area is kept as text, so any numeric use needs parsing by the caller.
     */
    private String drawArea;
    private String drawRemark;
    /**
     * Null until setImgList is called. The getter returns this same list reference, not a copy.
     */
    private List<QuerySurveyMapDrawImgBean> imgList;
    /**
     * A single nested style record. When it is null, the getter returns null and toString prints
     * "null" for it.
     */
    private QuerySurveyMapDrawObjectBean surveyMapCategoryDetailReturn;
    /**
     * Elements are the static nested groupListBean, so they can be built without a
     * QuerySurveyMapDrawBean instance.
     */
    private List<groupListBean> groupList;

    public String getCategoryDetailId() {
        return categoryDetailId;
    }

    public String getCategoryDetailName() {
        return categoryDetailName;
    }

    public String getCategoryMainId() {
        return categoryMainId;
    }

    public String getCategoryMainName() {
        return categoryMainName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrawArea() {
        return drawArea;
    }

    public String getDrawName() {
        return drawName;
    }

    public String getDrawProp() {
        return drawProp;
    }

    public String getDrawPropName() {
        return drawPropName;
    }

    public String getDrawRemark() {
        return drawRemark;
    }

    public String getDrawType() {
        return drawType;
    }

    public String getDrawTypeName() {
        return drawTypeName;
    }

    public String getGroupIdStr() {
        return groupIdStr;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public List<QuerySurveyMapDrawImgBean> getImgList() {
        return imgList;
    }

    public QuerySurveyMapDrawObjectBean getSurveyMapCategoryDetailReturn() {
        return surveyMapCategoryDetailReturn;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setCategoryDetailId(String categoryDetailId) {
        this.categoryDetailId = categoryDetailId;
    }

    public void setCategoryDetailName(String categoryDetailName) {
        this.categoryDetailName = categoryDetailName;
    }

    public void setCategoryMainId(String categoryMainId) {
        this.categoryMainId = categoryMainId;
    }

    public void setCategoryMainName(String categoryMainName) {
        this.categoryMainName = categoryMainName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrawArea(String drawArea) {
        this.drawArea = drawArea;
    }

    public void setDrawName(String drawName) {
        this.drawName = drawName;
    }

    public void setDrawProp(String drawProp) {
        this.drawProp = drawProp;
    }

    public void setDrawPropName(String drawPropName) {
        this.drawPropName = drawPropName;
    }

    public void setDrawRemark(String drawRemark) {
        this.drawRemark = drawRemark;
    }

    public void setDrawType(String drawType) {
        this.drawType = drawType;
    }

    public void setDrawTypeName(String drawTypeName) {
        this.drawTypeName = drawTypeName;
    }

    public void setGroupIdStr(String groupIdStr) {
        this.groupIdStr = groupIdStr;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgList(List<QuerySurveyMapDrawImgBean> imgList) {
        this.imgList = imgList;
    }

    public void setSurveyMapCategoryDetailReturn(QuerySurveyMapDrawObjectBean surveyMapCategoryDetailReturn) {
        this.surveyMapCategoryDetailReturn = surveyMapCategoryDetailReturn;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared after its accessors; where a field is declared does not affect access to it in
     * Java. Like the other strings, updateTime starts null.
     */
    private String updateTime;

    public List<groupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<groupListBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * Builds the text by concatenation in field order, from updateName through
     * surveyMapCategoryDetailReturn. drawRemark, updateTime and groupList are not in the output.
     * imgList is printed through List.toString, which calls each image bean's toString. That bean
     * declares none, so each entry shows as a class name and hash.
     */
    @Override
    public String toString() {
        return "QuerySurveyMapDrawBean{" +
                "updateName='" + updateName + '\'' +
                ", createName='" + createName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", drawType='" + drawType + '\'' +
                ", drawTypeName='" + drawTypeName + '\'' +
                ", drawName='" + drawName + '\'' +
                ", categoryMainId='" + categoryMainId + '\'' +
                ", categoryMainName='" + categoryMainName + '\'' +
                ", categoryDetailId='" + categoryDetailId + '\'' +
                ", categoryDetailName='" + categoryDetailName + '\'' +
                ", groupIdStr='" + groupIdStr + '\'' +
                ", groupName='" + groupName + '\'' +
                ", drawProp='" + drawProp + '\'' +
                ", drawPropName='" + drawPropName + '\'' +
                ", drawArea='" + drawArea + '\'' +
                ", imgList=" + imgList +
                ", surveyMapCategoryDetailReturn=" + surveyMapCategoryDetailReturn +
                '}';
    }

    /**
     * A minimal id and name pair for one group linked to the draw. It is static, so it carries no
     * reference to an enclosing bean and serializes on its own.
     */
    public static class groupListBean implements Serializable{

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
