/*
 * Runs the driver's refuel-entry form, which has a main-tank section and a deputy-tank section
 * shown one at a time by tab. Each section has a pump amount, a discounted amount, a unit price, a
 * computed quantity, photos and a station, and the main section also has an optional mileage.
 * initEventAndData binds the views. isStart then wires the input rules, restores any stored draft
 * through checkRecord and starts the vehicle, station, last-refuel and photo-type requests, whose
 * replies arrive in showResult keyed by API name. On submit, onSubmit copies the fields into the
 * str*Main and str*Deputy snapshot fields, and onSubmitData first uploads any local-only photos,
 * re-entering itself after each upload. It then classifies each side through checkCar and
 * checkDeputy and, after a confirmation dialog, posts one of three body shapes with dataFlag "0",
 * "1" or "2". onKeepRecord and showError save the form as a JSON draft through Storage, and a
 * successful submit clears it.
 */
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
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import decor.DecorViewHelper;
import com.obravik.common_library.utils.MyToaster;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import com.blankj.utilcode.util.NetworkUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;
import java.io.File;
import okhttp3.MultipartBody;
import androidx.recyclerview.widget.GridLayoutManager;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import java.util.ArrayList;
import android.os.Bundle;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.ui.refuel.view.SingleOilListActivity;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmAllDialog;
import com.obravik.home_module.ui.refuel.view.SubmitAffirmDialog;
import com.obravik.network_library.model.location.LocationInfo;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.constant.TimeConstants;
import com.obravik.base_library.utils.MLog;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import java.math.BigDecimal;
import android.content.Intent;
import android.os.Build;
import com.amap.api.location.AMapLocation;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.photo.model.MediaScannerConnectionUtils;
import com.obravik.photo.utils.PathUtil;
import org.greenrobot.eventbus.Subscribe;
import java.util.Map;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.model.DriverLicenseVehBean;
import com.obravik.network_library.model.LastVehOilDetailBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import androidx.core.content.ContextCompat;

/**
 * Refuel entry screen with a main side and a deputy side. Each side has a pump-meter amount, a
 * discounted amount and a quantity view. This activity is the focus listener for every input
 * field.
 *
 * Opened through ARouter at this path.
 *
 * 新增加油记录
 *
 * This is the driver refuel form, with separate main-tank and deputy-tank sections. Each section
 * has its own photos, station, amount and unit price. Server results arrive through showResult and
 * are told apart by the API name.
 */
