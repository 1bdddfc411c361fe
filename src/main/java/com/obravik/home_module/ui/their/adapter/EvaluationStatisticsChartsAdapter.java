/*
 * Binds one row of the evaluation statistics chart: area and locale names, two progress bars and a
 * dotted reference line. All three bars get eb.getMaxValue() as their scale, so the current
 * average, the last average and the overall average line are drawn against the same maximum.
 */
package com.obravik.home_module.ui.their.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obravik.common_library.widgets.DottedLineView;
import com.obravik.common_library.widgets.ProgressView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.QualityStaticListBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

/**
 * 评测统计图表
 */
public class EvaluationStatisticsChartsAdapter extends BaseQuickAdapter {

    public EvaluationStatisticsChartsAdapter() {
        super(R.layout.adapter_evaluation_statistics_charts );
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TextView areaTextView = (TextView)helper.getView(R.id.areaTextView);
        TextView localTextView = (TextView)helper.getView(R.id.localTextView);
        DottedLineView dottedLineVew = (DottedLineView) helper.getView(R.id.dottedLineVew);
        ProgressView oneProgressView = (ProgressView)helper.getView(R.id.oneProgressView);
        ProgressView twoProgressView = (ProgressView)helper.getView(R.id.twoProgressView);

        // TODO: 进度值超过One总值怎么办？
        if(item instanceof QualityStaticListBean.EvaluateTableBean) {
            // Only EvaluateTableBean items are bound; any other item leaves the row's views as
            // they were.
            QualityStaticListBean.EvaluateTableBean eb = (QualityStaticListBean.EvaluateTableBean)item;

            String area;
            String local;

            QualityStaticListBean.AraeBean araeBean = eb.getAreaBean();
            // A missing area bean blanks both names; a missing locale bean blanks only the locale.
            if(araeBean != null) {
                area = araeBean.getAreaName();

                QualityLocalListBean localBean = araeBean.getLocaleBean();
                local = (localBean != null) ? localBean.getLocaleName() : "";
            } else {
                area = "";
                local = "";
            }
            areaTextView.setText(area);
            localTextView.setText(local);

            float avgScore = eb.getAvgScore();
            float lastAvgScore = eb.getLastAvgScore();
            // The first bar shows this period's average and the second the last period's average,
            // so 72 and 65 against a maximum of 100 fill 72 and 65 parts of the same scale.
            oneProgressView.setProgress(avgScore, eb.getMaxValue());
            twoProgressView.setProgress(lastAvgScore, eb.getMaxValue());
            dottedLineVew.setProgress(eb.getTotalAvgLine(), eb.getMaxValue());
        }
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        View itemView = super.getItemView(layoutResId, parent);
        return  itemView;
    }
}
