/*
 * Shows a vehicle's daily duty report: the departure and last-position records, driver names, a
 * mileage and duration summary, and a way to phone the drivers. When isStart runs, the fragment
 * registers for EventBus events, builds the phone dialog, and requests the report for vbiId and an
 * optional searchDate. A reply with status "4" fills both panels and the summary line, and it is
 * kept for onContact. An EventBus event with code -1114 repeats the request, and onDestroy
 * unregisters.
 */
package com.obravik.contacts_module.ui.device.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.widgets.CustomListDetailView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.device.presenter.DevicePresenter;
import com.obravik.contacts_module.ui.device.presenter.IDeviceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.VehicleDutyDailyBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 作业日报
 */

public class WorkRreportFragment extends BaseFragment<IDeviceContract.Presenter> implements IDeviceContract.View {
    CustomListDetailView viewOutRecord;
    CustomListDetailView viewLastState;
    TextView tvStatisticsDesc;

    private String vbiId;
    /**
     * Both values come from initData's bundle; an empty searchDate is left out of the request.
     */
    private String searchDate;
    /**
     * The last report received; onContact reads its driver list. It is null until a status-"4"
     * reply arrives.
     */
    private VehicleDutyDailyBean vehicleDutyDailyBean;

    /**
     * Created in isStart before the first request, so it already exists by the time onContact can
     * open it.
     */
    private MySelectDialog<DriversBean> dialogPhone;

    @Override
    public IDeviceContract.Presenter initPresenter() {
        return new DevicePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_work_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // These keys are the same ones newInstance writes; a missing key yields "".
            vbiId = savedInstanceState.getString("vbiId", "");
            searchDate = savedInstanceState.getString("searchDate", "");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        viewOutRecord = (CustomListDetailView) findViewById(R.id.view_out_record);
        viewLastState = (CustomListDetailView) findViewById(R.id.view_last_state);
        tvStatisticsDesc = (TextView) findViewById(R.id.tv_statistics_desc);

        findViewById(R.id.btn_contact).setOnClickListener(v2 -> onContact());
    }

    @Override
    public void isStart() {
        // Registration here is paired with unregistration in onDestroy, so refresh events reach
        // the fragment only between those two calls.
        EventBusUtils.register(this);

        // The dialog is created before getData, because onContact opens it only after a report has
        // been stored.
        initDialogPhone();

        getData();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    private void getData() {
        // The request URL is carried inside the params object. When searchDate is empty, the
        // request carries vbiId alone.
        HttpParams params = new HttpParams(URLs.VEHICLE_DUTY_DAILY);
        params.put("vbiId", vbiId);
        if (!StringUtils.isEmpty(searchDate)) {
            params.put("searchDate", searchDate);
        }
        mPresenter.vehicleDutyDaily(params);
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String status) {
        // Only status "4" is taken as the daily report; other statuses are ignored.
        if ("4".equals(status)) {
            vehicleDutyDailyBean = (VehicleDutyDailyBean) obj;
            // The field is assigned before this check, so after a null reply onContact shows its
            // no-phone toast, while the panels keep their earlier rows.
            if (vehicleDutyDailyBean == null) {
                ToastUtils.show("无法获取日报数据!");
                return;
            }
            String drivers = "";
            // Each name gets a leading comma, so drivers named A and B build ",A,B". A null driver
            // list skips the loop and leaves "".
            for (int i = 0; vehicleDutyDailyBean.getDrivers() != null && i < vehicleDutyDailyBean.getDrivers().size(); i++) {
                drivers += "," + vehicleDutyDailyBean.getDrivers().get(i).getEmpName();
            }
            viewOutRecord.clean();
            viewOutRecord.put("出车时间", vehicleDutyDailyBean.getAttendanceTime());
            // An empty address is put without the location icon; a non-empty address is put with
            // it.
            if (StringUtils.isEmpty(vehicleDutyDailyBean.getBeginAdd())) {
                viewOutRecord.put("出车位置", vehicleDutyDailyBean.getBeginAdd());
            } else {
                viewOutRecord.put("出车位置", vehicleDutyDailyBean.getBeginAdd(), R.mipmap.icon_location_window_address2);
            }
            viewOutRecord.put("位置说明", vehicleDutyDailyBean.getBeginArea());
            // Dropping the first character removes the leading comma, turning ",A,B" into "A,B";
            // an empty string is kept as it is. Both panels show the same driver names.
            viewOutRecord.put("司机", drivers.length() == 0 ? drivers : drivers.substring(1));

            viewLastState.clean();
            viewLastState.put("最后时间", vehicleDutyDailyBean.getAttendanceEndTime());
            if (StringUtils.isEmpty(vehicleDutyDailyBean.getEndAdd())) {
                viewLastState.put("最后位置", vehicleDutyDailyBean.getEndAdd());
            } else {
                viewLastState.put("最后位置", vehicleDutyDailyBean.getEndAdd(), R.mipmap.icon_location_window_address2);
            }
            viewLastState.put("位置说明", vehicleDutyDailyBean.getEndArea());
            viewLastState.put("司机", drivers.length() == 0 ? drivers : drivers.substring(1));

            tvStatisticsDesc.setText("日累计行驶里程" + vehicleDutyDailyBean.getDriverMileage()
                    + "km，累计行驶时长" + vehicleDutyDailyBean.getDriverTime() + "h");
        }
    }

    @Override
    public void showError(String e) {

    }

    private void initDialogPhone() {
        // A click on a driver with no phone number does nothing; otherwise that number is passed
        // to PhoneUtils.dial.
        dialogPhone = new MySelectDialog<>(getContext());
        dialogPhone.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter mAdapter, List mDatas, int position) {
                DriversBean bean = (DriversBean) mDatas.get(position);
                if (StringUtils.isEmpty(bean.getPhoneNum())) {
                    return;
                }
                PhoneUtils.dial(bean.getPhoneNum());
            }
        });
    }

    /**
     * Both values are stored in the arguments under the keys that initData reads.
     */
    public static WorkRreportFragment newInstance(String vbiId, String searchDate) {
        WorkRreportFragment fragment = new WorkRreportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vbiId", vbiId);
        bundle.putString("searchDate", searchDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onContact() {
        // A toast is shown when there is no report, no driver list, or an empty list.
        if (vehicleDutyDailyBean == null
                || vehicleDutyDailyBean.getDrivers() == null
                || vehicleDutyDailyBean.getDrivers().size() == 0) {
            ToastUtils.show("没有查到司机电话号码!");
            return;
        }
        // Exactly one driver with a phone number is dialled directly. One driver without a number,
        // or several drivers, opens the picker instead.
        if (vehicleDutyDailyBean.getDrivers().size() == 1
                && !StringUtils.isEmpty(vehicleDutyDailyBean.getDrivers().get(0).getPhoneNum())) {
            PhoneUtils.dial(vehicleDutyDailyBean.getDrivers().get(0).getPhoneNum());
        } else {
            List<DriversBean> list = new ArrayList<>();
            // The drivers are copied into a new list before being handed to the dialog.
            list.addAll(vehicleDutyDailyBean.getDrivers());
            dialogPhone.setData(list);
            dialogPhone.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onRefresh(AnyEventType event) {
        // Only code -1114 triggers a reload, which reuses the stored vbiId and searchDate; other
        // event codes are ignored.
        if (event.getEventCode() == -1114) {
            getData();
        }
    }
}
