/*
 * Reads orgId, userCode, searchMonth and workDate for PunchRecordActivity from its launch Intent
 * when ARouter injects it, leaving any field whose key is missing untouched.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PunchRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PunchRecordActivity substitute = (PunchRecordActivity)target;
    // A null extras bundle, an absent key or a non-string value all fall back to the field's
    // current value.
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.userCode = substitute.getIntent().getExtras() == null ? substitute.userCode : substitute.getIntent().getExtras().getString("userCode", substitute.userCode);
    substitute.searchMonth = substitute.getIntent().getExtras() == null ? substitute.searchMonth : substitute.getIntent().getExtras().getString("searchMonth", substitute.searchMonth);
    // workDate is taken as a plain string; no date format is checked here.
    substitute.workDate = substitute.getIntent().getExtras() == null ? substitute.workDate : substitute.getIntent().getExtras().getString("workDate", substitute.workDate);
  }
}
