/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself, which
 * isViewFromObject compares by identity.
 */
package com.obravik.common_library.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页：每页一个View
 */
public class GuideDialogAdapter extends PagerAdapter {

    private final List<View> views;

    public GuideDialogAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The view is added without checking its parent, so a list view must not already be in a
        // parent when its page is created, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only removed, not destroyed, so the same view can be added again when its
        // page returns.
        container.removeView((View) object);
    }
}
