/*
 * Operation index screen with two period views switched by radio buttons, four seven-day trend
 * charts switched by tab rows, a week-average toggle and a share action. initEventAndData builds
 * both fragment lists, and isStart adds each list to its container with index 0 showing. Later
 * clicks swap visibility with FragmentUtils.showHide. Per-fragment flags record which fragments
 * have been displayed, so the activity triggers a fragment's data load only the first time that
 * fragment is shown. Sharing goes through the presenter, and its reply arrives in the tagged
 * showResult, which opens the share dialog.
 */
package com.obravik.home_module.ui.operationindexanalysis.view;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operationindexanalysis.fragment.OperationIndexFragment;
import com.obravik.home_module.ui.operationindexanalysis.fragment.SevenTrendFragment;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IIndexContract;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IndexPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ShareBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 运营指数分析
 */
public class OperationIndexAnalysisActivity extends BaseMvpActivity<IIndexContract.Presenter> implements IIndexContract.View {

    RadioGroup radioGroup;

    NestedScrollView scrollView;

    /**
     * Each trend tab is a clickable row, a label whose colour marks selection and an indicator
     * view that is visible only under the selected tab.
     */
    LinearLayout linTabOil;
    TextView tvTabOil;
    View viewTabOil;

    LinearLayout linTabGarbage;
    TextView tvTabGarbage;
    View viewTabGarbage;

    LinearLayout linTabMile;
    TextView tvTabMile;
    View viewTabMile;

    LinearLayout linTabWork;
    TextView tvTabWork;
    View viewTabWork;

    TextView tvWeekAvg;

    /**
     * Index 0 and 1 match radio1 and radio2 and the values of radioPosition.
     */
    private List<Fragment> fragments;
    /**
     * Index 0 to 3 match the oil, garbage, mile and work tabs in onTabClick.
     */
    private List<Fragment> fragmentsSeven;
    /**
     * Set true once the fragment at that index has been displayed. Besides guarding the first data
     * load, these flags decide which fragments onWeekAvg updates.
     */
    private boolean isShow0;
    private boolean isShow1;
    private boolean isShowSeven0; // 近七天趋势
    private boolean isShowSeven1;
    private boolean isShowSeven2;
    private boolean isShowSeven3;
    /**
     * Read by onShare to pick queryTimeType: 0 gives 1 and 1 gives 2.
     */
    private int radioPosition = 0;
    private boolean showWeekAvg; // 是否显示周平均 true显示

    /**
     * The label text doubles as the toggle state, because onWeekAvg compares the current text with
     * WEEK_AVG_SHOW. Keep these two strings distinct.
     */
    private final String WEEK_AVG_SHOW = "显示周平均";
    private final String WEEK_AVG_HIDE = "隐藏周平均";

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_index_analysis;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IIndexContract.Presenter initPresenter() {
        return new IndexPresenter();
    }

    @Override
    public void initEventAndData() {
        // Must run before the tvWeekAvg call below, because the views are null until it is called.
        initViews();
        fragments = new ArrayList<>();
        fragments.add(OperationIndexFragment.newInstance(0));
        fragments.add(OperationIndexFragment.newInstance(1));

        // Label and flag start in agreement (text offers "show", flag false), so the first tap
        // switches the average on.
        tvWeekAvg.setText(WEEK_AVG_SHOW);
        showWeekAvg = false;

        fragmentsSeven = new ArrayList<>();
        fragmentsSeven.add(SevenTrendFragment.newInstance(0));
        fragmentsSeven.add(SevenTrendFragment.newInstance(1));
        fragmentsSeven.add(SevenTrendFragment.newInstance(2));
        fragmentsSeven.add(SevenTrendFragment.newInstance(3));
    }

