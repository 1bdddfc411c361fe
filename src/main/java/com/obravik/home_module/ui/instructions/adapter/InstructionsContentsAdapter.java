/*
 * Binds one post card: its post name, region, grid length and grid range as text, plus a nested
 * vertical list of worker shifts rendered by InstructionsContentAdapter. Each bind builds a fresh
 * inner adapter and layout manager for the card's RecyclerView and loads the post's worker time
 * list into it.
 */
package com.obravik.home_module.ui.instructions.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.instructions.bean.PostListBean;

public class InstructionsContentsAdapter extends MyBaseQuickAdapter<PostListBean, MyBaseViewHolder> {
    public InstructionsContentsAdapter() {
        super(R.layout.activity_instructions_contents_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PostListBean item) {
        TextView tvPostName = helper.getView(R.id.postName);
        int position = helper.getPosition();
        // The first card never shows a post name; every later card shows it, with null or empty
        // mapped to an empty string.
        if (position == 0) {
            tvPostName.setVisibility(View.GONE);
        } else {
            tvPostName.setVisibility(View.VISIBLE);
            tvPostName.setText(TextUtils.isEmpty(item.getPostName()) ? "" : item.getPostName());
        }
        helper.setText(R.id.regionName, TextUtils.isEmpty(item.getRegionName()) ? "" : item.getRegionName());
        helper.setText(R.id.gridLength, TextUtils.isEmpty(item.getGridLength()) ? "" : item.getGridLength());
        helper.setText(R.id.workGridArea, TextUtils.isEmpty(item.getWorkGridArea()) ? "" : item.getWorkGridArea());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new adapter per bind keeps a recycled card from showing the previous post's shifts.
        InstructionsContentAdapter instructionsContentAdapter = new InstructionsContentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(instructionsContentAdapter);
        instructionsContentAdapter.setNewData(item.getWorkerTimeInfoList());
    }
}
