/*
 * Holds one entry of a list of people as three strings (an id, a name and a user code), filled
 * through setters and read back unchanged through getters.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class ReliableListBean implements Serializable{

    /**
     * None of the three fields has an initializer, so each getter returns null until its setter
     * has run.
     */
    private String reliableId;//排班人员编号
    private String reliableName;//排班人员名称
    private String reliableUserCode;

    public String getReliableId() {
        return reliableId;
    }

    public String getReliableName() {
        return reliableName;
    }

    public String getReliableUserCode() {
        return reliableUserCode;
    }

    public void setReliableId(String reliableId) {
        this.reliableId = reliableId;
    }

    public void setReliableName(String reliableName) {
        this.reliableName = reliableName;
    }

    public void setReliableUserCode(String reliableUserCode) {
        this.reliableUserCode = reliableUserCode;
    }
}
