package com.obravik.contacts_module.ui.track.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class CarTrackActivityTo$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    CarTrackActivityTo substitute = (CarTrackActivityTo) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.license = extras.getString("license", substitute.license);
    substitute.time = extras.getString("time", substitute.time);
    substitute.typeFlag = extras.getString("typeFlag", substitute.typeFlag);
  }
}
