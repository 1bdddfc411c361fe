/*
 * Slides views along one axis with property animations and sets a view's height. Each animate
 * method wraps one ObjectAnimator on translationY or translationX in an AnimatorSet, gives it 500
 * ms and starts it, so the call returns before the motion ends. Move-in methods set animatorState
 * to 1 and move-out methods set it to 0. Only the move-out methods take an end listener.
 */
package com.obravik.common_library.widgets.amap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ObjectUtils;

public class PropertyAnimation {

    private Context mContext;
    private ViewGroup mLayout;
    private PropertyAnimation.AnimationListentEnd animationListentEnd;
    // 0:正在执行移出动画，1：正在执行移入动画
    private int animatorState = 0;

    public PropertyAnimation(Context context, ViewGroup view) {
        mContext = context;
        mLayout = view;
    }

    public void animateMoveIn(View view, int width, int right) {
        animatorState = 1;
        // The start value is the third argument and the end value is the second, the reverse of
        // the parameter order. For example, (view, 0, 300) moves from 300 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", right, width);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    public void animateMoveIn1(View view, int right, int width) {
        animatorState = 1;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", right, width);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }


    /**
     * 提供给控件消失删除的动画处理
     *
     * @param view
     * @param left
     * @param width
     * @param listenerAdapter 动画执行完归调
     */
    public void animateMoveOut(final View view, final int left, final int width, AnimatorListenerAdapter listenerAdapter) {
        animatorState = 0;
        Animator anim = ObjectAnimator.ofFloat(view, "translationY", left, width);
        // ObjectUtils.isEmpty is true for null, so a null adapter just runs the animation with no
        // callback.
        if (!ObjectUtils.isEmpty(listenerAdapter)) {
            anim.addListener(listenerAdapter);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        // A duration set on the AnimatorSet applies to its child animator.
        animatorSet.setDuration(500);
        animatorSet.start();

    }

    /**
     * 提供给控件消失删除的动画处理
     *
     * @param view
     * @param left
     * @param width
     * @param listenerAdapter 动画执行完归调
     */
    public void animateMoveOut1(final View view, final int left, final int width, AnimatorListenerAdapter listenerAdapter) {
        animatorState = 0;
        Animator anim = ObjectAnimator.ofFloat(view, "translationX", left, width);
        if (!ObjectUtils.isEmpty(listenerAdapter)) {
            anim.addListener(listenerAdapter);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.setDuration(500);
        animatorSet.start();

    }

    public void setReverseHeight(View view, int height) {
        // getLayoutParams returns null until the view has params, for example from a parent, so
        // the view must have them before this call.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        // Width becomes MATCH_PARENT on every call, whatever it was before.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    public interface AnimationListentEnd {
        void animationEndCallBack(View prevView);
    }
}
