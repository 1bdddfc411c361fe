/*
 * Inflates view_pulldown into this RelativeLayout and slides its buttons left by index times
 * spaceNumber pixels, then back, without ever changing their backgrounds. viewList holds viewBtn3,
 * viewBtn2, viewBtn1 in that order. Both animation loops start at index 1, so viewBtn3 stays put.
 * Clicks only show a toast naming the button.
 */
package com.obravik.lc_library.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obravik.lc_library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拉动的浮动菜单
 */
public class FloatPullDownViewJava extends RelativeLayout implements View.OnClickListener {

    private List<View> viewList = new ArrayList<>();
    /**
     * Pixel step between neighbouring buttons.
     */
    private int spaceNumber = 130;//间距
    private Context mContext;


    public FloatPullDownViewJava(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is attached to this view, so this view's findViewById finds the buttons.
        LayoutInflater.from(context).inflate(R.layout.view_pulldown, this);
        TextView textViewFour = (TextView) findViewById(R.id.viewBtn3);
        TextView textViewFive = (TextView) findViewById(R.id.viewBtn2);
        TextView textViewSix = (TextView) findViewById(R.id.viewBtn1);

        textViewFour.setOnClickListener(this);
        textViewFive.setOnClickListener(this);
        textViewSix.setOnClickListener(this);

        viewList.add(textViewFour);
        viewList.add(textViewFive);
        viewList.add(textViewSix);
    }

    public void startAnim() {
        // Starting at 1 skips viewBtn3, whose offset would be 0 anyway; viewBtn2 ends at -130 px
        // and viewBtn1 at -260.
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewList.get(i), "translationX",
                    0, -i * spaceNumber);
            objectAnimator.setDuration(300);
            objectAnimator.setStartDelay(100);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
        }
    }

    public void closeAnim() {
        // Like startAnim, this skips index 0, and it always starts from the fanned-out offset
        // rather than the current translation.
        for (int i = 1; i < viewList.size(); i++) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewList.get(i), "translationX",
                    -i * spaceNumber, 0);
            objectAnimator.setDuration(300);
            objectAnimator.setStartDelay(100);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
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
