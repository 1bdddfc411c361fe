/*
 * Reads PeopleStatisticalActivity's type, orgId, workDate and orgIdList from its launch Bundle
 * when ARouter injects it, and returns early when there are no extras.
 */
package com.obravik.home_module.ui.attendances.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeopleStatisticalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeopleStatisticalActivity substitute = (PeopleStatisticalActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.type = extras.getInt("type", substitute.type);
    substitute.orgId = extras.getString("orgId", substitute.orgId);
    substitute.workDate = extras.getString("workDate", substitute.workDate);
    // orgIdList is replaced only by a non-null list, so a missing key keeps the current list; the
    // list is looked up twice.
    if (extras.getStringArrayList("orgIdList") != null) {
      substitute.orgIdList = extras.getStringArrayList("orgIdList");
    }
  }
}
