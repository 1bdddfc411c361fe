package com.obravik.contacts_module.ui.personnel;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class OrgTreeSelectActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    OrgTreeSelectActivity substitute = (OrgTreeSelectActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.searchProjectId = extras.getString("searchProjectId", substitute.searchProjectId);
    substitute.orgId = extras.getString("orgId", substitute.orgId);
  }
}
