/*
 * Shows the operating report message list, paged by current and rowCount, plus a bottom bar that
 * describes the latest briefing. isStart sends both the list request and the bar-info request, and
 * every response returns through showResult(result, uck), which dispatches on the request URL.
 * List pages pass through loadData and setData: a first load replaces the rows, while each
 * pull-down fetches the page in current and inserts it at the top. Tapping a row or the bar also
 * marks the report read, and the read response hides the red dot. The bar opens either a briefing
 * web page or a dialog for choosing an org.
 */
package com.obravik.message_module.ui.operate.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.BusinessBriefingRouterHelper;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.message.presenter.IMessageContract;
import com.obravik.message_module.ui.message.presenter.MessagePresenter;
import com.obravik.message_module.ui.operate.adapters.OperateAdapter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.message.GetMsgReportInfoMethodBean;
import com.obravik.network_library.model.message.GetMsgReportListMethodBean;
import com.obravik.network_library.model.message.ReadMsgReportInfoMethodBean;
import com.obravik.network_library.model.message.ReportMsgMethodBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 运营报表
 */
@Route(path = "/message/operateActivity")
public class OperateActivity extends BaseMvpActivity<MessagePresenter> implements IMessageContract.View {

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Page number for the next list request, starting at 1; setData advances it after every page
     * it receives.
     */
    public int current = 1;
    /**
     * Page size sent with each request; a pull-down page shorter than this turns pull-down off.
     */
    public int rowCount = 20;
    /**
     * 是否刷新
     */
    private boolean isRefresh = true;
    /**
     * 经营报表的适配器
     */
    private OperateAdapter operateAdapter;
    /**
     * 内容为空的时候使用的View
     */
    private View emptyView;
    private ConstraintLayout bottomConstraintLayout;
    private ImageView bottomImageView;
    private TextView bottomTitleTextView;
    private TextView bottomTimeTextView;
    private TextView redPointView;
    /**
     * Latest bar info, or null when the server sent none or when org level, org user id and org id
     * are all empty; the bar click returns early while it is null.
     */
    private GetMsgReportInfoMethodBean getMsgReportInfoMethodBean;
    /**
     * 质量
     */
    private static final String QUALITY_DETAILS_CODE = "1";
    /**
     * 安全
     */
    private static final String SAFE_DETAILS_CODE = "2";
    /**
     * 工资
     */
    private static final String SALARY_DETAILS_CODE = "3";
    /**
     * 油料
     */
    private static final String OIL_DETAILS_CODE = "4";
    /**
     * 设备维保
     */
    private static final String MAINTENANCE_DETAILS_CODE = "5";
    /**
     * 收入详情
     */
    private static final String INCOME_DETAILS_CODE = "6";
    /**
     * 回款详情
     */
    private static final String PAY_BACK_DETAILS_CODE = "7";
    /**  利润
     */
    private static final String PROFIT_DETAILS_CODE = "8";
    /**
     * 人员设备详情
     */
    private static final String PERSONNEL_ASSETS_DETAILS_CODE = "9";

    /**
     * 财务的收入详情
     */
    private static final String FINANCE_INCOME_DETAILS_CODE = "10";

