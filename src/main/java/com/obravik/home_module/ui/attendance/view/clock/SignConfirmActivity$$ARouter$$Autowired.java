/*
 * Copies SignConfirmActivity's organisation, month and permission values from its launch Intent
 * when ARouter injects it; a missing key keeps the field's prior value.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignConfirmActivity substitute = (SignConfirmActivity)target;
    // getExtras() is checked first because getString is called on the bundle itself; a null bundle
    // leaves orgId as it was.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.searchMonth = substitute.getIntent().getExtras() == null ? substitute.searchMonth : substitute.getIntent().getExtras().getString("searchMonth", substitute.searchMonth);
    // No null check is needed here: getBooleanExtra returns the current hasAuth when the Intent
    // has no extras or no such key.
    substitute.hasAuth = substitute.getIntent().getBooleanExtra("hasAuth", substitute.hasAuth);
  }
}
