/*
 * Pairs an employee's name with the number of days a daily report is missing. The count is a
 * string, so parse it before sorting or summing; as text "10" sorts before "9".
 */
package com.obravik.network_library.model.message.daily;

import java.io.Serializable;

public class GetDailyLackUserBean implements Serializable {
    /**
     * 	员工姓名
     */
    private String realName;
    /**
     * 缺失多少天
     */
    private String lackCount;


    public String getLackCount() {
        return lackCount;
    }

    public String getRealName() {
        return realName;
    }

    public void setLackCount(String lackCount) {
        this.lackCount = lackCount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
