/*
 * Drives an overtime request form that can start empty or be prefilled from a serialized
 * OvertimeDetailBean for editing or re-submitting, and sends the result through the attendance
 * presenter. initEventAndData reads the Intent extras and wires views, pickers, watchers and
 * dialogs; isStart then asks for organizations, overtime types and approvers, and their replies
 * come back through showResult keyed by a type string, where an organization reply in turn
 * requests that organization's staff. The overtime type code and the time/money radio choice
 * together pick one of four layouts (onModel0 to onModel3), and text watchers keep the per-person
 * and total hour or amount figures in step with the selected head count. onSubmit validates the
 * form and submit builds the request; a server error on submission can be confirmed to resend with
 * repeatFlag set.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

public class AddOvertimeActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * View references, all bound by initViews; that call has to come first in initEventAndData
     * because every later setup step reads or listens on these views.
     */
    TextView tvOrg;
    TextView tvPeopleCount;
    TextView tvPeoples;
    TextView tvDate;
    LinearLayout linFinishDate;
    TextView tvFinishDate;
    TextView tvApprover;
    TextView tvWorkType;
    LinearLayout linModel;
    RadioGroup rgModel;
    LinearLayout linStartTime;
    TextView tvStartTime;
    LinearLayout linFinshTime;
    TextView tvFinishTime;
    LinearLayout linTimes;
    EditText etTimes;
    TextView tvTimeUnit;
    LinearLayout linMoney;
    EditText etMoney;
    LinearLayout linTotalTimes;
    TextView tvTotalTimes;
    LinearLayout linTotalMoney;
    TextView tvTotalMoney;
    RecyclerView rvPhoto;
    EditText etRemark;
    TextView countTextView;
    /**
     * tvSave holds the btn_save button; it and btnSubmit share onSubmit, which tells them apart by
     * view id to choose the save or submit path.
     */
    Button tvSave;
    Button btnSubmit;

    /**
     * Single-choice pickers whose lists arrive asynchronously; onOrg treats null data, and
     * onApprover and onWorkType treat null or empty data, as the cue to fetch before showing.
     */
    private MySelectDialog<ProjectOrgListBean> dialogOrg;
    private MySelectDialog<ApproverListBean> dialogApprover;
    private MySelectDialog<OvertimeTypeBean> dialogWorkType;
    private OvertimePeoplesDialog dialogPeoples;

    /**
     * Staff of the chosen organization from the last staff reply. The same list object is handed
     * to dialogPeoples, and onSubmit and submit read each entry's isChecked flag to build the
     * employee ids, so it is cleared and refilled in place rather than replaced.
     */
    private List<SingleOrgEmpListBean> peoplesList;//组织机构人员
    /**
     * Set to true only when the user taps a picker before its list has loaded; the matching
     * showResult branch then opens the dialog, or shows a toast on an empty reply. Loads started
     * by isStart stay silent while the flag is still false.
     */
    private boolean autoShowDialogOrg;//是否自动弹出组织机构弹框
    private boolean autoShowApprover;//是否自动弹出审批人弹框
    private boolean autoShowWorkType;//是否自动弹出加班类型弹框
    /**
     * Overwritten from the "orgId" extra, which getStringExtra leaves null when absent;
     * StringUtils.isEmpty treats that like "", and in new mode showResult then falls back to the
     * first organization.
     */
    private String orgId = "";//选择的机构id
    /**
     * Head count used as the multiplier for both totals; it must be assigned before
     * tvPeopleCount's text changes, because the watcher on that text recomputes the totals from
     * it.
     */
    private int peoples;//已选人数
    /**
     * Start date parts with a 1-based month, used to open the start-date picker; filled from the
     * clock in new mode or parsed from the saved date in defaultValue.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Finish date parts seeding the finish-date picker, filled the same way as the start date
     * parts.
     */
    private int yearFinish;
    private int monthFinish;
    private int dayFinish;
    /**
     * Filled from the saved next handler id in edit and save modes, used by showResult to reselect
     * that approver, and sent as handlerId.
     */
    private String approverId = "";//审批人id
    /**
     * Overtime type code that every layout decision branches on: "1" and "5" are treated as hourly
     * types with start and finish times, any other code as a day-count type with a finish date. It
     * starts as "" so equals checks made before a type loads do not throw.
     */
    private String workTypeId = "";//类型id
    /**
     * Hint put back whenever the hours field becomes editable; it is cleared whenever the field is
     * locked.
     */
    private String timeHint = "请输入加班时长";
    /**
     * Text before the latest edit of each field, captured in beforeTextChanged and written back
     * when afterTextChanged rejects the new value.
     */
    private String strTimes;
    private String strMoney;

    /**
     * Reused one-element list that carries a camera photo path into handlePhoto1; it is cleared
     * before each shot.
     */
    private List<String> photoCamera;
    private final int maxSelectPhoto = 30;
    /**
     * Backing list of adapterPhoto, so entries are added in place and followed by
     * notifyDataSetChanged. Each pathUrl is an image URL, either from the saved request or from an
     * upload reply, and submit sends the non-empty ones as imgUrlList.
     */
    public List<LocalMedia> selectList;
    private GridImageAdapter adapterPhoto;

    /**
     * Read from the "modelType" extra; -1 when missing. It picks both the initial prefill in
     * initEventAndData and, for the submit button, which endpoint and presenter call submit uses.
     */
    private int modelType = -1; //模式类型 0新增 1编辑 2保存
    private final int MODEL_TYPE_ADD = 0; //新增
    private final int MODEL_TYPE_EDIT = 1; //编辑
    private final int MODEL_TYPE_SAVE = 2; //保存

    /**
     * Request being edited or re-submitted; its taskId is sent by save and by reapplication, and
     * showResult compares fresh lists against its org, type and members.
     */
    private OvertimeDetailBean detailBean;//加班信息bean
    /**
     * Set by onSubmit from the tapped button and read again by submit, including when showError
     * resends after a confirmed server error.
     */
    private int buttonType = 0;// 按钮类型 0保存 1提交
    /**
     * False until the user confirms a server error dialog in showError; after that every later
     * code "1" request from this screen carries true.
     */
    private boolean repeatFlag = false ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_overtime;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initViews();

        // A missing "modelType" extra gives -1, which matches none of the switch cases below, so
        // none of the mode-specific setup runs.
        if (getIntent()!= null){
            modelType = getIntent().getIntExtra("modelType",-1);
            orgId = getIntent().getStringExtra("orgId");
            detailBean = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
        }

        // An empty bean is used when no "bean" extra arrives, so defaultValue, submit and
        // showResult can call its getters without a null check.
        if (detailBean == null){
            detailBean = new OvertimeDetailBean();
        }

        // The staff list exists from the start so the organization and staff handlers can clear
        // it; the mode row stays hidden until a type has been applied.
        peoplesList = new ArrayList<>();
        linModel.setVisibility(View.GONE);

        // These setup calls run in an order later code relies on: initModel registers the radio
        // listener that defaultValue's rgModel.check calls will fire, and iniPhoto creates
        // selectList and adapterPhoto before defaultValue adds the saved images.
        configEtRemark();

        /*初始化组织机构弹框*/
        initOrg();

        /*初始化人员弹框*/
        initPeoplesDialog();

        /*初始化审批人弹框*/
        initApprover();

        /*初始化加班类型弹框*/
        initWorkType();

        /*时长和金额输入校验*/
        initModelEt();

        /*切换加班模式*/
        initModel();

        /*初始化上传图片*/
        iniPhoto();

        // Both buttons are shown in each of the three known modes. New requests default the start
        // and finish dates to today, while edit and save modes copy everything from detailBean
        // through defaultValue.
        switch (modelType){
            case MODEL_TYPE_ADD:
                tvSave.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                year = getIntDate("yyyy") ;
                month = getIntDate("MM") ;
                day = getIntDate("dd") ;
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

                yearFinish = getIntDate("yyyy") ;
                monthFinish = getIntDate("MM") ;
                dayFinish = getIntDate("dd") ;
                tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

                break;
            case MODEL_TYPE_EDIT:
                tvSave.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                defaultValue();
                break;
            case MODEL_TYPE_SAVE:
                tvSave.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                defaultValue();
                break;
        }
    }

    /**
     * Copies the saved request into the form for edit and save modes. Later steps overwrite
     * earlier ones on purpose: the mode methods clear the hours and amount fields, so the saved
     * hours, days and salary are written only after the layout has been chosen.
     */
    private void defaultValue() {
        tvOrg.setText(detailBean.getOrgName());
        orgId = detailBean.getOrgId();

        // The head count is set before tvPeopleCount's text so the total watcher sees it; an empty
        // member list leaves the count text blank and hides the name line.
        peoples = ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())?0:detailBean.getOverTimeMemberListNew().size();
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())?"":detailBean.getOverTimeMemberListNew().size()+"人");
        if (ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())){
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        }else {
            setPeoples(detailBean.getOverTimeMemberListNew());
        }

        // An empty saved date, or one shorter than ten characters, falls back to today. Otherwise
        // fixed substrings are read, so the value must start in yyyy-MM-dd layout: characters 0-3
        // are the year, 5-6 the month and 8-9 the day, and a month of "07" parses to 7.
        if (StringUtils.isEmpty(detailBean.getOvertimeDate())||detailBean.getOvertimeDate().length()<10){
            year = getIntDate("yyyy");
            month = getIntDate("MM");
            day = getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }else {
            year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
            month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
            day = Integer.parseInt(detailBean.getOvertimeDate().substring(8, 10));
            tvDate.setText(detailBean.getOvertimeDate());
        }

        if (StringUtils.isEmpty(detailBean.getOvertimeEndDate())||detailBean.getOvertimeEndDate().length()<10){
            yearFinish = getIntDate("yyyy");
            monthFinish = getIntDate("MM");
            dayFinish = getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }else {
            yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
            monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
            dayFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(8, 10));
            tvFinishDate.setText(detailBean.getOvertimeEndDate());
        }

        tvApprover.setText(detailBean.getNextHandlerName());
        approverId = detailBean.getNextHandlerId();


        tvWorkType.setText(detailBean.getOvertimeTypeName());
        workTypeId = detailBean.getOvertimeTypeCode();
        // Three cases by saved type code: a code other than "1" and "5" shows the finish-date row
        // and locks the hours field, whose days come from the dates; code "1" hides the finish
        // date and also locks the field; a null code or "5" hides it and leaves the field
        // editable.
        if (detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("1") && !detailBean.getOvertimeTypeCode().equals("5")){
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else if (detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("5")){
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);
        }
        // Every amount row is hidden first; the mode method chosen below turns on the rows its
        // layout needs.
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);


        // An overtime mode of "1" selects radio0 (time), "2" selects radio1 (money), and a null
        // mode defaults to radio0. When the checked button changes, rgModel.check already runs the
        // matching onModel method through the listener, and the explicit call repeats it. Saved
        // start, end and hours are written after onModel0 because onModel0 clears the hours field.
        if (StringUtils.isEmpty(workTypeId)){
            linModel.setVisibility(View.GONE);
        }else if (workTypeId.equals("1")) {
            linModel.setVisibility(View.VISIBLE);
            if (detailBean.getOvertimeMode() != null){
                if (detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel0();
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())){
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())){
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())){
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }else if (detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
        }else if (workTypeId.equals("5")) {
            linModel.setVisibility(View.VISIBLE);
            if (detailBean.getOvertimeMode() != null){
                if (detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel0();
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())){
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())){
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())){
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }else if (detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
        }else {
            linModel.setVisibility(View.VISIBLE);
            if (detailBean.getOvertimeMode() != null){
                if (detailBean.getOvertimeMode().equals("1")){//时间
                    rgModel.check(R.id.radio0);
                    onModel2();
                }else if (detailBean.getOvertimeMode().equals("2")){//金额
                    rgModel.check(R.id.radio1);
                    onModel3();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel2();
            }
        }

        // Hourly codes "1" and "5" show hours from overtimeCalc; any other code shows days from
        // overtimeDays and hides the start and finish time rows. This runs after the mode calls so
        // their clearing of etTimes and etMoney does not wipe the saved values.
        if (detailBean.getOvertimeTypeCode().equals("1")){
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc())?"":detailBean.getOvertimeCalc());
        }else if(detailBean.getOvertimeTypeCode().equals("5")) {
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc())?"":detailBean.getOvertimeCalc());
        }else {
            tvTimeUnit.setText("天");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays())?"":detailBean.getOvertimeDays());
        }
        etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary())?"":detailBean.getOvertimeSalary());

        // Saved image URLs become LocalMedia entries in the adapter's own list, then a single
        // refresh redraws the grid.
        if (!ObjectUtils.isEmpty(detailBean.getImgList())) {
            for (int i = 0; i < detailBean.getImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(detailBean.getImgList().get(i));
                selectList.add(localMedia);
            }
        }
        adapterPhoto.notifyDataSetChanged();
        etRemark.setText(StringUtils.isEmpty(detailBean.getRemark())?"":detailBean.getRemark());

    }

    /**
     * Binds every view and routes taps to the on* handlers, which apply the double-click guard
     * themselves; both bottom buttons go to onSubmit.
     */
    private void initViews() {
        tvOrg = findViewById(R.id.tv_org);
        tvPeopleCount = findViewById(R.id.tv_people_count);
        tvPeoples = findViewById(R.id.tv_peoples);
        tvDate = findViewById(R.id.tv_date);
        linFinishDate = findViewById(R.id.lin_finish_date);
        tvFinishDate = findViewById(R.id.tv_finish_date);
        tvApprover = findViewById(R.id.tv_approver);
        tvWorkType = findViewById(R.id.tv_work_type);
        linModel = findViewById(R.id.lin_model);
        rgModel = findViewById(R.id.rg_model);
        linStartTime = findViewById(R.id.lin_start_time);
        tvStartTime = findViewById(R.id.tv_start_time);
        linFinshTime = findViewById(R.id.lin_finish_time);
        tvFinishTime = findViewById(R.id.tv_finish_time);
        linTimes = findViewById(R.id.lin_times);
        etTimes = findViewById(R.id.et_times);
        tvTimeUnit = findViewById(R.id.tv_time_unit);
        linMoney = findViewById(R.id.lin_money);
        etMoney = findViewById(R.id.et_money);
        linTotalTimes = findViewById(R.id.lin_total_times);
        tvTotalTimes = findViewById(R.id.tv_total_times);
        linTotalMoney = findViewById(R.id.lin_total_money);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        rvPhoto = findViewById(R.id.rv_photo);
        etRemark = findViewById(R.id.et_remark);
        countTextView = findViewById(R.id.countTextView);
        tvSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);

        tvOrg.setOnClickListener(v -> {
            onOrg();
        });
        tvPeopleCount.setOnClickListener(v->{
            onPeopleCount();
        });
        tvDate.setOnClickListener(v -> {
            onSelectDate();
        });
        tvFinishDate.setOnClickListener(v -> onSelectFinishDate());
        linStartTime.setOnClickListener(v -> {
            onSelectSatrtTime();
        });
        linFinshTime.setOnClickListener(v -> {
            onSelectFinishTime();
        });
        tvApprover.setOnClickListener(v -> {
            onApprover();
        });
        tvWorkType.setOnClickListener(v->{
            onWorkType();
        });
        tvSave.setOnClickListener(this::onSubmit);
        btnSubmit.setOnClickListener(this::onSubmit);
    }

    private void configEtRemark() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Counter text is the current length over 200, refreshed after every change; this
                // watcher only reports the length.
                String inputText = StrUtil.getDefaultValue(etRemark.getText());
                int length = inputText.length();
                countTextView.setText(length + "/200");
            }
        });
    }

    /**
     * Formats the current time with the given pattern and parses the result as an int, so "yyyy"
     * gives the four-digit year and a month of "03" gives 3; only all-digit patterns can be
     * parsed.
     */
    private int getIntDate(String  format) {
        SimpleDateFormat  sdf  =   new   SimpleDateFormat(format  );
        String  timeStr  =   sdf.format(new   Date());
        return Integer.parseInt(timeStr) ;
    }

    private void iniPhoto() {
        // Four-column photo grid over selectList, capped at maxSelectPhoto. Adding offers camera
        // (item 0) or album (item 1); the picked files come back through
        // getSystemCameraPhotoSuccess or getPhotoSuccess and are uploaded before they appear in
        // the grid.
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        (adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                CommonBottomChooseDialog bottomChooseDialog = new CommonBottomChooseDialog(atys);
                bottomChooseDialog.setOnItemClickLister(which -> {
                    if (which == 0) {
                        takeSystemPhoto();
                    } else if (which == 1) {
                        // Remaining album picks are maxSelectPhoto minus one less than the
                        // adapter's item count: with the cap of 30 and getItemCount() returning 6,
                        // up to 25 more may be chosen, and nothing opens once the result is 0 or
                        // below.
                        int residueNum = maxSelectPhoto-(adapterPhoto.getItemCount() - 1);//还可以选几个
                        if (residueNum>0)
                         selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, residueNum, 1, false, true, true));
                    }
                });
                bottomChooseDialog.show();
            }
        })).setSelectMax(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap opens a preview of every image starting at the tapped position, with each
                // URL passed through ImageUtils.urlPath first; quick repeat taps are ignored.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (selectList.size() > 0) {
                        List<LocalMedia> localMedia1 = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            localMedia1.add(new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                        }
                        new CommonImageDialog(AddOvertimeActivity.this, localMedia1, position).show();
                    }
                }
            }
        });
    }

    /**
     * Creates the single-choice organization picker. Picking an organization replaces orgId,
     * discards the current staff list and selection because they belonged to the previous
     * organization, and requests the new organization's staff; peoples is zeroed before the count
     * text is cleared so the total watcher sees zero.
     */
    private void initOrg() {
        dialogOrg = new MySelectDialog<>(this);
        dialogOrg.setSearchShow(false);
        dialogOrg.setMultipleChoice(false);
        dialogOrg.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                ProjectOrgListBean bean = (ProjectOrgListBean) list.get(position);
                tvOrg.setText(bean.getOrgName());
                orgId = bean.getId();


                //重置人员
                peoplesList.clear();
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                //获取人员
                getPeoplesList();


            }
        });
    }

    /**
     * Applies the people dialog's chosen list: its size becomes peoples and then the count label,
     * in that order so the total watcher uses the new count, and a non-empty list is rendered with
     * red highlights by setPeoples.
     */
    private void initPeoplesDialog() {
        dialogPeoples = new OvertimePeoplesDialog(this);
        dialogPeoples.setOnSelectedListener(new OvertimePeoplesDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> data) {
                peoples = ObjectUtils.isEmpty(data)? 0 : data.size();
                tvPeopleCount.setText(ObjectUtils.isEmpty(data)?"":data.size()+"人");
                if (ObjectUtils.isEmpty(data)){
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                }else {
                    setPeoples(data);
                }
            }
        });
    }

    /**
     * Picking an approver stores the shown name and the id that submit later sends as handlerId.
     */
    private void initApprover() {
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                ApproverListBean bean = (ApproverListBean) list.get(position);
                tvApprover.setText(bean.getHandlerEmpName());
                approverId = bean.getHandlerEmpId();
            }
        });
    }

    private void initWorkType() {
        dialogWorkType = new MySelectDialog<>(this);
        dialogWorkType.setSearchShow(false);
        dialogWorkType.setMultipleChoice(false);
        dialogWorkType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // Changing the type rebuilds the layout: the finish-date row and the hours field's
                // editability follow the code, getTimeDay then refills or clears the hours field,
                // the amount is cleared and the mode row is shown. The checked radio is kept and
                // its onModel method rerun for the new type.
                OvertimeTypeBean bean = (OvertimeTypeBean) list.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                workTypeId = bean.getOvertimeTypeCode();
                if (workTypeId != null){
                    if (workTypeId.equals("1")){//临时加班 隐藏加班结束日期//时长可编辑
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                    }else if (workTypeId.equals("5")){//代班 隐藏加班结束日期//时长可编辑
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                        // For code "5" the chosen finish time is dropped, so a finish picked under
                        // another type is not carried over; the start time is kept.
                        tvFinishTime.setText("");
                    }else {
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                }
                // getTimeDay runs after the finish-date row's visibility is set, because it writes
                // a day count only while that row is visible.
                getTimeDay();
                etMoney.setText("");
                linModel.setVisibility(View.VISIBLE);
                if (workTypeId.equals("1")){
                    tvTimeUnit.setText("小时");
                    /*获取选中id*/
                    if ((rgModel.getCheckedRadioButtonId() == R.id.radio0)){
                        onModel0();
                    }else if (rgModel.getCheckedRadioButtonId()==R.id.radio1){
                        onModel1();
                    }
                }else if(workTypeId.equals("5")){
                    tvTimeUnit.setText("小时");
                    /*获取选中id*/
                    if ((rgModel.getCheckedRadioButtonId() == R.id.radio0)){
                        onModel0();
                    }else if (rgModel.getCheckedRadioButtonId()==R.id.radio1){
                        onModel1();
                    }
                }else {
                    tvTimeUnit.setText("天");
                    /*获取选中id*/
                    if ((rgModel.getCheckedRadioButtonId() == R.id.radio0)){
                        onModel2();
                    }else if (rgModel.getCheckedRadioButtonId()==R.id.radio1){
                        onModel3();
                    }
                }
            }
        });
    }

    /**
     * Two listeners keep totals and layout consistent: a change in the head-count label
     * recalculates the total for the checked mode, and switching the radio runs the onModel method
     * for the current type, with radio0 meaning time and radio1 money.
     */
    private void initModel() {
        tvPeopleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0){//时间
                    getTotalTimes();
                }else if (rgModel.getCheckedRadioButtonId() == R.id.radio1){//金额
                    getTotalMoney();
                }
            }
        });
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio0){//时间
                    if (workTypeId.equals("1")){
                        onModel0();
                    }else if (workTypeId.equals("5")){
                        onModel0();
                    }else {
                        onModel2();
                    }
                }else if (checkedId == R.id.radio1){//金额
                    if (workTypeId.equals("1")){
                        onModel1();
                    }else if (workTypeId.equals("5")){
                        onModel1();
                    }else {
                        onModel3();
                    }
                }
            }
        });
    }

    /*模式0*/
    private void onModel0() {
        // Hourly time layout for codes "1" and "5": start and finish time rows are shown and the
        // hours field is locked because it is derived from them. getTimeDay first empties the
        // hours field, since the finish-date row is hidden for these codes; if both times are set,
        // hours are their minute difference over 60, e.g. 08:00 to 17:30 is 570 minutes, "9.50".
        MLog.e("===切换到临时加班了111===");

        getTimeDay();
        etMoney.setText("");

        tvTimeUnit.setText("小时");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linStartTime.setVisibility(View.VISIBLE);
        linFinshTime.setVisibility(View.VISIBLE);
        etTimes.setEnabled(false);
        etTimes.setHint("");

        linTimes.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);

        String startTime = tvStartTime.getText().toString();
        String finishTime = tvFinishTime.getText().toString();
        MLog.e("===切换到临时加班了222===");
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finishTime)){
            String tempTime = String.format("%.2f", (getMinuteDate(finishTime) - getMinuteDate(startTime)) / (float)60);
            MLog.e("===设置时间了===");
            if (StringUtils.equals("5",workTypeId)){
                etTimes.setText(""+tempTime);
            }else {
                etTimes.setText(""+tempTime);
            }
        }

    }

    /*模式1*/
    private void onModel1() {
        // Money layout for hourly codes: the time rows and hours field are hidden and only the
        // per-person amount and its total show; the hours field was emptied by getTimeDay, so
        // these requests carry no hours.
        getTimeDay();
        etMoney.setText("");

        tvTimeUnit.setText("小时");
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.VISIBLE);

        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
    }

    /*模式2*/
    private void onModel2() {
        // Day-count time layout for other codes: the unit becomes days, getTimeDay refills the
        // field from the start and finish dates while the finish-date row is visible, and the
        // total shows person-days converted to hours by getTotalTimes.
        getTimeDay();
        etMoney.setText("");

        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);


        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);
    }

    /*模式3*/
    private void onModel3() {
        /*获取天数差*/
        getTimeDay();
        // Day-count money layout: both the day field and the amount field show, but only the
        // amount total; the amount is cleared so it is entered again after each switch.
        etMoney.setText("");

        tvTimeUnit.setText("天");
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);


        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
    }

    private void initModelEt() {
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before each edit, used to roll back a rejected value;
                // restoring with setText runs this watcher again on the old text, which passes the
                // checks.
                strTimes = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    String input = s.toString();
                    // Hourly codes accept any value up to 24, so "25" is rejected and the previous
                    // text put back.
                    if (workTypeId.equals("1")){//临时加班填写不能超过24小时
                        if (!StringUtils.isEmpty(input) && Float.valueOf(input) > 24){
                            MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"填写不能超过24小时");
                            etTimes.setText(strTimes);
                        }
                    }else if(workTypeId.equals("5")){//代班填写不能超过24小时
                        if (!StringUtils.isEmpty(input) && Float.valueOf(input) > 24){
                            MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"填写不能超过24小时");
                            etTimes.setText(strTimes);
                        }
                    }else {
                        // Day-count rules, checked in order: no leading ".", no leading "00", at
                        // most one dot, at most one decimal digit, and a leading 0 must be
                        // followed by a dot. For example "1.5" passes, while "1.55" and "05" are
                        // rolled back.
                        if (input.startsWith(".")){
                            MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"不能以小数点开头");
                            etTimes.setText(strTimes);
                        }else if(input.startsWith("00")){
                            MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"不能以00开头");
                            etTimes.setText(strTimes);
                        }else if (input.indexOf(".") != input.lastIndexOf(".")){
                            MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"只能有一个小数点");
                            etTimes.setText(strTimes);
                        }else if (input.contains(".") && input.substring(input.lastIndexOf(".") + 1).length() >= 2){
                            MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"小数点后只能有一位小数");
                            etTimes.setText(strTimes);
                        }else if (input.length() >= 2 && input.startsWith("0") && !(input.charAt(1) +"").equals(".") ){
                            MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"0后面只能是小数点");
                            etTimes.setText(strTimes);
                        }

                    }
                    // The cursor goes to the end because setText resets it, and total hours are
                    // recomputed from the accepted text. An hourly value Float.valueOf cannot
                    // parse, such as a lone ".", throws inside the try; the catch prints it and
                    // both steps are skipped for that edit.
                    etTimes.setSelection(etTimes.getText().toString().length());
                    getTotalTimes();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same rollback snapshot as strTimes, for the amount field.
                strMoney = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                MLog.e("input==="+input);
                // Amount rules mirror the day-count rules but allow two decimals, then cap the
                // value at 50000: "120.50" passes, "1.234" and "50000.01" are rolled back, and an
                // empty field passes through so the total clears.
                if (input.startsWith(".")){
                    MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"不能以小数点开头");
                    etMoney.setText(strMoney);
                }else if(input.startsWith("00")){
                    MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"不能以00开头");
                    etMoney.setText(strMoney);
                }else if (input.indexOf(".") != input.lastIndexOf(".")){
                    MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"只能有一个小数点");
                    etMoney.setText(strMoney);
                }else if (input.contains(".") && input.substring(input.lastIndexOf(".") + 1).length() >= 3){
                    MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"小数点后只能有两位小数");
                    etMoney.setText(strMoney);
                }else if (input.length() >= 2 && input.startsWith("0") && !(input.charAt(1) +"").equals(".") ){
                    MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"0后面只能是小数点");
                    etMoney.setText(strMoney);
                }else {
                    if (!StringUtils.isEmpty(input) && Double.valueOf(input) > 50000){
                        MyToaster.showToastNoRepeat(AddOvertimeActivity.this,"金额不能大于50000");
                        etMoney.setText(strMoney);
                    }
                }
                etMoney.setSelection(etMoney.getText().toString().length());
                getTotalMoney();
            }
        });

    }

    /**
     * Opens the organization picker, or when its data is still null sets autoShowDialogOrg and
     * refetches so showResult opens it on arrival; an empty reply stores null, so the next tap
     * fetches again.
     */
    public void onOrg() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        if (dialogOrg == null){
            ToastUtils.show("控件未找到");
            return;
        }
        if (dialogOrg.getData() == null){
            autoShowDialogOrg = true;
            getProjectOrgList();
        }else {
            dialogOrg.show();
        }

    }
    /**
     * Staff can be chosen only once dialogOrg reports a position and the organization's staff list
     * is non-empty; otherwise a toast names the missing step.
     */
    public void onPeopleCount() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        if (dialogOrg== null || dialogOrg.getPositionInfo() == null) {
            ToastUtils.show("请先选择组织机构");
            return;
        }
        if (peoplesList == null || peoplesList.size() == 0){
            ToastUtils.show("该组织机构未配置人员");
            return;
        }
        if (dialogPeoples != null){
            dialogPeoples.show();
        }
    }

    public void onSelectDate() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        selectDate();
    }
    /**
     * Start-date picker. For types other than 临时加班 and type "5", the start may not be after the
     * finish date, and the day count is refilled inclusively. The 临时加班 check goes by the
     * displayed type name; type "5" goes by workTypeId. The stored year, month and day change only when a pick is accepted, so a
     * rejected pick reopens at the old date.
     */
    private void selectDate() {
        // The picker range ends on the last day of the year five years after the current one, and
        // it opens at the stored start date.
        cn.qqtheme.framework.picker.DatePicker picker=new cn.qqtheme.framework.picker.DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this,picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Picked parts are joined with "-" and parsed below with the yyyy-MM-dd pattern,
                // the same one the finish date and getTimeDay use.
                String temp = year + "-" + month + "-" + day;
                //非临时加班时校验日期并计算天数
                if (!StringUtils.equals("临时加班",tvWorkType.getText().toString()) && !StringUtils.equals("5",workTypeId)){
                    /*判断结束日期需要大于开始日期*/
                    if (!tvFinishDate.getText().toString().equals("")) {
                        Date compareDate1 = new Date(TimeUtils.string2Millis(temp, new SimpleDateFormat("yyyy-MM-dd")));
                        Date compareDate2 = new Date(TimeUtils.string2Millis(tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")));
                        if (compareDate2.before(compareDate1)) {
                            ToastUtils.show("开始日期不能晚于结束日期");
                            return;
                        }
                    }
                    // Day count is inclusive: the absolute day span plus one, so the same start
                    // and finish day gives "1" and a finish two days later gives "3".
                    int days = (int) Math.abs(TimeUtils.getTimeSpan(temp, tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"),TimeConstants.DAY));
                    etTimes.setText(""+(days + 1));
                }
                AddOvertimeActivity.this.year = Integer.parseInt(year);
                AddOvertimeActivity.this.month = Integer.parseInt(month);
                AddOvertimeActivity.this.day = Integer.parseInt(day);
                tvDate.setText(temp);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    public void onSelectFinishDate() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        selectFinishDate();
    }
    /**
     * Finish-date picker for the day-count codes, whose finish-date row is the only one shown. A
     * finish before the start is rejected and the stored finish date stays; an accepted pick
     * stores its parts for the next opening and refills the inclusive day count, e.g. a finish
     * three days after the start gives "4".
     */
    private void selectFinishDate() {
        cn.qqtheme.framework.picker.DatePicker picker=new cn.qqtheme.framework.picker.DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this,picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        picker.setSelectedItem(yearFinish, monthFinish, dayFinish);
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String temp = year + "-" + month + "-" + day;
                /*判断结束日期需要大于开始日期*/
                if (!tvDate.getText().toString().equals("")) {
                    Date compareDate1 = new Date(TimeUtils.string2Millis(tvDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")));
                    Date compareDate2 = new Date(TimeUtils.string2Millis(temp, new SimpleDateFormat("yyyy-MM-dd")));
                    if (compareDate2.before(compareDate1)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }
                AddOvertimeActivity.this.yearFinish = Integer.parseInt(year);
                AddOvertimeActivity.this.monthFinish = Integer.parseInt(month);
                AddOvertimeActivity.this.dayFinish = Integer.parseInt(day);
                tvFinishDate.setText(temp);


                int days = (int) Math.abs(TimeUtils.getTimeSpan(tvDate.getText().toString(), temp, new SimpleDateFormat("yyyy-MM-dd"),TimeConstants.DAY));
                etTimes.setText(""+(days + 1));
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    public void onSelectSatrtTime() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        selectStartTime();
    }
    /**
     * Start-time picker on half-hour steps; codes "1" and "5" offer hours 00 to 24, other codes 00
     * to 23. For the hourly codes a pick is checked against the finish time already set and
     * refreshes the hours field; a pick that fails a check returns before tvStartTime changes, so
     * the old start stays.
     */
    private void selectStartTime() {
        List<String> hours=new ArrayList<>();
        if (workTypeId.equals("1")){
            for (int  i = 0;i<=24;i++) hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
        }else if(workTypeId.equals("5")){
            for (int  i = 0;i<=24;i++) hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
        }else {
            for (int  i = 0;i<=23;i++) hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
        }

        // Only "00" and "30" are offered, so every duration is a multiple of 30 minutes and the
        // hours field ends in .00 or .50.
        List<String> minutes=new ArrayList<>();
        minutes.add("00");
        minutes.add("30");

        cn.qqtheme.framework.picker.DoublePicker picker=new cn.qqtheme.framework.picker.DoublePicker(this,hours,minutes);
        PickerUtils.setTimePickerType(this,picker);
        picker.setFirstLabel("","时");
        picker.setSecondLabel("","分");
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setOnPickListener(new cn.qqtheme.framework.picker.DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedHourIndex, int selectedMinuteIndex) {
                String temp = hours.get(selectedHourIndex) + ":" + minutes.get(selectedMinuteIndex);

                if (StringUtils.equals("1",workTypeId)){
                    if (!tvFinishTime.getText().toString().equals("")) {
                        /*判断结束时间需要大于开始时间*/
                        int time1 = getMinuteDate(temp);
                        int time2 = getMinuteDate(tvFinishTime.getText().toString());
                        if (time1 > time2) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        }

                        // Duration in minutes: start 09:00 (540) and finish 12:30 (750) give 210
                        // and hours "3.50"; less than 30 minutes is refused.
                        int t = time2 - time1;
                        MLog.e("开始时间的D:::" + t);
                        if (t < 30) {
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        } else if (t > (24 * 60)){
                            ToastUtils.show("加班时间不能大于24小时！");
                        }
                        String  tempTime = String.format("%.2f", t / (float)60);

                        etTimes.setText(""+tempTime);

                    }
                }else if (StringUtils.equals("5",workTypeId)){
                    if (!tvFinishTime.getText().toString().equals("")) {
                        /*判断结束时间需要大于开始时间*/
                        int time1 = getMinuteDate(temp);
                        int time2 = getMinuteDate(tvFinishTime.getText().toString());
                        if (time1 > time2) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        }

                        int t = time2 - time1;
                        MLog.e("开始时间的D:::" + t);
                        // Code "5" accepts between 30 minutes and 8 hours, so 08:00 to 16:30 (510
                        // minutes) is refused.
                        if (t < 30) {//加班不足30分钟不算
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        } else if (t > (8 * 60)){
                            ToastUtils.show("代班按小时加班时间不能大于8小时！");
                            return;
                        }
                        String  tempTime = String.format("%.2f", t / (float)60);

                        etTimes.setText(""+tempTime);

                    }
                }
                // Reached only when no check returned early; other codes have no checks here,
                // since their time rows are hidden in the day-count layouts.
                tvStartTime.setText(temp);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    public void onSelectFinishTime() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        selectFinishTime();
    }
    /**
     * Counterpart of selectStartTime for the finish time: the same hour and half-hour lists and
     * the same duration checks, but the pick is compared against the stored start time, and
     * tvFinishTime is written only when no check returns early.
     */
    private void selectFinishTime() {
        List<String> hours=new ArrayList<>();
        if (workTypeId.equals("1")){
            for (int  i = 0;i<=24;i++) hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
        }else if(workTypeId.equals("5")){
            for (int  i = 0;i<=24;i++) hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
        }else {
            for (int  i = 0;i<=23;i++) hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
        }
        List<String> minutes=new ArrayList<>();
        // 加入分钟数据
        minutes.add("00");
        minutes.add("30");

        cn.qqtheme.framework.picker.DoublePicker picker=new cn.qqtheme.framework.picker.DoublePicker(this,hours,minutes);
        PickerUtils.setTimePickerType(this,picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setFirstLabel("","时");
        picker.setSecondLabel("","分");
        picker.setOnPickListener(new cn.qqtheme.framework.picker.DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedHourIndex, int selectedMinuteIndex) {
                String temp = hours.get(selectedHourIndex) + ":" + minutes.get(selectedMinuteIndex);

                if (StringUtils.equals("1",workTypeId)){
                    if (!tvStartTime.getText().toString().equals("")) {
                        /*判断结束时间需要大于开始时间*/
                        int time1 = getMinuteDate(tvStartTime.getText().toString());
                        int time2 = getMinuteDate(temp);
                        if (time1 > time2){
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        }
                        int t = time2 - time1;
                        MLog.e("结束时间的D:::" + t);
                        if (t < 30) {//加班不足30分钟不算
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        } else if (t > (24 * 60)){
                            ToastUtils.show("加班时间不能大于24小时！");
                        }
                        String  tempTime = String.format("%.2f", t / (float)60);

                        etTimes.setText(""+tempTime);

                    }
                }else if (StringUtils.equals("5",workTypeId)){
                    if (!tvStartTime.getText().toString().equals("")) {
                        /*判断结束时间需要大于开始时间*/
                        int time1 = getMinuteDate(tvStartTime.getText().toString());
                        int time2 = getMinuteDate(temp);
                        if (time1 > time2) {
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        }
                        int t = time2 - time1;
                        MLog.e("结束时间的D:::" + t);
                        if (t < 30) {//加班不足30分钟不算
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        } else if (t > (8 * 60)){
                            ToastUtils.show("代班按小时加班时间不能大于8小时！");
                            return;
                        }
                        String  tempTime = String.format("%.2f", t / (float)60);

                        etTimes.setText(""+tempTime);

                    }
                }
                tvFinishTime.setText(temp);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Converts "HH:mm" to minutes since midnight, e.g. "08:30" to 510 and "24:00" to 1440; empty
     * text, text without a colon, or a single part gives 0, and non-numeric parts make parseInt
     * throw.
     */
    private int getMinuteDate(String times) {
        if (StringUtils.isEmpty(times)) return 0;
        if (!times.contains(":")) return 0;
        String[] temp = times.split(":");

        if (ObjectUtils.isEmpty(temp) || temp.length < 2) return 0;
        return (Integer.parseInt(temp[0]) * 60 + Integer.parseInt(temp[1]));
    }

    /**
     * Shows the approver picker, or fetches first when the list is null or empty and lets
     * showResult open it; the flag is cleared when the dialog opens directly, so a later reply
     * does not open it again.
     */
    public void onApprover() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        if (dialogApprover.getData() == null || dialogApprover.getData().size() == 0){
            autoShowApprover = true;
            getApproverList();
        }else {
            autoShowApprover = false;
            dialogApprover.show();
        }
    }

    /**
     * Same fetch-or-show logic as onApprover, for the overtime type list.
     */
    public void onWorkType() {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        if (dialogWorkType.getData() == null || dialogWorkType.getData().size() == 0){
            autoShowWorkType = true;
            getOvertimeType();
        }else {
            autoShowWorkType = false;
            dialogWorkType.show();
        }
    }

    /**
     * Validates before either request. The tapped button sets buttonType, which submit reads again
     * later. Checks stop at the first failure: organization, checked staff, start date, approver,
     * type, mode row, then per mode the times and hours or the amount, and finally the reason
     * text.
     */
    public void onSubmit(View v) {
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        if (v.getId() == R.id.btn_save){
            buttonType = 0;
        }else if (v.getId() == R.id.btn_submit){
            buttonType = 1;
        }

        // Employee ids come from the isChecked flags on peoplesList rather than the count label,
        // so a count label with no checked staff behind it still fails the staff check.
        List<String> peoplesId = new ArrayList<>();
        if (peoplesList != null){
            for (int i = 0;i<peoplesList.size();i++){
                if (peoplesList.get(i).isChecked()){
                    peoplesId.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }


        // 校验 1.机构 2.人员 3.开始日期 4.审批人 5.加班类型 6.模式 7.时长 天数 加班备注
        if (StringUtils.isEmpty(tvOrg.getText().toString())){
            ToastUtils.show("请选择组织机构");
            return;
        }
        if (StringUtils.isEmpty( tvPeopleCount.getText().toString()) || peoplesId.size() == 0){
            ToastUtils.show("请选择加班人员");
            return;
        }
        if (StringUtils.isEmpty(tvDate.getText().toString())){
            ToastUtils.show("请选择加班日期");
            return;
        }
        if (StringUtils.isEmpty(tvApprover.getText().toString())){
            ToastUtils.show("请选择审批人员");
            return;
        }
        if (StringUtils.isEmpty(tvWorkType.getText().toString())){
            ToastUtils.show("请选择加班类型");
            return;
        }

        // The mode row stays hidden until a type has been applied, so its visibility serves as the
        // check that a mode exists.
        if (linModel.getVisibility() == View.GONE){//模式不能为空
            ToastUtils.show("加班模式不能为空");
            return;
        }
        else if (rgModel.getCheckedRadioButtonId() == R.id.radio0){//时间
            // Only code "1" demands explicit start and finish times in time mode; code "5" and the
            // day-count codes need only a non-empty hours field.
            if (workTypeId.equals("1")){
                if (StringUtils.isEmpty(tvStartTime.getText().toString())){
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())){
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }
            if (StringUtils.isEmpty(etTimes.getText().toString())){
                ToastUtils.show("请输入加班时长");
                return;
            }
        }
        else if (rgModel.getCheckedRadioButtonId() == R.id.radio1 ){//金额
            if (StringUtils.isEmpty(etMoney.getText().toString())){
                ToastUtils.show("请输入金额");
                return;
            }
        }
        if (StringUtils.isEmpty(etRemark.getText())){
            ToastUtils.show("加班事由不能为空");
            return;
        }
        /*提交*/
        switch (buttonType){
            case 0:
                List<String> imgUrlList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    if (!StringUtils.isEmpty(selectList.get(i).getPathUrl()))
                        imgUrlList.add(selectList.get(i).getPathUrl());
                }

                submit();
                break;
            // Submitting asks for confirmation, showing the type name and the number of checked
            // staff, and calls submit only on confirm; saving skips this dialog.
            case 1:

                PubDialog dialog = new PubDialog(this);
                dialog.setMessage("您提交的加班申请类型为" + tvWorkType.getText().toString()+
                        "，人员数量为" + peoplesId.size() + "，请核对后点击确定提交");
                dialog.setCancel("取消");
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        submit();
                    }
                });
                dialog.show();

                break;
            default:
                ToastUtils.show("点击类型识别失败");
                break;
        }

    }

    /**
     * Builds and sends the request for the current buttonType and modelType. Save posts to the
     * save endpoint with the bean's taskId; submit posts a new request in new mode and a
     * reapplication with taskId in edit and save modes. The presenter call chosen at the end
     * follows the same two switches, so endpoint and call stay paired.
     */
    private void submit() {
        HttpParams params = null ;
        switch (buttonType) {
            case 0:
                params = new HttpParams(URLs.SAVE_OVERTIME);
                params.put("taskId",detailBean.getTaskId());
                break;
            case 1:
                switch (modelType){
                    case MODEL_TYPE_ADD:
                        params = new HttpParams(URLs.ADD_OVERTIME);
                        break;
                    case MODEL_TYPE_EDIT:
                        params = new HttpParams(URLs.REAPPLY_OVERTIME);
                        params.put("taskId",detailBean.getTaskId());
                        break;
                    case MODEL_TYPE_SAVE:
                        params = new HttpParams(URLs.REAPPLY_OVERTIME);
                        params.put("taskId",detailBean.getTaskId());
                        break;
                }
                break;
        }

        // Staff ids are rebuilt here rather than passed in from onSubmit, because showError's
        // resend calls submit directly.
        List<String> overTimeMemberList = new ArrayList<>();
        if (peoplesList != null){
            for (int i = 0;i<peoplesList.size();i++){
                if (peoplesList.get(i).isChecked()){
                    overTimeMemberList.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl()))
                imgUrlList.add(selectList.get(i).getPathUrl());
        }
        params.put("orgId",orgId);
        params.put("employeeIdList",overTimeMemberList);
        params.put("overtimeDate",tvDate.getText().toString());
        params.put("handlerId",approverId);
        params.put("overtimeType",workTypeId);
        // overtimeMode is 1 for the time radio and 2 for the money radio, the same codes
        // defaultValue reads back.
        params.put("overtimeMode",rgModel.getCheckedRadioButtonId() == R.id.radio0?1:2);

        // repeatFlag is sent only for code "1".
        if (workTypeId.equals("1")) {
            params.put("repeatFlag",repeatFlag);
        }else {
            if (params.getMap().containsKey("repeatFlag")){
                params.getMap().remove("repeatFlag");
            }
        }

        // Hourly codes in time mode send the hours with their start and finish; every other case
        // sends the hours field as overtimeDays, which for hourly codes in money mode is the field
        // getTimeDay left empty.
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0){//临时加班
            params.put("overtimes",etTimes.getText().toString());
            params.put("startOvertime",tvStartTime.getText().toString());
            params.put("endOvertime",tvFinishTime.getText().toString());
        }else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0){//临时代班
            params.put("overtimes",etTimes.getText().toString());
            params.put("startOvertime",tvStartTime.getText().toString());
            params.put("endOvertime",tvFinishTime.getText().toString());
        }else {//非临时
            params.put("overtimeDays",etTimes.getText().toString());



        }


        // The amount is added only in money mode, and the images only when at least one URL
        // exists.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1){//是模式1金额
            params.put("overtimeSalary",etMoney.getText().toString());
        }
        if (!ObjectUtils.isEmpty(imgUrlList) ){
            params.put("imgUrlList", imgUrlList);
        }
        params.put("remark",etRemark.getText().toString());
        switch (buttonType) {
            case 0:
                mPresenter.saveOvertime(params);
                break;
            case 1:
                switch (modelType){
                    case MODEL_TYPE_ADD:
                        mPresenter.addOvertime(params);
                        break;
                    case MODEL_TYPE_EDIT:
                        mPresenter.reapplyOvertime(params);
                        break;
                    case MODEL_TYPE_SAVE:
                        mPresenter.reapplyOvertime(params);
                        break;
                }
                break;
        }

    }

    /**
     * Renders selected names as "name(avg)/name" with red spans on members flagged isRed. The
     * element type is taken from the first element and every element is cast to it, so the list
     * must hold one type; a list of any other type renders empty and hides the line. A member
     * without a name adds only its separator.
     */
    private <T> void setPeoples(List<T> data) {
        if (ObjectUtils.isEmpty(data)){
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }

        List<Integer> indexs = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0;i<data.size();i++){
            if (data.get(0) instanceof SingleOrgEmpListBean){
                SingleOrgEmpListBean singleOrgEmpListBean = (SingleOrgEmpListBean) data.get(i);
                stringBuilder.append("/");
                if (singleOrgEmpListBean.isRed()){
                    // Offsets are taken while the builder still has its leading "/": the start is
                    // the index of the "/" just added and the end the index of the last appended
                    // character. Dropping the leading "/" later shifts the text left by one,
                    // turning them into the name's start and exclusive end.
                    indexs.add(stringBuilder.toString().length()-1);//接口返回isRed,然后前面拼“/”
                    String name = singleOrgEmpListBean.getEmployeeName() == null?"":singleOrgEmpListBean.getEmployeeName();
                    String avgOvertimeHours = singleOrgEmpListBean.getAvgOvertimeHours() == null?"":singleOrgEmpListBean.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgOvertimeHours)){
                        stringBuilder.append(name+"("+avgOvertimeHours+")");
                    }else if (!StringUtils.isEmpty(name)) {
                        stringBuilder.append(name);
                    }
                    indexs.add(stringBuilder.toString().length()-1);//红色区间结束位置
                }else {
                    String name = singleOrgEmpListBean.getEmployeeName() == null?"":singleOrgEmpListBean.getEmployeeName();
                    String avgOvertimeHours = singleOrgEmpListBean.getAvgOvertimeHours() == null?"":singleOrgEmpListBean.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgOvertimeHours)){
                        stringBuilder.append(name+"("+avgOvertimeHours+")");
                    }else if (!StringUtils.isEmpty(name)) {
                        stringBuilder.append(name);
                    }
                }
            }else if (data.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean){
                OvertimeDetailBean.OverTimeMemberListNewBean singleOrgEmpListBean = (OvertimeDetailBean.OverTimeMemberListNewBean) data.get(i);
                stringBuilder.append("/");
                if (singleOrgEmpListBean.isRed()){
                    indexs.add(stringBuilder.toString().length()-1);//接口返回isRed,然后前面拼“/”
                    String name = singleOrgEmpListBean.getEmployeeName() == null?"":singleOrgEmpListBean.getEmployeeName();
                    String avgOvertimeHours = singleOrgEmpListBean.getAvgOvertimeHours() == null?"":singleOrgEmpListBean.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgOvertimeHours) ){
                        stringBuilder.append(name+"("+avgOvertimeHours+")");
                    }else if (!StringUtils.isEmpty(name)) {
                        stringBuilder.append(name);
                    }
                    indexs.add(stringBuilder.toString().length()-1);//红色区间结束位置
                }else {
                    String name = singleOrgEmpListBean.getEmployeeName() == null?"":singleOrgEmpListBean.getEmployeeName();
                    String avgOvertimeHours = singleOrgEmpListBean.getAvgOvertimeHours() == null?"":singleOrgEmpListBean.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgOvertimeHours)){
                        stringBuilder.append(name+"("+avgOvertimeHours+")");
                    }else if (!StringUtils.isEmpty(name)) {
                        stringBuilder.append(name);
                    }
                }
            }
        }
        String str = "";
        if (stringBuilder.toString().equals("")){
            str = stringBuilder.toString();
        }else {
            // A non-empty builder begins with the "/" added before the first member, so that
            // character is removed.
            str = stringBuilder.toString().substring(1);
        }
        SpannableStringBuilder style=new SpannableStringBuilder(str);
        if (!ObjectUtils.isEmpty(indexs)){
            for (int i = 0;i<indexs.size();i++){
                // Offsets come in start/end pairs, so only even positions start a span. Worked
                // case: a flagged "Ann" with average "2" first gives 0 and 6, colouring "Ann(2)";
                // a flagged "Bo" next gives 7 and 9 in "Ann(2)/Bo", colouring "Bo".
                if (i%2 == 0){//偶数就设置红色
                    ForegroundColorSpan fontRedSpan=new ForegroundColorSpan(Color.RED);
                    style.setSpan(fontRedSpan,indexs.get(i),indexs.get(i+1),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvPeoples.setText(style);
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("")?View.GONE:View.VISIBLE);
    }

    /**
     * Refills the hours/days field from the dates: only while the finish-date row is visible and
     * both dates are set does it write the inclusive day count, e.g. equal dates give "1";
     * otherwise it clears the field. The mode methods call it first, which is why hourly layouts
     * start with an empty hours field.
     */
    private void getTimeDay() {

        String startDay = tvDate.getText().toString();
        String EndDay = tvFinishDate.getText().toString();
        if (linFinishDate.getVisibility() == View.VISIBLE){
            if (!StringUtils.isEmpty(startDay) && !StringUtils.isEmpty(EndDay)){
                int days = (int) Math.abs(TimeUtils.getTimeSpan(startDay, EndDay, new SimpleDateFormat("yyyy-MM-dd"),TimeConstants.DAY));
                etTimes.setText(""+(days + 1));
            }else {
                etTimes.setText("");
            }
        }else {
            etTimes.setText("");
        }

    }

    /**
     * Total is head count times field value, rounded half-up to two decimals. Hourly codes in time
     * mode use the hours as they are, e.g. 3 people × 2.50 gives 7.50; every other case treats the
     * value as days of 8 hours, e.g. 3 × 2 × 8 gives 48.00. An empty field clears the total; a
     * value BigDecimal cannot parse throws.
     */
    private void getTotalTimes() {
        if (peoples <0 || StringUtils.isEmpty(etTimes.getText().toString())){
            tvTotalTimes.setText("");
        }else {
            BigDecimal a = new BigDecimal(peoples+"");
            BigDecimal b = new BigDecimal(etTimes.getText().toString());
            BigDecimal setScale = a.multiply(b).setScale(2, BigDecimal.ROUND_HALF_UP);

            if ((workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) ||
                    (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0)){//临时加班和代班的模式0
                //该模式下按小时计算，不换算
            }else {
                //按天计算时每天折算8小时
                BigDecimal c = new BigDecimal("8");
                setScale = a.multiply(b).multiply(c).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            tvTotalTimes.setText(setScale.toString());

        }
    }

    /**
     * Total amount is head count times per-person amount, half-up to two decimals, e.g. 4 × 120.5
     * gives 482.00; an empty amount clears it.
     */
    private void getTotalMoney() {
        if (peoples <0 || StringUtils.isEmpty(etMoney.getText().toString())){
            tvTotalMoney.setText("");
        }else {
            BigDecimal a = new BigDecimal(peoples+"");
            BigDecimal b = new BigDecimal(etMoney.getText().toString());
            BigDecimal setScale = a.multiply(b).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalMoney.setText(setScale.toString());
        }
    }

    /**
     * 获取组织机构
     */
    private void getProjectOrgList() {
        // Asks for organizations with queryType "0" and showSelf and onlyMyGroup set; the reply
        // returns to showResult under the "projectOrgList" tag passed here.
        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);

        params.put("queryType", "0");
        params.put("showSelf", true);
        params.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }

    /**
     * 获取加班类型
     */
    private void getOvertimeType() {
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_TYPE);
        mPresenter.getOvertimeType(params);
    }

    /**
     * 获取组织机构人员
     */
    private void getPeoplesList() {
        // Staff are requested for orgId with the shown start date as searchDate, so the lookup
        // uses whatever date is displayed when the request is made.
        HttpParams params = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        params.put("groupId", orgId);
        params.put("searchDate",tvDate.getText().toString());
        mPresenter.getSingleOrgEmpList(params);
    }

    /**
     * 获取审批人列表
     */
    private void getApproverList() {
        // Approvers are limited to the OVERTIME_APPROVER role code list.
        List<String> roleCodeList = new ArrayList<>();
        roleCodeList.add("OVERTIME_APPROVER");
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        params.put("roleCodeList", roleCodeList);
        params.put("selfIncludeFlag", "1");//是否包含本人
        mPresenter.getApproverList(params);
    }




    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    /**
     * Starts the three list loads the form needs; none of them sets an autoShow flag, so while the
     * flags are false their replies only fill the pickers and defaults.
     */
    @Override
    public void isStart() {
        /*获取组织机构*/
        getProjectOrgList();
        /*获取加班类型*/
        getOvertimeType();
        /*获取审批人*/
        getApproverList();
    }

    @Override
    public void getSystemCameraPhotoSuccess(String filePath) {
        // The reused list is cleared first so only this shot is uploaded, with isCamera true.
        photoCamera.clear();
        photoCamera.add(filePath);
        handlePhoto1(true, photoCamera);
    }

    @Override
    public void getPhotoSuccess(List<String> pathList) {
        // An empty album result is ignored.
        if (CollectionUtils.isEmpty(pathList)) return;
        handlePhoto1(false, pathList);
    }

    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isCamera, List<String> pathList) {
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(this, pathList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> files) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                getDialog().dismiss();
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                String position = locationInfo.getLon() + "," + locationInfo.getLat();

                params.put("isShow", isCamera ? "1" : "0");
                params.put("position", position);
                params.put("address", locationInfo.getAddress());
                params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhotos(parts, params, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Errors tagged by the three submission types open a dialog with the server message;
     * confirming sets repeatFlag and calls submit again with the same buttonType and modelType.
     * Errors with other tags are only logged.
     */
    @Override
    public void showError(String errorMsg, String type) {
        MLog.e("弹出错误窗口了");
        if ("codeAddOvertime".equals(type) || "codeReapplyOvertime".equals(type)|| "codeSaveOvertime".equals(type)) {
            PubDialog dialog = new PubDialog(this);

            dialog.setMessage(""+errorMsg);
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    repeatFlag = true;
                    submit();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Routes each presenter reply by its type tag. Organization, type and approver replies fill
     * their pickers and restore or choose a default; the organization branch then requests staff,
     * the staff branch restores checked members, the upload branch adds URLs to the grid, and the
     * three submission tags mean success.
     */
    @Override
    public void showResult(Object result, String type) {
        if ("projectOrgList".equals(type)){
            List<ProjectOrgListBean> data  = (List<ProjectOrgListBean>) result;
            if (dialogOrg == null){
                initOrg();
            }

            // An empty organization reply clears the selection and stores null data, so the next
            // tap on the field fetches again.
            if (ObjectUtils.isEmpty(data)){
                dialogOrg.setData(null);
                tvOrg.setText("");
                orgId = "";
                if (autoShowDialogOrg) ToastUtils.show("未查询到组织机构");
                return;
            }

            dialogOrg.setData(data);
            // New mode preselects the organization whose id matches orgId, or the first one when
            // no id was passed; if none matches, tvOrg keeps its earlier text. Edit and save modes
            // match the saved bean's orgId instead. Staff are then requested only when tvOrg is
            // non-empty.
            if (modelType == MODEL_TYPE_ADD){
                if (StringUtils.isEmpty(orgId)){//未传入机构时默认第一条
                    dialogOrg.setSelectPosition(0);
                    tvOrg.setText(data.get(0).getOrgName());
                    orgId = data.get(0).getId();
                }else {
                    for (int i = 0;i<data.size();i++){
                        if (orgId.equals(data.get(i).getId())){
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(data.get(i).getOrgName());
                            orgId = data.get(i).getId();
                        }
                    }
                }
            }else if (modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE) {//保存和编辑获取原来的id进行比较
                if (!StringUtils.isEmpty(detailBean.getOrgId())){
                    for (int i = 0;i<data.size();i++){
                        if (data.get(i).getId().equals(detailBean.getOrgId())){
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(data.get(i).getOrgName());
                            orgId = data.get(i).getId();
                            break;
                        }
                    }
                }
            }


            // The picker opens here only after a tap found it without data.
            if (autoShowDialogOrg && !dialogOrg.isShowing()) {
                dialogOrg.show();
            }

            //有了组织机构就获取成员
            if (!StringUtils.isEmpty(tvOrg.getText().toString())){//有了组织机构
                /*获取人员*/
                getPeoplesList();
            }
        }else if ("codeGetOvertimeType".equals(type)){
            List<OvertimeTypeBean> data = (List<OvertimeTypeBean>) result;
            if (dialogWorkType== null){
                initWorkType();
            }

            // An empty type reply clears the type and makes the hours field editable again with
            // its hint.
            if (ObjectUtils.isEmpty(data)){
                dialogWorkType.setData(null);
                tvWorkType.setText("");
                workTypeId = "";
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(true);
                etTimes.setHint(timeHint);
                if (autoShowWorkType) ToastUtils.show("未查询到加班类型");
                return;
            }

            dialogWorkType.setData(data);
            // New mode takes the first type and sets the finish-date row and editability from its
            // code, then switches to onModel0 with the hour unit whatever that code is. Edit and
            // save modes find the saved type by name rather than code, and take workTypeId from
            // the matching list entry.
            if (modelType == MODEL_TYPE_ADD){
                dialogWorkType.setSelectPosition(0);
                tvWorkType.setText(data.get(0).getOvertimeTypeName());
                workTypeId = data.get(0).getOvertimeTypeCode();
                if (data.get(0).getOvertimeTypeCode() != null && data.get(0).getOvertimeTypeCode().equals("1")){
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                }else if (data.get(0).getOvertimeTypeCode() != null && data.get(0).getOvertimeTypeCode().equals("5")){
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                }else {
                    linFinishDate.setVisibility(View.VISIBLE);
                    etTimes.setEnabled(false);
                    etTimes.setHint("");
                }
                getTimeDay();
                etMoney.setText("");
                linModel.setVisibility(View.VISIBLE);
                tvTimeUnit.setText("小时");
                /*切换到时间模式0*/
                onModel0();
            }else if (modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE) {//保存和编辑根据原来的加班类型赋值
                if (!StringUtils.isEmpty(detailBean.getOvertimeTypeName())){
                    for (int i = 0;i<data.size();i++){
                        if (data.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                            dialogWorkType.setSelectPosition(i);
                            tvWorkType.setText(data.get(i).getOvertimeTypeName());
                            workTypeId = data.get(i).getOvertimeTypeCode();
                            if (workTypeId != null && workTypeId.equals("1")){
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            }else if (workTypeId != null && workTypeId.equals("5")){
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            }else {
                                linFinishDate.setVisibility(View.VISIBLE);
                                etTimes.setEnabled(false);
                                etTimes.setHint("");
                            }
                            break;
                        }
                    }
                }
            }
            if (autoShowWorkType) {
                dialogWorkType.show();
            }
        }else if ("codeGetSingleOrgEmpList".equals(type)){
            List<SingleOrgEmpListBean> data = (List<SingleOrgEmpListBean>) result;
            if (dialogPeoples == null){
                initPeoplesDialog();
            }

            // An empty staff reply zeroes the count and hands the cleared list to the dialog;
            // otherwise peoplesList is refilled in place with the new entries.
            if (ObjectUtils.isEmpty(data)){//没有人员
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                peoplesList.clear();
                dialogPeoples.setAllPeoples(peoplesList);
                return;
            }
            peoplesList.clear();
            peoplesList.addAll(data);

            int selectSize = 0;
            StringBuilder stringBuilder = new StringBuilder();
            List<Integer> indexs = new ArrayList<>();
            // In edit and save modes each staff entry whose employeeId appears among the saved
            // members is marked checked, counted, and appended to the same red-span text
            // setPeoples builds. Saved members missing from the new list are dropped; in new mode
            // nothing is checked and the count stays zero.
            if (modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE){//编辑接口赋值
                if (detailBean.getOverTimeMemberListNew() != null){
                    for (int i = 0;i<data.size();i++){
                        for (int j = 0;j<detailBean.getOverTimeMemberListNew().size();j++){
                            if (data.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(j).getEmployeeId())){
                                selectSize++;
                                data.get(i).setChecked(true);//原来已选中的人员

                                stringBuilder.append("/");
                                if (data.get(i).isRed()){
                                    indexs.add(stringBuilder.toString().length()-1);//接口返回isRed,然后前面拼“/”
                                    String name = data.get(i).getEmployeeName() == null?"":data.get(i).getEmployeeName();
                                    String avgOvertimeHours = data.get(i).getAvgOvertimeHours() == null?"":data.get(i).getAvgOvertimeHours();
                                    if(!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgOvertimeHours)){
                                        stringBuilder.append(name+"("+avgOvertimeHours+")");
                                    }else if (!StringUtils.isEmpty(name)) {
                                        stringBuilder.append(name);
                                    }
                                    indexs.add(stringBuilder.toString().length()-1);//红色区间结束位置
                                }else {
                                    String name = data.get(i).getEmployeeName() == null?"":data.get(i).getEmployeeName();
                                    String avgOvertimeHours = data.get(i).getAvgOvertimeHours() == null?"":data.get(i).getAvgOvertimeHours();
                                    if(!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgOvertimeHours)){
                                        stringBuilder.append(name+"("+avgOvertimeHours+")");
                                    }else if (!StringUtils.isEmpty(name)) {
                                        stringBuilder.append(name);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }

            String str = "";
            if (stringBuilder.toString().equals("")){
                str = stringBuilder.toString();
            }else {
                str = stringBuilder.toString().substring(1);
            }
            SpannableStringBuilder style=new SpannableStringBuilder(str);
            if (!ObjectUtils.isEmpty(indexs)){
                for (int i = 0;i<indexs.size();i++){
                    if (i%2 == 0){//偶数就设置红色
                        ForegroundColorSpan fontRedSpan=new ForegroundColorSpan(Color.RED);
                        style.setSpan(fontRedSpan,indexs.get(i),indexs.get(i+1),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // peoples is set before the count label, so the total watcher recomputes with the
            // restored count.
            peoples = selectSize;
            tvPeopleCount.setText(selectSize == 0?"":selectSize+"人");
            tvPeoples.setText(style);
            tvPeoples.setVisibility(tvPeoples.getText().toString().equals("")?View.GONE:View.VISIBLE);
            dialogPeoples.setAllPeoples(peoplesList);
        }else if ("codeGetApproverList".equals(type)){
            List<ApproverListBean> data = (List<ApproverListBean>) result;
            if (dialogApprover == null){
                initApprover();
            }
            if (ObjectUtils.isEmpty(data)){
                dialogApprover.setData(null);
                tvApprover.setText("");
                approverId = "";
                if (autoShowApprover) ToastUtils.show("未查询到审批人");
                return;
            }
            dialogApprover.setData(data);
            // Edit and save modes reselect the approver whose id equals the saved approverId; if
            // none matches, the saved name stays in tvApprover.
            if (modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE){//编辑拿原来的nextHandlerId获取position
                for (int i = 0;i<data.size();i++){
                    if (data.get(i).getHandlerEmpId().equals(approverId)) {
                        dialogApprover.setSelectPosition(i);
                        tvApprover.setText(data.get(i).getHandlerEmpName());
                        approverId = data.get(i).getHandlerEmpId();
                        break;
                    }
                }
            }
            if (autoShowApprover) {
                dialogApprover.show();
            }
        }else if ("uploadPhoto".equals(type)) {
            // Each returned URL becomes a LocalMedia in selectList, followed by one grid refresh;
            // an empty reply changes nothing.
            if (ObjectUtils.isEmpty(result)) return;
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) return;
            for (UploadBean bean : uploadBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl("" + bean.getUrl());
                selectList.add(localMedia);
            }
            adapterPhoto.notifyDataSetChanged();
        }else if ("codeAddOvertime".equals(type) || "codeReapplyOvertime".equals(type) || "codeSaveOvertime".equals(type)) {//提交成功
            EventBusUtils.post(-1147,"");
            switch (modelType){
                case MODEL_TYPE_ADD:
                    ToastUtils.show("提交成功");
                    finish();
                    break;
                case MODEL_TYPE_EDIT:
                case MODEL_TYPE_SAVE:
                    ToastUtils.show("操作成功");
                    List<Activity> activityList = ActivityUtils.getActivityList();
                    boolean flag = false;
                    for (Activity activity:activityList){
                        if (activity instanceof ToDoModuleActivity) flag = true;
                    }
                    if (flag) {
                        ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition",1).navigation(AddOvertimeActivity.this);
                    }else {
                        ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
                    }
                    break;
            }

        }
    }





}
