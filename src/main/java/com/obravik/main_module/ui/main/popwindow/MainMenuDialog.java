/*
 * Shows the home menu as a full-width dialog at the bottom of the screen, with a close icon that
 * rotates to 45 degrees on show and back to 0 before closing. Every close path goes through
 * releaseAnimation: an item click, the close icon, the back key and a touch outside. dismiss only
 * runs when that 200 ms rotation ends. Window flags pass outside touches to the window behind
 * while the dialog is still told about them. setData and both animations use the adapter and views
 * created in onCreate, so the dialog must have been created first.
 */
package com.obravik.main_module.ui.main.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.home.HomeMenuAdapter;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.main_module.R;
import com.obravik.network_library.model.home.HomePageMenuBean;

import java.util.List;

import decor.DecorViewHelper;

public class MainMenuDialog extends Dialog {

    private Context context;
    private String TAG = MainMenuDialog.class.getSimpleName();
    private ImageView closeImageView;
    private RecyclerView recyclerView;
    private HomeMenuAdapter homeMenuAdapter;
    private Window window;

    public MainMenuDialog(Context context) {
        super(context, R.style.main_dialog_bottom_full);
        this.context = context;
    }

    /**
     * Returns early when the dialog has no window. Otherwise it sizes the window to full width and
     * content height, anchored at the bottom.
     */
    private void initWindow() {
        //调整dialog背景大小
        window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);   // 显示在底部
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置FLAG_NOT_TOUCH_MODAL，窗口外的触摸交给后面的窗口
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // 接收窗口外的触摸事件
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setContentView(R.layout.main_popwindow_menu);
        initWindow();

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerView = findViewById(R.id.recyclerView);
        homeMenuAdapter = new HomeMenuAdapter();
        // An item click starts routing to that entry's module first and then closes, so the dialog
        // stays on screen for the 200 ms rotation after navigation begins.
        homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomePageMenuBean bean = homeMenuAdapter.getItem(position);
            FunctionRouterHelper.goFunctionModule(context,bean);
            releaseAnimation();
        });
        recyclerView.setAdapter(homeMenuAdapter);

        closeImageView = findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(view -> {
            releaseAnimation();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back on key down so the default cancel does not close the dialog at once; it
        // closes after the reverse rotation instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            releaseAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //判断弹框外点击事件
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            // ACTION_OUTSIDE arrives because of FLAG_WATCH_OUTSIDE_TOUCH set in onCreate. The
            // touch itself still reaches the window behind because of FLAG_NOT_TOUCH_MODAL.
            MLog.e(TAG, "===onTouchEvent===");
            releaseAnimation();
            return true;
        }
        return super.onTouchEvent(event);
    }

    RotateAnimation releaseAnimation;
    /**
     * Built once and reused. It turns the icon from 45 back to 0 degrees around its centre, and
     * its end listener is where dismiss is called.
     */
    public void releaseAnimation() {
        Log.e(TAG,"releaseAnimation 开始旋转吧");
            if (releaseAnimation == null) {
                releaseAnimation = new RotateAnimation(45f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                releaseAnimation.setDuration(200);
                releaseAnimation.setFillAfter(true);
                releaseAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            closeImageView.startAnimation(releaseAnimation);
    }

    /**
     * Replaces the adapter's items; onCreate must already have run, since that is where the
     * adapter is created.
     */
    public void setData(List<HomePageMenuBean> list) {
        homeMenuAdapter.setNewData(list);
    }

    @Override
    public void show() {
        // The rotation starts after super.show, which runs onCreate on the first show, so
        // closeImageView exists by then.
        super.show();
        startAnimation();
    }

    RotateAnimation startAnimation;

    /**
     * Created once and kept. Fill-after leaves the icon at 45 degrees until releaseAnimation turns
     * it back.
     */
    public void startAnimation() {
            if (startAnimation == null) {
                //从0度旋转到45度
                startAnimation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                startAnimation.setDuration(200);
                //动画结束后保持状态
                startAnimation.setFillAfter(true);
            }
            closeImageView.startAnimation(startAnimation);
    }
}
