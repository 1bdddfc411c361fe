/*
 * Decides whether newly fetched data for a home page card matches what that card already holds.
 * Four isSameObject overloads, one per holder type, each read the holder's permission code and
 * stored object. They treat both sides empty as equal and only one side empty as different, then
 * pick a comparison by code. Every comparison is by toString text rather than equals, so the
 * result is only as precise as the beans' toString output. List order counts, and a code not
 * listed or a pair of the wrong types yields false.
 */
package com.obravik.home_module.ui.home.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.home_module.ui.home.bean.HomeModelBean;
import com.obravik.home_module.ui.home.bean.HomePageCarBean;
import com.obravik.home_module.ui.home.bean.HomePagePersonBean;
import com.obravik.home_module.ui.home.bean.HomePersonCarBean;
import com.obravik.home_module.ui.home.bean.OverTimeCostBean;
import com.obravik.home_module.ui.home.bean.QualityBean;
import com.obravik.home_module.ui.more.bean.SecondMenuBean;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetEmpCountListByEmpBean;
import com.obravik.network_library.model.home.GetFrontPageProjectRankBean;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.SelectRegisterCountBean;

import java.util.List;

/**
 * Holds only static methods. The overload is chosen at compile time from the declared holder type,
 * so a holder typed only as Object matches none of them.
 */
public class DiffUtils {

