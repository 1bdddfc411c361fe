/*
 * Copies the "refresh", "uuid" and "Id" intent extras into the matching fields of a
 * ProjectIncomeDetailActivity when ARouter.inject is called on it. A field keeps its current value
 * when the intent has no extras or lacks that key.
 */
package com.obravik.message_module.ui.operate.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProjectIncomeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProjectIncomeDetailActivity substitute = (ProjectIncomeDetailActivity)target;
    substitute.refresh = substitute.getIntent().getExtras() == null ? substitute.refresh : substitute.getIntent().getExtras().getString("refresh", substitute.refresh);
    substitute.uuid = substitute.getIntent().getExtras() == null ? substitute.uuid : substitute.getIntent().getExtras().getString("uuid", substitute.uuid);
    // The extra key is "Id" with a capital I, while the field is id.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("Id", substitute.id);
  }
}
