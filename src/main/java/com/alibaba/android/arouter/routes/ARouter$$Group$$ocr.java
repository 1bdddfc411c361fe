/*
 * Adds the single ocr-group route, a CameraActivity, to the atlas map. It declares no arguments,
 * so its parameter map is null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.util.Map;

public class ARouter$$Group$$ocr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ocr/CameraActivity", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/ocr/cameraactivity", "ocr", null, -1, -2147483648));
  }
}
