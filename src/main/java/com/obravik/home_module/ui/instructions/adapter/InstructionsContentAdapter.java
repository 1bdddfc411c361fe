/*
 * Binds one worker shift row into a list item, showing the shift as start-end and the worker's
 * name.
 */
package com.obravik.home_module.ui.instructions.adapter;

import android.text.TextUtils;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.instructions.bean.PostListBean;

public class InstructionsContentAdapter extends MyBaseQuickAdapter<PostListBean.WorkerTimeInfoListBean, MyBaseViewHolder> {
    public InstructionsContentAdapter() {
        super(R.layout.activity_instructions_content_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PostListBean.WorkerTimeInfoListBean item) {
        String time = "";
        String startTime = TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime();
        String endTime = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime();
        // Null or empty times become empty strings, so a shift starting 08:00 with no end shows as
        // 08:00- and a shift with neither time shows just -.
        time = startTime + "-" + endTime;

        helper.setText(R.id.time, time);
        helper.setText(R.id.name, TextUtils.isEmpty(item.getEmpName()) ? "" : item.getEmpName());
    }
}
