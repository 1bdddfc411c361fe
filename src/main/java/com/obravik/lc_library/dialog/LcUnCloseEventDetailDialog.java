/*
 * Detail dialog for one open event. It fills text fields from the bean and shows the event's
 * attachment photos in a swipeable pager with a page counter and left and right buttons. onCreate
 * finds the views, fills the texts and then builds the pager, because setValue and initViewPager
 * both use views from initViews. The photo URL list is the shared state: the adapter, the counter,
 * the button backgrounds and the page-stepping methods all read it. Tapping a photo or the cancel
 * area dismisses the dialog.
 */
package com.obravik.lc_library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obravik.common_library.utils.StrUtil;
import com.pelronix.base.widgets.ZLViewPager;
import com.obravik.lc_library.R;
import com.obravik.lc_library.utils.NavigationUtils;
import com.obravik.network_library.model.LcNotCloseEventListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

public class LcUnCloseEventDetailDialog extends Dialog {
    TextView tvEventType;
    TextView tvTime;
    TextView tvSubmitName;
    TextView tvAddress;
    TextView tvState;
    TextView tvNavigation;
    ZLViewPager viewPager;
    TextView tvPage;
    LinearLayout linLeft;
    LinearLayout linRight;

    private Context context;
    private LcNotCloseEventListBean bean;
    /**
     * Attachment URLs in bean order, filled once by initViewPager before the adapter is attached.
     */
    private List<String> listPhoto = new ArrayList<>();

