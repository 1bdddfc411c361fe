/*
 * Binds each home-top entry to a row showing its name, an HTML-rendered value summary, and an
 * arrow that is shown for one specific link code. Row taps pass through a double-click guard and
 * go to the listener given at construction, along with the bean and the title TextView, so the
 * caller can anchor something to that view.
 */
package com.obravik.home_module.ui.home.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.utils.StringUtil;
import com.obravik.network_library.model.home.HomeTopBean;

/**
 * 首页
 */
public class HomeTopAdapter extends MyBaseQuickAdapter<HomeTopBean, MyBaseViewHolder> {

    /**
     * Set only by the constructor and may be null, in which case row taps do nothing.
     */
    private OnMyItemClickLister onMyItemClickLister;

    public HomeTopAdapter(OnMyItemClickLister onMyItemClickLister) {
        super(R.layout.home_item_home_top);
        this.onMyItemClickLister = onMyItemClickLister;
    }

    public interface OnMyItemClickLister {
        void onMyItemClick(HomeTopBean bean, View view);
    }

    @Override
    public void convert(MyBaseViewHolder helper, HomeTopBean item) {
        ImageView downImageView = helper.getView(R.id.downImageView);
        TextView titleTextView = helper.getView(R.id.titleTextView);
        titleTextView.setText(StrUtil.getDefaultValue(item.getName()));

        // 只有该入口显示展开箭头
        if (TextUtils.equals(item.getLink(), "APPHOMESTS0026")) {
            downImageView.setVisibility(View.VISIBLE);
        } else {
            downImageView.setVisibility(View.GONE);
        }

        TextView valueTextView = helper.getView(R.id.valueTextView);
        // StringUtil.getString turns the value list into one string, which is then parsed as HTML,
        // so any markup in it is rendered rather than shown literally.
        valueTextView.setText(Html.fromHtml(StringUtil.getString(item.getValueList())));

        // A new listener is attached on every bind and replaces the one on the recycled row, so a
        // tap always reports the item currently bound.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onMyItemClickLister != null)
                    onMyItemClickLister.onMyItemClick(item, titleTextView);
            }
        });
    }
}
