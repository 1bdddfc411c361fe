/*
 * Copies the "id" and "sourceType" intent extras into a FootprintListActivity's fields. A field
 * keeps its current value when its extra is absent.
 */
package com.obravik.location_module.ui.footprint.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootprintListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootprintListActivity substitute = (FootprintListActivity)target;
    // getExtras() is null when the intent carries no extras at all. The check keeps the existing
    // id rather than reading from a null Bundle.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.sourceType = substitute.getIntent().getBooleanExtra("sourceType", substitute.sourceType);
  }
}
