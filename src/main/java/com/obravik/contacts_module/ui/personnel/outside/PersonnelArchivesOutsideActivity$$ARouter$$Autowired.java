package com.obravik.contacts_module.ui.personnel.outside;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class PersonnelArchivesOutsideActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    PersonnelArchivesOutsideActivity substitute = (PersonnelArchivesOutsideActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.typeTag = extras.getInt("typeTag", substitute.typeTag);
    substitute.employeeId = extras.getString("employeeId", substitute.employeeId);
  }
}
