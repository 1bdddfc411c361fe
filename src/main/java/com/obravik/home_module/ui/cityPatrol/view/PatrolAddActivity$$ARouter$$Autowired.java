/*
 * Sets PatrolAddActivity's eventId from its launch Intent when ARouter injects the activity.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PatrolAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PatrolAddActivity substitute = (PatrolAddActivity)target;
    // Without an extras bundle, an eventId key or a non-null string value, eventId keeps its
    // current value.
    substitute.eventId = substitute.getIntent().getExtras() == null ? substitute.eventId : substitute.getIntent().getExtras().getString("eventId", substitute.eventId);
  }
}
