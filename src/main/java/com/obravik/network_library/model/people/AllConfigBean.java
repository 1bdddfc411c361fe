/*
 * Describes a business entry and its process configuration: the outer object carries identifiers,
 * names and counts, and BusProcessConfigList rows describe each step with its node, role, user
 * fields and a list of users. No field has a starting value, so strings and lists are null and
 * ints are 0 until set. The step rows are inner, not static, classes, which ties each one to an
 * AllConfigBean instance.
 */
package com.obravik.network_library.model.people;

import com.obravik.network_library.model.AuditUserBean;

import java.io.Serializable;
import java.util.List;

public class AllConfigBean implements Serializable {

    private String busCode;
    private String busId;
    private String busName;
    private String busNum;
    private String busRemark;
    private String busType;
    /**
     * Primitive ints such as this, id and nodeNum read as 0 when never set, which cannot be told
     * apart from a real 0.
     */
    private int closest;
    private String detailUrl;
    private String filed1;
    private int id;
    private String jobName;
    private int nodeNum;
    private String personName;
    private String projectId;
    private String projectIdOut;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it affect
     * this bean.
     */
    private List<BusProcessConfigList> busProcessConfigList;

    public String getBusCode() {
        return busCode;
    }

    public String getBusId() {
        return busId;
    }

    public String getBusName() {
        return busName;
    }

    public String getBusNum() {
        return busNum;
    }

    public List<BusProcessConfigList> getBusProcessConfigList() {
        return busProcessConfigList;
    }

    public String getBusRemark() {
        return busRemark;
    }

    public String getBusType() {
        return busType;
    }

    public int getClosest() {
        return closest;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getFiled1() {
        return filed1;
    }

    public int getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public int getNodeNum() {
        return nodeNum;
    }

    public String getPersonName() {
        return personName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectIdOut() {
        return projectIdOut;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public void setBusProcessConfigList(List<BusProcessConfigList> busProcessConfigList) {
        this.busProcessConfigList = busProcessConfigList;
    }

    public void setBusRemark(String busRemark) {
        this.busRemark = busRemark;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setClosest(int closest) {
        this.closest = closest;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setFiled1(String filed1) {
        this.filed1 = filed1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setNodeNum(int nodeNum) {
        this.nodeNum = nodeNum;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectIdOut(String projectIdOut) {
        this.projectIdOut = projectIdOut;
    }


    /**
     * As a non-static inner class, each instance keeps a hidden reference to an enclosing
     * AllConfigBean, so it must be created as outer.new BusProcessConfigList(), and Java
     * serialization of a row also writes that outer object.
     */
    public class BusProcessConfigList implements Serializable {

        /**
         * Held as an int while the outer class holds busId as a String, so comparing the two
         * values needs a conversion such as String.valueOf.
         */
        private int busId;
        /**
         * Primitive int that reads as 0 when unset; nothing here sorts rows by it, so the list
         * keeps whatever order it was given in.
         */
        private int flowSeq;
        private String id;
        private String nodeName;
        private String realName;
        private String roleName;
        private String roleType;
        private String userCode;
        /**
         * Null until set, and kept as the same list passed to setUserList.
         */
        private List<AuditUserBean> userList;
        /**
         * Starts false; the isEdit()/setEdit() pair exposes it to JavaBeans introspection as a
         * property named "edit".
         */
        private boolean isEdit;

        public int getBusId() {
            return busId;
        }

        public int getFlowSeq() {
            return flowSeq;
        }

        public String getId() {
            return id;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getRealName() {
            return realName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getUserCode() {
            return userCode;
        }

        public List<AuditUserBean> getUserList() {
            return userList;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setBusId(int busId) {
            this.busId = busId;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public void setFlowSeq(int flowSeq) {
            this.flowSeq = flowSeq;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setUserList(List<AuditUserBean> userList) {
            this.userList = userList;
        }
    }
}
