/*
 * Shows a drill-down contacts directory. A breadcrumb row of organizations sits on top, and below
 * it one concatenated list holds the sub-organizations and people of the current orgId. Tapping an
 * org pushes a crumb and reloads, tapping an earlier crumb cuts the trail back to it and reloads,
 * and tapping a person opens their archive page. A non-empty search keyword hides both of those
 * lists and shows a separate employee result list instead. Requests go through the presenter,
 * which answers through showResult with the tag it was given, and orgId is the shared state each
 * org load reads.
 */
package com.obravik.contacts_module.ui.contacts.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleOrgAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeoplePersonAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleTopAdapter;
import com.obravik.contacts_module.ui.contacts.bean.ContactsPeopleTopBean;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeopleOrgAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeoplePersonAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.contacts.presenter.ContactsPresenter;
import com.obravik.contacts_module.ui.contacts.presenter.IContactsContract;
import com.obravik.contacts_module.ui.contacts_klmy.presenter.ContactsKlmyPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.model.contacts.GetParentOrgBean;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/contacts/contactsPeopleActivity")
public class ContactsPeopleActivity extends BaseMvpActivity<IContactsContract.Presenter> implements IContactsContract.View {

    private CommonSearchView commonSearchView;

    private RecyclerView topRecyclerView;
    private RecyclerView orgRecyclerView;
    private RecyclerView searchRecyclerView;
    private ConcatAdapter concatAdapter;
    private ContactsPeopleTopAdapter contactsPeopleTopAdapter;
    private ContactsPeopleOrgAdapter contactsPeopleOrgAdapter;
    private ContactsPeoplePersonAdapter contactsPeoplePersonAdapter;
    /**
     * Separate instance from the tree's person adapter, built with mode 2 instead of 1, so search
     * results and org members never share a data list.
     */
    private ContactsPeoplePersonAdapter searchContactsPeoplePersonAdapter;

    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private View insideEmptyView;

    /**
     * Latest search text; refresh uses it to choose between reloading the org tree (empty) and
     * re-running the employee search (non-empty).
     */
    private String keyWords;

    /**
     * Set from the intent extra by ARouter.inject in initEventAndData, then reassigned on each
     * drill-down or crumb tap; when empty, getInsideOrgData sends no orgId parameter.
     */
    @Autowired(name = "orgId")
    String orgId;

