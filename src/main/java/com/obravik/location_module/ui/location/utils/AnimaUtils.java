/*
 * Plays one slide-in and one slide-out animation, loaded from the module's bottom-in and
 * bottom-out anim resources, through a single lazily created instance. The instance initializer
 * loads both animations from the application context when getInstance first builds the object.
 * Every caller shares those two Animation objects, and slide-out hides the view once the animation
 * ends.
 */
package com.obravik.location_module.ui.location.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.Utils;
import com.obravik.location_module.R;

public class AnimaUtils {

    private Animation inAnimation;
    private Animation outAnimation;
    private static volatile AnimaUtils instance = null;

    {
        inAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.location_bottom_in);
        outAnimation = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.location_bottom_out);
    }

    public static AnimaUtils getInstance() {
        if (null == instance) {
            instance = new AnimaUtils();
        }
        return instance;
    }

    public void animateMoveIn(View mLayout) {
        if (inAnimation != null) {
            mLayout.startAnimation(inAnimation);
        }
    }

    public void animateMoveOut(View mLayout) {
        if (outAnimation != null) {
            // Each call replaces the listener on the one shared outAnimation, so only the view
            // from the latest call is hidden when it ends.
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLayout.setVisibility(View.GONE);
                    // Clearing the listener after hiding keeps the shared animation from holding
                    // on to this view.
                    outAnimation.setAnimationListener(null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mLayout.startAnimation(outAnimation);
        }
    }
}
