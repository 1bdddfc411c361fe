package com.obravik.message_module.ui.safe.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class AddSafeExaminationToEventActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    AddSafeExaminationToEventActivity substitute = (AddSafeExaminationToEventActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.mode = extras.getString("mode", substitute.mode);
    substitute.selfCheckId = extras.getString("selfCheckId", substitute.selfCheckId);
    substitute.dealFlag = extras.getString("dealFlag", substitute.dealFlag);
    substitute.eventId = extras.getString("eventId", substitute.eventId);
    substitute.mainDetailIds = extras.containsKey("mainDetailIds") ? extras.getStringArrayList("mainDetailIds") : substitute.mainDetailIds;
    substitute.uuid = extras.getString("uuid", substitute.uuid);
    substitute.refresh = extras.getString("refresh", substitute.refresh);
    substitute.LIST = extras.getString("LIST", substitute.LIST);
  }
}
