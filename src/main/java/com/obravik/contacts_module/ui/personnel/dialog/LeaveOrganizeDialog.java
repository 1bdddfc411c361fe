/*
 * Lets the user pick employees, either by ticking them in an organisation tree or by searching
 * names in a paged list, and hands the picks to a listener on confirm. onCreate wires the views,
 * adapters and listeners, then shows the current picks and loads the tree from ORG_EMP_LIST. Both
 * lists share tempSelect, the working selection, matched by employee id; a change in either list
 * updates it, pushes it to the tree adapter and redraws the joined names. Typing switches to the
 * search list, which pages through EMPLOYEE_LIST using mPage and isRefresh; cancel puts
 * defaultSelect back.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.ListUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.OrganizationWithPeopleAdapter;
import com.obravik.contacts_module.ui.personnel.adapter.PersonnelPeopleSearchAdapter1;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.TreeItem;
import com.obravik.network_library.model.people.EmployeeListBean;
import com.obravik.network_library.model.people.OrgEmpListBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * A full-width dialog whose picking state lives in tempSelect until confirm or cancel.
 */
public class LeaveOrganizeDialog extends Dialog {

    TextView tvPeoples;
    EditText etInput;
    LinearLayout linInputClean;
    SwipeRefreshLayout refreshLayout;
    RecyclerView rvListPeo;
    RecyclerView rvListOrg;

    /**
     * One-based page number sent as "current"; loadMore raises it before fetching, and the paged
     * error paths lower it again when the fetch fails.
     */
    private int mPage = 1;
    /**
     * Rows asked for per page, and also the threshold in setData: a page shorter than this means
     * there is nothing more to load.
     */
    private int mSize = 20;
    /**
     * True when the next employee result should replace the list, false when it should be appended
     * as a further page.
     */
    private boolean isRefresh = true;
    private OrganizationWithPeopleAdapter adapterOrg;
    private PersonnelPeopleSearchAdapter1 adapterPeo;
    private LoadingDialog dialog;
    /**
     * Live subscriptions from the search request, disposed before each new keyword search so older
     * results do not land after newer ones.
     */
    private List<Disposable> disposables;
    /**
     * Empty view shared by every empty and failure case; its texts and icon are rewritten each
     * time it is shown.
     */
    private View emptView;
    /**
     * Deepest level that holds employees or sub-organisations, found while building the tree; the
     * tree adapter is created with this value plus two.
     */
    private int levelPeople = 0;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Working selection shared by both lists and handed out on confirm.
     */
    private List<TreeItem> tempSelect;
    /**
     * Selection restored on cancel; set from outside through setDefaultSelect.
     */
    private List<TreeItem> defaultSelect;

