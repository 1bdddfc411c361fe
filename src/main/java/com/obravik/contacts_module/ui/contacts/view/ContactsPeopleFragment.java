/*
 * Shows a contacts directory in one of two modes, chosen by
 * personnelRouterHelper.isDirectlyProject(). In that mode the user browses one organization at a
 * time: getInsideOrgData loads the children of orgId, genList splits them between an org adapter
 * and a person adapter joined in a ConcatAdapter, and a breadcrumb row in topRecyclerView records
 * the path so subList can jump back up. Otherwise the whole organization tree with its employees
 * is fetched in one request and built into TreeItems for OrganizationShowAdapter. Typing a keyword
 * swaps both views for a search list, and list responses come back through showResult keyed by a
 * code string. doBusiness has to run before any load, because it creates the helper that every
 * mode check reads.
 */
package com.obravik.contacts_module.ui.contacts.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.obravik.contacts_module.ui.contacts.presenter.ContactsPresenter;
import com.obravik.contacts_module.ui.contacts.presenter.IContactsContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.OrgEmpListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录人员目录界面
 */
public class ContactsPeopleFragment extends BaseFragment<IContactsContract.Presenter> implements IContactsContract.View {

    /**
     * The view fields are bound in initView and used by every later step, so none of them may be
     * touched before the layout exists.
     */
    CommonSearchView commonSearchView;
    MySwipeRefreshLayout mySwipeRefreshLayout;
    RecyclerView topRecyclerView;
    RecyclerView orgRecyclerView;
    RecyclerView searchRecyclerView;
    /**
     * 顶部组织机构点击的Adapter
     */
    private ContactsPeopleTopAdapter contactsPeopleTopAdapter;
    /**
     * 通讯录组织机构Adapter
     */
    private ContactsPeopleOrgAdapter contactsPeopleOrgAdapter;
    /**
     * 通讯录人员Adapter
     */
    private ContactsPeoplePersonAdapter contactsPeoplePersonAdapter;
    /**
     * 组织机构的 对外， 可见
     */
    private OrganizationShowAdapter organizationShowAdapter;
    /**
     * 搜索出来的人员Adapter
     */
    private ContactsPeoplePersonAdapter searchContactsPeoplePersonAdapter;
    /**
     * Created once, together with the org and person adapters. It is only attached to
     * orgRecyclerView in the directly-project mode.
     */
    private ConcatAdapter concatAdapter;
    /**
     * 外部人员搜索Adapter
     */
    private MyBaseQuickAdapter personnelPeopleSearchAdapter;
    /**
     * Both empty views are inflated in initRefresh and are not attached to a parent. showResult
     * and showError use them, so initRefresh must have run first.
     */
    private View insideEmptyView;
    private View outSideEmptyView;

    //当前页
    private int mPage = 1;
    //每页多少条数据
    private int mSize = 500;
    /**
     * Stays null until the search view reports text. TextUtils.isEmpty treats null and "" alike,
     * so both mean browse mode in refresh.
     */
    private String keyWords;
    /**
     * Null or empty means the top level: getInsideOrgData then sends no orgId. It is set by org
     * clicks and breadcrumb clicks and cleared by event -888.
     */
    private String orgId;

    /**
     * Deepest org level in the built tree that has an employee list or a child list. It starts at
     * 1 for each load, and showResult passes levelPeople + 2 to OrganizationShowAdapter.
     */
    private int levelPeople = 0;

    /**
     * 区分 内部 和 外部 人员的类
     */
    private PersonnelRouterHelper personnelRouterHelper;

    /**
     * The arguments Bundle is empty. Nothing in this class reads arguments.
     */
    public static ContactsPeopleFragment newInstance() {
        Bundle args = new Bundle();
        ContactsPeopleFragment fragment = new ContactsPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout id that the base class inflates. It must contain every view id that initView looks
     * up.
     */
    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_contact_people;
    }

    /**
     * Only binds views; adapters and listeners are set later in doBusiness.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        commonSearchView = (CommonSearchView) findViewById(R.id.commonSearchView);
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefreshLayout);
        topRecyclerView = (RecyclerView) findViewById(R.id.topRecyclerView);
        orgRecyclerView = (RecyclerView) findViewById(R.id.orgRecyclerView);
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchRecyclerView);
    }

    /**
     * Starts the first load for the current mode. It reads personnelRouterHelper, so doBusiness
     * must already have created it.
     */
    @Override
    public void isStart() {
        getOrgEmpList();
    }

