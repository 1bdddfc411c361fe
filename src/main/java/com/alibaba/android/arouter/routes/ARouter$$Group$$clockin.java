/*
 * Fills the clockin route group with one entry that maps a path to the punch clock-in fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.message_module.ui.clockin.view.fragments.PunchClockInFragment;

import java.util.Map;

public class ARouter$$Group$$clockin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the stored path is lower-cased; null means the route
    // declares no typed extras.
    atlas.put("/clockin/punchClockInFragment", RouteMeta.build(RouteType.FRAGMENT, PunchClockInFragment.class, "/clockin/punchclockinfragment", "clockin", null, -1, -2147483648));
  }
}
