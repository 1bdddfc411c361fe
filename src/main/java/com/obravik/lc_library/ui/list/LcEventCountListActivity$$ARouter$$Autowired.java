/*
 * Copies the eventId and eventCode string extras from the launching intent into the activity's
 * fields when inject is called. Each field keeps its current value when the intent has no extras
 * bundle or the bundle lacks that key.
 */
package com.obravik.lc_library.ui.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LcEventCountListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LcEventCountListActivity substitute = (LcEventCountListActivity)target;
    // getString with the field as its default covers the missing-key case, and the null check
    // covers the missing bundle.
    substitute.eventId = substitute.getIntent().getExtras() == null ? substitute.eventId : substitute.getIntent().getExtras().getString("eventId", substitute.eventId);
    substitute.eventCode = substitute.getIntent().getExtras() == null ? substitute.eventCode : substitute.getIntent().getExtras().getString("eventCode", substitute.eventCode);
  }
}
