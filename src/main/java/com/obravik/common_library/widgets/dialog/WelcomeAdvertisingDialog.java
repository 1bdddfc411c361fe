/*
 * Full-screen splash advertisement dialog that loads an image from a path and shows a "skip"
 * countdown of a given number of seconds. When the countdown ends, or the skip text is tapped, the
 * service's onClick is called and the timer stops. Tapping the image calls imgOnClick and stops
 * the timer instead. The timer is also cancelled on cancel, dismiss and onStop, so it stops
 * ticking once the dialog is gone.
 */
package com.obravik.common_library.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.service.IWelcomeService;

import decor.DecorViewHelper;

public class WelcomeAdvertisingDialog extends Dialog {
    ImageView imgBg;
    TextView textTime;
    private Context mContext;
    /**
     * Countdown length in whole seconds.
     */
    private int mTime;
    private IWelcomeService service;
    private String mImgPath;

    private CountDownTimer countDownTimer;
    private Dialog dialog;

    public WelcomeAdvertisingDialog(Context context, int time, String imgPath, IWelcomeService service) {
        super(context, R.style.common_DialogWelComeStyle);
        this.mContext = context;
        this.mTime = time;
        this.service = service;
        this.mImgPath = imgPath;

        // Stretches the window to fill the screen with no decor padding. If there is no window,
        // the sizing is skipped.
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void cancel() {
        super.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dialog = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_welcome_advertising);
        // Holds this dialog so the later setCancelable call goes through the field; cancel()
        // clears it again.
        dialog = this;

        DecorViewHelper.getInstance()
                .apply(getWindow().getDecorView());

        imgBg = findViewById(R.id.img_bg);
        textTime = findViewById(R.id.text_time);

        imgBg.setOnClickListener(view -> onViewClickeds());

        textTime.setOnClickListener(view -> onViewClicked());

        // The back key cannot close the dialog; only the countdown paths, the skip text or the
        // image tap react.
        dialog.setCancelable(false);
        GlideUtils.getInstance().loadImage(getContext(), imgBg, mImgPath);
        // The duration is mTime seconds plus 300 ms, ticking every second. For mTime 5 that is
        // 5300 ms, so ticks fall at about 5300, 4300, 3300, 2300 and 1300 ms remaining, showing 5,
        // 4, 3, 2, 1 before onFinish.
        countDownTimer = new CountDownTimer(mTime * 1000 + 300, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                textTime.setText("跳过" + l / 1000 + "S");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                textTime.setText("跳过0S");
                service.onClick();
                // Inside the anonymous timer, cancel() resolves to CountDownTimer.cancel. This
                // stops the timer; the dialog itself is not closed here.
                cancel();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * 关闭按钮点击
     */
    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (countDownTimer != null) {
            // Calling onFinish directly makes a tap on skip behave like the countdown ending: the
            // text shows 0, service.onClick runs and the timer stops. The double-click guard above
            // keeps a fast second tap from repeating this.
            countDownTimer.onFinish();
        }
    }

    /**
     * 图片点击
     */
    public void onViewClickeds() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The service is told first, and the timer is then cancelled so that onClick cannot also
        // fire later for the same dialog.
        service.imgOnClick();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
