/*
 * Holds approvalFailReason and processStatus as two Strings, null until set. Unlike the document's
 * other classes it is not Serializable, so Java serialization throws NotSerializableException if a
 * serialized object holds one in a non-transient field.
 */
package com.obravik.network_library.model.main;

public class PreEmploymentBean {
    private String approvalFailReason;
    private String processStatus;

    public String getApprovalFailReason() {
        return approvalFailReason;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setApprovalFailReason(String approvalFailReason) {
        this.approvalFailReason = approvalFailReason;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }
}
