/*
 * Reads the "source" string extra and the "typeTag" int extra into CameraClockInActivity, using
 * each field's existing value as the default when its extra is absent.
 */
package com.obravik.common_library.ui.camera.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraClockInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraClockInActivity substitute = (CameraClockInActivity)target;
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    // A typeTag stored under another type, such as a string, is not converted, and the field keeps
    // its default.
    substitute.typeTag = substitute.getIntent().getIntExtra("typeTag", substitute.typeTag);
  }
}
