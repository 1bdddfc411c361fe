/*
 * Copies four string extras, "ordId", "processId", "circulated" and "noOperate", from the
 * launching Intent into the same-named fields of MaintenanceOrderDetailActivity. Each field keeps
 * its current value when the Intent carries no extras or lacks that key. The router's
 * serialization service is looked up first on every injection.
 */
package com.obravik.home_module.ui.maintenance.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaintenanceOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaintenanceOrderDetailActivity substitute = (MaintenanceOrderDetailActivity) target;
    // getExtras is called twice per field; getString's second argument returns the field's own
    // value when the key is absent.
    substitute.ordId = substitute.getIntent().getExtras() == null ? substitute.ordId : substitute.getIntent().getExtras().getString("ordId", substitute.ordId);
    substitute.processId = substitute.getIntent().getExtras() == null ? substitute.processId : substitute.getIntent().getExtras().getString("processId", substitute.processId);
    substitute.circulated = substitute.getIntent().getExtras() == null ? substitute.circulated : substitute.getIntent().getExtras().getString("circulated", substitute.circulated);
    substitute.noOperate = substitute.getIntent().getExtras() == null ? substitute.noOperate : substitute.getIntent().getExtras().getString("noOperate", substitute.noOperate);
  }
}
