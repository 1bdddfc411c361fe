/*
 * A RecyclerView adapter lists vehicle alarm records and always adds one extra footer row that
 * reflects the paging state. Item rows show the alarm content, and a click opens the alert details
 * through AlertRouterHelper using that bean's ids. The footer's look follows loadState, which
 * setLoadState changes and then redraws the whole list. When a load has failed, a footer tap calls
 * the registered TryOnClickInterface. addData and setNewData only change the list, so the caller
 * has to trigger a refresh afterwards, for example through setLoadState.
 */
package com.obravik.home_module.ui.home.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.routerManager.AlertRouterHelper;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetVehAlarmListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class AlertRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = getClass().getSimpleName();
    /**
     * The adapter owns this list. setNewData and addData copy elements into it rather than keeping
     * the caller's list.
     */
    private List<GetVehAlarmListBean> dataList = new ArrayList<>();

    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;

    /**
     * Appends without notifying the RecyclerView. A null list makes ArrayList.addAll throw a
     * NullPointerException.
     */
    public void addData(List<GetVehAlarmListBean> list) {
        dataList.addAll(list);
    }

    @Override
    public int getItemCount() {
        // The count is always the data size plus one. An empty list still yields a count of 1,
        // which is the footer alone.
        return dataList.size() + 1;//最后一行为footer
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 5 alarms the count is 6, so position 5 is the
        // footer and positions 0 to 4 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RecyclerViewHolder) {
            RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
            // Index i is always below dataList.size() here, because the footer position binds a
            // FootViewHolder instead.
            GetVehAlarmListBean mGetVehAlarmListBean = dataList.get(i);
            holder.tvItem.setText(StrUtil.getDefaultValue(mGetVehAlarmListBean.getAlarmContent()));

            // The listener is replaced on every bind and captures this position's bean, so a
            // recycled holder opens the alert it currently shows.
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                AlertRouterHelper.goAlertDetails(holder.tvItem.getContext(),mGetVehAlarmListBean.getAlarmId(),mGetVehAlarmListBean.getAlarmRemindModel(),
                        mGetVehAlarmListBean.getAlarmRemindModelName(),mGetVehAlarmListBean.getSourceType(),mGetVehAlarmListBean.getProjectId()
                );
                }
            });

        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) viewHolder;
            // loadState is read at bind time. The footer only changes when it is rebound, which
            // setLoadState forces.
            switch (loadState) {
                case LOADING://上拉加载更多
                    footViewHolder.contentLinearLayout.setVisibility(View.VISIBLE);
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);

                    footViewHolder.loadingTextView.setVisibility(View.VISIBLE);
                    footViewHolder.loadingTextView.setText("正在加载中...");
                    footViewHolder.loadingTextView.setTextColor(Color.parseColor("#000000"));
                    break;

                // Both states collapse the footer content, so no footer text or spinner is
                // visible.
                case LOADING_COMPLETE:
                case LOADING_END_HIDDEN:
                    footViewHolder.contentLinearLayout.setVisibility(View.GONE);
                    break;
                case LOADING_END_SHOW:
                    footViewHolder.contentLinearLayout.setVisibility(View.VISIBLE);
                    // The spinner is hidden because no load is running. The text states that the
                    // end has been reached.
                    footViewHolder.progressBar.setVisibility(View.GONE);

                    footViewHolder.loadingTextView.setText("没有更多数据了");
                    footViewHolder.loadingTextView.setTextColor(Color.parseColor("#aaaaaa"));
                    break;
                case LOADING_FAILURE:
                    footViewHolder.contentLinearLayout.setVisibility(View.VISIBLE);
                    footViewHolder.progressBar.setVisibility(View.GONE);

                    footViewHolder.loadingTextView.setText("加载失败,点击重试");
                    footViewHolder.loadingTextView.setTextColor(Color.parseColor("#000000"));

                    // This listener is attached only in the failure state and is never removed.
                    // The loadState check inside it keeps a tap from retrying after the state has
                    // moved on.
                    footViewHolder.contentLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (loadState == LOADING_FAILURE && tryOnClickInterface != null) {
                                tryOnClickInterface.tryOnClick();
                            }
                        }
                    });

                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType, which returns only TYPE_ITEM or TYPE_FOOTER.
        if (i == TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_home_alert_record, viewGroup, false);
            DecorViewHelper.getInstance().apply(view);
            return new RecyclerViewHolder(view);
        } else if (i == TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_home_alert_record_foot, viewGroup, false);
            DecorViewHelper.getInstance().apply(view);
            return new FootViewHolder(view);
        }
        // Reached only for a view type other than the two that getItemViewType produces.
        return null;
    }

    /**
     * The list is cleared first, so a null or empty argument leaves the adapter with no items.
     * Like addData, it does not notify.
     */
    public void setNewData(List<GetVehAlarmListBean> dataList) {
        this.dataList.clear();
        if (CollectionUtils.isNotEmpty(dataList)) {
            this.dataList.addAll(dataList);
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.contentTextView);
        }
    }

    // 底部loading或end
    public class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLinearLayout;
        ProgressBar progressBar;
        TextView loadingTextView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLinearLayout = itemView.findViewById(R.id.contentLinearLayout);
            progressBar = itemView.findViewById(R.id.progressBar);
            // An indeterminate spinner animates with an accelerating curve of factor 2.
            progressBar.setInterpolator(new AccelerateInterpolator(2f));
            progressBar.setIndeterminate(true);

            loadingTextView = itemView.findViewById(R.id.loadingTextView);
        }
    }

    //正在加载中,加载完毕,加载结束
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END_SHOW = 3;
    public static final int LOADING_END_HIDDEN = 4;
    public static final int LOADING_FAILURE = 5;
    /**
     * It starts as LOADING_COMPLETE, so the footer stays collapsed until a caller sets another
     * state.
     */
    private int loadState = LOADING_COMPLETE;

    /**
     * notifyDataSetChanged rebinds every row, not just the footer. This also shows any items added
     * earlier through addData or setNewData.
     */
    public void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    // 接口
    public interface TryOnClickInterface {
        void tryOnClick();
    }

    /**
     * Stays null until set. A failure tap then does nothing.
     */
    private TryOnClickInterface tryOnClickInterface;

    public void setTryOnClickInterface(TryOnClickInterface tryOnClickInterface) {
        this.tryOnClickInterface = tryOnClickInterface;
    }

}
