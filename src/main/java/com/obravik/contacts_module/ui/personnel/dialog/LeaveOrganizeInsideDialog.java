/*
 * A dialog that lets the user browse an organization tree level by level, or search employees by
 * keyword, and build up a selection of employees. Browsing calls getOrgEmpList for the current
 * orgId. Its results are split into sub-organizations and people and shown together in one list,
 * under a breadcrumb row of the levels entered. Searching calls getEmployeeList and shows the
 * results in a separate list. Both lists feed addOrRemove, which keeps the shared selectList keyed
 * by empId. That keeps a pick made in one list checked when the other is shown. Confirm hands
 * selectList to the registered listener and closes the dialog.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleOrgAdapter;
import com.obravik.contacts_module.ui.contacts.adapters.ContactsPeopleTopAdapter;
import com.obravik.contacts_module.ui.contacts.bean.ContactsPeopleTopBean;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeopleOrgAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeoplePersonAdapterOnItemClickLister;
import com.obravik.contacts_module.ui.personnel.adapter.ContactsPeoplePersonLeaveAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

/**
 * 通讯录 - 组织单选多选集合
 */
public class LeaveOrganizeInsideDialog extends Dialog {

    private String TAG = getClass().getSimpleName();

    /**
     * Kept so activityIsFinish can check the hosting Activity. Every network callback below is
     * skipped when that check reports finished.
     */
    private Context mContext;

    private CommonSearchView commonSearchView;
    private RecyclerView topMenuRecyclerView;
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private RecyclerView orgRecyclerView;
    private RecyclerView searchRecyclerView;

    private TextView peoplesTextView;

    private ConcatAdapter concatAdapter;
    private ContactsPeopleTopAdapter contactsPeopleTopAdapter;
    private ContactsPeopleOrgAdapter contactsPeopleOrgAdapter;
    private ContactsPeoplePersonLeaveAdapter contactsPeoplePersonAdapter;
    private ContactsPeoplePersonLeaveAdapter searchContactsPeoplePersonAdapter;

    /**
     * Created in onCreate if still null.
     */
    private List<Disposable> disposables;

    private View emptyView;
    /**
     * Latest text from the search box. Empty or null means browse mode; anything else means search
     * mode. refresh uses it to choose which request to repeat.
     */
    private String keyWords;
    /**
     * Organization currently being browsed. Null or empty sends no orgId parameter, which the root
     * breadcrumb relies on because its id is "".
     */
    private String orgId;

    /**
     * Employees picked across browsing and searching, in the order they were picked. Entries are
     * matched by empId, so the same person appears at most once.
     */
    private List<ContactsPeopleOgrBean> selectList;

    /**
     * Loading dialog passed to the requests. It is built in onCreate before the first request
     * needs it.
     */
    private LoadingDialog dialog;

    private OnConfirmClickListener onConfirmClickListener;

