package com.obravik.contacts_module.ui.device.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class DeviceDetailActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    DeviceDetailActivity substitute = (DeviceDetailActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.vbiId = extras.getString("vbiId", substitute.vbiId);
    substitute.pageIndex = extras.getInt("pageIndex", substitute.pageIndex);
    substitute.tag = extras.getInt("tag", substitute.tag);
    substitute.queryTime = extras.getString("time", substitute.queryTime);
  }
}
