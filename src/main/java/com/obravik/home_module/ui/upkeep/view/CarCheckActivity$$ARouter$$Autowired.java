/*
 * When ARouter injects the car-check activity, this sets its int field tag from the Intent extra
 * named tag.
 */
package com.obravik.home_module.ui.upkeep.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarCheckActivity substitute = (CarCheckActivity)target;
    // If the extra is missing, getIntExtra returns the field's current value, so tag stays at its
    // initial value.
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
  }
}
