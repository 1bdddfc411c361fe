/*
 * Reads the int extras showPosition and showChildPosition from AttendanceManagerActivity's launch
 * intent into its fields as an ARouter ISyringe.
 */
package com.obravik.home_module.ui.attendance.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttendanceManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttendanceManagerActivity substitute = (AttendanceManagerActivity)target;
    // getIntExtra returns the field's current value when the extras are absent or the key is
    // missing, so no null check is needed.
    substitute.showPosition = substitute.getIntent().getIntExtra("showPosition", substitute.showPosition);
    substitute.showChildPosition = substitute.getIntent().getIntExtra("showChildPosition", substitute.showChildPosition);
  }
}
