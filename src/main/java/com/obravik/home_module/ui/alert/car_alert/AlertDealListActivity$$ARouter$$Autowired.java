/*
 * Fills the alert-deal list screen's routed fields from its launch intent. Four strings come from
 * the extras bundle, with the key alarmSourceType landing in sourceType, and isDeal comes from the
 * intent's boolean-extra lookup. A missing bundle, a missing key, or a value of the wrong type
 * leaves a field at its current value, so the activity's field initialisers act as the defaults.
 */
package com.obravik.home_module.ui.alert.car_alert;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlertDealListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlertDealListActivity substitute = (AlertDealListActivity)target;
    // The bundle is fetched again on every line, and getString falls back to the field itself when
    // projectId is absent or mapped to null.
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("projectId", substitute.projectId);
    substitute.sourceType = substitute.getIntent().getExtras() == null ? substitute.sourceType : substitute.getIntent().getExtras().getString("alarmSourceType", substitute.sourceType);
    substitute.alarmRemindModel = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModel : substitute.getIntent().getExtras().getString("alarmRemindModel", substitute.alarmRemindModel);
    substitute.alarmRemindModelName = substitute.getIntent().getExtras() == null ? substitute.alarmRemindModelName : substitute.getIntent().getExtras().getString("alarmRemindModelName", substitute.alarmRemindModelName);
    // No bundle check is needed here, because getBooleanExtra already returns the passed fallback
    // when the intent has no extras.
    substitute.isDeal = substitute.getIntent().getBooleanExtra("isDeal", substitute.isDeal);
  }
}
