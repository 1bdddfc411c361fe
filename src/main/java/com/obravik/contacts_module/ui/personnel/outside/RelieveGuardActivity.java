/*
 * Moves one employee into another organization. On start it requests the organization tree with
 * employee counts, converts the nested reply into TreeItem nodes and shows them in a list; the
 * adapter's last-click callback records the target organization. The employee arrives through an
 * EventBus event with code -1156, either as a TreeItem or as an EmployeeListBean, and tapping the
 * name opens the organization people page with tag 2. Submit requires both an employee and a
 * target, posts the transfer, and on success broadcasts -1157 and closes.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.people.adapters.OrganizationWithoutPeopleAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.people.EmployeeListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 调换组织
 */
@Route(path = "/contacts/relieveGuardActivity")
public class RelieveGuardActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    TextView tvName;
    TextView tvCarNum;
    TextView tvOldCompany;
    RecyclerView rvList;
    private OrganizationWithoutPeopleAdapter adapter;//组织架构
    /**
     * Deepest level of a node whose child list is non-null, found while building the tree; the
     * adapter receives this value plus 2.
     */
    private int levelPeople = 0;
    /**
     * beanPeople and beanPeople1 are the two possible employee sources; relieveGuard sets one and
     * nulls the other.
     */
    private TreeItem beanPeople; //传过来的人员
    private EmployeeListBean beanPeople1; //传过来的人员
    /**
     * Only the adapter's last-click callback sets this; onSubmit refuses to send while it is null.
     */
    private TreeItem beanOrg;//选择的转入组织

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relieve_guard;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registration lets relieveGuard receive events; onDestroy unregisters it.
        EventBusUtils.register(this);
        tvName = findViewById(R.id.tv_name);
        tvCarNum = findViewById(R.id.tv_car_num);
        tvOldCompany = findViewById(R.id.tv_old_company);
        rvList = findViewById(R.id.rv_list);
        tvName.setOnClickListener(view -> onName());
        findViewById(R.id.tv_submit).setOnClickListener(view -> onSubmit());
    }


    @Override
    public void isStart() {
        getOrgEmpCountList();
    }

    private void getOrgEmpCountList() {
        HttpParams params = new HttpParams(URLs.ORG_EMP_COUNT_LIST);
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        params.put("showUnOrg", "1");//是否包含未分配组织
        mPresenter.getOrgEmpCountList(params);
    }

    /**
     * 调入组织结构
     *
     * @param outOrgList
     */
    private void initAdapter(List<MultiItemEntity> outOrgList, int outLevel) {
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every tree reply, but beanOrg is not cleared, so an earlier
        // choice stays valid after a rebuild.
        adapter = new OrganizationWithoutPeopleAdapter(this, outLevel);
        rvList.setAdapter(adapter);
        adapter.setNewData(outOrgList);

        adapter.setOnLastClickListener(new OrganizationWithoutPeopleAdapter.OnLastClickListener() {
            @Override
            public void onClick(TreeItem item) {
                // No check is made on the item; the most recent click wins.
                beanOrg = item;
            }
        });
    }

    public void onName() {
        //调换组织
        ARouter.getInstance()
                .build("/contacts/peopleOrganizationActivity")
                .withInt("tag", 2)
                .withString("title", "调换组织")
                .navigation(this);
    }

    public void onSubmit() {
        // Either employee source is enough to pass this check.
        if (beanPeople == null && beanPeople1 == null) {
            ToastUtils.show("请选择人员");
            return;
        }
        if (beanOrg == null) {
            ToastUtils.show("请选择转入组织");
            return;
        }
        employeeTransfer();
    }

    /**
     * onSubmit has already checked beanOrg, so beanOrg.getOrgId() is not reached with a null
     * target.
     */
    private void employeeTransfer() {
        HttpParams params = new HttpParams(URLs.EMPLOYEE_TRANSFER);
        // Each event branch clears the other field, so at most one selection is set.
        if (beanPeople != null) {
            // A TreeItem carries the employee inside getEmpBean(), while an EmployeeListBean holds
            // the id directly.
            params.put("employeeId", beanPeople.getEmpBean().getId());
        } else {
            if (beanPeople1 != null) {
                params.put("employeeId", beanPeople1.getId());
            }
        }
        params.put("orgId", beanOrg.getOrgId());
        mPresenter.employeeTransfer(params);
    }

    @Subscribe
    public void relieveGuard(AnyEventType anyEventType) {
        // Events with any other code are ignored.
        if (anyEventType.getEventCode() == -1156) {
            if (anyEventType.getAnyData() instanceof TreeItem) {
                beanPeople = (TreeItem) anyEventType.getAnyData();
                beanPeople1 = null;
                if (beanPeople == null) {
                    tvName.setText("");
                    tvCarNum.setText("");
                    tvOldCompany.setText("");
                    return;
                }
                tvName.setText(beanPeople.getEmpBean().getRealName());
                tvCarNum.setText(beanPeople.getEmpBean().getWorkNo());
                tvOldCompany.setText(beanPeople.getEmpBean().getOrgName());
            } else {
                // A null payload fails the instanceof test and lands here; casting null succeeds,
                // so the check below clears the three fields. A payload of any other type throws
                // ClassCastException.
                beanPeople1 = (EmployeeListBean) anyEventType.getAnyData();
                beanPeople = null;
                if (beanPeople1 == null) {
                    tvName.setText("");
                    tvCarNum.setText("");
                    tvOldCompany.setText("");
                    return;
                }
                tvName.setText(beanPeople1.getRealName());
                tvCarNum.setText(beanPeople1.getWorkNo());
                tvOldCompany.setText(beanPeople1.getOrgName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further -1156 events from writing to views after the screen is gone.
        EventBusUtils.unregister(this);
    }

    @Override
    public void showError(String code) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {
        if ("codeOrgEmpCountList".equals(code)) {
            List<OrgEmpCountListBean> dataList = (List<OrgEmpCountListBean>) result;
            // A null list leaves no tree; the old rows are cleared only if an adapter already
            // exists.
            if (dataList == null) {
                if (adapter != null) {
                    adapter.setNewData(null);
                }
                return;
            }
            // Reset before each rebuild so the depth from an earlier reply does not carry over.
            levelPeople = 0;
            List<MultiItemEntity> outOrgList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                OrgEmpCountListBean bean = dataList.get(i);
                TreeItem treeItem = new TreeItem();
                treeItem.setLevel(0);
                treeItem.setOrgId(bean.getId());
                treeItem.setOrgName(bean.getOrgName());
                treeItem.setEmpSum(bean.getEmpSum());
                treeItem.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                // Each root pushes the depth to at least 1, even when it has no children.
                levelPeople = Math.max(levelPeople, 0 + 1);
                treeChild(bean.getChildList(), treeItem, 0 + 1);
                outOrgList.add(treeItem);
            }
            // Example: roots with children whose child lists are null give levelPeople 1 and
            // outLevel 3. An empty reply gives levelPeople 0 and outLevel 2.
            initAdapter(outOrgList, levelPeople + 2);
        } else if ("codeEmployeeTransfer".equals(code)) {
            ToastUtils.show("提交成功");
            // WaitEntryOutsideActivity listens for -1157 and reloads its list from page 1.
            EventBusUtils.post(-1157, "");
            finish();
        }
    }

    /**
     * Builds the tree depth first, keeping the server's order, and attaches each node under its
     * parent before returning.
     */
    private void treeChild(List<OrgEmpCountListBean> dataList, TreeItem treeItem, int level) {
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                OrgEmpCountListBean bean = dataList.get(i);
                TreeItem isChilds = new TreeItem();
                isChilds.setLevel(level);
                isChilds.setOrgId(bean.getId());
                isChilds.setOrgName(bean.getOrgName());
                isChilds.setEmpSum(bean.getEmpSum());
                // An empty child list gives hasNext false, but it is still non-null, so the branch
                // below runs. The recursion then adds nothing, yet levelPeople still rises to this
                // level.
                isChilds.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                if (bean.getChildList() != null) {
                    treeChild(bean.getChildList(), isChilds, level + 1);
                    levelPeople = Math.max(levelPeople, level);
                }
                treeItem.addSubItem(isChilds);
            }
        }
    }
}
