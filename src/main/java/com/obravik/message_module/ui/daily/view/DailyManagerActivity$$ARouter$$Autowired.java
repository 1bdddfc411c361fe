/*
 * Copies launch extras into the four autowired fields of DailyManagerActivity, keeping each
 * field's current value when its extra is absent. The string fields read from the extras bundle
 * only after a null check. readFlag uses getBooleanExtra, which falls back to the default by
 * itself.
 */
package com.obravik.message_module.ui.daily.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DailyManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject, although no field here is filled through it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyManagerActivity substitute = (DailyManagerActivity) target;
    substitute.showPosition = substitute.getIntent().getExtras() == null ? substitute.showPosition : substitute.getIntent().getExtras().getString("showPosition", substitute.showPosition);
    substitute.readFlag = substitute.getIntent().getBooleanExtra("readFlag", substitute.readFlag);
    // The extra key is "Id" with a capital I, while the field is id; a sender using "id" leaves
    // the field unchanged.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("Id", substitute.id);
    substitute.realName = substitute.getIntent().getExtras() == null ? substitute.realName : substitute.getIntent().getExtras().getString("realName", substitute.realName);
  }
}
