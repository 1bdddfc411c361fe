/*
 * Copies the "showAdd" string extra from the launching intent into CarManageActivity.showAdd when
 * ARouter injects it; the target is cast unchecked, so it must be a CarManageActivity.
 */
package com.obravik.common_library.ui.manage1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarManageActivity substitute = (CarManageActivity)target;
    substitute.showAdd = substitute.getIntent().getStringExtra("showAdd");
  }
}
