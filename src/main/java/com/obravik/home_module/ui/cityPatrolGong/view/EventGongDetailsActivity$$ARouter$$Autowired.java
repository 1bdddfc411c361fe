/*
 * ARouter injector that copies the "eventId" string extra from the activity's launch Intent into
 * its eventId field. When there are no extras or no such key, the field keeps its current value.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventGongDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventGongDetailsActivity substitute = (EventGongDetailsActivity)target;
    substitute.eventId = substitute.getIntent().getExtras() == null ? substitute.eventId : substitute.getIntent().getExtras().getString("eventId", substitute.eventId);
  }
}
