/*
 * Shows three selectable options and marks the chosen one with the home_pic_select image. The
 * choice is stored as "1", "2" or "3" under the "savePicTag" preference and defaults to "2".
 * Clicks on the option rows write the new value and redraw the marks. The view callbacks from
 * IPictureContract are left empty.
 */
package com.obravik.home_module.ui.pictures.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.presenter.IPictureContract;
import com.obravik.home_module.ui.pictures.presenter.PicturePresenter;

public class PictureSetFragment extends BaseFragment<IPictureContract.Presenter> implements IPictureContract.View {

    /**
     * img1 to img3 carry the marks for the values "1" to "3"; these and the rows below are
     * assigned in initView and stay null before it runs.
     */
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView imgDeal;
    LinearLayout linApp;
    LinearLayout linAppLocal;
    LinearLayout linLocal;
    LinearLayout linDeal;
    LinearLayout linDealSet;


    /**
     * Resets all three images to white, then marks the one matching the stored value, so exactly
     * one is marked for "1", "2" or "3" and none for any other value; an unset preference counts
     * as "2".
     */
    private void showImg() {
        img1.setImageResource(R.color.white);
        img2.setImageResource(R.color.white);
        img3.setImageResource(R.color.white);
        if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
            img1.setImageResource(R.mipmap.home_pic_select);
        }
        if (StringUtils.equals("2", SPUtils.getInstance().getString("savePicTag", "2"))) {
            img2.setImageResource(R.mipmap.home_pic_select);
        }
        if (StringUtils.equals("3", SPUtils.getInstance().getString("savePicTag", "2"))) {
            img3.setImageResource(R.mipmap.home_pic_select);
        }
    }

    @Override
    public void showResult(Object o) {
    }

    @Override
    public IPictureContract.Presenter initPresenter() {
        return new PicturePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.home_ac_picture_set;
    }

    @Override
    public void showResult(Object o, String userId) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        imgDeal = findViewById(R.id.img_deal);
        linApp = findViewById(R.id.lin_app);
        linAppLocal = findViewById(R.id.lin_app_local);
        linLocal = findViewById(R.id.lin_local);
        linDeal = findViewById(R.id.lin_deal);
        linDealSet = findViewById(R.id.lin_deal_set);

        // The rows share onViewClicked, which tells them apart by view id.
        linApp.setOnClickListener(this::onViewClicked);
        linAppLocal.setOnClickListener(this::onViewClicked);
        linLocal.setOnClickListener(this::onViewClicked);
        linDeal.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        // Draws the current choice once initView has bound the views; linDealSet is hidden every
        // time.
        showImg();
        linDealSet.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isStart() {
    }

    /**
     * Each handled row stores its value and redraws at once, so the mark follows the click without
     * reloading; tapping lin_local, for example, stores "3" and moves the mark to img3.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_app) {
            SPUtils.getInstance().put("savePicTag", "1");
            showImg();
        } else if (id == R.id.lin_app_local) {
            SPUtils.getInstance().put("savePicTag", "2");
            showImg();
        } else if (id == R.id.lin_local) {
            SPUtils.getInstance().put("savePicTag", "3");
            showImg();
        }
    }

    @Override
    public void showError(String msg) {
    }

}
