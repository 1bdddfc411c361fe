/*
 * Binds top navigation tabs. Each tab shows its title, turns bold and marks its container selected
 * when checked, and can show a count badge and a separate dot. An optional pixel text size, given
 * to the constructor or to setTextSize, applies to every tab; setTextSize rebinds all items so the
 * new size appears at once.
 */
package com.obravik.common_library.widgets.adapters;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.RedPointTextView;
import com.obravik.common_library.widgets.bean.TopNavBarBean;

public class CommonTopNavBarAdapter extends MyBaseQuickAdapter<TopNavBarBean, MyBaseViewHolder> {
    /**
     * Pixels; 0, the default from the no-argument constructor, keeps the size from the layout.
     */
    private float textSize; // 记录当前字体大小

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }

    public CommonTopNavBarAdapter() {
        super(R.layout.common_item_top_nav_bar);

    }

    public CommonTopNavBarAdapter(float textSize) {
        super(R.layout.common_item_top_nav_bar);
        this.textSize = textSize;
    }

    @Override
    public void convert(MyBaseViewHolder helper, TopNavBarBean item) {
        ConstraintLayout constraintLayout = helper.getView(R.id.contentConstraintLayout);
        TextView textView = helper.getView(R.id.textView);
        RedPointTextView redPointTextView = helper.getView(R.id.redPointTextView);
        textView.setText(StrUtil.getDefaultValue(item.getTitle()));
        // 字体大小设置
        if (textSize != 0) {
            // COMPLEX_UNIT_PX makes the value raw pixels, so 42 gives 42 screen pixels whatever
            // the font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Both branches set the selected state and the typeface because views are recycled;
        // setting only one side would leave a tab styled like its previous item.
        if (item.isCheck()) {
            constraintLayout.setSelected(true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            constraintLayout.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The badge is hidden for an empty count and for the exact string "0"; other strings such
        // as "00" or "99+" are shown as given. INVISIBLE keeps the badge's space in the layout.
        if (TextUtils.isEmpty(item.getRedCount()) || TextUtils.equals(item.getRedCount(), "0")) {
            redPointTextView.setVisibility(View.INVISIBLE);
        } else {
            redPointTextView.setVisibility(View.VISIBLE);
            redPointTextView.setText(item.getRedCount());
        }

        ImageView redImageView = helper.getView(R.id.redImageView);
        // The dot does not depend on the count, so both can be visible together.
        if (item.isShowRedPoint()) {
            redImageView.setVisibility(View.VISIBLE);
        } else {
            redImageView.setVisibility(View.INVISIBLE);
        }

    }
}
