/*
 * Copies the alarmRemindModelName and alarmRemindModel String extras of CarBusinessOverActivity's
 * launch intent into its fields as an ARouter ISyringe.
 */
package com.obravik.home_module.ui.alert.car_business.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarBusinessOverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarBusinessOverActivity substitute = (CarBusinessOverActivity)target;
    // Both fields keep their earlier value when the intent has no extras or the key is missing,
    // mapped to null or not a String. The cast above needs the target to be a
    // CarBusinessOverActivity.
    substitute.alarmRemindModelName = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModelName : substitute.getIntent().getExtras().getString("alarmRemindModelName", substitute.alarmRemindModelName);
    substitute.alarmRemindModel = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModel : substitute.getIntent().getExtras().getString("alarmRemindModel", substitute.alarmRemindModel);
  }
}
