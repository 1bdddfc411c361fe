package com.obravik.lc_library.lock;

import android.graphics.Point;
import android.view.View;

/**
 * Draws the slide block while it is dragged and animates it when the slide is cancelled, done or
 * reset.
 */
public interface IRenderer {


    void renderChanges(ISlidingData slidingData, View slideBlock, float percentage, Point newViewPosition);

    // 通知动画处理
    // percentage 滑动的百分比
    // newViewPosition 最新的位置


    /**
     * Animate the slider to the last resting position
     *
     * @return the duration of the animation
     */
    int onSlideCancelled(ISlidingData slidingData, View slideBlock, float percentage);


    int onSlideDone(ISlidingData slidingData, View slideBlock);


    int onSlideReset(ISlidingData slidingData, View slideBlock);


    void cancel();



}
