/*
 * Copies the launching intent's "empId" extra into PeopleMsgDetailsActivity.empId when ARouter
 * injects the activity.
 */
package com.obravik.location_module.ui.location.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeopleMsgDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeopleMsgDetailsActivity substitute = (PeopleMsgDetailsActivity)target;
    // The field's current value is the fallback twice: when the intent carries no extras bundle,
    // and when the bundle has no "empId" string.
    substitute.empId = substitute.getIntent().getExtras() == null ? substitute.empId : substitute.getIntent().getExtras().getString("empId", substitute.empId);
  }
}
