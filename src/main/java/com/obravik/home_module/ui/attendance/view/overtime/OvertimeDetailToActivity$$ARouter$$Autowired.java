/*
 * Loads OvertimeDetailToActivity's five string fields from its launch Intent when ARouter injects
 * it; each field keeps its prior value if the extras bundle or its key is missing.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OvertimeDetailToActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not an OvertimeDetailToActivity.
    OvertimeDetailToActivity substitute = (OvertimeDetailToActivity)target;
    // Each line checks and reads the bundle on its own, so reordering these lines does not change
    // the result.
    substitute.processId = substitute.getIntent().getExtras() == null ? substitute.processId : substitute.getIntent().getExtras().getString("processId", substitute.processId);
    substitute.processInstanceId = substitute.getIntent().getExtras() == null ? substitute.processInstanceId : substitute.getIntent().getExtras().getString("processInstanceId", substitute.processInstanceId);
    // A value stored under one of these keys as a non-string type makes getString return the
    // current field value instead.
    substitute.circulated = substitute.getIntent().getExtras() == null ? substitute.circulated : substitute.getIntent().getExtras().getString("circulated", substitute.circulated);
    substitute.perusalId = substitute.getIntent().getExtras() == null ? substitute.perusalId : substitute.getIntent().getExtras().getString("perusalId", substitute.perusalId);
    substitute.differentDealFlag = substitute.getIntent().getExtras() == null ? substitute.differentDealFlag : substitute.getIntent().getExtras().getString("differentDealFlag", substitute.differentDealFlag);
  }
}
