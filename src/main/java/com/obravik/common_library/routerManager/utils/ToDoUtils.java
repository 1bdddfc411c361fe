/*
 * Maps approval-process data to what the app needs to act on it. getMethodUrl picks the pass or
 * reject endpoint path for a process code. Three bean-to-URL methods turn a perusal-method bean, a
 * process-center list item or a process detail into an H5 address, with the bean's fields as query
 * data. Each URL method takes the same path: it reads h5Url, serializes the whole bean to a map
 * through fastjson, turns that map into a string with UrlUtis.map2String, and joins it to h5Url
 * with UrlUtis.urlAndPublic. Only the perusal variant edits the map first, dropping a title that
 * holds a line-break tag.
 */
package com.obravik.common_library.routerManager.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.UrlUtis;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.todo.ProcessDetailBean;

import java.util.Map;

/**
 * Description：待办事项的工具类
 */
public class ToDoUtils {

    /**
     * Process-code fragments matched with contains, so a code only has to include one of them
     * somewhere.
     */
    public static final String AGENT_LEAVE = "agentLeave";// 代理请假
    public static final String HOLIDAY_OVER_TIME_PAY = "holidayOverTimePay";// 节假日加班
    public static final String HOLIDAY_OVER_TIME = "holidayOverTime";// 节假日加班（调休）

    /**
     * getMethodUrl compares only against PASS_ACTION; any other action, including REJECT_ACTION or
     * an unknown string, gets the reject path.
     */
    public static final String PASS_ACTION = "passDetails";// 审核通过
    public static final String REJECT_ACTION = "rejectDetails";// 审核驳回
    private static String TAG = "ToDoUtils";


    /**
     * 方法：获取当前流程和动作下去请求的方法
     */
    public static String getMethodUrl(String processCode, String action) {
        // A null or empty code or action returns null, as does a code that matches none of the
        // three fragments.
        if (!TextUtils.isEmpty(processCode) && !TextUtils.isEmpty(action)) {
            // Check order decides the route. agentLeave wins over both holiday fragments. The pay
            // fragment must be tested before the plain one, because "holidayOverTimePay" contains
            // "holidayOverTime". For example, code "holidayOverTimePayFlow" with "passDetails"
            // returns "/salary/app/holidayOverTimePay/pass", but with those two checks swapped it
            // would return the holidayOverTime pass path.
            if (processCode.contains(AGENT_LEAVE)) {
                if (TextUtils.equals(action, PASS_ACTION)) {
                    return "/salary/app/agentTimeLeave/pass";
                } else {
                    return "/salary/app/agentTimeLeave/reject";
                }
            } else if (processCode.contains(HOLIDAY_OVER_TIME_PAY)) {
                if (TextUtils.equals(action, PASS_ACTION)) {
                    return "/salary/app/holidayOverTimePay/pass";
                } else {
                    return "/salary/app/holidayOverTimePay/reject";
                }
            } else if (processCode.contains(HOLIDAY_OVER_TIME)) {
                if (TextUtils.equals(action, PASS_ACTION)) {
                    return "/salary/app/holidayOverTime/pass";
                } else {
                    return "/salary/app/holidayOverTime/reject";
                }
            }
        }
        return null;
    }

    /**************************************************************************************************************************************************************************************************************************************************************
     *
     ***********************************************************************************     代办同步到消息部分     ***********************************************************************************
     *
     **************************************************************************************************************************************************************************************************************************************************************/

    // 获取数据赋值给map
    private static Map<String, Object> getProcessPerusalMethodBean2Map(GetProcessPerusalMethodBean getProcessPerusalMethodBean) {
        if (getProcessPerusalMethodBean != null) {
            try {
                // Round-tripping through a JSON string gives a map keyed by the bean's serialized
                // property names; any serialization or parse error is logged and turned into null,
                // the same result as a null bean.
                return JSON.parseObject(JSON.toJSONString(getProcessPerusalMethodBean), new TypeReference<Map<String, Object>>() {
                });
            } catch (Exception e) {
                MLog.e(TAG, "getProcessPerusalMethodBean2Map exception:" + e);
            }
        }
        return null;
    }

