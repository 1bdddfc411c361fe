/*
 * Sets OvertimeStatisticsActivity's showChildPosition from the launch Intent's int extra when
 * ARouter injects the activity.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OvertimeStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OvertimeStatisticsActivity substitute = (OvertimeStatisticsActivity)target;
    // getIntExtra handles a missing extras bundle itself, so a missing key just keeps the current
    // showChildPosition.
    substitute.showChildPosition = substitute.getIntent().getIntExtra("showChildPosition", substitute.showChildPosition);
  }
}
