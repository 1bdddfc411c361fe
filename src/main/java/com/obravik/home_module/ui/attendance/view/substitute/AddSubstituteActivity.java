/*
 * Collects substitute overtime entries and sends them in one batch through the attendance
 * presenter. Each entry holds an organization, a type code, dates or times, checked people, a
 * duration, a per-person amount, photos and a remark. The type string in workTypeId and the
 * checked radio decide which rows show, the duration unit, and how the per-person cap in tvExceed
 * is summed from day or hour costs. Finished entries sit in addOverTimeGroupBeanList, and the form
 * is appended last when saving, submitting or writing a draft. Presenter replies arrive in
 * showResult keyed by a sign string; in mode 0, saveValue keeps a JSON draft under saveOverTime
 * that getSaveValue restores.
 */
package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import java.util.ArrayList;
import java.util.List;
import android.text.Editable;
import android.text.TextWatcher;
import com.google.gson.Gson;
import com.obravik.common_library.utils.StrUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.MLog;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import android.os.Bundle;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.network_library.common.URLs;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.ui.attendance.adapters.IAddOverTimeAdapter;
import com.obravik.network_library.model.location.LocationInfo;
import com.pelronix.base.photo.ui.ImageSelectorActivity;
import toast.ToastUtils;
import java.io.File;
import java.util.Arrays;
import okhttp3.MultipartBody;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.network_library.model.SubsitutePeopleListBean;
import java.math.RoundingMode;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.utils.PickerUtils;
import cn.qqtheme.framework.picker.DatePicker;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import cn.qqtheme.framework.picker.DoublePicker;
import util.TimeTextUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import android.os.Handler;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.text.Spanned;
import com.blankj.utilcode.util.ActivityUtils;
import com.obravik.home_module.ui.attendance.bean.AddSubstituteSubmitBean;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.model.substitute.OvertimePointLeaveBean;
import com.obravik.network_library.model.upload.UploadBean;

