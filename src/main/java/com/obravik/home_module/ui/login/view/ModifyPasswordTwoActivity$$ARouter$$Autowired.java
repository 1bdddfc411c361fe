/*
 * When ARouter injects ModifyPasswordTwoActivity, copies four string extras from the launching
 * intent, mode, phone, code and smsId, into the fields of the same names, so the screen gets each
 * value the caller put in the intent.
 */
package com.obravik.home_module.ui.login.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyPasswordTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyPasswordTwoActivity substitute = (ModifyPasswordTwoActivity)target;
    // Each of the four reads falls back to the field's current value when the intent has no extras
    // bundle or lacks that key, so one missing key does not clear the others.
    substitute.mode = substitute.getIntent().getExtras() == null ? substitute.mode : substitute.getIntent().getExtras().getString("mode", substitute.mode);
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.code = substitute.getIntent().getExtras() == null ? substitute.code : substitute.getIntent().getExtras().getString("code", substitute.code);
    substitute.smsId = substitute.getIntent().getExtras() == null ? substitute.smsId : substitute.getIntent().getExtras().getString("smsId", substitute.smsId);
  }
}
