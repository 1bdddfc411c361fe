package com.obravik.home_module.ui.refuel.view.driver;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {
    private GridImageAdapter adapterPhoto;
    private GridImageAdapter adapterPhotoDeputy;
    private List<LocalMedia> selectList;
    private List<LocalMedia> selectListDeputy;
    /**
     * Both indexes start at -1, which is never a valid list position.
     */
    private int photoIndexDeputy = -1;
    private int photoIndex = -1;
    private int photoTag;

    private DriverVehListBean driverBean;
    private DriverCarDialog<T> dialogCar;

    /**
     * isLegalMile and isSkipMileageCheck are both set to true when the user skips the mileage
     * check.
     */
    private boolean isLegalMile;
    private boolean isSkipMileageCheck;
    /**
     * True while the main box is shown and false while the deputy box is shown; only
     * isMainDeputy(boolean) sets it.
     */
    private boolean isMainDeputy;

    View deputyBoxLayout;
    TextView deputyDescTextView;
    EditText etNowMile;
    EditText etOilMoney;
    EditText etOilMoneyDeputy;
    EditText etOilMoneyDiscounts;
    EditText etOilMoneyDiscountsDeputy;
    EditText etUnitCost;
    EditText etUnitCostDeputy;
    LinearLayout flLayout;
    FrameLayout flMile;
    ImageView iconMileCheck;
    ImageView iconPlate;
    ImageView imgNowMile;
    ImageView imgOilMoney;
    ImageView imgOilMoneyDeputy;
    ImageView imgOilMoneyDiscounts;
    ImageView imgOilMoneyDiscountsDeputy;
    LinearLayout linPlate;
    View mainBoxLayout;
    TextView mainDescTextView;
    TextView oilStationTextView;
    TextView oilStationTextViewDeputy;
    RecyclerView rvPhoto;
    RecyclerView rvPhotoDeputy;
    Space space;
    Space spaceDeputy;
    TextView tvCostTip;
    TextView tvCostTipDeputy;
    TextView tvMileMust;
    TextView tvMoneyTip;
    TextView tvMoneyTipDeputy;
    TextView tvMoneyTipDiscounts;
    TextView tvMoneyTipDiscountsDeputy;
    TextView tvOilQuantity;
    TextView tvOilQuantityDeputy;
    TextView tvOperator;
    TextView tvPlate;
    TextView tvTypeCar;
    TextView tvTypedeputy;
    View viewCostTip;
    View viewCostTipDeputy;
    View viewMileTip;
    View viewOilMoney;
    View viewOilMoneyDeputy;
    View viewOilMoneyDiscounts;
    View viewOilMoneyDiscountsDeputy;

    /**
     * Both grids use 3 columns, scrolling turned off and a limit of 5 photos. The lists are
     * created only when null, so photos already picked are kept.
     */
    private void iniPhoto(){
        // The list instance is handed to the adapter, so it must stay the same object while the
        // adapter holds it.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        fullyGridLayoutManager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(fullyGridLayoutManager);
        adapterPhoto = new GridImageAdapter(this, selectList, () -> onAddPhotoClick());
        adapterPhoto.setSelectMax(5);

        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener((position, v) -> onPhotoItemClick(position, v));
        adapterPhoto.setOnDelClickListener(position -> onPhotoDelClick(position));

        if (selectListDeputy == null) {
            selectListDeputy = new ArrayList<>();
        }
        FullyGridLayoutManager fullyGridLayoutManager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        fullyGridLayoutManager1.setScrollEnabled(false);
        rvPhotoDeputy.setLayoutManager(fullyGridLayoutManager1);
        adapterPhotoDeputy = new GridImageAdapter(this, selectListDeputy, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The double-click guard keeps a fast second tap from starting a second permission
                // request and camera launch.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The camera permission is requested first, and all the capture logic runs
                    // only in success(), so a denial opens nothing.
                    PermissionUtil.requestPermission(AddOilDriverActivity3.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                        @Override
                        public void success() {
                            cleanDeputyFocusOf(AddOilDriverActivity3.this);
                            // One photo type goes straight to capture, several open a chooser, and
                            // a null or empty type list falls back to the plain camera screen.
                            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this))) {
                                if (getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).size() > 1) {
                                    List<String> list = new ArrayList<>();
                                    for (AddOilPhotoTypeBean addOilPhotoTypeBean : (List<AddOilPhotoTypeBean>) getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this)) {
                                        list.add(addOilPhotoTypeBean.getPhotoTypeName());
                                    }
                                    CommonBottomChooseDialog builder = new CommonBottomChooseDialog(atys);

                                    // The chooser's index maps straight onto the type list,
                                    // because the names were added in that list's order. For types
                                    // [A, B], tapping the second row picks B's photo type.
                                    builder.setOnItemClickLister(index -> {
                                        String photoType = ((AddOilPhotoTypeBean) getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(index)).getPhotoType();
                                        callPhotoTypeSelects(AddOilDriverActivity3.this, photoType);
                                    });
                                    builder.show();
                                    builder.setList(list);
                                } else {
                                    String photoType = ((AddOilPhotoTypeBean) getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(0)).getPhotoType();
                                    callPhotoTypeSelects(AddOilDriverActivity3.this, photoType);
                                }
                            } else {
                                // Tag 2 is stored before navigating so it is already set when the
                                // camera result comes back; getPhotoTag exposes it.
                                setActivityPhotoTag(AddOilDriverActivity3.this, 2);
                                Postcard postcard = ARouter.getInstance().build("/common/CameraXPubActivity")
                                        .withString("moduleType", "oilModule")
                                        .withInt("setType", 0);
                                postcard.navigation(AddOilDriverActivity3.this, getVicePhoto(AddOilDriverActivity3.this));
                            }
                        }
                    }, PermissionData.Group.CAMERA);
                }
            }
        });
        adapterPhotoDeputy.setSelectMax(5);

        rvPhotoDeputy.setAdapter(adapterPhotoDeputy);
        adapterPhotoDeputy.setOnItemClickListener((position, v) -> onDeputyPhotoItemClick(position, v));
        adapterPhotoDeputy.setOnDelClickListener(position -> onDeputyPhotoDelClick(position));
    }

    private void initDialogCar() {
        dialogCar = new DriverCarDialog<>(this);
        // Search is offered only when no driverBean is set.
        if (driverBean == null){
            dialogCar.setSearchShow(true);
            dialogCar.setEtHintText("请输入车牌号/项目车号/出厂编号/司机姓名");
        }
        dialogCar.setOnItemClickListener(new DriverCarDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // Rows may be DriverVehListBean or DriverAllVehListBean, and both are handled the
                // same way. A row of any other type changes nothing.
                if (adapter.getData().get(position) instanceof DriverVehListBean){
                    DriverVehListBean vehListBean = (DriverVehListBean) adapter.getData().get(position);
                    // The label joins both ids when both exist, e.g. inner no "P7" and license
                    // "AB123" give "P7(AB123)". Otherwise it shows whichever one exists, or blank.
                    if (!StringUtils.isEmpty(vehListBean.getProjectInnerNo()) && !StringUtils.isEmpty(vehListBean.getVehLicense())){
                        tvPlate.setText(vehListBean.getProjectInnerNo()+"("+vehListBean.getVehLicense()+")");
                    }else if (!StringUtils.isEmpty(vehListBean.getProjectInnerNo())){
                        tvPlate.setText(vehListBean.getProjectInnerNo());
                    }else if (!StringUtils.isEmpty(vehListBean.getVehLicense())){
                        tvPlate.setText(vehListBean.getVehLicense());
                    }else {
                        tvPlate.setText("");
                    }
                    setVbiId(AddOilDriverActivity3.this, vehListBean.getVbiId());
                    setActivityPlate(AddOilDriverActivity3.this, vehListBean.getVehLicense());
                    setActivityCarNo(AddOilDriverActivity3.this, vehListBean.getProjectInnerNo());
                    setActivityCarType(AddOilDriverActivity3.this, vehListBean.getVehClassName());
                    setActivityCarNumber(AddOilDriverActivity3.this, vehListBean.getVtiName());
                    // The last oil detail is fetched after all the selected vehicle's fields are
                    // stored.
                    callGetLastVehOilDetail(AddOilDriverActivity3.this);
                }else if (adapter.getData().get(position) instanceof DriverAllVehListBean){
                    DriverAllVehListBean bean = (DriverAllVehListBean) adapter.getData().get(position);
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())){
                        tvPlate.setText(bean.getProjectInnerNo()+"("+bean.getVehLicense()+")");
                    }else if (!StringUtils.isEmpty(bean.getProjectInnerNo())){
                        tvPlate.setText(bean.getProjectInnerNo());
                    }else if (!StringUtils.isEmpty(bean.getVehLicense())){
                        tvPlate.setText(bean.getVehLicense());
                    }else {
                        tvPlate.setText("");
                    }
                    setVbiId(AddOilDriverActivity3.this, bean.getVbiId());
                    setActivityPlate(AddOilDriverActivity3.this, bean.getVehLicense());
                    setActivityCarNo(AddOilDriverActivity3.this, bean.getProjectInnerNo());
                    setActivityCarType(AddOilDriverActivity3.this, bean.getVehClassName());
                    setActivityCarNumber(AddOilDriverActivity3.this, bean.getVtiName());
                    callGetLastVehOilDetail(AddOilDriverActivity3.this);
                }
            }
        });

        dialogCar.setOnSearchListener(s -> onCarSearch(s));
    }

    private CommonMySelectDialog<FacilityInfoBean> mySelectDeputyDialog;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog;

    /**
     * Tab index. onReenterMileage treats 1 as the tab to leave and 0 as the tab to return to.
     */
    private int pageInde;

    private void initDutyOilStationDialog(){
        mySelectDeputyDialog = new CommonMySelectDialog<>(this);
        mySelectDeputyDialog.setEtHintText("请输入名称进行搜索");
        // Single choice with no confirm button, so tapping an item is the selection.
        mySelectDeputyDialog.setMultipleChoice(false);
        mySelectDeputyDialog.setShowConfirm(false);
        mySelectDeputyDialog.setSearchShow(true);

        mySelectDeputyDialog.setOnSearchListener(s -> onDeputyOilStationSearch(s));

        mySelectDeputyDialog.setOnItemClickListener((adapter, data, position) -> onDeputyOilStationItemClick(adapter, data, position));
    }

    private void initMainOilStationDialog(){
        mySelectDialog = new CommonMySelectDialog<>(atys);
        mySelectDialog.setEtHintText("请输入名称进行搜索");
        mySelectDialog.setMultipleChoice(false);
        mySelectDialog.setShowConfirm(false);
        mySelectDialog.setSearchShow(true);

        mySelectDialog.setOnSearchListener(s -> onMainOilStationSearch(s));

        mySelectDialog.setOnItemClickListener((adapter, data, position) -> onMainOilStationItemClick(adapter, data, position));
    }

    /**
     * This must run before iniPhoto(), which calls setLayoutManager on rvPhoto and rvPhotoDeputy
     * and so needs them bound.
     */
    private void initViews(){
        etUnitCostDeputy = findViewById(R.id.et_unit_cost_deputy);
        tvCostTipDeputy = findViewById(R.id.tv_cost_tip_deputy);
        deputyDescTextView = findViewById(R.id.deputyDescTextView);
        viewCostTipDeputy = findViewById(R.id.view_cost_tip_deputy);
        tvOilQuantityDeputy = findViewById(R.id.tv_oil_quantity_deputy);
        oilStationTextViewDeputy = findViewById(R.id.oilStationTextView_deputy);
        etOilMoneyDeputy = findViewById(R.id.et_oil_money_deputy);
        tvMoneyTipDeputy = findViewById(R.id.tv_money_tip_deputy);
        viewOilMoneyDeputy = findViewById(R.id.view_oil_money_deputy);
        imgOilMoneyDeputy = findViewById(R.id.img_oil_money_deputy);
        etOilMoneyDiscountsDeputy = findViewById(R.id.et_oil_money_discounts_deputy);
        tvMoneyTipDiscountsDeputy = findViewById(R.id.tv_money_tip_discounts_deputy);
        viewOilMoneyDiscountsDeputy = findViewById(R.id.view_oil_money_discounts_deputy);
        imgOilMoneyDiscountsDeputy = findViewById(R.id.img_oil_money_discounts_deputy);
        rvPhotoDeputy = findViewById(R.id.rv_photo_deputy);
        spaceDeputy = findViewById(R.id.space_deputy);

        flMile = findViewById(R.id.fl_mile);
        etNowMile = findViewById(R.id.et_now_mile);
        tvMileMust = findViewById(R.id.tv_mile_must);
        viewMileTip = findViewById(R.id.view_mile_tip);
        imgNowMile = findViewById(R.id.img_now_mile);
        iconMileCheck = findViewById(R.id.icon_mile_check);

        etUnitCost = findViewById(R.id.et_unit_cost);
        tvCostTip = findViewById(R.id.tv_cost_tip);
        mainDescTextView = findViewById(R.id.mainDescTextView);
        viewCostTip = findViewById(R.id.view_cost_tip);
        tvOilQuantity = findViewById(R.id.tv_oil_quantity);
        oilStationTextView = findViewById(R.id.oilStationTextView);
        etOilMoney = findViewById(R.id.et_oil_money);
        tvMoneyTip = findViewById(R.id.tv_money_tip);
        viewOilMoney = findViewById(R.id.view_oil_money);
        imgOilMoney = findViewById(R.id.img_oil_money);
        etOilMoneyDiscounts = findViewById(R.id.et_oil_money_discounts);
        tvMoneyTipDiscounts = findViewById(R.id.tv_money_tip_discounts);
        viewOilMoneyDiscounts = findViewById(R.id.view_oil_money_discounts);
        imgOilMoneyDiscounts = findViewById(R.id.img_oil_money_discounts);
        rvPhoto = findViewById(R.id.rv_photo);
        space = findViewById(R.id.space);

        tvOperator = findViewById(R.id.tv_operator);

        linPlate = findViewById(R.id.lin_plate);
        iconPlate = findViewById(R.id.icon_plate);
        tvPlate = findViewById(R.id.tv_plate);
        tvTypeCar = findViewById(R.id.tv_type_car);

        tvTypedeputy = findViewById(R.id.tv_type_deputy);

        flLayout = findViewById(R.id.fl_layout);
        mainBoxLayout = findViewById(R.id.main_box_layout);
        deputyBoxLayout = findViewById(R.id.deputy_box_layout);

        linPlate.setOnClickListener(v -> onPlateClick(v));

        findViewById(R.id.icon_ocr).setOnClickListener(v -> onOcrClick(v));
        findViewById(R.id.appearance_ocr).setOnClickListener(v -> onAppearanceOcrClick(v));

        tvTypeCar.setOnClickListener(v -> onTypeCarClick(v));

        tvTypedeputy.setOnClickListener(v -> onTypeDeputyClick(v));

        findViewById(R.id.tv_keep).setOnClickListener(v -> onKeepClick(v));

        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmitClick(v));

        findViewById(R.id.image_example).setOnClickListener(v -> onExampleClick(v));
        etUnitCost.setOnClickListener(v -> onUnitCostClick(v));

        // The main-section clear icons share getImgClose, and the deputy icons share getImgCloses;
        // a new clear icon must join the matching group.
        imgOilMoney.setOnClickListener(this::getImgClose);
        imgOilMoneyDiscounts.setOnClickListener(this::getImgClose);
        imgNowMile.setOnClickListener(this::getImgClose);

        imgOilMoneyDeputy.setOnClickListener(this::getImgCloses);
        imgOilMoneyDiscountsDeputy.setOnClickListener(this::getImgCloses);

        etUnitCostDeputy.setOnClickListener(v -> onUnitCostDeputyClick(v));

        findViewById(R.id.image_example_deputy).setOnClickListener(v -> onExampleDeputyClick(v));

        iconMileCheck.setOnClickListener(v -> onMileCheckClick(v));
    }

    /**
     * Exactly one of the two boxes is visible after this call, and the flag records which one.
     */
    private void isMainDeputy(boolean main){
        isMainDeputy = main;
        if (main){
            mainBoxLayout.setVisibility(View.VISIBLE);
            deputyBoxLayout.setVisibility(View.GONE);
        }else {
            mainBoxLayout.setVisibility(View.GONE);
            deputyBoxLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The static accessors let other classes read this activity's private photo state, given an
     * instance.
     */
    public static int getPhotoIndex(AddOilDriverActivity3 activity) {
        return activity.photoIndex;
    }

    public static int getPhotoIndexDeputy(AddOilDriverActivity3 activity) {
        return activity.photoIndexDeputy;
    }

    public static int getPhotoTag(AddOilDriverActivity3 activity) {
        return activity.photoTag;
    }

    // Accepts the entered mileage without the check and submits again.
    private void onSkipMileageCheck(PubDialog dialog) {
        // The dialog is dismissed before submitting, so it is gone whatever onSubmit() then shows.
        dialog.dismiss();
        // Both flags are set before onSubmit() so the repeated submit sees the mileage as accepted
        // and the check as skipped.
        isLegalMile = true;
        isSkipMileageCheck = true;
        onSubmit();
    }

    // Returns to the main tab and clears the mileage field for re-entry.
    private void onReenterMileage(PubDialog dialog) {
        dialog.dismiss();
        // Only leaves tab 1; on tab 0 the tab and the visible box are left unchanged.
        if (pageInde == 1) {
            pageInde = 0;
            changeTab(pageInde);
            isMainDeputy(true);
        }
        // The null check covers getEtNowMile() returning no field, and then only the dialog and
        // tab change.
        if (getEtNowMile() != null) {
            getEtNowMile().setText("");
            // Focusability is set again before requestFocus(), which a view that cannot take focus
            // ignores.
            getEtNowMile().setFocusable(true);
            getEtNowMile().setFocusableInTouchMode(true);
            getEtNowMile().requestFocus();
        }
    }

}
