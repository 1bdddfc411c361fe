/*
 * Settings screen, opened by ARouter path, that stores picture preferences in SPUtils: the save
 * location under "savePicTag" and the watermark choice under "watermarkPicTag", each "1" to "3"
 * with default "2", plus one boolean toggle. The toggle is stored under "picDeal" when the
 * injected cameraTag is true and under "qualityDeal" otherwise. Every click first writes the
 * preference and then re-reads it through the matching show method, so the icons always match what
 * is stored. The result and error callbacks are empty because the screen makes no requests.
 */
package com.obravik.home_module.ui.pictures.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.home_module.R;

@Route(path = "/home/PictureSetActivity")
public class PictureSetActivity extends BaseActivity {

    ImageView img1, img2, img3, imgDeal, watermarkImg1, watermarkImg2, watermarkImg3;
    LinearLayout linDeal, linApp, linAppLocal, linLocal, linDealSet;

    /**
     * Filled by ARouter.inject from the route extras and chooses which key the toggle reads and
     * writes; the field initializer false applies until inject runs.
     */
    @Autowired(name = "cameraTag")
    boolean cameraTag = false;
    /**
     * Cached copies of the stored toggles, refreshed from SPUtils each time showImgs runs.
     */
    private boolean dealTag = false;
    private boolean qualityDealTag = false;

    private String saveTag = "1";

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object value) {

    }

    @Override
    public void showResult(Object value, String interfaceTag) {

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_picture_set;
    }

    @Override
    public void initEventAndData() {
        // Inject must come before showImgs, which branches on cameraTag; otherwise the toggle
        // would always use the "qualityDeal" key.
        ARouter.getInstance().inject(this);
        initViews();
        showImg();
        showImgs();
        viewWatermark();
        // The processing-toggle row is made visible every time, whatever cameraTag is.
        linDealSet.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        imgDeal = findViewById(R.id.img_deal);
        linApp = findViewById(R.id.lin_app);
        linAppLocal = findViewById(R.id.lin_app_local);
        linLocal = findViewById(R.id.lin_local);
        linDeal = findViewById(R.id.lin_deal);
        linDealSet = findViewById(R.id.lin_deal_set);
        watermarkImg1 = findViewById(R.id.watermark_img1);
        watermarkImg2 = findViewById(R.id.watermark_img2);
        watermarkImg3 = findViewById(R.id.watermark_img3);
        linApp.setOnClickListener(this::onViewClicked);
        linAppLocal.setOnClickListener(this::onViewClicked);
        linLocal.setOnClickListener(this::onViewClicked);
        linDeal.setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_watermark_select1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_watermark_select2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_watermark_select3).setOnClickListener(this::onViewClicked);
    }

    // Marks the selected save location ("savePicTag": 1, 2 or 3)
    private void showImg() {
        // All three are cleared first so only the stored choice shows a mark; a stored "3" marks
        // only img3, and a value outside "1" to "3" leaves all three blank.
        img1.setImageResource(R.color.white);
        img2.setImageResource(R.color.white);
        img3.setImageResource(R.color.white);
        if(StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
            img1.setImageResource(R.mipmap.home_pic_select);
        }
        if(StringUtils.equals("2", SPUtils.getInstance().getString("savePicTag", "2"))) {
            img2.setImageResource(R.mipmap.home_pic_select);
        }
        if(StringUtils.equals("3", SPUtils.getInstance().getString("savePicTag", "2"))) {
            img3.setImageResource(R.mipmap.home_pic_select);
        }
    }

    /**
     * Reads only the key that matches cameraTag and shows the checked or unchecked icon; a key
     * never written reads as false.
     */
    private void showImgs() {
        if (cameraTag) {
            dealTag = SPUtils.getInstance().getBoolean("picDeal", false);
            if (dealTag) {
                imgDeal.setImageResource(R.mipmap.icon_cb_oil_check);
            } else {
                imgDeal.setImageResource(R.mipmap.icon_cb_oil_uncheck);
            }
        } else {
            qualityDealTag = SPUtils.getInstance().getBoolean("qualityDeal", false);
            if (qualityDealTag) {
                imgDeal.setImageResource(R.mipmap.icon_cb_oil_check);
            } else {
                imgDeal.setImageResource(R.mipmap.icon_cb_oil_uncheck);
            }
        }
    }

    private void viewWatermark() {
        // Every mark is reset to grey before one is turned green, so a stored value outside "1" to
        // "3" leaves all three grey.
        watermarkImg1.setImageResource(R.mipmap.icon_check_grey);
        watermarkImg2.setImageResource(R.mipmap.icon_check_grey);
        watermarkImg3.setImageResource(R.mipmap.icon_check_grey);
        if(StringUtils.equals("1", SPUtils.getInstance().getString("watermarkPicTag", "2"))) {
            watermarkImg1.setImageResource(R.mipmap.icon_check_green);
        }
        else if(StringUtils.equals("2", SPUtils.getInstance().getString("watermarkPicTag", "2"))) {
            watermarkImg2.setImageResource(R.mipmap.icon_check_green);
        }
        else if(StringUtils.equals("3", SPUtils.getInstance().getString("watermarkPicTag", "2"))) {
            watermarkImg3.setImageResource(R.mipmap.icon_check_green);
        }
    }

    /**
     * Dispatches on view id: watermark rows write "watermarkPicTag", the three location rows write
     * "savePicTag" as "1", "2" or "3", and the toggle row flips the active boolean.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_watermark_select1) {
            SPUtils.getInstance().put("watermarkPicTag", "1");
            viewWatermark();
        } else if (id == R.id.lin_watermark_select2) {
            SPUtils.getInstance().put("watermarkPicTag", "2");
            viewWatermark();
        } else if (id == R.id.lin_watermark_select3) {
            SPUtils.getInstance().put("watermarkPicTag", "3");
            viewWatermark();
        } else if (id == R.id.lin_app) {
            SPUtils.getInstance().put("savePicTag", "1");
            showImg();
        } else if (id == R.id.lin_app_local) {
            SPUtils.getInstance().put("savePicTag", "2");
            showImg();
        } else if (id == R.id.lin_local) {
            SPUtils.getInstance().put("savePicTag", "3");
            showImg();
        } else if (id == R.id.lin_deal) {
            // Stores the opposite of the cached flag, so with cameraTag true and picDeal false a
            // click stores true.
            if (cameraTag) {
                if (dealTag) {
                    SPUtils.getInstance().put("picDeal", false);
                } else {
                    SPUtils.getInstance().put("picDeal", true);
                }
            } else {
                if (qualityDealTag) {
                    SPUtils.getInstance().put("qualityDeal", false);
                } else {
                    SPUtils.getInstance().put("qualityDeal", true);
                }
            }
            // showImgs reloads the active flag from SPUtils, so the icon and the cached value
            // follow what was just stored.
            dealTag = !dealTag;
            showImgs();
        }
    }
}
