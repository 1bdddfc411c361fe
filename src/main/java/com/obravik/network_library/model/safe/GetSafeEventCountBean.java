/*
 * Holds three safety event counts as Strings: drafts, rectifications awaiting verification, and
 * items awaiting rectification.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

public class GetSafeEventCountBean implements Serializable {

    /**
     * Counts are text, so parse before comparing; as strings "12" sorts before "9".
     */
    private String draftCount; // 草稿数量
    private String unConfirmCount; // 整改待验证数量
    /**
     * The name ends in lowercase "count", so the accessors are getUnDealcount and setUnDealcount.
     */
    private String unDealcount; // 待整改数量

    public String getDraftCount() {
        return draftCount;
    }

    public String getUnConfirmCount() {
        return unConfirmCount;
    }

    public String getUnDealcount() {
        return unDealcount;
    }

    public void setDraftCount(String draftCount) {
        this.draftCount = draftCount;
    }

    public void setUnConfirmCount(String unConfirmCount) {
        this.unConfirmCount = unConfirmCount;
    }

    public void setUnDealcount(String unDealcount) {
        this.unDealcount = unDealcount;
    }

}
