/*
 * Collects one or more overtime forms on a single screen and sends them together as one batch
 * save, add or reapply request. Every form but the last sits in addOverTimeGroupBeanList, shown by
 * AddOvertimeAdapter, and the last one lives only in the widgets. initEventAndData wires views,
 * dialogs, text watchers and adapters, then fills the screen from a JSON draft in SPUtils or from
 * the intent's bean. isStart then asks the presenter for organisations, overtime types and
 * approvers, and their answers return through showResult, keyed by a type string. orgId,
 * workTypeId, peoplesList, selectList, photoLists and rgModel are the shared state that every form
 * builder reads, and many edits call saveValue to rewrite the draft.
 */
package com.obravik.home_module.ui.attendance.view.overtime;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.common.URLs;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.ui.attendance.adapters.IAddOverTimeAdapter;
import com.obravik.network_library.model.location.LocationInfo;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import toast.ToastUtils;
import java.io.File;
import java.util.Arrays;
import okhttp3.MultipartBody;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.blankj.utilcode.constant.TimeConstants;
import com.obravik.common_library.utils.PickerUtils;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import util.TimeTextUtils;
import cn.qqtheme.framework.picker.DoublePicker;
import android.os.Handler;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import android.app.Activity;
import android.text.Spannable;
import com.blankj.utilcode.util.ActivityUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.model.upload.UploadBean;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for entering overtime forms, opened through the "/home/addOvertimeToActivity" route.
 * Earlier forms live in addOverTimeGroupBeanList and its adapter, and the form being edited lives
 * in detailBean.
 *
 * 新增加班页面
 *
 * Screen for entering one or more overtime entries before saving or submitting them. The intent
 * extra "modelType" chooses the mode: 0 starts from saved values, while 1 (resubmit) and 2 (edit)
 * load existing values and show the save button.
 *
 * @description 新增申请
 */
