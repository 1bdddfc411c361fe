/*
 * Picks a week range for the caller and shows it as MM-dd/MM-dd between a back arrow and a forward
 * arrow. The constructor inflates the layout, then initDate selects the current week from Monday
 * up to today. Each arrow moves the anchor date mTimeWeek by one week and recomputes Monday and
 * Sunday. It then clamps the start to defaultStartTime or the end to today, swaps the arrow icons
 * at those bounds and reports the range through OnWeekClickListener. All dates are yyyy-MM-dd
 * strings, so String.compareTo orders them by date.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.TimeUtil;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 星期选择当前周的星期一到星期日
 */

public class MondayWeekView extends LinearLayout {
    private TextView tvTimeWeek;
    private FrameLayout tvBeforeWeek, tvAfterWeek;
    private ImageView imgLeft, imgRight;
    /**
     * Anchor date inside the shown week; the arrows step this value and derive start and end from
     * it, so it stays usable even when startTime or endTime has been clamped.
     */
    private String mTimeWeek;
    private String startTime;
    /**
     * Earliest day allowed as a range start; it must be yyyy-MM-dd for the string comparisons to
     * hold, and changing it does not re-clamp the range already shown.
     */
    private String defaultStartTime = "2018-01-01";
    private String endTime;
    private SimpleDateFormat sdfWeek = new SimpleDateFormat("yyyy-MM-dd");
    public OnWeekClickListener onWeekClickListener;

    public String getEndTime() {
        return StringUtils.isEmpty(endTime) ? "" : endTime;
    }
    /**
     * Sunday of the week holding startTime, so for the current week it can be later than
     * getEndTime, which is cut to today.
     */
    public String getLastEndTime() {
        return TimeUtil.getWeekEndSunday(TimeUtils.string2Date(startTime, sdfWeek), sdfWeek);
    }
    /**
     * Monday of the week holding startTime, which can be earlier than getStartTime when the start
     * was clamped to defaultStartTime.
     */
    public String getLastStartTime() {
        return TimeUtil.getWeekStartMonday(TimeUtils.string2Date(startTime, sdfWeek), sdfWeek);
    }
    public String getStartTime() {
        return StringUtils.isEmpty(startTime) ? "" : startTime;
    }

    public String getTime() {
        return tvTimeWeek.getText().toString();
    }

    public void setDefaultStartTime(String defaultStartTime) {
        this.defaultStartTime = defaultStartTime;
    }

    /**
     * Resets the range to the current week, as the constructor does, without firing the listener.
     */
    public void setInitWeek(){
        initDate();
    }

    /**
     * 把上一周/下一周  和  下一周也设置为当前周的星期一到星期日
     */
    private View.OnClickListener onClickListener1 = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            MLog.e("上一周mTimeWeek：" + mTimeWeek);
            String lastWeekToday = TimeUtil.getNextWeek1(TimeUtils.string2Date(mTimeWeek, sdfWeek), -1, sdfWeek);
            MLog.e("上一周lastWeekToday：" + lastWeekToday);
            // The test uses the current startTime, not the new week, so going back is refused once
            // the shown range already starts at or before the limit.
            if (startTime.compareTo(defaultStartTime) <= 0) {
                ToastUtils.show("不能选择超过设定时间");
                return;
            }

