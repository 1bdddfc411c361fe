package com.obravik.home_module.ui.todo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.todo.adapter.interfacas.TodoListAdapterClickListener;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.todo.ToDoItemBean;

import java.util.List;

/**
 * @desc :  功能：待办事宜主 adapter
 */
public class TodoListAdapter extends MyBaseQuickAdapter<ProcessCenterListBean, MyBaseViewHolder> {

    /**
     * The listener may be null when the no-argument constructor is used; taps on nested rows are
     * then not forwarded.
     */
    private TodoListAdapterClickListener todoListAdapterClickListener;

    public TodoListAdapter() {
        this(null);
    }

    public TodoListAdapter(TodoListAdapterClickListener todoListAdapterClickListener) {
        super(R.layout.adapter_todo_list);
        this.todoListAdapterClickListener = todoListAdapterClickListener;
    }

    @Override
    public void convert(MyBaseViewHolder helper, ProcessCenterListBean item) {
        TextView twoTextView = helper.getView(R.id.twoTextView);
        TextView twoTitleTextView = helper.getView(R.id.twoTitleTextView);
        // Both views are hidden at the start of each bind so that text from an earlier item never
        // shows on a process that has no type message.
        twoTextView.setVisibility(View.GONE);
        twoTitleTextView.setVisibility(View.GONE);
        String definitionId = StrUtil.getDefaultValue(item.getDefinitionId());//流程标识
        String processHead = StrUtil.getDefaultValue(item.getProcessHead());//流程类型
        // 对以下流程，判断 processTypeMsg 是否有值，如果有值则显示在twoTextView中。
        if (definitionId.contains("cost_assess")
                || definitionId.contains("salarypay2")
                || definitionId.contains("balance")
                || definitionId.contains("oilSettlement")
                || definitionId.contains("electricitySettlement")) {
            String processTypeMsg = StrUtil.getDefaultValue(item.getProcessTypeMsg());
            if (!TextUtils.isEmpty(processTypeMsg)) {
                twoTextView.setVisibility(View.VISIBLE);
                twoTitleTextView.setVisibility(View.VISIBLE);
                twoTextView.setText(processTypeMsg);
                String str = null;
                // The half-width colon is checked before the full-width one. For example,
                // "Amount:100" puts "Amount" in the title and "100" in the value. If the split
                // gives only one part, as with "Amount:", the whole message stays in twoTextView.
                // When there are more parts, only the first two are used.
                if (processTypeMsg.contains(":")) {
                    str = ":";
                } else if (processTypeMsg.contains("：")) {
                    str = "：";
                }
                if (!TextUtils.isEmpty(str)) {
                    String[] processTypeMsgArray = processTypeMsg.split(str);
                    if (processTypeMsgArray.length > 1) {
                        twoTitleTextView.setText(processTypeMsgArray[0]);
                        twoTextView.setText(processTypeMsgArray[1]);
                    }
                }
            }
        }
        // 截取前两位文字
        if (processHead.length() > 4) {
            processHead = processHead.substring(0, 2) + "...";
        }
        helper.setText(R.id.bigTypeTextView, processHead);
        helper.setText(R.id.tv_process_name, StrUtil.getDefaultValue(item.getProcessName()));

        String handleType = StrUtil.getDefaultValue(item.getHandleType());
        TextView handleTypeTv = helper.getView(R.id.tv_handle_type);
        handleTypeTv.setText(handleType);
        // The handle type label takes no space when the bean has no handle type.
        handleTypeTv.setVisibility(TextUtils.isEmpty(handleType) ? View.GONE : View.VISIBLE);

        helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(item.getBusinessKey(), "--"));//单号
        // The proposer is wrapped in 【】 only when it is present, so cards without one read just
        // "创建于" plus the time.
        String proposer = TextUtils.isEmpty(item.getProposer()) ? "" : "【" + item.getProposer() + "】";
        helper.setText(R.id.tv_time, proposer + "创建于 " + StrUtil.getDefaultValue(item.getCreateTime()));
        TextView tv_task_name = helper.getView(R.id.tv_task_name);
        // An empty endTime means the process is still running, so the current task node name is
        // shown; otherwise a fixed end-node label replaces it.
        if (TextUtils.isEmpty(item.getEndTime())) { //流程未结束时
            tv_task_name.setText(item.getTaskDefinitionName());
        } else { //流程已经结束
            tv_task_name.setText("结束节点");
        }
        RecyclerView itemRecyclerView = helper.getView(R.id.itemRecyclerView);
        itemRecyclerView.setVisibility(View.GONE);
        List<ToDoItemBean> propBeanList = item.getProcessPropBeans();
        if (CollectionUtils.isNotEmpty(propBeanList)) {
            itemRecyclerView.setVisibility(View.VISIBLE);
            // A new row adapter is created for each bind that has properties, so its click lambda
            // always refers to this card's item.
            MyBaseQuickAdapter itemToDoAdapter = new ToDoItemAdapter();
            itemRecyclerView.setAdapter(itemToDoAdapter);
            itemToDoAdapter.setNewData(propBeanList);
            // 卡片里的明细列表会接住点击，点到明细也按点了整张卡片处理
            if (todoListAdapterClickListener != null) {
                itemToDoAdapter.setOnItemClickListener((adapter, view, position) -> todoListAdapterClickListener.onItemClick(item));
            }
            try {
                // suppressLayout(true) stops the nested list from doing its own layout and
                // scrolling inside the card. Any exception it throws is ignored and the card is
                // still bound.
                itemRecyclerView.suppressLayout(true);
            } catch (Exception e) {
            }
        }
        View bottomLineView = helper.getView(R.id.bottomLineView);
        LinearLayout linearLayout = helper.getView(R.id.bottomLinearLayout);
        linearLayout.setVisibility(View.GONE);
        bottomLineView.setVisibility(View.GONE);
        // The reject and pass views are registered as child click ids, so their taps reach the
        // adapter's child click listener and not the item click.
        helper.addOnClickListener(R.id.rejectTextView, R.id.passTextView);
        // The bottom bar appears only when at least one of the recall or submit flags is "1". Each
        // button gets its own flag through setGone, and bottomView gets true only when both flags
        // are "1".
        if (TextUtils.equals(item.getRecallButton(), "1") || TextUtils.equals(item.getSubmitButton(), "1")) {
            helper.setGone(R.id.bottomView, TextUtils.equals(item.getRecallButton(), "1") && TextUtils.equals(item.getSubmitButton(), "1"));
            linearLayout.setVisibility(View.VISIBLE);
            bottomLineView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.rejectTextView, TextUtils.equals(item.getRecallButton(), "1"));
            helper.setGone(R.id.passTextView, TextUtils.equals(item.getSubmitButton(), "1"));
        }
    }
}
