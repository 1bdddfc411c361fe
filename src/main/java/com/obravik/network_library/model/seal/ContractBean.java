/*
 * Holds one contract's name, customer, start date, end date and amount as five text fields with
 * plain getters and setters and no logic. Every field is null until its setter runs.
 * ContractInfoBean reuses this type for the elements of its contractRelList.
 */
package com.obravik.network_library.model.seal;

import java.io.Serializable;

public class ContractBean implements Serializable{
    /**
     * contractName : 合同名称1
     * customer : 客户1
     * endDate : 2018-08-09
     * money : 400
     * startDate : 2018-08-09
     */

    private String contractName;
    private String customer;
    private String endDate;
    /**
     * The amount is kept as text, not a number, so any sum or comparison needs parsing first; the
     * class itself neither parses nor checks the value.
     */
    private String money;
    private String startDate;

    public String getContractName() {
        return contractName;
    }

    public String getCustomer() {
        return customer;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMoney() {
        return money;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
