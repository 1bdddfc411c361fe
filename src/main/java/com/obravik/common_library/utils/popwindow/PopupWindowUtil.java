/*
 * Computes screen coordinates for a popup placed beside an anchor view, opening it upward when the
 * space below the anchor is smaller than the popup's height. Both methods measure the popup at its
 * natural size and return an int[2] holding x and y. calculatePopWindow also chooses left or right
 * of the anchor, while calculatePopWindowPos always sets the popup's right edge at the screen's
 * right edge.
 */
package com.obravik.common_library.utils.popwindow;

import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

public class PopupWindowUtil {


    /**
     * @param anchor 锚点控件
     * @param popView 弹窗布局
     * @return int[]位置
     */
    public static int[] calculatePopWindow(View anchor, View popView) {
        int[] location = new int[2];
        int[] windowPos = new int[2];
        //1.获得当前控件的用户可触摸的（左上角）的x,y坐标
        anchor.getLocationOnScreen(location);
        // 2.获得当前控件的高度
        int anchorHeight = anchor.getHeight();
        int anchorWidth = anchor.getWidth();
        int anchorTop = anchor.getPaddingTop();
        int anchorLeft = anchor.getPaddingLeft();
        /**
         * 当点击控件时，弹窗的显示逻辑如下，做一些位置的预判断：
         1、首先我获得了当前控件左上角的x,y坐标已经控件的高度。
         2、获得整个屏幕的高度。最后面减去弹窗布局的高度，就知道剩下的高度（剩余高度）
         3、获得弹窗布局的宽度
         4、如果剩余高度<弹窗布局高度的话，证明底下的空间不够放置弹窗布局，弹窗向上显示。
         5、如果其它情况，就放置在控件顶部对齐的位置。
         6、再做右边空间与弹窗宽度的计算，如果右边剩余的宽度大于弹窗布局的宽度，向右边弹窗，否则向左边弹窗。
         */
        //-1.获得屏幕的高度
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        // 测量弹窗布局的宽高
        popView.measure(0, 0);


        int popViewHeight = popView.getMeasuredHeight();
        int popViewWidth = popView.getMeasuredWidth();
        //如果剩余高度 < 弹窗布局高度的话
        if ((screenHeight - location[1] - anchorHeight) < popViewHeight) {
            windowPos[0] = screenWidth - popViewWidth;  //左边x坐标位置
            windowPos[1] = location[1] - popViewHeight + anchorHeight -anchorTop;  //底端y坐标位置
        } else {
            windowPos[0] = screenWidth - popViewWidth;  //左边x坐标位置
            // anchorHeight cancels out, so y is the anchor's top plus its top padding.
            windowPos[1] = location[1] + anchorHeight -anchorHeight + anchorTop; //右上角y坐标位置
        }

        //6、如果右边剩余的宽度大于弹窗布局的宽度，向右边弹窗，否则向左边弹窗。
        // 这个要放在对windowPos[0]赋值逻辑的最后面
        if (screenWidth - location[0] - anchorWidth > popViewWidth) {
            //水平向右
            windowPos[0] = location[0] + anchorWidth + anchorLeft;  //右边x坐标位置
        } else {
            //水平向左
            windowPos[0] = location[0] - popViewWidth - anchorLeft;  //左边x坐标位置
        }
        return windowPos;
    }
    /**@param anchor 锚点控件
     * @param popView 弹窗布局
     * @return int[]位置
     */
    public static int[] calculatePopWindowPos(View anchor, View popView) {
        int[] location = new int[2];
        int[] windowPos = new int[2];
        //1.获得当前控件的用户可触摸的（左上角）的x,y坐标
        anchor.getLocationOnScreen(location);
        // 2.获得当前控件的高度
        int anchorHeight = anchor.getHeight();
        int anchorTop = anchor.getPaddingTop();
        /**
         * 当点击控件时，弹窗的显示逻辑如下，做一些位置的预判断：
         1、首先我获得了当前控件左上角的x,y坐标已经控件的高度。
         2、获得整个屏幕的高度。最后面减去弹窗布局的高度，就知道剩下的高度（剩余高度）
         3、获得弹窗布局的宽度
         4、如果剩余高度<弹窗布局高度的话，证明底下的空间不够放置弹窗布局，弹窗向上显示。
         5、如果其它情况，就放置在控件顶部对齐的位置。
         */
        //-1.获得屏幕的高度
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        // 测量弹窗布局的宽高
        popView.measure(0, 0);


        int popViewHeight = popView.getMeasuredHeight();
        int popViewWidth = popView.getMeasuredWidth();
        //如果剩余高度 < 弹窗布局高度的话
        if ((screenHeight - location[1] - anchorHeight) < popViewHeight) {
            // No left-or-right check follows, so the popup's right edge meets the screen's right
            // edge; for example, x = 1080 - 300 = 780.
            windowPos[0] = screenWidth - popViewWidth;  //左边x坐标位置
            windowPos[1] = location[1] - popViewHeight + anchorHeight- anchorTop;  //底端y坐标位置
        } else {
            windowPos[0] = screenWidth - popViewWidth;  //左边x坐标位置
            // As in calculatePopWindow, anchorHeight cancels out and y is the anchor's top plus
            // its top padding.
            windowPos[1] = location[1] + anchorHeight -anchorHeight + anchorTop; //右上角y坐标位置
        }

        return windowPos;
    }
}