    /**
     * 比较判断数据是否相同
     *
     * @param homeModelBean
     * @param o
     * @return
     */
    public static boolean isSameObject(HomeModelBean homeModelBean, Object o) {

        // A null holder is never equal to anything, including a null o.
        if (homeModelBean == null) return false;

        String permissionCode = homeModelBean.getPermissionCode();
        Object object = homeModelBean.getObject();
        // ObjectUtils.isEmpty counts null and empty collections as empty. A holder with an empty
        // list and an incoming null give true here, before the permission code is even looked at.
        if (ObjectUtils.isEmpty(homeModelBean.getObject()) && ObjectUtils.isEmpty(o)) {
            return true;
        }
        // Reaching here with either side empty means only one side is empty, which counts as
        // changed. A holder without a permission code also returns false.
        if (TextUtils.isEmpty(permissionCode) || ObjectUtils.isEmpty(object) || ObjectUtils.isEmpty(o))
            return false;
        // A String switch matches codes by exact, case-sensitive equality.
        switch (permissionCode) {
            case "APPCGJ0602000":
                try {
                    if (object instanceof List<?> && o instanceof List<?>) {
                        // List.toString joins element texts in order, so [a, b] and [b, a] differ.
                        // Any exception is swallowed, and the case then falls through to false.
                        return TextUtils.equals(((List<?>) object).toString(), ((List<?>) o).toString());
                    }
                } catch (Exception e) {
                }
                break;
            // Both values must be of the expected class; if either is not, the break leads to the
            // final false.
            case "APPCGJ0601000":
                if (object instanceof GetFrontPageProjectRankBean && o instanceof GetFrontPageProjectRankBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ0605000":
                try {
                    if (object instanceof List<?> && o instanceof List<?>) {
                        return TextUtils.equals(((List<?>) object).toString(), ((List<?>) o).toString());
                    }
                } catch (Exception e) {
                }
                break;
            // Menu lists are compared item by item instead of as one string. The casts are
            // unchecked, so an element of another class fails only at get, with a
            // ClassCastException that the catch turns into false. A null element fails the same
            // way on toString.
            case "APPCGJ0603000":
                try {
                    if (object instanceof List<?> && o instanceof List<?>) {
                        List<HomePageMenuBean> fist = (List<HomePageMenuBean>) object;
                        List<HomePageMenuBean> last = (List<HomePageMenuBean>) o;
                        // Unequal sizes end the check early: 3 items against 4 returns false
                        // without looking at any item.
                        if (CollectionUtils.size(fist) != CollectionUtils.size(last)) return false;
                        for (int i = 0; i < fist.size(); i++) {
                            HomePageMenuBean fistBean = fist.get(i);
                            HomePageMenuBean lastBean = last.get(i);
                            if (!TextUtils.equals(fistBean.toString(), lastBean.toString())) {
                                return false;
                            }
                        }
                        // Reached only when the sizes match and every pair of item texts agreed.
                        // Two empty lists never get here, since the empty checks above already
                        // returned true for them.
                        return true;
                    }
                } catch (Exception e) {
                }
                break;
            // Both codes hold a PersonCardBean and share one comparison.
            case "APPCGJ0606000":
            case "APPCGJ0611000":
                if (object instanceof PersonCardBean && o instanceof PersonCardBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ0614000":
                if (object instanceof HomePersonCarBean && o instanceof HomePersonCarBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;

        }
        // Codes with no case here, and cases whose type check failed, all count as changed.
        return false;
    }


    /**
     * 比较判断数据是否相同 recycleViewItem
     *
     * @param homePagePersonBean
     * @param o
     * @return
     */
    public static boolean isSameObject(HomePagePersonBean homePagePersonBean, Object o) {

        // Same steps as the HomeModelBean overload, applied to person section items whose codes
        // run from APPCGJ061400101 to APPCGJ061400105.
        if (homePagePersonBean == null) return false;

        String permissionCode = homePagePersonBean.getPermissionCode();
        Object object = homePagePersonBean.getObject();
        if (ObjectUtils.isEmpty(homePagePersonBean.getObject()) && ObjectUtils.isEmpty(o)) {
            return true;
        }
        if (TextUtils.isEmpty(permissionCode) || ObjectUtils.isEmpty(object) || ObjectUtils.isEmpty(o))
            return false;
        switch (permissionCode) {
            // Each case pairs one code with one bean class; data of another class under the same
            // code is treated as changed.
            case "APPCGJ061400102":
                //注册人员
                if (object instanceof SelectRegisterCountBean && o instanceof SelectRegisterCountBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ061400101":
                //人员出勤率
                if (object instanceof GetEmpCountListByEmpBean && o instanceof GetEmpCountListByEmpBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;

            case "APPCGJ061400105":
                //超时工作统计
                if (object instanceof HomeOvertimeStaticBean && o instanceof HomeOvertimeStaticBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ061400104":
                //质量
                if (object instanceof QualityBean && o instanceof QualityBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            // This is the only code in this overload that holds a list, which is compared by its
            // full toString text in order.
            case "APPCGJ061400103":
                try {
                    if (object instanceof List<?> && o instanceof List<?>) {
                        return TextUtils.equals(((List<?>) object).toString(), ((List<?>) o).toString());
                    }
                } catch (Exception e) {
                }
                break;

        }
        return false;
    }

    /**
     * 比较判断数据是否相同 页面第二模块
     *
     * @param homePageCarBean
     * @param o
     * @return
     */
    public static boolean isSameObject(HomePageCarBean homePageCarBean, Object o) {

        // Same steps again for car section items, codes APPCGJ061400201 to APPCGJ061400205. Only
        // APPCGJ061400205 compares lists.
        if (homePageCarBean == null) return false;

        String permissionCode = homePageCarBean.getPermissionCode();
        Object object = homePageCarBean.getObject();
        if (ObjectUtils.isEmpty(homePageCarBean.getObject()) && ObjectUtils.isEmpty(o)) {
            return true;
        }
        if (TextUtils.isEmpty(permissionCode) || ObjectUtils.isEmpty(object) || ObjectUtils.isEmpty(o))
            return false;
        switch (permissionCode) {
            case "APPCGJ061400201":
                //今日出车
                if (object instanceof GetCarDutyToadyBean && o instanceof GetCarDutyToadyBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ061400203":
                //油耗
                if (object instanceof GetOilUseBean && o instanceof GetOilUseBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ061400204":
                //周期保养
                if (object instanceof GetMaintainTotalInfoBean && o instanceof GetMaintainTotalInfoBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ061400202":
                //预警
                if (object instanceof GetHomeWarningCountBean && o instanceof GetHomeWarningCountBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCGJ061400205":
                try {
                    if (object instanceof List<?> && o instanceof List<?>) {
                        return TextUtils.equals(((List<?>) object).toString(), ((List<?>) o).toString());
                    }
                } catch (Exception e) {
                }
                break;

        }
        return false;
    }

    /**
     * Same steps for SecondMenuBean items keyed by APPCONTENT codes. Several codes reuse bean
     * classes from the other overloads, such as GetCarDutyToadyBean under APPCONTENT0001, and both
     * APPCONTENT0005 and APPCONTENT0007 hold lists.
     */
    public static boolean isSameObject(SecondMenuBean secondMenuBean, Object o) {

        if (secondMenuBean == null) return false;

        String permissionCode = secondMenuBean.getPermissionCode();
        Object object = secondMenuBean.getObject();
        if (ObjectUtils.isEmpty(secondMenuBean.getObject()) && ObjectUtils.isEmpty(o)) {
            return true;
        }
        if (TextUtils.isEmpty(permissionCode) || ObjectUtils.isEmpty(object) || ObjectUtils.isEmpty(o))
            return false;
        switch (permissionCode) {
            case "APPCONTENT0001":
                if (object instanceof GetCarDutyToadyBean && o instanceof GetCarDutyToadyBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCONTENT0002":
                if (object instanceof GetHomeWarningCountBean && o instanceof GetHomeWarningCountBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCONTENT0003":
                if (object instanceof GetOilUseBean && o instanceof GetOilUseBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCONTENT0004":
                if (object instanceof GetMaintainTotalInfoBean && o instanceof GetMaintainTotalInfoBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCONTENT0006":
                if (object instanceof GetEmpCountListByEmpBean && o instanceof GetEmpCountListByEmpBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCONTENT0007":
                try {
                    if (object instanceof List<?> && o instanceof List<?>) {
                        return TextUtils.equals(((List<?>) object).toString(), ((List<?>) o).toString());
                    }
                } catch (Exception e) {
                }
                break;
            case "APPCONTENT0008":
                if (object instanceof QualityBean && o instanceof QualityBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCONTENT0009":
                if (object instanceof OverTimeCostBean && o instanceof OverTimeCostBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            case "APPCONTENT0010":
                if (object instanceof SelectRegisterCountBean && o instanceof SelectRegisterCountBean) {
                    String first = object.toString();
                    String last = o.toString();
                    return TextUtils.equals(first, last);
                }
                break;
            // Listed after the other cases but matched by value, so its position in the switch
            // does not matter.
            case "APPCONTENT0005":
                try {
                    if (object instanceof List<?> && o instanceof List<?>) {
                        return TextUtils.equals(((List<?>) object).toString(), ((List<?>) o).toString());
                    }
                } catch (Exception e) {
                }
                break;
        }
        // As in the other overloads, an unmatched code or type pair returns false.
        return false;
    }
}
