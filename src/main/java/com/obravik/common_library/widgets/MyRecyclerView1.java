/*
 * RecyclerView that decides, during a drag, whether its parent may take over the touch stream. On
 * down it records the start point and blocks parent interception. On each move it lets the parent
 * intercept only for a clearly vertical drag, and otherwise keeps blocking. Every event still
 * reaches RecyclerView's own handling.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView1 extends RecyclerView {
    /**
     * 按下时x的坐标
     */
    int move_x;
    /**
     * 按下时y的坐标
     */

    int move_y;
    /**
     * Set from the system's scaled touch slop in both constructors.
     */
    private int mTouchSlop;        //用来区分是手指滑动的最小距离

    public MyRecyclerView1(Context context) {
        super(context);
        //获取滑动的最小的距离
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyRecyclerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取滑动的最小的距离
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                move_x = (int) event.getX();
                move_y = (int) event.getY();
                //让父布局不处理触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // With a slop of 8, a move of 10 down and 12 sideways passes (10 > 8 and 12 < 16) and
            // frees the parent; a move of 20 sideways keeps the parent blocked.
            case MotionEvent.ACTION_MOVE:
                //获取这次滑动的坐标
                int x = (int) event.getX();
                int y = (int) event.getY();
                //当上下滑动距离>最小距离且左右滑动距离<最小距离的两倍
                if (Math.abs(y - move_y) > mTouchSlop && Math.abs(x - move_x) < mTouchSlop * 2) {
                    //允许让父布局处理触摸事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    //不允许父类处理触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
