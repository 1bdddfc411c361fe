/*
 * Generated ARouter injector that copies the "eventId" intent extra into
 * QualityEventDetailsKlmyActivity.eventId.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QualityEventDetailsKlmyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QualityEventDetailsKlmyActivity substitute = (QualityEventDetailsKlmyActivity)target;
    // With no extras, or no such key, the field keeps whatever value it already had.
    substitute.eventId = substitute.getIntent().getExtras() == null ? substitute.eventId : substitute.getIntent().getExtras().getString("eventId", substitute.eventId);
  }
}
