/*
 * Turns coordinate data from the server into AMap LatLng values, puts entity markers on the map,
 * and finds which work grids relate to a map position or an employee, alongside helpers for
 * photos, phone calls and navigation apps. Coordinates arrive as JSON arrays of string pairs in
 * longitude, latitude order, and every parser funnels them through list2Latlng, which keeps only
 * positive values. For a position, getNearWorkGridBeans tests drawn overlays against the point,
 * maps each hit overlay id through three lookup maps tried in order to a grid id, then picks that
 * grid from the grid list. All members are static and keep no shared state besides TAG and
 * DISTANCE.
 */
package com.obravik.location_module.ui.location.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.MarkerIconUtil;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.location_module.R;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.EmpStaticEntityBean;
import com.obravik.network_library.model.location.GetWorkGridBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

public class LocationModuleUtils {

    /**
     * Used as the log tag when the polyline distance check is logged.
     */
    private static String TAG = "LocationModuleUtils";

    private static final int DISTANCE = 10;//点到线的最近距离小于此值才算在线上

    /**
     * Compares two lists as sets of the same size, ignoring order and repeat counts: ["a","a","b"]
     * and ["a","b","b"] both have size 3 and contain each other's items, so they count as equal.
     */
    public static boolean listIsEquals(List<String> list1, List<String> list2) {
        int size1 = CollectionUtils.size(list1);
        int size2 = CollectionUtils.size(list2);
        if (size1 != size2) {
            return false;
        }
        return list1.containsAll(list2) && list2.containsAll(list1);
    }

    /**
     * Index 0 is the longitude and index 1 the latitude: ["116.4","39.9"] gives LatLng(39.9,
     * 116.4). A point is built only when both values are strictly positive, so zero or negative
     * coordinates give null, as does a list with fewer than two entries. A non-numeric entry
     * throws NumberFormatException from parseDouble.
     */
    public static LatLng list2Latlng(List<String> list) {
        if (CollectionUtils.size(list) > 1) {
            double lon = Double.parseDouble(StrUtil.getDefaultValue(list.get(0), "0"));
            double lat = Double.parseDouble(StrUtil.getDefaultValue(list.get(1), "0"));
            if (lat > 0 && lon > 0) {
                return new LatLng(lat, lon);
            }
        }
        return null;
    }

