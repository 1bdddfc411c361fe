/*
 * Registers one fragment route for the location_klmy group by putting a single RouteMeta into the
 * atlas map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.location_module.ui.location_klmy.NewLocationKlmyFragment;

import java.util.Map;

public class ARouter$$Group$$location_klmy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The fragment declares no arguments, so null is passed. The path stored inside RouteMeta is
    // the key in lowercase.
    atlas.put("/location_klmy/newLocationKlmyFragment", RouteMeta.build(RouteType.FRAGMENT, NewLocationKlmyFragment.class, "/location_klmy/newlocationklmyfragment", "location_klmy", null, -1, -2147483648));
  }
}
