/*
 * Lists the footprint marks that belong to one drawing, chosen by the injected id, and lets the
 * user navigate to a mark, convert it, edit it or delete it. getData asks FootPrintPresenter for
 * the marks. The presenter answers through showResult, and the url tells it which request
 * finished: a query fills the list, and a delete removes the tapped row and announces the deletion
 * on the event bus. The page registers for bus events when it starts and unregisters in onDestroy.
 * It refreshes itself when another screen posts event code -1234. Leaving the page can reopen
 * AddLineMapActivity, depending on sourceType.
 */
package com.obravik.location_module.ui.footprint.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.adapters.FootprintItemAdapter;
import com.obravik.location_module.ui.footprint.presenter.FootPrintPresenter;
import com.obravik.location_module.ui.footprint.presenter.IFootPrintContract;
import com.obravik.location_module.ui.footprint.utils.FootPrintUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个足迹列表
 */
@Route(path = "/location/FootprintListActivity")
public class FootprintListActivity extends BaseLoadDataActivity<IFootPrintContract.Presenter> implements IFootPrintContract.View {

    private AutoToolbar autoToolbar;

    /**
     * Drawing id used for the mark query, and posted with the deletion event so listeners know
     * which drawing changed.
     */
    @Autowired(name = "id")
    String id;
    /**
     * When true, closing this page reopens AddLineMapActivity, but only if that activity is still
     * in the task stack.
     */
    @Autowired(name = "sourceType")
    boolean sourceType;

    /**
     * Index of the row whose child view was tapped last. It stays -1 until the first tap, and the
     * delete handler in showResult removes the row at this index.
     */
    private int mPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.location_footprint_list;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // Fills id and sourceType from the launching intent through the generated injector.
        // getData and onMyBackPressed read both fields.
        ARouter.getInstance().inject(this);
        EventBusUtils.register(this);
        rowCount = 10000;
        autoToolbar = findViewById(R.id.autoToolbar);
        // The toolbar back button takes the same path as the system back key, so the line map can
        // be reopened from either one.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onMyBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then onMyBackPressed decides whether to reopen the
        // line map.
        super.onBackPressed();
        onMyBackPressed();
    }

    /**
     * 关闭页面；若从线路地图进入且其仍在栈中，则重新打开线路地图
     */
    private void onMyBackPressed() {
        // The stack is checked before finish(), so the answer reflects the stack while this page
        // is still open.
        boolean isExist = ActivityUtils.isActivityExistsInStack(AddLineMapActivity.class);
        finish();
        if (sourceType && isExist) {
            ARouter.getInstance().build("/location/AddLineMapActivity").navigation(this);
        }
    }


    @Override
    public IFootPrintContract.Presenter initPresenter() {
        return new FootPrintPresenter();
    }

    @Override
    public void showResult(Object bean, String url) {
        // The url says which presenter request produced bean. Other urls are ignored.
        if (TextUtils.equals(url, URLs.DEL_SURVEY_MARK_DRAW_MARK_URL)) {
            // The row is removed locally instead of reloading the whole list. Event -1233 then
            // carries the drawing id to other subscribers.
            adapter.remove(mPosition);
            EventBusUtils.post(-1233, id);
        } else if (TextUtils.equals(url, URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL)) {
            loadData((List) bean);
        }
    }

    @Override
    public void getData(boolean isRefresh) {
        // The drawing id is the only filter, and isRefresh is passed through unchanged to the
        // presenter.
        mPresenter.querySurveyMapMarkByDraw(id, URLs.QUERY_SURVEY_MAP_MARK_BY_DRAW_URL, isRefresh);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        MyBaseQuickAdapter<QuerySurveyMapMarkByDrawBean, MyBaseViewHolder> adapter = new FootprintItemAdapter();
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Recorded on every child click, not only on delete, so a later delete result
                // removes whichever row was tapped last.
                mPosition = position;
                QuerySurveyMapMarkByDrawBean querySurveyMapMarkByDrawBean = (QuerySurveyMapMarkByDrawBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_navigation) {
                    // Opens navigation to the mark's latitude and longitude, labelled with its
                    // address.
                    FootPrintUtils.navMap(FootprintListActivity.this, new LatLng(querySurveyMapMarkByDrawBean.getLat(), querySurveyMapMarkByDrawBean.getLon()), querySurveyMapMarkByDrawBean.getAddress());
                } else if (view.getId() == R.id.tv_conversion) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Object", querySurveyMapMarkByDrawBean);
                    // Sends the mark, serialized under "Object" inside a Bundle named "Bundle", to
                    // the add-point screen with submitType 3.
                    ARouter.getInstance().build("/location/addPointActivity").withBundle("Bundle", bundle).withInt("submitType", 3).navigation(FootprintListActivity.this);
                } else if (view.getId() == R.id.tv_edit) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Object", querySurveyMapMarkByDrawBean);
                    // The edit screen gets the mark in the same "Object"/"Bundle" shape as the
                    // conversion screen, but without a submitType.
                    ARouter.getInstance().build("/location/EditFootprintActivity").withBundle("Bundle", bundle).navigation(FootprintListActivity.this);
                } else if (view.getId() == R.id.tv_del) {
                    PubDialog dialogs = new PubDialog(FootprintListActivity.this, false);
                    dialogs.show();
                    dialogs.setTitle("温馨提示");
                    dialogs.setMessage("是否删除当前足迹！");
                    // Nothing is deleted until the user confirms. The request sends only the
                    // mark's id, and the outcome comes back through showResult under
                    // DEL_SURVEY_MARK_DRAW_MARK_URL.
                    dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            dialogs.dismiss();
                            Map<String, Object> params = new HashMap<>();
                            params.put("id", querySurveyMapMarkByDrawBean.getId());
                            mPresenter.deleteSurveyMapDrawMark(params, URLs.DEL_SURVEY_MARK_DRAW_MARK_URL);
                        }
                    });
                }

            }
        });
        return adapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * eventBus通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        // Event code -1234 triggers a full refresh, which re-runs getData with the same drawing
        // id. All other codes are ignored.
        if (anyEventType.getEventCode() == -1234) {
            this.refresh(true);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initEventAndData, so the destroyed page stops receiving bus
        // events.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
