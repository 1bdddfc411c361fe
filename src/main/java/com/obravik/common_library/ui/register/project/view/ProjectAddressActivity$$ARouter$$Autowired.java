/*
 * Fills the activity's h5Tag from the launching Intent's "h5Tag" int extra, keeping the field's
 * current value when the extra is absent. It also fetches ARouter's SerializationService before
 * doing so.
 */
package com.obravik.common_library.ui.register.project.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProjectAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProjectAddressActivity substitute = (ProjectAddressActivity)target;
    substitute.h5Tag = substitute.getIntent().getIntExtra("h5Tag", substitute.h5Tag);
  }
}
