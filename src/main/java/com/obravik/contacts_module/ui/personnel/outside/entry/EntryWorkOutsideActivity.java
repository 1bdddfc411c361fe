/*
 * Runs a form screen that either enters a new outside employee or completes an existing employee's
 * record, depending on whether the routed employeeId is empty. User input, picker dialogs and
 * uploaded photos build up in views and a few fields. onSubmit validates them and sends one map to
 * the presenter. Every presenter reply comes back through showResult, which branches on a code
 * string to fill dialogs, photo grids or the form. The photoTag field is shared by all photo
 * callbacks and sends camera, album and upload results either to the single staff photo or to the
 * contract photo grid. EventBus events bring in photos picked on another screen and requests to
 * reload.
 */
package com.obravik.contacts_module.ui.personnel.outside.entry;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.InsuranceTypeAdapter;
import com.obravik.contacts_module.ui.personnel.dialog.EntryPhotoDialog;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CreateUserContactBean;
import com.obravik.network_library.model.EmployeeCreateBean;
import com.obravik.network_library.model.EntryContractBodyBean;
import com.obravik.network_library.model.EntryContractNoBean;
import com.obravik.network_library.model.EntryContractTypeBean;
import com.obravik.network_library.model.EntryEmployeeDetailsBean;
import com.obravik.network_library.model.InsuranceTypeListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.people.CreateWorkNoBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.qqtheme.framework.picker.DatePicker;

import toast.ToastUtils;

/**
 * 外部员工入职/档案完善
 */
