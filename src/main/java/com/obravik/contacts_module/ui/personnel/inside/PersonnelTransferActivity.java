/*
 * Builds a personnel transfer request form whose variant is picked by the routed "mode" value: "1"
 * shows old and new project rows and moves staff between projects, while any other value hides
 * them and reuses the cached project as both source and target. The person arrives through an
 * EventBus post, which triggers an employee-detail request and wipes the new group, job and
 * approval choices. Project, group and job pickers must be used in that order, because each later
 * picker checks that the earlier value is set. Choosing a job asks the presenter for approval
 * steps. The routed replies come back through showResult, which dispatches on the tag string
 * passed with each presenter call. submit checks the fields in a fixed order and posts one map.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.AllConfigAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AuditUserBean;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;
import com.obravik.network_library.model.contacts.OrgListBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.people.AllConfigBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;

import cn.qqtheme.framework.picker.DatePicker;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人事管理-调岗申请（内 外）通过路由分发mode确定是内 外
 */
@Route(path = "/contacts/personnelTransferActivity")
public class PersonnelTransferActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    private String TAG = this.getClass().getSimpleName();
    /**
     * Read by initData and submit after ARouter injection; only "1" and "2" are compared anywhere,
     * and any other value falls into the in-project branch of initData without a transferType in
     * submit.
     */
    @Autowired(name = "mode")
    public String mode;
    private AutoToolbar autoToolbar;
    private HorizontalView oldProjectView;
    private HorizontalView personView;
    private HorizontalView oldGroupView;
    private HorizontalView oldJobNameView;
    private HorizontalView oldJobTypeView;
    private HorizontalView oldJobLevelView;
    private HorizontalView newProjectView;
    private HorizontalView newGroupView;
    private HorizontalView newJobNameView;
    private HorizontalView newJobTypeView;
    private HorizontalView newJobLevelView;
    private HorizontalView dateView;
    private EditText editText;
    private TextView countTextView;
    private Button submitButton;
    private LinearLayout bottomLinearLayout;
    private TextView personTextView;
    private RecyclerView bottomRecyclerView;


    // 要存入的参数
    private TreeItem beanPeople; // 人部分信息
    /**
     * Last project picked in the dialog; kept across clearData so the project dialog can mark it
     * again.
     */
    private OrgListBean orgListBean; //新项目
    private String oldProjectId; // 旧项目id
    private EmployeeInfoBean employeeInfoBean; // 人详情
    private List<OrgListBean> orgListBeans; // 项目列表
    private String busGroupId; // 新业务组id
    /**
     * Serves both as the dataType sent to the dictionary call and as the tag that showResult
     * matches on the reply.
     */
    private String DICTLIST_TYPE = "YGZW";
    private List<DictListBean> workList; // 所有工作岗位
    /**
     * Set by getDetailInfo before the detail request is sent, so submit sees the chosen person
     * even if the detail reply has not arrived yet.
     */
    private String employeeId; //传入id
    /**
     * Filled from the cached project in in-project mode, or from the project dialog in mode "1";
     * the group and job pickers refuse to open while it is empty.
     */
    private String newProjectId; // 新项目id
    private DictListBean workDictListBean; // 选择的岗位
    /**
     * Text built by the date picker as year-month-day from the picker's own strings; submit
     * rejects the form while it is null or empty.
     */
    private String dutyTime; //日期
    private String transferComment;// 调岗说明
    /**
     * Non-null only after a job was chosen and the approval lookup returned an AllConfigBean;
     * submit requires an approver on every step it holds and sends it whole as busProcessEntity.
     */
    private AllConfigBean allConfigBean; // 岗位设置
    private AllConfigAdapter allConfigAdapter;
    /**
     * Step list taken from the last approval reply and handed to the adapter when the confirm
     * dialog is accepted; cleared in place when a later lookup returns no config in mode "1".
     */
    List<AllConfigBean.BusProcessConfigList> busProcessConfigList;// 岗位设置列表

    /**
     * Created on the first date tap and reused afterwards, so its range and starting selection are
     * set only once.
     */
    DatePicker picker;
    /**
     * Year, month and day start as today in initData and are overwritten by each pick.
     */
    private int yearFinish;
    private int monthFinish;
    private int dayFinish;

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_personnel_transfer;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    /**
     * Injection must run before initData, which reads mode. Views are bound before initEvent
     * attaches listeners to them. EventBus registration happens before the person picker can be
     * opened and post its result.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        intView();
        initEvent();
        initData();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    /**
     * Single reply handler for every presenter call made here: the tag chosen at the call site
     * decides the branch, and the result is cast without a check in the job-list and project-list
     * branches.
     */
    @Override
    public void showResult(Object result, String tag) {
        // The job list is cached, so later taps on the job row open the dialog directly without
        // asking the server again.
        if (TextUtils.equals(tag, DICTLIST_TYPE)) {
            workList = (List<DictListBean>) result;
            MLog.e(TAG, "得到岗位：：" + workList);
            showMyDialog();
        } else if (TextUtils.equals(tag, URLs.GET_NEW_EMPLOYEE_DETAILS_URL)) {
            if (result instanceof EmployeeInfoBean) {
                // Kept for later use: the project, group and job pickers all require it, and the
                // approval lookup reads its job code as the outgoing job. After the old job rows
                // are filled, clearData drops any group, job and approval picked for a previous
                // person.
                employeeInfoBean = (EmployeeInfoBean) result;
                // 设置显示
                String jobName = employeeInfoBean.getJobName();
                oldJobNameView.setText(jobName);
                String jobTypeName = employeeInfoBean.getJobTypeName();
                oldJobTypeView.setText(jobTypeName);
                String jobLevel = employeeInfoBean.getJobLevel();
                oldJobLevelView.setText(jobLevel);
                // 更换人后新信息清空
                clearData();

            }
        } else if (TextUtils.equals(tag, "orgList")) {
            // The project list is fetched once, on the first tap of the new-project row, and then
            // shown at once.
            orgListBeans = (List<OrgListBean>) result;
            showOrgListDialog();
        } else if (TextUtils.equals(tag, "getAllConfig")) {
            // The approval reply either carries a config bean or something else. A bean with an
            // empty step list is still stored, so submit will send it without checking any
            // approvers.
            if (result instanceof AllConfigBean) {
                allConfigBean = (AllConfigBean) result;
                busProcessConfigList = allConfigBean.getBusProcessConfigList();
                if (CollectionUtils.isNotEmpty(busProcessConfigList)) {
                    // 提示弹框
                    showConfirmDialog();
                }
            } else {
                // A reply without a config only blocks the choice in mode "1": the picked job, its
                // rows and any shown steps are reset, and a toast explains that the transfer is
                // not allowed. Other modes ignore it.
                if (TextUtils.equals(mode, "1")) {
                    allConfigBean = null;
                    workDictListBean = null;
                    newJobNameView.setText("");
                    newJobLevelView.setText("");
                    newJobTypeView.setText("");
                    if (busProcessConfigList != null) {
                        busProcessConfigList.clear();
                        allConfigAdapter.notifyDataSetChanged();
                    }
                    bottomLinearLayout.setVisibility(View.GONE);
                    ToastUtils.show("该岗位的员工没有设置审批，不允许调动");
                }
            }
        } else if (TextUtils.equals(tag, "employeeTransferAdd")) {
            // The server accepted the request, so the screen closes.
            ToastUtils.show("提交成功，请耐心等待审核");
            finish();
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 136 is the request code used when the group tree screen is launched from the new-group
        // row. Only an OK result with a GetReportOrgTreeBean under "Result" is accepted.
        if (resultCode == Activity.RESULT_OK && requestCode == 136 && data != null) {
            Serializable serializableExtra = data.getSerializableExtra("Result");
            if (serializableExtra instanceof GetReportOrgTreeBean) {
                GetReportOrgTreeBean bean = (GetReportOrgTreeBean) serializableExtra;
                // The tree node's code becomes the new business group id used by the job picker
                // and by submit.
                busGroupId = bean.getCode();
                String defaultValue = StrUtil.getDefaultValue(bean.getText());
                newGroupView.setText(defaultValue);
                // 删除其它数据
                workDictListBean = null;
                // A new group invalidates the job and its approval steps, so these are reset and
                // the steps area is hidden until a job is picked again.
                newJobNameView.setText("");
                newJobLevelView.setText("");
                newJobTypeView.setText("");
                allConfigBean = null;
                bottomLinearLayout.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Receives the person chosen on the organisation screen. Only events with code -1156 are
     * handled, and three payload shapes are accepted, each carrying its own id, name and org
     * fields.
     */
    @Subscribe
    public void relieveGuard(AnyEventType anyEventType) {
        if (anyEventType.getEventCode() == -1156) {
            Object anyData = anyEventType.getAnyData();
            if (anyData instanceof TreeItem) {
                beanPeople = (TreeItem) anyData;
                // A tree item without an employee bean only blanks the person and old group rows
                // and returns; the earlier employeeId and detail are left as they were.
                if (beanPeople == null || beanPeople.getEmpBean() == null) {
                    personView.setText("");
                    oldGroupView.setText("");
                    return;
                }
                EmployeeListBean employeeListBean = beanPeople.getEmpBean();
                // The detail request is sent first, and the name and org rows are filled straight
                // from the payload without waiting for the reply.
                getDetailInfo(employeeListBean.getId());
                String userName = employeeListBean.getRealName();
                String defaultValue = StrUtil.getDefaultValue(userName);
                personView.setText(defaultValue);
                String orgName = employeeListBean.getOrgName();
                String defaultValue1 = StrUtil.getDefaultValue(orgName);
                oldGroupView.setText(defaultValue1);
                MLog.e(TAG, "接收的参数0:" + beanPeople);

            } else if (anyData instanceof EmployeeListBean) {
                // Same handling as the tree item branch, but the payload is the employee bean
                // itself.
                EmployeeListBean employeeListBean = (EmployeeListBean) anyData;
                if (employeeListBean == null) {
                    personView.setText("");
                    oldGroupView.setText("");
                    return;
                }
                getDetailInfo(employeeListBean.getId());
                String userName = employeeListBean.getRealName();
                String defaultValue = StrUtil.getDefaultValue(userName);
                personView.setText(defaultValue);
                String orgName = employeeListBean.getOrgName();
                String defaultValue1 = StrUtil.getDefaultValue(orgName);
                oldGroupView.setText(defaultValue1);
            } else if (anyData instanceof ContactsPeopleOgrBean) {
                // Contacts payloads carry the id under getEmpId rather than getId.
                ContactsPeopleOgrBean peopleOgrBean = (ContactsPeopleOgrBean) anyData;
                getDetailInfo(peopleOgrBean.getEmpId());
                String realName = peopleOgrBean.getRealName();
                String defaultValue = StrUtil.getDefaultValue(realName);
                personView.setText(defaultValue);
                String orgName = peopleOgrBean.getOrgName();
                String defaultValue2 = StrUtil.getDefaultValue(orgName);
                oldGroupView.setText(defaultValue2);
            }

        }
    }

    /**
     * The id is appended as a path segment, so an id of 42 requests "/salary/app/employeeInfo/42".
     * The reply comes back under the GET_NEW_EMPLOYEE_DETAILS_URL tag.
     */
    private void getDetailInfo(String employeeId) {
        this.employeeId = employeeId;
        String urlS = "/salary/app/employeeInfo/" + employeeId;
        mPresenter.getNewToEmployeeDetails(urlS, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
    }

    /**
     * Binds every form view by id and attaches the approval-step adapter, which stays empty until
     * the confirm dialog feeds it.
     */
    private void intView() {
        autoToolbar = findViewById(R.id.autoToolbar);
        oldProjectView = findViewById(R.id.oldProjectView);
        personView = findViewById(R.id.personView);
        oldGroupView = findViewById(R.id.oldGroupView);
        oldJobNameView = findViewById(R.id.oldJobNameView);
        oldJobTypeView = findViewById(R.id.oldJobTypeView);
        oldJobLevelView = findViewById(R.id.oldJobLevelView);
        newProjectView = findViewById(R.id.newProjectView);
        newGroupView = findViewById(R.id.newGroupView);
        newJobNameView = findViewById(R.id.newJobNameView);
        newJobTypeView = findViewById(R.id.newJobTypeView);
        newJobLevelView = findViewById(R.id.newJobLevelView);
        dateView = findViewById(R.id.dateView);
        editText = findViewById(R.id.editText);
        countTextView = findViewById(R.id.countTextView);
        submitButton = findViewById(R.id.submitButton);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        personTextView = findViewById(R.id.personTextView);
        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        allConfigAdapter = new AllConfigAdapter();
        bottomRecyclerView.setAdapter(allConfigAdapter);
        // personTextView gets the employer name from the stored login info, defaulted through
        // StrUtil; it stays unset when no login info is stored.
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null) {
            String employerName = loginBean.getEmployerName();
            employerName = StrUtil.getDefaultValue(employerName);
            personTextView.setText(employerName);
        }


    }

    private void initEvent() {
        // Opens the organisation screen with tag 2; the chosen person comes back as an EventBus
        // post to relieveGuard, not as an activity result.
        personView.setHorizontalViewOnClickListener(() -> {
            ARouter.getInstance().build("/contacts/PeopleOrganizationInsideActivity").withInt("tag", 2).withString("title", "调换组织").navigation(this);
        });
        // Project choice needs a person first, because a new person resets the later choices
        // anyway.
        newProjectView.setHorizontalViewOnClickListener(() -> {
            if (employeeInfoBean == null) {
                ToastUtils.show("请先选择调动人员");
                return;
            }
            if (CollectionUtils.isEmpty(orgListBeans)) {
                mPresenter.orgList("orgList");
            } else {
                showOrgListDialog();
            }
        });

        // The group tree is limited to the chosen project through searchProjectId, and its result
        // comes back to onActivityResult under request code 136.
        newGroupView.setHorizontalViewOnClickListener(() -> {
            if (employeeInfoBean == null) {
                ToastUtils.show("请先选择调动人员");
                return;
            }
            if (TextUtils.isEmpty(newProjectId)) {
                ToastUtils.show("请先选择项目");
                return;
            }

            ARouter.getInstance().build("/contacts/OrgTreeSelectActivity").withString("searchProjectId", newProjectId).navigation(this, 136);

        });

        // Person, project and group must all be set, in that order of checks, before jobs can be
        // listed; the first missing one is named in the toast.
        newJobNameView.setHorizontalViewOnClickListener(() -> {
            if (employeeInfoBean == null) {
                ToastUtils.show("请先选择调动人员");
                return;
            }
            if (TextUtils.isEmpty(newProjectId)) {
                ToastUtils.show("请先选择项目");
                return;
            }
            if (TextUtils.isEmpty(busGroupId)) {
                ToastUtils.show("请先选择业务组");
                return;
            }
            // The first tap fetches the job dictionary; showResult then opens the dialog when the
            // list arrives.
            if (CollectionUtils.isEmpty(workList)) {
                getDictList();
            } else {
                showMyDialog();
            }
        });

        dateView.setHorizontalViewOnClickListener(() -> {
            selectDate();
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length of the current text over 200, e.g. 15 characters
                // display as "15/200". The limit is not enforced here.
                String txt = StrUtil.getDefaultValue(editText.getText());
                countTextView.setText(txt.length() + "/200");
            }
        });

        // NoDoubleClickListener is used so that rapid taps go through its filtering before
        // reaching submit.
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });

        // Only the add icon inside an approval-step row reacts. It opens that step's candidate
        // list, or shows a toast when the step has no candidates.
        allConfigAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // 弹窗对话框
            if (id == R.id.addImageView) {
                MLog.e(TAG, "弹窗对话框吧");
                AllConfigBean.BusProcessConfigList item = allConfigAdapter.getItem(position);
                List<AuditUserBean> dataList = item.getUserList();
                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(dataList)) {
                    showMySelectDialog(dataList, item, position);
                } else {
                    ToastUtils.show("未找到候选人列表");
                }
            }
        });
    }

    /**
     * Seeds the picker's starting date with today, read field by field through getIntDate.
     */
    private void initData() {
        yearFinish = getIntDate("yyyy");
        monthFinish = getIntDate("MM");
        dayFinish = getIntDate("dd");
        // 读取缓存中的项目信息
        LoginBean.ProjectListBean info = Storage.getInstance().getProjectInfo();
        // In mode "1" the old project comes from the cached project info, and a new one must be
        // picked in the dialog.
        boolean equals = TextUtils.equals(mode, "1");
        if (equals) { // 外调
            autoToolbar.setTitle("项目间调动申请");
            oldProjectView.setVisibility(View.VISIBLE);
            newProjectView.setVisibility(View.VISIBLE);
            if (info != null) {
                oldProjectId = info.getProjectId();
                String defaultValue = StrUtil.getDefaultValue(info.getProjectName());
                oldProjectView.setText(defaultValue);
            }

        } else { // 内调
            autoToolbar.setTitle("项目内调动申请");
            oldProjectView.setVisibility(View.GONE);
            newProjectView.setVisibility(View.GONE);
            // Inside one project, old and new project ids are the same cached id, so the group and
            // job pickers work without a project row. If no project info is cached, newProjectId
            // stays null and those pickers stop at their project check.
            if (info != null) {
                oldProjectId = info.getProjectId();
                newProjectId = info.getProjectId();
            }
        }


    }

    /**
     * Formats the current date with the given pattern and parses the result. In March, "MM" yields
     * "03", which gives 3.
     */
    private int getIntDate(String yyyy) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(yyyy);
        return Integer.parseInt(dateFormat.format(new Date()));
    }

    /**
     * 选择到岗日期
     */
    private void selectDate() {
        if (picker == null) {
            picker = new DatePicker(this, 0);
            picker.setContentPadding(10, 0);
            PickerUtils.setDatePickerType(this, picker);
            picker.setSubmitText("确定");
            picker.setCancelText("取消");
            //可以自行设置选中日期范围
            picker.setRangeStart(2020, 1, 1);
            // The range ends on 31 December, five years after the current year, and starts at 1
            // January 2020.
            int intDate = getIntDate("yyyy");
            picker.setRangeEnd(intDate + 5, 12, 31);
            picker.setSelectedItem(yearFinish, monthFinish, dayFinish);
            // The year, month and day strings are parsed back into ints, and the same strings are
            // joined with "-" to form dutyTime.
            picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
                String time = year + "-" + month + "-" + day;
                yearFinish = Integer.parseInt(year);
                monthFinish = Integer.parseInt(month);
                dayFinish = Integer.parseInt(day);
                dateView.setText(time);
                dutyTime = time;
            });
        }
        picker.show();

    }

    /**
     * 获取字典
     */
    private void getDictList() {
        // The map carries only the dataType key; the reply returns through showResult under
        // DICTLIST_TYPE.
        Map map = new HashMap();
        map.put("dataType", DICTLIST_TYPE);
        //  调用接口
        mPresenter.dictList(map, DICTLIST_TYPE);
    }

    /***
     *  人员岗位信息
     */
    private void showMyDialog() {
        // Does nothing until the job list is loaded. Callers reach it only after the person check,
        // which matters because the item handler reads employeeInfoBean.
        if (CollectionUtils.isEmpty(workList)) {
            return;
        }
        // Marks the previously chosen job before the list is handed to the dialog.
        setSelectPosition();
        PinYinSelectDialog<DictListBean> pinYinSelectDialog = new PinYinSelectDialog(this);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setSearchEditTextHint("请输入岗位");
        pinYinSelectDialog.setData(workList);
        pinYinSelectDialog.setOnItemClickListener((items, position) -> {
            Object stringI = items.get(position);
            if (stringI instanceof DictListBean) {
                workDictListBean = (DictListBean) stringI;
                newJobNameView.setText(StrUtil.getDefaultValue(workDictListBean.getDataName()));
                newJobLevelView.setText(StrUtil.getDefaultValue(workDictListBean.getField2()));
                // Field1 is turned into a category label for the job-type row, while field2 goes
                // to the level row unchanged.
                String jobLevelFromMap = getJobLevelFromMap(workDictListBean.getField1());
                newJobTypeView.setText(jobLevelFromMap);
                bottomLinearLayout.setVisibility(View.GONE);
                // The old approval result is dropped before the new lookup, so a slow or failed
                // reply cannot leave steps from the previous job. The lookup sends the new and old
                // job codes and the new and old project ids under the transfer_approval business
                // type.
                allConfigBean = null;
                // 获取审批配置
                Map map = new HashMap();
                // 调往岗位
                map.put("jobCode", workDictListBean.getDataCode());
                //旧岗位
                map.put("jobCodeOut", employeeInfoBean.getJobCode());
                //调往项目
                map.put("projectId", newProjectId);
                // 旧项目
                map.put("projectIdOut", oldProjectId);
                map.put("busType", "transfer_approval");
                mPresenter.getAllConfig(map, "getAllConfig");
            }
            pinYinSelectDialog.dismiss();
        });
    }

    /**
     * Maps a code from "1" to "5" to its category label; an empty or unknown code gives an empty
     * string.
     */
    private String getJobLevelFromMap(String field2) {
        if (TextUtils.isEmpty(field2)) {
            return "";
        }
        Map map = new HashMap();
        map.put("1", "管理类");
        map.put("2", "生产类");
        map.put("3", "驾驶类");
        map.put("4", "劳务类");
        map.put("5", "实习类");
        if (map.containsKey(field2)) {
            return (String) map.get(field2);
        }
        return "";
    }

    // 读取上次的位置
    private void setSelectPosition() {
        // Returns early when there is no list or no earlier choice, which leaves the flags from
        // the last run as they were.
        if (CollectionUtils.isEmpty(workList)) {
            return;
        }
        if (workDictListBean == null) {
            return;
        }
        // Exactly the entries whose data code equals the chosen job's get the flag, and every
        // other entry is reset, so only one mark survives from earlier openings when codes are
        // unique.
        for (DictListBean bean : workList) {
            //比较 岗位编码
            String projectId = workDictListBean.getDataCode();
            String projectId1 = bean.getDataCode();
            if (TextUtils.equals(projectId, projectId1)) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }

        }


    }

    // 清空数据 业务组 工作岗位 审批流程
    private void clearData() {
        //清空 业务组
        busGroupId = null;
        // Resets everything that depends on the person or project: the group, the job, the
        // approval config and the steps area. newProjectId and orgListBean are kept.
        newGroupView.setText("");

        // 清空工作岗位 审批流程
        workDictListBean = null;
        newJobNameView.setText("");
        newJobLevelView.setText("");
        newJobTypeView.setText("");
        allConfigBean = null;
        bottomLinearLayout.setVisibility(View.GONE);
    }


    //    选项目
    private void showOrgListDialog() {
        // Runs only once a project list has been loaded.
        if (CollectionUtils.isEmpty(orgListBeans)) {
            return;
        }
        setSelectPosition1();
        PinYinSelectDialog<OrgListBean> pinYinSelectDialog = new PinYinSelectDialog(this);
        pinYinSelectDialog.show();
        pinYinSelectDialog.setSearchEditTextHint("请输入项目名称");
        pinYinSelectDialog.setData(orgListBeans);
        pinYinSelectDialog.setOnItemClickListener((items, position) -> {
            Object stringI = items.get(position);
            if (stringI instanceof OrgListBean) {
                orgListBean = (OrgListBean) stringI;
                String name = StrUtil.getDefaultValue(orgListBean.getName());
                newProjectView.setText(name);

                String projectId = orgListBean.getProjectId();
                // Picking the same project again keeps the group and job; a different project
                // stores the new id and clears them, because a group belongs to one project.
                if (TextUtils.equals(newProjectId, projectId)) {
                    // 新项目 和上次再次选择同一项目 不需要清空之前的数据
                } else {
                    newProjectId = projectId;
                    // 清空之前的数据 业务组、工作岗位和审批流程
                    clearData();
                }

            }
            pinYinSelectDialog.dismiss();
        });
    }

    // 读取上次的位置
    private void setSelectPosition1() {
        // Same marking as setSelectPosition, keyed on project id instead of job code.
        if (CollectionUtils.isEmpty(orgListBeans)) {
            return;
        }
        if (orgListBean == null) {
            return;
        }
        for (OrgListBean bean : orgListBeans) {
            //比较 项目id
            String projectId = orgListBean.getProjectId();
            String projectId1 = bean.getProjectId();
            if (TextUtils.equals(projectId, projectId1)) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }

        }

    }

    /**
     * 岗位设置弹框提示
     */
    private void showConfirmDialog() {

        // Skips the prompt when no person detail is loaded.
        if (ObjectUtils.isEmpty(employeeInfoBean)) {
            return;
        }
        PubDialog pubDialog = new PubDialog(this, true);
        pubDialog.setTitle("提示").setMessage("该岗位人员需要经过审批才能调动").setConfirm("确定").setConfirmCallback(() -> {
            pubDialog.dismiss();
            // The steps list appears and fills only after the user confirms. Until then
            // allConfigBean is already set, so submit can still demand approvers for steps the
            // user has not seen.
            bottomLinearLayout.setVisibility(View.VISIBLE);
            allConfigAdapter.setNewData(busProcessConfigList);
        }).show();

    }

    /**
     * The index is the row in the adapter, which is refreshed after a pick so the chosen approver
     * shows at once.
     */
    private void showMySelectDialog(List<AuditUserBean> dataList, AllConfigBean.BusProcessConfigList item, int index) {
        MySelectDialog<AuditUserBean> pinYinSelectDialog = new MySelectDialog(this);
        // The pick writes the candidate's code and name onto the step item. The code is the field
        // submit checks, and the edit flag marks the step as filled in by hand.
        pinYinSelectDialog.setOnItemClickListener((adapter1, items, position) -> {
            //  拿到 人员列表数据
            AuditUserBean auditUserBean = dataList.get(position);
            String userCode = auditUserBean.getUserCode();
            item.setUserCode(StrUtil.getDefaultValue(userCode));
            String realName = auditUserBean.getRealName();
            item.setRealName(StrUtil.getDefaultValue(realName));
            // 表示自己填写了
            item.setEdit(true);
            allConfigAdapter.notifyItemChanged(index);

        });
        pinYinSelectDialog.show();
        pinYinSelectDialog.setData(dataList);
        // When the step already has an approver, the dialog preselects the first candidate with
        // the same user code; a code absent from the list leaves nothing selected.
        String userCode = item.getUserCode();
        if (!TextUtils.isEmpty(userCode)) {
            if (CollectionUtils.isNotEmpty(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    AuditUserBean auditUserBean = dataList.get(i);
                    String userCode1 = auditUserBean.getUserCode();
                    if (TextUtils.equals(userCode, userCode1)) {
                        pinYinSelectDialog.setSelectPosition(i);
                        break;
                    }
                }
            }
        }


    }


    // 调岗申请提交
    private void submit() {
        // Checks run in a fixed order and stop at the first failure with a toast: person, new
        // project in mode "1", group, job, date, comment, then each approval step.
        Map map = new HashMap();
        if (TextUtils.isEmpty(employeeId)) {
            ToastUtils.show("调动人员不能为空");
            return;
        }
        // 调动人id
        map.put("employeeId", employeeId);
        // 旧项目Id
        map.put("projectId", oldProjectId);
        // toTbOrgId 调岗至项目ID（外调时为新项目）
        map.put("toTbOrgId", oldProjectId);
        // toTbOrgId defaults to the old project and is replaced by the new project only in mode
        // "1", which also sends transferType "2".
        boolean equals = TextUtils.equals(mode, "1");
        if (equals) { // 外调
            if (TextUtils.isEmpty(newProjectId)) {
                ToastUtils.show("项目不能为空");
                return;
            }
            map.put("toTbOrgId", newProjectId);
            map.put("transferType", "2");
        } else {
            // Mode "2" sends transferType "1". Any other non-"1" mode sends no transferType.
            boolean equals1 = TextUtils.equals(mode, "2");
            if (equals1) {
                map.put("transferType", "1");
            }
        }

        // The group id is null after clearData, so changing person or project forces a new group
        // choice before submit.
        if (TextUtils.isEmpty(busGroupId)) {
            ToastUtils.show("新业务组不能为空");
            return;
        }
        // 设置新业务组
        map.put("toProjectOrgId", busGroupId);
        // The job's data code is sent as toUserJob.
        if (ObjectUtils.isEmpty(workDictListBean)) {
            ToastUtils.show("新岗位不能为空");
            return;
        }
        // 要调到的岗位编码
        map.put("toUserJob", workDictListBean.getDataCode());

        // The date is only set through the picker, so it stays empty until a date is chosen.
        if (TextUtils.isEmpty(dutyTime)) {
            ToastUtils.show("到岗日期不能为空");
            return;
        }
        // 到岗日期
        map.put("dutyTime", dutyTime);

        // The comment is read from the field at submit time rather than from the watcher, and an
        // empty comment blocks the request.
        transferComment = StrUtil.getDefaultValue(editText.getText());
        if (TextUtils.isEmpty(transferComment)) {
            ToastUtils.show("调岗说明不能为空");
            return;
        }
        if (!TextUtils.isEmpty(transferComment)) {
            // 非空
            map.put("transferComment", transferComment);
        }

        // 审批流程需选好每一级审批人
        if (allConfigBean != null) {
            // Every step in the stored config needs a user code. The first step without one is
            // named by its role in the toast, e.g. a step whose role is "Manager" shows
            // "请选择Manager".
            List<AllConfigBean.BusProcessConfigList> busProcessConfigList = allConfigBean.getBusProcessConfigList();
            if (CollectionUtils.isNotEmpty(busProcessConfigList)) {
                for (AllConfigBean.BusProcessConfigList list : busProcessConfigList) {
                    if (TextUtils.isEmpty(list.getUserCode())) {
                        String roleName = list.getRoleName();
                        ToastUtils.show("请选择" + roleName);
                        return;
                    }
                }
            }
            // The whole config bean is attached, including the approvers picked per step, and the
            // presenter call's reply returns under the employeeTransferAdd tag.
            map.put("busProcessEntity", allConfigBean);
        }
        // 提交
        mPresenter.employeeTransferAdd(map, "employeeTransferAdd");
    }
}
