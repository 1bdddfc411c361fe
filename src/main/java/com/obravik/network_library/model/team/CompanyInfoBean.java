/*
 * Holds one company's descriptive values: text fields for type, address, name, leading official
 * and organizational code, an int id and a long creation time, each with a plain getter and
 * setter. String fields start as "", while the two numbers start at 0.
 */
package com.obravik.network_library.model.team;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, adding, removing or retyping a field breaks reading instances
 * serialized before the change.
 */
public class CompanyInfoBean implements Serializable {

    private String clientType = "";
    private String companyAddress = "";
    /**
     * An int defaulting to 0, so an unset id cannot be told apart from an explicit 0; values
     * beyond the int range cannot be held.
     */
    private int companyId;
    private String companyName = "";
    /**
     * A long defaulting to 0 until set; nothing here defines its unit or converts it, so callers
     * must agree on that themselves.
     */
    private long createTime;
    /**
     * Mobile number kept as text, so leading zeros and a plus sign survive unchanged.
     */
    private String leadingOfficialMobileNo = "";
    private String leadingOfficialName = "";
    private String organizationalCode = "";
    /**
     * Kept as raw text with no parsing or validation.
     */
    private String organizationalCodeUrl = "";

    /**
     * Getters return stored values as is, "" or 0 for fields never set.
     */
    public String getClientType() {
        return clientType;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLeadingOfficialMobileNo() {
        return leadingOfficialMobileNo;
    }

    public String getLeadingOfficialName() {
        return leadingOfficialName;
    }

    public String getOrganizationalCode() {
        return organizationalCode;
    }

    public String getOrganizationalCodeUrl() {
        return organizationalCodeUrl;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLeadingOfficialMobileNo(String leadingOfficialMobileNo) {
        this.leadingOfficialMobileNo = leadingOfficialMobileNo;
    }

    public void setLeadingOfficialName(String leadingOfficialName) {
        this.leadingOfficialName = leadingOfficialName;
    }

    public void setOrganizationalCode(String organizationalCode) {
        this.organizationalCode = organizationalCode;
    }

    public void setOrganizationalCodeUrl(String organizationalCodeUrl) {
        this.organizationalCodeUrl = organizationalCodeUrl;
    }
}