    // 是否活动销毁了
    private boolean activityIsFinish() {
        // Any context that is not an Activity is reported as finished. In that case request
        // callbacks drop their results.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return activity.isFinishing();
        } else {
            return true;
        }
    }


    /**
     * The dialog is themed with common_dialogstyle. All view setup waits for onCreate.
     */
    public LeaveOrganizeInsideDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_leave_organize_inside);

        // 适配窗口的DecorView
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        // Full width, height wrapping the content, and the decor padding removed, so the panel
        // spans the screen edge to edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        // Views must be looked up before initEvent attaches listeners to them.
        initView();
        initEvent();

        dialog = new LoadingDialog(getContext(), getContext().getString(R.string.dialog_loading));

        // selectList must exist before the first load, because genList and getListPosition read
        // it.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        if (disposables == null) {
            disposables = new ArrayList<>();
        }

        // Adapters are set up before the first load so genList has lists to fill. The first load
        // runs with orgId still unset, so it fetches the root level.
        initAdapter();
        getOrgEmpList();
    }

    /**
     * 初始化view
     */
    private void initView() {
        commonSearchView = findViewById(R.id.commonSearchView);
        topMenuRecyclerView = findViewById(R.id.topMenuRecyclerView);
        mySwipeRefreshLayout = findViewById(R.id.mySwipeRefreshLayout);
        orgRecyclerView = findViewById(R.id.orgRecyclerView);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);

        peoplesTextView = findViewById(R.id.peoplesTextView);

        mySwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.base_color_75D126));

        // 空view
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) searchRecyclerView.getParent(), false);

        // Lets the comma-joined names of the selection scroll inside the text view when they get
        // long.
        peoplesTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {

            @Override
            public void getShowMode(boolean showMode) {
            }

            @Override
            public void getText(String text) {
                keyWords = text;
                // Clearing the search returns to browse mode. Person rows are re-marked from
                // selectList because picks may have changed while search results were showing.
                if (TextUtils.isEmpty(text)) {
                    searchRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.VISIBLE);
                    topMenuRecyclerView.setVisibility(View.VISIBLE);
                    if (contactsPeoplePersonAdapter != null) {
                        for (ContactsPeopleOgrBean item : contactsPeoplePersonAdapter.getData()) {
                            item.setSelect(getListPosition(item) != -1);
                        }
                        contactsPeoplePersonAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Old results are cleared first, so stale rows don't show while the new query
                    // runs. The query runs without the loading dialog, so typing is not blocked.
                    if (searchContactsPeoplePersonAdapter != null) {
                        searchContactsPeoplePersonAdapter.setNewData(null);
                    }
                    topMenuRecyclerView.setVisibility(View.GONE);
                    orgRecyclerView.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    getEmployeeList(false);
                }
            }
        });

        // Tapping the empty view shown for an empty search retries the current mode.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 刷新
                refresh();
            }
        });

        mySwipeRefreshLayout.setOnRefreshListener(() -> {
            // 刷新
            refresh();
        });

        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        // The listener receives the selectList field itself, not a copy. The dialog is dismissed
        // after the callback returns.
        findViewById(R.id.confirmTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 确定
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(selectList);
                }
                dismiss();
            }
        });

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        // Root breadcrumb with an empty org id. Returning to it clears orgId and reloads the top
        // level.
        ContactsPeopleTopBean data = new ContactsPeopleTopBean("通讯录", "");

        // 顶部菜单
        contactsPeopleTopAdapter = new ContactsPeopleTopAdapter();
        contactsPeopleTopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.textView) {
                // Tapping the only crumb or the last crumb does nothing, because that level is
                // already shown. Any earlier crumb cuts the path back to it.
                if (contactsPeopleTopAdapter.getItemCount() == 1 || contactsPeopleTopAdapter.getItemCount() - 1 == position) {
                } else {
                    subList(position);
                }
            }
        });
        contactsPeopleTopAdapter.addData(data);
        topMenuRecyclerView.setAdapter(contactsPeopleTopAdapter);

        // 人员
        ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister = (data1) -> {
            addOrRemove(data1);
        };
        contactsPeoplePersonAdapter = new ContactsPeoplePersonLeaveAdapter(1, contactsPeoplePersonAdapterOnItemClickLister);

        // 组织的list
        ContactsPeopleOrgAdapterOnItemClickLister contactsPeopleOrgAdapterOnItemClickLister = (data1) -> {
            orgId = data1.getOrgId();
            getOrgEmpList();
            ContactsPeopleTopBean data2 = new ContactsPeopleTopBean(data1.getOrgName(), data1.getOrgId());
            contactsPeopleTopAdapter.getData().add(data2);
            contactsPeopleTopAdapter.notifyDataSetChanged();
            scroll();
        };
        contactsPeopleOrgAdapter = new ContactsPeopleOrgAdapter(contactsPeopleOrgAdapterOnItemClickLister);

        // 把全部的adapter组装了
        concatAdapter = new ConcatAdapter(contactsPeopleOrgAdapter, contactsPeoplePersonAdapter);
        orgRecyclerView.setAdapter(concatAdapter);

        // 查询的人员
        ContactsPeoplePersonAdapterOnItemClickLister searchContactsPeoplePersonAdapterOnItemClickLister = (data1) -> {
            addOrRemove(data1);
        };
        searchContactsPeoplePersonAdapter = new ContactsPeoplePersonLeaveAdapter(2, searchContactsPeoplePersonAdapterOnItemClickLister);
        searchRecyclerView.setAdapter(searchContactsPeoplePersonAdapter);
    }

    /**
     * 集合
     *
     * @param list
     */
    private void genList(List<ContactsPeopleOgrBean> list) {

        // Splits one server list into two: items whose type is "1" go to the organization adapter,
        // and every other item goes to the person adapter. People already in selectList are marked
        // selected, so a pick survives moving between levels.
        List<ContactsPeopleOgrBean> organizationList = new ArrayList<>();
        List<ContactsPeopleOgrBean> employeeList = new ArrayList<>();

        for (ContactsPeopleOgrBean data : list) {
            if (TextUtils.equals(data.getType(), "1")) {
                organizationList.add(data);
            } else {
                // 是否包含
                int position = getListPosition(data);
                if (position != -1) {
                    data.setSelect(true);
                }
                employeeList.add(data);
            }
        }

        if (contactsPeopleOrgAdapter != null) {
            contactsPeopleOrgAdapter.setNewData(organizationList);
        }

        if (contactsPeoplePersonAdapter != null) {
            contactsPeoplePersonAdapter.setNewData(employeeList);
        }

    }

    /**
     * 获得list里面的position
     *
     * @param data1
     * @return
     */
    private int getListPosition(ContactsPeopleOgrBean data1) {
        // Linear search by empId. It returns -1 when selectList is null or empty or no entry
        // matches. Two items with the same empId count as the same person even if they are
        // different objects.
        if (CollectionUtils.isNotEmpty(selectList)) {

            int selectListSize = selectList.size();

            for (int index = 0; index < selectListSize; index++) {
                ContactsPeopleOgrBean data2 = selectList.get(index);
                if (TextUtils.equals(data1.getEmpId(), data2.getEmpId())) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * 选中或取消选中
     *
     * @param data1
     */
    private void addOrRemove(ContactsPeopleOgrBean data1) {
        //  是否选中
        if (data1 != null) {
            // The item's select flag decides the direction. If it is set and the person is
            // missing, they are added; if it is clear and they are present, they are removed.
            // Repeated calls therefore don't create duplicates.
            boolean isSelect = data1.isSelect();
            int position = getListPosition(data1);
            if (isSelect) {
                if (position == -1) {
                    selectList.add(data1);
                }
            } else {
                if (position != -1) {
                    selectList.remove(position);
                }
            }
        }

        // The summary is rebuilt from the whole selection every time. With picks A then B the
        // builder holds ",A,B", and dropping the first character gives "A,B". Null names go
        // through StrUtil.getDefaultValue. An empty selection leaves the text empty.
        String peoples = "";
        if (CollectionUtils.isNotEmpty(selectList)) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (ContactsPeopleOgrBean data : selectList) {
                stringBuilder.append(",");
                stringBuilder.append(StrUtil.getDefaultValue(data.getRealName()));
            }
            // 去掉开头的逗号
            peoples = stringBuilder.substring(1);
        }

        // 编辑区域
        peoplesTextView.setText(peoples);
    }

    /**
     * 获取组织下人员集合列表
     */
    private void getOrgEmpList() {
        Map<String, Object> map = new HashMap<>();
        // orgId is sent only when non-empty, so the root level is requested without it. jobCheck
        // is always set.
        if (!TextUtils.isEmpty(orgId)) {
            map.put("orgId", orgId);
        }
        map.put("jobCheck", true);
        // Parameters are wrapped as JSON in intfParam, next to the endpoint path in intfMethod.
        // The whole map goes through ECodeUtils.encryptionCode before it is sent.
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/org/getAddressBook");
        Map<String, Object> maps = params.getMap();
        Api.setSubscribe(Api.getInstance().getAPIService().getDailyOrgList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(maps)), dialog, new ProgressSubscriberCallBack<Response<List<ContactsPeopleOgrBean>>>() {
            @Override
            public void onError(ApiException e) {
                // activity是否销毁了
                if (!activityIsFinish()) {
                    // Errors show a toast and stop the pull-to-refresh spinner. Adapter contents
                    // stay as they were.
                    ToastUtils.show(e.getDisplayMessage());
                    mySwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response<List<ContactsPeopleOgrBean>> data) {
                // activity是否销毁了
                if (!activityIsFinish()) {
                    // 停止刷新
                    mySwipeRefreshLayout.setRefreshing(false);
                    List<ContactsPeopleOgrBean> list = data.module;
                    // An empty or null result clears both browse lists. Otherwise genList splits
                    // and marks the items.
                    if (CollectionUtils.isEmpty(list)) {
                        if (contactsPeopleOrgAdapter != null) {
                            contactsPeopleOrgAdapter.setNewData(null);
                        }
                        if (contactsPeoplePersonAdapter != null) {
                            contactsPeoplePersonAdapter.setNewData(null);
                        }
                    } else {

                        genList(list);
                    }
                }
            }
        });


    }

    /**
     * 根据关键字查询员工信息
     */
    private void getEmployeeList(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        // Keywords are omitted when empty, though search mode only calls this with text present.
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/org/addressBookSearch");
        Map<String, Object> maps = params.getMap();
        // The keyword this request was made for is captured here. onSuccess compares it with the
        // current keyWords and ignores replies to searches that have since been replaced, so a
        // slow earlier reply cannot overwrite newer results.
        final String requestKeyWords = keyWords;
        // The loading dialog appears only when showLoading is true. refresh passes true; typing
        // passes false.
        Api.setSubscribe(Api.getInstance().getAPIService().findEmpList(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(maps)), showLoading ? dialog : null, new ProgressSubscriberCallBack<Response<List<ContactsPeopleOgrBean>>>() {
            @Override
            public void onError(ApiException e) {
                // activity是否销毁了
                if (!activityIsFinish()) {
                    // 停止刷新
                    mySwipeRefreshLayout.setRefreshing(false);

                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<ContactsPeopleOgrBean>> data) {
                // activity是否销毁了
                if (!activityIsFinish() && TextUtils.equals(requestKeyWords, keyWords)) {
                    // 停止刷新
                    mySwipeRefreshLayout.setRefreshing(false);
                    List<ContactsPeopleOgrBean> list = data.module;
                    if (CollectionUtils.isEmpty(list)) {
                        searchContactsPeoplePersonAdapter.setNewData(null);
                        // 空页面
                        searchContactsPeoplePersonAdapter.setEmptyView(emptyView);
                        ((TextView) emptyView.findViewById(R.id.tv_info)).setText(StringUtils.getString(R.string.base_emptview_msg));
                        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(StringUtils.getString(R.string.base_emptview_msgs));
                        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                        // No matches shows the shared empty view with the failure icon. Tapping it
                        // calls refresh.
                        emptyView.setVisibility(View.VISIBLE);
                    } else {

                        // People already picked are marked before display, so the search list
                        // reflects the existing selection.
                        for (ContactsPeopleOgrBean data1 : list) {
                            int position = getListPosition(data1);
                            if (position != -1) {
                                data1.setSelect(true);
                            }
                        }

                        searchContactsPeoplePersonAdapter.setNewData(list);
                    }
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Runs after a 100 ms delay. The mode is chosen from keyWords at that moment: empty
        // reloads the current org level, otherwise the search is repeated with the loading dialog.
        new Handler().postDelayed(() -> {
            if (TextUtils.isEmpty(keyWords)) {
                getOrgEmpList();
            } else {
                getEmployeeList(true);
            }
        }, 100);
    }

    /**
     * 滚动
     */
    private void scroll() {
        // Waits 500 ms so a breadcrumb just added or cut is laid out before scrolling. It then
        // scrolls to the last crumb, or to position 0 when the row is empty.
        new Handler().postDelayed(() -> {
            topMenuRecyclerView.smoothScrollToPosition(contactsPeopleTopAdapter.getItemCount() > 0 ? contactsPeopleTopAdapter.getItemCount() - 1 : 0);
        }, 500);
    }

    /**
     * 截取集合
     *
     * @param position
     */
    private void subList(int position) {
        // Goes back to the tapped crumb's organization and reloads its contents. Crumbs after it
        // are dropped; for example, tapping index 1 of [通讯录, A, B] leaves [通讯录, A].
        orgId = contactsPeopleTopAdapter.getItem(position).getOrgId();
        getOrgEmpList();

        List<ContactsPeopleTopBean> list = new ArrayList<>();
        for (int index = 0; index <= position; index++) {
            ContactsPeopleTopBean data = contactsPeopleTopAdapter.getItem(index);
            list.add(data);
        }
        contactsPeopleTopAdapter.setNewData(list);
        scroll();
    }

    /**
     * Optional. Without a listener, confirm only dismisses the dialog.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 确定按钮点击事件监听器
     */
    public interface OnConfirmClickListener {
        /**
         * Receives the selection in the order the employees were picked. It is called before the
         * dialog is dismissed.
         */
        void onClick(List<ContactsPeopleOgrBean> selectList);
    }
}
