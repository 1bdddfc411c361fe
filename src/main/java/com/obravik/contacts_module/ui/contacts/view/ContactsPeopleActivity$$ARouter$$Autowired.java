/*
 * Copies the "orgId" string extra from the launching intent into a ContactsPeopleActivity on
 * inject, keeping the field's current value when the intent has no extras or no such key.
 */
package com.obravik.contacts_module.ui.contacts.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContactsPeopleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ContactsPeopleActivity, or this cast throws ClassCastException.
    ContactsPeopleActivity substitute = (ContactsPeopleActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
  }
}
