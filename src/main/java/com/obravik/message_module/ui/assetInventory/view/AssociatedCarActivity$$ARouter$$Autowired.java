package com.obravik.message_module.ui.assetInventory.view;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route's extras into the @Autowired fields, as ARouter's generated injector does. A
 * field keeps its current value when its extra, or the whole bundle, is missing.
 */
public class AssociatedCarActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    AssociatedCarActivity substitute = (AssociatedCarActivity) target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.assetInventoryBean = extras.containsKey("Object") ? (com.obravik.network_library.model.message.assetinventory.AssetInventoryBean) extras.getSerializable("Object") : substitute.assetInventoryBean;
    substitute.planId = extras.getString("planId", substitute.planId);
  }
}
