/*
 * Copies the launching intent's "gridId" extra into GridWorkDetailsActivity.gridId when ARouter
 * injects the activity.
 */
package com.obravik.location_module.ui.location.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GridWorkDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GridWorkDetailsActivity substitute = (GridWorkDetailsActivity)target;
    // The field's current value is the fallback twice: when the intent carries no extras bundle,
    // and when the bundle has no "gridId" string.
    substitute.gridId = substitute.getIntent().getExtras() == null ? substitute.gridId : substitute.getIntent().getExtras().getString("gridId", substitute.gridId);
  }
}
