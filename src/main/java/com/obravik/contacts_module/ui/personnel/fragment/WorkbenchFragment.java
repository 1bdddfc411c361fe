/*
 * Workbench screen that shows counts per employee status, a notice count row, and shortcut entries
 * for modules the logged-in user holds permission codes for. Each onResume requests the status
 * summary, with a loading dialog only the first time, and, when permitted, the notice count;
 * results return through showResult keyed by a code string and fill the status adapter or the
 * count text. Item taps route to ARouter paths chosen by enableFlag or permission code, each
 * guarded by NoDoubleClickUtils. The shortcut list is built once in doBusiness from the stored
 * login permission codes.
 */
package com.obravik.contacts_module.ui.personnel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.WorkBenchAdapter;
import com.obravik.contacts_module.ui.personnel.adapter.WorkBenchGatherAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.EntryNoticeCountBean;
import com.obravik.network_library.model.WorkBenchModelBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 工作台
 */
public class WorkbenchFragment extends BaseFragment<IPersonnelContract.Presenter>
        implements IPersonnelContract.View {

    /**
     * View references stay null until initView binds them.
     */
    RecyclerView rvListGather;
    LinearLayout linNotice;
    TextView tvNoticeCount;
    RecyclerView rvListModel;
    private WorkBenchGatherAdapter adapterGather;
    private WorkBenchAdapter adapterModel;
    /**
     * True until the first onResume; passed as showDialog so only the first summary request shows
     * a loading dialog.
     */
    boolean isFirst = true;

    public static WorkbenchFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkbenchFragment fragment = new WorkbenchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_workbench;
    }

    @Override
    public void doBusiness() {
        // Starts hidden; getNoticeInfo shows it only when the permission check passes.
        linNotice.setVisibility(View.GONE);
        initGatherAdapter();
        initModelAdapter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // presenter is created.
        return new PersonnelPresenter(requireActivity());
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        rvListGather = findViewById(R.id.rv_list_gather);
        linNotice = findViewById(R.id.lin_notice);
        tvNoticeCount = findViewById(R.id.tv_notice_count);
        rvListModel = findViewById(R.id.rv_list_model);
        findViewById(R.id.lin_file_perfect).setOnClickListener(v -> onFilePerfect());
    }

    /**
     * 档案完善
     */
    public void onFilePerfect() {
        // Drops rapid repeat taps so the target screen opens once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        ARouter.getInstance().build("/contacts/filePerfectActivity")
                .navigation(requireActivity());

    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume sends true, later resumes false; the summary is refreshed on every resume.
        getEmployeeSummary(isFirst);
        if (isFirst) {
            isFirst = false;
        }
        // Permission is rechecked on each resume, so the notice row can appear or hide as stored
        // permissions change.
        getNoticeInfo();
    }

    /**
     * 获取各种类型员工计数
     */
    private void getEmployeeSummary(boolean showDialog) {
        HttpParams params = new HttpParams(URLs.EMPLOYEE_SUMMARY);
        // Same selectAll and isPersonnel values as the notice count request.
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        mPresenter.getEmployeeSummary(params, showDialog);
    }

    /**
     * 获取待通知信息件数
     */
    private void getNoticeInfo() {
        // Without this permission code the row is hidden and no count request is sent, so
        // tvNoticeCount keeps its previous text.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0133006")) {
            linNotice.setVisibility(View.VISIBLE);
            HttpParams params = new HttpParams(URLs.ENTRY_IMPERFECT_EMP_COUNT);
            // The count is requested for a single enableFlag value, "0".
            List<String> enableFlagList = new ArrayList<>();
            enableFlagList.add("0");
            params.put("enableFlagList",enableFlagList);
            params.put("selectAll", false);
            params.put("isPersonnel", true);
            mPresenter.getImperfectEmpCount(params);
        } else {
            linNotice.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化各种类型员工计数
     */
    private void initGatherAdapter() {
        adapterGather = new WorkBenchGatherAdapter();
        rvListGather.setAdapter(adapterGather);
        adapterGather.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // A switch on a null String throws NullPointerException, so the flag passes through
            // StrUtil.getDefaultValue first.
            String enableFlag = StrUtil.getDefaultValue(adapterGather.getItem(position).getEnableFlag());
            // Flags 0, 2 and 3 open their own screens; any other flag, such as 1, does nothing on
            // tap.
            switch (enableFlag) {
                case "0":
                    ARouter.getInstance()
                            .build("/contacts/peopleOrganizationActivity")
                            .withInt("tag", 1)
                            .withString("title", "在职员工")
                            .navigation(requireActivity());
                    break;
                case "2":
                    ARouter.getInstance()
                            .build("/contacts/waitEntryOutsideActivity")
                            .navigation(requireActivity());
                    break;
                case "3":
                    ARouter.getInstance()
                            .build("/contacts/waitLeaveOutsideActivity")
                            .navigation(requireActivity());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 初始化各模块入口
     */
    private void initModelAdapter() {
        adapterModel = new WorkBenchAdapter();
        rvListModel.setAdapter(adapterModel);
        adapterModel.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // Codes come from the list built below, which only holds these three, so the default
            // branch is not reached for them.
            String enableFlag = adapterModel.getItem(position).getCode();
            switch (enableFlag) {
                case "APPCGJ0133001":
                    ARouter.getInstance()
                            .build("/contacts/entryWorkOutsideActivity")
                            .navigation(requireActivity());
                    break;
                case "APPCGJ0133002":
                    ARouter.getInstance()
                            .build("/contacts/leaveWorkActivity")
                            .navigation(requireActivity());
                    break;
                case "APPCGJ0133003":
                    ARouter.getInstance()
                            .build("/contacts/relieveGuardActivity")
                            .navigation(requireActivity());
                    break;
                default:
                    break;
            }
        });
        // Entries follow the order of codes in the stored login info; a repeated code adds a
        // repeated entry, and a missing login or code list gives an empty grid.
        List<WorkBenchModelBean> list = new ArrayList<>();
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null && loginBean.getPermissionCodeList() != null) {
            for (String permissionCode : loginBean.getPermissionCodeList()) {
                switch (permissionCode) {
                    case "APPCGJ0133001":
                        list.add(new WorkBenchModelBean("办理入职", R.mipmap.icon_model_entry_work, permissionCode));
                        break;
                    case "APPCGJ0133002":
                        list.add(new WorkBenchModelBean("办理离职", R.mipmap.icon_model_dimission, permissionCode));
                        break;
                    case "APPCGJ0133003":
                        list.add(new WorkBenchModelBean("调换组织", R.mipmap.icon_model_relieve_guard, permissionCode));
                        break;
                    default:
                        break;
                }
            }
        }
        adapterModel.setNewData(list);
    }

    @Override
    public void showResult(Object result, String code) {
        // Summary results replace the status list wholesale.
        if (TextUtils.equals("codeEmployeeSummary", code)) {
            List datas = (List) result;
            adapterGather.setNewData(datas);
        } else if (TextUtils.equals("codeImperfectEmpCount", code)) {
            EntryNoticeCountBean noticeCountBean = (EntryNoticeCountBean) result;
            // A null result or empty count shows "0".
            tvNoticeCount.setText(noticeCountBean != null && !StringUtils.isEmpty(noticeCountBean.getCount()) ?
                    noticeCountBean.getCount() : "0");
        }
    }
}
