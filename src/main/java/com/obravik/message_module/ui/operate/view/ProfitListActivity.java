/*
 * Shows profit data for an "ids" string list from the intent in a RecyclerView through
 * ProfitListAdapter. isStart posts the ids as JSON under intfParam to the presenter. showResult
 * fills the adapter with the returned list, or clears it and shows an empty-state view when the
 * list is empty. Tapping that view sends the same request again.
 */
package com.obravik.message_module.ui.operate.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.adapters.ProfitListAdapter;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/profitListActivity")
public class ProfitListActivity extends BaseMvpActivity<OperatingPresenter> implements IOperatingContract.View {
    /**
     * Null when the intent has no extras or no "ids" list.
     */
    private List<String> ids = null;
    private RecyclerView recyclerView;
    private ProfitListAdapter profitListAdapter;
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_profit_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            ids = bundle.getStringArrayList("ids");
        }
        // finish() only schedules the close, so the RecyclerView and adapter setup below still
        // runs.
        if (CollectionUtils.isEmpty(ids)) {
            ToastUtils.show("ids为空");
            finish();
        }


        recyclerView = findViewById(R.id.recyclerView);
        profitListAdapter = new ProfitListAdapter();
        recyclerView.setAdapter(profitListAdapter);

        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // shows it through setEmptyView when a reply is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the empty view retries by calling isStart with the same ids.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isStart();
            }
        });
    }

    @Override
    public void isStart() {
        Map map = new HashMap<>();
        map.put("ids", ids);
        HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        mPresenter.getProfitDataList(params, "getProfitDataList");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public OperatingPresenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public void showResult(Object result, String msg) {
        if (TextUtils.equals(msg, "getProfitDataList")) {
            // A raw List cast; the element type is whatever the presenter delivers for this tag.
            List objects = (List) result;
            if (CollectionUtils.isNotEmpty(objects)) {
                profitListAdapter.setNewData(objects);
            } else {
                // Clearing the rows before setting the empty view keeps data from a previous reply
                // from staying on screen.
                profitListAdapter.setNewData(null);
                profitListAdapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                // Made visible explicitly on every empty reply.
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
