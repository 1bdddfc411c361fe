/*
 * Fills ClockStatisticAnalyzeInSideActivity's search fields from its launch Intent when ARouter
 * calls inject with that activity, so the activity must already hold its Intent.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClockStatisticAnalyzeInSideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClockStatisticAnalyzeInSideActivity substitute = (ClockStatisticAnalyzeInSideActivity)target;
    // With no extras bundle, or no searchProjectId key, the field keeps its current value.
    substitute.searchProjectId = substitute.getIntent().getExtras() == null ? substitute.searchProjectId : substitute.getIntent().getExtras().getString("searchProjectId", substitute.searchProjectId);
    // This read has no fallback: if the extra is absent the list becomes null, and a non-ArrayList
    // value fails the cast.
    substitute.orgIdList = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("orgIdList");
    substitute.searchMonth = substitute.getIntent().getExtras() == null ? substitute.searchMonth : substitute.getIntent().getExtras().getString("searchMonth", substitute.searchMonth);
  }
}
