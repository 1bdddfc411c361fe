/*
 * Shows image addresses, given as strings, in a swipeable full-width photo pager, with an optional
 * detail panel for an EventGongBean. The constructor stores the inputs and swaps a null or empty
 * list for a new empty one, so later size checks never see null. onCreate binds the views, fills
 * the detail panel and then builds the ViewPager. The left and right buttons step one page at a
 * time and stop at the ends. A page-selected listener keeps the position label, such as 3/5, in
 * step with the pager.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.cityPatrol.EventGongBean;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import decor.DecorViewHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class PatroMapPhotoPreviewDialog extends Dialog {
    private List<String> list;
    private Context context;
    private boolean showDetail;
    private EventGongBean eventGongBean;

    public PatroMapPhotoPreviewDialog(Context context, List<String> list,
                                      boolean showDetail, EventGongBean eventGongBean) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.list = ObjectUtils.isEmpty(list) ? new ArrayList<>() : list;
        this.showDetail = showDetail;
        this.eventGongBean = eventGongBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_patro_map_photo_preview);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // Full width with wrap height, and zero decor padding so the pager can reach both edges.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        initViews();
        // When showDetail is true, eventGongBean must be non-null because its fields are read
        // directly. An empty event name, submitter or address shows as blank text, and the
        // creation date is shown as given.
        linDetail.setVisibility(showDetail ? View.VISIBLE : View.GONE);
        if (showDetail) {
            type.setText(StringUtils.isEmpty(eventGongBean.getEventName()) ? "" : eventGongBean.getEventName());
            time.setText(eventGongBean.getCreateDate());
            name.setText(StringUtils.isEmpty(eventGongBean.getPersonSubmit()) ? "" : eventGongBean.getPersonSubmit());
            address.setText(StringUtils.isEmpty(eventGongBean.getPositionAddress()) ? "" : eventGongBean.getPositionAddress());
        }
        initViewPager();
    }

    /**
     * View references that initViews fills before the rest of onCreate reads them.
     */
    ViewPager viewPager;
    TextView tvPage;
    LinearLayout linDetail;
    TextView type;
    TextView time;
    TextView name;
    TextView address;

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        tvPage = findViewById(R.id.tv_page);

        linDetail = findViewById(R.id.lin_detail);
        type = findViewById(R.id.type);
        time = findViewById(R.id.time);
        name = findViewById(R.id.name);
        address = findViewById(R.id.address);

        // 监听关闭
        findViewById(R.id.rel_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.lin_left).setOnClickListener(view -> onLeft());
        findViewById(R.id.lin_right).setOnClickListener(view -> onRight());
    }

    public void onCancel() {
        this.dismiss();
    }

    public void onLeft() {
        // At the first page this does nothing, so the index never drops below 0.
        if (viewPager.getCurrentItem() == 0) {
            return;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    public void onRight() {
        // At the last page, index size - 1, this does nothing.
        if (viewPager.getCurrentItem() == list.size() - 1) {
            return;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    private void changePage() {
        // With no photos the label reads 0/0 instead of a 1-based position.
        if (list.size() == 0) {
            tvPage.setText("0/0");
            return;
        }
        // The pager index is 0-based, so index 2 of 5 photos shows 3/5.
        tvPage.setText(viewPager.getCurrentItem() + 1 + "/" + list.size());
    }

    private void initViewPager() {
        // The off-screen limit equals the number of photos, so once a page is created it stays
        // held and swiping back does not reload its image.
        viewPager.setOffscreenPageLimit(list.size());
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(context);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                changePage();
            }
        });
        // The listener fires only when the page changes, so the label for the starting page is set
        // here.
        changePage();
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private Context context;

        public MyViewPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imgView = new ImageView(context);
            // The memory cache is skipped while disk caching stays automatic. The same rounded
            // background shows while loading and on failure.
            RequestOptions options = new RequestOptions().skipMemoryCache(true)
                    .placeholder(R.drawable.common_bg_edd1d2_radius_10)
                    .error(R.drawable.common_bg_edd1d2_radius_10)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Images are centre-cropped to fill the view, then given corners with a radius of 10
            // pixels.
            options.transform(new MultiTransformation<>(new CenterCrop(),
                    new RoundedCorners(10)));
            Glide.with(context).load(list.get(position)).apply(options).into(imgView);
            container.addView(imgView);
            return imgView;
        }
    }
}