    /**
     * Built on the first non-empty org list response and reused after that; while it is null, a
     * bar click with isNeedShowList true asks the server for the list.
     */
    private MySelectDialog mySelectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_operate;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // initView must run first, because initEvent attaches listeners to the views it looks up,
        // including emptyView.
        initView();
        initEvent();
    }

    public void initView(){
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        bottomConstraintLayout = findViewById(R.id.bottomConstraintLayout);
        bottomImageView = findViewById(R.id.bottomImageView);
        bottomTitleTextView = findViewById(R.id.bottomTitleTextView);
        bottomTimeTextView = findViewById(R.id.bottomTimeTextView);
        redPointView = findViewById(R.id.redPointView);
        // Inflated against the RecyclerView's parent for layout params but not attached; loadData
        // hands it to the adapter as the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,(ViewGroup) recyclerView.getParent(),false);
    }

    private void initEvent(){
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the empty view restarts from page 1 in replace mode, so the next result
                // goes through setNewData instead of being prepended.
                current = 1;
                isRefresh = true;
                operateAdapter.setEnableLoadMore(false);
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-down switches to prepend mode and requests the page in current, which
                // setData has already moved past the last page it received.
                isRefresh = false;
                getData();
            }
        });

        bottomConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // There is no bar info yet, or it was cleared because all three ids were empty.
                if (getMsgReportInfoMethodBean == null){
                    return;
                }

                // The read request goes out before either branch, so the red dot can clear whether
                // a dialog or a web page follows.
                readMsgReportCurrentMethod();

                String orgLevel = getMsgReportInfoMethodBean.getOrgLevel();
                String orgUserId = getMsgReportInfoMethodBean.getOrgUserId();
                String orgId = getMsgReportInfoMethodBean.getOrgId();
                String orgName = getMsgReportInfoMethodBean.getOrgName();

                if (getMsgReportInfoMethodBean.isNeedShowList()){
                    //第一次才请求接口
                    if (mySelectDialog == null){
                        // The dialog itself is built in showResult when this response arrives; an
                        // empty response leaves it null, so the next click asks again.
                        Map<String,Object> map = new HashMap<>();
                        map.put("reportUserId",orgUserId);
                        map.put("orgLevel",orgLevel);
                        mPresenter.getHomePageReportMsgMethod(map,URLs.GET_HOME_PAGE_REPORT_MSG_METHOD_URL);
                    }
                    else {
                        mySelectDialog.show();
                    }
                }
                else {
                    String url = UrlPath.getInstance().getBusinessBriefingUrl(orgName,orgLevel,orgId);
                    // Only level "3" passes the serialized router table to the web page; every
                    // other level, including empty, opens the plain URL.
                    if (!TextUtils.isEmpty(orgLevel) && TextUtils.equals("3",orgLevel)){
                        String routers = GsonUtils.toJson(BusinessBriefingRouterHelper.getRouters());
                        FunctionRouterHelper.goToWeb(OperateActivity.this,url,routers);
                    }
                    else {
                        FunctionRouterHelper.goToWeb(OperateActivity.this,url);
                    }

                }
            }
        });

        operateAdapter = new OperateAdapter();
        operateAdapter.setOnItemClickListener((adapter,view,position)->{
            GetMsgReportListMethodBean getMsgReportListMethodBean = operateAdapter.getItem(position);
            ArrayList<String> ids = getMsgReportListMethodBean.getMsgIds();
            String type = StrUtil.getDefaultValue(getMsgReportListMethodBean.getBrieFingType());
            // Rows without message ids do nothing, and this check runs before the double-click
            // guard.
            if (CollectionUtils.isEmpty(ids)){
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // Example: type "6" with ids [a, b] opens the income list with the whole list under
            // "ids", while type "1" passes only a as businessId; types 2, 3, 4, 5, 9 and unknown
            // types open nothing.
            switch (type){
                case QUALITY_DETAILS_CODE:
                    //质量
                    ARouter.getInstance().build("/message/qualityRankingActivity")
                            .withString("businessId",ids.get(0))
                            .navigation(OperateActivity.this);
                    break;
                case SAFE_DETAILS_CODE:
                    //安全

                    break;
                case SALARY_DETAILS_CODE:
                    //工资

                    break;
                case OIL_DETAILS_CODE:
                    //油料

                    break;
                case MAINTENANCE_DETAILS_CODE:
                    //设备维保

                    break;
                case INCOME_DETAILS_CODE:
                    //收入详情
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("ids",ids);
                    ARouter.getInstance().build("/message/projectIncomeListActivity")
                            .with(bundle)
                            .navigation(OperateActivity.this);
                    break;
                case PAY_BACK_DETAILS_CODE:
                    //回款详情
                    Bundle bundle2 = new Bundle();
                    bundle2.putStringArrayList("ids",ids);
                    ARouter.getInstance().build("/message/operationPayBackListActivity")
                            .with(bundle2)
                            .navigation(OperateActivity.this);
                    break;
                case PROFIT_DETAILS_CODE:
                    //利润
                    Bundle bundle3 = new Bundle();
                    bundle3.putStringArrayList("ids",ids);
                    ARouter.getInstance().build("/message/profitListActivity")
                            .with(bundle3)
                            .navigation(OperateActivity.this);
                    break;
                case PERSONNEL_ASSETS_DETAILS_CODE:
                    //人员设备

                    break;
                    case FINANCE_INCOME_DETAILS_CODE:
                        //财务的收入详情
                        Bundle bundle4 = new Bundle();
                        bundle4.putStringArrayList("ids",ids);
                        ARouter.getInstance().build("/message/projectFinanceIncomeListActivity")
                                .with(bundle4)
                                .navigation(OperateActivity.this);
                        break;
                default:
                    break;
            }

            // Marks the report read after any tap that got past both guards, including types that
            // open nothing.
            readMsgReportCurrentMethod();

        });
        recyclerView.setAdapter(operateAdapter);
    }

    private void readMsgReportCurrentMethod(){
        mPresenter.readMsgReportCurrentMethod(URLs.READ_MSG_REPORT_CURRENT_METHOD_URL);
    }

    @Override
    public void isStart() {
        // The two requests are independent, and showResult tells their responses apart by URL.
        getData();
        mPresenter.getMsgReportInfoMethod(URLs.GET_MSG_REPORT_INFO_METHOD_URL);
    }

    /**
     * 获取列表数据
     */
    public void getData(){
        // Sends the page in current without changing it; current only advances when setData runs.
        Map<String,Object> params = new HashMap<>();
        params.put("current",current);
        params.put("rowCount",rowCount);
        mPresenter.getMsgReportListMethod(params,URLs.GET_MSG_REPORT_LIST_METHOD_URL);
    }

    /**
     * 将数据设置到列表中
     * @param list
     */
    private void setData(List<?> list){
        // Advanced on every page that reaches here, including an empty pull-down page, so the next
        // pull-down asks for the page after it.
        current++;
        int size;
        // A null list counts as size 0.
        if (CollectionUtils.isEmpty(list)){
            size = 0;
        }
        else {
            size = list.size();
        }

        // Replace mode only reaches here with a non-empty list, since loadData handles empty first
        // loads; the list then jumps to its last row.
        if (isRefresh){
            operateAdapter.setNewData((List<GetMsgReportListMethodBean>)list);
            //滚动到底部
            recyclerView.scrollToPosition(operateAdapter.getItemCount() - 1);
        }
        else {
            // Prepend mode ends the pull-down spinner as successful, then inserts the rows, if
            // there are any, at index 0.
            smartRefreshLayout.finishRefresh(true);
            if (size > 0){
                operateAdapter.addData(0,(List<GetMsgReportListMethodBean>)list);
            }

            // Example: with rowCount 20, a page of 7 rows gives 7 < 20 and turns pull-down off,
            // while a page of exactly 20 keeps it on.
            if (size < rowCount){
                smartRefreshLayout.setEnableRefresh(false);
            }
        }
    }

    /**
     * 加载数据
     * @param data
     */
    public void loadData(List<?> data) {
        // A null or empty list shows the empty view and clears the rows only on a first load;
        // otherwise it goes on to setData.
        if (isRefresh && (data == null || data.size() <= 0)) {
            // Clears the existing rows before the empty view is attached and its texts and image
            // are filled in.
            operateAdapter.setNewData(null);
            operateAdapter.setEmptyView(emptyView);
            ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            setData(data);
        }
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showError(String error) {
        // Any failed request, for the list or not, ends the pull-down spinner in a failure state.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String uck) {
        if (TextUtils.equals(uck,URLs.GET_MSG_REPORT_LIST_METHOD_URL)){
            // The cast is unchecked; setData later casts the elements to
            // GetMsgReportListMethodBean.
            List<?> list = (List<?>)result;
            loadData(list);
        }
        else if (TextUtils.equals(uck,URLs.GET_MSG_REPORT_INFO_METHOD_URL)){
            // A null result hides the bar and clears the bean, so a bar click does nothing.
            if (result == null){
                getMsgReportInfoMethodBean = null;
                bottomConstraintLayout.setVisibility(View.GONE);
            }
            else {
                bottomConstraintLayout.setVisibility(View.VISIBLE);
                getMsgReportInfoMethodBean = (GetMsgReportInfoMethodBean) result;
                String orgLevel = getMsgReportInfoMethodBean.getOrgLevel();
                String orgUserId = getMsgReportInfoMethodBean.getOrgUserId();
                String orgId = getMsgReportInfoMethodBean.getOrgId();
                // The info counts as absent only when all three ids are empty; one non-empty id is
                // enough to show the bar.
                if (TextUtils.isEmpty(orgLevel) && TextUtils.isEmpty(orgUserId) && TextUtils.isEmpty(orgId)){
                    getMsgReportInfoMethodBean = null;
                    bottomConstraintLayout.setVisibility(View.GONE);
                    return;
                }
                GlideUtils.getInstance().loadImage(OperateActivity.this,bottomImageView,getMsgReportInfoMethodBean.getImgUrl());
                bottomTitleTextView.setText(StrUtil.getDefaultValue(getMsgReportInfoMethodBean.getMsgContent()));
                bottomTimeTextView.setText(StrUtil.getDefaultValue(getMsgReportInfoMethodBean.getBrieFingCreateTime()));

                String imgType = getMsgReportInfoMethodBean.getImgType();
                // An empty imgType or "0" hides the red dot and "1" shows it; any other value
                // leaves the dot as it was.
                if (TextUtils.isEmpty(imgType) || TextUtils.equals("0",imgType)){
                    redPointView.setVisibility(View.GONE);
                }
                else if (TextUtils.equals("1",imgType)){
                    redPointView.setVisibility(View.VISIBLE);
                }
            }
        }
        else if (TextUtils.equals(uck,URLs.GET_HOME_PAGE_REPORT_MSG_METHOD_URL)){
            // The dialog is shown before its data and listener are set; each response replaces
            // both, and the listener reads from that response's list.
            List<ReportMsgMethodBean> list = (List<ReportMsgMethodBean>)result;
            if (CollectionUtils.isNotEmpty(list)){
                if (mySelectDialog == null){
                    mySelectDialog = new MySelectDialog<ReportMsgMethodBean>(this);
                }
                mySelectDialog.show();
                mySelectDialog.setData(list);
                mySelectDialog.setSearchShow(false);
                mySelectDialog.setShowConfirm(false);
                mySelectDialog.setOnItemClickListener((adapter,items,position)->{
                    // Tapping an org opens its briefing page by name, level and id, without the
                    // router table.
                    ReportMsgMethodBean bean = list.get(position);
                    String url = UrlPath.getInstance().getBusinessBriefingUrl(bean.getOrgName(),bean.getOrgLevel(),bean.getOrgId());
                    FunctionRouterHelper.goToWeb(OperateActivity.this,url);
                });
            }
        }
        else if (TextUtils.equals(uck,URLs.READ_MSG_REPORT_CURRENT_METHOD_URL)){
            // Only a ReadMsgReportInfoMethodBean with update status true hides the red dot; any
            // other result leaves it as it was.
            if (result instanceof ReadMsgReportInfoMethodBean){
                ReadMsgReportInfoMethodBean bean = (ReadMsgReportInfoMethodBean)result;
                if (bean.isUpdateStatus()){
                    redPointView.setVisibility(View.GONE);
                }
            }
        }
    }
}
