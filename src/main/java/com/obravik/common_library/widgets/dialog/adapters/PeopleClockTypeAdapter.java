/*
 * Single-selection list whose items are either plain strings or RegisterStatusSecondBean entries.
 * The chosen row is tracked by adapter position in selectPosition, and only that row shows
 * imageView. setSelectPosition stores a new position and redraws every row.
 */
package com.obravik.common_library.widgets.dialog.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.RegisterStatusSecondBean;

public class PeopleClockTypeAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is marked until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public PeopleClockTypeAdapter() {
        super(R.layout.common_item_people_clock_type);
    }

    @Override
    public void convert(MyBaseViewHolder holder, T item) {
        TextView textView = holder.getView(R.id.textView);
        TextView textTime = holder.getView(R.id.textTime);
        TextView exTextView = holder.getView(R.id.exTextView);
        ImageView imageView = holder.getView(R.id.imageView);
        // The bound row's adapter position is compared with selectPosition. Setting 2 shows the
        // image on the third row and hides it on all others.
        if (holder.getBindingAdapterPosition() == selectPosition) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (item instanceof String) {
            // String items only set the main text; textTime and exTextView are not touched for
            // them.
            textView.setText(item.toString());
        } else if (item instanceof RegisterStatusSecondBean) {
            RegisterStatusSecondBean secondBean = (RegisterStatusSecondBean) item;
            boolean isShowTag = secondBean.getShowTag();
            // The show-tag flag toggles the warning text and the balance text together.
            if (isShowTag) {
                textTime.setVisibility(View.VISIBLE);
                exTextView.setVisibility(View.VISIBLE);
            } else {
                textTime.setVisibility(View.GONE);
                exTextView.setVisibility(View.GONE);
            }
            textView.setText(StrUtil.getDefaultValue(secondBean.getSdDesc()));
            textTime.setText(StrUtil.getDefaultValue(secondBean.getTypeWarning()));
            exTextView.setText(StrUtil.getDefaultValue(secondBean.getBalance()));
        }
    }

    /**
     * The whole list is redrawn, so both the old and the new selected rows update.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
