/*
 * Hosts up to two fragments for personnel management: a workbench tab and a statistics tab. The
 * workbench tab is left out when tag is 2, and PersonnelRouterHelper decides which workbench
 * fragment is used and whether statistics is added. All fragments go into one container with the
 * first one visible. The bottom tab bar is shown only when both fragments are present, so tab
 * clicks always address index 0 for workbench and index 1 for statistics.
 */
package com.obravik.contacts_module.ui.personnel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.fragment.PersonnelStatisticsFragment;
import com.obravik.contacts_module.ui.personnel.fragment.WorkbenchFragment;
import com.obravik.contacts_module.ui.personnel.fragment.WorkbenchInsideFragment;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/contacts/personnelManagementActivity")
public class PersonnelManagementActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    private List<Fragment> fragments;
    LinearLayout bottomLinearLayout;

    ImageView iconWorkbench;
    TextView tvWorkbench;

    ImageView iconStatistics;
    TextView tvStatistics;

    private PersonnelRouterHelper personnelRouterHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_management;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Fills tag from the launch extras; this must run before tag is checked below.
        ARouter.getInstance().inject(this);
        initViews();
        // The workbench label and icon are highlighted even when that tab is left out. That case
        // always leaves at most one fragment, so the bar stays hidden.
        onTextChange(tvWorkbench);
        onImageChange(0);

        //人员管理信息
        fragments = new ArrayList<>();

        //tag为2时不显示工作台
        personnelRouterHelper = new PersonnelRouterHelper();
        if (tag != 2){
            if (personnelRouterHelper.isDirectlyProject()){
                fragments.add(WorkbenchInsideFragment.newInstance());
            }else{
                fragments.add(WorkbenchFragment.newInstance());
            }
        }

        if (personnelRouterHelper.isHasStatistics()){
            fragments.add(PersonnelStatisticsFragment.newInstance());
        }


        // With two fragments the bar is shown; with one or none it is hidden, and with none
        // nothing is added to fl_view.
        if(CollectionUtils.size(fragments)>0){
            if (CollectionUtils.size(fragments)>1){
                bottomLinearLayout.setVisibility(View.VISIBLE);
            }else{
                bottomLinearLayout.setVisibility(View.GONE);
            }
            // Adds every fragment to fl_view and shows the one at index 0.
            FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.fl_view, 0);
        }else{
            bottomLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void isStart() {

    }

    /**
     * Reachable only through the bottom bar, which is visible only when both fragments exist, so
     * indexes 0 and 1 are always valid here.
     */
    public void onTabChange(View view) {
        if (view.getId() == R.id.lin_workbench) {
            FragmentUtils.showHide(0, fragments);
            onTextChange(tvWorkbench);
            onImageChange(0);
        } else if (view.getId() == R.id.lin_statistics) {
            FragmentUtils.showHide(1, fragments);
            onTextChange(tvStatistics);
            onImageChange(1);
        }
    }

    private void initViews() {
        iconWorkbench = findViewById(R.id.icon_workbench);
        tvWorkbench = findViewById(R.id.tv_workbench);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        iconStatistics = findViewById(R.id.icon_statistics);
        tvStatistics = findViewById(R.id.tv_statistics);

        findViewById(R.id.lin_workbench).setOnClickListener(this::onTabChange);
        findViewById(R.id.lin_statistics).setOnClickListener(this::onTabChange);
    }

    /**
     * Position 0 highlights the workbench icon and greys the statistics icon, position 1 does the
     * reverse, and any other value changes neither.
     */
    private void onImageChange(int position) {
        if (position == 0) {
            iconWorkbench.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_clock_green));
            iconStatistics.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_punch_grey));
        } else if (position == 1) {
            iconWorkbench.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_clock_grey));
            iconStatistics.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_punch_green));
        }
    }

    private void onTextChange(TextView textView) {
        // Resets both labels to base_color_666666, then sets the given label to base_color_75D126,
        // so exactly one tab label is highlighted.
        int textColor = R.color.base_color_666666;
        tvWorkbench.setTextColor(ContextCompat.getColor(this, textColor));
        tvStatistics.setTextColor(ContextCompat.getColor(this, textColor));
        textView.setTextColor(ContextCompat.getColor(this, R.color.base_color_75D126));
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object object, String tag) {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Read in initEventAndData after injection; the value 2 drops the workbench tab.
     */
    @Autowired(name = "tag")
    public int tag;
}
