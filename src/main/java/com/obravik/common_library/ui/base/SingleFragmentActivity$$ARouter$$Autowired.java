/*
 * Fills SingleFragmentActivity's showToolbarVisibility, fragmentPath and showBackButton from the
 * launching intent's extras of the same names, and each keeps its current value when its extra is
 * missing.
 */
package com.obravik.common_library.ui.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SingleFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleFragmentActivity substitute = (SingleFragmentActivity)target;
    substitute.showToolbarVisibility = substitute.getIntent().getBooleanExtra("showToolbarVisibility", substitute.showToolbarVisibility);
    // Only the string needs the null-extras guard, because getBooleanExtra already falls back to
    // its default when the intent has no extras.
    substitute.fragmentPath = substitute.getIntent().getExtras() == null ? substitute.fragmentPath : substitute.getIntent().getExtras().getString("fragmentPath", substitute.fragmentPath);
    substitute.showBackButton = substitute.getIntent().getBooleanExtra("showBackButton", substitute.showBackButton);
  }
}
