/*
 * Runs a form for creating, re-applying or locally saving an overtime request, and changes its
 * behaviour according to an integer mode read from the launching intent. On start it asks the
 * attendance presenter for organizations, overtime types and approvers. Replies come back through
 * showResult keyed by a string tag, which fills the selection dialogs and, in the edit and save
 * modes, restores earlier choices. The type code and the checked radio button pick one of four
 * layouts; picked times or dates derive the duration, and the people count multiplied by duration
 * or amount gives the totals. Photos come from the camera, the system album or an overtime-photo
 * screen whose records arrive as EventBus events. Submission either sends the form to the server
 * or posts the assembled bean as an event and closes.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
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
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import util.TimeTextUtils;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Acts as the View side of the attendance contract: user actions build HttpParams and pass them to
 * mPresenter, and this class implements the showResult and showError callbacks that the contract
 * defines for replies.
 */
public class AddOvertimesActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{

    /**
     * View references are assigned only in initViews, so initViews must run before any method that
     * reads them; initEventAndData calls it first for that reason.
     */
    TextView tvOrg,tvPeopleCount,tvPeoples,tvDate,tvFinishDate,tvApprover,tvWorkType,tvStartTime,tvFinishTime,tvTimeUnit,tvTotalTimes,tvTotalMoney;
    LinearLayout linFinishDate,linModel,linStartTime,linFinshTime,linTimes,linMoney,linTotalTimes,linTotalMoney;
    RadioGroup rgModel;
    EditText etTimes,etMoney,etRemark;
    RecyclerView rvPhoto;
    AutoToolbar autoToolbar;
    TextView countTextView;
    Button btnSubmit;

    /**
     * Selection dialogs are built once by initOrg, initWorkType, initApprover and
     * initPeoplesDialog; the matching showResult branch rebuilds one only if it is still null
     * before filling it.
     */
    private CommonSelectDialog dialogOrg;
    private CommonSelectDialog dialogWorkType;
    private MySelectDialog<ApproverListBean> dialogApprover;
    private OvertimePeoplesToDialog dialogPeoples;
    /**
     * Start date parts are kept as numbers so selectDate can preselect them in its picker; they
     * come from Integer.parseInt, so a month shown as 07 is stored as 7.
     */
    private int year, month, day;
    /**
     * Finish date parts are kept the same way for selectFinishDate's picker, set together with
     * tvFinishDate.
     */
    private int yearFinish, monthFinish, dayFinish;

    /**
     * Single-entry buffer reused for each camera shot, because handlePhoto1 takes a list of paths.
     */
    private List<String> photoCamera;
    /**
     * Latest overtime types from the server; null or empty makes onWorkType fetch and open the
     * dialog on reply instead of opening it at once.
     */
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    /**
     * Latest organizations; while this is null onOrg fetches first, and once set, even to an empty
     * list, onOrg opens the dialog directly.
     */
    private List<ProjectOrgListBean> projectOrgListBeanList;
    /**
     * Employees of the chosen organization. Their isChecked flags are the people selection read by
     * check, onSubmit, submit, submits and goAddOverTimePhoto.
     */
    private List<SingleOrgEmpListBean> peoplesList;
    /**
     * Overtime-album photo records added to the form, restored from detailBean or appended by
     * resetList; submits keeps only the records whose fileMinUrl still matches a URL in
     * selectList.
     */
    private List<OvertimeOrgPhotoItemBean> photoList = new ArrayList<>();

    /**
     * When one of these flags is true, the next reply for that list opens its dialog or shows a
     * not-found toast; the click handlers set them when they have to fetch before showing
     * anything.
     */
    private boolean autoShowDialogOrg;
    private boolean autoShowWorkType;
    private boolean autoShowApprover;
    /**
     * workTypeId starts as an empty string so its many equals calls do not fail before a type is
     * chosen; orgId may be replaced by a null intent extra, which the isEmpty checks treat as
     * empty.
     */
    private String orgId="", approverId="", workTypeId="";
    /**
     * Number of selected people, used by both total calculations; it is always assigned before
     * tvPeopleCount changes so the count watcher from initModel computes with the new value.
     */
    private int peoples;
    /**
     * Hint restored on etTimes whenever the hour types make it editable again.
     */
    private String timeHint="请输入加班时长";
    /**
     * Text of etTimes and etMoney captured in beforeTextChanged and written back when
     * afterTextChanged rejects an edit.
     */
    private String strTimes,strMoney;

    /**
     * Request being edited or resumed, taken from the intent extra "bean"; when absent it is
     * replaced by an empty bean so defaultValue, checkToValues and submit can read it without null
     * checks.
     */
    private OvertimeDetailBean detailBean;

    /**
     * Upper limit on photos; remaining capacity is 60 minus one less than the adapter's item
     * count, computed in goAddOverTimePhoto and in the album branch of iniPhoto.
     */
    private final int maxSelectPhoto = 60;
    /**
     * Photos shown in the grid and shared with adapterPhoto; wherever a URL list is built, entries
     * with an empty pathUrl are skipped.
     */
    public List<LocalMedia> selectList;
    private GridImageAdapters adapterPhoto;


    /**
     * Mode from the intent extra "modelType"; it stays -1 when missing, and then none of the mode
     * branches in initEventAndData or showResult apply, leaving only the common setup.
     */
    private int modelType = -1;
    /**
     * ADD sends to the add endpoint; EDIT and SAVE both prefill from detailBean and re-apply
     * against its taskId.
     */
    private final int MODEL_TYPE_ADD = 0, MODEL_TYPE_EDIT = 1,MODEL_TYPE_SAVE = 2;
    /**
     * 0 for the save button and 1 for the submit button; onSubmit sets it and submit reads it
     * later, including on a retry triggered from showError.
     */
    private int buttonType = 0;
    /**
     * Sent as repeatFlag only for type code "1"; it becomes true only after the user confirms a
     * server error dialog and stays true for the rest of this screen.
     */
    private boolean repeatFlag = false;

