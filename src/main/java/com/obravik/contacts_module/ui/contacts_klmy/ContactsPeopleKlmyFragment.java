/*
 * Shows a contacts directory in one of two modes chosen by
 * PersonnelRouterHelper.isDirectlyProject(). In the first mode a breadcrumb drives a drill-down,
 * and each level lists sub-organizations followed by people. In the second mode one expandable
 * organization tree holds employees nested under their organizations. Presenter calls are keyed by
 * a tag, and their results return through showResult(result, tag) or showError(msg), which fill
 * the matching adapter or set up one of two empty views. A non-empty keyword swaps the browse
 * lists for a flat search list fed by a mode-specific call. doBusiness must run before isStart
 * loads data, because it creates the helper that every mode check reads, and EventBus codes -888
 * and -1157 rebuild the lists and reload.
 */
package com.obravik.contacts_module.ui.contacts_klmy;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleOrgAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeoplePersonAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleTopAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.OrganizationShowAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.PersonnelPeopleSearchAdapter;
import com.obravik.contacts_module.ui.contacts.bean.ContactsPeopleTopBean;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeopleOrgAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeoplePersonAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.contacts.presenter.IContactsContract;
import com.obravik.contacts_module.ui.contacts_klmy.presenter.ContactsKlmyPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.OrgEmpListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;

/**
 * 通讯录
 */
