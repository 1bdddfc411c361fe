/*
 * Shows a searchable, paged list of insurance records inside CarCheckActivity's pager and opens a
 * tapped record in a web page. isStart registers for events, builds the adapter and loads the
 * first page when the pager is at position 2 or a tag was restored. Pull-to-refresh, the empty
 * view, typing in the search box and several events reset mPage to 1 and request again through the
 * presenter. Results arrive in showResult, which passes rows to setData to replace or append them
 * and to close paging, or shows the empty view. Requests read mPage and tag, and responses read
 * isRefresh, so the three must be set before each request.
 */
package com.obravik.home_module.ui.upkeep.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.adapters.CarInsuranceAdapter;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.home_module.ui.upkeep.view.CarCheckActivity;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.SubsystemBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class CarInsuranceFragment extends BaseFragment<IUpkeepContract.Presenter> implements IUpkeepContract.View, TextWatcher {
    EditText etInput;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout linInputClean;
    private CarInsuranceAdapter adapter;
    private View emptView;
    /**
     * Next page to request: reset to 1 before every fresh load and raised by one in setData after
     * each handled response.
     */
    private int mPage = 1;//页数
    /**
     * Used both as rowCount in requests and in setData as the size below which a page counts as
     * the last.
     */
    private int mSize = 20;//条数
    /**
     * True when the pending response should replace the list, false when it should be appended;
     * refresh paths set it and load-more clears it.
     */
    private boolean isRefresh = true;
    /**
     * Stays -1 unless initData restores it; any other value makes isStart load regardless of pager
     * position and adds onlyWithRemind to every request.
     */
    private Integer tag=-1;

    /**
     * Builds the fragment with its pager position stored in the arguments under the key
     * "position".
     */
    public static CarInsuranceFragment newInstance(int position) {
        CarInsuranceFragment fragment = new CarInsuranceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a saved state restores tag; a freshly created fragment keeps -1.
        if (savedInstanceState != null) {
            tag= savedInstanceState.getInt("tag",-1);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_car_check_insurance;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        etInput = findViewById(R.id.et_input);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        linInputClean = findViewById(R.id.lin_input_clean);
        //清空点击
        linInputClean.setOnClickListener(v -> {
            onViewClicked();
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        // Paired with the unregister in onDestroy.
        EventBusUtils.register(this);
        etInput.addTextChangedListener(this);
        initAdapter();
        // Without position 2 or a restored tag, the first load waits for a -1125 or -1144 event or
        // for a text change.
        if (((CarCheckActivity) getActivity()).getPagerPosition() == 2||tag!=-1) {
            getData();
        }
    }
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the same tag that controls onlyWithRemind in requests.
        adapter = new CarInsuranceAdapter(tag);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                InsuranceListBean itemData = (InsuranceListBean) adapter.getData().get(position);
                // The role code is stamped on the item before it is serialized to JSON and
                // embedded by UrlPath into the detail URL opened in the common web activity.
                itemData.setRoleCode(PermissionCodeUtils.checkRoleCode("10002"));
                String json = new Gson().toJson(itemData);
                String url = UrlPath.getInstance().getInsuranceDetail(json);
                ARouter.getInstance().build("/common/baseWebActivity")
                        .withString("toUrl", url)
                        .navigation(getActivity());
            }
        });
        //设置下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        //设置空界面
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,
                (ViewGroup) rvList.getParent(), false);
        // Tapping the empty view retries from the first page, ignoring rapid repeat taps.
        emptView.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                mPage = 1;
                isRefresh = true;
                refresh();
            }
        });

        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No page reset here: mPage already points to the next page because setData raised
                // it after the previous response.
                isRefresh = false;
                loadMore();
            }
        }, rvList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                // Load-more is turned off while the first page reloads, so no append request fires
                // meanwhile; showResult turns it back on when the refresh returns rows.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });

    }
    private void loadMore() {
        // 延迟加载下一页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setEnableLoadMore(false);
                getData();
            }
        }, 100);
    }
    public void getData() {
        // Without a presenter no request is made, and mPage and isRefresh stay as the caller set
        // them.
        if (mPresenter == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // systemCode is sent only when the activity is attached and its subsystem has a non-empty
        // code; otherwise the key is left out.
        if (getActivity()!=null&&((CarCheckActivity) getActivity()).getSubsystemBean()!=null&&!StringUtils.isEmpty(((CarCheckActivity) getActivity()).getSubsystemBean().getSubsystemCode()))
        {
            params.put("systemCode", ((CarCheckActivity) getActivity()).getSubsystemBean().getSubsystemCode());
        }
        params.put("isShowNoTerminal", true);
        if (etInput != null && etInput.getText() != null)
            params.put("keywords", etInput.getText().toString().trim());
        params.put("current", mPage);
        params.put("rowCount", mSize);
        // onlyWithRemind is sent only for a restored tag.
        if(tag!=-1){
            params.put("onlyWithRemind",true);
        }
        mPresenter.getInsuranceList(params);
    }

    /**
     * Builds the same parameters as getData but sends them through getInsuranceLists; it reads the
     * activity, presenter and input directly, so it expects all three to exist.
     */
    public void getDatas() {
        SubsystemBean sbean = ((CarCheckActivity) getActivity()).getSubsystemBean();
        HashMap<String, Object> params = new HashMap<>();
        if (sbean != null && !StringUtils.isEmpty(sbean.getSubsystemCode())) {
            params.put("systemCode", sbean.getSubsystemCode());
        }
        params.put("isShowNoTerminal", true);
        params.put("keywords", StrUtil.getDefaultValue(etInput.getText()).trim());
        params.put("current", mPage);
        params.put("rowCount", mSize);
        if(tag!=-1){
            params.put("onlyWithRemind",true);
        }
        mPresenter.getInsuranceLists(params);
    }

    /**
     * Example: a refresh returning 20 rows moves mPage from 1 to 2, replaces the list and calls
     * loadMoreComplete because 20 is not below mSize. A later load-more returning 7 rows appends
     * them, moves mPage to 3 and ends paging because 7 < 20.
     */
    private void setData(List dictList) {
        mPage += 1;
        int size = dictList == null ? 0 : dictList.size();
        if (isRefresh) {
            adapter.setNewData(dictList);
        } else {
            if (size > 0) {
                adapter.addData(dictList);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
    @Subscribe
    public void onType(AnyEventType eventType) {
        // Codes -1125 and -1144 are handled the same way: the first page reloads only when the
        // activity's isShow2 is true or a tag was restored.
        if (eventType.getEventCode() == -1125) {
            if (((CarCheckActivity) getActivity()).isShow2()||this.tag!=-1)  {
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getData();
            }
        }
        if (eventType.getEventCode() == -1144) {
            if (((CarCheckActivity) getActivity()).isShow2()||this.tag!=-1)  {
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                getData();
            }
        }
    }

    /**
     * 清空
     */
    public void onViewClicked() {
        // Setting empty text triggers afterTextChanged, which reloads the list and hides the clear
        // button.
        etInput.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit, including the clear button's, resets to the first page and sends a request at
        // once through getDatas.
        mPage = 1;
        isRefresh = true;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        getDatas();
        // The clear button is visible only while the box holds text.
        if (s.length() > 0) {
            linInputClean.setVisibility(View.VISIBLE);
        } else {
            linInputClean.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void showError(String errorMsg) {
        // The spinner stops on any error; a failed append is marked with loadMoreFail so paging
        // can be retried.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure empty view replaces the list only when no rows are shown; rows already
        // loaded stay visible.
        if (adapter.getData().size() <= 0) {
            //空布局
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String method) {
        // Only responses tagged codeInsuranceList are handled, and each one first asks the
        // activity to update its maintain count.
        if ("codeInsuranceList".equals(method)) {
            ((CarCheckActivity) getActivity()).getMaintainCount();
            List<InsuranceListBean> dictList = (List<InsuranceListBean>) result;
            // A refresh that returns rows, or any load-more response, goes to setData; a null or
            // empty load-more page reaches setData with size 0 and ends paging.
            if (!isRefresh || (dictList != null && dictList.size() > 0)) {
                if (isRefresh) {
                    setData(dictList);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(dictList);
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                // A refresh with no rows clears the list and shows the empty view with the no-data
                // text instead of the failure text.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // The presenter is chosen once, from the login info's isKlmyDszFlag: UpkeepKlmyPresenter
        // when it is true, UpkeepPresenter otherwise.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            return new UpkeepKlmyPresenter(getContext());
        }
        return new UpkeepPresenter(getContext());
    }
    /**
     * Runs on the main thread and accepts events keyed by string codes; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onType(AnyEventTypes eventType) {
        if (eventType == null) return;
        String eventCode = eventType.getEventCode();
        // Unlike the numeric events, REFRESH_TO_DO_LIST reloads the first page without checking
        // isShow2 or the tag.
        if (TextUtils.equals(eventCode, "REFRESH_TO_DO_LIST")) {
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();
            // After starting the reload, posts event -1132 with an empty payload.
            EventBusUtils.post(-1132, "");
        }
    }
}
