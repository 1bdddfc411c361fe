// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.List;

/** Builds AccountAuthParams. */
public class AccountAuthParamsHelper {
    private final AccountAuthParams params = new AccountAuthParams();

    public AccountAuthParamsHelper setId() {
        params.id = true;
        return this;
    }

    public AccountAuthParamsHelper setIdToken() {
        params.idToken = true;
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        params.accessToken = true;
        return this;
    }

    public AccountAuthParamsHelper setScopeList(List<Scope> scopes) {
        params.scopes.clear();
        params.scopes.addAll(scopes);
        return this;
    }

    public AccountAuthParams createParams() {
        return params;
    }
}
