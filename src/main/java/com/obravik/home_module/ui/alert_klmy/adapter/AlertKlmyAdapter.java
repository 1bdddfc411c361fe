/*
 * Binds each alert record to a card with a title, a nested list of middle key/value pairs, a read
 * icon, a status label and a footer whose layout depends on the alarm type id. For type ids "4",
 * "5" and "6" the footer shows a start/end pair from bottomProps and one value from rightProps.
 * For any other id it shows only the first bottom pair as "key:value". Taps on any nested row are
 * forwarded to OnMyItemClickListener with the outer card's position, so the host handles one click
 * target per card.
 */
package com.obravik.home_module.ui.alert_klmy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.alert.KeyAndValueBean;
import com.obravik.network_library.model.home.alert.SelectAlarmKlmyBean;

import java.util.List;

import androidx.core.content.ContextCompat;

public class AlertKlmyAdapter extends MyBaseQuickAdapter<SelectAlarmKlmyBean, MyBaseViewHolder> {
    /**
     * Receives the outer card position whenever a nested row is tapped; it is set once through the
     * constructor.
     */
    private OnMyItemClickListener listener;

    public AlertKlmyAdapter(OnMyItemClickListener listener) {
        super(R.layout.home_item_alert_klmy);
        this.listener = listener;
    }

    @Override
    public void convert(MyBaseViewHolder helper, SelectAlarmKlmyBean item) {
        helper.setText(R.id.oneTitleTextView, StrUtil.getDefaultValue(item.getTitle()));
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new child adapter is created on every bind, so a recycled card does not keep the
        // nested rows of the record it showed before.
        AlertKlmyChildAdapter adapter = new AlertKlmyChildAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getMiddleProps());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the holder's binding position at tap time instead of the nested position, so
            // the listener gets the outer index. For example, tapping the third nested row of the
            // second card reports 1.
            listener.onItemClick(helper.getBindingAdapterPosition());
        });
        ImageView readImageView = helper.getView(R.id.readImageView);
        readImageView.setImageResource(item.isRead() ? R.mipmap.read_on : R.mipmap.read_off);

        TextView statusTextViewTextView = helper.getView(R.id.statusTextViewTextView);
        statusTextViewTextView.setText(item.getHandleStatusName());
        if (TextUtils.equals(item.getHandleStatus(),"1")){
            statusTextViewTextView.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
        }else if (TextUtils.equals(item.getHandleStatus(),"2")){
            statusTextViewTextView.setTextColor(mContext.getResources().getColor(R.color.base_color_FF8F06));
        }
        LinearLayout overLinearLayout = helper.getView(R.id.overLinearLayout);
        // Hidden by default and made visible only in the type 4/5/6 branch, so a card recycled
        // from that branch does not keep showing it.
        overLinearLayout.setVisibility(View.GONE);
        //底部数据
        List<KeyAndValueBean> bottomProps = item.getBottomProps();
        LinearLayout baoyangLinearLayout = helper.getView(R.id.baoyangLinearLayout);
        LinearLayout otherLinearLayout = helper.getView(R.id.otherLinearLayout);
        TextView createTimeTextView = helper.getView(R.id.createTimeTextView);

        // Cleared first because only the other-type branch with a non-empty bottomProps writes
        // this text; in every other case a recycled card would keep its old text.
        createTimeTextView.setText("");
        if (TextUtils.equals(item.getAlarmTypeId(), "4") ||
            TextUtils.equals(item.getAlarmTypeId(), "5") ||
            TextUtils.equals(item.getAlarmTypeId(), "6")) {
            baoyangLinearLayout.setVisibility(View.VISIBLE);
            otherLinearLayout.setVisibility(View.GONE);
            List<KeyAndValueBean> rightProps = item.getRightProps();
            helper.setText(R.id.tv_state, StrUtil.getDefaultValue(item.getHandleStatusName()));//处理的状态
            overLinearLayout.setVisibility(View.VISIBLE);
            TextView tv_end_time = helper.getView(R.id.tv_end_time);
            //bottomProps存在时间
            if (CollectionUtils.size(bottomProps) == 2) {
                helper.setText(R.id.startTimeTitleTextView, StrUtil.getDefaultValue(bottomProps.get(0).getKey()));
                helper.setText(R.id.tv_start_time, StrUtil.getDefaultValue(bottomProps.get(0).getValue()));
                helper.setText(R.id.endTimeTitleTextView, StrUtil.getDefaultValue(bottomProps.get(1).getKey()));
                tv_end_time.setText(StrUtil.getDefaultValue(bottomProps.get(1).getValue()));
            } else {
                helper.setText(R.id.startTimeTitleTextView, "");
                helper.setText(R.id.tv_start_time, "");
                helper.setText(R.id.endTimeTitleTextView, "");
                tv_end_time.setText("");
            }
            // Only a single right pair is shown, and only its value is used.
            if (CollectionUtils.size(rightProps) == 1) {
                helper.setText(R.id.overTextView, StrUtil.getDefaultValue(rightProps.get(0).getValue()));
            } else {
                helper.setText(R.id.overTextView, "");
            }
            // Types 4 and 5 color the end time FF8F06 and type 6 uses 5C6771. Both branches set a
            // color, so a recycled view never keeps the other type's color.
            if (TextUtils.equals(item.getAlarmTypeId(), "4") ||
                TextUtils.equals(item.getAlarmTypeId(), "5")) {
                tv_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
            }else{
                tv_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_5C6771));
            }
        } else {
            baoyangLinearLayout.setVisibility(View.GONE);
            otherLinearLayout.setVisibility(View.VISIBLE);
            // Only the first pair is used. Key "Time" with value "08:30" gives "Time:08:30", an
            // empty key gives just "08:30", and a null value gives "Time:".
            if(CollectionUtils.isNotEmpty(bottomProps)){
                StringBuilder result = new StringBuilder();
                //第一条
                KeyAndValueBean firstBean = bottomProps.get(0);
                if (!TextUtils.isEmpty(firstBean.getKey())){
                    result.append(firstBean.getKey());
                    result.append(":");
                }
                if (firstBean.getValue() != null) {
                    result.append(firstBean.getValue());
                }
                createTimeTextView.setText(result.toString());
            }

        }
    }

    /**
     * Callback for taps coming from a card's nested list; position is the index in this outer
     * adapter.
     */
    public interface OnMyItemClickListener {
        void onItemClick(int position);
    }
}