    /**
     * Order matters here. The helper is created before any init method because initRecyclerView,
     * initCommonAdapter and initSearchAdapter all branch on isDirectlyProject(). initRefresh
     * inflates the empty views that later results rely on.
     */
    @Override
    public void doBusiness() {
        //注册EventBus
        EventBusUtils.register(this);
        personnelRouterHelper = new PersonnelRouterHelper();
        initRecyclerView();
        //通讯录列表Adapter
        initCommonAdapter();
        //搜索结果列表
        initSearchAdapter();
        //刷新控件
        initRefresh();
        //界面搜索展示控件
        initSearch();
    }

    /**
     * Pairs with the register call in doBusiness, so no events reach this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册EvenBus
        EventBusUtils.unregister(this);
    }

    /**
     * 接收EventBus事件，重新初始化并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType msg) {
        // A null event is ignored; any code other than -888 and -1157 is ignored as well.
        if (msg == null)
            return;
        // -888 also clears orgId, the keyword and the lists and replaces personnelRouterHelper. That way the
        // internal or external checks below run on a fresh helper, and the reload starts from the
        // top level. -1157 keeps orgId and the current data and only rebuilds and reloads.
        if (msg.getEventCode() == -888) {
            orgId = "";
            keyWords = "";
            personnelRouterHelper = new PersonnelRouterHelper();
            if (contactsPeoplePersonAdapter != null) {
                contactsPeoplePersonAdapter.setNewData(null);
            }
            if (contactsPeopleOrgAdapter != null) {
                contactsPeopleOrgAdapter.setNewData(null);
            }
            //通讯录列表Adapter
            initRecyclerView();
            // orgId was just cleared, so this call resets the breadcrumb to the single root entry.
            initCommonAdapter();
            //搜索结果列表
            initSearchAdapter();
            //刷新界面
            refresh();
        } else if (msg.getEventCode() == -1157) {
            //通讯录列表Adapter
            initRecyclerView();
            // orgId is kept here, so the breadcrumb is only reset when it was already empty;
            // otherwise the existing path stays.
            initCommonAdapter();
            //搜索结果列表
            initSearchAdapter();
            //刷新界面
            refresh();
        }
    }

    /**
     * 存放组织机构数据
     */
    private void genList(List<ContactsPeopleOgrBean> dailyOrgList) {
        // Entries of type "1" go to the org adapter. Every other type, null included, is treated
        // as a person. Because the ConcatAdapter lists the org adapter first, organizations always
        // appear above people.
        List<ContactsPeopleOgrBean> orgList = new ArrayList<>();
        List<ContactsPeopleOgrBean> personList = new ArrayList<>();
        for (ContactsPeopleOgrBean ogrBean : dailyOrgList) {
            if (TextUtils.equals(ogrBean.getType(), "1")) {
                orgList.add(ogrBean);
            } else {
                personList.add(ogrBean);
            }
        }
        // Null checks cover a response that arrives before initCommonAdapter has created the
        // adapters.
        if (contactsPeopleOrgAdapter != null) {
            contactsPeopleOrgAdapter.setNewData(orgList);
        }
        if (contactsPeoplePersonAdapter != null) {
            contactsPeoplePersonAdapter.setNewData(personList);
        }
    }

