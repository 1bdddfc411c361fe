/*
 * Helpers for a map screen that shows survey drawings (points, lines, circles, polygons) and
 * footprint markers on an AMap map. They turn coordinate strings from the server into LatLng
 * values and back, add points along paths, and find the overlay or marker for a bean. A marker is
 * matched by the bean stored as its object, and an overlay by the key of a map whose keys are
 * overlay ids. They also work out which drawing ids hidden groups and types exclude, and carry
 * show and expanded flags from old lists into new ones. Highlighting comes in pairs: getWidth
 * widens an overlay and returns the width that setBaseOverlayWidth can restore, and
 * startBigMarkerAnim is undone by reductionMarkerAnim. DISTANCE is the one shared static value.
 */
package com.obravik.location_module.ui.footprint.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.location_module.ui.footprint.bean.DrawAreaBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawImgBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageItemBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;

import toast.ToastUtils;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @des 自定义一个FootPrintUtils工具类
 */

public class FootPrintUtils {

    /**
     * Spacing in metres for fillPoint and the search radius for getListForOtherList. It is a
     * mutable static, so changing it changes both for every caller.
     */
    public static int DISTANCE = 10;

    /**
     * 两个经纬度填充点
     */
    public static List<LatLng> fillPoint(LatLng latLng, LatLng latLng1) {
        List<LatLng> list = new ArrayList<>();
        // The number of steps is the straight-line distance in metres divided by DISTANCE,
        // truncated. Example: 35 m with DISTANCE 10 gives res 3, so the latitude and longitude
        // differences are cut into thirds. After three steps the loop lands on the end point,
        // which is then added again. Under 10 m res is 0 and the step sizes come out infinite or
        // NaN, but the loop never runs, so only the two endpoints are returned.
        int res = (int) (AMapUtils.calculateLineDistance(latLng, latLng1) / DISTANCE);
        double vl = latLng1.latitude - latLng.latitude;
        double vh = latLng1.longitude - latLng.longitude;
        double l = vl / res;
        double h = vh / res;
        list.add(latLng);
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        for (int k = 0; k < res; k++) {
            latitude += l;
            longitude += h;
            list.add(new LatLng(latitude, longitude));
        }
        list.add(latLng1);
        return list;
    }