    @Override
    public int getLayoutId() {
        return com.obravik.home_module.R.layout.activity_add_overtimes;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(com.obravik.home_module.R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registered before any other setup so events posted while this screen lives, such as code
        // -1227 handled in resetList, can reach it; the matching unregister is in onDestroy.
        EventBusUtils.register(this);
        // Views are bound first because every init method below attaches listeners to them.
        initViews();
        if (getIntent()!=null){
            // With no intent, modelType keeps -1 and detailBean stays null until the next line
            // replaces it.
            modelType = getIntent().getIntExtra("modelType",-1);
            // orgId can become null here when the extra is missing; showResult's add branch treats
            // a null or empty value alike and falls back to the first organization.
            orgId = getIntent().getStringExtra("orgId");
            detailBean = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
        }
        // An empty bean lets defaultValue, checkToValues and submit read fields without null
        // checks.
        if (detailBean == null) detailBean =new OvertimeDetailBean();
        // Empty list that the employee reply in showResult fills and that onPeopleCount and the
        // submit paths read.
        peoplesList =new ArrayList<>();
        // The mode row stays hidden until a type is applied, and onSubmit refuses to submit while
        // it is hidden.
        linModel.setVisibility(View.GONE);
        configEtRemark();

        // Order matters: the dialogs, text watchers and photo adapter must exist before
        // defaultValue below writes into the fields and into selectList.
        initOrg();
        initPeoplesDialog();
        initApprover();
        initWorkType();
        initModelEt();
        initModel();
        iniPhoto();

        // New request: both dates start at today, while the organization and type are filled once
        // the requests made in isStart return.
        if (modelType == MODEL_TYPE_ADD){
            btnSubmit.setVisibility(View.VISIBLE);
            year=getIntDate("yyyy");
            month=getIntDate("MM");
            day=getIntDate("dd");
            // Dates are shown as yyyy-MM-dd so getTimeDay, selectDate and selectFinishDate can
            // parse them with the same pattern.
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            yearFinish=getIntDate("yyyy");
            monthFinish=getIntDate("MM");
            dayFinish=getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }else if (modelType == MODEL_TYPE_EDIT){
            // In edit mode the back arrow compares the form with detailBean first, so an unchanged
            // form closes without a prompt.
            autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changed form: the dialog asks whether to keep the edits; confirming runs
                    // submits, which validates, posts the bean and finishes, while cancelling
                    // finishes without keeping anything.
                    if(checkToValues()) {
                        finish();
                    } else {
                        PubDialog dialog = new PubDialog(AddOvertimesActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("是否暂存编辑信息!");
                        dialog.setCancel("取消");
                        dialog.setConfirm("确定");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                submits();
                            }
                        });
                        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }
            });
            btnSubmit.setVisibility(View.VISIBLE);
            // Prefills the fields from detailBean; selections that need server lists, such as the
            // organization and type positions, are restored later in showResult.
            defaultValue();
        }else if (modelType == MODEL_TYPE_SAVE){
            // Save mode prefills the same way but keeps the toolbar's default back behaviour
            // without the unchanged-form check.
            btnSubmit.setVisibility(View.VISIBLE);
            defaultValue();
        }
    }

    @Override
    public void isStart() {
        // Three independent requests whose replies may arrive in any order; each is handled by its
        // own tag in showResult.
        getProjectOrgList();
        getOvertimeType();
        getApproverList();
    }

    /**
     * 根据当前输入生成加班信息
     * @return
     */
    private OvertimeDetailBean check(){
        // Builds a bean from the current form with the same field rules as submits but without
        // validation, so checkToValues can compare it with detailBean. Image URLs are gathered
        // first, skipping entries with an empty pathUrl, exactly as submit and submits do.
        List<String> picture = new ArrayList<>();
        for(int i=0;i<selectList.size();i++){
            if(!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                picture.add(selectList.get(i).getPathUrl());
            }
        }

        List<String> peoples = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> peoplesBeans = new ArrayList<>();
        OvertimeDetailBean.OverTimeMemberListNewBean peoplesBean;
        // Each checked person becomes a member bean flagged red, carrying the id, name and average
        // hours from peoplesList.
        if(peoplesList!=null){
            for(int i=0;i<peoplesList.size();i++){
                if(peoplesList.get(i).isChecked()){
                    peoples.add(peoplesList.get(i).getEmployeeId());
                    peoplesBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    peoplesBean.setRed(true);
                    peoplesBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    peoplesBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    peoplesBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    peoplesBeans.add(peoplesBean);
                }
            }
        }

        OvertimeDetailBean bean = new OvertimeDetailBean();
        bean.setOrgId(orgId);
        bean.setOverTimeMemberListNew(peoplesBeans);
        bean.setEmployeeIdList(peoples);
        // Dates are read from the text views as shown, in yyyy-MM-dd form.
        bean.setOvertimeDate(tvDate.getText().toString());
        bean.setOvertimeEndDate(tvFinishDate.getText().toString());
        bean.setOvertimeTypeCode(workTypeId);
        bean.setOvertimeTypeName(tvWorkType.getText().toString());
        // Mode "1" for the first radio button and "2" for anything else, including when no button
        // is checked and the id is -1.
        bean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");
        // Hour types "1" and "5" in the first mode keep the computed hours and the picked start
        // and end times; every other combination stores the same etTimes text as a day count.
        if((workTypeId.equals("1")) && rgModel.getCheckedRadioButtonId() == R.id.radio0){
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        }else{
            if((workTypeId.equals("5")) && rgModel.getCheckedRadioButtonId() == R.id.radio0){
                bean.setOvertimeCalc(etTimes.getText().toString());
                bean.setStartOvertime(tvStartTime.getText().toString());
                bean.setEndOvertime(tvFinishTime.getText().toString());
            }else{
                bean.setOvertimeDays(etTimes.getText().toString());
            }
        }
        // Salary is set only in the second mode, so in the first mode it stays null and compares
        // against detailBean's salary as such.
        if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
            bean.setOvertimeSalary(etMoney.getText().toString());
        }
        // With no pictures the image list stays unset, so in checkToValues its JSON is that of a
        // null list.
        if((!ObjectUtils.isEmpty(picture))){
            bean.setImgList(picture);
        }
        bean.setRemark(etRemark.getText().toString());
        return bean;
    }
    /**
     * 判断编辑信息是否未改动
     * @return
     */
    private boolean checkToValues(){
        // Returns true only when each compared field of a freshly built check bean equals the one
        // in detailBean, returning false at the first difference. Organization, start date, hours,
        // days, start and end times, salary, type code, mode, remark and image URLs are compared;
        // members, end date and type name are not.
        if(!StringUtils.equals(check().getOrgId(),detailBean.getOrgId())){
            return false;
        }
        if(!StringUtils.equals(check().getOvertimeDate(),detailBean.getOvertimeDate())){
            return false;
        }
        if(!StringUtils.equals(check().getOvertimeCalc(),detailBean.getOvertimeCalc())){
            return false;
        }
        if(!StringUtils.equals(check().getOvertimeDays(),detailBean.getOvertimeDays())){
            return false;
        }
        if(!StringUtils.equals(check().getStartOvertime(),detailBean.getStartOvertime())){
            return false;
        }
        if(!StringUtils.equals(check().getEndOvertime(),detailBean.getEndOvertime())){
            return false;
        }

        if(!StringUtils.equals(check().getOvertimeSalary(),detailBean.getOvertimeSalary())){
            return false;
        }
        if(!StringUtils.equals(check().getOvertimeTypeCode(),detailBean.getOvertimeTypeCode())){
            return false;
        }
        if(!StringUtils.equals(check().getOvertimeMode(),detailBean.getOvertimeMode())){
            return false;
        }
        if(!StringUtils.equals(check().getRemark(),detailBean.getRemark())){
            return false;
        }
        // Image lists are compared through their Gson JSON, so order matters and a null list
        // ("null") differs from an empty one ("[]").
        if(!StringUtils.equals(new Gson().toJson(check().getImgList()),new Gson().toJson(detailBean.getImgList()))){
            return false;
        }
        return true;
    }


    /**
     * 显示备注输入字数
     */
    private void configEtRemark() {
        // Keeps countTextView showing the remark length over 200 as the user types.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the length of StrUtil.getDefaultValue's result for the counter, so 15 typed
                // characters show 15/200.
                String editable = StrUtil.getDefaultValue(etRemark.getText());
                countTextView.setText(editable.length() + "/200");
            }
        });
    }

    /**
     * 编辑默认值
     */
    private void defaultValue(){
        //组织机构
        tvOrg.setText(detailBean.getOrgName());
        // Copies detailBean into the form. workTypeId must be set before the mode branches below,
        // and selectList must be filled before the overtime-photo pass because that pass reads
        // selectList and imgList with the same index.
        orgId=detailBean.getOrgId();
        //加班人数
        peoples=ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())?0:detailBean.getOverTimeMemberListNew().size();
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())?"":detailBean.getOverTimeMemberListNew().size()+"人");
        //加班人员
        if(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())){
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        }else{
            setPeoples(detailBean.getOverTimeMemberListNew());
        }

        //加班开始日期
        if(!StringUtils.isEmpty(detailBean.getOvertimeDate()) && detailBean.getOvertimeDate().length()>=10){
            year=Integer.parseInt(detailBean.getOvertimeDate().substring(0,4));
            month=Integer.parseInt(detailBean.getOvertimeDate().substring(5,7));
            day=Integer.parseInt(detailBean.getOvertimeDate().substring(8,10));
            tvDate.setText(detailBean.getOvertimeDate());
        }else{
            year=getIntDate("yyyy");
            month=getIntDate("MM");
            day=getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }
        //加班结束日期
        if(!StringUtils.isEmpty(detailBean.getOvertimeEndDate()) && detailBean.getOvertimeEndDate().length()>=10){
            yearFinish=Integer.parseInt(detailBean.getOvertimeEndDate().substring(0,4));
            monthFinish=Integer.parseInt(detailBean.getOvertimeEndDate().substring(5,7));
            dayFinish=Integer.parseInt(detailBean.getOvertimeEndDate().substring(8,10));
            tvFinishDate.setText(detailBean.getOvertimeEndDate());
        }else{
            yearFinish=getIntDate("yyyy");
            monthFinish=getIntDate("MM");
            dayFinish=getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }
        //加班类型
        tvWorkType.setText(detailBean.getOvertimeTypeName());
        // The type code is copied directly; the list position in the type dialog is restored later
        // in showResult by matching the type name.
        workTypeId=detailBean.getOvertimeTypeCode();

        // Traced by code: "1" hides the finish-date row and locks etTimes; any other non-null
        // code, "5" included, shows the row and locks etTimes; a null code hides the row and
        // leaves etTimes editable with the hint.
        if(detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("1")) {
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else {
            if(detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("5")) {
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(false);
                etTimes.setHint("");
            }else {
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(true);
                etTimes.setHint(timeHint);
            }
        }
        //加班模式
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);

        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);

        // Mode restore: types "1" and "5" use onModel0 or onModel1 and refill times and hours;
        // other types use onModel2 or onModel3. A null mode falls back to the first radio button,
        // and a mode other than "1" or "2" leaves the radio group and rows as they are.
        if(StringUtils.isEmpty(workTypeId)) {
            linModel.setVisibility(View.GONE);
        }else {
            if(workTypeId.equals("1")) {
                linModel.setVisibility(View.VISIBLE);
                if(detailBean.getOvertimeMode() != null) {
                    if(detailBean.getOvertimeMode().equals("1")) {
                        rgModel.check(R.id.radio0);
                        // onModel0 clears etMoney and may rewrite etTimes from the still-empty
                        // time views, so the stored times and hours are written after it.
                        onModel0();
                        if(!StringUtils.isEmpty(detailBean.getStartOvertime())){
                            tvStartTime.setText(detailBean.getStartOvertime());
                        }
                        if(!StringUtils.isEmpty(detailBean.getEndOvertime())){
                            tvFinishTime.setText(detailBean.getEndOvertime());
                        }
                        if(!StringUtils.isEmpty(detailBean.getOvertimeCalc())){
                            etTimes.setText(detailBean.getOvertimeCalc());
                        }
                    }else {
                        if(detailBean.getOvertimeMode().equals("2")) {
                            rgModel.check(R.id.radio1);
                            onModel1();
                        }
                    }
                }else { // 默认时长加班
                    // No stored mode: the first radio button and the hour-duration layout are
                    // used.
                    rgModel.check(R.id.radio0);
                    onModel0();
                }
            }else {
                if(workTypeId.equals("5")) {
                    linModel.setVisibility(View.VISIBLE);
                    if(detailBean.getOvertimeMode() != null) {
                        if(detailBean.getOvertimeMode().equals("1")) {
                            rgModel.check(R.id.radio0);
                            onModel0();
                            if(!StringUtils.isEmpty(detailBean.getStartOvertime())){
                                tvStartTime.setText(detailBean.getStartOvertime());
                            }
                            if(!StringUtils.isEmpty(detailBean.getEndOvertime())){
                                tvFinishTime.setText(detailBean.getEndOvertime());
                            }
                            if(!StringUtils.isEmpty(detailBean.getOvertimeCalc())){
                                etTimes.setText(detailBean.getOvertimeCalc());
                            }
                        }else {
                            if(detailBean.getOvertimeMode().equals("2")) {
                                rgModel.check(R.id.radio1);
                                onModel1();
                            }
                        }
                    }else { // 默认时长加班
                        rgModel.check(R.id.radio0);
                        onModel0();
                    }
                }else { // 其他类型加班
                    // Any other type code gets the day-based layouts, with no start or end times
                    // restored.
                    linModel.setVisibility(View.VISIBLE);
                    if(detailBean.getOvertimeMode() != null) {
                        if(detailBean.getOvertimeMode().equals("1")) {
                            rgModel.check(R.id.radio0);
                            onModel2();
                        }else {
                            if(detailBean.getOvertimeMode().equals("2")) {
                                rgModel.check(R.id.radio1);
                                onModel3();
                            }
                        }
                    }else { // 默认时长加班
                        rgModel.check(R.id.radio0);
                        onModel2();
                    }
                }
            }
        }
        //加班时长
        if(detailBean.getOvertimeTypeCode().equals("1")) {
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc())?"":detailBean.getOvertimeCalc());
        }else {
            if(detailBean.getOvertimeTypeCode().equals("5")) {
                tvTimeUnit.setText("小时");
                etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc())?"":detailBean.getOvertimeCalc());
            }else {
                tvTimeUnit.setText("天");
                linStartTime.setVisibility(View.GONE);
                linFinshTime.setVisibility(View.GONE);
                etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays())?"":detailBean.getOvertimeDays());
            }
        }
        // The amount is written after the onModel methods, each of which clears etMoney, so the
        // stored value survives.
        etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary())?"":detailBean.getOvertimeSalary());
        //照片是提交到服务器的线上Url
        if(!ObjectUtils.isEmpty(detailBean.getImgList())){
            for(int i=0;i<detailBean.getImgList().size();i++){
                LocalMedia media = new LocalMedia();
                media.setPathUrl(detailBean.getImgList().get(i));
                selectList.add(media);
            }
        }
        //加班照片信息
        if(!ObjectUtils.isEmpty(detailBean.getPhotoList())&&detailBean.getPhotoList().size()>0){
            photoList=detailBean.getPhotoList();
            //匹配到加班照片的图片标记为加班照片
            for(int i=0;i<selectList.size();i++){
                for (OvertimeOrgPhotoItemBean item:
                        detailBean.getPhotoList()) {
                    // Several records with the same fileMinUrl would each replace the same slot,
                    // and the last one wins.
                    if(StringUtils.equals(detailBean.getImgList().get(i),item.getFileMinUrl())){
                        LocalMedia media = new LocalMedia();
                        media.setPathUrl(""+item.getFileMinUrl());
                        media.setOverTimeTag(true);
                        media.setOverTimeDateTime(item.getUploadTime());
                        selectList.set(i,media);
                    }
                }
            }
        }else{
            // A fresh list lets resetList and submits use photoList without null checks.
            photoList=new ArrayList<>();
        }
        // One refresh after both passes, so the grid shows the final set of entries.
        adapterPhoto.notifyDataSetChanged();
        //备注
        etRemark.setText(!StringUtils.isEmpty(detailBean.getRemark())?detailBean.getRemark():"");
    }

    //获取加班审批人列表
    private void getApproverList(){
        // Requests handlers holding the OVERTIME_APPROVER role code; the reply is handled in
        // showResult's codeGetApproverList branch.
        List<String> codeList = new ArrayList<>();
        codeList.add("OVERTIME_APPROVER");
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        params.put("roleCodeList",codeList);
        // selfIncludeFlag is sent as the string "1".
        params.put("selfIncludeFlag","1");
        mPresenter.getApproverList(params);
    }

    /**
     * 获取当前时间信息
     * */
    private int getIntDate(String format) {
        //获取当前日期
        Date day=new Date();
        // Formats the current time with the given pattern and parses it as an int, so "yyyy" gives
        // the year and "MM" for month 07 gives 7; a pattern producing non-digits would throw
        // NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        //字符串转int型
        int date = Integer.parseInt(sdf.format(day));
        return date;
    }

    /**
     * 将"时:分"格式的时间转换为分钟数
     * */
    private int getMinuteDate(String time) {
        // Returns minutes since midnight for an "H:mm" string, e.g. "08:30" gives 8 × 60 + 30 =
        // 510 and "24:00" gives 1440. Null, empty or colon-less input gives 0, and non-numeric
        // parts throw NumberFormatException.
        if(StringUtils.isEmpty(time))return 0;
        if(!time.contains(":"))return 0;
        //以":"进行截取
        String[] split = time.split(":");
        int total=0;
        // Java's split drops trailing empty strings, so "8:" becomes one part and also yields 0.
        if(!ObjectUtils.isEmpty(split)&&split.length>=2) {
            //小时转换为分钟
            int defaultTime=60 * Integer.parseInt(split[0]);
            //分钟
            int growTime=Integer.parseInt(split[1]);
            //总共
            total=defaultTime + growTime;
        }
        //返回
        return total;
    }

    /**
     * 获取加班类型
     */
    private void getOvertimeType(){
        // Only the URL is sent; the type list is handled in showResult's codeGetOvertimeType
        // branch.
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_TYPE);
        mPresenter.getOvertimeType(params);
    }

    /**
     * 组织机构下人员列表接口
     */
    private void getPeoplesList(){
        // Lists employees of the chosen organization for the start date currently in tvDate; the
        // employee branch of showResult replaces peoplesList, dropping any earlier selection.
        HttpParams params = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        params.put("groupId",orgId);
        params.put("searchDate",tvDate.getText().toString());
        mPresenter.getSingleOrgEmpList(params);
    }

    /**
     * 组织机构列表
     */
    private void getProjectOrgList(){
        // Organizations are requested with queryType "0" and showSelf and onlyMyGroup set; the
        // explicit tag "projectOrgList" selects the branch of showResult that handles the reply.
        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        params.put("queryType","0");
        params.put("showSelf",true);
        params.put("onlyMyGroup",true);
        mPresenter.getProjectOrgList(params,"projectOrgList");
    }

    /**
     * 获取加班天数
     */
    private void getTimeDay(){
        // Fills etTimes with an inclusive day count only while the finish-date row is visible and
        // both dates are set, e.g. dates two days apart give a span of 2 and show 3, and equal
        // dates show 1. In every other case etTimes is cleared.
        String firstDate=tvDate.getText().toString();
        String lastDate=tvFinishDate.getText().toString();
        if(linFinishDate.getVisibility()==View.VISIBLE&&!StringUtils.isEmpty(firstDate)&&!StringUtils.isEmpty(lastDate)){
            //计算时间差
            long timeSpan = TimeUtils.getTimeSpan(firstDate, lastDate, new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
            // Math.abs makes a reversed range count the same as a forward one.
            int day= (int) Math.abs(timeSpan);
            etTimes.setText(""+(day+1));
        }else{
            etTimes.setText("");
        }
    }

    /**
    *@desc  获取总金额
     */
    private void getTotalMoney() {
        // Total amount is people × amount rounded half-up to two places, e.g. 3 people at 100.5
        // gives 301.50. An empty amount clears the total; zero people still shows 0.00 because the
        // check is peoples >= 0.
        if(peoples >=0&&!StringUtils.isEmpty(etMoney.getText().toString())){
            BigDecimal peoples_bigDecimal = new BigDecimal(""+ peoples);
            BigDecimal times_bigDecimal = new BigDecimal(etMoney.getText().toString());
            BigDecimal multiply = peoples_bigDecimal.multiply(times_bigDecimal).setScale(2,BigDecimal.ROUND_HALF_UP);
            tvTotalMoney.setText(""+multiply.toString());
        }
        else{
            tvTotalMoney.setText("");
        }
    }

    /**
     *@desc  获取总时长
     */
    private void getTotalTimes() {
        // Total duration is people × etTimes rounded half-up to two places. For types "1" and "5"
        // in the first mode that is hours, e.g. 3 × 2.5 = 7.50. A non-numeric etTimes makes new
        // BigDecimal throw NumberFormatException.
        if(peoples >=0&&!StringUtils.isEmpty(etTimes.getText().toString())){
            BigDecimal peoples_bigDecimal = new BigDecimal(""+ peoples);
            BigDecimal times_bigDecimal = new BigDecimal(etTimes.getText().toString());
            BigDecimal multiply = peoples_bigDecimal.multiply(times_bigDecimal).setScale(2,BigDecimal.ROUND_HALF_UP);
            if((workTypeId.equals("1")) &&rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                multiply = peoples_bigDecimal.multiply(times_bigDecimal).setScale(2,BigDecimal.ROUND_HALF_UP);
            }else{
                if((workTypeId.equals("5")) &&rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    multiply = peoples_bigDecimal.multiply(times_bigDecimal).setScale(2,BigDecimal.ROUND_HALF_UP);
                }else{
                    // Every other type or mode multiplies again by 8, e.g. 3 people × 2 days × 8 =
                    // 48.00.
                    BigDecimal times_bigDecimal_8 = new BigDecimal("8");
                    multiply = peoples_bigDecimal.multiply(times_bigDecimal).multiply(times_bigDecimal_8).setScale(2,BigDecimal.ROUND_HALF_UP);
                }
            }

            tvTotalTimes.setText(""+multiply.toString());
        }
        else{
            tvTotalTimes.setText("");
        }
    }

    /**
     * 申请加班照片
     */
    private void goAddOverTimePhoto() {
        // Opens the overtime-photo screen through ARouter with the checked people, a date and a
        // remaining-photo limit. resetList, below, adds overtime photo records that arrive as
        // -1227 events.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        Bundle bundle = new Bundle();
        // A hidden names line means nobody is selected, so the screen is not opened.
        if(tvPeoples.getVisibility()==View.GONE){
            ToastUtils.show("请选择加班人员");
            return;
        }
        // Only checked employees are passed, under the key employeeIdList.
        if(peoplesList!=null&&peoplesList.size()>0){
            List<SingleOrgEmpListBean> list = new ArrayList<SingleOrgEmpListBean>();
            for (SingleOrgEmpListBean item :
                    peoplesList) {
                if(item.isChecked()){
                    list.add(item);
                }
            }
            bundle.putSerializable("employeeIdList", (Serializable) list);
        }
        String overtimeDate = "";
        // Codes "3" and "4" send the finish date; all others send the start date, and an empty
        // date stops with a toast.
        if(workTypeId.equals("3") || workTypeId.equals("4")){
            overtimeDate = tvFinishDate.getText().toString();
            if(StringUtils.isEmpty(overtimeDate)){
                ToastUtils.show("请选择结束"+"时间后选择加班相册集");
                return;
            }
        }else{
            overtimeDate = tvDate.getText().toString();
            if(StringUtils.isEmpty(overtimeDate)){
                ToastUtils.show("请选择开始"+"时间后选择加班相册集");
                return;
            }
        }
        bundle.putString("overtimeDate", overtimeDate);
        bundle.putString("eventType", "1");
        bundle.putString("overtimeDate", overtimeDate);
        // Remaining capacity floored at 0: with maxSelectPhoto 60 and an adapter count of 11, 60 −
        // 10 = 50 photos are allowed.
        bundle.putInt("max", Math.max((maxSelectPhoto-(adapterPhoto.getItemCount()-1)),0));
        ARouter.getInstance().build("/message/overTimePhotosActivity").with(bundle).navigation(atys);
    }



    private void initViews() {
        // Binds every view and routes clicks; the save and submit buttons both go to onSubmit,
        // which tells them apart by view id.
        tvOrg = findViewById(com.obravik.home_module.R.id.tv_org);
        tvPeopleCount = findViewById(com.obravik.home_module.R.id.tv_people_count);
        tvPeoples = findViewById(com.obravik.home_module.R.id.tv_peoples);
        tvDate = findViewById(com.obravik.home_module.R.id.tv_date);
        linFinishDate = findViewById(com.obravik.home_module.R.id.lin_finish_date);
        tvFinishDate=findViewById(com.obravik.home_module.R.id.tv_finish_date);
        tvApprover = findViewById(com.obravik.home_module.R.id.tv_approver);
        tvWorkType = findViewById(com.obravik.home_module.R.id.tv_work_type);
        linModel = findViewById(com.obravik.home_module.R.id.lin_model);
        rgModel = findViewById(com.obravik.home_module.R.id.rg_model);
        linStartTime = findViewById(com.obravik.home_module.R.id.lin_start_time);
        tvStartTime = findViewById(com.obravik.home_module.R.id.tv_start_time);
        linFinshTime = findViewById(com.obravik.home_module.R.id.lin_finish_time);
        tvFinishTime = findViewById(com.obravik.home_module.R.id.tv_finish_time);
        linTimes = findViewById(com.obravik.home_module.R.id.lin_times);
        etTimes = findViewById(com.obravik.home_module.R.id.et_times);
        tvTimeUnit = findViewById(com.obravik.home_module.R.id.tv_time_unit);
        linMoney = findViewById(com.obravik.home_module.R.id.lin_money);
        etMoney = findViewById(com.obravik.home_module.R.id.et_money);

        linTotalTimes = findViewById(com.obravik.home_module.R.id.lin_total_times);
        tvTotalTimes = findViewById(com.obravik.home_module.R.id.tv_total_times);
        linTotalMoney = findViewById(com.obravik.home_module.R.id.lin_total_money);
        tvTotalMoney = findViewById(com.obravik.home_module.R.id.tv_total_money);

        rvPhoto = findViewById(com.obravik.home_module.R.id.rv_photo);
        autoToolbar = findViewById(com.obravik.home_module.R.id.auto_toolbar);
        etRemark = findViewById(com.obravik.home_module.R.id.et_remark);
        countTextView = findViewById(com.obravik.home_module.R.id.countTextView);
        btnSubmit = findViewById(com.obravik.home_module.R.id.btn_submit);
        tvOrg.setOnClickListener((e)->onOrg());
        tvPeopleCount.setOnClickListener((e)->onPeopleCount());
        tvDate.setOnClickListener((e)->onSelectDate());
        tvFinishDate.setOnClickListener((e)->onSelectFinishDate());
        linStartTime.setOnClickListener((e)->onSelectSatrtTime());
        linFinshTime.setOnClickListener((e)->onSelectFinishTime());
        tvApprover.setOnClickListener((e)->onApprover());
        tvWorkType.setOnClickListener((e)->onWorkType());
        // btn_save is looked up here only to attach its listener, so no field holds it.
        findViewById(com.obravik.home_module.R.id.btn_save).setOnClickListener((e)->onSubmit(e));
        btnSubmit.setOnClickListener((e)->onSubmit(e));
    }

    /**
     * 初始化组织机构
     */
    private void initOrg(){
        // Picking an organization clears the people selection and fetches that organization's
        // employees, because the employee list is requested per orgId.
        dialogOrg = new CommonSelectDialog(this);
        dialogOrg.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List data, Object selectValue, int position) {
                ProjectOrgListBean bean = (ProjectOrgListBean) data.get(position);
                tvOrg.setText(bean.getOrgName());
                orgId = bean.getId();
                peoplesList.clear();
                // peoples is zeroed before tvPeopleCount is cleared, so the count watcher
                // recomputes totals for zero people.
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                // getPeoplesList reads the new orgId and the current start date.
                getPeoplesList();
            }
        });
    }

    /**
     * 初始化人员选择框
     */
    private void initPeoplesDialog(){
        // The dialog hands back the chosen people, and the count and names are updated from that
        // list.
        dialogPeoples = new OvertimePeoplesToDialog(this);
        dialogPeoples.setOnSelectedListener(new OvertimePeoplesToDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> list) {
                // peoples is assigned before setText so the tvPeopleCount watcher totals with the
                // new count; a null or empty list clears both the count and the names.
                peoples = ObjectUtils.isEmpty(list)?0:list.size();
                tvPeopleCount.setText(ObjectUtils.isEmpty(list)?"":list.size()+"人");
                //加班人员
                if(ObjectUtils.isEmpty(list)){
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                }else{
                    setPeoples(list);
                }
            }
        });
    }

    /**
     * 初始化审批人
     */
    private void initApprover(){
        // Single choice without search; a pick stores the handler's name for display and the id
        // that submit sends as handlerId.
        dialogApprover = new MySelectDialog(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                ApproverListBean bean = (ApproverListBean) data.get(position);
                tvApprover.setText(bean.getHandlerEmpName());
                approverId = bean.getHandlerEmpId();
            }
        });
    }


    /**
     * 初始化加班类型
     */
    private void initWorkType(){
        // Choosing a type sets the layout: "1" and "5" hide the finish-date row and make etTimes
        // editable, "5" also clearing the finish time and finish date, and other codes show the
        // row and lock etTimes. Then the amount is cleared, the mode row is shown and the current
        // radio choice is applied again.
        dialogWorkType = new CommonSelectDialog(this);
        dialogWorkType.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List data, Object selectValue, int position) {
                OvertimeTypeBean bean = (OvertimeTypeBean) data.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                workTypeId = bean.getOvertimeTypeCode();
                if(workTypeId != null) {
                    if(workTypeId.equals("1")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                    }else {
                        if(workTypeId.equals("5")) {
                            linFinishDate.setVisibility(View.GONE);
                            etTimes.setEnabled(true);
                            etTimes.setHint(timeHint);
                            tvFinishTime.setText("");
                            tvFinishDate.setText("");
                        }else {
                            linFinishDate.setVisibility(View.VISIBLE);
                            etTimes.setEnabled(false);
                            etTimes.setHint("");
                        }
                    }
                }
                // getTimeDay runs after the visibility change because it only fills etTimes while
                // the finish-date row is visible.
                getTimeDay();
                etMoney.setText("");
                linModel.setVisibility(View.VISIBLE);
                // If no radio button is checked, no onModel method runs and the rows keep their
                // current visibility.
                if(workTypeId.equals("1")){
                    tvTimeUnit.setText("小时");
                    if(rgModel.getCheckedRadioButtonId() == R.id.radio0) { // 按加班时长
                        onModel0();
                    }else {
                        if(rgModel.getCheckedRadioButtonId() == R.id.radio1) { // 按加班金额
                            onModel1();
                        }
                    }
                }else{
                    if(workTypeId.equals("5")){
                        tvTimeUnit.setText("小时");
                        if(rgModel.getCheckedRadioButtonId() == R.id.radio0) { // 按加班时长
                            onModel0();
                        }else {
                            if(rgModel.getCheckedRadioButtonId() == R.id.radio1) { // 按加班金额
                                onModel1();
                            }
                        }
                    }else{
                        tvTimeUnit.setText("天");
                        if(rgModel.getCheckedRadioButtonId() == R.id.radio0) { // 按加班时长
                            onModel2();
                        }else {
                            if(rgModel.getCheckedRadioButtonId() == R.id.radio1) { // 按加班金额
                                onModel3();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化加班时长、金额输入框
     */
    private void initModelEt(){

        // etTimes watcher: rejects bad input by restoring the earlier text, then moves the cursor
        // and recomputes the total duration.
        etTimes.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before this edit, restored when the edit is rejected.
                strTimes = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hour types "1" and "5" reject values above 24, so typing 25 restores the earlier
                // text. Other types check format: no leading dot, no leading 00, at most one dot,
                // one decimal place, and a leading 0 must be followed by a dot. "1.5" passes,
                // while "1.55", "05" and "1.2.3" are reverted.
                try{
                    String doubles = s.toString();
                    if(workTypeId.equals("1")) {
                        if(!StringUtils.isEmpty(doubles)&&Float.valueOf(doubles)>24){
                            MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"填写不能超过24小时");
                            // Writing the old text from inside afterTextChanged runs this watcher
                            // again with that text before continuing.
                            etTimes.setText(strTimes);
                        }
                    }else {
                        if(workTypeId.equals("5")) {
                            if(!StringUtils.isEmpty(doubles)&&Float.valueOf(doubles)>24){
                                MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"填写不能超过24小时");
                                etTimes.setText(strTimes);
                            }
                        }else {
                            if(doubles.startsWith(".")){
                                MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"不能以小数点开头");
                                etTimes.setText(strTimes);
                            }else{
                                if(doubles.startsWith("00")){
                                    MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"不能以00开头");
                                    etTimes.setText(strTimes);
                                }else{
                                    if(doubles.indexOf(".")!=doubles.lastIndexOf(".")){
                                        MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"只能有一个小数点");
                                        etTimes.setText(strTimes);
                                    }else{
                                        if(doubles.contains(".")&&doubles.substring(doubles.lastIndexOf(".")+1).length()>=2){
                                            MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"小数点后只能有一位小数");
                                            etTimes.setText(strTimes);
                                        }else{
                                            if(doubles.length()>=2&&doubles.startsWith("0")){
                                                if(!(doubles.charAt(1)+"").equals(".")){
                                                    MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"0后面只能是小数点");
                                                    etTimes.setText(strTimes);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The cursor is put after the last character, then the total is recomputed
                    // from the accepted text.
                    etTimes.setSelection(etTimes.getText().toString().length());
                    getTotalTimes();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // etMoney watcher: same format checks as the day branch above but allowing two decimals,
        // plus a 50000 cap.
        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the amount before this edit, restored on rejection.
                strMoney = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String doubles = s.toString();
                if(doubles.startsWith(".")){
                    MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"不能以小数点开头");
                    etMoney.setText(strMoney);
                }else{
                    if(doubles.startsWith("00")){
                        MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"不能以00开头");
                        etMoney.setText(strMoney);
                    }else{
                        if(doubles.indexOf(".")!=doubles.lastIndexOf(".")){
                            MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"只能有一个小数点");
                            etMoney.setText(strMoney);
                        }else{
                            // Three or more digits after the dot are rejected, so "12.345" reverts
                            // while "12.34" passes.
                            if(doubles.contains(".")&&doubles.substring(doubles.lastIndexOf(".")+1).length()>=3){
                                MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"小数点后只能有两位小数");
                                etMoney.setText(strMoney);
                            }else{
                                if(doubles.length()>=2&&doubles.startsWith("0")){
                                    if(!(doubles.charAt(1)+"").equals(".")){
                                        MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"0后面只能是小数点");
                                        etMoney.setText(strMoney);
                                    }
                                }else{
                                    // The cap is checked only when the text does not start with 0
                                    // followed by more characters, so "50000.01" is reverted while
                                    // "0.5" and "1234.56" pass.
                                    if(!StringUtils.isEmpty(doubles)&&Double.valueOf(doubles)>50000){
                                        MyToaster.showToastNoRepeat(AddOvertimesActivity.this,"金额不能大于50000");
                                        etMoney.setText(strMoney);
                                    }
                                }
                            }
                        }
                    }
                }
                // Cursor goes after the last character, then the amount total is recomputed.
                etMoney.setSelection(etMoney.getText().toString().length());
                getTotalMoney();
            }
        });

    }

    /**
     * 初始化加班模式
     */
    private void initModel(){
        // Changes to the people count label trigger a recompute of whichever total the checked
        // radio button shows.
        tvPeopleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(rgModel.getCheckedRadioButtonId() == R.id.radio0){
                    getTotalTimes();
                }else{
                    if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
                        getTotalMoney();
                    }
                }
            }
        });
        // Switching the radio button lays out the form again: the first button gives onModel0 for
        // types "1" and "5" or onModel2 otherwise, and the second gives onModel1 or onModel3.
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.radio0){
                    if(workTypeId.equals("1")) {
                        onModel0();
                    }else{
                        if(workTypeId.equals("5")) {
                            onModel0();
                        }else{
                            onModel2();
                        }
                    }
                }else{
                    if(checkedId==R.id.radio1){
                        if(workTypeId.equals("1")) {
                            onModel1();
                        }else{
                            if(workTypeId.equals("5")) {
                                onModel1();
                            }else{
                                onModel3();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 按加班时长(小时)
     */
    private void onModel0(){
        // Hour-duration layout: time rows and the total-hours row show, and etTimes is locked
        // because its value comes from the picked times. getTimeDay and the amount reset run
        // first, so the time-based value written at the end takes effect.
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
        // With both times set, etTimes becomes (end − start) minutes / 60 with two decimals, e.g.
        // 08:00 to 17:30 gives (1050 − 480) / 60 = "9.50".
        String startTime = tvStartTime.getText().toString();
        String finishTime = tvFinishTime.getText().toString();
        if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(finishTime)){
            String hours = String.format("%.2f", (getMinuteDate(finishTime) - getMinuteDate(startTime)) / 60f);
            if(StringUtils.equals("5", workTypeId)){
                etTimes.setText("" + hours);
            }else{
                etTimes.setText("" + hours);
            }
        }
    }

    /**
     * 按加班金额(小时)
     */
    private void onModel1(){
        // Amount layout for hour types: only the amount and total-amount rows show; getTimeDay
        // still refreshes etTimes, but its row is hidden.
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

    /**
     * 按加班时长(天)
     */
    private void onModel2(){
        // Day-duration layout: etTimes comes from getTimeDay (inclusive days when the finish-date
        // row shows, otherwise empty), time rows hide, and getTotalTimes multiplies the days by 8.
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

    /**
     * 按加班金额(天)
     */
    private void onModel3(){
        // Day-amount layout: both the day count and the amount rows show, and the total row shown
        // is the amount total.
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化图片选择器
     */
    private void iniPhoto() {
        // selectList is created before the adapter is built around it, so later additions only
        // need notifyDataSetChanged. The camera and album overrides below send their files to
        // handlePhoto1.
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        //图片
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto=new GridImageAdapters(this, selectList, () -> {
            // Sheet labels are ordered to match the position checks below: 0 for the overtime
            // album, 1 for the camera and 2 for the system album.
            String[] title=new String[]{
                    StringUtils.getString(com.obravik.home_module.R.string.add_overtime_photo),
                    StringUtils.getString(R.string.take_photo),
                    StringUtils.getString(R.string.select_photo_from_album)
            };
            List<String> list = Arrays.asList(title);

            CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
            dialog.setOnItemClickLister(position -> {
                if (position == 0) {
                    goAddOverTimePhoto();
                } else if (position == 1) {
                    takeSystemPhoto();
                } else if (position == 2) {
                    //开启图片选择
                    int max = (maxSelectPhoto-(adapterPhoto.getItemCount()-1));
                    selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, max,1,false,true,true));
                }
            });
            dialog.show();
            dialog.setList(list);
        });
        adapterPhoto.setSelectMax(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener(){
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Preview builds a new media list from every entry, passing each URL through
                // ImageUtils.urlPath, and opens at the tapped position.
                if (CollectionUtils.isNotEmpty(selectList)) {
                    // 预览图片
                    List<LocalMedia> selectList1=new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList1.add(new LocalMedia(0,"","", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(AddOvertimesActivity.this, selectList1, position);
                    commonImageDialog.show();
                }
            }
        });
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        // Supplies the AttendancePresenter bound to this view.
        return new AttendancePresenter(this);
    }

    @Override
    public void showError(String msg, String code) {
        // Only errors tagged with one of the three submission codes show a dialog with the server
        // message; other codes are logged and otherwise ignored.
        MLog.e("弹出错误窗口了");
        if ("codeAddOvertime".equals(code)||"codeReapplyOvertime".equals(code)||"codeSaveOvertime".equals(code)){
            PubDialog dialog=new PubDialog(this);
            dialog.setMessage(""+msg);
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    // Confirming retries submit with repeatFlag true; submit sends that flag only
                    // for type "1", and the flag stays true for later submissions.
                    repeatFlag = true;
                    submit();
                }
            });
            dialog.show();
        }

    }

    /**
     * Errors without a code are not shown.
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * Results without a tag are ignored.
     */
    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String tag) {
        // Organizations: an empty reply clears the organization and its id. Otherwise the dialog
        // gets the list and the selection is restored; any organization left shown then triggers
        // the employee fetch.
        if("projectOrgList".equals(tag)) {
            projectOrgListBeanList = (List<ProjectOrgListBean>) o;
            // Rebuilt only if still null; initEventAndData normally creates it before any reply.
            if(dialogOrg==null){
                initOrg();
            }
            if(ObjectUtils.isEmpty(projectOrgListBeanList)) {
                dialogOrg.setList(new ArrayList<>());
                tvOrg.setText("");
                orgId = "";
                if(autoShowDialogOrg) {
                    ToastUtils.show("未查询到组织机构");
                }
                return;
            }
            // autoShowDialogOrg is set only by onOrg when it had to fetch first, so the dialog
            // opens for that tap rather than at startup.
            if(autoShowDialogOrg && !dialogOrg.isShowing()) {
                dialogOrg.show();
            }
            dialogOrg.setList(projectOrgListBeanList);

            // Add mode uses the organization from the intent or, when none was given, the first
            // entry.
            if(modelType == MODEL_TYPE_ADD) {
                if(StringUtils.isEmpty(orgId)) {
                    dialogOrg.setSelectPosition(0);
                    tvOrg.setText(projectOrgListBeanList.get(0).getOrgName());
                    orgId = projectOrgListBeanList.get(0).getId();
                }else {
                    // No break here, so the last matching id wins; if nothing matches, tvOrg stays
                    // empty and no employee fetch happens below.
                    for(int i=0;i<projectOrgListBeanList.size();i++) {
                        if(orgId.equals(projectOrgListBeanList.get(i).getId())) {
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(projectOrgListBeanList.get(i).getOrgName());
                            orgId = projectOrgListBeanList.get(i).getId();
                        }
                    }
                }
            }else {
                // Edit and save modes select the entry matching detailBean's orgId and stop at the
                // first match.
                if(modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE) {
                    // 恢复组织机构选中
                    String mid = detailBean.getOrgId();
                    if(!StringUtils.isEmpty(mid)) {
                        for(int i=0;i<projectOrgListBeanList.size();i++) {
                            if(projectOrgListBeanList.get(i).getId().equals(mid)) {
                                dialogOrg.setSelectPosition(i);
                                tvOrg.setText(projectOrgListBeanList.get(i).getOrgName());
                                orgId = projectOrgListBeanList.get(i).getId();
                                break;
                            }
                        }
                    }
                }
            }
            // The employee fetch depends on a visible organization name rather than on orgId.
            if(!StringUtils.isEmpty(tvOrg.getText().toString())) {
                getPeoplesList();
            }
        }
        else if("codeGetOvertimeType".equals(tag)) { // 加班类型
            // Overtime types: an empty reply clears the type and leaves etTimes editable with the
            // hint. Add mode picks the first type and applies onModel0; edit and save modes match
            // detailBean's type by name.
            overtimeTypeBeanList = (List<OvertimeTypeBean>) o;
            if(dialogWorkType==null){
                initWorkType();
            }
            if(ObjectUtils.isEmpty(overtimeTypeBeanList)) {
                dialogWorkType.setList(new ArrayList<>());
                tvWorkType.setText("");
                workTypeId = "";
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(true);
                etTimes.setHint(timeHint);
                if(autoShowWorkType) {
                    ToastUtils.show("未查询到加班类型");
                }
                return;
            }
            // In add mode the first type's code decides the finish-date row and whether etTimes is
            // editable, as in initWorkType.
            if(modelType == MODEL_TYPE_ADD){
                dialogWorkType.setSelectPosition(0);
                tvWorkType.setText(overtimeTypeBeanList.get(0).getOvertimeTypeName());
                workTypeId = overtimeTypeBeanList.get(0).getOvertimeTypeCode();
                if(overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("1")) {
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                }
                else {
                    if(overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("5")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                    }
                    else {
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                }

                getTimeDay();
                etMoney.setText("");
                linModel.setVisibility(View.VISIBLE);
                tvTimeUnit.setText("小时");
                // onModel0 is applied here whatever code the first type has.
                onModel0();

            }else {
                // The type is matched by display name, not code, and the layout is applied by the
                // matched entry's code as in initWorkType.
                if(modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE) {
                    // 恢复加班类型选中
                    String mtype = detailBean.getOvertimeTypeName();
                    if(!StringUtils.isEmpty(mtype)) {
                        for(int i=0;i<overtimeTypeBeanList.size();i++) {
                            if(overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(mtype)) {
                                dialogWorkType.setSelectPosition(i);
                                tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                                workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                                if(workTypeId != null && workTypeId.equals("1")) {
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(true);
                                    etTimes.setHint(timeHint);
                                }else {
                                    if(workTypeId != null && workTypeId.equals("5")) {
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(true);
                                        etTimes.setHint(timeHint);
                                    }else {
                                        linFinishDate.setVisibility(View.VISIBLE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Opens the dialog when onWorkType had to fetch first; the list is set on it right
            // after.
            if(autoShowWorkType) {
                dialogWorkType.show();
            }
            dialogWorkType.setList(overtimeTypeBeanList);
        }
        else if("codeGetSingleOrgEmpList".equals(tag)) { // 组织机构下人员列表
            // Employees: peoplesList is replaced by the reply. In edit and save modes each
            // employee also in detailBean's member list is marked checked and counted in y, with
            // names joined by '/' as in setPeoples. In add mode nothing is checked, so the count
            // and names end up cleared.
            List<SingleOrgEmpListBean> peopleList = (List<SingleOrgEmpListBean>) o;
            if(dialogPeoples==null){
                initPeoplesDialog();
            }
            if(ObjectUtils.isEmpty(peopleList)) {
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                peoplesList.clear();
                // The dialog is given the emptied list too, so its contents match peoplesList.
                dialogPeoples.setAllPeoples(peoplesList);
                return;
            }
            peoplesList.clear();
            peoplesList.addAll(peopleList);
            StringBuilder buffer = new StringBuilder();
            List<Integer> markeds = new ArrayList<>();
            int y = 0;
            // Only the edit and save modes restore previous selections.
            if((modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE) ) {
                if(detailBean.getOverTimeMemberListNew() != null) {
                    for(int i=0;i<peopleList.size();i++) {
                        for(int j=0;j<detailBean.getOverTimeMemberListNew().size();j++) {
                            // Each employee is matched at most once because of the break after a
                            // hit.
                            if(peopleList.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(j).getEmployeeId())) {
                                buffer.append("/");
                                if(peopleList.get(i).isRed()){
                                    // Index pairs mark red text: the '/' just appended and the
                                    // last character of the name. Dropping the leading '/' below
                                    // shifts every index by one, so each pair becomes [name start,
                                    // name end). For "/A(2)/B(3)" the second pair is (5, 9), and
                                    // in "A(2)/B(3)" the span [5, 9) covers "B(3)".
                                    markeds.add(buffer.toString().length() - 1);
                                    String name = peopleList.get(i).getEmployeeName()==null?"":peopleList.get(i).getEmployeeName();
                                    String hour = peopleList.get(i).getAvgOvertimeHours()==null?"":peopleList.get(i).getAvgOvertimeHours();
                                    if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hour)){
                                        buffer.append(name+"("+hour+")");
                                    }else if(!StringUtils.isEmpty(name)){
                                        buffer.append(name);
                                    }
                                    markeds.add(buffer.toString().length() - 1);
                                }else{
                                    String name = peopleList.get(i).getEmployeeName()==null?"":peopleList.get(i).getEmployeeName();
                                    String hour = peopleList.get(i).getAvgOvertimeHours()==null?"":peopleList.get(i).getAvgOvertimeHours();
                                    if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hour)){
                                        buffer.append(name+"("+hour+")");
                                    }else if(!StringUtils.isEmpty(name)){
                                        buffer.append(name);
                                    }
                                }
                                // The checked flag on the shared entry is what submit and submits
                                // read later.
                                peopleList.get(i).setChecked(true);
                                y++;
                                break;
                            }
                        }
                    }
                }
            }
            // Drops the leading separator; an empty buffer stays empty.
            String mbuffer = buffer.toString().equals("")?buffer.toString():buffer.toString().substring(1);
            SpannableStringBuilder builder = new SpannableStringBuilder(mbuffer);
            if(!ObjectUtils.isEmpty(markeds)){
                for(int i=0;i<markeds.size();i++){
                    // Even indexes start a pair, and markeds always grows by two per red entry, so
                    // i + 1 is present.
                    if(i%2==0){//每两个下标为一段标红区间
                        // 创建一个 ForegroundColorSpan 对象，并传递颜色值
                        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.RED);
                        // 将 ForegroundColorSpan 对象应用到 SpannableStringBuilder 中的指定范围
                        builder.setSpan(greenSpan, markeds.get(i), markeds.get(i+1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // peoples is set before setText so the count watcher uses the new number; zero shows
            // an empty label.
            peoples = y;
            tvPeopleCount.setText(y==0?"":y+"人");
            tvPeoples.setText(builder);
            // The names line is hidden whenever its text is empty.
            tvPeoples.setVisibility(tvPeoples.getText().toString().equals("")?View.GONE:View.VISIBLE);
            dialogPeoples.setAllPeoples(peoplesList);
        }
        else if("codeGetApproverList".equals(tag)) { // 加班审批人列表
            // Approvers: an empty reply clears the approver. Otherwise the dialog gets the list
            // and, in edit and save modes, the entry whose handler id equals approverId is
            // selected and shown.
            List<ApproverListBean> approverList = (List<ApproverListBean>) o;
            if(dialogApprover==null){
                initApprover();
            }
            if(ObjectUtils.isEmpty(approverList)){
                dialogApprover.setData(null);
                tvApprover.setText("");
                approverId = "";
                if(autoShowApprover) {
                    ToastUtils.show("未查询到审批人");
                }
                return;
            }
            dialogApprover.setData(approverList);

            if(modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE) { // 恢复审批人选中
                for(int i=0;i<approverList.size();i++) {
                    // approverId is compared as the argument of equals, so a null id simply
                    // matches nothing.
                    if(approverList.get(i).getHandlerEmpId().equals(approverId)) {
                        dialogApprover.setSelectPosition(i);
                        tvApprover.setText(approverList.get(i).getHandlerEmpName());
                        approverId = approverList.get(i).getHandlerEmpId();
                        break;
                    }
                }
            }

            if(autoShowApprover) {
                dialogApprover.show();
            }
        }
        else if("uploadPhoto".equals(tag)){
            // Upload reply: each returned file URL is appended as a plain media entry, not flagged
            // as an overtime photo.
            if(ObjectUtils.isEmpty(o)){
                return;
            }
            List<UploadBean> uploadBeans =(List<UploadBean>) o;
            if(CollectionUtils.isEmpty(uploadBeans))return;
            for(int i=0;i<uploadBeans.size();i++){
                LocalMedia media = new LocalMedia();
                media.setPathUrl(""+uploadBeans.get(i).getUrl());
                selectList.add(media);
            }
            adapterPhoto.notifyDataSetChanged();
            // FileUtil.removeFile is called after the grid refresh.
            FileUtil.removeFile();
        }
        else if("codeAddOvertime".equals(tag) || "codeReapplyOvertime".equals(tag) || "codeSaveOvertime".equals(tag)) { // 新增、重申、暂存加班
            // Event -1147 with an empty payload is posted on each successful add, re-apply or save
            // before any navigation.
            EventBusUtils.post(-1147,"");
            // Add mode closes this screen after the toast.
            if(modelType == MODEL_TYPE_ADD) {
                ToastUtils.show("提交成功");
                finish();
            }else {
                if(modelType == MODEL_TYPE_EDIT || modelType == MODEL_TYPE_SAVE) {
                    ToastUtils.show("操作成功");
                    // 判断栈里是否有待办页面，有就跳转待办页面，没有跳转到考勤管理页面
                    boolean isTripActivity = false;
                    List<Activity> list = ActivityUtils.getActivityList();
                    for(Activity a : list) {
                        if(a instanceof ToDoModuleActivity) {
                            isTripActivity = true;
                        }
                    }
                    if(isTripActivity) {
                        ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition",1).navigation(this);
                    }else {
                        ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
                    }
                }
            }
        }
    }

    /**
     * With a non-empty cached list the dialog opens at the entry whose code equals workTypeId, the
     * last match winning; otherwise the list is fetched and autoShowWorkType makes the reply open
     * the dialog.
     */
    public void onWorkType() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(overtimeTypeBeanList!=null&&overtimeTypeBeanList.size()!=0){
            autoShowWorkType = false;
            dialogWorkType.show();
            dialogWorkType.setList(overtimeTypeBeanList);
            for(int i=0;i<overtimeTypeBeanList.size();i++) {
                if(workTypeId.equals(overtimeTypeBeanList.get(i).getOvertimeTypeCode())) {
                    dialogWorkType.setSelectPosition(i);
                }
            }
        }else{
            autoShowWorkType = true;
            getOvertimeType();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: organization, at
     * least one checked person, start date, type, a visible mode row, mode-specific fields, then a
     * remark. Save goes straight to submit; submit asks for confirmation showing the type name and
     * head count, then runs submits.
     */
    public void onSubmit(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // buttonType is stored in a field because submit reads it later, including on a retry from
        // showError.
        if(v.getId()==R.id.btn_save){
            buttonType=0;
        }else if(v.getId()==R.id.btn_submit){
            buttonType=1;
        }
        //选中的加班人员
        List<String> peoples = new ArrayList<>();
        if(peoplesList!=null){
            for(int i=0;i<peoplesList.size();i++){
                if(peoplesList.get(i).isChecked()){
                    peoples.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }
        if(StringUtils.isEmpty(tvOrg.getText().toString())){
            ToastUtils.show("请选择组织机构");
            return;
        }
        // Both a count label and at least one checked entry in peoplesList are required.
        if(StringUtils.isEmpty(tvPeopleCount.getText().toString())||peoples.size()==0){
            ToastUtils.show("请选择加班人员");
            return;
        }
        if(StringUtils.isEmpty(tvDate.getText().toString())){
            ToastUtils.show("请选择加班日期");
            return;
        }
        if(StringUtils.isEmpty(tvWorkType.getText().toString())){
            ToastUtils.show("请选择加班类型");
            return;
        }

        // A hidden mode row means no type has been applied yet.
        if(linModel.getVisibility()==View.GONE){
            ToastUtils.show("加班模式不能为空");
            return;
        }
        else{
            // In the first mode, type "1" also needs both times, and every type needs etTimes; in
            // the second mode only the amount is required.
            if(rgModel.getCheckedRadioButtonId()==R.id.radio0){
                if(workTypeId.equals("1")) {
                    if(StringUtils.isEmpty(tvStartTime.getText().toString())){
                        ToastUtils.show("请选择加班开始时间");
                        return;
                    }
                    if(StringUtils.isEmpty(tvFinishTime.getText().toString())){
                        ToastUtils.show("请选择加班结束时间");
                        return;
                    }
                }
                if(StringUtils.isEmpty(etTimes.getText().toString())){
                    ToastUtils.show("请输入加班时长");
                    return;
                }
            }else{
                if(rgModel.getCheckedRadioButtonId()==R.id.radio1){
                    if(StringUtils.isEmpty(etMoney.getText().toString())){
                        ToastUtils.show("请输入金额");
                        return;
                    }
                }
            }
        }

        // The remark is required for both buttons.
        if(StringUtils.isEmpty(etRemark.getText())){
            ToastUtils.show("加班事由不能为空");
            return;
        }

        if (buttonType == 0) {
            List<String> picture = new ArrayList<>();
            for(int i=0;i<selectList.size();i++){
                if(!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                    picture.add(selectList.get(i).getPathUrl());
                }
            }
            submit();
        } else if (buttonType == 1) {
            // The confirmation shows the type name and the number of checked people; confirming
            // runs submits, not submit.
            PubDialog dialog=new PubDialog(this);
            dialog.setMessage("您提交的加班申请类型为"+tvWorkType.getText().toString()+"，人员数量为"+peoples.size()+"，请核对后点击确定提交");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    submits();
                }
            });
            dialog.show();
        }else{
            ToastUtils.show("点击类型识别失败");
        }
    }

    /**
     * Each picker opener is debounced with NoDoubleClickUtils before its picker is built.
     */
    public void onSelectDate() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectDate();
    }
    public void onSelectFinishDate() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectFinishDate();
    }

    public void onSelectSatrtTime() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectStartTime();
    }

    public void onSelectFinishTime() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectFinishTime();
    }

    /**
     * The people dialog needs a chosen organization and a non-empty employee list, and peoplesList
     * is filled only by the employee reply in showResult.
     */
    public void onPeopleCount() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(dialogOrg == null || StringUtils.isEmpty(orgId)) {
            ToastUtils.show("请先选择组织机构");
            return;
        }
        // An organization whose employee reply came back empty stops here with a toast.
        if(peoplesList==null||peoplesList.size()==0){
            ToastUtils.show("该组织机构未配置人员");
            return;
        }
        if(dialogPeoples !=null) {
            dialogPeoples.show();
        }
    }

    /**
     * No approver data yet means fetch and let the reply open the dialog; otherwise the dialog
     * opens directly.
     */
    public void onApprover() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(dialogApprover.getData() == null || dialogApprover.getData().size()==0) {
            autoShowApprover = true;
            getApproverList();
        }else {
            autoShowApprover = false;
            dialogApprover.show();
        }
    }

    /**
     * With a cached list, even an empty one, the dialog opens and the current orgId's entry is
     * selected; with no list yet the organizations are fetched and the dialog opens on reply.
     */
    public void onOrg() {
        if(NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(dialogOrg == null) {
            ToastUtils.show("控件未找到");
            return;
        }
        if(projectOrgListBeanList!=null){
            dialogOrg.show();
            dialogOrg.setList(projectOrgListBeanList);
            for(int i=0;i<projectOrgListBeanList.size();i++) {
                if(orgId.equals(projectOrgListBeanList.get(i).getId())) {
                    dialogOrg.setSelectPosition(i);
                }
            }
        }else{
            autoShowDialogOrg = true;
            getProjectOrgList();
        }
    }

    private void selectDate() {
        // Start-date picker, preselected at the stored year, month and day.
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10,0);
        PickerUtils.setDatePickerType(this, picker);

        picker.setSubmitText("确定");
        picker.setCancelText("取消");

        // The range end moves with the current year: December 31 of the year five years ahead.
        picker.setRangeStart(2000,1,1);
        picker.setRangeEnd(getIntDate("yyyy")+5,12,31);

        picker.setSelectedItem(year, month, day);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String today=(year+"-"+month+"-"+day);
                // Only codes "2", "3" and "4" check against the finish date: a start after the end
                // is rejected without changing anything, and otherwise etTimes gets the inclusive
                // day count.
                if(StringUtils.equals("2", workTypeId)
                        || StringUtils.equals("3", workTypeId)
                        || StringUtils.equals("4", workTypeId)) {
                    if(!tvFinishDate.getText().toString().equals("")){
                        Date parse = new Date(TimeUtils.string2Millis(today, new SimpleDateFormat("yyyy-MM-dd" )));
                        Date parseFinish = new Date(TimeUtils.string2Millis(tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd" )));
                        //判断结束时间是否早于开始时间
                        if(parseFinish.before(parse)){
                            ToastUtils.show("开始日期不能晚于结束日期");
                            return;
                        }
                    }
                    if(!StringUtils.isEmpty(tvFinishDate.getText().toString())){
                        //计算时间差
                        long timeSpan = TimeUtils.getTimeSpan(today, tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                        int day2= (int) Math.abs(timeSpan);
                        etTimes.setText(""+(day2+1));
                    }
                }
                // The fields and tvDate change only after the checks pass, so a rejected pick
                // keeps the old start.
                AddOvertimesActivity.this.year = Integer.parseInt(year);
                AddOvertimesActivity.this.month = Integer.parseInt(month);
                AddOvertimesActivity.this.day = Integer.parseInt(day);
                tvDate.setText(today);
            }
        });

        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishDate() {
        // End-date picker, preselected at the stored finish parts, with the same range as the
        // start picker.
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10,0);
        PickerUtils.setDatePickerType(this, picker);

        picker.setSubmitText("确定");
        picker.setCancelText("取消");

        picker.setRangeStart(2000,1,1);
        picker.setRangeEnd(getIntDate("yyyy")+5,12,31);

        picker.setSelectedItem(yearFinish, monthFinish, dayFinish);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String today=(year+"-"+month+"-"+day);
                // parseFinish here holds the start date and parse the picked end; an end before
                // the start is rejected for every type.
                if(!tvDate.getText().toString().equals("")){
                    Date parseFinish = new Date(TimeUtils.string2Millis(tvDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd" )));
                    Date parse = new Date(TimeUtils.string2Millis(today, new SimpleDateFormat("yyyy-MM-dd" )));
                    //判断结束时间是否早于开始时间
                    if(parse.before(parseFinish)){
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }
                // On success the parts and tvFinishDate are stored and etTimes gets the inclusive
                // day count.
                yearFinish = Integer.parseInt(year);
                monthFinish = Integer.parseInt(month);
                dayFinish = Integer.parseInt(day);
                tvFinishDate.setText(today);
                //计算时间差
                long timeSpan = TimeUtils.getTimeSpan(tvDate.getText().toString(), today, new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                int day2= (int) Math.abs(timeSpan);
                etTimes.setText(""+(day2+1));
            }
        });

        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectStartTime() {
        // The hour column is 00–24 for types "1" and "5" and 00–23 otherwise.
        final ArrayList<String> first = new ArrayList<String>();//小时
        if(workTypeId.equals("1")) {
            for (int i = 0; i <= 24; i++) {//0-24点
                first.add(TimeTextUtils.padZero(i));
            }
        }else {
            if(workTypeId.equals("5")) {
                for (int i = 0; i <= 24; i++) {//0-24点
                    first.add(TimeTextUtils.padZero(i));
                }
            }else {
                for (int i = 0; i <= 23; i++) {//0-23点
                    first.add(TimeTextUtils.padZero(i));
                }
            }
        }

        // Minutes are only 00 and 30, so every picked time is on a half hour and each difference
        // is a multiple of 30.
        final ArrayList<String> second = new ArrayList<String>();//分钟
        second.add("00");
        second.add("30");

        DoublePicker picker = new DoublePicker(this, first, second);
        PickerUtils.setTimePickerType(this, picker);

        picker.setFirstLabel("", "时");
        picker.setSecondLabel("","分");

        picker.setSubmitText("确定");
        picker.setCancelText("取消");

        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2) {
                String time = "";
                // Hour 24 always gives 24:00 whatever minute was picked, so 24:30 cannot be
                // produced.
                if (StringUtils.equals(first.get(index1), "24")){
                    time = first.get(index1) + ":" + "00";
                } else {
                    time = first.get(index1) + ":" + second.get(index2);
                }
                // Type "1" with an end already set: a start after the end is rejected, the span
                // must be 30–1440 minutes, and etTimes gets it in hours, e.g. 22:00 to 24:00 gives
                // 1440 − 1320 = 120 minutes and "2.00".
                if(StringUtils.equals("1", workTypeId)) {
                    if(!tvFinishTime.getText().toString().equals("")){
                        int startTime    = getMinuteDate(time);
                        int finishTime    = getMinuteDate(tvFinishTime.getText().toString());
                        if (startTime > finishTime) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        }
                        int diff = finishTime - startTime;
                        MLog.e("开始时间的D:::"+diff);
                        if(diff<30){
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }
                        if(diff>1440){
                            ToastUtils.show("加班时间不能大于24小时！");
                            return;
                        }
                        int days = diff;

                        float hours = days / 60f;
                        String hours2 = String.format("%.2f", hours);
                        etTimes.setText("" + hours2);
                    }
                }else {
                    // Type "5" uses the same checks with an upper limit of 480 minutes, so 09:00
                    // to 18:00 (540 minutes) is rejected.
                    if(StringUtils.equals("5", workTypeId)) {
                        if(!tvFinishTime.getText().toString().equals("")){
                            int startTime    = getMinuteDate(time);
                            int finishTime    = getMinuteDate(tvFinishTime.getText().toString());
                            if (startTime > finishTime) {
                                ToastUtils.show("开始时间不能晚于结束时间");
                                return;
                            }
                            int diff = finishTime - startTime;
                            MLog.e("开始时间的D:::"+diff);
                            if(diff<30){
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            }
                            if(diff>480){
                                ToastUtils.show("代班按小时加班时间不能大于8小时！");
                                return;
                            }
                            int days = diff;

                            float hours = days / 60f;
                            String hours2 = String.format("%.2f", hours);
                            etTimes.setText("" + hours2);
                        }
                    }
                }

                // Reached only when no check returned, so a rejected pick keeps the old start;
                // other types skip the checks and store the time directly.
                tvStartTime.setText(time);
            }
        });

        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishTime() {
        // Mirror of selectStartTime for the end: same columns, same 24:00 rule, and the same span
        // limits measured from the stored start.
        final ArrayList<String> first = new ArrayList<String>();//小时
        if(workTypeId.equals("1")) {
            for (int i = 0; i <= 24; i++) {//0-24点
                first.add(TimeTextUtils.padZero(i));
            }
        }else {
            if(workTypeId.equals("5")) {
                for (int i = 0; i <= 24; i++) {//0-24点
                    first.add(TimeTextUtils.padZero(i));
                }
            }else {
                for (int i = 0; i <= 23; i++) {//0-23点
                    first.add(TimeTextUtils.padZero(i));
                }
            }
        }

        final ArrayList<String> second = new ArrayList<String>();//分钟
        second.add("00");
        second.add("30");

        DoublePicker picker = new DoublePicker(this, first, second);
        PickerUtils.setTimePickerType(this, picker);

        picker.setSubmitText("确定");
        picker.setCancelText("取消");

        picker.setFirstLabel("", "时");
        picker.setSecondLabel("","分");

        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2) {
                String time = "";
                // Picking 24 with minute 30 still stores 24:00.
                if (StringUtils.equals(first.get(index1), "24")){
                    time = first.get(index1) + ":" + "00";
                } else {
                    time = first.get(index1) + ":" + second.get(index2);
                }
                if(StringUtils.equals("1", workTypeId)) {
                    if(!tvStartTime.getText().toString().equals("")){
                        int startTime    = getMinuteDate(tvStartTime.getText().toString());
                        int finishTime    = getMinuteDate(time);
                        // Equal times pass this check but then fail the 30-minute minimum.
                        if (finishTime < startTime) {//判断时间，不能跨越
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        }
                        int diff = finishTime - startTime;
                        MLog.e("结束时间的D:::"+diff);
                        if(diff<30){
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }
                        if(diff>1440){
                            ToastUtils.show("加班时间不能大于24小时！");
                            return;
                        }
                        int days = diff;

                        float hours = days / 60f;
                        String hours2 = String.format("%.2f", hours);
                        etTimes.setText("" + hours2);
                    }
                }else {
                    if(StringUtils.equals("5", workTypeId)) {//代班按小时
                        if(!tvStartTime.getText().toString().equals("")){
                            int startTime    = getMinuteDate(tvStartTime.getText().toString());
                            int finishTime    = getMinuteDate(time);
                            if (finishTime < startTime) {//判断时间，不能跨越
                                ToastUtils.show("结束时间不能早于开始时间");
                                return;
                            }
                            int diff = finishTime - startTime;
                            MLog.e("结束时间的D:::"+diff);
                            if(diff<30){
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            }
                            // Type "5" caps the span at 480 minutes, e.g. 08:00 to 16:30 (510
                            // minutes) is rejected.
                            if(diff>480){
                                ToastUtils.show("代班按小时加班时间不能大于8小时！");
                                return;
                            }
                            int days = diff;
                            float hours = days / 60f;
                            String hours2 = String.format("%.2f", hours);
                            etTimes.setText("" + hours2);
                        }
                    }
                }

                // The end is stored only when no check returned.
                tvFinishTime.setText(time);
            }
        });

        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * 填充人员
     * @param data
     */
    private <T> void setPeoples(List<T> data) {
        // Renders members as names joined by '/', each shown as name(hours) when both exist or as
        // the name alone, with the same red-span index pairs as the employee branch of showResult.
        if(ObjectUtils.isEmpty(data)){
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }
        StringBuilder builder=new StringBuilder();
        List<Integer> markeds=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            // The element type is decided from the first element alone; a list of any other type
            // renders empty and hides the line.
            if(data.get(0) instanceof SingleOrgEmpListBean){
                SingleOrgEmpListBean item = (SingleOrgEmpListBean) data.get(i);
                builder.append("/");
                // Only entries flagged isRed add an index pair, so unflagged names stay in the
                // default colour.
                if(item.isRed()){
                    markeds.add(builder.toString().length() - 1);
                    String name = item.getEmployeeName()==null?"":item.getEmployeeName();
                    String hour = item.getAvgOvertimeHours()==null?"":item.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hour)){
                        builder.append(name+"("+hour+")");
                    }else if(!StringUtils.isEmpty(name)){
                        builder.append(name);
                    }
                    markeds.add(builder.toString().length() - 1);
                }else{
                    String name = item.getEmployeeName()==null?"":item.getEmployeeName();
                    String hour = item.getAvgOvertimeHours()==null?"":item.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hour)){
                        builder.append(name+"("+hour+")");
                    }else if(!StringUtils.isEmpty(name)){
                        builder.append(name);
                    }
                }
            }else if(data.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean){
                OvertimeDetailBean.OverTimeMemberListNewBean item = (OvertimeDetailBean.OverTimeMemberListNewBean) data.get(i);
                builder.append("/");
                if(item.isRed()){
                    markeds.add(builder.toString().length() - 1);
                    String name = item.getEmployeeName()==null?"":item.getEmployeeName();
                    String hour = item.getAvgOvertimeHours()==null?"":item.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hour)){
                        builder.append(name+"("+hour+")");
                    }else if(!StringUtils.isEmpty(name)){
                        builder.append(name);
                    }
                    markeds.add(builder.toString().length() - 1);
                }else{
                    String name = item.getEmployeeName()==null?"":item.getEmployeeName();
                    String hour = item.getAvgOvertimeHours()==null?"":item.getAvgOvertimeHours();
                    if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hour)){
                        builder.append(name+"("+hour+")");
                    }else if(!StringUtils.isEmpty(name)){
                        builder.append(name);
                    }
                }
            }
        }
        // Drops the leading separator before spans are applied, which shifts each stored index
        // onto the name it marks.
        String mbuffer = builder.toString().equals("")?builder.toString():builder.toString().substring(1);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mbuffer);
        // Pairs are read two at a time from even indexes, as in showResult.
        if(!ObjectUtils.isEmpty(markeds)){
            for(int i=0;i<markeds.size();i++){
                if(i%2==0){//每两个下标为一段标红区间
                    // 创建一个 ForegroundColorSpan 对象，并传递颜色值
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.RED);
                    // 将 ForegroundColorSpan 对象应用到 SpannableStringBuilder 中的指定范围
                    stringBuilder.setSpan(greenSpan, markeds.get(i), markeds.get(i+1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvPeoples.setText(stringBuilder);
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("")?View.GONE:View.VISIBLE);
    }


    /**
     *@desc 暂存或提交
     */
    private void submit() {
        // Sends the form to the server. buttonType 0 saves with detailBean's taskId; buttonType 1
        // adds in add mode or re-applies with the taskId in edit and save modes. The presenter
        // call chosen at the end matches that endpoint.
        HttpParams params=null;
        // Save uses the same endpoint in every mode.
        if(buttonType==0){
            params = new HttpParams(URLs.SAVE_OVERTIME);
            params.put("taskId",detailBean.getTaskId());
        }else if(buttonType==1){
            // Edit and save modes both re-apply against the stored taskId.
            if(modelType == MODEL_TYPE_ADD)
                params = new HttpParams(URLs.ADD_OVERTIME);
            else if(modelType == MODEL_TYPE_EDIT)
            {
                params = new HttpParams(URLs.REAPPLY_OVERTIME);
                params.put("taskId",detailBean.getTaskId());
            }
            else if(modelType == MODEL_TYPE_SAVE)
            {
                params = new HttpParams(URLs.REAPPLY_OVERTIME);
                params.put("taskId",detailBean.getTaskId());
            }
        }
        // Only checked employees are sent, by id.
        List<String> peoples = new ArrayList<>();
        if(peoplesList!=null){
            for(int i=0;i<peoplesList.size();i++){
                if(peoplesList.get(i).isChecked()){
                    peoples.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }
        List<String> picture = new ArrayList<>();
        for(int i=0;i<selectList.size();i++){
            if(!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                picture.add(selectList.get(i).getPathUrl());
            }
        }

        params.put("orgId",orgId);
        params.put("employeeIdList",peoples);
        params.put("overtimeDate",tvDate.getText().toString());
        params.put("handlerId",approverId);
        params.put("overtimeType",workTypeId);
        // Mode is sent as the int 1 or 2 here, while check and submits store it as a string.
        params.put("overtimeMode",rgModel.getCheckedRadioButtonId()==com.obravik.home_module.R.id.radio0?1:2);
        // repeatFlag is sent only for type "1"; for other types any existing key is removed from
        // the map.
        if(workTypeId.equals("1")) {
            params.put("repeatFlag",repeatFlag);//重复加班
        }
        else {
            if(params.getMap().containsKey("repeatFlag")){
                params.getMap().remove("repeatFlag");
            }
        }
        // Hour types in the first mode send overtimes with start and end times; all other cases
        // send etTimes as overtimeDays.
        if((workTypeId.equals("1")) && rgModel.getCheckedRadioButtonId() == R.id.radio0){
            params.put("overtimes",etTimes.getText().toString());
            params.put("startOvertime",tvStartTime.getText().toString());
            params.put("endOvertime",tvFinishTime.getText().toString());
        }else{
            if((workTypeId.equals("5")) && rgModel.getCheckedRadioButtonId() == R.id.radio0){
                params.put("overtimes",etTimes.getText().toString());
                params.put("startOvertime",tvStartTime.getText().toString());
                params.put("endOvertime",tvFinishTime.getText().toString());
            }else{
                params.put("overtimeDays",etTimes.getText().toString());
            }
        }
        if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
            params.put("overtimeSalary",etMoney.getText().toString());
        }
        if((!ObjectUtils.isEmpty(picture))){
            params.put("imgUrlList",picture);
        }
        params.put("remark",etRemark.getText().toString());
        // The same buttonType and modelType choice as at the top decides which presenter method
        // sends the request.
        if(buttonType==0){
            mPresenter.saveOvertime(params);
        }else if(buttonType==1){
            if(modelType == MODEL_TYPE_ADD)
                mPresenter.addOvertime(params);
            else if(modelType == MODEL_TYPE_EDIT)
                mPresenter.reapplyOvertime(params);
            else if(modelType == MODEL_TYPE_SAVE)
                mPresenter.reapplyOvertime(params);
        }
    }

    private void submits(){
        // Validates like onSubmit and also requires at least one photo, then builds an
        // OvertimeDetailBean and posts it as event -1217 before finishing; no request is sent from
        // here. Image URLs are gathered first, skipping empty ones.
        List<String> picture = new ArrayList<>();
        for(int i=0;i<selectList.size();i++){
            if(!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                picture.add(selectList.get(i).getPathUrl());
            }
        }

        List<String> peoples = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> peoplesBeans = new ArrayList<>();
        OvertimeDetailBean.OverTimeMemberListNewBean peoplesBean;
        if(peoplesList!=null){
            for(int i=0;i<peoplesList.size();i++){
                if(peoplesList.get(i).isChecked()){
                    peoples.add(peoplesList.get(i).getEmployeeId());
                    peoplesBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    peoplesBean.setRed(true);
                    peoplesBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    peoplesBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    peoplesBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    peoplesBeans.add(peoplesBean);
                }
            }
        }

        if(StringUtils.isEmpty(tvOrg.getText().toString())){
            ToastUtils.show("请选择组织机构");
            return;
        }
        if(StringUtils.isEmpty(tvPeopleCount.getText().toString())||peoples.size()==0){
            ToastUtils.show("请选择加班人员");
            return;
        }
        if(StringUtils.isEmpty(tvDate.getText().toString())){
            ToastUtils.show("请选择加班日期");
            return;
        }
        if(StringUtils.isEmpty(tvWorkType.getText().toString())){
            ToastUtils.show("请选择加班类型");
            return;
        }

        if(linModel.getVisibility()==View.GONE){
            ToastUtils.show("加班模式不能为空");
            return;
        }
        else{
            if(rgModel.getCheckedRadioButtonId()==R.id.radio0){
                if(workTypeId.equals("1")) {
                    if(StringUtils.isEmpty(tvStartTime.getText().toString())){
                        ToastUtils.show("请选择加班开始时间");
                        return;
                    }
                    if(StringUtils.isEmpty(tvFinishTime.getText().toString())){
                        ToastUtils.show("请选择加班结束时间");
                        return;
                    }
                }
                if(StringUtils.isEmpty(etTimes.getText().toString())){
                    ToastUtils.show("请输入加班时长");
                    return;
                }
            }else{
                if(rgModel.getCheckedRadioButtonId()==R.id.radio1){
                    if(StringUtils.isEmpty(etMoney.getText().toString())){
                        ToastUtils.show("请输入金额");
                        return;
                    }
                }
            }
        }

        // Unlike onSubmit, this path stops when there are no photos.
        if(picture.size()==0){
            ToastUtils.show("加班图片不能为空");
            return;
        }

        if(StringUtils.isEmpty(etRemark.getText())){
            ToastUtils.show("加班事由不能为空");
            return;
        }

        // Keeps, in selectList order, the photoList record whose fileMinUrl equals each selected
        // URL, so removed photos drop their records.
        List<OvertimeOrgPhotoItemBean> photos = new ArrayList<>();
        for(int i=0;i<selectList.size();i++){
            for (OvertimeOrgPhotoItemBean photo:
                    photoList) {
                if(StringUtils.equals(selectList.get(i).getPathUrl(), photo.getFileMinUrl())){
                    photos.add(photo);
                    break;
                }
            }
        }
        // The bean follows the same field rules as check, plus the matching photo records.
        OvertimeDetailBean bean = new OvertimeDetailBean();
        bean.setOrgId(orgId);
        bean.setOverTimeMemberListNew(peoplesBeans);
        bean.setEmployeeIdList(peoples);
        bean.setOvertimeDate(tvDate.getText().toString());
        bean.setOvertimeEndDate(tvFinishDate.getText().toString());
        bean.setOvertimeTypeCode(workTypeId);
        bean.setOvertimeTypeName(tvWorkType.getText().toString());
        bean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");
        if((workTypeId.equals("1")) && rgModel.getCheckedRadioButtonId() == R.id.radio0){
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        }else{
            if((workTypeId.equals("5")) && rgModel.getCheckedRadioButtonId() == R.id.radio0){
                bean.setOvertimeCalc(etTimes.getText().toString());
                bean.setStartOvertime(tvStartTime.getText().toString());
                bean.setEndOvertime(tvFinishTime.getText().toString());
            }else{
                bean.setOvertimeDays(etTimes.getText().toString());
            }
        }
        if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
            bean.setOvertimeSalary(etMoney.getText().toString());
        }
        if((!ObjectUtils.isEmpty(picture))){
            bean.setImgList(picture);
        }
        // The same record list is given to both setPhotoList and setPhotoLists.
        if((!ObjectUtils.isEmpty(photos))){
            bean.setPhotoList(photos);
        }
        if((!ObjectUtils.isEmpty(photos))){
            bean.setPhotoLists(photos);
        }
        bean.setRemark(etRemark.getText().toString());
        // Posts event -1217 with the bean, then closes this screen.
        EventBusUtils.post(-1217,bean);
        finish();
    }

    /**
     * 加班照片处理
     * @param isShow
     * @param photo
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isShow,List<String> photo) {
        // Shows a compress dialog, then compresses the paths with LuBanUtils, passing 200, before
        // uploading.
        getDialog(getString(com.obravik.home_module.R.string.dialog_compress)).show();
        // Each success uploads all files as multipart parts with the stored location, the login's
        // employer name, the current minute stamp and isShow; the reply is tagged uploadPhoto.
        LuBanUtils.getInstance().compress(atys, photo, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                List<MultipartBody.Part> multipartList = FileUtil.file2Parts(files);
                HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                LocationInfo location = Storage.getInstance().getLocationInfo();
                // Position is longitude first and latitude second, joined by a comma.
                String str = location.getLon() +"," + location.getLat();
                // isShow is "1" for camera shots and "0" for album picks.
                params.put("isShow", isShow ? "1" : "0");
                params.put("position", str);
                params.put("address", location.getAddress());
                params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhotos(multipartList, params, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog closes and a toast shows; nothing is uploaded.
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                // The single-file callback passes the file and the listener itself to
                // LuBanCompressHelper.compressFile.
                LuBanCompressHelper.compressFile(this, file);
            }
        });
    }

    /**
     * 选择照片回传
     * @param variable
     */
    @Override
    public void getPhotoSuccess(List<String> variable) {
        // Album picks: an empty result is ignored; otherwise the paths are uploaded with isShow
        // false.
        if(CollectionUtils.isEmpty(variable))return;
        handlePhoto1(false, variable);
    }

    /**
     * 相机拍照处理
     * @param fileUrl
     */
    @Override
    public void getSystemCameraPhotoSuccess(String fileUrl) {
        // Camera shots: the single path replaces photoCamera's contents and is uploaded with
        // isShow true.
        photoCamera.clear();
        photoCamera.add(fileUrl);
        handlePhoto1(true,photoCamera);
    }

    @Subscribe
    public void resetList(AnyEventType anyEventType){
        // Only event -1227 is handled, and only when its payload is a non-empty List whose first
        // element is an OvertimeOrgPhotoItemBean.
        switch (anyEventType.getEventCode()){
            case -1227:
                if(anyEventType.getAnyData() instanceof List){
                    List anyData = (List) anyEventType.getAnyData();
                    // Each item becomes an overtime-flagged media entry with its upload time, and
                    // is also kept in photoList so submits can send the record.
                    if(CollectionUtils.isNotEmpty(anyData)&&anyData.get(0) instanceof OvertimeOrgPhotoItemBean){
                        List<OvertimeOrgPhotoItemBean> data = (List<OvertimeOrgPhotoItemBean>) anyEventType.getAnyData();
                        for (OvertimeOrgPhotoItemBean item:
                                data) {
                            LocalMedia media = new LocalMedia();
                            media.setPathUrl(""+item.getFileMinUrl());
                            media.setOverTimeTag(true);
                            media.setOverTimeDateTime(item.getUploadTime());
                            selectList.add(media);
                            // photoList grows alongside selectList, keeping each record matchable
                            // by fileMinUrl.
                            photoList.add(item);
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initEventAndData so no further events reach this
        // activity.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
