/*
 * Lets the user pick an organization either from a tree they can open level by level or from
 * keyword search results, and returns the picked GetReportOrgTreeBean to the caller as the
 * "Result" extra with RESULT_OK. The strip in topRecyclerView records the path of opened nodes,
 * and orgId holds the node whose children are listed. Opening a node and tapping an earlier path
 * entry both reset orgId and request the tree again. Non-empty search text swaps the tree and path
 * strip for the search list. Presenter answers come back through showResult, routed by request
 * URL, and a refresh repeats whichever request the current keyword selects.
 */
package com.obravik.contacts_module.ui.personnel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleTopAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.OrgTreeSelectAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.OrgTreeSelectSearchAdapter;
import com.obravik.contacts_module.ui.contacts.bean.ContactsPeopleTopBean;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.people.GetReportOrgTreeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * @desc 部门树选择
 */
@Route(path = "/contacts/OrgTreeSelectActivity")
public class OrgTreeSelectActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    AutoToolbar toolbar;
    SearchView searchView;
    RecyclerView topRecyclerView;
    MySwipeRefreshLayout mySwipeRefreshLayout;
    RecyclerView orgRecyclerView;
    RecyclerView searchRecyclerView;

    /**
     * Filled by ARouter injection from the route's extras, and sent with both the tree and search
     * requests when non-empty.
     */
    @Autowired(name = "searchProjectId")
    public String searchProjectId;

    /**
     * Node whose children the tree request asks for; when null or empty the parameter is left out.
     * It is overwritten on each drill-down and on each tap on an earlier path entry.
     */
    @Autowired(name = "orgId")
    public String orgId;

    private OrgTreeSelectAdapter orgTreeSelectAdapter;

    private ContactsPeopleTopAdapter contactsPeopleTopAdapter;

    private OrgTreeSelectSearchAdapter orgTreeSelectSearchAdapter;

    /**
     * Last text from the search view; refresh also uses it to choose between reloading the tree
     * and repeating the search.
     */
    private String searchKeyWords;//获取搜索内容

    /**
     * Shared placeholder that the search adapter shows only when a search comes back empty.
     */
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.ac_org_tree_select;
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection has to run first so that searchProjectId and orgId are set before any request
        // reads them.
        ARouter.getInstance().inject(this);
        // Views are looked up before initSearch and initAdapter attach listeners and adapters to
        // them.
        initViews();
        initSearch();
        initAdapter();
        initRefresh();
    }

    private void initViews() {
        toolbar = findViewById(R.id.auto_toolbar);
        searchView = findViewById(R.id.searchView);
        topRecyclerView = findViewById(R.id.topRecyclerView);
        mySwipeRefreshLayout = findViewById(R.id.mySwipeRefreshLayout);
        orgRecyclerView = findViewById(R.id.orgRecyclerView);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
    }

    private void initSearch() {
        searchView.setHintText("搜索机构名称");
        // Clearing the text restores the tree and path strip without sending a request; any other
        // text hides them and runs a search with refresh false.
        searchView.setSearchViewInterface(s -> {
            searchKeyWords = s;
            if (TextUtils.isEmpty(s)) {
                searchRecyclerView.setVisibility(View.GONE);
                topRecyclerView.setVisibility(View.VISIBLE);
                orgRecyclerView.setVisibility(View.VISIBLE);
            } else {
                searchRecyclerView.setVisibility(View.VISIBLE);
                topRecyclerView.setVisibility(View.GONE);
                orgRecyclerView.setVisibility(View.GONE);
                searchReportOrgList(false);
            }
        });
    }

    private void initAdapter() {
        //搜索结果RecyclerView
        orgTreeSelectSearchAdapter = new OrgTreeSelectSearchAdapter();
        searchRecyclerView.setAdapter(orgTreeSelectSearchAdapter);
        // Tapping a search hit returns it to the caller and closes the screen.
        orgTreeSelectSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetReportOrgTreeBean bean = orgTreeSelectSearchAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("Result", bean);
            OrgTreeSelectActivity.this.setResult(Activity.RESULT_OK, intent);
            OrgTreeSelectActivity.this.finish();
        });
        //topRecyclerView
        ContactsPeopleTopBean beanTemp = new ContactsPeopleTopBean("通讯录", "");
        contactsPeopleTopAdapter = new ContactsPeopleTopAdapter();
        topRecyclerView.setAdapter(contactsPeopleTopAdapter);
        contactsPeopleTopAdapter.addData(beanTemp);
        contactsPeopleTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps are ignored when only the root entry exists or when the tapped entry is the
            // last (current) one. Example: with root, A, B (count 3), tapping A at position 1
            // trims the path to root, A and reloads A's children.
            if (view.getId() == R.id.textView && contactsPeopleTopAdapter.getItemCount() != 1) {
                if (contactsPeopleTopAdapter.getItemCount() - 1 == position) return;
                subList(position);
            }
        });
        //orgRecyclerView
        orgTreeSelectAdapter = new OrgTreeSelectAdapter();
        orgRecyclerView.setAdapter(orgTreeSelectAdapter);
        // Tapping the row itself selects that org and returns it; a child view of the row opens
        // the node instead (next listener).
        orgTreeSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetReportOrgTreeBean bean = orgTreeSelectAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("Result", bean);
            OrgTreeSelectActivity.this.setResult(Activity.RESULT_OK, intent);
            OrgTreeSelectActivity.this.finish();
        });
        // Drill-down: reload the tree for the tapped node's code, append that node as the newest
        // path entry, then scroll the strip to it.
        orgTreeSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GetReportOrgTreeBean bean = orgTreeSelectAdapter.getItem(position);
            orgId = bean.getCode();
            getReportOrgTree();
            ContactsPeopleTopBean beanTemp1 = new ContactsPeopleTopBean(bean.getText(), bean.getCode());
            contactsPeopleTopAdapter.getData().add(beanTemp1);
            contactsPeopleTopAdapter.notifyDataSetChanged();
            scroll();
        });
    }

    private void initRefresh() {
        mySwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_color_75D126));
        // Inflated against the search list's parent but not attached to it; showResult hands it to
        // the search adapter on an empty result.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) searchRecyclerView.getParent(), false);
        emptyView.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the empty placeholder retries the same way a swipe does.
                refresh();
            }
        });
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        //延迟100ms
        new Handler().postDelayed(() -> {
            // Runs 100 ms later on the looper of the thread that created the Handler. It turns off
            // load-more on the search list, then reloads the tree when no keyword is set, or
            // otherwise repeats the search with refresh true.
            orgTreeSelectSearchAdapter.setEnableLoadMore(false);
            if (TextUtils.isEmpty(searchKeyWords)) {
                getReportOrgTree();
            } else {
                searchReportOrgList(true);
            }
        }, 100L);
    }

    /**
     * 通讯录部门Adapter子项列表
     */
    private void getReportOrgTree() {
        Map<String, String> maps = new HashMap<>();
        // Only non-empty values are added, so the root level sends no orgId key at all.
        if (!TextUtils.isEmpty(orgId)) {
            maps.put("orgId", orgId);
        }
        if (!TextUtils.isEmpty(searchProjectId)) {
            maps.put("searchProjectId", searchProjectId);
        }
        mPresenter.getReportOrgTree(maps, URLs.GET_REPORT_ORG_TREE_URL);
    }

    /**
     * 搜索机构/公司列表
     */
    private void searchReportOrgList(boolean refresh) {
        // From initSearch this is reached only with non-empty text, and from refresh only when
        // searchKeyWords is non-empty.
        Map<String, String> maps = new HashMap<>();
        if (!TextUtils.isEmpty(searchKeyWords)) {
            maps.put("keywords", StrUtil.getDefaultValue(searchKeyWords));
        }
        if (!TextUtils.isEmpty(searchProjectId)) {
            maps.put("searchProjectId", searchProjectId);
        }
        mPresenter.searchReportOrgList(maps, URLs.SEARCH_REPORT_ORG_LIST_URL, refresh);
    }

    private void subList(int index) {
        // orgId is taken from the tapped entry before the reload so that the reload lists that
        // entry's children. The path is then rebuilt from entries 0 through index inclusive; for
        // index 1 of root, A, B the result is root, A.
        orgId = contactsPeopleTopAdapter.getItem(index).getOrgId();
        getReportOrgTree();
        List<ContactsPeopleTopBean> list = new ArrayList<>();
        for (int i = 0; i <= index; i++) {
            list.add(contactsPeopleTopAdapter.getItem(i));
        }
        contactsPeopleTopAdapter.setNewData(list);
        scroll();
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String mUrl) {
        // Responses are routed by request URL, and each body is cast to a list of org beans. Both
        // the tree and search responses turn off the refresh spinner.
        if (TextUtils.equals(mUrl, URLs.GET_REPORT_ORG_TREE_URL)) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<GetReportOrgTreeBean> list = (List<GetReportOrgTreeBean>) o;
            orgTreeSelectAdapter.setNewData(list);
        } else if (TextUtils.equals(mUrl, URLs.SEARCH_REPORT_ORG_LIST_URL)) {
            mySwipeRefreshLayout.setRefreshing(false);
            List<GetReportOrgTreeBean> list = (List<GetReportOrgTreeBean>) o;
            // A null or empty result clears the search list and shows the placeholder with the
            // failure icon and the empty-state texts.
            boolean isEmpty = CollectionUtils.isEmpty(list);
            if (isEmpty) {
                orgTreeSelectSearchAdapter.setNewData(null);
                orgTreeSelectSearchAdapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView emptyViews = emptyView.findViewById(R.id.iv_empty);
                emptyViews.setImageResource(R.mipmap.base_empty_failure_ico2);
                // Forces the placeholder visible, which is needed if something else had hidden it
                // before.
                emptyView.setVisibility(View.VISIBLE);
            } else {
                orgTreeSelectSearchAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // An error only stops the spinner; both lists keep their previous contents.
        mySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void isStart() {
        // Requests the first tree level, which uses the injected orgId when one was passed in.
        getReportOrgTree();
    }

    private void scroll() {
        //延迟500ms
        new Handler().postDelayed(() -> {
            // After 500 ms the path strip scrolls to its last entry; a count of 3 targets position
            // 2, and an empty strip targets 0.
            topRecyclerView.smoothScrollToPosition(contactsPeopleTopAdapter.getItemCount() > 0 ? contactsPeopleTopAdapter.getItemCount() - 1 : 0);
        }, 500L);
    }

}