    /**
     * 两点间填充点
     */
    public static List<LatLng> fillPoint(List<LatLng> latLngs) {
        List<LatLng> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(latLngs)) {
            // The first vertex is always kept and the last one is appended at the end, so an input
            // of one point returns that point twice.
            list.add(latLngs.get(0));
            for (int j = 0; j < latLngs.size() - 1; j++) {
                LatLng latLng = latLngs.get(j);
                LatLng latLng1 = latLngs.get(j + 1);
                double distance = AMapUtils.calculateLineDistance(latLng, latLng1);
                // Segments of DISTANCE metres or less add nothing here. A middle vertex therefore
                // appears only as an endpoint of a longer segment. Each long segment adds its
                // whole filled list, endpoints included, so shared vertices can repeat.
                if (distance > DISTANCE) {
                    List<LatLng> list1 = fillPoint(latLng, latLng1);
                    if (CollectionUtils.isNotEmpty(list1)) {
                        list.addAll(list1);
                    }
                }
            }
            list.add(latLngs.get(latLngs.size() - 1));
        }
        return list;
    }

    /**
     * 过滤掉得的多余图层
     */
    public static ArrayList filterList(List<QuerySurveyMapDrawBean> list, List<String> strings) {
        // Beans are keyed by id, so with duplicate ids the later bean wins. A null id is a valid
        // HashMap key, and the returned list follows HashMap order rather than input order.
        HashMap<String, QuerySurveyMapDrawBean> hashMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (QuerySurveyMapDrawBean map : list) {
                hashMap.put(map.getId(), map);
            }
        }
        if (CollectionUtils.isNotEmpty(strings)) {
            for (String s : strings) {
                // Ids that are not in the map are ignored.
                hashMap.remove(s);
            }
        }
        return new ArrayList(hashMap.values());
    }

    public static List<String> findDeleteIdListForOrgList(List<GetSurveyMapGroupBean> list) {
        // Collects the line, point and surface drawing ids of every group whose isShow is false,
        // keeping repeats; shown groups add nothing. A null or empty list gives an empty result,
        // which filterList treats as nothing to remove.
        List<String> stringList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (GetSurveyMapGroupBean bean : list) {
                if (!bean.isShow()) {
                    List<String> lineDrawIdList = bean.getLineDrawIdList();
                    List<String> pointDrawIdList = bean.getPointDrawIdList();
                    List<String> surfaceDrawIdList = bean.getSurfaceDrawIdList();
                    if (CollectionUtils.isNotEmpty(lineDrawIdList)) {
                        stringList.addAll(lineDrawIdList);
                    }
                    if (CollectionUtils.isNotEmpty(pointDrawIdList)) {
                        stringList.addAll(pointDrawIdList);
                    }
                    if (CollectionUtils.isNotEmpty(surfaceDrawIdList)) {
                        stringList.addAll(surfaceDrawIdList);
                    }
                }
            }
        }
        return stringList;
    }

    public static List<String> findDeleteIdListForTypeList(List<QuerySurveyMapMainPageBean> list) {
        // The list must not be null. A hidden type adds its whole draw id list. A shown type adds
        // only the ids of its hidden detail items. Example: a shown type with item A shown and
        // item B hidden contributes only B's ids.
        List<String> stringList = new ArrayList<>();
        for (QuerySurveyMapMainPageBean typeBean : list) {
            if (!typeBean.isShow()) {
                List<String> idList = typeBean.getDrawIdList();
                if (CollectionUtils.isNotEmpty(idList)) {
                    stringList.addAll(idList);
                }
            } else {
                List<QuerySurveyMapMainPageItemBean> detailList = typeBean.getDetailList();
                if (CollectionUtils.isNotEmpty(detailList)) {
                    for (QuerySurveyMapMainPageItemBean itemBean : detailList) {
                        if (!itemBean.isShow()) {
                            List<String> IdList = itemBean.getDrawIdList();
                            if (CollectionUtils.isNotEmpty(IdList)) {
                                stringList.addAll(IdList);
                            }
                        }
                    }
                }
            }
        }
        return stringList;
    }

    public static Circle getCurrentCircle(QuerySurveyMapDrawBean bean, HashMap<String, QuerySurveyMapDrawBean> hashMap, List<Circle> list) {
        Iterator<Map.Entry<String, QuerySurveyMapDrawBean>> iterator = hashMap.entrySet().iterator();
        // First finds the key under which this exact bean object is stored, then the circle whose
        // id equals that key, so the map's keys must be overlay ids. Returns null if the bean is
        // not in the map, the list is empty, or nothing matches.
        String id = getId(bean, hashMap);
        if (!TextUtils.isEmpty(id) && CollectionUtils.isNotEmpty(list)) {
            for (Circle circle1 : list) {
                if (TextUtils.equals(circle1.getId(), id)) {
                    return circle1;
                }
            }
        }
        return null;
    }

    public static Polyline getCurrentPolyLine(QuerySurveyMapDrawBean bean, HashMap<String, QuerySurveyMapDrawBean> hashMap, List<Polyline> list) {
        // Same two steps as getCurrentCircle: the key of the bean object in the map, then the
        // polyline with that id.
        String id = getId(bean, hashMap);
        if (!TextUtils.isEmpty(id) && CollectionUtils.isNotEmpty(list)) {
            for (Polyline polyline : list) {
                if (TextUtils.equals(polyline.getId(), id)) {
                    return polyline;
                }
            }
        }
        return null;
    }

    public static Polygon getCurrentPolygon(QuerySurveyMapDrawBean bean, HashMap<String, QuerySurveyMapDrawBean> hashMap, List<Polygon> list) {
        Iterator<Map.Entry<String, QuerySurveyMapDrawBean>> iterator = hashMap.entrySet().iterator();
        // Same two steps as getCurrentCircle, for polygons.
        String id = getId(bean, hashMap);
        if (!TextUtils.isEmpty(id) && CollectionUtils.isNotEmpty(list)) {
            for (Polygon polygon : list) {
                if (TextUtils.equals(polygon.getId(), id)) {
                    return polygon;
                }
            }
        }
        return null;
    }

    /**
     * 获取足迹点  Marker
     */
    public static Marker getFootPrintMarker(QuerySurveyMapMarkByDrawBean map, List<Marker> list) {
        if (map == null) {
            return null;
        }
        // Matches on the QuerySurveyMapMarkByDrawBean stored as each marker's object, and skips
        // markers carrying other types. TextUtils.equals counts two nulls as equal, so a bean with
        // a null id matches a stored bean with a null id. The first match is returned.
        if (CollectionUtils.isNotEmpty(list)) {
            for (Marker marker : list) {
                Object object = marker.getObject();
                if (object instanceof QuerySurveyMapMarkByDrawBean) {
                    QuerySurveyMapMarkByDrawBean markByDrawBean = (QuerySurveyMapMarkByDrawBean) object;
                    if (TextUtils.equals(markByDrawBean.getId(), map.getId())) {
                        return marker;
                    }
                }
            }
        }
        return null;
    }

    public static String getId(QuerySurveyMapDrawBean bean, HashMap<String, QuerySurveyMapDrawBean> hashMap) {
        // Compares by reference, so an equal but separate bean object is not found. If one bean
        // sits under two keys, HashMap iteration order decides which key is returned. The map must
        // not be null.
        Set<Map.Entry<String, QuerySurveyMapDrawBean>> entrySet = hashMap.entrySet();
        for (Map.Entry<String, QuerySurveyMapDrawBean> e : entrySet) {
            String key = e.getKey();
            QuerySurveyMapDrawBean value = e.getValue();
            if (value == bean) {
                return key;
            }
        }
        return null;
    }

    /**
     * 获取距离指定位置 DISTANCE 以内的 Marker 数据
     */
    public static List<Object> getListForOtherList(LatLng location, List<Marker> list, List<Marker> list1) {
        // Gathers the stored objects of markers from both lists lying within DISTANCE metres of
        // location, boundary included. Example: a marker exactly 10 m away counts when DISTANCE is
        // 10. The first list's objects come first, nothing is deduplicated, and null objects are
        // added too.
        List<Object> objectList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {

            for (Marker marker : list) {
                double distance = AMapUtils.calculateLineDistance(marker.getPosition(), location);
                if (distance <= DISTANCE) {
                    Object object = marker.getObject();
                    objectList.add(object);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(list1)) {
            for (Marker marker : list1) {
                double distance = AMapUtils.calculateLineDistance(marker.getPosition(), location);
                if (distance <= DISTANCE) {
                    Object object = marker.getObject();
                    objectList.add(object);
                }
            }
        }
        return objectList;
    }

    /**
     * 获取图层的位置（线、面取第一个点，圆取圆心）
     */
    public static LatLng getLocationForBaseOverlay(BaseOverlay baseOverlay) {
        // Returns null for other overlay types and for lines or polygons with no points.
        LatLng latLng = null;
        if (baseOverlay instanceof Polyline) {
            List<LatLng> points = ((Polyline) baseOverlay).getPoints();
            if (CollectionUtils.isNotEmpty(points)) {
                latLng = points.get(0);
            }
        } else if (baseOverlay instanceof Circle) {
            latLng = ((Circle) baseOverlay).getCenter();
        } else if (baseOverlay instanceof Polygon) {
            List<LatLng> points = ((Polygon) baseOverlay).getPoints();
            if (CollectionUtils.isNotEmpty(points)) {
                latLng = points.get(0);
            }
        }
        return latLng;
    }

    /**
     * 得到Marker
     */
    public static Marker getPointMarker(QuerySurveyMapDrawBean map, List<Marker> list) {
        if (map == null) {
            return null;
        }
        // Same search as getFootPrintMarker, but for markers whose object is a
        // QuerySurveyMapDrawBean.
        if (CollectionUtils.isNotEmpty(list)) {
            for (Marker marker : list) {
                Object object = marker.getObject();
                if (object instanceof QuerySurveyMapDrawBean) {
                    QuerySurveyMapDrawBean drawBean = (QuerySurveyMapDrawBean) object;
                    if (TextUtils.equals(drawBean.getId(), map.getId())) {
                        return marker;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据 id 从列表中获取绘制数据
     */
    public static QuerySurveyMapDrawBean getQuerySurveyMapDrawBeanFormList(List<QuerySurveyMapDrawBean> list, String id) {
        // An empty id returns null without searching; otherwise the first bean with an equal id
        // wins.
        if (CollectionUtils.isEmpty(list) || TextUtils.isEmpty(id)) {
            return null;
        }
        for (QuerySurveyMapDrawBean map : list) {
            String id1 = map.getId();
            if (TextUtils.equals(id1, id)) {
                return map;
            }
        }
        return null;
    }

    /**
     * 获取所有应该删除的 Marker 集合
     */
    public static List<Marker> getRemoveFootPrintList(List<QuerySurveyMapMarkByDrawBean> oldList, List<Marker> newList) {
        List<Marker> markerList = new ArrayList<>();
        // Either list empty gives an empty list. Otherwise, for each old bean, every marker whose
        // stored bean has the same id is added. An old list with a repeated id adds the same
        // marker again.
        if (CollectionUtils.isEmpty(oldList) || CollectionUtils.isEmpty(newList)) {
            return markerList;
        } else {
            for (QuerySurveyMapMarkByDrawBean markByDrawBean : oldList) {
                for (Marker marker : newList) {
                    Object object = marker.getObject();
                    if (object instanceof QuerySurveyMapMarkByDrawBean) {
                        QuerySurveyMapMarkByDrawBean markByDrawBean1 = (QuerySurveyMapMarkByDrawBean) object;
                        if (TextUtils.equals(markByDrawBean.getId(), markByDrawBean1.getId())) {
                            markerList.add(marker);
                        }
                    }
                }
            }
            return markerList;
        }
    }

    /**
     * 获取当前的线条宽度，并将线条加宽一倍
     */
    public static float getWidth(BaseOverlay baseOverlay) {
        // Doubles the overlay's current line or stroke width and returns the width from before the
        // change, for a later setBaseOverlayWidth call. Example: width 5 is drawn at 10 and 5 is
        // returned; a second call before restoring draws 20 and returns 10. Null and other overlay
        // types return 0, which setBaseOverlayWidth ignores.
        if (baseOverlay == null) {
            return 0f;
        }
        float width = 0f;
        if (baseOverlay instanceof Polyline) {
            Polyline polyline = (Polyline) baseOverlay;
            width = polyline.getWidth();
            polyline.setWidth(width * 2f);
            return width;
        } else if (baseOverlay instanceof Circle) {
            Circle circle = (Circle) baseOverlay;
            width = circle.getStrokeWidth();
            circle.setStrokeWidth(width * 2f);
            return width;
        } else if (baseOverlay instanceof Polygon) {
            Polygon polygon = (Polygon) baseOverlay;
            width = polygon.getStrokeWidth();
            polygon.setStrokeWidth(width * 2);
            return width;
        } else {
            return width;
        }
    }

    public static void goSeeImage(Context context, List<QuerySurveyMapDrawImgBean> list) {
        // Each image becomes a LocalMedia carrying its URL, and the dialog opens at the first
        // image. An empty or null list opens no dialog.
        if (CollectionUtils.isNotEmpty(list)) {
            List<LocalMedia> mediaList = new ArrayList<>();
            for (QuerySurveyMapDrawImgBean bean : list) {
                mediaList.add(new LocalMedia(0, "", "", bean.getImgUrl()));
            }
            CommonImageDialog commonImageDialog = new CommonImageDialog(context, mediaList, 0);
            commonImageDialog.show();
        }
    }

    /**
     * 判断列表中是否已存在该绘制数据对应的 Marker
     */
    public static boolean isContinueQuerySurveyMapDrawBean(QuerySurveyMapDrawBean bean, List<Marker> list) {
        // True only when some marker's stored object is a QuerySurveyMapDrawBean with the same id;
        // the search stops at the first match. A null bean or an empty list gives false.
        if (CollectionUtils.isNotEmpty(list) && bean != null) {
            boolean isExist = false;
            for (Marker marker : list) {
                Object object = marker.getObject();
                if (object instanceof QuerySurveyMapDrawBean) {
                    QuerySurveyMapDrawBean map = (QuerySurveyMapDrawBean) object;
                    if (TextUtils.equals(bean.getId(), map.getId())) {
                        isExist = true;
                        break;
                    }
                }
            }
            return isExist;
        } else {
            return false;
        }
    }

    /**
     * 经纬度转list
     */
    public static List<List<String>> latLng2List(LatLng... latLng) {
        // Each point becomes [longitude, latitude] as strings, the order lists2LatLngs reads back.
        // Example: LatLng(30.5, 120.2) becomes ["120.2", "30.5"].
        List<List<String>> data_list = new ArrayList<>();
        for (LatLng ll : latLng) {
            List<String> point = new ArrayList<>();
            point.add(ll.longitude + "");
            point.add(ll.latitude + "");
            data_list.add(point);
        }
        return data_list;
    }

    public static String latLng2Str2(LatLng location) {
        // Latitude comes first, e.g. "30.5,120.2". A null location returns null.
        if (location != null) {
            return location.latitude + "," + location.longitude;
        }
        return null;
    }

    public static List<LatLng> lists2LatLngs(List<List<String>> lists) {
        List<LatLng> latLngs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(lists)) {
            for (List<String> list : lists) {
                // Index 0 is read as longitude and index 1 as latitude. Entries without exactly
                // two items, with an empty string, or that fail to parse are skipped silently, so
                // the result can be shorter than the input.
                if (CollectionUtils.size(list) == 2) {
                    String longStr = list.get(0);
                    String latStr = list.get(1);
                    if (!TextUtils.isEmpty(longStr) && !TextUtils.isEmpty(latStr)) {
                        try {
                            latLngs.add(new LatLng(Double.parseDouble(latStr), Double.parseDouble(longStr)));
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        return latLngs;
    }

    public static void navMap(Context context, LatLng location, String text) {
        if (location == null) {
            ToastUtils.show("经纬度为空，无法使用该功能");
            return;
        }
        List<String> map = new ArrayList<>();
        // Scans installed packages for two map app package names and adds the label "amap" or
        // "baidu" for each match, in package-list order. The navigation dialog receives these
        // labels.
        List<PackageInfo> packages = Utils.getApp().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (TextUtils.equals("com.autonavi.minimap", packageInfo.packageName)) {
                map.add("amap");
                continue;
            }
            if (TextUtils.equals("com.baidu.BaiduMap", packageInfo.packageName)) {
                map.add("baidu");
                continue;
            }
        }

        if (CollectionUtils.isEmpty(map)) {
            ToastUtils.show("未找到地图软件!");
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            // Keeps only the text after the first "·", e.g. "Area·Gate 2" becomes "Gate 2".
            if (text.contains("·")) {
                int i = text.indexOf("·");
                String substring = text.substring(i + 1);
                text = substring;
            }
        }
        text = StrUtil.getDefaultValue(text);
        NavigationDialog1 dialog = new NavigationDialog1(context, map);
        // The dialog gets latitude before longitude.
        dialog.setMapValue(location.latitude, location.longitude, text);
        dialog.show();
    }

    /**
     * 简单Object转Map工具类
     */
    public static Map object2Map(QuerySurveyMapDrawBean bean) {
        // Reads only the fields declared on the bean's own class, not inherited ones.
        // setAccessible lets private fields be read, and a field that still cannot be read is
        // logged and left out.
        Map<String, Object> map = new HashMap<>();
        Class<?> aClass = bean.getClass();
        Field[] fields = aClass.getDeclaredFields();
        for (Field f : fields) {
            f.setAccessible(true);
            try {
                map.put(f.getName(), f.get(bean));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 将接口返回的多边形的两点绘制成矩形
     */
    public static List<LatLng> rectStrs2List(List<String> strings) {
        List<LatLng> latLngs = new ArrayList<>();
        // Expects [lng1, lat1, lng2, lat2] giving two opposite corners, and builds a closed ring
        // of five points. Example: ["120","30","121","31"] gives (30,120), (30,121), (31,121),
        // (31,120), (30,120). Both corners are parsed before anything is added, so a parse failure
        // leaves the list empty. Any size other than 4 also gives an empty list.
        if (CollectionUtils.isNotEmpty(strings) && CollectionUtils.size(strings) == 4) {
            try {
                LatLng latLngStart = new LatLng(Double.parseDouble(strings.get(1)), Double.parseDouble(strings.get(0)));
                LatLng latLngEnd = new LatLng(Double.parseDouble(strings.get(3)), Double.parseDouble(strings.get(2)));
                LatLng latLng = new LatLng(latLngStart.latitude, latLngEnd.longitude);
                LatLng latLng1 = new LatLng(latLngEnd.latitude, latLngStart.longitude);
                latLngs.add(latLngStart);
                latLngs.add(latLng);
                latLngs.add(latLngEnd);
                latLngs.add(latLng1);
                latLngs.add(latLngStart);
            } catch (Exception e) {
                MLog.e("FootPrintUtils", "解析异常：：："+e);
            }
        }
        return latLngs;
    }

    /**
     * 恢复图标大小
     */
    public static void reductionMarkerAnim(Marker marker) {
        if (marker != null) {
            // Scales from 1.6 back to 1, reversing startBigMarkerAnim. With zero duration the size
            // change shows at once.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.6f, 1f, 1.6f, 1f);
            scaleAnimation.setDuration(0);
            scaleAnimation.setFillMode(1);
            marker.setAnimation(scaleAnimation);
            marker.startAnimation();
        }
    }

    /**
     * 单独对某一条线绘制宽度
     */
    public static void setBaseOverlayWidth(BaseOverlay baseOverlay, float width) {
        // A zero or negative width is ignored, so the 0 that getWidth returns for null or unknown
        // overlays changes nothing.
        if (baseOverlay == null || width <= 0) {
            return;
        }
        if (baseOverlay instanceof Polyline) {
            Polyline polyline = (Polyline) baseOverlay;
            polyline.setWidth(width);
        } else if (baseOverlay instanceof Circle) {
            Circle circle = (Circle) baseOverlay;
            circle.setStrokeWidth(width);
        } else if (baseOverlay instanceof Polygon) {
            Polygon polygon = (Polygon) baseOverlay;
            polygon.setStrokeWidth(width);
        }

    }

    /**
     * 将原先子项的显示状态同步到新子项
     */
    private static void setNewDetailsList(List<QuerySurveyMapMainPageItemBean> oldDetailList, List<QuerySurveyMapMainPageItemBean> newDetailList) {
        // Copies isShow from the old item with the same id. New items with no match keep their own
        // flag, and if an id repeats in the old list the last match wins. Both lists must be
        // non-null.
        for (QuerySurveyMapMainPageItemBean newItemBean : newDetailList) {
            for (QuerySurveyMapMainPageItemBean itemBean : oldDetailList) {
                if (TextUtils.equals(itemBean.getId(), newItemBean.getId())) {
                    newItemBean.setShow(itemBean.isShow());
                }
            }
        }
    }

    /**
     * 开始放大图标
     */
    public static void startBigMarkerAnim(Marker marker) {
        if (marker != null) {
            // Scales from 1 up to 1.6 at once. reductionMarkerAnim brings the marker back to
            // normal size.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.6f, 1f, 1.6f);
            scaleAnimation.setDuration(0);
            scaleAnimation.setFillMode(1);
            marker.setAnimation(scaleAnimation);
            marker.startAnimation();
        }
    }

    /**
     * 将字符串转换成AlphaColor
     */
    public static int str2AlphaColor(String color, String lineAlpha) {
        //默认完全透明
        int defaultColor = Color.parseColor("#00000000");
        // Alpha must be two hex digits: a longer value is dropped and a single digit gets a
        // leading zero. A color shorter than 8 characters has its first character replaced by "#"
        // plus the alpha. Example: "#FF0000" with "80" gives "#80FF0000", and with "8" gives
        // "#08FF0000". Longer colors are used unchanged. An empty alpha or any parse exception
        // leaves the fully transparent default.
        try {
            if (!TextUtils.isEmpty(lineAlpha)) {
                if (lineAlpha.length() > 2) {
                    lineAlpha = "";
                } else if (lineAlpha.length() < 2) {
                    lineAlpha = "0" + lineAlpha;
                }
                if (!TextUtils.isEmpty(color) && color.length() < 8) {
                    color = "#" + lineAlpha + color.substring(1);
                }
                defaultColor = Color.parseColor(color);
            }
        } catch (Exception ex) {

        }
        return defaultColor;
    }

    /**
     * 字符串颜色转换成int
     */
    public static int str2Color(String color) {
        //默认完全透明
        int defaultColor = Color.parseColor("#00000000");
        try {
            // Any parse exception, such as a malformed string, leaves the fully transparent
            // default.
            defaultColor = Color.parseColor(color);
        } catch (Exception ex) {

        }
        return defaultColor;
    }

    /**
     * 将绘制区域 JSON 字符串解析为 DrawAreaBean
     */
    public static DrawAreaBean str2DrawAreaBean(String drawArea) {
        // Null, empty and malformed JSON all return null; parse failures are logged.
        if (!TextUtils.isEmpty(drawArea)) {
            try {
                DrawAreaBean drawAreaBean = GsonUtils.fromJson(drawArea, DrawAreaBean.class);
                return drawAreaBean;
            } catch (Exception e) {
                MLog.e("FootPrintUtils", "解析异常："+e);
            }
        }
        return null;
    }

    /**
     * 将 String 转换为经纬度
     */
    public static LatLng str2LatLng(String drawPoint) {
        if (!TextUtils.isEmpty(drawPoint)) {
            // Expects "longitude,latitude", e.g. "120.2,30.5" gives LatLng(30.5, 120.2). Parts
            // after the second are ignored. Fewer than two parts, an empty part or a parse error
            // returns null.
            String[] split = drawPoint.split(",");
            if (split != null && split.length > 1) {
                String longStr = split[0];
                String latStr = split[1];
                if (!TextUtils.isEmpty(longStr) && !TextUtils.isEmpty(latStr)) {
                    try {
                        return new LatLng(Double.parseDouble(latStr), Double.parseDouble(longStr));
                    } catch (Exception e) {
                        MLog.e("FootPrintUtils", "解析异常："+e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 参数保留两位小数点
     */
    public static String twoDecimalPrint(double width) {
        // DecimalFormat rounds half-even by default, so 3.14159 gives "3.14", 2 gives "2.00" and
        // 0.125 gives "0.12". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        String p = df.format(width);
        return p;
    }

    /**
     * 原先的搜索条件也不变
     */
    public static List<GetSurveyMapGroupBean> zipOrgList(List<GetSurveyMapGroupBean> newList, List<GetSurveyMapGroupBean> oldList) {
        // Changes the beans of newList in place and returns that same list. Groups with no old
        // match keep their own isShow. Both lists must be non-null.
        for (GetSurveyMapGroupBean bean : newList) {
            for (GetSurveyMapGroupBean bean1 : oldList) {
                if (TextUtils.equals(bean1.getId(), bean.getId())) {
                    bean.setShow(bean1.isShow());
                }
            }
        }
        return newList;
    }

    /**
     * 原先的所有搜索状态的展开状态都不变
     */
    public static List<QuerySurveyMapMainPageBean> zipTypeList(List<QuerySurveyMapMainPageBean> newList, List<QuerySurveyMapMainPageBean> oldList) {
        MLog.e("FootPrintUtils","===开始计算===");
        // For each type matched by id, copies the show and expanded flags. If shown, item flags
        // are synced by id; if hidden, every new item is hidden. A matched new type needs a
        // non-null detail list, and when shown the old detail list must be non-null as well. Types
        // with no old match are left unchanged.
        for (QuerySurveyMapMainPageBean newTypeBean : newList) {
            for (QuerySurveyMapMainPageBean oldTypeBean : oldList) {
                if (TextUtils.equals(oldTypeBean.getId(), newTypeBean.getId())) {
                    newTypeBean.setShow(oldTypeBean.isShow());
                    newTypeBean.setEx(oldTypeBean.isEx());
                    //原先未搜索状态下，列表为空，无法设置状态
                    List<QuerySurveyMapMainPageItemBean> oldDetailList = oldTypeBean.getDetailList();
                    List<QuerySurveyMapMainPageItemBean> newDetailList = newTypeBean.getDetailList();
                    //原先列表数据与新数据尝试添加
                    if (newTypeBean.isShow()) {
                        setNewDetailsList(oldDetailList, newDetailList);
                    } else {
                        for (QuerySurveyMapMainPageItemBean itemBean: newDetailList){
                            itemBean.setShow(false);
                        }
                    }
                }
            }
        }
        MLog.e("FootPrintUtils","===计算结束===");
        return newList;
    }

    /**
     * 进入放大图片
     */
    public static void goSeeImage(Context context,String url) {
        // Single-image form of goSeeImage. The URL is passed as given with no empty check, and the
        // dialog always opens.
        List<LocalMedia> mediaList = new ArrayList<>();
        mediaList.add(new LocalMedia(0, "", "", url));
        CommonImageDialog commonImageDialog = new CommonImageDialog(context, mediaList, 0);
        commonImageDialog.show();
    }
}
