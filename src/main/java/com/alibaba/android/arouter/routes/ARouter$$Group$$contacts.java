/*
 * Registers the screens of the "contacts" group. loadInto puts one RouteMeta per route path into
 * the caller's atlas, recording the target class, whether it is an activity or a fragment, a
 * lower-cased copy of the key as the stored path, the group name, and the type code of each extra
 * name the target reads. Keys and paths come from the route string, not the class name, so a
 * route's key can differ from its class's name. The class keeps no state, and a second call just
 * replaces the same 35 keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obravik.contacts_module.ui.abnormal.view.AbnormalListActivity;
import com.obravik.contacts_module.ui.abnormal.view.FenceByAlarmActivity;
import com.obravik.contacts_module.ui.carmanager.view.AddCarActivity;
import com.obravik.contacts_module.ui.carmanager.view.CarDetailActivity;
import com.obravik.contacts_module.ui.carmanager.view.CarMangerActivity;
import com.obravik.contacts_module.ui.contacts.view.ContactsFragment;
import com.obravik.contacts_module.ui.contacts.view.ContactsPeopleActivity;
import com.obravik.contacts_module.ui.device.view.DeviceDetailActivity;
import com.obravik.contacts_module.ui.personnel.OrgTreeSelectActivity;
import com.obravik.contacts_module.ui.personnel.inside.ContractInformationActivity;
import com.obravik.contacts_module.ui.personnel.inside.FilePerfectInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.LeaveWorkInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.OrganizationInformationActivity;
import com.obravik.contacts_module.ui.personnel.inside.PeopleOrganizationInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelApprovalActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelArchivesInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelBasicInfoActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelTransferActivity;
import com.obravik.contacts_module.ui.personnel.inside.WaitEntryInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.WaitLeaveInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.entry.CertificateInfoInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.entry.EntryWorkInsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.FilePerfectActivity;
import com.obravik.contacts_module.ui.personnel.outside.PeopleOrganizationActivity;
import com.obravik.contacts_module.ui.personnel.outside.PersonnelArchivesOutsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.RelieveGuardActivity;
import com.obravik.contacts_module.ui.personnel.outside.WaitEntryOutsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.WaitLeaveOutsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.WorkInfoActivity;
import com.obravik.contacts_module.ui.personnel.outside.entry.CertificateInfoOutsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.entry.EntryWorkOutsideActivity;
import com.obravik.contacts_module.ui.personnel.view.OcrCameraXActivity;
import com.obravik.contacts_module.ui.personnel.view.PersonnelManagementActivity;
import com.obravik.contacts_module.ui.track.view.CarTrackActivityTo;
import com.obravik.contacts_module.ui.track.view.PeopleTrackActivity;

import java.util.Map;

/**
 * Has no fields and only writes into the map passed to loadInto, so the same instance serves any
 * map.
 */
