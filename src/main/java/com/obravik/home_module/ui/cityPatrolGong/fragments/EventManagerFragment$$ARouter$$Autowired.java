/*
 * Copies the "showTabPosition" integer from the fragment's argument bundle into its field when
 * ARouter injection runs. If the key is absent, the field keeps the value it already had, so its
 * initializer acts as the default.
 */
package com.obravik.home_module.ui.cityPatrolGong.fragments;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventManagerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventManagerFragment substitute = (EventManagerFragment)target;
    substitute.showTabPosition = substitute.getArguments().getInt("showTabPosition", substitute.showTabPosition);
  }
}
