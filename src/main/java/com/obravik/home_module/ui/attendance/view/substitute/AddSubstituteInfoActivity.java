/*
 * Runs an Android form that creates an overtime entry (modelType 0) or reloads one from an
 * OvertimeDetailBean (modelType 1 or 2). initEventAndData binds views, dialogs and watchers.
 * isStart asks the presenter for organisations, types and approvers, and showResult routes each
 * reply by its tag, which cascades into people and leave lookups. Pickers and dialogs rewrite
 * shared state (workTypeId, peoplesList with its checked flags, the chosen peopleList, the count
 * peoples and the cap exceedStr) and recompute etTimes, whose watcher refreshes the totals. Save
 * sends the form through submit(); submit, once confirmed, has submits() post an
 * OvertimeDetailBean on the event bus and close.
 */
package com.obravik.home_module.ui.attendance.view.substitute;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.network_library.common.URLs;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.network_library.model.location.LocationInfo;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MultipartBody;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.network_library.model.SubsitutePeopleListBean;
import java.util.Objects;
import com.obravik.common_library.utils.PickerUtils;
import cn.qqtheme.framework.picker.DatePicker;
import toast.ToastUtils;
import cn.qqtheme.framework.picker.DoublePicker;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.os.Handler;
import com.blankj.utilcode.util.ActivityUtils;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.model.substitute.OvertimePointLeaveBean;
import com.obravik.network_library.model.upload.UploadBean;

/**
 * Form screen that fills its fields from an OvertimeDetailBean and, for some types, computes a
 * cost cap shown in tvExceed.
 *
 * Form for entering substitute work. It picks an organisation and people, and checks the quantity
 * and amount as they are typed. For types 3, 5 and 6 it also lists each person's rows and caps the
 * amount.
 *
 * This form collects substitute entries. workTypeId and the onModel methods decide which time,
 * money and total rows are shown and how etTimes is filled.
 *
 * Form for creating or editing a substitute overtime application. modelType 0 creates a new entry,
 * while 1 and 2 reload an existing detailBean.
 */
