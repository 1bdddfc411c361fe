/*
 * Shows a vehicle's device details for the vbiId argument: an update time, a block of vehicle
 * fields and one row per driver. initPresenter picks one of two presenters from a login flag, and
 * isStart registers for EventBus events and fetches the data once. An AnyEventType event with code
 * -1114 fetches it again, and onDestroy unregisters. Answers arrive in showResult(result, tag)
 * with tag "3" and are written into three CustomListDetailView blocks.
 */
package com.obravik.contacts_module.ui.device.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomListDetailView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.device.presenter.DeviceKlmyPresenter;
import com.obravik.contacts_module.ui.device.presenter.DevicePresenter;
import com.obravik.contacts_module.ui.device.presenter.IDeviceContract;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class DeviceMessageFragment extends BaseFragment<IDeviceContract.Presenter> implements IDeviceContract.View {
    CustomListDetailView viewTime;
    CustomListDetailView viewCarMessage;
    CustomListDetailView viewDriver;
    private String vbiId;

    /**
     * The presenter chosen in initPresenter handles the request and replies through showResult
     * with tag "3".
     */
    private void getData() {
        HashMap<String, Object> option = new HashMap<>();
        option.put("vbiId", vbiId);
        mPresenter.getVehEquipment(option);
    }

    public static DeviceMessageFragment newInstance(String vbiId) {
        DeviceMessageFragment fragment = new DeviceMessageFragment();
        Bundle args = new Bundle();
        args.putString("vbiId", vbiId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_device_message;
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // A missing key gives "" rather than null.
            vbiId = bundle.getString("vbiId", "");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View mView) {
        viewTime = findViewById(R.id.view_time);
        viewCarMessage = findViewById(R.id.view_car_message);
        viewDriver = findViewById(R.id.view_driver);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        //注册事件
        EventBusUtils.register(this);
        // Registering before the first fetch means a refresh event sent while that fetch is in
        // flight still triggers a reload.
        getData();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Subscribe
    public void onRefresh(AnyEventType event) {
        // reload when the device info refresh event arrives
        if (event.getEventCode() == -1114) {
            getData();
        }
    }
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册事件
        EventBusUtils.unregister(this);
    }

    @Override
    public IDeviceContract.Presenter initPresenter() {
        // getLoginInfo() is dereferenced without a check, so login info must already be stored
        // when the fragment is created; both presenters implement the same contract, so the rest
        // of the fragment doesn't change.
        if(Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            return new DeviceKlmyPresenter();
        }else {
            return new DevicePresenter();
        }
    }

    @Override
    public void showResult(Object result, String tag) {
        if ("3".equals(tag)) {
            // The cast assumes that tag "3" always carries a VehEquipmentBean, and bean is used
            // without a null check.
            VehEquipmentBean bean = (VehEquipmentBean) result;
            // Each block is cleaned before it is refilled, because this method runs again after
            // every refresh event.
            viewTime.clean();
            // Null or empty fields are shown as "" so that every label still appears.
            viewTime.put("更新时间", StringUtils.isEmpty(bean.getRecentAcconTime()) ? "" : bean.getRecentAcconTime());
            viewCarMessage.clean();
            LoginBean.ProjectListBean info = Storage.getInstance().getProjectInfo();
            // The project row is added only when project info is stored; otherwise it is left out,
            // and the other rows still appear.
            if (info != null) {
                viewCarMessage.put("所属项目", StrUtil.getDefaultValue(info.getProjectName()));
            }
            viewCarMessage.put("出厂编号", StringUtils.isEmpty(bean.getProductSerialNo()) ? "" : bean.getProductSerialNo());
            viewCarMessage.put("车牌号", StringUtils.isEmpty(bean.getLicense()) ? "" : bean.getLicense());
            viewCarMessage.put("车架号", StringUtils.isEmpty(bean.getFrameNo()) ? "" : bean.getFrameNo());
            viewCarMessage.put("车辆类型", StringUtils.isEmpty(bean.getVehClass()) ? "" : bean.getVehClass());
            viewCarMessage.put("车辆型号", StringUtils.isEmpty(bean.getVehTypeName()) ? "" : bean.getVehTypeName());
            viewCarMessage.put("项目车号", StringUtils.isEmpty(bean.getManufacturingNo()) ? "" : bean.getManufacturingNo());
            viewCarMessage.put("项目车队", StringUtils.isEmpty(bean.getVehGroupName()) ? "" : bean.getVehGroupName());
            viewCarMessage.put("新增时间", StringUtils.isEmpty(bean.getApplyVehTime()) ? "" : bean.getApplyVehTime());
            viewCarMessage.put("主发动机编号", StringUtils.isEmpty(bean.getChassisNo()) ? "" : bean.getChassisNo());
            viewCarMessage.put("副发动机编号", StringUtils.isEmpty(bean.getViceEngineNo()) ? "" : bean.getViceEngineNo());

            viewDriver.clean();
            // Each driver adds a row with the name as label and the phone number as value; with no
            // drivers the block stays empty after clean().
            if (!ObjectUtils.isEmpty(bean.getDrivers()) && bean.getDrivers().size() > 0) {
                for (int i = 0; i < bean.getDrivers().size(); i++) {
                    viewDriver.put(bean.getDrivers().get(i).getEmpName(), bean.getDrivers().get(i).getPhoneNum());
                }
            }
        }
    }
}
