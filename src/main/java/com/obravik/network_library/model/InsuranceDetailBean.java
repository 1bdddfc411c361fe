/*
 * Holds one insurance detail result: a list of insurance entries and a separate list of image URL
 * strings, with plain getters and setters and no logic between them. Both lists start null and
 * change only through the setters. The setters store the caller's list reference, so later changes
 * to that list show through the getters.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class InsuranceDetailBean implements Serializable{

    private List<InsuranceListBean> insuranceList;

    private List<String> policyImgUrlList;

    public List<InsuranceListBean> getInsuranceList() {
        return insuranceList;
    }

    public List<String> getPolicyImgUrlList() {
        return policyImgUrlList;
    }

    public void setInsuranceList(List<InsuranceListBean> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public void setPolicyImgUrlList(List<String> policyImgUrlList) {
        this.policyImgUrlList = policyImgUrlList;
    }

    /**
     * Inside this class the simple name InsuranceListBean resolves to this nested type, not to the
     * top-level class of the same name in the package, so insuranceList holds these entries.
     */
    public static class InsuranceListBean implements Serializable {

        /**
         * Each String field starts as "", so its getter returns an empty string rather than null
         * unless a setter stores null.
         */
        private String insuranceId = "";

        private String insuranceTypeId = "";

        private String insuranceTypeName = "";

        private String price = "";

        private String suminsured = "";

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getInsuranceTypeId() {
            return insuranceTypeId;
        }

        public String getInsuranceTypeName() {
            return insuranceTypeName;
        }

        public String getPrice() {
            return price;
        }

        public String getSuminsured() {
            return suminsured;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public void setInsuranceTypeId(String insuranceTypeId) {
            this.insuranceTypeId = insuranceTypeId;
        }

        public void setInsuranceTypeName(String insuranceTypeName) {
            this.insuranceTypeName = insuranceTypeName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSuminsured(String suminsured) {
            this.suminsured = suminsured;
        }
    }
}
