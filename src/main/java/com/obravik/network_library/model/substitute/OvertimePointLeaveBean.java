/*
 * Holds a leave flag and an upload type, defaulting to false and an empty string.
 */
package com.obravik.network_library.model.substitute;

import java.io.Serializable;

public class OvertimePointLeaveBean implements Serializable {
    /**
     * hasLeave : false
     * uploadType : 0
     */

    private Boolean hasLeave = false;//是否请假(false，没有请假，true，是请假状态)
    private String uploadType = "";//请假完不能补空班是0

    /**
     * Returns a boxed Boolean; because setHasLeave accepts null, unboxing the result into a
     * boolean can throw NullPointerException.
     */
    public Boolean getHasLeave() {
        return hasLeave;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setHasLeave(Boolean hasLeave) {
        this.hasLeave = hasLeave;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
}
