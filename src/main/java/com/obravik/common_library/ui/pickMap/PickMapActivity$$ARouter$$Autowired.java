/*
 * Copies the int intent extra "h5Tag" into a PickMapActivity's h5Tag field when ARouter injects
 * it, and keeps the field's current value when the extra is absent. It looks up ARouter's
 * SerializationService first.
 */
package com.obravik.common_library.ui.pickMap;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickMapActivity substitute = (PickMapActivity)target;
    substitute.h5Tag = substitute.getIntent().getIntExtra("h5Tag", substitute.h5Tag);
  }
}
