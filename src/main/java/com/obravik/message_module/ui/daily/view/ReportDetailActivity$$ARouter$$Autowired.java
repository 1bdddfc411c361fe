/*
 * Copies launch extras from the target ReportDetailActivity's intent into its public fields, with
 * each field's current value as the fallback; the activity calls this through ARouter's inject at
 * the start of initEventAndData.
 */
package com.obravik.message_module.ui.daily.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportDetailActivity substitute = (ReportDetailActivity)target;
    // With no extras bundle the field is left alone; otherwise getString returns the extra or, if
    // the key is absent, the current value, so a missing "id" keeps id as "".
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.time = substitute.getIntent().getExtras() == null ? substitute.time : substitute.getIntent().getExtras().getString("time", substitute.time);
    substitute.startDate = substitute.getIntent().getExtras() == null ? substitute.startDate : substitute.getIntent().getExtras().getString("startDate", substitute.startDate);
    substitute.endTime = substitute.getIntent().getExtras() == null ? substitute.endTime : substitute.getIntent().getExtras().getString("endTime", substitute.endTime);
    substitute.readStatus = substitute.getIntent().getExtras() == null ? substitute.readStatus : substitute.getIntent().getExtras().getString("readStatus", substitute.readStatus);
    // getIntExtra falls back to its default even with no extras, so no null check is needed; a
    // missing key leaves noUpDown at 0.
    substitute.noUpDown = substitute.getIntent().getIntExtra("noUpDown", substitute.noUpDown);
  }
}
