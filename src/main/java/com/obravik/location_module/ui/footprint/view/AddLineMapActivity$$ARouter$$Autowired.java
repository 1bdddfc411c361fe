/*
 * Fills the bundle field of AddLineMapActivity from the Parcelable extra named "Bundle" in its
 * launching Intent when ARouter injects the activity. If the Intent has no such extra, the field
 * is set to null.
 */
package com.obravik.location_module.ui.footprint.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddLineMapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLineMapActivity substitute = (AddLineMapActivity)target;
    // getParcelableExtra returns null when the key is absent, and that null overwrites whatever
    // the field held before.
    substitute.bundle = substitute.getIntent().getParcelableExtra("Bundle");
  }
}
