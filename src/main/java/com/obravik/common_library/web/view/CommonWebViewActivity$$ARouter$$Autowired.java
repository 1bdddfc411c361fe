/*
 * Fills a CommonWebViewActivity's webUrl and aRouters fields from the "url" and "ARouters" string
 * extras of its launch intent. Each field keeps its current value when the intent has no extras or
 * lacks that key.
 */
package com.obravik.common_library.web.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebViewActivity substitute = (CommonWebViewActivity)target;
    // The extras are looked up separately for each field, and the field's own value serves as the
    // default for getString.
    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("url", substitute.webUrl);
    substitute.aRouters = substitute.getIntent().getExtras() == null ? substitute.aRouters : substitute.getIntent().getExtras().getString("ARouters", substitute.aRouters);
  }
}
