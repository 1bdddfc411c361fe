/*
 * Shows three swipeable tabs (run, work, notice) under a toolbar with a subsystem picker and a
 * watermark built from login data. initEventAndData reads the "showTag" and "type" extras and
 * draws the watermark. isStart builds the picker and asks the presenter for the subsystem list.
 * The tagged showResult callback fills the picker, preselects the entry whose code equals "type",
 * and only then creates the three fragments, so the pager stays empty until that response arrives.
 * getSubsystemType and getTabPosition expose the picker selection and the current page index.
 */
package com.obravik.home_module.ui.operate1.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MyViewPager;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.fragment.NoticeDataFragment;
import com.obravik.home_module.ui.operate1.fragment.RunDataFragment;
import com.obravik.home_module.ui.operate1.fragment.WorkDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/operateStateActivity")
public class OperateStateActivity extends BaseMvpActivity<IOperateStateContract.Presenter> implements IOperateStateContract.View, ViewPager.OnPageChangeListener {

    LinearLayout linRight;
    TextView tvRight;
    TextView tvTabRun;
    View viewTabRun;
    TextView tvTabWork;
    View viewTabWork;
    TextView tvTabNotice;
    View viewTabNotice;
    MyViewPager viewPager;
    View waterMark;

    private List<Fragment> fragments;
    private PopUtil<SubsystemBean> popType;
    private List<SubsystemBean> listType;
    /**
     * Page to open on start; -1 when the extra is absent, and only 1 or 2 change the opening page.
     */
    private int showTag = -1;
    /**
     * Subsystem code passed in by the caller; an empty string when absent, and the picker
     * preselects the entry whose code equals it.
     */
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_operate_state;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    /**
     * Runs the view lookups before anything else so that later steps can use the fields filled by
     * initViews.
     */
    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();
        if (getIntent() != null && getIntent().getExtras() != null) {
            showTag = getIntent().getExtras().getInt("showTag", -1);
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type", "");
        }

