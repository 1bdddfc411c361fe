/*
 * Draggable floating button whose horizontal bar collapses to a 40 dp square and can expand to 305
 * dp. renderView, called from the base constructor, finds the bar, button and label views and
 * schedules a collapse 2000 ms later. initClose and initExpand set the label visibility and the
 * bar size, then start an AutoTransition on the bar. After either transition ends, the button
 * container is fixed at 40 by 40 dp with no margins. initClose picks the side to shrink toward
 * from the base class's direction flag.
 */
package com.obravik.message_module.ui.daily.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravik.message_module.R;
import com.obravik.photo.utils.ScreenUtils;

public class MyButton extends AbastractDragFloatActionButton {

    /**
     * Assigned in renderView during the base constructor. These fields have no initializers, so
     * the assigned values survive the subclass field initialization step.
     */
    TextView tv;
    //中部横向移动的布局
    private RelativeLayout laySearch;
    //按钮布局
    private LinearLayout linMyBtn;
    //中部布局
    private FrameLayout linMain;
    //过渡动画
    private AutoTransition autoTransition;
    private Context context;

    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.message_my_buttom_list;
    }

    /**
     * Each call builds a fresh 500 ms AutoTransition that animates the next layout change under
     * view. Its end callback resizes linMyBtn, for both closing and expanding.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void beginDelayedTransition(ViewGroup view) {
        autoTransition = new AutoTransition();
        autoTransition.setDuration(500);
        autoTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // 折叠状态
                try {
                    // The cast requires linMyBtn to sit in a FrameLayout. Any exception here is
                    // caught and printed, so the end callback never propagates it.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLinMyBtn(MyButton.this).getLayoutParams();
                    layoutParams.width = ScreenUtils.dip2px(getContext(), 40);
                    layoutParams.height = ScreenUtils.dip2px(getContext(), 40);
                    layoutParams.setMargins(dip2pxOf(MyButton.this, 0), dip2pxOf(MyButton.this, 0), dip2pxOf(MyButton.this, 0), dip2pxOf(MyButton.this, 0));
                    getLinMyBtn(MyButton.this).setLayoutParams(layoutParams);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
        TransitionManager.beginDelayedTransition(view, autoTransition);
    }

    //关闭操作
    public static void closeButton(MyButton myButton) {
        // Static entry point to collapse a given button; the delayed runnable in renderView goes
        // through it.
        myButton.initClose();
    }

    /**
     * Static helpers that let the anonymous transition listener reach the private dip2px and
     * linMyBtn of a given button.
     */
    public static int dip2pxOf(MyButton myButton, float dipValue) {
        return myButton.dip2px(dipValue);
    }

    public static LinearLayout getLinMyBtn(MyButton myButton) {
        return myButton.linMyBtn;
    }

    /**
     * Converts dp to pixels, rounding to nearest: 40 dp at density 2.75 is 110 + 0.5 = 110.5,
     * truncated to 110.
     */
    private int dip2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 110 px at density 2.75 gives 40 + 0.5, truncated
     * to 40.
     */
    private int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //初始化关闭的布局
    private void initClose() {
        tv.setVisibility(View.GONE);
        // The cast requires laySearch's parent to be a LinearLayout, which is what gives the
        // gravity set below its meaning.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) laySearch.getLayoutParams();

        // direction is true when the last drag ended over the left half, so the collapsed square
        // is aligned left; otherwise it is aligned right.
        if(direction){//往左收缩
            layoutParams.gravity = Gravity.LEFT;
        }else{
            layoutParams.gravity = Gravity.RIGHT;
        }

        // The sizes come from ScreenUtils.dip2px and the margins from the local dip2px; zero
        // margins give 0 either way.
        layoutParams.width = ScreenUtils.dip2px(getContext(), 40);
        layoutParams.height = ScreenUtils.dip2px(getContext(), 40);
        layoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
        laySearch.setLayoutParams(layoutParams);
        //执行动画操作
        beginDelayedTransition(laySearch);
    }



    //初始化展开的布局
    public void initExpand() {
        // Public counterpart of initClose: shows the label and widens the bar to 305 by 40 dp,
        // leaving the gravity as initClose last set it.
        tv.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) laySearch.getLayoutParams();

        layoutParams.width = ScreenUtils.dip2px(getContext(), 305);
        layoutParams.height = ScreenUtils.dip2px(getContext(), 40);
        layoutParams.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
        laySearch.setPadding(0, 0, 0, 0);
        laySearch.setLayoutParams(layoutParams);
        beginDelayedTransition(laySearch);
    }

    @Override
    public void renderView(View inflate) {
        laySearch = inflate.findViewById(R.id.lay_search);
        linMyBtn = inflate.findViewById(R.id.lin_my_btn);
        linMain = inflate.findViewById(R.id.lin_main);
        // inflate is this view itself, because the layout was attached to it, so both kinds of
        // lookup search the same tree.
        tv = (TextView) findViewById(R.id.tv);

        // The Handler posts to the constructing thread's looper and collapses the button 2000 ms
        // after construction.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            public void run() {
                closeButton(MyButton.this);
            }
        }, 2000);
    }
}
