/*
 * Pairs a menu code, such as "item:exam:equipment" in the sample, with its unprocessed-item count.
 * Both values are strings, so callers must parse the count before doing any arithmetic on it.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class GetHomePageMenuCountBean implements Serializable {

    /**
     * menuCode : item:exam:equipment
     * unprocessedNum : 1
     */

    private String menuCode;
    private String unprocessedNum;

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getUnprocessedNum() {
        return unprocessedNum;
    }

    public void setUnprocessedNum(String unprocessedNum) {
        this.unprocessedNum = unprocessedNum;
    }
}
