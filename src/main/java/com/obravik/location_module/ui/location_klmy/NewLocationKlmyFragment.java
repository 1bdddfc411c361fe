/*
 * Map-page fragment, reached through its ARouter path, that fills in the car and facility detail
 * panels and handles their buttons by overriding callbacks of AbsLocationKlmyFragment. The base
 * class owns the panel views and mPresenter and calls these methods; this class keeps no state of
 * its own. Car actions send a follow request, call drivers, open the track screen or start
 * external navigation, and facility navigation needs stored coordinates. The follow label and icon
 * come from the same isUserAttended flag that decides whether the follow request cancels.
 */
package com.obravik.location_module.ui.location_klmy;

import android.text.Html;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;

import toast.ToastUtils;

import java.util.Map;

@Route(path = "/location_klmy/newLocationKlmyFragment")
public class NewLocationKlmyFragment extends AbsLocationKlmyFragment {

    /**
     * Map taps are only logged; no panel or selection changes here.
     */
    @Override
    public void aMapOnClick(LatLng latLng) {
        MLog.e(TAG, "点击的对象开始");
    }

    @Override
    public void carBottomDetailsFunction(CarLocationBean b, int type) {
        // Any type other than 1 to 4 falls through every branch and does nothing.
        if (b == null) return;

        if (type == 1) {
            //关注
            HttpParams params = new HttpParams(URLs.ADD_ATTENTION);
            params.put("contentId", b.getVbiId());
            params.put("contentType", "1");
            // isCancel is true when isUserAttended is "1", so the same button toggles: a followed
            // car is unfollowed and any other value follows it.
            params.put("isCancel", "1".equals(b.getIsUserAttended()));
            mPresenter.addAttention(params);
        } else if (type == 2) {
            //司机
            if (CollectionUtils.isEmpty(b.getDrivers())) {
                ToastUtils.show("该车辆未配置司机!");
                return;
            }
            // The call click is recorded before the phone check, so it counts even when the single
            // driver has no number.
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_C_CALL_CLICK);
            // One driver is dialled directly only if a phone number is set, otherwise the same
            // missing-driver toast shows; two or more drivers go to callPhoneList as a whole list.
            if (CollectionUtils.size(b.getDrivers()) == 1) {
                String phone = b.getDrivers().get(0).getPhoneNum();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("该车辆未配置司机!");
                    return;
                }
                LocationModuleUtils.callPhone(phone);
            } else
                LocationModuleUtils.callPhoneList(requireActivity(), b.getDrivers());

        } else if (type == 3) {
            //轨迹
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_C_TRAJECTORY_CLICK);
            // The track screen gets one license string: the project inner number, with the vehicle
            // license passed as getDefaultValue's fallback.
            ARouter.getInstance().build("/contacts/carTrackActivityTo")
                    .withString("license", StrUtil.getDefaultValue(b.getProjectInnerNo(), StrUtil.getDefaultValue(b.getVehLicense())))
                    .navigation(requireActivity());
        } else if (type == 4) {
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.LOC_C_NAV_CLICK);
            // The destination label joins city and area with no separator, e.g. city "A" and area
            // "B" give "AB".
            LocationModuleUtils.navigationMap(requireActivity(),
                    b.getVcpShiftLat(),
                    b.getVcpShiftLon(),
                    b.getVcpCity() + b.getVcpArea());
        }
    }

    @Override
    public void facilityNavigationFunction(FacilityInfoBean b) {
        if (b != null) {
            String lat = b.getPositionLat();
            String lon = b.getPositionLon();
            // An empty coordinate skips navigation silently; non-empty values must be numeric
            // text, since Double.parseDouble throws NumberFormatException otherwise.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon))
                return;

            LocationModuleUtils.navigationMap(requireActivity(),
                    Double.parseDouble(lat),
                    Double.parseDouble(lon),
                    b.getPositionAddress());
        }
    }

    @Override
    public void setCarLayoutDetails(CarLocationBean b) {
        if (b == null) return;
        //车牌号
        tvPlate.setText(LocationModuleUtils.combinationString(b.getProjectInnerNo(), b.getVehLicense()));
        //状态
        Map<String, Object> nameAndDrawable = LocationModuleUtils.getNameAndDrawable(b.getOnlineStatus());
        // getNameAndDrawable must supply both "name" and "drawableId", because
        // setBackgroundResource unboxes drawableId and a null there throws.
        String name = (String) nameAndDrawable.get("name");
        Integer drawableId = (Integer) nameAndDrawable.get("drawableId");
        tvState.setText(name);
        tvState.setBackgroundResource(drawableId);
        //车辆类型
        tvType.setText(StrUtil.getDefaultValue(b.getVehClassName()));
        //司机姓名
        String nameAndPhone = LocationModuleUtils.getDriverNameAndPhone(b.getDrivers());
        // After the driver text, speed is rounded (42.6 gives "43km/h") and mileage defaults to
        // "0" when empty, then is truncated by the int cast ("12.9" gives "12km").
        tvDriver.setText(nameAndPhone);
        //车队名称
        tvTeam.setText(StrUtil.getDefaultValue(b.getVehGroupName()));
        //车速
        tvSpeed.setText(Math.round(b.getVcpGpsSpeed()) + "km/h");
        //里程
        tvMile.setText((int) Double.parseDouble(StrUtil.getDefaultValue(b.getTodayMileage(), "0")) + "km");
        //状态发生时间
        String time = TimeUtil.long2String(b.getRecentAcconTime(), TimeUtil.FORMAT1);
        // An empty formatted time shows a grey placeholder through Html.fromHtml; the address
        // below uses the same style and also treats whitespace-only text as missing.
        if (TextUtils.isEmpty(time))
            tvTime.setText(Html.fromHtml("<font color=\"#999999\">暂无时间</font>"));
        else tvTime.setText(time);
        //地址
        if (TextUtils.isEmpty(b.getAddress()) || TextUtils.isEmpty(b.getAddress().trim()))
            tvAddress.setText(Html.fromHtml("<font color=\"#999999\">暂无地址</font>"));
        else tvAddress.setText(b.getAddress().trim());
        // Only "1" counts as followed, matching the isCancel test in carBottomDetailsFunction, so
        // the label offers the action the button will send.
        if (TextUtils.equals("1", b.getIsUserAttended())) {
            iconAttendance.setBackgroundResource(R.mipmap.icon_attention);
            tvAttendance.setText("取消关注");
        } else {
            iconAttendance.setBackgroundResource(R.mipmap.icon_unattention);
            tvAttendance.setText("关注");
        }
    }

    @Override
    public void setFacilityLayoutDetails(FacilityInfoBean b) {
        if (b == null) return;
        //状态
        String isEnable = b.getIsEnable();//0-在用 1-停用 2-报废  3-维修
        // TextUtils.equals is null-safe, so a null or unknown code sets an empty label instead of
        // leaving the previous facility's text.
        if (TextUtils.equals("0", isEnable))
            tvStateF.setText("在用");
        else if (TextUtils.equals("1", isEnable))
            tvStateF.setText("停用");
        else if (TextUtils.equals("2", isEnable))
            tvStateF.setText("报废");
        else if (TextUtils.equals("3", isEnable))
            tvStateF.setText("维修");
        else tvStateF.setText("");
        //设施名称
        tvNameF.setText(StrUtil.getDefaultValue(b.getFacilityName()));
        //设施类型
        tvTypeF.setText(StrUtil.getDefaultValue(b.getFacilityTypeName()));
        //编号
        tvCodeF.setText(StrUtil.getDefaultValue(b.getFacilityCode()));
        //录入时间
        tvTimeF.setText(TimeUtil.long2String(b.getCreateTime(), TimeUtil.FORMAT1));
        //地址
        tvAddressF.setText(StrUtil.getDefaultValue(b.getPositionAddress()));
    }
}
