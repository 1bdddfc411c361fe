/*
 * Puts twelve group names, each once, so a lookup by name finds exactly one group class. Each name
 * must match the first path segment of its group's routes, as clockin's and toboread's do.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root table that hangs the route groups below on their group names; ARouter loads a group on its
 * first use.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only Class objects are stored, not instances, so no group is built until a route in it is
    // first asked for.
    routes.put("clockin", ARouter$$Group$$clockin.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("contacts", ARouter$$Group$$contacts.class);
    // A suffixed name such as contacts_klmy is a separate group from contacts, so a path under
    // /contacts/ never reaches it.
    routes.put("contacts_klmy", ARouter$$Group$$contacts_klmy.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("location", ARouter$$Group$$location.class);
    routes.put("location_klmy", ARouter$$Group$$location_klmy.class);
    routes.put("longcheng", ARouter$$Group$$longcheng.class);
    routes.put("main_module", ARouter$$Group$$main_module.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("ocr", ARouter$$Group$$ocr.class);
    routes.put("toboread", ARouter$$Group$$toboread.class);
  }
}