    /**
     * 初始化控件方法
     */
    private void initViews() {
        scrollView = findViewById(R.id.scroll_view);
        radioGroup = findViewById(R.id.rg_tab);
        linTabOil = findViewById(R.id.lin_tab_oil);
        tvTabOil = findViewById(R.id.tv_tab_oil);
        viewTabOil = findViewById(R.id.view_tab_oil);
        linTabGarbage = findViewById(R.id.lin_tab_garbage);
        tvTabGarbage = findViewById(R.id.tv_tab_garbage);
        viewTabGarbage = findViewById(R.id.view_tab_garbage);
        linTabMile = findViewById(R.id.lin_tab_mile);
        tvTabMile = findViewById(R.id.tv_tab_mile);
        viewTabMile = findViewById(R.id.view_tab_mile);
        linTabWork = findViewById(R.id.lin_tab_work);
        tvTabWork = findViewById(R.id.tv_tab_work);
        viewTabWork = findViewById(R.id.view_tab_work);
        tvWeekAvg = findViewById(R.id.tv_week_avg);

        // Both buttons share onRadioCheck. Within a group, checking one also fires this listener
        // for the button being unchecked, and the isChecked test in onRadioCheck ignores that
        // call.
        RadioButton radio1 = findViewById(R.id.radio1);
        RadioButton radio2 = findViewById(R.id.radio2);
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onRadioCheck(buttonView, isChecked);
            }
        });
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onRadioCheck(buttonView, isChecked);
            }
        });

        // All four rows share one handler that dispatches on the clicked view's id.
        linTabOil.setOnClickListener(this::onTabClick);
        linTabGarbage.setOnClickListener(this::onTabClick);
        linTabMile.setOnClickListener(this::onTabClick);
        linTabWork.setOnClickListener(this::onTabClick);

        findViewById(R.id.tv_seven_trend).setOnClickListener(view -> onSevenTrend());

        findViewById(R.id.lin_share).setOnClickListener(view -> onShare());
        tvWeekAvg.setOnClickListener(view -> onWeekAvg());
    }

    /**
     * Resets every tab to grey with its indicator hidden, then highlights only the given pair.
     * This leaves exactly one tab marked.
     */
    private void textColor(TextView textView, View view) {
        tvTabOil.setTextColor(getResources().getColor(R.color.base_color_999999));
        viewTabOil.setVisibility(View.GONE);
        tvTabGarbage.setTextColor(getResources().getColor(R.color.base_color_999999));
        viewTabGarbage.setVisibility(View.GONE);
        tvTabMile.setTextColor(getResources().getColor(R.color.base_color_999999));
        viewTabMile.setVisibility(View.GONE);
        tvTabWork.setTextColor(getResources().getColor(R.color.base_color_999999));
        viewTabWork.setVisibility(View.GONE);

        textView.setTextColor(getResources().getColor(R.color.base_color_333333));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void isStart() {
        // With show index 0, both lists are added to their containers, and only the first fragment
        // of each is visible.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.fl_content, 0);
        // Marking index 0 as shown means the activity never calls the first-load method for
        // fragment 0 of either list.
        isShow0 = true;

        FragmentUtils.add(getSupportFragmentManager(), fragmentsSeven, R.id.fl_chart, 0);
        isShowSeven0 = true;
        // Highlights the oil tab so the tab bar matches the trend fragment that is visible.
        textColor(tvTabOil, viewTabOil);
    }

    /**
     * 是否显示周平均
     */
    public boolean isShowWeek() {
        // False until the first tap on the toggle; onWeekAvg keeps it in step with the label.
        return showWeekAvg;
    }

    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        // Posting defers the scroll until after the current check-change handling and fragment
        // swap, so the view jumps to the top of the swapped content.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });

        int id = buttonView.getId();
        if (id == R.id.radio1) {
            if (isChecked) {
                radioPosition = 0;
                FragmentUtils.showHide(0, fragments);
                // The data load runs only on first display; later switches back only show the
                // fragment.
                if (!isShow0) {
                    isShow0 = true;
                    ((OperationIndexFragment) fragments.get(0)).getData();
                }
            }
        } else if (id == R.id.radio2) {
            if (isChecked) {
                radioPosition = 1;
                FragmentUtils.showHide(1, fragments);
                if (!isShow1) {
                    isShow1 = true;
                    ((OperationIndexFragment) fragments.get(1)).getData();
                }
            }
        }

    }

    public void onSevenTrend() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Scrolls to the bottom of the scroll view; the action is deferred through a post
                // in the same way as in onRadioCheck.
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    public void onShare() {
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        // The urlType value is fixed; only queryTimeType varies with the selected period.
        params.put("urlType", "13");
        if (radioPosition == 0) {
            params.put("queryTimeType", 1);
        }else if (radioPosition == 1) {
            params.put("queryTimeType", 2);
        }
        // The reply comes back through showResult(Object, String) with tag "codeGetSharePageUrl".
        mPresenter.getSharePageUrl(params);
    }

    public void onTabClick(View view) {
        int id = view.getId();
        // Example: tapping the garbage row greys the other tabs, highlights garbage, and shows
        // fragmentsSeven index 1. On the first tap only, it calls getTransferData.
        if (id == R.id.lin_tab_oil) {
            textColor(tvTabOil, viewTabOil);
            FragmentUtils.showHide(0, fragmentsSeven);
            if (!isShowSeven0) {
                isShowSeven0 = true;
                ((SevenTrendFragment) fragmentsSeven.get(0)).getOilData();
            }
        } else if (id == R.id.lin_tab_garbage) {
            textColor(tvTabGarbage, viewTabGarbage);
            FragmentUtils.showHide(1, fragmentsSeven);
            if (!isShowSeven1) {
                isShowSeven1 = true;
                ((SevenTrendFragment) fragmentsSeven.get(1)).getTransferData();
            }
        } else if (id == R.id.lin_tab_mile) {
            textColor(tvTabMile, viewTabMile);
            FragmentUtils.showHide(2, fragmentsSeven);
            if (!isShowSeven2) {
                isShowSeven2 = true;
                ((SevenTrendFragment) fragmentsSeven.get(2)).getMileData();
            }
        } else if (id == R.id.lin_tab_work) {
            textColor(tvTabWork, viewTabWork);
            FragmentUtils.showHide(3, fragmentsSeven);
            if (!isShowSeven3) {
                isShowSeven3 = true;
                ((SevenTrendFragment) fragmentsSeven.get(3)).getAttendanceData();
            }
        }
    }

    public void onWeekAvg() {
        // Flips the label and the flag together: a label of "show" becomes "hide" with showWeekAvg
        // true, and the reverse.
        if (tvWeekAvg.getText().toString().equals(WEEK_AVG_SHOW)) {
            tvWeekAvg.setText(WEEK_AVG_HIDE);
            showWeekAvg = true;
        } else {
            tvWeekAvg.setText(WEEK_AVG_SHOW);
            showWeekAvg = false;
        }
        // Only fragments already displayed are told the new state; one not yet shown receives no
        // call here when it is toggled.
        if (isShow0) {
            ((OperationIndexFragment) fragments.get(0)).setWeekShow(showWeekAvg);
        }
        if (isShow1) {
            ((OperationIndexFragment) fragments.get(1)).setWeekShow(showWeekAvg);
        }
    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result, String tag) {
        if ("codeGetSharePageUrl".equals(tag)) {
            // The cast assumes the presenter delivers a ShareBean for this tag.
            ShareBean bean = (ShareBean) result;
            // A null bean or an empty HTML URL shows a failure toast instead of a dialog.
            if (bean != null && !StringUtils.isEmpty(bean.getHtmlUrl())) {
                // The title is a fixed prefix plus the current project's name from Storage.
                String title = "运营指数分析-" + Storage.getInstance().getProjectInfo().getProjectName();
                // The date shown in the dialog is today's date, formatted as year-month-day.
                String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                ShareDialog shareDialog = new ShareDialog(this, title, date, bean.getHtmlUrl());
                shareDialog.show();
            }else {
                ToastUtils.show("获取分享链接失败!");
            }
        }
    }
}
