/*
 * Pager that previews local image files: the intent supplies a list of file paths and a start
 * index, and each page loads its file as a bitmap. A counter shows the current page as one-based
 * index over the total and is refreshed on each page selection; a missing or empty list closes the
 * activity at once.
 */
package com.lorsalia.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseActivity;
import com.lorsalia.sdk.util.QYSBitmapUtils;
import com.lorsalia.sdk.util.StatusUtil;

import java.util.ArrayList;

public class QYSPhotoPreviewActivity extends BaseActivity {
    /**
     * Intent extra keys: a string ArrayList of image file paths and the int index of the first
     * page, which defaults to 0.
     */
    public static final String EXTRAS_IMAGES = "images";
    public static final String EXTRAS_POSITIN = "position";

    private ArrayList<String> mImagesPath;
    private ViewPager mViewPage;
    private PhotoPageAdapter mAdapter;
    private TextView mTvCurPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qys_activity_photo_preview);
        // Gives the status bar and action bar the same preview color, then sets the title to white
        // and swaps the back icon's image.
        StatusUtil.setStatusBarLightMode(this, getResources().getColor(R.color.qys_seal_preview));
        initActionBar();
        mActionBar.setBackgroundColor(getResources().getColor(R.color.qys_seal_preview));
        mTitleTv.setTextColor(getResources().getColor(android.R.color.white));
        ((ImageView) findViewById(R.id.qiyuesuo_default_action_back)).setImageResource(R.drawable.pic_white_blue_seal_sdk);
        mViewPage = (ViewPager) findViewById(R.id.viewpage);
        mTvCurPosition = (TextView) findViewById(R.id.tv_position);
        initData();
    }

    private void initData() {
        mImagesPath = getIntent().getStringArrayListExtra(EXTRAS_IMAGES);
        int position = getIntent().getIntExtra(EXTRAS_POSITIN, 0);
        if (null == mImagesPath || mImagesPath.isEmpty()) {
            finish();
            return;
        }

        mAdapter = new PhotoPageAdapter();
        mViewPage.setAdapter(mAdapter);
        mViewPage.setCurrentItem(position);
        // The counter is one-based: start index 0 with three paths reads 1/3.
        mTvCurPosition.setText((position + 1) + "/" + mImagesPath.size());
        mViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // Fires on each page switch, so swiping to index 2 of 3 shows 3/3.
                mTvCurPosition.setText(index + 1 + "/" + mImagesPath.size());
            }
        });
    }

    /**
     * Adapter backed directly by mImagesPath; each page is a fresh ImageView created on demand and
     * removed when the pager discards it.
     */
    public class PhotoPageAdapter extends PagerAdapter {

        private PhotoPageAdapter() {
        }

        @Override
        public int getCount() {
            return mImagesPath.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Loads the bitmap through QYSBitmapUtils.getSmallBitmap with 1080 and 1540 as its
            // size arguments; CENTER_INSIDE fits it in the page without cropping.
            iv.setImageBitmap(QYSBitmapUtils.getSmallBitmap(mImagesPath.get(position), 1080, 1540));
            parent.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
