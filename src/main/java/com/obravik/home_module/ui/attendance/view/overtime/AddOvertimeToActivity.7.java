package com.obravik.home_module.ui.attendance.view.overtime;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import dateutil.TimeTextUtils;
import toast.ToastHelper;
import wheelpicker.DoubleWheelPicker;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增加班页面
 */

@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    RadioGroup rgModel;
    TextView tvDate;
    TextView tvFinishDate;
    TextView tvPeoples;
    TextView tvWorkType;
    EditText etTimes;
    TextView tvStartTime;
    TextView tvFinishTime;
    EditText etMoney;
    EditText etRemark;

    /**
     * Must be non-null before submit() or submits().
     */
    public List<LocalMedia> selectList;

    private String orgId = "";
    private List<SingleOrgEmpListBean> peoplesList;//选中的人员
    private String approverId = "";
    private String workTypeId = "";
    /**
     * Sent with every batch request from submits().
     */
    private boolean repeatFlag;

    /**
     * Matched against selectList by fileMinUrl in submits().
     */
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();

    private int modelType;// 模板 态：0；新增状态；1；再次申请状态；2保存状态
    private int buttonType;// 点击按钮状态：0；保存；1；提交申请；

    private OvertimeDetailBean detailBean;
    private OvertimeDetailBean detailBeanAll;

    /**
     * Entries added earlier in this batch; submits() sends them ahead of the current form's entry.
     */
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    /**
     * Hour wheel for the start-time picker. Work types "1" and "5" get 25 entries (00 to 24) and
     * all others get 24 (00 to 23); the minute wheel offers only 00 and 30.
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

        DoubleWheelPicker picker = new DoubleWheelPicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, picker);

        picker.setFirstLabel("", "时");
        picker.setSecondLabel("", "分");
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setOnPickListener(new DoubleWheelPicker.OnPickListener() {
            @Override
            public void onPicked(int selectedHourIndex, int selectedminuteIndex) {
                String startTime;
                // Hour "24" ignores the minute wheel, so 24:30 can never be produced.
                if (StringUtils.equals(hours.get(selectedHourIndex), "24")) {
                    startTime = hours.get(selectedHourIndex) + ":" + "00";
                } else {
                    startTime = hours.get(selectedHourIndex) + ":" + minutes.get(selectedminuteIndex);
                }

                // Duration checks run only for work types "1" and "5", and only once a finish time
                // is already shown. Other types take the picked time as is.
                if (StringUtils.equals("1", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int startTimes = readMinuteDate(AddOvertimeToActivity.this, startTime);
                        int endTimes = readMinuteDate(AddOvertimeToActivity.this, tvFinishTime.getText().toString());
                        // Every rejection returns before tvStartTime is set and before
                        // persistValues, so the previous start time stays.
                        if (startTimes > endTimes) {
                            ToastHelper.show("开始时间不能晚于结束时间");
                            return;
                        }

                        // Duration in minutes. Example: 08:00 to 12:30 gives 270, which passes
                        // both checks here.
                        int differ = endTimes - startTimes;

                        if (differ < 30) {
                            ToastHelper.show("加班时间不能小于30分钟！");
                            return;
                        }

                        // 1440 minutes is 24 hours. An equal start and end gives 0 and is stopped
                        // by the 30-minute check first.
                        if (differ > 1440) {
                            ToastHelper.show("加班时间不能大于24小时！");
                            return;
                        }

                        // Minutes become hours with two decimals, e.g. 270 / 60 = "4.50".
                        // String.format uses the default locale, so the decimal separator follows
                        // the device.
                        float fl= (float) differ / 60;
                        String conversionTimes = String.format("%.2f", fl);

                        etTimes.setText("" + conversionTimes);
                    }
                } else if (StringUtils.equals("5", getWorkTypeId(AddOvertimeToActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int startTimes = readMinuteDate(AddOvertimeToActivity.this, startTime);
                        int endTimes = readMinuteDate(AddOvertimeToActivity.this, tvFinishTime.getText().toString());
                        if (startTimes > endTimes) {
                            ToastHelper.show("开始时间不能晚于结束时间");
                            return;
                        }
                        int differ = endTimes - startTimes;

                        if (differ < 30) {
                            ToastHelper.show("加班时间不能小于30分钟！");
                            return;
                        }

                        // Type "5" is capped at 480 minutes (8 hours), not 1440.
                        if (differ > 480) {
                            ToastHelper.show("代班按小时加班时间不能大于8小时！");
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
     * Shows the members as names joined by "/", with red-flagged members colored red. Every
     * element is cast to the type of the first element, so the list must not mix the two bean
     * types.
     */
    private <T> void setPeoples(List<T> checkList) {
        // An empty or null list clears and hides the view.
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
                // Positions are taken before the leading "/" is cut off below. That one-character
                // shift makes the slash index the span start and the last-character index the
                // exclusive span end. Example: first red member "张三" gives "/张三" with flags 0 and
                // 2, which is span [0,2) over "张三".
                numFlag = personnel.toString().length() - 1;
                if (listBean.isRed()) {
                    // Flags are always added in start/end pairs, so numFlagLists.get(i + 1) below
                    // always exists.
                    numFlagLists.add(numFlag);
                    String avgOver = listBean.getAvgOvertimeHours() == null ? "" : listBean.getAvgOvertimeHours();
                    // A name with average hours is shown as "name(hours)". A member with no name
                    // still adds a "/".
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
        if (StringUtils.equals(personnel.toString(), "")) {
            personStr = personnel.toString();
        } else {
            // Drops the leading "/" added before the first member.
            personStr = personnel.toString().substring(1);
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(personStr);
        if (!ObjectUtils.isEmpty(numFlagLists)) {
            for (int i = 0; i < numFlagLists.size(); i++) {
                if (i % 2 == 0) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                            numFlagLists.get(i), numFlagLists.get(i + 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        tvPeoples.setText(spannableString);

        // Hidden whenever the built text is empty.
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);
    }

    private void submit() {
        // Only buttonType 0, or buttonType 1 with modelType 0, 1 or 2, creates params, and every
        // put below depends on it. Saving and both reapply modes read detailBean's taskId, so
        // detailBean must be set then.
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
        // Only checked members are sent. A null peoplesList sends an empty list.
        if (peoplesList != null) {
            for (int j = 0; j < peoplesList.size(); j++) {
                if (peoplesList.get(j).isChecked()) {
                    employIdList.add(peoplesList.get(j).getEmployeeId());
                }
            }
        }

        List<String> imgUrlList = new ArrayList<>();
        // selectList must be non-null here. Photos without a path URL are left out.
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
        // radio0 is sent as mode 1 and any other choice as mode 2.
        params.put("overtimeMode", rgModel.getCheckedRadioButtonId() == R.id.radio0 ? 1 : 2);
        // Only types "1" and "5" in radio0 mode send hours plus start and end times. Every other
        // case sends the same etTimes value as overtimeDays.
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
        // A salary is sent only in radio1 mode.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
            params.put("overtimeSalary", etMoney.getText().toString());
        }
        // The imgUrlList key is omitted entirely when no photo has a URL.
        if (!ObjectUtils.isEmpty(imgUrlList)) {
            params.put("imgUrlList", imgUrlList);
        }
        params.put("remark", etRemark.getText().toString());
        // The call here matches the URL chosen at the top; the two branches must change together.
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
     * Batch submit. The earlier entries in addOverTimeGroupBeanList are sent first, in order, and
     * the entry built from the current form is appended last. addOverTimeGroupBeanList and
     * selectList must be non-null.
     */
    private void submits() {

        List<OvertimeListBean> overtimeList = new ArrayList<>();

        for (int i = 0; i < addOverTimeGroupBeanList.size(); i++) {
            OvertimeListBean overtimeListBean = new OvertimeListBean();
            overtimeListBean.setProjectId(Storage.getInstance().getProjectId());
            overtimeListBean.setOrgId(addOverTimeGroupBeanList.get(i).getOrgId());
            overtimeListBean.setOvertimeDate(addOverTimeGroupBeanList.get(i).getOvertimeDate());
            // overtimes and overtimeCalc both take the entry's overtimeCalc.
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
                    // Every checked member is stored as red, so setPeoples colors all of them when
                    // given this list.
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

        // A local bean that hides the detailBean field. The taskId below comes from detailBeanAll
        // instead.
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

        // The current entry sets only photoList, while earlier entries also carry photoLists.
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

        overtimeListBean.setPhotoList(lists);//匹配到的照片信息

        overtimeList.add(overtimeListBean);

        HttpParams params = null;
        // Unlike submit(), modelType 2 here goes to the batch save URL and to saveOvertimes, not
        // to reapply. Every path except a new submission (modelType 0) needs detailBeanAll for the
        // taskId.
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
}
