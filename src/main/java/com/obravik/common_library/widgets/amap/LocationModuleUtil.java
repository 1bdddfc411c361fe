/*
 * Geometry and parsing helpers for map coordinates: a point-in-polygon test and converters from
 * JSON string arrays of longitude-latitude pairs into LatLng lists. Every parser funnels each pair
 * through list2Latlng, which drops pairs whose values are not both positive.
 */
package com.obravik.common_library.widgets.amap;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.common_library.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationModuleUtil {

    /**
     * 判断点是否在多边形内
     *
     * @param point 检测点
     * @param pts 多边形的顶点
     * @return 点在多边形内或边界上返回true,否则返回false
     */
    public static boolean isPtInPoly(LatLng point, List<LatLng> pts) {

        // Ray casting with longitude as the y axis and latitude as x: the ray runs from the point
        // toward larger latitude, and each edge it crosses adds one. pts must not be empty, since
        // pts.get(0) is read first, and i % N adds the closing edge back to the first vertex.
        int N = pts.size();
        boolean boundOrVertex = true;
        //交叉点数量
        int intersectCount = 0;
        // Used only to decide that the point lies on a sloped edge.
        double precision = 2e-10; //浮点类型计算时候与0比较时候的容差
        LatLng p1, p2;//临近顶点
        LatLng p = point; //当前点

        p1 = pts.get(0);
        //左侧顶点
        for (int i = 1; i <= N; ++i) {
            //如果点是顶点
            if (p.equals(p1)) {
                // A point equal to any vertex counts as inside.
                return boundOrVertex;
            }
            //右侧顶点
            p2 = pts.get(i % N);
            //点超出y范围
            if (p.longitude < Math.min(p1.longitude, p2.longitude) || p.longitude > Math.max(p1.longitude, p2.longitude)) {
                // An edge lying wholly above or below the point in longitude cannot be crossed.
                p1 = p2;
                continue;
            }
            //在y的范围之内
            if (p.longitude > Math.min(p1.longitude, p2.longitude) && p.longitude < Math.max(p1.longitude, p2.longitude)) {
                //射线上
                if (p.latitude <= Math.max(p1.latitude, p2.latitude)) {
                    //水平边且点在边上
                    if (p1.longitude == p2.longitude && p.latitude >= Math.min(p1.latitude, p2.latitude)) {
                        return boundOrVertex;
                    }
                    //竖直边
                    if (p1.latitude == p2.latitude) {
                        if (p1.latitude == p.latitude) {
                            return boundOrVertex;
                        } else {
                            //相交次数加1
                            intersectCount++;
                        }
                    } else {
                        //计算交点x
                        double xinters = (p.longitude - p1.longitude) * (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude) + p1.latitude;
                        //如果点刚好在线上，即在该边上
                        if (Math.abs(p.latitude - xinters) < precision) {
                            // xinters is the edge's latitude at the point's longitude. A point
                            // within 2e-10 of it lies on the edge, and a point below it means the
                            // ray crosses the edge.
                            return boundOrVertex;
                        }
                        //如果点在射线上
                        if (p.latitude < xinters) {
                            //相交次数加1
                            intersectCount++;
                        }
                    }
                }
            } else {
                //交点在顶点上
                if (p.longitude == p2.longitude) {
                    //与p1同侧
                    if (p.latitude <= p2.latitude) {
                        //下一个点
                        LatLng p3 = pts.get((i + 1) % N);
                        if ((p.longitude < Math.min(p1.longitude, p3.longitude)) || (p.longitude > Math.max(p1.longitude, p3.longitude))) {
                            // The point's longitude passes through vertex p2, which lies on the
                            // ray. If p1 and the next vertex p3 are on the same side, the ray only
                            // touches a peak and adds 2, leaving parity unchanged; otherwise it
                            // passes through and adds 1.
                            intersectCount += 2;
                        } else {
                            intersectCount++;
                        }
                    }
                }
            }
            p1 = p2;//下一条边
        }
        //未找到任何相交次数
        if (intersectCount == 0) {
            // Example: square (0,0), (0,10), (10,10), (10,0) as (lat, lng) with point (5,5). Only
            // the edge from (10,10) to (10,0) is crossed, so intersectCount is 1 and the result is
            // true; an even count, including 0, means outside.
            return false;
        } else {
            //相交次数为奇数时点在多边形内
            return intersectCount % 2 != 0;
        }
    }

    /**
     * The first entry is the longitude and the second the latitude: ["120.5","30.2"] gives
     * LatLng(30.2, 120.5), and extra entries are ignored. Non-numeric text throws from
     * parseDouble, and a pair with a zero or negative value gives null.
     */
    public static LatLng list2Latlng(List<String> list) {
        if (CollectionUtils.size(list) > 1) {
            double lng = Double.parseDouble(StrUtil.getDefaultValue(list.get(0),"0"));
            double lat = Double.parseDouble(StrUtil.getDefaultValue(list.get(1),"0"));
            if (lat>0&&lng>0){
                return new LatLng(
                        lat,
                        lng);
            }
        }
        return null;
    }

    public static List<LatLng> lists2ListLatlng(List<List<String>> lists) {
        List<LatLng> latLngs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(lists)) {
            for (List<String> list : lists) {
                // Short lists and pairs rejected by list2Latlng are skipped, so the result can be
                // shorter than the input but is never null.
                if (CollectionUtils.size(list) > 1) {
                    LatLng latLng = list2Latlng(list);
                    if (latLng != null) {
                        latLngs.add(latLng);
                    }
                }
            }
        }
        return latLngs;
    }

    public static LatLng str2LatLng(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Expects a JSON array of strings; a parse failure is not caught here.
            List<String> latlngs = GsonUtils.fromJson(content, new TypeToken<List<String>>() {
            }.getType());

            return list2Latlng(latlngs);
        }
        return null;
    }

    public static List<LatLng> str2LatLngs(String content) {
        List<LatLng> latLngs = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            try {
                // Any failure while parsing or converting, including non-numeric text, leaves the
                // empty list instead of throwing.
                List<List<String>> lists = GsonUtils.fromJson(content, new TypeToken<List<List<String>>>() {
                }.getType());

                latLngs = lists2ListLatlng(lists);
            } catch (Exception e) {
                // 解析失败时返回空列表
            }
        }
        return latLngs;
    }
    public static List<LatLng> str2ThreeList(String content) {
        // Flattens a three-level array into one point list. Null or empty input and an empty outer
        // array return null rather than an empty list, and unlike str2LatLngs, parse errors are
        // not caught.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        List<List<List<String>>> threeLists = GsonUtils.fromJson(content, new TypeToken<List<List<List<String>>>>() {
        }.getType());
        if (CollectionUtils.isNotEmpty(threeLists)) {
            List<LatLng> latLngs = new ArrayList<>();
            for (List<List<String>> lists : threeLists) {
                if (CollectionUtils.isNotEmpty(lists)) {
                    for (List<String> list : lists) {
                        LatLng latLng = list2Latlng(list);
                        if (latLng != null) {
                            latLngs.add(latLng);
                        }
                    }
                }
            }
            return latLngs;
        }

        return null;
    }
}