    /**
     * Builds each page as a zoomable image view. Returning POSITION_NONE makes the pager rebuild
     * every page whenever the data set changes.
     */
    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return listPhoto.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            String url = listPhoto.get(position);
            SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(getContext());
            try {
                // Shows the loading image at once. Any exception from setting it is ignored, so
                // the page is still added.
                subsamplingScaleImageView.setImage(ImageSource.resource(R.mipmap.photo_loading));
            } catch (Exception e) {
            }
            // Only URLs starting with "http" are downloaded. Any other URL keeps the loading
            // image.
            if (url.startsWith("http")) {
                // Glide downloads the image into a file instead of decoding a bitmap, and the
                // scale view then reads that file by its path. Failures switch the page to the
                // error image. Returning false lets Glide carry on with its normal handling.
                Glide.with(getContext()).downloadOnly().load(url)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                if (resource != null && resource.exists()) {
                                    subsamplingScaleImageView.setImage(ImageSource.uri(resource.toString()));
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                subsamplingScaleImageView.setImage(ImageSource.resource(R.mipmap.photo_error));
                                return false;
                            }
                        })
                        .preload();
            }
            subsamplingScaleImageView.setOnClickListener(view -> dismiss());
            container.addView(subsamplingScaleImageView);
            return subsamplingScaleImageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public LcUnCloseEventDetailDialog(Context context,LcNotCloseEventListBean bean) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.bean = bean;
    }

    public void onCancel() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lc_un_close_event_detail);

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        initViews();
        setValue();
        initViewPager();

    }

    private void initViewPager() {
        // A null bean or an empty attachment list leaves the pager with zero pages.
        if (bean != null && !ObjectUtils.isEmpty(bean.getAttachmentVOList())) {
            for (LcNotCloseEventListBean.AttachmentVOListBean item : bean.getAttachmentVOList()) {
                listPhoto.add(item.getAttachmentUrl());
            }
        }
        viewPager.setAdapter(adapter);
        // Keeps every photo page alive, so pages that were already loaded are not rebuilt when
        // swiping back.
        viewPager.setOffscreenPageLimit(listPhoto.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changePage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called once here for the first page, because onPageSelected does not fire for the
        // starting item.
        changePage();
    }

    /**
     * Refreshes the button backgrounds and the counter. The counter is 1-based, for example item 0
     * of 3 photos gives "1/3", and an empty list gives "0/0".
     */
    private void changePage() {
        setIconBgStyle();
        if (listPhoto.size() == 0) {
            tvPage.setText("0/0");
        } else {
            tvPage.setText((viewPager.getCurrentItem() + 1) + "/" + listPhoto.size());
        }
    }

    private void initViews() {
        tvEventType = findViewById(R.id.tv_event_type);
        tvTime = findViewById(R.id.tv_time);
        tvSubmitName = findViewById(R.id.tv_submit_name);
        tvAddress = findViewById(R.id.tv_address);
        tvState = findViewById(R.id.tv_state);
        tvNavigation = findViewById(R.id.tv_navigation);
        viewPager = findViewById(R.id.view_pager);
        tvPage = findViewById(R.id.tv_page);
        linLeft = findViewById(R.id.lin_left);
        linRight = findViewById(R.id.lin_right);

        findViewById(R.id.rel_cancel).setOnClickListener(view -> onCancel());
        linLeft.setOnClickListener(view -> onLeft());
        linRight.setOnClickListener(view -> onRight());
    }

    private void setIconBgStyle() {
        Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_d7dadb);
        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.shape_circle_8a9399);
        // With zero or one photo, both buttons get the d7dadb shape. With more photos, any page
        // before the last gets the d7dadb shape on the left and the 8a9399 shape on the right. The
        // last page swaps them. For example, with 3 photos on item 1, 1 < 2 gives left d7dadb and
        // right 8a9399.
        if (listPhoto.size() == 0 || listPhoto.size() == 1) {
            linLeft.setBackground(drawable1);
            linRight.setBackground(drawable1);
        }
        //左右两侧按钮状态
        else {
            if (viewPager.getCurrentItem() < listPhoto.size() - 1) {
                linLeft.setBackground(drawable1);
                linRight.setBackground(drawable2);
            } else if (viewPager.getCurrentItem() == (listPhoto.size() - 1)) {
                linLeft.setBackground(drawable2);
                linRight.setBackground(drawable1);
            }
        }
    }

    private void setValue() {
        // With no bean, the text views keep whatever the layout gives them, and the navigation and
        // state views are left untouched.
        if (bean == null) {
            return;
        }
        tvEventType.setText(StrUtil.getDefaultValue(bean.getEventTypeChildName(), ""));
        tvTime.setText(StrUtil.getDefaultValue(bean.getSubmitTime(), ""));
        tvSubmitName.setText(StrUtil.getDefaultValue(bean.getPersonSubmit(), ""));
        tvAddress.setText(StrUtil.getDefaultValue(bean.getPositionAddress(), ""));

        // Navigation is offered only when latitude, longitude and address are all non-empty. The
        // click handler checks latitude and longitude again before parsing both as doubles.
        boolean canNavigation = bean != null && !StringUtils.isEmpty(bean.getPositionLat())
                && !StringUtils.isEmpty(bean.getPositionLon()) && !StringUtils.isEmpty(bean.getPositionAddress());
        tvNavigation.setVisibility(canNavigation ? View.VISIBLE : View.GONE);
        tvNavigation.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(bean.getPositionLat()) && !StringUtils.isEmpty(bean.getPositionLon())) {
                NavigationUtils.navigationMap(getContext(), Double.parseDouble(bean.getPositionLat()),
                        Double.parseDouble(bean.getPositionLon()), bean.getPositionAddress());
            }
        });

        // State codes "0" to "4" each get a fixed label and a visible badge. Any other value, null
        // included, hides the badge with empty text.
        if (StringUtils.equals("0", bean.getEventState())) {
            tvState.setText("草稿");
            tvState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("1", bean.getEventState())) {
            tvState.setText("待处理");
            tvState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("2", bean.getEventState())) {
            tvState.setText("政府支持");
            tvState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("3", bean.getEventState())) {
            tvState.setText("挂起归档");
            tvState.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals("4", bean.getEventState())) {
            tvState.setText("退回");
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setText("");
            tvState.setVisibility(View.GONE);
        }
    }

    /**
     * Moves back one page and stops at the first page.
     */
    public void onLeft() {
        if (viewPager.getCurrentItem() == 0) {
            return;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    /**
     * Moves forward one page and stops at index size - 1, the last page.
     */
    public void onRight() {
        if (viewPager.getCurrentItem() == listPhoto.size() - 1) {
            return;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
