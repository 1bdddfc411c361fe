/*
 * Personnel workbench screen that shows an employee summary grid, a row of action shortcuts that
 * depends on the user's permissions, and notice rows. isStart asks the presenter for edit
 * permissions. When that result arrives, it builds the shortcut list, stores the org-edit flag in
 * Storage and requests the driver-license timeout count. Each onResume requests the org summary
 * again, and also the count once permissions are known. All presenter replies come back through
 * showResult(result, tag), which dispatches on the tag string that was passed with each request.
 */
package com.obravik.contacts_module.ui.personnel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.personnel.BottomChoosePersonnelDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.WorkBenchAdapter;
import com.obravik.contacts_module.ui.personnel.adapter.WorkBenchGatherAdapter;
import com.obravik.contacts_module.ui.personnel.inside.utils.InsideRouterUtils;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.EntryNoticeCountBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.WorkBenchModelBean;
import com.obravik.network_library.model.people.CheckEmpEditAuthBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述 -- 工作台
 */
public class WorkbenchInsideFragment extends BaseFragment<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    /**
     * Attaches an empty Bundle; nothing in this fragment reads arguments back.
     */
    public static WorkbenchInsideFragment newInstance() {
        Bundle args = new Bundle();
        WorkbenchInsideFragment fragment = new WorkbenchInsideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView rvListGather;
    LinearLayout linNotice;
    LinearLayout filePerfectLinearLayout;
    TextView tvNoticeCount;
    LinearLayout driverLicenseLinearLayout;
    TextView driverCountTextView;
    RecyclerView rvListModel;

    private WorkBenchGatherAdapter adapterGather;
    private WorkBenchAdapter adapterModel;

    /**
     * Stays true until the first onResume, so only the first summary request shows a loading
     * indicator.
     */
    boolean isFirst = true;
    private BottomChoosePersonnelDialog bottomChoosePersonnelDialog;
    /**
     * Null until the permission reply arrives; it gates both the shortcut list contents and the
     * driver-license count request.
     */
    private CheckEmpEditAuthBean checkEmpEditAuthBean;

    @Override
    public int bindLayout() {
        return R.layout.fragment_workbench;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        rvListGather = findViewById(R.id.rv_list_gather);
        linNotice = findViewById(R.id.lin_notice);
        filePerfectLinearLayout = findViewById(R.id.lin_file_perfect);
        tvNoticeCount = findViewById(R.id.tv_notice_count);
        driverLicenseLinearLayout = findViewById(R.id.driverLicenseLinearLayout);
        driverCountTextView = findViewById(R.id.driverCountTextView);
        rvListModel = findViewById(R.id.rv_list_model);

        // Both notice rows share one handler, which branches on the clicked view's id.
        filePerfectLinearLayout.setOnClickListener(this::onFilePerfect);
        driverLicenseLinearLayout.setOnClickListener(this::onFilePerfect);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        // Notice rows start hidden and are shown only when a count reply says there is something
        // to show.
        filePerfectLinearLayout.setVisibility(View.GONE);
        linNotice.setVisibility(View.GONE);
        // adapterGather is created here, and the summary branch of showResult dereferences it, so
        // summary replies must not arrive before doBusiness.
        initGatherAdapter();
    }

    @Override
    public void isStart() {
        // The reply, tagged CHECK_EMP_EDIT_AUTH_URL, drives shortcut building and the first real
        // notice request.
        mPresenter.checkEmpEditAuth(URLs.CHECK_EMP_EDIT_AUTH_URL);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(requireActivity());
    }

    @Override
    public void showResult(Object result, String tag) {
        if (TextUtils.equals(tag, URLs.GET_ORG_EMP_SUMMARY_URL)) {
            // Raw cast: a summary reply that is not a List throws ClassCastException here.
            List data = (List) result;
            adapterGather.setNewData(data);
        } else if (TextUtils.equals(tag, URLs.GET_UNFINISH_EMP_COUNT_URL)) {
            if (result instanceof EntryNoticeCountBean) {
                EntryNoticeCountBean data = (EntryNoticeCountBean) result;
                // Shows the notice container and file-perfect row, passing "0" as the fallback to
                // StrUtil.getDefaultValue for the count text.
                linNotice.setVisibility(View.VISIBLE);
                filePerfectLinearLayout.setVisibility(View.VISIBLE);
                tvNoticeCount.setText(StrUtil.getDefaultValue(data.getCount(), "0"));
            }
        } else if (TextUtils.equals(tag, URLs.CHECK_EMP_EDIT_AUTH_URL)) {
            if (result instanceof CheckEmpEditAuthBean) {
                checkEmpEditAuthBean = (CheckEmpEditAuthBean) result;
                // Each permission reply builds a fresh shortcut adapter from the new flags.
                initModelAdapter();
                // Stores the org-edit flag in the Storage singleton, where other code can read it.
                Storage.getInstance().setInsidePersonEdit(checkEmpEditAuthBean.isEditOrg());
                // Called here because the onResume call to getNoticeInfo does nothing while
                // checkEmpEditAuthBean is still null.
                getNoticeInfo();
            }
        } else if (TextUtils.equals(tag, "getEmpDriveTimeOutNum")) {
            if (result instanceof SingleStringBean) {
                SingleStringBean bean = (SingleStringBean) result;
                String num = bean.getNum();
                // An empty or "0" count hides the notice container and driver row; for example "3"
                // shows both and sets the text to "3".
                if (TextUtils.isEmpty(num) || TextUtils.equals(num, "0")) {
                    linNotice.setVisibility(View.GONE);
                    driverLicenseLinearLayout.setVisibility(View.GONE);
                } else {
                    linNotice.setVisibility(View.VISIBLE);
                    driverLicenseLinearLayout.setVisibility(View.VISIBLE);

                    driverCountTextView.setText(num);
                }
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    private void initGatherAdapter() {
        adapterGather = new WorkBenchGatherAdapter();
        rvListGather.setAdapter(adapterGather);
        adapterGather.setOnItemClickListener((adapter, view, position) -> {
            // Drops taps that the double-click guard reports as repeats.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Flag "0" opens the active staff list with tag 1, "2" opens pending entry and "3"
            // opens pending leave; any other flag, including "1", does nothing.
            String enableFlag = StrUtil.getDefaultValue(adapterGather.getItem(position).getEnableFlag());
            switch (enableFlag) {
                case "0":
                    ARouter.getInstance().build("/contacts/PeopleOrganizationInsideActivity").withInt("tag", 1)
                            .withString("title", "在职员工").navigation(requireActivity());
                    break;
                case "2":
                    ARouter.getInstance().build("/contacts/waitEntryInsideActivity").navigation(requireActivity());
                    break;
                case "3":
                    ARouter.getInstance().build("/contacts/waitLeaveInsideActivity").navigation(requireActivity());
                    break;
                default:
                    break;
            }
        });
    }

    private void initModelAdapter() {
        adapterModel = new WorkBenchAdapter();
        rvListModel.setAdapter(adapterModel);
        adapterModel.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            WorkBenchModelBean item = adapterModel.getItem(position);
            // These codes are the ones assigned when the shortcut list is built below, so each
            // shortcut maps to one branch.
            String code = StrUtil.getDefaultValue(item.getCode());
            switch (code) {
                case "APPCGJ0133001":
                    InsideRouterUtils.routerEntryInside(requireActivity());
                    break;
                case "APPCGJ0133002":
                    String dimission = UrlPath.getInstance().getDimission();
                    HybridWebViewActivity.start(getActivity(), dimission);
                    break;
                case "APPCGJ0133003":
                    // The dialog is created once and reused; its listener sends mode "2" for
                    // position 0 and "1" for any other position.
                    if (bottomChoosePersonnelDialog == null) {
                        bottomChoosePersonnelDialog = new BottomChoosePersonnelDialog(requireContext());
                        bottomChoosePersonnelDialog.setOnItemClickLister(position1 -> {
                            String mode = position1 == 0 ? "2" : "1";
                            ARouter.getInstance().build("/contacts/personnelTransferActivity").withString("mode", mode)
                                    .navigation(requireActivity());
                        });
                    }
                    bottomChoosePersonnelDialog.show();
                    break;
                case "APPCGJ0133005":
                    ARouter.getInstance().build("/contacts/personnelApprovalActivity").navigation(requireActivity());
                    break;
                default:
                    break;
            }
        });

        // Shortcut order is entry, change org, approval, leave; isEnterJob controls both entry and
        // leave, so a user with only that flag sees two items.
        List<WorkBenchModelBean> modelBeans = new ArrayList<>();

        // With no permission data the adapter is attached but gets no items.
        if (checkEmpEditAuthBean != null) {
            if (checkEmpEditAuthBean.isEnterJob()) {
                modelBeans.add(new WorkBenchModelBean("办理入职", R.mipmap.icon_model_entry_work, "APPCGJ0133001"));
            }
            if (checkEmpEditAuthBean.isChangeOrg()) {
                modelBeans.add(new WorkBenchModelBean("调换组织", R.mipmap.icon_model_relieve_guard, "APPCGJ0133003"));
            }
            if (checkEmpEditAuthBean.isEmpAudit()) {
                modelBeans.add(new WorkBenchModelBean("人事审批", R.mipmap.icon_model_personnel_approval, "APPCGJ0133005"));
            }
            if (checkEmpEditAuthBean.isEnterJob()) {
                modelBeans.add(new WorkBenchModelBean("办理离职", R.mipmap.icon_model_dimission, "APPCGJ0133002"));
            }
            adapterModel.setNewData(modelBeans);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getNoticeInfo();
        // Passes true only on the first resume, then clears the flag so later refreshes run
        // without the loading indicator.
        getOrgEmpSummary(isFirst);
        if (isFirst) {
            isFirst = false;
        }
    }

    private void getNoticeInfo() {
        // The request is made only once permissions are known and isFinishEmp is true; its literal
        // tag must match the one tested in showResult.
        if (checkEmpEditAuthBean != null && checkEmpEditAuthBean.isFinishEmp()) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            mPresenter.getEmpDriveTimeOutNum("getEmpDriveTimeOutNum");
        }
    }

    /**
     * 获取部门信息
     *
     * @param loading 是否显示 loading
     */
    private void getOrgEmpSummary(boolean loading) {
        // The URL constant is passed as the tag, so showResult can route the reply to the summary
        // adapter.
        mPresenter.getOrgEmpSummary(loading, URLs.GET_ORG_EMP_SUMMARY_URL);
    }

    public void onFilePerfect(View view) {
        // Ignores taps that the double-click guard treats as repeats.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            int id = view.getId();
            if (id == R.id.lin_file_perfect) {
                ARouter.getInstance().build("/contacts/filePerfectInsideActivity").navigation(requireActivity());
            } else if (id == R.id.driverLicenseLinearLayout) {
                // A new helper is made per tap, and its isEdit value decides whether the reminder
                // list opens in edit mode.
                PersonnelRouterHelper personnelRouterHelper = new PersonnelRouterHelper();
                InsideRouterUtils.routerDriverLicenseRemindListInside(requireActivity(), personnelRouterHelper.isEdit());
            }
        }
    }
}
