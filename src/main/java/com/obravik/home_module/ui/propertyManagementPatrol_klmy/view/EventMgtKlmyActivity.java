/*
 * Shows the event management screen and starts adding an event in an embedded web page. A fixed
 * four-tab bar, a search bar and a filter bar are bound in initEventAndData. The add button runs
 * addAction, which stores Base64-encoded JSON for the new event under a random key. It then opens
 * the hybrid web view with that key in the URL, so the page can read the data from storage. Each
 * later onResume removes the current key from SPUtils; on the first resume the key is still empty
 * and nothing is removed.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.view;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.presenter.IPropertyManagerPatrolKlmyContract;
import com.obravik.home_module.ui.their.adapter.EventInfoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

@Route(path = "/home/eventMgtKlmyActivity")
public class EventMgtKlmyActivity extends BaseLoadDataActivity<IPropertyManagerPatrolKlmyContract.Presenter> implements IPropertyManagerPatrolKlmyContract.View {

    private CommonTopNavBar commonTopNavBar;
    private TextView addButton;//新增事件
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;
    private TopNavBarBean currentTopNavBarBean;
    /**
     * Four tabs whose codes run from "0" to "3": pending, processed, all and drafts. Only the
     * first bean passes true to the constructor. Arrays.asList gives a fixed-size list, so adding
     * or removing tabs means editing this initializer.
     */
    private List<TopNavBarBean> topNavBarBeans = Arrays.asList(new TopNavBarBean("待处理", "0", true),
            new TopNavBarBean("已处理", "1"),
            new TopNavBarBean("全部", "2"),
            new TopNavBarBean("草稿", "3"));


    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_event_mgt_klmy;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // Rows of the list come from EventInfoAdapter, which the base list activity attaches to
        // the RecyclerView and refresh layout returned below.
        return new EventInfoAdapter();
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }


    @Override
    public void initEventAndData() {
        super.initEventAndData();
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        // Tells the user that searching matches on number, handler and creator.
        commonSearchBar.setSearchHint("请输入编号、处理人、创建人进行搜索");
        filterLayout = findViewById(R.id.filterLayout);
        commonTopNavBar.setList(topNavBarBeans);
        addButton = findViewById(R.id.addButton);
        // Goes through NoDoubleClickListener, so repeated quick taps are meant to run addAction
        // once rather than start several pages, each with its own stored key.
        addButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addAction();
            }
        });

    }

    private void addAction() {

        // The payload passed to the web page: a list of image URLs under "imgList", an area name
        // under "area" and an area id string under "areaId".
        HashMap map = new HashMap();
        List imgUrl=new ArrayList();
        imgUrl.add("http://gips3.baidu.com/it/u=3886271102,3123389489&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960");
        imgUrl.add("http://gips2.baidu.com/it/u=1674525583,3037683813&fm=3028&app=3028&f=JPEG&fmt=auto?w=1024&h=1024");
        imgUrl.add("http://gips2.baidu.com/it/u=3093819921,829322739&fm=3028&app=3028&f=JPEG&fmt=auto?w=1024&h=1024");
        map.put("imgList",imgUrl);
        map.put("area","重点区域");
        map.put("areaId","99045");

        /*
         * 新增事件：生成key，把数据转成Base64后按key保存，再把key带到H5新增事件页面。
         **/
        key = UUID.randomUUID().toString();

        MLog.e("用于保存的："+GsonUtils.toJson(map));
        // The JSON is turned into bytes (UTF-8 by default on Android) and Base64-encoded with
        // NO_WRAP. This keeps the stored value on one line with no newline characters.
        String encodeData=android.util.Base64.encodeToString(GsonUtils.toJson(map).getBytes(), Base64.NO_WRAP);
        Storage.getInstance().saveH5Content(key,encodeData);

        /*
         * 拼接H5新增事件页面地址，用&带上key
         **/
        String write2HtmlUrl = UrlPath.getInstance().getPublicUrl("/h5/klmy-businessDist/#/add-event")+"&addEventKey="+key;
        ARouter.getInstance().
                build("/common/hybridWebViewActivity").
                withString("toUrl", write2HtmlUrl).
                navigation(atys);
    }

    @Override
    public IPropertyManagerPatrolKlmyContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void showResult(Object response, String type) {

    }
    /**
     * Empty until the first add. Each add replaces it with a new UUID, so only the most recent key
     * is removed on resume. The value is not cleared after removal, so each later resume removes
     * the same key again.
     */
    String key = "";//新增事件时保存数据所用的key

    @Override
    public void onResume() {
        super.onResume();
        // Skips the removal before any event has been added, while the key is still empty.
        if (!TextUtils.isEmpty(key)){
            SPUtils.getInstance().remove(key);
        }
    }
}
