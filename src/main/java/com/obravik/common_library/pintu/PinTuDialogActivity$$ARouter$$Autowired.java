/*
 * When ARouter injects PinTuDialogActivity, this copies the launching intent's "url" string extra
 * into its url field, and keeps the field's current value when that extra is absent.
 */
package com.obravik.common_library.pintu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PinTuDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PinTuDialogActivity substitute = (PinTuDialogActivity)target;
    // The null test is needed because getExtras() returns null when the intent carries no extras.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
