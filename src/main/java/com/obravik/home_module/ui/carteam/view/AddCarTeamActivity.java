/*
 * Adds a vehicle team to a project: the project id comes from the launching intent, the user picks
 * a primary and a secondary responsible person from searchable selection dialogs, and the
 * validated form goes to the presenter. Presenter replies arrive in showResult, where the tag
 * string decides whether a people list fills the primary dialog, fills the secondary dialog, or
 * confirms the add. Both dialogs are built in isStart, and the row clicks, showResult and submit
 * all use them. Which presenter serves the screen depends on a flag in the stored login info.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.carteam.presenter.CarTeamKlmyPresenter;
import com.obravik.home_module.ui.carteam.presenter.CarTeamPresenter;
import com.obravik.home_module.ui.carteam.presenter.ICarTeamContract;
import com.obravik.network_library.model.people.PeopleInfoBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 新增车队
 */
public class AddCarTeamActivity extends BaseMvpActivity<ICarTeamContract.Presenter> implements ICarTeamContract.View {


    /**
     * 车队名称
     */
    EditText etTeamName;
    /**
     * 车队简称
     */
    EditText etTeamShortName;
    /**
     * 主责任人
     */
    TextView tvDutyName;
    /**
     * 主责任人号码
     */
    TextView tvDutyPhone;
    /**
     * 副责任人
     */
    TextView tvDutyName1;
    /**
     * 副责任人号码
     */
    TextView tvDutyPhone1;

    /**
     * Tags sent with each people query and echoed back to showResult(result, tag), so one callback
     * can route a list to the matching dialog; the add reply arrives under the literal
     * "codeTeamAdd" instead.
     */
    private String codeDutyNameOne = "codeDutyNameOne";
    private String codeDutyNameTwo = "codeDutyNameTwo";

    /**
     * 主责任人
     */
    private MySelectDialog<PeopleInfoBean> dialogDutyName;
    /**
     * 副责任人
     */
    private MySelectDialog<PeopleInfoBean> dialogDutyNameTwo;

    /**
     * Empty until initEventAndData reads the "projectId" extra, and getStringExtra can make it
     * null; StringUtils.isEmpty treats both alike, so queries and submit are refused until a real
     * id is present.
     */
    private String projectId = "";

    @Override
    public ICarTeamContract.Presenter initPresenter() {
        // Both presenter classes serve the same ICarTeamContract.Presenter, so the rest of the
        // screen is the same whichever one the login flag selects.
        if(Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            return new CarTeamKlmyPresenter(this);
        }
        return new CarTeamPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_team;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        this.etTeamName = (EditText) this.findViewById(R.id.et_team_name);
        this.etTeamShortName = (EditText) this.findViewById(R.id.et_team_short_name);
        this.tvDutyName = (TextView) this.findViewById(R.id.tv_duty_name);
        this.tvDutyPhone = (TextView) this.findViewById(R.id.tv_duty_phone);
        this.tvDutyName1 = (TextView) this.findViewById(R.id.tv_duty_name_two);
        this.tvDutyPhone1 = (TextView) this.findViewById(R.id.tv_duty_phone_two);

        this.findViewById(R.id.lin_duty_name).setOnClickListener(v -> onDutyName());
        this.findViewById(R.id.lin_duty_name_two).setOnClickListener(v -> onDutyNameTwo());

        this.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancel());
        this.findViewById(R.id.btn_action).setOnClickListener(v -> onAction());

