/*
 * Shows a centered, full-width warning dialog with a title, body text, a confirmation tick box and
 * a next button. The next button only responds after a countdown of duration seconds has ended and
 * the box is ticked. Each show() starts a fresh CountDownTimer that writes the remaining seconds
 * into countDownTextView and sets countDownIsFinish when it ends, and dismiss() cancels the timer.
 * The tick row and the timer's finish both repaint the next button from the check and
 * countDownIsFinish flags. Once both flags are true, a tap closes the dialog and calls
 * confirmClick on the callback if one is set.
 */
package com.obravik.common_library.widgets.dialog.safe;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.safe.interfaces.DangerWorkTipsDialogCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import decor.DecorViewHelper;

public class DangerWorkTipsDialog extends Dialog {

    private Context context;

    private String title;
    private String content;
    /**
     * Length of the countdown in seconds; show() multiplies it by 1000 to get milliseconds.
     */
    private int duration;

    private TextView titleTextView;
    private TextView contentTextView;
    private LinearLayout nextLinearLayout;
        private TextView countDownTextView;
    private LinearLayout checkLinearLayout;
        private ImageView checkImageView;


    private CountDownTimer countDownTimer;

    /**
     * show() resets countDownIsFinish each time but leaves check alone, so a tick made earlier
     * stays when the dialog is shown again.
     */
    private boolean check=false;
    private boolean countDownIsFinish=false;

    private DangerWorkTipsDialogCallBack dangerWorkTipsDialogCallBack;

    public DangerWorkTipsDialog(Context context,String title,String content,int duration) {
        super(context, R.style.common_dialogstyle);
        this.context=context;
        this.title=title;
        this.content=content;
        this.duration=duration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog_danger_work_tips);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
        initData();
    }

    private void initData(){
        titleTextView.setText(StrUtil.getDefaultValue(title));
        contentTextView.setText(StrUtil.getDefaultValue(content));
    }

    private void initEvent(){
        checkLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                check=!check;
                checkImageView.setBackgroundResource(check?R.mipmap.icon_check_green:R.mipmap.icon_check_grey);
                // The next button gets common_bg_75d126_radius_12 only when the box is ticked and
                // the countdown is done; every other case uses the alphe_80 background. For
                // example, ticking at 3 seconds left keeps alphe_80, and onFinish switches it
                // later.
                if (check){
                    if (countDownIsFinish){
                        nextLinearLayout.setBackgroundResource(R.drawable.common_bg_75d126_radius_12);
                    }else{
                        nextLinearLayout.setBackgroundResource(R.drawable.common_bg_75d126_alphe_80_radius_12);
                    }
                }else{
                    nextLinearLayout.setBackgroundResource(R.drawable.common_bg_75d126_alphe_80_radius_12);
                }
            }
        });

        nextLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Taps before the countdown ends or without a tick are ignored with no message.
                if (!countDownIsFinish){
                    return;
                }

                if (!check){
                    return;
                }
                // dismiss() also cancels the timer; the callback runs after the dialog has closed.
                dismiss();
                if (dangerWorkTipsDialogCallBack!=null){
                    dangerWorkTipsDialogCallBack.confirmClick();
                }
            }
        });

        // The close control only dismisses the dialog, without calling the callback.
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        titleTextView=findViewById(R.id.titleTextView);
        contentTextView=findViewById(R.id.contentTextView);
        nextLinearLayout=findViewById(R.id.nextLinearLayout);
            countDownTextView=findViewById(R.id.countDownTextView);
        checkLinearLayout=findViewById(R.id.checkLinearLayout);
            checkImageView=findViewById(R.id.checkImageView);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        //设置窗口在父容器中的位置(居中)
        window.setGravity(Gravity.CENTER);

        //设置窗口宽高
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setLayout(width, height);
    }

    public void setDangerWorkTipsDialogCallBack(DangerWorkTipsDialogCallBack dangerWorkTipsDialogCallBack){
        this.dangerWorkTipsDialogCallBack=dangerWorkTipsDialogCallBack;
    }

    @Override
    public void show() {
        // super.show() comes first because the first show runs onCreate, which binds the views
        // that the timer callbacks write to.
        super.show();
        // Any earlier timer is cancelled so that two countdowns never both update the counter or
        // the flag.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownIsFinish=false;

        // With duration 5 the timer runs 5000 ms and ticks every 1000 ms. onTick uses integer
        // division, so 3999 ms remaining shows "(3s)". With Android's CountDownTimer, a duration
        // of zero or less calls onFinish right away when start() is called.
        countDownTimer=new CountDownTimer(duration*1000,1000) {
            @Override
            public void onTick(long l) {
                countDownTextView.setText("("+l/1000+"s)");
            }

            @Override
            public void onFinish() {
                countDownTextView.setText("");
                countDownIsFinish=true;
                // The button is repainted here only when the box is already ticked; if it is
                // ticked later, the tick handler sees countDownIsFinish and paints the button
                // itself.
                if (check){
                    nextLinearLayout.setBackgroundResource(R.drawable.common_bg_75d126_radius_12);
                }
            }
        }.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling after closing stops the timer from updating views in a hidden dialog and from
        // setting countDownIsFinish once the dialog is closed.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
