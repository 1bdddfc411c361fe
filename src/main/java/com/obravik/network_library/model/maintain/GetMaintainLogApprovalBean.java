/*
 * Holds realName, userCode and sortLetters strings, which stay null until set, plus a boolean
 * isSelect that starts false.
 */
package com.obravik.network_library.model.maintain;

import java.io.Serializable;

public class GetMaintainLogApprovalBean implements Serializable {
    private  String realName;
    private  String sortLetters;
    private String userCode;
    /**
     * Because the getter is isSelect and the setter is setSelect, JavaBeans introspection reports
     * this flag as a property named select, not isSelect.
     */
    private boolean isSelect;

    public String getRealName() {
        return realName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
