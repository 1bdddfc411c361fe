/*
 * Fills the toboread route group with one entry that maps a path to the to-be-read fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.message_module.ui.toboread.view.ToBeReadFragment;

import java.util.Map;

public class ARouter$$Group$$toboread implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the main_module group, the key keeps its mixed case while RouteMeta holds the
    // lower-cased path.
    atlas.put("/toboread/toBeReadFragment", RouteMeta.build(RouteType.FRAGMENT, ToBeReadFragment.class, "/toboread/tobereadfragment", "toboread", null, -1, -2147483648));
  }
}
