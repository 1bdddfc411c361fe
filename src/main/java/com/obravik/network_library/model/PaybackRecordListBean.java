/*
 * Bundles a list of IcPayBackListItemBean entries with two cost figures kept as Strings, in a
 * Serializable bean. No field is initialized, so the getters return null, not an empty list or "",
 * until they are set.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class PaybackRecordListBean implements Serializable {
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so changes made through either side show up in both.
     */
    private List<IcPayBackListItemBean> icPayBackList;
    private String paidBackCost;
    /**
     * Stored independently of paidBackCost; nothing here compares the two or sums the list items
     * into them.
     */
    private String rtnTargetCost;

    public List<IcPayBackListItemBean> getIcPayBackList() {
        return icPayBackList;
    }

    public String getPaidBackCost() {
        return paidBackCost;
    }

    public String getRtnTargetCost() {
        return rtnTargetCost;
    }

    public void setIcPayBackList(List<IcPayBackListItemBean> icPayBackList) {
        this.icPayBackList = icPayBackList;
    }

    public void setPaidBackCost(String paidBackCost) {
        this.paidBackCost = paidBackCost;
    }

    public void setRtnTargetCost(String rtnTargetCost) {
        this.rtnTargetCost = rtnTargetCost;
    }
}
