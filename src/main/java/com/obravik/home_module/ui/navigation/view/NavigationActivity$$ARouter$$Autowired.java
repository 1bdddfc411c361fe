/*
 * When ARouter injects NavigationActivity, sets its int tag field from the launching intent's
 * "tag" extra.
 */
package com.obravik.home_module.ui.navigation.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NavigationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NavigationActivity substitute = (NavigationActivity)target;
    // getIntExtra reads the intent directly and falls back to the current tag when the extra is
    // missing, so no bundle null check is needed.
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
  }
}
