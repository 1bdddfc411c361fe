package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.main_module.ui.main.view.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The main screen, opened after log-in and from the welcome screen, with no typed extras.
    atlas.put("/main_module/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main_module/mainactivity", "main_module", null, -1, -2147483648));
  }
}
