/*
 * Sets PunchStatisticsActivity's position from the launch Intent when ARouter injects the
 * activity.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PunchStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PunchStatisticsActivity substitute = (PunchStatisticsActivity)target;
    // If the Intent has no int under position, the field keeps its current value; getIntExtra also
    // covers a null extras bundle.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
