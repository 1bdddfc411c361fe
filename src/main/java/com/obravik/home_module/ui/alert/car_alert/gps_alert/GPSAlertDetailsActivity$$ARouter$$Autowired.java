/*
 * Copies launch-intent extras into GPSAlertDetailsActivity through the ARouter ISyringe contract.
 * alarmId, sourceType, projectId, alarmRemindModel and alarmRemindModelName are read as Strings
 * and readOnly as a boolean, each defaulting to its current value.
 */
package com.obravik.home_module.ui.alert.car_alert.gps_alert;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GPSAlertDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Only a GPSAlertDetailsActivity may be passed in, since the cast throws otherwise. The fields
    // written must remain visible to this same-package class.
    GPSAlertDetailsActivity substitute = (GPSAlertDetailsActivity)target;
    substitute.alarmId = substitute.getIntent().getExtras() == null ? substitute.alarmId : substitute.getIntent().getExtras().getString("alarmId", substitute.alarmId);
    // Read under the key alarmSourceType. Absent extras, a missing key, a null value or a
    // non-String value all leave sourceType unchanged.
    substitute.sourceType = substitute.getIntent().getExtras() == null ? substitute.sourceType : substitute.getIntent().getExtras().getString("alarmSourceType", substitute.sourceType);
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("projectId", substitute.projectId);
    // getBooleanExtra handles a null extras Bundle itself and returns readOnly's current value in
    // that case.
    substitute.readOnly = substitute.getIntent().getBooleanExtra("readOnlyMode", substitute.readOnly);
    substitute.alarmRemindModel = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModel : substitute.getIntent().getExtras().getString("alarmRemindModel", substitute.alarmRemindModel);
    substitute.alarmRemindModelName = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModelName : substitute.getIntent().getExtras().getString("alarmRemindModelName", substitute.alarmRemindModelName);
  }
}
