package com.lorsalia.sdk.ui;

/**
 * A seal photo whose upload failed, kept to be sent back later: the contract, the seal
 * authorisation it belongs to and the kept file.
 */
public class QYSPassbackBean {
    private String contractId;
    private String authId;
    private String filePath;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
