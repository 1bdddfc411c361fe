/*
 * Wraps a list of employee rows, each holding employee, organization, name, code and phone strings
 * plus a selection flag. The outer object only hands out the list; all per-row state lives in
 * RowsBean instances.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class ProjectEmpListBean implements Serializable {
    /**
     * Returned as the same list reference, so changes a caller makes to it, such as removing rows,
     * show up in this object; it is null when nothing was assigned.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Static so rows can be created without an outer instance, and Serializable so the list above
     * can be serialized together with its elements.
     */
    public static class RowsBean implements Serializable {
        private String empId;
        private String orgId;
        private String orgName;
        private String realName;
        private String userCode;
        private String userPhone;
        private boolean select;

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
