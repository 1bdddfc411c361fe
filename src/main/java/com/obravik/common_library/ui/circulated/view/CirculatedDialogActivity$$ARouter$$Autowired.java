/*
 * Injects the "businessKey" and "processId" string extras into CirculatedDialogActivity, and each
 * field is left at its current value when its extra is missing from the launching intent.
 */
package com.obravik.common_library.ui.circulated.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CirculatedDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CirculatedDialogActivity substitute = (CirculatedDialogActivity)target;
    // Each string read repeats the getExtras() null test, because calling getString on a null
    // bundle would throw.
    substitute.businessKey = substitute.getIntent().getExtras() == null ? substitute.businessKey : substitute.getIntent().getExtras().getString("businessKey", substitute.businessKey);
    substitute.processId = substitute.getIntent().getExtras() == null ? substitute.processId : substitute.getIntent().getExtras().getString("processId", substitute.processId);
  }
}
