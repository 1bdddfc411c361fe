package com.obravik.contacts_module.ui.personnel.inside;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class PeopleOrganizationInsideActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    PeopleOrganizationInsideActivity substitute = (PeopleOrganizationInsideActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.tag = extras.getInt("tag", substitute.tag);
    substitute.title = extras.getString("title", substitute.title);
  }
}
