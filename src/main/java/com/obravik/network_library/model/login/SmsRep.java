/*
 * Wraps one VerificationCodeBean holding mobileno and smsid Strings; the wrapper field and both
 * inner fields stay null until set. The nested class must stay Serializable for SmsRep to
 * serialize. Its lowercase names differ from SmsBean's mobileNo and smsId, and nothing here
 * converts between the two.
 */
package com.obravik.network_library.model.login;

import java.io.Serializable;

public class SmsRep implements Serializable {
    private VerificationCodeBean verificationCode;

    public VerificationCodeBean getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(VerificationCodeBean verificationCode) {
        this.verificationCode = verificationCode;
    }

    public static class VerificationCodeBean implements Serializable {
        private String mobileno;
        private String smsid;

        public String getMobileno() {
            return mobileno;
        }

        public String getSmsid() {
            return smsid;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setSmsid(String smsid) {
            this.smsid = smsid;
        }
    }
}
