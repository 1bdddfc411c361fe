/*
 * Copies the launching Intent's extras into the routed fields of the target CarDetailActivity,
 * keeping each field's current value when its key is missing.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarDetailActivity substitute = (CarDetailActivity)target;
    substitute.tag = substitute.getIntent().getIntExtra("tag", substitute.tag);
    // Only this line and the next guard against a null extras Bundle, because Bundle.getString is
    // called on it; getIntExtra above already returns the default when there are no extras.
    substitute.vbiId = substitute.getIntent().getExtras() == null ? substitute.vbiId : substitute.getIntent().getExtras().getString("vbiId", substitute.vbiId);
    substitute.bean2Json = substitute.getIntent().getExtras() == null ? substitute.bean2Json : substitute.getIntent().getExtras().getString("bean2Json", substitute.bean2Json);
  }
}