        // The watermark text is a fixed prefix plus the employer name, or the nickname if there is
        // no employer name, or the prefix alone if both are empty.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        String text = "掌上环卫";
        if (!StringUtils.isEmpty(loginInfo.getEmployerName())) {
            text += loginInfo.getEmployerName();
        } else {
            if (!StringUtils.isEmpty(loginInfo.getNickName())) {
                text += loginInfo.getNickName();
            }
        }
        WaterMarkDrawable drawable = new WaterMarkDrawable(text);
        waterMark.setBackground(drawable);
    }

    @Override
    public void isStart() {
        initType();
    }

    /**
     * Creates the picker over a list that stays empty until the presenter answers, so onTypeSelect
     * does nothing before then.
     */
    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        popType = new PopUtil<>(this, listType);
        // Width is a third of the screen plus 40 px, so a 1080 px screen gives 360 + 40 = 400.
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setShowBg(true);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                tvRight.setText(listType.get(position).getSubsystemName());
                // Posts the chosen bean on the event bus under code -1124 after updating the
                // toolbar label.
                EventBusUtils.post(-1124, listType.get(position));
            }
        });
        // The answer comes back through showResult with the tag "getVehSubsystemList".
        mPresenter.getVehSubsystemList();
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String tag) {
        // Empty or missing data is ignored, and no fragments are created in that case.
        if ("getVehSubsystemList".equals(tag) && !ObjectUtils.isEmpty(data)) {
            List<SubsystemBean> payload = (List<SubsystemBean>) data;
            // Clearing first means a repeated response does not duplicate picker entries; the
            // entry built from an empty string and a fixed label always sits at index 0.
            listType.clear();
            listType.add(new SubsystemBean("", "全部"));
            listType.addAll(payload);
            popType.setList(listType);
            // The loop does not stop at the first match, so if several entries share the code, the
            // last one is selected and labelled.
            for (int k = 0; k < listType.size(); k++) {
                if (StringUtils.equals(listType.get(k).getSubsystemCode(), type)) {
                    popType.setSelectedPosition(k);
                    tvRight.setText(StringUtils.isEmpty(listType.get(k).getSubsystemName()) ? "" : listType.get(k).getSubsystemName());
                }
            }
            Fragment runFragment = RunDataFragment.newInstance();
            Fragment workFragment = WorkDataFragment.newInstance();
            Fragment noticeFragment = NoticeDataFragment.newInstance();

            // The work and notice fragments share one bundle with both showTag and type, while the
            // run fragment gets only type.
            Bundle bundle = new Bundle();
            bundle.putInt("showTag", showTag);
            bundle.putString("type", type);
            workFragment.setArguments(bundle);
            noticeFragment.setArguments(bundle);

            Bundle bundle1 = new Bundle();
            bundle1.putString("type", type);
            runFragment.setArguments(bundle1);

            // Registering the listener keeps the tab highlight in step with swipes through
            // onPageSelected.
            viewPager.addOnPageChangeListener(this);
            // List order fixes the page indexes: 0 run, 1 work, 2 notice, which onTabChange and
            // getTabPosition both rely on.
            fragments = new ArrayList<>();
            fragments.add(runFragment);
            fragments.add(workFragment);
            fragments.add(noticeFragment);
            SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
            viewPager.setAdapter(adapter);
            if (getIntent() != null && getIntent().getExtras() != null) {
                int tag1 = getIntent().getExtras().getInt("showTag", -1);
                // Calls onTabChange(int) directly as well as moving the page, so the highlight is
                // set even if no page-selected callback fires; any other value leaves page 0 open.
                if (tag1 == 1) {
                    onTabChange(1);
                    viewPager.setCurrentItem(1);
                } else if (tag1 == 2) {
                    onTabChange(2);
                    viewPager.setCurrentItem(2);
                }
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    private void initViews() {
        linRight = (LinearLayout) findViewById(R.id.lin_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTabRun = (TextView) findViewById(R.id.tv_tab_run);
        viewTabRun = findViewById(R.id.view_tab_run);
        tvTabWork = (TextView) findViewById(R.id.tv_tab_work);
        viewTabWork = findViewById(R.id.view_tab_work);
        tvTabNotice = (TextView) findViewById(R.id.tv_tab_notice);
        viewTabNotice = findViewById(R.id.view_tab_notice);
        viewPager = (MyViewPager) findViewById(R.id.view_pager);
        waterMark = findViewById(R.id.view_mark);

        linRight.setOnClickListener(v -> onTypeSelect());

        findViewById(R.id.lin_tab_run).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_tab_work).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_tab_notice).setOnClickListener(this::onTabChange);
    }

    //点击类型选择
    public void onTypeSelect() {
        if (listType.size() > 0) {
            popType.show(linRight);
        }
    }

    /**
     * Click handler for the three tab containers; rapid repeat clicks are dropped. It only moves
     * the pager, and the highlight follows through onPageSelected.
     */
    public void onTabChange(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.lin_tab_run) {
            viewPager.setCurrentItem(0);
        } else if (i == R.id.lin_tab_work) {
            viewPager.setCurrentItem(1);
        } else if (i == R.id.lin_tab_notice) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Resets all three tabs to the dim colour and hides their underlines, then lights one; a
     * position outside 0 to 2 leaves none lit.
     */
    private void onTabChange(int position) {
        //顶部TAB改变
        tvTabRun.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        tvTabWork.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        tvTabNotice.setTextColor(getResources().getColor(R.color.base_color_e3f89f));
        viewTabRun.setVisibility(View.INVISIBLE);
        viewTabWork.setVisibility(View.INVISIBLE);
        viewTabNotice.setVisibility(View.INVISIBLE);
        //当前TAB高亮显示
        if (position == 0) {
            tvTabRun.setTextColor(getResources().getColor(R.color.white));
            viewTabRun.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tvTabWork.setTextColor(getResources().getColor(R.color.white));
            viewTabWork.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            tvTabNotice.setTextColor(getResources().getColor(R.color.white));
            viewTabNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        onTabChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Returns the picked bean, or an empty SubsystemBean when the picker is not built yet, the
     * list is empty or nothing is selected (-1). Index 0 is the leading entry added in showResult.
     */
    public SubsystemBean getSubsystemType() {
        if (popType != null) {
            try {
                if (listType == null || popType.getSelectedPosition() == -1 || listType.size() == 0) {
                    return new SubsystemBean();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This lookup sits outside the try block, so only the guard check above is covered by
            // the catch.
            return listType.get(popType.getSelectedPosition());
        } else {
            return new SubsystemBean();
        }
    }

    /**
     * Returns the current page index, 0 to 2 in the fragment order built in showResult.
     */
    public int getTabPosition() {
        return viewPager.getCurrentItem();
    }

}
