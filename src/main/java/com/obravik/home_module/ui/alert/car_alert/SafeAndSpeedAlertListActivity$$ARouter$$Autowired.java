/*
 * Loads the safety-and-speed alert list's four routed strings from its launch intent: the alarm
 * model code and its display name, then the date range. Each assignment uses the field's own value
 * both when the bundle is null and as the getString fallback. That makes an empty or partial
 * intent a no-op for the missing entries.
 */
package com.obravik.home_module.ui.alert.car_alert;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SafeAndSpeedAlertListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SafeAndSpeedAlertListActivity substitute = (SafeAndSpeedAlertListActivity)target;
    // If the extra is sent under a different key, or as a non-string type, getString returns the
    // fallback and the field is left as it was.
    substitute.alarmRemindModel = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModel : substitute.getIntent().getExtras().getString("alarmRemindModel", substitute.alarmRemindModel);
    substitute.alarmRemindModelName = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModelName : substitute.getIntent().getExtras().getString("alarmRemindModelName", substitute.alarmRemindModelName);
    substitute.startDate = substitute.getIntent().getExtras() == null ? substitute.startDate : substitute.getIntent().getExtras().getString("startDate", substitute.startDate);
    substitute.endDate = substitute.getIntent().getExtras() == null ? substitute.endDate : substitute.getIntent().getExtras().getString("endDate", substitute.endDate);
  }
}
