/*
 * Abstract floating RelativeLayout that the user can drag inside its parent and that snaps to the
 * nearer left or right edge on release. The constructor inflates the subclass layout into itself
 * and passes the result to renderView. After that, onTouchEvent moves the view with setX/setY,
 * records in the public direction flag which half of the parent the finger is over, and on
 * ACTION_UP animates the view to an edge. The parent size is read on every ACTION_DOWN and reused
 * by the move and release steps of the same gesture.
 */
package com.obravik.message_module.ui.daily.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public abstract class AbastractDragFloatActionButton extends RelativeLayout {

    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE shifts the view by the
     * difference and then overwrites them.
     */
    private int lastX, lastY;
    /**
     * Cached from the parent on ACTION_DOWN and 0 until the first touch, which makes ACTION_MOVE
     * ignore the gesture.
     */
    private int parentWidth;
    private int parentHeight;
    private ViewGroup parent;
    private boolean isDrag;//判断是拖动还是点击
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    public AbastractDragFloatActionButton(Context context) {
        this(context, null);
    }

    public AbastractDragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * renderView runs before any subclass constructor body or field initializer. A subclass field
     * declared with an initializer would therefore overwrite what renderView assigned to it.
     */
    public AbastractDragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(getLayoutId(), this);
        renderView(inflate);
    }

    public abstract int getLayoutId();

    public abstract void renderView(View view);

    private boolean isNotDrag() {
        // True only for a tap that leaves the view resting exactly on an edge: x equal to 0 or to
        // parentWidth minus its own width.
        return !isDrag && (getX() == 0 || getX() == (parentWidth - getWidth()));
    }

    public boolean direction = false;

    /**
     * Sets direction to true when rawX lies in the left half of the parent, otherwise false. With
     * parentWidth 1080 the split is at 540, so rawX 300 gives true.
     */
    private void moveDirection(int rawX) {
        boolean direction =  rawX >= parentWidth / 2; //判断靠近父控件左侧还是右侧
        if(!direction){
            this.direction = true;
        }
        else{
            this.direction = false;
        }

    }

    /**
     * Snaps toward the finger's side over 500 ms with deceleration. On the right side, xBy adds
     * the remaining gap: with parentWidth 1080, width 200 and x 600 it moves by 280 to 880. On the
     * left side, x is animated to 0.
     */
    private void moveHide(int rawX) {
        boolean direction = rawX >= parentWidth / 2;
        if (direction) {//移动到右侧
            this.direction = false;
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500)
                    .xBy(parentWidth - getWidth() - getX()).start();
        } else {//左侧
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", this.getX(), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();

        }
    }

    /**
     * Consumes the event itself whenever isNotDrag is false. Only a tap on a view already resting
     * at an edge reaches super.onTouchEvent, where click handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://点下的时候,处于准备拖动模式
                setPressed(true);
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);//禁止父容器拦截事件
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The sizes are ints, so this rejects a size of 0, as before layout or when no
                // parent was found on ACTION_DOWN.
                if ((parentHeight <= 0.2) || (parentWidth <= 0.2)) {
                    isDrag = false;
                    break;
                }
                isDrag = true;//处于拖动模式.证明是拖动而不是点击
                int dX = rawX - lastX;
                int dY = rawY - lastY;
                int distance = (int) Math.sqrt(dX * dX + dY * dY);//拖动距离.可用于过滤移动过小的时候
                if (distance == 0) {
                    //移动距离为0,视为点击,不做处理
                    isDrag = false;
                    break;
                }
                // The new position is clamped so the whole view stays inside the parent. With
                // parentWidth 1080 and width 200, x 950 becomes 880 and x -30 becomes 0.
                float x = getX() + dX;
                float y = getY() + dY;
                //检测是否移动到边界
                if (x < 0) {
                    x = 0;
                } else if (x > parentWidth - getWidth()) {
                    x = parentWidth - getWidth();
                }
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;

                Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
                // Direction comes from the finger's raw position, not the view's, and MyButton
                // reads it to choose its collapse side.
                moveDirection(rawX);
                break;
            case MotionEvent.ACTION_UP:
                // Snaps whenever the gesture is not a tap resting on an edge, so a view left in
                // mid-parent still snaps after a plain tap.
                if (!isNotDrag()) {
                    setPressed(false);//取消按下状态
                    moveHide(rawX);
                }
                break;
        }
        //若为拖动状态,让Touch事件失效,跳出方法防止执行Touch监听的ACTION_UP
        return !isNotDrag() || super.onTouchEvent(event);
    }
}
