/*
 * Shows a full-screen dropdown pop-up, placed just below an anchor view, for choosing a start date
 * and an end date. Tapping either date field opens a DatePicker limited to today or earlier. The
 * chosen value goes through setTimeOnView, which refuses a start after the end or an end before
 * the start. Confirm requires both fields, dismisses, then hands both strings to the registered
 * CommonPullDownTimePopWindowCallBack; reset and clearTime only blank the fields. An optional
 * OnLcProjectCallBack gets the picker on each day-wheel change and switches the picker title to
 * today's weekday.
 */
package com.obravik.common_library.widgets.popupwindow;

import cn.qqtheme.framework.picker.DatePicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.CommonPullDownTimePopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import toast.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import decor.DecorViewHelper;

public class CommonPullDownTimePopWindow extends PopupWindow {

    private Context context;

    private LayoutInflater inflater;

    private View contentView;

    private View emptyView;

    private TextView startTimeTextView;

    private TextView endTimeTextView;

    private TextView resetTextView;

    private LinearLayout confirmLinearLayout;

    private CommonPullDownTimePopWindowCallBack commonPullDownTimePopWindowCallBack;

    /**
     * Optional. When set, selectTime shows today's weekday as the picker title, and each day-wheel
     * scroll passes the picker to it.
     */
    private OnLcProjectCallBack onLcProjectCallBack;

    private String TAG = this.getClass().getSimpleName();

    private boolean isMulSelect = false;

