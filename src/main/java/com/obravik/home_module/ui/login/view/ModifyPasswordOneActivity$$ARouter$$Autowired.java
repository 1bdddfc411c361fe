/*
 * When ARouter injects ModifyPasswordOneActivity, sets its mode field from the launching intent's
 * "mode" string extra.
 */
package com.obravik.home_module.ui.login.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPasswordOneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPasswordOneActivity substitute = (ModifyPasswordOneActivity)target;
    // A missing bundle or key leaves mode as it was before injection.
    substitute.mode = substitute.getIntent().getExtras() == null ? substitute.mode : substitute.getIntent().getExtras().getString("mode", substitute.mode);
  }
}
