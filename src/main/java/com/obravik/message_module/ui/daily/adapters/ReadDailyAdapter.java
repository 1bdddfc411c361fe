/*
 * Binds each daily report as a card with avatar, title, a one-paragraph "today's work" preview, a
 * read-state icon, a combined read and comment summary, the create time and an optional fill-type
 * tag. Rows are grouped by day. A day label such as today, yesterday, the day before, or a date
 * with its weekday appears only on the first row of each day, found by comparing with the previous
 * item. The adapter also marks each bean with whether its preview was truncated, which is measured
 * after the text has been laid out.
 */
package com.obravik.message_module.ui.daily.adapters;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.daily.DailyBean;

public class ReadDailyAdapter extends MyBaseQuickAdapter<DailyBean, MyBaseViewHolder> {
    private String TAG = getClass().getSimpleName();

    public ReadDailyAdapter() {
        super(R.layout.message_item_daily_manager);
    }

    @Override
    public void convert(MyBaseViewHolder holder, DailyBean item) {
        // Registers the card and the "more" image as child click targets. Their taps go to the
        // adapter's child-click listener rather than the item-click listener.
        holder.addOnClickListener(R.id.contentCardView);
        holder.addOnClickListener(R.id.moreImageView);
        HeadImageView headImageView = (HeadImageView) holder.getView(R.id.headImageView);
        headImageView.setImageUrl(item.getPhotoUrl(), item.getRealName());

        TextView contentTextView = (TextView) holder.getView(R.id.contentTextView);

        String todayWork = StrUtil.getDefaultValue(item.getTodayWork());
        // Removes line breaks so the whole work text flows as one paragraph before any ellipsis is
        // applied.
        contentTextView.setText("今日完成工作：" + todayWork.replaceAll("\n", ""));
        // Starts as truncated, because the line layout is not known yet. The posted check below
        // corrects it once layout exists. If getLayout is still null at that point, the bean stays
        // marked truncated.
        item.setEllipsized(true);

        contentTextView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = contentTextView.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    MLog.e(TAG, "lines = " + lines);
                    if (lines > 0) {
                        //判断是否隐藏掉字
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            MLog.e(TAG, "Text is ellipsized");
                            item.setEllipsized(true);
                        } else {
                            item.setEllipsized(false);
                        }
                    } else {
                        item.setEllipsized(false);
                    }
                }
            }
        });


        TextView dateTextView = (TextView) holder.getView(R.id.dateTextView);
        dateTextView.setVisibility(View.VISIBLE);

        holder.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));

        ImageView readImageView = (ImageView) holder.getView(R.id.readImageView);
        // Only "1" and "2" get a read icon. Any other value uses a transparent background so the
        // icon takes no visible space.
        if (TextUtils.equals(item.getReadStatus(), "1")) {
            readImageView.setBackgroundResource(R.mipmap.read_off);
        } else if (TextUtils.equals(item.getReadStatus(), "2")) {
            readImageView.setBackgroundResource(R.mipmap.read_on);
        } else {
            readImageView.setBackgroundResource(R.color.base_transparent);
        }
        String readCount;
        if (TextUtils.isEmpty(item.getReadCount())) {
            readCount = "";
        } else {
            readCount = item.getReadCount() + "人已阅";
        }
        String commentCount;
        if (TextUtils.isEmpty(item.getCommentCount())) {
            commentCount = "";
        } else {
            commentCount = item.getCommentCount() + "条评论";
        }
        // The dot separator is added only when a comment count exists. For example, read "5" with
        // comment "2" gives "5人已阅 · 2条评论", read "5" with no comments gives "5人已阅", and no reads
        // with comment "2" gives " · 2条评论".
        String readAndComment;
        if (!TextUtils.isEmpty(commentCount)) {
            readAndComment = readCount + " · " + commentCount;
        } else {
            readAndComment = readCount;
        }
        holder.setText(R.id.moreTextView, readAndComment);


        String createDate = StrUtil.getDefaultValue(item.getCreateDate());
        holder.setText(R.id.createTimeTextView, createDate);
        // Checks for today, then yesterday, then the day before. Anything older falls through to
        // year-month-day followed by the weekday.
        if (TimeUtil.isToday4Num(createDate, 0)) {
            dateTextView.setText("今天");
        } else if (TimeUtil.isToday4Num(createDate, -1)) {
            dateTextView.setText("昨天");
        } else if (TimeUtil.isToday4Num(createDate, -2)) {
            dateTextView.setText("前天");
        } else {
            dateTextView.setText(TimeUtil.getYearAndMonthDay(StrUtil.getDefaultValue(createDate))+" "+TimeUtil.getWeek(createDate));
        }

        TextView fillTypeTextView = (TextView) holder.getView(R.id.fillTypeTextView);
        // The tag uses INVISIBLE rather than GONE, so the row keeps the same width whether or not
        // the tag shows.
        if (TextUtils.equals(item.getFillType(), "1")) {
            fillTypeTextView.setVisibility(View.VISIBLE);
        } else {
            fillTypeTextView.setVisibility(View.INVISIBLE);
        }

        // Row 0 always keeps the label made visible above. Any later row hides its label when it
        // falls on the same day as the row before it. For dates 10th, 10th and 9th, labels show at
        // positions 0 and 2 only.
        if (holder.getBindingAdapterPosition() != 0) {
            int date = holder.getBindingAdapterPosition() - 1;
            DailyBean before = getItem(date);
            boolean sameDay = TimeUtil.isSameDay(before.getCreateDate(), item.getCreateDate());
            dateTextView.setVisibility(sameDay ? View.GONE : View.VISIBLE);
        }
    }
}
