/*
 * Copies launch extras into the fields of NoticeWebViewActivity. inject is handed the activity and
 * reads pageTag as an int extra, and title, toUrl and routers as string extras, the last one under
 * the key "Routers". Each field keeps its current value when its extra is missing, and the three
 * string reads also keep it when the intent carries no extras at all.
 */
package com.obravik.common_library.ui.webview.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoticeWebViewActivity substitute = (NoticeWebViewActivity)target;
    // getIntExtra needs no null check on the extras because it returns the default when the intent
    // has none.
    substitute.pageTag = substitute.getIntent().getIntExtra("pageTag", substitute.pageTag);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.toUrl = substitute.getIntent().getExtras() == null ? substitute.toUrl : substitute.getIntent().getExtras().getString("toUrl", substitute.toUrl);
    substitute.routers = substitute.getIntent().getExtras() == null ? substitute.routers : substitute.getIntent().getExtras().getString("Routers", substitute.routers);
  }
}
