/*
 * Shows an operations analysis screen with a project picker in the toolbar and two tabs that swap
 * between two fragments loaded through ARouter. isStart creates both fragments, adds them to
 * bottomContentFrameLayout and shows the first one. Tapping the right menu asks the presenter for
 * the project list once; the reply comes back through showResult with tag "getProjectAction" and
 * is turned into a selection dialog that later taps reuse. Choosing a project updates the name
 * label and posts event -1310 with the project id. selectPage records the current tab, and the two
 * tab click handlers keep it, the tab styling and the shown fragment in step.
 */
package com.obravik.home_module.ui.operations_analysis_klmy.view;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operations_analysis_klmy.presenter.IOperationsAnalysisKlmyContract;
import com.obravik.home_module.ui.operations_analysis_klmy.presenter.OperationsAnalysisKlmyPresenter;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/operationAnalysisKlmyActivity")
public class OperationsAnalysisKlmyActivity extends BaseMvpActivity<IOperationsAnalysisKlmyContract.Presenter> implements IOperationsAnalysisKlmyContract.View {
    private LinearLayout rightMenuLinearLayout, menuLinearLayout, oneLinearLayout, twoLinearLayout;
    private TextView projectNameTextView, oneTitleTextView, twoTitleTextView;
    private View oneView, twoView;

    /**
     * Index 0 holds the first-tab fragment and index 1 the second; the tab handlers pass these
     * indices to showHide, so the order must not change. It stays null until isStart runs.
     */
    private List<Fragment> menuList;
    /**
     * Null until a non-empty project list has been received; the right-menu handler uses this to
     * decide between fetching and reshowing.
     */
    private MySelectDialog<LoginBean.ProjectListBean> mySelectDialog;
    
