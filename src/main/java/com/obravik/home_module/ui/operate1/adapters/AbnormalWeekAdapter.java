/*
 * Binds NoticeDataBean rows into a week comparison card with the same three counts and arrows as
 * the month card, but the previous period is shown as a start/end range. Callers set nowTime,
 * lastStartTime and lastEndTime on the adapter before rows bind, and every row reads the same
 * values.
 */
package com.obravik.home_module.ui.operate1.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.NoticeDataBean;

import androidx.core.content.ContextCompat;

public class AbnormalWeekAdapter extends MyBaseQuickAdapter<NoticeDataBean, MyBaseViewHolder> {
    /**
     * Used only to load the arrow drawables.
     */
    private Context context;

    private String nowTime = "";
    /**
     * Bounds of the previous week. convert drops their first five characters, so both must hold at
     * least five characters before any row binds; substring throws StringIndexOutOfBoundsException
     * on shorter values, including the empty defaults.
     */
    private String lastStartTime = "";
    private String lastEndTime = "";

    public AbnormalWeekAdapter(Context context) {
        super(R.layout.adapter_abnormal_week);
        this.context = context;
    }

    public void setLastEndTime(String lastEndTime) {
        this.lastEndTime = lastEndTime;
    }

    public void setLastStartTime(String lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    @Override
    public void convert(MyBaseViewHolder helper, NoticeDataBean item) {
        TextView tv_plate = helper.getView(R.id.tv_plate);
        // Same label rule as the month card: both parts present give inner(plate), otherwise
        // whichever part is present, otherwise empty text.
        if (!StringUtils.isEmpty(item.getProjectInnerNo())&&!StringUtils.isEmpty(item.getVehLicense())){
             tv_plate.setText(item.getProjectInnerNo()+"("+item.getVehLicense()+")");
        }else if (!StringUtils.isEmpty(item.getProjectInnerNo())){
            tv_plate.setText(item.getProjectInnerNo());
        }else if (!StringUtils.isEmpty(item.getVehLicense())){
            tv_plate.setText(item.getVehLicense());
        }else{
            tv_plate.setText("");
        }


        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getVehClassName());

        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvDateLast = helper.getView(R.id.tv_date_last);
        tvDate.setText(nowTime);
        // Range label: for values in yyyy-MM-dd form, substring(5) removes the year and its dash,
        // so the two bounds become MM-dd/MM-dd.
        tvDateLast.setText(lastStartTime.substring(5) + "/" + lastEndTime.substring(5));


        TextView tvOverSpeed = helper.getView(R.id.tv_over_speed);
        ImageView ivOverSpeed = helper.getView(R.id.image_over_speed);
        TextView tvOverSpeedLast = helper.getView(R.id.tv_over_speed_last);
        // Counts carry the 次 suffix; the arrow is up when the current count is higher, down when
        // lower and hidden when equal, so 1 against 4 shows icon_down.
        tvOverSpeed.setText(item.getOverSpeedCount() + "次");
        tvOverSpeedLast.setText(item.getLastOverSpeedCount() + "次");

        if (item.getOverSpeedCount() > item.getLastOverSpeedCount()) {
            ivOverSpeed.setVisibility(View.VISIBLE);
            ivOverSpeed.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getOverSpeedCount() < item.getLastOverSpeedCount()) {
            ivOverSpeed.setVisibility(View.VISIBLE);
            ivOverSpeed.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            ivOverSpeed.setVisibility(View.GONE);
        }


        // Visibility is set in each branch so a reused row view never keeps a stale arrow from
        // another item.
        TextView tv_rail =  helper.getView(R.id.tv_rail);
        ImageView image_rail =  helper.getView(R.id.image_rail);
        TextView tv_rail_last = helper.getView(R.id.tv_rail_last);
        tv_rail.setText(item.getOverFenceCount() + "次");
        tv_rail_last.setText(item.getLastOverFenceCount() + "次");

        if (item.getOverFenceCount() > item.getLastOverFenceCount()) {
            image_rail.setVisibility(View.VISIBLE);
            image_rail.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getOverFenceCount() < item.getLastOverFenceCount()) {
            image_rail.setVisibility(View.VISIBLE);
            image_rail.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            image_rail.setVisibility(View.GONE);
        }

        // The oil-leak block follows the same comparison with its own pair of counts.
        TextView tv_oil_leak =  helper.getView(R.id.tv_oil_leak);
        ImageView image_oil_leak =  helper.getView(R.id.image_oil_leak);
        TextView tv_oil_leak_last =  helper.getView(R.id.tv_oil_leak_last);
        tv_oil_leak.setText(item.getOilLeakCount() + "次");
        tv_oil_leak_last.setText(item.getLastOilLeakCount() + "次");

        if (item.getOilLeakCount() > item.getLastOilLeakCount()) {
            image_oil_leak.setVisibility(View.VISIBLE);
            image_oil_leak.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getOilLeakCount() < item.getLastOilLeakCount()) {
            image_oil_leak.setVisibility(View.VISIBLE);
            image_oil_leak.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            image_oil_leak.setVisibility(View.GONE);
        }

    }
}
