/*
 * Runs a refuelling entry screen for one vehicle with two tabs, a main-tank fragment and an
 * auxiliary-tank fragment, and turns what they hold into a single submission. On submit the
 * activity copies each fragment's mileage, amounts, unit price, volume, station and photos into
 * its own fields, grades each tank as blank, valid or invalid, shows a confirmation dialog and
 * passes a parameter map to the presenter. A draft of both tanks is saved to Storage on request or
 * after any error, and the draft's time decides which dates are sent. Location fixes, the vehicle
 * picker, OCR of a photographed pump display and presenter results dispatched by tag in showResult
 * all feed this shared state.
 */
package com.obravik.home_module.ui.refuel.view.manage;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.fragment.manage.DeputyBoxManageFragment;
import com.obravik.home_module.ui.refuel.fragment.manage.MainBoxManageFragment;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.home_module.ui.refuel.view.SingleOilListActivity;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmAllDialog;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.LastVehOilDetailBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 车辆加油管理（主油箱、副油箱）
 */
@Route(path = "/home/addOilManageActivity4")
public class AddOilManageActivity4<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View {

    private String TAG = AddOilManageActivity4.class.getSimpleName();

    /**
     * Header views bound in initViews; tvTypeCar and tvTypedeputy act as the two tab buttons whose
     * look changeTab swaps, and tvPlate shows the current vehicle and opens the vehicle picker
     * when tapped.
     */
    TextView tvOperator;
    TextView tvPlate;
    TextView tvTypeCar;
    TextView tvTypedeputy;
    FrameLayout flLayout;
    /**
     * Holds the two tank fragments in a fixed order, index 0 main and index 1 auxiliary; the
     * showHide calls, the mileage correction path and the last-record branch of showResult all
     * cast by that index, so the order must not change.
     */
    private List<Fragment> fragments;
    /**
     * Mileage of the last recorded refuel, taken from the first record of the last-record response
     * and truncated to int; it is 0 when there is no record or no vehicle. checkCarOil requires
     * the entered mileage to be strictly above it.
     */
    private int portMile = 0;
    /**
     * Set when the picker was tapped before any list was loaded, so the next list response opens
     * the dialog by itself; cleared when the dialog is opened directly from onSelectCar.
     */
    private boolean autoShowDialogCar;
    /**
     * 车辆对话框
     */
    private CommonMySelectDialog<T> dialogCar;


    /**
     * The vehicle being refuelled. It is never null after initEventAndData; the picker and the
     * draft restore overwrite its fields in place rather than replacing the object, and its vbiId
     * goes into every submission and every last-record request.
     */
    private CarInfoBean carInfoBean;

    /**
     * Date-only and date-time patterns that build oilAddTime and insertTime respectively, from
     * either the current time or the draft's saved time.
     */
    private SimpleDateFormat recordDate;
    private SimpleDateFormat formatInsert;
    /**
     * Typed references to the same instances stored in fragments, used to read user input and to
     * push server results such as descriptions, photo types and OCR values.
     */
    private MainBoxManageFragment mainBoxManageFragment;
    private DeputyBoxManageFragment deputyBoxManageFragment;
    /**
     * The most recent submission map, kept as a field so the retry dialogs in showError can add
     * one flag to it and send it again without rebuilding anything.
     */
    private HashMap<String, Object> params;
    /**
     * Sent as checkOilThreshold only on the resend that follows accepting the dialog for an error
     * starting with 202198; it is set to false just before that resend.
     */
    private boolean checkOilThreshold;
    /**
     * Becomes true when the user chooses to keep a mileage that failed a check, either locally in
     * checkCarOil or from a server error starting with 125; its value is copied into the
     * isSkipMileageCheck parameter of every later submission and is not reset in this class.
     */
    private boolean isSkipMileageCheck;
    /**
     * Caches the outcome of the local mileage comparison. It starts false; once true, checkCarOil
     * skips the comparison against portMile for the rest of the activity unless
     * setLegalMile(false) is called.
     */
    private boolean isLegalMile;
    /**
     * Its isDirectlyProject answer makes a selected station mandatory for both tanks in onSubmit.
     */
    private PersonnelRouterHelper personnelRouterHelper;

    /**
     * Lets callers reset the cached mileage result so the next submit compares the entered mileage
     * against portMile again.
     */
    public void setLegalMile(boolean legalMile) {
        isLegalMile = legalMile;
    }

    public boolean isLegalMile() {
        return isLegalMile;
    }

    public int getPortMile() {
        return portMile;
    }

    /**
     * Returns how many last-record requests have been made; getLastVehOilDetail increments it on
     * each call and isStart resets it to 0 before the first request for the incoming vehicle.
     */
    public int getLoadCount() {
        return loadCount;
    }

    /**
     * 加载次数
     */
    private int loadCount = 0;
    /**
     * Location-permission dialog, created on the first location failure and kept; onResume shows
     * it again when permission is granted after a trip to the system settings.
     */
    PubDialog dialogs = null;
    /**
     * Counts successful location fixes; continuous location stops when it passes 6, that is on the
     * seventh fix. It is never reset, so after onResume restarts updates the very next successful
     * fix stops them again.
     */
    private int locationTag = 0;
    private LocationUtil locationUtils;
    /**
     * Set when the permission helper reports the settings path; onResume consumes it once and asks
     * for location permission again.
     */
    private boolean settingUpTag = false;
    /**
     * Index of the visible tab, 0 main and 1 auxiliary, kept in step with changeTab and showHide;
     * OCR results go to the fragment it names, and the mileage correction path uses it to switch
     * back to the main tab.
     */
    private int pageInde = 0;

    /**
     * 主油箱
     **/
    private String strNowMileMain = "";
    /**
     * Whether the main tank needs a mileage reading, read from the fragment's isMileCheck; when
     * false, mileage is neither validated nor sent, and isShutMileageInput is sent as the text
     * true.
     */
    private boolean needMile = false;
    private String strOilMoneyMain = "";
    private String strOilMoneyDiscountsMain = "";
    private String strUnitCostMain = "";
    private String strOilQuantityMain = "";
    private String ownOilStationIdMain = "";
    private String ownOilStationTitleMain = "";
    /**
     * Photos chosen in the main fragment; submission maps each one to its getPathUrl string, and
     * validation demands at least three.
     */
    private List<LocalMedia> photosMain;

    /**
     * 副油箱
     **/
    private String strOilMoneyDeputy = "";
    private String strOilMoneyDiscountsDeputy = "";
    private String strUnitCostDeputy = "";
    private String strOilQuantityDeputy = "";
    private String deputyOilStationId = "";
    private String deputyOilStationTitle = "";
    /**
     * Auxiliary-tank counterpart of photosMain; on submit it becomes photoUrlListSecond, or
     * photoUrlListSecond alone in the auxiliary-only shape.
     */
    private List<LocalMedia> photosDeputy;


