/*
 * Fills the edit screen's routed fields from the launching intent's extras: the "refresh", "uuid"
 * and "Id" keys go into the fields refresh, uuid and id. A serialization service is looked up
 * through ARouter on every inject call.
 */
package com.obravik.message_module.ui.operate.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OperationPayBackEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OperationPayBackEditActivity substitute = (OperationPayBackEditActivity)target;
    // With no extras bundle, or with the key absent, each field keeps the value it already had,
    // because that value is passed as the getString default.
    substitute.refresh = substitute.getIntent().getExtras() == null ? substitute.refresh : substitute.getIntent().getExtras().getString("refresh", substitute.refresh);
    substitute.uuid = substitute.getIntent().getExtras() == null ? substitute.uuid : substitute.getIntent().getExtras().getString("uuid", substitute.uuid);
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("Id", substitute.id);
  }
}
