/*
 * Copies the "type" int extra and the "obtainResultType" string extra from the launching intent
 * into an OcrCameraXActivity, keeping each field's existing value when its extra is absent.
 */
package com.obravik.contacts_module.ui.personnel.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OcrCameraXActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OcrCameraXActivity substitute = (OcrCameraXActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The extras Bundle is checked for null before getString, while getIntExtra handles missing
    // extras itself.
    substitute.obtainResultType = substitute.getIntent().getExtras() == null ? substitute.obtainResultType : substitute.getIntent().getExtras().getString("obtainResultType", substitute.obtainResultType);
  }
}
