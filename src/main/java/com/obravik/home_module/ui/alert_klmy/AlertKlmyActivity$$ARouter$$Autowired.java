/*
 * Copies the "resourceType" string extra into AlertKlmyActivity.resourceType when ARouter injects
 * the activity. It also looks up the SerializationService. It is invoked through
 * ARouter.getInstance().inject(target).
 */
package com.obravik.home_module.ui.alert_klmy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlertKlmyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlertKlmyActivity substitute = (AlertKlmyActivity)target;
    // When there are no extras, or the key is missing, the field keeps its current value.
    substitute.resourceType = substitute.getIntent().getExtras() == null ? substitute.resourceType : substitute.getIntent().getExtras().getString("resourceType", substitute.resourceType);
  }
}
