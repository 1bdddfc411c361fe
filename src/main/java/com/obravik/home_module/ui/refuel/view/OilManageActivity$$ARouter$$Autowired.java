/*
 * Copies the "showAdd" string extra from the launching intent into OilManageActivity.showAdd when
 * ARouter injects into that activity.
 */
package com.obravik.home_module.ui.refuel.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OilManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OilManageActivity substitute = (OilManageActivity)target;
    // When the intent has no extras or no "showAdd" key, the field keeps the value it already
    // holds.
    substitute.showAdd = substitute.getIntent().getExtras() == null ? substitute.showAdd : substitute.getIntent().getExtras().getString("showAdd", substitute.showAdd);
  }
}