public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{

    /**
     * Its left button gets a custom back handler in isStart when modelType is 1.
     */
    AutoToolbar autoToolbar;
    /**
     * Shows the chosen organisation's name. The submit checks treat an empty label as no
     * organisation, while orgId carries the id that is actually sent.
     */
    TextView tvOrg;
    /**
     * Lists the per-person rows built for types "3", "5" and "6". Its adapter is created lazily,
     * the first time rows are needed.
     */
    RecyclerView rvSub;
    /**
     * Holds the slash-separated names of the chosen people, with red spans. The add-photo flow
     * treats GONE here as no people chosen.
     */
    TextView tvPeoples;
    /**
     * Shows the head count as "N人" and opens the people dialog when tapped. A watcher from
     * initModel recomputes the total for the checked mode whenever this text changes.
     */
    TextView tvPeopleCount;
    /**
     * Displays the type name only; the code lives in workTypeId, and the submit checks test only
     * that this label is non-empty.
     */
    TextView tvWorkType;
    /**
     * Caption above tvDate. The type handling switches it between a start-date caption and a
     * single-date caption.
     */
    TextView tvDateName;
    TextView tvDate;//选择日期
    /**
     * Shows the amount cap as "(不超过X元)", rounded to two places, while exceedStr keeps the
     * unrounded figure for the per-person check.
     */
    TextView tvExceed;
    LinearLayout linStartTime;
    TextView tvStartTime;//开始时间
    /**
     * Its visibility also gates getTimeDay: for types other than "4", "5", "6" and "7", days are
     * only counted while this row is visible.
     */
    LinearLayout linFinishDate;
    TextView tvFinishDate;//结束选择日期
    TextView tvFinishTime;//结束时间
    LinearLayout linFinshTime;
    /**
     * Set VISIBLE when the end time falls on the next day (end minutes below start minutes) and
     * INVISIBLE otherwise, so the layout keeps its space either way.
     */
    TextView tvFollowingDay;//跟随天

    TextView tvTimeUnit;//时间单位
    /**
     * Holds hours, days or months to match tvTimeUnit. Pickers fill it and most types keep it
     * disabled, yet the watcher in initModelEt still validates every change, including
     * programmatic setText calls.
     */
    EditText etTimes; // 调休天数
    LinearLayout linTimes;
    LinearLayout linSettlementType;
    ImageView imgSettlementType;
    LinearLayout linSettlementTypes;
    ImageView imgSettlementTypes;
    /**
     * Validated on every change by initModelEt. For types "3", "5" and "6" the value is a
     * per-person amount capped at exceedStr divided by peoples.
     */
    EditText etMoney; // 单价
    LinearLayout linMoney;
    View viewSettlement;
    /**
     * Shown only when hasLeave is true and the type is neither empty nor "7"; see hasLeave().
     */
    LinearLayout linSettlement;
    LinearLayout linTotalTimes;
    TextView tvTotalTimes; // 总小时
    LinearLayout linTotalMoney;
    TextView tvTotalMoney; // 总金额
    TextView tvApprover;
    LinearLayout linPhoto;
    RecyclerView rvSelectPhoto;
    TextView countTextView;
    EditText etRemark;
    Button btnSubmit;
    LinearLayout linSelectPhoto;
    /**
     * Its visibility doubles as a check: onSubmit and submits refuse to continue while it is GONE
     * and report that the mode is missing.
     */
    LinearLayout linModel;
    /**
     * Hidden while settlementType is true, which also forces radio0.
     */
    LinearLayout linRgModel;
    /**
     * Container for rvSub, shown for types "3", "5" and "6" only.
     */
    LinearLayout selectLin;

    /**
     * Four-column grid over selectList with an add tile, set up in iniPhoto.
     */
    RecyclerView rvPhoto;

    /**
     * radio0 maps to overtimeMode "1" and radio1 to "2" in check, submit and submits. Its listener
     * from initModel switches the visible rows through the onModel methods.
     */
    RadioGroup rgModel; //单选按钮

    /**
     * Backed by selectList, so photos appear by adding to selectList and then calling
     * notifyDataSetChanged.
     */
    private GridImageAdapters adapterPhoto;
    /**
     * Created on first use by initSubPeopleAdapter or initSubPeopleAdapterInfo, so code that reads
     * it checks for null first. submits sends its data as postDetailList.
     */
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList; // 人员列表适配器
    /**
     * Replaced in initEventAndData by the intent's orgId extra, then by the organisation picker or
     * by the loaded list. It is sent as orgId and used as groupId for the people lookups.
     */
    private String orgId ="";
    /**
     * Set by the approver dialog and sent as handlerId; edit mode preselects the list entry whose
     * id equals it.
     */
    private String approverId ="";
    /**
     * Code of the chosen overtime type, always compared as a string. "1" and "5" count hours from
     * start and end times, "3" counts days across a date range, "4" covers a single date, "6"
     * counts half days and "7" counts months.
     */
    private String workTypeId ="";
    /**
     * The start trio seeds the start pickers; the Finish trio seeds the end pickers whenever
     * tvFinishDate has text.
     */
    private int year; //开始日期的年
    private int yearFinish; //结束日期的年
    private int month;//开始日期的月
    private int monthFinish;//结束日期的月
    private int day;//开始日期的日
    private int dayFinish;//结束日期的日
    /**
     * Hint put back on etTimes whenever a branch makes the field editable.
     */
    private String timeHint = "请输入加班时长";

    /**
     * Single-choice dialog filled from projectOrgListBeanList; showResult recreates it if it is
     * still null.
     */
    private CommonSelectDialog dialogOrg;
    /**
     * Filled by setData in showResult, and its item listener from initApprover stores the choice.
     */
    private MySelectDialog<ApproverListBean> dialogApprover; // 选择审核人dialog
    /**
     * Filled from overtimeTypeBeanList; its item listener from initWorkType resets the form for
     * the new type.
     */
    private CommonSelectDialog dialogWorkType;
    /**
     * Receives peoplesList through setAllPeoples. Its callback from initPeoplesDialog updates the
     * count, the names, peopleList and the rows that depend on them.
     */
    private OvertimePeoplesToDialog dialogPeoples;
    /**
     * The people currently chosen. The dialog callback replaces it, or it is rebuilt from
     * detailBean members; initSubPeopleAdapter reads costs and names from it.
     */
    private List<SingleOrgEmpListBean> peopleList; //选择的人员列表
    /**
     * Single-slot list reused to pass one camera path to handlePhoto1.
     */
    private List<String> photoCamera;
    /**
     * Grid contents. submit and submits send every entry with a non-empty pathUrl as an image URL.
     */
    public List<LocalMedia> selectList ;

    /**
     * All employees returned by the last people lookup, each with its own checked flag. submit,
     * submits, check and the employee-photo lookup read only the checked ones.
     */
    private List<SingleOrgEmpListBean> peoplesList; // 人员列表
    /**
     * Album items added to the grid. submits sends back the ones whose fileMinUrl still matches a
     * grid entry.
     */
    private List<OvertimeOrgPhotoItemBean> photoList = new ArrayList<>(); //照片列表

    /**
     * These flags are set when a picker is tapped before its data is loaded, so that the reply in
     * showResult opens the dialog, or reports an empty list, once it arrives.
     */
    private boolean autoShowDialogOrg;//是否显示选择组织对话框
    private boolean autoShowApprover;//是否显示选择审批人对话框
    private boolean autoShowWorkType;//是否显示选择加班类型对话框
    /**
     * Rows of per-employee start and end photos, used instead of the grid when uploadType is "1"
     * and the type is "1" or "4".
     */
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;//已选图片列表

    /**
     * Cached lists. A null or empty cache makes onOrg or onWorkType fetch it again.
     */
    private List<ProjectOrgListBean> projectOrgListBeanList;
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    private final int maxSelectPhoto = 60; //图片选择最大值
    /**
     * Text of etTimes captured in beforeTextChanged; a rejected edit is undone by writing it back.
     */
    private String strTimes; //加班时长（小时，天，月）
    /**
     * Text of etMoney captured before each edit, used the same way to undo a rejected amount.
     */
    private String strMoney; //薪资基准
    /**
     * Read from the intent extra modelType, or -1 when it is absent. 0 starts a new entry and 1 or
     * 2 reload detailBean; it picks the URL in submit and the reply handling in showResult.
     */
    private int modelType = -1;
    private final int MODEL_TYPE_ADD = 0;//新增
    private final int MODEL_TYPE_EDIT = 1;//编辑
    private final int MODEL_TYPE_SAVE =2;
    /**
     * 0 after the save button and 1 after the submit button; submit picks the save URL or the add
     * and reapply URLs from it.
     */
    private int buttonType = 0;
    /**
     * Turned true when the user confirms the server's error dialog. submit sends it only for type
     * "1".
     */
    private boolean repeatFlag = false; //重复提交标志
    /**
     * Loaded from the intent extra bean and replaced by an empty bean when that is missing, so
     * later getters always have a target. checkToValues compares against it and submits copies its
     * deleteFlag.
     */
    private OvertimeDetailBean detailBean;//详情页
    /**
     * Head count of chosen people. It multiplies the totals and divides exceedStr for the
     * per-person cap, a check that is skipped while the count is 0.
     */
    private int peoples; //加班人数
    /**
     * Unrounded total cap kept as a plain string, for example "1500", and reset to "0" when no one
     * is chosen.
     */
    private String exceedStr = "0"; //超额警告
    /**
     * true sends settlementType "2" and false sends "1", and only while hasLeave is true. true
     * also forces radio0.
     */
    private Boolean settlementType =false;
    /**
     * Comes from the getOvertimePointLeave reply or from the loaded detail. It decides whether the
     * settlement choice is shown and sent.
     */
    private Boolean hasLeave = false; //是否有请假
    /**
     * "1", together with type "1" or "4", swaps the shared photo grid for per-employee start and
     * end photos.
     */
    private String uploadType =""; //上传类型
    /**
     * true routes album and upload results to the tapped per-employee row through showSelectPhoto;
     * false appends them to the grid.
     */
    private Boolean selectPhotoTag = false;
    /**
     * true targets the start (work) photo of empPhotoBean and false the end (off-work) photo. For
     * type "1" it is also sent as queryFlag "1" or "2".
     */
    private Boolean imgTag = true;
    private String deleteFlag = ""; //删除标志，2表示不可编辑

    /**
     * Row last tapped in selectPhotoAdapter. Its stored position lets showSelectPhoto refresh just
     * that row.
     */
    private OvertimeGetEmpPhotoBean empPhotoBean;

    //删除标志为2时禁止编辑，否则恢复可编辑状态（新增模式不处理）
    private void checkDeleteFlagShow(){
        // New entries have no deleteFlag, so the controls keep whatever state they already have.
        if(modelType == 0){
            return;
        }
        if(StringUtils.equals(deleteFlag,"2")){
            btnSubmit.setVisibility(View.GONE);
            etMoney.setEnabled(false);
            etTimes.setEnabled(false);
            etRemark.setEnabled(false);
            if(adapterPhoto != null){
                adapterPhoto.setHintAddImg(true);
                adapterPhoto.notifyDataSetChanged();
            }
            // Each radio button is disabled on its own, because disabling a RadioGroup does not
            // disable its children.
            for(int i = 0; i < rgModel.getChildCount(); i++){
                rgModel.getChildAt(i).setEnabled(false);
            }
        }else{
            // etTimes is left as the type handling set it, because most types keep it disabled and
            // compute its value.
            etRemark.setEnabled(true);
            etMoney.setEnabled(true);
            btnSubmit.setVisibility(View.VISIBLE);
            if(adapterPhoto != null){
                adapterPhoto.setHintAddImg(false);
                adapterPhoto.notifyDataSetChanged();
            }
            for(int i = 0; i < rgModel.getChildCount(); i++){
                rgModel.getChildAt(i).setEnabled(true);
            }
        }
    }

    /**
     * Returns true only when every compared field of a fresh check() snapshot equals detailBean:
     * organisation, date, computed hours, days, start, end, salary, type code, mode, remark and
     * images. People and the end date are not compared. It drives the edit-mode back button, where
     * true closes quietly and false asks whether to stash the edits.
     */
    private boolean checkToValues(){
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
            return  false;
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
        // Image lists are compared as Gson JSON, so order matters. check() leaves its list null
        // when empty, and Gson writes null as "null", which matches a detail without images.
        if(!StringUtils.equals(new Gson().toJson(check().getImgList()),new Gson().toJson(detailBean.getImgList()))){
            return false;
        }
        return true;
    }
    /**
     * Builds the same kind of OvertimeDetailBean that submits posts, straight from the widgets, so
     * checkToValues can compare it with the loaded detail. Only grid entries with a URL count as
     * images, and only checked employees of peoplesList become members, each marked red.
     */
    private OvertimeDetailBean check(){
        List<String> imgList = new ArrayList<>();
        for(int i = 0; i < selectList.size(); i++){
            if(!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                imgList.add(selectList.get(i).getPathUrl());
            }
        }

        List<String> employeeIdListCheck = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> list = new ArrayList<>();

        if(peoplesList != null){
            for (int i = 0; i < peoplesList.size(); i++) {
                if(peoplesList.get(i).isChecked()){
                    employeeIdListCheck.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean bean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    bean.setRed(true);
                    bean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    bean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    bean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    bean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                    bean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                    list.add(bean);
                }
            }
        }

        OvertimeDetailBean checkDetailBean = new OvertimeDetailBean();
        checkDetailBean.setOrgId(orgId);
        checkDetailBean.setOverTimeMemberListNew(list);
        checkDetailBean.setEmployeeIdList(employeeIdListCheck);
        checkDetailBean.setOvertimeDate(tvDate.getText().toString());
        checkDetailBean.setOvertimeEndDate(tvFinishDate.getText().toString());
        checkDetailBean.setOvertimeTypeCode(workTypeId);
        checkDetailBean.setOvertimeTypeName(tvWorkType.getText().toString());
        checkDetailBean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0?"1":"2");
        // Hour fields are filled only for type "1" in radio0 or for type "5". Every other case
        // stores etTimes as days, and type "7" also stores it as months.
        if(workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0){
            checkDetailBean.setOvertimeCalc(etTimes.getText().toString());
            checkDetailBean.setStartOvertime(tvStartTime.getText().toString());
            checkDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        }else if(workTypeId.equals("5")){
            checkDetailBean.setOvertimeCalc(etTimes.getText().toString());
            checkDetailBean.setStartOvertime(tvStartTime.getText().toString());
            checkDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        }else{
            checkDetailBean.setOvertimeDays(etTimes.getText().toString());
        }
        if(workTypeId.equals("7")){
            checkDetailBean.setOvertimeMonths(etTimes.getText().toString());
        }

        // Salary is set only under radio1, so a radio0 form compares its salary as null.
        if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
            checkDetailBean.setOvertimeSalary(etMoney.getText().toString());
        }

        // Left null when there are no images, to match the JSON comparison in checkToValues.
        if(!ObjectUtils.isEmpty(imgList)){
            checkDetailBean.setImgList(imgList);
        }

        checkDetailBean.setRemark(etRemark.getText().toString());
        return checkDetailBean;
    }

    /**
     * Keeps countTextView showing the remark's length out of 200, so 37 characters display
     * "37/200". The watcher only reports the length; it does not trim the text.
     */
    private void configEtRemark(){
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String countStr = StrUtil.getDefaultValue(etRemark.getText());
                int count = countStr.length();
                countTextView.setText(count+"/200");

            }
        });
    }

    /**
     * Fills the form from the loaded overtime detail.
     */
    private void defaultValue(){
        // Organisation name and id come straight from the detail; the organisation-list reply
        // later selects the same id in its dialog.
        tvOrg.setText(detailBean.getOrgName());
        orgId=detailBean.getOrgId();

        // peoples is the member count, and 0 for an empty list, in which case the label stays
        // blank rather than showing 0人.
        peoples = ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? 0 : detailBean.getOverTimeMemberListNew().size();
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? "" : detailBean.getOverTimeMemberListNew().size() + "人");
        if (ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        }else {
            setPeoples(detailBean.getOverTimeMemberListNew());//人员
        }

        // Type "7" stores months as yyyy-MM, so only year and month are parsed, from characters
        // 0-3 and 5-6, and the day comes from today. Without a saved month the current one is
        // shown.
        if (detailBean.getOvertimeTypeCode().equals("7")) {//月结
            if (!StringUtils.isEmpty(detailBean.getOvertimeDate())) {
                year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
                month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
                day = getIntDate("dd");
                tvDate.setText(detailBean.getOvertimeDate());
            } else {
                year = getIntDate("yyyy");
                month = getIntDate("MM");
                day = getIntDate("dd");
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
            }
            // An empty end still seeds the finish picker with today, but leaves its label blank.
            if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate())) {
                yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
                monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
                dayFinish = getIntDate("dd");
                tvFinishDate.setText(detailBean.getOvertimeEndDate());
            } else {
                yearFinish = getIntDate("yyyy");
                monthFinish = getIntDate("MM");
                dayFinish = getIntDate("dd");
                tvFinishDate.setText("");
            }
        }else{
            // Other types need a full yyyy-MM-dd, checked by a length of at least 10, before
            // splitting into year, month and day. Anything shorter falls back to today.
            if (!StringUtils.isEmpty(detailBean.getOvertimeDate())&&detailBean.getOvertimeDate().length()>=10) {
                year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
                month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
                day = Integer.parseInt(detailBean.getOvertimeDate().substring(8, 10));
                tvDate.setText(detailBean.getOvertimeDate());
            } else {
                year = getIntDate("yyyy");
                month = getIntDate("MM");
                day = getIntDate("dd");
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            }
            if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate())&&detailBean.getOvertimeEndDate().length()>=10) {
                yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
                monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
                dayFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(8, 10));
                tvFinishDate.setText(detailBean.getOvertimeEndDate());
            } else {
                yearFinish = getIntDate("yyyy");
                monthFinish = getIntDate("MM");
                dayFinish = getIntDate("dd");
                tvFinishDate.setText("");
            }
        }
        MLog.e("月结==" +tvDate.getText().toString() + "==detailBean.getOvertimeEndDate()==" + tvFinishDate.getText().toString());


        tvWorkType.setText(detailBean.getOvertimeTypeName());
        workTypeId=detailBean.getOvertimeTypeCode();
        // With a non-null code, any code other than "1" takes the first branch and shows the
        // finish-date row, while "1" takes the second and hides it. etTimes is disabled in both,
        // because its value is computed.
        if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("1")) {
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("5")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("6")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode()!=null && !detailBean.getOvertimeTypeCode().equals("7")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);

        }
        // All four quantity and money rows start hidden; the branches below reopen only the ones
        // the type and mode need.
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);

        // An empty type hides the mode group, which the submit checks then report as a missing
        // mode.
        if(StringUtils.isEmpty(workTypeId)){
            linModel.setVisibility(View.GONE);
        }else if(!workTypeId.equals("1")&&!workTypeId.equals("5")){
            // Type "7" always uses radio1 with the money rows, and rebuilds peopleList from the
            // saved members, taking isMore as the checked flag.
            if(workTypeId.equals("7")){//月结初始化
                linModel.setVisibility(View.VISIBLE);
                linMoney.setVisibility(View.VISIBLE);
                linTotalMoney.setVisibility(View.VISIBLE);
                rgModel.check(R.id.radio1);
                linTimes.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean p = new SingleOrgEmpListBean();
                        p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                        p.setEmployeeId(bean.getEmployeeId());
                        p.setEmployeeName(bean.getEmployeeName());
                        p.setRed(bean.isRed());
                        p.setChecked(bean.isMore());
                        p.setDayConfCost(bean.getDayConfCost());
                        p.setHourConfCost(bean.getHourConfCost());
                        peoplelist.add(p);
                    }
                    peopleList = peoplelist;
                }
            }else {
                linModel.setVisibility(View.VISIBLE);
                // Saved mode "1" becomes radio0 with onModel2 (days without money) and "2" becomes
                // radio1 with onModel3 (days with money). check() may also fire the listener from
                // initModel, which sends these types to the same method.
                if(detailBean.getOvertimeMode()!=null){
                    if(detailBean.getOvertimeMode().equals("1")){
                        rgModel.check(R.id.radio0);
                        onModel2();
                    }else if(detailBean.getOvertimeMode().equals("2")){
                        rgModel.check(R.id.radio1);
                        onModel3();
                    }
                    // Type "6" restores the half-day labels, flag "1" as 上午 (morning) and anything
                    // else as 下午 (afternoon). The saved day count then overwrites what onModel
                    // wrote.
                    if(workTypeId.equals("6")){
                        if (!StringUtils.isEmpty(detailBean.getStartHalfDayFlag())) {
                            tvStartTime.setText(StringUtils.equals("1",detailBean.getStartHalfDayFlag())?"上午":"下午");
                        }
                        if (!StringUtils.isEmpty(detailBean.getEndHalfDayFlag())) {
                            tvFinishTime.setText(StringUtils.equals("1",detailBean.getEndHalfDayFlag())?"上午":"下午");
                        }
                        if (!StringUtils.isEmpty(detailBean.getOvertimeDays())) {
                            etTimes.setText(detailBean.getOvertimeDays());
                        }
                    }
                } else {
                    rgModel.check(R.id.radio0);
                    onModel2();
                }
                // Type "3" rebuilds peopleList from members that have a day cost, and sets the cap
                // to the sum of those costs times the day count in etTimes. Costs of 200 and 300
                // over 3 days give 500 × 3 = 1500, shown as "(不超过1500.00元)".
                if(workTypeId.equals("3")){
                    selectLin.setVisibility(View.VISIBLE);
                    if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                        List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                        BigDecimal a = new BigDecimal("0");
                        for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                            SingleOrgEmpListBean p = new SingleOrgEmpListBean();
                            p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                            p.setEmployeeId(bean.getEmployeeId());
                            p.setEmployeeName(bean.getEmployeeName());
                            p.setRed(bean.isRed());
                            p.setChecked(bean.isMore());
                            p.setDayConfCost(bean.getDayConfCost());
                            p.setHourConfCost(bean.getHourConfCost());
                            // Members without a day cost are left out of both the cap and
                            // peopleList.
                            if (StringUtils.isEmpty(p.getDayConfCost())) {
                                continue;
                            }
                            a = a.add(new BigDecimal(p.getDayConfCost()));
                            peoplelist.add(p);
                        }
                        BigDecimal r = a.multiply(new BigDecimal(etTimes.getText().toString()));
                        tvExceed.setText("(不超过" + r.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                        exceedStr = r + "";
                        peopleList = peoplelist;
                    }
                    // Saved rows are shown as stored rather than regenerated from the dates.
                    if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                        initSubPeopleAdapterInfo(detailBean.getPostDetailList());
                    }
                }else if(workTypeId.equals("6")){
                    // Type "6" adds half of each member's day cost when the start and end flags
                    // are equal (a single half day), and the full cost otherwise. A day cost of
                    // 300 adds 150.00 for a half day and 300.00 for a full day.
                    selectLin.setVisibility(View.VISIBLE);
                    if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                        List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                        BigDecimal a = new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP);
                        for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                            SingleOrgEmpListBean p = new SingleOrgEmpListBean();
                            p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                            p.setEmployeeId(bean.getEmployeeId());
                            p.setEmployeeName(bean.getEmployeeName());
                            p.setRed(bean.isRed());
                            p.setChecked(bean.isMore());
                            p.setDayConfCost(bean.getDayConfCost());
                            p.setHourConfCost(bean.getHourConfCost());
                            if (StringUtils.isEmpty(p.getDayConfCost())) {
                                continue;
                            }
                            BigDecimal t = new BigDecimal(p.getDayConfCost()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal hnumber = new BigDecimal(2);
                            // Dividing by 2 always gives a terminating decimal, so this divide
                            // without a scale does not throw.
                            BigDecimal g = t.divide(hnumber).setScale(2, BigDecimal.ROUND_HALF_UP);//计算半天费用
                            if(StringUtils.equals(detailBean.getStartHalfDayFlag(),detailBean.getEndHalfDayFlag())){//上下午相同，半天费用
                                a = a.add(g);
                            }else{//上下午不同，全天费用
                                a = a.add(t);
                            }
                            peoplelist.add(p);
                        }
                        tvExceed.setText("(不超过" + a.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                        exceedStr = a + "";
                        peopleList = peoplelist;
                    }
                    if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                        initSubPeopleAdapterInfo(detailBean.getPostDetailList());
                    }
                }
            }
        }else {
            // For hour types "1" and "5" the onModel call runs first, because it clears and
            // recomputes etTimes. The saved start, end and hours then overwrite its result.
            linModel.setVisibility(View.VISIBLE);
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel0();
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }
            } else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
            // Type "5" caps the amount at the sum of each member's hourly cost times the hours in
            // etTimes. Hourly costs of 40 and 50 over 2.5 hours give 100 + 125 = 225, shown as
            // 225.00; members without an hourly cost are skipped.
            if(workTypeId.equals("5")){
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    List<SingleOrgEmpListBean> peoplelist = new ArrayList<>();
                    double s=StringUtils.isEmpty(etTimes.getText().toString()) ? 0 :Double.valueOf(etTimes.getText().toString());
                    BigDecimal a=new BigDecimal("0");
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean p=new SingleOrgEmpListBean();
                        p.setAvgOvertimeHours(bean.getAvgOvertimeHours());
                        p.setEmployeeId(bean.getEmployeeId());
                        p.setEmployeeName(bean.getEmployeeName());
                        p.setRed(bean.isRed());
                        p.setChecked(bean.isMore());
                        p.setDayConfCost(bean.getDayConfCost());
                        p.setHourConfCost(bean.getHourConfCost());
                        if(StringUtils.isEmpty(p.getHourConfCost())){
                            continue;
                        }
                        BigDecimal f=new BigDecimal(p.getHourConfCost());
                        BigDecimal g=new BigDecimal(s);
                        BigDecimal t=f.multiply(g);
                        a=a.add(t);
                        peoplelist.add(p);
                    }
                    tvExceed.setText("(不超过"+a.setScale(2, BigDecimal.ROUND_HALF_UP)+"元)");
                    exceedStr=a+"";
                    peopleList=peoplelist;
                }
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList());
                }
            }
        }

        // Unit and quantity are written last, so the saved value wins over whatever the onModel
        // methods computed. The cap calculations above used etTimes as it stood before this point.
        if (detailBean.getOvertimeTypeCode().equals("1")||detailBean.getOvertimeTypeCode().equals("5")) {//加班时带有开始结束时间
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? "" : detailBean.getOvertimeCalc());
        } else if(detailBean.getOvertimeTypeCode().equals("6")){
            tvTimeUnit.setText("天");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());
        } else if(detailBean.getOvertimeTypeCode().equals("7")){//月结

            tvTimeUnit.setText("月");
            MLog.e("detailBean.getOvertimeMonths()=" + detailBean.getOvertimeMonths());
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeMonths()) ? "" : detailBean.getOvertimeMonths());//月结
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);

        }
        else {
            tvTimeUnit.setText("天");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());
        }
        //判断加班费用
        if(workTypeId.equals("3")||workTypeId.equals("5")||workTypeId.equals("6")){
            if (!StringUtils.isEmpty(detailBean.getOvertimeSalary())&&peoples>0&&!StringUtils.isEmpty(exceedStr)) {
                BigDecimal a=new BigDecimal(peoples+"");
                BigDecimal b=new BigDecimal(exceedStr).divide(a, 2, BigDecimal.ROUND_HALF_UP);
                if(Double.valueOf(detailBean.getOvertimeSalary())>b.doubleValue()){
                    etMoney.setText( "");//金额
                }else{
                    etMoney.setText( StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());//金额
                }
            }
        }else{
            // Other types restore the salary unconditionally, although the etMoney watcher still
            // applies its own checks to the text.
            etMoney.setText( StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());//金额
        }


        // Saved image URLs become grid entries in their stored order.
        if (!ObjectUtils.isEmpty(detailBean.getImgList())) {
            for (int i = 0; i < detailBean.getImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(detailBean.getImgList().get(i));
                selectList.add(localMedia);
            }
        }
        // Entries whose URL equals an album item's fileMinUrl are replaced by album media carrying
        // that item's upload time. photoList keeps the album items so submits can send them again.
        if (!ObjectUtils.isEmpty(detailBean.getPhotoList()) && detailBean.getPhotoList().size() > 0) {
            photoList = detailBean.getPhotoList();
            for (int i = 0; i < selectList.size(); i++) {
                for (OvertimeOrgPhotoItemBean bean : detailBean.getPhotoList()) {
                    if (StringUtils.equals(detailBean.getImgList().get(i), bean.getFileMinUrl())) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(bean.getFileMinUrl() + "");
                        localMedia.setOverTimeTag(true);
                        localMedia.setOverTimeDateTime(bean.getUploadTime());
                        selectList.set(i, localMedia);
                    }
                }
            }
        } else {
            photoList = new ArrayList<>();
        }
        adapterPhoto.notifyDataSetChanged();

        etRemark.setText(StringUtils.isEmpty(detailBean.getRemark()) ? "" : detailBean.getRemark());
        // A settlement type of "2" selects the first option and "1" the second; any other value
        // keeps the current choice.
        if (!StringUtils.isEmpty(detailBean.getSettlementType())&&StringUtils.equals(detailBean.getSettlementType(),"2")) {
            settlementType = true;
        }else if(!StringUtils.isEmpty(detailBean.getSettlementType())&&StringUtils.equals(detailBean.getSettlementType(),"1")){
            settlementType = false;
        }
        // The leave and upload settings from the detail decide the settlement row and which photo
        // section shows, and hasLeave() then applies the lock from deleteFlag.
        hasLeave=detailBean.getHasLeave();
        uploadType=detailBean.getUploadType();
        hasLeave(hasLeave,workTypeId,uploadType);
        // Per-employee photo rows are restored only when the detail carries some.
        if(CollectionUtils.isNotEmpty(detailBean.getEmpPhotoList())){
            selectPhotoAdapterValue(detailBean.getEmpPhotoList());
        }

        // Marks an overnight span. A start of 22:00 is 1320 minutes and an end of 02:00 is 120, so
        // end < start shows the next-day marker.
        if (workTypeId.equals("1")||workTypeId.equals("5")) {
            if (!StringUtils.isEmpty(detailBean.getStartOvertime()) && !StringUtils.isEmpty(detailBean.getEndOvertime())) {
                int start = getMinuteDate(detailBean.getStartOvertime());//开始时间
                int end = getMinuteDate(detailBean.getEndOvertime());//结束时间
                if (end < start) {//结束时间早于开始时间，则结束于次日
                    tvFollowingDay.setVisibility(View.VISIBLE);
                } else {
                    tvFollowingDay.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Requests, through the presenter, the handlers holding the OVERTIME_APPROVER role, with
     * selfIncludeFlag "1".
     */
    private void getApproverList() {
        List<String> list = new ArrayList<>();
        list.add("OVERTIME_APPROVER");
        HttpParams params = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        params.put("roleCodeList", list);
        params.put("selfIncludeFlag", "1");
        mPresenter.getApproverList(params);
    }
    /**
     * 按给定格式取当前时间并转为整数
     */
    private int getIntDate(String pattern){
        // Parses today's field in the device's default time zone, so "MM" for a single-digit month
        // gives the bare number; "08" becomes 8.
        SimpleDateFormat daf = new SimpleDateFormat(pattern);
        String date = daf.format(new Date());
        return Integer.parseInt(date);
    }

    /**
     * 将时间转换为分钟
     * @param date 时间，如 09:12
     * @return 552
     */
    private int getMinuteDate(String date){
        // A "次日" (next day) prefix on the hour adds 24 hours: "次日02:30" gives (2 + 24) × 60 + 30 =
        // 1590, which lets overnight spans subtract correctly. Empty text or text without a colon
        // gives 0, and a non-numeric part throws NumberFormatException.
        if (StringUtils.isEmpty(date)) return 0;
        if (!date.contains(":")) return 0;
        String[] dates = date.split(":");
        if (ObjectUtils.isEmpty(dates) || dates.length < 2) return 0;
        Integer hour ;
        if (dates[0].contains("次日")){
            hour = Integer.parseInt(dates[0].replace("次日","")) + 24;
        }else {
            hour = Integer.parseInt(dates[0]);
        }

        return hour * 60 + Integer.parseInt(dates[1]);
    }


    /**
     * Requests per-employee start and end photos only when uploadType is "1" and the type is "1"
     * or "4". Type "1" needs a date plus start and end times, and type "4" needs a start and a
     * finish date. Nothing is sent without employees, those fields or a checked employee. The
     * reply, tagged getOvertimeGetEmpPhoto, rebuilds selectPhotoAdapter in showResult.
     */
    private void getOvertimeGetEmpPhoto() {
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            if (workTypeId.equals("1")) {
                if (CollectionUtils.isEmpty(peoplesList) ||
                        StringUtils.isEmpty(tvDate.getText().toString()) ||
                        StringUtils.isEmpty(tvStartTime.getText().toString()) ||
                        StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    return;
                }
            } else if (workTypeId.equals("4")) {
                if (CollectionUtils.isEmpty(peoplesList) ||
                        StringUtils.isEmpty(tvDate.getText().toString()) ||
                        StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                    return;
                }
            }
            List<String> peopleIds = new ArrayList<>();
            for (SingleOrgEmpListBean p : peoplesList) {
                if (p.isChecked()) {
                    peopleIds.add(p.getEmployeeId());
                }
            }
            if (CollectionUtils.isEmpty(peopleIds)) return;
            Map<String, Object> maps = new HashMap<>();
            maps.put("employeeIdList", peopleIds);
            maps.put("overtimeDate", tvDate.getText().toString());
            // Type "4" covers whole days, so the clock times are left out of the request.
            if (!workTypeId.equals("4")) {
                maps.put("startOvertime", tvStartTime.getText().toString());
                maps.put("endOvertime", tvFinishTime.getText().toString());
            }
            mPresenter.getOvertimeGetEmpPhoto(maps, "getOvertimeGetEmpPhoto");
        }
    }

    /**
     * 检查该项目组是否有调休加班
     */
    private void getOvertimePointLeave() {
        // The reply, tagged getOvertimePointLeave, sets hasLeave and uploadType in showResult and
        // then re-runs hasLeave().
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        mPresenter.getOvertimePointLeave(map, "getOvertimePointLeave");
    }

    /**
     * 获取加班类型
     */
    private void getOvertimeType() {
        String url = URLs.GET_OVERTIME_TYPE;
        HttpParams httpParams = new HttpParams(url);
        mPresenter.getOvertimeType(httpParams);
    }

    /**
     * 获取时间段内人员列表
     */
    private void getPeoplesList() {
        String url = URLs.GET_SINGLE_ORG_EMP_LIST;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("groupId", orgId);
        // Type "7" always searches with today's date, because its tvDate holds only a month. Other
        // types use tvDate, falling back to today when it is empty.
        if (workTypeId.equals("7")) { // 值班
            String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            httpParams.put("searchDate", date);
        } else {
            if (StringUtils.isEmpty(tvDate.getText().toString())) {
                String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                httpParams.put("searchDate", date);
            } else {
                String date = tvDate.getText().toString();
                httpParams.put("searchDate", date);
            }
        }
        mPresenter.getSingleOrgEmpList(httpParams);
    }

    /**
     * 获取项目组列表
     */
    private void getProjectOrgList() {
        // 项目列表查询参数
        String PROJECT_ORG_LIST_URL = URLs.GET_PROJECT_ORG_LIST;
        // The lookup is limited to the user's own groups (showSelf and onlyMyGroup true). Its
        // reply, tagged projectOrgList, fills dialogOrg and then triggers the people and leave
        // lookups.
        HttpParams projectOrgListHttpParams = new HttpParams(PROJECT_ORG_LIST_URL);
        projectOrgListHttpParams.put("queryType", "0");
        projectOrgListHttpParams.put("showSelf", true);
        projectOrgListHttpParams.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(projectOrgListHttpParams, "projectOrgList");
    }

    /**
     * Limits the lookup to the given employee ids on the saved date. The reply, tagged
     * getSingleOrgEmpList, copies fresh day and hour costs into the detailBean members before
     * defaultValue runs, so the caps use current costs.
     */
    private void getSingleOrgEmpList(String projectId, List<String> peoplesList, String overTimeDate) {
        /*依据日期、项目组查询从属人员*/
        String url = URLs.GET_SINGLE_ORG_EMP_LIST;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("groupId", projectId);
        httpParams.put("searchDate", overTimeDate);
        httpParams.put("empIdList", peoplesList);
        mPresenter.getSingleOrgEmpList(httpParams, "getSingleOrgEmpList");
    }

    /**
     * Fills etTimes with an inclusive day count from tvDate to tvFinishDate. TimeUtils.getTimeSpan
     * with a unit of 86400000 ms returns whole days and Math.abs drops the sign, so dates 3 days
     * apart give 3 + 1 = 4. Types "5", "6" and "7" keep their own quantity and are left untouched.
     */
    private void getTimeDay() {
        if (workTypeId.equals("6") || workTypeId.equals("5") || workTypeId.equals("7")) {
            return;
        } else if (workTypeId.equals("4")) {
            String startTime = tvDate.getText().toString();
            String finishTime = tvFinishDate.getText().toString();
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finishTime)) {
                int minute = (int) Math.abs(TimeUtils.getTimeSpan(startTime, finishTime, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                etTimes.setText(minute + 1 + "");
            } else {
                etTimes.setText("");
            }
        } else {
            String startTime = tvDate.getText().toString();
            String finishTime = tvFinishDate.getText().toString();
            if (linFinishDate.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finishTime)) {
                int minute = (int) Math.abs(TimeUtils.getTimeSpan(startTime, finishTime, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                etTimes.setText(minute + 1 + "");
            } else {
                etTimes.setText("");
            }
        }
    }

    /**
     * Fills etTimes with the month count for type "7", which is one more than
     * TimeUtil.getDifferMonth between the two yyyy-MM labels, or empty when either label is
     * missing.
     */
    private void getTimeMonth() {
        /*月份*/
        String startTime = tvDate.getText().toString();
        String finishTime = tvFinishDate.getText().toString();
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finishTime)) {
            Date start = TimeUtils.string2Date(startTime, "yyyy-MM");
            Date finish = TimeUtils.string2Date(finishTime, "yyyy-MM");
            long minute = TimeUtil.getDifferMonth(start, finish);
            etTimes.setText(minute + 1 + "");
        } else {
            etTimes.setText("");
        }
    }

    /**
     * Total money is the head count times the unit amount, rounded half-up to 2 places, so 3
     * people at 150.5 give 451.50. An empty amount clears the total.
     */
    private void getTotalMoney() {
        if (peoples < 0 || StringUtils.isEmpty(etMoney.getText().toString())) {
            tvTotalMoney.setText("");
        } else {
            BigDecimal bigDecimal = new BigDecimal(peoples + "");
            BigDecimal bigDecimal2 = new BigDecimal(etMoney.getText().toString());
            BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalMoney.setText(bigDecimal3 + "");
        }
    }

    /**
     * Hour mode (type "1" with radio0, or type "5") multiplies people by hours. Every other case
     * treats etTimes as days of 8 hours, so 2 people for 1.5 days give 2 × 1.5 × 8 = 24.00.
     */
    private void getTotalTimes() {
        if (peoples < 0 || StringUtils.isEmpty(etTimes.getText().toString())) {
            tvTotalTimes.setText("");
        } else {
            BigDecimal bigDecimal = new BigDecimal(peoples + "");
            BigDecimal bigDecimal2 = new BigDecimal(etTimes.getText().toString());
            BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP);
            if ((workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) || workTypeId.equals("5")) {
                // 选中调休
            } else {
                // 按天计算，每天 8 小时
                BigDecimal bigDecimal4 = new BigDecimal("8");
                bigDecimal3 = bigDecimal.multiply(bigDecimal2).multiply(bigDecimal4).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            tvTotalTimes.setText(bigDecimal3 + "");
        }
    }

    /**
     * Listeners elsewhere in the class read and write the activity's state through static
     * accessors like this one.
     */
    public static AdapterSubsitutePeopleList getAdapterSubsitutePeopleList(AddSubstituteInfoActivity activity) {
        return activity.adapterSubsitutePeopleList;
    }

    /**
     * Runs the event-bus path, which posts the form and closes the screen without sending a
     * request.
     */
    public static void callSubmits(AddSubstituteInfoActivity activity) {
        activity.submits();
    }

    /**
     * type 1 picks the start half and type 2 the end half, and the end needs a start first. An
     * afternoon start with a morning end is refused, and any accepted choice rebuilds the
     * per-person rows and the cap.
     */
    private void halfDay(int type) {
        if (type == 2 && StringUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastUtils.show("请选择加班开始时间");
        } else {
            CommonSelectDialog<String> commonSelectDialog = new CommonSelectDialog<>(this);
            commonSelectDialog.show();
            List<String> list = new ArrayList<>();
            list.add("上午");
            list.add("下午");
            commonSelectDialog.setList(list);
            commonSelectDialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
                @Override
                public void onItemClickListener(List listSelected, Object itemStr, int pos) {
                    String s = (String) itemStr;
                    if (type == 1) {
                        // 开始时间
                        tvStartTime.setText(s);
                    } else if (type == 2) {
                        // 结束时间
                        if (StringUtils.equals(tvStartTime.getText().toString(), "下午") && StringUtils.equals(s, "上午")) {
                            ToastUtils.show("加班开始时间为下午，不允许结束时间为上午");
                            return;
                        }
                        tvFinishTime.setText(s);
                    }
                    callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                }
            });
        }
    }

    /**
     * Compresses the picked files with LuBanUtils, then uploads them as multipart parts stamped
     * with isShow ("1" for camera shots, "0" for gallery picks), the stored address, the employee
     * name and the current time. The loading dialog opened first is closed in onError, in the
     * uploadPhoto branch of showResult, or by showError(String).
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isShow, List<String> paths) {
        getDialog("图片处理中...").show();
        LuBanUtils.getInstance().compress(this, paths, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);
                HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                LocationInfo info = Storage.getInstance().getLocationInfo();
                httpParams.put("isShow", isShow ? "1" : "0");
                httpParams.put("address", info.getAddress());
                httpParams.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhotos(parts, httpParams, "uploadPhoto");
            }
        });
    }

    // 是否展示结算方式
    private void hasLeave(Boolean hasLeave, String workTypeId, String uploadType){
        /*控制结算方式*/
        if (hasLeave && !workTypeId.equals("") && !workTypeId.equals("7")) {
            // Shows the settlement choice only when hasLeave is true and a type other than "7" is
            // set. Reapplying settlementType keeps radio0 forced when the stored choice is true;
            // otherwise the settlement row hides and the mode radios return. This method also
            // picks the photo section and applies the deleteFlag lock, so it runs again whenever
            // the type or the leave info changes.
            linSettlement.setVisibility(View.VISIBLE);
            viewSettlement.setVisibility(View.VISIBLE);
            settlementType(settlementType);
        } else {
            linSettlement.setVisibility(View.GONE);
            viewSettlement.setVisibility(View.GONE);
            linRgModel.setVisibility(View.VISIBLE);
        }
        /*控制相册*/
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            linPhoto.setVisibility(View.GONE);
            linSelectPhoto.setVisibility(View.VISIBLE);
        } else {
            linPhoto.setVisibility(View.VISIBLE);
            linSelectPhoto.setVisibility(View.GONE);
        }
        checkDeleteFlagShow();
    }

    /**
     * Lets listeners read deleteFlag, where "2" marks a locked entry.
     */
    public static String getDeleteFlag(AddSubstituteInfoActivity activity) {
        return activity.deleteFlag;
    }

    /**
     * Builds the four-column photo grid over selectList, capped at 60. The add tile offers the
     * overtime-photo album, the camera or the gallery, and does nothing on a locked entry.
     * selectPhotoTag is cleared first so that the results go to the grid.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridImageAdapters(this, selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (checkDeleteFlag()) return;
                setSelectPhotoTag(AddSubstituteInfoActivity.this, false);

                List<String> list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),StringUtils.getString(R.string.take_photo),StringUtils.getString(R.string.select_photo_from_album));
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                dialog.setOnItemClickLister(position -> {
                    // The album option needs chosen people and passes the checked ones. It uses
                    // the finish date for types "3" and "4" and the start date otherwise. The
                    // remaining capacity is 60 minus (the grid's item count less one), never below
                    // 0, so 11 items leave 50.
                    if (position == 0){
                        Bundle bundle = new Bundle();
                        if (tvPeoples.getVisibility() == View.GONE){
                            ToastUtils.show("请选择加班人员");
                            return;
                        }
                        if (getPeoplesList(AddSubstituteInfoActivity.this) != null && getPeoplesList(AddSubstituteInfoActivity.this).size() > 0){
                            ArrayList<SingleOrgEmpListBean> checkList = new ArrayList<>();
                            for (SingleOrgEmpListBean singleOrgEmpListBean : getPeoplesList(AddSubstituteInfoActivity.this)) {
                                if (singleOrgEmpListBean.isChecked()) checkList.add(singleOrgEmpListBean);
                            }
                            bundle.putSerializable("employeeIdList", checkList);
                        }
                        String time;
                        if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("3") || getWorkTypeId(AddSubstituteInfoActivity.this).equals("4")){
                            time = tvFinishDate.getText().toString();
                            if (StringUtils.isEmpty(time)){
                                ToastUtils.show("请选择结束时间后选择加班相册集");
                                return;
                            }
                        }else {
                            time = tvDate.getText().toString();
                            if (StringUtils.isEmpty(time)){
                                ToastUtils.show("请选择开始时间后选择加班相册集");
                                return;
                            }
                        }
                        bundle.putString("overtimeDate", time);
                        bundle.putString("eventType","1");  // 加班相册
                        bundle.putString("overtimeDate", time);
                        bundle.putInt("max", Math.max(60 - (getAdapterPhoto(AddSubstituteInfoActivity.this).getItemCount() - 1), 0));
                        ARouter.getInstance().build("/message/overTimePhotosActivity")
                                .with(bundle)
                                .navigation(atys);
                    }else if (position == 1){
                        takeSystemPhoto();
                    }else if (position == 2){
                        // The gallery option works out the same remaining capacity for the image
                        // selector.
                        int max = 60 - (getAdapterPhoto(AddSubstituteInfoActivity.this).getItemCount() - 1);
                        selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys,max,1,false,true,true));
                    }
                });
                dialog.show();
                dialog.setList(list);
            }
        });
        adapterPhoto.setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews every grid image in a dialog opened at the tapped position; rapid
                // repeat taps are ignored.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (selectList.size() > 0) {
                        List<LocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                        }
                        CommonImageDialog dialog = new CommonImageDialog(AddSubstituteInfoActivity.this, list, position);
                        dialog.show();
                    }
                }
            }
        });
    }


    /**
     * Single-choice approver dialog without search. The chosen name is shown, and the id is kept
     * for submission as handlerId.
     */
    private void initApprover() {
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List selectedPositions, int position) {
                ApproverListBean approverBean = (ApproverListBean) selectedPositions.get(position);
                tvApprover.setText(approverBean.getHandlerEmpName());
                setApproverId(AddSubstituteInfoActivity.this, approverBean.getHandlerEmpId());
            }
        });
    }

    /**
     * Keeps the totals in step with the head count, and switches the field layouts whenever the
     * mode radio changes.
     */
    private void initModel() {
        tvPeopleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the total for the checked mode is refreshed: hours under radio0 and money
                // under radio1.
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    callGetTotalTimes(AddSubstituteInfoActivity.this);
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    callGetTotalMoney(AddSubstituteInfoActivity.this);
                }
            }
        });
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // radio0 runs onModel0 for hour types "1" and "5" and onModel2 for the day types.
                // Type "7" is sent back to radio1, which re-enters this listener and does nothing
                // there.
                if (i == R.id.radio0) {
                    /*调休*/
                    if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("1")) {
                        callOnModel0(AddSubstituteInfoActivity.this);
                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("7")) {
                        rgModel.check(R.id.radio1); // 值班只能选择按天计薪
                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                        callOnModel0(AddSubstituteInfoActivity.this);
                    } else {
                        callOnModel2(AddSubstituteInfoActivity.this);
                    }
                } else if (i == R.id.radio1) {
                    /*按天计薪*/
                    if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("1")) {
                        callOnModel1(AddSubstituteInfoActivity.this);
                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("7")) {
                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                        callOnModel1(AddSubstituteInfoActivity.this);
                    } else {
                        callOnModel3(AddSubstituteInfoActivity.this);
                    }
                }
            }
        });
    }

    /**
     * 数量、金额输入格式校验
     */
    private void initModelEt(){
        // The text before each edit is saved so that any rejected value can be restored.
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setStrTimes(AddSubstituteInfoActivity.this, charSequence.toString());
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String string = editable.toString();
                    // Hour types "1" and "5" allow at most 24, so entering 25 restores the
                    // previous text. A non-number such as "." throws inside the try and is only
                    // logged.
                    if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("1")||getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")){//点工
                        if(!StringUtils.isEmpty(string)&&Float.valueOf(string)>24){
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"填写不能超过24小时");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        }
                    }else {
                        // Other types accept a number with at most one decimal place and no
                        // leading zeros. "1.25" and "01" go back to the previous text, while "0.5"
                        // passes. Each restore calls setText, which runs this watcher again on the
                        // restored value.
                        if (string.startsWith(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"不能以小数点开头");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.startsWith("00")) {
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "不能以00开头");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.indexOf(".") != string.lastIndexOf(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "只能有一个小数点");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.contains(".") && string.substring(string.lastIndexOf(".") + 1).length() >= 2) {
                            //小数点之后只能有一位小数
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "小数点后只能有一位小数");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        } else if (string.length() >= 2 && string.startsWith("0")
                                && !(string.charAt(1) + "").equals(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "0后面只能是小数点");
                            etTimes.setText(getStrTimes(AddSubstituteInfoActivity.this));
                        }
                    }
                    // After every change, accepted or restored, the cursor moves to the end and
                    // the total hours are recomputed.
                    etTimes.setSelection(etTimes.getText().toString().length());
                    callGetTotalTimes(AddSubstituteInfoActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // etMoney gets the same snapshot-and-restore treatment, with two decimal places and caps
        // that depend on the type.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setStrMoney(AddSubstituteInfoActivity.this, charSequence.toString());
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Amounts allow two decimal places under the same leading-zero and single-dot
                // rules, so "12.345" reverts and "0.75" passes.
                if (s.startsWith(".")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"不能以小数点开头");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.startsWith("00")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "不能以00开头");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.indexOf(".") != s.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "只能有一个小数点");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.contains(".") && s.substring(s.lastIndexOf(".") + 1).length() >= 3) {
                    //小数点之后只能有两位小数
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "小数点后只能有两位小数");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                } else if (s.length() >= 2 && s.startsWith("0")
                        && !(s.charAt(1) + "").equals(".")) {
                    MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this, "0后面只能是小数点");
                    etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                }

                // For types "3", "5" and "6" the amount is a per-person price capped at exceedStr
                // / peoples, rounded half-up (mode 4) to 2 places. A cap of 1500 for 4 people
                // allows up to 375.00, so 376 reverts. The check is skipped while no one is chosen
                // or the amount is empty.
                if(getWorkTypeId(AddSubstituteInfoActivity.this).equals("3")
                        ||getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")
                        ||getWorkTypeId(AddSubstituteInfoActivity.this).equals("6")){
                    // 人均金额不能超过上限
                    if(!StringUtils.isEmpty(s)&&getPeoples(AddSubstituteInfoActivity.this)>0
                            &&!StringUtils.isEmpty(getExceedStr(AddSubstituteInfoActivity.this))){
                        BigDecimal b1 = new BigDecimal(""+getPeoples(AddSubstituteInfoActivity.this));
                        BigDecimal b2 = new BigDecimal(getExceedStr(AddSubstituteInfoActivity.this));
                        BigDecimal a2 = b2.divide(b1, 2, 4);
                        // 限制最多两位小数
                        BigDecimal factResult = a2.setScale(2, 4);
                        if(Double.valueOf(s)>factResult.doubleValue()){
                            MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"累计总金额不能大于"+getExceedStr(AddSubstituteInfoActivity.this));
                            etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                        }
                    }
                }else if(!getWorkTypeId(AddSubstituteInfoActivity.this).equals("7")){
                    if(!StringUtils.isEmpty(s)&&Double.valueOf(s)>50000){
                        MyToaster.showToastNoRepeat(AddSubstituteInfoActivity.this,"金额不能大于50000");
                        etMoney.setText(getStrMoney(AddSubstituteInfoActivity.this));
                    }

                }
                // The cursor goes to the end, and the total money then follows the accepted
                // amount.
                etMoney.setSelection(etMoney.getText().toString().length());
                callGetTotalMoney(AddSubstituteInfoActivity.this);
            }
        });
    }

    /**
     * 组织选择弹窗
     */
    private void initOrg() {
        dialogOrg = new CommonSelectDialog(AddSubstituteInfoActivity.this);
        dialogOrg.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List list, Object currentSelectedItem, int position) {
                // A new organisation invalidates everything tied to the old one. The next-day
                // marker, chosen people, head count, per-person rows and employee photos are
                // cleared before people and leave info are reloaded for the new id.
                tvFollowingDay.setVisibility(View.INVISIBLE);
                ProjectOrgListBean item = (ProjectOrgListBean)list.get(position);
                tvOrg.setText(item.getOrgName());

                // 人员列表清空、已选名字、列表数据
                setOrgId(AddSubstituteInfoActivity.this,item.getId());
                // Cleared in place rather than replaced, so the same list object is refilled by
                // the next people reply.
                getPeoplesList(AddSubstituteInfoActivity.this).clear();
                setPeoples2(AddSubstituteInfoActivity.this,0);
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);

                if(getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this)!=null){
                    getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                }
                if(getSelectPhotoAdapter(AddSubstituteInfoActivity.this)!=null){
                    callSelectPhotoAdapterValue(AddSubstituteInfoActivity.this,new ArrayList<>());
                }

                callGetPeoplesList(AddSubstituteInfoActivity.this);
                callGetOvertimePointLeave(AddSubstituteInfoActivity.this);
            }
        });
    }

    /**
     * Applies the people dialog's choice: the head count, the name list with its cost warnings,
     * and peopleList. Types "3", "5" and "6" then rebuild the per-person rows and the cap, and
     * employee photos are requested again. Any exception is logged and the remaining steps are
     * skipped.
     */
    private void initPeoplesDialog(){
        dialogPeoples = new OvertimePeoplesToDialog(AddSubstituteInfoActivity.this);

        dialogPeoples.setOnSelectedListener(new OvertimePeoplesToDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> list) {
                try {
                    // 人数为(人)
                    setPeoples2(AddSubstituteInfoActivity.this,ObjectUtils.isEmpty(list)?0:list.size());
                    tvPeopleCount.setText(ObjectUtils.isEmpty(list)?"":
                            (list.size()+"人"));
                    // 已选人员名单
                    if(ObjectUtils.isEmpty(list)){
                        tvPeoples.setText("");
                        tvPeoples.setVisibility(View.GONE);
                    }else {
                        bindPeoples(AddSubstituteInfoActivity.this,list);
                    }
                    setPeopleList(AddSubstituteInfoActivity.this,list);

                    // 录入类型根据选择的类型判定初始化适配器
                    if(getWorkTypeId(AddSubstituteInfoActivity.this).equals("3")
                            ||getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")
                            ||getWorkTypeId(AddSubstituteInfoActivity.this).equals("6")){
                        callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                    }
                    callGetOvertimeGetEmpPhoto(AddSubstituteInfoActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Regenerates the per-person rows in rvSub and the cap in tvExceed and exceedStr for the
     * current type, creating the adapter on first use. etMoney is cleared first, so the amount has
     * to be entered again under the new cap. Rows and cap stay as they were while the needed dates
     * or times are missing, and any exception is only logged.
     */
    private void initSubPeopleAdapter() {
        try {
            // Type "3" spreads each person over every day of the range: one row per person per
            // day, counted from the start date with DateUtils.afterDay.
            if(workTypeId.equals("3")){
                List<SubsitutePeopleListBean> list = new ArrayList<>();
                String startTime = tvDate.getText().toString();
                String endTime = tvFinishDate.getText().toString();
                etMoney.setText("");
                if(adapterSubsitutePeopleList==null){
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(AddSubstituteInfoActivity.this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                    if(CollectionUtils.isNotEmpty(peopleList)){
                        // 当前是天数
                        int day = StringUtils.isEmpty(etTimes.getText().toString())?0:Integer.valueOf(etTimes.getText().toString());
                        // etTimes holds a whole number of days here, written by the date pickers,
                        // and an empty field counts as 0 days.
                        BigDecimal b = new BigDecimal("0");
                        for (int i=0;i<peopleList.size();i++){
                            // 合计的上限
                            if(StringUtils.isEmpty(peopleList.get(i).getDayConfCost())){
                                continue;
                            }
                            // Each person's day cost is added once, then multiplied by the days.
                            // Costs of 200 and 300 over 3 days give 6 rows and a cap of 500 × 3 =
                            // 1500.
                            BigDecimal price = new BigDecimal(peopleList.get(i).getDayConfCost());
                            b = b.add(price);
                            for (int j=0;j<day;j++){
                                // 将人员撑开
                                String pushTime = DateUtils.afterDay(startTime,j);
                                SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                                bean.setPostDate(pushTime);
                                bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                list.add(bean);
                            }
                        }
                        BigDecimal f = b.multiply(new BigDecimal(day));
                        // 限制最多两位小数
                        BigDecimal factResult = f.setScale(2, 4);
                        tvExceed.setText("("+"不超过"+(factResult)+"元)");
                        exceedStr = f+"";
                        adapterSubsitutePeopleList.setNewData(list);
                    }else {
                        // With no one chosen the cap resets to "0" and the rows empty.
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                }

            }else if(workTypeId.equals("5")){
                // Type "5" keeps one row per person, dated tvDate, and adds hourly cost × hours to
                // the cap, so 40 and 50 per hour over 2.5 hours give 225.
                List<SubsitutePeopleListBean> list = new ArrayList<>();
                String startTime = tvStartTime.getText().toString();
                String endTime = tvFinishTime.getText().toString();
                etMoney.setText("");
                if(adapterSubsitutePeopleList==null){
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(AddSubstituteInfoActivity.this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                    if(CollectionUtils.isNotEmpty(peopleList)){
                        // 当前是小时
                        double time = StringUtils.isEmpty(etTimes.getText().toString())?0:Double.valueOf(etTimes.getText().toString());
                        BigDecimal b = new BigDecimal("0");
                        for (int i=0;i<peopleList.size();i++){
                            // 合计的上限
                            if(StringUtils.isEmpty(peopleList.get(i).getHourConfCost())){
                                continue;
                            }
                            BigDecimal price = new BigDecimal(peopleList.get(i).getHourConfCost());
                            b = b.add((price).multiply(new BigDecimal(time)));
                            // 人员列表不再撑开
                            SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                            bean.setPostDate(tvDate.getText().toString());
                            bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                            bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                            bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                            list.add(bean);
                        }
                        // 限制最多两位小数
                        BigDecimal factResult = b.setScale(2, 4);
                        tvExceed.setText("("+"不超过"+(factResult)+"元)");
                        exceedStr = b+"";
                        adapterSubsitutePeopleList.setNewData(list);
                    }else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                }
            }else if(workTypeId.equals("6")){
                // Type "6" charges half the day cost per person for a single half day and the full
                // cost otherwise.
                List<SubsitutePeopleListBean> list = new ArrayList<>();
                String startTime = tvStartTime.getText().toString();
                String endTime = tvFinishTime.getText().toString();
                etMoney.setText("");
                if(adapterSubsitutePeopleList==null){
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(AddSubstituteInfoActivity.this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if(!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(endTime)){
                    if(CollectionUtils.isNotEmpty(peopleList)){
                        // 当前是半天
                        BigDecimal b = new BigDecimal("0");
                        for (int i=0;i<peopleList.size();i++){
                            // 合计的上限
                            if(StringUtils.isEmpty(peopleList.get(i).getDayConfCost())){
                                continue;
                            }
                            BigDecimal price = new BigDecimal(peopleList.get(i).getDayConfCost());
                            // Dividing by 2 always terminates, so the divide without a scale does
                            // not throw.
                            BigDecimal factPrice = (price).divide(new BigDecimal(2));
                            // Equal start and end labels mean one half day: one row per person,
                            // flagged "1" for morning or "2" for afternoon.
                            if(StringUtils.equals(startTime,endTime)){
                                // 上（下）午：每人一条
                                b = b.add(factPrice);
                                SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                                bean.setPostDate(tvDate.getText().toString());
                                bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                bean.setHalfDayFlag(StringUtils.equals("上午",tvStartTime.getText().toString())?"1":"2");
                                list.add(bean);
                            }else {
                                // 全天：每人上午、下午各一条
                                b = b.add(price);
                                SubsitutePeopleListBean bean = new SubsitutePeopleListBean();
                                bean.setPostDate(tvDate.getText().toString());
                                bean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                bean.setHalfDayFlag("1");
                                SubsitutePeopleListBean bean2 = new SubsitutePeopleListBean();
                                bean2.setPostDate(tvDate.getText().toString());
                                bean2.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                bean2.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                bean2.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                bean2.setHalfDayFlag("2");
                                list.add(bean);
                                list.add(bean2);
                            }

                        }
                        // 限制最多两位小数
                        BigDecimal factResult = b.setScale(2, 4);
                        tvExceed.setText("("+"不超过"+(factResult)+"元)");
                        exceedStr = b+"";
                        adapterSubsitutePeopleList.setNewData(list);
                        // 总数量用
                        if(StringUtils.equals(startTime,endTime)){
                            // The quantity follows the span, 0.5 or 1 day, and total hours come to
                            // 4 or 8 per person, so 3 people for half a day show 12.00.
                            etTimes.setText("0.5");
                            // 总数量=半日工为4小时*人数
                            BigDecimal b2 = new BigDecimal("4").multiply(new BigDecimal(peopleList.size()));
                            BigDecimal factResult2 = b2.setScale(2, 4);
                            // Written after setText, so it replaces the total that the etTimes
                            // watcher has just computed.
                            tvTotalTimes.setText(""+factResult2);
                        }else {
                            etTimes.setText("1");
                            // 总数量=全日工为8小时*人数
                            BigDecimal b2 = new BigDecimal("8").multiply(new BigDecimal(peopleList.size()));
                            BigDecimal factResult2 = b2.setScale(2, 4);
                            tvTotalTimes.setText(""+factResult2);
                        }
                    }else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows saved rows as they are, without recomputing the cap, and rebinds the adapter every
     * time.
     */
    private void initSubPeopleAdapterInfo(List<SubsitutePeopleListBean> dates) {
        if (adapterSubsitutePeopleList == null) {
            adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
        }
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(adapterSubsitutePeopleList);
        adapterSubsitutePeopleList.setNewData(dates);
    }

    /**
     * Binds every view by id and wires the click handlers. The save and submit buttons share
     * onSubmit, which tells them apart by id.
     */
    private void initViews() {
        tvOrg = findViewById(R.id.tv_org);
        tvPeopleCount = findViewById(R.id.tv_people_count);
        tvPeoples = findViewById(R.id.tv_peoples);
        tvDate = findViewById(R.id.tv_date);
        linFinishDate = findViewById(R.id.lin_finish_date);
        tvFinishDate = findViewById(R.id.tv_finish_date);
        tvFollowingDay = findViewById(R.id.tv_following_day);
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
        btnSubmit = findViewById(R.id.btn_submit);
        selectLin = findViewById(R.id.select_lin);
        rvSub = findViewById(R.id.rv_sub);
        rvSelectPhoto = findViewById(R.id.rv_select_photo);
        linPhoto = findViewById(R.id.lin_photo);
        linSelectPhoto = findViewById(R.id.lin_select_photo);
        tvExceed = findViewById(R.id.tv_exceed);
        tvDateName = findViewById(R.id.tv_date_name);
        viewSettlement = findViewById(R.id.view_settlement);
        imgSettlementType = findViewById(R.id.img_settlement_type);
        imgSettlementTypes = findViewById(R.id.img_settlement_types);
        linSettlement = findViewById(R.id.lin_settlement);
        linSettlementType = findViewById(R.id.lin_settlement_type);
        linSettlementTypes = findViewById(R.id.lin_settlement_types);
        linRgModel = findViewById(R.id.lin_rg_model);
        autoToolbar = findViewById(R.id.auto_toolbar);
        linSettlementTypes.setOnClickListener(v -> linSettlementTypes());
        linSettlementType.setOnClickListener(v -> linSettlementType());
        tvPeopleCount.setOnClickListener(v -> onPeopleCount());
        tvFinishDate.setOnClickListener(v -> onSelectFinishDate());
        linStartTime.setOnClickListener(v -> onSelectSatrtTime());
        linFinshTime.setOnClickListener(v -> onSelectFinishTime());
        tvApprover.setOnClickListener(v -> onApprover());
        tvWorkType.setOnClickListener(v -> onWorkType());
        findViewById(R.id.btn_save).setOnClickListener(this::onSubmit);
        btnSubmit.setOnClickListener(this::onSubmit);
        tvOrg.setOnClickListener(v -> onOrg());
        tvDate.setOnClickListener(v -> onSelectDate());

    }


    // Picking an overtime type resets the form and adapts the visible fields to that type.
    private void initWorkType() {
        dialogWorkType = new CommonSelectDialog(this);

        dialogWorkType.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List dataList, Object selectItem, int position) {
                // A new type invalidates the schedule and the selection. Times, dates, the cap,
                // every employee's checked flag, the chosen list, the head count and the employee
                // photos are reset, and the people dialog gets the unchecked list back.
                tvFollowingDay.setVisibility(View.INVISIBLE);

                OvertimeTypeBean bean = (OvertimeTypeBean) dataList.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                setWorkTypeId(AddSubstituteInfoActivity.this, bean.getOvertimeTypeCode());
                if(Objects.nonNull(getWorkTypeId(AddSubstituteInfoActivity.this)))  {
                    tvStartTime.setText("");
                    tvFinishTime.setText("");
                    tvExceed.setText("");

                    tvDate.setText("");
                    tvFinishDate.setText("");
                    if (Objects.nonNull(getPeoplesList(AddSubstituteInfoActivity.this))) {
                        for (SingleOrgEmpListBean singleOrgEmpListBean : getPeoplesList(AddSubstituteInfoActivity.this)) {
                            singleOrgEmpListBean.setChecked(false);
                        }
                        if (Objects.nonNull(getDialogPeoples(AddSubstituteInfoActivity.this)))
                            getDialogPeoples(AddSubstituteInfoActivity.this).setAllPeoples(getPeoplesList(AddSubstituteInfoActivity.this));

                    }

                    if (Objects.nonNull(getPeopleList(AddSubstituteInfoActivity.this)))
                        getPeopleList(AddSubstituteInfoActivity.this).clear();
                    if (Objects.nonNull(getSelectPhotoAdapter(AddSubstituteInfoActivity.this)))
                        callSelectPhotoAdapterValue(AddSubstituteInfoActivity.this, new ArrayList<>());
                    tvPeopleCount.setText("");
                    setPeoples2(AddSubstituteInfoActivity.this, 0);
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                    tvDateName.setText("加班开始日期");

                    // Type "1" enters hours from the time pickers on one date, so the finish date
                    // and the per-person rows are hidden.
                    if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("1")) {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);

                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddSubstituteInfoActivity.this));
                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("4")) {
                        // Type "4" is a single date: the finish date follows the start, and
                        // etTimes is computed.
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);

                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvDateName.setText("加班日期");

                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                        // Type "5" shows per-person rows for a single date, starting from an empty
                        // list.
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddSubstituteInfoActivity.this));

                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        if (Objects.nonNull(getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this))) {
                            getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("3")) {
                        // Type "3" needs both a start and a finish date, and shows per-person
                        // rows.
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.VISIBLE);
                        tvFinishDate.setText("");

                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        if (Objects.nonNull(getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this))) {
                            getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("6")) {
                        // Type "6" chooses half days on a single date, with per-person rows.
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        if (Objects.nonNull(getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this))) {
                            getAdapterSubsitutePeopleList(AddSubstituteInfoActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("7")) {
                        // Type "7" works in months with money only, so the time pickers and total
                        // hours are hidden.
                        tvDateName.setText("加班日期");
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);
                        tvDate.setText("");
                        tvFinishDate.setText("");
                        etTimes.setEnabled(false);
                        etTimes.setHint("");

                        linTimes.setVisibility(View.VISIBLE);
                        linStartTime.setVisibility(View.GONE);
                        linFinshTime.setVisibility(View.GONE);
                        linMoney.setVisibility(View.VISIBLE);
                        linTotalMoney.setVisibility(View.VISIBLE);
                        linTotalTimes.setVisibility(View.GONE);
                    } else {
                        // Any other code counts days from a start and finish date, without
                        // per-person rows.
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }

                }

                // Type "7" fixes radio1 and the month unit.
                if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("7")) {
                    rgModel.check(R.id.radio1);
                    tvTimeUnit.setText("月");
                    etTimes.setText("");
                    linStartTime.setVisibility(View.GONE);
                    linFinshTime.setVisibility(View.GONE);
                    linMoney.setVisibility(View.VISIBLE);
                    linTotalMoney.setVisibility(View.VISIBLE);
                    linTotalTimes.setVisibility(View.GONE);

                } else {
                    // Other types recount days, clear the amount, show the mode group and rerun
                    // the onModel method for the checked radio, in hours for "1" and "5" and in
                    // days otherwise.
                    callGetTimeDay(AddSubstituteInfoActivity.this);

                    etMoney.setText("");
                    linModel.setVisibility(View.VISIBLE);
                    // Types "1" and "5" are counted in hours, all others in days
                    if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("1") || getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                        tvTimeUnit.setText("小时");
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            callOnModel0(AddSubstituteInfoActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            callOnModel1(AddSubstituteInfoActivity.this);
                        }

                    } else {
                        tvTimeUnit.setText("天");
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            callOnModel2(AddSubstituteInfoActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            callOnModel3(AddSubstituteInfoActivity.this);
                        }
                    }
                }
                // The settlement and photo sections are re-evaluated for the new type.
                callHasLeave(AddSubstituteInfoActivity.this, getHasLeave(AddSubstituteInfoActivity.this), getWorkTypeId(AddSubstituteInfoActivity.this), getUploadType(AddSubstituteInfoActivity.this));

            }
        });
    }


    public static OvertimePeoplesToDialog getDialogPeoples(AddSubstituteInfoActivity addSubstituteInfoActivity) {
        return addSubstituteInfoActivity.dialogPeoples;
    }

    public static OvertimeGetEmpPhotoBean getEmpPhotoBean(AddSubstituteInfoActivity addSubstituteInfoActivity) {
        return addSubstituteInfoActivity.empPhotoBean;
    }

    public static String getExceedStr(AddSubstituteInfoActivity addSubstituteInfoActivity) {
        return addSubstituteInfoActivity.exceedStr;
    }

    /**
     * 选择照片来源：0 加班相册集，1 拍照，2 相册
     */
    private void onSelectPhotoOptionChosen(int which) {
        // The album option for one employee row passes that employee only, and only if checked. It
        // uses the finish date for types "3" and "4" and the start date otherwise. Type "1" adds
        // start, end and queryFlag "1" for the start photo or "2" for the end photo, and max 1
        // limits the pick to one photo.
        if (which == 0) {
            Bundle bundle = new Bundle();
            if (tvPeoples.getVisibility() == View.GONE) {
                ToastUtils.show("请选择加班人员");
                return;
            }
            List<SingleOrgEmpListBean> peoplesList = this.peoplesList;
            if (peoplesList != null && peoplesList.size() > 0) {
                ArrayList<SingleOrgEmpListBean> list = new ArrayList<>();
                for (SingleOrgEmpListBean bean : this.peoplesList) {
                    if (bean.isChecked() && StringUtils.equals(empPhotoBean.getEmpId(), bean.getEmployeeId())) {
                        list.add(bean);
                    }
                }
                bundle.putSerializable("employeeIdList", list);
            }
            String s;
            if (!workTypeId.equals("3") && !workTypeId.equals("4")) {
                s = tvDate.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.show("请选择开始时间后选择加班相册集");
                    return;
                }
            } else {
                s = tvFinishDate.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    ToastUtils.show("请选择结束时间后选择加班相册集");
                    return;
                }
            }
            bundle.putString("overtimeDate", s);
            if (workTypeId.equals("1")) {
                bundle.putString("startOvertime", tvStartTime.getText().toString());
                bundle.putString("endOvertime", tvFinishTime.getText().toString());
                bundle.putString("queryFlag", imgTag.booleanValue() ? "1" : "2");
            }
            bundle.putString("eventType", "1");
            bundle.putInt("max", 1);
            ARouter.getInstance().build("/message/overTimePhotosActivity").with(bundle).navigation(atys);
        } else if (which == 1) {
            takeSystemPhoto();
        } else if (which == 2) {
            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
        }
    }

    public static Boolean getHasLeave(AddSubstituteInfoActivity activity) {
        return activity.hasLeave;
    }

    public static List<SingleOrgEmpListBean> getPeopleList(AddSubstituteInfoActivity activity) {
        return activity.peopleList;
    }

    public static int getPeoples(AddSubstituteInfoActivity activity) {
        return activity.peoples;
    }

    /**
     * Layout for hours without money (radio0 with type "1" or "5"). The hours come from the time
     * pickers, so etTimes is disabled and the total-hours row shows.
     */
    private void onModel0() {
        // getTimeDay runs first: for type "1" it clears etTimes, because the finish-date row is
        // hidden, while type "5" keeps its value.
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
        // 结束时间早于开始时间时，结束时间按次日计算
        String s;
        if ((StringUtils.equals("1", workTypeId) || StringUtils.equals("5", workTypeId))
                && !StringUtils.isEmpty(tvStartTime.getText().toString())
                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
            int minuteDate = getMinuteDate(tvStartTime.getText().toString());
            if (getMinuteDate(tvFinishTime.getText().toString()) < minuteDate) {
                s = "次日";
            } else {
                s = "";
            }
        } else {
            s = "";
        }
        String s1 = tvStartTime.getText().toString();
        String s2 = s + tvFinishTime.getText().toString();
        if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)) {
            // An end earlier than the start has "次日" prefixed, which getMinuteDate turns into +24
            // hours. 22:00 to 02:30 gives 1590 − 1320 = 270 minutes, written as "4.50".
            String s3 = String.format("%.2f", Float.valueOf((getMinuteDate(s2) - getMinuteDate(s1)) / 60.0F));
            if (StringUtils.equals("5", workTypeId)) {
                etTimes.setText("" + s3);
            } else {
                etTimes.setText("" + s3);
            }
        }
    }

    /**
     * Layout for hours with money (radio1 with type "1" or "5"). The unit stays hours, the money
     * and total-money rows show, and etTimes is recomputed from the times as in onModel0.
     */
    private void onModel1() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("小时");
        // 结束时间早于开始时间时，结束时间按次日计算
        String s;
        if ((StringUtils.equals("1", workTypeId) || StringUtils.equals("5", workTypeId))
                && !StringUtils.isEmpty(tvStartTime.getText().toString())
                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
            int minuteDate = getMinuteDate(tvStartTime.getText().toString());
            if (getMinuteDate(tvFinishTime.getText().toString()) < minuteDate) {
                s = "次日";
            } else {
                s = "";
            }
        } else {
            s = "";
        }
        // Type "5" also shows the current cap from exceedStr, unrounded, and leaves etTimes'
        // enabled state alone.
        if (workTypeId.equals("5")) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            tvExceed.setText("(不超过" + exceedStr + "元)");
            String s1 = tvStartTime.getText().toString();
            String s2 = s + tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)) {
                String s3 = String.format("%.2f", Float.valueOf((getMinuteDate(s2) - getMinuteDate(s1)) / 60.0F));
                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + s3);
                }
            }
            linMoney.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
        } else {
            linTimes.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.VISIBLE);
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
            linTimes.setVisibility(View.VISIBLE);
            linTotalTimes.setVisibility(View.GONE);
            linTotalMoney.setVisibility(View.VISIBLE);
            String s1 = tvStartTime.getText().toString();
            String s2 = s + tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s1) && !StringUtils.isEmpty(s2)) {
                String s3 = String.format("%.2f", Float.valueOf((getMinuteDate(s2) - getMinuteDate(s1)) / 60.0F));
                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + s3);
                } else {
                    etTimes.setText("" + s3);
                }
            }
        }
    }

    /**
     * Layout for days without money: the quantity and total-hours rows show and the money rows
     * hide.
     */
    private void onModel2() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);
        // Type "6" shows the half-day pickers and sets 0.5 when both labels match and 1 otherwise;
        // the other day types hide the time pickers.
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String s = tvStartTime.getText().toString();
            String s1 = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(s1)) {
                if (StringUtils.equals(s, s1)) {
                    etTimes.setText("0.5");
                } else {
                    etTimes.setText("1");
                }
            }
        } else {
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
        }
    }

    /**
     * Same as onModel2, but with the money and total-money rows in place of total hours.
     */
    private void onModel3() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String s = tvStartTime.getText().toString();
            String s1 = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(s1)) {
                if (StringUtils.equals(s, s1)) {
                    etTimes.setText("0.5");
                } else {
                    etTimes.setText("1");
                }
            }
        } else {
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
        }
    }

    public static List<SingleOrgEmpListBean> getPeoplesList(AddSubstituteInfoActivity activity) {
        return activity.peoplesList;
    }

    public static SubstituteSelectPhotoAdapter getSelectPhotoAdapter(AddSubstituteInfoActivity activity) {
        return activity.selectPhotoAdapter;
    }

    public static String getStrMoney(AddSubstituteInfoActivity activity) {
        return activity.strMoney;
    }

    public static String getStrTimes(AddSubstituteInfoActivity activity) {
        return activity.strTimes;
    }

    /**
     * Start-date picker, seeded from year, month and day, whose range ends on the last day of the
     * year five years ahead.
     */
    private void selectDate() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                String s3 = s + "-" + s1 + "-" + s2;
                // Types "2", "3" and "4" refuse a start after a set finish date, and recount
                // inclusive days, so dates 2 days apart give "3".
                if (StringUtils.equals("2", AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this))
                        || StringUtils.equals("3", AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this))
                        || StringUtils.equals("4", AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this))) {
                    if (!AddSubstituteInfoActivity.this.tvFinishDate.getText().toString().equals("")) {
                        Date date = new Date(TimeUtils.string2Millis(s3, new SimpleDateFormat("yyyy-MM-dd")));
                        if (new Date(TimeUtils.string2Millis(AddSubstituteInfoActivity.this.tvFinishDate.getText()
                                .toString(), new SimpleDateFormat("yyyy-MM-dd"))).before(date)) {
                            ToastUtils.show("开始日期不能晚于结束日期");
                            return;
                        }
                    }
                    // 按日期跨度计算天数（含首尾两天）
                    if (!StringUtils.isEmpty(AddSubstituteInfoActivity.this.tvFinishDate.getText().toString())) {
                        int i = (int) Math.abs(TimeUtils.getTimeSpan(s3,
                                AddSubstituteInfoActivity.this.tvFinishDate.getText().toString(),
                                new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                        AddSubstituteInfoActivity.this.etTimes.setText("" + (i + 1));
                    }
                }
                // The picked parts seed the next opening of the picker.
                AddSubstituteInfoActivity.setYear(AddSubstituteInfoActivity.this, Integer.parseInt(s));
                AddSubstituteInfoActivity.setMonth(AddSubstituteInfoActivity.this, Integer.parseInt(s1));
                AddSubstituteInfoActivity.setDay(AddSubstituteInfoActivity.this, Integer.parseInt(s2));
                AddSubstituteInfoActivity.this.tvDate.setText(s3);
                // Type "4" is a single day: the finish copies the start, and the span of 0 days
                // gives "1".
                if (AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("4")) {
                    AddSubstituteInfoActivity.this.tvFinishDate.setText(s3);
                    int i = (int) Math.abs(TimeUtils.getTimeSpan(s3, s3, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                    AddSubstituteInfoActivity.this.etTimes.setText("" + (i + 1));
                }
                // Types with per-person rows rebuild them and the cap for the new date. The
                // employee-photo lookup then runs for every type.
                if (AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("3")
                        || AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")
                        || AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("6")) {
                    AddSubstituteInfoActivity.refreshForDateRange(AddSubstituteInfoActivity.this);
                }
                AddSubstituteInfoActivity.afterStartDateSelected(AddSubstituteInfoActivity.this);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Finish-date picker, seeded from the saved finish when its label has text and from the start
     * otherwise. A finish before the start is refused.
     */
    private void selectFinishDate() {
        DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        TextView tvFinishDate = this.tvFinishDate;
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.setSelectedItem(yearFinish, monthFinish, dayFinish);
        } else {
            picker.setSelectedItem(year, month, day);
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                String s3 = s + "-" + s1 + "-" + s2;
                if (!AddSubstituteInfoActivity.this.tvDate.getText().toString().equals("")) {
                    Date date = new Date(TimeUtils.string2Millis(AddSubstituteInfoActivity.this.tvDate.getText()
                            .toString(), new SimpleDateFormat("yyyy-MM-dd")));
                    if (new Date(TimeUtils.string2Millis(s3, new SimpleDateFormat("yyyy-MM-dd"))).before(date)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }
                AddSubstituteInfoActivity.setYearFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s));
                AddSubstituteInfoActivity.setMonthFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s1));
                AddSubstituteInfoActivity.setDayFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s2));
                AddSubstituteInfoActivity.this.tvFinishDate.setText(s3);
                // 按日期跨度计算天数（含首尾两天）
                int i = (int) Math.abs(TimeUtils.getTimeSpan(AddSubstituteInfoActivity.this.tvDate.getText().toString(),
                        s3, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                AddSubstituteInfoActivity.this.etTimes.setText("" + (i + 1));
                // Types "3" and "5" rebuild their rows and cap after the inclusive day count
                // above.
                if (AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("3")
                        || AddSubstituteInfoActivity.getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                    AddSubstituteInfoActivity.refreshForDateRange(AddSubstituteInfoActivity.this);
                }
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Month picker for the end of a type "7" range. An end month before the start month is
     * refused, and getTimeMonth then recounts.
     */
    private void selectFinishMonth() {
        DatePicker picker = new DatePicker(this, 1);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12);
        TextView tvFinishDate = this.tvFinishDate;
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.setSelectedItem(yearFinish, monthFinish);
        } else {
            picker.setSelectedItem(year, month);
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String s, String s1) {
                String s2 = s + "-" + s1;
                if (!AddSubstituteInfoActivity.this.tvDate.getText().toString().equals("")) {
                    Date date = new Date(TimeUtils.string2Millis(AddSubstituteInfoActivity.this.tvDate.getText()
                            .toString(), new SimpleDateFormat("yyyy-MM")));
                    if (new Date(TimeUtils.string2Millis(s2, new SimpleDateFormat("yyyy-MM"))).before(date)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }
                AddSubstituteInfoActivity.setYearFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s));
                AddSubstituteInfoActivity.setMonthFinish(AddSubstituteInfoActivity.this, Integer.parseInt(s1));
                AddSubstituteInfoActivity.this.tvFinishDate.setText(s2);
                AddSubstituteInfoActivity.afterFinishMonthSelected(AddSubstituteInfoActivity.this);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    //选开始时间
    private void selectStartTime() {
        // Half-hour time picker for the start. Types "1" and "5" offer hours 00 to 24 and the
        // others 00 to 23; an existing start preselects its hour and minute.
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        if (workTypeId.equals("1")) {
            for (int i = 0; i <= 24; i++) {
                hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        } else if (workTypeId.equals("5")) {
            for (int i = 0; i <= 24; i++) {
                hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        }
        minutes.add("00");
        minutes.add("30");
        DoublePicker tpd = new DoublePicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, tpd);
        tpd.setFirstLabel("", "时");
        tpd.setSecondLabel("", "分");
        tpd.setSubmitText("确定");
        tpd.setCancelText("取消");
        // Only the hour types preselect, since the other types reach this picker with labels of
        // their own.
        if (workTypeId.equals("1") || workTypeId.equals("5")) {
            if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) {
                String startTime = tvStartTime.getText().toString().split(":")[0];
                String endTime = tvStartTime.getText().toString().split(":")[1];
                int poss = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(startTime, hours.get(i))) {
                        poss = i;
                    }
                }
                int posss = 0;
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(endTime, minutes.get(i))) {
                        posss = i;
                    }
                }
                tpd.setSelectedIndex(poss, posss);
            }
        }

        tpd.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int hourPosition, int minutePosition) {
                String startTimes = "";
                //处理24时的问题
                if (StringUtils.equals(hours.get(hourPosition), "24")) {
                    startTimes = hours.get(hourPosition) + ":" + "00";
                } else {
                    startTimes = hours.get(hourPosition) + ":" + minutes.get(minutePosition);
                }
                // With an end already set, type "1" first decides, from the start still shown,
                // whether that end falls on the next day, then measures from the new start. 20:00
                // to 23:30 gives 210 minutes, "3.50" hours. Under 30 minutes or over 1440 is
                // refused and leaves the start unchanged.
                if (StringUtils.equals("1", getWorkTypeId(AddSubstituteInfoActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        String beforeTime = "";
                        //如果开始时间为空不能选结束时间，且不做任何处理
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                            int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvFinishTime.getText().toString());
                            if (finishMinuteDate < startMinuteDate) {
                                tvFollowingDay.setVisibility(View.VISIBLE);
                                beforeTime = "次日";
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, beforeTime + tvFinishTime.getText().toString());
                        if (startMinuteDate > finishMinuteDate) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        } else {
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("开始时间的D:::"+sum);
                            if (sum < 30) {
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 1440) {
                                ToastUtils.show("加班时间不能大于24小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }
                    }
                } else if (StringUtils.equals("5", getWorkTypeId(AddSubstituteInfoActivity.this))) {
                    // Type "5" applies the same rules, with an upper limit of 480 minutes (8
                    // hours).
                    if (!tvFinishTime.getText().toString().equals("")) {
                        String beforeTime = "";
                        //如果开始时间为空不能选结束时间，且不做任何处理
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                            int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvFinishTime.getText().toString());
                            if (finishMinuteDate < startMinuteDate) {
                                tvFollowingDay.setVisibility(View.VISIBLE);
                                beforeTime = "次日";
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, beforeTime + tvFinishTime.getText().toString());
                        if (startMinuteDate > finishMinuteDate) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        } else {
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("开始时间的D:::"+sum);
                            if (sum < 30) {
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 480) {
                                ToastUtils.show("顶岗按小时加班时间不能大于8小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }
                    }
                }
                // The new start is stored, type "5" rebuilds its rows and cap, and employee photos
                // are requested again.
                tvStartTime.setText(startTimes);
                if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                }
                callGetOvertimeGetEmpPhotoBean(AddSubstituteInfoActivity.this);
            }
        });
        tpd.show();
        PickerUtils.setPickerTypeface(tpd);
    }

    //结束时间
    private void selectFinishTime() {
        // Half-hour picker for the end. For types "1" and "5", hours prefixed "次日" (next day) from
        // 00 to 08 follow 00 to 23, so an overnight end is picked directly.
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        if (workTypeId.equals("1")) {
            for (int i = 0; i <= 23; i++) {
                hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
            for (int i = 0; i <= 8; i++) {
                hours.add("次日" + cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        } else if (workTypeId.equals("5")) {
            for (int i = 0; i <= 23; i++) {
                hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
            for (int i = 0; i <= 8; i++) {
                hours.add("次日" + cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hours.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        }
        minutes.add("00");
        minutes.add("30");
        DoublePicker tpd = new DoublePicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, tpd);
        tpd.setSubmitText("确定");
        tpd.setCancelText("取消");
        tpd.setFirstLabel("", "时");
        tpd.setSecondLabel("", "分");
        // An existing end earlier than the start gets the "次日" prefix, so its index falls in the
        // next-day block. With no end yet, the picker opens at the start time.
        if (workTypeId.equals("1") || workTypeId.equals("5")) {
            if (tvFinishTime != null && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                //如果开始时间为空不能选结束时间，且不做任何处理
                String qianzhui = "";
                if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    int startMinuteDate = getMinuteDate(tvStartTime.getText().toString());
                    int finishMinuteDate = getMinuteDate(tvFinishTime.getText().toString());
                    if (finishMinuteDate < startMinuteDate) {
                        tvFollowingDay.setVisibility(View.VISIBLE);
                        qianzhui = "次日";
                    } else {
                        tvFollowingDay.setVisibility(View.INVISIBLE);
                    }
                }
                String startTime = qianzhui + tvFinishTime.getText().toString().split(":")[0];
                String endTime = tvFinishTime.getText().toString().split(":")[1];
                int poss = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(startTime, hours.get(i))) {
                        poss = i;
                    }
                }
                int posss = 0;
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(endTime, minutes.get(i))) {
                        posss = i;
                    }
                }
                tpd.setSelectedIndex(poss, posss);
            } else if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) {
                String startTime = tvStartTime.getText().toString().split(":")[0];
                String endTime = tvStartTime.getText().toString().split(":")[1];
                int poss = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(startTime, hours.get(i))) {
                        poss = i;
                    }
                }
                int posss = 0;
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(endTime, minutes.get(i))) {
                        posss = i;
                    }
                }
                tpd.setSelectedIndex(poss, posss);
            }
        }

        tpd.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int hourPosition, int minutePosition) {
                String startTimes = "";
                //处理24时的问题
                if (StringUtils.equals(hours.get(hourPosition), "24")) {
                    startTimes = hours.get(hourPosition) + ":" + "00";
                } else {
                    startTimes = hours.get(hourPosition) + ":" + minutes.get(minutePosition);
                }
                // The picked value keeps its prefix here, so getMinuteDate adds 24 hours: a start
                // of 22:00 (1320) and an end of 次日01:30 (1530) give 210 minutes, "3.50". Type "1"
                // allows 30 to 1440 minutes.
                if (StringUtils.equals("1", getWorkTypeId(AddSubstituteInfoActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        if (finishMinuteDate < startMinuteDate) {
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        } else {
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("结束时间的D:::"+sum);
                            if (sum < 30) {
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 1440) {
                                ToastUtils.show("加班时间不能大于24小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }

                    }
                } else if (StringUtils.equals("5", getWorkTypeId(AddSubstituteInfoActivity.this))) {
                    // Type "5" allows 30 to 480 minutes.
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        if (finishMinuteDate < startMinuteDate) {
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        } else {
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("结束时间的D:::"+sum);
                            if (sum < 30) {
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 480) {
                                ToastUtils.show("顶岗按小时加班时间不能大于8小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }
                    }
                }
                // The prefix moves into the next-day marker and the label stores the bare time,
                // which is why later code compares minutes to detect overnight spans.
                if (startTimes.contains("次日")) {
                    tvFollowingDay.setVisibility(View.VISIBLE);
                } else {
                    tvFollowingDay.setVisibility(View.INVISIBLE);
                }
                tvFinishTime.setText(startTimes.replace("次日", ""));
                if (getWorkTypeId(AddSubstituteInfoActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                }
                callGetOvertimeGetEmpPhotoBean(AddSubstituteInfoActivity.this);
            }
        });
        tpd.show();
        PickerUtils.setPickerTypeface(tpd);
    }

    //选择月份
    private void selectMonth() {
        // Start month for type "7". Both the start and finish labels take the picked month, and
        // getTimeMonth recounts from the two equal labels.
        final DatePicker datePicker = new DatePicker(this, 1);
        datePicker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, datePicker);
        datePicker.setSubmitText("确定");
        datePicker.setCancelText("取消");
        datePicker.setRangeStart(2000, 1);
        datePicker.setRangeEnd(getIntDate("yyyy") + 5, 12);
        datePicker.setSelectedItem(year, month);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String y, String m) {
                String ym = y + "-" + m;
                setYear(AddSubstituteInfoActivity.this, Integer.parseInt(y));
                setMonth(AddSubstituteInfoActivity.this, Integer.parseInt(m));
                tvDate.setText(ym);
                tvFinishDate.setText(ym);
                callGetTimeMonth(AddSubstituteInfoActivity.this);
            }
        });
        datePicker.show();
        PickerUtils.setPickerTypeface(datePicker);
    }

    //选照片
    private void selectPhoto() {
        // Photo source chooser for one employee row. selectPhotoTag tells the upload and album
        // replies to fill that row instead of the grid.
        if (checkDeleteFlag()) return;
        selectPhotoTag = true;
        //点击照片处理事件
        List<String> listParentStr = Arrays.asList(new String[]{StringUtils.getString(R.string.add_overtime_photo),
                StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album)});
        CommonBottomChooseDialog chooseDialog = new CommonBottomChooseDialog(atys);
        chooseDialog.setOnItemClickLister(position -> onSelectPhotoOptionChosen(position));
        chooseDialog.show();
        chooseDialog.setList(listParentStr);
    }

    //选照片适配器
    private void selectPhotoAdapterValue(List<OvertimeGetEmpPhotoBean> getEmpPhoto) {
        // Recreates the per-employee photo adapter with the given rows, or with an empty list.
        // Tapping an empty start or end slot opens the source chooser with imgTag set for that
        // slot, tapping a filled one previews it, and the delete targets blank the slot. All of
        // these are refused while the entry is locked.
        selectPhotoAdapter = new SubstituteSelectPhotoAdapter();
        rvSelectPhoto.setLayoutManager(new LinearLayoutManager(this));
        rvSelectPhoto.setAdapter(selectPhotoAdapter);
        selectPhotoAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (checkDeleteFlag()) return;
                // The tapped row and its position are remembered for showSelectPhoto.
                setEmpPhotoBean(AddSubstituteInfoActivity.this, (OvertimeGetEmpPhotoBean) adapter.getData().get(position));
                getEmpPhotoBean(AddSubstituteInfoActivity.this).setPosition(position);
                //点击照片处理事件
                if (view.getId() == R.id.img_start) {
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteInfoActivity.this).getWorkPhoto())) {
                        setImgTag(AddSubstituteInfoActivity.this, true);
                        callSelectPhoto(AddSubstituteInfoActivity.this);
                    } else {
                        displayImage(AddSubstituteInfoActivity.this, getEmpPhotoBean(AddSubstituteInfoActivity.this).getWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_start) {
                    //删除已经选择的图片，清空即可
                    getEmpPhotoBean(AddSubstituteInfoActivity.this).setWorkPhoto("");
                    getSelectPhotoAdapter(AddSubstituteInfoActivity.this).notifyItemChanged(position);
                } else if (view.getId() == R.id.img_end) {
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteInfoActivity.this).getOffWorkPhoto())) {
                        setImgTag(AddSubstituteInfoActivity.this, false);
                        callSelectPhoto(AddSubstituteInfoActivity.this);
                    } else {
                        displayImage(AddSubstituteInfoActivity.this, getEmpPhotoBean(AddSubstituteInfoActivity.this).getOffWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_end) {
                    //删除已经选择的图片， 清空即可
                    getEmpPhotoBean(AddSubstituteInfoActivity.this).setOffWorkPhoto("");
                    getSelectPhotoAdapter(AddSubstituteInfoActivity.this).notifyItemChanged(position);
                }
            }
        });
        if (CollectionUtils.isNotEmpty(getEmpPhoto)) {
            selectPhotoAdapter.setNewData(getEmpPhoto);
        } else
            selectPhotoAdapter.setNewData(new ArrayList<>());
    }

    /**
     * Renders a slash-separated list of names, adding "(average hours)" when both are known, and
     * colours red entries. It also warns about chosen people who lack the cost their type needs.
     * The class of the first element picks the branch for the whole list.
     */
    private <T> void setPeoples(List<T> peoplesList) {
        if (ObjectUtils.isEmpty(peoplesList)) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }
        List<Integer> mlist = new ArrayList<>();
        StringBuilder peoples = new StringBuilder();
        String name = "";
        String hours = "";
        String tips = "";
        // 按天费用为空的人员姓名
        StringBuilder personNames2 = new StringBuilder();
        // 按小时费用为空的人员姓名
        StringBuilder personNames3 = new StringBuilder();
        for (int i = 0; i < peoplesList.size(); i++) {
            if (peoplesList.get(0) instanceof SingleOrgEmpListBean) {
                SingleOrgEmpListBean data = (SingleOrgEmpListBean) peoplesList.get(i);
                // For red entries the slash index and the entry's last index are recorded as a
                // pair.
                peoples.append("/");
                if (data.isRed()) {
                    mlist.add(peoples.toString().length() - 1);
                    name = data.getEmployeeName() == null ? "" : data.getEmployeeName();
                    hours = data.getAvgOvertimeHours() == null ? "" : data.getAvgOvertimeHours();
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(hours)) {
                        if (!StringUtils.isEmpty(name)) {
                            peoples.append(name);
                        }
                    } else {
                        peoples.append(name).append("(").append(hours).append(")");
                    }
                    mlist.add(peoples.toString().length() - 1);
                } else {
                    name = data.getEmployeeName() == null ? "" : data.getEmployeeName();
                    hours = data.getAvgOvertimeHours() == null ? "" : data.getAvgOvertimeHours();
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(hours)) {
                        if (!StringUtils.isEmpty(name)) {
                            peoples.append(name);
                        }
                    } else {
                        peoples.append(name).append("(").append(hours).append(")");
                    }
                }
                if (StringUtils.equals(workTypeId, "3") || StringUtils.equals(workTypeId, "6")) {  //按天的加班类型，记下按天费用为空的人员
                    if (StringUtils.isEmpty(data.getDayConfCost())) {
                        tips = "按天费用为空，请联系管理员配置";
                        personNames2.append(data.getEmployeeName()).append("、");
                    }
                }
                if (StringUtils.equals(workTypeId, "5")) { //按小时的加班类型，记下按小时费用为空的人员
                    if (StringUtils.isEmpty(data.getHourConfCost())) {
                        tips = "按小时费用为空，请联系管理员配置";
                        personNames3.append(data.getEmployeeName()).append("、");
                    }
                }
            } else if (peoplesList.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
                // Saved members are rendered the same way, but without the cost warnings.
                OvertimeDetailBean.OverTimeMemberListNewBean data = (OvertimeDetailBean.OverTimeMemberListNewBean) peoplesList.get(i);
                peoples.append("/");
                if (data.isRed()) {
                    mlist.add(peoples.toString().length() - 1);
                    name = data.getEmployeeName() == null ? "" : data.getEmployeeName();
                    hours = data.getAvgOvertimeHours() == null ? "" : data.getAvgOvertimeHours();
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(hours)) {
                        if (!StringUtils.isEmpty(name)) {
                            peoples.append(name);
                        }
                    } else {
                        peoples.append(name).append("(").append(hours).append(")");
                    }
                    mlist.add(peoples.toString().length() - 1);
                } else {
                    name = data.getEmployeeName() == null ? "" : data.getEmployeeName();
                    hours = data.getAvgOvertimeHours() == null ? "" : data.getAvgOvertimeHours();
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(hours)) {
                        if (!StringUtils.isEmpty(name)) {
                            peoples.append(name);
                        }
                    } else {
                        peoples.append(name).append("(").append(hours).append(")");
                    }
                }
            }
        }
        // Dropping the leading slash shifts everything left by one, so each recorded pair becomes
        // the entry's start and exclusive end. "/ab(2)" records 0 and 5, and in "ab(2)" the span
        // [0, 5) covers the whole entry.
        String peoplesString = peoples.toString().equals("") ? peoples.toString() : peoples.toString().substring(1);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(peoplesString);
        if (!ObjectUtils.isEmpty(mlist)) {
            for (int i = 0; i < mlist.size(); i++) {
                if (i % 2 == 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                            mlist.get(i),
                            mlist.get(i + 1),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (!StringUtils.isEmpty(tips)) {
            String peopled = "";
            if (StringUtils.equals(workTypeId, "3") || StringUtils.equals(workTypeId, "6")) {
                peopled = personNames2.toString();
            } else {
                peopled = personNames3.toString();
            }
            // The trailing "、" is cut before the names go into a single toast.
            peopled = peopled.substring(0, peopled.length() - 1);
            if (StringUtils.equals(workTypeId, "3") || StringUtils.equals(workTypeId, "6")) {
                MyToaster.showToastNoRepeat(this, peopled + "人的按天费用为空，请联系管理员配置");
            } else {
                MyToaster.showToastNoRepeat(this, peopled + "人的按小时费用为空，请联系管理员配置");
            }
        }
        tvPeoples.setText(stringBuilder);
        // An empty result hides the label.
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * Swaps the two checkbox icons. true forces radio0 and hides the mode radios, and false shows
     * them again.
     */
    private void settlementType(Boolean settlementType) {
        this.settlementType = settlementType;
        if (settlementType) {
            imgSettlementType.setImageResource(R.mipmap.common_checkbox_icons);
            imgSettlementTypes.setImageResource(R.mipmap.common_checkbox_icon);
            rgModel.check(R.id.radio0);
            linRgModel.setVisibility(View.GONE);
        } else {
            imgSettlementType.setImageResource(R.mipmap.common_checkbox_icon);
            imgSettlementTypes.setImageResource(R.mipmap.common_checkbox_icons);
            linRgModel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Previews a single photo URL in the image dialog.
     */
    private void showImg(String path) {
        List<LocalMedia> localMedia = new ArrayList<>();
        localMedia.add(new LocalMedia(0, "", "", ImageUtils.urlPath(path)));
        new CommonImageDialog(this, localMedia, 0).show();
    }

    /**
     * Writes a picked photo into the start or end slot of empPhotoBean, chosen by imgTag, together
     * with its upload type: "1" for album picks and "2" for uploaded files.
     */
    private void showSelectPhoto(String workPath, String workUploadType) {
        if (imgTag) {
            empPhotoBean.setWorkPhoto(workPath);
            empPhotoBean.setUploadType(workUploadType);
        } else {
            empPhotoBean.setOffWorkPhoto(workPath);
            empPhotoBean.setOffUploadType(workUploadType);
        }
        selectPhotoAdapter.notifyItemChanged(empPhotoBean.getPosition());
    }


    /**
     * Sends the form straight to the presenter. The save button (buttonType 0) uses
     * URLs.SAVE_OVERTIME with the task id. The submit button uses URLs.ADD_OVERTIME for new
     * entries and URLs.REAPPLY_OVERTIME with the task id for modelType 1 or 2, and the presenter
     * call chosen at the end matches the URL.
     */
    private void submit() {
        HttpParams httpParams = null;
        if (buttonType == 0) {
            httpParams = new HttpParams(URLs.SAVE_OVERTIME);
            httpParams.put("taskId", detailBean.getTaskId());
        } else if (buttonType == 1) {
            if (modelType == 0) {
                httpParams = new HttpParams(URLs.ADD_OVERTIME);
            } else if (modelType == 1) {
                httpParams = new HttpParams(URLs.REAPPLY_OVERTIME);
                httpParams.put("taskId", detailBean.getTaskId());
            } else if (modelType == 2) {
                httpParams = new HttpParams(URLs.REAPPLY_OVERTIME);
                httpParams.put("taskId", detailBean.getTaskId());
            }
        }
        List<String> employeeIdList = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    employeeIdList.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                imgUrlList.add(selectList.get(i).getPathUrl());
            }
        }
        httpParams.put("orgId", orgId);
        httpParams.put("employeeIdList", employeeIdList);
        httpParams.put("overtimeDate", tvDate.getText().toString());
        httpParams.put("handlerId", approverId);
        httpParams.put("overtimeType", workTypeId);
        httpParams.put("overtimeMode", rgModel.getCheckedRadioButtonId() == R.id.radio0 ? 1 : 2);
        // repeatFlag goes out only for type "1", and any leftover key is removed, so a retry after
        // the error dialog affects that type alone.
        if (workTypeId.equals("1")) {
            httpParams.put("repeatFlag", repeatFlag);
        } else {
            if (httpParams.getMap().containsKey("repeatFlag"))
                httpParams.getMap().remove("repeatFlag");
        }
        // Hours plus start and end are sent for type "1" in radio0 and for type "5"; every other
        // case sends etTimes as overtimeDays.
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            httpParams.put("overtimes", etTimes.getText().toString());
            httpParams.put("startOvertime", tvStartTime.getText().toString());
            httpParams.put("endOvertime", tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5")) {
            httpParams.put("overtimes", etTimes.getText().toString());
            httpParams.put("startOvertime", tvStartTime.getText().toString());
            httpParams.put("endOvertime", tvFinishTime.getText().toString());
        } else {
            httpParams.put("overtimeDays", etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            httpParams.put("overtimeSalary", etMoney.getText().toString());
        }
        if (!ObjectUtils.isEmpty(imgUrlList)) {
            httpParams.put("imgUrlList", imgUrlList);
        }
        httpParams.put("remark", etRemark.getText().toString());
        if (buttonType == 0) {
            mPresenter.saveOvertime(httpParams);
        } else if (buttonType == 1) {
            if (modelType == 0) {
                mPresenter.addOvertime(httpParams);
            } else if (modelType == 1) {
                mPresenter.reapplyOvertime(httpParams);
            } else if (modelType == 2) {
                mPresenter.reapplyOvertime(httpParams);
            }
        }
    }

    /**
     * Validates the form, builds an OvertimeDetailBean and posts it on the event bus with code
     * -1217, then closes the screen; nothing is sent to the server here. The checks run in order
     * (organisation, type, date, people, mode, times or amount, photos, remark), and the first
     * failure shows a toast and stops.
     */
    private void submits() {
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                imgUrlList.add(selectList.get(i).getPathUrl());
            }
        }
        List<String> employeeIdList = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    employeeIdList.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean bean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    bean.setRed(true);
                    bean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    bean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    bean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    bean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                    bean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                    overTimeMemberListNewBeans.add(bean);
                }
            }
        }
        if (StringUtils.isEmpty(tvOrg.getText().toString())) {
            ToastUtils.show("请选择组织机构");
            return;
        }
        if (StringUtils.isEmpty(tvWorkType.getText().toString())) {
            ToastUtils.show("请选择加班类型");
            return;
        }
        if (StringUtils.isEmpty(tvDate.getText().toString())) {
            ToastUtils.show("请选择加班日期");
            return;
        }
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || employeeIdList.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        if (linModel.getVisibility() == View.GONE) {
            ToastUtils.show("加班模式不能为空");
            return;
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            if (workTypeId.equals("1")) {
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }
            if (StringUtils.isEmpty(etTimes.getText().toString())) {
                ToastUtils.show("请输入加班时长");
                return;
            }
        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastUtils.show("请输入金额");
                return;
            }
        }
        // With per-employee photos, every row needs both a start and an end photo; otherwise the
        // grid needs at least one image.
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            if (selectPhotoAdapter != null && CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())) {
                for (OvertimeGetEmpPhotoBean data : selectPhotoAdapter.getData()) {
                    if (StringUtils.isEmpty(data.getWorkPhoto()) || StringUtils.isEmpty(data.getOffWorkPhoto())) {
                        ToastUtils.show("加班人员图片不能为空");
                        return;
                    }
                }
            } else {
                ToastUtils.show("加班人员图片不能为空");
                return;
            }
        } else {
            if (imgUrlList.size() == 0) {
                ToastUtils.show("加班图片不能为空");
                return;
            }
        }
        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }
        // Keeps the album items still present in the grid, and the break adds at most one per grid
        // entry.
        List<OvertimeOrgPhotoItemBean> overtimeOrgPhotoItemBeans = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            for (OvertimeOrgPhotoItemBean bean : photoList) {
                if (StringUtils.equals(selectList.get(i).getPathUrl(), bean.getFileMinUrl())) {
                    overtimeOrgPhotoItemBeans.add(bean);
                    break;
                }
            }
        }

        OvertimeDetailBean bean = new OvertimeDetailBean();
        bean.setOrgId(orgId);
        bean.setOverTimeMemberListNew(overTimeMemberListNewBeans);
        bean.setEmployeeIdList(employeeIdList);
        bean.setOvertimeDate(tvDate.getText().toString());
        bean.setOvertimeEndDate(tvFinishDate.getText().toString());
        bean.setOvertimeTypeCode(workTypeId);
        bean.setOvertimeTypeName(tvWorkType.getText().toString());
        bean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");
        if (workTypeId.equals("1")) {
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5")) {
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        } else {
            bean.setOvertimeDays(etTimes.getText().toString());
        }
        if (workTypeId.equals("7")) {
            bean.setOvertimeMonths(etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            bean.setOvertimeSalary(etMoney.getText().toString());
        }
        // Type "6" sends half-day flags, "1" for morning and "2" for afternoon, and blanks the
        // clock times.
        if (workTypeId.equals("6")) {  //加班类型选择"按半天"时
            bean.setStartHalfDayFlag(StringUtils.equals("上午", tvStartTime.getText().toString()) ? "1" : "2");
            bean.setEndHalfDayFlag(StringUtils.equals("上午", tvFinishTime.getText().toString()) ? "1" : "2");
            bean.setStartOvertime("");
            bean.setEndOvertime("");
        }

        if (!ObjectUtils.isEmpty(imgUrlList)) {
            bean.setImgList(imgUrlList);
        }
        if (!ObjectUtils.isEmpty(overtimeOrgPhotoItemBeans)) {
            bean.setPhotoList(overtimeOrgPhotoItemBeans);
        }
        if (!ObjectUtils.isEmpty(overtimeOrgPhotoItemBeans)) {
            bean.setPhotoLists(overtimeOrgPhotoItemBeans);
        }
        bean.setRemark(etRemark.getText().toString());
        // Per-person rows are attached only when some exist.
        if (workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) {  //选择"按天"加班类型或者"按小时"加班类型或者"按半天"加班类型时
            if (adapterSubsitutePeopleList != null && adapterSubsitutePeopleList.getData().size() > 0) {
                bean.setPostDetailList(adapterSubsitutePeopleList.getData());
            }
        }
        // A settlement type is sent only when hasLeave is true and the type is not "7": "2" for
        // the first option and "1" for the second.
        if (workTypeId.equals("7")) {
            bean.setSettlementType("");
        } else {
            if (hasLeave) {
                bean.setSettlementType(settlementType ? "2" : "1");
            } else {
                bean.setSettlementType("");
            }
        }
        bean.setHasLeave(hasLeave);
        // Per-employee photo mode sends the photo rows, and an empty image list in place of the
        // grid images.
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            bean.setUploadType(uploadType);
            if (selectPhotoAdapter != null && CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())) {
                bean.setEmpPhotoList(selectPhotoAdapter.getData());
                bean.setImgList(new ArrayList<>());
            }
        }
        // The bean carries the loaded entry's deleteFlag unchanged, and the event bus delivers it
        // under code -1217.
        bean.setDeleteFlag(detailBean.getDeleteFlag());
        EventBusUtils.post(-1217, bean);
        finish();
    }

    //外部写入结束日
    public static void setDayFinish(AddSubstituteInfoActivity activity, int dayFinish) {
        activity.dayFinish = dayFinish;
    }

    //外部写入照片信息
    public static void setEmpPhotoBean(AddSubstituteInfoActivity activity, OvertimeGetEmpPhotoBean empPhotoBean) {
        activity.empPhotoBean = empPhotoBean;
    }

    //编辑模式下废弃订单不允许修改
    public boolean checkDeleteFlag() {
        // Locks only entries that are not new and whose deleteFlag is "2", showing a toast;
        // callers return early when this is true.
        if (modelType == 0) {
            return false;
        }
        if (StringUtils.equals(deleteFlag, "2")) {
            MyToaster.show(this, "当前为废弃订单不允许修改！");
            return true;
        }
        return false;
    }

    public String getEtTimes() {
        return etTimes.getText().toString();
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_substitute_info;
    }

    /**
     * The presenter receives this view, and its replies come back through showResult and
     * showError.
     */
    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    public String getTaskIdValue() {
        return detailBean.getTaskId();
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    /**
     * Registers for event-bus messages first, binds the views, and reads modelType, orgId and the
     * bean from the intent. Every dialog and watcher is wired before any value is filled in, so
     * programmatic setText and check calls already run validation and totals.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        initViews();
        if (getIntent() != null) {
            modelType = getIntent().getIntExtra("modelType",-1);
            orgId = getIntent().getStringExtra("orgId");
            detailBean = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
            MLog.e("对象==" + new Gson().toJson(detailBean));
        }
        if(detailBean == null){
            detailBean = new OvertimeDetailBean();
        }

        peoplesList = new ArrayList<>();
        linModel.setVisibility(View.GONE);
        configEtRemark();
        initOrg();
        initPeoplesDialog();
        initApprover();
        initWorkType();
        initModelEt();
        initModel();
        iniPhoto();
        // New entries start with today as both start and finish date. modelType 2 applies
        // deleteFlag and fills the form at once, while modelType 1 is filled in isStart.
        if (modelType == 0) {
            btnSubmit.setVisibility(View.VISIBLE);
            year = getIntDate("yyyy");
            month = getIntDate("MM");
            day = getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

            yearFinish = getIntDate("yyyy");
            monthFinish = getIntDate("MM");
            dayFinish = getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        } else if (modelType == 2) {
            deleteFlag = detailBean.getDeleteFlag();
            btnSubmit.setVisibility(View.VISIBLE);
            defaultValue();
        }
    }

    /**
     * In edit mode (modelType 1) the back button closes a locked or unchanged entry directly, and
     * otherwise asks whether to stash the edits through submits. Other modes only load
     * organisations, types and approvers.
     */
    @Override
    public void isStart() {
        if (modelType == 1) {
            autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.equals(AddSubstituteInfoActivity.getDeleteFlag(AddSubstituteInfoActivity.this),"2")) {
                        AddSubstituteInfoActivity.this.finish();
                        return;
                    }
                    if (AddSubstituteInfoActivity.valuesUnchanged(AddSubstituteInfoActivity.this)) {
                        AddSubstituteInfoActivity.this.finish();
                    } else {
                        PubDialog dialog = new PubDialog(AddSubstituteInfoActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("是否暂存编辑信息!");
                        dialog.setCancel("取消");
                        dialog.setConfirm("确定");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                AddSubstituteInfoActivity.accessSubmit(AddSubstituteInfoActivity.this);
                            }
                        });
                        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                AddSubstituteInfoActivity.this.finish();
                            }
                        });
                        dialog.show();
                    }
                }
            });
            btnSubmit.setVisibility(View.VISIBLE);
            deleteFlag = detailBean.getDeleteFlag();
            String overtimeTypeCode = detailBean.getOvertimeTypeCode();
            // Types "3", "5" and "6" with saved members look up fresh costs first; the form fill
            // and list loads then run from that reply in showResult.
            if (overtimeTypeCode.equals("3") || overtimeTypeCode.equals("5") || overtimeTypeCode.equals("6")) {
                if (detailBean != null && CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    List<String> tempList = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        tempList.add(item.getEmployeeId());
                    }
                    getSingleOrgEmpList(detailBean.getOrgId(), tempList, detailBean.getOvertimeDate());
                } else {
                    defaultValue();
                    getProjectOrgList();
                    getOvertimeType();
                    getApproverList();
                }
            } else {
                defaultValue();
                getProjectOrgList();
                getOvertimeType();
                getApproverList();
            }

        } else {
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        }
    }

    /**
     * Picks the first settlement option, which forces radio0. Rapid repeats and locked entries are
     * ignored.
     */
    public void linSettlementType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        settlementType(Boolean.TRUE);
    }

    /**
     * Picks the second settlement option and shows the mode radios again.
     */
    public void linSettlementTypes() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        settlementType(Boolean.FALSE);
    }

    /**
     * Unregisters from the event bus, matching the registration in initEventAndData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    //开始时间
    public void onSelectSatrtTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // Type "6" chooses morning or afternoon; other types open the time picker.
        if (workTypeId.equals("6")) {
            halfDay(1);
        } else {
            selectStartTime();
        }
    }

    //结束时间
    public void onSelectFinishTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // Hour types need a start before an end can be chosen.
        if (workTypeId.equals("6")) {
            halfDay(2);
        } else if (workTypeId.equals("1") ||workTypeId.equals("5")) {
            if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                ToastUtils.show("请选择加班开始时间");
                return;
            } else {
                selectFinishTime();
            }
        } else {
            selectFinishTime();
        }
    }

    //加班日期
    public void onSelectDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        try {
            // Type "7" picks a month and the other types a day; picker exceptions are only logged.
            if (workTypeId.equals("7")) {
                selectMonth();
            } else {
                selectDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSelectFinishDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        try {
            // Type "7" picks the end month and the other types the end day.
            if (workTypeId.equals("7")) {
                selectFinishMonth();
            } else {
                selectFinishDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加班类型
    public void onWorkType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // Fetches types on first use, with autoShowWorkType set so the reply opens the dialog.
        // Otherwise it shows the cached list with the current code preselected.
        if (overtimeTypeBeanList == null || overtimeTypeBeanList.size() == 0) {
            autoShowWorkType = true;
            getOvertimeType();
        } else {
            autoShowWorkType = false;
            dialogWorkType.show();
            dialogWorkType.setList(overtimeTypeBeanList);
            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                if (workTypeId.equals(overtimeTypeBeanList.get(i).getOvertimeTypeCode())) {
                    dialogWorkType.setSelectPosition(i);
                }
            }
        }
    }

    //组织机构
    public void onOrg() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // Same pattern for organisations, with the current orgId preselected; autoShowDialogOrg
        // lets the reply open the dialog.
        if (dialogOrg == null) {
            ToastUtils.show("控件未找到");
            return;
        }
        if (projectOrgListBeanList == null) {
            autoShowDialogOrg = true;
            getProjectOrgList();
        } else {
            dialogOrg.show();
            dialogOrg.setList(projectOrgListBeanList);
            for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                if (orgId.equals(projectOrgListBeanList.get(i).getId())) {
                    dialogOrg.setSelectPosition(i);
                }
            }
        }
    }

    //加班人员
    public void onPeopleCount() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (checkDeleteFlag()) {
            return;
        }
        // People can be chosen only after an organisation with employees has loaded. Type "3" also
        // needs a finish date, and types "5" and "6" an end time, because the rows and cap depend
        // on them.
        if (dialogOrg == null || StringUtils.isEmpty(orgId)) {
            ToastUtils.show("请先选择组织机构");
            return;
        }
        if (peoplesList == null || peoplesList.size() == 0) {
            ToastUtils.show("该组织机构未配置人员");
            return;
        } else {
            if (workTypeId.equals("3") && StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                ToastUtils.show("请选择结束时间后才能选择加班人员");
                return;
            }
            if (workTypeId.equals("6") || workTypeId.equals("5")) {
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastUtils.show("请选择结束时间后才能选择加班人员");
                } else {
                    if (dialogPeoples != null) {
                        dialogPeoples.show();
                    }
                }

            } else {
                if (dialogPeoples != null) {
                    dialogPeoples.show();
                }

            }
        }
    }

    //审批人
    public void onApprover() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Fetches approvers on first use, with autoShowApprover set so the reply opens the dialog.
        if (dialogApprover.getData() == null || dialogApprover.getData().size() == 0) {
            autoShowApprover = true;
            getApproverList();
        } else {
            autoShowApprover = false;
            dialogApprover.show();
        }

    }

    //调休、金额结算
    public void onSubmit(View view) {
        // Records which button was tapped, then validates organisation, type, date, people,
        // half-day times for type "6", mode, times or amount, and the remark, stopping at the
        // first failure.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (view.getId() == R.id.btn_save) {
            buttonType = 0;
        } else if (view.getId() == R.id.btn_submit) {
            buttonType = 1;
        }

        List<String> employeeIdList = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    employeeIdList.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }
        String orgName = tvOrg.getText().toString();
        if (StringUtils.isEmpty(orgName)) {
            ToastUtils.show("请选择组织机构");
            return;
        }

        String overtimeType = tvWorkType.getText().toString();
        if (StringUtils.isEmpty(overtimeType)) {
            ToastUtils.show("请选择加班类型");
            return;
        }

        String overtimeDate = tvDate.getText().toString();
        if (StringUtils.isEmpty(overtimeDate)) {
            ToastUtils.show("请选择加班日期");
            return;
        }

        String overtimeTime = tvPeopleCount.getText().toString();
        if (StringUtils.isEmpty(overtimeTime) || employeeIdList.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }

        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || employeeIdList.size() == 0){
            ToastUtils.show("请选择加班人员");
            return;
        }

        if ( workTypeId.equals("3") ||workTypeId.equals("5") || workTypeId.equals("6") ) {
            if (workTypeId.equals("6")) {
                String overtimeStartDate = tvStartTime.getText().toString();
                if (StringUtils.isEmpty(overtimeStartDate)) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }

                String overtimeEndDate = tvFinishTime.getText().toString();
                if (StringUtils.isEmpty(overtimeEndDate)) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }
        }
        if (linModel.getVisibility() == View.GONE) {
            ToastUtils.show("加班模式不能为空");
            return;
        }
        // radio0 checks hours: type "1" needs both times, and every type needs a quantity.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {//调休

            if (workTypeId.equals("1")) {
                String overtimeStartDate = tvStartTime.getText().toString();
                if (StringUtils.isEmpty(overtimeStartDate)) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }

                String overtimeEndDate = tvFinishTime.getText().toString();
                if (StringUtils.isEmpty(overtimeEndDate)) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }

            if (StringUtils.isEmpty(etTimes.getText().toString())) {
                ToastUtils.show("请输入加班时长");
                return;
            }

        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {//金额结算
            // radio1 checks money: type "1" needs both times, and every type needs an amount.
            if (workTypeId.equals("1")) {

                String overtimeStartDate = tvStartTime.getText().toString();
                if (StringUtils.isEmpty(overtimeStartDate)) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }

                String overtimeEndDate = tvFinishTime.getText().toString();
                if (StringUtils.isEmpty(overtimeEndDate)) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }

            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastUtils.show("请输入金额");
                return;
            }
        }

        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }

        // Save sends through submit(), the direct presenter path.
        if (buttonType == 0) {
            List<String> localPhotoLists = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                    localPhotoLists.add(selectList.get(i).getPathUrl());
                }
            }
            submit();
        } else if (buttonType == 1) {
            // Submit shows a confirmation with the type name and head count. On confirm it hands
            // off to submits(), which posts the bean on the event bus.
            PubDialog dialog = new PubDialog(AddSubstituteInfoActivity.this);
            dialog.setMessage("您提交的加班申请类型为" + tvWorkType.getText().toString() + "，人员数量为" + employeeIdList.size() + "，请核对后点击确定提交");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    AddSubstituteInfoActivity.accessSubmit(AddSubstituteInfoActivity.this);
                }
            });
            dialog.show();
        } else {
            ToastUtils.show("点击类型识别失败");
        }

    }

    //选择的重点照片回传
    @Subscribe
    public void resetList(AnyEventType type) {
        // Receives album picks posted with code -1227. For a per-employee row, the first item's
        // full fileUrl fills the slot with upload type "1". For the grid, each item is appended by
        // its thumbnail URL, stamped with its photo time or else its upload time, and kept in
        // photoList so submits can send it.
        if (type.getEventCode() == -1227) {
            Object anyData = type.getAnyData();
            if (anyData instanceof List) {
                List list = (List) anyData;
                if (CollectionUtils.isNotEmpty(list) && list.get(0) instanceof OvertimeOrgPhotoItemBean) {
                    if (selectPhotoTag) {
                        showSelectPhoto(((OvertimeOrgPhotoItemBean) list.get(0)).getFileUrl(), "1");
                    } else {
                        for (OvertimeOrgPhotoItemBean bean : (List<OvertimeOrgPhotoItemBean>) list) {
                            LocalMedia media = new LocalMedia();
                            media.setPathUrl("" + bean.getFileMinUrl());
                            media.setOverTimeTag(Boolean.TRUE);
                            media.setOverTimeDateTime(StringUtils.isEmpty(bean.getPhotoTime()) ? bean.getUploadTime()
                                    : bean.getPhotoTime());
                            selectList.add(media);
                            photoList.add(bean);
                        }
                        adapterPhoto.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Gallery picks upload with isShow "0"; an empty pick does nothing.
     */
    @Override
    public void getPhotoSuccess(List<String> paths) {
        if (CollectionUtils.isEmpty(paths)) {
            return;
        }
        handlePhoto1(false, paths);
    }

    /**
     * Camera shots upload with isShow "1", through the reused single-slot list.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        photoCamera.clear();
        photoCamera.add(path);
        handlePhoto1(true, photoCamera);
    }

    @Override
    public void showResult(Object result) {
    }

    /**
     * Dismisses the loading dialog opened by handlePhoto1.
     */
    @Override
    public void showError(String msg) {
        getDialog().dismiss();
    }

    /**
     * Failures of add, reapply or save show the server's message. Confirming sets repeatFlag and
     * resends through submit(), which sends the flag only for type "1". Other tags are ignored
     * here.
     */
    @Override
    public void showError(String errMsg, String tag) {
        MLog.e("弹出错误窗口了");
        if("codeAddOvertime".equals(tag)||"codeReapplyOvertime".equals(tag)||"codeSaveOvertime".equals(tag)){
            PubDialog dialog = new PubDialog(this);
            final PubDialog finalDialog = dialog;
            dialog.setMessage(errMsg + "");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    finalDialog.dismiss();
                    setRepeatFlag(AddSubstituteInfoActivity.this,true);
                    triggerSubmit(AddSubstituteInfoActivity.this);
                }
            });
            dialog.show();
        }


    }

    /**
     * Routes presenter replies by tag. The first three tags handle per-employee photos, leave info
     * and the cost refresh for editing. The rest fill the organisation, type, people and approver
     * pickers, handle uploads, and react to a successful save or submission.
     */
    @Override
    public void showResult(Object data, String tag) {
        if ("getOvertimeGetEmpPhoto".equals(tag)) {
            // Rebuilds the per-employee photo rows from the returned list; an empty reply leaves
            // them as they are.
            if(ObjectUtils.isEmpty(data))return;
            List listResult = (List) data;
            selectPhotoAdapterValue(listResult);
        }  else if("getOvertimePointLeave".equals(tag)){
            // Leave info updates hasLeave and uploadType, and then the settlement and photo
            // sections.
            if(ObjectUtils.isEmpty(data))return;
            OvertimePointLeaveBean  res = (OvertimePointLeaveBean)data;
            hasLeave = res.getHasLeave();
            uploadType = res.getUploadType();
            hasLeave(hasLeave,workTypeId,uploadType);

        }else if("getSingleOrgEmpList".equals(tag)){
            // Copies fresh hour and day costs into the saved members by employee id, then fills
            // the form and loads the lists. This is why isStart defers those steps for types "3",
            // "5" and "6".
            List<SingleOrgEmpListBean> listData = (List<SingleOrgEmpListBean>)data;
            if(detailBean!=null&&CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())){
                for(OvertimeDetailBean.OverTimeMemberListNewBean bean:detailBean.getOverTimeMemberListNew()){
                    for(SingleOrgEmpListBean b:listData){
                        if(StringUtils.equals(bean.getEmployeeId(),b.getEmployeeId())){
                            bean.setHourConfCost(b.getHourConfCost());
                            bean.setDayConfCost(b.getDayConfCost());
                        }
                    }
                }
            }
            defaultValue();//放在getSingleOrgEmpList接口请求后
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        }
        else {


        // Caches the organisations; an empty reply clears the selection and the id. New entries
        // select the intent's orgId, or the first organisation when it is empty, and edits select
        // the saved organisation. A non-empty name then triggers the people and leave lookups.
        if ("projectOrgList".equals(tag)) {
            projectOrgListBeanList = (List<ProjectOrgListBean>) data;
            if(dialogOrg == null){
                initOrg();
            }
            if (ObjectUtils.isEmpty(projectOrgListBeanList)) {
                dialogOrg.setList(new ArrayList<>());
                tvOrg.setText("");
                orgId = "";
                if (autoShowDialogOrg) {
                    ToastUtils.show("未查询到组织机构");
                }
                return;
            }
            if(autoShowDialogOrg&&!dialogOrg.isShowing()) {
                dialogOrg.show();
            }
            dialogOrg.setList(projectOrgListBeanList);
            if (modelType == 0) {
                if (StringUtils.isEmpty(orgId)) {
                    dialogOrg.setSelectPosition(0);
                    tvOrg.setText(projectOrgListBeanList.get(0).getOrgName());
                    orgId = projectOrgListBeanList.get(0).getId();
                } else {
                    for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                        if (orgId.equals(projectOrgListBeanList.get(i).getId())) {
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(projectOrgListBeanList.get(i).getOrgName());
                            orgId = projectOrgListBeanList.get(i).getId();
                        }
                    }
                }
            } else if (modelType == 1 || modelType == 2) {
                if (!StringUtils.isEmpty(detailBean.getOrgId())) {
                    for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                        if (projectOrgListBeanList.get(i).getId().equals(detailBean.getOrgId())) {
                            dialogOrg.setSelectPosition(i);
                            tvOrg.setText(projectOrgListBeanList.get(i).getOrgName());
                            orgId = projectOrgListBeanList.get(i).getId();
                            break;
                        }
                    }
                }
            }
            if(!StringUtils.isEmpty(tvOrg.getText().toString())) {
                getPeoplesList();
                getOvertimePointLeave();
            }
        }
        else if ("codeGetOvertimeType".equals(tag)) {
            // Caches the types. An empty reply clears the type and makes etTimes editable again,
            // with its hint.
            overtimeTypeBeanList = (List<OvertimeTypeBean>) data;
            if(dialogWorkType == null){
                initWorkType();
            }
            if (ObjectUtils.isEmpty(overtimeTypeBeanList)) {
                dialogWorkType.setList(new ArrayList<>());
                tvWorkType.setText("");
                workTypeId = "";
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(true);
                etTimes.setHint(timeHint);
                if (autoShowWorkType){
                    ToastUtils.show("未查询到加班类型");
                }
                return;
            }


                // New entries take the first type, count its days and start in hour mode through
                // onModel0.
                if (modelType ==0) {
                    dialogWorkType.setSelectPosition(0);
                    tvWorkType.setText(overtimeTypeBeanList.get(0).getOvertimeTypeName());
                    workTypeId = overtimeTypeBeanList.get(0).getOvertimeTypeCode();
                    if (overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("1")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }else {

                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                    getTimeDay();
                    etMoney.setText("");
                    linModel.setVisibility(View.VISIBLE);


                    // The unit is set to hours whichever type came first.
                    tvTimeUnit.setText("小时");

                    onModel0();

                } else if (modelType == 1 || modelType == 2) {
                    // Edits match the saved type by name rather than code, then set the rows and
                    // captions for that code.
                    if (!StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                        for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                            if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                                dialogWorkType.setSelectPosition(i);
                                tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                                workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                                tvDateName.setText("加班开始日期");
                                if (workTypeId!=null&&workTypeId.equals("1")){
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");

                                } else if (workTypeId!=null&&workTypeId.equals("4")){
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");
                                    tvDateName.setText("加班日期");



                                }else if (workTypeId!=null&&workTypeId.equals("3")){

                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.VISIBLE);
                                    etTimes.setEnabled(false);

                                } else if (workTypeId!=null&&workTypeId.equals("6")){

                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    tvDateName.setText("加班日期");


                                } else if (workTypeId!=null&&workTypeId.equals("5")){

                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint(timeHint);
                                    tvDateName.setText("加班日期");

                                }else if (workTypeId!=null&&workTypeId.equals("7")){
                                    tvDateName.setText("加班日期");

                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");

                                }else {
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.VISIBLE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");
                                }
                                break;
                            }
                        }
                    }


                }

            if(autoShowWorkType) {
                dialogWorkType.show();
            }
            dialogWorkType.setList(overtimeTypeBeanList);

            // Settlement and photo sections are re-evaluated once the type is known.
            hasLeave(hasLeave,workTypeId,uploadType);


        } else if ("codeGetSingleOrgEmpList".equals(tag)) {
            // Replaces the employee list for the organisation and date. An empty reply clears the
            // count, the names and the dialog's list.
            List<SingleOrgEmpListBean> listData = (List<SingleOrgEmpListBean>) data;

            if(dialogPeoples == null){
                initPeoplesDialog();
            }
            if(ObjectUtils.isEmpty(listData)){
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                peoplesList.clear();
                dialogPeoples.setAllPeoples(peoplesList);
                return;
            }
            peoplesList.clear();
            peoplesList.addAll(listData);
            StringBuilder stringBuilders = new StringBuilder();
            List<Integer> numbers = new ArrayList<Integer>();
            //重新选择后初始化选中人员
            int index = 0;
            // When editing, employees found among the saved members are checked and listed, with
            // red spans as in setPeoples, and the head count counts them. The chosen peopleList
            // itself is not touched here.
            if((modelType==1||modelType==2)&&detailBean.getOverTimeMemberListNew()!=null){
                for(int i = 0;i<listData.size();i++){
                    for(int m = 0;m<detailBean.getOverTimeMemberListNew().size();m++){
                        if(listData.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(m).getEmployeeId())){
                            stringBuilders.append("/");
                            //标红
                            if(listData.get(i).isRed()){
                                numbers.add(stringBuilders.toString().length()-1);
                                String name = listData.get(i).getEmployeeName()==null?"":listData.get(i).getEmployeeName();
                                String hours = listData.get(i).getAvgOvertimeHours()==null?"":listData.get(i).getAvgOvertimeHours();
                                if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hours)){
                                    stringBuilders.append(name+"("+hours+")");
                                }else if(!StringUtils.isEmpty(name)){
                                    stringBuilders.append(name);
                                }
                                numbers.add(stringBuilders.toString().length()-1);
                            }else{
                                String name = listData.get(i).getEmployeeName()==null?"":listData.get(i).getEmployeeName();
                                String hours = listData.get(i).getAvgOvertimeHours()==null?"":listData.get(i).getAvgOvertimeHours();
                                if(!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(hours)){
                                    stringBuilders.append(name+"("+hours+")");
                                }else if(!StringUtils.isEmpty(name)){
                                    stringBuilders.append(name);
                                }
                            }
                            listData.get(i).setChecked(true);
                            index = index+1;
                            break;
                        }
                    }
                }
            }
            // Dropping the leading slash makes each recorded pair the exact start and exclusive
            // end of a red entry.
            String s1= stringBuilders.toString().equals("")?stringBuilders.toString():stringBuilders.toString().substring(1);
            SpannableStringBuilder style=new SpannableStringBuilder(s1);
            if(!ObjectUtils.isEmpty(numbers)) {
                for (int i = 0; i < numbers.size(); i++) {
                    if (i % 2 == 0) {
                        style.setSpan(new ForegroundColorSpan(Color.RED), numbers.get(i), numbers.get(i + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            peoples = index;
            tvPeopleCount.setText(peoples==0?"":peoples+"人");
            tvPeoples.setText(style);
            tvPeoples.setVisibility(tvPeoples.getText().toString().equals("")?View.GONE :View.VISIBLE);
            dialogPeoples.setAllPeoples(peoplesList);


        }  else if ("codeGetApproverList".equals(tag)) {
            // Fills the approver dialog; an empty reply clears the approver name and id.
            List<ApproverListBean> listData = (List<ApproverListBean>) data;
            if(dialogApprover == null){
                initApprover();
            }
            if (ObjectUtils.isEmpty(listData)) {
                dialogApprover.setData(null);
                tvApprover.setText("");
                approverId = "";
                if (autoShowApprover) {
                    ToastUtils.show("未查询到审批人");
                }
                return;
            }
            dialogApprover.setData(listData);
            // In edit mode the entry whose id equals approverId is preselected and shown.
            if (modelType == 1 || modelType == 2) {
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getHandlerEmpId().equals(approverId)) {
                        dialogApprover.setSelectPosition(i);
                        tvApprover.setText(listData.get(i).getHandlerEmpName());
                        approverId = listData.get(i).getHandlerEmpId();
                        break;
                    }
                }
            }
            if(autoShowApprover) {
                dialogApprover.show();
            }
        }else if ("uploadPhoto".equals(tag)) {
            // Uploaded files go to the tapped per-employee slot with upload type "2" when
            // selectPhotoTag is set, and are appended to the grid otherwise.
            if (ObjectUtils.isEmpty(data))return;
            List<UploadBean> mList = (List<UploadBean>) data;
            if (CollectionUtils.isEmpty(mList))return;
            if (selectPhotoTag) {
                showSelectPhoto(mList.get(0).getUrl(),"2");
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    //上传成功
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(mList.get(i).getUrl() + "");
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();

            }
            // FileUtil.removeFile runs one second later on this thread's looper, and the loading
            // dialog closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtil.removeFile();
                }
            },1000);

            getDialog().dismiss();
        }else  if ("codeAddOvertime".equals(tag)||"codeReapplyOvertime".equals(tag)||"codeSaveOvertime".equals(tag)) {
            // Success posts code -1147 with an empty payload. New entries simply close.
            EventBusUtils.post(-1147, "");
            if (modelType == 0) {
                ToastUtils.show("提交成功");
                finish();
            } else if (modelType == 1 || modelType == 2) {
                ToastUtils.show("操作成功");
                boolean isDo = false;
                // Edited entries open the to-do screen on tab 1 if one is already in the activity
                // stack, and the attendance screen otherwise.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    if (activity instanceof ToDoModuleActivity) {
                        isDo = true;
                    }
                }
                if (isDo) {
                    ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition", 1).navigation(AddSubstituteInfoActivity.this);
                } else {
                    ARouter.getInstance().build("/home/attendanceManageActivity").navigation(AddSubstituteInfoActivity.this);
                }
            }
        }
    }
    }

    // 供上面监听器、内部类调用的静态访问方法
    static void accessSubmit(AddSubstituteInfoActivity a) {
        // Event-bus path: posts the bean and closes without a request.
        a.submits();
    }

    static void triggerSubmit(AddSubstituteInfoActivity a) {
        // Direct path: sends the form to the presenter, used for the retry after the error dialog.
        a.submit();
    }

    static void afterFinishMonthSelected(AddSubstituteInfoActivity a) {
        // Recounts the months after the end month changes.
        a.getTimeMonth();
    }

    static void afterStartDateSelected(AddSubstituteInfoActivity a) {
        // After a start date is picked, only the employee-photo lookup follows.
        a.getOvertimeGetEmpPhoto();
    }

    static void refreshForDateRange(AddSubstituteInfoActivity a) {
        // Rebuilds the per-person rows and cap once a date in the range changes.
        a.initSubPeopleAdapter();
    }

    static void bindPeoples(AddSubstituteInfoActivity a, List<SingleOrgEmpListBean> list) {
        // Renders the chosen names, with red spans and cost warnings.
        a.setPeoples(list);
    }

    static void callGetOvertimeGetEmpPhoto(AddSubstituteInfoActivity a) {
        a.getOvertimeGetEmpPhoto();
    }

    static void callGetOvertimeGetEmpPhotoBean(AddSubstituteInfoActivity a) {
        // Reaches the same getOvertimeGetEmpPhoto as callGetOvertimeGetEmpPhoto; the time pickers
        // call it after each change.
        a.getOvertimeGetEmpPhoto();
    }

    static void callGetOvertimePointLeave(AddSubstituteInfoActivity a) {
        // Checks leave info for the current orgId.
        a.getOvertimePointLeave();
    }

    static void callGetPeoplesList(AddSubstituteInfoActivity a) {
        // Reloads employees for the current organisation and date.
        a.getPeoplesList();
    }

    static void callGetTimeDay(AddSubstituteInfoActivity a) {
        // Recounts the inclusive days between the start and finish labels.
        a.getTimeDay();
    }

    static void callGetTimeMonth(AddSubstituteInfoActivity a) {
        a.getTimeMonth();
    }

    static void callGetTotalMoney(AddSubstituteInfoActivity a) {
        // Recomputes the money total from the head count and the amount.
        a.getTotalMoney();
    }

    static void callGetTotalTimes(AddSubstituteInfoActivity a) {
        // Recomputes the hour total from the head count and etTimes.
        a.getTotalTimes();
    }

    static void callInitSubPeopleAdapter(AddSubstituteInfoActivity a) {
        // Rebuilds rows and cap after times, half days or people change.
        a.initSubPeopleAdapter();
    }

    static void callOnModel0(AddSubstituteInfoActivity a) {
        // Switches to hours without money.
        a.onModel0();
    }

    static void callOnModel1(AddSubstituteInfoActivity a) {
        // Switches to hours with money.
        a.onModel1();
    }

    static void callOnModel2(AddSubstituteInfoActivity a) {
        // Switches to days without money.
        a.onModel2();
    }

    static void callOnModel3(AddSubstituteInfoActivity a) {
        // Switches to days with money.
        a.onModel3();
    }

    static void callSelectPhoto(AddSubstituteInfoActivity a) {
        // Opens the photo source chooser for a per-employee slot.
        a.selectPhoto();
    }

    static void callSelectPhotoAdapterValue(AddSubstituteInfoActivity a, List<OvertimeGetEmpPhotoBean> list) {
        // Replaces the per-employee photo rows with the given list.
        a.selectPhotoAdapterValue(list);
    }

    static void displayImage(AddSubstituteInfoActivity a, String path) {
        // Previews one photo in the image dialog.
        a.showImg(path);
    }

    static GridImageAdapters getAdapterPhoto(AddSubstituteInfoActivity a) {
        // Gives the add-photo flow the grid's current item count.
        return a.adapterPhoto;
    }

    static String getTimeHint(AddSubstituteInfoActivity a) {
        return a.timeHint;
    }

    static String getUploadType(AddSubstituteInfoActivity a) {
        return a.uploadType;
    }

    static int parseMinuteDate(AddSubstituteInfoActivity a, String date) {
        // Exposes getMinuteDate, with its next-day prefix handling, to the time pickers.
        return a.getMinuteDate(date);
    }

    static void setApproverId(AddSubstituteInfoActivity a, String approverId) {
        // Stores the approver id sent as handlerId.
        a.approverId = approverId;
    }

    static void setDay(AddSubstituteInfoActivity a, int day) {
        a.day = day;
    }

    static void setMonth(AddSubstituteInfoActivity a, int month) {
        a.month = month;
    }

    static void setMonthFinish(AddSubstituteInfoActivity a, int monthFinish) {
        a.monthFinish = monthFinish;
    }

    static void setYear(AddSubstituteInfoActivity a, int year) {
        a.year = year;
    }

    static void setYearFinish(AddSubstituteInfoActivity a, int yearFinish) {
        a.yearFinish = yearFinish;
    }

    static void setImgTag(AddSubstituteInfoActivity a, boolean imgTag) {
        // Chooses which slot, start or end, the next picked photo fills.
        a.imgTag = imgTag;
    }

    static void setOrgId(AddSubstituteInfoActivity a, String orgId) {
        a.orgId = orgId;
    }

    static void setPeopleList(AddSubstituteInfoActivity a, List<SingleOrgEmpListBean> peopleList) {
        // Replaces the chosen people used for rows and caps.
        a.peopleList = peopleList;
    }

    static void setPeoples2(AddSubstituteInfoActivity a, int peoples) {
        // Updates the head count used by totals and the per-person cap.
        a.peoples = peoples;
    }

    static void setRepeatFlag(AddSubstituteInfoActivity a, boolean repeatFlag) {
        // Marks the next submit() as a confirmed repeat, sent for type "1".
        a.repeatFlag = repeatFlag;
    }

    static void setSelectPhotoTag(AddSubstituteInfoActivity a, boolean selectPhotoTag) {
        // Routes the next photo result to a per-employee row (true) or to the grid (false).
        a.selectPhotoTag = selectPhotoTag;
    }

    static void setStrMoney(AddSubstituteInfoActivity a, String strMoney) {
        a.strMoney = strMoney;
    }

    static void setStrTimes(AddSubstituteInfoActivity a, String strTimes) {
        a.strTimes = strTimes;
    }

    static void setWorkTypeId(AddSubstituteInfoActivity a, String workTypeId) {
        a.workTypeId = workTypeId;
    }

    static boolean valuesUnchanged(AddSubstituteInfoActivity a) {
        // true when the form still matches detailBean; see checkToValues.
        return a.checkToValues();
    }

    static String getWorkTypeId(AddSubstituteInfoActivity a) {
        return a.workTypeId;
    }

    static void callHasLeave(AddSubstituteInfoActivity a, Boolean hasLeave, String workTypeId, String uploadType) {
        // Re-applies the settlement, photo-section and lock rules for the given values.
        a.hasLeave(hasLeave, workTypeId, uploadType);
    }
}
