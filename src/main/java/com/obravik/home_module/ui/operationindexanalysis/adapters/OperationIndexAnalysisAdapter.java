/*
 * Binds one list row per item for three kinds of daily index records: oil, transfer and wash.
 * convert checks the item's runtime type and fills the same six views from that type's fields.
 * These are a shortened date, three metric values and a comparison rate, shown as text and as an
 * up or down arrow. An item of any other type leaves the row's views as they were.
 */
package com.obravik.home_module.ui.operationindexanalysis.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OilIndexListBean;
import com.obravik.network_library.model.TransferIndexListBean;
import com.obravik.network_library.model.WashIndexListBean;

import androidx.core.content.ContextCompat;

/**
 * The type parameter is open, but rows are filled only for OilIndexListBean, TransferIndexListBean
 * and WashIndexListBean items.
 */
public class OperationIndexAnalysisAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {
    /**
     * Kept so that the arrow drawables can be loaded through ContextCompat.
     */
    private Context context;

    public OperationIndexAnalysisAdapter(Context context) {
        super(R.layout.adapter_operation_index_analysis);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvText1 = (TextView) helper.getView(R.id.tv_text1);
        TextView tvText2 = (TextView) helper.getView(R.id.tv_text2);
        TextView tvText3 = (TextView) helper.getView(R.id.tv_text3);
        TextView tvCompare = (TextView) helper.getView(R.id.tv_compare);
        ImageView imageCompare = (ImageView) helper.getView(R.id.image_compare);
        if (item instanceof OilIndexListBean) {
            OilIndexListBean bean = (OilIndexListBean) item;
            // Drops the first five characters when the date is longer than five, so a 10-character
            // value shows only its last five; shorter values are shown whole.
            tvDate.setText(bean.getWorkDate().length() > 5 ? bean.getWorkDate().substring(5) : bean.getWorkDate());
            // Appending "" turns each metric into its string form for the TextView.
            tvText1.setText(bean.getOilWear() + "");
            tvText2.setText(bean.getAvgOilwear() + "");
            tvText3.setText(bean.getFuelForHundred() + "");
            // The rate gets a "%" suffix, for example "3.5" shows "3.5%"; an empty rate shows
            // "--".
            tvCompare.setText(!StringUtils.isEmpty(bean.getCompareRate()) ? (bean.getCompareRate() + "%") : "--");
            // The empty check comes first, so parsing is skipped for empty rates. Zero hides the
            // arrow, "3.5" shows icon_top and "-2" shows icon_down.
            if (StringUtils.isEmpty(bean.getCompareRate()) || Double.parseDouble(bean.getCompareRate()) == 0d) {
                imageCompare.setVisibility(View.GONE);
            } else if (Double.parseDouble(bean.getCompareRate()) > 0) {
                imageCompare.setVisibility(View.VISIBLE);
                imageCompare.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
            } else if (Double.parseDouble(bean.getCompareRate()) < 0) {
                imageCompare.setVisibility(View.VISIBLE);
                imageCompare.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
            }
        } else if (item instanceof TransferIndexListBean) {
            TransferIndexListBean bean = (TransferIndexListBean) item;
            tvDate.setText(bean.getWorkDate().length() > 5 ? bean.getWorkDate().substring(5) : bean.getWorkDate());
            tvText1.setText(bean.getTurnTraffic() + "");
            tvText2.setText(bean.getTotalFrequency() + "");
            tvText3.setText(bean.getTransferMileage() + "");
            tvCompare.setText(!StringUtils.isEmpty(bean.getCompareRate()) ? (bean.getCompareRate() + "%") : "--");
            if (StringUtils.isEmpty(bean.getCompareRate()) || Double.parseDouble(bean.getCompareRate()) == 0d) {
                imageCompare.setVisibility(View.GONE);
            } else if (Double.parseDouble(bean.getCompareRate()) > 0) {
                imageCompare.setVisibility(View.VISIBLE);
                imageCompare.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
            } else if (Double.parseDouble(bean.getCompareRate()) < 0) {
                imageCompare.setVisibility(View.VISIBLE);
                imageCompare.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
            }
        } else if (item instanceof WashIndexListBean) {
            WashIndexListBean bean = (WashIndexListBean) item;
            tvDate.setText(bean.getWorkDate().length() > 5 ? bean.getWorkDate().substring(5) : bean.getWorkDate());
            tvText1.setText(bean.getCleanMileage() + "");
            tvText2.setText(bean.getSweepMileage() + "");
            tvText3.setText(bean.getWateringMileage() + "");
            tvCompare.setText(!StringUtils.isEmpty(bean.getCompareRate()) ? (bean.getCompareRate() + "%") : "--");
            if (StringUtils.isEmpty(bean.getCompareRate()) || Double.parseDouble(bean.getCompareRate()) == 0d) {
                imageCompare.setVisibility(View.GONE);
            } else if (Double.parseDouble(bean.getCompareRate()) > 0) {
                imageCompare.setVisibility(View.VISIBLE);
                imageCompare.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
            } else if (Double.parseDouble(bean.getCompareRate()) < 0) {
                imageCompare.setVisibility(View.VISIBLE);
                imageCompare.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
            }
        }
    }
}
