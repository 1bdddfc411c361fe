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

@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    TextView tvTimeUnit;
    EditText etTimes;
    EditText etRemark;
    TextView tvDate;
    TextView tvFinishDate;
    RecyclerView rvSelectPhoto;
    LinearLayout linRgModel;
    RadioGroup rgModel;
    TextView tvTotalTimes;
    LinearLayout linTotalTimes;
    TextView tvTotalMoney;
    LinearLayout linTotalMoney;
    LinearLayout linTimes;
    LinearLayout linMoney;
    EditText etMoney;
    LinearLayout linSettlement;
    LinearLayout linSettlementType;
    LinearLayout linSettlementTypes;
    ImageView imgSettlementTypes;
    LinearLayout linStartTime;
    TextView tvStartTime;
    LinearLayout linFinshTime;
    TextView tvFinishTime;
    TextView tvFollowingDay;
    LinearLayout linModel;
    View viewSettlement;
    LinearLayout linPhoto;
    TextView textDeleteFlag;
    Button btnSubmit;
    TextView countTextView;
    TextView tvApprover;
    TextView tvOrg;
    TextView tvPeopleCount;
    TextView tvPeoples;
    TextView tvWorkType;
    private OvertimePeoplesToDialog dialogPeoples;

    AutoToolbar autoToolbar;
    TextView tvDateName;
    LinearLayout linSelectPhoto;
    LinearLayout linFinishDate;

    private boolean autoShowDialogOrg;
    private boolean autoShowWorkType;
    private boolean autoShowApprover;
    private CommonSelectDialog dialogOrg;//部门选择
    private CommonSelectDialog dialogWorkType;
    private MySelectDialog<ApproverListBean> dialogApprover;//审批人
    private AddOvertimeDialog addOvertimeDialog;
    LinearLayout selectLin;
    private String orgId = "", approverId = "", approverName = "";
    private Boolean hasLeave = false;

    List<ProjectOrgListBean> projectOrgListBeanList;//项目部门列表
    private List<SingleOrgEmpListBean> peoplesList;//人员列表
    private List<SingleOrgEmpListBean> peopleList;

    private boolean saveTag = false;

    public List<LocalMedia> selectList;
    private int peoples;//人数
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    private String workTypeId = "";
    private List<String> photoCamera;
    private int year, month, day;
    private int yearFinish, monthFinish, dayFinish;
    /**
     * Upper limit on photos a user can pick for one sheet.
     */
    private final int maxSelectPhoto = 60;
    private int modelType = -1;
    private Boolean settlementType = false;
    private List<OvertimeTypeBean> overtimeTypeBeanList;

    private String timeHint = "请输入加班时长";

    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    ImageView imgSettlementType;
    TextView tvContents;
    TextView tvSave;
    RecyclerView rvPhoto;
    private GridImageAdapters adapterPhoto;
    private LocationUtil locationUtils;

    /**
     * Values compared against modelType: 0 add, 1 edit, 2 save.
     */
    private final int MODEL_TYPE_ADD = 0, MODEL_TYPE_EDIT = 1, MODEL_TYPE_SAVE = 2;
    private int buttonType = 0;

    TextView tvExceed;
    LinearLayout linDel;
    MyRecyclerView rvList;

    private AddOvertimeAdapter addOvertimeAdapter;

    private String strMoney, strTimes;
    private String taskId = "";
    private boolean repeatFlag = false;

    private String deleteWeekendFlag = "";
    RecyclerView rvSub;

    /**
     * Groups the user has already added. check() sends these ahead of the sheet on screen.
     */
    private List<OvertimeDetailBean> addOverTimeGroupBeanList = new ArrayList<OvertimeDetailBean>();//加班添加的人员分组

    private int mPosition = -1;

    private String exceedStr = "0";

    private OvertimeDetailBean detailBean, detailBeanAll;
    private OvertimeGetEmpPhotoBean empPhotoBean;
    NestedScrollView nestedScrollView;

    private String uploadType = "";
    private Boolean selectPhotoTag = false;
    private Boolean imgTag = true;
    private PubDialog dialogs = null;
    private boolean settingUpTag = false;
    private int locationTag = 0;
    private String deleteFlag = "";

    /**
     * Refreshes the footer summary for the sheet being edited, shaped "加班单N | type name | count人".
     * Any exception here is printed and swallowed, so a half-set label is possible but never a
     * crash.
     */
    private void bottomType() {
        try {
            List<String> strings = new ArrayList<>();

            // A null people list counts as zero selected people rather than failing.
            if (peoplesList != null) {
                for (int i = 0; i < peoplesList.size(); i++) {
                    if (peoplesList.get(i).isChecked()) {
                        strings.add(peoplesList.get(i).getEmployeeId());
                    }
                }
            }
            String type = "";

            if (overtimeTypeBeanList != null) {
                for (OvertimeTypeBean bean : overtimeTypeBeanList) {
                    // There is no break, so if several types share a code the last match in the
                    // list sets the name. With no match the type part stays empty.
                    if (StringUtils.equals(bean.getOvertimeTypeCode(), workTypeId)) {
                        type = bean.getOvertimeTypeName();
                    }
                }
            }

            if (addOvertimeAdapter != null) {
                // The sheet being edited is not yet in the adapter, so its number is the saved
                // count plus one. For example, 2 saved sheets make this "加班单3".
                tvContents.setText("加班单" + (addOvertimeAdapter.getData().size() + 1) + " | " + type + " | " + strings.size() + "人");
                linDel.setVisibility(View.VISIBLE);
                // The delete row shows only when at least one saved sheet exists.
                if (addOvertimeAdapter.getData().size() > 0) {
                    linDel.setVisibility(View.VISIBLE);
                } else {
                    linDel.setVisibility(View.GONE);
                }
            } else {
                tvContents.setText("加班单1" + " | " + type + " | " + strings.size() + "人");
                linDel.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payload from every saved group in order, then appends the sheet currently on
     * screen as the last entry. The result therefore always holds at least one item.
     */
    private List<OvertimeListBean> check() {
        List<OvertimeListBean> sendList = new ArrayList<>();

        for (OvertimeDetailBean bean : addOverTimeGroupBeanList) {
            OvertimeListBean overtimeListBean = new OvertimeListBean();
            overtimeListBean.setOrgId(bean.getOrgId());
            overtimeListBean.setOvertimeDate(bean.getOvertimeDate());
            // Both overtimes and overtimeCalc take the calc value, and both image fields take the
            // same list.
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
        // selectList must be non-null here. Entries without a path URL are skipped.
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
        // Mode "1" only when radio0 is checked. Any other state, including no button checked,
        // sends "2".
        bean.setOvertimeMode(rgModel.getCheckedRadioButtonId() ==
                R.id.radio0 ? "1" : "2");
        // The repeat flag is sent only for type code "1"; other types leave it unset.
        if (workTypeId.equals("1")) {
            bean.setRepeatFlag(repeatFlag);
        }
        // Type "1" with radio0 falls to the else branch and records hours with start and end
        // times. Every other combination goes through this branch.
        if (!workTypeId.equals("1") || rgModel.getCheckedRadioButtonId() !=
                R.id.radio0) {
            // Types "5" and "6" record a calc value with start and end. All other codes record a
            // day count instead.
            if (workTypeId.equals("5") || workTypeId.equals("6")) {
                bean.setOvertimeCalc(etTimes.getText().toString());
                bean.setStartOvertime(tvStartTime.getText().toString());
                bean.setEndOvertime(tvFinishTime.getText().toString());
                if (workTypeId.equals("6")) {
                    // A half-day flag is "1" when the text is exactly "上午". Any other text,
                    // including empty, gives "2".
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

        // Salary is filled only when radio1 is checked, so the other mode sends no amount.
        if (rgModel.getCheckedRadioButtonId() == R.id.radio1)
            bean.setOvertimeSalary(etMoney.getText().toString());
        // With no uploaded paths the image list is left unset rather than set to an empty list.
        if (!ObjectUtils.isEmpty(paths)) {
            bean.setImgList(paths);
        }
        bean.setRemark(etRemark.getText().toString());


        // This mirrors the per-group mapping above, so field changes must be made in both places.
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
        // New sheets have no deleted state, so nothing is locked. modelType starts at -1, which is
        // not the add value, so this check passes through until a mode is set.
        if (modelType == MODEL_TYPE_ADD)
            return;
        // Deleted flag "2" makes the sheet read-only: inputs are disabled and the add-image tile
        // is hidden.
        if (StringUtils.equals(deleteFlag, "2")) {
            etMoney.setEnabled(false);
            etTimes.setEnabled(false);
            etRemark.setEnabled(false);
            textDeleteFlag.setVisibility(View.VISIBLE);
            if (adapterPhoto != null) {
                adapterPhoto.setHintAddImg(true);
                adapterPhoto.notifyDataSetChanged();
            }
            // Disabling a RadioGroup does not disable its buttons, so each child is switched
            // individually.
            for (int i = 0; i < rgModel.getChildCount(); i++) {
                rgModel.getChildAt(i).setEnabled(false);
            }
        } else {
            etRemark.setEnabled(true);
            etMoney.setEnabled(true);
            textDeleteFlag.setVisibility(View.GONE);
            // Photo setup is rebuilt only on the editable path.
            iniPhotos();
            for (int i = 0; i < rgModel.getChildCount(); i++) {
                rgModel.getChildAt(i).setEnabled(true);
            }
        }
    }
}