public class ContactsPeopleKlmyFragment extends BaseFragment<IContactsContract.Presenter>
        implements IContactsContract.View {

    /**
     * View references are looked up in initView, so any code touching them must run after it.
     */
    CommonSearchView commonSearchView;
    MySwipeRefreshLayout mySwipeRefreshLayout;
    RecyclerView topRecyclerView;
    RecyclerView orgRecyclerView;
    RecyclerView searchRecyclerView;

    /**
     * The last text reported by the search view. Empty or null means browse mode, and refresh()
     * then reloads the organization data instead of searching.
     */
    private String keyWords;
    /**
     * Sent as "current" and "rowCount" by the non-direct employee search, so each request asks for
     * page 1 with up to 500 rows.
     */
    private int mPage = 1;
    private int mSize = 500;
    /**
     * Two empty views, inflated once in initRefresh. The outside view serves the non-direct search
     * list and the inside view serves the direct search list; tapping either runs refresh().
     */
    private View outSideEmptyView, insideEmptyView;
    //架构帮助对象
    private PersonnelRouterHelper personnelRouterHelper;
    /**
     * Search adapter for the non-direct mode, fed by results tagged "codeEmployeeList"; its items
     * are cast to EmployeeListBean on click.
     */
    private MyBaseQuickAdapter personnelPeopleSearchAdapter;
    //搜索状态下的适配器
    private ContactsPeoplePersonAdapter searchContactsPeoplePersonAdapter;

    /**
     * Deepest organization level seen while building the tree, reset to 0 for each non-empty
     * "codeOrgEmpList" result and passed on as levelPeople + 2.
     */
    private int levelPeople = 0;
    //该返回机构的单位id
    private String orgId;

    //拼接适配器
    private ConcatAdapter concatAdapter;

    /**
     * These three adapters are created once, in initCommonAdapter, and survive later
     * re-initialisation; the org and person adapters are joined in concatAdapter so
     * sub-organizations are listed above people.
     */
    private ContactsPeopleTopAdapter contactsPeopleTopAdapter;
    private ContactsPeopleOrgAdapter contactsPeopleOrgAdapter;
    private ContactsPeoplePersonAdapter contactsPeoplePersonAdapter;

    /**
     * Recreated on every non-empty tree result in initAdapter, so it stays null until the first
     * tree arrives; callers therefore null-check it.
     */
    private OrganizationShowAdapter organizationShowAdapter;

    /**
     * The arguments bundle is empty; the fragment takes no input and reads its mode from
     * PersonnelRouterHelper.
     */
    public static ContactsPeopleKlmyFragment newInstance() {
        Bundle args = new Bundle();
        ContactsPeopleKlmyFragment fragment = new ContactsPeopleKlmyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_contact_people;
    }

    /**
     * Only binds view fields; adapters and listeners are attached later in doBusiness.
     */
    @Override
    public void initView(Bundle savedInstanceState, View v) {
        commonSearchView = (CommonSearchView) findViewById(R.id.commonSearchView);
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefreshLayout);
        topRecyclerView = (RecyclerView) findViewById(R.id.topRecyclerView);
        orgRecyclerView = (RecyclerView) findViewById(R.id.orgRecyclerView);
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchRecyclerView);
    }

    @Override
    public IContactsContract.Presenter initPresenter() {
        return new ContactsKlmyPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * The order matters: the helper must exist before initRecyclerView, initCommonAdapter and
     * initSearchAdapter query its mode, and initRefresh must inflate the empty views before any
     * result handler uses them.
     */
    @Override
    public void doBusiness() {
        //注册EventBus刷新页面
        EventBusUtils.register(this);

        //人员数据操作对象
        personnelRouterHelper = new PersonnelRouterHelper();

        //初始化RecyclerView
        initRecyclerView();

        //初始化通用的Adapter
        initCommonAdapter();

        //初始化搜索的Adapter
        initSearchAdapter();

        //初始化刷新
        initRefresh();

        //初始化搜索的view
        initSearch();
    }

    /**
     * Starts the first load, which goes to the tree request or the direct org request depending on
     * the mode.
     */
    @Override
    public void isStart() {
        getOrgEmpList();
    }

    /**
     * Balances the register call in doBusiness so the bus stops delivering events to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Description：EventBus对应的点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType anyEventType) {
        // Code -888 rebuilds everything from the root, while -1157 rebuilds but keeps both orgId
        // and the breadcrumb; any other code is ignored.
        if (anyEventType == null) return;
        // A fresh helper is created so its mode is read again before the views and adapters are
        // rebound, and orgId is cleared so the direct query goes back to the top level.
        if (anyEventType.getEventCode() == -888) {
            orgId = "";
            personnelRouterHelper = new PersonnelRouterHelper();

            if (contactsPeoplePersonAdapter != null) {
                contactsPeoplePersonAdapter.setNewData(null);
            }
            if (contactsPeopleOrgAdapter != null) {
                contactsPeopleOrgAdapter.setNewData(null);
            }

            //初始化RecyclerView
            initRecyclerView();
            //初始化通用的Adapter
            initCommonAdapter();
            //初始化搜索的Adapter
            initSearchAdapter();
            // Reloads through the same keyword check as a swipe, after a 100 ms delay.
            refresh();
        } else if (anyEventType.getEventCode() == -1157) {
            // The current breadcrumb is kept so that it still matches the kept orgId.
            List<ContactsPeopleTopBean> crumbs = new ArrayList<>(contactsPeopleTopAdapter.getData());
            //初始化RecyclerView
            initRecyclerView();
            //初始化通用的Adapter
            initCommonAdapter();
            // initCommonAdapter has just reset the breadcrumb to the root, so the copy taken
            // before it is put back here.
            contactsPeopleTopAdapter.setNewData(crumbs);
            //初始化搜索的Adapter
            initSearchAdapter();
            refresh();
        }
    }

    /**
     * Description：获取公司机构树
     */
    private void getOrgEmpList() {
        // In direct mode this loads the level selected by orgId; otherwise it requests the whole
        // organization tree, whose result arrives tagged "codeOrgEmpList".
        if (personnelRouterHelper.isDirectlyProject()) {
            //查询选中单位的数据
            getInsideOrgData();
        } else {
            // The same three enable flags are also sent by the non-direct employee search, so both
            // requests filter on the same set.
            List<String> enableFlagList = new ArrayList<>();
            enableFlagList.add("0");
            enableFlagList.add("2");
            enableFlagList.add("3");
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("enableFlagList", enableFlagList);
            paramsMap.put("selectAll", true);
            paramsMap.put("isPersonnel", false);
            mPresenter.getOrgEmpList(paramsMap);
        }
    }

    /**
     * Description：直属查询机构下的数据
     */
    private void getInsideOrgData() {
        //查询选中单位的数据
        Map<String, Object> paramsMap = new HashMap<>();
        // An empty orgId, as after reset or a tap on the root crumb, leaves the parameter out, so
        // the server returns the top level.
        if (!TextUtils.isEmpty(orgId)) {
            paramsMap.put("orgId", orgId);
        }
        paramsMap.put("jobCheck", true);
        mPresenter.getDailyOrgList(paramsMap, "getDailyOrgList");
    }

    /**
     * Description：获取系统通讯录的数据列表,包括直属的
     *
     * @param isDoRefresh 是否直接刷新
     */
    private void getEmployeeList(boolean isDoRefresh) {
        //直属共用一个接口进行搜索
        if (personnelRouterHelper.isDirectlyProject()) {
            // Direct mode searches with the keyword alone and no paging; the result comes back
            // tagged "findEmpList".
            Map<String, Object> paramsMap = new HashMap<>();
            if (!TextUtils.isEmpty(keyWords)) {
                paramsMap.put("keywords", keyWords);
            }
            mPresenter.findEmpList(paramsMap, "findEmpList", isDoRefresh);
        } else {
            // Non-direct mode sends the flags, the optional keyword and the paging fields; the
            // result is expected under the tag "codeEmployeeList".
            List<String> enableFlagList = new ArrayList<>();
            enableFlagList.add("0");
            enableFlagList.add("2");
            enableFlagList.add("3");
            HashMap<String, Object> checkMap = new HashMap<>();
            checkMap.put("enableFlagList", enableFlagList);
            if (!TextUtils.isEmpty(keyWords)) {
                checkMap.put("keywords", keyWords);
            }
            checkMap.put("current", mPage);
            checkMap.put("rowCount", mSize);
            checkMap.put("selectAll", true);
            checkMap.put("isPersonnel", false);
            mPresenter.getEmployeeList(checkMap, isDoRefresh);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {
        // Every branch first stops the swipe spinner, because each tag ends one request started by
        // refresh or a search.
        if (TextUtils.equals(tag, "findEmpList")) {//直属人员列表
            mySwipeRefreshLayout.setRefreshing(false);
            // The cast depends on the presenter pairing this tag with a list of
            // ContactsPeopleOgrBean; a different element type would fail later when the adapter
            // binds it.
            List<ContactsPeopleOgrBean> contactsPeopleOgrBeanList = (List<ContactsPeopleOgrBean>) result;
            // On an empty result the list is cleared and the inside empty view gets the "no data"
            // texts, as opposed to the failure text set in showError.
            if (CollectionUtils.isEmpty(contactsPeopleOgrBeanList)) {
                searchContactsPeoplePersonAdapter.setNewData(null);
                searchContactsPeoplePersonAdapter.setEmptyView(insideEmptyView);
                TextView tv_info = insideEmptyView.findViewById(R.id.tv_info);
                tv_info.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tv_content = insideEmptyView.findViewById(R.id.tv_content);
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView iv_empty = insideEmptyView.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
                insideEmptyView.setVisibility(View.VISIBLE);
            } else {
                searchContactsPeoplePersonAdapter.setNewData(contactsPeopleOgrBeanList);
            }
        } else if ("codeEmployeeList".equals(tag)) {//系统通讯录人员列表
            // Same handling as the direct branch, but for the non-direct search adapter and the
            // outside empty view.
            mySwipeRefreshLayout.setRefreshing(false);
            List<EmployeeListBean> list = (List<EmployeeListBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                personnelPeopleSearchAdapter.setNewData(null);
                personnelPeopleSearchAdapter.setEmptyView(outSideEmptyView);
                TextView tv_info = outSideEmptyView.findViewById(R.id.tv_info);
                tv_info.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tv_content = outSideEmptyView.findViewById(R.id.tv_content);
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView iv_empty = outSideEmptyView.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
                outSideEmptyView.setVisibility(View.VISIBLE);
            } else {
                personnelPeopleSearchAdapter.setNewData(list);
            }
        } else if ("codeOrgEmpList".equals(tag)) {//获取外协单位人员机构树
            // Builds the tree for the non-direct mode from top-level organizations, each with its
            // employees and child organizations attached below it.
            mySwipeRefreshLayout.setRefreshing(false);
            List<OrgEmpListBean> dataList = (List<OrgEmpListBean>) result;
            // An empty tree clears the existing adapter and returns, leaving levelPeople as it
            // was.
            if (CollectionUtils.isEmpty(dataList)) {
                if (organizationShowAdapter != null) {
                    organizationShowAdapter.setNewData(null);
                }
                return;
            } else {
                // Resetting here keeps depth from a previous load from widening the new tree.
                levelPeople = 0;
                List<MultiItemEntity> itemList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    OrgEmpListBean entity = dataList.get(i);
                    TreeItem treeItem = new TreeItem();
                    treeItem.setLevel(0);
                    treeItem.setId(entity.getId());
                    treeItem.setOrgId(entity.getId());
                    treeItem.setOrgName(entity.getOrgName());
                    // hasNext reflects child organizations only; employees under an organization
                    // do not set it.
                    treeItem.setHasNext(!ObjectUtils.isEmpty(entity.getChildList()));
                    // Any non-empty tree has depth at least 1, because top-level employees and
                    // child organizations sit at level 1.
                    levelPeople = Math.max(levelPeople, 1);
                    // Employees are added before child organizations, so under each organization
                    // people come first in the subitem list.
                    treeChildPeople(entity.getEmpList(), treeItem, 1);
                    treeChild(entity.getChildList(), treeItem, 1);
                    itemList.add(treeItem);
                }
                // For example, root R with child org X at level 1, and X holding employees at
                // level 2: levelPeople becomes 1 and the adapter gets 3; if X also had a child org
                // Y with employees, Y at level 2 raises it to 4.
                initAdapter(itemList, levelPeople + 2);
            }
        } else if (TextUtils.equals(tag, "getDailyOrgList")) {
            // Result of a direct-mode level load; an empty level clears both halves of the
            // concatenated list so the previous level's rows do not remain.
            mySwipeRefreshLayout.setRefreshing(false);
            List<ContactsPeopleOgrBean> contactsPeopleOgrBeanList = (List<ContactsPeopleOgrBean>) result;
            if (CollectionUtils.isEmpty(contactsPeopleOgrBeanList)) {
                if (contactsPeopleOrgAdapter != null) {
                    contactsPeopleOrgAdapter.setNewData(null);
                }
                if (contactsPeoplePersonAdapter != null) {
                    contactsPeoplePersonAdapter.setNewData(null);
                }
            } else {
                // A non-empty level is split into organizations and people by genList.
                genList(contactsPeopleOgrBeanList);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Stops the spinner on any error, including tags that match neither branch below.
        mySwipeRefreshLayout.setRefreshing(false);
        // The failure text is shown only if the list is empty, so results already on screen stay
        // visible after a failed refresh.
        if (TextUtils.equals(msg, "codeEmployeeList")) {//系统通讯录人员列表
            if (CollectionUtils.isEmpty(personnelPeopleSearchAdapter.getData())) {
                personnelPeopleSearchAdapter.setEmptyView(outSideEmptyView);
                TextView tv_info = outSideEmptyView.findViewById(R.id.tv_info);
                tv_info.setText(getResources().getString(R.string.base_emptview_failure));
                TextView tv_content = outSideEmptyView.findViewById(R.id.tv_content);
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView iv_empty = outSideEmptyView.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        } else if (TextUtils.equals(msg, URLs.FIND_SALARY_EMP_LIST_URL)) {//直属人员列表
            // Same rule for the direct search list, whose error is identified by
            // URLs.FIND_SALARY_EMP_LIST_URL rather than by a tag string.
            if (CollectionUtils.isEmpty(searchContactsPeoplePersonAdapter.getData())) {
                searchContactsPeoplePersonAdapter.setEmptyView(insideEmptyView);
                TextView tv_info = insideEmptyView.findViewById(R.id.tv_info);
                tv_info.setText(getResources().getString(R.string.base_emptview_failure));
                TextView tv_content = insideEmptyView.findViewById(R.id.tv_content);
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView iv_empty = insideEmptyView.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    /**
     * Adds each employee as a leaf under the given parent at the given level; a null list adds
     * nothing.
     */
    private void treeChildPeople(List<EmployeeListBean> childList, TreeItem parentTreeItem, int level) {
        if (childList != null) {
            for (EmployeeListBean child : childList) {
                TreeItem treeItem = new TreeItem();
                treeItem.setLevel(level);
                treeItem.setId(child.getId());
                treeItem.setEmpBean(child);
                parentTreeItem.addSubItem(treeItem);
            }
        }
    }

    /**
     * Recursively mirrors child organizations, each one level deeper than its parent, and records
     * in levelPeople the level of any organization that has a non-null employee list or child
     * list.
     */
    private void treeChild(List<OrgEmpListBean> childList, TreeItem parentTreeItem, int level) {
        if (childList != null) {
            for (OrgEmpListBean child : childList) {
                TreeItem treeItem = new TreeItem();
                treeItem.setLevel(level);
                treeItem.setOrgId(child.getId());
                treeItem.setId(child.getId());
                treeItem.setOrgName(child.getOrgName());
                treeItem.setHasNext(!ObjectUtils.isEmpty(child.getChildList()));
                // An organization's employees go one level below it, so levelPeople tracks the
                // organization's level, not its employees' level.
                if (child.getEmpList() != null) {
                    treeChildPeople(child.getEmpList(), treeItem, level + 1);
                    levelPeople = Math.max(levelPeople, level);
                }
                if (child.getChildList() != null) {
                    treeChild(child.getChildList(), treeItem, level + 1);
                    levelPeople = Math.max(levelPeople, level);
                }
                // The child is attached after its own subtree has been filled, so the parent
                // receives a complete branch.
                parentTreeItem.addSubItem(treeItem);
            }
        }
    }

    /**
     * Replaces whatever adapter orgRecyclerView held, so in non-direct mode the tree adapter
     * rather than concatAdapter is shown.
     */
    private void initAdapter(List<MultiItemEntity> dataList, int levelPeople) {
        orgRecyclerView.setFocusable(false);
        organizationShowAdapter = new OrganizationShowAdapter(levelPeople);
        orgRecyclerView.setAdapter(organizationShowAdapter);
        organizationShowAdapter.setNewData(dataList);
        // A tap on a tree leaf opens the outside archive screen with that leaf's id and typeTag
        // -1.
        organizationShowAdapter.setOnLastClickListener(treeModelBean -> {
            ARouter.getInstance().build("/contacts/personnelArchivesOutSideActivity")
                    .withString("employeeId", treeModelBean.getId())
                    .withInt("typeTag", -1)
                    .navigation(requireActivity());
        });
    }

    /**
     * Creating the adapters only when they are null makes repeat calls cheap; only the breadcrumb
     * reset and the adapter bindings run again.
     */
    private void initCommonAdapter() {
        // The breadcrumb is always reset to the single root entry, with an empty orgId, each time
        // this runs; after EventBus code -1157 the caller puts the previous crumbs back.
        ContactsPeopleTopBean rootBean = new ContactsPeopleTopBean("通讯录", "");
        // The click listener is attached once, together with the adapter, so repeated
        // initialisation does not stack listeners.
        if (contactsPeopleTopAdapter == null) {
            contactsPeopleTopAdapter = new ContactsPeopleTopAdapter();
            contactsPeopleTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.textView) {
                    // With only the root crumb, or when the tapped crumb is the last one and so
                    // the level already shown, nothing is reloaded.
                    if (contactsPeopleTopAdapter.getItemCount() == 1) {
                        return;
                    }
                    // For example, with three crumbs a tap at position 2 returns here, while a tap
                    // at 0 or 1 goes on to subList.
                    if (contactsPeopleTopAdapter.getItemCount() - 1 == position) {
                        return;
                    }
                    subList(position);
                }
            });
        }
        // Rebinding on every call also reattaches the adapter after initRecyclerView has changed
        // visibility.
        topRecyclerView.setAdapter(contactsPeopleTopAdapter);
        List<ContactsPeopleTopBean> list = new ArrayList<>();
        list.add(rootBean);
        contactsPeopleTopAdapter.setNewData(list);

        // In the concatenated list the person adapter is built with 1 and the search adapter with
        // 2; the two differ only in that argument and the data they receive.
        if (contactsPeoplePersonAdapter == null) {
            ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister = contactsPeoplePersonBean -> {
                ARouter.getInstance().build("/contacts/personnelArchivesInsideActivity")
                        .withString("employeeId", contactsPeoplePersonBean.getEmpId())
                        .withInt("typeTag", -1)
                        .navigation(requireActivity());
            };
            contactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(1, contactsPeoplePersonAdapterOnItemClickLister);
            // Drilling into an organization stores its orgId, loads that level, and appends a
            // crumb so subList can later cut back to it.
            ContactsPeopleOrgAdapterOnItemClickLister contactsPeopleOrgAdapterOnItemClickLister = contactsPeopleOgrBean -> {
                // orgId is set before the load because getInsideOrgData reads the field, not a
                // parameter.
                orgId = contactsPeopleOgrBean.getOrgId();
                getInsideOrgData();
                ContactsPeopleTopBean b = new ContactsPeopleTopBean(contactsPeopleOgrBean.getOrgName(), contactsPeopleOgrBean.getOrgId());
                // The crumb is added straight into the adapter's backing list, so
                // notifyDataSetChanged is needed for it to appear.
                contactsPeopleTopAdapter.getData().add(b);
                contactsPeopleTopAdapter.notifyDataSetChanged();
                scroll();
            };
            contactsPeopleOrgAdapter = new ContactsPeopleOrgAdapter(contactsPeopleOrgAdapterOnItemClickLister);
            // ConcatAdapter shows the org adapter's rows first, then the person adapter's rows, in
            // one list.
            concatAdapter = new ConcatAdapter(contactsPeopleOrgAdapter, contactsPeoplePersonAdapter);
        }

        // Non-direct mode does not bind concatAdapter here; orgRecyclerView gets its adapter when
        // the tree result arrives.
        if (personnelRouterHelper.isDirectlyProject()) {
            orgRecyclerView.setAdapter(concatAdapter);
        }
    }

    /**
     * Resets to browse layout: the breadcrumb shows only in direct mode, and the search list is
     * hidden whatever keyword is stored.
     */
    private void initRecyclerView() {
        if (personnelRouterHelper.isDirectlyProject()) {
            topRecyclerView.setVisibility(View.VISIBLE);
        } else {
            topRecyclerView.setVisibility(View.GONE);
        }

        orgRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }

    /**
     * The 500 ms delay gives the breadcrumb time to lay out the new item before scrolling; the
     * guard keeps the target at 0 when the list is empty.
     */
    private void scroll() {
        //异步刷新时序
        new Handler().postDelayed(() ->
                topRecyclerView.smoothScrollToPosition(
                        (contactsPeopleTopAdapter.getItemCount() > 0
                                ? contactsPeopleTopAdapter.getItemCount() - 1 : 0
                        )), 500);
    }

    /**
     * Picks the reload path from keyWords after a 100 ms delay: no keyword reloads the browse data
     * for the current mode, and a keyword reruns the search with isDoRefresh true.
     */
    private void refresh() {
        //异步刷新时序
        new Handler().postDelayed(() -> {
            if (TextUtils.isEmpty(keyWords)) {//关键字为空
                getOrgEmpList();
            } else {//关键字不为空
                getEmployeeList(true);
            }
        }, 100);
    }

    /**
     * Cuts the breadcrumb back to the tapped crumb and reloads that level. For example, crumbs
     * [root, A, B] with a tap at 1 set orgId to A's id and keep [root, A]; a tap at 0 restores the
     * root's empty orgId.
     */
    private void subList(int position) {
        orgId = contactsPeopleTopAdapter.getItem(position).getOrgId();
        getInsideOrgData();
        List<ContactsPeopleTopBean> list = new ArrayList<>();
        // The loop includes position itself, so the tapped crumb stays as the last one.
        for (int i = 0; i <= position; i++) {
            list.add(contactsPeopleTopAdapter.getItem(i));
        }
        contactsPeopleTopAdapter.setNewData(list);
        scroll();
    }

    /**
     * Sets the spinner colour, inflates the empty views, and wires swipe-to-refresh.
     */
    private void initRefresh() {
        mySwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(Utils.getApp(), R.color.base_color_75D126));

        // The parent is passed only so the inflated view gets matching layout params; with false
        // it is not attached and is handed to adapters later through setEmptyView.
        outSideEmptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) searchRecyclerView.getParent(), false);
        outSideEmptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refresh();
            }
        });

        insideEmptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) searchRecyclerView.getParent(), false);
        insideEmptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refresh();
            }
        });

        // A swipe goes through refresh(), so it searches when a keyword is set and reloads the
        // browse data otherwise.
        mySwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    /**
     * Connects the search view to the list switch; each text report replaces keyWords.
     */
    private void initSearch() {
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getShowMode(boolean showMode) {
                CommonSearchViewInterface.super.getShowMode(showMode);
            }

            // Clearing the text restores the browse lists without reloading them, while any text
            // clears stale search results before the new search request.
            @Override
            public void getText(String s) {
                keyWords = s;
                if (TextUtils.isEmpty(s)) {
                    searchRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.VISIBLE);
                    if (personnelRouterHelper.isDirectlyProject()) {
                        topRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        topRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Both search adapters are cleared, whichever is bound, so neither shows
                    // results from an earlier keyword.
                    if (searchContactsPeoplePersonAdapter != null) {
                        searchContactsPeoplePersonAdapter.setNewData(null);
                    }
                    if (personnelPeopleSearchAdapter != null) {
                        personnelPeopleSearchAdapter.setNewData(null);
                    }
                    topRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    // isDoRefresh is false here, unlike the true passed from refresh(); the
                    // presenter receives the flag as given.
                    getEmployeeList(false);
                }
            }
        });
    }

    /**
     * Creates both search adapters once and binds only the one matching the current mode, so a
     * mode change from event -888 rebinds the list.
     */
    private void initSearchAdapter() {
        if (searchContactsPeoplePersonAdapter == null) {
            // A direct search hit opens the inside archive screen by the bean's empId, matching
            // the tap on a person in the browse list.
            searchContactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(2, contactsPeoplePersonBean -> ARouter.getInstance()
                    .build("/contacts/personnelArchivesInsideActivity")
                    .withString("employeeId", contactsPeoplePersonBean.getEmpId())
                    .withInt("typeTag", -1)
                    .navigation(requireActivity()));
        }

        // A non-direct search hit opens the outside archive screen by the employee's own id.
        if (personnelPeopleSearchAdapter == null) {
            personnelPeopleSearchAdapter = new PersonnelPeopleSearchAdapter();
            personnelPeopleSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                EmployeeListBean employeeListBean = (EmployeeListBean) adapter.getData().get(position);
                ARouter.getInstance()
                        .build("/contacts/personnelArchivesOutSideActivity")
                        .withString("employeeId", employeeListBean.getId())
                        .withInt("typeTag", -1)
                        .navigation(requireActivity());
            });
        }

        // This binding decides which adapter the "findEmpList" or "codeEmployeeList" results show
        // up in.
        if (personnelRouterHelper.isDirectlyProject()) {
            searchRecyclerView.setAdapter(searchContactsPeoplePersonAdapter);
        } else {
            searchRecyclerView.setAdapter(personnelPeopleSearchAdapter);
        }
    }

    /**
     * Splits one direct-mode level into organizations and people while keeping the server's order
     * within each group.
     */
    private void genList(List<ContactsPeopleOgrBean> contactsPeopleOgrBeanListData) {
        List<ContactsPeopleOgrBean> orgList = new ArrayList<>();
        List<ContactsPeopleOgrBean> personList = new ArrayList<>();

        for (ContactsPeopleOgrBean contactsPeopleOgrBean : contactsPeopleOgrBeanListData) {
            // Only type "1" counts as an organization; any other value, null included, is treated
            // as a person.
            if (TextUtils.equals(contactsPeopleOgrBean.getType(), "1")) {
                orgList.add(contactsPeopleOgrBean);
            } else {
                personList.add(contactsPeopleOgrBean);
            }
        }

        // The null checks cover a result arriving before initCommonAdapter has created the
        // adapters.
        if (contactsPeopleOrgAdapter != null) {
            contactsPeopleOrgAdapter.setNewData(orgList);
        }
        if (contactsPeoplePersonAdapter != null) {
            contactsPeoplePersonAdapter.setNewData(personList);
        }
    }
}