    public LeaveOrganizeDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before the adapters, and the search adapter must
        // exist before initRefresh attaches its load-more listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_leave_organize);
        // Padding is cleared and the width set to match the parent so the layout spans the whole
        // window width.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        initViews();
        // tempSelect and disposables may already have been set from outside through the static
        // setters, so they are created only when still null.
        if (tempSelect == null) {
            tempSelect = new ArrayList<>();
        }
        dialog = new LoadingDialog(getContext(), getContext().getString(R.string.dialog_loading));
        if (disposables == null) {
            disposables = new ArrayList<>();
        }
        initAdapterPeo();
        initRefresh();
        initSearch();
        // Shows the names already picked before any network data arrives, then loads the
        // organisation tree.
        getPeoples();
        getOrgEmpList();
    }

    private void initViews() {
        tvPeoples = findViewById(R.id.tv_peoples);
        etInput = findViewById(R.id.et_input);
        linInputClean = findViewById(R.id.lin_input_clean);
        refreshLayout = findViewById(R.id.swipe_layout);
        rvListPeo = findViewById(R.id.rv_list_peo);
        rvListOrg = findViewById(R.id.rv_list_org);

        // The clear button empties the text, which through the TextWatcher switches the view back
        // to the tree.
        linInputClean.setOnClickListener(v -> onInputClean());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirm());
    }

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(getContext(), R.color.base_color_75D126));

        emptView = getLayoutInflater()
                .inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvListPeo.getParent(), false);
        // Tapping the empty view retries a full refresh; the double-click guard stops a quick
        // second tap from starting another one.
        emptView.setOnClickListener(view -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                triggerRefresh(LeaveOrganizeDialog.this);
            }
        });
        // Load-more and pull-to-refresh both go through the delayed helpers, which set mPage and
        // isRefresh before fetching.
        adapterPeo.setOnLoadMoreListener(() -> triggerLoadMore(LeaveOrganizeDialog.this), rvListPeo);
        refreshLayout.setOnRefreshListener(() -> triggerRefresh(LeaveOrganizeDialog.this));
    }

    /**
     * Builds a fresh tree adapter for each successful ORG_EMP_LIST load, replacing the previous
     * one; level tells the adapter how deep the tree runs.
     */
    private void initAdapterOrg(List<MultiItemEntity> list, int level) {
        rvListOrg.setFocusable(false);
        rvListOrg.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterOrg = new OrganizationWithPeopleAdapter(getContext(), level);
        rvListOrg.setAdapter(adapterOrg);
        adapterOrg.setNewData(list);
        // The tree adapter gets the working selection so the nodes already picked show as ticked.
        adapterOrg.setSelectList(tempSelect);
        // When a pick changes in the tree, tempSelect keeps its own list object but is refilled
        // from a deep copy of the adapter's selection, and the names line is redrawn.
        adapterOrg.setOnLastClickListener(new OrganizationWithPeopleAdapter.OnLastClickListener() {
            @Override
            public void onClick() {
                if (tempSelect == null) {
                    tempSelect = new ArrayList<>();
                }
                tempSelect.clear();
                //关键==》获取全部选中的
                List<TreeItem> selectList = ListUtil.deepCopy(adapterOrg.getSelectList());
                if (selectList != null) {
                    tempSelect.addAll(selectList);
                }
                getPeoples();
            }
        });
    }

    private void initAdapterPeo() {
        rvListPeo.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterPeo = new PersonnelPeopleSearchAdapter1(getContext());
        rvListPeo.setAdapter(adapterPeo);
        // Tapping a search row flips its tick and then flips its membership in tempSelect by
        // employee id: a match is removed, otherwise the row is added.
        adapterPeo.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                TreeItem treeItem = (TreeItem) adapter.getData().get(position);
                treeItem.setChecked(!treeItem.isChecked());
                adapter.notifyItemChanged(position);
                if (tempSelect == null) {
                    tempSelect = new ArrayList<>();
                }
                // The loop does not stop early, so with duplicate ids the last match is the one
                // removed; rows without an employee or id never match and are always added.
                int indexFlag = -1;
                for (int i = 0; i < tempSelect.size(); i++) {
                    if (treeItem.getEmpBean() != null && treeItem.getEmpBean().getId() != null
                            && tempSelect.get(i).getEmpBean() != null
                            && tempSelect.get(i).getEmpBean().getId() != null
                            && treeItem.getEmpBean().getId().equals(tempSelect.get(i).getEmpBean().getId())) {
                        indexFlag = i;
                    }
                }
                if (indexFlag != -1) {
                    tempSelect.remove(indexFlag);
                } else {
                    tempSelect.add(treeItem);
                }
                // The tree may not have loaded yet, so it is updated only when its adapter exists.
                if (adapterOrg != null) {
                    adapterOrg.setSelectList(tempSelect);
                }
                getPeoples();
            }
        });
    }

    private void initSearch() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the tree and hides the search list; any other text hides the
                // tree and starts a fresh first-page search for that keyword.
                if (s.toString().equals("")) {
                    linInputClean.setVisibility(View.GONE);
                    rvListPeo.setVisibility(View.GONE);
                    rvListOrg.setVisibility(View.VISIBLE);
                } else {
                    linInputClean.setVisibility(View.VISIBLE);
                    rvListPeo.setVisibility(View.VISIBLE);
                    rvListOrg.setVisibility(View.GONE);
                    // Each keystroke restarts from page one in replace mode, so a new keyword
                    // never appends to results from the old one.
                    mPage = 1;
                    isRefresh = true;
                    fetchEmployeeListCancellable(LeaveOrganizeDialog.this);
                }
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Receives the working selection list itself when the user confirms.
     */
    public interface OnConfirmClickListener {
        void onClick(List<TreeItem> peoples);
    }

    /**
     * Cancel throws away the changes made since opening: tempSelect is refilled from
     * defaultSelect, which setDefaultSelect must have supplied as a non-null list before this
     * runs.
     */
    public void onCancel() {
        dismiss();
        tempSelect.clear();
        tempSelect.addAll(defaultSelect);
        // Re-ticks the visible search rows by matching their employee ids against the restored
        // selection; rows with no employee or id end up unticked.
        for (TreeItem item : adapterPeo.getData()) {
            boolean checked = false;
            for (TreeItem selected : tempSelect) {
                if (item.getEmpBean() != null && selected.getEmpBean() != null
                        && item.getEmpBean().getId() != null
                        && selected.getEmpBean().getId() != null
                        && item.getEmpBean().getId().equals(selected.getEmpBean().getId())) {
                    checked = true;
                }
            }
            item.setChecked(checked);
        }
        adapterPeo.notifyDataSetChanged();
        if (adapterOrg != null) {
            // The tree gets defaultSelect itself rather than tempSelect, although both now hold
            // the same items.
            adapterOrg.setSelectList(defaultSelect);
        }
        getPeoples();
    }

    public void onInputClean() {
        etInput.setText("");
    }

    /**
     * The listener is called only when one is set and the tree adapter exists, that is, once
     * ORG_EMP_LIST has loaded at least once.
     */
    public void onConfirm() {
        dismiss();
        if (onConfirmClickListener != null && adapterOrg != null) {
            onConfirmClickListener.onClick(tempSelect);
        }
    }

    /**
     * Paged employee fetch used by refresh and load-more; unlike getEmployeeLists it shows the
     * loading dialog and rolls the page back when a load-more fails.
     */
    private void getEmployeeList() {
        // Same three status flags as the other employee and organisation requests.
        List<String> enableFlagList = new ArrayList<>();
        enableFlagList.add("0");
        enableFlagList.add("2");
        enableFlagList.add("3");
        HttpParams httpParams = new HttpParams(URLs.EMPLOYEE_LIST);
        httpParams.put("enableFlagList", enableFlagList);
        // The keyword is read from the search box at call time, so a refresh repeats the current
        // search.
        httpParams.put("keywords", etInput.getText().toString());
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        // The parameter map is passed through ECodeUtils.encryptionCode before it is sent.
        Api.setSubscribe(Api.getInstance().getAPIService().getEmployeeList(URLs.EMPLOYEE_LIST,
                        ECodeUtils.encryptionCode(httpParams.getMap())), dialog,
                new ProgressSubscriberCallBack<Response<List<EmployeeListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        refreshLayout.setRefreshing(false);
                        // A failed load-more undoes its page step, so with page 2 failing mPage
                        // goes back to 1 and the next load-more asks for page 2 again.
                        if (!isRefresh) {
                            mPage--;
                            adapterPeo.loadMoreFail();
                        }
                        // The failure empty view is shown only when nothing is listed; rows
                        // already listed stay visible.
                        if (adapterPeo.getData().size() <= 0) {
                            adapterPeo.setEmptyView(emptView);
                            ((TextView) emptView.findViewById(R.id.tv_info))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_failure));
                            ((TextView) emptView.findViewById(R.id.tv_content))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_msgs));
                            ((ImageView) emptView.findViewById(R.id.iv_empty))
                                    .setImageResource(R.mipmap.base_empty_failure_ico2);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Same clean-up as onError: stop the spinner, roll back a failed
                        // load-more, and show the failure view only on an empty list.
                        super.onFailure();
                        refreshLayout.setRefreshing(false);
                        if (!isRefresh) {
                            mPage--;
                            adapterPeo.loadMoreFail();
                        }
                        if (adapterPeo.getData().size() <= 0) {
                            adapterPeo.setEmptyView(emptView);
                            ((TextView) emptView.findViewById(R.id.tv_info))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_failure));
                            ((TextView) emptView.findViewById(R.id.tv_content))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_msgs));
                            ((ImageView) emptView.findViewById(R.id.iv_empty))
                                    .setImageResource(R.mipmap.base_empty_failure_ico2);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EmployeeListBean>> response) {
                        applyEmployeeResult(LeaveOrganizeDialog.this, response.module);
                    }
                });
    }

    /**
     * Replaces the rows on refresh and appends them on load-more, then tells the adapter whether
     * more pages may follow.
     */
    private void setData(List<TreeItem> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapterPeo.setNewData(data);
        } else {
            if (size > 0) {
                adapterPeo.addData(data);
            }
        }
        // With mSize 20, a page of 13 rows ends loading, while a page of exactly 20 leaves
        // load-more enabled, even if the next page then returns nothing.
        if (size < mSize) {
            adapterPeo.loadMoreEnd(isRefresh);
        } else {
            adapterPeo.loadMoreComplete();
        }
    }

    private void loadMore() {
        // Runs after a 100 ms delay on the Handler of the calling thread; page and mode are set
        // inside the delayed task, just before the fetch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage++;
                isRefresh = false;
                fetchEmployeeList(LeaveOrganizeDialog.this);
            }
        }, 100);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                isRefresh = true;
                // Load-more is turned off while refreshing and turned back on in setResult once a
                // non-empty first page arrives.
                adapterPeo.setEnableLoadMore(false);
                // A refresh reloads both the organisation tree and the first page of employees.
                fetchOrgEmpList(LeaveOrganizeDialog.this);
                fetchEmployeeList(LeaveOrganizeDialog.this);
            }
        }, 100);
    }

    /**
     * 把员工结果转成条目并标记已选中的；没有数据时显示空视图
     *
     * @param module 数据
     */
    private void setResult(List<EmployeeListBean> module) {
        // A null result always shows the empty view; an empty list does so only on refresh, while
        // an empty load-more page goes to setData and ends loading.
        if (module == null || (isRefresh && module.size() <= 0)) {
            refreshLayout.setRefreshing(false);
            adapterPeo.setNewData(null);
            adapterPeo.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info))
                    .setText(getContext().getResources().getString(R.string.base_emptview_msg));
            ((TextView) emptView.findViewById(R.id.tv_content))
                    .setText(getContext().getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty))
                    .setImageResource(R.mipmap.base_empty_failure_ico2);
            emptView.setVisibility(View.VISIBLE);
        } else {
            // Each employee is wrapped in a TreeItem, then ticked if its id appears in tempSelect,
            // so earlier picks stay ticked in new search results.
            List<TreeItem> data = new ArrayList<>();
            for (EmployeeListBean bean : module) {
                TreeItem bean1 = new TreeItem();
                bean1.setEmpBean(bean);
                data.add(bean1);
            }
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < tempSelect.size(); j++) {
                    if (data.get(i).getEmpBean() != null && tempSelect.get(j).getEmpBean() != null &&
                            data.get(i).getEmpBean().getId() != null &&
                            tempSelect.get(j).getEmpBean().getId() != null &&
                            data.get(i).getEmpBean().getId().equals(tempSelect.get(j).getEmpBean().getId())) {
                        data.get(i).setChecked(true);
                        // Stops at the first match because one tick is enough.
                        break;
                    }
                }
            }
            if (isRefresh) {
                setData(data);
                adapterPeo.setEnableLoadMore(true);
                refreshLayout.setRefreshing(false);
            } else {
                setData(data);
            }
        }
    }

    /**
     * Loads the whole organisation tree in one request and turns it into nested TreeItem nodes for
     * the tree adapter.
     */
    private void getOrgEmpList() {
        List<String> enableFlagList = new ArrayList<>();
        enableFlagList.add("0");
        enableFlagList.add("2");
        enableFlagList.add("3");
        HttpParams httpParams = new HttpParams(URLs.ORG_EMP_LIST);
        httpParams.put("enableFlagList", enableFlagList);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        Api.setSubscribe(Api.getInstance().getAPIService().getOrgEmpList(URLs.ORG_EMP_LIST,
                ECodeUtils.encryptionCode(httpParams.getMap())), dialog, new ProgressSubscriberCallBack<Response<List<OrgEmpListBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<OrgEmpListBean>> response) {
                List<OrgEmpListBean> module = response.module;
                // A null result clears the tree only when an adapter already exists; otherwise
                // nothing is built and the tree stays unset.
                if (module == null) {
                    if (adapterOrg != null) {
                        adapterOrg.setNewData(null);
                    }
                } else {
                    // Top-level organisations sit at level 0, and their people and child
                    // organisations at level 1, so any non-empty result makes levelPeople at least
                    // 1.
                    levelPeople = 0;
                    List<MultiItemEntity> lists = new ArrayList<>();
                    for (OrgEmpListBean bean : module) {
                        TreeItem item = new TreeItem();
                        item.setLevel(0);
                        item.setOrgId(bean.getId());
                        item.setOrgName(bean.getOrgName());
                        item.setEmpSumAll(bean.getEmpSumAll());
                        item.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                        levelPeople = Math.max(levelPeople, 1);
                        // People are added before child organisations, so within each node
                        // employees come before sub-organisations.
                        addChildPeople(LeaveOrganizeDialog.this, bean.getEmpList(), item, 1);
                        addChildOrgs(LeaveOrganizeDialog.this, bean.getChildList(), item, 1);
                        //把最上级的所有下级数据整层完毕后把它添加到列表中
                        lists.add(item);
                    }
                    // Example: a top organisation with a child at level 1 whose own child at level
                    // 2 holds employees gives levelPeople 2, and the adapter is given 4.
                    initOrgAdapter(LeaveOrganizeDialog.this, lists, levelPeople + 2);
                }
            }
        });
    }

    public void setDefaultSelect(List<TreeItem> defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    /**
     * Joins the picked employees' real names with the "、" separator; a leading separator is added
     * each time and the first one is cut off afterwards, so names A and B give "A、B".
     */
    private void getPeoples() {
        StringBuilder strPeo = new StringBuilder();
        if (tempSelect != null) {
            for (TreeItem treeItem : tempSelect) {
                if (treeItem.getEmpBean() != null && treeItem.getEmpBean().getRealName() != null) {
                    strPeo.append("、").append(treeItem.getEmpBean().getRealName());
                }
            }
        }
        // With no named picks the line is emptied and hidden instead of showing a blank row.
        if (strPeo.toString().length() != 0) {
            tvPeoples.setText(strPeo.toString().substring(1));
            tvPeoples.setVisibility(View.VISIBLE);
        } else {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        }
    }

    /**
     * Recursively adds each child organisation under lastItem, placing its employees and its own
     * children one level deeper than itself.
     */
    private void treeChild(List<OrgEmpListBean> childList, TreeItem lastItem, int level) {
        if (childList != null) {
            for (OrgEmpListBean bean : childList) {
                TreeItem item = new TreeItem();
                item.setLevel(level);
                item.setOrgId(bean.getId());
                item.setOrgName(bean.getOrgName());
                item.setEmpSumAll(bean.getEmpSumAll());
                item.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                if (bean.getEmpList() != null) {
                    treeChildPeople(bean.getEmpList(), item, level + 1);
                    //记录最深的层级
                    levelPeople = Math.max(levelPeople, level);
                }
                if (bean.getChildList() != null) {
                    // Recursion depth follows the data, one call per organisation level.
                    treeChild(bean.getChildList(), item, level + 1);
                    //记录最深的层级
                    levelPeople = Math.max(levelPeople, level);
                }
                // The child is attached only after its whole subtree is built.
                lastItem.addSubItem(item);
            }
        }
    }

    /**
     * Adds each employee as a leaf node at the given level; a null list adds nothing.
     */
    private void treeChildPeople(List<EmployeeListBean> empList, TreeItem lastItem, int level) {
        if (empList != null) {
            for (EmployeeListBean bean : empList) {
                TreeItem item = new TreeItem();
                item.setLevel(level);
                item.setEmpBean(bean);
                lastItem.addSubItem(item);
            }
        }
    }

    /**
     * The static helpers below only forward to the private members of the given dialog, so
     * callbacks and outside code reach them through an explicit instance.
     */
    public static void initOrgAdapter(LeaveOrganizeDialog dialog, List<MultiItemEntity> lists, int level) {
        dialog.initAdapterOrg(lists, level);
    }

    public static void updatePeoplesText(LeaveOrganizeDialog dialog) {
        dialog.getPeoples();
    }

    public static void fetchOrgEmpList(LeaveOrganizeDialog dialog) {
        dialog.getOrgEmpList();
    }

    public static void fetchEmployeeList(LeaveOrganizeDialog dialog) {
        dialog.getEmployeeList();
    }

    /**
     * Entry point used by the search box: it runs the request that cancels earlier searches.
     */
    public static void fetchEmployeeListCancellable(LeaveOrganizeDialog dialog) {
        dialog.getEmployeeLists();
    }

    /**
     * Keyword search request: every subscription still open is disposed first, so only the latest
     * keyword can fill the list; no loading dialog is shown.
     */
    private void getEmployeeLists() {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        List<String> enableFlagList = new ArrayList<>();
        enableFlagList.add("0");
        enableFlagList.add("2");
        enableFlagList.add("3");
        HttpParams httpParams = new HttpParams(URLs.EMPLOYEE_LIST);
        httpParams.put("enableFlagList", enableFlagList);
        httpParams.put("keywords", etInput.getText().toString());
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        Api.setSubscribe(Api.getInstance().getAPIService().getEmployeeList(URLs.EMPLOYEE_LIST,
                        ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<EmployeeListBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        // Each new subscription is kept so the next search can dispose of it.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                        // Search failures do not touch mPage, because every search runs from page
                        // one.
                        refreshLayout.setRefreshing(false);
                        if (adapterPeo.getData().size() <= 0) {
                            adapterPeo.setEmptyView(emptView);
                            ((TextView) emptView.findViewById(R.id.tv_info))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_failure));
                            ((TextView) emptView.findViewById(R.id.tv_content))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_msgs));
                            ((ImageView) emptView.findViewById(R.id.iv_empty))
                                    .setImageResource(R.mipmap.base_empty_failure_ico2);
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        refreshLayout.setRefreshing(false);
                        if (adapterPeo.getData().size() <= 0) {
                            adapterPeo.setEmptyView(emptView);
                            ((TextView) emptView.findViewById(R.id.tv_info))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_failure));
                            ((TextView) emptView.findViewById(R.id.tv_content))
                                    .setText(getContext().getResources().getString(R.string.base_emptview_msgs));
                            ((ImageView) emptView.findViewById(R.id.iv_empty))
                                    .setImageResource(R.mipmap.base_empty_failure_ico2);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EmployeeListBean>> response) {
                        applyEmployeeResult(LeaveOrganizeDialog.this, response.module);
                    }
                });
    }

    public static void addChildOrgs(LeaveOrganizeDialog dialog, List<OrgEmpListBean> list, TreeItem item, int level) {
        dialog.treeChild(list, item, level);
    }

    public static void addChildPeople(LeaveOrganizeDialog dialog, List<EmployeeListBean> list, TreeItem item, int level) {
        dialog.treeChildPeople(list, item, level);
    }

    /**
     * Used as the search list's load-more callback.
     */
    public static void triggerLoadMore(LeaveOrganizeDialog dialog) {
        dialog.loadMore();
    }

    /**
     * Used by pull-to-refresh and by taps on the empty view.
     */
    public static void triggerRefresh(LeaveOrganizeDialog dialog) {
        dialog.refresh();
    }

    public static void applyEmployeeResult(LeaveOrganizeDialog dialog, List<EmployeeListBean> list) {
        dialog.setResult(list);
    }

    public static int getLevelPeople(LeaveOrganizeDialog dialog) {
        return dialog.levelPeople;
    }

    public static void setLevelPeople(LeaveOrganizeDialog dialog, int levelPeople) {
        dialog.levelPeople = levelPeople;
    }

    public static View getEmptView(LeaveOrganizeDialog dialog) {
        return dialog.emptView;
    }

    /**
     * Returns the live subscription list, not a copy.
     */
    public static List getDisposables(LeaveOrganizeDialog dialog) {
        return dialog.disposables;
    }

    public static OrganizationWithPeopleAdapter getAdapterOrg(LeaveOrganizeDialog dialog) {
        return dialog.adapterOrg;
    }

    public static PersonnelPeopleSearchAdapter1 getAdapterPeo(LeaveOrganizeDialog dialog) {
        return dialog.adapterPeo;
    }

    public static int getPage(LeaveOrganizeDialog dialog) {
        return dialog.mPage;
    }

    public static void setPage(LeaveOrganizeDialog dialog, int page) {
        dialog.mPage = page;
    }

    public static void setRefresh(LeaveOrganizeDialog dialog, boolean isRefresh) {
        dialog.isRefresh = isRefresh;
    }

    /**
     * Returns the working selection list itself, so outside changes to it show up in the dialog.
     */
    public static List getTempSelect(LeaveOrganizeDialog dialog) {
        return dialog.tempSelect;
    }

    /**
     * Replaces the working selection; a non-null list set before onCreate is kept there instead of
     * a new empty one.
     */
    public static void setTempSelect(LeaveOrganizeDialog dialog, List tempSelect) {
        dialog.tempSelect = tempSelect;
    }
}
