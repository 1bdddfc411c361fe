/*
 * Adds five activity routes for the longcheng group to the atlas map passed in. Only the
 * event-count list declares arguments; the other four pass null. The entries exist in atlas only
 * once loadInto has run.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.lc_library.ui.list.LcEventCountListActivity;
import com.obravik.lc_library.ui.list.LcEventListActivity;
import com.obravik.lc_library.ui.map.view.add.LcMapAddEventActivity;
import com.obravik.lc_library.ui.map.view.realtime.LcMapNavigationActivity;
import com.obravik.lc_library.ui.map.view.realtime.LcMapRealtimeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$longcheng implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // eventCode and eventId carry the same type code, 8. Their names are case-sensitive HashMap
    // keys, so a change in spelling or case gives a different parameter.
    atlas.put("/longcheng/LcEventCountListActivity", RouteMeta.build(RouteType.ACTIVITY, LcEventCountListActivity.class, "/longcheng/lceventcountlistactivity", "longcheng", new HashMap<String, Integer>() {{put("eventCode", 8); put("eventId", 8); }}, -1, -2147483648));
    // The remaining list and map routes pass a null parameter map, and each stores its key
    // lowercased as the RouteMeta path.
    atlas.put("/longcheng/LcEventListActivity", RouteMeta.build(RouteType.ACTIVITY, LcEventListActivity.class, "/longcheng/lceventlistactivity", "longcheng", null, -1, -2147483648));
    atlas.put("/longcheng/LcMapAddEventActivity", RouteMeta.build(RouteType.ACTIVITY, LcMapAddEventActivity.class, "/longcheng/lcmapaddeventactivity", "longcheng", null, -1, -2147483648));
    atlas.put("/longcheng/LcMapNavigationActivity", RouteMeta.build(RouteType.ACTIVITY, LcMapNavigationActivity.class, "/longcheng/lcmapnavigationactivity", "longcheng", null, -1, -2147483648));
    atlas.put("/longcheng/LcMapRealtimeActivity", RouteMeta.build(RouteType.ACTIVITY, LcMapRealtimeActivity.class, "/longcheng/lcmaprealtimeactivity", "longcheng", null, -1, -2147483648));
  }
}
