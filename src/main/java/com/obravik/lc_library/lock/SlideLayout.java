/*
 * A FrameLayout that turns a horizontal drag on its block into a slide gesture. Touch handling
 * gets the block's position from the ISlider, hands it to the IRenderer, and notifies every
 * ISlideChangeListener on start and finish, then the single ISlideListener at the end. The block's
 * resting rect and the parent size are recorded in onLayout and exposed through ISlidingData.
 * Until a slider, a renderer and a block all exist, touches go to FrameLayout.
 */
package com.obravik.lc_library.lock;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动解锁布局：按住滑块（slideBlock，默认第一个子控件）拖动，位置由 ISlider 换算，
 * 画面由 IRenderer 处理；拖动中回调滑动百分比，松手时百分比达到阈值算完成，否则滑块回到原位。
 */
public class SlideLayout extends FrameLayout implements ISlidingData {

    /**
     * Fraction that counts as completed. A release at 0.92 finishes the slide; a release at 0.85
     * goes to onSlideCancelled with that value.
     */
    private static final float DONE_THRESHOLD = 0.9f;

    private final List<ISlideChangeListener> changeListeners = new ArrayList<>();
    private ISlideListener slideListener;
    private ISlider slider;
    private IRenderer renderer;
    private View slideBlock;
    /**
     * The block's bounds at rest, in this layout's coordinates. ACTION_DOWN hit-tests against this
     * rect, and the travel range is derived from its size.
     */
    private final Rect childStartRect = new Rect();
    private final Dimen parentDimen = new Dimen();
    private float downX;
    private boolean sliding;
    /**
     * The last percentage from the slider. It is set only on ACTION_MOVE and cleared by reset, not
     * on ACTION_DOWN, so a press released without any move is judged by the value left over from
     * the previous drag.
     */
    private float percentage;

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSlider(ISlider slider) {
        this.slider = slider;
    }

    public void setRenderer(IRenderer renderer) {
        this.renderer = renderer;
    }

    public void setSlideBlock(View slideBlock) {
        this.slideBlock = slideBlock;
    }

    public void addSlideChangeListener(ISlideChangeListener listener) {
        changeListeners.add(listener);
    }

    public void setSlideListener(ISlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * 把滑块放回原位
     */
    public void reset() {
        // percentage is cleared even when there is no renderer or block; the renderer is told only
        // when both exist.
        percentage = 0;
        if (renderer != null && getBlock() != null) {
            renderer.onSlideReset(this, getBlock());
        }
    }

    private View getBlock() {
        // An explicitly set block wins. Otherwise the first child is used, and with no children
        // the result is null, which turns slide handling off.
        return slideBlock != null ? slideBlock : (getChildCount() > 0 ? getChildAt(0) : null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View block = getBlock();
        // The resting rect is not refreshed while sliding, so a layout pass in mid-drag does not
        // replace the start position. The parent size is updated on every pass.
        if (block != null && !sliding) {
            childStartRect.set(block.getLeft(), block.getTop(), block.getRight(), block.getBottom());
        }
        parentDimen.width = getWidth();
        parentDimen.height = getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View block = getBlock();
        if (block == null || slider == null || renderer == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a press outside the block, or when the slider refuses to
                // start, means Android sends this view no further events from that gesture.
                if (!childStartRect.contains((int) event.getX(), (int) event.getY()) || !slider.allowStart(this)) {
                    return false;
                }
                sliding = true;
                downX = event.getX();
                renderer.cancel();
                for (ISlideChangeListener l : changeListeners) {
                    l.onSlideStart(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (sliding) {
                    // Only the horizontal distance from the press is passed. The limits are the
                    // free space beside the block: a 600 px wide layout with a 100 px block gives
                    // 500 px of horizontal travel. The slider maps the offset to a point, then the
                    // point to a percentage.
                    Point position = slider.getTransformedPosition(this, event.getX() - downX,
                            getWidth() - childStartRect.width(), getHeight() - childStartRect.height());
                    percentage = slider.getPercentage(this, position.x, position.y);
                    renderer.renderChanges(this, block, percentage, position);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are handled the same way, so a gesture taken over by a parent
                // still ends the slide and reports whether it was done.
                if (sliding) {
                    sliding = false;
                    boolean done = percentage >= DONE_THRESHOLD;
                    if (done) {
                        renderer.onSlideDone(this, block);
                    } else {
                        renderer.onSlideCancelled(this, block, percentage);
                    }
                    // Listeners hear the result after the renderer, in the order they were added.
                    // A listener added twice is called twice.
                    for (ISlideChangeListener l : changeListeners) {
                        l.onSlideFinished(this, done);
                    }
                    if (slideListener != null) {
                        slideListener.onSlideDone(this, !done);
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers going down, are left to FrameLayout.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public Rect getChildStartRect() {
        // The same Rect and Dimen instances are returned each time and change on later layouts, so
        // a caller that needs a snapshot must copy them.
        return childStartRect;
    }

    @Override
    public Dimen getParentDimen() {
        return parentDimen;
    }

    @Override
    public int getStartX() {
        return childStartRect.left;
    }

    @Override
    public int getStartY() {
        return childStartRect.top;
    }

    @Override
    public void publishOnSlideChanged(float percentage) {
        for (ISlideChangeListener l : changeListeners) {
            l.onSlideChanged(this, percentage);
        }
    }
}
