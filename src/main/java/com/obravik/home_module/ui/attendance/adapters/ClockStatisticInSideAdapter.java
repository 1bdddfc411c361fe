/*
 * Binds rows of a monthly clock statistics table, where one adapter serves two item kinds on one
 * layout. Employee clock items fill four columns and style the fourth as a green underlined count.
 * Unpunched-day items fill three columns, restyle the third as plain text, and change the
 * visibility of the third divider and fourth column. The third column's original style is stored
 * on the view so later employee rows can restore it. Rows alternate white and light blue
 * backgrounds.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.GetMonthUnPointDayListBean;
import com.obravik.network_library.model.clockin.GetMonthClockEmployeeListBean;

import androidx.core.content.ContextCompat;

/**
 * Item type is left open; only the two bean kinds checked in convert fill the text columns, and
 * any other type only gets the striped background.
 */
public class ClockStatisticInSideAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    public ClockStatisticInSideAdapter() {
        super(R.layout.home_item_clock_statistic_in_side);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        TextView threeTextView = helper.getView(R.id.threeTextView);
        // Stored once per view; the tag holds the layout's text colours at index 0 and its
        // background at index 1, and the casts below depend on that order.
        if (threeTextView.getTag() == null) {
            // Keep the layout's own style of the third column so recycled views can get it back.
            threeTextView.setTag(new Object[]{threeTextView.getTextColors(), threeTextView.getBackground()});
        }
        if (item instanceof GetMonthClockEmployeeListBean) {
            GetMonthClockEmployeeListBean data = (GetMonthClockEmployeeListBean) item;
            helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(data.getOrgName()));
            helper.setText(R.id.twoTextView, StrUtil.getDefaultValue(data.getRealName()));
            threeTextView.setText(StrUtil.getDefaultValue(data.getSupplyNum()));
            // Restores the saved style because an unpunched-day row may have recoloured this
            // recycled view.
            Object[] threeDefaults = (Object[]) threeTextView.getTag();
            threeTextView.setTextColor((ColorStateList) threeDefaults[0]);
            threeTextView.setBackground((Drawable) threeDefaults[1]);
            // Both views are set visible again because the unpunched-day branch changes their
            // visibility.
            helper.setVisible(R.id.threeView, true);
            helper.setVisible(R.id.fourFrameLayout, true);

            TextView fourTextView = helper.getView(R.id.fourTextView);
            fourTextView.setText(StrUtil.getDefaultValue(data.getClockCount()));
            fourTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));//文字颜色路径
            fourTextView.setBackgroundResource(R.drawable.common_text_underline_green);//背景路径
        } else if (item instanceof GetMonthUnPointDayListBean) {
            GetMonthUnPointDayListBean data = (GetMonthUnPointDayListBean) item;
            helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(data.getOrgName()));
            helper.setText(R.id.twoTextView, StrUtil.getDefaultValue(data.getUnPointCount()));
            threeTextView.setText(StrUtil.getDefaultValue(data.getRegisterDate()));
            // Overwrites the third column's style, which is why employee rows restore it from the
            // tag.
            threeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1C2C4A));//文字颜色路径
            threeTextView.setBackgroundResource(R.color.base_transparent);//背景路径
            helper.setGone(R.id.threeView, false);
            helper.setGone(R.id.fourFrameLayout, false);
        }

        LinearLayout contentLinearLayout = helper.getView(R.id.contentLinearLayout);
        // Striping uses the absolute position, so position 0 is white, 1 light blue, 2 white, and
        // so on.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            contentLinearLayout.setBackgroundResource(R.color.base_white);//背景路径
        } else {
            contentLinearLayout.setBackgroundResource(R.color.base_color_EAF3FF);//背景路径
        }
    }

}
