/*
 * Builds the JSON reply for a web page's message request by looking up the request's key in a
 * route table and copying its uuid and data alongside the found value. Both overloads do the same
 * steps and differ only in how the table is given: a map or a list of key/value beans. Each
 * returns null rather than throwing whenever input is missing, unparsable or has no matching
 * value.
 */
package com.obravik.common_library.ui.webview.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.ui.webview.bean.PushVCNamesBean;
import com.obravik.common_library.ui.webview.bean.RouterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebCallAppUtils {


    /**
     * 为了通过vcname推送消息
     * @param json
     * @return
     */
    public static String pushVCNames(String json,Map<String,String> routerPamrsMap){
        // ObjectUtils.isEmpty treats a null map like an empty one, so both end here with null.
        if(TextUtils.isEmpty(json)||ObjectUtils.isEmpty(routerPamrsMap))
            return null;
        try {

            PushVCNamesBean pushVCNamesBean=JSON.parseObject(json,PushVCNamesBean.class);
            if(pushVCNamesBean==null){
                return null;
            }
            String uuid = pushVCNamesBean.getUuid();
            String data=pushVCNamesBean.getData();
            String key=pushVCNamesBean.getKey();
            if(TextUtils.isEmpty(uuid)||TextUtils.isEmpty(key)){
                return null;
            }
            String value=null;
            // A key present but mapped to null or an empty string is treated the same as a missing
            // key.
            if(routerPamrsMap.containsKey(key)){
                value=routerPamrsMap.get(key);
            }
            if(TextUtils.isEmpty(value)){
                return  null;
            }
            // The result holds three entries, for example request
            // {"uuid":"u1","key":"a","data":"x"} with a→"/r" gives uuid u1, data x and a "/r". A
            // key of "uuid" or "data" overwrites that entry. HashMap sets no field order.
            Map<String, String> dataMap = new HashMap();
            dataMap.put("uuid", uuid);
            dataMap.put("data", data);
            dataMap.put(key, value);
            String s = JSON.toJSONString(dataMap);
            MLog.e("转为json:::"+s);
            return TextUtils.isEmpty(s)?null:s;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 为了通过vcname推送消息
     * @param json
     * @return
     */
    public static String pushVCNames(String json,List<RouterBean> pramsList){
        if(TextUtils.isEmpty(json)||ObjectUtils.isEmpty(pramsList))
            return null;
        try {

            PushVCNamesBean pushVCNamesBean=JSON.parseObject(json,PushVCNamesBean.class);
            if(pushVCNamesBean==null){
                return null;
            }
            String uuid = pushVCNamesBean.getUuid();
            String data=pushVCNamesBean.getData();
            String key=pushVCNamesBean.getKey();
            if(TextUtils.isEmpty(uuid)||TextUtils.isEmpty(key)){
                return  null;
            }
            String value=null;
            // The loop does not stop at a match, so with duplicate keys the last bean wins. A bean
            // with a null key throws here and the catch turns it into null.
            for (RouterBean bean :pramsList){
                if(bean.getKey().equals(key)){
                    value=bean.getValue();
                }
            }
            if(TextUtils.isEmpty(value)){
                return  null;
            }
            Map<String, String> dataMap = new HashMap();
            dataMap.put("uuid", uuid);
            dataMap.put("data", data);
            dataMap.put(key, value);
            String s = JSON.toJSONString(dataMap);
            MLog.e("转为json:::"+s);
            return TextUtils.isEmpty(s)?null:s;
        } catch (Exception e) {
            return null;
        }

    }






}
