/*
 * Copies the integer "typeTag" extra from the launching intent into the CameraPubActivity passed
 * to inject, when ARouter injection runs. If the extra is absent, the field keeps its current
 * value, which is 0 unless already changed.
 */
package com.obravik.common_library.ui.camera.view;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CameraPubActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraPubActivity substitute = (CameraPubActivity)target;
    substitute.typeTag = substitute.getIntent().getIntExtra("typeTag", substitute.typeTag);
  }
}
