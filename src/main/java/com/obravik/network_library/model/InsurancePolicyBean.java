/*
 * Describes one insurance policy: company, purchaser, operator, major type code and name, price
 * and the insured period, each stored as a string, plus an expiry-reminder flag. Getters and
 * setters pass values through unchanged, with no validation or conversion.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class InsurancePolicyBean implements Serializable {

    /**
     * Defaults to false and changes only through setExpireRemind; it is not derived from
     * insureExpireDate, so the two can disagree.
     */
    private boolean isExpireRemind;

    /**
     * All String fields start as "", so an unset field reads as empty, not null.
     */
    private String insuranceCompany = "";

    private String insurancePurchaser = "";

    private String insureDate = "";

    private String insureExpireDate = "";

    private String majorType = "";

    private String majorTypeName = "";

    private String operator = "";

    /**
     * The price is text, so a caller needing arithmetic must parse it, and the default "" does not
     * parse as a number, for example with Double.parseDouble.
     */
    private String price = "";

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getInsurancePurchaser() {
        return insurancePurchaser;
    }

    public String getInsureDate() {
        return insureDate;
    }

    public String getInsureExpireDate() {
        return insureExpireDate;
    }

    public String getMajorType() {
        return majorType;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public String getOperator() {
        return operator;
    }

    public String getPrice() {
        return price;
    }

    public boolean isExpireRemind() {
        return isExpireRemind;
    }

    public void setExpireRemind(boolean expireRemind) {
        isExpireRemind = expireRemind;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public void setInsurancePurchaser(String insurancePurchaser) {
        this.insurancePurchaser = insurancePurchaser;
    }

    public void setInsureDate(String insureDate) {
        this.insureDate = insureDate;
    }

    public void setInsureExpireDate(String insureExpireDate) {
        this.insureExpireDate = insureExpireDate;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    public void setMajorTypeName(String majorTypeName) {
        this.majorTypeName = majorTypeName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