    /**
     * Places the pop-up's top-left corner at the anchor's bottom-left corner. On API 25 and up, a
     * height of MATCH_PARENT or at least the screen height is cut to the space below the anchor,
     * minus the navigation bar when it is visible: screen 2000, anchor top 300, anchor height 100
     * and bar 120 give 1480. The new height stays set, so a later call only recalculates while the
     * height still reaches the screen height.
     */
    public void show(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            int screenHeight = ScreenUtils.getScreenHeight(); // 获取屏幕原始高度
            // 获取定义popupwindow设置的高度，即此处的getHeight()
            int customHeight = getHeight();
            // 如果popupwindow设置的高度是填充屏幕的(ViewGroup.LayoutParams.MATCH_PARENT)
            if (customHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
                    screenHeight <= customHeight) {
                boolean navigationBarShow = false;
                // Navigation bar visibility can only be checked on an Activity; any other Context
                // counts the bar as hidden.
                if (context instanceof Activity) {
                    navigationBarShow = BarUtils.isNavBarVisible((Activity) context);
                }
                // 设置popupwindow的高度为屏幕高度减去parent的y坐标位置以及parent控件的高度，并减去虚拟导航按钮的高度
                int customHeightNew = screenHeight - location[1] - parent.getHeight() - (navigationBarShow ? BarUtils.getNavBarHeight() : 0);
                MLog.e(TAG, "设置的高度：：："+customHeightNew+",navBarVisible:::"+navigationBarShow);
                setHeight(customHeightNew);
            }

        }
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
    }

    /**
     * Order matters: initView must find the views before initEvent attaches listeners to them, and
     * setPopup then installs the inflated view as the pop-up content.
     */
    public CommonPullDownTimePopWindow(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.common_layout_pull_down_time, null);
        DecorViewHelper.getInstance().apply(contentView);
        initView();
        initEvent();
        setPopup();
    }

    private void initEvent() {
        startTimeTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectTime(R.id.startTimeTextView);
            }
        });
        endTimeTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectTime(R.id.endTimeTextView);
            }
        });
        resetTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only blanks the fields. The callback is not told, so the caller's current filter
                // stays until the next confirm.
                startTimeTextView.setText("");
                endTimeTextView.setText("");
            }
        });
        confirmLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String startTime = StrUtil.getDefaultValue(startTimeTextView.getText());
                String endTime = StrUtil.getDefaultValue(endTimeTextView.getText());
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show("开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show("结束时间不能为空");
                    return;
                }
                // Dismissed before the callback runs, so the callback sees the pop-up already
                // closed.
                dismiss();
                if (commonPullDownTimePopWindowCallBack != null)
                    commonPullDownTimePopWindowCallBack.getFilterList(startTime, endTime);
            }
        });
        // The area outside the panel closes the pop-up without reporting any values.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });


    }

    private void initView() {

        startTimeTextView = contentView.findViewById(R.id.startTimeTextView);
        endTimeTextView = contentView.findViewById(R.id.endTimeTextView);
        resetTextView = contentView.findViewById(R.id.resetTextView);
        confirmLinearLayout = contentView.findViewById(R.id.confirmLinearLayout);
        emptyView = contentView.findViewById(R.id.emptyView);
    }


    /**
     * 选择时间
     *
     * @param viewId
     */
    private void selectTime(int viewId) {
        // Today's year, month (1 to 12) and day are read as numbers to bound and preselect the
        // picker.
        DateFormat yearformat = new SimpleDateFormat("yyyy");
        DateFormat monthformat = new SimpleDateFormat("MM");
        DateFormat dayformat = new SimpleDateFormat("dd");
        // 获取系统时间
        int year = Integer.parseInt(yearformat.format(new Date()));
        int month = Integer.parseInt(monthformat.format(new Date()));
        int day = Integer.parseInt(dayformat.format(new Date()));
        // The cast assumes the Context is an Activity; any other Context throws ClassCastException
        // here.
        DatePicker picker = new DatePicker((Activity) context, DatePicker.YEAR_MONTH_DAY);
        // The picked parts are joined with '-' and routed by viewId to the start or end field.
        picker.setOnDatePickListener((year1, month1, day1) -> setTimeOnView(year1 + "-" + month1 + "-" + day1, viewId));
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {

            }

            @Override
            public void onMonthWheeled(int index, String month) {

            }

            @Override
            public void onDayWheeled(int index, String day) {
                if (onLcProjectCallBack != null) {
                    onLcProjectCallBack.callback(picker);
                }
            }
        });
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(context, picker);
        if (onLcProjectCallBack != null) {
            String week = TimeUtils.getChineseWeek(new Date());
            picker.setTitleText(week.replace("周", "星期"));
        }
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // The selectable range runs from the first day of 1920 up to today, with today
        // preselected.
        picker.setRangeStart(1920, 1, 1);
        picker.setRangeEnd(year, month, day);
        picker.setSelectedItem(year, month, day);
        picker.show();
        PickerUtils.setPickerTypeface(picker);

    }

    private void setPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the pop-up take key events, so Back dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.common_AnimationFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置透明点击无效问题
        setBackgroundDrawable(dw);
    }

    /**
     * Dates are compared with String.compareTo on the text, not as parsed dates. A start later
     * than the current end, or an end earlier than the current start, is refused with a toast and
     * the field is left unchanged. An empty opposite field skips the check, and equal values pass.
     */
    private void setTimeOnView(String time, int viewId) {
        if (viewId == R.id.startTimeTextView) {
            if (!StringUtils.isEmpty(endTimeTextView.getText())
                    && endTimeTextView.getText().toString().compareTo(time) < 0) {
                ToastUtils.show("开始时间不能大于结束时间");
                return;
            }
            startTimeTextView.setText(time);
        } else {
            if (!StringUtils.isEmpty(startTimeTextView.getText())
                    && startTimeTextView.getText().toString().compareTo(time) > 0) {
                ToastUtils.show("结束时间不能小于开始时间");
                return;
            }
            endTimeTextView.setText(time);
        }

    }

    /**
     * Returns true when the display's real height differs from its usable height, which is how
     * space taken by a navigation bar shows up. Requires the Context to be an Activity.
     */
    public boolean isNavigationBarShow() {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        Point size = new Point();

        Point realSize = new Point();

        display.getSize(size);

        display.getRealSize(realSize);

        return realSize.y != size.y;

    }

    public void setCommonPullDownTimePopWindowCallBack(CommonPullDownTimePopWindowCallBack commonPullDownTimePopWindowCallBack) {
        this.commonPullDownTimePopWindowCallBack = commonPullDownTimePopWindowCallBack;
    }

    /**
     * 清除已选中的时间
     */
    public void clearTime() {
        startTimeTextView.setText("");
        endTimeTextView.setText("");
    }


    public void setOnLcProjectCallBack(OnLcProjectCallBack onLcProjectCallBack) {
        this.onLcProjectCallBack = onLcProjectCallBack;
    }

    /**
     * Receives the DatePicker on each day-wheel change in selectTime.
     */
    public interface OnLcProjectCallBack {
        void callback(DatePicker picker);
    }
}