    /**
     * isStart reads carInfoBean and the date formats set here, so this must already have run. A
     * vehicle passed as the serializable bean extra is used as is; otherwise an empty CarInfoBean
     * is created so later getter calls have an object to work on. The operator label prefers the
     * employer name, then the nick name, and is left empty when both are blank.
     */
    @Override
    public void initEventAndData() {
        initViews();

        if (getIntent() != null && getIntent().getSerializableExtra("bean") != null) {
            carInfoBean = (CarInfoBean) getIntent().getSerializableExtra("bean");
        }
        if (carInfoBean == null) {
            carInfoBean = new CarInfoBean();
        }

        recordDate = new SimpleDateFormat("yyyy-MM-dd");
        formatInsert = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(loginInfo.getEmployerName())) {
            tvOperator.setText(loginInfo.getEmployerName());
        } else if (!StringUtils.isEmpty(loginInfo.getNickName())) {
            tvOperator.setText(loginInfo.getNickName());
        } else {
            tvOperator.setText("");
        }
        personnelRouterHelper = new PersonnelRouterHelper();
    }

    /**
     * Binds the header views and wires each button to its handler: appearance_ocr starts photo
     * recognition, the two tab views switch tanks, tv_plate opens the picker, btn_submit submits
     * and tv_keep saves a draft.
     */
    private void initViews() {
        tvOperator = findViewById(R.id.tv_operator);
        tvPlate = findViewById(R.id.tv_plate);
        tvTypeCar = findViewById(R.id.tv_type_car);
        tvTypedeputy = findViewById(R.id.tv_type_deputy);
        flLayout = findViewById(R.id.fl_layout);

        findViewById(R.id.appearance_ocr).setOnClickListener(view -> appearanceOcr());

        tvTypeCar.setOnClickListener(view ->  onTypeCar());

        tvTypedeputy.setOnClickListener(view -> onTypeDeputy());

        tvPlate.setOnClickListener(view -> onSelectCar());

        findViewById(R.id.btn_submit).setOnClickListener(view -> onSubmit());

        findViewById(R.id.tv_keep).setOnClickListener(view -> onKeepClick());
    }


    /**
     * Picked from the login info flag: OilKlmyPresenter when isKlmyDszFlag is true, otherwise
     * OilPresenter; both are used only through the IOilContract.Presenter calls in this class.
     */
    @Override
    public IOilContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        }
        return new OilPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_oil_manage4;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Builds both fragments, restores any draft vehicle, starts location, shows the plate label,
     * loads the vehicle's last record and the vehicle list, and requests the change description
     * and photo types that showResult hands to both fragments.
     */
    @Override
    public void isStart() {
        fragments = new ArrayList<>();
        mainBoxManageFragment = MainBoxManageFragment.getInstance();
        fragments.add(mainBoxManageFragment);
        deputyBoxManageFragment = DeputyBoxManageFragment.getInstance();
        fragments.add(deputyBoxManageFragment);

        // Adds both fragments to fl_layout with index 0 shown, which matches pageInde 0 and the
        // main-tab style applied right after.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.fl_layout, 0);
        pageInde = 0;
        changeTab(0);

        // A stored draft wins over the intent's vehicle: checkRecord overwrites carInfoBean's
        // identity fields with those saved in the draft.
        CarAddOilRecordBean1 oilRecord1 = Storage.getInstance().getOilRecord1();
        if (oilRecord1 != null) {
            checkRecord(oilRecord1);
        }

        locationUtil();

        // Plate label rule: inner number and license together as K7(AB123), either one alone when
        // the other is blank, or empty when both are blank; the picker applies the same rule when
        // a vehicle is chosen.
        if (!StringUtils.isEmpty(carInfoBean.getProjectInnerNo()) && !StringUtils.isEmpty(carInfoBean.getVehLicense())) {
            tvPlate.setText(carInfoBean.getProjectInnerNo() + "(" + carInfoBean.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(carInfoBean.getProjectInnerNo())) {
            tvPlate.setText(carInfoBean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(carInfoBean.getVehLicense())) {
            tvPlate.setText(carInfoBean.getVehLicense());
        } else {
            tvPlate.setText("");
        }
        // Without a vbiId no last record is requested, so portMile stays 0 and nothing is
        // prefilled in the fragments.
        if (carInfoBean != null) {
            if (!StringUtils.isEmpty(carInfoBean.getVbiId())) {
                loadCount = 0;
                getLastVehOilDetail();
            }
        }

        // The picker must exist before the list request is sent, because the list branches of
        // showResult write straight into it.
        initCarDialog();
        // Accounts that pass the role check for code 10001 load the all-vehicle list, whose items
        // are DriverAllVehListBean; others load the car list, whose items are CarInfoBean. The
        // picker's click handler accepts both types.
        if (PermissionCodeUtils.checkRoleCode("10001")) {
            getAllVehList();
        } else {
            getData();
        }

        mPresenter.getOilChangeDesc(URLs.GET_OIL_CHANGE_DESC_URL);
        mPresenter.getAddOilPhotoType(URLs.GET_ADD_OIL_PHOTO_TYPE_URL);
    }

    /**
     * Saves a draft and tells the user it is kept for 24 hours; the draft time is always the
     * moment of saving, so saving again restarts that 24-hour window.
     */
    public void onKeepClick() {
        onKeepRecord();
        storeDialog();
    }

    private void storeDialog() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setMessage("加油数据已暂存。信息状态保持24小时，请及时提交。");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the current fragment values into the fields, then serialises vehicle identity, both
     * tanks, station ids and titles, and the current time into a CarAddOilRecordBean1 JSON string
     * in Storage, replacing any earlier draft. showError calls this too, so a failed request keeps
     * what was typed.
     */
    private void onKeepRecord() {
        if (mainBoxManageFragment != null) {
            strNowMileMain = mainBoxManageFragment.getStrNowMile();
            needMile = mainBoxManageFragment.isMileCheck();
            strOilMoneyMain = mainBoxManageFragment.getStrOilMoney();
            strOilMoneyDiscountsMain = mainBoxManageFragment.getStrOilMoneyDiscounts();
            strUnitCostMain = mainBoxManageFragment.getStrUnitCost();
            strOilQuantityMain = mainBoxManageFragment.getStrOilQuantity();
            photosMain = mainBoxManageFragment.getSelectList();
            ownOilStationIdMain = mainBoxManageFragment.getOilStateId();
            ownOilStationTitleMain = mainBoxManageFragment.getOilStateTitle();
        }

        if (deputyBoxManageFragment != null) {
            strOilMoneyDeputy = deputyBoxManageFragment.getStrOilMoney();
            strOilMoneyDiscountsDeputy = deputyBoxManageFragment.getStrOilMoneyDiscounts();
            strUnitCostDeputy = deputyBoxManageFragment.getStrUnitCost();
            strOilQuantityDeputy = deputyBoxManageFragment.getStrOilQuantity();
            photosDeputy = deputyBoxManageFragment.getSelectList();
            deputyOilStationId = deputyBoxManageFragment.getOilStateId();
            deputyOilStationTitle = deputyBoxManageFragment.getOilStateTitle();
        }

        CarAddOilRecordBean1 carAddOilRecordBean = new CarAddOilRecordBean1();
        carAddOilRecordBean.setVbiId(carInfoBean.getVbiId());
        carAddOilRecordBean.setPlate(carInfoBean.getVehLicense());
        carAddOilRecordBean.setCarNo(carInfoBean.getProjectInnerNo());
        carAddOilRecordBean.setCarType(carInfoBean.getVehClassName());
        carAddOilRecordBean.setCarNumber(carInfoBean.getVtiName());
        // This timestamp drives the 24-hour rule in onSubmitData: while the draft is at most 24
        // hours old the dates sent come from it, after that from the current time.
        carAddOilRecordBean.setTime(System.currentTimeMillis());
        carAddOilRecordBean.setMile(strNowMileMain);
        carAddOilRecordBean.setCheckMile(needMile);
        carAddOilRecordBean.setOilMoney(strOilMoneyMain);
        carAddOilRecordBean.setOilMoneyDiscounts(strOilMoneyDiscountsMain);
        carAddOilRecordBean.setUnitCost(strUnitCostMain);
        carAddOilRecordBean.setOilQuantity(strOilQuantityMain);
        carAddOilRecordBean.setPhotos(photosMain);
        carAddOilRecordBean.setOwnOilStationId(ownOilStationIdMain);
        carAddOilRecordBean.setOwnOilStationTitle(ownOilStationTitleMain);

        carAddOilRecordBean.setOilMoneyDeputy(strOilMoneyDeputy);
        carAddOilRecordBean.setOilMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
        carAddOilRecordBean.setUnitCostDeputy(strUnitCostDeputy);
        carAddOilRecordBean.setOilQuantityDeputy(strOilQuantityDeputy);
        carAddOilRecordBean.setPhotosDeputy(photosDeputy);
        carAddOilRecordBean.setDeputyOilStationId(deputyOilStationId);
        carAddOilRecordBean.setDeputyOilStationTitle(deputyOilStationTitle);
        Storage.getInstance().setOilRecord1(JSON.toJSONString(carAddOilRecordBean));
    }

    /**
     * Refreshes the fields from both fragments, enforces stations for directly run projects, then
     * shows the loading dialog and hands over to onSubmitData; a quick second tap is dropped by
     * NoDoubleClickUtils. The mileage warning in checkCarOil calls this again after setting
     * isLegalMile, so the second pass skips the comparison.
     */
    public void onSubmit() {

        if (mainBoxManageFragment == null) {
            ToastUtils.show("车辆加油页面已销毁");
            return;
        }
        if (deputyBoxManageFragment == null) {
            ToastUtils.show("副油箱加油页面已销毁");
            return;
        }

        // 主油箱
        strNowMileMain = mainBoxManageFragment.getStrNowMile();
        needMile = mainBoxManageFragment.isMileCheck();
        strOilMoneyMain = mainBoxManageFragment.getStrOilMoney();
        strOilMoneyDiscountsMain = mainBoxManageFragment.getStrOilMoneyDiscounts();
        strUnitCostMain = mainBoxManageFragment.getStrUnitCost();
        strOilQuantityMain = mainBoxManageFragment.getStrOilQuantity();
        photosMain = mainBoxManageFragment.getSelectList();
        ownOilStationIdMain = mainBoxManageFragment.getOilStateId();
        // Only when isDirectlyProject is true is a main station required; this check runs before
        // the auxiliary values are read, so the first missing station ends the submit with its own
        // message.
        if (personnelRouterHelper.isDirectlyProject() && TextUtils.isEmpty(ownOilStationIdMain)) {
            ToastUtils.show("主油箱加油站不能为空");
            return;
        }

        // 副油箱
        strOilMoneyDeputy = deputyBoxManageFragment.getStrOilMoney();
        strOilMoneyDiscountsDeputy = deputyBoxManageFragment.getStrOilMoneyDiscounts();
        strUnitCostDeputy = deputyBoxManageFragment.getStrUnitCost();
        strOilQuantityDeputy = deputyBoxManageFragment.getStrOilQuantity();
        photosDeputy = deputyBoxManageFragment.getSelectList();
        deputyOilStationId = deputyBoxManageFragment.getOilStateId();
        // Same rule for the auxiliary tank, and it applies even when nothing was typed on the
        // auxiliary tab.
        if (personnelRouterHelper.isDirectlyProject() && TextUtils.isEmpty(deputyOilStationId)) {
            ToastUtils.show("副油箱加油站不能为空");
            return;
        }

        if (!NoDoubleClickUtils.isDoubleClick()) {
            getDialog("提交中...").show();
            onSubmitData();
        }
    }

    /**
     * Works only on the fields captured in onSubmit. It normalises decimals in both fragments,
     * rejects a fully empty form, grades each tank with checkCar and checkDeputy, then picks one
     * of three submit shapes from that pair of grades. The loading dialog is dismissed before any
     * confirmation dialog appears and shown again when the user confirms.
     */
    public void onSubmitData() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前无网络，请开启网络后提交!");
            getDialog().dismiss();
            return;
        }

        // 主油箱
        mainBoxManageFragment.checkDecimals(mainBoxManageFragment.getEtOilMoney());
        mainBoxManageFragment.checkDecimals(mainBoxManageFragment.getEtOilMoneyDiscounts());
        mainBoxManageFragment.checkDecimals(mainBoxManageFragment.getEtUnitCost());

        // 副油箱
        deputyBoxManageFragment.checkDecimals(deputyBoxManageFragment.getEtOilMoney());
        deputyBoxManageFragment.checkDecimals(deputyBoxManageFragment.getEtOilMoneyDiscounts());
        deputyBoxManageFragment.checkDecimals(deputyBoxManageFragment.getEtUnitCost());

        // Quick exit when nothing at all was entered; unit prices are left out of this test, so a
        // unit price prefilled from the last record still counts as an empty form.
        if (StringUtils.isEmpty(strNowMileMain) && StringUtils.isEmpty(strOilMoneyMain) && StringUtils.isEmpty(strOilMoneyDiscountsMain) && StringUtils.isEmpty(strOilQuantityMain) && CollectionUtils.isEmpty(photosMain) &&
                StringUtils.isEmpty(strOilMoneyDeputy) && StringUtils.isEmpty(strOilMoneyDiscountsDeputy) && StringUtils.isEmpty(strOilQuantityDeputy) && CollectionUtils.isEmpty(photosDeputy)) {
            getDialog().dismiss();
            ToastUtils.show("请填写完整加油数据后操作!");
            return;
        }

        // checkCar and checkDeputy return 0 for blank, 1 for valid and 2 for invalid; a 2 means
        // the check already showed its own message and dismissed the loading dialog, so only a
        // dismiss is repeated here.
        int carSurcess = checkCar();    //主油箱的状态
        if (carSurcess == 2) {
            getDialog().dismiss();
            return;
        }

        int deputySurcess = checkDeputy();  //副油箱的状态
        if (deputySurcess == 2) {
            getDialog().dismiss();
            return;
        }

        // Both tanks can grade as blank even after the quick exit, for example when only a mileage
        // was typed while needMile is false.
        if (carSurcess == 0 && deputySurcess == 0) {
            getDialog().dismiss();
            ToastUtils.show("请填写完整加油数据后再操作");
            return;
        }

        // 主油箱、副油箱都有填写数据
        if (carSurcess == 1 && deputySurcess == 1) {
            if (!mainBoxManageFragment.checkPhotos()) {
                return;
            }

            if (!deputyBoxManageFragment.checkPhotos()) {
                return;
            }

            getDialog().dismiss();
            CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();

            // getTimeSpan is asked for whole hours, so a draft saved 30 hours ago gives 30 and the
            // user must first accept that today's date will be used; a draft 10 hours old, or one
            // 24 hours and 50 minutes old which gives 24, goes straight to the confirmation
            // dialog.
            if (record != null && record.getTime() != 0 && Math.abs(TimeUtils.getTimeSpan(record.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                PubDialog dialogPub = new PubDialog(this);
                dialogPub.show();
                dialogPub.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialogPub.setCancel("取消");
                dialogPub.setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialogPub.dismiss();
                    }
                });
                dialogPub.setConfirm("确定");
                dialogPub.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialogPub.dismiss();
                        //数据初始化
                        SubmitAffirmAllDialog dialog = new SubmitAffirmAllDialog(AddOilManageActivity4.this);
                        dialog.show();
                        dialog.setTvMoney(strOilMoneyMain);
                        dialog.setTvMoneyDiscounts(strOilMoneyDiscountsMain);
                        dialog.setTvQuantity(strOilQuantityMain);
                        dialog.setTvCost(strUnitCostMain);

                        //副油箱赋值
                        dialog.setTvMoneyDeputy(strOilMoneyDeputy);
                        dialog.setTvMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
                        dialog.setTvQuantityDeputy(strOilQuantityDeputy);
                        dialog.setTvCostDeputy(strUnitCostDeputy);
                        dialog.setOnConfirmClickListener(new SubmitAffirmAllDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick() {
                                getDialog("提交中...").show();
                                // Address and coordinates come from the last fix the location
                                // listener stored, not from a fresh request made at this moment.
                                LocationInfo info = Storage.getInstance().getLocationInfo();

                                CarAddOilRecordBean1 recordBean = Storage.getInstance().getOilRecord1();
                                String nowStrPart = "";
                                String nowStr = "";
                                // Dates are recomputed at confirm time: a draft at most 24 hours
                                // old supplies its saved time for oilAddTime as a date and
                                // insertTime as a date and time; an older draft, a draft without
                                // time or no draft uses the current time.
                                if (recordBean != null && recordBean.getTime() != 0) {
                                    if (Math.abs(TimeUtils.getTimeSpan(recordBean.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                                        nowStrPart = TimeUtils.getNowString(recordDate);
                                        nowStr = TimeUtils.getNowString(formatInsert);
                                    } else {
                                        nowStrPart = TimeUtils.millis2String(recordBean.getTime(), recordDate);
                                        nowStr = TimeUtils.millis2String(recordBean.getTime(), formatInsert);
                                    }
                                } else {
                                    nowStrPart = TimeUtils.getNowString(recordDate);
                                    nowStr = TimeUtils.getNowString(formatInsert);
                                }
                                // Photos are sent as arrays of path URLs, one entry per LocalMedia
                                // in the fragment's order; two main photos give a two-element
                                // photoUrlList.
                                String[] photoList = new String[photosMain.size()];
                                for (int i = 0; i < photosMain.size(); i++) {
                                    photoList[i] = photosMain.get(i).getPathUrl();
                                }

                                String[] photoListDeputy = new String[photosDeputy.size()];
                                for (int i = 0; i < photosDeputy.size(); i++) {
                                    photoListDeputy[i] = photosDeputy.get(i).getPathUrl();
                                }

                                params = new HashMap<>();
                                params.put("vbiId", carInfoBean.getVbiId());
                                params.put("oilAddTime", nowStrPart);
                                params.put("insertTime", nowStr);
                                params.put("address", info.getAddress());
                                params.put("positionLon", info.getLon());
                                params.put("positionLat", info.getLat());
                                // mileage is included only when the vehicle needs it, and
                                // isShutMileageInput states the opposite as the text true or
                                // false.
                                if (needMile) {
                                    params.put("mileage", strNowMileMain);
                                }
                                params.put("isShutMileageInput", "" + !needMile);
                                params.put("oilAddPerCost", strUnitCostMain);
                                params.put("oilAddVolume", strOilQuantityMain);
                                params.put("oilAddCost", strOilMoneyMain);
                                params.put("oilCostDiscount", strOilMoneyDiscountsMain);
                                params.put("photoUrlList", photoList);
                                params.put("oilStation", ownOilStationIdMain);
                                params.put("oilStationSecond", deputyOilStationId);



                                params.put("oilAddPerCostSecond", strUnitCostDeputy);
                                params.put("oilAddVolumeSecond", strOilQuantityDeputy);
                                params.put("oilAddCostSecond", strOilMoneyDeputy);
                                params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
                                params.put("photoUrlListSecond", photoListDeputy);
                                // Carries any skip chosen earlier in checkCarOil or in the
                                // showError retry dialog.
                                params.put("isSkipMileageCheck", isSkipMileageCheck);
                                params.put("dataFlag", "2");
                                // showResult's codeRefuelSubmit branch clears the draft and offers
                                // the record list, while showError can resend this same map with
                                // one extra flag.
                                mPresenter.addOilSubmit(params);
                            }
                        });

                        // Cancelling the confirmation also dismisses the loading dialog and leaves
                        // every input untouched for editing.
                        dialog.onCancelTv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDialog().dismiss();
                                dialog.cancel();
                            }
                        });
                    }
                });
            } else {
                //数据初始化
                SubmitAffirmAllDialog dialog = new SubmitAffirmAllDialog(this);
                dialog.show();
                dialog.setTvMoney(strOilMoneyMain);
                dialog.setTvMoneyDiscounts(strOilMoneyDiscountsMain);
                dialog.setTvQuantity(strOilQuantityMain);
                dialog.setTvCost(strUnitCostMain);

                //副油箱赋值
                dialog.setTvMoneyDeputy(strOilMoneyDeputy);
                dialog.setTvMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
                dialog.setTvQuantityDeputy(strOilQuantityDeputy);
                dialog.setTvCostDeputy(strUnitCostDeputy);
                dialog.setOnConfirmClickListener(new SubmitAffirmAllDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick() {
                        getDialog("提交中...").show();
                        LocationInfo info = Storage.getInstance().getLocationInfo();

                        CarAddOilRecordBean1 recordBean = Storage.getInstance().getOilRecord1();
                        String nowStrPart = "";
                        String nowStr = "";
                        if (recordBean != null && recordBean.getTime() != 0) {
                            if (Math.abs(TimeUtils.getTimeSpan(recordBean.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                                nowStrPart = TimeUtils.getNowString(recordDate);
                                nowStr = TimeUtils.getNowString(formatInsert);
                            } else {
                                nowStrPart = TimeUtils.millis2String(recordBean.getTime(), recordDate);
                                nowStr = TimeUtils.millis2String(recordBean.getTime(), formatInsert);
                            }
                        } else {
                            nowStrPart = TimeUtils.getNowString(recordDate);
                            nowStr = TimeUtils.getNowString(formatInsert);
                        }
                        String[] photoList = new String[photosMain.size()];
                        for (int i = 0; i < photosMain.size(); i++) {
                            photoList[i] = photosMain.get(i).getPathUrl();
                        }

                        String[] photoListDeputy = new String[photosDeputy.size()];
                        for (int i = 0; i < photosDeputy.size(); i++) {
                            photoListDeputy[i] = photosDeputy.get(i).getPathUrl();
                        }

                        params = new HashMap<>();
                        params.put("vbiId", carInfoBean.getVbiId());
                        params.put("oilAddTime", nowStrPart);
                        params.put("insertTime", nowStr);
                        params.put("address", info.getAddress());
                        params.put("positionLon", info.getLon());
                        params.put("positionLat", info.getLat());
                        // A map keeps only the last value put for a key, so isSkipMileageCheck
                        // ends up as the field value put further down.
                        params.put("isSkipMileageCheck", true);
                        params.put("oilStation", ownOilStationIdMain);
                        params.put("oilStationSecond", deputyOilStationId);

                        if (needMile) {
                            params.put("mileage", strNowMileMain);
                        }
                        params.put("isShutMileageInput", "" + !needMile);
                        params.put("oilAddPerCost", strUnitCostMain);
                        params.put("oilAddVolume", strOilQuantityMain);
                        params.put("oilAddCost", strOilMoneyMain);
                        params.put("oilCostDiscount", strOilMoneyDiscountsMain);
                        params.put("photoUrlList", photoList);

                        params.put("oilAddPerCostSecond", strUnitCostDeputy);
                        params.put("oilAddVolumeSecond", strOilQuantityDeputy);
                        params.put("oilAddCostSecond", strOilMoneyDeputy);
                        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
                        params.put("photoUrlListSecond", photoListDeputy);
                        params.put("isSkipMileageCheck", isSkipMileageCheck);
                        params.put("dataFlag", "2");
                        mPresenter.addOilSubmit(params);
                    }
                });

                dialog.onCancelTv().setOnClickListener(view -> {
                    getDialog().dismiss();
                    dialog.cancel();
                });
            }


        } else if (carSurcess == 1 && deputySurcess == 0) {  //主箱填写，副箱空白
            if (!mainBoxManageFragment.checkPhotos()) {
                return;
            }
            getDialog().dismiss();

            CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();

            if (record != null && record.getTime() != 0 && Math.abs(TimeUtils.getTimeSpan(record.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                PubDialog dialogPub = new PubDialog(this);
                dialogPub.show();
                dialogPub.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialogPub.setCancel("取消");
                dialogPub.setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialogPub.dismiss();
                    }
                });
                dialogPub.setConfirm("确定");
                dialogPub.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialogPub.dismiss();
                        //数据初始化
                        SubmitAffirmDialog dialog = new SubmitAffirmDialog(AddOilManageActivity4.this);
                        dialog.show();
                        dialog.setMoney(strOilMoneyMain);
                        dialog.setMoneyDiscounts(strOilMoneyDiscountsMain);
                        dialog.setQuantity(strOilQuantityMain);
                        dialog.setCost(strUnitCostMain);
                        dialog.setOnConfirmClickListener(new SubmitAffirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick() {
                                getDialog("提交中...").show();
                                LocationInfo info = Storage.getInstance().getLocationInfo();
                                CarAddOilRecordBean1 recordBean = Storage.getInstance().getOilRecord1();
                                String nowStrPart = "";
                                String nowStr = "";
                                if (recordBean != null && recordBean.getTime() != 0) {
                                    if (Math.abs(TimeUtils.getTimeSpan(recordBean.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                                        nowStrPart = TimeUtils.getNowString(recordDate);
                                        nowStr = TimeUtils.getNowString(formatInsert);
                                    } else {
                                        nowStrPart = TimeUtils.millis2String(recordBean.getTime(), recordDate);
                                        nowStr = TimeUtils.millis2String(recordBean.getTime(), formatInsert);
                                    }
                                } else {
                                    nowStrPart = TimeUtils.getNowString(recordDate);
                                    nowStr = TimeUtils.getNowString(formatInsert);
                                }
                                String[] photoList = new String[photosMain.size()];
                                for (int i = 0; i < photosMain.size(); i++) {
                                    photoList[i] = photosMain.get(i).getPathUrl();
                                }
                                params = new HashMap<>();
                                params.put("vbiId", carInfoBean.getVbiId());
                                params.put("oilAddTime", nowStrPart);
                                params.put("insertTime", nowStr);
                                params.put("oilStation", ownOilStationIdMain);
                                params.put("oilStationSecond", deputyOilStationId);
                                if (needMile) {
                                    params.put("mileage", strNowMileMain);
                                }
                                params.put("isShutMileageInput", "" + !needMile);
                                params.put("oilAddPerCost", strUnitCostMain);
                                params.put("oilAddVolume", strOilQuantityMain);
                                params.put("oilAddCost", strOilMoneyMain);
                                params.put("oilCostDiscount", strOilMoneyDiscountsMain);
                                params.put("photoUrlList", photoList);
                                params.put("address", info.getAddress());
                                params.put("positionLon", info.getLon());
                                params.put("positionLat", info.getLat());
                                params.put("isSkipMileageCheck", isSkipMileageCheck);
                                // dataFlag pairs with the submit shape throughout: 0 for main
                                // only, 1 for auxiliary only and 2 for both.
                                params.put("dataFlag", "0");
                                mPresenter.addOilSubmit(params);
                            }
                        });

                        dialog.onCancelTv().setOnClickListener(view -> {
                            getDialog().dismiss();
                            dialog.cancel();
                        });
                    }
                });
            } else {
                //数据初始化
                SubmitAffirmDialog dialog = new SubmitAffirmDialog(this);
                dialog.show();
                dialog.setMoney(strOilMoneyMain);
                dialog.setMoneyDiscounts(strOilMoneyDiscountsMain);
                dialog.setQuantity(strOilQuantityMain);
                dialog.setCost(strUnitCostMain);
                dialog.setOnConfirmClickListener(() -> {
                    getDialog("提交中...").show();
                    LocationInfo info = Storage.getInstance().getLocationInfo();
                    CarAddOilRecordBean1 recordBean = Storage.getInstance().getOilRecord1();
                    String nowStrPart = "";
                    String nowStr = "";
                    if (recordBean != null && recordBean.getTime() != 0) {
                        if (Math.abs(TimeUtils.getTimeSpan(recordBean.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                            nowStrPart = TimeUtils.getNowString(recordDate);
                            nowStr = TimeUtils.getNowString(formatInsert);
                        } else {
                            nowStrPart = TimeUtils.millis2String(recordBean.getTime(), recordDate);
                            nowStr = TimeUtils.millis2String(recordBean.getTime(), formatInsert);
                        }
                    } else {
                        nowStrPart = TimeUtils.getNowString(recordDate);
                        nowStr = TimeUtils.getNowString(formatInsert);
                    }
                    String[] photoList = new String[photosMain.size()];
                    for (int i = 0; i < photosMain.size(); i++) {
                        photoList[i] = photosMain.get(i).getPathUrl();
                    }
                    params = new HashMap<>();
                    params.put("vbiId", carInfoBean.getVbiId());
                    params.put("oilAddTime", nowStrPart);
                    params.put("insertTime", nowStr);
                    params.put("oilStation", ownOilStationIdMain);
                    params.put("oilStationSecond", deputyOilStationId);
                    if (needMile) {
                        params.put("mileage", strNowMileMain);
                    }
                    params.put("isShutMileageInput", "" + !needMile);
                    params.put("oilAddPerCost", strUnitCostMain);
                    params.put("oilAddVolume", strOilQuantityMain);
                    params.put("oilAddCost", strOilMoneyMain);
                    params.put("oilCostDiscount", strOilMoneyDiscountsMain);
                    params.put("photoUrlList", photoList);
                    params.put("address", info.getAddress());
                    params.put("positionLon", info.getLon());
                    params.put("positionLat", info.getLat());
                    params.put("isSkipMileageCheck", isSkipMileageCheck);
                    params.put("dataFlag", "0");
                    mPresenter.addOilSubmit(params);
                });

                dialog.onCancelTv().setOnClickListener(view -> {
                    getDialog().dismiss();
                    dialog.cancel();
                });
            }


        } else if (carSurcess == 0 && deputySurcess == 1) {  //副箱填写，主箱空白
            if (!deputyBoxManageFragment.checkPhotos()) {
                return;
            }
            getDialog().dismiss();

            CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();

            if (record != null && record.getTime() != 0 && Math.abs(TimeUtils.getTimeSpan(record.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                PubDialog dialogPub = new PubDialog(this);
                dialogPub.show();
                dialogPub.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialogPub.setCancel("取消");
                dialogPub.setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialogPub.dismiss();
                    }
                });
                dialogPub.setConfirm("确定");
                dialogPub.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialogPub.dismiss();

                        //数据初始化
                        SubmitAffirmDialog dialog = new SubmitAffirmDialog(AddOilManageActivity4.this);
                        dialog.show();
                        dialog.setMoney(strOilMoneyDeputy);
                        dialog.setMoneyDiscounts(strOilMoneyDiscountsDeputy);
                        dialog.setQuantity(strOilQuantityDeputy);
                        dialog.setCost(strUnitCostDeputy);
                        dialog.setOnConfirmClickListener(() -> {
                            getDialog("提交中...").show();

                            LocationInfo info = Storage.getInstance().getLocationInfo();
                            CarAddOilRecordBean1 recordBean = Storage.getInstance().getOilRecord1();
                            String nowStrPart = "";
                            String nowStr = "";
                            if (recordBean != null && recordBean.getTime() != 0) {
                                if (Math.abs(TimeUtils.getTimeSpan(recordBean.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                                    nowStrPart = TimeUtils.getNowString(recordDate);
                                    nowStr = TimeUtils.getNowString(formatInsert);
                                } else {
                                    nowStrPart = TimeUtils.millis2String(recordBean.getTime(), recordDate);
                                    nowStr = TimeUtils.millis2String(recordBean.getTime(), formatInsert);
                                }
                            } else {
                                nowStrPart = TimeUtils.getNowString(recordDate);
                                nowStr = TimeUtils.getNowString(formatInsert);
                            }
                            String[] photoList = new String[photosDeputy.size()];
                            for (int i = 0; i < photosDeputy.size(); i++) {
                                photoList[i] = photosDeputy.get(i).getPathUrl();
                            }
                            params = new HashMap<>();
                            params.put("vbiId", carInfoBean.getVbiId());
                            params.put("oilAddTime", nowStrPart);
                            params.put("insertTime", nowStr);
                            params.put("oilStation", ownOilStationIdMain);
                            params.put("oilStationSecond", deputyOilStationId);
                            params.put("oilAddPerCostSecond", strUnitCostDeputy);
                            params.put("oilAddVolumeSecond", strOilQuantityDeputy);
                            params.put("oilAddCostSecond", strOilMoneyDeputy);
                            params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
                            params.put("photoUrlListSecond", photoList);
                            params.put("address", info.getAddress());
                            params.put("positionLon", info.getLon());
                            params.put("positionLat", info.getLat());
                            params.put("isSkipMileageCheck", isSkipMileageCheck);
                            params.put("dataFlag", "1");
                            mPresenter.addOilSubmit(params);
                        });

                        dialog.onCancelTv().setOnClickListener(view -> {
                            getDialog().dismiss();
                            dialog.cancel();
                        });
                    }
                });
            } else {
                //数据初始化
                SubmitAffirmDialog dialog = new SubmitAffirmDialog(this);
                dialog.show();
                dialog.setMoney(strOilMoneyDeputy);
                dialog.setMoneyDiscounts(strOilMoneyDiscountsDeputy);
                dialog.setQuantity(strOilQuantityDeputy);
                dialog.setCost(strUnitCostDeputy);
                dialog.setOnConfirmClickListener(new SubmitAffirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick() {
                        getDialog("提交中...").show();

                        LocationInfo info = Storage.getInstance().getLocationInfo();
                        CarAddOilRecordBean1 recordBean = Storage.getInstance().getOilRecord1();
                        String nowStrPart = "";
                        String nowStr = "";
                        if (recordBean != null && recordBean.getTime() != 0) {
                            if (Math.abs(TimeUtils.getTimeSpan(recordBean.getTime(), System.currentTimeMillis(), 1000 * 60 * 60)) > 24) {
                                nowStrPart = TimeUtils.getNowString(recordDate);
                                nowStr = TimeUtils.getNowString(formatInsert);
                            } else {
                                nowStrPart = TimeUtils.millis2String(recordBean.getTime(), recordDate);
                                nowStr = TimeUtils.millis2String(recordBean.getTime(), formatInsert);
                            }
                        } else {
                            nowStrPart = TimeUtils.getNowString(recordDate);
                            nowStr = TimeUtils.getNowString(formatInsert);
                        }
                        String[] photoList = new String[photosDeputy.size()];
                        for (int i = 0; i < photosDeputy.size(); i++) {
                            photoList[i] = photosDeputy.get(i).getPathUrl();
                        }
                        params = new HashMap<>();
                        params.put("vbiId", carInfoBean.getVbiId());
                        params.put("oilAddTime", nowStrPart);
                        params.put("insertTime", nowStr);
                        params.put("oilStation", ownOilStationIdMain);
                        params.put("oilStationSecond", deputyOilStationId);
                        params.put("oilAddPerCostSecond", strUnitCostDeputy);
                        params.put("oilAddVolumeSecond", strOilQuantityDeputy);
                        params.put("oilAddCostSecond", strOilMoneyDeputy);
                        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
                        params.put("photoUrlListSecond", photoList);
                        params.put("address", info.getAddress());
                        params.put("positionLon", info.getLon());
                        params.put("positionLat", info.getLat());
                        params.put("isSkipMileageCheck", isSkipMileageCheck);
                        params.put("dataFlag", "1");
                        mPresenter.addOilSubmit(params);
                    }
                });

                dialog.onCancelTv().setOnClickListener(view -> {
                    getDialog().dismiss();
                    dialog.cancel();
                });
            }

        } else {
            getDialog().dismiss();
            ToastUtils.show("请填写完资料后再提交!");
        }

    }

    /**
     * Opens the vehicle picker, or, when it holds no data yet, reloads the list by the same role
     * check as isStart and sets autoShowDialogCar so the list response opens it. Fast repeated
     * taps are ignored.
     */
    public void onSelectCar() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (dialogCar == null) {
                return;
            }
            if (dialogCar.getData() == null || dialogCar.getData().size() == 0) {
                autoShowDialogCar = true;
                if (PermissionCodeUtils.checkRoleCode("10001")) {
                    getAllVehList();
                } else {
                    getData();
                }
                return;
            }
            autoShowDialogCar = false;
            dialogCar.show();
        }
    }

    /**
     * @description 切换车辆加油模式
     */
    public void onTypeCar() {
        // Returns to the main tab without confirmation and does nothing when it is already shown.
        if (pageInde == 0) {
            return;
        }
        pageInde = 0;
        changeTab(0);
        FragmentUtils.showHide(fragments.get(0), fragments);
    }

    /**
     * @description 切换副油箱加油模式
     */
    public void onTypeDeputy() {
        // Switching to the auxiliary tab asks for confirmation; pageInde, the tab style and the
        // visible fragment change only after the user confirms.
        if (pageInde == 1) {
            return;
        }

        PubDialog dialog = new PubDialog(this);
        dialog.show();
        dialog.setMessage("请确定是否为副油箱加油");
        dialog.setCancel("否");
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
        dialog.setConfirm("是");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();

                pageInde = 1;
                changeTab(1);
                FragmentUtils.showHide(fragments.get(1), fragments);
            }
        });
    }

    /**
     * Index 0 marks the main tab as selected and the auxiliary as plain by swapping text colour
     * and background drawable between the two views; any other index does the reverse.
     */
    private void changeTab(int index) {
        if (index == 0) {
            tvTypeCar.setTextColor(getResources().getColor(R.color.white));
            tvTypeCar.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_stroke_dadada_1_left_radius_10));
            tvTypedeputy.setTextColor(getResources().getColor(R.color.base_color_333333));
            tvTypedeputy.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_dadada_1_right_10));
        } else {
            tvTypeCar.setTextColor(getResources().getColor(R.color.base_color_333333));
            tvTypeCar.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_dadada_1_right_10));
            tvTypedeputy.setTextColor(getResources().getColor(R.color.white));
            tvTypedeputy.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_stroke_dadada_1_left_radius_10));
        }

    }

    /**
     * 主油箱状态：0 未填写，1 校验通过，2 校验未通过
     */
    private int checkCar() {

       // Any one of mileage (only when needMile), money, discounted money, volume or at least one
       // photo marks the main tank as filled, and then the whole tank goes through checkCarOil;
       // every branch calls the same check, so the order only decides which field triggers it.
       // Unit price alone never counts. Example: only a discounted amount typed leads to
       // checkCarOil, which fails on the empty money field and yields 2.
       if (!StringUtils.isEmpty(strNowMileMain) && needMile) {
           if (checkCarOil()) {
               return 1;
           } else {
               return 2;
           }
       } else if (!StringUtils.isEmpty(strOilMoneyMain)) {
          if (checkCarOil()) {
              return 1;
          } else {
              return 2;
          }
        } else if (!StringUtils.isEmpty(strOilMoneyDiscountsMain)) {
            if (checkCarOil()) {
                return 1;
            } else {
                return 2;
            }
        } else if (!StringUtils.isEmpty(strOilQuantityMain)) {
           if (checkCarOil()) {
               return 1;
           } else {
               return 2;
           }
       } else if (photosMain != null && photosMain.size() > 0) {
           if (checkCarOil()) {
               return 1;
           } else {
               return 2;
           }
       } else {
           return 0;
       }
    }

    /**
     * Same grading for the auxiliary tank with no mileage: money, discounted money, volume or at
     * least one photo make it filled, and checkCarOilDeputy then decides between 1 and 2.
     */
    private int checkDeputy() {
        if (!StringUtils.isEmpty(strOilMoneyDeputy)) {
            if (checkCarOilDeputy()) {
                return 1;
            } else {
                return 2;
            }
        } else if (!StringUtils.isEmpty(strOilMoneyDiscountsDeputy)) {
            if (checkCarOilDeputy()) {
                return 1;
            } else {
                return 2;
            }
        } else if (!StringUtils.isEmpty(strOilQuantityDeputy)) {
            if (checkCarOilDeputy()) {
                return 1;
            } else {
                return 2;
            }
        } else if (CollectionUtils.isNotEmpty(photosDeputy)) {
            if (checkCarOilDeputy()) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }

    /**
     * @description 主油箱进行数据判断
     */
    private boolean checkCarOil() {
        // Validates the main tank in a fixed order and stops at the first failure, dismissing the
        // loading dialog and showing a toast or message dialog. Mileage must be present and above
        // 0 when needMile is true and is compared with portMile once; then money, discounted
        // money, unit price and volume must each be present and above 0, and at least three photos
        // are needed.
        if (needMile && StringUtils.isEmpty(strNowMileMain)) {
            getDialog().dismiss();
            ToastUtils.show("车辆里程不能为空!");
            return false;
        }

        if (needMile && Double.parseDouble(strNowMileMain) <= 0) {
            getDialog().dismiss();
            showMessageDialog("车辆里程不能为0!");
            return false;
        }

        // Mileage comparison with portMile 12000: an entry of 12001 passes and is cached as legal,
        // while 12000 or 11950 opens the warning dialog and fails this pass. When needMile is
        // false the mileage is simply marked legal.
        if (!isLegalMile) {
            if (needMile && portMile < Double.parseDouble(strNowMileMain)) {
                isLegalMile = true;
            } else {
                if (needMile) {
                    isLegalMile = false;
                    getDialog().dismiss();
                    PubDialog dialog = new PubDialog(this);
                    dialog.show();
                    dialog.setTitle("提示");
                    dialog.setMessage("当前总里程小于等于上次加油里程");
                    dialog.setCancel("确认");
                    // Keeping the lower mileage marks it legal and skipped, then restarts from
                    // onSubmit, which reads the fields again and this time passes the comparison.
                    dialog.setCancelCallback(() -> {
                        dialog.dismiss();
                        isLegalMile = true;
                        // 已跳过检测。
                        isSkipMileageCheck = true;
                        onSubmit();
                    });
                    dialog.setConfirm("去修改");
                    // Going to edit shows the main tab if needed, clears the mileage field and
                    // focuses it; isLegalMile stays false, so the new value is compared again on
                    // the next submit.
                    dialog.setConfirmCallback(() -> {
                        dialog.dismiss();
                        if (pageInde == 1) {
                            pageInde = 0;
                            changeTab(0);
                            FragmentUtils.showHide(fragments.get(0), fragments);
                        }
                        MainBoxManageFragment fragment = (MainBoxManageFragment) fragments.get(0);
                        if (fragment != null && fragment.getEtNowMile() != null) {
                            fragment.getEtNowMile().setText("");
                            fragment.getEtNowMile().setFocusable(true);
                            fragment.getEtNowMile().setFocusableInTouchMode(true);
                            fragment.getEtNowMile().requestFocus();
                        }
                    });
                    return false;
                } else {
                    isLegalMile = true;
                }
            }
        }

        // Each value is checked for emptiness before it is parsed, so parseDouble only receives
        // non-empty text here.
        if (StringUtils.isEmpty(strOilMoneyMain)) {
            getDialog().dismiss();
            ToastUtils.show("主油箱油枪表金额不能为空!");
            return false;
        }
        if (Double.parseDouble(strOilMoneyMain) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("主油箱油枪表金额不能为0!");
            return false;
        }
        if (StringUtils.isEmpty(strOilMoneyDiscountsMain)) {
            getDialog().dismiss();
            ToastUtils.show("主油箱优惠后金额不能为空!");
            return false;
        }

        if (Double.parseDouble(strOilMoneyDiscountsMain) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("主油箱优惠后金额不能为0!");
            return false;
        }

        if (StringUtils.isEmpty(strUnitCostMain)) {
            getDialog().dismiss();
            ToastUtils.show("主油箱油枪表单价不能为空!");
            return false;
        }

        if (Double.parseDouble(strUnitCostMain) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("主油箱油枪表单价不能为0!");
            return false;
        }

        if (StringUtils.isEmpty(strOilQuantityMain)) {
            getDialog().dismiss();
            ToastUtils.show("主油箱加油量不能为空!");
            return false;
        }

        if (Double.parseDouble(strOilQuantityMain) <= 0) {
            getDialog().dismiss();
            showMessageDialog("主油箱加油量不能为0!");
            return false;
        }

        // A null list and a list with fewer than three photos give different messages; two photos,
        // for example, fail here with the three-photo message.
        if (photosMain == null) {
            getDialog().dismiss();
            ToastUtils.show("主油箱图片不能为空!");
            return false;
        }

        if (photosMain.size() < 3) {
            getDialog().dismiss();
            ToastUtils.show("主油箱图片不能少于三张!");
            return false;
        }

        return true;
    }


    /**
     * @description  副油箱进行数据判断
     */
    private boolean checkCarOilDeputy() {
        // Auxiliary counterpart of checkCarOil with no mileage rule: money, discounted money, unit
        // price and volume must each be present and above 0, then at least three photos are
        // needed, checked in that order with the first failure ending the check.
        if (StringUtils.isEmpty(strOilMoneyDeputy)) {
            getDialog().dismiss();
            ToastUtils.show("副油箱油枪表金额不能为空!");
            return false;
        }

        if (Double.parseDouble(strOilMoneyDeputy) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("副油箱油枪表金额不能为0!");
            return false;
        }

        if (StringUtils.isEmpty(strOilMoneyDiscountsDeputy)) {
            getDialog().dismiss();
            ToastUtils.show("副油箱优惠后金额不能为空!");
            return false;
        }

        if (Double.parseDouble(strOilMoneyDiscountsDeputy) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("副油箱优惠后金额不能为0!");
            return false;
        }

        if (StringUtils.isEmpty(strUnitCostDeputy)) {
            getDialog().dismiss();
            ToastUtils.show("副油箱油枪表单价不能为空!");
            return false;
        }

        if (Double.parseDouble(strUnitCostDeputy) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("副油箱油枪表单价不能为0!");
            return false;
        }

        if (StringUtils.isEmpty(strOilQuantityDeputy)) {
            getDialog().dismiss();
            ToastUtils.show("副油箱加油量不能为空!");
            return false;
        }

        if (Double.parseDouble(strOilQuantityDeputy) <= 0) {
            getDialog().dismiss();
            showMessageDialog("副油箱加油量不能为0!");
            return false;
        }

        if (photosDeputy == null) {
            getDialog().dismiss();
            ToastUtils.show("副油箱图片不能为空!");
            return false;
        }

        if (photosDeputy.size() < 3) {
            getDialog().dismiss();
            ToastUtils.show("副油箱图片不能少于三张!");
            return false;
        }

        return true;
    }


    /**
     * Requests the latest records for the current vbiId and counts the request in loadCount;
     * showResult uses the first record for mileage and main unit price and the second for the
     * auxiliary unit price.
     */
    private void getLastVehOilDetail() {
        loadCount++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("vbiId", carInfoBean.getVbiId());
        mPresenter.getLastVehOilDetail(params);
    }
    //弹出提示dialog
    private void showMessageDialog(String message) {
        // Shows the message in a titled dialog instead of a toast; the zero-mileage and
        // zero-volume errors use it.
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setCancel("确认");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates the continuous location helper once and starts it. Each successful fix is saved to
     * Storage as a JSON LocationInfo, which the submit and OCR paths read back for address and
     * coordinates; failures either open the permission dialog or toast the error code.
     */
    private void locationUtil() {
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    // The permission dialog is built only once; later failures while it exists do
                    // nothing here.
                    if (dialogs == null) {
                        dialogs = new PubDialog(AddOilManageActivity4.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                // Granted permission then checks GPS and sends the user to switch
                                // it on when it is off; the settings path sets settingUpTag so
                                // onResume retries.
                                UtilPermission.requestPermission(AddOilManageActivity4.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        if (!LocationServiceUtils.getGpsStatus(AddOilManageActivity4.this)) {
                                            LocationServiceUtils.getToOpenGps(AddOilManageActivity4.this);
                                        }
                                    }

                                    @Override
                                    public void settingUp() {
                                        settingUpTag = true;
                                    }
                                }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }

                @Override
                public void gaodeLocationSuccessful(AMapLocation amapLocation) {
                    // Only a non-null location with the success code is stored; its district is
                    // written twice, which leaves the same value.
                    if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // 定位成功回调信息，设置相关消息
                        MLog.e("========定位成功！！==========");
                        LocationInfo info = new LocationInfo();
                        info.setErrorCode(amapLocation.getErrorCode());
                        info.setErrorMsg(LocationError.errorMsg(amapLocation.getErrorCode()));
                        info.setLat(amapLocation.getLatitude());
                        info.setLon(amapLocation.getLongitude());
                        info.setProvinceName(amapLocation.getProvince());
                        info.setCityName(amapLocation.getCity());
                        info.setDistrictName(amapLocation.getDistrict());
                        info.setAddress(amapLocation.getAddress());
                        info.setDistrictName(amapLocation.getDistrict());
                        info.setStreet(amapLocation.getStreet());
                        info.setStreetNum(amapLocation.getStreetNum());
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(info));
                        locationTag++;
                        // Stops after the seventh successful fix; onPause and onResume also stop
                        // and restart updates.
                        if (locationTag > 6) {
                            locationUtils.stopContinueLocation();
                        }
                    } else {
                        if (amapLocation != null) {
                            // The permission error code gets a fixed message; any other code is
                            // shown together with its error info.
                            if (amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                // 12：缺少定位权限或未开启定位服务
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败" + "location Error, ErrCode:"
                                        + amapLocation.getErrorCode() + ", errInfo:"
                                        + amapLocation.getErrorInfo());
                            }
                        }
                    }
                }
            }, 5);
            locationUtils.startContinueLocation();
        }
    }

    /**
     * Routes results to the two fragments. resultCode 1 with a photo request code carries an
     * UploadBean in the data extra, which goes to photoCheck when its URL is non-empty; RESULT_OK
     * with an image request code is forwarded to the matching fragment's onActivityResult with
     * request code 66. The request codes are read from the fragments, so both must exist here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("requestCode==" + requestCode + "resultCode==" + resultCode);
        if (resultCode == 1 && requestCode == mainBoxManageFragment.MAIN_PHOTO) {
            if (data != null) {
                UploadBean uploadBean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    mainBoxManageFragment.photoCheck(uploadBean);
                }
            }
        } else if (resultCode == 1 && requestCode == deputyBoxManageFragment.VICE_PHOTO) {
            if (data != null) {
                UploadBean uploadBean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    deputyBoxManageFragment.photoCheck(uploadBean);
                }
            }
        } else {
            if (resultCode == RESULT_OK && requestCode == mainBoxManageFragment.MAIN_IMG) {
                mainBoxManageFragment.onActivityResult(66, resultCode, data);
                return;
            }
            if (resultCode == RESULT_OK && requestCode == deputyBoxManageFragment.VICE_IMG) {
                deputyBoxManageFragment.onActivityResult(66, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Releases the location helper before the activity is torn down.
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
        super.onDestroy();
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        // Location runs only while the screen is in the foreground, paired with the restart in
        // onResume.
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        // Coming back from the settings screen retries the permission request once; if it now
        // succeeds, the kept permission dialog is shown again.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(AddOilManageActivity4.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                @Override
                public void Successful() {
                    if (dialogs != null) {
                        dialogs.show();
                    }
                }

                @Override
                public void settingUp() {
                    settingUpTag = true;
                }
            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }

    /**
     * @description  用暂存记录恢复车辆信息
     */
    private void checkRecord(CarAddOilRecordBean1 bean) {
        // Copies only the draft's vehicle identity into carInfoBean; the tank values stored in the
        // draft are not restored here.
        carInfoBean.setVbiId(bean.getVbiId());
        carInfoBean.setVehLicense(bean.getPlate());
        carInfoBean.setProjectInnerNo(bean.getCarNo());
        carInfoBean.setVehClassName(bean.getCarType());
        carInfoBean.setVtiName(bean.getCarNumber());
    }

    /**
     * @description  车辆选择的dialog弹窗进行操作
     */
    private void initCarDialog() {
        // Single-choice searchable picker. Searches go to getAllVehList1 or getDatas by the same
        // role check as isStart. Picking a CarInfoBean or a DriverAllVehListBean copies its
        // identity into carInfoBean, updates the plate label by the rule in isStart and requests
        // that vehicle's last record, so portMile and the prefilled values follow the new choice.
        dialogCar = new CommonMySelectDialog<>(this);
        dialogCar.setEtHintText("请输入车牌号/项目车号/出厂编号/司机姓名");
        dialogCar.setMultipleChoice(false);
        dialogCar.setShowConfirm(false);
        dialogCar.setSearchShow(true);
        dialogCar.setOnSearchListener(keyWord -> {
           if (PermissionCodeUtils.checkRoleCode("10001")) {
               getAllVehList1(keyWord);
           } else {
               getDatas(keyWord);
           }
        });
        dialogCar.setOnItemClickListener(new CommonMySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                if (list.get(position) instanceof CarInfoBean) {
                    CarInfoBean bean = (CarInfoBean) list.get(position);
                    carInfoBean.setVbiId(bean.getVbiId());
                    carInfoBean.setVehLicense(bean.getVehLicense());
                    carInfoBean.setProjectInnerNo(bean.getProjectInnerNo());
                    carInfoBean.setVehClassName(bean.getVehClassName());
                    carInfoBean.setVtiName(bean.getVtiName());

                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        tvPlate.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        tvPlate.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        tvPlate.setText(bean.getVehLicense());
                    } else {
                        tvPlate.setText("");
                    }

                    carInfoBean.setVbiId(bean.getVbiId());
                    getLastVehOilDetail();
                } else if (list.get(position) instanceof DriverAllVehListBean) {
                    DriverAllVehListBean bean = (DriverAllVehListBean) list.get(position);
                    carInfoBean.setVbiId(bean.getVbiId());
                    carInfoBean.setVehLicense(bean.getVehLicense());
                    carInfoBean.setProjectInnerNo(bean.getProjectInnerNo());
                    carInfoBean.setVehClassName(bean.getVehClassName());
                    carInfoBean.setVtiName(bean.getVtiName());

                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        tvPlate.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        tvPlate.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        tvPlate.setText(bean.getVehLicense());
                    } else {
                        tvPlate.setText("");
                    }
                    carInfoBean.setVbiId(bean.getVbiId());
                    getLastVehOilDetail();
                }
            }

        });
    }

    /**
     * Loads the car list with an empty keyword; getDatas sends the same request with the search
     * keyword through a separate presenter call.
     */
    private void getData() {
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        params.put("keywordsExtend", "");
        params.put("isShowNoTerminal", true);
        params.put("onlyWithBasenfo", true);
        mPresenter.getVehList(params);
    }

    private void getDatas(String key) {
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        params.put("keywordsExtend", key);
        params.put("isShowNoTerminal", true);
        params.put("onlyWithBasenfo", true);
        mPresenter.getVehLists(params);
    }

    /**
     * Loads the all-vehicle list without a keyword; getAllVehList1 adds the search keyword.
     */
    private void getAllVehList() {
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        params.put("isShowNoTerminal", true);
        mPresenter.getAllVehList(params);
    }

    private void getAllVehList1(String key) {
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        params.put("keywordsExtend", key);
        params.put("isShowNoTerminal", true);
        mPresenter.getAllVehList1(params);
    }

    /**
     *  加油单外观识别功能，并拍照
     */
    public void appearanceOcr() {
        // A connection is needed because the photo is uploaded for recognition.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前无网络，无法使用此功能!");
            return;
        }
        takeSystemPhoto();
    }

    String systemCameraPath;

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // Kept so the camera file can be deleted once the OCR upload result comes back to
        // showResult.
        systemCameraPath = path;
        handlePhotos(path);
    }

    /**
     * Compresses the photo and uploads it for OCR with the operator name (employer name, else nick
     * name) and the last stored address; the tag uploadFileForAppearanceOCR routes the reply to
     * showResult. The loading dialog is dismissed in the file and error callbacks.
     */
    private void handlePhotos(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, path, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List list) {
                LuBanCompressHelper.compressList(this, list);
            }

            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                if (file != null && !StringUtils.isEmpty(file.getPath())) {
                    MultipartBody.Part part = FileUtil.file2Part(file);
                    // 用户信息
                    LoginBean loginInfo = Storage.getInstance().getLoginInfo();
                    // 操作人
                    String opearteName = StringUtils.isEmpty(loginInfo.getEmployerName()) ? loginInfo.getNickName() : loginInfo.getEmployerName();
                    // 地址
                    String address = Storage.getInstance().getLocationInfo().getAddress();
                    mPresenter.uploadFileForOCR(part, 6, opearteName, address, "uploadFileForAppearanceOCR");
                } else {
                    ToastUtils.show("压缩图片为空!");
                    getDialog().dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Dispatches presenter results by the where tag; each branch casts object to the type that tag
     * carries, so a new tag needs its own branch and cast.
     */
    @Override
    public void showResult(Object object, String where) {
        // The camera file is deleted before the result is examined, so it is removed whether
        // recognition worked or not.
        if (TextUtils.equals(where, "uploadFileForAppearanceOCR")) {
            //上传外观成功后删除系统拍的照片
            if (!StringUtils.isEmpty(systemCameraPath)) {
                try {
                    MLog.e("删除图片="+systemCameraPath);
                    FileUtils.delete(systemCameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                List<UploadOcrBean> list = (List<UploadOcrBean>) object;
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    showOcrDialogs();
                    return;
                }
                UploadOcrBean ocrBean = list.get(0);
                // A result with neither total cost nor unit price counts as failed recognition;
                // otherwise it fills only the fragment of the visible tab.
                if (StringUtils.isEmpty(ocrBean.getOilAddCost()) && StringUtils.isEmpty(ocrBean.getOilAddPerCost())) {
                    showOcrDialogs();
                    return;
                }
                if (pageInde == 0) {
                    //主箱ocr识别结果赋值
                    if (mainBoxManageFragment != null) {
                        mainBoxManageFragment.setOcrValue(ocrBean);
                    }
                } else if (pageInde == 1) {
                    //副油箱ocr识别结果赋值
                    if (deputyBoxManageFragment != null) {
                        deputyBoxManageFragment.setOcrValue(ocrBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showOcrDialogs();
            }
            return;
        } else if (TextUtils.equals(where, URLs.GET_ADD_OIL_PHOTO_TYPE_URL)) {
            // 加油照片类型
            List photoTypeList = (List) object;
            // Photo types go to both fragments; an empty list leaves them unchanged.
            if (CollectionUtils.isNotEmpty(photoTypeList)) {
                //主箱图片类型
                if (mainBoxManageFragment != null) {
                    mainBoxManageFragment.setPhotoTypeList(photoTypeList);
                }
                //副箱图片类型
                if (deputyBoxManageFragment != null) {
                    deputyBoxManageFragment.setPhotoTypeList(photoTypeList);
                }
            }
            return;
        } else if ("codeCarList".equals(where)) {
            List list = (List) object;
            if (list == null) {
                dialogCar.setData(null);
                return;
            }
            dialogCar.setData(list);
            for (int i = 0; i < list.size(); i++) {
                String bean = ((CarInfoBean) list.get(i)).getVbiId();
                if (TextUtils.equals(carInfoBean.getVbiId(), bean)) {
                    dialogCar.setSelectPosition(i);
                    break;
                }
            }
            if (autoShowDialogCar && !dialogCar.isShowing()) {
                dialogCar.show();
            }
            return;
        } else if ("codeGetAllVehList".equals(where) || "codeGetAllVehListSearch".equals(where)) {
            List list = (List) object;
            if (list == null) {
                dialogCar.setData(null);
                return;
            }
            dialogCar.setData(list);
            for (int i = 0; i < list.size(); i++) {
                String bean = ((DriverAllVehListBean) list.get(i)).getVbiId();
                if (TextUtils.equals(carInfoBean.getVbiId(), bean)) {
                    dialogCar.setSelectPosition(i);
                    break;
                }
            }
            if (autoShowDialogCar && !dialogCar.isShowing()) {
                dialogCar.show();
            }
            return;
        }else if ("codeGetLastVehOilDetail".equals(where)) {
            // Empty history sets portMile to 0, so any mileage above 0 passes. Otherwise the first
            // record gives portMile (a mileage of 12345.8 becomes 12345) and prefills the main
            // mileage, odometer flag and unit price, while a second record, if present, prefills
            // the auxiliary unit price; a missing mileage or price counts as 0.
            List<LastVehOilDetailBean> list = (List<LastVehOilDetailBean>) object;
            if (list == null || list.size() == 0) {
                portMile = 0;
                return;
            }
            //查询上一次加油里程
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    portMile = StringUtils.isEmpty(list.get(0).getMileage()) ? 0 : (int) Double.parseDouble(list.get(0).getMileage());
                    double uCost = StringUtils.isEmpty(list.get(0).getOilAddPerCost()) ? 0.0f : Double.parseDouble(list.get(0).getOilAddPerCost());
                    ((MainBoxManageFragment)fragments.get(0)).setEtNowMile(portMile);
                    ((MainBoxManageFragment)fragments.get(0)).setMileCheck(list.get(0).isHasOdometer());
                    ((MainBoxManageFragment)fragments.get(0)).setEtUnitCost(uCost);
                } else if (i == 1) {
                    double uCost = StringUtils.isEmpty(list.get(1).getOilAddPerCost()) ? 0.0f : Double.parseDouble(list.get(1).getOilAddPerCost());
                    ((DeputyBoxManageFragment)fragments.get(1)).setEtUnitCost(uCost);
                }
            }

        } else if ("codeRefuelSubmit".equals(where)) {
            // After a successful submit the draft is cleared with an empty string and event -1140
            // is posted; the success dialog then leads to the record list.
            dialogSubmitTip(true, null);
            getDialog().dismiss();
            Storage.getInstance().setOilRecord1("");
            EventBusUtils.post(-1140, "");
        } else if (TextUtils.equals(where, URLs.GET_OIL_CHANGE_DESC_URL)) {
            // The same description text is given to both fragments.
            if (object instanceof SingleStringBean) {
                String desc = ((SingleStringBean) object).getDesc();
                //主箱说明赋值
                if (mainBoxManageFragment != null) {
                    mainBoxManageFragment.setDesc(desc);
                }
                //副箱说明赋值
                if (deputyBoxManageFragment != null) {
                    deputyBoxManageFragment.setDesc(desc);
                }
            }
        }
    }

    /**
     * Tells the user that recognition failed and that the data can be photographed again or typed
     * in by hand.
     */
    private void showOcrDialogs() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage("油枪表识别失败，请重新拍照或者手动输入数据!");
        dialog.setConfirm("取消");
        dialog.setConfirmCallback(() -> {
            dialog.dismiss();
        });
        dialog.setTextSize(70);
    }

    /**
     * Every error dismisses loading and saves a draft first, so input survives any failed call.
     * Errors starting with 125 or 202198 offer to resend the stored params with isSkipMileageCheck
     * true or checkOilThreshold false, showing the text with that prefix removed; an error
     * starting with codeRefuelSubmitError shows the failure dialog with the rest of the text.
     */
    @Override
    public void showError(String error) {
        getDialog().dismiss();
        onKeepRecord();
        if (StringUtils.isEmpty(error)) {
            return;
        }

        if (error.startsWith("125")) {
            PubDialog dialog = new PubDialog(AddOilManageActivity4.this);
            dialog.setTitle("提示");
            dialog.setMessage("" + error.replace("125", ""));
            dialog.setCancel("去修改");
            dialog.setConfirm("提交");
            dialog.setConfirmCallback(() -> {
                dialog.dismiss();
                // The resend reuses the map from the last confirmation, so its dates and values
                // stay those of that attempt and only the flag changes.
                if (params != null) {
                    getDialog("提交中...").show();
                    // 已跳过检测。
                    isSkipMileageCheck = true;
                    params.put("isSkipMileageCheck", true);
                    MLog.e("===跳过了里程检测  继续提交===");
                    mPresenter.addOilSubmit(params);
                }
            });
            dialog.show();
        } else if (error.startsWith("202198")) {
            PubDialog dialog = new PubDialog(AddOilManageActivity4.this);
            dialog.setTitle("提示");
            dialog.setMessage("" + error.replace("202198", ""));
            dialog.setCancel("去修改");
            dialog.setConfirm("提交");
            dialog.setConfirmCallback(() -> {
                dialog.dismiss();
                checkOilThreshold = false;
                if (params != null) {
                    getDialog("提交中...").show();
                    params.put("checkOilThreshold", checkOilThreshold);
                    MLog.e("===跳过了油耗检测  继续提交===");
                    mPresenter.addOilSubmit(params);
                }
            });
            dialog.show();
        } else if (error.startsWith("codeRefuelSubmitError")) {
            // substring(21) removes the 21-character codeRefuelSubmitError prefix, leaving only
            // the message for the dialog.
            dialogSubmitTip(false, error.substring(21));
        }
    }

    /**
     * Success shows a short message and, when confirmed, opens SingleOilListActivity for this
     * vehicle and closes this screen if a vbiId is set; failure shows the message and reminds the
     * user that the draft is kept for 24 hours.
     */
    private void dialogSubmitTip(boolean isSuccess, String message) {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        if (isSuccess) {
            dialog.setMessage("加油上报提交成功!");
        } else {
            dialog.setTitle("提交失败");
            dialog.setMessage(message + "！加油数据已暂存，信息状态保存24小时，请及时提交。");
        }
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                // 成功提交后进入单次加油记录列表
                if (isSuccess && carInfoBean != null && !StringUtils.isEmpty(carInfoBean.getVbiId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vbiId", carInfoBean.getVbiId());
                    bundle.putString("plate", carInfoBean.getVehLicense());
                    bundle.putString("carNo", carInfoBean.getProjectInnerNo());
                    bundle.putString("carType", carInfoBean.getVehClassName());
                    bundle.putString("carNumber", carInfoBean.getVtiName());
                    readyGo(SingleOilListActivity.class, bundle);
                    finish();
                }
            }
        });
    }
}
