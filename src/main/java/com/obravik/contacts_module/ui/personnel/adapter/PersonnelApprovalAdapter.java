/*
 * Binds each ProcessApproveBean of a personnel approval list to one row of
 * adapter_personnel_approval. It writes the process type, process name, business key, handle type,
 * employee name, job, creation time and task name into the row's text views. Every text value goes
 * through StrUtil.getDefaultValue before display, and convert does all of the per-row work.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.ProcessApproveBean;

/**
 * @desaraibe : 人事审批
 */
public class PersonnelApprovalAdapter extends MyBaseQuickAdapter<ProcessApproveBean, MyBaseViewHolder> {

    public PersonnelApprovalAdapter() {
        super(R.layout.adapter_personnel_approval);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ProcessApproveBean item) {
        String str;
        helper.setText(R.id.bigTypeTextView, StrUtil.getDefaultValue(item.getProcessTypeName()));
        helper.setText(R.id.tv_process_name, StrUtil.getDefaultValue(item.getProcessName()));
        helper.setText(R.id.oneTextView,"流程编号:" +StrUtil.getDefaultValue(item.getBusinessKey()));
        helper.setText(R.id.tv_handle_type, StrUtil.getDefaultValue(item.getHandleType()));
        TextView tv_two = (TextView) helper.getView(R.id.twoTextView);
        // Visibility is set on every bind, so these two lines show whatever state the layout or a
        // recycled row left them in.
        tv_two.setVisibility(View.VISIBLE);
        TextView tv_three = (TextView) helper.getView(R.id.threeTextView);
        tv_three.setVisibility(View.VISIBLE);
        tv_two.setText("员工姓名:" + StrUtil.getDefaultValue(item.getPersonName()));
        tv_three.setText("岗位:" + StrUtil.getDefaultValue(item.getJobName()));
        // An empty or null proposer gives no prefix. Otherwise the proposer is wrapped in 【】, so
        // proposer "A" yields "【A】创建时间:" followed by the time.
        if(TextUtils.isEmpty(item.getProposer())){
            str = "";
        }else {
            str = "【"+item.getProposer()+"】";
        }

        helper.setText(R.id.tv_time, str+"创建时间:" + StrUtil.getDefaultValue(item.getCreateTime()));
        helper.setText(R.id.tv_task_name, StrUtil.getDefaultValue(item.getTaskDefinitionName()));
    }
}
