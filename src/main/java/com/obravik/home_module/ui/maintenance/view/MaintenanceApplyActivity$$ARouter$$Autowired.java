/*
 * Copies the launching Intent's "ordId" string extra into MaintenanceApplyActivity.id. The field
 * keeps its current value when there are no extras or no such key.
 */
package com.obravik.home_module.ui.maintenance.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaintenanceApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaintenanceApplyActivity substitute = (MaintenanceApplyActivity) target;
    // The extra key is "ordId" while the field is named id.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("ordId", substitute.id);
  }
}
