package com.obravik.message_module.ui.message.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.NetworkOptimalUtils;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.message.adapters.MessageAdapter;
import com.obravik.message_module.ui.message.presenter.IMessageContract;
import com.obravik.message_module.ui.message.presenter.MessagePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.message.MsgFouldMethodBean;

import toast.ToastUtils;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * 消息
 */
@Route(path = "/message/noticeFragment")
public class MessageFragment extends BaseFragment<IMessageContract.Presenter> implements IMessageContract.View {

    private MySwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private MessageAdapter messageAdapter;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Set to true only after a non-empty module list arrives from the network, and never reset. A
     * cache-only load leaves it false, so refreshData does nothing.
     */
    private boolean moduleLoadFinish;

    /**
     * 模块数据加载
     */
    private void getData(boolean isCache){
        // With isCache true, a non-empty cached module list skips the network module fetch.
        // Refresh, the empty-view tap and pull-down pass false and always fetch.
        if(isCache){
            String homePageMsgFouldMethod = NetworkOptimalUtils.getInstance().getUrlDataIsTime(URLs.GET_HOME_PAGE_MSG_FOULD_METHOD_URL);
            if(!TextUtils.isEmpty(homePageMsgFouldMethod)){
                List<MsgFouldMethodBean> moduleLists = GsonUtils.fromJson(homePageMsgFouldMethod, new TypeToken<List<MsgFouldMethodBean>>() {
                }.getType());
                // Cached rows are shown first, then cached counts are merged into them by
                // permissionCode. If the counts cache parses to an empty list, counts are fetched
                // instead.
                if(CollectionUtils.isNotEmpty(moduleLists)){
                    messageAdapter.setNewData(moduleLists);
                    String homePageMsg = NetworkOptimalUtils.getInstance().getUrlDataIsTime(URLs.GET_HOME_PAGE_MSG_METHOD_URL);
                    if(!TextUtils.isEmpty(homePageMsg)){
                        List<MsgFouldMethodBean> list = GsonUtils.fromJson(homePageMsg, new TypeToken<List<MsgFouldMethodBean>>() {
                        }.getType());
                        if(CollectionUtils.isNotEmpty(list)) {
                            setDataToAdapter(list);
                        }else{
                            mPresenter.getHomePageMsgMethod(URLs.GET_HOME_PAGE_MSG_METHOD_URL);
                        }
                    }
                    // Returns even when no cached counts string exists. The rows then keep only
                    // the cached module fields.
                    return;
                }
            }
        }
        //获取消息模块
        mPresenter.getHomePageMsgFouldMethod(URLs.GET_HOME_PAGE_MSG_FOULD_METHOD_URL);
    }

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_message;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(Utils.getApp(), R.color.base_color_75D126));
        mSwipeRefreshLayout.setOnRefreshListener(() -> getData(false));
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data directly.
            MsgFouldMethodBean messageData = messageAdapter.getData().get(position);
            String permissionCode = messageData.getPermissionCode();
            boolean needShowList = messageData.isNeedShowList();
            // 需单独处理逻辑的单独处理，其他的可统一处理
            switch (permissionCode) {
                case "APPCGJ0702000":
                case "APPCGJ0703000":
                case "APPCGJ0704000":
                    // 根据 needShowList 字段判断是否进入列表页
                    if (needShowList) {
                        ARouter.getInstance().build("/message/exceptionActivity").withString("permissionCode", permissionCode).navigation(requireActivity());
                    } else {
                    // A result of -1 stops here with a toast. Any other value continues into the
                    // module.
                    if(ProjectUtils.changeProject(messageData.getProjectId())==-1){
                        ToastUtils.show("\u60a8\u65e0\u6743\u9650\u64cd\u4f5c~");
                        return;
                    }
                    FunctionRouterHelper.goFunctionModule(requireActivity(),permissionCode);
                    }
                    break;
                case "APPCGJ0707000"://业务简报消息
                    ARouter.getInstance().build("/message/businessBriefingListActivity").navigation(requireActivity());
                    break;
                case "APPCGJ0709000"://抄表消息
                    String copyMessageListUrl = UrlPath.getInstance().getCopyMessageListUrl();
                    HybridWebViewActivity.start(requireActivity(),copyMessageListUrl);
                    break;
                case "APPCGJ0710000"://待办消息
                    // Opens the to-do screen with showPosition 2.
                    ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition", 2).navigation(requireActivity());
                    break;
                default:// 其他模块统一通过配置路由跳转
                    FunctionRouterHelper.goFunctionModule(requireActivity(), permissionCode);
                    break;
            }
        });
        // Inflated against the RecyclerView's parent for layout params but not attached. The
        // adapter attaches it later through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the empty view reloads from the network, not the cache.
                getData(false);
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // The first load prefers cached data.
        getData(true);
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // Counts reload only after a network module load, and only while isContainsTime() is
        // false.
        if(moduleLoadFinish&&!NetworkOptimalUtils.getInstance().isContainsTime()){
            mPresenter.getHomePageMsgMethod(URLs.GET_HOME_PAGE_MSG_METHOD_URL);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads isHidden() instead of the parameter. After super it holds the same value.
        if (!isHidden()) {
           refreshData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires for a hidden fragment. isVisible keeps it from refreshing then.
        if (isVisible()) {
            refreshData();
        }

    }

    @Override
    public void showError(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Lets a holder of the fragment trigger a load with or without the cache.
     */
    public static void retryLoadData(MessageFragment fragment, boolean isCache){
        fragment.getData(isCache);
    }

    @Override
    public IMessageContract.Presenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showResult(Object result, String url) {
        // Responses are routed by the url the presenter hands back.
        if(StringUtils.equals(url, URLs.GET_HOME_PAGE_MSG_FOULD_METHOD_URL)){
            mSwipeRefreshLayout.setRefreshing(false);
            List<MsgFouldMethodBean> moduleLists = (List<MsgFouldMethodBean>)result;
            if(CollectionUtils.isNotEmpty(moduleLists)){
                moduleLoadFinish = true;
                // Counts are requested only after a non-empty module list, and are merged by
                // permissionCode into these rows.
                mPresenter.getHomePageMsgMethod(URLs.GET_HOME_PAGE_MSG_METHOD_URL);
                messageAdapter.setNewData(moduleLists);
                // Only non-empty lists are cached, so an empty reply never overwrites a good
                // cache.
                NetworkOptimalUtils.getInstance().putUrlPostData(URLs.GET_HOME_PAGE_MSG_FOULD_METHOD_URL,GsonUtils.toJson(moduleLists));
            }else{
                // An empty reply clears the rows and shows the empty view with its failure texts
                // and image.
                messageAdapter.setNewData(null);
                messageAdapter.setEmptyView(emptyView);
                ((TextView)emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView)emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
            }
        }else if(StringUtils.equals(url, URLs.GET_HOME_PAGE_MSG_METHOD_URL)){
            List<MsgFouldMethodBean> msgFouldMethodBeans = (List<MsgFouldMethodBean>)result;
            if(CollectionUtils.isNotEmpty(msgFouldMethodBeans)){
                // As with modules, only a non-empty count list replaces the cache.
                NetworkOptimalUtils.getInstance().putUrlPostData(URLs.GET_HOME_PAGE_MSG_METHOD_URL,GsonUtils.toJson(msgFouldMethodBeans));
            }
            setDataToAdapter(msgFouldMethodBeans);
        }
    }

    /**
     * Copies content, count, time, needShowList and imgTabType into existing rows with a matching
     * permissionCode. Unmatched items are dropped, and unmatched rows keep their old values. With
     * duplicate codes in the input, the last one wins.
     */
    private void setDataToAdapter(List<MsgFouldMethodBean> msgFouldMethodBeans) {
        List<MsgFouldMethodBean> data = messageAdapter.getData();
        // Does nothing while the adapter has no rows, so counts that arrive before any modules are
        // discarded.
        if (!CollectionUtils.isNotEmpty(data)) {
            return;
        }
        for (MsgFouldMethodBean beans : data) {
            for (MsgFouldMethodBean bean : msgFouldMethodBeans) {
                if (StringUtils.equals(bean.getPermissionCode(), beans.getPermissionCode())) {
                    beans.setMsgContent(bean.getMsgContent());
                    beans.setMsgCount(bean.getMsgCount());
                    beans.setMsgTime(bean.getMsgTime());
                    beans.setNeedShowList(bean.isNeedShowList());
                    beans.setImgTabType(bean.getImgTabType());
                }
            }
        }
        // A full refresh, since any row may have changed.
        messageAdapter.notifyDataSetChanged();
    }
}
