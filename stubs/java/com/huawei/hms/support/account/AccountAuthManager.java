// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.support.account;

import android.content.Context;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.service.AccountAuthService;

/** Hands out the account service. */
public final class AccountAuthManager {

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService();
    }
}
