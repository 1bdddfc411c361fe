/*
 * Serves a fixed, caller-supplied list of Fragments to ViewPager2, one page per list entry, in
 * list order.
 */
package com.obravik.message_module.ui.daily.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器，页面就是传入的 Fragment 列表
 */
public class FragmentPager2Adapter extends FragmentStateAdapter {

    /**
     * Kept by reference, not copied, so later changes to the caller's list change the pages once
     * the adapter is notified.
     */
    private final List<Fragment> fragments;

    public FragmentPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position comes from ViewPager2 and stays below getItemCount, so the index is always
        // within the list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so createFragment is never called on it.
        return fragments == null ? 0 : fragments.size();
    }
}
