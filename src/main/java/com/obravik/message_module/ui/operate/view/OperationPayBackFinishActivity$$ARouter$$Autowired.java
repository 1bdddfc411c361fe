/*
 * Copies intent extras into an OperationPayBackFinishActivity when ARouter injects it. Each of
 * refresh, uuid and id is read from the extras under the keys "refresh", "uuid" and "Id". If there
 * are no extras, or a key is absent, the field keeps its current value.
 */
package com.obravik.message_module.ui.operate.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OperationPayBackFinishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OperationPayBackFinishActivity substitute = (OperationPayBackFinishActivity)target;
    substitute.refresh = substitute.getIntent().getExtras() == null ? substitute.refresh : substitute.getIntent().getExtras().getString("refresh", substitute.refresh);
    substitute.uuid = substitute.getIntent().getExtras() == null ? substitute.uuid : substitute.getIntent().getExtras().getString("uuid", substitute.uuid);
    // The key is "Id" with a capital I, matching the Autowired name on the field.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("Id", substitute.id);
  }
}
