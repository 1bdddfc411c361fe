/*
 * Runs one Android screen for registering a new employee or, when an employeeId is routed in,
 * completing an existing employee's record. Views are bound in initViews and wired in
 * initEventAndData. Every server call goes through the personnel presenter, and each reply comes
 * back through showResult(Object, String), where the string tag picks the handler. photoTag is
 * shared state that decides which flow an image belongs to: 0 for ID-card OCR, 1 for the photoUrl
 * grid, 2 for the idcardImgBackUrl grid. The camera, album, picker and EventBus callbacks all read
 * it. Choosing a post in new-entry mode fetches an approval configuration, and onSubmit then
 * requires an approver for every step before it sends insertPerson or updatePerson.
 */
package com.obravik.contacts_module.ui.personnel.inside.entry;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.AllConfigAdapter;
import com.obravik.contacts_module.ui.personnel.dialog.EntryPhotoDialog;
import com.obravik.contacts_module.ui.personnel.inside.utils.InsideRouterUtils;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AuditUserBean;
import com.obravik.network_library.model.CreateUserContactBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.people.AllConfigBean;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.Serializable;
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
 * describe：人事档案-办理入职
 */
@Route(path = "/contacts/entryWorkInsideActivity")
@SuppressLint("SimpleDateFormat")
public class EntryWorkInsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    /**
     * 姓名
     */
    EditText etName;
    /**
     * Underline under the name field; configFocus switches its color between the focused and
     * unfocused colors.
     */
    View viewName;
    /**
     * 工号
     */
    EditText etJobNumber;
    /**
     * 手机号码
     */
    EditText etPhone;
    View viewPhone;
    /**
     * 身份证号码
     */
    EditText etIdcardNo;
    View viewIdcardNo;
    /**
     * 组织部门
     */
    TextView orgTextView;
    View viewJobNumber;
    ImageView orgImageView;
    /**
     * 岗位
     */
    TextView tvPost;
    ImageView postImageView;
    /**
     * 入职时间
     */
    TextView tvEntryTime;
    /**
     * 薪资标准
     */
    EditText etSalary;
    View viewSalary;
    TextView personTextView;
    LinearLayout linShow;

    /**
     * Uploaded images for the photoUrl grid. The adapter is capped at one item, and onSubmit sends
     * only element 0.
     */
    private List<LocalMedia> selectListPeople;
    /**
     * Filled by ARouter.inject from the route extra "employeeId". When it is empty the screen
     * registers a new employee; otherwise it loads and updates that employee.
     */
    @Autowired(name = "employeeId")
    String employeeId;
    RecyclerView rvPhotoPeople;
    private GridImageAdapter adapterPhotoPeople;
    /**
     * Built anew on each showPeopleJobDialog call when workList is non-empty; it is also read by
     * the empty-list branch there.
     */
    private PinYinSelectDialog<DictListBean> dialogPost;
    /**
     * Post dictionary fetched under DICTLIST_TYPE. It stays null until the first post click
     * triggers getJobPost.
     */
    private List<DictListBean> workList;
    /**
     * Camera file path for the back grid, passed straight to handlePhoto without a location fix.
     */
    private String backCameraPathPeople;
    /**
     * Kept in a field so the watcher can detach itself while it rewrites etSalary, which stops
     * setText from re-entering afterTextChanged.
     */
    private TextWatcher watcherSalary;
    /**
     * Text of etSalary just before the current edit. It is restored whenever the new text breaks a
     * rule.
     */
    private String strSalary = "";
    /**
     * Cursor position captured with strSalary, restored along with it on rejection.
     */
    private int cursorSalary = -1;
    /**
     * Selects the image flow. 0 is set by onOcr0, 1 by the photoUrl grid's add button and 2 by the
     * back grid's add button. -1 means no flow has started yet.
     */
    private int photoTag = -1;
    private AllConfigAdapter allConfigAdapter;
    /**
     * Starts at -1 so the very first afterTextChanged on etPhone never calls checkPhone. After
     * that first change it stays 0.
     */
    private int phoneCount = -1;
    /**
     * True in new-entry mode. isStart clears it when an employeeId is present, which locks the org
     * and post fields.
     */
    private boolean selectJob = true;
    /**
     * Location-permission dialog. Once created it is never reset, so gaodeLocationFailt shows it
     * only the first time.
     */
    private PubDialog dialogs;

    /**
     * Created lazily by getPosition and destroyed in onDestroy.
     */
    private LocationUtil locationUtils;
    /**
     * Camera path for the photoUrl grid, held until getPosition obtains a fix and hands it to
     * handlePhoto.
     */
    private String cameraPathPeople;
    /**
     * Approval configuration for the chosen post. When it is non-null, onSubmit demands approvers
     * and adds it as busProcessEntity. Picking a new post resets it to null.
     */
    private AllConfigBean allConfigBean;
    /**
     * Approver steps taken from allConfigBean, shown in bottomRecyclerView once the user confirms
     * showConfirmDialog.
     */
    List<AllConfigBean.BusProcessConfigList> busProcessConfigList;
    LinearLayout bottomLinearLayout;
    RecyclerView bottomRecyclerView;
    /**
     * dayEntry, monthEntry and yearEntry hold the picker's current date. They are seeded with
     * today, replaced by a loaded entryDate, and updated on each pick.
     */
    private int dayEntry;
    private int monthEntry;
    private int yearEntry;
    private TextView tvTitle;
    /**
     * Sent as the dataType parameter of the dictionary request and also used as that request's
     * reply tag.
     */
    private String DICTLIST_TYPE = "YGZW";

    /**
     * Employee record loaded in edit mode. checkChange treats null as nothing to confirm on exit.
     */
    private EmployeeInfoBean detailsBean;

    private GridImageAdapter backAdapterPhotoPeople;
    RecyclerView backRecyclerView;
    private List<LocalMedia> backSelectListPeople;
    /**
     * URL of the ID-card image from OCR or from the loaded record. It controls linShow's
     * visibility and is sent as idcardImgUrl.
     */
    private String ocrIdcardPhoto0;
    /**
     * address, birthday and racialName are never typed by the user. They come only from OCR or the
     * loaded record and are sent as empty strings otherwise.
     */
    private String address;
    private String birthday;
    private String racialName;
    /**
     * Presenter tag for the submit call. onSubmit switches it to "updatePerson" when an employeeId
     * is present, and showResult branches on the same string.
     */
    private String code = "insertPerson";
    /**
     * Post picked in the dialog or rebuilt from the loaded record. Its dataCode is sent as
     * jobCode.
     */
    private DictListBean selectDictListBean;
    /**
     * orgId and orgName come from the org tree result (request 136) or the loaded record. orgName
     * is sent only in update mode.
     */
    private String orgId;
    private String orgName;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * In new-entry mode, prefills the org label with the stored project name. In edit mode,
     * requests the record and hides the org and post arrows. Uses the views bound in initViews.
     */
    @Override
    public void isStart() {
        if (StringUtils.isEmpty(employeeId)) {
            LoginBean.ProjectListBean ProjectInfo = Storage.getInstance().getProjectInfo();
            if (ProjectInfo != null) {
                orgTextView.setText(StrUtil.getDefaultValue(ProjectInfo.getProjectName()));
            }
        } else {
            //初始化页面数据
            getDetailInfo();
            // With the arrows gone and selectJob false, onMyClick answers org and post taps with a
            // toast instead of a picker.
            postImageView.setVisibility(View.GONE);
            orgImageView.setVisibility(View.GONE);
            selectJob = false;
        }
    }

    /**
     * Returns true, meaning leave without asking, in new-entry mode or while the edit-mode record
     * has not loaded. Once detailsBean exists, leaving goes through the onFinish confirmation.
     * Field contents are not compared.
     */
    private boolean checkChange() {
        if (StringUtils.isEmpty(employeeId)) {
            return true;
        } else {
            return detailsBean == null;
        }
    }

    private void getDetailInfo() {
        // The request URL is built by appending employeeId to the path.
        // GET_NEW_EMPLOYEE_DETAILS_URL is passed as the tag that showResult matches to hand the
        // reply to setDefaultValue.
        String url = "/salary/app/employeeInfo/" + employeeId;
        mPresenter.getNewToEmployeeDetails(url, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry_work_inside;
    }

    /**
     * Binds every form view and routes all clickable ones into onMyClick, except the preview and
     * OCR entries, which get their own handlers.
     */
    private void initViews() {
        etName = findViewById(R.id.et_name);
        viewName = findViewById(R.id.view_name);
        etJobNumber = findViewById(R.id.et_job_number);
        viewJobNumber = findViewById(R.id.view_job_number);
        orgTextView = findViewById(R.id.orgTextView);
        orgImageView = findViewById(R.id.orgImageView);
        tvPost = findViewById(R.id.tv_post);
        postImageView = findViewById(R.id.postImageView);
        etPhone = findViewById(R.id.et_phone);
        viewPhone = findViewById(R.id.view_phone);
        etIdcardNo = findViewById(R.id.et_idcard_no);
        viewIdcardNo = findViewById(R.id.view_idcard_no);
        linShow = findViewById(R.id.lin_show);
        tvEntryTime = findViewById(R.id.tv_entry_time);
        rvPhotoPeople = findViewById(R.id.rv_photo);
        backRecyclerView = findViewById(R.id.backRecyclerView);
        etSalary = findViewById(R.id.et_salary);
        viewSalary = findViewById(R.id.view_salary);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        personTextView = findViewById(R.id.personTextView);
        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        findViewById(R.id.tv_show).setOnClickListener(v -> tvShow());
        findViewById(R.id.tv_auto_phone).setOnClickListener(this::onMyClick);
        tvPost.setOnClickListener(this::onMyClick);
        postImageView.setOnClickListener(this::onMyClick);
        tvEntryTime.setOnClickListener(this::onMyClick);
        findViewById(R.id.tv_resign_time).setOnClickListener(this::onMyClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onMyClick);
        orgTextView.setOnClickListener(this::onMyClick);
        orgImageView.setOnClickListener(this::onMyClick);
        findViewById(R.id.ocrLinearLayout).setOnClickListener(v -> onOcr0());
    }

    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        // Must run before the employeeId test below. Otherwise the field is still empty and the
        // title always reads as new entry.
        ARouter.getInstance().inject(this);
        initViews();
        tvTitle = findViewById(R.id.auto_toolbar).findViewById(R.id.title_content);
        if (StringUtils.isEmpty(employeeId)) {
            tvTitle.setText("办理入职");
        } else {
            tvTitle.setText("档案完善");
        }
        //toolbar返回
        findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkChange()) {
                    finish();
                } else {
                    onFinish();
                }
            }
        });
        // Splits today's date into three ints, so the picker opens on today until a loaded
        // entryDate or a pick replaces them.
        yearEntry = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        monthEntry = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("MM")));
        dayEntry = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("dd")));
        //输入框焦点改变颜色
        configFocus(etName, viewName);
        configFocus(etPhone, viewPhone);
        configFocus(etIdcardNo, viewIdcardNo);
        configFocus(etSalary, viewSalary);
        //手机号码输入满11位时回调接口判断是否已注册
        configPhone();
        //文本录入限制
        configSalary();
        //初始化相册列表
        initPhotoPeople();
        //身份证反面图片
        initBackPhotoPeople();
        // The approver adapter starts empty. showConfirmDialog fills it only after the user
        // accepts the approval notice.
        allConfigAdapter = new AllConfigAdapter();
        bottomRecyclerView.setAdapter(allConfigAdapter);
        // Tapping an approver's add icon opens a chooser over that step's candidates. A step with
        // no candidate list only gets a toast.
        allConfigAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.addImageView) {
                AllConfigBean.BusProcessConfigList busProcessConfigList = allConfigAdapter.getItem(position);
                List<AuditUserBean> data = busProcessConfigList.getUserList();
                if (CollectionUtils.isNotEmpty(data)) {
                    showMySelectDialog(data, busProcessConfigList, position);
                } else {
                    ToastUtils.show("未找到候选人列表");
                }
            }
        });
        // The person label shows the employer name from the stored login, when a login is stored.
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null) {
            String employerName = loginBean.getEmployerName();
            personTextView.setText(StrUtil.getDefaultValue(employerName));
        }
    }

    /**
     * The chooser writes the picked user's code and name into the step, marks it edited, and
     * refreshes only that row. onSubmit then sees a non-empty userCode for the step.
     */
    private void showMySelectDialog(List<AuditUserBean> data, AllConfigBean.BusProcessConfigList busProcessConfigList, int position) {
        MySelectDialog dialog = new MySelectDialog<>(EntryWorkInsideActivity.this);
        dialog.setOnItemClickListener((adapter, view, position1) -> {
            AuditUserBean item = data.get(position1);
            busProcessConfigList.setUserCode(StrUtil.getDefaultValue(item.getUserCode()));
            busProcessConfigList.setRealName(StrUtil.getDefaultValue(item.getRealName()));
            busProcessConfigList.setEdit(true);
            allConfigAdapter.notifyItemChanged(position);
        });
        dialog.show();
        // Data is set after show(), and the current approver is highlighted afterwards by matching
        // userCode. A step with no userCode leaves nothing preselected.
        dialog.setData(data);
        String userCode = busProcessConfigList.getUserCode();
        if (TextUtils.isEmpty(userCode) || CollectionUtils.isEmpty(data)) {
            return;
        }
        // Only the first match is selected; the loop returns as soon as it finds one.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getUserCode(), userCode)) {
                dialog.setSelectPosition(i);
                return;
            }
        }
    }

    /**
     * The listener swaps the underline color on focus. Clearing focus and forcing the unfocused
     * color makes the initial state match no matter which field the layout focused.
     */
    private void configFocus(EditText editText, View needChangeView) {
        editText.setOnFocusChangeListener((v, hasFocus) -> needChangeView.setBackgroundColor(ContextCompat.getColor(atys, hasFocus ? R.color.base_color_75D126 : R.color.base_color_e6e6e6)));
        editText.clearFocus();
        needChangeView.setBackgroundColor(ContextCompat.getColor(atys, R.color.base_color_e6e6e6));
    }

    /**
     * Watches etPhone so a complete 11-character number triggers a registration check through
     * checkPhone.
     */
    private void configPhone() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The guard skips the first change only. Later, each change that leaves exactly 11
                // characters calls checkPhone again, including re-edits that end at 11.
                if (phoneCount != -1) {
                    if (s.toString().length() == 11) {
                        checkPhone();
                    }
                }
                phoneCount = 0;
            }
        });
    }


    /**
     * Sends the current phone text as userContact. The "codeCheckPhone" reply branch in showResult
     * does nothing with the result.
     */
    private void checkPhone() {
        HttpParams httpParams = new HttpParams(URLs.ENTRY_CHECK_PHONE);
        httpParams.put("userContact", etPhone.getText().toString());
        mPresenter.checkPhone(httpParams);
    }

    /**
     * Keeps etSalary to a non-negative amount with at most two decimals. Invalid input is reverted
     * to strSalary at cursorSalary, with the watcher detached during the rewrite.
     */
    private void configSalary() {
        watcherSalary = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so strSalary and cursorSalary always describe the last
                // accepted text.
                strSalary = s.toString();
                cursorSalary = etSalary.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot is rejected. For example, typing "." into an empty field reverts
                // to "".
                if (s.toString().startsWith(".")) {
                    etSalary.removeTextChangedListener(watcherSalary);
                    etSalary.setText(strSalary);
                    etSalary.setSelection(cursorSalary);
                    etSalary.addTextChangedListener(watcherSalary);
                } else if (s.toString().startsWith("0") && s.toString().length() > 1 && !s.toString().startsWith("0.")) {
                    etSalary.removeTextChangedListener(watcherSalary);
                    etSalary.setText(strSalary);
                    etSalary.setSelection(cursorSalary);
                    etSalary.addTextChangedListener(watcherSalary);
                } else {
                    // A second dot is rejected. For "1.2.", indexOf is 1 and lastIndexOf is 3, so
                    // the text reverts to "1.2".
                    if (s.toString().contains(".")) {
                        if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
                            etSalary.removeTextChangedListener(watcherSalary);
                            etSalary.setText(strSalary);
                            etSalary.setSelection(cursorSalary);
                            etSalary.addTextChangedListener(watcherSalary);
                            return;
                        }
                    }
                    // More than two decimals is rejected. For "12.345", the length 6 minus the dot
                    // index 2 gives 4, which is over 3, so the text reverts to "12.34".
                    if (s.toString().contains(".")) {
                        if (s.toString().length() - s.toString().indexOf(".") > 3) {
                            etSalary.removeTextChangedListener(watcherSalary);
                            etSalary.setText(strSalary);
                            etSalary.setSelection(cursorSalary);
                            etSalary.addTextChangedListener(watcherSalary);
                            return;
                        }
                    }
                }
            }
        };
        // Attached once. Each rejection branch detaches and reattaches this same instance.
        etSalary.addTextChangedListener(watcherSalary);
    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String error) {
    }

    /**
     * 选择入职时间
     */
    private void selectEntryTime() {
        // The picker covers the years 1920 to 2119. The stored date is clamped into that range
        // before it is preselected, so the picker never receives an out-of-range selection.
        DatePicker pickerBuilder = new DatePicker(this, 0);
        pickerBuilder.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, pickerBuilder);
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setRangeStart(1920, 1, 1);//起始时间
        pickerBuilder.setRangeEnd(2119, 12, 31);//最终时间
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String monthStr;
            // Month and day are zero-padded so curr matches the yyyy-MM-dd pattern of sdf. For
            // example, month 3 becomes "03".
            if (monthEntry < 10) {
                monthStr = "0" + monthEntry;
            } else {
                monthStr = monthEntry + "";
            }
            String dayStr;
            if (dayEntry < 10) {
                dayStr = "0" + dayEntry;
            } else {
                dayStr = dayEntry + "";
            }
            String curr = yearEntry + "-" + monthStr + "-" + dayStr;
            //当前时间小于minTime,时间差为负数,则条件成立,
            float minTimeSpanVal = TimeUtils.getTimeSpan(curr, "1920-01-01", sdf, TimeConstants.DAY);
            float maxTimeSpanVal = TimeUtils.getTimeSpan(curr, "2119-12-31", sdf, TimeConstants.DAY);
            if (minTimeSpanVal < 0) {
                yearEntry = 1920;
                monthEntry = 1;
                dayEntry = 1;
            } else if (maxTimeSpanVal > 0) {
                yearEntry = 2119;
                monthEntry = 12;
                dayEntry = 31;
            }
            // If parsing curr throws, this line is skipped and the picker opens on its own default
            // selection.
            pickerBuilder.setSelectedItem(yearEntry, monthEntry, dayEntry);//当前设置的时间
        } catch (Exception e) {
        }
        // The picker reports its parts as strings. They are parsed back into the three fields, so
        // reopening the picker starts from the last pick.
        pickerBuilder.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = year + "-" + month + "-" + day;
                yearEntry = Integer.parseInt(year);
                monthEntry = Integer.parseInt(month);
                dayEntry = Integer.parseInt(day);
                tvEntryTime.setText(date);
            }
        });
        pickerBuilder.show();
        // The typeface is applied after show().
        PickerUtils.setPickerTypeface(pickerBuilder);
    }

    /**
     * 选择岗位
     */
    private void showPeopleJobDialog() {
        // With no posts, any existing dialog is emptied and the post label is cleared. No dialog
        // is opened, so the click looks like it did nothing.
        if (CollectionUtils.isEmpty(workList)) {
            if (dialogPost != null) {
                dialogPost.setData(null);
                tvPost.setText("");
            }
            return;
        }
        // Marks the previously chosen post in workList by dataCode before the new dialog receives
        // the list.
        setSelectPosition();
        dialogPost = new PinYinSelectDialog<>(EntryWorkInsideActivity.this);
        dialogPost.show();
        dialogPost.setSearchEditTextHint("请输入岗位");
        dialogPost.setData(workList);
        dialogPost.setOnItemClickListener((data, position) -> {
            Object o = data.get(position);
            // The click data is typed as Object, so it is checked before casting. A
            // non-DictListBean item still closes the dialog without changing the post.
            if (o instanceof DictListBean) {
                DictListBean bean = (DictListBean) o;
                bean.setSelect(true);
                tvPost.setText(bean.getDataName());
                selectDictListBean = bean;
                // Only new-entry mode saves the choice and loads an approval configuration; in
                // edit mode the post is only shown.
                if (TextUtils.isEmpty(employeeId)) {
                    // The chosen post is saved as JSON under "PeopleDictListBean" in
                    // SharedPreferences.
                    SPUtils.getInstance().put("PeopleDictListBean", GsonUtils.toJson(selectDictListBean));
                    bottomLinearLayout.setVisibility(View.GONE);
                    allConfigBean = null;
                    // The approval area is hidden and allConfigBean is dropped before the request,
                    // so a config left from an earlier post cannot reach onSubmit.
                    Map<String, String> params = new HashMap<>();
                    params.put("jobCode", selectDictListBean.getDataCode());
                    params.put("busType", "employment_approval");
                    String projectId = Storage.getInstance().getProjectId();
                    if (!TextUtils.isEmpty(projectId)) {
                        params.put("projectId", projectId);
                    }
                    bottomLinearLayout.setVisibility(View.GONE);
                    allConfigBean = null;
                    // The reply comes back with the "getAllConfig" tag. showConfirmDialog runs
                    // only if the reply holds at least one approval step.
                    mPresenter.getAllConfig(params, "getAllConfig");
                }
            }
            dialogPost.dismiss();
        });
    }

    /**
     * Sets select=true on the entry whose dataCode matches selectDictListBean and false on all
     * others. Does nothing if either the list or the choice is missing.
     */
    private void setSelectPosition() {
        if (CollectionUtils.isEmpty(workList)) {
            return;
        }
        if (selectDictListBean == null) {
            return;
        }
        for (DictListBean bean : workList) {
            bean.setSelect(TextUtils.equals(selectDictListBean.getDataCode(), bean.getDataCode()));
        }
    }

    @Override
    public void getPhotoSuccess(List<String> photoPaths) {
        if (CollectionUtils.isEmpty(photoPaths)) {
            return;
        }
        if (photoTag == 1) {
            handlePhoto(photoTag, false, photoPaths.get(0));
        } else if (photoTag == 2) {
            handlePhoto(photoTag, false, photoPaths.get(0));
        }
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        if (photoTag == 1) {
            this.cameraPathPeople = path;
            ToastUtils.show("拍照成功,获取定位数据...");
            getPosition();
        } else if (photoTag == 2) {
            this.backCameraPathPeople = path;
            handlePhoto(photoTag, true, backCameraPathPeople);
        }
    }

    @Override
    public void getLocationServiceResult(boolean isOpen) {
        if (isOpen) {
            getPosition();
        } else {
            openLocationServiceFail();
        }
    }

    /**
     * Starts continuous location. On the first successful fix it saves the location to Storage,
     * uploads cameraPathPeople, and stops. The LocationUtil instance is reused on later calls.
     */
    private void getPosition() {
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation gaoDeLocationData) {
                    // Only a successful fix builds the LocationInfo and uploads the photo. Any
                    // other result only shows a toast, and location keeps running.
                    if (gaoDeLocationData != null && gaoDeLocationData.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // 打印地址信息
                        MLog.e(gaoDeLocationData.toStr());
                        //定位数据保存到Storage里
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setAddress(gaoDeLocationData.getAddress());
                        locationInfo.setErrorCode(gaoDeLocationData.getErrorCode());
                        locationInfo.setLat(gaoDeLocationData.getLatitude());
                        locationInfo.setLon(gaoDeLocationData.getLongitude());
                        locationInfo.setProvinceName(gaoDeLocationData.getProvince());
                        locationInfo.setCityName(gaoDeLocationData.getCity());
                        locationInfo.setDistrictName(gaoDeLocationData.getDistrict());
                        locationInfo.setErrorMsg(LocationError.errorMsg(gaoDeLocationData.getErrorCode()));
                        locationInfo.setDistrictName(gaoDeLocationData.getDistrict());
                        locationInfo.setStreet(gaoDeLocationData.getStreet());
                        locationInfo.setStreetNum(gaoDeLocationData.getStreetNum());
                        //定位状态判断
                        int gpsStatus;
                        // gpsStatus is 1 when the GPS status is OK with good accuracy, 2 when the
                        // GPS status is OK but accuracy is not good, and 0 otherwise.
                        if (gaoDeLocationData.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                            // 定位失败
                            gpsStatus = 0;
                        } else {
                            // 定位成功，判断GPS状态与精度
                            if (gaoDeLocationData.getLocationQualityReport().getGPSStatus() == AMapLocationQualityReport.GPS_STATUS_OK) {
                                gpsStatus = gaoDeLocationData.getGpsAccuracyStatus() == AMapLocation.GPS_ACCURACY_GOOD ? 1 : 2;
                            } else {
                                gpsStatus = 0;
                            }
                        }
                        locationInfo.setGpsStatus(gpsStatus);
                        // The location is stored as JSON. handlePhoto then reads it back from
                        // Storage to build the position and address fields.
                        String infoStr = JSON.toJSONString(locationInfo);
                        Storage.getInstance().setLocationInfo(infoStr);

                        //上传照片
                        handlePhoto(photoTag, true, cameraPathPeople);
                        // Stops after one success, so each photo triggers a single upload.
                        locationUtils.stopContinueLocation();
                    } else {
                        // A permission error gets its own message; other errors show the code and
                        // info returned by the location SDK.
                        if (gaoDeLocationData != null) {
                            if (gaoDeLocationData.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                                ToastUtils.show("缺少定位权限、未开启定位服务！");
                            } else {
                                ToastUtils.show("定位失败" + "location Error, ErrCode:"
                                        + gaoDeLocationData.getErrorCode() + ", errInfo:"
                                        + gaoDeLocationData.getErrorInfo());
                            }
                        }
                    }
                }

                @Override
                public void gaodeLocationFailt() {
                    // Shown only while dialogs is null. Confirming asks for the location
                    // permission group and, once it is granted, opens the GPS settings if GPS is
                    // off.
                    if (dialogs == null) {
                        dialogs = new PubDialog(atys, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        dialogs.setConfirmCallback(() -> {
                            dialogs.dismiss();
                            PermissionUtil.requestPermission(atys, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", () -> {
                                if (!PermissionUtil.getGpsStatus()) {
                                    PermissionUtil.goToOpenGps(atys);
                                }
                            }, PermissionData.Group.LOCATION);
                        });
                    }
                }
            }, 5);
        }
        // Called on every invocation, including when an earlier run is still active.
        locationUtils.startContinueLocation();
    }

    /**
     * 人员入职信息已修改未保存时的退出确认
     */
    private void onFinish() {
        // Confirming finishes the activity. Canceling only closes the dialog and keeps the form.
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
        dialog.setCancelCallback(() -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Compresses the image, then uploads the file. Tags 1 and 2 go to the normal upload with
     * metadata and reply under "1" or "2". Tag 0 goes to OCR and replies under "ocr0". An empty
     * path stops early with a toast.
     */
    private void handlePhoto(int photoTag, boolean aBoolean, String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The upload dialog is dismissed when compression succeeds with a single file or fails. It
        // is not dismissed in the list callback.
        getDialog(getString(R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, path, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List localMedia) {
                // When compression reports a list, the list and this same listener are handed to
                // LuBanCompressHelper.
                LuBanCompressHelper.compressList(this, localMedia);
            }

            @Override
            public void onSuccess(File file) {
                // The dialog is dismissed as soon as the file is ready, before the network call
                // starts.
                getDialog().dismiss();
                MultipartBody.Part part = FileUtil.file2Part(file);
                HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                // Uses whatever location was last saved to Storage. For the photoUrl camera flow,
                // getPosition saves it just before this call.
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                String positionStr = locationInfo.getLon() + "," + locationInfo.getLat();
                // The position is sent as "longitude,latitude". isShow is "1" for camera shots and
                // "0" for album or event paths, and the name and current minute are sent
                // alongside.
                httpParams.put("isShow", aBoolean ? "1" : "0");
                httpParams.put("position", positionStr);
                httpParams.put("address", StrUtil.getDefaultValue(locationInfo.getAddress()));
                httpParams.put("userName", etName.getText().toString());
                httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                // The photo tag becomes the reply tag, so showResult adds the uploaded URL to the
                // grid that matches photoTag.
                if (photoTag == 1) {
                    mPresenter.uploadPhoto(part, httpParams, photoTag + "");
                } else if (photoTag == 0) {
                    mPresenter.uploadFileForOCR(part, 2, "ocr" + photoTag);
                } else if (photoTag == 2) {
                    mPresenter.uploadPhoto(part, httpParams, photoTag + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Compression failure dismisses the dialog and shows the zip error string; nothing
                // is uploaded.
                getDialog().dismiss();
                ToastUtils.show(EntryWorkInsideActivity.this.getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Requests the post dictionary. The reply fills workList and immediately opens the post
     * dialog.
     */
    private void getJobPost() {
        Map<String, String> params = new HashMap<>();
        params.put("dataType", DICTLIST_TYPE);
        mPresenter.dictList(params, DICTLIST_TYPE);
    }

    /**
     * 初始化相册
     */
    private void initPhotoPeople() {
        // The list is shared with the adapter by reference. Later additions in showResult and
        // onOcrCallback change what the grid shows.
        if (selectListPeople == null) {
            selectListPeople = new ArrayList<>();
        }
        int orientation = 1;
        // A three-column grid with scrolling turned off.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, orientation, false);
        manager.setScrollEnabled(false);
        rvPhotoPeople.setLayoutManager(manager);
        GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The name must be filled first because it goes into the upload's userName field.
                // Whitespace-only names count as empty.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    String trim = etName.getText().toString().replaceAll("\\s", "");
                    if (StringUtils.isEmpty(trim)) {
                        ToastUtils.show("请先输入入职员工姓名");
                        return;
                    }
                    // Set before the dialog opens so every later callback for this flow routes to
                    // the photoUrl grid.
                    photoTag = 1;
                    EntryPhotoDialog dialog = new EntryPhotoDialog(atys, new IDialogService() {
                        @Override
                        public void getValue(String value) {
                        }

                        @Override
                        public void onClickPosition(int which) {
                        // Choice 0 takes a camera photo, choice 1 picks one image from the album,
                        // and choice 2 opens the picture list with the remaining capacity.
                        if (which == 0) {
                            takeSystemPhoto();
                        } else if (which == 1) {
                            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1));
                        } else if (which == 2) {
                            // With a cap of one, max is 1 when the grid is empty and 0 when it
                            // already holds a photo.
                            int maxSelectCount = 1 - selectListPeople.size();
                            ARouter.getInstance().build("/home/pictureListActivity")
                                    .withInt("type", 5)
                                    .withInt("max", maxSelectCount)
                                    .navigation(atys);
                        }
                        }
                    });
                    dialog.show();
                }
            }
        };
        // setSelectMax(1) limits the grid to a single image.
        adapterPhotoPeople = new GridImageAdapter(this, selectListPeople, onAddPicClickListener);
        adapterPhotoPeople.setSelectMax(1);
        rvPhotoPeople.setAdapter(adapterPhotoPeople);
        // The preview is built from the uploaded URLs only, wrapped as new LocalMedia, and opened
        // at the tapped position.
        adapterPhotoPeople.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (CollectionUtils.isNotEmpty(selectListPeople)) {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < selectListPeople.size(); i++) {
                        list.add(new LocalMedia(0, "", "", selectListPeople.get(i).getPathUrl()));
                    }
                    new CommonImageDialog(atys, list, position).show();
                }
            }
        });
    }


    /**
     * One handler for the form's buttons. Repeated fast taps are dropped before the id dispatch.
     */
    public void onMyClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_auto_phone) {
            onAutoPhone();
        } else if (id == R.id.orgTextView || id == R.id.orgImageView) {
            // In new-entry mode the org tree opens with request code 136, which onActivityResult
            // handles. In edit mode only a toast is shown, chosen by whether the record has an
            // orgId.
            if (selectJob) {
                ARouter.getInstance().build("/contacts/OrgTreeSelectActivity").navigation(this, 136);
            } else {
                if (detailsBean != null) {
                    if (TextUtils.isEmpty(detailsBean.getOrgId())) {
                        ToastUtils.show("请去薪资平台进行人事档案维护");
                    } else {
                        ToastUtils.show("请走人员异动流程进行组织调换");
                    }
                }
            }
        } else if (id == R.id.tv_post || id == R.id.postImageView) {
            if (selectJob) {
                // The first tap loads the dictionary, and its reply opens the dialog. Later taps
                // reuse workList.
                if (CollectionUtils.isEmpty(workList)) {
                    getJobPost();
                } else {
                    showPeopleJobDialog();
                }
            } else {
                // In edit mode the message depends on whether the loaded record has a job name.
                // Nothing is shown before the record loads.
                if (detailsBean != null) {
                    if (TextUtils.isEmpty(detailsBean.getJobName())) {
                        ToastUtils.show("请去薪资平台进行人事档案维护");
                    } else {
                        ToastUtils.show("请走人员异动流程进行岗位调换");
                    }
                }
            }
        } else if (id == R.id.tv_entry_time) {
            selectEntryTime();
        } else if (id == R.id.tv_submit) {
            onSubmit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an org tree result with a GetReportOrgTreeBean under "Result" updates orgId,
            // orgName and the label.
            if (requestCode == 136) {
                if (data != null) {
                    Serializable serializableExtra = data.getSerializableExtra("Result");
                    if (serializableExtra instanceof GetReportOrgTreeBean) {
                        GetReportOrgTreeBean bean = (GetReportOrgTreeBean) serializableExtra;
                        orgId = bean.getCode();
                        orgName = bean.getText();
                        orgTextView.setText(StrUtil.getDefaultValue(orgName));
                    }
                }
            }
        }
    }

    /**
     * Checks, in order, name, post, an 11-character phone, ID number, entry date and, when a
     * config exists, every approver. It stops at the first failure with a toast, then builds the
     * parameter map and submits under code.
     */
    public void onSubmit() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.show("请输入入职员工姓名");
            return;
        }
        // Both the label and selectDictListBean are required. In edit mode setDefaultValue builds
        // the bean from the record, so this check passes even when jobCode is empty.
        if (TextUtils.isEmpty(tvPost.getText()) || selectDictListBean == null) {
            ToastUtils.show("请选择岗位");
            return;
        }
        String phone = etPhone.getText().toString();
        // Only the length is checked. Any 11 characters pass, while 10 or 12 are rejected with the
        // same message.
        if (phone.equals("") || phone.length() != 11) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etIdcardNo.getText())) {
            ToastUtils.show("身份证号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvEntryTime.getText())) {
            ToastUtils.show("请选择入职时间");
            return;
        }
        // projectId comes from Storage and may be null. The OCR-derived fields are sent as empty
        // strings when absent.
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", Storage.getInstance().getProjectId());
        params.put("realName", etName.getText().toString());
        params.put("userContact", etPhone.getText().toString());
        params.put("idLicense", etIdcardNo.getText().toString());
        params.put("address", StrUtil.getDefaultValue(address));
        params.put("birthday", StrUtil.getDefaultValue(birthday));
        params.put("racialName", StrUtil.getDefaultValue(racialName));
        params.put("jobCode", selectDictListBean.getDataCode());
        params.put("entryDate", tvEntryTime.getText().toString());
        // The ID image URL is only sent when OCR or the loaded record supplied one.
        if (!TextUtils.isEmpty(ocrIdcardPhoto0)) {
            params.put("idcardImgUrl", ocrIdcardPhoto0);
        }
        // When approval is required, each step must have a userCode. The first empty one names its
        // role in the toast and stops the submit.
        if (allConfigBean != null) {
            List<AllConfigBean.BusProcessConfigList> busProcessConfigList = allConfigBean.getBusProcessConfigList();
            if (CollectionUtils.isNotEmpty(busProcessConfigList)) {
                for (AllConfigBean.BusProcessConfigList bean : busProcessConfigList) {
                    String userCode = bean.getUserCode();
                    if (TextUtils.isEmpty(userCode)) {
                        ToastUtils.show("请选择" + bean.getRoleName());
                        return;
                    }
                }
            }
            // The whole config, with the chosen approvers written into its steps, is sent as
            // busProcessEntity.
            params.put("busProcessEntity", allConfigBean);
        }
        // Only the first image of each grid is sent, which matches the one-image cap.
        if (CollectionUtils.isNotEmpty(selectListPeople)) {
            params.put("photoUrl", selectListPeople.get(0).getPathUrl());
        }
        // phoneType is always sent as 0.
        params.put("phoneType", 0);
        if (CollectionUtils.isNotEmpty(backSelectListPeople)) {
            params.put("idcardImgBackUrl", backSelectListPeople.get(0).getPathUrl());
        }
        // Edit mode switches the tag to updatePerson and sends the id, plus orgId and orgName when
        // present. New-entry mode sends only orgId.
        if (!StringUtils.isEmpty(employeeId)) {
            code = "updatePerson";
            params.put("id", employeeId);
            if (!TextUtils.isEmpty(orgId)) {
                params.put("orgId", orgId);
            }
            if (!TextUtils.isEmpty(orgName)) {
                params.put("orgName", orgName);
            }
        } else {
            if (!TextUtils.isEmpty(orgId)) {
                params.put("orgId", orgId);
            }
        }
        // The reply arrives in showResult under the same code value.
        mPresenter.insertPerson(params, code);
    }

    /**
     * Same setup as initPhotoPeople, but for the back grid with photoTag 2. Its results are sent
     * as idcardImgBackUrl.
     */
    private void initBackPhotoPeople() {
        if (backSelectListPeople == null) {
            backSelectListPeople = new ArrayList<>();
        }
        int orientation = 1;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, orientation, false);
        manager.setScrollEnabled(false);
        backRecyclerView.setLayoutManager(manager);
        GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    String trim = etName.getText().toString().replaceAll("\\s", "");
                    if (StringUtils.isEmpty(trim)) {
                        ToastUtils.show("请先输入入职员工姓名");
                        return;
                    }
                    photoTag = 2;
                    EntryPhotoDialog dialog = new EntryPhotoDialog(atys, new IDialogService() {
                        @Override
                        public void getValue(String value) {
                        }

                        @Override
                        public void onClickPosition(int which) {
                        if (which == 0) {
                            takeSystemPhoto();
                        } else if (which == 1) {
                            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1));
                        } else if (which == 2) {
                            // photoTag was set to 2 just above, so the remaining capacity is taken
                            // from backSelectListPeople: 1 when empty, 0 when full.
                            int size = 1 - CollectionUtils.size(photoTag == 1 ? selectListPeople : backSelectListPeople);
                            ARouter.getInstance().build("/home/pictureListActivity")
                                    .withInt("type", 5)
                                    .withInt("max", size)
                                    .navigation(atys);
                        }
                        }
                    });
                    dialog.show();
                }
            }
        };
        // Also capped at one image; the shared list is updated by showResult tag "2" and
        // onOcrCallback.
        backAdapterPhotoPeople = new GridImageAdapter(this, backSelectListPeople, onAddPicClickListener);
        backAdapterPhotoPeople.setSelectMax(1);
        backRecyclerView.setAdapter(backAdapterPhotoPeople);
        backAdapterPhotoPeople.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // The preview lists the back grid's URLs and opens at the tapped position.
                if (backSelectListPeople.size() > 0) {
                    //点击图片展示图片大图
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < backSelectListPeople.size(); i++) {
                        list.add(new LocalMedia(0, "", "", backSelectListPeople.get(i).getPathUrl()));
                    }
                    CommonImageDialog dialog = new CommonImageDialog(atys, list, position);
                    dialog.show();
                }
            }
        });
    }


    /**
     * Dispatches presenter replies by tag. The same tags are set by handlePhoto, checkPhone,
     * createUserContact, getDetailInfo, onSubmit, getJobPost and the post dialog.
     */
    @Override
    public void showResult(Object result, String tag) {
        // An OCR reply fills the form from the first recognized record. An empty list or any cast
        // or field error shows the ID failure dialog.
        boolean flag = "ocr0".equals(tag);
        if (flag) {
            try {
                List<UploadOcrBean> data = (List<UploadOcrBean>) result;
                if (!ObjectUtils.isEmpty(data)) {
                    UploadOcrBean bean = data.get(0);
                    if (bean == null) {
                        return;
                    }
                    // A recognition warning is shown as a toast, but the fields below are still
                    // filled.
                    if (!StringUtils.isEmpty(bean.getRecognitionAbnormal())) {
                        ToastUtils.show("OCR错误信息：" + bean.getRecognitionAbnormal());
                    }
                    ocrIdcardPhoto0 = bean.getUrl();
                    String idcardName = bean.getIdcardName();
                    // A typed name is kept, and the OCR name only fills an empty field. The ID
                    // number, address, birthday and ethnicity are always replaced.
                    if (TextUtils.isEmpty(etName.getText())) {
                        etName.setText(StrUtil.getDefaultValue(idcardName));
                    }
                    etIdcardNo.setText(StrUtil.getDefaultValue(bean.getIdcardNumber()));
                    address = StrUtil.getDefaultValue(bean.getIdcardAddress());
                    birthday = StrUtil.getDefaultValue(bean.getIdcardBirthday());
                    racialName = StrUtil.getDefaultValue(bean.getRacial());
                    // The preview entry appears only when OCR returned an image URL.
                    linShow.setVisibility(StringUtils.isEmpty(ocrIdcardPhoto0) ? View.GONE : View.VISIBLE);
                } else {
                    showOcrDialog(0);
                }
            } catch (Exception e) {
                showOcrDialog(0);
            }
        } else if ("1".equals(tag)) {
            // Upload replies for tag "1" append the first uploaded URL to the photoUrl grid and
            // refresh that new last row; an empty reply is ignored.
            if (result == null) {
                return;
            }
            List<UploadBean> data = (List<UploadBean>) result;
            if (data.size() == 0) {
                return;
            }
            UploadBean uploadBean = data.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(uploadBean.getUrl());
            selectListPeople.add(media);
            adapterPhotoPeople.notifyItemChanged(selectListPeople.size() - 1, 0);
        } else if ("2".equals(tag)) {
            if (result == null) {
                return;
            }
            List<UploadBean> data = (List<UploadBean>) result;
            if (data.size() == 0) {
                return;
            }
            UploadBean uploadBean = data.get(0);
            LocalMedia media = new LocalMedia();
            media.setPathUrl(uploadBean.getUrl());
            backSelectListPeople.add(media);
            backAdapterPhotoPeople.notifyItemChanged(backSelectListPeople.size() - 1, 0);
        } else if ("codeCreateUserContact".equals(tag)) {
            // The generated number is written into etPhone. That change also goes through the
            // configPhone watcher.
            CreateUserContactBean data = (CreateUserContactBean) result;
            if (data != null) {
                etPhone.setText(data.getUserContact());
            }
        } else if ("codeCheckPhone".equals(tag)) {

        } else if (URLs.GET_NEW_EMPLOYEE_DETAILS_URL.equals(tag) && result instanceof EmployeeInfoBean) {
            // The record is kept for checkChange and onMyClick, then copied into the form.
            detailsBean = (EmployeeInfoBean) result;
            setDefaultValue(detailsBean);
        } else if (TextUtils.equals(tag, "insertPerson")) {
            // Without an approval config the reply is cast to the new user's code, the -1157 event
            // is posted with "1", and the personnel page is opened. With a config, only the
            // waiting-for-approval toast is shown.
            if (allConfigBean == null) {
                String userCode = (String) result;
                ToastUtils.show("员工创建成功");
                EventBusUtils.post(-1157, "1");
                InsideRouterUtils.routerPersonnelInside(atys, userCode, true);
            } else {
                ToastUtils.show("提交成功，请耐心等待审核");
            }
            // The screen closes in both insert outcomes.
            finish();
        } else if (TextUtils.equals(tag, "updatePerson")) {
            // An update reply posts the same -1157 event with "1" before closing.
            ToastUtils.show("提交成功");
            EventBusUtils.post(-1157, "1");
            finish();
        } else if (TextUtils.equals(tag, DICTLIST_TYPE)) {
            // Storing the list and opening the dialog here completes the first post tap, which
            // only requested the dictionary.
            workList = (List<DictListBean>) result;
            showPeopleJobDialog();
        } else if (TextUtils.equals(tag, "getAllConfig")) {
            // The approver list and the notice dialog appear only when the config has at least one
            // step.
            if (result instanceof AllConfigBean) {
                allConfigBean = (AllConfigBean) result;
                busProcessConfigList = allConfigBean.getBusProcessConfigList();
                if (CollectionUtils.isNotEmpty(busProcessConfigList)) {
                    showConfirmDialog();
                }
            }
        }
    }

    /**
     * Copies the loaded record into the fields and the hidden state, so that onSubmit sends the
     * same values back unless they are edited.
     */
    private void setDefaultValue(EmployeeInfoBean detailsBean) {
        etName.setText(detailsBean.getRealName() == null ? "" : detailsBean.getRealName());
        // The post is rebuilt from the record's code and name so onSubmit's post check and jobCode
        // work without opening the dictionary.
        selectDictListBean = new DictListBean(StrUtil.getDefaultValue(detailsBean.getJobCode()), StrUtil.getDefaultValue(detailsBean.getJobName()));
        tvPost.setText(selectDictListBean.getDataName());
        etPhone.setText(detailsBean.getUserContact() == null ? "" : detailsBean.getUserContact());
        etIdcardNo.setText(StrUtil.getDefaultValue(detailsBean.getIdLicense()));
        address = StrUtil.getDefaultValue(detailsBean.getAddress());
        birthday = StrUtil.getDefaultValue(detailsBean.getBirthday());
        racialName = StrUtil.getDefaultValue(detailsBean.getRacial());
        ocrIdcardPhoto0 = StrUtil.getDefaultValue(detailsBean.getIdcardImgUrl());
        linShow.setVisibility(StringUtils.isEmpty(ocrIdcardPhoto0) ? View.GONE : View.VISIBLE);
        tvEntryTime.setText(detailsBean.getEntryDate() != null ? detailsBean.getEntryDate() : "");
        String timeText = tvEntryTime.getText().toString();
        // entryDate is read as yyyy-MM-dd by position. For a value of that shape, characters 0 to
        // 4 give the year, 5 to 7 the month and 8 to 10 the day. Text shorter than 10 leaves
        // today's date in place.
        if (!StringUtils.isEmpty(timeText) && timeText.length() >= 10) {
            yearEntry = Integer.parseInt(timeText.substring(0, 4));
            monthEntry = Integer.parseInt(timeText.substring(5, 7));
            dayEntry = Integer.parseInt(timeText.substring(8, 10));
        }
        // Null org values become empty strings; the isEmpty checks in onSubmit then leave them
        // out.
        orgName = StrUtil.getDefaultValue(detailsBean.getOrgName());
        orgId = StrUtil.getDefaultValue(detailsBean.getOrgId());
        orgTextView.setText(StrUtil.getDefaultValue(orgName));
        // Each stored image replaces its grid's contents with one entry. A missing URL leaves the
        // grid unchanged.
        if (!StringUtils.isEmpty(detailsBean.getPhotoUrl())) {
            if (selectListPeople == null) {
                selectListPeople = new ArrayList<>();
            }
            selectListPeople.clear();
            LocalMedia media = new LocalMedia();
            media.setPathUrl(detailsBean.getPhotoUrl());
            selectListPeople.add(media);
            adapterPhotoPeople.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(detailsBean.getIdcardImgBackUrl())) {
            if (backSelectListPeople == null) {
                backSelectListPeople = new ArrayList<>();
            }
            backSelectListPeople.clear();
            LocalMedia media = new LocalMedia();
            media.setPathUrl(detailsBean.getIdcardImgBackUrl());
            backSelectListPeople.add(media);
            backAdapterPhotoPeople.notifyDataSetChanged();
        }
    }

    /**
     * The approver list is hidden until the user confirms the notice that approval is required.
     */
    private void showConfirmDialog() {
        PubDialog dialog = new PubDialog(this, true);
        dialog.setTitle("提示")
                .setMessage("该岗位人员需要经过审批才能入职")
                .setConfirm("确定")
                .setConfirmCallback(() -> {
                    dialog.dismiss();
                    // The adapter receives the same step objects that allConfigBean holds, so
                    // approvers chosen in the list end up in the submitted config.
                    bottomLinearLayout.setVisibility(View.VISIBLE);
                    allConfigAdapter.setNewData(busProcessConfigList);
                })
                .show();
    }

    /**
     * Tag 0 means ID card, 1 bank card and 2 driving licence. Only tag 0 is used in this class.
     */
    private void showOcrDialog(int tag) {
        PubDialog dialog = new PubDialog(this, true);
        dialog.show();
        dialog.setTitle("提示");
        if (tag == 0) {
            dialog.setMessage("身份证信息识别失败!");
        } else if (tag == 1) {
            dialog.setMessage("银行卡信息识别失败!");
        } else if (tag == 2) {
            dialog.setMessage("驾驶证信息识别失败!");
        }
        // The single button is labelled cancel and closes the dialog.
        dialog.setConfirm("取消");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and releases the location helper, if one was ever created.
        EventBusUtils.unregister(this);
        if (locationUtils != null) {
            locationUtils.onDestroy();
        }
    }

    /**
     * The back key follows checkChange. It finishes at once when there is nothing to confirm, or
     * consumes the key and shows the onFinish dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (checkChange()) {
                finish();
                return false;
            } else {
                onFinish();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 自动生成手机号码
     */
    public void onAutoPhone() {
        // Confirming asks the server for a generated number; canceling closes the dialog.
        PubDialog pubDialog = new PubDialog(this);
        pubDialog.setTitle("手机号码自动生成");
        pubDialog.setMessage("若点击下方确定按钮，该员工手机号将由系统产生临时号码代替，请谨慎操作！");
        pubDialog.setCancel("取消");
        pubDialog.setConfirm("确定");
        pubDialog.setCancelCallback(() ->
                pubDialog.dismiss()
        );

        pubDialog.setConfirmCallback(() -> {
            pubDialog.dismiss();
            createUserContact();
        });
        pubDialog.show();
    }


    /**
     * The reply comes back tagged "codeCreateUserContact" and fills etPhone.
     */
    private void createUserContact() {
        HttpParams httpParams = new HttpParams(URLs.CREATE_USER_CONTACT);
        mPresenter.createUserContact(httpParams);
    }

    /**
     * Handles image events from outside the screen. Both branches depend on photoTag still holding
     * the flow that was started.
     */
    @Subscribe
    public void onOcrCallback(AnyEventType anyEventType) {
        // Event -1250 carries a list of UploadBean. Each URL is appended to the photoUrl or back
        // grid according to photoTag, and any other tag drops it.
        if (anyEventType.getEventCode() == -1250) {
            List<UploadBean> data = (List<UploadBean>) anyEventType.getAnyData();
            for (UploadBean uploadBean : data) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(uploadBean.getUrl());
                if (photoTag == 1) {
                    selectListPeople.add(media);
                    adapterPhotoPeople.notifyItemChanged(selectListPeople.size() - 1, 0);
                } else if (photoTag == 2) {
                    backSelectListPeople.add(media);
                    backAdapterPhotoPeople.notifyItemChanged(backSelectListPeople.size() - 1, 0);
                }
            }
        } else if (anyEventType.getEventCode() == -1158) {
            // Event -1158 carries a file path that is uploaded without a watermark. When photoTag
            // is 0 from onOcr0, the upload goes to OCR.
            String path = (String) anyEventType.getAnyData();
            handlePhoto(photoTag, false, path);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        // Reloads the record only when event -1157 carries an empty string as its data.
        if (anyEventType.getEventCode() == -1157 && anyEventType.getAnyData().equals("")) {
            getDetailInfo();
        }
    }

    public void onOcr0() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Set before the camera opens so a later image path routes to OCR in handlePhoto.
            photoTag = 0;
            // The OCR camera opens only after the camera permission group is granted, with type 0
            // passed as the extra.
            PermissionUtil.requestPermission(atys, StringUtils.getString(R.string.permission_camera), () -> ARouter.getInstance()
                    .build("/contacts/ocrCameraXActivity")
                    .withInt("type", 0)//拍摄类型 0：身份证
                    .navigation(atys), PermissionData.Group.CAMERA);
        }
    }

    public void tvShow() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Previews the single ID image held in ocrIdcardPhoto0. When OCR or the loaded record
            // supplied none, only a toast is shown.
            if (TextUtils.isEmpty(ocrIdcardPhoto0)) {
                ToastUtils.show("图片不存在");
                return;
            }
            List<LocalMedia> list = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            media.setPathUrl(ocrIdcardPhoto0);
            list.add(media);
            CommonImageDialog dialog = new CommonImageDialog(EntryWorkInsideActivity.this, list);
            dialog.show();
        }
    }
}