@Route(path = "/home/addOilDriverActivity3")
public class AddOilDriverActivity3<T> extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View,
        View.OnFocusChangeListener {

    /**
     * True while the main-tank section is visible. Photo uploads, OCR fills and checkPhotos use it
     * to choose between selectList and selectListDeputy. Only isMainDeputy(boolean) changes it.
     */
    private boolean isMainDeputy = true;

    /**
     * Main-tank station. It is restored from the draft or, when still null, defaulted to the first
     * entry of the station list. Its id becomes ownOilStationIdMain at snapshot time and is sent
     * as oilStation.
     */
    private FacilityInfoBean facilityInfoBean;
    /**
     * Full station list from the facility request. Each station dialog is first loaded with a copy
     * of it, and onMainSearch and onDutySearch filter it locally without another request.
     */
    private List<FacilityInfoBean> facilityInfoBeanList;
    /**
     * Created lazily on the first tap of the main station label. Later taps reuse it, so it keeps
     * whatever filtered data and selection it last had.
     */
    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog;
    /**
     * Deputy-tank station, with the same defaulting and restore rules as facilityInfoBean. Its id
     * is sent as oilStationSecond.
     */
    private FacilityInfoBean facilityInfoDeputyBean;
    private CommonMySelectDialog<FacilityInfoBean> mySelectDeputyDialog;
    /**
     * Photo sources from the photo-type request. With more than one entry, the add-photo buttons
     * show a chooser; with exactly one, that type is used directly; when null or empty, the camera
     * opens directly.
     */
    private List<AddOilPhotoTypeBean> addOilPhotoTypeBeanList;

    /**
     * Says where the next compressed photo belongs: 0 is plate OCR, 1 a main photo, 2 a deputy
     * photo and 3 pump-meter OCR. handlePhotos branches on it, and -1 matches no branch.
     */
    private int photoTag = -1;
    /**
     * Snapshot values copied from the views by onSubmit or onKeepRecord. The validators and submit
     * builders read these copies, not the views, so they hold the text as of the last snapshot.
     */
    private String strNowMileMain = "", strOilMoneyMain = "", strOilMoneyDiscountsMain = "", strUnitCostMain = "", strOilQuantityMain = "";//主油箱数据缓存
    /**
     * The station id is refreshed by both onSubmit and onKeepRecord. The title is refreshed only
     * by onKeepRecord, because only the draft stores it.
     */
    private String ownOilStationIdMain = "", ownOilStationTitleMain = "";
    /**
     * Deputy-side snapshot, filled at the same moments as the main one.
     */
    private String strOilMoneyDeputy = "", strOilMoneyDiscountsDeputy = "", strUnitCostDeputy = "", strOilQuantityDeputy = "";//副油箱数据缓存
    private String deputyOilStationId = "", deputyOilStationTitle = "";
    /**
     * Copy of isMileCheck taken at snapshot time. It decides whether mileage is validated, whether
     * the mileage key is sent, and the value of isShutMileageInput.
     */
    private boolean needMile = false;

    /**
     * Underline below the pump amount; onFocusChange sets it 3 px tall and green when focused, 1
     * px and gray otherwise.
     */
    View viewOilMoney;
    /**
     * Clear button for the pump amount, visible only while the field has text.
     */
    ImageView imgOilMoney;
    EditText etOilMoney;
    TextView tvMoneyTip;
    View viewCostTip;
    EditText etUnitCost;
    TextView tvCostTip;
    /**
     * Not typed by the user: calculateQuantity fills it from amount and unit price, and
     * checkRecord restores it from a draft.
     */
    TextView tvOilQuantity;  // 油量
    // 折扣金额
    View viewOilMoneyDiscounts;
    /**
     * Clear button for the discounted amount; getImgClose empties the field through it.
     */
    ImageView imgOilMoneyDiscounts;
    EditText etOilMoneyDiscounts;
    TextView tvMoneyTipDiscounts;
    /**
     * Drop-down marker beside the plate; hidden once a vehicle list with a single vehicle locks
     * the selector.
     */
    ImageView iconPlate;
    TextView tvPlate;
    /**
     * Clear button for mileage, visible only while the mileage field has text.
     */
    ImageView imgNowMile;
    View viewMileTip;
    EditText etNowMile;
    /**
     * Checkbox image showing whether mileage is required; its drawable mirrors isMileCheck
     * everywhere that flag changes.
     */
    ImageView iconMileCheck;
    /**
     * Mileage row; hidden together with tvMileMust when mileage is not required.
     */
    FrameLayout flMile;
    LinearLayout flLayout;
    TextView tvMileMust;
    /**
     * Shows the login's employer name, or the nickname when that is empty.
     */
    TextView tvOperator;

    /**
     * Created once in isStart; paused in onPause, restarted in onResume and released in onDestroy.
     */
    private LocationUtil locationUtils;//定位工具类
    /**
     * Mileage of the last refuel, with decimals cut off. checkCarOil compares the entered mileage
     * against it.
     */
    private int portMile = 0;
    /**
     * Incremented on each last-refuel request and reset to 0 before the first one in isStart, so
     * the first reply sees 1. setMileCheck uses that value to let a stored draft's mileage flag
     * win once.
     */
    private int loadCount = 0;
    /**
     * Identity of the chosen vehicle. vbiId keys the submit and the last-refuel request; the
     * others feed the plate label, the draft and the list screen opened after success.
     */
    private String vbiId = "", plate = "", carNo = "", carType = "", carNumber = "";
    /**
     * "yyyy-MM-dd HH:mm:ss" pattern for insertTime; created in initEventAndData.
     */
    private SimpleDateFormat formatInsert;

    private final String DRIVER_BEAN = "driverBean";
    /**
     * Vehicle passed in the intent. When present, the vehicle dialog hides its search box, onCar
     * reloads the driver's list instead of all vehicles, and onKeepRecord marks the draft as own.
     */
    private DriverVehListBean driverBean;
    /**
     * "yyyy-MM-dd" pattern for oilAddTime; created in initEventAndData.
     */
    private SimpleDateFormat recordDate;
    /**
     * Vehicle picker built in isStart. Its data comes from whichever vehicle list reply arrived
     * last.
     */
    private DriverCarDialog<T> dialogCar;

    /**
     * Set to false and added to the stored submit body when the user confirms after a "202198"
     * error.
     */
    private boolean checkOilThreshold;

    /**
     * Body of the most recent submit. It is kept so skipMileageAndSubmit and
     * skipOilThresholdAndSubmit can resend it with one more flag, and it stays null until a submit
     * builder runs.
     */
    private HashMap<String, Object> params;

    /**
     * Row that opens the vehicle picker; disabled along with tvPlate when exactly one vehicle is
     * returned.
     */
    LinearLayout linPlate;
    TextView tvTypeCar;
    TextView tvTypedeputy;
    /**
     * Counts non-empty all-vehicle replies. The first reply opens the picker only when no
     * "addOilRecord1" string is stored; every later one opens it whenever there are several
     * vehicles.
     */
    private int getCarsCount = 0;

    //主副油箱部分
    View mainBoxLayout;
    /**
     * Change note from the description request, shown above the main section or hidden when empty.
     */
    TextView mainDescTextView;
    /**
     * Tapping it opens the main station dialog; it shows the chosen station's name.
     */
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
    /**
     * Tapping it opens the deputy station dialog.
     */
    TextView oilStationTextViewDeputy;
    View viewOilMoneyDeputy;
    View deputyBoxLayout;
    TextView deputyDescTextView;
    View viewOilMoneyDiscountsDeputy;


    /**
     * Main photo grid: three columns, no scrolling, at most 5 photos.
     */
    RecyclerView rvPhoto;
    RecyclerView rvPhotoDeputy;
    /**
     * Built over selectList itself, so code mutates the list and then calls notify on this
     * adapter.
     */
    private GridImageAdapter adapterPhoto;
    private GridImageAdapter adapterPhotoDeputy;
    /**
     * Main photos. An entry has a local path when saved offline, a pathUrl once uploaded, or both
     * after a local photo is uploaded at submit time.
     */
    private List<LocalMedia> selectList;
    private List<LocalMedia> selectListDeputy;
    /**
     * Set by the snapshot to the same list object as selectList, because getSelectList returns the
     * field, so later grid changes show here too.
     */
    private List<LocalMedia> photosMain;
    private List<LocalMedia> photosDeputy;
    /**
     * Discounted-amount text captured before each edit; the watcher restores it when the new value
     * exceeds the pump amount.
     */
    private String beforeMoneyDiscounts = "";
    private String beforeMoneyDiscountsDeputy = "";
    /**
     * -1 means the next uploaded main photo is appended. Otherwise it is the index of a local
     * photo whose URL is being filled in during submit.
     */
    private int photoIndex = -1;
    private int photoIndexDeputy = -1;
    /**
     * Request codes: 90 and 91 for the camera screen (main and deputy), 80 and 81 for the gallery
     * picker. onActivityResult matches on them.
     */
    private int MAIN_PHOTO = 90;
    public int MAIN_IMG = 80;
    private int VICE_PHOTO = 91;
    public int VICE_IMG = 81;
    /**
     * Path of a camera image, handed to handlePhotos by onActivityResult.
     */
    private String cameraPath = "";

    /**
     * desc   : 拍照
     */
    private String systemCameraPath;
    /**
     * Resolved to a file path by the newer-SDK branch of onActivityResult.
     */
    private Uri photoUri = null;

    /**
     * Reset to false by every mileage edit. checkCarOil sets it true once the mileage passes or
     * the user keeps it, so the mileage dialog is not shown again until the mileage changes.
     */
    private boolean isLegalMile;

    /**
     * Live state of the mileage-required checkbox; true by default and changed by toggleMileCheck,
     * setMileCheck and checkRecord.
     */
    private boolean isMileCheck = true;

    /**
     * Sent with every submit. It turns true when the user keeps a mileage that is not above the
     * last one, or confirms a "125" error.
     */
    private boolean isSkipMileageCheck;

    /**
     * Spacer below the main grid, kept GONE under 2 photos and VISIBLE from 2 up; every change to
     * the list reapplies this rule.
     */
    Space space;
    Space spaceDeputy;

    /**
     * Current tab: 0 is main, 1 is deputy.
     */
    private int pageInde = 0;
    /**
     * Count of successful location fixes; continuous location is stopped once it passes 6.
     */
    private int locationTag = 0;
    /**
     * Location-permission dialog, created on the first location failure only. onResume shows it
     * again after a permission grant.
     */
    PubDialog dialogs = null;
    /**
     * Set when the permission helper sends the user to system settings; onResume clears it and
     * asks again.
     */
    private boolean settingUpTag = false;

    /**
     * Only restyles the two tab labels: 0 highlights the main tab and any other value the deputy
     * tab. isMainDeputy swaps the sections.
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
     * Returns 0 when nothing on the main side is filled, otherwise 1 or 2 from the full check. The
     * triggers, in order, are mileage (only when needMile), pump amount, discounted amount,
     * quantity and photos. Unit price is not a trigger, so a price alone, which setEtUnitCost may
     * prefill, still yields 0. Example: only two photos taken gives a full check that fails the
     * photo count, so 2.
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
     * Validates the main snapshot in a fixed order. The first failure dismisses the progress
     * dialog, shows its message and returns false, so the user sees one problem at a time.
     */
    private boolean checkCarOil() {
        //需要提交里程才校验里程
        if (needMile) {
            // Mileage is required and must be above zero only when needMile is set; "0" parses to
            // 0.0 and gets the zero-mileage dialog.
            if (StringUtils.isEmpty(strNowMileMain)) {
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
        // Runs the comparison only until it passes once. Without needMile the mileage is never
        // parsed, because the first operand short-circuits. Example: last refuel 1200, entered
        // 1200.5 passes; entered 1200 opens the dialog.
        if (!isLegalMile) {
            if (!needMile || portMile < Double.parseDouble(strNowMileMain)) {
                isLegalMile = true;
            } else {
                //当前总里程小于或等于上次加油里程,判断是否弹弹窗
                if (needMile) {
                    isLegalMile = false;
                    getDialog().dismiss();

                    // The cancel button, labelled confirm, keeps the mileage and resubmits through
                    // onSubmitMileageCheck's skip path, onSkipMileageCheck. The confirm button,
                    // labelled go modify, clears the mileage for re-entry.
                    final PubDialog dialog = new PubDialog(this);
                    dialog.show();
                    dialog.setTitle("提示");
                    dialog.setMessage("当前总里程小于等于上次加油里程");
                    dialog.setCancel("确认");
                    dialog.setCancelCallback(() -> onSkipMileageCheck(dialog));
                    dialog.setConfirm("去修改");
                    dialog.setConfirmCallback(() -> onReenterMileage(dialog));


                    // Returning false stops this submit; the dialog buttons decide whether it
                    // restarts.
                    return false;
                } else {
                    isLegalMile = true;
                }

            }
        }

        // Each amount must be present and parse above zero; for example "0.00" parses to 0.0 and
        // is rejected as zero.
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
        // A valid side needs 3 to 5 photos: at least 3 here, while the grid caps additions at 5.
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
     * Same checks as checkCarOil for the deputy snapshot, without mileage, in the order amount,
     * discounted amount, unit price, quantity, photos.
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
     * Returns 0 when no deputy field is filled, otherwise 1 or 2 from checkCarOilDeputy. As on the
     * main side, unit price alone does not count as filled.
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
     * Restores a stored draft into the views. setText goes through the filters and watchers set up
     * by the config methods, so this must run after them. Setting the pump amount copies it into
     * the discounted field and recomputes quantity, so the stored discount and quantity are set
     * after it to win.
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
        // Draft photos are appended to the lists the adapters already hold, which iniPhoto creates
        // beforehand.
        if (recordBean.getPhotosDeputy() != null && recordBean.getPhotosDeputy().size() > 0) {
            selectListDeputy.addAll(recordBean.getPhotosDeputy());
            adapterPhotoDeputy.notifyDataSetChanged();
            if (selectListDeputy.size() < 2) {
                spaceDeputy.setVisibility(View.GONE);
            } else {
                spaceDeputy.setVisibility(View.VISIBLE);
            }
        }
        String deputyId = recordBean.getDeputyOilStationId();
        String deputyName = recordBean.getDeputyOilStationTitle();
        // A station is restored only when both id and name are stored; a bean with just those two
        // fields stands in for the full entry.
        if (!TextUtils.isEmpty(deputyId) && !TextUtils.isEmpty(deputyName)) {
            facilityInfoDeputyBean = new FacilityInfoBean();
            facilityInfoDeputyBean.setId(deputyId);
            facilityInfoDeputyBean.setFacilityName(deputyName);
            oilStationTextViewDeputy.setText(deputyName);
        }

        //主油箱记录
        etNowMile.setText(recordBean.getMile());
        // The draft's flag overrides the default here; the checkbox UI is synced from it below.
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

        if (isMileCheck) {
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_check));
            tvMileMust.setVisibility(View.VISIBLE);
            flMile.setVisibility(View.VISIBLE);
        } else {
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_uncheck));
            tvMileMust.setVisibility(View.GONE);
            flMile.setVisibility(View.GONE);
        }
        // Restored before the station list arrives, so the facility reply will not replace it with
        // the first station.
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
     * Clears focus from the deputy inputs before the camera or chooser opens, so onFocusChange
     * returns their underlines to the idle style.
     */
    private void cleanDeputynFocus() {
        etOilMoneyDeputy.clearFocus();
        etOilMoneyDiscountsDeputy.clearFocus();
        etUnitCostDeputy.clearFocus();
    }

    /**
     * Main-side counterpart, used before the main add-photo flow.
     */
    private void cleanMainFocus() {
        etNowMile.clearFocus();
        etOilMoney.clearFocus();
        etOilMoneyDiscounts.clearFocus();
        etUnitCost.clearFocus();
    }

    /**
     * Makes the mileage field use this activity's focus styling and disables long-press. Every
     * edit restyles the field and marks the mileage as unchecked again.
     */
    private void configMile() {
        etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etNowMile.setOnFocusChangeListener(this);
        etNowMile.setLongClickable(false);
        etNowMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text.
                if (s.length() > 0) {
                    imgNowMile.setVisibility(View.VISIBLE);
                } else {
                    imgNowMile.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etNowMile.getText().toString())) {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    // Non-empty text is bold at a scaled size of 80; empty text returns to normal
                    // weight at 60. The same pattern repeats on every amount field.
                    etNowMile.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                } else {
                    etNowMile.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etNowMile.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                }
                // Any mileage change forces checkCarOil to compare against the last mileage again.
                setLegalMile(false);
            }
        });
    }

    /**
     * Sets up the two pump-amount fields: one keystroke filter each, a two-decimal limit, bold
     * styling, copying into the discounted amount and recalculating quantity.
     */
    private void configMoney() {
        //************   正驾 start********************
        etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoney.setOnFocusChangeListener(this);
        etOilMoney.setLongClickable(false);
        // The filter checks the field's whole current text: whitespace-only input is dropped, "."
        // into an empty field becomes "0.", a second dot is refused, and a "0" typed right after a
        // leading "0" is refused. Example: "0" then "5" is allowed, "0" then "0" is not.
        InputFilter inputFilter_littleAmount_recharge = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext = etOilMoney.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }

                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (source.toString().equals(".") && oldtext.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoney.setFilters(new InputFilter[]{inputFilter_littleAmount_recharge});
        etOilMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A third decimal drops the last character and resets the text, which runs this
                // watcher again with the trimmed value; the return skips the rest for the stale
                // value. Example: "12.345" becomes "12.34".
                if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                    CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                    etOilMoney.setText(s2.toString());
                    etOilMoney.setSelection(s2.length());
                    return;
                }
                if (s.length() > 0) {
                    imgOilMoney.setVisibility(View.VISIBLE);
                } else {
                    imgOilMoney.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                } else {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etOilMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                }


                // Every pump-amount change overwrites the discounted amount with the same value,
                // so the discount starts equal to the pump amount and can only be lowered.
                etOilMoneyDiscounts.setText(etOilMoney.getText().toString());
                calculateQuantity();
            }
        });
        //************   正驾 end********************
        etOilMoneyDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDeputy.setOnFocusChangeListener(this);
        etOilMoneyDeputy.setLongClickable(false);
        InputFilter inputFilter_littleAmount_rechargeDeputy = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext = etOilMoneyDeputy.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }

                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (source.toString().equals(".") && oldtext.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoneyDeputy.setFilters(new InputFilter[]{inputFilter_littleAmount_rechargeDeputy});
        etOilMoneyDeputy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                    CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                    etOilMoneyDeputy.setText(s2.toString());
                    etOilMoneyDeputy.setSelection(s2.length());
                    return;
                }
                if (s.length() > 0) {
                    imgOilMoneyDeputy.setVisibility(View.VISIBLE);
                } else {
                    imgOilMoneyDeputy.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etOilMoneyDeputy.getText().toString())) {
                    etOilMoneyDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etOilMoneyDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                } else {
                    etOilMoneyDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etOilMoneyDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                }
                // As on the main side, the deputy discount follows the pump amount, and quantity
                // is recomputed for both sides.
                etOilMoneyDiscountsDeputy.setText(etOilMoneyDeputy.getText().toString());
                calculateQuantity();
            }
        });
        //*****************副驾end*********************
    }

    /**
     * Sets up both discounted-amount fields. They follow the pump-amount filter rules, reject all
     * input while the matching pump amount is empty, and cannot exceed that pump amount.
     */
    private void configMoneyDiscounts() {
        etOilMoneyDiscountsDeputy.setLongClickable(false);
        etOilMoneyDiscountsDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDiscountsDeputy.setOnFocusChangeListener(this);
        InputFilter inputFilter_littleAmount_rechargeDiscountsDeputy = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext = etOilMoneyDiscountsDeputy.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                // Nothing can be typed here before a pump amount exists, which keeps the
                // greater-than check below meaningful.
                if (StringUtils.isEmpty(etOilMoneyDeputy.getText().toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "请先输入油枪表金额");
                    return "";
                }
                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (".".equals(source.toString()) && oldtext.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoneyDiscountsDeputy.setFilters(new InputFilter[]{inputFilter_littleAmount_rechargeDiscountsDeputy});
        etOilMoneyDiscountsDeputy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text before every change; it is the rollback value when the new value
                // is too large.
                setActivityBeforeMoneyDiscountsDeputy(AddOilDriverActivity3.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                        etOilMoneyDiscountsDeputy.setText(s2.toString());
                        etOilMoneyDiscountsDeputy.setSelection(s2.length());
                        return;
                    }
                    // Rejects a discount above the pump amount by restoring the previous text.
                    // Example: pump 100, discount "100", then typing "5" gives 1005, which is
                    // above 100, so "100" comes back. Equal values pass, which the copy from the
                    // pump amount relies on.
                    if (!StringUtils.isEmpty(etOilMoneyDeputy.getText().toString())) {
                        double nWoilMoney = Double.parseDouble(etOilMoneyDeputy.getText().toString());
                        if (!StringUtils.isEmpty(etOilMoneyDiscountsDeputy.getText().toString())) {
                            double oilMoneyDis = Double.parseDouble(etOilMoneyDiscountsDeputy.getText().toString());
                            if (oilMoneyDis > nWoilMoney) {
                                MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "优惠后金额不能大于油枪表金额");
                                etOilMoneyDiscountsDeputy.setText(getBeforeMoneyDiscountsDeputy(AddOilDriverActivity3.this));
                                return;
                            }
                        }
                    }
                    if (s.length() > 0) {
                        imgOilMoneyDiscountsDeputy.setVisibility(View.VISIBLE);
                    } else {
                        imgOilMoneyDiscountsDeputy.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(etOilMoneyDiscountsDeputy.getText().toString())) {
                        etOilMoneyDiscountsDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        etOilMoneyDiscountsDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                    } else {
                        etOilMoneyDiscountsDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        etOilMoneyDiscountsDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                    }
                    // Keeps the cursor at the end after each accepted change, including after
                    // restyling.
                    etOilMoneyDiscountsDeputy.setSelection(etOilMoneyDiscountsDeputy.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //*************************正驾二次定价********************************************
        etOilMoneyDiscounts.setLongClickable(false);
        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDiscounts.setOnFocusChangeListener(this);
        InputFilter inputFilter_littleAmount_rechargeDiscounts = new InputFilter() {
            /**
             * 实现InputFilter接口内的filter方法:source,start,end,dest,dstart,dend
             * source:软键盘正在输入的字符串,dest:软键盘已经输入的字符串
             */
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldtext = etOilMoneyDiscounts.getText().toString();
                //只有输入回车,删除回车//
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                if (StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "请先输入油枪表金额");
                    return "";
                }
                //如果第一个字符是"."，则重置小数点
                if (StringUtils.isEmpty(oldtext) && ".".equals(source.toString())) {
                    return "0.";
                }

                //如果输入了第二个点，清空
                if (".".equals(source.toString()) && oldtext.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }

                //以"0"开头时在第二位再输入"0"，拒绝输入
                if (oldtext.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoneyDiscounts.setFilters(new InputFilter[]{inputFilter_littleAmount_rechargeDiscounts});
        etOilMoneyDiscounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setActivityBeforeMoneyDiscounts(AddOilDriverActivity3.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().contains(".") && s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence s2 = s.toString().subSequence(0, s.length() - 1);
                        etOilMoneyDiscounts.setText(s2.toString());
                        etOilMoneyDiscounts.setSelection(s2.length());
                        return;
                    }
                    if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                        double nWoilMoney = Double.parseDouble(etOilMoney.getText().toString());
                        if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                            double oilMoneyDis = Double.parseDouble(etOilMoneyDiscounts.getText().toString());
                            if (oilMoneyDis > nWoilMoney) {
                                MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "优惠后金额不能大于油枪表金额");
                                etOilMoneyDiscounts.setText(getBeforeMoneyDiscounts(AddOilDriverActivity3.this));
                                return;
                            }
                        }
                    }
                    if (s.length() > 0) {
                        imgOilMoneyDiscounts.setVisibility(View.VISIBLE);
                    } else {
                        imgOilMoneyDiscounts.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                    } else {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        etOilMoneyDiscounts.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));

                    }
                    etOilMoneyDiscounts.setSelection(etOilMoneyDiscounts.getText().toString().length());
                } catch (Exception e) {

                }
            }
        });

    }


    /**
     * The quantity views are filled only by code, so these watchers only switch weight and size
     * between empty and non-empty.
     */
    private void configQuantity() {
        tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvOilQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(tvOilQuantity.getText().toString())) {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                } else {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tvOilQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                }

            }
        });
        tvOilQuantityDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvOilQuantityDeputy.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(tvOilQuantityDeputy.getText().toString())) {
                    tvOilQuantityDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    tvOilQuantityDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(80));
                } else {
                    tvOilQuantityDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    tvOilQuantityDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(60));
                }
            }
        });
    }

    /**
     * Sets up the two unit-price fields: the same keystroke filter rules as the amounts, a
     * two-decimal limit, quantity recalculation and no selection menu.
     */
    private void configUnitCost() {
        etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);


        etUnitCost.setOnFocusChangeListener(this);
        etUnitCost.setLongClickable(false);

        // Lambda form of the amount filter: drops whitespace, turns a leading "." into "0.",
        // refuses a second dot and refuses "00".
        InputFilter filterUnitCost = (source, start, end, dest, dstart, dend) -> {
            String dValue = etUnitCost.getText().toString();
            String dText = source.toString();
            if (source.toString().replaceAll("\\s", "").equals("")) {
                return "";
            }
            if (StringUtils.isEmpty(dValue)) {
                if (".".equals(source.toString())) {
                    return "0.";
                }
            }

            if (source.toString().equals(".")) { // 取第一个小数点
                if (dValue.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }
            }

            if (dValue.startsWith("0")) {
                if (dstart == 1) {
                    if ("0".equals(source.toString())) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                        return "";
                    }
                }
            }
            return source;
        };

        etUnitCost.setFilters(new InputFilter[]{filterUnitCost});
        etUnitCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims a third decimal the same way as the amounts, for example "7.855" to
                // "7.85", and returns before styling.
                if (s.toString().contains(".")) {
                    if (s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence charSequence = s.toString().subSequence(0, s.length() - 1);
                        etUnitCost.setText(charSequence.toString());
                        etUnitCost.setSelection(charSequence.length());
                        return;
                    }
                }

                if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    // 0x50 and 0x3C are 80 and 60, the same scaled sizes used by the other fields.
                    etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(0x50));
                } else {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etUnitCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(0x3C));
                }
                // A new price changes quantity on both sides, because calculateQuantity recomputes
                // both.
                calculateQuantity();

            }
        });

        // Returning false from onCreateActionMode cancels the text-selection menu. Together with
        // setLongClickable(false), no copy or paste menu appears, so text arrives as the single
        // keystrokes the filter expects.
        etUnitCost.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) { // 在菜单显示之前被调用, 用来初始化菜单项，类似onCreateOptionsMenu()
                return false;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {

            }
        });


        // Deputy unit price, with the same rules as etUnitCost.
        etUnitCostDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);


        etUnitCostDeputy.setOnFocusChangeListener(this);
        etUnitCostDeputy.setLongClickable(false);

        InputFilter filterUnitCostDeputy = (source, start, end, dest, dstart, dend) -> {
            String dValue = etUnitCostDeputy.getText().toString();
            String dText = source.toString();
            if (source.toString().replaceAll("\\s", "").equals("")) {
                return "";
            }
            if (StringUtils.isEmpty(dValue)) {
                if (".".equals(source.toString())) {
                    return "0.";
                }
            }

            if (source.toString().equals(".")) { // 取第一个小数点
                if (dValue.contains(".")) {
                    MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能有一个小数点");
                    return "";
                }
            }

            if (dValue.startsWith("0")) {
                if (dstart == 1) {
                    if ("0".equals(source.toString())) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "不能00开头");
                        return "";
                    }
                }
            }
            return source;
        };

        etUnitCostDeputy.setFilters(new InputFilter[]{filterUnitCostDeputy});
        etUnitCostDeputy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    if (s.toString().substring(s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(AddOilDriverActivity3.this, "只能输入小数点后两位");
                        CharSequence charSequence = s.toString().subSequence(0, s.length() - 1);
                        etUnitCostDeputy.setText(charSequence.toString());
                        etUnitCostDeputy.setSelection(charSequence.length());
                        return;
                    }
                }

                if (!StringUtils.isEmpty(etUnitCostDeputy.getText().toString())) {
                    etUnitCostDeputy.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    etUnitCostDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(0x50));
                } else {
                    etUnitCostDeputy.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    etUnitCostDeputy.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(0x3C));
                }
                calculateQuantity();

            }
        });

        // Same suppression of the selection menu for the deputy price.
        etUnitCostDeputy.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) { // 在菜单显示之前被调用, 用来初始化菜单项，类似onCreateOptionsMenu()
                return false;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {

            }
        });


    }


    /**
     * Inserts a MediaStore image row with a timestamped JPEG name under DCIM/Pictures and returns
     * its Uri; ContentResolver.insert returns null if the row cannot be created. RELATIVE_PATH is
     * read by Android 10 and later.
     */
    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "/IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Pictures");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Static accessors like this one give the anonymous listeners access to private state.
     */
    public static List getFacilityInfoBeanList(AddOilDriverActivity3 activity) {
        return activity.facilityInfoBeanList;
    }


    /**
     * Asks whether the vehicle has an odometer. Confirm flips the mileage-required state and
     * cancel only closes the dialog.
     */
    private void dialogMile() {
        PubDialog mDialog = new PubDialog(this);
        mDialog.setMessage("无里程表车辆，可选择关闭里程输入选项。请确认您的车辆是否有里程表。");
        mDialog.setConfirm("确定");
        mDialog.setCancel("取消");
        mDialog.setConfirmCallback(() -> {
            toggleMileCheck(mDialog);
        });
        mDialog.setCancelCallback(() -> {
            cancelMileDialog(mDialog);
        });

        mDialog.show();
    }

    /**
     * Success shows a fixed message. Failure shows the server message plus a note that the data
     * was kept for 24 hours, which matches showError saving a draft first.
     */
    private void dialogSubmitTip(boolean isSuccess, String message) {
        PubDialog mDialog = new PubDialog(this, true);
        mDialog.show();
        if (isSuccess) {
            mDialog.setMessage("加油上报提交成功!");
        } else {
            mDialog.setTitle("提交失败");
            mDialog.setMessage(message + "！加油数据已暂存，信息状态保存24小时，请及时提交。");
        }

        mDialog.setConfirm("确定");
        // Confirm navigates only after a success with a known vehicle; see onSubmitTipConfirm.
        mDialog.setConfirmCallback(() -> {
            onSubmitTipConfirm(mDialog, isSuccess);
        });

    }

    public static boolean getIsMainDeputy(AddOilDriverActivity3 activity) {
        return activity.isMainDeputy;
    }

    public static int getLocationTag(AddOilDriverActivity3 activity) {
        return activity.locationTag;
    }

    public static LocationUtil getLocationUtils(AddOilDriverActivity3 activity) {
        return activity.locationUtils;
    }

    /**
     * Requests every vehicle, including those without a terminal, for the vehicle picker.
     */
    private void getAllVehList() {
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        params.put("isShowNoTerminal", true);
        mPresenter.getAllVehList(params);
    }

    /**
     * Search version used by the vehicle picker: keywordsExtend carries the typed text.
     */
    private void getAllVehList1(String vehNo) {
        HttpParams params = new HttpParams(URLs.GET_ALLVEH_LIST);
        params.put("keywordsExtend", vehNo);
        params.put("isShowNoTerminal", true);
        mPresenter.getAllVehList1(params);
    }


    /**
     * Requests only the driver's own vehicles, used when the screen was opened with a vehicle or
     * the draft is marked own.
     */
    private void getDriverCarList() {
        HttpParams params = new HttpParams(URLs.GET_DRIVER_VEH_LIST);
        params.put("isShowNoTerminal", true);
        mPresenter.getDriverVehList(params);
    }

    /**
     * The counter goes up before the request, so setMileCheck in the reply sees 1 for the first
     * load after isStart.
     */
    private void getLastVehOilDetail() {
        loadCount++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("vbiId", vbiId);
        mPresenter.getLastVehOilDetail(params);
    }

    /**
     * Looks up a vehicle by the plate text that OCR returned.
     */
    private void getLicenseVeh(String vehNo) {
        HttpParams params = new HttpParams(URLs.GET_LICENSE_VEH);
        params.put("vehLicense", vehNo);
        mPresenter.getLicenseVeh(params);
    }

    public static CommonMySelectDialog getMySelectDeputyDialog(AddOilDriverActivity3 activity) {
        return activity.mySelectDeputyDialog;
    }

    /**
     * Compresses the gallery images and uploads them together as "photoUpdateList". showResult
     * appends the URLs to whichever side is visible when the reply arrives.
     */
    private void handlePhotoList(List<String> imgPathList) {

        getDialog("加载中...").show();

        LuBanUtils.getInstance().compress(atys, imgPathList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List fileList) {
                getDialog().dismiss();
                List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);
                mPresenter.uploadPhotos(parts, "photoUpdateList");
            }

            // The single-file callback is handed on to LuBanCompressHelper; the list callback
            // above carries the result.
            @Override
            public void onSuccess(File file) {
                //压缩完成后的file
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }


    /**
     * Compresses one image, then routes it by photoTag. An empty path stops early with a toast.
     */
    private void handlePhotos(String imgPath) {
        if (StringUtils.isEmpty(imgPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        //调用封装的压缩方法
        LuBanUtils.getInstance().compress(atys, imgPath, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List list) {
                LuBanCompressHelper.compressList(this, list);
            }

            @Override
            public void onSuccess(File file) {
                //压缩完成后的file
                getDialog().dismiss();
                // An empty compression result ends the flow; the progress dialog was already
                // dismissed above.
                if (null == file || StringUtils.isEmpty(file.getPath())) {
                    ToastUtils.show("压缩图片为空!");
                    getDialog().dismiss();
                    return;
                }
                // Tag 0 is plate OCR: the file goes to OCR, and the reply leads to a vehicle
                // lookup.
                if (getPhotoTag(AddOilDriverActivity3.this) == 0) {
                    MultipartBody.Part part = FileUtil.file2Part(file);
                    mPresenter.uploadFileForOCR(part, "uploadFileForOCR");
                } else if (getPhotoTag(AddOilDriverActivity3.this) == 1) {

                    // Offline, the photo is kept with only a local path. onSubmitData uploads it
                    // later through checkPhotos, before the submit goes out.
                    if (!NetworkUtils.isConnected()) {
                        // Index -1 appends a new grid item; any other index replaces the path of
                        // the photo at that index.
                        if (getPhotoIndex(AddOilDriverActivity3.this) == -1) {

                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(file.getPath());
                            getActivitySelectList(AddOilDriverActivity3.this).add(localMedia);
                            getAdapterPhoto(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectList(AddOilDriverActivity3.this).size() - 1, 0);

                            if (getActivitySelectList(AddOilDriverActivity3.this).size() < 2) {
                                space.setVisibility(View.GONE);
                            } else {
                                space.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Replaces the local path of the photo being reprocessed, in place.
                            LocalMedia localMedia = (LocalMedia) getActivitySelectList(AddOilDriverActivity3.this).get(getPhotoIndex(AddOilDriverActivity3.this));
                            localMedia.setPath(file.getPath());
                            getActivitySelectList(AddOilDriverActivity3.this).set(getPhotoIndex(AddOilDriverActivity3.this), localMedia);
                            getAdapterPhoto(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectList(AddOilDriverActivity3.this).size() - 1, 0);
                        }
                    } else {
                        //普通图片（需要上传至服务器）
                        MultipartBody.Part part = FileUtil.file2Part(file);
                        // Online, the file is uploaded at once. The "photoUpdate" reply appends
                        // the URL or fills the indexed photo.
                        mPresenter.uploadPhotos(part, "photoUpdate");
                    }


                } else if (getPhotoTag(AddOilDriverActivity3.this) == 2) {

                    // Deputy photo, using the same offline and online rules as tag 1 with the
                    // deputy list, adapter and index.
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
                        //普通图片（需要上传至服务器）
                        MultipartBody.Part part = FileUtil.file2Part(file);
                        mPresenter.uploadPhotos(part, "photoUpdate");
                    }

                } else if (getPhotoTag(AddOilDriverActivity3.this) == 3) {
                    // Tag 3 is pump-meter OCR: the upload also carries the literal 6, the user
                    // name and the last stored address.
                    MultipartBody.Part part = FileUtil.file2Part(file);
                    LoginBean loginBean = Storage.getInstance().getLoginInfo();
                    // The user name is the employer name, or the nickname when that is empty.
                    String userName = StringUtils.isEmpty(loginBean.getEmployerName()) ? loginBean.getNickName() : loginBean.getEmployerName();
                    String addr = Storage.getInstance().getLocationInfo().getAddress();
                    mPresenter.uploadFileForOCR(part, 6, userName, addr, "uploadFileForAppearanceOCR");
                }

            }


            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    public static CommonMySelectDialog getMySelectDialog(AddOilDriverActivity3 activity) {
        return activity.mySelectDialog;
    }

    /**
     * Sets up both photo grids (3 columns, scrolling off, 5 photos max) and their add, preview and
     * delete handlers. The lists are created if null so that checkRecord can append draft photos
     * afterwards.
     */
    private void iniPhoto(){
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        fullyGridLayoutManager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(fullyGridLayoutManager);
        // The add tile of the main grid runs onPhotoClick.
        adapterPhoto = new GridImageAdapter(this, selectList, () -> onPhotoClick());
        adapterPhoto.setSelectMax(5);

        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener((position, v) -> onPhotoItemClick(position, v));
        // The adapter removes the item itself; the callback only re-evaluates the spacer from the
        // list's new size.
        adapterPhoto.setOnDelClickListener(position -> updateMainSpace(position));

        if (selectListDeputy == null) {
            selectListDeputy = new ArrayList<>();
        }
        FullyGridLayoutManager fullyGridLayoutManager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        fullyGridLayoutManager1.setScrollEnabled(false);
        rvPhotoDeputy.setLayoutManager(fullyGridLayoutManager1);
        // Deputy add tile: after the camera permission is granted, it clears deputy focus and
        // picks a photo source by the same rules as the main side, but with tag 2 and the deputy
        // request codes.
        adapterPhotoDeputy = new GridImageAdapter(this, selectListDeputy, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    PermissionUtil.requestPermission(AddOilDriverActivity3.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                        @Override
                        public void success() {
                            cleanDeputyFocusOf(AddOilDriverActivity3.this);
                            // More than one photo type opens a bottom chooser of type names; a
                            // single type is used without asking.
                            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this))) {
                                if (getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).size() > 1) {
                                    List<String> list = new ArrayList<>();
                                    for (AddOilPhotoTypeBean addOilPhotoTypeBean : getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this)) {
                                        list.add(addOilPhotoTypeBean.getPhotoTypeName());
                                    }
                                    CommonBottomChooseDialog builder = new CommonBottomChooseDialog(atys);

                                    builder.setOnItemClickLister(index -> {
                                        String photoType = getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(index).getPhotoType();
                                        callPhotoTypeSelects(AddOilDriverActivity3.this, photoType);
                                    });
                                    builder.show();
                                    builder.setList(list);
                                } else {
                                    String photoType = getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(0).getPhotoType();
                                    callPhotoTypeSelects(AddOilDriverActivity3.this, photoType);
                                }
                            } else {
                                // With no photo types loaded, it opens the camera directly for a
                                // deputy photo.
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
        adapterPhotoDeputy.setOnDelClickListener(position -> updateDeputySpace(position));
    }

    /**
     * Builds the vehicle picker; the search box appears only when no vehicle came with the intent.
     * Picking either bean type sets the plate label and vehicle identity, then reloads the last
     * refuel details for the new vehicle.
     */
    private void initDialogCar() {
        dialogCar = new DriverCarDialog<>(this);
        if (driverBean == null){
            dialogCar.setSearchShow(true);
            dialogCar.setEtHintText("请输入车牌号/项目车号/出厂编号/司机姓名");
        }
        dialogCar.setOnItemClickListener(new DriverCarDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                if (adapter.getData().get(position) instanceof DriverVehListBean){
                    DriverVehListBean vehListBean = (DriverVehListBean) adapter.getData().get(position);
                    // The label is "innerNo(plate)" when both exist, else whichever exists, else
                    // empty. Example: "A12" and "XY345" give "A12(XY345)".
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

        // Typed text triggers a server search whose reply replaces the picker's data.
        dialogCar.setOnSearchListener(s -> onCarSearch(s));
    }

    /**
     * Deputy station picker: single choice, no confirm button, with a search box that filters the
     * local list.
     */
    private void initDutyOilStationDialog(){
        mySelectDeputyDialog = new CommonMySelectDialog<>(this);
        mySelectDeputyDialog.setEtHintText("请输入名称进行搜索");
        mySelectDeputyDialog.setMultipleChoice(false);
        mySelectDeputyDialog.setShowConfirm(false);
        mySelectDeputyDialog.setSearchShow(true);

        mySelectDeputyDialog.setOnSearchListener(s -> onDutySearch(s));

        mySelectDeputyDialog.setOnItemClickListener((adapter, data, position) -> onDutyItemSelect(adapter, data, position));
    }

    /**
     * Main station picker, set up the same way as the deputy one.
     */
    private void initMainOilStationDialog(){
        mySelectDialog = new CommonMySelectDialog<>(atys);
        mySelectDialog.setEtHintText("请输入名称进行搜索");
        mySelectDialog.setMultipleChoice(false);
        mySelectDialog.setShowConfirm(false);
        mySelectDialog.setSearchShow(true);

        mySelectDialog.setOnSearchListener(s -> onMainSearch(s));

        mySelectDialog.setOnItemClickListener((adapter, data, position) -> onMainItemSelect(adapter, data, position));
    }

    /**
     * Binds every view and click handler. The config methods and checkRecord use these fields, so
     * this must run first.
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

        linPlate.setOnClickListener(v -> onCarClick(v));

        findViewById(R.id.icon_ocr).setOnClickListener(v -> onOcrClick(v));
        findViewById(R.id.appearance_ocr).setOnClickListener(v -> onAppearanceOcrClick(v));

        tvTypeCar.setOnClickListener(v -> onTypeCarClick(v));

        tvTypedeputy.setOnClickListener(v -> onTypeDeputyClick(v));

        findViewById(R.id.tv_keep).setOnClickListener(v -> onKeepButtonClick(v));

        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmitClick(v));

        findViewById(R.id.image_example).setOnClickListener(v -> onImageExampleClick(v));
        etUnitCost.setOnClickListener(v -> onCostInputClick(v));

        // One handler serves each side's clear buttons and picks the field by view id.
        imgOilMoney.setOnClickListener(this::getImgClose);
        imgOilMoneyDiscounts.setOnClickListener(this::getImgClose);
        imgNowMile.setOnClickListener(this::getImgClose);

        imgOilMoneyDeputy.setOnClickListener(this::getImgCloses);
        imgOilMoneyDiscountsDeputy.setOnClickListener(this::getImgCloses);

        etUnitCostDeputy.setOnClickListener(v -> onCostInputsClick(v));

        findViewById(R.id.image_example_deputy).setOnClickListener(v -> onImageExamplesClick(v));

        iconMileCheck.setOnClickListener(v -> onMileCheckClick(v));
    }

    /**
     * Records which side is active and shows only that side's section.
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
     * Static accessors used from the compression callbacks.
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
        // onSubmit takes a fresh snapshot. Because isLegalMile is now true, checkCarOil no longer
        // compares the mileage, and the submit body carries isSkipMileageCheck as true.
        dialog.dismiss();
        isLegalMile = true;
        isSkipMileageCheck = true;
        onSubmit();
    }

    // Returns to the main tab and clears the mileage field for re-entry.
    private void onReenterMileage(PubDialog dialog) {
        dialog.dismiss();
        // When the deputy tab is showing, the form switches back to main so the mileage field is
        // visible.
        if (pageInde == 1) {
            pageInde = 0;
            changeTab(pageInde);
            isMainDeputy(true);
        }
        if (getEtNowMile() != null) {
            // Clearing the text runs the mileage watcher, which resets isLegalMile; focus goes to
            // the field for typing.
            getEtNowMile().setText("");
            getEtNowMile().setFocusable(true);
            getEtNowMile().setFocusableInTouchMode(true);
            getEtNowMile().requestFocus();
        }
    }

    /**
     * Flips the mileage-required checkbox and its row, then the flag, and closes the dialog.
     */
    private void toggleMileCheck(PubDialog pubDialog) {
        if (isMileCheck){
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_uncheck));
            tvMileMust.setVisibility(View.GONE);
            flMile.setVisibility(View.GONE);
        }else {
            iconMileCheck.setBackground(getResources().getDrawable(R.mipmap.icon_cb_oil_check));
            tvMileMust.setVisibility(View.VISIBLE);
            flMile.setVisibility(View.VISIBLE);
        }
        isMileCheck = !isMileCheck;
        pubDialog.cancel();
    }

    private static void cancelMileDialog(PubDialog pubDialog) {
        pubDialog.cancel();
    }

    /**
     * On success with a known vehicle, it opens SingleOilListActivity with the vehicle fields and
     * closes this screen. On failure it only closes the dialog.
     */
    private void onSubmitTipConfirm(PubDialog pubDialog,boolean boo){
        pubDialog.cancel();
        if (boo && !StringUtils.isEmpty(vbiId)) {
            Bundle bundle = new Bundle();
            bundle.putString("vbiId", vbiId);
            bundle.putString("plate",plate);
            bundle.putString("carNo",carNo);
            bundle.putString("carType",carType);
            bundle.putString("carNumber",carNumber);
            readyGo(SingleOilListActivity.class, bundle);
            finish();
        }
    }

    /**
     * Main add tile: ignores double taps, asks for the camera permission, then opens a photo-type
     * chooser, uses the only type, or opens the camera directly when no types are loaded.
     */
    private void onPhotoClick(){
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        PermissionUtil.requestPermission(this,
                getResources().getString(R.string.permission_camera),
                new IPermissionService() {

                    @Override
                    public void success() {
                        // Clears focus so the main inputs return to their idle styling before the
                        // camera or chooser opens.
                        cleanMainFocusOf(AddOilDriverActivity3.this);
                        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this))){
                            if (getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).size() > 1){
                                List<String > nameList = new ArrayList();
                                for (AddOilPhotoTypeBean addOilPhotoTypeBean : getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this)) {
                                    nameList.add(addOilPhotoTypeBean.getPhotoTypeName());
                                }
                                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                                dialog.setOnItemClickLister(i -> onPhotoTypeChosen(i));
                                dialog.show();
                                dialog.setList(nameList);

                            }else {//只有一个不用选择
                                String photoType = getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(0).getPhotoType();
                                callPhotoTypeSelect(AddOilDriverActivity3.this, photoType);
                            }
                        }else {
                            //没有照片类型时直接打开相机
                            setActivityPhotoTag(AddOilDriverActivity3.this,1);
                            ARouter.getInstance()
                                    .build("/common/CameraXPubActivity")
                                    .withInt("setType", 0)
                                    .withString("moduleType", "oilModule")
                                    .navigation(AddOilDriverActivity3.this, getMainPhoto(AddOilDriverActivity3.this));
                        }

                    }

                    // Maps the chooser's position back to that entry's photo type code.
                    private void onPhotoTypeChosen(int position) {
                        String photoType = getAddOilPhotoTypeBeanList(AddOilDriverActivity3.this).get(position).getPhotoType();
                        callPhotoTypeSelect(AddOilDriverActivity3.this,photoType);
                    }
                }, PermissionData.Group.CAMERA);
    }

    /**
     * Opens a preview dialog over the whole main list, starting at the tapped photo.
     */
    private void onPhotoItemClick(int position, View v) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (selectList.size() > 0) {
                CommonImageDialog imageDialog = new CommonImageDialog(this, selectList, position);
                imageDialog.show();
            }
        }
    }
    /**
     * The parameter is unused; the spacer depends only on the current list size.
     */
    private void updateMainSpace(int size) {
        if (selectList.size() < 2) {
            space.setVisibility(View.GONE);
        }else {
            space.setVisibility(View.VISIBLE);
        }
    }
    private void onDeputyPhotoItemClick(int position, View v) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (selectListDeputy.size() > 0) {
                CommonImageDialog imageDialog = new CommonImageDialog(this, selectListDeputy, position);
                imageDialog.show();
            }
        }
    }

    private void updateDeputySpace(int size) {
        if (selectListDeputy.size() < 2) {
            spaceDeputy.setVisibility(View.GONE);
        }else {
            spaceDeputy.setVisibility(View.VISIBLE);
        }
    }


    private void onCarSearch(String search) {
        getAllVehList1(search);
    }
    /**
     * An empty search restores the full station list; otherwise it keeps the stations whose names
     * contain the text, with null names treated through StrUtil.getDefaultValue. The current
     * choice is then re-marked in the filtered list.
     */
    private void onDutySearch(String search) {
        List<FacilityInfoBean> searchList = new ArrayList<>();
        if (TextUtils.isEmpty(search)){
            searchList.addAll(facilityInfoBeanList);
        }
        else {
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                for (FacilityInfoBean carSignInListBean : facilityInfoBeanList) {
                    if (StrUtil.getDefaultValue(carSignInListBean.getFacilityName()).contains(search)) {
                        searchList.add(carSignInListBean);
                    }
                }
            }
        }
        mySelectDeputyDialog.setData(searchList);
        setDutyPosition();
    }

    /**
     * Updates only the bean and its label. The id reaches deputyOilStationId at the next snapshot.
     */
    private void onDutyItemSelect(MyBaseQuickAdapter adapter, List data, int position) {
        facilityInfoDeputyBean = (FacilityInfoBean) data.get(position);
        oilStationTextViewDeputy.setText(StrUtil.getDefaultValue(facilityInfoDeputyBean.getFacilityName()));
    }

    /**
     * Main-side counterpart of onDutySearch.
     */
    private void onMainSearch(String search) {
        List<FacilityInfoBean> searchList = new ArrayList<>();
        if (TextUtils.isEmpty(search)){
            searchList.addAll(facilityInfoBeanList);
        }
        else {
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                for (FacilityInfoBean carSignInListBean : facilityInfoBeanList) {
                    if (StrUtil.getDefaultValue(carSignInListBean.getFacilityName()).contains(search)) {
                        searchList.add(carSignInListBean);
                    }
                }
            }
        }
        mySelectDialog.setData(searchList);
        setMainPosition();
    }
    /**
     * Updates the main station bean and label; the id is copied at the next snapshot.
     */
    private void onMainItemSelect(MyBaseQuickAdapter adapter, List data, int position) {
        facilityInfoBean = (FacilityInfoBean) data.get(position);
        oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
    }

    /**
     * Thin click wrappers that hand each view tap to the public action method of the same purpose.
     */
    private void onCarClick(View view) {
        onCar();
    }

    private void onOcrClick(View view) {
        onOCR();
    }

    private void onImageExamplesClick(View view) {
        onImageExamples();
    }

    private void onMileCheckClick(View view) {
        onMileCheck();
    }

    private void onAppearanceOcrClick(View view) {
        appearanceOcr();
    }

    private void onTypeCarClick(View view) {
        onTypeCar();
    }

    private void onTypeDeputyClick(View view) {
        onTypeDeputy();
    }

    private void onKeepButtonClick(View view) {
        onKeepClick();
    }

    private void onSubmitClick(View view) {
        onSubmit();
    }

    private void onImageExampleClick(View view) {
        onImageExample();
    }

    private void onCostInputClick(View view) {
        onCostInput();
    }

    private void onCostInputsClick(View view) {
        onCostInputs();
    }

    private static void dismissSubmitDialog(PubDialog pubDialog) {
        pubDialog.dismiss();
    }

    /**
     * Builds the combined two-tank body (dataFlag "2") and posts it. Used after the notice that
     * the draft is over 24 hours old.
     */
    private void submitRecord(){
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();
        String date = "";
        String insertTime = "";
        // A draft time within 24 hours is used as the refuel date, otherwise the current time. The
        // abs makes the direction of the span irrelevant. Example: a draft saved 10 hours ago uses
        // its own date and time; one saved 30 hours ago uses now.
        if (record!=null&&record.getTime()!=0){
            long curTime = System.currentTimeMillis();
            long durHour = Math.abs(TimeUtils.getTimeSpan(record.getTime(), curTime, 1000*60*60));
            if (durHour>24){
                date = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            }else {
                date = TimeUtils.millis2String(record.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(record.getTime(), formatInsert);
            }
        }else {
            date = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        }

        // Only server URLs are sent; by this point onSubmitData has uploaded every photo that had
        // just a local path.
        String[] urls = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            urls[i] = photosMain.get(i).getPathUrl();
        }
        String[] urls1 = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            urls1[i] = photosDeputy.get(i).getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);
        params.put("oilAddTime", date);
        params.put("insertTime", insertTime);
        params.put("address", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());
        if (needMile)
            params.put("mileage",strNowMileMain);
        // Sent as the text "true" or "false", the inverse of needMile.
        params.put("isShutMileageInput",!needMile+"");
        params.put("oilAddPerCost", strUnitCostMain);
        params.put("oilAddVolume", strOilQuantityMain);
        params.put("oilAddCost", strOilMoneyMain);
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);
        params.put("photoUrlList", urls);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);
        params.put("oilAddCostSecond", strOilMoneyDeputy);
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
        params.put("photoUrlListSecond", urls1);
        params.put("isSkipMileageCheck",isSkipMileageCheck);
        params.put("oilStation",ownOilStationIdMain);
        params.put("oilStationSecond",deputyOilStationId);
        params.put("dataFlag","2");
        mPresenter.addOilSubmit(params);
    }

    /**
     * Cancel on the combined confirmation closes it and the progress dialog.
     */
    private void cancelAffirmAll(SubmitAffirmAllDialog affirmAllDialog, View view) {
        getDialog().dismiss();
        affirmAllDialog.cancel();
    }

    /**
     * Confirm on the over-24-hours notice: replaces it with the combined summary, whose confirm
     * posts through submitRecord.
     */
    private void showAffirmAllDialog(PubDialog submitDialog) {
        submitDialog.dismiss();
        SubmitAffirmAllDialog affirmAllDialog = new SubmitAffirmAllDialog(this);
        affirmAllDialog.show();
        affirmAllDialog.setTvMoney(strOilMoneyMain);
        affirmAllDialog.setTvMoneyDiscounts(strOilMoneyDiscountsMain);
        affirmAllDialog.setTvQuantity(strOilQuantityMain);
        affirmAllDialog.setTvCost(strUnitCostMain);

        affirmAllDialog.setTvMoneyDeputy(strOilMoneyDeputy);
        affirmAllDialog.setTvMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
        affirmAllDialog.setTvQuantityDeputy(strOilQuantityDeputy);
        affirmAllDialog.setTvCostDeputy(strUnitCostDeputy);
        affirmAllDialog.setOnConfirmClickListener(()->submitRecord());
        affirmAllDialog.onCancelTv().setOnClickListener(view -> cancelAffirmAll(affirmAllDialog,view));
    }
    /**
     * Builds the same combined body as submitRecord; reached from the confirmation shown when the
     * draft is not stale.
     */
    private void submitRecordAll() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 record =  Storage.getInstance().getOilRecord1();
        String date = "";
        String insertTime = "";
        if (record!=null&&record.getTime()!=0){
            long curTime = System.currentTimeMillis();
            long durHour = Math.abs(TimeUtils.getTimeSpan(record.getTime(), curTime, 1000*60*60));
            if (durHour>24){
                date = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            }else {
                date = TimeUtils.millis2String(record.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(record.getTime(), formatInsert);
            }
        }else {
            date = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        }

        String[] urls = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            urls[i] = photosMain.get(i).getPathUrl();
        }
        String[] urls1 = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            urls1[i] = photosDeputy.get(i).getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);
        params.put("oilAddTime", date);
        params.put("insertTime", insertTime);
        params.put("address", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());
        if (needMile)
            params.put("mileage",strNowMileMain);
        params.put("isShutMileageInput",!needMile+"");
        params.put("oilAddPerCost", strUnitCostMain);
        params.put("oilAddVolume", strOilQuantityMain);
        params.put("oilAddCost", strOilMoneyMain);
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);
        params.put("photoUrlList", urls);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);
        params.put("oilAddCostSecond", strOilMoneyDeputy);
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);
        params.put("photoUrlListSecond", urls1);
        params.put("isSkipMileageCheck",isSkipMileageCheck);
        params.put("oilStation",ownOilStationIdMain);
        params.put("oilStationSecond",deputyOilStationId);
        params.put("dataFlag","2");
        mPresenter.addOilSubmit(params);
    }

    private void cancelAffirmAllAgain(SubmitAffirmAllDialog affirmAllDialog, View view) {
        getDialog().dismiss();
        affirmAllDialog.cancel();
    }

    private static void dismissSubmitDialogAgain(PubDialog submitDialog) {
        submitDialog.dismiss();
    }

    /**
     * Main-only body (dataFlag "0"), without any Second amount or photo keys. The deputy station
     * id is still sent as oilStationSecond.
     */
    private void submitRecordSingle() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 record =  Storage.getInstance().getOilRecord1();
        String date = "";
        String insertTime = "";
        if (record!=null&&record.getTime()!=0){
            long curTime = System.currentTimeMillis();
            long durHour = Math.abs(TimeUtils.getTimeSpan(record.getTime(), curTime, 1000*60*60));
            if (durHour>24){
                date = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            }else {
                date = TimeUtils.millis2String(record.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(record.getTime(), formatInsert);
            }
        }else {
            date = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        }

        String[] urls = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            urls[i] = photosMain.get(i).getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);
        params.put("oilAddTime", date);
        params.put("insertTime", insertTime);
        if (needMile)
            params.put("mileage",strNowMileMain);
        params.put("isShutMileageInput",!needMile+"");
        params.put("oilAddPerCost", strUnitCostMain);
        params.put("oilAddVolume", strOilQuantityMain);
        params.put("oilAddCost", strOilMoneyMain);
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);
        params.put("photoUrlList", urls);
        params.put("address", locationInfo.getAddress());
        params.put("positionLon", locationInfo.getLon());
        params.put("positionLat", locationInfo.getLat());
        params.put("isSkipMileageCheck",isSkipMileageCheck);
        params.put("oilStation",ownOilStationIdMain);
        params.put("oilStationSecond",deputyOilStationId);
        params.put("dataFlag","0");
        mPresenter.addOilSubmit(params);
    }

    private void cancelAffirm(SubmitAffirmDialog affirmDialog, View view) {
        getDialog().dismiss();
        affirmDialog.cancel();
    }

    /**
     * Confirm on the stale-draft notice for a main-only submit: shows the main summary, whose
     * confirm posts through submitRecordSingle.
     */
    private void showAffirmDialog(PubDialog submitDialog) {
        submitDialog.dismiss();
        SubmitAffirmDialog affirmDialog = new SubmitAffirmDialog(this);
        affirmDialog.show();
        affirmDialog.setMoney(strOilMoneyMain);
        affirmDialog.setMoneyDiscounts(strOilMoneyDiscountsMain);
        affirmDialog.setQuantity(strOilQuantityMain);
        affirmDialog.setCost(strUnitCostMain);
        affirmDialog.setOnConfirmClickListener(()->submitRecordSingle());
        affirmDialog.onCancelTv().setOnClickListener(view -> cancelAffirm(affirmDialog,view));
    }

    /**
     * Main-only body identical to submitRecordSingle, reached from the summary shown when the
     * draft is not stale.
     */
    private void submitMainRecord() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
        String oilAddTime;
        String insertTime;
        if (carAddOilRecordBean == null || carAddOilRecordBean.getTime() == 0) {
            oilAddTime = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        } else {
            long startTime = carAddOilRecordBean.getTime();
            long endTime = System.currentTimeMillis();
            if (Math.abs(TimeUtils.getTimeSpan(startTime, endTime, TimeConstants.HOUR)) > 24) {
                oilAddTime = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            } else {
                oilAddTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), formatInsert);
            }
        }
        String[] url = new String[photosMain.size()];
        for (int i = 0; i < photosMain.size(); i++) {
            LocalMedia bean = photosMain.get(i);
            url[i] = bean.getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);//车辆信息 主键
        params.put("oilAddTime", oilAddTime);//加油时间
        params.put("insertTime", insertTime);
        if (needMile) {
            params.put("mileage", strNowMileMain);
        }
        params.put("isShutMileageInput", String.valueOf(!needMile));//关闭里程输入项
        params.put("oilAddPerCost", strUnitCostMain);//加油单价
        params.put("oilAddVolume", strOilQuantityMain);//加油量
        params.put("oilAddCost", strOilMoneyMain);//加油金额
        params.put("oilCostDiscount", strOilMoneyDiscountsMain);//加油油卡消费
        params.put("photoUrlList", url);//照片
        params.put("address", locationInfo.getAddress());//地址
        params.put("positionLon", locationInfo.getLon());//经度
        params.put("positionLat", locationInfo.getLat());//纬度
        params.put("isSkipMileageCheck", isSkipMileageCheck);
        params.put("oilStation", ownOilStationIdMain);
        params.put("oilStationSecond", deputyOilStationId);
        params.put("dataFlag", "0");
        mPresenter.addOilSubmit(params);
    }

    private void cancelMainSubmit(SubmitAffirmDialog dialog, View v) {
        getDialog().dismiss();
        dialog.cancel();
    }

    private static void dismissPubDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Deputy-only body (dataFlag "1"): Second amounts and photos, but no mileage or
     * isShutMileageInput keys.
     */
    private void submitDeputyRecord() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
        String oilAddTime;
        String insertTime;
        if (carAddOilRecordBean == null || carAddOilRecordBean.getTime() == 0) {
            oilAddTime = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        } else {
            long startTime = carAddOilRecordBean.getTime();
            long endTime = System.currentTimeMillis();
            if (Math.abs(TimeUtils.getTimeSpan(startTime, endTime, TimeConstants.HOUR)) > 24) {
                oilAddTime = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            } else {
                oilAddTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), formatInsert);
            }
        }
        String[] url = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            LocalMedia bean = photosDeputy.get(i);
            url[i] = bean.getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);//车辆信息 主键
        params.put("oilAddTime", oilAddTime);//加油时间
        params.put("insertTime", insertTime);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);//加油单价
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);//加油量
        params.put("oilAddCostSecond", strOilMoneyDeputy);//加油金额
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);//加油油卡消费
        params.put("photoUrlListSecond", url);//照片
        params.put("address", locationInfo.getAddress());//地址
        params.put("positionLon", locationInfo.getLon());//经度
        params.put("positionLat", locationInfo.getLat());//纬度
        params.put("isSkipMileageCheck", isSkipMileageCheck);
        params.put("oilStation", ownOilStationIdMain);
        params.put("oilStationSecond", deputyOilStationId);
        params.put("dataFlag", "1");
        mPresenter.addOilSubmit(params);
    }

    private void cancelDeputySubmit(SubmitAffirmDialog dialog, View v) {
        getDialog().dismiss();
        dialog.cancel();
    }

    /**
     * Confirm on the stale-draft notice for a deputy-only submit: shows the deputy figures in the
     * summary, whose confirm posts through submitDeputyRecord.
     */
    private void confirmDeputySubmit(PubDialog dialog) {
        dialog.dismiss();
        SubmitAffirmDialog affirmDialog = new SubmitAffirmDialog(this);
        affirmDialog.show();
        affirmDialog.setMoney(strOilMoneyDeputy);
        affirmDialog.setMoneyDiscounts(strOilMoneyDiscountsDeputy);
        affirmDialog.setQuantity(strOilQuantityDeputy);
        affirmDialog.setCost(strUnitCostDeputy);
        affirmDialog.setOnConfirmClickListener(this::submitDeputyRecord);
        affirmDialog.onCancelTv().setOnClickListener(v -> {
            cancelDeputySubmit(affirmDialog, v);
        });
    }

    /**
     * Deputy-only body identical to submitDeputyRecord, used by the summary shown when the draft
     * is not stale.
     */
    private void submitDeputyRecordAgain() {
        getDialog("提交中...").show();
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        CarAddOilRecordBean1 carAddOilRecordBean = Storage.getInstance().getOilRecord1();
        String oilAddTime;
        String insertTime;
        if (carAddOilRecordBean == null || carAddOilRecordBean.getTime() == 0) {
            oilAddTime = TimeUtils.getNowString(recordDate);
            insertTime = TimeUtils.getNowString(formatInsert);
        } else {
            long startTime = carAddOilRecordBean.getTime();
            long endTime = System.currentTimeMillis();
            if (Math.abs(TimeUtils.getTimeSpan(startTime, endTime, TimeConstants.HOUR)) > 24) {
                oilAddTime = TimeUtils.getNowString(recordDate);
                insertTime = TimeUtils.getNowString(formatInsert);
            } else {
                oilAddTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), recordDate);
                insertTime = TimeUtils.millis2String(carAddOilRecordBean.getTime(), formatInsert);
            }
        }
        String[] url = new String[photosDeputy.size()];
        for (int i = 0; i < photosDeputy.size(); i++) {
            LocalMedia bean = photosDeputy.get(i);
            url[i] = bean.getPathUrl();
        }
        params = new HashMap<>();
        params.put("vbiId", vbiId);//车辆信息 主键
        params.put("oilAddTime", oilAddTime);//加油时间
        params.put("insertTime", insertTime);
        params.put("oilAddPerCostSecond", strUnitCostDeputy);//加油单价
        params.put("oilAddVolumeSecond", strOilQuantityDeputy);//加油量
        params.put("oilAddCostSecond", strOilMoneyDeputy);//加油金额
        params.put("oilCostDiscountSecond", strOilMoneyDiscountsDeputy);//加油油卡消费
        params.put("photoUrlListSecond", url);//照片
        params.put("address", locationInfo.getAddress());//地址
        params.put("positionLon", locationInfo.getLon());//经度
        params.put("positionLat", locationInfo.getLat());//纬度
        params.put("isSkipMileageCheck", isSkipMileageCheck);
        params.put("oilStation", ownOilStationIdMain);
        params.put("oilStationSecond", deputyOilStationId);
        params.put("dataFlag", "1");
        mPresenter.addOilSubmit(params);
    }

    private void cancelDeputySubmitAgain(SubmitAffirmDialog dialog, View v) {
        getDialog().dismiss();
        dialog.cancel();
    }

    private static void dismissDeputyTypeDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Runs only after the user confirms that the refuel is for the deputy tank; switches the tab
     * and the section.
     */
    private void confirmDeputyType(PubDialog dialog) {
        dialog.dismiss();
        pageInde = 1;
        changeTab(pageInde);
        isMainDeputy(false);
    }

    /**
     * Resends the last body with isSkipMileageCheck set. The field is set too, so bodies built
     * later also carry it. Nothing is sent when no body was built.
     */
    private void skipMileageAndSubmit(PubDialog dialog) {
        dialog.dismiss();
        if (null != params) {
            getDialog("提交中...").show();
            isSkipMileageCheck = true;
            params.put("isSkipMileageCheck", true);
            MLog.e("===跳过了里程检测  继续提交===");
            mPresenter.addOilSubmit(params);
        }
    }

    /**
     * Resends the stored body with checkOilThreshold false. Since params is reused, one earlier
     * mileage skip stays in it as well.
     */
    private void skipOilThresholdAndSubmit(PubDialog dialog) {
        dialog.dismiss();
        checkOilThreshold = false;
        if (null != params) {
            getDialog("提交中...").show();
            params.put("checkOilThreshold", checkOilThreshold);
            MLog.e("===跳过了油耗检测  继续提交===");
            mPresenter.addOilSubmit(params);
        }
    }

    /**
     * Raw-typed accessors used by the compression callbacks to append or replace photos.
     */
    public static List getActivitySelectList(AddOilDriverActivity3 activity) {
        return activity.selectList;
    }

    public static List getActivitySelectListDeputy(AddOilDriverActivity3 activity) {
        return activity.selectListDeputy;
    }

    /**
     * Called from beforeTextChanged to record the discounted amount's rollback value.
     */
    public static void setActivityBeforeMoneyDiscounts(AddOilDriverActivity3 aty, String v) {
        aty.beforeMoneyDiscounts = v;
    }

    public static void setActivityBeforeMoneyDiscountsDeputy(AddOilDriverActivity3 aty, String v) {
        aty.beforeMoneyDiscountsDeputy = v;
    }

    /**
     * Saves the whole form as a draft. It takes the same snapshot as onSubmit plus the station
     * titles, stamps it with the current time and stores it as JSON. showError calls it too, so a
     * failed submit restarts the 24-hour window.
     */
    private void onKeepRecord() {
        strNowMileMain = getStrNowMile();
        needMile = isMileCheck();
        strOilMoneyMain = getStrOilMoney();
        strOilMoneyDiscountsMain = getStrOilMoneyDiscounts();
        strUnitCostMain = getStrUnitCost();
        strOilQuantityMain = getStrOilQuantity();
        photosMain = getSelectList();
        ownOilStationIdMain = getOilStateId();
        ownOilStationTitleMain = getOilStateTitle();
        strOilMoneyDeputy = getStrOilMoneyDeputy();
        strOilMoneyDiscountsDeputy = getStrOilMoneyDiscountsDeputy();
        strUnitCostDeputy = getStrUnitCostDeputy();
        strOilQuantityDeputy = getStrOilQuantityDeputy();
        photosDeputy = getSelectListDeputy();
        deputyOilStationId = getOilStateIdDeputy();
        deputyOilStationTitle = getOilStateTitleDeputy();

        CarAddOilRecordBean1 carAddOilRecordBean = new CarAddOilRecordBean1();
        carAddOilRecordBean.setVbiId(vbiId);
        carAddOilRecordBean.setPlate(plate);
        carAddOilRecordBean.setCarNo(carNo);
        carAddOilRecordBean.setCarType(carType);
        carAddOilRecordBean.setCarNumber(carNumber);
        carAddOilRecordBean.setTime(System.currentTimeMillis());
        CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();
        // The draft is marked own when a vehicle came with the intent; otherwise it keeps the
        // previous draft's mark. isStart uses the mark to choose the driver's vehicle list.
        if (getIntent() != null && getIntent().getSerializableExtra("driverBean") != null) {
            carAddOilRecordBean.setOwn(true);
        } else {
            carAddOilRecordBean.setOwn(record != null && record.isOwn());
        }
        carAddOilRecordBean.setOwnOilStationId(ownOilStationIdMain);
        carAddOilRecordBean.setOwnOilStationTitle(ownOilStationTitleMain);
        carAddOilRecordBean.setMile(strNowMileMain);
        carAddOilRecordBean.setCheckMile(needMile);
        carAddOilRecordBean.setOilMoney(strOilMoneyMain);
        carAddOilRecordBean.setOilMoneyDiscounts(strOilMoneyDiscountsMain);
        carAddOilRecordBean.setUnitCost(strUnitCostMain);
        carAddOilRecordBean.setOilQuantity(strOilQuantityMain);
        // The stored photos can include local-only paths from offline capture; they are uploaded
        // when the draft is later submitted.
        carAddOilRecordBean.setPhotos(photosMain);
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
     * Handles an already uploaded photo from the camera screen or from event -1240. With index -1
     * it appends; otherwise it fills the indexed photo's URL and continues the pending submit
     * through onSubmitData.
     */
    private void photoCheck(UploadBean bean) {
        MLog.e("是否进入！~~~~");
        if (isMainDeputy) {
            if (photoIndex == -1) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(bean.getUrl());
                selectList.add(media);
                adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                LocalMedia data = selectList.get(photoIndex);
                data.setPathUrl(bean.getUrl());
                selectList.set(photoIndex, data);
                adapterPhoto.notifyItemChanged(photoIndex, 0);
                onSubmitData();
            }
        } else {
            //副
            if (photoIndexDeputy == -1) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(bean.getUrl());
                selectListDeputy.add(media);
                adapterPhotoDeputy.notifyItemChanged(selectListDeputy.size() - 1, 0);
                if (selectListDeputy.size() < 2) {
                    spaceDeputy.setVisibility(View.GONE);
                } else {
                    spaceDeputy.setVisibility(View.VISIBLE);
                }
            } else {
                LocalMedia data = selectListDeputy.get(photoIndexDeputy);
                data.setPathUrl(bean.getUrl());
                selectListDeputy.set(photoIndexDeputy, data);
                adapterPhotoDeputy.notifyItemChanged(photoIndexDeputy, 0);
                onSubmitData();
            }
        }
    }

    /**
     * Type "1" opens the camera for a main photo. Type "2" opens the gallery limited to the free
     * slots: 5 minus the current count, so 3 photos allow up to 2 more. Any other type does
     * nothing.
     */
    private void photoTypeSelect(String type) {
        if (TextUtils.equals(type, "1")) {
            photoTag = 1;
            ARouter.getInstance().build("/common/CameraXPubActivity").withInt("setType", 0)
                    .withString("moduleType", "oilModule").navigation(AddOilDriverActivity3.this, MAIN_PHOTO);
        } else if (TextUtils.equals(type, "2")) {
            int result = 5 - selectList.size();
            ImageSelectorActivity.start(atys, result, 1, false, true, true, MAIN_IMG);
        }
    }

    /**
     * Deputy counterpart, with tag 2 and the deputy request codes.
     */
    private void photoTypeSelects(String type) {
        if (TextUtils.equals(type, "1")) {
            photoTag = 2;
            ARouter.getInstance().build("/common/CameraXPubActivity")
                    .withString("moduleType", "oilModule")
                    .withInt("setType", 0).navigation(AddOilDriverActivity3.this, VICE_PHOTO);
        } else if (TextUtils.equals(type, "2")) {
            int result = 5 - selectListDeputy.size();
            ImageSelectorActivity.start(atys, result, 1, false, true, true, VICE_IMG);
        }
    }

    public static void setActivityCarNo(AddOilDriverActivity3 activity, String v) {
        activity.carNo = v;
    }

    public static void setActivityCarNumber(AddOilDriverActivity3 activity, String v) {
        activity.carNumber = v;
    }

    public static void setActivityCarType(AddOilDriverActivity3 activity, String v) {
        activity.carType = v;
    }

    /**
     * Marks the current deputy station in the dialog's data by id and stops at the first match.
     * Without a dialog or a chosen station it does nothing.
     */
    private void setDutyPosition() {
        if (null == mySelectDeputyDialog || facilityInfoDeputyBean == null)
            return;
        List<FacilityInfoBean> list = mySelectDeputyDialog.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(facilityInfoDeputyBean.getId(), list.get(i).getId())) {
                    mySelectDeputyDialog.setSelectPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Main-side counterpart of setDutyPosition.
     */
    private void setMainPosition() {
        if (null == mySelectDialog || facilityInfoBean == null)
            return;
        List<FacilityInfoBean> list = mySelectDialog.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(facilityInfoBean.getId(), list.get(i).getId())) {
                    mySelectDialog.setSelectPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Static setters used by the location and vehicle callbacks.
     */
    public static void setActivityLocationTag(AddOilDriverActivity3 activity, int v) {
        activity.locationTag = v;
    }

    public static void setActivityPhotoTag(AddOilDriverActivity3 activity, int v) {
        activity.photoTag = v;
    }

    public static void setActivityPlate(AddOilDriverActivity3 activity, String v) {
        activity.plate = v;
    }

    private static void dismissMessageDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * One-message notice used for zero mileage and zero quantity, so those two errors stay on
     * screen until dismissed instead of showing as a brief toast.
     */
    private void showMessageDialog(String value) {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage(value);
        dialog.setCancel("确认");
        dialog.setConfirmCallback(() -> dismissMessageDialog(dialog));
    }

    private static void dismissOcrDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Notice for a failed plate lookup, whether recognition failed or no vehicle matched the
     * plate.
     */
    private void showOcrDialog() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage("车辆车牌号识别失败!");
        dialog.setConfirm("取消");
        dialog.setConfirmCallback(() -> dismissOcrDialog(dialog));
        dialog.setTextSize(70);
    }

    private static void dismissOcrDialogs(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Notice for failed pump-meter OCR: neither an amount nor a unit price came back.
     */
    private void showOcrDialogs() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setMessage("油枪表识别失败，请重新拍照或者手动输入数据!");
        dialog.setConfirm("取消");
        dialog.setConfirmCallback(() -> dismissOcrDialogs(dialog));
        dialog.setTextSize(70);
    }

    private static void dismissStoreDialog(PubDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Confirms the draft save and tells the user it is kept for 24 hours.
     */
    private void storeDialog() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setMessage("加油数据已暂存。信息状态保持24小时，请及时提交。");
        dialog.setConfirm("确定");
        dialog.setConfirmCallback(() -> dismissStoreDialog(dialog));
    }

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
     * Creates the list if needed and returns the field itself, so snapshots and the adapter share
     * one list.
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

    /**
     * Read by setMileCheck to detect the first last-refuel reply.
     */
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
     * Static setter used by the permission callbacks to request a recheck in onResume.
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
     * Pump-meter OCR needs a network connection. Tag 3 makes the system-camera result go to
     * handlePhotos and then to the OCR upload.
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
     * Only the two OCR tags (0 and 3) process the system-camera photo here; the path is kept so
     * the OCR reply can delete the file.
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
            if (!StringUtils.isEmpty(etOilMoney.getText().toString()) && !etOilMoney.getText().toString().equals("0.0")
                    && !StringUtils.isEmpty(etUnitCost.getText().toString()) && !etUnitCost.getText().toString().equals("0.0")) {
                oM = new BigDecimal(etOilMoney.getText().toString());
                cost = new BigDecimal(etUnitCost.getText().toString());
                oilQuantity = oM.divide(cost, 2, BigDecimal.ROUND_HALF_UP);
                tvOilQuantity.setText(oilQuantity + "");
            } else {
                tvOilQuantity.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * Truncates the field to two decimals without rounding. Example: "12.345" becomes "12.34", not
     * "12.35".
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
     * Same truncation, used for the deputy fields.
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
     * Compresses a stored local photo and uploads it as "photoUpdate". It picks the side from
     * isMainDeputy rather than photoTag, and the reply fills the photo at photoIndex or
     * photoIndexDeputy. checkPhotos uses it during submit, while the progress dialog from onSubmit
     * is still showing.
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
                        // Offline, the local path is stored again in the indexed or a new slot;
                        // online, the upload reply completes the photo.
                        if (getIsMainDeputy(AddOilDriverActivity3.this)) {
                            if (!NetworkUtils.isConnected()) {
                                if (getPhotoIndex(AddOilDriverActivity3.this) == -1) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(file.getPath());
                                    getActivitySelectList(AddOilDriverActivity3.this).add(localMedia);
                                    getAdapterPhoto(AddOilDriverActivity3.this).notifyItemChanged(getActivitySelectList(AddOilDriverActivity3.this).size() - 1, 0);
                                    if (getActivitySelectList(AddOilDriverActivity3.this).size() < 2) {
                                        space.setVisibility(View.GONE);
                                    } else {
                                        space.setVisibility(View.VISIBLE);
                                    }
                                } else {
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
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getResources().getString(R.string.zip_exception));
                    }
                });
    }
    /**
     * Looks in the visible side's list for the first photo with a local path but no URL. If one
     * exists, it records its index, starts the upload and returns false; otherwise it returns
     * true. Upload replies call back into it, so pending photos go up one at a time.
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
    /**
     * Clears the main field whose clear button was tapped. Clearing the pump amount also blanks
     * quantity, and its watcher copies the empty value into the discounted amount.
     */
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

    /**
     * Deputy counterpart of getImgClose.
     */
    public void getImgCloses(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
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
     * Returns an empty string when no station is chosen; the submit then sends an empty
     * oilStation.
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
     * These readers return "" instead of failing when the view or its text is null, so a snapshot
     * never holds null.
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
     * Registers for EventBus (unregistered in onDestroy), binds the views, creates the date
     * formats, takes the vehicle from the intent, shows the operator name and wires the two
     * station labels.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        recordDate = new SimpleDateFormat("yyyy-MM-dd");
        formatInsert = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A vehicle passed under "driverBean" preselects the vehicle identity before any list is
        // loaded.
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
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            tvOperator.setText(loginBean.getEmployerName());
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            tvOperator.setText(loginBean.getNickName());
        } else {
            tvOperator.setText("");
        }
        oilStationTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The first tap creates the dialog, fills it with a copy of the full list and
                // marks the current station; later taps just show the same dialog. Without any
                // stations it shows a toast instead.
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
                    ToastUtils.show("无可选加油站");
                }
            }
        });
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

    /**
     * Starts continuous location once, then sets up the vehicle picker, the photo grids and all
     * field rules, restores the draft and issues the data requests. The config calls must come
     * before checkRecord so that restored text goes through the same watchers.
     */
    @Override
    public void isStart() {
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation mapLocation) {
                    // A successful fix is saved to Storage as JSON; the submit builders read
                    // address and coordinates from there.
                    if (null != mapLocation && mapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e("========定位成功！！==========");
                        // 定位成功之流程
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(mapLocation.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(mapLocation.getErrorCode()));
                        locationInfo.setLat(mapLocation.getLatitude());
                        locationInfo.setLon(mapLocation.getLongitude());

                        locationInfo.setProvinceName(mapLocation.getProvince());
                        locationInfo.setCityName(mapLocation.getCity());
                        locationInfo.setDistrictName(mapLocation.getDistrict());
                        locationInfo.setAddress(mapLocation.getAddress());
                        locationInfo.setDistrictName(mapLocation.getDistrict());
                        locationInfo.setStreet(mapLocation.getStreet());
                        locationInfo.setStreetNum(mapLocation.getStreetNum());

                        // 对计算出的总位置信息进行保存
                        String strLocation = JSON.toJSONString(locationInfo);
                        Storage.getInstance().setLocationInfo(strLocation);

                        // Counts fixes and stops after the 7th, since 7 is the first count above
                        // 6. onResume restarts location without resetting the count, so the next
                        // fix after a resume stops it again.
                        AddOilDriverActivity3.setActivityLocationTag(AddOilDriverActivity3.this
                                , AddOilDriverActivity3.getLocationTag(AddOilDriverActivity3.this) + 1);
                        if (AddOilDriverActivity3.getLocationTag(AddOilDriverActivity3.this) > 6) {
                            AddOilDriverActivity3.getLocationUtils(AddOilDriverActivity3.this).stopContinueLocation();
                        }
                    } else {
                        if (null != mapLocation) {
                            if (mapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败"
                                        + "location Error, ErrCode:"
                                        + mapLocation.getErrorCode()
                                        + ", errInfo:"
                                        + mapLocation.getErrorInfo());
                            }
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    // The permission dialog is built only once. Its confirm asks for the location
                    // permission, opens the GPS settings when GPS is off, and flags a recheck when
                    // the helper sends the user to settings.
                    if (dialogs == null) {
                        dialogs = new PubDialog(AddOilDriverActivity3.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                com.obravik.common_library.utils.permiss.IPermissionService taskReporterService = new com.obravik.common_library.utils.permiss.IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        if (!LocationServiceUtils.getGpsStatus(AddOilDriverActivity3.this)) {
                                            LocationServiceUtils.getToOpenGps(AddOilDriverActivity3.this);
                                        }
                                    }

                                    @Override
                                    public void settingUp() {
                                        setSettingUpTag(AddOilDriverActivity3.this, true);
                                    }
                                };
                                UtilPermission.requestPermission(AddOilDriverActivity3.this
                                        , getResources().getString(R.string.permission_location)
                                        , taskReporterService, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }
            }, 5);
            locationUtils.startContinueLocation();
        }
        initDialogCar();

        iniPhoto();
        configMile();
        configMoney();
        configMoneyDiscounts();
        configUnitCost();
        configQuantity();
        pageInde = 0;
        // Always opens on the main tab.
        changeTab(0);

        CarAddOilRecordBean1 record = Storage.getInstance().getOilRecord1();
        if (record != null) {
            checkRecord(record);
        }

        // Labels the vehicle as "innerNo(plate)", or whichever part exists, from the intent or the
        // draft.
        if (!StringUtils.isEmpty(carNo) && !StringUtils.isEmpty(plate)) {
            tvPlate.setText(carNo + "(" + plate + ")");
        } else if (!StringUtils.isEmpty(carNo)) {
            tvPlate.setText(carNo);
        } else if (!StringUtils.isEmpty(plate)) {
            tvPlate.setText(plate);
        } else {
            tvPlate.setText("");
        }

        // loadCount is reset so this first reply counts as load 1 in setMileCheck.
        if (!StringUtils.isEmpty(vbiId)) {
            loadCount = 0;
            getLastVehOilDetail();
        }

        // Loads all vehicles when no vehicle came with the intent and the draft is not own, or
        // when no vehicle id is known; otherwise it loads the driver's list.
        if ((driverBean == null && (record == null || !record.isOwn())) || StringUtils.isEmpty(vbiId)) {
            getAllVehList();
        } else {
            getDriverCarList();
        }

        // Requests every facility of type "7"; the reply fills the station list and the default
        // stations.
        Map<String, Object> param = new HashMap<>();
        param.put("type", "7");
        param.put("isGetAll", true);
        mPresenter.queryFacility(param, URLs.FACILITY_LIST);

        mPresenter.getOilChangeDesc(URLs.GET_OIL_CHANGE_DESC_URL);
        mPresenter.getAddOilPhotoType(URLs.GET_ADD_OIL_PHOTO_TYPE_URL);
    }

    /**
     * Routes returned results. Gallery picks (80 and 81) come as an "outputList" of paths and are
     * appended, because the index is reset to -1. The camera screen (90 and 91) returns result
     * code 1 with an already uploaded UploadBean under "data".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e("requestCode=" + requestCode + "resultCode=" + resultCode);

        if (resultCode == RESULT_OK && requestCode == VICE_IMG) {
            List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
            if (urlList == null || urlList.size() == 0) {
                return;
            }
            photoIndexDeputy = -1;
            handlePhotoList(urlList);
        } else if (resultCode == RESULT_OK && requestCode == MAIN_IMG) {
            List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(urlList)) {
                return;
            }
            photoIndex = -1;
            handlePhotoList(urlList);
        } else if (resultCode == 1 && requestCode == MAIN_PHOTO) {
            if (data != null) {
                UploadBean uploadBeanResult = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBeanResult.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    photoCheck(uploadBeanResult);
                }
            }
        } else if (resultCode == 1 && requestCode == VICE_PHOTO) {
            if (data != null) {
                UploadBean uploadBeanResult = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBeanResult.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    photoCheck(uploadBeanResult);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 67) {
            if (photoTag == 1) {
                if (requestCode == 66) {
                    List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
                    if (urlList == null || urlList.size() == 0) {
                        return;
                    }
                    photoIndex = -1;
                    handlePhotos(urlList.get(0));
                } else if (requestCode == 67) {
                    photoIndex = -1;
                    // On SDK versions above Android 10 the path is resolved from photoUri, and a
                    // null path stops with a toast. Older versions use cameraPath directly and
                    // refresh the media scanner.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        try {
                            cameraPath = PathUtil.getRealPathFromUriAboveApiAndroidK(this, photoUri);
                        } catch (Exception e) {
                            ToastUtils.show("onActivityResult--->大于10方法异常：" + e.toString() + ":" + e.getMessage());
                            e.printStackTrace();
                        }
                        if (cameraPath == null) {
                            ToastUtils.show("图片cameraPath为空");
                            return;
                        }
                        handlePhotos(cameraPath);
                    } else {
                        try {
                            handlePhotos(cameraPath);
                            if (cameraPath != null) {
                                MediaScannerConnectionUtils.refresh(this, cameraPath);
                            }
                        } catch (Exception e) {
                            ToastUtils.show("onActivityResult--->小于10方法异常：" + e.toString() + ":" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            } else if (photoTag == 2) {
                if (resultCode == RESULT_OK) {
                    if (requestCode == 66) {
                        List<String> urlList = (List<String>) data.getSerializableExtra("outputList");
                        if (CollectionUtils.isEmpty(urlList)) {
                            return;
                        }
                        photoIndexDeputy = -1;
                        handlePhotos(urlList.get(0));
                    } else if (requestCode == 67) {
                        photoIndexDeputy = -1;
                        handlePhotos(cameraPath);
                        MediaScannerConnectionUtils.refresh(atys, cameraPath);
                    }
                }
            }
        }
    }

    /**
     * Shows the cached vehicle picker when it has data. Otherwise it reloads the driver's list if
     * a vehicle came with the intent, or all vehicles if not.
     */
    public void onCar() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (dialogCar != null && dialogCar.getData().size() != 0) {
            dialogCar.show();
        } else {
            if (driverBean != null) {
                getDriverCarList();
            } else {
                getAllVehList();
            }
        }
    }

    /**
     * Tapping a filled price selects all of it, so the next keystroke replaces the value instead
     * of appending.
     */
    public void onCostInput() {
        if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
            etUnitCost.setSelectAllOnFocus(true);
            etUnitCost.setText(etUnitCost.getText().toString());
            etUnitCost.selectAll();
            etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
        }
    }

    public void onCostInputs() {
        if (!StringUtils.isEmpty(etUnitCostDeputy.getText().toString())) {
            etUnitCostDeputy.setSelectAllOnFocus(true);
            etUnitCostDeputy.setText(etUnitCostDeputy.getText().toString());
            etUnitCostDeputy.selectAll();
            etUnitCostDeputy.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
        }
    }

    /**
     * Releases location and the EventBus registration before the base teardown.
     */
    @Override
    public void onDestroy() {
        if (null != locationUtils) {
            // 关闭定位监听与定位
            locationUtils.onDestroy();
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    // 图片处理成功返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        switch (event.getEventCode()) {

            case -1240:
                UploadBean uploadBean = (UploadBean) event.getAnyData();
                if (TextUtils.isEmpty(uploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    photoCheck(uploadBean);
                }
                break;
            default:
        }
    }

    /**
     * A focused field turns its hint and underline green with a 3 px line; an unfocused one turns
     * gray with a 1 px line. The mileage field has only the underline. Unit-price fields also
     * select all of their text on focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int i = v.getId();
        if (i == R.id.et_now_mile) {
            if (hasFocus) {
                viewMileTip.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewMileTip.getLayoutParams();
                layoutParams.height = 3;
                viewMileTip.setLayoutParams(layoutParams);
            } else {
                viewMileTip.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewMileTip.getLayoutParams();
                layoutParams.height = 1;
                viewMileTip.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_oil_money) {
            if (hasFocus) {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoney.setLayoutParams(layoutParams);
            } else {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoney.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoney.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoney.setLayoutParams(layoutParams);
            }
        }  else if (i == R.id.et_oil_money_discounts) {
            if (hasFocus) {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoneyDiscounts.setLayoutParams(layoutParams);
            } else {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoneyDiscounts.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscounts.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoneyDiscounts.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_unit_cost) {
            if (hasFocus) {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
                layoutParams.height = 3;
                viewCostTip.setLayoutParams(layoutParams);
                etUnitCost.setSelectAllOnFocus(true);
                etUnitCost.setText(etUnitCost.getText().toString());
                etUnitCost.selectAll();
                etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewCostTip.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTip.getLayoutParams();
                layoutParams.height = 1;
                viewCostTip.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_oil_money_deputy) {
            if (hasFocus) {
                tvMoneyTipDeputy.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoneyDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDeputy.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoneyDeputy.setLayoutParams(layoutParams);
            } else {
                tvMoneyTipDeputy.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoneyDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDeputy.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoneyDeputy.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_oil_money_discounts_deputy) {
            if (hasFocus) {
                tvMoneyTipDiscountsDeputy.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewOilMoneyDiscountsDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscountsDeputy.getLayoutParams();
                layoutParams.height = 3;
                viewOilMoneyDiscountsDeputy.setLayoutParams(layoutParams);
            } else {
                tvMoneyTipDiscountsDeputy.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewOilMoneyDiscountsDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOilMoneyDiscountsDeputy.getLayoutParams();
                layoutParams.height = 1;
                viewOilMoneyDiscountsDeputy.setLayoutParams(layoutParams);
            }
        } else if (i == R.id.et_unit_cost_deputy) {
            if (hasFocus) {
                tvCostTipDeputy.setTextColor(getResources().getColor(R.color.base_color_75D126));
                viewCostTipDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTipDeputy.getLayoutParams();
                layoutParams.height = 3;
                viewCostTipDeputy.setLayoutParams(layoutParams);
                etUnitCostDeputy.setSelectAllOnFocus(true);
                etUnitCostDeputy.setText(etUnitCostDeputy.getText().toString());
                etUnitCostDeputy.selectAll();
                etUnitCostDeputy.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                tvCostTipDeputy.setTextColor(getResources().getColor(R.color.base_color_999999));
                viewCostTipDeputy.setBackgroundColor(getResources().getColor(R.color.base_color_e6e6e6));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewCostTipDeputy.getLayoutParams();
                layoutParams.height = 1;
                viewCostTipDeputy.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Shows the sample refuel photo in a preview dialog; onImageExamples shows the same image for
     * the deputy section.
     */
    public void onImageExample() {
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMediaHash = new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", "");
        list.add(localMediaHash);
        new CommonImageDialog(AddOilDriverActivity3.this, list).show();
    }

    public void onImageExamples() {
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMediaHash = new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", "");
        list.add(localMediaHash);
        new CommonImageDialog(AddOilDriverActivity3.this, list).show();
    }



    /**
     * Saves the draft first, then confirms it to the user.
     */
    public void onKeepClick() {
        onKeepRecord();
        storeDialog();
    }

    public void onMileCheck() {
        dialogMile();
    }

    /**
     * Plate OCR needs a network connection. Tag 0 makes the system-camera photo go to OCR, then a
     * vehicle lookup by the recognised plate.
     */
    public void onOCR() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前无网络，无法使用此功能!");
            return;
        }
        photoTag = 0;
        takeSystemPhoto();
    }


    /**
     * Location stops while the screen is hidden; onResume restarts it.
     */
    @Override
    public void onPause() {
        if(locationUtils!=null){
            locationUtils.stopContinueLocation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(locationUtils!=null){
            locationUtils.startContinueLocation();
        }
        // After a trip to settings, the permission is requested again; if it is granted, the
        // stored location dialog is shown again.
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(AddOilDriverActivity3.this, getResources().getString(R.string.permission_location), new com.obravik.common_library.utils.permiss.IPermissionService() {
                @Override
                public void Successful() {
                    if (dialogs!=null) {
                        dialogs.show();
                    }
                }

                @Override
                public void settingUp() {
                    setSettingUpTag(AddOilDriverActivity3.this, true);
                }
            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }


    /**
     * Takes a snapshot of both sides into the fields the validators read, then opens the progress
     * dialog and validates, unless this is a double tap. Station titles are not part of this
     * snapshot.
     */
    public void onSubmit() {
        strNowMileMain = getStrNowMile();
        needMile = isMileCheck();
        strOilMoneyMain = getStrOilMoney();
        strOilMoneyDiscountsMain = getStrOilMoneyDiscounts();
        strUnitCostMain = getStrUnitCost();
        strOilQuantityMain = getStrOilQuantity();
        photosMain = getSelectList();
        ownOilStationIdMain = getOilStateId();

        strOilMoneyDeputy = getStrOilMoneyDeputy();
        strOilMoneyDiscountsDeputy = getStrOilMoneyDiscountsDeputy();
        strUnitCostDeputy = getStrUnitCostDeputy();
        strOilQuantityDeputy = getStrOilQuantityDeputy();
        photosDeputy = getSelectListDeputy();
        deputyOilStationId  = getOilStateIdDeputy();
        if (!NoDoubleClickUtils.isDoubleClick()) {
            getDialog("提交中...").show();
            onSubmitData();
        }
    }

    /**
     * Runs the submit pipeline. It needs a network, first uploads local-only photos (returning now
     * and re-entering from an upload reply), then trims decimals, rejects an empty form and
     * classifies each side. Example: main complete (1) and deputy empty (0) lead to the main
     * summary, whose confirm posts dataFlag "0".
     */
    public void onSubmitData() {
        //没网时不能提交
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("当前无网络，请开启网络后提交!");
            getDialog().dismiss();
            return;
        }
        // 先上传尚未上传的本地照片，全部上传完成后会再次进入本方法
        if (!checkPhotos()) {
            return;
        }
        // Indexes are reset so that photos added later are appended, not treated as replacements.
        photoIndex = -1;
        photoIndexDeputy = -1;
        checkDecimals(getEtOilMoney());
        checkDecimals(getEtOilMoneyDiscounts());
        checkDecimals(getEtUnitCost());
        checkDecimalsDeputy(getEtOilMoneyDeputy());
        checkDecimalsDeputy(getEtOilMoneyDiscountsDeputy());
        checkDecimalsDeputy(getEtUnitCostDeputy());

        // Mileage counts here even when not required, and unit price is not checked at all, so a
        // form with only a price fails the empty test.
        boolean carAmountText = StringUtils.isEmpty(strNowMileMain);
        boolean carMoneyText = StringUtils.isEmpty(strOilMoneyMain);
        boolean carDiscountsMoneyText = StringUtils.isEmpty(strOilMoneyDiscountsMain);
        boolean carOilMassText = StringUtils.isEmpty(strOilQuantityMain);
        boolean carPhotoText = CollectionUtils.isEmpty(photosMain);

        boolean deputyMoneyText = StringUtils.isEmpty(strOilMoneyDeputy);
        boolean deputyDiscountsMoneyText = StringUtils.isEmpty(strOilMoneyDiscountsDeputy);
        boolean deputyOilMassText = StringUtils.isEmpty(strOilQuantityDeputy);
        boolean deputyPhotoText = CollectionUtils.isEmpty(photosDeputy);
        //主车副车都没写 无法提交
        if (carAmountText && carMoneyText && carDiscountsMoneyText && carOilMassText && carPhotoText
                && deputyMoneyText&& deputyDiscountsMoneyText && deputyOilMassText && deputyPhotoText) {
            getDialog().dismiss();
            ToastUtils.show("请填写完整加油数据后操作!");
            return;
        }
        int carResult = checkCar();
        if (carResult == 2) {
            getDialog().dismiss();
            return;
        }
        int deputyResult = checkDeputy();
        if (deputyResult == 2) {
            getDialog().dismiss();
            return;
        }
        // Both sides at 0 is reachable when the form is not empty but no trigger matched. Example:
        // only mileage typed while mileage is not required.
        if (carResult == 0 && deputyResult == 0) {
            getDialog().dismiss(); //主车 或者 副车 其中一个需填写完整
            ToastUtils.show("请填写完整加油数据后再操作");
            return;
        } else if (carResult == 1 && deputyResult == 1) {
            getDialog().dismiss();
            CarAddOilRecordBean1 oilRecord = Storage.getInstance().getOilRecord1();
            // 暂存数据超过24小时时，加油日期以当前日期为准
            if (oilRecord != null && oilRecord.getTime() != 0
                    && Math.abs(TimeUtils.getTimeSpan(oilRecord.getTime(), System.currentTimeMillis(), TimeConstants.HOUR)) > 24) {
                final PubDialog dialog = new PubDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialog.setCancel("取消");
                dialog.setCancelCallback(() -> dismissSubmitDialog(dialog));
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(() -> showAffirmAllDialog(dialog));
            } else {
                // Fresh draft or no draft: the combined summary appears directly and its confirm
                // posts dataFlag "2".
                SubmitAffirmAllDialog dialog = new SubmitAffirmAllDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setTvMoney(strOilMoneyMain);
                dialog.setTvMoneyDiscounts(strOilMoneyDiscountsMain);
                dialog.setTvQuantity(strOilQuantityMain);
                dialog.setTvCost(strUnitCostMain);
                dialog.setTvMoneyDeputy(strOilMoneyDeputy);
                dialog.setTvMoneyDiscountsDeputy(strOilMoneyDiscountsDeputy);
                dialog.setTvQuantityDeputy(strOilQuantityDeputy);
                dialog.setTvCostDeputy(strUnitCostDeputy);
                dialog.setOnConfirmClickListener(() -> submitRecordAll());
                dialog.onCancelTv().setOnClickListener(view -> cancelAffirmAllAgain(dialog, view));
            }
        } else if (carResult == 1 && deputyResult == 0) {
            getDialog().dismiss();
            CarAddOilRecordBean1 oilRecord = Storage.getInstance().getOilRecord1();
            // 暂存数据超过24小时时，加油日期以当前日期为准
            if (oilRecord != null && oilRecord.getTime() != 0
                    && Math.abs(TimeUtils.getTimeSpan(oilRecord.getTime(), System.currentTimeMillis(), TimeConstants.HOUR)) > 24) {
                final PubDialog dialog = new PubDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialog.setCancel("取消");
                dialog.setCancelCallback(() -> dismissSubmitDialogAgain(dialog));
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(() -> showAffirmDialog(dialog));
            } else {
                SubmitAffirmDialog dialog = new SubmitAffirmDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMoney(strOilMoneyMain);
                dialog.setMoneyDiscounts(strOilMoneyDiscountsMain);
                dialog.setQuantity(strOilQuantityMain);
                dialog.setCost(strUnitCostMain);
                dialog.setOnConfirmClickListener(() -> submitMainRecord());
                dialog.onCancelTv().setOnClickListener(view -> cancelMainSubmit(dialog, view));
            }

        } else if (carResult == 0 && deputyResult == 1) {
            getDialog().dismiss();
            CarAddOilRecordBean1 oilRecord = Storage.getInstance().getOilRecord1();
            // 暂存数据超过24小时时，加油日期以当前日期为准
            if (oilRecord != null && oilRecord.getTime() != 0
                    && Math.abs(TimeUtils.getTimeSpan(oilRecord.getTime(), System.currentTimeMillis(), TimeConstants.HOUR)) > 24) {
                final PubDialog dialog = new PubDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMessage("暂存数据已超过24小时，加油日期将以当前日期为准。");
                dialog.setCancel("取消");
                dialog.setCancelCallback(() -> dismissPubDialog(dialog));
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(() -> confirmDeputySubmit(dialog));
            } else {
                SubmitAffirmDialog dialog = new SubmitAffirmDialog(AddOilDriverActivity3.this);
                dialog.show();
                dialog.setMoney(strOilMoneyDeputy);
                dialog.setMoneyDiscounts(strOilMoneyDiscountsDeputy);
                dialog.setQuantity(strOilQuantityDeputy);
                dialog.setCost(strUnitCostDeputy);
                dialog.setOnConfirmClickListener(() -> submitDeputyRecordAgain());
                dialog.onCancelTv().setOnClickListener(view -> cancelDeputySubmitAgain(dialog, view));
            }
        } else {
            getDialog().dismiss();
            ToastUtils.show("请填写完资料后再提交!");
        }
    }
    //切换到主油箱
    public void onTypeCar() {
        // Tapping the current tab does nothing; switching to main needs no confirmation.
        if (pageInde == 0) return;
        pageInde = 0;
        changeTab(pageInde);
        isMainDeputy(true);

    }

    //切换到副油箱，先确认
    public void onTypeDeputy() {
        // The switch itself happens in confirmDeputyType, after the user answers yes.
        if (pageInde == 1) return;
        PubDialog dialog = new PubDialog(this);
        dialog.show();
        dialog.setMessage("请确定是否为副油箱加油");
        dialog.setCancel("否");
        dialog.setCancelCallback(() -> dismissDeputyTypeDialog(dialog));
        dialog.setConfirm("是");
        dialog.setConfirmCallback(() -> confirmDeputyType(dialog));

    }

    /**
     * The last mileage is shown as a hint, not as text, so the user still has to type the current
     * value. Example: 1200 gives hint "1200".
     */
    public void setEtNowMile(int mile) {
        if (etNowMile == null) return;
        etNowMile.setHint(mile + "");
    }

    /**
     * The hint always shows the last price, but the text is filled only when empty, "0.0" or
     * "0.00", so a typed or restored price is kept. Example: 7.5 gives "7.5", which also
     * recomputes quantity.
     */
    public void setEtUnitCost(double temp) {
        if (etUnitCost == null) return;
        etUnitCost.setHint(temp + "");
        if (StringUtils.isEmpty(etUnitCost.getText().toString()) || etUnitCost.getText().toString().equals("0.0") || etUnitCost.getText().toString().equals("0.00")) {
            etUnitCost.setText(temp + "");
        }
    }

    /**
     * Deputy counterpart of setEtUnitCost.
     */
    public void setEtUnitCostDeputy(double temp) {
        if (etUnitCostDeputy == null) return;
        etUnitCostDeputy.setHint(temp + "");
        if (StringUtils.isEmpty(etUnitCostDeputy.getText().toString()) || etUnitCostDeputy.getText().toString().equals("0.0") || etUnitCostDeputy.getText().toString().equals("0.00")) {
            etUnitCostDeputy.setText(temp + "");
        }
    }

    /**
     * The mileage watcher passes false here so the next submit compares the mileage again.
     */
    public void setLegalMile(boolean temp) {
        isLegalMile = temp;
    }

    /**
     * desc   : 设置里程是否必填
     */
    public void setMileCheck(boolean temp) {
        int load = getLoadCount();
        CarAddOilRecordBean1 loadBean = Storage.getInstance().getOilRecord1();
        if (load == 1 && loadBean != null) {
            isMileCheck = loadBean.isCheckMile();
            if (loadBean.isCheckMile()) {
                iconMileCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_check));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_uncheck));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.GONE);
            }
        } else {
            isMileCheck = temp;

            if (temp) {
                iconMileCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_check));
                tvMileMust.setVisibility(View.VISIBLE);
                flMile.setVisibility(View.VISIBLE);
            } else {
                iconMileCheck.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_uncheck));
                tvMileMust.setVisibility(View.GONE);
                flMile.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the presenter variant from a flag in the stored login.
     */
    @Override
    public IOilContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        }
        return new OilPresenter(this);
    }

    /**
     * Every error closes the progress dialog and saves the form as a draft. An empty message ends
     * there; messages with a recognised prefix get a dialog; any other message is not displayed.
     */
    @Override
    public void showError(String msg) {
        getDialog().dismiss();
        onKeepRecord();
        if (StringUtils.isEmpty(msg)) return;
        // The leading "125", "202198" or "codeRefuelSubmitError" code is cut off with substring
        // before display. The first two each get a dialog whose confirm button submits while
        // cancel returns to editing.
        if (msg.startsWith("125")) {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("提示");
            // Shows the message text without its prefix; confirm resubmits with the mileage check
            // skipped.
            dialog.setMessage(msg.substring("125".length()) + "");
            dialog.setCancel("去修改");
            dialog.setConfirm("提交");
            dialog.setConfirmCallback(() -> skipMileageAndSubmit(dialog));
            dialog.show();
        } else if (msg.startsWith("202198")) {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("提示");
            // Shows the message text without its prefix; confirm resubmits with checkOilThreshold
            // false.
            dialog.setMessage(msg.substring("202198".length()) + "");
            dialog.setCancel("去修改");
            dialog.setConfirm("提交");
            dialog.setConfirmCallback(() -> skipOilThresholdAndSubmit(dialog));
            dialog.show();
        } else if (msg.startsWith("codeRefuelSubmitError")) {
            // Failure summary using the text after the prefix.
            dialogSubmitTip(false, msg.substring("codeRefuelSubmitError".length()));
        }
    }

    @Override
    public void showResult(Object object) {
    }

    /**
     * Single entry point for presenter replies, dispatched by API name. The vehicle names are
     * tested in a second chain after the first one.
     */
    @Override
    public void showResult(Object object, String appApiName) {
        // Appends every uploaded gallery URL to the visible side; a null or empty reply changes
        // nothing.
        if (TextUtils.equals(appApiName, "photoUpdateList")) {
            if (object == null) return;
            List<UploadBean> temp = (List<UploadBean>) object;
            if (temp.size() == 0) return;
            if (isMainDeputy) {
                for (UploadBean uploadBean : temp) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                for (UploadBean uploadBean : temp) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectListDeputy.add(localMedia);
                }
                adapterPhotoDeputy.notifyDataSetChanged();
                if (selectListDeputy.size() < 2) {
                    spaceDeputy.setVisibility(View.GONE);
                } else {
                    spaceDeputy.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals(appApiName, URLs.GET_ADD_OIL_PHOTO_TYPE_URL)) {
            addOilPhotoTypeBeanList = (List<AddOilPhotoTypeBean>) object;
        } else if ("photoUpdate".equals(appApiName)) {
            //照片上传后的结果
            if (object == null) return;
            List<UploadBean> temp = (List<UploadBean>) object;
            if (temp.size() == 0) return;
            if (isMainDeputy) {
                if (photoIndex == -1) {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectList.add(localMedia);
                    adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                    if (selectList.size() < 2) {
                        space.setVisibility(View.GONE);
                    } else {
                        space.setVisibility(View.VISIBLE);
                    }
                } else {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = selectList.get(photoIndex);
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectList.set(photoIndex, localMedia);
                    adapterPhoto.notifyItemChanged(photoIndex, 0);
                    if (checkPhotos()) {
                        onSubmitData();
                    }
                }
            } else {
                // A deputy reply with an index fills that photo, looks for the next pending deputy
                // photo, and continues the submit when checkPhotos finds none left.
                if (photoIndexDeputy != -1) {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = selectListDeputy.get(photoIndexDeputy);
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectListDeputy.set(photoIndexDeputy, localMedia);
                    adapterPhotoDeputy.notifyItemChanged(photoIndexDeputy, 0);
                    //继续上传下一张尚未上传的本地照片
                    for (int i = 0; i < selectListDeputy.size(); i++) {
                        if (StringUtils.isEmpty(selectListDeputy.get(i).getPathUrl()) && !StringUtils.isEmpty(selectListDeputy.get(i).getPath())) {
                            photoIndexDeputy = i;
                            String temp1 = selectListDeputy.get(i).getPath();
                            handlePhoto(temp1);
                            break;
                        }
                    }
                    if (checkPhotos()) {
                        onSubmitData();
                    }
                } else {
                    UploadBean photoBean = temp.get(0);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(photoBean.getUrl());
                    selectListDeputy.add(localMedia);
                    adapterPhotoDeputy.notifyItemChanged(selectListDeputy.size() - 1, 0);
                    if (selectListDeputy.size() < 2) {
                        spaceDeputy.setVisibility(View.GONE);
                    } else {
                        spaceDeputy.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (TextUtils.equals(URLs.FACILITY_LIST, appApiName)) {
            //加油站信息
            facilityInfoBeanList = (List<FacilityInfoBean>) object;
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                if (facilityInfoBean == null) {
                    facilityInfoBean = facilityInfoBeanList.get(0);
                    oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
                }
                if (facilityInfoDeputyBean == null) {
                    facilityInfoDeputyBean = facilityInfoBeanList.get(0);
                    oilStationTextViewDeputy.setText(StrUtil.getDefaultValue(facilityInfoDeputyBean.getFacilityName()));
                }
            } else {
                facilityInfoBean = null;
                facilityInfoDeputyBean = null;
            }
        }

        // The driver's vehicles. With nothing cached and nothing returned, it shows a toast. A
        // single vehicle locks the picker and is adopted; several vehicles only mark the current
        // one.
        if ("codeCarListDriver".equals(appApiName)) {
            //车号
            List<DriverVehListBean> objects = (List<DriverVehListBean>) object;
            if (dialogCar.getData().size() == 0 && (objects == null || objects.size() == 0)) {
                ToastUtils.show("未查到车辆数据!");
            }
            dialogCar.setData((List) objects);
            if (objects == null || objects.size() == 0) return;
            if (objects.size() == 1) {
                linPlate.setEnabled(false);
                linPlate.setClickable(false);
                tvPlate.setEnabled(false);
                tvPlate.setClickable(false);
                iconPlate.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(objects.get(0).getProjectInnerNo()) && (!StringUtils.isEmpty(objects.get(0).getVehLicense()))) {
                    tvPlate.setText(objects.get(0).getProjectInnerNo() + "(" + objects.get(0).getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(objects.get(0).getProjectInnerNo())) {
                    tvPlate.setText(objects.get(0).getProjectInnerNo());
                } else if (!StringUtils.isEmpty(objects.get(0).getVehLicense())) {
                    tvPlate.setText(objects.get(0).getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                vbiId = objects.get(0).getVbiId();
                plate = objects.get(0).getVehLicense();
                carNo = objects.get(0).getProjectInnerNo();
                carType = objects.get(0).getVehClassName();
                carNumber = objects.get(0).getVtiName();

            } else {
                if (!StringUtils.isEmpty(vbiId)) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (objects.get(i).getVbiId().equals(vbiId)) {
                            dialogCar.setSelectPosition(i);
                        }
                    }
                }
            }
        } else if ("codeGetAllVehList".equals(appApiName)) {
            //车号
            List<DriverAllVehListBean> objects = (List<DriverAllVehListBean>) object;
            if (dialogCar.getData().size() == 0 && (objects == null || objects.size() == 0)) {
                ToastUtils.show("未查到车辆数据!");
            }
            dialogCar.setData((List) objects);
            if (objects == null || objects.size() == 0) return;
            if (objects.size() == 1) {
                linPlate.setEnabled(false);
                linPlate.setClickable(false);
                tvPlate.setEnabled(false);
                tvPlate.setClickable(false);
                iconPlate.setVisibility(View.GONE);
                DriverAllVehListBean allVehListBean = objects.get(0);
                if (!StringUtils.isEmpty(allVehListBean.getProjectInnerNo()) && (!StringUtils.isEmpty(allVehListBean.getVehLicense()))) {
                    tvPlate.setText(allVehListBean.getProjectInnerNo() + "(" + allVehListBean.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(allVehListBean.getProjectInnerNo())) {
                    tvPlate.setText(allVehListBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(allVehListBean.getVehLicense())) {
                    tvPlate.setText(allVehListBean.getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                vbiId = allVehListBean.getVbiId();
                plate = allVehListBean.getVehLicense();
                carNo = allVehListBean.getProjectInnerNo();
                carType = allVehListBean.getVehClassName();
                carNumber = allVehListBean.getVtiName();
            } else {
                if (!StringUtils.isEmpty(vbiId)) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (objects.get(i).getVbiId().equals(vbiId)) {
                            dialogCar.setSelectPosition(i);
                        }
                    }
                }
                //首次加载且没有本地记录，或者再次加载时，弹出车辆选择框
                if ((StringUtils.isEmpty(SPUtils.getInstance().getString("addOilRecord1", "")) && getCarsCount == 0) || getCarsCount > 0) {
                    if (!dialogCar.isShowing()) {
                        dialogCar.show();
                    }
                }
            }
            getCarsCount++;
        } else if ("codeGetAllVehListSearch".equals(appApiName)) {
            List<DriverAllVehListBean> objects = (List<DriverAllVehListBean>) object;
            dialogCar.setData((List) objects);
        } else if ("codeGetLastVehOilDetail".equals(appApiName)) {
            //上一次车加油信息
            List<LastVehOilDetailBean> objects = (List<LastVehOilDetailBean>) object;
            if (CollectionUtils.isEmpty(objects)) return;
            for (int i = 0; i < objects.size(); i++) {
                if ((i == 0)) {
                    //主油箱
                    LastVehOilDetailBean last = objects.get(0);
                    // A decimal mileage such as "1234.5" is cut to 1234. An empty value counts as 0.
                    portMile = StringUtils.isEmpty(last.getMileage()) ? 0 : (int) Double.parseDouble(last.getMileage());
                    double temp = !StringUtils.isEmpty(last.getOilAddPerCost()) ? Double.parseDouble(last.getOilAddPerCost()) : 0.0;
                    setEtNowMile(portMile);
                    setMileCheck(objects.get(0).isHasOdometer());
                    setEtUnitCost(temp);
                } else if ((i == 1)) {
                    //副油箱

                    double temp = !StringUtils.isEmpty(objects.get(1).getOilAddPerCost()) ? Double.parseDouble(objects.get(1).getOilAddPerCost()) : 0.0;
                    setEtUnitCostDeputy(temp);
                }

            }

        } else if ("uploadFileForAppearanceOCR".equals(appApiName)) {
            if (!StringUtils.isEmpty(systemCameraPath)) {
                try {
                    FileUtils.delete(systemCameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                List<UploadOcrBean> temp = (List<UploadOcrBean>) object;
                if (temp == null || temp.size() == 0 || temp.get(0) == null) {
                    showOcrDialogs();
                    return;
                }
                UploadOcrBean longRecognitionBean = temp.get(0);
                if (StringUtils.isEmpty(longRecognitionBean.getOilAddCost()) && (StringUtils.isEmpty(longRecognitionBean.getOilAddPerCost()))) {
                    showOcrDialogs();
                    return;
                }
                if (isMainDeputy) {
                    etOilMoney.setText(longRecognitionBean.getOilAddCost());
                    etUnitCost.setText(longRecognitionBean.getOilAddPerCost());
                } else {
                    etOilMoneyDeputy.setText(longRecognitionBean.getOilAddCost());
                    etUnitCostDeputy.setText(longRecognitionBean.getOilAddPerCost());
                }
                calculateQuantity();
                if (isMainDeputy) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(longRecognitionBean.getUrl());
                    selectList.add(localMedia);
                    adapterPhoto.notifyDataSetChanged();
                    if (selectList.size() < 2) {
                        space.setVisibility(View.GONE);
                    } else {
                        space.setVisibility(View.VISIBLE);
                    }
                } else {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(longRecognitionBean.getUrl());

                    selectListDeputy.add(localMedia);
                    adapterPhotoDeputy.notifyDataSetChanged();
                    if (selectListDeputy.size() < 2) {
                        spaceDeputy.setVisibility(View.GONE);
                    } else {
                        spaceDeputy.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showOcrDialogs();
            }
        } else if ("uploadFileForOCR".equals(appApiName)) {
            try {
                List<UploadOcrBean> temp = (List<UploadOcrBean>) object;
                if (temp == null || temp.size() == 0 || temp.get(0) == null || StringUtils.isEmpty(temp.get(0).getLicensePlate())) {
                    showOcrDialog();
                    return;
                }
                UploadOcrBean longRecognitionBean = temp.get(0);
                getLicenseVeh(longRecognitionBean.getLicensePlate());
                if (!StringUtils.isEmpty(longRecognitionBean.getRecognitionAbnormal())) {
                    ToastUtils.show("OCR错误信息：" + longRecognitionBean.getRecognitionAbnormal());
                }
            } catch (Exception e) {
                showOcrDialog();
            }
        } else if ("codeGetLicenseVeh".equals(appApiName)) {
            DriverLicenseVehBean driverLicenseVehBean = (DriverLicenseVehBean) object;
            if (driverLicenseVehBean == null || StringUtils.isEmpty(driverLicenseVehBean.getVbiId())) {
                showOcrDialog();
            } else {
                if (!StringUtils.isEmpty(driverLicenseVehBean.getProjectInnerNo()) && (!StringUtils.isEmpty(driverLicenseVehBean.getVehLicense()))) {
                    tvPlate.setText(driverLicenseVehBean.getProjectInnerNo() + "(" + driverLicenseVehBean.getVehLicense() + ")");
                } else if (!StringUtils.isEmpty(driverLicenseVehBean.getProjectInnerNo())) {
                    tvPlate.setText(driverLicenseVehBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(driverLicenseVehBean.getVehLicense())) {
                    tvPlate.setText(driverLicenseVehBean.getVehLicense());
                } else {
                    tvPlate.setText("");
                }
                vbiId = driverLicenseVehBean.getVbiId();
                plate = driverLicenseVehBean.getVehLicense();
                carNo = driverLicenseVehBean.getProjectInnerNo();
                carType = driverLicenseVehBean.getVehClassName();
                carNumber = driverLicenseVehBean.getVtiName();
                getLastVehOilDetail();
            }
        } else if ("codeRefuelSubmit".equals(appApiName)) {//提交成功后代码
            dialogSubmitTip(true, null);
            getDialog().dismiss();
            Storage.getInstance().setOilRecord1("");
            EventBusUtils.post(-1140, "");
        } else if (TextUtils.equals(appApiName, URLs.GET_OIL_CHANGE_DESC_URL)) {
            if (object instanceof SingleStringBean) {
                String desc = ((SingleStringBean) object).getDesc();
                if (mainDescTextView != null) {
                    if (TextUtils.isEmpty(desc)) {
                        mainDescTextView.setVisibility(View.GONE);
                    } else {
                        mainDescTextView.setVisibility(View.VISIBLE);
                        mainDescTextView.setText(desc);
                    }
                }
                if (deputyDescTextView != null) {
                    if (TextUtils.isEmpty(desc)) {
                        deputyDescTextView.setVisibility(View.GONE);
                    } else {
                        deputyDescTextView.setVisibility(View.VISIBLE);
                        deputyDescTextView.setText(desc);
                    }
                }
            }
        }
    }

    // 供上面监听器、内部类调用的静态访问方法
    static int getMainPhoto(AddOilDriverActivity3 a) {
        return a.MAIN_PHOTO;
    }

    static int getVicePhoto(AddOilDriverActivity3 a) {
        return a.VICE_PHOTO;
    }

    static GridImageAdapter getAdapterPhoto(AddOilDriverActivity3 a) {
        return a.adapterPhoto;
    }

    static GridImageAdapter getAdapterPhotoDeputy(AddOilDriverActivity3 a) {
        return a.adapterPhotoDeputy;
    }

    static List<AddOilPhotoTypeBean> getAddOilPhotoTypeBeanList(AddOilDriverActivity3 a) {
        return a.addOilPhotoTypeBeanList;
    }

    static String getBeforeMoneyDiscounts(AddOilDriverActivity3 a) {
        return a.beforeMoneyDiscounts;
    }

    static String getBeforeMoneyDiscountsDeputy(AddOilDriverActivity3 a) {
        return a.beforeMoneyDiscountsDeputy;
    }

    static void callGetLastVehOilDetail(AddOilDriverActivity3 a) {
        a.getLastVehOilDetail();
    }

    static void callInitDutyOilStationDialog(AddOilDriverActivity3 a) {
        a.initDutyOilStationDialog();
    }

    static void callInitMainOilStationDialog(AddOilDriverActivity3 a) {
        a.initMainOilStationDialog();
    }

    static void callPhotoTypeSelect(AddOilDriverActivity3 a, String photoType) {
        a.photoTypeSelect(photoType);
    }

    static void callPhotoTypeSelects(AddOilDriverActivity3 a, String photoType) {
        a.photoTypeSelects(photoType);
    }

    static void callSetDutyPosition(AddOilDriverActivity3 a) {
        a.setDutyPosition();
    }

    static void callSetMainPosition(AddOilDriverActivity3 a) {
        a.setMainPosition();
    }
}
