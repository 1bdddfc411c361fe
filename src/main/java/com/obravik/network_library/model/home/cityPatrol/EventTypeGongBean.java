/*
 * Models one node of a tree of event types. Each node holds a list of children of the same class,
 * so a whole hierarchy nests through the children field. Besides the node's identity, level, sort
 * key and time-limit settings, it carries the ids and names of first- and second-level entries, a
 * department, and two boolean flags set only through their setters. toString walks the tree,
 * because printing children calls each child's toString in turn.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;
import java.util.List;

public class EventTypeGongBean implements Serializable{
    private String id;//id
    private String nodeCode;//节点code，值的来源于字典 城管类型 合作方选择字典
    private String nodeName;//名称
    private String classLevel;//级别 1，2，3
    private String sortId;
    private String limitType;//1 分时 2绝对时间
    private String limitTypeName;
    /**
     * The limit is kept as a string with no unit conversion, and nothing here checks that it
     * agrees with limitType.
     */
    private String timeLimit;//限制时长
    /**
     * This is null for a node built without children, so code that walks the tree must handle both
     * null and an empty list. The getter returns the stored list itself.
     */
    private List<EventTypeGongBean> children;
    /**
     * The accessors are isEx/setEx and isSelect/setSelect, so accessor-based mapping sees
     * properties named ex and select, while field-based mapping sees isEx and isSelect. Both flags
     * default to false.
     */
    private boolean isEx;
    private boolean isSelect;
    /**
     * oneId/oneName and twoId/twoName are stored apart from the children tree, so nothing keeps
     * them in step with where the node actually sits.
     */
    private String oneId;
    private String oneName;
    private String twoId;
    private String twoName;
    private String departmentId;
    private String departmentName;
    private String departmentType;//1.片区 2.五大中心 3.养护 4.四线 5.无权限部门 8:处置部门

    /**
     * Like departmentType, this field is left out of toString, so logged output never shows it.
     */
    private String isProject;//项目列表中是否显示 0-是 1-否  只针对二级分类

    public String getIsProject() {
        return isProject;
    }

    public void setIsProject(String isProject) {
        this.isProject = isProject;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentType() {
        return departmentType;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

    public String getOneId() {
        return oneId;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public String getOneName() {
        return oneName;
    }

    public void setOneName(String oneName) {
        this.oneName = oneName;
    }

    public String getTwoId() {
        return twoId;
    }

    public void setTwoId(String twoId) {
        this.twoId = twoId;
    }

    public String getTwoName() {
        return twoName;
    }

    public void setTwoName(String twoName) {
        this.twoName = twoName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<EventTypeGongBean> getChildren() {
        return children;
    }

    public void setChildren(List<EventTypeGongBean> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getClassLevel() {
        return classLevel;
    }

    public String getSortId() {
        return sortId;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getLimitTypeName() {
        return limitTypeName;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setClassLevel(String classLevel) {
        this.classLevel = classLevel;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setLimitTypeName(String limitTypeName) {
        this.limitTypeName = limitTypeName;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    @Override
    public String toString() {
        // Recurses through the children list's toString into every child node, so a deep tree
        // yields a long nested string; departmentType and isProject are not printed.
        return "EventTypeGongBean{" +
                "id='" + id + '\'' +
                ", nodeCode='" + nodeCode + '\'' +
                ", nodeName='" + nodeName + '\'' +
                ", classLevel='" + classLevel + '\'' +
                ", sortId='" + sortId + '\'' +
                ", limitType='" + limitType + '\'' +
                ", limitTypeName='" + limitTypeName + '\'' +
                ", timeLimit='" + timeLimit + '\'' +
                ", children=" + children +
                ", oneId='" + oneId + '\'' +
                ", oneName='" + oneName + '\'' +
                ", twoId='" + twoId + '\'' +
                ", twoName='" + twoName + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", isEx=" + isEx +
                ", isSelect=" + isSelect +
                '}';
    }
}