    /**
     * Starts as "onePage" to match fragment 0 being shown in isStart; a tap on the tab already
     * recorded here changes nothing.
     */
    private String selectPage = "onePage";//onePage,twoPage当前选中的是哪一页

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_operation_analysis_klmy;
    }

    @Override
    public View getStatusBarView() {
        return this.findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        // initView must run before initEvent, because initEvent sets listeners on the views that
        // initView looks up.
        initView();
        initEvent();
    }

    @Override
    public void isStart() {
        menuList = new ArrayList<>();
        // ARouter's navigation returns Object, so each result is cast to Fragment.
        menuList.add((Fragment) ARouter.getInstance().build("/home/homeFragment/operationAnalysisKlmyOneFragment").navigation());
        menuList.add((Fragment) ARouter.getInstance().build("/home/homeFragment/operationAnalysisKlmyTwoFragment").navigation());
        // Adds both fragments to the container and shows only the one at index 0.
        FragmentUtils.add(getSupportFragmentManager(), menuList, R.id.bottomContentFrameLayout, 0);
        projectNameTextView.setText(StrUtil.getDefaultValue(Storage.getInstance().getProjectName()));
    }

    /**
     * Left empty: results from this screen's presenter arrive through the tagged overload below.
     */
    @Override
    public void showResult(Object returnV) {

    }

    @Override
    public IOperationsAnalysisKlmyContract.Presenter initPresenter() {
        return new OperationsAnalysisKlmyPresenter();
    }

    @Override
    public void showResult(Object returnV, String tag) {
        // Must match the tag passed in getProjectAction; any other tag is ignored here.
        if (TextUtils.equals(tag, "getProjectAction")) {
            // Unchecked cast that relies on the presenter delivering the project list for this
            // tag.
            List<LoginBean.ProjectListBean> list = (List<LoginBean.ProjectListBean>) returnV;
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.show("没有配置相关项目");
            } else {
                mySelectDialog = new MySelectDialog<LoginBean.ProjectListBean>(this);
                mySelectDialog.setData(list);

                // Finds the stored project in the list: with ids A, B, C and stored id B the
                // position becomes 1; if no id matches it stays -1 and no row is preselected.
                int position = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getProjectId(), Storage.getInstance().getProjectId())) {
                        position = i;
                        break;
                    }
                }

                mySelectDialog.show();
                if (position != -1) {
                    mySelectDialog.setSelectPosition(position);
                }

                // position1 indexes the same list given to setData, so the clicked row maps
                // straight to its bean.
                mySelectDialog.setOnItemClickListener((adapter, dataList, position1) -> {
                    LoginBean.ProjectListBean bean = list.get(position1);
                    if (bean != null) {
                        projectNameTextView.setText(StrUtil.getDefaultValue(bean.getProjectName()));
                        // Only the label and this event change here; no further presenter call is
                        // made from this screen.
                        EventBusUtils.post(-1310, bean.getProjectId());
                    }
                });
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * 获取项目
     **/
    private void getProjectAction() {
        // The tag string is what showResult checks to recognise the project list.
        mPresenter.getProjectAction("getProjectAction");
    }

    private void initView() {
        rightMenuLinearLayout = this.findViewById(R.id.rightMenuLinearLayout);
        projectNameTextView = this.findViewById(R.id.projectNameTextView);
        menuLinearLayout = this.findViewById(R.id.menuLinearLayout);
        oneLinearLayout = this.findViewById(R.id.oneLinearLayout);
        twoLinearLayout = this.findViewById(R.id.twoLinearLayout);
        oneTitleTextView = this.findViewById(R.id.oneTitleTextView);
        twoTitleTextView = this.findViewById(R.id.twoTitleTextView);
        oneView = this.findViewById(R.id.oneView);
        twoView = this.findViewById(R.id.twoView);
    }

    private void initEvent() {
        rightMenuLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The first tap fetches the list; once the dialog exists it is reshown without a
                // new request. An empty list leaves the dialog null, so the next tap fetches
                // again.
                if (mySelectDialog == null) {
                    getProjectAction();
                } else {
                    mySelectDialog.show();
                }
            }
        });

        oneLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Ignores a tap on the tab that is already selected, so the styling and fragments
                // are only switched on a real change.
                if(!TextUtils.equals(selectPage,"onePage")){
                    selectPage = "onePage";
                    viewStatus();

                    // menuList is null until isStart has run; the check keeps an early tap from
                    // failing.
                    if(CollectionUtils.isNotEmpty(menuList)){
                        FragmentUtils.showHide(0,menuList);
                    }
                }
            }
        });

        twoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(!TextUtils.equals(selectPage,"twoPage")){
                    selectPage = "twoPage";
                    viewStatus();

                    // Index 1 is the second fragment added in isStart.
                    if(CollectionUtils.isNotEmpty(menuList)){
                        FragmentUtils.showHide(1,menuList);
                    }
                }
            }
        });
    }

    /**
     * 控制按钮样式
     **/
    private void viewStatus() {
        // The selected tab gets colour 75D126, 52px bold text and a visible indicator, the other
        // gets 1C2C4A, 43px normal text and a gone indicator. Any value other than "onePage" takes
        // the second-tab branch. Only the tab handlers call this method, so until the first switch
        // the tabs keep the styling from the layout.
        if(TextUtils.equals(selectPage,"onePage")){
            menuLinearLayout.setBackgroundResource(R.mipmap.home_bg_ansis_one);
            oneTitleTextView.setTextColor(getResources().getColor(R.color.base_color_75D126));
            oneTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 52.0f);
            oneTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            oneView.setVisibility(View.VISIBLE);

            twoTitleTextView.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
            twoTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 43.0f);
            twoTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            twoView.setVisibility(View.GONE);
        }else{
            menuLinearLayout.setBackgroundResource(R.mipmap.home_bg_ansis_two);
            twoTitleTextView.setTextColor(getResources().getColor(R.color.base_color_75D126));
            twoTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 52.0f);
            twoTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            twoView.setVisibility(View.VISIBLE);

            oneTitleTextView.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
            oneTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 43.0f);
            oneTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            oneView.setVisibility(View.GONE);
        }
    }
}