@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    /**
     * Set to hours (小时) whenever the work type code is "1" or "5" and to days (天) for any other
     * code, by defaultValue, overtimeType, the work-type dialog and the onModel methods.
     */
    TextView tvTimeUnit;    //加班时长单位（小时，天）
    TextView tvDate;                                    // 加班日期
    TextView tvOrg;                                     // 组织机构
    TextView tvStartTime;                               // 加班开始时间
    TextView tvFinishTime;                              // 加班结束时间
    TextView tvWorkType;                                // 加班类型
    /**
     * Holds hours for codes "1" and "5" in the radio0 mode and days otherwise. For day-based codes
     * it is disabled and getTimeDay writes the inclusive day count into it. onModel0 also disables
     * it, so hour durations then come only from the time pickers.
     */
    EditText etTimes;                                   // 加班时长
    /**
     * Filled by getTotalTimes with the head count times etTimes, rounded to two places; day counts
     * are also multiplied by 8.
     */
    TextView tvTotalTimes;
    EditText etMoney;                                     // 加班金额
    /**
     * Filled by getTotalMoney with the head count times etMoney, rounded half-up to two places.
     */
    TextView tvTotalMoney;
    EditText etRemark;
    RecyclerView rvPhoto;
    Button btnSubmit;
    TextView tvPeoples;
    /**
     * Empty text here means no people are chosen, which onAdd and onClickSubmit check. Its watcher
     * in initModel recomputes the total for the active mode and saves the draft whenever the text
     * changes.
     */
    TextView tvPeopleCount;                             // 加班人员
    /**
     * Header of the form being edited, built as "加班单N | type | count人", where N is one more than
     * the number of forms already in the list.
     */
    TextView tvContents;
    /**
     * The checked button picks the stored mode: radio0 gives "1" (duration, with hour or day
     * totals) and radio1 gives "2" (money, with money totals).
     */
    RadioGroup rgModel;                                 // 加班模式
    /**
     * Bound to the btn_save view; onSubmit sets buttonType to 0 when this view is the one clicked.
     */
    TextView tvSave;
    NestedScrollView nestedScrollView;
    AutoToolbar autoToolbar;
    TextView countTextView;
    LinearLayout linStartTime;                          // 加班开始时间
    LinearLayout linFinshTime;                          // 加班结束时间
    LinearLayout linTimes;                              // 加班时长(小时，天)
    LinearLayout linTotalTimes;         //加班总时长
    LinearLayout linMoney;                              // 加班金额（元）
    LinearLayout linTotalMoney;     //加班总金额
    LinearLayout linModel;
    /**
     * Shown only while at least one finished form is in the list; onDel uses it to pull the last
     * finished form back into the widgets.
     */
    LinearLayout linDel;
    /**
     * Visible only for day-based type codes; getTimeDay reads this visibility, so it must be set
     * before getTimeDay runs.
     */
    LinearLayout linFinishDate;                             // 实际完成日期
    TextView tvFinishDate;
    TextView tvApprover;
    MyRecyclerView rvList;//加班单列表

    /**
     * 组织机构
     */
    private String orgId = "";
    /**
     * Seeded from the SPUtils key "handlerId" at start-up and written back there after a
     * successful add in modelType 0. The confirm button of the approver dialog refuses to go on
     * while it is empty.
     */
    private String approverId = "";
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    /**
     * The three autoShow flags are set to true when the user taps a picker before its list has
     * loaded. showResult then opens that dialog once the data arrives, and shows an empty-result
     * toast only in that case.
     */
    private boolean autoShowDialogOrg;// 是否自己显示组织机构
    private boolean autoShowApprover;//是否自动显示下拉审批人
    private boolean autoShowWorkType;
    //详情加班信息
    private OvertimeDetailBean detailBean;
    /**
     * The whole bean from the intent, whose getOvertimeList holds every form of a to-do item. It
     * is replaced by an empty bean when the intent has none, so checks and submits can read it
     * without a null check.
     */
    private OvertimeDetailBean detailBeanAll;
    private AddOvertimeAdapter addOvertimeAdapter;
    /**
     * Start and finish date parts that seed the two date pickers; month is 1-based, as parsed from
     * "yyyy-MM-dd" text or formatted with "MM".
     */
    private int day;
    private int month;
    private int year;
    private int dayFinish;
    private int monthFinish;
    private int yearFinish;
    private String approverName = "";
    private MySelectDialog<ApproverListBean> dialogApprover;
    /**
     * saveValue returns at once while this is false. The remark watcher sets it, and so does
     * getSaveValue when no draft exists, so drafting starts with the first remark change or on a
     * fresh screen.
     */
    private boolean saveTag = false;//判断是否更改了数据  保存

    /**
     * 加班字典
     */
    private String workTypeId = "";

    /**
     * Both select dialogs are built in initOrg and initWorkType, and showResult rebuilds them if
     * they are still null when data arrives.
     */
    private CommonSelectDialog dialogOrg;//组织
    private CommonSelectDialog dialogWorkType;//工作类型
    /**
     * Hint put back into etTimes whenever an hour-based type makes the field editable again.
     */
    private String timeHint = "请输入加班时长";
    /**
     * Snapshots of etMoney and etTimes taken in beforeTextChanged. afterTextChanged writes them
     * back when it rejects the new text, and that write re-enters the watcher with text that
     * already passed before.
     */
    private String strMoney;
    private String strTimes;

    /**
     * 照片
     */
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();
    /**
     * Draws selectList in a four-column grid. The remaining-photo count elsewhere is 60 minus one
     * less than getItemCount.
     */
    private GridImageAdapters adapterPhoto;
    // 添加照片——————start——————
    private List<String> photoCamera;
    /**
     * The same limit of 60 also appears as a literal in iniPhoto and goAddOverTimePhoto; keep the
     * three in step when changing it.
     */
    private final int maxSelectPhoto = 60;
    /**
     * Photos of the form being edited. Entries with an empty pathUrl are skipped by every builder,
     * so only uploaded or loaded URLs reach requests and drafts.
     */
    public List<LocalMedia> selectList; //添加照片
    /**
     * Rebuilt by each onClickSubmit. The approver dialog's listener writes the chosen name into
     * its tvHandler while it exists.
     */
    private AddOvertimeDialog addOvertimeDialog;  // 选择审批人弹出框
    /**
     * Stays null until the "projectOrgList" result arrives; onOrg uses the null to decide whether
     * to fetch or to show the dialog.
     */
    List<ProjectOrgListBean> projectOrgListBeanList;

    /**
     * Created once in initEventAndData and only cleared or refilled afterwards. Its isChecked
     * flags mark the chosen people, and setAllPeoples hands it to the people dialog.
     */
    private List<SingleOrgEmpListBean> peoplesList;//人员数据
    private OvertimePeoplesToDialog dialogPeoples;//人员    自定义
    /**
     * Stays -1 when the intent lacks the extra, and then none of the mode branches in
     * initEventAndData or the mode-specific request branches run.
     */
    private int modelType = -1;
    private final int MODEL_TYPE_ADD = 0;
    private final int MODEL_TYPE_EDIT = 1;
    private final int MODEL_TYPE_SAVE = 2;
    /**
     * 0 means save and 1 means submit. onSubmit sets it from the clicked view, and the back-button
     * dialog in mode 1 forces 0. submit and submits use it together with modelType to pick the
     * request.
     */
    private int buttonType = 0;
    /**
     * Number of checked people, used as the multiplier in both totals; every path that changes the
     * selection resets it.
     */
    private int peoples;//参加人数
    /**
     * Copied from detailBeanAll in getValues; the requests themselves read the task id straight
     * from the beans.
     */
    private String taskId = "";
    /**
     * Stays false until the user confirms the server error dialog in showError, which sets it and
     * resubmits. It is sent as a top-level batch parameter and stored on code "1" forms.
     */
    private boolean repeatFlag = false;//是否重复加班
    private List<OvertimeDetailBean> addOverTimeGroupBeanList = new ArrayList<>();
    /**
     * Index of the listed form opened through the adapter's info callback. resetList replaces that
     * entry when event -1217 arrives and puts the index back to -1.
     */
    private int mPosition = -1;

    /**
     * Rebuilds the header after a form is added, deleted or its type or people change. Example:
     * with two finished forms, type code "3" and four checked people the header reads "加班单3 | 代班 |
     * 4人".
     */
    private void bottomType() {
        List<String> employeeIdList = new ArrayList<>();
        if (peoplesList != null) {
            for (int index = 0; index < peoplesList.size(); index++) {
                if (peoplesList.get(index).isChecked()) {
                    employeeIdList.add(peoplesList.get(index).getEmployeeId());
                }
            }
        }
        // Codes outside "1" to "5" leave the type part of the header empty.
        String workType = "";
        // 1-临时加班  2-法定节假日加班  3-代班
        if (StringUtils.equals("1", workTypeId)) {
            workType = "临时加班";
        } else if (StringUtils.equals("2", workTypeId)) {
            workType = "法定节假日加班";
        } else if (StringUtils.equals("3", workTypeId)) {
            workType = "代班";
        } else if (StringUtils.equals("4", workTypeId)) {
            workType = "休息日加班";
        } else if (StringUtils.equals("5", workTypeId)) {
            workType = "代班（按小时）";
        }
        // The delete row ends up visible only when the list holds at least one finished form; the
        // first call just above is always overridden by the if that follows.
        if (addOvertimeAdapter != null) {
            tvContents.setText("加班单" + (addOvertimeAdapter.getData().size() + 1) + " | " + workType + " | " + employeeIdList.size() + "人");
            linDel.setVisibility(View.VISIBLE);
            if (addOvertimeAdapter.getData().size() > 0) {
                linDel.setVisibility(View.VISIBLE);
            } else {
                linDel.setVisibility(View.GONE);
            }
        } else {
            tvContents.setText("加班单1 | " + workType + " | " + employeeIdList.size() + "人");
            linDel.setVisibility(View.GONE);
        }

    }

    /**
     * 当前所有加班单（已添加的加上正在编辑的）
     */
    private List<OvertimeListBean> check() {
        // Builds the current side of the change check: one bean per finished form, then one bean
        // made from the live widgets as the last element, matching the order checks uses for
        // detailBeanAll. overtimes is filled from overtimeCalc.
        List<OvertimeListBean> overtimeListBeanList = new ArrayList<>();
        for (OvertimeDetailBean item : addOverTimeGroupBeanList) {
            OvertimeListBean overtimeListBean = new OvertimeListBean();
            overtimeListBean.setOrgId(item.getOrgId());
            overtimeListBean.setOvertimeDate(item.getOvertimeDate());
            overtimeListBean.setOvertimes(item.getOvertimeCalc());
            overtimeListBean.setOvertimeCalc(item.getOvertimeCalc());
            overtimeListBean.setOvertimeDays(item.getOvertimeDays());
            overtimeListBean.setStartOvertime(item.getStartOvertime());
            overtimeListBean.setEndOvertime(item.getEndOvertime());
            overtimeListBean.setOvertimeSalary(item.getOvertimeSalary());
            overtimeListBean.setOvertimeType(item.getOvertimeTypeCode());
            overtimeListBean.setOvertimeMode(item.getOvertimeMode());
            overtimeListBean.setRemark(item.getRemark());
            overtimeListBean.setEmployeeIdList(item.getEmployeeIdList());
            overtimeListBean.setImgUrlList(item.getImgList());
            overtimeListBean.setImgList(item.getImgList());
            overtimeListBeanList.add(overtimeListBean);
        }

        // Only checked people go into the id and member lists; the members are always flagged red
        // here.
        List<String> employeeIdList = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeanList = new ArrayList<>();
        if (peoplesList != null) {
            for (int index = 0; index < peoplesList.size(); index++) {
                if (peoplesList.get(index).isChecked()) {
                    employeeIdList.add(peoplesList.get(index).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean item=new OvertimeDetailBean.OverTimeMemberListNewBean();
                    item.setRed(true);
                    item.setAvgOvertimeHours(peoplesList.get(index).getAvgOvertimeHours());
                    item.setEmployeeId(peoplesList.get(index).getEmployeeId());
                    item.setEmployeeName(peoplesList.get(index).getEmployeeName());
                    overTimeMemberListNewBeanList.add(item);
                }
            }
        }
        // Photo paths that are empty are dropped, so a form with only placeholder entries gets no
        // image list.
        List<String> stringList = new ArrayList<>();
        for (int index = 0; index < selectList.size(); index++) {
            if (!StringUtils.isEmpty(selectList.get(index).getPathUrl())) {
                stringList.add(selectList.get(index).getPathUrl());
            }
        }
        OvertimeDetailBean overTimeDetailBean = new OvertimeDetailBean();
        overTimeDetailBean.setOrgId(orgId);
        overTimeDetailBean.setOverTimeMemberListNew(overTimeMemberListNewBeanList);
        overTimeDetailBean.setEmployeeIdList(employeeIdList);
        overTimeDetailBean.setOvertimeDate(tvDate.getText().toString());
        overTimeDetailBean.setOvertimeEndDate(tvFinishDate.getText().toString());
        overTimeDetailBean.setOvertimeTypeCode(workTypeId);
        overTimeDetailBean.setOvertimeTypeName(tvWorkType.getText().toString());
        // radio0 maps to mode "1" and anything else to mode "2", the same mapping that saveValue,
        // submits and onAdd use.
        overTimeDetailBean.setOvertimeMode((rgModel.getCheckedRadioButtonId() == R.id.radio0) ? "1" : "2");
        // The repeat flag is stored only for type code "1"; other types leave the bean's value
        // untouched.
        if (workTypeId.equals("1")) {// 临时加班
            overTimeDetailBean.setRepeatFlag(repeatFlag);//是否重复加班
        }
        // Start, end and hour values are kept only for codes "1" and "5" in radio0. Every other
        // mix stores etTimes as days, including a code "1" form in money mode.
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overTimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overTimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overTimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overTimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overTimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overTimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else {
            overTimeDetailBean.setOvertimeDays(etTimes.getText().toString());
        }
        // Salary is read only in money mode, so a stale etMoney value in duration mode is ignored.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            overTimeDetailBean.setOvertimeSalary(etMoney.getText().toString());
        }
        // With no photos the image list is left unset instead of set to an empty list.
        if (!ObjectUtils.isEmpty(stringList)) {
            overTimeDetailBean.setImgList(stringList);
        }
        overTimeDetailBean.setRemark(etRemark.getText().toString());

        OvertimeListBean overtimeListBean = new OvertimeListBean();
        overtimeListBean.setOrgId(overTimeDetailBean.getOrgId());
        overtimeListBean.setOvertimeDate(overTimeDetailBean.getOvertimeDate());
        overtimeListBean.setOvertimes(overTimeDetailBean.getOvertimeCalc());
        overtimeListBean.setOvertimeCalc(overTimeDetailBean.getOvertimeCalc());
        overtimeListBean.setOvertimeDays(overTimeDetailBean.getOvertimeDays());
        overtimeListBean.setStartOvertime(overTimeDetailBean.getStartOvertime());
        overtimeListBean.setEndOvertime(overTimeDetailBean.getEndOvertime());
        overtimeListBean.setOvertimeSalary(overTimeDetailBean.getOvertimeSalary());
        overtimeListBean.setOvertimeType(overTimeDetailBean.getOvertimeTypeCode());
        overtimeListBean.setOvertimeMode(overTimeDetailBean.getOvertimeMode());
        overtimeListBean.setRemark(overTimeDetailBean.getRemark());
        overtimeListBean.setEmployeeIdList(overTimeDetailBean.getEmployeeIdList());
        overtimeListBean.setImgUrlList(overTimeDetailBean.getImgList());
        overtimeListBean.setImgList(overTimeDetailBean.getImgList());
        overtimeListBeanList.add(overtimeListBean);
        return overtimeListBeanList;
    }

    /**
     * Returns true only when both lists have the same length and each pair of forms matches field
     * by field. StringUtils.equals counts two nulls as equal. Employee lists are not compared, so
     * changing only the people reads as unchanged. The back button in mode 1 uses the result to
     * skip the save prompt.
     */
    private boolean checkToValues() {//判断是否有修改
        // check and checks are rebuilt on every call, so each comparison re-reads the current
        // widgets.
        if (check().size() == checks().size()) {
            for (int i = 0; i < checks().size(); i++) {
                if (!StringUtils.equals(check().get(i).getOrgId(), checks().get(i).getOrgId())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeDate(), checks().get(i).getOvertimeDate())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeCalc(), checks().get(i).getOvertimeCalc())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeDays(), checks().get(i).getOvertimeDays())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getStartOvertime(), checks().get(i).getStartOvertime())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getEndOvertime(), checks().get(i).getEndOvertime())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeSalary(), checks().get(i).getOvertimeSalary())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeTypeCode(), checks().get(i).getOvertimeTypeCode())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getOvertimeMode(), checks().get(i).getOvertimeMode())) {
                    return false;
                }
                if (!StringUtils.equals(check().get(i).getRemark(), checks().get(i).getRemark())) {
                    return false;
                }
                // Images are compared as Gson JSON, so order matters, and a null list ("null")
                // differs from an empty one ("[]").
                if (!StringUtils.equals(new Gson().toJson(check().get(i).getImgList()), new Gson().toJson(checks().get(i).getImgList()))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 原有加班单（来自 detailBeanAll）
     */
    private List<OvertimeListBean> checks() {
        // Builds the saved side of the change check from detailBeanAll's form list. Employee ids
        // come from each form's member list rather than its id list. The result is empty when
        // detailBeanAll has no forms.
        List<OvertimeListBean> overtimeListBeanList = new ArrayList<>();
        if (detailBeanAll != null) {
            if (detailBeanAll.getOvertimeList().size() > 0) {
                for (OvertimeDetailBean item : detailBeanAll.getOvertimeList()) {
                    OvertimeListBean overtimeListBean = new OvertimeListBean();
                    List<String> peoplesId = new ArrayList<>();
                    if (item.getOverTimeMemberListNew() != null) {
                        for (int i = 0; i < item.getOverTimeMemberListNew().size(); i++) {
                            peoplesId.add(item.getOverTimeMemberListNew().get(i).getEmployeeId());
                        }
                    }
                    overtimeListBean.setEmployeeIdList(peoplesId);
                    overtimeListBean.setOrgId(item.getOrgId());
                    overtimeListBean.setOvertimeDate(item.getOvertimeDate());
                    overtimeListBean.setOvertimes(item.getOvertimeCalc());
                    overtimeListBean.setOvertimeCalc(item.getOvertimeCalc());
                    overtimeListBean.setOvertimeDays(item.getOvertimeDays());
                    overtimeListBean.setStartOvertime(item.getStartOvertime());
                    overtimeListBean.setEndOvertime(item.getEndOvertime());
                    overtimeListBean.setOvertimeSalary(item.getOvertimeSalary());
                    overtimeListBean.setOvertimeType(item.getOvertimeTypeCode());
                    overtimeListBean.setOvertimeMode(item.getOvertimeMode());
                    overtimeListBean.setRemark(item.getRemark());
                    overtimeListBean.setImgUrlList(item.getImgList());
                    overtimeListBean.setImgList(item.getImgList());
                    overtimeListBeanList.add(overtimeListBean);
                }
            }
        }
        return overtimeListBeanList;
    }

    /**
     * Keeps the "n/200" counter in step with the remark text. It also turns drafting on, so
     * defaultValue's setText on the remark enables and writes the draft too.
     */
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
                String str = StrUtil.getDefaultValue(etRemark.getText());
                int inputCount = str.length();
                countTextView.setText(inputCount + "/" + 200);
                saveTag = true;
                saveValue();
            }
        });
    }

    // 填充默认值
    private void defaultValue() {
        // Copies detailBean into every widget: header, org, people, dates, type, mode, times,
        // money, photos and remark. detailBean must be set first, and iniPhoto must already have
        // run because photos are appended to selectList.
        String contentText;
        if (StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
            contentText = "";
        } else {
            contentText = detailBean.getOvertimeTypeName();
        }
        String contentText2;
        // The people count in the header comes from the member list; a null list shows "0人".
        if (detailBean.getOverTimeMemberListNew() == null) {
            contentText2 = "0人";
        } else {
            contentText2 = detailBean.getOverTimeMemberListNew().size() + "人";
        }
        String contentText3;
        // The header number is the finished-form count plus one, because the form shown here comes
        // after them.
        if (addOvertimeAdapter != null) {
            contentText3 = "" + (addOvertimeAdapter.getData().size() + 1);
            if (addOvertimeAdapter.getData().size() > 0) {
                linDel.setVisibility(View.VISIBLE);
            } else {
                linDel.setVisibility(View.GONE);
            }
        } else {
            linDel.setVisibility(View.GONE);
            contentText3 = "1";
        }
        tvContents.setText("加班单" + contentText3 + " | " + contentText + " | " + contentText2);
        tvOrg.setText(detailBean.getOrgName());
        orgId = detailBean.getOrgId();
        // peoples must match the member list so the totals computed by onModel and the watchers
        // use the right multiplier.
        peoples = ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())? 0:detailBean.getOverTimeMemberListNew().size();
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())?"":
                detailBean.getOverTimeMemberListNew().size() + "人");
        if (ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        } else {
            // setPeoples renders the names and marks red members in red.
            setPeoples(detailBean.getOverTimeMemberListNew());
        }
        // Dates are read by position from "yyyy-MM-dd" text: characters 0-4 give the year, 5-7 the
        // month and 8-10 the day. Shorter or empty text falls back to today for both the picker
        // fields and the label.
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
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        }
        tvWorkType.setText(detailBean.getOvertimeTypeName());
        workTypeId = detailBean.getOvertimeTypeCode();
        // Day-based codes show the finish date and lock etTimes for the computed day count. Code
        // "1", code "5" and a null code keep the field editable with the hour hint.
        if(detailBean.getOvertimeTypeCode()!=null&&!detailBean.getOvertimeTypeCode().equals("1")&&!detailBean.getOvertimeTypeCode().equals("5")){
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        }else if(detailBean.getOvertimeTypeCode()!=null&&!detailBean.getOvertimeTypeCode().equals("5")){
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);
        }else {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);
        }
        // All four rows are hidden first so that the onModel call chosen below alone decides which
        // of them reappear.
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);
        // No type code hides the mode row, which onAdd and onClickSubmit then report as a missing
        // mode. rgModel.check also fires the radio listener from initModel when the checked button
        // changes, which applies the layout a second time and saves.
        if(StringUtils.isEmpty(workTypeId)){
            linModel.setVisibility(View.GONE);
        }else if (workTypeId.equals("1")) {
            linModel.setVisibility(View.VISIBLE);
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel0();
                    // The stored start, end and hours are written after onModel0, because onModel0
                    // clears etTimes through getTimeDay and then recomputes it from the time
                    // labels.
                    if(!StringUtils.isEmpty(detailBean.getStartOvertime())){
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }
                    if(!StringUtils.isEmpty(detailBean.getEndOvertime())){
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    if(!StringUtils.isEmpty(detailBean.getOvertimeCalc())){
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
        }else if (workTypeId.equals("5")) {
            linModel.setVisibility(View.VISIBLE);
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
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
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel1();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel0();
            }
        } else {
            linModel.setVisibility(View.VISIBLE);
            if(detailBean.getOvertimeMode()!=null){
                if(detailBean.getOvertimeMode().equals("1")){
                    rgModel.check(R.id.radio0);
                    onModel2();
                }else if(detailBean.getOvertimeMode().equals("2")){
                    rgModel.check(R.id.radio1);
                    onModel3();
                }
            }else {
                rgModel.check(R.id.radio0);
                onModel2();
            }
        }
        // Hour-based codes load etTimes from overtimeCalc. Other codes load it from overtimeDays
        // and hide the start and end time rows.
        if (detailBean.getOvertimeTypeCode().equals("1")) {
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? ""
                    : detailBean.getOvertimeCalc());
        } else if(detailBean.getOvertimeTypeCode().equals("5")) {
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? ""
                    : detailBean.getOvertimeCalc());
        }else{
            tvTimeUnit.setText("天");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? ""
                    : detailBean.getOvertimeDays());
        }
        etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary()) ?
                "" : detailBean.getOvertimeSalary());
        // offset marks where the new URLs start in selectList, so index j maps back to image j -
        // offset. Example: with 2 photos already present and 3 new URLs, positions 2-4 match
        // images 0-2. A URL equal to a photo item's getFileMinUrl is replaced by a tagged entry
        // carrying its upload time. photoList is preferred over photoLists.
        if (!ObjectUtils.isEmpty(detailBean.getImgList())) {
            int offset = selectList.size();
            for (int j = 0; j < detailBean.getImgList().size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(detailBean.getImgList().get(j));
                selectList.add(localMedia);
            }

            if (!ObjectUtils.isEmpty(detailBean.getPhotoList()) &&
                    detailBean.getPhotoList().size() > 0) {
                photoLists.addAll(detailBean.getPhotoList());
                for (int j = offset; j < selectList.size(); j++) {
                    for (OvertimeOrgPhotoItemBean photoBean : detailBean.getPhotoList()) {
                        if (StringUtils.equals(detailBean.getImgList().get(j - offset),
                                photoBean.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl("" + photoBean.getFileMinUrl());
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(photoBean.getUploadTime());
                            selectList.set(j, localMedia);
                        }
                    }
                }
            } else if (!ObjectUtils.isEmpty(detailBean.getPhotoLists()) &&
                    detailBean.getPhotoLists().size() > 0) {
                photoLists.addAll(detailBean.getPhotoLists());
                for (int j = offset; j < selectList.size(); j++) {
                    for (OvertimeOrgPhotoItemBean photoBean : detailBean.getPhotoLists()) {
                        if (StringUtils.equals(detailBean.getImgList().get(j - offset),
                                photoBean.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl("" + photoBean.getFileMinUrl());
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(photoBean.getUploadTime());
                            selectList.set(j, localMedia);
                        }
                    }
                }
            }
        }
        // One refresh after all entries are appended and replaced.
        adapterPhoto.notifyDataSetChanged();
        etRemark.setText(!StringUtils.isEmpty(detailBean.getRemark()) ? detailBean.getRemark() : "");
    }

    // 加班类型
    private void getOvertimeType() {
        // The answer is handled by the "codeGetOvertimeType" branch of showResult.
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_TYPE);
        mPresenter.getOvertimeType(httpParams);
    }

    // 获取审批人
    private void getApproverList() {
        // Asks for holders of the OVERTIME_APPROVER role, with selfIncludeFlag "1" also sent; the
        // answer fills dialogApprover in showResult.
        List<String> list = new ArrayList<>();
        list.add("OVERTIME_APPROVER");
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        httpParams.put("roleCodeList", list);
        httpParams.put("selfIncludeFlag", "1");
        mPresenter.getApproverList(httpParams);
    }

    /**
     * Returns the live list as a raw List, so callers cast its elements and any change they make
     * goes straight into the finished forms.
     */
    public static List getAddOverTimeGroupBeanList(AddOvertimeToActivity addOvertimeToActivity) {
        return addOvertimeToActivity.addOverTimeGroupBeanList;
    }

    public static AddOvertimeAdapter getAddOvertimeAdapter(AddOvertimeToActivity addOvertimeToActivity) {
        return addOvertimeToActivity.addOvertimeAdapter;
    }

    public static AddOvertimeDialog getAddOvertimeDialog(AddOvertimeToActivity addOvertimeToActivity) {
        return addOvertimeToActivity.addOvertimeDialog;
    }

    /**
     * Formats the current time with the pattern and parses it as an int; for example "MM" yields
     * 1-12 because the leading zero is lost in parsing.
     */
    private int getIntDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String dateStr = sdf.format(new Date());
        return Integer.parseInt(dateStr);
    }

    /**
     * Turns "HH:mm" into minutes since midnight: "08:30" gives 510 and "24:00" gives 1440. Empty
     * text, text without a colon or a single part gives 0. Parts that are not numbers throw
     * NumberFormatException.
     */
    private int getMinuteDate(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        if (!time.contains(":")) {
            return 0;
        } else {
            String[] divideHourAndMinute = time.split(":");
            if (ObjectUtils.isEmpty(divideHourAndMinute)) {
                return 0;
            }

            if (divideHourAndMinute.length < 2) {
                return 0;
            }
            int hour = Integer.parseInt(divideHourAndMinute[0]);
            int minute = Integer.parseInt(divideHourAndMinute[1]);
            return hour * 60 + minute;
        }
    }

    // 获取机构人员
    private void getPeoplesList() {
        // The employee list depends on both the org and the start date, so it is requested with
        // the current label text of each.
        HttpParams httpParams = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        httpParams.put("groupId", orgId);
        httpParams.put("searchDate", tvDate.getText().toString());
        mPresenter.getSingleOrgEmpList(httpParams);
    }

    // 总钱数
    private void getTotalMoney() {
        // BigDecimal keeps decimal amounts exact: 3 people × "120.5" gives 361.50, rounded half-up
        // to two places. An empty amount clears the total.
        if (peoples >= 0 && !StringUtils.isEmpty(etMoney.getText().toString())) {
            BigDecimal totalMoney = new BigDecimal("" + peoples).multiply(new BigDecimal
                    (etMoney.getText().toString()));
            totalMoney = totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalMoney.setText(totalMoney.toString());
        } else {
            tvTotalMoney.setText("");
        }
    }

    // 天数
    private void getTimeDay() {
        // Counts days inclusively: the same start and finish date give a span of 0 and the text
        // "1", and two days apart gives "3". abs makes the order irrelevant. A hidden finish row
        // or an empty date clears etTimes instead.
        String startTime = tvDate.getText().toString();
        String finsihTime = tvFinishDate.getText().toString();
        if (linFinishDate.getVisibility() != View.VISIBLE || StringUtils.isEmpty(startTime) ||
                StringUtils.isEmpty(finsihTime)) {
            etTimes.setText("");
        } else {
            long milliSeconds = TimeUtils.getTimeSpan(startTime, finsihTime,
                    new SimpleDateFormat("yyyy-MM-dd"),
                    TimeConstants.DAY);
            int day = (int) Math.abs(milliSeconds);
            etTimes.setText("" + (day + 1));
        }
    }

    //获取缓存的数据
    private void getSaveValue() {
        // Reads the draft list written by saveValue. With more than one entry, every entry goes
        // into the finished-form list and the last is then removed again, so 3 entries leave 2
        // listed. The last entry always becomes detailBean and is loaded through defaultValue.
        String saveValue = SPUtils.getInstance().getString("saveOverTime", "");
        if (!StringUtils.isEmpty(saveValue)) {
            Gson gson = new Gson();
            List<OvertimeListBean> listBeans = gson.fromJson(saveValue, new TypeToken<List<OvertimeListBean>>() {
            }.getType());
            if(listBeans.size()!=1) {
                for (OvertimeListBean bean : listBeans) {
                    OvertimeDetailBean detailBean = new OvertimeDetailBean();
                    detailBean.setOrgId(bean.getOrgId());
                    detailBean.setOverTimeMemberListNew(bean.getOverTimeMemberListNew());
                    detailBean.setEmployeeIdList(bean.getEmployeeIdList());
                    detailBean.setOvertimeDate(bean.getOvertimeDate());
                    detailBean.setOvertimeTypeCode(bean.getOvertimeTypeCode());
                    detailBean.setOvertimeTypeName(bean.getOvertimeTypeName());
                    detailBean.setOvertimeMode(bean.getOvertimeMode());
                    detailBean.setOvertimeCalc(bean.getOvertimeCalc());
                    detailBean.setStartOvertime(bean.getStartOvertime());
                    detailBean.setEndOvertime(bean.getEndOvertime());
                    detailBean.setOvertimeDays(bean.getOvertimeDays());
                    detailBean.setOvertimeSalary(bean.getOvertimeSalary());
                    detailBean.setImgList(bean.getImgList());
                    detailBean.setRemark(bean.getRemark());
                    detailBean.setOvertimeEndDate(bean.getOvertimeEndDate());
                    detailBean.setPhotoLists(bean.getPhotoLists());
                    detailBean.setPhotoList(bean.getPhotoList());
                    addOverTimeGroupBeanList.add(detailBean);
                }
                addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
                addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
            }

            // The last draft entry is the form that was being edited when the draft was written.
            OvertimeDetailBean detailBean = new OvertimeDetailBean();
            detailBean.setOrgId(listBeans.get(listBeans.size() - 1).getOrgId());
            detailBean.setOverTimeMemberListNew(listBeans.get(listBeans.size() - 1).getOverTimeMemberListNew());
            detailBean.setEmployeeIdList(listBeans.get(listBeans.size() - 1).getEmployeeIdList());
            detailBean.setOvertimeDate(listBeans.get(listBeans.size() - 1).getOvertimeDate());
            detailBean.setOvertimeTypeCode(listBeans.get(listBeans.size() - 1).getOvertimeTypeCode());
            detailBean.setOvertimeTypeName(listBeans.get(listBeans.size() - 1).getOvertimeTypeName());
            detailBean.setOvertimeMode(listBeans.get(listBeans.size() - 1).getOvertimeMode());
            detailBean.setOvertimeCalc(listBeans.get(listBeans.size() - 1).getOvertimeCalc());
            detailBean.setStartOvertime(listBeans.get(listBeans.size() - 1).getStartOvertime());
            detailBean.setEndOvertime(listBeans.get(listBeans.size() - 1).getEndOvertime());
            detailBean.setOvertimeDays(listBeans.get(listBeans.size() - 1).getOvertimeDays());
            detailBean.setOvertimeSalary(listBeans.get(listBeans.size() - 1).getOvertimeSalary());
            detailBean.setImgList(listBeans.get(listBeans.size() - 1).getImgList());
            detailBean.setRemark(listBeans.get(listBeans.size() - 1).getRemark());
            detailBean.setOvertimeEndDate(listBeans.get(listBeans.size() - 1).getOvertimeEndDate());
            detailBean.setPhotoLists(listBeans.get(listBeans.size() - 1).getPhotoLists());
            this.detailBean = detailBean;
            // orgId is set before defaultValue so the later org result can match it in the mode 0
            // branch of showResult.
            this.orgId = detailBean.getOrgId();
            defaultValue();
        } else {
            // With no draft, drafting starts at once and both date pickers and labels start at
            // today.
            saveTag = true;
            year = getIntDate("yyyy");
            month = getIntDate("MM");
            day = getIntDate("dd");
            tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            yearFinish = getIntDate("yyyy");
            monthFinish = getIntDate("MM");
            dayFinish = getIntDate("dd");
            tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

        }

    }

    // 项目部机构
    private void getProjectOrgList() {
        // The "projectOrgList" tag passed here is the one showResult matches on.
        HttpParams httpParams = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        httpParams.put("queryType", "0");
        httpParams.put("showSelf", true);
        httpParams.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(httpParams, "projectOrgList");
    }

    /**
     * Creates selectList and photoCamera, so it must run before getSaveValue or getValues append
     * photos to selectList.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridImageAdapters(this, selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Menu index 0 opens the overtime photo album screen, 1 the camera and 2 the
                // gallery. The gallery allowance is 60 minus one less than the item count: a count
                // of 11 leaves 50.
                final List<String> list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),
                        StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album));
                final CommonBottomChooseDialog commonBottomChooseDialog = new CommonBottomChooseDialog(atys);
                commonBottomChooseDialog.setOnItemClickLister(i -> {
                    if (i == 0) {
                        openOvertimePhoto(AddOvertimeToActivity.this);
                    } else if (i == 1) {
                        takeSystemPhoto();
                    } else if (i == 2) {
                        int max = 60 - (getAdapterPhoto(AddOvertimeToActivity.this).getItemCount() - 1);
                        selectPhotoFromAlbum(ImageSelectorActivity
                                .createIntent(atys, max, 1, false,
                                        true, true));
                    }
                });
                commonBottomChooseDialog.show();
                commonBottomChooseDialog.setList(list);
            }
        });
        adapterPhoto.setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        // This callback only saves the draft after a deletion.
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int p) {
                persistValues(AddOvertimeToActivity.this);
            }
        });
        // Builds a preview list from the URL form of each path and opens the viewer at the tapped
        // position; repeated taps are ignored.
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectList.size() > 0) {
                    List<LocalMedia> listImg = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        listImg.add(new LocalMedia(0, "", "",
                                ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                    }
                    new CommonImageDialog(AddOvertimeToActivity.this, listImg, position).show();
                }
            }
        });
    }


    /**
     * Hour-based codes in radio0 multiply people by hours: 4 × 2.5 gives 10.00. Every other mix
     * treats the value as days of 8 hours: 3 people × 2 days × 8 gives 48.00. An empty duration
     * clears the total.
     */
    private void getTotalTimes() {
        if (peoples >= 0 && !StringUtils.isEmpty(etTimes.getText().toString())) {
            BigDecimal b1 = new BigDecimal(peoples + "");
            BigDecimal b2 = new BigDecimal(etTimes.getText().toString());
            BigDecimal totalTimes = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);

            if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                totalTimes = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                totalTimes = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                BigDecimal b3 = new BigDecimal("8");
                totalTimes = b1.multiply(b2).multiply(b3).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            tvTotalTimes.setText(totalTimes.toString());
        } else {
            tvTotalTimes.setText("");
        }
    }

    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isCheck, List<String> path) {
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                // The single-file callback only hands the file to LuBanCompressHelper; the upload
                // happens in the list callback below.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                // Sends the compressed files as multipart parts, with isShow "1" for camera shots
                // and "0" for picked ones, the stored "lon,lat" position, address, user name and
                // the time as "yyyy-MM-dd HH:mm". The URLs come back in the "uploadPhoto" branch
                // of showResult.
                List<MultipartBody.Part> params = FileUtil.file2Parts(files);
                HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                String SIMPLE_FORMAT = "yyyy-MM-dd HH:mm";
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                String position = locationInfo.getLon() + "," + locationInfo.getLat();
                httpParams.put("isShow", isCheck ? "1" : "0");
                httpParams.put("position", position);
                httpParams.put("address", locationInfo.getAddress());
                httpParams.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat(SIMPLE_FORMAT)));
                mPresenter.uploadPhotos(params, httpParams, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Loads a to-do item in modes 1 and 2. With several forms, each is copied into the list with
     * ids taken from its member list, and the last copy is then removed. The last original form is
     * always shown in the widgets. With no forms, nothing is loaded.
     */
    private void getValues() {
        if (!ObjectUtils.isEmpty(detailBeanAll.getOvertimeList())
                && detailBeanAll.getOvertimeList().size() > 0) {
            taskId = detailBeanAll.getTaskId();
            if (detailBeanAll.getOvertimeList().size() != 1) {
                for (OvertimeDetailBean timeDetailBean : detailBeanAll.getOvertimeList()) {
                    OvertimeDetailBean bean = new OvertimeDetailBean();
                    bean.setOrgId(timeDetailBean.getOrgId());
                    //待确认人员赋值
                    bean.setOverTimeMemberListNew(timeDetailBean.getOverTimeMemberListNew());
                    List<String> peopleListConfirm = new ArrayList<>();
                    if (timeDetailBean.getOverTimeMemberListNew() != null) {
                        for (int i = 0; i < timeDetailBean.getOverTimeMemberListNew().size(); i++) {
                            peopleListConfirm.add(timeDetailBean.getOverTimeMemberListNew().get(i).getEmployeeId());
                        }
                    }
                    bean.setEmployeeIdList(peopleListConfirm);
                    bean.setOvertimeDate(timeDetailBean.getOvertimeDate());
                    bean.setOvertimeTypeCode(timeDetailBean.getOvertimeTypeCode());
                    bean.setOvertimeTypeName(timeDetailBean.getOvertimeTypeName());
                    bean.setOvertimeMode(timeDetailBean.getOvertimeMode());
                    bean.setOvertimeCalc(timeDetailBean.getOvertimeCalc());
                    bean.setStartOvertime(timeDetailBean.getStartOvertime());
                    bean.setEndOvertime(timeDetailBean.getEndOvertime());
                    bean.setOvertimeDays(timeDetailBean.getOvertimeDays());
                    bean.setOvertimeSalary(timeDetailBean.getOvertimeSalary());
                    bean.setImgList(timeDetailBean.getImgList());
                    bean.setRemark(timeDetailBean.getRemark());
                    bean.setOvertimeEndDate(timeDetailBean.getOvertimeEndDate());
                    bean.setTaskId(timeDetailBean.getTaskId());

                    addOverTimeGroupBeanList.add(bean);
                }
                //最后一条加班单由当前页面显示，不放入列表
                addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);

                addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
            }
            //赋值
            detailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
            defaultValue();
        }
    }

    public static String getApproverId(AddOvertimeToActivity activity) {
        return activity.approverId;
    }

    public static MySelectDialog getDialogApprover(AddOvertimeToActivity activity) {
        return activity.dialogApprover;
    }

    /**
     * Builds the finished-form list; each row can be deleted after a confirmation or opened in
     * AddOvertimesActivity.
     */
    private void initAdapter() {
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        addOvertimeAdapter = new AddOvertimeAdapter(new IAddOverTimeAdapter() {
            @Override
            public void delete(int position) {
                final PubDialog pubDialog = new PubDialog(AddOvertimeToActivity.this);
                pubDialog.setTitle("提示");
                pubDialog.setMessage("您确定是否删除加班单!");
                pubDialog.setCancel("取消");
                pubDialog.setConfirm("确定");
                pubDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        pubDialog.dismiss();
                        // Removing by position from the backing list, then refreshing the header
                        // and the draft, keeps the counts in the header and in the draft in step
                        // with the rows.
                        getAddOverTimeGroupBeanList(AddOvertimeToActivity.this).remove(position);
                        getAddOvertimeAdapter(AddOvertimeToActivity.this).notifyDataSetChanged();
                        refreshBottomType(AddOvertimeToActivity.this);
                        persistValues(AddOvertimeToActivity.this);
                    }
                });
                pubDialog.show();
            }

            @Override
            public void info(int position) {
                // The position is stored so that resetList can put the edited form back in the
                // same row.
                setPosition(AddOvertimeToActivity.this, position);
                OvertimeDetailBean bean = getAddOvertimeAdapter(AddOvertimeToActivity.this)
                        .getData().get(position);
                Bundle bundle = new Bundle();
                // The row opens in mode 1 only when this screen is in mode 1, and in mode 2
                // otherwise, including new entries in mode 0.
                if (getModelType(AddOvertimeToActivity.this) == 1) {
                    bundle.putInt("modelType", 1);
                } else {
                    bundle.putInt("modelType", 2);
                }
                bundle.putSerializable("bean", bean);
                readyGo(AddOvertimesActivity.class, bundle);
            }
        });
        rvList.setAdapter(addOvertimeAdapter);
    }

    /**
     * A single-choice approver list without search. A pick sets the label, id and name and copies
     * the name into the confirm dialog when one exists.
     */
    private void initApprover() {
        dialogApprover = new MySelectDialog(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                ApproverListBean bean = (ApproverListBean) list.get(position);
                tvApprover.setText(bean.getHandlerEmpName());
                setApproverId(AddOvertimeToActivity.this, bean.getHandlerEmpId());
                setApproverName(AddOvertimeToActivity.this, bean.getHandlerEmpName());
                if (getAddOvertimeDialog(AddOvertimeToActivity.this) != null) {
                    getAddOvertimeDialog(AddOvertimeToActivity.this).tvHandler.setText(bean.getHandlerEmpName());
                }

            }
        });
    }

    /**
     * Totals follow the people count for the checked mode, and the radio listener lays out the
     * screen for the mode and type and then saves the draft.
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
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    loadTotalTimes(AddOvertimeToActivity.this);
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    loadTotalMoney(AddOvertimeToActivity.this);
                }
                persistValues(AddOvertimeToActivity.this);
            }
        });
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hour-based codes "1" and "5" use onModel0 and onModel1; every other code uses
                // the day layouts onModel2 and onModel3.
                if (checkedId == R.id.radio0) {
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        runModel0(AddOvertimeToActivity.this);
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        runModel0(AddOvertimeToActivity.this);
                    } else {
                        runModel2(AddOvertimeToActivity.this);
                    }
                } else if (checkedId == R.id.radio1) {
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        runModel1(AddOvertimeToActivity.this);
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        runModel1(AddOvertimeToActivity.this);
                    } else {
                        runModel3(AddOvertimeToActivity.this);
                    }
                }
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    /**
     * Opens the overtime photo album screen with the checked people, a date and the number of
     * photos still allowed. Codes "3" and "4" use the finish date, and all others use the start
     * date.
     */
    private void goAddOverTimePhoto() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // A hidden people label means no one is selected, so the album screen is not opened.
        if (tvPeoples.getVisibility() == View.GONE) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        String dateTime = "";
        if (peoplesList != null && peoplesList.size() > 0) {
            ArrayList<SingleOrgEmpListBean> list = new ArrayList<>();
            for (SingleOrgEmpListBean singleOrgEmpListBean : peoplesList) {
                if (singleOrgEmpListBean.isChecked()) {
                    list.add(singleOrgEmpListBean);
                }
            }
            bundle.putSerializable("employeeIdList", list);
        }
        if (workTypeId.equals("3") || workTypeId.equals("4")) {
            dateTime = tvFinishDate.getText().toString();
            if (StringUtils.isEmpty(dateTime)) {
                ToastUtils.show("请选择结束时间后选择加班相册集");
                return;
            }
        } else {
            dateTime = tvDate.getText().toString();
            if (StringUtils.isEmpty(dateTime)) {
                ToastUtils.show("请选择开始时间后选择加班相册集");
                return;
            }
        }
        bundle.putString("overtimeDate", dateTime);
        // The allowance is 60 minus one less than the item count and never goes below 0.
        if (60 - (adapterPhoto.getItemCount() - 1) > 0) {
            bundle.putInt("max", 60 - (adapterPhoto.getItemCount() - 1));
        } else {
            bundle.putInt("max", 0);
        }
        ARouter.getInstance().build("/message/overTimePhotosActivity")
                .with(bundle).navigation(atys);
    }



    /**
     * Checks each edit of the duration and the amount against format rules. A rejected edit shows
     * a toast and restores the pre-edit snapshot, then the caret moves to the end and the total is
     * recomputed.
     */
    private void initModelEt() {
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setStrTimes(AddOvertimeToActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String str = s.toString();
                    // Codes "1" and "5" only cap the value at 24, so "25" is rolled back. Text
                    // that is not a number throws and is caught below, leaving it as typed.
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        if (!StringUtils.isEmpty(str) && Float.valueOf(str) > 24) {//为空不校验
                            MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "填写不能超过24小时");
                            etTimes.setText(getStrTimes(AddOvertimeToActivity.this));
                        }
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        if (!StringUtils.isEmpty(str) && Float.valueOf(str) > 24) {//为空不校验
                            MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "填写不能超过24小时");
                            etTimes.setText(getStrTimes(AddOvertimeToActivity.this));
                        }
                    } else if (str.startsWith(".")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以小数点开头");
                        etTimes.setText(getStrTimes(AddOvertimeToActivity.this));
                    } else if (str.startsWith("00")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以00开头");
                        etTimes.setText(getStrTimes(AddOvertimeToActivity.this));
                    } else if (str.indexOf(".") != str.lastIndexOf(".")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "只能有一个小数点");
                        etTimes.setText(getStrTimes(AddOvertimeToActivity.this));
                    } else if (str.contains(".") && str.substring(str.lastIndexOf(".") + 1).length() >= 2) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "小数点后只能有一位小数");
                        etTimes.setText(getStrTimes(AddOvertimeToActivity.this));
                    } else if (str.length() >= 2 && str.startsWith("0") && !(str.charAt(1) + "").equals(".")) {
                        MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "0后面只能是小数点");
                        etTimes.setText(getStrTimes(AddOvertimeToActivity.this));
                    }

                    etTimes.setSelection(etTimes.getText().toString().length());

                    // The duration watcher recomputes the total but does not save the draft,
                    // unlike the amount watcher below.
                    calculateTotalTimes(AddOvertimeToActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setStrMoney(AddOvertimeToActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The amount allows two decimal places and at most 50000: "123.456" and "50000.01" are
            // both rolled back. After each edit the total is recomputed and the draft saved.
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.startsWith(".")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以小数点开头");
                    etMoney.setText(getStrMoney(AddOvertimeToActivity.this));
                } else if (str.startsWith("00")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "不能以00开头");
                    etMoney.setText(getStrMoney(AddOvertimeToActivity.this));
                } else if (str.indexOf(".") != str.lastIndexOf(".")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "只能有一个小数点");
                    etMoney.setText(getStrMoney(AddOvertimeToActivity.this));
                } else if (str.contains(".") && str.substring(str.lastIndexOf(".") + 1).length() >= 3) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "小数点后只能有两位小数");
                    etMoney.setText(getStrMoney(AddOvertimeToActivity.this));
                } else if (str.length() >= 2 && str.startsWith("0") && !(str.charAt(1) + "").equals(".")) {
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "0后面只能是小数点");
                    etMoney.setText(getStrMoney(AddOvertimeToActivity.this));
                } else if (!StringUtils.isEmpty(str) && Double.valueOf(str) > 50000) {//为空不校验
                    MyToaster.showToastNoRepeat(AddOvertimeToActivity.this, "金额不能大于50000");
                    etMoney.setText(getStrMoney(AddOvertimeToActivity.this));
                }

                etMoney.setSelection(etMoney.getText().toString().length());

                calculateTotalMoney(AddOvertimeToActivity.this);

                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    /**
     * Picking another org clears the checked people, the count and the names, because they belong
     * to the old org, then loads the new org's people and saves.
     */
    private void initOrg() {
        dialogOrg = new CommonSelectDialog<>(this);
        dialogOrg.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List datas, Object data, int position) {
                ProjectOrgListBean bean = (ProjectOrgListBean) datas.get(position);
                tvOrg.setText(bean.getOrgName());
                setOrgId(AddOvertimeToActivity.this, bean.getId());

                // This clears peoplesList itself, the same list later refilled by the people
                // result.
                getPeoplesList3(AddOvertimeToActivity.this).clear();
                setPeoplesCount(AddOvertimeToActivity.this, 0);
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);

                loadPeoplesList(AddOvertimeToActivity.this);
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    /**
     * The people dialog reports the selected people; the count, names, header and draft all follow
     * from that list.
     */
    private void initPeoplesDialog() {
        dialogPeoples = new OvertimePeoplesToDialog(this);
        dialogPeoples.setOnSelectedListener(new OvertimePeoplesToDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> list) {
                setPeoplesCount(AddOvertimeToActivity.this, ObjectUtils.isEmpty(list) ? 0 : list.size());
                tvPeopleCount.setText(ObjectUtils.isEmpty(list) ? "" : list.size() + "人");

                if (ObjectUtils.isEmpty(list)) {
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                } else {
                    assignPeoples(AddOvertimeToActivity.this, list);
                }
                refreshBottomType(AddOvertimeToActivity.this);
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    /**
     * Binds every view and its click handler. Both the save and the submit buttons go to onSubmit,
     * which tells them apart by view id.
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

        rvList = findViewById(R.id.rv_list);

        rvPhoto = findViewById(R.id.rv_photo);

        etRemark = findViewById(R.id.et_remark);
        countTextView = findViewById(R.id.countTextView);
        tvContents = findViewById(R.id.tv_contents);

        tvSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);
        linDel = findViewById(R.id.lin_del);

        nestedScrollView = findViewById(R.id.nestedScrollView);
        autoToolbar = findViewById(R.id.auto_toolbar);

        tvOrg.setOnClickListener(v -> onOrgClick(v));
        tvPeopleCount.setOnClickListener(v -> onPeopleCountClick(v));
        tvDate.setOnClickListener(v -> onDateClick(v));
        tvFinishDate.setOnClickListener(v -> onFinishDateClick(v));
        linStartTime.setOnClickListener(v -> onStartTimeClick(v));
        linFinshTime.setOnClickListener(v -> onFinishTimeClick(v));
        tvApprover.setOnClickListener(v -> onApproverClick(v));
        tvWorkType.setOnClickListener(v -> onWorkTypeClick(v));
        findViewById(R.id.btn_add).setOnClickListener(this::onAdd);
        linDel.setOnClickListener(this::onDel);
        tvSave.setOnClickListener(this::onSubmit);
        btnSubmit.setOnClickListener(this::onSubmit);
    }

    /**
     * Applying a new type sets the finish-date row and etTimes editability before getTimeDay runs,
     * because getTimeDay reads that visibility. It then clears the amount, shows the mode row and
     * lays out the checked mode for the type.
     */
    private void initWorkType() {
        dialogWorkType = new CommonSelectDialog<>(this);
        dialogWorkType.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List datas, Object data, int position) {
                OvertimeTypeBean bean = (OvertimeTypeBean) datas.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                setWorkTypeId(AddOvertimeToActivity.this, bean.getOvertimeTypeCode());
                if (getWorkTypeId(AddOvertimeToActivity.this) != null) {
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddOvertimeToActivity.this));
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddOvertimeToActivity.this));
                        // Code "5" also clears the finish time and the finish-date label, so no
                        // times or dates from an earlier type are carried over.
                        tvFinishTime.setText("");
                        tvFinishDate.setText("");
                    } else {
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                }

                loadTimeDay(AddOvertimeToActivity.this);
                etMoney.setText("");
                linModel.setVisibility(View.VISIBLE);
                if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                    tvTimeUnit.setText("小时");
                    if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                        runModel0(AddOvertimeToActivity.this);
                    } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                        runModel1(AddOvertimeToActivity.this);
                    }
                } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                    tvTimeUnit.setText("小时");
                    if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                        runModel0(AddOvertimeToActivity.this);
                    } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                        runModel1(AddOvertimeToActivity.this);
                    }
                } else {
                    tvTimeUnit.setText("天");
                    if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                        runModel2(AddOvertimeToActivity.this);
                    } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                        runModel3(AddOvertimeToActivity.this);
                    }
                }

                refreshBottomType(AddOvertimeToActivity.this);
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    public static int getModelType(AddOvertimeToActivity activity) {
        return activity.modelType;
    }

    /**
     * Returns the live peoplesList as a raw List; clearing it empties the list used by totals,
     * drafts and requests.
     */
    public static List getPeoplesList3(AddOvertimeToActivity activity) {
        return activity.peoplesList;
    }

    /**
     * These click wrappers ignore the View and forward to the public on-methods, which carry the
     * double-click guard.
     */
    private void onOrgClick(View view) {
        onOrg();
    }

    private void onPeopleCountClick(View view) {
        onPeopleCount();
    }

    private void onDateClick(View view) {
        onSelectDate();
    }

    private void onFinishDateClick(View view) {
        onSelectFinishDate();
    }

    private void onStartTimeClick(View view) {
        onSelectSatrtTime();
    }

    private void onFinishTimeClick(View view) {
        onSelectFinishTime();
    }

    private void onApproverClick(View view) {
        onApprover();
    }

    private void onWorkTypeClick(View view) {
        onWorkType();
    }

    /**
     * Returns the amount as it was before the current edit, which the amount watcher restores on
     * rejection.
     */
    public static String getStrMoney(AddOvertimeToActivity activity) {
        return activity.strMoney;
    }

    public static String getStrTimes(AddOvertimeToActivity activity) {
        return activity.strTimes;
    }

    public static void setApproverName(AddOvertimeToActivity activity, String name) {
        activity.approverName = name;
    }

    public static String getTimeHint(AddOvertimeToActivity activity) {
        return activity.timeHint;
    }

    public static String getWorkTypeId(AddOvertimeToActivity activity) {
        return activity.workTypeId;
    }

    //点击确认提交
    private void onClickSubmit() {
        // Checks org, people, date, type, mode, the mode's duration or amount, photos and remark
        // in that order, and stops at the first missing item with a toast. Then it opens the
        // approver dialog, whose confirm button runs the batch submits for both button types.
        List<String> ids = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNews = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    ids.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean overTimeMemberListNewBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    overTimeMemberListNewBean.setRed(true);
                    overTimeMemberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    overTimeMemberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    overTimeMemberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    overTimeMemberListNews.add(overTimeMemberListNewBean);
                }
            }
        }
        if (StringUtils.isEmpty(tvOrg.getText().toString())) {
            ToastUtils.show("请选择组织机构");
            return;
        }
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || ids.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }

        if (StringUtils.isEmpty(tvDate.getText().toString())) {
            ToastUtils.show("请选择加班日期");
            return;
        }
        if (StringUtils.isEmpty(tvWorkType.getText().toString())) {
            ToastUtils.show("请选择加班类型");
            return;
        }

        // A hidden mode row means no type has been applied yet.
        if (linModel.getVisibility() == View.GONE) {
            ToastUtils.show("加班模式不能为空");
            return;
        }

        // In radio0, code "1" also needs both times, and every type needs a duration. In radio1
        // only the amount is required.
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

        List<String> strPic = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                strPic.add(selectList.get(i).getPathUrl());
            }
        }
        // Only entries with a non-empty path count, so a form cannot go out without at least one
        // uploaded or loaded photo.
        if (strPic.size() == 0) {
            ToastUtils.show("加班图片不能为空");
            return;
        }
        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }

        if (buttonType == 0) {
            addOvertimeDialog =  new AddOvertimeDialog(this,approverName);
            addOvertimeDialog.show();
            // Tapping the approver row loads approvers when none are cached, with autoShow so the
            // list opens when they arrive; otherwise it shows the cached list.
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (getDialogApprover(AddOvertimeToActivity.this).getData() == null
                            || getDialogApprover(AddOvertimeToActivity.this).getData().size() == 0) {
                        setAutoShowApprover(AddOvertimeToActivity.this,true);
                        loadApproverList(AddOvertimeToActivity.this);
                    } else {
                        setAutoShowApprover(AddOvertimeToActivity.this,false);
                        getDialogApprover(AddOvertimeToActivity.this).show();
                    }
                }
            });
            // Confirming needs an approver id, either from the stored handler or picked in the
            // list.
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(getApproverId(AddOvertimeToActivity.this))) {
                        ToastUtils.show("请选择审批人员");
                        return;
                    }
                    getAddOvertimeDialog(AddOvertimeToActivity.this).dismiss();
                    runSubmits(AddOvertimeToActivity.this);
                }
            });

        } else if(buttonType == 1){
            addOvertimeDialog =  new AddOvertimeDialog(this,approverName);
            addOvertimeDialog.show();
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    if (getDialogApprover(AddOvertimeToActivity.this).getData() == null
                            || getDialogApprover(AddOvertimeToActivity.this).getData().size() == 0) {
                        setAutoShowApprover(AddOvertimeToActivity.this,true);
                        loadApproverList(AddOvertimeToActivity.this);
                    } else {
                        setAutoShowApprover(AddOvertimeToActivity.this,false);
                        getDialogApprover(AddOvertimeToActivity.this).show();
                    }
                }
            });
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(getApproverId(AddOvertimeToActivity.this))) {
                        ToastUtils.show("请选择审批人员");
                        return;
                    }
                    getAddOvertimeDialog(AddOvertimeToActivity.this).dismiss();
                    runSubmits(AddOvertimeToActivity.this);
                }
            });
        }else {
            ToastUtils.show("点击类型识别失败");
        }
    }

    public static void setAutoShowApprover(AddOvertimeToActivity activity, boolean autoShowApprover){
        activity.autoShowApprover = autoShowApprover;
    }

    public static void setApproverId(AddOvertimeToActivity activity, String id){
        activity.approverId = id;
    }

    public static void setButtonType(AddOvertimeToActivity activity, int button){
        activity.buttonType = button;
    }

    /**
     * Duration layout for hour-based codes. getTimeDay runs first and clears etTimes when the
     * finish-date row is hidden. When both times are set, the hours are recomputed: "08:00" to
     * "17:30" gives (1050 - 480) / 60 = "9.50".
     */
    private void onModel0() {
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("小时");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linStartTime.setVisibility(View.VISIBLE);
        linFinshTime.setVisibility(View.VISIBLE);
        // etTimes is locked here even when an earlier step enabled it, so the duration comes only
        // from the time pickers.
        etTimes.setEnabled(false);
        etTimes.setHint("");
        linTimes.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);

        String start = tvStartTime.getText().toString();
        String finish = tvFinishTime.getText().toString();
        if (!StringUtils.isEmpty(start) && !StringUtils.isEmpty(finish)) {
            float minute = (0.0f + getMinuteDate(finish) - getMinuteDate(start)) / 60;
            if (StringUtils.equals("5", workTypeId) ) {
                etTimes.setText(""+String.format("%.2f", minute));
            }else {
                etTimes.setText(""+String.format("%.2f", minute));
            }
        }
    }

    /**
     * Money layout for hour-based codes: only the amount and the money total stay visible, and the
     * amount is cleared.
     */
    private void onModel1() {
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
     * Day-duration layout: the time rows are hidden and the day count comes from getTimeDay.
     */
    private void onModel2() {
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
     * Money layout for day-based codes, which keeps the day count visible beside the amount and
     * the money total.
     */
    private void onModel3() {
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

    // 默认选中第一个加班类型
    private void overtimeType() {
        // Resets the type to the first one in the list, sets its finish-date row and etTimes
        // editability, and lays out the checked mode; onAdd uses this to start a new form.
        if (!ObjectUtils.isEmpty(overtimeTypeBeanList) && overtimeTypeBeanList.size() > 0) {
            OvertimeTypeBean bean = overtimeTypeBeanList.get(0);
            tvWorkType.setText(bean.getOvertimeTypeName());
            workTypeId = bean.getOvertimeTypeCode();
            if (workTypeId != null) {

                if (workTypeId.equals("1")) {
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                } else if (workTypeId.equals("5")) {
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                    tvFinishTime.setText("");

                } else {
                    linFinishDate.setVisibility(View.VISIBLE);
                    etTimes.setEnabled(false);
                    etTimes.setHint("");
                }


            }
            // The finish-date visibility above must already be set, because getTimeDay reads it.
            getTimeDay();
            etMoney.setText("");
            linModel.setVisibility(View.VISIBLE);
            if (workTypeId.equals("1")) {
                tvTimeUnit.setText("小时");
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    onModel0();
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    onModel1();
                }
            } else if (workTypeId.equals("5")) {
                tvTimeUnit.setText("小时");
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    onModel0();
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    onModel1();
                }
            } else {
                tvTimeUnit.setText("天");
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    onModel2();
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    onModel3();
                }
            }

        }
    }

    /**
     * Writes every finished form plus the live form as one JSON list under "saveOverTime", with
     * the live form last so getSaveValue can tell it apart. The whole draft is rewritten on each
     * call, and only in modelType 0.
     */
    private void saveValue(){
        if (!saveTag ){
            return;
        }

        if(modelType == 0){

            List<OvertimeListBean> overtime = new ArrayList<>();
            if(addOverTimeGroupBeanList.size() > 0){
                for (OvertimeDetailBean groupBeanData : addOverTimeGroupBeanList){
                    //保存状态
                    OvertimeListBean bean = new OvertimeListBean();
                    // Each draft entry carries the current project id from Storage.
                    bean.setProjectId(Storage.getInstance().getProjectId());
                    bean.setOrgId(groupBeanData.getOrgId());
                    bean.setOvertimeDate(groupBeanData.getOvertimeDate());
                    bean.setOvertimes(groupBeanData.getOvertimeCalc());
                    bean.setOvertimeCalc(groupBeanData.getOvertimeCalc());
                    bean.setOvertimeDays(groupBeanData.getOvertimeDays());
                    bean.setStartOvertime(groupBeanData.getStartOvertime());
                    bean.setEndOvertime(groupBeanData.getEndOvertime());
                    bean.setOvertimeSalary(groupBeanData.getOvertimeSalary());
                    bean.setOvertimeType(groupBeanData.getOvertimeTypeCode());
                    bean.setOvertimeMode(groupBeanData.getOvertimeMode());
                    bean.setTotalHours(groupBeanData.getTotalHours());
                    bean.setRemark(groupBeanData.getRemark());
                    bean.setEmployeeIdList(groupBeanData.getEmployeeIdList());
                    bean.setImgUrlList(groupBeanData.getImgList());
                    bean.setImgList(groupBeanData.getImgList());
                    bean.setOverTimeMemberListNew(groupBeanData.getOverTimeMemberListNew());
                    bean.setOvertimeTypeName(groupBeanData.getOvertimeTypeName());
                    bean.setOvertimeTypeCode(groupBeanData.getOvertimeTypeCode());
                    bean.setOvertimeEndDate(groupBeanData.getOvertimeEndDate());
                    bean.setPhotoLists(groupBeanData.getPhotoLists());
                    bean.setPhotoList(groupBeanData.getPhotoList());
                    overtime.add(bean);

                }
            }
            List<String> ids = new ArrayList<>();

            // Checked people are saved as red members so that setPeoples highlights them after a
            // restore.
            List<OvertimeDetailBean.OverTimeMemberListNewBean> persons = new ArrayList<>();
            if(peoplesList != null ){
                for (int i = 0;i<peoplesList.size();i++){
                    if(peoplesList.get(i).isChecked()){
                        ids.add(peoplesList.get(i).getEmployeeId());
                        OvertimeDetailBean.OverTimeMemberListNewBean newBean= new OvertimeDetailBean.OverTimeMemberListNewBean();
                        newBean.setRed(true);
                        newBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                        newBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                        newBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                        persons.add(newBean);
                    }
                }
            }

            List<String> imgsList = new ArrayList<>();
            for (int imgeNum = 0;imgeNum<selectList.size();imgeNum++){
                if(!StringUtils.isEmpty(selectList.get(imgeNum).getPathUrl())){
                    imgsList.add(selectList.get(imgeNum).getPathUrl());
                }
            }

            OvertimeDetailBean groupBeanData = new OvertimeDetailBean();
            groupBeanData.setOrgId(orgId);
            groupBeanData.setOverTimeMemberListNew(persons);
            groupBeanData.setEmployeeIdList(ids);
            groupBeanData.setOvertimeDate(tvDate.getText().toString());
            groupBeanData.setOvertimeEndDate(tvFinishDate.getText().toString());
            groupBeanData.setOvertimeTypeCode(workTypeId);
            groupBeanData.setOvertimeTypeName(tvWorkType.getText().toString());
            groupBeanData.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0?"1":"2");
            if(workTypeId.equals("1")){
                groupBeanData.setRepeatFlag(repeatFlag);
            }
            if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                groupBeanData.setOvertimeCalc(etTimes.getText().toString());
                groupBeanData.setStartOvertime(tvStartTime.getText().toString());
                groupBeanData.setEndOvertime(tvFinishTime.getText().toString());
            } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0){
                groupBeanData.setOvertimeCalc(etTimes.getText().toString());
                groupBeanData.setStartOvertime(tvStartTime.getText().toString());
                groupBeanData.setEndOvertime(tvFinishTime.getText().toString());
            }else {
                groupBeanData.setOvertimeDays(etTimes.getText().toString());
            }
            if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
                groupBeanData.setOvertimeSalary(etMoney.getText().toString());
            }
            if(!ObjectUtils.isEmpty(imgsList)){
                groupBeanData.setImgList(imgsList);
            }
            groupBeanData.setRemark(etRemark.getText().toString());


            //保存状态
            OvertimeListBean bean = new OvertimeListBean();

            bean.setProjectId(Storage.getInstance().getProjectId());
            bean.setOrgId(groupBeanData.getOrgId());
            bean.setOvertimeDate(groupBeanData.getOvertimeDate());
            bean.setOvertimes(groupBeanData.getOvertimeCalc());
            bean.setOvertimeCalc(groupBeanData.getOvertimeCalc());
            bean.setOvertimeDays(groupBeanData.getOvertimeDays());
            bean.setStartOvertime(groupBeanData.getStartOvertime());
            bean.setEndOvertime(groupBeanData.getEndOvertime());
            bean.setOvertimeSalary(groupBeanData.getOvertimeSalary());
            bean.setOvertimeType(groupBeanData.getOvertimeTypeCode());
            bean.setOvertimeMode(groupBeanData.getOvertimeMode());
            bean.setTotalHours(groupBeanData.getTotalHours());
            bean.setRemark(groupBeanData.getRemark());
            bean.setEmployeeIdList(groupBeanData.getEmployeeIdList());
            bean.setImgUrlList(groupBeanData.getImgList());
            bean.setImgList(groupBeanData.getImgList());
            bean.setOverTimeMemberListNew(groupBeanData.getOverTimeMemberListNew());
            bean.setOvertimeTypeName(groupBeanData.getOvertimeTypeName());
            bean.setOvertimeTypeCode(groupBeanData.getOvertimeTypeCode());
            bean.setOvertimeEndDate(groupBeanData.getOvertimeEndDate());
            // The live entry keeps all loaded or added photo items, not only the ones still among
            // the selected photos.
            bean.setPhotoLists(photoLists);
            overtime.add(bean);
            // showResult clears this key after a successful add in mode 0, so the next visit
            // starts fresh.
            SPUtils.getInstance().put("saveOverTime",new Gson().toJson(overtime));

        }

    }

    //日期
    private void selectDate() {
        // The start-date picker runs from the fixed start year set below to the end of the year
        // five years after the current one, and opens at the stored day, month and year.
        final cn.qqtheme.framework.picker.DatePicker dateTimePicker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
        dateTimePicker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, dateTimePicker);
        dateTimePicker.setSubmitText("确定");
        dateTimePicker.setCancelText("取消");
        dateTimePicker.setRangeStart(2000, 1, 1);
        dateTimePicker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        dateTimePicker.setSelectedItem(year, month, day);
        dateTimePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String selectDateStr = year + "-" + month + "-" + day;

                // For codes "2", "3" and "4" a start date after the finish date is refused.
                // Otherwise the inclusive day count is written: a start on day 10 with a finish on
                // day 12 gives "3".
                if (StringUtils.equals("2", getWorkTypeId(AddOvertimeToActivity.this)) || StringUtils.equals("3", getWorkTypeId(AddOvertimeToActivity.this)) || StringUtils.equals("" + 4, getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvFinishDate.getText().toString().equals("")) {

                        Date date = new Date(TimeUtils.string2Millis(selectDateStr, new SimpleDateFormat("yyyy-MM-dd")));
                        Date date1 = new Date(TimeUtils.string2Millis(tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")));
                        if (date1.before(date)) {
                            ToastUtils.show("开始日期不能晚于结束日期");
                            return;
                        }
                    }

                    if (!StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                        long timeSpan = TimeUtils.getTimeSpan(selectDateStr, tvFinishDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                        int nums = (int) Math.abs(timeSpan);
                        etTimes.setText(nums + 1 + "");
                    }
                }
                // The picked parts are kept so the picker reopens on this date.
                AddOvertimeToActivity.setYear(AddOvertimeToActivity.this, Integer.parseInt(year));
                AddOvertimeToActivity.setMonth(AddOvertimeToActivity.this, Integer.parseInt(month));
                AddOvertimeToActivity.setDay(AddOvertimeToActivity.this, Integer.parseInt(day));
                tvDate.setText(selectDateStr);

                AddOvertimeToActivity.persistValues(AddOvertimeToActivity.this);
            }
        });

        dateTimePicker.show();
        PickerUtils.setPickerTypeface(dateTimePicker);
    }

    private void selectFinishDate() {
        // The finish-date picker refuses a date before the start date, then always writes the
        // inclusive day count into etTimes and saves the draft.
        final cn.qqtheme.framework.picker.DatePicker dateTimePicker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
        dateTimePicker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, dateTimePicker);
        dateTimePicker.setSubmitText("确定");
        dateTimePicker.setCancelText("取消");
        dateTimePicker.setRangeStart(2000, 1, 1);
        dateTimePicker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        dateTimePicker.setSelectedItem(yearFinish, monthFinish, dayFinish);
        dateTimePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String selectDateStr = year + "-" + month + "-" + day;

                if (!tvDate.getText().toString().equals("")) {

                    Date date = new Date(TimeUtils.string2Millis(tvDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd")));
                    Date date1 = new Date(TimeUtils.string2Millis(selectDateStr, new SimpleDateFormat("yyyy-MM-dd")));
                    if (date1.before(date)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }

                AddOvertimeToActivity.setYearFinish(AddOvertimeToActivity.this, Integer.parseInt(year));
                AddOvertimeToActivity.setMonthFinish(AddOvertimeToActivity.this, Integer.parseInt(month));
                AddOvertimeToActivity.setDayFinish(AddOvertimeToActivity.this, Integer.parseInt(day));
                tvFinishDate.setText(selectDateStr);
                long timeSpan = TimeUtils.getTimeSpan(tvDate.getText().toString(), selectDateStr, new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                int nums = (int) Math.abs(timeSpan);
                etTimes.setText(nums + 1 + "");

                AddOvertimeToActivity.persistValues(AddOvertimeToActivity.this);
            }
        });

        dateTimePicker.show();
        PickerUtils.setPickerTypeface(dateTimePicker);
    }

    //时间定义
    private void selectFinishTime() {
        // Hours run from 0 to 24 for codes "1" and "5" and from 0 to 23 otherwise, and minutes are
        // 00 or 30. Picking hour 24 forces ":00", so the latest end is 1440 minutes.
        final ArrayList<String> options1Items = new ArrayList<>();

        if(workTypeId.equals("1")){
            for (int i = 0; i <= 24; i++) {
                options1Items.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        }else if (workTypeId.equals("5")){
            for (int i = 0; i <= 24; i++) {
                options1Items.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        }else{
            for (int i = 0; i <= 23; i++) {
                options1Items.add(cn.qqtheme.framework.util.DateUtils.fillZero(i));
            }
        }

        final ArrayList<String> options2Items = new ArrayList<>();
        options2Items.add("00");
        options2Items.add("30");
        cn.qqtheme.framework.picker.DoublePicker singlePicker = new cn.qqtheme.framework.picker.DoublePicker(this, options1Items, options2Items);
        PickerUtils.setTimePickerType(this, singlePicker);
        singlePicker.setSubmitText("确定");
        singlePicker.setCancelText("取消");
        singlePicker.setFirstLabel("", "时");
        singlePicker.setSecondLabel("", "分");
        singlePicker.setOnPickListener(new cn.qqtheme.framework.picker.DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2) {
                String itemStr;
                if (StringUtils.equals(options1Items.get(index1), "24")) {
                    itemStr = options1Items.get(index1) + ":00";
                } else {
                    itemStr = options1Items.get(index1) + ":" + options2Items.get(index2);
                }
                // Code "1" needs the end not before the start and a span of 30 to 1440 minutes.
                // Code "5" caps the span at 480. Example: "09:00" to "12:30" is 210 minutes and
                // gives "3.50". A refusal returns before the label changes.
                if (StringUtils.equals("1", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int start = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, tvStartTime.getText().toString());
                        int end = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, itemStr);
                        if (end < start) {
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        }
                        int minus = end - start;

                        if(minus < 30){
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }else if (minus > 24*60){
                            ToastUtils.show("加班时间不能大于24小时！");
                            return;
                        }
                        float departure = minus / 60f;
                        etTimes.setText(String.format("%.2f",departure) + "");
                    }


                } else if (StringUtils.equals("5", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int start = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, tvStartTime.getText().toString());
                        int end = AddOvertimeToActivity.readMinuteDate(AddOvertimeToActivity.this, itemStr);
                        if (end < start) {
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        }
                        int minus = end - start;

                        if(minus < 30){
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }else if (minus > 8*60){
                            ToastUtils.show("代班按小时加班时间不能大于8小时！");
                            return;
                        }
                        float departure = minus / 60f;
                        etTimes.setText(String.format("%.2f",departure) + "");
                    }
                }
                tvFinishTime.setText(itemStr);
                AddOvertimeToActivity.persistValues(AddOvertimeToActivity.this);
            }
        });
        singlePicker.show();
        PickerUtils.setPickerTypeface(singlePicker);
    }
    /**
     * The mirror of selectFinishTime for the start: the same hour and minute lists, the same
     * 30-minute minimum, and the same 24-hour cap for code "1" and 8-hour cap for code "5".
     */
    private void selectStartTime() {
        List<String> hours = new ArrayList<>();
        if (workTypeId.equals("1")) {
            for (int i = 0; i <= 24; i++) {
                hours.add(TimeTextUtils.padZero(i));
            }
        } else if (workTypeId.equals("5")) {
            for (int i = 0; i <= 24; i++) {
                hours.add(TimeTextUtils.padZero(i));
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hours.add(TimeTextUtils.padZero(i));
            }
        }

        List<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("30");

        DoublePicker picker = new DoublePicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, picker);

        picker.setFirstLabel("", "时");
        picker.setSecondLabel("", "分");
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedHourIndex, int selectedminuteIndex) {
                String startTime;
                if (StringUtils.equals(hours.get(selectedHourIndex), "24")) {
                    startTime = hours.get(selectedHourIndex) + ":" + "00";
                } else {
                    startTime = hours.get(selectedHourIndex) + ":" + minutes.get(selectedminuteIndex);
                }

                if (StringUtils.equals("1", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int startTimes = readMinuteDate(AddOvertimeToActivity.this, startTime);
                        int endTimes = readMinuteDate(AddOvertimeToActivity.this, tvFinishTime.getText().toString());
                        if (startTimes > endTimes) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        }

                        int differ = endTimes - startTimes;

                        // Equal times give a difference of 0 and are refused, so the shortest
                        // accepted span is one 30-minute step.
                        if (differ < 30) {
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }

                        if (differ > 1440) {
                            ToastUtils.show("加班时间不能大于24小时！");
                            return;
                        }

                        float fl= (float) differ / 60;
                        String conversionTimes = String.format("%.2f", fl);

                        etTimes.setText("" + conversionTimes);
                    }
                } else if (StringUtils.equals("5", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int startTimes = readMinuteDate(AddOvertimeToActivity.this, startTime);
                        int endTimes = readMinuteDate(AddOvertimeToActivity.this, tvFinishTime.getText().toString());
                        if (startTimes > endTimes) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        }
                        int differ = endTimes - startTimes;

                        if (differ < 30) {
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }

                        if (differ > 480) {
                            ToastUtils.show("代班按小时加班时间不能大于8小时！");
                            return;
                        }

                        float fl= (float) differ / 60;
                        String conversionTimes = String.format("%.2f", fl);

                        etTimes.setText("" + conversionTimes);
                    }
                }
                tvStartTime.setText(startTime);
                persistValues(AddOvertimeToActivity.this);
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Renders names as "name(avgHours)" joined by "/" and colours red members red. The element
     * type is checked only on the first entry, so the list must hold one bean type.
     */
    private <T> void setPeoples(List<T> checkList) {
        if (ObjectUtils.isEmpty(checkList)) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }
        // 红色标记的起止位置，两两成对
        List<Integer> numFlagLists = new ArrayList<>();
        StringBuilder personnel = new StringBuilder();
        int numFlag = 0;
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(0) instanceof SingleOrgEmpListBean) {
                SingleOrgEmpListBean listBean = (SingleOrgEmpListBean) checkList.get(i);
                personnel.append("/");
                // Offsets are taken before the leading "/" is stripped, so each is one less than
                // its true position. A start taken at a slash lands on the name's first letter,
                // and an end taken at the last letter lands just past it. Example: "/A(2)/B" with
                // both red gives pairs 0,4 and 5,6, which in "A(2)/B" cover "A(2)" and "B".
                numFlag = personnel.toString().length() - 1;
                if (listBean.isRed()) {
                    numFlagLists.add(numFlag);
                    String avgOver = listBean.getAvgOvertimeHours() == null ? "" : listBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(listBean.getEmployeeName()) && !StringUtils.isEmpty(listBean.getAvgOvertimeHours())) {
                        personnel.append(listBean.getEmployeeName() + "(" + avgOver + ")");
                    } else if (!StringUtils.isEmpty(listBean.getEmployeeName())) {
                        personnel.append(listBean.getEmployeeName());
                    }

                    numFlag = personnel.toString().length() - 1;
                    numFlagLists.add(numFlag);
                } else {
                    String avgOver = listBean.getAvgOvertimeHours() == null ? "" : listBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(listBean.getEmployeeName()) && !StringUtils.isEmpty(listBean.getAvgOvertimeHours())) {
                        personnel.append(listBean.getEmployeeName() + "(" + avgOver + ")");
                    } else if (!StringUtils.isEmpty(listBean.getEmployeeName())) {
                        personnel.append(listBean.getEmployeeName());
                    }
                }
            } else if (checkList.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
                OvertimeDetailBean.OverTimeMemberListNewBean listBean = (OvertimeDetailBean.OverTimeMemberListNewBean) checkList.get(i);
                personnel.append("/");
                numFlag = personnel.toString().length() - 1;
                if (listBean.isRed()) {
                    numFlagLists.add(numFlag);
                    String avgOver = listBean.getAvgOvertimeHours() == null ? "" : listBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(listBean.getEmployeeName()) && !StringUtils.isEmpty(listBean.getAvgOvertimeHours())) {
                        personnel.append(listBean.getEmployeeName() + "(" + avgOver + ")");
                    } else if (!StringUtils.isEmpty(listBean.getEmployeeName())) {
                        personnel.append(listBean.getEmployeeName());
                    }

                    numFlag = personnel.toString().length() - 1;
                    numFlagLists.add(numFlag);
                } else {
                    String avgOver = listBean.getAvgOvertimeHours() == null ? "" : listBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(listBean.getEmployeeName()) && !StringUtils.isEmpty(listBean.getAvgOvertimeHours())) {
                        personnel.append(listBean.getEmployeeName() + "(" + avgOver + ")");
                    } else if (!StringUtils.isEmpty(listBean.getEmployeeName())) {
                        personnel.append(listBean.getEmployeeName());
                    }
                }
            }
        }

        String personStr;
        // The leading "/" added before the first name is dropped here.
        if (StringUtils.equals(personnel.toString(), "")) {
            personStr = personnel.toString();
        } else {
            personStr = personnel.toString().substring(1);
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(personStr);
        if (!ObjectUtils.isEmpty(numFlagLists)) {
            for (int i = 0; i < numFlagLists.size(); i++) {
                // Even entries are span starts and odd entries are ends, always added in pairs.
                if (i % 2 == 0) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                            numFlagLists.get(i), numFlagLists.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        tvPeoples.setText(spannableString);

        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * Single-form request. Save uses SAVE_OVERTIME with the task id; submit uses ADD_OVERTIME in
     * mode 0 and REAPPLY_OVERTIME with the task id in modes 1 and 2. Unlike the beans,
     * overtimeMode is sent as the integer 1 or 2.
     */
    private void submit() {
        HttpParams params = null;
        if (buttonType == 0) {//保存
            params = new HttpParams(URLs.SAVE_OVERTIME);
            params.put("taskId", detailBean.getTaskId());
        } else if (buttonType == 1) {// 提交申请
            if (modelType == 0) {
                params = new HttpParams(URLs.ADD_OVERTIME);
            } else if (modelType == 1) {
                params = new HttpParams(URLs.REAPPLY_OVERTIME);
                params.put("taskId", detailBean.getTaskId());
            } else if (modelType == 2) {
                params = new HttpParams(URLs.REAPPLY_OVERTIME);
                params.put("taskId", detailBean.getTaskId());
            }
        }

        List<String> employIdList = new ArrayList<>();
        if (peoplesList != null) {
            for (int j = 0; j < peoplesList.size(); j++) {
                if (peoplesList.get(j).isChecked()) {
                    employIdList.add(peoplesList.get(j).getEmployeeId());
                }
            }
        }

        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                imgUrlList.add(selectList.get(i).getPathUrl());
            }
        }

        params.put("orgId", orgId);
        params.put("employeeIdList", employIdList);
        params.put("overtimeDate", tvDate.getText().toString());
        params.put("handlerId", approverId);
        params.put("overtimeType", workTypeId);
        params.put("overtimeMode", rgModel.getCheckedRadioButtonId() == R.id.radio0 ? 1 : 2);
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            params.put("overtimes", etTimes.getText().toString());
            params.put("startOvertime", tvStartTime.getText().toString());
            params.put("endOvertime", tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            params.put("overtimes", etTimes.getText().toString());
            params.put("startOvertime", tvStartTime.getText().toString());
            params.put("endOvertime", tvFinishTime.getText().toString());
        } else {
            params.put("overtimeDays", etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            params.put("overtimeSalary", etMoney.getText().toString());
        }
        if (!ObjectUtils.isEmpty(imgUrlList)) {
            params.put("imgUrlList", imgUrlList);
        }
        params.put("remark", etRemark.getText().toString());
        if (buttonType == 0) {//保存
            mPresenter.saveOvertime(params);
        } else if (buttonType == 1) {// 提交申请
            if (modelType == 0) {
                mPresenter.addOvertime(params);
            } else if (modelType == 1) {
                mPresenter.reapplyOvertime(params);
            } else if (modelType == 2) {
                mPresenter.reapplyOvertime(params);
            }
        }
    }

    /**
     * Batch request: one entry per finished form, then the live form last, with the approver id
     * and repeatFlag at the top level. showError can call this again once repeatFlag is set.
     */
    private void submits() {

        List<OvertimeListBean> overtimeList = new ArrayList<>();

        for (int i = 0; i < addOverTimeGroupBeanList.size(); i++) {
            OvertimeListBean overtimeListBean = new OvertimeListBean();
            overtimeListBean.setProjectId(Storage.getInstance().getProjectId());
            overtimeListBean.setOrgId(addOverTimeGroupBeanList.get(i).getOrgId());
            overtimeListBean.setOvertimeDate(addOverTimeGroupBeanList.get(i).getOvertimeDate());
            overtimeListBean.setOvertimes(addOverTimeGroupBeanList.get(i).getOvertimeCalc());
            overtimeListBean.setOvertimeCalc(addOverTimeGroupBeanList.get(i).getOvertimeCalc());
            overtimeListBean.setOvertimeDays(addOverTimeGroupBeanList.get(i).getOvertimeDays());
            overtimeListBean.setStartOvertime(addOverTimeGroupBeanList.get(i).getStartOvertime());
            overtimeListBean.setEndOvertime(addOverTimeGroupBeanList.get(i).getEndOvertime());
            overtimeListBean.setOvertimeSalary(addOverTimeGroupBeanList.get(i).getOvertimeSalary());
            overtimeListBean.setOvertimeType(addOverTimeGroupBeanList.get(i).getOvertimeTypeCode());
            overtimeListBean.setOvertimeMode(addOverTimeGroupBeanList.get(i).getOvertimeMode());
            overtimeListBean.setTotalHours(addOverTimeGroupBeanList.get(i).getTotalHours());
            overtimeListBean.setRemark(addOverTimeGroupBeanList.get(i).getRemark());
            overtimeListBean.setEmployeeIdList(addOverTimeGroupBeanList.get(i).getEmployeeIdList());
            overtimeListBean.setImgUrlList(addOverTimeGroupBeanList.get(i).getImgList());
            overtimeListBean.setPhotoLists(addOverTimeGroupBeanList.get(i).getPhotoLists());
            overtimeListBean.setPhotoList(addOverTimeGroupBeanList.get(i).getPhotoList());

            overtimeList.add(overtimeListBean);
        }

        List<String> employIdList = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans = new ArrayList<>();

        if (peoplesList != null) {
            for (int j = 0; j < peoplesList.size(); j++) {
                if (peoplesList.get(j).isChecked()) {
                    employIdList.add(peoplesList.get(j).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean bean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    bean.setRed(true);
                    bean.setAvgOvertimeHours(peoplesList.get(j).getAvgOvertimeHours());
                    bean.setEmployeeId(peoplesList.get(j).getEmployeeId());
                    bean.setEmployeeName(peoplesList.get(j).getEmployeeName());
                    overTimeMemberListNewBeans.add(bean);
                }
            }
        }

        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                imgUrlList.add(selectList.get(i).getPathUrl());
            }
        }

        // Each selected photo is matched to the first photo item with the same min URL. Example:
        // with selected photos u1, u2 and u3 and items for u1 and u3, the list holds those two
        // items, and uploaded gallery photos such as u2 have none.
        List<OvertimeOrgPhotoItemBean> lists = new ArrayList<>();
        //选择照片对选择添加到数据库照片进行匹配
        for (int i = 0; i < selectList.size(); i++) {
            for (int j = 0; j < photoLists.size(); j++) {
                if (StringUtils.equals(selectList.get(i).getPathUrl(), photoLists.get(j).getFileMinUrl())) {
                    lists.add(photoLists.get(j));
                    break;
                }
            }
        }

        OvertimeDetailBean detailBean = new OvertimeDetailBean();
        detailBean.setOrgId(orgId);
        detailBean.setOverTimeMemberListNew(overTimeMemberListNewBeans);
        detailBean.setEmployeeIdList(employIdList);
        detailBean.setOvertimeDate(tvDate.getText().toString());
        detailBean.setOvertimeEndDate(tvFinishDate.getText().toString());

        detailBean.setOvertimeTypeCode(workTypeId);
        detailBean.setOvertimeTypeName(tvWorkType.getText().toString());

        detailBean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");

        if (workTypeId.equals("1")) {
            detailBean.setRepeatFlag(repeatFlag);
        }

        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            detailBean.setOvertimeCalc(etTimes.getText().toString());
            detailBean.setStartOvertime(tvStartTime.getText().toString());
            detailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            detailBean.setOvertimeCalc(etTimes.getText().toString());
            detailBean.setStartOvertime(tvStartTime.getText().toString());
            detailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else {
            detailBean.setOvertimeDays(etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            detailBean.setOvertimeSalary(etMoney.getText().toString());
        }
        if (!ObjectUtils.isEmpty(imgUrlList)) {
            detailBean.setImgList(imgUrlList);
        }
        detailBean.setRemark(etRemark.getText().toString());

        OvertimeListBean overtimeListBean = new OvertimeListBean();
        overtimeListBean.setProjectId(Storage.getInstance().getProjectId());
        overtimeListBean.setOrgId(detailBean.getOrgId());
        overtimeListBean.setOvertimeDate(detailBean.getOvertimeDate());

        overtimeListBean.setOvertimes(detailBean.getOvertimeCalc());
        overtimeListBean.setOvertimeCalc(detailBean.getOvertimeCalc());
        overtimeListBean.setOvertimeDays(detailBean.getOvertimeDays());

        overtimeListBean.setStartOvertime(detailBean.getStartOvertime());
        overtimeListBean.setEndOvertime(detailBean.getEndOvertime());

        overtimeListBean.setOvertimeSalary(detailBean.getOvertimeSalary());
        overtimeListBean.setOvertimeType(detailBean.getOvertimeTypeCode());
        overtimeListBean.setOvertimeMode(detailBean.getOvertimeMode());
        overtimeListBean.setTotalHours(detailBean.getTotalHours());
        overtimeListBean.setRemark(detailBean.getRemark());
        overtimeListBean.setEmployeeIdList(detailBean.getEmployeeIdList());
        overtimeListBean.setImgUrlList(detailBean.getImgList());

        // The live form sends only the matched photo items.
        overtimeListBean.setPhotoList(lists);//匹配到的照片信息

        overtimeList.add(overtimeListBean);

        HttpParams params = null;
        // Save uses BATCH_SAVE_OVERTIME with the task id. Submit uses BATCH_ADD_OVERTIME in mode
        // 0, BATCH_REAPPLY_OVERTIME with the task id in mode 1, and BATCH_SAVE_OVERTIME through
        // saveOvertimes in mode 2.
        if (buttonType == 0) {//保存
            params = new HttpParams(URLs.BATCH_SAVE_OVERTIME);
            params.put("taskId", detailBeanAll.getTaskId());
        } else if (buttonType == 1) {// 提交申请
            if (modelType == 0) {
                params = new HttpParams(URLs.BATCH_ADD_OVERTIME);
            } else if (modelType == 1) {
                params = new HttpParams(URLs.BATCH_REAPPLY_OVERTIME);
                params.put("taskId", detailBeanAll.getTaskId());
            } else if (modelType == 2) {
                params = new HttpParams(URLs.BATCH_SAVE_OVERTIME);
                params.put("taskId", detailBeanAll.getTaskId());
            }
        }

        params.put("overtimeList", overtimeList);
        params.put("handlerId", approverId);
        params.put("repeatFlag", repeatFlag);

        if (buttonType == 0) {//保存
            mPresenter.saveOvertimes(params);
        } else if (buttonType == 1) {// 提交申请
            if (modelType == 0) {
                mPresenter.addOvertimes(params);
            } else if (modelType == 1) {
                mPresenter.reapplyOvertimes(params);
            } else if (modelType == 2) {
                mPresenter.saveOvertimes(params);
            }
        }
    }

    public static void setDay(AddOvertimeToActivity activity, int day) {
        activity.day = day;
    }

    public static void setDayFinish(AddOvertimeToActivity activity, int dayFinish) {
        activity.dayFinish = dayFinish;
    }

    /**
     * Used by onDel to make the last finished form the one shown, before defaultValue runs.
     */
    public static void setDetailBean(AddOvertimeToActivity activity, OvertimeDetailBean detailBean) {
        activity.detailBean = detailBean;
    }

    /**
     * Set by the adapter's info callback so that resetList knows which row to replace.
     */
    public static void setPosition(AddOvertimeToActivity activity, int mPosition) {
        activity.mPosition = mPosition;
    }

    public static void setMonth(AddOvertimeToActivity activity, int month) {
        activity.month = month;
    }

    public static void setMonthFinish(AddOvertimeToActivity activity, int monthFinish) {
        activity.monthFinish = monthFinish;
    }

    public static void setOrgId(AddOvertimeToActivity activity, String orgId) {
        activity.orgId = orgId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_overtime_to;
    }

    /**
     * Gallery picks are uploaded with isShow "0"; an empty pick is ignored.
     */
    @Override
    public void getPhotoSuccess(List<String> photoPathList) {
        if (CollectionUtils.isEmpty(photoPathList))
            return;
        handlePhoto1(false, photoPathList);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Camera shots go through the reused one-element list and are uploaded with isShow "1".
     */
    @Override
    public void getSystemCameraPhotoSuccess(String photoPath) {
        photoCamera.clear();
        photoCamera.add(photoPath);
        handlePhoto1(true, photoCamera);
    }

    /**
     * Order matters here. The EventBus registration is undone in onDestroy. peoplesList is created
     * before the dialogs that use it, and watchers are wired before the loaders, so loaders
     * trigger them. iniPhoto and initAdapter run before getSaveValue or getValues, which write
     * into selectList and the adapter.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        approverId = SPUtils.getInstance().getString("handlerId", "");
        approverName = SPUtils.getInstance().getString("handlerName", "");

        if (getIntent() != null) {
            modelType = getIntent().getIntExtra("modelType", -1);
            orgId = getIntent().getStringExtra("orgId");
            detailBeanAll = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
        }

        // An empty bean stands in when the intent has none, so checks and submits can read it.
        if (detailBeanAll == null) {
            detailBeanAll = new OvertimeDetailBean();
        }

        peoplesList = new ArrayList<>();
        // The mode row stays hidden until a type is applied.
        linModel.setVisibility(View.GONE);
        configEtRemark();
        initOrg();
        initPeoplesDialog();
        initApprover();
        initWorkType();
        initModelEt();
        initModel();
        iniPhoto();
        initAdapter();

        if (modelType == 0) {
            btnSubmit.setVisibility(View.VISIBLE);
            getSaveValue();
        } else if (modelType == 1) {
            autoToolbar.setTitle("重新提交加班");
            // In mode 1 the back button leaves at once when nothing changed. Otherwise it offers
            // to save, which goes through onClickSubmit as a save and so needs valid fields and an
            // approver, or to leave without saving.
            autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSameAsChecks(AddOvertimeToActivity.this)) {
                        finish();
                    } else {
                        PubDialog dialog = new PubDialog(AddOvertimeToActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("是否暂存编辑信息!");
                        dialog.setCancel("取消");
                        dialog.setConfirm("确定");
                        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                setButtonType(AddOvertimeToActivity.this, 0);
                                clickSubmit(AddOvertimeToActivity.this);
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

            tvSave.setVisibility(View.VISIBLE);
            getValues();
            btnSubmit.setVisibility(View.VISIBLE);
        } else if (modelType == 2) {
            autoToolbar.setTitle("编辑加班");
            tvSave.setVisibility(View.VISIBLE);
            getValues();
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires the org, type and approver requests; showResult applies each answer when it arrives,
     * in whatever order.
     */
    @Override
    public void isStart() {
        getProjectOrgList();
        getOvertimeType();
        getApproverList();
    }

    //添加
    public void onAdd(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        List<String> listId = new ArrayList<>();
        // 验证
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans
                = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    listId.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean overTimeMemberListNewBean
                            = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    overTimeMemberListNewBean.setRed(true);
                    overTimeMemberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    overTimeMemberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    overTimeMemberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    overTimeMemberListNewBeans.add(overTimeMemberListNewBean);
                }
            }
        }

        if (StringUtils.isEmpty(tvOrg.getText().toString())) {
            ToastUtils.show("请选择组织机构");
            return;
        }
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString())
                || listId.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        if (StringUtils.isEmpty(tvDate.getText().toString())) {
            ToastUtils.show("请选择加班日期");
            return;
        }

        if (StringUtils.isEmpty(tvWorkType.getText().toString())) {
            ToastUtils.show("请选择加班类型");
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

        List<String> imgsList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            String pid = selectList.get(i).getPathUrl();
            if(!StringUtils.isEmpty(pid)){
                imgsList.add(pid);
            }
        }
        if(imgsList.size() == 0) {
            ToastUtils.show("请输入金额");
            return;
        }

        if(imgsList.size()==0){
            ToastUtils.show("加班图片不能为空");
            return;
        }

        //组装返回数据
        List<OvertimeOrgPhotoItemBean> overTimeList = new ArrayList<>();
        for (int i = 0; i <selectList.size(); i++) {
            for (OvertimeOrgPhotoItemBean bean : photoLists) {
                if(StringUtils.equals(selectList.get(i).getPathUrl(),bean.getFileMinUrl())){
                    overTimeList.add(bean);
                    break;
                }
            }
        }

        OvertimeDetailBean overtimeDetailBean = new OvertimeDetailBean();
        overtimeDetailBean.setOrgId(orgId);
        overtimeDetailBean.setOverTimeMemberListNew(overTimeMemberListNewBeans);
        overtimeDetailBean.setEmployeeIdList(listId);
        overtimeDetailBean.setOvertimeDate(tvDate.getText().toString());
        overtimeDetailBean.setOvertimeEndDate(tvFinishDate.getText().toString());
        overtimeDetailBean.setOvertimeTypeCode(workTypeId);
        overtimeDetailBean.setOvertimeTypeName(tvWorkType.getText().toString());
        overtimeDetailBean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");
        if (workTypeId.equals("1")) {
            overtimeDetailBean.setRepeatFlag(repeatFlag);
        }
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overtimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overtimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overtimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());

        } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            overtimeDetailBean.setOvertimeCalc(etTimes.getText().toString());
            overtimeDetailBean.setStartOvertime(tvStartTime.getText().toString());
            overtimeDetailBean.setEndOvertime(tvFinishTime.getText().toString());
        } else {
            overtimeDetailBean.setOvertimeDays(etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            overtimeDetailBean.setOvertimeSalary(etMoney.getText().toString());
        }
        if (!ObjectUtils.isEmpty(imgsList)) {
            overtimeDetailBean.setImgList(imgsList);
        }
        if (!ObjectUtils.isEmpty(photoLists)) {
            overtimeDetailBean.setPhotoLists(photoLists);
        }
        overtimeDetailBean.setPhotoList(overTimeList);
        overtimeDetailBean.setRemark(etRemark.getText().toString());
        addOverTimeGroupBeanList.add(overtimeDetailBean);

        addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);

        // A fresh detailBean has no members, so the coming people result marks no one as checked.
        detailBean = new OvertimeDetailBean();
        if(!ObjectUtils.isEmpty(projectOrgListBeanList)&&projectOrgListBeanList.size()>0){
            ProjectOrgListBean bean = projectOrgListBeanList.get(0);
            dialogOrg.setSelectPosition(0);
            tvOrg.setText(bean.getOrgName());
            orgId = bean.getId();
            peoplesList.clear();
            peoples = 0;

            tvPeopleCount.setText("");
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);

            //刷新人员数据
            getPeoplesList();
        }
        //刷新加班类型
        overtimeType();

        tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));//结束时间默认开始时间
        tvStartTime.setText("");
        tvFinishTime.setText("");
        etTimes.setText("");
        // check fires the radio listener only when the checked button changes, so the layout call
        // below covers the case where radio0 was already checked.
        rgModel.check(R.id.radio0);
        if (workTypeId.equals("1")) {
            onModel0();
        }else if(workTypeId.equals("5")){
            onModel0();
        }else {
            onModel2();
        }
        etMoney.setText("");
        tvTotalTimes.setText("");
        tvTotalMoney.setText("");

        selectList.clear();
        photoLists.clear();
        adapterPhoto.notifyDataSetChanged();
        etRemark.setText("");

        // Refreshes the header; the scroll to the top is posted on a Handler to run 300 ms later.
        bottomType();
        // 上移到顶部
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, 0);
            }
        },300);
    }

    public void onApprover() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogApprover.getData() == null || dialogApprover.getData().size() == 0) {
            autoShowApprover = true;
            getApproverList();
        } else {
            autoShowApprover = false;
            dialogApprover.show();
        }
    }

    /**
     * Drops the form being edited: the last finished form leaves the list and is loaded into the
     * widgets by defaultValue, and isStart refetches the lists. With no finished forms a toast
     * refuses.
     */
    public void onDel(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (addOvertimeAdapter != null && addOvertimeAdapter.getData().size() > 0) {
            PubDialog dialog = new PubDialog(AddOvertimeToActivity.this);
            dialog.setTitle("提示");
            dialog.setMessage("您确定是否删除加班单!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    setDetailBean(AddOvertimeToActivity.this,
                            (OvertimeDetailBean) getAddOverTimeGroupBeanList(AddOvertimeToActivity.this)
                            .get(getAddOverTimeGroupBeanList(AddOvertimeToActivity.this).size() - 1));
                    //删除最后一项
                    getAddOverTimeGroupBeanList(AddOvertimeToActivity.this)
                            .remove(getAddOverTimeGroupBeanList(AddOvertimeToActivity.this).size() - 1);
                    getAddOvertimeAdapter(AddOvertimeToActivity.this).notifyDataSetChanged();
                    applyDefaultValue(AddOvertimeToActivity.this);
                    isStart();
                    // 上移到顶部
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.scrollTo(0, 0);
                        }
                    },300);
                }
            });
            dialog.show();
        } else {
            ToastUtils.show("单张加班单不能删除！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Shows the org list with the current org preselected, or fetches it with autoShow when it has
     * not loaded yet.
     */
    public void onOrg() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogOrg == null) {
            ToastUtils.show("控件未找到");
            return;
        }
        if (projectOrgListBeanList != null) {
            dialogOrg.show();
            dialogOrg.setList(projectOrgListBeanList);
            try {
                for (int i = 0; i < projectOrgListBeanList.size(); i++) {
                    if (StringUtils.equals(orgId, projectOrgListBeanList.get(i).getId())) {
                        dialogOrg.setSelectPosition(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            autoShowDialogOrg = true;
            getProjectOrgList();
        }
    }

    /**
     * The people dialog needs a chosen org and a loaded, non-empty people list.
     */
    public void onPeopleCount() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogOrg == null || StringUtils.isEmpty(orgId)) {
            ToastUtils.show("请先选择组织机构");
            return;
        }

        if (peoplesList == null || peoplesList.size() == 0) {
            ToastUtils.show("该组织机构未配置人员");
            return;
        }
        if (dialogPeoples != null) {
            dialogPeoples.show();
        }
    }

    public void onSelectDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // 开始日期
        selectDate();
    }

    public void onSelectFinishDate() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // 结束日期
        selectFinishDate();
    }

    public void onSelectFinishTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectFinishTime();
    }

    public void onSelectSatrtTime() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        selectStartTime();
    }

    /**
     * The clicked view's id sets buttonType (0 for save, 1 for submit); both values then go
     * through the same checks in onClickSubmit.
     */
    public void onSubmit(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        //0=保存，1=提交',
        if (view.getId() == R.id.btn_save) {
            buttonType = 0;
        } else if (view.getId() == R.id.btn_submit) {
            buttonType = 1;
        }
        if (buttonType == 1) {
            onClickSubmit();
        } else {
            onClickSubmit();
        }
    }

    /**
     * Shows the type list with the current code preselected, or fetches it with autoShow when it
     * is empty.
     */
    public void onWorkType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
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

    /**
     * Event -1217 replaces the listed form at mPosition with the bean it carries. Event -1226
     * appends photo items to both selectList and photoLists, so the matching in onAdd and submits
     * finds them. Both then save the draft.
     */
    @Subscribe
    public void resetList(AnyEventType eventType) {
        if (eventType.getEventCode() == -1217) {
            OvertimeDetailBean todoDetailBean = (OvertimeDetailBean) eventType.getAnyData();
            if (mPosition != -1 && addOvertimeAdapter != null) {
                addOvertimeAdapter.getData().set(mPosition, todoDetailBean);
                addOvertimeAdapter.notifyDataSetChanged();
                mPosition = -1;
                saveValue();
            }
        } else if (eventType.getEventCode() == -1226) { // 加班整改
            Object anyData = eventType.getAnyData();
            if (anyData instanceof List) {
                // The first element's type is the only check before the whole list is cast to
                // photo items.
                List<?> trackingTargetList = (List<?>) anyData;
                if (CollectionUtils.isNotEmpty(trackingTargetList)
                        && trackingTargetList.get(0) instanceof OvertimeOrgPhotoItemBean) {
                    for (OvertimeOrgPhotoItemBean photoItemBean : (List<OvertimeOrgPhotoItemBean>) trackingTargetList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl("" + photoItemBean.getFileMinUrl());
                        localMedia.setOverTimeTag(true);
                        localMedia.setOverTimeDateTime(photoItemBean.getUploadTime());
                        selectList.add(localMedia);
                        photoLists.add(photoItemBean);
                    }
                    adapterPhoto.notifyDataSetChanged();
                    saveValue();
                }
            }
        }
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showError(String s) {

    }

    /**
     * Dispatches presenter results by type string; each branch rebuilds its dialog if needed and
     * handles an empty result on its own.
     */
    @Override
    public void showResult(Object result, String type) {
        if ("projectOrgList".equals(type)) {
            projectOrgListBeanList = (List<ProjectOrgListBean>) result;
            if (dialogOrg == null) {
                initOrg();
            }
            if (ObjectUtils.isEmpty(projectOrgListBeanList)) {
                dialogOrg.setList(new ArrayList<>());
                tvOrg.setText("");
                orgId = "";
                // The empty-result toast appears only when the user asked for the list.
                if (autoShowDialogOrg) {
                    ToastUtils.show("未查询到组织机构");
                }
                return;
            }
            if (autoShowDialogOrg) {
                if (!dialogOrg.isShowing()) {
                    dialogOrg.show();
                }
            }
            dialogOrg.setList(projectOrgListBeanList);
            // Mode 0 keeps the org from the intent or draft when it is in the list, or picks the
            // first org. Modes 1 and 2 select detailBean's org. People are then loaded whenever an
            // org label is set.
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
            } else if (modelType == 1 || modelType == 2 ) {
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

            if (!StringUtils.isEmpty(tvOrg.getText().toString())) {
                getPeoplesList();
            }
        } else if ("codeGetOvertimeType".equals(type)) {  // 获取加班字典列表
            overtimeTypeBeanList = (List<OvertimeTypeBean>) result;

            if (dialogWorkType == null) {
                initWorkType();
            }

            if (ObjectUtils.isEmpty(overtimeTypeBeanList)) {
                dialogWorkType.setList(new ArrayList<>());
                tvWorkType.setText("");
                workTypeId = "";
                linFinishDate.setVisibility(View.GONE);
                etTimes.setEnabled(true);
                etTimes.setHint(timeHint);
                if (autoShowWorkType) {
                    ToastUtils.show("未查询到加班类型");
                }
                return;
            }

            // Types are matched by name, not code. In mode 0 without a stored type name, the first
            // type is applied with the onModel0 layout.
            if (modelType == 0) {
                if (detailBean != null && !StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                    for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                        if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                            dialogWorkType.setSelectPosition(i);
                            tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                            workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                            if (workTypeId != null && workTypeId.equals("1")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else if (workTypeId != null && workTypeId.equals("5")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else {
                                linFinishDate.setVisibility(View.VISIBLE);
                                etTimes.setEnabled(false);
                                etTimes.setHint("");
                            }
                            break;
                        }
                    }
                } else {
                    dialogWorkType.setSelectPosition(0);
                    tvWorkType.setText(overtimeTypeBeanList.get(0).getOvertimeTypeName());
                    workTypeId = overtimeTypeBeanList.get(0).getOvertimeTypeCode();

                    if (overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("1")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                    } else if (overtimeTypeBeanList.get(0).getOvertimeTypeCode() != null && overtimeTypeBeanList.get(0).getOvertimeTypeCode().equals("5")) {
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(timeHint);
                    } else {
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }

                    getTimeDay();
                    etMoney.setText("");

                    linModel.setVisibility(View.VISIBLE);
                    tvTimeUnit.setText("小时");
                    onModel0();
                }


            } else if (modelType == 1 || modelType == 2 ) {
                if (!StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                    for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                        if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                            dialogWorkType.setSelectPosition(i);
                            tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                            workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                            if (workTypeId != null && workTypeId.equals("1")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else if (workTypeId != null && workTypeId.equals("5")) {
                                linFinishDate.setVisibility(View.GONE);
                                etTimes.setEnabled(true);
                                etTimes.setHint(timeHint);
                            } else {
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
            dialogWorkType.setList(overtimeTypeBeanList);
        } else if ("codeGetSingleOrgEmpList".equals(type)) {
            // Replaces peoplesList's contents and marks as checked the people who are members of
            // detailBean. It builds the same red-highlighted name text as setPeoples, then hands
            // the list to the dialog.
            List<SingleOrgEmpListBean> list = (List<SingleOrgEmpListBean>) result;
            if (dialogPeoples == null) {
                initPeoplesDialog();
            }
            if (ObjectUtils.isEmpty(list)) {
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                peoplesList.clear();
                dialogPeoples.setAllPeoples(peoplesList);
                return;
            }

            // 已选工号填充
            peoplesList.clear();
            peoplesList.addAll(list);
            StringBuilder stringBuffer = new StringBuilder();
            List<Integer> nums = new ArrayList<>();
            int pCount = 0;
            if (detailBean != null && detailBean.getOverTimeMemberListNew() != null) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < detailBean.getOverTimeMemberListNew().size(); j++) {
                        // The break stops at the first matching member, so each employee is
                        // counted once; setChecked marks the same objects that peoplesList now
                        // holds.
                        if (list.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(j).getEmployeeId())) {
                            stringBuffer.append("/");
                            if (list.get(i).isRed()) {
                                nums.add(stringBuffer.toString().length() - 1);

                                String eName = list.get(i).getEmployeeName() == null ? "" : list.get(i).getEmployeeName();
                                String eDuration = list.get(i).getAvgOvertimeHours() == null ? "" : list.get(i).getAvgOvertimeHours();
                                if (!StringUtils.isEmpty(eName) && !StringUtils.isEmpty(eDuration)) {
                                    stringBuffer.append(eName + "(" + eDuration + ")");
                                } else if (!StringUtils.isEmpty(eName)) {
                                    stringBuffer.append(eName);
                                }

                                nums.add(stringBuffer.toString().length() - 1);
                            } else {
                                String eName = list.get(i).getEmployeeName() == null ? "" : list.get(i).getEmployeeName();
                                String eDuration = list.get(i).getAvgOvertimeHours() == null ? "" : list.get(i).getAvgOvertimeHours();
                                if (!StringUtils.isEmpty(eName) && !StringUtils.isEmpty(eDuration)) {
                                    stringBuffer.append(eName + "(" + eDuration + ")");
                                } else if (!StringUtils.isEmpty(eName)) {
                                    stringBuffer.append(eName);
                                }

                            }
                            list.get(i).setChecked(true);
                            pCount++;
                            break;
                        }
                    }
                }
            }

            // As in setPeoples, dropping the leading "/" shifts the offsets so each start and end
            // pair covers exactly one red name.
            String result1 = stringBuffer.toString().equals("") ? stringBuffer.toString() : stringBuffer.toString().substring(1);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(result1);
            int start = 0, end;
            if (!ObjectUtils.isEmpty(nums)) {
                for (int i = 0; i < nums.size(); i++) {
                    if (i % 2 == 0) {
                        start = nums.get(i);
                        end = nums.get(i + 1);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            peoples = pCount;
            tvPeopleCount.setText(peoples == 0 ? "" : peoples + "人");
            tvPeoples.setText(spannableString);
            tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
            dialogPeoples.setAllPeoples(peoplesList);
        } else if ("codeGetApproverList".equals(type)) {
            List<ApproverListBean> approverListBeans = (List<ApproverListBean>) result;
            if (dialogApprover == null) {
                initApprover();
            }
            if (ObjectUtils.isEmpty(approverListBeans)) {
                dialogApprover.setData(null);
                tvApprover.setText("");
                approverId = "";
                if (autoShowApprover) {
                    ToastUtils.show("未查询到审批人");
                }
                return;
            }
            dialogApprover.setData(approverListBeans);
            // Modes 1 and 2 preselect the stored approver id; mode 0 leaves the label as it is.
            if (modelType == 1 || modelType == 2) {
                for (int i = 0; i < approverListBeans.size(); i++) {
                    if (approverListBeans.get(i).getHandlerEmpId().equals(approverId)) {
                        dialogApprover.setSelectPosition(i);
                        tvApprover.setText(approverListBeans.get(i).getHandlerEmpName());
                        approverId = approverListBeans.get(i).getHandlerEmpId();
                        break;
                    }
                }
            }
            if (autoShowApprover) {
                dialogApprover.show();
            }
        } else if ("uploadPhoto".equals(type)) {
            if (ObjectUtils.isEmpty(result)) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            // Each returned URL becomes an untagged photo entry; the draft is then saved and
            // FileUtil.removeFile is called.
            for (UploadBean uploadBean : uploadBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl("" + uploadBean.getUrl());
                selectList.add(localMedia);
            }
            adapterPhoto.notifyDataSetChanged();
            saveValue();

            FileUtil.removeFile();

        } else if ("codeAddOvertime".equals(type) || "codeReapplyOvertime".equals(type)
                || "codeSaveOvertime".equals(type)) {
            // Event -1147 is posted on every success. Mode 0 stores the approver, clears the draft
            // and closes. Modes 1 and 2 go to the to-do screen on tab 1 when one is open, or to
            // the attendance management screen otherwise.
            EventBusUtils.post(-1147, "");
            if (modelType == 0) { // 新增
                ToastUtils.show("提交成功");
                SPUtils.getInstance().put("handlerId", approverId);
                SPUtils.getInstance().put("handlerName", approverName);
                SPUtils.getInstance().put("saveOverTime", "");
                finish();
            } else if (modelType == 1 || modelType == 2) { // 待办列表处理
                ToastUtils.show("操作成功");
                boolean isOpenActivity = false;
                List<Activity> list = ActivityUtils.getActivityList();
                for (Activity activity : list) {
                    if (activity instanceof ToDoModuleActivity) {
                        isOpenActivity=true;
                    }
                }
                if (isOpenActivity){
                    ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition",1).navigation(this);
                }else {
                    ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg, String type) {
        // Shows the server message for a failed add, reapply or save. Confirming sets repeatFlag
        // and sends the batch again, while cancelling just closes the dialog.
        if ("codeAddOvertime".equals(type) || "codeReapplyOvertime".equals(type) || "codeSaveOvertime".equals(type)) {
            PubDialog dialog = new PubDialog(this);
            dialog.setMessage(errorMsg + "");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    setRepeatFlag(AddOvertimeToActivity.this, true);
                    runSubmits(AddOvertimeToActivity.this);
                }
            });
            dialog.show();
        }
    }

    // 供上面监听器、内部类调用的静态访问方法
    static void persistValues(AddOvertimeToActivity a) {
        // Still subject to the saveTag and modelType checks inside saveValue.
        a.saveValue();
    }

    /**
     * Used by the time pickers; returns 0 for empty or colon-free text.
     */
    static int readMinuteDate(AddOvertimeToActivity a, String time) {
        return a.getMinuteDate(time);
    }

    static void runModel0(AddOvertimeToActivity a) {
        a.onModel0();
    }

    static void runModel1(AddOvertimeToActivity a) {
        a.onModel1();
    }

    static void runModel2(AddOvertimeToActivity a) {
        a.onModel2();
    }

    static void runModel3(AddOvertimeToActivity a) {
        a.onModel3();
    }

    /**
     * Always sends the batch request, never the single-form one.
     */
    static void runSubmits(AddOvertimeToActivity a) {
        a.submits();
    }

    static void refreshBottomType(AddOvertimeToActivity a) {
        a.bottomType();
    }

    static void setPeoplesCount(AddOvertimeToActivity a, int peoples) {
        a.peoples = peoples;
    }

    static void loadApproverList(AddOvertimeToActivity a) {
        a.getApproverList();
    }

    static void setYear(AddOvertimeToActivity a, int year) {
        a.year = year;
    }

    static void setYearFinish(AddOvertimeToActivity a, int yearFinish) {
        a.yearFinish = yearFinish;
    }

    static void setWorkTypeId(AddOvertimeToActivity a, String workTypeId) {
        a.workTypeId = workTypeId;
    }

    static void setStrTimes(AddOvertimeToActivity a, String strTimes) {
        a.strTimes = strTimes;
    }

    static void setStrMoney(AddOvertimeToActivity a, String strMoney) {
        a.strMoney = strMoney;
    }

    static void setRepeatFlag(AddOvertimeToActivity a, boolean repeatFlag) {
        a.repeatFlag = repeatFlag;
    }

    static void openOvertimePhoto(AddOvertimeToActivity a) {
        a.goAddOverTimePhoto();
    }

    static void loadTotalTimes(AddOvertimeToActivity a) {
        a.getTotalTimes();
    }

    static void loadTotalMoney(AddOvertimeToActivity a) {
        a.getTotalMoney();
    }

    static void calculateTotalTimes(AddOvertimeToActivity a) {
        a.getTotalTimes();
    }

    static void calculateTotalMoney(AddOvertimeToActivity a) {
        a.getTotalMoney();
    }

    static void loadTimeDay(AddOvertimeToActivity a) {
        a.getTimeDay();
    }

    static void loadPeoplesList(AddOvertimeToActivity a) {
        a.getPeoplesList();
    }

    /**
     * True means no field that checkToValues compares has changed since the to-do item loaded.
     */
    static boolean isSameAsChecks(AddOvertimeToActivity a) {
        return a.checkToValues();
    }

    static GridImageAdapters getAdapterPhoto(AddOvertimeToActivity a) {
        return a.adapterPhoto;
    }

    static void clickSubmit(AddOvertimeToActivity a) {
        a.onClickSubmit();
    }

    static void assignPeoples(AddOvertimeToActivity a, List<SingleOrgEmpListBean> list) {
        a.setPeoples(list);
    }

    /**
     * Callers must set detailBean first, since defaultValue reads every field from it.
     */
    static void applyDefaultValue(AddOvertimeToActivity a) {
        a.defaultValue();
    }
}
