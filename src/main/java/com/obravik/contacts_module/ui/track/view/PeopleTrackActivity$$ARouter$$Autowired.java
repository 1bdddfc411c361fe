/*
 * Copies launch arguments from the activity's intent extras into its routed fields when ARouter
 * injects it. inject casts the target to PeopleTrackActivity and reads four string extras by key,
 * and each field keeps its current value when the extras bundle is null.
 */
package com.obravik.contacts_module.ui.track.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeopleTrackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeopleTrackActivity substitute = (PeopleTrackActivity)target;
    // The field itself is passed as getString's default, so an absent key also leaves any value
    // set earlier unchanged.
    substitute.employeeId = substitute.getIntent().getExtras() == null ? substitute.employeeId : substitute.getIntent().getExtras().getString("employeeId", substitute.employeeId);
    substitute.mLat = substitute.getIntent().getExtras() == null ? substitute.mLat : substitute.getIntent().getExtras().getString("lat", substitute.mLat);
    substitute.mLng = substitute.getIntent().getExtras() == null ? substitute.mLng : substitute.getIntent().getExtras().getString("lng", substitute.mLng);
    substitute.overTimeDate = substitute.getIntent().getExtras() == null ? substitute.overTimeDate : substitute.getIntent().getExtras().getString("overTimeDate", substitute.overTimeDate);
  }
}
