package com.obravik.home_module.ui.refuel.view.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;

import toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener {

    EditText etNowMile;
    ImageView imgNowMile;
    TextView tvOilQuantity;  // 油量
    TextView tvOilQuantityDeputy;
    EditText etUnitCost;
    EditText etUnitCostDeputy;
    EditText etOilMoney;
    EditText etOilMoneyDeputy;
    ImageView imgOilMoney;
    ImageView imgOilMoneyDeputy;
    EditText etOilMoneyDiscounts;
    EditText etOilMoneyDiscountsDeputy;
    ImageView imgOilMoneyDiscounts;
    ImageView imgOilMoneyDiscountsDeputy;
    Space space;
    Space spaceDeputy;
    TextView oilStationTextView;
    TextView oilStationTextViewDeputy;
    TextView tvOperator;
    private DriverVehListBean driverBean;
    private FacilityInfoBean facilityInfoBean;
    private FacilityInfoBean facilityInfoDeputyBean;
    private SimpleDateFormat formatInsert;
    private SimpleDateFormat recordDate;
    private List<LocalMedia> selectList;
    private List<LocalMedia> selectListDeputy;
    private String systemCameraPath;
    /**
     * Same meaning as photoIndex, for the deputy photo list.
     */
    private int photoIndexDeputy = -1;
    private boolean isMileCheck = true;
    /**
     * -1 means the next compressed main photo is appended. checkPhotos sets it to the slot being
     * re-sent.
     */
    private int photoIndex = -1;
    private int loadCount = 0;
    private String vbiId = "";
    private String plate = "";
    private String carNo = "";
    private String carType = "";
    private String carNumber = "";
    /**
     * Only values 0 and 3 make a returned camera photo get processed. appearanceOcr sets 3.
     */
    private int photoTag;
    private boolean isMainDeputy;
    private boolean settingUpTag;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_oil_driver3;
    }

    public boolean isMileCheck() {
        return isMileCheck;
    }

    /**
     * Creates the list on first access, so callers never receive null from this getter.
     */
    public List<LocalMedia> getSelectList() {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        return selectList;
    }

    public List<LocalMedia> getSelectListDeputy() {
        if (selectListDeputy == null) {
            selectListDeputy = new ArrayList<>();
        }
        return selectListDeputy;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public EditText getEtNowMile() {
        return etNowMile;
    }

    public EditText getEtUnitCost() {
        return etUnitCost;
    }

    public EditText getEtUnitCostDeputy() {
        return etUnitCostDeputy;
    }

    public EditText getEtOilMoney() {
        return etOilMoney;
    }

    public EditText getEtOilMoneyDeputy() {
        return etOilMoneyDeputy;
    }

    public EditText getEtOilMoneyDiscounts() {
        return etOilMoneyDiscounts;
    }

    public EditText getEtOilMoneyDiscountsDeputy() {
        return etOilMoneyDiscountsDeputy;
    }

    /**
     * These static accessors let other code set private state or clear focus on a given instance.
     */
    public static void setSettingUpTag(AddOilDriverActivity3 driverActivity3, boolean tag) {
        driverActivity3.settingUpTag = tag;
    }
    public static void setVbiId(AddOilDriverActivity3 driverActivity3, String vbiId) {
        driverActivity3.vbiId = vbiId;
    }

    public static void cleanDeputyFocusOf(AddOilDriverActivity3 driverActivity3) {
        driverActivity3.cleanDeputynFocus();
    }
    public static void cleanMainFocusOf(AddOilDriverActivity3 driverActivity3) {
        driverActivity3.cleanMainFocus();
    }

    /**
     * This feature needs a connection. Without one it stops before the camera is opened.
     */
    public void appearanceOcr() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前无网络，无法使用此功能!");
            return;
        }
        photoTag = 3;
        takeSystemPhoto();
    }

    /**
     * The path is always stored, but it is handed to handlePhotos only for photo tags 0 and 3.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        this.systemCameraPath = path;
        if (photoTag == 0 || photoTag == 3) {
            handlePhotos(this.systemCameraPath);
        }
    }

    //计算油量
    public void calculateQuantity() {
        try {
            BigDecimal oM;
            BigDecimal cost;
            BigDecimal oilQuantity;
            // Only the exact text "0.0" is filtered out. Any other zero, such as "0" or "0.00", or
            // text that is not a number, throws inside the try. The exception is only printed, so
            // the quantity label keeps its previous text.
            if (!StringUtils.isEmpty(etOilMoney.getText().toString()) && !etOilMoney.getText().toString().equals("0.0")
                    && !StringUtils.isEmpty(etUnitCost.getText().toString()) && !etUnitCost.getText().toString().equals("0.0")) {
                oM = new BigDecimal(etOilMoney.getText().toString());
                cost = new BigDecimal(etUnitCost.getText().toString());
                // Quantity is money divided by unit price, rounded half-up to 2 places. For
                // example, 100 / 7.35 = 13.6054… is shown as 13.61.
                oilQuantity = oM.divide(cost, 2, BigDecimal.ROUND_HALF_UP);
                tvOilQuantity.setText(oilQuantity + "");
            } else {
                tvOilQuantity.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The deputy quantity gets its own try, so a bad main entry still lets the deputy quantity
        // be recalculated.
        try {
            BigDecimal oM;
            BigDecimal cost;
            BigDecimal oilQuantity;
            if (!StringUtils.isEmpty(etOilMoneyDeputy.getText().toString()) && !etOilMoneyDeputy.getText().toString().equals("0.0")
                    && !StringUtils.isEmpty(etUnitCostDeputy.getText().toString()) && !etUnitCostDeputy.getText().toString().equals("0.0")) {
                oM = new BigDecimal(etOilMoneyDeputy.getText().toString());
                cost = new BigDecimal(etUnitCostDeputy.getText().toString());
                oilQuantity = oM.divide(cost, 2, BigDecimal.ROUND_HALF_UP);
                tvOilQuantityDeputy.setText(oilQuantity + "");
            } else {
                tvOilQuantityDeputy.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts the text to at most two digits after the first dot, without rounding. For example,
     * "12.3456" becomes "12.34". Text without a dot is left as it is.
     */
    public void checkDecimals(EditText editText) {
        String input = editText.getText().toString();
        if (input.contains(".")) {
            int ix = input.indexOf(".");
            if (input.substring(ix + 1).length() > 2) {
                int end = input.indexOf(".");
                editText.setText(input.substring(0, end + 3));
            }
        }
    }

    /**
     * Same truncation as checkDecimals, applied to the deputy fields.
     */
    public void checkDecimalsDeputy(EditText editText) {
        String input = editText.getText().toString();
        if (input.contains(".")) {
            int ix = input.indexOf(".");
            if (input.substring(ix + 1).length() > 2) {
                int end = input.indexOf(".");
                editText.setText(input.substring(0, end + 3));
            }
        }
    }

    /**
     * Compresses the photo, then either stores it locally when there is no network or uploads it.
     * Every early exit and every compress error dismisses the progress dialog.
     */
    public void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            getDialog().dismiss();
            return;
        }

        LuBanUtils.getInstance().compress(
                atys, path,
                new LuBanUtils.LuBanCallbackListener() {
                    @Override
                    public void onSuccess(List fileList) {
                        LuBanCompressHelper.compressList(this,fileList);
                    }
                    @Override
                    public void onSuccess(File file) {
                        if (file == null || StringUtils.isEmpty(file.getPath())) {
                            ToastUtils.show("压缩图片为空!");
                            getDialog().dismiss();
                            return;
                        }
                        // Picks the main or deputy photo list. Both branches follow the same rules
                        // for appending, replacing and uploading.
                        if (isMainDeputy2(AddOilDriverActivity3.this)) {
                            // With no network, the compressed file is only kept as a local path.
                            // Online, it is uploaded with the tag "photoUpdate".
                            if (!NetworkUtils.isConnected()) {
                                // An index of -1 means append a new photo. Any other index
                                // replaces the path of the photo at that position.
                                if (getPhotoIndex(AddOilDriverActivity3.this) == -1) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(file.getPath());
                                    getActivitySelectList(AddOilDriverActivity3.this).add(localMedia);
                                    getAdapterPhoto(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectList(AddOilDriverActivity3.this).size() - 1, 0);
                                    // The spacer stays hidden until the list holds at least two
                                    // photos.
                                    if (getActivitySelectList(AddOilDriverActivity3.this).size() < 2) {
                                        space.setVisibility(View.GONE);
                                    } else {
                                        space.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // The existing LocalMedia is updated in place and written back
                                    // to the same index, so its other fields are kept.
                                    LocalMedia localMedia = (LocalMedia) getActivitySelectList(AddOilDriverActivity3.this).get(getPhotoIndex(AddOilDriverActivity3.this));
                                    localMedia.setPath(file.getPath());
                                    getActivitySelectList(AddOilDriverActivity3.this).set(getPhotoIndex(AddOilDriverActivity3.this), localMedia);
                                    getAdapterPhoto(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectList(AddOilDriverActivity3.this).size() - 1, 0);
                                }
                            } else {
                                //上传服务器
                                MultipartBody.Part part = FileUtil.file2Part(file);
                                //上传图片服务器
                                mPresenter.uploadPhoto(part, "photoUpdate");
                            }
                        } else {
                            // Deputy counterpart of the main branch, using photoIndexDeputy,
                            // selectListDeputy and spaceDeputy.
                            if (!NetworkUtils.isConnected()) {
                                if (getPhotoIndexDeputy(AddOilDriverActivity3.this) == -1) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(file.getPath());
                                    getActivitySelectListDeputy(AddOilDriverActivity3.this).add(localMedia);
                                    getAdapterPhotoDeputy(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectListDeputy(AddOilDriverActivity3.this).size() - 1, 0);
                                    if (getActivitySelectListDeputy(AddOilDriverActivity3.this).size() < 2) {
                                        spaceDeputy.setVisibility(View.GONE);
                                    } else {
                                        spaceDeputy.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    LocalMedia localMedia = (LocalMedia) getActivitySelectListDeputy(AddOilDriverActivity3.this).get(getPhotoIndexDeputy(AddOilDriverActivity3.this));
                                    localMedia.setPath(file.getPath());
                                    getActivitySelectListDeputy(AddOilDriverActivity3.this).set(getPhotoIndexDeputy(AddOilDriverActivity3.this), localMedia);
                                    getAdapterPhotoDeputy(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectListDeputy(AddOilDriverActivity3.this).size() - 1, 0);
                                }
                            } else {
                                //上传服务器
                                MultipartBody.Part part = FileUtil.file2Part(file);
                                //上传图片服务器
                                mPresenter.uploadPhoto(part, "photoUpdate");
                            }
                        }
                    }
                    // Compression failure only dismisses the dialog and shows a toast. The lists
                    // and indexes are left unchanged.
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getResources().getString(R.string.zip_exception));
                    }
                });
    }
    /**
     * Returns false as soon as it finds the first photo that has a local path but no uploaded URL.
     * That photo's index is stored so the compress callback writes back to the same slot, and it
     * is then sent to handlePhoto. Returns true only when no such photo remains. The list it scans
     * is chosen by isMainDeputy.
     */
    public boolean checkPhotos() {
        if (isMainDeputy) {
            for (int i = 0; i < selectList.size(); i++) {
                if (StringUtils.isEmpty(selectList.get(i).getPathUrl()) && !StringUtils.isEmpty(selectList.get(i).getPath())) {
                    photoIndex = i;
                    handlePhoto(selectList.get(i).getPath());
                    return false;
                }
            }
        } else {
            for (int i = 0; i < selectListDeputy.size(); i++) {
                if (StringUtils.isEmpty(selectListDeputy.get(i).getPathUrl()) && !StringUtils.isEmpty(selectListDeputy.get(i).getPath())) {
                    photoIndexDeputy = i;
                    handlePhoto(selectListDeputy.get(i).getPath());
                    return false;
                }
            }
        }
        return true;
    }
    public void getImgClose(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_now_mile) {
            imgNowMile.setVisibility(View.GONE);
            etNowMile.setText("");
        } else if (id == R.id.img_oil_money) {
            imgOilMoney.setVisibility(View.GONE);
            etOilMoney.setText("");
            tvOilQuantity.setText("");
        } else if (id == R.id.img_oil_money_discounts) {
            imgOilMoneyDiscounts.setVisibility(View.GONE);
            etOilMoneyDiscounts.setText("");
        }
    }

    public void getImgCloses(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        // Deputy counterpart: clearing the money also clears the deputy quantity. Clearing the
        // discount leaves the quantity as it is.
        if (id == R.id.img_oil_money_deputy) {
            imgOilMoneyDeputy.setVisibility(View.GONE);
            etOilMoneyDeputy.setText("");
            tvOilQuantityDeputy.setText("");
        } else if (id == R.id.img_oil_money_discounts_deputy) {
            imgOilMoneyDiscountsDeputy.setVisibility(View.GONE);
            etOilMoneyDiscountsDeputy.setText("");
        }
    }
    /**
     * Returns an empty string until a station has been chosen.
     */
    public String getOilStateId() {
        if (facilityInfoBean != null) {
            return facilityInfoBean.getId();
        }
        return "";
    }

    public String getOilStateIdDeputy() {
        if (facilityInfoDeputyBean != null) {
            return facilityInfoDeputyBean.getId();
        }
        return "";
    }

    public String getOilStateTitle() {
        if (facilityInfoBean != null) {
            return facilityInfoBean.getFacilityName();
        }
        return "";
    }

    public String getOilStateTitleDeputy() {
        if (facilityInfoDeputyBean != null) {
            return facilityInfoDeputyBean.getFacilityName();
        }
        return "";
    }

    /**
     * These text getters return an empty string when the view or its text is null.
     */
    public String getStrUnitCost() {
        if (etUnitCost != null && etUnitCost.getText() != null) {
            return etUnitCost.getText().toString();
        }
        return "";
    }

    public String getStrUnitCostDeputy() {
        if (etUnitCostDeputy != null && etUnitCostDeputy.getText() != null) {
            return etUnitCostDeputy.getText().toString();
        }
        return "";
    }

    public String getStrNowMile() {
        if (etNowMile != null && etNowMile.getText() != null) {
            return etNowMile.getText().toString();
        }
        return "";
    }

    public String getStrOilQuantity() {
        if (tvOilQuantity != null && tvOilQuantity.getText() != null) {
            return tvOilQuantity.getText().toString();
        }
        return "";
    }

    public String getStrOilQuantityDeputy() {
        if (tvOilQuantityDeputy != null && tvOilQuantityDeputy.getText() != null) {
            return tvOilQuantityDeputy.getText().toString();
        }
        return "";
    }

    public String getStrOilMoney() {
        if (etOilMoney != null && etOilMoney.getText() != null) {
            return etOilMoney.getText().toString();
        }
        return "";
    }

    public String getStrOilMoneyDeputy() {
        if (etOilMoneyDeputy != null && etOilMoneyDeputy.getText() != null) {
            return etOilMoneyDeputy.getText().toString();
        }
        return "";
    }

    public String getStrOilMoneyDiscounts() {
        if (etOilMoneyDiscounts != null && etOilMoneyDiscounts.getText() != null) {
            return etOilMoneyDiscounts.getText().toString();
        }
        return "";
    }

    public String getStrOilMoneyDiscountsDeputy() {
        if (etOilMoneyDiscountsDeputy != null && etOilMoneyDiscountsDeputy.getText() != null) {
            return etOilMoneyDiscountsDeputy.getText().toString();
        }
        return "";
    }

    /**
     * EventBus registration and view setup run before the intent extras are read, so the views
     * exist when they are filled.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        recordDate = new SimpleDateFormat("yyyy-MM-dd");
        formatInsert = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Vehicle fields stay as empty strings when no driverBean extra is passed.
        if (null != getIntent() && null != getIntent().getSerializableExtra("driverBean")) {
            driverBean = (DriverVehListBean) getIntent().getSerializableExtra("driverBean");
            if (null != driverBean) {
                vbiId = driverBean.getVbiId();
                plate = driverBean.getVehLicense();
                carNo = driverBean.getProjectInnerNo();
                carType = driverBean.getVehClassName();
                carNumber = driverBean.getVtiName();
            }
        }
        // Operator name fallback order: employer name first, then nickname, then empty.
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            tvOperator.setText(loginBean.getEmployerName());
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            tvOperator.setText(loginBean.getNickName());
        } else {
            tvOperator.setText("");
        }
        // The station dialog is built on the first click and then reused. Its list is copied only
        // when it is built, so later changes to the facility list do not reach an already-built
        // dialog. The selected position is applied after the data is set.
        oilStationTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CollectionUtils.isNotEmpty(getFacilityInfoBeanList(AddOilDriverActivity3.this))) {
                    if (null == getMySelectDialog(AddOilDriverActivity3.this)) {
                        callInitMainOilStationDialog(AddOilDriverActivity3.this);
                        getMySelectDialog(AddOilDriverActivity3.this).show();
                        List selectBeans = new ArrayList<>();
                        selectBeans.addAll(getFacilityInfoBeanList(AddOilDriverActivity3.this));
                        getMySelectDialog(AddOilDriverActivity3.this).setData(selectBeans);
                        callSetMainPosition(AddOilDriverActivity3.this);
                    } else {
                        getMySelectDialog(AddOilDriverActivity3.this).show();
                    }
                } else {
                    // When there are no stations, no dialog is created or shown.
                    ToastUtils.show("无可选加油站");
                }
            }
        });
        // Deputy station picker. It has its own dialog but reads the same facility list as the
        // main picker.
        oilStationTextViewDeputy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CollectionUtils.isNotEmpty(getFacilityInfoBeanList(AddOilDriverActivity3.this))) {
                    if (null == getMySelectDeputyDialog(AddOilDriverActivity3.this)) {
                        callInitDutyOilStationDialog(AddOilDriverActivity3.this);
                        getMySelectDeputyDialog(AddOilDriverActivity3.this).show();
                        List selectBeans = new ArrayList<>();
                        selectBeans.addAll(getFacilityInfoBeanList(AddOilDriverActivity3.this));
                        getMySelectDeputyDialog(AddOilDriverActivity3.this).setData(selectBeans);
                        callSetDutyPosition(AddOilDriverActivity3.this);
                    } else {
                        getMySelectDeputyDialog(AddOilDriverActivity3.this).show();
                    }
                } else {
                    ToastUtils.show("无可选加油站");
                }
            }
        });
    }
}
