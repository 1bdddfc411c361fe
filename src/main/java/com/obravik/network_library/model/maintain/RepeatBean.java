/*
 * Holds an id, an integer logType and an order number string. logType defaults to 0, while the two
 * strings default to null.
 */
package com.obravik.network_library.model.maintain;

import java.io.Serializable;

/**
 * @Description 重复工单
 */
public class RepeatBean implements Serializable {
    /**
     * id : 129f5f9ee5364d0dba541f66eceaa8d1
     * logType : 1
     * maintainOrderNum : AA1111111111
     */

    private String id;
    /**
     * logType is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int logType;
    private String maintainOrderNum;

    public String getId() {
        return id;
    }

    public int getLogType() {
        return logType;
    }

    public String getMaintainOrderNum() {
        return maintainOrderNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setMaintainOrderNum(String maintainOrderNum) {
        this.maintainOrderNum = maintainOrderNum;
    }
}
