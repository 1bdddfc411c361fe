/*
 * Pages a fixed list of fragments through a ViewPager. Each fragment is added to the
 * FragmentManager the first time it is shown, and its root view is placed directly into the pager.
 * Leaving a page only detaches the view, so the fragment stays added. The constructor binds the
 * adapter to the pager and a private page-change listener. On selection, that listener pauses the
 * previously current fragment, resumes the newly selected one if it has been added, records the
 * index, and then forwards scroll and selection events to an optional OnExtraPageChangeListener.
 */
package com.obravik.lc_library.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class SaveStatePagerWithTitleAdapter extends PagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment>  fragments;
    private List<String>    titles;

    /**
     * Index of the page last reported as selected. It starts at 0, so the first onPageSelected
     * pauses the fragment at position 0.
     */
    private int currentPageIndex = 0;

    private ViewPager                   viewPager;
    private OnExtraPageChangeListener   onExtraPageChangeListener;

    public SaveStatePagerWithTitleAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        // The pager is bound during construction, so fragments and titles must already hold their
        // pages at this point.
        this.viewPager.setAdapter(this);
        this.viewPager.addOnPageChangeListener(this.mOnPageChangeListener);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves the container. The fragment stays added, so instantiateItem later
        // reuses it without a new transaction.
        container.removeView(this.fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public OnExtraPageChangeListener getOnExtraPageChangeListener() {
        return onExtraPageChangeListener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed in parallel with fragments. A shorter list throws
        // IndexOutOfBoundsException for positions past its end.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //如果fragment还没有added
        Fragment fragment = fragments.get(position);
        if(!fragment.isAdded()){
            //手动add到fragmentManager
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            // The tag is the fragment's simple class name, so two fragments of the same class
            // share a tag.
            transaction.add(fragment, fragment.getClass().getSimpleName());
            transaction.commit();
            // The add runs synchronously here, so the fragment's view exists before getView() is
            // read below.
            this.fragmentManager.executePendingTransactions();
        }
        // A view that already has a parent is not added again; addView on a child with a parent
        // throws IllegalStateException.
        if(fragment.getView().getParent()==null){
            //把fragment对应的view添加到container
            container.addView(fragment.getView());
        }
        // The view itself serves as the page key, which isViewFromObject compares by identity.
        return fragment.getView();
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A class with empty default bodies, so a caller overrides only the callbacks it needs.
     */
    public static class OnExtraPageChangeListener{
        public void onExtraPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
        public void onExtraPageSelected(int position){}
        public void onExtraPageScrollStateChanged(int state) {}
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            if(onExtraPageChangeListener!=null){
                onExtraPageChangeListener.onExtraPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if(onExtraPageChangeListener!=null){
                onExtraPageChangeListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            //暂停之前的页面
            fragments.get(currentPageIndex).onPause();

            // Moving from page 0 to page 2, for example, pauses fragment 0 and resumes fragment 2
            // only if fragment 2 is already added.
            if(fragments.get(position).isAdded()){
                fragments.get(position).onResume();
            }
            currentPageIndex = position;

            if(onExtraPageChangeListener!=null){
                onExtraPageChangeListener.onExtraPageSelected(position);
            }
        }
    };
}