            mTimeWeek = lastWeekToday;
            Date date = TimeUtils.string2Date(mTimeWeek, sdfWeek);
            String start = TimeUtil.getWeekStartMonday(date, sdfWeek);
            String end = TimeUtil.getWeekEndSunday(date, sdfWeek);
            imgLeft.setImageResource(R.mipmap.common_pt_left);
            // When the new week's Monday falls on or before the limit, the range starts at the
            // limit instead and the left arrow takes the common_pt_lefts icon; the next back click
            // then stops at the check above.
            if (start.compareTo(defaultStartTime) <= 0) {
                start = defaultStartTime;
                imgLeft.setImageResource(R.mipmap.common_pt_lefts);
            }
            imgRight.setImageResource(R.mipmap.common_pt_right);
            // substring(5) drops the four-digit year and its dash, so a yyyy-MM-dd value shows as
            // MM-dd.
            tvTimeWeek.setText(start.substring(5) + "/" + end.substring(5));
            startTime = start;
            endTime = end;
            if (onWeekClickListener != null) {
                onWeekClickListener.onClick(startTime, endTime);
            }
            if (startTime.compareTo(defaultStartTime) <= 0) {
            }

        }
    };

    /**
     * 把上一周/下一周  和  下一周也设置为当前周的星期一到星期日
     */
    private View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Blocks the step when the range already ends today, which both initDate and the
            // forward clamp below produce; this is an exact string match against today's date.
            if (endTime.equals(sdfWeek.format(new Date()))){
                ToastUtils.show("不能超过当前时间!");
                return;
            }
            Date date = TimeUtils.string2Date(mTimeWeek, sdfWeek);
            mTimeWeek = TimeUtil.getNextWeek1(date, 1, sdfWeek);
            date = TimeUtils.string2Date(mTimeWeek, sdfWeek);
            String start = TimeUtil.getWeekStartMonday(date, sdfWeek);
            String end = TimeUtil.getWeekEndSunday(date, sdfWeek);
            // Moving forward leaves the earlier week behind, so the left arrow is reset even if it
            // showed the limit icon.
            imgLeft.setImageResource(R.mipmap.common_pt_left);
            startTime = start;
            endTime = end;
            imgRight.setImageResource(R.mipmap.common_pt_right);
            //如果今天小于周日
            if (sdfWeek.format(new Date()).compareTo(end) < 0) {
                // In this branch the week's Sunday is still ahead of today: the end is cut to
                // today, the right arrow takes common_pt_rights, the listener gets the shortened
                // range and the return skips the full-week path.
                tvTimeWeek.setText(start.substring(5) + "/" + sdfWeek.format(new Date()).substring(5));
                endTime = sdfWeek.format(new Date());
                imgRight.setImageResource(R.mipmap.common_pt_rights);
                if (onWeekClickListener != null) {
                    onWeekClickListener.onClick(startTime, endTime);
                }

                return;
            }
            tvTimeWeek.setText(start.substring(5) + "/" + end.substring(5));
            if (onWeekClickListener != null) {
                onWeekClickListener.onClick(startTime, endTime);
            }
        }
    };

    public MondayWeekView(Context context) {
        this(context, null);
    }

    public MondayWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first because initDate writes to tvTimeWeek and imgRight.
     */
    public MondayWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initDate();
    }

    /**
     * The first range runs from this week's Monday to today rather than to Sunday, and the right
     * arrow starts with common_pt_rights because a forward click is refused while the range ends
     * today.
     */
    private void initDate() {
        mTimeWeek = sdfWeek.format(new Date());
        Date date = new Date();
        String start = TimeUtil.getWeekStartMonday(date, sdfWeek);
        String end = sdfWeek.format(new Date());
        tvTimeWeek.setText(start.substring(5) + "/" + end.substring(5));
        startTime = start;
        endTime = end;
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_view_select_time_week, this, true);
        tvBeforeWeek = inflate.findViewById(R.id.tv_before_week);
        tvTimeWeek = inflate.findViewById(R.id.tv_time_week);
        tvAfterWeek = inflate.findViewById(R.id.tv_after_week);
        tvBeforeWeek.setOnClickListener(onClickListener1);
        tvAfterWeek.setOnClickListener(onClickListener2);
        imgLeft = inflate.findViewById(R.id.img_left);
        imgRight = inflate.findViewById(R.id.img_right);
    }

    public void setOnWeekClickListener(OnWeekClickListener onWeekClickListener) {
        this.onWeekClickListener = onWeekClickListener;
    }


    public interface OnWeekClickListener {
        void onClick(String startTime, String endTime);
    }


}
