/*
 * Holds one nested user record, SystemuserBean, as a plain serializable data holder with no logic
 * beyond getters and setters. The outer object only wraps a single reference, which stays null
 * until setSystemuser is called, so callers must check it before reading any user field. The inner
 * record keeps every value as a String that starts out empty, so an unset field reads back as ""
 * rather than null.
 */
package com.obravik.network_library.model.login;

import java.io.Serializable;

/**
 * Java serialization works here only because SystemuserBean also implements Serializable. Writing
 * this object walks into the non-transient systemuser field, and a non-serializable type there
 * would throw NotSerializableException.
 */
public class LoginRep implements Serializable {
    /**
     * Defaults to null, so a LoginRep that was never filled returns null from getSystemuser, not
     * an empty SystemuserBean.
     */
    private SystemuserBean systemuser;

    /**
     * Returns the stored reference, not a copy, so edits made on the returned record change this
     * LoginRep's data.
     */
    public SystemuserBean getSystemuser() {
        return systemuser;
    }

    /**
     * Stores the given reference as is, so later changes made through that SystemuserBean are seen
     * here too; passing null clears it.
     */
    public void setSystemuser(SystemuserBean systemuser) {
        this.systemuser = systemuser;
    }

    /**
     * Static nested, so it can be built and serialized without an outer LoginRep instance. Each
     * field has a plain getter and setter with no checks, trimming or conversion.
     */
    public static class SystemuserBean implements Serializable {
        /**
         * Every field starts as the empty string, not null, so reading an untouched field yields
         * "" and callers can call String methods on it. A setter given null replaces that default
         * with null, and after that the getter returns null.
         */
        private String accountid = "";
        private String employerid = "";
        private String accid = "";
        private String acctoken = "";
        private String accname = "";
        /**
         * Kept as one String next to the single projectid below; this class does not split or
         * parse it.
         */
        private String projectids = "";
        private String employername = "";
        private String loginname = "";
        private String userrank = "";
        private String photourl = "";
        private String mobileno = ""; // 手机号
        private String workno = "";
        private String companyname = "";
        private String gender = "";
        private String email = "";
        private String usertoken = "";
        private String openid = "";
        /**
         * Capitalised unlike the other fields. Its accessors are getLaunchnum and setLaunchnum,
         * and setLaunchnum relies on the case difference to tell the field from the parameter.
         */
        private String Launchnum = "";
        private String roleId = "";
        private String photoQrCode = "";
        private String contactAddress = "";
        private String theid = "";
        private String housingEstateName = "";
        private String userContact = "";
        private String projectid = "";
        private String projectName = ""; // 项目名称
        private String postName = ""; // 岗位名称
        private String postNamePlus = "";
        private String postTypePlus = "";
        private String onlineStatus = ""; // 在线状态

        public String getAccid() {
            return accid;
        }

        public String getAccname() {
            return accname;
        }

        public String getAccountid() {
            return accountid;
        }

        public String getAcctoken() {
            return acctoken;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getEmail() {
            return email;
        }

        public String getEmployerid() {
            return employerid;
        }

        public String getEmployername() {
            return employername;
        }

        public String getGender() {
            return gender;
        }

        public String getHousingEstateName() {
            return housingEstateName;
        }

        public String getLaunchnum() {
            return Launchnum;
        }

        public String getLoginname() {
            return loginname;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPhotoQrCode() {
            return photoQrCode;
        }

        public String getPhotourl() {
            return photourl;
        }

        public String getPostName() {
            return postName;
        }

        public String getPostNamePlus() {
            return postNamePlus;
        }

        public String getPostTypePlus() {
            return postTypePlus;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectid() {
            return projectid;
        }

        public String getProjectids() {
            return projectids;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getTheid() {
            return theid;
        }

        public String getUserContact() {
            return userContact;
        }

        public String getUserrank() {
            return userrank;
        }

        public String getUsertoken() {
            return usertoken;
        }

        public String getWorkno() {
            return workno;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setAccname(String accname) {
            this.accname = accname;
        }

        public void setAccountid(String accountid) {
            this.accountid = accountid;
        }

        public void setAcctoken(String acctoken) {
            this.acctoken = acctoken;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmployerid(String employerid) {
            this.employerid = employerid;
        }

        public void setEmployername(String employername) {
            this.employername = employername;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHousingEstateName(String housingEstateName) {
            this.housingEstateName = housingEstateName;
        }

        /**
         * The parameter differs from the field Launchnum only in case, so the bare assignment
         * reaches the field. If either were renamed to match the other, this line would assign the
         * parameter to itself and the field would keep its old value.
         */
        public void setLaunchnum(String launchnum) {
            Launchnum = launchnum;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPhotoQrCode(String photoQrCode) {
            this.photoQrCode = photoQrCode;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public void setPostNamePlus(String postNamePlus) {
            this.postNamePlus = postNamePlus;
        }

        public void setPostTypePlus(String postTypePlus) {
            this.postTypePlus = postTypePlus;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public void setProjectids(String projectids) {
            this.projectids = projectids;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setTheid(String theid) {
            this.theid = theid;
        }

        public void setUserContact(String userContact) {
            this.userContact = userContact;
        }

        public void setUserrank(String userrank) {
            this.userrank = userrank;
        }

        public void setUsertoken(String usertoken) {
            this.usertoken = usertoken;
        }

        public void setWorkno(String workno) {
            this.workno = workno;
        }
    }
}
