/*
 * Collects an accident report and sends it through the presenter: a submitter, a vehicle, a
 * driver, an accident reason, the stored location and three photos (vehicle head, vehicle tail and
 * accident scene). Picker dialogs are filled only when needed: tapping a row with an empty dialog
 * asks the presenter for data, and showResult, keyed by a result code string, stores the list in
 * the dialog and opens it. Photos pass through shared state: a grid slot sets photoType, the
 * captured path is compressed and uploaded with photoType as its tag, and the returned URL is
 * appended to that slot's list. onSubmit requests the location permission and checks each field
 * before submit builds the request; on success the screen posts an event, opens the accident list
 * and finishes.
 */
package com.obravik.home_module.ui.accident.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.accident.presenter.AccidentPresenter;
import com.obravik.home_module.ui.accident.presenter.IAccidentContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AccidentReasonBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

@Route(path = "/home/accidentActivity")
public class AccidentActivity<T> extends BaseMvpActivity<IAccidentContract.Presenter> implements IAccidentContract.View {
    TextView tvSubmitter;
    LinearLayout linDriver;
    TextView tvDriver;
    ImageView iconDriver;
    TextView tvPlate;
    TextView tvAccidentReason;
    TextView tvAddress;
    ImageView iconAddress;
    RecyclerView rvPhoto1;
    RecyclerView rvPhoto2;
    RecyclerView rvPhoto3;
    private GridImageAdapter adapterPhoto1;
    private GridImageAdapter adapterPhoto2;
    private GridImageAdapter adapterPhoto3;
    /**
     * Which photo slot (1, 2 or 3) the current capture belongs to. It stays 0 until a slot's add
     * button is tapped. It is read when the camera returns and again when compression finishes, so
     * it must still name the same slot when the upload starts.
     */
    private int photoType = 0;
    /**
     * Each list backs one photo grid and holds uploaded server URLs, not local files. Because each
     * adapter is capped with setSelectMax(1), submit sends only element 0 of each list.
     */
    private List<LocalMedia> selectList1;
    private List<LocalMedia> selectList2;
    private List<LocalMedia> selectList3;
    /**
     * The last raw capture path for each slot. It is only handed on to handlePhoto.
     */
    private String cameraPath1, cameraPath2, cameraPath3;

