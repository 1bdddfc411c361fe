/*
 * Inflates a three-button menu into this RelativeLayout, fans the buttons out to the left with
 * translation animations, then slides them back. The constructor fills viewList in the order
 * viewBtn3, viewBtn2, viewBtn1, and both animation methods rely on that order: the button at index
 * i moves by i times spaceNumber pixels, so index 0 never moves. startAnim also gives the buttons
 * end-shaped or middle backgrounds, and closeAnim removes them once each slide-back ends. Clicks
 * only show a toast naming the button.
 */
package com.obravik.lc_library.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obravik.lc_library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拉动的浮动菜单
 */
public class FloatPullDownView extends RelativeLayout implements View.OnClickListener {

    private List<View> viewList = new ArrayList<>();
    /**
     * Pixels between neighbouring buttons when fanned out, since translationX is measured in
     * pixels.
     */
    private int spaceNumber = 130;//间距
    private Context mContext;

    public FloatPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // inflate returns this view when it is given as the root, so view.findViewById searches
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pulldown1, this);
        TextView textViewFour = (TextView) view.findViewById(R.id.viewBtn3);
        TextView textViewFive = (TextView) view.findViewById(R.id.viewBtn2);
        TextView textViewSix = (TextView) view.findViewById(R.id.viewBtn1);

        textViewFour.setOnClickListener(this);
        textViewFive.setOnClickListener(this);
        textViewSix.setOnClickListener(this);

        viewList.add(textViewFour);
        viewList.add(textViewFive);
        viewList.add(textViewSix);
    }

    public void startAnim() {
        for (int i = 0; i < viewList.size(); i++) {
            // 0 右 中间 左
            if (i == 0) {
                // With three buttons, index 0 (viewBtn3) gets the right background, index 2
                // (viewBtn1) the left, and viewBtn2 the center.
                viewList.get(i).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.zy_view_right_bg));
            } else if (i == viewList.size() - 1) {
                viewList.get(i).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.zy_view_left_bg));
            } else {
                viewList.get(i).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.zy_view_center_bg));
            }

            // E.g. index 2 ends at -260 px, index 1 at -130, and index 0 stays at 0; all share the
            // 100 ms delay and 300 ms duration, so they move together.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewList.get(i), "translationX",
                    0, -i * spaceNumber);
            objectAnimator.setDuration(300);
            objectAnimator.setStartDelay(100);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
        }
    }

    public void closeAnim() {
        for (int i = 0; i < viewList.size(); i++) {
            // Each animation starts from the fanned-out offset, not the current translation, so
            // calling this before startAnim makes the buttons jump left first.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewList.get(i), "translationX",
                    -i * spaceNumber, 0);
            objectAnimator.setDuration(300);
            objectAnimator.setStartDelay(100);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
            // The anonymous listener needs a final copy of i to capture.
            int finalI = i;
            objectAnimator
                    .addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Backgrounds are cleared only after the slide-back completes, so they
                            // stay visible while moving.
                            viewList.get(finalI).setBackground(null);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBtn3) {
            Toast.makeText(mContext, "点击了按钮3", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.viewBtn2) {
            Toast.makeText(mContext, "点击了按钮2", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.viewBtn1) {
            Toast.makeText(mContext, "点击了按钮1", Toast.LENGTH_SHORT).show();
        }

    }
}
