// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

/** Health Kit authorization: the screen that asks for it, its result, and checks of it. */
public class SettingController {
    public static final String ACTION_AUTHORIZATION = "com.huawei.hms.hihealth.activity.AUTHORIZATION";

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTHORIZATION).putExtra("scopes", scopes).putExtra("enableHealthAuth", enableHealthAuth);
    }

    /** Null when the screen gave no answer (always so here: there is no Health app). */
    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return null;
    }

    public Task<HealthKitAuthResult> checkHealthAppAuthorization() {
        return ApiException.unavailable();
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return ApiException.unavailable();
    }
}
