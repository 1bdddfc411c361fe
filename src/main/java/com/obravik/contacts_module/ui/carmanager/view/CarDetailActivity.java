/*
 * Shows one vehicle's details, looked up by the routed vbiId, and lets the user edit its team,
 * drivers and project car number. initEventAndData injects the extras and binds the views, and
 * isStart needs both, so it must run after them. isStart then asks the presenter for the vehicle.
 * Each presenter reply comes back through showResult(Object, String), which branches on its key to
 * fill the fields, load the team list, build the driver picker or finish after a save. The
 * handlers share carBean, driversBeanList and dialogTeam. klmyDszFlag selects the presenter and
 * turns the screen read-only.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.adapters.CarDriverAdapter;
import com.obravik.contacts_module.ui.carmanager.presenter.IManageContract;
import com.obravik.contacts_module.ui.carmanager.presenter.ManageKlmyPresenter;
import com.obravik.contacts_module.ui.carmanager.presenter.ManagePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/contacts/carDetailActivity")
public class CarDetailActivity extends BaseMvpActivity<IManageContract.Presenter> implements
        IManageContract.View {
    //todo 定义数据
    //设置标签 tag:0	车辆管理设备；1	车辆管理通讯录；
    @Autowired(name = "tag")
    public int tag;
    /**
     * isStart uses this as the only request key; if it is empty, a toast is shown and nothing is
     * loaded.
     */
    @Autowired(name = "vbiId")
    public String vbiId;
    @Autowired(name = "bean2Json")
    public String bean2Json;
    //todo 车辆信息
    LinearLayout linFactoryCode, linPlate, linType, linModel, linNumber, linTeam, linDriverItem;
    TextView tvCode, tvType, tvModel, tvTeam, tvNumberMust;
    EditText etPlate, etNumber;
    Button submitButton;
    RecyclerView rvDriver;
    ImageView imageTeam, driverImageView;
    /**
     * Holds the vehicle from the "codeEquipment" reply and is null until then, which onGetTeam,
     * onSubmit and onGetDriver check for. The driver picker replaces its driver list, and onSubmit
     * sends that list.
     */
    private VehEquipmentBean carBean;

    PinYinSelectDialog pinYinSelectDialog;
    private CarDriverAdapter adapterDriver;
    //todo 车队dialog
    private MySelectDialog<CarGroupBean> dialogTeam;
    /**
     * Stays null until the first PEOPLE_INFO reply. onGetDriver treats null as a sign to fetch
     * employees, and after that it reuses this list.
     */
    private List<DriversBean> driversBeanList;
    //klmy 接口标识
    private boolean klmyDszFlag;

    /**
     * Read-only mode for tag 1: the plate and number can't be edited, the team row ignores taps,
     * and the arrow and required marker are hidden.
     */
    private void carContacts() {
        etPlate.setEnabled(false);
        etNumber.setEnabled(false);
        linTeam.setClickable(false);
        //隐藏右箭头
        imageTeam.setVisibility(View.GONE);
        tvNumberMust.setVisibility(View.GONE);
    }

    /**
     * Mode for tag 0. It changes visibility only and leaves the enabled state of the fields as the
     * layout sets it.
     */
    private void carDevice() {
        imageTeam.setVisibility(View.VISIBLE);
        tvNumberMust.setVisibility(View.VISIBLE);
    }

    //todo 初始化dialog
    private void initDialogTeam() {
        dialogTeam = new MySelectDialog<>(this);
        // Only updates the label. The dialog keeps the chosen index, which onSubmit reads through
        // getSelectPosition.
        dialogTeam.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter1, List List, int position) {
                CarGroupBean bean = (CarGroupBean) List.get(position);
                tvTeam.setText(bean.getVehGroupName());
            }
        });
    }

    //todo 车辆信息列表
    private void initDriverAdapter() {
        rvDriver.setLayoutManager(new LinearLayoutManager(this));
        adapterDriver = new CarDriverAdapter();
        rvDriver.setAdapter(adapterDriver);
    }

    private void initViews() {
        linFactoryCode = findViewById(R.id.lin_factory_code);
        tvCode = findViewById(R.id.tv_code);
        //车牌
        linPlate = findViewById(R.id.lin_plate);
        etPlate = findViewById(R.id.et_plate);
        //车型
        linType = findViewById(R.id.lin_type);
        tvType = findViewById(R.id.tv_type);
        //型号
        linModel = findViewById(R.id.lin_model);
        tvModel = findViewById(R.id.tv_model);
        //项目车号
        linNumber = findViewById(R.id.lin_car_number);
        tvNumberMust = findViewById(R.id.tv_number_must);
        etNumber = findViewById(R.id.et_number);
        //车队
        linTeam = findViewById(R.id.lin_team);
        imageTeam = findViewById(R.id.image_team);
        tvTeam = findViewById(R.id.tv_team);
        //列表
        linDriverItem = findViewById(R.id.lin_driver_item);
        rvDriver = findViewById(R.id.rv_list);
        //按钮
        submitButton = findViewById(R.id.btn_submit);
        driverImageView = findViewById(R.id.driverImageView);
        linTeam.setOnClickListener(view -> onGetTeam());
        submitButton.setOnClickListener(view -> onSubmit());
        findViewById(R.id.lin_driver).setOnClickListener(view -> onGetDriver());
    }

    //todo 设置车辆信息
    private void setValue(VehEquipmentBean data) {
        if (data == null) {
            return;
        }
        tvCode.setText(data.getProductSerialNo());
        etPlate.setText(data.getLicense());
        tvType.setText(data.getVehClass());
        tvModel.setText(data.getVehTypeName());
        etNumber.setText(data.getManufacturingNo());
        tvTeam.setText(data.getVehGroupName());
        adapterDriver.setNewData(data.getDrivers());
        // Moves each cursor to the end of the text that was just set. Any exception is only
        // printed.
        try {
            etPlate.setSelection(etPlate.getText().toString().length());
            etNumber.setSelection(etNumber.getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //todo 显示字头显示的列表
    private void showPinYinDialog() {
        // Also covers a null list, for example when the employee query came back empty and the car
        // has no drivers.
        if (CollectionUtils.isEmpty(driversBeanList)) {
            ToastUtils.show("没有找到司机列表!");
            return;
        }
        // Keeps a second dialog from opening over one that is already showing.
        if (null != pinYinSelectDialog && pinYinSelectDialog.isShowing()) {
            return;
        }
        pinYinSelectDialog = new PinYinSelectDialog(CarDetailActivity.this);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setData(driversBeanList);
        pinYinSelectDialog.setMultipleChoice(true);
        pinYinSelectDialog.setShowConfirm(true);
        pinYinSelectDialog.setSearchEditTextHint("请输入司机姓名");
        // Rebuilds the choice from the isSelect flags. For example, if two of five items are
        // selected, the car's drivers become those two. An empty list leaves the current drivers
        // unchanged.
        pinYinSelectDialog.setOnItemClickListener((list, position) -> {
            if (CollectionUtils.isNotEmpty(list)) {
                List<DriversBean> selectDriversList = new ArrayList<>();
                for (Object object : list) {
                    if (object instanceof DriversBean) {
                        DriversBean bean = (DriversBean) object;
                        if (bean.isSelect()) {
                            selectDriversList.add(bean);
                        }
                    }
                }
                carBean.setDrivers(selectDriversList);
                adapterDriver.setNewData(selectDriversList);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_car_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IManageContract.Presenter initPresenter() {
        // The login info stored at sign-in decides which presenter handles requests for this
        // screen.
        klmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        //klmy 车辆管理与通讯录接口不一样
        if (klmyDszFlag) {
            return new ManageKlmyPresenter();
        } else {
            return new ManagePresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // Must come before anything reads tag or vbiId, since they are filled here.
        ARouter.getInstance().inject(this);
        initViews();
    }

    @Override
    public void isStart() {
        // Both are created before the vbiId check, so later handlers that use them never see null
        // even when loading stops early.
        initDialogTeam();
        initDriverAdapter();
        if (StringUtils.isEmpty(vbiId)) {
            ToastUtils.show("无法获取车辆ID!");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("vbiId", vbiId);
        // The reply arrives in showResult with the key "codeEquipment".
        mPresenter.getVehEquipment(map);
        // A tag other than 0 or 1 leaves the views as the layout sets them.
        if (tag == 0) {
            carDevice();
        } else if (tag == 1) {
            carContacts();
        }
        //klmy 不需要提交接口
        if(klmyDszFlag){
            submitButton.setVisibility(View.GONE);
            driverImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(Object o) {
        //没有不带标识的返回
    }

    @Override
    public void showResult(Object object, String key) {
        // Fills the team dialog and preselects the first entry whose vehGroupId equals the car's.
        // It stops at that match, and it does not open the dialog.
        if (ManagePresenter.codeQueryTeamDetail.equals(key)) {
            List<CarGroupBean> data = (List<CarGroupBean>) object;
            if (data != null) {
                //todo 设置dialog默认值
                dialogTeam.setData(data);
                for (int i = 0; i < data.size(); i++) {
                    if (carBean != null && data.get(i).getVehGroupId().equals(carBean.getVehGroupId())) {
                        dialogTeam.setSelectPosition(i);
                        return;
                    }
                }
            }
        } else if (ManagePresenter.codeCarEdit.equals(key)) {
            ToastUtils.show("车辆信息编辑成功!");
            EventBusUtils.post(-1114, "");
            CarLocationBean carLocationBean = new CarLocationBean();
            carLocationBean.setVehLicense(etPlate.getText().toString().replaceAll("\\s", ""));
            carLocationBean.setProjectInnerNo(etNumber.getText().toString().replaceAll("\\s", ""));
            carLocationBean.setVehGroupName(tvTeam.getText().toString());
            // Copies only id, name and phone into new beans, so anyone receiving the event does
            // not hold the adapter's objects.
            if (adapterDriver.getData().size() != 0) {
                List<DriversBean> driversBeans = new ArrayList<>();
                for (int j = 0; j < adapterDriver.getData().size(); j++) {
                    DriversBean driversBean = new DriversBean();
                    driversBean.setId(adapterDriver.getData().get(j).getId());
                    driversBean.setEmpName(adapterDriver.getData().get(j).getEmpName());
                    driversBean.setPhoneNum(adapterDriver.getData().get(j).getPhoneNum());
                    driversBeans.add(driversBean);
                }
                carLocationBean.setDrivers(driversBeans);
            }
            EventBusUtils.post(-1133, carLocationBean);
            finish();
        } else if ("codeEquipment".equals(key)) {
            // The team list is requested before the fields are filled. When its reply arrives, it
            // preselects against this carBean.
            carBean = (VehEquipmentBean) object;
            if (carBean == null) {
                ToastUtils.show("获取车辆信息失败!");
                return;
            }
            //1.获取车队列表
            mPresenter.queryTeam(ManagePresenter.codeQueryTeamDetail);
            //设置车辆信息
            setValue(carBean);
        } else if (TextUtils.equals(key, URLs.PEOPLE_INFO)) {
            List<PeopleInfoBean> data = (List<PeopleInfoBean>) object;
            List<DriversBean> carDrivers = carBean.getDrivers();

            if (CollectionUtils.isNotEmpty(data)) {
                //将员工信息赋值给司机信息并去重
                Map<String, DriversBean> driversBeanMap = new HashMap<>();
                DriversBean driversBean;
                for (PeopleInfoBean peopleInfoBean : data) {
                    driversBean = new DriversBean();
                    driversBean.setId(StrUtil.getDefaultValue(peopleInfoBean.getEmployeeId()));
                    driversBean.setEmpName(peopleInfoBean.getEmpName());
                    driversBean.setPhoneNum(peopleInfoBean.getMobileNo());
                    driversBeanMap.put(driversBean.getId(), driversBean);
                }
                if (CollectionUtils.isNotEmpty(carDrivers)) {
                    for (DriversBean carDriver : carDrivers) {
                        carDriver.setSelect(true);
                        driversBeanMap.put(carDriver.getId(), carDriver);
                    }
                }
                driversBeanList = new ArrayList<>(driversBeanMap.values());
            } else {
                // With no employees returned, only the current drivers are offered. If the car has
                // none, this is null and showPinYinDialog shows a toast.
                driversBeanList = carDrivers;
            }
            showPinYinDialog();
        }
    }


    @Override
    public void showError(String s) {
    }

    /**
     * 点击车队
     */
    public void onGetTeam() {
        // If the team list is still empty, it only requests it again. The reply preselects a team,
        // but the user must tap again to open the dialog.
        if (carBean == null) {
            ToastUtils.show("车辆详情数据获取失败!");
            return;
        }
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (dialogTeam == null || dialogTeam.getData().size() == 0) {
                mPresenter.queryTeam(ManagePresenter.codeQueryTeamDetail);
            } else {
                dialogTeam.show();
            }
        }
    }

    /**
     * 提交数据
     */
    public void onSubmit() {
        // Checks run in order: double click, car loaded, vbiId, projectId, then a non-blank car
        // number. The first failure shows its toast and stops.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (carBean == null) {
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
        // Each id is added with a leading comma, and the first comma is then cut off. For example,
        // ids 7 and 9 give ",7,9", then "7,9". No drivers gives "".
        String empName1 = "";
        if (carBean.getDrivers() != null) {

            for (int i = 0; i < carBean.getDrivers().size(); i++) {
                empName1 += "," + carBean.getDrivers().get(i).getId();
            }
            if (empName1.length() > 0) {
                empName1 = empName1.substring(1);
            }
        }
        //编辑车辆
        HttpParams httpParams = new HttpParams(URLs.CAR_EDIT);
        httpParams.put("vbiId", carBean.getVbiId());
        httpParams.put("projectInnerNo", etNumber.getText().toString().trim());
        httpParams.put("vehLicense", etPlate.getText().toString());
        httpParams.put("projectId", carBean.getProjectId());
        // -1 means no team was picked in the dialog, so the car's current group is kept.
        httpParams.put("vehGroupId",
                dialogTeam.getSelectPosition() == -1?carBean.getVehGroupId(): dialogTeam.getPositionInfo().getVehGroupId());
        httpParams.put("driverEmployeeId", empName1);
        // A successful save comes back through showResult with codeCarEdit.
        mPresenter.editCar(httpParams);
    }

    //点击获取司机
    public void onGetDriver() {
        //显示司机列表 klmy 车辆管理与通讯录接口不一样
        if (klmyDszFlag) {
            return;
        }
        if (carBean == null) {
            ToastUtils.show("车辆详情数据获取失败!");
            return;
        }
        // Active employees (workStatus 0) are fetched once, and the reply opens the picker. Later
        // taps reuse the cached list.
        if (driversBeanList == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("workStatus", 0);
            mPresenter.getEmployeeInfo(map, URLs.PEOPLE_INFO);
        } else {
            showPinYinDialog();
        }
    }

}
