/*
 * Supplies fixed tables that pair short keys with navigation targets. getRouterMaps and getRouters
 * hold the same eight pairs, one as a lookup map and one as an ordered list. getMaintenanceRouters
 * reuses keys "a" and "b" for different targets.
 */
package com.obravik.common_library.routerManager;

import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.bean.RouterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessBriefingRouterHelper {
    public static Map<String, String> getRouterMaps() {
        Map<String, String> map = new HashMap<>();
        // Unlike the other entries, key "a" holds a URL from UrlPath rather than an ARouter path,
        // read again on every call.
        map.put("a", UrlPath.getInstance().getOperatingMonthReportUrl());
        map.put("b", "/message/salaryActivity");
        map.put("c", "/home/oilManageActivity");
        map.put("d", "/home/maintStatisticActivity");
        map.put("e", "/home/evaluationScoreActivity");
        map.put("f", "/message/safeAccidentListActivity");
        map.put("g", "/contacts/personnelManagementActivity");
        map.put("h", "/contacts/carManagerActivity");
        return map;
    }

    public static List<RouterBean> getRouters() {
        // Must stay in step with getRouterMaps; each call builds a new list, so callers may change
        // it without affecting later calls.
        List<RouterBean> list = new ArrayList<>();
        list.add(new RouterBean("a", UrlPath.getInstance().getOperatingMonthReportUrl()));
        list.add(new RouterBean("b", "/message/salaryActivity"));
        list.add(new RouterBean("c", "/home/oilManageActivity"));
        list.add(new RouterBean("d", "/home/maintStatisticActivity"));
        list.add(new RouterBean("e", "/home/evaluationScoreActivity"));
        list.add(new RouterBean("f", "/message/safeAccidentListActivity"));
        list.add(new RouterBean("g", "/contacts/personnelManagementActivity"));
        list.add(new RouterBean("h", "/contacts/carManagerActivity"));

        return list;
    }

    public static List<RouterBean> getMaintenanceRouters() {
        List<RouterBean> list = new ArrayList<>();
        // These keys overlap those of getRouters, so the two lists would collide if merged into
        // one map.
        list.add(new RouterBean("a", "/home/maintenanceOrderDetailActivity"));
        list.add(new RouterBean("b", "/home/addOrderRecordActivity"));
        return list;
    }
}