    private MySelectDialog<PeopleInfoBean> dialogDriver;
    /**
     * Typed with the class parameter because this dialog holds either DriverVehListBean or
     * CarInfoBean rows, set through raw List casts in showResult.
     */
    private MySelectDialog<T> dialogCar;
    private MySelectDialog<AccidentReasonBean> dialogReason;
    /**
     * Sent as vehId and empId on submit. They are filled either by a dialog pick or by the role
     * branch in initEventAndData.
     */
    private String carId;
    private String driverId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String cameraPath) {
        if (photoType == 1) {
            cameraPath1 = cameraPath;
            handlePhoto(cameraPath1);
        } else if (photoType == 2) {
            cameraPath2 = cameraPath;
            handlePhoto(cameraPath2);
        } else if (photoType == 3) {
            cameraPath3 = cameraPath;
            handlePhoto(cameraPath3);
        }
    }

    @Override
    public void initEventAndData() {
        // Views are looked up here rather than by a binding library, so every later method depends
        // on this running first.
        tvSubmitter = findViewById(R.id.tv_submitter);
        linDriver = findViewById(R.id.lin_driver);
        tvDriver = findViewById(R.id.tv_driver);
        iconDriver = findViewById(R.id.icon_driver);
        tvPlate = findViewById(R.id.tv_plate);
        tvAccidentReason = findViewById(R.id.tv_accident_reason);
        tvAddress = findViewById(R.id.tv_address);
        iconAddress = findViewById(R.id.icon_address);
        rvPhoto1 = findViewById(R.id.rv_photo1);
        rvPhoto2 = findViewById(R.id.rv_photo2);
        rvPhoto3 = findViewById(R.id.rv_photo3);

        findViewById(R.id.lin_plate).setOnClickListener(view -> onCar());
        linDriver.setOnClickListener(view -> onDriver());
        findViewById(R.id.lin_accident_reason).setOnClickListener(view -> onAccidentReason());

        findViewById(R.id.image_example1).setOnClickListener(this::onImageExample);
        findViewById(R.id.image_example2).setOnClickListener(this::onImageExample);
        findViewById(R.id.image_example3).setOnClickListener(this::onImageExample);
        findViewById(R.id.tv_submit).setOnClickListener(view -> onSubmit());

        // Fallback order for the submitter label: employer name, then nickname, then empty. An
        // empty label later blocks onSubmit with the "submitter cannot be empty" toast.
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(loginBean.getEmployerName())){
            tvSubmitter.setText(loginBean.getEmployerName());
        } else if (!StringUtils.isEmpty(loginBean.getNickName())){
            tvSubmitter.setText(loginBean.getNickName());
        } else {
            tvSubmitter.setText("");
        }
        // Role "10002": the vehicle and driver are fixed to the logged-in user
        if (PermissionCodeUtils.checkRoleCode("10002")){
            // Plate label rule, also used in the car dialog: inner number "A12" with licence "X1"
            // gives "A12(X1)". With only one of them set, that value is shown alone. With neither
            // set, the label is empty.
            DriverVehListBean carInfoBean = Storage.getInstance().getDriverCar();
            if (!StringUtils.isEmpty(carInfoBean.getProjectInnerNo()) && !StringUtils.isEmpty(carInfoBean.getVehLicense())){
                tvPlate.setText(carInfoBean.getProjectInnerNo() + "(" + carInfoBean.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(carInfoBean.getProjectInnerNo())){
                tvPlate.setText(carInfoBean.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(carInfoBean.getVehLicense())){
                tvPlate.setText(carInfoBean.getVehLicense());
            } else {
                tvPlate.setText("");
            }
            carId = carInfoBean.getVbiId();
            // Disabling the row and hiding its arrow keep the driver fixed. The driver name and id
            // come from the login info, not from a dialog pick.
            linDriver.setEnabled(false);
            iconDriver.setVisibility(View.GONE);
            tvDriver.setText(Storage.getInstance().getLoginInfo().getEmployerName());
            driverId = Storage.getInstance().getLoginInfo().getEmployerId();
        }
    }

    @Override
    public void isStart() {
        // The address is only displayed here. Submit re-reads the stored location and checks lat
        // and lon itself, so this label does not gate submission.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        if (locationInfo != null && !StringUtils.isEmpty(locationInfo.getAddress())){
            tvAddress.setText(locationInfo.getAddress());
            iconAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setText("");
            iconAddress.setVisibility(View.GONE);
        }
        // The dialogs and photo grids are built here. onDriver and onAccidentReason call into
        // their dialogs without a null check, so this must run before those rows are tapped.
        initDialogCar();
        initDialogDriver();
        initDialogReason();
        iniPhoto1();
        iniPhoto2();
        iniPhoto3();
    }

    /**
     * Used for the first vehicle load with an empty keyword. getCarLists sends the same URL and
     * parameter but goes through a different presenter method and serves the search box.
     */
    private void getCarList(String kw){
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        params.put("keywords", kw);
        mPresenter.getVehList(params);
    }

    private void getCarLists(String kw){
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        params.put("keywords", kw);
        mPresenter.getVehLists(params);
    }

    /**
     * Loads the vehicles for the logged-in driver. It sends no parameters, and its result arrives
     * in showResult as "codeCarListDriver".
     */
    private void getDriverCarList(){
        HttpParams params = new HttpParams(URLs.GET_DRIVER_VEH_LIST);
        mPresenter.getDriverVehList(params);
    }

    /**
     * Unfiltered driver load for the first open. getDrivers below passes the typed text as empName
     * while searching.
     */
    private void getDriver(){
        HttpParams params = new HttpParams(URLs.PEOPLE_INFO);
        mPresenter.queryPeopleInfo(params);
    }

    private void getDrivers(String kw){
        HttpParams params = new HttpParams(URLs.PEOPLE_INFO);
        params.put("empName", kw);
        mPresenter.queryPeopleInfos(params);
    }

    private void getAccidentReason(){
        HttpParams params = new HttpParams(URLs.ACCIDENT_REASON);
        mPresenter.getAccidentReason(params);
    }

    /**
     * Picking a row copies the driver's name to the label and the employee id to driverId. Search
     * text is forwarded on each change to getDrivers.
     */
    private void initDialogDriver(){
        dialogDriver = new MySelectDialog<>(this);
        dialogDriver.setEtHintText("请输入司机姓名");
        dialogDriver.setSearchShow(true);
        dialogDriver.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                PeopleInfoBean item = (PeopleInfoBean) adapter.getData().get(position);
                tvDriver.setText(item.getEmpName());
                driverId = item.getEmployeeId();
            }
        });
        dialogDriver.setOnSearchListener(s -> getDrivers(s));
    }

    private void initDialogCar(){
        dialogCar = new MySelectDialog<>(this);

        // Only non-driver roles get a search box. The fixed-driver role only picks from its own
        // vehicle list.
        if (!PermissionCodeUtils.checkRoleCode("10002")){
            dialogCar.setSearchShow(true);
            dialogCar.setEtHintText("请输入车牌号/项目车号/出厂编号");
        }

        // The row type depends on which request filled the dialog, so instanceof chooses the
        // branch. Both branches apply the same plate label rule and take carId from getVbiId.
        dialogCar.setOnItemClickListener((adapter, data, position) -> {
            if (adapter.getData().get(position) instanceof DriverVehListBean) {
                DriverVehListBean item = (DriverVehListBean) adapter.getData().get(position);
                if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())){
                    tvPlate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(item.getProjectInnerNo())){
                    tvPlate.setText(item.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(item.getVehLicense())){
                    tvPlate.setText(item.getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                carId = item.getVbiId();
            } else if (adapter.getData().get(position) instanceof CarInfoBean) {
                CarInfoBean item = (CarInfoBean) adapter.getData().get(position);
                if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())){
                    tvPlate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(item.getProjectInnerNo())){
                    tvPlate.setText(item.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(item.getVehLicense())){
                    tvPlate.setText(item.getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                carId = item.getVbiId();
            }
        });

        // Every text change fires a fresh vehicle request with the typed keywords.
        dialogCar.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String text) {
                getCarLists(text);
            }
        });
    }

    private void initDialogReason(){
        dialogReason = new MySelectDialog<>(this);
        // Only the label is set here. Submit reads the chosen reason code later from the dialog's
        // selected position, not from this label.
        dialogReason.setOnItemClickListener((adapter, data, position) -> {
            AccidentReasonBean item = (AccidentReasonBean) adapter.getData().get(position);
            tvAccidentReason.setText(item.getSdDesc());
        });
    }

    private void iniPhoto1(){
        if (selectList1 == null) {
            selectList1 = new ArrayList<>();
        }
        // Scrolling is disabled on the grid's layout manager.
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(this, 2, 1, false);
        gridLayoutManager.setScrollEnabled(false);
        rvPhoto1.setLayoutManager(gridLayoutManager);
        // The add-slot callback marks slot 1 before taking the photo, so the later upload is
        // tagged "1". The double-click guard stops a second camera launch.
        adapterPhoto1 = new GridImageAdapter(this, selectList1, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoType = 1;
                takeSystemPhoto();
            }
        });
        adapterPhoto1.setSelectMax(1);
        rvPhoto1.setAdapter(adapterPhoto1);
        // The preview is built from copies that carry only each entry's URL, and it opens at the
        // tapped position.
        adapterPhoto1.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (CollectionUtils.isNotEmpty(selectList1)) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectList1.size(); i++) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", selectList1.get(i).getPathUrl());
                        list.add(localMedia);
                    }
                    CommonImageDialog dialog = new CommonImageDialog(AccidentActivity.this, list, position);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Same flow as slot 1 for the vehicle tail photo, with photoType 2 and selectList2.
     */
    private void iniPhoto2(){
        if (selectList2 == null) {
            selectList2 = new ArrayList<>();
        }
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(this, 2, 1, false);
        gridLayoutManager.setScrollEnabled(false);
        rvPhoto2.setLayoutManager(gridLayoutManager);
        adapterPhoto2 = new GridImageAdapter(this, selectList2, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoType = 2;
                takeSystemPhoto();
            }
        });
        adapterPhoto2.setSelectMax(1);
        rvPhoto2.setAdapter(adapterPhoto2);
        adapterPhoto2.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (CollectionUtils.isNotEmpty(selectList2)) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectList2.size(); i++) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", selectList2.get(i).getPathUrl());
                        list.add(localMedia);
                    }
                    CommonImageDialog dialog = new CommonImageDialog(atys, list, position);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Same flow as slot 1 for the accident photo, with photoType 3 and selectList3.
     */
    private void iniPhoto3(){
        if (selectList3 == null) {
            selectList3 = new ArrayList<>();
        }
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(this, 2, 1, false);
        gridLayoutManager.setScrollEnabled(false);
        rvPhoto3.setLayoutManager(gridLayoutManager);
        adapterPhoto3 = new GridImageAdapter(this, selectList3, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                photoType = 3;
                takeSystemPhoto();
            }
        });
        adapterPhoto3.setSelectMax(1);
        rvPhoto3.setAdapter(adapterPhoto3);
        adapterPhoto3.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (CollectionUtils.isNotEmpty(selectList3)) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectList3.size(); i++) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", selectList3.get(i).getPathUrl());
                        list.add(localMedia);
                    }
                    CommonImageDialog dialog = new CommonImageDialog(atys, list, position);
                    dialog.show();
                }
            }
        });
    }

    /**
     * An empty path shows a toast and nothing is uploaded. Otherwise the upload dialog stays
     * visible until compression succeeds or fails.
     */
    private void handlePhoto(String photoPath) {
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, photoPath, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part, photoType + "");
            }

            @Override
            public void onSuccess(List files) {
                LuBanCompressHelper.compressList(this,files);
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error the dialog is dismissed and a toast is shown, and the
                // slot's list is left unchanged.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Shows the bundled sample picture for the tapped example button as a single-image preview. An
     * id matching none of the three buttons would open the preview with an empty list.
     */
    public void onImageExample(View view){
        List<LocalMedia> list = new ArrayList<>();
        if (view.getId() == R.id.image_example1){
            LocalMedia localMedia = new LocalMedia(R.mipmap.icon_example_car_head, "", "", "");
            list.add(localMedia);
        } else if (view.getId() == R.id.image_example2){
            LocalMedia localMedia = new LocalMedia(R.mipmap.icon_example_car_tail, "", "", "");
            list.add(localMedia);
        } else if (view.getId() == R.id.image_example3){
            LocalMedia localMedia = new LocalMedia(R.mipmap.icon_example_accident, "", "", "");
            list.add(localMedia);
        }
        CommonImageDialog dialog = new CommonImageDialog(AccidentActivity.this, list, 0, false);
        dialog.show();
    }

    /**
     * A dialog that already has rows is reopened as-is. Otherwise the list is fetched, and
     * showResult opens the dialog when the data arrives.
     */
    public void onCar() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogCar != null && dialogCar.getData().size() != 0){
            dialogCar.show();
        } else {
            // The fixed-driver role loads its own vehicles. Other roles load the full list with an
            // empty keyword.
            if (PermissionCodeUtils.checkRoleCode("10002")){
                getDriverCarList();
            } else {
                getCarList("");
            }
        }
    }

    /**
     * Drivers are fetched only while the dialog is empty. After the first successful load, taps
     * reuse the cached rows.
     */
    public void onDriver() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(dialogDriver.getData())) {
            dialogDriver.show();
        } else {
            getDriver();
        }
    }

    /**
     * Same caching as the driver row. Because showResult stores even an empty reason list, a tap
     * after an empty result triggers another fetch.
     */
    public void onAccidentReason() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(dialogReason.getData())) {
            dialogReason.show();
        } else {
            getAccidentReason();
        }
    }

    public void onSubmit() {
        // The checks run only after the location permission is granted. The first failing check
        // shows its toast and stops, so the user sees one message at a time.
        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_location), new IPermissionService() {
            @Override
            public void success() {
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                // A latitude or longitude of exactly 0 is treated as no fix.
                if (locationInfo == null || locationInfo.getLat() == 0 || locationInfo.getLon() == 0){
                    ToastUtils.show("请先确保位置信息已成功获取!");
                    return;
                }
                if (StringUtils.isEmpty(tvSubmitter.getText().toString())){
                    ToastUtils.show("提交人不能为空!");
                    return;
                }
                // The employer id is checked separately from the submitter label, because the
                // label may have come from the nickname while submit sends the employer id.
                if (StringUtils.isEmpty(Storage.getInstance().getLoginInfo().getEmployerId())){
                    ToastUtils.show("员工id不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(tvPlate.getText().toString())){
                    ToastUtils.show("请选择车辆!");
                    return;
                }
                if (StringUtils.isEmpty(tvDriver.getText().toString())){
                    ToastUtils.show("请选择司机!");
                    return;
                }
                // A selected position of -1 means no reason was picked. submit relies on this
                // check before calling getPositionInfo.
                if (dialogReason.getSelectPosition() == -1){
                    ToastUtils.show("请选择事故原因!");
                    return;
                }
                // The three photo checks run in slot order: head, tail, accident.
                if (CollectionUtils.isEmpty(selectList1)){
                    ToastUtils.show("请上传车头照片!");
                    return;
                }
                if (CollectionUtils.isEmpty(selectList2)){
                    ToastUtils.show("请上传车尾照片!");
                    return;
                }
                if (CollectionUtils.isEmpty(selectList3)){
                    ToastUtils.show("请上传事故照片!");
                    return;
                }

                submit();
            }
        }, PermissionData.Group.LOCATION);
    }

    private void submit(){
        // The photo order is fixed: head, tail, accident scene. Each element is the first uploaded
        // URL of its slot, which these checks guarantee is present.
        String[] photoList = new String[]{selectList1.get(0).getPathUrl(), selectList2.get(0).getPathUrl(), selectList3.get(0).getPathUrl()};
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        HttpParams params = new HttpParams(URLs.ACCIDENT_SUBMIT);
        // The employer id is sent under the key "commintNo". vehId and empId come from whichever
        // source last set carId and driverId.
        params.put("commintNo", Storage.getInstance().getLoginInfo().getEmployerId());
        params.put("vehId", carId);
        params.put("empId", driverId);
        params.put("positionAddress", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());
        // The reason is sent as the code of the dialog's selected entry, not as the displayed
        // description.
        params.put("accidentReasonType", dialogReason.getPositionInfo().getSdCode());
        params.put("photoList", photoList);
        mPresenter.accidentSubmit(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 66 returns the chosen image paths under "outputList"
        if (resultCode == RESULT_OK && requestCode == 66) {
            // Only the first returned path is used, and an empty or missing list is ignored.
            // handlePhoto then tags the upload with the current photoType, so a slot must already
            // be chosen.
            List<String> list = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            handlePhoto(list.get(0));
        }
    }

    @Override
    public IAccidentContract.Presenter initPresenter() {
        return new AccidentPresenter(this);
    }

    /**
     * Single entry point for presenter results, dispatched on the code string in value. Codes not
     * listed here are ignored.
     */
    @Override
    public void showResult(Object result, String value) {
        // Upload results for slots 1 to 3 match the photoType string that handlePhoto passed to
        // uploadPhoto. A null or empty result leaves the slot unchanged.
        if ("1".equals(value)) {
            if (result == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            UploadBean uploadBean = list.get(0);
            LocalMedia localMedia = new LocalMedia();
            // The slot keeps the server URL from the first UploadBean. That URL is what the
            // preview shows and what submit sends.
            localMedia.setPathUrl(uploadBean.getUrl());
            selectList1.add(localMedia);
            adapterPhoto1.notifyItemChanged(selectList1.size() - 1, 0);

        } else if ("2".equals(value)) {
            if (result == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            UploadBean uploadBean = list.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            selectList2.add(localMedia);
            adapterPhoto2.notifyItemChanged(selectList2.size() - 1, 0);

        } else if ("3".equals(value)) {
            if (result == null) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            UploadBean uploadBean = list.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            selectList3.add(localMedia);
            adapterPhoto3.notifyItemChanged(selectList3.size() - 1, 0);

        } else if ("codeAccidentReason".equals(value)){
            // The list is stored before the empty check, so an empty result leaves the dialog
            // without rows and the next tap fetches again.
            List<AccidentReasonBean> list = (List<AccidentReasonBean>) result;
            dialogReason.setData(list);
            if (CollectionUtils.isEmpty(list)){
                ToastUtils.show("没有查到事故原因!");
                return;
            }
            dialogReason.show();

        } else if ("codeCarListDriver".equals(value)) {
            List<DriverVehListBean> list = (List<DriverVehListBean>) result;
            // The toast appears only when neither the dialog nor the new result holds any vehicle.
            // A search with no hits while rows are already cached replaces them silently.
            if (CollectionUtils.size(dialogCar.getData()) == 0 && CollectionUtils.isEmpty(list)) {
                ToastUtils.show("未查到车辆数据!");
            }
            dialogCar.setData((List) list);
            if (list == null || list.size() == 0) {
                return;
            } else {
                // Preselects the row whose vbiId equals the stored driver vehicle. If several rows
                // match, the last one stays selected.
                for (int i = 0; i < list.size(); i++) {
                    if (Storage.getInstance().getDriverCar().getVbiId().equals(list.get(i).getVbiId())) {
                        dialogCar.setSelectPosition(i);
                    }
                }
                // Search results arrive while the dialog is already open, so it is shown only when
                // not yet visible.
                if (!dialogCar.isShowing()) {
                    dialogCar.show();
                }
            }
        } else if ("codeCarList".equals(value)){
            // Result of the full vehicle list. It follows the same store-then-show steps as the
            // driver branch, but without preselecting a row.
            List<CarInfoBean> list = (List<CarInfoBean>) result;
            if (CollectionUtils.isEmpty(dialogCar.getData()) && CollectionUtils.isEmpty(list)) {
                ToastUtils.show("未查到车辆数据!");
            }
            dialogCar.setData((List) list);
            if (list == null || list.size() == 0) {
                return;
            }
            if (!dialogCar.isShowing()) {
                dialogCar.show();
            }
        } else if ("codePeopleInfo".equals(value)) {
            List<PeopleInfoBean> list = (List<PeopleInfoBean>) result;
            // The driver rows are stored even when empty. The toast fires only if no driver is set
            // yet and the result is empty.
            dialogDriver.setData(list);
            if (StringUtils.isEmpty(tvDriver.getText().toString()) && CollectionUtils.isEmpty(list)) {
                ToastUtils.show("未查到车辆数据!");
            }
            if (!CollectionUtils.isNotEmpty(list)){
                return;
            }
            if (dialogDriver != null && !dialogDriver.isShowing()) {
                dialogDriver.show();
            }
        } else if ("codeAccidentSubmit".equals(value)){
            // After a successful submit, the code posts event -1134 with "1", opens the accident
            // list and closes this screen, so the form cannot be sent twice from the same
            // instance.
            ToastUtils.show("提交成功");
            EventBusUtils.post(-1134, "1");
            ARouter.getInstance().build("/home/accidentListActivity").navigation(this);
            finish();
        }
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showResult(Object result) {

    }
}