    @Override
    public void showResult(Object object, String code) {
        // The code string tells which request answered, and each branch casts the result to the
        // list type of that request. Every branch stops the refresh spinner first.
        if (TextUtils.equals(code, "findEmpList")) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<ContactsPeopleOgrBean> employeeListBeans = (List<ContactsPeopleOgrBean>) object;
            // An empty inside search shows insideEmptyView with the "no data" texts. Tapping that
            // view calls refresh again.
            if (CollectionUtils.isEmpty(employeeListBeans)) {
                searchContactsPeoplePersonAdapter.setNewData(null);
                searchContactsPeoplePersonAdapter.setEmptyView(insideEmptyView);
                TextView tv_info = insideEmptyView.findViewById(R.id.tv_info);
                TextView tv_content = insideEmptyView.findViewById(R.id.tv_content);
                tv_info.setText(getResources().getString(R.string.base_emptview_msg));
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) insideEmptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                insideEmptyView.setVisibility(View.VISIBLE);
            } else {
                searchContactsPeoplePersonAdapter.setNewData(employeeListBeans);
            }
        } else if ("codeEmployeeList".equals(code)) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<EmployeeListBean> employeeListBeans = (List<EmployeeListBean>) object;
            if (CollectionUtils.isEmpty(employeeListBeans)) {
                personnelPeopleSearchAdapter.setNewData(null);
                personnelPeopleSearchAdapter.setEmptyView(outSideEmptyView);
                TextView tv_info = outSideEmptyView.findViewById(R.id.tv_info);
                TextView tv_content = outSideEmptyView.findViewById(R.id.tv_content);
                tv_info.setText(getResources().getString(R.string.base_emptview_msg));
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) outSideEmptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                outSideEmptyView.setVisibility(View.VISIBLE);
            } else {
                personnelPeopleSearchAdapter.setNewData(employeeListBeans);
            }
        } else if ("codeOrgEmpList".equals(code)) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<OrgEmpListBean> empListBeans = (List<OrgEmpListBean>) object;
            // The tree adapter only exists after a successful load through initAdapter, hence the
            // null check.
            if (CollectionUtils.isEmpty(empListBeans)) {
                if (organizationShowAdapter != null) {
                    organizationShowAdapter.setNewData(null);
                }
            } else {
                // levelPeople is reset before each build, so depth left over from an earlier tree
                // does not enlarge the new adapter.
                levelPeople = 0;
                List<MultiItemEntity> list = new ArrayList<>();
                for (int i = 0; i < empListBeans.size(); i++) {
                    OrgEmpListBean bean = empListBeans.get(i);
                    TreeItem item = new TreeItem();
                    item.setLevel(0);
                    item.setId(bean.getId());
                    item.setOrgId(bean.getId());
                    item.setOrgName(bean.getOrgName());
                    // hasNext depends only on child organizations; an org that has employees but
                    // no sub-orgs gets false.
                    item.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                    // Top-level items always raise the minimum to 1, so the size passed on is at
                    // least 3.
                    levelPeople = Math.max(levelPeople, 1);
                    // Employees are added before child orgs, so under each node the people come
                    // first in the sub-item order.
                    treeChildPeople(bean.getEmpList(), item, 1);
                    treeChild(bean.getChildList(), item, 1);
                    list.add(item);
                }
                // Example: top org A has child org B at level 1, and B has child org C at level 2
                // whose employees sit at level 3. treeChild raises levelPeople to 2 at C, so the
                // size passed is 4. A tree of a single top org with only employees gives 1 + 2 =
                // 3.
                initAdapter(list, levelPeople + 2);
            }
        } else if (TextUtils.equals(code, "getDailyOrgList")) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<ContactsPeopleOgrBean> dailyOrgList = (List<ContactsPeopleOgrBean>) object;
            if (CollectionUtils.isEmpty(dailyOrgList)) {
                if (contactsPeopleOrgAdapter != null) {
                    contactsPeopleOrgAdapter.setNewData(null);
                }
                if (contactsPeoplePersonAdapter != null) {
                    contactsPeoplePersonAdapter.setNewData(null);
                }
            } else {
                // Replaces both lists at once, so data from the previous org is dropped.
                genList(dailyOrgList);
            }
        }
    }

    /**
     * Results without a code are not used by this view.
     */
    @Override
    public void showResult(Object object) {

    }


    /**
     * 初始化通讯录列表
     */
    private void initCommonAdapter() {
        // Root breadcrumb entry. Its empty orgId makes getInsideOrgData request the top level when
        // the user jumps back to it.
        ContactsPeopleTopBean topBean = new ContactsPeopleTopBean("通讯录", "");
        // Adapters are created only once; later calls from refreshList reuse them and only
        // re-attach or reset their data.
        if (contactsPeopleTopAdapter == null) {
            contactsPeopleTopAdapter = new ContactsPeopleTopAdapter();
            contactsPeopleTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.textView) {
                    // Clicks are ignored when only the root is shown or when the last entry is
                    // clicked, since that is the org already on screen.
                    if (contactsPeopleTopAdapter.getItemCount() == 1) {
                        return;
                    }
                    if (contactsPeopleTopAdapter.getItemCount() - 1 == position) {
                        return;
                    }
                    subList(position);
                }
            });
        }

        topRecyclerView.setAdapter(contactsPeopleTopAdapter);
        // The breadcrumb is reset to the single root entry whenever no sub-org is loaded. That entry has an empty
        // orgId, so going back to it loads the top level.
        if (TextUtils.isEmpty(orgId)) {
            List<ContactsPeopleTopBean> topBeans = new ArrayList<>();
            topBeans.add(topBean);
            contactsPeopleTopAdapter.setNewData(topBeans);
        }

        if (contactsPeoplePersonAdapter == null) {
            // Tapping a person in the browse list opens the inside archive screen with that
            // employee id.
            contactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(1, contactsPeoplePersonAdapterOnItemClickLister -> {
                ARouter.getInstance()
                        .build("/contacts/personnelArchivesInsideActivity")
                        .withString("employeeId", contactsPeoplePersonAdapterOnItemClickLister.getEmpId())
                        .withInt("typeTag", -1)
                        .navigation(requireActivity());
            });
            //通讯录组织机构Adapter
            contactsPeopleOrgAdapter = new ContactsPeopleOrgAdapter(contactsPeopleOrgAdapterOnItemClickLister -> {
                // Drilling down sets orgId, loads its children and appends a breadcrumb entry. The
                // data is changed in place, so notifyDataSetChanged is needed for the new entry to
                // show.
                orgId = contactsPeopleOrgAdapterOnItemClickLister.getOrgId();
                getInsideOrgData();
                ContactsPeopleTopBean topBean1 = new ContactsPeopleTopBean(contactsPeopleOrgAdapterOnItemClickLister.getOrgName(), contactsPeopleOrgAdapterOnItemClickLister.getOrgId());
                contactsPeopleTopAdapter.getData().add(topBean1);
                contactsPeopleTopAdapter.notifyDataSetChanged();
                scroll();
            });
            concatAdapter = new ConcatAdapter(contactsPeopleOrgAdapter, contactsPeoplePersonAdapter);
        }
        // In the other mode orgRecyclerView gets its adapter from initAdapter once the tree
        // arrives.
        if (personnelRouterHelper.isDirectlyProject()) {
            orgRecyclerView.setAdapter(concatAdapter);
        }
    }

    private void initRecyclerView() {
        // The breadcrumb only applies to one-org-at-a-time browsing, so it is hidden in the tree
        // mode.
        if (personnelRouterHelper.isDirectlyProject()) {
            topRecyclerView.setVisibility(View.VISIBLE);
        } else {
            topRecyclerView.setVisibility(View.GONE);
        }
        // Always returns to browse view. This also resets the view after a refresh event.
        orgRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
    }

    private void initRefresh() {
        mySwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(Utils.getApp(), R.color.base_color_75D126));
        // Both empty views use the search list's parent only for layout params; attachToRoot is
        // false, and the adapters attach them as empty views.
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
        // Swipe and both empty-view taps all go through refresh, which picks browse or search from
        // keyWords.
        mySwipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void initSearch() {
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String keyWords) {
                // Stores the keyword on the fragment, not only in this callback, so a later
                // refresh repeats the same search.
                ContactsPeopleFragment.this.keyWords = keyWords;
                // Clearing the text restores the browse views without reloading; the browse data
                // kept in its adapters is shown again.
                if (TextUtils.isEmpty(keyWords)) {
                    searchRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.VISIBLE);
                    if (personnelRouterHelper.isDirectlyProject()) {
                        topRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        topRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Old results are cleared before the new request so that earlier matches don't
                    // show while it is pending.
                    if (searchContactsPeoplePersonAdapter != null) {
                        searchContactsPeoplePersonAdapter.setNewData(null);
                    }
                    if (personnelPeopleSearchAdapter != null) {
                        personnelPeopleSearchAdapter.setNewData(null);
                    }
                    topRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    // isRefresh is false here; pull-to-refresh and empty-view taps pass true
                    // through refresh.
                    getEmployeeList(false);
                }
            }
        });
    }

    /**
     * A new OrganizationShowAdapter is built on every tree load because its size argument depends
     * on the depth of that tree.
     */
    private void initAdapter(List<MultiItemEntity> list, int size) {
        orgRecyclerView.setFocusable(false);
        organizationShowAdapter = new OrganizationShowAdapter(size);
        orgRecyclerView.setAdapter(organizationShowAdapter);
        organizationShowAdapter.setNewData(list);
        // Opens the outside archive screen with the item id, which for employee leaves is the
        // employee id set in treeChildPeople.
        organizationShowAdapter.setOnLastClickListener((TreeItem item) -> {
            ARouter.getInstance()
                    .build("/contacts/personnelArchivesOutSideActivity")
                    .withString("employeeId", item.getId())
                    .withInt("typeTag", -1)
                    .navigation(requireActivity());
        });
    }

    /**
     * Recursive: each org becomes a TreeItem at the given level, its employees go one level below,
     * and its child orgs recurse with level + 1. A null list adds nothing.
     */
    private void treeChild(List<OrgEmpListBean> empListBeans, TreeItem item, int level) {
        if (empListBeans != null) {
            for (OrgEmpListBean inBean : empListBeans) {
                TreeItem lastItem = new TreeItem();
                lastItem.setLevel(level);
                lastItem.setOrgId(inBean.getId());
                lastItem.setId(inBean.getId());
                lastItem.setOrgName(inBean.getOrgName());
                lastItem.setHasNext(!ObjectUtils.isEmpty(inBean.getChildList()));
                if (inBean.getEmpList() != null) {
                    treeChildPeople(inBean.getEmpList(), lastItem, level + 1);
                    // Raised whenever the org has a non-null employee list, even an empty one.
                    levelPeople = Math.max(levelPeople, level);
                }
                if (inBean.getChildList() != null) {
                    treeChild(inBean.getChildList(), lastItem, level + 1);
                    levelPeople = Math.max(levelPeople, level);
                }
                item.addSubItem(lastItem);
            }
        }
    }

    /**
     * Employee leaves carry their bean and id but no org name or hasNext; they are added under the
     * given parent in list order.
     */
    private void treeChildPeople(List<EmployeeListBean> empListBeans, TreeItem item, int level) {
        if (empListBeans != null) {
            for (EmployeeListBean inBean : empListBeans) {
                TreeItem lastItem = new TreeItem();
                lastItem.setLevel(level);
                lastItem.setId(inBean.getId());
                lastItem.setEmpBean(inBean);
                item.addSubItem(lastItem);
            }
        }
    }

    /**
     * Both search adapters are created once, but only the one for the current mode is attached, so
     * the helper decides which one the user sees.
     */
    private void initSearchAdapter() {
        if (searchContactsPeoplePersonAdapter == null) {
            searchContactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(2,
                    contactsPeoplePersonAdapterOnItemClickLister -> {
                        ARouter.getInstance()
                                .build("/contacts/personnelArchivesInsideActivity")
                                .withString("employeeId", contactsPeoplePersonAdapterOnItemClickLister.getEmpId())
                                .withInt("typeTag", -1)
                                .navigation(requireActivity());
                    });
        }
        if (personnelPeopleSearchAdapter == null) {
            personnelPeopleSearchAdapter = new PersonnelPeopleSearchAdapter();
            personnelPeopleSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The row data is cast to EmployeeListBean, which matches what the
                // codeEmployeeList branch of showResult puts in.
                EmployeeListBean bean = (EmployeeListBean) adapter.getData().get(position);
                ARouter.getInstance()
                        .build("/contacts/personnelArchivesOutSideActivity")
                        .withString("employeeId", bean.getId())
                        .withInt("typeTag", -1)
                        .navigation(requireActivity());
            });
        }
        // After event -888 replaces the helper, this check can switch searchRecyclerView to the
        // other adapter.
        if (personnelRouterHelper.isDirectlyProject()) {
            //内部人员
            searchRecyclerView.setAdapter(searchContactsPeoplePersonAdapter);
        } else {
            //外部人员
            searchRecyclerView.setAdapter(personnelPeopleSearchAdapter);
        }
    }

    private void scroll() {
        // After 500 ms, scrolls to the last breadcrumb entry. When the list is empty the target
        // index falls back to 0 instead of -1.
        new Handler().postDelayed(() -> topRecyclerView.smoothScrollToPosition(contactsPeopleTopAdapter.getItemCount() > 0 ? contactsPeopleTopAdapter.getItemCount() - 1 : 0), 500);
    }

    /**
     * Example: breadcrumb [root, A, B, C] and a click on A at position 1. orgId becomes A's id,
     * A's children are requested, and the breadcrumb is cut to [root, A]. Position 0 is root,
     * whose empty orgId loads the top level.
     */
    private void subList(int position) {
        orgId = contactsPeopleTopAdapter.getItem(position).getOrgId();
        getInsideOrgData();
        List<ContactsPeopleTopBean> topBeanList = new ArrayList<>();
        //小于position的时候，是我当前点击的，需要算在内
        for (int i = 0; i <= position; i++) {
            ContactsPeopleTopBean topBean = contactsPeopleTopAdapter.getItem(i);
            topBeanList.add(topBean);
        }
        contactsPeopleTopAdapter.setNewData(topBeanList);
        //让列表自动向右边滑动
        scroll();
    }

    /**
     * 发起网络请求，获取数据源
     */
    private void getEmployeeList(boolean isRefresh) {
        //必须是内部
        if (personnelRouterHelper.isDirectlyProject()) {
            // Inside search sends only the keyword, and no keyword when it is empty. The result
            // arrives under the code "findEmpList".
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(keyWords)) {
                map.put("keywords", keyWords);
            }
            mPresenter.findEmpList(map, "findEmpList", isRefresh);
        } else {
            // Outside search filters by enable flags "0", "2" and "3". Nothing in this class
            // changes mPage, so each request asks for page 1 of up to 500 rows.
            List<String> enableFlagList = new ArrayList<>();
            enableFlagList.add("0");
            enableFlagList.add("2");
            enableFlagList.add("3");
            Map<String, Object> map = new HashMap<>();
            map.put("enableFlagList", enableFlagList);
            if (!TextUtils.isEmpty(keyWords)) {
                map.put("keywords", keyWords);
            }
            map.put("current", mPage);
            map.put("rowCount", mSize);
            //是否查询下级部门人员
            map.put("selectAll", true);
            //是否需要筛选人员
            map.put("isPersonnel", false);
            // The response arrives in showResult under "codeEmployeeList".
            mPresenter.getEmployeeList(map, isRefresh);
        }
    }

    /**
     * 获取组织机构列表
     */
    private void getInsideOrgData() {
        // An empty orgId is left out of the map so that the top-level list is requested.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(orgId)) {
            map.put("orgId", orgId);
        }
        map.put("jobCheck", true);
        mPresenter.getDailyOrgList(map, "getDailyOrgList");
    }

    /**
     * 发起网络请求，获取组织机构人员列表
     */
    private void getOrgEmpList() {
        //必须是内部
        if (personnelRouterHelper.isDirectlyProject()) {
            getInsideOrgData();
        } else {
            List<String> enableFlagList = new ArrayList<>();
            enableFlagList.add("0");
            enableFlagList.add("2");
            enableFlagList.add("3");
            HashMap<String, Object> map = new HashMap<>();
            map.put("enableFlagList", enableFlagList);
            //是否查询下级部门人员
            map.put("selectAll", true);
            //是否需要筛选人员
            map.put("isPersonnel", false);
            mPresenter.getOrgEmpList(map);
        }
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // After 100 ms, runs the load that matches the current screen: the org list when there is
        // no keyword, otherwise the search with isRefresh true.
        new Handler().postDelayed(() -> {
            if (TextUtils.isEmpty(keyWords)) {
                getOrgEmpList();
            } else {
                getEmployeeList(true);
            }
        }, 100);
    }

    /**
     * 显示加载失败
     */
    @Override
    public void showError(String code) {
        // The spinner stops on any error code, but the empty views change only for the two search
        // codes below.
        mySwipeRefreshLayout.setRefreshing(false);
        if (TextUtils.equals(code, "codeEmployeeList")) {
            // The failure message is only shown when the list is empty, so results from an earlier
            // search stay visible after a failed reload.
            if (CollectionUtils.isEmpty(personnelPeopleSearchAdapter.getData())) {
                personnelPeopleSearchAdapter.setEmptyView(outSideEmptyView);
                TextView tv_info = outSideEmptyView.findViewById(R.id.tv_info);
                TextView tv_content = outSideEmptyView.findViewById(R.id.tv_content);
                tv_info.setText(getResources().getString(R.string.base_emptview_failure));
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) outSideEmptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        } else if (TextUtils.equals(code, URLs.FIND_SALARY_EMP_LIST_URL)) {
            // Inside-mode search failures are matched against this URL constant, not against the
            // "findEmpList" code used in showResult.
            if (CollectionUtils.isEmpty(searchContactsPeoplePersonAdapter.getData())) {
                searchContactsPeoplePersonAdapter.setEmptyView(insideEmptyView);
                TextView tv_info = insideEmptyView.findViewById(R.id.tv_info);
                TextView tv_content = insideEmptyView.findViewById(R.id.tv_content);
                tv_info.setText(getResources().getString(R.string.base_emptview_failure));
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) insideEmptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public IContactsContract.Presenter initPresenter() {
        // The base class keeps this presenter as mPresenter, which every request method here
        // calls.
        return new ContactsPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