        //获取上个页面传值的值
        if(getIntent() != null){
            projectId = getIntent().getStringExtra("projectId");//项目id
        }
    }

    @Override
    public void isStart() {
        // The dialogs are created here, not in initEventAndData; the duty-row clicks, showResult
        // and submit all dereference them.
        this.initDialogDutyName();
        this.initDialogDutyNameTwo();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // The list is stored even when empty, so a search with no matches clears the old entries.
        // The dialog opens only when there is something to pick, and is not reopened while already
        // visible, as happens when replies come in during typing.
        if (tag.equals(codeDutyNameOne)) {//主责人
            List<PeopleInfoBean> list = (List<PeopleInfoBean>) result;
            dialogDutyName.setData(list);
            if(list==null||list.size()==0){
                return;
            }
            if (!dialogDutyName.isShowing()) {
                dialogDutyName.show();
            }
        }else if (tag.equals(codeDutyNameTwo)) {//副责人
            List<PeopleInfoBean> list = (List<PeopleInfoBean>) result;
            dialogDutyNameTwo.setData(list);
            if(list==null||list.size()==0){
                return;
            }
            if (!dialogDutyNameTwo.isShowing()) {
                dialogDutyNameTwo.show();
            }
        }else if(tag.equals("codeTeamAdd")){
            ToastUtils.show("车队新增成功!");
            // Event code -1128 with "success" goes out before finish(), so listeners on the bus
            // hear of the new team while this screen closes.
            EventBusUtils.post(-1128, "success");
            finish();
        }
    }

    @Override
    public void showError(String err) {

    }

    /**
     * 请求责任人信息
     *
     * @param tag 自定义code用于区分请求回调
     */
    private void getDutyName(String tag) {
        // Unfiltered list for the project with workStatus fixed at 0; the tag decides which dialog
        // receives the reply.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("workStatus", 0);
        mPresenter.queryDutyName(map, tag);
    }

    /**
     * 搜索请求责任人信息
     *
     * @param tag 自定义code用于区分请求回调
     */
    private void getDutyNames(String keyword, String tag) {
        // Same filters as getDutyName plus the typed name, sent through queryDutyNames; its reply
        // replaces the dialog's whole list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("workStatus", 0);
        map.put("empName",keyword);
        mPresenter.queryDutyNames(map, tag);
    }

    /**
     * 初始化主责任人
     */
    private void initDialogDutyName(){
        dialogDutyName = new MySelectDialog(this);
        dialogDutyName.setSearchShow(true);
        dialogDutyName.setEtHintText("请输入员工姓名");

        /**
         * 列表点选事件
         */
        dialogDutyName.setOnItemClickListener(new MySelectDialog.OnItemClickListener<PeopleInfoBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<PeopleInfoBean> data, int position) {
                // Name and phone are copied for display only; submit reads the employee id from
                // this same dialog selection, so text and id stay paired.
                tvDutyName.setText(dialogDutyName.getPositionInfo().getEmpName());
                tvDutyPhone.setText(dialogDutyName.getPositionInfo().getMobileNo());
            }
        });

        dialogDutyName.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String txt) {
                // Each text change sends a new query with the dialog's current text, answered
                // under codeDutyNameOne.
                getDutyNames(dialogDutyName.getEtText(),codeDutyNameOne);
            }
        });
    }

    /**
     * 初始化副责任人
     */
    private void initDialogDutyNameTwo(){
        dialogDutyNameTwo = new MySelectDialog(this);
        dialogDutyNameTwo.setSearchShow(true);
        dialogDutyNameTwo.setEtHintText("请输入员工姓名");

        /**
         * 列表点选事件
         */
        dialogDutyNameTwo.setOnItemClickListener(new MySelectDialog.OnItemClickListener<PeopleInfoBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<PeopleInfoBean> data, int position) {
                    tvDutyName1.setText(dialogDutyNameTwo.getPositionInfo().getEmpName());
                    tvDutyPhone1.setText(dialogDutyNameTwo.getPositionInfo().getMobileNo());
            }
        });

        dialogDutyNameTwo.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String txt) {
                getDutyNames(dialogDutyNameTwo.getEtText(),codeDutyNameTwo);
            }
        });

    }

    public void onDutyName() {
        if (StringUtils.isEmpty(projectId)) {
            ToastUtils.show("缺少项目id!");
            return;
        }
        // The first click with no list fetches people and showResult opens the dialog; later
        // clicks reuse the stored list, which may be the result of the last search.
        if(dialogDutyName.getData()==null||dialogDutyName.getData().size()==0){
            getDutyName(codeDutyNameOne);
        }else{
            dialogDutyName.show();
        }
    }

    public void onDutyNameTwo() {
        if (StringUtils.isEmpty(projectId)) {
            ToastUtils.show("缺少项目id!");
            return;
        }
        if(dialogDutyNameTwo.getData()==null||dialogDutyNameTwo.getData().size()==0){
            // Same cache-or-fetch rule as onDutyName, answered under codeDutyNameTwo.
            getDutyName(codeDutyNameTwo);
        }else{
            dialogDutyNameTwo.show();
        }
    }

    public void onAction() {
        submit();
    }

    public void onCancel() {
        // Leaves without sending anything; no draft is kept.
        finish();
    }

    private void submit() {
        // All whitespace is stripped, not just trimmed, so "车 1" becomes "车1" and can pass the
        // length check below.
        String teamName = etTeamName.getText().toString().replaceAll("\\s", "");//车队名
        String shortName = etTeamShortName.getText().toString().replaceAll("\\s", "");//车队短名
        String dutyName = tvDutyName.getText().toString().replaceAll("\\s", "");//车队主责任人
        String dutyPhone = tvDutyPhone.getText().toString().replaceAll("\\s", "");//车队主责任人手机号
        String dutyName2 = tvDutyName1.getText().toString().replaceAll("\\s", "");//车队副责任人
        String dutyPhone2 = tvDutyPhone1.getText().toString().replaceAll("\\s", "");//车队副责任人手机号

        if (StringUtils.isEmpty(projectId)) {
            ToastUtils.show("缺少项目id!");
            return;
        }
        if (StringUtils.isEmpty(teamName)) {
            ToastUtils.show("车队名称不能为空!");
            return;
        }
        if (StringUtils.isEmpty(shortName)) {
            ToastUtils.show("车队简称不能为空!");
            return;
        }

        // Example: "车1" has length 2 and continues; "车队1" has length 3 and is rejected.
        if (shortName.length() != 2) {
            ToastUtils.show("简称必须为一位汉字加一位数字(例:车1)!");
            return;
        }

        // The first character must fall in the listed CJK ideograph ranges; "A1" fails here.
        if (!shortName.substring(0, 1).matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$")) {
            ToastUtils.show("简称第一位必须是文字!");
            return;
        }

        // On a one-character substring this pattern accepts only a single digit 0-9, so "车A"
        // fails.
        if (!shortName.substring(1, 2).matches("[0-9]*")) {
            ToastUtils.show("简称第二位必须是数字!");
            return;
        }

        // Only the primary person is required; the secondary person and both phone numbers are not
        // checked.
        if (StringUtils.isEmpty(dutyName)) {
            ToastUtils.show("主责任人不能为空!");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("vehGroupName", teamName);
        map.put("shortName", shortName);
        // The ids come from the dialogs' selections rather than the text fields; an absent
        // selection sends "".
        map.put("managerId", dialogDutyName.getPositionInfo()==null?"":dialogDutyName.getPositionInfo().getEmployeeId());
        map.put("secondManagerId", dialogDutyNameTwo.getPositionInfo()==null?"":dialogDutyNameTwo.getPositionInfo().getEmployeeId());
        // A successful add comes back through showResult with the tag "codeTeamAdd".
        mPresenter.addCarTeam(map);
    }
}
