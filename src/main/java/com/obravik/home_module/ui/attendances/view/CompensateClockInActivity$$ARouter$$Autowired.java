/*
 * Loads CompensateClockInActivity's clock details from its launch Bundle when ARouter injects it;
 * the bundle is read once, and each field falls back to its current value.
 */
package com.obravik.home_module.ui.attendances.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompensateClockInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompensateClockInActivity substitute = (CompensateClockInActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    // Without extras nothing is assigned, so every field keeps the value the activity gave it.
    if (extras == null) {
      return;
    }
    substitute.planId = extras.getString("planId", substitute.planId);
    substitute.clockNode = extras.getString("clockNode", substitute.clockNode);
    substitute.clockDate = extras.getString("clockDate", substitute.clockDate);
    substitute.userCode = extras.getString("userCode", substitute.userCode);
    substitute.clockId = extras.getString("clockId", substitute.clockId);
    // getInt returns the current value for a missing key or a non-int value, so position,
    // mainPosition and timeTag must be passed as ints.
    substitute.position = extras.getInt("position", substitute.position);
    substitute.mainPosition = extras.getInt("mainPosition", substitute.mainPosition);
    substitute.timeTag = extras.getInt("timeTag", substitute.timeTag);
    substitute.clockTime = extras.getString("clockTime", substitute.clockTime);
    substitute.imgUrl = extras.getString("imgUrl", substitute.imgUrl);
  }
}
