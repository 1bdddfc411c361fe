/*
 * Fills the route table passed to loadInto with fourteen location-group entries: thirteen
 * activities and one fragment. loadInto only writes into atlas, so these paths can be found there
 * only after it has run. Each key is distinct, so the order of the puts has no effect, but Map.put
 * would silently replace an earlier entry that had an equal key. Each value is a RouteMeta holding
 * the target class, the key in lowercase, the group name, an optional map from argument name to
 * integer code, priority -1 and -2147483648 (Integer.MIN_VALUE) as the last argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.location_module.ui.footprint.view.AddLineMapActivity;
import com.obravik.location_module.ui.footprint.view.AddPointActivity;
import com.obravik.location_module.ui.footprint.view.EditFootprintActivity;
import com.obravik.location_module.ui.footprint.view.FootprintListActivity;
import com.obravik.location_module.ui.footprint.view.FootprintSearchActivity;
import com.obravik.location_module.ui.footprint.view.NewFootPrintActivity;
import com.obravik.location_module.ui.location.view.GridDetailsModuleActivity;
import com.obravik.location_module.ui.location.view.GridWorkDetailsActivity;
import com.obravik.location_module.ui.location.view.LocationSearchActivity;
import com.obravik.location_module.ui.location.view.NewLocationFragment;
import com.obravik.location_module.ui.location.view.PeopleMsgDetailsActivity;
import com.obravik.location_module.ui.location.view.PersonDetailsModuleActivity;
import com.obravik.location_module.ui.location.view.RoadModuleActivity;
import com.obravik.location_module.ui.receive_tasks_klmy.view.ReceiveTasksActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$location implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps are written in double-brace form: an anonymous HashMap subclass whose
    // initializer puts each argument name with its integer code. Keys are case-sensitive, so
    // "Bundle" is a different name from "bundle".
    atlas.put("/location/AddLineMapActivity", RouteMeta.build(RouteType.ACTIVITY, AddLineMapActivity.class, "/location/addlinemapactivity", "location", new HashMap<String, Integer>() {{put("Bundle", 10); }}, -1, -2147483648));
    // Bundle carries code 10 and sourceType carries code 0 on every route in this group that
    // declares them, so screens sharing these names agree on one code for each.
    atlas.put("/location/EditFootprintActivity", RouteMeta.build(RouteType.ACTIVITY, EditFootprintActivity.class, "/location/editfootprintactivity", "location", new HashMap<String, Integer>() {{put("sourceType", 0); put("Bundle", 10); }}, -1, -2147483648));
    atlas.put("/location/FootprintListActivity", RouteMeta.build(RouteType.ACTIVITY, FootprintListActivity.class, "/location/footprintlistactivity", "location", new HashMap<String, Integer>() {{put("sourceType", 0); put("id", 8); }}, -1, -2147483648));
    atlas.put("/location/FootprintSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FootprintSearchActivity.class, "/location/footprintsearchactivity", "location", null, -1, -2147483648));
    atlas.put("/location/GridDetailsModuleActivity", RouteMeta.build(RouteType.ACTIVITY, GridDetailsModuleActivity.class, "/location/griddetailsmoduleactivity", "location", null, -1, -2147483648));
    // This route has the widest parameter set in the group, with six names. lon and lat share one
    // code, while address, submitType, sourceType and Bundle each get a different one.
    atlas.put("/location/addPointActivity", RouteMeta.build(RouteType.ACTIVITY, AddPointActivity.class, "/location/addpointactivity", "location", new HashMap<String, Integer>() {{put("address", 8); put("submitType", 3); put("sourceType", 0); put("Bundle", 10); put("lon", 7); put("lat", 7); }}, -1, -2147483648));
    // The key names footPrintActivity but the target is NewFootPrintActivity, so searching by
    // class name will not turn up this path.
    atlas.put("/location/footPrintActivity", RouteMeta.build(RouteType.ACTIVITY, NewFootPrintActivity.class, "/location/footprintactivity", "location", null, -1, -2147483648));
    // gridWorkDetails and peopleMsgDetails each take one identifier argument with code 8. The
    // grid-details and person-details module routes declare none.
    atlas.put("/location/gridWorkDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GridWorkDetailsActivity.class, "/location/gridworkdetailsactivity", "location", new HashMap<String, Integer>() {{put("gridId", 8); }}, -1, -2147483648));
    // This is the only FRAGMENT entry in the group; every other route here is an ACTIVITY.
    atlas.put("/location/locationFragment", RouteMeta.build(RouteType.FRAGMENT, NewLocationFragment.class, "/location/locationfragment", "location", null, -1, -2147483648));
    atlas.put("/location/locationSearchActivity", RouteMeta.build(RouteType.ACTIVITY, LocationSearchActivity.class, "/location/locationsearchactivity", "location", null, -1, -2147483648));
    atlas.put("/location/peopleMsgDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleMsgDetailsActivity.class, "/location/peoplemsgdetailsactivity", "location", new HashMap<String, Integer>() {{put("empId", 8); }}, -1, -2147483648));
    atlas.put("/location/personDetailsModuleActivity", RouteMeta.build(RouteType.ACTIVITY, PersonDetailsModuleActivity.class, "/location/persondetailsmoduleactivity", "location", null, -1, -2147483648));
    atlas.put("/location/receiveTasksActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiveTasksActivity.class, "/location/receivetasksactivity", "location", null, -1, -2147483648));
    atlas.put("/location/roadModuleActivity", RouteMeta.build(RouteType.ACTIVITY, RoadModuleActivity.class, "/location/roadmoduleactivity", "location", null, -1, -2147483648));
  }
}
