/*
 * Android screen that creates a vehicle team under a project, with a required primary and an
 * optional secondary responsible person. isStart builds three selection dialogs and requests the
 * project list. The presenter answers through showResult(result, tag), where the tag sends the
 * data to the project dialog, to one of the two people dialogs, or to the success branch. Picking
 * a project empties both people dialogs and their fields, so people are fetched again for the new
 * project. onSubmit checks the form locally, then sends the add request built from the dialogs'
 * selected items.
 */
package com.obravik.home_module.ui.fastadd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.fastadd.presenter.FastAddPresenter;
import com.obravik.home_module.ui.fastadd.presenter.IFastAddContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleProjectBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：快速新增
 */
@Route(path = "/home/fastAddCarTeamActivity")
public class FastAddCarTeamActivity extends BaseMvpActivity<IFastAddContract.Presenter> implements IFastAddContract.View {

    /**
     * Set when the project row is tapped while no projects are loaded, so that the next project
     * result opens the dialog; the automatic load from isStart leaves it false and only
     * preselects.
     */
    private boolean isClickProject;
    /**
     * The selected entry of each people dialog supplies managerId and secondManagerId on submit.
     */
    private MySelectDialog<PeopleInfoBean> dialogDutyName;
    private MySelectDialog<PeopleInfoBean> dialogDutyNameTwo;
    private MySelectDialog<PeopleProjectBean> dialogProject;

    TextView tvProject;
    EditText etName;
    EditText etShortName;
    TextView tvDutyName;
    TextView tvDutyPhone;
    TextView tvDutyNameTwo;
    TextView tvDutyPhoneTwo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_add_car_team;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The row listeners call methods that use the dialogs created in isStart.
     */
    @Override
    public void initEventAndData() {
        tvProject = (TextView) findViewById(R.id.tv_project);
        etName = (EditText) findViewById(R.id.et_name);
        etShortName = (EditText) findViewById(R.id.et_short_name);
        tvDutyName = (TextView) findViewById(R.id.tv_duty_name);
        tvDutyPhone = (TextView) findViewById(R.id.tv_duty_phone);
        tvDutyNameTwo = (TextView) findViewById(R.id.tv_duty_name_two);
        tvDutyPhoneTwo = (TextView) findViewById(R.id.tv_duty_phone_two);
        findViewById(R.id.lin_project).setOnClickListener(view -> onProject());
        findViewById(R.id.lin_duty_name).setOnClickListener(view -> onDutyName());
        findViewById(R.id.lin_duty_name_two).setOnClickListener(view -> onDutyNameTwo());
        findViewById(R.id.btn_submit).setOnClickListener(view -> onSubmit());
    }

    @Override
    public void isStart() {
        // The dialogs are created before getProject so the project response has a dialog to fill.
        initDialogProject();
        initDialogDutyName();
        initDialogDutyNameTwo();
        getProject();
    }

    @Override
    public IFastAddContract.Presenter initPresenter() {
        return new FastAddPresenter();
    }

