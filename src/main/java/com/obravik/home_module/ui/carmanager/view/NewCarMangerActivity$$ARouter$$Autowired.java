/*
 * Fills NewCarMangerActivity's showAdd field from the launching intent's "showAdd" string extra
 * when ARouter injects the activity, and looks up ARouter's SerializationService first.
 */
package com.obravik.home_module.ui.carmanager.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCarMangerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCarMangerActivity substitute = (NewCarMangerActivity)target;
    // With no such extra this is null, so the activity shows its add button.
    substitute.showAdd = substitute.getIntent().getStringExtra("showAdd");
  }
}
