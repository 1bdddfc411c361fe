/*
 * Edits an employee's ID-card, bank-card and driving-licence details. When an employee id is
 * routed in, the screen loads the stored record, fills the form from it and keeps that record as
 * the baseline for spotting unsaved edits on back navigation. The three camera buttons each record
 * the document kind in photoTag and open a camera screen. The captured path comes back over the
 * event bus and is compressed and uploaded for recognition; the presenter's reply returns through
 * showResult keyed "ocr" plus that tag, and the recognised fields and image URL overwrite the
 * form. Submitting checks the required identity fields, offers a prompt that either focuses the
 * missing field or submits anyway, and after a successful update posts an event and closes.
 */
package com.obravik.contacts_module.ui.personnel.inside.entry;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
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
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.DatePicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Screen reached by router path. As the View side of the personnel contract, it receives every
 * presenter reply in showResult(Object, String), keyed by the string passed with the request.
 */
@SuppressLint({"SimpleDateFormat"})
@Route(path = "/contacts/certificateInfoInsideActivity")
public class CertificateInfoInsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    // Filled by ARouter.inject in initEventAndData from the route extra. When it is empty, loading
    // details is skipped and onSubmit refuses to send.
    @Autowired(name = "employeeId")
    String employeeId;
    // Shown only while an ID-card front image URL is known, whether from the loaded record or from
    // OCR.
    LinearLayout linShow;
    // Editable fields whose text checkChange compares with detailsBean and onSubmit sends.
    EditText etIdcardNo, etIdcardAddress, etIdCardRacial, etBankNo, etBankAddress;
    // Underline views paired with the edit texts; initFocus colours each one green while its field
    // has focus and grey otherwise.
    View viewIdcardNo, viewIdcardAddress, viewIdcardRacial, viewBankNo, viewBankAddress;
    TextView tvBirthTime;
    EditText ageEditText;
    RadioGroup rgSex, rgDriver;
    View ageView;
    // Resolved in initEventAndData after the views are bound; the focus listeners read them each
    // time focus changes.
    private int colorGreen;
    private int colorGrey;
    View viewDriverNo;
    ImageView tvDriverType;

    // linDriver and linBank become visible only when a licence or bank-card image URL exists, and
    // tapping them opens that image.
    LinearLayout linDriver, linBank;
    TextView tvDriverModel, tvBank;

    // Built on the first non-empty dictionary reply and reused afterwards, so the dictionary is
    // requested only while this is null.
    private MySelectDialog<DictListBean> dialogDriverModel;
    // Code of the chosen licence class, set either by a selection in the dictionary dialog or by
    // licence OCR.
    private String driverModelId = "";
    private int photoTag = -1;//默认值-1  身份证ocr正面=0，身份证ocr反面=1，银行卡ocr=2，驾驶证ocr=3；
    // Seed the birth-date picker's initial selection. They start at today's date and are replaced
    // by a loaded, recognised or picked birthday.
    private int monthBirth;
    private int yearBirth;
    private int dayBirth;
    private EmployeeInfoBean detailsBean;// 详情数据用于判断是否修改

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_certificate_info_inside;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must run before anything reads employeeId. The views must be bound before the
        // focus listeners and the text watcher below are attached, because those dereference them.
        ARouter.getInstance().inject(this);
        // Registering lets onOcrCallback receive the captured photo path; onDestroy undoes it.
        EventBusUtils.register(this);
        initViews();
        colorGreen = ContextCompat.getColor(this, R.color.base_color_75D126);
        colorGrey = ContextCompat.getColor(this, R.color.base_color_e6e6e6);
        // The toolbar back button follows the same rule as the hardware back key in onKeyDown:
        // leave at once when nothing differs from the loaded record, otherwise ask first.
        findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUnchanged(CertificateInfoInsideActivity.this)) {
                    finish();
                } else {
                    showExitConfirm(CertificateInfoInsideActivity.this);
                }
            }
        });
        initFocus();
        // Derives gender from the ID number as it is typed or filled in. Once the text is longer
        // than 16 characters, the 17th character (index 16) decides: 4 checks radio0 and 7 checks
        // radio1. An x or X, or any non-digit that makes parseInt throw, leaves the selection as
        // it was.
        etIdcardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() > 16) {
                        String input = String.valueOf(s.charAt(16));
                        if (!TextUtils.isEmpty(input)) {
                            if (!TextUtils.equals(input, "x") && !TextUtils.equals(input, "X")) {
                                try {
                                    if (Integer.parseInt(input) % 2 == 0) {
                                        rgSex.check(R.id.radio0);

                                    } else {
                                        rgSex.check(R.id.radio1);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Until a birthday is loaded, recognised or picked, the birth-date picker opens at today's
        // date.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        yearBirth = Integer.parseInt(yearFormat.format(new Date()));
        monthBirth = Integer.parseInt(monthFormat.format(new Date()));
        dayBirth = Integer.parseInt(dayFormat.format(new Date()));
    }

    // Returns true when the form still matches detailsBean, meaning nothing needs saving. With no
    // loaded record it also returns true, so back exits without a prompt. Each text field is
    // compared with the stored value, with a null or empty stored value counting as an empty
    // string, and every comparison must hold.
    private boolean checkChange() {
        if (detailsBean == null) {
            return true;
        }
        boolean idCard = (StringUtils.isEmpty(detailsBean.getIdLicense()) ? "" : detailsBean.getIdLicense()).equals(etIdcardNo.getText().toString());
        boolean idAddr = (StringUtils.isEmpty(detailsBean.getAddress()) ? "" : detailsBean.getAddress()).equals(etIdcardAddress.getText().toString());
        boolean birthTime = (StringUtils.isEmpty(detailsBean.getBirthday()) ? "" : detailsBean.getBirthday()).equals(tvBirthTime.getText().toString());
        boolean age = (StringUtils.isEmpty(detailsBean.getUserAge()) ? "" : detailsBean.getUserAge()).equals(ageEditText.getText().toString());
        boolean male = false;
        boolean female = false;
        // Gender counts as unchanged only when the stored code and the checked button agree: "0"
        // with radio0, or "1" with radio1. With no stored gender, any checked button leaves both
        // flags false and so reports a change, while no checked button returns true at once.
        // Because setDefaultValue and the ID-front OCR reply write "1" into an empty stored
        // gender, after loading this branch normally sees "1".
        if (StringUtils.isEmpty(detailsBean.getUserGender())) {
            if (rgSex.getCheckedRadioButtonId() == R.id.radio0 || rgSex.getCheckedRadioButtonId() == R.id.radio1) {
                female = false;
            } else {
                return true;
            }
        } else {
            if (detailsBean.getUserGender().equals("0") && rgSex.getCheckedRadioButtonId() == R.id.radio0) {
                female = true;
            } else if (detailsBean.getUserGender().equals("1") && rgSex.getCheckedRadioButtonId() == R.id.radio1) {
                male = true;
            }
        }
        boolean bankNo = (StringUtils.isEmpty(detailsBean.getBankCard()) ? "" : detailsBean.getBankCard()).equals(etBankNo.getText().toString());
        boolean bankAddr = (StringUtils.isEmpty(detailsBean.getBankName()) ? "" : detailsBean.getBankName()).equals(etBankAddress.getText().toString());
        boolean driverModel = (StringUtils.isEmpty(detailsBean.getDrivingLicenseRankName()) ? "" : detailsBean.getDrivingLicenseRankName()).equals(tvDriverModel.getText().toString());
        // Image URLs are compared with the values last set by setDefaultValue or an OCR reply, so
        // a newly recognised image counts as a change.
        boolean idCardZm = (detailsBean.getIdcardImgUrl() == null ? "" : detailsBean.getIdcardImgUrl()).equals(ocrIdcardPhoto0);
        boolean idCardBank = (detailsBean.getBankcardImgUrl() == null ? "" : detailsBean.getBankcardImgUrl()).equals(ocrBankPhoto);
        boolean idCardDri = (detailsBean.getDrivingLicenseImgUrl() == null ? "" : detailsBean.getDrivingLicenseImgUrl()).equals(ocrDriverPhoto);
        boolean nation = (StringUtils.isEmpty(detailsBean.getRacial()) ? "" : detailsBean.getRacial()).equals(etIdCardRacial.getText().toString());
        return idCard && idAddr && birthTime && age && (female || male) && bankNo && bankAddr && driverModel &&
                idCardZm && idCardBank && idCardDri && nation;
    }

    // Confirm closes the given activity. Cancel only dismisses the dialog and leaves the edited
    // form in place.
    private void showExitConfirm(CertificateInfoInsideActivity certificateInfoInsideActivity) {
        PubDialog mPub = new PubDialog(certificateInfoInsideActivity);
        mPub.setTitle("信息未保存");
        mPub.setMessage("修改的信息未保存，是否退出？（点击提交可以保存已修改信息）");
        mPub.setConfirm("确定");
        mPub.setCancel("取消");
        mPub.setConfirmCallback(() -> {
            mPub.dismiss();
            certificateInfoInsideActivity.finish();
        });
        mPub.setCancelCallback(() -> mPub.dismiss());
        mPub.show();
    }

    // True means unchanged, which lets the caller finish directly.
    private boolean isUnchanged(CertificateInfoInsideActivity certificateInfoInsideActivity) {
        return certificateInfoInsideActivity.checkChange();
    }

    // Only the six free-text fields get focus highlighting. Birth date and licence class are
    // tapped text views, not edit texts.
    private void initFocus() {
        //身份证号
        etIdcardNo.setOnFocusChangeListener((v, hasFocus) -> viewIdcardNo.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        //身份证地址
        etIdcardAddress.setOnFocusChangeListener((v, hasFocus) -> viewIdcardAddress.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        //年龄
        ageEditText.setOnFocusChangeListener((v, hasFocus) -> ageView.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        //民族
        etIdCardRacial.setOnFocusChangeListener((v, hasFocus) -> viewIdcardRacial.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        //银行卡号
        etBankNo.setOnFocusChangeListener((v, hasFocus) -> viewBankNo.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        //开户银行
        etBankAddress.setOnFocusChangeListener((v, hasFocus) -> viewBankAddress.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
    }

    // Loads the stored record only when an employee id was routed in. Without one the form starts
    // empty and submit refuses to send.
    @Override
    public void isStart() {
        if (!StringUtils.isEmpty(employeeId)) {
            getDetailInfo();
        }
    }

    // The employee id is appended to the path. The details URL constant doubles as the reply key
    // that showResult matches to store and apply the record.
    private void getDetailInfo() {
        String url = "/salary/app/employeeInfo/" + employeeId;
        mPresenter.getNewToEmployeeDetails(url, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object result) {

    }

    // Single entry point for presenter replies. The second argument is the key given with the
    // request, so each branch handles one request type. The unchecked casts rely on the presenter
    // delivering the list or bean type each key implies.
    @Override
    public void showResult(Object result, String url) {
        // Licence-class dictionary. A non-empty list builds a single-choice dialog without search,
        // stores it for reuse and shows it. An empty list only toasts and leaves the dialog field
        // null, so the next tap requests the dictionary again.
        if ("dictList".equals(url)) {
            List<DictListBean> data = (List<DictListBean>) result;
            if (!CollectionUtils.isEmpty(data)) {
                dialogDriverModel = new MySelectDialog<DictListBean>(CertificateInfoInsideActivity.this);
                dialogDriverModel.setMultipleChoice(false);
                dialogDriverModel.setSearchShow(false);
                dialogDriverModel.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                        // A selection updates both the displayed name and driverModelId.
                        DictListBean bean = (DictListBean) list.get(position);
                        tvDriverModel.setText(bean.getDataName());
                        driverModelId = "" + bean.getDataCode();

                    }
                });
                dialogDriverModel.setData(data);
                dialogDriverModel.show();
            } else {
                ToastUtils.show("驾照类型选择数据为空");
            }
        } else if ("ocr0".equals(url)) {
            try {
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(0);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal())) {
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    }
                    // Stores the uploaded image URL for the preview and the submit map. The
                    // preview row is shown only when the URL is non-empty.
                    ocrIdcardPhoto0 = bean.getUrl();
                    linShow.setVisibility(StringUtils.isEmpty(ocrIdcardPhoto0) ? View.GONE : View.VISIBLE);
                    etIdcardNo.setText(StrUtil.getDefaultValue(bean.getIdcardNumber()));
                    tvBirthTime.setText(StrUtil.getDefaultValue(bean.getIdcardBirthday()));
                    // 设置年份
                    String datePicked = tvBirthTime.getText().toString();
                    // Expects a year-month-day layout: characters 0 to 4 are the year, 5 to 7 the
                    // month and 8 to 10 the day. The two separator characters are skipped, and
                    // strings shorter than 10 leave the picker seed unchanged.
                    if (!StringUtils.isEmpty(datePicked) && datePicked.length() >= 10) {
                        yearBirth = Integer.parseInt(datePicked.substring(0, 4));
                        monthBirth = Integer.parseInt(datePicked.substring(5, 7));
                        dayBirth = Integer.parseInt(datePicked.substring(8, 10));
                    }
                    ageEditText.setText(StrUtil.getDefaultValue(bean.getIdcardAge()));

                    // Writes a default gender into the loaded record so that checkChange compares
                    // against "1" instead of a blank stored value.
                    if (detailsBean != null && StringUtils.isEmpty(detailsBean.getUserGender())) {
                        detailsBean.setUserGender("1");
                    }
                    // A missing recognised gender defaults to "1", which checks radio1. A value
                    // other than "0" or "1" leaves the current selection alone.
                    if (StringUtils.isEmpty(bean.getIdcardGender())) {
                        bean.setIdcardGender("1");
                    }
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
        } else if ("ocr1".equals(url)) {
            try {
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(0);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal())) {
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    }

                    if (StringUtils.isEmpty(bean.getIdcardExpireType())) {
                        bean.setIdcardExpireType("0");
                    }
                }
            } catch (Exception e) {
                showOcrDialog(0);
            }
        } else if ("ocr2".equals(url)) {
            try {
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(1);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal())) {
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    }
                    ocrBankPhoto = bean.getUrl();
                    linBank.setVisibility(StringUtils.isEmpty(ocrBankPhoto) ? View.GONE : View.VISIBLE);
                    etBankNo.setText(bean.getBankcardNumber() != null ? bean.getBankcardNumber() : "");
                }
            } catch (Exception e) {
                showOcrDialog(1);
            }
        } else if ("ocr3".equals(url)) {

            try {
                List<UploadOcrBean> list = (List<UploadOcrBean>) result;
                if (ObjectUtils.isEmpty(list)) {
                    showOcrDialog(2);
                } else {
                    UploadOcrBean bean = list.get(0);
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal())) {
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    }
                    ocrDriverPhoto = bean.getUrl();
                    linDriver.setVisibility(StringUtils.isEmpty(ocrDriverPhoto) ? View.GONE : View.VISIBLE);
                    // The field and the preselection are cleared first, so a null or unmatched
                    // class leaves nothing chosen.
                    driverModelId = StrUtil.getDefaultValue(bean.getDrivingLicenseClass());
                    tvDriverModel.setText("");
                    if (dialogDriverModel != null) {
                        if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                            dialogDriverModel.setSelectPosition(-1);
                        }
                    }
                    if (bean.getDrivingLicenseClass() != null) {
                        // Codes "1" to "7" map to B1, B2, B3, C1, A1, A2 and A3, and to dialog
                        // positions 0 to 6 (the code minus one). For example, code "4" shows C1
                        // and preselects position 3. Preselection happens only when the dictionary
                        // dialog already exists and holds data.
                        switch (bean.getDrivingLicenseClass()) {
                            case "1":
                                tvDriverModel.setText("B1");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(0);
                                    }
                                }
                                break;
                            case "2":
                                tvDriverModel.setText("B2");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(1);
                                    }
                                }
                                break;
                            case "3":
                                tvDriverModel.setText("B3");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(2);
                                    }
                                }
                                break;
                            case "4":
                                tvDriverModel.setText("C1");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(3);
                                    }
                                }
                                break;
                            case "5":
                                tvDriverModel.setText("A1");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(4);
                                    }
                                }
                                break;
                            case "6":
                                tvDriverModel.setText("A2");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(5);
                                    }
                                }
                                break;
                            case "7":
                                tvDriverModel.setText("A3");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(6);
                                    }
                                }
                                break;
                            default:
                                tvDriverModel.setText("");
                                if (dialogDriverModel != null) {
                                    if (!ObjectUtils.isEmpty(dialogDriverModel.getData())) {
                                        dialogDriverModel.setSelectPosition(-1);
                                    }
                                }
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                showOcrDialog(2);
            }
        } else if (URLs.GET_NEW_EMPLOYEE_DETAILS_URL.equals(url)) {
            detailsBean = (EmployeeInfoBean) result;
            if (detailsBean != null) {
                setDefaultValue(detailsBean);
            }
        } else if (URLs.NEW_UPDATE_EMP_CERTIFICATION_INFO_URL.equals(url)) {
            EventBusUtils.post(-1157, "");
            finish();
        }
    }

    @Override
    public void showError(String error) {

    }

    /**
     * 设置默认值
     */
    private void setDefaultValue(EmployeeInfoBean bean) {
        // Fills each form field from the record, passing values through StrUtil.getDefaultValue,
        // and re-seeds the birth-date picker from the birthday using the same layout rule as the
        // OCR branch.
        etIdcardNo.setText(StrUtil.getDefaultValue(bean.getIdLicense()));
        etIdcardAddress.setText(StrUtil.getDefaultValue(bean.getAddress()));
        tvBirthTime.setText(StrUtil.getDefaultValue(bean.getBirthday()));
        // 设置年份
        String datePicked = tvBirthTime.getText().toString();
        if (!StringUtils.isEmpty(datePicked) && datePicked.length() >= 10) {
            yearBirth = Integer.parseInt(datePicked.substring(0, 4));
            monthBirth = Integer.parseInt(datePicked.substring(5, 7));
            dayBirth = Integer.parseInt(datePicked.substring(8, 10));
        }
        ageEditText.setText(StrUtil.getDefaultValue(bean.getUserAge()));

        // An empty stored gender is replaced with "1" on the record itself. The form then shows
        // radio1, and the same object, held as detailsBean, compares equal in checkChange.
        if (StringUtils.isEmpty(bean.getUserGender())) {
            bean.setUserGender("1");
        }
        if (!StringUtils.isEmpty(bean.getUserGender())) {
            if (bean.getUserGender().equals("0")) {
                rgSex.check(R.id.radio0);

            } else if (bean.getUserGender().equals("1")) {
                rgSex.check(R.id.radio1);

            }
        } else {
            rgSex.check(R.id.radio1);
        }

        etIdCardRacial.setText(StrUtil.getDefaultValue(bean.getRacial()));
        etBankNo.setText(StrUtil.getDefaultValue(bean.getBankCard()));
        etBankAddress.setText(StrUtil.getDefaultValue(bean.getBankName()));
        // Only the exact string "1" checks the yes button; null or any other value checks no.
        if (StringUtils.equals(bean.getHasDriving(), "1")) {
            rgDriver.check(R.id.driverYesRb);
        } else {
            rgDriver.check(R.id.driverNoRb);

        }
        // The ID-card and bank-card image URLs come from the record, so the preview taps and
        // submit work without new photos.
        ocrIdcardPhoto0 = StrUtil.getDefaultValue(bean.getIdcardImgUrl());
        linShow.setVisibility(StringUtils.isEmpty(ocrIdcardPhoto0) ? View.GONE : View.VISIBLE);
        ocrBankPhoto = StrUtil.getDefaultValue(bean.getBankcardImgUrl());
        linBank.setVisibility(StringUtils.isEmpty(ocrBankPhoto) ? View.GONE : View.VISIBLE);
    }

    /**
     * 弹框
     */
    private void showOcrDialog(int i) {
        // Failure prompt with a single button that only dismisses. Argument 0 means the ID card, 1
        // the bank card and 2 the driving licence; other values leave the message unset. The
        // dialog is shown before its text is set.
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        if (i == 0) {
            dialog.setMessage("身份证信息识别失败!");
        } else if (i == 1) {
            dialog.setMessage("银行卡信息识别失败!");
        } else if (i == 2) {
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

    // Binds every view by id and wires the click handlers. It must run before initFocus and the
    // ID-number watcher, which dereference these fields.
    private void initViews() {
        linShow = this.findViewById(R.id.lin_show);
        etIdcardNo = this.findViewById(R.id.et_idcard_no);
        viewIdcardNo = this.findViewById(R.id.view_idcard_no);
        etIdcardAddress = this.findViewById(R.id.et_idcard_address);
        viewIdcardAddress = this.findViewById(R.id.view_idcard_address);
        tvBirthTime = this.findViewById(R.id.tv_birth_time);
        ageEditText = this.findViewById(R.id.ageEditText);
        ageView = this.findViewById(R.id.ageView);
        rgSex = this.findViewById(R.id.rg_sex);
        etIdCardRacial = this.findViewById(R.id.et_idcard_racial);
        viewIdcardRacial = this.findViewById(R.id.view_idcard_racial);
        etBankNo = this.findViewById(R.id.et_bank_no);
        viewBankNo = this.findViewById(R.id.view_bank_no);
        etBankAddress = this.findViewById(R.id.et_bank_address);
        viewBankAddress = this.findViewById(R.id.view_bank_address);
        rgDriver = this.findViewById(R.id.rgDriver);
        viewDriverNo = this.findViewById(R.id.view_driver_no);
        linDriver = this.findViewById(R.id.lin_driver);
        tvDriverType = this.findViewById(R.id.tv_driver_type);
        tvDriverModel = this.findViewById(R.id.tv_driver_model);
        linBank = this.findViewById(R.id.lin_bank);
        tvBank = this.findViewById(R.id.tv_bank);
        tvBirthTime.setOnClickListener(v -> onBirthTime());
        tvDriverModel.setOnClickListener(v -> onDriverModel());
        tvBank.setOnClickListener(v -> tvBank());
        linDriver.setOnClickListener(v -> tvDriver());
        this.findViewById(R.id.tv_show).setOnClickListener(v -> tvShow());
        this.findViewById(R.id.icon_orc_idcard0).setOnClickListener(v -> onOcr0());
        this.findViewById(R.id.icon_orc_bank).setOnClickListener(v -> onOcr2());
        this.findViewById(R.id.icon_orc_drivercard0).setOnClickListener(v -> onOcr3());
        this.findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit());

    }


    // Opens the ID-card front image in the image viewer. A rapid repeat tap is ignored, and an
    // empty URL only shows a toast.
    public void tvShow() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(ocrIdcardPhoto0)) {
            ToastUtils.show("图片不存在");
            return;
        }
        List<LocalMedia> lists = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(ocrIdcardPhoto0);
        lists.add(localMedia);

        CommonImageDialog dialog = new CommonImageDialog(this, lists);
        dialog.show();
    }

    // Same flow as tvShow, for the bank-card image URL.
    public void tvBank() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(ocrBankPhoto)) {
            ToastUtils.show("图片不存在");
            return;
        }
        List<LocalMedia> lists = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(ocrBankPhoto);
        lists.add(localMedia);
        CommonImageDialog dialog = new CommonImageDialog(this, lists);
        dialog.show();
    }

    // Same flow as tvShow, for the driving-licence image URL, with its own toast when that URL is
    // empty.
    public void tvDriver() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(ocrDriverPhoto)) {
            ToastUtils.show("驾驶证照片不存在");
            return;
        }
        List<LocalMedia> lists = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(ocrDriverPhoto);
        lists.add(localMedia);
        CommonImageDialog dialog = new CommonImageDialog(this, lists);
        dialog.show();
    }

    // photoTag is set before the camera screen opens because the photo returns later through the
    // event bus, and handlePhoto uses whatever tag is current then. The camera screen opens only
    // once camera permission is granted, with a type value equal to the tag.
    public void onOcr0() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        photoTag = 0;
        PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> {
            ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 0).navigation(atys);
        }, PermissionData.Group.CAMERA);

    }


    // Bank-card capture: tag 2, with camera type 2.
    public void onOcr2() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        photoTag = 2;
        PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> {
            ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 2).navigation(atys);
        }, PermissionData.Group.CAMERA);

    }

    // Driving-licence capture: tag 3, with camera type 3.
    public void onOcr3() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        photoTag = 3;
        PermissionUtil.requestPermission(atys, getResources().getString(R.string.permission_camera), () -> {
            ARouter.getInstance().build("/contacts/ocrCameraXActivity").withInt("type", 3).navigation(atys);
        }, PermissionData.Group.CAMERA);

    }

    // All four event codes carry a photo path as payload and are handled the same way. The
    // document kind comes from photoTag, not from the code, so a path that arrives after another
    // capture button was tapped is processed under the newer tag.
    @Subscribe
    public void onOcrCallback(AnyEventType anyEventType) {
        if (anyEventType.getEventCode() == -1158) {
            String path = (String) anyEventType.getAnyData();
            handlePhoto(photoTag, false, path);
        } else if (anyEventType.getEventCode() == -1159) {
            String path = (String) anyEventType.getAnyData();
            handlePhoto(photoTag, false, path);
        } else if (anyEventType.getEventCode() == -1160) {
            String path = (String) anyEventType.getAnyData();
            handlePhoto(photoTag, false, path);
        } else if (anyEventType.getEventCode() == -1161) {
            String path = (String) anyEventType.getAnyData();
            handlePhoto(photoTag, false, path);
        }
    }

    private String ocrIdcardPhoto0;//身份证正面图片地址
    private String ocrBankPhoto;//银行卡图片地址
    private String ocrDriverPhoto;//驾驶证图片地址

    // Compresses the photo with the Luban helper, then uploads it for recognition. A progress
    // dialog covers the compression and is dismissed on single-file success or on error. The reply
    // key is "ocr" plus the tag: tag 2 gives "ocr2", which showResult routes to the bank-card
    // branch. Each tag also sends its own type number, and a tag outside 0 to 3 uploads nothing.
    private void handlePhoto(int i, boolean b, String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part compressPart = FileUtil.file2Part(file);
                if (i == 0) {
                    mPresenter.uploadFileForOCR(compressPart, 2, "ocr" + i);
                } else if (i == 1) {
                    mPresenter.uploadFileForOCR(compressPart, 5, "ocr" + i);
                } else if (i == 2) {
                    mPresenter.uploadFileForOCR(compressPart, 4, "ocr" + i);
                } else if (i == 3) {
                    mPresenter.uploadFileForOCR(compressPart, 3, "ocr" + i);
                }
            }

            // A multi-file result is handed to the compress helper's list handler.
            @Override
            public void onSuccess(List fileList) {
                LuBanCompressHelper.compressList(this, fileList);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    // Validates in a fixed order (employee id, ID number, ID address, birth date, age, ethnicity)
    // and stops at the first empty one. A missing employee id only toasts; any other gap opens
    // checkDialog, which can still submit. Bank fields are not required.
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(employeeId)) {
            ToastUtils.show("员工id为空");
            return;
        }
        // 身份证号
        if (TextUtils.isEmpty(etIdcardNo.getText())) {
            checkDialog("身份证号码");
            return;
        }
        // 身份证地址
        if (TextUtils.isEmpty(etIdcardAddress.getText())) {
            checkDialog("身份证地址");
            return;
        }
        // 出生日期
        if (TextUtils.isEmpty(tvBirthTime.getText())) {
            checkDialog("出生日期");
            return;
        }
        // 年龄
        if (TextUtils.isEmpty(ageEditText.getText())) {
            checkDialog("年龄");
            return;
        }
        // 民族
        if (TextUtils.isEmpty(etIdCardRacial.getText())) {
            checkDialog("民族");
            return;
        }
        // Gender is "0" only for radio0. Any other state, including no button checked, sends "1".
        Map map = new HashMap();
        map.put("id", employeeId);
        map.put("userGender", rgSex.getCheckedRadioButtonId() == R.id.radio0 ? "0" : "1");
        map.put("birthday", tvBirthTime.getText().toString());
        map.put("userAge", ageEditText.getText().toString());
        map.put("idLicense", etIdcardNo.getText().toString());
        map.put("address", etIdcardAddress.getText().toString());
        map.put("racial", etIdCardRacial.getText().toString());
        // Spaces are stripped from the bank number, so "6222 0000 1111" is sent as "622200001111".
        map.put("bankCard", StrUtil.getDefaultValue(etBankNo.getText()).replaceAll(" ", ""));
        map.put("bankName", etBankAddress.getText().toString());
        // The ID-card image URL is sent only when known, whereas the bank-card URL is put even
        // when null or empty.
        if (!TextUtils.isEmpty(ocrIdcardPhoto0)) {
            map.put("idcardImgUrl", ocrIdcardPhoto0);
        }
        map.put("bankcardImgUrl", ocrBankPhoto);
        // The reply key matches the update branch of showResult, which posts the event and
        // finishes.
        mPresenter.getUpdateEmpCertificateInfo(map, URLs.NEW_UPDATE_EMP_CERTIFICATION_INFO_URL);

    }

    /**
     * 弹框
     */
    private void checkDialog(String s) {
        // Builds the same payload as onSubmit up front, so a submit from this prompt sends the
        // form as it stood when the prompt opened.
        Map map = new HashMap();
        map.put("id", employeeId);
        map.put("userGender", rgSex.getCheckedRadioButtonId() == R.id.radio0 ? "0" : "1");
        map.put("birthday", tvBirthTime.getText().toString());
        map.put("userAge", ageEditText.getText().toString());
        map.put("idLicense", etIdcardNo.getText().toString());
        map.put("address", etIdcardAddress.getText().toString());
        map.put("racial", etIdCardRacial.getText().toString());
        map.put("bankCard", StrUtil.getDefaultValue(etBankNo.getText()).replaceAll(" ", ""));
        map.put("bankName", etBankAddress.getText().toString());
        if (!TextUtils.isEmpty(ocrIdcardPhoto0)) {
            map.put("idcardImgUrl", ocrIdcardPhoto0);
        }
        map.put("bankcardImgUrl", ocrBankPhoto);
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(s + "未完善,是否继续完善");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        // Confirm dismisses the prompt and focuses the named field with the keyboard. The
        // birth-date label has no edit text, so for that field the dialog only closes.
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                if (StringUtils.equals("身份证号码", s)) {
                    selectEditText(etIdcardNo);
                } else if (StringUtils.equals("身份证地址", s)) {
                    selectEditText(etIdcardAddress);
                } else if (StringUtils.equals("年龄", s)) {
                    selectEditText(ageEditText);
                } else if (StringUtils.equals("民族", s)) {
                    selectEditText(etIdCardRacial);
                }
            }
        });
        // The cancel button submits the incomplete form anyway, using the map built above.
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                mPresenter.getUpdateEmpCertificateInfo(map, URLs.NEW_UPDATE_EMP_CERTIFICATION_INFO_URL);
            }
        });
        dialog.show();
    }

    /**
     * 编辑可编辑
     */
    private void selectEditText(EditText editText) {
        // Focusability is forced on before focus is requested, and then the soft keyboard is shown
        // for this activity.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    // The first tap requests the licence-class dictionary, and the dialog opens once the reply
    // arrives in showResult. Later taps reuse the built dialog.
    public void onDriverModel() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogDriverModel == null) {
            Map map = new HashMap();
            map.put("dataType", "DRIVING_LICENSE_RANK");
            mPresenter.dictList(map, "dictList");
        } else {
            dialogDriverModel.show();
        }
    }

    public void onBirthTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        selectBirthTime();
    }

    // Builds a date picker limited to the range from the first day of 1920 through today, opened
    // at the stored year, month and day. Picking a date writes it as year-month-day joined by
    // dashes, stores the parts for the next opening and recomputes the age in whole years.
    private void selectBirthTime() {
        DatePicker kk = new DatePicker(CertificateInfoInsideActivity.this, 0);
        kk.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, kk);
        kk.setSubmitText("确定");
        kk.setCancelText("取消");
        kk.setRangeStart(1920, 1, 1);
        kk.setRangeEnd(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))), Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM"))), Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd"))));
        kk.setSelectedItem(yearBirth, monthBirth, dayBirth);
        kk.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String datePicked = year + "-" + month + "-" + day;
                setYearBirth(CertificateInfoInsideActivity.this, Integer.parseInt(year));
                setMonthBirth(CertificateInfoInsideActivity.this, Integer.parseInt(month));
                setDayBirth(CertificateInfoInsideActivity.this, Integer.parseInt(day));
                tvBirthTime.setText(datePicked);
                Calendar date = Calendar.getInstance();
                // Midnight is appended so the string matches the yyyy-MM-dd HH:mm:ss pattern that
                // TimeUtils.string2Date parses by default.
                String oldTime = datePicked + " 00:00:00";
                date.setTime(TimeUtils.string2Date(oldTime));

                Calendar rightDateLocation = Calendar.getInstance();
                rightDateLocation.setTime(TimeUtils.getNowDate());
                int starYearNum = date.get(Calendar.YEAR);
                int startMonthNum = date.get(Calendar.MONTH);
                //之间的月份
                int monthNum = (rightDateLocation.get(Calendar.YEAR) * 12 + rightDateLocation.get(Calendar.MONTH)) - (starYearNum * 12 + startMonthNum);
                // Age counts whole months between the birth month and the current month, ignoring
                // days, then divides by 12. For a birth in May and today in March 34 years later:
                // Calendar months are 4 and 2, so 34×12 + 2 − 4 = 406 months, and 406 / 12 = 33.
                ageEditText.setText(String.valueOf(monthNum / 12));
            }
        });
        kk.show();
        //设置字体
        PickerUtils.setPickerTypeface(kk);
    }

    // These setters take the activity explicitly and only store the picked part for the next
    // picker opening.
    private void setDayBirth(CertificateInfoInsideActivity certificateInfoInsideActivity, int day) {
        certificateInfoInsideActivity.dayBirth = day;
    }

    private void setMonthBirth(CertificateInfoInsideActivity certificateInfoInsideActivity, int month) {
        certificateInfoInsideActivity.monthBirth = month;
    }

    private void setYearBirth(CertificateInfoInsideActivity certificateInfoInsideActivity, int year) {
        certificateInfoInsideActivity.yearBirth = year;
    }

    // Unregisters from the event bus registration made in initEventAndData, so photo events stop
    // reaching this destroyed screen.
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    // Handles only the key-down of the back key. With no unsaved changes the activity finishes and
    // returns false, so default handling continues; otherwise the confirm dialog is shown and
    // returning true consumes the key.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            CertificateInfoInsideActivity context = this;
            if (checkChange()) {
                finish();
                return false;
            } else {
                showExitConfirm(context);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
