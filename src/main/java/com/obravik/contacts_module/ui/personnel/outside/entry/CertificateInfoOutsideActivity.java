/*
 * Edits an employee's identity card, bank card and driving licence details, loading the saved
 * record by employee id and sending the edited form back through the personnel presenter. Four
 * camera buttons record which document is being captured in photoTag and open a camera screen. The
 * captured image path comes back as an EventBus event; the image is compressed and uploaded for
 * recognition, and the recognised fields come back through showResult under a tag of the form
 * "ocr" plus photoTag. The loaded record is kept as a baseline so that leaving with unsaved edits
 * asks for confirmation. Submitting checks required fields one at a time before sending.
 */
package com.obravik.contacts_module.ui.personnel.outside.entry;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DriveLevelBean;
import com.obravik.network_library.model.EntryEmployeeDetailsBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * 证件信息
 */
@Route(path = "/contacts/certificateInfoOutsideActivity")
@SuppressLint("SimpleDateFormat")
public class CertificateInfoOutsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    /**
     * View references filled by findViewById in initViews; until that runs every one of them is
     * null. Each EditText is paired with an underline View that initFocus recolours on focus
     * changes.
     */
    TextView tvShow;
    LinearLayout linShow;
    EditText etIdcardNo;
    View viewIdcardNo;
    TextView tvBirthTime;
    TextView tvAge;
    RadioGroup rgSex;
    EditText etIdcardAddress;
    View viewIdcardAddress;
    EditText etIdCardRacial;
    View viewIdcardRacial;
    RadioGroup rgCertificate;
    TextView tvEffectiveDate;
    LinearLayout linExpirationTime;
    TextView tvExpirationDate;
    EditText etIssuingAuthority;
    View viewIssuingAuthority;
    EditText etBankNo;
    View viewBankNo;
    EditText etBankAddress;
    View viewBankAddress;
    EditText etDriverNo;
    View viewDriverNo;
    TextView tvDriverModel;
    TextView tvDriverTime;

    LinearLayout linBank;
    TextView tvBank;
    LinearLayout linDriver;

    /**
     * Year, month and day of the last value chosen, recognised or loaded for each of the four date
     * fields. They preselect the matching picker and start as today's date. Months are 1-based
     * here, as the picker uses them.
     */
    private int yearBirth, yearEffective, yearExpiration, yearDriver;
    private int monthBirth, monthEffective, monthExpiration, monthDriver;
    private int dayBirth, dayEffective, dayExpiration, dayDriver;
    /**
     * Underline colours read from resources in initEventAndData; focus listeners use them, so they
     * must be loaded before any field can take focus.
     */
    private int colorGreen, colorGrey;
    /**
     * Single-choice list of licence classes. It is built once at start-up so that setDefaultValue
     * and the OCR result can set its selected row before the user opens it.
     */
    private MySelectDialog<DriveLevelBean> dialogDriverModel;
    /**
     * Id of the chosen licence class, sent as drivingLicenseRank on submit. It is filled from the
     * dialog, the loaded record or OCR, and stays empty when none of them gives a value.
     */
    private String driverModelId = "";
    /**
     * Record loaded from the server. checkChange uses it as the baseline for unsaved-change
     * detection, and it stays null until the details request returns.
     */
    private EntryEmployeeDetailsBean detailsBean;
    /**
     * Injected by ARouter in initEventAndData. An empty value skips loading and makes submit stop
     * with a toast.
     */
    @Autowired(name = "employeeId")
    String employeeId;
    //0 身份证正面，1身份证反面，2银行卡，3驾驶证
    private int photoTag = -1;
    /**
     * Image URLs of the front and back of the identity card, the bank card and the driving
     * licence. Each comes from the loaded record or an OCR upload, is sent on submit, and is
     * compared against the record in checkChange.
     */
    private String ocrIdcardPhoto0;
    private String ocrIdcardPhoto1;
    private String ocrBankPhoto;
    private String ocrDriverPhoto;


    /**
     * Supplies the presenter that serves both the detail and update requests and the OCR uploads;
     * its answers arrive in showResult.
     */
    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_certificate_info_outside;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The order matters here. Injection must come before employeeId is read, EventBus registration
     * before a camera result can be delivered, and initViews before any listener touches a view
     * field.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        colorGreen = ContextCompat.getColor(this, R.color.base_color_75D126);
        colorGrey = ContextCompat.getColor(this, R.color.base_color_e6e6e6);
        // The toolbar back button follows the same rule as the hardware back key: close at once
        // when nothing changed, otherwise ask first.
        findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkChange()) {
                    finish();
                } else {
                    onFinish();
                }
            }
        });
        initFocus();
        // Seeds all four date fields with today's year, month and day, so a picker opened before
        // any data arrives starts on today.
        yearBirth = yearEffective = yearExpiration = yearDriver = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        monthBirth = monthEffective = monthExpiration = monthDriver = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
        dayBirth = dayEffective = dayExpiration = dayDriver = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
        // The first certificate option needs an expiration date and shows its row, while the
        // second hides it. onSubmit and checkChange read the same radio ids.
        rgCertificate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_certificate0) {
                    linExpirationTime.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.radio_certificate1) {
                    linExpirationTime.setVisibility(View.GONE);
                }
            }
        });

        // Built here, not only on first tap, so that a detail or OCR result arriving earlier can
        // already set the dialog's selected row.
        initDialogDriverModel();
    }

    /**
     * Loads the saved record only when an employee id was passed in. Without one the form starts
     * empty and detailsBean stays null.
     */
    @Override
    public void isStart() {
        if (!StringUtils.isEmpty(employeeId))
            getDetailInfo();
    }

    /**
     * Binds every view and wires each click to its handler. The handlers themselves guard against
     * double taps.
     */
    private void initViews() {
        tvShow = (TextView) findViewById(R.id.tv_show);
        linShow = (LinearLayout) findViewById(R.id.lin_show);
        etIdcardNo = (EditText) findViewById(R.id.et_idcard_no);
        viewIdcardNo = findViewById(R.id.view_idcard_no);
        tvBirthTime = (TextView) findViewById(R.id.tv_birth_time);
        tvAge = (TextView) findViewById(R.id.tv_age);
        rgSex = (RadioGroup) findViewById(R.id.rg_sex);
        etIdcardAddress = (EditText) findViewById(R.id.et_idcard_address);
        viewIdcardAddress = findViewById(R.id.view_idcard_address);
        etIdCardRacial = (EditText) findViewById(R.id.et_idcard_racial);
        viewIdcardRacial = findViewById(R.id.view_idcard_racial);
        rgCertificate = (RadioGroup) findViewById(R.id.rg_certificate);
        tvEffectiveDate = (TextView) findViewById(R.id.tv_effective_date);
        linExpirationTime = (LinearLayout) findViewById(R.id.lin_expiration_time);
        tvExpirationDate = (TextView) findViewById(R.id.tv_expiration_date);
        etIssuingAuthority = (EditText) findViewById(R.id.et_issuing_authority);
        viewIssuingAuthority = findViewById(R.id.view_issuing_authority);
        etBankNo = (EditText) findViewById(R.id.et_bank_no);
        viewBankNo = findViewById(R.id.view_bank_no);
        etBankAddress = (EditText) findViewById(R.id.et_bank_address);
        viewBankAddress = findViewById(R.id.view_bank_address);
        etDriverNo = (EditText) findViewById(R.id.et_driver_no);
        viewDriverNo = findViewById(R.id.view_driver_no);
        tvDriverModel = (TextView) findViewById(R.id.tv_driver_model);
        tvDriverTime = (TextView) findViewById(R.id.tv_driver_time);
        linBank = (LinearLayout) findViewById(R.id.lin_bank);
        tvBank = (TextView) findViewById(R.id.tv_bank);
        linDriver = (LinearLayout) findViewById(R.id.lin_driver);
        tvBirthTime.setOnClickListener(v -> onBirthTime());
        tvEffectiveDate.setOnClickListener(v -> onEffectiveTime());
        tvExpirationDate.setOnClickListener(v -> onExpirationTime());
        tvDriverTime.setOnClickListener(v -> onDriverTime());
        tvDriverModel.setOnClickListener(v -> onDriverModel());
        tvBank.setOnClickListener(v -> tvBank());
        findViewById(R.id.tv_driver).setOnClickListener(v -> tvDriver());
        tvShow.setOnClickListener(v -> tvShow());
        // The four capture buttons differ only in the tag they set (0 front of identity card, 1
        // back, 2 bank card, 3 driving licence) and the type passed to the camera screen.
        findViewById(R.id.icon_orc_idcard0).setOnClickListener(v -> onOcr0());
        findViewById(R.id.icon_orc_idcard1).setOnClickListener(v -> onOcr1());
        findViewById(R.id.icon_orc_bank).setOnClickListener(v -> onOcr2());
        findViewById(R.id.icon_orc_driver).setOnClickListener(v -> onOcr3());
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit());
    }

    //输入框获得焦点时下划线变绿
    private void initFocus() {
        // Each listener switches the paired underline to green while its field has focus and back
        // to grey when focus leaves.
        etIdcardNo.setOnFocusChangeListener((v, hasFocus) -> viewIdcardNo.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etIdcardAddress.setOnFocusChangeListener((v, hasFocus) -> viewIdcardAddress.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etIdCardRacial.setOnFocusChangeListener((v, hasFocus) -> viewIdcardRacial.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etIssuingAuthority.setOnFocusChangeListener((v, hasFocus) -> viewIssuingAuthority.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etBankNo.setOnFocusChangeListener((v, hasFocus) -> viewBankNo.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etBankAddress.setOnFocusChangeListener((v, hasFocus) -> viewBankAddress.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etDriverNo.setOnFocusChangeListener((v, hasFocus) -> viewDriverNo.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
    }

    /**
     * Requests the saved record for employeeId. The answer returns to showResult under the
     * GET_NEW_EMPLOYEE_DETAILS_URL tag and fills the form through setDefaultValue.
     */
    private void getDetailInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId", employeeId);
        mPresenter.getNewEmployeeDetails(map, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no edits the activity finishes and the key is reported as not consumed. With edits
        // the confirm dialog is shown and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (checkChange()) {
                finish();
                return false;
            }
            onFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否未修改
     *
     * @return 未修改返回true
     */
    private boolean checkChange() {
        // Returns true when the form still matches the loaded record, and also whenever no record
        // was loaded. Every text value is compared after mapping null or empty to "", so a missing
        // server value equals an empty field.
        if (detailsBean == null)
            return true;
        String oldCardNo = StringUtils.isEmpty(detailsBean.getIdLicense()) ? "" : detailsBean.getIdLicense();
        boolean cardNoState = oldCardNo.equals(etIdcardNo.getText().toString());
        String oldBirthTime = StringUtils.isEmpty(detailsBean.getBirthday()) ? "" : detailsBean.getBirthday();
        boolean birthState = oldBirthTime.equals(tvBirthTime.getText().toString());
        String oldAge = StringUtils.isEmpty(detailsBean.getUserAge()) ? "" : detailsBean.getUserAge();
        boolean ageState = oldAge.equals(tvAge.getText().toString());
        // Gender counts as unchanged only when the stored "0" or "1" matches the checked radio. If
        // the record has no gender and neither radio is checked, the method returns true straight
        // away and skips every later comparison.
        boolean genderState = false;
        if (!StringUtils.isEmpty(detailsBean.getUserGender())) {
            if (detailsBean.getUserGender().equals("0") && rgSex.getCheckedRadioButtonId() == R.id.radio0) {
                genderState = true;
            } else if (detailsBean.getUserGender().equals("1") && rgSex.getCheckedRadioButtonId() == R.id.radio1) {
                genderState = true;
            }
        } else {
            if (rgSex.getCheckedRadioButtonId() != R.id.radio0 && rgSex.getCheckedRadioButtonId() != R.id.radio1) {
                return true;
            }
        }
        String oldAddress = StringUtils.isEmpty(detailsBean.getContactAddress()) ? "" : detailsBean.getContactAddress();
        boolean addressState = oldAddress.equals(etIdcardAddress.getText().toString());
        // Same pattern for the certificate type, with "0" and "1" matched to the two certificate
        // radios. The early return when neither is checked also ends the whole check.
        boolean certificateState = false;
        if (!StringUtils.isEmpty(detailsBean.getIdcardExpireType())) {
            if (detailsBean.getIdcardExpireType().equals("0") && rgCertificate.getCheckedRadioButtonId() == R.id.radio_certificate0) {
                certificateState = true;
            } else if (detailsBean.getIdcardExpireType().equals("1") && rgCertificate.getCheckedRadioButtonId() == R.id.radio_certificate1) {
                certificateState = true;
            }
        } else {
            if (rgCertificate.getCheckedRadioButtonId() != R.id.radio_certificate0 && rgCertificate.getCheckedRadioButtonId() != R.id.radio_certificate1) {
                return true;
            }
        }

        String oldEffectiveTime = StringUtils.isEmpty(detailsBean.getIdcardEffectiveDate()) ? "" : detailsBean.getIdcardEffectiveDate();
        boolean effectiveTimeState = oldEffectiveTime.equals(tvEffectiveDate.getText().toString());
        String oldExpirationTime = StringUtils.isEmpty(detailsBean.getIdcardExpireDate()) ? "" : detailsBean.getIdcardExpireDate();
        boolean expirationTimeState = oldExpirationTime.equals(tvExpirationDate.getText().toString());
        String oldIssuingAuthority = StringUtils.isEmpty(detailsBean.getIdcardIssuingAuthority()) ? "" : detailsBean.getIdcardIssuingAuthority();
        boolean issuingAuthorityState = oldIssuingAuthority.equals(etIssuingAuthority.getText().toString());
        String oldBankNo = StringUtils.isEmpty(detailsBean.getBankCard()) ? "" : detailsBean.getBankCard();
        boolean bankNoState = oldBankNo.equals(etBankNo.getText().toString());
        String oldBankAddress = StringUtils.isEmpty(detailsBean.getBankName()) ? "" : detailsBean.getBankName();
        boolean bankAddressState = oldBankAddress.equals(etBankAddress.getText().toString());

        String oldDriverNo = StringUtils.isEmpty(detailsBean.getDrivingLicense()) ? "" : detailsBean.getDrivingLicense();
        boolean driverNoState = oldDriverNo.equals(etDriverNo.getText().toString());
        String oldDriverModel = StringUtils.isEmpty(detailsBean.getDrivingLicenseRankName()) ? "" : detailsBean.getDrivingLicenseRankName();
        boolean driverModelState = oldDriverModel.equals(tvDriverModel.getText().toString());
        String oldDriverTime = StringUtils.isEmpty(detailsBean.getDrivingLicenseExpireDate()) ? "" : detailsBean.getDrivingLicenseExpireDate();
        boolean driverTimeState = oldDriverTime.equals(tvDriverTime.getText().toString());

        // Image URLs are compared against the values setDefaultValue copied from the same record,
        // so they only differ after a new OCR upload replaces one.
        String oldIdcard0 = detailsBean.getIdcardImgUrl() == null ? "" : detailsBean.getIdcardImgUrl();
        boolean idcard0State = oldIdcard0.equals(ocrIdcardPhoto0);
        String oldIdcard1 = detailsBean.getIdcardImgBackUrl() == null ? "" : detailsBean.getIdcardImgBackUrl();
        boolean idcard1State = oldIdcard1.equals(ocrIdcardPhoto1);
        String oldBank = detailsBean.getBankcardImgUrl() == null ? "" : detailsBean.getBankcardImgUrl();
        boolean bankState = oldBank.equals(ocrBankPhoto);
        String oldDriver = detailsBean.getDriverLicenseFrontUrl() == null ? "" : detailsBean.getDriverLicenseFrontUrl();
        boolean driverState = oldDriver.equals(ocrDriverPhoto);
        String oldRacial = StringUtils.isEmpty(detailsBean.getRacial()) ? "" : detailsBean.getRacial();
        boolean racialState = oldRacial.equals(etIdCardRacial.getText().toString());
        // A single differing field is enough to report a change.
        if (!(
                cardNoState &&
                        birthState &&
                        ageState &&
                        genderState &&
                        addressState &&
                        certificateState &&
                        effectiveTimeState &&
                        expirationTimeState &&
                        issuingAuthorityState &&
                        bankNoState &&
                        bankAddressState &&
                        driverNoState &&
                        driverModelState &&
                        driverTimeState &&
                        idcard0State &&
                        idcard1State &&
                        bankState &&
                        driverState &&
                        racialState
        )) {
            return false;
        }
        return true;
    }

    /**
     * Asks before leaving with unsaved edits. Confirm closes the activity; cancel only dismisses
     * the dialog and keeps the form.
     */
    private void onFinish() {
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("信息未保存");
        dialog.setMessage("修改的信息未保存，是否退出？（点击提交可以保存已修改信息）");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //出生日期
    public void onBirthTime() {
        // NoDoubleClickUtils drops rapid repeat taps so two pickers cannot stack. The other picker
        // entry points use the same guard.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectBirthTime();
    }

    /**
     * Birth date picker limited to the range from 1920-01-01 up to today. The picked date also
     * recalculates the age field.
     */
    private void selectBirthTime() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(1920, 1, 1);
        // The upper bound is read from the clock each time, so the latest selectable day moves
        // with the current date.
        picker.setRangeEnd(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))), Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM"))), Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd"))));
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Zero-pads month and day so the string fits yyyy-MM-dd for TimeUtils, for example
            // month 3 becomes "03".
            String mMonthStr = (monthBirth < 10) ? "0" + monthBirth : monthBirth + "";
            String mDayStr = (dayBirth < 10) ? "0" + dayBirth : dayBirth + "";
            String mTimeStr = yearBirth + "-" + mMonthStr + "-" + mDayStr;
            // getTimeSpan returns the first date minus the second in days. A negative start
            // difference means the stored date is before the range, and a positive end difference
            // means it is after today; either way it is clamped to that bound before being
            // preselected.
            float timeStartDiff = TimeUtils.getTimeSpan(mTimeStr, "1920-01-01", format, TimeConstants.DAY);
            float timeEndDiff = TimeUtils.getTimeSpan(mTimeStr, TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")), format, TimeConstants.DAY);
            if (timeStartDiff < 0) {
                yearBirth = 1920;
                monthBirth = 1;
                dayBirth = 1;
            } else if (timeEndDiff > 0) {
                yearBirth = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
                monthBirth = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
                dayBirth = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
            }
            picker.setSelectedItem(yearBirth, monthBirth, dayBirth);
        } catch (Exception e) {
        }
        // The picker gives back zero-padded strings, so tempStr is already in yyyy-MM-dd form, and
        // parsing them refreshes the stored fields used for the next preselection.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String tempStr = year + "-" + month + "-" + day;
                yearBirth = Integer.parseInt(year);
                monthBirth = Integer.parseInt(month);
                dayBirth = Integer.parseInt(day);
                tvBirthTime.setText(tempStr);

                // Age is whole months between the birth month and the current month, divided by
                // 12. Calendar months are 0-based on both sides, so the offset cancels, and the
                // day of the month plays no part.
                Calendar birth = Calendar.getInstance();
                birth.setTime(TimeUtils.string2Date(tempStr + " 00:00:00"));
                Calendar now = Calendar.getInstance();
                now.setTime(TimeUtils.getNowDate());
                int birth_years = birth.get(Calendar.YEAR);
                int birth_months = birth.get(Calendar.MONTH);
                int now_years = now.get(Calendar.YEAR);
                int now_months = now.get(Calendar.MONTH);
                // Example: birth in year 1990 with month index 7, now year 2024 with month index
                // 2, gives 24290 minus 23887, which is 403 months, and 403 / 12 gives an age of
                // 33.
                int ageMonths = (now_years * 12 + now_months) - (birth_years * 12 + birth_months);
                int ageYears = ageMonths / 12;
                tvAge.setText(String.valueOf(ageYears));
            }
        });
        picker.show();

        // 设置选择器样式
        PickerUtils.setPickerTypeface(picker);
    }

    //生效日期
    public void onEffectiveTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectEffectiveTime();
    }

    /**
     * Effective-date picker over a fixed range ending 2119-12-31. The stored selection is clamped
     * to that range in the same way as the birth date.
     */
    private void selectEffectiveTime() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(1920, 1, 1);
        picker.setRangeEnd(2119, 12, 31);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String mMonthStr = (monthEffective < 10) ? "0" + monthEffective : monthEffective + "";
            String mDayStr = (dayEffective < 10) ? "0" + dayEffective : dayEffective + "";
            String mTimeStr = yearEffective + "-" + mMonthStr + "-" + mDayStr;
            float timeStartDiff = TimeUtils.getTimeSpan(mTimeStr, "1920-01-01", format, TimeConstants.DAY);
            float timeEndDiff = TimeUtils.getTimeSpan(mTimeStr, "2119-12-31", format, TimeConstants.DAY);
            if (timeStartDiff < 0) {
                yearEffective = 1920;
                monthEffective = 1;
                dayEffective = 1;
            } else if (timeEndDiff > 0) {
                yearEffective = 2119;
                monthEffective = 12;
                dayEffective = 31;
            }
            picker.setSelectedItem(yearEffective, monthEffective, dayEffective);
        } catch (Exception e) {
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String tempStr = year + "-" + month + "-" + day;
                // When an expiration date is already shown, span = picked minus expiration in
                // days. A positive span means the picked date falls after expiration, so it is
                // rejected with a toast and the field keeps its old value; the same day is
                // allowed.
                if (!tvExpirationDate.getText().toString().equals("")) {
                    long timeSpan = TimeUtils.getTimeSpan(
                            tempStr,
                            tvExpirationDate.getText().toString(),
                            new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY
                    );
                    if (timeSpan > 0) {
                        ToastUtils.show("生效时间不能失效时间之后");
                        return;
                    }
                }
                yearEffective = Integer.parseInt(year);
                monthEffective = Integer.parseInt(month);
                dayEffective = Integer.parseInt(day);
                tvEffectiveDate.setText(tempStr);
            }
        });
        picker.show();

        // 设置选择器样式
        PickerUtils.setPickerTypeface(picker);
    }

    //失效日期
    public void onExpirationTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectExpirationTime();
    }

    /**
     * Expiration-date picker with the same fixed range and clamping as the effective date.
     */
    private void selectExpirationTime() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(1920, 1, 1);
        picker.setRangeEnd(2119, 12, 31);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String mMonthStr = (monthExpiration < 10) ? "0" + monthExpiration : monthExpiration + "";
            String mDayStr = (dayExpiration < 10) ? "0" + dayExpiration : dayExpiration + "";
            String mTimeStr = yearExpiration + "-" + mMonthStr + "-" + mDayStr;
            float timeStartDiff = TimeUtils.getTimeSpan(mTimeStr, "1920-01-01", format, TimeConstants.DAY);
            float timeEndDiff = TimeUtils.getTimeSpan(mTimeStr, "2119-12-31", format, TimeConstants.DAY);
            if (timeStartDiff < 0) {
                yearExpiration = 1920;
                monthExpiration = 1;
                dayExpiration = 1;
            } else if (timeEndDiff > 0) {
                yearExpiration = 2119;
                monthExpiration = 12;
                dayExpiration = 31;
            }
            picker.setSelectedItem(yearExpiration, monthExpiration, dayExpiration);
        } catch (Exception e) {
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String tempStr = year + "-" + month + "-" + day;
                // Mirror of the effective-date check: span = effective minus picked. A positive
                // span means the picked expiration is earlier than the effective date, so it is
                // rejected. An empty effective date skips the check.
                if (!tvEffectiveDate.getText().toString().equals("")) {
                    long timeSpan = TimeUtils.getTimeSpan(
                            tvEffectiveDate.getText().toString(),
                            tempStr,
                            new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY
                    );
                    if (timeSpan > 0) {
                        ToastUtils.show("失效时间不能在生效时间之前");
                        return;
                    }
                }
                yearExpiration = Integer.parseInt(year);
                monthExpiration = Integer.parseInt(month);
                dayExpiration = Integer.parseInt(day);
                tvExpirationDate.setText(tempStr);
            }
        });
        picker.show();

        // 设置选择器样式
        PickerUtils.setPickerTypeface(picker);
    }

    //驾驶证到期日期
    public void onDriverTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectDriverTime();
    }

    /**
     * Driving licence expiry picker. It has the same range and clamping, but no check against any
     * other date.
     */
    private void selectDriverTime() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(1920, 1, 1);
        picker.setRangeEnd(2119, 12, 31);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String mMonthStr = (monthDriver < 10) ? "0" + monthDriver : monthDriver + "";
            String mDayStr = (dayDriver < 10) ? "0" + dayDriver : dayDriver + "";
            String mTimeStr = yearDriver + "-" + mMonthStr + "-" + mDayStr;
            float timeStartDiff = TimeUtils.getTimeSpan(mTimeStr, "1920-01-01", format, TimeConstants.DAY);
            float timeEndDiff = TimeUtils.getTimeSpan(mTimeStr, "2119-12-31", format, TimeConstants.DAY);
            if (timeStartDiff < 0) {
                yearDriver = 1920;
                monthDriver = 1;
                dayDriver = 1;
            } else if (timeEndDiff > 0) {
                yearDriver = 2119;
                monthDriver = 12;
                dayDriver = 31;
            }
            picker.setSelectedItem(yearDriver, monthDriver, dayDriver);
        } catch (Exception e) {
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String tempStr = year + "-" + month + "-" + day;
                yearDriver = Integer.parseInt(year);
                monthDriver = Integer.parseInt(month);
                dayDriver = Integer.parseInt(day);
                tvDriverTime.setText(tempStr);
            }
        });
        picker.show();

        // 设置选择器样式
        PickerUtils.setPickerTypeface(picker);
    }

    //驾照型号
    public void onDriverModel() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Rebuilds the dialog if it is missing, so showing it never hits a null reference.
        if (dialogDriverModel == null)
            initDialogDriverModel();
        dialogDriverModel.show();
    }

    //初始化 驾照型
    private void initDialogDriverModel() {
        // Builds the licence-class list without multi-select or search. Choosing a row writes its
        // name to the text view and its numeric id, as a string, to driverModelId.
        dialogDriverModel = new MySelectDialog<>(this);
        dialogDriverModel.setMultipleChoice(false);
        dialogDriverModel.setSearchShow(false);
        dialogDriverModel.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                DriveLevelBean driveLevelBean = (DriveLevelBean) list.get(position);
                tvDriverModel.setText(driveLevelBean.getDriveName());
                driverModelId = driveLevelBean.getDriveId() + "";
            }
        });
        // Ids 1 to 7 sit at list positions 0 to 6, so position = id minus 1. setDefaultValue and
        // the OCR handler rely on this when they preselect a row, for example id "4" selects
        // position 3, C1.
        List<DriveLevelBean> list = new ArrayList<>();
        list.add(new DriveLevelBean(1, "B1"));
        list.add(new DriveLevelBean(2, "B2"));
        list.add(new DriveLevelBean(3, "B3"));
        list.add(new DriveLevelBean(4, "C1"));
        list.add(new DriveLevelBean(5, "A1"));
        list.add(new DriveLevelBean(6, "A2"));
        list.add(new DriveLevelBean(7, "A3"));
        dialogDriverModel.setData(list);
    }

    /**
     * photoTag is set before the permission request because the captured image returns later
     * through an EventBus event that carries no document type. handlePhoto reads this field to
     * decide which OCR upload to make.
     */
    public void onOcr0() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            photoTag = 0;
            PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), new IPermissionService() {
                        @Override
                        public void success() {
                            // Opens the camera screen only after camera permission is granted. The
                            // type extra tells it which document it is capturing.
                            ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 0).navigation(atys);
                        }
                    },
                    PermissionData.Group.CAMERA);
        }
    }

    public void onOcr1() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            photoTag = 1;
            // Same flow as onOcr0 for the back of the identity card, with tag and type 1; the bank
            // card and driving licence variants below use 2 and 3.
            PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 1).navigation(atys),
                    PermissionData.Group.CAMERA);
        }
    }

    public void onOcr2() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            photoTag = 2;
            PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 2).navigation(atys),
                    PermissionData.Group.CAMERA);
        }
    }

    public void onOcr3() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            photoTag = 3;
            PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 3).navigation(atys),
                    PermissionData.Group.CAMERA);
        }
    }

    /**
     * Shows the front identity-card image in a viewer dialog, or a toast when no URL is held.
     * tvBank and tvDriver do the same for their own URLs.
     */
    public void tvShow() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (TextUtils.isEmpty(ocrIdcardPhoto0)) {
                ToastUtils.show("图片不存在");
                return;
            }
            List<LocalMedia> imageList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(ocrIdcardPhoto0);
            imageList.add(localMedia);
            CommonImageDialog commonImageDialog = new CommonImageDialog(this, imageList);
            commonImageDialog.show();
        }
    }

    public void tvBank() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (TextUtils.isEmpty(ocrBankPhoto)) {
                ToastUtils.show("图片不存在");
                return;
            }
            List<LocalMedia> imageList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(ocrBankPhoto);
            imageList.add(localMedia);
            CommonImageDialog commonImageDialog = new CommonImageDialog(this, imageList);
            commonImageDialog.show();
        }
    }

    public void tvDriver() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (TextUtils.isEmpty(ocrDriverPhoto)) {
                ToastUtils.show("图片不存在");
                return;
            }
            List<LocalMedia> imageList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(ocrDriverPhoto);
            imageList.add(localMedia);
            CommonImageDialog commonImageDialog = new CommonImageDialog(this, imageList);
            commonImageDialog.show();
        }
    }


    /**
     * Checks required fields in a fixed order and stops at the first empty one, handing its label
     * to checkDialog. Only when all pass does it send the update directly.
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Without an employee id there is no record to update, so nothing is sent.
        if (StringUtils.isEmpty(employeeId)) {
            ToastUtils.show("员工id为空");
            return;
        }
        if (TextUtils.isEmpty(etIdcardNo.getText())) {
            checkDialog("身份证号码");
            return;
        }
        if (TextUtils.isEmpty(tvBirthTime.getText())) {
            checkDialog("出生日期");
            return;
        }
        if (TextUtils.isEmpty(tvAge.getText())) {
            checkDialog("年龄");
            return;
        }
        if (TextUtils.isEmpty(etIdcardAddress.getText())) {
            checkDialog("身份证地址");
            return;
        }
        if (TextUtils.isEmpty(etIdCardRacial.getText())) {
            checkDialog("民族");
            return;
        }
        if (TextUtils.isEmpty(tvEffectiveDate.getText())) {
            checkDialog("生效日期");
            return;
        }
        // Equivalent to asking whether the first certificate option is checked. Only that option
        // requires an expiration date, which matches the expiration row being visible only in that
        // case.
        if (StringUtils.equals("0", rgCertificate.getCheckedRadioButtonId() == R.id.radio_certificate0 ? "0" : "1")) {
            if (TextUtils.isEmpty(tvExpirationDate.getText())) {
                checkDialog("失效日期");
                return;
            }
        }
        if (TextUtils.isEmpty(etIssuingAuthority.getText())) {
            checkDialog("签发机关");
            return;
        }
        if (TextUtils.isEmpty(etBankNo.getText())) {
            checkDialog("银行卡卡号");
            return;
        }
        if (TextUtils.isEmpty(etBankAddress.getText())) {
            checkDialog("开户行");
            return;
        }
        // Driving licence fields and the photo URLs are not checked above and are sent as they
        // are, empty or null included.
        Map<String, String> map = new HashMap<>();
        map.put("employeeId", employeeId);
        // Anything other than the first gender radio is sent as "1", including the case where no
        // radio is checked.
        map.put("userGender", rgSex.getCheckedRadioButtonId() == R.id.radio0 ? "0" : "1");
        map.put("birthday", tvBirthTime.getText().toString());
        map.put("userAge", tvAge.getText().toString());
        map.put("idLicense", etIdcardNo.getText().toString());
        map.put("contactAddress", etIdcardAddress.getText().toString());
        map.put("racial", etIdCardRacial.getText().toString());
        map.put("idcardExpireType", rgCertificate.getCheckedRadioButtonId() == R.id.radio_certificate0 ? "0" : "1");
        map.put("idcardEffectiveDate", tvEffectiveDate.getText().toString());
        // The expiration date is sent only for the first certificate option. For the other option
        // an empty string is sent even if the field holds text.
        map.put("idcardExpireDate", rgCertificate.getCheckedRadioButtonId() == R.id.radio_certificate0 ? tvExpirationDate.getText().toString() : "");
        map.put("idcardIssuingAuthority", etIssuingAuthority.getText().toString());
        // Spaces are stripped from the bank card number before sending, for example "6222 0000" is
        // sent as "62220000".
        map.put("bankCard", StrUtil.getDefaultValue(etBankNo.getText()).replaceAll(" ", ""));
        map.put("bankName", etBankAddress.getText().toString());
        map.put("drivingLicense", etDriverNo.getText().toString());
        map.put("drivingLicenseExpireDate", tvDriverTime.getText().toString());
        map.put("drivingLicenseRank", driverModelId);
        map.put("driverLicenseFrontPhotoUrl", ocrDriverPhoto);
        map.put("idcardImgUrl", ocrIdcardPhoto0);
        map.put("idcardImgBackUrl", ocrIdcardPhoto1);
        map.put("bankcardImgUrl", ocrBankPhoto);
        // The result returns under the NEW_UPDATE_EMP_CERTIFICATION_INFO_URL tag, where showResult
        // posts an event and closes the screen.
        mPresenter.newUpdateEmpCertificateInfo(map, URLs.NEW_UPDATE_EMP_CERTIFICATION_INFO_URL);
    }

    private void checkDialog(String itemName) {
        // The payload is built before the dialog opens, with the same keys and rules as onSubmit,
        // so choosing to submit anyway sends the form exactly as it was when the check failed.
        Map<String, String> map = new HashMap<>();
        map.put("employeeId", employeeId);
        map.put("userGender", rgSex.getCheckedRadioButtonId() == R.id.radio0 ? "0" : "1");
        map.put("birthday", tvBirthTime.getText().toString());
        map.put("userAge", tvAge.getText().toString());
        map.put("idLicense", etIdcardNo.getText().toString());
        map.put("contactAddress", etIdcardAddress.getText().toString());
        map.put("racial", etIdCardRacial.getText().toString());
        map.put("idcardExpireType", rgCertificate.getCheckedRadioButtonId() == R.id.radio_certificate0 ? "0" : "1");
        map.put("idcardEffectiveDate", tvEffectiveDate.getText().toString());
        map.put("idcardExpireDate", rgCertificate.getCheckedRadioButtonId() == R.id.radio_certificate0 ? tvExpirationDate.getText().toString() : "");
        map.put("idcardIssuingAuthority", etIssuingAuthority.getText().toString());
        map.put("bankCard", StrUtil.getDefaultValue(etBankNo.getText()).replaceAll(" ", ""));
        map.put("bankName", etBankAddress.getText().toString());
        map.put("drivingLicense", etDriverNo.getText().toString());
        map.put("drivingLicenseExpireDate", tvDriverTime.getText().toString());
        map.put("drivingLicenseRank", driverModelId);
        map.put("driverLicenseFrontPhotoUrl", ocrDriverPhoto);
        map.put("idcardImgUrl", ocrIdcardPhoto0);
        map.put("idcardImgBackUrl", ocrIdcardPhoto1);
        map.put("bankcardImgUrl", ocrBankPhoto);
        PubDialog dialog = new PubDialog(atys);
        dialog.setTitle("提示");
        dialog.setMessage(itemName + "未完善,是否继续完善");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        // Confirm means "keep editing": it moves focus to the matching EditText and opens the
        // keyboard. For the birth date, age, effective date and expiration date labels no branch
        // matches, so confirm only closes the dialog.
        dialog.setConfirmCallback(() -> {
            dialog.dismiss();
            if (StringUtils.equals("身份证号码", itemName)) {
                editTextSelect(etIdcardNo);
            } else if (StringUtils.equals("身份证地址", itemName)) {
                editTextSelect(etIdcardAddress);
            } else if (StringUtils.equals("民族", itemName)) {
                editTextSelect(etIdCardRacial);
            } else if (StringUtils.equals("签发机关", itemName)) {
                editTextSelect(etIssuingAuthority);
            } else if (StringUtils.equals("银行卡卡号", itemName)) {
                editTextSelect(etBankNo);
            } else if (StringUtils.equals("开户行", itemName)) {
                editTextSelect(etBankAddress);
            }
        });
        // Cancel submits the incomplete form anyway, through the same request and result handling
        // as onSubmit.
        dialog.setCancelCallback(() -> {
            dialog.dismiss();
            mPresenter.newUpdateEmpCertificateInfo(map, URLs.NEW_UPDATE_EMP_CERTIFICATION_INFO_URL);
        });
        dialog.show();
    }

    /**
     * Makes sure the field can take focus, including in touch mode, before requesting it, then
     * shows the soft keyboard for this activity.
     */
    private void editTextSelect(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    @Override
    public void showResult(Object result) {
    }

    /**
     * Single entry point for presenter answers, dispatched on the tag. The "ocr0" to "ocr3" tags
     * come from handlePhoto; the other two are the request URLs used for loading and updating the
     * record.
     */
    @Override
    public void showResult(Object result, String tag) {
        if ("ocr0".equals(tag)) {
            try {
                // The OCR result is cast to a list of UploadOcrBean and only its first element is
                // used. An empty list, a wrong type or any exception while filling fields shows
                // the identity-card failure dialog.
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(0);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal()))
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    // The uploaded image URL replaces the stored front photo. The viewer row is
                    // shown only when a URL came back.
                    ocrIdcardPhoto0 = bean.getUrl();
                    linShow.setVisibility(StringUtils.isEmpty(ocrIdcardPhoto0) ? View.GONE : View.VISIBLE);
                    etIdcardNo.setText(bean.getIdcardNumber() == null ? "" : bean.getIdcardNumber());
                    tvBirthTime.setText(bean.getIdcardBirthday() == null ? "" : bean.getIdcardBirthday());
                    String mTimeStr = tvBirthTime.getText().toString();
                    // Only text of at least 10 characters is split as yyyy-MM-dd: year from
                    // characters 0 to 3, month from 5 to 6, day from 8 to 9. This keeps the picker
                    // preselection in step with the recognised date.
                    if (!StringUtils.isEmpty(mTimeStr) && mTimeStr.length() >= 10) {
                        yearBirth = Integer.parseInt(mTimeStr.substring(0, 4));
                        monthBirth = Integer.parseInt(mTimeStr.substring(5, 7));
                        dayBirth = Integer.parseInt(mTimeStr.substring(8, 10));
                    }
                    tvAge.setText(bean.getIdcardAge() == null ? "" : bean.getIdcardAge());

                    // An empty baseline gender is set to "1" here, which is also the default
                    // applied below. Without this, checkChange would compare an empty baseline
                    // against a checked radio.
                    if (detailsBean != null && StringUtils.isEmpty(detailsBean.getUserGender())) {
                        detailsBean.setUserGender("1");
                    }
                    if (StringUtils.isEmpty(bean.getIdcardGender()))
                        bean.setIdcardGender("1");
                    if (!StringUtils.isEmpty(bean.getIdcardGender())) {
                        if (bean.getIdcardGender().equals("0")) {
                            rgSex.check(R.id.radio0);
                        } else if (bean.getIdcardGender().equals("1")) {
                            rgSex.check(R.id.radio1);
                        }
                    } else {
                        rgSex.check(R.id.radio1);
                    }
                    etIdcardAddress.setText(StrUtil.getDefaultValue(bean.getIdcardAddress()));
                    etIdCardRacial.setText(StrUtil.getDefaultValue(bean.getRacial()));
                }
            } catch (Exception e) {
                showOcrDialog(0);
            }
        } else if ("ocr1".equals(tag)) {
            try {
                // Back of the identity card. A failure here also shows dialog type 0, the
                // identity-card message.
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(0);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal()))
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    ocrIdcardPhoto1 = bean.getUrl();

                    // Same baseline defaulting as for gender: an empty expire type becomes "0",
                    // the value the radio is set to below when OCR gives none.
                    if (detailsBean != null && StringUtils.isEmpty(detailsBean.getIdcardExpireType())) {
                        detailsBean.setIdcardExpireType("0");
                    }
                    if (StringUtils.isEmpty(bean.getIdcardExpireType()))
                        bean.setIdcardExpireType("0");
                    if (!StringUtils.isEmpty(bean.getIdcardExpireType())) {
                        if (bean.getIdcardExpireType().equals("0")) {
                            rgCertificate.check(R.id.radio_certificate0);
                            linExpirationTime.setVisibility(View.VISIBLE);
                        } else if (bean.getIdcardExpireType().equals("1")) {
                            rgCertificate.check(R.id.radio_certificate1);
                            linExpirationTime.setVisibility(View.GONE);
                        }
                    } else {
                        rgCertificate.check(R.id.radio_certificate0);
                        linExpirationTime.setVisibility(View.VISIBLE);
                    }
                    tvEffectiveDate.setText(StringUtils.isEmpty(bean.getIdcardEffectiveDate()) ? "" : bean.getIdcardEffectiveDate());
                    String mTimeStr0 = tvEffectiveDate.getText().toString();
                    if (!StringUtils.isEmpty(mTimeStr0) && mTimeStr0.length() >= 10) {
                        yearEffective = Integer.parseInt(mTimeStr0.substring(0, 4));
                        monthEffective = Integer.parseInt(mTimeStr0.substring(5, 7));
                        dayEffective = Integer.parseInt(mTimeStr0.substring(8, 10));
                    }
                    tvExpirationDate.setText(StringUtils.isEmpty(bean.getIdcardExpireDate()) ? "" : bean.getIdcardExpireDate());
                    String mTimeStr1 = tvExpirationDate.getText().toString();
                    if (!StringUtils.isEmpty(mTimeStr1) && mTimeStr1.length() >= 10) {
                        yearExpiration = Integer.parseInt(mTimeStr1.substring(0, 4));
                        monthExpiration = Integer.parseInt(mTimeStr1.substring(5, 7));
                        dayExpiration = Integer.parseInt(mTimeStr1.substring(8, 10));
                    }
                    etIssuingAuthority.setText(StringUtils.isEmpty(bean.getIssuanceAuthority()) ? "" : bean.getIssuanceAuthority());
                }
            } catch (Exception e) {
                showOcrDialog(0);
            }

        } else if ("ocr2".equals(tag)) {
            try {
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                // Bank card result. Its failures show dialog type 1; only the image URL and card
                // number are taken from the bean.
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(1);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal()))
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    ocrBankPhoto = bean.getUrl();
                    linBank.setVisibility(StringUtils.isEmpty(ocrBankPhoto) ? View.GONE : View.VISIBLE);
                    etBankNo.setText(bean.getBankcardNumber() == null ? "" : bean.getBankcardNumber());
                }
            } catch (Exception e) {
                showOcrDialog(1);
            }
        } else if ("ocr3".equals(tag)) {
            try {
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(2);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal()))
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    ocrDriverPhoto = bean.getUrl();
                    linDriver.setVisibility(StringUtils.isEmpty(ocrDriverPhoto) ? View.GONE : View.VISIBLE);
                    etDriverNo.setText(bean.getDrivingLicenseNumber() == null ? "" : bean.getDrivingLicenseNumber());
                    // The recognised class is taken as the rank id directly. The text and dialog
                    // selection are cleared first so that a missing or unknown class leaves
                    // nothing selected.
                    driverModelId = bean.getDrivingLicenseClass() == null ? "" : bean.getDrivingLicenseClass();
                    tvDriverModel.setText("");
                    if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                        dialogDriverModel.setSelectPosition(-1);
                    }
                    if (bean.getDrivingLicenseClass() != null) {
                        // Maps class ids "1" to "7" to B1, B2, B3, C1, A1, A2, A3 and list
                        // positions 0 to 6, the same order initDialogDriverModel builds.
                        switch (bean.getDrivingLicenseClass()) {
                            case "1":
                                tvDriverModel.setText("B1");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(0);
                                }
                                break;
                            case "2":
                                tvDriverModel.setText("B2");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(1);
                                }
                                break;
                            case "3":
                                tvDriverModel.setText("B3");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(2);
                                }
                                break;
                            case "4":
                                tvDriverModel.setText("C1");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(3);
                                }
                                break;
                            case "5":
                                tvDriverModel.setText("A1");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(4);
                                }
                                break;
                            case "6":
                                tvDriverModel.setText("A2");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(5);
                                }
                                break;
                            case "7":
                                tvDriverModel.setText("A3");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(6);
                                }
                                break;
                            default:
                                tvDriverModel.setText("");
                                if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                    dialogDriverModel.setSelectPosition(-1);
                                }
                                break;
                        }
                    }
                    tvDriverTime.setText(bean.getDrivingLicenseExpireDate() == null ? "" : bean.getDrivingLicenseExpireDate());
                    String mTimeStr2 = tvDriverTime.getText().toString();
                    if (!StringUtils.isEmpty(mTimeStr2) && mTimeStr2.length() >= 10) {
                        yearDriver = Integer.parseInt(mTimeStr2.substring(0, 4));
                        monthDriver = Integer.parseInt(mTimeStr2.substring(5, 7));
                        dayDriver = Integer.parseInt(mTimeStr2.substring(8, 10));
                    }
                }
            } catch (Exception e) {
                showOcrDialog(2);
            }
        } else if (URLs.GET_NEW_EMPLOYEE_DETAILS_URL.equals(tag)) {
            // Keeps the loaded record as the baseline for checkChange; a null result leaves the
            // form untouched.
            detailsBean = (EntryEmployeeDetailsBean) result;
            if (detailsBean != null) {
                setDefaultValue(detailsBean);
            }
        } else if (URLs.NEW_UPDATE_EMP_CERTIFICATION_INFO_URL.equals(tag)) {
            // Announces the successful update on the EventBus with code -1157 before closing the
            // screen.
            EventBusUtils.post(-1157, "");
            finish();
        }
    }

    /**
     * Copies the loaded record into every field, the stored date parts, the dialog selection and
     * the photo URLs, so that checkChange compares like with like afterwards.
     */
    private void setDefaultValue(EntryEmployeeDetailsBean detailsBean) {
        etIdcardNo.setText(detailsBean.getIdLicense() == null ? "" : detailsBean.getIdLicense());
        linShow.setVisibility(StringUtils.isEmpty(detailsBean.getIdcardImgUrl()) ? View.GONE : View.VISIBLE);
        tvBirthTime.setText(detailsBean.getBirthday() == null ? "" : detailsBean.getBirthday());
        String mTimeStr = tvBirthTime.getText().toString();
        if (!StringUtils.isEmpty(mTimeStr) && mTimeStr.length() >= 10) {
            yearBirth = Integer.parseInt(mTimeStr.substring(0, 4));
            monthBirth = Integer.parseInt(mTimeStr.substring(5, 7));
            dayBirth = Integer.parseInt(mTimeStr.substring(8, 10));
        }
        tvAge.setText(detailsBean.getUserAge() == null ? "" : detailsBean.getUserAge());
        // Writing the default gender "1" back into the record keeps the baseline equal to the
        // radio that gets checked. The same holds for the expire type default "0" below.
        if (StringUtils.isEmpty(detailsBean.getUserGender()))
            detailsBean.setUserGender("1");
        if (!StringUtils.isEmpty(detailsBean.getUserGender())) {
            if (detailsBean.getUserGender().equals("0")) {
                rgSex.check(R.id.radio0);
            } else if (detailsBean.getUserGender().equals("1")) {
                rgSex.check(R.id.radio1);
            }
        } else {
            rgSex.check(R.id.radio1);
        }
        etIdcardAddress.setText(StrUtil.getDefaultValue(detailsBean.getContactAddress()));
        etIdCardRacial.setText(StrUtil.getDefaultValue(detailsBean.getRacial()));
        if (StringUtils.isEmpty(detailsBean.getIdcardExpireType()))
            detailsBean.setIdcardExpireType("0");
        if (!StringUtils.isEmpty(detailsBean.getIdcardExpireType())) {
            if (detailsBean.getIdcardExpireType().equals("0")) {
                rgCertificate.check(R.id.radio_certificate0);
                linExpirationTime.setVisibility(View.VISIBLE);
            } else if (detailsBean.getIdcardExpireType().equals("1")) {
                rgCertificate.check(R.id.radio_certificate1);
                linExpirationTime.setVisibility(View.GONE);
            }
        } else {
            rgCertificate.check(R.id.radio_certificate0);
            linExpirationTime.setVisibility(View.VISIBLE);
        }
        tvEffectiveDate.setText(detailsBean.getIdcardEffectiveDate() == null ? "" : detailsBean.getIdcardEffectiveDate());
        String mTimeStr0 = tvEffectiveDate.getText().toString();
        if (!StringUtils.isEmpty(mTimeStr0) && mTimeStr0.length() >= 10) {
            yearEffective = Integer.parseInt(mTimeStr0.substring(0, 4));
            monthEffective = Integer.parseInt(mTimeStr0.substring(5, 7));
            dayEffective = Integer.parseInt(mTimeStr0.substring(8, 10));
        }
        tvExpirationDate.setText(detailsBean.getIdcardExpireDate() == null ? "" : detailsBean.getIdcardExpireDate());
        String mTimeStr1 = tvExpirationDate.getText().toString();
        if (!StringUtils.isEmpty(mTimeStr1) && mTimeStr1.length() >= 10) {
            yearExpiration = Integer.parseInt(mTimeStr1.substring(0, 4));
            monthExpiration = Integer.parseInt(mTimeStr1.substring(5, 7));
            dayExpiration = Integer.parseInt(mTimeStr1.substring(8, 10));
        }
        etIssuingAuthority.setText(detailsBean.getIdcardIssuingAuthority() == null ? "" : detailsBean.getIdcardIssuingAuthority());
        etBankNo.setText(detailsBean.getBankCard() == null ? "" : detailsBean.getBankCard());
        etBankAddress.setText(detailsBean.getBankName() == null ? "" : detailsBean.getBankName());
        etDriverNo.setText(detailsBean.getDrivingLicense() == null ? "" : detailsBean.getDrivingLicense());
        tvDriverModel.setText(detailsBean.getDrivingLicenseRankName() == null ? "" : detailsBean.getDrivingLicenseRankName());
        // The rank id is kept as a string and preselects dialog row id minus 1. An unknown id
        // leaves the dialog's selection unchanged.
        driverModelId = detailsBean.getDrivingLicenseRank() == null ? "" : detailsBean.getDrivingLicenseRank();
        if (dialogDriverModel != null && !ObjectUtils.isEmpty(dialogDriverModel.getData())) {
            if (driverModelId.equals("1")) {
                dialogDriverModel.setSelectPosition(0);
            } else if (driverModelId.equals("2")) {
                dialogDriverModel.setSelectPosition(1);
            } else if (driverModelId.equals("3")) {
                dialogDriverModel.setSelectPosition(2);
            } else if (driverModelId.equals("4")) {
                dialogDriverModel.setSelectPosition(3);
            } else if (driverModelId.equals("5")) {
                dialogDriverModel.setSelectPosition(4);
            } else if (driverModelId.equals("6")) {
                dialogDriverModel.setSelectPosition(5);
            } else if (driverModelId.equals("7")) {
                dialogDriverModel.setSelectPosition(6);
            }
        }
        tvDriverTime.setText(detailsBean.getDrivingLicenseExpireDate() == null ? "" : detailsBean.getDrivingLicenseExpireDate());
        String mTimeStr2 = tvDriverTime.getText().toString();
        if (!StringUtils.isEmpty(mTimeStr2) && mTimeStr2.length() >= 10) {
            yearDriver = Integer.parseInt(mTimeStr2.substring(0, 4));
            monthDriver = Integer.parseInt(mTimeStr2.substring(5, 7));
            dayDriver = Integer.parseInt(mTimeStr2.substring(8, 10));
        }
        // Null URLs become "", matching the "" baseline used in checkChange, so an untouched form
        // compares as unchanged.
        ocrIdcardPhoto0 = detailsBean.getIdcardImgUrl() == null ? "" : detailsBean.getIdcardImgUrl();
        ocrIdcardPhoto1 = detailsBean.getIdcardImgBackUrl() == null ? "" : detailsBean.getIdcardImgBackUrl();
        ocrBankPhoto = detailsBean.getBankcardImgUrl() == null ? "" : detailsBean.getBankcardImgUrl();
        ocrDriverPhoto = detailsBean.getDriverLicenseFrontUrl() == null ? "" : detailsBean.getDriverLicenseFrontUrl();
        linBank.setVisibility(StringUtils.isEmpty(ocrBankPhoto) ? View.GONE : View.VISIBLE);
        linDriver.setVisibility(StringUtils.isEmpty(ocrDriverPhoto) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
    }

    /**
     * Receives the captured image path from the camera screen. All four event codes are handled
     * the same way, and the field photoTag, not the code, decides which upload runs.
     */
    @Subscribe
    public void onOcrCallback(AnyEventType msg) {
        if (msg.getEventCode() == -1158) {
            String url = (String) msg.getAnyData();
            handlePhoto(photoTag, false, url);
        } else if (msg.getEventCode() == -1159) {
            String url = (String) msg.getAnyData();
            handlePhoto(photoTag, false, url);
        } else if (msg.getEventCode() == -1160) {
            String url = (String) msg.getAnyData();
            handlePhoto(photoTag, false, url);
        } else if (msg.getEventCode() == -1161) {
            String url = (String) msg.getAnyData();
            handlePhoto(photoTag, false, url);
        }
    }

    /**
     * Compresses the image, then uploads it for recognition with a type chosen by the document
     * tag. The reply comes back to showResult under "ocr" plus the tag, for example tag 2 uploads
     * type 4 as "ocr2".
     */
    private void handlePhoto(int photoTag, boolean isVideo, String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The upload-progress dialog is shown before compression and dismissed in both compression
        // callbacks.
        getDialog(getString(R.string.base_dialog_upload)).show();
        // Compression runs through LuBanUtils with this activity and the value 200. A compression
        // error shows a toast and nothing is uploaded.
        LuBanUtils.getInstance().compress(atys, path, 200,
                new LuBanUtils.LuBanCallbackListener() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getString(R.string.zip_exception));
                    }

                    @Override
                    public void onSuccess(File file) {
                        getDialog().dismiss();
                        // The compressed file is wrapped as a multipart part for the presenter's
                        // OCR upload. A tag outside 0 to 3 uploads nothing.
                        MultipartBody.Part body = FileUtil.file2Part(file);
                        if (photoTag == 0) {
                            mPresenter.uploadFileForOCR(body, 2, "ocr" + photoTag);
                        } else if (photoTag == 1) {
                            mPresenter.uploadFileForOCR(body, 5, "ocr" + photoTag);
                        } else if (photoTag == 2) {
                            mPresenter.uploadFileForOCR(body, 4, "ocr" + photoTag);
                        } else if (photoTag == 3) {
                            mPresenter.uploadFileForOCR(body, 3, "ocr" + photoTag);
                        }
                    }
                });
    }

    /**
     * Unregisters from EventBus so this destroyed activity no longer receives camera results.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * The argument selects the message, not the photo tag: 0 for identity card, 1 for bank card, 2
     * for driving licence. The single button, labelled as a cancel, only closes the dialog.
     */
    private void showOcrDialog(int photoTag) {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        if (photoTag == 0) {
            dialog.setMessage("身份证信息识别失败!");
        } else if (photoTag == 1) {
            dialog.setMessage("银行卡信息识别失败!");
        } else if (photoTag == 2) {
            dialog.setMessage("驾驶证信息识别失败!");
        }
        dialog.setConfirm("取消");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
    }

}
