// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.HashSet;
import java.util.Set;

/** A signed-in account and the scopes it granted. */
public class AuthAccount {
    private final Set<Scope> authorizedScopes = new HashSet<>();

    public Set<Scope> getAuthorizedScopes() {
        return authorizedScopes;
    }
}
