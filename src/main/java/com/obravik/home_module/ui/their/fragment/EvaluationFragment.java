/*
 * Hosts the evaluation center task web page inside a fragment. Its toolbar has a right-hand "统计"
 * entry that opens a statistics screen through ARouter. onViewCreated binds the views and creates
 * a HybridHelper for the task page URL. The page loads only the first time onHiddenChanged reports
 * the fragment as shown, and isLoadView records that this has happened. onDestroyView releases the
 * helper. The presenter callbacks are left empty.
 */
package com.obravik.home_module.ui.their.fragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridHelper;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.presenter.ITheirContract;
import com.obravik.home_module.ui.their.presenter.TheirPresenter;

import androidx.core.content.ContextCompat;

/**
 * 考核中心任务网页
 */
public class EvaluationFragment extends BaseFragment<ITheirContract.Presenter>
        implements ITheirContract.View {
    private static final String TAG = "EvaluationFragment";

    /**
     * These view fields are assigned in initViews, which runs from onViewCreated; any use before
     * that sees null.
     */
    WebView webView;
    AutoToolbar autoToolbar;
    TextView rightTextView;
    LinearLayout rightLinearLayout;
    ProgressBar webViewProgressBar;
    RelativeLayout webViewLayout;
    LinearLayout errorLayout;

    private HybridHelper hybridHelper;
    /**
     * Set on first display, so a later hide and show does not reload the page.
     */
    private boolean isLoadView = false;

    private void initViews() {
        webView = findViewById(R.id.commonWebview);
        autoToolbar = findViewById(R.id.autoToolbar);
        rightLinearLayout = findViewById(R.id.rightLinearLayout);
        rightTextView = findViewById(R.id.rightTextView);
        webViewProgressBar = findViewById(R.id.webViewProgressBar);
        webViewLayout = findViewById(R.id.webViewLayout);
        errorLayout = findViewById(R.id.errorLayout);
    }


    public static EvaluationFragment newInstance() {
        EvaluationFragment fragment = new EvaluationFragment();
        // Attaches an empty argument bundle, so getArguments() is non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public EvaluationFragment() {

    }

    @Override
    public ITheirContract.Presenter initPresenter() {
        // Builds the presenter with the host activity, which is null if the fragment is not
        // attached yet.
        return new TheirPresenter(getActivity());
    }

    @Override
    public int bindLayout() {
        return R.layout.common_fragment_web_base;
    }

    @Override
    public void initView(Bundle view, View rootView) {
        autoToolbar.setVisibility(View.VISIBLE);
        rightLinearLayout.setVisibility(View.VISIBLE);
        rightTextView.setText("统计");
        //图标
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.common_ic_statistics);
        // setCompoundDrawables draws the icon using its own bounds, so without these bounds the
        // icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Gap of 17 pixels between the icon and the text.
        rightTextView.setCompoundDrawablePadding(17);
        rightTextView.setCompoundDrawables(drawable, null, null, null);
        //下划线
        Paint paint = rightTextView.getPaint();
        // setFlags replaces every paint flag with just the underline, so anti-aliasing is turned
        // back on on the next line.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);

        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The route string must match a route registered with ARouter, otherwise
                // navigation finds no target.
                ARouter.getInstance().build("/home/evaluationStatisticsActivity").navigation(requireActivity());
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showResult(Object obj) {
    }

    @Override
    public void showResult(Object obj, String code) {

    }

    @Override
    public void showError(String msg) {
    }

    public void getListData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The page address is the public base URL plus the task route fragment.
        String url = UrlPath.getInstance().getPublicUrl("/h5/exaCenter/#/task");
        // The helper is built here, but loading waits until onHiddenChanged calls initWebView.
        hybridHelper = new HybridHelper(this, webView, null, null, autoToolbar, webViewLayout, errorLayout, webViewProgressBar, url, "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible and the page has not been loaded yet.
        if (!hidden && !isLoadView) {
            isLoadView = true;
            // 首次显示时才加载网页
            hybridHelper.initWebView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper exists only if onViewCreated ran, hence the null check before releasing it.
        if (hybridHelper != null) {
            hybridHelper.onDestroy();
        }
    }
}
