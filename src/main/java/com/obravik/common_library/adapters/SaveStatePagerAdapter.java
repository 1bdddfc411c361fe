/*
 * Supplies a fixed fragment list to a ViewPager in one of two ways, chosen per page in
 * instantiateItem. When the pager is part of the activity's view tree, the
 * FragmentStatePagerAdapter base handles adding, saving and restoring. Otherwise the adapter adds
 * the fragment without a container and puts its view into the pager itself. In that case
 * destroyItem keeps the fragment's saved state in savedStates by position for the next add.
 */
package com.obravik.common_library.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 保存页面状态的Fragment分页适配器：页面离开可见范围时保存状态后销毁，回来时按保存的状态重建。
 * 由保存的状态重建出的Fragment会替换列表中原来的那个，使列表始终是正在显示的Fragment。
 */
public class SaveStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final FragmentManager fm;
    /**
     * Saved state per page position, for pages outside the activity's views only; an entry is null
     * when the page was not added at the time it was removed.
     */
    private final SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();

    /**
     * @param viewPager 显示这些页面的ViewPager（调用方自己 setAdapter）
     */
    public SaveStatePagerAdapter(@NonNull FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        // Only the current page reaches the resumed state; the other live pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.fm = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found or
        // no wrapper remains.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // findViewById returns the first view with that id; if that view is not this container,
        // the pager is treated as outside the activity's views. A context chain without an
        // Activity falls through to the base path.
        if (context instanceof Activity && ((Activity) context).findViewById(container.getId()) != container) {
            // A pager in a dialog lies outside the activity's views, where the fragment manager
            // looks for containers: the page is added without one and its view put in the pager.
            Fragment page = fragments.get(position);
            // An already added fragment is reused as it is, so its state is restored only when it
            // is added afresh.
            if (!page.isAdded()) {
                Fragment.SavedState state = savedStates.get(position);
                if (state != null) {
                    page.setInitialSavedState(state);
                }
                fm.beginTransaction().add(page, null).commitNowAllowingStateLoss();
            }
            View view = page.getView();
            // Only a view without a parent is added, since a view already in the pager would make
            // addView throw.
            if (view != null && view.getParent() == null) {
                container.addView(view);
            }
            return page;
        }
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // After recreation the base may hand back a fragment the manager restored instead of the
        // list's instance; storing it keeps getItem and the list on the same object.
        if (fragments.get(position) != fragment) {
            fragments.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment page = (Fragment) object;
        // The id tells the two paths apart: fragments added by the base carry the container's id,
        // while those added without a container do not.
        if (page.getId() != container.getId()) {
            // State is captured before removal because saveFragmentInstanceState works on an added
            // fragment; an unadded page stores null, so it later starts fresh.
            savedStates.put(position, page.isAdded() ? fm.saveFragmentInstanceState(page) : null);
            if (page.getView() != null) {
                container.removeView(page.getView());
            }
            // Committed immediately so that the removal finishes before a later instantiateItem
            // for the same position adds the fragment again.
            fm.beginTransaction().remove(page).commitNowAllowingStateLoss();
            return;
        }
        super.destroyItem(container, position, object);
    }
}
