/*
 * When ARouter injects MySalaryActivity, sets its code field from the launching intent's "code"
 * string extra.
 */
package com.obravik.home_module.ui.mysalary.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MySalaryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySalaryActivity substitute = (MySalaryActivity)target;
    // With no extras bundle or no "code" key, code keeps its value from before injection.
    substitute.code = substitute.getIntent().getExtras() == null ? substitute.code : substitute.getIntent().getExtras().getString("code", substitute.code);
  }
}
