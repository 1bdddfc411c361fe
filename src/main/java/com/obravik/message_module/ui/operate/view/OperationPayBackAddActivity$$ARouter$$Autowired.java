package com.obravik.message_module.ui.operate.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class OperationPayBackAddActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    OperationPayBackAddActivity substitute = (OperationPayBackAddActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.uuid = extras.getString("uuid", substitute.uuid);
    substitute.refresh = extras.getString("refresh", substitute.refresh);
  }
}
