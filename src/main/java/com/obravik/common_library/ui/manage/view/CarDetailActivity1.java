/*
 * Shows one vehicle's details and lets the user edit its project number, plate, team and drivers.
 * isStart builds the team dialog and the driver list, then requests the vehicle by vbiId; tag
 * picks the editable layout (0) or the locked one (1). All server replies arrive in
 * showResult(Object, String), which branches on the code. The vehicle reply fills carBean and the
 * form and then fetches teams. The team reply loads the team dialog. The employee reply merges
 * staff with the current drivers for a multi-choice dialog. The edit reply posts events and closes
 * the screen. onSubmit sends the edit using carBean plus the form values.
 */
package com.obravik.common_library.ui.manage.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtils;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.manage.adapters.CarDriverAdapter;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarDetailActivity1 extends BaseMvpActivity<IManageContract.Presenter>
        implements IManageContract.View {

    @BindView(3628)
    LinearLayout linNumber;
    @BindView(3663)
    LinearLayout linPlate;
    @BindView(3680)
    LinearLayout linType;
    @BindView(3659)
    LinearLayout linModel;
    @BindView(3676)
    LinearLayout linTeam;
    @BindView(3650)
    LinearLayout linFactoryCode;
    @BindView(3647)
    LinearLayout linDriverItem;
    @BindView(4180)
    TextView tvCode;
    @BindView(3434)
    EditText etNumber;
    @BindView(3435)
    EditText etPlate;
    @BindView(4296)
    TextView tvType;
    @BindView(4219)
    TextView tvModel;
    @BindView(4275)
    TextView tvTeam;
    @BindView(4228)
    TextView tvNumberMust;
    @BindView(3534)
    ImageView imageTeam;
    @BindView(3950)
    RecyclerView rvDriver;

    /**
     * Mode switch read in isStart: 0 shows the team arrow and the required marker, 1 locks the
     * plate, number and team row, and any other value leaves the layout unchanged.
     */
    public int tag;
    /**
     * Required: when it is empty, isStart shows a toast and sends no request.
     */
    public String vbiId;
    public String bean2Json;

    /**
     * Null until the "codeEquipment" reply arrives. The team, driver and submit handlers all
     * refuse to act while it is null. Driver selection replaces its driver list.
     */
    private VehEquipmentBean carBean;
    /**
     * Holds the team list; a select position of -1 means no team was chosen, and submit then keeps
     * carBean's group.
     */
    private MySelectDialog<CarGroupBean> dialogTeam;
    private CarDriverAdapter adapterDriver;
    PinYinSelectDialog pinYinSelectDialog;
    /**
     * Null means the driver list has not been fetched yet. onGetDriver requests it only while it
     * is null, so later taps reuse the merged list.
     */
    private List<DriversBean> driversBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_car_detail1;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }


    @Override
    public void initEventAndData() {
        // Fills ARouter-routed parameters on this activity.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void isStart() {
        // Built before the vbiId check, so later callbacks that use the dialog and adapter find
        // them in place even when the check fails.
        initDialogTeam();
        initDriverAdapter();
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show("无法获取车辆ID!");
            return;
        }
        HttpParams httpParams = new HttpParams(ApiUrls.vehEquipmentUrl);
        httpParams.put("vbiId", vbiId);
        // Asynchronous: the result comes back through showResult with the "codeEquipment" code.
        mPresenter.getVehEquipment(httpParams);
        if (tag == 0) {
            carDevice();
        } else if (tag == 1) {
            carContacts();
        }
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }

    //设备相关
    private void carDevice() {
        imageTeam.setVisibility(View.VISIBLE);
        tvNumberMust.setVisibility(View.VISIBLE);
    }

    private void carContacts() {
        etPlate.setEnabled(false);
        etNumber.setEnabled(false);
        // Made non-clickable so the team row stops responding to taps in this read-only mode.
        linTeam.setClickable(false);
        imageTeam.setVisibility(View.GONE);
        tvNumberMust.setVisibility(View.GONE);
    }

    private void initDialogTeam() {
        dialogTeam = new MySelectDialog<>(this);
        // Only updates the displayed name; the chosen position itself is read from the dialog at
        // submit time.
        dialogTeam.setOnItemClickListener((adapter, data, pos) -> {
            CarGroupBean vehGroupBean = (CarGroupBean) data.get(pos);
            tvTeam.setText(vehGroupBean.getVehGroupName());
        });
    }

    private void initDriverAdapter() {
        rvDriver.setLayoutManager(new LinearLayoutManager(this));
        adapterDriver = new CarDriverAdapter();
        rvDriver.setAdapter(adapterDriver);
    }

    private void setValue(VehEquipmentBean vehEquipmentBean) {
        // A null bean leaves the form untouched.
        if (null == vehEquipmentBean) return;
        tvCode.setText(vehEquipmentBean.getProductSerialNo());
        etPlate.setText(vehEquipmentBean.getLicense());
        tvType.setText(vehEquipmentBean.getVehClass());
        tvModel.setText(vehEquipmentBean.getVehTypeName());
        etNumber.setText(vehEquipmentBean.getManufacturingNo());
        tvTeam.setText(vehEquipmentBean.getVehGroupName());
        // The adapter receives the vehicle's current drivers, and the driver picker later replaces
        // them.
        adapterDriver.setNewData(vehEquipmentBean.getDrivers());
        try {
            // Moves each cursor to the end of the loaded text; any failure here is only logged.
            etPlate.setSelection(etPlate.getText().toString().length());
            etNumber.setSelection(etNumber.getText().toString().length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(3676)
    void onGetTeam() {
        if (null == carBean) {
            ToastUtils.show("车辆详情数据获取失败!");
            return;
        }

        // isDoubleClick returning true drops the tap. The team reply only loads the dialog, so a
        // tap that has to fetch teams does not open it; the next tap does.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (dialogTeam == null || dialogTeam.getData().size() == 0) {
                mPresenter.queryTeam(ManagePresenter.codeQueryTeamDetail);
            } else {
                dialogTeam.show();
            }
        }
    }

    @OnClick(3646)
    void onGetDriver() {
        if (null == carBean) {
            ToastUtils.show("车辆详情数据获取失败!");
            return;
        }

        if (null == driversBeanList) { //司机信息为空，重新获取
            Map<String, Object> map = new HashMap<>();
            // Asks only for employees with workStatus 0.
            map.put("workStatus", 0);
            mPresenter.getEmployeeInfo(map, ApiUrls.employeeInfoUrl);
        } else {
            showPinYinDialog();
        }
    }

    @OnClick(3249)
    void onSubmit() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (null == carBean) {
                ToastUtils.show("没有找到车辆数据!");
                return;
            }
            if (StringUtils.isEmpty(carBean.getVbiId())) {
                ToastUtils.show("无法识别该车辆!");
                return;
            }
            if (StringUtils.isEmpty(carBean.getProjectId())) {
                ToastUtils.show("无法获取项目数据!");
                return;
            }
            if (StringUtils.isEmpty(etNumber.getText().toString().trim())) {
                ToastUtils.show("项目车号不能为空!");
                return;
            }
            // Joins the driver ids with commas, e.g. ids 7 and 9 give ",7,9", and cutting the
            // leading comma leaves "7,9". No drivers gives "".
            String drivers = "";
            if (null != carBean.getDrivers()) {
                for (int i = 0; i < carBean.getDrivers().size(); i++) {
                    drivers += "," + carBean.getDrivers().get(i).getId();
                }
                if (drivers.length() > 0) {
                    drivers = drivers.substring(1);
                }
            }

            HttpParams httpParams = new HttpParams(ApiUrls.editCarUrl);
            httpParams.put("vbiId", carBean.getVbiId());
            httpParams.put("projectInnerNo", etNumber.getText().toString().trim());
            httpParams.put("vehLicense", etPlate.getText().toString());
            httpParams.put("projectId", carBean.getProjectId());
            // -1 means no team was picked in the dialog, so the vehicle's existing group id is
            // sent.
            httpParams.put("vehGroupId", dialogTeam.getSelectPosition() == -1 ? carBean.getVehGroupId() : dialogTeam.getPositionInfo().getVehGroupId());
            httpParams.put("driverEmployeeId", drivers);
            mPresenter.editCar(httpParams);
        }
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String code) {
        if (ManagePresenter.codeQueryTeamDetail.equals(code)) { //获取项目组数据
            List<CarGroupBean> data = (List<CarGroupBean>) object;
            if (data != null) {
                dialogTeam.setData(data);
            } else {
                return;
            }

            // Preselects the vehicle's current group in the dialog by matching group ids. The
            // first match wins, and nothing is selected when carBean is null.
            for (int i = 0; i < data.size(); i++) {
                if (carBean == null)
                    continue;
                if (data.get(i).getVehGroupId().equals(carBean.getVehGroupId())) {
                    dialogTeam.setSelectPosition(i);
                    break;
                }
            }

        } else if (ManagePresenter.codeCarEdit.equals(code)) { //车辆信息编辑完成
            ToastUtils.show("车辆信息编辑成功!");
            // Notifies subscribers with code -1114 and an empty payload before the detailed update
            // below.
            EventBusUtils.post(-1114, "");

            CarLocationBean carLocationBean = new CarLocationBean();
            // Whitespace is stripped from the values sent to listeners, e.g. "AB 123" becomes
            // "AB123".
            carLocationBean.setVehLicense(etPlate.getText().toString().replaceAll("\\s", ""));
            carLocationBean.setProjectInnerNo(etNumber.getText().toString().replaceAll("\\s", ""));
            carLocationBean.setVehGroupName(tvTeam.getText().toString());
            if (adapterDriver.getData().size() != 0) {
                // Copies only id, name and phone of each shown driver into fresh beans for the
                // event; with no drivers, no driver list is set.
                List<DriversBean> driverList = new ArrayList<>();
                for (int i = 0; i < adapterDriver.getData().size(); i++) {
                    DriversBean driversBean = new DriversBean();
                    driversBean.setId(adapterDriver.getData().get(i).getId());
                    driversBean.setEmpName(adapterDriver.getData().get(i).getEmpName());
                    driversBean.setPhoneNum(adapterDriver.getData().get(i).getPhoneNum());
                    driverList.add(driversBean);
                }
                carLocationBean.setDrivers(driverList);
            }
            EventBusUtils.post(-1133, carLocationBean);
            finish();
        } else if ("codeEquipment".equals(code)) {  //车辆详情数据
            carBean = (VehEquipmentBean) object;

            if (null == carBean) {
                ToastUtils.show("获取车辆信息失败!");
                return;
            }
            // Teams are fetched only after carBean is stored, so the reply's preselection loop can
            // match its group.
            mPresenter.queryTeam(ManagePresenter.codeQueryTeamDetail);
            setValue(carBean);
        } else if (TextUtils.equals(code, ApiUrls.employeeInfoUrl)) { //司机列表

            List<PeopleInfoBean> data = (List<PeopleInfoBean>) object;
            List<DriversBean> dataSelect = carBean.getDrivers();

            // 相同去除
            if (!CollectionUtils.isNotEmpty(data)) {
                driversBeanList = dataSelect;
                if (CollectionUtils.isNotEmpty(dataSelect)) {
                    for (DriversBean driversBean : dataSelect) {
                        driversBean.setSelect(true);
                    }
                }
            } else {
                // Merges by id: employees go in first, then current drivers overwrite entries with
                // the same id and are marked selected. E.g. employees A, B, C plus current driver
                // B give three entries, with B selected. Map order is not kept.
                Map<String, DriversBean> tempData = new HashMap<>();
                for (PeopleInfoBean peopleInfoBean : data) {
                    DriversBean driversBean = new DriversBean();
                    driversBean.setId(StrUtil.getDefaultValue(peopleInfoBean.getEmployeeId()));
                    driversBean.setEmpName(peopleInfoBean.getEmpName());
                    driversBean.setPhoneNum(peopleInfoBean.getMobileNo());
                    tempData.put(driversBean.getId(), driversBean);
                }

                if (CollectionUtils.isNotEmpty(dataSelect)) {
                    for (DriversBean driversBean : dataSelect) {
                        driversBean.setSelect(true);
                        tempData.put(driversBean.getId(), driversBean);
                    }
                }

                // 显示数据
                driversBeanList = new ArrayList<>(tempData.values());
            }
            showPinYinDialog();
        }
    }

    /**
     * Does nothing if the list is empty or a picker is already showing; otherwise builds a new
     * multi-choice dialog each time.
     */
    private void showPinYinDialog() {
        if (CollectionUtils.isEmpty(driversBeanList)) {
            ToastUtils.show("没有找到司机列表!");
            return;
        }
        if (pinYinSelectDialog != null && pinYinSelectDialog.isShowing()) {
            return;
        }
        pinYinSelectDialog = new PinYinSelectDialog(CarDetailActivity1.this);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setData(driversBeanList);
        pinYinSelectDialog.setMultipleChoice(true);
        pinYinSelectDialog.setShowConfirm(true);
        pinYinSelectDialog.setSearchEditTextHint("请输入司机姓名");
        // Keeps only items flagged selected. An empty callback list changes nothing. Otherwise the
        // selection replaces both carBean's drivers, which onSubmit joins, and the adapter's rows.
        pinYinSelectDialog.setOnItemClickListener((list, i) -> {
            if (CollectionUtils.isNotEmpty(list)) {
                List<DriversBean> driversBeanList = new ArrayList<>();
                for (Object o : list) {
                    if (o instanceof DriversBean) {
                        DriversBean driversBean = (DriversBean) o;
                        if (driversBean.isSelect()) {
                            driversBeanList.add(driversBean);
                        }
                    }
                }
                carBean.setDrivers(driversBeanList);
                adapterDriver.setNewData(driversBeanList);
            }
        });
    }

    @Override
    public void showError(String message) {

    }
}
