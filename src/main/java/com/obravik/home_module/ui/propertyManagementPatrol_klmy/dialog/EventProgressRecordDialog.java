/*
 * Dialog that lists event progress records supplied at construction as a vertical timeline. The
 * onCreate method sets the layout, sizes the window, applies DecorViewHelper, finds the list,
 * wires the close button and then builds the adapter. Each record row shows the person, time and
 * process name, a nested list of messages and an elapsed-time label. Rows hide the parts that have
 * no data.
 */
package com.obravik.home_module.ui.propertyManagementPatrol_klmy.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.EventProgressRecordBean;

import java.util.List;

import decor.DecorViewHelper;

public class EventProgressRecordDialog extends Dialog {

    /**
     * Held by reference and handed to the adapter only in initAdapter, which runs when the dialog
     * is created.
     */
    private List<EventProgressRecordBean> progressRecordBeanList;

    private RecyclerView rvList;
    private MyBaseQuickAdapter adapter;

    public EventProgressRecordDialog(Context context, List<EventProgressRecordBean> progressRecordBeanList) {
        super(context, R.style.common_dialogstyle);
        this.progressRecordBeanList = progressRecordBeanList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_event_progress_record_klmy);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        rvList = findViewById(R.id.rv_list);
        // The close view dismisses the dialog through onCloseClick.
        findViewById(R.id.tv_close).setOnClickListener(this::onCloseClick);
        initAdapter();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyBaseQuickAdapter<EventProgressRecordBean, MyBaseViewHolder>(R.layout.home_item_event_progress_record_klmy) {

            @Override
            public void convert(MyBaseViewHolder helper, EventProgressRecordBean item) {
                // The connector line above a node is hidden only for the first row, so the
                // timeline starts at the first record. Position 0 is GONE, and positions 1 and
                // later are VISIBLE.
                helper.getView(R.id.v_line_top).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
                TextView tvUsername = helper.getView(R.id.tv_username);
                tvUsername.setText(StrUtil.getDefaultValue(item.getRealName()));
                TextView tvTime = helper.getView(R.id.tv_time);
                tvTime.setText(StrUtil.getDefaultValue(item.getCreateTime1()));
                TextView tvProcessName = helper.getView(R.id.tv_process_name);
                tvProcessName.setText(StrUtil.getDefaultValue(item.getProcessName()));

                RecyclerView rvMessage = helper.getView(R.id.rv_message);
                // A fresh layout manager and message adapter are created on every bind, so a
                // recycled row shows only this record's messages.
                rvMessage.setLayoutManager(new LinearLayoutManager(EventProgressRecordDialog.this.getContext()));
                MyBaseQuickAdapter messageAdapter = new MyBaseQuickAdapter<String, MyBaseViewHolder>(R.layout.home_item_event_progress_record_message_klmy) {
                    @Override
                    public void convert(MyBaseViewHolder helper, String item) {
                        TextView tvMessage = (TextView) helper.getView(R.id.tv_message);
                        tvMessage.setText(StrUtil.getDefaultValue(item));
                        // Null or empty messages hide their text view, so blank entries take no
                        // vertical space.
                        if (TextUtils.isEmpty(item)) {
                            tvMessage.setVisibility(View.GONE);
                        } else {
                            tvMessage.setVisibility(View.VISIBLE);
                        }
                    }
                };
                rvMessage.setAdapter(messageAdapter);
                messageAdapter.setNewData(item.getMessages());
                // The whole message list is hidden when the record's messages are null or empty.
                if (ObjectUtils.isNotEmpty(item.getMessages()))
                    rvMessage.setVisibility(View.VISIBLE);
                else
                    rvMessage.setVisibility(View.GONE);
                TextView tvTimeConsuming = helper.getView(R.id.tv_time_consuming);
                // When the defaulted interval is non-empty, the label reads "耗时：" followed by it.
                // Otherwise the text is cleared and the label hidden, so a recycled row does not
                // show the previous record's time.
                String time = StrUtil.getDefaultValue(item.getInterval());
                if (!TextUtils.isEmpty(time)) {
                    tvTimeConsuming.setText("耗时：" + time);
                    tvTimeConsuming.setVisibility(View.VISIBLE);
                } else {
                    tvTimeConsuming.setText("");
                    tvTimeConsuming.setVisibility(View.GONE);
                }

            }
        };
        rvList.setAdapter(adapter);
        // The records passed to the constructor are bound here, after the adapter and layout
        // manager are set.
        adapter.setNewData(progressRecordBeanList);
    }

    private void initWindow() {
        Window window = getWindow();
        // Without a window there is nothing to size, so the dialog keeps its default layout.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }
}
