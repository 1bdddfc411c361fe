/*
 * Copies the route arguments of a BaseWebFragment into its fields when ARouter injects it. For
 * each key, the argument value replaces the field only when present.
 */
package com.obravik.common_library.ui.webview.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseWebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseWebFragment substitute = (BaseWebFragment)target;
    // The current field value is the fallback for each key. Field initializers therefore act as
    // defaults: createLoadData stays true unless the route passes false.
    substitute.url = substitute.getArguments().getString("url", substitute.url);
    substitute.hiddenTopView = substitute.getArguments().getBoolean("hiddenTopView", substitute.hiddenTopView);
    substitute.rightText = substitute.getArguments().getString("rightText", substitute.rightText);
    substitute.rightARouterUrl = substitute.getArguments().getString("rightARouterUrl", substitute.rightARouterUrl);
    substitute.createLoadData = substitute.getArguments().getBoolean("createLoadData", substitute.createLoadData);
    substitute.rightCustom = substitute.getArguments().getBoolean("rightCustom", substitute.rightCustom);

  }
}
