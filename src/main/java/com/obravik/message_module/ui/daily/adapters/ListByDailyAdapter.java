/*
 * Lists daily-report comments, each with the author's avatar, name, date and text. A divider
 * appears under every row except the last. Tapping either the text or the row container hands that
 * row's bean to the listener registered with setOnContentClickLister.
 */
package com.obravik.message_module.ui.daily.adapters;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.daily.ListByDailyBean;

public class ListByDailyAdapter extends MyBaseQuickAdapter<ListByDailyBean, MyBaseViewHolder> {
    /**
     * Both click targets in convert call this listener directly, so it must be set before rows can
     * be tapped.
     */
    private OnContentClickLister onItemClickLister;

    public interface OnContentClickLister {
        void onContentClick(ListByDailyBean listByDailyBean);
    }

    public void setOnContentClickLister(OnContentClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public ListByDailyAdapter() {
        super(R.layout.message_list_by_daily);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ListByDailyBean item) {


        HeadImageView headImageView = (HeadImageView) helper.getView(R.id.headImageView);

        // An empty photo URL is passed on as "" without going through urlPath. A non-empty one is
        // first resolved by ImageUtils.urlPath.
        headImageView.setImageUrl(StringUtils.isEmpty(item.getPhotoUrl()) ? "" : ImageUtils.urlPath(item.getPhotoUrl()), item.getCreateUserName());

        helper.setText(R.id.tv_name, item.getCreateUserName());
        helper.setText(R.id.tv_date, item.getCreateDate());
        helper.setText(R.id.tv_content, item.getComment());

        View vie_line = helper.getView(R.id.view_line);

        // Hides the divider on the last row only. With 5 items, the row at position 4 hides it and
        // rows 0 to 3 show it.
        if (helper.getPosition() == getData().size() - 1) {
            vie_line.setVisibility(View.GONE);
        } else {
            vie_line.setVisibility(View.VISIBLE);

        }

        // The text and the outer container report the same item, so a tap anywhere on the row
        // opens the same content.
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickLister.onContentClick(item);
            }
        });

        helper.getView(R.id.lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickLister.onContentClick(item);
            }
        });

    }
}
