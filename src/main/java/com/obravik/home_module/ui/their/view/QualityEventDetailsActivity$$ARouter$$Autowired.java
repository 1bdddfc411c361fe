/*
 * When ARouter injects the target activity, this reads the eventId extra from its launching Intent
 * into the eventId field. With no extras bundle, or no eventId key, the field keeps its previous
 * value.
 */
package com.obravik.home_module.ui.their.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QualityEventDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QualityEventDetailsActivity substitute = (QualityEventDetailsActivity)target;
    substitute.eventId = substitute.getIntent().getExtras() == null ? substitute.eventId : substitute.getIntent().getExtras().getString("eventId", substitute.eventId);
  }
}
