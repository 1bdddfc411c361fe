package com.obravik.message_module.ui.exceptions.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class ExceptionActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    ExceptionActivity substitute = (ExceptionActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.permissionCode = extras.getString("permissionCode", substitute.permissionCode);
  }
}
