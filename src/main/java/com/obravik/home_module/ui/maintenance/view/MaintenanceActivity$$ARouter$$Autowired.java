/*
 * Copies the launching Intent's "type" and "procInstId" string extras into a MaintenanceActivity.
 * Each field keeps its current value when the Intent has no extras or lacks that key, so field
 * initializers act as defaults.
 */
package com.obravik.home_module.ui.maintenance.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaintenanceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched from the router each time inject runs.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaintenanceActivity substitute = (MaintenanceActivity) target;
    // With no extras the field is left as is; with extras but no "type" key, getString falls back
    // to the field's own value.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.procInstId = substitute.getIntent().getExtras() == null ? substitute.procInstId : substitute.getIntent().getExtras().getString("procInstId", substitute.procInstId);
  }
}