    private void initDialogProject() {
        dialogProject = new MySelectDialog<>(this);
        dialogProject.setOnItemClickListener(new MySelectDialog.OnItemClickListener<PeopleProjectBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<PeopleProjectBean> data, int position) {
                // Emptying both people lists makes the next tap on a person row fetch people for
                // this project, and clearing the texts makes submit reject the form until a
                // primary person is picked again.
                tvProject.setText(dialogProject.getPositionInfo().getProjectName());
                dialogDutyName.setData(new ArrayList<>());
                dialogDutyNameTwo.setData(new ArrayList<>());
                tvDutyName.setText("");
                tvDutyPhone.setText("");
                tvDutyNameTwo.setText("");
                tvDutyPhoneTwo.setText("");
            }
        });
    }

    private void initDialogDutyName() {
        dialogDutyName = new MySelectDialog<>(this);
        // With search shown, typing calls getPeopleLists with the same tag, so results land in the
        // people_first branch of showResult.
        dialogDutyName.setSearchShow(true);
        dialogDutyName.setEtHintText("请输入员工姓名");
        dialogDutyName.setOnItemClickListener(new MySelectDialog.OnItemClickListener<PeopleInfoBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<PeopleInfoBean> data, int position) {
                tvDutyName.setText(dialogDutyName.getPositionInfo().getEmpName());
                tvDutyPhone.setText(dialogDutyName.getPositionInfo().getMobileNo());
            }
        });
        dialogDutyName.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String editTextContent) {
                // Sends the dialog's current text instead of the callback argument.
                getPeopleLists("people_first", dialogDutyName.getEtText());
            }
        });
    }

    private void initDialogDutyNameTwo() {
        dialogDutyNameTwo = new MySelectDialog<>(this);
        dialogDutyNameTwo.setSearchShow(true);
        dialogDutyNameTwo.setEtHintText("请输入员工姓名");
        dialogDutyNameTwo.setOnItemClickListener(new MySelectDialog.OnItemClickListener<PeopleInfoBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<PeopleInfoBean> data, int position) {
                tvDutyNameTwo.setText(dialogDutyNameTwo.getPositionInfo().getEmpName());
                tvDutyPhoneTwo.setText(dialogDutyNameTwo.getPositionInfo().getMobileNo());
            }
        });
        dialogDutyNameTwo.setOnSearchListener(new MySelectDialog.OnSearchListener() {
            @Override
            public void onTextChanged(String editTextContent) {
                getPeopleLists("people_two", dialogDutyNameTwo.getEtText());
            }
        });
    }

    public void onProject() {
        // Empty data means the first load gave nothing usable, so it loads again and lets the
        // result open the dialog.
        if (dialogProject.getData().size() == 0) {
            isClickProject = true;
            getProject();
        } else {
            dialogProject.show();
        }
    }

    public void onDutyName() {
        // The people query reads projectId from the project dialog's selection, so the filled
        // project text is used as a sign that one exists.
        if (StringUtils.isEmpty(tvProject.getText().toString())) {
            ToastUtils.show("请先选择所属项目!");
            return;
        }
        // With no list loaded, it fetches using the current search text, and showResult opens the
        // dialog only if people came back.
        if (dialogDutyName.getData().size() == 0) {
            getPeopleList("people_first", dialogDutyName.getEtText());
        } else {
            dialogDutyName.show();
        }
    }

    public void onDutyNameTwo() {
        if (StringUtils.isEmpty(tvProject.getText().toString())) {
            ToastUtils.show("请先选择所属项目!");
            return;
        }
        if (dialogDutyNameTwo.getData().size() == 0) {
            getPeopleList("people_two", dialogDutyNameTwo.getEtText());
        } else {
            dialogDutyNameTwo.show();
        }
    }

    public void onSubmit() {
        // Spaces are removed before checking, so "车 1" becomes "车1" and passes the length rule.
        String projectStr = tvProject.getText().toString().replace(" ", "");
        String nameStr = etName.getText().toString().replace(" ", "");
        String shortNameStr = etShortName.getText().toString().replace(" ", "");
        String dutyNameStr = tvDutyName.getText().toString().replace(" ", "");
        String dutyPhoneStr = tvDutyPhone.getText().toString().replace(" ", "");
        String dutyNameTwoStr = tvDutyNameTwo.getText().toString().replace(" ", "");
        String dutyPhoneTwoStr = tvDutyPhoneTwo.getText().toString().replace(" ", "");

        if (StringUtils.isEmpty(projectStr)) {
            ToastUtils.show("所属项目不能为空!");
            return;
        }
        if (StringUtils.isEmpty(nameStr)) {
            ToastUtils.show("车队名称不能为空!");
            return;
        }
        if (StringUtils.isEmpty(shortNameStr)) {
            ToastUtils.show("车队简称不能为空!");
            return;
        }
        // Exactly two characters are required: "车1" passes, while "车12" and "车" stop here.
        if (shortNameStr.length() != 2) {
            ToastUtils.show("简称必须为一位汉字加一位数字(例:车1)!");
            return;
        }
        // The first character must fall in the listed CJK ranges, so "A1" is rejected.
        if (!shortNameStr.substring(0, 1).matches("^[\\u4E00-\\u9FA5\\uF900-\\uFA2D]+$")) {
            ToastUtils.show("简称第一位必须是文字!");
            return;
        }
        // Because the substring is one character long, "[0-9]*" accepts only an ASCII digit here;
        // "车A" fails.
        if (!shortNameStr.substring(1, 2).matches("[0-9]*")) {
            ToastUtils.show("简称第二位必须是数字!");
            return;
        }
        // Only the primary person is required; the secondary one is sent as an empty id when
        // nothing is selected.
        if (StringUtils.isEmpty(dutyNameStr)) {
            ToastUtils.show("主责任人不能为空!");
            return;
        }
        HttpParams httpParams = new HttpParams(URLs.TEAM_ADD);
        httpParams.put("projectId", dialogProject.getPositionInfo().getProjectId());
        httpParams.put("vehGroupName", nameStr);
        httpParams.put("shortName", shortNameStr);
        // With no selected item, an empty string is sent instead of an id.
        httpParams.put("managerId", dialogDutyName.getPositionInfo() == null ? "" : dialogDutyName.getPositionInfo().getEmployeeId());
        httpParams.put("secondManagerId", dialogDutyNameTwo.getPositionInfo() == null ? "" : dialogDutyNameTwo.getPositionInfo().getEmployeeId());
        // Success comes back through the FastAddPresenter.codeTeamAdd branch of showResult.
        mPresenter.addCarTeam(httpParams);
    }

    private void getProject() {
        HttpParams httpParams = new HttpParams(URLs.PEOPLE_PROJECT_INFO);
        mPresenter.peopleQueryProject(httpParams);
    }

    /**
     * Used when a person row is tapped. It has the same parameters as getPeopleLists but calls
     * queryPeopleList, and passes workStatus 0.
     */
    private void getPeopleList(String tag, String empName) {
        HttpParams httpParams = new HttpParams(URLs.PEOPLE_INFO);
        httpParams.put("projectId", dialogProject.getPositionInfo().getProjectId());
        httpParams.put("workStatus", 0);
        httpParams.put("empName", empName);
        mPresenter.queryPeopleList(httpParams, tag);
    }

    /**
     * Used by the search listeners while a dialog is open, and calls queryPeopleLists.
     */
    private void getPeopleLists(String tag, String empName) {
        HttpParams httpParams = new HttpParams(URLs.PEOPLE_INFO);
        httpParams.put("projectId", dialogProject.getPositionInfo().getProjectId());
        httpParams.put("workStatus", 0);
        httpParams.put("empName", empName);
        mPresenter.queryPeopleLists(httpParams, tag);
    }

    /**
     * Results without a tag and error messages get no handling on this screen.
     */
    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showResult(Object result, String tag) {
        // The tag chooses which widget receives the result, so each request must use the tag of
        // its matching branch.
        if (FastAddPresenter.codeUserProject.equals(tag)) {
            List<PeopleProjectBean> projectList = (List<PeopleProjectBean>) result;
            // When no projects are returned, the dialog keeps its old data and isClickProject
            // keeps its value.
            if (projectList == null || projectList.size() == 0) {
                ToastUtils.show("当前未分配项目!");
                return;
            }
            // setData clears the selection, so a project the user already picked is selected again.
            String projectId = dialogProject.getPositionInfo() != null ? dialogProject.getPositionInfo().getProjectId() : Storage.getInstance().getProjectInfo().getProjectId();
            // The new list replaces the old one before the dialog is shown, so the dialog opens
            // with fresh data.
            dialogProject.setData(projectList);
            if (isClickProject) {
                dialogProject.show();
            }
            // Preselects the picked project, else the one stored in Storage. The text is filled only
            // when still empty, so a project the user picked is not overwritten.
            for (int i = 0; i < projectList.size(); i++) {
                // For example, if projectId is "P2" and it sits at index 1, position 1 is selected
                // and its name is filled in when the field is empty; with no match, nothing is
                // selected and the text stays as it was.
                if (projectList.get(i).getProjectId().equals(projectId)) {
                    dialogProject.setSelectPosition(i);
                    if (tvProject.getText().toString().equals("")) {
                        tvProject.setText(projectList.get(i).getProjectName());
                    }
                }
            }
            // Reset here so later automatic loads do not pop up the dialog.
            isClickProject = false;
        } else if ("people_first".equals(tag)) {
            List<PeopleInfoBean> peopleLists = (List<PeopleInfoBean>) result;
            // The list is replaced even when empty, so the next tap on the row finds no data and
            // queries again.
            dialogDutyName.setData(peopleLists);
            if (peopleLists == null || peopleLists.size() == 0) {
                ToastUtils.show("未获取到责任人!");
                return;
            }
            // Search results arrive while the dialog is already open, so it is shown only when
            // closed.
            if (!dialogDutyName.isShowing()) {
                dialogDutyName.show();
            }
        } else if ("people_two".equals(tag)) {
            List<PeopleInfoBean> peopleLists = (List<PeopleInfoBean>) result;
            // Mirrors the primary branch for the secondary person's dialog.
            dialogDutyNameTwo.setData(peopleLists);
            if (peopleLists == null || peopleLists.size() == 0) {
                ToastUtils.show("未获取到次责任人!");
                return;
            }
            if (!dialogDutyNameTwo.isShowing()) {
                dialogDutyNameTwo.show();
            }
        } else if (FastAddPresenter.codeTeamAdd.equals(tag)) {
            ToastUtils.show("车队新增成功!");
            // The screen closes only after the server confirms the add.
            finish();
        }
    }
}