    // 获取跳转地址的url
    public static String getProcessPerusalMethodBean2Url(GetProcessPerusalMethodBean getProcessPerusalMethodBean) {
        // Stays null when the bean is null or its h5Url is empty, and the caller gets that null
        // back.
        String result = null;
        if (getProcessPerusalMethodBean != null) {
            String h5Url = getProcessPerusalMethodBean.getH5Url();
            if (!TextUtils.isEmpty(h5Url)) {
                Map<String, Object> map = getProcessPerusalMethodBean2Map(getProcessPerusalMethodBean);
                // If the map is null or empty, the query part stays an empty string and h5Url
                // still goes to urlAndPublic, so a URL is produced even when serialization failed.
                String tempStr = "";
                if (map != null && map.size() > 0) {
                    // 需要特殊处理，因为title里面会有<br/>标签需要跳转
                    if (map.containsKey("title")) {
                        Object title = map.get("title");
                        if (title instanceof String) {
                            String newTitle = (String) title;
                            // A string title containing "<br/>" is removed from the parameters
                            // entirely rather than cleaned; titles without it, and non-string
                            // titles, are kept.
                            if (newTitle.contains("<br/>")) {
                                map.remove("title");
                            }
                        }
                    }
                    tempStr = UrlUtis.map2String(map);
                }
                result = UrlUtis.urlAndPublic(h5Url, tempStr);
            }
        }
        // Logs the final URL, including a null result, at error level.
        MLog.e(TAG, "转换后的url:" + result);
        return result;
    }

    /**************************************************************************************************************************************************************************************************************************************************************
     *
     ***********************************************************************************           消息部分           ***********************************************************************************
     *
     **************************************************************************************************************************************************************************************************************************************************************/

    // 获取数据赋值给map
    private static Map<String, Object> processCenterListBean2Map(ProcessCenterListBean processCenterListBean) {
        if (processCenterListBean != null) {
            try {
                // Same JSON round trip as the perusal variant, with a null bean or any failure
                // giving null.
                return JSON.parseObject(JSON.toJSONString(processCenterListBean), new TypeReference<Map<String, Object>>() {
                });
            } catch (Exception e) {
                MLog.e(TAG, "processCenterListBean2Map exception:" + e);
            }
        }
        return null;
    }

    // 获取跳转地址的url
    public static String processCenterListBean2Url(ProcessCenterListBean processCenterListBean) {
        String result = null;
        if (processCenterListBean != null) {
            String h5Url = processCenterListBean.getH5Url();
            if (!TextUtils.isEmpty(h5Url)) {
                Map<String, Object> map = processCenterListBean2Map(processCenterListBean);
                String tempStr = "";
                // Unlike the perusal variant, no key is removed, so every serialized property,
                // title included, goes into the query string.
                if (map != null && map.size() > 0) {
                    tempStr = UrlUtis.map2String(map);
                }
                result = UrlUtis.urlAndPublic(h5Url, tempStr);
            }
        }
        MLog.e(TAG, "转换后的url:" + result);
        return result;
    }


    /**************************************************************************************************************************************************************************************************************************************************************
     *
     ***********************************************************************************           待办部分           ***********************************************************************************
     *
     **************************************************************************************************************************************************************************************************************************************************************/

    // 获取数据赋值给map
    private static Map<String, Object> processDetailBean2Map(ProcessDetailBean processDetailBean) {
        if (processDetailBean != null) {
            try {
                // Same JSON round trip; a null bean or any failure gives null.
                return JSON.parseObject(JSON.toJSONString(processDetailBean), new TypeReference<Map<String, Object>>() {
                });
            } catch (Exception e) {
                MLog.e(TAG, "processDetailBean2Map exception:" + e);
            }
        }
        return null;
    }

    // 获取跳转地址的url
    public static String processDetailBean2Url(ProcessDetailBean processDetailBean) {
        String result = null;
        if (processDetailBean != null) {
            String h5Url = processDetailBean.getH5Url();
            if (!TextUtils.isEmpty(h5Url)) {
                Map<String, Object> map = processDetailBean2Map(processDetailBean);
                String tempStr = "";
                // All serialized properties pass through unchanged, as in the process-center
                // variant.
                if (map != null && map.size() > 0) {
                    tempStr = UrlUtis.map2String(map);
                }
                result = UrlUtis.urlAndPublic(h5Url, tempStr);
            }
        }
        MLog.e(TAG, "转换后的url:" + result);
        return result;
    }

}
