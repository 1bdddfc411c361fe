/*
 * Maps beans for vehicles, clock-ins, facilities, staff and task points to the drawable resource
 * ids used as their map marker icons. Most methods read a few status strings or flags from the
 * bean and pick one icon for an active or online state and another otherwise. The methods are
 * stateless and independent of each other. The two staff overloads reduce their beans to two
 * strings and delegate to getPeopleIcon(String, String).
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import com.obravik.common_library.R;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.EmpStaticEntityBean;
import com.obravik.network_library.model.location.EventKlmyBean;
import com.obravik.network_library.model.location.QueryCoreChildBean;

public class MarkerIconUtil {
    /**
     * 获取车的icon
     */
    public static int getCarIcon(CarLocationBean bean) {
        // The grey icon survives only for a null bean; every non-null bean ends in some branch
        // below, the final else included, and so gets a status icon.
        int resId = R.mipmap.common_icon_car_grey;
        if (bean == null) {
            return resId;
        }
        // vehClassName must be non-null, since contains is called on it directly. The two status
        // fields may be null because they are compared with the constant on the left.
        String vehClassName = bean.getVehClassName();
        String onlineStatus = bean.getOnlineStatus();
        String enableStatus = bean.getEnableStatus();

        // Branches are tested in order and the first substring match wins, so a class name
        // containing several keys gets the earlier icon, except that 大型压缩车 and 湿式扫路车 are
        // kept out of the broader 压缩车 and 扫路车 branches. Any name containing 纯电动 gets the
        // type1 icons whatever its kind.
        if (vehClassName.contains("纯电动")) {
            // Every branch uses the same three-way choice. An enableStatus of 维修 wins first and
            // gives the _2 icon even for an online vehicle. Otherwise onlineStatus "0" gives _1,
            // and anything else, null included, gives _3.
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type1_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type1_1;//在线
            } else {
                resId = R.mipmap.icon_car_type1_3;//离线
            }
        } else if (vehClassName.contains("餐厨垃圾车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type2_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type2_1;
            } else {
                resId = R.mipmap.icon_car_type2_3;
            }
        } else if (vehClassName.contains("车厢可卸垃圾车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type3_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type3_1;
            } else {
                resId = R.mipmap.icon_car_type3_3;
            }
        } else if ((vehClassName.contains("压缩车") && !vehClassName.contains("大型压缩车"))
                || vehClassName.contains("装卸")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type4_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type4_1;
            } else {
                resId = R.mipmap.icon_car_type4_3;
            }
        } else if (vehClassName.contains("日系压缩式垃圾车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type5_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type5_1;
            } else {
                resId = R.mipmap.icon_car_type5_3;
            }
        } else if (vehClassName.contains("桶装垃圾车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type6_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type6_1;
            } else {
                resId = R.mipmap.icon_car_type6_3;
            }
        } else if (vehClassName.contains("对接车")
                || vehClassName.contains("运输车")
                || vehClassName.contains("转运车")
                || vehClassName.contains("勾臂车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type7_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type7_1;
            } else {
                resId = R.mipmap.icon_car_type7_3;
            }
        } else if (vehClassName.contains("压缩式对接垃圾车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type8_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type8_1;
            } else {
                resId = R.mipmap.icon_car_type8_3;
            }
        } else if (vehClassName.contains("大型压缩车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type9_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type9_1;
            } else {
                resId = R.mipmap.icon_car_type9_3;
            }
        } else if (vehClassName.contains("扫路车") && !vehClassName.contains("湿式扫路车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type10_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type10_1;
            } else {
                resId = R.mipmap.icon_car_type10_3;
            }
        } else if (vehClassName.contains("湿式扫路车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type11_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type11_1;
            } else {
                resId = R.mipmap.icon_car_type11_3;
            }
        } else if (vehClassName.contains("洗扫车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type12_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type12_1;
            } else {
                resId = R.mipmap.icon_car_type12_3;
            }
        } else if (vehClassName.contains("清洗车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type13_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type13_1;
            } else {
                resId = R.mipmap.icon_car_type13_3;
            }
        } else if (vehClassName.contains("护栏")
                || vehClassName.contains("养护")
                || vehClassName.contains("督查车")
                || vehClassName.contains("市政车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type14_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type14_1;
            } else {
                resId = R.mipmap.icon_car_type14_3;
            }
        } else if (vehClassName.contains("吸粪车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type15_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type15_1;
            } else {
                resId = R.mipmap.icon_car_type15_3;
            }
        } else if (vehClassName.contains("吸污车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type16_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type16_1;
            } else {
                resId = R.mipmap.icon_car_type16_3;
            }
        } else if (vehClassName.contains("洗墙车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type17_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type17_1;
            } else {
                resId = R.mipmap.icon_car_type17_3;
            }
        } else if (vehClassName.contains("抑尘车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type18_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type18_1;
            } else {
                resId = R.mipmap.icon_car_type18_3;
            }
        } else if (vehClassName.contains("天然气")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type19_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type19_1;
            } else {
                resId = R.mipmap.icon_car_type19_3;
            }
        } else if (vehClassName.contains("三轮")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type20_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type20_1;
            } else {
                resId = R.mipmap.icon_car_type20_3;
            }
        } else if (vehClassName.contains("挖掘机")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type21_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type21_1;
            } else {
                resId = R.mipmap.icon_car_type21_3;
            }
        } else if (vehClassName.contains("铲车")) {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type22_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type22_1;
            } else {
                resId = R.mipmap.icon_car_type22_3;
            }
        } else {
            if ("维修".equals(enableStatus)) {
                resId = R.mipmap.icon_car_type1_2;
            } else if ("0".equals(onlineStatus)) {
                resId = R.mipmap.icon_car_type1_1;
            } else {
                resId = R.mipmap.icon_car_type1_3;
            }
        }
        return resId;
    }

    /**
     * Only a dutyType of "0" gives the clock-on icon; any other value, null included, and a null
     * bean give the down icon.
     */
    public static int getClockIcon(EmpClockInBean bean) {
        int resId = R.mipmap.common_clock_down_icons;
        if (bean == null) {
            return resId;
        }
        resId = TextUtils.equals("0", bean.getDutyType()) ? R.mipmap.common_clock_on_icon : R.mipmap.common_clock_down_icons;
        return resId;
    }

    /**
     * 获取设施的icon
     */
    public static int getFacilityIcon(FacilityInfoBean bean) {
        // Starts at 0 rather than a drawable, so a null bean yields resource id 0, which callers
        // must handle.
        int resId = 0;
        if (bean == null) {
            return resId;
        }
        // Facility types are string codes compared exactly. Within each type, isEnable "0" picks
        // the coloured icon and any other value, null included, picks the grey one.
        if ("0".equals(bean.getFacilityType())) {
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.iconfac_lajizhongzhuanzhan;
            } else {
                resId = R.mipmap.iconfac_lajizhongzhuanzhan_gray;
            }
        } else if ("4".equals(bean.getFacilityType())) {//取水点
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.iconfac_qushuidian;
            } else {
                resId = R.mipmap.iconfac_qushuidian_gray;
            }
        } else if ("6".equals(bean.getFacilityType())) {//工具房
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.icon_tool_house_green;
            } else {
                resId = R.mipmap.icon_tool_house_grey;
            }
        } else if ("7".equals(bean.getFacilityType())) {//加油站
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.iconfac_sheshichaxun_jiayouzhan;
            } else {
                resId = R.mipmap.iconfac_sheshichaxun_jiayouzhan_gray;
            }
        } else if ("8".equals(bean.getFacilityType())) {
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.iconfac_jizhongshoujidian;
            } else {
                resId = R.mipmap.iconfac_jizhongshoujidian_gray;
            }
        } else if ("10".equals(bean.getFacilityType())) {//停车场
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.iconfac_tingchechang;
            } else {
                resId = R.mipmap.iconfac_tingchechang_gray;
            }
        } else if ("31".equals(bean.getFacilityType())) {//垃圾填埋场
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.iconfac_lajitianmaichang;
            } else {
                resId = R.mipmap.iconfac_lajitianmaichang_gray;
            }
        } else if ("42".equals(bean.getFacilityType())) {//垃圾箱
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.icon_rubbish_green;
            } else {
                resId = R.mipmap.icon_rubbish_grey;
            }
        } else if ("50".equals(bean.getFacilityType())) {//可回收物站
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.icon_rubbish_gather_green;
            } else {
                resId = R.mipmap.icon_rubbish_gather_grey;
            }
        } else if ("51".equals(bean.getFacilityType())) {//有害垃圾站
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.icon_rubbish_gather_red;
            } else {
                resId = R.mipmap.icon_rubbish_gather_grey;
            }
        } else if ("52".equals(bean.getFacilityType())) {//湿垃圾站
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.icon_rubbish_gather_yellow;
            } else {
                resId = R.mipmap.icon_rubbish_gather_grey;
            }
        } else if ("53".equals(bean.getFacilityType())) {//干垃圾站
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.icon_rubbish_gather_blue;
            } else {
                resId = R.mipmap.icon_rubbish_gather_grey;
            }
        } else {
            if ("0".equals(bean.getIsEnable())) {
                resId = R.mipmap.icon_default_facility_green;
            } else {
                resId = R.mipmap.icon_default_facility_grey;
            }
        }
        return resId;
    }

    /**
     * 获取人的icon
     */
    public static int getPeopleIcon(EmpStaticEntityBean bean) {
        // A null bean leaves both strings empty, so the delegate returns the grey default.
        String onlineStatus = "";
        String empType = "";
        if (bean != null) {
            onlineStatus = bean.getOnlineStatus();
            // onlineStatus is passed on as read and may be null; the delegate compares it with
            // TextUtils.equals, which accepts null.
            empType = StrUtil.getDefaultValue(bean.getEmpType());
        }
        return getPeopleIcon(empType, onlineStatus);
    }

    /**
     * 获取人的icon
     */
    public static int getPeopleIcon(EmpLocationBean.DataListBean bean) {
        String onlineStatus = "";
        String empType = "";
        if (bean != null) {
            onlineStatus = bean.getOnlineStatus();
            // Same reduction as the overload above, for the other bean type.
            empType = StrUtil.getDefaultValue(bean.getEmpType());
        }
        return getPeopleIcon(empType, onlineStatus);
    }

    /**
     * An empty empType gives the grey icon whatever the status. Otherwise onlineStatus "2" selects
     * the _l variant and any other value the _u one. For example, empType "3" with status "2"
     * gives common_icon_location_y_m_l.
     */
    public static int getPeopleIcon(String empType, String onlineStatus) {
        int resId = R.mipmap.common_icon_people_grey;
        if (TextUtils.isEmpty(empType)) {
            return resId;
        }

        //1残疾人 2巡马 3游马 4游卫 5收集
        //当前默认值
        resId = TextUtils.equals(onlineStatus, "2") ? R.mipmap.common_icon_location_other_l : R.mipmap.common_icon_location_other_u;
        // Codes other than 1 to 5 have no case and keep the other icon chosen above.
        switch (empType) {
            case "1"://残疾人
                resId = TextUtils.equals(onlineStatus, "2") ? R.mipmap.common_icon_location_p_m_l : R.mipmap.common_icon_location_p_m_u;
                break;
            case "2"://巡马
                resId = TextUtils.equals(onlineStatus, "2") ? R.mipmap.common_icon_location_x_m_l : R.mipmap.common_icon_location_x_m_u;
                break;
            case "3"://游马
                resId = TextUtils.equals(onlineStatus, "2") ? R.mipmap.common_icon_location_y_m_l : R.mipmap.common_icon_location_y_m_u;
                break;
            case "4"://游卫
                resId = TextUtils.equals(onlineStatus, "2") ? R.mipmap.common_icon_location_y_w_l : R.mipmap.common_icon_location_y_w_u;
                break;
            case "5"://收集
                resId = TextUtils.equals(onlineStatus, "2") ? R.mipmap.common_icon_location_s_j_l : R.mipmap.common_icon_location_s_j_u;
                break;
        }
        return resId;
    }

    /**
     * 获取小事件的icon
     */
    public static int getFacilityIcon(EventKlmyBean bean) {
        // The bean is ignored; every call, null included, returns the same icon.
        int resId = R.mipmap.icon_default_event_klmy;
        return resId;
    }

    /**
     * 获取快路面的icon
     */
    public static int getFacilityIcon(QueryCoreChildBean bean) {
        // Default for a null bean and for smart-bucket type 3 tasks whose alarm is neither 1 nor
        // 2.
        int resId = R.mipmap.common_klmy_bg_l1;
        if (bean == null) {
            return resId;
        }
        String taskType = bean.getTaskType();
        boolean smartBucket = bean.isSmartBucket();
        boolean collectTransport = bean.isCollectTransport();
        // Only a smart bucket with taskType "3" goes through the alarm rules; every other bean is
        // decided by collectTransport alone.
        if (smartBucket && TextUtils.equals(taskType, "3")) {
            String taskId = bean.getTaskId();
            int alarm = bean.getAlarm();
            // Within an alarm level, an empty taskId gives the lower-numbered icon and a present
            // one the next. For example, alarm 2 with no task id gives l5, and with one gives l6.
            if (alarm == 1) {//告警
                if (TextUtils.isEmpty(taskId)) {
                    resId = R.mipmap.common_klmy_bg_l3;
                } else {
                    resId = R.mipmap.common_klmy_bg_l4;
                }
            } else if (alarm == 2) {
                if (TextUtils.isEmpty(taskId)) {
                    resId = R.mipmap.common_klmy_bg_l5;
                } else {
                    resId = R.mipmap.common_klmy_bg_l6;
                }
            }
        } else {
            if (collectTransport) {
                resId = R.mipmap.common_klmy_bg_l1;
            } else {
                resId = R.mipmap.common_klmy_bg_l2;
            }

        }
        return resId;
    }

    public static int getCarIcon(QueryCoreChildBean bean) {
        // A null bean counts as offline.
        boolean online = (bean != null && bean.isOnline());
        return online ? R.mipmap.location_bg_car_online : R.mipmap.location_bg_car_unline;
    }
}
