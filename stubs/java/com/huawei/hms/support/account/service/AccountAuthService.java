// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.support.account.service;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

/** Signs the HUAWEI ID in without a screen, or withdraws the app's authorization. */
public class AccountAuthService {

    public Task<AuthAccount> silentSignIn() {
        return ApiException.unavailable();
    }

    public Task<Void> cancelAuthorization() {
        return ApiException.unavailable();
    }
}
