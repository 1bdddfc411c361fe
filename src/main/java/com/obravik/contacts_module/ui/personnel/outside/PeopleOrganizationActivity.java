/*
 * Shows an organization tree of departments with their employees, and a paged keyword search over
 * employees that replaces the tree while the input holds text. Each request is built here as
 * HttpParams and handed to the presenter, and results come back through showResult, which picks
 * tree building or list paging by the api name string. The page number and the isRefresh flag are
 * shared by refresh, load-more, text changes, results and errors, so each request path resets them
 * before asking for data. Tapping an employee either opens that person's archive or posts the pick
 * on the event bus and closes the screen, depending on tag.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.adapters.OrganizationShowAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.PersonnelPeopleSearchAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.OrgEmpListBean;

import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/contacts/peopleOrganizationActivity")
public class PeopleOrganizationActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    AutoToolbar toolbar;
    EditText etInput;
    LinearLayout linInputClean;
    SwipeRefreshLayout refreshLayout;
    RecyclerView rvListPeo;
    private PersonnelPeopleSearchAdapter adapterPeo;
    RecyclerView rvListOrg;
    private OrganizationShowAdapter adapterOrg;

    /**
     * One-based page index sent as "current"; refresh and new search text reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int mPage = 1;
    /**
     * Page size sent as "rowCount", and also the threshold in setData: a page shorter than this
     * marks the end of data.
     */
    private int mSize = 20;
    /**
     * True when the next employee result should replace the list rather than append to it;
     * showError also reads it to tell a failed refresh from a failed page.
     */
    private boolean isRefresh = true;
    /**
     * Deepest organization level met while building the tree, recomputed on each tree result and
     * passed to the tree adapter with 2 added.
     */
    private int levelPeople = 0;

    @Autowired(name = "title")
    String title;  //标题
    @Autowired(name = "tag")
    int tag; //标签 1:查看人员档案 2:选择人员并返回

    private PersonnelRouterHelper personnelRouterHelper;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_organization;
    }

    @Override
    public void initEventAndData() {
        // Registered first so that refresh events can arrive; onDestroy undoes this.
        EventBusUtils.register(this);
        // Injection must run before title and tag are read below, or they keep their defaults.
        ARouter.getInstance().inject(this);
        initViews();
        personnelRouterHelper = new PersonnelRouterHelper();
        TextView tvContent = toolbar.findViewById(R.id.title_content);
        tvContent.setText(StrUtil.getDefaultValue(title));
        // The people adapter must exist before initRefresh, which attaches the load-more listener
        // to it.
        initAdapterPeo();
        initRefresh();
        initSearch();
    }

    @Override
    public void isStart() {
        getOrgEmpList();
    }

    private void initViews() {
        toolbar = findViewById(R.id.auto_toolbar);
        etInput = findViewById(R.id.et_input);
        linInputClean = findViewById(R.id.lin_input_clean);
        refreshLayout = findViewById(R.id.swipe_layout);
        rvListPeo = findViewById(R.id.rv_list_peo);
        rvListOrg = findViewById(R.id.rv_list_org);
        /*清空*/
        linInputClean.setOnClickListener(v -> onInputClean());
        /*搜索*/
        findViewById(R.id.lin_search).setOnClickListener(v -> onSearch());
    }

    private void initSearch() {
        etInput.addTextChangedListener(new TextWatcher() {//监听输入框的内容改变

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the organization tree and hides the search list; any other text
                // hides the tree and starts a fresh page-1 search, so a query is sent on every
                // edit.
                if (s.toString().equals("")) {
                    linInputClean.setVisibility(View.GONE);
                    rvListPeo.setVisibility(View.GONE);
                    rvListOrg.setVisibility(View.VISIBLE);
                } else {
                    linInputClean.setVisibility(View.VISIBLE);
                    rvListPeo.setVisibility(View.VISIBLE);
                    rvListOrg.setVisibility(View.GONE);
                    mPage = 1;
                    isRefresh = true;
                    getEmployeeLists();
                }
            }
        });

    }

    /*搜索功能*/
    public void onSearch() {
        Bundle bundle = new Bundle();
    }

    /*清除搜索条件*/
    public void onInputClean() {
        // Setting empty text goes through the watcher above, which swaps back to the tree without
        // a request.
        etInput.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType event) {
        // Only event code -1157 triggers a reload of both the employee list from page 1 and the
        // organization tree.
        if (event.getEventCode() == -1157) {
            isRefresh = true;
            mPage = 1;
            getEmployeeList();
            getOrgEmpList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Builds the same parameters as getEmployeeList but sends them through the presenter's
     * getEmployeeLists; the text watcher uses this one, while refresh, load-more and the event
     * handler use the other.
     */
    private void getEmployeeLists() {
        List<String> enableFlag = new ArrayList<>();
        // Both employee requests and the tree request filter by the same two enable flags, "0" and
        // "3".
        enableFlag.add("0");
        enableFlag.add("3");
        HttpParams httpParams = new HttpParams(URLs.EMPLOYEE_LIST);
        httpParams.put("enableFlagList", enableFlag);
        httpParams.put("keywords", etInput.getText().toString());
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        mPresenter.getEmployeeLists(httpParams);
    }

    private void getEmployeeList() {
        List<String> enableFlag = new ArrayList<>();
        enableFlag.add("0");
        enableFlag.add("3");
        HttpParams httpParams = new HttpParams(URLs.EMPLOYEE_LIST);
        httpParams.put("enableFlagList", enableFlag);
        httpParams.put("keywords", etInput.getText().toString());
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        mPresenter.getEmployeeList(httpParams);
    }

    /**
     * Requests the whole tree with no keyword or paging, so the tree is always rebuilt in full.
     */
    private void getOrgEmpList() {
        List<String> enableFlag = new ArrayList<>();
        enableFlag.add("0");
        enableFlag.add("3");
        HttpParams httpParams = new HttpParams(URLs.ORG_EMP_LIST);
        httpParams.put("enableFlagList", enableFlag);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        mPresenter.getOrgEmpList(httpParams);
    }

    /**
     * Called on each tree result and creates a new adapter each time, replacing the previous one;
     * levelF is the depth value computed in showResult.
     */
    private void initAdapterOrg(List<MultiItemEntity> mData, int levelF) {
        rvListOrg.setFocusable(false);
        rvListOrg.setLayoutManager(new LinearLayoutManager(this));
        adapterOrg = new OrganizationShowAdapter(levelF);
        rvListOrg.setAdapter(adapterOrg);
        adapterOrg.setNewData(mData);
        adapterOrg.setOnLastClickListener(data -> {
            // In view mode the employee id stays empty when the clicked node has no employee bean,
            // and typeTag is 1 when the helper reports edit rights, otherwise 2.
            if (tag == 1) {
                String id = "";
                if (data.getEmpBean() != null) id = data.getEmpBean().getId();
                ARouter.getInstance().build("/contacts/personnelArchivesOutSideActivity")
                        .withString("employeeId", id)
                        .withInt("typeTag", personnelRouterHelper.isEdit() ? 1 : 2)
                        .navigation(this);
            } else if (tag == 2) {
                // In select mode the whole tree node is posted, not the bare employee; any tag
                // other than 1 or 2 makes the click do nothing.
                EventBusUtils.post(-1156, data);
                finish();
            }

        });
    }

    /**
     * Adds one node per organization at the given level, then its employees one level deeper, then
     * its child organizations recursively one level deeper, and attaches the node to the parent
     * only after its subtree is filled.
     */
    private void treeChild(List<OrgEmpListBean> orgList, TreeItem parent, int level) {

        if (orgList != null) {
            for (OrgEmpListBean org : orgList) {
                TreeItem nodeOrg = new TreeItem();
                nodeOrg.setLevel(level);
                nodeOrg.setOrgId(org.getId());
                nodeOrg.setOrgName(org.getOrgName());
                nodeOrg.setEmpCount(org.getEmpCountAll());
                nodeOrg.setEmpSumAll(org.getEmpSumAll());
                nodeOrg.setHasNext(!ObjectUtils.isEmpty(org.getChildList()));

                if (org.getEmpList() != null) {
                    treeChildPeople(org.getEmpList(), nodeOrg, level + 1);
                    // levelPeople grows only when an organization has a non-null employee or child
                    // list, so a leaf organization with neither does not raise the depth.
                    levelPeople = Math.max(levelPeople, level);
                }
                if (org.getChildList() != null) {
                    treeChild(org.getChildList(), nodeOrg, level + 1);
                    levelPeople = Math.max(levelPeople, level);
                }
                parent.addSubItem(nodeOrg);
            }
        }
    }

    /**
     * Employee nodes carry the employee bean and a level but no organization fields; a null list
     * adds nothing.
     */
    private void treeChildPeople(List<EmployeeListBean> empList, TreeItem parent, int level) {
        if (empList != null) {
            for (EmployeeListBean emp : empList) {
                TreeItem nodeEmp = new TreeItem();
                nodeEmp.setEmpBean(emp);
                nodeEmp.setLevel(level);
                parent.addSubItem(nodeEmp);
            }
        }
    }

    private void initAdapterPeo() {
        rvListPeo.setLayoutManager(new LinearLayoutManager(this));
        adapterPeo = new PersonnelPeopleSearchAdapter();
        rvListPeo.setAdapter(adapterPeo);
        // Unlike the tree click, select mode here posts the EmployeeListBean itself.
        adapterPeo.setOnItemClickListener((adapter1, view, position) -> {
            EmployeeListBean data = (EmployeeListBean) adapter1.getData().get(position);
            if (tag == 1) {
                ARouter.getInstance().build("/contacts/personnelArchivesOutSideActivity")
                        .withString("employeeId", data.getId())
                        .withInt("typeTag", personnelRouterHelper.isEdit() ? 1 : 2)
                        .navigation(this);
            } else if (tag == 2) {
                EventBusUtils.post(-1156, data);
                finish();
            }
        });
    }

    /**
     * Single empty view shared by the no-data and failure states; its texts and image are
     * rewritten each time it is shown.
     */
    private View emptView;

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_color_75D126));
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvListPeo.getParent(), false);
        emptView.setOnClickListener(v -> {
            // Tapping the empty view retries a refresh, with rapid repeat taps filtered out.
            if (!NoDoubleClickUtils.isDoubleClick())
                refresh();
        });
        adapterPeo.setOnLoadMoreListener(this::loadMore, rvListPeo);
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    private void refresh() {

        // The reload runs 100 ms later on a Handler; load-more is turned off until a successful
        // employee result turns it back on, so a page request cannot overlap the refresh.
        new Handler().postDelayed(() -> {
            mPage = 1;
            isRefresh = true;
            adapterPeo.setEnableLoadMore(false);
            getOrgEmpList();
            getEmployeeList();
        }, 100);
    }

    private void loadMore() {
        // Bumps the page before requesting, so a failure must step it back in showError.
        new Handler().postDelayed(() -> {
            mPage++;
            isRefresh = false;
            getEmployeeList();
        }, 100);

    }

    /**
     * Example with mSize 20: a refresh returning 7 rows replaces the list and calls
     * loadMoreEnd(true); a later page of 20 rows is appended and loadMoreComplete keeps paging
     * open; an empty later page appends nothing and calls loadMoreEnd(false).
     */
    private void setData(List data) {
        int count = (data == null ? 0 : data.size());
        if (isRefresh) {
            adapterPeo.setNewData(data);
        } else {
            if (count > 0) adapterPeo.addData(data);
        }
        if (count < mSize) {// 数量少于每页的条数， 显示无更多数据界面
            adapterPeo.loadMoreEnd(isRefresh);
        } else {
            adapterPeo.loadMoreComplete();
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String api_name) {
        if ("codeEmployeeList".equals(api_name)) {
            List employeeList = (List) result;
            // Reads as null, or a refresh that returned no rows; an empty page during load-more
            // falls through to setData instead of clearing the list.
            if (employeeList == null || isRefresh && employeeList.size() <= 0) {
                refreshLayout.setRefreshing(false);
                adapterPeo.setNewData(null);
                adapterPeo.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                // Returns before setData and before load-more is re-enabled.
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (isRefresh) {
                setData(employeeList);
                adapterPeo.setEnableLoadMore(true);
                refreshLayout.setRefreshing(false);
            } else {
                setData(employeeList);
            }
        } else if ("codeOrgEmpList".equals(api_name)) {
            // A null result clears the tree if one exists; an empty list still builds an adapter
            // with no items and depth 2.
            List<OrgEmpListBean> orgList = (List<OrgEmpListBean>) result;
            if (orgList == null) {
                if (adapterOrg != null) adapterOrg.setNewData(null);
                return;
            }
            // Reset so depth from an earlier result does not carry over.
            levelPeople = 0;
            List<MultiItemEntity> list = new ArrayList<>();
            for (OrgEmpListBean org : orgList) {
                TreeItem node = new TreeItem();
                node.setLevel(0);
                node.setOrgId(org.getId());
                node.setOrgName(org.getOrgName());
                node.setEmpCount(org.getEmpCountAll());
                node.setEmpSumAll(org.getEmpSumAll());
                node.setHasNext(!ObjectUtils.isEmpty(org.getChildList()));
                // Any top-level organization lifts the depth to at least 1, since its employees
                // and children sit at level 1.
                levelPeople = Math.max(levelPeople, 1);
                treeChildPeople(org.getEmpList(), node, 1);
                treeChild(org.getChildList(), node, 1);
                list.add(node);
            }
            // Example: top organization A with child B whose employee list is non-null gives
            // levelPeople 1 from A and 1 from B, so the adapter gets 3; B's employees sit at level
            // 2.
            initAdapterOrg(list, levelPeople + 2);
        }
    }

    @Override
    public void showError(String api_name) {
        // Matched by prefix, unlike the exact match in showResult.
        if (api_name.startsWith("codeEmployeeList")) {
            refreshLayout.setRefreshing(false);
            // Example: a failed request for page 3 steps mPage back to 2, so the next load-more
            // asks for page 3 again; a failed refresh leaves mPage at 1.
            if (!isRefresh) {
                mPage--;
                adapterPeo.loadMoreFail();
            }
            // The failure view is shown only when no rows are left, so a failed load-more keeps
            // the rows already loaded.
            if (adapterPeo.getData().size() <= 0) {
                adapterPeo.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }
}