@SuppressLint("SimpleDateFormat")
@Route(path = "/contacts/entryWorkOutsideActivity")
public class EntryWorkOutsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    /**
     * ARouter injects this in initEventAndData. Empty means a new hire. The screen title, the
     * resign-date row, the startup requests, the submit endpoint and whether the chosen post is
     * remembered all branch on it.
     */
    @Autowired(name = "employeeId")
    String employeeId;//从哪里过来判断

    /**
     * initViews binds these views, so it must run before any other setup touches them. Each text
     * input has a matching underline View whose color follows focus.
     */
    EditText etName, etJobNumber, etPhone, etSalary;
    View viewName, viewJobNumber, viewPhone, viewSalary;
    TextView tvPost, tvEntryTime, tvResignTime;
    RecyclerView rvPhotoPeople, rvPhotoContract;
    ImageView iconContractStatus;
    LinearLayout linContractInfo;
    TextView tvContractNo, tvContractBody, tvContractType;
    EditText etEmergencyName, etEmergencyPhone;
    View viewEmergencyName, viewEmergencyPhone;
    RecyclerView insuranceTypeRecyclerView;
    /**
     * Selection lives on the InsuranceTypeListBean items themselves. setAdapterSelect keeps at
     * most one of them selected after a click.
     */
    private InsuranceTypeAdapter insuranceTypeAdapter;

    /**
     * Kept as a field so the salary watcher can detach itself while it writes back an earlier
     * value. Without that, the restoring setText would run afterTextChanged again on its own
     * output.
     */
    private TextWatcher watcherSalary;
    //紧急联系人输入框的焦点线颜色
    private int colorGreen, colorGrey;
    //手机号输入标记，-1 表示尚未输入过
    private int phoneCount = -1;
    //离职时间布局
    LinearLayout linResignTime;

    /**
     * ================= 判断员工是否存在 =========================
     */
    private void checkPhone() {
        // Sends the typed number to the phone-check endpoint. The presenter's reply is routed
        // through showResult.
        HttpParams params = new HttpParams(URLs.ENTRY_CHECK_PHONE);
        params.put("userContact", etPhone.getText().toString());
        mPresenter.checkPhone(params);
    }


    /**
     * editText获取焦点改变颜色
     */
    private void configFocus(EditText editText, final View view) {
        // Swaps the underline between green and grey as the field gains and loses focus.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view.setBackgroundColor(ContextCompat.getColor(EntryWorkOutsideActivity.this, R.color.base_color_75D126));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(EntryWorkOutsideActivity.this, R.color.base_color_e6e6e6));
                }
            }
        });
        // Sets the starting state: the listener only fires on a later focus change, so the
        // underline is cleared and painted grey here.
        editText.clearFocus();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.base_color_e6e6e6));
    }

    /**
     * Asks for confirmation first because confirming replaces the employee's number with a
     * temporary system-made one. Only the confirm button goes on to request it, and showResult
     * writes the returned number into etPhone.
     */
    public void onAutoPhone() {
        //手机号码自动生成
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("手机号码自动生成");
        dialog.setMessage("若点击下方确定按钮，该员工手机号将由系统产生临时号码代替，请谨慎操作！");
        dialog.setCancel("取消");
        dialog.setConfirm("确定");
        dialog.setCancelCallback(dialog::dismiss);
        dialog.setConfirmCallback(() -> {
            dialog.dismiss();
            createUserContact();
        });
        dialog.show();
    }

    /**
     * 自动生成手机号码
     */
    private void createUserContact() {
        // The request carries no parameters beyond the endpoint itself.
        HttpParams params = new HttpParams(URLs.CREATE_USER_CONTACT);
        mPresenter.createUserContact(params);
    }

    /**
     * 手机号输入满11位时校验
     */
    private void configPhone() {
        // Only afterTextChanged does work. The other two callbacks are required by the TextWatcher
        // interface.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // phoneCount starts at -1, so the first text change after setup never triggers a
                // check; that can be the number written in by setDefaultValue. From then on it is
                // 0, and any change that leaves exactly 11 characters triggers a check. Typing the
                // eleventh digit checks; a 10- or 12-character value does not.
                if (phoneCount != -1 && s.toString().length() == 11) {
                    checkPhone();
                }
                phoneCount = 0;
            }
        });
    }

    /**
     * ==================== 合同金额设置 =====================================
     */
    private String strSalary = "";
    /**
     * The text and cursor position captured just before each edit. A rejected edit is rolled back
     * to exactly this state.
     */
    private int cursorSalary = -1;

    private void configSalary() {
        // Keeps the amount a plain decimal: no leading dot, no leading zero unless a dot follows
        // it, at most one dot, and at most two digits after the dot.
        watcherSalary = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the change lands, so strSalary always holds the last text that
                // passed the checks below.
                strSalary = s.toString();
                cursorSalary = etSalary.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Every branch rolls back the same way: detach the watcher, restore strSalary, put
                // the cursor back at its old offset, then reattach so the restore itself is not
                // checked. Input such as ".5" is rejected here.
                if (string.startsWith(".")) {
                    etSalary.removeTextChangedListener(watcherSalary);
                    etSalary.setText(strSalary);
                    etSalary.setSelection(cursorSalary);
                    etSalary.addTextChangedListener(watcherSalary);
                } else if (string.startsWith("0") && string.length() > 1 && !string.startsWith("0.")) {
                    etSalary.removeTextChangedListener(watcherSalary);
                    etSalary.setText(strSalary);
                    etSalary.setSelection(cursorSalary);
                    etSalary.addTextChangedListener(watcherSalary);
                } else if (string.contains(".") && string.indexOf(".") != string.lastIndexOf(".")) {
                    etSalary.removeTextChangedListener(watcherSalary);
                    etSalary.setText(strSalary);
                    etSalary.setSelection(cursorSalary);
                    etSalary.addTextChangedListener(watcherSalary);
                } else if (string.contains(".") && string.length() - string.indexOf(".") > 3) {
                    etSalary.removeTextChangedListener(watcherSalary);
                    etSalary.setText(strSalary);
                    etSalary.setSelection(cursorSalary);
                    etSalary.addTextChangedListener(watcherSalary);
                }
            }
        };
        // Attached once here. The branches above detach and reattach this same instance.
        etSalary.addTextChangedListener(watcherSalary);
    }

    /*======================= 合同编码 =========================*/
    private MySelectDialog<EntryContractNoBean> dialogContractNo;//合同编码的弹框
    /**
     * Id of the chosen contract number. onSubmit requires it while the contract switch is on, and
     * showResult uses it to preselect a row when the number list arrives.
     */
    private String contractNoId = "";

    private void contractNo() {
        // Fetches the numbers for the current employeeId. The reply fills dialogContractNo in
        // showResult and then opens it.
        HttpParams params = new HttpParams(URLs.ENTRY_CONTRACT_NO);
        params.put("employeeId", employeeId);//员工id
        mPresenter.contractNo(params);
    }

    private void initDialogContractNo() {
        // Single choice with no search box. The dialog is created once and gets its list later,
        // when showResult receives it.
        dialogContractNo = new MySelectDialog<>(this);
        dialogContractNo.setSearchShow(false);
        dialogContractNo.setMultipleChoice(false);
        dialogContractNo.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List datas, int position) {
                // Picking a number also carries over its subject, type and amount, so the related
                // inputs are filled in one step.
                EntryContractNoBean bean = (EntryContractNoBean) datas.get(position);
                tvContractNo.setText(bean.getContractNo());
                contractNoId = bean.getId();
                //合同主体
                if (!StringUtils.isEmpty(bean.getContractSubjec())) {
                    tvContractBody.setText(bean.getEmployeeContractSubjecName());
                    contractBodyId = bean.getContractSubjec();//合同主体id
                    // If the subject dialog already holds its list, its highlighted row moves to
                    // the copied code so reopening shows the same choice. If it has no list yet,
                    // showResult preselects by contractBodyId once the list loads.
                    if (dialogContractBody != null && !ObjectUtils.isEmpty(dialogContractBody.getData())) {
                        for (int i = 0; i < dialogContractBody.getData().size(); i++) {
                            if (contractBodyId.equals(dialogContractBody.getData().get(i).getSdCode())) {
                                dialogContractBody.setSelectPosition(i);
                            }
                        }
                    }
                }

                //合同类型
                if (!StringUtils.isEmpty(bean.getContractType())) {
                    tvContractType.setText(bean.getEmployeeContractTypeName());
                    contractTypeId = bean.getContractType();//合同类型
                    // Same sync as for the subject: with the type list loaded, the row whose
                    // sdCode matches the copied type is highlighted.
                    if (dialogContractType != null && !ObjectUtils.isEmpty(dialogContractType.getData())) {
                        for (int i = 0; i < dialogContractType.getData().size(); i++) {
                            if (contractTypeId.equals(dialogContractType.getData().get(i).getSdCode())) {
                                dialogContractType.setSelectPosition(i);
                            }
                        }
                    }
                }

                //合同金额
                etSalary.setText(StringUtils.isEmpty(bean.getContractMoney()) ? "" : bean.getContractMoney());

            }
        });
    }

    /*======================== 合同主体 ============================================*/
    private MySelectDialog<EntryContractBodyBean> dialogContractBody;
    /**
     * sdCode of the chosen subject. onSubmit sends it as contractSubjec while the contract switch
     * is on.
     */
    private String contractBodyId = "";//合同主体id

    private void contractBody() {
        HttpParams params = new HttpParams(URLs.ENTRY_CONTRACT_BODY);
        // No parameters besides the endpoint. showResult fills the dialog, preselects by
        // contractBodyId and shows it.
        mPresenter.contractBody(params);
    }

    private void initDialogContractBody() {
        dialogContractBody = new MySelectDialog<>(this);
        dialogContractBody.setMultipleChoice(false);
        dialogContractBody.setSearchShow(false);
        dialogContractBody.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List datas, int position) {
                // The description is what the user sees; the code is what gets submitted and
                // matched when the dialog is preselected.
                EntryContractBodyBean bean = (EntryContractBodyBean) datas.get(position);
                tvContractBody.setText(bean.getSdDesc());
                contractBodyId = bean.getSdCode();
            }
        });
    }

    /*======================== 合同类型 ============================================*/
    private MySelectDialog<EntryContractTypeBean> dialogContractType;
    /**
     * sdCode of the chosen contract type. It is matched against the type list in showResult and
     * sent as contractType on submit.
     */
    private String contractTypeId = "";

    private void contractType() {
        HttpParams params = new HttpParams(URLs.ENTRY_CONTRACT_TYPE);
        mPresenter.contractType(params);
    }

    private void initDialogContractType() {
        dialogContractType = new MySelectDialog<>(this);
        dialogContractType.setMultipleChoice(false);
        dialogContractType.setSearchShow(false);
        dialogContractType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List datas, int position) {
                // Same split as for the subject: the description goes into the view and the code
                // is kept for submission.
                EntryContractTypeBean bean = (EntryContractTypeBean) datas.get(position);
                tvContractType.setText(bean.getSdDesc());
                contractTypeId = bean.getSdCode();
            }
        });
    }

    /*----------------------------------------------------------------*/

    //岗位相关
    private List<PeopleJobBean> peopleJobBeanList;
    /**
     * Rebuilt on every call to showPeopleJobDialog rather than reused.
     */
    private PinYinSelectDialog<PeopleJobBean> dialogPost;

    private void getPost() {
        HttpParams params = new HttpParams(URLs.PEOPLE_JOB_INFO);
        // The post list request uses queryType 1. showResult stores the reply in peopleJobBeanList
        // and calls showPeopleJobDialog.
        params.put("queryType", "1");
        mPresenter.getEmployeeWork(params);
    }

    /**
     * The current post. It is set by a pick, rebuilt from loaded details in setDefaultValue, or
     * restored from SPUtils in isStart for a new hire. onSubmit sends its empWork as userRank.
     */
    private PeopleJobBean selectPeopleJobBean;


    private void showPeopleJobDialog() {
        // If no posts came back, an existing dialog is emptied and the post text is cleared;
        // nothing is shown.
        if (CollectionUtils.isEmpty(peopleJobBeanList)) {
            if (dialogPost != null) {
                dialogPost.setData(null);
                tvPost.setText("");
            }
            return;
        }
        // Flags are cleared first because the same beans are reused between openings.
        // setSelectPosition then marks only the current post.
        for (PeopleJobBean bean : peopleJobBeanList) {
            bean.setSelect(false);
        }
        setSelectPosition(peopleJobBeanList);
        dialogPost = new PinYinSelectDialog<>(this);
        dialogPost.show();
        dialogPost.setSearchEditTextHint("请输入岗位");
        dialogPost.setData(peopleJobBeanList);
        // A click marks the bean, shows its name and makes it current. For a new hire it is also
        // saved as JSON under "PeopleJobBean", so isStart restores it the next time a new entry is
        // started.
        dialogPost.setOnItemClickListener((dat, position) -> {
            Object item = dat.get(position);
            if (item instanceof PeopleJobBean) {
                PeopleJobBean bean = (PeopleJobBean) item;
                bean.setSelect(true);
                tvPost.setText(bean.getEmpWorkName());
                selectPeopleJobBean = bean;
                if (TextUtils.isEmpty(employeeId)) {
                    SPUtils.getInstance().put("PeopleJobBean", GsonUtils.toJson(selectPeopleJobBean));
                }
            }
            dialogPost.dismiss();
        });
    }

    /**
     * Matches by empWork, the post id, rather than by object, because the current post may be a
     * bean rebuilt from details or JSON. Beans with an empty id are skipped, and the first match
     * wins.
     */
    private void setSelectPosition(List<PeopleJobBean> peopleJobBeans) {
        if (CollectionUtils.isEmpty(peopleJobBeans)) {
            return;
        }
        if (selectPeopleJobBean == null) {
            return;
        }
        for (PeopleJobBean bean : peopleJobBeans) {
            if (!TextUtils.isEmpty(bean.getEmpWork())) {
                if (bean.getEmpWork().equals(selectPeopleJobBean.getEmpWork())) {
                    bean.setSelect(true);
                    break;
                }
            }
        }
    }

    //入职日期操作
    private int yearEntry, monthEntry, dayEntry;
    /**
     * These start as today's date in initEventAndData, are replaced by saved dates in
     * setDefaultValue and by each accepted pick. They decide which date the picker opens on.
     */
    private int yearResign, monthResign, dayResign;

    private void selectEntryTime() {
        final DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        // Shared picker styling is applied before the picker's own texts and range are set.
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(1920, 1, 1);
        picker.setRangeEnd(2119, 12, 31);
        // A parse failure only skips the preselection; the picker still opens on its default date.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Pads month and day to two digits so the string parses with yyyy-MM-dd. Month 3, day
            // 7 of year Y gives "Y-03-07".
            String nowDate = yearEntry + "-" + (monthEntry < 10 ? "0" + monthEntry : monthEntry + "") + "-" + (dayEntry < 10 ? "0" + dayEntry : dayEntry + "");
            // TimeUtils.getTimeSpan gives the first date minus the second in days. A negative
            // start span means the stored date is before the range start, and a positive end span
            // means it is past the range end. In either case the picker opens on the nearest
            // bound.
            float timeSpanStart = TimeUtils.getTimeSpan(nowDate, "1920-01-01", format, TimeConstants.DAY);
            float timeSpanEnd = TimeUtils.getTimeSpan(nowDate, "2119-12-31", format, TimeConstants.DAY);
            if (timeSpanStart < 0) {
                yearEntry = 1920;
                monthEntry = 1;
                dayEntry = 1;
            } else if (timeSpanEnd > 0) {
                yearEntry = 2119;
                monthEntry = 12;
                dayEntry = 31;
            }
            picker.setSelectedItem(yearEntry, monthEntry, dayEntry);
        } catch (Exception e) {
            // ignore
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // Joined in the same yyyy-MM-dd order used for parsing and for the resign
                // comparison.
                String date = year + "-" + month + "-" + day;
                //入职时间不能在离职时间之后
                if (!tvResignTime.getText().toString().equals("")) {
                    long timeSpan = TimeUtils.getTimeSpan(date, tvResignTime.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                    if (timeSpan > 0) {
                        ToastUtils.show("入职时间不能在离职时间之后");
                        return;
                    }
                }
                // Stored only after the check passes, so a refused pick leaves the previous date
                // for the picker to reopen on.
                yearEntry = Integer.parseInt(year);
                monthEntry = Integer.parseInt(month);
                dayEntry = Integer.parseInt(day);
                tvEntryTime.setText(date);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectResignTime() {
        final DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        // The title acts as a clear button; see the title click listener below.
        picker.setTitleText("置空");
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(1920, 1, 1);
        picker.setRangeEnd(2119, 12, 31);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Same padding and range clamping as in selectEntryTime, applied to the resign fields.
            String nowDate = yearResign + "-" + (monthResign < 10 ? "0" + monthResign : monthResign + "") + "-" + (dayResign < 10 ? "0" + dayResign : dayResign + "");
            float timeSpanStart = TimeUtils.getTimeSpan(nowDate, "1920-01-01", format, TimeConstants.DAY);
            float timeSpanEnd = TimeUtils.getTimeSpan(nowDate, "2119-12-31", format, TimeConstants.DAY);
            if (timeSpanStart < 0) {
                yearResign = 1920;
                monthResign = 1;
                dayResign = 1;
            } else if (timeSpanEnd > 0) {
                yearResign = 2119;
                monthResign = 12;
                dayResign = 31;
            }
            picker.setSelectedItem(yearResign, monthResign, dayResign);
        } catch (Exception e) {
            // ignore
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = year + "-" + month + "-" + day;
                //保存离职时间
                if (!tvEntryTime.getText().toString().equals("")) {
                    // The operands are reversed here: entry minus the new resign date. A positive
                    // result means the resign date falls before entry and is refused; the same day
                    // gives 0 and is allowed.
                    long timeSpan = TimeUtils.getTimeSpan(tvEntryTime.getText().toString(), date, new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                    if (timeSpan > 0) {
                        ToastUtils.show("离职时间不能在入职时间之前");
                        return;
                    }
                }
                yearResign = Integer.parseInt(year);
                monthResign = Integer.parseInt(month);
                dayResign = Integer.parseInt(day);
                tvResignTime.setText(date);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);

        // Tapping the title only empties the shown resign date; the stored year, month and day
        // stay, so the picker reopens on them. An empty text is what onSubmit sends as
        // departureDate.
        picker.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置数据
                tvResignTime.setText("");
                picker.dismiss();
            }
        });
    }

    /*=================================== 员工照片 =========================*/
    private List<LocalMedia> selectListPeople;//图片集合
    /**
     * The staff photo grid holds at most one entry (setSelectMax(1)). onSubmit sends the URL of
     * the first entry.
     */
    private GridImageAdapter adapterPhotoPeople;

    private void initPhotoPeople() {
        // The list may already exist, so it is reused rather than replaced.
        if (selectListPeople == null) {
            selectListPeople = new ArrayList<>();
        }

        // Three columns, with scrolling turned off so the grid sizes to its content inside the
        // page.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        rvPhotoPeople.setLayoutManager(layoutManager);
        adapterPhotoPeople = new GridImageAdapter(this, selectListPeople, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //点击添加图片时候
                if (!NoDoubleClickUtils.isNotDoubleClick()) {
                    return;
                }
                // The name must come first because handlePhoto sends it as userName with the
                // upload. A name made only of whitespace counts as empty.
                if (StringUtils.isEmpty(etName.getText().toString().replaceAll("\\s", ""))) {
                    ToastUtils.show("请先输入入职员工姓名");
                    return;
                }
                // Set before any source opens, so the later camera or album callback takes the
                // staff photo branch.
                photoTag = 1;
                EntryPhotoDialog dialog = new EntryPhotoDialog(atys, new IDialogService() {
                    @Override
                    public void getValue(String value) {
                    }

                    @Override
                    public void onClickPosition(int index) {
                    //index 0是拍照 1是相册 2是图片列表
                    if (index == 0) {
                        EntryWorkOutsideActivity.this.takeSystemPhoto();
                    } else if (index == 1) {
                        EntryWorkOutsideActivity.this.selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1));
                    } else if (index == 2) {
                        // Free slots left, 1 minus the current count, passed as the maximum to the
                        // picture list screen. Its picks come back through the -1250 event in
                        // onRefresh.
                        int size = 1 - selectListPeople.size();
                        ARouter.getInstance()
                                .build("/home/pictureListActivity")
                                .withInt("type", 5)
                                .withInt("max", size)
                                .navigation(atys);
                    }
                    }
                });
                dialog.show();
            }
        });
        adapterPhotoPeople.setSelectMax(1);
        rvPhotoPeople.setAdapter(adapterPhotoPeople);
        adapterPhotoPeople.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CollectionUtils.isNotEmpty(selectListPeople)) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectListPeople.size(); i++) {
                        // Preview items are rebuilt with only the URL filled, then shown starting
                        // at the tapped position.
                        list.add(new LocalMedia(0, "", "", selectListPeople.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(EntryWorkOutsideActivity.this, list, position).show();
                }

            }
        });

    }

    private GridPhotoAdapter adapterPhotoContract;
    /**
     * Upper bound for contract photos. The album picker is asked for this bound minus the photos
     * already in the grid.
     */
    private final int maxSelectPhotoContract = 999;
    /**
     * Scratch list that carries one camera shot into handlePhoto1; it is cleared before each use.
     */
    private List<String> photoContracts;

    private void initContractPhoto() {
        photoContracts = new ArrayList<>();
        rvPhotoContract.setFocusable(false);
        rvPhotoContract.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhotoContract = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Marks the contract branch so the camera or album result is routed to
                // handlePhoto1.
                photoTag = 2;
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                dialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                    @Override
                    public void onItemClick(int index) {
                        if (index == 0) {
                            EntryWorkOutsideActivity.this.takeSystemPhoto();
                        } else if (index == 1) {
                            // The album opens with the remaining capacity. The other createIntent
                            // arguments are passed as they stand.
                            EntryWorkOutsideActivity.this.selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys,
                                    maxSelectPhotoContract - adapterPhotoContract.getData().size(),
                                    1, false, true, true));
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onPreview(int position, LocalMedia media) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CollectionUtils.isNotEmpty(adapterPhotoContract.getData())) {
                    List<LocalMedia> list = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhotoContract.getData().size(); i++) {
                        // Uploaded entries preview from their URL through ImageUtils.urlPath.
                        // Local entries use their compressed path. Entries with neither are left
                        // out.
                        if (!StringUtils.isEmpty(adapterPhotoContract.getData().get(i).getPathUrl())) {
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhotoContract.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhotoContract.getData().get(i).getCompressPath())) {
                            list.add(new LocalMedia(0, "", adapterPhotoContract.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }
                    }

                    new CommonImageDialog(EntryWorkOutsideActivity.this, list, previewIndex).show();
                }
            }

            @Override
            public void onDelete(final int position, final LocalMedia media) {

            }
        });
        // Starts editable with the full capacity. setDefaultValue may lock it for a signed
        // contract.
        adapterPhotoContract.setEditModel(true);
        adapterPhotoContract.setMaxSelect(maxSelectPhotoContract);
        rvPhotoContract.setAdapter(adapterPhotoContract);
    }

    //拍照相关
    private String cameraPathPeople;
    /**
     * Path of the last contract camera shot, passed on through photoContracts.
     */
    private String cameraPathContract = "";
    /**
     * Which grid the current photo flow feeds: -1 before any, 1 for the staff photo, 2 for
     * contract photos. It is set when an add button is tapped and read by every later photo and
     * upload callback.
     */
    private int photoTag = -1;

    /**======================== 定位相关 ============================ */
    private LocationUtil locationUtils;

    private void getPosition() {
        // Built once and then reused. Each call starts continuous location; the success branch
        // stops it after one good fix.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation aMapLocation) {
                    // Only a non-null fix with LOCATION_SUCCESS is stored. Error results only show
                    // a toast and leave continuous location running.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e(aMapLocation.toStr());
                        LocationInfo info = new LocationInfo();
                        info.setAddress(aMapLocation.getAddress());
                        info.setErrorCode(aMapLocation.getErrorCode());
                        info.setLat(aMapLocation.getLatitude());
                        info.setLon(aMapLocation.getLongitude());
                        info.setProvinceName(aMapLocation.getProvince());
                        info.setCityName(aMapLocation.getCity());
                        info.setDistrictName(aMapLocation.getDistrict());
                        info.setErrorMsg(LocationError.errorMsg(aMapLocation.getErrorCode()));
                        info.setDistrictName(aMapLocation.getDistrict());
                        info.setStreet(aMapLocation.getStreet());
                        info.setStreetNum(aMapLocation.getStreetNum());
                        // 1 when the GPS status is OK and accuracy is good, 2 when the status is
                        // OK but accuracy is not good, 0 when the status is not OK.
                        info.setGpsStatus(aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && aMapLocation.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK ? (aMapLocation.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD ? 1 : 2) : 0);
                        String json = JSON.toJSONString(info);
                        // Saved as JSON in Storage, where handlePhoto reads it back for the
                        // upload's position and address.
                        Storage.getInstance().setLocationInfo(json);

                        //定位完成
                        handlePhoto(photoTag, true, cameraPathPeople);
                        locationUtils.stopContinueLocation();
                    } else if (aMapLocation != null) {
                        //出错啦~~~~
                        if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    // The dialog is created only on the first failure. Afterwards dialogs is
                    // non-null, so later failures show nothing new.
                    if (dialogs == null) {
                        dialogs = new PubDialog(EntryWorkOutsideActivity.this, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {

                                dialogs.dismiss();
                                // Asks for the location permission group. On success, if GPS is
                                // off, the user is taken to turn it on.
                                PermissionUtil.requestPermission(EntryWorkOutsideActivity.this, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                                    @Override
                                    public void success() {
                                        if (!LocationServiceUtils.getGpsStatus(EntryWorkOutsideActivity.this)) {
                                            LocationServiceUtils.getToOpenGps(EntryWorkOutsideActivity.this);
                                        }
                                    }
                                }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }
            }, 2);
        }
        locationUtils.startContinueLocation();
    }

    private PubDialog dialogs;

    /**
     * 获取照片
     */

    @Override
    public void getPhotoSuccess(List<String> datas) {
        // An empty result does nothing. For the staff tag only the first path is used, uploaded
        // without the camera flag; for the contract tag every path is compressed and uploaded.
        if (CollectionUtils.isEmpty(datas)) return;
        if (photoTag == 1) {
            handlePhoto(photoTag, false, datas.get(0));
        } else if (photoTag == 2) {
            handlePhoto1(datas);
        }
    }

    @Override
    public void getSystemCameraPhotoSuccess(String cameraPath) {
        // A staff camera shot waits for a location fix before upload, so the toast tells the user
        // positioning is under way.
        if (photoTag == 1) {
            this.cameraPathPeople = cameraPath;
            ToastUtils.show("拍照成功,获取定位数据...");
            //定位获取
            getLocationPermission();
        } else if (photoTag == 2) {
            // A contract camera shot skips location and goes straight to compression as a one-item
            // list.
            cameraPathContract = cameraPath;
            photoContracts.clear();
            photoContracts.add(cameraPathContract);
            //开始压缩
            handlePhoto1(photoContracts);
        }
    }

    @Override
    public void getLocationServiceResult(boolean isServiceEnabled) {
        // With the location service on, positioning starts and uploads the staff photo once a fix
        // arrives; otherwise openLocationServiceFail runs.
        if (isServiceEnabled) {
            getPosition();
        } else {
            openLocationServiceFail();
        }
    }


    /**
     * =============================== 上传照片 ===============================
     */
    private void handlePhoto(int photoTag, boolean isCarema, String cameraPath) {
        // Stops with a toast when there is no path, before any dialog opens.
        if (StringUtils.isEmpty(cameraPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog is closed in both compression callbacks.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, cameraPath, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);

                //上传定位信息
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                // Sent as "longitude,latitude" from the last fix saved in Storage. An album pick
                // reuses whatever fix was saved before.
                String po = locationInfo.getLon() + "," + locationInfo.getLat();

                // isShow is 1 for camera shots and 0 for album picks. The staff name and the
                // current time go with the upload.
                params.put("isShow", isCarema ? "1" : "0");
                params.put("position", po);
                params.put("address", StrUtil.getDefaultValue(locationInfo.getAddress()));
                params.put("userName", etName.getText().toString());//显示人员姓名
                params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));

                // Only tag 1 uploads here. The reply returns to showResult under code "1", which
                // appends the URL to the staff list.
                if (photoTag == 1) {
                    mPresenter.uploadPhoto(part, params, photoTag + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * 合同多选
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(List<String> list) {
        // Compresses the whole list in one call and uploads every part together. No location data
        // is attached.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, list, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                // Reply code "uploadPhotoContract" makes showResult append each returned URL to
                // the contract grid.
                mPresenter.uploadPhotos(parts, params, "uploadPhotoContract");
            }

            @Override
            public void onError(Throwable e) {
                //压缩失败
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * =============================== 设置默认数据 ===============================
     */
    private EntryEmployeeDetailsBean detailsBean;
    /**
     * Mirrors the contract switch. While it is false, onSubmit blanks every contract field and
     * sends an empty URL list.
     */
    private boolean isContractStatus = false;

    private void getDetailInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId", employeeId);
        // The reply is stored in detailsBean and drives setDefaultValue and the insurance default
        // in showResult.
        mPresenter.getNewEmployeeDetails(map, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
    }

    private void setDefaultValue(EntryEmployeeDetailsBean bean) {
        // Copies the loaded record into the form; null strings become empty text.
        etName.setText(bean.getRealName() == null ? "" : bean.getRealName());
        etJobNumber.setText(bean.getWorkNo() == null ? "" : bean.getWorkNo());
        tvPost.setText(StrUtil.getDefaultValue(bean.getUserRankName()));
        // Rebuilt from the record's post name and id so setSelectPosition and onSubmit work
        // without the post list being loaded.
        selectPeopleJobBean = new PeopleJobBean();
        selectPeopleJobBean.setEmpWorkName(tvPost.getText().toString());
        selectPeopleJobBean.setEmpWork(StrUtil.getDefaultValue(bean.getUserRank()));//岗位id
        etPhone.setText(bean.getUserContact() == null ? "" : bean.getUserContact());
        tvEntryTime.setText(bean.getEntryDate() == null ? "" : bean.getEntryDate());
        String entryTime = tvEntryTime.getText().toString();
        if (!StringUtils.isEmpty(entryTime)) {
            // Dates are read by fixed yyyy-MM-dd positions: characters 0-4, 5-7 and 8-10. A
            // shorter string leaves the picker on its current date.
            if (entryTime.length() >= 10) {
                yearEntry = Integer.parseInt(entryTime.substring(0, 4));
                monthEntry = Integer.parseInt(entryTime.substring(5, 7));
                dayEntry = Integer.parseInt(entryTime.substring(8, 10));
            }
        }
        tvResignTime.setText(bean.getDepartureDate() == null ? "" : bean.getDepartureDate());
        String resignTime = tvResignTime.getText().toString();
        if (!StringUtils.isEmpty(resignTime)) {
            if (resignTime.length() >= 10) {
                yearResign = Integer.parseInt(resignTime.substring(0, 4));
                monthResign = Integer.parseInt(resignTime.substring(5, 7));
                dayResign = Integer.parseInt(resignTime.substring(8, 10));
            }
        }

        // A saved staff photo replaces the list with one URL entry. With no URL, the list is left
        // as it was.
        if (!StringUtils.isEmpty(bean.getPhotoUrl())) {
            if (selectListPeople == null) {
                selectListPeople = new ArrayList<>();
            }
            selectListPeople.clear();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(bean.getPhotoUrl());
            selectListPeople.add(localMedia);
            adapterPhotoPeople.notifyDataSetChanged();
        }

        //合同信息
        EntryEmployeeDetailsBean.EmpContractInfoBean beanTemp = bean.getEmpContractInfo();
        // With no contract info, an empty bean stands in so the getters below give null values.
        if (beanTemp == null) {
            beanTemp = new EntryEmployeeDetailsBean.EmpContractInfoBean();
        }
        // startContract "1" turns the switch on and shows the contract section. This is separate
        // from contractStatus, which decides locking below.
        if (StrUtil.getDefaultValue(bean.getStartContract()).equals("1")) {//已签订合同
            isContractStatus = true;
            iconContractStatus.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_check));
            linContractInfo.setVisibility(View.VISIBLE);
        } else {//未签订合同
            isContractStatus = false;
            iconContractStatus.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_uncheck));
            linContractInfo.setVisibility(View.GONE);
        }

        // contractStatus "1" locks the switch, the three pickers (with their arrows removed) and
        // the amount; the values are still filled in below.
        if (beanTemp.getContractStatus() != null && beanTemp.getContractStatus().equals("1")) {
            iconContractStatus.setEnabled(false);
            tvContractNo.setEnabled(false);
            tvContractNo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvContractBody.setEnabled(false);
            tvContractBody.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvContractType.setEnabled(false);
            tvContractType.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            etSalary.setEnabled(false);//输入框不可编辑
        }
        tvContractNo.setText(beanTemp.getContractNo() == null ? "" : beanTemp.getContractNo());
        // The ids may be null here, unlike the display texts. onSubmit checks contractNoId with
        // StringUtils.isEmpty, which treats null as empty.
        contractNoId = beanTemp.getContractId();//合同编号id
        tvContractBody.setText(beanTemp.getEmployeeContractSubjecName() == null ? "" : beanTemp.getEmployeeContractSubjecName());//合同主体
        contractBodyId = beanTemp.getContractSubjec();//合同主体id
        tvContractType.setText(beanTemp.getEmployeeContractTypeName() == null ? "" : beanTemp.getEmployeeContractTypeName());//合同类型
        contractTypeId = beanTemp.getContractType();
        etSalary.setText(beanTemp.getContractMoney() == null ? "" : beanTemp.getContractMoney());//合同金额

        //合同图片
        adapterPhotoContract.getData().clear();
        if (CollectionUtils.isNotEmpty(beanTemp.getContractUrl())) {
            for (int i = 0; i < beanTemp.getContractUrl().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(beanTemp.getContractUrl().get(i));
                adapterPhotoContract.addData(localMedia);
            }
        }

        //如果合同已经签订
        if (!StringUtils.isEmpty(beanTemp.getContractStatus()) && beanTemp.getContractStatus().equals("1")) {
            // A signed contract caps the grid at its current size and turns editing off, so no
            // photo can be added. Otherwise the cap and editing go back to their defaults.
            adapterPhotoContract.setMaxSelect(adapterPhotoContract.getData().size());//最大数目是当前集合的数目
            adapterPhotoContract.setEditModel(false);
        } else {
            adapterPhotoContract.setMaxSelect(maxSelectPhotoContract);
            adapterPhotoContract.setEditModel(true);
        }
        adapterPhotoContract.notifyDataSetChanged();

        etEmergencyName.setText(bean.getEmergencyContact() == null ? "" : bean.getEmergencyContact());//紧急联系人
        // Emergency name and phone are filled last; onSubmit requires both.
        etEmergencyPhone.setText(bean.getFamilyContact() != null ? bean.getFamilyContact() : "");//紧急联系人电话

    }

    /**
     * 监听提交
     */
    public void onSubmit() {
        // Checks run in order and stop at the first failure with a toast. The phone must be
        // exactly 11 characters, and the contract number is required only while the switch is on.
        if (etName.getText().toString().equals("")) {
            ToastUtils.show("请输入入职员工姓名");
            return;
        }
        if (etJobNumber.getText().toString().equals("")) {
            ToastUtils.show("请输入入职员工工号");
            return;
        }
        if (tvPost.getText().toString().equals("") || selectPeopleJobBean == null) {
            ToastUtils.show("请选择岗位");
            return;
        }
        if (etPhone.getText().toString().equals("") || etPhone.getText().toString().length() != 11) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (tvEntryTime.getText().toString().equals("")) {
            ToastUtils.show("请选择入职时间");
            return;
        }

        if (CollectionUtils.isEmpty(selectListPeople)) {
            ToastUtils.show("请上传员工照片");
            return;
        }

        if (etEmergencyName.getText().toString().equals("")) {
            ToastUtils.show("请输入紧急联系人");
            return;
        }
        if (etEmergencyPhone.getText().toString().equals("")) {
            ToastUtils.show("请输入紧急联系人电话");
            return;
        }
        if (isContractStatus && (tvContractNo.getText().toString().equals("") || StringUtils.isEmpty(contractNoId))) {
            ToastUtils.show("请选择合同编号");
            return;
        }
        // Only entries with an uploaded URL are sent; entries without one are dropped.
        List<String> contractPhotos = new ArrayList<>();
        for (LocalMedia media : adapterPhotoContract.getData()) {
            if (media != null) {
                if (!StringUtils.isEmpty(media.getPathUrl())) {
                    contractPhotos.add(media.getPathUrl());
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("realName", etName.getText().toString());
        map.put("workNo", etJobNumber.getText().toString());
        map.put("userRank", selectPeopleJobBean.getEmpWork());//岗位id
        map.put("userContact", etPhone.getText().toString());
        map.put("entryDate", tvEntryTime.getText().toString());
        // The first staff photo's URL; the emptiness check above guarantees an entry exists.
        map.put("photo", selectListPeople.get(0).getPathUrl());//图片上传是连接

        map.put("startContract", isContractStatus ? "1" : "0");
        map.put("contractId", !isContractStatus ? "" : contractNoId);
        map.put("contractSubjec", !isContractStatus ? "" : contractBodyId);
        map.put("contractType", !isContractStatus ? "" : contractTypeId);
        map.put("contractMoney", isContractStatus ? etSalary.getText().toString() : "");
        map.put("contractUrl", !isContractStatus ? new ArrayList<>() : contractPhotos);
        map.put("emergencyContact", etEmergencyName.getText().toString());
        map.put("familyContact", etEmergencyPhone.getText().toString());
        // The first selected insurance type, or an empty string when none is selected.
        map.put("insuranceType", getSelectInsuranceType());

        // Only an update carries employeeId and departureDate, which may be an empty string after
        // clearing.
        if (StringUtils.isEmpty(employeeId)) {//新增入职
            mPresenter.newEmployeeCreate(map, URLs.NEW_EMPLOYEE_CREATE_URL);
        } else {
            map.put("employeeId", employeeId);
            map.put("departureDate", tvResignTime.getText().toString());
            mPresenter.newEmployeeUpdate(map, URLs.NEW_EMPLOYEE_UPDATE_URL);
        }
    }

    public void onMyClick(View view) {
        // One guard against quick repeat taps covers every view routed here by initViews.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.tv_auto_phone) {
            onAutoPhone();
        } else if (id == R.id.tv_post) {//岗位
            // The post list is fetched on the first tap and cached afterwards. When the fetch
            // returns, showResult opens the dialog.
            if (CollectionUtils.isEmpty(peopleJobBeanList)) {
                getPost();
            } else {
                showPeopleJobDialog();
            }
        } else if (id == R.id.tv_entry_time) {//入职日期
            selectEntryTime();
        } else if (id == R.id.tv_resign_time) {//离职日期，置空
            selectResignTime();
        } else if (id == R.id.icon_contract_status) {//合同开启按钮
            // Icon and visibility are computed from the old value, then the flag flips. When off,
            // a tap shows the checked icon and the section, and the flag becomes true.
            iconContractStatus.setBackground(ContextCompat.getDrawable(this, isContractStatus ? R.mipmap.icon_cb_oil_uncheck : R.mipmap.icon_cb_oil_check));
            linContractInfo.setVisibility(isContractStatus ? View.GONE : View.VISIBLE);
            isContractStatus = !isContractStatus;
        } else if (id == R.id.tv_contract_no) {//合同编号，根据需要选择
            // Once a dialog holds data it is shown directly. Otherwise its list is fetched and
            // showResult opens it after preselecting. The subject and type branches work the same
            // way.
            if (dialogContractNo == null) {
                initDialogContractNo();
            }
            if (ObjectUtils.isEmpty(dialogContractNo.getData())) {
                contractNo();
            } else {
                dialogContractNo.show();
            }

        } else if (id == R.id.tv_contract_body) {//合同主体
            if (dialogContractBody == null) {
                initDialogContractBody();
            }
            if (ObjectUtils.isEmpty(dialogContractBody.getData())) {
                contractBody();
            } else {
                dialogContractBody.show();
            }
        } else if (id == R.id.tv_contract_type) {//合同类型
            if (dialogContractType == null) {
                initDialogContractType();
            }
            if (ObjectUtils.isEmpty(dialogContractType.getData())) {
                contractType();
            } else {
                dialogContractType.show();
            }
        } else if (id == R.id.tv_submit) {//提交
            onSubmit();
        }
    }

    /**
     * Delivered on the main thread because both branches update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType eventType) {
        // Event -1250 carries a list of uploaded items, and each is appended to the staff photo
        // list.
        if (eventType.getEventCode() == -1250) {
            List<UploadBean> list = (List<UploadBean>) eventType.getAnyData();
            for (UploadBean bean : list) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                selectListPeople.add(localMedia);
                adapterPhotoPeople.notifyItemChanged(selectListPeople.size() - 1, 0);
            }
        } else if (eventType.getEventCode() == -1157) {
            // Event -1157 reloads the details only when its data is an empty string. This screen
            // posts -1157 with "1" after a save, which does not reload here.
            if (eventType.getAnyData().equals("")) {
                getDetailInfo();
            }
        }
    }

    /**
     * =============================== 保险类型 ===============================
     */
    //获取保险列表
    private void getInsuranceTypeList() {
        // The reply arrives in showResult under INSURANCE_TYPE_LIST_URL, which fills the adapter
        // and applies the default selection.
        mPresenter.getInsuranceTypeList(URLs.INSURANCE_TYPE_LIST_URL);
    }

    private void initAdapter() {
        // Clicks are ignored while the adapter is empty; otherwise the clicked option becomes the
        // only selected one.
        insuranceTypeAdapter = new InsuranceTypeAdapter(new InsuranceTypeAdapter.OnMyClickLister() {
            @Override
            public void onClick(InsuranceTypeListBean bean) {
                if (CollectionUtils.isEmpty(insuranceTypeAdapter.getData())) {
                    return;
                }
                setAdapterSelect(bean);
            }
        });
        insuranceTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        insuranceTypeRecyclerView.setAdapter(insuranceTypeAdapter);
    }

    private void setAdapterSelect(InsuranceTypeListBean bean) {
        // Clears every flag before marking the clicked bean, then redraws the whole list.
        for (InsuranceTypeListBean item : insuranceTypeAdapter.getData()) {
            item.setSelect(false);
        }
        bean.setSelect(true);
        insuranceTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Runs both when the insurance list arrives and when details arrive. Whichever comes second
     * finds both present and applies the default. It sets flags without clearing earlier ones.
     */
    private void setDefaultInsuranceTypeSelect() {
        List<InsuranceTypeListBean> datas = insuranceTypeAdapter.getData();
        if (CollectionUtils.isEmpty(datas)) {
            return;
        }

        //新增员工 默认选中类型3，没有则选第一个
        if (TextUtils.isEmpty(employeeId)) {
            // The helper cannot return null here, because the list was checked for emptiness
            // above.
            getInsuranceTypeListBeanFromList().setSelect(true);
        } else if (null != detailsBean) {
            String insuranceType = detailsBean.getInsuranceType();
            //未设置保险类型时取默认类型
            if (TextUtils.isEmpty(insuranceType)) {
                getInsuranceTypeListBeanFromList().setSelect(true);
            } else {
                // Every option whose type equals the saved one is marked. If none matches, nothing
                // is selected, and getSelectInsuranceType then sends an empty string.
                for (InsuranceTypeListBean listBean : datas) {
                    if (ObjectUtils.equals(insuranceType, listBean.getInsuranceType())) {
                        listBean.setSelect(true);
                    }
                }
            }

        }
        insuranceTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Prefers the option with type "3", else the first. It returns null only for an empty list.
     */
    private InsuranceTypeListBean getInsuranceTypeListBeanFromList() {
        InsuranceTypeListBean bean = null;
        List<InsuranceTypeListBean> insuranceTypeListBeanList = insuranceTypeAdapter.getData();
        if (CollectionUtils.isEmpty(insuranceTypeListBeanList)) {
            return bean;
        }
        for (InsuranceTypeListBean listBean : insuranceTypeListBeanList) {
            if (TextUtils.equals(listBean.getInsuranceType(), "3")) {
                return listBean;
            }
        }
        return insuranceTypeListBeanList.get(0);
    }

    /**
     * Returns the first selected option's type.
     */
    private String getSelectInsuranceType() {
        List<InsuranceTypeListBean> datas = insuranceTypeAdapter.getData();
        if (CollectionUtils.isEmpty(datas)) {
            return "";
        }
        for (InsuranceTypeListBean bean : datas) {
            if (bean.isSelect()) {
                return bean.getInsuranceType();
            }
        }
        return "";
    }


    //定义是否是新增还是修改员工信息
    private boolean checkChange() {
        // True means the back action closes at once: for a new hire, or before the details have
        // loaded. When editing with loaded details it is always false, so onFinish asks for
        // confirmation whether or not anything changed.
        if (StringUtils.isEmpty(employeeId)) {
            return true;
        }

        if (detailsBean == null) {
            return true;
        }

        return false;
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        // All requests in this screen go through this presenter, and it reports back through
        // showResult.
        return new PersonnelPresenter(this);
    }

    @Override
    public View getStatusBarView() {
        // The toolbar is the view the status bar styling is applied to.
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry_work_outside;
    }


    @Override
    public void initEventAndData() {
        // Registers for events first and injects employeeId before anything reads it. initViews
        // must come before any code that touches a view.
        EventBusUtils.register(this);
        ARouter.getInstance().inject(this);
        initViews();

        // The title depends on the injected employeeId, so it is set after injection.
        tvTitle = findViewById(R.id.auto_toolbar).findViewById(R.id.title_content);
        if (StringUtils.isEmpty(employeeId)) {
            tvTitle.setText("办理入职");
        } else {
            tvTitle.setText("档案完善");
        }

        // The toolbar back button follows the same rule as the hardware back key in onKeyDown.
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

        //离职时间仅在编辑已有员工时显示
        linResignTime.setVisibility(StringUtils.isEmpty(employeeId) ? View.GONE : View.VISIBLE);

        // The switch starts off; setDefaultValue may turn it on later.
        iconContractStatus.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_cb_oil_uncheck));
        isContractStatus = false;
        linContractInfo.setVisibility(View.GONE);

        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // Both pickers default to today's date until saved dates replace it.
        yearEntry = yearResign = Integer.parseInt(TimeUtils.getNowString(format));
        format = new SimpleDateFormat("MM");
        monthEntry = monthResign = Integer.parseInt(TimeUtils.getNowString(format));
        format = new SimpleDateFormat("dd");
        dayEntry = dayResign = Integer.parseInt(TimeUtils.getNowString(format));

        // Underline colors follow focus for the four main inputs.
        configFocus(etName, viewName);
        configFocus(etJobNumber, viewJobNumber);
        configFocus(etPhone, viewPhone);
        configFocus(etSalary, viewSalary);
        configPhone();
        configSalary();
        // All three contract dialogs are created here, ahead of any tap.
        initDialogContractNo();
        initDialogContractBody();
        initDialogContractType();

        initPhotoPeople();
        initContractPhoto();

        //输入框焦点变化
        colorGreen = ContextCompat.getColor(this, R.color.base_color_75D126);
        colorGrey = ContextCompat.getColor(this, R.color.base_color_e6e6e6);
        // The emergency inputs get the same focus coloring through the cached colors.
        etEmergencyName.setOnFocusChangeListener((v, hasFocus) -> viewEmergencyName.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etEmergencyPhone.setOnFocusChangeListener((v, hasFocus) -> viewEmergencyPhone.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        // The insurance adapter must exist before its list arrives in showResult.
        initAdapter();
    }

    @Override
    public void showResult(Object o, String code) {
        // Every presenter reply lands here. The code is either an endpoint constant or a fixed
        // string naming the request.
        if (code.equals(URLs.INSURANCE_TYPE_LIST_URL)) {
            if (o == null) return;
            List<InsuranceTypeListBean> datas = (List<InsuranceTypeListBean>) o;
            if (CollectionUtils.isNotEmpty(datas)) {
                insuranceTypeAdapter.setNewData(datas);
                // The default selection is applied only after the new list is in the adapter.
                setDefaultInsuranceTypeSelect();
            }
        } else {
            // Code "1" is the staff photo upload from handlePhoto. Only the first returned item is
            // used.
            if ("1".equals(code)) {
                if (o == null) return;
                List<UploadBean> list = (List<UploadBean>) o;
                if (list.size() == 0) return;
                UploadBean bean = list.get(0);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getUrl());
                selectListPeople.add(localMedia);
                adapterPhotoPeople.notifyItemChanged(selectListPeople.size() - 1, 0);
            } else if ("uploadPhotoContract".equals(code)) {
                // Contract uploads can return several items, and each becomes one grid entry.
                List<UploadBean> list = (List<UploadBean>) o;
                if (list == null) return;
                if (!ObjectUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(list.get(i).getUrl());
                        adapterPhotoContract.addData(localMedia);
                    }
                }
            } else if ("codeCreateWorkNo".equals(code)) {
                // The generated work number, requested in isStart for a new hire, fills the job
                // number field.
                CreateWorkNoBean bean = (CreateWorkNoBean) o;
                if (bean == null || bean.getWorkNo() == null) return;
                etJobNumber.setText(bean.getWorkNo());
            } else if ("codeEmployeeWork".equals(code)) {
                // Stored even when empty; showPeopleJobDialog clears the post in that case.
                peopleJobBeanList = (List<PeopleJobBean>) o;
                showPeopleJobDialog();
            } else if ("codeCreateUserContact".equals(code)) {
                CreateUserContactBean bean = (CreateUserContactBean) o;
                if (bean != null) {
                    etPhone.setText(bean.getUserContact());
                }
            } else if ("codeCheckPhone".equals(code)) {
                //手机号校验结果不做处理
            } else if ("codeContractNo".equals(code)) {
                // An empty list shows a toast and no dialog, so the next tap requests it again.
                List<EntryContractNoBean> list = (List<EntryContractNoBean>) o;
                if (ObjectUtils.isEmpty(list)) {
                    ToastUtils.show("未查询到合同编号");
                    return;
                }
                if (dialogContractNo == null) {
                    initDialogContractNo();
                }
                dialogContractNo.setData(list);
                //已经在弹框和数据建立关系之后选中
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(contractNoId)) {
                        dialogContractNo.setSelectPosition(i);
                    }
                }
                dialogContractNo.show();
            } else if ("codeContractBody".equals(code)) {
                List<EntryContractBodyBean> list = (List<EntryContractBodyBean>) o;
                // An empty subject list shows a toast instead of an empty dialog.
                if (ObjectUtils.isEmpty(list)) {
                    ToastUtils.show("未查询到合同主体");
                    return;
                }
                if (dialogContractBody == null) {
                    initDialogContractBody();
                }
                dialogContractBody.setData(list);
                //已经在弹框和数据建立关系之后选中
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSdCode().equals(contractBodyId)) {
                        dialogContractBody.setSelectPosition(i);
                    }
                }
                dialogContractBody.show();
            } else if ("codeContractType".equals(code)) {
                List<EntryContractTypeBean> list = (List<EntryContractTypeBean>) o;
                // An empty type list shows a toast instead of an empty dialog.
                if (ObjectUtils.isEmpty(list)) {
                    ToastUtils.show("未查询到合同类型");
                    return;
                }
                if (dialogContractType == null) {
                    initDialogContractType();
                }
                dialogContractType.setData(list);
                //已经在弹框和数据建立关系之后选中
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSdCode().equals(contractTypeId)) {
                        dialogContractType.setSelectPosition(i);
                    }
                }
                dialogContractType.show();
            } else if (URLs.GET_NEW_EMPLOYEE_DETAILS_URL.equals(code)) {
                // Stored before use so checkChange and setDefaultInsuranceTypeSelect can read it.
                detailsBean = (EntryEmployeeDetailsBean) o;
                if (detailsBean != null) {
                    setDefaultValue(detailsBean);
                    setDefaultInsuranceTypeSelect();
                }
            } else if (URLs.NEW_EMPLOYEE_CREATE_URL.equals(code)) {
                // Only a reply of the expected type counts as a successful create.
                if (o instanceof EmployeeCreateBean) {
                    EmployeeCreateBean bean = (EmployeeCreateBean) o;
                    ToastUtils.show("员工创建成功");
                    // Posts -1157 with "1" to tell other subscribers that a save happened.
                    EventBusUtils.post(-1157, "1");

                    // When an id comes back, the archive screen opens for the new employee with
                    // typeTag 1. The form closes either way.
                    if (bean != null && !StringUtils.isEmpty(bean.getEmployerId())) {
                        ARouter.getInstance()
                                .build("/contacts/personnelArchivesOutSideActivity")
                                .withString("employeeId", bean.getEmployerId())
                                .withInt("typeTag", 1)
                                .navigation(this);
                    }
                    finish();
                }
            } else if (URLs.NEW_EMPLOYEE_UPDATE_URL.equals(code)) {
                ToastUtils.show("提交成功");
                // Same notification as after a create, then the form closes.
                EventBusUtils.post(-1157, "1");
                finish();
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void isStart() {
        // The insurance list is always requested. The remaining requests depend on whether this is
        // a new hire.
        getInsuranceTypeList();
        if (StringUtils.isEmpty(employeeId)) {
            // A new hire gets a generated work number and the last-used post. Malformed saved JSON
            // is ignored, leaving the post unset.
            createWorkNo();
            String json = SPUtils.getInstance().getString("PeopleJobBean");
            if (!TextUtils.isEmpty(json)) {
                try {
                    selectPeopleJobBean = GsonUtils.fromJson(json, PeopleJobBean.class);
                    tvPost.setText(StrUtil.getDefaultValue(selectPeopleJobBean.getEmpWorkName()));
                } catch (Exception e) {
                    // ignore
                }
            }
        } else {
            // Editing loads the saved record, which setDefaultValue applies when it arrives.
            getDetailInfo();
        }
    }

    private void createWorkNo() {
        HttpParams params = new HttpParams(URLs.CREATE_WORK_NO);
        // showResult puts the reply into etJobNumber.
        mPresenter.createWorkNo(params);
    }

    private void initViews() {
        etName = findViewById(R.id.et_name);
        viewName = findViewById(R.id.view_name);
        etJobNumber = findViewById(R.id.et_job_number);
        viewJobNumber = findViewById(R.id.view_job_number);
        tvPost = findViewById(R.id.tv_post);
        etPhone = findViewById(R.id.et_phone);
        viewPhone = findViewById(R.id.view_phone);
        tvEntryTime = findViewById(R.id.tv_entry_time);
        linResignTime = findViewById(R.id.lin_resign_time);
        tvResignTime = findViewById(R.id.tv_resign_time);
        rvPhotoPeople = findViewById(R.id.rv_photo);
        iconContractStatus = findViewById(R.id.icon_contract_status);
        linContractInfo = findViewById(R.id.lin_contract_info);
        tvContractNo = findViewById(R.id.tv_contract_no);
        tvContractBody = findViewById(R.id.tv_contract_body);
        tvContractType = findViewById(R.id.tv_contract_type);
        etSalary = findViewById(R.id.et_salary);
        viewSalary = findViewById(R.id.view_salary);
        etEmergencyName = findViewById(R.id.et_emergency_name);
        viewEmergencyName = findViewById(R.id.view_emergency_name);
        etEmergencyPhone = findViewById(R.id.et_emergency_phone);
        viewEmergencyPhone = findViewById(R.id.view_emergency_phone);
        insuranceTypeRecyclerView = findViewById(R.id.insuranceTypeRecyclerView);
        rvPhotoContract = findViewById(R.id.rv_photo_contract);

        // Every clickable item is routed through onMyClick, which guards against double taps.
        findViewById(R.id.tv_auto_phone).setOnClickListener(this::onMyClick);
        tvPost.setOnClickListener(this::onMyClick);
        tvEntryTime.setOnClickListener(this::onMyClick);
        tvResignTime.setOnClickListener(this::onMyClick);
        iconContractStatus.setOnClickListener(this::onMyClick);
        tvContractNo.setOnClickListener(this::onMyClick);
        tvContractBody.setOnClickListener(this::onMyClick);
        tvContractType.setOnClickListener(this::onMyClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onMyClick);

    }

    private void onFinish() {
        //信息未保存时的退出确认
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

    private TextView tvTitle;

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and releases the location helper, if one was created.
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back is handled. After showing the dialog it returns true, so
        // the default back handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (checkChange()) {
                    finish();
                    return false;
                } else {
                    onFinish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