/**
 * 替人加班界面
 *
 * 页面描述：加班
 *
 * Form for a substitute sign-in request. The cost cap shown in tvExceed is derived from the
 * selected people's configured rates, and the rule used depends on workTypeId.
 *
 * 代班加班申请
 *
 * Screen for entering a substitute record. year, month and day mirror tvDate, and the Finish
 * fields mirror tvFinishDate.
 *
 * des 代班申请
 *
 * Form for entering substitute overtime. The fields shown depend on the selected type code in
 * workTypeId.
 *
 * Substitute overtime form. Mode 0 builds a new entry with defaults. Modes 1 and 2 restore their
 * selections from detailBean.
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    /**
     * Label beside etTimes. onModel0 and onModel1 set it to 小时, onModel2 and onModel3 set it to 天,
     * and the type "7" paths set it to 月. Only the label changes; the number in etTimes is read as
     * it stands.
     */
    TextView tvTimeUnit;//小时、天或月
    //补签次数（时长）
    EditText etTimes;
    /**
     * Reason text, counted up to 200 in countTextView and required by onClickSubmit and onAdd. Its
     * watcher sets saveTag, so any change to it, including setText during defaultValue, switches
     * draft saving on.
     */
    EditText etRemark;
    //补签日期
    TextView tvDate;
    //补签结束日期
    TextView tvFinishDate;
    /**
     * Per-person work and off-work photo list, bound by selectPhotoAdapterValue. It sits in
     * linSelectPhoto, which hasLeave shows only for uploadType "1" with type "1" or "4".
     */
    RecyclerView rvSelectPhoto;
    /**
     * Wrapper around rgModel; settlementType(true) hides it after forcing radio0, and hasLeave
     * shows it again when the settlement block is not used.
     */
    LinearLayout linRgModel;
    /**
     * Mode switch. Every entry builder stores radio0 as overtimeMode "1" and anything else as "2";
     * radio1 also puts the amount row on screen and makes the amount required on submit.
     */
    RadioGroup rgModel;
    //共补签(次)
    TextView tvTotalTimes;
    /**
     * Visible in the radio0 layouts (onModel0, onModel2) and hidden in the radio1 layouts, which
     * show linTotalMoney instead.
     */
    LinearLayout linTotalTimes;
    //共补签补贴(元)
    TextView tvTotalMoney;
    LinearLayout linTotalMoney;
    /**
     * Duration row; every mode handler makes it visible after defaultValue has hidden it.
     */
    LinearLayout linTimes;
    /**
     * Amount row; shown by onModel1, onModel3 and the type "7" setups, hidden by onModel0 and
     * onModel2.
     */
    LinearLayout linMoney;
    /*-----------------------------
    -----控件------
    -----------------------------*/
    EditText etMoney;
    /**
     * Settlement choice block; hasLeave shows it only when hasLeave is true and the type is
     * neither empty nor "7".
     */
    LinearLayout linSettlement;
    /*计算方式*/
    LinearLayout linSettlementType;
    /*结算方式*/
    LinearLayout linSettlementTypes;
    /**
     * settlementType(...) gives this icon and imgSettlementType opposite images each time, so the
     * pair shows which option is chosen.
     */
    ImageView imgSettlementTypes;
    LinearLayout linStartTime;
    //开始时间
    TextView tvStartTime;
    LinearLayout linFinshTime;
    //截至时间
    TextView tvFinishTime;
    //顺延天数
    TextView tvFollowingDay;
    /**
     * Holds the mode radios. onClickSubmit and onAdd stop while it is GONE, so a type has to be
     * applied before anything can be saved or added.
     */
    LinearLayout linModel;
    View viewSettlement;
    /**
     * General photo grid block, shown by hasLeave whenever the per-person photo block is not.
     */
    LinearLayout linPhoto;
    /**
     * Marker for a discarded entry, shown by checkDeleteFlagShow when deleteFlag is "2" outside
     * mode 0.
     */
    TextView textDeleteFlag;
    /**
     * Submit button; onSubmit maps its id to buttonType 1.
     */
    Button btnSubmit;
    /**
     * Shows the remark length as n/200, updated by the remark watcher.
     */
    TextView countTextView;
    //审批人
    TextView tvApprover;

    //机构名称
    TextView tvOrg;
    //待补签人数
    TextView tvPeopleCount;
    //补签人
    TextView tvPeoples;
    //补签类型
    TextView tvWorkType;

    /**
     * 选择加班人员dialog
     */
    private OvertimePeoplesToDialog dialogPeoples;

    AutoToolbar autoToolbar;
    /**
     * Label of the start date row, switched between 加班开始日期 and 加班日期 by the type setups.
     */
    TextView tvDateName;
    LinearLayout linSelectPhoto;
    /**
     * End date row; the type dialog shows it for type "3" and unknown codes and hides it for types
     * "1", "4", "5", "6" and "7".
     */
    LinearLayout linFinishDate;
    /**
     * Set when the organization tap comes before the list is loaded; the projectOrgList reply then
     * opens the dialog, or shows a toast if nothing came back.
     */
    private boolean autoShowDialogOrg;
    /**
     * Same idea for types: onWorkType sets it when the list is empty, and the codeGetOvertimeType
     * reply opens the picker when it is true.
     */
    private boolean autoShowWorkType;
    /**
     * Same idea for approvers: set by onApprover or the submit dialog's handler row when the list
     * is empty, and read by the codeGetApproverList reply.
     */
    private boolean autoShowApprover;
    private CommonSelectDialog dialogOrg;//部门选择
    private CommonSelectDialog dialogWorkType;
    private MySelectDialog<ApproverListBean> dialogApprover;//审批人
    /**
     * The submit dialog opened by onClickSubmit; initApprover writes the chosen name into its
     * tvHandler when one exists.
     */
    private AddOvertimeDialog addOvertimeDialog;
    /**
     * Block holding the substitute rows in rvSub, shown for types "3", "5" and "6".
     */
    LinearLayout selectLin;
    /**
     * orgId is sent as groupId in people queries and as orgId in entries. approverId and
     * approverName start from SharedPreferences keys handlerId and handlerName, which a successful
     * mode 0 submit writes.
     */
    private String orgId = "", approverId = "", approverName = "";
    /**
     * Comes from the point-leave reply or a restored entry. It is a Boolean that hasLeave(...),
     * submits, onAdd and saveValue unbox, so a null value there throws NullPointerException.
     */
    private Boolean hasLeave = false;

    /**
     * Null until the projectOrgList reply; onOrg uses null to decide whether to fetch before
     * showing the dialog.
     */
    List<ProjectOrgListBean> projectOrgListBeanList;//项目部门列表
    /**
     * All employees of the current organization from the codeGetSingleOrgEmpList reply. The
     * isChecked flag on each item is the selection that every entry builder reads.
     */
    private List<SingleOrgEmpListBean> peoplesList;//人员列表
    /**
     * Selected people from the people dialog, or members rebuilt by defaultValue;
     * initSubPeopleAdapter reads names and costs from it.
     */
    private List<SingleOrgEmpListBean> peopleList;  //添加人员数据

    /**
     * Gate for saveValue. It turns true in getSaveValue when no draft exists, and in the remark
     * watcher.
     */
    private boolean saveTag = false;

    // 照片选择
    public List<LocalMedia> selectList;
    /**
     * Selected head count, used as a multiplier in the totals and as the divisor of the amount
     * cap; the code that changes it also sets tvPeopleCount.
     */
    private int peoples;//人数
    /**
     * 图片选择器
     */
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    /**
     * Type code compared with the literals "1" to "7" throughout. It starts empty, and because
     * equals is called on it directly it has to stay non-null.
     */
    private String workTypeId = "";     // 加班类型id
    //拍照的照片
    private List<String> photoCamera;
    /**
     * Preselected start in the date and month pickers; updated by those pickers and parsed from
     * overtimeDate by defaultValue.
     */
    private int year, month, day;
    /**
     * Preselected end in the finish pickers, used only when tvFinishDate already has text.
     */
    private int yearFinish, monthFinish, dayFinish;
    private final int maxSelectPhoto = 60;
    /**
     * -1 until read from the intent. Mode 0 restores and writes a local draft, mode 1 is titled
     * 重新提交加班 and submits through the reapply call, mode 2 is titled 编辑加班 and submits through the
     * save call.
     */
    private int modelType = -1;
    /**
     * true selects the first settlement option. Builders send true as "2" and false as "1", and
     * only when hasLeave is true.
     */
    private Boolean settlementType = false;
    /**
     * 所有加班类型
     */
    private List<OvertimeTypeBean> overtimeTypeBeanList;

    /**
     * Hint shown in etTimes when the type lets the user type a duration.
     */
    private String timeHint = "请输入加班时长";

    /**
     * Library photo items picked from the photo screen or restored. Entries built for sending keep
     * only the items whose fileMinUrl matches a path still in selectList.
     */
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();

    /*多人选择列表*/
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    ImageView imgSettlementType;
    /**
     * Header above the form, 加班单N | type | M人, written by bottomType and defaultValue.
     */
    TextView tvContents;
    /**
     * Save button; onSubmit maps its id to buttonType 0. Shown in modes 1 and 2.
     */
    TextView tvSave;
    RecyclerView rvPhoto;
    /**
     * General photo grid adapter over selectList; iniPhotos replaces it when the discarded state
     * is cleared.
     */
    private GridImageAdapters adapterPhoto;
    /**
     * Created once in locationUtils(); paused in onPause, restarted in onResume and released in
     * onDestroy.
     */
    private LocationUtil locationUtils;//定位

    /**
     * Only MODEL_TYPE_ADD is compared by name; the other modelType checks write the same values as
     * literals.
     */
    private final int MODEL_TYPE_ADD = 0, MODEL_TYPE_EDIT = 1, MODEL_TYPE_SAVE = 2;
    /**
     * 0 after the save button, 1 after submit; submits combines it with modelType to pick the
     * endpoint and the presenter call.
     */
    private int buttonType = 0;

    /**
     * Shows the cap as (不超过X元) rounded half-up to two decimals; exceedStr keeps the unrounded
     * value for the money checks.
     */
    TextView tvExceed;
    /**
     * Delete control for finished entries, visible only while at least one exists.
     */
    LinearLayout linDel;
    MyRecyclerView rvList;

    /**
     * Adapter of finished entries; after setNewData it shares addOverTimeGroupBeanList, so
     * removing from that list needs a notify call afterwards.
     */
    private AddOvertimeAdapter addOvertimeAdapter;

    /**
     * Text before the latest edit, recorded in beforeTextChanged and restored when a watcher
     * rejects the edit.
     */
    private String strMoney, strTimes;
    /**
     * Task id copied from detailBeanAll by getValues; the requests themselves read
     * detailBeanAll.getTaskId().
     */
    private String taskId = "";
    /**
     * Becomes true after the user confirms the dialog from showError(message, code). submits then
     * sends it as the top-level repeatFlag, and type "1" entries built afterwards carry it too.
     */
    private boolean repeatFlag = false;

    /**
     * Set to "1" after the needSelfPoint dialog is confirmed; submits adds it to the request only
     * in that case.
     */
    private String deleteWeekendFlag = "";
    RecyclerView rvSub;

    /**
     * Finished entries, excluding the one in the form. Every builder puts these first and the form
     * last.
     */
    private List<OvertimeDetailBean> addOverTimeGroupBeanList = new ArrayList<OvertimeDetailBean>();//加班添加的人员分组

    /**
     * Index of the entry opened through info(); the -1217 event writes the edited bean back at
     * this index and resets it to -1.
     */
    private int mPosition = -1;

    /**
     * Unrounded cap as a string; "0" when no one is selected. The amount watcher and defaultValue
     * divide it by the head count.
     */
    private String exceedStr = "0";

    /**
     * detailBeanAll is the intent bean, or an empty one, holding taskId and overtimeList;
     * detailBean is the single entry being shown, normally the last one of that list.
     */
    private OvertimeDetailBean detailBean, detailBeanAll;
    /*每个人对象，用于ImgClick*/
    private OvertimeGetEmpPhotoBean empPhotoBean;
    NestedScrollView nestedScrollView;

    /**
     * From the point-leave reply or a restored entry. "1" with type "1" or "4" switches to
     * per-person photos and makes them required.
     */
    private String uploadType = "";
    /**
     * true when selectPhoto opened the chooser for a per-person slot, false for the general grid;
     * the upload reply and the -1226 event use it to decide where a photo goes.
     */
    private Boolean selectPhotoTag = false;
    /**
     * true for the work (start) slot and false for the off-work (end) slot; showSelectPhoto and
     * onPhotoSourceChosen read it.
     */
    private Boolean imgTag = true;
    /**
     * Location failure dialog, created once; onResume shows it again after the permission is
     * granted.
     */
    private PubDialog dialogs = null;
    /**
     * Set when location setup needs another attempt; onResume clears it and requests the
     * permission again.
     */
    private boolean settingUpTag = false;
    /**
     * Count of successful location fixes; continuous location stops once it passes 6.
     */
    private int locationTag = 0;
    /**
     * "2" marks a discarded entry: checkDeleteFlag then blocks edits and checkDeleteFlagShow locks
     * fields, outside mode 0.
     */
    private String deleteFlag = "";

    private void bottomType() {
        try {
            // Refreshes the header. N is one more than the finished entries, so the form is
            // numbered as the next entry, and M counts the checked people in peoplesList.
            List<String> strings = new ArrayList<>();

            if (peoplesList != null) {
                for (int i = 0; i < peoplesList.size(); i++) {
                    if (peoplesList.get(i).isChecked()) {
                        strings.add(peoplesList.get(i).getEmployeeId());
                    }
                }
            }
            String type = "";

            // Finds the display name for workTypeId; with several matches the last wins, and with
            // none the name stays empty.
            if (overtimeTypeBeanList != null) {
                for (OvertimeTypeBean bean : overtimeTypeBeanList) {
                    if (StringUtils.equals(bean.getOvertimeTypeCode(), workTypeId)) {
                        type = bean.getOvertimeTypeName();
                    }
                }
            }

            if (addOvertimeAdapter != null) {
                tvContents.setText("加班单" + (addOvertimeAdapter.getData().size() + 1) + " | " + type + " | " + strings.size() + "人");
                // Set VISIBLE first and then settled by the size check, so only the presence of
                // finished entries decides the final state.
                linDel.setVisibility(View.VISIBLE);
                if (addOvertimeAdapter.getData().size() > 0) {
                    linDel.setVisibility(View.VISIBLE);
                } else {
                    linDel.setVisibility(View.GONE);
                }
            } else {
                // Before initAdapter runs there is no list, so the form is entry 1 and the delete
                // control is hidden.
                tvContents.setText("加班单1" + " | " + type + " | " + strings.size() + "人");
                linDel.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // A failure here is printed and leaves the header as it was.
            e.printStackTrace();
        }
    }

    private List<OvertimeListBean> check() {
        // Builds the local side of the change check: one OvertimeListBean per finished entry, then
        // one from the form. The order mirrors getValues, which put the server list's last entry
        // into the form, so positions line up with checks().
        List<OvertimeListBean> sendList = new ArrayList<>();

        for (OvertimeDetailBean bean : addOverTimeGroupBeanList) {
            OvertimeListBean overtimeListBean = new OvertimeListBean();
            overtimeListBean.setOrgId(bean.getOrgId());
            overtimeListBean.setOvertimeDate(bean.getOvertimeDate());
            // overtimes and overtimeCalc both take overtimeCalc, and imgUrlList and imgList
            // receive the same list.
            overtimeListBean.setOvertimes(bean.getOvertimeCalc());
            overtimeListBean.setOvertimeCalc(bean.getOvertimeCalc());
            overtimeListBean.setOvertimeDays(bean.getOvertimeDays());
            overtimeListBean.setStartOvertime(bean.getStartOvertime());
            overtimeListBean.setEndOvertime(bean.getEndOvertime());
            overtimeListBean.setOvertimeSalary(bean.getOvertimeSalary());
            overtimeListBean.setOvertimeType(bean.getOvertimeTypeCode());
            overtimeListBean.setOvertimeMode(bean.getOvertimeMode());
            overtimeListBean.setRemark(bean.getRemark());
            overtimeListBean.setEmployeeIdList(bean.getEmployeeIdList());
            overtimeListBean.setImgUrlList(bean.getImgList());
            overtimeListBean.setImgList(bean.getImgList());
            sendList.add(overtimeListBean);
        }

        List<String> strings = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans = new ArrayList<>();

        if (peoplesList != null) {
            // Selection follows peoplesList order, not the order in which people were tapped.
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    strings.add(peoplesList.get(i).getEmployeeId());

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
        List<String> paths = new ArrayList<>();
        // selectList is created by iniPhoto during initEventAndData, before any caller of this
        // method can run.
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                paths.add(selectList.get(i).getPathUrl());
            }
        }
        OvertimeDetailBean bean = new OvertimeDetailBean();
        bean.setOrgId(orgId);
        bean.setOverTimeMemberListNew(overTimeMemberListNewBeans);
        bean.setEmployeeIdList(strings);
        bean.setOvertimeDate(tvDate.getText().toString());
        bean.setOvertimeEndDate(tvFinishDate.getText().toString());
        bean.setOvertimeTypeCode(workTypeId);
        bean.setOvertimeTypeName(tvWorkType.getText().toString());
        // radio0 gives "1"; any other id, including no radio checked, gives "2".
        bean.setOvertimeMode(rgModel.getCheckedRadioButtonId() ==
                R.id.radio0 ? "1" : "2");
        if (workTypeId.equals("1")) {
            bean.setRepeatFlag(repeatFlag);
        }
        // Type "1" with radio0, and types "5" and "6" in either mode, store the number as
        // overtimeCalc with start and end; every other case, type "1" with radio1 included, stores
        // it as overtimeDays.
        if (!workTypeId.equals("1") || rgModel.getCheckedRadioButtonId() !=
                R.id.radio0) {
            if (workTypeId.equals("5") || workTypeId.equals("6")) {
                bean.setOvertimeCalc(etTimes.getText().toString());
                bean.setStartOvertime(tvStartTime.getText().toString());
                bean.setEndOvertime(tvFinishTime.getText().toString());
                if (workTypeId.equals("6")) {
                    // 上午 becomes "1"; anything else, an empty field included, becomes "2".
                    bean.setStartHalfDayFlag(StringUtils.equals("上午", tvStartTime.getText().toString()) ? "1" : "2");
                    bean.setEndHalfDayFlag(StringUtils.equals("上午", tvFinishTime.getText().toString()) ? "1" : "2");
                }
            } else {
                bean.setOvertimeDays(etTimes.getText().toString());
            }
        } else {
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        }

        if (rgModel.getCheckedRadioButtonId() == R.id.radio1)
            bean.setOvertimeSalary(etMoney.getText().toString());
        // With no paths imgList stays null, which Gson writes as null rather than [] in the
        // comparison of checkToValues.
        if (!ObjectUtils.isEmpty(paths)) {
            bean.setImgList(paths);
        }
        bean.setRemark(etRemark.getText().toString());


        // The form entry is copied with the same field mapping as the finished ones, so both parts
        // of the list compare alike.
        OvertimeListBean overtimeListBean = new OvertimeListBean();
        overtimeListBean.setOrgId(bean.getOrgId());
        overtimeListBean.setOvertimeDate(bean.getOvertimeDate());
        overtimeListBean.setOvertimes(bean.getOvertimeCalc());
        overtimeListBean.setOvertimeCalc(bean.getOvertimeCalc());
        overtimeListBean.setOvertimeDays(bean.getOvertimeDays());
        overtimeListBean.setStartOvertime(bean.getStartOvertime());
        overtimeListBean.setEndOvertime(bean.getEndOvertime());
        overtimeListBean.setOvertimeSalary(bean.getOvertimeSalary());
        overtimeListBean.setOvertimeType(bean.getOvertimeTypeCode());
        overtimeListBean.setOvertimeMode(bean.getOvertimeMode());
        overtimeListBean.setRemark(bean.getRemark());
        overtimeListBean.setEmployeeIdList(bean.getEmployeeIdList());
        overtimeListBean.setImgUrlList(bean.getImgList());
        overtimeListBean.setImgList(bean.getImgList());
        sendList.add(overtimeListBean);

        return sendList;
    }

    //检查是否展示已删除 标识展示数据
    private void checkDeleteFlagShow() {
        // Mode 0 never shows the discarded state, matching checkDeleteFlag.
        if (modelType == MODEL_TYPE_ADD)
            return;
        // Discarded: money, duration and remark are locked, the marker shows, the grid is
        // refreshed with setHintAddImg(true), and every mode radio is disabled.
        if (StringUtils.equals(deleteFlag, "2")) {
            etMoney.setEnabled(false);
            etTimes.setEnabled(false);
            etRemark.setEnabled(false);
            textDeleteFlag.setVisibility(View.VISIBLE);
            if (adapterPhoto != null) {
                adapterPhoto.setHintAddImg(true);
                adapterPhoto.notifyDataSetChanged();
            }
            for (int i = 0; i < rgModel.getChildCount(); i++) {
                rgModel.getChildAt(i).setEnabled(false);
            }
        } else {
            // Not discarded: remark, money and radios are enabled again. etTimes is left alone
            // because the type setups decide whether it is editable, and iniPhotos rebuilds the
            // grid adapter over the same selectList.
            etRemark.setEnabled(true);
            etMoney.setEnabled(true);
            textDeleteFlag.setVisibility(View.GONE);
            iniPhotos();
            for (int i = 0; i < rgModel.getChildCount(); i++) {
                rgModel.getChildAt(i).setEnabled(true);
            }
        }
    }


    //查重方法
    private boolean checkToValues() {

        // True only when the local and server lists have equal length and each pair matches on
        // org, date, durations, times, salary, type code, mode, remark and images. The back button
        // in mode 1 closes without asking when it is true. check() and checks() rebuild their
        // lists on each call, so the views are read again for every field.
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
                // Images compare as Gson JSON text, so order matters and null differs from an
                // empty list.
                if (!StringUtils.equals(new Gson().toJson(check().get(i).getImgList()), new Gson().toJson(checks().get(i).getImgList()))) {
                    return false;
                }
            }
        }else return false;
        return true;
    }

    private List<OvertimeListBean> checks(){

        // Builds the server side from detailBeanAll.overtimeList in the same shape as check();
        // employee ids come from each entry's member list. With no list or an empty one the result
        // is empty, and since check() always adds the form entry the sizes then differ.
        List<OvertimeListBean> overTimeListBeans = new ArrayList<>();


        if (detailBeanAll != null && detailBeanAll.getOvertimeList().size() > 0) {
            for (OvertimeDetailBean bean : detailBeanAll.getOvertimeList()) {
                OvertimeListBean bean1 = new OvertimeListBean();
                List<String> list = new ArrayList<>();
                if (bean.getOverTimeMemberListNew() != null)
                    for (int i = 0; i < bean.getOverTimeMemberListNew().size(); i++) {
                        list.add(bean.getOverTimeMemberListNew().get(i).getEmployeeId());
                    }
                bean1.setEmployeeIdList(list);
                bean1.setOrgId(bean.getOrgId());
                bean1.setOvertimeDate(bean.getOvertimeDate());
                bean1.setOvertimes(bean.getOvertimeCalc());
                bean1.setOvertimeCalc(bean.getOvertimeCalc());
                bean1.setOvertimeDays(bean.getOvertimeDays());
                bean1.setStartOvertime(bean.getStartOvertime());
                bean1.setEndOvertime(bean.getEndOvertime());
                bean1.setOvertimeSalary(bean.getOvertimeSalary());
                bean1.setOvertimeType(bean.getOvertimeTypeCode());
                bean1.setOvertimeMode(bean.getOvertimeMode());
                bean1.setRemark(bean.getRemark());
                bean1.setImgUrlList(bean.getImgList());
                bean1.setImgList(bean.getImgList());
                overTimeListBeans.add(bean1);
            }
        }
        return overTimeListBeans;
    }

    /**
     * 监听事件
     */
    private void configEtRemark() {
        // Remark watcher: it updates the counter, switches draft saving on and saves.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() counts UTF-16 units, so each Chinese character counts once toward the
                // 200.
                String remark = StrUtil.getDefaultValue(etRemark.getText());
                int length = remark.length();
                countTextView.setText(length + "/200");
                // Turning saveTag on here means even setText during defaultValue starts draft
                // saving, and the saveValue call right after writes the draft in mode 0.
                AddSubstituteActivity.setSaveTag(AddSubstituteActivity.this, true);
                saveValue();
            }
        });
    }

    /**
     * Called from beforeTextChanged of etMoney; the value becomes the rollback target when the
     * money watcher rejects an edit.
     */
    public static void rememberMoney(AddSubstituteActivity addSubstituteActivity, String strMoney) {
        addSubstituteActivity.strMoney=strMoney;
    }


    // 用加班单详情回显表单
    private void defaultValue() {
        // Fills the form from detailBean, which must be non-null. Order matters: workTypeId is set
        // before the type branches; onModel0 to onModel3 run before the saved times and duration
        // are written, because they clear etMoney and recompute etTimes; and the amount is
        // restored last so it can be checked against the exceedStr the type branches compute.
        String typeName = "", numStrs = "", countStr = "1",txtAdapter = "";
        //加班类型
        typeName = StringUtils.isEmpty(detailBean.getOvertimeTypeName()) ? ""
                             : detailBean.getOvertimeTypeName();
        // 加班人员列表
        numStrs = detailBean.getOverTimeMemberListNew() == null ? "0人" : detailBean.getOverTimeMemberListNew().size()+"人";
        // The header number is one past the finished entries, as in bottomType, and the delete
        // control follows whether any exist.
        if (addOvertimeAdapter != null) {
            countStr = "" + (addOvertimeAdapter.getData().size() + 1);
            if(addOvertimeAdapter.getData().size()>0){
                linDel.setVisibility(View.VISIBLE);
            }else{
                linDel.setVisibility(View.GONE);
            }
        }else {
            linDel.setVisibility(View.GONE);
        }
        //显示编号和加班人员列表
        txtAdapter = "加班单" + countStr + " | " + typeName
             + " | " + numStrs;
        tvContents.setText(txtAdapter);
        // 加班机构
        tvOrg.setText(detailBean.getOrgName());
        orgId = detailBean.getOrgId();
        // Head count and label come from the entry's member list, because peoplesList may still be
        // empty when this runs.
        this.peoples = ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? 0 : detailBean.getOverTimeMemberListNew().size(); //已报名人数
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? "" : detailBean.getOverTimeMemberListNew().size() + "人");  //已报名人数

        // 加班人员
        if (ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        } else {
            // setPeoples sees OverTimeMemberListNewBean items here and paints flagged names red.
            setPeoples(detailBean.getOverTimeMemberListNew());
        }
        //加班类型
        tvWorkType.setText(detailBean.getOvertimeTypeName());
        // equals is called on workTypeId right after this, so a null type code here would throw.
        this.workTypeId = detailBean.getOvertimeTypeCode();

        // Type "7" keeps year and month only: they are parsed from characters 0-4 and 5-7 of
        // yyyy-MM, and the day is today's because the value carries none.
        if (workTypeId.equals("7")) {
            //处理加班总旷加班时间
            if (!StringUtils.isEmpty(detailBean.getOvertimeDate())) {
                // 加班开始日期
                this.year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
                this.month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
                this.day = getIntDate("dd");
                tvDate.setText(detailBean.getOvertimeDate());
            } else {
                this.year = getIntDate("yyyy");
                this.month = getIntDate("MM");
                this.day = getIntDate("dd");
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
            }
            // An empty end leaves tvFinishDate blank but still seeds the finish picker with today.
            if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate())) {
                // 加班截至日期
                this.yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
                this.monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
                this.dayFinish = getIntDate("dd");
                tvFinishDate.setText(detailBean.getOvertimeEndDate());
            } else {
                this.yearFinish = getIntDate("yyyy");
                this.monthFinish = getIntDate("MM");
                this.dayFinish = getIntDate("dd");
                tvFinishDate.setText("");
            }
        } else {
            //处理加班总旷加班时间
            if (!StringUtils.isEmpty(detailBean.getOvertimeDate()) && detailBean.getOvertimeDate().length() >= 10) {
                // 加班开始日期
                this.year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
                this.month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
                this.day = Integer.parseInt(detailBean.getOvertimeDate().substring(8, 10));

                tvDate.setText(detailBean.getOvertimeDate());
            } else {
                this.year = getIntDate("yyyy");
                this.month = getIntDate("MM");
                this.day = getIntDate("dd");
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            }
            if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate()) && detailBean.getOvertimeEndDate().length() >= 10) {
                // 加班截至日期
                this.yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
                this.monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
                this.dayFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(8, 10));
                tvFinishDate.setText(detailBean.getOvertimeEndDate());
            } else {
                this.yearFinish = getIntDate("yyyy");
                this.monthFinish = getIntDate("MM");
                this.dayFinish = getIntDate("dd");
                tvFinishDate.setText("");
            }
        }

        //配置加班录入时长等布局显示隐藏情况
        if (detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("1") && !detailBean.getOvertimeTypeCode().equals("5")
                && !detailBean.getOvertimeTypeCode().equals("6") && !detailBean.getOvertimeTypeCode().equals("7")) {
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode() != null && detailBean.getOvertimeTypeCode().equals("5")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode() != null && detailBean.getOvertimeTypeCode().equals("6")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode() != null && detailBean.getOvertimeTypeCode().equals("7")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);
        }
        //加班录入时长等布局显示
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);

        // With no type the radios are hidden, which blocks submit and add until a type is chosen.
        if (StringUtils.isEmpty(workTypeId)) {
            // 加班类型
            linModel.setVisibility(View.GONE);
        } else if (workTypeId.equals("1") || workTypeId.equals("5")) {
            // 法定假日加班和平日延时加班
            linModel.setVisibility(View.VISIBLE);
            //配置选择模式显示
            if (detailBean.getOvertimeMode() != null) {
                // Mode "1" selects radio0 and onModel0, mode "2" selects radio1 and onModel1, and
                // the saved times and duration are then written over what the handler computed.
                // Any other mode string leaves the radios as they were.
                if (detailBean.getOvertimeMode().equals("1")) {
                    //单日模式
                    rgModel.check(R.id.radio0);
                    //配置单日模式
                    onModel0();
                    //加班开始时间
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }

                    //加班结束时间
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    //加班时长
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                } else if (detailBean.getOvertimeMode().equals("2")) {
                    //跨日模式
                    rgModel.check(R.id.radio1);
                    //配置跨日模式
                    onModel1();
                    //加班开始时间
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }

                    //加班结束时间
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    //加班时长
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }
            } else {
                //单日模式
                rgModel.check(R.id.radio0);
                // With no saved mode the form defaults to radio0 and its layout.
                onModel0();
            }

            // Type "5" cap: the sum of hourConfCost times the duration over members with an hour
            // cost. Example: 30 and 40 per hour for 2.5 hours give 75 + 100 = 175.00.
            if (workTypeId.equals("5")) {
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    double dayTime = 0d;  //加班时长
                    BigDecimal single = new BigDecimal("0");    //单人金额
                    List<SingleOrgEmpListBean> list = new ArrayList<>();
                    dayTime = StringUtils.isEmpty(etTimes.getText().toString()) ? 0d : Double.valueOf(etTimes.getText().toString());
                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        // This local detailBean shadows the field inside the loop; this.detailBean
                        // is still the entry being shown.
                        SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                        detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                        detailBean.setEmployeeId(item.getEmployeeId());
                        detailBean.setEmployeeName(item.getEmployeeName());


                        detailBean.setRed(item.isRed());
                        // The checked state comes from the member's isMore flag.
                        detailBean.setChecked(item.isMore());
                        detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                        detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                        // Members without an hour cost are left out of both the cap and
                        // peopleList.
                        if (!StringUtils.isEmpty(detailBean.getHourConfCost())) {   //判断是否为空
                            //计算出当前者所用的不超过金额
                            single = single.add(new BigDecimal(detailBean.getHourConfCost()).multiply(new BigDecimal(dayTime)));
                            list.add(detailBean);
                        }

                    }
                    BigDecimal exceedBig = single;
                    tvExceed.setText("(不超过" + exceedBig.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                    // exceedStr keeps the unrounded sum; only the label is rounded.
                    this.exceedStr = exceedBig + "";
                    peopleList = list;

                }
                // Saved substitute rows are shown as stored rather than generated again.
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList()); //处理代班人员信息
                }
            }
        } else if (workTypeId.equals("7")) {
            //总旷加班
            linModel.setVisibility(View.VISIBLE);
            // Type "7" is fixed to radio1 with the duration, amount and total amount rows; its
            // members are copied into peopleList with no cap computed.
            linMoney.setVisibility(View.VISIBLE);
            linTotalMoney.setVisibility(View.VISIBLE);
            // 加班选择模式
            rgModel.check(R.id.radio1);
            linTimes.setVisibility(View.VISIBLE);

            if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                List<SingleOrgEmpListBean> list = new ArrayList<>();
                for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                    SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                    detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                    detailBean.setEmployeeId(item.getEmployeeId());
                    detailBean.setEmployeeName(item.getEmployeeName());


                    detailBean.setRed(item.isRed());
                    detailBean.setChecked(item.isMore());
                    detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                    detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                    list.add(detailBean);
                }
                peopleList = list;

            }
        } else {
            // Remaining types use the day layouts: mode "1" gives radio0 with onModel2, mode "2"
            // gives radio1 with onModel3.
            linModel.setVisibility(View.VISIBLE);
            if (detailBean.getOvertimeMode() != null) {
                if (detailBean.getOvertimeMode().equals("1")) {
                    //单日模式
                    rgModel.check(R.id.radio0);
                    //配置单日模式
                    onModel2();
                } else if (detailBean.getOvertimeMode().equals("2")) {
                    //跨日模式
                    rgModel.check(R.id.radio1);
                    //配置跨日模式
                    onModel3();
                }
                // Type "6" half-day flags map back to labels: "1" shows 上午 and any other value 下午.
                if (workTypeId.equals("6")) {
                    //上午下午
                    if (!StringUtils.isEmpty(detailBean.getStartHalfDayFlag())) {
                        tvStartTime.setText(StringUtils.equals("1",detailBean.getStartHalfDayFlag()) ? "上午" : "下午");
                    }

                    if (!StringUtils.isEmpty(detailBean.getEndHalfDayFlag())) {
                        tvFinishTime.setText(StringUtils.equals("1",detailBean.getEndHalfDayFlag()) ? "上午" : "下午");
                    }

                    //加班天数
                    if (!StringUtils.isEmpty(detailBean.getOvertimeDays())) {
                        etTimes.setText(detailBean.getOvertimeDays());
                    }

                }
            } else {
                //单日模式
                rgModel.check(R.id.radio0);
                onModel2();
            }
            MLog.e("顶岗==defaultValue==");
            // Type "3" cap: the sum of dayConfCost over members with a day cost, times the day
            // count in etTimes, rounded half-up to two decimals. Example: 200 and 150 per day over
            // 3 days give 1050.00.
            if (workTypeId.equals("3")) {
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    BigDecimal single = new BigDecimal("0");    //单人金额
                    List<SingleOrgEmpListBean> list = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                        detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                        detailBean.setEmployeeId(item.getEmployeeId());
                        detailBean.setEmployeeName(item.getEmployeeName());
                        detailBean.setRed(item.isRed());
                        detailBean.setChecked(item.isMore());
                        detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                        detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                        if (!StringUtils.isEmpty(detailBean.getDayConfCost())) {   //判断是否为空
                            single = single.add(new BigDecimal(detailBean.getDayConfCost()));
                            list.add(detailBean);
                        }
                    }
                    //日预算之和乘以加班时长
                    BigDecimal exceedBig = single.multiply(new BigDecimal(etTimes.getText().toString()))
                            .setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvExceed.setText("(不超过" + exceedBig.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                    this.exceedStr = exceedBig + "";
                    peopleList = list;
                }
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList()); //处理代班人员信息
                }
            } else if(workTypeId.equals("6")){
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    BigDecimal single = new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP);    //单人金额
                    List<SingleOrgEmpListBean> list = new ArrayList<>();

                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                        detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                        detailBean.setEmployeeId(item.getEmployeeId());
                        detailBean.setEmployeeName(item.getEmployeeName());
                        detailBean.setRed(item.isRed());
                        detailBean.setChecked(item.isMore());
                        detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                        detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                        if (!StringUtils.isEmpty(detailBean.getDayConfCost())) {   //判断是否为空
                            //计算出当前者所用的不超过金额
                            BigDecimal bigDecimal = new BigDecimal(detailBean.getDayConfCost()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            // Dividing a finite decimal by 2 is always exact, so divide needs no
                            // rounding mode before setScale.
                            BigDecimal halfBig = bigDecimal.divide(new BigDecimal(2)).setScale(2, BigDecimal.ROUND_HALF_UP);

                            // this.detailBean is written out because the loop variable shadows the
                            // field.
                            if(StringUtils.equals(this.detailBean.getStartHalfDayFlag(), this.detailBean.getEndHalfDayFlag())) {
                                single = single.add(halfBig);
                            } else {
                                single = single.add(bigDecimal);
                            }

                            list.add(detailBean);
                        }

                    }
                    this.exceedStr = single + "";
                    tvExceed.setText("(不超过" + single.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                    peopleList = list;
                }
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList()); //处理代班人员信息
                }
            }
        }


        // 加班时间的计算方式
        if (detailBean.getOvertimeTypeCode().equals("1") ||
                detailBean.getOvertimeTypeCode().equals("5")) {
            // Types "1" and "5" count hours and show the saved overtimeCalc.
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? "" : detailBean.getOvertimeCalc());
        } else if (detailBean.getOvertimeTypeCode().equals("6")) {
            // Type "6" counts days and shows the saved overtimeDays, 0.5 or 1 when saved by this
            // screen.
            tvTimeUnit.setText("天");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());
        } else if (detailBean.getOvertimeTypeCode().equals("7")) {
            // Type "7" counts months; the count is recomputed from the two dates rather than read
            // from the entry.
            tvTimeUnit.setText("月");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            getTimeMonth();
        } else {
            // Other types count days with the time rows hidden.
            tvTimeUnit.setText("天");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());

        }

        // 加班金额
        if (workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) {
            //判断加班累计费用是否超过不超过金额
            if (!StringUtils.isEmpty(detailBean.getOvertimeSalary()) && this.peoples > 0 && !StringUtils.isEmpty(exceedStr)) {
                // A saved amount for types "3", "5" and "6" is kept only if it does not exceed
                // exceedStr divided by the head count at two decimals; a larger one is dropped.
                // Example: a cap of 600 for 3 people allows 200.00, so 250 is cleared. With no
                // amount, no people or no cap, etMoney keeps the empty value the mode handler
                // left.
                BigDecimal big = new BigDecimal(this.peoples + "");
                BigDecimal exceedBig = new BigDecimal(exceedStr).divide(big, 2, BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (Double.valueOf(detailBean.getOvertimeSalary()) > exceedBig.doubleValue()) {
                    etMoney.setText("");
                } else {
                    etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());
                }
            }
        } else {
            // Other types restore the amount without a cap.
            etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());
        }

        //### 添加编辑加班单照片(重复选择)开始
        if (!ObjectUtils.isEmpty(detailBean.getImgList())) {
            // Each saved URL is appended to selectList as a plain item; entries also found in the
            // photo library list are then swapped for items carrying their upload time.
            for (int i = 0; i < detailBean.getImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(detailBean.getImgList().get(i));
                selectList.add(localMedia);
            }

            if (!ObjectUtils.isEmpty(detailBean.getPhotoList()) && detailBean.getPhotoList().size() > 0) {
                // photoList is preferred; photoLists is used only when photoList is empty.
                photoLists.addAll(detailBean.getPhotoList());
                //set日期水印
                for (int i = 0; i < selectList.size(); i++) {
                    for (OvertimeOrgPhotoItemBean item : detailBean.getPhotoList()) {
                        if (StringUtils.equals((CharSequence) detailBean.getImgList().get(i), item.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl(item.getFileMinUrl() + "");
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(item.getUploadTime());
                            // Replacing by index keeps each photo at its grid position.
                            selectList.set(i, localMedia);
                        }
                    }
                }
            } else if (!ObjectUtils.isEmpty(detailBean.getPhotoLists()) && detailBean.getPhotoLists().size() > 0) {
                photoLists.addAll(detailBean.getPhotoLists());
                //set日期水印
                for (int i = 0; i < selectList.size(); i++) {
                    for (OvertimeOrgPhotoItemBean item : detailBean.getPhotoLists()) {
                        if (StringUtils.equals((CharSequence) detailBean.getImgList().get(i), item.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl(item.getFileMinUrl() + "");
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(item.getUploadTime());
                            selectList.set(i, localMedia);
                        }
                    }
                }
            }
        }
        //### 添加编辑加班单照片(重复选择)结束
        adapterPhoto.notifyDataSetChanged();

        // 备注
        etRemark.setText(!StringUtils.isEmpty(detailBean.getRemark()) ? detailBean.getRemark() : "");

        //是否按天按小时计算,2是按小时，1是按天
        if (!StringUtils.isEmpty(detailBean.getSettlementType()) && StringUtils.equals(detailBean.getSettlementType(),"2")) {
            // settlementType "2" means true and "1" false; any other value leaves the current
            // choice.
            this.settlementType = true;
        } else if (!StringUtils.isEmpty(detailBean.getSettlementType()) && StringUtils.equals(detailBean.getSettlementType(),"1")) {
            this.settlementType = false;
        }
        // hasLeave, uploadType and deleteFlag come from the entry, and hasLeave(...) then applies
        // settlement, photo blocks and the discarded state in one pass.
        this.hasLeave = detailBean.getHasLeave();
        this.uploadType = detailBean.getUploadType();
        this.deleteFlag = detailBean.getDeleteFlag();
        hasLeave(hasLeave,workTypeId,uploadType);
        //添加人员信息处理
        // 请求数据(获取有签到照片的人，把人员信息回显 签到照片 显示必签+补充照片)
        if (CollectionUtils.isNotEmpty(detailBean.getEmpPhotoList())) {
            // Per-person photos saved with the entry are shown again.
            selectPhotoAdapterValue(detailBean.getEmpPhotoList());
        }

        // Hour types show the next-day marker when the saved end is earlier than the saved start.
        if((workTypeId.equals("1") || workTypeId.equals("5")) && !StringUtils.isEmpty(detailBean.getStartOvertime())
                && !StringUtils.isEmpty(detailBean.getEndOvertime())){
            int startNum = getMinuteDate(detailBean.getStartOvertime());
            int endNum = getMinuteDate(detailBean.getEndOvertime());
            if (endNum<startNum) {
                tvFollowingDay.setVisibility(View.VISIBLE);
            } else {
                tvFollowingDay.setVisibility(View.INVISIBLE);
            }
        }

    }



    /**
     * Records etTimes before an edit so its watcher can roll back.
     */
    public static void rememberTimes(AddSubstituteActivity activity, String times) {
        activity.strTimes = times;
    }

    /**
     * Only assigns the code; the caller applies the layouts afterwards.
     */
    public static void setWorkTypeId(AddSubstituteActivity activity, String id) {
        activity.workTypeId = id;
    }

    /**
     * These static accessors let anonymous listeners read and write private state through an
     * explicit AddSubstituteActivity reference.
     */
    public static GridImageAdapters getAdapterPhoto(AddSubstituteActivity activity) {
        return activity.adapterPhoto;
    }

    public static AdapterSubsitutePeopleList getAdapterSubsitutePeopleList(AddSubstituteActivity activity) {
        return activity.adapterSubsitutePeopleList;
    }

    public static void setYear(AddSubstituteActivity activity, int year) {
        activity.year = year;
    }

    public static void setYearFinish(AddSubstituteActivity activity, int year) {
        activity.yearFinish = year;
    }

    private void getApproverList() {
        // Asks for handlers with role OVERTIME_APPROVER, passing selfIncludeFlag "1"; the
        // codeGetApproverList branch of showResult fills dialogApprover.
        List<String> roleCodeList = new ArrayList<>();
        roleCodeList.add("OVERTIME_APPROVER");
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_HANDLER_LIST);
        httpParams.put("roleCodeList", roleCodeList);
        httpParams.put("selfIncludeFlag","1");
        mPresenter.getApproverList(httpParams);
    }

    /**
     * 获取当前的年月日
     */
    private int getIntDate(String type) {
        // Formats the current time with a one-field pattern such as yyyy, MM or dd and parses the
        // digits, so MM gives 1 to 12 and dd gives 1 to 31. A pattern that produces non-digits
        // throws NumberFormatException.
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        Date curDate = new Date();
        String date = formatter.format(curDate);
        return Integer.parseInt(date);
    }

    /**
     * 时间转分钟
     */
    private int getMinuteDate(String hhmm) {
        // Empty, colon-free or one-part input returns 0, which comparisons treat as 00:00.
        if (StringUtils.isEmpty(hhmm)) {//时分传入错误
            return 0;
        }
        if (!hhmm.contains(":")) {
            return 0;
        }
        String[] split = hhmm.split(":");
        if (ObjectUtils.isEmpty(split) || split.length < 2) {
            return 0;
        }
        int i_h = 0;
        // A 次日 prefix adds 24 hours: 次日02:30 gives (2 + 24) × 60 + 30 = 1590, so next-day ends
        // compare after same-day starts.
        if (split[0].contains("次日")) {
            i_h = Integer.valueOf(Integer.parseInt(split[0].replace("次日", "")) + 24);
        } else {
            i_h = Integer.valueOf(split[0]);
        }
        int i_m = Integer.parseInt(split[1]);//分
        return i_h * 60 + i_m;
    }

    private void getOvertimeGetEmpPhoto() {
        // Per-person photos are only fetched for uploadType "1" with types "1" or "4"; anything
        // else returns quietly.
        if (!StringUtils.equals("1", uploadType)) {
            return;
        }
        if (workTypeId.equals("1") || workTypeId.equals("4")) {
        } else {
            return;
        }
        // Type "1" also needs start and end times, and type "4" needs both dates; any gap returns
        // without a request.
        if (workTypeId.equals("1")) {
            if (CollectionUtils.isEmpty(peoplesList) || StringUtils.isEmpty(tvDate.getText().toString()) || StringUtils.isEmpty(tvStartTime.getText().toString()) || StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                return;
            }
        } else if (workTypeId.equals("4")) {
            if (CollectionUtils.isEmpty(peoplesList) || StringUtils.isEmpty(tvDate.getText().toString()) || StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                return;
            }
        }
        List<String> empIdList = new ArrayList<>();
        for (SingleOrgEmpListBean item : peoplesList) {
            if (item.isChecked()) {
                empIdList.add(item.getEmployeeId());
            }
        }
        // No checked person means no request.
        if (CollectionUtils.isEmpty(empIdList)) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("employeeIdList", empIdList);//员工工号
        param.put("overtimeDate", tvDate.getText().toString());//加班日期
        // Type "4" sends only the date; type "1" adds the time window.
        if (!workTypeId.equals("4")) {
            param.put("startOvertime", tvStartTime.getText().toString());//开始时间
            param.put("endOvertime", tvFinishTime.getText().toString());//结束时间
        }
        // The reply arrives in showResult under getOvertimeGetEmpPhoto and rebuilds the per-person
        // photo list.
        mPresenter.getOvertimeGetEmpPhoto(param, "getOvertimeGetEmpPhoto");
    }

    private void getOvertimePointLeave() {
        // The reply sets hasLeave and uploadType for this organization and applies hasLeave(...)
        // again.
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        mPresenter.getOvertimePointLeave(param, "getOvertimePointLeave");
    }

    private void getOvertimeType() {
        // Loads the type list; the codeGetOvertimeType branch selects one and applies its layout.
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_TYPE);
        mPresenter.getOvertimeType(httpParams);
    }

    private void getPeoplesList() {
        // Loads the organization's people for one date. Type "7" and an empty tvDate use today's
        // date. The codeGetSingleOrgEmpList branch replaces peoplesList and checks saved members
        // again.
        HttpParams httpParams = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        httpParams.put("groupId", orgId);
        if (workTypeId.equals("7")) {
            httpParams.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        } else if (StringUtils.isEmpty(tvDate.getText().toString())) {
            httpParams.put("searchDate", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        } else {
            httpParams.put("searchDate", tvDate.getText().toString());
        }
        mPresenter.getSingleOrgEmpList(httpParams);
    }

    private void getProjectOrgList() {
        // Loads the caller's organizations with queryType "0" and showSelf and onlyMyGroup true;
        // the projectOrgList branch picks one and then loads people and point-leave data.
        HttpParams httpParams = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        httpParams.put("queryType", "0");
        httpParams.put("showSelf", true);
        httpParams.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(httpParams, "projectOrgList");
    }

    private void getSaveValue() {
        // Mode 0 draft restore from saveOverTime. The JSON holds finished entries followed by the
        // form entry, the shape saveValue writes.
        String value2 = SPUtils.getInstance().getString("saveOverTime", "");
        MLog.e("value2222=" + value2);
        if (!StringUtils.isEmpty(value2)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OvertimeListBean>>() {
            }.getType();
            List<OvertimeListBean> objects = gson.fromJson(value2, type);

            // A single element is only the form, so no finished entries are built.
            if (objects.size() == 1) {
            } else {
                // Every element is copied as a finished entry and the last one is removed
                // afterwards, leaving size minus one.
                for (OvertimeListBean item : objects) {
                    OvertimeDetailBean beanAll = new OvertimeDetailBean();
                    beanAll.setOrgId(item.getOrgId());
                    beanAll.setOverTimeMemberListNew(item.getOverTimeMemberListNew());
                    beanAll.setEmployeeIdList(item.getEmployeeIdList());
                    beanAll.setOvertimeDate(item.getOvertimeDate());
                    beanAll.setOvertimeTypeCode(item.getOvertimeTypeCode());
                    beanAll.setOvertimeTypeName(item.getOvertimeTypeName());
                    beanAll.setOvertimeMode(item.getOvertimeMode());
                    beanAll.setOvertimeCalc(item.getOvertimeCalc());
                    beanAll.setStartOvertime(item.getStartOvertime());
                    beanAll.setEndOvertime(item.getEndOvertime());
                    beanAll.setOvertimeDays(item.getOvertimeDays());
                    beanAll.setOvertimeMonths(item.getOvertimeMonths());
                    beanAll.setOvertimeSalary(item.getOvertimeSalary());
                    beanAll.setImgList(item.getImgList());
                    beanAll.setRemark(item.getRemark());
                    beanAll.setOvertimeEndDate(item.getOvertimeEndDate());
                    beanAll.setPhotoLists(item.getPhotoLists());
                    beanAll.setPhotoList(item.getPhotoList());
                    beanAll.setPostDetailList(item.getPostDetailList());
                    beanAll.setStartHalfDayFlag(item.getStartHalfDayFlag());
                    beanAll.setEndHalfDayFlag(item.getEndHalfDayFlag());
                    beanAll.setSettlementType(item.getSettlementType());
                    beanAll.setHasLeave(item.getHasLeave());
                    beanAll.setUploadType(item.getUploadType());
                    beanAll.setEmpPhotoList(item.getEmpPhotoList());
                    beanAll.setDeleteFlag(item.getDeleteFlag());
                    addOverTimeGroupBeanList.add(beanAll);
                }
                // 去掉当前选中显示的项
                addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
                // The adapter now shares addOverTimeGroupBeanList.
                addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
            }
            OvertimeDetailBean bean = new OvertimeDetailBean();
            // The last element becomes detailBean and fills the form through defaultValue; orgId
            // is taken from it so the organization reply can select that organization.
            bean.setOrgId(objects.get(objects.size() - 1).getOrgId());
            bean.setOverTimeMemberListNew(objects.get(objects.size() - 1).getOverTimeMemberListNew());
            bean.setEmployeeIdList(objects.get(objects.size() - 1).getEmployeeIdList());
            bean.setOvertimeDate(objects.get(objects.size() - 1).getOvertimeDate());
            bean.setOvertimeTypeCode(objects.get(objects.size() - 1).getOvertimeTypeCode());
            bean.setOvertimeTypeName(objects.get(objects.size() - 1).getOvertimeTypeName());
            bean.setOvertimeMode(objects.get(objects.size() - 1).getOvertimeMode());
            bean.setOvertimeCalc(objects.get(objects.size() - 1).getOvertimeCalc());
            bean.setStartOvertime(objects.get(objects.size() - 1).getStartOvertime());
            bean.setEndOvertime(objects.get(objects.size() - 1).getEndOvertime());
            bean.setOvertimeDays(objects.get(objects.size() - 1).getOvertimeDays());
            bean.setOvertimeMonths(objects.get(objects.size() - 1).getOvertimeMonths());
            bean.setOvertimeSalary(objects.get(objects.size() - 1).getOvertimeSalary());
            bean.setImgList(objects.get(objects.size() - 1).getImgList());
            bean.setRemark(objects.get(objects.size() - 1).getRemark());
            bean.setOvertimeEndDate(objects.get(objects.size() - 1).getOvertimeEndDate());
            bean.setPhotoLists(objects.get(objects.size() - 1).getPhotoLists());
            bean.setPostDetailList(objects.get(objects.size() - 1).getPostDetailList());
            bean.setStartHalfDayFlag(objects.get(objects.size() - 1).getStartHalfDayFlag());
            bean.setEndHalfDayFlag(objects.get(objects.size() - 1).getEndHalfDayFlag());
            bean.setSettlementType(objects.get(objects.size() - 1).getSettlementType());
            bean.setHasLeave(objects.get(objects.size() - 1).getHasLeave());
            bean.setUploadType(objects.get(objects.size() - 1).getUploadType());
            bean.setEmpPhotoList(objects.get(objects.size() - 1).getEmpPhotoList());
            bean.setDeleteFlag(objects.get(objects.size() - 1).getDeleteFlag());
            detailBean = bean;
            orgId = detailBean.getOrgId();
            defaultValue();

        } else {
            // No draft: saving starts at once and both dates default to today.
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

    private void getSingleOrgEmpList(String orgId, List<String> employeeIdList, String searchDate) {
        // Reloads the chosen employees of one organization with their current costs; the
        // getSingleOrgEmpList reply copies those costs onto the saved members before the deferred
        // restore runs.
        HttpParams httpParams = new HttpParams(URLs.GET_SINGLE_ORG_EMP_LIST);
        httpParams.put("groupId", orgId);
        httpParams.put("searchDate", searchDate);
        httpParams.put("empIdList", employeeIdList);
        mPresenter.getSingleOrgEmpList(httpParams, "getSingleOrgEmpList");
    }

    private void getTimeDay() {
        // Inclusive day count into etTimes. Types "5", "6" and "7" return at once because their
        // durations come from times, half-days or months.
        if (workTypeId.equals("6") || workTypeId.equals("5")) {
            return;
        } else if (workTypeId.equals("7")) {
            return;
        } else if (workTypeId.equals("4")) {
            // Type "4" counts from tvDate to tvFinishDate inclusive: dates two days apart give
            // span 2 and etTimes 3. Math.abs makes the order of the two dates irrelevant.
            String tvDateStart = tvDate.getText().toString();
            String tvDateFinish = tvFinishDate.getText().toString();
            if (StringUtils.isEmpty(tvDateStart) || StringUtils.isEmpty(tvDateFinish)) {
                etTimes.setText("");
                return;
            }
            long span = Math.abs(TimeUtils.getTimeSpan(tvDateStart, tvDateFinish,
                    new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY));
            etTimes.setText((span + 1) + "");
        } else {
            String tvDateStart = tvDate.getText().toString();
            String tvDateFinish = tvFinishDate.getText().toString();
            // Other types count only while the end-date row is visible; otherwise etTimes is
            // cleared.
            if (linFinishDate.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(tvDateStart) || StringUtils.isEmpty(tvDateFinish)) {
                    etTimes.setText("");
                    return;
                }
                long span = Math.abs(TimeUtils.getTimeSpan(tvDateStart, tvDateFinish,
                        new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY));
                etTimes.setText((span + 1) + "");
            } else {
                etTimes.setText("");
            }

            return;
        }
    }

    private void getTimeMonth() {
        // Months between two yyyy-MM values plus one, so a zero difference shows 1. An empty side
        // clears etTimes.
        String tvDateStart = tvDate.getText().toString();
        String tvDateFinish = tvFinishDate.getText().toString();
        if (StringUtils.isEmpty(tvDateStart) || StringUtils.isEmpty(tvDateFinish)) {
            etTimes.setText("");
            return;
        }
        Date date0 = TimeUtils.string2Date(tvDateStart, "yyyy-MM");
        Date date1 = TimeUtils.string2Date(tvDateFinish, "yyyy-MM");
        long span = TimeUtil.getDifferMonth(date0, date1);
        etTimes.setText((span + 1) + "");
    }

    private void getTotalMoney() {
        // Head count times the per-person amount, rounded half-up to two decimals: 3 people at
        // 120.5 give 361.50. An empty amount clears the total.
        if (peoples < 0 || StringUtils.isEmpty(etMoney.getText().toString())) {
            tvTotalMoney.setText("");
            return;
        }
        BigDecimal num1 = new BigDecimal(peoples + "");
        BigDecimal num2 = new BigDecimal(etMoney.getText().toString());
        BigDecimal totalMoney = num1.multiply(num2).setScale(2, BigDecimal.ROUND_HALF_UP);
        tvTotalMoney.setText(totalMoney.toString());
    }

    private void getTotalTimes() {
        // Head count times duration. Type "1" with radio0, or type "5" in any mode, treats the
        // duration as hours; otherwise it is days and each day counts as 8 hours. Example: 2
        // people for 1.5 days give 2 × 1.5 × 8 = 24.00.
        if (peoples < 0 || StringUtils.isEmpty(etTimes.getText().toString())) {
            tvTotalTimes.setText("");
            return;
        }
        BigDecimal num1 = new BigDecimal(peoples + "");
        BigDecimal num2 = new BigDecimal(etTimes.getText().toString());
        BigDecimal totalMoney = num1.multiply(num2).setScale(2, BigDecimal.ROUND_HALF_UP);
        // && binds tighter than ||, so type "5" takes the hours branch in either mode.
        if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0 || workTypeId.equals("5")) {

        } else {
            BigDecimal num3 = new BigDecimal("8");
            totalMoney = num1.multiply(num2).multiply(num3).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        tvTotalTimes.setText(totalMoney.toString());
    }

    private void getValues() {
        // Splits detailBeanAll.overtimeList for modes 1 and 2: all entries but the last become
        // finished entries and the last fills the form. A missing or empty list returns early.
        if (ObjectUtils.isEmpty(detailBeanAll.getOvertimeList())) {
            return;
        }

        if (detailBeanAll.getOvertimeList().size() <= 0) {
            return;
        }
        taskId = detailBeanAll.getTaskId();
        // A single entry only fills the form.
        if (detailBeanAll.getOvertimeList().size() == 1) {
        } else {
            for (OvertimeDetailBean item : detailBeanAll.getOvertimeList()) {
                OvertimeDetailBean beanAll = new OvertimeDetailBean();
                beanAll.setOrgId(item.getOrgId());
                beanAll.setOverTimeMemberListNew(item.getOverTimeMemberListNew());
                // Employee ids are rebuilt from each member list.
                List<String> list = new ArrayList<>();
                if (item.getOverTimeMemberListNew() != null) {
                    for (int i = 0; i < item.getOverTimeMemberListNew().size(); i++) {
                        list.add(item.getOverTimeMemberListNew().get(i).getEmployeeId());
                    }
                }
                beanAll.setEmployeeIdList(list);
                beanAll.setOvertimeDate(item.getOvertimeDate());
                beanAll.setOvertimeEndDate(item.getOvertimeEndDate());
                beanAll.setOvertimeTypeCode(item.getOvertimeTypeCode());
                beanAll.setOvertimeTypeName(item.getOvertimeTypeName());
                beanAll.setOvertimeMode(item.getOvertimeMode());
                beanAll.setOvertimeCalc(item.getOvertimeCalc());
                beanAll.setStartOvertime(item.getStartOvertime());
                beanAll.setEndOvertime(item.getEndOvertime());
                beanAll.setOvertimeDays(item.getOvertimeDays());
                beanAll.setOvertimeMonths(item.getOvertimeMonths());
                beanAll.setOvertimeSalary(item.getOvertimeSalary());
                beanAll.setImgList(item.getImgList());
                beanAll.setPhotoList(item.getPhotoList());
                beanAll.setRemark(item.getRemark());
                beanAll.setTaskId(item.getTaskId());
                beanAll.setPostDetailList(item.getPostDetailList());
                beanAll.setStartHalfDayFlag(item.getStartHalfDayFlag());
                beanAll.setEndHalfDayFlag(item.getEndHalfDayFlag());
                beanAll.setSettlementType(item.getSettlementType());
                beanAll.setHasLeave(item.getHasLeave());
                beanAll.setUploadType(item.getUploadType());
                beanAll.setEmpPhotoList(item.getEmpPhotoList());
                beanAll.setDeleteFlag(item.getDeleteFlag());
                addOverTimeGroupBeanList.add(beanAll);
            }
            // 去掉当前选中显示的项
            addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
            addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
        }
        // The last entry becomes detailBean itself, not a copy.
        detailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
        defaultValue();
    }

    private void goAddOverTimePhoto() {
        // Opens the photo library screen for the general grid with the checked people, a date, and
        // the remaining space.
        Bundle bundle = new Bundle();
        // tvPeoples is GONE when no one is selected.
        if (tvPeoples.getVisibility() == View.GONE) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        if (peoplesList != null && peoplesList.size() > 0) {
            ArrayList<SingleOrgEmpListBean> empIdList = new ArrayList<>();
            for (SingleOrgEmpListBean item : peoplesList) {
                if (item.isChecked()) {
                    empIdList.add(item);
                }
            }
            bundle.putSerializable("employeeIdList", empIdList);//选中加班人
        }
        String oDate;
        // Types "3" and "4" look up photos by the end date, other types by the start date.
        if (workTypeId.equals("3") || workTypeId.equals("4")) {
            oDate = tvFinishDate.getText().toString();
            if (StringUtils.isEmpty(oDate)) {
                ToastUtils.show("请选择结束时间后选择加班相册集");
                return;
            }
        } else {
            oDate = tvDate.getText().toString();
            if (StringUtils.isEmpty(oDate)) {
                ToastUtils.show("请选择开始时间后选择加班相册集");
                return;
            }
        }
        bundle.putString("overtimeDate", oDate);//选中加班日期
        // Remaining space is 60 minus (getItemCount() - 1), floored at 0: with 11 items it is 50.
        bundle.putInt("max", Math.max(60 - (adapterPhoto.getItemCount() - 1), 0));
        ARouter.getInstance().build("/message/overTimePhotosActivity").with(bundle).navigation(atys);
    }

    private void hasLeave(Boolean hasLeave, String substituteType, String modelType) {
        // Settlement block only when hasLeave is true and the type is neither empty nor "7";
        // settlementType(...) then applies the saved choice again. hasLeave is unboxed here.
        if (hasLeave && !substituteType.equals("") && !substituteType.equals("7")) {
            linSettlement.setVisibility(View.VISIBLE);
            viewSettlement.setVisibility(View.VISIBLE);
            settlementType(settlementType);
        } else {
            linSettlement.setVisibility(View.GONE);
            viewSettlement.setVisibility(View.GONE);
            // Without the settlement block the mode radios are shown.
            linRgModel.setVisibility(View.VISIBLE);
        }
        // The third parameter is compared as an upload type: "1" with type "1" or "4" swaps the
        // general grid for per-person photos.
        if (StringUtils.equals("1", modelType) && (substituteType.equals("1") || substituteType.equals("4"))) {
            linPhoto.setVisibility(View.GONE);
            linSelectPhoto.setVisibility(View.VISIBLE);
        } else {
            linPhoto.setVisibility(View.VISIBLE);
            linSelectPhoto.setVisibility(View.GONE);
        }
        // The discarded check runs last so its locks win over what was enabled above.
        checkDeleteFlagShow();
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List getAddOverTimeGroupBeanList(AddSubstituteActivity activity) {
        return activity.addOverTimeGroupBeanList;
    }

    public static void callBottomType(AddSubstituteActivity activity) {
        activity.bottomType();
    }

    /**
     * funtiom：加班单列表适配器
     */
    private void initAdapter() {
        // List of finished entries; a row can be deleted after confirmation or opened for editing.
        rvList.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        addOvertimeAdapter = new AddOvertimeAdapter(new IAddOverTimeAdapter() {
            @Override
            public void delete(int position) {
                PubDialog dialog = new PubDialog(AddSubstituteActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage("您确定是否删除加班单!");
                dialog.setCancel("取消");
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        // The adapter shares this list, so removing here and notifying is enough.
                        addOverTimeGroupBeanList.remove(position);
                        addOvertimeAdapter.notifyDataSetChanged();
                        callBottomType(AddSubstituteActivity.this);
                        saveValue();
                    }
                });
                dialog.show();
            }

            @Override
            public void info(int position) {
                // mPosition tells the -1217 event where to put the edited entry.
                setMPosition(AddSubstituteActivity.this, position);
                OvertimeDetailBean bean = addOvertimeAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // In mode 1 the child screen gets modelType 1 and the bean gets the task id; other
                // modes pass 2.
                if (getModelType(AddSubstituteActivity.this) == 1) {
                    bundle.putInt("modelType", 1);
                    bean.setTaskId(getDetailBeanAll(AddSubstituteActivity.this).getTaskId());
                } else {
                    bundle.putInt("modelType", 2);
                }
                MLog.e("对象1111==" + new Gson().toJson(bean));
                bundle.putSerializable("bean", bean);
                readyGo(AddSubstituteInfoActivity.class, bundle);
            }
        });
        rvList.setAdapter(addOvertimeAdapter);
    }

    /**
     * funtiom：审批人选中
     */
    private void initApprover() {
        // Single-choice approver picker without search.
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                ApproverListBean approver = (ApproverListBean) data.get(position);
                // Stores id and name, and updates the open submit dialog's handler label when one
                // exists.
                tvApprover.setText(approver.getHandlerEmpName());
                setApproverId(AddSubstituteActivity.this, approver.getHandlerEmpId());
                setApproverName(AddSubstituteActivity.this, approver.getHandlerEmpName());
                if (getAddOvertimeDialog(AddSubstituteActivity.this) != null) {
                    //审批人
                    getAddOvertimeDialog(AddSubstituteActivity.this).tvHandler.setText(approver.getHandlerEmpName());
                }
            }
        });
    }

    /**
     * funtiom：加时模式切换
     */
    private void initModel() {
        // Head count changes refresh the total for the current mode, hours for radio0 and money
        // for radio1, and save the draft.
        tvPeopleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    callGetTotalTimes(AddSubstituteActivity.this);
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    callGetTotalMoney(AddSubstituteActivity.this);
                }
                saveValue();
            }
        });
        // Radio changes choose the layout by type: "1" and "5" use onModel0 or onModel1, "7" stays
        // on radio1, and every other type uses onModel2 or onModel3. Each change saves the draft.
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio0) {
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        invokeOnModel0(AddSubstituteActivity.this);
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                        // check(radio1) enters this listener again with radio1, where type "7"
                        // does nothing.
                        rgModel.check(R.id.radio1);
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        invokeOnModel0(AddSubstituteActivity.this);
                    } else {
                        invokeOnModel2(AddSubstituteActivity.this);
                    }
                } else if (i == R.id.radio1) {
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        invokeOnModel1(AddSubstituteActivity.this);
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                        // 类型 7 不切换
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        invokeOnModel1(AddSubstituteActivity.this);
                    } else {
                        invokeOnModel3(AddSubstituteActivity.this);
                    }
                }
                saveValue();
            }
        });
    }


    /**
     * funtiom：选择时间
     */
    private void halfDay(int type) {
        // End selection (type 2) needs a start first.
        if (type == 2 && StringUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastUtils.show("请选择加班开始时间");
            return;
        }
        // Offers 上午 and 下午 as the type "6" half-day start or end.
        final CommonSelectDialog<String> dialog = new CommonSelectDialog<>(this);
        dialog.show();
        List<String> listDay = new ArrayList();
        listDay.add("上午");
        listDay.add("下午");
        dialog.setList(listDay);
        dialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List list, Object data, int position) {
                String days = (String) data;
                if (type == 1) {
                    tvStartTime.setText(days);
                } else if (type == 2) {
                    // An afternoon start with a morning end is refused; any other pair is
                    // accepted, equal labels meaning one half day.
                    if (StringUtils.equals(tvStartTime.getText().toString(), "下午") && StringUtils.equals(days, "上午")) {
                        ToastUtils.show("加班开始时间为下午，不允许结束时间为上午");
                        return;
                    } else {
                        tvFinishTime.setText(days);
                    }
                }
                // Rebuilds the type "6" cap and rows from the new labels.
                callInitSubPeopleAdapter(AddSubstituteActivity.this);
                saveValue();
            }
        });
    }

    /**
     * funtiom：压缩并上传加班照片，需要定位信息
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean showTransaction, List<String> list) {
        // Compresses the chosen files and uploads them with the stored address, user name and
        // current time. It needs a stored fix with non-zero longitude and latitude.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // Either coordinate at 0 refuses the upload; settingUpTag plus the direct onResume() call
        // start a new permission request.
        if (locationInfo.getLon() != 0 && locationInfo.getLat() != 0) {
            getDialog("加载中...").show();
            LuBanUtils.getInstance().compress(this, list,
                    new LuBanUtils.LuBanCallbackListener() {
                        @Override
                        public void onError(Throwable e) {
                            // A compression failure closes the loading dialog and shows a toast.
                            getDialog().dismiss();
                            ToastUtils.show(getString(R.string.zip_exception));
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The single-file callback only compresses further; the upload happens
                            // in the list callback.
                            LuBanCompressHelper.compressFile(this, file);
                        }

                        @Override
                        public void onSuccess(List<File> filess) {
                            List<MultipartBody.Part> fileParts = FileUtil.file2Parts(filess);
                            HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                            // isShow is "1" for camera shots (showTransaction true) and "0" for
                            // album picks.
                            params.put("isShow", showTransaction ? "1" : "0");
                            params.put("address", locationInfo.getAddress());
                            params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                            params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                            // The reply comes back under uploadPhoto, where the loading dialog is
                            // closed.
                            mPresenter.uploadPhotos(fileParts, params, "uploadPhoto");
                        }
                    });
        } else {
            settingUpTag = true;
            ToastUtils.show("上传图片需要经纬度，请允许使用您的定位服务。");
            onResume();
        }
    }

    private void iniPhoto() {
        // Creates selectList and photoCamera, then binds the 4-column grid limited to 60 photos.
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(AddSubstituteActivity.this, 4));
        adapterPhoto = new GridImageAdapters(AddSubstituteActivity.this,
                selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() { //如果是删除模式 不允许添加照片
                // No adding while the entry is discarded.
                if (checkDeleteFlag()) {
                    return;
                }
                // General grid: results go to selectList, not to a per-person slot.
                setSelectPhotoTag(AddSubstituteActivity.this, false);
                List list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),
                        StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album));
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(AddSubstituteActivity.this.atys);
                dialog.setOnItemClickLister(item -> {
                    if (item == 0) {//从添加项添加加班单
                        callGoAddOverTimePhoto(AddSubstituteActivity.this);
                    } else if (item == 1) {//手机拍照
                        takeSystemPhoto();
                    } else if (item == 2) {//手机相册
                        // The album limit uses the same 60 minus (getItemCount() - 1) formula as
                        // goAddOverTimePhoto.
                        int num = 60 - (adapterPhoto.getItemCount() - 1);
                        Intent intent = ImageSelectorActivity.createIntent(atys, num, 1, false, true, true);
                        selectPhotoFromAlbum(intent);
                    }
                });
                dialog.show();
                dialog.setList(list);
            }
        });
        adapterPhoto.setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting a photo saves the draft.
                saveValue();
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Quick repeat taps are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The preview builds viewer items from every selected path and opens at the tapped
                // position.
                if (selectList.size() > 0) {
                    List<LocalMedia> lists = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = new LocalMedia(0, "", "",
                                ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        lists.add(media);
                    }
                    CommonImageDialog dialog = new CommonImageDialog(AddSubstituteActivity.this, lists, position);
                    dialog.show();
                }
            }
        });
    }

    /**
     * funtiom：使用已有的照片列表重新初始化照片网格
     */
    private void iniPhotos() {
        // Same grid setup as iniPhoto, but keeps the existing selectList; checkDeleteFlagShow
        // calls it to rebuild the grid.
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(AddSubstituteActivity.this, 4));
        adapterPhoto = new GridImageAdapters(AddSubstituteActivity.this,
                selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() { //如果是删除模式 不允许添加照片
                if (checkDeleteFlag()) {
                    return;
                }
                setSelectPhotoTag(AddSubstituteActivity.this, false);
                List list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),
                        StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album));
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(AddSubstituteActivity.this.atys);
                dialog.setOnItemClickLister(item -> {
                    if (item == 0) {//从添加项添加加班单
                        callGoAddOverTimePhoto(AddSubstituteActivity.this);
                    } else if (item == 1) {//手机拍照
                        takeSystemPhoto();
                    } else if (item == 2) {//手机相册
                        int num = 60 - (adapterPhoto.getItemCount() - 1);
                        Intent intent = ImageSelectorActivity.createIntent(atys, num, 1, false, true, true);
                        selectPhotoFromAlbum(intent);
                    }
                });
                dialog.show();
                dialog.setList(list);
            }
        });
        adapterPhoto.setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                saveValue();
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectList.size() > 0) {
                    List<LocalMedia> lists = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = new LocalMedia(0, "", "",
                                ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        lists.add(media);
                    }
                    // This preview dialog is built with atys as its context.
                    CommonImageDialog dialog = new CommonImageDialog(AddSubstituteActivity.this.atys, lists, position);
                    dialog.show();
                }
            }
        });
    }

    private void initModelEt(){
        //补充工时
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text before the edit becomes the rollback value.
                rememberTimes(AddSubstituteActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String temp = s.toString();
                    // Hour types "1" and "5" only cap the value at 24. A lone dot makes
                    // Float.valueOf throw, which the catch below prints.
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        if (!StringUtils.isEmpty(temp) && Float.valueOf(temp) > 24) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "填写不能超过24小时");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        }
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        if (!StringUtils.isEmpty(temp) && Float.valueOf(temp) > 24) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "填写不能超过24小时");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        }
                    } else {
                        // Other types follow decimal format rules: no leading dot, no 00 prefix,
                        // one dot, one decimal place, and a leading 0 must be followed by a dot.
                        // Example: 1.25 rolls back because it has two decimals.
                        if (temp.startsWith(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以小数点开头");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.startsWith("00")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以00开头");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "只能有一个小数点");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".") + 1).length() >= 2) {//小数位数大于1
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "小数点后只能有一位小数");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.length() >= 2 && temp.startsWith("0")) {//以0开头
                            String dian = temp.charAt(1) + "";
                            if (!dian.equals(".")) {
                                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "0后面只能是小数点");
                                etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                            }
                        }
                    }
                    // A rollback setText enters this watcher again with the old value; the cursor
                    // then moves to the end and the total is recomputed.
                    etTimes.setSelection(etTimes.getText().toString().length());
                    //计算总数
                    callGetTotalTimes(AddSubstituteActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //补充金额
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text before the edit becomes the rollback value for money.
                rememberMoney(AddSubstituteActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String temp = s.toString();
                    //首选判断小数点
                    if (temp.startsWith(".")) {
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以小数点开头");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.startsWith("00")) {
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以00开头");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "只能有一个小数点");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".") + 1).length() >= 3) {//小数位数大于2
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "小数点后只能有两位小数");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.length() >= 2 && temp.startsWith("0")) {//以0开头
                        String dian = temp.charAt(1) + "";
                        if (!dian.equals(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "0后面只能是小数点");
                            etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                        }
                    }
                    //类型3、5、6：人均金额不能超过总额除以人数
                    if (getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(AddSubstituteActivity.this).equals("5") || getSubstituteType(AddSubstituteActivity.this).equals("6")) {
                        if (!StringUtils.isEmpty(temp) && getPeoples(AddSubstituteActivity.this) > 0 && !StringUtils.isEmpty(getExceedStr(AddSubstituteActivity.this))) {
                            BigDecimal bigkPeoples = new BigDecimal("" + getPeoples(AddSubstituteActivity.this));
                            BigDecimal bigkTotalMoney = new BigDecimal(getExceedStr(AddSubstituteActivity.this));
                            BigDecimal bigSubmitMoneyAvg = bigkTotalMoney.divide(bigkPeoples, 2, BigDecimal.ROUND_HALF_UP);
                            if (Double.valueOf(temp) > bigSubmitMoneyAvg.doubleValue()) {
                                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "累计总金额不能大于" + getExceedStr(AddSubstituteActivity.this));
                                etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                            }
                        }
                    } else if (!getSubstituteType(AddSubstituteActivity.this).equals("7")) {//类型7没有金额上限
                        if (!StringUtils.isEmpty(temp) && Double.valueOf(temp) > 50000) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "金额不能大于50000");
                            etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                        }
                    }
                    // Cursor to the end, then the money total and the draft.
                    etMoney.setSelection(etMoney.getText().toString().length());
                    //计算总数
                    callGetTotalMoney(AddSubstituteActivity.this);
                    //本地存草稿
                    saveValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initOrg() {
        //选择机构
        dialogOrg = new CommonSelectDialog(this);
        // Choosing an organization resets people, head count, substitute rows and per-person
        // photos, then loads the new organization's people and point-leave data.
        dialogOrg.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List list, Object item, int index) {
                tvFollowingDay.setVisibility(View.INVISIBLE);
                ProjectOrgListBean bean = (ProjectOrgListBean) list.get(index);
                tvOrg.setText(bean.getOrgName());
                //刷新人员数据
                loadOrgPeoples(AddSubstituteActivity.this, bean.getId());
                // peoplesList is cleared after the request is sent; the reply fills it again.
                getPeoplesList(AddSubstituteActivity.this).clear();
                setPeopleCount(AddSubstituteActivity.this, 0);
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);

                // Substitute rows and per-person photos belonged to the old organization.
                if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                    getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                }
                if (getAdapterPhoto(AddSubstituteActivity.this) != null) {
                    invokeSelectPhotoAdapterValue(AddSubstituteActivity.this, new ArrayList<>());
                }
                loadPeoplesList(AddSubstituteActivity.this);
                loadOvertimePointLeave(AddSubstituteActivity.this);
                //本地存草稿
                saveValue();
            }
        });
    }

    private void initPeoplesDialog() {
        //选择人员
        dialogPeoples = new OvertimePeoplesToDialog(this);
        dialogPeoples.setOnSelectedListener(new OvertimePeoplesToDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> item) {
                //改变数量并刷新页面
                try {
                    // Head count, label and names follow the picked list; an empty pick hides the
                    // names.
                    setPeopleCount(AddSubstituteActivity.this, ObjectUtils.isEmpty(item) ? 0 : item.size());
                    tvPeopleCount.setText(ObjectUtils.isEmpty(item) ? "" : item.size() + "人");
                    if (ObjectUtils.isEmpty(item)) {
                        tvPeoples.setText("");
                        tvPeoples.setVisibility(View.GONE);
                    } else {
                        invokeSetPeoples(AddSubstituteActivity.this, item);
                    }
                    setPeopleList(AddSubstituteActivity.this, item);
                    // Types "3", "5" and "6" rebuild their cap and substitute rows.
                    if ((getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(AddSubstituteActivity.this).equals("5") || getSubstituteType(AddSubstituteActivity.this).equals("6"))) {
                        callInitSubPeopleAdapter(AddSubstituteActivity.this);
                    }
                    // Then per-person photos, totals and the draft follow.
                    invokeGetOvertimeGetEmpPhoto(AddSubstituteActivity.this);
                    refreshMoneyInfo(AddSubstituteActivity.this);
                    //本地存草稿
                    saveValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initSubPeopleAdapter() {
        // Rebuilds the substitute rows and cap for types "3", "5" and "6"; other types only save.
        // etMoney is cleared because the cap may have changed.
        try {
            if (workTypeId.equals("3")) {//按天计算
                String dateStart = tvDate.getText().toString();
                String dateFinish = tvFinishDate.getText().toString();
                etMoney.setText("");
                if (adapterSubsitutePeopleList == null) {
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                // Nothing is rebuilt until both dates are set; the old rows and cap stay until
                // then.
                if (!StringUtils.isEmpty(dateStart) && !StringUtils.isEmpty(dateFinish)) {
                    List<SubsitutePeopleListBean> subsitutePeopleListBeens = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(peopleList)) {
                        int time = 0;
                        // The day count is etTimes as an integer; intValue drops decimals, so 2.5
                        // gives 2.
                        if (StringUtils.isEmpty(etTimes.getText().toString())) {
                            time = 0;
                        } else {
                            time = new BigDecimal(etTimes.getText().toString()).intValue();
                        }
                        BigDecimal bigDecimal = new BigDecimal("0");
                        // Each person with a day cost gets one row per day starting at tvDate, and
                        // the cap is the sum of day costs times days. Example: 200 and 150 over 3
                        // days give 6 rows and 1050.00.
                        for (int i = 0; i < peopleList.size(); i++) {
                            if (StringUtils.isEmpty(peopleList.get(i).getDayConfCost())) {
                                continue;
                            }
                            bigDecimal = bigDecimal.add(new BigDecimal(peopleList.get(i).getDayConfCost()));
                            for (int j = 0; j < time; j++) {
                                String date = DateUtils.afterDay(dateStart, j);
                                SubsitutePeopleListBean subsitutePeopleListBean = new SubsitutePeopleListBean();
                                subsitutePeopleListBean.setPostDate(date);
                                subsitutePeopleListBean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                subsitutePeopleListBeens.add(subsitutePeopleListBean);
                            }
                        }
                        bigDecimal = bigDecimal.multiply(new BigDecimal(time));
                        tvExceed.setText("(不超过" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                        exceedStr = bigDecimal + "";
                        adapterSubsitutePeopleList.setNewData(subsitutePeopleListBeens);
                    } else {
                        // With no one selected the cap text is cleared and exceedStr resets to
                        // "0".
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<SubsitutePeopleListBean>());
                    }
                }
            } else if (workTypeId.equals("5")) {//按小时计算
                // Type "5" waits for both times before rebuilding.
                String dateStart = tvStartTime.getText().toString();
                String dateFinish = tvFinishTime.getText().toString();
                etMoney.setText("");
                if (adapterSubsitutePeopleList == null) {
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if (!StringUtils.isEmpty(dateStart) && !StringUtils.isEmpty(dateFinish)) {
                    List<SubsitutePeopleListBean> subsitutePeopleListBeens = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(peopleList)) {
                        double time;
                        if (StringUtils.isEmpty(etTimes.getText().toString())) {
                            time = 0;
                        } else {
                            // Hours come from etTimes as a double.
                            time = Double.valueOf(etTimes.getText().toString());
                        }
                        BigDecimal bigDecimal = new BigDecimal("0");
                        for (int i = 0; i < peopleList.size(); i++) {
                            if (StringUtils.isEmpty(peopleList.get(i).getHourConfCost())) {
                                continue;
                            }
                            // The cap adds hourConfCost times hours per person with an hour cost;
                            // each such person gets one row dated tvDate.
                            bigDecimal = bigDecimal.add(new BigDecimal(peopleList.get(i).getHourConfCost()).multiply(new BigDecimal(time)));

                            SubsitutePeopleListBean subsitutePeopleListBean = new SubsitutePeopleListBean();
                            subsitutePeopleListBean.setPostDate(tvDate.getText().toString());
                            subsitutePeopleListBean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                            subsitutePeopleListBean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                            subsitutePeopleListBean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                            subsitutePeopleListBeens.add(subsitutePeopleListBean);

                        }
                        tvExceed.setText("(不超过" + bigDecimal.setScale(2, RoundingMode.HALF_UP) + "元)");
                        exceedStr = bigDecimal + "";
                        adapterSubsitutePeopleList.setNewData(subsitutePeopleListBeens);
                    } else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<SubsitutePeopleListBean>());
                    }
                }
            } else if (workTypeId.equals("6")) {  //按半天计算
                // Type "6" waits for both half-day labels before rebuilding.
                String dateStart = tvStartTime.getText().toString();
                String dateFinish = tvFinishTime.getText().toString();
                etMoney.setText("");
                if (adapterSubsitutePeopleList == null) {
                    adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
                    rvSub.setLayoutManager(new LinearLayoutManager(this));
                    rvSub.setAdapter(adapterSubsitutePeopleList);
                }
                if (!StringUtils.isEmpty(dateStart) && !StringUtils.isEmpty(dateFinish)) {
                    List<SubsitutePeopleListBean> subsitutePeopleListBeens = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(peopleList)) {
                        BigDecimal bigDecimal = new BigDecimal("0");
                        for (int i = 0; i < peopleList.size(); i++) {
                            if (StringUtils.isEmpty(peopleList.get(i).getDayConfCost())) {
                                continue;
                            }
                            BigDecimal bigDecimalTem = new BigDecimal(peopleList.get(i).getDayConfCost());
                            // Half the day cost; dividing by 2 is exact.
                            bigDecimalTem = bigDecimalTem.divide(new BigDecimal(2));
                            // Equal labels mean one half day: half the cost and one row flagged
                            // "1" for 上午 or "2" otherwise. Different labels mean a full day: the
                            // full cost and two rows flagged "1" and "2". Example: a day cost of
                            // 300 adds 150 or 300.
                            if (StringUtils.equals(dateStart, dateFinish)) {
                                bigDecimal = bigDecimal.add(bigDecimalTem);
                                SubsitutePeopleListBean subsitutePeopleListBean = new SubsitutePeopleListBean();
                                subsitutePeopleListBean.setPostDate(tvDate.getText().toString());
                                subsitutePeopleListBean.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBean.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBean.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                //开始时间为上午则为上半天
                                if (StringUtils.equals("上午", tvStartTime.getText().toString())) {
                                    subsitutePeopleListBean.setHalfDayFlag("1");
                                } else {
                                    subsitutePeopleListBean.setHalfDayFlag("2");
                                }
                                subsitutePeopleListBeens.add(subsitutePeopleListBean);
                            } else {
                                bigDecimal = bigDecimal.add(new BigDecimal(peopleList.get(i).getDayConfCost()));

                                SubsitutePeopleListBean subsitutePeopleListBeanOne = new SubsitutePeopleListBean();
                                subsitutePeopleListBeanOne.setPostDate(tvDate.getText().toString());
                                subsitutePeopleListBeanOne.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBeanOne.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBeanOne.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                subsitutePeopleListBeanOne.setHalfDayFlag("1");

                                SubsitutePeopleListBean subsitutePeopleListBeanTwo = new SubsitutePeopleListBean();
                                subsitutePeopleListBeanTwo.setPostDate(tvDate.getText().toString());
                                subsitutePeopleListBeanTwo.setPostEmployeeName(peopleList.get(i).getEmployeeName());
                                subsitutePeopleListBeanTwo.setAvgOvertimeHours(peopleList.get(i).getAvgOvertimeHours());
                                subsitutePeopleListBeanTwo.setPostEmployeeId(peopleList.get(i).getEmployeeId());
                                subsitutePeopleListBeanTwo.setHalfDayFlag("2");

                                subsitutePeopleListBeens.add(subsitutePeopleListBeanOne);
                                subsitutePeopleListBeens.add(subsitutePeopleListBeanTwo);

                            }
                        }
                        tvExceed.setText("(不超过" + bigDecimal.setScale(2, RoundingMode.HALF_UP) + "元)");
                        exceedStr = bigDecimal + "";
                        adapterSubsitutePeopleList.setNewData(subsitutePeopleListBeens);
                        // Duration becomes 0.5 or 1 day, and the hours total is 4 or 8 per person
                        // in peopleList, people without a cost included.
                        if (StringUtils.equals(dateStart, dateFinish)) {
                            //时长
                            etTimes.setText("0.5");
                            /*总时长*/
                            BigDecimal timeBigDecimal = new BigDecimal("4").multiply
                                    (new BigDecimal(peopleList.size())).setScale(2, RoundingMode
                                    .HALF_UP);
                            tvTotalTimes.setText(timeBigDecimal + "");
                        } else {

                            etTimes.setText("1");
                            BigDecimal timeBigDecimal = new BigDecimal("8").multiply
                                    (new BigDecimal(peopleList.size())).setScale(2, RoundingMode
                                    .HALF_UP);
                            tvTotalTimes.setText(timeBigDecimal + "");
                        }
                    } else {
                        tvExceed.setText("");
                        exceedStr = "0";
                        adapterSubsitutePeopleList.setNewData(new ArrayList<SubsitutePeopleListBean>());
                    }
                }
            }
            // Saves the draft whichever type ran.
            saveValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSubPeopleAdapterInfo(List<SubsitutePeopleListBean> peopleLists) {
        // Shows saved substitute rows as they are, creating the adapter on first use.
        if (adapterSubsitutePeopleList == null) {
            adapterSubsitutePeopleList = new AdapterSubsitutePeopleList();
            rvSub.setLayoutManager(new LinearLayoutManager(this));
            rvSub.setAdapter(adapterSubsitutePeopleList);
        }
        adapterSubsitutePeopleList.setNewData(peopleLists);
    }

    private void initViews(){
        // Binds every view field. It has to run before anything touching views, so
        // initEventAndData calls it first.
        tvOrg = (TextView) findViewById(R.id.tv_org);
        tvPeopleCount = (TextView) findViewById(R.id.tv_people_count);
        tvPeoples = (TextView) findViewById(R.id.tv_peoples);
        tvDate = (TextView) findViewById(R.id.tv_date);
        linFinishDate = (LinearLayout) findViewById(R.id.lin_finish_date);
        tvFinishDate = (TextView) findViewById(R.id.tv_finish_date);
        tvFollowingDay = (TextView) findViewById(R.id.tv_following_day);
        tvApprover = (TextView) findViewById(R.id.tv_approver);
        tvWorkType = (TextView) findViewById(R.id.tv_work_type);
        linModel = (LinearLayout) findViewById(R.id.lin_model);
        rgModel = (RadioGroup) findViewById(R.id.rg_model);
        linStartTime = (LinearLayout) findViewById(R.id.lin_start_time);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        linFinshTime = (LinearLayout) findViewById(R.id.lin_finish_time);
        tvFinishTime = (TextView) findViewById(R.id.tv_finish_time);
        linTimes = (LinearLayout) findViewById(R.id.lin_times);
        etTimes = (EditText) findViewById(R.id.et_times);
        tvTimeUnit = (TextView) findViewById(R.id.tv_time_unit);
        linMoney = (LinearLayout) findViewById(R.id.lin_money);
        etMoney = (EditText) findViewById(R.id.et_money);
        linTotalTimes = (LinearLayout) findViewById(R.id.lin_total_times);
        tvTotalTimes = (TextView) findViewById(R.id.tv_total_times);
        linTotalMoney = (LinearLayout) findViewById(R.id.lin_total_money);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        rvList = (MyRecyclerView) findViewById(R.id.rv_list);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        etRemark = (EditText) findViewById(R.id.et_remark);
        countTextView = (TextView) findViewById(R.id.countTextView);
        tvContents = (TextView) findViewById(R.id.tv_contents);
        tvSave = (TextView) findViewById(R.id.btn_save);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        linDel = (LinearLayout) findViewById(R.id.lin_del);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        selectLin = (LinearLayout) findViewById(R.id.select_lin);
        rvSub = (RecyclerView) findViewById(R.id.rv_sub);
        rvSelectPhoto = (RecyclerView) findViewById(R.id.rv_select_photo);
        linPhoto = (LinearLayout) findViewById(R.id.lin_photo);
        linSelectPhoto = (LinearLayout) findViewById(R.id.lin_select_photo);
        tvExceed = (TextView) findViewById(R.id.tv_exceed);
        tvDateName = (TextView) findViewById(R.id.tv_date_name);
        viewSettlement = findViewById(R.id.view_settlement);
        imgSettlementType = (ImageView) findViewById(R.id.img_settlement_type);
        imgSettlementTypes = (ImageView) findViewById(R.id.img_settlement_types);
        linSettlement = (LinearLayout) findViewById(R.id.lin_settlement);
        linSettlementType = (LinearLayout) findViewById(R.id.lin_settlement_type);
        linSettlementTypes = (LinearLayout) findViewById(R.id.lin_settlement_types);
        linRgModel = (LinearLayout) findViewById(R.id.lin_rg_model);
        textDeleteFlag=(TextView)findViewById(R.id.text_delete_flag);


        // Click routing: btn_save and btn_submit both go to onSubmit, which sets buttonType from
        // the view id.
        linSettlementTypes.setOnClickListener(this::onSettlementTypesClicked);
        linSettlementType.setOnClickListener(this::onSettlementTypeClicked);
        tvPeopleCount.setOnClickListener(this::onPeopleCountClicked);
        tvFinishDate.setOnClickListener(this::onFinishDateClicked);
        linStartTime.setOnClickListener(this::onStartTimeClicked);
        linFinshTime.setOnClickListener(this::onFinishTimeClicked);
        tvApprover.setOnClickListener(this::onApproverClicked);
        tvWorkType.setOnClickListener(this::onWorkTypeClicked);
        linDel.setOnClickListener(this::onDel);
        findViewById(R.id.btn_add).setOnClickListener(this::onAdd);
        tvSave.setOnClickListener(this::onSubmit);
        btnSubmit.setOnClickListener(this::onSubmit);
        tvOrg.setOnClickListener(this::onOrgClicked);
        tvDate.setOnClickListener(this::onDateClicked);
    }


    private void initWorkType() {
        // Type picker; choosing a type clears every value tied to the old type and applies the new
        // layout.
        dialogWorkType = new CommonSelectDialog(this);
        dialogWorkType.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List data, Object checkedBean, int position) {
                OvertimeTypeBean bean = (OvertimeTypeBean) data.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                // workTypeId changes before anything else, so the code below reads the new type.
                setWorkTypeId(AddSubstituteActivity.this, bean.getOvertimeTypeCode());
                tvFollowingDay.setVisibility(View.INVISIBLE);
                if (getSubstituteType(AddSubstituteActivity.this) != null) {
                    // Times, dates, cap, selection, per-person photos and people are cleared so
                    // nothing from the old type carries over.
                    tvStartTime.setText("");
                    tvFinishTime.setText("");
                    tvExceed.setText("");
                    tvDate.setText("");
                    tvFinishDate.setText("");
                    //只要切换加班类型 那么相关的加班人 照片 等信息都要先清空
                    if (getPeoplesList(AddSubstituteActivity.this) != null) {
                        // Unchecks everyone and hands the list back to the people dialog.
                        for (SingleOrgEmpListBean b : (List<SingleOrgEmpListBean>) getPeoplesList(AddSubstituteActivity.this)) {
                            b.setChecked(false);
                        }
                        if (getDialogPeoples(AddSubstituteActivity.this) != null) {
                            getDialogPeoples(AddSubstituteActivity.this).setAllPeoples(getPeoplesList(AddSubstituteActivity.this));
                        }
                    }
                    if (getAdapterPhoto(AddSubstituteActivity.this) != null) {
                        invokeSelectPhotoAdapterValue(AddSubstituteActivity.this, new ArrayList<>());
                    }
                    if (getPeopleList(AddSubstituteActivity.this) != null) {
                        getPeopleList(AddSubstituteActivity.this).clear();
                    }
                    tvPeopleCount.setText("");
                    setPeopleCount(AddSubstituteActivity.this, 0);
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                    tvDateName.setText("加班开始日期");
                    // Per-type layout: whether the substitute block and end date show, whether
                    // etTimes is typed, and which date label applies.
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddSubstituteActivity.this));
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("4")) {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvDateName.setText("加班日期");
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint(getTimeHint(AddSubstituteActivity.this));
                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                            getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                        }
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("3")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.VISIBLE);

                        tvFinishDate.setText("");
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                            getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                        }
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("6")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                            getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                        // Type "7" works in months and shows only the duration, amount and total
                        // amount rows.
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
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                }
                //选择不同的工作类型 要根据工作类型更改界面
                if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                    rgModel.check(R.id.radio1);
                    tvTimeUnit.setText("月");
                    etTimes.setText("");
                    linStartTime.setVisibility(View.GONE);
                    linFinshTime.setVisibility(View.GONE);
                    linMoney.setVisibility(View.VISIBLE);
                    linTotalMoney.setVisibility(View.VISIBLE);
                    linTotalTimes.setVisibility(View.GONE);
                } else {
                    callGetTimeDay(AddSubstituteActivity.this);
                    etMoney.setText("");//清空金额
                    linModel.setVisibility(View.VISIBLE);
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1") || getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        tvTimeUnit.setText("小时");
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            invokeOnModel0(AddSubstituteActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            invokeOnModel1(AddSubstituteActivity.this);
                        }
                    } else {
                        tvTimeUnit.setText("天");
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            invokeOnModel2(AddSubstituteActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            invokeOnModel3(AddSubstituteActivity.this);
                        }
                    }
                }

                // Totals, settlement and photo blocks follow, then the draft is saved.
                refreshMoneyInfo(AddSubstituteActivity.this);
                callHasLeave(AddSubstituteActivity.this, getHasLeave(AddSubstituteActivity.this),
                        getSubstituteType(AddSubstituteActivity.this), getUploadType2(AddSubstituteActivity.this));
                saveValue();
            }
        });
    }

    public static AddOvertimeAdapter getAddOvertimeAdapter(AddSubstituteActivity activity) {
        return activity.addOvertimeAdapter;
    }

    /**
     * Used by the back-button lambda in isStart.
     */
    public static boolean invokeCheckToValues(AddSubstituteActivity activity) {
        return activity.checkToValues();
    }

    public static AddOvertimeDialog getAddOvertimeDialog(AddSubstituteActivity activity) {
        return activity.addOvertimeDialog;
    }

    public static void invokeDefaultValue(AddSubstituteActivity activity) {
        activity.defaultValue();
    }

    public static String getApproverId(AddSubstituteActivity activity) {
        return activity.approverId;
    }

    public static void invokeGetApproverList(AddSubstituteActivity activity) {
        activity.getApproverList();
    }

    public static OvertimeDetailBean getDetailBean(AddSubstituteActivity activity) {
        return activity.detailBean;
    }

    public static int invokeGetMinuteDate(AddSubstituteActivity activity, String s) {
        return activity.getMinuteDate(s);
    }

    public static OvertimeDetailBean getDetailBeanAll(AddSubstituteActivity activity) {
        return activity.detailBeanAll;
    }

    public static void invokeGetOvertimeGetEmpPhoto(AddSubstituteActivity activity) {
        activity.getOvertimeGetEmpPhoto();
    }
    /**
     * These click adapters drop the View argument and call the matching no-argument handler.
     */
    private void onSettlementTypesClicked(View vi) {
        linSettlementTypes();
    }

    private void onSettlementTypeClicked(View vi) {
        linSettlementType();
    }

    private void onPeopleCountClicked(View vi) {
        onPeopleCount();
    }

    private void onFinishDateClicked(View vi) {
        onSelectFinishDate();
    }

    private void onStartTimeClicked(View vi) {
        onSelectSatrtTime();
    }

    private void onFinishTimeClicked(View vi) {
        onSelectFinishTime();
    }

    private void onApproverClicked(View vi) {
        onApprover();
    }

    private void onWorkTypeClicked(View vi) {
        onWorkType();
    }

    private void onOrgClicked(View vi) {
        onOrg();
    }

    private void onDateClicked(View vi) {
        onSelectDate();
    }

    private void onPhotoSourceChosen(int source) {
        // Source 0 opens the photo library for the tapped person only, source 1 the camera and
        // source 2 the album, each limited to one photo.
        if (source == 0) {
            Bundle bundle = new Bundle();
            if (tvPeoples.getVisibility() == View.GONE) {
                ToastUtils.show("请选择加班人员");
                return;
            }
            //过滤出已选中的人员
            if (peoplesList != null && peoplesList.size() > 0) {
                ArrayList<SingleOrgEmpListBean> list = new ArrayList<>();
                for (SingleOrgEmpListBean bean : peoplesList) {
                    // Only the tapped person's entry goes in, and only if that person is checked.
                    if (bean.isChecked() && StringUtils.equals(empPhotoBean.getEmpId(), bean.getEmployeeId())) {
                        list.add(bean);
                    }
                }
                bundle.putSerializable("employeeIdList", list);
            }

            String overtimeDate;
            // Types "3" and "4" use the end date, others the start date.
            if (workTypeId.equals("3") || workTypeId.equals("4")) {
                overtimeDate = tvFinishDate.getText().toString();
                if (StringUtils.isEmpty(overtimeDate)) {
                    ToastUtils.show("请选择结束时间后选择加班相册集");
                    return;
                }
            } else {
                overtimeDate = tvDate.getText().toString();
                if (StringUtils.isEmpty(overtimeDate)) {
                    ToastUtils.show("请选择开始时间后选择加班相册集");
                    return;
                }
            }

            bundle.putString("overtimeDate", overtimeDate);
            // Type "1" also sends the time window and queryFlag "1" for the work slot or "2" for
            // the off-work slot.
            if (workTypeId.equals("1")) {
                bundle.putString("startOvertime", tvStartTime.getText().toString());
                bundle.putString("endOvertime", tvFinishTime.getText().toString());
                bundle.putString("queryFlag", imgTag ? "1" : "2");
            }
            bundle.putInt("max", 1);
            ARouter.getInstance().build("/message/overTimePhotosActivity").with(bundle).navigation(atys);
        } else if (source == 1) {//拍照上传
            takeSystemPhoto();
        } else if (source == 2) {//本地相册
            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
        }
    }


    private void locationUtils() {
        // Creates the location client once and starts continuous location; later calls just
        // restart it. Fixes go into Storage for handlePhoto1.
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    // The failure dialog is created once; later failures do nothing while it
                    // exists.
                    if (getDialogs(AddSubstituteActivity.this) == null) {
                        setDialogs(AddSubstituteActivity.this, new PubDialog(AddSubstituteActivity.this, true));
                        getDialogs(AddSubstituteActivity.this).show();
                        getDialogs(AddSubstituteActivity.this).setTitle("当前缺少定位权限");
                        getDialogs(AddSubstituteActivity.this).setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        getDialogs(AddSubstituteActivity.this).setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                getDialogs(AddSubstituteActivity.this).dismiss();
                                // Confirming asks for the location permission and, when granted
                                // with GPS off, opens the GPS setting.
                                UtilPermission.requestPermission(AddSubstituteActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        if (!LocationServiceUtils.getGpsStatus(AddSubstituteActivity.this)) {
                                            LocationServiceUtils.getToOpenGps(AddSubstituteActivity.this);
                                        }
                                    }

                                    @Override
                                    public void settingUp() {
                                        // Set when the request goes to system settings, so
                                        // onResume asks again.
                                        setSettingUpTag(AddSubstituteActivity.this, true);
                                    }
                                }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }

                @Override
                public void gaodeLocationSuccessful(AMapLocation location) {
                    // A successful fix is serialized with fastjson into Storage.
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        MLog.e("========定位成功！！==========");
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(location.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(location.getErrorCode()));

                        locationInfo.setLat(location.getLatitude());
                        locationInfo.setLon(location.getLongitude());


                        locationInfo.setProvinceName(location.getProvince());
                        locationInfo.setCityName(location.getCity());
                        locationInfo.setDistrictName(location.getDistrict());
                        locationInfo.setAddress(location.getAddress());
                        locationInfo.setDistrictName(location.getDistrict());
                        locationInfo.setStreet(location.getStreet());
                        locationInfo.setStreetNum(location.getStreetNum());
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        // Continuous location stops on the seventh successful fix.
                        setLocationTag(AddSubstituteActivity.this, getLocationTag(AddSubstituteActivity.this) + 1);
                        if (getLocationTag(AddSubstituteActivity.this) > 6) {
                            getLocationUtils(AddSubstituteActivity.this).stopContinueLocation();
                        }
                    } else if (location != null) {
                        // Permission errors and other errors get separate toasts.
                        if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败"
                                    + "location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                        }
                    }
                }
            }, 2);
            locationUtils.startContinueLocation();
        } else if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
    }

    public static MySelectDialog getDialogApprover(AddSubstituteActivity o) {
        return o.dialogApprover;
    }

    public static void loadOvertimePointLeave(AddSubstituteActivity o) {
        o.getOvertimePointLeave();
    }

    private void onClickSubmit() {
        // Validates the form in a fixed order, so the first failing check's toast is the one
        // shown, then opens the submit dialog.
        List<String> peopleIdsList = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked() ) {
                    peopleIdsList.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean overTimeMemberListNewBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    overTimeMemberListNewBean.setRed(true);
                    overTimeMemberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    overTimeMemberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    overTimeMemberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    overTimeMemberListNewBean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                    overTimeMemberListNewBean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                    overTimeMemberListNewBeans.add(overTimeMemberListNewBean);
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
        // Type "7" also needs the end month.
        if(workTypeId.equals("7"))
        {
            if (StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                ToastUtils.show("请选择加班日期");
                return;
            }
        }

        // Both the label and the checked list must show people.
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || peopleIdsList.size() == 0) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        if (workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) {
            // Type "6" needs both half-day labels.
            if(workTypeId.equals("6"))
            {
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastUtils.show("请选择加班开始时间");
                    return;
                }
                if (StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    ToastUtils.show("请选择加班结束时间");
                    return;
                }
            }
        }
        // No mode radios means no type was applied.
        if(linModel.getVisibility() == View.GONE)
        {
            ToastUtils.show("加班模式不能为空");
            return ;
        }
        // radio0 needs a duration, and type "1" also its time window; radio1 needs an amount.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
            if(workTypeId.equals("1"))
            {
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
        // uploadType "1" with type "1" or "4" needs per-person photos with both slots filled in
        // every row; otherwise the general grid needs at least one photo.
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            if (selectPhotoAdapter == null || !CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())) {
                ToastUtils.show("加班人员图片不能为空");
                return;
            } else {
                List<OvertimeGetEmpPhotoBean> overtimeGetEmpPhotoBeans = selectPhotoAdapter.getData();
                for (OvertimeGetEmpPhotoBean overtimeGetEmpPhotoBean : overtimeGetEmpPhotoBeans) {
                    if (StringUtils.isEmpty(overtimeGetEmpPhotoBean.getWorkPhoto()) || StringUtils.isEmpty(overtimeGetEmpPhotoBean.getOffWorkPhoto())) {
                        ToastUtils.show("加班人员图片不能为空");
                        return;
                    }
                }
            }


        } else {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                    imgList.add(selectList.get(i).getPathUrl());
                }
            }
            if (imgList.size() == 0) {
                ToastUtils.show("加班图片不能为空");
                return;
            }
        }
        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }
        // Save and submit open the same dialog; buttonType is read later in submits.
        if (buttonType == 0) {
            addOvertimeDialog = new AddOvertimeDialog(this, approverName);
            addOvertimeDialog.show();
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // If approvers are not loaded, they are fetched and the reply opens the
                    // picker.
                    if (AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData() == null
                            || AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData().size() == 0) {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, true);
                        AddSubstituteActivity.invokeGetApproverList(AddSubstituteActivity.this);
                    } else {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, false);
                        AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).show();
                    }
                }
            });
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An approver id is required before submitting.
                    if (StringUtils.isEmpty(AddSubstituteActivity.getApproverId(AddSubstituteActivity.this))) {
                        ToastUtils.show("请选择审批人员");
                        return;
                    }
                    AddSubstituteActivity.getAddOvertimeDialog(AddSubstituteActivity.this).dismiss();
                    AddSubstituteActivity.invokeSubmits(AddSubstituteActivity.this);
                }
            });
        } else if (buttonType == 1) {
            addOvertimeDialog = new AddOvertimeDialog(this, approverName);
            addOvertimeDialog.show();
            addOvertimeDialog.linHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }

                    if (AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData() == null
                            || AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).getData().size() == 0) {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, true);
                        AddSubstituteActivity.invokeGetApproverList(AddSubstituteActivity.this);
                    } else {
                        AddSubstituteActivity.setAutoShowApprover(AddSubstituteActivity.this, false);
                        AddSubstituteActivity.getDialogApprover(AddSubstituteActivity.this).show();
                    }
                }
            });
            addOvertimeDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(AddSubstituteActivity.getApproverId(AddSubstituteActivity.this))) {
                        ToastUtils.show("请选择审批人员");
                        return;
                    }
                    AddSubstituteActivity.getAddOvertimeDialog(AddSubstituteActivity.this).dismiss();
                    AddSubstituteActivity.invokeSubmits(AddSubstituteActivity.this);

                }
            });
        } else {
            // Only 0 and 1 are set by onSubmit and setButtonType.
            ToastUtils.show("点击类型识别失败");
        }
    }

    /**
     * 方式一：小时+模式
     */
    private void onModel0() {
        // radio0 for hour types: time window and duration rows, with the duration computed rather
        // than typed. When the end is earlier than the start, 次日 is prefixed. Example: 22:00 to
        // 02:00 gives 1560 - 1320 = 240 minutes, 4.00.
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
        String d2="";

        if((StringUtils.equals("1",workTypeId)||StringUtils.equals("5",workTypeId))&&!StringUtils.isEmpty(tvStartTime.getText().toString())&&!StringUtils.isEmpty(tvFinishTime.getText().toString()))
        {
            String st1=tvStartTime.getText().toString();
            String ft1=tvFinishTime.getText().toString();
            if(getMinuteDate(ft1)<getMinuteDate(st1))
            {
                d2="次日";
            }
        }
        String startTime = tvStartTime.getText().toString();
        String finshTime = d2+tvFinishTime.getText().toString();
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finshTime)) {
            float currentTime = (float) (getMinuteDate(finshTime) - getMinuteDate(startTime)) / 60;
            // %.2f rounds to two decimals using the default locale.
            String ts = String.format("%.2f", currentTime);
            if (StringUtils.equals("5", workTypeId)) {
                etTimes.setText("" + ts);


            } else {
                etTimes.setText("" + ts);
            }

        }
    }

    private void onModel1() {
        // radio1 for hour types: keeps the time window and adds the amount row with total money.
        // Type "5" leaves etTimes' enabled state as it was; other types disable it.
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("小时");
                String d2="";
        if((StringUtils.equals("1",workTypeId)||StringUtils.equals("5",workTypeId))&&!StringUtils.isEmpty(tvStartTime.getText().toString())&&!StringUtils.isEmpty(tvFinishTime.getText().toString()))
        {
            String st1=tvStartTime.getText().toString();
            String ft1=tvFinishTime.getText().toString();
            if(getMinuteDate(ft1)<getMinuteDate(st1))
            {
                d2="次日";
            }
        }
        if (workTypeId.equals("5")) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            linTimes.setVisibility(View.VISIBLE);
            String startTime = tvStartTime.getText().toString();
            String finshTime =d2+ tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finshTime)) {
                float currentTime = (float) (getMinuteDate(finshTime) - getMinuteDate(startTime)) / 60;
                String ts = String.format("%.2f", currentTime);

                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + ts);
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
            String startTime = tvStartTime.getText().toString();
            String finshTime = d2+tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finshTime)) {
                float currentTime = (float) (getMinuteDate(finshTime) - getMinuteDate(startTime)) / 60;
                String ts = String.format("%.2f", currentTime);
                if (StringUtils.equals("5", workTypeId)) {
                    etTimes.setText("" + ts);
                } else {
                    etTimes.setText("" + ts);
                }
            }
        }
    }

    /**
     * 方式二：天+模式
     */

    private void onModel2() {
        // radio0 for day types: duration and total hours rows. Only type "6" shows the half-day
        // rows, giving 0.5 for equal labels and 1 otherwise.
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.VISIBLE);
        linTotalMoney.setVisibility(View.GONE);
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String startTime = tvStartTime.getText().toString();
            String finshTime = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(finshTime)) {
                if (StringUtils.equals(startTime, finshTime)) {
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
     * 方式二：天+模式
     */

    private void onModel3() {
        // radio1 for day types: duration, amount and total money rows; type "6" again gets its
        // half-day rows.
        getTimeDay();
        etMoney.setText("");
        tvTimeUnit.setText("天");
        linStartTime.setVisibility(View.GONE);
        linFinshTime.setVisibility(View.GONE);
        linTimes.setVisibility(View.VISIBLE);
        linMoney.setVisibility(View.VISIBLE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.VISIBLE);
        if (StringUtils.equals("6", workTypeId)) {
            linStartTime.setVisibility(View.VISIBLE);
            linFinshTime.setVisibility(View.VISIBLE);
            String startTime = tvStartTime.getText().toString();
            String finshTime = tvFinishTime.getText().toString();
            if (!StringUtils.isEmpty(startTime)&&!StringUtils.isEmpty(finshTime)) {
                if (StringUtils.equals(startTime, finshTime)) {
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
     * 加班类型
     */
    private void overtimeType() {
        // Resets to the first type in the list and applies its layout; onAdd uses it after
        // appending an entry.
        if (!ObjectUtils.isEmpty(overtimeTypeBeanList) && overtimeTypeBeanList.size() > 0) {
            OvertimeTypeBean firstBean = overtimeTypeBeanList.get(0);
            tvWorkType.setText(firstBean.getOvertimeTypeName());

            workTypeId = firstBean.getOvertimeTypeCode();

            if (workTypeId != null) {
                if (workTypeId.equals("1")) {
                    selectLin.setVisibility(View.GONE);
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                } else if (workTypeId.equals("5")) {
                    selectLin.setVisibility(View.VISIBLE);
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(true);
                    etTimes.setHint(timeHint);
                    tvFinishTime.setText("");
                    tvFinishDate.setText("");

                    if (adapterSubsitutePeopleList != null) {
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                } else if (workTypeId.equals("3")) {
                    selectLin.setVisibility(View.VISIBLE);
                    linFinishDate.setVisibility(View.VISIBLE);
                    tvFinishDate.setText("");
                    etTimes.setEnabled(false);
                    etTimes.setHint("");

                    if (adapterSubsitutePeopleList != null) {
                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                    }
                } else if (workTypeId.equals("6")) {
                    selectLin.setVisibility(View.VISIBLE);
                    linFinishDate.setVisibility(View.GONE);
                    etTimes.setEnabled(false);
                    etTimes.setHint("");
                    tvFinishTime.setText("");
                    tvFinishDate.setText("");
                } else {
                    linFinishDate.setVisibility(View.VISIBLE);
                    etTimes.setEnabled(false);
                    etTimes.setHint("");
                }
            }
            // Day count first, then the mode handler for the checked radio.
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

    public static OvertimePeoplesToDialog getDialogPeoples(AddSubstituteActivity o) {
        return o.dialogPeoples;
    }

    public static void loadOvertimeType(AddSubstituteActivity o) {
        o.getOvertimeType();
    }

    public static PubDialog getDialogs(AddSubstituteActivity o) {
        return o.dialogs;
    }

    public static void loadPeoplesList(AddSubstituteActivity o) {
        o.getPeoplesList();
    }

    public static OvertimeGetEmpPhotoBean getEmpPhotoBean(AddSubstituteActivity activity) {
        return activity.empPhotoBean;
    }

    public static void callGetProjectOrgList(AddSubstituteActivity activity) {
        activity.getProjectOrgList();
    }

    public static String getExceedStr(AddSubstituteActivity activity) {
        return activity.exceedStr;
    }

    public static void callGetTimeDay(AddSubstituteActivity activity) {
        activity.getTimeDay();
    }

    /**
     *选择日期
     */
    private void selectDate() {
        // Start date picker from year 2000 to the end of five years after the current year, opened
        // at year, month and day.
        final DatePicker picker = new DatePicker(this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String dateY, String dateM, String dateD) {
                String date = dateY + "-" + dateM + "-" + dateD;

                // Types "2" and "3": a start after the chosen end is refused; otherwise the
                // inclusive day count is recomputed.
                if (StringUtils.equals("2", getSubstituteType(AddSubstituteActivity.this)) || StringUtils.equals(
                        "3",
                        getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvFinishDate.getText().toString().equals("")) {
                        Date dateNew = new Date(TimeUtils.string2Millis(date,
                                new SimpleDateFormat("yyyy-MM-dd")));
                        Date dateOld = new Date(TimeUtils.string2Millis(tvFinishDate.getText()
                                                                                   .toString(), new SimpleDateFormat("yyyy-MM-dd")));
                        if (dateOld.before(dateNew)) {
                            ToastUtils.show("开始日期不能晚于结束日期");
                            return;
                        }
                    }
                    //计算时长
                    if (!StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                        int dayDiff =
                                (int) Math.abs(TimeUtils.getTimeSpan(date, tvFinishDate.getText().toString(),
                                        new SimpleDateFormat("yyyy-MM-dd"), TimeConstants.DAY));
                        etTimes.setText(dayDiff + 1 + "");
                    }
                }

                // Stored for the next opening of the picker.
                setYear(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonth(AddSubstituteActivity.this, Integer.parseInt(dateM));
                setDay(AddSubstituteActivity.this, Integer.parseInt(dateD));

                tvDate.setText(date);
                // Type "4" is a single day: the end equals the start and the count is 1.
                if (getSubstituteType(AddSubstituteActivity.this).equals("4")) {
                    tvFinishDate.setText(date);
                    //计算时长
                    int dayDiff = (int) Math.abs(TimeUtils.getTimeSpan(date, date, new SimpleDateFormat(
                            "yyyy-MM-dd"), TimeConstants.DAY));
                    etTimes.setText(dayDiff + 1 + "");
                }
                // Capped types rebuild cap and rows; per-person photos reload.
                if (getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(AddSubstituteActivity.this).equals(
                        "5") || getSubstituteType(AddSubstituteActivity.this).equals("6")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }

                invokeGetOvertimeGetEmpPhoto(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishDate() {
        // End date picker, opened at the current end or else at the start.
        DatePicker picker = new DatePicker(AddSubstituteActivity.this, 0);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(AddSubstituteActivity.this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12, 31);
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.setSelectedItem(yearFinish, monthFinish, dayFinish);
        } else {
            picker.setSelectedItem(year, month, day);
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String dateY, String dateM, String dateD) {
                String date = dateY + "-" + dateM + "-" + dateD;

                // An end before the start is refused.
                if (!tvDate.getText().toString().equals("")) {
                    Date dateOld = new Date(TimeUtils.string2Millis(tvDate.getText().toString(),
                            new SimpleDateFormat("yyyy-MM-dd")));
                    Date dateNew = new Date(TimeUtils.string2Millis(date, new SimpleDateFormat("yyyy-MM-dd")));
                    if (dateNew.before(dateOld)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }
                setYearFinish(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonthFinish(AddSubstituteActivity.this, Integer.parseInt(dateM));
                setDayFinish(AddSubstituteActivity.this, Integer.parseInt(dateD));
                tvFinishDate.setText(date);
                //计算时长
                int dayDiff =
                        (int) Math.abs(TimeUtils.getTimeSpan(tvDate.getText().toString(), date, new SimpleDateFormat(
                                "yyyy-MM-dd"), TimeConstants.DAY));
                etTimes.setText(dayDiff + 1 + "");
                if (getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(
                        AddSubstituteActivity.this).equals("6") || getSubstituteType(AddSubstituteActivity.this).equals(
                        "5")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }

                saveValue();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishMonth() {
        // End month picker for type "7"; an end month before the start is refused and the month
        // count is recomputed.
        final DatePicker picker = new DatePicker(AddSubstituteActivity.this, 1);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(AddSubstituteActivity.this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12);
        if (tvFinishDate != null && !StringUtils.isEmpty(tvFinishDate.getText().toString())) {
            picker.setSelectedItem(yearFinish, monthFinish);
        } else {
            picker.setSelectedItem(year, month);
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String dateY, String dateM) {
                String date = dateY + "-" + dateM;

                if (!tvDate.getText().toString().equals("")) {
                    Date dateOld = new Date(TimeUtils.string2Millis(tvDate.getText().toString(),
                            new SimpleDateFormat("yyyy-MM")));
                    Date dateNew = new Date(TimeUtils.string2Millis(date, new SimpleDateFormat("yyyy-MM")));
                    if (dateNew.before(dateOld)) {
                        ToastUtils.show("结束日期不能早于开始日期");
                        return;
                    }
                }

                setYearFinish(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonthFinish(AddSubstituteActivity.this, Integer.parseInt(dateM));
                tvFinishDate.setText(date);
                callGetTimeMonth(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void selectFinishTime() {
        // Hours 00 to 23, plus 次日00 to 次日08 for types "1" and "5"; minutes are 00 or 30 only.
        final List<String> hours = new ArrayList<>();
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

        final List<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("30");

        final DoublePicker picker = new DoublePicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setFirstLabel("", "时");
        picker.setSecondLabel("", "分");

        // Preselection: with an end set, its hour is prefixed with 次日 when the end is earlier than
        // the start, so the index lands in the next-day part; otherwise the start is used.
        if (workTypeId.equals("1") || workTypeId.equals("5")) {
            if (tvFinishTime != null && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                String following = "";
                if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText()
                                                                                                               .toString())) {
                    int startTime = getMinuteDate(tvStartTime.getText().toString());
                    int endTime = getMinuteDate(tvFinishTime.getText().toString());
                    if (endTime < startTime) {
                        following = "次日";
                        tvFollowingDay.setVisibility(View.VISIBLE);
                    } else {
                        following = "";
                        tvFollowingDay.setVisibility(View.INVISIBLE);
                    }
                }
                String[] times = tvFinishTime.getText().toString()
                                             .split(":");
                // A saved minute other than 00 or 30 leaves index 0.
                String hour = following + times[0];
                String minute = times[1];
                int h = 0;
                int m = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(hour, hours.get(i))) {
                        h = i;
                    }
                }
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(minute, minutes.get(i))) {
                        m = i;
                    }
                }
                picker.setSelectedIndex(h, m);
            } else if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) { //默认值为开始时间
                String[] times = tvStartTime.getText().toString()
                                            .split(":");
                String hour = times[0];
                String minute = times[1];
                int h = 0;
                int m = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(hour, hours.get(i))) {
                        h = i;
                    }
                }
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(minute, minutes.get(i))) {
                        m = i;
                    }
                }
                picker.setSelectedIndex(h, m);
            }
        }

        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedHour, int selectedMinute) {
                String hour = "";
                // Hour types keep the 次日 text here; it is stripped before display.
                if (getSubstituteType(AddSubstituteActivity.this).equals("1") || getSubstituteType(AddSubstituteActivity.this).equals(
                        "5")) {
                    hour = hours.get(selectedHour) + ":" + minutes.get(selectedMinute);
                } else {
                    if (StringUtils.equals(hours.get(selectedHour), "24")) {
                        hour = hours.get(selectedHour) + ":00";
                    } else {
                        hour = hours.get(selectedHour) + ":" + minutes.get(selectedMinute);
                    }
                }

                // Type "1": the end must not be before the start and the window must be 30 minutes
                // to 24 hours. Example: 09:00 to 次日01:30 is 1530 - 540 = 990 minutes, 16.50.
                if (StringUtils.equals("1", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startTime = invokeGetMinuteDate(AddSubstituteActivity.this, tvStartTime.getText()
                                                                                                   .toString());
                        int endTime = invokeGetMinuteDate(AddSubstituteActivity.this, hour);
                        if (endTime < startTime) {
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        } else {
                            int time = endTime - startTime;
                            if (time < 30) {
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            }
                            if (time > 24 * 60) {
                                ToastUtils.show("加班时间不能大于24小时！");
                                return;
                            }
                            float times = (float) time / 60;
                            String pepula = String.format("%.2f", times);
                            etTimes.setText(pepula + "");
                        }
                    }
                } else if (StringUtils.equals("5", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startTime = invokeGetMinuteDate(AddSubstituteActivity.this, tvStartTime.getText()
                                                                                                   .toString());
                        int endTime = invokeGetMinuteDate(AddSubstituteActivity.this, hour);
                        if (endTime < startTime) {
                            ToastUtils.show("结束时间不能早于开始时间");
                            return;
                        } else {
                            int time = endTime - startTime;
                            if (time < 30) {
                                ToastUtils.show("加班时间不能小于30分钟！");
                                return;
                            }
                            if (time > 8 * 60) {
                                ToastUtils.show("顶岗按小时加班时间不能大于8小时！");
                                return;
                            }
                            float times = (float) time / 60;
                            String pepula = String.format("%.2f", times);
                            etTimes.setText(pepula + "");
                        }
                    }
                }

                // The marker shows when the chosen hour carries 次日.
                if (hour.contains("次日")) {
                    tvFollowingDay.setVisibility(View.VISIBLE);
                } else {
                    tvFollowingDay.setVisibility(View.INVISIBLE);
                }
                tvFinishTime.setText(hour.replace("次日", ""));
                // Type "5" rebuilds its cap from the new window.
                if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }

                invokeGetOvertimeGetEmpPhoto(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     *选择月份
     */
    private void selectMonth() {
        // Start month picker for type "7"; the end month is set to the same month, so the count
        // becomes 1.
        final DatePicker picker = new DatePicker(this, 1);
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeStart(2000, 1);
        picker.setRangeEnd(getIntDate("yyyy") + 5, 12);
        picker.setSelectedItem(year, month);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String dateY, String dateM) {
                String date = dateY + "-" + dateM;
                setYear(AddSubstituteActivity.this, Integer.parseInt(dateY));
                setMonth(AddSubstituteActivity.this, Integer.parseInt(dateM));

                tvDate.setText(date);
                tvFinishDate.setText(date);
                callGetTimeMonth(AddSubstituteActivity.this);
                //每改变一次日期，就保存一次对象内容
                saveValue();
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     *选择照片来源
     */
    private void selectPhoto() {
        // Opens the source chooser for one per-person slot; selectPhotoTag sends the result to
        // empPhotoBean.
        if (checkDeleteFlag()) {
            return;
        }
        selectPhotoTag = true;
        String[] strArr = new String[] {
                StringUtils.getString(R.string.add_overtime_photo),
                StringUtils.getString(R.string.take_photo),
                StringUtils.getString(R.string.select_photo_from_album)
        };
        List<String> strLst = Arrays.asList(strArr);
        CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
        dialog.setOnItemClickLister(position -> onPhotoSourceChosen(position));
        dialog.show();
        dialog.setList(strLst);
    }

    /**
     * 图片选择适配器
     *
     * @param list 选择图片列表
     */
    private void selectPhotoAdapterValue(List<OvertimeGetEmpPhotoBean> list) {
        // Each call builds a new adapter, so earlier rows and listeners are replaced.
        selectPhotoAdapter = new SubstituteSelectPhotoAdapter();
        rvSelectPhoto.setLayoutManager(new LinearLayoutManager(this));
        rvSelectPhoto.setAdapter(selectPhotoAdapter);
        selectPhotoAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                /*判断是否修改权限*/
                if (checkDeleteFlag()) {
                    return;
                }
                // The tapped row and its index are kept for showSelectPhoto.
                setEmpPhotoBean(AddSubstituteActivity.this, (OvertimeGetEmpPhotoBean) adapter.getData().get(position));
                getEmpPhotoBean(AddSubstituteActivity.this).setPosition(position);
                // An empty slot opens the chooser and a filled slot opens a preview; the delete
                // controls clear the slot and refresh the row.
                if (view.getId() == R.id.img_start) {
                    /*上班照片*/
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteActivity.this).getWorkPhoto())) {
                        setImgTag(AddSubstituteActivity.this, Boolean.TRUE);
                        invokeSelectPhoto(AddSubstituteActivity.this);
                    } else {
                        /*预览图片*/
                        invokeShowImg(AddSubstituteActivity.this, getEmpPhotoBean(AddSubstituteActivity.this).getWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_start) {
                    /*删除上班照片*/
                    getEmpPhotoBean(AddSubstituteActivity.this).setWorkPhoto("");
                    selectPhotoAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.img_end) {
                    /*下班照片*/
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteActivity.this).getOffWorkPhoto())) {
                        setImgTag(AddSubstituteActivity.this, Boolean.FALSE);
                        invokeSelectPhoto(AddSubstituteActivity.this);
                    } else {
                        /*预览图片*/
                        invokeShowImg(AddSubstituteActivity.this, getEmpPhotoBean(AddSubstituteActivity.this).getOffWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_end) {
                    /*删除下班照片*/
                    getEmpPhotoBean(AddSubstituteActivity.this).setOffWorkPhoto("");
                    selectPhotoAdapter.notifyItemChanged(position);
                }
            }
        });
        if (CollectionUtils.isNotEmpty(list)) {
            selectPhotoAdapter.setNewData(list);
        }else {
            selectPhotoAdapter.setNewData(new ArrayList<OvertimeGetEmpPhotoBean>());
        }
    }

    /**
     * 选择开始时间
     **/
    private void selectStartTime() {
        /*加班时间 小时数据*/
        final ArrayList<String> hours = new ArrayList<>();
        // Start hours run 00 to 24 for types "1" and "5", 00 to 23 otherwise.
        if (workTypeId.equals("1")) {
            for (int i = 0; i <= 24; i++) {
                hours.add(TimeTextUtils.padZero(i));
            }
        } else if (workTypeId.equals("5")) {
            /*加班时间 小时*/
            for (int i = 0; i <= 24; i++) {
                hours.add(TimeTextUtils.padZero(i));
            }
        } else {
            /*加班时间 小时*/
            for (int i = 0; i <= 23; i++) {
                hours.add(TimeTextUtils.padZero(i));
            }
        }

        /*加班时间 分钟30 或者0分钟*/
        final ArrayList<String> minutes = new ArrayList<>();
        minutes.add("00");
        minutes.add("30");

        DoublePicker picker = new DoublePicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, picker);

        picker.setFirstLabel("", "时");
        picker.setSecondLabel("", "分");

        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // Hour types reopen at the current start.
        if (workTypeId.equals("1")|| workTypeId.equals("5")) {
            /*开始时间不为空*/
            if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) {
                String[] split = tvStartTime.getText().toString().split(":");
                String dozenHour = split[0];
                String singleHour = split[1];
                int hourIndex = 0;
                int minuteIndex = 0;
                for (int j = 0; j < hours.size(); j++) {
                    if (StringUtils.equals(dozenHour, hours.get(j))) {
                        hourIndex = j;
                    }
                }

                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(singleHour, minutes.get(i))) {
                        minuteIndex = i;
                    }
                }
                /*默认选中时间*/
                picker.setSelectedIndex(hourIndex, minuteIndex);
            }
        }

        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedDozenHour, int selectedMinutes) {
                String hourMinute = "";
                // 24 is forced to 24:00.
                if (StringUtils.equals(hours.get(selectedDozenHour), "24")) {
                    hourMinute = hours.get(selectedDozenHour) + ":00";
                } else {
                    hourMinute = hours.get(selectedDozenHour) + ":" + minutes.get(selectedMinutes);
                }

                // Type "1" with an end set: the end counts as next day when it is already earlier
                // than the old start, and the duration must be 30 minutes to 24 hours.
                if (StringUtils.equals("1", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int clockStartTime = 0;
                        int clockFinishTime = 0;
                        String stringFinishTime = "";
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString())
                                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startHoursTime = invokeGetMinuteDate(AddSubstituteActivity.this, tvStartTime.getText().toString());
                            int finishHoursTime = invokeGetMinuteDate(AddSubstituteActivity.this, tvFinishTime.getText().toString());
                            if (finishHoursTime < startHoursTime) {
                                stringFinishTime = "次日";
                                tvFollowingDay.setVisibility(View.VISIBLE);
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }

                        clockStartTime = invokeGetMinuteDate(AddSubstituteActivity.this, hourMinute);
                        clockFinishTime = invokeGetMinuteDate(AddSubstituteActivity.this, stringFinishTime + tvFinishTime.getText().toString());
                        /*如果开始时间晚于结束时间*/
                        if (clockStartTime > clockFinishTime) {
                            if (tvFollowingDay.getVisibility() == View.VISIBLE) {

                            } else {
                                ToastUtils.show("开始时间不能晚于结束时间");
                                return;
                            }
                        }
                        int totalTime = clockFinishTime - clockStartTime;
                        if (totalTime < 30) {
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }
                        if (totalTime > 1440) {
                            ToastUtils.show("加班时间不能大于24小时！");
                            return;
                        }
                        float f = (float)totalTime/60;
                        //四舍五入保留两位小数
                        String formatF = String.format("%.2f", f);

                        etTimes.setText(formatF + "");
                    }
                } else if (StringUtils.equals("5", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int clockStartTime = 0;
                        int clockFinishTime = 0;
                        String stringFinishTime = "";
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString())
                                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startHoursTime = invokeGetMinuteDate(AddSubstituteActivity.this, tvStartTime.getText().toString());
                            int finishHoursTime = invokeGetMinuteDate(AddSubstituteActivity.this, tvFinishTime.getText().toString());
                            if (finishHoursTime < startHoursTime) {
                                stringFinishTime = "次日";
                                tvFollowingDay.setVisibility(View.VISIBLE);
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }

                        clockStartTime = invokeGetMinuteDate(AddSubstituteActivity.this, hourMinute);
                        clockFinishTime = invokeGetMinuteDate(AddSubstituteActivity.this, stringFinishTime + tvFinishTime.getText().toString());
                        /*如果开始时间晚于结束时间*/
                        if (clockStartTime > clockFinishTime) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        }
                        int totalTime = clockFinishTime - clockStartTime;
                        if (totalTime < 30) {
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }
                        if (totalTime > 480) {
                            ToastUtils.show("顶岗按小时加班时间不能大于8小时！");
                            return;
                        }
                        float f = (float) totalTime / 60;
                        // 四舍五入保留两位小数
                        String formatF = String.format("%.2f", f);

                        etTimes.setText(formatF + "");
                    }
                }
                // The start is written only after the checks pass; cap, photos and draft follow.
                tvStartTime.setText(hourMinute);
                if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }
                invokeGetOvertimeGetEmpPhoto(AddSubstituteActivity.this);
                saveValue();
            }
        });

        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * 人名显示红色
     **/
    private <T> void setPeoples(List<T> data) {
        // Joins names with / and adds (avgHours) when present; the start and end offsets of red
        // names are stored in pairs for coloring.
        if (ObjectUtils.isEmpty(data)) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }
        List<Integer> positions = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        String hourCostName = "";
        for (int i = 0; i < data.size(); i++) {
            /*代班申请界面*/
            if (data.get(0) instanceof SingleOrgEmpListBean) {
                SingleOrgEmpListBean selectedEmpBean = (SingleOrgEmpListBean) data.get(i);
                builder.append("/");
                if (selectedEmpBean.isRed()) {
                    // Offsets are taken before and after the name; dropping the leading / later
                    // turns them into start and exclusive end. Example: /AB/CD stores 0,2 and 3,5,
                    // and AB/CD colors [0,2) and [3,5).
                    positions.add(builder.toString().length() - 1);
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                    positions.add(builder.toString().length() - 1);

                } else {
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                }

                // People without the cost the type needs are collected for a warning toast.
                if (StringUtils.equals(workTypeId,"3")||StringUtils.equals(workTypeId,"6")){
                    if (StringUtils.isEmpty(selectedEmpBean.getDayConfCost())){
                        hourCostName += selectedEmpBean.getEmployeeName()+"、";
                    }
                }else if (StringUtils.equals(workTypeId,"5")){
                    if (StringUtils.isEmpty(selectedEmpBean.getHourConfCost())){
                        hourCostName += selectedEmpBean.getEmployeeName()+"、";
                    }
                }

            } else if (data.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
                /*代班明细详情*/
                OvertimeDetailBean.OverTimeMemberListNewBean selectedEmpBean = (OvertimeDetailBean.OverTimeMemberListNewBean) data.get(i);
                builder.append("/");
                if (selectedEmpBean.isRed()) {
                    positions.add(builder.toString().length() - 1);
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                    positions.add(builder.toString().length() - 1);

                } else {
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                }
            }
        }

        String text = "";
        if (builder.toString().equals("")) {
            text = builder.toString();
        } else {
            text = builder.toString().substring(1);
        }


        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (!ObjectUtils.isEmpty(positions)) {
            for (int i = 0; i < positions.size(); i++) {
                if (i % 2 == 0) {
                    // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the flag named in
                    // showResult's version of this coloring.
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), positions.get(i), positions.get(i + 1), 33);
                }
            }
        }
        if (!StringUtils.isEmpty(hourCostName)){
            // Drops the trailing 、.
            hourCostName = hourCostName.substring(0,hourCostName.length()-1);
            if (StringUtils.equals(workTypeId,"3")||StringUtils.equals(workTypeId,"6")){
                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, hourCostName+"人的按天费用为空，请联系管理员配置");
            }else {
                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, hourCostName+"人的按小时费用为空，请联系管理员配置");

            }

        }
        tvPeoples.setText(ssb);
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);

    }

    /**
     * 结算方式
     */
    private void settlementType(Boolean isSalary) {
        // true forces radio0 and hides the radios; false shows them. Both swap the two checkbox
        // icons.
        settlementType = isSalary;
        if (isSalary) {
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

    private void showImg(String path) {
        // Previews one photo.
        List<LocalMedia> selectlist = new ArrayList<>();
        LocalMedia media = new LocalMedia(0, "", "", ImageUtils.urlPath(path));
        selectlist.add(media);
        new CommonImageDialog(this, selectlist, 0).show();
    }

    /*获取选择图片*/
    private void showSelectPhoto(String photoPath, String uploadType) {
        // imgTag chooses the work or off-work slot; the upload type is "1" from the library and
        // "2" from an upload.
        if (imgTag) {
            empPhotoBean.setWorkPhoto(photoPath);
            empPhotoBean.setUploadType(uploadType);
        } else {
            empPhotoBean.setOffWorkPhoto(photoPath);
            empPhotoBean.setOffUploadType(uploadType);
        }
        selectPhotoAdapter.notifyItemChanged(empPhotoBean.getPosition());
        saveValue();
    }


    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_substitute;
    }

    @Override
    public void initEventAndData() {
        // Setup: inject, register for events, bind views, read approver defaults and the intent,
        // then wire dialogs and lists before restoring.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        initViews();
        // Last used approver from an earlier successful submit.
        approverId = SPUtils.getInstance().getString("handlerId", "");
        approverName = SPUtils.getInstance().getString("handlerName", "");
        if(getIntent() != null){
            modelType = getIntent().getIntExtra("modelType", -1);
            orgId = getIntent().getStringExtra("orgId");
            detailBeanAll = (OvertimeDetailBean) getIntent().getSerializableExtra("bean");
            MLog.e("编辑对象=" + new Gson().toJson(detailBeanAll));
        }
        // An empty bean keeps later detailBeanAll calls non-null.
        if(detailBeanAll == null){
            detailBeanAll = new OvertimeDetailBean();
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
        initAdapter();
        // Mode 0 restores the local draft; mode 2 shows the save button and restores from the
        // intent bean.
        if(modelType == 0){//新增
            btnSubmit.setVisibility(View.VISIBLE);
            getSaveValue();
        } else if (modelType == 2) {//编辑
            autoToolbar.setTitle("编辑加班");
            tvSave.setVisibility(View.VISIBLE);
            getValues();
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isStart() {
        // Mode 1: the back button closes directly when nothing changed, otherwise offers to save;
        // the loads are ordered below.
        if(modelType == 1){
            autoToolbar.setTitle("重新提交加班");
            autoToolbar.leftBtn.setOnClickListener(v -> {
                if (AddSubstituteActivity.invokeCheckToValues(AddSubstituteActivity.this)) {
                    finish();
                } else {
                    PubDialog dialog = new PubDialog(AddSubstituteActivity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("是否暂存编辑信息!");
                    dialog.setCancel("取消");
                    dialog.setConfirm("确定");
                    // Confirming saves with buttonType 0 through the normal validation.
                    dialog.setConfirmCallback(() -> {
                        dialog.dismiss();
                        AddSubstituteActivity.setButtonType(AddSubstituteActivity.this, 0);
                        onClickSubmit();
                    });
                    dialog.setCancelCallback(() -> finish());
                    dialog.show();
                }
            });
            tvSave.setVisibility(View.VISIBLE);
            // The last server entry, the one the form will show.
            OvertimeDetailBean overtimeDetailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
            String id = overtimeDetailBean.getOvertimeTypeCode();
            // Cost-based types first reload the members' current costs; getValues and the list
            // loads wait for that reply.
            if(id.equals("3") || id.equals("5") || id.equals("6")){
                List<OvertimeDetailBean.OverTimeMemberListNewBean> list = overtimeDetailBean.getOverTimeMemberListNew();
                if(CollectionUtils.isNotEmpty(list)){
                    List<String> serIdList = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : list) {
                        serIdList.add(bean.getEmployeeId());
                    }
                    getSingleOrgEmpList(overtimeDetailBean.getOrgId(), serIdList, overtimeDetailBean.getOvertimeDate());
                }else {
                    getValues();
                    getProjectOrgList();
                    getOvertimeType();
                    getApproverList();
                }
            } else {
                getValues();
                //项目org树
                getProjectOrgList();
                getOvertimeType();
                getApproverList();
            }
            btnSubmit.setVisibility(View.VISIBLE);
        }else {
            //项目org树
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        }
        // Location starts in every mode.
        locationUtils();
    }

    @Override
    public void getPhotoSuccess(List<String> data) {
        // Album picks upload with isShow "0".
        if(CollectionUtils.isEmpty(data))return;
        handlePhoto1(false, data);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // Camera shots upload with isShow "1".
        photoCamera.clear();
        photoCamera.add(path);
        handlePhoto1(true, photoCamera);
    }

    private void submits() {
        // Builds and sends the batch: finished entries first, then the form as base2, then picks
        // the endpoint and presenter call from buttonType and modelType. Any exception becomes a
        // toast.
        try{
            List<OvertimeListBean> baseBeans = new ArrayList<>();
            // Finished entries are sent with the fields they were stored with.
            for (OvertimeDetailBean bean : addOverTimeGroupBeanList) {
                OvertimeListBean base = new OvertimeListBean();
                base.setProjectId(Storage.getInstance().getProjectId());
                base.setOrgId(bean.getOrgId());
                base.setOvertimeDate(bean.getOvertimeDate());
                base.setOvertimeEndDate(bean.getOvertimeEndDate());
                base.setOvertimes(bean.getOvertimeCalc());
                base.setOvertimeCalc(bean.getOvertimeCalc());
                base.setOvertimeDays(bean.getOvertimeDays());
                base.setOvertimeMonths(bean.getOvertimeMonths());
                base.setStartOvertime(bean.getStartOvertime());
                base.setEndOvertime(bean.getEndOvertime());
                //薪资
                base.setOvertimeSalary(bean.getOvertimeSalary());
                base.setOvertimeType(bean.getOvertimeTypeCode());
                base.setOvertimeMode(bean.getOvertimeMode());
                base.setTotalHours(bean.getTotalHours());
                base.setRemark(bean.getRemark());
                base.setEmployeeIdList(bean.getEmployeeIdList());
                base.setImgUrlList(bean.getImgList());
                base.setPhotoLists(bean.getPhotoLists());
                base.setPhotoList(bean.getPhotoList());
                base.setPostDetailList(bean.getPostDetailList());
                base.setStartHalfDayFlag(bean.getStartHalfDayFlag());
                base.setEndHalfDayFlag(bean.getEndHalfDayFlag());
                //是否调休
                base.setSettlementType(bean.getSettlementType());
                //是否有调休
                base.setHasLeave(bean.getHasLeave());
                //申请类型 0或者空：默认    1：电子签名
                base.setUploadType(bean.getUploadType());
                //上传人脸识别
                base.setEmpPhotoList(bean.getEmpPhotoList());
                //是否被删除
                base.setDeleteFlag(bean.getDeleteFlag());

                baseBeans.add(base);
            }
            List<String> employeeIdLists = new ArrayList<>();
            List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNew = new ArrayList<>();
            if(peoplesList != null){
                for (int i = 0; i < peoplesList.size(); i++) {
                    if(peoplesList.get(i).isChecked()){
                        employeeIdLists.add(peoplesList.get(i).getEmployeeId());
                        OvertimeDetailBean.OverTimeMemberListNewBean newBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                        newBean.setRed(true);
                        newBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                        newBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                        newBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                        newBean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                        newBean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                        overTimeMemberListNew.add(newBean);
                    }
                }
            }

            // Form photos with a non-empty path.
            List<String> imgList = new ArrayList<>();
            for (int j = 0; j < selectList.size(); j++) {
                if(!StringUtils.isEmpty(selectList.get(j).getPathUrl())){
                    imgList.add(selectList.get(j).getPathUrl());
                }
            }

            List<OvertimeOrgPhotoItemBean> photoList = new ArrayList<>();
            // Library items matching a photo path, first match per photo.
            for (int j = 0; j < selectList.size(); j++) {
                for (OvertimeOrgPhotoItemBean newBean : photoLists) {
                    if( StringUtils.equals(selectList.get(j).getPathUrl(), newBean.getFileMinUrl())) {
                        photoList.add(newBean);
                        break;
                    }
                }
            }

            OvertimeDetailBean detailBean = new OvertimeDetailBean();
            detailBean.setOrgId(orgId);
            detailBean.setOverTimeMemberListNew(overTimeMemberListNew);
            detailBean.setEmployeeIdList(employeeIdLists);
            detailBean.setOvertimeDate(tvDate.getText().toString());
            detailBean.setOvertimeEndDate(tvFinishDate.getText().toString());
            detailBean.setOvertimeTypeCode(workTypeId);
            detailBean.setOvertimeTypeName(tvWorkType.getText().toString());
            detailBean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");

            if(workTypeId.equals("1")){
                detailBean.setRepeatFlag(repeatFlag);
            }

            // Types "1" and "5" send overtimeCalc and the window; others send overtimeDays.
            if(workTypeId.equals("1")){
                detailBean.setOvertimeCalc(etTimes.getText().toString());
                detailBean.setStartOvertime(tvStartTime.getText().toString());
                detailBean.setEndOvertime(tvFinishTime.getText().toString());
            }else if(workTypeId.equals("5")){
                detailBean.setOvertimeCalc(etTimes.getText().toString());
                detailBean.setStartOvertime(tvStartTime.getText().toString());
                detailBean.setEndOvertime(tvFinishTime.getText().toString());
            }
            else {
                detailBean.setOvertimeDays(etTimes.getText().toString());
            }

            // Type "7" also sends the count as months.
            if(workTypeId.equals("7")){
                detailBean.setOvertimeMonths(etTimes.getText().toString());
            }

            if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
                //固定
                detailBean.setOvertimeSalary(etMoney.getText().toString());
            }

            //是否半天 1:上午，2：下午
            if(workTypeId.equals("6")){
                detailBean.setStartHalfDayFlag(StringUtils.equals("上午",tvStartTime.getText().toString())?"1":"2");
                detailBean.setEndHalfDayFlag(StringUtils.equals("上午",tvFinishTime.getText().toString())?"1":"2");
                detailBean.setStartOvertime("");
                detailBean.setEndOvertime("");
            }

            if (!ObjectUtils.isEmpty(imgList)){
                detailBean.setImgList(imgList);
            }

            detailBean.setRemark(etRemark.getText().toString());

            // Settlement goes only with hasLeave and never for type "7".
            if (workTypeId.equals("7")){
                detailBean.setSettlementType("");
            } else {
                if(hasLeave){
                    detailBean.setSettlementType(!settlementType ? "1":"2");
                }else {
                    detailBean.setSettlementType("");
                }
            }
            //是否有调休
            detailBean.setHasLeave(hasLeave);
            //是否被删除
            detailBean.setDeleteFlag(deleteFlag);
            //申请类型 0或者空：默认    1：电子签名
            if(StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))){

                detailBean.setUploadType(uploadType);
                if(selectPhotoAdapter != null){
                    if(CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())){
                        detailBean.setEmpPhotoList(selectPhotoAdapter.getData());
                        //需要清空
                        imgList = new ArrayList<>();
                        detailBean.setImgList(imgList);
                    }
                }
            }

            OvertimeListBean base2 = new OvertimeListBean();
            base2.setProjectId(Storage.getInstance().getProjectId());
            base2.setOrgId(detailBean.getOrgId());
            base2.setOvertimeDate(detailBean.getOvertimeDate());
            base2.setOvertimeEndDate(detailBean.getOvertimeEndDate());
            base2.setOvertimes(detailBean.getOvertimeCalc());
            base2.setOvertimeCalc(detailBean.getOvertimeCalc());
            base2.setOvertimeDays(detailBean.getOvertimeDays());
            base2.setOvertimeMonths(detailBean.getOvertimeMonths());
            base2.setStartOvertime(detailBean.getStartOvertime());
            base2.setEndOvertime(detailBean.getEndOvertime());
            base2.setOvertimeSalary(detailBean.getOvertimeSalary());
            base2.setOvertimeType(detailBean.getOvertimeTypeCode());
            base2.setOvertimeMode(detailBean.getOvertimeMode());
            base2.setTotalHours(detailBean.getTotalHours());
            base2.setRemark(detailBean.getRemark());
            base2.setEmployeeIdList(detailBean.getEmployeeIdList());
            base2.setImgUrlList(detailBean.getImgList());
            base2.setPostDetailList(detailBean.getPostDetailList());
            base2.setStartHalfDayFlag(detailBean.getStartHalfDayFlag());
            base2.setEndHalfDayFlag(detailBean.getEndHalfDayFlag());
            //是否调休
            base2.setSettlementType(detailBean.getSettlementType());
            //是否有调休
            base2.setHasLeave(detailBean.getHasLeave());
            //申请类型 0或者空：默认    1：电子签名
            base2.setUploadType(detailBean.getUploadType());
            //上传人脸识别
            base2.setEmpPhotoList(detailBean.getEmpPhotoList());
            //是否被删除
            base2.setDeleteFlag(detailBean.getDeleteFlag());
            base2.setPhotoList(photoList);
            // Substitute rows are sent for types "3", "5" and "6" when present.
            if(workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")){
                if(adapterSubsitutePeopleList != null){
                    if(adapterSubsitutePeopleList.getData().size() > 0){
                        base2.setPostDetailList(adapterSubsitutePeopleList.getData());
                    }
                }
            }

            baseBeans.add(base2);

            HttpParams params = null;
            // Save (0) uses the save endpoint with taskId; submit (1) uses add in mode 0, reapply
            // with taskId in mode 1, and save with taskId in mode 2.
            if (buttonType == 0){//暂存
                params = new HttpParams(URLs.BATCH_SAVE_OVERTIME);
                params.put("taskId", detailBeanAll.getTaskId());
            }else if (buttonType == 1){//提交
                if(modelType == 0){//新建提交
                    params = new HttpParams(URLs.BATCH_ADD_OVERTIME);
                }  else if(modelType == 1){
                    params = new HttpParams(URLs.BATCH_REAPPLY_OVERTIME);
                    params.put("taskId", detailBeanAll.getTaskId());
                }else if(modelType == 2) {//暂存在点提交
                    params = new HttpParams(URLs.BATCH_SAVE_OVERTIME);
                    params.put("taskId", detailBeanAll.getTaskId());
                }
            }
            params.put("overtimeList", baseBeans);
            //报批人
            params.put("handlerId", approverId);
            //是否重复
            params.put("repeatFlag", repeatFlag);
            if(StringUtils.equals(deleteWeekendFlag, "1")){
                params.put("deleteWeekendFlag", deleteWeekendFlag);
            }
            // The same branching picks the presenter call.
            if (buttonType == 0){//暂存
                mPresenter.saveOvertimes(params);
            }else if (buttonType == 1){//提交
                if(modelType == 0){//新建提交
                    mPresenter.addOvertimes(params);
                }else if(modelType == 1){
                    mPresenter.reapplyOvertimes(params);
                }else if(modelType == 2) {//暂存在点提交
                    mPresenter.saveOvertimes(params);
                }
            }
        }catch (Exception e){
            ToastUtils.show("异常：" + e.getMessage());
        }
    }

    public void linSettlementType(){
        // Selects the true settlement option unless the entry is discarded.
        if(NoDoubleClickUtils.isDoubleClick())return;
        if(checkDeleteFlag())return;
        settlementType(true);
        saveValue();
    }

    public void linSettlementTypes(){
        // Selects the false settlement option.
        if(NoDoubleClickUtils.isDoubleClick())return;
        settlementType(false);
        saveValue();
    }

    public boolean checkDeleteFlag(){
        // true blocks an edit with a toast; mode 0 is never blocked.
        if(modelType == 0){
            return false;
        }
        if(StringUtils.equals(deleteFlag, "2")){
            MyToaster.show(this, "当前为废弃订单不允许修改！");
            return true;
        }
        return false;
    }

    /**
     * Public read access to the duration text, the task id and the type code.
     */
    public String getEtTimes() {
        return etTimes.getText().toString();
    }

    public String getTaskIdValue() {
        return detailBeanAll.getTaskId();
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public static Boolean getHasLeave(AddSubstituteActivity activity) {
        return activity.hasLeave;
    }

    public static void callGetTimeMonth(AddSubstituteActivity activity) {
        activity.getTimeMonth();
    }

    public static int getLocationTag(AddSubstituteActivity activity) {
        return activity.locationTag;
    }

    public static void callGetTotalMoney(AddSubstituteActivity activity) {
        activity.getTotalMoney();
    }

    public static LocationUtil getLocationUtils(AddSubstituteActivity activity) {
        return activity.locationUtils;
    }

    public static void callGetTotalTimes(AddSubstituteActivity activity) {
        activity.getTotalTimes();
    }

    public static int getModelType(AddSubstituteActivity activity) {
        return activity.modelType;
    }

    public static void callGoAddOverTimePhoto(AddSubstituteActivity activity) {
        activity.goAddOverTimePhoto();
    }

    public static List getPeopleList(AddSubstituteActivity activity) {
        return activity.peopleList;
    }

    public static void callHasLeave(AddSubstituteActivity activity, Boolean hasLeave, String orgId, String date) {
        activity.hasLeave(hasLeave, orgId, date);
    }

    public static int getPeoples(AddSubstituteActivity activity) {
        return activity.peoples;
    }

    public static void callInitSubPeopleAdapter(AddSubstituteActivity activity) {
        activity.initSubPeopleAdapter();
    }

    public static List getPeoplesList(AddSubstituteActivity activity) {
        return activity.peoplesList;
    }

    public static void callOnClickSubmit(AddSubstituteActivity activity) {
        activity.onClickSubmit();
    }

    public void onAdd(View view) {
        // Appends the form as a finished entry after the same checks as onClickSubmit, plus a time
        // window for type "1" in radio1, then resets the form to defaults.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        List<String> employeeId = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> overTimeMemberListNewBeans = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    employeeId.add(peoplesList.get(i).getEmployeeId());
                    OvertimeDetailBean.OverTimeMemberListNewBean memberListNewBean = new OvertimeDetailBean.OverTimeMemberListNewBean();
                    memberListNewBean.setRed(true);
                    memberListNewBean.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                    memberListNewBean.setEmployeeId(peoplesList.get(i).getEmployeeId());
                    memberListNewBean.setEmployeeName(peoplesList.get(i).getEmployeeName());
                    memberListNewBean.setDayConfCost(peoplesList.get(i).getDayConfCost());
                    memberListNewBean.setHourConfCost(peoplesList.get(i).getHourConfCost());
                    overTimeMemberListNewBeans.add(memberListNewBean);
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
        if (workTypeId.equals("7")) {
            if (StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                ToastUtils.show("请选择加班日期");
                return;
            }
        }
        if (StringUtils.isEmpty(tvPeopleCount.getText().toString()) || employeeId.size() == 0) {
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
            if (StringUtils.isEmpty(etMoney.getText().toString())) {
                ToastUtils.show("请输入金额");
                return;
            }
        }
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                paths.add(selectList.get(i).getPathUrl());
            }
        }
        //类型1、4按人员上传到离岗图片，其余类型需上传加班图片
        if (StringUtils.equals("1", uploadType)) {
            if (workTypeId.equals("1") || workTypeId.equals("4")) {
                if (selectPhotoAdapter == null || CollectionUtils.isEmpty(selectPhotoAdapter.getData())) {
                    ToastUtils.show("加班人员图片不能为空");
                    return;
                }

                for (OvertimeGetEmpPhotoBean bean : selectPhotoAdapter.getData()) {
                    if (StringUtils.isEmpty(bean.getWorkPhoto()) || StringUtils.isEmpty(bean.getOffWorkPhoto())) {
                        ToastUtils.show("加班人员图片不能为空");
                        return;
                    }
                }
            } else {
                if (paths.size() == 0) {
                    ToastUtils.show("加班图片不能为空");
                    return;
                }
            }
        } else {
            if (paths.size() == 0) {
                ToastUtils.show("加班图片不能为空");
                return;
            }
        }

        if (StringUtils.isEmpty(etRemark.getText())) {
            ToastUtils.show("加班事由不能为空");
            return;
        }
        // Library items matching a kept photo path.
        List<OvertimeOrgPhotoItemBean> photoList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            for (OvertimeOrgPhotoItemBean item : photoLists) {
                if (StringUtils.equals(selectList.get(i).getPathUrl(), item.getFileMinUrl())) {
                    photoList.add(item);
                    break;
                }
            }
        }

        OvertimeDetailBean bean = new OvertimeDetailBean();
        bean.setOrgId(orgId);
        bean.setOverTimeMemberListNew(overTimeMemberListNewBeans);
        bean.setEmployeeIdList(employeeId);
        bean.setOvertimeDate(tvDate.getText().toString());
        bean.setOvertimeEndDate(tvFinishDate.getText().toString());
        bean.setOvertimeTypeCode(workTypeId);
        bean.setOvertimeTypeName(tvWorkType.getText().toString());
        bean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0 ? "1" : "2");
        if (workTypeId.equals("1")) {
            bean.setRepeatFlag(repeatFlag);
        }
        // Duration fields by type as in submits; type "6" clears the times.
        if (workTypeId.equals("1")) {
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("5")) {
            bean.setOvertimeCalc(etTimes.getText().toString());
            bean.setStartOvertime(tvStartTime.getText().toString());
            bean.setEndOvertime(tvFinishTime.getText().toString());
        } else if (workTypeId.equals("6")) {
            bean.setOvertimeDays(etTimes.getText().toString());
            bean.setStartOvertime("");
            bean.setEndOvertime("");
        } else {
            bean.setOvertimeDays(etTimes.getText().toString());
        }

        if (workTypeId.equals("7")) {
            bean.setOvertimeMonths(etTimes.getText().toString());
        }
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            bean.setOvertimeSalary(etMoney.getText().toString());
        }

        if (!ObjectUtils.isEmpty(paths)) {
            bean.setImgList(paths);
        }
        // The whole library list is stored with the entry.
        if (!ObjectUtils.isEmpty(photoLists)) {
            bean.setPhotoLists(photoLists);
        }
        bean.setPhotoList(photoList);
        bean.setRemark(etRemark.getText().toString());
        if ((workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) && adapterSubsitutePeopleList != null && adapterSubsitutePeopleList.getData().size() > 0) {
            bean.setPostDetailList(adapterSubsitutePeopleList.getData());
        }
        if (workTypeId.equals("6")) {
            bean.setStartHalfDayFlag(StringUtils.equals("上午", tvStartTime.getText().toString()) ? "1" : "2");
            bean.setEndHalfDayFlag(StringUtils.equals("上午", tvFinishTime.getText().toString()) ? "1" : "2");
        }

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
        bean.setDeleteFlag(deleteFlag);
        if (StringUtils.equals("1", uploadType)) {
            if (workTypeId.equals("1") || workTypeId.equals("4")) {
                bean.setUploadType(uploadType);
                if (selectPhotoAdapter != null && CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())) {
                    bean.setEmpPhotoList(selectPhotoAdapter.getData());
                    bean.setImgList(new ArrayList<>());
                }
            }
        }
        // The adapter shares the list after setNewData.
        addOverTimeGroupBeanList.add(bean);
        addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
        // A fresh detailBean so later reads do not see the old entry.
        detailBean = new OvertimeDetailBean();
        //还原默认值
        if (!ObjectUtils.isEmpty(projectOrgListBeanList) && projectOrgListBeanList.size() > 0) {
            ProjectOrgListBean cur = projectOrgListBeanList.get(0);
            dialogOrg.setSelectPosition(0);
            tvOrg.setText(cur.getOrgName());
            orgId = cur.getId();
            peoplesList.clear();
            peoples = 0;
            tvPeopleCount.setText("");
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            getPeoplesList();
        }
        // First type, today's dates, cleared times and duration, radio0 with its handler.
        overtimeType();
        tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        year = (getIntDate("yyyy"));
        month = (getIntDate("MM"));
        day = (getIntDate("dd"));
        tvFinishDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        tvStartTime.setText("");
        tvFinishTime.setText("");
        etTimes.setText("");
        rgModel.check(R.id.radio0);

        if (workTypeId.equals("1")) {
            onModel0();
        } else if (workTypeId.equals("5")) {
            onModel0();
        } else {
            onModel2();
        }

        // Clears substitute rows, amounts, photos and the discarded flag.
        if ((workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) && adapterSubsitutePeopleList != null && adapterSubsitutePeopleList.getData().size() > 0) {
            adapterSubsitutePeopleList.setNewData(new ArrayList<>());
        }
        etMoney.setText("");
        tvTotalTimes.setText("");
        tvTotalMoney.setText("");
        selectList.clear();
        photoLists.clear();
        deleteFlag = "";
        adapterPhoto.notifyDataSetChanged();
        etRemark.setText("");
        settlementType(false);
        if (selectPhotoAdapter != null) {
            selectPhotoAdapterValue(new ArrayList<>());
        }
        // Applies the settlement and photo blocks and the header again, and scrolls to the top 300
        // ms later.
        hasLeave(hasLeave, workTypeId, uploadType);
        bottomType();
        tvFollowingDay.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, 0);
            }
        }, 300);

    }

    public void onApprover() {
        // If approvers are not loaded, they are fetched and the picker opens on reply.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (dialogApprover.getData() == null || dialogApprover.getData().size() == 0) {
            autoShowApprover = true;
            getApproverList();
        } else {
            autoShowApprover = false;
            dialogApprover.show();
        }
    }

    public void onDel(View view) {
        // Deletes the last finished entry and loads it into the form: removeDetailBean makes it
        // detailBean before removal, and defaultValue shows it.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (addOvertimeAdapter != null && addOvertimeAdapter.getData().size() > 0) {
            PubDialog dialog = new PubDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage("您确定是否删除加班单!");
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    removeDetailBean(AddSubstituteActivity.this, addOverTimeGroupBeanList.get(addOverTimeGroupBeanList.size() - 1));
                    addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);
                    addOvertimeAdapter.notifyDataSetChanged();
                    // Photos are cleared because defaultValue appends the entry's photos to
                    // selectList.
                    if (selectList != null) { //删除加班单后清空附件
                        selectList.clear();
                    }
                    setDeleteFlag(AddSubstituteActivity.this, "");
                    MLog.e("detailBean==" + new Gson().toJson(getDetailBean(AddSubstituteActivity.this)));

                    //还原默认值
                    invokeDefaultValue(AddSubstituteActivity.this);
                    // Lists load again so the organization, type and approver are selected for the
                    // restored entry.
                    callGetProjectOrgList(AddSubstituteActivity.this);
                    loadOvertimeType(AddSubstituteActivity.this);
                    invokeGetApproverList(AddSubstituteActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedScrollView.scrollTo(0, 0);
                        }
                    }, 300);
                }
            });
            dialog.show();

        } else {
            // With no finished entries the form alone cannot be deleted.
            ToastUtils.show("单张加班单不能删除！");
        }
    }

    public void onOrg() {
        // Shows the organization picker at the current orgId, or loads the list first and opens it
        // on reply.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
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

    @Override
    public void onDestroy() {
        // Location is released before the base class and the event unregistration.
        if (locationUtils != null) locationUtils.onDestroy();
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPause() {
        // Continuous location stops while paused; onResume restarts it.
        if (locationUtils != null) locationUtils.stopContinueLocation();
        super.onPause();
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    public void onSubmit(View view){
        // The button id sets buttonType; onClickSubmit validates and opens the dialog.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.btn_save) {
            buttonType=0;
        } else if (view.getId() == R.id.btn_submit) {
            buttonType=1;
        }
        onClickSubmit();
    }

    public void onWorkType(){
        // Shows the type picker at the current code, or loads the list first and opens it on
        // reply.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        if (overtimeTypeBeanList==null||overtimeTypeBeanList.size()==0){
            autoShowWorkType=true;
            getOvertimeType();
        }else{
            autoShowWorkType=false;
            dialogWorkType.show();
            dialogWorkType.setList(overtimeTypeBeanList);
            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                if (workTypeId.equals( overtimeTypeBeanList.get(i).getOvertimeTypeCode())){
                    dialogWorkType.setSelectPosition(i);
                }
            }
        }
    }

    public void onSelectSatrtTime(){
        // Type "6" uses half-day labels, other types a time picker.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        if (workTypeId.equals("6")){
            halfDay(1);
        }else {
            selectStartTime();
        }
    }

    public void onSelectFinishTime(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        // Hour types need a start before the end.
        if (workTypeId.equals("6")){
            halfDay(2);
        }else if (workTypeId.equals("1")||workTypeId.equals("5")){
            if (StringUtils.isEmpty(tvStartTime.getText().toString())){
                ToastUtils.show("请选择加班开始时间");
            }else {
                selectFinishTime();
            }
        }else {
            selectFinishTime();
        }
    }

    public void onSelectDate(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        try {
            // Type "7" picks months.
            if (workTypeId.equals("7")){
                selectMonth();
            } else {
                selectDate();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onSelectFinishDate(){
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        try {
            if (workTypeId.equals("7")){
               selectFinishMonth();
            } else {
                selectFinishDate();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onPeopleCount(){
        // People can be chosen only with an organization and loaded people, the end date for types
        // "3" and "4", and the end time for types "1", "5" and "6".
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (checkDeleteFlag()) return;
        if (dialogOrg==null||StringUtils.isEmpty(orgId)){
            ToastUtils.show("请先选择组织机构");
            return;
        }
        if (peoplesList==null||peoplesList.size()==0){
            ToastUtils.show("该组织机构未配置人员");
            return;
        }
        if (workTypeId.equals("3")||workTypeId.equals("4")) {
            if (StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                ToastUtils.show("请选择结束日期后才能选择加班人员");
                return;
            }
        }
        if (workTypeId.equals("1")||workTypeId.equals("6")||workTypeId.equals("5")){
            if (StringUtils.isEmpty(tvFinishTime.getText().toString())){
                ToastUtils.show("请选择结束时间后才能选择加班人员");
                return;
            }
        }
        if (dialogPeoples!=null){
            dialogPeoples.show();
        }
    }

    @Subscribe
    public void resetList(AnyEventType type){
        if (type.getEventCode() == -1217){
            OvertimeDetailBean detailBean = (OvertimeDetailBean) type.getAnyData();
            if (mPosition != -1 && addOvertimeAdapter != null){
                addOvertimeAdapter.getData().set(mPosition, detailBean);
                addOvertimeAdapter.notifyDataSetChanged();
                mPosition = -1;
                saveValue();
            }
        } else if (type.getEventCode() == -1226){
            Object data = type.getAnyData();
            if (data instanceof List){
                List list = (List) data;
                if (CollectionUtils.isNotEmpty(list) && list.get(0) instanceof OvertimeOrgPhotoItemBean){
                    if (selectPhotoTag){
                        showSelectPhoto(((OvertimeOrgPhotoItemBean) list.get(0)).getFileUrl(), "1");
                    } else {
                        for (OvertimeOrgPhotoItemBean bean : (List<OvertimeOrgPhotoItemBean>) list){
                            LocalMedia media = new LocalMedia();
                            media.setPathUrl("" + bean.getFileMinUrl());
                            media.setOverTimeTag(Boolean.TRUE);
                            // The photo time is preferred over the upload time.
                            media.setOverTimeDateTime(StringUtils.isEmpty(bean.getPhotoTime()) ? bean.getUploadTime() : bean.getPhotoTime());
                            selectList.add(media);
                            photoLists.add(bean);
                        }
                        adapterPhoto.notifyDataSetChanged();
                        saveValue();
                    }
                }
            }
        }
    }
    public void saveValue(){
        // Draft writer for mode 0 only, once saveTag is set: finished entries plus the form, as
        // JSON under saveOverTime, the shape getSaveValue reads.
        if (!saveTag)return;
        if (modelType==0){
            List<OvertimeListBean> overtimeList = new ArrayList<>();
            if (addOverTimeGroupBeanList.size()>0){
                for (OvertimeDetailBean bean:addOverTimeGroupBeanList){
                    OvertimeListBean overtimeBean = new OvertimeListBean();
                    overtimeBean.setProjectId(Storage.getInstance().getProjectId());
                    overtimeBean.setOrgId(bean.getOrgId());
                    overtimeBean.setOrgName(bean.getOrgName());
                    overtimeBean.setOvertimeDate(bean.getOvertimeDate());
                    overtimeBean.setOvertimes(bean.getOvertimeCalc());
                    overtimeBean.setOvertimeCalc(bean.getOvertimeCalc());
                    overtimeBean.setOvertimeDays(bean.getOvertimeDays());
                    overtimeBean.setOvertimeMonths(bean.getOvertimeMonths());
                    overtimeBean.setStartOvertime(bean.getStartOvertime());
                    overtimeBean.setEndOvertime(bean.getEndOvertime());
                    overtimeBean.setOvertimeSalary(bean.getOvertimeSalary());
                    overtimeBean.setOvertimeType(bean.getOvertimeTypeCode());
                    overtimeBean.setOvertimeMode(bean.getOvertimeMode());
                    overtimeBean.setTotalHours(bean.getTotalHours());
                    overtimeBean.setRemark(bean.getRemark());
                    overtimeBean.setEmployeeIdList(bean.getEmployeeIdList());
                    overtimeBean.setImgUrlList(bean.getImgList());
                    overtimeBean.setImgList(bean.getImgList());
                    overtimeBean.setOverTimeMemberListNew(bean.getOverTimeMemberListNew());
                    overtimeBean.setOvertimeTypeName(bean.getOvertimeTypeName());
                    overtimeBean.setOvertimeTypeCode(bean.getOvertimeTypeCode());
                    overtimeBean.setOvertimeEndDate(bean.getOvertimeEndDate());
                    overtimeBean.setPhotoLists(bean.getPhotoLists());
                    overtimeBean.setPhotoList(bean.getPhotoList());
                    overtimeBean.setPostDetailList(bean.getPostDetailList());
                    overtimeBean.setStartHalfDayFlag(bean.getStartHalfDayFlag());
                    overtimeBean.setEndHalfDayFlag(bean.getEndHalfDayFlag());
                    overtimeBean.setSettlementType(bean.getSettlementType());
                    overtimeBean.setHasLeave(bean.getHasLeave());
                    overtimeBean.setUploadType(bean.getUploadType());
                    overtimeBean.setEmpPhotoList(bean.getEmpPhotoList());
                    overtimeBean.setDeleteFlag(bean.getDeleteFlag());
                    overtimeList.add(overtimeBean);
                }
            }

            List<String> empList = new ArrayList<>();
            List<OvertimeDetailBean.OverTimeMemberListNewBean> memberNews=new ArrayList<>();//加班人员返回参数
            if (peoplesList!=null){
                for (int i = 0; i < peoplesList.size(); i++) {
                    if (peoplesList.get(i).isChecked()){
                        empList.add(peoplesList.get(i).getEmployeeId());
                        OvertimeDetailBean.OverTimeMemberListNewBean memberNew=new OvertimeDetailBean.OverTimeMemberListNewBean();
                        memberNew.setRed(true);
                        memberNew.setAvgOvertimeHours(peoplesList.get(i).getAvgOvertimeHours());
                        memberNew.setEmployeeId(peoplesList.get(i).getEmployeeId());
                        memberNew.setEmployeeName(peoplesList.get(i).getEmployeeName());
                        memberNew.setDayConfCost(peoplesList.get(i).getDayConfCost());
                        memberNew.setHourConfCost(peoplesList.get(i).getHourConfCost());
                        memberNews.add(memberNew);
                    }
                }
            }

            List<String> photoList=new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                    photoList.add(selectList.get(i).getPathUrl());
                }
            }


            OvertimeDetailBean addOverTimeGroupBean=new OvertimeDetailBean();//保存提交参数
            OvertimeDetailBean overTimeGroupBean = addOverTimeGroupBean;
            overTimeGroupBean.setOrgId(orgId);//组织结构id
            overTimeGroupBean.setOverTimeMemberListNew(memberNews);//加班人员
            overTimeGroupBean.setEmployeeIdList(empList);//已选加班人员id
            overTimeGroupBean.setOvertimeDate(tvDate.getText().toString());//加班日期
            overTimeGroupBean.setOvertimeEndDate(tvFinishDate.getText().toString());//结束日期
            overTimeGroupBean.setOvertimeTypeCode(workTypeId);//加班类型
            overTimeGroupBean.setOvertimeTypeName(tvWorkType.getText().toString());
            overTimeGroupBean.setOvertimeMode(rgModel.getCheckedRadioButtonId()== R.id.radio0?"1":"2");//加班模式
            if (workTypeId.equals("1")){
                overTimeGroupBean.setRepeatFlag(repeatFlag);;
            }
            if (workTypeId.equals("3")||workTypeId.equals("5")||workTypeId.equals("6")){
                if (adapterSubsitutePeopleList!=null&&adapterSubsitutePeopleList.getData().size()>0){
                    overTimeGroupBean.setPostDetailList(adapterSubsitutePeopleList.getData());
                }
            }
            if (workTypeId.equals("1")){
                overTimeGroupBean.setOvertimeCalc(etTimes.getText().toString());
                overTimeGroupBean.setStartOvertime(tvStartTime.getText().toString());
                overTimeGroupBean.setEndOvertime(tvFinishTime.getText().toString());
            }else if (workTypeId.equals("5")){
                overTimeGroupBean.setOvertimeCalc(etTimes.getText().toString());
                overTimeGroupBean.setStartOvertime(tvStartTime.getText().toString());
                overTimeGroupBean.setEndOvertime(tvFinishTime.getText().toString());
            }else if (workTypeId.equals("6")){
                overTimeGroupBean.setOvertimeDays(etTimes.getText().toString());
                overTimeGroupBean.setStartOvertime(tvStartTime.getText().toString());
                overTimeGroupBean.setEndOvertime(tvFinishTime.getText().toString());
            }else {
                overTimeGroupBean.setOvertimeDays(etTimes.getText().toString());
            }
            if (workTypeId.equals("7")){
                overTimeGroupBean.setOvertimeMonths(etTimes.getText().toString());
            }
            if (workTypeId.equals("6")){
                overTimeGroupBean.setStartHalfDayFlag(StringUtils.equals("上午",tvStartTime.getText().toString())?"1":"2");
                overTimeGroupBean.setEndHalfDayFlag(StringUtils.equals("上午",tvFinishTime.getText().toString())?"1":"2");
                overTimeGroupBean.setStartOvertime("");
                overTimeGroupBean.setEndOvertime("");
            }
            if (rgModel.getCheckedRadioButtonId()== R.id.radio1){
                overTimeGroupBean.setOvertimeSalary(etMoney.getText().toString());
            }
            if (!ObjectUtils.isEmpty(photoList)){
                overTimeGroupBean.setImgList(photoList);
            }
            overTimeGroupBean.setRemark(etRemark.getText().toString());
            // Settlement "1" or "2" only with hasLeave, empty otherwise.
            overTimeGroupBean.setSettlementType(hasLeave?(!settlementType ? "1":"2"):"");
            overTimeGroupBean.setHasLeave(hasLeave);
            overTimeGroupBean.setUploadType(uploadType);
            overTimeGroupBean.setDeleteFlag(deleteFlag);
            // Any per-person photos replace the general images in the draft.
            if (selectPhotoAdapter!=null&& CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())){
                overTimeGroupBean.setEmpPhotoList(selectPhotoAdapter.getData());
                overTimeGroupBean.setImgList(new ArrayList<>());
            }
            OvertimeListBean overtimeBean = new OvertimeListBean();
            overtimeBean.setProjectId(Storage.getInstance().getProjectId());
            overtimeBean.setOrgId(overTimeGroupBean.getOrgId());
            overtimeBean.setOvertimeDate(overTimeGroupBean.getOvertimeDate());
            overtimeBean.setOvertimes(overTimeGroupBean.getOvertimeCalc());
            overtimeBean.setOvertimeCalc(overTimeGroupBean.getOvertimeCalc());
            overtimeBean.setOvertimeDays(overTimeGroupBean.getOvertimeDays());
            overtimeBean.setOvertimeMonths(overTimeGroupBean.getOvertimeMonths());
            overtimeBean.setStartOvertime(overTimeGroupBean.getStartOvertime());
            overtimeBean.setEndOvertime(overTimeGroupBean.getEndOvertime());
            overtimeBean.setOvertimeSalary(overTimeGroupBean.getOvertimeSalary());
            overtimeBean.setOvertimeType(overTimeGroupBean.getOvertimeTypeCode());
            overtimeBean.setOvertimeMode(overTimeGroupBean.getOvertimeMode());
            overtimeBean.setTotalHours(overTimeGroupBean.getTotalHours());
            overtimeBean.setRemark(overTimeGroupBean.getRemark());
            overtimeBean.setEmployeeIdList(overTimeGroupBean.getEmployeeIdList());
            overtimeBean.setImgUrlList(overTimeGroupBean.getImgList());
            overtimeBean.setImgList(overTimeGroupBean.getImgList());
            overtimeBean.setOverTimeMemberListNew(overTimeGroupBean.getOverTimeMemberListNew());
            overtimeBean.setOvertimeTypeName(overTimeGroupBean.getOvertimeTypeName());
            overtimeBean.setOvertimeTypeCode(overTimeGroupBean.getOvertimeTypeCode());
            overtimeBean.setOvertimeEndDate(overTimeGroupBean.getOvertimeEndDate());
            // The draft keeps the whole library list, not the matched subset.
            overtimeBean.setPhotoLists(photoLists);
            overtimeBean.setPostDetailList(overTimeGroupBean.getPostDetailList());
            overtimeBean.setStartHalfDayFlag(overTimeGroupBean.getStartHalfDayFlag());
            overtimeBean.setEndHalfDayFlag(overTimeGroupBean.getEndHalfDayFlag());
            overtimeBean.setSettlementType(overTimeGroupBean.getSettlementType());
            overtimeBean.setHasLeave(overTimeGroupBean.getHasLeave());
            overtimeBean.setUploadType(overTimeGroupBean.getUploadType());
            overtimeBean.setEmpPhotoList(overTimeGroupBean.getEmpPhotoList());
            overtimeBean.setDeleteFlag(overTimeGroupBean.getDeleteFlag());
            overtimeList.add(overtimeBean);
            SPUtils.getInstance().put("saveOverTime",new Gson().toJson(overtimeList));
            MLog.e("json11111=" + new Gson().toJson(overtimeList));
        }
    }

    @Override
    public void showError(String message) {
        // Any error closes the loading dialog.
        getDialog().dismiss();
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showError(String message, String code) {
        // Submit errors show the server message; confirming resubmits with repeatFlag true.
        if ("codeAddOvertime".equals(code) || "codeReapplyOvertime".equals(code) || "codeSaveOvertime".equals(code)) {
            final PubDialog dialog = new PubDialog(this);
            dialog.setMessage("" + message);
            dialog.setCancel("取消");
            dialog.setConfirm("确定");
            // confirming submits again with the repeat flag set
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                    AddSubstituteActivity.setRepeatFlag(AddSubstituteActivity.this, true);
                    AddSubstituteActivity.resubmit(AddSubstituteActivity.this);
                }
            });
            dialog.show();
        }
    }

    /**
     * 设置结果跳转处理
     */
    @Override
    public void onResume() {
        // Restarts location; a pending settings request is retried, and a granted permission shows
        // the earlier dialog again.
        if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
        if (settingUpTag) {
            settingUpTag = false;
            UtilPermission.requestPermission(AddSubstituteActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {

                @Override
                public void Successful() {
                    if (AddSubstituteActivity.getDialogs(AddSubstituteActivity.this) != null){
                        AddSubstituteActivity.getDialogs(AddSubstituteActivity.this).show();
                    }
                }

                @Override
                public void settingUp() {
                    AddSubstituteActivity.setSettingUpTag(AddSubstituteActivity.this, true);
                }

            }, PermissionData.Group.LOCATION);
        }
        super.onResume();
    }

    @Override
    public void showResult(Object result, String sign) {
        // Dispatches presenter replies by sign.
        if ("getOvertimeGetEmpPhoto".equals(sign)) {
            // An empty reply keeps the current per-person list but still saves.
            if (!ObjectUtils.isEmpty(result)) {
                selectPhotoAdapterValue((List) result);
            }
            saveValue();
        } else if ("getOvertimePointLeave".equals(sign)) {
            // The point-leave reply sets hasLeave and uploadType and applies the blocks again.
            if (ObjectUtils.isNotEmpty(result)) {
                OvertimePointLeaveBean overtimePointLeaveBean = (OvertimePointLeaveBean) result;
                hasLeave = overtimePointLeaveBean.getHasLeave();
                uploadType = overtimePointLeaveBean.getUploadType();
                hasLeave(hasLeave, workTypeId, uploadType);
            }
        } else if ("getSingleOrgEmpList".equals(sign)) {
            // Mode 1 cost refresh: costs from the reply are copied onto the last entry's members
            // by employee id, then the deferred restore and loads run.
            List<SingleOrgEmpListBean> list = (List<SingleOrgEmpListBean>) result;
            //通过查询的组织接口查询加班成本，重新赋值给加班成员
            OvertimeDetailBean overtimeDetailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
            if (overtimeDetailBean != null) {
                if (CollectionUtils.isNotEmpty(overtimeDetailBean.getOverTimeMemberListNew())) {
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : overtimeDetailBean.getOverTimeMemberListNew()
                    ) {
                        for (SingleOrgEmpListBean listBean : list
                        ) {
                            if (StringUtils.equals(bean.getEmployeeId(), listBean.getEmployeeId())) {
                                bean.setHourConfCost(listBean.getHourConfCost());
                                bean.setDayConfCost(listBean.getDayConfCost());
                            }
                        }
                    }
                }
            }


            getValues();
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        } else if ("projectOrgList".equals(sign)) {
            // Organization list: mode 0 keeps orgId or takes the first, modes 1 and 2 select
            // detailBean's organization. Then people and point-leave data load.
            projectOrgListBeanList = (List<ProjectOrgListBean>) result;
            if (dialogOrg == null) {
                initOrg();
            }
            if (ObjectUtils.isEmpty(projectOrgListBeanList)) {
                dialogOrg.setList(new ArrayList<>());
                tvOrg.setText("");
                orgId = "";
                if (autoShowDialogOrg) {
                    ToastUtils.show("未查询到组织机构");
                }
            } else {
                if (autoShowDialogOrg && !dialogOrg.isShowing()) {
                    dialogOrg.show();
                }
                dialogOrg.setList(projectOrgListBeanList);
                switch (modelType) {
                    case 0:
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
                        break;
                    case 1:
                    case 2:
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
                        break;
                }

                if (!StringUtils.isEmpty(tvOrg.getText().toString())) {
                    getPeoplesList();
                    getOvertimePointLeave();
                }
            }
        } else if ("codeGetOvertimeType".equals(sign)) {
            // Type list: mode 0 matches a restored draft's type name, else a defaultFlag type,
            // else the first, then applies its layout. Modes 1 and 2 only match by name.
            overtimeTypeBeanList = (List<OvertimeTypeBean>) result;
            if (dialogWorkType == null) {
                initWorkType();
            }
            //处理列表添加加班成员补充和未查询到数据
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
            } else {
                switch (modelType) {
                    case 0:
                        if (detailBean != null && !StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                                if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                                    dialogWorkType.setSelectPosition(i);
                                    tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                                    workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();


                                    tvDateName.setText("加班开始日期");
                                    if (workTypeId != null && workTypeId.equals("1")) {
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                    } else if (workTypeId != null && workTypeId.equals("4")) {
                                        selectLin.setVisibility(View.GONE);
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                        tvDateName.setText("加班日期");
                                    } else if (workTypeId != null && workTypeId.equals("5")) {
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint(timeHint);
                                        tvDateName.setText("加班日期");
                                    } else if (workTypeId != null && workTypeId.equals("6")) {
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                        tvDateName.setText("加班日期");
                                    } else if (workTypeId != null && workTypeId.equals("7")) {
                                        tvDateName.setText("加班日期");
                                        selectLin.setVisibility(View.GONE);
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                        linTimes.setVisibility(View.VISIBLE);
                                        tvTimeUnit.setText("月");
                                    } else {
                                        linFinishDate.setVisibility(View.VISIBLE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                    }


                                    break;
                                }
                            }
                        } else {
                            // With several defaultFlag types the last one wins.
                            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                                if (overtimeTypeBeanList.get(i).getDefaultFlag()) {
                                    dialogWorkType.setSelectPosition(i);
                                    tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                                    workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();
                                }
                            }
                            if (StringUtils.isEmpty(workTypeId)) {
                                if (overtimeTypeBeanList != null && overtimeTypeBeanList.size() > 0) {
                                    dialogWorkType.setSelectPosition(0);
                                    tvWorkType.setText(overtimeTypeBeanList.get(0).getOvertimeTypeName());
                                    workTypeId = overtimeTypeBeanList.get(0).getOvertimeTypeCode();
                                }
                            }
                            if (!StringUtils.isEmpty(workTypeId)) {
                                tvStartTime.setText("");
                                tvFinishTime.setText("");
                                tvDateName.setText("加班开始日期");
                                if (workTypeId.equals("1")) {
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(true);
                                    etTimes.setHint(timeHint);
                                } else if (workTypeId.equals("5")) {
                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint(timeHint);
                                    tvFinishDate.setText("");
                                    tvDateName.setText("加班日期");
                                    if (adapterSubsitutePeopleList != null) {
                                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                                    }
                                } else if (workTypeId.equals("3")) {
                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.VISIBLE);
                                    tvFinishDate.setText("");
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");
                                    if (adapterSubsitutePeopleList != null) {
                                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                                    }
                                } else if (workTypeId.equals("4")) {
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");

                                    tvDateName.setText("加班日期");
                                } else if (workTypeId.equals("6")) {
                                    selectLin.setVisibility(View.VISIBLE);
                                    linFinishDate.setVisibility(View.GONE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");
                                    tvFinishDate.setText("");
                                    tvDateName.setText("加班日期");
                                    if (adapterSubsitutePeopleList != null) {
                                        adapterSubsitutePeopleList.setNewData(new ArrayList<>());
                                    }

                                } else if (workTypeId.equals("7")) {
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
                                    rgModel.check(R.id.radio1);
                                    tvTimeUnit.setText("月");
                                    linStartTime.setVisibility(View.GONE);
                                    linFinshTime.setVisibility(View.GONE);
                                    linMoney.setVisibility(View.VISIBLE);
                                    linTotalMoney.setVisibility(View.VISIBLE);
                                    linTotalTimes.setVisibility(View.GONE);
                                    year = getIntDate("yyyy");
                                    month = getIntDate("MM");
                                    day = getIntDate("dd");
                                    tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
                                } else {
                                    selectLin.setVisibility(View.GONE);
                                    linFinishDate.setVisibility(View.VISIBLE);
                                    etTimes.setEnabled(false);
                                    etTimes.setHint("");
                                }
                            }

                            getTimeDay();
                            etMoney.setText("");
                            //工时按钮在选择后重新显示
                            linModel.setVisibility(View.VISIBLE);
                            //选择加班时长是否显示(重新进行选择)
                            if (workTypeId.equals("1") || workTypeId.equals("5")) {
                                tvTimeUnit.setText("小时");
                                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                                    onModel0();
                                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                                    onModel1();
                                }

                            } else if (workTypeId.equals("7")) {
                                tvTimeUnit.setText("月");
                            } else {
                                tvTimeUnit.setText("天");
                                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                                    onModel2();
                                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                                    onModel3();
                                }
                            }
                        }
                        break;
                    case 1:
                    case 2:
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
                                    } else if (workTypeId != null && workTypeId.equals("4")) {
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint(timeHint);
                                    } else if (workTypeId != null && workTypeId.equals("5")) {
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                    } else if (workTypeId != null && workTypeId.equals("7")) {
                                        linFinishDate.setVisibility(View.GONE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                    } else {
                                        linFinishDate.setVisibility(View.VISIBLE);
                                        etTimes.setEnabled(false);
                                        etTimes.setHint("");
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                }

                // Opens when a tap asked for it.
                if (autoShowWorkType) {
                    dialogWorkType.show();
                }
                dialogWorkType.setList(overtimeTypeBeanList);

                // Blocks applied again for the chosen type.
                hasLeave(hasLeave, workTypeId, uploadType);
            }
        } else if ("codeGetSingleOrgEmpList".equals(sign)) {
            // People list: replaces peoplesList, checks those found in detailBean's member list,
            // and builds the names label with red spans the same way setPeoples does.
            List<SingleOrgEmpListBean> overTimeMemberListNew = (List<SingleOrgEmpListBean>) result;
            if (dialogPeoples == null) {
                initPeoplesDialog();
            }
            if (ObjectUtils.isEmpty(overTimeMemberListNew)) {
                peoples = 0;
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);
                peoplesList.clear();
                dialogPeoples.setAllPeoples(peoplesList);
            } else {
                peoplesList.clear();
                peoplesList.addAll(overTimeMemberListNew);
                StringBuilder pep = new StringBuilder();
                int count = 0;
                List<Integer> indexFirst = new ArrayList<>();
                if (null != detailBean && detailBean.getOverTimeMemberListNew() != null) {
                    for (int i = 0; i < overTimeMemberListNew.size(); i++) {
                        for (int j = 0; j < detailBean.getOverTimeMemberListNew().size(); j++) {
                            if (overTimeMemberListNew.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(j).getEmployeeId())) {
                                pep.append("/");
                                if (overTimeMemberListNew.get(i).isRed()) {
                                    indexFirst.add(pep.toString().length() - 1);
                                    String preStr = overTimeMemberListNew.get(i).getEmployeeName() == null ? "" : overTimeMemberListNew.get(i).getEmployeeName();
                                    String avgHours = overTimeMemberListNew.get(i).getAvgOvertimeHours() == null ? "" : overTimeMemberListNew.get(i).getAvgOvertimeHours();
                                    if (!StringUtils.isEmpty(preStr) && !StringUtils.isEmpty(avgHours)) {
                                        pep.append(preStr + "(" + avgHours + ")");
                                    } else if (!StringUtils.isEmpty(preStr)) {
                                        pep.append(preStr);
                                    }

                                    indexFirst.add(pep.toString().length() - 1);
                                } else {
                                    String preStr = overTimeMemberListNew.get(i).getEmployeeName() == null ? "" : overTimeMemberListNew.get(i).getEmployeeName();
                                    String avgHours = overTimeMemberListNew.get(i).getAvgOvertimeHours() == null ? "" : overTimeMemberListNew.get(i).getAvgOvertimeHours();
                                    if (!StringUtils.isEmpty(preStr) && !StringUtils.isEmpty(avgHours)) {
                                        pep.append(preStr + "(" + avgHours + ")");
                                    } else if (!StringUtils.isEmpty(preStr)) {
                                        pep.append(preStr);
                                    }

                                }
                                // Each reply item matches at most one member because of the break.
                                overTimeMemberListNew.get(i).setChecked(true);
                                count++;
                                break;
                            }
                        }
                    }
                }
                String pepString = pep.toString().equals("") ? pep.toString() : pep.toString().substring(1);
                SpannableStringBuilder ss = new SpannableStringBuilder(pepString);
                if (!ObjectUtils.isEmpty(indexFirst)) {
                    for (int i = 0; i < indexFirst.size(); i++) {
                        if (i % 2 == 0) {
                            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.RED);
                            ss.setSpan(foregroundSpan, indexFirst.get(i), indexFirst.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                // The head count is the number of matches.
                peoples = count;
                tvPeopleCount.setText(peoples == 0 ? "" : peoples + "人");
                tvPeoples.setText(ss);
                tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
                dialogPeoples.setAllPeoples(peoplesList);
            }
        } else if ("codeGetApproverList".equals(sign)) {
            // Approvers: modes 1 and 2 preselect approverId; mode 0 keeps the saved name.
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
            } else {
                dialogApprover.setData(approverListBeans);

                switch (modelType) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                        for (int i = 0; i < approverListBeans.size(); i++) {
                            if (approverListBeans.get(i).getHandlerEmpId().equals(approverId)) {
                                dialogApprover.setSelectPosition(i);
                                tvApprover.setText(approverListBeans.get(i).getHandlerEmpName());
                                approverId = approverListBeans.get(i).getHandlerEmpId();
                                break;
                            }
                        }
                        break;
                }
                if (autoShowApprover) {
                    dialogApprover.show();
                }
            }
        } else if ("uploadPhoto".equals(sign)) {
            // The upload reply is routed by selectPhotoTag; temporary files are removed a second
            // later.
            if (ObjectUtils.isEmpty(result)) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            if (selectPhotoTag) {
                showSelectPhoto(uploadBeans.get(0).getUrl(), "2");
            } else {
                for (UploadBean uploadBean : uploadBeans
                ) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl("" + uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();
                saveValue();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtil.removeFile();
                }
            }, 1000);
            getDialog().dismiss();
        } else if ("codeAddOvertime".equals(sign) || "codeReapplyOvertime".equals(sign) || "codeSaveOvertime".equals(sign)) {
            // An empty reply means success. Otherwise needSelfPoint "1" asks to confirm and
            // resubmits with deleteWeekendFlag "1".
            if (ObjectUtils.isEmpty(result)) {
                EventBusUtils.post(-1147, "");
                boolean isHasToDoModuleActivity = false;
                switch (modelType) {
                    // Mode 0 remembers the approver, clears the draft and closes.
                    case 0:
                        ToastUtils.show("提交成功");
                        SPUtils.getInstance().put("handlerId", approverId);
                        SPUtils.getInstance().put("handlerName", approverName);
                        SPUtils.getInstance().put("saveOverTime", "");
                        finish();
                        break;
                    // Modes 1 and 2 open the to-do screen with showPosition 1 if it is in the
                    // stack, otherwise attendance management.
                    case 2:
                    case 1:
                        ToastUtils.show("操作成功");
                        List<Activity> list = ActivityUtils.getActivityList();
                        for (Activity activity : list) {
                            if (activity instanceof ToDoModuleActivity) {
                                isHasToDoModuleActivity = true;
                            }
                        }
                        if (isHasToDoModuleActivity) {
                            ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition", 1).navigation(this);
                        } else {
                            ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
                        }
                        break;
                }
            } else {
                AddSubstituteSubmitBean addSubstituteSubmitBean = new Gson().fromJson(result.toString(), AddSubstituteSubmitBean.class);
                if (!StringUtils.isEmpty(addSubstituteSubmitBean.getNeedSelfPoint()) && StringUtils.equals("1", addSubstituteSubmitBean.getNeedSelfPoint())) {
                    PubDialog dialog = new PubDialog(AddSubstituteActivity.this);
                    dialog.setMessage("" + addSubstituteSubmitBean.getMsg());
                    dialog.setCancel("取消");
                    dialog.setConfirm("确定");
                    dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            dialog.dismiss();
                            setDeleteWeekendFlag(AddSubstituteActivity.this, "1");
                            invokeSubmits(AddSubstituteActivity.this);
                        }
                    });
                    dialog.show();
                } else {
                    EventBusUtils.post(-1147, "");
                    boolean isHasToDoModuleActivity = false;
                    switch (modelType) {
                        case 0:
                            ToastUtils.show("提交成功");
                            SPUtils.getInstance().put("handlerId", approverId);
                            SPUtils.getInstance().put("handlerName", approverName);
                            SPUtils.getInstance().put("saveOverTime", "");
                            finish();
                            break;
                        case 2:
                        case 1:
                            ToastUtils.show("操作成功");
                            List<Activity> list = ActivityUtils.getActivityList();
                            for (Activity activity : list) {
                                if (activity instanceof ToDoModuleActivity) {
                                    isHasToDoModuleActivity = true;
                                }
                            }
                            if (isHasToDoModuleActivity) {
                                ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition", 1).navigation(this);
                            } else {
                                ARouter.getInstance().build("/home/attendanceManageActivity").navigation(this);
                            }
                            break;
                    }
                }


            }
        }
    }

    // 供上面监听器、内部类调用的静态访问方法
    static String getLastValidTimes(AddSubstituteActivity a) {
        // Rollback value for etTimes.
        return a.strTimes;
    }

    static String getLastValidMoney(AddSubstituteActivity a) {
        return a.strMoney;
    }

    static String getSubstituteType(AddSubstituteActivity a) {
        return a.workTypeId;
    }

    static String getUploadType2(AddSubstituteActivity a) {
        return a.uploadType;
    }

    static String getTimeHint(AddSubstituteActivity a) {
        return a.timeHint;
    }

    static void invokeOnModel0(AddSubstituteActivity a) {
        a.onModel0();
    }

    static void invokeOnModel1(AddSubstituteActivity a) {
        a.onModel1();
    }

    static void invokeOnModel2(AddSubstituteActivity a) {
        a.onModel2();
    }

    static void invokeOnModel3(AddSubstituteActivity a) {
        a.onModel3();
    }

    static void invokeSelectPhoto(AddSubstituteActivity a) {
        a.selectPhoto();
    }

    static void invokeSelectPhotoAdapterValue(AddSubstituteActivity a, List<OvertimeGetEmpPhotoBean> list) {
        a.selectPhotoAdapterValue(list);
    }

    static void invokeSetPeoples(AddSubstituteActivity a, List<SingleOrgEmpListBean> list) {
        a.setPeoples(list);
    }

    static void invokeShowImg(AddSubstituteActivity a, String path) {
        a.showImg(path);
    }

    static void invokeSubmits(AddSubstituteActivity a) {
        a.submits();
    }

    /**
     * Same as invokeSubmits; used after the duplicate dialog.
     */
    static void resubmit(AddSubstituteActivity a) {
        a.submits();
    }

    /**
     * Refreshes both totals.
     */
    static void refreshMoneyInfo(AddSubstituteActivity a) {
        a.getTotalTimes(); a.getTotalMoney();
    }

    /**
     * Sets orgId before loading, since getPeoplesList reads it.
     */
    static void loadOrgPeoples(AddSubstituteActivity a, String orgId) {
        a.orgId = orgId; a.getPeoplesList();
    }

    /**
     * Used by onDel to load the entry about to be removed.
     */
    static void removeDetailBean(AddSubstituteActivity a, OvertimeDetailBean detailBean) {
        a.detailBean = detailBean;
    }

    static void setApproverId(AddSubstituteActivity a, String approverId) {
        a.approverId = approverId;
    }

    static void setApproverName(AddSubstituteActivity a, String approverName) {
        a.approverName = approverName;
    }

    static void setAutoShowApprover(AddSubstituteActivity a, boolean autoShowApprover) {
        a.autoShowApprover = autoShowApprover;
    }

    static void setButtonType(AddSubstituteActivity a, int buttonType) {
        a.buttonType = buttonType;
    }

    static void setDay(AddSubstituteActivity a, int day) {
        a.day = day;
    }

    static void setDayFinish(AddSubstituteActivity a, int dayFinish) {
        a.dayFinish = dayFinish;
    }

    static void setMonth(AddSubstituteActivity a, int month) {
        a.month = month;
    }

    static void setMonthFinish(AddSubstituteActivity a, int monthFinish) {
        a.monthFinish = monthFinish;
    }

    static void setDeleteFlag(AddSubstituteActivity a, String deleteFlag) {
        a.deleteFlag = deleteFlag;
    }

    static void setDeleteWeekendFlag(AddSubstituteActivity a, String deleteWeekendFlag) {
        a.deleteWeekendFlag = deleteWeekendFlag;
    }

    static void setDialogs(AddSubstituteActivity a, PubDialog dialogs) {
        a.dialogs = dialogs;
    }

    static void setEmpPhotoBean(AddSubstituteActivity a, OvertimeGetEmpPhotoBean empPhotoBean) {
        a.empPhotoBean = empPhotoBean;
    }

    static void setImgTag(AddSubstituteActivity a, Boolean imgTag) {
        a.imgTag = imgTag;
    }

    static void setLocationTag(AddSubstituteActivity a, int locationTag) {
        a.locationTag = locationTag;
    }

    static void setMPosition(AddSubstituteActivity a, int mPosition) {
        a.mPosition = mPosition;
    }

    static void setPeopleCount(AddSubstituteActivity a, int peoples) {
        a.peoples = peoples;
    }

    static void setPeopleList(AddSubstituteActivity a, List<SingleOrgEmpListBean> peopleList) {
        a.peopleList = peopleList;
    }

    static void setRepeatFlag(AddSubstituteActivity a, boolean repeatFlag) {
        a.repeatFlag = repeatFlag;
    }

    static void setSaveTag(AddSubstituteActivity a, boolean saveTag) {
        a.saveTag = saveTag;
    }

    static void setSelectPhotoTag(AddSubstituteActivity a, boolean selectPhotoTag) {
        a.selectPhotoTag = selectPhotoTag;
    }

    static void setSettingUpTag(AddSubstituteActivity a, boolean settingUpTag) {
        a.settingUpTag = settingUpTag;
    }
}
