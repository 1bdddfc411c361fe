package com.obravik.home_module.ui.attendance.view.substitute;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.bean.AddSubstituteSubmitBean;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.substitute.OvertimePointLeaveBean;
import com.obravik.network_library.model.upload.UploadBean;

import toast.ToastHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Substitute overtime form. Mode 0 builds a new entry with defaults. Modes 1 and 2 restore their
 * selections from detailBean.
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {
    private GridImageAdapters adapterPhoto;
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    private boolean autoShowApprover;
    private boolean autoShowDialogOrg;
    private boolean autoShowWorkType;
    private int day;
    private OvertimeDetailBean detailBean;
    private OvertimeDetailBean detailBeanAll;
    private MySelectDialog<ApproverListBean> dialogApprover;
    private CommonSelectDialog dialogOrg;
    private OvertimePeoplesToDialog dialogPeoples;
    private CommonSelectDialog dialogWorkType;
    EditText etMoney;
    EditText etTimes;
    LinearLayout linFinishDate;
    LinearLayout linFinshTime;
    LinearLayout linModel;
    LinearLayout linMoney;
    LinearLayout linStartTime;
    LinearLayout linTimes;
    LinearLayout linTotalMoney;
    LinearLayout linTotalTimes;
    private int month;
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    private int peoples;
    private List<SingleOrgEmpListBean> peoplesList;
    List<ProjectOrgListBean> projectOrgListBeanList;
    RadioGroup rgModel;
    LinearLayout selectLin;
    public List<LocalMedia> selectList;
    TextView tvApprover;
    TextView tvDate;
    TextView tvDateName;
    TextView tvFinishDate;
    TextView tvFinishTime;
    TextView tvOrg;
    TextView tvPeopleCount;
    TextView tvPeoples;
    TextView tvStartTime;
    TextView tvTimeUnit;
    TextView tvWorkType;
    private int year;
    /**
     * An empty id means nothing is selected yet. Later lookups check for empty rather than null.
     */
    private String orgId = "";
    private String approverId = "";
    private String approverName = "";
    private String workTypeId = "";
    /**
     * Hint used whenever the duration field is left editable.
     */
    private String timeHint = "请输入加班时长";
    private int modelType;
    /**
     * Null until the point-leave result arrives.
     */
    private Boolean hasLeave;
    private String uploadType;
    private Boolean selectPhotoTag;

    /**
     * Presenter results come back here, and sign selects the handler for each request.
     */
    @Override
    public void showResult(Object result, String sign) {
        // saveValue runs even when no photos come back.
        if ("getOvertimeGetEmpPhoto".equals(sign)) {
            if (!ObjectUtils.isEmpty(result)) {
                selectPhotoAdapterValue((List) result);
            }
            saveValue();
        } else if ("getOvertimePointLeave".equals(sign)) {
            if (ObjectUtils.isNotEmpty(result)) {
                OvertimePointLeaveBean overtimePointLeaveBean = (OvertimePointLeaveBean) result;
                hasLeave = overtimePointLeaveBean.getHasLeave();
                uploadType = overtimePointLeaveBean.getUploadType();
                hasLeave(hasLeave, workTypeId, uploadType);
            }
        } else if ("getSingleOrgEmpList".equals(sign)) {
            List<SingleOrgEmpListBean> list = (List<SingleOrgEmpListBean>) result;
            //通过查询的组织接口查询加班成本，重新赋值给加班成员
            OvertimeDetailBean overtimeDetailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
            if (overtimeDetailBean != null) {
                if (CollectionUtils.isNotEmpty(overtimeDetailBean.getOverTimeMemberListNew())) {
                    for (OvertimeDetailBean.OverTimeMemberListNewBean bean : overtimeDetailBean.getOverTimeMemberListNew()
                    ) {
                        // Members are matched to the returned employees by employeeId. If an id
                        // appears twice in list, the later entry's hour and day costs win.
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


            // The costs are written back before getValues runs, so the form reads refreshed costs.
            // The org, type and approver lookups are started only after that.
            getValues();
            getProjectOrgList();
            getOvertimeType();
            getApproverList();
        } else if ("projectOrgList".equals(sign)) {
            projectOrgListBeanList = (List<ProjectOrgListBean>) result;
            // Each dialog is created on its first result, so the setList and selection calls below
            // always have a dialog to work on.
            if (dialogOrg == null) {
                initOrg();
            }
            // An empty org list clears both the shown org and orgId. The toast appears only when
            // the user opened the picker.
            if (ObjectUtils.isEmpty(projectOrgListBeanList)) {
                dialogOrg.setList(new ArrayList<>());
                tvOrg.setText("");
                orgId = "";
                if (autoShowDialogOrg) {
                    ToastHelper.show("未查询到组织机构");
                }
            } else {
                if (autoShowDialogOrg && !dialogOrg.isShowing()) {
                    dialogOrg.show();
                }
                dialogOrg.setList(projectOrgListBeanList);
                // Mode 0 keeps the org already chosen, or falls back to the first org. Modes 1 and
                // 2 select the org whose id matches detailBean. If nothing matches, the text and
                // orgId keep their previous values.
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

                // Members and point-leave data are fetched only once an org name is shown. With no
                // matching org, the chain stops here.
                if (!StringUtils.isEmpty(tvOrg.getText().toString())) {
                    getPeoplesList();
                    getOvertimePointLeave();
                }
            }
        } else if ("codeGetOvertimeType".equals(sign)) {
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
                    ToastHelper.show("未查询到加班类型");
                }
            } else {
                switch (modelType) {
                    case 0:
                        // A new entry that already has a type name in detailBean restores that
                        // type instead of taking the default. The layout is then set per code: 1,
                        // 4, 5, 6 and 7 hide the finish date, and any other code shows it.
                        if (detailBean != null && !StringUtils.isEmpty(detailBean.getOvertimeTypeName())) {
                            for (int i = 0; i < overtimeTypeBeanList.size(); i++) {
                                if (overtimeTypeBeanList.get(i).getOvertimeTypeName().equals(detailBean.getOvertimeTypeName())) {
                                    dialogWorkType.setSelectPosition(i);
                                    tvWorkType.setText(overtimeTypeBeanList.get(i).getOvertimeTypeName());
                                    workTypeId = overtimeTypeBeanList.get(i).getOvertimeTypeCode();


                                    tvDateName.setText("加班开始日期");
                                    // The type code comes from the server list and may be null, so
                                    // each comparison checks for null first.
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
                            // The loop has no break, so when several types are flagged as default,
                            // the last one is selected. If none is flagged, the first entry is
                            // used.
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
                            // A freshly chosen type clears the start and finish times. Types 3, 5
                            // and 6 also empty the substitute people list, since the old rows no
                            // longer fit the type.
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
                                    // Code "7" is entered by month: start and finish times are
                                    // hidden, money rows are shown, radio1 is forced, and the date
                                    // field is reset to the current month as yyyy-MM.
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
                                    // year, month and day are taken from today for the monthly
                                    // type, to match the date text set below.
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

                            // The duration and money are recomputed from scratch after every type
                            // change, so amounts from an earlier type are not kept.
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
                        // Editing modes restore only the type named in detailBean. No default type
                        // is chosen if the name is empty or does not match.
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

                // The dialog is shown before its list is set, and it receives the list right
                // after.
                if (autoShowWorkType) {
                    dialogWorkType.show();
                }
                dialogWorkType.setList(overtimeTypeBeanList);

                // hasLeave and uploadType stay null until the point-leave result arrives. This
                // call and the one at 118 both re-apply the leave rule, so it reflects whichever
                // of the two results arrives last.
                hasLeave(hasLeave, workTypeId, uploadType);
            }
        } else if ("codeGetSingleOrgEmpList".equals(sign)) {
            List<SingleOrgEmpListBean> overTimeMemberListNew = (List<SingleOrgEmpListBean>) result;
            if (dialogPeoples == null) {
                initPeoplesDialog();
            }
            // No members clears the count, the names and the shared peoplesList. The dialog is
            // still given the now empty list.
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
                // Only returned employees that also appear in detailBean's member list are listed,
                // pre-checked and counted. The break at 470 counts each returned employee at most
                // once. With no detailBean the count stays 0 and the text stays empty.
                if (null != detailBean && detailBean.getOverTimeMemberListNew() != null) {
                    for (int i = 0; i < overTimeMemberListNew.size(); i++) {
                        for (int j = 0; j < detailBean.getOverTimeMemberListNew().size(); j++) {
                            if (overTimeMemberListNew.get(i).getEmployeeId().equals(detailBean.getOverTimeMemberListNew().get(j).getEmployeeId())) {
                                pep.append("/");
                                if (overTimeMemberListNew.get(i).isRed()) {
                                    // The span offsets are taken from pep before the leading "/"
                                    // is removed at 475. Because exactly one character is removed
                                    // from the front, each recorded offset shifts by one and
                                    // becomes the right offset in the stripped text. For example,
                                    // with pep "/张三(2)", the "/" is at 0 and the last character is
                                    // at 5. After stripping, the text is "张三(2)" and the span (0,
                                    // 5) covers the whole name.
                                    indexFirst.add(pep.toString().length() - 1);
                                    String preStr = overTimeMemberListNew.get(i).getEmployeeName() == null ? "" : overTimeMemberListNew.get(i).getEmployeeName();
                                    String avgHours = overTimeMemberListNew.get(i).getAvgOvertimeHours() == null ? "" : overTimeMemberListNew.get(i).getAvgOvertimeHours();
                                    if (!StringUtils.isEmpty(preStr) && !StringUtils.isEmpty(avgHours)) {
                                        pep.append(preStr + "(" + avgHours + ")");
                                    } else if (!StringUtils.isEmpty(preStr)) {
                                        pep.append(preStr);
                                    }

                                    // Offsets are always added in pairs, start then end, so
                                    // indexFirst has an even size and i + 1 at 481 stays in range.
                                    // A red member with an empty name gives a zero-length span.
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
                                overTimeMemberListNew.get(i).setChecked(true);
                                count++;
                                break;
                            }
                        }
                    }
                }
                // Every matched name is prefixed with "/", so the first character is a separator
                // to drop. An empty pep is left as is, because substring(1) would fail on it.
                String pepString = pep.toString().equals("") ? pep.toString() : pep.toString().substring(1);
                SpannableStringBuilder ss = new SpannableStringBuilder(pepString);
                if (!ObjectUtils.isEmpty(indexFirst)) {
                    for (int i = 0; i < indexFirst.size(); i++) {
                        // Even indices are span starts and odd indices are span ends, so only even
                        // i opens a span.
                        if (i % 2 == 0) {
                            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.RED);
                            ss.setSpan(foregroundSpan, indexFirst.get(i), indexFirst.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                peoples = count;
                tvPeopleCount.setText(peoples == 0 ? "" : peoples + "人");
                tvPeoples.setText(ss);
                // The names row is hidden whenever no member matched.
                tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
                dialogPeoples.setAllPeoples(peoplesList);
            }
        } else if ("codeGetApproverList".equals(sign)) {
            List<ApproverListBean> approverListBeans = (List<ApproverListBean>) result;
            if (dialogApprover == null) {
                initApprover();
            }
            if (ObjectUtils.isEmpty(approverListBeans)) {
                dialogApprover.setData(null);
                tvApprover.setText("");
                approverId = "";
                if (autoShowApprover) {
                    ToastHelper.show("未查询到审批人");
                }
            } else {
                dialogApprover.setData(approverListBeans);

                // Mode 0 leaves the approver unselected. Modes 1 and 2 reselect the entry whose
                // handler id equals the current approverId.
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
            if (ObjectUtils.isEmpty(result)) {
                return;
            }
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(uploadBeans)) {
                return;
            }
            // selectPhotoTag decides where an upload lands. When it is true, only the first url
            // goes to showSelectPhoto. Otherwise every url is appended to the photo grid and the
            // form is saved.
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
            // Local files are removed one second later, after the urls above have been handed on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtil.removeFile();
                }
            }, 1000);
            getDialog().dismiss();
        } else if ("codeAddOvertime".equals(sign) || "codeReapplyOvertime".equals(sign) || "codeSaveOvertime".equals(sign)) {
            // An empty result means the save went through directly. Otherwise the result is parsed
            // as JSON, and it may require a confirmation first.
            if (ObjectUtils.isEmpty(result)) {
                // Event -1147 is posted on every success path before the screen closes or
                // navigates.
                EventBusUtils.post(-1147, "");
                boolean isHasToDoModuleActivity = false;
                switch (modelType) {
                    case 0:
                        ToastHelper.show("提交成功");
                        // After a new entry is submitted, the approver is stored for next time and
                        // the value under "saveOverTime" is cleared.
                        SPUtils.getInstance().put("handlerId", approverId);
                        SPUtils.getInstance().put("handlerName", approverName);
                        SPUtils.getInstance().put("saveOverTime", "");
                        finish();
                        break;
                    case 2:
                    case 1:
                        ToastHelper.show("操作成功");
                        // Editing modes go back to the to-do screen at position 1 if one is still
                        // in the activity stack. Otherwise they open attendance management.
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
                // When needSelfPoint is "1", nothing is saved yet. Confirming sets the
                // delete-weekend flag to "1" before submitting again, and cancelling leaves the
                // form open without a second submit.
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
                            ToastHelper.show("提交成功");
                            SPUtils.getInstance().put("handlerId", approverId);
                            SPUtils.getInstance().put("handlerName", approverName);
                            SPUtils.getInstance().put("saveOverTime", "");
                            finish();
                            break;
                        case 2:
                        case 1:
                            ToastHelper.show("操作成功");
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

}