public class ARouter$$Group$$contacts implements IRouteGroup {
  /**
   * Adds 35 entries, overwriting any values under the same keys and leaving others in place. A
   * null atlas throws on the first put. Every key starts with "/contacts/", matching the
   * "contacts" group string on each entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key and the next capitalise the class part, as in "/contacts/OrgTreeSelectActivity",
    // unlike most keys here. The stored path is lower-cased to "/contacts/orgtreeselectactivity",
    // but the map key is not, so a lookup must use the exact key. "orgId" has code 8 here and in
    // contactsPeopleActivity.
    atlas.put("/contacts/OrgTreeSelectActivity", RouteMeta.build(RouteType.ACTIVITY, OrgTreeSelectActivity.class, "/contacts/orgtreeselectactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("searchProjectId", 8); put("orgId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/PeopleOrganizationInsideActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleOrganizationInsideActivity.class, "/contacts/peopleorganizationinsideactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("tag", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/abnormalListActivity", RouteMeta.build(RouteType.ACTIVITY, AbnormalListActivity.class, "/contacts/abnormallistactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("alarmTypeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/addCarActivity", RouteMeta.build(RouteType.ACTIVITY, AddCarActivity.class, "/contacts/addcaractivity", "contacts", null, -1, Integer.MIN_VALUE));
    // "vbiId" carries code 8 here and in deviceDetailActivity. "tag" carries code 3 here, as it
    // does in every route in this group that declares it.
    atlas.put("/contacts/carDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CarDetailActivity.class, "/contacts/cardetailactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("vbiId", 8); put("bean2Json", 8); put("tag", 3); }}, -1, Integer.MIN_VALUE));
    // The key "/contacts/carManagerActivity" targets the class CarMangerActivity. The stored path
    // "/contacts/carmanageractivity" follows the key, not the class name, so callers navigate by
    // the key string.
    atlas.put("/contacts/carManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CarMangerActivity.class, "/contacts/carmanageractivity", "contacts", new java.util.HashMap<String, Integer>(){{put("showAdd", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/carTrackActivityTo", RouteMeta.build(RouteType.ACTIVITY, CarTrackActivityTo.class, "/contacts/cartrackactivityto", "contacts", new java.util.HashMap<String, Integer>(){{put("license", 8); put("time", 8); put("typeFlag", 8); }}, -1, Integer.MIN_VALUE));
    // "employeeId" with code 8 is the only param of several routes: both certificate screens,
    // contract, both entry screens, organization, basic info and work info. One extra name
    // therefore serves all of them.
    atlas.put("/contacts/certificateInfoInsideActivity", RouteMeta.build(RouteType.ACTIVITY, CertificateInfoInsideActivity.class, "/contacts/certificateinfoinsideactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/certificateInfoOutsideActivity", RouteMeta.build(RouteType.ACTIVITY, CertificateInfoOutsideActivity.class, "/contacts/certificateinfooutsideactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    // The only fragment route in this group, with no declared params. RouteType.FRAGMENT marks the
    // target as a fragment class rather than an activity.
    atlas.put("/contacts/contactsFragment", RouteMeta.build(RouteType.FRAGMENT, ContactsFragment.class, "/contacts/contactsfragment", "contacts", null, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/contactsPeopleActivity", RouteMeta.build(RouteType.ACTIVITY, ContactsPeopleActivity.class, "/contacts/contactspeopleactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("orgId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/contractInformationActivity", RouteMeta.build(RouteType.ACTIVITY, ContractInformationActivity.class, "/contacts/contractinformationactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    // Four params, where "pageIndex" and "tag" share code 3 while "vbiId" and "time" share code 8.
    atlas.put("/contacts/deviceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailActivity.class, "/contacts/devicedetailactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("vbiId", 8); put("pageIndex", 3); put("tag", 3); put("time", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/entryWorkInsideActivity", RouteMeta.build(RouteType.ACTIVITY, EntryWorkInsideActivity.class, "/contacts/entryworkinsideactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/entryWorkOutsideActivity", RouteMeta.build(RouteType.ACTIVITY, EntryWorkOutsideActivity.class, "/contacts/entryworkoutsideactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/fenceByAlarmActivity", RouteMeta.build(RouteType.ACTIVITY, FenceByAlarmActivity.class, "/contacts/fencebyalarmactivity", "contacts", null, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/filePerfectActivity", RouteMeta.build(RouteType.ACTIVITY, FilePerfectActivity.class, "/contacts/fileperfectactivity", "contacts", null, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/filePerfectInsideActivity", RouteMeta.build(RouteType.ACTIVITY, FilePerfectInsideActivity.class, "/contacts/fileperfectinsideactivity", "contacts", null, -1, Integer.MIN_VALUE));
    // The key "/contacts/leaveWorkActivity" points to LeaveWorkInsideActivity. Its path
    // "/contacts/leaveworkactivity" again comes from the key, so the class name appears in neither
    // string.
    atlas.put("/contacts/leaveWorkActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveWorkInsideActivity.class, "/contacts/leaveworkactivity", "contacts", null, -1, Integer.MIN_VALUE));
    // "type" and "obtainResultType" are separate names with different codes, 3 and 8.
    atlas.put("/contacts/ocrCameraXActivity", RouteMeta.build(RouteType.ACTIVITY, OcrCameraXActivity.class, "/contacts/ocrcameraxactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("type", 3); put("obtainResultType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/organizationInformationActivity", RouteMeta.build(RouteType.ACTIVITY, OrganizationInformationActivity.class, "/contacts/organizationinformationactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/peopleOrganizationActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleOrganizationActivity.class, "/contacts/peopleorganizationactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("tag", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Declares "lng" and "lat", so an extra must use these exact names, not the "lon" name
    // declared by the common doodle route.
    atlas.put("/contacts/peopleTrackActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleTrackActivity.class, "/contacts/peopletrackactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("lng", 8); put("employeeId", 8); put("overTimeDate", 8); put("lat", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/personnelApprovalActivity", RouteMeta.build(RouteType.ACTIVITY, PersonnelApprovalActivity.class, "/contacts/personnelapprovalactivity", "contacts", null, -1, Integer.MIN_VALUE));
    // Takes the same two params with the same codes as the outside archive route below: "typeTag"
    // with 3 and "employeeId" with 8.
    atlas.put("/contacts/personnelArchivesInsideActivity", RouteMeta.build(RouteType.ACTIVITY, PersonnelArchivesInsideActivity.class, "/contacts/personnelarchivesinsideactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("typeTag", 3); put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    // The key spells "OutSide" with a capital S, while the stored path is
    // "/contacts/personnelarchivesoutsideactivity". Because keys compare case-sensitively,
    // "/contacts/personnelArchivesOutsideActivity" would not match this entry.
    atlas.put("/contacts/personnelArchivesOutSideActivity", RouteMeta.build(RouteType.ACTIVITY, PersonnelArchivesOutsideActivity.class, "/contacts/personnelarchivesoutsideactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("typeTag", 3); put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/personnelBasicInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonnelBasicInfoActivity.class, "/contacts/personnelbasicinfoactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/personnelManagementActivity", RouteMeta.build(RouteType.ACTIVITY, PersonnelManagementActivity.class, "/contacts/personnelmanagementactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("tag", 3); }}, -1, Integer.MIN_VALUE));
    // The single param "mode" is declared with code 8.
    atlas.put("/contacts/personnelTransferActivity", RouteMeta.build(RouteType.ACTIVITY, PersonnelTransferActivity.class, "/contacts/personneltransferactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("mode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/relieveGuardActivity", RouteMeta.build(RouteType.ACTIVITY, RelieveGuardActivity.class, "/contacts/relieveguardactivity", "contacts", null, -1, Integer.MIN_VALUE));
    // WaitEntryInside, WaitEntryOutside, WaitLeaveInside and WaitLeaveOutside all register with a
    // null param map, so none of these four declares a typed extra.
    atlas.put("/contacts/waitEntryInsideActivity", RouteMeta.build(RouteType.ACTIVITY, WaitEntryInsideActivity.class, "/contacts/waitentryinsideactivity", "contacts", null, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/waitEntryOutsideActivity", RouteMeta.build(RouteType.ACTIVITY, WaitEntryOutsideActivity.class, "/contacts/waitentryoutsideactivity", "contacts", null, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/waitLeaveInsideActivity", RouteMeta.build(RouteType.ACTIVITY, WaitLeaveInsideActivity.class, "/contacts/waitleaveinsideactivity", "contacts", null, -1, Integer.MIN_VALUE));
    atlas.put("/contacts/waitLeaveOutsideActivity", RouteMeta.build(RouteType.ACTIVITY, WaitLeaveOutsideActivity.class, "/contacts/waitleaveoutsideactivity", "contacts", null, -1, Integer.MIN_VALUE));
    // Last entry. No key repeats within the group, so the order of the puts does not affect what
    // the map ends up holding.
    atlas.put("/contacts/workInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WorkInfoActivity.class, "/contacts/workinfoactivity", "contacts", new java.util.HashMap<String, Integer>(){{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
