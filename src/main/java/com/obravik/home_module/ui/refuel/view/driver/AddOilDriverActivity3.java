package com.obravik.home_module.ui.refuel.view.driver;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;

import toast.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View,
        View.OnFocusChangeListener {

    private boolean isMainDeputy = true;

    private FacilityInfoBean facilityInfoBean;
    private List<FacilityInfoBean> facilityInfoBeanList;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog;
    private FacilityInfoBean facilityInfoDeputyBean;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDeputyDialog;
    private List<AddOilPhotoTypeBean> addOilPhotoTypeBeanList;

    private int photoTag = -1;
    /**
     * An empty string means the field has not been filled in. checkCar and checkDeputy treat any
     * non-empty value as the start of an entry for that tank.
     */
    private String strNowMileMain = "", strOilMoneyMain = "", strOilMoneyDiscountsMain = "", strUnitCostMain = "", strOilQuantityMain = "";//主油箱数据缓存
    private String ownOilStationIdMain = "", ownOilStationTitleMain = "";
    /**
     * Deputy-tank cache, with the same empty-string convention as the main tank. There is no
     * mileage field for this tank.
     */
    private String strOilMoneyDeputy = "", strOilMoneyDiscountsDeputy = "", strUnitCostDeputy = "", strOilQuantityDeputy = "";//副油箱数据缓存
    private String deputyOilStationId = "", deputyOilStationTitle = "";
    private boolean needMile = false;

    View viewOilMoney;
    ImageView imgOilMoney;
    EditText etOilMoney;
    TextView tvMoneyTip;
    View viewCostTip;
    EditText etUnitCost;
    TextView tvCostTip;
    TextView tvOilQuantity;
    View viewOilMoneyDiscounts;
    ImageView imgOilMoneyDiscounts;
    EditText etOilMoneyDiscounts;
    TextView tvMoneyTipDiscounts;
    ImageView iconPlate;
    TextView tvPlate;
    ImageView imgNowMile;
    View viewMileTip;
    EditText etNowMile;
    ImageView iconMileCheck;
    FrameLayout flMile;
    LinearLayout flLayout;
    TextView tvMileMust;
    TextView tvOperator;

    private LocationUtil locationUtils;
    /**
     * This is the mileage that checkCarOil compares against. The entered total must be strictly
     * greater than it.
     */
    private int portMile = 0;
    private int loadCount = 0;
    private String vbiId = "", plate = "", carNo = "", carType = "", carNumber = "";
    private SimpleDateFormat formatInsert;

    private final String DRIVER_BEAN = "driverBean";
    private DriverVehListBean driverBean;

    private SimpleDateFormat recordDate;
    private DriverCarDialog<T> dialogCar;

    private boolean checkOilThreshold;

    private HashMap<String, Object> params;

    LinearLayout linPlate;
    TextView tvTypeCar;
    TextView tvTypedeputy;
    private int getCarsCount = 0;

    //主副油箱部分
    View mainBoxLayout;
    TextView mainDescTextView;
    TextView oilStationTextView;
    EditText etOilMoneyDiscountsDeputy;
    ImageView imgOilMoneyDiscountsDeputy;
    TextView tvMoneyTipDiscountsDeputy;
    TextView tvOilQuantityDeputy;
    TextView tvMoneyTipDeputy;
    TextView tvCostTipDeputy;
    EditText etUnitCostDeputy;
    View viewCostTipDeputy;
    ImageView imgOilMoneyDeputy;
    EditText etOilMoneyDeputy;
    TextView oilStationTextViewDeputy;
    View viewOilMoneyDeputy;
    View deputyBoxLayout;
    TextView deputyDescTextView;
    View viewOilMoneyDiscountsDeputy;


    RecyclerView rvPhoto;
    RecyclerView rvPhotoDeputy;
    private GridImageAdapter adapterPhoto;
    private GridImageAdapter adapterPhotoDeputy;
    private List<LocalMedia> selectList;
    private List<LocalMedia> selectListDeputy;
    private List<LocalMedia> photosMain;
    private List<LocalMedia> photosDeputy;
    private String beforeMoneyDiscounts = "";
    private String beforeMoneyDiscountsDeputy = "";
    private int photoIndex = -1;
    private int photoIndexDeputy = -1;
    private int MAIN_PHOTO = 90;
    public int MAIN_IMG = 80;
    private int VICE_PHOTO = 91;
    public int VICE_IMG = 81;
    private String cameraPath = "";
    private String systemCameraPath;
    private Uri photoUri = null;
    private boolean isLegalMile;
    private boolean isMileCheck = true;

    private boolean isSkipMileageCheck;

    Space space;
    Space spaceDeputy;

    private int pageInde = 0;
    private int locationTag = 0;
    PubDialog dialogs = null;
    private boolean settingUpTag = false;

    /**
     * Position 0 highlights tvTypeCar. Any other value highlights tvTypedeputy. The selected tab
     * always gets the filled left-rounded background and the other gets the white right-rounded
     * one.
     */
    private void changeTab(int position) {
        if (position == 0) {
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
     * Returns 0 when nothing for the main tank is filled, 1 when the full check passes, and 2 when
     * it fails. Mileage counts as filled only when needMile is true. A value in strUnitCostMain
     * alone leaves the result at 0.
     */
    private int checkCar() {
        //主油箱任一项有值才校验：0 未填写，1 校验通过，2 校验失败
        if (!StringUtils.isEmpty(strNowMileMain) && needMile) {
            return checkCarOil() ? 1 : 2;
        }
        if (!StringUtils.isEmpty(strOilMoneyMain)) {
            return checkCarOil() ? 1 : 2;
        }
        if (!StringUtils.isEmpty(strOilMoneyDiscountsMain)) {
            return checkCarOil() ? 1 : 2;
        }
        if (!StringUtils.isEmpty(strOilQuantityMain)) {
            return checkCarOil() ? 1 : 2;
        }
        if (CollectionUtils.isNotEmpty(photosMain)) {
            return checkCarOil() ? 1 : 2;
        }
        return 0;
    }

    /**
     * Reads only the cached str fields, not the EditTexts. Each numeric field must be empty or
     * hold a number, because parseDouble throws NumberFormatException on any other text. Zero and
     * negative values are both rejected.
     */
    private boolean checkCarOil() {
        //需要提交里程才校验里程
        if (needMile) {
            if (StringUtils.isEmpty(strNowMileMain)) {
                // Every failing branch closes the dialog from getDialog() before it reports the
                // problem, so that dialog does not stay open after a failure.
                getDialog().dismiss();
                ToastUtils.show("车辆里程不能为空!");
                return false;
            }
            if (Double.parseDouble(strNowMileMain) <= 0) {
                getDialog().dismiss();
                showMessageDialog("车辆里程不能为0!");

                return false;
            }
        }
        // Once isLegalMile is true the comparison with portMile is skipped on every later call.
        // Only the branch that opens the dialog sets it back to false.
        if (!isLegalMile) {
            // The right side is parsed only when needMile is true, so an empty mileage never
            // reaches parseDouble. A reading equal to portMile does not pass: with portMile 12000,
            // "12000" opens the dialog and "12000.5" passes.
            if (!needMile || portMile < Double.parseDouble(strNowMileMain)) {
                isLegalMile = true;
            } else {
                //当前总里程小于或等于上次加油里程,判断是否弹弹窗
                if (needMile) {
                    isLegalMile = false;
                    getDialog().dismiss();

                    final PubDialog dialog = new PubDialog(this);
                    dialog.show();
                    dialog.setTitle("提示");
                    dialog.setMessage("当前总里程小于等于上次加油里程");
                    dialog.setCancel("确认");
                    // Both buttons hand the dialog to their callbacks. isLegalMile stays false
                    // until one of those paths changes it.
                    dialog.setCancelCallback(() -> checkCarOilCancel(dialog));
                    dialog.setConfirm("去修改");
                    dialog.setConfirmCallback(() -> checkCarOilConfirm(dialog));


                    return false;
                } else {
                    isLegalMile = true;
                }

            }
        }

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
        // A null list gets the "empty" message, while an empty list falls through to the size
        // check. At least three photos are required.
        if (photosMain == null) {
            getDialog().dismiss();

            ToastUtils.show("主油箱图片不能为空!");
            return false;
        } else {
            if (photosMain.size() < 3) {
                getDialog().dismiss();

                ToastUtils.show("主油箱图片不能少于三张!");
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same rules as the main-tank money, price, quantity and photo checks. It has no
     * mileage or station requirement.
     */
    private boolean checkCarOilDeputy() {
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
        } else {
            if (photosDeputy.size() < 3) {
                getDialog().dismiss();

                ToastUtils.show("副油箱图片不能少于三张!");
                return false;
            }
        }
        return true;
    }

    /**
     * Same 0, 1 or 2 result as checkCar, for the deputy tank. There is no mileage here, and
     * strUnitCostDeputy alone does not start the check.
     */
    private int checkDeputy() {
        if (!StringUtils.isEmpty(strOilMoneyDeputy)) {
            return checkCarOilDeputy() ? 1 : 2;
        }
        if (!StringUtils.isEmpty(strOilMoneyDiscountsDeputy)) {
            return checkCarOilDeputy() ? 1 : 2;
        }
        if (!StringUtils.isEmpty(strOilQuantityDeputy)) {
            return checkCarOilDeputy() ? 1 : 2;
        }
        if (CollectionUtils.isNotEmpty(photosDeputy)) {
            return checkCarOilDeputy() ? 1 : 2;
        }

        return 0;
    }

    /**
     * Fills the form from a saved record. Photos are appended with addAll, so calling this twice
     * on the same lists duplicates them. selectList and selectListDeputy must already be created.
     */
    private void checkRecord(CarAddOilRecordBean1 recordBean) {
        vbiId = recordBean.getVbiId();
        plate = recordBean.getPlate();
        carNo = recordBean.getCarNo();
        carType = recordBean.getCarType();
        carNumber = recordBean.getCarNumber();
        //副油箱记录
        etOilMoneyDeputy.setText(recordBean.getOilMoneyDeputy());
        etOilMoneyDiscountsDeputy.setText(recordBean.getOilMoneyDiscountsDeputy());
        etUnitCostDeputy.setText(recordBean.getUnitCostDeputy());
        tvOilQuantityDeputy.setText(recordBean.getOilQuantityDeputy());
        if (recordBean.getPhotosDeputy() != null && recordBean.getPhotosDeputy().size() > 0) {
            selectListDeputy.addAll(recordBean.getPhotosDeputy());
            adapterPhotoDeputy.notifyDataSetChanged();
            // The spacer is shown only once two or more photos are in the list.
            if (selectListDeputy.size() < 2) {
                spaceDeputy.setVisibility(View.GONE);
            } else {
                spaceDeputy.setVisibility(View.VISIBLE);
            }
        }
        String deputyId = recordBean.getDeputyOilStationId();
        String deputyName = recordBean.getDeputyOilStationTitle();
        // A station is restored only when both its id and its name are non-empty. Otherwise any
        // earlier selection is kept.
        if (!TextUtils.isEmpty(deputyId) && !TextUtils.isEmpty(deputyName)) {
            facilityInfoDeputyBean = new FacilityInfoBean();
            facilityInfoDeputyBean.setId(deputyId);
            facilityInfoDeputyBean.setFacilityName(deputyName);
            oilStationTextViewDeputy.setText(deputyName);
        }

        //主油箱记录
        etNowMile.setText(recordBean.getMile());
        isMileCheck = recordBean.isCheckMile();
        etOilMoney.setText(recordBean.getOilMoney());
        etOilMoneyDiscounts.setText(recordBean.getOilMoneyDiscounts());
        etUnitCost.setText(recordBean.getUnitCost());
        tvOilQuantity.setText(recordBean.getOilQuantity());
        if (recordBean.getPhotos() != null && recordBean.getPhotos().size() > 0) {
            selectList.addAll(recordBean.getPhotos());
            adapterPhoto.notifyDataSetChanged();
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        }

        // isMileCheck from the record decides whether the mileage input and its required marker
        // are visible.
        if (isMileCheck) {
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_check));
            tvMileMust.setVisibility(View.VISIBLE);
            flMile.setVisibility(View.VISIBLE);
        } else {
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_uncheck));
            tvMileMust.setVisibility(View.GONE);
            flMile.setVisibility(View.GONE);
        }
        String mainId = recordBean.getOwnOilStationId();
        String mainName = recordBean.getOwnOilStationTitle();
        if (!TextUtils.isEmpty(mainId) && !TextUtils.isEmpty(mainName)) {
            facilityInfoBean = new FacilityInfoBean();
            facilityInfoBean.setId(mainId);
            facilityInfoBean.setFacilityName(mainName);
            oilStationTextView.setText(mainName);
        }
    }

    /**
     * Clears focus from the deputy-tank inputs. If this activity is registered as their focus
     * listener, the field that held focus receives onFocusChange.
     */
    private void cleanDeputynFocus() {
        etOilMoneyDeputy.clearFocus();
        etOilMoneyDiscountsDeputy.clearFocus();
        etUnitCostDeputy.clearFocus();
    }

    /**
     * Clears focus from the mileage, money, discounted-money and unit-cost inputs of the main
     * tank.
     */
    private void cleanMainFocus() {
        etNowMile.clearFocus();
        etOilMoney.clearFocus();
        etOilMoneyDiscounts.clearFocus();
        etUnitCost.clearFocus();
    }
}
