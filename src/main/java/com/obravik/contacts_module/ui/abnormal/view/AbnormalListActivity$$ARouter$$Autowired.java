package com.obravik.contacts_module.ui.abnormal.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class AbnormalListActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    AbnormalListActivity substitute = (AbnormalListActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.alarmTypeId = extras.getString("alarmTypeId", substitute.alarmTypeId);
  }
}
