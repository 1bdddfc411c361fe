/*
 * Registers the screens of the "common" group in a route map. loadInto puts one RouteMeta per
 * route into the caller's atlas, keyed by the route path. Each RouteMeta records whether the
 * target is an activity or a fragment, the target class, a lower-cased copy of the path, the group
 * name, and a map from each extra name the target reads to the library's type code for it. The
 * class holds no state, so repeated calls put the same keys again and replace the earlier values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.common_library.pintu.PinTuDialogActivity;
import com.obravik.common_library.saasWeb.bizExt.ui.SaasWebActivity;
import com.obravik.common_library.ui.base.SingleFragmentActivity;
import com.obravik.common_library.ui.camera.view.BaseCameraXH5Activity;
import com.obravik.common_library.ui.camera.view.CameraClockInActivity;
import com.obravik.common_library.ui.camera.view.CameraXActivity;
import com.obravik.common_library.ui.camera.view.CameraXHomeActivity;
import com.obravik.common_library.ui.camera.view.CameraXHomeKlmyActivity;
import com.obravik.common_library.ui.camera.view.CameraXKlmyActivity;
import com.obravik.common_library.ui.camera.view.CameraXPubActivity;
import com.obravik.common_library.ui.camera.view.DoodleActivity;
import com.obravik.common_library.ui.camera.view.DoodleSetActivity;
import com.obravik.common_library.ui.camera.view.FaceCaptureActivity;
import com.obravik.common_library.ui.circulated.view.CirculatedDialogActivity;
import com.obravik.common_library.ui.manage.view.AddFacilityActivity;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.ui.register.project.view.ProjectRegisterActivity;
import com.obravik.common_library.ui.video.view.VideoActivity;
import com.obravik.common_library.ui.webview.base.BaseWebActivity;
import com.obravik.common_library.ui.webview.base.BaseWebFragment;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.ui.webview.view.NoticeWebViewActivity;
import com.obravik.common_library.ui.webview.view.WebViewActivity;

import java.util.Map;

/**
 * Holds no fields and only writes into the map it is given, so one instance can fill any number of
 * maps.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * Adds 23 entries. A key already in atlas is overwritten and other keys stay, which lets several
   * groups share one map. A null atlas makes the first put throw NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its case, "/common/CameraClockInActivity", while the stored path is
    // "/common/cameraclockinactivity". A map lookup compares keys exactly, so it must use the
    // mixed-case key. Every entry here passes -1 and Integer.MIN_VALUE as the priority and extra
    // arguments. The param map is a fresh anonymous HashMap filled in its initializer block,
    // naming "typeTag" and "source" with their type codes.
    atlas.put("/common/CameraClockInActivity", RouteMeta.build(RouteType.ACTIVITY, CameraClockInActivity.class, "/common/cameraclockinactivity", "common", new java.util.HashMap<String, Integer>(){{put("typeTag", 3); put("source", 8); }}, -1, Integer.MIN_VALUE));
    // A null param map means the route lists no typed extras, and the same holds for every other
    // route here built with null.
    atlas.put("/common/CameraXActivity", RouteMeta.build(RouteType.ACTIVITY, CameraXActivity.class, "/common/cameraxactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/CameraXKlmyActivity", RouteMeta.build(RouteType.ACTIVITY, CameraXKlmyActivity.class, "/common/cameraxklmyactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/CameraXPubActivity", RouteMeta.build(RouteType.ACTIVITY, CameraXPubActivity.class, "/common/cameraxpubactivity", "common", new java.util.HashMap<String, Integer>(){{put("eventTag", 3); put("moduleType", 8); put("typeTag", 3); put("setType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/addFacilityActivity", RouteMeta.build(RouteType.ACTIVITY, AddFacilityActivity.class, "/common/addfacilityactivity", "common", null, -1, Integer.MIN_VALUE));
    // An extra name keeps the same code across routes. "moduleType" is 8 here, in
    // CameraXPubActivity and in DoodleActivity, and "uuid" and "cameraType" match DoodleActivity
    // too.
    atlas.put("/common/baseCameraXH5Activity", RouteMeta.build(RouteType.ACTIVITY, BaseCameraXH5Activity.class, "/common/basecameraxh5activity", "common", new java.util.HashMap<String, Integer>(){{put("uploadUrl", 8); put("moduleType", 8); put("max", 3); put("evaluateEmpNum", 8); put("isContinuous", 0); put("evaluateGroupName", 8); put("uuid", 8); put("cameraType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/baseWebActivity", RouteMeta.build(RouteType.ACTIVITY, BaseWebActivity.class, "/common/basewebactivity", "common", new java.util.HashMap<String, Integer>(){{put("isConfig", 8); put("toUrl", 8); put("ARouters", 8); put("isLocation", 0); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The only fragment route in this group. Its "url" param carries code 8, as it does in
    // pinTuDialogActivity.
    atlas.put("/common/baseWebFragment", RouteMeta.build(RouteType.FRAGMENT, BaseWebFragment.class, "/common/basewebfragment", "common", new java.util.HashMap<String, Integer>(){{put("rightText", 8); put("rightARouterUrl", 8); put("rightCustom", 0); put("hiddenTopView", 0); put("createLoadData", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/cameraXHomeActivity", RouteMeta.build(RouteType.ACTIVITY, CameraXHomeActivity.class, "/common/cameraxhomeactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/cameraXHomeKlmyActivity", RouteMeta.build(RouteType.ACTIVITY, CameraXHomeKlmyActivity.class, "/common/cameraxhomeklmyactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/circulatedDialogActivity", RouteMeta.build(RouteType.ACTIVITY, CirculatedDialogActivity.class, "/common/circulateddialogactivity", "common", new java.util.HashMap<String, Integer>(){{put("processId", 8); put("businessKey", 8); }}, -1, Integer.MIN_VALUE));
    // Seventeen params, the most in this group. "qualityGroupList" is the only one with code 9,
    // and every name ending in "Tag" in this group, such as "eventTag" and "clockTag", uses code
    // 3.
    atlas.put("/common/doodleActivity", RouteMeta.build(RouteType.ACTIVITY, DoodleActivity.class, "/common/doodleactivity", "common", new java.util.HashMap<String, Integer>(){{put("address", 8); put("areasId", 8); put("moduleType", 8); put("qualityGroupList", 9); put("clockTag", 3); put("lon", 8); put("source", 8); put("photoTime", 8); put("uuid", 8); put("watermarkTime", 8); put("cameraType", 8); put("path", 8); put("eventTag", 3); put("sensorNumber", 3); put("time", 8); put("position", 8); put("lat", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/doodleSetActivity", RouteMeta.build(RouteType.ACTIVITY, DoodleSetActivity.class, "/common/doodlesetactivity", "common", new java.util.HashMap<String, Integer>(){{put("setType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/faceCaptureActivity", RouteMeta.build(RouteType.ACTIVITY, FaceCaptureActivity.class, "/common/facecaptureactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/hybridWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, HybridWebViewActivity.class, "/common/hybridwebviewactivity", "common", null, -1, Integer.MIN_VALUE));
    // Lists "Routers" where baseWebActivity lists "ARouters". The names differ, so each route
    // declares only its own spelling.
    atlas.put("/common/noticeWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeWebViewActivity.class, "/common/noticewebviewactivity", "common", new java.util.HashMap<String, Integer>(){{put("pageTag", 3); put("toUrl", 8); put("Routers", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/pinTuDialogActivity", RouteMeta.build(RouteType.ACTIVITY, PinTuDialogActivity.class, "/common/pintudialogactivity", "common", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/projectAddressActivity", RouteMeta.build(RouteType.ACTIVITY, ProjectAddressActivity.class, "/common/projectaddressactivity", "common", new java.util.HashMap<String, Integer>(){{put("h5Tag", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/projectRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, ProjectRegisterActivity.class, "/common/projectregisteractivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/saasWebActivity", RouteMeta.build(RouteType.ACTIVITY, SaasWebActivity.class, "/common/saaswebactivity", "common", new java.util.HashMap<String, Integer>(){{put("toUrl", 8); put("showToolBar", 0); put("isFullScreen", 0); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/singleFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, SingleFragmentActivity.class, "/common/singlefragmentactivity", "common", new java.util.HashMap<String, Integer>(){{put("showBackButton", 0); put("fragmentPath", 8); put("showToolbarVisibility", 0); }}, -1, Integer.MIN_VALUE));
    // "playProgress" is the only param in this group registered with code 4.
    atlas.put("/common/videoActivity", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/common/videoactivity", "common", new java.util.HashMap<String, Integer>(){{put("toUrl", 8); put("studyId", 8); put("title", 8); put("startVideo", 0); put("playProgress", 4); put("videoTag", 3); put("studyFileId", 8); }}, -1, Integer.MIN_VALUE));
    // No key repeats within this group, so the order of these puts does not change the resulting
    // map.
    atlas.put("/common/webViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/common/webviewactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
