/*
 * When ARouter injects MaintStatisticActivity, sets its propertyId from the launching intent's
 * "propertyId" string extra.
 */
package com.obravik.home_module.ui.maintenance.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaintStatisticActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaintStatisticActivity substitute = (MaintStatisticActivity)target;
    // Without an extras bundle or that key, propertyId keeps the value it had before injection.
    substitute.propertyId = substitute.getIntent().getExtras() == null ? substitute.propertyId : substitute.getIntent().getExtras().getString("propertyId", substitute.propertyId);
  }
}
