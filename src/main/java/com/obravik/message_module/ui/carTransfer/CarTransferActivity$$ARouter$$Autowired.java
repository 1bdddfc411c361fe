package com.obravik.message_module.ui.carTransfer;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class CarTransferActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    CarTransferActivity substitute = (CarTransferActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.position = extras.getString("position", substitute.position);
  }
}