    /**
     * Never returns null; inner lists with fewer than two entries and pairs that list2Latlng
     * rejects are dropped, so the result can be shorter than the input.
     */
    public static List<LatLng> lists2ListLatlng(List<List<String>> lists) {
        List<LatLng> latLngs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(lists)) {
            for (List<String> list : lists) {
                if (CollectionUtils.size(list) > 1) {
                    LatLng latlng = list2Latlng(list);
                    if (latlng != null) {
                        latLngs.add(latlng);
                    }
                }
            }
        }
        return latLngs;
    }

    /**
     * Expects JSON like [["116.4","39.9"],["116.5","39.8"]]. Any exception from parsing or number
     * conversion is swallowed, so bad input yields an empty list rather than an error.
     */
    public static List<LatLng> str2LatLngs(String latlngStr) {
        List<LatLng> latLngs = new ArrayList<>();
        if (!TextUtils.isEmpty(latlngStr)) {
            try {
                List<List<String>> list = GsonUtils.fromJson(latlngStr, new TypeToken<List<List<String>>>() {
                }.getType());
                return lists2ListLatlng(list);
            } catch (Exception e) {
            }
        }
        return latLngs;
    }

    /**
     * Reads three-level JSON, a list of rings of pairs, and flattens every ring into one list in
     * order. Unlike str2LatLngs it returns null for empty input or an empty parse result, and
     * parse failures are not caught here.
     */
    public static List<LatLng> str2ThreeList(String latlngStr) {
        if (TextUtils.isEmpty(latlngStr)) {
            return null;
        }
        List<LatLng> latLngList = null;
        List<List<List<String>>> list = GsonUtils.fromJson(latlngStr, new TypeToken<List<List<List<String>>>>() {
        }.getType());
        if (CollectionUtils.isNotEmpty(list)) {
            latLngList = new ArrayList<>();
            for (List<List<String>> listList : list) {
                if (CollectionUtils.isNotEmpty(listList)) {
                    for (List<String> list2 : listList) {
                        LatLng latlng = list2Latlng(list2);
                        if (latlng != null) {
                            latLngList.add(latlng);
                        }
                    }
                }
            }
        }
        return latLngList;
    }

    /**
     * Parses a single JSON pair such as ["116.4","39.9"]; empty input or a rejected point gives
     * null.
     */
    public static LatLng str2LatLng(String latlngStr) {
        if (!TextUtils.isEmpty(latlngStr)) {
            List<String> latlng = GsonUtils.fromJson(latlngStr, new TypeToken<List<String>>() {
            }.getType());
            return list2Latlng(latlng);
        }
        return null;
    }

    /**
     * Appends the bracket text in parentheses only when present: ("Tom", "Team A") gives "Tom(Team
     * A)", (null, "x") gives "(x)", and two empty inputs give "".
     */
    public static String combinationString(String text, String bracketText) {
        StringBuilder builder = new StringBuilder("");
        if (!TextUtils.isEmpty(text)) {
            builder.append(text);
        }
        if (!TextUtils.isEmpty(bracketText)) {
            builder.append("(").append(bracketText).append(")");
        }

        return builder.toString();
    }

    /**
     * Wraps each photo path in a LocalMedia with id 0 and empty other fields, then shows them all
     * in one CommonImageDialog; a null or empty list shows a toast saying the image does not
     * exist.
     */
    public static void seeBigImage(Activity mContext, List<String> photos) {
        if (CollectionUtils.isEmpty(photos)) {
            ToastUtils.show("图片不存在");
        } else {
            List<LocalMedia> localMedias = new ArrayList<>();
            for (String photo : photos) {
                LocalMedia localMedia = new LocalMedia(0, "", "", photo);
                localMedias.add(localMedia);
            }
            new CommonImageDialog(mContext, localMedias).show();
        }
    }

    /**
     * Single-photo form of the method above, with the same toast for an empty path.
     */
    public static void seeBigImage(Activity mContext, String photo) {
        if (TextUtils.isEmpty(photo)) {
            ToastUtils.show("图片不存在");
        } else {
            List<LocalMedia> localMedias = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia(0, "", "", photo);
            localMedias.add(localMedia);
            new CommonImageDialog(mContext, localMedias).show();
        }
    }

    /**
     * A null or empty list shows nothing. The click handler casts the picked item back to
     * DriversBean, so the dialog must only ever hold DriversBean items; picking one without a
     * phone number does nothing.
     */
    public static void callPhoneList(Activity activity, List<DriversBean> drivers) {
        if (CollectionUtils.isNotEmpty(drivers)) {
            MySelectDialog mySelectDialog = new MySelectDialog(activity);
            mySelectDialog.setOnItemClickListener((adapter, list, position) -> {
                DriversBean driversBean = (DriversBean) list.get(position);
                if (StringUtils.isEmpty(driversBean.getPhoneNum())) return;
                callPhone(driversBean.getPhoneNum());
            });
            mySelectDialog.show();
            // The driver list is handed to the dialog only after show() is called.
            mySelectDialog.setData(drivers);
        }
    }

    /**
     * One driver gives "Name(phone)", or just the name when the phone is empty. Several drivers
     * give names only, joined by commas. An empty or null list gives "".
     */
    public static String getDriverNameAndPhone(List<DriversBean> drivers) {
        String driver = "";
        if (CollectionUtils.isNotEmpty(drivers)) {
            int size = CollectionUtils.size(drivers);
            if (size == 1) {
                DriversBean driversBean = drivers.get(0);
                if (TextUtils.isEmpty(driversBean.getPhoneNum())) {
                    driver = StrUtil.getDefaultValue(driversBean.getEmpName());
                } else {
                    driver = driversBean.getEmpName() + "(" + driversBean.getPhoneNum() + ")";
                }
            } else {
                for (int i = 0; i < drivers.size(); i++) {
                    // Each name is prefixed with a comma, so [A, B] builds ",A,B" and the leading
                    // comma is cut below to give "A,B".
                    driver += "," + drivers.get(i).getEmpName();
                }
                if (!TextUtils.isEmpty(driver)) {
                    driver = driver.substring(1);
                }
            }
        }
        return driver;
    }

    /**
     * An empty number is ignored, and any exception thrown while dialing is swallowed.
     */
    public static void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return;
        try {
            PhoneUtils.dial(phone);
        } catch (Exception e) {
        }
    }

    /**
     * Offers only the two map apps whose package names are found among the installed packages,
     * passing "amap" or "baidu" keys in the order the packages are listed. With neither installed,
     * a toast says no map app was found. Any exception, including one from the package query, is
     * swallowed silently.
     */
    public static void navigationMap(Activity context, double toLat, double toLon, String address) {
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            List<String> list = new ArrayList<>();
            for (PackageInfo packageInfo : installedPackages) {
                if (TextUtils.equals("com.autonavi.minimap", packageInfo.packageName)) {
                    list.add("amap");
                } else if (TextUtils.equals("com.baidu.BaiduMap", packageInfo.packageName)) {
                    list.add("baidu");
                }
            }
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.show("未找到地图软件!");
                return;
            }
            NavigationDialog1 navigationDialog = new NavigationDialog1(context, list);
            navigationDialog.setMapValue(toLat, toLon, address);
            navigationDialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Null-safe accessor: a null grid gives null rather than an empty list.
     */
    public static List<EmpStaticEntityBean> findEmpStaticEntityBeans(GetWorkGridBean getWorkGridBean) {
        if (getWorkGridBean != null) {
            return getWorkGridBean.getEmpStaticEntityList();
        }
        return null;
    }

    //在地图上添加实体的标记
    public static Marker addSingleObjectMarker(Context context, Object object, AMap aMap) {
        // The instanceof chain below handles five bean types; each branch sets the coordinates and
        // builds the marker view. Any other type leaves viewName null and returns null without a
        // toast.
        double lat = 0;
        double lon = 0;
        View viewName = null;
        if (object instanceof EmpLocationBean.DataListBean) {
            EmpLocationBean.DataListBean dataListBean = (EmpLocationBean.DataListBean) object;
            String positionLatStr = StrUtil.getDefaultValue(dataListBean.getPositionLat(), "0");
            String positionLonStr = StrUtil.getDefaultValue(dataListBean.getPositionLon(), "0");
            lat = Double.parseDouble(positionLatStr);
            lon = Double.parseDouble(positionLonStr);
            viewName = createPersonView(context, dataListBean.getRealName(), dataListBean.getEmpType(), dataListBean.getOrgName(), dataListBean.getOnlineStatus());
        } else if (object instanceof CarLocationBean) {
            CarLocationBean carLocationBean = (CarLocationBean) object;
            // Vehicle coordinates come from numeric getters, so no string parsing is needed in
            // this branch.
            lat = carLocationBean.getVcpShiftLat();
            lon = carLocationBean.getVcpShiftLon();
            viewName = LayoutInflater.from(context).inflate(R.layout.common_view_marker_location, null);
            TextView nameTextView = viewName.findViewById(R.id.tv_text);
            String vehLicense = StrUtil.getDefaultValue(carLocationBean.getVehLicense());
            nameTextView.setText(vehLicense);
            nameTextView.setVisibility(View.VISIBLE);
            ImageView markerIcon = viewName.findViewById(R.id.icon_marker);
            markerIcon.setBackgroundResource(MarkerIconUtil.getCarIcon(carLocationBean));
        } else if (object instanceof FacilityInfoBean) {
            FacilityInfoBean facilityInfoBean = (FacilityInfoBean) object;
            String positionLatStr = StrUtil.getDefaultValue(facilityInfoBean.getPositionLat(), "0");
            String positionLonStr = StrUtil.getDefaultValue(facilityInfoBean.getPositionLon(), "0");
            lat = Double.parseDouble(positionLatStr);
            lon = Double.parseDouble(positionLonStr);
            viewName = LayoutInflater.from(context).inflate(R.layout.common_view_marker_location, null);
            TextView nameTextView = viewName.findViewById(R.id.tv_text);
            String name = StrUtil.getDefaultValue(facilityInfoBean.getFacilityName());
            nameTextView.setText(name);
            nameTextView.setVisibility(View.VISIBLE);
            ImageView markerIcon = viewName.findViewById(R.id.icon_marker);
            markerIcon.setBackgroundResource(MarkerIconUtil.getFacilityIcon(facilityInfoBean));
        } else if (object instanceof EmpStaticEntityBean) {
            EmpStaticEntityBean empStaticEntityBean = (EmpStaticEntityBean) object;
            String latStr = StrUtil.getDefaultValue(empStaticEntityBean.getLat(), "0");
            String lonStr = StrUtil.getDefaultValue(empStaticEntityBean.getLon(), "0");
            lat = Double.parseDouble(latStr);
            lon = Double.parseDouble(lonStr);
            viewName = createPersonView(context, empStaticEntityBean.getEmpName(), empStaticEntityBean.getEmpType(), empStaticEntityBean.getOrgName(), empStaticEntityBean.getOnlineStatus());
        } else if (object instanceof EmpClockInBean) {
            EmpClockInBean empClockInBean = (EmpClockInBean) object;
            String latStr = StrUtil.getDefaultValue(empClockInBean.getPositionLat(), "0");
            String lonStr = StrUtil.getDefaultValue(empClockInBean.getPositionLon(), "0");
            lat = Double.parseDouble(latStr);
            lon = Double.parseDouble(lonStr);
            viewName = LayoutInflater.from(context).inflate(R.layout.location_view_marker_clock, null);
            ImageView markerIcon = viewName.findViewById(R.id.clockMarkerImageView);
            markerIcon.setBackgroundResource(MarkerIconUtil.getClockIcon(empClockInBean));
        }
        if (viewName == null) return null;
        // Both coordinates must be strictly positive, matching list2Latlng; otherwise the user
        // gets a toast saying the coordinates are empty, and no marker is added.
        if (lat > 0 && lon > 0) {
            LatLng latLng = new LatLng(lat, lon);
            AlphaAnimation animation = new AlphaAnimation(0F, 1.0F);
            // The view is rendered to a bitmap by fromView on the next line, so DecorViewHelper
            // must be applied first or its changes would not appear in the marker icon.
            DecorViewHelper.getInstance().apply(viewName);
            final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(viewName);
            MarkerOptions markerOption = new MarkerOptions();
            // An anchor of 0.5, 0.5 centres the icon on the coordinate instead of hanging it from
            // the bottom edge.
            markerOption.anchor(0.5f, 0.5f)
                    .icon(bitmapDescriptor)
                    .position(latLng);
            Marker marker = aMap.addMarker(markerOption);
            // The alpha animation fades the marker in from transparent to opaque after it is
            // added.
            marker.setAnimation(animation);
            // The source bean is attached so it can be read back from the marker later.
            marker.setObject(object);
            marker.startAnimation();
            return marker;
        } else {
            ToastUtils.show("该数据经纬度为空");
            return null;
        }
    }

    /**
     * Builds the shared person marker used for both live and static employee data; the icon is
     * chosen from empType together with onlineStatus.
     */
    private static View createPersonView(Context context, String realName, String empType, String orgName, String onlineStatus) {
        View viewName = LayoutInflater.from(context).inflate(R.layout.location_view_marker_people_with_msg, null);
        LinearLayout markerMsgLayout = viewName.findViewById(R.id.markerPeopleMessageLinearLayout);
        markerMsgLayout.setVisibility(View.VISIBLE);
        // Only the status "3" swaps the message background; every other value keeps the layout's
        // default.
        if (TextUtils.equals(onlineStatus, "3")) {
            markerMsgLayout.setBackgroundResource(R.drawable.common_bg_8c8c91_right_radius_115);
        }
        TextView nameTextView = viewName.findViewById(R.id.markerPeopleMessageNameTextView);
        nameTextView.setText(StrUtil.getDefaultValue(realName));
        TextView groupTextView = viewName.findViewById(R.id.groupTextView);
        groupTextView.setText(StrUtil.getDefaultValue(orgName));
        ImageView markerIcon = viewName.findViewById(R.id.markerPeopleMessageImageView);
        markerIcon.setBackgroundResource(MarkerIconUtil.getPeopleIcon(empType, onlineStatus));
        return viewName;
    }

    /**
     * Linear search that returns the first grid whose id matches. An empty id returns null without
     * touching the list, but a non-empty id requires a non-null list.
     */
    public static GetWorkGridBean getWorkGridBeanFormList(String gridId, List<GetWorkGridBean> list) {
        if (!TextUtils.isEmpty(gridId)) {
            for (GetWorkGridBean value : list) {
                if (TextUtils.equals(value.getGridId(), gridId)) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Translates an overlay id to a grid id by trying map, then map2, then map3, taking the first
     * non-empty value found. For example, if only map2 holds "p1" -> "g7", the grid with id g7 is
     * returned. If no map has a value, the empty id makes the list lookup return null. All three
     * maps must be non-null.
     */
    public static GetWorkGridBean getWorkGridBeanFormMap(String gridId, Map<String, String> map, Map<String, String> map2, Map<String, String> map3, List<GetWorkGridBean> list) {
        if (!TextUtils.isEmpty(gridId)) {
            String id = null;
            if (map.containsKey(gridId)) {
                id = map.get(gridId);
            }
            if (TextUtils.isEmpty(id)) {
                if (map2.containsKey(gridId)) {
                    id = map2.get(gridId);
                }
            }
            if (TextUtils.isEmpty(id)) {
                if (map3.containsKey(gridId)) {
                    id = map3.get(gridId);
                }
            }
            return getWorkGridBeanFormList(id, list);
        }
        return null;
    }

    public static List<GetWorkGridBean> getWorkGridBeanIdsForDrawIds(List<String> gridIdS, List<GetWorkGridBean> list, Map<String, String> map, Map<String, String> map3, Map<String, String> map4) {
        List<GetWorkGridBean> getWorkGridBeans = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(gridIdS)) {
            for (String gridId : gridIdS) {
                // The maps are passed on in the order given, so map is tried first, then map3,
                // then map4.
                GetWorkGridBean getWorkGridBean = getWorkGridBeanFormMap(gridId, map, map3, map4, list);
                if (getWorkGridBean != null) {
                    // Overlay ids with no matching grid are skipped. Two overlays that map to the
                    // same grid add that grid twice.
                    getWorkGridBeans.add(getWorkGridBean);
                }
            }
        }
        return getWorkGridBeans;
    }

    /**
     * Returns every grid whose static entity list contains the employee id, keeping the order of
     * the grid list.
     */
    public static List<GetWorkGridBean> getWorkGridBeanListForEmpId(String empId, List<GetWorkGridBean> list) {
        List<GetWorkGridBean> getWorkGridBeans = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (GetWorkGridBean workGridBean : list) {
                List<EmpStaticEntityBean> entityList = workGridBean.getEmpStaticEntityList();
                if (CollectionUtils.isNotEmpty(entityList)) {
                    for (EmpStaticEntityBean empStaticEntityBean : entityList) {
                        if (TextUtils.equals(empId, empStaticEntityBean.getEmpId())) {
                            getWorkGridBeans.add(workGridBean);
                            // Stops scanning this grid after the first match, so a grid is added
                            // once even if the employee appears in it several times.
                            break;
                        }
                    }
                }
            }
        }
        return getWorkGridBeans;
    }

    /**
     * Only the status "0" gives the online label and its drawable. Any other value, including
     * null, gives the offline label. The map holds a String under "name" and a boxed Integer
     * resource id under "drawableId".
     */
    public static Map<String, Object> getNameAndDrawable(String status) {
        Map<String, Object> map = new HashMap<>();
        String name = "离线";
        int drawableId = R.drawable.common_bg_bbbbbb_radius_50;
        if (TextUtils.equals("0", status)) {
            name = "在线";
            drawableId = R.drawable.common_bg_75d126_radius_50;
        }
        map.put("name", name);
        map.put("drawableId", drawableId);
        return map;
    }

    //返回包含当前坐标的覆盖物id，折线按距离阈值判断
    private static String getBaseOverlayContainsCurrentLatLngId(BaseOverlay baseOverlay, LatLng currentLatLng) {
        // Without a position nothing can match, so every overlay type returns null.
        if (currentLatLng == null) {
            return null;
        }
        if (baseOverlay instanceof Polygon) {
            Polygon polygon = (Polygon) baseOverlay;
            if (polygon.contains(currentLatLng)) {
                return polygon.getId();
            }
        } else if (baseOverlay instanceof Circle) {
            Circle circle = (Circle) baseOverlay;
            if (circle.contains(currentLatLng)) {
                return circle.getId();
            }
        } else if (baseOverlay instanceof Polyline) {
            Polyline polyline = (Polyline) baseOverlay;
            // A polyline has no area to test, so the nearest point on the line is found and the
            // straight-line distance to it must be strictly below DISTANCE. The distance is
            // computed once for the log message and again for the check.
            LatLng latLng = polyline.getNearestLatLng(currentLatLng);
            MLog.e(TAG, "当前最近的距离坐标：" + latLng + ",距离：" + AMapUtils.calculateLineDistance(latLng, currentLatLng));
            if (AMapUtils.calculateLineDistance(latLng, currentLatLng) < DISTANCE) {
                return polyline.getId();
            }
        }
        // Overlay types other than polygon, circle and polyline never match.
        return null;
    }

    /**
     * Collects the ids of every overlay that contains or lies near the position, in list order,
     * skipping overlays that give null or an empty id.
     */
    public static List<String> getBaseOverlayIdFromMap(LatLng currentLatLng, List<BaseOverlay> baseOverlays) {
        List<String> strings = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(baseOverlays)) {
            for (BaseOverlay baseOverlay : baseOverlays) {
                String baseOverlayId = getBaseOverlayContainsCurrentLatLngId(baseOverlay, currentLatLng);
                if (!TextUtils.isEmpty(baseOverlayId)) {
                    strings.add(baseOverlayId);
                }
            }
        }
        return strings;
    }

    public static List<GetWorkGridBean> getNearWorkGridBeans(LatLng currentLatLng, Map<String, String> map, Map<String, String> map1, Map<String, String> map2, List<BaseOverlay> baseOverlays, List<GetWorkGridBean> list) {
        List<GetWorkGridBean> gridBeans = new ArrayList<>();
        // A missing position, no overlays or no grids returns an empty list rather than null.
        if (currentLatLng == null || !CollectionUtils.isNotEmpty(baseOverlays) || !CollectionUtils.isNotEmpty(list)) {
            return gridBeans;
        }
        // The ids returned here are overlay ids; the maps passed in translate them to grid ids,
        // with map tried first, then map1, then map2.
        List<String> gridIds = getBaseOverlayIdFromMap(currentLatLng, baseOverlays);
        return getWorkGridBeanIdsForDrawIds(gridIds, list, map, map1, map2);
    }
}
