/*
 * Copies the register date, organisation and three boolean flags from AddPeopleClockToActivity's
 * launch Intent when ARouter injects it; each field keeps its prior value when its key is missing.
 */
package com.obravik.home_module.ui.attendances.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPeopleClockToActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPeopleClockToActivity substitute = (AddPeopleClockToActivity)target;
    // The string extras need the explicit getExtras() null check; the boolean reads below rely on
    // getBooleanExtra to do that itself.
    substitute.registerDate = substitute.getIntent().getExtras() == null ? substitute.registerDate : substitute.getIntent().getExtras().getString("registerDate", substitute.registerDate);
    substitute.hasAuth = substitute.getIntent().getBooleanExtra("hasAuth", substitute.hasAuth);
    // A flag stored under another type, such as the string "true", is ignored and the current
    // value is kept.
    substitute.editTag = substitute.getIntent().getBooleanExtra("editTag", substitute.editTag);
    substitute.infoTag = substitute.getIntent().getBooleanExtra("infoTag", substitute.infoTag);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
  }
}
