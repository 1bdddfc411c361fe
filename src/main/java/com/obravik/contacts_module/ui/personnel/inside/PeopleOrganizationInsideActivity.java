/*
 * Lets the user browse an organization tree one level at a time and search employees, then acts on
 * the employee they tap. A breadcrumb list sits on top and a content list shows the current
 * level's organization rows followed by its person rows; a third list replaces both while a search
 * keyword is set. Requests go through the presenter, and both answers arrive in showResult, told
 * apart by the URL string they were sent with. The injected tag decides whether a tapped person
 * opens a detail screen, is posted on the event bus, or is returned as the activity result.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.content.Intent;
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
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleOrgAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeoplePersonAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleTopAdapter;
import com.obravik.contacts_module.ui.contacts.bean.ContactsPeopleTopBean;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeopleOrgAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeoplePersonAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.personnel.inside.utils.InsideRouterUtils;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;

import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/contacts/PeopleOrganizationInsideActivity")
public class PeopleOrganizationInsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    /**
     * Created in initEventAndData; only its isEdit() value is used, passed along when tag is 1.
     */
    private PersonnelRouterHelper personnelRouterHelper;
    /**
     * Joins the organization adapter and the person adapter, so organization rows always come
     * before person rows in the content list.
     */
    private ConcatAdapter concatAdapter;

    AutoToolbar toolbar;
    SearchView searchView;
    RecyclerView topRecyclerView;
    MySwipeRefreshLayout mySwipeRefreshLayout;
    RecyclerView contentRecyclerView;
    RecyclerView searchRecyclerView;

    /**
     * Inflated in initRefresh and shared by the search list's "no results" and "request failed"
     * states; the texts and icon are rewritten each time, and tapping it runs refresh().
     */
    private View emptyView;
    /**
     * Filled by ARouter.inject in initEventAndData; 1, 2 and 3 each give a different tap action in
     * setOnItemClick, and any other value makes a person tap do nothing.
     */
    @Autowired(name = "tag")
    int tag;
    @Autowired(name = "title")
    String title;
    private ContactsPeopleTopAdapter contactsPeopleTopAdapter;
    private ContactsPeoplePersonAdapter contactsPeoplePersonAdapter;
    private ContactsPeopleOrgAdapter contactsPeopleOrgAdapter;
    private ContactsPeoplePersonAdapter searchContactsPeoplePersonAdapter;

    /**
     * The organization whose children are shown; empty at start, so the first request carries no
     * orgId. It is changed by drilling into an organization and by tapping a breadcrumb.
     */
    private String orgId;
    /**
     * Last text from the search box; non-empty means search mode, which refresh() uses to choose
     * which request to repeat.
     */
    private String searchKeyWords;

    @Override
    public int getLayoutId() {
        return R.layout.ac_people_organization_inside;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registers onRefresh for event code -1157; onDestroy unregisters it.
        EventBusUtils.register(this);
        // Injection must run before title is read below and before tag is used by any tap.
        ARouter.getInstance().inject(this);
        toolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        searchView = (SearchView) findViewById(R.id.searchView);
        topRecyclerView = (RecyclerView) findViewById(R.id.topRecyclerView);
        mySwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefreshLayout);
        contentRecyclerView = (RecyclerView) findViewById(R.id.contentRecyclerView);
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchRecyclerView);
        //设置toolbar
        TextView titleTV = toolbar.findViewById(R.id.title_content);
        titleTV.setText(StrUtil.getDefaultValue(title));
        personnelRouterHelper = new PersonnelRouterHelper();
        // initSearch runs before initAdapter creates the search adapter, which is why its callback
        // null-checks that adapter.
        initSearch();//初始化搜索框
        initAdapter();//初始化适配器
        initRefresh();//初始化刷新
    }

    @Override
    public void isStart() {
        // orgId is still empty here, so this loads the root level of the tree.
        getEmpOrgTreeWithAuth();
    }

    @Override
    public void showError(String method) {
        // The refresh spinner is stopped for every failure, whichever request it answers.
        mySwipeRefreshLayout.setRefreshing(false);
        // Only a failed search shows the failure empty view, and only when the search list has no
        // rows; a failed tree request just stops the spinner.
        if (TextUtils.equals(method, URLs.FIND_SALARY_EMP_LIST_URL)) {
            //搜索数据为空
            if (searchContactsPeoplePersonAdapter.getData().size() <= 0) {
                searchContactsPeoplePersonAdapter.setEmptyView(emptyView);
                //获取错误相关控件
                TextView tv_info = emptyView.findViewById(R.id.tv_info);
                TextView tv_content = emptyView.findViewById(R.id.tv_content);
                ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
                tv_info.setText(getResources().getString(R.string.base_emptview_failure));
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public void showResult(Object result, String method) {
        mySwipeRefreshLayout.setRefreshing(false);
        if (TextUtils.equals(method, URLs.FIND_SALARY_EMP_LIST_URL)) {
            List<ContactsPeopleOgrBean> list = (List<ContactsPeopleOgrBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                //搜索数据为空
                searchContactsPeoplePersonAdapter.setNewData(null);
                searchContactsPeoplePersonAdapter.setEmptyView(emptyView);
                TextView tv_info = emptyView.findViewById(R.id.tv_info);
                TextView tv_content = emptyView.findViewById(R.id.tv_content);
                ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
                tv_info.setText(getResources().getString(R.string.base_emptview_msg));
                tv_content.setText(getResources().getString(R.string.base_emptview_msgs));
                iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                searchContactsPeoplePersonAdapter.setNewData(list);
            }
        } else if (TextUtils.equals(method, URLs.GET_EMP_ORG_TREE_WITH_AUTH_URL)) {
            List<ContactsPeopleOgrBean> list = (List<ContactsPeopleOgrBean>) result;
            // An empty level clears both sections; genList would give the same result by setting
            // two empty lists.
            if (CollectionUtils.isEmpty(list)) {
                if (contactsPeoplePersonAdapter != null) {
                    contactsPeoplePersonAdapter.setNewData(null);
                }
                if (contactsPeopleOrgAdapter != null) {
                    contactsPeopleOrgAdapter.setNewData(null);
                }
            } else {
                genList(list);
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    private void initSearch() {
        // Hint text shown in the search box: search employee name / phone number / employee
        // number.
        searchView.setHintText("搜索员工姓名/手机号/工号");
        searchView.setSearchViewInterface(searchKey -> {
            PeopleOrganizationInsideActivity.this.searchKeyWords = searchKey;
            // Clearing the keyword only swaps visibility; the tree lists keep their data, so the
            // level that was open before the search reappears.
            if (TextUtils.isEmpty(searchKey)) {
                searchRecyclerView.setVisibility(View.GONE);
                topRecyclerView.setVisibility(View.VISIBLE);
                contentRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // Earlier results are dropped before the new request, so old rows are not shown
                // while it runs.
                if (searchContactsPeoplePersonAdapter != null) {
                    searchContactsPeoplePersonAdapter.setNewData(null);
                }
                searchRecyclerView.setVisibility(View.VISIBLE);
                topRecyclerView.setVisibility(View.GONE);
                contentRecyclerView.setVisibility(View.GONE);
                getSearchList(false);
            }
        });
    }

    private void initAdapter() {
        ContactsPeoplePersonAdapterOnItemClickLister searchAdapterOnItemClickLister = new ContactsPeoplePersonAdapterOnItemClickLister() {
            @Override
            public void onItemClick(ContactsPeopleOgrBean bean) {
                setOnItemClick(bean);
            }
        };
        // Search results and the content list's persons use the same adapter class with different
        // first arguments (2 here, 1 below) and the same tap handling.
        searchContactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(2, searchAdapterOnItemClickLister);
        searchRecyclerView.setAdapter(searchContactsPeoplePersonAdapter);
        // Root breadcrumb with an empty orgId; tapping it sends subList an empty id, which reloads
        // the root level.
        ContactsPeopleTopBean topBeanOne = new ContactsPeopleTopBean("通讯录", "");
        contactsPeopleTopAdapter = new ContactsPeopleTopAdapter();
        topRecyclerView.setAdapter(contactsPeopleTopAdapter);
        contactsPeopleTopAdapter.addData(topBeanOne);
        contactsPeopleTopAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.textView) {
                //点最后一个不响应
                if (contactsPeopleTopAdapter.getItemCount() != 1 && contactsPeopleTopAdapter.getItemCount() - 1 != position) {
                    subList(position);
                }
            }
        });
        ContactsPeoplePersonAdapterOnItemClickLister clickLister = new ContactsPeoplePersonAdapterOnItemClickLister() {
            @Override
            public void onItemClick(ContactsPeopleOgrBean bean) {
                setOnItemClick(bean);
            }
        };
        contactsPeoplePersonAdapter = new ContactsPeoplePersonAdapter(1, clickLister);
        ContactsPeopleOrgAdapterOnItemClickLister lister = new ContactsPeopleOrgAdapterOnItemClickLister() {
            @Override
            public void onItemClick(ContactsPeopleOgrBean bean) {
                // Drilling in: orgId changes, the request is sent, and the new crumb is added
                // right away without waiting for the answer.
                orgId = bean.getOrgId();
                getEmpOrgTreeWithAuth();
                ContactsPeopleTopBean bean1 = new ContactsPeopleTopBean(bean.getOrgName(), bean.getOrgId());
                contactsPeopleTopAdapter.addData(bean1);
                scroll();
            }
        };
        contactsPeopleOrgAdapter = new ContactsPeopleOrgAdapter(lister);
        contactsPeopleOrgAdapter.setShowPeople(false);
        // Array order sets section order: organizations first, then persons.
        RecyclerView.Adapter<?>[] adapters = {contactsPeopleOrgAdapter, contactsPeoplePersonAdapter};
        concatAdapter = new ConcatAdapter(adapters);
        contentRecyclerView.setAdapter(concatAdapter);
    }

    private void initRefresh() {
        mySwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_color_75D126));
        // 获取 emptyView
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) searchRecyclerView.getParent(), false);
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //重新加载
                refresh();
            }
        });
        mySwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }

    private void refresh() {
        // Repeats whichever request matches the current mode after 100 ms, both for
        // pull-to-refresh and for a tap on the empty view.
        new Handler().postDelayed(() -> {
            if (TextUtils.isEmpty(searchKeyWords)) {//非搜索
                getEmpOrgTreeWithAuth();
            } else {//搜索
                getSearchList(true);
            }
        }, 100);
    }

    // 组织选择，数据
    private void getEmpOrgTreeWithAuth() {
        Map<String, String> paramsMap = new HashMap<>();
        // At the root orgId is empty, so the key is left out and the request has no organization
        // filter.
        if (!TextUtils.isEmpty(orgId)) {
            paramsMap.put("orgId", orgId);
        }
        if (mPresenter != null) {
            mPresenter.getEmpOrgTreeWithAuth(paramsMap, URLs.GET_EMP_ORG_TREE_WITH_AUTH_URL);
        }
    }

    private void setOnItemClick(ContactsPeopleOgrBean bean) {
        if (tag == 1) {//员工信息
            // Tag 1 opens the employee detail screen for the tapped employee.
            InsideRouterUtils.routerPersonnelInside(PeopleOrganizationInsideActivity.this.atys, bean.getEmpId(), personnelRouterHelper.isEdit());
        } else if (tag == 2) {
            // 员工选择
            EventBusUtils.post(-1156, bean);
            // Tag 2 posts the tapped bean under event code -1156 and closes this screen.
            finish();
        } else if (tag == 3) {
            String empId = bean.getEmpId();
            // Tag 3 returns the empId as RESULT_OK; if the id is empty, nothing is returned and
            // the screen stays open.
            if (!TextUtils.isEmpty(empId)) {
                Intent intent = new Intent();
                intent.putExtra("empId", empId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void subList(int position) {
        // Trace: crumbs [root, A, B, C] and position 1 set orgId to A's id and keep [root, A].
        orgId = contactsPeopleTopAdapter.getItem(position).getOrgId();
        getEmpOrgTreeWithAuth();
        List<ContactsPeopleTopBean> list = new ArrayList<>();
        // Uses <= so the tapped crumb is kept as the new last crumb.
        for (int i = 0; i <= position; i++) {
            list.add(contactsPeopleTopAdapter.getItem(i));
        }
        contactsPeopleTopAdapter.setNewData(list);
        scroll();
    }

    private void getSearchList(boolean isRefresh) {
        Map<String, String> paramsMap = new HashMap<>();
        // The keyword is only added when it is non-empty; both callers run in search mode, so it
        // is always present in practice.
        if (!TextUtils.isEmpty(searchKeyWords)) {
            paramsMap.put("keyWord", StrUtil.getDefaultValue(searchKeyWords));
        }
        // isRefresh is false for a new keyword from the search box and true when refresh() repeats
        // the search.
        mPresenter.findSalaryEmpList(paramsMap, URLs.FIND_SALARY_EMP_LIST_URL, isRefresh);
    }

    private void scroll() {
        // After 500 ms, scrolls the breadcrumb list to its last crumb; the guard gives index 0 if
        // the list is empty.
        new Handler().postDelayed(() -> {
            if (topRecyclerView != null) {
                topRecyclerView.smoothScrollToPosition(contactsPeopleTopAdapter.getItemCount() > 0 ? contactsPeopleTopAdapter.getItemCount() - 1 : 0);
            }
        }, 500);
    }

    private void genList(List<ContactsPeopleOgrBean> list) {
        List<ContactsPeopleOgrBean> org = new ArrayList<>();
        List<ContactsPeopleOgrBean> person = new ArrayList<>();
        for (ContactsPeopleOgrBean bean : list) {
            // A type of "1" marks an organization; any other value, null included, is treated as a
            // person. For example, types ["1", "2", null] give one organization row and two person
            // rows.
            if (TextUtils.equals(bean.getType(), "1")) {
                org.add(bean);
            } else {
                person.add(bean);
            }
        }
        if (contactsPeopleOrgAdapter != null) {
            contactsPeopleOrgAdapter.setNewData(org);
        }
        if (contactsPeoplePersonAdapter != null) {
            contactsPeoplePersonAdapter.setNewData(person);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType msgEvent) {
        // Event code -1157 reloads whichever mode is active; any other code is ignored.
        if (msgEvent.getEventCode() == -1157) {
            // 组织架构，刷新事件
            refresh();
        }
    }
}
