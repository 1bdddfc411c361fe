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

public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{

    AutoToolbar autoToolbar;
    TextView tvOrg;
    RecyclerView rvSub;
    TextView tvPeoples;
    TextView tvPeopleCount;
    TextView tvWorkType;
    TextView tvDateName;
    TextView tvDate;
    TextView tvExceed;
    LinearLayout linStartTime;
    TextView tvStartTime;
    LinearLayout linFinishDate;
    TextView tvFinishDate;
    TextView tvFinishTime;
    LinearLayout linFinshTime;
    TextView tvFollowingDay;
    TextView tvTimeUnit;
    EditText etTimes;
    LinearLayout linTimes;
    LinearLayout linSettlementType;
    ImageView imgSettlementType;
    LinearLayout linSettlementTypes;
    ImageView imgSettlementTypes;
    EditText etMoney;
    LinearLayout linMoney;
    View viewSettlement;
    LinearLayout linSettlement;
    LinearLayout linTotalTimes;
    TextView tvTotalTimes;
    LinearLayout linTotalMoney;
    TextView tvTotalMoney;
    TextView tvApprover;
    LinearLayout linPhoto;
    RecyclerView rvSelectPhoto;
    TextView countTextView;
    EditText etRemark;
    Button btnSubmit;
    LinearLayout linSelectPhoto;
    LinearLayout linModel;
    LinearLayout linRgModel;
    LinearLayout selectLin;

    RecyclerView rvPhoto;

    RadioGroup rgModel; //单选按钮

    private GridImageAdapters adapterPhoto;

    private AdapterSubsitutePeopleList adapterSubsitutePeopleList;
    private String orgId ="";
    private String approverId ="";
    private String workTypeId ="";
    private int year;
    private int yearFinish;
    private int month;
    private int monthFinish;
    private int day;
    private int dayFinish;
    private String timeHint = "请输入加班时长";

    private CommonSelectDialog dialogOrg;
    private MySelectDialog<ApproverListBean> dialogApprover;
    private CommonSelectDialog dialogWorkType;
    private OvertimePeoplesToDialog dialogPeoples;
    private List<SingleOrgEmpListBean> peopleList; //选择的人员列表
    private List<String> photoCamera;
    public List<LocalMedia> selectList ;
    private List<SingleOrgEmpListBean> peoplesList;
    private List<OvertimeOrgPhotoItemBean> photoList; //照片列表

    private boolean autoShowDialogOrg;//是否显示选择组织对话框
    private boolean autoShowApprover;//是否显示选择审批人对话框
    private boolean autoShowWorkType;//是否显示选择加班类型对话框
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;//已选图片列表

    private List<ProjectOrgListBean> projectOrgListBeanList;
    private List<OvertimeTypeBean> overtimeTypeBeanList;
    private final int maxSelectPhoto = 60; //图片选择最大值
    private String strTimes; //加班时长（小时，天，月）
    private String strMoney; //薪资基准
    /**
     * -1 means no mode has been set yet; 0 is add, 1 is edit and 2 is save.
     */
    private int modelType = -1;
    private final int MODEL_TYPE_ADD = 0;//新增
    private final int MODEL_TYPE_EDIT = 1;//编辑
    private final int MODEL_TYPE_SAVE =2;
    private int buttonType = 0;
    private boolean repeatFlag = false; //重复提交标志
    private OvertimeDetailBean detailBean;//详情页
    private int peoples; //加班人数
    private String exceedStr = "0"; //超额警告
    private Boolean settlementType =false;
    private Boolean hasLeave = false; //是否有请假
    private String uploadType =""; //上传类型
    private Boolean selectPhotoTag = false;
    private Boolean imgTag = true;
    private String deleteFlag = ""; //删除标志，2表示不可编辑

    private OvertimeGetEmpPhotoBean empPhotoBean;

    //删除标志为2时禁止编辑，否则恢复可编辑状态（新增模式不处理）
    private void checkDeleteFlagShow(){
        // 0 is MODEL_TYPE_ADD, so new records keep their default editable state. modelType starts
        // at -1, which does not match here, so the flag is still applied before a mode is set.
        if(modelType == 0){
            return;
        }
        // Only the exact string "2" locks the form. Any other value, including empty, takes the
        // editable branch.
        if(StringUtils.equals(deleteFlag,"2")){
            btnSubmit.setVisibility(View.GONE);
            etMoney.setEnabled(false);
            etTimes.setEnabled(false);
            etRemark.setEnabled(false);
            if(adapterPhoto != null){
                adapterPhoto.setHintAddImg(true);
                adapterPhoto.notifyDataSetChanged();
            }
            // Each radio button is disabled one by one, so the checked mode cannot change while
            // locked.
            for(int i = 0; i < rgModel.getChildCount(); i++){
                rgModel.getChildAt(i).setEnabled(false);
            }
        }else{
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
     * Returns true only when every compared field of the current form equals detailBean, i.e.
     * nothing was edited. The member and employee lists are not compared. detailBean and
     * selectList must be non-null. check() rebuilds the whole snapshot on every call.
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
        // Image lists are compared as Gson JSON, so the same paths in a different order count as a
        // change. An empty selection leaves imgList unset and serializes as null, not as an empty
        // array.
        if(!StringUtils.equals(new Gson().toJson(check().getImgList()),new Gson().toJson(detailBean.getImgList()))){
            return false;
        }
        return true;
    }
    /**
     * Builds an OvertimeDetailBean from the current form state, for comparison with detailBean or
     * for submission. Requires selectList to be non-null. peoplesList may be null, which gives
     * empty member and employee lists.
     */
    private OvertimeDetailBean check(){
        List<String> imgList = new ArrayList<>();
        // Only entries with a non-empty pathUrl are kept. Media without a pathUrl is left out of
        // the snapshot.
        for(int i = 0; i < selectList.size(); i++){
            if(!StringUtils.isEmpty(selectList.get(i).getPathUrl())){
                imgList.add(selectList.get(i).getPathUrl());
            }
        }

        List<String> employeeIdListCheck = new ArrayList<>();
        List<OvertimeDetailBean.OverTimeMemberListNewBean> list = new ArrayList<>();

        if(peoplesList != null){
            for (int i = 0; i < peoplesList.size(); i++) {
                // Only checked people go in, and each copied member is marked red.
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
        // Any checked id other than radio0, including no selection, maps to mode "2".
        checkDetailBean.setOvertimeMode(rgModel.getCheckedRadioButtonId() == R.id.radio0?"1":"2");
        // Type "1" in radio0 mode and type "5" store etTimes as a duration with start and end
        // times. Every other case stores etTimes as days, so the time fields stay unset.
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
        // Type "7" also copies etTimes into months, on top of the days set above.
        if(workTypeId.equals("7")){
            checkDetailBean.setOvertimeMonths(etTimes.getText().toString());
        }

        // Salary is only recorded in radio1 mode. Otherwise it stays unset, even if etMoney holds
        // text.
        if(rgModel.getCheckedRadioButtonId() == R.id.radio1){
            checkDetailBean.setOvertimeSalary(etMoney.getText().toString());
        }

        // Left unset when no image has a path.
        if(!ObjectUtils.isEmpty(imgList)){
            checkDetailBean.setImgList(imgList);
        }

        checkDetailBean.setRemark(etRemark.getText().toString());
        return checkDetailBean;
    }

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
                // The counter shows the current length against 200, e.g. 15 characters gives
                // "15/200". This watcher does not enforce the limit itself.
                String countStr = StrUtil.getDefaultValue(etRemark.getText());
                int count = countStr.length();
                countTextView.setText(count+"/200");

            }
        });
    }

}
