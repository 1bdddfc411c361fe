/*
 * Holds a status message and one user record as a tree of plain mutable objects. UserBean owns a
 * MessageBean and a UserObjectBean; the UserObjectBean owns an AttributesBean, which owns a list
 * of RolesBean. No method computes anything: each getter returns the field as stored and each
 * setter replaces it. A caller therefore reads the tree by walking getters from the top and must
 * check each level for null. Every class implements Serializable and every nested class is static,
 * so an instance can go through Java serialization without needing an enclosing instance.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with both fields null
 * until the setters run.
 */
public class UserBean implements Serializable {

    private MessageBean message;
    private UserObjectBean userObject;

    /**
     * Returns the stored reference itself, so changes made to the returned MessageBean show up in
     * this UserBean.
     */
    public MessageBean getMessage() {
        return message;
    }

    public UserObjectBean getUserObject() {
        return userObject;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public void setUserObject(UserObjectBean userObject) {
        this.userObject = userObject;
    }

    /**
     * Holds status and errorMsg as raw strings; no code here compares status to any value, so what
     * counts as success is left to the caller.
     */
    public static class MessageBean implements Serializable {

        private String status;
        private String errorMsg;

        public String getStatus() {
            return status;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }

    /**
     * Its fields are independent: no setter checks one against another or derives one from
     * another, so sessionId and userId can be null or disagree without any error here.
     */
    public static class UserObjectBean implements Serializable {

        private String uniqueId;
        private String sessionId;
        private String userName;
        private String userRealName;
        private String userId;
        /**
         * Declared as Object rather than String, so a caller must test the runtime type before
         * casting. For serialization to succeed, whatever value is stored here must itself be
         * Serializable; otherwise writeObject throws NotSerializableException.
         */
        private Object userMail;
        private String userRemoteIP;
        private String userOrgId;
        private String userOrgName;
        private AttributesBean attributes;

        public String getUniqueId() {
            return uniqueId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserId() {
            return userId;
        }

        public Object getUserMail() {
            return userMail;
        }

        public String getUserRemoteIP() {
            return userRemoteIP;
        }

        public String getUserOrgId() {
            return userOrgId;
        }

        public String getUserOrgName() {
            return userOrgName;
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserMail(Object userMail) {
            this.userMail = userMail;
        }

        public void setUserRemoteIP(String userRemoteIP) {
            this.userRemoteIP = userRemoteIP;
        }

        public void setUserOrgId(String userOrgId) {
            this.userOrgId = userOrgId;
        }

        public void setUserOrgName(String userOrgName) {
            this.userOrgName = userOrgName;
        }

        public void setAttributes(AttributesBean attributes) {
            this.attributes = attributes;
        }

        /**
         * The int fields operatorid and empid read 0 when no setter has run, so 0 cannot be told
         * apart from an unset value; the String and Object fields read null instead.
         */
        public static class AttributesBean implements Serializable {

            private int operatorid;
            private String empcode;
            private String empOrgStr;
            private String orgseq;
            private String orgcode;
            private String mobileno;
            /**
             * agentID, phoneNumber, updatedate, orgtype and skin are typed Object like userMail
             * and carry the same rules for runtime type checks and serializability.
             */
            private Object agentID;
            private int empid;
            private String empRoleStr;
            private Object phoneNumber;
            private Object updatedate;
            private String tixingdate;
            private String nextupdatedate;
            private String isworkflow;
            private Object orgtype;
            private Object skin;
            /**
             * Stored by reference: setRoles keeps the caller's list and getRoles hands back that
             * same list, so adding or removing roles through either reference changes what this
             * object holds. It is null, not empty, until set.
             */
            private List<RolesBean> roles;

            public int getOperatorid() {
                return operatorid;
            }

            public String getEmpcode() {
                return empcode;
            }

            public String getEmpOrgStr() {
                return empOrgStr;
            }

            public String getOrgseq() {
                return orgseq;
            }

            public String getOrgcode() {
                return orgcode;
            }

            public String getMobileno() {
                return mobileno;
            }

            public Object getAgentID() {
                return agentID;
            }

            public int getEmpid() {
                return empid;
            }

            public String getEmpRoleStr() {
                return empRoleStr;
            }

            public Object getPhoneNumber() {
                return phoneNumber;
            }

            public Object getUpdatedate() {
                return updatedate;
            }

            public String getTixingdate() {
                return tixingdate;
            }

            public String getNextupdatedate() {
                return nextupdatedate;
            }

            public String getIsworkflow() {
                return isworkflow;
            }

            public Object getOrgtype() {
                return orgtype;
            }

            public Object getSkin() {
                return skin;
            }

            public List<RolesBean> getRoles() {
                return roles;
            }

            public void setOperatorid(int operatorid) {
                this.operatorid = operatorid;
            }

            public void setEmpcode(String empcode) {
                this.empcode = empcode;
            }

            public void setEmpOrgStr(String empOrgStr) {
                this.empOrgStr = empOrgStr;
            }

            public void setOrgseq(String orgseq) {
                this.orgseq = orgseq;
            }

            public void setOrgcode(String orgcode) {
                this.orgcode = orgcode;
            }

            public void setMobileno(String mobileno) {
                this.mobileno = mobileno;
            }

            public void setAgentID(Object agentID) {
                this.agentID = agentID;
            }

            public void setEmpid(int empid) {
                this.empid = empid;
            }

            public void setEmpRoleStr(String empRoleStr) {
                this.empRoleStr = empRoleStr;
            }

            public void setPhoneNumber(Object phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setUpdatedate(Object updatedate) {
                this.updatedate = updatedate;
            }

            public void setTixingdate(String tixingdate) {
                this.tixingdate = tixingdate;
            }

            public void setNextupdatedate(String nextupdatedate) {
                this.nextupdatedate = nextupdatedate;
            }

            public void setIsworkflow(String isworkflow) {
                this.isworkflow = isworkflow;
            }

            public void setOrgtype(Object orgtype) {
                this.orgtype = orgtype;
            }

            public void setSkin(Object skin) {
                this.skin = skin;
            }

            public void setRoles(List<RolesBean> roles) {
                this.roles = roles;
            }

            /**
             * One role entry. appid is an int that reads 0 when unset, roledesc is an Object, and
             * the rest are strings; nothing checks for duplicate roleid values across the roles
             * list.
             */
            public static class RolesBean implements Serializable {

                private String roletype;
                private int appid;
                private Object roledesc;
                private String roleid;
                private String rolename;

                public String getRoletype() {
                    return roletype;
                }

                public int getAppid() {
                    return appid;
                }

                public Object getRoledesc() {
                    return roledesc;
                }

                public String getRoleid() {
                    return roleid;
                }

                public String getRolename() {
                    return rolename;
                }

                public void setRoletype(String roletype) {
                    this.roletype = roletype;
                }

                public void setAppid(int appid) {
                    this.appid = appid;
                }

                public void setRoledesc(Object roledesc) {
                    this.roledesc = roledesc;
                }

                public void setRoleid(String roleid) {
                    this.roleid = roleid;
                }

                public void setRolename(String rolename) {
                    this.rolename = rolename;
                }
            }
        }
    }
}
