/*
 * When ARouter injection runs, copies the launching intent's "eventId" string extra into the
 * activity's eventId field, after first fetching the SerializationService through ARouter
 * navigation. A missing extra leaves eventId null.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PatroEventInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PatroEventInfoActivity substitute = (PatroEventInfoActivity)target;
    substitute.eventId = substitute.getIntent().getStringExtra("eventId");
  }

}
