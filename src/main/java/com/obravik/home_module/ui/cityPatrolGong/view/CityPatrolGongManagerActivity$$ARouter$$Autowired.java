/*
 * Copies the "showPosition" and "showEventChildPosition" int extras from the launching Intent into
 * the target CityPatrolGongManagerActivity's matching fields, and also fetches the router's
 * SerializationService.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CityPatrolGongManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CityPatrolGongManagerActivity substitute = (CityPatrolGongManagerActivity)target;
    // The field's current value is the default, so a missing extra leaves the field's initializer
    // value, here 0, unchanged.
    substitute.showPosition = substitute.getIntent().getIntExtra("showPosition", substitute.showPosition);
    substitute.showEventChildPosition = substitute.getIntent().getIntExtra("showEventChildPosition", substitute.showEventChildPosition);
  }
}
