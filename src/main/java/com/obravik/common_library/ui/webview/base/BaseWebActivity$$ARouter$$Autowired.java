/*
 * Copies the launch intent's extras into the matching fields of a BaseWebActivity when ARouter
 * injection runs for it. Each string field is read from the extras bundle only if that bundle
 * exists, and the field's current value is the default. A missing bundle or key therefore leaves
 * the field as it was.
 */
package com.obravik.common_library.ui.webview.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseWebActivity substitute = (BaseWebActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("toUrl", substitute.url);
    substitute.aRouters = substitute.getIntent().getExtras() == null ? substitute.aRouters : substitute.getIntent().getExtras().getString("ARouters", substitute.aRouters);
    // No null check on the bundle is needed here, because Intent.getBooleanExtra returns the given
    // default when the intent has no extras.
    substitute.isLocation = substitute.getIntent().getBooleanExtra("isLocation", substitute.isLocation);
    substitute.isConfig = substitute.getIntent().getExtras() == null ? substitute.isConfig : substitute.getIntent().getExtras().getString("isConfig", substitute.isConfig);
  }
}
