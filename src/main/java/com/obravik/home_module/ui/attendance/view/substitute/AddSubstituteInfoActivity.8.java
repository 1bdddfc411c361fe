package com.obravik.home_module.ui.attendance.view.substitute;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import toast.ToastUtils;
import java.util.ArrayList;
import java.util.List;

public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    private int modelType;
    // 0 保存 1 提交
    private int buttonType;

    ImageView imgSettlementType;
    TextView tvOrg;
    TextView tvPeoples;
    TextView tvPeopleCount;
    TextView tvDate;
    TextView tvFinishDate;
    EditText etTimes;
    LinearLayout linModel;
    RadioGroup rgModel;
    LinearLayout linRgModel;
    TextView tvStartTime;
    TextView tvFinishTime;
    EditText etMoney;
    TextView tvWorkType;
    EditText etRemark;
    ImageView imgSettlementTypes;

    private List<SingleOrgEmpListBean> peoplesList;
    private List<OvertimeOrgPhotoItemBean> photoList;
    private String orgId = "";
    private String approverId = "";
    private String workTypeId = "";
    private boolean repeatFlag;
    private OvertimeDetailBean detailBean;
    private String timeHint = "请输入加班时长";
    private int day;
    private Boolean settlementType;
    private Boolean hasLeave;

    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    public List<LocalMedia> selectList;

    private String uploadType;
    private Boolean imgTag;

    private OvertimeGetEmpPhotoBean empPhotoBean;
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;

    /**
     * Renders the chosen people as "name(hours)" joined by "/", with red members colored red.
     * Takes either SingleOrgEmpListBean or OverTimeMemberListNewBean items. An empty or null list
     * clears and hides tvPeoples.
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
        // A member with an empty name adds only its "/" separator. A member with an empty hours
        // value shows the bare name.
        for (int i = 0; i < peoplesList.size(); i++) {
            // The type of element 0 decides the cast for every element, so the list must not mix
            // the two bean types.
            if (peoplesList.get(0) instanceof SingleOrgEmpListBean) {
                SingleOrgEmpListBean data = (SingleOrgEmpListBean) peoplesList.get(i);
                peoples.append("/");
                if (data.isRed()) {
                    // The start offset is the index of the "/" just appended. The leading "/" is
                    // cut off later, which shifts the whole string left by one, so this index
                    // becomes the first character of the name. For example, "/A(2)" stores 0 here,
                    // and the span begins at "A" in "A(2)".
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
                    // The end offset is the index of the last appended character. The same
                    // one-place shift makes it an exclusive end. For example, "/A(2)" stores 4,
                    // and the span covers all of "A(2)". Each red member always adds exactly two
                    // offsets, so mlist has even length.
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
                // Types "3" and "6" are charged by the day. Members with no day cost are
                // collected, joined by "、", for one toast.
                if (StringUtils.equals(workTypeId, "3") || StringUtils.equals(workTypeId, "6")) {  //按天的加班类型，记下按天费用为空的人员
                    if (StringUtils.isEmpty(data.getDayConfCost())) {
                        tips = "按天费用为空，请联系管理员配置";
                        personNames2.append(data.getEmployeeName()).append("、");
                    }
                }
                // Type "5" is charged by the hour and checks the hour cost instead.
                if (StringUtils.equals(workTypeId, "5")) { //按小时的加班类型，记下按小时费用为空的人员
                    if (StringUtils.isEmpty(data.getHourConfCost())) {
                        tips = "按小时费用为空，请联系管理员配置";
                        personNames3.append(data.getEmployeeName()).append("、");
                    }
                }
            } else if (peoplesList.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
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
        // Drops the leading "/" so the text starts with the first name. Span offsets rely on this
        // single-character cut.
        String peoplesString = peoples.toString().equals("") ? peoples.toString() : peoples.toString().substring(1);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(peoplesString);
        if (!ObjectUtils.isEmpty(mlist)) {
            for (int i = 0; i < mlist.size(); i++) {
                // Even indices are span starts and the following odd index is the matching end.
                if (i % 2 == 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                            mlist.get(i),
                            mlist.get(i + 1),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // tips is set only when some member lacks the cost for the current type, so the name list
        // is then non-empty.
        if (!StringUtils.isEmpty(tips)) {
            String peopled = "";
            if (StringUtils.equals(workTypeId, "3") || StringUtils.equals(workTypeId, "6")) {
                peopled = personNames2.toString();
            } else {
                peopled = personNames3.toString();
            }
            // Removes the trailing "、" left by the last appended name.
            peopled = peopled.substring(0, peopled.length() - 1);
            if (StringUtils.equals(workTypeId, "3") || StringUtils.equals(workTypeId, "6")) {
                MyToaster.showToastNoRepeat(this, peopled + "人的按天费用为空，请联系管理员配置");
            } else {
                MyToaster.showToastNoRepeat(this, peopled + "人的按小时费用为空，请联系管理员配置");
            }
        }
        tvPeoples.setText(stringBuilder);
        // Stays hidden when every member had an empty name.
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
    }

    /**
     * True selects the first settlement box, forces mode radio0 and hides the mode choice. False
     * shows the mode choice and keeps the current radio selection.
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
     * Opens the image viewer on a single-item list, starting at index 0.
     */
    private void showImg(String path) {
        List<LocalMedia> localMedia = new ArrayList<>();
        localMedia.add(new LocalMedia(0, "", "", ImageUtils.urlPath(path)));
        new CommonImageDialog(this, localMedia, 0).show();
    }

    /**
     * imgTag picks the slot for the chosen picture: true fills the on-work photo, false fills the
     * off-work photo. Only that employee's row is redrawn, through its stored position.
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
     * Sends the form to the server. buttonType 0 saves an existing task. buttonType 1 adds a new
     * request when modelType is 0, and reapplies when modelType is 1 or 2. Both saving and
     * reapplying need detailBean for its taskId.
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
        // Only checked people are sent.
        List<String> employeeIdList = new ArrayList<>();
        if (peoplesList != null) {
            for (int i = 0; i < peoplesList.size(); i++) {
                if (peoplesList.get(i).isChecked()) {
                    employeeIdList.add(peoplesList.get(i).getEmployeeId());
                }
            }
        }
        // Images without an uploaded URL are left out.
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
        // Mode 1 is radio0 and mode 2 is radio1.
        httpParams.put("overtimeMode", rgModel.getCheckedRadioButtonId() == R.id.radio0 ? 1 : 2);
        // repeatFlag belongs only to type "1" and is removed from the map for every other type.
        if (workTypeId.equals("1")) {
            httpParams.put("repeatFlag", repeatFlag);
        } else {
            if (httpParams.getMap().containsKey("repeatFlag"))
                httpParams.getMap().remove("repeatFlag");
        }
        // Hour-based requests are type "1" in radio0 mode and type "5". They send hours plus start
        // and end times. Everything else sends the same input as a day count.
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
        // A salary is sent only in radio1 mode.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            httpParams.put("overtimeSalary", etMoney.getText().toString());
        }
        if (!ObjectUtils.isEmpty(imgUrlList)) {
            httpParams.put("imgUrlList", imgUrlList);
        }
        httpParams.put("remark", etRemark.getText().toString());
        // The presenter call matches the URL chosen above.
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
     * Validates the form and returns the result as an OvertimeDetailBean through the event bus,
     * without a network call. Checks stop at the first failure, so only one toast shows.
     */
    private void submits() {
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                imgUrlList.add(selectList.get(i).getPathUrl());
            }
        }
        List<String> employeeIdList = new ArrayList<>();
        // Copies of the checked members, all marked red, so setPeoples highlights them when the
        // bean is shown again.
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
        // Validation order matches the form order: org, type, date, people, mode, duration or
        // amount, photos, remark.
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
        // A hidden mode row counts as no mode selected.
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
        // When uploadType is "1" and the type is "1" or "4", every employee needs both an on-work
        // and an off-work photo. Otherwise at least one general image is required.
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
        // Keeps selectList order and takes the first photoList entry whose thumbnail URL equals
        // each path. Selections with no match are dropped.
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
        // Hour-based types store a calculated duration with times. Other types store days. Type
        // "7" then also stores the same input as months.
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
        // Half-day type "6" turns the start and end labels into flags: "上午" becomes "1" and
        // anything else becomes "2". It clears the times because they hold those labels and not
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
        // Per-post details are attached only for day, hour and half-day types, and only when the
        // adapter has rows.
        if (workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) {  //选择"按天"加班类型或者"按小时"加班类型或者"按半天"加班类型时
            if (adapterSubsitutePeopleList != null && adapterSubsitutePeopleList.getData().size() > 0) {
                bean.setPostDetailList(adapterSubsitutePeopleList.getData());
            }
        }
        // Settlement type is sent only when hasLeave is set and the type is not "7". It is "2" for
        // the first box and "1" otherwise.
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
        // Per-employee photos replace the general image list, which is set to empty.
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            bean.setUploadType(uploadType);
            if (selectPhotoAdapter != null && CollectionUtils.isNotEmpty(selectPhotoAdapter.getData())) {
                bean.setEmpPhotoList(selectPhotoAdapter.getData());
                bean.setImgList(new ArrayList<>());
            }
        }
        bean.setDeleteFlag(detailBean.getDeleteFlag());
        // Event code -1217 carries the built bean to its listener before this screen closes.
        EventBusUtils.post(-1217, bean);
        finish();
    }

}