    /**
     * Chooses the presenter implementation from a flag in the stored login info; both fulfil the
     * same contract, so the rest of the activity calls them alike.
     */
    @Override
    public IContactsContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new ContactsKlmyPresenter();
        } else {
            return new ContactsPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_contacts_people;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    /**
     * Every error stops the refresh spinner. Only when errorMsg equals the employee search URL
     * constant and the search list holds nothing is the failure empty view installed.
     */
    @Override
    public void showError(String errorMsg) {
        mySwipeRefreshLayout.setRefreshing(false);
        if (TextUtils.equals(errorMsg, URLs.FIND_SALARY_EMP_LIST_URL) && CollectionUtils.isEmpty(searchContactsPeoplePersonAdapter.getData())) {
            searchContactsPeoplePersonAdapter.setEmptyView(insideEmptyView);
            ((TextView) insideEmptyView.findViewById(R.id.tv_info))
                    .setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) insideEmptyView.findViewById(R.id.tv_content))
                    .setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) insideEmptyView.findViewById(R.id.iv_empty))
                    .setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object o) {

    }

    /**
     * The tags checked here match those passed in isStart, getInsideOrgData and loadEmployeeList;
     * a result with any other tag is ignored.
     */
    @Override
    public void showResult(Object o, String tag) {
        if (TextUtils.equals(tag, "getParentOrg")) {
            // Unchecked cast: for this tag the presenter must deliver a list of GetParentOrgBean,
            // or iterating it fails with ClassCastException.
            List<GetParentOrgBean> getParentOrgBeans = (List<GetParentOrgBean>) o;
            if (CollectionUtils.isNotEmpty(getParentOrgBeans)) {
                List<ContactsPeopleTopBean> list = new ArrayList<>();
                for (GetParentOrgBean datum : getParentOrgBeans) {
                    ContactsPeopleTopBean contactsPeopleTopBean = new ContactsPeopleTopBean(datum.getName(), datum.getId());
                    list.add(contactsPeopleTopBean);
                }
                // Ancestors are appended after the crumbs already present, so the root crumb set
                // up in initCommonAdapter stays first; for example, root plus returned A and B
                // gives [root, A, B].
                contactsPeopleTopAdapter.getData().addAll(list);
                contactsPeopleTopAdapter.notifyDataSetChanged();
                scroll();
            }
        } else if (TextUtils.equals(tag, "getDailyOrgList")) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<ContactsPeopleOgrBean> contactsPeopleOgrBeans = (List<ContactsPeopleOgrBean>) o;
            // An empty answer clears both sections so the previous org's children do not linger
            // under the new crumb.
            if (CollectionUtils.isEmpty(contactsPeopleOgrBeans)) {
                if (contactsPeopleOrgAdapter != null) {
                    contactsPeopleOrgAdapter.setNewData(null);
                }
                if (contactsPeoplePersonAdapter != null) {
                    contactsPeoplePersonAdapter.setNewData(null);
                }
            } else {
                genList(contactsPeopleOgrBeans);
            }
        } else if (TextUtils.equals(tag, "findEmpList")) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<ContactsPeopleOgrBean> contactsPeopleOgrBeans = (List<ContactsPeopleOgrBean>) o;
            if (CollectionUtils.isEmpty(contactsPeopleOgrBeans)) {
                // Old results are dropped before the no-data empty view is shown; tapping that
                // view calls refresh, which repeats the search while keyWords is set.
                searchContactsPeoplePersonAdapter.setNewData(null);
                searchContactsPeoplePersonAdapter.setEmptyView(insideEmptyView);
                ((TextView) insideEmptyView.findViewById(R.id.tv_info))
                        .setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) insideEmptyView.findViewById(R.id.tv_content))
                        .setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) insideEmptyView.findViewById(R.id.iv_empty))
                        .setImageResource(R.mipmap.base_empty_failure_ico2);
                insideEmptyView.setVisibility(View.VISIBLE);
            } else {
                searchContactsPeoplePersonAdapter.setNewData(contactsPeopleOgrBeans);
            }
        }
    }

    @Override
    public void initEventAndData() {
        // Injection has to run first so orgId holds the extra before isStart reads it.
        ARouter.getInstance().inject(this);
        initView();
    }

    @Override
    public void isStart() {
        // With a starting orgId, its ancestor chain is fetched to build the breadcrumb; the org
        // contents load either way, at top level when orgId is empty.
        if (!TextUtils.isEmpty(orgId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("orgId", orgId);
            params.put("hasFirstOrg", false);
            mPresenter.getParentOrg(params, "getParentOrg");
        }
        getInsideOrgData();
    }

    private void initView() {
        commonSearchView = findViewById(R.id.commonSearchView);
        topRecyclerView = findViewById(R.id.topRecyclerView);
        mySwipeRefreshLayout = findViewById(R.id.mySwipeRefreshLayout);
        orgRecyclerView = findViewById(R.id.orgRecyclerView);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        initSearch();
        initCommonAdapter();
        initSearchAdapter();
        initRefresh();
    }

    private void initRefresh() {
        mySwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(Utils.getApp(), R.color.base_color_75D126));
        // Inflated against the search list's parent for layout params but not attached; it appears
        // only once handed to setEmptyView.
        insideEmptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) searchRecyclerView.getParent(), false);
        // NoDoubleClickListener filters repeated taps, so a quick double tap does not queue two
        // reloads.
        insideEmptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refresh();
            }
        });
        mySwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    private void initCommonAdapter() {
        // Root crumb with an empty id: truncating back to it sets orgId empty, so the next load is
        // the top level.
        ContactsPeopleTopBean defaultBean = new ContactsPeopleTopBean("通讯录", "");
        // The null checks keep the existing adapters if this runs again, but the crumb list is
        // still reset to the root crumb alone each time.
        if (contactsPeopleTopAdapter == null) {
            contactsPeopleTopAdapter = new ContactsPeopleTopAdapter();
            contactsPeopleTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.textView) {
                    // Taps do nothing when only the root exists or on the last, current crumb;
                    // with three crumbs, positions 0 and 1 truncate and position 2 is ignored.
                    if (contactsPeopleTopAdapter.getItemCount() != 1 && contactsPeopleTopAdapter.getItemCount() - 1 != position) {
                        subList(position);
                    }
                }
            });
        }
        topRecyclerView.setAdapter(contactsPeopleTopAdapter);

        List<ContactsPeopleTopBean> list = new ArrayList<>();
        list.add(defaultBean);
        contactsPeopleTopAdapter.setNewData(list);

        if (contactsPeoplePersonAdapter == null) {
            ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister = bean -> ARouter.getInstance().build("/contacts/personnelArchivesInsideActivity").withString("employeeId", bean.getEmpId()).withInt("typeTag", -1).navigation(atys);
            contactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(1, contactsPeoplePersonAdapterOnItemClickLister);
            // Drilling into an org: update orgId, request its contents, push a crumb for it and
            // scroll the crumb row to the end.
            ContactsPeopleOrgAdapterOnItemClickLister contactsPeopleOrgAdapterOnItemClickLister = bean -> {
                orgId = bean.getOrgId();
                getInsideOrgData();
                ContactsPeopleTopBean dwBean = new ContactsPeopleTopBean(bean.getOrgName(), bean.getOrgId());
                contactsPeopleTopAdapter.getData().add(dwBean);
                contactsPeopleTopAdapter.notifyDataSetChanged();
                scroll();
            };
            contactsPeopleOrgAdapter = new ContactsPeopleOrgAdapter(contactsPeopleOrgAdapterOnItemClickLister);
            // Orgs are listed first, then people, in one scrolling list.
            concatAdapter = new ConcatAdapter(contactsPeopleOrgAdapter, contactsPeoplePersonAdapter);
        }
        orgRecyclerView.setAdapter(concatAdapter);
    }

    private void initSearch() {
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String text) {
                keyWords = text;
                // Clearing the keyword only swaps visibility back; the tree keeps the data it had
                // and is not reloaded.
                if (TextUtils.isEmpty(keyWords)) {
                    searchRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.VISIBLE);
                    topRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    if (searchContactsPeoplePersonAdapter != null) {
                        // Stale hits are cleared before the new request, so older results are not
                        // shown while it loads.
                        searchContactsPeoplePersonAdapter.setNewData(null);
                    }
                    topRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    loadEmployeeList(false);
                }
            }

            @Override
            public void getShowMode(boolean mode) {
                CommonSearchViewInterface.super.getShowMode(mode);
            }
        });
    }

    private void initSearchAdapter() {
        if (searchContactsPeoplePersonAdapter == null) {
            ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister = bean -> {
                String id = bean.getEmpId();
                ARouter.getInstance().build("/contacts/personnelArchivesInsideActivity").withString("employeeId", id).withInt("typeTag", -1).navigation(atys);
            };
            searchContactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(2, contactsPeoplePersonAdapterOnItemClickLister);
        }
        searchRecyclerView.setAdapter(searchContactsPeoplePersonAdapter);
    }

    private void refresh() {
        // Reload the org tree, or the search results while a keyword is set
        new Handler().postDelayed(() -> {
                    if (TextUtils.isEmpty(keyWords)) {
                        getInsideOrgData();
                    } else {
                        loadEmployeeList(true);
                    }
                }
                , 100);
    }

    private void loadEmployeeList(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keywords", keyWords);
        }
        // isRefresh is false when the search is started by typing and true when it comes from
        // refresh.
        mPresenter.findEmpList(params, "findEmpList", isRefresh);
    }

    private void getInsideOrgData() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(orgId)) {
            params.put("orgId", orgId);
        }
        // jobCheck is sent as true on every org load.
        params.put("jobCheck", true);
        mPresenter.getDailyOrgList(params, "getDailyOrgList");
    }

    private void genList(List<ContactsPeopleOgrBean> list) {
        List<ContactsPeopleOgrBean> list1 = new ArrayList<>();
        List<ContactsPeopleOgrBean> list2 = new ArrayList<>();
        for (ContactsPeopleOgrBean bean : list) {
            // Type "1" marks an org entry; any other type, null included, goes to the people
            // section.
            if (TextUtils.equals(bean.getType(), "1")) {
                list1.add(bean);
            } else {
                list2.add(bean);
            }
        }
        if (contactsPeopleOrgAdapter != null) {
            contactsPeopleOrgAdapter.setNewData(list1);
        }
        if (contactsPeoplePersonAdapter != null) {
            contactsPeoplePersonAdapter.setNewData(list2);
        }
    }

    private void scroll() {
        // Scrolls the crumb row to its last item 500 ms after the data change; the guard sends
        // position 0 when the adapter is empty.
        new Handler().postDelayed(() ->
                topRecyclerView.smoothScrollToPosition(contactsPeopleTopAdapter.getItemCount() > 0 ? contactsPeopleTopAdapter.getItemCount() - 1 : 0)
                , 500);
    }

    private void subList(int position) {
        // With crumbs [root, A, B, C], tapping position 1 loads A's contents and keeps [root, A];
        // the crumbs are copied into a new list before setNewData replaces the old one.
        orgId = contactsPeopleTopAdapter.getItem(position).getOrgId();
        getInsideOrgData();
        List<ContactsPeopleTopBean> list = new ArrayList<>();
        for (int i = 0; i <= position; i++) {
            list.add(contactsPeopleTopAdapter.getItem(i));
        }
        contactsPeopleTopAdapter.setNewData(list);
        scroll();
    }
}
