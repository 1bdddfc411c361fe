/*
 * When ARouter injects PatrolDetailsActivity, copies six string extras from the launching intent
 * into the fields of the same names: searchDate, dateType, startTime, endTime, areasId and
 * proGroupId.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PatrolDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PatrolDetailsActivity substitute = (PatrolDetailsActivity)target;
    // Every read here falls back to the field's current value when the intent has no extras bundle
    // or lacks that key; e.g. an intent carrying only startTime and endTime changes those two
    // fields and leaves the other four as they were.
    substitute.searchDate = substitute.getIntent().getExtras() == null ? substitute.searchDate : substitute.getIntent().getExtras().getString("searchDate", substitute.searchDate);
    substitute.dateType = substitute.getIntent().getExtras() == null ? substitute.dateType : substitute.getIntent().getExtras().getString("dateType", substitute.dateType);
    substitute.startTime = substitute.getIntent().getExtras() == null ? substitute.startTime : substitute.getIntent().getExtras().getString("startTime", substitute.startTime);
    substitute.endTime = substitute.getIntent().getExtras() == null ? substitute.endTime : substitute.getIntent().getExtras().getString("endTime", substitute.endTime);
    substitute.areasId = substitute.getIntent().getExtras() == null ? substitute.areasId : substitute.getIntent().getExtras().getString("areasId", substitute.areasId);
    substitute.proGroupId = substitute.getIntent().getExtras() == null ? substitute.proGroupId : substitute.getIntent().getExtras().getString("proGroupId", substitute.proGroupId);
  }
}
