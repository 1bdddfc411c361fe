/*
 * Renders toggleable filter chips from a mixed list of evaluation types, event types, locales and
 * projects, keeping each chip's state in its bean's select flag. A tap flips that flag and the
 * view's selected state directly, without rebinding. Locale and project taps also notify the
 * OnProjectClickListener set by the host. While collapsed, the list shows at most EXPAND_SIZE
 * items, and setExpand switches between that and the full list.
 */
package com.obravik.home_module.ui.their.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.QualityProjectLocalSelectorBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

/**
 * 评测统计筛选适配器
 */
public class EvaluationStatisticsFilterAdapter extends MyBaseQuickAdapter<Object, MyBaseViewHolder> {

    /**
     * false means collapsed; getItemCount reads it to cap the visible rows.
     */
    private boolean isEx = false;
    private int EXPAND_SIZE = 6;
    /**
     * Optional; while null, locale and project taps only toggle selection.
     */
    private OnProjectClickListener onProjectClickListener;

    public EvaluationStatisticsFilterAdapter() {
        super(R.layout.adapter_evaluation_statistics_filter);
    }

    @Override
    public void convert(MyBaseViewHolder helper, Object item) {
        FrameLayout filterView = helper.getView(R.id.fl_filter);
        TextView titleView = helper.getView(R.id.tv_title);
        // The row type is chosen by runtime class; an item of any other type leaves the row's
        // text, selection and click listener untouched.
        if (item instanceof QualityEvaluateTypeBean) {
            QualityEvaluateTypeBean bean = ((QualityEvaluateTypeBean) item);
            filterView.setSelected(bean.isSelect());
            titleView.setText(bean.getEvaluateTypeName() + "");
            // The listener is reinstalled on every bind and captures this bean, so a recycled view
            // always toggles the item it currently shows.
            filterView.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                filterView.setSelected(bean.isSelect());
            });
        } else if (item instanceof QualityEventTypeBean) {
            QualityEventTypeBean bean = ((QualityEventTypeBean) item);
            filterView.setSelected(bean.isSelect());
            titleView.setText(bean.getEventTypeName() + "");
            filterView.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                filterView.setSelected(bean.isSelect());
            });
        } else if (item instanceof QualityLocalListBean) {
            QualityLocalListBean bean = ((QualityLocalListBean) item);
            filterView.setSelected(bean.isSelect());
            titleView.setText(bean.getLocaleName() + "");
            // The flag is flipped before the callback, so the listener sees the new selection
            // state.
            filterView.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                filterView.setSelected(bean.isSelect());
                if (onProjectClickListener != null) {
                    onProjectClickListener.onProjectClick(bean);
                }
            });
        } else if (item instanceof QualityProjectLocalSelectorBean.ProjectListItemBean) {
            QualityProjectLocalSelectorBean.ProjectListItemBean bean = ((QualityProjectLocalSelectorBean.ProjectListItemBean) item);
            filterView.setSelected(bean.isSelect());
            titleView.setText(bean.getProjectName() + "");
            filterView.setOnClickListener(v -> {
                bean.setSelect(!bean.isSelect());
                filterView.setSelected(bean.isSelect());
                if (onProjectClickListener != null) {
                    onProjectClickListener.onProjectClick(bean);
                }
            });
        }
    }

    /**
     * set expand
     */
    public void setExpand(boolean ex) {
        // notifyDataSetChanged makes the RecyclerView ask getItemCount again, which applies or
        // lifts the cap.
        isEx = ex;
        notifyDataSetChanged();
    }

    public boolean getExpand() {
        return isEx;
    }

    @Override
    public int getItemCount() {
        // The cap applies only while collapsed and with more than 6 items: 10 items show 6 when
        // collapsed and 10 when expanded, while 5 items always fall through to the superclass
        // count.
        if (CollectionUtils.isNotEmpty(getData()) && getData().size() > EXPAND_SIZE && !isEx) {// 大于展开收缩的大小进行限制
            return EXPAND_SIZE;
        }
        return super.getItemCount();
    }

    public void setOnProjectClickListener(OnProjectClickListener listener) {
        this.onProjectClickListener = listener;

    }

    /**
     * Receives the tapped QualityLocalListBean or ProjectListItemBean after its select flag has
     * been toggled.
     */
    public interface OnProjectClickListener {
        void onProjectClick(Object bean);
    }

}
