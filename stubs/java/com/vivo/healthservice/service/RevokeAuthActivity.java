/*
 * Stand-in for the vivo health service's screen on which the user takes back an app's data
 * permissions (action "com.vivo.healthservice.action.REVOKE_AUTH"): it takes them back in the
 * in-memory HealthServiceStandIn at once and closes with RESULT_OK and a result intent, which the
 * app reads before it asks for its data again. It shows nothing.
 */
package com.vivo.healthservice.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RevokeAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HealthServiceStandIn.get().revoke(getIntent().getStringExtra("health_package_name"));
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
