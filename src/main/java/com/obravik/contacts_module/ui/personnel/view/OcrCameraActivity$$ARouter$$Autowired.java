package com.obravik.contacts_module.ui.personnel.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class OcrCameraActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    OcrCameraActivity substitute = (OcrCameraActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.type = extras.getInt("type", substitute.type);
  }
}
