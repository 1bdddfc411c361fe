/*
 * Copies the optional "showAdd" string extra from the launching intent into CarMangerActivity when
 * ARouter injects it.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarMangerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarMangerActivity substitute = (CarMangerActivity)target;
    // With no extras the field is left alone, and a missing key falls back to the field's current
    // value.
    substitute.showAdd = substitute.getIntent().getExtras() == null ? substitute.showAdd : substitute.getIntent().getExtras().getString("showAdd", substitute.showAdd);
  }
}
