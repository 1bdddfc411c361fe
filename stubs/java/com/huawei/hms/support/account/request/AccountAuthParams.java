// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

/** What a sign-in asks for: id, id token, access token and scopes. */
public class AccountAuthParams {
    boolean id;
    boolean idToken;
    boolean accessToken;
    final List<Scope> scopes = new ArrayList<>();

    public List<Scope> getScopes() {
        return scopes;
    }
}
