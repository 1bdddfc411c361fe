/*
 * Modal dialog that shows one notice page in a web fragment and will not close until a countdown,
 * started from the record's show duration, has run out. show() starts a Timer whose background
 * ticks post messages to a Handler. Message 2 shows the seconds left on a disabled button, and
 * message 1 enables the button with a close label. Pressing the enabled button reports the notice
 * as read and dismisses the dialog on success while its activity is alive. An EventBus
 * subscription registered in the constructor hides the tips text on event code -1210; dismiss and
 * window detach each clear pending handler messages and unregister.
 */
package com.obravik.main_module.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.main_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.main.UserActiveRecordBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import decor.DecorViewHelper;

/**
 * 阅读公告dialog
 */
public class NoticeDialog extends Dialog {
    private String TAG = NoticeDialog.class.getSimpleName();
    private Context context;
    private UserActiveRecordBean userActiveRecordBean;

    private String title;
    private TextView titleTextView;
    private TextView tipsTextView;
    private ViewPager viewPager;
    private Button submitButton;
    private SaveStatePagerAdapter tabAdapter;
    /**
     * Remaining seconds of the countdown. The timer thread decrements it, and the handler and the
     * click listener read it. It is not reset when the dialog is shown again.
     */
    private int TIME;
    private Timer timer;
    /**
     * Uses the looper of the thread that constructs the dialog, so the dialog must be built on a
     * thread that has one, normally the main thread. The timer's messages are handled there, where
     * views may be touched.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    submitButton.setEnabled(true);
                    submitButton.setText("关闭");
                    break;
                case 2:
                    // Keeps the label from showing a negative count.
                    if (TIME < 0) {
                        TIME = 0;
                    }
                    submitButton.setEnabled(false);
                    submitButton.setText(TIME + "秒后可以关闭");
                    break;
            }
            return false;
        }
    });
    private LoadingDialog loadingDialog;

    public NoticeDialog(Context context, UserActiveRecordBean userActiveRecordBean, String title) {
        super(context, R.style.common_dialogstyle);  //缺省样式
        this.context = context;
        this.userActiveRecordBean = userActiveRecordBean;
        this.title = title;
        this.TIME = userActiveRecordBean.getShowTimeDuration();

        loadingDialog = new LoadingDialog(context);
        // Registered here and unregistered in dismiss, or when the window goes with its activity.
        EventBusUtils.register(this);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);

        WindowManager windowManager = window.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);

        // Full width and four fifths of the screen height, for example 1600 px on a display 2000
        // px tall.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, metrics.heightPixels * 4 / 5);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Drops queued countdown messages so no label update runs on a dismissed dialog.
        handler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWindow sizes the window and initView looks up views.
        setContentView(R.layout.main_dialog_notice);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // The back key and outside touches are disabled, so the button path is the way the user
        // closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        if (anyEventType != null && anyEventType.getEventCode() == -1210) {
            tipsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();

        // Cancels a countdown left from an earlier show so that two timers never decrement TIME
        // together. TIME itself carries over.
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        // The first tick comes after one second, then one every second. With a duration of 3, the
        // ticks show 2, 1 and 0, and the fourth tick enables the button and stops the timer, about
        // four seconds after show.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (TIME <= 0) {
                    handler.obtainMessage(1).sendToTarget();
                    timer.cancel();
                } else {
                    TIME--;
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        }, 1000, 1000);
    }

    private void initEvent() {
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Refuses clicks while the countdown is still above zero.
                if (TIME > 0) {
                    ToastUtils.show("请倒计时后再关闭");
                    return;
                }
                getService();
            }
        });
    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        tipsTextView = findViewById(R.id.tipsTextView);
        viewPager = findViewById(R.id.viewPager);
        submitButton = findViewById(R.id.submitButton);

        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(WebFragment.newInstance(UrlPath.getInstance().getForceNoticeUrl(userActiveRecordBean.getNoticeId()), true));

        // The context must be a FragmentActivity, otherwise this cast throws.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        tabAdapter = new SaveStatePagerAdapter(fragmentManager, viewPager, listFragment);
        viewPager.setAdapter(tabAdapter);

        titleTextView.setText("阅读公告 " + title);
    }

    /**
     * Marks this one notice as read by sending a one-element noticeIdList, with the loading dialog
     * shown until a callback arrives.
     */
    private void getService() {
        HttpService service = Api.getInstance().getAPIService();
        HttpParams httpParams = new HttpParams(URLs.ADD_READ_NOTICE_LIST_URL);

        List<String> noticeIdList = new ArrayList<>();
        noticeIdList.add(userActiveRecordBean.getNoticeId());
        httpParams.put("noticeIdList", noticeIdList);

        loadingDialog.show();

        Api.setSubscribe(service.addReadNoticeList(URLs.ADD_READ_NOTICE_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<Object>>() {
            // On error or failure the notice dialog stays open, so the button can be pressed again
            // to retry.
            @Override
            public void onError(ApiException ex) {
                if (context instanceof Activity) {
                    loadingDialog.dismiss();
                }

                ToastUtils.show(ex.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                // Unlike onError, no toast is shown here.
                super.onFailure();

                if (context instanceof Activity) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<Object> deleteResponseResponse) {
                if (context instanceof Activity) {
                    loadingDialog.dismiss();

                    Activity activity = (Activity) context;
                    // Skip dismissing when the activity is already finishing or destroyed; the
                    // registration is then released in onDetachedFromWindow.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        NoticeDialog.this.dismiss();
                    }
                }
            }
        });
    }
}
