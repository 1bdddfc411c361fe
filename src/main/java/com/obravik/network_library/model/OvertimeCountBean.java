/*
 * Holds three totals, for commit, reject and verify counts, as Strings that are null until set.
 * The class has plain accessors and no logic, so callers parse the values themselves when they
 * need numbers.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class OvertimeCountBean implements Serializable {

    /**
     * prepCommitTotal : 0
     * prepRejectTotal : 0
     * prepVerifyTotal : 0
     */

    private String prepCommitTotal;
    private String prepRejectTotal;
    private String prepVerifyTotal;

    public String getPrepCommitTotal() {
        return prepCommitTotal;
    }

    public void setPrepCommitTotal(String prepCommitTotal) {
        this.prepCommitTotal = prepCommitTotal;
    }

    public String getPrepRejectTotal() {
        return prepRejectTotal;
    }

    public void setPrepRejectTotal(String prepRejectTotal) {
        this.prepRejectTotal = prepRejectTotal;
    }

    public String getPrepVerifyTotal() {
        return prepVerifyTotal;
    }

    public void setPrepVerifyTotal(String prepVerifyTotal) {
        this.prepVerifyTotal = prepVerifyTotal;
    }

}
