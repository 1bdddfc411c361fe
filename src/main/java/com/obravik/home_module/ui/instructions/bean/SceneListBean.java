/*
 * Data holder for one scene: ids, photo and video fields as strings, the post ids both as a string
 * and as a list, and a selection flag. InstructionsSelectAdapter uses the flag to style the
 * scene's label, which it builds from workTypeName.
 */
package com.obravik.home_module.ui.instructions.bean;

import java.io.Serializable;
import java.util.List;

public class SceneListBean implements Serializable {
    /**
     *    "id": "", //ID
     *    "instructionId": "", //班前会指令ID
     *    "photos": "", //现场照片
     *    "postName": "", //岗位名称
     *    "workType": "", //班前会指令场景ID
     *    "workTypeName": "", //场景名称
     *    "workUrl":"", //作业视频地址
     *    selectTag
     */

    private String id;
    private String instructionId;
    private String photos;
    /**
     * postIds and postIdList are independent fields; setting one does not update the other.
     */
    private String postIds;
    private String postName;
    private String workType;
    private String workTypeName;
    private String workUrl;
    /**
     * Defaults to true, so every scene renders as selected until setSelectTag(false) runs. Being a
     * boxed Boolean, it can also be set to null, which the select adapter would fail to unbox.
     */
    private Boolean selectTag =true;
    /**
     * Stays null until setPostIdList is called.
     */
    private List<String> postIdList;

    public String getId() {
        return id;
    }

    public String getInstructionId() {
        return instructionId;
    }

    public String getPhotos() {
        return photos;
    }

    public List<String> getPostIdList() {
        return postIdList;
    }

    public String getPostIds() {
        return postIds;
    }

    public String getPostName() {
        return postName;
    }

    public Boolean getSelectTag() {
        return selectTag;
    }

    public String getWorkType() {
        return workType;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public String getWorkUrl() {
        return workUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructionId(String instructionId) {
        this.instructionId = instructionId;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setPostIdList(List<String> postIdList) {
        this.postIdList = postIdList;
    }

    public void setPostIds(String postIds) {
        this.postIds = postIds;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setSelectTag(Boolean selectTag) {
        this.selectTag = selectTag;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public void setWorkUrl(String workUrl) {
        this.workUrl = workUrl;
    }
}
