// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.hihealth.result;

import com.huawei.hms.support.account.result.AuthAccount;

/** The outcome of the Health Kit authorization screen. */
public class HealthKitAuthResult {
    private final boolean success;
    private final AuthAccount authAccount;

    public HealthKitAuthResult(boolean success, AuthAccount authAccount) {
        this.success = success;
        this.authAccount = authAccount;
    }

    public boolean isSuccess() {
        return success;
    }

    public AuthAccount getAuthAccount() {
        return authAccount;
    }
}
