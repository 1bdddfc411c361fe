/*
 * Shows a vehicle's refuelling records in rows of adapter_oil_single_car_list, each with time,
 * costs, discount, volume, mileages, consumption, unit price, address, operator, facility and tank
 * type. Records whose exceptionFlag is "1" get an orange, clickable header. Tapping it goes
 * through showErrorPopup to mPopupWindow, which inflates item_oilsingle_layout with the record's
 * error message and shows it beside the img view. Other records get a grey header that is
 * disabled, so a tap there does nothing.
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bin.david.form.utils.StringUtil;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OilHistroyListBean;

import androidx.core.content.ContextCompat;

public class OilSingleCarAdapter extends MyBaseQuickAdapter<OilHistroyListBean, MyBaseViewHolder> {
    public OilSingleCarAdapter() {
        super(R.layout.adapter_oil_single_car_list);
    }


    /**
     * Static entry used by the header click listener. It calls the given adapter's private popup
     * method, so the adapter supplies mContext. errorMsg must not be null, since its length is
     * read; the click path passes "" for a missing message.
     */
    public static void showErrorPopup(OilSingleCarAdapter view,View topView, String errorMsg) {
        view.mPopupWindow(topView,errorMsg);
    }

    private void mPopupWindow(View tvFo,String errorMsg) {
        // 利用layoutInflater获得View
        View popupLayout = LayoutInflater.from(mContext).inflate(R.layout.item_oilsingle_layout, null);
        TextView tv_errorMsg =popupLayout.findViewById(R.id.text);
        // 过长的提示在中间插入空格以便换行
        if (errorMsg.length()>20){
            tv_errorMsg.setText(StringUtil.addSpaceInMiddle(errorMsg,errorMsg.length()/2));
        }else {
            tv_errorMsg.setText(errorMsg);
        }
        // Measuring before the window exists gives the popup's natural height, which is needed
        // below to centre it on the anchor.
        popupLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 设置是否可以获取焦点
        // 设置弹窗内可点击
        //创建PopupWindow对象
        PopupWindow mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 设置点击窗口外边窗口消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        tvFo.getLocationOnScreen(location);
        int height = popupLayout.getMeasuredHeight();
        int height1 = tvFo.getHeight();
        int width1 = tvFo.getWidth();
        // The popup's left edge goes at the anchor's right edge and its vertical centre on the
        // anchor's centre. For example, an anchor at (100, 500) sized 40x40 with a popup height of
        // 60 gives x = 140 and y = 500 + 20 - 30 = 490.
        location[0] += width1;
        location[1] += height1 / 2 - height / 2;
        mPopupWindow.showAtLocation(tvFo, Gravity.TOP | Gravity.START, location[0], location[1]);
    }
    @Override
    public void convert(MyBaseViewHolder helper, OilHistroyListBean item) {
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        tvDate.setText(item.getOilAddTime());
        // INVISIBLE rather than GONE keeps the header's height when the time is missing.
        if (StringUtils.isEmpty(item.getOilAddTime())) {
            tvDate.setVisibility(View.INVISIBLE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_oilAddCost,
                StringUtils.isEmpty(item.getOilAddCost()) ? "0元" : item.getOilAddCost() + "元");

        helper.setText(R.id.tv_oilCostDiscount,
                !StringUtils.isEmpty(item.getOilCostDiscount()) ? item.getOilCostDiscount() + "元" : "0元");

        helper.setText(R.id.tv_oilAddVolume,
                StringUtils.isEmpty(item.getOilAddVolume()) ? "0L" : item.getOilAddVolume() + "L");

        helper.setText(R.id.tv_mileage,
                StringUtils.isEmpty(item.getMileage()) ? "0公里" : item.getMileage() + "公里");

        helper.setText(R.id.tv_effectMileage,
                !StringUtils.isEmpty(item.getEffectMileage()) ? item.getEffectMileage() + "公里" : "0公里");

        helper.setText(R.id.tv_fuelForHundred,
                StringUtils.isEmpty(item.getFuelForHundred()) ? "0L/百公里" : item.getFuelForHundred() + "L/百公里");

        helper.setText(R.id.tv_oilAddPerCost,
                StringUtils.isEmpty(item.getOilAddPerCost()) ? "0元/升" : item.getOilAddPerCost() + "元/升");

        helper.setText(R.id.tv_addres, StringUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());


        // The "加油人员：" prefix stays even when no operator is given.
        helper.setText(R.id.tv_name,
                !StringUtils.isEmpty(item.getOperator()) ? "加油人员：" + item.getOperator() : "加油人员："
        );

        helper.setText(R.id.tv_facilityName, StrUtil.getDefaultValue(item.getFacilityName()));


        FrameLayout lin_question_mark = (FrameLayout) helper.getView(R.id.lin_question_mark);
        View img = helper.getView(R.id.img);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        LinearLayout lin_top = (LinearLayout) helper.getView(R.id.lin_top);
        // A new listener is set on every bind, replacing the previous one, so the captured item
        // always matches the row's current record.
        lin_top.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String strErrorMsg = StringUtils.isEmpty(item.getErrorMsg()) ? "" : item.getErrorMsg();
                showErrorPopup(OilSingleCarAdapter.this, img,
                        strErrorMsg);
            }

        });
        // Only the exact flag "1" marks the record as exceptional; null, empty or any other value
        // takes the normal branch.
        if (!StringUtils.isEmpty(item.getExceptionFlag()) && StringUtils.equals("1", item.getExceptionFlag())) {
            tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            lin_top.setBackground(mContext.getResources().getDrawable(R.color.base_color_FF8F06));
            lin_question_mark.setVisibility(View.VISIBLE);
            // The enabled state decides whether taps reach the listener set above. Both branches
            // set it because a row can be rebound to a record of either kind.
            lin_top.setEnabled(true);
        } else {
            lin_top.setEnabled(false);
            tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1C2C4A));
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1C2C4A));
            lin_top.setBackground(mContext.getResources().getDrawable(R.color.base_color_EFF1F2));
            lin_question_mark.setVisibility(View.GONE);
        }

        // "0" labels the main tank (主油箱) and "1" the auxiliary tank (副油箱); any other value clears
        // the label.
        if(TextUtils.equals(item.getDataFlag(),"0")){
            helper.setText(R.id.tv_dataFlag, "主油箱");
        }else if(TextUtils.equals(item.getDataFlag(),"1")){
            helper.setText(R.id.tv_dataFlag, "副油箱");
        }else{
            helper.setText(R.id.tv_dataFlag, "");
        }
    }
}
