/*
 * Copies launch parameters from the Intent into an AddPointActivity when ARouter injects it. These
 * are a Parcelable bundle, a submit type, an address, longitude and latitude, and a source flag.
 */
package com.obravik.location_module.ui.footprint.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPointActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPointActivity substitute = (AddPointActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("Bundle");
    // Each primitive extra falls back to the field's current value, so a field initializer serves
    // as the default when the key is missing.
    substitute.submitType = substitute.getIntent().getIntExtra("submitType", substitute.submitType);
    // Here the address is read from the extras Bundle itself, so getExtras() is checked for null
    // first, and the current address is kept when the Intent has no extras at all.
    substitute.address = substitute.getIntent().getExtras() == null ? substitute.address : substitute.getIntent().getExtras().getString("address", substitute.address);
    substitute.lon = substitute.getIntent().getDoubleExtra("lon", substitute.lon);
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.sourceType = substitute.getIntent().getBooleanExtra("sourceType", substitute.sourceType);
  }
}
