/*
 * Copies the typeTag, setType, moduleType and eventTag intent extras into a CameraXPubActivity
 * when ARouter injects it; a field keeps its current value when its extra is absent.
 */
package com.obravik.common_library.ui.camera.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraXPubActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraXPubActivity substitute = (CameraXPubActivity)target;
    substitute.typeTag = substitute.getIntent().getIntExtra("typeTag", substitute.typeTag);
    substitute.setType = substitute.getIntent().getIntExtra("setType", substitute.setType);
    // moduleType is read from the extras Bundle, so the Bundle is null-checked first; the int
    // fields use Intent.getIntExtra, whose default already covers missing extras.
    substitute.moduleType = substitute.getIntent().getExtras() == null ? substitute.moduleType : substitute.getIntent().getExtras().getString("moduleType", substitute.moduleType);
    substitute.eventTag = substitute.getIntent().getIntExtra("eventTag", substitute.eventTag);
  }
}
