/*
 * Shows a check-in dialog that cannot be cancelled. It runs a live clock and a countdown side by
 * side, and it closes itself when the countdown runs out or when enough photos arrive. onCreate
 * loads the task bean into the views and the countdown, and onStart seeds the clock from the
 * current time and starts a one-second timer. show registers the dialog for bus events, whose
 * photo-list updates refill the adapter. onStop unregisters it, and both dismiss and detaching
 * from the window stop the timer.
 */
package com.obravik.common_library.widgets.dialog.checkin;

import io.reactivex.Observable;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.adapters.CheckInAdapter;
import com.obravik.network_library.model.checkin.CurrentEmpTaskBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import decor.DecorViewHelper;

/**
 * 描述：循环打卡
 */
public class CheckInDialog extends AppCompatDialog {

    private Context context;


    private TextView tvTime;
    private TextView pic;
    private TextView content;
    private TextView tvTimes;
    private CheckInDialog dialog;
    /**
     * Starts true and is cleared by the first DateTime call, so the timer is seeded and started
     * only once per instance even if onStart runs again.
     */
    private boolean isClock = true;
    /**
     * These three fields hold the shown clock. They are seeded once from the current time and then
     * advanced locally on each tick instead of being re-read.
     */
    private int mSecond = 0;
    private int mMinute = 0;
    private int mHour = 0;
    private Disposable disposable;
    private CheckInAdapter checkInAdapter;
    /**
     * Holds the remaining time in milliseconds. It stays 0 when the bean's preTime is 0, so the
     * first tick then dismisses the dialog.
     */
    private long countdown = 0;
    private CurrentEmpTaskBean bean;

    public CheckInDialog(Context context, CurrentEmpTaskBean bean) {
        super(context, R.style.common_dialogstyle);
        this.bean = bean;
        this.context = context;
    }


    /**
     * Pads a value to two digits: 7 gives 07 and 12 gives 12.
     */
    private String checkClock(int clock) {
        if (clock > 9) {
            return clock + "";
        }
        return "0" + clock;
    }

    /**
     * Formats milliseconds as HH:mm:ss with each part zero-padded. For example, 3725000 is 3725 s,
     * which splits into 5 s, 2 min and 1 h, giving 01:02:05. Hours are taken modulo 24, so a
     * countdown of a day or more wraps.
     */
    private void DescCountTime(long countdown) {
        StringBuilder str = new StringBuilder();
        long second = countdown / 1000 % 60;
        long minute = countdown / 1000 / 60 % 60;
        long hour = countdown / 1000 / 60 / 60 % 24;

        if (hour > 0) {
            if (hour > 9) {
                str.append(hour);
            } else if (hour > 0) {
                str.append("0").append(hour);
            } else {
                str.append("").append("00");
            }
            str.append(":");
        } else {
            str.append("00").append(":");
        }
        if (minute > 9) {
            str.append(minute);
        } else if (minute > 0) {
            str.append("0").append(minute);
        } else {
            str.append("").append("00");
        }
        str.append(":");
        if (second > 9) {
            str.append(second);
        } else if (second > 0) {
            str.append("0").append(second);
        } else {
            str.append("").append("00");
        }

        String finalTime = str.toString();
        MLog.e("countdown=" + finalTime);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTimes.setText(finalTime);
            }
        });
    }

    /**
     * Expects at least three colon-separated integers (hour, minute, second); a shorter or
     * non-numeric string throws here. Any earlier timer is disposed before the new one starts.
     */
    private void DateTime(String time) {
        if (!isClock) {
            return;
        }
        isClock = false;
        if (disposable != null) {
            disposable.dispose();
        }
        tvTime.setText(time);
        String[] tt = time.split(":");
        mHour = Integer.valueOf(tt[0]);
        mMinute = Integer.valueOf(tt[1]);
        mSecond = Integer.valueOf(tt[2]);
        // Each tick advances the clock first, then shows the countdown before subtracting a
        // second. With 3000 ms the text reads 00:00:03, 00:00:02 and 00:00:01, and the fourth tick
        // dismisses the dialog.
        disposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            logic();
            if (countdown > 0) {
                DescCountTime(countdown);
                countdown = countdown - 1000;
            } else {
                dismiss();
            }
        });
    }

    private void logic() {
        // Carries seconds into minutes and minutes into hours, wrapping at 24, so 23:59:59 becomes
        // 00:00:00.
        if (++mSecond == 60) {
            mSecond = 0;
            if (++mMinute == 60) {
                mMinute = 0;
                if (++mHour == 24) {
                    mHour = 0;
                }
            }
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTime.setText(checkClock(mHour) + ":" + checkClock(mMinute) + ":" + checkClock(mSecond));
            }
        });
    }

    private void initWindow() {
        //获取Window
        Window window = getWindow();
        //获取不了
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        //宽度铺满，高度自适应
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        // Stops the timer first so that no tick touches the views of a closed dialog. The
        // self-reference is cleared whether or not the base dismiss throws.
        if (disposable != null) {
            disposable.dispose();
        }
        try {
            if (getContext() != null) {
                super.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_check_in_dialog);
        dialog = this;
        setCancelable(false);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        if (bean.getPreTime() != 0) {
            // Multiplies the bean's countdown by 1000, treating it as seconds, so it matches the
            // timer's millisecond steps.
            countdown = bean.getCountdown() * 1000;
        }

        tvTime = (TextView) findViewById(R.id.tvTime);
        tvTimes = (TextView) findViewById(R.id.tvTimes);
        pic = (TextView) findViewById(R.id.pic);
        content = (TextView) findViewById(R.id.content);


        // An empty photo count shows as zero; the same count later decides when the dialog closes.
        pic.setText(StringUtils.isEmpty(bean.getPhotoCount()) ? "0张" : bean.getPhotoCount() + "张");
        content.setText("打卡要求: " + (StringUtils.isEmpty(bean.getClockExplain()) ? "" : bean.getClockExplain()));
        RecyclerView rv = (RecyclerView) findViewById(R.id.checkin_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        checkInAdapter = new CheckInAdapter();
        rv.setAdapter(checkInAdapter);
        if (bean.getPhotoList() != null && bean.getPhotoList().size() > 0) {
            checkInAdapter.setNewData(bean.getPhotoList());
        }
        findViewById(R.id.clock_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Repeated taps are dropped before any permission request, and the camera screen
                // opens only from the permission callback.
                PermissionUtil.requestPermission(context, Permission2MessageUtils.CAMERA_TIPS, () -> {
                    ARouter.getInstance().build("/common/CameraClockInActivity").
                            withInt("typeTag", 4)
                            .navigation(getContext());
                }, PermissionData.Group.CAMERA);

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        if (null == event) return;
        switch (event.getEventCode()) {
            case -1257://刷新打卡照片列表
                List strings = (List) event.getAnyData();
                if (checkInAdapter != null) {
                    checkInAdapter.setNewData(strings);
                    // Closes the dialog once the received list holds exactly as many items as the
                    // photo count. An empty count never closes it this way, and nothing happens
                    // before onCreate has built the adapter.
                    if (!StringUtils.isEmpty(bean.getPhotoCount()) && Integer.valueOf(bean.getPhotoCount()) == checkInAdapter.getData().size()) {
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onStart() {
        DateTime(DateUtils.getNowTime());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in show, so bus events reach the dialog only between show
        // and stop.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer here too, so it ends when the window is detached even if dismiss was not
        // called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void show() {
        super.show();
        EventBusUtils.register(this);
    }


}
