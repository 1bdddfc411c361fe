/*
 * Holds a single string with no setter, null unless deserialization or reflection fills it.
 */
package com.obravik.network_library.model.checkin;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class OldTeamBean implements Serializable {
    private String oldTeam;

    public String getOldTeam() {
        return oldTeam;
    }
}
